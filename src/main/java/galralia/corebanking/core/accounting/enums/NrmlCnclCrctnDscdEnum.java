package galralia.corebanking.core.accounting.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Normal/cancel/correction codes of a journal. The journal also receives the transaction status code
 * directly, so the codes follow the transaction status codes (1 normal, 2 cancel, 3 correct).
 */
@BxmCategory(logicalName = "Normal Cancel Correction Distinction ENUM")
@CbbClassInfo(classType = "ENUM")
public enum NrmlCnclCrctnDscdEnum implements IEnum {

	/** Normal */
	NORMAL("1", "Normal"),

	/** Cancel */
	CANCEL("2", "Cancel"),

	/** Correction */
	CORRECTION("3", "Correction"),

	/** Cancel of a correction */
	CORRECTIONCANCEL("4", "Cancel of a correction");

	private String value;
	private String description;

	NrmlCnclCrctnDscdEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
