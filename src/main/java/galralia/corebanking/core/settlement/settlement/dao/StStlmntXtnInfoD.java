package galralia.corebanking.core.settlement.settlement.dao;

import galralia.corebanking.core.settlement.settlement.dao.dto.StStlmntXtnInfoDIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

/**
 * 정산확장정보상세
 *
 */
@BxmDataAccess(
		mapper = "galralia/corebanking/core/settlement/settlement/dao/StStlmntXtnInfoD.dbio"
		, datasource = "CBB"
)
@BxmCategory(logicalName = "", description = "")
public interface StStlmntXtnInfoD {

	/**
	 * Lists extension attributes. It takes and returns the same type as selectList below, which is
	 * tagged as the detail sequence number lookup. The two are separate methods, so choose by the
	 * result needed rather than by signature.
	 */
	@BxmCategory(logicalName = "정산확장 다건 조회", description = "정산확장속성목록조회")
	List<StStlmntXtnInfoDIO> selectStlmntXtnInfoList(StStlmntXtnInfoDIO stlmntXtnInfoD);

	/**
	 * [정산확장 상세일련번호 다건조회]<br>
	 * 설명	: 정산확장 상세일련번호 다건조회.<br>
	 *
	 * @param stlmntXtnInfoD 정산확장정보상세 In IO
	 */
	@BxmCategory(logicalName = "정산확장 상세일련번호 다건조회"	// 작업명
			, description = "")
	List<StStlmntXtnInfoDIO> selectList(StStlmntXtnInfoDIO stlmntXtnInfoD);

	/**
	 * [정산확장 추가]<br>
	 * 설명	: 정산확장 테이블에 추가한다.<br>
	 *
	 * @param stlmntXtnInfoD 정산확장 In IO
	 */
	@BxmCategory(logicalName = "정산확장 추가"	// 작업명
			, description = "")
	int insert(StStlmntXtnInfoDIO stlmntXtnInfoD);

	/**
	 * [정산확장 단건 조회]<br>
	 * 설명	: 정산확장 단건 조회.<br>
	 *
	 * @param stlmntXtnInfoD 정산확장정보상세 In IO
	 */
	@BxmCategory(logicalName = "정산확장 단건 조회"	// 작업명
			, description = "")
	StStlmntXtnInfoDIO select(StStlmntXtnInfoDIO stlmntXtnInfoD);
}
//StlmntXtnInfoD의 끝
