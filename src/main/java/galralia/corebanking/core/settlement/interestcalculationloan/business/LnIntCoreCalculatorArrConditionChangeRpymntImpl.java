package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrIntRtCoreProvider;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.product.productapi.interfaces.Pd;
import galralia.corebanking.core.product.productapi.interfaces.PdCnd;
import galralia.corebanking.core.product.productapi.interfaces.PdMngr;
import galralia.corebanking.core.product.productapi.interfaces.dto.CmpsCnd;
import galralia.corebanking.core.product.productapi.interfaces.dto.CmpxIntCndVal;
import galralia.corebanking.core.product.productapi.interfaces.dto.CmpxIntCndValSub1;
import galralia.corebanking.core.product.productapi.interfaces.dto.CndVal;
import galralia.corebanking.core.product.productapi.interfaces.dto.PdIn;
import galralia.corebanking.core.product.productapi.interfaces.dto.SmplIntCndVal;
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
import galralia.corebanking.core.settlement.enums.ChngTypeCoreEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.IntAdvncArrCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcLastDtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.PrnReAdjMthdCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.enums.SchdlGenMthdCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRpymntIO;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRsltOut;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.PdIntRtStrctrClCdEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndIntervalRepayingInterestEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndIntervalRepayingPrincipalLnEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentBaseDayType;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentMethodTypeEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Loan Interest Calculation by various change in Arrangement Condition
 * </p>
 * 
 */
@BxmBean(value = "LnIntCoreCalculatorArrConditionChangeRpymntImpl")
@BxmCategory(logicalName = "Loan Interest Calculation by various change in Arrangement Condition")
@CbbClassInfo(classType = "CORE_BO")
public class LnIntCoreCalculatorArrConditionChangeRpymntImpl
		extends LnIntCoreCalculatorAbstract {
	final Logger logger = LoggerFactory.getLogger(this.getClass());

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
	 * Runs the change simulation and then persists its outcome. endDt may not be after the
	 * transaction date, and checkInput later rejects a change date before it, so together they
	 * only let endDt equal the transaction date.
	 */
	@Override
	@BxmCategory(logicalName = "Calculate & Repay interest & principal to be repaid")
	protected StlmntRsltVal calculateRepayment(ArrRealCore arr, int arrTxSeqNbr,
			String crncyCd, String endDt, BigDecimal principalAmount, BigDecimal pybleAmt) throws BizApplicationException {

		String today = this._getCmnContext().getTxDate();

		// Dates are compared as strings throughout this class. The ordering is right only while
		// both sides use the same fixed-width date format.
		if (endDt.compareTo(today) > 0) {
			throw new BizApplicationException("AAPCME0024",
					new Object[] { "inquiry basis date(" + endDt + ")" });
		}

		//0 request calculate the interest which is not paid 
		StlmntRsltVal stlmntRsltVal = this.simulateRepayment(arr, crncyCd, endDt, principalAmount);
		// The last interest calculation date is recorded as the transaction date, which by the
		// check above is also endDt.
		String lastIntCalcnDt = today;

		// Set the calculated information of interest
		super.setArrExtendInformation(arr, arrTxSeqNbr,
				IntCalcLastDtTpCoreEnum.LAST_CALCN_DT_INT.getValue(), lastIntCalcnDt);

		// Register actual cash flow details
		this._getArrCashFlowImpl().registerCashFlowHistData(arr, crncyCd,
				arrTxSeqNbr, CashFlwChngRsnCdCoreEnum.REPAYMENT.getValue());

		// Change the repayment status of the cash flow
		IntCalcnLnRsltOut intCalcnLnRslt = stlmntRsltVal.getIntCalcnLnRslt();
		// The new rows are numbered after the highest sequence stored before the change.
		int maxSeq = this._getArrCashFlowImpl().getMaximumSequence(arr);
		// These are the stored rows that the change replaces; each becomes invalid.
		List<ArrCashFlowIO> stArrCashFlowIOs = intCalcnLnRslt.getArrCashFlowListAdjAftElyRpy();
		List<ArrCashFlowVal> stArrCashFlowVos = this.convertTypeToArrCashFlowValue(stArrCashFlowIOs);
		for (ArrCashFlowVal cashFlow : stArrCashFlowVos) {
			// Each row is matched on institution, arrangement, amount type, sequence and currency,
			// and only its repayment status is changed.
			ArrCashFlowDDtlIO tgtDto = new ArrCashFlowDDtlIO();
			tgtDto.setInstCd(cashFlow.getInstCd());
			tgtDto.setArrId(cashFlow.getArrId());
			tgtDto.setAmtTpCd(cashFlow.getAmtTpCd());
			tgtDto.setSeqNbr(cashFlow.getSeqNbr());
			tgtDto.setCrncyCd(cashFlow.getCrncyCd());
			tgtDto.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_INVLD
					.getValue());
			// Header columns are filled before the update so that each modified row carries the
			// current transaction context.
			this._getCmnContext().setHeaderColumn(tgtDto);
			this._getArrCashFlowDataImpl().modifyRepaymentStatusCode(tgtDto);
		}

		// The newly generated schedule is registered in their place. It is empty when the notional
		// after the change is not positive, and nothing is registered then. Its row that ends where
		// a section that the change settled ends is stored fully paid with the amount settled today,
		// also when a changed interest cycle starts that row earlier.
		List<ArrCashFlowDDtlIO> newCashFlowList = new ArrayList<ArrCashFlowDDtlIO>();
		for (ArrCashFlowVal cashFlow : this.convertTypeToArrCashFlowValue(intCalcnLnRslt.getArrCashFlowListFnlAftElyRpy())) {
			ArrCashFlowDDtlIO tgtDto = this._getIntCalculatorLnCmmnUtil()._setArrCashFlowValToDtlIO(cashFlow);
			tgtDto.setSeqNbr(++maxSeq);
			for (ArrCashFlowIO settled : intCalcnLnRslt.getArrCashFlowList()) {
				if (settled.getAmtTpCd().equals(tgtDto.getAmtTpCd()) && settled.getSctnEndDt().equals(tgtDto.getSctnEndDt())) {
					tgtDto.setRpymntSchdldAmt(settled.getTdyRpymntAmt());
					tgtDto.setRpymntAmt(settled.getTdyRpymntAmt());
					tgtDto.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
				}
			}
			newCashFlowList.add(tgtDto);
		}
		this._getArrCashFlowDataImpl().registerCashFlowData(newCashFlowList);

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnAcmltdBaseRpymntImpl.calculateRepayment]"
					+ " ----------------------------------------------------------------------------------------------");
		}

		return stlmntRsltVal;
	}

	/**
	 * Builds the result of an arrangement condition change without persisting anything. It loads
	 * the current schedule, derives the changed generation values, validates the change date, and
	 * then returns three lists: recalculated interest for the section containing changeDate, the
	 * rows to be replaced, and a newly generated schedule.
	 */
	@Override
	@BxmCategory(logicalName = "Simulate interest & principal to be repaid")
	protected StlmntRsltVal simulateRepayment(ArrRealCore arr, String crncyCd, String changeDate,
			BigDecimal principalAmountParm) throws BizApplicationException {

		boolean smltn = true;
		
		// initialize generation variable
		CashFlowGenVarVal genVarVo = this._getArrCashFlowInitz().initializeValue(arr);
		
		// principal amount is always zero here; the parameter is not used
		BigDecimal principalAmount = BigDecimal.ZERO;

		//2 Create unpaid schedule table before applying interest payment agreement change
		IntCalcnLnRpymntIO intCalcnLnRpymntIO = this.getRepaymentCashFlow(arr, changeDate, genVarVo,
				principalAmount, smltn);
		List<ArrCashFlowIO> tmpCashFlowListAll = intCalcnLnRpymntIO.getArrCashFlowListAll();
		List<ArrCashFlowVal> cashFlowListAll = this.convertTypeToArrCashFlowValue(tmpCashFlowListAll);
		String bfLastIntCalcnDt = intCalcnLnRpymntIO.getLastIntCalcnDt();
		BigDecimal remainBalance = intCalcnLnRpymntIO.getLonBal();

		//3 Apply interest payment agreement after change
		ArrCashFlowInfoOut arrCashFlowInfoOut = null;
		ArrRealCore originArr = arr; 
		
		// get the modified cash flow generation variable value
		CashFlowGenVarVal aftGenVarVo = _getModifiedCashFlowGenerationVariableValue(arr, genVarVo, remainBalance);

		// Validation runs after the modified values are derived. The steps before it only read
		// data, so a rejected change date leaves nothing to undo.
		this.checkInput(arr, changeDate, principalAmount, smltn, arrCashFlowInfoOut, genVarVo, aftGenVarVo);

		//4 Create cash flow according to the interest payment agreement (between change request basis date) before - basis date )
		List<ArrCashFlowVal> changeIntCashFlowList = _getChangeIntCashFlowList(arr, changeDate, genVarVo, cashFlowListAll);
		

		List<ArrCashFlowVal> changeTargetCashFlowList = new ArrayList<ArrCashFlowVal>();
		changeTargetCashFlowList = _getChangeTargetCashFlowList(arr, genVarVo, changeDate, cashFlowListAll, bfLastIntCalcnDt);
		
		
		List<ArrCashFlowVal> changeRsltCashFlowList = new ArrayList<ArrCashFlowVal>();
		
		
		// The new schedule is generated only for a positive notional after the change. A zero or
		// negative notional leaves the final list empty.
		BigDecimal remainBalanceAfChange = aftGenVarVo.getNotAmt();
		if (remainBalanceAfChange.compareTo(BigDecimal.ZERO) > 0) {
			changeRsltCashFlowList = this._getArrCashFlowImpl().generateCashFlowSchedule(arr, aftGenVarVo);
		}

		//6 Calculate interest of cash flow after basis date
		//6.3 if(Initial principal re-adjustment principal re-adjustment method setting is Pay from first repayment OR Pay from end repayment)
		String amortRpayAmtAdjMeth = genVarVo.getAmortRpayAmtAdjMeth(); /* principal re-adjust method */
		PrnReAdjMthdCoreEnum prnReAdjMthd = PrnReAdjMthdCoreEnum.getEnum(amortRpayAmtAdjMeth);
		
		//6.3.1  Refund principal and interest (elective data change amount)
		BigDecimal ErlyPymntReAdjAmt = BigDecimal.ZERO;
		List<ArrCashFlowVal> tempArrCashFlowList = new ArrayList<ArrCashFlowVal>();
		
		// The early repayment adjustment is computed only for the first-repayment and
		// last-repayment re-adjustment methods.
		if (prnReAdjMthd.compareTo(PrnReAdjMthdCoreEnum.FIRST_RPYMNT) == 0
				|| prnReAdjMthd.compareTo(PrnReAdjMthdCoreEnum.LAST_RPYMNT) == 0) {
			// adjust re-payment amount for early repayment
			ErlyPymntReAdjAmt =	this._getEarlyPaymentReAdjustAmount(arr, genVarVo, changeDate, changeTargetCashFlowList);
		}
		
		//6.4 Create cash flow from basis date
		List<ArrCashFlowIO> adjustedChangeRsltCashFlowList = new ArrayList<ArrCashFlowIO>();
		if (remainBalanceAfChange.compareTo(BigDecimal.ZERO) > 0) {
			//6.4.1 Interest adjustment if principal repayment exists...
			List<ArrCashFlowVal> tmpArrCashFlowList = new ArrayList<ArrCashFlowVal>();
			int maxSeq = intCalcnLnRpymntIO.getMaxSeq();
			for (ArrCashFlowVal cashFlow : tempArrCashFlowList) {
				ArrCashFlowVal tgtDto = new ArrCashFlowVal();
				tgtDto = cashFlow; 
				maxSeq =  maxSeq + 1;
				tgtDto.setSeqNbr(maxSeq);
				// Renumbered rows are kept only if they are scheduled after changeDate and on or
				// after the previous last interest calculation date.
				if (tgtDto.getRpymntSchdldDt().compareTo(changeDate) > 0
						&& tgtDto.getRpymntSchdldDt().compareTo(bfLastIntCalcnDt) >= 0) {
					tmpArrCashFlowList.add(tgtDto);
				}
			}
			adjustedChangeRsltCashFlowList = 
					this._getArrCashFlowImpl().calculateInterestAmountByResultSchedule(arr, genVarVo, tmpArrCashFlowList);
		}

		//7 Generate result
		IntCalcnLnRsltOut fnlIntCalcnLnRslt = new IntCalcnLnRsltOut();

		// changeIntCashFlowList holds the recalculated interest for the section that contains
		// changeDate.
		List<ArrCashFlowIO> arrIntCashFlowList = this.convertDtoTypeToArrCashFlowIO(changeIntCashFlowList);
		fnlIntCalcnLnRslt.setArrCashFlowList(arrIntCashFlowList);
		
		// changeTargetCashFlowList holds the existing rows that the change replaces;
		// calculateRepayment marks them with the invalid status.
		List<ArrCashFlowIO> rsltArrCashFlowAdjAftElyRpyIOs = this.convertDtoTypeToArrCashFlowIO(changeTargetCashFlowList);
		fnlIntCalcnLnRslt.setArrCashFlowListAdjAftElyRpy(rsltArrCashFlowAdjAftElyRpyIOs);
		
		// changeRsltCashFlowList holds the newly generated schedule; calculateRepayment registers
		// these rows in place of the replaced ones.
		List<ArrCashFlowIO> rsltArrCashFlowFnlAftElyRpyIOs = this.convertDtoTypeToArrCashFlowIO(changeRsltCashFlowList);
		fnlIntCalcnLnRslt.setArrCashFlowListFnlAftElyRpy(rsltArrCashFlowFnlAftElyRpyIOs);
		
		//7.5 generate the result of interest to be repaid
		StlmntRsltVal stlmntRsltVal = this.makeSettlementResultValue(arr, fnlIntCalcnLnRslt, genVarVo);
		return stlmntRsltVal;
	}
	
	@Override
	@BxmCategory(logicalName = "Get regular repayment cash flow")
	protected IntCalcnLnRpymntIO getRepaymentCashFlow(ArrRealCore arr, String paymentDate,
			CashFlowGenVarVal genVarVo, BigDecimal principalAmount, boolean smltn) throws BizApplicationException {
		// Loads the whole stored schedule with its highest sequence number and loan balance. The
		// last interest calculation date is not set on the result.
		ArrCashFlowInfoOut arrCashFlowInfoOut = this._getArrCashFlowImpl().getArrCashFlowScheduleAll(arr);
		List<ArrCashFlowIO> stArrCashFlowIOs = arrCashFlowInfoOut.getArrCashFlowList();
		int maxSeq = arrCashFlowInfoOut.getMaxSeq();
		BigDecimal remainBalance = arrCashFlowInfoOut.getLonBal();
		
		IntCalcnLnRpymntIO intCalcnLnRpymntIO = new IntCalcnLnRpymntIO();
		intCalcnLnRpymntIO.setMaxSeq(maxSeq);
		intCalcnLnRpymntIO.setLonBal(remainBalance);
		intCalcnLnRpymntIO.setArrCashFlowListAll(stArrCashFlowIOs);
		return intCalcnLnRpymntIO;
	}
	
	/**
	 * Returns an empty result with no fields set; this calculator does not produce repayment
	 * amounts here.
	 */
	@Override
	@BxmCategory(logicalName = "Get the result of the various Amounts to repay")
	protected IntCalcnLnRsltOut simulateRepaymentAmount(ArrRealCore arr,
			List<ArrCashFlowVal> stArrCashFlowVos, CashFlowGenVarVal genVarVo, String baseDate, boolean isTrgrCls,
			String trgrClsDt) throws BizApplicationException {
		// returns an empty result
		IntCalcnLnRsltOut intCalcnLnRsltOut = new IntCalcnLnRsltOut();
		return intCalcnLnRsltOut;
	}

	/**
	 * Derives the schedule generation values after the change from the modified arrangement. Each
	 * condition that is empty or not positive keeps the current value.
	 */
	@BxmCategory(logicalName = "check if prePayment status")
	private CashFlowGenVarVal _getModifiedCashFlowGenerationVariableValue(ArrRealCore arr, CashFlowGenVarVal genVarVo,
			BigDecimal remainBalance)
			throws BizApplicationException {

		ArrRealCore modifiedArr = arr.getArrangementModificationCore();
		// aftGenVarVo is initialized afresh from the arrangement, like genVarVo, so the setters
		// below leave the caller's genVarVo with the values before the change.
		CashFlowGenVarVal aftGenVarVo = this._getArrCashFlowInitz().initializeValue(arr);

		//1 set contract amount of the modified arrangement
		BigDecimal aftNotAmt =
				this._getIntCalculatorLnCmmnUtil().getArrRangeCnd(modifiedArr, PdCndEnum.CONTRACT_AMOUNT.getValue()); /* Contract Amount */
		// A contract amount of zero means the modified arrangement does not change it.
		if (aftNotAmt.compareTo(BigDecimal.ZERO) > 0) {
			aftGenVarVo.setNotAmt(aftNotAmt);

			if (aftNotAmt.compareTo(genVarVo.getNotAmt()) > 0) {
				//1.1.1 Pay additional principal after that date basis calculate the principal (loan subject balance) when contract changes.
				BigDecimal increasedAmt = aftNotAmt.subtract(genVarVo.getNotAmt());
				BigDecimal remainBalanceAfChange = remainBalance.add(increasedAmt);
				aftGenVarVo.setNotAmt(remainBalanceAfChange);
			} else {
				//1.1.2 Reduction repayment after that date, basis the principal ( loan subject balance) to calculate when the contract is changed.
				BigDecimal decreasedAmt = genVarVo.getNotAmt().subtract(aftNotAmt);
				BigDecimal remainBalanceAfChange = remainBalance.subtract(decreasedAmt);
				aftGenVarVo.setNotAmt(remainBalanceAfChange);
			}
		}

		//2 Inherit information on arrangement date.
		if (!modifiedArr.getArrOpnDt().isEmpty()) {

			//2.1 Obtain arrangement opening date
			aftGenVarVo.setSchdSdd(modifiedArr.getArrOpnDt());
		}

		//3 Obtain effective maturity date.
		if (!modifiedArr.getArrMtrtyDt().isEmpty()) {
			aftGenVarVo.setExpiDd(modifiedArr.getArrMtrtyDt());
		}

		//4 obtain interest payment cycle
		if (!this._getIntCalculatorLnCmmnUtil()
				.getArrListCnd(modifiedArr, PdCndEnum.INTERVAL_REPAYING_INTEREST.getValue())
				.isEmpty()) {
			String intPayCycle = this._getIntCalculatorLnCmmnUtil().getArrListCnd(modifiedArr,
					PdCndEnum.INTERVAL_REPAYING_INTEREST.getValue());
			// The raw condition code is stored as the unit first. A code matching none of the
			// branches below keeps that raw code as the unit and leaves the cycle count unchanged.
			aftGenVarVo.setIntPayCycleUnit(this._getIntCalculatorLnCmmnUtil().getArrListCnd(modifiedArr,
					PdCndEnum.INTERVAL_REPAYING_INTEREST.getValue()));

			// A one-off interest payment is expressed as a daily unit with cycle 0.
			if (PdCndIntervalRepayingInterestEnum.Once.getValue().equals(intPayCycle)) {
				aftGenVarVo.setIntPayCycleUnit(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue());
				aftGenVarVo.setIntPayCycle(0);
			} else if (PdCndIntervalRepayingInterestEnum.EVERY_1_MONTH.getValue().equals(intPayCycle)) {
				aftGenVarVo.setIntPayCycleUnit(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue());
				aftGenVarVo.setIntPayCycle(1);

			} else if (PdCndIntervalRepayingInterestEnum.EVERY_2_MONTH.getValue().equals(intPayCycle)) {
				aftGenVarVo.setIntPayCycleUnit(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue());
				aftGenVarVo.setIntPayCycle(2);
			} else if (PdCndIntervalRepayingInterestEnum.EVERY_3_MONTH.getValue().equals(intPayCycle)) {
				aftGenVarVo.setIntPayCycleUnit(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue());
				aftGenVarVo.setIntPayCycle(3);
			} else if (PdCndIntervalRepayingInterestEnum.EVERY_4_MONTH.getValue().equals(intPayCycle)) {
				aftGenVarVo.setIntPayCycleUnit(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue());
				aftGenVarVo.setIntPayCycle(4);
			} else if (PdCndIntervalRepayingInterestEnum.EVERY_6_MONTH.getValue().equals(intPayCycle)) {
				aftGenVarVo.setIntPayCycleUnit(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue());
				aftGenVarVo.setIntPayCycle(6);
			} else if (PdCndIntervalRepayingInterestEnum.EVERY_12_MONTH.getValue().equals(intPayCycle)) {
				aftGenVarVo.setIntPayCycleUnit(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue());
				aftGenVarVo.setIntPayCycle(12);
			} else if (PdCndIntervalRepayingInterestEnum.EVERYDAY.getValue().equals(intPayCycle)) {
				aftGenVarVo.setIntPayCycleUnit(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue());
				aftGenVarVo.setIntPayCycle(1);
			}
		}

		//5 Obtain arrangement repaymenting method
		String aftArrRpayMeth =
				this._getIntCalculatorLnCmmnUtil().getArrListCnd(modifiedArr, PdCndEnum.REPAYMENT_METHOD_TYPE.getValue());
		if (!aftArrRpayMeth.isEmpty()) {
			aftGenVarVo.setRpayMeth(aftArrRpayMeth);
		}

		//6 Obtain principal repaying cycle
		//6.1 principal repaying method is rate specified installment repayment
		if (PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT.getValue().equals(aftGenVarVo.getRpayMeth())) {
			aftGenVarVo.setAmortRpayCycleUnit(aftGenVarVo.getIntPayCycleUnit());
			aftGenVarVo.setAmortRpayCycle(aftGenVarVo.getIntPayCycle());
		} else {
			//6.2 others
			aftGenVarVo.setAmortRpayCycleUnit(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue());
			String amortRpayCycle = this._getIntCalculatorLnCmmnUtil().getArrListCnd(modifiedArr,
					PdCndEnum.INTERVAL_REPAYING_PRINCIPAL.getValue());
			if (!amortRpayCycle.isEmpty()) {
				if (PdCndIntervalRepayingPrincipalLnEnum.EVERY_1_MONTH.getValue().equals(amortRpayCycle)) {
					aftGenVarVo.setAmortRpayCycle(1);
				} else if (PdCndIntervalRepayingPrincipalLnEnum.EVERY_2_MONTH.getValue().equals(amortRpayCycle)) {
					aftGenVarVo.setAmortRpayCycle(2);
				} else if (PdCndIntervalRepayingPrincipalLnEnum.EVERY_3_MONTH.getValue().equals(amortRpayCycle)) {
					aftGenVarVo.setAmortRpayCycle(3);
				} else if (PdCndIntervalRepayingPrincipalLnEnum.EVERY_4_MONTH.getValue().equals(amortRpayCycle)) {
					aftGenVarVo.setAmortRpayCycle(4);
				} else if (PdCndIntervalRepayingPrincipalLnEnum.EVERY_5_MONTH.getValue().equals(amortRpayCycle)) {
					aftGenVarVo.setAmortRpayCycle(5);
				} else if (PdCndIntervalRepayingPrincipalLnEnum.EVERY_6_MONTH.getValue().equals(amortRpayCycle)) {
					aftGenVarVo.setAmortRpayCycle(6);
				} else if (PdCndIntervalRepayingPrincipalLnEnum.EVERY_7_MONTH.getValue().equals(amortRpayCycle)) {
					aftGenVarVo.setAmortRpayCycle(7);
				} else if (PdCndIntervalRepayingPrincipalLnEnum.EVERY_8_MONTH.getValue().equals(amortRpayCycle)) {
					aftGenVarVo.setAmortRpayCycle(8);
				} else if (PdCndIntervalRepayingPrincipalLnEnum.EVERY_9_MONTH.getValue().equals(amortRpayCycle)) {
					aftGenVarVo.setAmortRpayCycle(9);
				} else if (PdCndIntervalRepayingPrincipalLnEnum.EVERY_10_MONTH.getValue().equals(amortRpayCycle)) {
					aftGenVarVo.setAmortRpayCycle(10);
				} else if (PdCndIntervalRepayingPrincipalLnEnum.EVERY_11_MONTH.getValue().equals(amortRpayCycle)) {
					aftGenVarVo.setAmortRpayCycle(11);
				}
			}
		}

		//7 Condition of repayment suspension period
		if (this._getIntCalculatorLnCmmnUtil()
				.getArrRangeCnd(modifiedArr, PdCndEnum.PAYMENT_GRACE_PERIOD.getValue())
				.compareTo(BigDecimal.ZERO) > 0) {

			//7.1 obtain repayment suspension period
			BigDecimal unrdmdDt = this._getIntCalculatorLnCmmnUtil()
					.getArrRangeCnd(modifiedArr, PdCndEnum.PAYMENT_GRACE_PERIOD.getValue());
			// intValue drops any fraction of the grace period, so 2.9 becomes 2.
			int gracePeriod = unrdmdDt.intValue();
			//7.2 Alter the first monthly repayment date by adding the suspension period to arrangement opening date.
			//7.2.1 If the repayment cycle is a period other than monthly/Weekly [daily]...
			if (aftGenVarVo.getAmortRpayCycleUnit() != null && !aftGenVarVo.getAmortRpayCycleUnit().equals(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue())) {
				//7.2.1.2 When the repayment cycle is unit [daily] (Repayment equally Period)
				if (aftGenVarVo.getAmortRpayCycleUnit().equals(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue())) {
					//7.2.1.2.1 Convert repayment suspension period into days. (Month suspension period (day equivalent) = (Month suspension period + 1) x 30)
					gracePeriod = (gracePeriod + 1) * 30;
					aftGenVarVo.setFstRpayDd(LnIntCalcCoreUtilImpl.getDateAfterTerm(
							CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), gracePeriod,
							aftGenVarVo.getSchdSdd(), false));
				}
			} else {
				//7.2.2 When the repayment cycle is monthly Period (Repayment equally each period)
				aftGenVarVo.setFstRpayDd(LnIntCalcCoreUtilImpl.getDateAfterTerm(
						CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), gracePeriod,
						aftGenVarVo.getSchdSdd(), false));
			}
		}

		//8 Altered repayment base day
		String ddGenTpCd = this._getIntCalculatorLnCmmnUtil()
				.getArrListCnd(modifiedArr, PdCndEnum.REPAYMENT_BASE_DAY_TYPE.getValue());
		// A type code matching none of the four branches still writes an empty method to both the
		// principal and interest day methods.
		if (!ddGenTpCd.isEmpty()) {

			//8.1 Alter repayment base day method
			String ddGenMeth = "";
			if (PdCndRepaymentBaseDayType.SPECIFIED_DAY.getValue().equals(ddGenTpCd)) {
				ddGenMeth = SchdlGenMthdCoreEnum.SPCFC_DT.getValue(); /* Specified Day is when reference is Condition */
			} else if (PdCndRepaymentBaseDayType.THE_LAST_DAY.getValue().equals(ddGenTpCd)) {
				ddGenMeth = SchdlGenMthdCoreEnum.ISSUE_END_DT.getValue(); /* The Last Day */
			} else if (PdCndRepaymentBaseDayType.CORRESPONDING_DAY_OF_LOAN_EXECUTION.getValue().equals(ddGenTpCd)) {
				ddGenMeth = SchdlGenMthdCoreEnum.ISSUE_DT.getValue(); /* Corresponding day of loan execution */
			} else if (PdCndRepaymentBaseDayType.CORRESPONDING_DAY_OF_LOAN_MANAGEMENT.getValue().equals(ddGenTpCd)) {
				ddGenMeth = SchdlGenMthdCoreEnum.MTRTY_DT.getValue(); /* Corresponding day of loan management */
			}

			aftGenVarVo.setAmortRpayDdGenMeth(ddGenMeth);
			aftGenVarVo.setIntDdGenMeth(ddGenMeth); /* interest repayment base day method */

		}

		//9 Alter repayment base day
		BigDecimal intbaseDd =
				this._getIntCalculatorLnCmmnUtil().getArrRangeCnd(modifiedArr, PdCndEnum.SPECIFIED_DATE_REPAYING.getValue()); /* Specified Day is when reference is Condition */
		// Only a positive specified day replaces the base day, and any fraction is dropped.
		if (intbaseDd.compareTo(BigDecimal.ZERO) > 0) {
			aftGenVarVo.setIntBaseDd(intbaseDd.intValue()); /* repayment base day */
		}

		//10 obtain repayment start month
		if (!modifiedArr.getArrOpnDt().isEmpty()) {
			aftGenVarVo.setIntBaseMm(genVarVo.getIntBaseMm()); /* Alter repayment start month */

		}

		//11 Apply annual apply rate for interest rate calculation		
		BigDecimal aftAplyRt = this._getIntCalculatorLnCmmnUtil()
				.getArrLoanInterestRate(modifiedArr, aftGenVarVo, null, null);
		// The fixed rate is replaced only when the modified arrangement yields a positive rate, so
		// a zero result keeps the current rate.
		if (aftAplyRt.compareTo(BigDecimal.ZERO) > 0) {
			aftGenVarVo.setFixRt(aftAplyRt);

		}

		//12 Apply basic interest rate change scheduled basic interest rate
		BigDecimal aftCurIntBasRt =
				this._getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(modifiedArr, aftGenVarVo, null, null);
		if (aftAplyRt.compareTo(BigDecimal.ZERO) > 0) {
			aftGenVarVo.setCurIntBasRt(aftCurIntBasRt);

		}

		//13 applied spread (none: the rate above is the whole rate, as ArrCashFlowCoreInitz sets it)
		BigDecimal aftSpread = BigDecimal.ZERO;
		if (aftAplyRt.compareTo(BigDecimal.ZERO) > 0) {
			aftGenVarVo.setSpread(aftSpread);

		}

		//14 Obtain fluctuation attribute
		if (!modifiedArr.getArrOpnDt().isEmpty()) {
			aftGenVarVo.setFloatYn(genVarVo.getFloatYn());

			final String I0022 = "I0022";
			final PdIn inPdCond = new PdIn();
			inPdCond.setInstCd(arr.getInstCd());
			inPdCond.setPdCd(arr.getPdCd());
			// The product and its I0022 condition are looked up as of the transaction date, not
			// the change date.
			inPdCond.setAplyDt(this._getCmnContext().getTxDate());

			// get product
			Pd prdct = this._getPdMngr().getPd(inPdCond);

			final PdCnd cndtn;
			// retrieve the product condition by condition code from the product
			if (prdct != null) {
				cndtn = prdct.getCnd(I0022);
			} 
			else{
				cndtn = null;
			}
			if (cndtn != null){
				cndtn.getCndTpCd();
			}

			//  Evaluate product condition
			boolean isComplexCnd = false;
			if (cndtn != null) {
				isComplexCnd = cndtn.isComplexCnd();
			}

			SmplIntCndVal smplCatlguVal = null; /* I0022 */
			CmpxIntCndVal cmpxCatlguVal = null;
			CndVal cmpxCndVal = null;
			if (cndtn != null) {
				if (!isComplexCnd) {
					// single condition 
					smplCatlguVal = (SmplIntCndVal) cndtn.getCndVal();
					smplCatlguVal.getIntRtAplyWayCd();
					smplCatlguVal.getIntRtDataTpCd();
					smplCatlguVal.getVarIntRtAplyCyclCnt();
					smplCatlguVal.getVarIntRtAplyWayCd();
					smplCatlguVal.getVarIntRtCyclCalcnBaseCd();
				} else {
					// complex condition, evaluate sub conditions
					final List<CmpsCnd> cmpsCnds = cndtn.getCmpsCnd();

					final List<CmpsCnd> tgtCmpsCnds = new ArrayList<CmpsCnd>();
					// Each composite condition is rebuilt with only its value before being passed
					// to getComplexCndValue.
					for (final CmpsCnd srcCmpsCnd : cmpsCnds) {
						final CmpsCnd tgtCmpsCnd = new CmpsCnd();
						tgtCmpsCnd.setVal(srcCmpsCnd.getVal());
						tgtCmpsCnds.add(tgtCmpsCnd);
					}
					// get complex condition value 
					cmpxCatlguVal = (CmpxIntCndVal) cndtn.getComplexCndValue(tgtCmpsCnds);
					List<CmpxIntCndValSub1> intValList = new ArrayList<CmpxIntCndValSub1>();
					intValList = cmpxCatlguVal.getIntValList();

					// The complex value must hold at least one interest entry; an empty list
					// throws IndexOutOfBoundsException here.
					final CmpxIntCndValSub1 cmpxIntCndValSub1 = intValList.get(0);
					cmpxIntCndValSub1.getIntRtAplyWayCd();
					cmpxIntCndValSub1.getIntRtDataTpCd();
					cmpxIntCndValSub1.getVarIntRtAplyCyclCnt();
					cmpxIntCndValSub1.getVarIntRtAplyWayCd();
					cmpxIntCndValSub1.getVarIntRtCyclCalcnBaseCd();
				}
			}
		}

		//15 DetailSettingValue of interest fluctuation accompanied by rate
		if (!modifiedArr.getArrOpnDt().isEmpty()) {
			aftGenVarVo.setFixCycleUnit(genVarVo.getFixCycleUnit()); /* Fixed rate period */
		}

		//16 Set new fluctuation cycle period (N period)
		if (!modifiedArr.getArrOpnDt().isEmpty()) {
			aftGenVarVo.setRtFixCycle(genVarVo.getRtFixCycle()); /* Variable rate period */
		}

		//17 Retrieve normal interest rate of the modified arrangement
		this._getArrIntRtCoreProvider()
				.getArrNormalInterestRate(modifiedArr, PdIntRtStrctrClCdEnum.LOAN_NORMAL.getValue());

		return aftGenVarVo;
	}

	/**
	 * Selects unpaid normal-interest rows affected by the change and recalculates their interest.
	 * For arrears interest (R) it takes the row whose section contains changeDate. Otherwise it
	 * takes only the free-interest row that starts at freeIntPrd, where changeDate falls after the
	 * original section start and before the row's own start.
	 */
	@BxmCategory(logicalName = "check if prePayment status")
	private List<ArrCashFlowVal> _getChangeIntCashFlowList(ArrRealCore arr, String changeDate,
			CashFlowGenVarVal genVarVo, List<ArrCashFlowVal> stArrCashFlowVos) throws BizApplicationException {
		
		//4.1
		String advArrFlg = genVarVo.getAdvArrFlg();
		String freeIntPrd = genVarVo.getFreeIntPrd();
		
		ArrCashFlowVal changeIntCashFlow = null;
		List<ArrCashFlowVal> changeIntCashFlows = new ArrayList<ArrCashFlowVal>();
		
		for(ArrCashFlowVal cashFlow:stArrCashFlowVos) {
			
			if(AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(cashFlow.getAmtTpCd())
					&& cashFlow.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue())) {

				//4.2 if the interest is payed after, base on the arr \n condition
				if(advArrFlg.equals(IntAdvncArrCoreEnum.ADV_ARR_DS_CD_R.getValue())) {
					//4.2.1 the balance of cash-flow of type later
					if(changeDate.compareTo(cashFlow.getSctnStartDt()) >= 0 
							&& changeDate.compareTo(cashFlow.getSctnEndDt()) < 0) {
						changeIntCashFlow = cashFlow;

						changeIntCashFlows.add(changeIntCashFlow);
					}
				}
				else {
					//4.3.1 if it is not after
					if(changeDate.compareTo(cashFlow.getSctnStartDt()) >= 0
							&& changeDate.compareTo(cashFlow.getSctnEndDt()) < 0) {
						changeIntCashFlow = cashFlow;
					}
					//4.3.2 check if the free-interest exist
					String date = cashFlow.getSctnEndDt();
					int intPayCycle = genVarVo.getIntPayCycle();
					// The original section start is the section end moved back by the interest
					// cycle in months. For example, a 3-month cycle gives end minus 3 months.
					String originSctnStartDt = DateCoreUtils.getDateMonthBefore(intPayCycle,date);
					//4.3.2.1 check if free interest is equal to start date
					if(!StringCoreUtils.isEmpty(freeIntPrd) && cashFlow.getSctnStartDt().compareTo(freeIntPrd) == 0 
							&& changeDate.compareTo(cashFlow.getSctnStartDt()) < 0
							&& changeDate.compareTo(originSctnStartDt) > 0) {
						changeIntCashFlow = cashFlow;

						changeIntCashFlows.add(changeIntCashFlow);
					}
				}
			}
		}
		List<ArrCashFlowVal> rsltChangeIntCashFlows = new ArrayList<ArrCashFlowVal>();
		
		// The schedule service is called only when some row was selected; otherwise an empty list
		// is returned.
		if (changeIntCashFlows != null && !changeIntCashFlows.isEmpty()) {
			List<ArrCashFlowIO> tmpArrCashFlowIOs =
					this._getArrCashFlowImpl().calculateInterestAmountByResultSchedule(arr, genVarVo, changeIntCashFlows);
			rsltChangeIntCashFlows = convertTypeToArrCashFlowValue(tmpArrCashFlowIOs);
			// the recalculated amount still due is what the settlement takes as today's amount
			for (ArrCashFlowVal cashFlow : rsltChangeIntCashFlows) {
				cashFlow.setTdyRpymntAmt(cashFlow.getRpymntSchdldAmt().subtract(cashFlow.getRpymntAmt()));
			}
		}
		return rsltChangeIntCashFlows;
	}
	
	/**
	 * Collects the schedule rows that the condition change must replace. Rows scheduled after
	 * changeDate are kept, except a fully paid row dated exactly on the last interest calculation
	 * date where the prepayment conditions below do not apply.
	 */
	@BxmCategory(logicalName = "check if prePayment status")
	private List<ArrCashFlowVal> _getChangeTargetCashFlowList(ArrRealCore arr, CashFlowGenVarVal genVarVo,
			String changeDate, List<ArrCashFlowVal> stArrCashFlowVos, String lastIntCalcnDt) throws BizApplicationException {
		//5 	
		String advArrFlg = genVarVo.getAdvArrFlg();
		String freeIntPrd = genVarVo.getFreeIntPrd();
		// The sentinel sorts after any eight-digit date. If no section contains changeDate,
		// nextRpymntSchdldDate > lastIntCalcnDt therefore holds for any last calculation date of
		// that width.
		String nextRpymntSchdldDate = "99999999"; // set max date
		String amortRpayAmtAdjMeth = genVarVo.getAmortRpayAmtAdjMeth();
		PrnReAdjMthdCoreEnum.getEnum(amortRpayAmtAdjMeth);
		
		List<ArrCashFlowVal> changeTargetCashFlow = new ArrayList<ArrCashFlowVal>();
		boolean isPrePaymentStatus = false;
		//5.1 if the interest is paid in advance, based on the arr condition
		if(advArrFlg.equals(IntAdvncArrCoreEnum.ADV_ARR_DS_CD_A.getValue())) {
			for(ArrCashFlowVal cashFlow:stArrCashFlowVos) {
				
				// If several sections contain changeDate, the last one in list order sets the next
				// repayment date.
				if(changeDate.compareTo(cashFlow.getSctnStartDt()) >= 0
						&& changeDate.compareTo(cashFlow.getSctnEndDt()) < 0 ){
					nextRpymntSchdldDate = cashFlow.getSctnEndDt();
				}
				
				//6.2.1 check if free interest exist
				String date = cashFlow.getSctnEndDt();
				int intPayCycle = genVarVo.getIntPayCycle();
				String originSctnStartDt = DateCoreUtils.getDateMonthBefore(intPayCycle,date);
				
				// A fully paid free-interest section that changeDate precedes also moves the next
				// repayment date to that section's end.
				if (!StringCoreUtils.isEmpty(freeIntPrd) && cashFlow.getSctnStartDt().compareTo(freeIntPrd) == 0 
						&& changeDate.compareTo(cashFlow.getSctnStartDt()) < 0
						&& changeDate.compareTo(originSctnStartDt) > 0
						&& cashFlow.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue())) {
					// free interest section: its end date becomes the next repayment date
					nextRpymntSchdldDate = cashFlow.getSctnEndDt();
					
				}
				//6.3 if the change request basis date is before the repayment scheduled date and interest calculated date
				if(changeDate.compareTo(cashFlow.getRpymntSchdldDt()) < 0
						&& (lastIntCalcnDt == null 
								|| nextRpymntSchdldDate.compareTo(lastIntCalcnDt) > 0
									||!cashFlow.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue())
									|| lastIntCalcnDt.compareTo(cashFlow.getRpymntSchdldDt()) != 0) 
						) {
					changeTargetCashFlow.add(cashFlow);
				}
			}
		}
		else {
			for(ArrCashFlowVal cashFlow:stArrCashFlowVos) {
				//5.3 if the change request basis date is before the repayment scheduled date and interest calculated date
				if(changeDate.compareTo(cashFlow.getRpymntSchdldDt()) < 0
						&& (lastIntCalcnDt == null 
								|| changeDate.compareTo(lastIntCalcnDt) >= 0
								|| !cashFlow.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue())
								|| lastIntCalcnDt.compareTo(cashFlow.getRpymntSchdldDt()) != 0)) {
					changeTargetCashFlow.add(cashFlow);
				}
			}
		}
		
		// && binds tighter than ||, so this reads as (R and last calc after changeDate) or (A and
		// last calc on or after the next repayment date).
		if (advArrFlg.equals(IntAdvncArrCoreEnum.ADV_ARR_DS_CD_R.getValue())
				&& lastIntCalcnDt != null
				&& lastIntCalcnDt.compareTo(changeDate) > 0
				|| advArrFlg.equals(IntAdvncArrCoreEnum.ADV_ARR_DS_CD_A.getValue()) 
					&& lastIntCalcnDt != null
					&& lastIntCalcnDt.compareTo(nextRpymntSchdldDate) >= 0
				) {
			isPrePaymentStatus = true;
		}
		else {
			isPrePaymentStatus = false;
		}
		return changeTargetCashFlow;
	}

	/**
	 * Sums the positive principal amounts among the target rows. Zero or negative amounts are
	 * skipped, and an empty list gives zero. For example, principal rows of 100, 0 and 250 give
	 * 350.
	 */
	@BxmCategory(logicalName = "check if prePayment status")
	private BigDecimal _getEarlyPaymentReAdjustAmount(ArrRealCore arr, CashFlowGenVarVal genVarVo,
			String changeDate, List<ArrCashFlowVal> changeTargetCashFlowList) throws BizApplicationException {
		BigDecimal ErlyPymntReAdjAmt = BigDecimal.ZERO;

		// sum up the positive principal repayment amounts
		for (ArrCashFlowVal cashFlow : changeTargetCashFlowList) {
			if (cashFlow.getAmtTpCd().equals(AmtTpCoreEnum.PRNCPL.getValue())
					&& cashFlow.getRpymntAmt().compareTo(BigDecimal.ZERO) > 0) {
				ErlyPymntReAdjAmt = ErlyPymntReAdjAmt.add(cashFlow.getRpymntAmt());
			}
		}
		return ErlyPymntReAdjAmt;
	}

	/**
	 * Accepts a change date only in the range transaction date <= changeDate < maturity date of
	 * the original arrangement. It then compares the first normal loan rate of the modified
	 * arrangement with that of the original one.
	 */
	@Override
	@BxmCategory(logicalName = "check input parameter")
	protected void checkInput(ArrRealCore arr, String changeDate,
			BigDecimal principalAmount, boolean smltn, ArrCashFlowInfoOut arrCashFlowInfoOut,
    		CashFlowGenVarVal genVarVo, CashFlowGenVarVal aftGenVarVo) throws BizApplicationException {
		
		//1.1.1.1.1.1.1 Confirm that payment basis date is not before the business date
		String today = this._getCmnContext().getTxDate();
		// The null test must stay first so that compareTo is never called on a null change date.
		if (changeDate == null || changeDate.compareTo(today) < 0) {
			throw new BizApplicationException("AAPCME0027",
					new Object[] { "Early Repayment Date", "Business day" });
		}
		
		//1.1.1.2 Check that a payment base date is preceding the maturity date
		if (changeDate.compareTo(arr.getArrMtrtyDt()) >= 0) {
			throw new BizApplicationException("AAPCME0008",
					new Object[] { "Early Repayment Date(" + changeDate + ")",
							"Maturity Date(" + arr.getArrMtrtyDt() + ")" });
		}
		
		//1.1.2 ArrangementInterestRateList
		ArrRealCore originArr = arr; 
		ArrRealCore modifiedArr = arr.getArrangementModificationCore();
		
		
		List<ArrIntRt> arrIntRtListMdf = this._getArrIntRtCoreProvider().
				getArrNormalInterestRate(modifiedArr, PdIntRtStrctrClCdEnum.LOAN_NORMAL.getValue());

		BigDecimal aplyRtMdf = BigDecimal.ZERO;
		if (arrIntRtListMdf != null && !arrIntRtListMdf.isEmpty()) {
			// Only the first rate in each list is compared. A null, empty or rate-less list counts
			// as zero.
			ArrIntRt arrIntRtMdf = arrIntRtListMdf.get(0);
			if (arrIntRtMdf != null && arrIntRtMdf.getAplyRt() != null) {
				aplyRtMdf = arrIntRtMdf.getAplyRt();
			}
		}
		
		List<ArrIntRt> arrIntRtListOrigin = this._getArrIntRtCoreProvider().
				getArrNormalInterestRate(originArr, PdIntRtStrctrClCdEnum.LOAN_NORMAL.getValue());
		
		BigDecimal aplyRtOrigin = BigDecimal.ZERO;
		if (arrIntRtListOrigin != null && !arrIntRtListOrigin.isEmpty()) {
			ArrIntRt arrIntRtOrigin = arrIntRtListOrigin.get(0);
			if (arrIntRtOrigin != null && arrIntRtOrigin.getAplyRt() != null) {
				aplyRtOrigin = arrIntRtOrigin.getAplyRt();
			}
		}
		
		//1.2.1.2 Set the change type of interest rate
		ChngTypeCoreEnum changeRtType = ChngTypeCoreEnum.NO_VAL;
		if (aplyRtMdf.compareTo(aplyRtOrigin) > 0) {
			changeRtType = ChngTypeCoreEnum.INCREASE;
		} else if (aplyRtMdf.compareTo(aplyRtOrigin) < 0) {
			changeRtType = ChngTypeCoreEnum.DECREASE;
		} else {
			changeRtType = ChngTypeCoreEnum.NO_CHANGE;
		}
	}

	/**
	 * Each accessor looks its bean up in the application context on first use and reuses the
	 * cached field afterwards.
	 */
	private CmnContextCore _getCmnContext() {
		if (cmSysHdrUtil == null) {
			cmSysHdrUtil = CbbApplicationContext.getBean(CmnContextCore.class, cmSysHdrUtil);
		}
		return cmSysHdrUtil;
	}

	private ArrBalCoreMngrImpl _getArrBalMngr() {
		if (arrBalMngr == null) {
			arrBalMngr = CbbApplicationContext.getBean(ArrBalCoreMngrImpl.class, arrBalMngr);
		}
		return arrBalMngr;
	}

	private PdMngr _getPdMngr() {
		if (pdMngr == null) {
			pdMngr = CbbApplicationContext.getBean(PdMngr.class, pdMngr);
		}
		return pdMngr;
	}

	private SchdlGenMthdCoreMgmt _getSchdlGenMthdMgmt() {
		if (schdlGenMthdMgmt == null) {
			schdlGenMthdMgmt = CbbApplicationContext.getBean(SchdlGenMthdCoreMgmt.class, schdlGenMthdMgmt);
		}
		return schdlGenMthdMgmt;
	}

	private LnIntCoreCalculatorCmmnUtil _getIntCalculatorLnCmmnUtil() {
		if (intCalculatorLnCmmnUtil == null) {
			intCalculatorLnCmmnUtil = CbbApplicationContext.getBean(LnIntCoreCalculatorCmmnUtil.class, intCalculatorLnCmmnUtil);
		}
		return intCalculatorLnCmmnUtil;
	}

	private ArrCashFlowCoreDataImpl _getArrCashFlowDataImpl() {
		if (arrCashFlowDataMgmtImpl == null) {
			arrCashFlowDataMgmtImpl = CbbApplicationContext.getBean(ArrCashFlowCoreDataImpl.class, arrCashFlowDataMgmtImpl);
		}
		return arrCashFlowDataMgmtImpl;
	}

	private ArrIntRtCoreProvider _getArrIntRtCoreProvider() {
		if (ArrIntRtCoreProvider == null) {
			ArrIntRtCoreProvider = CbbApplicationContext.getBean(ArrIntRtCoreProvider.class, ArrIntRtCoreProvider);
		}
		return ArrIntRtCoreProvider;
	}

	private ArrCashFlowCoreInitz _getArrCashFlowInitz() {
		if (arrCashFlowInitz == null) {
			arrCashFlowInitz = CbbApplicationContext.getBean(ArrCashFlowCoreInitz.class, arrCashFlowInitz);
		}
		return arrCashFlowInitz;
	}

	private ArrCashFlowCoreImpl _getArrCashFlowImpl() {
		if (arrCashFlow == null) {
			arrCashFlow = CbbApplicationContext.getBean(ArrCashFlowCoreImpl.class, arrCashFlow);
		}
		return arrCashFlow;
	}

	private PrnReAdjMthdCoreMgmt _getPrnReAdjMthdMgmt() {
		if (prnReAdjMthdMgmt == null) {
			prnReAdjMthdMgmt = CbbApplicationContext.getBean(PrnReAdjMthdCoreMgmt.class, prnReAdjMthdMgmt);
		}
		return prnReAdjMthdMgmt;
	}

}
