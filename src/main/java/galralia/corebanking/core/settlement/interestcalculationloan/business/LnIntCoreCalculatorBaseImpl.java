package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.applicationcommon.codelibrary.interfaces.Cd;
import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParmProvider;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.actor.customer.interfaces.CustCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.DateCalculatorCore;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrCoreMngr;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.calculator.feecalculator.interfaces.CrFeeCoreCalculator;
import galralia.corebanking.core.settlement.arrangementbalance.business.ArrBalCoreMngrImpl;
import galralia.corebanking.core.settlement.arrangementtransaction.business.ArrTxCoreMngrImpl;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreDataImpl;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreImpl;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreInitz;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreUnrpdDataImpl;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.CashFlwChngRsnCdCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcLastDtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.IntCalcnMthdCdCoreEnum;
import galralia.corebanking.core.settlement.enums.LnRpymntTpCoreEnum;
import galralia.corebanking.core.settlement.enums.PrnReAdjMthdCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.formula.business.FormulaCoreCalculator;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRpymntIO;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRsltOut;
import galralia.corebanking.core.settlement.settlement.business.CalculatorArrTxCoreUtil;
import galralia.corebanking.core.settlement.settlement.business.StlmntCoreImpl;
import galralia.corebanking.core.settlement.settlement.interfaces.IntCalculatorLnCoreProvider;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentMethodTypeEnum;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base loan interest calculator. simulateRepayment computes the repayment figures and the
 * settlement result. calculateRepayment runs that simulation, then backs up the cash flow, applies
 * cash flow changes, and updates the arrangement's repayment and overdue information.
 */
@BxmCategory(logicalName = "IntCalculator for Loan Abstract BO")
@SuppressWarnings("rawtypes")
@CbbClassInfo(classType = "BO")
public class LnIntCoreCalculatorBaseImpl implements LnIntCoreCalculatorBase {
	final Logger logger = LoggerFactory.getLogger(this.getClass());

	private CmnContextCore cmSysHdrUtil;
	private ArrBalCoreMngrImpl arrBalMngr;
	private ArrTxCoreMngrImpl arrTxMngr;
	private StlmntCoreImpl stlmntMngr;
	private ArrCashFlowCoreImpl arrCashFlow;
	private ArrCashFlowCoreInitz arrCashFlowInitz;
	private ArrCashFlowCoreUnrpdDataImpl UnrpdArrCashFlowDataMgmt;
	private CalculatorArrTxCoreUtil intCalculatorArrTxWritor;
	private TrgrClsCrtrCoreMgmt trgrClsCrtrMgmt;
	private DateCalculatorCore dateCalculator;
	private LnIntCoreCalculatorCmmnUtil intCalculatorLnCmmnUtil;
	private LnOvrduInfoCoreProviderImpl lnOverdueInformationImpl;
	private ArrCoreMngr arrMngr;
	private Cd cd;
	private InstParmProvider instParmProvider;
	private ArrCashFlowCoreDataImpl arrCashFlowData;
	private CustCore cust;
	private FormulaCoreCalculator formulaCalculator;
	private CrFeeCoreCalculator crCalculationMaster;



	/*
	 * Simulate Repayment
	 */
	@Override
	public StlmntRsltVal simulateRepayment(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo) throws BizApplicationException {
		xtnInfo.printLog(logger, "IntCalculatorLnBaseImpl.simulateRepayment start!!");

		_checkSmltnCommonValid(arr, crncyCd, xtnInfo);

		// Validator 조회
		LnIntCoreCalculatorValidator<XtnInfoCore> vldtnCrCheckCashflow =
				xtnInfo.getT(IntCalcXtnInfoEnum.VLDTN_SM_CHECK_CASH_FLOW.getValue());

		// The validator is optional. Its isValid call runs before any parameter is read or any
		// value is set in xtnInfo.
		if (vldtnCrCheckCashflow != null) {
			vldtnCrCheckCashflow.isValid(arr, null, xtnInfo);
		}

		// 파라미터 조회
		String paymentDate = xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue());
		String lnRpymntTp = xtnInfo.getString(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue());
		BigDecimal principalAmount = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.RPYMNT_AMT.getValue());

		// Initialized from the arrangement, then adjusted below before it is stored under
		// GEN_VAR_VO for the cash flow and simulation calls.
		CashFlowGenVarVal genVarVo = this._getArrCashFlowInitz().initializeValue(arr);

		// 최종이자계산일이 없으면 약정개시일을 사용
		String arrLastIntCalcnDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue());
		// An arrangement that has never had interest calculated starts from its opening date.
		if(arrLastIntCalcnDt==null) arrLastIntCalcnDt = arr.getArrOpnDt();

		// Stored before getRepaymentCashFlow runs, so the cash flow lookup sees this date.
		xtnInfo.set(IntCalcXtnInfoEnum.LAST_INT_CALCN_DT.getValue(), arrLastIntCalcnDt);

	    // Only a non-empty discriminator from the caller replaces the method from initialization.
	    // An empty string is treated the same as absent.
	    if ( (xtnInfo.getString(IntCalcXtnInfoEnum.PRTL_RPYMNT_AF_RPYMNT_DSCD.getValue()) != null) &&
	         !"".equals(xtnInfo.getString(IntCalcXtnInfoEnum.PRTL_RPYMNT_AF_RPYMNT_DSCD.getValue())) ) {
	    	genVarVo.setAmortRpayAmtAdjMeth(xtnInfo.getString(IntCalcXtnInfoEnum.PRTL_RPYMNT_AF_RPYMNT_DSCD.getValue()));
	    }

		// FIRST_RPYMNT is the default, so the adjustment method is never null when genVarVo is
		// stored in xtnInfo.
		if(genVarVo.getAmortRpayAmtAdjMeth()==null){
			genVarVo.setAmortRpayAmtAdjMeth(PrnReAdjMthdCoreEnum.FIRST_RPYMNT.getValue());
		}

		// 원리금균등상환 + 전액상환 + 상환금액 입력 시 EQ_ALL 적용
		String repaymentMethCd =
			  this._getIntCalculatorLnCmmnUtil().getPdListCnd( arr, PdCndEnum.REPAYMENT_METHOD_TYPE.getValue()
					                        		         , 0);
		// This override is evaluated last, so it wins over both the caller's discriminator and the
		// FIRST_RPYMNT default. It applies only to installment amortization with a balance
		// repayment type and a positive requested amount.
		if(PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION.getValue().equals(repaymentMethCd) &&
		   LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_BALANCE.getValue().equals(lnRpymntTp) &&
		   (principalAmount != null && principalAmount.compareTo(BigDecimal.ZERO)>0)){
			genVarVo.setAmortRpayAmtAdjMeth(PrnReAdjMthdCoreEnum.EQ_ALL.getValue());
		}

		// SetVar
		xtnInfo.set(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue(), genVarVo);

		// 상환 현금흐름 조회
		IntCalcnLnRpymntIO intCalcnLnRpymntIO = this.getRepaymentCashFlow(arr, xtnInfo);

		// 기존 Repayment CashFlow bfLastIntCalcnDt (Set) 설정
		// 연산된 최종계산약정이자(일)이 Null 인 경우 처리
		String bfLastIntCalcnDt = intCalcnLnRpymntIO.getLastIntCalcnDt();
		// A null date becomes an empty string, so the early-repayment branch below never stores
		// null as the last calculation date.
		if (bfLastIntCalcnDt == null) {
			bfLastIntCalcnDt = "";
		}

		// 상환전 잔액
		BigDecimal remainBalance = intCalcnLnRpymntIO.getLonBal();

		// The caller's payment date, read at entry, is written back under PAYMENT_DATE before
		// simulateRepaymentAmount runs. That method then works from this date rather than whatever
		// value the key holds after getRepaymentCashFlow.
		xtnInfo.set(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), paymentDate);

		// Repayment Simulation
		IntCalcnLnRsltOut intCalcnLnRslt = this.simulateRepaymentAmount(arr, xtnInfo);
		if(logger.isDebugEnabled())logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment] intCalcnLnRslt before= {}", intCalcnLnRslt);

		BigDecimal calTotRpymntPrncpl = intCalcnLnRslt.getTotRpymntPrncpl(); // Total Repayment Amount :: Principal(元金)
		// A missing, zero or negative requested amount falls back to the simulated total
		// principal. A positive request is used as given, even when it differs from the simulated
		// principal.
		if(principalAmount==null ||
		   (principalAmount!=null && principalAmount.compareTo(BigDecimal.ZERO)<=0)) {
			principalAmount = calTotRpymntPrncpl;
		}

		if(logger.isDebugEnabled())logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment] principalAmount= {}, remainBalance= {}", principalAmount, remainBalance);

		BigDecimal calTotRpymntIntAmt = intCalcnLnRslt.getTotRpymntIntAmt();  // Total Repayment Amount :: Interest(利息)
		BigDecimal calTotRpymntRtrnIntAmt = intCalcnLnRslt.getTotRpymntRtrnIntAmt(); // Total Repayment Return Amount :: Interest(利息)
		BigDecimal calTotRpymntPrchsIntAmt = intCalcnLnRslt.getTotRpymntPrchsIntAmt(); // Total Repayment Repurchase Interest Amount
		BigDecimal calTotElyTrmntnFee = intCalcnLnRslt.getErlyTrmntnFeeAmt(); // Total Early Termination Fee
		BigDecimal calTotRpymntAmt = intCalcnLnRslt.getTotRpymntAmt(); // Total Repayment

		// Total Overdue Interest Amount (이자 / 원금 / 잔액 기준 및 총합)
		BigDecimal totOvrduIntAmtbyInterest = intCalcnLnRslt.getTotIntOvrduIntAmt();
		BigDecimal totOvrduIntAmtbyRpayPrin = intCalcnLnRslt.getTotPrncplOvrduIntAmt();
		BigDecimal totOvrduIntAmtbyLnBal = intCalcnLnRslt.getTotBalOvrduIntAmt();
		BigDecimal totOvrduIntAmt = intCalcnLnRslt.getTotOvrduIntAmt();

		// 상환 후 잔액 계산
		BigDecimal remainBalanceAftRpymnt = remainBalance.subtract(principalAmount);
		// This is the balance before repayment minus the principal actually applied, not the
		// requested amount. For example, a balance of 1,000,000 with 300,000 applied leaves
		// 700,000. The result is also stored under REMAIN_BALANCE for later steps.
		intCalcnLnRslt.setTxAfLonBal(remainBalanceAftRpymnt);
		xtnInfo.set(IntCalcXtnInfoEnum.REMAIN_BALANCE.getValue(), remainBalanceAftRpymnt);

		if(logger.isDebugEnabled())logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment] remainBalanceAftRpymnt= {}", remainBalanceAftRpymnt);

		List<ArrCashFlowIO> stArrCashFlowIOs = intCalcnLnRslt.getArrCashFlowList();
		if(logger.isDebugEnabled())logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.getRepaymentCashFlow] Kestrel99889988433 elyRpymntRfndIntCashFlow {}", stArrCashFlowIOs);

		BigDecimal totRpymntPrncpl = calTotRpymntPrncpl;
		BigDecimal totRpymntIntAmt = calTotRpymntIntAmt;
		BigDecimal erlyTrmntnFee = calTotElyTrmntnFee;
		BigDecimal totRpymntAmt = calTotRpymntAmt;
		BigDecimal totRpymntRtrnIntAmt = calTotRpymntRtrnIntAmt;
		BigDecimal totRpymntPrchsIntAmt = calTotRpymntPrchsIntAmt;

		if(logger.isDebugEnabled())logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment] stArrCashFlowVos.size [{}]", stArrCashFlowIOs);

		// 조기상환 + 원금기준 이자계산인 경우 기존 최종이자계산일 유지
		String intCalcnMthdCd = xtnInfo.getString(IntCalcXtnInfoEnum.INT_CALCN_MTHD_CD.getValue());
		String lastIntCalcnDt = "";
		// For an early repayment with principal-based interest, the last interest calculation date
		// from before the simulation is kept. Every other case takes the date the simulation
		// returned.
		if(LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_ERLY.getValue().equals(lnRpymntTp)
			&& IntCalcnMthdCdCoreEnum.PRINCIPAL.getValue().equals(intCalcnMthdCd) ) {
			lastIntCalcnDt = bfLastIntCalcnDt;
		}else {
			lastIntCalcnDt = intCalcnLnRslt.getLastIntCalcnDt();
		}

		@SuppressWarnings("unused")
		BigDecimal ccyRpayRndUnit = genVarVo.getCcyRpayRndUnit();

		IntCalcnLnRsltOut fnlIntCalcnLnRslt
		= new IntCalcnLnRsltOut();

		fnlIntCalcnLnRslt.setLastIntCalcnDt(lastIntCalcnDt);
		fnlIntCalcnLnRslt.setLastRpymntSchdldDt(intCalcnLnRslt.getLastRpymntSchdldDt());
		// = remainBalance - Total_Principal
		fnlIntCalcnLnRslt.setTxAfLonBal(remainBalanceAftRpymnt);
		fnlIntCalcnLnRslt.setTxBfLonBal(remainBalance);
		fnlIntCalcnLnRslt.setTotRpymntAmt(totRpymntAmt);
		fnlIntCalcnLnRslt.setTotOvrduIntAmt(BigDecimal.ZERO);

		fnlIntCalcnLnRslt.setTotRpymntIntAmt(totRpymntIntAmt);
		fnlIntCalcnLnRslt.setTotRpymntRtrnIntAmt(totRpymntRtrnIntAmt);
		fnlIntCalcnLnRslt.setTotRpymntPrchsIntAmt(totRpymntPrchsIntAmt);
		fnlIntCalcnLnRslt.setTotRpymntPrncpl(totRpymntPrncpl);
		fnlIntCalcnLnRslt.setErlyTrmntnFeeAmt(erlyTrmntnFee);

		fnlIntCalcnLnRslt.setTotIntOvrduIntAmt(totOvrduIntAmtbyInterest);
		fnlIntCalcnLnRslt.setTotPrncplOvrduIntAmt(totOvrduIntAmtbyRpayPrin);
		fnlIntCalcnLnRslt.setTotBalOvrduIntAmt(totOvrduIntAmtbyLnBal);
		fnlIntCalcnLnRslt.setTotOvrduIntAmt(totOvrduIntAmt);

		fnlIntCalcnLnRslt.setArrCashFlowList(stArrCashFlowIOs);
		if(logger.isDebugEnabled())logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.getRepaymentCashFlow] Kestrel99889988504 elyRpymntRfndIntCashFlow {}", fnlIntCalcnLnRslt.getArrCashFlowList());

		if(logger.isDebugEnabled())logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment] intCalcnLnRslt after= {}", fnlIntCalcnLnRslt);

		StlmntRsltVal stlmntRsltVal
			= this.makeSettlementResultValue(arr, fnlIntCalcnLnRslt, genVarVo, xtnInfo);

		// 다음치환예쩡금액(완납포함) 및 다음치환예정일자
		this._getStlmntExpDtInfo(arr, stlmntRsltVal, xtnInfo);

		return stlmntRsltVal;
	}



	/*
	 * Calculate Repayment
	 */ @Override
	public StlmntRsltVal calculateRepayment(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo) throws BizApplicationException {

		// Validator 조회
		LnIntCoreCalculatorValidator<XtnInfoCore> vldtnCrCheckCashflow =
				xtnInfo.getT(IntCalcXtnInfoEnum.VLDTN_CR_CHECK_CASH_FLOW.getValue());

		if (vldtnCrCheckCashflow != null) {
			vldtnCrCheckCashflow.isValid(arr, null, xtnInfo);
		}

		// 거래일련번호 설정
		this.setArrTxSeqNbr(arr, xtnInfo);

        if(logger.isDebugEnabled()) logger.debug("## <SHW> IntCalculatorLnBaseImpl.setIntCalculatorBase : {ARR_TX_SEQ_NBR}", 
                                                              xtnInfo.get(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue()));

		// The whole simulation runs first, so every posted figure comes from the simulated result.
		// The sequence number must already be set, because the history backup below reads it from
		// xtnInfo.
		StlmntRsltVal stlmntRsltVal = this.simulateRepayment(arr, crncyCd, xtnInfo);

		this._calculatorCommonValid(arr, crncyCd, xtnInfo);

		// The sequence number is read only after setArrTxSeqNbr has stored it.
		int arrTxSeqNbr = xtnInfo.getInt(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue());
		String paymentDate = xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue());
		String lnRpymntTp = xtnInfo.getString(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue());
		BigDecimal pybleAmt = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.PYBLE_AMT.getValue());

		// SetVar
		IntCalcnLnRsltOut intCalcnLnRslt = stlmntRsltVal.getIntCalcnLnRslt();
		BigDecimal totRpymntAmt = intCalcnLnRslt.getTotRpymntAmt();

		List<ArrCashFlowIO> tmpCalculatedArrCashFlowList = intCalcnLnRslt.getArrCashFlowList();

		// 납입전 현금흐름 History에 백업한다.
		this._getArrCashFlowImpl().registerCashFlowHistData(
				arr, crncyCd, arrTxSeqNbr, CashFlwChngRsnCdCoreEnum.REPAYMENT.getValue());

		// 지급가능금액이 총상환금액보다 적으면 오류
		if (pybleAmt!=null && pybleAmt.compareTo(BigDecimal.ZERO)!=0 &&
            pybleAmt.compareTo(totRpymntAmt) < 0) {
				// A null or zero payable amount skips this check. For example, payable 500 against
				// a total repayment of 600 throws. The cash flow history has already been
				// registered by the time this check runs.
				throw new BizApplicationException("AAPCME0024", new Object[]{"payable Amount of the withdrawal arrangement"});
		}

		xtnInfo.set(IntCalcXtnInfoEnum.TOT_RPYMNT_AMT.getValue(), totRpymntAmt);

		// 현금흐름 Create / Update / Delete
		@SuppressWarnings("rawtypes")
		IntCalculatorLnCoreProvider<XtnInfoCore> prvdrCrCudCashflow =
				xtnInfo.getT(IntCalcXtnInfoEnum.PRVDR_CR_CUD_CASH_FLOW.getValue());

		// The create/update/delete provider is optional. When it is absent, no cash flow rows are
		// changed here.
		if (prvdrCrCudCashflow != null) {

			prvdrCrCudCashflow.execute(arr, crncyCd, xtnInfo);
		}

		// Each calculated cash flow entry has its repayment amount set from today's repayment
		// amount and is marked fully paid. These are the same objects carried in the returned
		// result.
		for (ArrCashFlowIO io : tmpCalculatedArrCashFlowList) {
			io.setRpymntAmt(io.getTdyRpymntAmt());  // 계산이 끝나면 반드시 해당 값의 Set
			io.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
		}

		// 다음이자납입예정일 설정
		this.setNxtIntPymntSchdldDt(arr, xtnInfo, intCalcnLnRslt.getLastIntCalcnDt());


		if (xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_PATIAL_PAYMENT.getValue()))
			stlmntRsltVal.getIntCalcnLnRslt().setPrtlRcptYn(CCM01.NO);

		// 약정 확장속성(상환 정보) Update
		this.excuteArrExtendAttributes(arr, xtnInfo);

		// 연체정산 정보 설정
		_setOverdueClrnc(arr, xtnInfo);

		if(logger.isDebugEnabled())logger.debug("\r\n[IntCalculatorLnBaseImpl.calculateRepayment] _setArrXtnInfo({}): {}"
				                               , IntCalcLastDtTpCoreEnum.LAST_CALCN_DT_INT.getValue()
				                               , intCalcnLnRslt.getLastIntCalcnDt()
				                               );

		return stlmntRsltVal;
	}
}
