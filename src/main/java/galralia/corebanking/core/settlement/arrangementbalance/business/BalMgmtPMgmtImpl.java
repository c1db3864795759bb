/*
 * Maintains balance management parameter rows per institution through StPdBalMgmtPDso: listing
 * them, registering, modifying and removing single rows, and copying a reference institution's
 * rows to another institution. Every write first sets the header columns from CmnContextCore on
 * the object it hands to the DSO. Register, modify and remove throw a BizApplicationException when
 * the DSO reports zero affected rows. Only after a successful write do they clear both
 * BalParameterListCache and BalParameterCache through StDataCacheManager. Collaborators are looked
 * up from CbbApplicationContext on first use and then kept in fields.
 */
package galralia.corebanking.core.settlement.arrangementbalance.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.utility.interfaces.InstCreationCoreUtils;
import galralia.corebanking.core.product.productapi.interfaces.PdTxSrvc;
import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StPdBalMgmtPIO;
import galralia.corebanking.core.settlement.arrangementbalance.dso.StPdBalMgmtPDso;
import galralia.corebanking.core.settlement.configuration.interfaces.BalMgmtPMgmt;
import galralia.corebanking.core.settlement.configuration.interfaces.dto.BalMgmtPMgmtIO;
import galralia.corebanking.core.settlement.settlement.business.StDataCacheManager;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <pre>
 * BalMgmtPMgmtImpl Class : 잔액관리파라미터관리 Class
 * </pre>
 */
@BxmBean("BalMgmtPMgmtImpl")
@BxmCategory(logicalName = "Balance Management Paramter")
@CbbClassInfo(classType = "BO")
public final class BalMgmtPMgmtImpl implements BalMgmtPMgmt, InstCreationCoreUtils {
    //-----------------------------------------------------------------------------
    // Global Variables
    //-----------------------------------------------------------------------------
    final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * These collaborators start null and are filled on first use by the matching underscore
     * getters, so read them only through those getters.
     */
    private StPdBalMgmtPDso stPdBalMgmtP;
    private CmnContextCore cmnContext;
    private StDataCacheManager stDataCacheManager;
    private PdTxSrvc pdTxSrvc;

    //-----------------------------------------------------------------------------
    // Public Methods
    //-----------------------------------------------------------------------------
    /**
     * 기초 Data 받기
     */
    public void execute(String refInstCd, String instCd, Map<String, Object> paramMap) throws BizApplicationException {
        // The criteria object carries only the reference institution code, so the selected rows
        // are the source rows to copy.
        StPdBalMgmtPIO out = new StPdBalMgmtPIO();
        out.setInstCd(refInstCd);

        List<StPdBalMgmtPIO> listStPdBalMgmtPIO = this._getStPdBalMgmtPDso().selectList(out);
        for (StPdBalMgmtPIO io : listStPdBalMgmtPIO) {
            // A row is copied only if the target institution already has the product identified by
            // the row's business, product type, template and product codes. Other rows are skipped
            // silently, so fewer rows may be inserted than were read.
            if (!_getPdTxSrvc().isPdInfoExist(instCd, io.getBizDscd(), io.getPdTpCd(), io.getPdTmpltCd(), io.getPdCd())) {
                continue;
            }

            // Header columns are set for the current transaction, and the institution code is
            // switched to the target before the insert; the selected object itself is reused as
            // the insert payload. No cache is cleared on this path, unlike register, modify and
            // remove.
            _getCmnContext().setHeaderColumn(io);
            io.setInstCd(instCd);

            this._getStPdBalMgmtPDso().insert(io);
        }
    }

    /**
     * 잔액관리 파라미터 조회
     * @param in 잔액관리파라미터IN
     * @return List<BalMgmtPMgmtIO> 잔액관리파라미터OUT리스트
     * @throws BizApplicationException BizApplicationException
     */
    @BxmCategory(logicalName = "Get Balance Management Parameter")
    public List<BalMgmtPMgmtIO> getListBalMgmtP(BalMgmtPMgmtIO in) throws BizApplicationException {
        // The request is converted into DSO criteria and each returned row is mapped back to
        // BalMgmtPMgmtIO. A null result from the DSO yields an empty list rather than null.
        List<StPdBalMgmtPIO> listStPdBalMgmtPIO = _getStPdBalMgmtPDso().selectList(_getStPdBalMgmtPIO(in));
        List<BalMgmtPMgmtIO> outs = new ArrayList<BalMgmtPMgmtIO>();
        if (listStPdBalMgmtPIO != null) {
            for (StPdBalMgmtPIO stPdBalMgmtPIO : listStPdBalMgmtPIO) {
                outs.add(_getBalMgmtPIO(stPdBalMgmtPIO));
            }
        }
        return outs;
    }

    /**
     * 잔액관리파라미터 등록
     * @param in 잔액관리파라미터IN
     * @return int 등록 건수
     * @throws BizApplicationException BizApplicationException
     */
    @BxmCategory(logicalName = "Register Balance Management Parameter")
    public int registerBalMgmtP(BalMgmtPMgmtIO in) throws BizApplicationException {
        int resultCount = 0;
        // The insert uses the full converted request, header columns included. Zero inserted rows
        // is reported as AAPACE1002 and leaves both caches untouched.
        resultCount = _getStPdBalMgmtPDso().insert(_getStPdBalMgmtPIO(in));
        if (resultCount == 0) {
            throw new BizApplicationException("AAPACE1002", null);
        }
        // Both caches are cleared only after the write succeeded, so later reads reload the
        // parameter list as well as single entries instead of serving the old values.
        _getStDataCacheManager().clearInstanceCache("BalParameterListCache", null);
        _getStDataCacheManager().clearInstanceCache("BalParameterCache", null);
        return resultCount;
    }

    /**
     * 잔액관리파라미터 변경
     * @param in 잔액관리파라미터IN
     * @return int 변경 건수
     * @throws BizApplicationException BizApplicationException
     */
    @BxmCategory(logicalName = "Modify Balance Management Parameter")
    public int modifyBalMgmtP(BalMgmtPMgmtIO in) throws BizApplicationException {
        int resultCount = 0;
        // Only the seven key codes go into the lookup object. The existing row is therefore found
        // by key, and its stored values are kept apart from the five changeable fields set below.
        StPdBalMgmtPIO stPdBalMgmtPIO = new StPdBalMgmtPIO();

        stPdBalMgmtPIO.setInstCd(in.getInstCd());
        stPdBalMgmtPIO.setBizDscd(in.getBizDscd());
        stPdBalMgmtPIO.setPdTpCd(in.getPdTpCd());
        stPdBalMgmtPIO.setPdTmpltCd(in.getPdTmpltCd());
        stPdBalMgmtPIO.setPdCd(in.getPdCd());
        stPdBalMgmtPIO.setAmtTpCd(in.getAmtTpCd());
        stPdBalMgmtPIO.setBalTpCd(in.getBalTpCd());

        stPdBalMgmtPIO = _getStPdBalMgmtPDso().select(stPdBalMgmtPIO);
        if (logger.isDebugEnabled()) {
            logger.debug("##b BalMgmtPMgmtImpl : {}", stPdBalMgmtPIO);
        }

        // When no row matches, resultCount stays 0 and the same AAPSTE0047 error as for a zero-row
        // update is thrown. Callers cannot tell a missing row from a failed update by the error
        // code.
        if (stPdBalMgmtPIO != null) {
            _getCmnContext().setHeaderColumn(stPdBalMgmtPIO);
            // Only these five attributes take the request's values. The key codes and the loaded
            // row's other columns are written back as they were read.
            stPdBalMgmtPIO.setTrmHstMgmtWayCd(in.getTrmHstMgmtWayCd());
            stPdBalMgmtPIO.setDailyBalHstMgmtYn(in.getDailyBalHstMgmtYn());
            stPdBalMgmtPIO.setDpstDtHstMgmtWayCd(in.getDpstDtHstMgmtWayCd());
            stPdBalMgmtPIO.setAddSbtrctDrctnOpsitYn(in.getAddSbtrctDrctnOpsitYn());
            stPdBalMgmtPIO.setLinkUpdtYn(in.getLinkUpdtYn());
            resultCount = _getStPdBalMgmtPDso().update(stPdBalMgmtPIO);
        }
        if (resultCount == 0) {
            throw new BizApplicationException("AAPSTE0047", null);
        }
        _getStDataCacheManager().clearInstanceCache("BalParameterListCache", null);
        _getStDataCacheManager().clearInstanceCache("BalParameterCache", null);
        return resultCount;
    }

    /**
     * 잔액관리파라미터 삭제
     * @param in 잔액관리파라미터IN
     * @return int 삭제 건수
     * @throws BizApplicationException BizApplicationException
     */
    @BxmCategory(logicalName = "Remove Balance Management Parameter")
    public int removeBalMgmtP(BalMgmtPMgmtIO in) throws BizApplicationException {
        int resultCount = 0;
        // The delete criteria come from the full request conversion, including the non-key
        // attributes and header columns. Zero deleted rows raises AAPSTE0047 before any cache is
        // touched.
        resultCount = _getStPdBalMgmtPDso().delete(_getStPdBalMgmtPIO(in));

        if (resultCount == 0) {
            throw new BizApplicationException("AAPSTE0047", null);
        }
        _getStDataCacheManager().clearInstanceCache("BalParameterListCache", null);
        _getStDataCacheManager().clearInstanceCache("BalParameterCache", null);
        return resultCount;
    }

    //-----------------------------------------------------------------------------
    // private Methods
    //-----------------------------------------------------------------------------
    private StPdBalMgmtPIO _getStPdBalMgmtPIO(BalMgmtPMgmtIO in) throws BizApplicationException {
        // Builds the DSO object used by list, register and remove. Header columns from the current
        // context are set first, then all twelve request fields are copied one to one.
        StPdBalMgmtPIO out = new StPdBalMgmtPIO();
        _getCmnContext().setHeaderColumn(out);
        out.setInstCd(in.getInstCd());
        out.setBizDscd(in.getBizDscd());
        out.setPdTpCd(in.getPdTpCd());
        out.setPdTmpltCd(in.getPdTmpltCd());
        out.setPdCd(in.getPdCd());
        out.setAmtTpCd(in.getAmtTpCd());
        out.setBalTpCd(in.getBalTpCd());
        out.setTrmHstMgmtWayCd(in.getTrmHstMgmtWayCd());
        out.setDailyBalHstMgmtYn(in.getDailyBalHstMgmtYn());
        out.setDpstDtHstMgmtWayCd(in.getDpstDtHstMgmtWayCd());
        out.setAddSbtrctDrctnOpsitYn(in.getAddSbtrctDrctnOpsitYn());
        out.setLinkUpdtYn(in.getLinkUpdtYn());

        return out;
    }

    private BalMgmtPMgmtIO _getBalMgmtPIO(StPdBalMgmtPIO in) {
        // A null row maps to null rather than an empty object. Besides the twelve parameter
        // fields, the row's last change timestamp and GUID are copied back to the caller.
        if (in == null) {
            return null;
        }

        BalMgmtPMgmtIO balMgmtPIO = new BalMgmtPMgmtIO();

        balMgmtPIO.setInstCd(in.getInstCd());
        balMgmtPIO.setBizDscd(in.getBizDscd());
        balMgmtPIO.setPdTpCd(in.getPdTpCd());
        balMgmtPIO.setPdTmpltCd(in.getPdTmpltCd());
        balMgmtPIO.setPdCd(in.getPdCd());
        balMgmtPIO.setAmtTpCd(in.getAmtTpCd());
        balMgmtPIO.setBalTpCd(in.getBalTpCd());
        balMgmtPIO.setTrmHstMgmtWayCd(in.getTrmHstMgmtWayCd());
        balMgmtPIO.setDailyBalHstMgmtYn(in.getDailyBalHstMgmtYn());
        balMgmtPIO.setDpstDtHstMgmtWayCd(in.getDpstDtHstMgmtWayCd());
        balMgmtPIO.setAddSbtrctDrctnOpsitYn(in.getAddSbtrctDrctnOpsitYn());
        balMgmtPIO.setLinkUpdtYn(in.getLinkUpdtYn());
        balMgmtPIO.setLastChngTmstmp(in.getLastChngTmstmp());
        balMgmtPIO.setLastChngGuid(in.getLastChngGuid());

        return balMgmtPIO;
    }

    /**
     * StPdBalMgmtPDso Method: _getStPdBalMgmtPDso
     * @return StPdBalMgmtPDso
     */
    private StPdBalMgmtPDso _getStPdBalMgmtPDso() {
        // On the first call the bean is fetched from CbbApplicationContext and stored; later calls
        // return the stored instance. The other getters below follow the same pattern.
        if (stPdBalMgmtP == null) {
            stPdBalMgmtP = (StPdBalMgmtPDso)CbbApplicationContext.getBean(StPdBalMgmtPDso.class, stPdBalMgmtP);
        }
        return stPdBalMgmtP;
    }

    private CmnContextCore _getCmnContext() {
        if (cmnContext == null) {
            cmnContext = (CmnContextCore)CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
        }
        return cmnContext;
    }

    private StDataCacheManager _getStDataCacheManager() {
        if (stDataCacheManager == null) {
            stDataCacheManager =
                    (StDataCacheManager)CbbApplicationContext.getBean(StDataCacheManager.class, stDataCacheManager);
        }
        return stDataCacheManager;
    }

    private PdTxSrvc _getPdTxSrvc() {
        if (pdTxSrvc == null) {
            pdTxSrvc = (PdTxSrvc)CbbApplicationContext.getBean(PdTxSrvc.class, pdTxSrvc);
        }
        return pdTxSrvc;
    }

}
