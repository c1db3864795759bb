package galralia.corebanking.applicationcommon.dictionary.interfaces;

import bxm.common.annotaion.BxmCategory;

/**
 * The transfer language: display texts by type and key (table CM_TRNSFR_LNG_M).
 */
@BxmCategory(logicalName = "Transfer Language")
public interface TrnsfrLng {

	/** The text of a key of that type (CCM01.TRANS_*); the key itself when there is no text. */
	String getTransferLanguage(String trnsfrLngTpCd, String trnsfrLngKey);
}
