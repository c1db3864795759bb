/*
 * Routes reads and writes of settlement transaction records to one of three table families:
 * demand-deposit, general and accrual. Each family has a master, an entry detail and an
 * extension-info data object. Most methods take an arrangement and pick the demand family when its
 * product template code matches the on-demand deposit template, and the general family otherwise.
 * The three write paths that take an isAccrual flag test it first and send the record to the
 * accrual family whatever the product type. Customer-level sums query both demand and general
 * masters and join the results. Each data object is fetched from the application context on first
 * use and kept in a field.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxEntryDIO;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxMIO;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxMIn;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxXtnInfoDIO;
import galralia.corebanking.core.settlement.arrangementtransaction.dso.StAccrualTxEntryDDso;
import galralia.corebanking.core.settlement.arrangementtransaction.dso.StAccrualTxMDso;
import galralia.corebanking.core.settlement.arrangementtransaction.dso.StAccrualTxXtnInfoDDso;
import galralia.corebanking.core.settlement.arrangementtransaction.dso.StDemandTxEntryDDso;
import galralia.corebanking.core.settlement.arrangementtransaction.dso.StDemandTxMDso;
import galralia.corebanking.core.settlement.arrangementtransaction.dso.StDemandTxXtnInfoDDso;
import galralia.corebanking.core.settlement.arrangementtransaction.dso.StTxEntryDDso;
import galralia.corebanking.core.settlement.arrangementtransaction.dso.StTxMDso;
import galralia.corebanking.core.settlement.arrangementtransaction.dso.StTxXtnInfoDDso;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdTemplateCodeEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The class keeps no transaction data between calls; its instance fields are the logger and nine
 * data-object references. Most public methods use the ArrRealCore argument only to choose a table
 * family.
 */
@BxmBean
@BxmCategory(logicalName = "Arrangement Transaction Business", description = "Arrangement Transaction Business")
@CbbClassInfo(classType = "BO")
public final class ArrTxBiz {
	/**
	 * Debug logging here records only the accrual flag on master inserts.
	 */
	final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Nine references in three groups of three: master, entry detail and extension info, each in
     * general, demand and accrual form. Each starts null and is filled by its underscore-prefixed
     * getter, so methods should call the getter rather than read the field.
     */
    private StTxMDso                stTxMDso;          	     //[source:StTxMDso]
    private StDemandTxMDso          stDemandTxMDso;          //[source:StDemandTxMDso]
    private StAccrualTxMDso         stAccrualTxMDso;         //[source:StAccrualTxMDso]
    private StTxEntryDDso           stTxEntryD;              //[source:StTxEntryDDso]
    private StDemandTxEntryDDso     stDemandTxEntryD;       //[source:StDemandTxEntryDDso]
    private StAccrualTxEntryDDso    stAccrualTxEntryD;       //[source:StAccrualTxEntryDDso]
    private StTxXtnInfoDDso         stTxXtnInfoD;  		   //[source:StTxXtnInfoDDso]
    private StDemandTxXtnInfoDDso   stDemandTxXtnInfoD;  	   //[source:StDemandTxXtnInfoDDso]
    private StAccrualTxXtnInfoDDso  stAccrualTxXtnInfoD;  	   //[source:StAccrualTxXtnInfoDDso]

    /* StTxM start */
    public StTxMIO getArrTx(StTxMIO stTxMIO, ArrRealCore arr) {
    	// Example: an arrangement whose template code equals ON_DEMAND_DPST is read from the
    	// demand master; any other code, null included, reaches the general master.
    	if(_isDemandDeposit(arr)) {
    		return _getStDemandTxMDso().selectArrTx(stTxMIO);
    	} else {
    		return _getStTxMDso().selectArrTx(stTxMIO);
    	}
    }
    
    public StTxMIO getAccrualTx(StTxMIO stTxMIO, ArrRealCore arr) {
    	//발생용 거래테이블은 하나만 사용함
    	return _getStAccrualTxMDso().selectAccrualTx(stTxMIO);
    }

    /**
     * The accrual flag is checked before the product type, so an accrual record for a
     * demand-deposit arrangement is written to the accrual master, not the demand one. The int
     * returned is whatever the chosen data object's insert yields.
     */
    public int registerArrTx(StTxMIO stTxMIO, ArrRealCore arr, boolean isAccrual) {
    	logger.debug("############bb isAccrual : {}", isAccrual);
    	if(isAccrual) {
    		return _getStAccrualTxMDso().insert(stTxMIO);
    	}else {
    		if(_isDemandDeposit(arr)) {
    			return _getStDemandTxMDso().insert(stTxMIO);
    		} else {
    			return _getStTxMDso().insert(stTxMIO);
    		}
    	}
    }

    /**
     * Only the demand and general masters are reachable from here; modifyArrTx is the master
     * update that can target the accrual table.
     */
    public int modifyTxAfBal(StTxMIO stTxMIO, ArrRealCore arr) {
    	if(_isDemandDeposit(arr)) {
    		return _getStDemandTxMDso().updateTxAfBal(stTxMIO);
    	} else {
    		return _getStTxMDso().updateTxAfBal(stTxMIO);
    	}    	
    }

    public int modifyTxRmk(StTxMIO stTxMIO, ArrRealCore arr) {
    	if(_isDemandDeposit(arr)) {
    		return _getStDemandTxMDso().updateTxRmk(stTxMIO);
    	} else {
    		return _getStTxMDso().updateTxRmk(stTxMIO);
    	}
    }

    /**
     * List queries pass the StTxMIn filter through unchanged; paging or date conditions are
     * whatever that object carries.
     */
    public List<StTxMIO> getListArrTx(StTxMIn in, ArrRealCore arr) throws BizApplicationException {
    	if(_isDemandDeposit(arr)) {
    		return _getStDemandTxMDso().selectListArrTx(in);
    	} else {
    		return _getStTxMDso().selectListArrTx(in);
    	}
    }
    
    public List<StTxMIO> getListAccrualTx(StTxMIn in, ArrRealCore arr) throws BizApplicationException {
    	return _getStAccrualTxMDso().selectListAccrualTx(in);
    }
    
    public List<StTxMIO> getListArrTxByTxHms(StTxMIn in, ArrRealCore arr) throws BizApplicationException {
    	if(_isDemandDeposit(arr)) {
    		return _getStDemandTxMDso().selectListArrTxByTxHms(in);
    	} else {
    		return _getStTxMDso().selectListArrTxByTxHms(in);
    	}
    }

    /**
     * Uses the same demand/general split as the list queries, so a count and a list taken for one
     * arrangement read the same table.
     */
    public int getArrTxListCount(StTxMIn in, ArrRealCore arr) throws BizApplicationException {
    	if(_isDemandDeposit(arr)) {
    		return _getStDemandTxMDso().selectArrTxListCount(in);
    	} else {
    		return _getStTxMDso().selectArrTxListCount(in);
    	}
    }

    /**
     * Returns the date string exactly as the data object gives it; no parsing or defaulting
     * happens in this layer.
     */
    public String getLastValidTxDt(StTxMIO in, ArrRealCore arr) throws BizApplicationException {
    	if(_isDemandDeposit(arr)) {
    		return _getStDemandTxMDso().selectLastValidTxDt(in);
    	} else {
    		return _getStTxMDso().selectLastValidTxDt(in);
    	}
    }

    public String getLastFinancialTxDt(StTxMIO in, ArrRealCore arr) throws BizApplicationException {
    	if(_isDemandDeposit(arr)) {
    		return _getStDemandTxMDso().selectLastFinancialTxDt(in);
    	} else {
    		return _getStTxMDso().selectLastFinancialTxDt(in);
    	}
    }
    
    /**
     * The Y/N-style string comes straight from the chosen table's query.
     */
    public String getPrincipalTxExistenceYn(StTxMIO in, ArrRealCore arr) throws BizApplicationException {
    	if(_isDemandDeposit(arr)) {
    		return _getStDemandTxMDso().selectPrincipalTxExistenceYn(in);
    	} else {
    		return _getStTxMDso().selectPrincipalTxExistenceYn(in);
    	}
    }
    
    /**
     * Cancellation is applied in the arrangement's own family; no accrual branch exists, so
     * accrual records are not touched here.
     */
    public int modifyCancelArrTx(StTxMIO in, ArrRealCore arr) throws BizApplicationException {
    	if(_isDemandDeposit(arr)) {
    		return _getStDemandTxMDso().updateCancelArrTx(in);
    	} else {
    		return _getStTxMDso().updateCancelArrTx(in);
    	}
    }
    
    /**
     * A single record is returned from whichever table the product type selects.
     */
    public StTxMIO getCancelableLastTx(StTxMIO in, ArrRealCore arr) throws BizApplicationException {
    	if(_isDemandDeposit(arr)) {
    		return _getStDemandTxMDso().selectLastCancelableTx(in);
    	} else {
    		return _getStTxMDso().selectLastCancelableTx(in);
    	}
    }
    
    public List<StTxMIO> getListTxAfterBaseDt(StTxMIn in, ArrRealCore arr) throws BizApplicationException {
    	if(_isDemandDeposit(arr)) {
    		return _getStDemandTxMDso().selectListTxAfterBaseDt(in);
    	} else {
    		return _getStTxMDso().selectListTxAfterBaseDt(in);
    	}
    }

    /**
     * Same flag-first order as registerArrTx: accrual, then demand, then general.
     */
    public int modifyArrTx(StTxMIO in, ArrRealCore arr, boolean isAccrual) throws BizApplicationException {
    	if(isAccrual) {
    		return _getStAccrualTxMDso().updateArrTx(in);
    	} else {
    		if(_isDemandDeposit(arr)) {
    			return _getStDemandTxMDso().updateArrTx(in);
    		} else {
    			return _getStTxMDso().updateArrTx(in);
    		}
    	}
    }
    
    public List<StTxMIO> getListByMthrArrId(StTxMIn in, ArrRealCore arr) throws BizApplicationException {
    	if(_isDemandDeposit(arr)) {
    		return _getStDemandTxMDso().selectListByMthrArrId(in);
    	} else {
    		return _getStTxMDso().selectListByMthrArrId(in);
    	}
    }

    public List<StTxMIO> getListByAmtTp(StTxMIn in, ArrRealCore arr) throws BizApplicationException {
    	if(_isDemandDeposit(arr)) {
    		return _getStDemandTxMDso().selectListByAmtTp(in);
    	} else {
    		return _getStTxMDso().selectListByAmtTp(in);
    	}
    }

	/**
	 * Queries the general master only, so transactions stored in the demand or accrual tables are
	 * not part of this result.
	 */
	public List<StTxMIO> getListFinanceTxByCust(StTxMIn in) throws BizApplicationException {
		return _getStTxMDso().selectListFinanceTxByCustomer(in);
	}
    
	/**
	 * General master only; no demand-deposit check is made because no arrangement is passed in.
	 */
	public List<StTxMIO> getRecentHistoryByCust(StTxMIn in) throws BizApplicationException {
		return _getStTxMDso().selectRecentHistoryByCustomer(in);
	}
	
	/**
	 * Count from the same general-master query family as getRecentHistoryByCust.
	 */
	public int getRecentHistoryByCustCount(StTxMIn in) throws BizApplicationException {
		return _getStTxMDso().selectRecentHistoryByCustomerCount(in);
	}
	
    /**
     * Builds a new list holding demand rows first and general rows after, with no merging, sorting
     * or deduplication in Java. Example: 2 demand rows and 3 general rows give a list of 5 with
     * the demand rows at indexes 0 and 1. A customer holding both product types therefore gets
     * separate rows from each table.
     */
    public List<StTxMIO> getAmountSumByCust(StTxMIn in) throws BizApplicationException {
    	List<StTxMIO> out = new ArrayList<StTxMIO>();

    	out.addAll(_getStDemandTxMDso().selectAmountSumByCustomer(in));
    	out.addAll(_getStTxMDso().selectAmountSumByCustomer(in));

    	return out;
    }

    public List<StTxMIO> getAmountSumByArr(StTxMIn in, ArrRealCore arr) throws BizApplicationException {
    	if(_isDemandDeposit(arr)) {
    		return _getStDemandTxMDso().selectAmountSumByArr(in);
    	} else {
    		return _getStTxMDso().selectAmountSumByArr(in);
    	}
    }
    
    /**
     * Entry-typed rows are produced by the general master data object, not the entry detail one.
     */
    public List<StTxEntryDIO> getSumOfTxAmountByDept(StTxMIn in) throws BizApplicationException {
    	return _getStTxMDso().selectSumOfTxAmountByDept(in);
    }

    /**
     * Same concatenation as getAmountSumByCust: demand results first, then general ones, in one
     * new list.
     */
    public List<StTxMIO> getReductionAmountByCust(StTxMIn in) throws BizApplicationException {
    	List<StTxMIO> out = new ArrayList<StTxMIO>();

    	out.addAll(_getStDemandTxMDso().selectReductionAmountByCustomer(in));
    	out.addAll(_getStTxMDso().selectReductionAmountByCustomer(in));

    	return out;
    }
    
    public List<StTxMIO> getListArrTxOfRelatedArr(StTxMIn in, ArrRealCore arr) throws BizApplicationException {
    	if(_isDemandDeposit(arr)) {
    		return _getStDemandTxMDso().selectArrTxListOfRelatedArr(in);
    	} else {
    		return _getStTxMDso().selectArrTxListOfRelatedArr(in);
    	}
    }

    public List<StTxMIO> getArrTxPassbookHistoryByDate(StTxMIn in, ArrRealCore arr) throws BizApplicationException {
    	if(_isDemandDeposit(arr)) {
    		return _getStDemandTxMDso().selectArrTxPassbookHistoryByDate(in);
    	} else {
    		return _getStTxMDso().selectArrTxPassbookHistoryByDate(in);
    	}
    }

    /**
     * isIncluding is passed unchanged to whichever master is chosen; this layer gives it no
     * meaning of its own.
     */
    public List<StTxMIO> getArrTxPassbookHistoryByTx(StTxMIn in, boolean isIncluding, ArrRealCore arr) throws BizApplicationException {
    	if(_isDemandDeposit(arr)) {
    		return _getStDemandTxMDso().selectArrTxPassbookHistoryByTransaction(in, isIncluding);
    	} else {
    		return _getStTxMDso().selectArrTxPassbookHistoryByTransaction(in, isIncluding);
    	}
    }

    public List<StTxMIO> getArrTxPassbookHistoryRecently(StTxMIn in, ArrRealCore arr) throws BizApplicationException {
    	if(_isDemandDeposit(arr)) {
    		return _getStDemandTxMDso().selectArrTxPassbookHistoryRecently(in);
    	} else {
    		return _getStTxMDso().selectArrTxPassbookHistoryRecently(in);
    	}
    }

    public List<StTxMIO> getArrTxPassbookHistoryInPeriod(StTxMIn in, ArrRealCore arr) throws BizApplicationException {
    	if(_isDemandDeposit(arr)) {
    		return _getStDemandTxMDso().selectArrTxPassbookHistoryInPeriod(in);
    	} else {
    		return _getStTxMDso().selectArrTxPassbookHistoryInPeriod(in);
    	}
    }

    /**
     * Unlike most queries here, the arrangement ID is read from arr and passed as a separate
     * argument together with the institution code and the inquiry date range.
     */
    public StTxMIO getArrTxPassbookCompression(String instCd, ArrRealCore arr, String inqryStartDt, String inqryEndDt) throws BizApplicationException {
    	if(_isDemandDeposit(arr)) {
    		return _getStDemandTxMDso().selectArrTxPassbookCompression(instCd, arr.getArrId(), inqryStartDt, inqryEndDt);
    	} else {
    		return _getStTxMDso().selectArrTxPassbookCompression(instCd, arr.getArrId(), inqryStartDt, inqryEndDt);
    	}
    }

	/**
	 * Search by extension info is done on the master data object of the arrangement's family.
	 */
	public List<StTxMIO> getListTxByXtnInfo(StTxMIn in, ArrRealCore arr) throws BizApplicationException {
    	if(_isDemandDeposit(arr)) {
    		return _getStDemandTxMDso().selectListTxByXtnInfo(in);
    	} else {
    		return _getStTxMDso().selectListTxByXtnInfo(in);
    	}
	}
	
	public int getCountArrTxListByXtnInfo(StTxMIn in, ArrRealCore arr) throws BizApplicationException {
    	if(_isDemandDeposit(arr)) {
    		return _getStDemandTxMDso().selectCountArrTxListByXtnInfo(in);
    	} else {
    		return _getStTxMDso().selectCountArrTxListByXtnInfo(in);
    	}
	}
    
	/**
	 * Counterpart lookup reads the general master only, whatever the arrangement's product type.
	 */
	public List<StTxMIO> getListCounterpartArrTx(StTxMIO in) throws BizApplicationException {
    	return _getStTxMDso().selectCounterpartArrTxList(in);
	}
	
    /* StTxEntryD start */
    public List<StTxEntryDIO> getListEntry(StTxEntryDIO in, ArrRealCore arr) throws BizApplicationException{
    	// Entry detail reads follow the same demand/general split as the master reads.
    	if(_isDemandDeposit(arr)) {
    		return _getStDemandTxEntryDDso().selectListEntry(in);
    	} else {
    		return _getStTxEntryDDso().selectListEntry(in);
    	}
    }
    
    /**
     * Flag-first routing like registerArrTx, here into the entry detail tables; callers writing a
     * master and its entries should pass the same isAccrual value and arrangement so both land in
     * the same family.
     */
    public int registerEntry(StTxEntryDIO in, ArrRealCore arr, boolean isAccrual)throws BizApplicationException{
    	if(isAccrual) {
    		return _getStAccrualTxEntryDDso().insert(in);
    	}else {
    		if(_isDemandDeposit(arr)) {
        		return _getStDemandTxEntryDDso().insert(in);
        	} else {
        		return _getStTxEntryDDso().insert(in);
        	}
    	}
    }
    
    //발생용 엔트리는 하나 그대로 사용함
    public List<StTxEntryDIO> getEntryByAmtTp(StTxEntryDIO in, ArrRealCore arr) throws BizApplicationException {
    	// Only the demand and general entry tables are searched here.
    	if(_isDemandDeposit(arr)) {
    		return _getStDemandTxEntryDDso().selectEntryByAmtTp(in);
    	} else {
    		return _getStTxEntryDDso().selectEntryByAmtTp(in);
    	}
    }

    
    /**
     * Flag-first routing into the extension-info tables, matching registerArrTx and registerEntry.
     */
    public int registerTxXtnInfo(StTxXtnInfoDIO in, ArrRealCore arr, boolean isAccrual) throws BizApplicationException{
    	if(isAccrual) {
    		return _getStAccrualTxXtnInfoDDso().insert(in);
    	}else {
    		if(_isDemandDeposit(arr)) {
        		return _getStDemandTxXtnInfoDDso().insert(in);
        	} else {
        		return _getStTxXtnInfoDDso().insert(in);
        	}
    	}
    }
    
    /**
     * Single-record lookup in the extension-info table of the arrangement's family.
     */
    public StTxXtnInfoDIO getTxXtnInfoBySeqNbr(StTxXtnInfoDIO in, ArrRealCore arr)throws BizApplicationException{
    	if(_isDemandDeposit(arr)) {
    		return _getStDemandTxXtnInfoDDso().selectTxXtnInfoBySeqNbr(in);
    	} else {
    		return _getStTxXtnInfoDDso().selectTxXtnInfoBySeqNbr(in);
    	}
    }

    public List<StTxXtnInfoDIO> getListXtnInfo(StTxXtnInfoDIO in, ArrRealCore arr) throws BizApplicationException{
    	if(_isDemandDeposit(arr)) {
    		return _getStDemandTxXtnInfoDDso().selectXtnInfoList(in);
    	} else {
    		return _getStTxXtnInfoDDso().selectXtnInfoList(in);
    	}
    }

    /**
     * Updates go to the demand or general extension-info table; the accrual table is written only
     * by registerTxXtnInfo.
     */
    public int modifyArrTxXtnInfo(StTxXtnInfoDIO in, ArrRealCore arr) throws BizApplicationException{
    	if(_isDemandDeposit(arr)) {
    		return _getStDemandTxXtnInfoDDso().update(in);
    	} else {
    		return _getStTxXtnInfoDDso().update(in);
    	}
    }

    /**
     * General master only; takes no arrangement, so no product-type routing applies.
     */
    public List<StTxMIO> getListArrTxNotReflectionBalance(StTxMIn stTxMIn)throws BizApplicationException {
    	return _getStTxMDso().selectListArrTxNotReflectionBalance(stTxMIn);
    }

    /**
     * The arrangement ID, transaction date and sequence number passed to the chosen master locate
     * one transaction; the balance comes back as a BigDecimal from that query.
     */
    public BigDecimal getLastTxAfBalBeforeSpecificTx(String instCd, ArrRealCore arr, String txDt, int txSeqNbr) throws BizApplicationException{
    	if(_isDemandDeposit(arr)) {
    		return _getStDemandTxMDso().selectLastTxAfBalBeforeSpecificTx(instCd, arr.getArrId(), txDt, txSeqNbr);
    	} else {
    		return _getStTxMDso().selectLastTxAfBalBeforeSpecificTx(instCd, arr.getArrId(), txDt, txSeqNbr);
    	}
    }
    
    /**
     * Takes the same four position values as getLastTxAfBalBeforeSpecificTx and routes them the
     * same way, so both read the same table for one arrangement.
     */
    public List<StTxMIO> getListNormalTxAfterSpecificTx(String instCd, ArrRealCore arr, String txDt, int txSeqNbr) throws BizApplicationException{
    	if(_isDemandDeposit(arr)) {
    		return _getStDemandTxMDso().selectListNormalTxAfterSpecificTx(instCd, arr.getArrId(), txDt, txSeqNbr);
    	} else {
    		return _getStTxMDso().selectListNormalTxAfterSpecificTx(instCd, arr.getArrId(), txDt, txSeqNbr);
    	}
    }
    
    /**
     * Single decision point for every demand/general choice in the class; changing the test here
     * changes the table used by all routed methods.
     */
    private boolean _isDemandDeposit(ArrRealCore arr) {
    	// Calling equals on the enum value means a null template code compares false and falls to
    	// the general tables instead of throwing; a null arr still throws NullPointerException at
    	// getPdTmpltCd.
    	if(PdTemplateCodeEnum.ON_DEMAND_DPST.getValue().equals(arr.getPdTmpltCd())) return true;
    	return false;
    }

    /* StTxM expert */
    private StTxMDso _getStTxMDso () {
        // Fetches the bean from the application context only while the field is null, then returns
        // the cached reference on later calls.
        if (stTxMDso == null) {
            stTxMDso = (StTxMDso) CbbApplicationContext.getBean (StTxMDso.class, stTxMDso);
        }
        return stTxMDso;
    }
    
    private StDemandTxMDso _getStDemandTxMDso () {
    	// Same lazy fetch and cache as _getStTxMDso, for the demand master.
    	if (stDemandTxMDso == null) {
            stDemandTxMDso = (StDemandTxMDso) CbbApplicationContext.getBean (StDemandTxMDso.class, stDemandTxMDso);
        }
        return stDemandTxMDso;
    }
    
    private StAccrualTxMDso _getStAccrualTxMDso () {
    	// Same lazy fetch and cache, for the accrual master used by the flag-first writes and
    	// accrual queries.
    	if (stAccrualTxMDso == null) {
    		stAccrualTxMDso = (StAccrualTxMDso) CbbApplicationContext.getBean (StAccrualTxMDso.class, stAccrualTxMDso);
        }
        return stAccrualTxMDso;
    }

   
    /* StTxEntryD expert */
    private StTxEntryDDso _getStTxEntryDDso () {
        // Lazy fetch for the general entry detail data object.
        if (stTxEntryD == null) {
            stTxEntryD = (StTxEntryDDso) CbbApplicationContext.getBean (StTxEntryDDso.class, stTxEntryD);
        }
        return stTxEntryD;
    }
    
    private StDemandTxEntryDDso _getStDemandTxEntryDDso () {
    	// Lazy fetch for the demand entry detail data object.
    	if (stDemandTxEntryD == null) {
            stDemandTxEntryD = (StDemandTxEntryDDso) CbbApplicationContext.getBean (StDemandTxEntryDDso.class, stDemandTxEntryD);
        }
        return stDemandTxEntryD;
    }
    
    private StAccrualTxEntryDDso _getStAccrualTxEntryDDso () {
    	// Lazy fetch for the accrual entry detail data object, reached only through registerEntry.
    	if (stAccrualTxEntryD == null) {
        	stAccrualTxEntryD = (StAccrualTxEntryDDso) CbbApplicationContext.getBean (StAccrualTxEntryDDso.class, stAccrualTxEntryD);
        }
        return stAccrualTxEntryD;
    }
    
    private StTxXtnInfoDDso _getStTxXtnInfoDDso () {
        // Lazy fetch for the general extension-info data object.
        if (stTxXtnInfoD == null) {
        	stTxXtnInfoD = (StTxXtnInfoDDso) CbbApplicationContext.getBean (StTxXtnInfoDDso.class,  stTxXtnInfoD);
        }
        return stTxXtnInfoD;
    }
    
    private StDemandTxXtnInfoDDso _getStDemandTxXtnInfoDDso () {
        // Lazy fetch for the demand extension-info data object.
        if (stDemandTxXtnInfoD == null) {
        	stDemandTxXtnInfoD = (StDemandTxXtnInfoDDso) CbbApplicationContext.getBean (StDemandTxXtnInfoDDso.class,  stDemandTxXtnInfoD);
        }
        return stDemandTxXtnInfoD;
    }
    
    private StAccrualTxXtnInfoDDso _getStAccrualTxXtnInfoDDso () {
        // Lazy fetch for the accrual extension-info data object, reached only through
        // registerTxXtnInfo.
        if (stAccrualTxXtnInfoD == null) {
        	stAccrualTxXtnInfoD = (StAccrualTxXtnInfoDDso) CbbApplicationContext.getBean (StAccrualTxXtnInfoDDso.class,  stAccrualTxXtnInfoD);
        }
        return stAccrualTxXtnInfoD;
    }
}
