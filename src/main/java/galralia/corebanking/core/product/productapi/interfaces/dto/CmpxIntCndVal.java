package galralia.corebanking.core.product.productapi.interfaces.dto;

import java.util.List;

/**
 * A complex interest condition's value for one set of composing values: its interest entries.
 */
public class CmpxIntCndVal extends CndVal {

	/** interest entries in order */
	private List<CmpxIntCndValSub1> intValList;

	public List<CmpxIntCndValSub1> getIntValList() {
		return intValList;
	}

	public void setIntValList(List<CmpxIntCndValSub1> intValList) {
		this.intValList = intValList;
	}
}
