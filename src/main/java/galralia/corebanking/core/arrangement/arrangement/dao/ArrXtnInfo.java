/*
 * Current extension attribute values, keyed by institution, arrangement id and attribute name.
 * ArrRealCoreImpl reads them with select, treating null as no value, writes through merge and
 * removes them with delete.
 */
package galralia.corebanking.core.arrangement.arrangement.dao;

import galralia.corebanking.core.arrangement.arrangement.dao.dto.ArrXtnInfoIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

@BxmDataAccess(mapper = "galralia/corebanking/core/arrangement/arrangement/dao/ArrXtnInfo.dbio", datasource = "CBB")
@BxmCategory(logicalName = "arrangement extension attribute (ARR_XTN_INFO)")
public interface ArrXtnInfo {

	public ArrXtnInfoIO select(ArrXtnInfoIO in);

	/** Inserts the attribute or replaces its value. */
	public int merge(ArrXtnInfoIO in);

	public int delete(ArrXtnInfoIO in);
}
