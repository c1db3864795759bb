/*
 * Carries the inputs an interest calculation reads: the arrangement, currency, calculation start
 * and end dates, termination code, last calculation dates, base maturity or overdue dates, the
 * principal, the pure overdue day count, a transaction sequence, holiday and settlement flags, the
 * interest transaction type, a deposit-insurance base date and rate, and free-form extension data.
 * Each accessor stores or returns the reference as given, with no validation, defaulting or
 * copying, so one instance can be filled step by step and passed along. Dates are plain strings
 * whose format is never checked here, and toString renders most fields for logging.
 */
package galralia.corebanking.core.settlement.settlement.interfaces.dto;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxXtnCntntIn;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 이자계산을 위한 입력 정보 및 산식에 사용되는 정보
 */

@BxmCategory(logicalName = "Interest Calculator IO")
@CbbClassInfo(classType = "VO")
public class IntCalculatorIO {

    /** 계좌번호 */
    private ArrangementCore arr;
    /** 통화 코드 */
    private String crncyCd;
    /** 이자계산 시작 일자 */
    private String intCalcnStartDt;
    /** 이자계산 종료 일자 */
    private String intCalcnEndDt;
    /** 해지구분코드 */
    private String trmntnDscd;
    /** 마지막 이자 계산일자 */
    private String lastIntCalcnDt;
    /** 최종계산일자(수동정산) */
    private String lastCalcnDt;

    /** 기준 만기일자 or 기준 연체일자 */
    private String calcnBaseMtrtyDt;

    /** 연체잔류일수 포함 시 기준 만기일자 */
    private String afDlyMtrtyDt;

    /** 이자계산대상금액(만기일기준or연체일기준) */
    private BigDecimal prncpl;

    /** 순수 연체 지존일수 */
    private int pureDlyNbr;

    /** 거래일련번호 */
    private int arrTxSeqNbr;
    /** 휴일 반영여부 */
    private boolean hldyFrwrd;
    /** 결산여부 */
    private boolean smltn;

    /**
     * Name-to-value extension data stored by reference, so changes made through the map returned
     * by the getter change this object as well; toString leaves it out.
     */
    private Map<String, String> xtnInfoHash;

    /** 이자거래유형 */
    private String intTxTp;
    
    /** 예금보험적용이자기준일자 */
    private String dpstInsrncIntBaseDt;
    /** 예금보험적용이율 **/
    private BigDecimal dpstInsrncIntRt;

    /**
     * Has no access modifier, so classes in this package can read or replace it without the
     * accessors; toString leaves it out.
     */
    List<ArrTxXtnCntntIn> arrTxXtnCntntInList;
    
    /**
     * Returns the ArrangementCore object itself, not an identifier; toString prints only its
     * getArrId().
     */
    public ArrangementCore getArr() {
		return arr;
	}

	public void setArr(ArrangementCore arr) {
		this.arr = arr;
	}
	
	public String getCrncyCd() {
		return crncyCd;
	}
	
	public void setCrncyCd(String crncyCd) {
		this.crncyCd = crncyCd;
	}
	
	public String getIntCalcnStartDt() {
		return intCalcnStartDt;
	}
	
	public void setIntCalcnStartDt(String intCalcnStartDt) {
		this.intCalcnStartDt = intCalcnStartDt;
	}
	
	public String getIntCalcnEndDt() {
		return intCalcnEndDt;
	}
	
	public void setIntCalcnEndDt(String intCalcnEndDt) {
		this.intCalcnEndDt = intCalcnEndDt;
	}
	
	public String getTrmntnDscd() {
		return trmntnDscd;
	}
	
	public void setTrmntnDscd(String trmntnDscd) {
		this.trmntnDscd = trmntnDscd;
	}
	
	public String getLastIntCalcnDt() {
		return lastIntCalcnDt;
	}
	
	public void setLastIntCalcnDt(String lastIntCalcnDt) {
		this.lastIntCalcnDt = lastIntCalcnDt;
	}
	
	public String getLastCalcnDt() {
		return lastCalcnDt;
	}
	
	public void setLastCalcnDt(String lastCalcnDt) {
		this.lastCalcnDt = lastCalcnDt;
	}
	
	/**
	 * Principal used as the interest base; null until set, and toString labels it prncplAmt.
	 */
	public BigDecimal getPrncpl() {
		return prncpl;
	}
	
	public void setPrncpl(BigDecimal prncpl) {
		this.prncpl = prncpl;
	}
	
	/**
	 * False when never set, because the field is a primitive boolean.
	 */
	public boolean isSmltn() {
		return smltn;
	}
	
	public void setSmltn(boolean smltn) {
		this.smltn = smltn;
	}
	
	public Map<String, String> getXtnInfoHash() {
		return xtnInfoHash;
	}
	
	public void setXtnInfoHash(Map<String, String> xtnInfoHash) {
		this.xtnInfoHash = xtnInfoHash;
	}
	
	public String getIntTxTp() {
		return intTxTp;
	}
	
	public void setIntTxTp(String intTxTp) {
		this.intTxTp = intTxTp;
	}
	
	public int getArrTxSeqNbr() {
		return arrTxSeqNbr;
	}
	
	public void setArrTxSeqNbr(int arrTxSeqNbr) {
		this.arrTxSeqNbr = arrTxSeqNbr;
	}
	
	public String getCalcnBaseMtrtyDt() {
		return calcnBaseMtrtyDt;
	}
	
	public void setCalcnBaseMtrtyDt(String calcnBaseMtrtyDt) {
		this.calcnBaseMtrtyDt = calcnBaseMtrtyDt;
	}
	
	public String getAfDlyMtrtyDt() {
		return afDlyMtrtyDt;
	}
	
	public void setAfDlyMtrtyDt(String afDlyMtrtyDt) {
		this.afDlyMtrtyDt = afDlyMtrtyDt;
	}
	
	/**
	 * Primitive int, so it reads 0 when never set, which cannot be told apart from a real count of
	 * zero days.
	 */
	public int getPureDlyNbr() {
		return pureDlyNbr;
	}
	
	public void setPureDlyNbr(int pureDlyNbr) {
		this.pureDlyNbr = pureDlyNbr;
	}
	
	/**
	 * False when never set; nothing here derives it from the dates.
	 */
	public boolean isHldyFrwrd() {
		return hldyFrwrd;
	}
	
	public void setHldyFrwrd(boolean hldyFrwrd) {
		this.hldyFrwrd = hldyFrwrd;
	}
	
	public String getDpstInsrncIntBaseDt() {
		return dpstInsrncIntBaseDt;
	}
	
	public BigDecimal getDpstInsrncIntRt() {
		return dpstInsrncIntRt;
	}
	
	public void setDpstInsrncIntBaseDt(String dpstInsrncIntBaseDt) {
		this.dpstInsrncIntBaseDt = dpstInsrncIntBaseDt;
	}
	
	public void setDpstInsrncIntRt(BigDecimal dpstInsrncIntRt) { 
		this.dpstInsrncIntRt = dpstInsrncIntRt;
	}
	
	public List<ArrTxXtnCntntIn> getArrTxXtnCntntInList() {
		return arrTxXtnCntntInList;
	}
	
	public void setArrTxXtnCntntInList(List<ArrTxXtnCntntIn> arrTxXtnCntntInList) {
		this.arrTxXtnCntntInList = arrTxXtnCntntInList;
	}

	@Override
	public String toString(){

		// Builds multi-line text in a fixed field order; a null arr prints as null instead of
		// throwing, and any other null field prints as the text null through string concatenation.
		String value =  "\n[galralia.corebanking.settlement.settlement.business.dto.IntCalculatorIO:\n" +
				"\t arr                 : " + (arr==null?null:arr.getArrId())	+ "\n" +
				"\t crncyCd             : " + crncyCd				+ "\n" +
				"\t intCalcnStartDt     : " + intCalcnStartDt		+ "\n" +
				"\t intCalcnEndDt       : " + intCalcnEndDt			+ "\n" +
				"\t trmntnDscd          : " + trmntnDscd			+ "\n" +
				"\t lastIntCalcnDt      : " + lastIntCalcnDt		+ "\n" +
				"\t lastCalcnDt         : " + lastCalcnDt			+ "\n" +
				"\t calcnBaseMtrtyDt    : " + calcnBaseMtrtyDt		+ "\n" +
				"\t afDlyMtrtyDt        : " + afDlyMtrtyDt			+ "\n" +
				"\t prncplAmt           : " + prncpl				+ "\n" +
				"\t pureDlyNbr          : " + pureDlyNbr			+ "\n" +
				"\t arrTxSeqNbr         : " + arrTxSeqNbr			+ "\n" +
				"\t hldyFrwrd           : " + hldyFrwrd			+ "\n" +
				"\t smltn               : " + smltn				+ "\n" +
				"\t intTxTp             : " + intTxTp				+ "\n" +
				"\t dpstInsrncIntBaseDt : " + dpstInsrncIntBaseDt	+ "\n" +
				"\t dpstInsrncIntRt     : " + dpstInsrncIntRt		+ "\n" ;
		
		return value;
	}
}
