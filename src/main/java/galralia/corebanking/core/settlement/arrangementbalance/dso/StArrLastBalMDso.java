package galralia.corebanking.core.settlement.arrangementbalance.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.settlement.arrangementbalance.dao.StArrLastBalM;
import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StArrLastBalMAcctgIO;
import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StArrLastBalMIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service wrapper for the arrangement last balance master DAO. There is no vendor switch here:
 * every method passes its argument straight to the DAO and returns its result.
 */
@BxmBean
@BxmCategory(logicalName="" , description="")
public class StArrLastBalMDso {

	
	final Logger logger		= LoggerFactory.getLogger(getClass());
	
	private StArrLastBalM  stArrLastBalM;
	
	
	/**
	* @설명 최신잔액Select.(arrId 최신분에 맞게 Select)
	* @param  stArrLastBalMIO	. StArrLastBalM Entity.
	* @return StArrLastBalMIO
	*/
	@BxmCategory(description="")
	public StArrLastBalMIO select(StArrLastBalMIO stArrLastBalMIO) {
		
		return _getStArrLastBalM().select(stArrLastBalMIO);
	}	
	
	
	/**
	* @설명 StArrLastBalMIO 입력.
	* @param  stArrLastBalMIO		
	* @return int
	*/
	@BxmCategory(description="")
	public int insert(StArrLastBalMIO stArrLastBalMIO) {
		
		int iReturn = 0;
	
		iReturn = _getStArrLastBalM().insert(stArrLastBalMIO);
		
		return iReturn;
	}	
	
	
	/**
	* @설명 StArrLastBalMIO 수정.
	* @param  stArrLastBalMIO		
	* @return int
	*/
	@BxmCategory(description="")
	public int update(StArrLastBalMIO stArrLastBalMIO) {
		
		int iReturn = 0;
	
		iReturn = _getStArrLastBalM().update(stArrLastBalMIO);
		
		return iReturn;
	}	
	
	
	/**
	* @설명 List Select
	* @param  stArrLastBalMIO	. StArrLastBalM Entity.
	* @return List<StArrLastBalMIO>
	*/
	@BxmCategory(description="")
	public List<StArrLastBalMIO> selectList(StArrLastBalMIO stArrLastBalMIO) {
		
		return _getStArrLastBalM().selectList(stArrLastBalMIO);
	}

	
	/**
	* @설명 List Select By Arr
	* @param  stArrLastBalMIO	. StArrLastBalM Entity.
	* @return List<StArrLastBalMIO>
	*/
	@BxmCategory(description="")
	public List<StArrLastBalMIO> selectListByArr(StArrLastBalMIO stArrLastBalMIO) {
		
		return _getStArrLastBalM().selectListByArr(stArrLastBalMIO);
	}
	
	/**
	* @설명 List Select By Amt Tp
	* @param  stArrLastBalMIO	. StArrLastBalM Entity.
	* @return List<StArrLastBalMIO>
	*/
	@BxmCategory(description="")
	public List<StArrLastBalMIO> selectListByAmtTp(StArrLastBalMIO stArrLastBalMIO) {
	
		return _getStArrLastBalM().selectListByAmtTp(stArrLastBalMIO);
	}
	

	/**
	* @설명 Select For Update
	* @param  stArrLastBalMIO	. StArrLastBalM Entity.
	* @return StArrLastBalMIO
	*/
	@BxmCategory(description="")
	public StArrLastBalMIO selectWithLock(StArrLastBalMIO stArrLastBalMIO) {
	
		// Named and documented as a select for update, unlike select. The locking itself comes
		// from the DAO's SQL.
		return _getStArrLastBalM().selectWithLock(stArrLastBalMIO);
	}
	
	
	/**
	* @설명 List Select By Accounting Item
	* @param  instCd		
	* @return List<StArrLastBalMAcctgIO>
	*/
	@BxmCategory(description="")
	public List<StArrLastBalMAcctgIO> selectListByAccountingItem(String instCd) {
		
		// Filtered by institution code alone, and returns the accounting view IO rather than
		// StArrLastBalMIO.
		return _getStArrLastBalM().selectListByAccountingItem(instCd);
	}
	
	
	/**
	* @설명 Update Accounting Item Code
	* @param  stArrLastBalMIO		
	* @return int
	*/
	@BxmCategory(description="")
	public int updateAccountingItemCode(StArrLastBalMIO stArrLastBalMIO) {
		
		return _getStArrLastBalM().updateAccountingItemCode(stArrLastBalMIO);
	}
	
	
	/**
	* @설명 StArrLastBalMIO 삭제.
	* @param  stArrLastBalMIO		
	* @return int
	*/
	@BxmCategory(description="")
	public int delete(StArrLastBalMIO stArrLastBalMIO) {
		
		int iReturn = 0;
	
		iReturn = _getStArrLastBalM().delete(stArrLastBalMIO);
		
		return iReturn;
	}	
	
	
	private StArrLastBalM _getStArrLastBalM() {
		// The DAO is looked up on first use and then cached. The second argument is the still-null
		// field.
		if( stArrLastBalM == null )
			
			stArrLastBalM = (StArrLastBalM)CbbApplicationContext.getBean(StArrLastBalM.class, stArrLastBalM);

		return stArrLastBalM;
	}

	

}
