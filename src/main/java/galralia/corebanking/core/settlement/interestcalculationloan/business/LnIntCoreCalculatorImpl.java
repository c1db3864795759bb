package galralia.corebanking.core.settlement.interestcalculationloan.business;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CrncyCore;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrCoreMngr;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrCustCoreMngr;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.arrangementbalance.business.ArrBalCoreMngrImpl;
import galralia.corebanking.core.settlement.arrangementtransaction.business.ArrTxCoreMngrImpl;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreImpl;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreInitz;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreUnrpdDataImpl;
import galralia.corebanking.core.settlement.cashflow.interfaces.ArrCashFlowCoreMngr;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CashTrnsfrEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.IntCalcnMthdCdCoreEnum;
import galralia.corebanking.core.settlement.enums.InterestTransactionTypeCoreEnum;
import galralia.corebanking.core.settlement.enums.LnRpymntTpCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.LnIntCoreCalculator;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.GetOverdueInformationLnOut;
import galralia.corebanking.core.settlement.settlement.business.CalculatorArrTxCoreUtil;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.constant.CPD01;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean("LnIntCoreCalculatorImpl")
@BxmCategory(logicalName = "Loan Interest calculation")
@CbbClassInfo(classType = "BO")
public class LnIntCoreCalculatorImpl implements LnIntCoreCalculator {

	final Logger logger = LoggerFactory.getLogger(this.getClass());

	private CmnContextCore cmnContext;

	private ArrBalCoreMngrImpl arrBalMngr;

	private ArrTxCoreMngrImpl arrTxMngr;

	private CalculatorArrTxCoreUtil intCalculatorArrTxWritor;

	private ArrCashFlowCoreMngr arrCashFlowMngr;

	private LnIntCoreCalculatorCmmnUtil intCalculatorLnCmmnUtil;

	private LnIntCoreCalculatorNoCashFlowRpymntImpl intCalculatorLnNoCashFlowRpymntImpl;

	private LnIntCoreCalculatorAcmltdBaseRpymntImpl IntCalculatorLnAcmltdBaseRpymnt;

	private LnIntCoreCalculatorArrConditionChangeRpymntImpl IntCalculatorLnArrConditionChangeRpymnt;

	private LnIntCoreCalculatorArrIntRtReFixRpymntImpl IntCalculatorLnArrIntRtReFixRpymnt;

	private CrncyCore crncy;

	private ArrCashFlowCoreUnrpdDataImpl UnrpdArrCashFlowDataMgmt;

	private LnIntCoreCalculatorBase intCalculatorLnBase;

	private ArrCustCoreMngr arrCustMngr;

	private ArrCoreMngr arrMngr;

	private LnIntCoreCalculatorDailyAccumulatedAmountImpl intCalculatorLnDailyAccumulatedAmountImpl;

	private LnOvrduInfoCoreProviderImpl lnOverdueInformationImpl;

	private LnIntCoreCalculatorPurchaseReturnAmountImpl intCalculatorLnPurchaseReturnAmountImpl;

	private ArrCashFlowCoreInitz arrCashFlowInitz;

	private ArrCashFlowCoreImpl arrCashFlowImpl;

	@Override
	@BxmCategory(logicalName = "Calculate Loan whole Early Repayment & Termination")
	public StlmntRsltVal calculateInterestTerminationCore(ArrRealCore arr, String crncyCd, String paymentDate,
			String arrTrmntnDscd, String strCashTrnsfr, BigDecimal cashTrnsfrAmt, boolean smltn)
			throws BizApplicationException {

		if (logger.isDebugEnabled()) {
			logger.debug("## <SHW> IntCalculatorMngrImpl.calculateIntTrmntn START");
		}

		CashTrnsfrEnum cashTrnsfr = CashTrnsfrEnum.getEnum(strCashTrnsfr);

		// Full termination is always sent as an early repayment of loan interest with the
		// termination transaction type and a zero withdrawal balance. The caller cannot override
		// these.
		XtnInfoCore xtnInfo = new XtnInfoCore();
		xtnInfo.set(IntCalcXtnInfoEnum.CRNCY_CD.getValue(), crncyCd);
		xtnInfo.set(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), paymentDate);
		xtnInfo.set(IntCalcXtnInfoEnum.CASH_TRNSFR.getValue(), cashTrnsfr);
		xtnInfo.set(IntCalcXtnInfoEnum.CASH_TRNSFR_AMT.getValue(), cashTrnsfrAmt);
		xtnInfo.set(IntCalcXtnInfoEnum.IS_SMLTN.getValue(), smltn);
		xtnInfo.set(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(), LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_ERLY.getValue());
		xtnInfo.set(IntCalcXtnInfoEnum.INT_TX_TP.getValue(), InterestTransactionTypeCoreEnum.TERMINATION.getValue());
		xtnInfo.set(IntCalcXtnInfoEnum.WITHDRAW_BAL.getValue(), BigDecimal.ZERO); // 0
		xtnInfo.set(IntCalcXtnInfoEnum.AMT_TP.getValue(), AmtTpCoreEnum.LN_INT.getValue());

		// The parameter set is built before the business code check, so a non-loan arrangement
		// still ends in AAPSTE0034 with nothing calculated.
		if (CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd())) {
			return _calculateInterest(arr, xtnInfo);
		}
		throw new BizApplicationException("AAPSTE0034", null);
	}

	@Override
	@BxmCategory(logicalName = "Calculate Loan Partial Early Repayment")
	public StlmntRsltVal calculateInterestPartialTermination(ArrRealCore arr, String crncyCd,
			BigDecimal prncplAmt, String paymentDate, String strCashTrnsfr, BigDecimal cashTrnsfrAmt,
			boolean smltn) throws BizApplicationException {
		// Delegates with no transaction sequence number, no after-repayment code and no repayment
		// count; the early repayment calculator receives these as null.
		return calculateInterestPartialTermination(arr, crncyCd, prncplAmt, paymentDate, strCashTrnsfr,
				cashTrnsfrAmt, smltn, null, null, null);
	}

	@Override
	@BxmCategory(logicalName = "Calculate Loan Partial Early Repayment")
	public StlmntRsltVal calculateInterestPartialTermination(ArrRealCore arr, String crncyCd,
			BigDecimal prncplAmt, String paymentDate, String strCashTrnsfr, BigDecimal cashTrnsfrAmt,
			boolean smltn, Integer arrTxSeqNbr, String prtlRpymntAfRpymntDscd, Integer rpymntCnt)
			throws BizApplicationException {
		CashTrnsfrEnum cashTrnsfr = CashTrnsfrEnum.getEnum(strCashTrnsfr);

		if (logger.isDebugEnabled()) {
			logger.debug("[IntCalculatorMngrImpl.calculateInterestPartialTermination] crncyCd : {}", crncyCd);
			logger.debug("[IntCalculatorMngrImpl.calculateInterestPartialTermination] cashTrnsfr : {}", cashTrnsfr);
			logger.debug("[IntCalculatorMngrImpl.calculateInterestPartialTermination] cashTrnsfrAmt : {}",
					cashTrnsfrAmt);
			logger.debug("[IntCalculatorMngrImpl.calculateInterestPartialTermination] smltn : {}",
					smltn);
			logger.debug("[IntCalculatorMngrImpl.calculateInterestPartialTermination] BizDscd : {}",
					arr.getBizDscd());
			logger.debug("[IntCalculatorMngrImpl.calculateInterestPartialTermination] arrTxSeqNbr : {}",
					arrTxSeqNbr);
			logger.debug("[IntCalculatorMngrImpl.calculateInterestPartialTermination] prtlRpymntAfRpymntDscd : {}",
					prtlRpymntAfRpymntDscd);
			logger.debug("[IntCalculatorMngrImpl.calculateInterestPartialTermination] rpymntCnt : {}",
					rpymntCnt);

			logger.debug("## <SHW> IntCalculatorMngrImpl.calculateIntPartialTrmntn START");
			logger.debug("## <SHW> prncplAmt : {} ", prncplAmt);
		}

		// Null or zero amounts are rejected before the business code is checked. Negative amounts
		// pass.
		if(prncplAmt == null || prncplAmt.compareTo(BigDecimal.ZERO) == 0) {
			throw new BizApplicationException("AAPSVE0012", new String[]{"whdrwlAmt"}); // 상환 금액은 필수
		}

		if (CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd())) {
			if (logger.isDebugEnabled()) {
				logger.debug("## <SHK> IntCalculatorLnBase : called ");
			}

			// 상환일 때 필요한 정보
			XtnInfoCore xtnInfo = new XtnInfoCore();
			xtnInfo.set(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue(), arrTxSeqNbr); // 원장 트랜잭션 순번
			xtnInfo.set(IntCalcXtnInfoEnum.PRTL_RPYMNT_AF_RPYMNT_DSCD.getValue(), prtlRpymntAfRpymntDscd); // 상환 이후 처리 구분코드
			xtnInfo.set(IntCalcXtnInfoEnum.RPYMNT_CNT.getValue(), rpymntCnt); // 상환 횟수
			xtnInfo.set(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(), LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_ERLY.getValue());
			xtnInfo.set(IntCalcXtnInfoEnum.WITHDRAW_BAL.getValue(), BigDecimal.ZERO); // 0
			xtnInfo.set(IntCalcXtnInfoEnum.RPYMNT_AMT.getValue(), prncplAmt);

			xtnInfo.set(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), paymentDate);
			xtnInfo.set(IntCalcXtnInfoEnum.CASH_TRNSFR.getValue(), cashTrnsfr);
			xtnInfo.set(IntCalcXtnInfoEnum.CASH_TRNSFR_AMT.getValue(), cashTrnsfrAmt);
			xtnInfo.set(IntCalcXtnInfoEnum.IS_SMLTN.getValue(), smltn);

			if (CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd())) {

				// Partial repayment always uses the early repayment calculator. Unlike
				// calculateInterestRepayment, it does no overdue lookup and no switch to balance
				// repayment.
				LnIntCoreCalculatorBase intCalculatorLnBase = _getIntCalculatorLnBase(LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_ERLY.getValue());
				// Simulation and real calculation go to separate calculator methods. Each call
				// takes exactly one path.
				if (smltn) {
					return intCalculatorLnBase.simulateRepayment(arr, crncyCd, xtnInfo);
				} else {
					return intCalculatorLnBase.calculateRepayment(arr, crncyCd, xtnInfo);
				}
			}
		}
		throw new BizApplicationException("AAPSTE0034", null);
	}

	/**
	 * Returns null for null input. Otherwise it casts without a check, so a wrong type shows up as
	 * a ClassCastException where the caller assigns the result.
	 */
	private <T> T _getObjectToType(Object obj) {
		if( obj != null) {
			return ((T) obj);
		}
		return null;
	}

	@Override
	@Deprecated
	public StlmntRsltVal calculateInterestEtcRepayment(ArrRealCore arr, Map<String, Object> xtdInfo)
			throws BizApplicationException {

		// Kept only as an alias, so behaviour is identical to calculateInterestRepayment.
		return calculateInterestRepayment(arr, xtdInfo);
	}

	/**
	 * 대출 상환 이자를 계산한다.
	 * 상환 유형과 연체 여부에 따라 계산기를 선택하고, 시뮬레이션 여부에 따라 시뮬레이션 또는 실제 계산을 수행한다.
	 *
	 * @param arr
	 * @param xtdInfo
	 * @return
	 * @throws BizApplicationException
	 */
	@Override
	public StlmntRsltVal calculateInterestRepayment(ArrRealCore arr, Map<String, Object> xtdInfo)
			throws BizApplicationException {
		_writeLog(xtdInfo, "[IntCalculatorLnImpl.calculateInterestRepayment] xtdInfo start!!");

		// Loan and inner-product arrangements are both accepted here. The termination and partial
		// repayment entry points accept loans only.
		if (!CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd())
				&& !CPD01.PD_BIZ_DSCD_INNER_PD.equals(arr.getBizDscd())) {
			throw new BizApplicationException("AAPSTE0034", null);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("## <SHK> IntCalculatorLnBase : called ");
		}

		// 상환일 때 필요한 정보
		XtnInfoCore xtnInfo = _copyToXtn(xtdInfo, null);

		// Blank dates are defaulted to the context transaction date. They must be set before lines
		// 251 and 252 read them.
		if(StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue()))) {
			xtnInfo.set(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), _getCmnContext().getTxDate()); // 상환일자
		}

		if(StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue()))) {
			xtnInfo.set(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), _getCmnContext().getTxDate());
		}

		if(StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue()))) {
			xtnInfo.set(IntCalcXtnInfoEnum.RECKONING_DATE.getValue(), _getCmnContext().getTxDate()); // 결과 기준 일자
		}

		/* -------------------------------------------------------------------------------------- */
		// 이자계산 흐름 //

		String crncyCd = xtnInfo.getString(IntCalcXtnInfoEnum.CRNCY_CD.getValue());
		boolean smltn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_SMLTN.getValue());

		if (logger.isDebugEnabled()) {
			logger.debug("## <SHK> IntCalculatorLnBase : called ={}", IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue());
		}

		String baseDt = null;
		String paymentDate  = xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue());
		String rckngDt   	= xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue());
		String intCalcnMthdCd		= xtnInfo.getString(IntCalcXtnInfoEnum.INT_CALCN_MTHD_CD.getValue());
		String lnRpymntTp    = xtnInfo.getString(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue());
		BigDecimal principalAmount  = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.RPYMNT_AMT.getValue());

		// A missing amount counts as zero so the compareTo calls below cannot fail on null. An
		// early repayment with no amount therefore ends in AAPSTE0171.
		if( principalAmount == null ) {
			principalAmount = BigDecimal.ZERO;
		}

		if( logger.isDebugEnabled() ) {
			logger.debug("HHHH paymentDate : {}", paymentDate);
			logger.debug("HHHH rckngDt : {}", rckngDt);
			logger.debug("HHHH lnRpymntTp : {}", lnRpymntTp);
			logger.debug("HHHH intCalcnMthdCd : {}", intCalcnMthdCd);
			logger.debug("HHHH principalAmount : {}", principalAmount);
		}

		if (LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_BALANCE.getValue().equals(lnRpymntTp)) {

			if (!_getCmnContext().isChannelBatch() && principalAmount.compareTo(BigDecimal.ZERO) > 0) {

			}
		} else if (LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_ERLY.getValue().equals(lnRpymntTp)) {

			// Only an exact zero is rejected. A negative amount is not stopped here.
			if (principalAmount.compareTo(BigDecimal.ZERO) == 0) {
				throw new BizApplicationException("AAPSTE0171",
						null); // 중도상환 금액 없음
			}
		}

		if (LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_ERLY.getValue().equals(lnRpymntTp)
				|| LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_BALANCE.getValue().equals(lnRpymntTp)) {

			// Reckoning date takes priority over payment date. Both were defaulted to the
			// transaction date above, so falling back to payment date only matters if that default
			// is itself empty.
			if (rckngDt != null && !rckngDt.isEmpty()) {
				baseDt = rckngDt;
			} else {
				baseDt = paymentDate;
			}

			// 연체 정보 조회
			GetOverdueInformationLnOut overdueInfo =
					_getLnOverdueInformationImpl().getOverdueInfoCore(arr, baseDt, xtnInfo);

			if( logger.isDebugEnabled() ) {
				logger.debug("HHHH overdueInfo.getOvrduRsnCd() : {}", overdueInfo.getOvrduRsnCd());
			}

			// An early repayment on an overdue loan is switched to balance repayment. Under the
			// balance calculation method the type is set back to early when there is no overdue
			// reason. Other methods keep the given type. This must run before line 317, which
			// picks the calculator from the updated type.
			if (LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_ERLY.getValue().equals(lnRpymntTp)) {
				// 중도상환: 연체 중이면 잔액상환으로 전환
				if (IntCalcnMthdCdCoreEnum.BALANCE.getValue().equals(intCalcnMthdCd)) {   /* 잔액 */
					if (overdueInfo.getOvrduRsnCd() != null) {
						xtnInfo.set(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(),
								LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_BALANCE.getValue());
					} else {
						xtnInfo.set(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(),
								LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_ERLY.getValue());
					}
				} else {
					if (overdueInfo.getOvrduRsnCd() != null) {
						xtnInfo.set(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(),
								LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_BALANCE.getValue());
					}
				}
			}
		}
		LnIntCoreCalculatorBase intCalculatorLnBase = _getIntCalculatorLnBase(xtnInfo.getString(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue()));

		// The same simulation flag read at line 244 decides between simulating and calculating for
		// whichever calculator was chosen.
		if (smltn) {
			return intCalculatorLnBase.simulateRepayment(arr, crncyCd, xtnInfo);
		} else {
			return intCalculatorLnBase.calculateRepayment(arr, crncyCd, xtnInfo);
		}
	}


}
