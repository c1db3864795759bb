/*
 * Groups, as plain mutable properties, the data an interest tax calculation works with. These are
 * the account arrangement, the currency, the interest calculation start and end dates, a minimum
 * deposit base date and a first ownership transfer date. They also include the list of interest
 * settlement details, an extension map, an interest transaction type and a sequence number. Unlike
 * TaxCalcnPeriodDtl, TaxCalculatorIn and TaxCalculatorOut, it has no string-keyed get or set and
 * no FIELDS table, only accessors and a toString for logging. The getters return the stored list
 * and map themselves, so callers that modify them change this object's state.
 */
package galralia.corebanking.core.settlement.settlement.interfaces.dto;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;

import bxm.common.annotaion.BxmCategory;

import java.util.List;
import java.util.Map;

@BxmCategory(logicalName="Tax Calculator IO")
@CbbClassInfo(classType="VO")
public class TaxCalculatorIO {
	
	/**
	 * toString prints only its getArrId value, or null when unset.
	 */
	private ArrangementCore arr;	// 계좌 계약	
	private String crncyCd;	// 거래화폐	
	private String intCalcnStartDt;	// 이자계산시작일자	
	private String intCalcnEndDt;	// 이자계산종료일자	
	private String minDpstBaseDt;	// 최소예치기준일자	
	private String firstTrnsfrOwnrshpDt;	// 최초이전소유권일자	
	/**
	 * No default value: it stays null until set, as xtnInfoHash does.
	 */
	private List<StlmntDtlIO>	intStlmntDtlList;
	private Map<String, String> xtnInfoHash;
	private String intTxTp;
	/**
	 * A primitive, so it is 0 until set; toString leaves it out.
	 */
	private int txSeqNbr;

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

	public String getMinDpstBaseDt() {
		return minDpstBaseDt;
	}

	public void setMinDpstBaseDt(String minDpstBaseDt) {
		this.minDpstBaseDt = minDpstBaseDt;
	}

	public String getFirstTrnsfrOwnrshpDt() {
		return firstTrnsfrOwnrshpDt;
	}

	public void setFirstTrnsfrOwnrshpDt(String firstTrnsfrOwnrshpDt) {
		this.firstTrnsfrOwnrshpDt = firstTrnsfrOwnrshpDt;
	}

	public List<StlmntDtlIO> getIntStlmntDtlList() {
		return intStlmntDtlList;
	}

	public void setIntStlmntDtlList(List<StlmntDtlIO> intStlmntDtlList) {
		this.intStlmntDtlList = intStlmntDtlList;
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

	public int getTxSeqNbr() {
		return txSeqNbr;
	}

	public void setTxSeqNbr(int txSeqNbr) {
		this.txSeqNbr = txSeqNbr;
	}
	
	@Override
	public  String toString() {
		
		StringBuilder sb = new StringBuilder();

		sb.append("\n[galralia.corebanking.settlement.settlement.business.dto.TaxCalculatorIO:\n");		

		// Checks arr for null before calling getArrId, so an unset arrangement prints null instead
		// of throwing.
		sb.append("\t arr                  : " + ((arr == null) ? null : arr.getArrId()) + "\n");
		sb.append("\t crncyCd              : " + crncyCd 							 + "\n");										
		sb.append("\t intCalcnStartDt      : " + intCalcnStartDt 					 + "\n");										
		sb.append("\t intCalcnEndDt        : " + intCalcnEndDt 					 	 + "\n");						
		sb.append("\t minDpstBaseDt        : " + minDpstBaseDt						 + "\n");									
		sb.append("\t firstTrnsfrOwnrshpDt : " + firstTrnsfrOwnrshpDt                + "\n");
		sb.append("\t intStlmntDtlList     : " + intStlmntDtlList 					 + "\n");										
		sb.append("\t xtnInfoHash          : " + xtnInfoHash	 					 + "\n");
		sb.append("\t intTxTp              : " + intTxTp  	 					 + "\n");
		
		return sb.toString();
    }

}
