package galralia.corebanking.core.settlement.interestcalculationloan.business;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.DateMngrCheckDtBizOut;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.LnTxTpCdCoreEnum;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.PdIntRtStrctrClCdEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentMethodTypeEnum;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shared interest-calculation steps for loan calculators. The protected methods read the
 * generation variables and the overdue date from XtnInfoCore, so both must be set before any of
 * them is called.
 */
@CbbClassInfo(classType = "BO")
@BxmCategory(logicalName = "IntCalculator for Loan Abstract BO")
public class LnIntCoreCalculatorBaseImpl implements LnIntCoreCalculatorBase {
	

	/**
	 * The logger is taken from the runtime class, so subclasses log under their own name.
	 */
	final Logger logger = LoggerFactory.getLogger(this.getClass());
	
	/**
	 * Builds one normal-interest cash flow for the extra period from the scheduled repayment date,
	 * using the principal of the target cycle. It does not add the flow to any list.
	 */
	@BxmCategory(logicalName = "Get Add Interest")
	protected ArrCashFlowVal getAddInterest(ArrRealCore arr, ArrCashFlowVal trgtCashFlowList,
			XtnInfoCore xtnInfo, List<ArrCashFlowVal> stArrCashFlowVos) throws BizApplicationException {
		CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
		String overdueDt = xtnInfo.getString(IntCalcXtnInfoEnum.OVERDUE_DATE.getValue());
		String rpayMeth = genVarVo.getRpayMeth();
		genVarVo.getIntPayCycle();
		int amortRpayCycle = genVarVo.getAmortRpayCycle();
		String dcntConvn = _getIntCalculatorLnCmmnUtil().getDayCntConvn(rpayMeth);
		ArrCashFlowVal trgtCashFlow = trgtCashFlowList;
		trgtCashFlow.getCalcnBaseAmt();
		String rpymntSchdlDt = trgtCashFlow.getRpymntSchdldDt();
		int cyclNbr = trgtCashFlow.getRpymntCyclNbr();
		trgtCashFlow.getSctnStartDt();
		String endDt = trgtCashFlow.getSctnEndDt();

		// 원금
		BigDecimal prncplAmount = BigDecimal.ZERO;
		prncplAmount = this._getPrncplAmount(stArrCashFlowVos, cyclNbr);
		// Returns null when the principal for this cycle is zero or negative, so callers must
		// handle a null result.
		if (prncplAmount.compareTo(BigDecimal.ZERO) <= 0) {
			return null;
		}		

		BigDecimal unrdmdDt = _getIntCalculatorLnCmmnUtil().getArrRangeCnd(arr, PdCndEnum.PAYMENT_GRACE_PERIOD.getValue());
		/* 대출계정개시일 */
		String arrOpenDt = arr.getArrOpnDt();

		/* 영업일자기준 날짜차감 - 기초일자 */
		DateMngrCheckDtBizOut bizDtOut = _getDateCalculator().calculateDateBusiness(rpymntSchdlDt);

		/* 적용금리 */
		List<ArrIntRt> arrIntRtList = null;

		/* 만기일 */
		String rpymntMtrtyDt = null;

		if(logger.isDebugEnabled()) {
			logger.debug("[IntCalculatorLnRegularRpymntImpl] _addInterest endDt :{}", endDt);
			logger.debug("[IntCalculatorLnRegularRpymntImpl] _addInterest overdueDt :{}", overdueDt);
		}
		
		// Dates are compared as strings, which only orders them correctly while both use the same
		// fixed-width format. A null endDt or overdueDt throws NullPointerException here.
		if(endDt.compareTo(overdueDt) > 0) {
			// When the section ends after the overdue date, the extra interest runs one day past
			// the scheduled repayment date. Otherwise it runs one day past the business date
			// derived from the scheduled date.
			rpymntMtrtyDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1,
					rpymntSchdlDt, false);
		}else {
			rpymntMtrtyDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1,
					bizDtOut.getBizDt(), false);
		}
		
		arrIntRtList = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, genVarVo.getNotCur(),
				PdIntRtStrctrClCdEnum.LOAN_NORMAL, rpymntSchdlDt, rpymntMtrtyDt);
		// Assumes at least one rate is returned; an empty list throws IndexOutOfBoundsException.
		// Only the first rate is used, even if the period spans several.
		ArrIntRt arrIntRt = arrIntRtList.get(0);
		BigDecimal curIntBasRt = arrIntRt.getAplyRt();


		// 거치기간이 있는 경우, 거치기간 종료 후 최초 상환일자를 구함.
		// 거치기간에 대한 정보가 없으면, 최초 상환일자.
		String fstRpymntSchdlDt = null;
		if(unrdmdDt != null && !((unrdmdDt.compareTo(BigDecimal.ZERO)) == 0)) {
			fstRpymntSchdlDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), unrdmdDt.intValueExact(),
					arrOpenDt, false);
			fstRpymntSchdlDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), amortRpayCycle,
					fstRpymntSchdlDt, false);
		} else {
			fstRpymntSchdlDt = rpymntSchdlDt;
		}

		ArrCashFlowVal addCashFlow = null;
		// Balloon-payment loans get no extra interest flow, so getAddInterest returns null and
		// getAddInterestRate returns false.
		if (!PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT.getValue().equals(genVarVo.getRpayMeth())) {
			addCashFlow = new ArrCashFlowVal();
			// 필수 정보 Set
			addCashFlow.setInstCd(arr.getInstCd());
			addCashFlow.setArrId(arr.getArrId());
			addCashFlow.setCrncyCd(arr.getCrncyCd());
			addCashFlow.setAmtTpCd(AmtTpCoreEnum.LN_NORMAL_INT.getValue());
			addCashFlow.setCalcnBaseAmt(prncplAmount);
			addCashFlow.setSctnStartDt(rpymntSchdlDt);
			addCashFlow.setSctnEndDt(rpymntMtrtyDt);
			addCashFlow.setAplyRt(curIntBasRt);
			addCashFlow.setRpymntSchdldDt(rpymntSchdlDt);
			addCashFlow.setPrchsRtrnYn(CCM01.NO);
			// 1. 이자 금액(세팅)
			// 1) 이자금액
			BigDecimal intAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(prncplAmount, addCashFlow.getAplyRt(),
					addCashFlow.getSctnStartDt(), addCashFlow.getSctnEndDt(), dcntConvn, addCashFlow.getCrncyCd(),
					LnTxTpCdCoreEnum.EARLY_REPAYMENT.getValue());

			// 2) 라운딩처리 - 절사/반올림
			BigDecimal bdIntAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmt,addCashFlow.getCrncyCd());

			// Only the rounded amount is stored as today's repayment. The repaid amount starts at
			// zero.
			addCashFlow.setTdyRpymntAmt(bdIntAmt);
			addCashFlow.setRpymntAmt(BigDecimal.ZERO);
			addCashFlow.setCrtnBaseDt(addCashFlow.getSctnStartDt());
			// Marks the flow as normal interest raised by an overdue, so it can be told apart from
			// scheduled interest flows.
			addCashFlow.setIsNomalIntByOverdue(true);

			if(logger.isDebugEnabled()) {
				logger.debug("HHHH getAddInterest {} - {} {} ~ {}",addCashFlow.getAmtTpCd(),addCashFlow.getCalcnBaseAmt(), addCashFlow.getSctnStartDt(), addCashFlow.getSctnEndDt());
			}
			
		}

		return addCashFlow;
	}

	/**
	 * Same computation as getAddInterest, but it appends the resulting flows to trgtCashFlowList.
	 * It handles a rate change inside the period by splitting it, and returns true if any flow was
	 * added.
	 */
	@BxmCategory(logicalName = "Get Add Interest Rate")
	protected boolean getAddInterestRate(ArrRealCore arr, List<ArrCashFlowVal> trgtCashFlowList,
			ArrCashFlowVal trgtCashFlow,XtnInfoCore xtnInfo, List<ArrCashFlowVal> stArrCashFlowVos) throws BizApplicationException {
		boolean isAddInterstRate = false;
		
		CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
		String overdueDt = xtnInfo.getString(IntCalcXtnInfoEnum.OVERDUE_DATE.getValue());
		String rpayMeth = genVarVo.getRpayMeth();
		genVarVo.getIntPayCycle();
		int amortRpayCycle = genVarVo.getAmortRpayCycle();
		String dcntConvn = _getIntCalculatorLnCmmnUtil().getDayCntConvn(rpayMeth);
		trgtCashFlow.getCalcnBaseAmt();
		String rpymntSchdlDt = trgtCashFlow.getRpymntSchdldDt();
		int cyclNbr = trgtCashFlow.getRpymntCyclNbr();
		trgtCashFlow.getSctnStartDt();
		String endDt = trgtCashFlow.getSctnEndDt();

		// 원금
		BigDecimal prncplAmount = BigDecimal.ZERO;
		prncplAmount = this._getPrncplAmount(stArrCashFlowVos, cyclNbr);
		if (prncplAmount.compareTo(BigDecimal.ZERO) <= 0) {
			return isAddInterstRate;
		}		

		BigDecimal unrdmdDt = _getIntCalculatorLnCmmnUtil().getArrRangeCnd(arr, PdCndEnum.PAYMENT_GRACE_PERIOD.getValue());
		/* 대출계정개시일 */
		String arrOpenDt = arr.getArrOpnDt();

		/* 영업일자기준 날짜차감 - 기초일자 */
		DateMngrCheckDtBizOut bizDtOut = _getDateCalculator().calculateDateBusiness(rpymntSchdlDt);

		/* 만기일 */
		String rpymntMtrtyDt = null;

		if(logger.isDebugEnabled()) {
			logger.debug("[IntCalculatorLnRegularRpymntImpl] _addInterest endDt :{}", endDt);
			logger.debug("[IntCalculatorLnRegularRpymntImpl] _addInterest overdueDt :{}", overdueDt);
		}
		
		if(endDt.compareTo(overdueDt) > 0) {
			rpymntMtrtyDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1,
					rpymntSchdlDt, false);
		}else {
			rpymntMtrtyDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1,
					bizDtOut.getBizDt(), false);
		}
		

		// 거치기간이 있는 경우, 거치기간 종료 후 최초 상환일자를 구함.
		// 거치기간에 대한 정보가 없으면, 최초 상환일자.
		String fstRpymntSchdlDt = null;
		if(unrdmdDt != null && !((unrdmdDt.compareTo(BigDecimal.ZERO)) == 0)) {
			fstRpymntSchdlDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), unrdmdDt.intValueExact(),
					arrOpenDt, false);
			fstRpymntSchdlDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), amortRpayCycle,
					fstRpymntSchdlDt, false);
		} else {
			fstRpymntSchdlDt = rpymntSchdlDt;
		}

		ArrCashFlowVal addCashFlow = null;
		if (!PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT.getValue().equals(genVarVo.getRpayMeth())) {
			addCashFlow = new ArrCashFlowVal();
			// 필수 정보 Set
			addCashFlow.setInstCd(arr.getInstCd());
			addCashFlow.setArrId(arr.getArrId());
			addCashFlow.setCrncyCd(arr.getCrncyCd());
			addCashFlow.setAmtTpCd(AmtTpCoreEnum.LN_NORMAL_INT.getValue());
			addCashFlow.setCalcnBaseAmt(prncplAmount);
			addCashFlow.setSctnStartDt(rpymntSchdlDt);
			addCashFlow.setSctnEndDt(rpymntMtrtyDt);
			addCashFlow.setRpymntSchdldDt(rpymntSchdlDt);
			addCashFlow.setPrchsRtrnYn(CCM01.NO);
			addCashFlow.setRpymntAmt(BigDecimal.ZERO);
			addCashFlow.setCrtnBaseDt(addCashFlow.getSctnStartDt());
			addCashFlow.setIsNomalIntByOverdue(true);

			List<ArrIntRt> arrNrmIntRtList = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, genVarVo.getNotCur(),
					PdIntRtStrctrClCdEnum.LOAN_NORMAL, rpymntSchdlDt, rpymntMtrtyDt);
			
			ArrIntRt arrIntRt = arrNrmIntRtList.get(0);
			BigDecimal curIntBasRt = arrIntRt.getAplyRt();
			
			// A single rate is applied to the whole section here. With several rates, the section
			// is split by setIntCalcRate and each piece goes to setIntCalc along with
			// trgtCashFlowList.
			if(arrNrmIntRtList.size() == 1 ) {
				addCashFlow.setAplyRt(curIntBasRt);
				// 1. 이자 금액(세팅)
				// 1) 이자금액
				BigDecimal intAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(prncplAmount, addCashFlow.getAplyRt(),
						addCashFlow.getSctnStartDt(), addCashFlow.getSctnEndDt(), dcntConvn, addCashFlow.getCrncyCd(),
						LnTxTpCdCoreEnum.EARLY_REPAYMENT.getValue());
	
				// 2) 라운딩처리 - 절사/반올림
				BigDecimal bdIntAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmt,addCashFlow.getCrncyCd());
	
				addCashFlow.setTdyRpymntAmt(bdIntAmt);
				
				// Appends to the caller's list, so the caller sees the new flow without using the
				// return value.
				trgtCashFlowList.add(addCashFlow);
				isAddInterstRate = true;
				if(logger.isDebugEnabled()) {
					logger.debug("HHHH getAddInterestRate {} - {} {} ~ {}",addCashFlow.getAmtTpCd(),addCashFlow.getCalcnBaseAmt(), addCashFlow.getSctnStartDt(), addCashFlow.getSctnEndDt());
				}
			}else {
				List<ArrCashFlowVal> trgtCashFlowListRate = this.setIntCalcRate(addCashFlow, arrNrmIntRtList);
				for (ArrCashFlowVal io : trgtCashFlowListRate) {
					this.setIntCalc(arr, trgtCashFlowList,null, dcntConvn, AmtTpCoreEnum.LN_NORMAL_INT.getValue(), io);
					// The result stays true if the split produced at least one piece, whether or
					// not setIntCalc added anything.
					isAddInterstRate = true;
					if(logger.isDebugEnabled()) {
						logger.debug("HHHH getAddInterestRate Loop {} - {} {} ~ {} {}",io.getAmtTpCd(),io.getCalcnBaseAmt(), io.getSctnStartDt(), io.getSctnEndDt(), io.getAplyRt());
					}
				}				
			}
		}

		return isAddInterstRate;
	}
	
	/**
	 * Returns true only when no non-repurchase normal-interest settlement is found for the
	 * arrangement up to baseDt.
	 */
	@BxmCategory(logicalName = "Get Add Interest")
	protected Boolean isAddInterest(ArrRealCore arr, String baseDt) throws BizApplicationException {
		Boolean isAddInterest = true;		
		StlmntDtlIO stlmntDtlIO = new StlmntDtlIO();
		
		stlmntDtlIO.setInstCd(this._getCmnContext().getInstCode());
		stlmntDtlIO.setArrId(arr.getArrId());
		stlmntDtlIO.setAmtTpCd(AmtTpCoreEnum.LN_NORMAL_INT.getValue()); // 이자
		stlmntDtlIO.setCalcnEndDt(baseDt); // 정산종료일시
		stlmntDtlIO.setPrchsRtrnYn(CCM01.NO); // 매입환매여부
		
		List<StlmntDtlIO> arrStlmntDtlIO = _getStlmntMngr().getListNormalSettlementBasic(stlmntDtlIO);
		
		Iterator<StlmntDtlIO> iterator = arrStlmntDtlIO.iterator();
		// The loop breaks on the first row, so it only checks whether any row exists. Any
		// normal-interest settlement up to baseDt makes the result false.
		while (iterator.hasNext()) {
			StlmntDtlIO io = iterator.next();
			isAddInterest = false;
			break;
		}
		
		return isAddInterest;
	}
}
