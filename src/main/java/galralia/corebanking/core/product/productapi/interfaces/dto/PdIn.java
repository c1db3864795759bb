package galralia.corebanking.core.product.productapi.interfaces.dto;

/**
 * Product lookup: the product code, its institution (the request's when empty) and the date
 * whose conditions are read (the transaction date when empty).
 */
public class PdIn {

	/** institution code */
	private String instCd;

	/** product code */
	private String pdCd;

	/** apply date (yyyyMMdd) */
	private String aplyDt;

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

	public String getAplyDt() {
		return aplyDt;
	}

	public void setAplyDt(String aplyDt) {
		this.aplyDt = aplyDt;
	}
}
