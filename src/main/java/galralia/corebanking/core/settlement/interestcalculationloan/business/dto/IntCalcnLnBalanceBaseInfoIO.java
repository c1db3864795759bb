/*
 * Carries loan amounts around a transaction (balances before and after, repaid principal and
 * interest totals, overdue interest sums, an early termination fee and a repayable amount) along
 * with a sequence number, three date strings and a boolean flag. Each amount is a BigDecimal
 * stored as passed in. No setter derives a total from its parts or checks amounts against each
 * other, so keeping totRpymntAmt or txRpymntSumAmt in line with their components is the caller's
 * job. get and set route known names by hash code to the typed accessors, other names go to a
 * private Hashtable, and FIELDS and getFieldValues list the same twenty-one properties in the same
 * order.
 */
package galralia.corebanking.core.settlement.interestcalculationloan.business.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 이자계산을 위한 기준정보
 */
@BxmCategory(type = "VO", logicalName = "이자계산을 위한 기준정보", description = "이자계산을 위한 기준정보")
public class IntCalcnLnBalanceBaseInfoIO implements IValueObject {

	/* 거래전대출잔액  */
	private java.math.BigDecimal txBfLonBal;

	/* 거래후대출잔액  */
	private java.math.BigDecimal txAfLonBal;

	/* 총상환원금  */
	private java.math.BigDecimal totRpymntPrncpl;

	/* 총상환이자금액  */
	private java.math.BigDecimal totRpymntIntAmt;

	/* 총연체이자금액  */
	private java.math.BigDecimal totOvrduIntAmt;

	/* 조기해지수수료금액  */
	private java.math.BigDecimal erlyTrmntnFeeAmt;

	/* 총상환금액  */
	private java.math.BigDecimal totRpymntAmt;

	/* 최대순번  */
	private int maxSeq;

	/* 최종이자계산일자  */
	private String lastIntCalcnDt;

	/* 최종상환예정일자  */
	private String lastRpymntSchdldDt;

	/* 이자만납부유예일자  */
	private String intPymntGrcDt;

	/* 상환가능금액여부  */
	private boolean rpymntAllwncAblAmtYn;

	/* 거래상환원금합계금액  */
	private java.math.BigDecimal txRpymntPrncplSumAmt;

	/* 거래상환이자합계금액  */
	private java.math.BigDecimal txRpymntIntSumAmt;

	/* 연체이자합계금액  */
	private java.math.BigDecimal ovrduIntSumAmt;

	/* 거래상환이자연체이자합계금액  */
	private java.math.BigDecimal txRpymntIntOvrduIntSumAmt;

	/* 거래상환원금연체이자합계금액  */
	private java.math.BigDecimal txRpymntPrncplOvrduIntSumAmt;

	/* 거래상환잔액연체이자합계금액  */
	private java.math.BigDecimal txRpymntBalOvrduIntSumAmt;

	/* 거래상환합계금액 */
	private java.math.BigDecimal txRpymntSumAmt;

	/* 대출잔액  */
	private java.math.BigDecimal lonBal;

	/* 거래상환가능금액  */
	private java.math.BigDecimal txRpymntPsblAmt;


	/**
	 * The nineteen BigDecimal and String fields start as null, while maxSeq starts at 0 and
	 * rpymntAllwncAblAmtYn at false, the Java defaults for int and boolean. A reader therefore
	 * cannot tell an unset sequence or flag from a real 0 or false.
	 */
	public IntCalcnLnBalanceBaseInfoIO() {

	}

	/**
	 * Stores the reference as given. BigDecimal is immutable, so the caller keeping the same
	 * instance cannot change this amount afterwards.
	 */
	public void setTxBfLonBal(java.math.BigDecimal txBfLonBal){
		this.txBfLonBal=txBfLonBal;
	}
	public java.math.BigDecimal getTxBfLonBal() {
		return this.txBfLonBal;
	}

	public void setTxAfLonBal(java.math.BigDecimal txAfLonBal){
		this.txAfLonBal=txAfLonBal;
	}
	public java.math.BigDecimal getTxAfLonBal() {
		return this.txAfLonBal;
	}

	public void setTotRpymntPrncpl(java.math.BigDecimal totRpymntPrncpl){
		this.totRpymntPrncpl=totRpymntPrncpl;
	}
	public java.math.BigDecimal getTotRpymntPrncpl() {
		return this.totRpymntPrncpl;
	}

	public void setTotRpymntIntAmt(java.math.BigDecimal totRpymntIntAmt){
		this.totRpymntIntAmt=totRpymntIntAmt;
	}
	public java.math.BigDecimal getTotRpymntIntAmt() {
		return this.totRpymntIntAmt;
	}

	public void setTotOvrduIntAmt(java.math.BigDecimal totOvrduIntAmt){
		this.totOvrduIntAmt=totOvrduIntAmt;
	}
	public java.math.BigDecimal getTotOvrduIntAmt() {
		return this.totOvrduIntAmt;
	}

	public void setErlyTrmntnFeeAmt(java.math.BigDecimal erlyTrmntnFeeAmt){
		this.erlyTrmntnFeeAmt=erlyTrmntnFeeAmt;
	}
	public java.math.BigDecimal getErlyTrmntnFeeAmt() {
		return this.erlyTrmntnFeeAmt;
	}

	public void setTotRpymntAmt(java.math.BigDecimal totRpymntAmt){
		this.totRpymntAmt=totRpymntAmt;
	}
	public java.math.BigDecimal getTotRpymntAmt() {
		return this.totRpymntAmt;
	}

	/**
	 * maxSeq is a primitive int, so unlike the amount fields it can never hold null.
	 */
	public void setMaxSeq(int maxSeq){
		this.maxSeq=maxSeq;
	}
	public int getMaxSeq() {
		return this.maxSeq;
	}

	/**
	 * Dates are plain strings with no format check; parsing, comparing or ordering them is up to
	 * whoever reads them.
	 */
	public void setLastIntCalcnDt(String lastIntCalcnDt){
		this.lastIntCalcnDt=lastIntCalcnDt;
	}
	public String getLastIntCalcnDt() {
		return this.lastIntCalcnDt;
	}

	public void setLastRpymntSchdldDt(String lastRpymntSchdldDt){
		this.lastRpymntSchdldDt=lastRpymntSchdldDt;
	}
	public String getLastRpymntSchdldDt() {
		return this.lastRpymntSchdldDt;
	}

	public void setIntPymntGrcDt(String intPymntGrcDt){
		this.intPymntGrcDt=intPymntGrcDt;
	}
	public String getIntPymntGrcDt() {
		return this.intPymntGrcDt;
	}

	/**
	 * The flag's getter uses the is prefix, and both the name-based get and getFieldValues read it
	 * through isRpymntAllwncAblAmtYn.
	 */
	public void setRpymntAllwncAblAmtYn(boolean rpymntAllwncAblAmtYn){
		this.rpymntAllwncAblAmtYn=rpymntAllwncAblAmtYn;
	}
	public boolean isRpymntAllwncAblAmtYn() {
		return this.rpymntAllwncAblAmtYn;
	}

	public void setTxRpymntPrncplSumAmt(java.math.BigDecimal txRpymntPrncplSumAmt){
		this.txRpymntPrncplSumAmt=txRpymntPrncplSumAmt;
	}
	public java.math.BigDecimal getTxRpymntPrncplSumAmt() {
		return this.txRpymntPrncplSumAmt;
	}

	public void setTxRpymntIntSumAmt(java.math.BigDecimal txRpymntIntSumAmt){
		this.txRpymntIntSumAmt=txRpymntIntSumAmt;
	}
	public java.math.BigDecimal getTxRpymntIntSumAmt() {
		return this.txRpymntIntSumAmt;
	}

	public void setOvrduIntSumAmt(java.math.BigDecimal ovrduIntSumAmt){
		this.ovrduIntSumAmt=ovrduIntSumAmt;
	}
	public java.math.BigDecimal getOvrduIntSumAmt() {
		return this.ovrduIntSumAmt;
	}

	public void setTxRpymntIntOvrduIntSumAmt(java.math.BigDecimal txRpymntIntOvrduIntSumAmt){
		this.txRpymntIntOvrduIntSumAmt=txRpymntIntOvrduIntSumAmt;
	}
	public java.math.BigDecimal getTxRpymntIntOvrduIntSumAmt() {
		return this.txRpymntIntOvrduIntSumAmt;
	}

	public void setTxRpymntPrncplOvrduIntSumAmt(java.math.BigDecimal txRpymntPrncplOvrduIntSumAmt){
		this.txRpymntPrncplOvrduIntSumAmt=txRpymntPrncplOvrduIntSumAmt;
	}
	public java.math.BigDecimal getTxRpymntPrncplOvrduIntSumAmt() {
		return this.txRpymntPrncplOvrduIntSumAmt;
	}

	public void setTxRpymntBalOvrduIntSumAmt(java.math.BigDecimal txRpymntBalOvrduIntSumAmt){
		this.txRpymntBalOvrduIntSumAmt=txRpymntBalOvrduIntSumAmt;
	}
	public java.math.BigDecimal getTxRpymntBalOvrduIntSumAmt() {
		return this.txRpymntBalOvrduIntSumAmt;
	}

	public void setTxRpymntSumAmt(java.math.BigDecimal txRpymntSumAmt){
		this.txRpymntSumAmt=txRpymntSumAmt;
	}
	public java.math.BigDecimal getTxRpymntSumAmt() {
		return this.txRpymntSumAmt;
	}

	public void setLonBal(java.math.BigDecimal lonBal){
		this.lonBal=lonBal;
	}
	public java.math.BigDecimal getLonBal() {
		return this.lonBal;
	}

	public void setTxRpymntPsblAmt(java.math.BigDecimal txRpymntPsblAmt){
		this.txRpymntPsblAmt=txRpymntPsblAmt;
	}
	public java.math.BigDecimal getTxRpymntPsblAmt() {
		return this.txRpymntPsblAmt;
	}


	// 메타정보
	private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<>();
	/**
	 * Registers types in declaration order. maxSeq and rpymntAllwncAblAmtYn are registered as
	 * int.class and boolean.class, which are not equal to Integer.class and Boolean.class, so a
	 * consumer that matches on boxed types will not recognise these two entries.
	 */
	public static final Map<String, Class<?>> FIELDS;
	static {
		Map<String, Class<?>> temp = new LinkedHashMap<>();
		temp.put("txBfLonBal",java.math.BigDecimal.class);
		temp.put("txAfLonBal",java.math.BigDecimal.class);
		temp.put("totRpymntPrncpl",java.math.BigDecimal.class);
		temp.put("totRpymntIntAmt",java.math.BigDecimal.class);
		temp.put("totOvrduIntAmt",java.math.BigDecimal.class);
		temp.put("erlyTrmntnFeeAmt",java.math.BigDecimal.class);
		temp.put("totRpymntAmt",java.math.BigDecimal.class);
		temp.put("maxSeq",int.class);
		temp.put("lastIntCalcnDt",String.class);
		temp.put("lastRpymntSchdldDt",String.class);
		temp.put("intPymntGrcDt",String.class);
		temp.put("rpymntAllwncAblAmtYn",boolean.class);
		temp.put("txRpymntPrncplSumAmt",java.math.BigDecimal.class);
		temp.put("txRpymntIntSumAmt",java.math.BigDecimal.class);
		temp.put("ovrduIntSumAmt",java.math.BigDecimal.class);
		temp.put("txRpymntIntOvrduIntSumAmt",java.math.BigDecimal.class);
		temp.put("txRpymntPrncplOvrduIntSumAmt",java.math.BigDecimal.class);
		temp.put("txRpymntBalOvrduIntSumAmt",java.math.BigDecimal.class);
		temp.put("txRpymntSumAmt",java.math.BigDecimal.class);
		temp.put("lonBal",java.math.BigDecimal.class);
		temp.put("txRpymntPsblAmt",java.math.BigDecimal.class);
		FIELDS = Collections.unmodifiableMap(temp);
	}

	/**
	 * Chooses the getter from the hash code of name, so a null name throws NullPointerException.
	 * Names with no case fall back to the extra-value map and give null if nothing was set under
	 * them.
	 */
	public Object get(String name) {
		switch(name.hashCode()) {
		case -1792803638	: return getTxBfLonBal();
		case 759353323	: return getTxAfLonBal();
		case 383137956	: return getTotRpymntPrncpl();
		case 179185802	: return getTotRpymntIntAmt();
		case 381227164	: return getTotOvrduIntAmt();
		case -558437067	: return getErlyTrmntnFeeAmt();
		case 1853158967	: return getTotRpymntAmt();
		// The int and boolean results are autoboxed, so for these two names get returns an Integer
		// or Boolean and never null; a fresh object gives Integer 0 here.
		case -1081150373	: return getMaxSeq();
		case -1980874896	: return getLastIntCalcnDt();
		case 1163341026	: return getLastRpymntSchdldDt();
		case -992143699	: return getIntPymntGrcDt();
		case 507259605	: return isRpymntAllwncAblAmtYn();
		case -91017812	: return getTxRpymntPrncplSumAmt();
		case 128169200	: return getTxRpymntIntSumAmt();
		case -1838225808	: return getOvrduIntSumAmt();
		case -1513693981	: return getTxRpymntIntOvrduIntSumAmt();
		case 805296543	: return getTxRpymntPrncplOvrduIntSumAmt();
		case 769537153	: return getTxRpymntBalOvrduIntSumAmt();
		case -2012022439	: return getTxRpymntSumAmt();
		case -1097164606	: return getLonBal();
		case -676875617	: return getTxRpymntPsblAmt();
		default: 
			if($$_tempValueMap_$$.containsKey(name)) return $$_tempValueMap_$$.get(name);
			else return null;
		}
	}

	/**
	 * Casts value to each property's type before the setter runs. Amounts need an actual
	 * BigDecimal, so a Double 1.5 or a String "1000" throws ClassCastException, while null is
	 * stored and clears the amount.
	 */
	public void set(String name, Object value) {
		switch(name.hashCode()) {
		case -1792803638	: setTxBfLonBal((java.math.BigDecimal)value); break;
		case 759353323	: setTxAfLonBal((java.math.BigDecimal)value); break;
		case 383137956	: setTotRpymntPrncpl((java.math.BigDecimal)value); break;
		case 179185802	: setTotRpymntIntAmt((java.math.BigDecimal)value); break;
		case 381227164	: setTotOvrduIntAmt((java.math.BigDecimal)value); break;
		case -558437067	: setErlyTrmntnFeeAmt((java.math.BigDecimal)value); break;
		case 1853158967	: setTotRpymntAmt((java.math.BigDecimal)value); break;
		// The Integer cast is unboxed into the int setter, so a null value throws
		// NullPointerException and a Long throws ClassCastException. In both cases the field keeps
		// its earlier value.
		case -1081150373	: setMaxSeq((Integer)value); break;
		case -1980874896	: setLastIntCalcnDt((String)value); break;
		case 1163341026	: setLastRpymntSchdldDt((String)value); break;
		case -992143699	: setIntPymntGrcDt((String)value); break;
		// Unboxes the same way as maxSeq: only a non-null Boolean works, and a string such as "Y"
		// fails the cast.
		case 507259605	: setRpymntAllwncAblAmtYn((Boolean)value); break;
		case -91017812	: setTxRpymntPrncplSumAmt((java.math.BigDecimal)value); break;
		case 128169200	: setTxRpymntIntSumAmt((java.math.BigDecimal)value); break;
		case -1838225808	: setOvrduIntSumAmt((java.math.BigDecimal)value); break;
		case -1513693981	: setTxRpymntIntOvrduIntSumAmt((java.math.BigDecimal)value); break;
		case 805296543	: setTxRpymntPrncplOvrduIntSumAmt((java.math.BigDecimal)value); break;
		case 769537153	: setTxRpymntBalOvrduIntSumAmt((java.math.BigDecimal)value); break;
		case -2012022439	: setTxRpymntSumAmt((java.math.BigDecimal)value); break;
		case -1097164606	: setLonBal((java.math.BigDecimal)value); break;
		case -676875617	: setTxRpymntPsblAmt((java.math.BigDecimal)value); break;
		// Names outside the twenty-one properties are stored in the Hashtable, which throws
		// NullPointerException for a null value.
		default:
			$$_tempValueMap_$$.put(name, value);
		}
	}

	/**
	 * Returns a new insertion-ordered map of all twenty-one properties on each call, with keys in
	 * the same order as FIELDS. Extra values stored through set are not included.
	 */
	public Map<String, Object> getFieldValues() {
		Map<String, Object> map = new java.util.LinkedHashMap<>();
		map.put("txBfLonBal", getTxBfLonBal());
		map.put("txAfLonBal", getTxAfLonBal());
		map.put("totRpymntPrncpl", getTotRpymntPrncpl());
		map.put("totRpymntIntAmt", getTotRpymntIntAmt());
		map.put("totOvrduIntAmt", getTotOvrduIntAmt());
		map.put("erlyTrmntnFeeAmt", getErlyTrmntnFeeAmt());
		map.put("totRpymntAmt", getTotRpymntAmt());
		// maxSeq here and rpymntAllwncAblAmtYn below enter the map autoboxed, so their values are
		// never null, unlike the BigDecimal and String entries.
		map.put("maxSeq", getMaxSeq());
		map.put("lastIntCalcnDt", getLastIntCalcnDt());
		map.put("lastRpymntSchdldDt", getLastRpymntSchdldDt());
		map.put("intPymntGrcDt", getIntPymntGrcDt());
		map.put("rpymntAllwncAblAmtYn", isRpymntAllwncAblAmtYn());
		map.put("txRpymntPrncplSumAmt", getTxRpymntPrncplSumAmt());
		map.put("txRpymntIntSumAmt", getTxRpymntIntSumAmt());
		map.put("ovrduIntSumAmt", getOvrduIntSumAmt());
		map.put("txRpymntIntOvrduIntSumAmt", getTxRpymntIntOvrduIntSumAmt());
		map.put("txRpymntPrncplOvrduIntSumAmt", getTxRpymntPrncplOvrduIntSumAmt());
		map.put("txRpymntBalOvrduIntSumAmt", getTxRpymntBalOvrduIntSumAmt());
		map.put("txRpymntSumAmt", getTxRpymntSumAmt());
		map.put("lonBal", getLonBal());
		map.put("txRpymntPsblAmt", getTxRpymntPsblAmt());
		return map;
	}


}
