/*
 * Declares the reads and writes for settlement master records, with the annotation tying the
 * interface to a mapper resource and the CBB datasource. Every method but one takes a StStlmntMIO
 * that serves as either the search key or the row to write.
 */
package galralia.corebanking.core.settlement.settlement.dao;

import galralia.corebanking.core.settlement.settlement.dao.dto.StStlmntMIO;
import galralia.corebanking.core.settlement.settlement.dao.dto.StStlmntMSpndSrchKeyInIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

/**
 * [정산기본]
 * Interface명 : StStlmntM.java
 */
@BxmDataAccess(
		mapper = "galralia/corebanking/core/settlement/settlement/dao/StStlmntM.dbio"
		, datasource = "CBB"
)
@BxmCategory(logicalName = "", description = "")
public interface StStlmntM {

	@BxmCategory(logicalName = "정산기본 다건 조회", description = "정산기본 목록 조회")
	List<StStlmntMIO> selectStlmntMList(StStlmntMIO stlmntM);

	/**
	 * Unlike the other methods, this one filters with a dedicated search-key object instead of a
	 * settlement record.
	 */
	@BxmCategory(logicalName = "정산기본유예수수료목록조회", description = "정산기본유예수수료목록조회")
	List<StStlmntMIO> selectStlmntMSpndList(StStlmntMSpndSrchKeyInIO spndSrchKey);

	@BxmCategory(logicalName = "정산기본 단건 조회", description = "정산기본조회")
	StStlmntMIO selectStlmntM(StStlmntMIO stlmntM);

	@BxmCategory(logicalName = "수납상태 수정", description = "")
	int updateReceiptStatus(StStlmntMIO stlmntM);

	/**
	 * Takes the same record type that the lookups return, so a fetched row can be passed straight
	 * back in.
	 */
	@BxmCategory(logicalName = "정산기본 추가", description = "정산기본 추가")
	int insert(StStlmntMIO stlmntM);

	@BxmCategory(logicalName = "정산기본 단건 조회"	// 작업명
			, description = "")
	StStlmntMIO select(StStlmntMIO stlmntM);

	@BxmCategory(logicalName = "정산기본 다건 조회", description = "상태가 정상이고 계산종료일이 특정일자보다 큰 정산기본 조회")
	List<StStlmntMIO> selectNormalStlmntMList(StStlmntMIO stlmntM);
}
//stlmntM의 끝
