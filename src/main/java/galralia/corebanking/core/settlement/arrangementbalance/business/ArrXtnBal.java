/*
 * Records and reads extended daily balances of an arrangement, keyed by arrangement id, amount
 * type, balance type, currency and balance date. Each public method copies those keys from an
 * ArrXtnBalIO into a new StArrXtnDailyBalHIO, stamps it with header columns from the common
 * context, passes it to the daily balance DSO and maps the returned rows into ArrXtnBalOut.
 * updateExtendDailyBal builds on getExtendDailyBal and insertExtendDailyBal: it reads the current
 * balance, adds the incoming amount and updates the row, or inserts a new row when none exists.
 * The DSO and context beans are fetched on first use and kept in fields.
 */
package galralia.corebanking.core.settlement.arrangementbalance.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StArrXtnDailyBalHIO;
import galralia.corebanking.core.settlement.arrangementbalance.dso.StArrXtnDailyBalHDso;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrXtnBalIO;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrXtnBalOut;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Business class of Arrangement Extensive Balance.
 */
@BxmBean
@BxmCategory(logicalName = "Arrangement Extended Balance")
@CbbClassInfo(classType = "BO")
public final class ArrXtnBal {
    /**
     * Logger.
     */
    final Logger logger = LoggerFactory.getLogger(this.getClass());
    
    /**
     * Instance variable of StArrXtnDailyBalHDso.
     * 
     */
    private StArrXtnDailyBalHDso stArrXtnDailyBalH;

    /**
     * Instance variable of CmnContextCore.
     * 
     */
    private CmnContextCore cmnContext;
    
    /**
     * insert extend daily balance.
     * @param inArrXtnBal ArrXtnBalIO
     * @return resultCount
     * @throws BizApplicationException Check Parameter Exception
     */
    public int insertExtendDailyBal(ArrXtnBalIO inArrXtnBal) throws BizApplicationException {
        
        // Validation runs before the database is touched: arrId and balDt must be non-empty, and
        // amtTpCd, balTpCd and lastBal must be non-null. crncyCd and the section dates are not
        // checked.
        _checkArrId(inArrXtnBal.getArrId());
        _checkAmountTypeCd(inArrXtnBal.getAmtTpCd());
        _checkBalTpCd(inArrXtnBal.getBalTpCd());
        _checkDt("balDt", inArrXtnBal.getBalDt());
        _checkLastBal(inArrXtnBal.getLastBal());
        
        //initialize parameter
        StArrXtnDailyBalHIO inParam = new StArrXtnDailyBalHIO();
        //set header column
        _getCmnContext().setHeaderColumn(inParam);
        // Every key column, the section dates and the balance are copied as given, so the inserted
        // row holds lastBal exactly as passed and does not add it to any earlier value.
        inParam.setArrId(inArrXtnBal.getArrId());
        inParam.setAmtTpCd(inArrXtnBal.getAmtTpCd());
        inParam.setBalTpCd(inArrXtnBal.getBalTpCd());
        inParam.setCrncyCd(inArrXtnBal.getCrncyCd());
        inParam.setBalDt(inArrXtnBal.getBalDt());
        inParam.setSctnStartDt(inArrXtnBal.getSctnStartDt());
        inParam.setSctnEndDt(inArrXtnBal.getSctnEndDt());
        inParam.setLastBal(inArrXtnBal.getLastBal());
        //Execute Insert
        int resultCount = _getStArrXtnDailyBalHDso().insert(inParam);
        // The DSO returns the number of inserted rows; zero becomes business error AAPACE1002, so
        // a returned count is always positive.
        if (resultCount == 0) {
            /*
             * If resultCount equal to 0,throw exception.
             */
            throw new BizApplicationException("AAPACE1002", null);
        }
        return resultCount;
    }
    
    /**
     * update extend daily balance.
     * @param inArrXtnBal ArrXtnBalIO
     * @return resultCount
     * @throws BizApplicationException Check Parameter Exception
     */
    public int updateExtendDailyBal(ArrXtnBalIO inArrXtnBal) throws BizApplicationException {
        
        // The same checks as on insert apply, but here lastBal is the amount to add, not the new
        // balance.
        _checkArrId(inArrXtnBal.getArrId());
        _checkAmountTypeCd(inArrXtnBal.getAmtTpCd());
        _checkBalTpCd(inArrXtnBal.getBalTpCd());
        _checkDt("balDt", inArrXtnBal.getBalDt());
        _checkLastBal(inArrXtnBal.getLastBal());
        
        //init param
        StArrXtnDailyBalHIO inParam = new StArrXtnDailyBalHIO();
        _getCmnContext().setHeaderColumn(inParam);
        inParam.setArrId(inArrXtnBal.getArrId());
        inParam.setAmtTpCd(inArrXtnBal.getAmtTpCd());
        inParam.setBalTpCd(inArrXtnBal.getBalTpCd());
        inParam.setCrncyCd(inArrXtnBal.getCrncyCd());
        // Section dates are not set on this parameter, so the update sends only the key columns
        // and the new balance to the DSO.
        inParam.setBalDt(inArrXtnBal.getBalDt());
        
        //get lastBal
        ArrXtnBalOut arrXtnBalOut = getExtendDailyBal(inArrXtnBal);
        int resultCount = 0;
        // getExtendDailyBal looks up the row with the same key and date, and a non-null result
        // means that row's balance is increased. For example, a stored 100.00 and an incoming
        // 25.50 give lastBal 125.50, and a negative incoming amount lowers the balance.
        if (arrXtnBalOut != null) {
            //add the incoming amount to the existing balance
            inParam.setLastBal(arrXtnBalOut.getBal().add(inArrXtnBal.getLastBal()));
            // If no row is updated, the method raises AAPACE1001.
            resultCount = _getStArrXtnDailyBalHDso().update(inParam);
            if (resultCount == 0) {
                /*
                 * If resultCount equal to 0,throw exception.
                 */
                throw new BizApplicationException("AAPACE1001", null);
            }
        } else {
            //set sectionStartDate and sectionEndDate to be min and max date
            inParam.setLastBal(inArrXtnBal.getLastBal());
            // When no row exists for this date, the incoming amount becomes the first balance and
            // the section runs from CCM01.MIN_DATE to CCM01.MAX_DATE. These setters change the
            // caller's ArrXtnBalIO, which is then passed to insertExtendDailyBal. That call
            // validates again and throws AAPACE1002 if nothing is inserted.
            inArrXtnBal.setSctnStartDt(CCM01.MIN_DATE);
            inArrXtnBal.setSctnEndDt(CCM01.MAX_DATE);
            insertExtendDailyBal(inArrXtnBal);
        }
        // In the insert branch resultCount stays 0, so the caller gets 0 when a row was inserted
        // and the update count otherwise.
        return resultCount;
    }
    
    /**
     * get extend daily balance history function.
     * @param inArrXtnBal ArrXtnBalIO 
     * @param frDt String
     * @param toDt String
     * @return list of ArrXtnBalOut
     * @throws BizApplicationException Check Parameter Exception
     */
    public List<ArrXtnBalOut> getExtendDailyBalHistory(ArrXtnBalIO inArrXtnBal,
            String frDt, String toDt) throws BizApplicationException {
        
        _checkArrId(inArrXtnBal.getArrId());
        _checkAmountTypeCd(inArrXtnBal.getAmtTpCd());
        _checkBalTpCd(inArrXtnBal.getBalTpCd());
        // Both bounds must be non-empty, but their order is not checked here; they go straight to
        // the DSO.
        _checkDt("frDt", frDt);
        _checkDt("toDt", toDt);
        
        
        //initialize parameter
        StArrXtnDailyBalHIO inParam = new StArrXtnDailyBalHIO();
        //set header column
        _getCmnContext().setHeaderColumn(inParam);
        // balDt is not set; instead the range from frDt to toDt is passed to selectList.
        inParam.setArrId(inArrXtnBal.getArrId());
        inParam.setAmtTpCd(inArrXtnBal.getAmtTpCd());
        inParam.setBalTpCd(inArrXtnBal.getBalTpCd());
        inParam.setCrncyCd(inArrXtnBal.getCrncyCd());
      //execute get extend daily balance history function.
        List<StArrXtnDailyBalHIO> listStArrXtnDailyBalHIO = _getStArrXtnDailyBalHDso()
                .selectList(inParam, frDt, toDt);
        
        // Each row becomes one output entry holding the date, balance and section dates; an empty
        // DSO result gives an empty list.
        List<ArrXtnBalOut> listArrXtnBalIO = new ArrayList<ArrXtnBalOut>();
        for (StArrXtnDailyBalHIO stArrXtnDailyBalHIO : listStArrXtnDailyBalHIO) {
            ArrXtnBalOut arrXtnBalOut = new ArrXtnBalOut();
            
            arrXtnBalOut.setBalDt(stArrXtnDailyBalHIO.getBalDt());
            arrXtnBalOut.setBal(stArrXtnDailyBalHIO.getLastBal());
            arrXtnBalOut.setSctnStartDt(stArrXtnDailyBalHIO.getSctnStartDt());
            arrXtnBalOut.setSctnEndDt(stArrXtnDailyBalHIO.getSctnEndDt());
           
            listArrXtnBalIO.add(arrXtnBalOut);
        }
        return listArrXtnBalIO;
        
    }
    
    /**
     * get extend daily balance history function.
     * @param inArrXtnBal ArrXtnBalIO 
     * @return list of ArrXtnBalOut
     * @throws BizApplicationException Check Parameter Exception
     */
    public List<ArrXtnBalOut> getExtendDailyBalHistoryAll(ArrXtnBalIO inArrXtnBal) throws BizApplicationException {
        //initialize parameter
        StArrXtnDailyBalHIO inParam = new StArrXtnDailyBalHIO();
        //set header column
        _getCmnContext().setHeaderColumn(inParam);
        // Unlike the ranged queries, this method checks no input, so null keys reach selectListAll
        // as they are.
        inParam.setArrId(inArrXtnBal.getArrId());
        inParam.setAmtTpCd(inArrXtnBal.getAmtTpCd());
        inParam.setBalTpCd(inArrXtnBal.getBalTpCd());
        inParam.setCrncyCd(inArrXtnBal.getCrncyCd());
        
        //execute get extend daily balance history function.
        List<StArrXtnDailyBalHIO> listStArrXtnDailyBalHIO = _getStArrXtnDailyBalHDso().selectListAll(inParam);
        
        // The mapping matches getExtendDailyBalHistory field for field.
        List<ArrXtnBalOut> listArrXtnBalIO = new ArrayList<ArrXtnBalOut>();
        for (StArrXtnDailyBalHIO stArrXtnDailyBalHIO : listStArrXtnDailyBalHIO) {
            ArrXtnBalOut arrXtnBalOut = new ArrXtnBalOut();
            arrXtnBalOut.setBal(stArrXtnDailyBalHIO.getLastBal());
            arrXtnBalOut.setBalDt(stArrXtnDailyBalHIO.getBalDt());
            arrXtnBalOut.setSctnStartDt(stArrXtnDailyBalHIO.getSctnStartDt());
            arrXtnBalOut.setSctnEndDt(stArrXtnDailyBalHIO.getSctnEndDt());
            listArrXtnBalIO.add(arrXtnBalOut);
        }
        return listArrXtnBalIO;
    }
    
    /**
     * get extend daily balance history function.
     * @param inArrXtnBal ArrXtnBalIO 
     * @return list of ArrXtnBalOut with balance above zero
     * @throws BizApplicationException Check Parameter Exception
     */
    public List<ArrXtnBalOut> getExtendDailyBalHistoryAllAboveZero(ArrXtnBalIO inArrXtnBal) throws BizApplicationException {
        //initialize parameter
        StArrXtnDailyBalHIO inParam = new StArrXtnDailyBalHIO();
        //set header column
        _getCmnContext().setHeaderColumn(inParam);
        // This method checks no input either. It runs the same selectListAll query as
        // getExtendDailyBalHistoryAll, and the filtering happens in the loop below.
        inParam.setArrId(inArrXtnBal.getArrId());
        inParam.setAmtTpCd(inArrXtnBal.getAmtTpCd());
        inParam.setBalTpCd(inArrXtnBal.getBalTpCd());
        inParam.setCrncyCd(inArrXtnBal.getCrncyCd());
        inParam.setBalDt(inArrXtnBal.getBalDt());
        
        //execute get extend daily balance history function.
        List<StArrXtnDailyBalHIO> listStArrXtnDailyBalHIO = _getStArrXtnDailyBalHDso().selectListAll(inParam);
        
        List<ArrXtnBalOut> listArrXtnBalIO = new ArrayList<ArrXtnBalOut>();
        for (StArrXtnDailyBalHIO stArrXtnDailyBalHIO : listStArrXtnDailyBalHIO) {          
                // Only strictly positive balances are kept, so zero and negative rows are dropped.
                // BigDecimal.compareTo ignores scale, so 0.00 counts as zero just like 0.
                if (stArrXtnDailyBalHIO.getLastBal().compareTo(BigDecimal.ZERO) > 0) {
                ArrXtnBalOut arrXtnBalOut = new ArrXtnBalOut();
                arrXtnBalOut.setBal(stArrXtnDailyBalHIO.getLastBal());
                arrXtnBalOut.setBalDt(stArrXtnDailyBalHIO.getBalDt());
                arrXtnBalOut.setSctnStartDt(stArrXtnDailyBalHIO.getSctnStartDt());
                arrXtnBalOut.setSctnEndDt(stArrXtnDailyBalHIO.getSctnEndDt());
                listArrXtnBalIO.add(arrXtnBalOut);
            }
        }
        return listArrXtnBalIO;
    }
    
    /**
     * get extend daily balance history function.
     * @param inArrXtnBal ArrXtnBalIO 
     * @param frDt String
     * @param toDt String
     * @return list of ArrXtnBalOut
     * @throws BizApplicationException Check Parameter Exception
     */
    public List<ArrXtnBalOut> getExtendDailyBalHistoryByDate(ArrXtnBalIO inArrXtnBal, 
            String frDt, String toDt) throws BizApplicationException {
        
        // The checks are the same as in getExtendDailyBalHistory; the difference is that this
        // method calls the DSO's selectListAboveZero instead of selectList.
        _checkArrId(inArrXtnBal.getArrId());
        _checkAmountTypeCd(inArrXtnBal.getAmtTpCd());
        _checkBalTpCd(inArrXtnBal.getBalTpCd());
        _checkDt("frDt", frDt);
        _checkDt("toDt", toDt);
        
        
        //initialize parameter
        StArrXtnDailyBalHIO inParam = new StArrXtnDailyBalHIO();
        //set header column
        _getCmnContext().setHeaderColumn(inParam);
        inParam.setArrId(inArrXtnBal.getArrId());
        inParam.setAmtTpCd(inArrXtnBal.getAmtTpCd());
        inParam.setBalTpCd(inArrXtnBal.getBalTpCd());
        inParam.setCrncyCd(inArrXtnBal.getCrncyCd());
        
        //execute get extend daily balance history function.
        List<StArrXtnDailyBalHIO> listStArrXtnDailyBalHIO = _getStArrXtnDailyBalHDso()
                .selectListAboveZero(inParam, frDt, toDt);
        
        // This loop filters nothing: every row that selectListAboveZero returns is mapped one to
        // one.
        List<ArrXtnBalOut> listArrXtnBalIO = new ArrayList<ArrXtnBalOut>();
        for (StArrXtnDailyBalHIO stArrXtnDailyBalHIO : listStArrXtnDailyBalHIO) {
            ArrXtnBalOut arrXtnBalOut = new ArrXtnBalOut();
            arrXtnBalOut.setBal(stArrXtnDailyBalHIO.getLastBal());
            arrXtnBalOut.setBalDt(stArrXtnDailyBalHIO.getBalDt());
            arrXtnBalOut.setSctnStartDt(stArrXtnDailyBalHIO.getSctnStartDt());
            arrXtnBalOut.setSctnEndDt(stArrXtnDailyBalHIO.getSctnEndDt());
            listArrXtnBalIO.add(arrXtnBalOut);
        }
        return listArrXtnBalIO;
    }
    
    /**
     * get extend daily balance.
     * @param inArrXtnBal ArrXtnBalIO 
     * @return ArrXtnBalOut, or null if not found
     * @throws BizApplicationException Check Parameter Exception
     */
    public ArrXtnBalOut getExtendDailyBal(ArrXtnBalIO inArrXtnBal) throws BizApplicationException {
        
        //initialize parameter
        StArrXtnDailyBalHIO inParam = new StArrXtnDailyBalHIO();
        //set header column
        _getCmnContext().setHeaderColumn(inParam);
        // This method checks no input itself; updateExtendDailyBal validates the same fields
        // before calling it.
        inParam.setArrId(inArrXtnBal.getArrId());
        inParam.setAmtTpCd(inArrXtnBal.getAmtTpCd());
        inParam.setBalTpCd(inArrXtnBal.getBalTpCd());
        inParam.setCrncyCd(inArrXtnBal.getCrncyCd());
        inParam.setBalDt(inArrXtnBal.getBalDt());
        
        // The lookup uses the full key including balDt and expects at most the single row the DSO
        // returns.
        StArrXtnDailyBalHIO stArrXtnDailyBalHIO = _getStArrXtnDailyBalHDso().select(inParam);
        // A missing row is reported as null rather than as an exception, and updateExtendDailyBal
        // relies on that to choose between update and insert.
        if (stArrXtnDailyBalHIO == null) {
            return null;
        }
        
        // balDt is not copied into the result; only the balance and the section dates are
        // returned.
        ArrXtnBalOut arrXtnBalOut = new ArrXtnBalOut();
        arrXtnBalOut.setBal(stArrXtnDailyBalHIO.getLastBal());
        arrXtnBalOut.setSctnStartDt(stArrXtnDailyBalHIO.getSctnStartDt());
        arrXtnBalOut.setSctnEndDt(stArrXtnDailyBalHIO.getSctnEndDt());
        return arrXtnBalOut;
    }
    
    
    /**
     * Rejects a null or empty arrId with AAPCME0053, passing the field name and the rejected value
     * as message arguments.
     */
    private void _checkArrId(String arrId) throws BizApplicationException {
        if (StringUtils.isEmpty(arrId)) {
            throw new BizApplicationException("AAPCME0053", 
                    new Object[] {"arrId", arrId});
        }
    }
    
    /**
     * dateNm names the field in the error, so this one check serves balDt, frDt and toDt.
     */
    private void _checkDt(String dateNm, String date) throws BizApplicationException {
        if (StringUtils.isEmpty(date)) {
            throw new BizApplicationException("AAPCME0053", 
                    new Object[] {dateNm, date});
        }
    }
    
    private void _checkLastBal(BigDecimal lastBal) throws BizApplicationException {
        if (lastBal == null) {
            throw new BizApplicationException("AAPCME0053", 
                    new Object[] {"lastBal", null});
        }
    }
    
    /**
     * Only null is rejected here, so unlike arrId and the dates, an empty amtTpCd passes.
     */
    private void _checkAmountTypeCd(String amtTpCd) throws BizApplicationException {
        if (amtTpCd == null) {
            throw new BizApplicationException("AAPCME0053", 
                    new Object[] {"amtTpCd", null});
        }
    }
    
    /**
     * balTpCd follows the same null-only rule as amtTpCd.
     */
    private void _checkBalTpCd(String balTpCd) throws BizApplicationException {
        if (balTpCd == null) {
            throw new BizApplicationException("AAPCME0053", 
                    new Object[] {"balTpCd", null});
        }
    }
    
    /**
     * @return the stArrXtnDailyBalHDso
     */
    private StArrXtnDailyBalHDso _getStArrXtnDailyBalHDso() {
        // The bean is fetched on first use and then reused from the field; the field passed as the
        // second argument is still null at that point.
        if (this.stArrXtnDailyBalH == null) {
            this.stArrXtnDailyBalH = CbbApplicationContext.getBean(
                StArrXtnDailyBalHDso.class, this.stArrXtnDailyBalH);
        }
        return this.stArrXtnDailyBalH;
    }

    /**
     * @return the cmnContext
     */
    private CmnContextCore _getCmnContext() {
        // The context that fills header columns is looked up on first use in the same way as the
        // DSO.
        if (this.cmnContext == null) {
            this.cmnContext = CbbApplicationContext.getBean(
                CmnContextCore.class, this.cmnContext);
        }
        return this.cmnContext;
    }

}
