/*
 * Data access for the tier elements of an arrangement's interest rate, read from the CBB
 * datasource through the mapper file named in the annotation. The ArrIntRtTierDIO passed to
 * selectList acts as the filter.
 */
package galralia.corebanking.core.arrangement.arrangementcondition.dao;

import galralia.corebanking.core.arrangement.arrangementcondition.dao.dto.ArrIntRtTierDIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

@BxmDataAccess(mapper = "galralia/corebanking/core/arrangement/arrangementcondition/dao/ArrIntRtTierD.dbio", datasource = "CBB")
@BxmCategory(logicalName = "arrangement interest rate tier element (ARR_INT_RT_TIER_D)")
public interface ArrIntRtTierD {

	/** The tier elements of one rate, in order. */
	public List<ArrIntRtTierDIO> selectList(ArrIntRtTierDIO in);
}
