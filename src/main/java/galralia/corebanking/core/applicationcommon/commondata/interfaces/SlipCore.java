package galralia.corebanking.core.applicationcommon.commondata.interfaces;

import galralia.corebanking.core.accounting.enums.NrmlCnclCrctnDscdEnum;
import galralia.corebanking.core.accounting.enums.SlipDscdEnum;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;

/**
 * Decides whether a transaction gets a printed slip.
 */
@BxmCategory(logicalName = "Slip")
public interface SlipCore {

	/**
	 * The slip type of a transaction. A null channel, department or staff is taken from the request
	 * header. A requested slip type wins; a cancel or correction follows the original
	 * transaction's slip type when given; a batch or center-cut transaction, one without a
	 * department or staff, or one of a zero amount gets no slip; any other gets a printed slip.
	 */
	SlipDscdEnum getSlipDistiction(String chnlDscd, String deptId, NrmlCnclCrctnDscdEnum nrmlCnclCrctnDscd,
			String staffId, String orgnlSlipDscd, BigDecimal txAmt, String slipDscd);
}
