/*
 * Computes a balance (early) repayment for a loan arrangement by plugging two callbacks into the
 * inherited calculator flow. calculateRepayment registers a provider that stamps each target cash
 * flow with the transaction date and the FLPM repayment status and then saves the flows, and
 * afterwards it post-processes interest. getRepaymentCashFlow registers a provider that finds the
 * base date, overdue state and interest payment date, and then appends principal, normal-interest,
 * overdue-interest and early-repayment-fee rows to the target cash-flow list. XtnInfoCore is the
 * shared state: inputs, the generated-variable VO, the scheduled and target lists and both
 * providers travel through it by enum key. Each provider is stored before the matching super call.
 */
package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.DateMngrCheckDtBizOut;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.IntAdvncArrCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.LnRpymntTpCoreEnum;
import galralia.corebanking.core.settlement.enums.LnTxTpCdCoreEnum;
import galralia.corebanking.core.settlement.enums.OvrduRsnCdCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.GetOverdueInformationLnOut;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRpymntIO;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRsltOut;
import galralia.corebanking.core.settlement.settlement.interfaces.IntCalculatorLnCoreProvider;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.PdIntRtStrctrClCdEnum;
import galralia.corebanking.product.enums.pdcondition.CollateralTypeDscdEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentMethodTypeEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * 이자계산 잔액상환금을 계산한다.<br>
 *
 */
@BxmBean("LnIntCoreCalculatorBalanceRpymntImpl")
@BxmCategory(logicalName = "Loan Repayment: Interest calculate for Loan arrangement in nomal status")
@CbbClassInfo(classType = "CORE_BO")
public class LnIntCoreCalculatorBalanceRpymntImpl extends LnIntCoreCalculatorBaseImpl {

	final Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * 조기상환금을 계산하고 처리한다(잔액상환).
	 *
	 * @param arr
	 * @param crncyCd
	 * @param xtnInfo
	 * @return 정산값 VO
	 * @throws BizApplicationException
	 */
	@Override
	@BxmCategory(logicalName = "Calculate & Repay interest & principal to repay")
	public StlmntRsltVal calculateRepayment(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo)
			throws BizApplicationException {

		// The anonymous provider only defines the settlement step and does nothing until its
		// execute is called. It marks every row of the target cash-flow list taken from xtnInfo
		// and then persists the changed amounts through saveUpdateCashFlow.
		IntCalculatorLnCoreProvider<XtnInfoCore> intCalculatorLnProvider = new LnIntCoreCalculatorProviderImpl<XtnInfoCore>() {
			@Override
			public void execute(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo)
					throws BizApplicationException {

				CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo
						.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
				List<ArrCashFlowVal> trgtCashFlowList = (List<ArrCashFlowVal>) xtnInfo
						.getT(IntCalcXtnInfoEnum.TRGT_CASH_FLOW_LIST.getValue());

				// Each target row gets the transaction date as its repayment date and the FLPM
				// status before saving, so saveUpdateCashFlow sees the rows already stamped.
				for (ArrCashFlowVal arrCashFlowVal : trgtCashFlowList) {
					// 정산일자
					arrCashFlowVal.setRpymntDt(_getCmnContext().getTxDate());
					// 상환상태
					arrCashFlowVal.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
				}

				// 변경된 금액을 전체 Cash-Flow에 반영한다.
				_getIntCalculatorLnCmmnUtil().saveUpdateCashFlow(arr, xtnInfo);
			}
		};

		// The provider is stored under PRVDR_CR_CUD_CASH_FLOW before the base calculation runs,
		// because xtnInfo is the only object handed on to it.
		xtnInfo.set(IntCalcXtnInfoEnum.PRVDR_CR_CUD_CASH_FLOW.getValue(), intCalculatorLnProvider);

		StlmntRsltVal stlmntRsltVal = super.calculateRepayment(arr, crncyCd, xtnInfo);

		// The base result is stored in xtnInfo before post-processing.
		// postprocessInterestCalculation takes no result parameter, so xtnInfo is the only way the
		// result can reach it.
		xtnInfo.set(IntCalcXtnInfoEnum.STLMNT_RSLT_VAL.getValue(), stlmntRsltVal);

		// 이자 정산을 처리한다. (계약서에 이자 반영)
		stlmntRsltVal = super.postprocessInterestCalculation(arr, crncyCd, xtnInfo);

		return stlmntRsltVal;
	}

	/**
	 * 대출실행금원금액으로 원금, 이자를 상환하는 모의 시뮬레이션
	 *
	 * @param arr
	 * @param crncyCd
	 * @param xtnInfo
	 * @return 원금, 이자 상환금액 VO
	 * @throws BizApplicationException
	 */

	@Override
	@BxmCategory(logicalName = "Simulate principal & interest to repay")
	public StlmntRsltVal simulateRepayment(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo)
			throws BizApplicationException {

		// Pure delegation: simulation of a balance repayment uses the base-class logic unchanged.
		StlmntRsltVal stlmntRsltVal = super.simulateRepayment(arr, crncyCd, xtnInfo);

		return stlmntRsltVal;
	}

	/**
	 * 대출실행금원금액으로 원금, 이자를 상환하기 위한 처리가 이루어진다.
	 *
	 * @param arr
	 * @param xtnInfo
	 * @return IntCalcnLnRpymntIO
	 * @throws BizApplicationException
	 */
	@Override
	@BxmCategory(logicalName = "Get repayment cash flow to repay")
	public IntCalcnLnRpymntIO getRepaymentCashFlow(ArrRealCore arr, XtnInfoCore xtnInfo)
			throws BizApplicationException {

		// This provider builds the target cash-flow list for a balance repayment. It reads inputs
		// from xtnInfo and the generated-variable VO, decides overdue and interest-date handling,
		// and appends rows through getInterestCalculation and the related helpers. It is executed
		// only after being stored under PRVDR_GRC_GET_CASH_FLOW.
		IntCalculatorLnCoreProvider<XtnInfoCore> getRepaymentCashFlow = new LnIntCoreCalculatorProviderImpl<XtnInfoCore>() {
			@Override
			public void execute(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo)
					throws BizApplicationException {
				if (logger.isDebugEnabled())
					logger.debug("## <SHW> getRepaymentCashFlow.execute called: ");
				CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo
						.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
				String lastIntCalcnDt = genVarVo.getLastIntCalcnDt();
				BigDecimal remainBalance = genVarVo.getRemainBalance();
				// sbtrctnBal starts equal to the remaining balance and is lowered by every overdue
				// principal amount allocated in the loop below. It then becomes the base for
				// current-period interest and for the principal row of any leftover repayment.
				BigDecimal sbtrctnBal = genVarVo.getRemainBalance();
				String advArrFlg = genVarVo.getAdvArrFlg();
				String expiDd = genVarVo.getExpiDd();
				String rpayMeth = genVarVo.getRpayMeth();
				String paymentDate = xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue());
				// The requested repayment amount may be absent from xtnInfo; it is forced to zero
				// further down before any comparison uses it.
				BigDecimal principalAmount = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.RPYMNT_AMT.getValue());
				String lnRpymntTp = xtnInfo.getString(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue());
				String intPymntDt = xtnInfo.getString(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue());
				String rckngDt = xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue());
				xtnInfo.getString(IntCalcXtnInfoEnum.INT_CALCN_MTHD_CD.getValue());

				arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.INT_GRACE_PERIOD_END_DT.getValue());
				String lnIntPrpymntDayNbr = arr
						.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LOAN_INT_PREPAYMENT_DAY_NUMBER.getValue());
				// The day-count convention comes from the repayment method. The same call is
				// repeated for dcntConvn, and this copy is the one passed to _getAddNrmInterest.
				String dayCntConvn = _getIntCalculatorLnCmmnUtil().getDayCntConvn(genVarVo.getRpayMeth());

				boolean isDelayStatus = false;
				boolean isTrgrCls = false;
				boolean isSmltn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_SMLTN.getValue());
				boolean isOwnBank = false;

				String trgrClsDt = "";
				boolean prpymntNbrOfDaysAplyYn = false;
				boolean isPrpymntRtrn = false;
				int rpymntCyclNbr = 0;
				int dayCnt = 0;
				int iIntPrpymntDayNbr = 0;
				int bfIntPrpymntDayNbr = 0;
				String instParm = null;

				// An empty institution parameter counts the same as NO, so the prepayment-days
				// rule is on only when the parameter holds some other non-empty value.
				instParm = _getInstParmProvider()
						.getInstParm(InstParamEnum.PREPAYMENT_NUMBER_OF_DAYS_APPLY_YN.getValue());
				if (StringCoreUtils.isEmpty(instParm) || CCM01.NO.equals(instParm)) {
					prpymntNbrOfDaysAplyYn = false;
				} else {
					prpymntNbrOfDaysAplyYn = true;
				}

				// The arrangement's prepayment day count is used only when the rule is on and the
				// attribute is non-empty. A non-numeric attribute makes Integer.parseInt throw
				// NumberFormatException. bfIntPrpymntDayNbr keeps the starting count so the days
				// consumed can be worked out at the end.
				if (!StringCoreUtils.isEmpty(lnIntPrpymntDayNbr) && prpymntNbrOfDaysAplyYn == true) {
					iIntPrpymntDayNbr = Integer.parseInt(lnIntPrpymntDayNbr);
					bfIntPrpymntDayNbr = iIntPrpymntDayNbr;
				}

				instParm = _getInstParmProvider().getInstParm(InstParamEnum.PREPAYMENT_RETURN_YN.getValue());
				if (StringCoreUtils.isEmpty(instParm) || CCM01.NO.equals(instParm)) {
					isPrpymntRtrn = false;
				} else {
					isPrpymntRtrn = true;
				}

				// 기산일이 있으면 기산일, 없으면 납입일을 기준일로 한다.
				String baseDt = rckngDt == null || rckngDt.isEmpty() ? paymentDate : rckngDt;

				// Maturity counts as passed only when baseDt is strictly after the business date
				// derived from expiDd. Dates are compared as strings, so every date here must
				// share one fixed-width format for compareTo to order them correctly.
				boolean isMaturityPass = false;
				if (baseDt.compareTo(_getBusinessDate(expiDd)) > 0)
					isMaturityPass = true;

				String dcntConvn = null;
				dcntConvn = _getIntCalculatorLnCmmnUtil().getDayCntConvn(rpayMeth);

				if (logger.isDebugEnabled())
					logger.debug("HHHH dcntConvn : {}", dcntConvn);

				List<ArrCashFlowVal> stArrCashFlowVos = (List<ArrCashFlowVal>) xtnInfo
						.getT(IntCalcXtnInfoEnum.ST_ARR_CASH_FLOW_VOS.getValue());
				List<ArrCashFlowVal> trgtCashFlowList = (List<ArrCashFlowVal>) xtnInfo
						.getT(IntCalcXtnInfoEnum.TRGT_CASH_FLOW_LIST.getValue());

				// 조기상환 or 후상환 or 정규상환 시 담보구분에 따른 연체상태 여부 확인
				GetOverdueInformationLnOut overdueInfo = _getLnOverdueInformationImpl()
						.getOverdueInfoCore(arr, baseDt, xtnInfo);

				overdueInfo.getIntPymntSchdldDt();
				overdueInfo.getPrncplRpymntSchdldDt();

				BigDecimal tgtPrincipalAmt = BigDecimal.ZERO;

				// 상환한 금액이 없으면
				if (principalAmount == null) {
					principalAmount = BigDecimal.ZERO;
				}
				tgtPrincipalAmt = principalAmount;

				// 연체 정보가 있으면 연체기간을 정산해 줘야된다.
				String overdueDt = null;

				// With no overdue reason code, the loan is treated as not delayed and overdueDt
				// stays null. Any reason code marks it delayed, and BALOVER also switches on
				// trigger-close handling with trgrClsDt taken from the last loan-balance overdue
				// interest date.
				if (overdueInfo.getOvrduRsnCd() == null) {
					isDelayStatus = false;
				} else {
					if (overdueInfo.getOvrduRsnCd().equals(OvrduRsnCdCoreEnum.BALOVER.getValue())) {
						isTrgrCls = true;

						// 잔금초과일때, 대출잔액 연체이자 계산일자를 trgrClsDt에 셋팅
						trgrClsDt = overdueInfo.getLastLnBalOvrduIntCalcnDt();

						if (logger.isDebugEnabled())
							logger.debug(
									"\r\n HHHH <###bs> [IntCalculatorLnRegularRpaymntImpl.getRepaymentCashFlow] trgrClsDt = {}",
									trgrClsDt);
					}

					isDelayStatus = true;

					// 담보예금이면 연체상태 아님.
					if (CollateralTypeDscdEnum.OUR_BANK_DEPOSIT_INSTALLMENT.getValue()
							.equals(overdueInfo.getCltrlKndCd())
							|| CollateralTypeDscdEnum.ANOTHER_BANK_DEPOSIT_INSTALLMENT.getValue()
									.equals(overdueInfo.getCltrlKndCd())) {
						String bizDt = getBusinessDate(arr.getArrMtrtyDt());
						if (baseDt.compareTo(bizDt) <= 0) {
							isDelayStatus = false;
						}
						isDelayStatus = false;
						isTrgrCls = false;
						isOwnBank = true;
					}

					// overdueDt becomes the day after the earliest non-empty date among the
					// interest overdue start, principal overdue start and last balance overdue
					// date. When all three are empty, it is the day after trgrClsDt instead.
					overdueDt = _getMinMaxDate("MIN",
							new String[] { overdueInfo.getIntOvrduStartDt(), overdueInfo.getPrncplOvrduStartDt(),
									overdueInfo.getLastLnBalOvrduIntCalcnDt() });

					overdueDt = !StringCoreUtils.isEmpty(overdueDt)
							? LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1,
									overdueDt, false)
							: LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1,
									trgrClsDt, false);
				}

				// The overdue flag and date are published before the batch override below, so
				// xtnInfo keeps the pre-batch values while the local flags are cleared for batch
				// channels.
				xtnInfo.set(IntCalcXtnInfoEnum.IS_OVERDUE.getValue(), isDelayStatus);
				xtnInfo.set(IntCalcXtnInfoEnum.OVERDUE_DATE.getValue(), overdueDt);

				if (logger.isDebugEnabled())
					logger.debug("HHHH isDelayStatus : {}", isDelayStatus);

				if (logger.isDebugEnabled())
					logger.debug("HHHH overdueDt : {}", overdueDt);

				if (_getCmnContext().isChannelBatch()) {
					isDelayStatus = false;
					isTrgrCls = false;
				}

				/**
				 * 자동이자 이체 여부에 따른 이자 이체일자 설정 자동이체 : 업무일자 수동이체 : 해당 거래에서 입력한 이자 이체일자
				 */

				if (logger.isDebugEnabled())
					logger.debug("HHHH getRepaymentCashFlow.intPymntDt: {}", intPymntDt);

				String ovrdueIntPymntDt = null;
				// Scans the schedule in list order and keeps the scheduled date of the last unpaid
				// row dated on or before baseDt. The scan stops at the first unpaid row after
				// baseDt, so rows beyond it are never examined. For example, unpaid rows at d1 <
				// d2 <= baseDt < d3 give d2.
				if (isDelayStatus || isOwnBank) { // 연체가 있거나, 내담보인 경우
					for (int i = 0; i < stArrCashFlowVos.size(); i++) {
						if (stArrCashFlowVos.get(i).getRpymntStsCd()
								.equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue())) { // 미납
							if (stArrCashFlowVos.get(i).getRpymntSchdldDt().compareTo(baseDt) > 0) {
								// 기준일 이후에 예정된 건부터는 제외
								break;
							}
							ovrdueIntPymntDt = stArrCashFlowVos.get(i).getRpymntSchdldDt();
						}
					}
				}

				if (logger.isDebugEnabled())
					logger.debug("HHHH getRepaymentCashFlow.ovrdueIntPymntDt: {}", ovrdueIntPymntDt);

				// A manually entered payment date is kept unless the collateral is a deposit and
				// maturity has not passed; in that case the last unpaid schedule date replaces it.
				// With no manual date, a normal loan uses baseDt, and a delayed or
				// deposit-collateral loan uses the last unpaid schedule date, which may be null.
				if (intPymntDt != null) { // 수동인 경우
					if (isOwnBank && !isMaturityPass) { // 내담보이면서 만기일을 지나지 않았으면
						intPymntDt = ovrdueIntPymntDt;
					}
				} else if (!isDelayStatus && !isOwnBank) { // 자동인 경우
					intPymntDt = baseDt;
				} else {
					intPymntDt = ovrdueIntPymntDt;
				}

				// On the batch channel, baseDt overrides every choice above.
				if (_getCmnContext().isChannelBatch()) {
					intPymntDt = baseDt; // 계좌 자동이체일자를 넘겨야 한다.
				}

				// When no usable date remains, the transaction date is used. The final value is
				// always written back to INT_PYMNT_DT.
				if (!StringCoreUtils.isEmpty(intPymntDt)) {
					xtnInfo.set(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), intPymntDt);
				} else {
					intPymntDt = _getCmnContext().getTxDate();
					xtnInfo.set(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), intPymntDt);
				}

				if (logger.isDebugEnabled())
					logger.debug("HHHH getRepaymentCashFlow.intPymntDt22: {}", intPymntDt);

				String ovrduBaseDt = null;
				BigDecimal tgtOvrduInt = BigDecimal.ZERO;

				setOvdRt(arr, xtnInfo, genVarVo.getNotCur(), overdueDt, baseDt, overdueDt, isDelayStatus);

				// The overdue rate list is read from xtnInfo right after setOvdRt is called. It is
				// used only for overdue-interest rows and for the debug output inside the loop.
				List<XtnInfoCore> intOverdueRtList = (List<XtnInfoCore>) xtnInfo
						.getT(IntCalcXtnInfoEnum.INT_OVERDUE_RT_LIST.getValue());

				if (logger.isDebugEnabled())
					logger.debug("HHHH AmtAplyRt() : {}", xtnInfo.get(IntCalcXtnInfoEnum.AMT_APLY_RT.getValue()));

				if (logger.isDebugEnabled())
					logger.debug("HHHH AmtOvrdRt() : {}", xtnInfo.get(IntCalcXtnInfoEnum.AMT_OVRD_RT.getValue()));

				if (logger.isDebugEnabled())
					logger.debug("HHHH AmtBalRt() : {}", xtnInfo.get(IntCalcXtnInfoEnum.AMT_BAL_RT.getValue()));

				List<ArrIntRt> arrNrmIntRtList = null;
				String lstIntCalDt = genVarVo.getLastIntCalcnDt();
				// The normal rate range runs from baseDt to baseDt when there is no last interest
				// date or it lies after baseDt. Otherwise it runs from the last interest date to
				// baseDt.
				if ((!StringCoreUtils.isEmpty(lstIntCalDt) && lstIntCalDt.compareTo(baseDt) > 0)
						|| StringCoreUtils.isEmpty(lstIntCalDt)) {

					arrNrmIntRtList = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, genVarVo.getNotCur(),
							PdIntRtStrctrClCdEnum.LOAN_NORMAL, baseDt, baseDt);

				} else {

					arrNrmIntRtList = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, genVarVo.getNotCur(),
							PdIntRtStrctrClCdEnum.LOAN_NORMAL, lstIntCalDt, baseDt);
				}

				if (logger.isDebugEnabled())
					logger.debug("HHHH arrNrmIntRtList.get(0).getStartDt() : {}", arrNrmIntRtList.get(0).getStartDt());

				if (logger.isDebugEnabled())
					logger.debug("HHHH arrNrmIntRtList.get(0).getEndDt() : {}", arrNrmIntRtList.get(0).getEndDt());

				if (logger.isDebugEnabled())
					logger.debug("\r\n[IntCalculatorLnBalanceBasePlannedRpymntImpl.simulateRepayment.getRepaymentCashFlow] getAcctNbr {}",
							arr.getAcctNbr());

				// 마지막 일자를 바꾸어 준다.
				ArrIntRt arrNrmIntRt = arrNrmIntRtList.get(arrNrmIntRtList.size() - 1);
				arrNrmIntRt.setEndDt("99991231");

				if (logger.isDebugEnabled())
					logger.debug("HHHH 수정후 arrNrmIntRtList.get(0).getStartDt() : {}", arrNrmIntRtList
							.get(arrNrmIntRtList.size() - 1).getStartDt());

				if (logger.isDebugEnabled())
					logger.debug("HHHH 수정후 arrNrmIntRtList.get(0).getEndDt() : {}",
							arrNrmIntRtList.get(arrNrmIntRtList.size() - 1).getEndDt());

				genVarVo.getFstRpayDd();

				String nextRpymntSchdldDate = "99999999";
				String nextRtFixDt = "99999999"; // 금리변경일

				// 선취인 경우 다음상환예정일을 구한다.
				if (advArrFlg.equals(IntAdvncArrCoreEnum.ADV_ARR_DS_CD_A.getValue())) {
					for (int i = 0; i < stArrCashFlowVos.size(); i++) {
						if (baseDt.compareTo(stArrCashFlowVos.get(i).getSctnStartDt()) >= 0
								&& baseDt.compareTo(stArrCashFlowVos.get(i).getSctnEndDt()) < 0) {
							// 다음상환예정일
							nextRpymntSchdldDate = stArrCashFlowVos.get(i).getSctnEndDt();
						}
					}
				}

				BigDecimal tgtAmt = BigDecimal.ZERO;

				String repaymentMethCd = _getIntCalculatorLnCmmnUtil().getPdListCnd(arr,
						PdCndEnum.REPAYMENT_METHOD_TYPE.getValue(), 0);
				boolean isNomalIntByOverdue = false;
				// isNomalIntByOverdue is true only for installment amortization with the balance
				// repayment type and a positive repayment amount. It then selects the repaid
				// principal rather than the whole balance as the interest base in the non-delayed
				// branch.
				if (PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION.getValue().equals(repaymentMethCd)
						&& LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_BALANCE.getValue().equals(lnRpymntTp)
						&& BigDecimal.ZERO.compareTo(principalAmount) < 0) {
					isNomalIntByOverdue = true;
				}
				if (logger.isDebugEnabled())
					logger.debug("HHHH repaymentMethCd = {}", repaymentMethCd);
				if (logger.isDebugEnabled())
					logger.debug("HHHH principalAmount = {}", principalAmount);
				if (logger.isDebugEnabled())
					logger.debug("HHHH lnRpymntTp = {}", lnRpymntTp);
				if (logger.isDebugEnabled())
					logger.debug("HHHH isNomalIntByOverdue = {}", isNomalIntByOverdue);
				if (logger.isDebugEnabled())
					logger.debug("HHHH PdCndRepaymentMethodTypeEnum1 = {}",
						PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION);
				if (logger.isDebugEnabled())
					logger.debug("HHHH PdCndRepaymentMethodTypeEnum2 = {}",
						PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION.getValue());

				String ovrduDvCd = null;
				String ovrduCalcDt = null;
				String ovrduStartDt = null;
				String ovrduEndDt = null;
				String lastOvrduCalDt = null;

				String lastIntOverdueIntCalDt = arr
						.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_OVERDUE_INT_CAL_DT.getValue());
				String lastRepaymentPrincipalOverdueIntCalDt = arr
						.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_REPAYMENT_PRINCIPAL_OVERDUE_INT_CAL_DT
								.getValue());

				String LastLnBalOvrduIntCalcnDt = null;
				// Each overdue date that exists is shifted one day forward. Empty ones stay null,
				// which _getMinMaxDate later skips.
				if (!StringCoreUtils.isEmpty(overdueInfo.getLastLnBalOvrduIntCalcnDt())) {
					LastLnBalOvrduIntCalcnDt = LnIntCalcCoreUtilImpl
							.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1,
									overdueInfo.getLastLnBalOvrduIntCalcnDt(), false);
				}

				String IntOvrduStartDt = null;
				if (!StringCoreUtils.isEmpty(overdueInfo.getIntOvrduStartDt())) {
					IntOvrduStartDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(
							CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, overdueInfo.getIntOvrduStartDt(), false);
				}

				String PrncplOvrduStartDt = null;
				if (!StringCoreUtils.isEmpty(overdueInfo.getPrncplOvrduStartDt())) {
					PrncplOvrduStartDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(
							CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, overdueInfo.getPrncplOvrduStartDt(), false);
				}

				if (logger.isDebugEnabled())
					logger.debug("HHHH overdueInfo.getLastLnBalOvrduIntCalcnDt() = {}",
						overdueInfo.getLastLnBalOvrduIntCalcnDt());
				if (logger.isDebugEnabled())
					logger.debug("HHHH overdueInfo.getIntOvrduStartDt() = {}", overdueInfo.getIntOvrduStartDt());
				if (logger.isDebugEnabled())
					logger.debug("HHHH overdueInfo.getPrncplOvrduStartDt() = {}",
						overdueInfo.getPrncplOvrduStartDt());

				// This branch runs when interest is already calculated past the point that
				// matters. For the ADV_ARR_DS_CD_R flag that means lastIntCalcnDt is after baseDt;
				// for ADV_ARR_DS_CD_A it means lastIntCalcnDt is on or after the next scheduled
				// date.
				if ((advArrFlg.equals(IntAdvncArrCoreEnum.ADV_ARR_DS_CD_R.getValue()) && lastIntCalcnDt != null
						&& lastIntCalcnDt.compareTo(baseDt) > 0)
						|| (advArrFlg.equals(IntAdvncArrCoreEnum.ADV_ARR_DS_CD_A.getValue()) && lastIntCalcnDt != null
								&& lastIntCalcnDt.compareTo(nextRpymntSchdldDate) >= 0)) {
					if (logger.isDebugEnabled())
						logger.debug("HHHH 이자계산1");

					// With a repayment amount, only a principal row dated baseDt and the
					// return-interest adjustment are added. Without one, a normal-interest row on
					// the remaining balance runs from lastIntCalcnDt to intPymntDt.
					if (BigDecimal.ZERO.compareTo(principalAmount) < 0) {
						getInterestCalculation(arr, xtnInfo, trgtCashFlowList, null,
								new Throwable().getStackTrace()[0].getLineNumber(), AmtTpCoreEnum.PRNCPL.getValue(),
								baseDt, remainBalance, baseDt, baseDt, BigDecimal.ZERO, CCM01.NO, null, null,
								principalAmount, RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue(), null, null,
								isNomalIntByOverdue, null);

						getRtrnInterest(arr, trgtCashFlowList, principalAmount, baseDt, lastIntCalcnDt, dcntConvn);

					} else {
						getInterestCalculation(arr, xtnInfo, trgtCashFlowList, null,
								new Throwable().getStackTrace()[0].getLineNumber(),
								AmtTpCoreEnum.LN_NORMAL_INT.getValue(), baseDt, remainBalance, lastIntCalcnDt,
								intPymntDt, BigDecimal.ZERO, CCM01.NO, dcntConvn, null, BigDecimal.ZERO,
								RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue(), null, null, isNomalIntByOverdue,
								arrNrmIntRtList);
					}
				} else {
					if (logger.isDebugEnabled())
						logger.debug("HHHH 이자계산2");

					// In the non-delayed case, the interest base is the repaid principal when
					// isNomalIntByOverdue is set and the whole remaining balance otherwise. A
					// principal row is added first, and only when the amount is positive.
					if (!isDelayStatus) {

						if (isNomalIntByOverdue) {
							tgtAmt = principalAmount;
						} else {
							tgtAmt = remainBalance;
						}

						if (BigDecimal.ZERO.compareTo(principalAmount) < 0) {
							if (logger.isDebugEnabled())
								logger.debug("## <SHW> getRepaymentCashFlow.principalAmount: {}", principalAmount);
							getInterestCalculation(arr, xtnInfo, trgtCashFlowList, null,
									new Throwable().getStackTrace()[0].getLineNumber(), AmtTpCoreEnum.PRNCPL.getValue(),
									baseDt, tgtAmt, lastIntCalcnDt, intPymntDt, BigDecimal.ZERO, CCM01.NO, null, null,
									principalAmount, RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue(), null,
									baseDt, isNomalIntByOverdue, null);
						}

						getInterestCalculation(arr, xtnInfo, trgtCashFlowList, null,
								new Throwable().getStackTrace()[0].getLineNumber(),
								AmtTpCoreEnum.LN_NORMAL_INT.getValue(), baseDt, tgtAmt, lastIntCalcnDt, intPymntDt,
								BigDecimal.ZERO, CCM01.NO, dcntConvn, null, BigDecimal.ZERO,
								RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue(), null, baseDt, isNomalIntByOverdue,
								arrNrmIntRtList);

					} else {

						BigDecimal intAplyRt = BigDecimal.ZERO;

						String lstIntDt = null;

						// lstIntDt starts as the day before the last interest date, or the day
						// before the opening date when none exists. The interest branch of the
						// loop may move it to the day before a section end.
						if (!StringCoreUtils.isEmpty(lastIntCalcnDt)) {
							lstIntDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(),
									-1, lastIntCalcnDt, false);
						} else {
							lstIntDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(),
									-1, arr.getArrOpnDt(), false);
						}

						if (logger.isDebugEnabled())
							logger.debug("HHHH lstIntDt = {}", lstIntDt);

						if (logger.isDebugEnabled())
							logger.debug("HHHH lastIntCalcnDt = {}", lastIntCalcnDt);

						if (logger.isDebugEnabled())
							logger.debug("HHHH arr.getArrOpnDt() = {}", arr.getArrOpnDt());

						String PrpymntOvrduStartDt = null;
						BigDecimal rpymntAmt = BigDecimal.ZERO;

						// 미상환 원금, 이자별로 정상이자 및 연체이자를 계산한다.
						for (int i = 0; i < stArrCashFlowVos.size(); i++) {
							boolean isRpymntUnpaid = stArrCashFlowVos.get(i).getRpymntStsCd()
									.equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
							String sctnStartDt = stArrCashFlowVos.get(i).getSctnStartDt();
							String sctnEndDt = stArrCashFlowVos.get(i).getSctnEndDt();
							String rpymntSchdldDt = stArrCashFlowVos.get(i).getRpymntSchdldDt();
							String amtTpCd = stArrCashFlowVos.get(i).getAmtTpCd();
							rpymntCyclNbr = stArrCashFlowVos.get(i).getRpymntCyclNbr();
							stArrCashFlowVos.get(i).getSeqNbr();
							rpymntAmt = BigDecimal.ZERO;
							tgtOvrduInt = BigDecimal.ZERO;

							if (isRpymntUnpaid && (amtTpCd.equals(AmtTpCoreEnum.PRNCPL.getValue())
									|| amtTpCd.equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue()))) { // 미상환된 원금, 이자 계산 시작

								if (sctnEndDt.compareTo(baseDt) <= 0) {

									if (AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(amtTpCd)) {

										// The row is skipped when interest was already calculated
										// through its section end, or when the interest payment
										// date falls before its section start.
										if ((!StringCoreUtils.isEmpty(lastIntCalcnDt)
												&& lastIntCalcnDt.compareTo(sctnEndDt) >= 0)
												|| intPymntDt.compareTo(sctnStartDt) < 0)
											continue;

										// A last interest date strictly inside the section moves
										// the start forward. A payment date before the section end
										// trims the end back, so only the uncalculated slice is
										// charged.
										if (!StringCoreUtils.isEmpty(lastIntCalcnDt)
												&& lastIntCalcnDt.compareTo(sctnStartDt) > 0
												&& lastIntCalcnDt.compareTo(sctnEndDt) < 0)
											sctnStartDt = lastIntCalcnDt;

										// 당기분인 경우, 끝날이 이자납입일로 바꾸어 줌.
										if (intPymntDt.compareTo(sctnEndDt) < 0)
											sctnEndDt = intPymntDt;

										if (sctnStartDt.compareTo(sctnEndDt) >= 0)
											continue;

										// 구간종료일의 전일
										lstIntDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(
												CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), -1, sctnEndDt, false);

										// intAplyRt keeps this row's rate after the iteration
										// ends. Later principal overdue rows use it, so they carry
										// the rate of the last interest row seen before them, or
										// zero.
										intAplyRt = stArrCashFlowVos.get(i).getAplyRt();
										String methDvcd = null;
										BigDecimal PrncplInt = BigDecimal.ZERO;

										// Only for installment amortization: the amount passed
										// along is the unpaid part of the scheduled amount,
										// scheduled minus already repaid.
										if (PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION.getValue()
												.equals(genVarVo.getRpayMeth())) {
											methDvcd = PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION.getValue();
											PrncplInt = stArrCashFlowVos.get(i).getRpymntSchdldAmt()
													.subtract(stArrCashFlowVos.get(i).getRpymntAmt());
										}

										getInterestCalculation(arr, xtnInfo, trgtCashFlowList,
												stArrCashFlowVos.get(i).clone(),
												new Throwable().getStackTrace()[0].getLineNumber(),
												AmtTpCoreEnum.LN_NORMAL_INT.getValue(), baseDt,
												stArrCashFlowVos.get(i).getCalcnBaseAmt(), sctnStartDt, sctnEndDt,
												BigDecimal.ZERO, CCM01.NO, dcntConvn, methDvcd,
												PrncplInt, RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue(), null,
												sctnEndDt, isNomalIntByOverdue, arrNrmIntRtList);
										// This takes the last row of trgtCashFlowList. That relies
										// on the preceding call having appended this section's
										// row, whose amount then becomes the default
										// overdue-interest base.
										tgtOvrduInt = trgtCashFlowList.get(trgtCashFlowList.size() - 1)
												.getTdyRpymntAmt();

										// Extra normal interest is added only for rows not
										// scheduled on the maturity date and not due exactly on
										// baseDt. When trgrClsDt is empty, any non-empty schedule
										// date compares greater than it, so non-balloon loans take
										// the split path.
										if (stArrCashFlowVos.get(i).getRpymntSchdldDt().compareTo(arr.getArrMtrtyDt()) != 0
												&& !baseDt.equals(rpymntSchdldDt)) {

											if (!PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT.getValue()
													.equals(genVarVo.getRpayMeth())
													&& rpymntSchdldDt.compareTo(trgrClsDt) > 0) {
												ArrCashFlowVal addCashFlow = new ArrCashFlowVal();

												addCashFlow = stArrCashFlowVos.get(i).clone();
												addCashFlow.setSeqNbr(null);
												addCashFlow.setIsNomalIntByOverdue(true);
												_getAddNrmInterest(arr, xtnInfo, trgtCashFlowList, addCashFlow,
														remainBalance, dayCntConvn);
											} else {

												// Otherwise getAddInterest builds the extra row, and
												// it is appended only when non-null.
												ArrCashFlowVal addCashFlow = new ArrCashFlowVal();
												addCashFlow = getAddInterest(arr, stArrCashFlowVos.get(i), xtnInfo,
														stArrCashFlowVos);
												if (addCashFlow != null)
													trgtCashFlowList.add(addCashFlow);
											}
										}

									} else if (AmtTpCoreEnum.PRNCPL.getValue().equals(amtTpCd)) {

										// 원금일때.
										if (tgtPrincipalAmt.compareTo(BigDecimal.ZERO) > 0) {
											rpymntAmt = stArrCashFlowVos.get(i).getRpymntSchdldAmt()
													.subtract(stArrCashFlowVos.get(i).getRpymntAmt());

											if (tgtPrincipalAmt.compareTo(rpymntAmt) >= 0) { // 미상환 원금을 전액 상환함.
												tgtPrincipalAmt = tgtPrincipalAmt.subtract(rpymntAmt);
											} else {
												rpymntAmt = tgtPrincipalAmt;
												tgtPrincipalAmt = BigDecimal.ZERO;
											}

											sbtrctnBal = sbtrctnBal.subtract(rpymntAmt);

											getInterestCalculation(arr, xtnInfo, trgtCashFlowList,
													stArrCashFlowVos.get(i).clone(),
													new Throwable().getStackTrace()[0].getLineNumber(),
													AmtTpCoreEnum.PRNCPL.getValue(), baseDt,
													stArrCashFlowVos.get(i).getCalcnBaseAmt(), sctnStartDt, sctnEndDt,
													BigDecimal.ZERO, CCM01.NO, null, null,
													rpymntAmt, RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue(), null,
													sctnEndDt, isNomalIntByOverdue, null);
										}
									}

									// 연체 구간이면 연체이자를 계산한다.
									if (sctnEndDt.compareTo(_getMinMaxDate("MIN", new String[] { baseDt, overdueInfo.getLastLnBalOvrduIntCalcnDt() })) < 0) {
										// Normal-interest rows accrue interest overdue from the
										// interest overdue start. Their base is the unpaid
										// scheduled interest when the row falls due by intPymntDt;
										// otherwise the amount from the interest calculation above
										// is kept.
										if (AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(amtTpCd)) { // 일반이자(정상이자) 연체라 봄.

											ovrduDvCd = AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue();
											ovrduBaseDt = overdueInfo.getIntOvrduStartDt();
											ovrduCalcDt = IntOvrduStartDt;

											if (!StringCoreUtils.isEmpty(lastIntOverdueIntCalDt)) {
												lastOvrduCalDt = lastIntOverdueIntCalDt;
											}

											// 정상연체분에 대해 금액 가져와야 한다.
											if (stArrCashFlowVos.get(i).getRpymntSchdldDt()
													.compareTo(intPymntDt) <= 0) {
												tgtOvrduInt = stArrCashFlowVos.get(i).getRpymntSchdldAmt()
														.subtract(stArrCashFlowVos.get(i).getRpymntAmt());
											}

										} else {  // 원금
											if (AmtTpCoreEnum.PRNCPL.getValue().equals(amtTpCd)) {

												// Principal rows use the principal overdue start and
												// the last principal overdue interest date as their
												// limits.
												ovrduDvCd = AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue();
												ovrduBaseDt = overdueInfo.getPrncplOvrduStartDt();
												ovrduCalcDt = PrncplOvrduStartDt;
												if (!StringCoreUtils.isEmpty(lastRepaymentPrincipalOverdueIntCalDt)) {
													lastOvrduCalDt = lastRepaymentPrincipalOverdueIntCalDt;
												}
											}

										}

										if (logger.isDebugEnabled()) {
											logger.debug("HHHH ovrduBaseDt = {}", ovrduBaseDt);
											logger.debug("HHHH lastOvrduCalDt = {}", lastOvrduCalDt);
											logger.debug("HHHH tgtOvrduInt = {}", tgtOvrduInt);
										}

										// Without an overdue start date for this kind, no overdue
										// interest is computed for the row.
										if (!StringCoreUtils.isEmpty(ovrduBaseDt)) { // 연체시작일자가 값이 있을경우에만 처리함.

											// Overdue runs from the day after the section end, or
											// from the day after its business date when that
											// business date equals the overdue start. It ends at
											// the earlier of baseDt and the shifted balance date,
											// plus one day when baseDt equals overdueDt.
											if (_getBusinessDate(sctnEndDt).compareTo(ovrduBaseDt) == 0) {
												// 다음 결제영업일이 연체발생일자와 같으면, +1
												ovrduStartDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(
														CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1,
														_getBusinessDate(sctnEndDt), false);
												ovrduEndDt = _getMinMaxDate("MIN",
														new String[] { baseDt, LastLnBalOvrduIntCalcnDt });

												if (logger.isDebugEnabled())
													logger.debug("HHHH ovrduEndDt = {}", ovrduEndDt);

												if (baseDt.compareTo(overdueDt) == 0) {
													ovrduEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(
															CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, ovrduEndDt,
															false);
												}

												if (logger.isDebugEnabled())
													logger.debug("HHHH ovrduEndDt = {}", ovrduEndDt);
											} else {
												ovrduStartDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(
														CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, sctnEndDt,
														false);
												ovrduEndDt = _getMinMaxDate("MIN",
														new String[] { baseDt, LastLnBalOvrduIntCalcnDt });

												if (logger.isDebugEnabled())
													logger.debug("HHHH ovrduEndDt = {}", ovrduEndDt);

												if (baseDt.compareTo(overdueDt) == 0) {
													// 연체이자 발생 일수에 하루더해준다.
													ovrduEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(
															CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, ovrduEndDt,
															false);
												}
											}

											// Periods already covered by the last overdue
											// calculation are skipped. A last calculation date
											// strictly inside the period becomes the new start.
											if (StringCoreUtils.isEmpty(lastOvrduCalDt)
													|| lastOvrduCalDt.compareTo(ovrduEndDt) < 0) { // 연체이자를 이미 계산한 경우 제외

												if (!StringCoreUtils.isEmpty(lastOvrduCalDt)
														&& lastOvrduCalDt.compareTo(ovrduStartDt) > 0
														&& lastOvrduCalDt.compareTo(ovrduEndDt) < 0) {
													ovrduStartDt = lastOvrduCalDt; // 최종 연체이자계산일을 연체계산 시작일자로 사용한다.
												}

												if (ovrduStartDt.compareTo(ovrduEndDt) < 0) {

													// Prepayment grace days reduce interest overdue
													// only. For example, with 5 days left: if grace from
													// the start reaches past the end, the days between
													// start and end (say 3) are consumed, leaving 2, and
													// the row is skipped. If not, the days up to the
													// grace end are consumed, leaving 0, and the start
													// moves there.
													if (AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(ovrduDvCd)
															&& iIntPrpymntDayNbr > 0) {

														PrpymntOvrduStartDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(
																CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(),
																iIntPrpymntDayNbr, ovrduStartDt, false);
														if (logger.isDebugEnabled())
															logger.debug("HHHH iIntPrpymntDayNbr = {}",
																iIntPrpymntDayNbr);

														if (PrpymntOvrduStartDt.compareTo(ovrduEndDt) >= 0) {

															dayCnt = DateCoreUtils.getPeriodBetween(ovrduStartDt,
																	ovrduEndDt);
															iIntPrpymntDayNbr = iIntPrpymntDayNbr - dayCnt;

															if (logger.isDebugEnabled())
																logger.debug("HHHH PrpymntOvrduStartDt = {}",
																	PrpymntOvrduStartDt);
															if (logger.isDebugEnabled())
																logger.debug("HHHH iIntPrpymntDayNbr = {}",
																	iIntPrpymntDayNbr);
															if (logger.isDebugEnabled())
																logger.debug("HHHH dayCnt = {}", dayCnt);
															if (logger.isDebugEnabled())
																logger.debug("HHHH ovrduStartDt = {}", ovrduStartDt);
															if (logger.isDebugEnabled())
																logger.debug("HHHH ovrduEndDt = {}", ovrduEndDt);
															continue;
														} else {
															dayCnt = DateCoreUtils.getPeriodBetween(ovrduStartDt,
																	PrpymntOvrduStartDt);
															iIntPrpymntDayNbr = iIntPrpymntDayNbr - dayCnt;
														}

														ovrduStartDt = PrpymntOvrduStartDt;
													}

													if (logger.isDebugEnabled())
														logger.debug("HHHH getIntOverdueRtList() = {}~{}",
															intOverdueRtList.get(0).getString("startDt"),
															intOverdueRtList.get(0).getString("endDt"));

													// Interest overdue uses the base found above with a
													// zero rate argument. Principal overdue uses the
													// unpaid principal of the row and intAplyRt.
													if (AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(ovrduDvCd)) {

														if (logger.isDebugEnabled())
															logger.debug("HHHH getOverdueInterestCalculation() = {}~{}",
																ovrduStartDt, ovrduEndDt);
														// 연체이자 계산(정상연체이자)
														getOverdueInterestCalculation(arr, genVarVo,
																stArrCashFlowVos.get(i), intOverdueRtList, trgtCashFlowList,
																ovrduDvCd, tgtOvrduInt, ovrduStartDt, ovrduEndDt, baseDt,
																BigDecimal.ZERO);
													} else {

														if (logger.isDebugEnabled())
															logger.debug("HHHH ovrduDvCd : {} = {}~{}", ovrduDvCd,
																ovrduStartDt, ovrduEndDt);
														rpymntAmt = stArrCashFlowVos.get(i).getRpymntSchdldAmt()
																.subtract(stArrCashFlowVos.get(i).getRpymntAmt());
														getOverdueInterestCalculation(arr, genVarVo,
																stArrCashFlowVos.get(i), intOverdueRtList, trgtCashFlowList,
																ovrduDvCd, rpymntAmt, ovrduStartDt, ovrduEndDt, baseDt,
																intAplyRt);

													}
												}
											}
										}
									}
								} else if (baseDt.compareTo(sctnStartDt) > 0 && baseDt.compareTo(sctnEndDt) < 0
										&& AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(amtTpCd)) {

									// 기한이 안된것 중에, 중간값이 있으면, 당기를 계산.
									if (tgtPrincipalAmt.compareTo(BigDecimal.ZERO) == 0
											&& intPymntDt.compareTo(sctnStartDt) > 0) {

										String tmpStartDt = _getMinMaxDate("MAX",
												new String[] { lastIntCalcnDt, sctnStartDt });
										if (tmpStartDt.compareTo(intPymntDt) < 0) getInterestCalculation(arr, xtnInfo,
												trgtCashFlowList, null, new Throwable().getStackTrace()[0].getLineNumber(),
												AmtTpCoreEnum.LN_NORMAL_INT.getValue(), baseDt, sbtrctnBal, tmpStartDt,
												intPymntDt, BigDecimal.ZERO, CCM01.NO, dcntConvn,
												null, BigDecimal.ZERO, RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue(),
												null, intPymntDt, false, arrNrmIntRtList);
									}
								}
							}
						}

						// 잔금초과 계산인 경우
						getTrgrClsInterestCalculation(arr, xtnInfo, genVarVo, intPymntDt, trgrClsDt, baseDt, isTrgrCls,
								isOwnBank, isMaturityPass, stArrCashFlowVos, trgtCashFlowList, overdueInfo, overdueDt,
								intOverdueRtList);

						// Principal still left after the overdue rows is repaid against sbtrctnBal
						// on baseDt. Interest on the repaid part then runs from the day after
						// lstIntDt up to baseDt.
						if (tgtPrincipalAmt.compareTo(BigDecimal.ZERO) > 0) {

							getInterestCalculation(arr, xtnInfo, trgtCashFlowList, null,
									new Throwable().getStackTrace()[0].getLineNumber(), AmtTpCoreEnum.PRNCPL.getValue(),
									baseDt, sbtrctnBal, baseDt, baseDt, BigDecimal.ZERO, CCM01.NO, null,
									null, tgtPrincipalAmt, null, null, baseDt, isNomalIntByOverdue, null);

							// Installment amortization charges interest on the leftover principal
							// itself. Other methods charge it on sbtrctnBal, and when baseDt is
							// the opening date the end moves one day past baseDt so the period is
							// not empty.
							if (PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION.getValue()
									.equals(repaymentMethCd)) {
								getInterestCalculation(arr, xtnInfo, trgtCashFlowList, null,
										new Throwable().getStackTrace()[0].getLineNumber(),
										AmtTpCoreEnum.LN_NORMAL_INT.getValue(), baseDt, tgtPrincipalAmt,
										LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(),
												1, lstIntDt, false),
										baseDt, BigDecimal.ZERO, CCM01.NO, dcntConvn, null,
										BigDecimal.ZERO, null, null, baseDt, true, arrNrmIntRtList);

							} else {

								if (logger.isDebugEnabled())
									logger.debug("HHHH lstIntDt = {}", lstIntDt);

								if (arr.getArrOpnDt().equals(baseDt)) {
									// 실행일이면서 조기상환일경우 일이 지난일자로 추가됨.
									getInterestCalculation(arr, xtnInfo, trgtCashFlowList, null,
											new Throwable().getStackTrace()[0].getLineNumber(),
											AmtTpCoreEnum.LN_NORMAL_INT.getValue(), baseDt, sbtrctnBal,
											LnIntCalcCoreUtilImpl.getDateAfterTerm(
													CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, lstIntDt, false),
											LnIntCalcCoreUtilImpl.getDateAfterTerm(
													CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, baseDt, false),
											BigDecimal.ZERO, CCM01.NO, dcntConvn, null,
											BigDecimal.ZERO, null, null, baseDt, true, arrNrmIntRtList);
								} else {
									getInterestCalculation(arr, xtnInfo, trgtCashFlowList, null,
											new Throwable().getStackTrace()[0].getLineNumber(),
											AmtTpCoreEnum.LN_NORMAL_INT.getValue(), baseDt, sbtrctnBal,
											LnIntCalcCoreUtilImpl.getDateAfterTerm(
													CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, lstIntDt, false),
											baseDt, BigDecimal.ZERO, CCM01.NO, dcntConvn, null,
											BigDecimal.ZERO, null, null, baseDt, false, arrNrmIntRtList);
								}
							}
						}
					}
				}
				// 마지막 수행해야된다.
				if (tgtPrincipalAmt.compareTo(BigDecimal.ZERO) > 0) {
					getEarlyRepaymentFeePd(arr, xtnInfo, trgtCashFlowList, baseDt, tgtPrincipalAmt,
							arr.getCrncyCd());
				}

				if (logger.isDebugEnabled()) {
					logger.debug("HHHH [getOverdueInformation] getIntOvrduStartDt = {}", overdueInfo.getIntOvrduStartDt());
					logger.debug("HHHH [getOverdueInformation] getPrncplOvrduStartDt = {}", overdueInfo.getPrncplOvrduStartDt());
					logger.debug("HHHH [getOverdueInformation] getLastLnBalOvrduIntCalcnDt = {}",
						overdueInfo.getLastLnBalOvrduIntCalcnDt());
					logger.debug("HHHH [getOverdueInformation] min = {}", _getMinMaxDate("MIN", new String[] { baseDt, overdueInfo.getLastLnBalOvrduIntCalcnDt() }));
				}

				// Calculation days are set on the finished target list before the death-interest
				// adjustment and the final list adjustment run.
				setIntCalcnDays(trgtCashFlowList);

				// 사망 관련 이자를 조정한다.
				adjustDeathInterest(arr, xtnInfo, baseDt);

				// 시뮬레이션이 아닐 때만 적용.
				if (!isSmltn) {

					// The list is adjusted only outside simulation. It receives the starting grace
					// day count and the days consumed; for example, starting with 5 and ending
					// with 2 passes 3.
					getAdjustTrgtCashFlowList(arr, xtnInfo, bfIntPrpymntDayNbr,
							bfIntPrpymntDayNbr - iIntPrpymntDayNbr, overdueInfo, baseDt);
				}
			}
		};

		// The builder is stored under PRVDR_GRC_GET_CASH_FLOW before the base class is called,
		// with xtnInfo as the only channel.
		xtnInfo.set(IntCalcXtnInfoEnum.PRVDR_GRC_GET_CASH_FLOW.getValue(), getRepaymentCashFlow);

		IntCalcnLnRpymntIO intCalcnLnRpymntIO = super.getRepaymentCashFlow(arr, xtnInfo);

		return intCalcnLnRpymntIO;
	}

	/**
	 * 각종금액상태를 산출한다(일,이자금액).
	 *
	 * @param arr
	 * @param xtnInfo
	 * @return 이자산정 VO
	 * @throws BizApplicationException
	 */
	@Override
	@BxmCategory(logicalName = "Get the result of the various Amounts to repay")
	public IntCalcnLnRsltOut simulateRepaymentAmount(ArrRealCore arr, XtnInfoCore xtnInfo)
			throws BizApplicationException {

		// Pure delegation: amount simulation needs no balance-specific behaviour.
		IntCalcnLnRsltOut intCalcnLnRsltOut = super.simulateRepaymentAmount(arr, xtnInfo);

		return intCalcnLnRsltOut;
	}

	/**
	 * 다음 영업일을 구한다.
	 *
	 * @param bizDt
	 * @return 다음영업일
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "Get next business date")
	private String _getBusinessDate(String bizDt) throws BizApplicationException {
		// Returns the business date the date calculator derives for bizDt. It is used for the
		// maturity test and to match section ends against overdue start dates.
		DateMngrCheckDtBizOut bizDtOut = _getDateCalculator().calculateDateBusiness(bizDt);
		return bizDtOut.getBizDt();
	}

	/**
	 * Returns the smallest ("MIN") or largest (any other code) non-empty string in the array,
	 * skipping empty entries. For example, MIN of {empty, x, y} with y < x gives y. If every entry
	 * is empty, the first entry is returned unchanged, so the result may be null or empty.
	 */
	@BxmCategory(logicalName = "Get Min Max date")
	private String _getMinMaxDate(String dvCd, String[] array) throws BizApplicationException {

		String calcDate = null;
		int totCnt = array.length;

		calcDate = array[0];

		for (int idx = 0; idx < totCnt; idx++) {

			if (!StringCoreUtils.isEmpty(array[idx])) {

				if (StringCoreUtils.isEmpty(calcDate)) {
					calcDate = array[idx];
				}
				if ("MIN".equals(dvCd)) {
					if (calcDate.compareTo(array[idx]) > 0) {
						calcDate = array[idx];
					}
				} else {
					if (calcDate.compareTo(array[idx]) < 0) {
						calcDate = array[idx];
					}
				}
			}
		}
		return calcDate;
	}

	/**
	 * 원금연체이자 대상 금액과 그 외 잔액으로 나누어 정상이자 Cash-Flow를 추가한다.
	 */
	private void _getAddNrmInterest(ArrRealCore arr, XtnInfoCore xtnInfo,
			List<ArrCashFlowVal> trgtCashFlowList, ArrCashFlowVal calcIntCashFlow, BigDecimal remainBalance,
			String dayCntConvn) throws BizApplicationException {

		CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo
				.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
		ArrCashFlowVal addExcldCashFlow = new ArrCashFlowVal();
		ArrCashFlowVal addCashFlow = new ArrCashFlowVal();

		String prncOvrIntEndDt = null;
		BigDecimal prncOvrIntCalcnBaseAmt = BigDecimal.ZERO;
		BigDecimal excldPrncOvrIntCalcnBaseAmt = BigDecimal.ZERO;

		genVarVo.getDeathDt();
		genVarVo.getOverduIntGrcPrdEndDt();

		// Sums the base amounts of principal-overdue rows already in the target list whose section
		// ends on or after this row's start. prncOvrIntEndDt keeps the end date of the last such
		// row in list order.
		for (ArrCashFlowVal arrCashFlowVal : trgtCashFlowList) {
			if (AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue().equals(arrCashFlowVal.getAmtTpCd())) {

				if (arrCashFlowVal.getSctnEndDt().compareTo(calcIntCashFlow.getSctnStartDt()) >= 0) {
					// 마지막 연체종료일자를 구해야 한다.
					prncOvrIntEndDt = arrCashFlowVal.getSctnEndDt();
					prncOvrIntCalcnBaseAmt = prncOvrIntCalcnBaseAmt.add(arrCashFlowVal.getCalcnBaseAmt());
				}
			}
		}

		// The excluded part is what remains of the balance after this row's base and the
		// principal-overdue bases. For example, a balance of 1000, a row base of 100 and overdue
		// bases 200 + 50 give 250 under overdue and 650 excluded.
		excldPrncOvrIntCalcnBaseAmt = remainBalance.subtract(calcIntCashFlow.getCalcnBaseAmt().add(prncOvrIntCalcnBaseAmt));

		// 원금연체 대상을 제외한 금액이 0보다 클경우 이자를 추가
		if (excldPrncOvrIntCalcnBaseAmt.compareTo(BigDecimal.ZERO) > 0) {

			// The excluded amount gets its own interest row, cloned from the source row and
			// starting at the last overdue end when one exists. It is rounded by the arrangement's
			// rule, carries no repaid amount and has its cycle number cleared.
			addExcldCashFlow = calcIntCashFlow.clone();

			if (!StringCoreUtils.isEmpty(prncOvrIntEndDt)) {
				addExcldCashFlow.setSctnStartDt(prncOvrIntEndDt);
			}

			BigDecimal intAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(excldPrncOvrIntCalcnBaseAmt,
					addExcldCashFlow.getAplyRt(), addExcldCashFlow.getSctnStartDt(), addExcldCashFlow.getSctnEndDt(),
					dayCntConvn, addExcldCashFlow.getCrncyCd(), LnTxTpCdCoreEnum.REGULAR_REPAYMENT.getValue());

			BigDecimal bdIntAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmt,
					addExcldCashFlow.getCrncyCd());

			addExcldCashFlow.setCalcnBaseAmt(excldPrncOvrIntCalcnBaseAmt);
			addExcldCashFlow.setTdyRpymntAmt(bdIntAmt);
			addExcldCashFlow.setRpymntAmt(BigDecimal.ZERO);

			// 기타이자는 회차번호를 Clear한다.
			addExcldCashFlow.setRpymntCyclNbr(null);

			if (excldPrncOvrIntCalcnBaseAmt.compareTo(BigDecimal.ZERO) > 0) {
				trgtCashFlowList.add(addExcldCashFlow);
			}
		}

		// 원금연체 대상 금액에 대해 이자계산함.
		if (prncOvrIntCalcnBaseAmt.compareTo(BigDecimal.ZERO) > 0) {
			// The overdue-covered amount gets a second row over the same section, always starting
			// at prncOvrIntEndDt. This date is set whenever the sum is positive.
			addCashFlow = calcIntCashFlow.clone();

			addCashFlow.setSctnStartDt(prncOvrIntEndDt);

			BigDecimal intAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(prncOvrIntCalcnBaseAmt,
					addCashFlow.getAplyRt(), addCashFlow.getSctnStartDt(), addCashFlow.getSctnEndDt(), dayCntConvn,
					addCashFlow.getCrncyCd(), LnTxTpCdCoreEnum.REGULAR_REPAYMENT.getValue());

			BigDecimal bdIntAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmt,
					addCashFlow.getCrncyCd());

			addCashFlow.setCalcnBaseAmt(prncOvrIntCalcnBaseAmt);
			addCashFlow.setTdyRpymntAmt(bdIntAmt);
			addCashFlow.setRpymntAmt(BigDecimal.ZERO);

			// 기타이자는 회차번호를 Clear한다.
			addCashFlow.setRpymntCyclNbr(null);

			// 대상 금액이 있으면 추가한다.
			if (prncOvrIntCalcnBaseAmt.compareTo(BigDecimal.ZERO) > 0) {
				trgtCashFlowList.add(addCashFlow);
			}
		}
	}

}
