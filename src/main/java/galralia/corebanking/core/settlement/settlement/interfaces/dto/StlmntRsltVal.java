/*
 * Plain result holder for a settlement run that carries a transaction date and sequence number,
 * the list of StlmntDtlIO details, the loan interest calculation result and rpayAmtAdjMeth. It is
 * reached only through getters and setters and has no name-based access or field map; the setters
 * keep the references they are given.
 */
package galralia.corebanking.core.settlement.settlement.interfaces.dto;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRsltOut;

import bxm.common.annotaion.BxmCategory;

import java.util.List;

@BxmCategory(
		logicalName = "Settlement Result Value"
)
@CbbClassInfo(classType = "VO")
public class StlmntRsltVal {
	public StlmntRsltVal() {
	}

	public String getTxDt() {
		return txDt;
	}

	public void setTxDt(String txDt) {
		this.txDt = txDt;
	}

	public Integer getTxSeqNbr() {
		return txSeqNbr;
	}

	public void setTxSeqNbr(Integer txSeqNbr) {
		this.txSeqNbr = txSeqNbr;
	}

	public List<StlmntDtlIO> getStlmntList() {
		return stlmntList;
	}

	public void setStlmntList(List<StlmntDtlIO> stlmntList) {
		this.stlmntList = stlmntList;
	}

	public void setIntCalcnLnRslt(IntCalcnLnRsltOut intCalLnRslt) {
		this.intCalLnRslt = intCalLnRslt;
	}

	public IntCalcnLnRsltOut getIntCalcnLnRslt() {
		return intCalLnRslt;
	}

	/**
	 * Prints only stlmntList, either " null" or its size followed by each element's toString
	 * behind two tabs, with no newline between elements; an empty list shows just a size of 0, and
	 * the other four fields are never printed.
	 */
	@Override
	public String toString() {

		StringBuilder sb = new StringBuilder();

		sb.append("\n[galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal:\n");
		sb.append("\t stlmntList : ");
		if (stlmntList == null) {
			sb.append(" null");
		} else {
			sb.append("\n");
			sb.append("\t stlmntList size : " + stlmntList.size() );
			if(!stlmntList.isEmpty()){
				for(StlmntDtlIO stlmnt : stlmntList){
					sb.append("\t\t " + stlmnt.toString());
				}
			}
		}

		sb.append("\n");

		return sb.toString();
	}

	public String getRpayAmtAdjMeth() {
		return rpayAmtAdjMeth;
	}

	public void setRpayAmtAdjMeth(String rpayAmtAdjMeth) {
		this.rpayAmtAdjMeth = rpayAmtAdjMeth;
	}
	private String txDt;
	private Integer txSeqNbr;
	private List<StlmntDtlIO> stlmntList;
	/**
	 * Exposed as getIntCalcnLnRslt and setIntCalcnLnRslt, so the accessor names differ from this
	 * field name.
	 */
	private IntCalcnLnRsltOut intCalLnRslt;
	private String rpayAmtAdjMeth;
}
