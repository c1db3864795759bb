/*
 * Maps a two-character code to which payment of an amortizing schedule absorbs the fragment
 * adjustment, the first or the last; there is no lookup by code.
 */
package galralia.corebanking.product.enums.pdcondition;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "amortizing fragment adjust method Enum")
@CbbClassInfo(classType = "ENUM")
public enum PdCndAmortizingFragmentAdjustMethodLnEnum implements IEnum {

	FIRST_ADJUSTMENT("01", "Adjust at the first payment"),
	LAST_ADJUSTMENT("02", "Adjust at the last payment");

	private String value;
	private String description;

	private PdCndAmortizingFragmentAdjustMethodLnEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
