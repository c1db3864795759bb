/*
 * Inserts rows through the StKdicStlmntCalcnD DAO, which is resolved lazily from
 * CbbApplicationContext and cached. Unlike the accrual DSOs, it holds no SysNonstopCoreUtil, and
 * its accessor is private.
 */
package galralia.corebanking.core.settlement.settlement.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.settlement.settlement.dao.StKdicStlmntCalcnD;
import galralia.corebanking.core.settlement.settlement.dao.dto.StKdicStlmntCalcnDIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean
@BxmCategory(logicalName = "", description = "")
public class StKdicStlmntCalcnDDso {

	final Logger logger = LoggerFactory.getLogger(this.getClass());
	
	
	@BxmCategory(description = "")
	public int insert(StKdicStlmntCalcnDIO stKdicStlmntCalcnDIO){
		// Returns the DAO's int result as is.
		return _getStKdicStlmntCalcnD().insert(stKdicStlmntCalcnDIO);
	}

	
	// SET DEPENDENT OBJECT
	private StKdicStlmntCalcnD stKdicStlmntCalcnD;
	
	
	/**
	 * Gets the StKdicStlmntCalcnD.
	 * 
	 * @return StKdicStlmntCalcnD
	 */
	private StKdicStlmntCalcnD _getStKdicStlmntCalcnD() {
		// The lookup runs only while the field is null, so each instance contacts the context at
		// most once per non-null result.
		if (null == this.stKdicStlmntCalcnD) {
			this.stKdicStlmntCalcnD = CbbApplicationContext.getBean(StKdicStlmntCalcnD.class, this.stKdicStlmntCalcnD);
		}
		return this.stKdicStlmntCalcnD;
	}
}
