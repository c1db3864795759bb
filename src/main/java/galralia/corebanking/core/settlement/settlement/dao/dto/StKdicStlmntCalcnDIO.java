/*
 * Holds one row of twenty values (strings, BigDecimal amounts and rates, int counts, one Integer
 * and a Date) behind plain getters and setters, and also exposes them by name. get and set switch
 * on the hash code of the given name to reach the matching accessor. Any name that matches no case
 * falls back to a per-instance Hashtable, so extra values can travel with the row. FIELDS lists
 * the twenty names with their declared types in one fixed order, and getFieldValues returns the
 * current values in that same order without the Hashtable extras. No method checks or converts
 * values, so callers must supply the declared type for each name.
 */
package galralia.corebanking.core.settlement.settlement.dao.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The annotation files the class under the VO category; get, set and FIELDS below let code work
 * with the row by name instead of through the typed accessors.
 */
@BxmCategory(type="VO", logicalName="예금보험정산계산명세", description="예금보험정산계산명세")
public class StKdicStlmntCalcnDIO implements IValueObject {
	private String    instCd;
	/**
	 * Dates such as this one, calcnStartDt and calcnEndDt are plain strings; nothing here parses
	 * them or checks their format.
	 */
	private String    prcsngDt;
	/**
	 * Boxed, so it can be null, unlike the int counters; FIELDS records it as Integer.class to
	 * keep that difference visible.
	 */
	private Integer   prcsngSeqNbr;
	private String    arrId;
	private String    amtTpCd;
	private String    prchsRtrnYn;
	/**
	 * Primitive, so it reads 0 until set and can never be null; set by name with a null value
	 * fails when unboxing.
	 */
	private int        dtlSeqNbr;
	/**
	 * Amounts and rates are BigDecimal and nothing here rounds or rescales them, so whatever scale
	 * a caller stores is what the getter returns.
	 */
	private BigDecimal  calcnBaseAmt;
	private String    calcnStartDt;
	private String    calcnEndDt;
	/**
	 * The day and month counts are stored as given; nothing here ties them to calcnStartDt and
	 * calcnEndDt, so a caller that changes the dates must recompute them itself.
	 */
	private int        calcnDayCnt;
	private int        calcnMnthCnt;
	private BigDecimal  agrmntIntRt;
	private BigDecimal  aplyIntRt;
	private String    dpstWhdrwlDscd;
	private String    intRtDscd;
	private BigDecimal  stlmntAmt;
	private BigDecimal  acctBal;
	/**
	 * The setter keeps the caller's Date object, so later mutation of that same object also
	 * changes this field.
	 */
	private Date      lastChngTmstmp;
	private String    lastChngGuid;

	public  void  setInstCd(String instCd)
	{
		this.instCd = instCd;
	}

	public  String  getInstCd()
	{
		return instCd;
	}

	public  void  setPrcsngDt(String prcsngDt)
	{
		this.prcsngDt = prcsngDt;
	}

	public  String  getPrcsngDt()
	{
		return prcsngDt;
	}

	public  void  setPrcsngSeqNbr(Integer prcsngSeqNbr)
	{
		this.prcsngSeqNbr = prcsngSeqNbr;
	}

	public  Integer  getPrcsngSeqNbr()
	{
		return prcsngSeqNbr;
	}

	public  void  setArrId(String arrId)
	{
		this.arrId = arrId;
	}

	public  String  getArrId()
	{
		return arrId;
	}

	public  void  setAmtTpCd(String amtTpCd)
	{
		this.amtTpCd = amtTpCd;
	}

	public  String  getAmtTpCd()
	{
		return amtTpCd;
	}

	public  void  setPrchsRtrnYn(String prchsRtrnYn)
	{
		this.prchsRtrnYn = prchsRtrnYn;
	}

	public  String  getPrchsRtrnYn()
	{
		return prchsRtrnYn;
	}

	public  void  setDtlSeqNbr(int dtlSeqNbr)
	{
		this.dtlSeqNbr = dtlSeqNbr;
	}

	public  int  getDtlSeqNbr()
	{
		return dtlSeqNbr;
	}

	public  void  setCalcnBaseAmt(BigDecimal calcnBaseAmt)
	{
		this.calcnBaseAmt = calcnBaseAmt;
	}

	public  BigDecimal  getCalcnBaseAmt()
	{
		return calcnBaseAmt;
	}

	public  void  setCalcnStartDt(String calcnStartDt)
	{
		this.calcnStartDt = calcnStartDt;
	}

	public  String  getCalcnStartDt()
	{
		return calcnStartDt;
	}

	public  void  setCalcnEndDt(String calcnEndDt)
	{
		this.calcnEndDt = calcnEndDt;
	}

	public  String  getCalcnEndDt()
	{
		return calcnEndDt;
	}

	public  void  setCalcnDayCnt(int calcnDayCnt)
	{
		this.calcnDayCnt = calcnDayCnt;
	}

	public  int  getCalcnDayCnt()
	{
		return calcnDayCnt;
	}

	public  void  setCalcnMnthCnt(int calcnMnthCnt)
	{
		this.calcnMnthCnt = calcnMnthCnt;
	}

	public  int  getCalcnMnthCnt()
	{
		return calcnMnthCnt;
	}

	public  void  setAgrmntIntRt(BigDecimal agrmntIntRt)
	{
		this.agrmntIntRt = agrmntIntRt;
	}

	public  BigDecimal  getAgrmntIntRt()
	{
		return agrmntIntRt;
	}

	public  void  setAplyIntRt(BigDecimal aplyIntRt)
	{
		this.aplyIntRt = aplyIntRt;
	}

	public  BigDecimal  getAplyIntRt()
	{
		return aplyIntRt;
	}

	public  void  setDpstWhdrwlDscd(String dpstWhdrwlDscd)
	{
		this.dpstWhdrwlDscd = dpstWhdrwlDscd;
	}

	public  String  getDpstWhdrwlDscd()
	{
		return dpstWhdrwlDscd;
	}

	public  void  setIntRtDscd(String intRtDscd)
	{
		this.intRtDscd = intRtDscd;
	}

	public  String  getIntRtDscd()
	{
		return intRtDscd;
	}

	public  void  setStlmntAmt(BigDecimal stlmntAmt)
	{
		this.stlmntAmt = stlmntAmt;
	}

	public  BigDecimal  getStlmntAmt()
	{
		return stlmntAmt;
	}

	public  void  setAcctBal(BigDecimal acctBal)
	{
		this.acctBal = acctBal;
	}

	public  BigDecimal  getAcctBal()
	{
		return acctBal;
	}

	public  void  setLastChngTmstmp(Date lastChngTmstmp)
	{
		this.lastChngTmstmp = lastChngTmstmp;
	}

	public  Date  getLastChngTmstmp()
	{
		return lastChngTmstmp;
	}

	public  void  setLastChngGuid(String lastChngGuid)
	{
		this.lastChngGuid = lastChngGuid;
	}

	public  String  getLastChngGuid()
	{
		return lastChngGuid;
	}

	// template to get temporary value pool
	private Hashtable<String,Object> $$_tempValueMap_$$ = new Hashtable<String,Object>();

	/**
	 * Name-to-type table in declaration order. int.class marks the three primitive fields and
	 * Integer.class the one nullable sequence number, so readers of this map can tell which
	 * columns never hold null.
	 */
	public static final Map<String, Class<?>> FIELDS;
	static {
		// Built in a LinkedHashMap so iteration keeps this order, then wrapped read-only, so any
		// put on FIELDS throws UnsupportedOperationException.
		Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
		temp.put("instCd", String.class);
		temp.put("prcsngDt", String.class);
		temp.put("prcsngSeqNbr", Integer.class);
		temp.put("arrId", String.class);
		temp.put("amtTpCd", String.class);
		temp.put("prchsRtrnYn", String.class);
		temp.put("dtlSeqNbr", int.class);
		temp.put("calcnBaseAmt", BigDecimal.class);
		temp.put("calcnStartDt", String.class);
		temp.put("calcnEndDt", String.class);
		temp.put("calcnDayCnt", int.class);
		temp.put("calcnMnthCnt", int.class);
		temp.put("agrmntIntRt", BigDecimal.class);
		temp.put("aplyIntRt", BigDecimal.class);
		temp.put("dpstWhdrwlDscd", String.class);
		temp.put("intRtDscd", String.class);
		temp.put("stlmntAmt", BigDecimal.class);
		temp.put("acctBal", BigDecimal.class);
		temp.put("lastChngTmstmp", Date.class);
		temp.put("lastChngGuid", String.class);
		FIELDS = Collections.unmodifiableMap(temp);
	}

	/**
	 * Returns the field whose name matches columnId, or else the value stored under that name in
	 * the Hashtable, which is null when nothing was stored there. A null columnId throws
	 * NullPointerException at the hashCode call.
	 */
	public Object get(String columnId)
	{
		Object value;
		// Matching is by hash code alone with no equals check. If a field is renamed or added, its
		// case here and in set, its FIELDS entry and its getFieldValues entry must change
		// together.
		switch(columnId.hashCode())
		{
			case -1374580334: value=this.getCalcnEndDt(); break;
			case -1333664485: value=this.getPrcsngDt(); break;
			case -1262118575: value=this.getDpstWhdrwlDscd(); break;
			case -1183779513: value=this.getInstCd(); break;
			case -1177219334: value=this.getAcctBal(); break;
			case -1141673410: value=this.getCalcnBaseAmt(); break;
			case -1104460864: value=this.getStlmntAmt(); break;
			case -1002076683: value=this.getAplyIntRt(); break;
			case -876138011: value=this.getAmtTpCd(); break;
			case -861544897: value=this.getPrchsRtrnYn(); break;
			// getDtlSeqNbr returns int, autoboxed here, so this name never yields null; an unset
			// row gives 0.
			case -515194533: value=this.getDtlSeqNbr(); break;
			case -40478879: value=this.getIntRtDscd(); break;
			case 76742973: value=this.getLastChngGuid(); break;
			case 93089628: value=this.getArrId(); break;
			case 297672262: value=this.getCalcnDayCnt(); break;
			case 404126299: value=this.getCalcnMnthCnt(); break;
			case 1031651178: value=this.getPrcsngSeqNbr(); break;
			case 1100660593: value=this.getLastChngTmstmp(); break;
			case 1588752793: value=this.getCalcnStartDt(); break;
			case 2057689194: value=this.getAgrmntIntRt(); break;
			// A name that matches no case, for example a made-up "tmpFlag", is looked up in the
			// per-instance Hashtable.
			default: value=$$_tempValueMap_$$.get(columnId);
		}
		return value;
	}

	/**
	 * Casts value to the field's declared type before calling its setter. A value of another type,
	 * such as a Long for dtlSeqNbr, throws ClassCastException, and null for any of the three int
	 * fields throws NullPointerException during unboxing; every other field accepts null.
	 */
	public void set(String columnId, Object value)
	{
		switch(columnId.hashCode())
		{
			case -1374580334: setCalcnEndDt((String)value); break;
			case -1333664485: setPrcsngDt((String)value); break;
			case -1262118575: setDpstWhdrwlDscd((String)value); break;
			case -1183779513: setInstCd((String)value); break;
			case -1177219334: setAcctBal((BigDecimal)value); break;
			case -1141673410: setCalcnBaseAmt((BigDecimal)value); break;
			case -1104460864: setStlmntAmt((BigDecimal)value); break;
			case -1002076683: setAplyIntRt((BigDecimal)value); break;
			case -876138011: setAmtTpCd((String)value); break;
			case -861544897: setPrchsRtrnYn((String)value); break;
			case -515194533: setDtlSeqNbr((Integer)value); break;
			case -40478879: setIntRtDscd((String)value); break;
			case 76742973: setLastChngGuid((String)value); break;
			case 93089628: setArrId((String)value); break;
			case 297672262: setCalcnDayCnt((Integer)value); break;
			case 404126299: setCalcnMnthCnt((Integer)value); break;
			case 1031651178: setPrcsngSeqNbr((Integer)value); break;
			case 1100660593: setLastChngTmstmp((Date)value); break;
			case 1588752793: setCalcnStartDt((String)value); break;
			case 2057689194: setAgrmntIntRt((BigDecimal)value); break;
			// Unknown names are stored in the Hashtable, which rejects null values, so set with an
			// unknown name and a null value throws NullPointerException rather than clearing the
			// entry.
			default: $$_tempValueMap_$$.put(columnId,value);
		}
	}

	/**
	 * Builds a new LinkedHashMap on every call with the twenty fields in FIELDS order, so putting
	 * into or removing from the returned map leaves this object unchanged. The three int fields
	 * appear as Integer values, and the Hashtable extras are not included.
	 */
	public Map<String,Object> getFieldValues()
	{
		Map<String,Object> map = new LinkedHashMap<String,Object>();
		map.put("instCd", getInstCd());
		map.put("prcsngDt", getPrcsngDt());
		map.put("prcsngSeqNbr", getPrcsngSeqNbr());
		map.put("arrId", getArrId());
		map.put("amtTpCd", getAmtTpCd());
		map.put("prchsRtrnYn", getPrchsRtrnYn());
		map.put("dtlSeqNbr", getDtlSeqNbr());
		map.put("calcnBaseAmt", getCalcnBaseAmt());
		map.put("calcnStartDt", getCalcnStartDt());
		map.put("calcnEndDt", getCalcnEndDt());
		map.put("calcnDayCnt", getCalcnDayCnt());
		map.put("calcnMnthCnt", getCalcnMnthCnt());
		map.put("agrmntIntRt", getAgrmntIntRt());
		map.put("aplyIntRt", getAplyIntRt());
		map.put("dpstWhdrwlDscd", getDpstWhdrwlDscd());
		map.put("intRtDscd", getIntRtDscd());
		map.put("stlmntAmt", getStlmntAmt());
		map.put("acctBal", getAcctBal());
		map.put("lastChngTmstmp", getLastChngTmstmp());
		map.put("lastChngGuid", getLastChngGuid());
		return map;
	}
}
