/*
 * Holds the search criteria for an arrangement transaction query. The criteria are institution
 * code, amount type code, an inquiry date range, a start count, a page number and an inquiry
 * count, a customer ID, an ascending-sort flag and a deposit/withdrawal code. They also include
 * extended attribute name, content and JSON content, plus three string lists: attribute names,
 * amount type codes and transaction status codes. Typed accessors own the fields. The generic get
 * and set dispatch a string key by its hash code, and keys that match nothing go to a private side
 * map. getFieldValues returns all sixteen declared fields in declaration order.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@BxmCategory(type="VO", logicalName="", description="")
public class ArrTxSrchKeyIn implements IValueObject{
	private String              instCd; // 기관코드
	private String              amtTpCd; // 금액유형코드
	private String              inqryStartDt; // 조회시작일자
	private String              inqryEndDt; // 조회종료일자
	/**
	 * inqryStartCnt is a nullable Integer, while pgNbr and inqryCnt below are primitives that
	 * default to 0 when never set.
	 */
	private Integer             inqryStartCnt; // 조회시작건수
	private int             	pgNbr; // 페이지번호 
	private int             	inqryCnt; // 조회카운트
	private String              custId; // 고객ID
	private String              ascndngSortYn; // 오름차순정렬여부(Y M)
	private String            	dpstWhdrwlDscd; // 입금출금구분코드 
	private String              xtnAtrbtNm; // 확장속성명
	private String              xtnAtrbtCntnt; // 확장속성내용
	private String              xtnAtrbtJsonCntnt; // 확장속성JSON내용
	/**
	 * The three lists start as empty ArrayLists, so their getters return a non-null list until a
	 * setter replaces it, possibly with null.
	 */
	private List<String>    	xtnAtrbtNmList     =new ArrayList<String>(); // 확장속성명리스트 
	private List<String>    	amtTpCdList     =new ArrayList<String>(); // 금액유형코드리스트 
	private List<String>    	txStsCdList     =new ArrayList<String>(); // 거래상태코드리스트 
	
	//start setter/getter
	public void setInstCd(String instCd){
		this.instCd = instCd;
	}

	public String getInstCd(){
		return this.instCd;
	}
	public void setAmtTpCd(String amtTpCd){
		this.amtTpCd = amtTpCd;
	}

	public String getAmtTpCd(){
		return this.amtTpCd;
	}
	public void setInqryStartDt(String inqryStartDt){
		this.inqryStartDt = inqryStartDt;
	}

	public String getInqryStartDt(){
		return this.inqryStartDt;
	}
	public void setInqryEndDt(String inqryEndDt){
		this.inqryEndDt = inqryEndDt;
	}

	public String getInqryEndDt(){
		return this.inqryEndDt;
	}
	public void setInqryStartCnt(Integer inqryStartCnt){
		this.inqryStartCnt = inqryStartCnt;
	}

	public Integer getInqryStartCnt(){
		return this.inqryStartCnt;
	}
	public void setPgNbr(int pgNbr){
		this.pgNbr = pgNbr;
	}

	public int getPgNbr(){
		return this.pgNbr;
	}
	public void setInqryCnt(int inqryCnt){
		this.inqryCnt = inqryCnt;
	}

	public int getInqryCnt(){
		return this.inqryCnt;
	}
	public void setCustId(String custId){
		this.custId = custId;
	}

	public String getCustId(){
		return this.custId;
	}
	public void setAscndngSortYn(String ascndngSortYn){
		this.ascndngSortYn = ascndngSortYn;
	}

	public String getAscndngSortYn(){
		return this.ascndngSortYn;
	}
	public void setDpstWhdrwlDscd(String dpstWhdrwlDscd){
		this.dpstWhdrwlDscd = dpstWhdrwlDscd;
	}

	public String getDpstWhdrwlDscd(){
		return this.dpstWhdrwlDscd;
	}
	public void setXtnAtrbtNm(String xtnAtrbtNm){
		this.xtnAtrbtNm = xtnAtrbtNm;
	}

	public String getXtnAtrbtNm(){
		return this.xtnAtrbtNm;
	}
	public void setXtnAtrbtCntnt(String xtnAtrbtCntnt){
		this.xtnAtrbtCntnt = xtnAtrbtCntnt;
	}

	public String getXtnAtrbtCntnt(){
		return this.xtnAtrbtCntnt;
	}
	public void setXtnAtrbtJsonCntnt(String xtnAtrbtJsonCntnt){
		this.xtnAtrbtJsonCntnt = xtnAtrbtJsonCntnt;
	}

	public String getXtnAtrbtJsonCntnt(){
		return this.xtnAtrbtJsonCntnt;
	}
	/**
	 * The caller's list reference is stored as is, so later changes the caller makes to that list
	 * show through this object, and the reverse also holds.
	 */
	public void setXtnAtrbtNmList(List<String> xtnAtrbtNmList){
		this.xtnAtrbtNmList = xtnAtrbtNmList;
	}

	public List<String> getXtnAtrbtNmList(){
		return this.xtnAtrbtNmList;
	}
	public void setAmtTpCdList(List<String> amtTpCdList){
		this.amtTpCdList = amtTpCdList;
	}

	public List<String> getAmtTpCdList(){
		return this.amtTpCdList;
	}
	public void setTxStsCdList(List<String> txStsCdList){
		this.txStsCdList = txStsCdList;
	}

	public List<String> getTxStsCdList(){
		return this.txStsCdList;
	}

	//end setter/getter

	//start common
	private Hashtable<String,Object> tempValueMap = new Hashtable<String,Object>();
	/**
	 * Lists every declared field in declaration order, because LinkedHashMap keeps insertion
	 * order. It is wrapped unmodifiable, so it cannot be changed after class initialisation.
	 */
	public static final Map<String, Class<?>> FIELDS;
	static {
		final Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
		temp.put("instCd", String.class);
		temp.put("amtTpCd", String.class);
		temp.put("inqryStartDt", String.class);
		temp.put("inqryEndDt", String.class);
		temp.put("inqryStartCnt", Integer.class);
		temp.put("pgNbr", int.class);
		temp.put("inqryCnt", int.class);
		temp.put("custId", String.class);
		temp.put("ascndngSortYn", String.class);
		temp.put("dpstWhdrwlDscd", String.class);
		temp.put("xtnAtrbtNm", String.class);
		temp.put("xtnAtrbtCntnt", String.class);
		temp.put("xtnAtrbtJsonCntnt", String.class);
		temp.put("xtnAtrbtNmList", String.class);
		temp.put("amtTpCdList", String.class);
		temp.put("txStsCdList", String.class);

		FIELDS = Collections.unmodifiableMap(temp);
	}

	@Override
	public Object get(final String key) {
		// Dispatch is on key.hashCode() alone, without a string comparison. A null key throws
		// NullPointerException before any case is tried.
		switch (key.hashCode()) {
			case 106580935:
				return this.getPgNbr();
			case -1183779513:
				return this.getInstCd();
			case 174665210:
				return this.getInqryStartCnt();
			case 255903036:
				return this.getXtnAtrbtNmList();
			case -876138011:
				return this.getAmtTpCd();
			case -971666736:
				return this.getXtnAtrbtCntnt();
			case -1895002242:
				return this.getXtnAtrbtNm();
			case 1504508749:
				return this.getTxStsCdList();
			case 144181727:
				return this.getInqryStartDt();
			case -897256109:
				return this.getAscndngSortYn();
			case 1334172707:
				return this.getAmtTpCdList();
			case 496696630:
				return this.getInqryCnt();
			case 585925464:
				return this.getInqryEndDt();
			case -1262118575:
				return this.getDpstWhdrwlDscd();
			case -1349089586:
				return this.getCustId();
			case 1643816520:
				return this.getXtnAtrbtJsonCntnt();

		}
		// Keys matching no case are answered from the side map filled by set's default branch;
		// anything never stored there returns null.
		if( tempValueMap.containsKey(key)) {
			return tempValueMap.get(key);
		} else {
			return null;
		}
	}

	@Override
	public void set(final String key, final Object value) {
		switch (key.hashCode()) {
			case 106580935:
				// pgNbr and inqryCnt are set through an Integer cast and then unboxed, so a null
				// value throws NullPointerException and a value of another type throws
				// ClassCastException.
				this.setPgNbr((Integer)value);
				break;
			case -1183779513:
				this.setInstCd((String)value);
				break;
			case 174665210:
				this.setInqryStartCnt((Integer)value);
				break;
			case 255903036:
				// The cast to List<String> is unchecked, so a list holding other element types is
				// accepted here and only fails later, when an element is read as a String.
				this.setXtnAtrbtNmList((List<String>)value);
				break;
			case -876138011:
				this.setAmtTpCd((String)value);
				break;
			case -971666736:
				this.setXtnAtrbtCntnt((String)value);
				break;
			case -1895002242:
				this.setXtnAtrbtNm((String)value);
				break;
			case 1504508749:
				this.setTxStsCdList((List<String>)value);
				break;
			case 144181727:
				this.setInqryStartDt((String)value);
				break;
			case -897256109:
				this.setAscndngSortYn((String)value);
				break;
			case 1334172707:
				this.setAmtTpCdList((List<String>)value);
				break;
			case 496696630:
				this.setInqryCnt((Integer)value);
				break;
			case 585925464:
				this.setInqryEndDt((String)value);
				break;
			case -1262118575:
				this.setDpstWhdrwlDscd((String)value);
				break;
			case -1349089586:
				this.setCustId((String)value);
				break;
			case 1643816520:
				this.setXtnAtrbtJsonCntnt((String)value);
				break;

			default:
				// Unknown keys are stored in a Hashtable, which throws NullPointerException on a
				// null value. Setting the same unknown key twice keeps only the last value.
				tempValueMap.put(key, value);
		}
	}

	@Override
	public Map<String, Object> getFieldValues() {
		// Builds a fresh map on each call with exactly the sixteen declared fields; side-map
		// entries are not included. The list values are the live field lists, not copies.
		final Map<String, Object> map = new LinkedHashMap<String, Object>();
			map.put("instCd", getInstCd());
			map.put("amtTpCd", getAmtTpCd());
			map.put("inqryStartDt", getInqryStartDt());
			map.put("inqryEndDt", getInqryEndDt());
			map.put("inqryStartCnt", getInqryStartCnt());
			map.put("pgNbr", getPgNbr());
			map.put("inqryCnt", getInqryCnt());
			map.put("custId", getCustId());
			map.put("ascndngSortYn", getAscndngSortYn());
			map.put("dpstWhdrwlDscd", getDpstWhdrwlDscd());
			map.put("xtnAtrbtNm", getXtnAtrbtNm());
			map.put("xtnAtrbtCntnt", getXtnAtrbtCntnt());
			map.put("xtnAtrbtJsonCntnt", getXtnAtrbtJsonCntnt());
			map.put("xtnAtrbtNmList", getXtnAtrbtNmList());
			map.put("amtTpCdList", getAmtTpCdList());
			map.put("txStsCdList", getTxStsCdList());

		return map;
	}
	//end common
}
