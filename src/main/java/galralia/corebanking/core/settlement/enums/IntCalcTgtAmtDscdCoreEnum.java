/*
 * Tells whether interest is calculated on principal alone (code 1) or on principal plus interest
 * (code 2), with NO_VAL for unknown codes. Codes are converted only through getType; this enum has
 * no isValid.
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * @title : Interest Calculation Target Amount Distinctioncode Enum
 */
@BxmCategory(logicalName = "Interest Calculation Target Amount Distinctioncode")
@CbbClassInfo(classType = "ENUM")
public enum IntCalcTgtAmtDscdCoreEnum implements IEnum {

  PRINCIPAL("1", "principal"), // 本金
  PRINCIPAL_AND_INTEREST("2", "principal add interest"), // 本息

  NO_VAL("NOVALUE", "");

  // @formatter:off

  private String value;			 // value
  private String description;      // description

  // @formatter:on

  IntCalcTgtAmtDscdCoreEnum(String value, String description) {

    this.value = value;
    this.description = description;
  }

  public String getValue() {

    return value;
  }

  public String getDescription() {

    return description;
  }
  /**
   * Because the codes are digits, ignoring case changes nothing here. Null, "3" and any other
   * unmatched text all return NO_VAL, so callers test for NO_VAL rather than null.
   */
  public static IntCalcTgtAmtDscdCoreEnum getType(String type) {

    if ("1".equalsIgnoreCase(type)) {
      return PRINCIPAL;
    } else if ("2".equalsIgnoreCase(type)) {
      return PRINCIPAL_AND_INTEREST;
    }
    return NO_VAL;
  }

}
