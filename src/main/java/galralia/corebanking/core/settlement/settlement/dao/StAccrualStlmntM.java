package galralia.corebanking.core.settlement.settlement.dao;

import galralia.corebanking.core.settlement.settlement.dao.dto.StStlmntMIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

/**
 *
<pre>
 * [Accrual 손익기본]
 *    01. Accrual 손익기본
</pre>
 * Interface명 : StAccrualStlmntM.java
 *
 */
@BxmDataAccess(
		mapper = "galralia/corebanking/core/settlement/settlement/dao/StAccrualStlmntM.dbio"
		, datasource = "CBB"
)
@BxmCategory(
		logicalName = "Accrual 손익기본"
		, description = "Accrual 손익기본"
		)
public interface StAccrualStlmntM {

	/**
	 * [Accrual 손익기본 추가]<br>
	 * 설명	: Accrual 손익기본을 추가합니다.<br>
	 *
	 * @param stlmntM 손익기본 In IO
	 */
	@BxmCategory(
			logicalName = ""	// 작업명
			, description = ""	// 설명
			)
	int insert(StStlmntMIO stlmntM);
}
//StAccrualStlmntM의 끝
