/*
 * Serves loan-arrangement repayment schedules (cash flows): reading, creating, modifying,
 * correcting, undoing, rescheduling and simulating them. Most public methods forward their
 * arguments to an ArrCashFlowCoreImpl that is looked up from the application context on first use
 * and then cached in a field, like the other collaborators. The four rescheduling methods copy
 * currency, transaction sequence and payment date from the caller's map into a new XtnInfoCore,
 * add a change-reason code and, in three of them, an anonymous provider whose execute picks the
 * target schedule rows and writes them back into the same XtnInfoCore. All four then pass that
 * object to processCashflowReSchdlForChngPymnt. getSimulationCashFlowCore builds a whole schedule
 * in memory from the request's amount, rate, term, deferment and cycle, taking only the
 * transaction date from the context.
 */
package galralia.corebanking.core.settlement.cashflow.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.cashflow.business.dto.ArrCashFlowInfoOut;
import galralia.corebanking.core.settlement.cashflow.dao.dto.StUnrpdArrCashFlowDIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.ArrCashFlowCoreMngr;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowDDtlIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowInfoAllOut;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.GetSimulationCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.GetSimulationCashFlowListOut;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CashFlwChngRsnCdCoreEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.business.LnIntCalcCoreUtilImpl;
import galralia.corebanking.core.settlement.interestcalculationloan.business.LnIntCoreCalculatorCmmnUtil;
import galralia.corebanking.core.settlement.interestcalculationloan.business.LnIntCoreCalculatorProviderImpl;
import galralia.corebanking.core.settlement.interestcalculationloan.business.XtnInfoCore;
import galralia.corebanking.core.settlement.settlement.interfaces.IntCalculatorLnCoreProvider;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndInterestCalculationBasePeriod;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentMethodTypeEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registered as a container bean; its only state is the logger and the collaborator references,
 * which start null and are filled by the private getters on first use.
 */
@BxmCategory(logicalName = "Arrangement Cashflow Manager")
@CbbClassInfo(classType = "MNGR")
@BxmBean
public class ArrCashFlowCoreMngrImpl implements ArrCashFlowCoreMngr {
	
	final Logger logger = LoggerFactory.getLogger(getClass());
	
	/**
	 * Cached by _getArrCashFlowImpl; almost every public method goes through it, so it is the real
	 * owner of schedule logic and persistence.
	 */
	private ArrCashFlowCoreImpl arrCashFlow;
	/**
	 * Cached by _getIntCalculatorLnCmmnUtil; supplies product and arrangement condition values,
	 * the applied loan rate and the NNPM-status row filter.
	 */
	private LnIntCoreCalculatorCmmnUtil intCalculatorLnCmmnUtil;
	/**
	 * Cached by _getCmnContext; only the transaction date is read from it, and that date is the
	 * start of every simulated schedule.
	 */
	private CmnContextCore cmSysHdrUtil;
	private ArrCashFlowCoreDataImpl arrCashFlowData;
	/**
	 * Cached by _getUnrpdArrCashFlowDataImpl; reads unpaid schedule rows for
	 * getStUnrpdArrCashFlowCore.
	 */
	private ArrCashFlowCoreUnrpdDataImpl unrpdArrCashFlowDataImpl;

	/**
	 * Inquire the repayment cash flow information
	 * 
	 * @param param [ArrRealCore] IN
	 * @return [ArrCashFlowInfoAllOut] ArrCashFlowInfoAllOut.java
	 */
	@Override
	@BxmCategory(logicalName = "Inquire repayment cash flow information")
	public ArrCashFlowInfoAllOut getArrCashFlowScheduleAllCore(ArrRealCore arr) throws BizApplicationException {
		// The implementation computes the schedule and its summary counts; this method only copies
		// them into the interface DTO and adds the applied rate and the day-count base.
		ArrCashFlowInfoOut arrCashFlowInfoOut = _getArrCashFlowImpl().getArrCashFlowScheduleAll(arr);
		ArrCashFlowInfoAllOut arrCashFlowInfoAllOut = new ArrCashFlowInfoAllOut();
		arrCashFlowInfoAllOut.setFrstRpymntSchdldDt(arrCashFlowInfoOut.getFrstRpymntSchdldDt());
		arrCashFlowInfoAllOut.setUnpdCyclCnt(arrCashFlowInfoOut.getUnpdCyclCnt());
		arrCashFlowInfoAllOut.setMaxSeq(arrCashFlowInfoOut.getMaxSeq());
		arrCashFlowInfoAllOut.setNxtRpymntNth(arrCashFlowInfoOut.getNxtRpymntNth());
		arrCashFlowInfoAllOut.setTotCyclCnt(arrCashFlowInfoOut.getTotCyclCnt());
		arrCashFlowInfoAllOut.setRmnCyclCnt(arrCashFlowInfoOut.getRmnCyclCnt());
		// The three nulls are passed straight through, so the implementation decides which rate
		// applies to the arrangement when no extra arguments are given.
		arrCashFlowInfoAllOut.setAplyRt(_getIntCalculatorLnCmmnUtil().getArrLoanInterestRate( arr, null, null, null));

		// The product condition value at index 0 chooses the interest day-count base: empty, MONTH
		// and DAY_360 give 360, DAY_365 gives 365, and any other value leaves the field unset on
		// the result.
		String dcntConvn = _getIntCalculatorLnCmmnUtil().getPdListCnd(arr, PdCndEnum.INTEREST_CALCULATION_BASE_PERIOD.getValue(), 0 ); 
		if( "".equals(dcntConvn) ) {
			arrCashFlowInfoAllOut.setIntCalcnBaseDayCnt(360);
		} else if( PdCndInterestCalculationBasePeriod.MONTH.getValue().equals(dcntConvn) ) {
			arrCashFlowInfoAllOut.setIntCalcnBaseDayCnt(360);
		} else if( PdCndInterestCalculationBasePeriod.DAY_365.getValue().equals(dcntConvn) ) {
			arrCashFlowInfoAllOut.setIntCalcnBaseDayCnt(365);
		} else if( PdCndInterestCalculationBasePeriod.DAY_360.getValue().equals(dcntConvn) ) {
			arrCashFlowInfoAllOut.setIntCalcnBaseDayCnt(360);
		}
		
		// The schedule list is handed over as the same object returned by the implementation, not
		// rebuilt.
		arrCashFlowInfoAllOut.setArrCashFlowList(arrCashFlowInfoOut.getArrCashFlowList());
		if(logger.isDebugEnabled()) logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] arrCashFlowInfoOut.getArrCashFlowList() [{}]", arrCashFlowInfoOut.getArrCashFlowList());
		return arrCashFlowInfoAllOut;
	}

	/**
	 * Inquire the repayment cash flow Arrangement Cash flow schedule
	 * 
	 * @param param [ArrRealCore] IN
	 * @return [List<ArrCashFlowIO>] ArrCashFlowIO.java
	 */
	@Override
	@BxmCategory(logicalName = "Inquire repayment cash flow Arrangement Cash flow schedule")
	public List<ArrCashFlowIO> getArrCashFlowScheduleCore(ArrRealCore arr) throws BizApplicationException {
		return _getArrCashFlowImpl().getArrCashFlowSchedule(arr);
	}

	/**
	 * Inquire the repayment cash flow Arrangement Cashflow schedule
	 * 
	 * @param param [ArrRealCore] IN
	 * @return [List<ArrCashFlowIO>] ArrCashFlowIO.java
	 */
	@Override
	@BxmCategory(logicalName = "Inquire repayment cash flow Arrangement Cashflow schedule")
	public List<ArrCashFlowIO> getArrCashFlowScheduleIncludingUnrpdFlowCore(ArrRealCore arr) throws BizApplicationException {
		return _getArrCashFlowImpl().getArrCashFlowScheduleIncludingUnrpdFlow(arr);
	}

	/**
	 * check arrangement's overdue status
	 * 
	 * @param param [ArrRealCore arr, today]  IN
	 * @return [boolean] 
	 */
	@Override
	@BxmCategory(logicalName = "check arrangement's overdue status")
	public boolean isOverDueCore(ArrRealCore arr, String today) throws BizApplicationException {
		// The date is passed through as a String, so its format must match whatever the
		// implementation compares it against.
		return _getArrCashFlowImpl().isOverdue(arr, today);
	}
	
	/**
	 * get the first unpaid scheduled repayment due date by arrangement
	 * 
	 * @param param [ArrRealCore arr]  IN
	 * @return [String] 
	 */
	@Override
	@BxmCategory(logicalName = "get the first unpaid scheduled repayment due date by arrangement")
	public String getFirstUnpaidDateCore(ArrRealCore arr) throws BizApplicationException {
		return _getArrCashFlowImpl().getFirstUnpaidDate(arr);
	}
	
	/**
	 * get number count of Unpaid Cycle up to the date of inquiry(= today)
	 * 
	 * @param param [ArrRealCore arr]  IN
	 * @return [int] 
	 */
	@Override
	@BxmCategory(logicalName = "get number count of Unpaid Cycle up to the date of inquiry(= today)")
	public int getUnpaidCycleCountCore(ArrRealCore arr) throws BizApplicationException {
		return _getArrCashFlowImpl().getUnpaidCycleCount(arr);
	}
	
	/**
	 * Simulate a repayment cashflow schedule for the loan commitment
	 * 
	 * @param param [ArrangementCore] IN
	 * @return [List<ArrCashFlowIO>] ArrCashFlowIO.java
	 */
	@Override
	@BxmCategory(logicalName = "Simulate a repayment cashflow schedule for the loan commitment")
	public List<ArrCashFlowIO> generateArrCashFlowScheduleCore(ArrangementCore arr) throws BizApplicationException {
		// Overloaded on the arrangement type; Java picks this variant or the ArrRealCore one by
		// the argument's static type, and each calls the matching implementation overload.
		List<ArrCashFlowIO> arrCashFlowList = _getArrCashFlowImpl().generateArrCashFlowSchedule(arr);
		return arrCashFlowList;
	}
	
	/**
	 * Simulate a repayment cashflow schedule for the arrangement
	 * 
	 * @param param [ArrRealCore] IN
	 * @return [List<ArrCashFlowIO>] ArrCashFlowIO.java
	 */
	@Override
	@BxmCategory(logicalName = "Simulate a repayment cashflow schedule for the loan commitment")
	public List<ArrCashFlowIO> generateArrCashFlowScheduleCore(ArrRealCore arr) throws BizApplicationException {
		List<ArrCashFlowIO> arrCashFlowList = _getArrCashFlowImpl().generateArrCashFlowSchedule(arr);
		return arrCashFlowList;
	}

	/**
	 * Simulate a repayment cashflow schedule for the loan commitment
	 * 
	 * @param param [ArrangementCore, List<ArrCashFlowVal>] IN
	 * @return [List<ArrCashFlowIO>] ArrCashFlowIO.java
	 */
	@Override
	@BxmCategory(logicalName = "Simulate a repayment cashflow schedule for the loan commitment")
	public List<ArrCashFlowIO> generateArrCashFlowSchedulePartialUnequalCore(ArrangementCore arr, List<ArrCashFlowVal> cashFlowList) throws BizApplicationException {
		List<ArrCashFlowIO> arrCashFlowList = _getArrCashFlowImpl().generateArrCashFlowSchedulePartialUnequal(arr, cashFlowList);
		return arrCashFlowList;
	}
	
	/**
	 * Create a repayment cashflow schedule for the loan execution
	 * 
	 * @param param [ArrRealCore] IN
	 * @return [List<ArrCashFlowIO>] ArrCashFlowIO.java
	 */
	@Override
	@BxmCategory(logicalName = "Create a repayment cashflow schedule for the loan execution")
	public List<ArrCashFlowIO> createArrCashFlowScheduleCore(ArrRealCore arr) throws BizApplicationException {
		// Guarded so the debug text is built only when debug logging is on.
		if(logger.isDebugEnabled())
			logger.debug("\r\n[createArrCashFlowSchedule:");
		List<ArrCashFlowIO> arrCashFlowList = _getArrCashFlowImpl().createArrCashFlowSchedule(arr);
		return arrCashFlowList;
	}
	
	/**
	 * Create a repayment cashflow schedule for the loan execution
	 * 
	 * @param param [ArrRealCore] IN
	 * @return [List<ArrCashFlowIO>] ArrCashFlowIO.java
	 */
	@Override
	@BxmCategory(logicalName = "Create a repayment cashflow schedule for the loan execution")
	public List<ArrCashFlowIO> createArrCashFlowSchedulePrinCore(ArrRealCore arr) throws BizApplicationException {
		if(logger.isDebugEnabled()) logger.debug("HHH createArrCashFlowSchedulePrin START");
		List<ArrCashFlowIO> arrCashFlowList = _getArrCashFlowImpl().createArrCashFlowSchedulePrin(arr);
		return arrCashFlowList;
	}

	/**
	 * Create a irregular non-equal cashflow schedule
	 * 
	 * @param param [ArrRealCore, List<ArrCashFlowVal>] IN
	 * @return [List<ArrCashFlowIO>] ArrCashFlowIO.java
	 */
	@Override
	@BxmCategory(logicalName = "Create a irregular non-equal cashflow schedule")
	public List<ArrCashFlowIO> createArrCashFlowSchedulePartialUnequalCore(ArrRealCore arr, List<ArrCashFlowVal> cashFlowList) throws BizApplicationException {
		List<ArrCashFlowIO> arrCashFlowList = _getArrCashFlowImpl().createArrCashFlowSchedulePartialUnequal(arr, cashFlowList);
		return arrCashFlowList;
	}
	
	/**
	 * modify a repayment cashflow schedule
	 * 
	 * @param param [arr, List{ArrCashFlowIO}] IN
	 * @return [List<ArrCashFlowIO>] ArrCashFlowIO.java
	 */
	@Override
	@BxmCategory(logicalName = "modify a repayment cashflow schedule")
	public List<ArrCashFlowIO> modifyArrCashFlowScheduleCore(ArrRealCore arr, List<ArrCashFlowIO> cashFlowList) throws BizApplicationException {
		// Same as the three-argument form with a null transaction sequence number.
		return modifyArrCashFlowScheduleCore(arr, cashFlowList, null);
	}
	
	/**
	 * modify a repayment cashflow schedule
	 * 
	 * @param param [arr, List{ArrCashFlowIO}, arrTxSeqNbr] IN
	 * @return [List<ArrCashFlowIO>] ArrCashFlowIO.java
	 */
	@Override
	@BxmCategory(logicalName = "modify a repayment cashflow schedule")
	public List<ArrCashFlowIO> modifyArrCashFlowScheduleCore(ArrRealCore arr, List<ArrCashFlowIO> cashFlowList, Integer arrTxSeqNbr) throws BizApplicationException {
		List<ArrCashFlowIO> arrCashFlowList = _getArrCashFlowImpl().modifyArrCashFlowSchedule(arr, cashFlowList, arrTxSeqNbr);
		return arrCashFlowList;
	}

	/**
	 * modify a repayment cashflow schedule
	 * 
	 * @param param [arr, List[ArrCashFlowIO], arrTxSeqNbr] IN
	 * @return [List<ArrCashFlowIO>] ArrCashFlowIO.java
	 */
	@Override
	@BxmCategory(logicalName = "modify a repayment cashflow schedule")
	public List<ArrCashFlowIO> modifyArrCashFlowScheduleForCndChngCore(ArrRealCore arr, List<ArrCashFlowIO> modifyCashFlowList, Integer arrTxSeqNbr) throws BizApplicationException {
		List<ArrCashFlowIO> arrCashFlowList = _getArrCashFlowImpl().modifyArrCashFlowScheduleForCndChng(arr, modifyCashFlowList, arrTxSeqNbr);
		return arrCashFlowList;
	}	
	
	/**
	 * Recover a repayment cashflow schedule when a loan repayment is canceled
	 * 
	 * @param param [arr, pybleAmt] IN
	 * @return [List<ArrCashFlowIO>] ArrCashFlowIO.java
	 */
	@Override
	@BxmCategory(logicalName = "Recover a repayment cashflow schedule when a loan repayment is canceled")
	public List<ArrCashFlowIO> correctArrCashFlowScheduleCore(ArrRealCore arr, BigDecimal pybleAmt) throws BizApplicationException {
		// The payable amount of the cancelled repayment goes through unchanged; the implementation
		// restores the schedule from it.
		List<ArrCashFlowIO> arrCashFlowList = _getArrCashFlowImpl().correctArrCashFlowSchedule(arr, pybleAmt);
		return arrCashFlowList;
	}

	/**
	 * get the list of arrangement's cashflow schedule that a repayment date is due for specific period
	 * 
	 * @param param [instCd, brnchCd, sctnStartDt, sctnEndDt] IN
	 * @return [List<ArrCashFlowIO>] ArrCashFlowIO.java
	 */
	@Override
	@BxmCategory(logicalName = "get the list of arrangement's cashflow schedule that a repayment date is due for specific period")
	public List<ArrCashFlowIO> getListArrDuedateAdventCore(String instCd, String brnchCd, String sctnStartDt, String sctnEndDt) throws BizApplicationException {
		// Filters by institution and branch; the ARR_ID variant below narrows to one arrangement
		// instead of a branch.
		return _getArrCashFlowImpl().getArrDuedateAdventList(instCd, brnchCd, sctnStartDt, sctnEndDt);
	}

	/**
	 * get the list of arrangement's cashflow schedule that a repayment date is due for specific period
	 * 
	 * @param param [instCd, arrId, sctnStartDt, sctnEndDt] IN
	 * @return [List<ArrCashFlowIO>] ArrCashFlowIO.java
	 */
	@Override
	@BxmCategory(logicalName = "get the list of arrangement's cashflow schedule that a repayment date is due for specific period By ARR_ID")
	public List<ArrCashFlowIO> getListArrDuedateAdventByArrIdCore(String instCd, String arrId, String sctnStartDt, String sctnEndDt) throws BizApplicationException {
		return _getArrCashFlowImpl().getArrDuedateAdventListByArrIdentification(instCd, arrId, sctnStartDt, sctnEndDt);
	}

	/**
	 * Inquiry all cash flow of the arrangement by amount type
	 * 
	 * @param param [ArrRealCore, amtTp] IN
	 * @return [List<ArrCashFlowIO>] ArrCashFlowIO.java
	 */
	@Override
	@BxmCategory(logicalName = "Inquiry all cash flow of the arrangement by amount type")
	public List<ArrCashFlowIO> getArrCashFlowByAmountTypeCore(ArrRealCore arr, String amtTp) throws BizApplicationException {
		return _getArrCashFlowImpl().getArrCashFlowByAmountType(arr, amtTp);
	}

	/**
	 * transaction undo for cash flow of the arrangement
	 * 
	 * @param param [arrTx] IN
	 * @return void
	 */
	@Override
	@BxmCategory(logicalName = "transaction undo for cash flow of the arrangement")
	public void undoCore(ArrTxCore arrTx) throws BizApplicationException {
		// Reverses the cash-flow changes recorded for the given arrangement transaction.
		_getArrCashFlowImpl().undo(arrTx);
	}

	/**
	 * ReSchedule through to Change paymentDate
	 * 
	 * @param param [arr, xtdInfo] IN
	 * @return [List<ArrCashFlowIO>] ArrCashFlowIO.java
	 */
	@Override
	@BxmCategory(logicalName = "ReSchedule through to Change paymentDate")
	public List<ArrCashFlowIO> processCshflwReSchdlForChngPymntDtCore(ArrRealCore arr, Map<String, Object> xtdInfo) throws BizApplicationException {
		// xtdInfo must not be null, because it is read right away; arr is dereferenced here only
		// when debug logging is on.
		if(logger.isDebugEnabled()) logger.debug("ArrCashFlowMngrImpl.cshflwReSchdlForChngPymntDt Arrid:{}, AcctNbr:{}", arr.getArrId(), arr.getAcctNbr());
		
		// 거래정보 추출
		String crncyCd          = _getObjectToType(xtdInfo.get(IntCalcXtnInfoEnum.CRNCY_CD.getValue()));
		// _getObjectToType casts without checking, so a map value of the wrong type throws
		// ClassCastException on this assignment, not inside the helper.
		Integer arrTxSeqNbr     = _getObjectToType(xtdInfo.get(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue()));
		String sctnStartDt      = _getObjectToType(xtdInfo.get(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue()));
	
		// 이자계산위한 속성값 저장
		XtnInfoCore xtnInfo = new XtnInfoCore();
		// These four entries are the inputs the rescheduling routine receives; TERM_CHANGE marks
		// this run as a payment-date change.
		xtnInfo.set(IntCalcXtnInfoEnum.CRNCY_CD.getValue(), crncyCd);
		xtnInfo.set(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue(), arrTxSeqNbr);
		xtnInfo.set(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), sctnStartDt);
		xtnInfo.set(IntCalcXtnInfoEnum.CHNG_RSN_CD_ENUM.getValue(), CashFlwChngRsnCdCoreEnum.TERM_CHANGE.getValue());
		
		// provider 적용
		IntCalculatorLnCoreProvider<XtnInfoCore> intCalculatorLnProvider = new LnIntCoreCalculatorProviderImpl<XtnInfoCore>() {

			@Override
			public void execute(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo) throws BizApplicationException {

				// The execute parameter arr shadows the outer method's arr, so this date comes
				// from whichever arrangement execute is given.
				String lastIntCalcnDt           = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue());
				
				// The existing schedule rows are expected under ST_ARR_CASH_FLOW_VOS; if that
				// entry is missing, execute returns without setting TRGT_CASH_FLOW_LIST.
				List<ArrCashFlowDDtlIO> arrCashFlowList = (List<ArrCashFlowDDtlIO>)xtnInfo.getT(IntCalcXtnInfoEnum.ST_ARR_CASH_FLOW_VOS.getValue());
				if(arrCashFlowList == null)
					return;
				
				// Only rows with status NNPM are kept as targets for the payment-date change.
				List<ArrCashFlowDDtlIO> targetCashFlowList = _getIntCalculatorLnCmmnUtil().getCashFlowStatusTargetRepayment(arrCashFlowList, RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM);
				
				for (ArrCashFlowDDtlIO arrCashFlow : targetCashFlowList) {
					// Status is checked again per row, so any row the filter lets through without
					// NNPM is left untouched.
					if(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue().equals(arrCashFlow.getRpymntStsCd())) {
						// 최종이자계산일이 있으면 종료일과 상환예정금액을 보정
						if(!StringUtils.isEmpty(lastIntCalcnDt)) {
							// With a last interest calculation date, each unpaid row is cut off at
							// that date, and its scheduled amount becomes the amount already
							// repaid, so scheduled minus repaid is zero (scheduled 100000, repaid
							// 40000 becomes scheduled 40000).
							arrCashFlow.setSctnEndDt(lastIntCalcnDt); // 종료일을 최종이자계산일로 수정
							arrCashFlow.setRpymntSchdldAmt(arrCashFlow.getRpymntAmt()); // 상환예정금액에 상환금액을 설정
						}
						// Every NNPM target row is marked FLPM, whether or not it was cut off
						// above; the rows are changed in place before being published.
						arrCashFlow.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
					}
				}

				if(logger.isDebugEnabled()) logger.debug("ArrCashFlowMngrImpl_Target2{}", targetCashFlowList.toString());
				// The changed rows become the target list that the rescheduling routine reads back
				// out of xtnInfo.
				xtnInfo.set(IntCalcXtnInfoEnum.TRGT_CASH_FLOW_LIST.getValue(), targetCashFlowList);
			}
		};
		
		if(logger.isDebugEnabled()) logger.debug("ArrCashFlowMngrImpl.chngRsnCdEnum xtnInfo :{}", xtnInfo.getString(IntCalcXtnInfoEnum.CHNG_RSN_CD_ENUM.getValue()));
		
		// provider Setting
		xtnInfo.set(IntCalcXtnInfoEnum.PRVDR_CHG_CUD_CASH_FLOW.getValue(), intCalculatorLnProvider);
		
		// 스케쥴 재조성
		return _getArrCashFlowImpl().processCashflowReSchdlForChngPymnt(arr, xtnInfo);
	}

	/**
	 * ReSchedule through to Change payment Interest Rate
	 * 
	 * @param param [arr, xtdInfo] IN
	 * @return [List<ArrCashFlowIO>] ArrCashFlowIO.java
	 */
	@Override
	@BxmCategory(logicalName = "ReSchedule through to Change payment Interest Rate")
	public List<ArrCashFlowIO> processCshflwReSchdlForChngIntRateCore(ArrRealCore arr, Map<String, Object> xtdInfo) throws BizApplicationException {
		// Follows the same steps as the payment-date variant, but uses the RATE_CHANGE reason and
		// a provider that splits rows at the change date.
		if(logger.isDebugEnabled()) logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngIntRate Arrid:{}, AcctNbr:{}", arr.getArrId(), arr.getAcctNbr());
		
		// 거래정보 추출
		String crncyCd          = _getObjectToType(xtdInfo.get(IntCalcXtnInfoEnum.CRNCY_CD.getValue()));
		Integer arrTxSeqNbr     = _getObjectToType(xtdInfo.get(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue()));
		String sctnStartDt      = _getObjectToType(xtdInfo.get(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue()));

		// 이자계산위한 속성값 저장
		XtnInfoCore xtnInfo = new XtnInfoCore();
		xtnInfo.set(IntCalcXtnInfoEnum.CRNCY_CD.getValue(), crncyCd);
		xtnInfo.set(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue(), arrTxSeqNbr);
		xtnInfo.set(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), sctnStartDt);
		// RATE_CHANGE tells the rescheduling routine that this run comes from an interest-rate
		// change.
		xtnInfo.set(IntCalcXtnInfoEnum.CHNG_RSN_CD_ENUM.getValue(), CashFlwChngRsnCdCoreEnum.RATE_CHANGE.getValue());
		
		// provider 적용
		IntCalculatorLnCoreProvider<XtnInfoCore> intCalculatorLnProvider = new LnIntCoreCalculatorProviderImpl<XtnInfoCore>() {

			// The rows are expected in end-date order, because the loop below stops at the first
			// row that ends after the change date.
			@Override
			public void execute(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo) throws BizApplicationException {
				// 변경일 이전에 끝나는 회차만 target 으로 걸러냄
				List<ArrCashFlowDDtlIO> arrCashFlowList = (List<ArrCashFlowDDtlIO>)xtnInfo.getT(IntCalcXtnInfoEnum.ST_ARR_CASH_FLOW_VOS.getValue());
				// This reads back the payment date stored above; if it is null, the compareTo
				// below throws NullPointerException.
				String tmpSctnStartDt = xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue());
				if(logger.isDebugEnabled()) logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngIntRate tmpSctnStartDt:{}", tmpSctnStartDt);
				if(arrCashFlowList == null)
					return;
				
				List<ArrCashFlowDDtlIO> targetCashFlowList = new ArrayList<ArrCashFlowDDtlIO>();
				for (ArrCashFlowDDtlIO arrCashFlow : arrCashFlowList) {
					// Dates are compared as strings, which orders them correctly only when both
					// use the same fixed-width format. Example: with end dates D1 ≤ D2 ≤ change
					// date < D3, rows one and two become targets and row three ends the scan.
					if(arrCashFlow.getSctnEndDt().compareTo(tmpSctnStartDt) <= 0) {
						targetCashFlowList.add(arrCashFlow);
					}
					else {
						// 첫 미경과회차의 계산기준금액을 잔액으로 설정
						xtnInfo.set(IntCalcXtnInfoEnum.REMAIN_BALANCE.getValue(), arrCashFlow.getCalcnBaseAmt());
						// The first row ending after the change date gives its calculation base
						// amount as the balance to reschedule from.
						if(logger.isDebugEnabled()) logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngIntRate arrCashFlow.getCalcnBaseAmt():{}", arrCashFlow.getCalcnBaseAmt());
						// Rows after the first later-ending row are never looked at, even if one
						// ends earlier.
						break;
					}
				}
				// The target list is always set, possibly empty; REMAIN_BALANCE stays unset when
				// every row ends on or before the change date.
				xtnInfo.set(IntCalcXtnInfoEnum.TRGT_CASH_FLOW_LIST.getValue(), targetCashFlowList);
				
				if(logger.isDebugEnabled()) logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngIntRate targetCashFlowList:{}", targetCashFlowList.toString());
			}
		};

		xtnInfo.set(IntCalcXtnInfoEnum.PRVDR_CHG_CUD_CASH_FLOW.getValue(), intCalculatorLnProvider);
		
		if(logger.isDebugEnabled()) logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngIntRate intCalculatorLnProvider:{}", intCalculatorLnProvider.toString());

		// 스케쥴 재조성
		return _getArrCashFlowImpl().processCashflowReSchdlForChngPymnt(arr, xtnInfo);
	}

	/**
	 * ReSchedule through to Change payment Interest Rate
	 * 
	 * @param param [arr, xtdInfo] IN
	 * @return [List<ArrCashFlowIO>] ArrCashFlowIO.java
	 */
	@Override
	@BxmCategory(logicalName = "ReSchedule through to Change payment Interest Rate")
	public List<ArrCashFlowIO> processCshflwReSchdlForChngLateTermCore(ArrRealCore arr, Map<String, Object> xtdInfo) throws BizApplicationException {
		// Uses the TERM_EXTENSION reason and a provider that keeps only rows with a positive
		// repaid amount.
		if(logger.isDebugEnabled()) logger.debug("ArrCashFlowMngrImpl.cshflwReSchdlForChngLateTerm Arrid:{}, AcctNbr:{}", arr.getArrId(), arr.getAcctNbr());
		
		// 거래정보 추출
		String crncyCd          = _getObjectToType(xtdInfo.get(IntCalcXtnInfoEnum.CRNCY_CD.getValue()));
		Integer arrTxSeqNbr     = _getObjectToType(xtdInfo.get(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue()));
		String sctnStartDt      = _getObjectToType(xtdInfo.get(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue()));

		// 이자계산위한 속성값 저장
		XtnInfoCore xtnInfo = new XtnInfoCore();
		xtnInfo.set(IntCalcXtnInfoEnum.CRNCY_CD.getValue(), crncyCd);
		xtnInfo.set(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue(), arrTxSeqNbr);
		// TERM_EXTENSION is also used by processCshflwReSchdlForChngSpcfcCore; there, no provider
		// is set.
		xtnInfo.set(IntCalcXtnInfoEnum.CHNG_RSN_CD_ENUM.getValue(), CashFlwChngRsnCdCoreEnum.TERM_EXTENSION.getValue());
		xtnInfo.set(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), sctnStartDt);
		
		
		// provider 적용
		IntCalculatorLnCoreProvider<XtnInfoCore> intCalculatorLnProvider = new LnIntCoreCalculatorProviderImpl<XtnInfoCore>() {

			@Override
			public void execute(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo) throws BizApplicationException {
				// 상환금액이 있는 회차만 target 으로 걸러냄
				List<ArrCashFlowDDtlIO> arrCashFlowList = (List<ArrCashFlowDDtlIO>)xtnInfo.getT(IntCalcXtnInfoEnum.ST_ARR_CASH_FLOW_VOS.getValue());
				
				if(arrCashFlowList == null)
					return;
				
				List<ArrCashFlowDDtlIO> targetCashFlowList = new ArrayList<ArrCashFlowDDtlIO>();
				for (ArrCashFlowDDtlIO arrCashFlow : arrCashFlowList) {
					// Rows with a zero or negative repaid amount are left out; a null repaid
					// amount throws NullPointerException here.
					if(arrCashFlow.getRpymntAmt().compareTo(BigDecimal.ZERO) > 0) {
						targetCashFlowList.add(arrCashFlow);
					}
				}
				// Targets are the rows that have already taken a repayment, in their original
				// order.
				xtnInfo.set(IntCalcXtnInfoEnum.TRGT_CASH_FLOW_LIST.getValue(), targetCashFlowList);
			}
		};

		xtnInfo.set(IntCalcXtnInfoEnum.PRVDR_CHG_CUD_CASH_FLOW.getValue(), intCalculatorLnProvider);
		
		// 스케쥴 재조성
		return _getArrCashFlowImpl().processCashflowReSchdlForChngPymnt(arr, xtnInfo);
	}
	
	
	/**
	 * ReSchedule through to Change payment Interest Rate
	 * 
	 * @param param [arr, xtdInfo] IN
	 * @return [List<ArrCashFlowIO>] ArrCashFlowIO.java
	 */
	@Override
	@BxmCategory(logicalName = "ReSchedule through to Change payment Interest Rate")
	public List<ArrCashFlowIO> processCshflwReSchdlForChngSpcfcCore(ArrRealCore arr, Map<String, Object> xtdInfo) throws BizApplicationException {
		// Unlike the other three rescheduling methods, this one sets no PRVDR_CHG_CUD_CASH_FLOW
		// entry, so the routine gets only the four base values.
		if(logger.isDebugEnabled()) logger.debug("ArrCashFlowMngrImpl.cshflwReSchdlForChngSpcfc Arrid:{}, AcctNbr:{}", arr.getArrId(), arr.getAcctNbr());
		
		// 거래정보 추출
		String crncyCd          = _getObjectToType(xtdInfo.get(IntCalcXtnInfoEnum.CRNCY_CD.getValue()));
		Integer arrTxSeqNbr     = _getObjectToType(xtdInfo.get(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue()));
		String sctnStartDt      = _getObjectToType(xtdInfo.get(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue()));

		// 이자계산위한 속성값 저장
		XtnInfoCore xtnInfo = new XtnInfoCore();
		xtnInfo.set(IntCalcXtnInfoEnum.CRNCY_CD.getValue(), crncyCd);
		xtnInfo.set(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue(), arrTxSeqNbr);
		xtnInfo.set(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), sctnStartDt);
		// Same reason code as the late-term variant, so the two calls differ only in the provider
		// entry.
		xtnInfo.set(IntCalcXtnInfoEnum.CHNG_RSN_CD_ENUM.getValue(), CashFlwChngRsnCdCoreEnum.TERM_EXTENSION.getValue());
		
		// 스케쥴 재조성
		return _getArrCashFlowImpl().processCashflowReSchdlForChngPymnt(arr, xtnInfo);
	}

	/**
	 * Inquiry all cash flow of the arrangement by amount type and repayment statuas code
	 * 
	 * @param param [ArrRealCore, amtTp, rpymntStsCd, rpymntSchdldStartDt, rpymntSchdldEndDt] IN
	 * @return [List<ArrCashFlowIO>] ArrCashFlowIO.java
	 */
	@Override
	@BxmCategory(logicalName = "Inquiry all cash flow of the arrangement by amount type and repayment statuas code")
	public List<ArrCashFlowIO> getArrCashFlowByAmountTypeNrpymntStsCdCore(ArrRealCore arr, String amtTp, String rpymntStsCd, String rpymntSchdldStartDt, String rpymntSchdldEndDt) throws BizApplicationException {
		// All filters, including the scheduled-date range, are applied by the implementation.
		return _getArrCashFlowImpl().getArrCashFlowByAmountTypeNrpymntStsCd(arr, amtTp, rpymntStsCd, rpymntSchdldStartDt, rpymntSchdldEndDt);
	}

	/**
	 * Expected simulation of cash flow
	 * 
	 * @param [lnAmt, intRt, rpymntWayCd, lonAprvlTrmCnt, dfrmntTrmCnt, prncplRpymntCyclVal]  IN
	 * @return [GetSimulationCashFlowIO] 
	 */
	@Override
	@BxmCategory(logicalName = "Expected simulation of cash flow") 
	public GetSimulationCashFlowIO getSimulationCashFlowCore(GetSimulationCashFlowIO in) throws BizApplicationException {
		// Builds the simulated schedule from the request fields alone and persists nothing: a list
		// of rows plus total repayment and total interest.
		if(logger.isDebugEnabled()) logger.debug("@@@@ ArrCashFlowMngrImpl.getSimulationCashFlow START!! @@@@");

		GetSimulationCashFlowIO getSimulationCashFlowIO = new GetSimulationCashFlowIO();
		List<GetSimulationCashFlowListOut> getSimulationCashFlowListOut = new ArrayList<GetSimulationCashFlowListOut>();

		BigDecimal rpymntPrncplAmt = BigDecimal.ZERO;
		BigDecimal prncplBalAfRpymnt = BigDecimal.ZERO;
		BigDecimal rpymntIntAmt = BigDecimal.ZERO;
		// Constants for the formulas below: 12 months per year, a 365-day year, and 100 because
		// rates are given as percentages.
		BigDecimal monthCnt = new BigDecimal("12");
		BigDecimal yddCnt = new BigDecimal("365");
		int dayCnt = 0;
		BigDecimal ddCnt = BigDecimal.ZERO;
		BigDecimal divisor = new BigDecimal("100");
		BigDecimal totIntAmt = BigDecimal.ZERO;
		BigDecimal totRpymntAmt = BigDecimal.ZERO;
		// Holds the principal repayment cycle value (months per cycle) as a BigDecimal; it
		// multiplies the interest in the day-based and post-deferment formulas.
		BigDecimal annualIntNum = new BigDecimal(in.getPrncplRpymntCyclVal().intValue());
		// Term minus deferment; it is turned into a count of repayment cycles below.
		int cyc = in.getLonAprvlTrmCnt().intValue() - in.getDfrmntTrmCnt().intValue();
		BigDecimal dfrmntTrm1 = BigDecimal.ZERO;
		int intPayCycle = 0;
		int carcPayCycle = 0;
		String calcStartDt = "";

		// Integer remainder used to round the number of cycles up; a cycle value of 0 throws
		// ArithmeticException. Example: term 12, cycle 5 gives remainder 2, so intPayCycle = 12/5
		// + 1 = 3.
		carcPayCycle = in.getLonAprvlTrmCnt().intValue() % in.getPrncplRpymntCyclVal().intValue();
		
		if( carcPayCycle == 0 ) {
			intPayCycle = in.getLonAprvlTrmCnt().intValue() / in.getPrncplRpymntCyclVal().intValue();
		} else if( carcPayCycle > 0) {
			intPayCycle = ( in.getLonAprvlTrmCnt().intValue() / in.getPrncplRpymntCyclVal().intValue() + 1 ) ;
		} else {   
			// Reached only with a negative remainder, which Java's % gives when term and cycle
			// differ in sign; intPayCycle is still 0 in the message arguments.
			throw new BizApplicationException("AAPSTE0071", new Object[]{intPayCycle, in.getLonAprvlTrmCnt(), in.getPrncplRpymntCyclVal()} ) ; //Invalid repayment frequency value.Application term is %1, 'Principal&interest cycle' is %2.
		}
		
		// Repayment cycles after deferment, rounded up. Example: term 12, deferment 4, cycle 3
		// gives 8, which becomes 8/3 + 1 = 3.
		if( cyc%in.getPrncplRpymntCyclVal().intValue() == 0) {
			cyc = cyc / in.getPrncplRpymntCyclVal().intValue() ;
		} else if( cyc%in.getPrncplRpymntCyclVal().intValue() > 0) {
			cyc = ( cyc / in.getPrncplRpymntCyclVal().intValue() + 1 ) ;
		} else {
			// A negative remainder here comes from a deferment longer than the term.
			throw new BizApplicationException("AAPSTE0071", new Object[]{intPayCycle, in.getLonAprvlTrmCnt(), in.getPrncplRpymntCyclVal()} ) ; //Invalid repayment frequency value.Application term is %1, 'Principal&interest cycle' is %2.
		}
		// Used as the divisor for equal principal; a deferment equal to the term makes it zero,
		// and the principal division then throws ArithmeticException.
		dfrmntTrm1 = new BigDecimal(cyc); // 거치기간 제외 상환회차


		GetSimulationCashFlowListOut hstList = null;

		// The running balance starts at the loan amount, and each branch lowers it as principal is
		// repaid.
		prncplBalAfRpymnt = in.getLnAmt(); // 초기금액은 대출금액


		// An unknown code gives no constant and is rejected as the default below rejects it.
		if (PdCndRepaymentMethodTypeEnum.getEnum(in.getRpymntWayCd()) == null) {
			throw new BizApplicationException( "AAPCME0054", new Object[]{"repayment method"}); //you need to select value for repayment method
		}

		//Case by repayment term
		switch (PdCndRepaymentMethodTypeEnum.getEnum(in.getRpymntWayCd())) {
		
		// 원금 분할 상환
		case PRINCIPAL_AMORTIZATION: 
			// Equal principal per repayment cycle, truncated to whole units; the final row takes
			// whatever is left. Example: 1000000 over 3 cycles gives 333333 per cycle, and the
			// last row repays 333334.
			rpymntPrncplAmt = prncplBalAfRpymnt.divide(dfrmntTrm1, 0, BigDecimal.ROUND_DOWN); // 상환 원금 = 잔액(대출금액) / 상환회차
			// One row per cycle over the whole term; the first intPayCycle − cyc rows are
			// deferment rows.
			for(int i=0; i<intPayCycle; i++) {
				hstList = new GetSimulationCashFlowListOut();
				hstList.setNthNbr(i+1);
				hstList.setCalcnBaseAmt(prncplBalAfRpymnt);
				// The first row starts on the transaction date; each later row starts on the
				// previous row's end date.
				if(calcStartDt.isEmpty()) {
					hstList.setSctnStartDt(_getCmnContext().getTxDate());
				}
				else {
					hstList.setSctnStartDt(calcStartDt);
				}
				// Each end date is counted from the transaction date as cycle × (i+1) months, not
				// from the previous end, so month-end adjustments do not add up over the rows.
				calcStartDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), 
						in.getPrncplRpymntCyclVal().intValue()*(i+1), _getCmnContext().getTxDate(), false);
				hstList.setSctnEndDt(calcStartDt);
				hstList.setRpymntSchdldDt(calcStartDt);
				
				// Actual days in the period drive the interest for this method.
				ddCnt = new BigDecimal( DateCoreUtils.getPeriodBetween(hstList.getSctnStartDt(),hstList.getSctnEndDt()));
				
				
				// Interest = balance × rate × cycle × days / 100 / 365, truncated. Example:
				// 1200000 at 5% with cycle 1 over 31 days gives 186000000 / 100 = 1860000, /365 =
				// 5095.89, so 5095.
				rpymntIntAmt = prncplBalAfRpymnt.multiply(in.getIntRt()).multiply(annualIntNum)
						.multiply(ddCnt).divide(divisor).divide(yddCnt, 0, BigDecimal.ROUND_DOWN);
				hstList.setRpymntIntAmt(rpymntIntAmt);
				// Example: intPayCycle 12 and cyc 9 make rows 1–3 deferment rows with zero
				// principal and an unchanged balance.
				if(i<(intPayCycle-cyc)) { 
					hstList.setRpymntPrncpl(BigDecimal.ZERO);
					hstList.setRpymntAfPrncplBal(prncplBalAfRpymnt); // 거치기간중
					prncplBalAfRpymnt = hstList.getRpymntAfPrncplBal();
				}
				else {
					// The last row repays the whole remaining balance, which takes up the
					// truncation remainder.
					if(i==(intPayCycle-1)) { // 회차가 최종회차(n회) 인 경우
						hstList.setRpymntPrncpl(prncplBalAfRpymnt);
					}
					else {
						hstList.setRpymntPrncpl(rpymntPrncplAmt);
					}
					// The balance is floored at zero, so it cannot go negative if a principal
					// amount exceeds it.
					if(prncplBalAfRpymnt.add(hstList.getRpymntPrncpl().negate()).compareTo(BigDecimal.ZERO) <= 0 ) {
						hstList.setRpymntAfPrncplBal(BigDecimal.ZERO);
					}
					else {
						hstList.setRpymntAfPrncplBal(prncplBalAfRpymnt.add(hstList.getRpymntPrncpl().negate()));
					}
					prncplBalAfRpymnt = hstList.getRpymntAfPrncplBal();
				}
				// Each row's total and the grand totals are principal plus truncated interest.
				hstList.setTotRpymntAmt(hstList.getRpymntPrncpl().add(hstList.getRpymntIntAmt()));


				totRpymntAmt = totRpymntAmt.add(hstList.getTotRpymntAmt());
				totIntAmt = totIntAmt.add(hstList.getRpymntIntAmt());
				getSimulationCashFlowListOut.add(hstList);
				
			}
			break;
		
		// 원리금 균등 상환
		case INSTALLMENT_AMORTIZATION: 
			rpymntPrncplAmt = BigDecimal.ZERO;
			// Monthly rate = annual percentage / 100 / 12, kept to 16 significant digits; it is
			// monthly whatever the cycle value is.
			BigDecimal tmpRate = in.getIntRt().divide(divisor,MathContext.DECIMAL64).divide(monthCnt,MathContext.DECIMAL64);
			// (1 + r)^n, where n is the number of repayment cycles after deferment.
			BigDecimal tmpCnt = BigDecimal.ONE.add(tmpRate).pow(cyc);

			BigDecimal numerator = prncplBalAfRpymnt.multiply(tmpRate).multiply(tmpCnt); // 분자
			BigDecimal denominator = tmpCnt.subtract(BigDecimal.ONE); // 분모

			// Annuity payment P·r·(1+r)^n / ((1+r)^n − 1), truncated. Example: 1200000 at 12% (r =
			// 0.01) over 12 cycles gives about 106618.55, so 106618; a 0% rate makes the
			// denominator zero and throws ArithmeticException.
			BigDecimal rpayPrinIntAmt = numerator.divide(denominator,MathContext.DECIMAL64);
			rpayPrinIntAmt = rpayPrinIntAmt.setScale(0, BigDecimal.ROUND_DOWN); // 회차별 원리금
			
			rpymntIntAmt = in.getLnAmt().multiply(in.getIntRt()).divide(divisor)
					.divide(monthCnt, 0, BigDecimal.ROUND_DOWN); //첫회 이자계산

			for(int i=0; i<intPayCycle; i++) {
				hstList = new GetSimulationCashFlowListOut();
				hstList.setNthNbr(i+1);
				hstList.setCalcnBaseAmt(prncplBalAfRpymnt);
				if(calcStartDt.isEmpty()) {
					hstList.setSctnStartDt(_getCmnContext().getTxDate());
				}
				else {
					hstList.setSctnStartDt(calcStartDt);
				}
				calcStartDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), 
						in.getPrncplRpymntCyclVal().intValue()*(i+1), _getCmnContext().getTxDate(), false);
				hstList.setSctnEndDt(calcStartDt);
				hstList.setRpymntSchdldDt(calcStartDt);
				// Deferment rows pay no principal, and their interest is day-based on the original
				// loan amount.
				if(i<(intPayCycle-cyc)) { // 거치기간중 
					hstList.setRpymntPrncpl(BigDecimal.ZERO);
					hstList.setRpymntAfPrncplBal(prncplBalAfRpymnt);
					prncplBalAfRpymnt = hstList.getRpymntAfPrncplBal();
					ddCnt = new BigDecimal( DateCoreUtils.getPeriodBetween(hstList.getSctnStartDt(),hstList.getSctnEndDt()));

					rpymntIntAmt = in.getLnAmt().multiply(in.getIntRt()).multiply(annualIntNum)
							.multiply(ddCnt).divide(divisor).divide(yddCnt, 0, BigDecimal.ROUND_DOWN);
					hstList.setRpymntIntAmt(rpymntIntAmt);
				}
				else { // 거치기간 이후
					// After deferment, interest is balance × rate × cycle / 100 / 12, truncated,
					// with no day count. Example: 1200000 at 12% with cycle 1 gives 12000.
					rpymntIntAmt = prncplBalAfRpymnt.multiply(in.getIntRt()).multiply(annualIntNum)
							.divide(divisor).divide(monthCnt, 0, BigDecimal.ROUND_DOWN);
					hstList.setRpymntIntAmt(rpymntIntAmt);
					if(i==(intPayCycle-1)) { // 회차가 최종회차(n회) 인 경우
						hstList.setRpymntPrncpl(prncplBalAfRpymnt);
					}
					else {
						// Principal is the fixed payment minus this row's interest, for example
						// 106618 − 12000 = 94618.
						hstList.setRpymntPrncpl(rpayPrinIntAmt.add(rpymntIntAmt.negate()));
					}
					// Floored at zero in the same way as the equal-principal branch.
					if(prncplBalAfRpymnt.add(hstList.getRpymntPrncpl().negate()).compareTo(BigDecimal.ZERO) <= 0 ) {
						hstList.setRpymntAfPrncplBal(BigDecimal.ZERO);
					}
					else {
						hstList.setRpymntAfPrncplBal(prncplBalAfRpymnt.add(hstList.getRpymntPrncpl().negate()));
					}
					prncplBalAfRpymnt = hstList.getRpymntAfPrncplBal();
					
				}
				hstList.setTotRpymntAmt(hstList.getRpymntPrncpl().add(hstList.getRpymntIntAmt()));

				totRpymntAmt = totRpymntAmt.add(hstList.getTotRpymntAmt());
				totIntAmt = totIntAmt.add(hstList.getRpymntIntAmt());
				getSimulationCashFlowListOut.add(hstList);
				
			}
			break;
		
		// 만기 일시 상환
		case BALLOON_PAYMENT: 
			// Seeding with the transaction date means the first row takes the same start date as
			// in the other branches, through the else path.
			calcStartDt = _getCmnContext().getTxDate();
			for(int i=0; i<intPayCycle; i++) {
				hstList = new GetSimulationCashFlowListOut();
				hstList.setNthNbr(i+1);
				hstList.setCalcnBaseAmt(prncplBalAfRpymnt);
				if(calcStartDt.isEmpty()) {
					hstList.setSctnStartDt(_getCmnContext().getTxDate());
				}
				else {
					hstList.setSctnStartDt(calcStartDt);
				}
				calcStartDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), 
						in.getPrncplRpymntCyclVal().intValue()*(i+1), _getCmnContext().getTxDate(), false);
				hstList.setSctnEndDt(calcStartDt);
				hstList.setRpymntSchdldDt(calcStartDt);
				
				ddCnt = new BigDecimal( DateCoreUtils.getPeriodBetween(hstList.getSctnStartDt(),hstList.getSctnEndDt()));
				
				
				// Interest is always on the full loan amount, day-based, because no principal is
				// repaid before the last row.
				rpymntIntAmt = in.getLnAmt().multiply(in.getIntRt()).multiply(annualIntNum)
						.multiply(ddCnt).divide(divisor).divide(yddCnt, 0, BigDecimal.ROUND_DOWN);
				
				// Only the final row repays principal, and it repays the whole loan.
				if( (intPayCycle-1) == i ) {
					hstList.setRpymntPrncpl(in.getLnAmt());
				}
				else {
					hstList.setRpymntPrncpl(BigDecimal.ZERO);
				}
				hstList.setRpymntIntAmt(rpymntIntAmt);
				
				hstList.setTotRpymntAmt(hstList.getRpymntPrncpl().add(hstList.getRpymntIntAmt()));
				// The after-payment balance is the loan amount on every row except the last, where
				// it is zero.
				hstList.setRpymntAfPrncplBal(in.getLnAmt().add(hstList.getRpymntPrncpl().negate()));


				totRpymntAmt = totRpymntAmt.add(hstList.getTotRpymntAmt());
				totIntAmt = totIntAmt.add(hstList.getRpymntIntAmt());
				getSimulationCashFlowListOut.add(hstList);
				
			}
			break;
		// Repayment methods in the enum other than the three handled above end up here.
		default:
			throw new BizApplicationException( "AAPCME0054", new Object[]{"repayment method"}); //you need to select value for repayment method
		}

		// The rows and totals go into a new result object; the request object is not changed.
		getSimulationCashFlowIO.setHstList(getSimulationCashFlowListOut);
		getSimulationCashFlowIO.setTotRpymntAmt(totRpymntAmt);
		getSimulationCashFlowIO.setIntSumAmt(totIntAmt);
		if(logger.isDebugEnabled()) {
			logger.debug("@@@@ ArrCashFlowMngrImpl.getSimulationCashFlow END!! @@@@");
			logger.debug(getSimulationCashFlowIO.toString());
		}
		return getSimulationCashFlowIO;
	}
	
	
	/**
	 * Create a irregular non-equal cashflow schedule manually
	 * 
	 * @param param [ArrRealCore, List<ArrCashFlowVal>] IN
	 * @return [List<ArrCashFlowIO>] ArrCashFlowIO.java
	 */
	@Override
	@BxmCategory(logicalName = "Create a irregular non-equal cashflow schedule manually")
	public List<ArrCashFlowIO> createArrCashFlowScheduleManualUnequalCore(ArrRealCore arr, List<ArrCashFlowVal> cashFlowList) throws BizApplicationException {
		// The caller-supplied rows are passed through; the implementation builds the schedule from
		// them.
		List<ArrCashFlowIO> arrCashFlowList = _getArrCashFlowImpl().createArrCashFlowScheduleManualUnequal(arr, cashFlowList);
		return arrCashFlowList;
	}
	
	/**
	 * get the base date for applying a changed rate
	 * 
	 * @param param [ArrRealCore, baseDt] IN
	 * @return [String] 
	 */
	@Override
	@BxmCategory(logicalName = "Create a irregular non-equal cashflow schedule manually")
	public String getRateApplyBaseDateCore(ArrRealCore arr, String baseDt) throws BizApplicationException {
		String rateAplyBaseDt = null;
		
		// The full schedule is read first, even when the maturity check below returns without
		// using it.
		ArrCashFlowInfoOut arrCashFlowInfoOut=_getArrCashFlowImpl().getArrCashFlowScheduleAll(arr, false);
		List<ArrCashFlowIO> stArrCashFlowIOs=arrCashFlowInfoOut.getArrCashFlowList();
		
		//만기일이지난 금리변경일때
		if(arr.getArrMtrtyDt().compareTo(baseDt)<0){
			return CCM01.MAX_DATE;
		}
		//스케쥴 없는 경우 계약일부터 이자납입주기 단위로 기준일 이후 첫 도래일을 설정
		if(stArrCashFlowIOs==null || stArrCashFlowIOs.isEmpty()){
			// The arrangement's interest repayment interval condition is read only when there are
			// no schedule rows.
			String intPayCycle = _getIntCalculatorLnCmmnUtil().getArrListCnd(arr, PdCndEnum.INTERVAL_REPAYING_INTEREST.getValue());
			// Candidates are the open date plus interest cycle × (i+1) months, stepping one interest
			// cycle at a time. The first candidate strictly after baseDt is returned. After 360 misses the
			// last candidate is returned as it is. The condition value must be numeric, or
			// parseInt throws NumberFormatException.
			for (int i = 0; i < 360; i++) {
				rateAplyBaseDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(),Integer.parseInt(intPayCycle)*(i+1), arr.getArrOpnDt(), false);
				if(baseDt.compareTo(rateAplyBaseDt)<0){
					return rateAplyBaseDt;
				}
			}
			return rateAplyBaseDt;
		}
		
		// End of the normal-interest period that contains the base date; MAX_DATE stands in when
		// no such period exists.
		String intApplyDt = _getBaseDate(stArrCashFlowIOs, AmtTpCoreEnum.LN_NORMAL_INT.getValue(), baseDt);
		if(StringUtils.isEmpty(intApplyDt))
			intApplyDt = CCM01.MAX_DATE;

		// Same lookup for principal rows.
		String prncplApplyDt = _getBaseDate(stArrCashFlowIOs, AmtTpCoreEnum.PRNCPL.getValue(), baseDt);
		if(StringUtils.isEmpty(prncplApplyDt))
			prncplApplyDt = CCM01.MAX_DATE;
		
		// The earlier of the two dates wins, and a tie picks the interest date. Example: interest
		// period ends D1, principal period ends D2 > D1, result D1; with neither found, MAX_DATE.
		if(intApplyDt.compareTo(prncplApplyDt) > 0) {
			rateAplyBaseDt = prncplApplyDt;
		}
		else {
			rateAplyBaseDt = intApplyDt;
		}
		
		return rateAplyBaseDt;
	}
	
	/**
	 * get Unpaid Cash Flow List
	 * 
	 * @param param [ArrRealCore arr] IN
	 * @return [List<ArrCashFlowIO>] 
	 */
	@Override
	@BxmCategory(logicalName = "get Unpaid Cash Flow List")
	public List<ArrCashFlowIO> getStUnrpdArrCashFlowCore(ArrRealCore arr) throws BizApplicationException {
		List<ArrCashFlowIO> arrCashFlowIO = new ArrayList<ArrCashFlowIO>();
		// Asks for NNPM rows of this institution and arrangement; the converter filters on NNPM
		// again.
		List<StUnrpdArrCashFlowDIO> unrpdStlmntDtlListVos = _getUnrpdArrCashFlowDataImpl().getStUnrpdArrCashFlowD(arr.getInstCd(), arr.getArrId(), RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
		arrCashFlowIO = convertDtoTypeToArrCashFlowIO(unrpdStlmntDtlListVos);
		return arrCashFlowIO;
	}
	
	
	/**
	 * Copies each NNPM row into an ArrCashFlowIO and renumbers the kept rows from 1, keeping the
	 * stored sequence number as originSeqNbr. An empty input gives an empty list.
	 */
	private List<ArrCashFlowIO> convertDtoTypeToArrCashFlowIO(List<StUnrpdArrCashFlowDIO> unrpdStlmntDtlListVos) {
		ArrayList<ArrCashFlowIO> arrCashFlowIOList = new ArrayList<ArrCashFlowIO>();
		
		int seqNbr = 0;
		for (StUnrpdArrCashFlowDIO stUnrpdArrCashFlowDIO : unrpdStlmntDtlListVos) {
			// Rows with any other status are skipped and take no sequence number, so the numbers
			// stay continuous.
			if(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue().equals(stUnrpdArrCashFlowDIO.getRpymntStsCd())) {
				ArrCashFlowIO arrCashFlowIO = new ArrCashFlowIO();
				arrCashFlowIO.setInstCd(stUnrpdArrCashFlowDIO.getInstCd());
				arrCashFlowIO.setArrId(stUnrpdArrCashFlowDIO.getArrId());
				arrCashFlowIO.setCrncyCd(stUnrpdArrCashFlowDIO.getCrncyCd());
				seqNbr ++;
				arrCashFlowIO.setSeqNbr(seqNbr);
				arrCashFlowIO.setSctnStartDt(stUnrpdArrCashFlowDIO.getSctnStartDt());
				arrCashFlowIO.setSctnEndDt(stUnrpdArrCashFlowDIO.getSctnEndDt());
				arrCashFlowIO.setRpymntSchdldDt(stUnrpdArrCashFlowDIO.getRpymntSchdldDt());
				arrCashFlowIO.setRpymntSchdldAmt(stUnrpdArrCashFlowDIO.getRpymntSchdldAmt());
				arrCashFlowIO.setRpymntAmt(stUnrpdArrCashFlowDIO.getRpymntAmt());
				arrCashFlowIO.setRpymntStsCd(stUnrpdArrCashFlowDIO.getRpymntStsCd());
				arrCashFlowIO.setCrtnBaseDt(stUnrpdArrCashFlowDIO.getCrtnBaseDt());
				arrCashFlowIO.setCalcnBaseAmt(stUnrpdArrCashFlowDIO.getCalcnBaseAmt());
				// Amount still due today = scheduled minus repaid, for example 50000 − 20000 =
				// 30000; a null amount throws NullPointerException.
				arrCashFlowIO.setTdyRpymntAmt(stUnrpdArrCashFlowDIO.getRpymntSchdldAmt().subtract(stUnrpdArrCashFlowDIO.getRpymntAmt()));
				arrCashFlowIO.setAmtTpCd(stUnrpdArrCashFlowDIO.getAmtTpCd());
				arrCashFlowIO.setOriginAmtTpCd(stUnrpdArrCashFlowDIO.getOriginAmtTpCd());
				arrCashFlowIO.setAplyIntRt(stUnrpdArrCashFlowDIO.getAplyIntRt());
				arrCashFlowIO.setOriginSeqNbr(stUnrpdArrCashFlowDIO.getSeqNbr());
				arrCashFlowIOList.add(arrCashFlowIO);
			}

		}
		return arrCashFlowIOList;
	}	
	
	/**
	 * get Repayment Date from Arrangement Cashflow Schedule
	 * 
	 * @param [srcArrCashFlowIOs, amtTp, baseDt] IN
	 * @return [String] 
	 */
	private String _getBaseDate(List<ArrCashFlowIO> srcArrCashFlowIOs, String amtTp, String baseDt) throws BizApplicationException {
		// Returns the end date of the first row of the given amount type whose period holds
		// baseDt, or null if none does.
		String applyDate = null;
		
		for (ArrCashFlowIO srcDto : srcArrCashFlowIOs) {
			// 금액유형별 기준일자 조회
			if(amtTp.equals(srcDto.getAmtTpCd()))
			{
				// Periods are half-open, start ≤ baseDt < end, so a baseDt equal to an end date
				// belongs to the next period.
				if(baseDt.compareTo(srcDto.getSctnStartDt()) >= 0 && baseDt.compareTo(srcDto.getSctnEndDt()) < 0) {
					applyDate = srcDto.getSctnEndDt();
					break;
				}
			}
		}
		
		return applyDate;
	}

	/**
	 * Looks the bean up only while the field is null; the current field value, still null at that
	 * point, is passed as the second getBean argument.
	 */
	private ArrCashFlowCoreImpl _getArrCashFlowImpl() {
		if (arrCashFlow == null)
			arrCashFlow = (ArrCashFlowCoreImpl) CbbApplicationContext.getBean(ArrCashFlowCoreImpl.class, arrCashFlow);

		return arrCashFlow;
	}

	private LnIntCoreCalculatorCmmnUtil _getIntCalculatorLnCmmnUtil() {
		if (intCalculatorLnCmmnUtil == null)
			intCalculatorLnCmmnUtil = (LnIntCoreCalculatorCmmnUtil) CbbApplicationContext.getBean(LnIntCoreCalculatorCmmnUtil.class, intCalculatorLnCmmnUtil);

		return intCalculatorLnCmmnUtil;
	}

	/**
	 * Unchecked generic cast: the null check returns the same null a plain cast would, and a type
	 * mismatch surfaces as ClassCastException where the result is assigned.
	 */
	private <T> T  _getObjectToType(Object obj) {
		if (obj != null)
			return (T)obj;

		return null;
	}
	/**
	 * Same lazy lookup pattern, for the context that supplies the transaction date.
	 */
	private CmnContextCore _getCmnContext() {
		if (cmSysHdrUtil == null)
			cmSysHdrUtil = (CmnContextCore) CbbApplicationContext.getBean(CmnContextCore.class, cmSysHdrUtil);

		return cmSysHdrUtil;
	}	
	
	/**
	 * Same lazy lookup pattern for the schedule data component.
	 */
	private ArrCashFlowCoreDataImpl _getArrCashFlowDataImpl() {
		if (arrCashFlowData == null)
			arrCashFlowData = (ArrCashFlowCoreDataImpl) CbbApplicationContext.getBean(ArrCashFlowCoreDataImpl.class, arrCashFlowData);

		return arrCashFlowData;
	}

	/**
	 * Protected, unlike the other getters, so a subclass can supply a different unpaid-row data
	 * source.
	 */
	protected ArrCashFlowCoreUnrpdDataImpl _getUnrpdArrCashFlowDataImpl() {
		if (unrpdArrCashFlowDataImpl == null)
			unrpdArrCashFlowDataImpl = (ArrCashFlowCoreUnrpdDataImpl)CbbApplicationContext.getBean(ArrCashFlowCoreUnrpdDataImpl.class, unrpdArrCashFlowDataImpl);

		return unrpdArrCashFlowDataImpl;
	}
}
