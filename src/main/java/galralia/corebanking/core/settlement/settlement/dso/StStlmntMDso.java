/*
 * Reads and writes settlement master rows through the StStlmntM DAO, resolved lazily from
 * CbbApplicationContext. Each method forwards its IO and returns the DAO's result unchanged.
 * StStlmntMDdo subclasses it, reusing the protected accessor and overriding
 * selectNormalStlmntMList to set routing first.
 */
package galralia.corebanking.core.settlement.settlement.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.settlement.settlement.dao.StStlmntM;
import galralia.corebanking.core.settlement.settlement.dao.dto.StStlmntMIO;
import galralia.corebanking.core.settlement.settlement.dao.dto.StStlmntMSpndSrchKeyInIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean
@BxmCategory(logicalName = "", description = "")
public class StStlmntMDso {
	final Logger logger = LoggerFactory.getLogger(this.getClass());
	
	@BxmCategory(description = "")
	public List<StStlmntMIO> selectStlmntMList(StStlmntMIO stStlmntMIO){
		// Returns the DAO's list unchanged.
		return _getStStlmntM().selectStlmntMList(stStlmntMIO);
	}
	
	@BxmCategory(description = "")
	public List<StStlmntMIO> selectNormalStlmntMList(StStlmntMIO stStlmntMIO){
		// StStlmntMDdo overrides this method, so a call through that subclass sets a routing
		// condition first.
		return _getStStlmntM().selectNormalStlmntMList(stStlmntMIO);
	}

	@BxmCategory(description = "")
	public List<StStlmntMIO> selectStlmntMSpndList(StStlmntMSpndSrchKeyInIO stStlmntMSpndSrchKeyInIO){
		// Takes its own search-key IO type, StStlmntMSpndSrchKeyInIO, yet returns the same
		// StStlmntMIO rows as the other list queries.
		return _getStStlmntM().selectStlmntMSpndList(stStlmntMSpndSrchKeyInIO);
	}
	
	@BxmCategory(description = "")
	public StStlmntMIO selectStlmntM(StStlmntMIO stStlmntMIO){
		// Single-record query distinct from select below; each maps to its own DAO statement.
		return _getStStlmntM().selectStlmntM(stStlmntMIO);
	}

    @BxmCategory(description = "")
    public int updateReceiptStatus(StStlmntMIO stStlmntMIO){
        // Returns the DAO's int result unchanged.
        return _getStStlmntM().updateReceiptStatus(stStlmntMIO);
    }
    
	
	@BxmCategory(description = "")
	public int insert(StStlmntMIO stStlmntMIO){
		// Inserts the given record and returns the DAO's int result unchanged.
		return _getStStlmntM().insert(stStlmntMIO);
	}


	@BxmCategory(description = "")
	public StStlmntMIO select(StStlmntMIO stStlmntMIO){
		// Primary lookup: the IO carries the key in and the row out.
		return _getStStlmntM().select(stStlmntMIO);
	}
	
	
	// SET DEPENDENT OBJECT
	private StStlmntM stStlmntM;
	
	
	/**
	 * Gets the StStlmntM.
	 * 
	 * @return StStlmntM
	 */
	protected StStlmntM _getStStlmntM() {
		// Protected, so StStlmntMDdo reaches the same lazily cached DAO; the lookup runs only
		// while the field is null.
		if (null == this.stStlmntM) {
			this.stStlmntM = CbbApplicationContext.getBean(StStlmntM.class, this.stStlmntM);
		}
		return this.stStlmntM;
	}
}
