package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParm;
import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParmMngr;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxXtnCntntIn;
import galralia.corebanking.core.settlement.enums.ArrTxXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.enums.CashTrnsfrEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.LnRpymntTpCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.LnIntCoreCalculator;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.constant.CPD01;
import galralia.corebanking.product.enums.PdCndEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmCategory(logicalName = "Loan Interest calculation")
@BxmBean("LnIntCoreCalculatorImpl")
@CbbClassInfo(classType = "BO")
public class LnIntCoreCalculatorImpl implements LnIntCoreCalculator {
	final Logger logger = LoggerFactory.getLogger(this.getClass());

	@BxmCategory(logicalName = "calculate interest")
	private StlmntRsltVal _calculateInterest(ArrRealCore arr, XtnInfoCore xtnInfo) throws BizApplicationException {

		xtnInfo.printLog(this.logger, "IntCalculatorLnMngrImpl.calculateInt START");

		String crncyCd = xtnInfo.getString(IntCalcXtnInfoEnum.CRNCY_CD.getValue());
		Integer arrTxSeqNbr = xtnInfo.getInteger(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue());
		xtnInfo.getString(IntCalcXtnInfoEnum.PRTL_RPYMNT_AF_RPYMNT_DSCD.getValue());
		xtnInfo.getInteger(IntCalcXtnInfoEnum.RPYMNT_CNT.getValue());
		xtnInfo.getString(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue());
		xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.WITHDRAW_BAL.getValue());
		BigDecimal prncplAmt = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.RPYMNT_AMT.getValue());
		String toDate = xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue());
		CashTrnsfrEnum cashTrnsfr = (CashTrnsfrEnum) xtnInfo.getT(IntCalcXtnInfoEnum.CASH_TRNSFR.getValue());
		BigDecimal cashTrnsfrAmt = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.CASH_TRNSFR_AMT.getValue());
		Boolean smltn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_SMLTN.getValue());
		xtnInfo.getString(IntCalcXtnInfoEnum.AMT_TP.getValue());
		String intTxTpCd = xtnInfo.getString(IntCalcXtnInfoEnum.INT_TX_TP.getValue());
		Boolean isTrmntn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_TRMNTN.getValue());
		Boolean isAccrual = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_ACCRUAL.getValue());

		String sAcRrocDt = xtnInfo.getString(IntCalcXtnInfoEnum.ACCOUNTING_PROCESSING_DATE.getValue());
		String sRckngDt = xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue());

		List<ArrTxXtnCntntIn> arrTxXtnCntntInList = new ArrayList<>();

		// An accounting processing date replaces the reckoning date. It is also kept as a
		// transaction extension attribute, which only the accrual write below uses.
		if (!StringCoreUtils.isEmpty(sAcRrocDt)) {
			sRckngDt = sAcRrocDt;
			ArrTxXtnCntntIn arrTxXtnCntntIn = new ArrTxXtnCntntIn();
			arrTxXtnCntntIn.setXtnAtrbtNm(ArrTxXtnInfoCoreEnum.ACCOUNTING_PROCESSING_DATE.getValue());
			arrTxXtnCntntIn.setXtnAtrbtCntnt(sAcRrocDt);
			arrTxXtnCntntInList.add(arrTxXtnCntntIn);
		}

		// A zero or missing repayment amount falls back to the arrangement's last principal
		// balance. It stays null when no balance exists.
		prncplAmt = this._getPrincipalAmount(arr, crncyCd, prncplAmt);
		if (logger.isDebugEnabled())
			logger.debug("[IntCalculatorMngrImpl.calculateInt] prncplAmt : {}", prncplAmt);

		String lastIntCalcnDt = this._checkInput(arr, xtnInfo);

		// A sequence number is fetched only when none was supplied or it is zero. It is stored
		// back into xtnInfo so the calculator and later writes share the same number.
		if (arrTxSeqNbr == null || arrTxSeqNbr == 0) {
			arrTxSeqNbr = this._getArrTxSequenceNumber(arr.getArrId(), smltn, intTxTpCd);
			xtnInfo.set(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue(), arrTxSeqNbr);
		}

		StlmntRsltVal stlmntRsltVal = null;
		if (this._isAbnormalProcess(arr, intTxTpCd, prncplAmt, lastIntCalcnDt, toDate)) {
			if (logger.isDebugEnabled())
				logger.debug("[IntCalculatorMngrImpl.calculateInt] _isUnusalPrcsYn : true");
		} else {
			// Only loan-business arrangements are calculated here. Any other division returns a
			// null result.
			if (CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd())) {
				LnIntCoreCalculatorBase calculator = this._getInterestCalculatorLoan(
						xtnInfo.getString(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue()));

				// Simulation only computes figures and never writes a transaction below.
				if (smltn) {
					stlmntRsltVal = calculator.simulateRepayment(arr, crncyCd, xtnInfo);
					if (logger.isDebugEnabled())
						logger.debug("[calculator.simulateRepayment] ");
				} else {
					stlmntRsltVal = calculator.calculateRepayment(arr, crncyCd, xtnInfo);
					if (logger.isDebugEnabled()) {
						logger.debug("[calculator.calculateRepayment-stlmntRsltVal] = {}", stlmntRsltVal);
						logger.debug("[calculator.calculateRepayment] = {}", stlmntRsltVal.getStlmntList());
					}
				}

				InstParmMngr instParmMgmt = (InstParmMngr) CbbApplicationContext.getBean("InstParmMngr");
				InstParm param = instParmMgmt.getInstParm(InstParamEnum.ACCRUAL_BASIS_YN.getValue());
				// A missing institution parameter is treated as NO.
				String accrual_basis_yn = CCM01.NO;
				if (param != null) {
					accrual_basis_yn = param.getParmValue();
				}

				// Any parameter value other than NO enables accrual basis. With the parameter
				// absent and an empty INTEREST_CALC_TGT_AMT_DSCD condition the flag stays false;
				// with the same parameter and a non-empty condition the next check forces it to
				// true.
				Boolean isAccrualYn = !accrual_basis_yn.equals(CCM01.NO);
				String intCaptYn = this._getIntCalculatorLnCmmnUtil().getPdListCnd(arr,
						PdCndEnum.INTEREST_CALC_TGT_AMT_DSCD.getValue(), 0);
				// Even when the institution is not on accrual basis, a product
				// interest-calculation target condition makes capitalization accrual-based.
				if (CCM01.NO.equals(accrual_basis_yn) && !StringCoreUtils.isEmpty(intCaptYn)) {
					isAccrualYn = true;
				}

				if (logger.isDebugEnabled()) {
					logger.debug("[calculator.calculateRepayment_intCaptYn] = {}", intCaptYn);
					logger.debug("[calculator.calculateRepayment_smltn] = {}", smltn);
					logger.debug("[calculator.calculateRepayment_isTrmntn] = {}", isTrmntn);
					logger.debug("[calculator.calculateRepayment_isAccrual] = {}", isAccrual);
					logger.debug("[calculator.calculateRepayment_isAccrualYn] = {}", isAccrualYn);
					logger.debug("[calculator.calculateRepayment_accrual_basis_yn] = {}", accrual_basis_yn);
					logger.debug("[calculator.calculateRepayment_arr_id] = {}", arr.getArrId());
				}

				// A settlement transaction is written only for the accumulated repayment type
				// outside simulation. Other repayment types return the calculator result
				// unwritten.
				if (this._isLoanRepaymentTypeAccumulated(arr, xtnInfo)) {

					ArrTxCore arrTx = null;
					if (!smltn) {
						if (!isAccrual) {
							arrTx = this._getCalculatorArrTxUtil().writeArrTxCoreSettlementForCapitalization(
									arrTxSeqNbr, arr, crncyCd, cashTrnsfr, cashTrnsfrAmt, null,
									stlmntRsltVal.getStlmntList(), isAccrualYn, null, null);
						} else {
							// The accrual write always uses the arrangement's own currency, a
							// transfer, and the total repayment purchase interest amount, dated at
							// the reckoning date.
							arrTx = this._getCalculatorArrTxUtil().writeArrTxCoreSettlementForAccrual(arrTxSeqNbr, arr,
									arr.getCrncyCd(), CashTrnsfrEnum.TRNSFR,
									stlmntRsltVal.getIntCalcnLnRslt().getTotRpymntPrchsIntAmt(), null,
									stlmntRsltVal.getStlmntList(), sRckngDt, arrTxXtnCntntInList);
						}
						// The written transaction's date and sequence are copied onto the result
						// so callers can reference the posted transaction.
						stlmntRsltVal.setTxDt(arrTx.getTxDt());
						stlmntRsltVal.setTxSeqNbr(arrTx.getTxSeqNbr());
					}

				}
			}
		}

		return stlmntRsltVal;
	}

	/**
	 * Returns 0 for simulation or the TEMP_INT_CALC_TEST type, so no real sequence is consumed for
	 * them.
	 */
	@BxmCategory(logicalName = "get arrangement transaction sequence number")
	private int _getArrTxSequenceNumber(String arrId, boolean smltn, String intTxTpCd) throws BizApplicationException {

		int txSeqNbr = 0;

		if (!"TEMP_INT_CALC_TEST".equals(intTxTpCd) && !smltn) {
			txSeqNbr = this._getArrTxMngrImpl().getTxSeqNbr(arrId);
		}

		return txSeqNbr;
	}

	/**
	 * Writes the settlement transaction for a finished calculation, except in simulation or the
	 * TEMP_INT_CALC_TEST type, where the result passes through unchanged.
	 */
	@BxmCategory(logicalName = "interest calculation post procedure")
	private StlmntRsltVal _postprocessInterestCalculation(int arrTxSeqNbr, ArrRealCore arr,
			StlmntRsltVal stlmntRsltVal, XtnInfoCore xtnInfo) throws BizApplicationException {

		if (logger.isDebugEnabled())
			logger.debug("## <QRP> IntCalculatorLnMngrImpl._IntCalcnPostProc   BizDscd : ", arr.getBizDscd());

		String crncyCd = xtnInfo.getString(IntCalcXtnInfoEnum.CRNCY_CD.getValue());
		CashTrnsfrEnum cashTrnsfr = (CashTrnsfrEnum) xtnInfo.getT(IntCalcXtnInfoEnum.CASH_TRNSFR.getValue());
		BigDecimal cashTrnsfrAmt = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.CASH_TRNSFR_AMT.getValue());
		Boolean smltn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_SMLTN.getValue());
		String intTxTpCd = xtnInfo.getString(IntCalcXtnInfoEnum.INT_TX_TP.getValue());

		if (!"TEMP_INT_CALC_TEST".equals(intTxTpCd) && !smltn) {

			// A null result is replaced by one with an empty settlement list, so a transaction is
			// still written with no settlement details.
			if (stlmntRsltVal == null) {
				stlmntRsltVal = new StlmntRsltVal();
				List<StlmntDtlIO> stlmntList = new ArrayList<>();
				stlmntRsltVal.setStlmntList(stlmntList);
			}

			ArrTxCore arrTx = null;
			// Accumulated-type loans are written as capitalization; all others use the regular
			// settlement write.
			if (this._isLoanRepaymentTypeAccumulated(arr, xtnInfo)) {
				arrTx = this._getCalculatorArrTxUtil().writeArrTxCoreSettlementForCapitalization(arrTxSeqNbr, arr,
						crncyCd, cashTrnsfr, cashTrnsfrAmt, null, stlmntRsltVal.getStlmntList(), false, null, null);
			} else {
				arrTx = this._getCalculatorArrTxUtil().writeArrTxCoreSettlement(arrTxSeqNbr, arr, crncyCd, cashTrnsfr,
						cashTrnsfrAmt, "", stlmntRsltVal.getStlmntList(), false, null, null);
			}
			stlmntRsltVal.setTxDt(arrTx.getTxDt());
			stlmntRsltVal.setTxSeqNbr(arrTx.getTxSeqNbr());
		}

		if (logger.isDebugEnabled())
			logger.debug("## <QRP> after IntCalculatorLnMngrImpl._IntCalcnPostProc : {} ", stlmntRsltVal);
		return stlmntRsltVal;
	}

	/**
	 * True only for a loan-business arrangement whose requested repayment type is the accumulated
	 * code. A null xtnInfo gives false.
	 */
	@BxmCategory(logicalName = "check if loan is accumulated balance base interest calculation")
	private boolean _isLoanRepaymentTypeAccumulated(ArrRealCore arr, XtnInfoCore xtnInfo)
			throws BizApplicationException {

		if (CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd()) && xtnInfo != null
				&& LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_ACMLT.getValue()
						.equals(xtnInfo.getString(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue()))) {
			return true;
		} else {
			return false;
		}
	}

	@BxmCategory(logicalName = "get principla amount ")
	private BigDecimal _getPrincipalAmount(ArrRealCore arr, String crncyCd, BigDecimal prncplAmt)
			throws BizApplicationException {

		// Zero is treated the same as a missing amount.
		if (prncplAmt != null && prncplAmt.compareTo(BigDecimal.ZERO) != 0)
			return prncplAmt;

		ArrBalCore arrBal = this._getArrBalMngr().getArrPrincipalBalCore(arr, crncyCd);
		if (arrBal != null) {
			prncplAmt = arrBal.getLastBal();
		}
		return prncplAmt;
	}

	@BxmCategory(logicalName = "check if loan is unusual process")
	private Boolean _isAbnormalProcess(ArrRealCore arr, String intTxTpCd, BigDecimal prncplAmt, String lastIntCalcnDt,
			String toDt) throws BizApplicationException {

		boolean unUsalPrcsYn = false;

		if (logger.isDebugEnabled()) {
			logger.debug(
					"## <XYZ> IntCalculatorLnMngrImpl._isUnusalPrcsYn  prncplAmt Test ------------------------ : {}",
					prncplAmt);
			logger.debug(
					"## <XYZ> IntCalculatorLnMngrImpl._isUnusalPrcsYn  lastIntCalcnDt Test ------------------------ : {}",
					lastIntCalcnDt);
			logger.debug(
					"## <XYZ> IntCalculatorLnMngrImpl._isUnusalPrcsYn  cmnUtilMngr txdt Test ------------------------ : {}",
					this._getCmnContext().getTxDate());
		}

		// If balance is zero.

		if (prncplAmt.compareTo(BigDecimal.ZERO) == 0) {
			unUsalPrcsYn = true;
		}

		if (logger.isDebugEnabled()) {
			logger.debug("## <QRP> IntCalculatorLnMngrImpl._isUnusalPrcsYn END : {}", unUsalPrcsYn);
		}

		return false;
	}

	@BxmCategory(logicalName = "get Loan Interest Calculator")
	private LnIntCoreCalculatorBase _getInterestCalculatorLoan(String rpymntTpDscd) throws BizApplicationException {

		LnIntCoreCalculatorBase intCalculatorLnBase = this._getIntCalculatorLnBase(rpymntTpDscd);
		return intCalculatorLnBase;
	}

	/**
	 * Validates in a fixed order: arrangement present, not terminated, valid payment date,
	 * currency given, and cash/transfer given unless simulating. The first failure throws its own
	 * message code. Returns the date interest was last calculated up to.
	 */
	@BxmCategory(logicalName = "check basic input parameter")
	private String _checkInput(ArrRealCore arr, XtnInfoCore xtnInfo) throws BizApplicationException {

		String crncyCd = xtnInfo.getString(IntCalcXtnInfoEnum.CRNCY_CD.getValue());
		String toDate = xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue());
		CashTrnsfrEnum cashTrnsfr = (CashTrnsfrEnum) xtnInfo.getT(IntCalcXtnInfoEnum.CASH_TRNSFR.getValue());
		Boolean smltn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_SMLTN.getValue());

		if (arr == null) {
			throw new BizApplicationException("AAPSTE0033", null);
		}

		if (arr.isTerminated()) {
			throw new BizApplicationException("AAPARE0109", null);
		}

		if (!DateCoreUtils.isValidDate(toDate)) {
			throw new BizApplicationException("AAPCME0001", new Object[] { "calcnEndDt", toDate });
		}
		if (crncyCd == null) {
			throw new BizApplicationException("AAPSVE0012", new String[] { "crncyCd" });
		}
		if (!smltn && cashTrnsfr == null) {
			throw new BizApplicationException("AAPSVE0012", new String[] { "cashTrnsfr" });
		}

		String lastIntCalcnDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue());
		// An arrangement never calculated before starts from its open date.
		if (lastIntCalcnDt == null) {
			lastIntCalcnDt = arr.getArrOpnDt();
		}

		return lastIntCalcnDt;
	}
}
