/*
 * Works out early repayment of a loan by plugging two callback providers into the inherited
 * calculation flow, which passes its state around in the xtnInfo map under IntCalcXtnInfoEnum
 * keys. calculateRepayment registers a provider that marks the target cash flows as fully repaid
 * today and saves them, runs the base calculation, and then post-processes the result.
 * getRepaymentCashFlow registers a provider that checks the request and then builds the target
 * cash flow list for the base method to use. That list holds a principal entry, an interest or
 * returned-interest entry, and an optional early repayment fee. Each provider must be stored in
 * xtnInfo before the matching super call, because the super call receives that same map. The two
 * simulate methods only delegate to the base class.
 */
package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreDataImpl;
import galralia.corebanking.core.settlement.cashflow.dao.dto.StUnrpdArrCashFlowDIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowDDtlIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.IntAdvncArrCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.IntCalcnMthdCdCoreEnum;
import galralia.corebanking.core.settlement.enums.LnRpymntTpCoreEnum;
import galralia.corebanking.core.settlement.enums.LnTxTpCdCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRpymntIO;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRsltOut;
import galralia.corebanking.core.settlement.settlement.interfaces.IntCalculatorLnCoreProvider;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.PdIntRtStrctrClCdEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loan Repayment: Interest calculate for Loan arrangement in nomal status  
 * 
 */

@BxmBean("LnIntCoreCalculatorEarlyRpymntImpl")
@BxmCategory(logicalName="Loan Repayment: Interest calculate for Loan arrangement in nomal status")
@CbbClassInfo(classType="CORE_BO") 
public class LnIntCoreCalculatorEarlyRpymntImpl extends LnIntCoreCalculatorBaseImpl {

	final Logger logger = LoggerFactory.getLogger(getClass());
	
	/**
	 * Cash flow data access used by the fee check. It stays null until _getArrCashFlowDataImpl
	 * first fetches it from the application context, and is cached here after that.
	 */
	private ArrCashFlowCoreDataImpl arrCashFlowData;
	
	@Override
	@BxmCategory(logicalName="Calculate & Repay interest & principal to repay")
	public StlmntRsltVal calculateRepayment(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo) throws BizApplicationException {
		// generate Provider for special operation 
		IntCalculatorLnCoreProvider<XtnInfoCore> intCalculatorLnProvider = new LnIntCoreCalculatorProviderImpl<XtnInfoCore>() {
			// Stored under PRVDR_CR_CUD_CASH_FLOW. It reads GEN_VAR_VO for today's date and
			// TRGT_CASH_FLOW_LIST for the entries to settle, so both must already be in xtnInfo
			// when it runs.
			@Override
			public void execute(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo) throws BizApplicationException {
				CashFlowGenVarVal genVarVo =(CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
				
				// mark the target cash flows as fully repaid today
				List<ArrCashFlowVal> trgtCashFlowList = (List<ArrCashFlowVal>)xtnInfo.getT(IntCalcXtnInfoEnum.TRGT_CASH_FLOW_LIST.getValue());
				
				// The scheduled amount and the repaid amount are both set to today's repayment
				// amount. The two then match, so no part of the entry is left outstanding when it
				// gets status FLPM.
				for (ArrCashFlowVal arrCashFlowVal : trgtCashFlowList) {				
					arrCashFlowVal.setRpymntSchdldAmt(arrCashFlowVal.getTdyRpymntAmt());
					arrCashFlowVal.setRpymntDt(genVarVo.getToday());
					arrCashFlowVal.setRpymntAmt(arrCashFlowVal.getTdyRpymntAmt());
					arrCashFlowVal.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
				}
				
				// Called after the loop so the saved rows carry the new dates, amounts and status.
				_getIntCalculatorLnCmmnUtil().saveUpdateCashFlow(arr, xtnInfo);
			}
		};
		
		// Registered before the base call, because the base method receives this same xtnInfo and
		// the provider is set nowhere else in this class.
		xtnInfo.set(IntCalcXtnInfoEnum.PRVDR_CR_CUD_CASH_FLOW.getValue(), intCalculatorLnProvider);
		// getting a Repayment Schedules.
		StlmntRsltVal stlmntRsltVal = null;
		
		stlmntRsltVal = super.calculateRepayment(arr, crncyCd, xtnInfo);
		
		// postprocessInterestCalculation gets only arr, currency and xtnInfo, so the base result
		// is handed to it through STLMNT_RSLT_VAL. Its own return value then replaces that result.
		xtnInfo.set(IntCalcXtnInfoEnum.STLMNT_RSLT_VAL.getValue(), stlmntRsltVal);
		stlmntRsltVal = super.postprocessInterestCalculation(arr, crncyCd, xtnInfo);
		
		return stlmntRsltVal;
	}
	
	@Override
	@BxmCategory(logicalName="Simulate principal & interest to repay")
    public StlmntRsltVal simulateRepayment(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo) throws BizApplicationException {
		// No early-repayment specific logic here; simulation uses the inherited behaviour as is.
		StlmntRsltVal stlmntRsltVal = super.simulateRepayment(arr, crncyCd, xtnInfo);
		return stlmntRsltVal;
	}
	
	@Override
	@BxmCategory(logicalName="Get repayment cash flow to repay")
    public IntCalcnLnRpymntIO getRepaymentCashFlow(ArrRealCore arr, XtnInfoCore xtnInfo) throws BizApplicationException {
		// generate Provider for special operation 
		IntCalculatorLnCoreProvider<XtnInfoCore> getRepaymentCashFlow = new LnIntCoreCalculatorProviderImpl<XtnInfoCore>() {
			// Stored under PRVDR_GRC_GET_CASH_FLOW. It validates the request and then appends
			// entries to TRGT_CASH_FLOW_LIST. Inputs come from xtnInfo (RPYMNT_AMT, LN_RPYMNT_TP,
			// RECKONING_DATE, PAYMENT_DATE, INT_CALCN_MTHD_CD, ST_ARR_CASH_FLOW_VOS) and from the
			// GEN_VAR_VO holder.
			@Override
			public void execute(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo) throws BizApplicationException {
				
				BigDecimal principalAmount = xtnInfo .getBigDecimal(IntCalcXtnInfoEnum.RPYMNT_AMT.getValue());
				String lnRpymntTp = xtnInfo.getString(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue());
				CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo .getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
				String rckngDt = xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue());
				String intCalcnMthdCd = xtnInfo.getString(IntCalcXtnInfoEnum.INT_CALCN_MTHD_CD.getValue());
				String lastIntCalcnDt = genVarVo.getLastIntCalcnDt();
				BigDecimal remainBalance = genVarVo.getRemainBalance();
				String advArrFlg = genVarVo.getAdvArrFlg();
				String dcntConvn = "";
				String baseDt = "";
				String rpayMeth = genVarVo.getRpayMeth();
				boolean isDelayStatus = false;
				String frstUnpdDt = null;
				String intPymntGrcDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.INT_GRACE_PERIOD_END_DT.getValue()); 
				// Retrieve unpaid cash flows to check for delay status
				List<StUnrpdArrCashFlowDIO> stUnrpdArrCashFlowDIO = _getUnrpdArrCashFlowDataImpl()
						.getStUnrpdArrCashFlowD(_getCmnContext().getInstCode(), arr.getArrId(),
								RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
				// Any cash flow still in NNPM status counts as delay. A null or empty result
				// leaves the loan in normal status.
				if (stUnrpdArrCashFlowDIO != null && stUnrpdArrCashFlowDIO.size() > 0) {
					isDelayStatus = true;
				}
				if (logger.isDebugEnabled()){
					logger.debug("HHHH frstUnpdDt:{} intPymntGrcDt:{} ",frstUnpdDt,intPymntGrcDt);
					logger.debug("HHHH [IntCalculatorLnBaseImpl.simulateRepayment.getRepaymentCashFlow] 1.2.3-1.1(2).2.3 isDelayStatus : {}",isDelayStatus);
				}
				
				// early repayment is not allowed while in delay status
				if (isDelayStatus && LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_ERLY.getValue().equals(lnRpymntTp) ) {
					// The account number is passed as the message argument, so the rejection names
					// the loan.
					throw new BizApplicationException("AAPARE0295", new Object[] { arr.getAcctNbr() });
				}
				//Validation
				if (principalAmount.subtract(remainBalance).compareTo(BigDecimal.ZERO) > 0) {
					throw new BizApplicationException("AAPCME0026", new Object[] {
							"Repayment Principal(" + principalAmount + ")", "Balance(" + remainBalance + ")" });
				}
				
				// Arrangement Day Count Convention
				dcntConvn = _getIntCalculatorLnCmmnUtil().getDayCntConvn(rpayMeth);
				
				List<ArrCashFlowVal> stArrCashFlowVos =(List<ArrCashFlowVal>) xtnInfo.getT(IntCalcXtnInfoEnum.ST_ARR_CASH_FLOW_VOS.getValue());
				
				String paymentDate = xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue());
				
				// A reckoning date, when one is given, takes priority over the payment date. All
				// later sections, rates and fee checks use this baseDt.
				if (!StringUtils.isEmpty(rckngDt)) {
					baseDt = rckngDt;
				} else {
					baseDt = paymentDate;
				}
				
				List<ArrCashFlowVal> trgtCashFlowList =(List<ArrCashFlowVal>)xtnInfo.getT(IntCalcXtnInfoEnum.TRGT_CASH_FLOW_LIST.getValue());
				
				// The rate is looked up with baseDt as both start and end. The list must hold at
				// least one rate, because get(0) on an empty list throws
				// IndexOutOfBoundsException.
				List<ArrIntRt> arrIntRtList = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, genVarVo.getNotCur(), PdIntRtStrctrClCdEnum.LOAN_NORMAL, baseDt, baseDt);
				ArrIntRt arrIntRt = arrIntRtList.get(0);
				// the most recently applied interest rate
				BigDecimal curIntBasRt = arrIntRt.getAplyRt();

				// Reused for each new entry. Every branch below fills a fresh instance before
				// adding it to the target list.
				ArrCashFlowVal elyRpymntIntCashFlow = new ArrCashFlowVal();
				
				// for advance interest: end date of the section containing baseDt
				String nextRpymntSchdldDate="99999999";
				
				// Only advance-interest loans (flag A) search the schedule. A section matches when
				// start <= baseDt < end, and if several match, the last one in the list wins. With
				// no match the all-nines value stays, and that value sorts after any eight-digit
				// date string.
				if (advArrFlg.equals(IntAdvncArrCoreEnum.ADV_ARR_DS_CD_A.getValue())) {
					for (int i = 0; i <stArrCashFlowVos.size(); i++) {
						if ((baseDt.compareTo(stArrCashFlowVos.get(i).getSctnStartDt()) >= 0)&&(baseDt.compareTo(stArrCashFlowVos.get(i).getSctnEndDt()) < 0)) {
							nextRpymntSchdldDate = stArrCashFlowVos.get(i).getSctnEndDt();
						}
					}
				}
				if (logger.isDebugEnabled()){
					logger.debug("HHHH baseDt : {}",baseDt);
					logger.debug("HHHH lastIntCalcnDt : {}",lastIntCalcnDt);
					logger.debug("HHHH nextRpymntSchdldDate : {}",nextRpymntSchdldDate);
				}
				
				// Picks the returned-interest path when interest has already been worked out past
				// baseDt. For arrears loans (R) that means lastIntCalcnDt is after baseDt. For
				// advance loans (A) it means lastIntCalcnDt is at or after the end of the section
				// holding baseDt. Otherwise the else branch charges interest from lastIntCalcnDt
				// up to baseDt.
				if ((advArrFlg.equals(IntAdvncArrCoreEnum.ADV_ARR_DS_CD_R.getValue()) && lastIntCalcnDt != null && lastIntCalcnDt.compareTo(baseDt) > 0)
						|| (advArrFlg.equals(IntAdvncArrCoreEnum.ADV_ARR_DS_CD_A.getValue()) && lastIntCalcnDt != null	&& lastIntCalcnDt.compareTo(nextRpymntSchdldDate) >= 0)) {
					// When return the loaned amount prior to the next payment
					// date	
					// make principal InstallmentAgreement
					elyRpymntIntCashFlow.setInstCd(arr.getInstCd());
					elyRpymntIntCashFlow.setArrId(arr.getArrId());
					elyRpymntIntCashFlow.setCrncyCd(arr.getCrncyCd());
					// The principal entry has a zero rate and a zero-length section at baseDt. Its
					// calculation base is the full remaining balance, and the amount due today is
					// the requested principal.
					elyRpymntIntCashFlow.setAmtTpCd(AmtTpCoreEnum.PRNCPL.getValue());
					elyRpymntIntCashFlow.setCalcnBaseAmt(remainBalance);
					elyRpymntIntCashFlow.setSctnStartDt(baseDt);
					elyRpymntIntCashFlow.setSctnEndDt(baseDt);
					elyRpymntIntCashFlow.setAplyRt(BigDecimal.ZERO);
					elyRpymntIntCashFlow.setRpymntSchdldDt(baseDt);
					elyRpymntIntCashFlow.setPrchsRtrnYn(CCM01.NO);
					elyRpymntIntCashFlow.setTdyRpymntAmt(principalAmount);
					elyRpymntIntCashFlow.setRpymntAmt(BigDecimal.ZERO);
					elyRpymntIntCashFlow.setCrtnBaseDt(elyRpymntIntCashFlow.getSctnStartDt());
					// Added before getRtrnInterest runs, which receives the same list, the
					// principal, baseDt, lastIntCalcnDt and the day count convention.
					trgtCashFlowList.add(elyRpymntIntCashFlow);
					// generate cash flow to return
					getRtrnInterest(arr, trgtCashFlowList, principalAmount, baseDt, lastIntCalcnDt, dcntConvn);
					
					// when paying out the loan on the date of loan opening
					if (arr.getArrOpnDt().equals(baseDt) && arr.getArrOpnDt().compareTo(lastIntCalcnDt) >= 0) {
						// make one day of normal interest cash flow from the opening date
						elyRpymntIntCashFlow = new ArrCashFlowVal();
						elyRpymntIntCashFlow.setInstCd(arr.getInstCd());
						elyRpymntIntCashFlow.setArrId(arr.getArrId());
						elyRpymntIntCashFlow.setCrncyCd(arr.getCrncyCd());
						// Used only when the loan is paid out on its opening date. One day of
						// normal interest is charged on the repaid principal, from the opening
						// date to the day after, at the current rate.
						elyRpymntIntCashFlow.setAmtTpCd(AmtTpCoreEnum.LN_NORMAL_INT.getValue());
						elyRpymntIntCashFlow.setCalcnBaseAmt(principalAmount);
						elyRpymntIntCashFlow.setSctnStartDt(arr.getArrOpnDt());
						// Gives the day after the opening date. This makes the section one day
						// long instead of zero length, which would produce no interest.
						String sctnEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, arr.getArrOpnDt() , false);
						elyRpymntIntCashFlow.setSctnEndDt(sctnEndDt);
						elyRpymntIntCashFlow.setAplyRt(curIntBasRt);
						elyRpymntIntCashFlow.setRpymntSchdldDt(baseDt);
						elyRpymntIntCashFlow.setPrchsRtrnYn(CCM01.NO);
						
						BigDecimal intAmt= BigDecimal.ZERO;
						intAmt= LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(principalAmount,
								elyRpymntIntCashFlow .getAplyRt(),
								elyRpymntIntCashFlow .getSctnStartDt(),
								sctnEndDt, dcntConvn,
								elyRpymntIntCashFlow.getCrncyCd(), LnTxTpCdCoreEnum.EARLY_REPAYMENT.getValue()); 
						
						// The raw interest is rounded by the arrangement's own rounding condition
						// for its currency before it is used as today's amount.
						BigDecimal bdIntAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmt, elyRpymntIntCashFlow.getCrncyCd());
						
						elyRpymntIntCashFlow.setTdyRpymntAmt(bdIntAmt);
						elyRpymntIntCashFlow.setRpymntAmt(BigDecimal.ZERO);
						elyRpymntIntCashFlow.setCrtnBaseDt(elyRpymntIntCashFlow .getSctnStartDt());
						// interest
						trgtCashFlowList.add(elyRpymntIntCashFlow);
					}
				} else {
					// When you want to pay principal equal to the remaining
					// balance, pay the principal that you want to pay
					// make principal InstallmentAgreement
					elyRpymntIntCashFlow = new ArrCashFlowVal();
					
					elyRpymntIntCashFlow.setInstCd(arr.getInstCd());
					elyRpymntIntCashFlow.setArrId(arr.getArrId());
					elyRpymntIntCashFlow.setCrncyCd(arr.getCrncyCd());
					elyRpymntIntCashFlow.setAmtTpCd(AmtTpCoreEnum.PRNCPL.getValue());
					// Unlike the returned-interest path, this principal entry's section runs from
					// lastIntCalcnDt to baseDt. Its creation base date is lastIntCalcnDt.
					elyRpymntIntCashFlow.setCalcnBaseAmt(remainBalance);
					elyRpymntIntCashFlow.setSctnStartDt(lastIntCalcnDt);
					elyRpymntIntCashFlow.setSctnEndDt(baseDt);
					elyRpymntIntCashFlow.setAplyRt(BigDecimal.ZERO);
					elyRpymntIntCashFlow.setRpymntSchdldDt(baseDt);
					elyRpymntIntCashFlow.setPrchsRtrnYn(CCM01.NO);
					elyRpymntIntCashFlow.setTdyRpymntAmt(principalAmount);
					elyRpymntIntCashFlow.setRpymntAmt(BigDecimal.ZERO);
					elyRpymntIntCashFlow.setCrtnBaseDt(elyRpymntIntCashFlow .getSctnStartDt());
					trgtCashFlowList.add(elyRpymntIntCashFlow);
					
					// make early payment interest InstallmentAgreement
					elyRpymntIntCashFlow = new ArrCashFlowVal();
					
					elyRpymntIntCashFlow.setInstCd(arr.getInstCd());
					elyRpymntIntCashFlow.setArrId(arr.getArrId());
					elyRpymntIntCashFlow.setCrncyCd(arr.getCrncyCd());
					// When Incase int_calcn_mthd_cd = BALANCE
					if (IntCalcnMthdCdCoreEnum.BALANCE.getValue().equals(intCalcnMthdCd)) {
						elyRpymntIntCashFlow.setAmtTpCd(AmtTpCoreEnum .LN_NORMAL_INT.getValue());
						elyRpymntIntCashFlow.setCalcnBaseAmt(remainBalance);
					} else {
						elyRpymntIntCashFlow.setAmtTpCd(AmtTpCoreEnum .LN_ERLY_INT.getValue());
						elyRpymntIntCashFlow.setCalcnBaseAmt(principalAmount);
					}
					elyRpymntIntCashFlow.setSctnStartDt(lastIntCalcnDt);
					elyRpymntIntCashFlow.setSctnEndDt(baseDt);
					elyRpymntIntCashFlow.setAplyRt(curIntBasRt);
					elyRpymntIntCashFlow.setRpymntSchdldDt(baseDt);
					elyRpymntIntCashFlow.setPrchsRtrnYn(CCM01.NO);
					// calculate interest
					BigDecimal intAmt= BigDecimal.ZERO;
					BigDecimal tmpTgtAmt= BigDecimal.ZERO;
					
					// Picks the same base amount as the branch above, so the entry's CalcnBaseAmt
					// and the amount interest is calculated on stay equal.
					if (IntCalcnMthdCdCoreEnum.BALANCE.getValue().equals(intCalcnMthdCd)){
						tmpTgtAmt=remainBalance;
					}else{
						tmpTgtAmt=principalAmount;
					}
					// loan實行日に繰上返済をする場合
					if (arr.getArrOpnDt().equals(baseDt) ){
						// 繰上返済が実行される最終日を＋１日するメソッド
						String sctnEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, elyRpymntIntCashFlow.getSctnEndDt(), false);
						// The extended end date is also written back to the entry, so the stored
						// section matches the one-day period the interest was calculated over.
						elyRpymntIntCashFlow.setSctnEndDt(sctnEndDt);
						//金利の計算は＋１日して算出
						intAmt= LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal( tmpTgtAmt,
								elyRpymntIntCashFlow .getAplyRt(),
								elyRpymntIntCashFlow .getSctnStartDt(),
								sctnEndDt, dcntConvn,
								elyRpymntIntCashFlow.getCrncyCd(), LnTxTpCdCoreEnum.EARLY_REPAYMENT.getValue()); 
					}else{
						// Normal case: interest on tmpTgtAmt at the current rate from
						// lastIntCalcnDt to baseDt.
						intAmt= LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal( tmpTgtAmt,
								elyRpymntIntCashFlow .getAplyRt(),
								elyRpymntIntCashFlow .getSctnStartDt(),
								elyRpymntIntCashFlow .getSctnEndDt(), dcntConvn,
								elyRpymntIntCashFlow.getCrncyCd(), LnTxTpCdCoreEnum.EARLY_REPAYMENT.getValue()); 
					}
					
					// Rounded the same way as the opening-date interest, using the arrangement's
					// rounding condition.
					BigDecimal bdIntAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmt, elyRpymntIntCashFlow.getCrncyCd());
					elyRpymntIntCashFlow.setTdyRpymntAmt(bdIntAmt);
					elyRpymntIntCashFlow.setRpymntAmt(BigDecimal.ZERO);
					elyRpymntIntCashFlow.setCrtnBaseDt(elyRpymntIntCashFlow .getSctnStartDt());
					// 前回中の繰上返還した期間と当回の繰上返還が同一の場合、繰上急利をとらない
					if (logger.isDebugEnabled()){							
						logger.debug("HHHH lastIntCalcnDt:{} ",lastIntCalcnDt);
						logger.debug("HHHH baseDt : {}",baseDt);
					}
					// When baseDt equals lastIntCalcnDt there is no period left to charge, so only
					// the principal entry is kept. The one exception is repayment on the opening
					// date, where the one-day interest is still added.
					if ( !baseDt.equals(lastIntCalcnDt)||  arr.getArrOpnDt().equals(baseDt) ) {
						// interest
						trgtCashFlowList.add(elyRpymntIntCashFlow);
					}
				}
				
				// The fee state starts as not collected and not payable. Only the condition and
				// schedule checks below can switch it on.
				BigDecimal elyRpymntFeeRate = BigDecimal.ZERO;
				BigDecimal elyRpymntFeeCalcnBaseAmt = BigDecimal.ZERO;
				boolean isElyRpymntFeeCollect = false;
				boolean isElyRpymntFeePayment = false;
				boolean isRpymntPrityRgstrn = false;
				String mtrtyBaseDt = "";
				String feeCalcnBaseDt = "";
				String elyRpymntFeeEndDt = "";
				// The early repayment fee is collected when the condition is Y and no repayment priority is registered
				String fee_collect_yn = _getIntCalculatorLnCmmnUtil()
						.getArrListCnd(arr, PdCndEnum.EARLY_REPAYMENT_FEE_COLLECT_YN.getValue());
				// A missing value, or anything other than YES, leaves the priority flag false, so
				// the fee can still apply.
				String rpymntPrityRgstrnYn = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.REPAYMENT_PRIORITY_REGISTRATION_YN.getValue());
				if (rpymntPrityRgstrnYn != null) {
					if (CCM01.YES.equals(rpymntPrityRgstrnYn)) {
						isRpymntPrityRgstrn = true;
					}
				}
				if (logger.isDebugEnabled())
					logger.debug("HHHH ## <SHW> getRepaymentCashFlow.fee_collect_yn: {}",fee_collect_yn);

				// A null condition means no fee is collected at all.
				if (fee_collect_yn != null) {
					if (CCM01.YES.equals(fee_collect_yn) && !isRpymntPrityRgstrn) {
						isElyRpymntFeeCollect = true;
						// Early repayment fee rate
						String feeRate = _getIntCalculatorLnCmmnUtil()
								.getPdListCnd(arr, PdCndEnum.EARLY_REDEMPTION_FEE.getValue(), 0);

						// feeRate must be a numeric string; new BigDecimal throws
						// NumberFormatException otherwise.
						elyRpymntFeeRate = new BigDecimal(feeRate);

						// The fee window ends one month before the earlier of opening date plus
						// three years and maturity. Example: for a five-year loan the base date is
						// opening plus three years, so the window ends at opening plus two years
						// eleven months. For a two-year loan the base is maturity, and the window
						// ends one month before it.
						mtrtyBaseDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_Y.getValue(), 3,arr.getArrOpnDt(), false);
						if (mtrtyBaseDt.compareTo(arr.getArrMtrtyDt())<0){
							feeCalcnBaseDt = mtrtyBaseDt;
						} else {
							feeCalcnBaseDt = arr.getArrMtrtyDt();
						}
						elyRpymntFeeEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), -1,feeCalcnBaseDt,false);
						List<ArrCashFlowDDtlIO> arrCashFlowD = new ArrayList<ArrCashFlowDDtlIO>();
						// Finds the cash flows scheduled on baseDt, so principal that was due that
						// day anyway is not charged a fee.
						arrCashFlowD = _getArrCashFlowDataImpl().getArrCashFlowByRpymntSchdldDt(arr.getInstCd(),
								arr.getArrId(), baseDt);
						BigDecimal subCalcAmt= BigDecimal.ZERO;
						
						// cash flow exists check
						if (arrCashFlowD != null) {
							// If several principal entries fall on baseDt, the last one in the
							// list sets subCalcAmt.
							for (ArrCashFlowDDtlIO arrCashFlowDDtlIO : arrCashFlowD) {
								if (arrCashFlowDDtlIO.getAmtTpCd().equals(AmtTpCoreEnum.PRNCPL.getValue())) {
									subCalcAmt = arrCashFlowDDtlIO.getRpymntSchdldAmt();
								}
							}
							// fee applies only to the amount above the scheduled principal
							if (principalAmount.compareTo(subCalcAmt) > 0) {
								// Example: repaying 500,000 on a day with 100,000 principal
								// scheduled gives a fee base of 400,000. Repaying 100,000 or less
								// gives no fee.
								elyRpymntFeeCalcnBaseAmt =(principalAmount).subtract(subCalcAmt);
								isElyRpymntFeePayment = true;
							} else {
								isElyRpymntFeePayment = false;
							}
							
							if (logger.isDebugEnabled()){
								logger.debug("HHHH [IntCalculatorLnEarlyRpymntImpl.getRepaymentCashFlow(ArrReal, XtnInfo)] arrCashFlowD : {}",arrCashFlowD.toString());
								logger.debug("HHHH [IntCalculatorLnEarlyRpymntImpl.getRepaymentCashFlow(ArrReal, XtnInfo)] subCalcAmt : {} / baseDt : {}",subCalcAmt,baseDt);
								logger.debug("HHHH [IntCalculatorLnEarlyRpymntImpl.getRepaymentCashFlow(ArrReal, XtnInfo)] elyRpymntFeeCalcnBaseAmt : {} / principalAmount : {}",elyRpymntFeeCalcnBaseAmt, principalAmount);
								logger.debug("HHHH [IntCalculatorLnEarlyRpymntImpl.getRepaymentCashFlow(ArrReal, XtnInfo)] isElyRpymntFeePayment : {} ",isElyRpymntFeePayment);
							}
							
						} else {
							// With no schedule result at all, the whole repaid principal is used
							// as the fee base.
							isElyRpymntFeePayment = true;
							elyRpymntFeeCalcnBaseAmt = principalAmount;
						}
					}
				}
				if (logger.isDebugEnabled()){
					logger.debug("HHHH ## <SHW> getRepaymentCashFlow.elyRpymntFeeRate: {}",elyRpymntFeeRate);
					logger.debug("HHHH ## <SHW> getRepaymentCashFlow.elyRpymntFeeRate: {}",feeCalcnBaseDt);
					logger.debug("HHHH ## <SHW> getRepaymentCashFlow.elyRpymntFeeEndDt: {}",elyRpymntFeeEndDt);
				}
				// fee is charged when repaying earlier than one month before the earlier of opening date + 3 years and maturity
				if (isElyRpymntFeeCollect&& elyRpymntFeeRate.compareTo(BigDecimal.ZERO) > 0
						&& baseDt.compareTo(elyRpymntFeeEndDt) < 0&& isElyRpymntFeePayment) {
					// The fee entry is appended to the same target list through the inherited fee
					// helper, using baseDt and the loan currency.
					getEarlyRepaymentFeePd(arr, xtnInfo, trgtCashFlowList, baseDt, elyRpymntFeeCalcnBaseAmt,
							arr.getCrncyCd());
				}
				// Runs last, so it receives the finished target list, including any fee entry,
				// together with baseDt.
				setExecutionRetraction(arr, xtnInfo, trgtCashFlowList, null, new Throwable().getStackTrace()[0].getLineNumber(), null, baseDt);
			}
		};
		// Must be in xtnInfo before the super call below, which receives this map and is the only
		// consumer reached from here.
		xtnInfo.set(IntCalcXtnInfoEnum.PRVDR_GRC_GET_CASH_FLOW.getValue(),
				getRepaymentCashFlow);

		if (logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnEarlyRpymntImpl.getRepaymentCashFlow] super.getRepaymentCashFlow call ");
		}
		//getting a Repayment Schedules.
		IntCalcnLnRpymntIO intCalcnLnRpymntIO = super.getRepaymentCashFlow(arr, xtnInfo);
		return intCalcnLnRpymntIO;
	}
	
	@Override
	@BxmCategory(logicalName="Get the result of the various Amounts to repay")
 	public IntCalcnLnRsltOut simulateRepaymentAmount(ArrRealCore arr, XtnInfoCore xtnInfo ) throws BizApplicationException{
		// No early-repayment specific handling; the inherited result is returned unchanged.
		IntCalcnLnRsltOut intCalcnLnRsltOut = super.simulateRepaymentAmount(arr, xtnInfo);
				
		return intCalcnLnRsltOut;
	}
	
	private ArrCashFlowCoreDataImpl _getArrCashFlowDataImpl() {
		// The cached instance is reused once fetched, so the context lookup happens only on first
		// use.
		if (arrCashFlowData == null) {
			arrCashFlowData = (ArrCashFlowCoreDataImpl) CbbApplicationContext.getBean(ArrCashFlowCoreDataImpl.class,
					arrCashFlowData);
		}
		return arrCashFlowData;
	}
}
