package galralia.corebanking.core.product.productapi.interfaces.dto;

/**
 * One condition that a complex condition's value depends on, and a value of it.
 */
public class CmpsCnd {

	/** the composing condition's code */
	private String cndCd;

	/** its value */
	private String val;

	public String getCndCd() {
		return cndCd;
	}

	public void setCndCd(String cndCd) {
		this.cndCd = cndCd;
	}

	public String getVal() {
		return val;
	}

	public void setVal(String val) {
		this.val = val;
	}
}
