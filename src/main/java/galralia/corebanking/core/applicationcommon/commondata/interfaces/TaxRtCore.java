package galralia.corebanking.core.applicationcommon.commondata.interfaces;

import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.TaxRtIO;
import galralia.corebanking.core.applicationcommon.enums.TaxRtEnum;
import galralia.corebanking.core.applicationcommon.enums.TaxTpEnum;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;
import java.util.List;

/**
 * Tax rates by nation, tax rate code and tax type over apply periods (table CM_TAX_RT_M).
 */
@BxmCategory(logicalName = "Tax Rate")
public interface TaxRtCore {

	/** The rate (percent) in force on baseDt; none raises AAPCME0006. */
	BigDecimal getTaxRate(String isoNatCd, TaxRtEnum taxRt, TaxTpEnum taxTp, String baseDt)
			throws BizApplicationException;

	/**
	 * The rates whose apply period overlaps startDt..endDt, ordered by apply start date and tax
	 * type; an empty taxTpCd means every tax type. None raises AAPCME0006.
	 */
	List<TaxRtIO> getTaxRate(String isoNatCd, String taxRtCd, String taxTpCd, String startDt, String endDt)
			throws BizApplicationException;
}
