/*
 * Holds one processing record of an account move-out-in as named, typed values, with plain getters
 * and setters and name-keyed access for generic callers. get and set route a name through a switch
 * on its hash code to the matching field. Any name that matches no case falls through to a
 * per-instance Hashtable, so unknown keys round-trip instead of being dropped. FIELDS gives the
 * declared names and types in declaration order, and getFieldValues copies the current values in
 * that same order; neither includes entries held in the Hashtable.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.dao.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @description Kor) 계좌전출입의 처리내역를 관리한다.Eng) To manage the processing detail information of the account move-out-in
 */
@BxmCategory(type = "VO", logicalName = "Kor) 계좌전출입의 처리내역를 관리한다. Eng) To manage the processing detail information of the account move-out-in", description = "Kor) 계좌전출입의 처리내역를 관리한다. Eng) To manage the processing detail information of the account move-out-in")
public class StMoveOutInPrcsDIO implements IValueObject {

	private String instCd;
	/**
	 * Setters store the given reference with no null or format check, so any validation must
	 * happen before values reach this object.
	 */
	public void setInstCd(String instCd) {
		this.instCd = instCd;
	}
	public String getInstCd() {
		return this.instCd;
	}
	/**
	 * Kor)전출입부서ID Eng)Move Out-in Department ID
	 */
	private String moveOutDeptId;
	public void setMoveOutDeptId(String moveOutDeptId) {
		this.moveOutDeptId = moveOutDeptId;
	}
	public String getMoveOutDeptId() {
		return this.moveOutDeptId;
	}
	/**
	 * Kor)신청일자 Eng)Application date
	 */
	private String aplctnDt;
	public void setAplctnDt(String aplctnDt) {
		this.aplctnDt = aplctnDt;
	}
	public String getAplctnDt() {
		return this.aplctnDt;
	}
	/**
	 * Kor)일련번호 Eng)Serial Number
	 */
	private int seqNbr;
	/**
	 * seqNbr is a primitive int, so a fresh instance reports 0 rather than null through the
	 * getter, get and getFieldValues.
	 */
	public void setSeqNbr(int seqNbr) {
		this.seqNbr = seqNbr;
	}
	public int getSeqNbr() {
		return this.seqNbr;
	}
	/**
	 * Kor)전출입상태코드 Eng)Move Out-in Status-code
	 */
	private String moveOutStsCd;
	public void setMoveOutStsCd(String moveOutStsCd) {
		this.moveOutStsCd = moveOutStsCd;
	}
	public String getMoveOutStsCd() {
		return this.moveOutStsCd;
	}
	/**
	 * Kor)처리사용자번호 Eng)Processing User Number
	 */
	private String prcsUserNbr;
	public void setPrcsUserNbr(String prcsUserNbr) {
		this.prcsUserNbr = prcsUserNbr;
	}
	public String getPrcsUserNbr() {
		return this.prcsUserNbr;
	}
	/**
	 * Kor)처리일시 Eng)Processing Timestamp
	 */
	private Date prcsTmstmp;
	/**
	 * The Date reference is stored as given, and Date is mutable, so later changes the caller
	 * makes to that object show through this record.
	 */
	public void setPrcsTmstmp(Date prcsTmstmp) {
		this.prcsTmstmp = prcsTmstmp;
	}
	public Date getPrcsTmstmp() {
		return this.prcsTmstmp;
	}
	/**
	 * Kor)최종변경일시 Eng)Time of last amendment
	 */
	private Date lastChngTmstmp;
	public void setLastChngTmstmp(Date lastChngTmstmp) {
		this.lastChngTmstmp = lastChngTmstmp;
	}
	public Date getLastChngTmstmp() {
		return this.lastChngTmstmp;
	}
	/**
	 * Kor)최종변경자고유번호 Eng)GUID of last amendment
	 */
	private String lastChngGuid;
	public void setLastChngGuid(String lastChngGuid) {
		this.lastChngGuid = lastChngGuid;
	}
	public String getLastChngGuid() {
		return this.lastChngGuid;
	}

	/**
	 * 설명 : getter DIO 관련 함수
	 */
	public Object get(String param){
		// Matching uses only param.hashCode(), so a null param throws NullPointerException before
		// any case is tried; each case constant selects one declared field.
		switch(param.hashCode()){
		case -1183779513 :
			return this.instCd;
		case -1822649763 :
			return this.moveOutDeptId;
		case 1057015696 :
			return this.aplctnDt;
		case -905894817 :
			// The primitive seqNbr is autoboxed here, so callers receive an Integer.
			return this.seqNbr;
		case -183041418 :
			return this.moveOutStsCd;
		case 1205071649 :
			return this.prcsUserNbr;
		case 1806238287 :
			return this.prcsTmstmp;
		case 1100660593 :
			return this.lastChngTmstmp;
		case 76742973 :
			return this.lastChngGuid;
		}
		// Names outside the switch are looked up among the values saved by set's default branch;
		// an absent name returns null, the same as a declared field left unset.
		if($$_tempValueMap_$$.containsKey(param)){
			return $$_tempValueMap_$$.get(param);
		}
		return null;
	}
	/**
	 * 설명 : setter VO 관련함수
	 */
	public void set(String param, Object value){
		// Uses the same hash constants as get, so a field added in one place also needs a case
		// here, in get, in FIELDS and in getFieldValues to keep the four views in step.
		switch(param.hashCode()){
		case -1183779513 :
			this.instCd = (String)value;
			break;
		case -1822649763 :
			this.moveOutDeptId = (String)value;
			break;
		case 1057015696 :
			this.aplctnDt = (String)value;
			break;
		case -905894817 :
			// Unboxing requires an Integer: a null value throws NullPointerException and a Long or
			// String throws ClassCastException, leaving seqNbr unchanged.
			this.seqNbr = ((Integer)value).intValue();
			break;
		case -183041418 :
			this.moveOutStsCd = (String)value;
			break;
		case 1205071649 :
			this.prcsUserNbr = (String)value;
			break;
		case 1806238287 :
			this.prcsTmstmp = (Date)value;
			break;
		case 1100660593 :
			this.lastChngTmstmp = (Date)value;
			break;
		case 76742973 :
			this.lastChngGuid = (String)value;
			break;

		// Unrecognised names are kept rather than dropped; Hashtable rejects null, so a null value
		// for such a name throws NullPointerException.
		default: $$_tempValueMap_$$.put(param,value);
		}
	}

	/**
	 * Per-instance store for names that match no declared field, created by the field initializer
	 * so it exists before the first set call.
	 */
	private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<String, Object>();

	/**
	 * 필드타입을 반환한다.
	 */
	@SuppressWarnings("serial")
	public static final Map<String, Class<?>> FIELDS = Collections.unmodifiableMap(new LinkedHashMap<String, Class<?>>(){
		{
			// Insertion order here fixes the iteration order of FIELDS; seqNbr is registered as
			// int.class to match its primitive field.
			put("instCd", String.class);
			put("moveOutDeptId", String.class);
			put("aplctnDt", String.class);
			put("seqNbr", int.class);
			put("moveOutStsCd", String.class);
			put("prcsUserNbr", String.class);
			put("prcsTmstmp", Date.class);
			put("lastChngTmstmp", Date.class);
			put("lastChngGuid", String.class);
		}
	});
	/**
	 * 필드 데이터들을 반환한다.
	 */
	public Map<String, Object> getFieldValues() {

		// A new LinkedHashMap is built on each call, so callers may change it without affecting
		// this object, though Date values are the same references the object holds.
		Map<String, Object> map = new LinkedHashMap<String, Object>();

		map.put("instCd", this.getInstCd());
		map.put("moveOutDeptId", this.getMoveOutDeptId());
		map.put("aplctnDt", this.getAplctnDt());
		map.put("seqNbr", this.getSeqNbr());
		map.put("moveOutStsCd", this.getMoveOutStsCd());
		map.put("prcsUserNbr", this.getPrcsUserNbr());
		map.put("prcsTmstmp", this.getPrcsTmstmp());
		map.put("lastChngTmstmp", this.getLastChngTmstmp());
		map.put("lastChngGuid", this.getLastChngGuid());

		return map;
	}

}
