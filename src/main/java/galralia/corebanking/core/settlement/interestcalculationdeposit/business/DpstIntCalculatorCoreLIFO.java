/*
 * Computes deposit interest by treating each daily balance record as a separate lot that earns
 * interest from its own date to the calculation end date. The rate for a lot depends on which tier
 * window its date falls in; the windows are counted back from the end date. calculate fetches
 * daily balances through getExtendDailyBalList. For a partial withdrawal it first keeps only the
 * newest records that make up the withdrawn principal. It then builds per-tier settlement details
 * in _makeIntSmltnOutSubList and passes them to the inherited makeInterestSettlementInformation.
 * The two-argument calculate reuses the same tier build to return a simulation with a total, and
 * both collaborators are fetched from the application context on first use.
 */
package galralia.corebanking.core.settlement.interestcalculationdeposit.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRtTierElmnt;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.arrangementbalance.business.ArrXtnBal;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrXtnBalIO;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrXtnBalOut;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.BalTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CalcnBaseAmtTpEnum;
import galralia.corebanking.core.settlement.enums.IntRtDscdEnum;
import galralia.corebanking.core.settlement.enums.InterestTransactionTypeCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationdeposit.interfaces.dto.IntSmltnOut;
import galralia.corebanking.core.settlement.interestcalculationdeposit.interfaces.dto.IntSmltnOutSub;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.IntCalculatorIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntCalcnDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.BelowUnderDistinctionCodeEnum;
import galralia.corebanking.product.enums.ProductMeasurementUnitEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

//@formatter:off

/**
 * <pre>
 * <b>Purpose  :</b>예금계좌의 이자를 계산하기 위한 기본 기능을 구현하기 위한 클래스로
 *              금리 및 평잔 정보를 제공하고,  정상이자/중도(부분)지급이자 계산금액 정보를 제공한다.
 * <b>Remark   :</b>
 * </pre>
 */
// @formatter:on

@BxmCategory(logicalName = "Interest Calculator Deposit LIFO")
@CbbClassInfo(classType = "BO")
public class DpstIntCalculatorCoreLIFO extends DpstIntCalculatorAbstract {

	final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Resolved lazily by _getArrXtnBal; read it through that getter, not directly.
	 */
	private ArrXtnBal arrXtnBal;

	/**
	 * Resolved lazily by _getCalculatorCommonUtil; read it through that getter, not directly.
	 */
	private CalculatorCommonCoreUtil calculatorCommonUtil;

	@Override
	@BxmCategory(logicalName = "Calculate Interest")
	public List<StlmntDtlIO> calculate(IntCalculatorIO intCalculatorIO) throws BizApplicationException {

		List<ArrXtnBalOut> arrXtnBalOutList = null;
		// The helper methods fill this list in place, and it is then passed to the inherited
		// settlement builder.
		List<StlmntCalcnDtlIO> stlmntCalcnDList = new ArrayList<>();

		switch (InterestTransactionTypeCoreEnum.getEnum(intCalculatorIO.getIntTxTp())) {
		case PARTIAL_WITHDRAWAL:
			// For a partial withdrawal the balance fetch runs one day past the calculation end
			// date, and no amount is deducted here because the trimming happens in
			// _makeIntCalcnTrgtPrtlPymnt.
			arrXtnBalOutList = getExtendDailyBalList(intCalculatorIO.getArr().getArrId(), intCalculatorIO.getCrncyCd(),
					intCalculatorIO.getIntCalcnStartDt(),
					DateCoreUtils.getDateDayAfter(1, intCalculatorIO.getIntCalcnEndDt()), BigDecimal.ZERO);

			_makeIntCalcnTrgtPrtlPymnt(intCalculatorIO, arrXtnBalOutList, stlmntCalcnDList);

			break;

		default:
			arrXtnBalOutList = getExtendDailyBalList(intCalculatorIO.getArr().getArrId(), intCalculatorIO.getCrncyCd(),
					intCalculatorIO.getIntCalcnStartDt(), intCalculatorIO.getIntCalcnEndDt(),
					BigDecimal.ZERO);

			// Every other transaction type accepted by isPossibleByTransactionType calculates
			// interest on all balance records within the period.
			_makeIntCalcnTrgtList(intCalculatorIO, arrXtnBalOutList, stlmntCalcnDList);

			break;
		}

		// The inherited method turns the collected details into settlement output, flagged as
		// calculated on the balance base amount type.
		return super.makeInterestSettlementInformation(intCalculatorIO, stlmntCalcnDList,
				CalcnBaseAmtTpEnum.BALANCE.getValue(), null);
	}

	/**
	 * Simulation entry point: if arrXtnBalOutList is null, the balances are fetched for the
	 * calculation period; the result holds every tier row plus their summed interest.
	 */
	public IntSmltnOut calculate(IntCalculatorIO intCalculatorIO, List<ArrXtnBalOut> arrXtnBalOutList)
			throws BizApplicationException {
		IntSmltnOut main = new IntSmltnOut();

		List<IntSmltnOutSub> intSmltnSubList = _makeIntSmltnOutSubList(intCalculatorIO, arrXtnBalOutList);

		BigDecimal intAmtSum = BigDecimal.ZERO;
		for (IntSmltnOutSub io : intSmltnSubList) {
			intAmtSum = intAmtSum.add(io.getIntAmt());
		}

		// The simulation is dated at the calculation end date.
		main.setBaseDt(intCalculatorIO.getIntCalcnEndDt());
		main.setIntAmt(intAmtSum);
		main.setIntSmltnSubList(intSmltnSubList);

		return main;
	}

	/**
	 * Builds one row per rate tier, sorts each balance record into the first tier whose window
	 * contains its date, and accumulates each tier's base amount and rounded interest.
	 */
	private List<IntSmltnOutSub> _makeIntSmltnOutSubList(IntCalculatorIO intCalculatorIO,
			List<ArrXtnBalOut> arrXtnBalOutList) throws BizApplicationException {

		List<IntSmltnOutSub> intSmltnSubList = new ArrayList<>();
		// This value is the divisor applied to day counts in the interest formula below.
		BigDecimal intCalcnBaseTrmUnt = _getCalculatorCommonUtil().getCalcnBaseTrmUnit(intCalculatorIO.getArr());
		// A null list means the caller did not supply balances, so they are loaded for the full
		// calculation period.
		if (arrXtnBalOutList == null) {
			arrXtnBalOutList = getExtendDailyBalList(intCalculatorIO.getArr().getArrId(), intCalculatorIO.getCrncyCd(),
					intCalculatorIO.getIntCalcnStartDt(),
					intCalculatorIO.getIntCalcnEndDt(), BigDecimal.ZERO);
		}

		// With no balance records there is nothing to sort into tiers, so an empty list is
		// returned.
		if (arrXtnBalOutList == null || arrXtnBalOutList.isEmpty()) {
			return intSmltnSubList;
		}

		if (logger.isDebugEnabled()) {
			logger.debug("## arrXtnBalOutList {}", arrXtnBalOutList);
		}

		// The rates are looked up as of the arrangement's opening date, with that date passed as
		// both bounds.
		List<ArrIntRt> intRtLst = getArrInterestRate(intCalculatorIO, IntRtDscdEnum.NORMAL.getValue(),
				intCalculatorIO.getArr().getArrOpnDt(), intCalculatorIO.getArr().getArrOpnDt());

		if (logger.isDebugEnabled()) {
			logger.debug("## demand deposit interest rate result {}", intRtLst);
		}

		String calcnStartDt = null;
		String calcnEndDt = null;

		for (ArrIntRt intRt : intRtLst) {

			// A tier's window is measured back from the calculation end date: its minimum value
			// gives the later edge and its maximum the earlier edge. For example, a MONTH tier
			// from 0 to 3 gives a window that starts three months before the end date.
			calcnEndDt = _getStandardDateByMeasurementUnitCode(intCalculatorIO.getIntCalcnEndDt(),
					intRt.getTierElmntList().get(0).getMinVal().setScale(0, BigDecimal.ROUND_DOWN),
					intRt.getTierElmntList().get(0).getMsurUnitCd());
			calcnStartDt = _getStandardDateByMeasurementUnitCode(intCalculatorIO.getIntCalcnEndDt(),
					intRt.getTierElmntList().get(0).getMaxVal().setScale(0, BigDecimal.ROUND_DOWN),
					intRt.getTierElmntList().get(0).getMsurUnitCd());

			// The boundary code moves the edges one day later: ABOVE_UNDER moves both edges and
			// ABOVE_BELOW moves only the later one. Other codes leave both edges unchanged.
			switch (BelowUnderDistinctionCodeEnum.getEnum(intRt.getTierElmntList().get(0).getBlwUndrDscd())) {
			case ABOVE_UNDER:
				calcnStartDt = DateCoreUtils.getDateDayAfter(1, calcnStartDt);
				calcnEndDt = DateCoreUtils.getDateDayAfter(1, calcnEndDt);
				break;
			case ABOVE_BELOW:
				calcnEndDt = DateCoreUtils.getDateDayAfter(1, calcnEndDt);
				break;
			}

			if (logger.isDebugEnabled()) {
				logger.debug("## calcnStartDt {}", calcnStartDt);
				logger.debug("## calcnEndDt {}", calcnEndDt);
			}

			// The row keeps the unclamped window start, which drives the date matching later, and
			// its end is always the overall calculation end date.
			IntSmltnOutSub sub = new IntSmltnOutSub();
			sub.setCalcnStartDt(calcnStartDt);
			sub.setCalcnEndDt(intCalculatorIO.getIntCalcnEndDt());
			sub.setAplyIntRt(intRt.getAplyRt());

			// The start date is clamped only for the settlement detail, so that its day count
			// never reaches before the calculation period.
			if (calcnStartDt.compareTo(intCalculatorIO.getIntCalcnStartDt()) < 0) {
				calcnStartDt = intCalculatorIO.getIntCalcnStartDt();
			}

			List<StlmntCalcnDtlIO> stlmntDtlList = new ArrayList<>();

			StlmntCalcnDtlIO stCalcnD = new StlmntCalcnDtlIO();
			stCalcnD.setAmtTpCd(AmtTpCoreEnum.DPST_INT.getValue());
			stCalcnD.setIntRtDscd(IntRtDscdEnum.NORMAL.getValue());
			stCalcnD.setDpstWhdrwlDscd(IntRtDscdEnum.NORMAL.getDpstWhdrwl());
			stCalcnD.setPrchsRtrnYn(CCM01.NO);
			stCalcnD.setCalcnStartDt(calcnStartDt);
			stCalcnD.setCalcnEndDt(intCalculatorIO.getIntCalcnEndDt());
			// The day count runs from the clamped start date to the calculation end date.
			stCalcnD.setCalcnDayCnt(DateCoreUtils.getPeriodBetween(stCalcnD.getCalcnStartDt(), stCalcnD.getCalcnEndDt()));
			stCalcnD.setCalcnMnthCnt(0);
			stCalcnD.setAplyIntRt(intRt.getAplyRt());
			stCalcnD.setAgrmntIntRt(intRt.getDpstInsrncAgrmntIntRt());
			stlmntDtlList.add(stCalcnD);
			sub.setStlmntDtlList(stlmntDtlList);
			intSmltnSubList.add(sub);
		}

		// This returns when no rate tiers were found, so no balance is sorted.
		if (intSmltnSubList == null || intSmltnSubList.isEmpty()) {
			return intSmltnSubList;
		}

		BigDecimal intAmt = BigDecimal.ZERO;
		String frDt = null;
		String toDt = null;

		// Each balance record is checked against the tiers in list order, and the loop stops at
		// the first match.
		for (ArrXtnBalOut arrXtnBalOut : arrXtnBalOutList) {
			for (int i = 0; i < intSmltnSubList.size(); i++) {

				frDt = intSmltnSubList.get(i).getCalcnStartDt();
				// The tiers are expected newest first. Tier 0 ends at the calculation end date,
				// and each later tier ends where the previous tier starts, which makes the windows
				// adjoin.
				toDt = i == 0 ? intSmltnSubList.get(i).getCalcnEndDt() : intSmltnSubList.get(i - 1).getCalcnStartDt();

				// The window is half-open: a balance dated exactly on toDt belongs to the previous
				// tier, not this one.
				if (arrXtnBalOut.getBalDt().compareTo(frDt) >= 0 && arrXtnBalOut.getBalDt().compareTo(toDt) < 0) {

					// The row and its single detail each accumulate the base amount, so their
					// getters must return non-null values before the first add.
					intSmltnSubList.get(i)
							.setCalcnBaseAmt(intSmltnSubList.get(i).getCalcnBaseAmt().add(arrXtnBalOut.getBal()));
					intSmltnSubList.get(i).getStlmntDtlList().get(0).setCalcnBaseAmt(
							intSmltnSubList.get(i).getStlmntDtlList().get(0).getCalcnBaseAmt().add(arrXtnBalOut.getBal()));
					// @formatter:off

					intAmt = arrXtnBalOut.getBal().
							multiply(intSmltnSubList.get(i).getAplyIntRt()).
							multiply(
									new BigDecimal(DateCoreUtils.getPeriodBetween(arrXtnBalOut.getBalDt(), intSmltnSubList.get(i).getCalcnEndDt()))).
							divide(intCalcnBaseTrmUnt, MathContext.DECIMAL64).
							divide(new BigDecimal(100), MathContext.DECIMAL64);
							// @formatter:on

					intAmt = _getCalculatorCommonUtil().getRoundAmountByInstParam(intCalculatorIO.getArr(), intAmt,
							intCalculatorIO.getCrncyCd());

					// intAmt computed above is bal × rate × days from balance date to tier end ÷
					// term unit ÷ 100, then rounded. For example, 1,000,000 at 2 over 30 days with
					// a unit of 365 gives 1643.835…, which is then rounded by instrument
					// parameters.
					intSmltnSubList.get(i).getStlmntDtlList().get(0)
							.setStlmntAmt(intSmltnSubList.get(i).getStlmntDtlList().get(0).getStlmntAmt().add(intAmt));

					if (logger.isDebugEnabled()) {
						logger.debug("## intAmt {}", intAmt);
						logger.debug("## DateUtils.getPeriodBetween(arrXtnBalOut.getBalDt(), intSmltnSubList.get(i).getCalcnEndDt()) {}",
								DateCoreUtils.getPeriodBetween(arrXtnBalOut.getBalDt(), intSmltnSubList.get(i).getCalcnEndDt()));
						logger.debug("## arrXtnBalOut.getBal() {}", arrXtnBalOut.getBal());
					}

					// 다음순위 금리의 기간에 도달하는 금액은 참고용으로 저장한다.
					if (i < intSmltnSubList.size() - 1) {
						// Only balances dated less than seven days after this window's start are
						// counted, and the last tier is excluded because it has no next tier.
						if (DateCoreUtils.getPeriodBetween(intSmltnSubList.get(i).getCalcnStartDt(),
								arrXtnBalOut.getBalDt()) < 7) {
							intSmltnSubList.get(i)
									.setNxtLvlAdventAmt(intSmltnSubList.get(i).getNxtLvlAdventAmt().add(arrXtnBalOut.getBal()));
						}
					}

					// Each balance record is credited to at most one tier, and a record outside
					// every window earns nothing.
					break;
				}
			}
		}

		BigDecimal intAmtSum = BigDecimal.ZERO;
		for (IntSmltnOutSub sub : intSmltnSubList) {

			// The total is reset for each tier, so every row carries only its own interest.
			intAmtSum = BigDecimal.ZERO;

			for (StlmntCalcnDtlIO stlmntDtl : sub.getStlmntDtlList()) {
				// The per-record amounts were already rounded, but their sum is rounded again with
				// the same instrument parameters before it is stored.
				intAmt = _getCalculatorCommonUtil().getRoundAmountByInstParam(intCalculatorIO.getArr(),
						stlmntDtl.getStlmntAmt(), intCalculatorIO.getCrncyCd());

				stlmntDtl.setStlmntAmt(intAmt);
				intAmtSum = intAmtSum.add(intAmt);
				stlmntDtl.setStlmntAmt(intAmt);
			}

			sub.setIntAmt(intAmtSum);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("## intSmltnSubList {}", intSmltnSubList);
		}

		return intSmltnSubList;
	}

	/**
	 * 해당 항목의 단위에 따라 현재 일자에서 해당 기간만큼을 뺀 기준일자를 취득하며 지정된 단위가 없을 경우 null 을 반환.
	 *
	 * @param basDt
	 * @param val
	 * @param msurUnitCd
	 * @return
	 */
	private String _getStandardDateByMeasurementUnitCode(String basDt, BigDecimal val, String msurUnitCd) {
		// The result stays null when the unit matches no case.
		String calDt = null;
		switch (ProductMeasurementUnitEnum.getEnum(msurUnitCd)) {
		case YEAR:
			calDt = DateCoreUtils.getDateYearBefore(val.intValue(), basDt);
			break;
		case MONTH:
			calDt = DateCoreUtils.getDateMonthBefore(val.intValue(), basDt);
			break;
		case DAY:
			calDt = DateCoreUtils.getDateDayBefore(val.intValue(), basDt);
			break;
		case DATE:
			// A DATE value is read as six digits split into two-digit year, month and day parts.
			// Each positive part recomputes the date from basDt, so the last positive part decides
			// the result. For example, 10203 becomes "010203", which gives basDt less three days;
			// if all parts are zero the result is null.
			String strS = String.format("%06d", val.intValue());
			int year = Integer.parseInt(strS.substring(0, 2));
			int month = Integer.parseInt(strS.substring(2, 4));
			int day = Integer.parseInt(strS.substring(4, 6));

			if (year > 0) {
				calDt = DateCoreUtils.getDateYearBefore(year, basDt);
			}
			if (month > 0) {
				calDt = DateCoreUtils.getDateMonthBefore(month, basDt);
			}
			if (day > 0) {
				calDt = DateCoreUtils.getDateDayBefore(day, basDt);
			}
			break;
		}

		return calDt;
	}

	@Override
	public IntCalculatorIO makeCommonInfoForCalculation(ArrRealCore arr, String crncyCd, String intTxTp,
			BigDecimal prncplAmt, String frDt, String baseDt, int arrTxSeqNbr, boolean smltn,
			Map<String, String> xtdInfo) throws BizApplicationException {

		// With no start date given, the last interest calculation date stored on the arrangement
		// is used, with the opening date as the fallback.
		if (StringUtils.isEmpty(frDt)) {
			frDt = super.getExistingValue(arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue()),
					arr.getArrOpnDt());
		}

		IntCalculatorIO intCalculatorIO = super.makeCommonInfoForCalculation(arr, crncyCd, intTxTp, prncplAmt, frDt,
				baseDt, arrTxSeqNbr, smltn, xtdInfo);

		return intCalculatorIO;
	}

	@Override
	public boolean isPossibleByTransactionType(String intTxTp) throws BizApplicationException {

		// Only these five transaction types are supported; any other type raises AAPSTE0100 with
		// the type as its argument, rather than returning false.
		switch (InterestTransactionTypeCoreEnum.getEnum(intTxTp)) {
		case PARTIAL_WITHDRAWAL:
		case SETTLEMENT:
		case PROVISIONAL_SETTLEMENT:
		case TERMINATION:
		case DEPOSITOR_INFO_EXTRACTION:
			return true;
		default:
			throw new BizApplicationException("AAPSTE0100", new Object[] { intTxTp });
		}
	}

	/**
	 * <pre>
	 * <b>Purpose  :</b> 계산기준금액이 있는 이자 계산 대상을 생성한다.
	 * <b>Remark   :</b>
	 * </pre>
	 *
	 * @param intCalculatorIO    {@link #IntCalculatorIO}
	 * @param arrXtnBalOutList   {@link #List<ArrXtnBalOut>}
	 * @param stlmntCalcnDList   {@link #List<StlmntCalcnDtlIO>}
	 * @throws BizApplicationException
	 */
	private void _makeIntCalcnTrgtList(IntCalculatorIO intCalculatorIO, List<ArrXtnBalOut> arrXtnBalOutList,
			List<StlmntCalcnDtlIO> stlmntCalcnDList) throws BizApplicationException {

		// The tier rows are built from the given balance records, and only tiers with a positive
		// base amount pass their details to the output. Tiers with no matched balance are dropped.
		List<IntSmltnOutSub> intSmltnSubList = _makeIntSmltnOutSubList(intCalculatorIO, arrXtnBalOutList);

		for (IntSmltnOutSub io : intSmltnSubList) {

			if (io.getStlmntDtlList().get(0).getCalcnBaseAmt().compareTo(BigDecimal.ZERO) > 0) {
				stlmntCalcnDList.addAll(io.getStlmntDtlList());
			}
		}
	}

	/**
	 * <pre>
	 * <b>Purpose  :</b> 중도지급(부분)처리시 이자 계산 대상을 생성한다.
	 *                   List<ArrXtnBalOut>의 제일 마지막부터 지급금액만큼을 차감한다.
	 * <b>Remark   :</b>
	 * </pre>
	 *
	 * @param intCalculatorIO    {@link #IntCalculatorIO}
	 * @param arrXtnBalOutList   {@link #List<ArrXtnBalOut>}
	 * @param stlmntCalcnDList   {@link #List<StlmntCalcnDtlIO>}
	 * @throws BizApplicationException
	 */
	private void _makeIntCalcnTrgtPrtlPymnt(IntCalculatorIO intCalculatorIO, List<ArrXtnBalOut> arrXtnBalOutList,
			List<StlmntCalcnDtlIO> stlmntCalcnDList) throws BizApplicationException {

		// The withdrawn lots are collected here in date order, because each one is inserted at the
		// front while the loop walks backwards.
		List<ArrXtnBalOut> arrXtnBalOutMainList = new ArrayList<ArrXtnBalOut>();

		BigDecimal whdrwlAmt = intCalculatorIO.getPrncpl();
		BigDecimal calAmt = BigDecimal.ZERO;

		// The loop takes the newest lots first. For example, with lots of 100, 300 and 200 and a
		// withdrawal of 400, the 200 lot is taken whole and the 300 lot is cut to 200. The loop
		// then stops, leaving [200, 200].
		for (int i = arrXtnBalOutList.size() - 1; i >= 0; i--) {
			if (whdrwlAmt.compareTo(arrXtnBalOutList.get(i).getBal()) > 0) {
				arrXtnBalOutMainList.add(0, arrXtnBalOutList.get(i));
				calAmt = arrXtnBalOutList.get(i).getBal();
			} else {
				// This sets the input record's balance in place to the remaining withdrawal, so
				// the caller's list is changed.
				arrXtnBalOutList.get(i).setBal(whdrwlAmt);
				arrXtnBalOutMainList.add(0, arrXtnBalOutList.get(i));
				calAmt = whdrwlAmt;
			}
			whdrwlAmt = whdrwlAmt.subtract(calAmt);

			if (whdrwlAmt.compareTo(BigDecimal.ZERO) == 0) {
				break;
			}
		}

		// From here the withdrawn portion goes through the same tiered calculation as a normal
		// settlement.
		_makeIntCalcnTrgtList(intCalculatorIO, arrXtnBalOutMainList, stlmntCalcnDList);
	}

	/**
	 * Loads the current principal daily balance history for the arrangement and currency. A
	 * positive whdrwlAmt is deducted from the newest records backwards, changing them in place.
	 * Every call in this class passes zero.
	 */
	public List<ArrXtnBalOut> getExtendDailyBalList(String arrId, String crncyCd, String frDt, String toDt,
			BigDecimal whdrwlAmt) throws BizApplicationException {

		ArrXtnBalIO inArrXtnBal = new ArrXtnBalIO();
		inArrXtnBal.setArrId(arrId);
		inArrXtnBal.setAmtTpCd(AmtTpCoreEnum.PRNCPL.getValue());
		inArrXtnBal.setBalTpCd(BalTpCoreEnum.CURRENT.getValue());
		inArrXtnBal.setCrncyCd(crncyCd);

		List<ArrXtnBalOut> arrXtnBalList = _getArrXtnBal().getExtendDailyBalHistoryByDate(inArrXtnBal, frDt, toDt);

		if (whdrwlAmt.compareTo(BigDecimal.ZERO) > 0) {

			BigDecimal calAmt = BigDecimal.ZERO;

			for (int i = arrXtnBalList.size() - 1; i >= 0; i--) {

				// Each record gives up whichever is smaller, its balance or what is left to
				// deduct. For example, with records of 100, 300 and 200 and a withdrawal of 250,
				// the last record drops to 0 and the middle one to 250.
				if (whdrwlAmt.compareTo(arrXtnBalList.get(i).getBal()) > 0) {
					calAmt = arrXtnBalList.get(i).getBal();
				} else {

					calAmt = whdrwlAmt;
				}

				whdrwlAmt = whdrwlAmt.subtract(calAmt);
				arrXtnBalList.get(i).setBal(arrXtnBalList.get(i).getBal().subtract(calAmt));

				if (whdrwlAmt.compareTo(BigDecimal.ZERO) == 0) {
					// The method returns as soon as the whole amount has been deducted. If the
					// amount exceeds the sum of all balances, every record is reduced to zero and
					// the rest is ignored.
					return arrXtnBalList;
				}

			}
		}

		return arrXtnBalList;
	}

	/**
	 * Looked up from the application context on first call and cached in the field for later
	 * calls.
	 */
	private ArrXtnBal _getArrXtnBal() {

		if (arrXtnBal == null) {

			arrXtnBal = CbbApplicationContext.getBean(ArrXtnBal.class, arrXtnBal);
		}

		return arrXtnBal;
	}

	/**
	 * Looked up by bean name on first call, cast to CalculatorCommonCoreUtil and cached in the
	 * field.
	 */
	private CalculatorCommonCoreUtil _getCalculatorCommonUtil() {

		if (calculatorCommonUtil == null) {

			this.calculatorCommonUtil = (CalculatorCommonCoreUtil) CbbApplicationContext.getBean(
					"galralia.corebanking.settlement.interestcalculationdeposit.business.CalculatorCommonUtil",
					calculatorCommonUtil);
		}

		return calculatorCommonUtil;
	}
}
