/*
 * Input for the interest rate provider: the arrangement, the rate structure as an enum, a
 * currency, a processing date, the period whose rates are wanted, a flag string and free-form
 * named parameters. It only holds values; getArrRate reads them to pick the rates whose periods
 * overlap startDt to endDt.
 */
package galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto;

import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.product.enums.PdIntRtStrctrClCdEnum;

import bxm.common.annotaion.BxmCategory;

import java.util.HashMap;
import java.util.Map;

@BxmCategory(type = "VO", logicalName = "arrangement interest rate input")
public class ArrIntRtCoreIn {

	private ArrangementCore arrCore;
	private PdIntRtStrctrClCdEnum pdIntRtStrctrClCd;
	private String crncyCd;
	private String prcsDt;
	private String startDt;
	private String endDt;
	private String intClcltYn;
	/**
	 * Starts as an empty HashMap, so putParmValMap works without a prior setParmValMap.
	 * setParmValMap stores the caller's map itself, so later puts change that same map.
	 */
	private Map<String, String> parmValMap = new HashMap<>();

	public ArrangementCore getArrCore() {
		return arrCore;
	}

	public void setArrCore(ArrangementCore arrCore) {
		this.arrCore = arrCore;
	}

	public PdIntRtStrctrClCdEnum getPdIntRtStrctrClCd() {
		return pdIntRtStrctrClCd;
	}

	public void setPdIntRtStrctrClCd(PdIntRtStrctrClCdEnum pdIntRtStrctrClCd) {
		this.pdIntRtStrctrClCd = pdIntRtStrctrClCd;
	}

	public String getCrncyCd() {
		return crncyCd;
	}

	public void setCrncyCd(String crncyCd) {
		this.crncyCd = crncyCd;
	}

	public String getPrcsDt() {
		return prcsDt;
	}

	public void setPrcsDt(String prcsDt) {
		this.prcsDt = prcsDt;
	}

	public String getStartDt() {
		return startDt;
	}

	public void setStartDt(String startDt) {
		this.startDt = startDt;
	}

	public String getEndDt() {
		return endDt;
	}

	public void setEndDt(String endDt) {
		this.endDt = endDt;
	}

	public String getIntClcltYn() {
		return intClcltYn;
	}

	public void setIntClcltYn(String intClcltYn) {
		this.intClcltYn = intClcltYn;
	}

	public Map<String, String> getParmValMap() {
		return parmValMap;
	}

	public void setParmValMap(Map<String, String> parmValMap) {
		this.parmValMap = parmValMap;
	}

	/** Adds a parameter that the rate lookup may use. */
	public void putParmValMap(String name, String value) {
		parmValMap.put(name, value);
	}

	@Override
	public String toString() {
		// Prints only the arrangement's id, or null when no arrangement is set, instead of the
		// whole arrangement object.
		return "ArrIntRtCoreIn[arrId=" + (arrCore == null ? null : arrCore.getArrId()) + ", pdIntRtStrctrClCd="
				+ pdIntRtStrctrClCd + ", crncyCd=" + crncyCd + ", prcsDt=" + prcsDt + ", startDt=" + startDt
				+ ", endDt=" + endDt + ", intClcltYn=" + intClcltYn + ", parmValMap=" + parmValMap + "]";
	}
}
