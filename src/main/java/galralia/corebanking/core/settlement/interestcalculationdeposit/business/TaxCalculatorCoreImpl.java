/*
 * Calculation runs in four steps. It fetches the customer's tax periods, sets a rate code and the
 * regular taxation method on each, and hands them to the inherited rate-period and base-amount
 * steps. It then computes every detail's tax and adds it to its period's totals. Finally it turns
 * the periods into settlement details. The currency service used for the cut is looked up lazily
 * on first use.
 */
package galralia.corebanking.core.settlement.interestcalculationdeposit.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CrncyCore;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.TaxRtEnum;
import galralia.corebanking.core.settlement.enums.TaxtnMthdCdCoreEnum;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.TaxCalcnPeriod;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.TaxCalcnPeriodDtl;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.TaxCalculatorIO;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The institution's interest income tax: each customer period is taxed regularly at the individual
 * interest income rate (a non-resident's at the treaty rate), the tax of each rate period being the
 * base amount times the rate, cut to the currency's decimal places. The institution parameter
 * instTaxCalcnClsNm names this class.
 */
@BxmBean
@BxmCategory(logicalName = "Interest income tax calculator")
@CbbClassInfo(classType = "BO")
public class TaxCalculatorCoreImpl extends TaxCalculatorCoreAbstract {

	/**
	 * Null until _getCrncy first needs it, then kept for later calls.
	 */
	private CrncyCore crncy;

	@Override
	public List<StlmntDtlIO> calculateTax(TaxCalculatorIO io) throws BizApplicationException {
		List<TaxCalcnPeriod> custPeriods = getTaxPeriodByCust(io);
		for (TaxCalcnPeriod p : custPeriods) {
			// The constant is on the left of equals, so a null non-resident flag picks the regular
			// individual rate, not the treaty rate.
			p.setTaxRtCd(CCM01.YES.equals(p.getNonRsdntYn()) ? TaxRtEnum.KR_INDV_INT_INCOME_AGRMNT_TAX.getValue()
					: TaxRtEnum.KR_INDV_INT_INCOME_TAX.getValue());
			p.setTaxtnMthdCd(TaxtnMthdCdCoreEnum.REGULAR.getValue());
		}
		// The rate code and taxation method set above travel on the periods passed here, so they
		// must be set before this call.
		List<TaxCalcnPeriod> periods = getCalcnBaseAmtByTaxPeriod(io, getTaxRtPeriod(custPeriods), false);
		for (TaxCalcnPeriod p : periods) {
			for (TaxCalcnPeriodDtl d : p.getTaxCalcnPeriodDtl()) {
				// The rate is a percent: base 12,345 at rate 14 gives 172,830, moved two places
				// left 1,728.30, and with zero decimal places it is cut down to 1,728.
				d.setCalcnAmt(_getCrncy().getRoundAmountByCurrencyCode(io.getArr().getCrncyCd(),
						d.getCalcnBaseAmt().multiply(d.getTaxRt()).movePointLeft(2), BigDecimal.ROUND_DOWN));
				// Both totals are added onto their current values, so calcnTotAmt and totTaxRt
				// must already hold a value, such as zero, before the loop; two details at rate 14
				// give a totTaxRt of 28.
				p.setCalcnTotAmt(p.getCalcnTotAmt().add(d.getCalcnAmt()));
				p.setTotTaxRt(p.getTotTaxRt().add(d.getTaxRt()));
			}
		}
		List<StlmntDtlIO> out = new ArrayList<StlmntDtlIO>();
		makeTaxStlmntList(periods, out);
		return out;
	}

	private CrncyCore _getCrncy() {
		if (crncy == null) {
			crncy = CbbApplicationContext.getBean(CrncyCore.class, crncy);
		}
		return crncy;
	}
}
