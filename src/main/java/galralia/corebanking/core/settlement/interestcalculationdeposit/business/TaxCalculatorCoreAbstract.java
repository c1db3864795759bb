/*
 * Splits an arrangement's interest calculation window into tax periods and turns the interest
 * settlements of that window into tax settlements, leaving the top-level calculateTax to
 * subclasses. The window is first cut wherever the main customer changes (getTaxPeriodByCust),
 * then cut again by the application ranges of the tax rates, with per-rate details attached
 * (getTaxRtPeriod). Each interest settlement detail is then prorated by days onto those periods,
 * and rounding residues are pushed back so the bases add up (getCalcnBaseAmtByTaxPeriod).
 * makeTaxStlmntList and setReturnTax build settlements from periods that must already hold their
 * tax amounts and rates. The period lists are shared and changed in place from one step to the
 * next.
 */
package galralia.corebanking.core.settlement.interestcalculationdeposit.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.actor.customer.interfaces.CustCore;
import galralia.corebanking.core.actor.enums.TxpyrEnum;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.DateCalculatorCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.TaxRtCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.TaxRtIO;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.DtDscdEnum;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.applicationcommon.enums.IsoNatEnum;
import galralia.corebanking.core.applicationcommon.enums.TaxRtEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndRngCore;
import galralia.corebanking.core.arrangement.arrangementrelationship.interfaces.dto.ArrRltdCustCore;
import galralia.corebanking.core.settlement.arrangementbalance.business.AmtTpCoreImpl;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.AmtTpDtlIO;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCoreMngr;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CalcnBaseAmtTpEnum;
import galralia.corebanking.core.settlement.enums.DpstWhdrwlEnum;
import galralia.corebanking.core.settlement.enums.IntRtDscdEnum;
import galralia.corebanking.core.settlement.enums.StlmntXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.enums.TaxtnMthdCdCoreEnum;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntCalcnDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntXtnInfo;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.TaxCalcnPeriod;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.TaxCalcnPeriodDtl;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.TaxCalculatorIO;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.ProductMeasurementUnitEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is a main object tax calculator for Nation
 * 
 */
@CbbClassInfo(classType = "BO")
@BxmCategory(logicalName = "Tax Calculator for Nation")
public abstract class TaxCalculatorCoreAbstract {

	/** Common log object */
	final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * These collaborators start null and are resolved from the application context by the matching
	 * private getters at the end of the class, so code must reach them only through those getters.
	 */
	private TaxRtCore taxRt;
	private DateCalculatorCore dateCalculator;
	private CalculatorCommonCoreUtil calculatorCommonUtil;
	private ArrTxCoreMngr arrTxMngr;
	private AmtTpCoreImpl amtTp;

	/**
	 * Calculate Tax
	 * 
	 * @param taxCalculatorIO
	 * @return List<StlmntDtlIO> intTaxStlmntDtlList
	 * @throws BizApplicationException
	 */
	public abstract List<StlmntDtlIO> calculateTax(TaxCalculatorIO taxCalculatorIO) throws BizApplicationException;

	/**
	 * Get tax period by customer change  
	 * 
	 * @param taxCalculatorIO
	 * @return List<TaxCalcnPeriod> taxPeriodByCust
	 * @throws BizApplicationException
	 */
	public List<TaxCalcnPeriod> getTaxPeriodByCust(TaxCalculatorIO taxCalculatorIO) throws BizApplicationException {
		// Builds one period per main customer covering the interest window, closing the open
		// period wherever a later customer relationship begins inside the window; dates are
		// compared as strings, so their lexicographic order must match date order.
		List<TaxCalcnPeriod> taxPeriodByCust = new ArrayList<TaxCalcnPeriod>();
		TaxCalcnPeriod period = new TaxCalcnPeriod();
		String calcnStartDt = taxCalculatorIO.getIntCalcnStartDt();
		String calcnEndDt = taxCalculatorIO.getIntCalcnEndDt();
		ArrRealCore arrReal = _getCalculatorCommonUtil().getArrReal(taxCalculatorIO.getArr().getArrId());
		List<ArrRltdCustCore> custList = arrReal.getMainCustCoreHistory();

		for (ArrRltdCustCore cust : custList) {
			// Relationships starting on or after the window end are ignored; each remaining entry
			// either takes over the open period or closes it, in the order the history returns
			// them.
			if (cust.getRelStartDt().compareTo(calcnEndDt) < 0) {
				// A customer whose relationship began on or before the window start takes the
				// whole open period; its start becomes the window start, and its customer
				// attributes overwrite any set by an earlier entry.
				if (calcnStartDt.compareTo(cust.getRelStartDt()) >= 0) {
					period.setCalcnStartDt(calcnStartDt);
				} else {
					// Example: a window S..E with customer A from before S and customer B from M,
					// where S < M < E, gives A for S..M and B for M..E; the closed period ends
					// exactly where the next one starts.
					period.setCalcnEndDt(cust.getRelStartDt());
					taxPeriodByCust.add(period);
					period = new TaxCalcnPeriod();
					period.setCalcnStartDt(cust.getRelStartDt());
				}
				// Every open period runs to the window end until a later relationship closes it,
				// so the final period always ends at E.
				period.setCalcnEndDt(calcnEndDt);
				period.setCustId(cust.getCustCore().getCustId());
				period.setTxpyrCd(_getTxpyrCd(cust.getCustCore()));
				period.setNonRsdntYn(_getNrsdntYn(cust.getCustCore()));
				period.setIsoNatCd(_getIsoNatCdByNrsdntYn(cust.getCustCore(), period.getNonRsdntYn()));
			}
		}
		// The open period is only added here or when it is closed, so the result always holds at
		// least one entry, even when no relationship qualifies.
		taxPeriodByCust.add(period);
		return taxPeriodByCust;
	}

	/**
	 * An empty taxpayer code on the customer falls back to the individual tax code.
	 */
	private String _getTxpyrCd(CustCore cust) throws BizApplicationException {
		String txpyrCd = cust.getTaxpayerCode();
		if (StringUtils.isEmpty(txpyrCd))
			txpyrCd = TxpyrEnum.INDV_TAX.getValue();
		return txpyrCd;
	}

	/**
	 * Returns the non-resident flag, which is the inverse of the customer's resident check.
	 */
	private String _getNrsdntYn(CustCore cust) throws BizApplicationException {
		if (cust.isResident()) {
			return CCM01.NO;
		} else {
			return CCM01.YES;
		}
	}

	/**
	 * Non-residents are taxed by their own nationality; residents use the institution's configured
	 * nation code, whatever their nationality.
	 */
	private String _getIsoNatCdByNrsdntYn(CustCore cust, String nonRsdntYn) throws BizApplicationException {
		if (CCM01.YES.equals(nonRsdntYn)) {
			return _getIsoNatCdByCust(cust);
		} else {
			return _getCalculatorCommonUtil().getInstParmValue(InstParamEnum.NATION_CODE.getValue());
		}
	}

	private String _getIsoNatCdByCust(CustCore cust) throws BizApplicationException {
		String custNatCd = cust.getNationalityIsoNationCode();
		// Only a null nationality is rejected with a business error; an empty code is returned as
		// it is.
		if (custNatCd == null) {
			throw new BizApplicationException("AAPATE0008", new Object[] { "Customer Nation Code", custNatCd });
		}
		return custNatCd;
	}

	/**
	 * Get tax rate period 
	 * 
	 * @param taxPeriodByAcct
	 * @return List<TaxCalcnPeriod> taxCalcnPeriodList
	 * @throws BizApplicationException
	 */
	public List<TaxCalcnPeriod> getTaxRtPeriod(List<TaxCalcnPeriod> taxPeriodByAcct) throws BizApplicationException {
		// Splits each customer period by the rate rows that apply inside it, producing base
		// periods with one detail per rate row; rows that share an application start date become
		// details of the same base. The rate lists are cached across loop passes in taxIOList, and
		// the previous code, customer, start date and lookup count track when a new base is
		// needed.
		List<TaxCalcnPeriod> taxCalcnPeriodList = new ArrayList<TaxCalcnPeriod>();
		TaxCalcnPeriod base = null;
		TaxCalcnPeriodDtl detail = null;
		List<TaxCalcnPeriodDtl> dtlList = new ArrayList<TaxCalcnPeriodDtl>();
		List<TaxRtIO> taxIOList = new ArrayList<TaxRtIO>();
		String prevCustId = "";
		String prevTaxRtCd = "";
		String prevTaxStDt = "";
		int prevInqCnt = 0;
		int inqCnt = 0;
		String calcnStartDt = "";
		String calcnEndDt = "";
		for (TaxCalcnPeriod period : taxPeriodByAcct) {

			if (logger.isDebugEnabled()) {
				logger.debug("HHH ## period {}", period);
			}

			// Periods marked with a tax-unchaged reason skip rate lookup and pass through
			// unchanged, without the split.
			if (period.getTaxUnchrgdRsnCd() != null) {
				taxCalcnPeriodList.add(period);
				continue;
			}

			if (logger.isDebugEnabled()) {
				logger.debug("HHH ## period.getCustId() {}", period.getCustId());
				logger.debug("HHH ## prevCustId {}", prevCustId);
			}

			// Rates are fetched again only when the tax rate code or customer differs from the
			// previous period; otherwise the last lookup is reused, and inqCnt counts lookups so
			// the next loop can tell a fresh list from a reused one.
			if (period.getTaxRtCd().compareTo(prevTaxRtCd) != 0 || !period.getCustId().equals(prevCustId)) {
				taxIOList = _getTaxRate(period);
				prevTaxRtCd = period.getTaxRtCd();
				prevCustId = period.getCustId();
				inqCnt++;

				if (logger.isDebugEnabled()) {
					logger.debug("HHH ## taxIOList {}", taxIOList);
				}
			}
			for (TaxRtIO taxRtIO : taxIOList) {

				// A new base opens when this row's application start differs from the previous
				// row's or a fresh lookup was just made; otherwise the detail joins the most
				// recently opened base through dtlList. Example: rows X and Y starting at S and
				// row Z starting at M give bases S..? with details X and Y, and M..? with detail
				// Z.
				if (taxRtIO.getAplyStartDt().compareTo(prevTaxStDt) != 0 || prevInqCnt != inqCnt) {
					base = new TaxCalcnPeriod();

					// set Calcn Start Date
					if (taxRtIO.getAplyStartDt().compareTo(period.getCalcnStartDt()) < 0) {
						// The base starts at the later of the rate's start and the period's start,
						// and ends at the earlier of the two end dates, so it never leaves the
						// customer period.
						base.setCalcnStartDt(period.getCalcnStartDt());
						calcnStartDt = period.getCalcnStartDt();
					} else {
						base.setCalcnStartDt(taxRtIO.getAplyStartDt());
						calcnStartDt = taxRtIO.getAplyStartDt();
					}

					// set Calcn End Date
					if (taxRtIO.getAplyEndDt().compareTo(period.getCalcnEndDt()) > 0) {
						base.setCalcnEndDt(period.getCalcnEndDt());
						calcnEndDt = period.getCalcnEndDt();
					} else {
						base.setCalcnEndDt(taxRtIO.getAplyEndDt());
						calcnEndDt = taxRtIO.getAplyEndDt();
					}
					base.setTaxRtCd(period.getTaxRtCd());
					base.setTaxtnTpCd(period.getTaxtnTpCd());
					base.setTaxtnMthdCd(period.getTaxtnMthdCd());
					base.setTaxUnchrgdRsnCd(period.getTaxUnchrgdRsnCd());
					base.setTxpyrCd(period.getTxpyrCd());
					base.setCustId(period.getCustId());
					base.setNonRsdntYn(period.getNonRsdntYn());
					base.setIsoNatCd(period.getIsoNatCd());
					// A fresh detail list is attached before the base is stored, so details added
					// later through dtlList land on this base.
					dtlList = new ArrayList<TaxCalcnPeriodDtl>();
					base.setTaxCalcnPeriodDtl(dtlList);
					taxCalcnPeriodList.add(base);
				}
				// Each detail copies the clipped dates of the base it joins, not the raw rate row
				// dates.
				detail = new TaxCalcnPeriodDtl();
				detail.setIsoNatCd(taxRtIO.getIsoNatCd());
				detail.setAmtTpCd(taxRtIO.getAmtTpCd());
				detail.setTaxRt(taxRtIO.getTaxRt());
				detail.setCalcnStartDt(calcnStartDt);
				detail.setCalcnEndDt(calcnEndDt);
				if (logger.isDebugEnabled()) {
					logger.debug("HHH ## detail {}", detail);
				}
				dtlList.add(detail);
				// Recording the count and start date here lets the next row, or the next period's
				// reused list, decide whether to open a base.
				prevInqCnt = inqCnt;
				prevTaxStDt = taxRtIO.getAplyStartDt();
			}
			if (logger.isDebugEnabled()) {
				logger.debug("HHH ## prevInqCnt = {} prevTaxStDt = {}", prevInqCnt, prevTaxStDt);
			}
		}
		return taxCalcnPeriodList;
	}

	/**
	 * Fetches the rates for the period and, when the first returned row starts after the period
	 * start, fetches the uncovered leading gap as well and puts those rows first.
	 */
	private List<TaxRtIO> _getTaxRate(TaxCalcnPeriod period) throws BizApplicationException {
		List<TaxRtIO> taxIOList = null;

		// Tax Rate API
		taxIOList = _getTaxRt(period.getCalcnStartDt(), period.getCalcnEndDt(), period.getIsoNatCd(), period.getTaxRtCd());

		// The first row is treated as the earliest; get(0) on an empty list would throw
		// IndexOutOfBoundsException.
		if (taxIOList.get(0).getAplyStartDt().compareTo(period.getCalcnStartDt()) > 0) {
			List<TaxRtIO> insertTaxIOList = _getTaxRt(period.getCalcnStartDt(), taxIOList.get(0).getAplyStartDt(), period.getIsoNatCd(), period.getTaxRtCd());
			insertTaxIOList.addAll(taxIOList);
			return insertTaxIOList;
		}
		return taxIOList;

	}

	/**
	 * Looks up rate rows for a nation and tax rate code over startDt..endDt, passing an empty
	 * string as the third lookup argument, and clamps every returned row to that range.
	 */
	private List<TaxRtIO> _getTaxRt(String startDt, String endDt, String isoNatCd, String taxRtEnum) throws BizApplicationException {

		List<TaxRtIO> taxIOList = new ArrayList<TaxRtIO>();
		try {
			// If the lookup throws, taxIOList keeps the empty list created above.
			taxIOList = _getTaxRt().getTaxRate(isoNatCd, taxRtEnum, "", startDt, endDt);
		} catch (BizApplicationException e) {
			// A failure for the NOT_SIGNED nation code is final, because that code is already the
			// fallback.
			if (isoNatCd.compareTo(IsoNatEnum.NOT_SIGNED.getValue()) == 0) {
				throw e;
			} else {
				// Only the four agreement tax codes retry with the NOT_SIGNED nation; any other
				// code rethrows. valueOf throws IllegalArgumentException if the code names no
				// TaxRtEnum constant.
				switch (TaxRtEnum.valueOf(taxRtEnum)) {
				case KR_INDV_INT_INCOME_AGRMNT_TAX:
				case KR_INDV_DVDND_INCOME_AGRMNT_TAX:
				case KR_CORPN_INT_INCOME_AGRMNT_TAX:
				case KR_CORPN_DVDND_INCOME_AGRMNT_TAX:
					if (taxIOList == null || taxIOList.isEmpty()) {
						taxIOList = _getTaxRt().getTaxRate(IsoNatEnum.NOT_SIGNED.getValue(), taxRtEnum, "", startDt, endDt);
					}
					break;
				default:
					throw e;
				}
			}
		}
		// The returned rows are changed in place, so each row's application dates end up inside
		// startDt..endDt. This is what lets the callers compare them directly with period dates.
		for (TaxRtIO taxRtIO : taxIOList) {
			if (taxRtIO.getAplyStartDt().compareTo(startDt) < 0) {
				taxRtIO.setAplyStartDt(startDt);
			}
			if (taxRtIO.getAplyEndDt().compareTo(endDt) > 0) {
				taxRtIO.setAplyEndDt(endDt);
			}
		}
		return taxIOList;
	}

	/**
	 * Get calculation base amount by tax period
	 * 
	 * @param taxCalculatorIO
	 * @param taxPeriodList
	 * @param isTaxReturn
	 * @return List<TaxCalcnPeriod> taxPeriodList
	 * @throws BizApplicationException
	 */
	public List<TaxCalcnPeriod> getCalcnBaseAmtByTaxPeriod(TaxCalculatorIO taxCalculatorIO, List<TaxCalcnPeriod> taxPeriodList, boolean isTaxReturn) throws BizApplicationException {
		// Prorates every non-return interest settlement detail across the overlapping tax periods
		// by day count and adds the result to each period's base amount and its details. A running
		// residue is kept so that rounding differences can be spread out again at the end. The
		// returned list is the same list that was passed in.
		int intDayNbr = 0;
		int lastPeriodNum = 0;
		BigDecimal assmntAmt = BigDecimal.ZERO;
		BigDecimal calcnAdjustAmt = BigDecimal.ZERO;
		String calcnStartDt = null;
		String calcnEndDt = null;
		BigDecimal rtnAmt = BigDecimal.ZERO;

		// When this is not a tax return run, returned settlements are summed into rtnAmt, which is
		// later consumed against the regular detail amounts in order.
		if (!isTaxReturn) {
			for (StlmntDtlIO stlmntDtlIO : taxCalculatorIO.getIntStlmntDtlList()) {
				if (CCM01.YES.equals(stlmntDtlIO.getPrchsRtrnYn())) {
					rtnAmt = rtnAmt.add(stlmntDtlIO.getStlmntTotAmt());
				}
			}
		}
		if (logger.isDebugEnabled()) {
			logger.debug("HHH taxCalculatorIO.getIntStlmntDtlList(): {}", taxCalculatorIO.getIntStlmntDtlList());
			logger.debug("HHH isTaxReturn: {}", isTaxReturn);
			logger.debug("HHH rtnAmt: {}", rtnAmt);
		}

		BigDecimal stlmntAmt = BigDecimal.ZERO;
		boolean isTaxtnMthdRegular = false;
		boolean isTaxtnMthdSubsistence = false;

		// Mixed handling applies only when at least one period is SUBSISTENCE and at least one is
		// REGULAR.
		for (TaxCalcnPeriod curTaxCalcnPeriod : taxPeriodList) {
			if (curTaxCalcnPeriod.getTaxtnMthdCd().equals(TaxtnMthdCdCoreEnum.SUBSISTENCE.getValue()))
				isTaxtnMthdSubsistence = true;
			if (curTaxCalcnPeriod.getTaxtnMthdCd().equals(TaxtnMthdCdCoreEnum.REGULAR.getValue()))
				isTaxtnMthdRegular = true;
		}

		// 향후 만기 이자금액 총 합
		BigDecimal intAmtAfMaturity = BigDecimal.ZERO;
		BigDecimal intAmtAfMaturityBeforeRound = BigDecimal.ZERO;
		// The residue starts at minus the returned total, gains each settlement's total and loses
		// each rounded detail amount, so at the end it is whatever rounding and return offsetting
		// left unassigned.
		BigDecimal remainingTaxBaseAmt = rtnAmt.negate();

		for (StlmntDtlIO stlmntDtlIO : taxCalculatorIO.getIntStlmntDtlList()) {
			if (CCM01.YES.equals(stlmntDtlIO.getPrchsRtrnYn())) {
				continue;
			}

			// Return settlements were skipped above, so only regular settlement totals enter the
			// residue.
			remainingTaxBaseAmt = remainingTaxBaseAmt.add(stlmntDtlIO.getStlmntTotAmt());

			for (StlmntCalcnDtlIO intCalcnDtl : stlmntDtlIO.getStlmntCalcnDList()) {
				String realEndDt = intCalcnDtl.getCalcnEndDt();
				// Details reaching past the overall interest end are cut at that end, for both the
				// day count and the overlap checks.
				if (intCalcnDtl.getCalcnEndDt().compareTo(taxCalculatorIO.getIntCalcnEndDt()) > 0) {
					realEndDt = taxCalculatorIO.getIntCalcnEndDt();
				}
				intDayNbr = DateCoreUtils.getPeriodBetween(intCalcnDtl.getCalcnStartDt(), realEndDt);
				calcnAdjustAmt = BigDecimal.ZERO;

				// 입금과 출금 부호 변경
				if (DpstWhdrwlEnum.DPST.getValue().equals(intCalcnDtl.getDpstWhdrwlDscd())) {
					// Deposit-side details are negated so that deposits and withdrawals offset
					// each other in the base.
					stlmntAmt = intCalcnDtl.getStlmntAmt().negate();
				} else {
					stlmntAmt = intCalcnDtl.getStlmntAmt();
				}
				// rtnAmt is used up detail by detail. Example: rtnAmt 50 against details of 30 and
				// 40 zeroes the first, leaving rtnAmt 20, and cuts the second to 20.
				if (rtnAmt.compareTo(BigDecimal.ZERO) > 0) {
					if (rtnAmt.compareTo(stlmntAmt) > 0) {
						rtnAmt = rtnAmt.subtract(stlmntAmt);
						stlmntAmt = BigDecimal.ZERO;
					} else {
						stlmntAmt = stlmntAmt.subtract(rtnAmt);
						rtnAmt = BigDecimal.ZERO;
					}
				}

				// Rounding Amount
				stlmntAmt = _getCalculatorCommonUtil().getRoundAmountByCondition(taxCalculatorIO.getArr(), stlmntAmt, taxCalculatorIO.getArr().getCrncyCd());

				//remain tax base amount = Settlement Amount - calculated tax base amount
				remainingTaxBaseAmt = remainingTaxBaseAmt.subtract(stlmntAmt);

				if (logger.isDebugEnabled()) {
					logger.debug("HHH intCalcnDtl: {}", intCalcnDtl);
					logger.debug("HHH stlmntAmt: {}", stlmntAmt);
				}

				// Record a maturity amount to determine whether a flattened interest rate applies when inheritance and general taxation are mixed 
				if (isTaxtnMthdRegular && isTaxtnMthdSubsistence && intCalcnDtl.getIntRtDscd().equals(IntRtDscdEnum.AF_MATURITY.getValue())) {
					intAmtAfMaturity = intAmtAfMaturity.add(stlmntAmt);		//음수가 붙는 값
					intAmtAfMaturityBeforeRound = intAmtAfMaturityBeforeRound.add(intCalcnDtl.getStlmntAmt());
				}

				// Zero amounts, including those fully consumed by returns, still count toward the
				// maturity totals above but are not spread over periods.
				if (stlmntAmt.compareTo(BigDecimal.ZERO) == 0)
					continue;

				// Divide taxation base amount by tax base date period.
				for (int i = 0; i < taxPeriodList.size(); i++) {
					TaxCalcnPeriod curTaxCalcnPeriod = taxPeriodList.get(i);
					// Overlap is strict on both sides, so a period that only touches the detail at
					// a boundary date gets nothing.
					if (intCalcnDtl.getCalcnStartDt().compareTo(curTaxCalcnPeriod.getCalcnEndDt()) < 0 && realEndDt.compareTo(curTaxCalcnPeriod.getCalcnStartDt()) > 0) {
						if (intCalcnDtl.getCalcnStartDt().compareTo(curTaxCalcnPeriod.getCalcnStartDt()) < 0) {
							calcnStartDt = curTaxCalcnPeriod.getCalcnStartDt();
						} else {
							calcnStartDt = intCalcnDtl.getCalcnStartDt();
						}
						if (realEndDt.compareTo(curTaxCalcnPeriod.getCalcnEndDt()) < 0) {
							calcnEndDt = realEndDt;
						} else {
							calcnEndDt = curTaxCalcnPeriod.getCalcnEndDt();
						}
						// Share = amount times overlap days divided by the detail's total days, at
						// DECIMAL64 precision, then rounded. Example: 100 over 30 days with
						// overlaps of 10 and 20 gives 33.33 and 66.67 before rounding.
						assmntAmt = stlmntAmt.multiply(new BigDecimal(DateCoreUtils.getPeriodBetween(calcnStartDt, calcnEndDt))).divide(new BigDecimal(intDayNbr), MathContext.DECIMAL64);
						assmntAmt = _getCalculatorCommonUtil().getRoundAmountByCondition(taxCalculatorIO.getArr(), assmntAmt, taxCalculatorIO.getArr().getCrncyCd());

						if (logger.isDebugEnabled()) {
							logger.debug("HHH calcnStartDt : {}", calcnStartDt);
							logger.debug("HHH calcnEndDt : {}", calcnEndDt);
							logger.debug("HHH intDayNbr : {}", intDayNbr);
							logger.debug("HHH assmntAmt : {}", assmntAmt);
						}
						// The amount used for the calculation of the percentile difference is accumulated.
						calcnAdjustAmt = calcnAdjustAmt.add(assmntAmt);
						if (logger.isDebugEnabled()) {
							logger.debug("HHH calcnAdjustAmt : {}", calcnAdjustAmt);
						}
						// Bases add up across details and settlements; each detail of the period
						// mirrors the parent's running base.
						curTaxCalcnPeriod.setCalcnBaseAmt(curTaxCalcnPeriod.getCalcnBaseAmt().add(assmntAmt));

						// Information in tax calculation period details is updated with information of parent object.
						for (TaxCalcnPeriodDtl periodDtl : curTaxCalcnPeriod.getTaxCalcnPeriodDtl()) {
							periodDtl.setCalcnBaseAmt(curTaxCalcnPeriod.getCalcnBaseAmt());
						}
						// Record the last period with calculation amount 
						lastPeriodNum = i;

						if (logger.isDebugEnabled()) {
							logger.debug("HHH curTaxCalcnPeirod: {}", curTaxCalcnPeriod);
						}
					}
				}

				// Assign a calculation of percentile difference to the recorded last period
				if (calcnAdjustAmt.compareTo(stlmntAmt) != 0) {
					// Whatever rounding left between the detail amount and the sum of its shares
					// goes to the last overlapping period; for example, shares rounded to 33 and
					// 66 leave 1 for it.
					TaxCalcnPeriod taxCalcnPeirod = taxPeriodList.get(lastPeriodNum);
					taxCalcnPeirod.setCalcnBaseAmt(taxCalcnPeirod.getCalcnBaseAmt().add(stlmntAmt.subtract(calcnAdjustAmt)));

					// Information in tax calculation period details is updated with information of parent object.
					for (TaxCalcnPeriodDtl periodDtl : taxCalcnPeirod.getTaxCalcnPeriodDtl()) {
						periodDtl.setCalcnBaseAmt(taxCalcnPeirod.getCalcnBaseAmt());
					}
				}
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug("HHH intAmtAfMaturity: {}" , intAmtAfMaturity);
			logger.debug("HHH intAmtAfMaturityBeforeRound: {}" , intAmtAfMaturityBeforeRound);
			logger.debug("HHH remainingTaxBaseAmt: {}" , remainingTaxBaseAmt);
			logger.debug("HHH taxPeriodList: {}" , taxPeriodList);
		}

		// If inherited and regular taxes are mixed, 
		if (isTaxtnMthdRegular && isTaxtnMthdSubsistence) {
			// The unrounded maturity sum is rounded once. If that equals the sum of the separately
			// rounded maturity amounts, rounding did not split them, and the whole residue goes to
			// subsistence periods.
			intAmtAfMaturityBeforeRound = _getCalculatorCommonUtil().getRoundAmountByCondition(taxCalculatorIO.getArr(), intAmtAfMaturityBeforeRound, taxCalculatorIO.getArr().getCrncyCd());

			// In the case of selected flat tax rate in lump sum taxation (This means no tax is applicable for maturity interest under general taxation.)  
			// Distribute the remaining taxable amount over the periods, starting from the last one.
			if (intAmtAfMaturity.compareTo(intAmtAfMaturityBeforeRound) == 0) {
				// Otherwise the maturity rounding gap is given to REGULAR periods first, and the
				// rest of the residue goes to SUBSISTENCE periods.
				_setRemainingTaxBaseAmt(remainingTaxBaseAmt, taxPeriodList, TaxtnMthdCdCoreEnum.SUBSISTENCE);
			} else {
				// Apply match to maturity interest amount to the regular tax period.
				_setRemainingTaxBaseAmt(intAmtAfMaturityBeforeRound.subtract(intAmtAfMaturity), taxPeriodList, TaxtnMthdCdCoreEnum.REGULAR);
				// Surplus is applied to inheritance tax period.
				_setRemainingTaxBaseAmt(remainingTaxBaseAmt.subtract(intAmtAfMaturityBeforeRound.subtract(intAmtAfMaturity)), taxPeriodList, TaxtnMthdCdCoreEnum.SUBSISTENCE);
			}
		} else {
			// If it is not both inheritance and general taxation,
			// distribute the remaining taxable amount over the periods, starting from the last one.
			_setRemainingTaxBaseAmt(remainingTaxBaseAmt, taxPeriodList, null);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("HHH taxPeriodList: {}", taxPeriodList);
		}

		return taxPeriodList;
	}

	/**
	 * Spreads a residue over the periods one unit at a time, walking backward from the last period
	 * and wrapping to the end again. When a method is given, only periods with that taxation
	 * method are touched; null means all periods.
	 */
	private void _setRemainingTaxBaseAmt(BigDecimal remainingTaxBaseAmt, List<TaxCalcnPeriod> taxPeriodList, TaxtnMthdCdCoreEnum taxtnMthdCdEnum) {
		if (taxPeriodList.isEmpty())
			return;

		if (logger.isDebugEnabled()) {
			logger.debug("### remainingTaxBaseAmt: {} ", remainingTaxBaseAmt);
		}

		// Steps are one whole unit of currency amount. Example: a residue of 3 over periods P0 and
		// P1 adds 1 to P1, then to P0, then to P1 again.
		BigDecimal unitAmt = BigDecimal.ONE;

		if (remainingTaxBaseAmt.compareTo(BigDecimal.ZERO) > 0) {
			int i = taxPeriodList.size() - 1;
			while (remainingTaxBaseAmt.compareTo(BigDecimal.ZERO) > 0) {
				if (taxtnMthdCdEnum == null || taxtnMthdCdEnum.getValue().equals(taxPeriodList.get(i).getTaxtnMthdCd())) {
					taxPeriodList.get(i).setCalcnBaseAmt(taxPeriodList.get(i).getCalcnBaseAmt().add(unitAmt));
					for (TaxCalcnPeriodDtl periodDtl : taxPeriodList.get(i).getTaxCalcnPeriodDtl()) {
						periodDtl.setCalcnBaseAmt(taxPeriodList.get(i).getCalcnBaseAmt());
					}
					remainingTaxBaseAmt = remainingTaxBaseAmt.subtract(unitAmt);
				}
				// The index wraps to the last period after the first, so small lists are visited
				// repeatedly until the residue is used up.
				i = i > 0 ? i - 1 : taxPeriodList.size() - 1;
			}
		} else if (remainingTaxBaseAmt.compareTo(BigDecimal.ZERO) < 0) {
			int i = taxPeriodList.size() - 1;
			while (remainingTaxBaseAmt.compareTo(BigDecimal.ZERO) < 0) {
				if (taxtnMthdCdEnum == null || taxtnMthdCdEnum.getValue().equals(taxPeriodList.get(i).getTaxtnMthdCd())) {
					taxPeriodList.get(i).setCalcnBaseAmt(taxPeriodList.get(i).getCalcnBaseAmt().subtract(unitAmt));
					for (TaxCalcnPeriodDtl periodDtl : taxPeriodList.get(i).getTaxCalcnPeriodDtl()) {
						periodDtl.setCalcnBaseAmt(taxPeriodList.get(i).getCalcnBaseAmt());
					}
					remainingTaxBaseAmt = remainingTaxBaseAmt.add(unitAmt);
				}
				i = i > 0 ? i - 1 : taxPeriodList.size() - 1;
			}
		}

	}

	/**
	 * Modify tax period by customer change
	 * 
	 * @param baseDt
	 * @param taxPeriodList
	 */
	public void modifyPeriodByCustChange(String baseDt, List<TaxCalcnPeriod> taxPeriodList) {
		// Moves the base amounts of all periods before the one starting at baseDt into that period
		// and zeroes them and their details; periods after it are left as they are. If no period
		// starts at baseDt, every period is zeroed.
		BigDecimal sumBaseAmt = BigDecimal.ZERO;
		for (TaxCalcnPeriod period : taxPeriodList) {
			// Matching is by exact start date, and the loop stops at the first match.
			if (period.getCalcnStartDt().compareTo(baseDt) != 0) {
				sumBaseAmt = sumBaseAmt.add(period.getCalcnBaseAmt());
				period.setCalcnBaseAmt(BigDecimal.ZERO);
				for (TaxCalcnPeriodDtl detail : period.getTaxCalcnPeriodDtl()) {
					detail.setCalcnBaseAmt(BigDecimal.ZERO);
				}
			} else {
				// The receiving period's details are reset to its new total, not incremented.
				period.setCalcnBaseAmt(period.getCalcnBaseAmt().add(sumBaseAmt));
				for (TaxCalcnPeriodDtl detail : period.getTaxCalcnPeriodDtl()) {
					detail.setCalcnBaseAmt(period.getCalcnBaseAmt());
				}
				break;
			}
		}

	}

	/**
	 * Get GP date if applied
	 * 
	 * @param arr
	 * @param pdCndEnum
	 * @param minDpstBaseDt
	 * @return String
	 * @throws BizApplicationException
	 */
	public String getElapsedBaseDt(ArrangementCore arr, PdCndEnum pdCndEnum, String minDpstBaseDt) throws BizApplicationException {
		// Adds the arrangement's range condition minimum to minDpstBaseDt and returns null when
		// the arrangement has no such condition.
		ArrCndRngCore arrCndRng = (ArrCndRngCore) arr.getArrCndCore(pdCndEnum.getValue());
		if (arrCndRng == null)
			return null;
		// The unit code picks years or days; any other unit is treated as months. The minimum
		// value is taken as an int, so any fraction is dropped.
		String baseDt = _getDateCalculator().calculateDate(minDpstBaseDt, arrCndRng.getMinVal().intValue(),
				ProductMeasurementUnitEnum.YEAR.getValue().equals(arrCndRng.getMsurUnitCd()) ? DtDscdEnum.YEAR : ProductMeasurementUnitEnum.DAY.getValue().equals(arrCndRng.getMsurUnitCd()) ? DtDscdEnum.DAY : DtDscdEnum.MONTH);
		return baseDt;
	}

	/**
	 * make interest X (extension) information
	 * 
	 * @param xtnName
	 * @param xtnValue
	 * @return StlmntXtnInfo
	 */
	public StlmntXtnInfo makeStlmntXtnInfo(String xtnName, String xtnValue) {
		StlmntXtnInfo xtnInfoDIO = new StlmntXtnInfo();
		xtnInfoDIO.setXtnAtrbtNm(xtnName);
		// String.valueOf on a null value stores the text "null" rather than null.
		xtnInfoDIO.setXtnAtrbtCntnt(String.valueOf(xtnValue));

		return xtnInfoDIO;
	}

	/**
	 * Make tax settlement list
	 * 
	 * @param taxPeriodList
	 * @param taxStlmntList
	 * @throws BizApplicationException
	 */
	public void makeTaxStlmntList(List<TaxCalcnPeriod> taxPeriodList, List<StlmntDtlIO> taxStlmntList) throws BizApplicationException {
		// taxtnMthdCd is not reset between periods, so a period without an extension list reuses
		// the method of the previous period that had one.
		String taxtnMthdCd = null;

		// Create tax settlements by amount type code.
		for (TaxCalcnPeriod period : taxPeriodList) {
			// The method code comes from the first TAXATION_METHOD_CD entry in the period's
			// extension list, or null if none matches.
			if (period.getStlmntXtnInfoList() != null) {
				taxtnMthdCd = _getTaxtnMthdCd(period.getStlmntXtnInfoList());
			}
			for (TaxCalcnPeriodDtl periodDtl : period.getTaxCalcnPeriodDtl()) {
				_makeTaxStlmntByAmtTp(taxtnMthdCd, periodDtl, taxStlmntList);
			}
		}

		// Create interest tax settlements
		StlmntDtlIO intTaxStlmnt = _makeIntTaxStlmnt(taxPeriodList);
		// The interest tax summary is always appended after the per-amount-type settlements.
		taxStlmntList.add(intTaxStlmnt);
	}

	private String _getTaxtnMthdCd(List<StlmntXtnInfo> stlmntXtnInfoList) {
		for (StlmntXtnInfo xtnInfo : stlmntXtnInfoList) {
			if (StlmntXtnInfoCoreEnum.TAXATION_METHOD_CD.getValue().equals(xtnInfo.getXtnAtrbtNm())) {
				return xtnInfo.getXtnAtrbtCntnt();
			}
		}
		return null;
	}

	private void _makeTaxStlmntByAmtTp(String taxtnMthdCd, TaxCalcnPeriodDtl taxDtl, List<StlmntDtlIO> taxStlmntDtlList) throws BizApplicationException {
		// Detail rows are merged into one settlement per amount type that is already in
		// taxStlmntDtlList, so repeated calls with the same list keep adding to the same
		// summaries.
		StlmntDtlIO stlmntDtl = _getStlmntDtl(taxDtl.getAmtTpCd(), taxStlmntDtlList);
		// A new summary starts at the MAX_DATE and MIN_DATE sentinels with zero totals, so the
		// first detail sets both of its dates.
		if (stlmntDtl == null) {
			stlmntDtl = new StlmntDtlIO();
			stlmntDtl.setAmtTpCd(taxDtl.getAmtTpCd());
			stlmntDtl.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());
			stlmntDtl.setPrchsRtrnYn(CCM01.NO);
			stlmntDtl.setCalcnBaseAmtTpCd(CalcnBaseAmtTpEnum.TX_AMT.getValue());
			stlmntDtl.setCalcnStartDt(CCM01.MAX_DATE);
			stlmntDtl.setCalcnEndDt(CCM01.MIN_DATE);
			stlmntDtl.setCalcnBaseAmt(BigDecimal.ZERO);
			stlmntDtl.setStlmntTotAmt(BigDecimal.ZERO);
			List<StlmntCalcnDtlIO> stlmntCalcnDtlList = new ArrayList<StlmntCalcnDtlIO>();
			stlmntDtl.setStlmntCalcnDList(stlmntCalcnDtlList);
			taxStlmntDtlList.add(stlmntDtl);
		}
		List<StlmntCalcnDtlIO> stlmntCalcnList = stlmntDtl.getStlmntCalcnDList();

		StlmntCalcnDtlIO stlmntCalcnDtl = new StlmntCalcnDtlIO();
		stlmntCalcnDtl.setAmtTpCd(taxDtl.getAmtTpCd());
		stlmntCalcnDtl.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());
		stlmntCalcnDtl.setPrchsRtrnYn(CCM01.NO);
		stlmntCalcnDtl.setCalcnBaseAmt(taxDtl.getCalcnBaseAmt());
		stlmntCalcnDtl.setCalcnStartDt(taxDtl.getCalcnStartDt());
		stlmntCalcnDtl.setCalcnEndDt(taxDtl.getCalcnEndDt());
		// The detail's tax rate is carried in the applied interest rate field, and its tax amount
		// becomes the settlement amount.
		stlmntCalcnDtl.setAplyIntRt(taxDtl.getTaxRt());
		stlmntCalcnDtl.setStlmntAmt(taxDtl.getCalcnAmt());
		if (taxtnMthdCd != null) {
			List<StlmntXtnInfo> xtnList = new ArrayList<StlmntXtnInfo>();
			xtnList.add(makeStlmntXtnInfo(StlmntXtnInfoCoreEnum.TAXATION_METHOD_CD.getValue(), taxtnMthdCd));
			stlmntCalcnDtl.setStlmntXtnInfoList(xtnList);
		}

		stlmntCalcnList.add(stlmntCalcnDtl);
		// The summary keeps running sums of base and tax, and widens its date range to cover every
		// detail added.
		stlmntDtl.setCalcnBaseAmt(stlmntDtl.getCalcnBaseAmt().add(stlmntCalcnDtl.getCalcnBaseAmt()));
		stlmntDtl.setStlmntTotAmt(stlmntDtl.getStlmntTotAmt().add(stlmntCalcnDtl.getStlmntAmt()));
		if (stlmntDtl.getCalcnStartDt().compareTo(stlmntCalcnDtl.getCalcnStartDt()) > 0)
			stlmntDtl.setCalcnStartDt(stlmntCalcnDtl.getCalcnStartDt());
		if (stlmntDtl.getCalcnEndDt().compareTo(stlmntCalcnDtl.getCalcnEndDt()) < 0)
			stlmntDtl.setCalcnEndDt(stlmntCalcnDtl.getCalcnEndDt());
	}

	/**
	 * Linear search returning the first settlement with this amount type, or null when the list is
	 * null or holds no match.
	 */
	private StlmntDtlIO _getStlmntDtl(String amtTpCd, List<StlmntDtlIO> taxStlmntDtlList) {
		if (taxStlmntDtlList == null)
			return null;
		for (StlmntDtlIO stlmntDtl : taxStlmntDtlList) {
			if (amtTpCd.equals(stlmntDtl.getAmtTpCd())) {
				return stlmntDtl;
			}
		}
		return null;
	}

	private StlmntDtlIO _makeIntTaxStlmnt(List<TaxCalcnPeriod> taxPeriodList) throws BizApplicationException {
		// Builds one interest tax settlement with one detail per tax period; each carries the
		// period's total tax rate and total tax amount.
		StlmntDtlIO intTax = new StlmntDtlIO();
		List<StlmntCalcnDtlIO> dtlList = new ArrayList<StlmntCalcnDtlIO>();
		StlmntCalcnDtlIO intTaxDtl = null;
		BigDecimal calcnBaseAmt = BigDecimal.ZERO;
		BigDecimal stlmntTotAmt = BigDecimal.ZERO;
		for (TaxCalcnPeriod base : taxPeriodList) {
			// The running totals are kept in local variables and written back on each pass, so the
			// summary holds the sums over all periods.
			intTax.setCalcnBaseAmt(calcnBaseAmt.add(base.getCalcnBaseAmt()));
			calcnBaseAmt = intTax.getCalcnBaseAmt();
			intTax.setStlmntTotAmt(stlmntTotAmt.add(base.getCalcnTotAmt()));
			stlmntTotAmt = intTax.getStlmntTotAmt();
			// The end date is taken from the last period in list order, while the start date comes
			// from the first one; this relies on the list being ordered by date.
			intTax.setCalcnEndDt(base.getCalcnEndDt());

			intTaxDtl = new StlmntCalcnDtlIO();
			intTaxDtl.setAmtTpCd(AmtTpCoreEnum.INT_TAX.getValue());
			intTaxDtl.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());
			intTaxDtl.setPrchsRtrnYn(CCM01.NO);
			intTaxDtl.setCalcnBaseAmt(base.getCalcnBaseAmt());
			intTaxDtl.setCalcnStartDt(base.getCalcnStartDt());
			intTaxDtl.setCalcnEndDt(base.getCalcnEndDt());
			intTaxDtl.setAplyIntRt(base.getTotTaxRt());
			intTaxDtl.setStlmntAmt(base.getCalcnTotAmt());
			if (base.getStlmntXtnInfoList() != null && !base.getStlmntXtnInfoList().isEmpty())
				intTaxDtl.setStlmntXtnInfoList(base.getStlmntXtnInfoList());
			dtlList.add(intTaxDtl);
		}
		
		intTax.setAmtTpCd(AmtTpCoreEnum.INT_TAX.getValue());
		intTax.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());
		intTax.setPrchsRtrnYn(CCM01.NO);
		intTax.setCalcnBaseAmtTpCd(CalcnBaseAmtTpEnum.TX_AMT.getValue());
		// An empty period list makes get(0) throw IndexOutOfBoundsException.
		intTax.setCalcnStartDt(taxPeriodList.get(0).getCalcnStartDt());
		intTax.setStlmntCalcnDList(dtlList);

		return intTax;
	}

	/**
	 * Set information in return tax
	 * 
	 * @param taxCalculatorIO
	 * @param taxStlmntDtlList
	 * @throws BizApplicationException
	 */
	public void setReturnTax(TaxCalculatorIO taxCalculatorIO, List<StlmntDtlIO> taxStlmntDtlList) throws BizApplicationException {
		// Does nothing unless at least one interest settlement is a return; otherwise it appends
		// reversal tax settlements copied from the original transactions.
		boolean isReturn = false;
		for (StlmntDtlIO stlmntDtlIO : taxCalculatorIO.getIntStlmntDtlList()) {
			if (CCM01.YES.equals(stlmntDtlIO.getPrchsRtrnYn())) {
				isReturn = true;
				break;
			}
		}

		if (!isReturn) {
			return;
		}

		ArrRealCore arr = (ArrRealCore) taxCalculatorIO.getArr();
		BigDecimal totRtrnAmt = BigDecimal.ZERO;
		List<StlmntDtlIO> stlmntDtlIOList = new ArrayList<StlmntDtlIO>();

		// Each original transaction is loaded once, keyed by its transaction date joined with its
		// sequence number, even when several return details point to it.
		Map<String, String> existTxMap = new HashMap<String, String>();
		String strKey = null;
		for (StlmntDtlIO stlmntDtlIO : taxCalculatorIO.getIntStlmntDtlList()) {
			if (CCM01.YES.equals(stlmntDtlIO.getPrchsRtrnYn())) {
				for (StlmntCalcnDtlIO intCalcnDtl : stlmntDtlIO.getStlmntCalcnDList()) {
					strKey = intCalcnDtl.getTxDt().concat(intCalcnDtl.getTxSeqNbr().toString());
					if (StringCoreUtils.isEmpty(existTxMap.get(strKey))) {
						existTxMap.put(strKey, CCM01.YES);
						// All settlements of each referenced transaction are gathered, not only
						// the tax ones; the tax ones are picked out below.
						ArrTxCore arrTx = _getArrTxMngr().getArrTxCore(intCalcnDtl.getTxDt(), intCalcnDtl.getTxSeqNbr(), arr);
						stlmntDtlIOList.addAll(arrTx.getListSettlement());
					}
				}
			}
		}

		List<StlmntDtlIO> rtnTaxStlmntDtlList = new ArrayList<StlmntDtlIO>();
		for (StlmntDtlIO taxStlmnt : taxStlmntDtlList) {
			AmtTpDtlIO amtTpDtlIO = _getAmtTp().getAmountType(taxStlmnt.getAmtTpCd());
			// Only settlements whose top-level amount type is TAX get a reversal.
			if (AmtTpCoreEnum.TAX.getValue().equals(amtTpDtlIO.getMostUpAmtTpCd())) {
				totRtrnAmt = BigDecimal.ZERO;
				List<StlmntCalcnDtlIO> rtnStlmntCalcnDtlIOList = new ArrayList<StlmntCalcnDtlIO>();
				for (StlmntDtlIO rtrnTaxStlmnt : stlmntDtlIOList) {
					if (taxStlmnt.getAmtTpCd().equals(rtrnTaxStlmnt.getAmtTpCd())) {
						for (StlmntCalcnDtlIO rtrnTaxStlmntDtl : rtrnTaxStlmnt.getStlmntCalcnDList()) {
							// The loaded transaction's detail objects are changed in place to
							// withdrawal and return, and stamped with their parent transaction's
							// date and sequence number.
							rtrnTaxStlmntDtl.setDpstWhdrwlDscd(DpstWhdrwlEnum.WHDRWL.getValue());
							rtrnTaxStlmntDtl.setPrchsRtrnYn(CCM01.YES);
							rtrnTaxStlmntDtl.setTxDt(rtrnTaxStlmnt.getTxDt());
							rtrnTaxStlmntDtl.setTxSeqNbr(rtrnTaxStlmnt.getTxSeqNbr());
							rtnStlmntCalcnDtlIOList.add(rtrnTaxStlmntDtl);
						}
						totRtrnAmt = totRtrnAmt.add(rtrnTaxStlmnt.getStlmntTotAmt());
					}
				}

				if (logger.isDebugEnabled()) {
					logger.debug("HHH rtnStlmntCalcnDtlIOList: {}", rtnStlmntCalcnDtlIOList);
				}

				StlmntDtlIO stlmntDtl = new StlmntDtlIO();
				stlmntDtl.setAmtTpCd(taxStlmnt.getAmtTpCd());
				stlmntDtl.setDpstWhdrwlDscd(DpstWhdrwlEnum.WHDRWL.getValue());
				stlmntDtl.setPrchsRtrnYn(CCM01.YES);
				stlmntDtl.setCalcnBaseAmtTpCd(CalcnBaseAmtTpEnum.TX_AMT.getValue());
				stlmntDtl.setCalcnStartDt(CCM01.MAX_DATE);
				stlmntDtl.setCalcnEndDt(CCM01.MIN_DATE);
				stlmntDtl.setCalcnBaseAmt(BigDecimal.ZERO);
				stlmntDtl.setStlmntTotAmt(BigDecimal.ZERO);
				// The reversal summary starts at the same date sentinels and zero totals as in
				// _makeTaxStlmntByAmtTp and adds up the collected details the same way.
				for (StlmntCalcnDtlIO stlmntCalcnDtl : rtnStlmntCalcnDtlIOList) {
					stlmntDtl.setCalcnBaseAmt(stlmntDtl.getCalcnBaseAmt().add(stlmntCalcnDtl.getCalcnBaseAmt()));
					stlmntDtl.setStlmntTotAmt(stlmntDtl.getStlmntTotAmt().add(stlmntCalcnDtl.getStlmntAmt()));
					if (stlmntDtl.getCalcnStartDt().compareTo(stlmntCalcnDtl.getCalcnStartDt()) > 0)
						stlmntDtl.setCalcnStartDt(stlmntCalcnDtl.getCalcnStartDt());
					if (stlmntDtl.getCalcnEndDt().compareTo(stlmntCalcnDtl.getCalcnEndDt()) < 0)
						stlmntDtl.setCalcnEndDt(stlmntCalcnDtl.getCalcnEndDt());
				}
				stlmntDtl.setStlmntCalcnDList(rtnStlmntCalcnDtlIOList);
				rtnTaxStlmntDtlList.add(stlmntDtl);
			}
		}
		// Reversals are collected in a separate list and added after the loop, because adding to
		// taxStlmntDtlList while iterating over it would throw ConcurrentModificationException.
		taxStlmntDtlList.addAll(rtnTaxStlmntDtlList);
	}

	/**
	 * Each getter resolves its bean from the application context on first use and caches it in the
	 * field above.
	 */
	private TaxRtCore _getTaxRt() {
		if (taxRt == null)
			taxRt = (TaxRtCore) CbbApplicationContext.getBean(TaxRtCore.class, taxRt);
		return taxRt;
	}

	private DateCalculatorCore _getDateCalculator() {
		if (dateCalculator == null)
			dateCalculator = (DateCalculatorCore) CbbApplicationContext.getBean(DateCalculatorCore.class, dateCalculator);
		return dateCalculator;
	}

	private CalculatorCommonCoreUtil _getCalculatorCommonUtil() {
		if (calculatorCommonUtil == null)
			calculatorCommonUtil = (CalculatorCommonCoreUtil) CbbApplicationContext.getBean("galralia.corebanking.settlement.interestcalculationdeposit.business.CalculatorCommonUtil", calculatorCommonUtil);
		return calculatorCommonUtil;
	}

	private ArrTxCoreMngr _getArrTxMngr() {
		if (arrTxMngr == null)
			arrTxMngr = (ArrTxCoreMngr) CbbApplicationContext.getBean(ArrTxCoreMngr.class, arrTxMngr);
		return arrTxMngr;
	}

	private AmtTpCoreImpl _getAmtTp() {
		if (amtTp == null)
			amtTp = (AmtTpCoreImpl) CbbApplicationContext.getBean(AmtTpCoreImpl.class, amtTp);
		return amtTp;
	}
}
