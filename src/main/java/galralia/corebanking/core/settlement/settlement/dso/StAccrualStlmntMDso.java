/*
 * Inserts accrual settlement master rows by handing a StStlmntMIO to the StAccrualStlmntM DAO,
 * fetched lazily from CbbApplicationContext and then cached. It shares the StStlmntMIO type with
 * StStlmntMDso, so a record built for the regular master can be written here as well.
 */
package galralia.corebanking.core.settlement.settlement.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.utility.interfaces.SysNonstopCoreUtil;
import galralia.corebanking.core.settlement.settlement.dao.StAccrualStlmntM;
import galralia.corebanking.core.settlement.settlement.dao.dto.StStlmntMIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean
@BxmCategory(logicalName = "", description = "")
public class StAccrualStlmntMDso {
    final Logger logger = LoggerFactory.getLogger(this.getClass());


    @BxmCategory(description = "")
    public int insert(StStlmntMIO stStlmntMIO) {
        // Pure delegation: the int the DAO returns is passed back as is.
        return _getStAccrualStlmntM().insert(stStlmntMIO);
    }


    // SET DEPENDENT OBJECT
    private StAccrualStlmntM stAccrualStlmntM;
    private SysNonstopCoreUtil sysNonstopUtil;


    /**
     * Looks up the DAO only while the field is null, so each instance asks the context once and
     * reuses the result.
     */
    protected StAccrualStlmntM _getStAccrualStlmntM() {
        if (this.stAccrualStlmntM == null) {
            this.stAccrualStlmntM = CbbApplicationContext.getBean(StAccrualStlmntM.class, this.stAccrualStlmntM);
        }
        return this.stAccrualStlmntM;
    }


    /**
     * Lazily resolves and caches the utility bean in the same way.
     */
    protected SysNonstopCoreUtil _getSysNonstopUtil() {
        if (this.sysNonstopUtil == null) {
            this.sysNonstopUtil = CbbApplicationContext.getBean(SysNonstopCoreUtil.class, this.sysNonstopUtil);
        }
        return this.sysNonstopUtil;
    }
}
