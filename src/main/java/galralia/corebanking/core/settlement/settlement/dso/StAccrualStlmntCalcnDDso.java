/*
 * Writes accrual settlement calculation detail rows by passing a StStlmntCalcnDIO straight to the
 * StAccrualStlmntCalcnD DAO. The DAO is looked up from CbbApplicationContext on first use and then
 * kept in a field. The row type is the same one StStlmntCalcnDDso uses, so one DTO can feed both
 * tables.
 */
package galralia.corebanking.core.settlement.settlement.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.utility.interfaces.SysNonstopCoreUtil;
import galralia.corebanking.core.settlement.settlement.dao.StAccrualStlmntCalcnD;
import galralia.corebanking.core.settlement.settlement.dao.dto.StStlmntCalcnDIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean
@BxmCategory(logicalName = "", description = "")
public class StAccrualStlmntCalcnDDso {
    final Logger logger = LoggerFactory.getLogger(this.getClass());


    @BxmCategory(description = "")
    public int insert(StStlmntCalcnDIO stlmntCalcnDIO) {
        // Returns the DAO's int result unchanged; nothing is checked or logged at this layer.
        return _getStAccrualStlmntCalcnD().insert(stlmntCalcnDIO);
    }


    // SET DEPENDENT OBJECT
    private StAccrualStlmntCalcnD stAccrualStlmntCalcnD;
    private SysNonstopCoreUtil sysNonstopUtil;


    /**
     * Protected, so subclasses can reuse or replace the lookup; the bean is fetched only while the
     * field is null, and later calls reuse that first instance.
     */
    protected StAccrualStlmntCalcnD _getStAccrualStlmntCalcnD() {
        if (this.stAccrualStlmntCalcnD == null) {
            this.stAccrualStlmntCalcnD = CbbApplicationContext.getBean(StAccrualStlmntCalcnD.class, this.stAccrualStlmntCalcnD);
        }
        return this.stAccrualStlmntCalcnD;
    }


    /**
     * Same lazy lookup-and-cache pattern as the DAO accessor.
     */
    protected SysNonstopCoreUtil _getSysNonstopUtil() {
        if (this.sysNonstopUtil == null) {
            this.sysNonstopUtil = CbbApplicationContext.getBean(SysNonstopCoreUtil.class, this.sysNonstopUtil);
        }
        return this.sysNonstopUtil;
    }
}
