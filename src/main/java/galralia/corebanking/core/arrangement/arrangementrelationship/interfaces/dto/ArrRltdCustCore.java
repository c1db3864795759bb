/*
 * Identifies a customer by institution and id, with the date the relation starts, and fetches the
 * customer itself on request.
 */
package galralia.corebanking.core.arrangement.arrangementrelationship.interfaces.dto;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.actor.customer.interfaces.CustCore;
import galralia.corebanking.core.actor.customer.interfaces.CustCoreMngr;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

/**
 * A customer's relation to an arrangement (here: its main customer) from a start date.
 */
@BxmCategory(type = "VO", logicalName = "related customer")
public class ArrRltdCustCore {

	private String instCd;
	private String custId;
	private String relStartDt;

	public String getInstCd() {
		return instCd;
	}

	public void setInstCd(String instCd) {
		this.instCd = instCd;
	}

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getRelStartDt() {
		return relStartDt;
	}

	public void setRelStartDt(String relStartDt) {
		this.relStartDt = relStartDt;
	}

	/** The customer, as the customer module gives it. */
	public CustCore getCustCore() throws BizApplicationException {
		// Looks the customer manager up and queries it on every call, caching nothing, so repeated
		// calls repeat the lookup. instCd and custId must be set first.
		return CbbApplicationContext.getBean(CustCoreMngr.class).getCustCore(instCd, custId);
	}
}
