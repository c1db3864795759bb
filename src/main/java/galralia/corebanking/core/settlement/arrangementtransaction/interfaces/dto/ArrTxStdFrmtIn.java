/*
 * Carries the input for creating one arrangement transaction. It holds accounting date, customer,
 * sequence number, currency, remark, amount, counterpart arrangement reference, internal and
 * passbook-output flags, and transaction code. It also holds a list of entries, a list of
 * extension items and a stamp-tax object. Typed accessors own the fields. The generic get and set
 * route a string key to them by hash code and send anything else to a private side map. FIELDS and
 * getFieldValues present the fifteen fields in one shared order.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto;

import galralia.corebanking.core.settlement.settlement.interfaces.dto.StStampTaxBsicIO;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@BxmCategory(type="VO", logicalName="정상거래생성 표준포맷", description="정상거래생성 표준포맷")
public class ArrTxStdFrmtIn implements IValueObject{
	private String              rckngDt; // 회계일자
	private String              txCustId; // 거래고객ID
	private Integer             txSeqNbr; // 거래일련번호
	private String              crncyCd; // 통화코드
	private String              txRmkCntnt; // 거래REM내용
	/**
	 * The amount is a BigDecimal, so it keeps exact decimal values and is null until set.
	 */
	private BigDecimal          txAmt; // 거래금액
	private String              cntrprtArrId; // 상대방약정ID
	private String              cntrprtTxDt; // 상대방거래일자
	/**
	 * cntrprtTxSeqNbr is a primitive that defaults to 0, while txSeqNbr is a nullable Integer, so
	 * only the latter can show that no value was given.
	 */
	private int             	cntrprtTxSeqNbr; // 상대방거래일련번호 
	private String              intrnlTxYn; // 내부거래여부
	private String              txCd; // 거래코드
	private String              psbkOutpTrgtYn; // 통장출력대상여부
	/**
	 * Both lists start as empty ArrayLists, so getTxEntry and getXtnInfo return non-null until a
	 * setter replaces them. stampTaxInfo below has no initialiser and starts null.
	 */
	private List<EntryIn>    	txEntry     =new ArrayList<EntryIn>(); // 거래엔트리 
	private List<ArrTxXtnCntntIn>    	xtnInfo     =new ArrayList<ArrTxXtnCntntIn>(); // 확장정보 
	private StStampTaxBsicIO    	stampTaxInfo    ; // 인지세정보 
	
	//start setter/getter
	public void setRckngDt(String rckngDt){
		this.rckngDt = rckngDt;
	}

	public String getRckngDt(){
		return this.rckngDt;
	}
	public void setTxCustId(String txCustId){
		this.txCustId = txCustId;
	}

	public String getTxCustId(){
		return this.txCustId;
	}
	public void setTxSeqNbr(Integer txSeqNbr){
		this.txSeqNbr = txSeqNbr;
	}

	public Integer getTxSeqNbr(){
		return this.txSeqNbr;
	}
	public void setCrncyCd(String crncyCd){
		this.crncyCd = crncyCd;
	}

	public String getCrncyCd(){
		return this.crncyCd;
	}
	public void setTxRmkCntnt(String txRmkCntnt){
		this.txRmkCntnt = txRmkCntnt;
	}

	public String getTxRmkCntnt(){
		return this.txRmkCntnt;
	}
	public void setTxAmt(BigDecimal txAmt){
		this.txAmt = txAmt;
	}

	public BigDecimal getTxAmt(){
		return this.txAmt;
	}
	public void setCntrprtArrId(String cntrprtArrId){
		this.cntrprtArrId = cntrprtArrId;
	}

	public String getCntrprtArrId(){
		return this.cntrprtArrId;
	}
	public void setCntrprtTxDt(String cntrprtTxDt){
		this.cntrprtTxDt = cntrprtTxDt;
	}

	public String getCntrprtTxDt(){
		return this.cntrprtTxDt;
	}
	public void setCntrprtTxSeqNbr(int cntrprtTxSeqNbr){
		this.cntrprtTxSeqNbr = cntrprtTxSeqNbr;
	}

	public int getCntrprtTxSeqNbr(){
		return this.cntrprtTxSeqNbr;
	}
	public void setIntrnlTxYn(String intrnlTxYn){
		this.intrnlTxYn = intrnlTxYn;
	}

	public String getIntrnlTxYn(){
		return this.intrnlTxYn;
	}
	public void setTxCd(String txCd){
		this.txCd = txCd;
	}

	public String getTxCd(){
		return this.txCd;
	}
	public void setPsbkOutpTrgtYn(String psbkOutpTrgtYn){
		this.psbkOutpTrgtYn = psbkOutpTrgtYn;
	}

	public String getPsbkOutpTrgtYn(){
		return this.psbkOutpTrgtYn;
	}
	/**
	 * Stores the caller's list reference directly, so entries the caller adds afterwards are seen
	 * through this object.
	 */
	public void setTxEntry(List<EntryIn> txEntry){
		this.txEntry = txEntry;
	}

	public List<EntryIn> getTxEntry(){
		return this.txEntry;
	}
	public void setXtnInfo(List<ArrTxXtnCntntIn> xtnInfo){
		this.xtnInfo = xtnInfo;
	}

	public List<ArrTxXtnCntntIn> getXtnInfo(){
		return this.xtnInfo;
	}
	public void setStampTaxInfo(StStampTaxBsicIO stampTaxInfo){
		this.stampTaxInfo = stampTaxInfo;
	}

	public StStampTaxBsicIO getStampTaxInfo(){
		return this.stampTaxInfo;
	}

	//end setter/getter

	//start common
	private Hashtable<String,Object> tempValueMap = new Hashtable<String,Object>();
	public static final Map<String, Class<?>> FIELDS;
	static {
		final Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
		temp.put("rckngDt", String.class);
		temp.put("txCustId", String.class);
		temp.put("txSeqNbr", Integer.class);
		temp.put("crncyCd", String.class);
		temp.put("txRmkCntnt", String.class);
		temp.put("txAmt", BigDecimal.class);
		temp.put("cntrprtArrId", String.class);
		temp.put("cntrprtTxDt", String.class);
		temp.put("cntrprtTxSeqNbr", int.class);
		temp.put("intrnlTxYn", String.class);
		temp.put("txCd", String.class);
		temp.put("psbkOutpTrgtYn", String.class);
		// The list fields are recorded by their element type, EntryIn and ArrTxXtnCntntIn, rather
		// than by List.
		temp.put("txEntry", EntryIn.class);
		temp.put("xtnInfo", ArrTxXtnCntntIn.class);
		temp.put("stampTaxInfo", StStampTaxBsicIO.class);

		FIELDS = Collections.unmodifiableMap(temp);
	}

	@Override
	public Object get(final String key) {
		// Only the key's hash code is compared, never the string. A null key throws
		// NullPointerException.
		switch (key.hashCode()) {
			case 110769316:
				return this.getTxAmt();
			case 1901734915:
				return this.getTxSeqNbr();
			case 1458540146:
				return this.getTxCustId();
			case -921142194:
				return this.getTxEntry();
			case 1036929494:
				return this.getCrncyCd();
			case 1032685443:
				return this.getRckngDt();
			case 397962678:
				return this.getStampTaxInfo();
			case -1743855424:
				return this.getXtnInfo();
			case -1208133661:
				return this.getTxRmkCntnt();
			case -350943299:
				return this.getCntrprtTxDt();
			case 1239731130:
				return this.getIntrnlTxYn();
			case -560283380:
				return this.getCntrprtTxSeqNbr();
			case 368912526:
				return this.getPsbkOutpTrgtYn();
			case 1987976947:
				return this.getCntrprtArrId();
			case 3573253:
				return this.getTxCd();

		}
		// Falls back to the side map for keys outside the fifteen fields, returning null when the
		// key was never set.
		if( tempValueMap.containsKey(key)) {
			return tempValueMap.get(key);
		} else {
			return null;
		}
	}

	@Override
	public void set(final String key, final Object value) {
		switch (key.hashCode()) {
			case 110769316:
				this.setTxAmt((BigDecimal)value);
				break;
			case 1901734915:
				this.setTxSeqNbr((Integer)value);
				break;
			case 1458540146:
				this.setTxCustId((String)value);
				break;
			case -921142194:
				// This cast is unchecked, so a list whose elements are not EntryIn is accepted
				// here and fails only when an element is later read as EntryIn.
				this.setTxEntry((List<EntryIn>)value);
				break;
			case 1036929494:
				this.setCrncyCd((String)value);
				break;
			case 1032685443:
				this.setRckngDt((String)value);
				break;
			case 397962678:
				this.setStampTaxInfo((StStampTaxBsicIO)value);
				break;
			case -1743855424:
				this.setXtnInfo((List<ArrTxXtnCntntIn>)value);
				break;
			case -1208133661:
				this.setTxRmkCntnt((String)value);
				break;
			case -350943299:
				this.setCntrprtTxDt((String)value);
				break;
			case 1239731130:
				this.setIntrnlTxYn((String)value);
				break;
			case -560283380:
				// The Integer value is unboxed into the int field, so null throws
				// NullPointerException and a non-Integer value throws ClassCastException.
				this.setCntrprtTxSeqNbr((Integer)value);
				break;
			case 368912526:
				this.setPsbkOutpTrgtYn((String)value);
				break;
			case 1987976947:
				this.setCntrprtArrId((String)value);
				break;
			case 3573253:
				this.setTxCd((String)value);
				break;

			default:
				// Unknown keys are kept in a Hashtable, which does not accept null values and
				// throws NullPointerException for them.
				tempValueMap.put(key, value);
		}
	}

	@Override
	public Map<String, Object> getFieldValues() {
		// A new map is built on each call, in the same order as FIELDS. Side-map entries are
		// excluded, and the lists and stamp-tax object are returned by reference.
		final Map<String, Object> map = new LinkedHashMap<String, Object>();
			map.put("rckngDt", getRckngDt());
			map.put("txCustId", getTxCustId());
			map.put("txSeqNbr", getTxSeqNbr());
			map.put("crncyCd", getCrncyCd());
			map.put("txRmkCntnt", getTxRmkCntnt());
			map.put("txAmt", getTxAmt());
			map.put("cntrprtArrId", getCntrprtArrId());
			map.put("cntrprtTxDt", getCntrprtTxDt());
			map.put("cntrprtTxSeqNbr", getCntrprtTxSeqNbr());
			map.put("intrnlTxYn", getIntrnlTxYn());
			map.put("txCd", getTxCd());
			map.put("psbkOutpTrgtYn", getPsbkOutpTrgtYn());
			map.put("txEntry", getTxEntry());
			map.put("xtnInfo", getXtnInfo());
			map.put("stampTaxInfo", getStampTaxInfo());

		return map;
	}
	//end common
}
