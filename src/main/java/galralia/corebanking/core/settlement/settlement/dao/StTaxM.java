package galralia.corebanking.core.settlement.settlement.dao;

import galralia.corebanking.core.settlement.settlement.dao.dto.StTaxMIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

/**
 *세금기본
 *
 */
@BxmDataAccess(
		mapper = "galralia/corebanking/core/settlement/settlement/dao/StTaxM.dbio"
		, datasource = "CBB"
)
@BxmCategory(logicalName = "", description = "")
public interface StTaxM {

	/**
	 * [세금기본 기간별 다건 조회]<br>
	 * 설명	: 세금기본 기간별 다건 조회.<br>
	 *
	 * @param taxM 세금기본 In IO
	 */
	@BxmCategory(
			logicalName = "세금기본 기간별 다건 조회"	// 작업명
			, description = ""	// 설명
			)
	List<StTaxMIO> selectList(StTaxMIO taxM);

	/**
	 * [세금기본 추가]<br>
	 * 설명	: 세금기본 추가한다.<br>
	 *
	 * @param taxM 세금기본 In IO
	 */
	@BxmCategory(
			logicalName = "세금기본 추가"	// 작업명
			, description = ""	// 설명
			)
	int insert(StTaxMIO taxM);

	/**
	 * [세금기본 단건 조회]<br>
	 * 설명	: 세금기본을 단건 조회한다.<br>
	 *
	 * @param taxM 세금기본 In IO
	 * @return 세금기본 In IO
	 */
	@BxmCategory(
			logicalName = "세금기본 단건 조회"	// 작업명
			, description = ""	// 설명
			)
	StTaxMIO select(StTaxMIO taxM);

	/**
	 * [다음 채번번호 조회]<br>
	 * 설명	: 다음 채번번호 조회.<br>
	 *
	 * @param taxM 세금기본 In IO
	 */
	@BxmCategory(
			logicalName = "다음 채번번호 조회"	// 작업명
			, description = ""	// 설명
			)
	Integer selectMaxDtlSeqNbrMysql(StTaxMIO taxM);

	/**
	 * [다음 채번번호 조회]<br>
	 * 설명	: 다음 채번번호 조회.<br>
	 *
	 * @param taxM 세금기본 In IO
	 */
	@BxmCategory(
			logicalName = "다음 채번번호 조회"	// 작업명
			, description = ""	// 설명
			)
	Integer selectMaxDtlSeqNbrOracle(StTaxMIO taxM);

	/**
	 * [세금기본 귀속년월 다건 조회]<br>
	 * 설명	: 세금기본 귀속년월 다건 조회.<br>
	 *
	 * @param taxM 세금기본 In IO
	 */
	@BxmCategory(
			logicalName = "세금기본 귀속년월 다건 조회"	// 작업명
			, description = ""	// 설명
			)
	List<StTaxMIO> selectListByReversionDate(StTaxMIO taxM);

	/**
	 * [세금기본 업데이트]<br>
	 * 설명	: 세금기본을 업데이트한다.<br>
	 *
	 * @param taxM 세금기본 In IO
	 */
	@BxmCategory(
			logicalName = "세금기본 업데이트"	// 작업명
			, description = ""	// 설명
			)
	int update(StTaxMIO taxM);

	/**
	 * [세금발생계좌 조회]<br>
	 * 설명	: 세금발생계좌 조회한다.<br>
	 *
	 * @param taxM 세금기본 In IO
	 */
	@BxmCategory(
			logicalName = "세금발생계좌 조회"	// 작업명
			, description = ""	// 설명
			)
	List<StTaxMIO> selectTaxGeneratedAccountList(StTaxMIO taxM);

	/**
	 * [세금기본 DTS 복구 여부 셋팅]<br>
	 * 설명	: 세금기본 DTS 복구 여부를 설정한다.<br>
	 *
	 * @param taxM 세금기본 In IO
	 */
	@BxmCategory(
			logicalName = "세금기본 DTS 복구 여부 셋팅"	// 작업명
			, description = ""	// 설명
			)
	int updateRecoveryYn(StTaxMIO taxM);

}
//stTax의 끝
