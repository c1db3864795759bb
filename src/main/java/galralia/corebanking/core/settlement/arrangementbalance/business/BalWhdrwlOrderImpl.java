/*
 * Reads and writes withdrawal-order balance history rows for an arrangement, converting between
 * the interface DTOs and the DSO's table DTO. Each read builds a query DTO, stamps it with the
 * common header columns from the context, passes it to the DSO, and maps each returned row back to
 * an interface DTO in the same order. A null result list yields an empty list. Registration writes
 * one row per input item and stops at the first failed insert. The DSO and context beans are
 * looked up on first use and kept in fields for later calls.
 */
package galralia.corebanking.core.settlement.arrangementbalance.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StTxWhdrwlOrderBalHIO;
import galralia.corebanking.core.settlement.arrangementbalance.dso.StTxWhdrwlOrderBalHDso;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.BalWhdrwlOrder;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.BalWhdrwlOrderIO;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.SctnBalWhdrwlOrderIO;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <pre>
 * BalWhdrwlOrderImpl
 * </pre>
 */
@BxmBean
@BxmCategory(logicalName = "Balance Withdrawal Order")
@CbbClassInfo(classType = "BO")
public final class BalWhdrwlOrderImpl implements BalWhdrwlOrder {
    final Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Filled on first use by _getStTxWhdrwlOrderBalHDso, and stays null until then, so code should
     * go through that getter rather than read the field; cmnContext follows the same pattern.
     */
    private StTxWhdrwlOrderBalHDso stTxWhdrwlOrderBalH;
    private CmnContextCore cmnContext;
    
    
    /**
     * <pre>출금 오더 목록 조회
     */
    @Override
    @BxmCategory(logicalName = "Get List of Balance Withdrawal Order")
    public List<BalWhdrwlOrderIO> getListBalWhdrwlOrder(BalWhdrwlOrderIO in) throws BizApplicationException{

        if (logger.isDebugEnabled()) {
            logger.debug("HHH BalWhdrwlOrderImpl : {} ", in);
        }

        // The query key is the institution, arrangement, transaction date and sequence number from
        // the input, built by _getStTxWhdrwlOrderBalHIO; the input's balance date and amount are
        // not passed to the query.
        List<StTxWhdrwlOrderBalHIO> listStTxWhdrwlOrderBalHIO = _getStTxWhdrwlOrderBalHDso().selectList( _getStTxWhdrwlOrderBalHIO(in) );

        
        List<BalWhdrwlOrderIO> outs = new ArrayList<>();
        // A null list from the DSO is treated as no rows, so callers get a non-null list, possibly
        // empty.
        if(listStTxWhdrwlOrderBalHIO != null) {

            for (StTxWhdrwlOrderBalHIO stTxWhdrwlOrderBalHIO : listStTxWhdrwlOrderBalHIO) {

                outs.add(_getBalWhdrwlOrderIO(stTxWhdrwlOrderBalHIO));
            }
        }

        return outs;
    }

    
    /**
     * <pre>구간 출금 오더 목록 조회
     */
    @Override
    @BxmCategory(logicalName = "Get List of Section Balance Withdrawal Order")
    public List<SctnBalWhdrwlOrderIO> getListSctnBalWhdrwlOrder(SctnBalWhdrwlOrderIO in) throws BizApplicationException {

        if (logger.isDebugEnabled()) {
            logger.debug("HHH BalWhdrwlOrderImpl : {} ", in);
        }
        
        
        // Only the arrangement ID is taken from the input; the section start and end dates go to
        // the DSO as separate arguments rather than on the DTO.
        StTxWhdrwlOrderBalHIO stTxWhdrwlOrderBalHIO = new StTxWhdrwlOrderBalHIO();
        // Header columns are filled before the arrangement ID is set, so the input's ID is the
        // value the query receives.
        _getCmnContext().setHeaderColumn(stTxWhdrwlOrderBalHIO);
        stTxWhdrwlOrderBalHIO.setArrId(in.getArrId());

        List<StTxWhdrwlOrderBalHIO> listStTxWhdrwlOrderBalHIO = _getStTxWhdrwlOrderBalHDso().selectSctnList(stTxWhdrwlOrderBalHIO, in.getSctnStartDt(), in.getSctnEndDt());

        List<SctnBalWhdrwlOrderIO> outList = new ArrayList<>();
        if(listStTxWhdrwlOrderBalHIO != null)
        {
            for (StTxWhdrwlOrderBalHIO out : listStTxWhdrwlOrderBalHIO) {

                // Section rows also carry the reckoning date, which _getSctnBalWhdrwlOrderIO
                // copies in addition to the fields of the plain listing.
                outList.add(_getSctnBalWhdrwlOrderIO(out));
            }
        }
        return outList;
    }

    
    /**
     * <pre>잔액 출금 오더 등록
     */
    @Override
    @BxmCategory(logicalName = "Register List of Balance Withdrawal Order")
    public int registerListBalWhdrwlOrder(List<BalWhdrwlOrderIO> BalWhdrwlOrderIOList) throws BizApplicationException {
        
        if (logger.isDebugEnabled()) {
            logger.debug("HHH BalWhdrwlOrderIOList : {} ", BalWhdrwlOrderIOList);
        }
        
        // Sum of the insert counts. Because any zero count aborts, on return it is the total rows
        // written: three items each inserting one row give 3, and an empty list gives 0.
        int resultCount = 0;


        // One DTO is reused for every item; each pass refreshes the header columns and overwrites
        // the five copied fields before the insert.
        StTxWhdrwlOrderBalHIO stTxWhdrwlOrderBalHIO = new StTxWhdrwlOrderBalHIO();
        for (BalWhdrwlOrderIO out : BalWhdrwlOrderIOList) {
            
            _getCmnContext().setHeaderColumn(stTxWhdrwlOrderBalHIO);
            
            stTxWhdrwlOrderBalHIO.setArrId(out.getArrId());
            stTxWhdrwlOrderBalHIO.setTxDt(out.getTxDt());
            stTxWhdrwlOrderBalHIO.setTxSeqNbr(out.getTxSeqNbr());
            stTxWhdrwlOrderBalHIO.setBalDt(out.getBalDt());
            stTxWhdrwlOrderBalHIO.setTxAmt(out.getTxAmt());
            
            if (logger.isDebugEnabled()) {
                logger.debug("HHH _insertTxWhdrwlOrderBalHistory : getArrId = {}", stTxWhdrwlOrderBalHIO.getArrId());
                logger.debug("HHH _insertTxWhdrwlOrderBalHistory : getTxDt = {}", stTxWhdrwlOrderBalHIO.getTxDt());
                logger.debug("HHH _insertTxWhdrwlOrderBalHistory : getBalDt = {}", stTxWhdrwlOrderBalHIO.getBalDt());
                logger.debug("HHH _insertTxWhdrwlOrderBalHistory : getTxAmt = {}", stTxWhdrwlOrderBalHIO.getTxAmt());
            }

            // The catch also receives the zero-count exception thrown inside the try. So every
            // failure, whether from the DSO or from a zero count, surfaces as the same AAPACE1002
            // error and ends the loop; rows inserted by earlier passes are not undone here.
            try {
                int insertCount = _getStTxWhdrwlOrderBalHDso().insert(stTxWhdrwlOrderBalHIO);
                resultCount += insertCount;

                // Each insert's own count is checked, so a zero result on any row is caught.
                if( insertCount == 0 ) {
                    throw new BizApplicationException("AAPACE1002", null);
                }
        
            } catch(Exception e) {
                logger.info("ERROR : {}", e);
                throw new BizApplicationException("AAPACE1002", null);
            }
        }

        if (logger.isDebugEnabled()) {
            logger.debug("HHH _insertTxWhdrwlOrderBalHistory : resultCount = {}", resultCount);
        }
        
        return resultCount;
    }


    private StTxWhdrwlOrderBalHIO _getStTxWhdrwlOrderBalHIO(BalWhdrwlOrderIO in) throws BizApplicationException {

        StTxWhdrwlOrderBalHIO out = new StTxWhdrwlOrderBalHIO();

        // Header columns go on first, then the four key fields are copied from the input.
        _getCmnContext().setHeaderColumn(out);

        out.setInstCd(in.getInstCd());  //"instCd", "기관코드", ""
        out.setArrId(in.getArrId()); //"arrId", "계약ID", ""
        out.setTxDt(in.getTxDt());  //"txDt", "거래일자", ""
        out.setTxSeqNbr(in.getTxSeqNbr()); //"txSeqNbr", "거래순번", ""

        return out;
    }

    /**
     * Builds the output for each listed row: fills the output's own header columns from the
     * context, then copies the key fields plus balance date and amount.
     */
    private BalWhdrwlOrderIO _getBalWhdrwlOrderIO(StTxWhdrwlOrderBalHIO in) throws BizApplicationException {

        BalWhdrwlOrderIO out = new BalWhdrwlOrderIO();

        _getCmnContext().setHeaderColumn(out);

        out.setInstCd(in.getInstCd());  //"instCd", "기관코드", ""
        out.setArrId(in.getArrId()); //"arrId", "계약ID", ""
        out.setTxDt(in.getTxDt());  //"txDt", "거래일자", ""
        out.setTxSeqNbr(in.getTxSeqNbr()); //"txSeqNbr", "거래순번", ""

        out.setBalDt(in.getBalDt()); //"balDt", "잔액일자", ""
        out.setTxAmt(in.getTxAmt()); //"txAmt", "거래금액", ""

        return out;
    }

    
    /**
     * Same mapping as _getBalWhdrwlOrderIO with the reckoning date added, for the section listing.
     */
    private SctnBalWhdrwlOrderIO _getSctnBalWhdrwlOrderIO(StTxWhdrwlOrderBalHIO in) throws BizApplicationException {

        SctnBalWhdrwlOrderIO out = new SctnBalWhdrwlOrderIO();

        _getCmnContext().setHeaderColumn(out);

        out.setInstCd(in.getInstCd());  //"instCd", "기관코드", ""
        out.setArrId(in.getArrId()); //"arrId", "계약ID", ""
        out.setTxDt(in.getTxDt());  //"txDt", "거래일자", ""
        out.setRckngDt(in.getRckngDt());
        out.setTxSeqNbr(in.getTxSeqNbr()); //"txSeqNbr", "거래순번", ""

        out.setBalDt(in.getBalDt()); //"balDt", "잔액일자", ""
        out.setTxAmt(in.getTxAmt()); //"txAmt", "거래금액", ""

        return out;
    }
    
    /**
     * Looks the DSO up in the application context the first time it is needed and reuses the
     * stored instance afterwards; the current field value is passed as the second argument of
     * getBean.
     */
    private StTxWhdrwlOrderBalHDso _getStTxWhdrwlOrderBalHDso() {
    	if(this.stTxWhdrwlOrderBalH == null) {
    		this.stTxWhdrwlOrderBalH = CbbApplicationContext.getBean(StTxWhdrwlOrderBalHDso.class,this.stTxWhdrwlOrderBalH);
    	}
    	return this.stTxWhdrwlOrderBalH;
    }
    
    /**
     * Same lazy lookup as the DSO getter, for the common context that supplies header columns and
     * the institution code.
     */
    private CmnContextCore _getCmnContext() {
    	if(this.cmnContext == null) {
    		this.cmnContext = CbbApplicationContext.getBean(CmnContextCore.class, this.cmnContext);
    	}
    	return this.cmnContext;
    }
}
