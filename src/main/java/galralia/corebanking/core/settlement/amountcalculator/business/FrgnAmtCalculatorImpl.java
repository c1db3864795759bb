/*
 * Turns foreign-currency entry amounts into base-currency amounts, changing each EntryIn and its
 * rate items in place. calculateForeignAmountByEntry reads the base currency once, looks up each
 * entry's base exchange rate through _getBaseExRt, and multiplies and rounds each amount through
 * _convert. Collaborators come from CbbApplicationContext on first use and are kept in fields.
 */
package galralia.corebanking.core.settlement.amountcalculator.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.AnncExRtCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CrncyCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.AnncExRtGetIn;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.AnncExRtGetOut;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.EntryExRtIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.EntryIn;
import galralia.corebanking.core.settlement.enums.CashTrnsfrEnum;
import galralia.corebanking.core.settlement.interestcalculationdeposit.business.CalculatorCommonCoreUtil;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Foreign amount calculator: the base-currency amounts of foreign-currency entries, at the base
 * exchange rate of an announcement.
 */
@BxmBean("FrgnAmtCalculatorImpl")
@BxmCategory(logicalName = "Foreign Amount Calculator")
@CbbClassInfo(classType = "CORE_BO")
public class FrgnAmtCalculatorImpl extends FrgnAmtCalculatorCoreImpl {

	/**
	 * Each of these is set lazily by its matching _get method, so always read it through that
	 * method, since the field stays null until then.
	 */
	private AnncExRtCore anncExRt;
	private CrncyCore crncy;
	private CalculatorCommonCoreUtil calculatorCommonUtil;

	/**
	 * Converts each entry at the base exchange rate of announcement number amtPrcsngTm of its
	 * currency, rounded half up to the base currency's decimal places: the entry's own cash and
	 * transfer amounts give frgnCashCnvrtdAmt and frgnTrnsfrCnvrtdAmt; a rate item paid in another
	 * currency (dfrntCrncyTxYn Y) gives baseCrncyCashAmt or baseCrncyTrnsfrAmt by its cash/transfer
	 * code. Each rate item records the rate applied. A currency without that announcement fails with
	 * AAPARE0445.
	 */
	@Override
	@BxmCategory(logicalName = "calculate foreign amount by entry")
	public List<EntryIn> calculateForeignAmountByEntry(ArrangementCore arr, List<EntryIn> entryList, Integer amtPrcsngTm)
			throws BizApplicationException {
		// Read once per call, because every entry rounds to the same base currency.
		String baseCrncyCd = _getCalculatorCommonUtil()
				.getInstParmValue(InstParamEnum.INSTITUTION_BASE_CURRENCY_CODE.getValue());

		for (EntryIn entry : entryList) {
			// One rate per entry, chosen by the entry's currency, which also converts all of that
			// entry's rate items. A failed lookup throws after earlier entries were already
			// changed.
			BigDecimal exRt = _getBaseExRt(entry.getCrncyCd(), amtPrcsngTm);

			// Example: cash 10.25 at rate 1300.5 gives 13330.125, which becomes 13330 when the
			// base currency has 0 decimal places.
			entry.setFrgnCashCnvrtdAmt(_convert(baseCrncyCd, entry.getCashAmt(), exRt));
			entry.setFrgnTrnsfrCnvrtdAmt(_convert(baseCrncyCd, entry.getTrnsfrAmt(), exRt));

			// The totals start at zero and are always written, so an entry with no rate items, or
			// none marked Y, ends with zero in both.
			BigDecimal baseCrncyCashAmt = BigDecimal.ZERO;
			BigDecimal baseCrncyTrnsfrAmt = BigDecimal.ZERO;
			if (entry.getExRtInfoList() != null) {
				for (EntryExRtIn exRtIn : entry.getExRtInfoList()) {
					// These three are set on every rate item before the Y check, so items that are
					// not marked Y also record the announcement and the rate.
					exRtIn.setAncmntNth(amtPrcsngTm);
					exRtIn.setAplyExRt(exRt);
					exRtIn.setAplyBaseExRt(exRt);
					if (!CCM01.YES.equals(exRtIn.getDfrntCrncyTxYn())) {
						continue;
					}
					BigDecimal amt = _convert(baseCrncyCd, exRtIn.getTxAmt(), exRt);
					// Any code other than CASH, null included, counts as transfer.
					if (CashTrnsfrEnum.CASH.getValue().equals(exRtIn.getCashTrnsfrDscd())) {
						baseCrncyCashAmt = baseCrncyCashAmt.add(amt);
					} else {
						baseCrncyTrnsfrAmt = baseCrncyTrnsfrAmt.add(amt);
					}
				}
			}
			entry.setBaseCrncyCashAmt(baseCrncyCashAmt);
			entry.setBaseCrncyTrnsfrAmt(baseCrncyTrnsfrAmt);
		}
		// The same list is returned, with its entries changed in place.
		return entryList;
	}

	/**
	 * amtPrcsngTm arrives here unboxed to int, so a null Integer throws NullPointerException
	 * before the lookup.
	 */
	private BigDecimal _getBaseExRt(String crncyCd, int ancmntNth) throws BizApplicationException {
		AnncExRtGetIn in = new AnncExRtGetIn();
		in.setTxCrncyCd(crncyCd);
		in.setAncmntNth(ancmntNth);
		AnncExRtGetOut out = _getAnncExRt().getExRtInfoAsAncmntNth(in);
		if (out == null || out.getBaseExRt() == null) {
			throw new BizApplicationException("AAPARE0445", null);
		}
		return out.getBaseExRt();
	}

	private BigDecimal _convert(String baseCrncyCd, BigDecimal amt, BigDecimal exRt) throws BizApplicationException {
		// A missing amount converts to zero rather than failing.
		if (amt == null) {
			return BigDecimal.ZERO;
		}
		// The product keeps full precision, and only the result is rounded, to the base currency's
		// places.
		return _getCrncy().getRoundAmountByCurrencyCode(baseCrncyCd, amt.multiply(exRt), BigDecimal.ROUND_HALF_UP);
	}

	private AnncExRtCore _getAnncExRt() {
		if (anncExRt == null) {
			anncExRt = CbbApplicationContext.getBean(AnncExRtCore.class, anncExRt);
		}
		return anncExRt;
	}

	private CrncyCore _getCrncy() {
		if (crncy == null) {
			crncy = CbbApplicationContext.getBean(CrncyCore.class, crncy);
		}
		return crncy;
	}

	private CalculatorCommonCoreUtil _getCalculatorCommonUtil() {
		if (calculatorCommonUtil == null) {
			calculatorCommonUtil = CbbApplicationContext.getBean(CalculatorCommonCoreUtil.class, calculatorCommonUtil);
		}
		return calculatorCommonUtil;
	}
}
