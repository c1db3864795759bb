/*
 * Holds the output of a settlement calculation detail as a value object with thirteen values, read
 * and written through typed accessors or by name through get and set. Unlike StlmntCalcnDtlIO, no
 * amount or rate starts at zero: each BigDecimal field stays null until it is set. dtlSeqNbr here
 * is a primitive int that reads 0 when unset. get and set send known names to the accessors and
 * keep other names in a private side table, which FIELDS and getFieldValues do not list.
 */
package galralia.corebanking.core.settlement.settlement.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

@BxmCategory(type="VO",logicalName="",description="")
public class StlmntCalcnDtlOut implements IValueObject {

    /**
     * 기관코드
     */
    private String instCd;

    /**
     * 약정ID
     */
    private String arrId;

    /**
     * 거래일자
     */
    private String txDt;

    /**
     * 거래순번
     */
    private Integer txSeqNbr;

    /**
     * 금액유형코드
     */
    private String amtTpCd;

    /**
     * 상세순번
     */
    private int dtlSeqNbr;

    /**
     * 계산기준금액
     */
    private BigDecimal calcnBaseAmt;

    /**
     * 계산시작일자
     */
    private String calcnStartDt;

    /**
     * 계산종료일자
     */
    private String calcnEndDt;

    /**
     * 계산일수
     */
    private int calcnDayCnt;

    /**
     * 계산월수
     */
    private int calcnMnthCnt;

    /**
     * 적용이자율
     */
    private BigDecimal aplyIntRt;

    /**
     * 결산금액
     */
    private BigDecimal stlmntAmt;

    public void setInstCd(String instCd)
    {
        this.instCd = instCd;
    }

    public String getInstCd()
    {
        return instCd;
    }

    public void setArrId(String arrId)
    {
        this.arrId = arrId;
    }

    public String getArrId()
    {
        return arrId;
    }

    public void setTxDt(String txDt)
    {
        this.txDt = txDt;
    }

    public String getTxDt()
    {
        return txDt;
    }

    /**
     * txSeqNbr stays a nullable Integer, while dtlSeqNbr in this class is a primitive int.
     */
    public void setTxSeqNbr(Integer txSeqNbr)
    {
        this.txSeqNbr = txSeqNbr;
    }

    public Integer getTxSeqNbr()
    {
        return txSeqNbr;
    }

    public void setAmtTpCd(String amtTpCd)
    {
        this.amtTpCd = amtTpCd;
    }

    public String getAmtTpCd()
    {
        return amtTpCd;
    }

    /**
     * The primitive parameter can never be null, so a missing detail number cannot be represented
     * and reads as 0.
     */
    public void setDtlSeqNbr(int dtlSeqNbr)
    {
        this.dtlSeqNbr = dtlSeqNbr;
    }

    public int getDtlSeqNbr()
    {
        return dtlSeqNbr;
    }

    /**
     * This field has no default, so getCalcnBaseAmt returns null until this setter is called. The
     * same holds for aplyIntRt and stlmntAmt.
     */
    public void setCalcnBaseAmt(BigDecimal calcnBaseAmt)
    {
        this.calcnBaseAmt = calcnBaseAmt;
    }

    public BigDecimal getCalcnBaseAmt()
    {
        return calcnBaseAmt;
    }

    public void setCalcnStartDt(String calcnStartDt)
    {
        this.calcnStartDt = calcnStartDt;
    }

    public String getCalcnStartDt()
    {
        return calcnStartDt;
    }

    public void setCalcnEndDt(String calcnEndDt)
    {
        this.calcnEndDt = calcnEndDt;
    }

    public String getCalcnEndDt()
    {
        return calcnEndDt;
    }

    public void setCalcnDayCnt(int calcnDayCnt)
    {
        this.calcnDayCnt = calcnDayCnt;
    }

    public int getCalcnDayCnt()
    {
        return calcnDayCnt;
    }

    public void setCalcnMnthCnt(int calcnMnthCnt)
    {
        this.calcnMnthCnt = calcnMnthCnt;
    }

    public int getCalcnMnthCnt()
    {
        return calcnMnthCnt;
    }

    public void setAplyIntRt(BigDecimal aplyIntRt)
    {
        this.aplyIntRt = aplyIntRt;
    }

    public BigDecimal getAplyIntRt()
    {
        return aplyIntRt;
    }

    public void setStlmntAmt(BigDecimal stlmntAmt)
    {
        this.stlmntAmt = stlmntAmt;
    }

    public BigDecimal getStlmntAmt()
    {
        return stlmntAmt;
    }

    /**
     * Holds values set under names that match no case in set. Only get reads them back, and
     * Hashtable rejects a null value with NullPointerException.
     */
    private Hashtable<String, Object> tempValueMap = new Hashtable<String, Object>();

    /**
     * Get the Following Field list.
     */
    public static final Map<String, Class<?>> FIELDS;
    static {
        // A LinkedHashMap fixes the iteration order to this sequence, and the unmodifiable wrapper
        // stops callers from changing the shared static map.
        Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
        temp.put("instCd",String.class);
        temp.put("arrId",String.class);
        temp.put("txDt",String.class);
        temp.put("txSeqNbr",Integer.class);
        temp.put("amtTpCd",String.class);
        // Registered as int.class to match the primitive field, whereas StlmntCalcnDtlIO registers
        // dtlSeqNbr as Integer.class.
        temp.put("dtlSeqNbr",int.class);
        temp.put("calcnBaseAmt",BigDecimal.class);
        temp.put("calcnStartDt",String.class);
        temp.put("calcnEndDt",String.class);
        temp.put("calcnDayCnt",int.class);
        temp.put("calcnMnthCnt",int.class);
        temp.put("aplyIntRt",BigDecimal.class);
        temp.put("stlmntAmt",BigDecimal.class);
        FIELDS = Collections.unmodifiableMap(temp);
    }

    /*
     * @see bxm.vo.IValueObject#get(java.lang.String)
     */
    public Object get(String key)
    {
        // Dispatch uses only key.hashCode(), with no string comparison afterwards. A null key
        // throws NullPointerException.
        switch (key.hashCode()) {
            case -1374580334:
                return getCalcnEndDt();
            case -1183779513:
                return getInstCd();
            case -1141673410:
                return getCalcnBaseAmt();
            case -1104460864:
                return getStlmntAmt();
            case -1002076683:
                return getAplyIntRt();
            case -876138011:
                return getAmtTpCd();
            case -515194533:
                // The detail number comes back boxed; an unset value reads 0, not null.
                return getDtlSeqNbr();
            case 3573300:
                return getTxDt();
            case 93089628:
                return getArrId();
            case 297672262:
                return getCalcnDayCnt();
            case 404126299:
                return getCalcnMnthCnt();
            case 1588752793:
                return getCalcnStartDt();
            case 1901734915:
                return getTxSeqNbr();
            default:
                // Unknown names are looked up in the side table; a name never set there returns
                // null.
                if (tempValueMap.containsKey(key)) {
                    return tempValueMap.get(key);
                }
                return null;
        }
    }

    /*
     * @see bxm.vo.IValueObject#set(java.lang.String, java.lang.Object)
     */
    public void set(String key, Object value)
    {
        // Each cast throws ClassCastException when the value's runtime type differs from the
        // field's type.
        switch (key.hashCode()) {
            case -1374580334:
                setCalcnEndDt((String)value);
                break;
            case -1183779513:
                setInstCd((String)value);
                break;
            case -1141673410:
                setCalcnBaseAmt((BigDecimal)value);
                break;
            case -1104460864:
                setStlmntAmt((BigDecimal)value);
                break;
            case -1002076683:
                setAplyIntRt((BigDecimal)value);
                break;
            case -876138011:
                setAmtTpCd((String)value);
                break;
            case -515194533:
                // The value is cast to Integer and then unboxed. A null value throws
                // NullPointerException, and a Long or another number type throws
                // ClassCastException.
                setDtlSeqNbr((Integer)value);
                break;
            case 3573300:
                setTxDt((String)value);
                break;
            case 93089628:
                setArrId((String)value);
                break;
            case 297672262:
                setCalcnDayCnt((Integer)value);
                break;
            case 404126299:
                setCalcnMnthCnt((Integer)value);
                break;
            case 1588752793:
                setCalcnStartDt((String)value);
                break;
            case 1901734915:
                setTxSeqNbr((Integer)value);
                break;
            default:
                // A name that differs from a field name only in spelling or letter case is stored
                // here, and the real field keeps its old value.
                tempValueMap.put(key, value);
                break;
        }
    }

    /**
     * Get the Map of Field values.
     */
    public Map<String, Object> getFieldValues() {
        // Builds a new map on each call, in the same order as FIELDS. Unset BigDecimal fields
        // appear with null values, and side-table entries are left out.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("instCd", getInstCd());
        map.put("arrId", getArrId());
        map.put("txDt", getTxDt());
        map.put("txSeqNbr", getTxSeqNbr());
        map.put("amtTpCd", getAmtTpCd());
        map.put("dtlSeqNbr", getDtlSeqNbr());
        map.put("calcnBaseAmt", getCalcnBaseAmt());
        map.put("calcnStartDt", getCalcnStartDt());
        map.put("calcnEndDt", getCalcnEndDt());
        map.put("calcnDayCnt", getCalcnDayCnt());
        map.put("calcnMnthCnt", getCalcnMnthCnt());
        map.put("aplyIntRt", getAplyIntRt());
        map.put("stlmntAmt", getStlmntAmt());
        return map;
    }

}
