/*
 * Maps a text type and key to a display text from CM_TRNSFR_LNG_M, using the CmTrnsfrLngM DAO
 * fetched on first use. When no text is found it falls back to the key itself.
 */
package galralia.corebanking.applicationcommon.dictionary.business;

import galralia.corebanking.applicationcommon.dictionary.dao.CmTrnsfrLngM;
import galralia.corebanking.applicationcommon.dictionary.dao.dto.CmTrnsfrLngMIO;
import galralia.corebanking.applicationcommon.dictionary.interfaces.TrnsfrLng;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

/**
 * Display texts of table CM_TRNSFR_LNG_M.
 */
@BxmBean
@BxmCategory(logicalName = "Transfer Language")
@CbbClassInfo(classType = "BO")
public class TrnsfrLngImpl implements TrnsfrLng {

	private CmTrnsfrLngM cmTrnsfrLngM;

	@Override
	public String getTransferLanguage(String trnsfrLngTpCd, String trnsfrLngKey) {
		CmTrnsfrLngMIO in = new CmTrnsfrLngMIO();
		in.setTrnsfrLngTpCd(trnsfrLngTpCd);
		in.setTrnsfrLngKey(trnsfrLngKey);
		CmTrnsfrLngMIO row = _getCmTrnsfrLngM().selectTrnsfrLng(in);
		// A missing row and a row with a null text both return the key unchanged, e.g. key "X01"
		// with no text yields "X01"; a null key can therefore come back as null.
		return row == null || row.getTrnsfrLngCntnt() == null ? trnsfrLngKey : row.getTrnsfrLngCntnt();
	}

	private CmTrnsfrLngM _getCmTrnsfrLngM() {
		if (cmTrnsfrLngM == null) {
			cmTrnsfrLngM = CbbApplicationContext.getBean(CmTrnsfrLngM.class, cmTrnsfrLngM);
		}
		return cmTrnsfrLngM;
	}
}
