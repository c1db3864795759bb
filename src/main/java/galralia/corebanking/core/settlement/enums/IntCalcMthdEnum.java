/*
 * Names the two interest calculation methods, codes B and C, plus NO_VAL for unknown codes.
 * getType converts a code to a constant and isValid checks a code.
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * @title : interest calculation method Enum
 */
@BxmCategory(logicalName = "interest calculation method Enum")
@CbbClassInfo(classType = "ENUM")
public enum IntCalcMthdEnum implements IEnum {

  INT_CALCN_MTHD_CD_B("B", "Balance base calculation"), /*余额计息*/
  INT_CALCN_MTHD_CD_C("C", "Accumulated amount base calculation"), /*累积额计息*/
  NO_VAL("NOVALUE", "");

  // @formatter:off
  private String value; // value
  private String description; // description
  // @formatter:on

  IntCalcMthdEnum(String value, String description) {

    this.value = value;
    this.description = description;
  }

  @Override
  public String getValue() {

    return value;
  }

  public String getDescription() {

    return description;
  }

  /**
   * The check ignores case and does not use the receiver; "NOVALUE" and null both return false.
   */
  public boolean isValid(String type) {

    return "B".equalsIgnoreCase(type)
        || "C".equalsIgnoreCase(type);
  }

  /**
   * Lower-case "b" or "c" also match. Null or any other text returns NO_VAL, never null, so
   * callers test for NO_VAL.
   */
  public static IntCalcMthdEnum getType(String type) {

    if ("B".equalsIgnoreCase(type)) {
      return INT_CALCN_MTHD_CD_B;
    } else if ("C".equalsIgnoreCase(type)) {
      return INT_CALCN_MTHD_CD_C;
    }
    return NO_VAL;
  }

}
