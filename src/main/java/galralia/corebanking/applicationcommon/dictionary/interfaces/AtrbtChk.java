package galralia.corebanking.applicationcommon.dictionary.interfaces;

import galralia.corebanking.core.product.productapi.interfaces.Pd;

import bxm.common.annotaion.BxmCategory;

/**
 * Checks attribute values against the attribute dictionary (table CM_ATRBT_M).
 */
@BxmCategory(logicalName = "Attribute Check")
public interface AtrbtChk {

	/**
	 * Whether a transaction extension attribute of that name exists and the content fits its data
	 * type and length. The dictionary is the same for every product.
	 */
	boolean isTxAttributeValid(String atrbtNm, String atrbtCntnt, Pd pd);
}
