package galralia.corebanking.core.settlement.settlement.dao;

import galralia.corebanking.core.settlement.settlement.dao.dto.StStampTaxMIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

/**
 * 인지세
 *
 */
@BxmDataAccess(
		mapper = "galralia/corebanking/core/settlement/settlement/dao/StStampTaxM.dbio"
		, datasource = "CBB"
		)
@BxmCategory(
		logicalName = ""
		, description = ""
		)
public interface StStampTaxM {

	/**
	 * [인지세 추가]<br>
	 * 설명	: 인지세 테이블에 추가한다.<br>
	 *
	 * @param stampTaxM 인지세 In IO
	 */
	@BxmCategory(
			logicalName = "인지세 추가"	// 작업명
			, description = ""	// 설명
			)
	int insert(StStampTaxMIO stampTaxM);

	/**
	 * [인지세 단건 조회]<br>
	 * 설명	: 인지세를 조회한다.<br>
	 *
	 * @param stampTaxM 인지세 In IO
	 * @return 인지세 In IO
	 */
	@BxmCategory(
			logicalName = "인지세 단건 조회"	// 작업명
			, description = ""	// 설명
			)
	StStampTaxMIO select(StStampTaxMIO stampTaxM);

	/**
	 * [인지세 업데이트]<br>
	 * 설명	: 인지세를 업데이트한다.<br>
	 *
	 * @param stampTaxM 인지세 In IO
	 */
	@BxmCategory(
			logicalName = "인지세 업데이트"	// 작업명
			, description = ""	// 설명
			)
	int update(StStampTaxMIO stampTaxM);

	/**
	 * [인지세 DTS 복구여부 셋팅]<br>
	 * 설명	: 인지세 DTS 복구여부를 설정한다.<br>
	 *
	 * @param stampTaxM 인지세 In IO
	 */
	@BxmCategory(
			logicalName = "인지세 DTS 복구여부 셋팅"	// 작업명
			, description = ""	// 설명
			)
	int updateRecoveryYn(StStampTaxMIO stampTaxM);

}
//StStampTaxM의 끝
