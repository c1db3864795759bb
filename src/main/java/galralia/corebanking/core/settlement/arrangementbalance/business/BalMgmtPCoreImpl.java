/*
 * Looks up balance management parameters for a product and amount type, with an in-memory cache in
 * front of the parameter DSO. Both public methods build a cache key from the common context's
 * institution code plus the product and amount type codes, and for the single lookup a non-empty
 * balance type code. They try StDataCacheManager first. On a miss they query the DSO with a
 * header-stamped StPdBalMgmtPIO and convert the rows into BalMgmtPIO. The list lookup caches every
 * result, including an empty list, while the single lookup caches only a parameter that was found.
 */
package galralia.corebanking.core.settlement.arrangementbalance.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StPdBalMgmtPIO;
import galralia.corebanking.core.settlement.arrangementbalance.dso.StPdBalMgmtPDso;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.BalMgmtPIO;
import galralia.corebanking.core.settlement.settlement.business.StDataCacheManager;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Business Core class of Balance Management Parameter[Core].
 */
@BxmCategory(logicalName = "Balance Management Paramter")
@CbbClassInfo(classType = "BO")
public class BalMgmtPCoreImpl {

    /**
     * Logger.
     */
    final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Instance variable of StPdBalMgmtPDso.
     * 
     */
    private StPdBalMgmtPDso stPdBalMgmtP;

    /**
     * Instance variable of CmnContextCore.
     * 
     */
    private CmnContextCore cmnContext;
    /**
     * Instance variable of StDataCacheManager.
     * 
     */
    private StDataCacheManager stDataCacheManager;

    
    /**
     * Get List Balance Amount Parameter.
     * @param bizDscd String bizDscd
     * @param pdTpCd String pdTpCd
     * @param pdTmpltCd String pdTmpltCd
     * @param pdCd String pdCd
     * @param amtTpCd String amtTpCd
     * @return List balMgmtPIOs
     * @throws BizApplicationException BizApplicationException
     */
    @BxmCategory(logicalName = "Get Balance Parameter List")
    public List<BalMgmtPIO> getListBalMgmtP(String bizDscd, String pdTpCd,
            String pdTmpltCd, String pdCd, String amtTpCd) throws BizApplicationException {
        
        // Get memory data
        String key = _getKeyString(pdCd, amtTpCd, null);
        // Entries are read from the cache named BalParameterListCache. The cast is unchecked, so
        // the entry under this key must be a List of BalMgmtPIO, which is what the save in this
        // method stores.
        List<BalMgmtPIO> outs = (List<BalMgmtPIO>) _getStDataCacheManager()
                .getCacheData("BalParameterListCache", key);

        // Check memory data
        if (outs == null) {
            // A null DSO result is treated like an empty one, so outs is a non-null list from here
            // on.
            List<StPdBalMgmtPIO> listStPdBalMgmtPIO = _getStPdBalMgmtPDso().selectListByAmtTp(
                    _getStPdBalMgmtPIO(bizDscd, pdTpCd, pdTmpltCd, pdCd, amtTpCd, null));
            outs = new ArrayList<BalMgmtPIO>();
            if (listStPdBalMgmtPIO != null) {
                for (StPdBalMgmtPIO stPdBalMgmtPIO : listStPdBalMgmtPIO) {
                    outs.add(_getBalMgmtPIO(stPdBalMgmtPIO));
                }
            }
            // The list is stored even when it is empty, so later calls with the same key are
            // served from the cache without querying the DSO.
            _getStDataCacheManager().saveCache("BalParameterListCache", key, outs);
        } else {
            // Check debug logging
            if (logger.isDebugEnabled()) {
                logger.debug("getBalMgmtPList from memory : {}", outs);
            }
        }
        return outs;
    }
    
    /**
     * Joins the institution code, pdCd, amtTpCd and, if non-empty, balTpCd with no separator; for
     * example, institution 01, pdCd P100 and amtTpCd 02 give 01P10002. bizDscd, pdTpCd and
     * pdTmpltCd are not part of the key, so requests that differ only in those codes share cached
     * data. StringBuffer appends a null pdCd or amtTpCd as the text null.
     */
    private String _getKeyString(String pdCd, String amtTpCd, String balTpCd) throws BizApplicationException {
        // Define variables
        StringBuffer strBuf = new StringBuffer();
        
        strBuf.append(_getCmnContext().getInstCode());
        strBuf.append(pdCd);
        strBuf.append(amtTpCd);
        // When balTpCd is null or empty, the key equals the list key, but the two lookups stay
        // separate because they use different cache names.
        if(!StringCoreUtils.isEmpty(balTpCd)){
            strBuf.append(balTpCd);
        }
        return strBuf.toString();
    }
    
    /**
     * Get Balance Amount Parameter.
     * @param bizDscd String bizDscd
     * @param pdTpCd String pdTpCd
     * @param pdTmpltCd String pdTmpltCd
     * @param pdCd String pdCd
     * @param amtTpCd String amtTpCd
     * @param balTpCd String balTpCd
     * @return BalMgmtPIO BalMgmtPIO
     * @throws BizApplicationException BizApplicationException
     */
    @BxmCategory(logicalName = "Get Balance Parameter")
    public BalMgmtPIO getBalMgmtP(String bizDscd, String pdTpCd, String pdTmpltCd, 
                                  String pdCd, String amtTpCd, String balTpCd) 
            throws BizApplicationException {

        String key = _getKeyString(pdCd, amtTpCd, balTpCd);
        BalMgmtPIO out = (BalMgmtPIO) _getStDataCacheManager()
                .getCacheData("BalParameterCache", key);

        // Check memory data
        if (out == null) {
            StPdBalMgmtPIO stPdBalMgmtPIO = _getStPdBalMgmtPDso().selectByAmtTp(
                    _getStPdBalMgmtPIO(bizDscd, pdTpCd, pdTmpltCd, pdCd, amtTpCd, balTpCd));
            
            // A parameter that is not found is returned as null. Because nothing is saved in that
            // case, every later call with that key queries the DSO again.
            out = stPdBalMgmtPIO == null ? null : _getBalMgmtPIO(stPdBalMgmtPIO);
            // Cache only found data
            if (out != null) {
                _getStDataCacheManager().saveCache("BalParameterCache", key, out);
            }
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug("getBalMgmtP from memory : {}", out);
            }
        }
        return out;
    }

    /**
     * Builds the DSO query parameter by copying all six codes as given, including nulls, so the
     * list lookup sends a null balTpCd.
     */
    private StPdBalMgmtPIO _getStPdBalMgmtPIO(String bizDscd, String pdTpCd,
                                              String pdTmpltCd, String pdCd, 
                                              String amtTpCd, String balTpCd) 
            throws BizApplicationException {
        // Define variables
        StPdBalMgmtPIO out = new StPdBalMgmtPIO();

        // Set header column from common context
        _getCmnContext().setHeaderColumn(out);

        out.setBizDscd(bizDscd);
        out.setPdTpCd(pdTpCd);
        out.setPdTmpltCd(pdTmpltCd);
        out.setPdCd(pdCd);
        out.setAmtTpCd(amtTpCd);
        out.setBalTpCd(balTpCd);

        return out;
    }

    /**
     * Copies each field of the DAO row into the interface DTO, including the last change timestamp
     * and GUID; a null input gives null.
     */
    private BalMgmtPIO _getBalMgmtPIO(StPdBalMgmtPIO in) {
        // Check null
        if (in == null) {
            return null;
        }

        // Define variables
        BalMgmtPIO balMgmtPIO = new BalMgmtPIO();
        // input data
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
     * @return StPdBalMgmtPDso
     */
    private StPdBalMgmtPDso _getStPdBalMgmtPDso() {
        // The bean is fetched from CbbApplicationContext once and then reused from the field.
        if (this.stPdBalMgmtP == null) {
            this.stPdBalMgmtP = CbbApplicationContext.getBean(StPdBalMgmtPDso.class,
                    this.stPdBalMgmtP);
        }
        return this.stPdBalMgmtP;
    }
    
    /**
     * @return cmnContext
     */
    private CmnContextCore _getCmnContext() {
        // The context is looked up lazily in the same way and supplies both the institution code
        // for keys and the header columns.
        if (this.cmnContext == null) {
            this.cmnContext = CbbApplicationContext.getBean(
                CmnContextCore.class, this.cmnContext);
        }
        return this.cmnContext;
    }
    
    /**
     * @return stDataCacheManager
     */
    private StDataCacheManager _getStDataCacheManager() {
        // The cache manager is also looked up lazily and reused by both public lookups.
        if (this.stDataCacheManager == null) {
            this.stDataCacheManager = CbbApplicationContext.getBean(
                StDataCacheManager.class, this.stDataCacheManager);
        }
        return this.stDataCacheManager;
    }

}
