package galralia.corebanking.core.settlement.settlement.dao;

import galralia.corebanking.core.settlement.settlement.dao.dto.StStlmntCalcnDIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

/**
 * 정산상세
 *
 */
@BxmDataAccess(
		mapper = "galralia/corebanking/core/settlement/settlement/dao/StStlmntCalcnD.dbio"
		, datasource = "CBB"
)
@BxmCategory(logicalName = "", description = "")
public interface StStlmntCalcnD {

	/**
	 * [거래번호로 정산상세 다건 조회]<br>
	 * 설명	: 거래번호로 정산상세 다건 조회.<br>
	 *
	 * @param stlmntCalcnD 정산상세 In IO
	 */
	@BxmCategory(
			logicalName = "거래번호로 정산상세 다건 조회"	// 작업명
			, description = ""	// 설명
			)
	List<StStlmntCalcnDIO> selectListByTxSeqNbr(StStlmntCalcnDIO stlmntCalcnD);

	/**
	 * [정산상세 다건 조회]<br>
	 * 설명	: 정산상세 다건 조회.<br>
	 *
	 * @param stlmntCalcnD 정산상세 In IO
	 */
	@BxmCategory(
			logicalName = "정산상세 다건 조회"	// 작업명
			, description = ""	// 설명
			)
	List<StStlmntCalcnDIO> selectList(StStlmntCalcnDIO stlmntCalcnD);

	/**
	 * [정산상세 추가]<br>
	 * 설명	: 정산 상세 테이블에 추가한다.<br>
	 *
	 * @param stlmntCalcnD 정산상세 In IO
	 */
	@BxmCategory(
			logicalName = "정산상세 추가"	// 작업명
			, description = ""	// 설명
			)
	int insert(StStlmntCalcnDIO stlmntCalcnD);

	/**
	 * [정산상세 단건 조회]<br>
	 * 설명	: 정산상세를 단건 조회한다.<br>
	 *
	 * @param stlmntCalcnD 정산상세 In IO
	 */
	@BxmCategory(
			logicalName = "정산상세 단건 조회"	// 작업명
			, description = ""	// 설명
			)
	StStlmntCalcnDIO select(StStlmntCalcnDIO stlmntCalcnD);

	/**
	 * [마지막 정산상세 조회]<br>
	 * 설명	: 마지막 정산상세 조회를 한다.<br>
	 *
	 * @param stlmntCalcnD 정산 상세 In IO
	 * @return 정산 상세 In IO
	 */
	@BxmCategory(
			logicalName = "마지막 정산상세 조회"	// 작업명
			, description = ""	// 설명
			)
	StStlmntCalcnDIO selectListByLastMysql(StStlmntCalcnDIO stlmntCalcnD);

	/**
	 * [마지막 정산상세 조회]<br>
	 * 설명	: 마지막 정산상세를 조회한다.<br>
	 *
	 * @param stlmntCalcnD 정산상세 In IO
	 * @return 정산상세 In IO
	 */
	@BxmCategory(
			logicalName = "마지막 정산상세 조회"	// 작업명
			, description = ""	// 설명
			)
	StStlmntCalcnDIO selectListByLastOracle(StStlmntCalcnDIO stlmntCalcnD);
}
//StlmntCalcnD의 끝
