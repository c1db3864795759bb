/*
 * Maintains the product extended-amount-type rows through one DSO: listing, registering, modifying
 * and removing them, and copying them from a reference institution into another. Interface DTOs
 * are mapped to the table DTO with the common header columns filled from the context, and each of
 * register, modify and remove raises a business error when it changes zero rows. After a
 * successful register, modify or remove, the instance cache named PdXtnAmtTpCache is cleared, so
 * PdXtnAmtTpCoreImpl reloads accounting flags from the table. Beans are resolved from the
 * application context on first use and kept in fields.
 */
package galralia.corebanking.core.settlement.arrangementbalance.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.utility.interfaces.InstCreationCoreUtils;
import galralia.corebanking.core.product.productapi.interfaces.PdTxSrvc;
import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StPdXtnAmtTpMIO;
import galralia.corebanking.core.settlement.arrangementbalance.dso.StPdXtnAmtTpMDso;
import galralia.corebanking.core.settlement.configuration.interfaces.PdXtnAmtTpMgmt;
import galralia.corebanking.core.settlement.configuration.interfaces.dto.PdXtnAmtTpMgmtIO;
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
 * 확장금액유형 상품 관리 BO Impl
 * </pre>
 */
@BxmBean("PdXtnAmtTpMgmtImpl")
@BxmCategory(logicalName = "Extend Amount Type")
@CbbClassInfo(classType = "BO")
public final class PdXtnAmtTpMgmtImpl implements PdXtnAmtTpMgmt, InstCreationCoreUtils {

    final Logger logger = LoggerFactory.getLogger(this.getClass());
    
    private StPdXtnAmtTpMDso stPdXtnAmtTpCdDso;
    private CmnContextCore cmnContext;
    private StDataCacheManager stDataCacheManager;
    
    /**
     * Product service used by execute to check that a product exists in the target institution
     * before copying its row.
     */
    private PdTxSrvc pdTxSrvc;
    
    /**
     * Copies the rows of reference institution refInstCd into instCd; paramMap is not read. A row
     * is skipped when its product does not exist in the target institution, so only products
     * already set up there receive extended amount types. The product is identified by its
     * business, product-type, template and product codes.
     */
    public void execute(String refInstCd, String instCd, Map<String, Object> paramMap) throws BizApplicationException {

        StPdXtnAmtTpMIO out = new StPdXtnAmtTpMIO();
        out.setInstCd(refInstCd);
        
        List<StPdXtnAmtTpMIO> listStPdXtnAmtTpCdIO = _getStPdXtnAmtTpCdDso().selectList(out);
        
        for (StPdXtnAmtTpMIO io : listStPdXtnAmtTpCdIO) {
            /* 최종적으로 상품에 해당 건이 존재하는지 않하는지 확인하고 Insert하도록 한다. */
            if (!_getPdTxSrvc().isPdInfoExist(instCd, io.getBizDscd(), io.getPdTpCd(), io.getPdTmpltCd(), io.getPdCd())) {
                continue;
            }
            
            // The target institution code is set after the header columns are filled, so the
            // inserted row carries instCd as its institution.
            _getCmnContext().setHeaderColumn(io);
            
            io.setInstCd(instCd);
            
            _getStPdXtnAmtTpCdDso().insert(io);
        }
    }
    
    
    /**
     * 확장금액유형 상품 목록 조회
     * 
     * @param   in    : 업무 구분 코드,   pdTpCd           : 상품 유형 코드,    pdTmpltCd         : 상품 템플릿 코드,
     *          pdCd    : 상품 코드,        acctgPrcsYn         : 계정 처리 여부,    lastChngTmstmp    : 최종 변경
     * @return  List<PdXtnAmtTpMgmtIO>
     * @throws  BizApplicationException
     */
     @BxmCategory(logicalName = "Get Product By Extend Amount Type List")
    public List<PdXtnAmtTpMgmtIO> getListPdXtnAmtTp(PdXtnAmtTpMgmtIO in) throws BizApplicationException  {

        if (logger.isDebugEnabled()) {
            logger.debug("HHH pdXtnAmtTpMgmtIO logging : {} ", in.getAmtTpCd());
        }

        // The query DTO is built by _getStPdXtnAmtTpCdIO from all key fields and the accounting
        // flag of the input, with header columns filled.
        List<StPdXtnAmtTpMIO> listStPdXtnAmtTpCdIO = _getStPdXtnAmtTpCdDso().selectList( _getStPdXtnAmtTpCdIO(in) );

        
        List<PdXtnAmtTpMgmtIO> outs = new ArrayList<>();
        // A null result from the DSO is returned as an empty list.
        if(listStPdXtnAmtTpCdIO != null)
        {
        	if (logger.isDebugEnabled()) {
                logger.debug("HHH test logging ");
            }
        	
            for (StPdXtnAmtTpMIO stPdXtnAmtTpCdIO : listStPdXtnAmtTpCdIO) {

            	if (logger.isDebugEnabled()) {
                    logger.debug("HHH test1 getAmtTpCd logging {}", stPdXtnAmtTpCdIO.getAmtTpCd());
                }
                outs.add(_getPdXtnAmtTpMgmtIO(stPdXtnAmtTpCdIO));
            }
        }

        return outs;
    }
    
    
    /**
     * 확장금액유형 상품 등록
     * 
     * @param   in    : 업무 구분 코드,   pdTpCd           : 상품 유형 코드,    pdTmpltCd         : 상품 템플릿 코드,
     *          pdCd    : 상품 코드,        acctgPrcsYn         : 계정 처리 여부,    lastChngTmstmp    : 최종 변경
     * @return  int
     * @throws  BizApplicationException
     */
    @BxmCategory(logicalName = "Register Product By Extend Amount Type")
    public int registerPdXtnAmtTp(PdXtnAmtTpMgmtIO in) throws BizApplicationException {
        
        if (logger.isDebugEnabled()) {
            logger.debug("HHH insertPdXtnAmtTp.getAmtTpCd() logging : {} ", in.getAmtTpCd());
        }
        

        // Inserts one row built from the input. A zero count raises AAPACE1002 before the cache is
        // touched, so the cache is cleared only after a row was written.
        int resultCount = _getStPdXtnAmtTpCdDso().insert( _getStPdXtnAmtTpCdIO(in) );

        if( resultCount == 0 ) {
            throw new BizApplicationException("AAPACE1002", null);
        }
        
        _getStDataCacheManager().clearInstanceCache("PdXtnAmtTpCache", null);

        return resultCount;
    }
    
    
    /**
     * 확장금액유형 상품 수정
     * 
     * @param   in    : 업무 구분 코드,   pdTpCd           : 상품 유형 코드,    pdTmpltCd         : 상품 템플릿 코드,
     *          pdCd    : 상품 코드,        acctgPrcsYn         : 계정 처리 여부,    lastChngTmstmp    : 최종 변경
     * @return  int
     * @throws  BizApplicationException
     */
    @BxmCategory(logicalName = "Modify Product By Extend Amount Type")
    public int modifyPdXtnAmtTp(PdXtnAmtTpMgmtIO in) throws BizApplicationException {
        
        if (logger.isDebugEnabled()) {
            logger.debug("HHH updatePdXtnAmtTp.getInstCd() logging : {} ", in.getInstCd());
            logger.debug("HHH updatePdXtnAmtTp.getBizDscd() logging : {} ", in.getBizDscd());
            logger.debug("HHH updatePdXtnAmtTp.getPdTpCd() logging : {} ", in.getPdTpCd());
            logger.debug("HHH updatePdXtnAmtTp.getPdTmpltCd() logging : {} ", in.getPdTmpltCd());
            logger.debug("HHH updatePdXtnAmtTp.getPdCd() logging : {} ", in.getPdCd());
        }

        
        StPdXtnAmtTpMIO pdXtnAmtTpCdIO = new StPdXtnAmtTpMIO();
        
        pdXtnAmtTpCdIO.setInstCd(in.getInstCd());
        pdXtnAmtTpCdIO.setBizDscd(in.getBizDscd());
        pdXtnAmtTpCdIO.setPdTpCd(in.getPdTpCd());
        pdXtnAmtTpCdIO.setPdTmpltCd(in.getPdTmpltCd());
        pdXtnAmtTpCdIO.setPdCd(in.getPdCd());
        pdXtnAmtTpCdIO.setAmtTpCd(in.getAmtTpCd());
        
        
        // Reads the current row by its six key fields. The result replaces the local DTO, so the
        // update writes back the stored row with only the header columns and accounting flag
        // changed.
        pdXtnAmtTpCdIO = _getStPdXtnAmtTpCdDso().select(pdXtnAmtTpCdIO);
        
        
        int resultCount = 0;
        
        // When no row matches, resultCount stays 0 and the check below raises AAPSTE0047, the same
        // code as a zero-row update.
        if(pdXtnAmtTpCdIO != null) {
            
            _getCmnContext().setHeaderColumn(pdXtnAmtTpCdIO);
            
            pdXtnAmtTpCdIO.setAcctgPrcsYn(in.getAcctgPrcsYn());  // 계졍처리 여부

            resultCount = _getStPdXtnAmtTpCdDso().update(pdXtnAmtTpCdIO);

        }
        

        if( resultCount == 0 ) {
            throw new BizApplicationException("AAPSTE0047", null);
        }
        
        // Cleared after each successful change, so the next lookup in PdXtnAmtTpCoreImpl misses
        // and reads the updated flag from the table.
        _getStDataCacheManager().clearInstanceCache("PdXtnAmtTpCache", null);
        
        return resultCount;
    }

    
    /**
     * 확장금액유형 상품 삭제
     * 
     * @param   in    : 업무 구분 코드,   pdTpCd           : 상품 유형 코드,    pdTmpltCd         : 상품 템플릿 코드,
     *          pdCd    : 상품 코드,        amtTpCd           : 금액 유형 코드
     * @return  int
     * @throws  BizApplicationException
     */
    @BxmCategory(logicalName = "Remove Product By Extend Amount Type")
    public int removePdXtnAmtTp(PdXtnAmtTpMgmtIO in) throws BizApplicationException {


        // The delete key comes from the same mapper as register, so it also carries the input's
        // accounting flag. Zero rows deleted raises AAPSTE0047 and leaves the cache as it is.
        int resultCount = _getStPdXtnAmtTpCdDso().delete( _getStPdXtnAmtTpCdIO(in) );
        
        if( resultCount == 0 ) {
            throw new BizApplicationException("AAPSTE0047", null);
        }
        
        _getStDataCacheManager().clearInstanceCache("PdXtnAmtTpCache", null);

        return resultCount;
    }
    
    
    /**
     * Maps a table row to the interface DTO, including the last-change timestamp and GUID that the
     * reverse mapper does not copy; a null row maps to null.
     */
    private PdXtnAmtTpMgmtIO _getPdXtnAmtTpMgmtIO(StPdXtnAmtTpMIO in) {
        
        if(in == null)
        {
            return null;
        }
        
        PdXtnAmtTpMgmtIO pdXtnAmtTpMgmtIO = new PdXtnAmtTpMgmtIO();
        
        pdXtnAmtTpMgmtIO.setInstCd(in.getInstCd());                 //"instCd", "기관코드", ""
        pdXtnAmtTpMgmtIO.setBizDscd(in.getBizDscd());               //"bizDscd", "업무구분코드", ""
        pdXtnAmtTpMgmtIO.setPdTpCd(in.getPdTpCd());               //"pdTpCd", "상품유형코드", ""
        pdXtnAmtTpMgmtIO.setPdTmpltCd(in.getPdTmpltCd());           //"pdTmpltCd", "상품템플릿코드", ""
        pdXtnAmtTpMgmtIO.setPdCd(in.getPdCd());                     //"pdCd", "상품코드", ""
        pdXtnAmtTpMgmtIO.setAmtTpCd(in.getAmtTpCd());               //"amtTpCd", "금액유형코드", ""
        pdXtnAmtTpMgmtIO.setAcctgPrcsYn(in.getAcctgPrcsYn());       //"acctgPrcsYn", "계좌처리여부", ""
        pdXtnAmtTpMgmtIO.setLastChngTmstmp(in.getLastChngTmstmp()); //"lastChngTmstmp", "최종변경타임스탬프", ""
        pdXtnAmtTpMgmtIO.setLastChngGuid(in.getLastChngGuid()); //"lastChngGuid", "최종변경GUID", ""
        
        return pdXtnAmtTpMgmtIO;
    }


    /**
     * Builds the table DTO for queries and writes: header columns first, then the six key fields
     * and the accounting flag from the input.
     */
    private StPdXtnAmtTpMIO _getStPdXtnAmtTpCdIO(PdXtnAmtTpMgmtIO in) throws BizApplicationException {
        
        StPdXtnAmtTpMIO out = new StPdXtnAmtTpMIO();

        _getCmnContext().setHeaderColumn(out);
        
        out.setInstCd(in.getInstCd());                   //"instCd", "기관코드", ""
        out.setBizDscd(in.getBizDscd());                 //"bizDscd", "업무구분코드", ""
        out.setPdTpCd(in.getPdTpCd());                   //"pdTpCd", "상품유형코드", ""
        out.setPdTmpltCd(in.getPdTmpltCd());             //"pdTmpltCd", "상품템플릿코드", ""
        out.setPdCd(in.getPdCd());                       //"pdCd", "상품코드", ""
        out.setAmtTpCd(in.getAmtTpCd());                 //"amtTpCd", "금액유형코드", ""
        out.setAcctgPrcsYn(in.getAcctgPrcsYn());         //"acctgPrcsYn", "계좌처리여부", ""

        return out;
    }
    
    /**
     * Same lazy lookup used in the other classes of this package: resolved once from the
     * application context, then reused from the field.
     */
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
     * Lazy lookup like the other getters, used only by execute.
     */
    private PdTxSrvc _getPdTxSrvc() {
        if (pdTxSrvc == null) {
            pdTxSrvc = CbbApplicationContext.getBean(PdTxSrvc.class, this.pdTxSrvc);
        }
        return pdTxSrvc;
    }
}
