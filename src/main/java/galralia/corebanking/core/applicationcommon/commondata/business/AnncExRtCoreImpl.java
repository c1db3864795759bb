/*
 * Looks up announced exchange rates of one currency for the request's institution and transaction
 * date, both read from the common context. Each lookup builds a key row, asks the data access
 * object for one row and copies the announcement number and base rate into a new output. Either
 * lookup returns null when no row matches. The context and data access beans are fetched on first
 * use and then kept in fields.
 */
package galralia.corebanking.core.applicationcommon.commondata.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.dao.CmAnncExRtD;
import galralia.corebanking.core.applicationcommon.commondata.dao.dto.CmAnncExRtDIO;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.AnncExRtCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.AnncExRtGetIn;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.AnncExRtGetOut;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

/**
 * Announced exchange rates of table CM_ANNC_EX_RT_D.
 */
@BxmBean
@BxmCategory(logicalName = "Announced Exchange Rate")
@CbbClassInfo(classType = "BO")
public class AnncExRtCoreImpl implements AnncExRtCore {

	private CmnContextCore cmnContext;

	private CmAnncExRtD cmAnncExRtD;

	@Override
	public AnncExRtGetOut getExRtInfoAsCrncy(AnncExRtGetIn in) {
		CmAnncExRtDIO key = new CmAnncExRtDIO();
		key.setInstCd(_getCmnContext().getInstCode());
		key.setCrncyCd(in.getTxCrncyCd());
		key.setAncmntDt(_getCmnContext().getTxDate());
		// The transaction date only bounds the search, so on a day without announcements an
		// earlier one can be returned.
		CmAnncExRtDIO row = _getCmAnncExRtD().selectLastAncmnt(key);
		if (row == null) {
			return null;
		}
		AnncExRtGetOut out = new AnncExRtGetOut();
		// A null announcement number is reported as 0, so callers of this lookup always get a
		// number.
		out.setAncmntNth(row.getAncmntNth() == null ? 0 : row.getAncmntNth());
		out.setBaseExRt(row.getBaseExRt());
		return out;
	}

	@Override
	public AnncExRtGetOut getExRtInfoAsAncmntNth(AnncExRtGetIn in) {
		CmAnncExRtDIO key = new CmAnncExRtDIO();
		key.setInstCd(_getCmnContext().getInstCode());
		key.setCrncyCd(in.getTxCrncyCd());
		key.setAncmntDt(_getCmnContext().getTxDate());
		// The requested number goes into the key as given, and below it is copied back without the
		// zero default.
		key.setAncmntNth(in.getAncmntNth());
		CmAnncExRtDIO row = _getCmAnncExRtD().selectAncmntByNth(key);
		if (row == null) {
			return null;
		}
		AnncExRtGetOut out = new AnncExRtGetOut();
		out.setAncmntNth(row.getAncmntNth());
		out.setBaseExRt(row.getBaseExRt());
		return out;
	}

	/**
	 * Resolves the bean once; later calls reuse the field.
	 */
	private CmnContextCore _getCmnContext() {
		if (cmnContext == null) {
			cmnContext = CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
		}
		return cmnContext;
	}

	private CmAnncExRtD _getCmAnncExRtD() {
		if (cmAnncExRtD == null) {
			cmAnncExRtD = CbbApplicationContext.getBean(CmAnncExRtD.class, cmAnncExRtD);
		}
		return cmAnncExRtD;
	}
}
