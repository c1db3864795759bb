package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * The Enum OvrduRsnCdCoreEnum.
 */
@BxmCategory(logicalName = "Loan Overdue Reason code Enum")
@CbbClassInfo(classType = "ENUM")
public enum OvrduRsnCdCoreEnum implements IEnum {

	/** The intover. */
	INTOVER("1", "interest overdue"), //0
	
	/** The prncplover. */
	PRNCPLOVER("2", "principal overdue"), //1
	
	/** The intprncplover. */
	INTPRNCPLOVER("3", "interest principal overdue"), //2
	
	/** The limitover. */
	LIMITOVER("4", "limit over overdue"), //3
	
	/** The balover. */
	BALOVER("5", "balance overdue"), //4
	
	/** The No val. */
	NO_VAL("NOVALUE", ""); //5

	/** The value. */
	private String value;
	
	/** The description. */
	private String description;

	/**
	 * Instantiates a new oVRDU RSN cd core enum.
	 *
	 * @param value the value
	 * @param description the description
	 */
	OvrduRsnCdCoreEnum(String value, String description) {
		// Codes "1" to "5" are single characters. NO_VAL carries the code "NOVALUE" and an empty
		// description.
		this.value = value;
		this.description = description;
	}

	/**
	 * Gets the value.
	 *
	 * @return the value
	 */
	@Override
	public String getValue() {
		return value;
	}

	/**
	 * Gets the description.
	 *
	 * @return the description
	 */
	@Override
	public String getDescription() {
		// This is empty for NO_VAL and never null for any constant.
		return description;
	}
}
