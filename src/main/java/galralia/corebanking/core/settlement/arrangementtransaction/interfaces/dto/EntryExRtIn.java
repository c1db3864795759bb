/*
 * Holds one set of exchange-rate values for an entry as a value object; EntryDtlIO keeps a list of
 * these in exRtInfoList. As in that class, get and set pick an accessor by switching on the key's
 * hash code, and unmatched keys go to a private Hashtable. FIELDS and getFieldValues list the ten
 * fields in the same order.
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
public class EntryExRtIn implements IValueObject {
	/**
	 * cashTrnsfrDscd
	 **/
	private String cashTrnsfrDscd;
	public void setCashTrnsfrDscd(String cashTrnsfrDscd) {
		this.cashTrnsfrDscd = cashTrnsfrDscd;
	}
	public String getCashTrnsfrDscd() {
		return cashTrnsfrDscd;
	}
	/**
	 * txAmt
	 **/
	private BigDecimal txAmt;
	public void setTxAmt(BigDecimal txAmt) {
		this.txAmt = txAmt;
	}
	public BigDecimal getTxAmt() {
		return txAmt;
	}
	/**
	 * dfrentCrncyTxYn
	 **/
	private String dfrntCrncyTxYn;
	public void setDfrntCrncyTxYn(String dfrntCrncyTxYn) {
		this.dfrntCrncyTxYn = dfrntCrncyTxYn;
	}
	public String getDfrntCrncyTxYn() {
		return dfrntCrncyTxYn;
	}
	/**
	 * actualExchageRate
	 **/
	private BigDecimal aplyExRt;
	public void setAplyExRt(BigDecimal aplyExRt) {
		this.aplyExRt = aplyExRt;
	}
	public BigDecimal getAplyExRt() {
		return aplyExRt;
	}
	/**
	 * actualBaseExchangeRate
	 **/
	private BigDecimal aplyBaseExRt;
	public void setAplyBaseExRt(BigDecimal aplyBaseExRt) {
		this.aplyBaseExRt = aplyBaseExRt;
	}
	public BigDecimal getAplyBaseExRt() {
		return aplyBaseExRt;
	}
	/**
	 * position exchange rate
	 **/
	private BigDecimal pstnExRt;
	public void setPstnExRt(BigDecimal pstnExRt) {
		this.pstnExRt = pstnExRt;
	}
	public BigDecimal getPstnExRt() {
		return pstnExRt;
	}
	/**
	 * usdCurrencyExchRt
	 **/
	private BigDecimal usdExRt;
	public void setUsdExRt(BigDecimal usdExRt) {
		this.usdExRt = usdExRt;
	}
	public BigDecimal getUsdExRt() {
		return usdExRt;
	}
	/**
	 * delegationBaseCurrencyExchgRt
	 **/
	private BigDecimal dlgBaseExRt;
	public void setDlgBaseExRt(BigDecimal dlgBaseExRt) {
		this.dlgBaseExRt = dlgBaseExRt;
	}
	public BigDecimal getDlgBaseExRt() {
		return dlgBaseExRt;
	}
	/**
	 * exchgDsCode
	 */
	private String exRtDscd;
	public void setExRtDscd(String exRtDscd) {
		this.exRtDscd = exRtDscd;
	}
	public String getExRtDscd() {
		return exRtDscd;
	}
	/**
	 * ancmntNth
	 **/
	private int ancmntNth;
	public void setAncmntNth(int ancmntNth) {
		this.ancmntNth = ancmntNth;
	}
	public int getAncmntNth() {
		return ancmntNth;
	}

	/**
	 * Holds values for keys that set does not recognise. They come back through get but are absent
	 * from getFieldValues. Hashtable rejects a null value for such a key with
	 * NullPointerException.
	 */
	private Hashtable<String, Object> tempValueMap = new Hashtable<>();

	public static final Map<String, Class<?>> FIELDS;

	static{
		Map<String, Class<?>> temp = new LinkedHashMap<>();
		temp.put("cashTrnsfrDscd",String.class);
		temp.put("txAmt",BigDecimal.class);
		temp.put("dfrntCrncyTxYn",String.class);
		temp.put("aplyExRt",BigDecimal.class);
		temp.put("aplyBaseExRt",BigDecimal.class);
		temp.put("pstnExRt",BigDecimal.class);
		temp.put("usdExRt",BigDecimal.class);
		temp.put("dlgBaseExRt",BigDecimal.class);
		temp.put("exRtDscd",String.class);
		temp.put("ancmntNth",int.class);
		FIELDS = Collections.unmodifiableMap(temp);
	}

	/**
	 * The cases are ordered differently from the fields, which has no effect because each hash
	 * constant selects one accessor. A null key throws NullPointerException, and an unmatched key
	 * with no stored value returns null.
	 */
	@Override
	public Object get(String key) {
		switch (key.hashCode()) {
			case -823536926:
				return getAplyBaseExRt();
			case -149373701:
				return getUsdExRt();
			case 100435141:
				// The primitive ancmntNth is boxed on return, giving 0 rather than null for an
				// unset record.
				return getAncmntNth();
			case 2098330309:
				return getDlgBaseExRt();
			case 34712498:
				return getPstnExRt();
			case 1513302309:
				return getExRtDscd();
			case 110769316:
				return getTxAmt();
			case -212453838:
				return getCashTrnsfrDscd();
			case -698586216:
				return getDfrntCrncyTxYn();
			case 1075943025:
				return getAplyExRt();
			default:
				if(tempValueMap.containsKey(key))
					return tempValueMap.get(key);
				return null;
		}
	}

	/**
	 * Casts value to the target field's type before storing it, so a wrongly typed value throws
	 * ClassCastException. For example, set("usdExRt", 1.5) fails because a Double is not a
	 * BigDecimal.
	 */
	@Override
	public void set(String key, Object value) {
		switch (key.hashCode()) {
			case -823536926:
				setAplyBaseExRt((BigDecimal)value);
				break;
			case -149373701:
				setUsdExRt((BigDecimal)value);
				break;
			case 100435141:
				// Cast to Integer then unboxed, so a null value or a Long both throw here instead
				// of being stored.
				setAncmntNth((Integer)value);
				break;
			case 2098330309:
				setDlgBaseExRt((BigDecimal)value);
				break;
			case 34712498:
				setPstnExRt((BigDecimal)value);
				break;
			case 1513302309:
				setExRtDscd((String)value);
				break;
			case 110769316:
				setTxAmt((BigDecimal)value);
				break;
			case -212453838:
				setCashTrnsfrDscd((String)value);
				break;
			case -698586216:
				setDfrntCrncyTxYn((String)value);
				break;
			case 1075943025:
				setAplyExRt((BigDecimal)value);
				break;
			default:
				// Misspelt or unknown keys are kept here without error, so a typo never reaches a
				// real field.
				tempValueMap.put(key,value);
				break;
		}
	}

	/**
	 * Returns a new ordered map of the ten declared fields on each call. Edits to the map do not
	 * write back to the object, and tempValueMap entries are left out.
	 */
	@Override
	public Map<String, Object> getFieldValues() {
		Map<String,Object> map = new LinkedHashMap<>();
		map.put("cashTrnsfrDscd",getCashTrnsfrDscd());
		map.put("txAmt",getTxAmt());
		map.put("dfrntCrncyTxYn",getDfrntCrncyTxYn());
		map.put("aplyExRt",getAplyExRt());
		map.put("aplyBaseExRt",getAplyBaseExRt());
		map.put("pstnExRt",getPstnExRt());
		map.put("usdExRt",getUsdExRt());
		map.put("dlgBaseExRt",getDlgBaseExRt());
		map.put("exRtDscd",getExRtDscd());
		map.put("ancmntNth",getAncmntNth());
		return map;
	}
}
