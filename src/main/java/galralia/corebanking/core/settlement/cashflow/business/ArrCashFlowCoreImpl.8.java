package galralia.corebanking.core.settlement.cashflow.business;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.LnTxTpCdCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.business.LnIntCalcCoreUtilImpl;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.PdIntRtStrctrClCdEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentMethodTypeEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds arrangement cash flow schedules.
 */
@BxmCategory(logicalName = "generate & create Arrangement Cashflow schedule")
@BxmBean("ArrCashFlowCoreImpl")
public class ArrCashFlowCoreImpl {

	final Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Recomputes scheduled interest for unpaid interest rows and returns one DTO per row, in
	 * order, including any split rows. The passed rows are modified in place: their section dates,
	 * status, rate and amounts change.
	 */
	@BxmCategory(logicalName = "Recalculate interest amount for interest schedule")
	public List<ArrCashFlowIO> calculateInterestAmountByResultSchedule(
			ArrangementCore arr, CashFlowGenVarVal genVarVo,
			List<ArrCashFlowVal> arrCashFlowList)
			throws BizApplicationException {
		BigDecimal intAmt = BigDecimal.ZERO;
		BigDecimal bdIntAmt = BigDecimal.ZERO;
		String crncyCd = "";
		String calcFromDate = "";
		String calcToDate = "";
		BigDecimal intRate = BigDecimal.ZERO;
		BigDecimal intTmpRate = BigDecimal.ZERO;
		List<ArrCashFlowIO> ArrCashFlowIOList = new ArrayList<>();
		Boolean feeFlagYn = Boolean.FALSE;
		String repayType = genVarVo.getRpayMeth();
		String rateApplyDate = genVarVo.getRateApplyDate();
		List<ArrIntRt> arrIntRtList = null;
		List<ArrIntRt> testarrIntRtList = null;
		ArrCashFlowVal addCachFlowVal = new ArrCashFlowVal();
		String baseDt = null;

		// This is the same list, not a copy, so setSctnStartDt below also changes the caller's
		// rows.
		List<ArrCashFlowVal> rescheduleCashFlowList = arrCashFlowList;
		List<ArrCashFlowVal> reTargetCashFlowList = new ArrayList<>();

		if (logger.isDebugEnabled()) {
			logger.debug(
					"\r\n[bCashFlow.PdCndRepaymentMethodTypeEnum] rateApplyDate={}",
					rateApplyDate);
		}

		if (repayType.equals(PdCndRepaymentMethodTypeEnum.PRINCIPAL_AMORTIZATION
				.getValue())
				|| repayType
						.equals(PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT
								.getValue())
				|| repayType
						.equals(PdCndRepaymentMethodTypeEnum.AMORTIZATION_WITH_DIFFERENT_INSTALLMENTS
								.getValue())) {
			if (!StringUtils.isEmpty(rateApplyDate)) {
				for (ArrCashFlowVal arrCashFlowVal : rescheduleCashFlowList) {
					// A non-principal row whose section strictly contains rateApplyDate is split
					// there. The clone keeps the first half and is added before the original,
					// which now starts at rateApplyDate. A date equal to a section's start or end
					// causes no split.
					if (!arrCashFlowVal.getAmtTpCd().equals(
							AmtTpCoreEnum.PRNCPL.getValue())
							&& rateApplyDate.compareTo(arrCashFlowVal
									.getSctnStartDt()) > 0
							&& rateApplyDate.compareTo(arrCashFlowVal
									.getSctnEndDt()) < 0) {
						baseDt = rateApplyDate;
						addCachFlowVal = arrCashFlowVal.clone();
						addCachFlowVal.setSctnEndDt(baseDt);
						arrCashFlowVal.setSctnStartDt(baseDt);
						reTargetCashFlowList.add(addCachFlowVal);
					} else if (arrCashFlowVal.getAmtTpCd().equals(
							AmtTpCoreEnum.LN_NORMAL_INT.getValue())) {
						baseDt = arrCashFlowVal.getSctnStartDt();
					}
					reTargetCashFlowList.add(arrCashFlowVal);
				}
				// From here on the split list, not the caller's list, drives rate lookup and
				// output.
				arrCashFlowList = new ArrayList<ArrCashFlowVal>();
				arrCashFlowList = reTargetCashFlowList;
			}
		}

		if (arr.isVirtual()) {
			// A virtual arrangement gets one rate for every row, and the per-period lookup below
			// is skipped.
			intRate = _getIntCalculatorLnCmmnUtil()
					.getArrLoanInterestRate(arr, genVarVo, null, null);
		} else {
			// The rate list is fetched once for the whole span, from the first row's start to the
			// last row's end. Both the schedule and the returned list must be non-empty, because
			// get(0) throws otherwise. The first rate is the default for all rows.
			arrIntRtList = _getIntCalculatorLnCmmnUtil()
					.getArrLoanInterestRate((ArrRealCore) arr,
							genVarVo.getNotCur(),
							PdIntRtStrctrClCdEnum.LOAN_NORMAL,
							arrCashFlowList.get(0).getSctnStartDt(),
							arrCashFlowList.get(arrCashFlowList.size() - 1)
									.getSctnEndDt());
			ArrIntRt arrIntRt = arrIntRtList.get(0);
			intRate = arrIntRt.getAplyRt();
		}

		for (int i = 0; i < arrCashFlowList.size(); i++) {
			// Reset for each row so that free-interest status from an earlier row does not zero
			// this one.
			feeFlagYn = false;
			ArrCashFlowIO tgtDto = new ArrCashFlowIO();
			if (logger.isDebugEnabled()) {
				logger.debug(
						"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug02 AmtTpCd [{}",
						arrCashFlowList.get(i).getAmtTpCd());
				logger.debug(
						"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug02 InstCd [{}",
						arrCashFlowList.get(i).getInstCd());
				logger.debug(
						"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug02 ArrId [{}",
						arrCashFlowList.get(i).getArrId());
				logger.debug(
						"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug02 AmtTpCd() [{}",
						arrCashFlowList.get(i).getAmtTpCd());
				logger.debug(
						"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug02 CrncyCd [{}",
						arrCashFlowList.get(i).getCrncyCd());
				logger.debug(
						"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug02 SeqNbr [{}",
						arrCashFlowList.get(i).getSeqNbr());
				logger.debug(
						"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug02 SctnStartDt [{}",
						arrCashFlowList.get(i).getSctnStartDt());
				logger.debug(
						"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug02 SctnEndDt [{}",
						arrCashFlowList.get(i).getSctnEndDt());
				logger.debug(
						"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug02 RpymntSchdldDt [{}",
						arrCashFlowList.get(i).getRpymntSchdldDt());
				logger.debug(
						"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug02 RpymntSchdldAmt [{}",
						arrCashFlowList.get(i).getRpymntSchdldAmt());
				logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug02 RpymntAmt [{}",
						arrCashFlowList.get(i).getRpymntAmt());
				logger.debug(
						"\r\n[bCashFlow.] TraceDebug02 RpymntStsCd [{}",
						arrCashFlowList.get(i).getRpymntStsCd());
				logger.debug(
						"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug02 CrtnBaseDt [{}",
						arrCashFlowList.get(i).getCrtnBaseDt());
				logger.debug(
						"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug02 LastChngGuid [{}",
						arrCashFlowList.get(i).getLastChngGuid());
				logger.debug(
						"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug02 CalcnBaseAmt [{}",
						arrCashFlowList.get(i).getCalcnBaseAmt());
				logger.debug(
						"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug02 AplyRt [{}",
						arrCashFlowList.get(i).getAplyRt());
			}
			// Only interest rows still in NNPM status are recalculated. All other rows are copied
			// to the output unchanged.
			if (arrCashFlowList
					.get(i)
					.getAmtTpCd()
					.equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())
					&& arrCashFlowList
							.get(i)
							.getRpymntStsCd()
							.equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM
									.getValue())) {
				crncyCd = arrCashFlowList.get(i).getCrncyCd();
				calcFromDate = arrCashFlowList.get(i).getSctnStartDt();
				calcToDate = arrCashFlowList.get(i).getSctnEndDt();

				if (genVarVo.getFreeIntPrd() != null) {
					// If the free-interest period reaches the section end, the section collapses
					// to zero length and is marked FLPM, and its amount is forced to zero below.
					// If it ends strictly inside the section, interest starts the day after it. If
					// it equals the section start, nothing changes.
					if (genVarVo.getFreeIntPrd().compareTo(calcToDate) >= 0) {
						arrCashFlowList.get(i).setSctnStartDt(
								arrCashFlowList.get(i).getSctnEndDt());
						arrCashFlowList.get(i).setRpymntStsCd(
								RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM
										.getValue());
						calcFromDate = calcToDate;
						feeFlagYn = true;
					} else if (genVarVo.getFreeIntPrd()
							.compareTo(calcFromDate) > 0
							&& genVarVo.getFreeIntPrd().compareTo(calcToDate) < 0) {
						arrCashFlowList.get(i).setSctnStartDt(
								LnIntCalcCoreUtilImpl.getDateAfterTerm("D", 1,
										genVarVo.getFreeIntPrd(), false));
						calcFromDate = arrCashFlowList.get(i).getSctnStartDt();
					}
				}

				if (logger.isDebugEnabled()) {
					logger.debug(
							"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug03 [{} {} {} {}]",
							crncyCd, calcFromDate, calcToDate, intRate);
					logger.debug(
							"\r\n[bCashFlow._generateDateSeriesForPrncpl] arr.isVirtual() {}",
							arr.isVirtual());
				}

				if (!arr.isVirtual()) {
					if (logger.isDebugEnabled()) {
						logger.debug(
								"HHH [calcFromDate ~ calcToDate] [{} ~ {}]",
								calcFromDate, calcToDate);
					}
					for (ArrIntRt intRt : arrIntRtList) {
						if (logger.isDebugEnabled()) {
							logger.debug("HHH [arrIntRtList] [{} ~ {}]",
									calcFromDate, calcToDate);
						}
						// The first matching rate period wins. Matches are tried in this order: a
						// period spanning the section end, then one covering the whole section,
						// then one spanning the section start. If nothing matches, intRate keeps
						// the previous row's rate or the initial first-period rate.
						if (intRt.getStartDt().compareTo(calcToDate) < 0
								&& intRt.getEndDt().compareTo(calcToDate) > 0) {
							intRate = intRt.getAplyRt();
							break;
						} else if (intRt.getStartDt().compareTo(calcFromDate) <= 0
								&& intRt.getEndDt().compareTo(calcToDate) >= 0) {
							intRate = intRt.getAplyRt();
							break;
						} else if (intRt.getStartDt().compareTo(calcFromDate) < 0
								&& intRt.getEndDt().compareTo(calcFromDate) > 0) {
							intRate = intRt.getAplyRt();
							break;
						}
					}
					if (logger.isDebugEnabled()) {
						logger.debug(
								"HHH [bCashFlow._generateDateSeriesForPrncpl] [{} ~ {} {}]",
								calcFromDate, calcToDate, intRate);
					}
				}

				// The rate is stored on the row before the calculation, because the calculation
				// reads it back through getAplyRt.
				arrCashFlowList.get(i).setAplyRt(intRate);
				if (logger.isDebugEnabled()) {
					logger.debug(
							"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug04 [{} {} {} {} {}]",
							crncyCd, calcFromDate, calcToDate, intRate,
							genVarVo.getDcntConvn());
					logger.debug(
							"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug04-01 Final Rate [{}",
							intRate.setScale(10, BigDecimal.ROUND_HALF_UP));
				}
				intAmt = LnIntCalcCoreUtilImpl
						.calculateInterestAmountByPrincipal(arrCashFlowList
								.get(i).getCalcnBaseAmt(), arrCashFlowList
								.get(i).getAplyRt(), calcFromDate, calcToDate,
								genVarVo.getDcntConvn(), genVarVo.getNotCur(),
								LnTxTpCdCoreEnum.CASHFLOW_CREATE.getValue());
				bdIntAmt = _getIntCalculatorLnCmmnUtil()
						.getRoundIntAmountByCondition(arr, intAmt, crncyCd);

				if (logger.isDebugEnabled()) {
					logger.debug(
							"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug04 [{} {} ]",
							bdIntAmt, intAmt);
					logger.debug(
							"\r\n[bCashFlow.reCalculateIntAmtbySchedule] recalc CHK999 [{}] int[{}] bdIntAmt [{}]",
							arrCashFlowList.get(i).getCalcnBaseAmt(), intAmt,
							bdIntAmt);
					logger.debug(
							"\r\n[bCashFlow.reCalculateIntAmtbySchedule] recalc CHK999 [{}]",
							genVarVo.getCcyRpayRndUnit());
				}

				// Rounding still runs for free rows so that bdIntAmt stays defined. Only the
				// stored amount is zeroed.
				if (!feeFlagYn) {
					arrCashFlowList.get(i).setRpymntSchdldAmt(bdIntAmt);
				} else {
					arrCashFlowList.get(i).setRpymntSchdldAmt(BigDecimal.ZERO);
				}

				// This differs only when the free-interest branch zeroed the amount, so the log
				// marks free rows.
				if (arrCashFlowList.get(i).getRpymntSchdldAmt()
						.compareTo(bdIntAmt) != 0) {
					if (logger.isDebugEnabled()) {
						logger.debug(
								"\r\n[bCashFlow.reCalculateIntAmtbySchedule] recalc seqNbr [{}] int[{}] bdIntAmt [{}]",
								arrCashFlowList.get(i).getSeqNbr(), intAmt,
								bdIntAmt);
					}
				}

				if (repayType
						.equals(PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION
								.getValue())) {
					ArrCashFlowVal item = arrCashFlowList.get(i);

					// Dates are yyyyMMdd strings, so 6-8 is the day and 4-6 the month.
					// Recalculation with the repay-type day count runs only when the start and end
					// days differ, both ends are not month-end, and, if either end falls in
					// February, neither end is month-end. For example, 20240115~20240214 is
					// recalculated but 20240131~20240229 is not. Free-interest rows have start
					// equal to end, so they never match.
					if (!item.getSctnStartDt().substring(6, 8)
							.equals(item.getSctnEndDt().substring(6, 8))
							&& (!"02".equals(item.getSctnStartDt().substring(4,
									6)) && !"02".equals(item.getSctnEndDt()
									.substring(4, 6))
							|| !LnIntCalcCoreUtilImpl.isLastDateOfMonth(item
									.getSctnStartDt()) && !LnIntCalcCoreUtilImpl
									.isLastDateOfMonth(item.getSctnEndDt()))
							&& (!LnIntCalcCoreUtilImpl.isLastDateOfMonth(item
									.getSctnStartDt()) || !LnIntCalcCoreUtilImpl
									.isLastDateOfMonth(item.getSctnEndDt()))) {

						String dcntConvn = _getIntCalculatorLnCmmnUtil()
								.getDayCntConvn(repayType);
						intAmt = LnIntCalcCoreUtilImpl
								.calculateInterestAmountByPrincipal(
										item.getCalcnBaseAmt(),
										item.getAplyRt(),
										item.getSctnStartDt(),
										item.getSctnEndDt(),
										dcntConvn,
										item.getCrncyCd(),
										LnTxTpCdCoreEnum.CASHFLOW_CREATE
												.getValue());
						bdIntAmt = _getIntCalculatorLnCmmnUtil()
								.getRoundIntAmountByCondition(arr, intAmt,
										crncyCd);

						// The paid amount is reset because the scheduled amount was just replaced.
						item.setRpymntSchdldAmt(bdIntAmt);
						item.setRpymntAmt(BigDecimal.ZERO);

						if (logger.isDebugEnabled()) {
							logger.debug(
									"\r\n[bCashFlow._generateDateSeriesForPrncpl] dev.user dcntConvn change : {}",
									dcntConvn);
							logger.debug(
									"\r\n[bCashFlow._generateDateSeriesForPrncpl] dev.user RpymntSchdldAmt : {}",
									item.getRpymntSchdldAmt());
							logger.debug(
									"\r\n[bCashFlow._generateDateSeriesForPrncpl] dev.user dcntConvn change : {}",
									item.getRpymntAmt());
						}
					}
				}
				BigDecimal unrdmdDt = _getIntCalculatorLnCmmnUtil()
						.getArrRangeCnd(arr,
								PdCndEnum.PAYMENT_GRACE_PERIOD.getValue()); // 원금 상환유예 기간(개월)
				String dfrmDt = LnIntCalcCoreUtilImpl.getDateAfterTerm("M",
						unrdmdDt.intValue(), arr.getArrOpnDt(), false);
				if (repayType
						.equals(PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION
								.getValue())) {
					// During the principal grace period (open date plus unrdmdDt months), rows due
					// on or before that date are recomputed with the repay-type day count. This
					// overrides any amount set above, and free rows still get zero.
					if (unrdmdDt.compareTo(BigDecimal.ZERO) > 0
							&& arrCashFlowList.get(i).getRpymntSchdldDt()
									.compareTo(dfrmDt) <= 0) {
						String dcntConvn = _getIntCalculatorLnCmmnUtil()
								.getDayCntConvn(repayType);
						intAmt = LnIntCalcCoreUtilImpl
								.calculateInterestAmountByPrincipal(
										arrCashFlowList.get(i).getCalcnBaseAmt(),
										arrCashFlowList.get(i).getAplyRt(),
										arrCashFlowList.get(i).getSctnStartDt(),
										arrCashFlowList.get(i).getSctnEndDt(),
										dcntConvn,
										arrCashFlowList.get(i).getCrncyCd(),
										LnTxTpCdCoreEnum.CASHFLOW_CREATE
												.getValue());
						bdIntAmt = _getIntCalculatorLnCmmnUtil()
								.getRoundIntAmountByCondition(arr, intAmt,
										crncyCd);
						if (!feeFlagYn) {
							arrCashFlowList.get(i).setRpymntSchdldAmt(bdIntAmt);
						} else {
							arrCashFlowList.get(i).setRpymntSchdldAmt(
									BigDecimal.ZERO);
						}
					}
				}
			}

			if (logger.isDebugEnabled()) {
				logger.debug(
						"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug04 [{} ]", arrCashFlowList
								.get(i).getRpymntSchdldAmt());
				logger.debug(
						"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug05 [{} {} {} {}]",
						crncyCd, calcFromDate, calcToDate, intRate);
			}

			tgtDto.setInstCd(arrCashFlowList.get(i).getInstCd());
			tgtDto.setArrId(arrCashFlowList.get(i).getArrId());
			tgtDto.setAmtTpCd(arrCashFlowList.get(i).getAmtTpCd());
			tgtDto.setCrncyCd(arrCashFlowList.get(i).getCrncyCd());
			tgtDto.setSeqNbr(arrCashFlowList.get(i).getSeqNbr());
			tgtDto.setSctnStartDt(arrCashFlowList.get(i).getSctnStartDt());
			tgtDto.setSctnEndDt(arrCashFlowList.get(i).getSctnEndDt());
			tgtDto.setRpymntSchdldDt(arrCashFlowList.get(i).getRpymntSchdldDt());
			tgtDto.setRpymntSchdldAmt(arrCashFlowList.get(i)
					.getRpymntSchdldAmt());
			tgtDto.setRpymntAmt(arrCashFlowList.get(i).getRpymntAmt());
			tgtDto.setRpymntStsCd(arrCashFlowList.get(i).getRpymntStsCd());
			tgtDto.setCrtnBaseDt(arrCashFlowList.get(i).getCrtnBaseDt());
			tgtDto.setLastChngGuid(arrCashFlowList.get(i).getLastChngGuid());
			tgtDto.setCalcnBaseAmt(arrCashFlowList.get(i).getCalcnBaseAmt());
			tgtDto.setAplyIntRt(arrCashFlowList.get(i).getAplyRt());
			tgtDto.setUnrpdDataYn(arrCashFlowList.get(i).getUnrpdData());
			tgtDto.setErlyRpymntPrncplYn(arrCashFlowList.get(i)
					.getIsErlyRpymntPrncpl());
			tgtDto.setRpymntCyclNbr(arrCashFlowList.get(i).getRpymntCyclNbr());
			ArrCashFlowIOList.add(tgtDto);
		}

		return ArrCashFlowIOList;
	}

}
