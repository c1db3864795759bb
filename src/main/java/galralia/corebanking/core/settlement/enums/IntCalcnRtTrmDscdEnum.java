/*
 * Gives the term of an interest rate as yearly (Y) or monthly (M), with case-sensitive lookup by
 * code.
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * @title : Interest Calculation Rate Term Distinction Code Enum
 */
@BxmCategory(logicalName = "Interest Calculation Rate Term Distinction Code Enum")
@CbbClassInfo(classType = "ENUM")
public enum IntCalcnRtTrmDscdEnum implements IEnum {
  /* 每年 */
  YEARLY("Y"),
  /* 每月 */
  MONTHLY("M");

  private String value;

  IntCalcnRtTrmDscdEnum(String value) {

    this.value = value;
  }

  public String getValue() {

    return value;
  }

  /**
   * Only an exact match counts, so "y" or null returns null rather than YEARLY. There is no NO_VAL
   * fallback in this enum.
   */
  public static IntCalcnRtTrmDscdEnum getEnum(String value) {

    for (IntCalcnRtTrmDscdEnum enumObject : IntCalcnRtTrmDscdEnum.values()) {
      if (enumObject.getValue().equals(value)) {
        return enumObject;
      }
    }
    return null;
  }

  /**
   * True only for exactly "Y" or "M"; lower case, null and any other text give false.
   */
  public static boolean isValid(String value) {

    for (IntCalcnRtTrmDscdEnum enumObject : IntCalcnRtTrmDscdEnum.values()) {
      if (enumObject.getValue().equals(value)) {
        return true;
      }
    }
    return false;
  }
}
