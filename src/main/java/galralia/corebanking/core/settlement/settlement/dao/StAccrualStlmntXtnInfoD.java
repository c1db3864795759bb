package galralia.corebanking.core.settlement.settlement.dao;

import galralia.corebanking.core.settlement.settlement.dao.dto.StStlmntXtnInfoDIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

/**
 *
<pre>
 * [Accrual 정산확장정보상세]
 *    01. Accrual 정산확장정보상세
</pre>
 * Interface명 : StAccrualStlmntXtnInfoD.java
 *
 */
@BxmDataAccess(
		mapper = "galralia/corebanking/core/settlement/settlement/dao/StAccrualStlmntXtnInfoD.dbio"
		, datasource = "CBB"
)
@BxmCategory(
		logicalName = "Accrual 정산확장정보상세"
		, description = "Accrual 정산확장정보상세"
		)
public interface StAccrualStlmntXtnInfoD {

	/**
	 * [Accrual 추가]<br>
	 * 설명	: Accrual 추가.<br>
	 *
	 * @param stlmntXtnInfoD 정산확장정보상세 In IO
	 */
	@BxmCategory(
			logicalName = ""	// 작업명
			, description = ""	// 설명
			)
	int insert(StStlmntXtnInfoDIO stlmntXtnInfoD);
}
//StAccrualStlmntXtnInfoD의 끝
