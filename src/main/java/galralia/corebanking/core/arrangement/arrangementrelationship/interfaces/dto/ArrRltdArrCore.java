package galralia.corebanking.core.arrangement.arrangementrelationship.interfaces.dto;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrCoreMngr;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

/**
 * One relation between two arrangements, seen from one side: the related business object is the
 * arrangement on the other side.
 */
@BxmCategory(type = "VO", logicalName = "related arrangement")
public class ArrRltdArrCore {

	private String rltdBizObjId;

	/** The id of the arrangement on the other side. */
	public String getRltdBizObjId() {
		return rltdBizObjId;
	}

	public void setRltdBizObjId(String rltdBizObjId) {
		this.rltdBizObjId = rltdBizObjId;
	}

	/** The arrangement on the other side, or null when it is not stored. */
	public ArrRealCore getArrRealCore() throws BizApplicationException {
		return CbbApplicationContext.getBean(ArrCoreMngr.class).getArrRealCore(rltdBizObjId);
	}

	@Override
	public String toString() {
		return "ArrRltdArrCore[rltdBizObjId=" + rltdBizObjId + "]";
	}
}
