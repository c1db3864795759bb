/*
 * Codes each kind of interest rate from 101 to 110 and ties each one to a DpstWhdrwlEnum constant.
 * A rate code therefore also tells whether it falls on the DPST or the WHDRWL side. Lookup is by
 * exact code, and unknown codes give null.
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;

import bxm.common.annotaion.BxmCategory;

/**
 * @title : Interest rate distinction Enum
 */
@BxmCategory(logicalName = "Interest rate distinction Enum")
@CbbClassInfo(classType = "ENUM")
public enum IntRtDscdEnum {

  NORMAL("101", DpstWhdrwlEnum.WHDRWL),           /*一般利率*/
  ERLY_TRMNTN("102", DpstWhdrwlEnum.WHDRWL),      /*早期解约利率*/
  AF_MATURITY("103", DpstWhdrwlEnum.WHDRWL),      /*满期后利率*/
  SET_OFF("104", DpstWhdrwlEnum.WHDRWL),          /*抵消利率*/
  SPCL_ERLY_TRMNTN("105", DpstWhdrwlEnum.WHDRWL), /*特例早期解约利率*/
  PARTIAL_WHDRWL("106", DpstWhdrwlEnum.WHDRWL),   /*部分提现*/
  BREACH_CONTRACT("107", DpstWhdrwlEnum.WHDRWL),  /*违约利率*/
  /**
   * Only this constant and MATURITY_FORWARD are tied to DPST; the other eight use WHDRWL.
   */
  DEPOSIT_DELAY("108", DpstWhdrwlEnum.DPST),      /*存款延误利率*/
  MATURITY_FORWARD("109", DpstWhdrwlEnum.DPST),   /*满期预计利率*/
  HOLIDAY("110", DpstWhdrwlEnum.WHDRWL),	      /*假期利率*/

  ;

  private String value;
  private DpstWhdrwlEnum dpstWhdrwl;

  IntRtDscdEnum(String value, DpstWhdrwlEnum dpstWhdrwl) {

    this.value = value;
    this.dpstWhdrwl = dpstWhdrwl;
  }

  public String getValue() {

    return value;
  }

  /**
   * Returns the linked DpstWhdrwlEnum's string value rather than the constant itself, so callers
   * compare strings.
   */
  public String getDpstWhdrwl() {

    return dpstWhdrwl.getValue();
  }

  /**
   * Only an exact match counts, so "111", " 101" and null all return null.
   */
  public static IntRtDscdEnum getEnum(String value) {

    for (IntRtDscdEnum enumObject : IntRtDscdEnum.values()) {
      if (enumObject.getValue().equals(value)) {
        return enumObject;
      }
    }
    return null;
  }

  public static boolean isValid(String value) {

    for (IntRtDscdEnum enumObject : IntRtDscdEnum.values()) {
      if (enumObject.getValue().equals(value)) {
        return true;
      }
    }
    return false;
  }
}
