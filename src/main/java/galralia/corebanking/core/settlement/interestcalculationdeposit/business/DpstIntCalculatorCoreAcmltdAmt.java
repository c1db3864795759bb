/*
 * Builds deposit-interest detail lines for an account whose interest base is an accumulated
 * balance, then passes them through the inherited interest, depositor-extraction and
 * settlement-assembly steps. The shape of the first normal rate picks the path. A flat rate yields
 * one line per rate period, clipped to the calculation window and based on the accumulated amount
 * less the skip amount. A tier rate with the daily-last-amount condition is walked day by day,
 * matching each day's balance to a tier and merging runs of days at the same rate. The two
 * collaborators are looked up from the application context on first use and cached in fields.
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
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCoreMngr;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.BalTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CalcnBaseAmtTpEnum;
import galralia.corebanking.core.settlement.enums.IntRtDscdEnum;
import galralia.corebanking.core.settlement.enums.InterestTransactionTypeCoreEnum;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.IntCalculatorIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntCalcnDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.BelowUnderDistinctionCodeEnum;
import galralia.corebanking.product.enums.PdCndEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmCategory(logicalName = "Interest Calculator Deposit Accumulated Amount")
@CbbClassInfo(classType = "BO")
public class DpstIntCalculatorCoreAcmltdAmt extends DpstIntCalculatorAbstract {
	final Logger logger = LoggerFactory.getLogger(this.getClass());
	/**
	 * Stays null until _getArrBalMngr first resolves it, so read it only through that getter; the
	 * same holds for calculatorCommonUtil via _getCalculatorCommonUtil.
	 */
	private ArrBalCoreMngr arrBalMngr;
	private CalculatorCommonCoreUtil calculatorCommonUtil;

	@Override
	@BxmCategory(logicalName = "Calculate Interest")
	public List<StlmntDtlIO> calculate(IntCalculatorIO intCalculatorIO) throws BizApplicationException {
		// All later steps work on this one list, so the detail lines must exist before interest is
		// computed on them. If neither rate shape matches, the list is empty.
		List<StlmntCalcnDtlIO> stlmntCalcnDList = this._makeDemandDepositStlmnt(intCalculatorIO);
		super.calculateIntByAcmltd(intCalculatorIO.getArr(), intCalculatorIO.getCrncyCd(), stlmntCalcnDList);
		this.setInterestByDepositerInfoExtraction(intCalculatorIO, stlmntCalcnDList);
		// The result is tagged with the accumulated-amount base type.
		return super.makeInterestSettlementInformation(intCalculatorIO, stlmntCalcnDList, CalcnBaseAmtTpEnum.ACMLTD_AMT.getValue(), null);
	}

	@Override
	public IntCalculatorIO makeCommonInfoForCalculation(ArrRealCore arr, String crncyCd, String intTxTp, BigDecimal prncplAmt, String frDt, String baseDt, int arrTxSeqNbr, boolean smltn, Map<String, String> xtdInfo) throws BizApplicationException {
		// Default start date: last interest calculation date, falling back to the opening date
		if (StringUtils.isEmpty(frDt)) {
			frDt = super.getExistingValue(arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue()), arr.getArrOpnDt());
		}
		// Only the start date is defaulted here; all other inputs go to the parent unchanged.
		IntCalculatorIO intCalculatorIO = super.makeCommonInfoForCalculation(arr, crncyCd, intTxTp, prncplAmt, frDt, baseDt, arrTxSeqNbr, smltn, xtdInfo);
		return intCalculatorIO;
	}

	@Override
	public boolean isPossibleByTransactionType(String intTxTp) throws BizApplicationException {
		// The method returns true or throws: any type outside these four raises AAPSTE0100 instead
		// of returning false.
		switch (InterestTransactionTypeCoreEnum.getEnum(intTxTp)) {
		case SETTLEMENT:
		case PROVISIONAL_SETTLEMENT:
		case TERMINATION:
		case DEPOSITOR_INFO_EXTRACTION:
			return true;
		default:
			throw new BizApplicationException("AAPSTE0100", new Object[] { intTxTp });
		}
	}

	private List<StlmntCalcnDtlIO> _makeDemandDepositStlmnt(IntCalculatorIO intCalculatorIO) throws BizApplicationException {
		// Only normal-type rates are fetched, for the calculation window; every line built below
		// is tagged NORMAL to match.
		List<ArrIntRt> intRtLst = this.getArrInterestRate(intCalculatorIO, IntRtDscdEnum.NORMAL.getValue(), intCalculatorIO.getIntCalcnStartDt(), intCalculatorIO.getIntCalcnEndDt());
		List<StlmntCalcnDtlIO> stlmntCalcnDList = new ArrayList<StlmntCalcnDtlIO>();
		// Flat rate: accumulated amount basis; tiered by daily last amount: day-by-day basis
		if (!intRtLst.isEmpty() && intRtLst.get(0).getTierElmntList().size() == 0) {
			stlmntCalcnDList = this._getBasicAcmltdAmtSettlement(intCalculatorIO, intRtLst);
		} else if (!intRtLst.isEmpty() && !intRtLst.get(0).getTierElmntList().isEmpty() && PdCndEnum.DAILY_LAST_AMT.getValue().equals(intRtLst.get(0).getTierElmntList().get(0).getCndCd())) {
			stlmntCalcnDList = this._getDailyLastAmountSettlement(intCalculatorIO, intRtLst);
		}
		return stlmntCalcnDList;
	}

	/**
	 * Emits one detail line per rate period that overlaps the window. The overlap test is strict:
	 * a period ending exactly on the window start, or starting exactly on its end, is skipped.
	 */
	private List<StlmntCalcnDtlIO> _getBasicAcmltdAmtSettlement(IntCalculatorIO intCalculatorIO, List<ArrIntRt> intRtLst) throws BizApplicationException {
		List<StlmntCalcnDtlIO> stlmntCalcnDList = new ArrayList<StlmntCalcnDtlIO>();
		StlmntCalcnDtlIO stlmntCalcnD = null;
		BigDecimal baseAmt = BigDecimal.ZERO;
		for (ArrIntRt intRt : intRtLst) {
			// Only rate periods overlapping the calculation period
			if (intRt.getStartDt().compareTo(intCalculatorIO.getIntCalcnEndDt()) < 0 && intRt.getEndDt().compareTo(intCalculatorIO.getIntCalcnStartDt()) > 0) {
				// A tiered rate found here throws AAPSTE0142, even though the first rate was flat.
				if (intRt.getTierElmntList().size() > 0) {
					throw new BizApplicationException("AAPSTE0142", new Object[] {});
				} else {
					stlmntCalcnD = new StlmntCalcnDtlIO();
					stlmntCalcnD.setAmtTpCd(AmtTpCoreEnum.DPST_INT.getValue());
					stlmntCalcnD.setIntRtDscd(IntRtDscdEnum.NORMAL.getValue());
					stlmntCalcnD.setDpstWhdrwlDscd(IntRtDscdEnum.NORMAL.getDpstWhdrwl());
					stlmntCalcnD.setPrchsRtrnYn(CCM01.NO);
					// Month count and start/end balances stay zero; the figure for this line is
					// carried in the base amount alone.
					stlmntCalcnD.setCalcnMnthCnt(0);
					stlmntCalcnD.setCalcnStartBal(BigDecimal.ZERO);
					stlmntCalcnD.setCalcnEndBal(BigDecimal.ZERO);
					stlmntCalcnD.setAplyIntRt(intRt.getAplyRt());
					stlmntCalcnD.setAgrmntIntRt(intRt.getDpstInsrncAgrmntIntRt());
					// The later of the two starts and the earlier of the two ends are taken. For
					// example, window 0101–0201 with rate period 0115–0301 gives a line from 0115
					// to 0201.
					if (intCalculatorIO.getIntCalcnStartDt().compareTo(intRt.getStartDt()) < 0) {
						stlmntCalcnD.setCalcnStartDt(intRt.getStartDt());
					} else {
						stlmntCalcnD.setCalcnStartDt(intCalculatorIO.getIntCalcnStartDt());
					}
					if (intCalculatorIO.getIntCalcnEndDt().compareTo(intRt.getEndDt()) > 0) {
						stlmntCalcnD.setCalcnEndDt(intRt.getEndDt());
					} else {
						stlmntCalcnD.setCalcnEndDt(intCalculatorIO.getIntCalcnEndDt());
					}
					stlmntCalcnD.setCalcnDayCnt(DateCoreUtils.getPeriodBetween(stlmntCalcnD.getCalcnStartDt(), stlmntCalcnD.getCalcnEndDt()));
					// The base is the accumulated amount over the clipped period minus the skip
					// amount for the same period, e.g. 3,000,000 − 100,000 = 2,900,000.
					baseAmt = this.getAcmltdAmt(intCalculatorIO, stlmntCalcnD.getCalcnStartDt(), stlmntCalcnD.getCalcnEndDt());
					baseAmt = baseAmt.subtract(this._getCalculatorCommonUtil().getInterestCalulationSkipAmount(intCalculatorIO, stlmntCalcnD.getCalcnStartDt(), stlmntCalcnD.getCalcnEndDt()));
					stlmntCalcnD.setCalcnBaseAmt(baseAmt);
					stlmntCalcnDList.add(stlmntCalcnD);
				}
			}
		}
		return stlmntCalcnDList;
	}

	private List<StlmntCalcnDtlIO> _getDailyLastAmountSettlement(IntCalculatorIO intCalculatorIO, List<ArrIntRt> intRtLst) throws BizApplicationException {
		// The arrangement is reloaded by id so the current principal balance record can be looked
		// up from it.
		ArrRealCore arrReal = this._getCalculatorCommonUtil().getArrReal(intCalculatorIO.getArr().getArrId());
		ArrBalCore arrBal = this._getArrBalMngr().getArrBalCore(arrReal, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.CURRENT.getValue(), arrReal.getCrncyCd());
		String curDate = intCalculatorIO.getIntCalcnStartDt();
		List<StlmntCalcnDtlIO> stlmntCalcnDList = new ArrayList<StlmntCalcnDtlIO>();
		ArrIntRt lastIntRt = null;
		// The end date is exclusive, and dates are compared as strings. If the start is not before
		// the end, no lines are built.
		while (curDate.compareTo(intCalculatorIO.getIntCalcnEndDt()) < CCM01.ZERO) {
			BigDecimal curBal = arrBal.getDailyBal(curDate);
			// The skip amount covers just the one day from curDate to the next day.
			curBal = curBal.subtract(this._getCalculatorCommonUtil().getInterestCalulationSkipAmount(intCalculatorIO, curDate, DateCoreUtils.getDateDayAfter(1, curDate)));
			ArrIntRt intRt = this._getTargetIntRt(intRtLst, curDate, curBal);
			if (intRt == null) {
				// A day whose balance fits no tier of any rate in force stops the whole
				// calculation.
				throw new BizApplicationException("AAPSTE0061", null);
			}
			// Consecutive days with the same rate are merged into one detail line
			if (intRt.equals(lastIntRt) && stlmntCalcnDList.size() > CCM01.ZERO) {
				StlmntCalcnDtlIO lastStlmntCalcnD = stlmntCalcnDList.get(stlmntCalcnDList.size() - 1);
				// A merge adds the day's balance to the base, moves the end date to the day after
				// curDate and adds one day. For example, balances 100 then 120 at the same rate
				// give one line with base 220 over 2 days.
				lastStlmntCalcnD.setCalcnBaseAmt(lastStlmntCalcnD.getCalcnBaseAmt().add(curBal));
				lastStlmntCalcnD.setCalcnEndDt(DateCoreUtils.getDateDayAfter(CCM01.ONE, curDate));
				lastStlmntCalcnD.setCalcnDayCnt(lastStlmntCalcnD.getCalcnDayCnt() + CCM01.ONE);
			} else {
				// A new line covers only the single day [curDate, curDate+1). Later days at the
				// same rate extend it.
				StlmntCalcnDtlIO stlmntCalcnD = new StlmntCalcnDtlIO();
				stlmntCalcnD.setAmtTpCd(AmtTpCoreEnum.DPST_INT.getValue());
				stlmntCalcnD.setIntRtDscd(IntRtDscdEnum.NORMAL.getValue());
				stlmntCalcnD.setDpstWhdrwlDscd(IntRtDscdEnum.NORMAL.getDpstWhdrwl());
				stlmntCalcnD.setPrchsRtrnYn(CCM01.NO);
				stlmntCalcnD.setCalcnMnthCnt(CCM01.ZERO);
				stlmntCalcnD.setCalcnStartBal(BigDecimal.ZERO);
				stlmntCalcnD.setCalcnEndBal(BigDecimal.ZERO);
				stlmntCalcnD.setAplyIntRt(intRt.getAplyRt());
				stlmntCalcnD.setCalcnStartDt(curDate);
				stlmntCalcnD.setCalcnEndDt(DateCoreUtils.getDateDayAfter(1, curDate));
				stlmntCalcnD.setCalcnDayCnt(CCM01.ONE);
				stlmntCalcnD.setCalcnBaseAmt(curBal);
				stlmntCalcnD.setAgrmntIntRt(intRt.getDpstInsrncAgrmntIntRt());
				stlmntCalcnDList.add(stlmntCalcnD);
			}
			// This is updated on both paths, so the next day compares against today's rate.
			lastIntRt = intRt;
			curDate = DateCoreUtils.getDateDayAfter(CCM01.ONE, curDate);
		}
		return stlmntCalcnDList;
	}

	/**
	 * Returns the first rate, in list order, whose period includes curDate at both ends and which
	 * has a tier whose [min, max] range holds the balance inclusively. The rate is returned, not
	 * the tier, so the line uses the rate's applied rate.
	 */
	private ArrIntRt _getTargetIntRt(List<ArrIntRt> intRtLst, String curDate, BigDecimal balance) throws BizApplicationException {
		for (ArrIntRt intRt : intRtLst) {
			for (ArrIntRtTierElmnt tier : intRt.getTierElmntList()) {
				if (!PdCndEnum.DAILY_LAST_AMT.getValue().equals(tier.getCndCd())) {
					// Any tier with another condition code throws as soon as the scan reaches it,
					// even if a later rate would have matched.
					throw new BizApplicationException("AAPSTE0142", new Object[] {});
				}
				List<BigDecimal> amtList = this._getAmtList(tier);
				if (amtList == null || amtList.size() < 2) {
					// Tiers with an unrecognised boundary type are skipped rather than failing.
					continue;
				}
				BigDecimal minVal = amtList.get(CCM01.ZERO);
				BigDecimal maxVal = amtList.get(CCM01.ONE);
				if (intRt.getStartDt().compareTo(curDate) <= CCM01.ZERO && intRt.getEndDt().compareTo(curDate) >= CCM01.ZERO && minVal.compareTo(balance) <= CCM01.ZERO && maxVal.compareTo(balance) >= CCM01.ZERO) {
					return intRt;
				}
			}
		}
		return null;
	}

	// Converts the tier bounds into an inclusive [min, max] range according to the boundary type
	private List<BigDecimal> _getAmtList(ArrIntRtTierElmnt tier) {
		List<BigDecimal> amtList = new ArrayList<BigDecimal>();
		// ABOVE_UNDER lowers both bounds by one when they are positive. OVER_BELOW keeps both
		// bounds. ABOVE_BELOW lowers only the minimum. For example, ABOVE_BELOW with min 1,000,000
		// and max 5,000,000 gives [999,999, 5,000,000].
		switch (BelowUnderDistinctionCodeEnum.getEnum(tier.getBlwUndrDscd())) {
		case ABOVE_UNDER:
			// A bound of zero or below is kept as is, so a tier that starts at 0 still starts at
			// 0.
			if (tier.getMinVal().compareTo(BigDecimal.ZERO) > CCM01.ZERO) {
				amtList.add(tier.getMinVal().subtract(BigDecimal.ONE));
			} else {
				amtList.add(tier.getMinVal());
			}
			if (tier.getMaxVal().compareTo(BigDecimal.ZERO) > CCM01.ZERO) {
				amtList.add(tier.getMaxVal().subtract(BigDecimal.ONE));
			} else {
				amtList.add(tier.getMaxVal());
			}
			break;
		case OVER_BELOW:
			amtList.add(tier.getMinVal());
			amtList.add(tier.getMaxVal());
			break;
		case ABOVE_BELOW:
			if (tier.getMinVal().compareTo(BigDecimal.ZERO) > CCM01.ZERO) {
				amtList.add(tier.getMinVal().subtract(BigDecimal.ONE));
			} else {
				amtList.add(tier.getMinVal());
			}
			amtList.add(tier.getMaxVal());
			break;
		default:
			// The caller reads null as "skip this tier".
			return null;
		}
		return amtList;
	}

	private CalculatorCommonCoreUtil _getCalculatorCommonUtil() {
		if (this.calculatorCommonUtil == null) {
			// The bean is looked up by name and cast. The current field value, null here, is
			// passed as the second argument.
			this.calculatorCommonUtil = (CalculatorCommonCoreUtil) CbbApplicationContext.getBean("galralia.corebanking.settlement.interestcalculationdeposit.business.CalculatorCommonUtil", this.calculatorCommonUtil);
		}
		return this.calculatorCommonUtil;
	}

	private ArrBalCoreMngr _getArrBalMngr() {
		if (this.arrBalMngr == null) {
			// Same lazy pattern as above, but the lookup is by type, with no cast needed.
			this.arrBalMngr = CbbApplicationContext.getBean(ArrBalCoreMngr.class, this.arrBalMngr);
		}
		return this.arrBalMngr;
	}
}
