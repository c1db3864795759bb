package galralia.corebanking.core.product.productapi.interfaces.dto;

/**
 * Common condition lookup: a condition the institution holds for all products.
 */
public class CmnCndIn {

	/** condition code (PdCndEnum) */
	private String cndCd;

	public String getCndCd() {
		return cndCd;
	}

	public void setCndCd(String cndCd) {
		this.cndCd = cndCd;
	}
}
