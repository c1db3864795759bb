package galralia.corebanking.core.settlement.cashflow.business;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.settlement.cashflow.business.dto.ArrCashFlowInfoOut;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowDDtlIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CashFlwChngRsnCdCoreEnum;
import galralia.corebanking.core.settlement.enums.DayCntMthdCoreEnum;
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

/**
 * Builds and rewrites the principal and interest cash flow rows of an arrangement.
 */
@BxmBean("ArrCashFlowCoreImpl")
@BxmCategory(logicalName = "generate & create Arrangement Cashflow schedule")
public class ArrCashFlowCoreImpl {
	final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Builds one principal row and one interest row per entry in cashFlowList, in list order. Null
	 * or empty input throws.
	 */
	@BxmCategory(logicalName = "Create a irregular non-equal cashflow schedule")
	protected List<ArrCashFlowIO> createArrCashFlowSchedulePartialUnequal(ArrRealCore arr, List<ArrCashFlowVal> cashFlowList) throws BizApplicationException {
		if (cashFlowList == null || cashFlowList.isEmpty()) {
			throw new BizApplicationException("AAPSTE0040", new Object[]{"Cash flow to modify"});
		}

		String today = this._getCmnContext().getTxDate();

		String lastRpymntDt = null;
		BigDecimal sumAmt = BigDecimal.ZERO;
		BigDecimal contractAmt = BigDecimal.ZERO;

		int seqNbr = 0;

		// 날짜계산방법(DAY_CNT_MTHD_CD)
		String dcntConvn = this._getIntCalculatorLnCmmnUtil().getDayCntConvn(PdCndRepaymentMethodTypeEnum.AMORTIZATION_WITH_DIFFERENT_INSTALLMENTS.getValue());

		lastRpymntDt = arr.getArrOpnDt();
		contractAmt = this._getIntCalculatorLnCmmnUtil().getArrRangeCnd(arr, PdCndEnum.CONTRACT_AMOUNT.getValue());

		// 현재금리를 가져온다.
		List<ArrIntRt> arrIntRtList = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, arr.getCrncyCd(), PdIntRtStrctrClCdEnum.LOAN_NORMAL, today, today);

		// 현재금리(int)
		ArrIntRt arrIntRt = arrIntRtList.get(0);
		// The first returned rate is applied to every interest row.
		BigDecimal curIntBasRt = arrIntRt.getAplyRt();

		List<ArrCashFlowDDtlIO> arrCashFlowList = new ArrayList<ArrCashFlowDDtlIO>();

		for (ArrCashFlowVal srcDto : cashFlowList) {

			ArrCashFlowDDtlIO prncplTgtDto = new ArrCashFlowDDtlIO();
			ArrCashFlowDDtlIO intTgtDto = new ArrCashFlowDDtlIO();

			// Principal rows get odd numbers and interest rows even: the first entry yields 1 and
			// 2, the second 3 and 4.
			seqNbr++;

			// ********************************************************
			// 2. 원금
			prncplTgtDto.setInstCd(arr.getInstCd());
			prncplTgtDto.setArrId(arr.getArrId());
			prncplTgtDto.setAmtTpCd(AmtTpCoreEnum.PRNCPL.getValue());
			prncplTgtDto.setSeqNbr(seqNbr);
			prncplTgtDto.setCrncyCd(arr.getCrncyCd());
			// The first section starts at the arrangement open date, and each later one at the
			// previous scheduled repayment date.
			prncplTgtDto.setSctnStartDt(lastRpymntDt);
			prncplTgtDto.setSctnEndDt(srcDto.getRpymntSchdldDt());
			prncplTgtDto.setRpymntSchdldDt(srcDto.getRpymntSchdldDt());
			prncplTgtDto.setRpymntSchdldAmt(srcDto.getRpymntSchdldAmt());
			prncplTgtDto.setRpymntAmt(BigDecimal.ZERO); // 상환금액
			prncplTgtDto.setRpymntStsCd("1"); // 상환상태구분코드
			prncplTgtDto.setCrtnBaseDt(today); // 생성기준일자
			// Base is the contract amount less principal scheduled so far. With contract 1000 and
			// a first principal of 300, the first pair uses 1000 and the second pair 700.
			prncplTgtDto.setCalcnBaseAmt(contractAmt.subtract(sumAmt));
			prncplTgtDto.setAplyIntRt(BigDecimal.ZERO);
			arrCashFlowList.add(prncplTgtDto);
			// ********************************************************
			// 3. 이자정보(상환기간)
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
			intTgtDto.setCalcnBaseAmt(contractAmt.subtract(sumAmt));
			intTgtDto.setAplyIntRt(curIntBasRt);
			// 이자 계산
			BigDecimal intAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
					intTgtDto.getCalcnBaseAmt(),
					intTgtDto.getAplyIntRt(),
					intTgtDto.getSctnStartDt(),
					intTgtDto.getSctnEndDt(),
					dcntConvn,
					intTgtDto.getCrncyCd(),
					LnTxTpCdCoreEnum.EARLY_REPAYMENT.getValue()
				);
			// 조건에 따라 이자금액 단수 조정
			BigDecimal bdIntAmt = this._getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmt, intTgtDto.getCrncyCd());
			// Interest is rounded by the arrangement's condition before it is stored.
			intTgtDto.setRpymntSchdldAmt(bdIntAmt);

			// sumAmt is updated only after both rows exist, so the principal and interest rows of
			// one entry share a base.
			arrCashFlowList.add(intTgtDto);

			// 누적 원금 상환예정금액
			sumAmt = sumAmt.add(prncplTgtDto.getRpymntSchdldAmt());

			// 일자 입력
			lastRpymntDt = prncplTgtDto.getRpymntSchdldDt();
		}

		// 7. Arrangement Cashflow 생성
		this._getArrCashFlowDataImpl().registerCashFlowAfterDeleteData(arr, arrCashFlowList);

		// 8. cashflow 조회 후 반환
		List<ArrCashFlowIO> arrCashFlowIOList = new ArrayList<ArrCashFlowIO>();
		// The result is read back after registering, not taken from arrCashFlowList.
		arrCashFlowIOList = this.getArrCashFlowSchedule(arr);

		return arrCashFlowIOList;
	}

	@BxmCategory(logicalName = "modify a repayment cashflow schedule")
	protected List<ArrCashFlowIO> modifyArrCashFlowSchedule(ArrRealCore arr, List<ArrCashFlowIO> modifyCashFlowList) throws BizApplicationException {
		// Passing null makes the three-argument form fetch a new transaction sequence number.
		return modifyArrCashFlowSchedule(arr, modifyCashFlowList, null);
	}

	/**
	 * Replaces every row from the first modified row's start date on, using the amounts in
	 * modifyCashFlowList and recalculating interest.
	 */
	@BxmCategory(logicalName = "modify a repayment cashflow schedule")
	protected List<ArrCashFlowIO> modifyArrCashFlowSchedule(ArrRealCore arr, List<ArrCashFlowIO> modifyCashFlowList, Integer arrTxSeqNbr) throws BizApplicationException {
		// Throws when the list is null or empty; any non-empty list passes.
		if (modifyCashFlowList == null || !(modifyCashFlowList == null || !modifyCashFlowList.isEmpty())) {
			throw new BizApplicationException("AAPSTE0040", new Object[]{"Cash flow to modify"});
		}

		if (logger.isDebugEnabled()) { logger.debug("\r\n[bCashFlow.modifyArrCashFlowSchedule] modifyCashFlow.size : {}", modifyCashFlowList.size()); }
		for (ArrCashFlowIO modifyCashFlow : modifyCashFlowList) {
			if (logger.isDebugEnabled()) { logger.debug("\r\n[bCashFlow.modifyArrCashFlowSchedule] modifyCashFlow : {}", modifyCashFlow); }
		}

		// 전체 cashflow정보 조회
		ArrCashFlowInfoOut arrCashFlowInfoOut = this.getArrCashFlowScheduleAll(arr);
		List<ArrCashFlowIO> arrCashFlowList = arrCashFlowInfoOut.getArrCashFlowList();
		BigDecimal remainBalance = arrCashFlowInfoOut.getLonBal();

		// The transaction sequence is resolved first because the history entry is written under it
		// before any row is deleted.
		int txSeqNbr = 0;

		// 계약-거래 sequenceNumber 채번
		if (arrTxSeqNbr == null) {
			txSeqNbr = this._getArrTxMngrImpl().getTxSeqNbr(arr.getArrId());
		} else {
			txSeqNbr = arrTxSeqNbr;
		}

		// cashflow 이력 등록
		this.registerCashFlowHistData(arr, null, txSeqNbr, CashFlwChngRsnCdCoreEnum.TERM_EXTENSION.getValue());

		if (logger.isDebugEnabled()) { logger.debug("\r\n[bCashFlow.modifyArrCashFlowSchedule] get all size : {}", arrCashFlowList.size()); }

		/*********************************************************************************************************
		 * 1. 기존스케쥴 삭제
		 ********************************************************************************************************/
		// 전체 스케쥴 중 최대 seq
		String sctnStartDt = modifyCashFlowList.get(0).getSctnStartDt();
		// Rebuilt rows are numbered above the current maximum so they never reuse a stored
		// sequence number. With max 12, three rebuilt rows get 13, 14 and 15.
		int seqNbr = 0;

		for (ArrCashFlowIO cashFlow : arrCashFlowList) {
			if (cashFlow.getSeqNbr() > seqNbr) {
				seqNbr = cashFlow.getSeqNbr();
			}
		}
		if (logger.isDebugEnabled()) { logger.debug("\r\n[bCashFlow.modifyArrCashFlowSchedule] max seq  : {}", seqNbr); }

		// 스케쥴 시작일 이후(같은 날 포함) 건을 삭제 대상으로 선정
		List<ArrCashFlowIO> trgtFlowList = new ArrayList<>();

		// Rows whose section starts on or after the first modified row's start date are deleted
		// and rebuilt; earlier rows stay. Dates compare as strings, so both sides need the same
		// fixed-width, most-significant-first format.
		for (ArrCashFlowIO cashFlow : arrCashFlowList) {
			if (cashFlow.getSctnStartDt().compareTo(sctnStartDt) >= 0) {
				trgtFlowList.add(cashFlow);
			}
		}
		if (logger.isDebugEnabled()) { logger.debug("\r\n[bCashFlow.modifyArrCashFlowSchedule] trgtFlowList size  : {}", trgtFlowList.size()); }

		if (logger.isDebugEnabled()) { logger.debug("\r\n[bCashFlow.modifyArrCashFlowSchedule] arrCashFlowDDtlIO.size : {}", trgtFlowList.size()); }
		List<ArrCashFlowDDtlIO> arrCashFlowDList = new ArrayList<ArrCashFlowDDtlIO>();

		for (ArrCashFlowIO cashFlow : trgtFlowList) {
			ArrCashFlowDDtlIO arrCashFlowDDtlIO = new ArrCashFlowDDtlIO();

			arrCashFlowDDtlIO.setInstCd(cashFlow.getInstCd());
			arrCashFlowDDtlIO.setArrId(cashFlow.getArrId());
			arrCashFlowDDtlIO.setAmtTpCd(cashFlow.getAmtTpCd());
			arrCashFlowDDtlIO.setSeqNbr(cashFlow.getSeqNbr());
			arrCashFlowDDtlIO.setCrncyCd(cashFlow.getCrncyCd());
			arrCashFlowDList.add(arrCashFlowDDtlIO);

			if (logger.isDebugEnabled()) { logger.debug("\r\n[bCashFlow.modifyArrCashFlowSchedule] arrCashFlowDDtlIO : {}", arrCashFlowDDtlIO); }
		}
		// Only the key fields are filled, since they are all the removal needs.
		this._getArrCashFlowDataImpl().removeCashFlowDData(arrCashFlowDList);

		if (logger.isDebugEnabled()) { logger.debug("\r\n[bCashFlow.modifyArrCashFlowSchedule] update complete."); }

		/*********************************************************************************************************
		 * 2. 신규데이터 INSERT
		 ********************************************************************************************************/
		BigDecimal prevCalcnBaseAmt = remainBalance;
		// With zero previous amounts, the first rebuilt row's base equals the remaining loan
		// balance.
		BigDecimal prevSchdldAmt = BigDecimal.ZERO;
		BigDecimal prevRpymntAmt = BigDecimal.ZERO;

		arrCashFlowDList = new ArrayList<ArrCashFlowDDtlIO>();

		for (ArrCashFlowIO cashFlow : trgtFlowList) {
			++seqNbr;

			// 현재 cashFlow
			ArrCashFlowDDtlIO arrCashFlowDDtlIO = new ArrCashFlowDDtlIO();
			String amtTpCd = cashFlow.getAmtTpCd();

			// 이전 원금스케쥴 계산기준금액 - (상환예정금액 - 상환금액)
			BigDecimal thisCalcnBaseAmt = prevCalcnBaseAmt.subtract(prevSchdldAmt.subtract(prevRpymntAmt));
			// Base for this row is the previous principal row's base minus what of it stays
			// unpaid. Example: base 1000, scheduled 300, repaid 100 gives 800. Interest rows use
			// the base left by the last principal row before them, so the order of trgtFlowList
			// matters.
			arrCashFlowDDtlIO.setCalcnBaseAmt(thisCalcnBaseAmt);

			arrCashFlowDDtlIO.setInstCd(cashFlow.getInstCd());
			arrCashFlowDDtlIO.setArrId(cashFlow.getArrId());
			arrCashFlowDDtlIO.setAmtTpCd(cashFlow.getAmtTpCd());
			arrCashFlowDDtlIO.setSeqNbr(seqNbr);
			arrCashFlowDDtlIO.setCrncyCd(cashFlow.getCrncyCd());
			arrCashFlowDDtlIO.setSctnStartDt(cashFlow.getSctnStartDt());
			arrCashFlowDDtlIO.setSctnEndDt(cashFlow.getSctnEndDt());
			arrCashFlowDDtlIO.setRpymntSchdldDt(cashFlow.getRpymntSchdldDt());
			arrCashFlowDDtlIO.setRpymntSchdldAmt(cashFlow.getRpymntSchdldAmt());
			arrCashFlowDDtlIO.setRpymntAmt(cashFlow.getRpymntAmt());
			arrCashFlowDDtlIO.setRpymntStsCd(cashFlow.getRpymntStsCd());
			// The creation base date is the section start date, not the transaction date.
			arrCashFlowDDtlIO.setCrtnBaseDt(cashFlow.getSctnStartDt());
			arrCashFlowDDtlIO.setAplyIntRt(cashFlow.getAplyIntRt());

			for (ArrCashFlowIO modifyCashFlow : modifyCashFlowList) {
				// Rows are matched on the seqNbr they have before renumbering, so
				// modifyCashFlowList must carry the sequence numbers as currently stored.
				if (cashFlow.getSeqNbr().equals(modifyCashFlow.getSeqNbr())) {
					if (arrCashFlowDDtlIO.getRpymntSchdldAmt().compareTo(modifyCashFlow.getRpymntSchdldAmt()) != 0) {
						if (logger.isDebugEnabled()) { logger.debug("\r\n[bCashFlow.modifyArrCashFlowSchedule] recalc schedule amount : {} -> {}"
								, arrCashFlowDDtlIO.getRpymntSchdldAmt(), modifyCashFlow.getRpymntSchdldAmt()); }
					}

					arrCashFlowDDtlIO.setRpymntSchdldAmt(modifyCashFlow.getRpymntSchdldAmt());
				}
			}

			int ccyScale = 0;
			String crncyCd = arrCashFlowDDtlIO.getCrncyCd();
			ccyScale = this._getIntCalculatorLnCmmnUtil().getRoundScaleByCurrency(this._getCrncy(), crncyCd);
			if (logger.isDebugEnabled()) { logger.debug("\r\n[BSTArrCashFlowInitz] AmortRpayAmtAdjCls [{}]", ccyScale); }

			// ***************************************************
			// 이자 계산
			// ***************************************************
			// 이자항목이라면, 재계산해 준다.
			if (amtTpCd.equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())) {
				// 스케줄기준금액 * 일수 * 이자율
				BigDecimal intAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
						thisCalcnBaseAmt,
						arrCashFlowDDtlIO.getAplyIntRt(),
						arrCashFlowDDtlIO.getSctnStartDt(),
						arrCashFlowDDtlIO.getSctnEndDt(),
						DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACT360.getValue(),
						arrCashFlowDDtlIO.getCrncyCd(),
						LnTxTpCdCoreEnum.CASHFLOW_CREATE.getValue()
					);
				// 조건에 따라 이자금액 단수 조정
				BigDecimal bdIntAmt = this._getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmt, arrCashFlowDDtlIO.getCrncyCd());
			
				if (arrCashFlowDDtlIO.getRpymntSchdldAmt().compareTo(bdIntAmt) != 0) {
					if (logger.isDebugEnabled()) { logger.debug("\r\n[bCashFlow.modifyArrCashFlowSchedule] recalc int : {}->{}", arrCashFlowDDtlIO.getRpymntSchdldAmt(), bdIntAmt); }
				}

				// Interest rows always take the recalculated ACT/360 amount, so a scheduled amount
				// supplied for an interest row is overwritten here.
				arrCashFlowDDtlIO.setRpymntSchdldAmt(bdIntAmt);
			}

			// 상환상태코드 설정
			String rpymntStsCd = arrCashFlowDDtlIO.getRpymntSchdldAmt().compareTo(arrCashFlowDDtlIO.getRpymntAmt()) == 0 ? RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue()
					: RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue();

			// Fully paid only when the scheduled amount equals the repaid amount numerically;
			// compareTo ignores scale, so 2.0 and 2.00 match.
			arrCashFlowDDtlIO.setRpymntStsCd(rpymntStsCd);

			// 원금일 경우 계산시 필요
			if (amtTpCd.equals(AmtTpCoreEnum.PRNCPL.getValue())) {
				// Only principal rows advance the running base.
				prevCalcnBaseAmt = arrCashFlowDDtlIO.getCalcnBaseAmt();
				prevSchdldAmt = arrCashFlowDDtlIO.getRpymntSchdldAmt();
				prevRpymntAmt = arrCashFlowDDtlIO.getRpymntAmt();
			}

			arrCashFlowDList.add(arrCashFlowDDtlIO);

			if (logger.isDebugEnabled()) { logger.debug("\r\n[bCashFlow.modifyArrCashFlowSchedule] create flow data : {}", arrCashFlowDDtlIO); }
		}

		if (logger.isDebugEnabled()) { logger.debug("\r\n[bCashFlow.modifyArrCashFlowSchedule] arrCashFlow_D.size : {}", arrCashFlowDList.size()); }
		// Empty when no stored row starts on or after the start date; then nothing is inserted.
		if (arrCashFlowDList != null && !arrCashFlowDList.isEmpty()) {
			this._getArrCashFlowDataImpl().registerCashFlowData(arrCashFlowDList);
			for (ArrCashFlowDDtlIO arrCashFlowD : arrCashFlowDList) {
				if (logger.isDebugEnabled()) { logger.debug("\r\n[bCashFlow.modifyArrCashFlowSchedule] arrCashFlow_D : {}", arrCashFlowD); }
			}
		}

		if (logger.isDebugEnabled()) { logger.debug("\r\n[bCashFlow.modifyArrCashFlowSchedule] add complete."); }

		/********************************************************************************************************
		 * 3. cashflow 조회 후 반환
		 ********************************************************************************************************/
		List<ArrCashFlowIO> arrCashFlowIOList = new ArrayList<ArrCashFlowIO>();
		arrCashFlowIOList = this.getArrCashFlowSchedule(arr);

		if (logger.isDebugEnabled()) { logger.debug("\r\n[bCashFlow.modifyArrCashFlowSchedule] all complete."); }

		return arrCashFlowIOList;
	}

}
