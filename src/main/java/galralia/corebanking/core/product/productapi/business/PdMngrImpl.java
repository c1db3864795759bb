/*
 * Reads product rows through PdM and condition rows through PdCndD, both fetched from
 * CbbApplicationContext on first use. It wraps them as PdImpl and PdCndImpl, which call back into
 * getCnd. A missing institution code or apply date defaults to the common context's institution
 * code and transaction date. getCnd narrows the rows in force on a date to those of the latest
 * start date, and common conditions go through the same lookup under the product code "*".
 */
package galralia.corebanking.core.product.productapi.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.product.productapi.dao.PdCndD;
import galralia.corebanking.core.product.productapi.dao.PdM;
import galralia.corebanking.core.product.productapi.dao.dto.PdCndDIO;
import galralia.corebanking.core.product.productapi.dao.dto.PdMIO;
import galralia.corebanking.core.product.productapi.interfaces.Pd;
import galralia.corebanking.core.product.productapi.interfaces.PdCnd;
import galralia.corebanking.core.product.productapi.interfaces.PdMngr;
import galralia.corebanking.core.product.productapi.interfaces.dto.CmnCndIn;
import galralia.corebanking.core.product.productapi.interfaces.dto.PdIn;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;
import bxm.container.annotation.BxmBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads products from PD_M and their conditions from PD_CND_D. Common conditions are the
 * PD_CND_D rows of the product code COMMON_PD_CD.
 */
@BxmBean("PdMngrImpl")
@BxmCategory(logicalName = "Product Manager")
@CbbClassInfo(classType = "BO")
public class PdMngrImpl implements PdMngr {

	/** the product code under which the conditions common to all products are held */
	static final String COMMON_PD_CD = "*";

	private PdM pdM;
	private PdCndD pdCndD;
	private CmnContextCore cmnContext;

	@BxmCategory(logicalName = "Get Product")
	public Pd getPd(PdIn in) throws BizApplicationException {
		PdMIO key = new PdMIO();
		// An empty institution code becomes the context's before the lookup, so the product is
		// searched under the current institution.
		key.setInstCd(StringUtils.isEmpty(in.getInstCd()) ? _getCmnContext().getInstCode() : in.getInstCd());
		key.setPdCd(in.getPdCd());

		PdMIO pdMIO = _getPdM().selectPd(key);
		// An unknown product gives null, not an exception.
		if (pdMIO == null) {
			return null;
		}
		// The apply date is resolved only after the product is found; an empty one means the
		// context's transaction date.
		String aplyDt = StringUtils.isEmpty(in.getAplyDt()) ? _getCmnContext().getTxDate() : in.getAplyDt();
		return new PdImpl(this, pdMIO, aplyDt);
	}

	@BxmCategory(logicalName = "Get Common Condition")
	public PdCnd getCommonCnd(CmnCndIn in) throws BizApplicationException {
		// Always uses the context's institution and transaction date; CmnCndIn supplies only the
		// condition code.
		return getCnd(_getCmnContext().getInstCode(), COMMON_PD_CD, in.getCndCd(), _getCmnContext().getTxDate());
	}

	/**
	 * The condition in force on aplyDt, or null. When rows of several start dates are in force,
	 * the latest start wins.
	 */
	PdCnd getCnd(String instCd, String pdCd, String cndCd, String aplyDt) throws BizApplicationException {
		List<PdCndDIO> rows = _getPdCndD().selectListOnAplyDt(instCd, pdCd, cndCd, aplyDt);
		if (rows == null || rows.isEmpty()) {
			return null;
		}
		// Start dates are compared as text, which orders them correctly only for digit strings of
		// equal length such as yyyyMMdd. When rows carry two start dates, only the rows of the
		// later one are kept.
		String lastStartDt = rows.get(0).getAplyStartDt();
		for (PdCndDIO row : rows) {
			if (row.getAplyStartDt().compareTo(lastStartDt) > 0) {
				lastStartDt = row.getAplyStartDt();
			}
		}
		List<PdCndDIO> inForce = new ArrayList<PdCndDIO>();
		for (PdCndDIO row : rows) {
			// Every row of that start date is kept, because a complex condition has several rows
			// for one date.
			if (row.getAplyStartDt().equals(lastStartDt)) {
				inForce.add(row);
			}
		}
		// The requested aplyDt, not the start date, is passed on, so composing conditions are
		// looked up for the same day.
		return new PdCndImpl(this, instCd, pdCd, aplyDt, inForce);
	}

	private PdM _getPdM() {
		if (pdM == null) {
			// Looked up once and cached in the field; the other two data accesses follow the same
			// pattern.
			pdM = CbbApplicationContext.getBean(PdM.class, pdM);
		}
		return pdM;
	}

	private PdCndD _getPdCndD() {
		if (pdCndD == null) {
			pdCndD = CbbApplicationContext.getBean(PdCndD.class, pdCndD);
		}
		return pdCndD;
	}

	private CmnContextCore _getCmnContext() {
		if (cmnContext == null) {
			cmnContext = CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
		}
		return cmnContext;
	}
}
