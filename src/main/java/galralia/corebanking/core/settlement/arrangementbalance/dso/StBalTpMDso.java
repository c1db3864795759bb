/*
 * Wraps the balance type reference DAO so callers can run select, list, insert, update and delete
 * through one bean. Both collaborators, the DAO and the SysNonstopCoreUtil that reports the
 * database vendor, are fetched lazily from CbbApplicationContext on first use and then kept in
 * fields. The list query is routed by vendor name to an Oracle or a MySQL DAO query. Insert
 * failures are turned into a BizApplicationException.
 */
package galralia.corebanking.core.settlement.arrangementbalance.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.enums.DbmsVendorNmEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.SysNonstopCoreUtil;
import galralia.corebanking.core.settlement.arrangementbalance.dao.StBalTpM;
import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StBalTpMIO;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;
import bxm.container.annotation.BxmBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 잔액 유형 레퍼런스 테이블에 대한 Data Service Object <br>
 */
@BxmBean
@BxmCategory(logicalName = "", description = "")
public class StBalTpMDso {

    final Logger logger = LoggerFactory.getLogger(getClass());

    private StBalTpM stBalTpCd;

    private SysNonstopCoreUtil sysNonstopUtil;


    /**
     * 잔액 유형 레퍼런스 테이블에 데이터를 조회 한다. <br>
     */
    @BxmCategory(description = "")
    public List<StBalTpMIO> selectListStBalTpCd(StBalTpMIO stBalTpCdIO) throws BizApplicationException {
        // The vendor name is read on every call. ORACLE and MYSQL each take their own DAO query,
        // and any other vendor reaches the default branch and fails with AAPCME0202.
        switch (DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {
            case ORACLE:
                // Only the Oracle path changes the name filter: a non-empty name such as "Cash"
                // becomes "%Cash". The new value is written back into the caller's IO, so the
                // caller sees the changed name after the call.
                if(!StringUtils.isEmpty(stBalTpCdIO.getBalTpCdNm())) {
                    String tmpStr = "%";
                    String name = stBalTpCdIO.getBalTpCdNm();
                    name = tmpStr.concat(name);
                    stBalTpCdIO.setBalTpCdNm(name);
                }
                return _getStBalTpCd().selectListStBalTpCdOracle(stBalTpCdIO);
            case MYSQL:
                return _getStBalTpCd().selectListStBalTpCd(stBalTpCdIO);
            default:
                throw new BizApplicationException("AAPCME0202",null);
        }
    }

    /**
     * 잔액 유형 레퍼런스 테이블에 데이터를 입력 한다. <br>
     */
    @BxmCategory(description = "")
    public int insert(StBalTpMIO stBalTpCdIO) throws BizApplicationException {
        try {
            return _getStBalTpCd().insert(stBalTpCdIO);
        } catch(Exception e) {
            logger.error("#####check insert exception", e);
            throw new BizApplicationException("AAPCME0005");
        }
    }

    /**
     * 잔액 유형 레퍼런스 테이블에 데이터를 삭제 한다. <br>
     */
    @BxmCategory(description = "")
    public int delete(StBalTpMIO stBalTpCdIO) {
        return _getStBalTpCd().delete(stBalTpCdIO);
    }

    /**
     * 잔액 유형 레퍼런스 테이블에 데이터를 수정 한다. <br>
     */
    @BxmCategory(description = "")
    public int update(StBalTpMIO stBalTpCdIO) {
        return _getStBalTpCd().update(stBalTpCdIO);
    }

    @BxmCategory(description = "")
    public StBalTpMIO select(String balTpCd) {
        return _getStBalTpCd().select(balTpCd);
    }

    /**
     * StBalTpM BizComponent를 싱글톤으로 Returns한다.<br>
     */
    private StBalTpM _getStBalTpCd() {
        // The first call fetches the DAO bean and stores it, and every later call reuses the
        // stored instance.
        if (stBalTpCd == null) {
            stBalTpCd = CbbApplicationContext.getBean(StBalTpM.class, this.stBalTpCd);
        }
        return stBalTpCd;
    }

    protected SysNonstopCoreUtil _getSysNonstopUtil() {
        if (this.sysNonstopUtil == null) {
            this.sysNonstopUtil = CbbApplicationContext.getBean(SysNonstopCoreUtil.class, this.sysNonstopUtil);
        }
        return sysNonstopUtil;
    }
}
