package galralia.corebanking.core.settlement.arrangementbalance.dao;

import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StPdBalMgmtPIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

/**
 * 상품별잔액관리파라미터 Dao 인터페이스<br/>
 */
@BxmDataAccess(mapper = "galralia/corebanking/core/settlement/arrangementbalance/dao/StPdBalMgmtP.dbio", datasource="CBB")
@BxmCategory(logicalName = "상품별잔액관리파라미터", description = "상품별잔액관리파라미터")
public interface StPdBalMgmtP {

	/**
	 * 상품별잔액관리파라미터 조회 by Key
	 * The row of the full key (instCd, bizDscd, pdTpCd, pdTmpltCd, pdCd, amtTpCd, balTpCd), or null.
	 * 
	 * @param stPdBalMgmtP 상품별잔액관리파라미터IO
	 * @return StPdBalMgmtPIO
	 */
	@BxmCategory(logicalName = "상품별잔액관리파라미터 조회 by Key", description = "")
	public StPdBalMgmtPIO select(StPdBalMgmtPIO stPdBalMgmtP);

	/**
	 * 상품별잔액관리파라미터 목록조회
	 * Rows matching the key codes that are set (empty ones match all), in key order.
	 * 
	 * @param stPdBalMgmtP 조회조건
	 * @return List StPdBalMgmtPIO
	 */
	@BxmCategory(logicalName = "상품별잔액관리파라미터 목록조회", description = "")
	public List<StPdBalMgmtPIO> selectList(StPdBalMgmtPIO stPdBalMgmtP);

	/**
	 * 금액유형별 잔액관리파라미터 목록조회
	 * The parameters of every balance type managed for the product's amount type, one row per balance type.
	 * A row may be set for the product code, or for all products of a template, product type or
	 * business with '*' in the codes below that level (pdCd, pdTmpltCd, pdTpCd); the most specific row wins.
	 * Joined with the balance type (ST_BAL_TP_M): balance types that refer to no other balance come first,
	 * so a referred balance is updated before the balances that read it; then by balance type code.
	 * 
	 * @param stPdBalMgmtP instCd, bizDscd, pdTpCd, pdTmpltCd, pdCd, amtTpCd
	 * @return List StPdBalMgmtPIO
	 */
	@BxmCategory(logicalName = "금액유형별 잔액관리파라미터 목록조회", description = "")
	public List<StPdBalMgmtPIO> selectListByAmtTp(StPdBalMgmtPIO stPdBalMgmtP);

	/**
	 * 금액유형별 잔액관리파라미터 단건조회 (MySQL)
	 * The parameter of the product's amount type and balance type (any balance type when balTpCd is empty).
	 * A row may be set for the product code, or for all products of a template, product type or
	 * business with '*' in the codes below that level (pdCd, pdTmpltCd, pdTpCd); the most specific row wins.
	 * Null when none.
	 * 
	 * @param stPdBalMgmtP instCd, bizDscd, pdTpCd, pdTmpltCd, pdCd, amtTpCd, balTpCd
	 * @return StPdBalMgmtPIO
	 */
	@BxmCategory(logicalName = "금액유형별 잔액관리파라미터 단건조회 (MySQL)", description = "")
	public StPdBalMgmtPIO selectByAmtTpMysql(StPdBalMgmtPIO stPdBalMgmtP);

	/**
	 * 금액유형별 잔액관리파라미터 단건조회 (Oracle)
	 * Oracle form of selectByAmtTpMysql. Not used under MySQL.
	 * 
	 * @param stPdBalMgmtP instCd, bizDscd, pdTpCd, pdTmpltCd, pdCd, amtTpCd, balTpCd
	 * @return StPdBalMgmtPIO
	 */
	@BxmCategory(logicalName = "금액유형별 잔액관리파라미터 단건조회 (Oracle)", description = "")
	public StPdBalMgmtPIO selectByAmtTpOracle(StPdBalMgmtPIO stPdBalMgmtP);

	/**
	 * 상품별잔액관리파라미터 저장
	 * A duplicate key fails with a duplicate key.
	 * 
	 * @param stPdBalMgmtP 상품별잔액관리파라미터IO
	 * @return insert 결과
	 */
	@BxmCategory(logicalName = "상품별잔액관리파라미터 저장", description = "")
	public int insert(StPdBalMgmtPIO stPdBalMgmtP);

	/**
	 * 상품별잔액관리파라미터 수정
	 * Rewrites the management columns of the row of the full key.
	 * 
	 * @param stPdBalMgmtP 상품별잔액관리파라미터IO
	 * @return update 결과
	 */
	@BxmCategory(logicalName = "상품별잔액관리파라미터 수정", description = "")
	public int update(StPdBalMgmtPIO stPdBalMgmtP);

	/**
	 * 상품별잔액관리파라미터 삭제
	 * Deletes the row of the full key.
	 * 
	 * @param stPdBalMgmtP 상품별잔액관리파라미터IO
	 * @return delete 결과
	 */
	@BxmCategory(logicalName = "상품별잔액관리파라미터 삭제", description = "")
	public int delete(StPdBalMgmtPIO stPdBalMgmtP);

}
