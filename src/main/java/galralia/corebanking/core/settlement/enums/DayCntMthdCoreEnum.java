/*
 * Lists the day count conventions, each carrying a code, a label and a two-digit dbcd code.
 * getValueForDbcd turns a dbcd code into the convention code, and getType turns that code into a
 * constant, so getType(getValueForDbcd("03")) gives DAY_CNT_BASIS_CD_ACT360. Unknown input ends at
 * NO_VAL through getType, or at null through getValueForDbcd.
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "day count convention Enum")
@CbbClassInfo(classType = "ENUM")
public enum DayCntMthdCoreEnum implements IEnum {

    /**
     * The arguments are, in order: the code that getType and isValid match, the label, and the
     * dbcd code that getValueForDbcd searches.
     */
    DAY_CNT_BASIS_CD_ACTACT("ACTACT", "Actual/Actual", "01"),

    DAY_CNT_BASIS_CD_ACT365("ACT365", "Actual/365", "02"),

    DAY_CNT_BASIS_CD_ACT360("ACT360", "Actual/360", "03"),

    DAY_CNT_BASIS_CD_365_25("365_25", "Actual/365.25", "04"),

    DAY_CNT_BASIS_CD_CPNMON("CPNMON", "Coupon Monthly", "05"),

    DAY_CNT_BASIS_CD_CPNQAT("CPNQAT", "Coupon Quarterly", "06"),

    DAY_CNT_BASIS_CD_CPNSMA("CPNSMA", "Coupon Semi-Annually", "07"),

    DAY_CNT_BASIS_CD_CPNANL("CPNANL", "Coupon Annually", "08"),

    DAY_CNT_BASIS_CD_30_360("30_360", "0/360, BOND", "09"),

    DAY_CNT_BASIS_CD_30E360("30E360", "30E/360, EBOND", "10"),

    /** no value */
    NO_VAL("NOVALUE", "", "99");

    private String value;
    private String description;
    /**
     * Two-digit code, "01" to "10" for the conventions and "99" for NO_VAL.
     */
    private String dbcd;

    DayCntMthdCoreEnum(String value, String description, String dbcd) {
        this.value = value;
        this.description = description;
        this.dbcd = dbcd;
    }

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    /**
    * @return the dbcd
    */
   public String getDbcd() {
       return dbcd;
   }

   /**
    * Exact, case-sensitive scan over all constants including NO_VAL, so "99" returns "NOVALUE" and
    * an unmatched code returns null. The argument must not be null, because equals is called on
    * it.
    */
   public static String getValueForDbcd(String dbcd) {
       for (DayCntMthdCoreEnum item : DayCntMthdCoreEnum.values()) {
           if (dbcd.equals(item.getDbcd())) {
               return item.getValue();
           }
       }
       return null;
   }

    /**
     * Accepts the ten convention codes in any case, but not "NOVALUE"; the constant it is called
     * on does not matter.
     */
    public boolean isValid(String type) {
        return "ACTACT".equalsIgnoreCase(type) || "ACT365".equalsIgnoreCase(type) || "ACT360".equalsIgnoreCase(type)
                || "365_25".equalsIgnoreCase(type) || "CPNMON".equalsIgnoreCase(type)
                || "CPNQAT".equalsIgnoreCase(type) || "CPNSMA".equalsIgnoreCase(type) || "CPNANL".equalsIgnoreCase(type)
                || "30_360".equalsIgnoreCase(type) || "30E360".equalsIgnoreCase(type);
    }

    /**
     * Case-insensitive, so "act365" returns DAY_CNT_BASIS_CD_ACT365. Null and unknown codes fall
     * through to NO_VAL.
     */
    public static DayCntMthdCoreEnum getType(String type) {
        if ("ACTACT".equalsIgnoreCase(type))
            return DAY_CNT_BASIS_CD_ACTACT;
        else if ("ACT365".equalsIgnoreCase(type))
            return DAY_CNT_BASIS_CD_ACT365;
        else if ("ACT360".equalsIgnoreCase(type))
            return DAY_CNT_BASIS_CD_ACT360;
        else if ("365_25".equalsIgnoreCase(type))
            return DAY_CNT_BASIS_CD_365_25;
        else if ("CPNMON".equalsIgnoreCase(type))
            return DAY_CNT_BASIS_CD_CPNMON;
        else if ("CPNQAT".equalsIgnoreCase(type))
            return DAY_CNT_BASIS_CD_CPNQAT;
        else if ("CPNSMA".equalsIgnoreCase(type))
            return DAY_CNT_BASIS_CD_CPNSMA;
        else if ("CPNANL".equalsIgnoreCase(type))
            return DAY_CNT_BASIS_CD_CPNANL;
        else if ("30_360".equalsIgnoreCase(type))
            return DAY_CNT_BASIS_CD_30_360;
        else if ("30E360".equalsIgnoreCase(type))
            return DAY_CNT_BASIS_CD_30E360;
        else
            return NO_VAL;
    }
}
