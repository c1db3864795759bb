/*
 * Carries the key that SlipNbrgImpl numbers slips under. The whole object goes to AcSlipNbrM's
 * upsertAdd and then to selectLastSlipSeqNbr, so the mapper decides which fields pick the row.
 */
package galralia.corebanking.core.accounting.cash.interfaces.dto;

/**
 * Key of a slip numbering: institution, base date and branch, with the number of slips to take.
 */
public class SlipNbrMgmtNbrKeyIn {
	private String instCd;
	private String baseDt;
	/**
	 * Also the prefix of the returned slip number: branch D001 with number 40 gives D001-000040.
	 */
	private String brnchCd;
	private String staffId;
	private String clsgBfafDscd;
	/**
	 * Values below 1, the default 0 included, still take one number because numberingSlipNumber
	 * uses Math.max(1, slipCnt). With 3 here and a last number of 42 after the upsert, the first
	 * number returned is 42 - 3 + 1 = 40.
	 */
	private int slipCnt;
	private String slipDscd;

	public String getInstCd() {
		return instCd;
	}

	public void setInstCd(String instCd) {
		this.instCd = instCd;
	}

	public String getBaseDt() {
		return baseDt;
	}

	public void setBaseDt(String baseDt) {
		this.baseDt = baseDt;
	}

	public String getBrnchCd() {
		return brnchCd;
	}

	public void setBrnchCd(String brnchCd) {
		this.brnchCd = brnchCd;
	}

	public String getStaffId() {
		return staffId;
	}

	public void setStaffId(String staffId) {
		this.staffId = staffId;
	}

	public String getClsgBfafDscd() {
		return clsgBfafDscd;
	}

	public void setClsgBfafDscd(String clsgBfafDscd) {
		this.clsgBfafDscd = clsgBfafDscd;
	}

	public int getSlipCnt() {
		return slipCnt;
	}

	public void setSlipCnt(int slipCnt) {
		this.slipCnt = slipCnt;
	}

	public String getSlipDscd() {
		return slipDscd;
	}

	public void setSlipDscd(String slipDscd) {
		this.slipDscd = slipDscd;
	}
}
