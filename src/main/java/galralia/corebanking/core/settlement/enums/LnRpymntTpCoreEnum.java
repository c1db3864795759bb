/*
 * Lists the loan repayment types, each with a two-digit code, a description and the name of the
 * calculator implementation that handles it, plus NO_VAL for unknown codes. getType goes from a
 * code to a type, and getByBeanNm goes from an implementation name back to its type. Both compare
 * exactly and case-sensitively. The codes are not continuous: they jump from 06 to 88, then from
 * 88 to 96, and run on to 99.
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * @title : loan repayment type Enum
 */
@BxmCategory(logicalName = "loan repayment type Enum")
@CbbClassInfo(classType = "ENUM")
public enum LnRpymntTpCoreEnum implements IEnum {

  /*正常还款*/
  LN_RPYMNT_TP_CD_NRML("01", "regular repayment", "LnIntCoreCalculatorRegularRpymntImpl"),
  /*部分提前还款*/
  LN_RPYMNT_TP_CD_ERLY("02", "partial early repayment", "LnIntCoreCalculatorEarlyRpymntImpl"),
  /*循环还款*/
  LN_RPYMNT_TP_CD_CYCLE("03", "cycle repayment", "LnIntCoreCalculatorCyclRpymntImpl"),
  /*累积计息还款*/
  LN_RPYMNT_TP_CD_ACMLT("04", "accumulated base repayment", "LnIntCoreCalculatorAcmltdBaseRpymntImpl"),

  /*余额计息还款*/
  LN_RPYMNT_TP_CD_BALANCE("05", "accumulated base repayment", "LnIntCoreCalculatorBalanceRpymntImpl"),

  /*债权重组还款*/
  LN_RPYMNT_TP_CD_RESTRUCTURE("06", "Receivables Restructure repayment", "LnIntCoreCalculatorReceivablesRestructureRpymntImpl"),

  /*活期关联还款*/
  LN_RPYMNT_TP_CD_DEMAND("88", "Demand Link", "LnIntCoreCalculatorDemandLinkRpymntImpl"),

  /*本金还款的利息*/
  LN_RPYMNT_TP_CD_PRINCIPAL("96", "interest for principal repament ", "LnIntCoreCalculatorPrncplAmtRpymntImpl"),

  /*负余额计息*/
  LN_RPYMNT_TP_CD_MINUS_BALANCE("97", "minus account Change", "LnIntCoreCalculatorMinusAccountRpymntImpl"),

  /*条件变更*/
  LN_RPYMNT_TP_CD_CND_CHANGE("98", "Arrangement Condition Change", "LnIntCoreCalculatorArrConditionChangeRpymntImpl"),

  /*利率重定*/
  LN_RPYMNT_TP_CD_INT_RT_REFIX("99", "Arrangement Condition Change", "LnIntCoreCalculatorArrIntRtReFixRpymntImpl"),

  NO_VAL("NOVALUE", "", "");

  // @formatter:off
  private String value; // value
  private String description; // description
  private String beanNm; // bean name
  // @formatter:on

  LnRpymntTpCoreEnum(String value, String description,String beanNm) {

    this.value = value;
    this.description = description;
    this.beanNm = beanNm;
  }


  @Override
  public String getValue() {

    return value;
  }

  public String getDescription() {

    return description;
  }

  public String getBeanNm() {

    return beanNm;
  }
  /**
   * beanNm must not be null, because equals is called on it. An unmatched name returns null,
   * unlike getType, which returns NO_VAL.
   */
  public static LnRpymntTpCoreEnum getByBeanNm(String beanNm) {

    for (LnRpymntTpCoreEnum item : values()) {
      if (beanNm.equals(item.getBeanNm())) {
        return item;
      }
    }
    return null;
  }

  /**
   * Scans every constant, NO_VAL included, so "NOVALUE" counts as valid. A null type throws
   * NullPointerException, and the receiver is not used.
   */
  public boolean isValid(String type) {

    for (LnRpymntTpCoreEnum item : values()) {
      if (type.equals(item.getValue())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only an exact match counts, so "1" does not find "01". Unknown codes return NO_VAL, and a null
   * type throws NullPointerException because equals is called on it.
   */
  public static LnRpymntTpCoreEnum getType(String type) {

    for (LnRpymntTpCoreEnum item : values()) {
      if (type.equals(item.getValue())) {
        return item;
      }
    }
    return NO_VAL;
  }

}
