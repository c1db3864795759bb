package galralia.corebanking.core.settlement.settlement.dao;

import galralia.corebanking.core.settlement.settlement.dao.dto.StKdicStlmntCalcnDIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

/**
 * 예보정산계산상세
 *
 */
@BxmDataAccess(
        mapper = "galralia/corebanking/core/settlement/settlement/dao/StKdicStlmntCalcnD.dbio"
        , datasource = "CBB"
		)
@BxmCategory(
        logicalName = ""
        , description = ""
		)
public interface StKdicStlmntCalcnD {

	/**
	 * [예보정산계산상세 추가]<br>
	 * 설명	: 예보 정산 계산 상세 테이블에 추가한다.<br>
	 *
	 * @param kdicStlmntCalcnD 예보정산계산상세 In IO
	 */
	@BxmCategory(
			logicalName = "예보정산계산명세 추가"	// 작업명
			, description = ""	// 설명
			)
	int insert(StKdicStlmntCalcnDIO kdicStlmntCalcnD);
}
//StKdicStlmntCalcnD의 끝
