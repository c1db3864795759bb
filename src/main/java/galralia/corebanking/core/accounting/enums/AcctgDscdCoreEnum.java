/*
 * Holds one accounting distinction, BANK, whose stored code is "1". Journalizing stores each entry
 * with the distinction that its matched rule supplies.
 */
package galralia.corebanking.core.accounting.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Accounting distinction codes (which book a journal belongs to).
 */
@BxmCategory(logicalName = "Accounting Distinction ENUM")
@CbbClassInfo(classType = "ENUM")
public enum AcctgDscdCoreEnum implements IEnum {

	/** Bank account */
	BANK("1", "Bank account");

	private String value;
	private String description;

	AcctgDscdCoreEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	/**
	 * Returns the string code, "1" for BANK, not the constant name.
	 */
	public String getValue() {
		return value;
	}
}
