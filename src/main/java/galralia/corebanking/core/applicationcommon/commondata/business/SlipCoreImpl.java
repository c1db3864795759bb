/*
 * Chooses how a transaction's slip is handled, in a fixed order of precedence. An explicit slip
 * code wins first. A cancel or correction then takes the original slip. Otherwise the channel,
 * department, staff and amount decide. A missing channel, department or staff argument is filled
 * from the request header through the common context. Codes are matched to SlipDscdEnum constants
 * by their getValue strings.
 */
package galralia.corebanking.core.applicationcommon.commondata.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.accounting.enums.NrmlCnclCrctnDscdEnum;
import galralia.corebanking.core.accounting.enums.SlipDscdEnum;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.SlipCore;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;

/**
 * Slip decisions from the transaction and the request header.
 */
@BxmBean
@BxmCategory(logicalName = "Slip")
@CbbClassInfo(classType = "BO")
public class SlipCoreImpl implements SlipCore {

	/** channel codes without a counter to print at (CmnContextCore) */
	private static final String CHANNEL_BATCH = "05";
	private static final String CHANNEL_CENTER_CUT = "06";

	private CmnContextCore cmnContext;

	@Override
	public SlipDscdEnum getSlipDistiction(String chnlDscd, String deptId, NrmlCnclCrctnDscdEnum nrmlCnclCrctnDscd,
			String staffId, String orgnlSlipDscd, BigDecimal txAmt, String slipDscd) {
		// A code matching a SlipDscdEnum value decides on its own; an unknown or null code falls
		// through.
		SlipDscdEnum requested = _getSlipDscd(slipDscd);
		if (requested != null) {
			return requested;
		}
		// a cancel or correction goes the way of the original transaction
		SlipDscdEnum orgnl = _getSlipDscd(orgnlSlipDscd);
		// A null or NORMAL kind, or an original code that matches no constant, goes on to the
		// channel rules.
		if (nrmlCnclCrctnDscd != null && nrmlCnclCrctnDscd != NrmlCnclCrctnDscdEnum.NORMAL && orgnl != null) {
			return orgnl;
		}
		// Only a null argument falls back to the header. An empty department or staff argument is
		// kept and counts as empty below.
		String channel = chnlDscd != null ? chnlDscd : _getCmnContext().getChannelDscd();
		String dept = deptId != null ? deptId : _getCmnContext().getDeptId();
		String staff = staffId != null ? staffId : _getCmnContext().getStaffId();
		// Any one condition gives no slip. A null amount does not, and signum ignores scale, so
		// 0.00 counts as zero.
		if (CHANNEL_BATCH.equals(channel) || CHANNEL_CENTER_CUT.equals(channel) || _isEmpty(dept) || _isEmpty(staff)
				|| (txAmt != null && txAmt.signum() == 0)) {
			return SlipDscdEnum.WITHOUT_SLIP;
		}
		// For example, a branch terminal with department, staff and a nonzero amount gets a
		// printed slip.
		return SlipDscdEnum.SLIP_WITH_PRINT;
	}

	private SlipDscdEnum _getSlipDscd(String code) {
		for (SlipDscdEnum e : SlipDscdEnum.values()) {
			// The code is the equals argument, so a null code matches no constant and yields null.
			if (e.getValue().equals(code)) {
				return e;
			}
		}
		return null;
	}

	private boolean _isEmpty(String value) {
		return value == null || value.isEmpty();
	}

	private CmnContextCore _getCmnContext() {
		if (cmnContext == null) {
			cmnContext = CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
		}
		return cmnContext;
	}
}
