/*
 * Carries one PD_M product row for PdM. selectPd reads the row by instCd and pdCd, and countPd
 * takes the object as criteria, where a null or empty code matches any.
 */
package galralia.corebanking.core.product.productapi.dao.dto;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(type = "VO", logicalName = "product (PD_M)")
public class PdMIO {

	private String instCd;
	private String pdCd;
	private String pdNm;
	/**
	 * bizDscd, pdTpCd and pdTmpltCd are the criteria that PdTxSrvc.isPdInfoExist takes along with
	 * instCd and pdCd.
	 */
	private String bizDscd;
	private String pdTpCd;
	private String pdTmpltCd;

	public String getInstCd() {
		return instCd;
	}

	public void setInstCd(String instCd) {
		this.instCd = instCd;
	}

	public String getPdCd() {
		return pdCd;
	}

	public void setPdCd(String pdCd) {
		this.pdCd = pdCd;
	}

	public String getPdNm() {
		return pdNm;
	}

	public void setPdNm(String pdNm) {
		this.pdNm = pdNm;
	}

	public String getBizDscd() {
		return bizDscd;
	}

	public void setBizDscd(String bizDscd) {
		this.bizDscd = bizDscd;
	}

	public String getPdTpCd() {
		return pdTpCd;
	}

	public void setPdTpCd(String pdTpCd) {
		this.pdTpCd = pdTpCd;
	}

	public String getPdTmpltCd() {
		return pdTmpltCd;
	}

	public void setPdTmpltCd(String pdTmpltCd) {
		this.pdTmpltCd = pdTmpltCd;
	}
}
