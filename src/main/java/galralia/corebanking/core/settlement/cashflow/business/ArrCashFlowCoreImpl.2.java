package galralia.corebanking.core.settlement.cashflow.business;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.cashflow.business.dto.ArrCashFlowInfoOut;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowDDtlIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.LnTxTpCdCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.business.LnIntCalcCoreUtilImpl;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.PdIntRtStrctrClCdEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentMethodTypeEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean("ArrCashFlowCoreImpl")
@BxmCategory(logicalName = "generate & create Arrangement Cashflow schedule")
public class ArrCashFlowCoreImpl {

	final Logger logger = LoggerFactory.getLogger(getClass());
	@BxmCategory(logicalName = "Create a repayment cashflow schedule for the loan execution")
	protected List<ArrCashFlowIO> createArrCashFlowSchedulePrin(ArrRealCore arr) throws BizApplicationException {
		// The generation values are derived from the arrangement once and drive both schedule
		// generation and interest calculation.
		CashFlowGenVarVal genVarVo = _getArrCashFlowInitz().initializeValue(arr);
		List<ArrCashFlowDDtlIO> arrCashFlowList = _getCmnCreateArrCashFlowSchedulePrin(arr, genVarVo);
		_getArrCashFlowDataImpl().registerCashFlowAfterDeleteData(arr, arrCashFlowList);
		// amount information list for getting the remaining amount and interest from current date
		List<ArrCashFlowIO> arrCashFlowIOList = new ArrayList<>();
		// The schedule is read back after it is stored, so the extended attributes below come from
		// the stored rows in the order they are returned.
		arrCashFlowIOList = getArrCashFlowSchedule(arr);

		// set the first principal repayment date extended attribute
		for (ArrCashFlowIO arrCash : arrCashFlowIOList) {
			if (AmtTpCoreEnum.PRNCPL.getValue().equals(arrCash.getAmtTpCd())) {
				// The attribute is saved without history, so earlier values are overwritten and no
				// trail is kept.
				arr.saveArrExtendAttributeWithOutHistory(ArrXtnInfoCoreEnum.FIRST_REPAYMENT_SCHEDULED_DATE.getValue(),
						arrCash.getRpymntSchdldDt());
				break; // use only one time
			}
		}
		// Step 3.1 - set the first unpaid principal data extended attribute
		for (ArrCashFlowIO arrCash : arrCashFlowIOList) {
			if (AmtTpCoreEnum.PRNCPL.getValue().equals(arrCash.getAmtTpCd())
					&& RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue().equals(arrCash.getRpymntStsCd())) {
				arr.saveArrExtendAttributeWithOutHistory(ArrXtnInfoCoreEnum.NEXT_PRINCIPAL_PREPAYMENT_SCHEDULED_DATE.getValue(),
						arrCash.getRpymntSchdldDt());
				break; // use only one time
			}
		}

		// Step 3.2 - set the first unpaid interest data extended attribute
		for (ArrCashFlowIO arrCash : arrCashFlowIOList) {
			if (AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(arrCash.getAmtTpCd())
					&& RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue().equals(arrCash.getRpymntStsCd())) {
				arr.saveArrExtendAttributeWithOutHistory(ArrXtnInfoCoreEnum.NEXT_INT_PAYMENT_SCHEDULED_DATE.getValue(),
						arrCash.getRpymntSchdldDt());
				break; // use only one time
			}
		}
		return arrCashFlowIOList;
	}
	/**
	 * For the case of unequal irregular non-equal principal repayment / compositional schedule
	 * @param arr the arrangement
	 * @param cashFlowList the principal repayment dates and amounts
	 * @return the generated cash flow schedule
	 * @throws BizApplicationException if no cash flow is given or generated
	 */
	@BxmCategory(logicalName = "Create a irregular non-equal cashflow schedule")
	protected List<ArrCashFlowIO> generateArrCashFlowSchedulePartialUnequal(
			ArrangementCore arr, List<ArrCashFlowVal> cashFlowList) throws BizApplicationException {
		if(logger.isDebugEnabled()) {
			logger.debug("HHHHH TEST");
		}
		// A null or empty input list is rejected with AAPSTE0040.
		if (cashFlowList != null && !cashFlowList.isEmpty()) {
			String today = _getCmnContext().getTxDate(); // today information
			String lastRpymntDt = null; // last repayment date
			BigDecimal sumAmt = BigDecimal.ZERO; // sum of the scheduled principal repayments so far
			BigDecimal contractAmt = BigDecimal.ZERO; // contract amount value
			int seqNbr = 0; //The starting number of the cash flow sequence
			// The day count convention is always the one for amortization with different
			// installments, whatever the arrangement's own method.
			String dcntConvn = _getIntCalculatorLnCmmnUtil().getDayCntConvn(
					PdCndRepaymentMethodTypeEnum.AMORTIZATION_WITH_DIFFERENT_INSTALLMENTS.getValue());
			lastRpymntDt = arr.getArrOpnDt();
			// obtaining the contractual amount
			contractAmt = _getIntCalculatorLnCmmnUtil().getArrRangeCnd(arr, PdCndEnum.CONTRACT_AMOUNT.getValue());
			// Step 1.3 -Obtain the basic interest rate immediately applied to the arrangement
			ArrIntRt arrIntRt; // Obtain information on interest rate applications
			// A virtual arrangement takes its rate from the rate provider. A real one takes it
			// from the loan rate valid on the transaction date. Either way only the first rate in
			// the list is used for every period, and an empty list throws at get(0).
			if(arr.isVirtual()){
				List<ArrIntRt> arrIntRtList = _getArrIntRtCoreProvider().getArrNormalInterestRate(arr, PdIntRtStrctrClCdEnum.LOAN_NORMAL.getValue());
				arrIntRt = arrIntRtList.get(0); // normal interest term
			}else{
				List<ArrIntRt> arrIntRtList =
						_getIntCalculatorLnCmmnUtil().getArrLoanInterestRate((ArrRealCore)arr , arr.getCrncyCd(),
								PdIntRtStrctrClCdEnum.LOAN_NORMAL, today, today);
				arrIntRt = arrIntRtList.get(0); // normal interest term
			}
			BigDecimal curIntBasRt = arrIntRt.getAplyRt();
			List<ArrCashFlowDDtlIO> arrCashFlowList = new ArrayList<>();


			for (ArrCashFlowVal srcDto : cashFlowList) {
				ArrCashFlowDDtlIO prncplTgtDto = new ArrCashFlowDDtlIO(); // Target creation for principal
				ArrCashFlowDDtlIO intTgtDto = new ArrCashFlowDDtlIO(); // target creation for interest

				// Step 1 Create cashflow information and set up principal debt amount schedule
				seqNbr++;
				prncplTgtDto.setInstCd(arr.getInstCd());
				prncplTgtDto.setArrId(arr.getArrId());
				prncplTgtDto.setAmtTpCd(AmtTpCoreEnum.PRNCPL.getValue());
				prncplTgtDto.setSeqNbr(seqNbr);
				prncplTgtDto.setCrncyCd(arr.getCrncyCd());
				// The first period starts on the arrangement opening date. Each later period
				// starts on the previous scheduled date.
				prncplTgtDto.setSctnStartDt(lastRpymntDt);
				prncplTgtDto.setSctnEndDt(srcDto.getRpymntSchdldDt());
				prncplTgtDto.setRpymntSchdldDt(srcDto.getRpymntSchdldDt());
				prncplTgtDto.setRpymntSchdldAmt(srcDto.getRpymntSchdldAmt());
				prncplTgtDto.setRpymntAmt(BigDecimal.ZERO);
				prncplTgtDto.setRpymntStsCd("1");
				prncplTgtDto.setCrtnBaseDt(today);
				// The calculation base is the contract amount minus the principal scheduled in
				// earlier periods. With a contract of 1,000,000 and repayments of 300,000 and then
				// 700,000, the bases are 1,000,000 and then 700,000.
				prncplTgtDto.setCalcnBaseAmt(contractAmt.subtract(sumAmt)); // contract amount minus the principal scheduled so far
				prncplTgtDto.setAplyIntRt(BigDecimal.ZERO);
				arrCashFlowList.add(prncplTgtDto);

				// Step 2 Create cash flow information and set up interest repayment amount schedule
				seqNbr++;
				intTgtDto.setInstCd(arr.getInstCd());
				intTgtDto.setArrId(arr.getArrId());
				intTgtDto.setAmtTpCd(AmtTpCoreEnum.LN_NORMAL_INT.getValue());
				intTgtDto.setSeqNbr(seqNbr);
				intTgtDto.setCrncyCd(arr.getCrncyCd());
				intTgtDto.setSctnStartDt(lastRpymntDt);
				intTgtDto.setSctnEndDt(srcDto.getRpymntSchdldDt());
				intTgtDto.setRpymntSchdldDt(srcDto.getRpymntSchdldDt());
				intTgtDto.setRpymntAmt(BigDecimal.ZERO);
				intTgtDto.setRpymntStsCd("1");
				intTgtDto.setCrtnBaseDt(today);
				intTgtDto.setCalcnBaseAmt(contractAmt.subtract(sumAmt));// contract amount minus the principal scheduled so far
				intTgtDto.setAplyIntRt(curIntBasRt);
				// Interest is computed on the period's base amount at the applied rate, from
				// section start to section end, using the day count convention looked up above.
				BigDecimal intAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
						intTgtDto.getCalcnBaseAmt(),
						intTgtDto.getAplyIntRt(),
						intTgtDto.getSctnStartDt(),
						intTgtDto.getSctnEndDt(),
						dcntConvn,
						intTgtDto.getCrncyCd(),
						LnTxTpCdCoreEnum.EARLY_REPAYMENT.getValue()
						);
				// currency unit processing
				BigDecimal bdIntAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(
						arr, intAmt, intTgtDto.getCrncyCd());
				intTgtDto.setRpymntSchdldAmt(bdIntAmt);
				arrCashFlowList.add(intTgtDto);
				// recalculate sumAmt sum oustanding principal
				sumAmt = sumAmt.add(prncplTgtDto.getRpymntSchdldAmt());
				// recalculate lastRpmntSchdldDt Last repayment scheduled date setting
				lastRpymntDt = prncplTgtDto.getRpymntSchdldDt();
			}
			List<ArrCashFlowVal> arrCashFlowSchdldList = new ArrayList<>();
			if(arrCashFlowList != null && !arrCashFlowList.isEmpty()) {
				if(logger.isDebugEnabled()){
					logger.debug("\r\n[bCashFlow._getArrCashFlowScheduleAll] arrCashFlowList.size [{}]",arrCashFlowList.size() );
				}
				for(ArrCashFlowDDtlIO srcDto : arrCashFlowList) {
					// keep only cash flows with the NNPM or FLPM repayment status
					if(srcDto.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue())
							|| srcDto.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue()) ) {
						ArrCashFlowVal tgtDto = new ArrCashFlowVal();
						tgtDto.setInstCd(srcDto.getInstCd());
						tgtDto.setArrId(srcDto.getArrId());
						tgtDto.setAmtTpCd(srcDto.getAmtTpCd());
						tgtDto.setCrncyCd(srcDto.getCrncyCd());
						tgtDto.setSeqNbr(srcDto.getSeqNbr());
						tgtDto.setSctnStartDt(srcDto.getSctnStartDt());
						tgtDto.setSctnEndDt(srcDto.getSctnEndDt());
						tgtDto.setRpymntSchdldDt(srcDto.getRpymntSchdldDt());
						tgtDto.setRpymntSchdldAmt(srcDto.getRpymntSchdldAmt());
						tgtDto.setRpymntAmt(srcDto.getRpymntAmt());
						tgtDto.setRpymntStsCd(srcDto.getRpymntStsCd());
						tgtDto.setCrtnBaseDt(srcDto.getCrtnBaseDt());
						tgtDto.setLastChngGuid(srcDto.getLastChngGuid());
						tgtDto.setCalcnBaseAmt(srcDto.getCalcnBaseAmt());
						tgtDto.setAplyRt(srcDto.getAplyIntRt());
						tgtDto.setUnrpdData(false);
						// The amount due today is the scheduled amount minus the amount paid.
						// Since the paid amount is set to zero above, this equals the scheduled
						// amount.
						tgtDto.setTdyRpymntAmt(srcDto.getRpymntSchdldAmt().subtract(srcDto.getRpymntAmt()));
						arrCashFlowSchdldList.add(tgtDto);
					}
				}

			}
			if(logger.isDebugEnabled()){
				logger.debug("\r\n[bCashFlow._getArrCashFlowScheduleAll] arrCashFlowSchdldList.size [{}]",arrCashFlowSchdldList.size() );
			}
			// 4. last processing
			if (arrCashFlowSchdldList != null && !arrCashFlowSchdldList.isEmpty()) {
				ArrCashFlowInfoOut arrCashFlowInfoOut = new ArrCashFlowInfoOut();
				//repayment cycle information after the first unpaid date
				arrCashFlowInfoOut = _generateRepamentCycleNumber(arrCashFlowSchdldList, today);
				if(logger.isDebugEnabled()) {
					logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] frstUnpdDt [{}]", arrCashFlowInfoOut.getFrstRpymntSchdldDt());
					logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] frstUnpdDtAftToday [{}]", arrCashFlowInfoOut.getNxtRpymntSchdldDt());
					logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] unpdCyclCnt [{}]", arrCashFlowInfoOut.getUnpdCyclCnt());
					logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] TotalRpmntCyclCnt [{}]", arrCashFlowInfoOut.getTotCyclCnt());
					logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] TotalUnpdCyclCnt [{}]", arrCashFlowInfoOut.getRmnCyclCnt());
					logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] maxSeq [{}]", arrCashFlowInfoOut.getMaxSeq());
					logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] remainBalanceBfRpymnt [{}]", arrCashFlowInfoOut.getTxBfLonBal());
					logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] remainBalance [{}]", arrCashFlowInfoOut.getLonBal());
				}
				List<ArrCashFlowIO> arrCashFlowIOList = new ArrayList<>();
				arrCashFlowIOList = arrCashFlowInfoOut.getArrCashFlowList();
				return arrCashFlowIOList;
			}else {
				throw new BizApplicationException("AAPSTE0040", new Object[]{"Cash flow"});
			}
		} else {
			throw new BizApplicationException("AAPSTE0040", new Object[]{"Cash flow to modify"});
		}
	}
	
	@BxmCategory(logicalName = "Create a repayment cashflow schedule for the loan execution")
	protected List<ArrCashFlowDDtlIO> getCreateArrCashFlowSchedule(
			ArrRealCore arr, CashFlowGenVarVal genVarVo, String sctnStartDt) throws BizApplicationException {
		// This builds the schedule rows without storing them.
		List<ArrCashFlowDDtlIO> arrCashFlowList = _getCmnCreateArrCashFlowSchedule(arr, genVarVo);
		return arrCashFlowList;
	}

	/**
	 * The schedule is generated first and then given interest amounts. The result is copied field
	 * by field into detail rows for storage.
	 */
	private List<ArrCashFlowDDtlIO> _getCmnCreateArrCashFlowSchedule(ArrRealCore arr, CashFlowGenVarVal genVarVo)
			throws BizApplicationException {
		List<ArrCashFlowVal> genStArrCashFlowVos1 = _generateCashFlowSchedule(arr, genVarVo);
		
		List<ArrCashFlowIO> genStArrCashFlowList = calculateInterestAmountByResultSchedule(arr, genVarVo, genStArrCashFlowVos1);
		
		List<ArrCashFlowDDtlIO> arrCashFlowList = new ArrayList<>();
		for(ArrCashFlowIO srcDto : genStArrCashFlowList) {
			ArrCashFlowDDtlIO tgtDto = new ArrCashFlowDDtlIO();
			tgtDto.setInstCd(srcDto.getInstCd());
			tgtDto.setArrId(srcDto.getArrId());
			tgtDto.setAmtTpCd(srcDto.getAmtTpCd());
			tgtDto.setSeqNbr(srcDto.getSeqNbr());
			tgtDto.setCrncyCd(srcDto.getCrncyCd());
			tgtDto.setSctnStartDt(srcDto.getSctnStartDt());
			tgtDto.setSctnEndDt(srcDto.getSctnEndDt());
			tgtDto.setRpymntSchdldDt(srcDto.getRpymntSchdldDt());
			tgtDto.setRpymntSchdldAmt(srcDto.getRpymntSchdldAmt());
			tgtDto.setRpymntAmt(srcDto.getRpymntAmt());
			tgtDto.setRpymntStsCd(srcDto.getRpymntStsCd());
			tgtDto.setCrtnBaseDt(srcDto.getCrtnBaseDt());
			tgtDto.setCalcnBaseAmt(srcDto.getCalcnBaseAmt());
			tgtDto.setAplyIntRt(srcDto.getAplyIntRt());
			arrCashFlowList.add(tgtDto);
		}
		return arrCashFlowList;
	}

	/**
	 * This follows the same steps as the method above, but starts from the principal-only schedule
	 * generator.
	 */
	private List<ArrCashFlowDDtlIO> _getCmnCreateArrCashFlowSchedulePrin(ArrRealCore arr, CashFlowGenVarVal genVarVo)
			throws BizApplicationException {
		List<ArrCashFlowVal> genStArrCashFlowVos1 = _generateCashFlowSchedulePrin(arr, genVarVo);
		List<ArrCashFlowIO> genStArrCashFlowList = calculateInterestAmountByResultSchedule(arr, genVarVo, genStArrCashFlowVos1);
		List<ArrCashFlowDDtlIO> arrCashFlowList = new ArrayList<>();
		for(ArrCashFlowIO srcDto : genStArrCashFlowList) {
			ArrCashFlowDDtlIO tgtDto = new ArrCashFlowDDtlIO();
			tgtDto.setInstCd(srcDto.getInstCd());
			tgtDto.setArrId(srcDto.getArrId());
			tgtDto.setAmtTpCd(srcDto.getAmtTpCd());
			tgtDto.setSeqNbr(srcDto.getSeqNbr());
			tgtDto.setCrncyCd(srcDto.getCrncyCd());
			tgtDto.setSctnStartDt(srcDto.getSctnStartDt());
			tgtDto.setSctnEndDt(srcDto.getSctnEndDt());
			tgtDto.setRpymntSchdldDt(srcDto.getRpymntSchdldDt());
			tgtDto.setRpymntSchdldAmt(srcDto.getRpymntSchdldAmt());
			tgtDto.setRpymntAmt(srcDto.getRpymntAmt());
			tgtDto.setRpymntStsCd(srcDto.getRpymntStsCd());
			tgtDto.setCrtnBaseDt(srcDto.getCrtnBaseDt());
			tgtDto.setCalcnBaseAmt(srcDto.getCalcnBaseAmt());
			tgtDto.setAplyIntRt(srcDto.getAplyIntRt());
			arrCashFlowList.add(tgtDto);
		}
		return arrCashFlowList;
	}

}
