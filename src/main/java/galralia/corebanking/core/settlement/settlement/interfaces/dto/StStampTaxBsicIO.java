/*
 * Holds one stamp-tax basic record for an arrangement's transaction: counts and tax amounts for
 * account opening, card issue, loan disbursement with the bank share and customer share kept
 * apart, and other stamps, plus a cancel flag, a reference to an original transaction and
 * last-change audit data. Besides the typed accessors it offers access by field name: FIELDS lists
 * the twenty names with their types in declaration order, get and set route a name to the matching
 * accessor through a switch on the key's hash code, and getFieldValues copies the twenty values
 * into a fresh ordered map. Names the switch does not recognise are kept per instance in a side
 * table that only get and set see.
 */
package galralia.corebanking.core.settlement.settlement.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

@BxmCategory(type = "VO", logicalName = "세금기본", description = "세금기본")
public class StStampTaxBsicIO implements IValueObject {

    /** 기관코드 */
    private String instCd;
    /** 계좌번호 */
    private String arrId;
    /** 거래일자 */
    private String txDt;
    /** 거래일련번호 */
    private Integer txSeqNbr;
    /** 기준일자 */
    private String baseDt;
    /** 계좌개설수 */
    private int acctOpnCnt;
    /** 계좌개설인지세 */
    private BigDecimal acctOpnStampTax;
    /** 카드발급수 */
    private int cardIssueCnt;
    /** 카드발급인지세 */
    private BigDecimal cardIssueStampTax;
    /** 여신취급건수 */
    private int lnDsbrsmntCnt;
    /** 여신취급인지세-은행부담 */
    private BigDecimal lnDsbrsmntBnkBurdenAmt;
    /** 여신취급인지세-고객부담 */
    private BigDecimal lnDsbrsmntCustBurdenAmt;
    /** 기타인지건수 */
    private int etcStampCnt;
    /** 기타인지세 */
    private BigDecimal etcStampTax;
    /** 취소여부 */
    private String cnclYn;
    /** DTS대상여부 */
    private String dtsRcvryYn;
    /** 원거래일자 */
    private String orgnlTxDt;
    /** 원거래일련번호 */
    private int orgnlTxSeqNbr;
    /** 최종변경시각 */
    private Date lastChngTmstmp;
    /** 최종변경자 */
    private String lastChngGuid;

    /**
     * @param instCd the instCd to set
     */
    public void setInstCd(String instCd) {
        this.instCd = instCd;
    }

    /**
     * @return the instCd
     */
    public String getInstCd() {
        return instCd;
    }

    /**
     * @param arrId the arrId to set
     */
    public void setArrId(String arrId) {
        this.arrId = arrId;
    }
    /**
     * @return the arrId
     */
    public String getArrId() {
        return arrId;
    }

    /**
     * @param txDt the txDt to set
     */
    public void setTxDt(String txDt) {
        this.txDt = txDt;
    }
    /**
     * @return the txDt
     */
    public String getTxDt() {
        return txDt;
    }

    /**
     * @param txSeqNbr the txSeqNbr to set
     */
    public void setTxSeqNbr(Integer txSeqNbr) {
        // Takes an Integer, so unlike the int fields this one can be cleared to null.
        this.txSeqNbr = txSeqNbr;
    }

    /**
     * May return null, so callers that unbox it need a check; orgnlTxSeqNbr, being an int, returns
     * 0 when never set.
     */
    public Integer getTxSeqNbr() {
        return txSeqNbr;
    }

    /**
     * @param baseDt the baseDt to set
     */
    public void setBaseDt(String baseDt) {
        this.baseDt = baseDt;
    }

    /**
     * @return the baseDt
     */
    public String getBaseDt() {
        return baseDt;
    }

    /**
     * @param acctOpnCnt the acctOpnCnt to set
     */
    public void setAcctOpnCnt(int acctOpnCnt) {
        // Count fields are primitive int: they are never null and read 0 until set.
        this.acctOpnCnt = acctOpnCnt;
    }

    /**
     * @return the acctOpnCnt
     */
    public int getAcctOpnCnt() {
        return acctOpnCnt;
    }

    /**
     * @param acctOpnStampTax the acctOpnStampTax to set
     */
    public void setAcctOpnStampTax(BigDecimal acctOpnStampTax) {
        // Amount fields are BigDecimal, null until set, and no scale or sign check is made on
        // them.
        this.acctOpnStampTax = acctOpnStampTax;
    }

    /**
     * @return the acctOpnStampTax
     */
    public BigDecimal getAcctOpnStampTax() {
        return acctOpnStampTax;
    }

    /**
     * @param cardIssueCnt the cardIssueCnt to set
     */
    public void setCardIssueCnt(int cardIssueCnt) {
        this.cardIssueCnt = cardIssueCnt;
    }

    /**
     * @return the cardIssueCnt
     */
    public int getCardIssueCnt() {
        return cardIssueCnt;
    }

    /**
     * @param cardIssueStampTax the cardIssueStampTax to set
     */
    public void setCardIssueStampTax(BigDecimal cardIssueStampTax) {
        this.cardIssueStampTax = cardIssueStampTax;
    }

    /**
     * @return the cardIssueStampTax
     */
    public BigDecimal getCardIssueStampTax() {
        return cardIssueStampTax;
    }

    /**
     * @param lnDsbrsmntCnt the lnDsbrsmntCnt to set
     */
    public void setLnDsbrsmntCnt(int lnDsbrsmntCnt) {
        this.lnDsbrsmntCnt = lnDsbrsmntCnt;
    }

    /**
     * @return the lnDsbrsmntCnt
     */
    public int getLnDsbrsmntCnt() {
        return lnDsbrsmntCnt;
    }

    /**
     * @param lnDsbrsmntBnkBurdenAmt the lnDsbrsmntBnkBurdenAmt to set
     */
    public void setLnDsbrsmntBnkBurdenAmt(BigDecimal lnDsbrsmntBnkBurdenAmt) {
        this.lnDsbrsmntBnkBurdenAmt = lnDsbrsmntBnkBurdenAmt;
    }

    /**
     * @return the lnDsbrsmntBnkBurdenAmt
     */
    public BigDecimal getLnDsbrsmntBnkBurdenAmt() {
        return lnDsbrsmntBnkBurdenAmt;
    }

    /**
     * @param lnDsbrsmntCustBurdenAmt the lnDsbrsmntCustBurdenAmt to set
     */
    public void setLnDsbrsmntCustBurdenAmt(BigDecimal lnDsbrsmntCustBurdenAmt) {
        this.lnDsbrsmntCustBurdenAmt = lnDsbrsmntCustBurdenAmt;
    }

    /**
     * @return the lnDsbrsmntCustBurdenAmt
     */
    public BigDecimal getLnDsbrsmntCustBurdenAmt() {
        return lnDsbrsmntCustBurdenAmt;
    }

    /**
     * @param etcStampCnt the etcStampCnt to set
     */
    public void setEtcStampCnt(int etcStampCnt) {
        this.etcStampCnt = etcStampCnt;
    }

    /**
     * @return the etcStampCnt
     */
    public int getEtcStampCnt() {
        return etcStampCnt;
    }

    /**
     * @param etcStampTax the etcStampTax to set
     */
    public void setEtcStampTax(BigDecimal etcStampTax) {
        this.etcStampTax = etcStampTax;
    }

    /**
     * @return the etcStampTax
     */
    public BigDecimal getEtcStampTax() {
        return etcStampTax;
    }

    /**
     * @param cnclYn the cnclYn to set
     */
    public void setCnclYn(String cnclYn) {
        this.cnclYn = cnclYn;
    }

    /**
     * @return the cnclYn
     */
    public String getCnclYn() {
        return cnclYn;
    }

    /**
     * @param dtsRcvryYn the dtsRcvryYn to set
     */
    public void setDtsRcvryYn(String dtsRcvryYn) {
        this.dtsRcvryYn = dtsRcvryYn;
    }

    /**
     * @return the dtsRcvryYn
     */
    public String getDtsRcvryYn() {
        return dtsRcvryYn;
    }

    /**
     * @param orgnlTxDt the orgnlTxDt to set
     */
    public void setOrgnlTxDt(String orgnlTxDt) {
        this.orgnlTxDt = orgnlTxDt;
    }

    /**
     * @return the orgnlTxDt
     */
    public String getOrgnlTxDt() {
        return orgnlTxDt;
    }

    /**
     * @param orgnlTxSeqNbr the orgnlTxSeqNbr to set
     */
    public void setOrgnlTxSeqNbr(int orgnlTxSeqNbr) {
        this.orgnlTxSeqNbr = orgnlTxSeqNbr;
    }

    /**
     * @return the orgnlTxSeqNbr
     */
    public int getOrgnlTxSeqNbr() {
        return orgnlTxSeqNbr;
    }

    /**
     * Keeps the caller's Date object itself, so later changes to that object show through the
     * getter, get and getFieldValues.
     */
    public void setLastChngTmstmp(Date lastChngTmstmp) {
        this.lastChngTmstmp = lastChngTmstmp;
    }

    public Date getLastChngTmstmp() {
        return lastChngTmstmp;
    }

    public void setLastChngGuid(String lastChngGuid) {
        this.lastChngGuid = lastChngGuid;
    }

    public String getLastChngGuid() {
        return lastChngGuid;
    }

    /**
     * Per-instance overflow store for keys that set does not map to a field; Hashtable rejects
     * null values, so storing a null value here throws NullPointerException.
     */
    private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<String, Object>();
    /**
     * Read-only description of the twenty named fields in declaration order; int marks fields
     * whose get value is never null, while the Integer, String, BigDecimal and Date fields may be
     * null, and any attempt to put into it throws UnsupportedOperationException.
     */
    public static final Map<String, Class<?>> FIELDS;

    static {
        // LinkedHashMap keeps insertion order, so iterating FIELDS follows the order below; the
        // map is filled completely before it is wrapped.
        Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
        temp.put("instCd", String.class);
        temp.put("arrId", String.class);
        temp.put("txDt", String.class);
        temp.put("txSeqNbr", Integer.class);
        temp.put("baseDt", String.class);
        temp.put("acctOpnCnt", int.class);
        temp.put("acctOpnStampTax", BigDecimal.class);
        temp.put("cardIssueCnt", int.class);
        temp.put("cardIssueStampTax", BigDecimal.class);
        temp.put("lnDsbrsmntCnt", int.class);
        temp.put("lnDsbrsmntBnkBurdenAmt", BigDecimal.class);
        temp.put("lnDsbrsmntCustBurdenAmt", BigDecimal.class);
        temp.put("etcStampCnt", int.class);
        temp.put("etcStampTax", BigDecimal.class);
        temp.put("cnclYn", String.class);
        temp.put("dtsRcvryYn", String.class);
        temp.put("orgnlTxDt", String.class);
        temp.put("orgnlTxSeqNbr", int.class);
        temp.put("lastChngTmstmp", Date.class);
        temp.put("lastChngGuid", String.class);
        FIELDS = Collections.unmodifiableMap(temp);
    }

    /**
     * Returns the named field's value, boxing int fields, otherwise the side-table value,
     * otherwise null; a null key throws NullPointerException from hashCode().
     */
    public Object get(String key) {
        // Matching compares hash codes only and never compares the key string itself, so any key
        // whose hash equals a case constant reaches that case's getter. A field added to the class
        // needs a case here, one in set, an entry in FIELDS and one in getFieldValues, or
        // name-based access will miss it.
        switch (key.hashCode()) {
            case 1901734915:
                return getTxSeqNbr();
            case 93089628:
                return getArrId();
            case -1183779513:
                return getInstCd();
            case 1100660593:
                return getLastChngTmstmp();
            case 3573300:
                return getTxDt();
            case 1162466560:
                return getCardIssueCnt();
            case 2014506822:
                return getLnDsbrsmntCustBurdenAmt();
            case -1356038071:
                return getCnclYn();
            case -415441346:
                return getDtsRcvryYn();
            case -1396203711:
                return getBaseDt();
            case 403121242:
                return getEtcStampCnt();
            case -130173790:
                return getAcctOpnStampTax();
            case -83484580:
                return getLnDsbrsmntBnkBurdenAmt();
            case -1747048081:
                return getAcctOpnCnt();
            case -1181654587:
                return getOrgnlTxSeqNbr();
            case 403137180:
                return getEtcStampTax();
            case -1177314383:
                return getCardIssueStampTax();
            case -1771901706:
                return getOrgnlTxDt();
            case 76742973:
                return getLastChngGuid();
            case -1081980216:
                return getLnDsbrsmntCnt();
        }
        // Reached only when no case matched; a value stored earlier by set's default branch under
        // the same key comes back from here.
        if (this.$$_tempValueMap_$$.containsKey(key)) {
            return this.$$_tempValueMap_$$.get(key);
        }
        // An unknown or never-set key gives null, the same as a known field whose value is null,
        // so a null result alone does not show which of the two happened.
        return null;
    }

    /**
     * Writes through the matching setter after a cast, so the value's runtime type must fit:
     * passing a Long or a String in a case that casts to Integer throws ClassCastException. A null
     * key throws NullPointerException from hashCode().
     */
    public void set(String key, Object value) {
        switch (key.hashCode()) {
            case 1901734915:
                // txSeqNbr takes the Integer as it is, so a null value clears the field here.
                setTxSeqNbr((Integer) value);
                break;
            case 93089628:
                setArrId((String) value);
                break;
            case -1183779513:
                setInstCd((String) value);
                break;
            case 1100660593:
                setLastChngTmstmp((Date) value);
                break;
            case 3573300:
                setTxDt((String) value);
                break;
            case 1162466560:
                // The Integer is unboxed for the int setter, so a null value throws
                // NullPointerException in this case and in every other case that leads to an int
                // field.
                setCardIssueCnt((Integer) value);
                break;
            case 2014506822:
                setLnDsbrsmntCustBurdenAmt((BigDecimal) value);
                break;
            case -1356038071:
                setCnclYn((String) value);
                break;
            case -415441346:
                setDtsRcvryYn((String) value);
                break;
            case -1396203711:
                setBaseDt((String) value);
                break;
            case 403121242:
                setEtcStampCnt((Integer) value);
                break;
            case -130173790:
                setAcctOpnStampTax((BigDecimal) value);
                break;
            case -83484580:
                setLnDsbrsmntBnkBurdenAmt((BigDecimal) value);
                break;
            case -1747048081:
                setAcctOpnCnt((Integer) value);
                break;
            case -1181654587:
                setOrgnlTxSeqNbr((Integer) value);
                break;
            case 403137180:
                setEtcStampTax((BigDecimal) value);
                break;
            case -1177314383:
                setCardIssueStampTax((BigDecimal) value);
                break;
            case -1771901706:
                setOrgnlTxDt((String) value);
                break;
            case 76742973:
                setLastChngGuid((String) value);
                break;
            case -1081980216:
                setLnDsbrsmntCnt((Integer) value);
                break;
            // Any unmatched key, even a misspelt field name, is stored aside without an error; a
            // later get with the same key returns it, but getFieldValues does not list it.
            default:
                this.$$_tempValueMap_$$.put(key, value);
                break;
        }
    }

    /**
     * Builds a new map on each call in the same order as FIELDS, with int fields boxed; side-table
     * entries are left out, and changing the returned map does not touch this object.
     */
    public Map<String, Object> getFieldValues() {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("instCd", getInstCd());
        map.put("arrId", getArrId());
        map.put("txDt", getTxDt());
        map.put("txSeqNbr", getTxSeqNbr());
        map.put("baseDt", getBaseDt());
        map.put("acctOpnCnt", getAcctOpnCnt());
        map.put("acctOpnStampTax", getAcctOpnStampTax());
        map.put("cardIssueCnt", getCardIssueCnt());
        map.put("cardIssueStampTax", getCardIssueStampTax());
        map.put("lnDsbrsmntCnt", getLnDsbrsmntCnt());
        map.put("lnDsbrsmntBnkBurdenAmt", getLnDsbrsmntBnkBurdenAmt());
        map.put("lnDsbrsmntCustBurdenAmt", getLnDsbrsmntCustBurdenAmt());
        map.put("etcStampCnt", getEtcStampCnt());
        map.put("etcStampTax", getEtcStampTax());
        map.put("cnclYn", getCnclYn());
        map.put("dtsRcvryYn", getDtsRcvryYn());
        map.put("orgnlTxDt", getOrgnlTxDt());
        map.put("orgnlTxSeqNbr", getOrgnlTxSeqNbr());
        map.put("lastChngTmstmp", getLastChngTmstmp());
        map.put("lastChngGuid", getLastChngGuid());
        return map;
    }
}
