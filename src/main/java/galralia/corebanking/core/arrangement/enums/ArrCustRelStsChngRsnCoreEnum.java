/*
 * Reasons for a change in an arrangement's customer relation status. INHERITANCE, with code "01",
 * is the only reason defined, and getValue returns that code.
 */
package galralia.corebanking.core.arrangement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "arrangement customer relation status change reason Enum")
@CbbClassInfo(classType = "ENUM")
public enum ArrCustRelStsChngRsnCoreEnum implements IEnum {

	INHERITANCE("01", "inheritance");

	private String value;
	private String description;

	private ArrCustRelStsChngRsnCoreEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
