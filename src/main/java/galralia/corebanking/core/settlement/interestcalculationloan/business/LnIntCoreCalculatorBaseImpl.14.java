package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxInqryDtIn;
import galralia.corebanking.core.settlement.cashflow.dao.dto.StUnrpdArrCashFlowDIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.LnTxTpCdCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntCalcnDtlIO;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdIntRtStrctrClCdEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentMethodTypeEnum;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmCategory(logicalName = "IntCalculator for Loan Abstract BO")
@CbbClassInfo(classType = "BO")
public class LnIntCoreCalculatorBaseImpl implements LnIntCoreCalculatorBase {

	final Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Maps a cash-flow value to an unrepaid-flow row. The status is always set to unrepaid, and
	 * the origin amount type always equals the amount type.
	 */
	private StUnrpdArrCashFlowDIO _getStUnrpdArrCashFlowDIO(ArrCashFlowVal val) throws BizApplicationException {
		StUnrpdArrCashFlowDIO stUnrpdArrCashFlowDIO = new StUnrpdArrCashFlowDIO();
		stUnrpdArrCashFlowDIO.setInstCd(val.getInstCd());
		stUnrpdArrCashFlowDIO.setArrId(val.getArrId());
		stUnrpdArrCashFlowDIO.setAmtTpCd(val.getAmtTpCd());
		stUnrpdArrCashFlowDIO.setCrncyCd(val.getCrncyCd());
		stUnrpdArrCashFlowDIO.setSeqNbr(val.getSeqNbr());
		stUnrpdArrCashFlowDIO.setCalcnBaseAmt(val.getCalcnBaseAmt());
		stUnrpdArrCashFlowDIO.setAplyIntRt(val.getAplyRt());
		stUnrpdArrCashFlowDIO.setSctnStartDt(val.getSctnStartDt());
		stUnrpdArrCashFlowDIO.setSctnEndDt(val.getSctnEndDt());
		stUnrpdArrCashFlowDIO.setRpymntSchdldDt(val.getRpymntSchdldDt());
		// The scheduled amount is taken from today's repayment amount, not from the value's
		// scheduled amount.
		stUnrpdArrCashFlowDIO.setRpymntSchdldAmt(val.getTdyRpymntAmt());
		stUnrpdArrCashFlowDIO.setRpymntAmt(val.getRpymntAmt());
		stUnrpdArrCashFlowDIO.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
		stUnrpdArrCashFlowDIO.setOriginAmtTpCd(val.getAmtTpCd());
		stUnrpdArrCashFlowDIO.setCrtnBaseDt(val.getCrtnBaseDt());
		// Header columns are filled in last, from the common context.
		this._getCmnContext().setHeaderColumn(stUnrpdArrCashFlowDIO);
		return stUnrpdArrCashFlowDIO;
	}

	/**
	 * Sums what is still owed on unpaid principal flows of one repayment cycle. For example,
	 * scheduled 500 and repaid 200 adds 300. A null status or amount type throws
	 * NullPointerException.
	 */
	@BxmCategory(logicalName = "Get principal amount")
	private BigDecimal _getPrncplAmount(List<ArrCashFlowVal> stArrCashFlowVos, int cyclSeq) throws BizApplicationException {
		BigDecimal prncplAmount = BigDecimal.ZERO;
		for (ArrCashFlowVal srcDto : stArrCashFlowVos) {

			if (srcDto.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue()) && srcDto.getAmtTpCd().equals(AmtTpCoreEnum.PRNCPL.getValue())
					&& srcDto.getRpymntCyclNbr().intValue() == cyclSeq) {
				prncplAmount = prncplAmount.add(srcDto.getRpymntSchdldAmt().subtract(srcDto.getRpymntAmt()));
			}
		}

		return prncplAmount;
	}

	/**
	 * Builds one normal-interest flow for the period after expiry, or returns null. This happens
	 * when isMaturityPass is false, or when another bank's loan has already had interest
	 * calculated up to expiry. The rate lookup still runs when isMaturityPass is false, so an
	 * empty rate list throws even then.
	 */
	private ArrCashFlowVal _addMatureDtInterest(ArrRealCore arr, XtnInfoCore xtnInfo, Boolean isMaturityPass, Boolean isOwnBank, String baseDt)
			throws BizApplicationException {
		//Contract Variable Setting
		CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
		String rpayMeth = genVarVo.getRpayMeth();
		String dcntConvn = this._getIntCalculatorLnCmmnUtil().getDayCntConvn(rpayMeth);
		BigDecimal calcnBaseAmt = genVarVo.getRemainBalance();
		String expiDd = genVarVo.getExpiDd();
		String lastIntCalcnDt = genVarVo.getLastIntCalcnDt();

		String sctnStartDt = "";
		String sctnEndDt = "";

		//Section dates setting
		if (!isOwnBank) {
			//not own bank
			if (lastIntCalcnDt.compareTo(expiDd) >= 0) {
				return null;
			}
			sctnStartDt = expiDd;
			// For balloon repayment the one-day section ends one day after getBusinessDate(expiDd)
			// rather than one day after expiDd.
			if (PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT.getValue().equals(genVarVo.getRpayMeth())) {
				sctnEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, this.getBusinessDate(expiDd), false);
			} else {
				sctnEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, expiDd, false);
			}

		} else {
			// For the own bank the section starts at the later of the last calculation date and
			// expiry, so no day is charged twice.
			if (lastIntCalcnDt.compareTo(expiDd) >= 0) {
				sctnStartDt = lastIntCalcnDt;
			} else {
				sctnStartDt = expiDd;
			}
			sctnEndDt = baseDt;
		}
		//Interest Rate Setting
		List<ArrIntRt> arrIntRtList = this._getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, genVarVo.getNotCur(), PdIntRtStrctrClCdEnum.LOAN_NORMAL, expiDd,
				sctnEndDt);
		// Only the first rate returned is applied, even if several rates cover the section. An
		// empty list throws here.
		ArrIntRt arrIntRt = arrIntRtList.get(0);
		BigDecimal curIntBasRt = arrIntRt.getAplyRt();

		ArrCashFlowVal addCashFlow = null;
		if (isMaturityPass) {
			//Normal interest after maturity
			addCashFlow = new ArrCashFlowVal();
			addCashFlow.setInstCd(arr.getInstCd());
			addCashFlow.setArrId(arr.getArrId());
			addCashFlow.setCrncyCd(arr.getCrncyCd());
			addCashFlow.setAmtTpCd(AmtTpCoreEnum.LN_NORMAL_INT.getValue());
			addCashFlow.setCalcnBaseAmt(calcnBaseAmt);
			addCashFlow.setSctnStartDt(sctnStartDt);
			addCashFlow.setSctnEndDt(sctnEndDt);
			addCashFlow.setAplyRt(curIntBasRt);
			addCashFlow.setRpymntSchdldDt(baseDt);
			addCashFlow.setPrchsRtrnYn(CCM01.NO);
			BigDecimal intAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(calcnBaseAmt, addCashFlow.getAplyRt(), addCashFlow.getSctnStartDt(),
					addCashFlow.getSctnEndDt(), dcntConvn, addCashFlow.getCrncyCd(), LnTxTpCdCoreEnum.EARLY_REPAYMENT.getValue());
			BigDecimal bdIntAmt = this._getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmt, addCashFlow.getCrncyCd());
			addCashFlow.setTdyRpymntAmt(bdIntAmt);
			addCashFlow.setRpymntAmt(BigDecimal.ZERO);
			// The creation base date always equals the section start.
			addCashFlow.setCrtnBaseDt(addCashFlow.getSctnStartDt());

		}
		return addCashFlow;
	}

	/**
	 * Returns null once interest has been calculated up to expiry, and null when isMaturityPass is
	 * false. Normal interest is charged only on the part of the balance that is not overdue.
	 */
	private ArrCashFlowVal _addMaturityPassInterest(ArrRealCore arr, XtnInfoCore xtnInfo, Boolean isMaturityPass, Boolean isOwnBank, String baseDt,
			List<ArrCashFlowVal> trgtCashFlowList) throws BizApplicationException {
		//Contract Variable Setting
		CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
		String rpayMeth = genVarVo.getRpayMeth();
		String dcntConvn = this._getIntCalculatorLnCmmnUtil().getDayCntConvn(rpayMeth);
		BigDecimal calcnBaseAmt = genVarVo.getRemainBalance();
		String expiDd = genVarVo.getExpiDd();
		String lastIntCalcnDt = genVarVo.getLastIntCalcnDt();
		String sctnStartDt = "";
		String sctnEndDt = "";

		//Apply normal interest only which is not overdue.
		if (lastIntCalcnDt.compareTo(expiDd) >= 0) {
			return null;
		}
		BigDecimal prncOverdueAmt = BigDecimal.ZERO;
		// Only the first principal-overdue flow starting after expiry is used. With none, nothing
		// is subtracted.
		for (ArrCashFlowVal arrCashFlowVal : trgtCashFlowList) {
			if (AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue().equals(arrCashFlowVal.getAmtTpCd()) && expiDd.compareTo(arrCashFlowVal.getSctnStartDt()) < 0) {
				prncOverdueAmt = arrCashFlowVal.getCalcnBaseAmt();
				break;
			}
		}

		// The section runs from the day after expiry to one day after getBusinessDate(expiDd).
		sctnStartDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, expiDd, false);
		sctnEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, this.getBusinessDate(expiDd), false);
		//Interest Rate Setting
		List<ArrIntRt> arrIntRtList = this._getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, genVarVo.getNotCur(), PdIntRtStrctrClCdEnum.LOAN_NORMAL, sctnStartDt,
				sctnEndDt);
		ArrIntRt arrIntRt = arrIntRtList.get(0);
		BigDecimal curIntBasRt = arrIntRt.getAplyRt();

		ArrCashFlowVal addCashFlow = null;
		if (isMaturityPass) {
			//Normal interest after maturity
			addCashFlow = new ArrCashFlowVal();
			addCashFlow.setInstCd(arr.getInstCd());
			addCashFlow.setArrId(arr.getArrId());
			addCashFlow.setCrncyCd(arr.getCrncyCd());
			addCashFlow.setAmtTpCd(AmtTpCoreEnum.LN_NORMAL_INT.getValue());
			// For example, a remaining balance of 1,000,000 with an overdue base of 300,000
			// charges normal interest on 700,000.
			addCashFlow.setCalcnBaseAmt(calcnBaseAmt.subtract(prncOverdueAmt));
			addCashFlow.setSctnStartDt(sctnStartDt);
			addCashFlow.setSctnEndDt(sctnEndDt);
			addCashFlow.setAplyRt(curIntBasRt);
			addCashFlow.setRpymntSchdldDt(baseDt);
			addCashFlow.setPrchsRtrnYn(CCM01.NO);
			BigDecimal intAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(calcnBaseAmt.subtract(prncOverdueAmt), addCashFlow.getAplyRt(),
					addCashFlow.getSctnStartDt(), addCashFlow.getSctnEndDt(), dcntConvn, addCashFlow.getCrncyCd(), LnTxTpCdCoreEnum.EARLY_REPAYMENT.getValue());
			BigDecimal bdIntAmt = this._getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmt, addCashFlow.getCrncyCd());
			addCashFlow.setTdyRpymntAmt(bdIntAmt);
			addCashFlow.setRpymntAmt(BigDecimal.ZERO);
			addCashFlow.setCrtnBaseDt(addCashFlow.getSctnStartDt());

		}
		return addCashFlow;
	}

	/**
	 * Queries transactions from the arrangement's opening date through baseDt. The three
	 * overdue-interest types are always included.
	 */
	private List<ArrTxCore> _getArrTxListWithAmtTpCd(ArrRealCore arr, String baseDt, boolean IsDepositAccLinkLoan) throws BizApplicationException {

		ArrTxInqryDtIn arrTxInqryDtIn = new ArrTxInqryDtIn();
		arrTxInqryDtIn.setInqryStartDt(arr.getArrOpnDt());
		arrTxInqryDtIn.setInqryEndDt(baseDt);
		List<String> amtTpList = new ArrayList<>();
		// Deposit-linked loans also need their normal and unpaid interest transactions.
		if (IsDepositAccLinkLoan) {
			amtTpList.add(AmtTpCoreEnum.LN_NORMAL_INT.getValue());
			amtTpList.add(AmtTpCoreEnum.LOAN_UNPAID_INT.getValue());
		}
		amtTpList.add(AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue());
		amtTpList.add(AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue());
		amtTpList.add(AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue());

		arrTxInqryDtIn.setAmtTpCdList(amtTpList);
		if (logger.isDebugEnabled()) {
			logger.debug("HHH arrTxInqryDtIn : {}", arrTxInqryDtIn.toString());
		}
		List<ArrTxCore> arrTxList = this._getArrTxMngrImpl().getListArrTxCoreWithAmtTp(arrTxInqryDtIn, arr);
		if (logger.isDebugEnabled()) {
			logger.debug("HHH arrTxList : {}", arrTxList.toString());
		}
		return arrTxList;
	}

	/**
	 * Returns the rate whose period contains baseDt, with the start inclusive and the end
	 * exclusive. If periods overlap, the last match wins. If none matches, the result is zero.
	 */
	private BigDecimal _getPeriodNormalInterest(List<ArrIntRt> arrIntRt, String baseDt) throws BizApplicationException {
		BigDecimal aplyRt = BigDecimal.ZERO;
		for (ArrIntRt tmpArrIntRt : arrIntRt) {
			if (baseDt.compareTo(tmpArrIntRt.getStartDt()) >= 0 && baseDt.compareTo(tmpArrIntRt.getEndDt()) < 0) {
				aplyRt = tmpArrIntRt.getAplyRt();
			}
		}
		return aplyRt;
	}

	/**
	 * The repayment schedule date is the section end, the creation base date is the section start,
	 * and the settlement amount becomes today's repayment amount.
	 */
	private ArrCashFlowVal _convertStlmntCalcnDtlIOToArrCashFlowVal(ArrRealCore arr, StlmntCalcnDtlIO stlmntCalcnDtlIO) throws BizApplicationException {

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnBaseImpl._convertStlmntCalcnDtlIOToArrCashFlowVal] START!!");
			logger.debug("\r\n[IntCalculatorLnBaseImpl._convertStlmntCalcnDtlIOToArrCashFlowVal] stlmntCalcnDtlIO : [{}]", stlmntCalcnDtlIO.toString());
		}

		ArrCashFlowVal trgtCashFlow = new ArrCashFlowVal();
		trgtCashFlow.setInstCd(arr.getInstCd());
		trgtCashFlow.setArrId(arr.getArrId());
		trgtCashFlow.setCrncyCd(arr.getCrncyCd());
		trgtCashFlow.setAmtTpCd(stlmntCalcnDtlIO.getAmtTpCd());
		trgtCashFlow.setCalcnBaseAmt(stlmntCalcnDtlIO.getCalcnBaseAmt());
		trgtCashFlow.setSctnStartDt(stlmntCalcnDtlIO.getCalcnStartDt());
		trgtCashFlow.setSctnEndDt(stlmntCalcnDtlIO.getCalcnEndDt());
		trgtCashFlow.setAplyRt(stlmntCalcnDtlIO.getAplyIntRt());
		trgtCashFlow.setPrchsRtrnYn(stlmntCalcnDtlIO.getPrchsRtrnYn());
		trgtCashFlow.setRpymntSchdldDt(trgtCashFlow.getSctnEndDt());
		trgtCashFlow.setCrtnBaseDt(trgtCashFlow.getSctnStartDt());
		trgtCashFlow.setTdyRpymntAmt(stlmntCalcnDtlIO.getStlmntAmt());

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnBaseImpl._convertStlmntCalcnDtlIOToArrCashFlowVal] END!!");
			logger.debug("\r\n[IntCalculatorLnBaseImpl._convertStlmntCalcnDtlIOToArrCashFlowVal] trgtCashFlow : [{}]", trgtCashFlow.toString());
		}

		return trgtCashFlow;
	}

	/**
	 * Appends one settlement detail per cash flow to outList without clearing it. A null or empty
	 * flow list leaves outList unchanged. The settlement amount is not set.
	 */
	private void _convertStlmntArrCashFlowIOToCalcnDtlIO(ArrRealCore arr, List<StlmntCalcnDtlIO> outList, List<ArrCashFlowIO> arrCashFlowIOList)
			throws BizApplicationException {

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnBaseImpl._convertStlmntArrCashFlowIOToCalcnDtlIO] START!!");
			logger.debug("\r\n[IntCalculatorLnBaseImpl._convertStlmntArrCashFlowIOToCalcnDtlIO] arr : [{}]", arr.toString());
			logger.debug("\r\n[IntCalculatorLnBaseImpl._convertStlmntArrCashFlowIOToCalcnDtlIO] outList : [{}]", outList.toString());
			// String.valueOf is used because the flow list may be null here.
			logger.debug("\r\n[IntCalculatorLnBaseImpl._convertStlmntArrCashFlowIOToCalcnDtlIO] arrCashFlowIOList : [{}]", String.valueOf(arrCashFlowIOList));
		}

		StlmntCalcnDtlIO stlmntCalcnDtlIO = null;

		if (arrCashFlowIOList != null && !arrCashFlowIOList.isEmpty()) {
			for (ArrCashFlowIO arrCashFlowIO : arrCashFlowIOList) {
				stlmntCalcnDtlIO = new StlmntCalcnDtlIO();
				stlmntCalcnDtlIO.setAmtTpCd(arrCashFlowIO.getAmtTpCd());
				stlmntCalcnDtlIO.setInstCd(arrCashFlowIO.getInstCd());
				stlmntCalcnDtlIO.setArrId(arrCashFlowIO.getArrId());
				stlmntCalcnDtlIO.setCalcnBaseAmt(arrCashFlowIO.getCalcnBaseAmt());
				stlmntCalcnDtlIO.setCalcnStartDt(arrCashFlowIO.getSctnStartDt());
				stlmntCalcnDtlIO.setCalcnEndDt(arrCashFlowIO.getSctnEndDt());
				stlmntCalcnDtlIO.setAplyIntRt(arrCashFlowIO.getAplyIntRt());

				outList.add(stlmntCalcnDtlIO);
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnBaseImpl._convertStlmntArrCashFlowIOToCalcnDtlIO] END!!");
			logger.debug("\r\n[IntCalculatorLnBaseImpl._convertStlmntArrCashFlowIOToCalcnDtlIO] outList : [{}]", outList.toString());
		}

	}

}
