/*
 * Holds one tax record as typed fields: keys, interest amount, rates, income and local income tax,
 * flags, and inquiry-period strings. It also exposes those fields by name through get, set and
 * getFieldValues. get and set switch on the hash of the name and call the matching getter or
 * setter, so typed and name-based access share the same 25 fields. Any other name goes to a
 * per-instance side table. FIELDS lists each declared field with its Java type in the same order
 * that getFieldValues uses for its keys.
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

@BxmCategory(type = "VO", logicalName = "", description = "")
public class StTaxOut implements IValueObject {

	private String instCd;
	private String arrId;
	private String txDt;
	/**
	 * txSeqNbr and dtlSeqNbr are boxed Integer, so they read as null until set. orgnlTxSeqNbr
	 * below is a primitive int and reads as 0 instead.
	 */
	private Integer txSeqNbr;
	private Integer dtlSeqNbr;
	private String incomeRvrsnYm;
	private String custId;
	private BigDecimal aplyIntRt;
	private String calcnStartDt;
	private String calcnEndDt;
	private BigDecimal intAmt;
	private BigDecimal aplyTaxRt;
	private BigDecimal incomeTax;
	private BigDecimal localIncomeTax;
	private String rtrnYn;
	private String cnclYn;
	private String dtsRcvryYn;
	/**
	 * The setter stores the caller's Date reference and the getter returns that same object, so
	 * changing it outside also changes this object's timestamp.
	 */
	private Date lastChngTmstmp;
	private String lastChngGuid;
	private String inqryStartYm;
	private String orgnlTxDt;
	private int orgnlTxSeqNbr;
	private String inqryEndYm;
	private String acctNbr;
	private String taxAplyBaseDt;
	public void setInstCd(String instCd) {
		this.instCd = instCd;
	}
	public String getInstCd() {
		return this.instCd;
	}
	public void setArrId(String arrId) {
		this.arrId = arrId;
	}
	public String getArrId() {
		return this.arrId;
	}
	public void setTxDt(String txDt) {
		this.txDt = txDt;
	}
	public String getTxDt() {
		return this.txDt;
	}
	public void setTxSeqNbr(Integer txSeqNbr) {
		this.txSeqNbr = txSeqNbr;
	}
	public Integer getTxSeqNbr() {
		return this.txSeqNbr;
	}
	public void setDtlSeqNbr(Integer dtlSeqNbr) {
		this.dtlSeqNbr = dtlSeqNbr;
	}
	public Integer getDtlSeqNbr() {
		return this.dtlSeqNbr;
	}
	public void setIncomeRvrsnYm(String incomeRvrsnYm) {
		this.incomeRvrsnYm = incomeRvrsnYm;
	}
	public String getIncomeRvrsnYm() {
		return this.incomeRvrsnYm;
	}
	public void setCustId(String custId) {
		this.custId = custId;
	}
	public String getCustId() {
		return this.custId;
	}
	public void setAplyIntRt(BigDecimal aplyIntRt) {
		this.aplyIntRt = aplyIntRt;
	}
	public BigDecimal getAplyIntRt() {
		return this.aplyIntRt;
	}
	public void setCalcnStartDt(String calcnStartDt) {
		this.calcnStartDt = calcnStartDt;
	}
	public String getCalcnStartDt() {
		return this.calcnStartDt;
	}
	public void setCalcnEndDt(String calcnEndDt) {
		this.calcnEndDt = calcnEndDt;
	}
	public String getCalcnEndDt() {
		return this.calcnEndDt;
	}
	public void setIntAmt(BigDecimal intAmt) {
		this.intAmt = intAmt;
	}
	public BigDecimal getIntAmt() {
		return this.intAmt;
	}
	public void setAplyTaxRt(BigDecimal aplyTaxRt) {
		this.aplyTaxRt = aplyTaxRt;
	}
	public BigDecimal getAplyTaxRt() {
		return this.aplyTaxRt;
	}
	public void setIncomeTax(BigDecimal incomeTax) {
		this.incomeTax = incomeTax;
	}
	public BigDecimal getIncomeTax() {
		return this.incomeTax;
	}
	public void setLocalIncomeTax(BigDecimal localIncomeTax) {
		this.localIncomeTax = localIncomeTax;
	}
	public BigDecimal getLocalIncomeTax() {
		return this.localIncomeTax;
	}
	public void setRtrnYn(String rtrnYn) {
		this.rtrnYn = rtrnYn;
	}
	public String getRtrnYn() {
		return this.rtrnYn;
	}
	public void setCnclYn(String cnclYn) {
		this.cnclYn = cnclYn;
	}
	public String getCnclYn() {
		return this.cnclYn;
	}
	public void setDtsRcvryYn(String dtsRcvryYn) {
		this.dtsRcvryYn = dtsRcvryYn;
	}
	public String getDtsRcvryYn() {
		return this.dtsRcvryYn;
	}
	public void setLastChngTmstmp(Date lastChngTmstmp) {
		this.lastChngTmstmp = lastChngTmstmp;
	}
	public Date getLastChngTmstmp() {
		return this.lastChngTmstmp;
	}
	public void setLastChngGuid(String lastChngGuid) {
		this.lastChngGuid = lastChngGuid;
	}
	public String getLastChngGuid() {
		return this.lastChngGuid;
	}
	public void setInqryStartYm(String inqryStartYm) {
		this.inqryStartYm = inqryStartYm;
	}
	public String getInqryStartYm() {
		return this.inqryStartYm;
	}
	public void setOrgnlTxDt(String orgnlTxDt) {
		this.orgnlTxDt = orgnlTxDt;
	}
	public String getOrgnlTxDt() {
		return this.orgnlTxDt;
	}
	public void setOrgnlTxSeqNbr(int orgnlTxSeqNbr) {
		this.orgnlTxSeqNbr = orgnlTxSeqNbr;
	}
	public int getOrgnlTxSeqNbr() {
		return this.orgnlTxSeqNbr;
	}
	public void setInqryEndYm(String inqryEndYm) {
		this.inqryEndYm = inqryEndYm;
	}
	public String getInqryEndYm() {
		return this.inqryEndYm;
	}
	public void setAcctNbr(String acctNbr) {
		this.acctNbr = acctNbr;
	}
	public String getAcctNbr() {
		return this.acctNbr;
	}
	public void setTaxAplyBaseDt(String taxAplyBaseDt) {
		this.taxAplyBaseDt = taxAplyBaseDt;
	}
	public String getTaxAplyBaseDt() {
		return this.taxAplyBaseDt;
	}
	
	/**
	 * Holds values for names that match no declared field. Because it is a Hashtable, neither key
	 * nor value may be null, so set with an unknown name and a null value throws
	 * NullPointerException. These entries appear in neither FIELDS nor getFieldValues.
	 */
	private Hashtable<String, Object> tempValueMap = new Hashtable<String, Object>();
	/**
	 * Filled once in the static block from a LinkedHashMap, so iteration follows declaration
	 * order. It is wrapped unmodifiable, so put or remove on it throws
	 * UnsupportedOperationException.
	 */
	public static final Map<String, Class<?>> FIELDS;

	static {
		final Map<String, Class<?>> temp = new LinkedHashMap<>();
		temp.put("instCd", String.class);
		temp.put("arrId", String.class);
		temp.put("txDt", String.class);
		temp.put("txSeqNbr", Integer.class);
		temp.put("dtlSeqNbr", Integer.class);
		temp.put("incomeRvrsnYm", String.class);
		temp.put("custId", String.class);
		temp.put("aplyIntRt", BigDecimal.class);
		temp.put("calcnStartDt", String.class);
		temp.put("calcnEndDt", String.class);
		temp.put("intAmt", BigDecimal.class);
		temp.put("aplyTaxRt", BigDecimal.class);
		temp.put("incomeTax", BigDecimal.class);
		temp.put("localIncomeTax", BigDecimal.class);
		temp.put("rtrnYn", String.class);
		temp.put("cnclYn", String.class);
		temp.put("dtsRcvryYn", String.class);
		temp.put("lastChngTmstmp", Date.class);
		temp.put("lastChngGuid", String.class);
		temp.put("inqryStartYm", String.class);
		temp.put("orgnlTxDt", String.class);
		// Recorded as int.class rather than Integer.class because the field is primitive, so code
		// reading types from FIELDS sees the primitive.
		temp.put("orgnlTxSeqNbr", int.class);
		temp.put("inqryEndYm", String.class);
		temp.put("acctNbr", String.class);
		temp.put("taxAplyBaseDt", String.class);
		FIELDS = Collections.unmodifiableMap(temp);
	}

	/**
	 * fieldName must not be null, since hashCode is called on it first. A declared name returns
	 * its getter's value; any other name is looked up in tempValueMap. Returning null covers both
	 * an unset declared field and an unknown name that was never set, so callers cannot tell them
	 * apart. For example, get("memo") before any set("memo", ...) returns null.
	 */
	@Override
	public Object get(String fieldName) {
		// dispatch on the field name's hash; unknown names are read from tempValueMap
		switch (fieldName.hashCode()) 
			{
			case -2131945324 : return this.getIncomeRvrsnYm();
			case -1771901706 : return this.getOrgnlTxDt();
			case -1418405566 : return this.getIncomeTax();
			case -1374580334 : return this.getCalcnEndDt();
			case -1356038071 : return this.getCnclYn();
			case -1349089586 : return this.getCustId();
			case -1183797415 : return this.getIntAmt();
			case -1183779513 : return this.getInstCd();
			// The primitive value is autoboxed, so an unset orgnlTxSeqNbr comes back as Integer 0,
			// not null.
			case -1181654587 : return this.getOrgnlTxSeqNbr();
			case -1177207765 : return this.getAcctNbr();
			case -1002076683 : return this.getAplyIntRt();
			case -992301391 : return this.getAplyTaxRt();
			case -920610893 : return this.getRtrnYn();
			case -515194533 : return this.getDtlSeqNbr();
			case -415441346 : return this.getDtsRcvryYn();
			case -143250840 : return this.getTaxAplyBaseDt();
			case 3573300 : return this.getTxDt();
			case 76742973 : return this.getLastChngGuid();
			case 93089628 : return this.getArrId();
			case 144182371 : return this.getInqryStartYm();
			case 585926108 : return this.getInqryEndYm();
			case 1100660593 : return this.getLastChngTmstmp();
			case 1251885591 : return this.getLocalIncomeTax();
			case 1588752793 : return this.getCalcnStartDt();
			case 1901734915 : return this.getTxSeqNbr();
			}
			
			if(tempValueMap.containsKey(fieldName)) {
				return tempValueMap.get(fieldName);
			}
			return null;
	}
	
	/**
	 * The value is cast to the declared type of the matched field, so a wrong type throws
	 * ClassCastException; set("intAmt", "100") fails because a String is not a BigDecimal. A null
	 * passes the cast and clears any object field.
	 */
	@Override
	public void set(String fieldName, Object value) {
		// dispatch on the field name's hash; unknown names are kept in tempValueMap
		switch (fieldName.hashCode()) 
			{
			case -2131945324 : this.setIncomeRvrsnYm((String) value);
				break;
			case -1771901706 : this.setOrgnlTxDt((String) value);
				break;
			case -1418405566 : this.setIncomeTax((BigDecimal) value);
				break;
			case -1374580334 : this.setCalcnEndDt((String) value);
				break;
			case -1356038071 : this.setCnclYn((String) value);
				break;
			case -1349089586 : this.setCustId((String) value);
				break;
			case -1183797415 : this.setIntAmt((BigDecimal) value);
				break;
			case -1183779513 : this.setInstCd((String) value);
				break;
			// The cast value is unboxed into the int parameter, so a null here throws
			// NullPointerException instead of clearing the field.
			case -1181654587 : this.setOrgnlTxSeqNbr((Integer) value);
				break;
			case -1177207765 : this.setAcctNbr((String) value);
				break;
			case -1002076683 : this.setAplyIntRt((BigDecimal) value);
				break;
			case -992301391 : this.setAplyTaxRt((BigDecimal) value);
				break;
			case -920610893 : this.setRtrnYn((String) value);
				break;
			case -515194533 : this.setDtlSeqNbr((Integer) value);
				break;
			case -415441346 : this.setDtsRcvryYn((String) value);
				break;
			case -143250840 : this.setTaxAplyBaseDt((String) value);
				break;
			case 3573300 : this.setTxDt((String) value);
				break;
			case 76742973 : this.setLastChngGuid((String) value);
				break;
			case 93089628 : this.setArrId((String) value);
				break;
			case 144182371 : this.setInqryStartYm((String) value);
				break;
			case 585926108 : this.setInqryEndYm((String) value);
				break;
			case 1100660593 : this.setLastChngTmstmp((Date) value);
				break;
			case 1251885591 : this.setLocalIncomeTax((BigDecimal) value);
				break;
			case 1588752793 : this.setCalcnStartDt((String) value);
				break;
			case 1901734915 : this.setTxSeqNbr((Integer) value);
				break;
			default:
				// Any unmatched name lands here; setting the same name again replaces the earlier
				// value.
				tempValueMap.put(fieldName, value);
			}
			
	}

	/**
	 * Builds a new LinkedHashMap on each call with exactly the 25 declared fields in FIELDS order,
	 * keeping null values as entries. Editing the returned map does not change this object, and
	 * side-table values are left out.
	 */
	@Override
	public Map<String, Object> getFieldValues() {
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("instCd", this.getInstCd());
		map.put("arrId", this.getArrId());
		map.put("txDt", this.getTxDt());
		map.put("txSeqNbr", this.getTxSeqNbr());
		map.put("dtlSeqNbr", this.getDtlSeqNbr());
		map.put("incomeRvrsnYm", this.getIncomeRvrsnYm());
		map.put("custId", this.getCustId());
		map.put("aplyIntRt", this.getAplyIntRt());
		map.put("calcnStartDt", this.getCalcnStartDt());
		map.put("calcnEndDt", this.getCalcnEndDt());
		map.put("intAmt", this.getIntAmt());
		map.put("aplyTaxRt", this.getAplyTaxRt());
		map.put("incomeTax", this.getIncomeTax());
		map.put("localIncomeTax", this.getLocalIncomeTax());
		map.put("rtrnYn", this.getRtrnYn());
		map.put("cnclYn", this.getCnclYn());
		map.put("dtsRcvryYn", this.getDtsRcvryYn());
		map.put("lastChngTmstmp", this.getLastChngTmstmp());
		map.put("lastChngGuid", this.getLastChngGuid());
		map.put("inqryStartYm", this.getInqryStartYm());
		map.put("orgnlTxDt", this.getOrgnlTxDt());
		// Autoboxed from the primitive, so this entry is 0 rather than null when never set.
		map.put("orgnlTxSeqNbr", this.getOrgnlTxSeqNbr());
		map.put("inqryEndYm", this.getInqryEndYm());
		map.put("acctNbr", this.getAcctNbr());
		map.put("taxAplyBaseDt", this.getTaxAplyBaseDt());
		return map;
	}
}
