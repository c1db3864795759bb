/*
 * Holds the number that numberingSlipNumber builds as branch code, hyphen and a sequence
 * zero-padded to six digits.
 */
package galralia.corebanking.core.accounting.cash.interfaces.dto;

/**
 * A numbered slip.
 */
public class SlipNbrMgmtNbrOut {
	private String slipNbr;

	public String getSlipNbr() {
		return slipNbr;
	}

	public void setSlipNbr(String slipNbr) {
		this.slipNbr = slipNbr;
	}
}
