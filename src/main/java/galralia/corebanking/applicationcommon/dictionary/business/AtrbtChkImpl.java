/*
 * Validates a transaction attribute value. It reads the attribute's dictionary row from
 * CM_ATRBT_M, checks the length limit, and then applies the rule for the row's data type. For
 * common-code attributes it asks the Cd bean whether the value exists under the attribute's code
 * number. Both collaborators are fetched from CbbApplicationContext on first use.
 */
package galralia.corebanking.applicationcommon.dictionary.business;

import galralia.corebanking.applicationcommon.codelibrary.interfaces.Cd;
import galralia.corebanking.applicationcommon.codelibrary.interfaces.dto.CmnCdCheckIn;
import galralia.corebanking.applicationcommon.dictionary.dao.CmAtrbtM;
import galralia.corebanking.applicationcommon.dictionary.dao.dto.CmAtrbtMIO;
import galralia.corebanking.applicationcommon.dictionary.interfaces.AtrbtChk;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.product.productapi.interfaces.Pd;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;

/**
 * Attribute checks against table CM_ATRBT_M.
 */
@BxmBean
@BxmCategory(logicalName = "Attribute Check")
@CbbClassInfo(classType = "BO")
public class AtrbtChkImpl implements AtrbtChk {

	private CmAtrbtM cmAtrbtM;

	private Cd cd;

	@Override
	public boolean isTxAttributeValid(String atrbtNm, String atrbtCntnt, Pd pd) {
		CmAtrbtMIO in = new CmAtrbtMIO();
		in.setAtrbtNm(atrbtNm);
		CmAtrbtMIO atrbt = _getCmAtrbtM().selectAtrbt(in);
		// An unknown attribute name or a null value is invalid before any type rule is applied.
		if (atrbt == null || atrbtCntnt == null) {
			return false;
		}
		// maxLen counts characters, and null means no limit; "12345" against maxLen 4 fails.
		if (atrbt.getMaxLen() != null && atrbtCntnt.length() > atrbt.getMaxLen()) {
			return false;
		}
		// A row with no data type is treated as text.
		String dataTpCd = atrbt.getDataTpCd() == null ? "S" : atrbt.getDataTpCd();
		switch (dataTpCd) {
		case "N":
			try {
				// Any string that BigDecimal parses passes, e.g. "-1.5E3"; the parsed value is
				// discarded.
				new BigDecimal(atrbtCntnt);
				return true;
			} catch (NumberFormatException e) {
				return false;
			}
		case "D":
			return DateCoreUtils.isValidDate(atrbtCntnt);
		case "Y":
			return CCM01.YES.equals(atrbtCntnt) || CCM01.NO.equals(atrbtCntnt);
		case "C":
			CmnCdCheckIn cdIn = new CmnCdCheckIn();
			cdIn.setCdNbr(atrbt.getCdNbr());
			cdIn.setCd(atrbtCntnt);
			// Valid only when the code exists under the attribute's cdNbr.
			return _getCd().getCode(cdIn) != null;
		default:
			// Text and any unrecognised type accept all content within the length limit.
			return true;
		}
	}

	private CmAtrbtM _getCmAtrbtM() {
		if (cmAtrbtM == null) {
			cmAtrbtM = CbbApplicationContext.getBean(CmAtrbtM.class, cmAtrbtM);
		}
		return cmAtrbtM;
	}

	private Cd _getCd() {
		if (cd == null) {
			cd = CbbApplicationContext.getBean(Cd.class, cd);
		}
		return cd;
	}
}
