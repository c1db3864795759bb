/*
 * Holds one record of twenty values: eight strings, two Integer sequence numbers, four int counts,
 * five BigDecimal amounts and a Date. Typed getters and setters give direct access, and get and
 * set offer a by-name route over the same fields. That route hashes the given name and jumps to
 * the matching accessor, while names matching none are kept in a per-instance Hashtable. FIELDS
 * fixes the order and declared type of the twenty names, and getFieldValues copies the current
 * values out in that order. Types are only enforced when set casts, so a wrong type surfaces as an
 * exception at that point.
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
 * Marked with the VO category; the by-name members below let code read and write the record
 * without calling each typed accessor.
 */
@BxmCategory(type="VO", logicalName="세금기본", description="세금기본")
public class StStampTaxMIO implements IValueObject {
	private String    instCd;
	private String    arrId;
	private String    txDt;
	/**
	 * Boxed, so it may be null, while the four int counts always hold a number, 0 by default.
	 */
	private Integer   txSeqNbr;
	private String    baseDt;
	/**
	 * Primitive count: it reads 0 until set, and a by-name set with null fails on unboxing.
	 */
	private int        acctOpnCnt;
	/**
	 * Each count and its amount are stored independently; nothing here checks that acctOpnStampTax
	 * agrees with acctOpnCnt, or any other count with its amount.
	 */
	private BigDecimal  acctOpnStampTax;
	private int        cardIssueCnt;
	private BigDecimal  cardIssueStampTax;
	/**
	 * lnDsbrsmntCnt is followed by two separate amounts rather than one, and neither amount is
	 * derived from the other or from the count in this class.
	 */
	private int        lnDsbrsmntCnt;
	private BigDecimal  lnDsbrsmntBnkBurdenAmt;
	private BigDecimal  lnDsbrsmntCustBurdenAmt;
	private int        etcStampCnt;
	private BigDecimal  etcStampTax;
	/**
	 * Stored as any string; no method here limits cnclYn or dtsRcvryYn to particular values.
	 */
	private String    cnclYn;
	private String    dtsRcvryYn;
	/**
	 * A second date and sequence pair, kept apart from txDt and txSeqNbr; orgnlTxSeqNbr is boxed
	 * and may stay null while the rest of the record is filled.
	 */
	private String    orgnlTxDt;
	private Integer   orgnlTxSeqNbr;
	/**
	 * The setter keeps the caller's Date object, so mutating that object afterwards changes this
	 * field as well.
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

	public  void  setArrId(String arrId)
	{
		this.arrId = arrId;
	}

	public  String  getArrId()
	{
		return arrId;
	}

	public  void  setTxDt(String txDt)
	{
		this.txDt = txDt;
	}

	public  String  getTxDt()
	{
		return txDt;
	}

	public  void  setTxSeqNbr(Integer txSeqNbr)
	{
		this.txSeqNbr = txSeqNbr;
	}

	public  Integer  getTxSeqNbr()
	{
		return txSeqNbr;
	}

	public  void  setBaseDt(String baseDt)
	{
		this.baseDt = baseDt;
	}

	public  String  getBaseDt()
	{
		return baseDt;
	}

	public  void  setAcctOpnCnt(int acctOpnCnt)
	{
		this.acctOpnCnt = acctOpnCnt;
	}

	public  int  getAcctOpnCnt()
	{
		return acctOpnCnt;
	}

	public  void  setAcctOpnStampTax(BigDecimal acctOpnStampTax)
	{
		this.acctOpnStampTax = acctOpnStampTax;
	}

	public  BigDecimal  getAcctOpnStampTax()
	{
		return acctOpnStampTax;
	}

	public  void  setCardIssueCnt(int cardIssueCnt)
	{
		this.cardIssueCnt = cardIssueCnt;
	}

	public  int  getCardIssueCnt()
	{
		return cardIssueCnt;
	}

	public  void  setCardIssueStampTax(BigDecimal cardIssueStampTax)
	{
		this.cardIssueStampTax = cardIssueStampTax;
	}

	public  BigDecimal  getCardIssueStampTax()
	{
		return cardIssueStampTax;
	}

	public  void  setLnDsbrsmntCnt(int lnDsbrsmntCnt)
	{
		this.lnDsbrsmntCnt = lnDsbrsmntCnt;
	}

	public  int  getLnDsbrsmntCnt()
	{
		return lnDsbrsmntCnt;
	}

	public  void  setLnDsbrsmntBnkBurdenAmt(BigDecimal lnDsbrsmntBnkBurdenAmt)
	{
		this.lnDsbrsmntBnkBurdenAmt = lnDsbrsmntBnkBurdenAmt;
	}

	public  BigDecimal  getLnDsbrsmntBnkBurdenAmt()
	{
		return lnDsbrsmntBnkBurdenAmt;
	}

	public  void  setLnDsbrsmntCustBurdenAmt(BigDecimal lnDsbrsmntCustBurdenAmt)
	{
		this.lnDsbrsmntCustBurdenAmt = lnDsbrsmntCustBurdenAmt;
	}

	public  BigDecimal  getLnDsbrsmntCustBurdenAmt()
	{
		return lnDsbrsmntCustBurdenAmt;
	}

	public  void  setEtcStampCnt(int etcStampCnt)
	{
		this.etcStampCnt = etcStampCnt;
	}

	public  int  getEtcStampCnt()
	{
		return etcStampCnt;
	}

	public  void  setEtcStampTax(BigDecimal etcStampTax)
	{
		this.etcStampTax = etcStampTax;
	}

	public  BigDecimal  getEtcStampTax()
	{
		return etcStampTax;
	}

	public  void  setCnclYn(String cnclYn)
	{
		this.cnclYn = cnclYn;
	}

	public  String  getCnclYn()
	{
		return cnclYn;
	}

	public  void  setDtsRcvryYn(String dtsRcvryYn)
	{
		this.dtsRcvryYn = dtsRcvryYn;
	}

	public  String  getDtsRcvryYn()
	{
		return dtsRcvryYn;
	}

	public  void  setOrgnlTxDt(String orgnlTxDt)
	{
		this.orgnlTxDt = orgnlTxDt;
	}

	public  String  getOrgnlTxDt()
	{
		return orgnlTxDt;
	}

	public  void  setOrgnlTxSeqNbr(Integer orgnlTxSeqNbr)
	{
		this.orgnlTxSeqNbr = orgnlTxSeqNbr;
	}

	public  Integer  getOrgnlTxSeqNbr()
	{
		return orgnlTxSeqNbr;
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
	 * Four int.class entries mark the counts that default to 0 and cannot be null, and the two
	 * Integer.class entries mark the nullable sequence numbers.
	 */
	public static final Map<String, Class<?>> FIELDS;
	static {
		// A LinkedHashMap keeps insertion order for iteration; the unmodifiable wrapper makes any
		// later put on FIELDS throw UnsupportedOperationException.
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
		temp.put("orgnlTxSeqNbr", Integer.class);
		temp.put("lastChngTmstmp", Date.class);
		temp.put("lastChngGuid", String.class);
		FIELDS = Collections.unmodifiableMap(temp);
	}

	/**
	 * Returns the matching field's value, or the Hashtable entry for an unmatched name, which is
	 * null if none was stored. A null columnId throws NullPointerException before any lookup.
	 */
	public Object get(String columnId)
	{
		Object value;
		// The order of the cases does not matter, since the switch jumps straight to the label;
		// only each label's pairing with its accessor does. Matching uses the hash code alone, so
		// a label must stay in step with its field name, its set case, its FIELDS entry and its
		// getFieldValues entry.
		switch(columnId.hashCode())
		{
			case -83484580: value=this.getLnDsbrsmntBnkBurdenAmt(); break;
			case 1901734915: value=this.getTxSeqNbr(); break;
			case -1356038071: value=this.getCnclYn(); break;
			case -1396203711: value=this.getBaseDt(); break;
			case -130173790: value=this.getAcctOpnStampTax(); break;
			case 1100660593: value=this.getLastChngTmstmp(); break;
			case -1181654587: value=this.getOrgnlTxSeqNbr(); break;
			// The int getter is autoboxed, so this name returns an Integer and never null; an
			// unset record gives 0.
			case -1747048081: value=this.getAcctOpnCnt(); break;
			case 403137180: value=this.getEtcStampTax(); break;
			case -1183779513: value=this.getInstCd(); break;
			case 93089628: value=this.getArrId(); break;
			case 3573300: value=this.getTxDt(); break;
			case 76742973: value=this.getLastChngGuid(); break;
			case -415441346: value=this.getDtsRcvryYn(); break;
			case -1771901706: value=this.getOrgnlTxDt(); break;
			case -1177314383: value=this.getCardIssueStampTax(); break;
			case 1162466560: value=this.getCardIssueCnt(); break;
			case -1081980216: value=this.getLnDsbrsmntCnt(); break;
			case 403121242: value=this.getEtcStampCnt(); break;
			case 2014506822: value=this.getLnDsbrsmntCustBurdenAmt(); break;
			// An unmatched name, for example "memo", reads from the per-instance Hashtable.
			default: value=$$_tempValueMap_$$.get(columnId);
		}
		return value;
	}

	/**
	 * Casts value to the declared type and passes it to the typed setter. A wrong type throws
	 * ClassCastException, and null is accepted except for the four int counts.
	 */
	public void set(String columnId, Object value)
	{
		switch(columnId.hashCode())
		{
			case -83484580: setLnDsbrsmntBnkBurdenAmt((BigDecimal)value); break;
			case 1901734915: setTxSeqNbr((Integer)value); break;
			case -1356038071: setCnclYn((String)value); break;
			case -1396203711: setBaseDt((String)value); break;
			case -130173790: setAcctOpnStampTax((BigDecimal)value); break;
			case 1100660593: setLastChngTmstmp((Date)value); break;
			case -1181654587: setOrgnlTxSeqNbr((Integer)value); break;
			// Cast to Integer and then unboxed into int, so a null value throws
			// NullPointerException and a Long throws ClassCastException.
			case -1747048081: setAcctOpnCnt((Integer)value); break;
			case 403137180: setEtcStampTax((BigDecimal)value); break;
			case -1183779513: setInstCd((String)value); break;
			case 93089628: setArrId((String)value); break;
			case 3573300: setTxDt((String)value); break;
			case 76742973: setLastChngGuid((String)value); break;
			case -415441346: setDtsRcvryYn((String)value); break;
			case -1771901706: setOrgnlTxDt((String)value); break;
			case -1177314383: setCardIssueStampTax((BigDecimal)value); break;
			case 1162466560: setCardIssueCnt((Integer)value); break;
			case -1081980216: setLnDsbrsmntCnt((Integer)value); break;
			case 403121242: setEtcStampCnt((Integer)value); break;
			case 2014506822: setLnDsbrsmntCustBurdenAmt((BigDecimal)value); break;
			// Unmatched names go into the Hashtable, which rejects null values, so set("memo",
			// null) throws NullPointerException rather than clearing the entry.
			default: $$_tempValueMap_$$.put(columnId,value);
		}
	}

	/**
	 * Creates a new LinkedHashMap on each call holding the twenty fields in FIELDS order, with int
	 * counts boxed. Changing the returned map does not touch this object, and values held in the
	 * Hashtable are left out.
	 */
	public Map<String,Object> getFieldValues()
	{
		Map<String,Object> map = new LinkedHashMap<String,Object>();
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
