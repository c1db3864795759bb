/*
 * Recomputes a loan's remaining repayment schedule after an early principal repayment.
 * calculateAdjustedPrincipalAmountSeries reads the adjustment method code from the cash-flow
 * generation inputs and works out the balance left after the repayment. For EQ_ALL it regenerates
 * the whole schedule through the cash-flow component, using that reduced balance as the notional.
 * For FIRST_RPYMNT and LAST_RPYMNT it spreads the repaid amount over unpaid principal
 * installments, from the front or from the back. Both spreading helpers copy each input row into a
 * new object and recompute its calculation base amount as a running balance. The balance and
 * cash-flow components are looked up on first use and kept in fields.
 */
package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.arrangementbalance.business.ArrBalCoreMngrImpl;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreImpl;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.PrnReAdjMthdCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean("PrnReAdjMthdCoreMgmtImpl")
@BxmCategory(logicalName = "Principal Re-Adjust Method Manager")
@CbbClassInfo(classType = "CORE_BO")
public class PrnReAdjMthdCoreMgmtImpl implements PrnReAdjMthdCoreMgmt {

	final Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Null until _getArrCashFlowImpl first runs. Read it only through that getter.
	 */
	private ArrCashFlowCoreImpl arrCashFlow;

	/**
	 * Null until _getArrBalMngr first runs. That happens only when the caller supplies no
	 * remaining balance.
	 */
	private ArrBalCoreMngrImpl arrBalMngr;

	@Override
	@BxmCategory(logicalName = "get repaid Principle cashflow schedule Readjust Method")
	public PrnReAdjMthdCoreEnum getPrincipalAdjustedMethod(final String mthdCd) throws BizApplicationException {
		// The returned constant selects the branch taken in
		// calculateAdjustedPrincipalAmountSeries.
		return PrnReAdjMthdCoreEnum.getEnum(mthdCd);
	}

	@Override
	@BxmCategory(logicalName = "calculate readjusted Principle Amount Series after Early Repayment")
	public List<ArrCashFlowVal> calculateAdjustedPrincipalAmountSeries(ArrRealCore arr,
			List<ArrCashFlowVal> adjTrgtCashFlow, String paymentDate, BigDecimal principalAmount,
			CashFlowGenVarVal cashFlowInitz, XtnInfoCore xtnInfo) throws BizApplicationException {

		// The adjustment method comes from the generation inputs, not from a parameter, so callers
		// must set it on cashFlowInitz beforehand.
		String amortRpayAmtAdjMeth = cashFlowInitz.getAmortRpayAmtAdjMeth();

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[PrnReAdjMthdMngr.calcReAdjPrinAmtSeries] ArrId : {}", arr.getArrId());
			logger.debug("\r\n[PrnReAdjMthdMngr.calcReAdjPrinAmtSeries] adjTrgtCashFlow.size : {}",
					adjTrgtCashFlow.size());
			logger.debug("\r\n[PrnReAdjMthdMngr.calcReAdjPrinAmtSeries] paymentDate : {}", paymentDate);
			logger.debug("\r\n[PrnReAdjMthdMngr.calcReAdjPrinAmtSeries] principalAmount : {}", principalAmount);
			logger.debug("\r\n[PrnReAdjMthdMngr.calcReAdjPrinAmtSeries] amortRpayAmtAdjMeth : {}",
					amortRpayAmtAdjMeth);
		}

		PrnReAdjMthdCoreEnum prnReAdjMthd = getPrincipalAdjustedMethod(amortRpayAmtAdjMeth);

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[PrnReAdjMthdMngr.calcReAdjPrinAmtSeries] cashFlowInitz.getRpayMeth() : {}",
					cashFlowInitz.getRpayMeth());
			logger.debug("\r\n[PrnReAdjMthdMngr.calcReAdjPrinAmtSeries] prnReAdjMthd : {}", prnReAdjMthd);
			logger.debug("\r\n[PrnReAdjMthdMngr.calcReAdjPrinAmtSeries] PrnReAdjMthdEnum.EQ_ALL.getValue() : {}",
					PrnReAdjMthdCoreEnum.EQ_ALL);
		}

		List<ArrCashFlowVal> adjCashFlowList = new ArrayList<ArrCashFlowVal>();

		// maxSeq stays 0 here, so both helpers renumber the output rows 1, 2, 3 and so on,
		// whatever sequence numbers the input rows carried.
		int maxSeq = 0;

		// Use the remaining balance given by the caller; fall back to the arrangement's principal balance
		BigDecimal remainBalance = cashFlowInitz.getRemainBalance();

		if (remainBalance == null) {
			// Fallback: the last balance of the arrangement's principal in the arrangement's own
			// currency.
			remainBalance = _getArrBalMngr().getArrPrincipalBalCore(arr, arr.getCrncyCd()).getLastBal();
		}

		// A null repayment is treated as zero. The post-repayment balance then equals
		// remainBalance, and the helpers add nothing to any row's repaid amount.
		if (principalAmount == null) {
			principalAmount = BigDecimal.ZERO;
		}

		// Remaining balance after the early repayment
		BigDecimal remainBalanceAftRpymnt = remainBalance.subtract(principalAmount);

		// Example: remaining balance 10,000 and early repayment 3,000 give 7,000. That value
		// becomes the notional for EQ_ALL and the starting running balance for the two helpers.
		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[PrnReAdjMthdMngr.calcReAdjPrinAmtSeries] afterRemainBalance [{}]",
					remainBalanceAftRpymnt);
		}

		// If the resolved method matches none of the three branches, the empty list created above
		// is returned.
		if (prnReAdjMthd.equals(PrnReAdjMthdCoreEnum.EQ_ALL)) {

			// This writes into the caller's cashFlowInitz object, so the caller sees the reduced
			// notional after this call returns.
			cashFlowInitz.setNotAmt(remainBalanceAftRpymnt);
			adjCashFlowList = this._getArrCashFlowImpl().generateCashFlowSchedule(arr, cashFlowInitz, adjTrgtCashFlow);

		} else if (prnReAdjMthd.equals(PrnReAdjMthdCoreEnum.FIRST_RPYMNT)) {

			adjCashFlowList = _adjustCashFlowListByFirst(adjTrgtCashFlow, remainBalanceAftRpymnt, principalAmount,
					maxSeq);

		} else if (prnReAdjMthd.equals(PrnReAdjMthdCoreEnum.LAST_RPYMNT)) {

			adjCashFlowList = _adjustCashFlowListByLast(adjTrgtCashFlow, remainBalanceAftRpymnt, principalAmount,
					maxSeq);

		}

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[PrnReAdjMthdMngr.calcReAdjPrinAmtSeries] adjCashFlow.toString():{}",
					adjCashFlowList.toString());
		}

		return adjCashFlowList;
	}

	/**
	 * Walks the rows in order and pours the early repayment into unpaid principal installments
	 * until it runs out. It also rebuilds each row's calculation base from a running balance that
	 * starts at the post-repayment balance.
	 */
	@BxmCategory(logicalName = " ")
	private List<ArrCashFlowVal> _adjustCashFlowListByFirst(List<ArrCashFlowVal> adjTrgtCashFlow,
			BigDecimal remainBalance, BigDecimal principalAmount, int maxSeq) throws BizApplicationException {

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[PrnReAdjMthdMngr.adjCashFlowListByFrst] adjTrgtCashFlow:{}", adjTrgtCashFlow);
			logger.debug("\r\n[PrnReAdjMthdMngr.adjCashFlowListByFrst] remainBalance:{}", remainBalance);
			logger.debug("\r\n[PrnReAdjMthdMngr.adjCashFlowListByFrst] principalAmount:{}", principalAmount);
			logger.debug("\r\n[PrnReAdjMthdMngr.adjCashFlowListByFrst] maxSeq:{}", maxSeq);
		}

		List<ArrCashFlowVal> adjCashFlowList = new ArrayList<ArrCashFlowVal>();

		// Seeded with the post-repayment balance, so the first row's base equals that balance. The
		// previous scheduled and repaid amounts start at zero, so nothing is deducted for row one.
		BigDecimal prevCalcnBaseAmt = remainBalance;

		BigDecimal prevSchdldAmt = BigDecimal.ZERO;

		BigDecimal prevRpymntAmt = BigDecimal.ZERO;

		BigDecimal thisCalcnBaseAmt = BigDecimal.ZERO;

		// Early-repaid principal still to be distributed over the schedule
		BigDecimal remainPrincipalAmount = principalAmount;

		for (int i = 0; i < adjTrgtCashFlow.size(); i++) {

			if (logger.isDebugEnabled()) {
				logger.debug("\r\n[PrnReAdjMthdMngr.adjCashFlowListByFrst] adjTrgtCashFlow LIst:{}",
						adjTrgtCashFlow.get(i));
			}

			// readjusted CashFlow
			ArrCashFlowVal adjCashFlow = new ArrCashFlowVal();

			String amtTpCd = adjTrgtCashFlow.get(i).getAmtTpCd();

			String stsCd = adjTrgtCashFlow.get(i).getRpymntStsCd();

			// Base amount = previous base amount - (previous scheduled amount - previous repaid amount)
			thisCalcnBaseAmt = (prevCalcnBaseAmt.subtract(prevSchdldAmt.subtract(prevRpymntAmt)));

			// Example: with maxSeq 0, the row at index 0 gets sequence 1.
			int idx = i + (maxSeq + 1);

			adjCashFlow.setSeqNbr(idx);
			adjCashFlow.setCalcnBaseAmt(thisCalcnBaseAmt);
			adjCashFlow.setAmtTpCd(adjTrgtCashFlow.get(i).getAmtTpCd());
			adjCashFlow.setAplyRt(adjTrgtCashFlow.get(i).getAplyRt());
			adjCashFlow.setArrId(adjTrgtCashFlow.get(i).getArrId());
			adjCashFlow.setCrncyCd(adjTrgtCashFlow.get(i).getCrncyCd());
			adjCashFlow.setCrtnBaseDt(adjTrgtCashFlow.get(i).getCrtnBaseDt());
			adjCashFlow.setInstCd(adjTrgtCashFlow.get(i).getInstCd());
			adjCashFlow.setLastChngGuid(adjTrgtCashFlow.get(i).getLastChngGuid());
			adjCashFlow.setLastChngTmstmp(adjTrgtCashFlow.get(i).getLastChngTmstmp());
			adjCashFlow.setRpymntAmt(adjTrgtCashFlow.get(i).getRpymntAmt());
			adjCashFlow.setRpymntDt(adjTrgtCashFlow.get(i).getRpymntDt());
			adjCashFlow.setRpymntSchdldAmt(adjTrgtCashFlow.get(i).getRpymntSchdldAmt());
			adjCashFlow.setRpymntSchdldDt(adjTrgtCashFlow.get(i).getRpymntSchdldDt());
			adjCashFlow.setRpymntStsCd(adjTrgtCashFlow.get(i).getRpymntStsCd());
			adjCashFlow.setSctnEndDt(adjTrgtCashFlow.get(i).getSctnEndDt());
			adjCashFlow.setSctnStartDt(adjTrgtCashFlow.get(i).getSctnStartDt());

			// Only unpaid principal installments absorb the early repayment
			if (amtTpCd.equals(AmtTpCoreEnum.PRNCPL.getValue())
					&& stsCd.equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue())
					&& remainPrincipalAmount.compareTo(BigDecimal.ZERO) >= 0) {

				// Outstanding amount of this installment
				BigDecimal trgtRpymntAmt = adjTrgtCashFlow.get(i).getRpymntSchdldAmt()
						.subtract(adjTrgtCashFlow.get(i).getRpymntAmt());

				// Example: 1,500 left and this row's outstanding is 1,000. The row gets its repaid
				// amount plus 1,000, is marked fully paid, and 500 carries on. A next row with
				// 1,000 outstanding takes the else branch, gets 500 added, stays unpaid, and 0
				// remains.
				BigDecimal thisRpymntAmt;

				if (remainPrincipalAmount.compareTo(trgtRpymntAmt) >= 0) {
					thisRpymntAmt = adjTrgtCashFlow.get(i).getRpymntAmt().add(trgtRpymntAmt);

					remainPrincipalAmount = remainPrincipalAmount.subtract(trgtRpymntAmt);

					// Installment fully paid
					adjCashFlow.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());

				} else {
					thisRpymntAmt = adjTrgtCashFlow.get(i).getRpymntAmt().add(remainPrincipalAmount);

					// Sets the remainder to zero. Later rows still pass the non-negative test but
					// have nothing added.
					remainPrincipalAmount = remainPrincipalAmount.subtract(remainPrincipalAmount);
				}

				adjCashFlow.setRpymntAmt(thisRpymntAmt);

			}

			// Only principal rows move the running balance. Other rows take the base from the
			// latest principal row and do not change the base of the rows after them.
			if (amtTpCd.equals(AmtTpCoreEnum.PRNCPL.getValue())) {

				prevCalcnBaseAmt = adjCashFlow.getCalcnBaseAmt();

				prevSchdldAmt = adjCashFlow.getRpymntSchdldAmt();

				// The adjusted repaid amount is used. A row filled by the early repayment
				// therefore deducts nothing from the next row's base.
				prevRpymntAmt = adjCashFlow.getRpymntAmt();

			}

			adjCashFlowList.add(adjCashFlow);

		}

		return adjCashFlowList;
	}

	/**
	 * Works in two passes. The first walks backwards from the last row and fills unpaid principal
	 * installments from the end, collecting copies in reverse order. The second pass reverses that
	 * list and recomputes sequence numbers and calculation bases forward, using the same
	 * running-balance rule as _adjustCashFlowListByFirst.
	 */
	@BxmCategory(logicalName = " ")
	private List<ArrCashFlowVal> _adjustCashFlowListByLast(List<ArrCashFlowVal> adjTrgtCashFlow,
			BigDecimal remainBalance, BigDecimal principalAmount, int maxSeq) throws BizApplicationException {

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[PrnReAdjMthdMngr.adjCashFlowListByLast] adjTrgtCashFlow.size():{}",
					adjTrgtCashFlow.size());
			logger.debug("\r\n[PrnReAdjMthdMngr.adjCashFlowListByLast] remainBalance:{}", remainBalance);
			logger.debug("\r\n[PrnReAdjMthdMngr.adjCashFlowListByLast] principalAmount:{}", principalAmount);
			logger.debug("\r\n[PrnReAdjMthdMngr.adjCashFlowListByLast] maxSeq:{}", maxSeq);
		}

		List<ArrCashFlowVal> adjCashFlowList = new ArrayList<ArrCashFlowVal>();

		BigDecimal remainPrincipalAmount = principalAmount;

		ArrCashFlowVal adjCashFlow = null;

		// Apply the early repayment starting from the last installment
		for (int i = adjTrgtCashFlow.size() - 1; i >= 0; i--) {

			adjCashFlow = new ArrCashFlowVal();

			String amtTpCd = adjTrgtCashFlow.get(i).getAmtTpCd();

			String stsCd = adjTrgtCashFlow.get(i).getRpymntStsCd();

			// The sequence number and base copied here are provisional. The second pass replaces
			// both.
			adjCashFlow.setSeqNbr(adjTrgtCashFlow.get(i).getSeqNbr());

			adjCashFlow.setCalcnBaseAmt(adjTrgtCashFlow.get(i).getCalcnBaseAmt());

			adjCashFlow.setAmtTpCd(adjTrgtCashFlow.get(i).getAmtTpCd());

			adjCashFlow.setAplyRt(adjTrgtCashFlow.get(i).getAplyRt());
			adjCashFlow.setArrId(adjTrgtCashFlow.get(i).getArrId());
			adjCashFlow.setCrncyCd(adjTrgtCashFlow.get(i).getCrncyCd());
			adjCashFlow.setCrtnBaseDt(adjTrgtCashFlow.get(i).getCrtnBaseDt());
			adjCashFlow.setInstCd(adjTrgtCashFlow.get(i).getInstCd());
			adjCashFlow.setLastChngGuid(adjTrgtCashFlow.get(i).getLastChngGuid());
			adjCashFlow.setLastChngTmstmp(adjTrgtCashFlow.get(i).getLastChngTmstmp());
			adjCashFlow.setRpymntAmt(adjTrgtCashFlow.get(i).getRpymntAmt());
			adjCashFlow.setRpymntDt(adjTrgtCashFlow.get(i).getRpymntDt());
			adjCashFlow.setRpymntSchdldAmt(adjTrgtCashFlow.get(i).getRpymntSchdldAmt());
			adjCashFlow.setRpymntSchdldDt(adjTrgtCashFlow.get(i).getRpymntSchdldDt());
			adjCashFlow.setRpymntStsCd(adjTrgtCashFlow.get(i).getRpymntStsCd());
			adjCashFlow.setSctnEndDt(adjTrgtCashFlow.get(i).getSctnEndDt());
			adjCashFlow.setSctnStartDt(adjTrgtCashFlow.get(i).getSctnStartDt());

			if (amtTpCd.equals(AmtTpCoreEnum.PRNCPL.getValue())
					&& stsCd.equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue())
					&& remainPrincipalAmount.compareTo(BigDecimal.ZERO) >= 0) {

				BigDecimal trgtRpymntAmt = adjTrgtCashFlow.get(i).getRpymntSchdldAmt()
						.subtract(adjTrgtCashFlow.get(i).getRpymntAmt());

				BigDecimal thisRpymntAmt;

				// Same split as in _adjustCashFlowListByFirst: a row is either fully filled and
				// marked fully paid, or given whatever remains.
				if (remainPrincipalAmount.compareTo(trgtRpymntAmt) >= 0) {
					thisRpymntAmt = adjTrgtCashFlow.get(i).getRpymntAmt().add(trgtRpymntAmt);

					remainPrincipalAmount = remainPrincipalAmount.subtract(trgtRpymntAmt);

					// Installment fully paid
					adjCashFlow.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());

				} else {
					thisRpymntAmt = adjTrgtCashFlow.get(i).getRpymntAmt().add(remainPrincipalAmount);

					remainPrincipalAmount = remainPrincipalAmount.subtract(remainPrincipalAmount);

				}

				adjCashFlow.setRpymntAmt(thisRpymntAmt);

			}

			adjCashFlowList.add(adjCashFlow);

		}

		// The backward pass added the last row first, so this reversal restores input order before
		// the bases are recomputed.
		List<ArrCashFlowVal> tempAdjCashFlowList = new ArrayList<ArrCashFlowVal>();
		// Restore the original order
		for (int i = adjCashFlowList.size() - 1; i >= 0; i--) {
			tempAdjCashFlowList.add(adjCashFlowList.get(i));
		}

		// The running balance restarts at the post-repayment balance. The bases are computed only
		// after all repayments are placed, because each base depends on the adjusted repaid
		// amounts of the earlier principal rows.
		BigDecimal prevCalcnBaseAmt = remainBalance;

		BigDecimal prevSchdldAmt = BigDecimal.ZERO;

		BigDecimal prevRpymntAmt = BigDecimal.ZERO;

		List<ArrCashFlowVal> postAdjCashFlowList = new ArrayList<ArrCashFlowVal>();
		for (int i = 0; i < tempAdjCashFlowList.size(); i++) {

			adjCashFlow = new ArrCashFlowVal();

			String amtTpCd = tempAdjCashFlowList.get(i).getAmtTpCd();

			BigDecimal thisCalcnBaseAmt = (prevCalcnBaseAmt.subtract(prevSchdldAmt.subtract(prevRpymntAmt)));

			// Example: with maxSeq 0, the row at index 2 gets sequence 3.
			int idx = i + (maxSeq + 1);

			adjCashFlow.setSeqNbr(idx);

			adjCashFlow.setCalcnBaseAmt(thisCalcnBaseAmt);

			adjCashFlow.setAmtTpCd(tempAdjCashFlowList.get(i).getAmtTpCd());

			adjCashFlow.setAplyRt(tempAdjCashFlowList.get(i).getAplyRt());
			adjCashFlow.setArrId(tempAdjCashFlowList.get(i).getArrId());
			adjCashFlow.setCrncyCd(tempAdjCashFlowList.get(i).getCrncyCd());
			adjCashFlow.setCrtnBaseDt(tempAdjCashFlowList.get(i).getCrtnBaseDt());
			adjCashFlow.setInstCd(tempAdjCashFlowList.get(i).getInstCd());
			adjCashFlow.setLastChngGuid(tempAdjCashFlowList.get(i).getLastChngGuid());
			adjCashFlow.setLastChngTmstmp(tempAdjCashFlowList.get(i).getLastChngTmstmp());
			adjCashFlow.setRpymntAmt(tempAdjCashFlowList.get(i).getRpymntAmt());
			adjCashFlow.setRpymntDt(tempAdjCashFlowList.get(i).getRpymntDt());
			adjCashFlow.setRpymntSchdldAmt(tempAdjCashFlowList.get(i).getRpymntSchdldAmt());
			adjCashFlow.setRpymntSchdldDt(tempAdjCashFlowList.get(i).getRpymntSchdldDt());
			adjCashFlow.setRpymntStsCd(tempAdjCashFlowList.get(i).getRpymntStsCd());
			adjCashFlow.setSctnEndDt(tempAdjCashFlowList.get(i).getSctnEndDt());
			adjCashFlow.setSctnStartDt(tempAdjCashFlowList.get(i).getSctnStartDt());
			adjCashFlow.setRpymntStsCd(tempAdjCashFlowList.get(i).getRpymntStsCd());
			adjCashFlow.setRpymntAmt(tempAdjCashFlowList.get(i).getRpymntAmt());

			// As in the forward method, only principal rows feed the next row's base.
			if (amtTpCd.equals(AmtTpCoreEnum.PRNCPL.getValue())) {

				prevCalcnBaseAmt = adjCashFlow.getCalcnBaseAmt();

				prevSchdldAmt = adjCashFlow.getRpymntSchdldAmt();

				prevRpymntAmt = adjCashFlow.getRpymntAmt();

			}

			postAdjCashFlowList.add(adjCashFlow);

		}

		return postAdjCashFlowList;
	}

	// Beans are looked up lazily on first use
	private ArrCashFlowCoreImpl _getArrCashFlowImpl() {
		// Looked up once. Later calls reuse the cached bean.
		if (this.arrCashFlow == null) {
			this.arrCashFlow = CbbApplicationContext.getBean(ArrCashFlowCoreImpl.class, this.arrCashFlow);
		}
		return this.arrCashFlow;
	}

	private ArrBalCoreMngrImpl _getArrBalMngr() {
		// Same lazy lookup, used only when cashFlowInitz carries no remaining balance.
		if (this.arrBalMngr == null) {
			this.arrBalMngr = CbbApplicationContext.getBean(ArrBalCoreMngrImpl.class, this.arrBalMngr);
		}
		return this.arrBalMngr;
	}
}
