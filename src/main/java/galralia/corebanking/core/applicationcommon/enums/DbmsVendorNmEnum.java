package galralia.corebanking.core.applicationcommon.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * DBMS vendor names; the setting cbb.dbms.vendor holds one of the codes.
 */
@BxmCategory(logicalName = "DBMS Vendor Name Enum")
@CbbClassInfo(classType = "ENUM")
public enum DbmsVendorNmEnum implements IEnum {

	/** Oracle */
	ORACLE("ORACLE"),

	/** MySQL / MariaDB */
	MYSQL("MYSQL");

	private final String value;

	DbmsVendorNmEnum(String value) {
		this.value = value;
	}

	@Override
	public String getValue() {
		return value;
	}

	/** The constant of that code, or null. */
	public static DbmsVendorNmEnum getByValue(String value) {
		for (DbmsVendorNmEnum e : values()) {
			if (e.value.equals(value)) {
				return e;
			}
		}
		return null;
	}
}
