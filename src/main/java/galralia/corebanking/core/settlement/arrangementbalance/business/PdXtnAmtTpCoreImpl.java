/*
 * Answers whether an extended amount type is accounting-processed for a product, reading through a
 * shared cache named PdXtnAmtTpCache before querying the product extended-amount-type table. On a
 * miss it queries the DSO with the institution from the common context plus the five arguments,
 * then stores the answer under a key made of institution, product code and amount type.
 * PdXtnAmtTpMgmtImpl clears this cache after it registers, modifies or removes a row, so later
 * lookups read the table again.
 */
package galralia.corebanking.core.settlement.arrangementbalance.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StPdXtnAmtTpMIO;
import galralia.corebanking.core.settlement.arrangementbalance.dso.StPdXtnAmtTpMDso;
import galralia.corebanking.core.settlement.settlement.business.StDataCacheManager;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <pre>
 * 확장금액유형 상품 관리 Core BO Impl
 * </pre>
 */
@BxmCategory(logicalName = "Extend Amount Type")
@CbbClassInfo(classType = "BO")
public class PdXtnAmtTpCoreImpl {

    final Logger logger = LoggerFactory.getLogger(this.getClass());
    
    /**
     * Filled on first use by _getStPdXtnAmtTpCdDso; the context and cache manager fields follow
     * the same lazy pattern through their own getters.
     */
    private StPdXtnAmtTpMDso stPdXtnAmtTpCdDso;
    private CmnContextCore cmnContext;
    private StDataCacheManager stDataCacheManager;
    
    /**
     * 확장금액유형 계정처리 여부 조회(By 상품) 
     * 
     * @param   bizDscd    : 업무 구분 코드,   pdTpCd           : 상품 유형 코드,    pdTmpltCd         : 상품 템플릿 코드,
     * @param   pdCd    : 상품 코드,        amtTpCd           : 금액 유형 코드
     * @return  String
     * @throws  BizApplicationException
     */
    @BxmCategory(logicalName = "Get Accounting Processing Yn")
    public String getAcctgPrcsYnByPd(String bizDscd, String pdTpCd, String pdTmpltCd, String pdCd, String amtTpCd) throws BizApplicationException {

        String acctgPrcsYn = null;

        /* Local Meory에서 우선 조회한다. */
        
        String key = _getKeyString(pdCd, amtTpCd);
        
        // The key uses only institution, product code and amount type; the business, product-type
        // and template codes take part only in the database query on a miss.
        acctgPrcsYn = (String)_getStDataCacheManager().getCacheData("PdXtnAmtTpCache", key);

        // Only a null from the cache triggers the query; a cached empty string counts as a hit.
        if (acctgPrcsYn == null) {
            StPdXtnAmtTpMIO stPdXtnAmtTpCdIO = new StPdXtnAmtTpMIO();
            stPdXtnAmtTpCdIO.setInstCd(_getCmnContext().getInstCode());
            stPdXtnAmtTpCdIO.setBizDscd(bizDscd);
            stPdXtnAmtTpCdIO.setPdTpCd(pdTpCd);
            stPdXtnAmtTpCdIO.setPdTmpltCd(pdTmpltCd);
            stPdXtnAmtTpCdIO.setPdCd(pdCd);
            stPdXtnAmtTpCdIO.setAmtTpCd(amtTpCd);

            StPdXtnAmtTpMIO out = _getStPdXtnAmtTpCdDso().selectByAmtTp( stPdXtnAmtTpCdIO );

            if( out != null ) {

                acctgPrcsYn = out.getAcctgPrcsYn();

                _getStDataCacheManager().saveCache("PdXtnAmtTpCache", key, acctgPrcsYn);
            } else {

                // A missing row is cached as an empty string, so repeated lookups for an unknown
                // product and amount type return "" without querying again.
                acctgPrcsYn = "";
                _getStDataCacheManager().saveCache("PdXtnAmtTpCache", key, acctgPrcsYn);
            }
        }

        if( logger.isDebugEnabled() ) {
            logger.debug("getAcctgPrcsYnByPd from memory : {}", acctgPrcsYn);
        }


        // Returns the stored flag, or "" when no matching row exists.
        return acctgPrcsYn;
    }
    

    private StPdXtnAmtTpMDso _getStPdXtnAmtTpCdDso() {
        if(this.stPdXtnAmtTpCdDso == null) {
            this.stPdXtnAmtTpCdDso = CbbApplicationContext.getBean(StPdXtnAmtTpMDso.class,this.stPdXtnAmtTpCdDso);
        }
        return this.stPdXtnAmtTpCdDso;
    }
    
    private CmnContextCore _getCmnContext() {
        if(this.cmnContext == null) {
            this.cmnContext = CbbApplicationContext.getBean(CmnContextCore.class, this.cmnContext);
        }
        return this.cmnContext;
    }
    
    private StDataCacheManager _getStDataCacheManager() {
        if(this.stDataCacheManager == null) {
            this.stDataCacheManager = CbbApplicationContext.getBean(StDataCacheManager.class, this.stDataCacheManager);
        }
        return this.stDataCacheManager;
    }
    
    
    /**
     * Concatenates the parts with no separator: institution "01", product "P100" and amount type
     * "A1" give the key "01P100A1".
     */
    private String _getKeyString(String pdCd, String amtTpCd) throws BizApplicationException {
        
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(_getCmnContext().getInstCode());
        strBuf.append(pdCd);
        strBuf.append(amtTpCd);
        
        return strBuf.toString();
    }
}
