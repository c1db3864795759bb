package galralia.corebanking.core.settlement.settlement.dao;

import galralia.corebanking.core.settlement.settlement.dao.dto.StStlmntCalcnDIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

/**
 *
<pre>
 * [Accrual 손익계산상세]
 *    01. Accrual 손익계산상세
</pre>
 * Interface명 : StAccrualStlmntCalcnD.java
 *
 */
@BxmDataAccess(
		mapper = "galralia/corebanking/core/settlement/settlement/dao/StAccrualStlmntCalcnD.dbio"
		, datasource = "CBB"
)
@BxmCategory(
		logicalName = "Accrual 손익계산상세"
		, description = "Accrual 손익계산상세"
		)
public interface StAccrualStlmntCalcnD {

	/**
	 * [ 정산 상세정보를 추가한다.]<br>
	 * 설명	: 정산 상세정보를 추가합니다.<br>
	 *
	 * @param stlmntCalcnD 정산 상세 In IO
	 */
	@BxmCategory(
			logicalName = ""	// 작업명
			, description = ""	// 설명
			)
	int insert(StStlmntCalcnDIO stlmntCalcnD);
}
//StAccrualStlmntCalcnD의 끝
