/*
 * Holds 21 String values, two BigDecimal values, one Integer and two ints, plus lists of EntryIn
 * and ArrTxXtnCntntIn items and one StStampTaxBsicIO object. Each value can be reached through
 * typed getters and setters or by string key through get and set. The keyed methods switch on
 * key.hashCode() and forward to the typed accessors, so both paths read and write the same fields.
 * Keys with no matching case are kept in a private Hashtable. FIELDS lists all 29 known keys with
 * their types, in the same order getFieldValues reports the current values.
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

@BxmCategory(type = "VO", logicalName = "", description = "")
public class ArrTxCrteIn implements IValueObject {
	private String instCd;
	private String arrId;
	private String txDt;
	/**
	 * This field is boxed, so it stays null until set. The int fields cntrprtTxSeqNbr and
	 * cnclCntrprtTxSeqNbr are different: they start at 0.
	 */
	private Integer txSeqNbr;
	private String txCd;
	private String rckngDt;
	private String custId;
	private String txCustId;
	private String txStsCd;
	private String chnlDscd;
	private String trmnlNbr;
	private String txBrnchCd;
	private String txStaffId;
	private String txHms;
	private String crncyCd;
	private String txRmkCntnt;
	private BigDecimal txAmt;
	private BigDecimal txAfBal;
	private String slipNbr;
	private String cntrprtArrId;
	private String cntrprtTxDt;
	/**
	 * Primitive int: it is 0 when never set, and getFieldValues then reports Integer 0 rather than
	 * null, so an unset value can't be told apart from an explicit 0.
	 */
	private int cntrprtTxSeqNbr;
	private String cnclCntrprtTxDt;
	private int cnclCntrprtTxSeqNbr;
	private String orgnlTxGuid;
	private String psbkOutpTrgtYn;

	/**
	 * Both lists start empty, so their getters are non-null until a setter is given null. The
	 * setters keep the caller's list itself, so later changes to that list show here.
	 */
	private List<EntryIn> txEntry = new ArrayList<>();
	private List<ArrTxXtnCntntIn> xtnInfo = new ArrayList<>();

	/**
	 * Unlike the lists, this starts null, so callers of getStampTaxInfo must allow for an absent
	 * value.
	 */
	private StStampTaxBsicIO stampTaxInfo;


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

	public void setTxCd(String txCd) {
		this.txCd = txCd;
	}

	public String getTxCd() {
		return this.txCd;
	}

	public void setRckngDt(String rckngDt) {
		this.rckngDt = rckngDt;
	}

	public String getRckngDt() {
		return this.rckngDt;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getCustId() {
		return this.custId;
	}

	public void setTxCustId(String txCustId) {
		this.txCustId = txCustId;
	}

	public String getTxCustId() {
		return this.txCustId;
	}

	public void setTxStsCd(String txStsCd) {
		this.txStsCd = txStsCd;
	}

	public String getTxStsCd() {
		return this.txStsCd;
	}

	public void setChnlDscd(String chnlDscd) {
		this.chnlDscd = chnlDscd;
	}

	public String getChnlDscd() {
		return this.chnlDscd;
	}

	public void setTrmnlNbr(String trmnlNbr) {
		this.trmnlNbr = trmnlNbr;
	}

	public String getTrmnlNbr() {
		return this.trmnlNbr;
	}

	public void setTxBrnchCd(String txBrnchCd) {
		this.txBrnchCd = txBrnchCd;
	}

	public String getTxBrnchCd() {
		return this.txBrnchCd;
	}

	public void setTxStaffId(String txStaffId) {
		this.txStaffId = txStaffId;
	}

	public String getTxStaffId() {
		return this.txStaffId;
	}

	public void setTxHms(String txHms) {
		this.txHms = txHms;
	}

	public String getTxHms() {
		return this.txHms;
	}

	public void setCrncyCd(String crncyCd) {
		this.crncyCd = crncyCd;
	}

	public String getCrncyCd() {
		return this.crncyCd;
	}

	public void setTxRmkCntnt(String txRmkCntnt) {
		this.txRmkCntnt = txRmkCntnt;
	}

	public String getTxRmkCntnt() {
		return this.txRmkCntnt;
	}

	public void setTxAmt(BigDecimal txAmt) {
		this.txAmt = txAmt;
	}

	public BigDecimal getTxAmt() {
		return this.txAmt;
	}

	public void setTxAfBal(BigDecimal txAfBal) {
		this.txAfBal = txAfBal;
	}

	public BigDecimal getTxAfBal() {
		return this.txAfBal;
	}

	public void setSlipNbr(String slipNbr) {
		this.slipNbr = slipNbr;
	}

	public String getSlipNbr() {
		return this.slipNbr;
	}

	public void setCntrprtArrId(String cntrprtArrId) {
		this.cntrprtArrId = cntrprtArrId;
	}

	public String getCntrprtArrId() {
		return this.cntrprtArrId;
	}

	public void setCntrprtTxDt(String cntrprtTxDt) {
		this.cntrprtTxDt = cntrprtTxDt;
	}

	public String getCntrprtTxDt() {
		return this.cntrprtTxDt;
	}

	public void setCntrprtTxSeqNbr(int cntrprtTxSeqNbr) {
		this.cntrprtTxSeqNbr = cntrprtTxSeqNbr;
	}

	public int getCntrprtTxSeqNbr() {
		return this.cntrprtTxSeqNbr;
	}

	public void setCnclCntrprtTxDt(String cnclCntrprtTxDt) {
		this.cnclCntrprtTxDt = cnclCntrprtTxDt;
	}

	public String getCnclCntrprtTxDt() {
		return this.cnclCntrprtTxDt;
	}

	public void setCnclCntrprtTxSeqNbr(int cnclCntrprtTxSeqNbr) {
		this.cnclCntrprtTxSeqNbr = cnclCntrprtTxSeqNbr;
	}

	public int getCnclCntrprtTxSeqNbr() {
		return this.cnclCntrprtTxSeqNbr;
	}

	public void setOrgnlTxGuid(String orgnlTxGuid) {
		this.orgnlTxGuid = orgnlTxGuid;
	}

	public String getOrgnlTxGuid() {
		return this.orgnlTxGuid;
	}

	public void setPsbkOutpTrgtYn(String psbkOutpTrgtYn) {
		this.psbkOutpTrgtYn = psbkOutpTrgtYn;
	}

	public String getPsbkOutpTrgtYn() {
		return this.psbkOutpTrgtYn;
	}

	public void setTxEntry(List<EntryIn> txEntry) {
		this.txEntry = txEntry;
	}

	public List<EntryIn> getTxEntry() {
		return this.txEntry;
	}

	public void setXtnInfo(List<ArrTxXtnCntntIn> xtnInfo) {
		this.xtnInfo = xtnInfo;
	}

	public List<ArrTxXtnCntntIn> getXtnInfo() {
		return this.xtnInfo;
	}

	public void setStampTaxInfo(StStampTaxBsicIO stampTaxInfo) {
		this.stampTaxInfo = stampTaxInfo;
	}

	public StStampTaxBsicIO getStampTaxInfo() {
		return this.stampTaxInfo;
	}

	// Holds values for keys that have no matching field
	private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<String, Object>();

	/**
	 * An unmodifiable map in declaration order. The list fields record their element class rather
	 * than List. The two int fields record Integer.TYPE, the primitive int class, while txSeqNbr
	 * records Integer.class.
	 */
	public static final Map<String, Class<?>> FIELDS;
	static {
		Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
		temp.put("instCd", String.class);
		temp.put("arrId", String.class);
		temp.put("txDt", String.class);
		temp.put("txSeqNbr", Integer.class);
		temp.put("txCd", String.class);
		temp.put("rckngDt", String.class);
		temp.put("custId", String.class);
		temp.put("txCustId", String.class);
		temp.put("txStsCd", String.class);
		temp.put("chnlDscd", String.class);
		temp.put("trmnlNbr", String.class);
		temp.put("txBrnchCd", String.class);
		temp.put("txStaffId", String.class);
		temp.put("txHms", String.class);
		temp.put("crncyCd", String.class);
		temp.put("txRmkCntnt", String.class);
		temp.put("txAmt", BigDecimal.class);
		temp.put("txAfBal", BigDecimal.class);
		temp.put("slipNbr", String.class);
		temp.put("cntrprtArrId", String.class);
		temp.put("cntrprtTxDt", String.class);
		temp.put("cntrprtTxSeqNbr", Integer.TYPE);
		temp.put("cnclCntrprtTxDt", String.class);
		temp.put("cnclCntrprtTxSeqNbr", Integer.TYPE);
		temp.put("orgnlTxGuid", String.class);
		temp.put("psbkOutpTrgtYn", String.class);
		// This entry records EntryIn, the element class, but set casts the value for this key to
		// List, so callers building values from FIELDS must pass a list, not a single EntryIn.
		temp.put("txEntry", EntryIn.class);
		temp.put("xtnInfo", ArrTxXtnCntntIn.class);
		temp.put("stampTaxInfo", StStampTaxBsicIO.class);
		FIELDS = Collections.unmodifiableMap(temp);
	}

	public Object get(String key) {
		// Only the hash code picks the branch, so the key text itself is never compared, and a
		// null key throws NullPointerException from hashCode(). A new field needs a case here and
		// in set, plus entries in FIELDS and getFieldValues; without the case, keyed access sends
		// its key to the Hashtable.
		switch (key.hashCode()) {
		case -1183779513:
			return getInstCd();
		case 93089628:
			return getArrId();
		case 3573300:
			return getTxDt();
		case 1901734915:
			return getTxSeqNbr();
		case 3573253:
			return getTxCd();
		case 1032685443:
			return getRckngDt();
		case -1349089586:
			return getCustId();
		case 1458540146:
			return getTxCustId();
		case -908036593:
			return getTxStsCd();
		case 1801719987:
			return getChnlDscd();
		case 1624200785:
			return getTrmnlNbr();
		case 1286585248:
			return getTxBrnchCd();
		case -760381193:
			return getTxStaffId();
		case 110776042:
			return getTxHms();
		case 1036929494:
			return getCrncyCd();
		case -1208133661:
			return getTxRmkCntnt();
		case 110769316:
			return getTxAmt();
		case -925123196:
			return getTxAfBal();
		case -2118926370:
			return getSlipNbr();
		case 1987976947:
			return getCntrprtArrId();
		case -350943299:
			return getCntrprtTxDt();
		case -560283380:
			// The int is autoboxed, so get("cntrprtTxSeqNbr") returns an Integer, for example 0
			// before any set.
			return getCntrprtTxSeqNbr();
		case -1757236983:
			return getCnclCntrprtTxDt();
		case -33889192:
			return getCnclCntrprtTxSeqNbr();
		case -1990396561:
			return getOrgnlTxGuid();
		case 368912526:
			return getPsbkOutpTrgtYn();
		case -921142194:
			return getTxEntry();
		case -1743855424:
			return getXtnInfo();
		case 397962678:
			return getStampTaxInfo();
		// A key with no case returns what set stored under it, or null when nothing was stored.
		default:
			if ($$_tempValueMap_$$.containsKey(key))
				return $$_tempValueMap_$$.get(key);
			else {
				return null;
			}
		}
	}

	public void set(String key, Object value) {
		switch (key.hashCode()) {
		case -1183779513:
			setInstCd((String) value);
			break;
		case 93089628:
			setArrId((String) value);
			break;
		case 3573300:
			setTxDt((String) value);
			break;
		case 1901734915:
			// The cast accepts null, which leaves txSeqNbr null. A value of another type, such as
			// a Long, throws ClassCastException.
			setTxSeqNbr((Integer) value);
			break;
		case 3573253:
			setTxCd((String) value);
			break;
		case 1032685443:
			setRckngDt((String) value);
			break;
		case -1349089586:
			setCustId((String) value);
			break;
		case 1458540146:
			setTxCustId((String) value);
			break;
		case -908036593:
			setTxStsCd((String) value);
			break;
		case 1801719987:
			setChnlDscd((String) value);
			break;
		case 1624200785:
			setTrmnlNbr((String) value);
			break;
		case 1286585248:
			setTxBrnchCd((String) value);
			break;
		case -760381193:
			setTxStaffId((String) value);
			break;
		case 110776042:
			setTxHms((String) value);
			break;
		case 1036929494:
			setCrncyCd((String) value);
			break;
		case -1208133661:
			setTxRmkCntnt((String) value);
			break;
		case 110769316:
			setTxAmt((BigDecimal) value);
			break;
		case -925123196:
			setTxAfBal((BigDecimal) value);
			break;
		case -2118926370:
			setSlipNbr((String) value);
			break;
		case 1987976947:
			setCntrprtArrId((String) value);
			break;
		case -350943299:
			setCntrprtTxDt((String) value);
			break;
		case -560283380:
			// The cast value is unboxed into the int parameter, so set("cntrprtTxSeqNbr", 7)
			// stores 7 but a null value throws NullPointerException. The same holds for
			// cnclCntrprtTxSeqNbr below.
			setCntrprtTxSeqNbr((Integer) value);
			break;
		case -1757236983:
			setCnclCntrprtTxDt((String) value);
			break;
		case -33889192:
			setCnclCntrprtTxSeqNbr((Integer) value);
			break;
		case -1990396561:
			setOrgnlTxGuid((String) value);
			break;
		case 368912526:
			setPsbkOutpTrgtYn((String) value);
			break;
		case -921142194:
			// This is an unchecked cast: a non-List value throws ClassCastException, but the
			// list's elements are not checked, so a wrong element type shows up only when an
			// element is read as EntryIn.
			setTxEntry((List<EntryIn>) value);
			break;
		case -1743855424:
			setXtnInfo((List<ArrTxXtnCntntIn>) value);
			break;
		case 397962678:
			setStampTaxInfo((StStampTaxBsicIO) value);
			break;
		// Hashtable rejects null, so set("extra", null) throws NullPointerException. set("extra",
		// "x") makes get("extra") return "x", and a later set on the same key replaces the earlier
		// value.
		default:
			$$_tempValueMap_$$.put(key, value);
		}
	}

	/**
	 * Builds a fresh LinkedHashMap on each call holding the 29 declared keys in FIELDS order.
	 * Values held in the Hashtable for unknown keys are not included. The lists and stampTaxInfo
	 * are placed as the same objects the fields hold.
	 */
	public Map<String, Object> getFieldValues() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("instCd", getInstCd());
		map.put("arrId", getArrId());
		map.put("txDt", getTxDt());
		map.put("txSeqNbr", getTxSeqNbr());
		map.put("txCd", getTxCd());
		map.put("rckngDt", getRckngDt());
		map.put("custId", getCustId());
		map.put("txCustId", getTxCustId());
		map.put("txStsCd", getTxStsCd());
		map.put("chnlDscd", getChnlDscd());
		map.put("trmnlNbr", getTrmnlNbr());
		map.put("txBrnchCd", getTxBrnchCd());
		map.put("txStaffId", getTxStaffId());
		map.put("txHms", getTxHms());
		map.put("crncyCd", getCrncyCd());
		map.put("txRmkCntnt", getTxRmkCntnt());
		map.put("txAmt", getTxAmt());
		map.put("txAfBal", getTxAfBal());
		map.put("slipNbr", getSlipNbr());
		map.put("cntrprtArrId", getCntrprtArrId());
		map.put("cntrprtTxDt", getCntrprtTxDt());
		map.put("cntrprtTxSeqNbr", getCntrprtTxSeqNbr());
		map.put("cnclCntrprtTxDt", getCnclCntrprtTxDt());
		map.put("cnclCntrprtTxSeqNbr", getCnclCntrprtTxSeqNbr());
		map.put("orgnlTxGuid", getOrgnlTxGuid());
		map.put("psbkOutpTrgtYn", getPsbkOutpTrgtYn());
		map.put("txEntry", getTxEntry());
		map.put("xtnInfo", getXtnInfo());
		map.put("stampTaxInfo", getStampTaxInfo());
		return map;
	}

}
