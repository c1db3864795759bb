/*
 * Holds one settlement record as 18 typed fields: amount type, keys, calculation base amount and
 * period, totals, reduction amount and rate, and receipt keys. It exposes the same fields by name
 * through get, set and getFieldValues. Name-based calls switch on the hash of the name and route
 * to the typed getter or setter, so both paths share one set of fields. Any other name falls back
 * to a per-instance side table. FIELDS gives each declared field's Java type in the order
 * getFieldValues uses.
 */
package galralia.corebanking.core.settlement.settlement.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

@BxmCategory(type = "VO", logicalName = "정산기본출력", description = "정산기본출력")
public class StlmntBsicIO implements IValueObject {

	private String amtTpCd;
	private String instCd;
	private String arrId;
	private String txDt;
	/**
	 * Boxed, so an unset txSeqNbr reads as null. rcptTxSeqNbr below is a primitive int and starts
	 * at 0.
	 */
	private Integer txSeqNbr;
	private String prchsRtrnYn;
	private BigDecimal calcnBaseAmt;
	private String calcnBaseAmtTpCd;
	private String calcnStartDt;
	private String calcnEndDt;
	private String dpstWhdrwlDscd;
	private BigDecimal stlmntTotAmt;
	private BigDecimal rdctnExmptnAmt;
	private BigDecimal rdctnExmptnRt;
	private String rcptStsCd;
	private String rcptArrId;
	private String rcptTxDt;
	private int rcptTxSeqNbr;
	public void setAmtTpCd(String amtTpCd) {
		this.amtTpCd = amtTpCd;
	}
	public String getAmtTpCd() {
		return this.amtTpCd;
	}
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
	public void setPrchsRtrnYn(String prchsRtrnYn) {
		this.prchsRtrnYn = prchsRtrnYn;
	}
	public String getPrchsRtrnYn() {
		return this.prchsRtrnYn;
	}
	public void setCalcnBaseAmt(BigDecimal calcnBaseAmt) {
		this.calcnBaseAmt = calcnBaseAmt;
	}
	public BigDecimal getCalcnBaseAmt() {
		return this.calcnBaseAmt;
	}
	public void setCalcnBaseAmtTpCd(String calcnBaseAmtTpCd) {
		this.calcnBaseAmtTpCd = calcnBaseAmtTpCd;
	}
	public String getCalcnBaseAmtTpCd() {
		return this.calcnBaseAmtTpCd;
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
	public void setDpstWhdrwlDscd(String dpstWhdrwlDscd) {
		this.dpstWhdrwlDscd = dpstWhdrwlDscd;
	}
	public String getDpstWhdrwlDscd() {
		return this.dpstWhdrwlDscd;
	}
	public void setStlmntTotAmt(BigDecimal stlmntTotAmt) {
		this.stlmntTotAmt = stlmntTotAmt;
	}
	public BigDecimal getStlmntTotAmt() {
		return this.stlmntTotAmt;
	}
	public void setRdctnExmptnAmt(BigDecimal rdctnExmptnAmt) {
		this.rdctnExmptnAmt = rdctnExmptnAmt;
	}
	public BigDecimal getRdctnExmptnAmt() {
		return this.rdctnExmptnAmt;
	}
	public void setRdctnExmptnRt(BigDecimal rdctnExmptnRt) {
		this.rdctnExmptnRt = rdctnExmptnRt;
	}
	public BigDecimal getRdctnExmptnRt() {
		return this.rdctnExmptnRt;
	}
	public void setRcptStsCd(String rcptStsCd) {
		this.rcptStsCd = rcptStsCd;
	}
	public String getRcptStsCd() {
		return this.rcptStsCd;
	}
	public void setRcptArrId(String rcptArrId) {
		this.rcptArrId = rcptArrId;
	}
	public String getRcptArrId() {
		return this.rcptArrId;
	}
	public void setRcptTxDt(String rcptTxDt) {
		this.rcptTxDt = rcptTxDt;
	}
	public String getRcptTxDt() {
		return this.rcptTxDt;
	}
	public void setRcptTxSeqNbr(int rcptTxSeqNbr) {
		this.rcptTxSeqNbr = rcptTxSeqNbr;
	}
	public int getRcptTxSeqNbr() {
		return this.rcptTxSeqNbr;
	}
	
	/**
	 * Per-instance store for names that no case matches. As a Hashtable it rejects null keys and
	 * values, so storing null under an unknown name throws NullPointerException.
	 */
	private Hashtable<String, Object> tempValueMap = new Hashtable<String, Object>();
	/**
	 * Built once from a LinkedHashMap to keep declaration order, then made unmodifiable.
	 * rcptTxSeqNbr is listed as int.class to match its primitive field.
	 */
	public static final Map<String, Class<?>> FIELDS;

	static {
		final Map<String, Class<?>> temp = new LinkedHashMap<>();
		temp.put("amtTpCd", String.class);
		temp.put("instCd", String.class);
		temp.put("arrId", String.class);
		temp.put("txDt", String.class);
		temp.put("txSeqNbr", Integer.class);
		temp.put("prchsRtrnYn", String.class);
		temp.put("calcnBaseAmt", BigDecimal.class);
		temp.put("calcnBaseAmtTpCd", String.class);
		temp.put("calcnStartDt", String.class);
		temp.put("calcnEndDt", String.class);
		temp.put("dpstWhdrwlDscd", String.class);
		temp.put("stlmntTotAmt", BigDecimal.class);
		temp.put("rdctnExmptnAmt", BigDecimal.class);
		temp.put("rdctnExmptnRt", BigDecimal.class);
		temp.put("rcptStsCd", String.class);
		temp.put("rcptArrId", String.class);
		temp.put("rcptTxDt", String.class);
		temp.put("rcptTxSeqNbr", int.class);
		FIELDS = Collections.unmodifiableMap(temp);
	}

	/**
	 * Calls hashCode on fieldName, so a null name throws NullPointerException. A matched name
	 * returns the getter's value; otherwise the side table is consulted, and null is returned if
	 * the name is absent there too.
	 */
	@Override
	public Object get(String fieldName) {
		// dispatch on the field name's hash; unknown names are read from tempValueMap
		switch (fieldName.hashCode()) 
			{
			// Autoboxed, so get("rcptTxSeqNbr") yields Integer 0 when the field was never set.
			case -2048581864 : return this.getRcptTxSeqNbr();
			case -1374580334 : return this.getCalcnEndDt();
			case -1262118575 : return this.getDpstWhdrwlDscd();
			case -1183779513 : return this.getInstCd();
			case -1141673410 : return this.getCalcnBaseAmt();
			case -1092921155 : return this.getRdctnExmptnRt();
			case -876138011 : return this.getAmtTpCd();
			case -861544897 : return this.getPrchsRtrnYn();
			case -730071205 : return this.getCalcnBaseAmtTpCd();
			case 3573300 : return this.getTxDt();
			case 93089628 : return this.getArrId();
			case 479166125 : return this.getRdctnExmptnAmt();
			case 553868391 : return this.getRcptArrId();
			case 570552126 : return this.getRcptStsCd();
			case 1296722103 : return this.getStlmntTotAmt();
			case 1588752793 : return this.getCalcnStartDt();
			case 1901734915 : return this.getTxSeqNbr();
			case 2096647113 : return this.getRcptTxDt();
			}
			
			if(tempValueMap.containsKey(fieldName)) {
				return tempValueMap.get(fieldName);
			}
			return null;
	}
	
	/**
	 * Casts value to the matched field's declared type, so a mismatched type such as a String for
	 * stlmntTotAmt throws ClassCastException. A null clears any object-typed field.
	 */
	@Override
	public void set(String fieldName, Object value) {
		// dispatch on the field name's hash; unknown names are kept in tempValueMap
		switch (fieldName.hashCode()) 
			{
			// Unboxing into the int setter means a null value throws NullPointerException here
			// rather than resetting the field.
			case -2048581864 : this.setRcptTxSeqNbr((Integer) value);
				break;
			case -1374580334 : this.setCalcnEndDt((String) value);
				break;
			case -1262118575 : this.setDpstWhdrwlDscd((String) value);
				break;
			case -1183779513 : this.setInstCd((String) value);
				break;
			case -1141673410 : this.setCalcnBaseAmt((BigDecimal) value);
				break;
			case -1092921155 : this.setRdctnExmptnRt((BigDecimal) value);
				break;
			case -876138011 : this.setAmtTpCd((String) value);
				break;
			case -861544897 : this.setPrchsRtrnYn((String) value);
				break;
			case -730071205 : this.setCalcnBaseAmtTpCd((String) value);
				break;
			case 3573300 : this.setTxDt((String) value);
				break;
			case 93089628 : this.setArrId((String) value);
				break;
			case 479166125 : this.setRdctnExmptnAmt((BigDecimal) value);
				break;
			case 553868391 : this.setRcptArrId((String) value);
				break;
			case 570552126 : this.setRcptStsCd((String) value);
				break;
			case 1296722103 : this.setStlmntTotAmt((BigDecimal) value);
				break;
			case 1588752793 : this.setCalcnStartDt((String) value);
				break;
			case 1901734915 : this.setTxSeqNbr((Integer) value);
				break;
			case 2096647113 : this.setRcptTxDt((String) value);
				break;
			default:
				// Unknown names are kept as given; a second set with the same name overwrites the
				// first.
				tempValueMap.put(fieldName, value);
			}
			
	}

	/**
	 * Returns a fresh ordered map holding exactly the 18 declared fields, including those whose
	 * value is null. Side-table entries are not included, and changes to the map do not affect
	 * this object.
	 */
	@Override
	public Map<String, Object> getFieldValues() {
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("amtTpCd", this.getAmtTpCd());
		map.put("instCd", this.getInstCd());
		map.put("arrId", this.getArrId());
		map.put("txDt", this.getTxDt());
		map.put("txSeqNbr", this.getTxSeqNbr());
		map.put("prchsRtrnYn", this.getPrchsRtrnYn());
		map.put("calcnBaseAmt", this.getCalcnBaseAmt());
		map.put("calcnBaseAmtTpCd", this.getCalcnBaseAmtTpCd());
		map.put("calcnStartDt", this.getCalcnStartDt());
		map.put("calcnEndDt", this.getCalcnEndDt());
		map.put("dpstWhdrwlDscd", this.getDpstWhdrwlDscd());
		map.put("stlmntTotAmt", this.getStlmntTotAmt());
		map.put("rdctnExmptnAmt", this.getRdctnExmptnAmt());
		map.put("rdctnExmptnRt", this.getRdctnExmptnRt());
		map.put("rcptStsCd", this.getRcptStsCd());
		map.put("rcptArrId", this.getRcptArrId());
		map.put("rcptTxDt", this.getRcptTxDt());
		map.put("rcptTxSeqNbr", this.getRcptTxSeqNbr());
		return map;
	}
}
