/*
 * Holds one transaction entry of an account as named, typed values: keys for the account and
 * transaction, amount type and currency codes, BigDecimal amounts split by deposit, withdrawal,
 * cash, transfer and check, base-currency and converted amounts, and accounting codes. Typed
 * getters and setters sit beside name-keyed get and set, which switch on the name's hash code and
 * send unmatched names to a per-instance Hashtable. FIELDS publishes the declared names and types
 * in declaration order. getFieldValues returns a fresh ordered copy of the current values, without
 * the Hashtable entries.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.dao.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

@BxmCategory(type = "VO", logicalName = "", description = "")
public class StTxEntryDIO implements IValueObject {

	/**
	 * Kor)인스턴스코드 Eng)Instance-code
	 */
	private String		instCd				;

	/**
	 * Setters store the reference given with no null or format check, so codes and identifiers are
	 * kept exactly as the caller supplies them.
	 */
	public void   setInstCd			(String 	instCd)				{	this.instCd 					= instCd;				}
	public String getInstCd			() 										{	return instCd; 							}
	/**
	 * Kor)계좌ID Eng)Account ID
	 */
	private String		arrId				;

	public void   setArrId			(String 	arrId)				{	this.arrId 						= arrId;				}
	public String getArrId			() 										{	return arrId; 							}
	/**
	 * Kor)거래일자 Eng)Transaction Date
	 */
	private String		txDt				;

	public void   setTxDt			(String 	txDt)				{	this.txDt 						= txDt;				}
	public String getTxDt			() 										{	return txDt; 							}
	/**
	 * Kor)거래일련번호 Eng)Transaction day-serial number
	 */
	private Integer		txSeqNbr			;

	/**
	 * txSeqNbr uses the Integer wrapper, so it can hold null and reads as null until it is set,
	 * unlike a primitive int field.
	 */
	public void   setTxSeqNbr		(Integer 	txSeqNbr)			{	this.txSeqNbr 					= txSeqNbr;				}
	public Integer getTxSeqNbr		() 										{	return txSeqNbr; 						}
	/**
	 * Kor)계좌금액유형코드 Eng)Account Amount Type-code
	 */
	private String		amtTpCd				;

	public void   setAmtTpCd		(String 	amtTpCd)				{	this.amtTpCd 					= amtTpCd;				}
	public String getAmtTpCd		() 										{	return amtTpCd; 						}
	/**
	 * Kor)입력일련번호 Eng)Input Serial Number
	 */
	private Integer		entrySeqNbr			;

	/**
	 * entrySeqNbr is also an Integer, so null is a valid stored value for it.
	 */
	public void   setEntrySeqNbr	(Integer 	entrySeqNbr)		{	this.entrySeqNbr 				= entrySeqNbr;				}
	public Integer getEntrySeqNbr	() 										{	return entrySeqNbr; 					}
	/**
	 * Kor)통화코드 Eng)Currency-code
	 */
	private String		crncyCd				;

	public void   setCrncyCd		(String 	crncyCd)			{	this.crncyCd 					= crncyCd;				}
	public String getCrncyCd		() 										{	return crncyCd; 						}
	/**
	 * Kor)입지구분코드 Eng)Deposit/WithDrawal Classification-code
	 */
	private String		dpstWhdrwlDscd		;

	public void   setDpstWhdrwlDscd	(String 	dpstWhdrwlDscd)		{	this.dpstWhdrwlDscd 			= dpstWhdrwlDscd;				}
	public String getDpstWhdrwlDscd	() 										{	return dpstWhdrwlDscd; 					}
	/**
	 * Kor)현금대체구분코드 Eng)Cash/Transfer Classification-code
	 */
	private String		cashTrnsfrDscd		;

	public void   setCashTrnsfrDscd	(String 	cashTrnsfrDscd)		{	this.cashTrnsfrDscd 			= cashTrnsfrDscd;				}
	public String getCashTrnsfrDscd	() 										{	return cashTrnsfrDscd; 					}
	/**
	 * Kor)거래금액 Eng)Transaction Amount
	 */
	private BigDecimal		txAmt				;

	/**
	 * Amounts are stored by reference; BigDecimal is immutable, so sharing the instance with the
	 * caller cannot alter the amount held here.
	 */
	public void   setTxAmt			(BigDecimal 	txAmt)				{	this.txAmt 						= txAmt;				}
	public BigDecimal getTxAmt			() 										{	return txAmt; 							}
	/**
	 * Kor)입금거래금액 Eng)Saving's transaction amount
	 */
	private BigDecimal		dpstTxAmt			;

	/**
	 * Nothing here ties txAmt to the deposit, withdrawal, transfer, cash or check amounts; each
	 * field is set on its own and no sum is checked.
	 */
	public void   setDpstTxAmt		(BigDecimal 	dpstTxAmt)			{	this.dpstTxAmt 					= dpstTxAmt;				}
	public BigDecimal getDpstTxAmt		() 										{	return dpstTxAmt; 						}
	/**
	 * Kor)출금거래금액 Eng)Pay-off's transaction amount
	 */
	private BigDecimal		whdrwlTxAmt			;

	public void   setWhdrwlTxAmt	(BigDecimal 	whdrwlTxAmt)		{	this.whdrwlTxAmt 				= whdrwlTxAmt;				}
	public BigDecimal getWhdrwlTxAmt	() 										{	return whdrwlTxAmt; 					}
	/**
	 * Kor)대체금액 Eng)Transfer Amount
	 */
	private BigDecimal		trnsfrAmt			;

	public void   setTrnsfrAmt		(BigDecimal 	trnsfrAmt)			{	this.trnsfrAmt 					= trnsfrAmt;				}
	public BigDecimal getTrnsfrAmt		() 										{	return trnsfrAmt; 						}
	/**
	 * Kor)현금금액 Eng)Cash Amount
	 */
	private BigDecimal		cashAmt				;

	public void   setCashAmt		(BigDecimal 	cashAmt)			{	this.cashAmt 					= cashAmt;				}
	public BigDecimal getCashAmt		() 										{	return cashAmt; 						}
	/**
	 * Kor)수표금액 Eng)Check Amount
	 */
	private BigDecimal		chkAmt				;

	public void   setChkAmt			(BigDecimal 	chkAmt)				{	this.chkAmt 					= chkAmt;				}
	public BigDecimal getChkAmt			() 										{	return chkAmt; 							}
	/**
	 * Kor)타점권금액 Eng)Other Bank's Check Amount
	 */
	private BigDecimal		othrChkAmt			;

	public void   setOthrChkAmt		(BigDecimal 	othrChkAmt)			{	this.othrChkAmt 				= othrChkAmt;				}
	public BigDecimal getOthrChkAmt		() 										{	return othrChkAmt; 						}
	/**
	 * Kor)기본통화현금금액 Eng)Base Crncy Cash Amount
	 */
	private BigDecimal		baseCrncyCashAmt	;

	/**
	 * The base-currency and converted amounts are independent fields; nothing in this class
	 * derives them from txAmt or crncyCd.
	 */
	public void   setBaseCrncyCashAmt(BigDecimal 	baseCrncyCashAmt)	{	this.baseCrncyCashAmt 			= baseCrncyCashAmt;				}
	public BigDecimal getBaseCrncyCashAmt() 								{	return baseCrncyCashAmt; 				}
	/**
	 * Kor)기본통화대체금액 Eng)Base Crncy Transfer Amount
	 */
	private BigDecimal		baseCrncyTrnsfrAmt	;

	public void   setBaseCrncyTrnsfrAmt(BigDecimal 	baseCrncyTrnsfrAmt)	{	this.baseCrncyTrnsfrAmt 		= baseCrncyTrnsfrAmt;				}
	public BigDecimal getBaseCrncyTrnsfrAmt() 								{	return baseCrncyTrnsfrAmt; 				}
	/**
	 * Kor)외화현금환산금액 Eng)Foreign Exchanged Cash Amount
	 */
	private BigDecimal		frgnCashCnvrtdAmt	;

	public void   setFrgnCashCnvrtdAmt(BigDecimal 	frgnCashCnvrtdAmt)	{	this.frgnCashCnvrtdAmt 			= frgnCashCnvrtdAmt;				}
	public BigDecimal getFrgnCashCnvrtdAmt() 								{	return frgnCashCnvrtdAmt; 				}
	/**
	 * Kor)외화대체환산금액 Eng)Foreign Exchanged Transfer Amount
	 */
	private BigDecimal		frgnTrnsfrCnvrtdAmt	;

	public void   setFrgnTrnsfrCnvrtdAmt(BigDecimal 	frgnTrnsfrCnvrtdAmt)	{	this.frgnTrnsfrCnvrtdAmt 		= frgnTrnsfrCnvrtdAmt;				}
	public BigDecimal getFrgnTrnsfrCnvrtdAmt() 								{	return frgnTrnsfrCnvrtdAmt; 			}
	/**
	 * Kor)회계구분코드 Eng)Accounting Classification-code
	 */
	private String		acctgDscd			;

	public void   setAcctgDscd		(String 	acctgDscd)			{	this.acctgDscd 					= acctgDscd;				}
	public String getAcctgDscd		() 										{	return acctgDscd; 						}
	/**
	 * Kor)회계항목코드 Eng)Accounting Items-code
	 */
	private String		acctgItmCd			;

	public void   setAcctgItmCd		(String 	acctgItmCd)			{	this.acctgItmCd 				= acctgItmCd;				}
	public String getAcctgItmCd		() 										{	return acctgItmCd; 						}
	/**
	 * Kor)회계부서ID Eng)Accounting Department ID
	 */
	private String		acctgDeptId			;

	public void   setAcctgDeptId	(String 	acctgDeptId)		{	this.acctgDeptId 				= acctgDeptId;				}
	public String getAcctgDeptId	() 										{	return acctgDeptId; 					}
	/**
	 * Kor)최종변경일시 Eng)Time of last change
	 */
	private Date		lastChngTmstmp		;

	/**
	 * Unlike the BigDecimal amounts, Date is mutable, so the stored reference reflects any later
	 * change the caller makes to that object.
	 */
	public void   setLastChngTmstmp	(Date 	lastChngTmstmp)			{	this.lastChngTmstmp 			= lastChngTmstmp;				}
	public Date getLastChngTmstmp	() 										{	return lastChngTmstmp; 					}
	/**
	 * Kor)최종변경자고유번호 Eng)GUID of last amendment
	 */
	private String		lastChngGuid		;

	public void   setLastChngGuid	(String 	lastChngGuid)		{	this.lastChngGuid 				= lastChngGuid;				}
	public String getLastChngGuid	() 										{	return lastChngGuid; 					}

	/**
	 * 설명 : getter DIO 관련 함수
	 */
	public Object get(String param) {
		// Dispatch reads only param.hashCode(); a null param throws NullPointerException, and each
		// constant selects exactly one of the 25 declared fields.
		switch ( param.hashCode() ) {
		case -1183779513:
			return this.instCd;
		case 93089628:
			return this.arrId;
		case 3573300:
			return this.txDt;
		case 1901734915:
			return this.txSeqNbr;
		case -876138011:
			return this.amtTpCd;
		case -1152812175:
			return this.entrySeqNbr;
		case 1036929494:
			return this.crncyCd;
		case -1262118575:
			return this.dpstWhdrwlDscd;
		case -212453838:
			return this.cashTrnsfrDscd;
		case 110769316:
			return this.txAmt;
		case -344651593:
			return this.dpstTxAmt;
		case -179398960:
			return this.whdrwlTxAmt;
		case -163234183:
			return this.trnsfrAmt;
		case 554947989:
			return this.cashAmt;
		case -1361381566:
			return this.chkAmt;
		case 1427823057:
			return this.othrChkAmt;
		case 862151345:
			return this.baseCrncyCashAmt;
		case -1293552491:
			return this.baseCrncyTrnsfrAmt;
		case -565740725:
			return this.frgnCashCnvrtdAmt;
		case -1787635217:
			return this.frgnTrnsfrCnvrtdAmt;
		case -1698064892:
			return this.acctgDscd;
		case -1095748017:
			return this.acctgItmCd;
		case 234686996:
			return this.acctgDeptId;
		case 1100660593:
			return this.lastChngTmstmp;
		case 76742973:
			return this.lastChngGuid;
		}
		// Falls back to values saved by set for unmatched names; null is returned both for unknown
		// names and for declared fields never set, so null alone cannot tell them apart.
		if ($$_tempValueMap_$$.containsKey( param )) {
			return $$_tempValueMap_$$.get( param );
		}
		return null;
	}
	/**
	 * 설명 : setter VO 관련함수
	 */
	public void set(String param, Object value) {
		// Each case casts value to the field's declared type; a value of another type throws
		// ClassCastException before the assignment, so the field keeps its old value.
		switch ( param.hashCode() ) {
		case -1183779513:
			this.instCd = (String)value;
			break;
		case 93089628:
			this.arrId = (String)value;
			break;
		case 3573300:
			this.txDt = (String)value;
			break;
		case 1901734915:
			// Cast to Integer without unboxing, so a null value is accepted here and clears
			// txSeqNbr instead of throwing.
			this.txSeqNbr = (Integer)value;
			break;
		case -876138011:
			this.amtTpCd = (String)value;
			break;
		case -1152812175:
			this.entrySeqNbr = (Integer)value;
			break;
		case 1036929494:
			this.crncyCd = (String)value;
			break;
		case -1262118575:
			this.dpstWhdrwlDscd = (String)value;
			break;
		case -212453838:
			this.cashTrnsfrDscd = (String)value;
			break;
		case 110769316:
			// Amount cases cast to BigDecimal, so a Double or Long value throws ClassCastException
			// rather than being converted.
			this.txAmt = (BigDecimal)value;
			break;
		case -344651593:
			this.dpstTxAmt = (BigDecimal)value;
			break;
		case -179398960:
			this.whdrwlTxAmt = (BigDecimal)value;
			break;
		case -163234183:
			this.trnsfrAmt = (BigDecimal)value;
			break;
		case 554947989:
			this.cashAmt = (BigDecimal)value;
			break;
		case -1361381566:
			this.chkAmt = (BigDecimal)value;
			break;
		case 1427823057:
			this.othrChkAmt = (BigDecimal)value;
			break;
		case 862151345:
			this.baseCrncyCashAmt = (BigDecimal)value;
			break;
		case -1293552491:
			this.baseCrncyTrnsfrAmt = (BigDecimal)value;
			break;
		case -565740725:
			this.frgnCashCnvrtdAmt = (BigDecimal)value;
			break;
		case -1787635217:
			this.frgnTrnsfrCnvrtdAmt = (BigDecimal)value;
			break;
		case -1698064892:
			this.acctgDscd = (String)value;
			break;
		case -1095748017:
			this.acctgItmCd = (String)value;
			break;
		case 234686996:
			this.acctgDeptId = (String)value;
			break;
		case 1100660593:
			this.lastChngTmstmp = (Date)value;
			break;
		case 76742973:
			this.lastChngGuid = (String)value;
			break;
		default:
			// Unmatched names go to the Hashtable; Hashtable.put rejects null, so a null value for
			// an unknown name throws NullPointerException, and a repeated name replaces the
			// earlier value.
			$$_tempValueMap_$$.put( param, value );
		}
	}

	/**
	 * Created with each instance by the field initializer, so it is ready before the first set
	 * call; its entries appear in neither FIELDS nor getFieldValues.
	 */
	private Hashtable<String,Object>	$$_tempValueMap_$$ = new Hashtable<String,Object>();

	/**
	 * 필드타입을 반환한다.
	 */
	@SuppressWarnings("serial")
	public static final Map<String, Class<?>> FIELDS = Collections.unmodifiableMap( new LinkedHashMap<String, Class<?>>() {
		{
			// Double-brace initialization builds an anonymous LinkedHashMap subclass, which is why
			// the serial warning is suppressed; the unmodifiableMap wrapper makes any put through
			// FIELDS throw UnsupportedOperationException.
			this.put( "instCd", String.class );
			this.put( "arrId", String.class );
			this.put( "txDt", String.class );
			// Sequence numbers are registered as Integer.class, matching the wrapper fields, so a
			// reader of FIELDS should expect their values may be null.
			this.put( "txSeqNbr", Integer.class );
			this.put( "amtTpCd", String.class );
			this.put( "entrySeqNbr", Integer.class );
			this.put( "crncyCd", String.class );
			this.put( "dpstWhdrwlDscd", String.class );
			this.put( "cashTrnsfrDscd", String.class );
			this.put( "txAmt", BigDecimal.class );
			this.put( "dpstTxAmt", BigDecimal.class );
			this.put( "whdrwlTxAmt", BigDecimal.class );
			this.put( "trnsfrAmt", BigDecimal.class );
			this.put( "cashAmt", BigDecimal.class );
			this.put( "chkAmt", BigDecimal.class );
			this.put( "othrChkAmt", BigDecimal.class );
			this.put( "baseCrncyCashAmt", BigDecimal.class );
			this.put( "baseCrncyTrnsfrAmt", BigDecimal.class );
			this.put( "frgnCashCnvrtdAmt", BigDecimal.class );
			this.put( "frgnTrnsfrCnvrtdAmt", BigDecimal.class );
			this.put( "acctgDscd", String.class );
			this.put( "acctgItmCd", String.class );
			this.put( "acctgDeptId", String.class );
			this.put( "lastChngTmstmp", Date.class );
			this.put( "lastChngGuid", String.class );
		}
	} );
	/**
	 * 필드 데이터들을 반환한다.
	 */
	public Map<String, Object> getFieldValues() {

		// A fresh map is built on each call in the same order as FIELDS; iterating both yields
		// instCd first and lastChngGuid last, with the 25 keys matching one to one.
		Map<String, Object> map = new LinkedHashMap<String, Object>();

		// Values are read through the public getters, so a subclass that overrides a getter
		// changes what this map reports.
		map.put("instCd", this.getInstCd());
		map.put("arrId", this.getArrId());
		map.put("txDt", this.getTxDt());
		map.put("txSeqNbr", this.getTxSeqNbr());
		map.put("amtTpCd", this.getAmtTpCd());
		map.put("entrySeqNbr", this.getEntrySeqNbr());
		map.put("crncyCd", this.getCrncyCd());
		map.put("dpstWhdrwlDscd", this.getDpstWhdrwlDscd());
		map.put("cashTrnsfrDscd", this.getCashTrnsfrDscd());
		map.put("txAmt", this.getTxAmt());
		map.put("dpstTxAmt", this.getDpstTxAmt());
		map.put("whdrwlTxAmt", this.getWhdrwlTxAmt());
		map.put("trnsfrAmt", this.getTrnsfrAmt());
		map.put("cashAmt", this.getCashAmt());
		map.put("chkAmt", this.getChkAmt());
		map.put("othrChkAmt", this.getOthrChkAmt());
		map.put("baseCrncyCashAmt", this.getBaseCrncyCashAmt());
		map.put("baseCrncyTrnsfrAmt", this.getBaseCrncyTrnsfrAmt());
		map.put("frgnCashCnvrtdAmt", this.getFrgnCashCnvrtdAmt());
		map.put("frgnTrnsfrCnvrtdAmt", this.getFrgnTrnsfrCnvrtdAmt());
		map.put("acctgDscd", this.getAcctgDscd());
		map.put("acctgItmCd", this.getAcctgItmCd());
		map.put("acctgDeptId", this.getAcctgDeptId());
		map.put("lastChngTmstmp", this.getLastChngTmstmp());
		map.put("lastChngGuid", this.getLastChngGuid());

		return map;
	}

}
