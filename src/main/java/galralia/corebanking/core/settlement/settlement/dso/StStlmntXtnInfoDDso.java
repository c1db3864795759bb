/*
 * Reads and inserts settlement extension-info detail rows through the StStlmntXtnInfoD DAO. The
 * DAO is resolved from CbbApplicationContext on first use and then cached. Each public method
 * forwards its StStlmntXtnInfoDIO and returns the DAO result unchanged.
 */
package galralia.corebanking.core.settlement.settlement.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.settlement.settlement.dao.StStlmntXtnInfoD;
import galralia.corebanking.core.settlement.settlement.dao.dto.StStlmntXtnInfoDIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean
@BxmCategory(logicalName = "", description = "")
public class StStlmntXtnInfoDDso {

	final Logger logger = LoggerFactory.getLogger(this.getClass());
		
		
	@BxmCategory(description = "")
	public StStlmntXtnInfoDIO select(StStlmntXtnInfoDIO stStlmntXtnInfoDIO){
		// Single-row lookup; the IO supplies the key and the DAO fills in the result.
		return _getStStlmntXtnInfoD().select(stStlmntXtnInfoDIO);
	}

	@BxmCategory(description = "")
	public int insert(StStlmntXtnInfoDIO stStlmntXtnInfoDIO){
		// Returns the DAO's int result as is.
		return _getStStlmntXtnInfoD().insert(stStlmntXtnInfoDIO);
	}
	
	@BxmCategory(description = "")
	public List<StStlmntXtnInfoDIO> selectStlmntXtnInfoList(StStlmntXtnInfoDIO stStlmntXtnInfoDIO){
		// Separate DAO query from selectList below, though both take and return the same IO type.
		return _getStStlmntXtnInfoD().selectStlmntXtnInfoList(stStlmntXtnInfoDIO);
	}
	
	@BxmCategory(description = "")
	public List<StStlmntXtnInfoDIO> selectList(StStlmntXtnInfoDIO stStlmntXtnInfoDIO){
		// Returns the DAO's list unchanged.
		return _getStStlmntXtnInfoD().selectList(stStlmntXtnInfoDIO);
	}

	
	// SET DEPENDENT OBJECT
	private StStlmntXtnInfoD stStlmntXtnInfoD;

	
	/**
	 * Gets the StStlmntXtnInfoD.
	 * 
	 * @return StStlmntXtnInfoD
	 */
	private StStlmntXtnInfoD _getStStlmntXtnInfoD() {
		// Fetches the DAO only while the field is null, so all four operations share one instance.
		if (null == this.stStlmntXtnInfoD) {
			this.stStlmntXtnInfoD = CbbApplicationContext.getBean(StStlmntXtnInfoD.class, this.stStlmntXtnInfoD);
		}
		return this.stStlmntXtnInfoD;
	}

}
