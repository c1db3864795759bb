/*
 * Flags whether an interest period is counted on one side (O) or both sides (B), with NO_VAL for
 * unknown codes. getType maps a code to a constant and isValid checks a code.
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * @title :one side or both side flag for period of interest calculation Enum
 */
@BxmCategory(logicalName = "one side or both side flag for period of interest calculation Enum")
@CbbClassInfo(classType = "ENUM")
public enum IntOneSideBothSideCoreEnum implements IEnum {

  OBSD_DS_CD_O("O", "one side"),  /*一侧计算*/
  OBSD_DS_CD_B("B", "both side"), /*双方计算*/
  NO_VAL("NOVALUE", "");

  // @formatter:off
  private String value; // value
  private String description; // description
  // @formatter:on

  IntOneSideBothSideCoreEnum(String value, String description) {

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
   * The check ignores case and does not use the receiver; null and "NOVALUE" both return false.
   */
  public boolean isValid(String type) {

    return "O".equalsIgnoreCase(type)
        || "B".equalsIgnoreCase(type);
  }

  /**
   * A lower-case "o" matches OBSD_DS_CD_O. Null or any other text returns NO_VAL, never null.
   */
  public static IntOneSideBothSideCoreEnum getType(String type) {

    if ("O".equalsIgnoreCase(type)) {
      return OBSD_DS_CD_O;
    } else if ("B".equalsIgnoreCase(type)) {
      return OBSD_DS_CD_B;
    }
    return NO_VAL;
  }

}
