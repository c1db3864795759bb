/*
 * Carries one detail row of a settlement calculation as a value object: codes and sequence
 * numbers, a calculation period with its day and month counts, rates, a base amount, start and end
 * balances, a settled amount, and a list of StlmntXtnInfo entries. Each value can be read and
 * written through the typed accessors, or by name through get and set. get and set send the twenty
 * known names to those accessors and keep any other name in a private side table. FIELDS and
 * getFieldValues list the same twenty names in the same order. The six BigDecimal fields start at
 * zero and the list starts empty, so reading them before any set gives zero or an empty list
 * rather than null.
 */
package galralia.corebanking.core.settlement.settlement.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@BxmCategory(type="VO",logicalName="",description="")
public class StlmntCalcnDtlIO implements IValueObject {

    /**
     * 금액유형코드
     */
    private String amtTpCd;

    /**
     * 상세순번
     */
    private Integer dtlSeqNbr;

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
     * 계산기준금액
     */
    private BigDecimal calcnBaseAmt = new BigDecimal("0");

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
    private BigDecimal aplyIntRt = new BigDecimal("0");

    /**
     * 예입인출구분코드
     */
    private String dpstWhdrwlDscd;

    /**
     * 구매반환여부
     */
    private String prchsRtrnYn;

    /**
     * 이자율구분코드
     */
    private String intRtDscd;

    /**
     * 결산금액
     */
    private BigDecimal stlmntAmt = new BigDecimal("0");

    /**
     * 계산시작잔액
     */
    private BigDecimal calcnStartBal = new BigDecimal("0");

    /**
     * 계산종료잔액
     */
    private BigDecimal calcnEndBal = new BigDecimal("0");

    /**
     * 약정이자율
     */
    private BigDecimal agrmntIntRt = new BigDecimal("0");

    /**
     * 결산확장정보목록
     */
    private List<StlmntXtnInfo> stlmntXtnInfoList = new ArrayList<StlmntXtnInfo>();

    public void setAmtTpCd(String amtTpCd)
    {
        this.amtTpCd = amtTpCd;
    }

    public String getAmtTpCd()
    {
        return amtTpCd;
    }

    /**
     * dtlSeqNbr is an Integer here, so it can hold null, unlike the primitive calcnDayCnt and
     * calcnMnthCnt, which read 0 when unset.
     */
    public void setDtlSeqNbr(Integer dtlSeqNbr)
    {
        this.dtlSeqNbr = dtlSeqNbr;
    }

    public Integer getDtlSeqNbr()
    {
        return dtlSeqNbr;
    }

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

    public void setTxSeqNbr(Integer txSeqNbr)
    {
        this.txSeqNbr = txSeqNbr;
    }

    public Integer getTxSeqNbr()
    {
        return txSeqNbr;
    }

    /**
     * Replaces the zero default. A null argument is accepted, and getCalcnBaseAmt then returns
     * null, so callers doing arithmetic must not pass null.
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

    /**
     * The primitive parameter cannot be null; an instance that is never given a value reads 0
     * here.
     */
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

    public void setDpstWhdrwlDscd(String dpstWhdrwlDscd)
    {
        this.dpstWhdrwlDscd = dpstWhdrwlDscd;
    }

    public String getDpstWhdrwlDscd()
    {
        return dpstWhdrwlDscd;
    }

    public void setPrchsRtrnYn(String prchsRtrnYn)
    {
        this.prchsRtrnYn = prchsRtrnYn;
    }
    
    public String getPrchsRtrnYn()
    {
        return prchsRtrnYn;
    }

    public void setIntRtDscd(String intRtDscd)
    {
        this.intRtDscd = intRtDscd;
    }

    public String getIntRtDscd()
    {
        return intRtDscd;
    }

    /**
     * The same zero-default rule as calcnBaseAmt applies: passing null replaces zero with null.
     */
    public void setStlmntAmt(BigDecimal stlmntAmt)
    {
        this.stlmntAmt = stlmntAmt;
    }

    public BigDecimal getStlmntAmt()
    {
        return stlmntAmt;
    }

    public void setCalcnStartBal(BigDecimal calcnStartBal)
    {
        this.calcnStartBal = calcnStartBal;
    }
    
    public BigDecimal getCalcnStartBal()
    {
        return calcnStartBal;
    }
    
    public void setCalcnEndBal(BigDecimal calcnEndBal)
    {
        this.calcnEndBal = calcnEndBal;
    }

    public BigDecimal getCalcnEndBal()
    {
        return calcnEndBal;
    }

    public void setAgrmntIntRt(BigDecimal agrmntIntRt)
    {
        this.agrmntIntRt = agrmntIntRt;
    }

    public BigDecimal getAgrmntIntRt()
    {
        return agrmntIntRt;
    }

    /**
     * Stores the caller's list reference as given. Passing null replaces the empty default list,
     * and getStlmntXtnInfoList then returns null.
     */
    public void setStlmntXtnInfoList(List<StlmntXtnInfo> stlmntXtnInfoList)
    {
        this.stlmntXtnInfoList = stlmntXtnInfoList;
    }

    /**
     * Returns the held list itself, so adding to or removing from it changes this object's
     * contents.
     */
    public List<StlmntXtnInfo> getStlmntXtnInfoList()
    {
        return stlmntXtnInfoList;
    }

    /**
     * Holds values whose names match no case in set, so callers can attach extra named values. get
     * reads these back, but FIELDS and getFieldValues never include them. Hashtable rejects null
     * values, so calling set with an unknown name and a null value throws NullPointerException.
     */
    private Hashtable<String, Object> tempValueMap = new Hashtable<String, Object>();

    /**
     * Get the Following Field list.
     */
    public static final Map<String, Class<?>> FIELDS;
    static {
        // A LinkedHashMap keeps insertion order, so FIELDS iterates in exactly this sequence. It
        // is then wrapped as unmodifiable, so callers cannot change the shared static map.
        Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
        temp.put("amtTpCd",String.class);
        temp.put("dtlSeqNbr",Integer.class);
        temp.put("instCd",String.class);
        temp.put("arrId",String.class);
        temp.put("txDt",String.class);
        temp.put("txSeqNbr",Integer.class);
        temp.put("calcnBaseAmt",BigDecimal.class);
        temp.put("calcnStartDt",String.class);
        temp.put("calcnEndDt",String.class);
        // calcnDayCnt and calcnMnthCnt are primitive fields, so they are registered as int.class,
        // while the two sequence numbers use Integer.class.
        temp.put("calcnDayCnt",int.class);
        temp.put("calcnMnthCnt",int.class);
        temp.put("aplyIntRt",BigDecimal.class);
        temp.put("dpstWhdrwlDscd",String.class);
        temp.put("prchsRtrnYn",String.class);
        temp.put("intRtDscd",String.class);
        temp.put("stlmntAmt",BigDecimal.class);
        temp.put("calcnStartBal",BigDecimal.class);
        temp.put("calcnEndBal",BigDecimal.class);
        temp.put("agrmntIntRt",BigDecimal.class);
        // Records the element type StlmntXtnInfo rather than List, although the field itself holds
        // a List.
        temp.put("stlmntXtnInfoList",StlmntXtnInfo.class);
        FIELDS = Collections.unmodifiableMap(temp);
    }

    /*
     * @see bxm.vo.IValueObject#get(java.lang.String)
     */
    public Object get(String key)
    {
        // Dispatch uses key.hashCode() alone, and the key string is not compared afterwards. A
        // null key throws NullPointerException before any case is tried.
        switch (key.hashCode()) {
            case -1374580334:
                return getCalcnEndDt();
            case -1262118575:
                return getDpstWhdrwlDscd();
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
            case -861544897:
                return getPrchsRtrnYn();
            case -515194533:
                return getDtlSeqNbr();
            case -40478879:
                return getIntRtDscd();
            case 3573300:
                return getTxDt();
            case 93089628:
                return getArrId();
            case 297672262:
                // The primitive day count comes back boxed as an Integer, never as null.
                return getCalcnDayCnt();
            case 337680203:
                return getCalcnEndBal();
            case 404126299:
                return getCalcnMnthCnt();
            case 586217334:
                return getStlmntXtnInfoList();
            case 1588752793:
                return getCalcnStartDt();
            case 1901734915:
                return getTxSeqNbr();
            case 2006693924:
                return getCalcnStartBal();
            case 2057689194:
                return getAgrmntIntRt();
            default:
                // Names with no matching case fall back to the side table. A name that was never
                // set returns null, the same result as a known field that holds null.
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
        // Uses the same hash dispatch as get. Each cast throws ClassCastException when the value's
        // runtime type differs from the field's type, for example a String passed for an amount.
        switch (key.hashCode()) {
            case -1374580334:
                setCalcnEndDt((String)value);
                break;
            case -1262118575:
                setDpstWhdrwlDscd((String)value);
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
            case -861544897:
                setPrchsRtrnYn((String)value);
                break;
            case -515194533:
                setDtlSeqNbr((Integer)value);
                break;
            case -40478879:
                setIntRtDscd((String)value);
                break;
            case 3573300:
                setTxDt((String)value);
                break;
            case 93089628:
                setArrId((String)value);
                break;
            case 297672262:
                // The value is cast to Integer and unboxed for the int setter. A null value
                // therefore throws NullPointerException instead of storing anything, and a Long
                // throws ClassCastException.
                setCalcnDayCnt((Integer)value);
                break;
            case 337680203:
                setCalcnEndBal((BigDecimal)value);
                break;
            case 404126299:
                setCalcnMnthCnt((Integer)value);
                break;
            case 586217334:
                // This is an unchecked cast: only the List type is checked at run time, so
                // elements of another type are not rejected here.
                setStlmntXtnInfoList((List<StlmntXtnInfo>)value);
                break;
            case 1588752793:
                setCalcnStartDt((String)value);
                break;
            case 1901734915:
                setTxSeqNbr((Integer)value);
                break;
            case 2006693924:
                setCalcnStartBal((BigDecimal)value);
                break;
            case 2057689194:
                setAgrmntIntRt((BigDecimal)value);
                break;
            default:
                // Unknown names are stored rather than rejected. A name that differs from a field
                // name by spelling or letter case lands here and leaves the real field unchanged.
                tempValueMap.put(key, value);
                break;
        }
    }

    /**
     * Get the Map of Field values.
     */
    public Map<String, Object> getFieldValues() {
        // Builds a new map on every call, in the same order as FIELDS. It holds the current
        // values, including the list object itself rather than a copy, and leaves out every entry
        // in tempValueMap.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("amtTpCd", getAmtTpCd());
        map.put("dtlSeqNbr", getDtlSeqNbr());
        map.put("instCd", getInstCd());
        map.put("arrId", getArrId());
        map.put("txDt", getTxDt());
        map.put("txSeqNbr", getTxSeqNbr());
        map.put("calcnBaseAmt", getCalcnBaseAmt());
        map.put("calcnStartDt", getCalcnStartDt());
        map.put("calcnEndDt", getCalcnEndDt());
        map.put("calcnDayCnt", getCalcnDayCnt());
        map.put("calcnMnthCnt", getCalcnMnthCnt());
        map.put("aplyIntRt", getAplyIntRt());
        map.put("dpstWhdrwlDscd", getDpstWhdrwlDscd());
        map.put("prchsRtrnYn", getPrchsRtrnYn());
        map.put("intRtDscd", getIntRtDscd());
        map.put("stlmntAmt", getStlmntAmt());
        map.put("calcnStartBal", getCalcnStartBal());
        map.put("calcnEndBal", getCalcnEndBal());
        map.put("agrmntIntRt", getAgrmntIntRt());
        map.put("stlmntXtnInfoList", getStlmntXtnInfoList());
        return map;
    }

}
