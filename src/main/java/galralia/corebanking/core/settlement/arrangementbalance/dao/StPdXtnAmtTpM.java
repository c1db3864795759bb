package galralia.corebanking.core.settlement.arrangementbalance.dao;

import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StPdXtnAmtTpMIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

/**
 * 상품별확장금액유형코드 Dao 인터페이스<br/>
 */
@BxmDataAccess(mapper = "galralia/corebanking/core/settlement/arrangementbalance/dao/StPdXtnAmtTpM.dbio", datasource="CBB")
@BxmCategory(logicalName = "", description = "")
public interface StPdXtnAmtTpM {

    
	/**
	 * 상품별확장금액유형 삭제
	 * 
	 * @param stPdXtnAmtTpM 상품별확장금액유형IO
	 * @return delete 결과
	 */
	@BxmCategory(logicalName = "상품별확장금액유형코드 삭제", description = "")
	public int delete(StPdXtnAmtTpMIO stPdXtnAmtTpM);

    
	/**
	 * 상품별확장금액유형 단건 조회
	 * 
	 * @param stPdXtnAmtTpM 상품별확장금액유형IO
	 * @return StPdXtnAmtTpM 상품별확장금액유형IO
	 */
	@BxmCategory(logicalName = "상품별확장금액유형코드 조회 by Key", description = "")
	public StPdXtnAmtTpMIO select(StPdXtnAmtTpMIO stPdXtnAmtTpM);

    
	/**
	 * 상품별확장금액유형 단건 입력
	 * 
	 * @param stPdXtnAmtTpM 상품별확장금액유형IO
	 * @return insert 결과
	 */
	@BxmCategory(logicalName = "상품별확장금액유형코드 저장", description = "")
	public int insert(StPdXtnAmtTpMIO stPdXtnAmtTpM);

	
	/**
	 * 확장금액유형 수정
	 *
	 * @param stPdXtnAmtTpM 상품별확장금액유형IO
	 * @return update 결과
	 */
	@BxmCategory(logicalName = "확장금액유형 수정", description = "")
	public int update(StPdXtnAmtTpMIO stPdXtnAmtTpM);


    
	/**
	 * 금액유형으로 확장금액유형 단건 조회
	 * 
	 * @param stPdXtnAmtTpM 상품별확장금액유형IO
	 * @return StPdXtnAmtTpM 상품별확장금액유형IO
	 */
	@BxmCategory(logicalName = "금액유형으로 확장금액유형 단건 조회", description = "")
	public StPdXtnAmtTpMIO selectByAmtTpOracle(StPdXtnAmtTpMIO stPdXtnAmtTpM);

	/**
	 * 금액유형으로 확장금액유형 단건 조회
	 * 
	 * @param stPdXtnAmtTpM 상품별확장금액유형IO
	 * @return StPdXtnAmtTpM 상품별확장금액유형IO
	 */
	@BxmCategory(logicalName = "금액유형으로 확장금액유형 단건 조회", description = "")
	public StPdXtnAmtTpMIO selectByAmtTpMysql(StPdXtnAmtTpMIO stPdXtnAmtTpM);

    
	/**
	 * 상품별확장금액유형 목록조회
	 * 
	 * @param stPdXtnAmtTpM 상품별확장금액유형IO
	 * @return List 상품별확장금액유형IO
	 */
	@BxmCategory(logicalName = "상품별확장금액유형코드 목록조회", description = "")
	public List<StPdXtnAmtTpMIO> selectList(StPdXtnAmtTpMIO stPdXtnAmtTpM);

}
