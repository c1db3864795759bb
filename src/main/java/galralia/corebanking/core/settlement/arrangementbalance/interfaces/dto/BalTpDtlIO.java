/*
 * Carries fourteen values, thirteen Strings plus the Date lastChngTmstmp, and implements the bxm
 * IValueObject contract of reading and writing them by name. The by-name get and set route each
 * recognised name to its typed getter or setter, so typed and by-name access share the same
 * fields. Any other name is put into a per-instance side table. getFieldValues and the static
 * FIELDS map both list the fourteen declared fields in one fixed order.
 */
package galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Marked for the bxm framework as a VO, with its logical name and description left empty.
 */
@BxmCategory(type = "VO", logicalName = "", description = "")
public class BalTpDtlIO implements IValueObject
{

    private String  balTpCd;

    private String  balTpCdNm;

    private String  balTpDscd;

    private String  balInitzCyclCd;

    private String  balInitzBaseDayDscd;

    private String  refBalTpCd;

    private String  refBalUseTmCd;

    private String  balUpdtWayCd;

    private String  balUpdtDpstWhdrwlDscd;

    private String  balUpdtClassNm;

    private String  updtJdgmntMthdNm;

    private String  actvYn;

    /**
     * The setter keeps the caller's Date object and the getter hands that same object back, so
     * changing the Date through either reference changes this field too.
     */
    private Date    lastChngTmstmp;

    private String  lastChngGuid;

    /*@param balTpCd */
    public void setBalTpCd(String balTpCd)
    {
        this.balTpCd = balTpCd;
    }

    /*@return String balTpCd를 반환 한다.*/
    public String getBalTpCd()
    {
        return balTpCd;
    }

    /*@param balTpCdNm */
    public void setBalTpCdNm(String balTpCdNm)
    {
        this.balTpCdNm = balTpCdNm;
    }

    /*@return String balTpCdNm를 반환 한다.*/
    public String getBalTpCdNm()
    {
        return balTpCdNm;
    }

    /*@param balTpDscd */
    public void setBalTpDscd(String balTpDscd)
    {
        this.balTpDscd = balTpDscd;
    }

    /*@return String balTpDscd를 반환 한다.*/
    public String getBalTpDscd()
    {
        return balTpDscd;
    }

    /*@param balInitzCyclCd */
    public void setBalInitzCyclCd(String balInitzCyclCd)
    {
        this.balInitzCyclCd = balInitzCyclCd;
    }

    /*@return String balInitzCyclCd를 반환 한다.*/
    public String getBalInitzCyclCd()
    {
        return balInitzCyclCd;
    }

    /*@param balInitzBaseDayDscd */
    public void setBalInitzBaseDayDscd(String balInitzBaseDayDscd)
    {
        this.balInitzBaseDayDscd = balInitzBaseDayDscd;
    }

    /*@return String balInitzBaseDayDscd를 반환 한다.*/
    public String getBalInitzBaseDayDscd()
    {
        return balInitzBaseDayDscd;
    }

    /*@param refBalTpCd */
    public void setRefBalTpCd(String refBalTpCd)
    {
        this.refBalTpCd = refBalTpCd;
    }

    /*@return String refBalTpCd를 반환 한다.*/
    public String getRefBalTpCd()
    {
        return refBalTpCd;
    }

    /*@param refBalUseTmCd */
    public void setRefBalUseTmCd(String refBalUseTmCd)
    {
        this.refBalUseTmCd = refBalUseTmCd;
    }

    /*@return String refBalUseTmCd를 반환 한다.*/
    public String getRefBalUseTmCd()
    {
        return refBalUseTmCd;
    }

    /*@param balUpdtWayCd */
    public void setBalUpdtWayCd(String balUpdtWayCd)
    {
        this.balUpdtWayCd = balUpdtWayCd;
    }

    /*@return String balUpdtWayCd를 반환 한다.*/
    public String getBalUpdtWayCd()
    {
        return balUpdtWayCd;
    }

    /*@param balUpdtDpstWhdrwlDscd */
    public void setBalUpdtDpstWhdrwlDscd(String balUpdtDpstWhdrwlDscd)
    {
        this.balUpdtDpstWhdrwlDscd = balUpdtDpstWhdrwlDscd;
    }

    /*@return String balUpdtDpstWhdrwlDscd를 반환 한다.*/
    public String getBalUpdtDpstWhdrwlDscd()
    {
        return balUpdtDpstWhdrwlDscd;
    }

    /*@param balUpdtClassNm */
    public void setBalUpdtClassNm(String balUpdtClassNm)
    {
        this.balUpdtClassNm = balUpdtClassNm;
    }

    /*@return String balUpdtClassNm를 반환 한다.*/
    public String getBalUpdtClassNm()
    {
        return balUpdtClassNm;
    }

    /*@param updtJdgmntMthdNm */
    public void setUpdtJdgmntMthdNm(String updtJdgmntMthdNm)
    {
        this.updtJdgmntMthdNm = updtJdgmntMthdNm;
    }

    /*@return String updtJdgmntMthdNm를 반환 한다.*/
    public String getUpdtJdgmntMthdNm()
    {
        return updtJdgmntMthdNm;
    }

    /*@param actvYn */
    public void setActvYn(String actvYn)
    {
        this.actvYn = actvYn;
    }

    /*@return String actvYn를 반환 한다.*/
    public String getActvYn()
    {
        return actvYn;
    }

    /*@param lastChngTmstmp */
    public void setLastChngTmstmp(Date lastChngTmstmp)
    {
        this.lastChngTmstmp = lastChngTmstmp;
    }

    /*@return Date lastChngTmstmp를 반환 한다.*/
    public Date getLastChngTmstmp()
    {
        return lastChngTmstmp;
    }

    /*@param lastChngGuid */
    public void setLastChngGuid(String lastChngGuid)
    {
        this.lastChngGuid = lastChngGuid;
    }

    /*@return String lastChngGuid를 반환 한다.*/
    public String getLastChngGuid()
    {
        return lastChngGuid;
    }

    /**
     * Holds values set under names that the set switch does not route to a declared field. It
     * belongs to this instance and is neither listed in FIELDS nor returned by getFieldValues. As
     * a Hashtable it rejects null, so calling set with such a name and a null value throws
     * NullPointerException.
     */
    private java.util.Hashtable<String, Object> $$_tempValueMap_$$ = new java.util.Hashtable<String, Object>();
    /**
     * Maps each declared field name to its Java type, in declaration order. It is filled once by
     * the static block below.
     */
    public static final Map<String, Class<?>> FIELDS; 

    static
    {
        // A LinkedHashMap keeps insertion order, so iterating FIELDS follows the same order that
        // getFieldValues uses.
        Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
        temp.put("balTpCd", String.class);
        temp.put("balTpCdNm", String.class);
        temp.put("balTpDscd", String.class);
        temp.put("balInitzCyclCd", String.class);
        temp.put("balInitzBaseDayDscd", String.class);
        temp.put("refBalTpCd", String.class);
        temp.put("refBalUseTmCd", String.class);
        temp.put("balUpdtWayCd", String.class);
        temp.put("balUpdtDpstWhdrwlDscd", String.class);
        temp.put("balUpdtClassNm", String.class);
        temp.put("updtJdgmntMthdNm", String.class);
        temp.put("actvYn", String.class);
        temp.put("lastChngTmstmp", Date.class);
        temp.put("lastChngGuid", String.class);
        // The map is wrapped as unmodifiable before it is published, so a put or remove on FIELDS
        // throws UnsupportedOperationException.
        FIELDS = java.util.Collections.unmodifiableMap(temp);
    }

    /**
     * Reads one value by name: each case constant selects a typed getter, and the default branch
     * falls back to the side table.
     */
    @Override
    public Object get(String fieldName)
    {
        // The switch compares the int from fieldName.hashCode() with each case constant, so a null
        // fieldName throws NullPointerException here before any case is tried.
        switch (fieldName.hashCode())
        {
            case -339572310:
                return getBalTpCd();
            case 88527113:
                return getBalTpCdNm();
            case 88571961:
                return getBalTpDscd();
            case 323126237:
                return getBalInitzCyclCd();
            case -773899970:
                return getBalInitzBaseDayDscd();
            case -93901417:
                return getRefBalTpCd();
            case -388983033:
                return getRefBalUseTmCd();
            case -1917161352:
                return getBalUpdtWayCd();
            case 922082697:
                return getBalUpdtDpstWhdrwlDscd();
            case -127090657:
                return getBalUpdtClassNm();
            case -1474906349:
                return getUpdtJdgmntMthdNm();
            case -1422939047:
                return getActvYn();
            case 1100660593:
                return getLastChngTmstmp();
            case 76742973:
                return getLastChngGuid();
            default:
                // A name that reaches the default branch is looked up in the side table, so a
                // value stored earlier by set under that name is returned here.
                if ($$_tempValueMap_$$.containsKey(fieldName))
                {
                    return $$_tempValueMap_$$.get(fieldName);
                }
                else
                {
                    // A name that was never stored gives null, the same result as a declared
                    // String field that is unset, so a caller cannot tell the two apart from the
                    // return value alone.
                    return null;
                }
        }
    }

    /**
     * Writes one value by name, casting it to the field's declared type before calling the typed
     * setter. A value of the wrong type throws ClassCastException before the setter runs, leaving
     * the field unchanged.
     */
    @Override
    public void set(String fieldName, Object value)
    {
        switch (fieldName.hashCode())
        {
            case -339572310:
                setBalTpCd((java.lang.String)value); break;
            case 88527113:
                setBalTpCdNm((java.lang.String)value); break;
            case 88571961:
                setBalTpDscd((java.lang.String)value); break;
            case 323126237:
                setBalInitzCyclCd((java.lang.String)value); break;
            case -773899970:
                setBalInitzBaseDayDscd((java.lang.String)value); break;
            case -93901417:
                setRefBalTpCd((java.lang.String)value); break;
            case -388983033:
                setRefBalUseTmCd((java.lang.String)value); break;
            case -1917161352:
                setBalUpdtWayCd((java.lang.String)value); break;
            case 922082697:
                setBalUpdtDpstWhdrwlDscd((java.lang.String)value); break;
            case -127090657:
                setBalUpdtClassNm((java.lang.String)value); break;
            case -1474906349:
                setUpdtJdgmntMthdNm((java.lang.String)value); break;
            case -1422939047:
                setActvYn((java.lang.String)value); break;
            case 1100660593:
                // Only a java.util.Date, a subclass of it or null passes this cast. Null clears
                // the field.
                setLastChngTmstmp((java.util.Date)value); break;
            case 76742973:
                setLastChngGuid((java.lang.String)value); break; 
            default:
                // Any other name goes to the side table and replaces an earlier value stored under
                // the same name.
                $$_tempValueMap_$$.put(fieldName, value);
        }
    }

    /**
     * Copies the fourteen declared fields into a new map on every call, in the same order as
     * FIELDS. Side-table entries are left out.
     */
    @Override
    public Map<String, Object> getFieldValues()
    {
        // The map is new on each call, so a caller may add or remove entries without touching this
        // object. The Date inside is still the same object as the field.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("balTpCd", this.getBalTpCd());
        map.put("balTpCdNm", this.getBalTpCdNm());
        map.put("balTpDscd", this.getBalTpDscd());
        map.put("balInitzCyclCd", this.getBalInitzCyclCd());
        map.put("balInitzBaseDayDscd", this.getBalInitzBaseDayDscd());
        map.put("refBalTpCd", this.getRefBalTpCd());
        map.put("refBalUseTmCd", this.getRefBalUseTmCd());
        map.put("balUpdtWayCd", this.getBalUpdtWayCd());
        map.put("balUpdtDpstWhdrwlDscd", this.getBalUpdtDpstWhdrwlDscd());
        map.put("balUpdtClassNm", this.getBalUpdtClassNm());
        map.put("updtJdgmntMthdNm", this.getUpdtJdgmntMthdNm());
        map.put("actvYn", this.getActvYn());
        map.put("lastChngTmstmp", this.getLastChngTmstmp());
        map.put("lastChngGuid", this.getLastChngGuid());
        return map;
    }
}
