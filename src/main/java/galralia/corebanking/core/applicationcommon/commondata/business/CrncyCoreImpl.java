/*
 * Reads a currency's decimal places from the currency table, either for the request's institution
 * or for a given one, and rounds amounts to that scale. A missing currency row raises business
 * error AAPCME0006 with the currency code as argument. Rounding goes through the same lookup, so
 * an unknown currency raises the same error there. The data access bean is fetched on first use
 * and kept.
 */
package galralia.corebanking.core.applicationcommon.commondata.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.dao.CmCrncyM;
import galralia.corebanking.core.applicationcommon.commondata.dao.dto.CmCrncyMIO;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CrncyCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.CrncyGetOut;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Currencies of table CM_CRNCY_M.
 */
@BxmBean
@BxmCategory(logicalName = "Currency")
@CbbClassInfo(classType = "BO")
public class CrncyCoreImpl implements CrncyCore {

	private CmnContextCore cmnContext;

	private CmCrncyM cmCrncyM;

	@Override
	public CrncyGetOut getCurrency(String crncyCd) throws BizApplicationException {
		// Delegates with the context's institution code, which may come from the cbb.inst.cd
		// setting.
		return getCurrency(_getCmnContext().getInstCode(), crncyCd);
	}

	@Override
	public CrncyGetOut getCurrency(String instCd, String crncyCd) throws BizApplicationException {
		CmCrncyMIO in = new CmCrncyMIO();
		in.setInstCd(instCd);
		in.setCrncyCd(crncyCd);
		CmCrncyMIO row = _getCmCrncyM().selectCrncy(in);
		if (row == null) {
			throw new BizApplicationException("AAPCME0006", new Object[] { "@crncyCd", crncyCd });
		}
		CrncyGetOut out = new CrncyGetOut();
		// A null decimal-place count is treated as 0, so rounding then gives a whole amount.
		out.setDcmlPntLen(row.getDcmlPntLen() == null ? 0 : row.getDcmlPntLen());
		return out;
	}

	@Override
	public BigDecimal getRoundAmountByCurrencyCode(String crncyCd, BigDecimal amt, int roundingMode)
			throws BizApplicationException {
		// A null amount gives null, and the currency table is not read.
		if (amt == null) {
			return null;
		}
		// setScale both rounds and pads. At 2 places with mode 4 (half up), 10.005 becomes 10.01
		// and 7 becomes 7.00. RoundingMode.valueOf throws IllegalArgumentException for a number
		// outside 0..7.
		return amt.setScale(getCurrency(crncyCd).getDcmlPntLen(), RoundingMode.valueOf(roundingMode));
	}

	private CmnContextCore _getCmnContext() {
		if (cmnContext == null) {
			cmnContext = CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
		}
		return cmnContext;
	}

	private CmCrncyM _getCmCrncyM() {
		if (cmCrncyM == null) {
			cmCrncyM = CbbApplicationContext.getBean(CmCrncyM.class, cmCrncyM);
		}
		return cmCrncyM;
	}
}
