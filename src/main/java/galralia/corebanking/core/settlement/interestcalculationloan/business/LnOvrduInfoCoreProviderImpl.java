/*
 * Works out a loan arrangement's overdue state as of a base date and returns it as a
 * GetOverdueInformationLnOut. getOverdueInfoCore reads stored extension dates and product
 * conditions from the arrangement, then takes one of two paths: irregular-repayment loans are
 * judged by the limit-over date and the expiry profit/loss start date, other loans by the first
 * unpaid interest and principal dates in the cash-flow schedule. Both paths then go through
 * maturity, profit/loss and customer-right rules in _getTrgrCls, clear start dates that fall after
 * the balance overdue date, copy the result into the extension info and, outside simulation, save
 * the start dates back onto the arrangement. _getOvrduTrgtVrfctn runs last and fills the overdue
 * target principal and interest from the final reason code. Collaborators are fetched lazily from
 * CbbApplicationContext, and the other public methods answer yes/no questions about a customer's
 * profit/loss right and an arrangement's due dates.
 */
package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.actor.customer.interfaces.CustCore;
import galralia.corebanking.core.actor.customer.interfaces.CustCoreMngr;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.DateCalculatorCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.DateMngrCheckDtBizOut;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrCoreMngr;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrCustCoreMngr;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndLstCore;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.arrangementbalance.business.ArrBalCoreMngrImpl;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreDataImpl;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreImpl;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreUnrpdDataImpl;
import galralia.corebanking.core.settlement.cashflow.business.dto.ArrCashFlowInfoOut;
import galralia.corebanking.core.settlement.cashflow.dao.dto.StUnrpdArrCashFlowDIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowDDtlIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.DlnPrftLsrgRsnCdCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.OvrduRsnCdCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.LnOvrduInfoCoreProvider;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.GetOverdueInformationLnOut;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.pdcondition.ExpiryDateProfitLossApplyBaseDscdEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentMethodTypeEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Over due Information for Loan Account BO
 */
@BxmCategory(logicalName = "OverDue Information for Loan Account BO")
@CbbClassInfo(classType = "BO")
public class LnOvrduInfoCoreProviderImpl implements LnOvrduInfoCoreProvider {

	final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Collaborators start null and are filled on first use by the matching _get... accessor at the
	 * end of the class, so code must reach them through those accessors rather than through the
	 * fields.
	 */
	private TrgrClsCrtrCoreMgmt trgrClsCrtrMgmt;
	private ArrCashFlowCoreImpl arrCashFlow;
	private LnIntCoreCalculatorCmmnUtil intCalculatorLnCmmnUtil;
	private DateCalculatorCore dateCalculator;
	private ArrBalCoreMngrImpl arrBalMngr;
	private ArrCashFlowCoreUnrpdDataImpl UnrpdArrCashFlowDataMgmt;
	private ArrCashFlowCoreDataImpl arrCashFlowData;
	private CustCoreMngr custMngr;
	private ArrCoreMngr arrMngr;
	private CustCore cust;
	private ArrCustCoreMngr arrCustMngr;
	private CmnContextCore cmnContext;

	/**
	 * Get Overdue Information
	 */
	@BxmCategory(logicalName = "Get Overdue Information")
	public GetOverdueInformationLnOut getOverdueInfoCore(ArrRealCore arr, String baseDate, XtnInfoCore xtnInfo)
			throws BizApplicationException {

		// Dates in this method are strings compared with compareTo, and later steps read back
		// values set earlier on overdueInfo (limit-over date, start dates, balance overdue date),
		// so the order of the steps below matters.
		GetOverdueInformationLnOut overdueInfo = new GetOverdueInformationLnOut();

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[LnOverdueInformationImpl.getOverdueInfoCore START] baseDate [{}]", baseDate);
		}

		// The repayment method picks the main branch further down: irregular repayment is judged
		// by limit-over, every other method by the scheduled cash flow.
		String arrRpayMeth = _getIntCalculatorLnCmmnUtil().getArrListCnd(arr, PdCndEnum.REPAYMENT_METHOD_TYPE.getValue());

		overdueInfo.setArrOpnDt(arr.getArrOpnDt());
		overdueInfo.setArrMtrtyDt(arr.getArrMtrtyDt());
		// Maturity moved to a business day; every maturity comparison below uses this adjusted
		// value, while the output and one check in _getTrgrCls use the raw arr.getArrMtrtyDt().
		String arrMtrtyDt = _getBusinessDate(arr.getArrMtrtyDt());
		overdueInfo.setIntCalcnEndDt(arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue()));
		String cltrlKndDscd = _getIntCalculatorLnCmmnUtil().getArrListCnd(arr, PdCndEnum.CLTRL_TP_DSCD.getValue());
		// This apply-base code selects the grace term (cycle unit and count) later added to an
		// overdue date to find when the whole balance becomes overdue.
		String expiryDtProfitLossDscd = _getIntCalculatorLnCmmnUtil().getArrListCnd(arr, PdCndEnum.EXPIRY_DATE_PROFIT_LOSS_APPLY_BASE_DSCD.getValue());
		String nxtIntPymntSchdldDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.NEXT_INT_PAYMENT_SCHEDULED_DATE.getValue());
		String nxtPrncplRpymntSchdldDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.NEXT_PRINCIPAL_PREPAYMENT_SCHEDULED_DATE.getValue());

		// Start dates saved by earlier runs; when one survives the filters below it is reused as
		// is instead of being recalculated from the schedule.
		String expiryDtProfitLossStartDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.EXPIRY_DATE_PROFIT_LOSS_START_DATE.getValue());
		
		String intOvrduStartDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.INT_OVERDUE_START_DATE.getValue());
		String prncplOvrduStartDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.PRINCIPAL_OVERDUE_START_DATE.getValue());
		String balOvrduStartDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.BALANCE_OVERDUE_START_DATE.getValue());
		
		// A null extension info counts as not a simulation; when the flag is true nothing is saved
		// back onto the arrangement at the end.
		boolean isSmltn = xtnInfo != null && xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_SMLTN.getValue());
		
		// The grace term pair passed to getDateAfterTerm; it stays empty and 0 when no code below
		// matches, and then the scheduled path never derives a balance overdue date in
		// _getBalDelay.
		String cYclUnitCd = "";
		int applyBaseTerm = 0;
		
		boolean isIntDelay = false;
		boolean isPrncplDelay = false;
		// isTrgrCls marks that the whole balance is treated as overdue, and trgrClsDt holds the
		// date that state starts; both feed _getTrgrCls.
		boolean isTrgrCls = false;
		
		String trgrClsDt = ""; 

		if (logger.isDebugEnabled()) {
			logger.debug("HHHH baseDate = {}", baseDate);
			logger.debug("HHHH _getCmnContext().getTransactionDate() = {}", _getCmnContext().getTxDate());
		}

		// Stored start dates on or after a past baseDate did not exist yet at baseDate, so they
		// are dropped and recalculated; a stored date equal to baseDate is dropped too because the
		// test is <= 0.
		if (baseDate.compareTo(_getCmnContext().getTxDate()) < 0) { // 과거 조사인 경우.
			if (!StringUtils.isEmpty(intOvrduStartDt) && baseDate.compareTo(intOvrduStartDt) <= 0)
				intOvrduStartDt = null;
			if (!StringUtils.isEmpty(prncplOvrduStartDt) && baseDate.compareTo(prncplOvrduStartDt) <= 0)
				prncplOvrduStartDt = null;
			if (!StringUtils.isEmpty(balOvrduStartDt) && baseDate.compareTo(balOvrduStartDt) <= 0)
				balOvrduStartDt = null;

		}
		// Unlike the three dates above, this one is filtered for every baseDate, so a profit/loss
		// start date only counts when it is strictly before baseDate.
		if (!StringUtils.isEmpty(expiryDtProfitLossStartDt) && baseDate.compareTo(expiryDtProfitLossStartDt) <= 0)
			expiryDtProfitLossStartDt = null;
		// With no apply-base code, only irregular-repayment loans get a default one-month term;
		// scheduled loans keep an empty unit.
		if (StringUtils.isEmpty(expiryDtProfitLossDscd)) {
			if (PdCndRepaymentMethodTypeEnum.IRREGULAR_REPAYMENT.getValue().equals(arrRpayMeth)) {
				cYclUnitCd = CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue();
				applyBaseTerm = 1;
			}
		} else {
			// Codes other than these three leave the unit empty and the term 0.
			if (ExpiryDateProfitLossApplyBaseDscdEnum.FOURTEEN_DAYS_GRACE.getValue().equals(expiryDtProfitLossDscd)) {
				cYclUnitCd = CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue();
				applyBaseTerm = 14;
			} else if (ExpiryDateProfitLossApplyBaseDscdEnum.ONE_MONTH_GRACE.getValue().equals(expiryDtProfitLossDscd)) {
				cYclUnitCd = CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue();
				applyBaseTerm = 1;
			} else if (ExpiryDateProfitLossApplyBaseDscdEnum.TWO_MONTH_GRACE.getValue().equals(expiryDtProfitLossDscd)) {
				cYclUnitCd = CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue();
				applyBaseTerm = 2;
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnBalanceBasePlannedRpymntImpl.simulateRepayment.getRepaymentCashFlow] baseDate = {}", baseDate);
			logger.debug("\r\n[IntCalculatorLnBalanceBasePlannedRpymntImpl.simulateRepayment.getRepaymentCashFlow] arr.getArrMtrtyDt() = {}",
					arr.getArrMtrtyDt());
			logger.debug("\r\n[IntCalculatorLnBalanceBasePlannedRpymntImpl.simulateRepayment.getRepaymentCashFlow] arr.arrRpayMeth() = {}", arrRpayMeth);
			logger.debug("HHH expiryDtProfitLossStartDt = {}", expiryDtProfitLossStartDt);
			logger.debug("HHH intOvrduStartDt = {}", intOvrduStartDt);
			logger.debug("HHH prncplOvrduStartDt = {}", prncplOvrduStartDt);
			logger.debug("HHH balOvrduStartDt = {}", balOvrduStartDt);
			logger.debug("HHH expiryDtProfitLossDscd = {}", expiryDtProfitLossDscd);
			logger.debug("HHH cYclUnitCd = {}", cYclUnitCd);
			logger.debug("HHH applyBaseTerm = {}", applyBaseTerm);
		}

		// Irregular repayment reads no cash-flow schedule, so lastBal and intAmt stay unset on
		// this path and overdue depends on the limit-over date.
		if (PdCndRepaymentMethodTypeEnum.IRREGULAR_REPAYMENT.getValue().equals(arrRpayMeth)) {
			String lnLmtOverDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LN_LMT_OVER_DT.getValue());
			if (!StringUtils.isEmpty(lnLmtOverDt)) {
				// 여신한도 초과 일자
				overdueInfo.setLnLmtOverDt(_getBusinessDate(lnLmtOverDt));
				// 이자 연체 시작 일자
				overdueInfo.setIntOvrduStartDt(_getBusinessDate(lnLmtOverDt));
			}
			if (logger.isDebugEnabled()) {
				logger.debug("HHH lnLmtOverDt = {}", lnLmtOverDt);
			}
			// Limit over counts only once the business-day-adjusted limit-over date is strictly
			// before baseDate; with no limit-over date the profit/loss branch below is tried
			// instead.
			if (!StringUtils.isEmpty(overdueInfo.getLnLmtOverDt()) && overdueInfo.getLnLmtOverDt().compareTo(baseDate) < 0) {
				// 연체 사유
				overdueInfo.setOvrduRsnCd(OvrduRsnCdCoreEnum.LIMITOVER.getValue());

				// 연체 Trigger 일자 : 한도 경과 일자에 적용기준기간을 더한 영업일
				trgrClsDt = _getBusinessDate(LnIntCalcCoreUtilImpl.getDateAfterTerm(cYclUnitCd, applyBaseTerm, overdueInfo.getLnLmtOverDt(), false));

				// The balance becomes overdue only when the grace term after limit over has
				// already ended. Example: with the fourteen-day code and a limit-over date 20 days
				// before baseDate, the trigger lands about 6 days before baseDate (after
				// business-day shifting), so isTrgrCls becomes true.
				if (trgrClsDt.compareTo(baseDate) < 0) {
					isTrgrCls = true;
				}

				// Escalation replaces the LIMITOVER reason with BALOVER and records the trigger
				// date as the balance overdue date, with reason OVERDUE.
				if (isTrgrCls) {
					overdueInfo.setLastLnBalOvrduIntCalcnDt(trgrClsDt);
					overdueInfo.setOvrduRsnCd(OvrduRsnCdCoreEnum.BALOVER.getValue());
					overdueInfo.setDlnprftlossRsnCd(DlnPrftLsrgRsnCdCoreEnum.OVERDUE.getValue());
				}

				// 한도 경과 연체 금액 = 미결제 현금흐름 중 이자의 회수예정금액(RPYMNT_SCHDLD_AMT) -
				// 회수금액(RPYMNT_AMT) 합계
				List<StUnrpdArrCashFlowDIO> unrpdStlmntDtlListVos = _getUnrpdArrCashFlowDataImpl().getStUnrpdArrCashFlowD(arr.getInstCd(), arr.getArrId(),
						RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
				// Sums the remaining normal-interest amounts of unpaid rows whose origin type is
				// principal; this amount becomes the interest target in _getOvrduTrgtVrfctn when
				// the reason stays LIMITOVER.
				BigDecimal limitOverAmt = _getUnrpdArrcashFlowDSum(unrpdStlmntDtlListVos, AmtTpCoreEnum.LN_NORMAL_INT.getValue());
				overdueInfo.setOverLmtAmt(limitOverAmt);
				if (logger.isDebugEnabled())
					logger.debug("\r\n[bubsung - overdueInfo.setOverLmtAmt(limitOverAmt)] limitOverAmt = {}", overdueInfo.getOverLmtAmt());

			} else if (!StringUtils.isEmpty(expiryDtProfitLossStartDt) && expiryDtProfitLossStartDt.compareTo(baseDate) < 0) {

				// With no limit over, a profit/loss start date before baseDate makes the whole
				// balance overdue from that date, with reason ETC rather than OVERDUE.
				isTrgrCls = true;
				trgrClsDt = expiryDtProfitLossStartDt;

				overdueInfo.setLastLnBalOvrduIntCalcnDt(trgrClsDt);

				overdueInfo.setOvrduRsnCd(OvrduRsnCdCoreEnum.BALOVER.getValue());
				overdueInfo.setDlnprftlossRsnCd(DlnPrftLsrgRsnCdCoreEnum.ETC.getValue());

			}
		} else {
			// The full schedule supplies fallback due dates when none are stored and the unpaid
			// interest amount set near the end of this branch.
			ArrCashFlowInfoOut arrCashFlowInfoOut = _getArrCashFlowImpl().getArrCashFlowScheduleAll(arr);
			List<ArrCashFlowIO> stArrCashFlowIOs = arrCashFlowInfoOut.getArrCashFlowList();

			// 1. 이자 납입 예정 일자를 얻어온다. ( 전상품채수 Real 에 저장된 값, 혹은 거래내역에서 가장 첫 이자 납입 예정일자)
			// 2. 원금 상환 예정 일자를 얻어온다. (전상품채수 Real 에 저장된 값, 혹은 거래내역에서 가장 첫 원금상환예정일자)
			String intPymntSchdlDt = "";
			// A stored next-due date wins over the schedule; the raw date goes into the output and
			// the business-day-adjusted date is used for the overdue tests.
			if (StringUtils.isEmpty(nxtIntPymntSchdldDt)) {
				intPymntSchdlDt = _getIntPymntSchdldDt(stArrCashFlowIOs);
			} else {
				intPymntSchdlDt = nxtIntPymntSchdldDt;
			}
			// An empty date is left unadjusted and is then treated as no due date by _getIntDelay,
			// so interest is not overdue.
			if (!StringUtils.isEmpty(intPymntSchdlDt)) {
				overdueInfo.setIntPymntSchdldDt(intPymntSchdlDt);
				intPymntSchdlDt = _getBusinessDate(intPymntSchdlDt);
			}
			if (logger.isDebugEnabled()) {
				logger.debug("HHH intPymntSchdlDt = {}", intPymntSchdlDt);
			}
			String prncplPymntSchdldDt;

			// Same precedence for principal: stored next date first, else the first unpaid
			// principal row of the schedule.
			if (StringUtils.isEmpty(nxtPrncplRpymntSchdldDt)) {
				prncplPymntSchdldDt = _getPrncplPymntSchdldDt(stArrCashFlowIOs);
			} else {
				prncplPymntSchdldDt = nxtPrncplRpymntSchdldDt;
			}
			if (!StringUtils.isEmpty(prncplPymntSchdldDt)) {
				overdueInfo.setPrncplRpymntSchdldDt(prncplPymntSchdldDt);
				prncplPymntSchdldDt = _getBusinessDate(prncplPymntSchdldDt);
			}
			if (logger.isDebugEnabled()) {
				logger.debug("HHH prncplPymntSchdldDt = {}", prncplPymntSchdldDt);
			}

			// 4. 휴지기간종료일자을 얻어온다
			// 여신계좌의 휴지기간종료일자(INT_GRACE_PERIOD_END_DT)가 NULL인 경우 무시한다.
			String intPymntGrcDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.INT_GRACE_PERIOD_END_DT.getValue());
			// The grace end date is only adjusted when present; when absent it does not block
			// interest or principal overdue.
			if (!StringUtils.isEmpty(intPymntGrcDt)) {
				intPymntGrcDt = _getBusinessDate(intPymntGrcDt);
			}

			// 5. 이자연체개시일자
			if (StringUtils.isEmpty(intOvrduStartDt)) {
				if (logger.isDebugEnabled()) {
					logger.debug("HHH 연체판단");
				}
				// No stored start date: decide from the due date, grace end and maturity;
				// _getIntDelay also writes the start date onto overdueInfo when it returns true.
				isIntDelay = _getIntDelay(overdueInfo, intPymntSchdlDt, intPymntGrcDt, arrMtrtyDt, baseDate);
			} else {
				if (logger.isDebugEnabled()) {
					logger.debug("HHH 계속연체중");
				}
				// A stored start date keeps the loan overdue without checking the schedule again.
				isIntDelay = true;
				overdueInfo.setIntOvrduStartDt(intOvrduStartDt);
			}

			// 6. 원금연체개시일자를 구한다
			if (StringUtils.isEmpty(prncplOvrduStartDt)) {
				// Principal follows the same rule, also using the interest grace end date.
				isPrncplDelay = _getPrncplDelay(overdueInfo, prncplPymntSchdldDt, intPymntGrcDt, arrMtrtyDt, baseDate);
			} else {
				isPrncplDelay = true;
				overdueInfo.setPrncplOvrduStartDt(prncplOvrduStartDt);
			}
			if (logger.isDebugEnabled()) {
				logger.debug("HHH [IntCalculatorLnBalanceBasePlannedRpymntImpl.simulateRepayment.getRepaymentCashFlow] intPymntGrcDt = {}", intPymntGrcDt);
				logger.debug("HHH [IntCalculatorLnBalanceBasePlannedRpymntImpl.simulateRepayment.getRepaymentCashFlow] isIntDelay = {}", isIntDelay);
				logger.debug("HHH [IntCalculatorLnBalanceBasePlannedRpymntImpl.simulateRepayment.getRepaymentCashFlow] isPrncplDelay = {}", isPrncplDelay);
				logger.debug("HHH [IntCalculatorLnBalanceBasePlannedRpymntImpl.simulateRepayment.getRepaymentCashFlow] intPymntSchdlDt = {}",
						overdueInfo.getIntPymntSchdldDt());
				logger.debug("HHH [IntCalculatorLnBalanceBasePlannedRpymntImpl.simulateRepayment.getRepaymentCashFlow] prncplPymntSchdldDt = {}",
						overdueInfo.getPrncplRpymntSchdldDt());
				logger.debug("HHH [IntCalculatorLnBalanceBasePlannedRpymntImpl.simulateRepayment.getRepaymentCashFlow] intPymntSchdlDt = {}",
						overdueInfo.getIntOvrduStartDt());
				logger.debug("HHH [IntCalculatorLnBalanceBasePlannedRpymntImpl.simulateRepayment.getRepaymentCashFlow] intPymntSchdlDt = {}",
						overdueInfo.getPrncplOvrduStartDt());
				logger.debug("HHH [IntCalculatorLnBalanceBasePlannedRpymntImpl.simulateRepayment.getRepaymentCashFlow] baseDate = {}", baseDate);
			}

			// 7. 이자나 원금 둘중하나가 연체일 경우 잔액연체표준일자를 구한다 이자와 원금중 더 적은 것을 선택한다
			if (isIntDelay || isPrncplDelay) {
				// 잔액연체기준일
				// 이자연체개시일자 or 원금연체개시일자중 하나가 null인 경우 null이 아닌 것을 선택한다
				// 이자연체개시일자, 원금연체개시일자 두개다 NULL인 경우는 해당되지 않는다(고객약정연체가 아니다)

				// 8. 성적손익폐기건
				if (StringUtils.isEmpty(balOvrduStartDt)) {
					// Without a grace unit there is no term to add, so isTrgrCls stays false and
					// the reason falls back to the interest/principal codes below.
					if (!StringUtils.isEmpty(cYclUnitCd)) {
						isTrgrCls = _getBalDelay(overdueInfo, cYclUnitCd, applyBaseTerm, baseDate);
					}
				} else {
					// 이미 저장된 잔액연체개시일자 사용
					isTrgrCls = true;
					// A stored balance overdue date is reused and counts as balance overdue.
					overdueInfo.setLastLnBalOvrduIntCalcnDt(balOvrduStartDt);
				}

				if (isTrgrCls) {
					// trgrClsDt takes the balance overdue date just set, so _getTrgrCls can
					// compare it with maturity.
					trgrClsDt = overdueInfo.getLastLnBalOvrduIntCalcnDt();
					overdueInfo.setOvrduRsnCd(OvrduRsnCdCoreEnum.BALOVER.getValue());
					overdueInfo.setDlnprftlossRsnCd(DlnPrftLsrgRsnCdCoreEnum.OVERDUE.getValue());
				} else {
					// When the balance is not overdue the reason says which parts are late: both,
					// interest only, or principal only.
					if (isIntDelay && isPrncplDelay) {
						overdueInfo.setOvrduRsnCd(OvrduRsnCdCoreEnum.INTPRNCPLOVER.getValue());
					} else if (isIntDelay) {
						overdueInfo.setOvrduRsnCd(OvrduRsnCdCoreEnum.INTOVER.getValue());
					} else {
						overdueInfo.setOvrduRsnCd(OvrduRsnCdCoreEnum.PRNCPLOVER.getValue());
					}
				}

			}
			// The principal balance and the first unpaid interest amount are filled only on this
			// scheduled path.
			overdueInfo.setLastBal(_getArrBalMngr().getArrPrincipalBalCore(arr, arr.getCrncyCd()).getLastBal());
			overdueInfo.setIntAmt(_getUnpaidInt(stArrCashFlowIOs));

		}

		// 성적손익폐기가 처리된 여신계좌 인경우 기능 판별
		if (StringUtils.isEmpty(balOvrduStartDt)) {
			// No stored balance overdue date: maturity, profit/loss start and the customer's right
			// can still make the balance overdue or move its date earlier.
			_getTrgrCls(arr, overdueInfo, trgrClsDt, arrMtrtyDt, expiryDtProfitLossStartDt, baseDate, isTrgrCls);
		} else {
			// A stored balance overdue date takes precedence; the reason is BALOVER, with ETC
			// while a profit/loss start date is in effect and OVERDUE otherwise.
			overdueInfo.setLastLnBalOvrduIntCalcnDt(balOvrduStartDt);
			overdueInfo.setOvrduRsnCd(OvrduRsnCdCoreEnum.BALOVER.getValue());
			if (!StringUtils.isEmpty(expiryDtProfitLossStartDt)) {
				overdueInfo.setDlnprftlossRsnCd(DlnPrftLsrgRsnCdCoreEnum.ETC.getValue());
			} else {
				overdueInfo.setDlnprftlossRsnCd(DlnPrftLsrgRsnCdCoreEnum.OVERDUE.getValue());
			}
		}
		// ==================
		// 성적손익폐기 처리 후 연체 정보 clear 기능
		// ================

		if (!StringUtils.isEmpty(expiryDtProfitLossStartDt)) {
			// An interest or principal start date strictly after the profit/loss start date is
			// cleared; an equal date is kept.
			if (!StringUtils.isEmpty(overdueInfo.getIntOvrduStartDt()) && overdueInfo.getIntOvrduStartDt().compareTo(expiryDtProfitLossStartDt) > 0) {
				overdueInfo.setIntOvrduStartDt(null);
			}
			if (!StringUtils.isEmpty(overdueInfo.getPrncplOvrduStartDt()) && overdueInfo.getPrncplOvrduStartDt().compareTo(expiryDtProfitLossStartDt) > 0) {
				overdueInfo.setPrncplOvrduStartDt(null);
			}
		}
		// The same clearing is applied against the final balance overdue date, after _getTrgrCls
		// may have moved it earlier. Example: a balance date three days before the interest start
		// clears the interest start.
		if (!StringUtils.isEmpty(overdueInfo.getLastLnBalOvrduIntCalcnDt())) {
			if (!StringUtils.isEmpty(overdueInfo.getIntOvrduStartDt())
					&& overdueInfo.getIntOvrduStartDt().compareTo(overdueInfo.getLastLnBalOvrduIntCalcnDt()) > 0) {
				overdueInfo.setIntOvrduStartDt(null);
			}
			if (!StringUtils.isEmpty(overdueInfo.getPrncplOvrduStartDt())
					&& overdueInfo.getPrncplOvrduStartDt().compareTo(overdueInfo.getLastLnBalOvrduIntCalcnDt()) > 0) {
				overdueInfo.setPrncplOvrduStartDt(null);
			}
		}
		// The collateral kind is copied from the product condition on both paths.
		overdueInfo.setCltrlKndCd(cltrlKndDscd);

		// 연체정보를 확장정보에 매번 세팅
		if (xtnInfo != null) {
			// The results are copied into the extension info on every call, simulation included,
			// so callers can read them from there as well as from the return value.
			xtnInfo.set(IntCalcXtnInfoEnum.OVRDU_RSN_CD.getValue(), overdueInfo.getOvrduRsnCd());
			xtnInfo.set(IntCalcXtnInfoEnum.INT_OVRDU_START_DT.getValue(), overdueInfo.getIntOvrduStartDt());
			xtnInfo.set(IntCalcXtnInfoEnum.PRNCPL_OVRDU_START_DT.getValue(), overdueInfo.getPrncplOvrduStartDt());
			xtnInfo.set(IntCalcXtnInfoEnum.LAST_LN_BAL_OVRDU_INT_CAL_CNDT.getValue(), overdueInfo.getLastLnBalOvrduIntCalcnDt());
			
			// 시뮬레이션이 아니고, 거래일이 오늘 이전이며 기준일이 거래일 이전인 경우에만 연체일자 저장
			if (!isSmltn && _getCmnContext().getTxDate().compareTo(getToday()) <= 0 && baseDate.compareTo(_getCmnContext().getTxDate()) <= 0) {
				// Only non-empty dates are written, so a cleared date never erases one saved
				// earlier; the save goes without history.
				if (overdueInfo.getIntOvrduStartDt() != null && !overdueInfo.getIntOvrduStartDt().isEmpty()) {
					arr.saveArrExtendAttributeWithOutHistory(ArrXtnInfoCoreEnum.INT_OVERDUE_START_DATE.getValue(), overdueInfo.getIntOvrduStartDt());
				}
				if (overdueInfo.getPrncplOvrduStartDt() != null && !overdueInfo.getPrncplOvrduStartDt().isEmpty()) {
					arr.saveArrExtendAttributeWithOutHistory(ArrXtnInfoCoreEnum.PRINCIPAL_OVERDUE_START_DATE.getValue(), overdueInfo.getPrncplOvrduStartDt());
				}
				if (overdueInfo.getLastLnBalOvrduIntCalcnDt() != null && !overdueInfo.getLastLnBalOvrduIntCalcnDt().isEmpty()) {
					arr.saveArrExtendAttributeWithOutHistory(ArrXtnInfoCoreEnum.BALANCE_OVERDUE_START_DATE.getValue(), overdueInfo.getLastLnBalOvrduIntCalcnDt());
				}
			}
		}

		// Runs last because it reads the final reason code and the limit-over amount.
		_getOvrduTrgtVrfctn(arr, baseDate, overdueInfo);

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnBalanceBasePlannedRpymntImpl.simulateRepayment.getRepaymentCashFlow] OvrduRsnCd = {}",
					overdueInfo.getOvrduRsnCd());
			logger.debug("\r\n[IntCalculatorLnBalanceBasePlannedRpymntImpl.simulateRepayment.getRepaymentCashFlow] expiryDtProfitLossStartDt = {}",
					expiryDtProfitLossStartDt);
			logger.debug("\r\n[IntCalculatorLnBalanceBasePlannedRpymntImpl.simulateRepayment.getRepaymentCashFlow] cltrlKndDscd = {}",
					overdueInfo.getCltrlKndCd());
			logger.debug("HHH [getOverdueInformation] getIntOvrduStartDt = {}", overdueInfo.getIntOvrduStartDt());
			logger.debug("HHH [getOverdueInformation] getPrncplOvrduStartDt = {}", overdueInfo.getPrncplOvrduStartDt());
			logger.debug("HHH [getOverdueInformation] getLnLmtOverDt = {}", overdueInfo.getLnLmtOverDt());
			logger.debug("HHH [getOverdueInformation] getLastLnBalOvrduIntCalcnDt = {}", overdueInfo.getLastLnBalOvrduIntCalcnDt());
		}

		return overdueInfo;
	}

	private String getToday()
	{
		// Builds the current system date as a yyyyMMdd string so it can be compared as a string
		// with the transaction date.
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date(System.currentTimeMillis()));
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		return sdf.format(cal.getTime());
	}

	/** Get Overdue Information with a new extension info */
	@Override
	public GetOverdueInformationLnOut getOverdueInfoCore(ArrRealCore arr, String baseDate) throws BizApplicationException {
		// A new non-null extension info keeps the extension-info step and the saving step of the
		// main method active; the filled info is not handed back to the caller.
		XtnInfoCore xtnInfo = new XtnInfoCore();
		return getOverdueInfoCore(arr, baseDate, xtnInfo);
	}
	
	/**
	 * Check the customer right of deadline profit loss
	 */
	@Override
	public boolean isCustDeadlineProfitLossOfRightCore(String instCd, String custId) throws BizApplicationException {

		// Returns true when the customer has the right flag set or any of the customer's active
		// loans carries a profit/loss start date; false otherwise, including for a null or empty
		// loan list.
		String expiryDtProfitLossStartDt = null;

		// 채무인수보증인동의 여부
		CustCore cust = _getCustMngr().getCustCore(instCd, custId);
		if (cust.isDeadlineProfitLossOfRight()) {
			return true;
		}
		// 여신계좌의 성적손익폐기 처리중 여부
		List<ArrRealCore> arrList = _getArrCustCoreMngr().getCustOwnLoanArrCoreListActive(custId);
		if (arrList != null) {
			for (ArrRealCore arr : arrList) {
				expiryDtProfitLossStartDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.EXPIRY_DATE_PROFIT_LOSS_START_DATE.getValue());
				if (!StringUtils.isEmpty(expiryDtProfitLossStartDt)) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Check whether to clear the deadline profit loss
	 */
	@Override
	public boolean isDeadlineProfitLossOfRightClearCore(String instCd, String custId, String baseDt) throws BizApplicationException {

		// Returns true only when every active loan passes its test; a failing loan sets false and
		// the loop continues without ever setting it back. With no loans or a null list it stays
		// true.
		String nxtIntDt = null;
		String nxtPrincipalDt = null;
		String lnLmtOverDt = null;
		String mtrtyDt = null;
		boolean isDeadlineProfitLossOfRightClear = true;
		String depositAccLinkLoanYn = null;

		// 기준일 지정이 안될 경우 현재일로 지정
		if (StringUtils.isEmpty(baseDt)) {
			// An empty base date falls back to the transaction date.
			baseDt = _getCmnContext().getTxDate();
		}

		// 고객이 보유하고 있는 운영중인 여신 계좌 선정
		List<ArrRealCore> arrList = _getArrCustCoreMngr().getCustOwnLoanArrCoreListActive(custId);
		if (arrList != null) {

			for (ArrRealCore arr : arrList) {

				// 한도경과일자
				lnLmtOverDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LN_LMT_OVER_DT.getValue());

				// 만기일자 (영업일자로 조정 후 비교)
				mtrtyDt = _getBusinessDate(arr.getArrMtrtyDt());

				// 예금계좌연동대출여부('Y'인 경우)
				ArrCndLstCore depositAccLinkLoanList = (ArrCndLstCore) arr.getArrCndCore(PdCndEnum.DEPOSIT_ACCOUNT_LINKED_LOAN_YN.getValue());
				// The linked-loan condition counts as yes whenever it exists and its default value
				// is anything but CCM01.NO; a missing condition counts as no.
				if (depositAccLinkLoanList != null && !CCM01.NO.equals(depositAccLinkLoanList.getCndValDefault())) {
					depositAccLinkLoanYn = CCM01.YES;
				} else {
					depositAccLinkLoanYn = CCM01.NO;
				}

				if (CCM01.YES.equals(depositAccLinkLoanYn)) {

					// 예금계좌연동대출여부 = 'Y'

					// 만기일이 기준일보다 과거이거나
					// 한도경과일자가 있는 경우 미해제
					if (baseDt.compareTo(mtrtyDt) > 0 || !StringUtils.isEmpty(lnLmtOverDt)) {
						isDeadlineProfitLossOfRightClear = false;
						continue;
					}

				} else {

					// 예금계좌연동대출여부 = 'N'

					nxtIntDt = _getBusinessDate(arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.NEXT_INT_PAYMENT_SCHEDULED_DATE.getValue()));
					nxtPrincipalDt = _getBusinessDate(arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.NEXT_PRINCIPAL_PREPAYMENT_SCHEDULED_DATE.getValue()));

					// 이자납입예정일, 원금상환예정일, 만기일 중 하나라도
					// 조사일자보다 과거인 여신계좌가 1건이라도 있으면 미해제
					if (baseDt.compareTo(nxtIntDt) <= 0 && baseDt.compareTo(nxtPrincipalDt) <= 0 && baseDt.compareTo(mtrtyDt) <= 0) {
						continue;
					} else {
						isDeadlineProfitLossOfRightClear = false;
						continue;
					}

				}

			} // For Loop..
		}

		return isDeadlineProfitLossOfRightClear;
	}
	
	/**
	 * Check the customer is overdue or not
	 */
	@Override
	public boolean isOverdueYnCore(String arrId, String baseDt) throws BizApplicationException {
		
		// Applies the same per-loan tests as isDeadlineProfitLossOfRightClearCore to one
		// arrangement: true when it passes them, false when a linked loan is past maturity or has
		// a limit-over date, or another loan has an interest, principal or maturity date before
		// baseDt.
		String nxtIntDt = null;
		String nxtPrincipalDt = null;
		String lnLmtOverDt = null;
		String mtrtyDt = null;
		boolean isOverdueYn = true;
		
		String depositAccLinkLoanYn = null;

		// 기준일 지정이 안될 경우 현재일로 지정
		if (StringUtils.isEmpty(baseDt)) {
			baseDt = _getCmnContext().getTxDate();
		}

		// Loan ARR
		ArrRealCore arr = _getArrMngr().getArrRealCore(arrId);
		// An unknown arrangement id raises BizApplicationException AAPSTE0120 with the id as its
		// argument.
		if (arr == null) {
			throw new BizApplicationException("AAPSTE0120", new Object[] { arrId });
		}
	
		// 한도경과일자
		lnLmtOverDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LN_LMT_OVER_DT.getValue());

		// 만기일자 (영업일자로 조정 후 비교)
		mtrtyDt = _getBusinessDate(arr.getArrMtrtyDt());
		
		// 예금계좌연동대출여부('Y'인 경우)
		ArrCndLstCore depositAccLinkLoanList = (ArrCndLstCore) arr.getArrCndCore(PdCndEnum.DEPOSIT_ACCOUNT_LINKED_LOAN_YN.getValue());
		if (depositAccLinkLoanList != null && !CCM01.NO.equals(depositAccLinkLoanList.getCndValDefault())) {
			depositAccLinkLoanYn = CCM01.YES;
		} else {
			depositAccLinkLoanYn = CCM01.NO;
		}
		
		if (CCM01.YES.equals(depositAccLinkLoanYn)) {
		
			// 예금계좌연동대출여부 = 'Y'
			
			// 만기일이 기준일보다 과거이거나
			// 한도경과일자가 있는 경우
			if (baseDt.compareTo(mtrtyDt) > 0 || !StringUtils.isEmpty(lnLmtOverDt)) {
				isOverdueYn = false;
			}
			
		} else {
			
			// 예금계좌연동대출여부 = 'N'
			
			nxtIntDt = _getBusinessDate(arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.NEXT_INT_PAYMENT_SCHEDULED_DATE.getValue()));
			nxtPrincipalDt = _getBusinessDate(arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.NEXT_PRINCIPAL_PREPAYMENT_SCHEDULED_DATE.getValue()));
			
			// 이자납입예정일, 원금상환예정일, 만기일 중 하나라도 조사일자보다 과거인 경우
			if (baseDt.compareTo(nxtIntDt) > 0 || baseDt.compareTo(nxtPrincipalDt) > 0 || baseDt.compareTo(mtrtyDt) > 0) {
				isOverdueYn = false;
			}
						
		}
		
		return isOverdueYn;
	}

	/**
	 * Get first interest Scheduled date
	 */
	@BxmCategory(logicalName = "Get first interest Scheduled date")
	private String _getIntPymntSchdldDt(List<ArrCashFlowIO> srcArrCashFlowIOs) throws BizApplicationException {
		// Scans in list order and stops at the first unpaid normal-interest row, so the result
		// follows the schedule's ordering; returns null when there is none.
		String intPymntSchdlDt = null;
		for (ArrCashFlowIO srcDto : srcArrCashFlowIOs) {
			if (srcDto.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue())
					&& srcDto.getAmtTpCd().equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())) {
				intPymntSchdlDt = srcDto.getRpymntSchdldDt();
				break;
			}
		}
		return intPymntSchdlDt;
	}

	/**
	 * Get first principal payment Scheduled date
	 */
	@BxmCategory(logicalName = "Get first principal payment Scheduled date")
	private String _getPrncplPymntSchdldDt(List<ArrCashFlowIO> srcArrCashFlowIOs) throws BizApplicationException {
		// Same scan for the first unpaid principal row; null when none exists.
		String prncplPymntSchdldDt = null;
		for (ArrCashFlowIO srcDto : srcArrCashFlowIOs) {
			if (srcDto.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue())
					&& srcDto.getAmtTpCd().equals(AmtTpCoreEnum.PRNCPL.getValue())) {
				prncplPymntSchdldDt = srcDto.getRpymntSchdldDt();
				break;
			}
		}
		return prncplPymntSchdldDt;
	}

	/**
	 * Get unpaid interest Total Amount
	 */
	@BxmCategory(logicalName = "Get unpaid interest Total Amount")
	private BigDecimal _getUnpaidInt(List<ArrCashFlowIO> srcArrCashFlowIOs) throws BizApplicationException {
		// 미납이자금액
		BigDecimal intAmt = BigDecimal.ZERO;
		// Adds the remaining amount of the first unpaid normal-interest row only and then stops;
		// zero when none. Example: scheduled 100 and repaid 30 gives 70, and later unpaid interest
		// rows are not added.
		for (ArrCashFlowIO srcDto : srcArrCashFlowIOs) {
			if (srcDto.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue())
					&& srcDto.getAmtTpCd().equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())) {
				intAmt = intAmt.add(srcDto.getRpymntSchdldAmt().subtract(srcDto.getRpymntAmt()));
				break;
			}
		}
		return intAmt;
	}

	/**
	 * Validation for sum of over due Principal total amount and sum of over
	 * due Interest amount
	 */
	@BxmCategory(logicalName = "Validation for sum of over due Principal total amount and sum of over due Interest amount")
	private void _getOvrduTrgtVrfctn(ArrRealCore arr, String baseDate, GetOverdueInformationLnOut overdueInfo) throws BizApplicationException {
		// Totals the remaining principal and normal interest of unpaid rows due strictly before
		// baseDate, then adjusts the totals by reason code and writes both into overdueInfo.
		BigDecimal l_totalOvrduTrgtInt = BigDecimal.ZERO;
		BigDecimal l_totalOvrduTrgtPrncpl = BigDecimal.ZERO;

		ArrCashFlowDDtlIO arrCashFlowDDtlIO = new ArrCashFlowDDtlIO();
		arrCashFlowDDtlIO.setInstCd(arr.getInstCd());
		arrCashFlowDDtlIO.setArrId(arr.getArrId());
		List<ArrCashFlowDDtlIO> stArrCashFlowDIOs = _getArrCashFlowDataImpl().getArrCashFlowDataList(arrCashFlowDDtlIO);

		// 기준일 이전 미납 현금흐름의 원금 / 이자 합계
		if (!stArrCashFlowDIOs.isEmpty()) {
			for (ArrCashFlowDDtlIO srcDto : stArrCashFlowDIOs) {
				// Status and amount type are matched case-insensitively here, unlike the exact
				// equals checks in the schedule helpers above.
				if (srcDto.getRpymntStsCd().equalsIgnoreCase(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue())
						&& srcDto.getRpymntSchdldDt().compareTo(baseDate) < 0) {

					if (srcDto.getAmtTpCd().equalsIgnoreCase(AmtTpCoreEnum.PRNCPL.getValue())) {
						l_totalOvrduTrgtPrncpl = l_totalOvrduTrgtPrncpl.add(srcDto.getRpymntSchdldAmt().subtract(srcDto.getRpymntAmt()));
					} else if (srcDto.getAmtTpCd().equalsIgnoreCase(AmtTpCoreEnum.LN_NORMAL_INT.getValue())) {
						l_totalOvrduTrgtInt = l_totalOvrduTrgtInt.add(srcDto.getRpymntSchdldAmt().subtract(srcDto.getRpymntAmt()));
					}
				}
			}
		}

		// 연체사유별 연체대상금액 조정 (초과한도금액 처리 포함)
		if (overdueInfo != null) {
			// INTOVER drops principal; BALOVER takes the whole principal balance; LIMITOVER uses
			// only the limit-over amount as interest; other reasons keep both sums. Example:
			// unpaid principal 500 and interest 20 under BALOVER with balance 3000 gives principal
			// 3000 and interest 20.
			if (OvrduRsnCdCoreEnum.INTOVER.getValue().equalsIgnoreCase(overdueInfo.getOvrduRsnCd())) {
				l_totalOvrduTrgtPrncpl = BigDecimal.ZERO;
			} else if (OvrduRsnCdCoreEnum.BALOVER.getValue().equalsIgnoreCase(overdueInfo.getOvrduRsnCd())) {
				l_totalOvrduTrgtPrncpl = _getArrBalMngr().getArrPrincipalBalCore(arr, arr.getCrncyCd()).getLastBal();
			} else if (OvrduRsnCdCoreEnum.LIMITOVER.getValue().equalsIgnoreCase(overdueInfo.getOvrduRsnCd())) {
				l_totalOvrduTrgtPrncpl = BigDecimal.ZERO;
				l_totalOvrduTrgtInt = overdueInfo.getOverLmtAmt();
			}

			overdueInfo.setOvrduTrgtPrncpl(l_totalOvrduTrgtPrncpl);
			overdueInfo.setOvrduTrgtIntAmt(l_totalOvrduTrgtInt);

			if (logger.isDebugEnabled()) {
				logger.debug("\r\n[_getOverdueObjCheck] arrID = {}", arr.getArrId());
				logger.debug("\r\n[_getOverdueObjCheck] baseDate = {}", baseDate);
				logger.debug("\r\n[_getOverdueObjCheck] ovrduRsnCd = {}", overdueInfo.getOvrduRsnCd());
				logger.debug("\r\n[_getOverdueObjCheck] totalOvrduTrgtPrncpl = {}", l_totalOvrduTrgtPrncpl);
				logger.debug("\r\n[_getOverdueObjCheck] totalOvrduTrgtInt = {}", l_totalOvrduTrgtInt);
			}

		}
	}

	private boolean _getIntDelay(GetOverdueInformationLnOut overdueInfo, String intPymntSchdlDt, String intPymntGrcDt, String arrMtrtyDt, String baseDate)
			throws BizApplicationException {
		// Interest is overdue when its adjusted due date is before baseDate, grace is absent or
		// ended before baseDate, and maturity is either not yet past or after the due date.
		// Example: due 10 days before baseDate, no grace, maturity passed but later than the due
		// date gives true with the due date as the start.
		boolean isIntDelay = false;
		if (!StringUtils.isEmpty(intPymntSchdlDt) && intPymntSchdlDt.compareTo(baseDate) < 0) {
			// 휴지기간 종료일자(intPymntGrcDt)가 null이거나
			// 휴지기간종료일자 < 조사일자이어야 한다
			// 여신계좌만기일 >= 조사일자 or 여신만기일 > 최초이자납입예정일
			if (StringUtils.isEmpty(intPymntGrcDt) || (intPymntGrcDt.compareTo(baseDate) < 0)) {
				if (arrMtrtyDt.compareTo(baseDate) >= 0 || arrMtrtyDt.compareTo(intPymntSchdlDt) > 0) {
					isIntDelay = true;
					overdueInfo.setIntOvrduStartDt(intPymntSchdlDt);
				}
			}
		}
		return isIntDelay;
	}

	private boolean _getPrncplDelay(GetOverdueInformationLnOut overdueInfo, String prncplPymntSchdldDt, String intPymntGrcDt, String arrMtrtyDt, String baseDate)
			throws BizApplicationException {
		// Same three tests with the principal due date; the grace end date used is still the
		// interest grace end date.
		boolean isPrncplDelay = false;
		if (!StringUtils.isEmpty(prncplPymntSchdldDt) && prncplPymntSchdldDt.compareTo(baseDate) < 0) {
			// 휴지기간 종료일자(intPymntGrcDt)가 null이거나
			// 휴지기간종료일자 < 조사일자이어야 한다
			// 여신계좌만기일 >= 조사일자 or 여신만기일 > 최초원금상환예정일
			if (StringUtils.isEmpty(intPymntGrcDt) || (intPymntGrcDt.compareTo(baseDate) < 0)) {
				if (arrMtrtyDt.compareTo(baseDate) >= 0 || arrMtrtyDt.compareTo(prncplPymntSchdldDt) > 0) {
					isPrncplDelay = true;
					overdueInfo.setPrncplOvrduStartDt(prncplPymntSchdldDt);
				}
			}
		}
		return isPrncplDelay;
	}

	/**
	 * 이자/원금 연체개시일자 중 빠른 일자에 적용기준기간을 더한 일자가 기준일 이전이면 잔액연체
	 */
	private boolean _getBalDelay(GetOverdueInformationLnOut overdueInfo, String cYclUnitCd, int applyBaseTerm, String baseDate) throws BizApplicationException {
		// Takes the earlier start date (interest on a tie) or whichever one exists, adds the grace
		// term, shifts to a business day, and reports balance overdue only when that date is
		// strictly before baseDate, storing it as the balance overdue date.
		boolean isBalDelay = false;
		String ovrdBaseDt = "";
		if (!StringUtils.isEmpty(overdueInfo.getIntOvrduStartDt()) && !StringUtils.isEmpty(overdueInfo.getPrncplOvrduStartDt())) {
			if (overdueInfo.getIntOvrduStartDt().compareTo(overdueInfo.getPrncplOvrduStartDt()) <= 0) {
				ovrdBaseDt = overdueInfo.getIntOvrduStartDt();
			} else {
				ovrdBaseDt = overdueInfo.getPrncplOvrduStartDt();
			}
		} else {
			if (StringUtils.isEmpty(overdueInfo.getIntOvrduStartDt())) { // 원금단독 연체
				ovrdBaseDt = overdueInfo.getPrncplOvrduStartDt();
			} else { // 이자단독 연체
				ovrdBaseDt = overdueInfo.getIntOvrduStartDt();
			}
		}
		if (logger.isDebugEnabled()) {
			logger.debug("HHH [LnOverdueInformationImpl._getTrgrCls] ovrdBaseDt = {}", ovrdBaseDt);
		}
		// Example: with the two-month code and an earliest start two months and five days before
		// baseDate, the trigger lands about five days before baseDate, so this returns true.
		String trgrClsDt = _getBusinessDate(LnIntCalcCoreUtilImpl.getDateAfterTerm(cYclUnitCd, applyBaseTerm, ovrdBaseDt, false));
		if (logger.isDebugEnabled()) {
			logger.debug("HHH [LnOverdueInformationImpl._getTrgrCls] trgrClsDt = {}", trgrClsDt);
		}

		if (trgrClsDt.compareTo(baseDate) < 0) {
			isBalDelay = true;
			overdueInfo.setLastLnBalOvrduIntCalcnDt(trgrClsDt);
		}

		return isBalDelay;
	}

	private void _getTrgrCls(ArrRealCore arr, GetOverdueInformationLnOut overdueInfo, String trgrClsDt, String arrMtrtyDt, String expiryDtProfitLossStartDt,
			String baseDate, Boolean isTrgrCls) throws BizApplicationException {

		// Past maturity always makes the balance overdue; trgrClsDt is kept when the raw maturity
		// date is after it, otherwise the adjusted maturity becomes the balance overdue date.
		// isTrgrCls is this method's own parameter, so setting it only steers the checks further
		// down.
		if (arrMtrtyDt.compareTo(baseDate) < 0) { // 만기 경과면 만기일자가 잔액연체일자
			isTrgrCls = true;
			if (!StringUtils.isEmpty(trgrClsDt) && arr.getArrMtrtyDt().compareTo(trgrClsDt) > 0) {
				overdueInfo.setLastLnBalOvrduIntCalcnDt(trgrClsDt);
			} else {
				overdueInfo.setLastLnBalOvrduIntCalcnDt(arrMtrtyDt);
				if (logger.isDebugEnabled()) {
					logger.debug("HHH [LnOverdueInformationImpl._getTrgrCls] trgrClsDt = {}", arr.getArrMtrtyDt());
				}

			}
			overdueInfo.setOvrduRsnCd(OvrduRsnCdCoreEnum.BALOVER.getValue());
			overdueInfo.setDlnprftlossRsnCd(DlnPrftLsrgRsnCdCoreEnum.OVERDUE.getValue());
		}
		// 성적손익기산일

		if (logger.isDebugEnabled()) {
			logger.debug("HHH [LnOverdueInformationImpl._getTrgrCls] expiryDtProfitLossStartDt = {}", expiryDtProfitLossStartDt);
		}
		// A profit/loss start date moves the balance overdue date back to it when it is earlier,
		// or starts balance overdue from it when none exists yet, with reason ETC either way.
		if (!StringUtils.isEmpty(expiryDtProfitLossStartDt)) {
			if (isTrgrCls) {
				// Relies on the balance overdue date being set whenever isTrgrCls is true, which
				// every path that sets the flag does.
				if (overdueInfo.getLastLnBalOvrduIntCalcnDt().compareTo(expiryDtProfitLossStartDt) > 0) {
					overdueInfo.setLastLnBalOvrduIntCalcnDt(expiryDtProfitLossStartDt);
				}
				overdueInfo.setOvrduRsnCd(OvrduRsnCdCoreEnum.BALOVER.getValue());
				overdueInfo.setDlnprftlossRsnCd(DlnPrftLsrgRsnCdCoreEnum.ETC.getValue());
			} else {
				isTrgrCls = true;
				overdueInfo.setLastLnBalOvrduIntCalcnDt(expiryDtProfitLossStartDt);
				overdueInfo.setOvrduRsnCd(OvrduRsnCdCoreEnum.BALOVER.getValue());
				overdueInfo.setDlnprftlossRsnCd(DlnPrftLsrgRsnCdCoreEnum.ETC.getValue());

			}
		}
		// 고객의 채무인수보증인동의 관련
		if (logger.isDebugEnabled()) {
			logger.debug("HHH [LnOverdueInformationImpl._getTrgrCls] arr.getArrId() = {}", arr.getArrId());
			logger.debug("HHH [LnOverdueInformationImpl._getTrgrCls] arr.getMainArrCustId() = {}", arr.getMainArrCustId());
		}
		// Customer right: with balance overdue, an earlier right date replaces the balance date;
		// without it, a right date before baseDate starts balance overdue from that date. Both set
		// reason ETC.
		CustCore cust = _getCustMngr().getCustCore(arr.getInstCd(), arr.getMainArrCustId());
		if (cust.isDeadlineProfitLossOfRight()) {
			if (isTrgrCls) {
				if (overdueInfo.getLastLnBalOvrduIntCalcnDt().compareTo(cust.getDeadlineProfitLossOfRightDate()) > 0) {
					overdueInfo.setLastLnBalOvrduIntCalcnDt(cust.getDeadlineProfitLossOfRightDate());
					overdueInfo.setOvrduRsnCd(OvrduRsnCdCoreEnum.BALOVER.getValue());
					overdueInfo.setDlnprftlossRsnCd(DlnPrftLsrgRsnCdCoreEnum.ETC.getValue());
				}
			} else {
				if (!StringUtils.isEmpty(cust.getDeadlineProfitLossOfRightDate()) && baseDate.compareTo(cust.getDeadlineProfitLossOfRightDate()) > 0) {
					overdueInfo.setLastLnBalOvrduIntCalcnDt(cust.getDeadlineProfitLossOfRightDate());
					overdueInfo.setOvrduRsnCd(OvrduRsnCdCoreEnum.BALOVER.getValue());
					overdueInfo.setDlnprftlossRsnCd(DlnPrftLsrgRsnCdCoreEnum.ETC.getValue());
				}
			}
		}

	}

	/**
	 * Get next business date
	 */
	@BxmCategory(logicalName = "Get next business date")
	private String _getBusinessDate(String bizDt) throws BizApplicationException {
		// The date calculator does the business-day adjustment and its business date is returned
		// unchanged.
		DateMngrCheckDtBizOut bizDtOut = _getDateCalculator().calculateDateBusiness(bizDt);
		return bizDtOut.getBizDt();
	}

	// =======================가져오기

	private TrgrClsCrtrCoreMgmt _getTrgrClsCrtrMgmt() {
		// Looked up from the application context once and cached in the field; every accessor
		// below follows the same pattern.
		if (trgrClsCrtrMgmt == null) {
			trgrClsCrtrMgmt = (TrgrClsCrtrCoreMgmt) CbbApplicationContext.getBean(TrgrClsCrtrCoreMgmt.class, trgrClsCrtrMgmt);
		}
		return trgrClsCrtrMgmt;
	}

	private ArrCashFlowCoreImpl _getArrCashFlowImpl() {
		if (arrCashFlow == null) {
			arrCashFlow = (ArrCashFlowCoreImpl) CbbApplicationContext.getBean(ArrCashFlowCoreImpl.class, arrCashFlow);
		}
		return arrCashFlow;
	}

	private LnIntCoreCalculatorCmmnUtil _getIntCalculatorLnCmmnUtil() {
		if (intCalculatorLnCmmnUtil == null) {
			intCalculatorLnCmmnUtil = (LnIntCoreCalculatorCmmnUtil) CbbApplicationContext.getBean(
					LnIntCoreCalculatorCmmnUtil.class, intCalculatorLnCmmnUtil);
		}
		return intCalculatorLnCmmnUtil;
	}

	private DateCalculatorCore _getDateCalculator() {
		if (dateCalculator == null) {
			dateCalculator = (DateCalculatorCore) CbbApplicationContext.getBean(DateCalculatorCore.class, dateCalculator);
		}
		return dateCalculator;
	}

	private ArrBalCoreMngrImpl _getArrBalMngr() {
		if (arrBalMngr == null) {
			arrBalMngr = (ArrBalCoreMngrImpl) CbbApplicationContext.getBean(ArrBalCoreMngrImpl.class, arrBalMngr);
		}
		return arrBalMngr;
	}

	private BigDecimal _getUnrpdArrcashFlowDSum(List<StUnrpdArrCashFlowDIO> source, String amtTpCd) {

		// Sums scheduled minus repaid for rows of the given amount type whose origin type is
		// principal; zero for a null or empty list. Example: rows of 40/10 and 25/0 give 55.
		BigDecimal rtnVal = BigDecimal.ZERO;

		if(source != null){
			for( StUnrpdArrCashFlowDIO item : source){

				if( item.getAmtTpCd().equals(amtTpCd) && item.getOriginAmtTpCd().equals(AmtTpCoreEnum.PRNCPL.getValue()) ){
					rtnVal = rtnVal.add(item.getRpymntSchdldAmt().subtract(item.getRpymntAmt()));
				}

			}
		}

		return rtnVal;
	}

	private ArrCashFlowCoreUnrpdDataImpl _getUnrpdArrCashFlowDataImpl() {
		if (UnrpdArrCashFlowDataMgmt == null) {
			UnrpdArrCashFlowDataMgmt = (ArrCashFlowCoreUnrpdDataImpl) CbbApplicationContext.getBean(ArrCashFlowCoreUnrpdDataImpl.class, UnrpdArrCashFlowDataMgmt);
		}
		return UnrpdArrCashFlowDataMgmt;
	}

	private ArrCashFlowCoreDataImpl _getArrCashFlowDataImpl() {
		if (arrCashFlowData == null) {
			arrCashFlowData = (ArrCashFlowCoreDataImpl) CbbApplicationContext.getBean(ArrCashFlowCoreDataImpl.class, arrCashFlowData);
		}
		return arrCashFlowData;
	}

	private CustCoreMngr _getCustMngr() {
		if (custMngr == null) {
			custMngr = (CustCoreMngr) CbbApplicationContext.getBean(CustCoreMngr.class, custMngr);
		}
		return custMngr;
	}

	private ArrCustCoreMngr _getArrCustCoreMngr() {
		if (arrCustMngr == null) {
			arrCustMngr = (ArrCustCoreMngr) CbbApplicationContext.getBean(ArrCustCoreMngr.class, arrCustMngr);
		}
		return arrCustMngr;
	}

	private ArrCoreMngr _getArrMngr() {
		if (arrMngr == null) {
			arrMngr = (ArrCoreMngr) CbbApplicationContext.getBean(ArrCoreMngr.class, arrMngr);
		}
		return arrMngr;
	}

	private CmnContextCore _getCmnContext() {
		if (cmnContext == null) {
			cmnContext = (CmnContextCore) CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
		}
		return cmnContext;
	}

}
