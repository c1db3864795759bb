/*
 * Checks that the basis date is not later than the transaction date, runs simulateRepayment,
 * stamps the last interest calculation date, records cash flow history, and then, for each
 * recalculated interest row, invalidates the stored row with the same key and inserts the
 * recalculated copy under a newly issued sequence number. simulateRepayment initializes the
 * generation values with the arrangement's floating rate and reads the whole stored schedule
 * through getRepaymentCashFlow. It keeps only the normal-interest rows due after the re-fix date
 * and asks the cash flow component to recompute their interest. The untouched targets, the
 * recomputed rows and the next re-fix date travel together in one result. The database writes
 * consume that result, so the simulation always runs before them. Collaborators are looked up
 * lazily from the application context and cached in fields.
 */
package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrIntRtCoreProvider;
import galralia.corebanking.core.product.productapi.interfaces.PdMngr;
import galralia.corebanking.core.settlement.arrangementbalance.business.ArrBalCoreMngrImpl;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreDataImpl;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreImpl;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreInitz;
import galralia.corebanking.core.settlement.cashflow.business.SchdlGenMthdCoreMgmt;
import galralia.corebanking.core.settlement.cashflow.business.dto.ArrCashFlowInfoOut;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowDDtlIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CashFlwChngRsnCdCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcLastDtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRpymntIO;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRsltOut;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Re-fixes the floating interest rate of a loan. The simulation recalculates the normal-interest
 * cash flows that fall due after the re-fix date. The repayment step marks the rows they replace
 * as invalid and stores the recalculated rows under new sequence numbers.
 */
@BxmBean("LnIntCoreCalculatorArrIntRtReFixRpymntImpl")
@BxmCategory(logicalName = "Loan Interest Calculation by various change in Arrangement Condition")
@CbbClassInfo(classType = "CORE_BO")
public class LnIntCoreCalculatorArrIntRtReFixRpymntImpl extends LnIntCoreCalculatorAbstract {

	/**
	 * Created per instance from the runtime class, so a subclass logs under its own name.
	 */
	final Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * These collaborator fields start null and are filled on first use by the matching underscore
	 * getter, so code should go through the getter rather than read a field directly.
	 */
	private CmnContextCore cmSysHdrUtil;

	private ArrBalCoreMngrImpl arrBalMngr;
	private PdMngr pdMngr;
	private SchdlGenMthdCoreMgmt schdlGenMthdMgmt;
	private LnIntCoreCalculatorCmmnUtil intCalculatorLnCmmnUtil;
	private ArrCashFlowCoreDataImpl arrCashFlowDataMgmtImpl;
	private ArrIntRtCoreProvider ArrIntRtCoreProvider;
	private ArrCashFlowCoreInitz arrCashFlowInitz;
	private ArrCashFlowCoreImpl arrCashFlow;
	private PrnReAdjMthdCoreMgmt prnReAdjMthdMgmt;

	/**
	 * calculateRepayment
	 * 금리 재조정 결과를 계산하고, 변경된 이자 cashFlow 의 상환상태를 무효로 수정한 뒤 재계산된 cashFlow 를 등록한다.
	 *
	 * @param endDt : 기준일자
	 */
	@Override
	@BxmCategory(logicalName = "Calculate & Repay interest & principal to be repaid")
	protected StlmntRsltVal calculateRepayment(ArrRealCore arr, int arrTxSeqNbr, String crncyCd, String endDt, BigDecimal principalAmount, BigDecimal pybleAmt)
			throws BizApplicationException {

		/********************************************************************
		 * 1. 기준일자 체크
		 ********************************************************************/
		String today = _getCmnContext().getTxDate();
		// 1.1 기준일자는 현재시점 이후일 수 없다.
		if (endDt.compareTo(today) > 0) {
			// The dates are compared as strings, which orders them correctly only when both use
			// the same fixed-width digit format; a basis date one day after the transaction date
			// compares greater than zero and is rejected before anything is simulated or written.
			throw new BizApplicationException("AAPCME0024", new Object[]{"inquiry basis date(" + endDt + ")"});
		}

		/********************************************************************
		 * 2. 이자계산
		 ********************************************************************/
		StlmntRsltVal stlmntRsltVal = simulateRepayment(arr, crncyCd, endDt, principalAmount);

		/********************************************************************
		 * 3. 최종 이자계산일자(today) 갱신
		 ********************************************************************/
		String lastIntCalcnDt = today;
		// Uses today, not the basis date, as the last interest calculation date stored against
		// this transaction sequence number.
		super.setArrExtendInformation(arr, arrTxSeqNbr, IntCalcLastDtTpCoreEnum.LAST_CALCN_DT_INT.getValue(), today);

		/********************************************************************
		 * 4. substitute with Arrangement Cashflow Create,update
		 ********************************************************************/
		_getArrCashFlowImpl().registerCashFlowHistData(arr, crncyCd, arrTxSeqNbr, CashFlwChngRsnCdCoreEnum.REPAYMENT.getValue());

		// These are the recalculated rows built by simulateRepayment; they carry the keys of the rows
		// they replace. An empty list means nothing is updated or stored.
		IntCalcnLnRsltOut intCalcnLnRslt = stlmntRsltVal.getIntCalcnLnRslt();
		// Only the recomputed list is written back; the pre-change target list in the same result
		// is not read here.
		List<ArrCashFlowIO> stArrCashFlowIOs = intCalcnLnRslt.getArrCashFlowListFnlAftElyRpy();
		List<ArrCashFlowVal> stArrCashFlowVos = super.convertTypeToArrCashFlowValue(stArrCashFlowIOs);

		// 대출이자 상환상태 수정
		for (ArrCashFlowVal cashFlow : stArrCashFlowVos) {
			// A fresh key DTO for each row, so the status update touches only the one stored row
			// addressed by these five key fields.
			ArrCashFlowDDtlIO tgtDto = new ArrCashFlowDDtlIO();

			tgtDto.setInstCd(cashFlow.getInstCd());
			tgtDto.setArrId(cashFlow.getArrId());
			tgtDto.setAmtTpCd(cashFlow.getAmtTpCd());
			// The sequence number comes from the recalculated row, so the row invalidated is the
			// stored one that shares its institution, arrangement, amount type, sequence number
			// and currency.
			tgtDto.setSeqNbr(cashFlow.getSeqNbr());
			tgtDto.setCrncyCd(cashFlow.getCrncyCd());
			// Only the repayment status is set beyond the key; the invalid code is what takes the
			// old row out of the active schedule while it stays stored.
			tgtDto.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_INVLD.getValue());

			// Header values from the common context are applied before the update so the modified
			// row carries the current transaction's header columns.
			_getCmnContext().setHeaderColumn(tgtDto);

			// Invalidation happens before the insert for the same row, so at no point are both
			// versions marked with the same status under one key.
			_getArrCashFlowDataImpl().modifyRepaymentStatusCode(tgtDto);

			// 재계산된 cashFlow 를 새 순번으로 등록
			ArrCashFlowDDtlIO newDto = _getIntCalculatorLnCmmnUtil()._setArrCashFlowValToDtlIO(cashFlow);
			// The new row is stamped with today as its creation base date, marking which re-fix
			// produced it.
			newDto.setCrtnBaseDt(today);
			// The converted row still holds the old sequence number; it is replaced with a newly
			// issued one so the insert gets its own key instead of reusing the row just
			// invalidated.
			newDto.setSeqNbr(_getArrCashFlowDataImpl().getSequenceNumber(newDto));
			_getArrCashFlowDataImpl().registerCashFlowData(newDto);
		}

		// Reports how many rows were invalidated and re-registered; zero means the simulation
		// found no interest rows after the basis date.
		if (this.logger.isDebugEnabled()) {
			this.logger.debug("\r\n[IntCalculatorLnBalanceBaseEarlyRpymntImpl.calculateRepayment] UpdateDB stArrCashFlowVosAdjAftElyRpy :{}", stArrCashFlowVos.size());
		}

		if (this.logger.isDebugEnabled()) {
			this.logger.debug("\r\n[IntCalculatorLnAcmltdBaseRpymntImpl.calculateRepayment] ----------------------------------------------------------------------------------------------");
		}

		// The simulation result is returned as built, so callers receive the same figures whether
		// they simulate or repay.
		return stlmntRsltVal;
	}

/**
 *  금리 재조정 시뮬레이션
 */
	@Override
	@BxmCategory(logicalName = "Simulate interest & principal to be repaid")
	protected StlmntRsltVal simulateRepayment(ArrRealCore arr, String crncyCd, String intRateReFixDate, BigDecimal principalAmountParm)
		throws BizApplicationException {

		/********************************************************************
		 * 2 init variable
		 ********************************************************************/
		// initialize arrangementcash flow value
		CashFlowGenVarVal genVarVo = _getArrCashFlowInitz().initializeValue(arr);

		// initialize Arrangement Cash Flow value of float rate
		_getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, genVarVo, null, null);

		/********************************************************************
		 * 3 get Arrangement cash flow ==> { "상환일자" : {"상환일자","원금","이자","연체이자","잔액"
		 ********************************************************************/
		boolean smltn = true;
		// getRepaymentCashFlow reads the whole stored schedule and uses neither this amount nor
		// the flag, so the principal passed in by the caller has no effect on the result.
		BigDecimal principalAmount = BigDecimal.ZERO;
		// 3.2 전체 원리금스케쥴 조회
		IntCalcnLnRpymntIO intCalcnLnRpymntIO = getRepaymentCashFlow(arr, intRateReFixDate, genVarVo, principalAmount, smltn);
		// Holds every row of every amount type; filtering by type and date happens in
		// _getChangeTargetCashFlow.
		List<ArrCashFlowIO> tmpCashFlowListAll = intCalcnLnRpymntIO.getArrCashFlowListAll();
		List<ArrCashFlowVal> cashFlowListAll = super.convertTypeToArrCashFlowValue(tmpCashFlowListAll);

		//3. 기준일자 이후의 대출정상이자 cashFlow 를 변경 대상으로 한다.
		List<ArrCashFlowVal> changeTargetCashFlowList = _getChangeTargetCashFlow(intRateReFixDate, cashFlowListAll);

		// Replaced by the next call; it only guarantees a non-null list if the change type were
		// not recognized.
		List<ArrCashFlowVal> changeRsltCashFlowList = new ArrayList<ArrCashFlowVal>();

		//4. 변경 결과 cashFlow 생성
		String changeTp = "FloatingRateChange";
		// The recomputation relies on genVarVo having been filled with the floating rate by
		// getArrLoanInterestRate above, so that call must stay ahead of this one.
		changeRsltCashFlowList = _getChangeRsltCashFlow(arr, genVarVo, changeTargetCashFlowList, changeTp);

		//5. 금리 재조정 다음 일자
		if (StringCoreUtils.isEmpty(intRateReFixDate))
		{
		}
		int intRateReFixCycle = 3;
		// The next re-fix date is derived from the current re-fix date and the cycle value by the
		// schedule generation component and is returned with the result.
		String nextIntRtReFixDate = _getSchdlGenMthdMgmt().getNextInterestRateReFixDate( arr, intRateReFixDate, intRateReFixCycle);

		/********************************************************************
		 * 5. Create IntCalcnLnRsltOut
		 ********************************************************************/
		IntCalcnLnRsltOut fnlIntCalcnLnRslt = new IntCalcnLnRsltOut();
		fnlIntCalcnLnRslt.setNxtIntRtFltngDt(nextIntRtReFixDate);

		// The pre-change rows go into the adjusted list, so a caller can compare old and new
		// interest for the same schedule dates.
		List<ArrCashFlowIO> rsltArrCashFlowAdjAftElyRpyIOs = super.convertDtoTypeToArrCashFlowIO(changeTargetCashFlowList);
		fnlIntCalcnLnRslt.setArrCashFlowListAdjAftElyRpy(rsltArrCashFlowAdjAftElyRpyIOs);

		// This recomputed list is the one calculateRepayment reads back and writes to the
		// database.
		List<ArrCashFlowIO> rsltArrCashFlowFnlAftElyRpyIOs = super.convertDtoTypeToArrCashFlowIO(changeRsltCashFlowList);
		fnlIntCalcnLnRslt.setArrCashFlowListFnlAftElyRpy(rsltArrCashFlowFnlAftElyRpyIOs);

		// The shared base method wraps the interest result and generation values into the
		// settlement result returned to both simulate and repay callers.
		StlmntRsltVal stlmntRsltVal = super.makeSettlementResultValue(arr, fnlIntCalcnLnRslt, genVarVo);

		return stlmntRsltVal;
	}


	/**
	 *  대출 원리금 스케쥴 조회
	 */
	@Override
	@BxmCategory(logicalName = "Get regular repayment cash flow")
	protected IntCalcnLnRpymntIO getRepaymentCashFlow(ArrRealCore arr, String paymentDate, CashFlowGenVarVal genVarVo, BigDecimal principalAmount, boolean smltn )
		throws BizApplicationException {

		/********************************************************************
		 * 1. 전체 원리금스케쥴 조회
		 ********************************************************************/
		ArrCashFlowInfoOut arrCashFlowInfoOut = _getArrCashFlowImpl().getArrCashFlowScheduleAll(arr);

		// All rows of the arrangement are returned regardless of paymentDate; the date filter is
		// applied later by the caller.
		List<ArrCashFlowIO> stArrCashFlowIOs = arrCashFlowInfoOut.getArrCashFlowList();
		// The highest sequence number and the loan balance are passed through unchanged for
		// callers that need them.
		int maxSeq = arrCashFlowInfoOut.getMaxSeq();
		BigDecimal remainBalance = arrCashFlowInfoOut.getLonBal();

		/********************************************************************
		 * 2. 결과 생성
		 ********************************************************************/

		IntCalcnLnRpymntIO intCalcnLnRpymntIO = new IntCalcnLnRpymntIO();

		intCalcnLnRpymntIO.setMaxSeq(maxSeq);
		intCalcnLnRpymntIO.setLonBal(remainBalance);
		intCalcnLnRpymntIO.setArrCashFlowListAll(stArrCashFlowIOs);

		return intCalcnLnRpymntIO;
	}



	/**
	 * 상환금액 시뮬레이션 (빈 결과를 반환)
	 */
	@Override
	@BxmCategory(logicalName = "Get the result of the various Amounts to repay")
	protected IntCalcnLnRsltOut simulateRepaymentAmount(ArrRealCore arr, List<ArrCashFlowVal> stArrCashFlowVos, CashFlowGenVarVal genVarVo, String baseDate, boolean isTrgrCls,
		String trgrClsDt) throws BizApplicationException {

		// Returns an empty result and ignores every argument, so any amount fields read from it
		// stay at their defaults.
		IntCalcnLnRsltOut intCalcnLnRsltOut = new IntCalcnLnRsltOut();

		return intCalcnLnRsltOut;
	}

	/**
	 * Keeps loan normal-interest rows whose scheduled repayment date is strictly after the change
	 * date, preserving their input order; other amount types and earlier rows are dropped, and an
	 * empty input gives an empty list.
	 */
	@BxmCategory(logicalName = "Get future cash flow list to regenerate after partial early termination")
	private List<ArrCashFlowVal> _getChangeTargetCashFlow(String changeDate, List<ArrCashFlowVal> stArrCashFlowVos) throws BizApplicationException{

		List<ArrCashFlowVal> changeTargetCashFlowList = new ArrayList<ArrCashFlowVal>();

		/********************************************************************
		 * 1. 상환일자 필터링 후 대출정상이자 항목만 필터
		 ********************************************************************/
		for(ArrCashFlowVal cashFlow : stArrCashFlowVos){
			// With a re-fix date equal to a row's scheduled date, compareTo returns zero and the
			// row is left out, so only later rows are recalculated; a null change date throws
			// NullPointerException here.
			if(AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(cashFlow.getAmtTpCd()) && changeDate.compareTo(cashFlow.getRpymntSchdldDt()) < 0) {
				changeTargetCashFlowList.add(cashFlow);
			}
		}

		return changeTargetCashFlowList;
	}

	/**
	 * Only the "FloatingRateChange" type triggers a recalculation; any other type, including null,
	 * returns an empty list without calling the cash flow component.
	 */
	@BxmCategory(logicalName = "Get future cash flow list to regenerate after partial early termination")
	private List<ArrCashFlowVal> _getChangeRsltCashFlow(ArrRealCore arr, CashFlowGenVarVal genVarVo, List<ArrCashFlowVal> stArrCashFlowVos, String changeTpCD ) throws BizApplicationException{

		List<ArrCashFlowVal> changeRsltCashFlowList = new ArrayList<ArrCashFlowVal>();

		if("FloatingRateChange".equals(changeTpCD)){
				List<ArrCashFlowIO> tmpChangeRsltCashFlowList = new ArrayList<ArrCashFlowIO>();
				// The cash flow component recomputes interest for exactly the target rows using
				// the rate held in genVarVo, and its output is converted back to value objects.
				tmpChangeRsltCashFlowList = _getArrCashFlowImpl().calculateInterestAmountByResultSchedule(arr, genVarVo, stArrCashFlowVos);
				changeRsltCashFlowList = super.convertTypeToArrCashFlowValue(tmpChangeRsltCashFlowList);
		}
		return changeRsltCashFlowList;
	}


	/**
	 * 조건 체크
	 */
	@Override
	@BxmCategory(logicalName = "check input parameter")
	protected void checkInput(ArrRealCore arr, String paymentDate, BigDecimal principalAmount, boolean smltn, ArrCashFlowInfoOut arrCashFlowInfoOut, CashFlowGenVarVal genVarVo,
		CashFlowGenVarVal aftGenVarVo) throws BizApplicationException {

		// No condition is checked here; the method only writes a debug line and never throws, so
		// inputs reach the calculation unvalidated by this class.
		if (this.logger.isDebugEnabled()) {
			this.logger.debug("\r\n[IntCalculatorLnArrIntRtReFixRpymntImpl.checkInput]");
		}
	}

	/**
	 * Each getter fetches its bean from CbbApplicationContext on the first call and caches it in
	 * the field, passing the still-null field as the second argument; later calls return the
	 * cached instance.
	 */
	private CmnContextCore _getCmnContext() {
		if (this.cmSysHdrUtil == null) {
			this.cmSysHdrUtil = (CmnContextCore) CbbApplicationContext.getBean(CmnContextCore.class, this.cmSysHdrUtil);
		}
		return this.cmSysHdrUtil;
	}
	/**
	 * Same lazy lookup and caching pattern for the balance manager.
	 */
	private ArrBalCoreMngrImpl _getArrBalMngr() {
	    if (this.arrBalMngr == null) {
	        this.arrBalMngr = (ArrBalCoreMngrImpl) CbbApplicationContext.getBean(ArrBalCoreMngrImpl.class, this.arrBalMngr);
	    }
	    return this.arrBalMngr;
	}
	private PdMngr _getPdMngr() {
		if (this.pdMngr == null) {
			this.pdMngr = (PdMngr) CbbApplicationContext.getBean(PdMngr.class, this.pdMngr);
		}
		return this.pdMngr;
	}

	private SchdlGenMthdCoreMgmt _getSchdlGenMthdMgmt() {
		if (this.schdlGenMthdMgmt == null) {
			this.schdlGenMthdMgmt = (SchdlGenMthdCoreMgmt) CbbApplicationContext.getBean(SchdlGenMthdCoreMgmt.class, this.schdlGenMthdMgmt);
		}
		return this.schdlGenMthdMgmt;
	}

	/**
	 * Shared loan calculation utility used both to load the floating rate and to convert value
	 * objects into detail DTOs.
	 */
	private LnIntCoreCalculatorCmmnUtil _getIntCalculatorLnCmmnUtil() {
		if (this.intCalculatorLnCmmnUtil == null) {
			this.intCalculatorLnCmmnUtil = (LnIntCoreCalculatorCmmnUtil) CbbApplicationContext.getBean(LnIntCoreCalculatorCmmnUtil.class, this.intCalculatorLnCmmnUtil);
		}
		return this.intCalculatorLnCmmnUtil;
	}

	private ArrCashFlowCoreDataImpl _getArrCashFlowDataImpl() {
		if (this.arrCashFlowDataMgmtImpl == null) {
			this.arrCashFlowDataMgmtImpl = (ArrCashFlowCoreDataImpl) CbbApplicationContext.getBean(ArrCashFlowCoreDataImpl.class, this.arrCashFlowDataMgmtImpl);
		}
		return this.arrCashFlowDataMgmtImpl;
	}

	private ArrIntRtCoreProvider _getArrIntRtCoreProvider() {
		if (this.ArrIntRtCoreProvider == null) {
			this.ArrIntRtCoreProvider = (ArrIntRtCoreProvider) CbbApplicationContext.getBean(ArrIntRtCoreProvider.class, this.ArrIntRtCoreProvider);
		}
		return this.ArrIntRtCoreProvider;
	}

	private ArrCashFlowCoreInitz _getArrCashFlowInitz() {
		if (this.arrCashFlowInitz == null) {
			this.arrCashFlowInitz = (ArrCashFlowCoreInitz) CbbApplicationContext.getBean(ArrCashFlowCoreInitz.class, this.arrCashFlowInitz);
		}
		return this.arrCashFlowInitz;
	}

	/**
	 * Cash flow component used for history registration, schedule reads and interest
	 * recalculation.
	 */
	private ArrCashFlowCoreImpl _getArrCashFlowImpl() {
		if (this.arrCashFlow == null) {
			this.arrCashFlow = (ArrCashFlowCoreImpl) CbbApplicationContext.getBean(ArrCashFlowCoreImpl.class, this.arrCashFlow);
		}
		return this.arrCashFlow;
	}

	/**
	 * Same lazy lookup and caching pattern as the other getters.
	 */
	private PrnReAdjMthdCoreMgmt _getPrnReAdjMthdMgmt() {
		if (this.prnReAdjMthdMgmt == null) {
			this.prnReAdjMthdMgmt = (PrnReAdjMthdCoreMgmt) CbbApplicationContext.getBean(PrnReAdjMthdCoreMgmt.class, this.prnReAdjMthdMgmt);
		}
		return this.prnReAdjMthdMgmt;
	}

}
