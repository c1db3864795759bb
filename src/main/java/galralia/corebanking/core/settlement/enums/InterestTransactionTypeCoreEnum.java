/*
 * Codes the kinds of transactions that drive interest processing, from settlement to withdrawal,
 * as two-digit strings. getEnum and isValid look codes up by exact match. Codes 03 and 09 are not
 * assigned, so both are treated as unknown.
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;

import bxm.common.annotaion.BxmCategory;

/**
 * @title : Cash Transfer ENUM
 */
@BxmCategory(logicalName = "Cash Transfer ENUM")
@CbbClassInfo(classType = "ENUM")
public enum InterestTransactionTypeCoreEnum {

  SETTLEMENT("01"),     /* 结算交易 */
  PROVISIONAL_SETTLEMENT("02"), /* 暂定计算交易（继续利息计算）续利 */
  TRNSFER("04"),        /* 转让交易 */
  INTEREST_PAYMENT("05"), /* 利息支付交易 */
  PARTIAL_WITHDRAWAL("06"), /* 部分提取交易 */
  DIVIDEND("07"),       /* 分红交易 */
  DEPOSITOR_INFO_EXTRACTION("08"), /* 存户信息抽出交易 */
  INQUIRE("10"),        /* 查询交易 */
  TERMINATION("11"),    /* 终止交易(强制结账) */
  PURCHASE("12"),       /* 买入 */
  RETURN("13"),         /* 归还 */
  WITHDRAWN("14"),      /* 提钱*/

  ;

  // @formatter:off
  private String value;    // value
  /**
   * This public constant belongs to the enum type, not to any one constant, so it is the same for
   * every transaction type.
   */
  public static final String cdNbr = "50040";
  // @formatter:on

  InterestTransactionTypeCoreEnum(String value) {

    this.value = value;
  }

  public String getValue() {

    return value;
  }

  /**
   * Zero-padding matters: only "01" matches SETTLEMENT, not "1". Unknown codes and null return
   * null.
   */
  public static InterestTransactionTypeCoreEnum getEnum(String value) {

    for (InterestTransactionTypeCoreEnum enumObject : InterestTransactionTypeCoreEnum.values()) {
      if (enumObject.getValue().equals(value)) {
        return enumObject;
      }
    }
    return null;
  }

  public static boolean isValid(String value) {

    for (InterestTransactionTypeCoreEnum enumObject : InterestTransactionTypeCoreEnum.values()) {
      if (enumObject.getValue().equals(value)) {
        return true;
      }
    }
    return false;
  }
}
