package galralia.corebanking.core.settlement.cashflow.interfaces;

import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowInfoAllOut;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.GetSimulationCashFlowIO;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Every operation throws BizApplicationException. Most take an ArrRealCore, while the simulation
 * overload at generateArrCashFlowScheduleCore and the partial-unequal simulation take an
 * ArrangementCore instead.
 */
@BxmCategory(logicalName = "CashFlow manager")
public interface ArrCashFlowCoreMngr {

	/**
	 * Returns one aggregate ArrCashFlowInfoAllOut, whereas the method below returns the schedule
	 * as a list of ArrCashFlowIO rows.
	 */
	@BxmCategory(logicalName = "Inquire repayment cash flow information")
	public ArrCashFlowInfoAllOut getArrCashFlowScheduleAllCore(ArrRealCore arrRealCore) throws BizApplicationException;
	
	/**
	 * Its sibling getArrCashFlowScheduleIncludingUnrpdFlowCore is the one documented as also
	 * returning unpaid rows, so pick between them deliberately.
	 */
	@BxmCategory(logicalName = "Inquire repayment cash flow Arrangement Cash flow schedule")
	public List<ArrCashFlowIO> getArrCashFlowScheduleCore(ArrRealCore arrRealCore) throws BizApplicationException;
	
	/**
	 * 미납을 포함한 전체 스케쥴을 가져올때  
	 * @methodName getArrCashFlowScheduleIncludingUnrpdFlowCore
	 * @param arrRealCore
	 * @return
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "get all list of arrangement cashflow schedule including unpaid schedule")
	public List<ArrCashFlowIO> getArrCashFlowScheduleIncludingUnrpdFlowCore(ArrRealCore arrRealCore)
			throws BizApplicationException;
	
	/**
	 * 연체 상태 확인
	 * @methodName isOverDueCore
	 * @param arrRealCore
	 * @param today
	 * @return
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "check if the status of Arrangement")
	public boolean isOverDueCore(ArrRealCore arrRealCore, String today) throws BizApplicationException;

	/**
	 * The date comes back as a String, not a date type, so callers compare or parse it themselves.
	 */
	@BxmCategory(logicalName = "get the first unpaid scheduled")
	public String getFirstUnpaidDateCore(ArrRealCore arrRealCore) throws BizApplicationException;
	
	/**
	 * 해당 arrangement의 조회일 기준 미납된 주기의 횟수를 가져온다.
	 * @methodName getUnpaidCycleCountCore
	 * @param arrRealCore
	 * @return
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "get number count of Unpaid Cycle up to the date of inquiry")
	public int getUnpaidCycleCountCore(ArrRealCore arrRealCore) throws BizApplicationException;

	/**
	 * This overload and the next share a name and nearly the same logical name. Java picks one by
	 * the static argument type: ArrangementCore here, ArrRealCore below.
	 */
	@BxmCategory(logicalName = "Simulate a repayment cashflow schedule by arrangement for the loan commitment")
	public List<ArrCashFlowIO> generateArrCashFlowScheduleCore(ArrangementCore arrangemnetCore)
			throws BizApplicationException;
	
	/**
	 * Passing an ArrRealCore binds here even where a caller meant the ArrangementCore simulation.
	 */
	@BxmCategory(logicalName = "Simulate a repayment cashflow schedule by arr for the loan commitment")
	public List<ArrCashFlowIO> generateArrCashFlowScheduleCore(ArrRealCore arrRealCore)
			throws BizApplicationException;
	
	/**
	 * 비균등 상환 현금흐름 스케줄을 시뮬레이션한다.
	 * @methodName generateArrCashFlowSchedulePartialUnequalCore
	 * @param arrangemnetCore
	 * @param arrCashFlowVals 현금흐름 생성정보
	 * @return
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "Simulate a repayment cashflow schedule by arr for the loan commitment")
	public List<ArrCashFlowIO> generateArrCashFlowSchedulePartialUnequalCore(ArrangementCore arrangemnetCore,
			List<ArrCashFlowVal> arrCashFlowVals) throws BizApplicationException;
	
	/**
	 * This and createArrCashFlowSchedulePrinCore carry the same logical name, so the annotation
	 * alone does not tell them apart.
	 */
	@BxmCategory(logicalName = "Create a repayment cashflow schedule for the loan execution")
	public List<ArrCashFlowIO> createArrCashFlowScheduleCore(ArrRealCore arrRealCore)
			throws BizApplicationException;
	
	/**
	 * It takes the same single ArrRealCore as createArrCashFlowScheduleCore, so the method name is
	 * the only thing that separates the two.
	 */
	@BxmCategory(logicalName = "Create a repayment cashflow schedule for the loan execution")
	public List<ArrCashFlowIO> createArrCashFlowSchedulePrinCore(ArrRealCore arrRealCore)
			throws BizApplicationException;
	
	/**
	 * 대출 실행을 위한 비균등 상환 현금흐름 스케줄을 생성한다.
	 * @methodName createArrCashFlowSchedulePartialUnequalCore
	 * @param arrRealCore
	 * @param arrCashFlowVals 현금흐름 생성정보
	 * @return List<ArrCashFlowIO>
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "Create a repayment non-equal cashflow schedule for the loan execution")
	public List<ArrCashFlowIO> createArrCashFlowSchedulePartialUnequalCore(ArrRealCore arrRealCore,
			List<ArrCashFlowVal> arrCashFlowVals) throws BizApplicationException;

	/**
	 * The two-argument overload has no arrTxSeqNbr. The three-argument form below takes the
	 * sequence as a boxed Integer.
	 */
	@BxmCategory(logicalName = "modify a repayment cashflow schedule")
	public List<ArrCashFlowIO> modifyArrCashFlowScheduleCore(ArrRealCore arrRealCore, List<ArrCashFlowIO> arrCashFlowIOs)
			throws BizApplicationException;
	
	/**
	 * arrTxSeqNbr is an Integer, so a null can be passed here. Callers with an int get it
	 * auto-boxed.
	 */
	@BxmCategory(logicalName = "modify a repayment cashflow schedule with arrTxSeqNbr")
	public List<ArrCashFlowIO> modifyArrCashFlowScheduleCore(ArrRealCore arrRealCore, List<ArrCashFlowIO> arrCashFlowIOs
			, Integer arrTxSeqNbr)
			throws BizApplicationException;
	
	/**
	 * ArrangementIdentity(계약ID) 별 회차별 Cash Flow Schedule의 변경 정보를 수정 관리한다.
	 * @methodName modifyArrCashFlowScheduleForCndChngCore
	 * @param arrRealCore
	 * @param arrCashFlowIOs
	 * @param arrTxSeqNbr 
	 * @return
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "modify a repayment cashflow schedule for change condition")
	public List<ArrCashFlowIO> modifyArrCashFlowScheduleForCndChngCore(ArrRealCore arrRealCore
			, List<ArrCashFlowIO> arrCashFlowIOs, Integer arrTxSeqNbr)
			throws BizApplicationException;
	
	/**
	 * 대출 상환 취소 시 현금흐름 스케줄을 복구한다.
	 * @methodName correctArrCashFlowScheduleCore
	 * @param arrRealCore
	 * @param newPrinBal
	 * @return 
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "Recover a repayment cashflow schedule when a loan repayment is canceled")
	public List<ArrCashFlowIO> correctArrCashFlowScheduleCore(ArrRealCore arrRealCore, BigDecimal newPrinBal)
			throws BizApplicationException;
	
	/**
	 * Takes no arrangement identifier, only an institution code, a branch code and a section's
	 * start and end dates, all as Strings. The per-arrangement variant follows.
	 */
	@BxmCategory(logicalName = "get the list of arrangement cashflow schedule")
	public List<ArrCashFlowIO> getListArrDuedateAdventCore(String instCd, String brnchCd, String sctnStartDt, String sctnEndDt)
			throws BizApplicationException;
	
	/**
	 * Takes arrId where getListArrDuedateAdventCore takes the branch code, so the two are not
	 * interchangeable by argument position.
	 */
	@BxmCategory(logicalName = "get the list of arrangement cashflow schedule with arrId")
	public List<ArrCashFlowIO> getListArrDuedateAdventByArrIdCore(String instCd, String arrId, String sctnStartDt, String sctnEndDt)
			throws BizApplicationException;
	
	/**
	 * amtTpCd에 대한 코드를 가지는 arrangement의 cashflow 금액조회
	 * @methodName getArrCashFlowByAmountTypeCore
	 * @param arrRealCore
	 * @param amtTpCd
	 * @return
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "Inquiry all cash flow of the arrangement by amount type")
	public List<ArrCashFlowIO> getArrCashFlowByAmountTypeCore(ArrRealCore arrRealCore, String amtTpCd)
			throws BizApplicationException;
	
	/**
	 * 거래 취소 시 해당 arrangement의 현금흐름을 취소 처리한다.
	 * @methodName undoCore
	 * @param arrtxCore
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "transaction cancel for cash flow of the arrangement")
	public void undoCore(ArrTxCore arrtxCore)
			throws BizApplicationException;
	
	/**
	 * 상환일 변경에 따른 Re Schedule 처리
	 * @methodName processCshflwReSchdlForChngPymntDtCore
	 * @param arrRealCore
	 * @param params
	 * @return
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "ReSchedule through to Change paymentDate")
	public List<ArrCashFlowIO> processCshflwReSchdlForChngPymntDtCore(ArrRealCore arrRealCore
			, Map<String, Object> params) 
					throws BizApplicationException;
	
	/**
	 * 이자 변경에 따른 Re Schedule 처리
	 * @methodName processCshflwReSchdlForChngIntRateCore
	 * @param arrRealCore
	 * @param params
	 * @return
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "ReSchedule through to Change Interest Rate")
	public List<ArrCashFlowIO> processCshflwReSchdlForChngIntRateCore(ArrRealCore arrRealCore
			, Map<String, Object> params) 
					throws BizApplicationException;
	
	/**
	 * 기한연장에 따른 Re Schedule 처리
	 * @methodName processCshflwReSchdlForChngLateTermCore
	 * @param arrRealCore
	 * @param params
	 * @return
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "ReSchedule through to be extension of a time limit")
	public List<ArrCashFlowIO> processCshflwReSchdlForChngLateTermCore(ArrRealCore arrRealCore
			, Map<String, Object> params) 
					throws BizApplicationException;
	
	/**
	 * 커스텀에 의한 Re Schedule 처리
	 * @methodName processCshflwReSchdlForChngSpcfcCore
	 * @param arrRealCore
	 * @param params
	 * @return
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "ReSchedule through to be custom ")
	public List<ArrCashFlowIO> processCshflwReSchdlForChngSpcfcCore(ArrRealCore arrRealCore
			, Map<String, Object> params) 
					throws BizApplicationException;
	

	/**
	 * amtTpCd, rpymntStsCd에 대한 코드를 가지는 arrangement의 cashflow 금액조회
	 * @methodName getArrCashFlowByAmountTypeNrpymntStsCdCore
	 * @param arrRealCore
	 * @param amtTpCd
	 * @param rpymntStsCd
	 * @param fromDate
	 * @param toDate
	 * @return
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "Inquiry all cash flow of the arrangement by amount type Or repayment statuas code")
	public List<ArrCashFlowIO> getArrCashFlowByAmountTypeNrpymntStsCdCore(ArrRealCore arrRealCore, String amtTpCd, String rpymntStsCd, String fromDate, String toDate)
			throws BizApplicationException;
	
	/**
	 * 현금흐름 예상 simulation 조회
	 * @methodName getSimulationCashFlowCore
	 * @param getSimulationCashFlowIO
	 * @return
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "Expected simulation of cash flow")
	public GetSimulationCashFlowIO getSimulationCashFlowCore(GetSimulationCashFlowIO getSimulationCashFlowIO) 
		throws BizApplicationException;

	/**
	 * Takes the same List<ArrCashFlowVal> input as the partial-unequal create method, here named
	 * params. Order such a list with ArrCashFlowComparator if sequence matters.
	 */
	@BxmCategory(logicalName = "Create a repayment non-equal cashflow schedule for the loan execution manually")
	public List<ArrCashFlowIO> createArrCashFlowScheduleManualUnequalCore(
			ArrRealCore arrRealCore, List<ArrCashFlowVal> params) throws BizApplicationException;
	
	/**
	 * 금리 적용 기준일을 조회한다.
	 * @methodName getRateApplyBaseDateCore
	 * @param arrRealCore
	 * @param txDt
	 * @return
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "get the Rate Apply Base Date")
	public String getRateApplyBaseDateCore(ArrRealCore arrRealCore, String txDt)
			throws BizApplicationException;

	/**
	 * Returns a list typed like the schedule methods. Distinguish it from
	 * getArrCashFlowScheduleIncludingUnrpdFlowCore by name, since the signatures match.
	 */
	@BxmCategory(logicalName = "get Unpaid Cash Flow List")
	public List<ArrCashFlowIO> getStUnrpdArrCashFlowCore(ArrRealCore arrRealCore)
			throws BizApplicationException;
	
}
