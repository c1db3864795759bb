/*
 * Reads tax rates for a country, rate code and tax type over an apply period from the tax rate
 * table. The list form raises AAPCME0006 with the country, rate and type codes when no row
 * matches, so callers never receive an empty list. The single-rate form asks for the one-day
 * period baseDt..baseDt and returns the rate of the first row.
 */
package galralia.corebanking.core.applicationcommon.commondata.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.dao.CmTaxRtM;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.TaxRtCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.TaxRtIO;
import galralia.corebanking.core.applicationcommon.enums.TaxRtEnum;
import galralia.corebanking.core.applicationcommon.enums.TaxTpEnum;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Tax rates of table CM_TAX_RT_M.
 */
@BxmBean
@BxmCategory(logicalName = "Tax Rate")
@CbbClassInfo(classType = "BO")
public class TaxRtCoreImpl implements TaxRtCore {

	private CmTaxRtM cmTaxRtM;

	/**
	 * taxRt and taxTp must be non-null because their getValue codes are passed on. If several rows
	 * cover baseDt, only the first in the query's order is used.
	 */
	@Override
	public BigDecimal getTaxRate(String isoNatCd, TaxRtEnum taxRt, TaxTpEnum taxTp, String baseDt)
			throws BizApplicationException {
		// the one rate whose apply period holds baseDt
		return getTaxRate(isoNatCd, taxRt.getValue(), taxTp.getValue(), baseDt, baseDt).get(0).getTaxRt();
	}

	@Override
	public List<TaxRtIO> getTaxRate(String isoNatCd, String taxRtCd, String taxTpCd, String startDt, String endDt)
			throws BizApplicationException {
		TaxRtIO in = new TaxRtIO();
		in.setIsoNatCd(isoNatCd);
		in.setTaxRtCd(taxRtCd);
		in.setTaxTpCd(taxTpCd);
		in.setAplyStartDt(startDt);
		in.setAplyEndDt(endDt);
		List<TaxRtIO> list = _getCmTaxRtM().selectListTaxRt(in);
		// A null list from the query is treated like an empty one.
		if (list == null || list.isEmpty()) {
			throw new BizApplicationException("AAPCME0006", new Object[] { "@taxRt", isoNatCd, taxRtCd, taxTpCd });
		}
		return list;
	}

	/**
	 * Resolves the data access bean once; later calls reuse the field.
	 */
	private CmTaxRtM _getCmTaxRtM() {
		if (cmTaxRtM == null) {
			cmTaxRtM = CbbApplicationContext.getBean(CmTaxRtM.class, cmTaxRtM);
		}
		return cmTaxRtM;
	}
}
