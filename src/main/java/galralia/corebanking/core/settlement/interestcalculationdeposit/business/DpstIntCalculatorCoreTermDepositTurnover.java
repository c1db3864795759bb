/*
 * Computes deposit interest for a term deposit whose balance is settled in fixed month cycles
 * counted from the arrangement's opening date. It produces the settlement calculation slices that
 * the inherited calculator then turns into settlement details. calculate first validates the
 * rotation period and contract term, then dispatches on the interest transaction type to
 * termination, interest payment or partial withdrawal handling. Termination-like types split into
 * early, before-maturity, maturity and after-maturity paths, each appending to one shared slice
 * list. Cycle slices come one at a time from _getNextRevolvingSettlement, which advances the last
 * calculation date on the shared IntCalculatorIO, so call order matters and loops stop once that
 * date reaches their end date.
 */
package galralia.corebanking.core.settlement.interestcalculationdeposit.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndRngCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CalcnBaseAmtTpEnum;
import galralia.corebanking.core.settlement.enums.IntRtDscdEnum;
import galralia.corebanking.core.settlement.enums.InterestTransactionTypeCoreEnum;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.IntCalculatorIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntCalcnDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.ProductMeasurementUnitEnum;
import galralia.corebanking.product.enums.pdcondition.MaturityInterestApplyMethodDscdEnum;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registered as a business object through its annotations; it builds only the cycle slices and
 * relies on DpstIntCalculatorAbstract for rates, interest formulas, and payment, forward, holiday
 * and after-maturity details.
 */
@BxmCategory(logicalName = "Interest Calculator Deposit Term Deposit in Turnover cycle",
	description = "거치식잔액회전주기방식")
@CbbClassInfo(classType = "BO")
public class DpstIntCalculatorCoreTermDepositTurnover extends DpstIntCalculatorAbstract {

	final Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Stays null until _getCalculatorCommonUtil first looks the helper up and caches it here.
	 */
	private CalculatorCommonCoreUtil calculatorCommonUtil;

	/**
	 * Calculate Interest.
	 * 
	 * @param intCalculatorIO
	 *            입출력 매개변수
	 * @throws BizApplicationException
	 *             예외처리방법
	 * @return List of StlmntDtlIO
	 */
	@Override
	@BxmCategory(logicalName = "Calculate Interest")
	public List<StlmntDtlIO> calculate(IntCalculatorIO intCalculatorIO) throws BizApplicationException {

		// Validation runs first so the rotation period is known to be positive before any cycle
		// arithmetic; with a zero period, _getPeriodStartDate would never leave its loop.
		_checkCondition(intCalculatorIO);
		// Passed down so the early-termination path can record the interest-return calculation on
		// it, then handed to the inherited builder together with the slices.
		StlmntDtlIO rtnStlmntDtlIO = new StlmntDtlIO();
		List<StlmntCalcnDtlIO> stlmntCalcnDList = _makeSettlement(intCalculatorIO, rtnStlmntDtlIO);
		List<StlmntDtlIO> stlmntDtlIO = super.makeInterestSettlementInformation(intCalculatorIO, stlmntCalcnDList,
				CalcnBaseAmtTpEnum.BALANCE.getValue(), rtnStlmntDtlIO);

		return stlmntDtlIO;
	}

	/**
	 * Is possible by transaction type.
	 * 
	 * @param intTxTp
	 *            이자거래유형
	 * @throws BizApplicationException
	 *             예외처리방법
	 * @return boolean
	 */

	@Override
	public boolean isPossibleByTransactionType(String intTxTp) throws BizApplicationException {
		// Never returns false: any type outside the five listed ones raises AAPSTE0100 carrying
		// the rejected type.
		switch (InterestTransactionTypeCoreEnum.getEnum(intTxTp)) {
		case PROVISIONAL_SETTLEMENT:
		case TERMINATION:
		case INTEREST_PAYMENT:
		case PARTIAL_WITHDRAWAL:
		case DEPOSITOR_INFO_EXTRACTION:
			return true;
		default:
			throw new BizApplicationException("AAPSTE0100", new Object[] {
					intTxTp });
		}
	}

	/**
	 * Make common info.
	 * 
	 * @param arr
	 *            Arrangement
	 * @param crncyCd
	 *            crncyCd
	 * @param intTxTp
	 *            이자거래유형
	 * @param prncplAmt
	 *            원금액
	 * @param frDt
	 *            frDt
	 * @param baseDt
	 *            baseDt
	 * @param arrTxSeqNbr
	 *            약정거래일련번호
	 * @param smltn
	 *            smltn
	 * @param xtdInfo
	 *            xtdInfo
	 * @throws BizApplicationException
	 *             예외처리방법
	 * @return IntCalculatorIO
	 */

	@Override
	public IntCalculatorIO makeCommonInfoForCalculation(ArrRealCore arr, String crncyCd, String intTxTp,
			BigDecimal prncplAmt, String frDt, String baseDt, int arrTxSeqNbr, boolean smltn, Map<String, String> xtdInfo)
		throws BizApplicationException {
		// The start date handed to the parent is the arrangement's last interest calculation date,
		// taken in place of frDt.
		String intCalcnStartDt = super.getLastIntCalcnDt(arr, xtdInfo);
		IntCalculatorIO intCalculatorIO = super.makeCommonInfoForCalculation(arr, crncyCd, intTxTp, prncplAmt,
				intCalcnStartDt, baseDt, arrTxSeqNbr, smltn, xtdInfo);

		return intCalculatorIO;
	}

	private List<StlmntCalcnDtlIO> _makeSettlement(IntCalculatorIO intCalculatorIO, StlmntDtlIO rtnStlmntDtlIO)
		throws BizApplicationException {
		List<StlmntCalcnDtlIO> stlmntCalcnDList = new ArrayList<StlmntCalcnDtlIO>();
		// PROVISIONAL_SETTLEMENT, TERMINATION and DEPOSITOR_INFO_EXTRACTION share the termination
		// path, which later chooses between early, pre-maturity and maturity handling.
		switch (InterestTransactionTypeCoreEnum.getEnum(intCalculatorIO.getIntTxTp())) {
		case PROVISIONAL_SETTLEMENT:
		case TERMINATION:
		case DEPOSITOR_INFO_EXTRACTION:
			_makeTerminationSettlement(intCalculatorIO, stlmntCalcnDList, rtnStlmntDtlIO);
			break;
		case INTEREST_PAYMENT:
			stlmntCalcnDList.addAll(super.makeInterestPaymentSettlement(intCalculatorIO));
			break;
		case PARTIAL_WITHDRAWAL:
			if (_getCalculatorCommonUtil().isIntPymntPd(intCalculatorIO.getArr())) {
				// 부분해지시 주기가 있는 이자지급시 부분해지 불가처리
				throw new BizApplicationException("AAPSTE0049", new Object[] {
						});
			} else {
				// The list is replaced rather than appended to; it is still empty at this point.
				stlmntCalcnDList = super.makeSettlementDetailPartialWithdraw(intCalculatorIO,
						intCalculatorIO.getPrncpl());
			}
			break;
		default:
			throw new BizApplicationException("AAPSTE0100", new Object[] {
					intCalculatorIO.getIntTxTp() });
		}
		return stlmntCalcnDList;
	}

	private void _makeTerminationSettlement(IntCalculatorIO intCalculatorIO, List<StlmntCalcnDtlIO> stlmntCalcnDList,
			StlmntDtlIO rtnStlmntDtlIO) throws BizApplicationException {

		String fwrdPssblMtrtyDt = super.calculateForwardMaturityDate(intCalculatorIO);

		// When this holds, none of the maturity, holiday or after-maturity steps below run.
		if (_getCalculatorCommonUtil().isEarlyTrmntn(intCalculatorIO.getIntTxTp(), intCalculatorIO.getArr(),
				intCalculatorIO.getIntCalcnEndDt(), fwrdPssblMtrtyDt)) {

			_makeEarlyTerminationSettlement(intCalculatorIO, stlmntCalcnDList, rtnStlmntDtlIO);
			return;
		} else {
			BigDecimal lastBaseAmt = BigDecimal.ZERO;
			BigDecimal sumAmt = BigDecimal.ZERO;
			// 만기 전
			if ((!super.isMaturityForwardTarget(fwrdPssblMtrtyDt, intCalculatorIO))
					&& (intCalculatorIO.getIntCalcnEndDt().compareTo(intCalculatorIO.getArr().getArrMtrtyDt())) < 0) {
				// Before maturity, only provisional settlement and depositor info extraction build
				// slices here, running cycles up to the calculation end date. A TERMINATION
				// reaching this branch instead goes on with a zero base and amount.
				if (InterestTransactionTypeCoreEnum.PROVISIONAL_SETTLEMENT.getValue()
						.equals(intCalculatorIO.getIntTxTp())
						|| InterestTransactionTypeCoreEnum.DEPOSITOR_INFO_EXTRACTION.getValue().equals(
								intCalculatorIO.getIntTxTp())) {
					_makeMaturityRevolvingSettlement(intCalculatorIO, stlmntCalcnDList,
							intCalculatorIO.getIntCalcnEndDt());
					return;
				}
			}
			// 만기거래 일 때, 만기 정기적해지 일 때 , 만기 후 거래
			else {
				// 만기 정해진주기 정산
				if (_getCalculatorCommonUtil().isIntPymntPd(intCalculatorIO.getArr())) {
					// For products with periodic interest payment, maturity interest comes from
					// the parent's interest payment settlement rather than from compounding
					// cycles.
					stlmntCalcnDList.addAll(super.makeInterestPaymentSettlement(intCalculatorIO));
				}
				// 만기 월 정산
				else {
					// Cycles stop at the contractual maturity date, so an end date after maturity
					// does not extend compounding; later days are handled by the after-maturity
					// step.
					_makeMaturityRevolvingSettlement(intCalculatorIO, stlmntCalcnDList,
							intCalculatorIO.getArr().getArrMtrtyDt());

				}

				// The last slice's base and amount carry forward; with no slice, the principal
				// and zero are used. After-maturity interest later uses lastBaseAmt minus
				// principal plus sumAmt: a base of 1,030,000, an amount of 10,000 and a principal
				// of 1,000,000 give 40,000.
				if (stlmntCalcnDList.size() > 0) {
					lastBaseAmt = stlmntCalcnDList.get(stlmntCalcnDList.size() - CCM01.ONE.intValue())
							.getCalcnBaseAmt();
					sumAmt = stlmntCalcnDList.get(stlmntCalcnDList.size() - CCM01.ONE.intValue()).getStlmntAmt();
				}
				// 만기 로직을 실행 하지 않고 만기 후 로직을 실행 할 경우
				else {
					lastBaseAmt = intCalculatorIO.getPrncpl();
					sumAmt = BigDecimal.ZERO;
				}
			}

			// A maturity-forward case ends here with the forward detail, built from the carried
			// base and amount; no holiday or after-maturity detail is added.
			if (super.isMaturityForwardTarget(fwrdPssblMtrtyDt, intCalculatorIO)) {
				super.makeSettlementDetailMaturityForward(intCalculatorIO.getCalcnBaseMtrtyDt(), sumAmt,
						intCalculatorIO, stlmntCalcnDList, lastBaseAmt);
				return;
			}
			// 만기세부내역 생성
			if (super.hasHolidayPeriod(intCalculatorIO)) {
				super.makeSettlementDetailMaturityHoliday(intCalculatorIO, stlmntCalcnDList, lastBaseAmt);
			}

			// 만기 후 거래 여부
			if (intCalculatorIO.getIntCalcnEndDt().compareTo(intCalculatorIO.getLastCalcnDt()) > CCM01.ZERO.intValue()) {
				// 만기후 세부내역생성
				super.makeSettlementDetailAfterMaturity(
						lastBaseAmt.subtract(intCalculatorIO.getPrncpl()).add(sumAmt), intCalculatorIO,
						stlmntCalcnDList);
			}

		}
	}

	private void _makeEarlyTerminationSettlement(IntCalculatorIO intCalculatorIO,
			List<StlmntCalcnDtlIO> stlmntCalcnList, StlmntDtlIO rtnStlmntDtlIO) throws BizApplicationException {
		StlmntCalcnDtlIO stCalcnD = null;
		// With periodic interest payment, completed cycles are settled as paid interest, and only
		// the current cycle is settled as early termination, on the plain principal.
		if (_getCalculatorCommonUtil().isIntPymntPd(intCalculatorIO.getArr())) {
			// The last cycle boundary on or before the end date, or the opening date when no full
			// cycle has passed.
			String prdStrtDt = _getPeriodStartDate(intCalculatorIO, intCalculatorIO.getIntCalcnEndDt(), false);

			// 현재 주기시작일이 최종계산일 이후일 경우 주기시작일까지 이자지급 정산한다.
			if ((prdStrtDt).compareTo(intCalculatorIO.getLastCalcnDt()) > 0) {
				// The end date is swapped to the cycle start for the parent call and restored
				// afterwards, because the parent reads it from the shared IntCalculatorIO.
				String tmpLastDate = intCalculatorIO.getIntCalcnEndDt();
				intCalculatorIO.setIntCalcnEndDt(prdStrtDt);
				stlmntCalcnList.addAll(super.makeInterestPaymentSettlement(intCalculatorIO));
				intCalculatorIO.setIntCalcnEndDt(tmpLastDate);
			}
			// Both dates move to the cycle start so the interest return and the remaining stub
			// begin there.
			intCalculatorIO.setIntCalcnStartDt(prdStrtDt);
			intCalculatorIO.setLastCalcnDt(prdStrtDt);

			// Interest return runs from the day after the cycle start to the end date, and is
			// skipped when that day falls after the end date, for example when the end date equals
			// the cycle start.
			String intRtnStartDate = DateCoreUtils.getDateDayAfter(1, intCalculatorIO.getIntCalcnStartDt());
			if (intRtnStartDate.compareTo(intCalculatorIO.getIntCalcnEndDt()) <= CCM01.ZERO.intValue()) {
				super.calculateSettlementCalculationForInterestReturn(rtnStlmntDtlIO, intCalculatorIO, intRtnStartDate,
						intCalculatorIO.getIntCalcnEndDt());
			}
			// Revolving 거래 조기해지 정산
			while ((stCalcnD = _getNextRevolvingSettlement(intCalculatorIO, intCalculatorIO.getIntCalcnEndDt(),
					intCalculatorIO.getPrncpl(), true)) != null) {
				stlmntCalcnList.add(stCalcnD);
			}

			// Days after the last calculated date that do not make up a full cycle are settled by
			// the parent's early-termination rule on the principal.
			if ((intCalculatorIO.getLastCalcnDt()).compareTo(intCalculatorIO.getIntCalcnEndDt()) < CCM01.ZERO
					.intValue()) {
				super.makeEarlyTerminationSettlement(intCalculatorIO, stlmntCalcnList, intCalculatorIO.getPrncpl(),
						intCalculatorIO.getLastCalcnDt(), intCalculatorIO.getIntCalcnEndDt());
			}
		} else {
			// Revolving 거래 조기해지 정산
			BigDecimal baseAmt = intCalculatorIO.getPrncpl();
			// Each full cycle ending on or before the end date is settled, and its interest joins
			// the base. For example, a principal of 1,000,000 and a first-cycle amount of 10,000
			// make the next base 1,010,000.
			while ((stCalcnD = _getNextRevolvingSettlement(intCalculatorIO, intCalculatorIO.getIntCalcnEndDt(),
					baseAmt, true)) != null) {
				stlmntCalcnList.add(stCalcnD);
				baseAmt = baseAmt.add(stCalcnD.getStlmntAmt());
			}

			if ((intCalculatorIO.getLastCalcnDt()).compareTo(intCalculatorIO.getIntCalcnEndDt()) < CCM01.ZERO
					.intValue()) {
				// The leftover partial cycle is settled on the compounded base.
				super.makeEarlyTerminationSettlement(intCalculatorIO, stlmntCalcnList, baseAmt,
						intCalculatorIO.getLastCalcnDt(), intCalculatorIO.getIntCalcnEndDt());
			}
		}
	}

	/**
	 * Builds cycles up to endDt, clipping the last one to endDt, and returns the compounded
	 * balance, with each slice's interest added to the next slice's base.
	 */
	private BigDecimal _makeMaturityRevolvingSettlement(IntCalculatorIO intCalculatorIO,
			List<StlmntCalcnDtlIO> stlmntCalcnDList, String endDt) throws BizApplicationException {
		StlmntCalcnDtlIO stCalcnD = null;
		BigDecimal baseAmt = intCalculatorIO.getPrncpl();
		// Revolving 거래 정산
		while ((stCalcnD = _getNextRevolvingSettlement(intCalculatorIO, endDt, baseAmt, false)) != null) {
			stlmntCalcnDList.add(stCalcnD);
			baseAmt = baseAmt.add(stCalcnD.getStlmntAmt());
		}

		return baseAmt;
	}

	/**
	 * Builds one cycle slice starting at the last calculated date, or returns null once that date
	 * has reached endDt. The slice ends at the next cycle boundary. If that boundary lies beyond
	 * endDt, the slice is clipped to endDt, or under early termination no slice is made. The rate
	 * lookup must yield a single normal rate, otherwise AAPSTE0134 is raised. Monthly compound
	 * interest counts the whole rotation period in months and zero days. Moving the last
	 * calculated date to the slice end is what lets the callers' loops finish.
	 */
	private StlmntCalcnDtlIO _getNextRevolvingSettlement(IntCalculatorIO intCalculatorIO, String endDt,
			BigDecimal baseAmt, boolean isEarlyTermination) throws BizApplicationException {
		if ((intCalculatorIO.getLastCalcnDt()).compareTo(endDt) >= CCM01.ZERO.intValue()) {
			return null;
		}
		StlmntCalcnDtlIO stCalcnD = new StlmntCalcnDtlIO();
		stCalcnD.setAmtTpCd(AmtTpCoreEnum.DPST_INT.getValue());
		stCalcnD.setIntRtDscd(IntRtDscdEnum.NORMAL.getValue());
		stCalcnD.setDpstWhdrwlDscd(IntRtDscdEnum.NORMAL.getDpstWhdrwl());
		stCalcnD.setPrchsRtrnYn(CCM01.NO);

		stCalcnD.setCalcnBaseAmt(baseAmt);

		stCalcnD.setCalcnStartDt(intCalculatorIO.getLastCalcnDt());

		String periodEndDt = _getPeriodStartDate(intCalculatorIO, stCalcnD.getCalcnStartDt(), true);

		if (endDt.compareTo(periodEndDt) < CCM01.ZERO.intValue()) {
			if (isEarlyTermination) {
				return null;
			}
			periodEndDt = endDt;
		}
		stCalcnD.setCalcnEndDt(periodEndDt);

		// - 이율정보 set
		List<ArrIntRt> intLst = super.getArrInterestRate(intCalculatorIO, IntRtDscdEnum.NORMAL.getValue(),
				stCalcnD.getCalcnStartDt(), stCalcnD.getCalcnEndDt());
		if (intLst.size() > CCM01.ONE.intValue()) {
			throw new BizApplicationException("AAPSTE0134",
					new Object[] { intCalculatorIO.getArr().getPdCd() });
		}
		stCalcnD.setAplyIntRt(intLst.get(0).getAplyRt());
		stCalcnD.setAgrmntIntRt(intLst.get(0).getDpstInsrncAgrmntIntRt());

		// 만기후거래시 만기 후 적용이자계산
		String maturityMethod = getMaturityMethod(intCalculatorIO.getArr());
		// 만기 후 거래가 아니거나 단리면 -> 기본 이자계산
		if (maturityMethod == null
				|| MaturityInterestApplyMethodDscdEnum.DAY_SIMPLE.getValue().equals(maturityMethod)
				|| InterestTransactionTypeCoreEnum.PROVISIONAL_SETTLEMENT.getValue().equals(
						intCalculatorIO.getIntTxTp())
				|| InterestTransactionTypeCoreEnum.DEPOSITOR_INFO_EXTRACTION.getValue().equals(
						intCalculatorIO.getIntTxTp())) {

			super.calculateCommonMaturityInterest(stCalcnD, intCalculatorIO, true);
		}
		// 복리
		else if (MaturityInterestApplyMethodDscdEnum.MONTH_COMPOUND.getValue().equals(maturityMethod)) {
			BigDecimal rtPrd = super.getCndRngVal(intCalculatorIO.getArr(),
					PdCndEnum.ROTATION_PERIOD.getValue());

			stCalcnD.setCalcnMnthCnt(rtPrd.intValue());
			stCalcnD.setCalcnDayCnt(CCM01.ZERO);

			calculateCommonInterest(stCalcnD, intCalculatorIO, true);
		}
		intCalculatorIO.setLastCalcnDt(stCalcnD.getCalcnEndDt());

		return stCalcnD;
	}

	/**
	 * Counts whole rotation periods from the opening date. The loop finds the first boundary
	 * strictly after baseDate, and isNext false steps back one period. With a 3-month period and a
	 * base date 7 months after opening, the boundaries at 3 and 6 months are not after it and 9
	 * is. So isNext gives opening plus 9 months, and otherwise opening plus 6. Dates are compared
	 * as strings, which orders them only when they all share one fixed-width format.
	 */
	String _getPeriodStartDate(IntCalculatorIO intCalculatorIO, String baseDate, boolean isNext)
		throws BizApplicationException {
		BigDecimal rtPrd = super.getCndRngVal(intCalculatorIO.getArr(), PdCndEnum.ROTATION_PERIOD.getValue());
		String startDate = intCalculatorIO.getArr().getArrOpnDt();

		int curPeriod = 1;
		String curDate = startDate;
		while (true) {
			curDate = DateCoreUtils.getDateMonthAfter(rtPrd.intValue() * curPeriod, startDate);
			if (curDate.compareTo(baseDate) > CCM01.ZERO.intValue())
				break;
			curPeriod++;
		}
		if (!isNext) {
			curPeriod--;
		}
		return DateCoreUtils.getDateMonthAfter(rtPrd.intValue() * curPeriod, startDate);
	}

	/**
	 * Needs a contract term with a value, else AAPARE0090; a term unit other than year or month
	 * gives AAPDPE0003. The rotation period must be in months, be positive and divide the term in
	 * months, else AAPSTE0135. A 1-year term becomes 12 months, so a 3-month period passes, while
	 * a 5-month period leaves remainder 2 and fails.
	 */
	void _checkCondition(IntCalculatorIO intCalculatorIO) throws BizApplicationException {
		ArrCndRngCore arrCnd = (ArrCndRngCore) intCalculatorIO.getArr().getArrCndCore(
				PdCndEnum.ROTATION_PERIOD.getValue());
		String msurUnit = arrCnd.getMsurUnitCd();
		BigDecimal rtPrd = arrCnd.getRngVal();
		BigDecimal arrTerm = BigDecimal.ZERO;
		ArrCndRngCore arrTermCnd = (ArrCndRngCore) intCalculatorIO.getArr().getArrCndCore(
				PdCndEnum.CONTRACT_TERM.getValue());

		if (arrTermCnd != null && arrTermCnd.getRngVal() != null) {
			String tremMsurUnit = arrTermCnd.getMsurUnitCd();
			if (ProductMeasurementUnitEnum.YEAR.getValue().equals(tremMsurUnit)) {
				arrTerm = arrTermCnd.getRngVal().multiply(new BigDecimal(12));
			} else if (ProductMeasurementUnitEnum.MONTH.getValue().equals(tremMsurUnit)) {
				arrTerm = arrTermCnd.getRngVal();
			} else {
				throw new BizApplicationException("AAPDPE0003",
						new Object[] {});

			}
			if (!ProductMeasurementUnitEnum.MONTH.getValue().equals(msurUnit)
					|| rtPrd.compareTo(BigDecimal.ZERO) <= 0
					|| arrTerm.remainder(rtPrd).compareTo(BigDecimal.ZERO) > CCM01.ZERO.intValue()) {
				throw new BizApplicationException("AAPSTE0135", new Object[] {});
			}

		} else {
			throw new BizApplicationException("AAPARE0090", new Object[] {
					intCalculatorIO.getArr().getPdCd(), PdCndEnum.CONTRACT_TERM.getValue() });
		}
	}

	/**
	 * Looks the helper bean up by name on first use and keeps it in the field, so later calls
	 * reuse that instance.
	 */
	private CalculatorCommonCoreUtil _getCalculatorCommonUtil() {
		if (calculatorCommonUtil == null) {
			calculatorCommonUtil = (CalculatorCommonCoreUtil) CbbApplicationContext.getBean("galralia.corebanking.settlement.interestcalculationdeposit.business.CalculatorCommonUtil",
					calculatorCommonUtil);
		}
		return calculatorCommonUtil;
	}
}
