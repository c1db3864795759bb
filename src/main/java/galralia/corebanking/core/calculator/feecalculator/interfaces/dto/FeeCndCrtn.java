package galralia.corebanking.core.calculator.feecalculator.interfaces.dto;

/**
 * A condition value given to the fee calculation (condition code and its value as text).
 */
public class FeeCndCrtn {
	private String cndCd;
	private String txtCndVal;

	public String getCndCd() {
		return cndCd;
	}

	public void setCndCd(String cndCd) {
		this.cndCd = cndCd;
	}

	public String getTxtCndVal() {
		return txtCndVal;
	}

	public void setTxtCndVal(String txtCndVal) {
		this.txtCndVal = txtCndVal;
	}
}
