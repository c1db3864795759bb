/*
 * Looks up common codes of table CM_CD_M through the CmCdM DAO and turns each row into a
 * CmnCdCheckOut that holds only the code and its name. The two-string getCode wraps its arguments
 * in a CmnCdCheckIn and delegates to the object form, so both share one query path. The DAO is
 * fetched from CbbApplicationContext on first use and then kept in a field.
 */
package galralia.corebanking.applicationcommon.codelibrary.business;

import galralia.corebanking.applicationcommon.codelibrary.dao.CmCdM;
import galralia.corebanking.applicationcommon.codelibrary.dao.dto.CmCdMIO;
import galralia.corebanking.applicationcommon.codelibrary.interfaces.Cd;
import galralia.corebanking.applicationcommon.codelibrary.interfaces.dto.CmnCdCheckIn;
import galralia.corebanking.applicationcommon.codelibrary.interfaces.dto.CmnCdCheckOut;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Common codes of table CM_CD_M.
 */
@BxmBean
@BxmCategory(logicalName = "Common Code")
@CbbClassInfo(classType = "BO")
public class CdImpl implements Cd {

	/**
	 * Filled on the first call of _getCmCdM and reused after that.
	 */
	private CmCdM cmCdM;

	@Override
	public String getCode(String cdNbr, String cd) {
		CmnCdCheckIn in = new CmnCdCheckIn();
		in.setCdNbr(cdNbr);
		in.setCd(cd);
		CmnCdCheckOut out = getCode(in);
		// A missing row yields null here, not an empty name.
		return out == null ? null : out.getCdNm();
	}

	@Override
	public CmnCdCheckOut getCode(CmnCdCheckIn in) {
		CmCdMIO key = new CmCdMIO();
		key.setCdNbr(in.getCdNbr());
		key.setCd(in.getCd());
		// selectCd returns null when no row matches both the code number and the code.
		CmCdMIO row = _getCmCdM().selectCd(key);
		return row == null ? null : _toOut(row);
	}

	@Override
	public List<CmnCdCheckOut> getListCode(String cdNbr) {
		CmCdMIO key = new CmCdMIO();
		key.setCdNbr(cdNbr);
		List<CmnCdCheckOut> list = new ArrayList<CmnCdCheckOut>();
		// When the DAO returns no rows, the result is an empty list.
		for (CmCdMIO row : _getCmCdM().selectListByCdNbr(key)) {
			list.add(_toOut(row));
		}
		return list;
	}

	private CmnCdCheckOut _toOut(CmCdMIO row) {
		CmnCdCheckOut out = new CmnCdCheckOut();
		// Only the code and its name are copied; the code number stays in the row.
		out.setCd(row.getCd());
		out.setCdNm(row.getCdNm());
		return out;
	}

	private CmCdM _getCmCdM() {
		if (cmCdM == null) {
			cmCdM = CbbApplicationContext.getBean(CmCdM.class, cmCdM);
		}
		return cmCdM;
	}
}
