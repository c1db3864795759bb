package galralia.corebanking.core.arrangement.arrangement.interfaces;

import galralia.corebanking.core.actor.customer.interfaces.CustCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndCore;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * An arrangement (a loan or deposit account) as the calculators read it. ArrRealCore, the stored
 * arrangement, extends it.
 */
@BxmCategory(logicalName = "Arrangement")
public interface ArrangementCore {

	public String getInstCd();

	public String getArrId();

	public String getBizDscd();

	public String getPdCd();

	public String getPdTpCd();

	public String getPdTmpltCd();

	public String getCrncyCd();

	public String getArrOpnDt();

	public String getArrMtrtyDt();

	/** True for an arrangement that exists only for a simulation. */
	public boolean isVirtual();

	/** The main customer, or null when the arrangement has none. */
	public CustCore getMainCustCore() throws BizApplicationException;

	/** The mother arrangement, or null. */
	public ArrRealCore getMthrArrCore() throws BizApplicationException;

	/** The condition by condition code as of the transaction date, or null when neither the arrangement nor its product holds it. */
	public ArrCndCore getArrCndCore(String cndCd) throws BizApplicationException;

	public ArrCndCore getArrCndCore(PdCndEnum cnd) throws BizApplicationException;

	/** The condition as it applied on the base date. */
	public ArrCndCore getArrCndCore(String cndCd, String baseDt) throws BizApplicationException;

	/** The extension attribute's value, or null. */
	public String getExtendAttributeByStr(String xtnAtrbtNm) throws BizApplicationException;
}
