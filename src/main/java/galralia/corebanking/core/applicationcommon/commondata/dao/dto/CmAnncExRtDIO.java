package galralia.corebanking.core.applicationcommon.commondata.dao.dto;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;

/**
 * A row of CM_ANNC_EX_RT_D, the announcements of exchange rates.
 */
@BxmCategory(type = "VO", logicalName = "Announced Exchange Rate IO")
public class CmAnncExRtDIO {

	/** institution code */
	private String instCd;

	/** currency code */
	private String crncyCd;

	/** announcement date */
	private String ancmntDt;

	/** announcement number of that date */
	private Integer ancmntNth;

	/** base exchange rate: base-currency amount of one unit of the currency */
	private BigDecimal baseExRt;

	public String getInstCd() {
		return instCd;
	}

	public void setInstCd(String instCd) {
		this.instCd = instCd;
	}

	public String getCrncyCd() {
		return crncyCd;
	}

	public void setCrncyCd(String crncyCd) {
		this.crncyCd = crncyCd;
	}

	public String getAncmntDt() {
		return ancmntDt;
	}

	public void setAncmntDt(String ancmntDt) {
		this.ancmntDt = ancmntDt;
	}

	public Integer getAncmntNth() {
		return ancmntNth;
	}

	public void setAncmntNth(Integer ancmntNth) {
		this.ancmntNth = ancmntNth;
	}

	public BigDecimal getBaseExRt() {
		return baseExRt;
	}

	public void setBaseExRt(BigDecimal baseExRt) {
		this.baseExRt = baseExRt;
	}
}
