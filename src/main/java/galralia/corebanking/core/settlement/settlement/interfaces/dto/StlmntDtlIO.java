/*
 * Carries one settlement record with its detail rows: identifying codes and transaction keys, a
 * calculation base amount with its period, a settlement total, a reduction amount and rate,
 * receipt fields, and two child lists of StlmntCalcnDtlIO and StlmntXtnInfo. Typed getters and
 * setters hold the values, while get, set and getFieldValues expose the same twenty fields by name
 * for generic handling. The four BigDecimal fields and both lists start non-null, so a fresh
 * instance reads zero amounts and empty lists until a setter replaces them.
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

@BxmCategory(type = "VO", logicalName = "정산기본및정산계산근기명세", description = "정산기본및정산계산근기명세")
public class StlmntDtlIO  implements IValueObject{

	private String instCd; // 기관코드

	private String arrId; // 배정ID

	private String txDt; // 거래일자

	/**
	 * Boxed Integer, so this can be null and an unset instance reports null.
	 */
	private Integer txSeqNbr; // 거래일련번호

	private String amtTpCd; // 금액유형코드

	private String prchsRtrnYn; // 구매반품여부

	/**
	 * Starts at zero, as do the other three BigDecimal fields, so arithmetic on a fresh instance
	 * does not meet null. A setter given null removes that default.
	 */
	private BigDecimal calcnBaseAmt = new BigDecimal("0"); // 산출기초금액

	private String calcnBaseAmtTpCd; // 산출기초금액유형코드

	private String calcnStartDt; // 산출시작일자

	private String calcnEndDt; // 산출종료일자

	private String dpstWhdrwlDscd; // 입출금구분코드

	private BigDecimal stlmntTotAmt = new BigDecimal("0"); // 정산총금액

	private BigDecimal rdctnExmptnAmt = new BigDecimal("0"); // 감면금액

	private BigDecimal rdctnExmptnRt = new BigDecimal("0"); // 감면율

	private String rcptStsCd; // 접수상태코드

	private String rcptArrId; // 접수배정ID

	private String rcptTxDt; // 접수거래일자

	/**
	 * Primitive int, so it defaults to 0 and cannot hold null, unlike txSeqNbr.
	 */
	private int rcptTxSeqNbr; // 접수거래일련번호

	/**
	 * Starts as an empty ArrayList so callers can add rows without a null check. The getter
	 * returns this same list object, so changes made through it change this record.
	 */
	private List<StlmntCalcnDtlIO> stlmntCalcnDList = new ArrayList<StlmntCalcnDtlIO>(); // 정산계산명세

	private List<StlmntXtnInfo> stlmntXtnInfoList = new ArrayList<StlmntXtnInfo>(); // 정산확장정보

	

	// # Pair getter/setter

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

	public void setAmtTpCd(String amtTpCd) {
		this.amtTpCd = amtTpCd;
	}

	public String getAmtTpCd() {
		return this.amtTpCd;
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

	public void setStlmntCalcnDList(List<StlmntCalcnDtlIO> stlmntCalcnDList) {
		// Stores the caller's list reference as is, null included. After a null is set, the getter
		// returns null instead of an empty list.
		this.stlmntCalcnDList = stlmntCalcnDList;
	}

	public List<StlmntCalcnDtlIO> getStlmntCalcnDList() {
		return this.stlmntCalcnDList;
	}

	public void setStlmntXtnInfoList(List<StlmntXtnInfo> stlmntXtnInfoList) {
		this.stlmntXtnInfoList = stlmntXtnInfoList;
	}

	public List<StlmntXtnInfo> getStlmntXtnInfoList() {
		return this.stlmntXtnInfoList;
	}

	

	/**
	 * Holds values set under keys outside the twenty fields and is not part of getFieldValues.
	 * Hashtable rejects a null value with NullPointerException.
	 */
	private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<String, Object>();
	public static final Map<String, Class<?>> FIELDS;
	static {
		Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
		temp.put("instCd", java.lang.String.class);
		temp.put("arrId", java.lang.String.class);
		temp.put("txDt", java.lang.String.class);
		temp.put("txSeqNbr", java.lang.Integer.class);
		temp.put("amtTpCd", java.lang.String.class);
		temp.put("prchsRtrnYn", java.lang.String.class);
		temp.put("calcnBaseAmt", BigDecimal.class);
		temp.put("calcnBaseAmtTpCd", java.lang.String.class);
		temp.put("calcnStartDt", java.lang.String.class);
		temp.put("calcnEndDt", java.lang.String.class);
		temp.put("dpstWhdrwlDscd", java.lang.String.class);
		temp.put("stlmntTotAmt", BigDecimal.class);
		temp.put("rdctnExmptnAmt", BigDecimal.class);
		temp.put("rdctnExmptnRt", BigDecimal.class);
		temp.put("rcptStsCd", java.lang.String.class);
		temp.put("rcptArrId", java.lang.String.class);
		temp.put("rcptTxDt", java.lang.String.class);
		// Registered as int.class to match the primitive field, whereas txSeqNbr is registered as
		// Integer.class.
		temp.put("rcptTxSeqNbr", int.class);
		// For the two list fields the recorded type is the element class, not List. Code reading
		// FIELDS therefore sees StlmntCalcnDtlIO and StlmntXtnInfo for these names.
		temp.put("stlmntCalcnDList", galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntCalcnDtlIO.class);
		temp.put("stlmntXtnInfoList", galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntXtnInfo.class);
		FIELDS = Collections.unmodifiableMap(temp);
	}

	@Override
	public Object get(String key) {
		// Only the key's hash code is compared when routing, and a null key throws
		// NullPointerException.
		switch (key.hashCode()) {
		case -1183779513:
			return this.getInstCd();
		case 93089628:
			return this.getArrId();
		case 3573300:
			return this.getTxDt();
		case 1901734915:
			return this.getTxSeqNbr();
		case -876138011:
			return this.getAmtTpCd();
		case -861544897:
			return this.getPrchsRtrnYn();
		case -1141673410:
			return this.getCalcnBaseAmt();
		case -730071205:
			return this.getCalcnBaseAmtTpCd();
		case 1588752793:
			return this.getCalcnStartDt();
		case -1374580334:
			return this.getCalcnEndDt();
		case -1262118575:
			return this.getDpstWhdrwlDscd();
		case 1296722103:
			return this.getStlmntTotAmt();
		case 479166125:
			return this.getRdctnExmptnAmt();
		case -1092921155:
			return this.getRdctnExmptnRt();
		case 570552126:
			return this.getRcptStsCd();
		case 553868391:
			return this.getRcptArrId();
		case 2096647113:
			return this.getRcptTxDt();
		case -2048581864:
			// The int is autoboxed on return, so this branch never yields null; an unset value
			// reads as 0.
			return this.getRcptTxSeqNbr();
		case -838226703:
			return this.getStlmntCalcnDList();
		case 586217334:
			return this.getStlmntXtnInfoList();
		}
		if ($$_tempValueMap_$$.containsKey(key)) {
			return $$_tempValueMap_$$.get(key);
		}
		return null;
	}

	@Override
	public void set(String key, Object value) {
		switch (key.hashCode()) {
		case -1183779513:
			this.setInstCd((String) value);
			break;
		case 93089628:
			this.setArrId((String) value);
			break;
		case 3573300:
			this.setTxDt((String) value);
			break;
		case 1901734915:
			// A null value leaves txSeqNbr null, because the field is boxed.
			this.setTxSeqNbr((Integer) value);
			break;
		case -876138011:
			this.setAmtTpCd((String) value);
			break;
		case -861544897:
			this.setPrchsRtrnYn((String) value);
			break;
		case -1141673410:
			this.setCalcnBaseAmt((BigDecimal) value);
			break;
		case -730071205:
			this.setCalcnBaseAmtTpCd((String) value);
			break;
		case 1588752793:
			this.setCalcnStartDt((String) value);
			break;
		case -1374580334:
			this.setCalcnEndDt((String) value);
			break;
		case -1262118575:
			this.setDpstWhdrwlDscd((String) value);
			break;
		case 1296722103:
			this.setStlmntTotAmt((BigDecimal) value);
			break;
		case 479166125:
			this.setRdctnExmptnAmt((BigDecimal) value);
			break;
		case -1092921155:
			this.setRdctnExmptnRt((BigDecimal) value);
			break;
		case 570552126:
			this.setRcptStsCd((String) value);
			break;
		case 553868391:
			this.setRcptArrId((String) value);
			break;
		case 2096647113:
			this.setRcptTxDt((String) value);
			break;
		case -2048581864:
			// The Integer cast result is unboxed for the int setter. A null value therefore throws
			// NullPointerException, and a Long or String throws ClassCastException.
			this.setRcptTxSeqNbr((Integer) value);
			break;
		case -838226703:
			// The raw List cast checks only that the value is a List; element types are not
			// checked here. A list of other objects is stored and fails only when an element is
			// later read as StlmntCalcnDtlIO.
			this.setStlmntCalcnDList((List) value);
			break;
		case 586217334:
			this.setStlmntXtnInfoList((List) value);
			break;
		default:
			$$_tempValueMap_$$.put(key, value);
		}
	}

	@Override
	public Map<String, Object> getFieldValues() {
		// Builds a new map on each call, with the twenty fields in the same order as FIELDS. The
		// two lists go in by reference, so mutating them through this map changes the record,
		// while replacing a map entry does not.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("instCd", this.getInstCd());
		map.put("arrId", this.getArrId());
		map.put("txDt", this.getTxDt());
		map.put("txSeqNbr", this.getTxSeqNbr());
		map.put("amtTpCd", this.getAmtTpCd());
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
		// Appears as a boxed Integer, 0 when never set.
		map.put("rcptTxSeqNbr", this.getRcptTxSeqNbr());
		map.put("stlmntCalcnDList", this.getStlmntCalcnDList());
		map.put("stlmntXtnInfoList", this.getStlmntXtnInfoList());
		return map;
	}

}
