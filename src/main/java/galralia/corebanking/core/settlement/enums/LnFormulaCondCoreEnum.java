/*
 * Maps the condition codes A01 to A04 to formula strings built from @F tokens. A caller gets a
 * formula through a constant or directly by code with the static getFormula. Both static lookups
 * return null for an unknown code.
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;

import bxm.common.annotaion.BxmCategory;

/**
 * @title : Fee Calculator Required Value ENUM
 */
@BxmCategory(logicalName = "Fee Calculator Required Value ENUM")
@CbbClassInfo(classType = "ENUM")
public enum LnFormulaCondCoreEnum {

  LN_ACCUMULATE_INT_COND_01("A01", "@F0001"),

  LN_ACCUMULATE_INT_COND_02("A02", "@F0002"),

  LN_ACCUMULATE_INT_COND_03("A03", "@F0003"),

  LN_ACCUMULATE_INT_COND_04("A04", "@F0003+@F0001-min(@F0004,@F0003)");

  // @formatter:off
  private String value;                  // value
  private String formula;          // formula
  // @formatter:on

  LnFormulaCondCoreEnum(String value, String formula) {

    this.value = value;
    this.formula = formula;
  }

  public String getValue() {

    return value;
  }

  public String getFormula() {

    return formula;
  }

  /**
   * 获取计算公式
   *
   * @param value
   *          计算编码
   */
  public static String getFormula(String value) {

    // Does the same as getEnum(value).getFormula() but returns null instead of throwing when the
    // code is unknown or null.
    for (LnFormulaCondCoreEnum enumObject : LnFormulaCondCoreEnum.values()) {
      if (enumObject.getValue().equals(value)) {
        return enumObject.getFormula();
      }
    }
    return null;
  }

  public static LnFormulaCondCoreEnum getEnum(String value) {

    for (LnFormulaCondCoreEnum enumObject : LnFormulaCondCoreEnum.values()) {
      if (enumObject.getValue().equals(value)) {
        return enumObject;
      }
    }
    return null;
  }

  public static boolean isValid(String value) {

    for (LnFormulaCondCoreEnum enumObject : LnFormulaCondCoreEnum.values()) {
      if (enumObject.getValue().equals(value)) {
        return true;
      }
    }
    return false;
  }

}
