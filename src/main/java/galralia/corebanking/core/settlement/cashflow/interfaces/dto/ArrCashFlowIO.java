package galralia.corebanking.core.settlement.cashflow.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Hashtable;

/**
 * Interface data object for a loan arrangement cash flow. 계약현금흐름 입출력용 객체
 */

@BxmCategory(type = "VO", logicalName = "loan arrangement repayment cashflow DTO(계약현금흐름) by Doe", description = "loan arrangement repayment cashflow DTO(계약현금흐름) by Doe")
public class ArrCashFlowIO implements IValueObject {
	/**
	 * Institution Code
	 */
	private String instCd;
	/**
	 * Arrangement ID
	 */
	private String arrId;
	/**
	 * Amount Type Code
	 */
	private String amtTpCd;
	/**
	 * Currency Code
	 */
	private String crncyCd;
	/**
	 * Sequence Number
	 */
	private Integer seqNbr;
	/**
	 * Calculation Base Amount
	 */
	private BigDecimal calcnBaseAmt;
	/**
	 * Applied Interest Rate
	 */
	private BigDecimal aplyIntRt;
	/**
	 * Section Start Date
	 */
	private String sctnStartDt;
	/**
	 * Section End Date
	 */
	private String sctnEndDt;
	/**
	 * Repayment Scheduled Date
	 */
	private String rpymntSchdldDt;
	/**
	 * Repayment Scheduled Amount
	 */
	private BigDecimal rpymntSchdldAmt;
	/**
	 * Repayment Amount
	 */
	private BigDecimal rpymntAmt;
	/**
	 * Today Repayment Amount
	 */
	private BigDecimal tdyRpymntAmt;
	/**
	 * Repayment Status Code
	 */
	private String rpymntStsCd;
	/**
	 * Creation Base Date
	 */
	private String crtnBaseDt;
	/**
	 * Last Change Timestamp
	 */
	private java.util.Date lastChngTmstmp;
	/**
	 * Last Change GUID
	 */
	private String lastChngGuid;
	/**
	 * Early Repayment Principal Y/N
	 */
	private boolean erlyRpymntPrncplYn;
	/**
	 * Repayment Cycle Number
	 */
	private Integer rpymntCyclNbr;
	/**
	 * Unrepayed Data Y/N
	 */
	private boolean unrpdDataYn;
	/**
	 * Original Amount Type Code
	 */
	private String originAmtTpCd;
	/**
	 * Original Sequence Number
	 */
	private Integer originSeqNbr;
	/**
	 * Purchase Return Y/N
	 */
	private String prchsRtrnYn;
	/**
	 * Deposit/Withdraw Indicator Code
	 */
	private String dpstWhdrwlDscd;
	/**
	 * Early Repayment Fee Remark Content
	 */
	private String erlyRpymntFeeRmkCntnt;

	/**
	 * Institution Code Setter
	 * 
	 * @param instCd
	 */
	public void setInstCd(String instCd) {
		this.instCd = instCd;
	}

	/**
	 * Institution Code Getter
	 * 
	 * @return instCd
	 */
	public String getInstCd() {
		return this.instCd;
	}

	/**
	 * Arrangement ID Setter
	 * 
	 * @param arrId
	 */
	public void setArrId(String arrId) {
		this.arrId = arrId;
	}

	/**
	 * Arrangement ID Getter
	 * 
	 * @return arrId
	 */
	public String getArrId() {
		return this.arrId;
	}

	/**
	 * Amount Type Code Setter
	 * 
	 * @param amtTpCd
	 */
	public void setAmtTpCd(String amtTpCd) {
		this.amtTpCd = amtTpCd;
	}

	/**
	 * Amount Type Code Getter
	 * 
	 * @return amtTpCd
	 */
	public String getAmtTpCd() {
		return this.amtTpCd;
	}

	/**
	 * Currency Code Setter
	 * 
	 * @param crncyCd
	 */
	public void setCrncyCd(String crncyCd) {
		this.crncyCd = crncyCd;
	}

	/**
	 * Currency Code Getter
	 * 
	 * @return crncyCd
	 */
	public String getCrncyCd() {
		return this.crncyCd;
	}

	/**
	 * Sequence Number Setter
	 * 
	 * @param seqNbr
	 */
	public void setSeqNbr(Integer seqNbr) {
		this.seqNbr = seqNbr;
	}

	/**
	 * Sequence Number Getter
	 * 
	 * @return seqNbr
	 */
	public Integer getSeqNbr() {
		return this.seqNbr;
	}

	/**
	 * Calculation Base Amount Setter
	 * 
	 * @param calcnBaseAmt
	 */
	public void setCalcnBaseAmt(BigDecimal calcnBaseAmt) {
		this.calcnBaseAmt = calcnBaseAmt;
	}

	/**
	 * Calculation Base Amount Getter
	 * 
	 * @return calcnBaseAmt
	 */
	public BigDecimal getCalcnBaseAmt() {
		return this.calcnBaseAmt;
	}

	/**
	 * Applied Interest Rate Setter
	 * 
	 * @param aplyIntRt
	 */
	public void setAplyIntRt(BigDecimal aplyIntRt) {
		this.aplyIntRt = aplyIntRt;
	}

	/**
	 * Applied Interest Rate Getter
	 * 
	 * @return aplyIntRt
	 */
	public BigDecimal getAplyIntRt() {
		return this.aplyIntRt;
	}

	/**
	 * Section Start Date Setter
	 * 
	 * @param sctnStartDt
	 */
	public void setSctnStartDt(String sctnStartDt) {
		this.sctnStartDt = sctnStartDt;
	}

	/**
	 * Section Start Date Getter
	 * 
	 * @return sctnStartDt
	 */
	public String getSctnStartDt() {
		return this.sctnStartDt;
	}

	/**
	 * Section End Date Setter
	 * 
	 * @param sctnEndDt
	 */
	public void setSctnEndDt(String sctnEndDt) {
		this.sctnEndDt = sctnEndDt;
	}

	/**
	 * Section End Date Getter
	 * 
	 * @return sctnEndDt
	 */
	public String getSctnEndDt() {
		return this.sctnEndDt;
	}

	/**
	 * Repayment Scheduled Date Setter
	 * 
	 * @param rpymntSchdldDt
	 */
	public void setRpymntSchdldDt(String rpymntSchdldDt) {
		this.rpymntSchdldDt = rpymntSchdldDt;
	}

	/**
	 * Repayment Scheduled Date Getter
	 * 
	 * @return rpymntSchdldDt
	 */
	public String getRpymntSchdldDt() {
		return this.rpymntSchdldDt;
	}

	/**
	 * Repayment Scheduled Amount Setter
	 * 
	 * @param rpymntSchdldAmt
	 */
	public void setRpymntSchdldAmt(BigDecimal rpymntSchdldAmt) {
		this.rpymntSchdldAmt = rpymntSchdldAmt;
	}

	/**
	 * Repayment Scheduled Amount Getter
	 * 
	 * @return rpymntSchdldAmt
	 */
	public BigDecimal getRpymntSchdldAmt() {
		return this.rpymntSchdldAmt;
	}

	/**
	 * Repayment Amount Setter
	 * 
	 * @param rpymntAmt
	 */
	public void setRpymntAmt(BigDecimal rpymntAmt) {
		this.rpymntAmt = rpymntAmt;
	}

	/**
	 * Repayment Amount Getter
	 * 
	 * @return rpymntAmt
	 */
	public BigDecimal getRpymntAmt() {
		return this.rpymntAmt;
	}

	/**
	 * Today Repayment Amount Setter
	 * 
	 * @param tdyRpymntAmt
	 */
	public void setTdyRpymntAmt(BigDecimal tdyRpymntAmt) {
		this.tdyRpymntAmt = tdyRpymntAmt;
	}

	/**
	 * Today Repayment Amount Getter
	 * 
	 * @return tdyRpymntAmt
	 */
	public BigDecimal getTdyRpymntAmt() {
		return this.tdyRpymntAmt;
	}

	/**
	 * Repayment Status Code Setter
	 * 
	 * @param rpymntStsCd
	 */
	public void setRpymntStsCd(String rpymntStsCd) {
		this.rpymntStsCd = rpymntStsCd;
	}

	/**
	 * Repayment Status Code Getter
	 * 
	 * @return rpymntStsCd
	 */
	public String getRpymntStsCd() {
		return this.rpymntStsCd;
	}

	/**
	 * Creation Base Date Setter
	 * 
	 * @param crtnBaseDt
	 */
	public void setCrtnBaseDt(String crtnBaseDt) {
		this.crtnBaseDt = crtnBaseDt;
	}

	/**
	 * Creation Base Date Getter
	 * 
	 * @return crtnBaseDt
	 */
	public String getCrtnBaseDt() {
		return this.crtnBaseDt;
	}

	/**
	 * Last Change Timestamp Setter
	 * 
	 * @param lastChngTmstmp
	 */
	public void setLastChngTmstmp(java.util.Date lastChngTmstmp) {
		this.lastChngTmstmp = lastChngTmstmp;
	}

	/**
	 * Last Change Timestamp Getter
	 * 
	 * @return lastChngTmstmp
	 */
	public java.util.Date getLastChngTmstmp() {
		return this.lastChngTmstmp;
	}

	/**
	 * Last Change GUID Setter
	 * 
	 * @param lastChngGuid
	 */
	public void setLastChngGuid(String lastChngGuid) {
		this.lastChngGuid = lastChngGuid;
	}

	/**
	 * Last Change GUID Getter
	 * 
	 * @return lastChngGuid
	 */
	public String getLastChngGuid() {
		return this.lastChngGuid;
	}

	/**
	 * Early Repayment Principal Y/N Setter
	 * 
	 * @param erlyRpymntPrncplYn
	 */
	public void setErlyRpymntPrncplYn(boolean erlyRpymntPrncplYn) {
		this.erlyRpymntPrncplYn = erlyRpymntPrncplYn;
	}

	/**
	 * Early Repayment Principal Y/N Getter
	 * 
	 * @return erlyRpymntPrncplYn
	 */
	public boolean isErlyRpymntPrncplYn() {
		return this.erlyRpymntPrncplYn;
	}

	/**
	 * Repayment Cycle Number Setter
	 * 
	 * @param rpymntCyclNbr
	 */
	public void setRpymntCyclNbr(Integer rpymntCyclNbr) {
		this.rpymntCyclNbr = rpymntCyclNbr;
	}

	/**
	 * Repayment Cycle Number Getter
	 * 
	 * @return rpymntCyclNbr
	 */
	public Integer getRpymntCyclNbr() {
		return this.rpymntCyclNbr;
	}

	/**
	 * Unrepayed Data Y/N Setter
	 * 
	 * @param unrpdDataYn
	 */
	public void setUnrpdDataYn(boolean unrpdDataYn) {
		this.unrpdDataYn = unrpdDataYn;
	}

	/**
	 * Unrepayed Data Y/N Getter
	 * 
	 * @return unrpdDataYn
	 */
	public boolean isUnrpdDataYn() {
		return this.unrpdDataYn;
	}

	/**
	 * Original Amount Type Code Setter
	 * 
	 * @param originAmtTpCd
	 */
	public void setOriginAmtTpCd(String originAmtTpCd) {
		this.originAmtTpCd = originAmtTpCd;
	}

	/**
	 * Original Amount Type Code Getter
	 * 
	 * @return originAmtTpCd
	 */
	public String getOriginAmtTpCd() {
		return this.originAmtTpCd;
	}

	/**
	 * Original Sequence Number Setter
	 * 
	 * @param originSeqNbr
	 */
	public void setOriginSeqNbr(Integer originSeqNbr) {
		this.originSeqNbr = originSeqNbr;
	}

	/**
	 * Original Sequence Number Getter
	 * 
	 * @return originSeqNbr
	 */
	public Integer getOriginSeqNbr() {
		return this.originSeqNbr;
	}

	/**
	 * Purchase Return Y/N Setter
	 * 
	 * @param prchsRtrnYn
	 */
	public void setPrchsRtrnYn(String prchsRtrnYn) {
		this.prchsRtrnYn = prchsRtrnYn;
	}

	/**
	 * Purchase Return Y/N Getter
	 * 
	 * @return prchsRtrnYn
	 */
	public String getPrchsRtrnYn() {
		return this.prchsRtrnYn;
	}

	/**
	 * Deposit/Withdraw Indicator Code Setter
	 * 
	 * @param dpstWhdrwlDscd
	 */
	public void setDpstWhdrwlDscd(String dpstWhdrwlDscd) {
		this.dpstWhdrwlDscd = dpstWhdrwlDscd;
	}

	/**
	 * Deposit/Withdraw Indicator Code Getter
	 * 
	 * @return dpstWhdrwlDscd
	 */
	public String getDpstWhdrwlDscd() {
		return this.dpstWhdrwlDscd;
	}

	/**
	 * Early Repayment Fee Remark Content Setter
	 * 
	 * @param erlyRpymntFeeRmkCntnt
	 */
	public void setErlyRpymntFeeRmkCntnt(String erlyRpymntFeeRmkCntnt) {
		this.erlyRpymntFeeRmkCntnt = erlyRpymntFeeRmkCntnt;
	}

	/**
	 * Early Repayment Fee Remark Content Getter
	 * 
	 * @return erlyRpymntFeeRmkCntnt
	 */
	public String getErlyRpymntFeeRmkCntnt() {
		return this.erlyRpymntFeeRmkCntnt;
	}

	/**
	 * Unspecified Property Map
	 */
	private Hashtable<String, Object> tempValueMap = new Hashtable<>();

	/**
	 * Field Class Map
	 */
	public final static java.util.Map<String, Class<?>> FIELDS;

	static {
		// Insertion order is kept, so FIELDS lists the properties in declaration order.
		// getFieldValues puts the same names in the same order, so both lists must change together
		// when a property is added or renamed.
		java.util.Map<String, Class<?>> temp = new java.util.LinkedHashMap<String, Class<?>>();
		temp.put("instCd", java.lang.String.class);
		temp.put("arrId", java.lang.String.class);
		temp.put("amtTpCd", java.lang.String.class);
		temp.put("crncyCd", java.lang.String.class);
		temp.put("seqNbr", java.lang.Integer.class);
		temp.put("calcnBaseAmt", java.math.BigDecimal.class);
		temp.put("aplyIntRt", java.math.BigDecimal.class);
		temp.put("sctnStartDt", java.lang.String.class);
		temp.put("sctnEndDt", java.lang.String.class);
		temp.put("rpymntSchdldDt", java.lang.String.class);
		temp.put("rpymntSchdldAmt", java.math.BigDecimal.class);
		temp.put("rpymntAmt", java.math.BigDecimal.class);
		temp.put("tdyRpymntAmt", java.math.BigDecimal.class);
		temp.put("rpymntStsCd", java.lang.String.class);
		temp.put("crtnBaseDt", java.lang.String.class);
		temp.put("lastChngTmstmp", java.util.Date.class);
		temp.put("lastChngGuid", java.lang.String.class);
		// Flags are registered as the primitive boolean.class, not Boolean, to match the primitive
		// fields.
		temp.put("erlyRpymntPrncplYn", boolean.class);
		temp.put("rpymntCyclNbr", java.lang.Integer.class);
		temp.put("unrpdDataYn", boolean.class);
		temp.put("originAmtTpCd", java.lang.String.class);
		temp.put("originSeqNbr", java.lang.Integer.class);
		temp.put("prchsRtrnYn", java.lang.String.class);
		temp.put("dpstWhdrwlDscd", java.lang.String.class);
		temp.put("erlyRpymntFeeRmkCntnt", java.lang.String.class);
		// Callers get a read-only view, and put or remove on FIELDS throws
		// UnsupportedOperationException.
		FIELDS = java.util.Collections.unmodifiableMap(temp);
	}

	/**
	 * Field Getter by field name
	 * 
	 * @param name field name
	 * @return field value
	 */
	public Object get(String name) {
		// Dispatch is on String.hashCode of the name, so each case constant must equal the hash of
		// the property name it serves. After renaming a property, recompute its constant in both
		// get and set, or the name falls through to tempValueMap. Once the hash matches, the name
		// is not compared again. A null name throws NullPointerException here.
		switch (name.hashCode()) {
			case -1183779513:
				return getInstCd();
			case 93089628:
				return getArrId();
			case -876138011:
				return getAmtTpCd();
			case 1036929494:
				return getCrncyCd();
			case -905894817:
				return getSeqNbr();
			case -1141673410:
				return getCalcnBaseAmt();
			case -1002076683:
				return getAplyIntRt();
			case 520778856:
				return getSctnStartDt();
			case 2128215073:
				return getSctnEndDt();
			case -147518292:
				return getRpymntSchdldDt();
			case -278102740:
				return getRpymntSchdldAmt();
			case 974332816:
				return getRpymntAmt();
			case -837780089:
				return getTdyRpymntAmt();
			case 47798779:
				return getRpymntStsCd();
			case -1040022582:
				return getCrtnBaseDt();
			case 1100660593:
				return getLastChngTmstmp();
			case 76742973:
				return getLastChngGuid();
			case -1023893830:
				// The primitive flag comes back boxed as a Boolean and is never null. A flag that
				// was never set reads as false.
				return isErlyRpymntPrncplYn();
			case 1799369511:
				return getRpymntCyclNbr();
			case -1600706708:
				return isUnrpdDataYn();
			case -719854625:
				return getOriginAmtTpCd();
			case 1731545893:
				return getOriginSeqNbr();
			case -861544897:
				return getPrchsRtrnYn();
			case -1262118575:
				return getDpstWhdrwlDscd();
			case 193840339:
				return getErlyRpymntFeeRmkCntnt();
			default:
				// Names that match no property are looked up among values stored by set. A name
				// that was never set returns null, the same result as a property holding null.
				if (tempValueMap.containsKey(name)) return tempValueMap.get(name);
				return null;
		}
	}

	/**
	 * Field Setter by Field name
	 * 
	 * @param name field name
	 * @param value field value
	 */
	public void set(String name, Object value) {
		// This uses the same hash dispatch as get, so both switches must carry identical case
		// constants for each property.
		switch (name.hashCode()) {
			case -1183779513:
				// Each cast throws ClassCastException when value has another type. Null is
				// accepted for every object-typed property.
				setInstCd((String) value);
				break;
			case 93089628:
				setArrId((String) value);
				break;
			case -876138011:
				setAmtTpCd((String) value);
				break;
			case 1036929494:
				setCrncyCd((String) value);
				break;
			case -905894817:
				setSeqNbr((Integer) value);
				break;
			case -1141673410:
				setCalcnBaseAmt((BigDecimal) value);
				break;
			case -1002076683:
				setAplyIntRt((BigDecimal) value);
				break;
			case 520778856:
				setSctnStartDt((String) value);
				break;
			case 2128215073:
				setSctnEndDt((String) value);
				break;
			case -147518292:
				setRpymntSchdldDt((String) value);
				break;
			case -278102740:
				setRpymntSchdldAmt((BigDecimal) value);
				break;
			case 974332816:
				setRpymntAmt((BigDecimal) value);
				break;
			case -837780089:
				setTdyRpymntAmt((BigDecimal) value);
				break;
			case 47798779:
				setRpymntStsCd((String) value);
				break;
			case -1040022582:
				setCrtnBaseDt((String) value);
				break;
			case 1100660593:
				setLastChngTmstmp((java.util.Date) value);
				break;
			case 76742973:
				setLastChngGuid((String) value);
				break;
			case -1023893830:
				// The value is unboxed for the primitive setter, so a null value throws
				// NullPointerException instead of clearing the flag.
				setErlyRpymntPrncplYn((Boolean) value);
				break;
			case 1799369511:
				setRpymntCyclNbr((Integer) value);
				break;
			case -1600706708:
				setUnrpdDataYn((Boolean) value);
				break;
			case -719854625:
				setOriginAmtTpCd((String) value);
				break;
			case 1731545893:
				setOriginSeqNbr((Integer) value);
				break;
			case -861544897:
				setPrchsRtrnYn((String) value);
				break;
			case -1262118575:
				setDpstWhdrwlDscd((String) value);
				break;
			case 193840339:
				setErlyRpymntFeeRmkCntnt((String) value);
				break;
			default:
				// Unknown names are kept in a Hashtable, which rejects null values. Calling set
				// with an unknown name and a null value therefore throws NullPointerException.
				// These extra entries are not listed in FIELDS and are not returned by
				// getFieldValues.
				tempValueMap.put(name, value);
		}
	}

	/**
	 * Field Getter for Persistence Framework
	 * 
	 * @return field name-value pair
	 */
	public java.util.Map<String, Object> getFieldValues() {
		// A new map is built on every call, so changes to it do not reach this object. Properties
		// holding null still appear as entries with a null value. Only the declared properties are
		// included, in FIELDS order.
		java.util.Map<String, Object> map = new java.util.LinkedHashMap<String, Object>();
		map.put("instCd", getInstCd());
		map.put("arrId", getArrId());
		map.put("amtTpCd", getAmtTpCd());
		map.put("crncyCd", getCrncyCd());
		map.put("seqNbr", getSeqNbr());
		map.put("calcnBaseAmt", getCalcnBaseAmt());
		map.put("aplyIntRt", getAplyIntRt());
		map.put("sctnStartDt", getSctnStartDt());
		map.put("sctnEndDt", getSctnEndDt());
		map.put("rpymntSchdldDt", getRpymntSchdldDt());
		map.put("rpymntSchdldAmt", getRpymntSchdldAmt());
		map.put("rpymntAmt", getRpymntAmt());
		map.put("tdyRpymntAmt", getTdyRpymntAmt());
		map.put("rpymntStsCd", getRpymntStsCd());
		map.put("crtnBaseDt", getCrtnBaseDt());
		map.put("lastChngTmstmp", getLastChngTmstmp());
		map.put("lastChngGuid", getLastChngGuid());
		// Flags are stored as Boolean and are false when never set.
		map.put("erlyRpymntPrncplYn", isErlyRpymntPrncplYn());
		map.put("rpymntCyclNbr", getRpymntCyclNbr());
		map.put("unrpdDataYn", isUnrpdDataYn());
		map.put("originAmtTpCd", getOriginAmtTpCd());
		map.put("originSeqNbr", getOriginSeqNbr());
		map.put("prchsRtrnYn", getPrchsRtrnYn());
		map.put("dpstWhdrwlDscd", getDpstWhdrwlDscd());
		map.put("erlyRpymntFeeRmkCntnt", getErlyRpymntFeeRmkCntnt());
		return map;
	}
}
