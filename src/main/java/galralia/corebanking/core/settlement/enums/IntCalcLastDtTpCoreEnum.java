/*
 * Maps each kind of last-calculated date used in interest settlement to a string key, with NO_VAL
 * as the fallback for any key it does not recognise. getType turns a key into a constant, and
 * isValid checks whether a key is one of the six real ones. Both compare against literal copies of
 * the constructor arguments, so a new constant needs its key added in all three places.
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * @title : principal amortizing method code Enum
 */
@BxmCategory(logicalName = "principal amortizing method code Enum")
@CbbClassInfo(classType = "ENUM")
public enum IntCalcLastDtTpCoreEnum implements IEnum {

  LAST_CALCN_DT_INT("lastIntCalcnDt"),            /*利息 计算截止日*/
  LAST_CALCN_DT_OVERDU_INT("lastOvrduIntCalcnDt"), /*逾期利息 计算截止日*/
  LAST_CALCN_DT_INT_OVERDU_INT("lastIntOvrduIntCalcnDt"), /*利息逾期利息 计算截止日*/
  LAST_CALCN_DT_RPY_RRN_OVERDU_INT("lastRpyRrnOvrduIntCalcnDt"), /*还款违约(逾期)利息 计算截止日*/
  LAST_CALCN_DT_LN_BAL_INT("lastLnBalOvrduIntCalcnDt"), /*贷款余额(逾期)利息 计算截止日*/
  LAST_CALCN_DT_CPTLZTN("lastStlmntCptlztnDt"),   /*结算资本化 计算截止日*/
  NO_VAL("NOVALUE");

  // @formatter:off
  private String value; // value
  // @formatter:on

  IntCalcLastDtTpCoreEnum(String value) {

    this.value = value;
  }

  @Override
  public String getValue() {

    return value;
  }

  /**
   * The check ignores case and does not use the receiver, so any constant gives the same answer.
   * NO_VAL's own key "NOVALUE" returns false, and so does null.
   */
  public boolean isValid(String type) {

    return "lastIntCalcnDt".equalsIgnoreCase(type)
        || "lastOvrduIntCalcnDt".equalsIgnoreCase(type)
        || "lastIntOvrduIntCalcnDt".equalsIgnoreCase(type)
        || "lastRpyRrnOvrduIntCalcnDt".equalsIgnoreCase(type)
        || "lastLnBalOvrduIntCalcnDt".equalsIgnoreCase(type)
        || "lastStlmntCptlztnDt".equalsIgnoreCase(type);
  }

  /**
   * Checks the keys in declaration order, ignoring case, so "LASTINTCALCNDT" yields
   * LAST_CALCN_DT_INT. Null or any other text falls through to NO_VAL, never to null.
   */
  public static IntCalcLastDtTpCoreEnum getType(String type) {

    if ("lastIntCalcnDt".equalsIgnoreCase(type)) {
      return LAST_CALCN_DT_INT;
    } else if ("lastOvrduIntCalcnDt".equalsIgnoreCase(type)) {
      return LAST_CALCN_DT_OVERDU_INT;
    } else if ("lastIntOvrduIntCalcnDt".equalsIgnoreCase(type)) {
      return LAST_CALCN_DT_INT_OVERDU_INT;
    } else if ("lastRpyRrnOvrduIntCalcnDt".equalsIgnoreCase(type)) {
      return LAST_CALCN_DT_RPY_RRN_OVERDU_INT;
    } else if ("lastLnBalOvrduIntCalcnDt".equalsIgnoreCase(type)) {
      return LAST_CALCN_DT_LN_BAL_INT;
    } else if ("lastStlmntCptlztnDt".equalsIgnoreCase(type)) {
      return LAST_CALCN_DT_CPTLZTN;
    }
    return NO_VAL;
  }

}
