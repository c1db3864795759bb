package galralia.corebanking.core.settlement.cashflow.business;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.settlement.cashflow.business.dto.ArrCashFlowInfoOut;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowDDtlIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.CashFlwChngRsnCdCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads an arrangement's stored cash flow schedule, numbers its repayment cycles, and rebuilds it
 * when conditions change.
 */
@BxmBean("ArrCashFlowCoreImpl")
@BxmCategory(logicalName = "generate & create Arrangement Cashflow schedule")
public class ArrCashFlowCoreImpl {
	final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Copies a cash flow entry into a cash flow detail DTO.
	 */
	private ArrCashFlowDDtlIO _setArrCashFlowValToDtlIO(ArrCashFlowIO cashFlow) throws BizApplicationException{

		// Fields are copied one by one. A field added to both DTOs is not carried over until it is
		// set here.
		ArrCashFlowDDtlIO tgtDto = new ArrCashFlowDDtlIO();

		tgtDto.setInstCd(cashFlow.getInstCd());
		tgtDto.setArrId(cashFlow.getArrId());
		tgtDto.setAmtTpCd(cashFlow.getAmtTpCd());

		tgtDto.setSeqNbr(cashFlow.getSeqNbr());

		tgtDto.setCrncyCd(cashFlow.getCrncyCd());
		tgtDto.setSctnStartDt(cashFlow.getSctnStartDt());
		tgtDto.setSctnEndDt(cashFlow.getSctnEndDt());
		tgtDto.setRpymntSchdldDt(cashFlow.getRpymntSchdldDt());

		tgtDto.setRpymntSchdldAmt(cashFlow.getRpymntSchdldAmt());

		tgtDto.setRpymntAmt(cashFlow.getRpymntAmt());

		tgtDto.setRpymntStsCd(cashFlow.getRpymntStsCd());
		tgtDto.setCrtnBaseDt(cashFlow.getCrtnBaseDt());
		tgtDto.setCalcnBaseAmt(cashFlow.getCalcnBaseAmt());
		tgtDto.setAplyIntRt(cashFlow.getAplyIntRt());

		return tgtDto;
	}

	@BxmCategory (logicalName = "modify a repayment cashflow schedule")
	protected List<ArrCashFlowIO> modifyArrCashFlowScheduleForCndChng(ArrRealCore arr, List<ArrCashFlowIO> modifyCashFlowList, Integer arrTxSeqNbr)
		throws BizApplicationException {

		// A null or empty modification list is rejected with AAPSTE0040 before anything is read or
		// written.
		if (modifyCashFlowList == null || (modifyCashFlowList != null && modifyCashFlowList.isEmpty())) {
				throw new BizApplicationException("AAPSTE0040", new Object[]{"Cash flow to modify"});
		}

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[bCashFlow.modifyArrCashFlowScheduleForCndChng] modifyCashFlow.size : {}", modifyCashFlowList.size());
		}

		for (ArrCashFlowIO modifyCashFlow : modifyCashFlowList) {
			if (logger.isDebugEnabled()) {
				logger.debug("\r\n[bCashFlow.modifyArrCashFlowScheduleForCndChng] modifyCashFlow : {}", modifyCashFlow);
			}
		}

		/*
		 * replace the stored cash flow with the fully paid entries and the modified list
		 */
		/*
		 * 1. Search all cash flow entries
		 */
		ArrCashFlowInfoOut arrCashFlowInfoOut = getArrCashFlowScheduleAll(arr);

		List<ArrCashFlowIO> arrCashFlowList = arrCashFlowInfoOut.getArrCashFlowList();
		List<ArrCashFlowDDtlIO> arrCashFlowDList = new ArrayList<ArrCashFlowDDtlIO>();

		int txSeqNbr = 0;
		// A caller-supplied transaction sequence number takes priority. Otherwise the current one
		// is looked up by arrangement id.
		if (arrTxSeqNbr == null) {
			txSeqNbr = this._getArrTxMngrImpl().getTxSeqNbr(arr.getArrId());
		}else {
			txSeqNbr = arrTxSeqNbr;
		}

		//record the cash flow history for this transaction
		this.registerCashFlowHistData(arr, null, txSeqNbr, CashFlwChngRsnCdCoreEnum.TERM_EXTENSION.getValue());


		/*
		 * 2. keep the fully paid entries
		 */
		for (ArrCashFlowIO cashFlow : arrCashFlowList) {
			// Only fully paid stored entries survive. Every unpaid stored entry is dropped, and
			// the modified list takes its place.
			if (RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue().equals(cashFlow.getRpymntStsCd())) {
				arrCashFlowDList.add(this._setArrCashFlowValToDtlIO(cashFlow));
				if (logger.isDebugEnabled()) {
					logger.debug("\r\n[bCashFlow.modifyArrCashFlowScheduleForCndChng] add " +
							"RPYMNT_STS_CD_FLPM.{}", cashFlow);
				}
			}
		}

		/*
		 * 3. add modify list
		 */
			for (ArrCashFlowIO cashFlow : modifyCashFlowList) {
				arrCashFlowDList.add(this._setArrCashFlowValToDtlIO(cashFlow));
				if (logger.isDebugEnabled()) {
					logger.debug("\r\n[bCashFlow.modifyArrCashFlowScheduleForCndChng] add " +
							"modifyCashFlowList.{}",cashFlow);
				}
			}

		/*
		 * 4. delete the stored list & insert the new list
		 */
		if (!arrCashFlowList.isEmpty()) {
			// Deleting the stored entries and inserting the rebuilt list happen in one call. This
			// step is skipped when the stored read returned no entries.
			this._getArrCashFlowDataImpl().registerCashFlowAfterDeleteData(arr, arrCashFlowDList);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[bCashFlow.modifyArrCashFlowScheduleForCndChng] add complete.");
		}

		List<ArrCashFlowIO> arrCashFlowIOList =  new ArrayList<ArrCashFlowIO>();
		// The schedule is read back from the store, so the caller gets the persisted state rather
		// than the list built here.
		arrCashFlowIOList = this.getArrCashFlowSchedule(arr);

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[bCashFlow.modifyArrCashFlowScheduleForCndChng] all complete.");
		}
		return arrCashFlowIOList;
	}


	@BxmCategory (logicalName = "get all list of arrangement cashflow schedule")
	public ArrCashFlowInfoOut getArrCashFlowScheduleAll(ArrRealCore arr) throws BizApplicationException {
		// By default, an arrangement with no unpaid or fully paid entries raises AAPSTE0040.
		return this.getArrCashFlowScheduleAll(arr, true);
	}

	@BxmCategory (logicalName = "get all list of arrangement cashflow schedule")
	public ArrCashFlowInfoOut getArrCashFlowScheduleAll(ArrRealCore arr, boolean isThrowErr) throws BizApplicationException {

		// Cycle numbering uses the transaction date from the common context, not the system clock.
		String today = this._getCmnContext().getTxDate();

		List<ArrCashFlowVal> arrCashFlowList = this._getCashFlowAllList(arr);

		// _getCashFlowAllList always returns a list. When isThrowErr is false, an empty schedule
		// goes on to cycle numbering instead of failing.
		if (isThrowErr == true && (arrCashFlowList == null || arrCashFlowList.isEmpty())) {
			throw new BizApplicationException("AAPSTE0040", new Object[]{"Cash flow"});
		}

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] arrId [{}] stArrCashFlowVos.size [{}]", arr.getArrId(), arrCashFlowList.size());
		}

		ArrCashFlowInfoOut arrCashFlowInfoOut =	new ArrCashFlowInfoOut();

		/*
		 * Generate the cycle numbers and schedule summary
		 */
		arrCashFlowInfoOut = this._generateRepamentCycleNumber(arrCashFlowList, today);

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] frstUnpdDt [{}]", arrCashFlowInfoOut.getFrstRpymntSchdldDt());
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] frstUnpdDtAftToday [{}]", arrCashFlowInfoOut.getNxtRpymntSchdldDt());
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] unpdCyclCnt [{}]", arrCashFlowInfoOut.getUnpdCyclCnt());
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] TotalRpmntCyclCnt [{}]", arrCashFlowInfoOut.getTotCyclCnt());
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] TotalUnpdCyclCnt [{}]", arrCashFlowInfoOut.getRmnCyclCnt());
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] maxSeq [{}]", arrCashFlowInfoOut.getMaxSeq());
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] remainBalanceBfRpymnt [{}]", arrCashFlowInfoOut.getTxBfLonBal());
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] remainBalance [{}]", arrCashFlowInfoOut.getLonBal());
		}

		return arrCashFlowInfoOut;
	}

	@BxmCategory (logicalName = "get all(paid & unpaid) cashflow list of a Arrangement")
	private List<ArrCashFlowVal> _getCashFlowAllList(ArrRealCore arr) throws BizApplicationException{

		ArrCashFlowDDtlIO arrCashFlowDDtlIO = new ArrCashFlowDDtlIO();

		arrCashFlowDDtlIO.setInstCd(arr.getInstCd());
		arrCashFlowDDtlIO.setArrId(arr.getArrId());

		List<ArrCashFlowDDtlIO> stArrCashFlowDIOs =
				this._getArrCashFlowDataImpl().getArrCashFlowDataList(arrCashFlowDDtlIO);

		List<ArrCashFlowVal> arrCashFlowSchdldList = new ArrayList<ArrCashFlowVal>();

		if (stArrCashFlowDIOs != null && !stArrCashFlowDIOs.isEmpty()) {
			if (logger.isDebugEnabled()) {
				logger.debug("\r\n[bCashFlow._getArrCashFlowScheduleAll] stArrCashFlowDIOs.size [{}]", stArrCashFlowDIOs.size());
			}
			// Entries with any status other than unpaid or fully paid are left out of the returned
			// list.
			for (ArrCashFlowDDtlIO srcDto:stArrCashFlowDIOs) {

				// only unpaid and fully paid entries are taken
				if (!srcDto.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue()) &&
					!srcDto.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue())) {
					continue;
				}

				ArrCashFlowVal	tgtDto	= new ArrCashFlowVal();

				tgtDto.setInstCd		((srcDto.getInstCd()));
				tgtDto.setArrId			((srcDto.getArrId()));
				tgtDto.setAmtTpCd		((srcDto.getAmtTpCd()));

				tgtDto.setCrncyCd		((srcDto.getCrncyCd()));

				tgtDto.setSeqNbr		((srcDto.getSeqNbr()));

				tgtDto.setSctnStartDt	((srcDto.getSctnStartDt()));
				tgtDto.setSctnEndDt		((srcDto.getSctnEndDt()));
				tgtDto.setRpymntSchdldDt((srcDto.getRpymntSchdldDt()));

				tgtDto.setRpymntSchdldAmt((srcDto.getRpymntSchdldAmt()));

				tgtDto.setRpymntAmt((srcDto.getRpymntAmt()));

				tgtDto.setRpymntStsCd((srcDto.getRpymntStsCd()));
				tgtDto.setCrtnBaseDt((srcDto.getCrtnBaseDt()));
				tgtDto.setLastChngGuid((srcDto.getLastChngGuid()));
				tgtDto.setCalcnBaseAmt((srcDto.getCalcnBaseAmt()));
				tgtDto.setAplyRt((srcDto.getAplyIntRt()));


				// Every entry loaded from the store is marked with unrpdData set to false.
				tgtDto.setUnrpdData(false);
				// The amount still due on the entry is the scheduled amount minus the amount
				// repaid. For example, 1000 scheduled and 400 repaid gives 600.
				tgtDto.setTdyRpymntAmt(srcDto.getRpymntSchdldAmt().subtract(srcDto.getRpymntAmt()));

				arrCashFlowSchdldList.add(tgtDto);
			}
		}

		if (logger.isDebugEnabled())
			logger.debug("\r\n[bCashFlow._getArrCashFlowScheduleAll] arrCashFlowSchdldList.size [{}]", arrCashFlowSchdldList.size());

		return arrCashFlowSchdldList;
	}

	@BxmCategory (logicalName = "generate a cashflow schedule")
	private List<ArrCashFlowVal> _generateCashFlowSchedule(ArrangementCore arr, CashFlowGenVarVal genVarVo) throws BizApplicationException{

		// Generates a schedule with null as the second argument of the three-argument overload.
		return this._generateCashFlowSchedule(arr, null, genVarVo);
	}

	
}
