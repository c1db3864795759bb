/*
 * Keeps the unpaid cash flow detail rows of an arrangement and a per-transaction history copy of
 * them in step, through two data service objects fetched lazily from the application context.
 * Single detail rows are registered, read or modified, or all of an arrangement's rows are
 * deleted. registerUnrpdArrCashFlowHstData snapshots every current detail row into history under a
 * transaction date and sequence number. recoverUnrpdArrCashFlowData later replaces the details
 * with the history rows stored under the same pair. Each insert or update that reports zero
 * affected rows raises a BizApplicationException so the transaction rolls back.
 */
package galralia.corebanking.core.settlement.cashflow.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.cashflow.dao.dto.StUnrpdArrCashFlowDIO;
import galralia.corebanking.core.settlement.cashflow.dao.dto.StUnrpdArrCashFlowHIO;
import galralia.corebanking.core.settlement.cashflow.dso.StUnrpdArrCashFlowDDso;
import galralia.corebanking.core.settlement.cashflow.dso.StUnrpdArrCashFlowHDso;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean(value = "ArrCashFlowCoreUnrpdDataImpl")
@BxmCategory(logicalName = "Unpaid Cash Flow Data Management")
@CbbClassInfo(classType = "BO")
public class ArrCashFlowCoreUnrpdDataImpl {

	final Logger		logger		= LoggerFactory.getLogger(this.getClass());

	/**
	 * These fields stay null until the matching _get helper fills them on first use, so code in
	 * this class reads them only through those helpers.
	 */
	private CmnContextCore			cmnContext;
	private StUnrpdArrCashFlowDDso stUnrpdArrCashFlowD;
	private StUnrpdArrCashFlowHDso stUnrpdArrCashFlowH;

	@BxmCategory(logicalName = "Register Unpaid Cash Flow")
	public int registerStUnrpdArrCashFlowD(StUnrpdArrCashFlowDIO stUnrpdArrCashFlowDIO)
			throws BizApplicationException {
		
		int result = 0;
		
		// Before the insert, the sequence number is overwritten with whatever selectMaxSeq returns
		// for the row's keys, so any seqNbr set by the caller is ignored.
		stUnrpdArrCashFlowDIO.setSeqNbr(_getStUnrpdArrCashFlowDMaxSeq(stUnrpdArrCashFlowDIO));
		result = _getStUnrpdArrCashFlowDDso().insert(stUnrpdArrCashFlowDIO);
		// AAPACE1002 is also thrown by the history snapshot and recovery inserts, so the code
		// alone does not tell which path failed.
		if (result == 0) {
			// Failed to register due to Data Inconsistency.
			// => Execute roll-back.
			throw new BizApplicationException("AAPACE1002", null);
		}
		
		return result;
	}

	private int _getStUnrpdArrCashFlowDMaxSeq(StUnrpdArrCashFlowDIO stUnrpdArrCashFlowDIO) throws BizApplicationException {
		int maxSeq = _getStUnrpdArrCashFlowDDso().selectMaxSeq(stUnrpdArrCashFlowDIO);
		return maxSeq;
	}
	
	@BxmCategory(logicalName = "Inquiry Unpaid Cash Flow Seq")
	public int getStUnrpdArrCashFlowDSeq(StUnrpdArrCashFlowDIO stUnrpdArrCashFlowDIO) throws BizApplicationException {
		int seq = _getStUnrpdArrCashFlowDDso().selectSeq(stUnrpdArrCashFlowDIO);
		return seq;
	}


	@BxmCategory(logicalName = "Register Unpaid Cash Flow")
	public List<StUnrpdArrCashFlowDIO> getStUnrpdArrCashFlowD(String instCd, String arrId, String rpymntStsCd)
			throws BizApplicationException {
		
		// rpymntStsCd is passed straight to the DSO; registerUnrpdArrCashFlowHstData runs the same
		// query with null in its place.
		return _getStUnrpdArrCashFlowDDso().selectList(instCd, arrId, rpymntStsCd);
	}
	
	@BxmCategory(logicalName = "Modify Unpaid Cash Flow")
	public int modifyStUnrpdArrCashFlowD(StUnrpdArrCashFlowDIO stUnrpdArrCashFlowDIO)
			throws BizApplicationException {
		
		int result = 0;
		
		// AAPACE1001 marks an update that matched no row, separate from the AAPACE1002 used for
		// failed inserts.
		result = _getStUnrpdArrCashFlowDDso().update(stUnrpdArrCashFlowDIO);
		
		if (result == 0) {
			// Failed to modify due to Data Inconsistency.
			// => Execute roll-back.
			throw new BizApplicationException("AAPACE1001", null);
		}
		
		return result;
	}
	
	@BxmCategory(logicalName = "DeleteAll Unpaid Cash Flow")
	public int removeAllStUnrpdArrCashFlowD(String arrId) throws BizApplicationException {
		// Only the institution code and arrangement id are set on the key object, so every detail
		// row of the arrangement in the current institution goes, whatever its status or sequence.
		// A count of zero is returned as is, not treated as an error.
		StUnrpdArrCashFlowDIO stUnrpdArrCashFlowDIn = new StUnrpdArrCashFlowDIO();
		stUnrpdArrCashFlowDIn.setInstCd(_getCmnContext().getInstCode());
		stUnrpdArrCashFlowDIn.setArrId(arrId);

		int result = _getStUnrpdArrCashFlowDDso().deleteAll(stUnrpdArrCashFlowDIn);
		return result;
	}


	
	@BxmCategory(logicalName = "Recover Unrpd Arr cash flow Data")
	public boolean recoverUnrpdArrCashFlowData(ArrTxCore arrTx) throws BizApplicationException {
		
		if (logger.isDebugEnabled()) {
			logger.debug("HHH RecoverUnrpdArrCashFlowData ArrId:{}", arrTx.getArrId());
			logger.debug("HHH RecoverUnrpdArrCashFlowData txDt:{}", arrTx.getTxDt());
			logger.debug("HHH RecoverUnrpdArrCashFlowData txSeqNbr:{}", arrTx.getTxSeqNbr());
		}
		
		int result = 0;
		// reVal never changes, so the method returns true whenever it finishes, and failures reach
		// the caller only as exceptions; registerUnrpdArrCashFlowHstData behaves the same way.
		boolean reVal = true;
		
		StUnrpdArrCashFlowHIO stUnrpdArrCashFlowHIn = new StUnrpdArrCashFlowHIO();
		stUnrpdArrCashFlowHIn.setInstCd(_getCmnContext().getInstCode());
		stUnrpdArrCashFlowHIn.setArrId(arrTx.getArrId());
		stUnrpdArrCashFlowHIn.setTxDt(arrTx.getTxDt());
		stUnrpdArrCashFlowHIn.setTxSeqNbr(arrTx.getTxSeqNbr());
		

		// History rows are chosen by institution, arrangement, transaction date and transaction
		// sequence. This is the same pair that registerUnrpdArrCashFlowHstData stamps, so recovery
		// restores only a snapshot saved under that pair.
		List<StUnrpdArrCashFlowHIO> StUnrpdArrCashFlowHIOList = _getStUnrpdArrCashFlowHDso().select(stUnrpdArrCashFlowHIn);

		// An empty but non-null list still deletes the current rows and inserts nothing, leaving
		// the arrangement with no unpaid rows.
		if (StUnrpdArrCashFlowHIOList != null) {
			// delete cashflow info (old value)
			this.removeAllStUnrpdArrCashFlowD(arrTx.getArrId());
			// recover cashflow info 
			for (StUnrpdArrCashFlowHIO stUnrpdArrCashFlowHIO : StUnrpdArrCashFlowHIOList) {
				// Rows are inserted directly through the DSO rather than through
				// registerStUnrpdArrCashFlowD, so each keeps the sequence number saved in history
				// instead of getting a new one.
				result = _getStUnrpdArrCashFlowDDso().insert(_getUnrpdArrCashFlowDataObject(stUnrpdArrCashFlowHIO));
				if (result == 0) {
					// Failed to recover due to Data Inconsistency.
					// => Execute roll-back.
					throw new BizApplicationException("AAPACE1002", null);
				}
			}
		}

		return reVal;
	}	
	@BxmCategory(logicalName = "Register Unrpd Arr Cash Flow History")
	public boolean registerUnrpdArrCashFlowHstData(ArrRealCore arr,String txDt,int txSeqNbr) throws BizApplicationException {
	
		if (logger.isDebugEnabled()) {
			logger.debug("HHH registerUnrpdArrCashFlowHstData ArrId:{}", arr.getArrId());
			logger.debug("HHH registerUnrpdArrCashFlowHstData txDt:{}", txDt);
			logger.debug("HHH registerUnrpdArrCashFlowHstData txSeqNbr:{}", txSeqNbr);
			}
		
		int result = 0;
		boolean reVal = true;
		String instCd = this._getCmnContext().getInstCode();
		// Each detail row returned here becomes one history row stamped with txDt and txSeqNbr,
		// and the first zero insert count aborts the snapshot.
		List<StUnrpdArrCashFlowDIO> StUnrpdArrCashFlowDIOList = _getStUnrpdArrCashFlowDDso().selectList(instCd,arr.getArrId(),null);

		if (StUnrpdArrCashFlowDIOList != null) {

			for (StUnrpdArrCashFlowDIO stUnrpdArrCashFlowDIO : StUnrpdArrCashFlowDIOList) {
				result = _getStUnrpdArrCashFlowHDso().insert(_getUnrpdArrCashFlowHstObject(stUnrpdArrCashFlowDIO,txDt,txSeqNbr));
				if (result == 0) {
					// Failed to register due to Data Inconsistency.
					// => Execute roll-back.
					throw new BizApplicationException("AAPACE1002", null);
				}
			}
		}

		return reVal;	
	}
	
	/**
	 * The institution code is taken from the current context rather than from the detail row, and
	 * the header columns are then filled by the context's setHeaderColumn.
	 */
	private StUnrpdArrCashFlowHIO _getUnrpdArrCashFlowHstObject(StUnrpdArrCashFlowDIO stUnrpdArrCashFlowDIO,String txDt,int txSeqNbr) throws BizApplicationException {

		StUnrpdArrCashFlowHIO stUnrpdArrCashFlowHIO = new StUnrpdArrCashFlowHIO();
		stUnrpdArrCashFlowHIO.setInstCd(this._getCmnContext().getInstCode());		
		stUnrpdArrCashFlowHIO.setArrId(stUnrpdArrCashFlowDIO.getArrId());
		stUnrpdArrCashFlowHIO.setAmtTpCd(stUnrpdArrCashFlowDIO.getAmtTpCd());
		stUnrpdArrCashFlowHIO.setCrncyCd(stUnrpdArrCashFlowDIO.getCrncyCd());
		stUnrpdArrCashFlowHIO.setSeqNbr(stUnrpdArrCashFlowDIO.getSeqNbr());
		stUnrpdArrCashFlowHIO.setCalcnBaseAmt(stUnrpdArrCashFlowDIO.getCalcnBaseAmt());
		stUnrpdArrCashFlowHIO.setAplyIntRt(stUnrpdArrCashFlowDIO.getAplyIntRt());
		stUnrpdArrCashFlowHIO.setSctnStartDt(stUnrpdArrCashFlowDIO.getSctnStartDt());
		stUnrpdArrCashFlowHIO.setSctnEndDt(stUnrpdArrCashFlowDIO.getSctnEndDt());
		stUnrpdArrCashFlowHIO.setRpymntSchdldDt(stUnrpdArrCashFlowDIO.getRpymntSchdldDt());
		stUnrpdArrCashFlowHIO.setRpymntSchdldAmt(stUnrpdArrCashFlowDIO.getRpymntSchdldAmt());
		stUnrpdArrCashFlowHIO.setRpymntAmt(stUnrpdArrCashFlowDIO.getRpymntAmt());
		stUnrpdArrCashFlowHIO.setRpymntStsCd(stUnrpdArrCashFlowDIO.getRpymntStsCd());
		stUnrpdArrCashFlowHIO.setOriginAmtTpCd(stUnrpdArrCashFlowDIO.getOriginAmtTpCd());
		stUnrpdArrCashFlowHIO.setOriginSeqNbr(stUnrpdArrCashFlowDIO.getOriginSeqNbr());
		stUnrpdArrCashFlowHIO.setCrtnBaseDt(stUnrpdArrCashFlowDIO.getCrtnBaseDt());
		stUnrpdArrCashFlowHIO.setTxDt(txDt);
		stUnrpdArrCashFlowHIO.setTxSeqNbr(txSeqNbr);
		this._getCmnContext().setHeaderColumn(stUnrpdArrCashFlowHIO);
		
		return stUnrpdArrCashFlowHIO;
	}	
	
	
	
	/**
	 * This copies in the reverse direction for recovery. It keeps the history row's own
	 * institution code and sequence number and does not carry over txDt or txSeqNbr.
	 */
	private StUnrpdArrCashFlowDIO _getUnrpdArrCashFlowDataObject(StUnrpdArrCashFlowHIO stUnrpdArrCashFlowHIO) throws BizApplicationException {

		StUnrpdArrCashFlowDIO stUnrpdArrCashFlowDIO = new StUnrpdArrCashFlowDIO();
		
		stUnrpdArrCashFlowDIO.setInstCd(stUnrpdArrCashFlowHIO.getInstCd());
		stUnrpdArrCashFlowDIO.setArrId(stUnrpdArrCashFlowHIO.getArrId());
		stUnrpdArrCashFlowDIO.setAmtTpCd(stUnrpdArrCashFlowHIO.getAmtTpCd());
		stUnrpdArrCashFlowDIO.setCrncyCd(stUnrpdArrCashFlowHIO.getCrncyCd());	
		stUnrpdArrCashFlowDIO.setSeqNbr(stUnrpdArrCashFlowHIO.getSeqNbr());
		stUnrpdArrCashFlowDIO.setCalcnBaseAmt(stUnrpdArrCashFlowHIO.getCalcnBaseAmt());
		stUnrpdArrCashFlowDIO.setAplyIntRt(stUnrpdArrCashFlowHIO.getAplyIntRt());
		stUnrpdArrCashFlowDIO.setSctnStartDt(stUnrpdArrCashFlowHIO.getSctnStartDt());
		stUnrpdArrCashFlowDIO.setSctnEndDt(stUnrpdArrCashFlowHIO.getSctnEndDt());
		stUnrpdArrCashFlowDIO.setRpymntSchdldDt(stUnrpdArrCashFlowHIO.getRpymntSchdldDt());
		stUnrpdArrCashFlowDIO.setRpymntSchdldAmt(stUnrpdArrCashFlowHIO.getRpymntSchdldAmt());
		stUnrpdArrCashFlowDIO.setRpymntAmt(stUnrpdArrCashFlowHIO.getRpymntAmt());
		stUnrpdArrCashFlowDIO.setRpymntStsCd(stUnrpdArrCashFlowHIO.getRpymntStsCd());
		stUnrpdArrCashFlowDIO.setOriginAmtTpCd(stUnrpdArrCashFlowHIO.getOriginAmtTpCd());
		stUnrpdArrCashFlowDIO.setOriginSeqNbr(stUnrpdArrCashFlowHIO.getOriginSeqNbr());
		stUnrpdArrCashFlowDIO.setCrtnBaseDt(stUnrpdArrCashFlowHIO.getCrtnBaseDt());
		this._getCmnContext().setHeaderColumn(stUnrpdArrCashFlowDIO);

		return stUnrpdArrCashFlowDIO;
	}
	
	
	
	/**
	 * On the first call the DSO is looked up in CbbApplicationContext and cached in the field; the
	 * other two _get helpers follow the same pattern.
	 */
	private StUnrpdArrCashFlowDDso _getStUnrpdArrCashFlowDDso() {

		if (stUnrpdArrCashFlowD == null) {
			stUnrpdArrCashFlowD = CbbApplicationContext
					.getBean(StUnrpdArrCashFlowDDso.class, stUnrpdArrCashFlowD);
		}
		return stUnrpdArrCashFlowD;
	}

	private StUnrpdArrCashFlowHDso _getStUnrpdArrCashFlowHDso() {

		if (stUnrpdArrCashFlowH == null) {
			stUnrpdArrCashFlowH = CbbApplicationContext
					.getBean(StUnrpdArrCashFlowHDso.class, stUnrpdArrCashFlowH);
		}
		return stUnrpdArrCashFlowH;
	}
	
	private CmnContextCore _getCmnContext() {
		if (cmnContext == null) {
			cmnContext = CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
		}
		return cmnContext;
	}

}
