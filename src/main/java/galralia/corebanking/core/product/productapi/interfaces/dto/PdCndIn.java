package galralia.corebanking.core.product.productapi.interfaces.dto;

/**
 * Condition lookup on a product: the condition code and the date (the product's when empty).
 */
public class PdCndIn {

	/** condition code (PdCndEnum) */
	private String cndCd;

	/** apply date (yyyyMMdd) */
	private String aplyDt;

	public String getCndCd() {
		return cndCd;
	}

	public void setCndCd(String cndCd) {
		this.cndCd = cndCd;
	}

	public String getAplyDt() {
		return aplyDt;
	}

	public void setAplyDt(String aplyDt) {
		this.aplyDt = aplyDt;
	}
}
