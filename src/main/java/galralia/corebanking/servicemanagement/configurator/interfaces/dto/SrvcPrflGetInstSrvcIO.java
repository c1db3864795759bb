/*
 * Search criteria for an institution's services: a status, plus an attribute name and the value it
 * must hold.
 */
package galralia.corebanking.servicemanagement.configurator.interfaces.dto;

/**
 * Search of an institution's services by status and profile attribute value.
 */
public class SrvcPrflGetInstSrvcIO {
	private String instCd;
	/**
	 * Status code, for example "1" for SrvcStausEnum.ACTIVE.
	 */
	private String srvcStsCd;
	/**
	 * Attribute name such as "fnclTxYn" from SrvcPrflAtrbtEnum, matched together with
	 * srvcPrflCntnt, for example "Y".
	 */
	private String srvcPrflAtrbtNm;
	private String srvcPrflCntnt;

	public String getInstCd() {
		return instCd;
	}

	public void setInstCd(String instCd) {
		this.instCd = instCd;
	}

	public String getSrvcStsCd() {
		return srvcStsCd;
	}

	public void setSrvcStsCd(String srvcStsCd) {
		this.srvcStsCd = srvcStsCd;
	}

	public String getSrvcPrflAtrbtNm() {
		return srvcPrflAtrbtNm;
	}

	public void setSrvcPrflAtrbtNm(String srvcPrflAtrbtNm) {
		this.srvcPrflAtrbtNm = srvcPrflAtrbtNm;
	}

	public String getSrvcPrflCntnt() {
		return srvcPrflCntnt;
	}

	public void setSrvcPrflCntnt(String srvcPrflCntnt) {
		this.srvcPrflCntnt = srvcPrflCntnt;
	}
}
