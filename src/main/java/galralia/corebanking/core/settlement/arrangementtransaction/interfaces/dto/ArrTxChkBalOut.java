/*
 * Reports one account transaction's balance figures (a deposit amount, a withdrawal amount and an
 * account balance) next to the institution, arrangement, date and sequence keys, with typed
 * accessors plus access by string key. get and set send the seven known names to their typed
 * accessors and keep any other key in a per-instance Hashtable. FIELDS gives the names and types
 * in declaration order, and getFieldValues returns a fresh snapshot of only the typed properties.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

@BxmCategory(type = "VO", logicalName = "타점수표거래명세", description = "타점수표거래명세")
public class ArrTxChkBalOut implements IValueObject {

	private String instCd;
	
	public void setInstCd(String instCd) {
		this.instCd = instCd;
	}
	
	public String getInstCd() {
		return instCd;
	}
	
	private String arrId;
	
	public void setArrId(String arrId) {
		this.arrId = arrId;
	}
	
	public String getArrId() {
		return arrId;
	}
	
	private String txDt;
	
	public void setTxDt(String txDt) {
		this.txDt = txDt;
	}
	
	public String getTxDt() {
		return txDt;
	}
	
	/**
	 * Boxed Integer, so it stays null until set and set("txSeqNbr", null) is accepted.
	 */
	private Integer txSeqNbr;
	
	public void setTxSeqNbr(Integer txSeqNbr) {
		this.txSeqNbr = txSeqNbr;
	}
	
	public Integer getTxSeqNbr() {
		return txSeqNbr;
	}
	
	private BigDecimal othrBnkChkDpstAmt;
	
	public void setOthrBnkChkDpstAmt(BigDecimal othrBnkChkDpstAmt) {
		this.othrBnkChkDpstAmt = othrBnkChkDpstAmt;
	}
	
	public BigDecimal getOthrBnkChkDpstAmt() {
		return othrBnkChkDpstAmt;
	}
	
	private BigDecimal othrBnkChkWhdrwlAmt;
	
	public void setOthrBnkChkWhdrwlAmt(BigDecimal othrBnkChkWhdrwlAmt) {
		this.othrBnkChkWhdrwlAmt = othrBnkChkWhdrwlAmt;
	}
	
	public BigDecimal getOthrBnkChkWhdrwlAmt() {
		return othrBnkChkWhdrwlAmt;
	}
	
	private BigDecimal acctBal;
	
	public void setAcctBal(BigDecimal acctBal) {
		this.acctBal = acctBal;
	}
	
	public BigDecimal getAcctBal() {
		return acctBal;
	}
	
	/**
	 * Holds values under keys that match no typed property; Hashtable rejects null keys and
	 * values, so set(extraKey, null) throws NullPointerException.
	 */
	private Hashtable<String, Object> tempValueMap = new Hashtable<>();

    /**
     * Insertion-ordered and unmodifiable; its seven keys match the get and set cases and the
     * getFieldValues keys.
     */
    public static final Map<String, Class<?>> FIELDS;

    static {
        Map<String, Class<?>> temp = new LinkedHashMap<>();
        temp.put("instCd", String.class);
        temp.put("arrId", String.class);
        temp.put("txDt", String.class);
        temp.put("txSeqNbr", Integer.class);
        temp.put("othrBnkChkDpstAmt", BigDecimal.class);
        temp.put("othrBnkChkWhdrwlAmt", BigDecimal.class);
        temp.put("acctBal", BigDecimal.class);
        FIELDS = Collections.unmodifiableMap(temp);
    }

    /**
     * Known names go to their getters, other names to the extra-value store, and an absent name
     * returns null; a null key throws NullPointerException from the String switch.
     */
    public Object get(String key) {
        switch(key) {
            case "instCd": return getInstCd();
            case "arrId": return getArrId();
            case "txDt": return getTxDt();
            case "txSeqNbr": return getTxSeqNbr();
            case "othrBnkChkDpstAmt": return getOthrBnkChkDpstAmt();
            case "othrBnkChkWhdrwlAmt": return getOthrBnkChkWhdrwlAmt();
            case "acctBal": return getAcctBal();
            default: if(tempValueMap.containsKey(key)) {return tempValueMap.get(key);} break;
        }
        return null;
    }

    /**
     * Casts the value to the property's type, so a wrong type such as a Double for an amount
     * throws ClassCastException and leaves the field unchanged.
     */
    public void set(String key, Object value) {
        switch(key) {
            case "instCd": setInstCd ((String) value); break;
            case "arrId": setArrId ((String) value); break;
            case "txDt": setTxDt ((String) value); break;
            case "txSeqNbr": setTxSeqNbr ((Integer) value); break;
            case "othrBnkChkDpstAmt": setOthrBnkChkDpstAmt ((BigDecimal) value); break;
            case "othrBnkChkWhdrwlAmt": setOthrBnkChkWhdrwlAmt ((BigDecimal) value); break;
            case "acctBal": setAcctBal ((BigDecimal) value); break;
            default : tempValueMap.put(key, value);; break;
        }
    }
    /**
     * New map on each call, holding the seven typed properties in FIELDS order, nulls included;
     * extra values are not part of it.
     */
    public Map<String, Object> getFieldValues() {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("instCd", getInstCd());
        map.put("arrId", getArrId());
        map.put("txDt", getTxDt());
        map.put("txSeqNbr", getTxSeqNbr());
        map.put("othrBnkChkDpstAmt", getOthrBnkChkDpstAmt());
        map.put("othrBnkChkWhdrwlAmt", getOthrBnkChkWhdrwlAmt());
        map.put("acctBal", getAcctBal());
        return map;
    }
}
