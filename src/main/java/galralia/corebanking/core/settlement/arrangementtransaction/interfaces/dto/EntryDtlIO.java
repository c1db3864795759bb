/*
 * Holds one entry-detail record as a value object with typed fields, getters and setters, plus a
 * nested list of EntryExRtIn items. Callers can also reach each field by name. get and set route a
 * key through a switch on its hash code to the matching accessor. Keys that match no case fall
 * through to a private side table. FIELDS lists each field name with its declared type in the same
 * order that getFieldValues uses to build its map. Those two and the switch cases must therefore
 * be edited together when a field is added or renamed.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@BxmCategory(type = "VO", logicalName = "", description = "")
public class EntryDtlIO implements IValueObject {
	/**
	 * instCd
	 **/
	private String instCd;
	public void setInstCd(String instCd) {
		this.instCd = instCd;
	}
	public String getInstCd() {
		return instCd;
	}
	/**
	 * arrId
	 **/
	private String arrId;
	public void setArrId(String arrId) {
		this.arrId = arrId;
	}
	public String getArrId() {
		return arrId;
	}
	/**
	 * txDt
	 **/
	private String txDt;
	public void setTxDt(String txDt) {
		this.txDt = txDt;
	}
	public String getTxDt() {
		return txDt;
	}
	/**
	 * txSeqNbr
	 **/
	private Integer txSeqNbr;
	public void setTxSeqNbr(Integer txSeqNbr) {
		this.txSeqNbr = txSeqNbr;
	}
	public Integer getTxSeqNbr() {
		return txSeqNbr;
	}
	/**
	 * amtTpCd
	 **/
	private String amtTpCd;
	public void setAmtTpCd(String amtTpCd) {
		this.amtTpCd = amtTpCd;
	}
	public String getAmtTpCd() {
		return amtTpCd;
	}
	/**
	 * entrySeqNbr
	 **/
	private int entrySeqNbr;
	public void setEntrySeqNbr(int entrySeqNbr) {
		this.entrySeqNbr = entrySeqNbr;
	}
	public int getEntrySeqNbr() {
		return entrySeqNbr;
	}
	/**
	 * crncyCd
	 **/
	private String crncyCd;
	public void setCrncyCd(String crncyCd) {
		this.crncyCd = crncyCd;
	}
	public String getCrncyCd() {
		return crncyCd;
	}
	/**
	 * deposit/withdrawalDsCode
	 **/
	private String dpstWhdrwlDscd;
	public void setDpstWhdrwlDscd(String dpstWhdrwlDscd) {
		this.dpstWhdrwlDscd = dpstWhdrwlDscd;
	}
	public String getDpstWhdrwlDscd() {
		return dpstWhdrwlDscd;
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
	 * trnsfrAmt
	 **/
	private BigDecimal trnsfrAmt;
	public void setTrnsfrAmt(BigDecimal trnsfrAmt) {
		this.trnsfrAmt = trnsfrAmt;
	}
	public BigDecimal getTrnsfrAmt() {
		return trnsfrAmt;
	}
	/**
	 * cashAmt
	 **/
	private BigDecimal cashAmt;
	public void setCashAmt(BigDecimal cashAmt) {
		this.cashAmt = cashAmt;
	}
	public BigDecimal getCashAmt() {
		return cashAmt;
	}
	/**
	 * chkAmt
	 **/
	private BigDecimal chkAmt;
	public void setChkAmt(BigDecimal chkAmt) {
		this.chkAmt = chkAmt;
	}
	public BigDecimal getChkAmt() {
		return chkAmt;
	}
	/**
	 * othrChkAmt
	 **/
	private BigDecimal othrChkAmt;
	public void setOthrChkAmt(BigDecimal othrChkAmt) {
		this.othrChkAmt = othrChkAmt;
	}
	public BigDecimal getOthrChkAmt() {
		return othrChkAmt;
	}
	/**
	 * baseCrncyTrnsfrAmt
	 **/
	private BigDecimal baseCrncyTrnsfrAmt;
	public void setBaseCrncyTrnsfrAmt(BigDecimal baseCrncyTrnsfrAmt) {
		this.baseCrncyTrnsfrAmt = baseCrncyTrnsfrAmt;
	}
	public BigDecimal getBaseCrncyTrnsfrAmt() {
		return baseCrncyTrnsfrAmt;
	}
	/**
	 * baseCrncyCashAmt
	 **/
	private BigDecimal baseCrncyCashAmt;
	public void setBaseCrncyCashAmt(BigDecimal baseCrncyCashAmt) {
		this.baseCrncyCashAmt = baseCrncyCashAmt;
	}
	public BigDecimal getBaseCrncyCashAmt() {
		return baseCrncyCashAmt;
	}
	/**
	 * frgnCashCnvrtdAmt
	 **/
	private BigDecimal frgnCashCnvrtdAmt;
	public void setFrgnCashCnvrtdAmt(BigDecimal frgnCashCnvrtdAmt) {
		this.frgnCashCnvrtdAmt = frgnCashCnvrtdAmt;
	}
	public BigDecimal getFrgnCashCnvrtdAmt() {
		return frgnCashCnvrtdAmt;
	}
	/**
	 * frgnTrnsfrCnvrtdAmt
	 **/
	private BigDecimal frgnTrnsfrCnvrtdAmt;
	public void setFrgnTrnsfrCnvrtdAmt(BigDecimal frgnTrnsfrCnvrtdAmt) {
		this.frgnTrnsfrCnvrtdAmt = frgnTrnsfrCnvrtdAmt;
	}
	public BigDecimal getFrgnTrnsfrCnvrtdAmt() {
		return frgnTrnsfrCnvrtdAmt;
	}
	/**
	 * acctgDsCode
	 **/
	private String acctgDscd;
	public void setAcctgDscd(String acctgDscd) {
		this.acctgDscd = acctgDscd;
	}
	public String getAcctgDscd() {
		return acctgDscd;
	}
	/**
	 * acctgItmCode
	 **/
	private String acctgItmCd;
	public void setAcctgItmCd(String acctgItmCd) {
		this.acctgItmCd = acctgItmCd;
	}
	public String getAcctgItmCd() {
		return acctgItmCd;
	}
	/**
	 * acctgDeptId
	 **/
	private String acctgDeptId;
	public void setAcctgDeptId(String acctgDeptId) {
		this.acctgDeptId = acctgDeptId;
	}
	public String getAcctgDeptId() {
		return acctgDeptId;
	}
	/**
	 * dpstTxAmt
	 **/
	private BigDecimal dpstTxAmt;
	public void setDpstTxAmt(BigDecimal dpstTxAmt) {
		this.dpstTxAmt = dpstTxAmt;
	}
	public BigDecimal getDpstTxAmt() {
		return dpstTxAmt;
	}
	/**
	 * whdrwlTxAmt
	 **/
	private BigDecimal whdrwlTxAmt;
	public void setWhdrwlTxAmt(BigDecimal whdrwlTxAmt) {
		this.whdrwlTxAmt = whdrwlTxAmt;
	}
	public BigDecimal getWhdrwlTxAmt() {
		return whdrwlTxAmt;
	}
	/**
	 * lastChngTmstmp
	 **/
	private Date lastChngTmstmp;
	public void setLastChngTmstmp(Date lastChngTmstmp) {
		this.lastChngTmstmp = lastChngTmstmp;
	}
	public Date getLastChngTmstmp() {
		return lastChngTmstmp;
	}
	/**
	 * lastChngGuid
	 **/
	private String lastChngGuid;
	public void setLastChngGuid(String lastChngGuid) {
		this.lastChngGuid = lastChngGuid;
	}
	public String getLastChngGuid() {
		return lastChngGuid;
	}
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
	 * Starts as an empty list so getExRtInfoList returns a usable list on a new object. The getter
	 * hands back this same list, so adding to the result changes this record. setExRtInfoList
	 * replaces the reference outright, including with null.
	 */
	private List<EntryExRtIn> exRtInfoList = new ArrayList<>();

	public void setExRtInfoList(List<EntryExRtIn> exRtInfoList) {
		this.exRtInfoList = exRtInfoList;
	}

	public List<EntryExRtIn> getExRtInfoList() {
		return exRtInfoList;
	}

	/**
	 * Catch-all store for keys that set does not recognise. get reads these values back, but
	 * getFieldValues and FIELDS leave them out. Hashtable rejects null values, so set with an
	 * unknown key and a null value throws NullPointerException.
	 */
	private Hashtable<String, Object> tempValueMap = new Hashtable<>();

	/**
	 * Maps each field name to its declared type. LinkedHashMap keeps declaration order, and the
	 * map is wrapped unmodifiable in the static block so callers cannot add or drop entries.
	 */
	public static final Map<String, Class<?>> FIELDS;

	static{
		Map<String, Class<?>> temp = new LinkedHashMap<>();
		temp.put("instCd",String.class);
		temp.put("arrId",String.class);
		temp.put("txDt",String.class);
		temp.put("txSeqNbr",Integer.class);
		temp.put("amtTpCd",String.class);
		temp.put("entrySeqNbr",int.class);
		temp.put("crncyCd",String.class);
		temp.put("dpstWhdrwlDscd",String.class);
		temp.put("txAmt",BigDecimal.class);
		temp.put("trnsfrAmt",BigDecimal.class);
		temp.put("cashAmt",BigDecimal.class);
		temp.put("chkAmt",BigDecimal.class);
		temp.put("othrChkAmt",BigDecimal.class);
		temp.put("baseCrncyTrnsfrAmt",BigDecimal.class);
		temp.put("baseCrncyCashAmt",BigDecimal.class);
		temp.put("frgnCashCnvrtdAmt",BigDecimal.class);
		temp.put("frgnTrnsfrCnvrtdAmt",BigDecimal.class);
		temp.put("acctgDscd",String.class);
		temp.put("acctgItmCd",String.class);
		temp.put("acctgDeptId",String.class);
		temp.put("dpstTxAmt",BigDecimal.class);
		temp.put("whdrwlTxAmt",BigDecimal.class);
		temp.put("lastChngTmstmp",Date.class);
		temp.put("lastChngGuid",String.class);
		temp.put("cashTrnsfrDscd",String.class);
		// Records the element type of the list, not List itself. Code reading FIELDS therefore
		// gets EntryExRtIn for this key, even though get returns a List.
		temp.put("exRtInfoList",EntryExRtIn.class);
		FIELDS = Collections.unmodifiableMap(temp);
	}

	@Override
	public Object get(String key) {
		// The key's String hash is matched against the case constants. Only the hash is compared,
		// not the key text, so a key goes to whichever accessor's case carries its hash. A null
		// key throws NullPointerException here.
		switch (key.hashCode()) {
			case 1901734915:
				return getTxSeqNbr();
			case -876138011:
				return getAmtTpCd();
			case 1036929494:
				return getCrncyCd();
			case -1262118575:
				return getDpstWhdrwlDscd();
			case 110769316:
				return getTxAmt();
			case -163234183:
				return getTrnsfrAmt();
			case 554947989:
				return getCashAmt();
			case -1361381566:
				return getChkAmt();
			case 1427823057:
				return getOthrChkAmt();
			case -1293552491:
				return getBaseCrncyTrnsfrAmt();
			case 862151345:
				return getBaseCrncyCashAmt();
			case -565740725:
				return getFrgnCashCnvrtdAmt();
			case -1787635217:
				return getFrgnTrnsfrCnvrtdAmt();
			case -1698064892:
				return getAcctgDscd();
			case -1095748017:
				return getAcctgItmCd();
			case 234686996:
				return getAcctgDeptId();
			case -344651593:
				return getDpstTxAmt();
			case -179398960:
				return getWhdrwlTxAmt();
			case 1100660593:
				return getLastChngTmstmp();
			case 76742973:
				return getLastChngGuid();
			case 3573300:
				return getTxDt();
			case 93089628:
				return getArrId();
			case -1183779513:
				return getInstCd();
			case -1152812175:
				// The primitive int is boxed to Integer on return, so callers never see null for
				// this key.
				return getEntrySeqNbr();
			case -212453838:
				return getCashTrnsfrDscd();
			case 1363441633:
				return getExRtInfoList();
			// Unknown keys are looked up in tempValueMap, and absent keys give null. That is the
			// same result as a known field that holds null, so the return value alone cannot tell
			// the two apart.
			default:
				if(tempValueMap.containsKey(key))
					return tempValueMap.get(key);
				return null;
		}
	}

	/**
	 * Each case casts value to the field's type, so a value of the wrong class throws
	 * ClassCastException before any field changes. For example, set("txAmt", "10") fails because a
	 * String is not a BigDecimal.
	 */
	@Override
	public void set(String key, Object value) {
		switch (key.hashCode()) {
			case 1901734915:
				setTxSeqNbr((Integer)value);
				break;
			case -876138011:
				setAmtTpCd((String)value);
				break;
			case 1036929494:
				setCrncyCd((String)value);
				break;
			case -1262118575:
				setDpstWhdrwlDscd((String)value);
				break;
			case 110769316:
				setTxAmt((BigDecimal)value);
				break;
			case -163234183:
				setTrnsfrAmt((BigDecimal)value);
				break;
			case 554947989:
				setCashAmt((BigDecimal)value);
				break;
			case -1361381566:
				setChkAmt((BigDecimal)value);
				break;
			case 1427823057:
				setOthrChkAmt((BigDecimal)value);
				break;
			case -1293552491:
				setBaseCrncyTrnsfrAmt((BigDecimal)value);
				break;
			case 862151345:
				setBaseCrncyCashAmt((BigDecimal)value);
				break;
			case -565740725:
				setFrgnCashCnvrtdAmt((BigDecimal)value);
				break;
			case -1787635217:
				setFrgnTrnsfrCnvrtdAmt((BigDecimal)value);
				break;
			case -1698064892:
				setAcctgDscd((String)value);
				break;
			case -1095748017:
				setAcctgItmCd((String)value);
				break;
			case 234686996:
				setAcctgDeptId((String)value);
				break;
			case -344651593:
				setDpstTxAmt((BigDecimal)value);
				break;
			case -179398960:
				setWhdrwlTxAmt((BigDecimal)value);
				break;
			case 1100660593:
				setLastChngTmstmp((Date)value);
				break;
			case 76742973:
				setLastChngGuid((String)value);
				break;
			case 3573300:
				setTxDt((String)value);
				break;
			case 93089628:
				setArrId((String)value);
				break;
			case -1183779513:
				setInstCd((String)value);
				break;
			case -1152812175:
				// The value is cast to Integer and then unboxed into the int setter. A null value
				// therefore throws NullPointerException, and a Long value throws
				// ClassCastException.
				setEntrySeqNbr((Integer)value);
				break;
			case -212453838:
				setCashTrnsfrDscd((String)value);
				break;
			case 1363441633:
				// Raw List cast, so the element type is not checked here. A list holding other
				// objects is stored as is and only fails when an element is read as EntryExRtIn.
				setExRtInfoList((List)value);
				break;
			default:
				// Any key not matched above, including a misspelt field name, is stored here
				// without error rather than setting a field.
				tempValueMap.put(key,value);
				break;
		}
	}

	/**
	 * Builds a fresh LinkedHashMap on each call holding all 26 fields in FIELDS order, with
	 * null-valued fields kept as keys. Edits to the returned map do not write back to the object,
	 * but the exRtInfoList value is the record's own list. Entries in tempValueMap are not
	 * included.
	 */
	@Override
	public Map<String, Object> getFieldValues() {
		Map<String,Object> map = new LinkedHashMap<>();
		map.put("instCd",getInstCd());
		map.put("arrId",getArrId());
		map.put("txDt",getTxDt());
		map.put("txSeqNbr",getTxSeqNbr());
		map.put("amtTpCd",getAmtTpCd());
		map.put("entrySeqNbr",getEntrySeqNbr());
		map.put("crncyCd",getCrncyCd());
		map.put("dpstWhdrwlDscd",getDpstWhdrwlDscd());
		map.put("txAmt",getTxAmt());
		map.put("trnsfrAmt",getTrnsfrAmt());
		map.put("cashAmt",getCashAmt());
		map.put("chkAmt",getChkAmt());
		map.put("othrChkAmt",getOthrChkAmt());
		map.put("baseCrncyTrnsfrAmt",getBaseCrncyTrnsfrAmt());
		map.put("baseCrncyCashAmt",getBaseCrncyCashAmt());
		map.put("frgnCashCnvrtdAmt",getFrgnCashCnvrtdAmt());
		map.put("frgnTrnsfrCnvrtdAmt",getFrgnTrnsfrCnvrtdAmt());
		map.put("acctgDscd",getAcctgDscd());
		map.put("acctgItmCd",getAcctgItmCd());
		map.put("acctgDeptId",getAcctgDeptId());
		map.put("dpstTxAmt",getDpstTxAmt());
		map.put("whdrwlTxAmt",getWhdrwlTxAmt());
		map.put("lastChngTmstmp",getLastChngTmstmp());
		map.put("lastChngGuid",getLastChngGuid());
		map.put("cashTrnsfrDscd",getCashTrnsfrDscd());
		map.put("exRtInfoList",getExRtInfoList());
		return map;
	}
}
