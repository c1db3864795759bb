package galralia.corebanking.core.settlement.arrangementbalance.dao;

import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StArrLastBalMAcctgIO;
import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StArrLastBalMIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

/**
 * 계약최종잔액 Dao 인터페이스<br/>
 */
@BxmDataAccess(mapper = "galralia/corebanking/core/settlement/arrangementbalance/dao/StArrLastBalM.dbio", datasource="CBB")
@BxmCategory(logicalName = "계약최종잔액", description = "계약최종잔액")
public interface StArrLastBalM {

	/**
	 * 계약최종잔액 조회
	 * The last balance of one balance (instCd, arrId, amtTpCd, balTpCd, crncyCd), or null.
	 * 
	 * @param stArrLastBalM 계약최종잔액IO
	 * @return StArrLastBalMIO
	 */
	@BxmCategory(logicalName = "계약최종잔액 조회", description = "")
	public StArrLastBalMIO select(StArrLastBalMIO stArrLastBalM);

	/**
	 * 계약최종잔액 조회 (for update)
	 * As select, locking the row until the transaction ends.
	 * 
	 * @param stArrLastBalM 계약최종잔액IO
	 * @return StArrLastBalMIO
	 */
	@BxmCategory(logicalName = "계약최종잔액 조회 (for update)", description = "")
	public StArrLastBalMIO selectWithLock(StArrLastBalMIO stArrLastBalM);

	/**
	 * 계약최종잔액 목록조회
	 * The balances of the arrangement, amount type and balance type in every currency, by currency.
	 * 
	 * @param stArrLastBalM instCd, arrId, amtTpCd, balTpCd
	 * @return List StArrLastBalMIO
	 */
	@BxmCategory(logicalName = "계약최종잔액 목록조회", description = "")
	public List<StArrLastBalMIO> selectList(StArrLastBalMIO stArrLastBalM);

	/**
	 * 계약별 계약최종잔액 목록조회
	 * Every balance of the arrangement, by amount type, balance type and currency.
	 * 
	 * @param stArrLastBalM instCd, arrId
	 * @return List StArrLastBalMIO
	 */
	@BxmCategory(logicalName = "계약별 계약최종잔액 목록조회", description = "")
	public List<StArrLastBalMIO> selectListByArr(StArrLastBalMIO stArrLastBalM);

	/**
	 * 금액유형별 계약최종잔액 통화목록조회
	 * The currencies in which the arrangement holds balances of the amount type, one row per currency
	 * (instCd, arrId, amtTpCd and crncyCd filled), by currency.
	 * 
	 * @param stArrLastBalM instCd, arrId, amtTpCd
	 * @return List StArrLastBalMIO
	 */
	@BxmCategory(logicalName = "금액유형별 계약최종잔액 통화목록조회", description = "")
	public List<StArrLastBalMIO> selectListByAmtTp(StArrLastBalMIO stArrLastBalM);

	/**
	 * 계정과목별 잔액 합계조회
	 * Sum of the last balances of the institution by accounting department of the arrangement (ARR_M),
	 * accounting division, accounting item and currency, for balances that carry an accounting item.
	 * 
	 * @param instCd 기관코드
	 * @return List StArrLastBalMAcctgIO
	 */
	@BxmCategory(logicalName = "계정과목별 잔액 합계조회", description = "")
	public List<StArrLastBalMAcctgIO> selectListByAccountingItem(String instCd);

	/**
	 * 계약최종잔액 등록
	 * A duplicate balance key fails with a duplicate key.
	 * 
	 * @param stArrLastBalM 계약최종잔액IO
	 * @return insert 결과
	 */
	@BxmCategory(logicalName = "계약최종잔액 등록", description = "")
	public int insert(StArrLastBalMIO stArrLastBalM);

	/**
	 * 계약최종잔액 변경
	 * Sets the balance, balance date and section of the balance; the accounting codes are left as stored.
	 * 
	 * @param stArrLastBalM 계약최종잔액IO
	 * @return update 결과
	 */
	@BxmCategory(logicalName = "계약최종잔액 변경", description = "")
	public int update(StArrLastBalMIO stArrLastBalM);

	/**
	 * 계약최종잔액 회계항목코드 변경
	 * Sets the accounting division and accounting item code of the balance.
	 * 
	 * @param stArrLastBalM 계약최종잔액IO
	 * @return update 결과
	 */
	@BxmCategory(logicalName = "계약최종잔액 회계항목코드 변경", description = "")
	public int updateAccountingItemCode(StArrLastBalMIO stArrLastBalM);

	/**
	 * 계약최종잔액 삭제
	 * Deletes the balance of the key.
	 * 
	 * @param stArrLastBalM 계약최종잔액IO
	 * @return delete 결과
	 */
	@BxmCategory(logicalName = "계약최종잔액 삭제", description = "")
	public int delete(StArrLastBalMIO stArrLastBalM);

}
