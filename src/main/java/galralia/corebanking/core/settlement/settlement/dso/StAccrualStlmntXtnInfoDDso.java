/*
 * Inserts accrual settlement extension-info detail rows through the StAccrualStlmntXtnInfoD DAO.
 * The DAO is resolved from CbbApplicationContext on the first insert and cached. The input type
 * StStlmntXtnInfoDIO is shared with StStlmntXtnInfoDDso.
 */
package galralia.corebanking.core.settlement.settlement.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.utility.interfaces.SysNonstopCoreUtil;
import galralia.corebanking.core.settlement.settlement.dao.StAccrualStlmntXtnInfoD;
import galralia.corebanking.core.settlement.settlement.dao.dto.StStlmntXtnInfoDIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean
@BxmCategory(logicalName = "", description = "")
public class StAccrualStlmntXtnInfoDDso {
    final Logger logger = LoggerFactory.getLogger(this.getClass());


    @BxmCategory(description = "")
    public int insert(StStlmntXtnInfoDIO stStlmntXtnInfoDIO) {
        // The first call triggers the DAO lookup; the DAO's int result is returned unchanged.
        return _getStAccrualStlmntXtnInfoD().insert(stStlmntXtnInfoDIO);
    }


    // SET DEPENDENT OBJECT
    private StAccrualStlmntXtnInfoD stAccrualStlmntXtnInfoD;
    private SysNonstopCoreUtil sysNonstopUtil;


    /**
     * Protected accessor: the context lookup runs only while the field is still null, so later
     * calls reuse the cached DAO.
     */
    protected StAccrualStlmntXtnInfoD _getStAccrualStlmntXtnInfoD() {
        if (this.stAccrualStlmntXtnInfoD == null) {
            this.stAccrualStlmntXtnInfoD = CbbApplicationContext.getBean(StAccrualStlmntXtnInfoD.class, this.stAccrualStlmntXtnInfoD);
        }
        return this.stAccrualStlmntXtnInfoD;
    }


    /**
     * Resolves the utility bean on demand and keeps it for later calls.
     */
    protected SysNonstopCoreUtil _getSysNonstopUtil() {
        if (this.sysNonstopUtil == null) {
            this.sysNonstopUtil = CbbApplicationContext.getBean(SysNonstopCoreUtil.class, this.sysNonstopUtil);
        }
        return this.sysNonstopUtil;
    }
}
