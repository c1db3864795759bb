package galralia.corebanking.core.product.productapi.interfaces.dto;

import java.util.List;

/**
 * A list condition's value: the codes the product allows; the first is the default.
 */
public class SmplListCndVal extends CndVal {

	/** list codes */
	private List<String> listCdList;

	public List<String> getListCdList() {
		return listCdList;
	}

	public void setListCdList(List<String> listCdList) {
		this.listCdList = listCdList;
	}
}
