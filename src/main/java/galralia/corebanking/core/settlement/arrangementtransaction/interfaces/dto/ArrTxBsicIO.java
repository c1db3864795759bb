/*
 * Holds one arrangement transaction's basic record as 35 typed properties and also lets callers
 * read and write them by string key. get and set send each known key to its typed getter or
 * setter, and any other key goes to a per-instance Hashtable, so callers can attach extra values
 * without adding fields. FIELDS lists the same 35 names with their declared types in declaration
 * order. getFieldValues returns a fresh ordered snapshot of only those 35 properties, leaving out
 * the extra values.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

@BxmCategory(type = "VO", logicalName = "", description = "")
public class ArrTxBsicIO implements IValueObject {
	
	private String instCd;
	public void setInstCd(String instCd) {this.instCd = instCd;}
	public String getInstCd() {return instCd;}
	private String arrId;
	public void setArrId(String arrId) {this.arrId = arrId;}
	public String getArrId() {return arrId;}
	private String txDt;
	public void setTxDt(String txDt) {this.txDt = txDt;}
	public String getTxDt() {return txDt;}
	/**
	 * Boxed Integer, so unlike the int sequence numbers further down it stays null until set, and
	 * set("txSeqNbr", null) is accepted.
	 */
	private Integer txSeqNbr;
	public void setTxSeqNbr(Integer txSeqNbr) {this.txSeqNbr = txSeqNbr;}
	public Integer getTxSeqNbr() {return txSeqNbr;}
	private String txCd;
	public void setTxCd(String txCd) {this.txCd = txCd;}
	public String getTxCd() {return txCd;}
	private String rckngDt;
	public void setRckngDt(String rckngDt) {this.rckngDt = rckngDt;}
	public String getRckngDt() {return rckngDt;}
	private String custId;
	public void setCustId(String custId) {this.custId = custId;}
	public String getCustId() {return custId;}
	private String txCustId;
	public void setTxCustId(String txCustId) {this.txCustId = txCustId;}
	public String getTxCustId() {return txCustId;}
	private String txStsCd;
	public void setTxStsCd(String txStsCd) {this.txStsCd = txStsCd;}
	public String getTxStsCd() {return txStsCd;}
	private String chnlDscd;
	public void setChnlDscd(String chnlDscd) {this.chnlDscd = chnlDscd;}
	public String getChnlDscd() {return chnlDscd;}
	private String trmnlNbr;
	public void setTrmnlNbr(String trmnlNbr) {this.trmnlNbr = trmnlNbr;}
	public String getTrmnlNbr() {return trmnlNbr;}
	private String txDeptId;
	public void setTxDeptId(String txDeptId) {this.txDeptId = txDeptId;}
	public String getTxDeptId() {return txDeptId;}
	private String txHms;
	public void setTxHms(String txHms) {this.txHms = txHms;}
	public String getTxHms() {return txHms;}
	private String txStaffId;
	public void setTxStaffId(String txStaffId) {this.txStaffId = txStaffId;}
	public String getTxStaffId() {return txStaffId;}
	private String crncyCd;
	public void setCrncyCd(String crncyCd) {this.crncyCd = crncyCd;}
	public String getCrncyCd() {return crncyCd;}
	private String txRmkCntnt;
	public void setTxRmkCntnt(String txRmkCntnt) {this.txRmkCntnt = txRmkCntnt;}
	public String getTxRmkCntnt() {return txRmkCntnt;}
	private String cashTrnsfrDscd;
	public void setCashTrnsfrDscd(String cashTrnsfrDscd) {this.cashTrnsfrDscd = cashTrnsfrDscd;}
	public String getCashTrnsfrDscd() {return cashTrnsfrDscd;}
	private String dpstWhdrwlDscd;
	public void setDpstWhdrwlDscd(String dpstWhdrwlDscd) {this.dpstWhdrwlDscd = dpstWhdrwlDscd;}
	public String getDpstWhdrwlDscd() {return dpstWhdrwlDscd;}
	/**
	 * Amounts are BigDecimal, so set("txAmt", value) needs a BigDecimal; a Double or Long value
	 * fails the cast in set with a ClassCastException.
	 */
	private BigDecimal txAmt;
	public void setTxAmt(BigDecimal txAmt) {this.txAmt = txAmt;}
	public BigDecimal getTxAmt() {return txAmt;}
	private BigDecimal txAfBal;
	public void setTxAfBal(BigDecimal txAfBal) {this.txAfBal = txAfBal;}
	public BigDecimal getTxAfBal() {return txAfBal;}
	private String slipNbr;
	public void setSlipNbr(String slipNbr) {this.slipNbr = slipNbr;}
	public String getSlipNbr() {return slipNbr;}
	private String slipDscd;
	public void setSlipDscd(String slipDscd) {this.slipDscd = slipDscd;}
	public String getSlipDscd() {return slipDscd;}
	private String mthrArrId;
	public void setMthrArrId(String mthrArrId) {this.mthrArrId = mthrArrId;}
	public String getMthrArrId() {return mthrArrId;}
	private String cntrprtArrId;
	public void setCntrprtArrId(String cntrprtArrId) {this.cntrprtArrId = cntrprtArrId;}
	public String getCntrprtArrId() {return cntrprtArrId;}
	private String cntrprtTxDt;
	public void setCntrprtTxDt(String cntrprtTxDt) {this.cntrprtTxDt = cntrprtTxDt;}
	public String getCntrprtTxDt() {return cntrprtTxDt;}
	/**
	 * Primitive int, so it reads as 0 until set, and through get or getFieldValues it comes back
	 * as a boxed Integer, never null.
	 */
	private int cntrprtTxSeqNbr;
	public void setCntrprtTxSeqNbr(int cntrprtTxSeqNbr) {this.cntrprtTxSeqNbr = cntrprtTxSeqNbr;}
	public int getCntrprtTxSeqNbr() {return cntrprtTxSeqNbr;}
	private String cnclCntrprtTxDt;
	public void setCnclCntrprtTxDt(String cnclCntrprtTxDt) {this.cnclCntrprtTxDt = cnclCntrprtTxDt;}
	public String getCnclCntrprtTxDt() {return cnclCntrprtTxDt;}
	private int cnclCntrprtTxSeqNbr;
	public void setCnclCntrprtTxSeqNbr(int cnclCntrprtTxSeqNbr) {this.cnclCntrprtTxSeqNbr = cnclCntrprtTxSeqNbr;}
	public int getCnclCntrprtTxSeqNbr() {return cnclCntrprtTxSeqNbr;}
	/**
	 * Also a primitive int with default 0; set("chkCnt", 3) autoboxes to Integer, is cast and
	 * unboxed to 3, while set("chkCnt", 3L) fails because a Long is not an Integer.
	 */
	private int chkCnt;
	public void setChkCnt(int chkCnt) {this.chkCnt = chkCnt;}
	public int getChkCnt() {return chkCnt;}
	private String acctgPrcsngDt;
	public void setAcctgPrcsngDt(String acctgPrcsngDt) {this.acctgPrcsngDt = acctgPrcsngDt;}
	public String getAcctgPrcsngDt() {return acctgPrcsngDt;}
	private String fnclTxYn;
	public void setFnclTxYn(String fnclTxYn) {this.fnclTxYn = fnclTxYn;}
	public String getFnclTxYn() {return fnclTxYn;}
	private String dtsTxCnfrmYn;
	public void setDtsTxCnfrmYn(String dtsTxCnfrmYn) {this.dtsTxCnfrmYn = dtsTxCnfrmYn;}
	public String getDtsTxCnfrmYn() {return dtsTxCnfrmYn;}
	private String txGuid;
	public void setTxGuid(String txGuid) {this.txGuid = txGuid;}
	public String getTxGuid() {return txGuid;}
	private String psbkOutpTrgtYn;
	public void setPsbkOutpTrgtYn(String psbkOutpTrgtYn) {this.psbkOutpTrgtYn = psbkOutpTrgtYn;}
	public String getPsbkOutpTrgtYn() {return psbkOutpTrgtYn;}
	private String accrualYn;
	public void setAccrualYn(String accrualYn) {this.accrualYn = accrualYn;}
	public String getAccrualYn() {return accrualYn;}
	
    /**
     * Each instance has its own overflow store for keys that none of the switch cases in get and
     * set match. Hashtable rejects null keys and values, so a stored extra value is never null.
     */
    private Hashtable <String, Object> tempValueMap= new Hashtable<String, Object>();
    
    /**
     * Name-to-type catalogue of the typed properties, built once per class; its keys match the get
     * and set cases and the getFieldValues keys one for one.
     */
    public static final Map<String, Class<?>> FIELDS;
    
    static {
        // LinkedHashMap keeps insertion order, so iterating FIELDS gives the properties in the
        // same order as getFieldValues.
        Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
        temp.put("instCd", String.class);
        temp.put("arrId", String.class);
        temp.put("txDt", String.class);
        // Entries record each field's declared type: txSeqNbr is listed as Integer.class, while
        // cntrprtTxSeqNbr, cnclCntrprtTxSeqNbr and chkCnt are listed as int.class, so callers
        // comparing types must handle both.
        temp.put("txSeqNbr", Integer.class);
        temp.put("txCd", String.class);
        temp.put("rckngDt", String.class);
        temp.put("custId", String.class);
        temp.put("txCustId", String.class);
        temp.put("txStsCd", String.class);
        temp.put("chnlDscd", String.class);
        temp.put("trmnlNbr", String.class);
        temp.put("txDeptId", String.class);
        temp.put("txHms", String.class);
        temp.put("txStaffId", String.class);
        temp.put("crncyCd", String.class);
        temp.put("txRmkCntnt", String.class);
        temp.put("cashTrnsfrDscd", String.class);
        temp.put("dpstWhdrwlDscd", String.class);
        temp.put("txAmt", BigDecimal.class);
        temp.put("txAfBal", BigDecimal.class);
        temp.put("slipNbr", String.class);
        temp.put("slipDscd", String.class);
        temp.put("mthrArrId", String.class);
        temp.put("cntrprtArrId", String.class);
        temp.put("cntrprtTxDt", String.class);
        temp.put("cntrprtTxSeqNbr", int.class);
        temp.put("cnclCntrprtTxDt", String.class);
        temp.put("cnclCntrprtTxSeqNbr", int.class);
        temp.put("chkCnt", int.class);
        temp.put("acctgPrcsngDt", String.class);
        temp.put("fnclTxYn", String.class);
        temp.put("dtsTxCnfrmYn", String.class);
        temp.put("txGuid", String.class);
        temp.put("psbkOutpTrgtYn", String.class);
        temp.put("accrualYn", String.class);
        // Wrapped as unmodifiable, so a put on FIELDS throws UnsupportedOperationException and the
        // shared catalogue cannot drift from the switch cases.
        FIELDS = Collections.unmodifiableMap(temp);
    }

    /**
     * Gets a value by property name: a known name returns its getter's result, another name
     * returns the extra value stored under it, and an unknown name with nothing stored returns
     * null.
     */
    public Object get(String key) {
        // A switch on a String throws NullPointerException for a null key, so get(null) and
        // set(null, x) fail before any lookup.
        switch(key) {
            case "instCd": return getInstCd();
            case "arrId": return getArrId();
            case "txDt": return getTxDt();
            case "txSeqNbr": return getTxSeqNbr();
            case "txCd": return getTxCd();
            case "rckngDt": return getRckngDt();
            case "custId": return getCustId();
            case "txCustId": return getTxCustId();
            case "txStsCd": return getTxStsCd();
            case "chnlDscd": return getChnlDscd();
            case "trmnlNbr": return getTrmnlNbr();
            case "txDeptId": return getTxDeptId();
            case "txHms": return getTxHms();
            case "txStaffId": return getTxStaffId();
            case "crncyCd": return getCrncyCd();
            case "txRmkCntnt": return getTxRmkCntnt();
            case "cashTrnsfrDscd": return getCashTrnsfrDscd();
            case "dpstWhdrwlDscd": return getDpstWhdrwlDscd();
            case "txAmt": return getTxAmt();
            case "txAfBal": return getTxAfBal();
            case "slipNbr": return getSlipNbr();
            case "slipDscd": return getSlipDscd();
            case "mthrArrId": return getMthrArrId();
            case "cntrprtArrId": return getCntrprtArrId();
            case "cntrprtTxDt": return getCntrprtTxDt();
            // The int getter's result is autoboxed here, so an unset cntrprtTxSeqNbr yields
            // Integer 0 rather than null.
            case "cntrprtTxSeqNbr": return getCntrprtTxSeqNbr();
            case "cnclCntrprtTxDt": return getCnclCntrprtTxDt();
            case "cnclCntrprtTxSeqNbr": return getCnclCntrprtTxSeqNbr();
            case "chkCnt": return getChkCnt();
            case "acctgPrcsngDt": return getAcctgPrcsngDt();
            case "fnclTxYn": return getFnclTxYn();
            case "dtsTxCnfrmYn": return getDtsTxCnfrmYn();
            case "txGuid": return getTxGuid();
            case "psbkOutpTrgtYn": return getPsbkOutpTrgtYn();
            case "accrualYn": return getAccrualYn();
            // Extra values only come from the default case of set; a known property name never
            // reaches this lookup, even if the name was once stored as an extra.
            default: if(tempValueMap.containsKey(key)) {return tempValueMap.get(key);} break;
        }
        // Reached both for an unknown key with no extra value and through the break above, so
        // absence and a null typed field look the same to the caller.
        return null;
    }

    /**
     * Sets a value by property name: for a known name, value must be an instance of that
     * property's type or null, and otherwise the cast throws ClassCastException before the field
     * changes.
     */
    public void set(String key, Object value) {
        switch(key) {
            case "instCd": setInstCd ((String) value); break;
            case "arrId": setArrId ((String) value); break;
            case "txDt": setTxDt ((String) value); break;
            // Null passes the Integer cast and is stored as is, because txSeqNbr is a boxed field.
            case "txSeqNbr": setTxSeqNbr ((Integer) value); break;
            case "txCd": setTxCd ((String) value); break;
            case "rckngDt": setRckngDt ((String) value); break;
            case "custId": setCustId ((String) value); break;
            case "txCustId": setTxCustId ((String) value); break;
            case "txStsCd": setTxStsCd ((String) value); break;
            case "chnlDscd": setChnlDscd ((String) value); break;
            case "trmnlNbr": setTrmnlNbr ((String) value); break;
            case "txDeptId": setTxDeptId ((String) value); break;
            case "txHms": setTxHms ((String) value); break;
            case "txStaffId": setTxStaffId ((String) value); break;
            case "crncyCd": setCrncyCd ((String) value); break;
            case "txRmkCntnt": setTxRmkCntnt ((String) value); break;
            case "cashTrnsfrDscd": setCashTrnsfrDscd ((String) value); break;
            case "dpstWhdrwlDscd": setDpstWhdrwlDscd ((String) value); break;
            case "txAmt": setTxAmt ((BigDecimal) value); break;
            case "txAfBal": setTxAfBal ((BigDecimal) value); break;
            case "slipNbr": setSlipNbr ((String) value); break;
            case "slipDscd": setSlipDscd ((String) value); break;
            case "mthrArrId": setMthrArrId ((String) value); break;
            case "cntrprtArrId": setCntrprtArrId ((String) value); break;
            case "cntrprtTxDt": setCntrprtTxDt ((String) value); break;
            // The cast to Integer is followed by unboxing into the int parameter, so a null value
            // throws NullPointerException here, as it does for cnclCntrprtTxSeqNbr and chkCnt.
            case "cntrprtTxSeqNbr": setCntrprtTxSeqNbr ((Integer) value); break;
            case "cnclCntrprtTxDt": setCnclCntrprtTxDt ((String) value); break;
            case "cnclCntrprtTxSeqNbr": setCnclCntrprtTxSeqNbr ((Integer) value); break;
            case "chkCnt": setChkCnt ((Integer) value); break;
            case "acctgPrcsngDt": setAcctgPrcsngDt ((String) value); break;
            case "fnclTxYn": setFnclTxYn ((String) value); break;
            case "dtsTxCnfrmYn": setDtsTxCnfrmYn ((String) value); break;
            case "txGuid": setTxGuid ((String) value); break;
            case "psbkOutpTrgtYn": setPsbkOutpTrgtYn ((String) value); break;
            case "accrualYn": setAccrualYn ((String) value); break;
            // An unknown key overwrites any earlier extra value under the same key. Hashtable.put
            // throws NullPointerException for a null value, so an extra value cannot be cleared by
            // setting null.
            default : tempValueMap.put(key, value);; break;
        }
    }
    /**
     * Builds a new map on each call, so changing the result does not change this object. The map
     * holds the 35 known properties in FIELDS order, including null ones, and leaves out extra
     * values.
     */
    public Map<String, Object> getFieldValues() {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("instCd", getInstCd());
        map.put("arrId", getArrId());
        map.put("txDt", getTxDt());
        map.put("txSeqNbr", getTxSeqNbr());
        map.put("txCd", getTxCd());
        map.put("rckngDt", getRckngDt());
        map.put("custId", getCustId());
        map.put("txCustId", getTxCustId());
        map.put("txStsCd", getTxStsCd());
        map.put("chnlDscd", getChnlDscd());
        map.put("trmnlNbr", getTrmnlNbr());
        map.put("txDeptId", getTxDeptId());
        map.put("txHms", getTxHms());
        map.put("txStaffId", getTxStaffId());
        map.put("crncyCd", getCrncyCd());
        map.put("txRmkCntnt", getTxRmkCntnt());
        map.put("cashTrnsfrDscd", getCashTrnsfrDscd());
        map.put("dpstWhdrwlDscd", getDpstWhdrwlDscd());
        map.put("txAmt", getTxAmt());
        map.put("txAfBal", getTxAfBal());
        map.put("slipNbr", getSlipNbr());
        map.put("slipDscd", getSlipDscd());
        map.put("mthrArrId", getMthrArrId());
        map.put("cntrprtArrId", getCntrprtArrId());
        map.put("cntrprtTxDt", getCntrprtTxDt());
        map.put("cntrprtTxSeqNbr", getCntrprtTxSeqNbr());
        map.put("cnclCntrprtTxDt", getCnclCntrprtTxDt());
        map.put("cnclCntrprtTxSeqNbr", getCnclCntrprtTxSeqNbr());
        map.put("chkCnt", getChkCnt());
        map.put("acctgPrcsngDt", getAcctgPrcsngDt());
        map.put("fnclTxYn", getFnclTxYn());
        map.put("dtsTxCnfrmYn", getDtsTxCnfrmYn());
        map.put("txGuid", getTxGuid());
        map.put("psbkOutpTrgtYn", getPsbkOutpTrgtYn());
        map.put("accrualYn", getAccrualYn());
        return map;
    }
}
