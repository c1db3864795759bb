package galralia.corebanking.core.applicationcommon.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * ISO nation codes of the tax rate table.
 */
@BxmCategory(logicalName = "ISO Nation Enum")
@CbbClassInfo(classType = "ENUM")
public enum IsoNatEnum implements IEnum {

	/** nation without a tax agreement */
	NOT_SIGNED("ZZ");

	private final String value;

	IsoNatEnum(String value) {
		this.value = value;
	}

	@Override
	public String getValue() {
		return value;
	}
}
