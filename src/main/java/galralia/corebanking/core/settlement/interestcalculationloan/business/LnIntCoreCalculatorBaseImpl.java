/*
 * Builds loan repayment figures from an arrangement's cash-flow schedule and turns them into
 * settlement details. simulateRepayment checks the input and publishes generation variables into
 * the XtnInfoCore map. It then has getRepaymentCashFlow load the schedule and call a pluggable
 * provider that picks the rows due, sums those rows by amount type in simulateRepaymentAmount, and
 * groups them into settlements in makeSettlementResultValue. calculateRepayment wraps that
 * simulation, backs up the schedule, lets a provider persist the changes, marks the rows paid and
 * applies the extend-attribute changes queued in the map. The map is the shared state for every
 * step: validators, providers, target lists, overdue rates and queued attribute operations all
 * travel under IntCalcXtnInfoEnum keys, so the order in which methods write and read those keys
 * matters. Dates are compared as strings, and the protected helpers build interest, overdue, fee
 * and refund rows for subclasses.
 */
package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.applicationcommon.codelibrary.interfaces.Cd;
import galralia.corebanking.applicationcommon.codelibrary.interfaces.dto.CmnCdCheckOut;
import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParmProvider;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.actor.customer.interfaces.CustCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.DateCalculatorCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.DateMngrCheckDtBizOut;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.CdNbrCoreEnum;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrCoreMngr;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndLstCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRtTierElmnt;
import galralia.corebanking.core.arrangement.enums.ArrSrvcCoreEnum;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.calculator.feecalculator.interfaces.CrFeeCoreCalculator;
import galralia.corebanking.core.calculator.feecalculator.interfaces.dto.CalFeeInput;
import galralia.corebanking.core.calculator.feecalculator.interfaces.dto.CalculationFeeOut;
import galralia.corebanking.core.calculator.feecalculator.interfaces.dto.CalculationFeeVal;
import galralia.corebanking.core.calculator.feecalculator.interfaces.dto.FeeCndCrtn;
import galralia.corebanking.core.settlement.arrangementbalance.business.ArrBalCoreMngrImpl;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrBalItmOut;
import galralia.corebanking.core.settlement.arrangementtransaction.business.ArrTxCoreMngrImpl;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxInqryDtIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxXtnCntntIn;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreDataImpl;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreImpl;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreInitz;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreUnrpdDataImpl;
import galralia.corebanking.core.settlement.cashflow.business.dto.ArrCashFlowInfoOut;
import galralia.corebanking.core.settlement.cashflow.dao.dto.StUnrpdArrCashFlowDIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowComparator;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.ArrTxXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.enums.BalTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CalcnBaseAmtTpEnum;
import galralia.corebanking.core.settlement.enums.CashFlwChngRsnCdCoreEnum;
import galralia.corebanking.core.settlement.enums.CashTrnsfrEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.DayCntMthdCoreEnum;
import galralia.corebanking.core.settlement.enums.DlnPrftLsrgRsnCdCoreEnum;
import galralia.corebanking.core.settlement.enums.DpstWhdrwlEnum;
import galralia.corebanking.core.settlement.enums.IntCalcLastDtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.IntCalcnMthdCdCoreEnum;
import galralia.corebanking.core.settlement.enums.InterestTransactionTypeCoreEnum;
import galralia.corebanking.core.settlement.enums.LnRpymntTpCoreEnum;
import galralia.corebanking.core.settlement.enums.LnTxTpCdCoreEnum;
import galralia.corebanking.core.settlement.enums.PrnReAdjMthdCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.enums.StlmntXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.formula.business.FormulaCoreCalculator;
import galralia.corebanking.core.settlement.formula.business.FormulaCoreRsltVal;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.GetOverdueInformationLnOut;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRpymntIO;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRsltOut;
import galralia.corebanking.core.settlement.settlement.business.CalculatorArrTxCoreUtil;
import galralia.corebanking.core.settlement.settlement.business.StlmntCoreImpl;
import galralia.corebanking.core.settlement.settlement.interfaces.IntCalculatorLnCoreProvider;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntCalcnDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntXtnInfo;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.constant.CPD01;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.PdIntRtStrctrClCdEnum;
import galralia.corebanking.product.enums.pdcondition.CollateralTypeDscdEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentMethodTypeEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base loan interest calculator. simulateRepayment computes the repayment figures and the
 * settlement result. calculateRepayment runs that simulation, then backs up the cash flow, applies
 * cash flow changes, and updates the arrangement's repayment and overdue information.
 *
 * A loan interest calculator in two steps. First it picks the cash-flow rows due for repayment,
 * then it adds up their amounts by type.
 *
 * Base for loan interest calculators. It holds the shared input checks, the conversions between
 * the two cash flow types and the assembly of the settlement result.
 *
 * Base calculator for loans that turns cash-flow rows into settlement details, merged by amount
 * type code and purchase-return flag.
 *
 * Loan Interest Calculation Base BO
 *
 * Base loan interest calculator. It builds interest and principal cash-flow rows and sums the
 * unpaid normal interest for a date range. Dates are compared as strings, so ordering holds only
 * while all dates share one fixed-width format.
 *
 * Shared interest-calculation steps for loan calculators. The protected methods read the
 * generation variables and the overdue date from XtnInfoCore, so both must be set before any of
 * them is called.
 *
 * Base loan interest calculator that recomputes overdue interest for settlement details not yet
 * purchase-returned, appending the results to the caller's cash-flow list.
 *
 * Base for loan interest calculators. Holds the death-date interest adjustment and the arrangement
 * and bean lookup helpers.
 *
 * Base for loan interest calculators. Its collaborators are fetched from the application context
 * on first use and then cached in fields.
 *
 * Base for loan interest calculators: builds balance-factor maps, early-termination fee remarks
 * and fee-return cash flows. Collaborators are resolved from the application context on first use.
 */
@BxmCategory(logicalName = "IntCalculator for Loan Abstract BO")
@SuppressWarnings("rawtypes")
@CbbClassInfo(classType = "BO")
public class LnIntCoreCalculatorBaseImpl implements LnIntCoreCalculatorBase {
	/**
	 * The logger is created from getClass(), so a subclass that inherits these methods logs under
	 * its own class name rather than under this base class, which keeps each calculator's debug
	 * output apart.
	 */
	final Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Every collaborator field below starts null and is filled the first time its _get accessor
	 * runs; the accessor looks the bean up in CbbApplicationContext and keeps it for later calls.
	 * Code in this class always goes through the accessor, so a new method that read a field
	 * directly could meet a null.
	 */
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
		// The whole extension map is logged before anything is read, so the log shows the caller's
		// inputs as they stood before this method and its providers write keys such as GEN_VAR_VO,
		// LAST_INT_CALCN_DT and REMAIN_BALANCE into the same map.
		xtnInfo.printLog(logger, "IntCalculatorLnBaseImpl.simulateRepayment start!!");

		// Runs checkInput with no extra validator. A null or terminated arrangement, an invalid
		// PAYMENT_DATE or a null currency throws here before any cash flow is read. For products
		// other than irregular repayment, the balance and repayment-type rules also throw here.
		_checkSmltnCommonValid(arr, crncyCd, xtnInfo);

		// Validator 조회
		LnIntCoreCalculatorValidator<XtnInfoCore> vldtnCrCheckCashflow =
				xtnInfo.getT(IntCalcXtnInfoEnum.VLDTN_SM_CHECK_CASH_FLOW.getValue());

		// The simulation validator is optional and is looked up under its own key, separate from
		// the one calculateRepayment uses. It receives a null currency, so a validator that needs
		// the currency has to read it from the map instead.
		if (vldtnCrCheckCashflow != null) {
			vldtnCrCheckCashflow.isValid(arr, null, xtnInfo);
		}

		// 파라미터 조회
		String paymentDate = xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue());
		// These inputs are read before any provider runs. RPYMNT_AMT may be null or zero; in that
		// case the principal repaid later becomes whatever the simulated principal rows add up to.
		String lnRpymntTp = xtnInfo.getString(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue());
		BigDecimal principalAmount = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.RPYMNT_AMT.getValue());

		// The generation variables come from the arrangement. They are published under GEN_VAR_VO
		// before getRepaymentCashFlow runs, because the cash-flow provider,
		// simulateRepaymentAmount, _getStlmntExpDtInfo and the protected helpers all read them
		// back from the map rather than from a parameter.
		CashFlowGenVarVal genVarVo = this._getArrCashFlowInitz().initializeValue(arr);

		// 최종이자계산일이 없으면 약정개시일을 사용
		String arrLastIntCalcnDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue());
		// Only a null attribute falls back to the opening date; an empty string is kept as is and
		// passed on under LAST_INT_CALCN_DT to whatever provider reads it.
		if(arrLastIntCalcnDt==null) arrLastIntCalcnDt = arr.getArrOpnDt();

		xtnInfo.set(IntCalcXtnInfoEnum.LAST_INT_CALCN_DT.getValue(), arrLastIntCalcnDt);

	    // A non-empty partial-repayment adjustment code in the map overrides the method chosen by
	    // the initializer. Null and empty both leave the initializer's value in place.
	    if ( (xtnInfo.getString(IntCalcXtnInfoEnum.PRTL_RPYMNT_AF_RPYMNT_DSCD.getValue()) != null) &&
	         !"".equals(xtnInfo.getString(IntCalcXtnInfoEnum.PRTL_RPYMNT_AF_RPYMNT_DSCD.getValue())) ) {
	    	genVarVo.setAmortRpayAmtAdjMeth(xtnInfo.getString(IntCalcXtnInfoEnum.PRTL_RPYMNT_AF_RPYMNT_DSCD.getValue()));
	    }

		// When neither the initializer nor the map supplied a method, FIRST_RPYMNT is the default,
		// so the adjustment method copied into the settlement result is not null at this point.
		if(genVarVo.getAmortRpayAmtAdjMeth()==null){
			genVarVo.setAmortRpayAmtAdjMeth(PrnReAdjMthdCoreEnum.FIRST_RPYMNT.getValue());
		}

		// 원리금균등상환 + 전액상환 + 상환금액 입력 시 EQ_ALL 적용
		String repaymentMethCd =
			  this._getIntCalculatorLnCmmnUtil().getPdListCnd( arr, PdCndEnum.REPAYMENT_METHOD_TYPE.getValue()
					                        		         , 0);
		// This override comes last and wins over both the map value and the default. An
		// installment-amortization product, a balance repayment type and a positive RPYMNT_AMT
		// together force EQ_ALL. A zero or null amount, or any other repayment type, keeps the
		// earlier choice.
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
		// When the cash-flow result carries no last calculation date, an empty string is used
		// instead. The early-repayment, principal-method branch below therefore stores an empty
		// date rather than null.
		if (bfLastIntCalcnDt == null) {
			bfLastIntCalcnDt = "";
		}

		// 상환전 잔액
		BigDecimal remainBalance = intCalcnLnRpymntIO.getLonBal();

		// PAYMENT_DATE is written back with the value read on entry. Any change made to that key
		// while the cash flows were gathered is undone before simulateRepaymentAmount stamps the
		// date on each target row.
		xtnInfo.set(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), paymentDate);

		// Repayment Simulation
		IntCalcnLnRsltOut intCalcnLnRslt = this.simulateRepaymentAmount(arr, xtnInfo);
		if(logger.isDebugEnabled())logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment] intCalcnLnRslt before= {}", intCalcnLnRslt);

		BigDecimal calTotRpymntPrncpl = intCalcnLnRslt.getTotRpymntPrncpl(); // Total Repayment Amount :: Principal(元金)
		// A missing or non-positive requested amount is replaced by the simulated principal total.
		// Example: RPYMNT_AMT null with simulated principal 300,000 gives principalAmount 300,000,
		// while RPYMNT_AMT 250,000 keeps 250,000 even if the simulation summed more.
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
		// For an early repayment whose interest method is PRINCIPAL, the previous last calculation
		// date is kept. Every other case takes the date derived in simulateRepaymentAmount: the
		// section end of the last normal-interest row not added for overdue handling.
		if(LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_ERLY.getValue().equals(lnRpymntTp)
			&& IntCalcnMthdCdCoreEnum.PRINCIPAL.getValue().equals(intCalcnMthdCd) ) {
			lastIntCalcnDt = bfLastIntCalcnDt;
		}else {
			lastIntCalcnDt = intCalcnLnRslt.getLastIntCalcnDt();
		}

		@SuppressWarnings("unused")
		int ccyRpayRndUnit = genVarVo.getCcyRpayRndUnit();

		// A new result object is filled from the simulated figures, so only the fields set below
		// reach the settlement result returned to the caller.
		IntCalcnLnRsltOut fnlIntCalcnLnRslt
		= new IntCalcnLnRsltOut();

		fnlIntCalcnLnRslt.setLastIntCalcnDt(lastIntCalcnDt);
		fnlIntCalcnLnRslt.setLastRpymntSchdldDt(intCalcnLnRslt.getLastRpymntSchdldDt());
		// = remainBalance - Total_Principal
		fnlIntCalcnLnRslt.setTxAfLonBal(remainBalanceAftRpymnt);
		fnlIntCalcnLnRslt.setTxBfLonBal(remainBalance);
		fnlIntCalcnLnRslt.setTotRpymntAmt(totRpymntAmt);
		// The zero written here is replaced a few setters later by the simulated overdue total, so
		// the returned value carries the summed overdue interest.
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

		// The cash-flow list is the simulation output's own list, not a copy. calculateRepayment
		// later edits these same row objects, and the edits show in the returned result.
		fnlIntCalcnLnRslt.setArrCashFlowList(stArrCashFlowIOs);
		if(logger.isDebugEnabled())logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.getRepaymentCashFlow] Kestrel99889988504 elyRpymntRfndIntCashFlow {}", fnlIntCalcnLnRslt.getArrCashFlowList());

		if(logger.isDebugEnabled())logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment] intCalcnLnRslt after= {}", fnlIntCalcnLnRslt);

		// makeSettlementResultValue copies the overdue fields from the map onto this result and
		// turns the rows into settlement details grouped by amount type and purchase-return flag.
		StlmntRsltVal stlmntRsltVal
			= this.makeSettlementResultValue(arr, fnlIntCalcnLnRslt, genVarVo, xtnInfo);

		// 다음치환예쩡금액(완납포함) 및 다음치환예정일자
		this._getStlmntExpDtInfo(arr, stlmntRsltVal, xtnInfo);

		// Before returning, _getStlmntExpDtInfo has added a day-count extension to every
		// settlement detail that had none. It must run after the settlement list exists, and it
		// reads the day-count convention from GEN_VAR_VO.
		return stlmntRsltVal;
	}



	/*
	 * Calculate Repayment
	 */ @Override
	public StlmntRsltVal calculateRepayment(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo) throws BizApplicationException {

		// Validator 조회
		LnIntCoreCalculatorValidator<XtnInfoCore> vldtnCrCheckCashflow =
				xtnInfo.getT(IntCalcXtnInfoEnum.VLDTN_CR_CHECK_CASH_FLOW.getValue());

		// The calculation validator sits under a different key from the simulation one, so real
		// repayments can be checked without affecting simulations. It too receives a null
		// currency.
		if (vldtnCrCheckCashflow != null) {
			vldtnCrCheckCashflow.isValid(arr, null, xtnInfo);
		}

		// 거래일련번호 설정
		this.setArrTxSeqNbr(arr, xtnInfo);

        if(logger.isDebugEnabled()) logger.debug("## <SHW> IntCalculatorLnBaseImpl.setIntCalculatorBase : {ARR_TX_SEQ_NBR}", 
                                                              xtnInfo.get(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue()));

		// The transaction sequence number is fixed before simulating, so the history backup, the
		// CUD provider and every queued extend attribute in this call share one number. The
		// simulation also runs checkInput, so calculation inputs pass the same built-in checks;
		// the IS_SMLTN flag decides which branch applies.
		StlmntRsltVal stlmntRsltVal = this.simulateRepayment(arr, crncyCd, xtnInfo);

		this._calculatorCommonValid(arr, crncyCd, xtnInfo);

		// The key holds a value here because setArrTxSeqNbr stores one whenever it was missing or
		// zero.
		int arrTxSeqNbr = xtnInfo.getInt(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue());
		String paymentDate = xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue());
		String lnRpymntTp = xtnInfo.getString(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue());
		// PYBLE_AMT is optional; null and zero both skip the payable-amount check below.
		BigDecimal pybleAmt = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.PYBLE_AMT.getValue());

		// SetVar
		IntCalcnLnRsltOut intCalcnLnRslt = stlmntRsltVal.getIntCalcnLnRslt();
		BigDecimal totRpymntAmt = intCalcnLnRslt.getTotRpymntAmt();

		// The list is the one held by the settlement result, so the status and repaid-amount
		// updates made to its rows below also appear in the returned value.
		List<ArrCashFlowIO> tmpCalculatedArrCashFlowList = intCalcnLnRslt.getArrCashFlowList();

		// 납입전 현금흐름 History에 백업한다.
		this._getArrCashFlowImpl().registerCashFlowHistData(
				arr, crncyCd, arrTxSeqNbr, CashFlwChngRsnCdCoreEnum.REPAYMENT.getValue());

		// 지급가능금액이 총상환금액보다 적으면 오류
		if (pybleAmt!=null && pybleAmt.compareTo(BigDecimal.ZERO)!=0 &&
            pybleAmt.compareTo(totRpymntAmt) < 0) {
				// The check runs after the history backup, so the backup is already registered
				// when this throws. Example: payable 500,000 against a total of 600,000 throws,
				// while 600,000 or 0 passes.
				throw new BizApplicationException("AAPCME0024", new Object[]{"payable Amount of the withdrawal arrangement"});
		}

		// The total is published before the CUD provider runs, so the provider can read it from
		// the map.
		xtnInfo.set(IntCalcXtnInfoEnum.TOT_RPYMNT_AMT.getValue(), totRpymntAmt);

		// 현금흐름 Create / Update / Delete
		@SuppressWarnings("rawtypes")
		IntCalculatorLnCoreProvider<XtnInfoCore> prvdrCrCudCashflow =
				xtnInfo.getT(IntCalcXtnInfoEnum.PRVDR_CR_CUD_CASH_FLOW.getValue());

		// Persisting the changed cash flows is left to the provider under PRVDR_CR_CUD_CASH_FLOW;
		// without one, nothing in this method writes the schedule back.
		if (prvdrCrCudCashflow != null) {

			prvdrCrCudCashflow.execute(arr, crncyCd, xtnInfo);
		}

		// The rows are marked paid only after the provider has run, so the provider sees them with
		// their simulated status and repaid amount. Afterwards each row records today's amount as
		// its repaid amount and carries the FLPM status.
		for (ArrCashFlowIO io : tmpCalculatedArrCashFlowList) {
			io.setRpymntAmt(io.getTdyRpymntAmt());  // 계산이 끝나면 반드시 해당 값의 Set
			io.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
		}

		// 다음이자납입예정일 설정
		this.setNxtIntPymntSchdldDt(arr, xtnInfo, intCalcnLnRslt.getLastIntCalcnDt());


		// setNxtIntPymntSchdldDt can reset IS_PATIAL_PAYMENT to false. When the flag is still true
		// here, the partial-receipt flag, copied earlier from PATIAL_WITHDRAW_YN, is overwritten
		// with NO.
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

		// Before this return, the queued extend attributes were applied and then _setOverdueClrnc
		// ran. Because of that order, the overdue clearance reads the next payment dates only
		// after excuteArrExtendAttributes has issued the saves queued by setNxtIntPymntSchdldDt.
		return stlmntRsltVal;
	}


    /**
     * Loads the whole schedule, narrows it by the receipt flags, requires an unpaid row, then
     * hands selection to the provider under PRVDR_GRC_GET_CASH_FLOW. The provider must add its
     * picks to the TRGT_CASH_FLOW_LIST instance created here, because the returned object converts
     * that local instance after the call. The filtered rows are offered to the provider under
     * ST_ARR_CASH_FLOW_VOS.
     */
    @Override
    public IntCalcnLnRpymntIO getRepaymentCashFlow(ArrRealCore arr, XtnInfoCore xtnInfo) throws BizApplicationException {
        //전체 상환 현금 흐름 조회
        ArrCashFlowInfoOut arrCashFlowInfoOut = _getArrCashFlowImpl().getArrCashFlowScheduleAll(arr);
        //ArrCashFlowInfoOut 에서 stArrCashFlowIOs 얻는다.
        List<ArrCashFlowIO> stArrCashFlowIOs = arrCashFlowInfoOut.getArrCashFlowList();
        List<ArrCashFlowVal> stArrCashFlowVos = null;
        String intRcptYn = xtnInfo.getString(IntCalcXtnInfoEnum.INTEREST_RECEIPT_YN.getValue());
        String prncplReceiptYn = xtnInfo.getString(IntCalcXtnInfoEnum.PRNCPL_RECEIPT_YN.getValue());

        if (logger.isDebugEnabled()) {
            logger.debug("HHH intRcptYn : {}", intRcptYn);
            logger.debug("HHH prncplReceiptYn : {}", prncplReceiptYn);
        }

        // An interest-receipt flag of NO keeps only principal rows and takes precedence: if both
        // flags are NO, the interest filter wins and the principal flag is never examined.
        if (!StringUtils.isEmpty(intRcptYn) && CCM01.NO.equals(intRcptYn )) {

            List<ArrCashFlowIO> tmpArrCashFlowIOs = new ArrayList<ArrCashFlowIO>();
            // The unfiltered rows are copied first; the filter then returns a new list holding the
            // same row objects in schedule order.
            tmpArrCashFlowIOs.addAll(stArrCashFlowIOs);

            if (logger.isDebugEnabled()) {
                logger.debug("HHH tmpArrCashFlowIOs : {}" , tmpArrCashFlowIOs.size());
            }

            stArrCashFlowIOs = new ArrayList<ArrCashFlowIO>();
            
            stArrCashFlowIOs = _getCashFlowByAmtTp(tmpArrCashFlowIOs, AmtTpCoreEnum.PRNCPL.getValue());

            if (logger.isDebugEnabled()) {
                logger.debug("HHH tmpArrCashFlowIOs : {}" , tmpArrCashFlowIOs.size());
            }

       } else if (!StringUtils.isEmpty(prncplReceiptYn) && CCM01.NO.equals(prncplReceiptYn )) {
           // A principal-receipt flag of NO, with interest receipt not NO, keeps only
           // normal-interest rows, so overdue and fee rows are dropped as well as principal.
           List<ArrCashFlowIO> tmpArrCashFlowIOs = new ArrayList<ArrCashFlowIO>();
           tmpArrCashFlowIOs.addAll(stArrCashFlowIOs);

           if (logger.isDebugEnabled()) {
               logger.debug("HHH tmpArrCashFlowIOs : {}" , tmpArrCashFlowIOs.size());
           }

           stArrCashFlowIOs = new ArrayList<ArrCashFlowIO>();
           stArrCashFlowIOs = _getCashFlowByAmtTp(tmpArrCashFlowIOs, AmtTpCoreEnum.LN_NORMAL_INT.getValue());

           if (logger.isDebugEnabled()) {
               logger.debug("HHH tmpArrCashFlowIOs : {}" , tmpArrCashFlowIOs.size());
           }

       }

        // The Val list holds new objects, so edits the provider makes to them do not change the IO
        // rows placed in the returned object's full list.
        stArrCashFlowVos = convertTypeToArrCashFlowValue(stArrCashFlowIOs);

        //상환상태 NNPM인 상환건 없으면 오류 처리
        int nnpmCnt = 0;
        // An empty schedule passes without error; a non-empty one needs at least one NNPM row.
        // Example: three rows all FLPM leave nnpmCnt at 0 and throw with the account number.
        if (stArrCashFlowVos != null && !stArrCashFlowVos.isEmpty()) {
            for (int i = 0; i < stArrCashFlowVos.size(); i++) {
                if (RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue().equals(stArrCashFlowVos.get(i).getRpymntStsCd())) {
                    nnpmCnt++;
                }
            }
            if (nnpmCnt == 0) {//미상환 건이 없은 경우
                throw new BizApplicationException("AUILNE0024", new Object[]{arr.getAcctNbr()});
            }
        }
        // 상환전 잔액
        BigDecimal remainBalanceBfRpymnt = arrCashFlowInfoOut.getTxBfLonBal();
        //최초 납기 정보 전체 상환 정보 에서 획득
        xtnInfo.set(IntCalcXtnInfoEnum.FRST_UNPD_DT.getValue(), arrCashFlowInfoOut.getFrstRpymntSchdldDt());
        // 상환 대상 데이터 저장될 list
        List<ArrCashFlowVal> trgtCashFlowList = new ArrayList<ArrCashFlowVal>();
        // The empty target list is stored before the provider runs. getAdjustTrgtCashFlowList and
        // adjustDeathInterest store a new list under this key; simulateRepaymentAmount rereads the
        // key, while the object built below converts this original instance.
        xtnInfo.set(IntCalcXtnInfoEnum.TRGT_CASH_FLOW_LIST.getValue(), trgtCashFlowList);
        // The provider reads the filtered, converted rows from this key when choosing which rows
        // are due.
        xtnInfo.set(IntCalcXtnInfoEnum.ST_ARR_CASH_FLOW_VOS.getValue(), stArrCashFlowVos);
        //상환 대상 현금 흐름 조회 provider 호출
        IntCalculatorLnCoreProvider<XtnInfoCore> prvdrGrcGetCashFlow = (IntCalculatorLnCoreProvider) xtnInfo.getT(IntCalcXtnInfoEnum.PRVDR_GRC_GET_CASH_FLOW.getValue());
        // Without a provider the target list stays empty, so every total computed later by
        // simulateRepaymentAmount is zero and the settlement list is empty.
        if (prvdrGrcGetCashFlow != null) {
            if (logger.isDebugEnabled()) {
                logger.debug("## <SHW> getRepaymentCashFlow.execute call : {}" , xtnInfo);
            }
            prvdrGrcGetCashFlow.execute(arr, null, xtnInfo);
        }

        IntCalcnLnRpymntIO intCalcnLnRpymntIO = new IntCalcnLnRpymntIO();
        //set value
        List<ArrCashFlowIO> trgtArrCashFlowIOs = convertDtoTypeToArrCashFlowIO(trgtCashFlowList);
        intCalcnLnRpymntIO.setArrCashFlowList(trgtArrCashFlowIOs);
        // The full list is the filtered IO list, not the Val copies. The balance and maxSeq come
        // straight from the schedule info loaded at the start, unaffected by the filters.
        intCalcnLnRpymntIO.setArrCashFlowListAll(stArrCashFlowIOs);
        intCalcnLnRpymntIO.setLonBal(remainBalanceBfRpymnt);
        intCalcnLnRpymntIO.setMaxSeq(arrCashFlowInfoOut.getMaxSeq());

        return intCalcnLnRpymntIO;
    }

    //상환금액 산출. trgtCashFlowList 의 값들을 업데이트하고, 결과값을 IntCalcnLnRsltOut 로 반환
    @Override
    public IntCalcnLnRsltOut simulateRepaymentAmount(ArrRealCore arr, XtnInfoCore xtnInfo) throws BizApplicationException {

        // Both entries must already be in the map: getRepaymentCashFlow stores TRGT_CASH_FLOW_LIST
        // and simulateRepayment stores GEN_VAR_VO. The rows are the provider's Val objects and are
        // edited in place.
        List<ArrCashFlowVal> trgtCashFlowList = (List<ArrCashFlowVal>) xtnInfo.getT(IntCalcXtnInfoEnum.TRGT_CASH_FLOW_LIST.getValue());
        CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
        String paymentDate = xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue());
        xtnInfo.getString(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue());
        String lastIntCalcnDt = "";
        String lastRpymntSchdldDt = "";
        // When this attribute is YES, only principal rows add to the totals; normal, early, fee
        // and overdue rows add nothing. Normal-interest rows that are not refunds still move the
        // last interest and last scheduled dates.
        String rpymntPrityRgstrnYn = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.REPAYMENT_PRIORITY_REGISTRATION_YN.getValue());
        /****
        * [각 분류별로 합산할 금액]
        * calTotRpymntPrncpl       : 상환 원금 금액
        * calTotRpymntIntAmt       : 상환 이자 금액
        * calTotRpymntRtrnIntAmt   : 환입형 이자 금액
        * calTotRpymntPrchsIntAmt  : 매입형 이자 금액
        * calTotOvrduIntAmt        : 연체 이자 금액
        * calTotElyTrmntnFee       : 조기 상환 수수료 금액
        *
        * [실제 합산하는 대상]
        * totRpymntPrncpl          : 상환 원금 금액
        * totRpymntIntAmt          : 상환 이자 금액
        * totRpymntRtrnIntAmt      : 환입형 이자 금액
        * totRpymntPrchsIntAmt     : 매입형 이자 금액
        * totElyTrmntnFee          : 조기 상환 수수료 금액
        * ***/

        BigDecimal calTotRpymntPrncpl      = BigDecimal.ZERO;
        BigDecimal calTotRpymntIntAmt      = BigDecimal.ZERO;
        BigDecimal calTotRpymntRtrnIntAmt  = BigDecimal.ZERO;
        BigDecimal calTotRpymntPrchsIntAmt = BigDecimal.ZERO;
        BigDecimal calTotOvrduIntAmt       = BigDecimal.ZERO;
        BigDecimal calTotIntOvrduIntAmt    = BigDecimal.ZERO;
        BigDecimal calTotPrncplOvrduIntAmt = BigDecimal.ZERO;
        BigDecimal calTotBalOvrduIntAmt    = BigDecimal.ZERO;

        BigDecimal calTotElyTrmntnFee      = BigDecimal.ZERO;

        BigDecimal rdctnEcmptnAmt          = BigDecimal.ZERO;

        genVarVo.getCcyRpayRndUnit();

        // [각 분류별로 합산할 금액]
        BigDecimal calTotRpymntAmt = BigDecimal.ZERO;   // 총 상환 금액

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.trgtCashFlowList] itrgtCashFlowList [{}]", trgtCashFlowList.toString());
        }
        String amtTpCd;
        boolean isErlyRpymntPrncpl;
        String prchsRtrnYn;
        /*    현금흐름 목록 처리    */
        for (ArrCashFlowVal cashFlow : trgtCashFlowList) {
            // Each row is classified by amount type. A type matched by no branch adds nothing to
            // any total, but it still receives the payment date at the end of the pass.
            amtTpCd = cashFlow.getAmtTpCd();
            isErlyRpymntPrncpl = cashFlow.getIsErlyRpymntPrncpl();
            if (logger.isDebugEnabled()) {
                logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.simulateRepaymentAmt] isErlyRpymntPrncpl-MiraCheck100 [{}]", isErlyRpymntPrncpl);
            }

            //정상 이자
            if (AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(amtTpCd)) {
                //환입형 / 매입형 나름
                prchsRtrnYn = cashFlow.getPrchsRtrnYn();
                // A purchase-return row is a refund: it goes to the return total and is subtracted
                // from the interest total. Example: normal interest 50,000 plus a refund row of
                // 8,000 gives interest 42,000 and a return total of 8,000. Refund rows never move
                // the last dates.
                if (CCM01.YES.equals(prchsRtrnYn)) { //환입형
                    if (StringUtils.isEmpty(rpymntPrityRgstrnYn) || !CCM01.YES.equals(rpymntPrityRgstrnYn)) {
                        calTotRpymntRtrnIntAmt = calTotRpymntRtrnIntAmt.add(cashFlow.getTdyRpymntAmt());
                        calTotRpymntIntAmt =   //이자
                            calTotRpymntIntAmt.subtract(cashFlow.getTdyRpymntAmt());
                    }
                } else { //매입형
                    // 상환금액 산출
                    if (StringUtils.isEmpty(rpymntPrityRgstrnYn) || !CCM01.YES.equals(rpymntPrityRgstrnYn)) {
                        // Any flag other than YES, including null, is treated as purchase interest
                        // and is added to both the purchase total and the interest total.
                        calTotRpymntPrchsIntAmt = calTotRpymntPrchsIntAmt.add(cashFlow.getTdyRpymntAmt());
                        calTotRpymntIntAmt = calTotRpymntIntAmt.add(cashFlow.getTdyRpymntAmt());
                    }

                    //정상이율구간 종료일자, 상환계획일자
                    if (!cashFlow.getIsNomalIntByOverdue()) { // 연체 정상이율 처리분 아닌것만
                        lastIntCalcnDt = cashFlow.getSctnEndDt();
                    }
                    // The scheduled date is updated by overdue-flagged rows too, and later
                    // principal rows can overwrite it again.
                    lastRpymntSchdldDt = cashFlow.getRpymntSchdldDt();
                }
                //조기상환이자
            } else if (AmtTpCoreEnum.LN_ERLY_INT.getValue().equals(amtTpCd)) {

                // Early-repayment interest counts as purchase interest and as interest, but it
                // never changes either last date.
                if (StringUtils.isEmpty(rpymntPrityRgstrnYn) || !CCM01.YES.equals(rpymntPrityRgstrnYn)) {
                    //상환금액 산출
                    calTotRpymntPrchsIntAmt = calTotRpymntPrchsIntAmt.add(cashFlow.getTdyRpymntAmt());
                    calTotRpymntIntAmt = calTotRpymntIntAmt.add(cashFlow.getTdyRpymntAmt());
                }

                //원금 상환(전액 또는 분할 상환)
            } else if (AmtTpCoreEnum.PRNCPL.getValue().equals(amtTpCd) && !isErlyRpymntPrncpl) {
                // Regular principal sets the last scheduled date; early-repayment principal, in
                // the next branch, adds to the principal total without touching it.
                calTotRpymntPrncpl = calTotRpymntPrncpl.add(cashFlow.getTdyRpymntAmt());
                lastRpymntSchdldDt = cashFlow.getRpymntSchdldDt();
                //조기 상환 원금 처리 한다.
            } else if (AmtTpCoreEnum.PRNCPL.getValue().equals(amtTpCd) && isErlyRpymntPrncpl) {
                calTotRpymntPrncpl = calTotRpymntPrncpl.add(cashFlow.getTdyRpymntAmt());
                // 조기 상환 수수료
            } else if (AmtTpCoreEnum.LN_ERLY_TRMNTN_FEE.getValue().equals(amtTpCd)) {
                // 감면 금액 조회
                if (StringUtils.isEmpty(rpymntPrityRgstrnYn) || !CCM01.YES.equals(rpymntPrityRgstrnYn)) {
                    // The reduction is computed from this Val row, with the IO argument left null.
                    // It comes back as zero unless RDCTNEXMPTN_RT is positive.
                    rdctnEcmptnAmt = _getRdctnExmptnAmt(arr, null, cashFlow, xtnInfo);
                    //상환 금액 산출
                    cashFlow.setTdyRpymntAmt(cashFlow.getTdyRpymntAmt());
                    // The fee total is net of reduction. Example: a fee of 10,000 with a rate of
                    // 30 gives a rounded reduction of 3,000, so 7,000 is added.
                    calTotElyTrmntnFee = calTotElyTrmntnFee.add(cashFlow.getTdyRpymntAmt().subtract(rdctnEcmptnAmt));
                }


                if (logger.isDebugEnabled()) {
                    logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.simulateRepaymentAmt] calTotElyTrmntnFee [{}]", calTotElyTrmntnFee);
                }

            //일반 연체 이자
            } else if (
                    (AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(amtTpCd) || AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue().equals(amtTpCd) || AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue().equals(amtTpCd))) {
                    // Each overdue type has its own sub-total, and the same amount is also added
                    // to the interest total and the overdue total, so overdue interest sits inside
                    // the interest figure. Example: 2,000 interest overdue and 3,000 principal
                    // overdue give sub-totals of 2,000 and 3,000, an overdue total of 5,000 and
                    // 5,000 more interest.
                    if (StringUtils.isEmpty(rpymntPrityRgstrnYn) || !CCM01.YES.equals(rpymntPrityRgstrnYn)) {
                        //상환금액 산출
                        if (AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(amtTpCd))
                            calTotIntOvrduIntAmt = calTotIntOvrduIntAmt.add(cashFlow.getTdyRpymntAmt());
                        else if (AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue().equals(amtTpCd))
                            calTotPrncplOvrduIntAmt = calTotPrncplOvrduIntAmt.add(cashFlow.getTdyRpymntAmt());
                        else if (AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue().equals(amtTpCd))
                            calTotBalOvrduIntAmt = calTotBalOvrduIntAmt.add(cashFlow.getTdyRpymntAmt());

                        calTotRpymntIntAmt = calTotRpymntIntAmt.add(cashFlow.getTdyRpymntAmt()); // 이자에 합산
                        calTotOvrduIntAmt = calTotOvrduIntAmt.add(cashFlow.getTdyRpymntAmt()); // 연체 이자에 합산
                    }
            }

            // After the type branches, every row receives paymentDate as its repayment date,
            // changing the Val object held in the map's list.
            if (logger.isDebugEnabled()) {
                logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.trgtCashFlowList] calTotRpymntIntAmt [{}] calTotOvrduIntAmt{}", calTotRpymntIntAmt, calTotOvrduIntAmt);
            }
            // 납기별 상환일 업데이트
            cashFlow.setRpymntDt(paymentDate);
        }
        //상환금액 산출
        calTotRpymntAmt = calTotRpymntPrncpl.add(calTotRpymntIntAmt).add(calTotElyTrmntnFee);

        // The total is principal plus interest plus the net fee. Return and purchase interest are
        // already inside the interest figure and are not added again. Example: principal 300,000,
        // interest 42,000 and fee 7,000 give 349,000.
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.trgtCashFlowList] calTotRpymntAmt [{}]}", calTotRpymntAmt);
        }


        /*    값 세팅     */

        BigDecimal totRpymntPrncpl      = calTotRpymntPrncpl;
        BigDecimal totRpymntIntAmt      = calTotRpymntIntAmt;
        BigDecimal totRpymntRtrnIntAmt  = calTotRpymntRtrnIntAmt;
        BigDecimal totRpymntPrchsIntAmt = calTotRpymntPrchsIntAmt;
        BigDecimal totElyTrmntnFee      = calTotElyTrmntnFee;
        BigDecimal totRpymntAmt         = calTotRpymntAmt;

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.trgtCashFlowList] totRpymntPrncpl [{}]", totRpymntPrncpl);
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.trgtCashFlowList] totRpymntIntAmt [{}]", totRpymntIntAmt);
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.trgtCashFlowList] totRpymntRtrnIntAmt [{}]", totRpymntRtrnIntAmt);
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.trgtCashFlowList] totRpymntPrchsIntAmt [{}]", totRpymntPrchsIntAmt);
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.trgtCashFlowList] totElyTrmntnFee [{}]", totElyTrmntnFee);
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.trgtCashFlowList] totRpymntAmt [{}]", totRpymntAmt);
        }
        /*    @OUT    */
        IntCalcnLnRsltOut IntCalcnLnRslt = new IntCalcnLnRsltOut();
        IntCalcnLnRslt.setLastIntCalcnDt(lastIntCalcnDt);
        IntCalcnLnRslt.setLastRpymntSchdldDt(lastRpymntSchdldDt);
        IntCalcnLnRslt.setTotRpymntAmt(totRpymntAmt);
        IntCalcnLnRslt.setErlyTrmntnFeeAmt(totElyTrmntnFee);
        IntCalcnLnRslt.setTotRpymntIntAmt(totRpymntIntAmt);

        IntCalcnLnRslt.setTotRpymntRtrnIntAmt(totRpymntRtrnIntAmt);
        IntCalcnLnRslt.setTotRpymntPrchsIntAmt(totRpymntPrchsIntAmt);

        IntCalcnLnRslt.setTotRpymntPrncpl(totRpymntPrncpl);
        IntCalcnLnRslt.setTotIntOvrduIntAmt(calTotIntOvrduIntAmt);
        IntCalcnLnRslt.setTotPrncplOvrduIntAmt(calTotPrncplOvrduIntAmt);
        IntCalcnLnRslt.setTotBalOvrduIntAmt(calTotBalOvrduIntAmt);
        IntCalcnLnRslt.setTotOvrduIntAmt(calTotOvrduIntAmt);
        // The rows returned are new IO objects, so later changes to them do not reach the Val list
        // in the map. rpymntDt, set on every Val above, is not among the fields the conversion
        // copies.
        List<ArrCashFlowIO> rsltArrCashFlowIOs = convertDtoTypeToArrCashFlowIO(trgtCashFlowList);
        IntCalcnLnRslt.setArrCashFlowList(rsltArrCashFlowIOs);
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.trgtCashFlowList] trgtCashFlowList [{}]", trgtCashFlowList.toString());
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.rsltArrCashFlowIOs] rsltArrCashFlowIOs [{}]", rsltArrCashFlowIOs.toString());
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.rsltArrCashFlowIOs] IntCalcnLnRslt [{}]", IntCalcnLnRslt.toString());
        }

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.simulateRepaymentAmt] totRpymntPrncpl [{}]", totRpymntPrncpl);
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.simulateRepaymentAmt] totRpymntIntAmt [{}]", totRpymntIntAmt);
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.simulateRepaymentAmt] totElyTrmntnFee [{}]", totElyTrmntnFee);
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.simulateRepaymentAmt] totRpymntAmt [{}]", totRpymntAmt);
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.simulateRepaymentAmt] lastIntCalcnDt [{}]", lastIntCalcnDt);
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.simulateRepaymentAmt] IntCalcnLnRslt [{}]", IntCalcnLnRslt.toString());
        }
        //요약
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.simulateRepaymentAmt] -------------------------------------------------------------------------------------------------");
        }
        return IntCalcnLnRslt;
    }


	/** 
	 * Common input check for simulation 
	 * 
	 */

	private void _checkSmltnCommonValid(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo) throws BizApplicationException {
		// No validator is passed, so only the built-in checks run; simulateRepayment calls the
		// optional simulation validator separately.
		checkInput(arr, crncyCd, xtnInfo, null);
	}

	/** 
	 * Common input check for calculation; no checks are made here 
	 * 
	 */
	private 
	void _calculatorCommonValid(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo) throws BizApplicationException {
	}



	@Override
	public void checkInput(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo) throws BizApplicationException {
		// Delegates with a null validator, so only the built-in checks run.
		checkInput(arr, crncyCd, xtnInfo, null);
	}

	@Override
	public void checkInput(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo, LnIntCoreCalculatorValidator<XtnInfoCore> intCalValidater) throws BizApplicationException {

		// input check 
		/* Contract */
		if(arr == null){
			// A null arrangement fails before the map or the currency is read.
			throw new BizApplicationException("AAPSTE0033", null);
		}

		/* Terminated contract cannot be settled */
		if(arr.isTerminated()){
			throw new BizApplicationException("AAPARE0109", null);
		}

		/* payment date */
		String rpymntDt = xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue());

		// The payment date comes from PAYMENT_DATE and is checked by DateCoreUtils.isValidDate;
		// the exception carries the offending value.
		if(!DateCoreUtils.isValidDate(rpymntDt)) {
			throw  new BizApplicationException("AAPCME0001", new Object[]{"@rpymntDt", rpymntDt} );
		}

		/* Currency Code */
		if(crncyCd == null){
			// The currency check follows the date check, so a call with both wrong reports the
			// date.
			throw new BizApplicationException("AAPSVE0012", new String[]{"@crncyCd"});
		}



		// Transaction date
		String today = _getCmnContext().getTxDate();

		// Simulation flag 
		Boolean smltn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_SMLTN.getValue());

		// Settlement Amount 
		BigDecimal rpymntAmt = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.RPYMNT_AMT.getValue());

		// Reckoning date
		String rckngDt = xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue());

		// Repayment Type Code 
		String lnRpymntTp = xtnInfo.getString(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue());

		// Repayment method code 
		ArrCndLstCore repaymentMethodCd  = (ArrCndLstCore) arr.getArrCndCore(PdCndEnum.REPAYMENT_METHOD_TYPE.getValue());
		// A zero amount becomes null, so "no amount" and zero behave alike below.
		// Irregular-repayment products skip every remaining built-in check, including the
		// positive-balance check, and go straight to the custom validator. For every other
		// product, a principal balance of zero or less throws AAPLNE0094 in both simulation and
		// calculation.
		if(rpymntAmt != null && BigDecimal.ZERO.compareTo(rpymntAmt) == 0){
			rpymntAmt = null;
		}

		// Checks below apply only to methods other than irregular repayment 
		if(!PdCndRepaymentMethodTypeEnum.IRREGULAR_REPAYMENT.equals(PdCndRepaymentMethodTypeEnum.getEnum(repaymentMethodCd.getListCd()))){
			// Next interest rate recalculation plan date 
			String nxtIntRtReCalcnPlnDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.NEXT_INTEREST_RATE_RECALCULATION_PLAN_DATE.getValue());

			// Next interest rate recalculation plan date is specified and the reckoning date is after it 
			if(!StringUtils.isEmpty(nxtIntRtReCalcnPlnDt) && rckngDt.compareTo(nxtIntRtReCalcnPlnDt)> 0) {
			}
			// Principal balance 
			ArrBalCore arrBal = _getArrBalMngr().getArrPrincipalBalCore(arr, crncyCd);

			// Loan balance is zero or less than zero, not interest calculation and settlement 
			if(arrBal.getLastBal().compareTo(BigDecimal.ZERO) <= 0){
				// Balance is zero or less than zero loan cannot settlement 
				throw new BizApplicationException("AAPLNE0094", null);
			}


			// Simulation 
			if(smltn){
				// Partial repayment count 
				Integer rpymntCnt = xtnInfo.getInteger(IntCalcXtnInfoEnum.RPYMNT_CNT.getValue());
				// Regular settlement 
				if(LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_NRML.getValue().equals(lnRpymntTp)){
					// Normal settlement partial repayment times are invalid input 
					if(rpymntCnt != null && rpymntCnt.intValue() > 0) {
						// For a simulated normal repayment any positive partial-repayment count is
						// rejected; null and zero pass.
						throw new BizApplicationException("AAPSVE0001", new String[]{"@rpymntCnt"});
					}
				}
				// Prepayment (partial prepayment) 
				else if(LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_ERLY.getValue().equals(lnRpymntTp)){
					// Prepay prepayment amount input check 
					if(rpymntAmt == null){
						// An early repayment must name a non-zero amount, because a zero amount
						// was turned into null above.
						throw new BizApplicationException("AAPSVE0001", new String[]{"@rpymntAmt"});
					}

					// Partial prepayment repayment count is invalid 
					if(rpymntCnt != null){
						// Any count at all, even zero, is rejected for an early repayment.
						throw new BizApplicationException("AAPSVE0001", new String[]{"@rpymntCnt"});
					}

					// Prepayment amount must not exceed the loan balance 
					if(rpymntAmt.compareTo(arrBal.getLastBal()) > 0 ){
						// An amount above the balance uses the same error as a non-positive
						// balance. Example: balance 1,000,000 with amount 1,200,000 throws, while
						// 1,000,000 passes this test.
						throw new BizApplicationException("AAPLNE0094", null);
					}

					// check overdue information
					GetOverdueInformationLnOut overdueInfo = null;
					// Overdue information is evaluated as of the payment date; only its reason
					// code is used below.
					overdueInfo = _getLnOverdueInformationImpl().getOverdueInfoCore(arr, rpymntDt, xtnInfo);

					// Check whether the overdue reason
					if(overdueInfo.getOvrduRsnCd() != null){ // Overdue exists
						// Partial repayment cannot prepay the total principal; a termination does
						if(rpymntAmt.compareTo(arrBal.getLastBal()) >= 0
								&& !InterestTransactionTypeCoreEnum.TERMINATION.getValue().equals(xtnInfo.getString(IntCalcXtnInfoEnum.INT_TX_TP.getValue()))){
							// With an overdue reason present, an amount equal to or above the
							// balance is refused unless INT_TX_TP is TERMINATION. Example: balance
							// 1,000,000, amount 1,000,000 and no termination throws, with the
							// display name of the repayment type in the message.
							throw new BizApplicationException("AAPARE0295", new String[]{_getCd().getCode(CdNbrCoreEnum.LOAN_REPAYMENT_TYPE_DSCD.getValue(), lnRpymntTp) });
						}
					}else{ // Overdue is null

					}

				}
				// Prepayment (cycle) 
				else if(LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_CYCLE.getValue().equals(lnRpymntTp)){
					// Invalid prepayment amount entry 
					if(rpymntAmt != null ){
						// A cycle repayment takes a count and no amount. A zero amount passes here
						// because it was turned into null above; a missing count is rejected next.
						throw new BizApplicationException("AAPSVE0001", new String[]{"@rpymntAmt"});
					}

					// No incoming partial repayment times 
					if(rpymntCnt == null){
						throw new BizApplicationException("AAPSVE0001", new String[]{"@rpymntCnt"});
					}

					// check overdue information
					GetOverdueInformationLnOut overdueInfo = null;
					overdueInfo = _getLnOverdueInformationImpl().getOverdueInfoCore(arr, rpymntDt, xtnInfo);

					// Check whether the overdue reason
					if(overdueInfo.getOvrduRsnCd() != null){ // Overdue exists
					}else{ // Overdue is null
					}
				}
			}
			// Not a simulation 
			else{
				// The reckoning date must not be after today 
				if(rckngDt != null && rckngDt.compareTo(today) > 0){
					// Prediction settlement date cannot be more than today settlement date (current system date) 
					throw new BizApplicationException("AAPSTE0015", null);
				}

				// Cash or transfer indicator is required
				CashTrnsfrEnum cashTrnsfr = (CashTrnsfrEnum) xtnInfo.getT(IntCalcXtnInfoEnum.CASH_TRNSFR.getValue());
				// Outside simulation, a reckoning date later than today's transaction date is
				// refused, compared as strings, and a null reckoning date passes. The
				// cash-or-transfer indicator is then required.
				if(cashTrnsfr == null){
					throw new BizApplicationException("AAPSVE0012", new String[]{"@cashTrnsfrDscd"});
				}				

			}
		}

		//  Additional input by the customer - more user input verification 
		if(intCalValidater != null){
			// The caller's validator runs last, after every built-in rule, and it also runs for
			// irregular-repayment products, which skipped the built-in rules.
			intCalValidater.isValid(arr, crncyCd, xtnInfo);
		}

	}


	/** 
	 * Convert a Value Object arrangement Type Cash Flow 
	 */
	protected List<ArrCashFlowVal> convertTypeToArrCashFlowValue(List<ArrCashFlowIO> srcArrCashFlowIOs   ) throws BizApplicationException {
		// Builds a new Val for each IO, in order, leaving the source rows untouched. The IO rate
		// field aplyIntRt goes to aplyRt and rpymntCyclNbr is copied. The early-repayment fee
		// remark is not copied, so Val rows start without one.
		List<ArrCashFlowVal> tgtArrCashFlowVos = new ArrayList<ArrCashFlowVal>();
		ArrCashFlowVal tgtDto;

		// Copy each ArrCashFlowIO to an ArrCashFlowVal 
		for(ArrCashFlowIO srcDto: srcArrCashFlowIOs){
			tgtDto = new ArrCashFlowVal();

			// Copy data 
			tgtDto.setInstCd(srcDto.getInstCd());
			tgtDto.setArrId(srcDto.getArrId());
			tgtDto.setAmtTpCd(srcDto.getAmtTpCd());
			tgtDto.setCrncyCd(srcDto.getCrncyCd());
			tgtDto.setSeqNbr(srcDto.getSeqNbr());
			tgtDto.setSctnStartDt(srcDto.getSctnStartDt());
			tgtDto.setSctnEndDt(srcDto.getSctnEndDt());
			tgtDto.setRpymntSchdldDt(srcDto.getRpymntSchdldDt());
			tgtDto.setRpymntSchdldAmt(srcDto.getRpymntSchdldAmt());
			tgtDto.setRpymntAmt(srcDto.getRpymntAmt());
			tgtDto.setRpymntStsCd(srcDto.getRpymntStsCd());
			tgtDto.setCrtnBaseDt(srcDto.getCrtnBaseDt());
			tgtDto.setLastChngGuid(srcDto.getLastChngGuid());
			tgtDto.setCalcnBaseAmt(srcDto.getCalcnBaseAmt());
			tgtDto.setAplyRt(srcDto.getAplyIntRt());
			tgtDto.setTdyRpymntAmt(srcDto.getTdyRpymntAmt());
			tgtDto.setIsErlyRpymntPrncpl(srcDto.isErlyRpymntPrncplYn());
			tgtDto.setUnrpdData(srcDto.isUnrpdDataYn());
			tgtDto.setOriginAmtTpCd(srcDto.getOriginAmtTpCd());
			tgtDto.setOriginSeqNbr(srcDto.getOriginSeqNbr());
			tgtDto.setPrchsRtrnYn(srcDto.getPrchsRtrnYn());
			tgtDto.setDpstWhdrwlDscd(srcDto.getDpstWhdrwlDscd());
			tgtDto.setRpymntCyclNbr(srcDto.getRpymntCyclNbr());

			tgtArrCashFlowVos.add(tgtDto);
		}

		return tgtArrCashFlowVos;
	}


	/** 
	 * Convert to the ArrCashFlowIO type Value Object type Cash Flow 
	 */
	protected List<ArrCashFlowIO> convertDtoTypeToArrCashFlowIO(List<ArrCashFlowVal> srcArrCashFlowVos   ) throws BizApplicationException {
		// The reverse copy: aplyRt goes back to aplyIntRt and the fee remark is copied.
		// rpymntCyclNbr, rpymntDt and the overdue-normal-interest flag are not carried, so they do
		// not survive a Val-to-IO-to-Val round trip.
		List<ArrCashFlowIO> tgtArrCashFlowIOs = new ArrayList<ArrCashFlowIO>();
		ArrCashFlowIO tgtDto;

		// Copy each ArrCashFlowVal to an ArrCashFlowIO 
		for(ArrCashFlowVal srcDto: srcArrCashFlowVos){
			tgtDto = new ArrCashFlowIO();

			// Copy data 
			tgtDto.setInstCd(srcDto.getInstCd());
			tgtDto.setArrId(srcDto.getArrId());
			tgtDto.setAmtTpCd(srcDto.getAmtTpCd());
			tgtDto.setCrncyCd(srcDto.getCrncyCd());
			tgtDto.setSeqNbr(srcDto.getSeqNbr());
			tgtDto.setSctnStartDt(srcDto.getSctnStartDt());
			tgtDto.setSctnEndDt(srcDto.getSctnEndDt());
			tgtDto.setRpymntSchdldDt(srcDto.getRpymntSchdldDt());
			tgtDto.setRpymntSchdldAmt(srcDto.getRpymntSchdldAmt());
			tgtDto.setRpymntAmt(srcDto.getRpymntAmt());
			tgtDto.setRpymntStsCd(srcDto.getRpymntStsCd());
			tgtDto.setCrtnBaseDt(srcDto.getCrtnBaseDt());
			tgtDto.setLastChngGuid(srcDto.getLastChngGuid());
			tgtDto.setCalcnBaseAmt(srcDto.getCalcnBaseAmt());
			tgtDto.setAplyIntRt(srcDto.getAplyRt());
			tgtDto.setErlyRpymntPrncplYn(srcDto.getIsErlyRpymntPrncpl());
			tgtDto.setTdyRpymntAmt(srcDto.getTdyRpymntAmt());
			tgtDto.setUnrpdDataYn(srcDto.getUnrpdData());
			tgtDto.setOriginAmtTpCd(srcDto.getOriginAmtTpCd());
			tgtDto.setOriginSeqNbr(srcDto.getOriginSeqNbr());
			tgtDto.setPrchsRtrnYn(srcDto.getPrchsRtrnYn());
			tgtDto.setDpstWhdrwlDscd(srcDto.getDpstWhdrwlDscd());
			tgtDto.setErlyRpymntFeeRmkCntnt(srcDto.getErlyRpymntFeeRmkCntnt());

			tgtArrCashFlowIOs.add(tgtDto);
		}

		return tgtArrCashFlowIOs;
	}


	/**
	 * make settlement Result Value
	 * @param arr
	 * @param intCalcnLnRslt interest calculation result
	 * @param genVarVal cash flow generation values
	 * @param xtnInfo extended information
	 * @return the settlement result
	 * @throws  BizApplicationException
	 */

	@BxmCategory(logicalName="make settlement Result with settlement list to create arrangement transaction & balance info")
	protected StlmntRsltVal makeSettlementResultValue(ArrRealCore arr, IntCalcnLnRsltOut intCalcnLnRslt, CashFlowGenVarVal genVarVal, XtnInfoCore xtnInfo) throws BizApplicationException {

		// repayment type code
		String lnRpymntTp = xtnInfo.getString(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue());
		// settlement result
		StlmntRsltVal stlmntRsltVal = new StlmntRsltVal();

		// Add overdue reason code 
		intCalcnLnRslt.setOvrduRsnCd(        xtnInfo.getString(IntCalcXtnInfoEnum.OVRDU_RSN_CD.getValue()));
		// These overdue fields are copied from the map onto the caller's result object, so the
		// passed object is changed; keys never set leave the fields null.
		intCalcnLnRslt.setIntOvrduStartDt(   xtnInfo.getString(IntCalcXtnInfoEnum.INT_OVRDU_START_DT.getValue())); 
		intCalcnLnRslt.setPrncplOvrduStartDt(xtnInfo.getString(IntCalcXtnInfoEnum.PRNCPL_OVRDU_START_DT.getValue())); 
		intCalcnLnRslt.setLastLnBalOvrduIntCalcnDt(xtnInfo.getString(IntCalcXtnInfoEnum.LAST_LN_BAL_OVRDU_INT_CAL_CNDT.getValue())); 
		// getAdjustTrgtCashFlowList sets PATIAL_WITHDRAW_YN to YES on its partial branch.
		// calculateRepayment may later overwrite this flag with NO.
		intCalcnLnRslt.setPrtlRcptYn(        xtnInfo.getString(IntCalcXtnInfoEnum.PATIAL_WITHDRAW_YN.getValue())); 	

		// Set the interest calculation results
		stlmntRsltVal.setIntCalcnLnRslt(intCalcnLnRslt);

		// Repayment amount adjustment method
		stlmntRsltVal.setRpayAmtAdjMeth(genVarVal.getAmortRpayAmtAdjMeth()); 

		// Whether a repayment priority is registered 
		String rpymntPrityRgstrnYn = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.REPAYMENT_PRIORITY_REGISTRATION_YN.getValue());

		// createing settlement list
		List<StlmntDtlIO> stlmntList = new ArrayList<StlmntDtlIO>();
		// The input rows are the cash-flow list of the result, already converted to IO by
		// simulateRepaymentAmount.
		List<ArrCashFlowIO> arrCashFlowIOs = intCalcnLnRslt.getArrCashFlowList();
		List<ArrCashFlowIO> tmpCashFlowIOs = new ArrayList<ArrCashFlowIO> ();
		// Register only principal settlement list 
		for (ArrCashFlowIO stArrCashFlowVo : arrCashFlowIOs) {

			if(logger.isDebugEnabled()) logger.debug("\r\n[IntCalculatorLnBalanceBasePlannedRpymntImpl.calculateRepayment] .stArrCashFlowVos [{}]", stArrCashFlowVo);
			// Repayment priority registered 
			if(!StringUtils.isEmpty(rpymntPrityRgstrnYn) && CCM01.YES.equals(rpymntPrityRgstrnYn)){

				// Keep principal flows, or every flow when no repayment type is given 
				if(AmtTpCoreEnum.PRNCPL.getValue().equals(stArrCashFlowVo.getAmtTpCd()) ||StringUtils.isEmpty(lnRpymntTp)){
					// With repayment priority registered, only principal rows become settlement
					// details, unless LN_RPYMNT_TP is empty, in which case every row is kept.
					// Example: principal, normal interest and fee rows with a repayment type set
					// yield settlements from the principal row alone.
					tmpCashFlowIOs.add(stArrCashFlowVo);
				}
			} else{
				tmpCashFlowIOs.add(stArrCashFlowVo);

			}

		}

		// makeSettlementList returns details merged by amount type and flag, in the order each
		// group first appears.
		stlmntList = makeSettlementList(arr, tmpCashFlowIOs, genVarVal, xtnInfo);

		
		
		// Set Settlement List
		stlmntRsltVal.setStlmntList(stlmntList);

		// Log each settlement detail
		for (StlmntDtlIO stlmnt : stlmntList) {
			if(logger.isDebugEnabled()) logger.debug("\r\n[IntCalculatorMngrImpl.calculateInterest] stlmnt ({})", stlmnt);

			if(logger.isDebugEnabled()) logger.debug("\r\n[IntCalculatorMngrImpl.calculateInterest] -----------------------------------------------------------------------------------------------");

		}
		if(logger.isDebugEnabled()) logger.debug("\r\n[IntCalculatorLnBaseImpl.java.makeSettlementResultValue] stlmntRsltVal [{}]", stlmntRsltVal.toString());

		// The transaction date and sequence are not set here; postprocessInterestCalculation fills
		// them in after writing the transaction.
		return stlmntRsltVal;
	}


	/**
	 * Make the list of "Settlement" in order to create arrangement transaction & balance.
	 * 
	 * @param arr                 Arrangement instance
	 * @param stArrCashFlowList   cash flow information
	 * @param genVarVal           cash flow calculation information
	 * @param xtnInfo             extended information
	 * @return settlement list grouped by amount type and purchase-return flag
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "make settlement list to create arrangement transaction & balance info")
	protected List<StlmntDtlIO> makeSettlementList( ArrRealCore arr,
	                                                List<ArrCashFlowIO> stArrCashFlowList,
	                                                CashFlowGenVarVal genVarVal,
	                                                XtnInfoCore xtnInfo ) throws BizApplicationException{

		// The two lists grow in step, so the calculation detail at index i always belongs to the
		// settlement at index i. The merge phase relies on that pairing when it attaches details.
		List<StlmntCalcnDtlIO> srcStlmntCalcnDList = new ArrayList<StlmntCalcnDtlIO>();
		List<StlmntDtlIO> srcStlmntList =  new ArrayList<StlmntDtlIO>();
		
		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnBaseImpl.makeSettlementList]stArrCashFlowList [{}]"
    			, new Object[]{stArrCashFlowList.toString()});
    	}
		
		StlmntCalcnDtlIO stlmntCalcnD = null;
		StlmntDtlIO srcStlmnt = null;
		StlmntXtnInfo stlmntXtnInfo = null;
		
		//grid items stArrCashFlowList
		for( int i = 0; i < stArrCashFlowList.size(); i++){
			// Each row yields one calculation detail. Its amount is today's repayment amount and
			// its starting balance is the calculation base.
			stlmntCalcnD = new StlmntCalcnDtlIO();
			stlmntCalcnD.setCalcnBaseAmt(stArrCashFlowList.get(i).getCalcnBaseAmt());
			stlmntCalcnD.setCalcnStartDt(stArrCashFlowList.get(i).getSctnStartDt());
			stlmntCalcnD.setCalcnEndDt(stArrCashFlowList.get(i).getSctnEndDt());
			stlmntCalcnD.setAplyIntRt(stArrCashFlowList.get(i).getAplyIntRt());
			stlmntCalcnD.setStlmntAmt(stArrCashFlowList.get(i).getTdyRpymntAmt());
			stlmntCalcnD.setCalcnStartBal(stArrCashFlowList.get(i).getCalcnBaseAmt());
      
            // Only an exact YES becomes a withdrawal; NO, null and any other value are all set to
            // NO with deposit.
            String PrchsRtrnYn = stArrCashFlowList.get(i).getPrchsRtrnYn();
            //구매/반품
            if(CCM01.YES.equals(PrchsRtrnYn)){
            	stlmntCalcnD.setPrchsRtrnYn(CCM01.YES);        	//구매반품여부
            	stlmntCalcnD.setDpstWhdrwlDscd(DpstWhdrwlEnum.WHDRWL.getValue());  //입출금 구분 코드
            }else if(CCM01.NO.equals(PrchsRtrnYn)){
            	stlmntCalcnD.setPrchsRtrnYn(CCM01.NO);        	//구매반품여부
            	stlmntCalcnD.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());    //입출금 구분 코드
            }else{
            	stlmntCalcnD.setPrchsRtrnYn(CCM01.NO);        	//구매반품여부
            	stlmntCalcnD.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());    //입출금 구분 코드
            }
           
            //set CalcnEndBal
			if(stArrCashFlowList.get(i).getAmtTpCd().equals(AmtTpCoreEnum.PRNCPL.getValue())){
				// For principal rows the end balance subtracts the repaid amount already recorded
				// on the row, not today's amount, so it depends on what the row held when this
				// ran. Example: base 1,000,000 with 300,000 recorded gives 700,000; other types
				// keep the base.
				stlmntCalcnD.setCalcnEndBal(stArrCashFlowList.get(i).getCalcnBaseAmt().subtract(stArrCashFlowList.get(i).getRpymntAmt()));
			}else{
				stlmntCalcnD.setCalcnEndBal(stArrCashFlowList.get(i).getCalcnBaseAmt());
			}
			
			//set CalcnMnthCnt or CalcnDayCnt
			
			if ( genVarVal.getDcntConvn().equals( DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_CPNMON.getValue()) ){
				  // The coupon-month convention stores a month count and every other convention a
				  // day count. The (int) cast drops any fraction the helper returns.
				  stlmntCalcnD.setCalcnMnthCnt( new Integer((int) LnIntCalcCoreUtilImpl.getDayNumberBetween( stArrCashFlowList.get(i).getSctnStartDt(),stArrCashFlowList.get(i).getSctnEndDt(),genVarVal.getDcntConvn())));
			}else{
				  stlmntCalcnD.setCalcnDayCnt( new Integer((int) LnIntCalcCoreUtilImpl.getDayNumberBetween( stArrCashFlowList.get(i).getSctnStartDt(),stArrCashFlowList.get(i).getSctnEndDt(),genVarVal.getDcntConvn())));
			}
					
			if(logger.isDebugEnabled()){
				logger.debug("\r\n[IntCalculatorLnBaseImpl.makeSettlementList]stlmntCalcnD [{}]"
	    			, new Object[]{stlmntCalcnD.toString()});
			}
			
			//Early repay Fee information
			if (stArrCashFlowList.get(i).getErlyRpymntFeeRmkCntnt()!=null  && ! stArrCashFlowList.get(i).getErlyRpymntFeeRmkCntnt().isEmpty()){
				// A non-empty fee remark becomes the detail's only extension entry. Details left
				// without one are the ones _getStlmntExpDtInfo later fills with a day-count entry.
				stlmntXtnInfo = new StlmntXtnInfo();
				List<StlmntXtnInfo> stlmntXtnInfoList = new ArrayList<StlmntXtnInfo>();
				stlmntXtnInfo.setXtnAtrbtNm(StlmntXtnInfoCoreEnum.CALCULATION_FORMULA_DETAIL_CONTENTS.getValue());
				stlmntXtnInfo.setXtnAtrbtCntnt(stArrCashFlowList.get(i).getErlyRpymntFeeRmkCntnt());
				stlmntXtnInfoList.add(stlmntXtnInfo);
				stlmntCalcnD.setStlmntXtnInfoList(stlmntXtnInfoList);
			}
			srcStlmntCalcnDList.add(stlmntCalcnD);
			
			// Every settlement uses the BALANCE base-amount type, whatever the row's amount type.
			srcStlmnt = new StlmntDtlIO();
			srcStlmnt.setAmtTpCd(stArrCashFlowList.get(i).getAmtTpCd());
			srcStlmnt.setCalcnBaseAmtTpCd(CalcnBaseAmtTpEnum.BALANCE.getValue()); //balance
			srcStlmnt.setCalcnBaseAmt(stlmntCalcnD.getCalcnBaseAmt());
			srcStlmnt.setCalcnStartDt(stlmntCalcnD.getCalcnStartDt());
			srcStlmnt.setCalcnEndDt(stlmntCalcnD.getCalcnEndDt());
			
			genVarVal.getCcyRpayRndUnit();
			
			BigDecimal rndStlmntTotAmt = stlmntCalcnD.getStlmntAmt();
			
			//get rdctn exmptn amt
			BigDecimal rdctnExmptnAmt = BigDecimal.ZERO;
			
			// Only fee rows that are not refunds get a reduction; a YES-flagged fee row, such as
			// the one setExecutionRetraction builds, keeps zero. The stored rate is the raw map
			// value, while the amount uses the rate capped at 100.
			if(stArrCashFlowList.get(i).getAmtTpCd().equals(AmtTpCoreEnum.LN_ERLY_TRMNTN_FEE.getValue()) && !CCM01.YES.equals(stArrCashFlowList.get(i).getPrchsRtrnYn())){
				rdctnExmptnAmt = _getRdctnExmptnAmt(arr,stArrCashFlowList.get(i), null,xtnInfo);
				srcStlmnt.setRdctnExmptnAmt(rdctnExmptnAmt);	//감면금액
				srcStlmnt.setRdctnExmptnRt(xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.RDCTNEXMPTN_RT.getValue()));		//Reduction exemption rate
			}else{
				srcStlmnt.setRdctnExmptnAmt(BigDecimal.ZERO); //감면금액
				srcStlmnt.setRdctnExmptnRt(BigDecimal.ZERO);		//Reduction exemption rate
			}
						
			if(logger.isDebugEnabled()){
				logger.debug("\r\n[IntCalculatorLnBaseImpl.java.makeSettlementList] rdctnExmptnAmt [{}]"
		    			, new Object[]{rdctnExmptnAmt});
			}
			// The settlement total is the detail amount minus the reduction. Example: a fee of
			// 10,000 with a rate of 20 gives a reduction of 2,000 and a total of 8,000.
			srcStlmnt.setStlmntTotAmt( rndStlmntTotAmt.subtract(srcStlmnt.getRdctnExmptnAmt()));
			if(logger.isDebugEnabled()){
				logger.debug("\r\n[IntCalculatorLnBaseImpl.java.makeSettlementList] rndStlmntTotAmt [{}] / srcStlmnt.getRdctnExmptnAmt() [{}] / srcStlmnt.getRdctnExmptnRt() [{}] / srcStlmnt.getStlmntTotAmt() [{}]"
		    			, new Object[]{ rndStlmntTotAmt,srcStlmnt.getRdctnExmptnAmt(),srcStlmnt.getRdctnExmptnRt(),srcStlmnt.getStlmntTotAmt()});
			}
			
			
             //구매/반품
            if(CCM01.YES.equals(stlmntCalcnD.getPrchsRtrnYn())){
            	srcStlmnt.setPrchsRtrnYn(CCM01.YES);        	//구매반품여부
            	srcStlmnt.setDpstWhdrwlDscd(DpstWhdrwlEnum.WHDRWL.getValue());  //입출금 구분 코드
            }else if(CCM01.NO.equals(stlmntCalcnD.getPrchsRtrnYn())){
            	srcStlmnt.setPrchsRtrnYn(CCM01.NO);        	//구매반품여부
            	srcStlmnt.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());    //입출금 구분 코드
            }else{
            	srcStlmnt.setPrchsRtrnYn(CCM01.NO);        	//구매반품여부
            	srcStlmnt.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());    //입출금 구분 코드
            }
            
      
            
            if(logger.isDebugEnabled()){
    			logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] srcStlmnt {}"
    			,srcStlmnt.toString());
    		}

			srcStlmntList.add(srcStlmnt);
			
		}//stArrCastFlowList for
		
		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] srcStlmntCalcnDList {}"
			,srcStlmntCalcnDList.toString());
			logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] srcStlmntList {}"
			,srcStlmntList.toString());
		}		

		//group settlements by amount type and purchase-return flag, summing their amounts
		
		List<StlmntDtlIO> rstStlmntList = new ArrayList<StlmntDtlIO>();
		
		// Merge keys are the amount-type code joined to the flag value, so one type with YES and
		// with NO forms two separate groups.
		List<String> amtTpCdList = new ArrayList<String>();
		boolean isExistAmtTpCd = false;
		    
		for(int i=0; i< srcStlmntList.size();i++){
		
			if(logger.isDebugEnabled()){
				logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] amtTpCdList.isEmpty() [{}]"
			 			,amtTpCdList.isEmpty());
			}
		 	// The first row always starts a group; each later row is looked up among the keys seen
		 	// so far.
		 	if(! amtTpCdList.isEmpty()){ 
		 		 isExistAmtTpCd = false;
		 		 
		 		 for(int j=0;j<amtTpCdList.size();j++){
		 			 
		 			// The flag was already set to YES or NO above, so this normalization only acts
		 			// when a flag is empty.
		 			if(StringUtils.isEmpty(srcStlmntList.get(i).getPrchsRtrnYn())){
		 				srcStlmntList.get(i).setPrchsRtrnYn(CCM01.NO);
		 			}
		 			
		 			if( amtTpCdList.get(j).equals(srcStlmntList.get(i).getAmtTpCd()+srcStlmntList.get(i).getPrchsRtrnYn()) ){
			 			isExistAmtTpCd = true;
			 			break;
			 		}	
		 		 }	 			 		
		 	}else{
		 		isExistAmtTpCd = false;
		 	}
		 	
		 	if(logger.isDebugEnabled()){
				logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] isExistAmtTpCd [{}]"
			 			,isExistAmtTpCd);
			}	
			 		
		 	StlmntDtlIO stlmnt = null;
		 	List<StlmntCalcnDtlIO> stlmntCalcnDList = new ArrayList<StlmntCalcnDtlIO>();
		 	
		 	//first settlement for this amount type
		 	if(!isExistAmtTpCd){
		 		//rstStlmntList result
		 		amtTpCdList.add(srcStlmntList.get(i).getAmtTpCd()+srcStlmntList.get(i).getPrchsRtrnYn());

		 		if(logger.isDebugEnabled()){
					logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] amtTpCdList [{}]"
				 			,amtTpCdList.toString());
				}		

	    		//create new stlmnt
	    		stlmnt = new StlmntDtlIO();
	    		
	    		//set value
	    		stlmnt.setAmtTpCd(srcStlmntList.get(i).getAmtTpCd() );
	    		// A new group takes its base amount, base type, start date and reduction from its
	    		// first row. Later rows change only the total, the end date, the flag and the
	    		// detail list, so those first values stay.
	    		stlmnt.setCalcnBaseAmtTpCd( srcStlmntList.get(i).getCalcnBaseAmtTpCd() );
	    		stlmnt.setCalcnBaseAmt( srcStlmntList.get(i).getCalcnBaseAmt() );
	    		stlmnt.setCalcnStartDt( srcStlmntList.get(i).getCalcnStartDt() );
	    		stlmnt.setCalcnEndDt( srcStlmntList.get(i).getCalcnEndDt() );
	    		
	    		stlmnt.setStlmntTotAmt( srcStlmntList.get(i).getStlmntTotAmt() );
	    		stlmnt.setRdctnExmptnAmt( srcStlmntList.get(i).getRdctnExmptnAmt());
	    		stlmnt.setRdctnExmptnRt(srcStlmntList.get(i).getRdctnExmptnRt());
	    		
	    		 //구매/반품
	            if(CCM01.YES.equals(srcStlmntList.get(i).getPrchsRtrnYn())){
	            	stlmnt.setPrchsRtrnYn(CCM01.YES);        	//구매반품여부
	            	stlmnt.setDpstWhdrwlDscd(DpstWhdrwlEnum.WHDRWL.getValue());  //입출금 구분 코드
	            }else if(CCM01.NO.equals(srcStlmntList.get(i).getPrchsRtrnYn())){
	            	stlmnt.setPrchsRtrnYn(CCM01.NO);        	//구매반품여부
	            	stlmnt.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());    //입출금 구분 코드
	            }else{
	            	stlmnt.setPrchsRtrnYn(CCM01.NO);        	//구매반품여부
	            	stlmnt.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());    //입출금 구분 코드
	            }
	    		
	    		stlmntCalcnDList = new ArrayList<StlmntCalcnDtlIO>();
	    		
	    		// The detail at the same index as the row is attached, keeping the pairing set up
	    		// in the first loop.
	    		stlmntCalcnDList.add( srcStlmntCalcnDList.get(i) );

	            stlmnt.setStlmntCalcnDList( stlmntCalcnDList );
	            if(logger.isDebugEnabled()){
	    			logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] stlmnt 111 [{}]"
				 			,stlmnt.toString());
				}
	    		rstStlmntList.add(stlmnt);	            
			}else{
				//amount type already present: accumulate into the existing settlement
	    		//get exist total amt
	    		BigDecimal stlmntAmt = BigDecimal.ZERO;
	    		
	    		String srcAmtTpCd=null;
	    		String rstAmtTpCd=null;
	    		
	    		if(logger.isDebugEnabled()){
	    			logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] rstStlmntList 111 [{}]"
			 			,rstStlmntList.toString());
	    		}
	    		
	    		// Keys are unique among groups, so at most one group matches and receives the row.
	    		for(int j=0;j<rstStlmntList.size();j++){

	    			srcAmtTpCd=srcStlmntList.get(i).getAmtTpCd()+srcStlmntList.get(i).getPrchsRtrnYn(     );
	    			rstAmtTpCd=rstStlmntList.get(j).getAmtTpCd()+rstStlmntList.get(j).getPrchsRtrnYn(         );
	    			
	    			//add total stlmnt amt
	    			if(srcAmtTpCd.equals(rstAmtTpCd)){
		    			// Example: two normal-interest NO rows of 20,000 and 22,000 merge into one
		    			// settlement of 42,000, holding two details and the second row's end date.
		    			stlmntAmt =rstStlmntList.get(j).getStlmntTotAmt().add(srcStlmntList.get(i).getStlmntTotAmt()); 
		    			
		    			rstStlmntList.get(j).setStlmntTotAmt(stlmntAmt);
		    			// The end date is that of the last row merged, so the input order decides
		    			// each group's end date.
		    			rstStlmntList.get(j).setCalcnEndDt( srcStlmntList.get(i).getCalcnEndDt() );
		    			
		    			//구매/반품
		                if(CCM01.YES.equals(srcStlmntList.get(i).getPrchsRtrnYn())){
		                	rstStlmntList.get(j).setPrchsRtrnYn(CCM01.YES);        		//구매반품여부
		                	rstStlmntList.get(j).setDpstWhdrwlDscd(DpstWhdrwlEnum.WHDRWL.getValue());  //입출금 구분 코드
		                }else if(CCM01.NO.equals(srcStlmntList.get(i).getPrchsRtrnYn())){
		                	rstStlmntList.get(j).setPrchsRtrnYn(CCM01.NO);        		//구매반품여부
		                	rstStlmntList.get(j).setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());    //입출금 구분 코드
		                }else{
		                	rstStlmntList.get(j).setPrchsRtrnYn(CCM01.NO);        		//구매반품여부
		                	rstStlmntList.get(j).setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());    //입출금 구분 코드
		                }
		    			
		    			// The detail list is extended in place; storing it back is a reassignment
		    			// of the same list.
		    			stlmntCalcnDList = rstStlmntList.get(j).getStlmntCalcnDList();
		    			stlmntCalcnDList.add( srcStlmntCalcnDList.get(i) );
		    			
		    			rstStlmntList.get(j).setStlmntCalcnDList(stlmntCalcnDList);   	
	    			}
	    			
	    		}
	    		
	    		
			}
		}//srcStlmntList for

		
		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] rstStlmntList.size() - for master afeter sum: {}"
			, rstStlmntList.size());
			logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] rstStlmntList:{}",rstStlmntList);
			
			logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] srcStlmntList.size() - for master before sum:{}",srcStlmntList.size());
			logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] srcStlmntList:{}",srcStlmntList);
			
		}
		
		List<StlmntDtlIO> stlmntList = new ArrayList<StlmntDtlIO>();
		   
		
		// The final list holds the same objects as the merged list, in the same first-appearance
		// order.
		for(int i =0; i< rstStlmntList.size(); i++){
			
			stlmntList.add(rstStlmntList.get(i));
			
			if(logger.isDebugEnabled()){
				logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] stlmntList[{}] amtTpCd:{}",
						i,stlmntList.get(i).getAmtTpCd());
			}
			
			for(int k = 0; k < stlmntList.get(i).getStlmntCalcnDList().size(); k++ ){
	
				if(logger.isDebugEnabled()){
					logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] stlmntCalcnDList[{}] stlmntAmt:{}",
							k,stlmntList.get(i).getStlmntCalcnDList().get(k).getStlmntAmt());
				}
	
			}	
		}
	
		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnBaseImpl.java.makeSettlementList] stlmntList [{}]"
	    			, new Object[]{stlmntList.toString()});
		}
		
		return stlmntList;
	};
	
	/**
	 * Get Attribute Name By Amount Type Code
	 * @param srcCashFlow  cash flow holding the amount type code
	 * @return last calculation date attribute name, or empty string if the amount type has none
	 * @throws BizApplicationException 	
	*/
	protected String getAttributeNameByAmountTypeCode(ArrCashFlowVal srcCashFlow) throws BizApplicationException{
		// Maps each overdue type and normal interest to the name of its last-calculation-date
		// attribute. Principal, fees and any other type return an empty string, never null.
		String amtTpCd = srcCashFlow.getAmtTpCd();
		String atrbtNm = "";
		
		// last calcn date by amt tp cd
		if ( amtTpCd.equals(AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue())){
			atrbtNm = IntCalcLastDtTpCoreEnum.LAST_CALCN_DT_INT_OVERDU_INT.getValue();
		} else if (amtTpCd.equals(AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue())){
			atrbtNm = IntCalcLastDtTpCoreEnum.LAST_CALCN_DT_RPY_RRN_OVERDU_INT.getValue();
		} else if (amtTpCd.equals(AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue())){
			atrbtNm = IntCalcLastDtTpCoreEnum.LAST_CALCN_DT_LN_BAL_INT.getValue();
		} else if (amtTpCd.equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())) {
			atrbtNm = IntCalcLastDtTpCoreEnum.LAST_CALCN_DT_INT.getValue();
		}
		
		return atrbtNm;
	}


	/**
	 * Saves an arrangement extend attribute when the transaction sequence number is positive
	 * 
	 * @param arr
	 *            arrangement information
	 * @param arrTxSeqNbr
	 *            arrangement transaction sequence number
	 * @param xtnAtrbtNm
	 *            extend attribute name
	 * @param xtnAtrbtCntnt
	 *            extend attribute value
	 * @throws BizApplicationException
	 */
	protected void setArrExtendInformation(ArrRealCore arr, int arrTxSeqNbr, String xtnAtrbtNm, String xtnAtrbtCntnt)
			throws BizApplicationException {
		// Nothing is saved for a zero or negative sequence number. The name is resolved through
		// ArrXtnInfoCoreEnum.getEnum, and the save is dated with the context transaction date.
		if (arrTxSeqNbr > 0) {
			arr.saveArrExtendAttribute(ArrXtnInfoCoreEnum.getEnum(xtnAtrbtNm).getValue(), xtnAtrbtCntnt,
					_getCmnContext().getTxDate(), arrTxSeqNbr);
		}
	}
	
	/**
	 * Principal amount inquiry
	 * 
	 * @param arr
	 *            arrangement
	 * @param crncyCd
	 *            currency code
	 * @param prncplAmt
	 *            등록된 원금 계산액
	 * @return BigDecimal
	 */
	protected BigDecimal _getPrincipalAmount(ArrRealCore arr, String crncyCd, BigDecimal prncplAmt)
			throws BizApplicationException {
		// A non-zero given amount, negative included, is returned unchanged. For null or zero, the
		// current principal balance is used; if no balance object comes back, the original null or
		// zero is returned.
		if (prncplAmt != null && prncplAmt.compareTo(BigDecimal.ZERO) != 0) {
			return prncplAmt;
		}
		ArrBalCore arrBal = _getArrBalMngr().getArrPrincipalBalCore(arr, crncyCd);
		if (arrBal != null) {
			prncplAmt = arrBal.getLastBal();
		}
		return prncplAmt;
	}
	
	/**
	 * Add the calculation day information to the calculation list of interest.
	 * 
	 * @param arr
	 *            arrangement information(loan arrangement)
	 * @param stlmnt
	 *            Calculated interest rate list
	 * @param xtnInfo
	 *            interface parameter
	 * @throws BizApplicationException
	 */
	@SuppressWarnings("unchecked")
	private void _getStlmntExpDtInfo(ArrRealCore arr, StlmntRsltVal stlmnt, XtnInfoCore xtnInfo)
			throws BizApplicationException {
		// Reads the day-count convention from GEN_VAR_VO, so simulateRepayment must publish that
		// key before this runs.
		CashFlowGenVarVal cashFlowGenVar = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
		StlmntRsltVal stlmntRsltVal = stlmnt;
		StlmntXtnInfo l_stlXtnInfo = null;
		String calcDayMeth = cashFlowGenVar.getDcntConvn();
		Double calcDay = null;
		
		for (int i = 0; i < stlmntRsltVal.getStlmntList().size(); i++) {
			for (int j = 0; j < stlmntRsltVal.getStlmntList().get(i).getStlmntCalcnDList().size(); j++) {
				// Details that already carry an extension, such as the early-repayment fee remark,
				// are skipped, so a detail never holds both entries.
				if (stlmntRsltVal.getStlmntList().get(i).getStlmntCalcnDList().get(j).getStlmntXtnInfoList().isEmpty()) {
					String l_amtTpcd = stlmntRsltVal.getStlmntList().get(i).getAmtTpCd();
					String l_startDt = stlmntRsltVal.getStlmntList().get(i).getStlmntCalcnDList().get(j).getCalcnStartDt();
					String l_endDt = stlmntRsltVal.getStlmntList().get(i).getStlmntCalcnDList().get(j).getCalcnEndDt();
					
					l_stlXtnInfo = new StlmntXtnInfo();
					String l_calcDayMeth = calcDayMeth;
					
					// For installment-amortization products, amount types other than principal and
					// normal interest use the convention getDayCntConvn returns for the base
					// convention. An empty base convention is used unchanged.
					if (!calcDayMeth.isEmpty() && cashFlowGenVar.getRpayMeth()
							.equals(PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION.getValue())
							&& !(l_amtTpcd.equals(AmtTpCoreEnum.PRNCPL.getValue()))
							&& !(l_amtTpcd.equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue()))) {
						l_calcDayMeth = _getIntCalculatorLnCmmnUtil().getDayCntConvn(calcDayMeth);
					}
					
					// The day count is stored as the text of a Double, so a 30-day section is
					// written as "30.0".
					calcDay = LnIntCalcCoreUtilImpl.getDayNumberOfDayCountConversion(l_startDt, l_endDt, l_calcDayMeth);
					
					l_stlXtnInfo.setXtnAtrbtCntnt(String.valueOf(calcDay));
					l_stlXtnInfo.setXtnAtrbtNm(StlmntXtnInfoCoreEnum.DAY_CALCULATION_METHOD_CD.getValue());
					List<StlmntXtnInfo> stlmntList = new ArrayList<StlmntXtnInfo>();
					stlmntList.add(l_stlXtnInfo);
					stlmntRsltVal.getStlmntList().get(i).getStlmntCalcnDList().get(j).setStlmntXtnInfoList(stlmntList);
				}
			}
		}
		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnBaseImpl._getStlmntExpDtInfo] stlmntRsltVal:{}", stlmntRsltVal.getStlmntList());
		}
	}
	
	
	/**
	 * Executes process after interest calculation.
	 * 
	 * @param arr
	 *            arrangement(loan)
	 * @param crncyCd
	 *            currency code
	 * @param xtnInfo
	 *            interface parameter
	 * @return StlmntRsltVal
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "interest calculation post procedure")
	protected StlmntRsltVal postprocessInterestCalculation(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo)
			throws BizApplicationException {
		// The post-transaction provider runs before any value is read from the map, so it can
		// still set STLMNT_RSLT_VAL, CASH_TRNSFR and the other inputs below.
		IntCalculatorLnCoreProvider<XtnInfoCore> prvdrPtxGetCashFlow = (IntCalculatorLnCoreProvider<XtnInfoCore>) xtnInfo.getT(IntCalcXtnInfoEnum.PRVDR_PTX_GET_CASH_FLOW.getValue());
		if (prvdrPtxGetCashFlow != null) {
			prvdrPtxGetCashFlow.execute(arr, crncyCd, xtnInfo);
		}
		
		int arrTxSeqNbr = xtnInfo.getInt(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue());
		CashTrnsfrEnum cashTrnsfr = (CashTrnsfrEnum) xtnInfo.getT(IntCalcXtnInfoEnum.CASH_TRNSFR.getValue());
		BigDecimal cashTrnsfrAmt = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.CASH_TRNSFR_AMT.getValue());
		Boolean smltn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_SMLTN.getValue());
		String intTxTpCd = xtnInfo.getString(IntCalcXtnInfoEnum.INT_TX_TP.getValue());
		StlmntRsltVal stlmntRsltVal = (StlmntRsltVal) xtnInfo.getT(IntCalcXtnInfoEnum.STLMNT_RSLT_VAL.getValue());
		String sRckngDt = xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue());
		
		if (logger.isDebugEnabled()) {
			logger.debug("## <SHW> IntCalculatorLnMngrImpl._IntCalcnPostProc   BizDscd : ", arr.getBizDscd());
		}
		
		// Simulations and the test transaction type write nothing. In those cases the result from
		// the map is returned as is, which may be null.
		if (!"TEMP_INT_CALC_TEST".equals(intTxTpCd) && !smltn) {  // in case of normal
			// In the writing path a missing result becomes an empty one, so a settlement
			// transaction with no details is still written.
			if (stlmntRsltVal == null) {
				stlmntRsltVal = new StlmntRsltVal();
				List<StlmntDtlIO> stlmntList = new ArrayList<StlmntDtlIO>();
				stlmntRsltVal.setStlmntList(stlmntList);
			}
			
			ArrTxCore arrTx = null;
			// Accumulated-repayment loans go through the capitalization writer. The accrual flag
			// comes from an institution parameter, defaults to NO when empty, and any value other
			// than NO turns it on.
			if (_isLoanRepaymentTypeAccumulated(arr, xtnInfo)) { // accrual basis type
				String param = _getInstParmProvider().getInstParm(InstParamEnum.ACCRUAL_BASIS_YN.getValue());
				String accrual_basis_yn = CCM01.NO;
				if (!StringUtils.isEmpty(param)) {
					accrual_basis_yn = param;
				}
				
				Boolean isAccrualYn = (!accrual_basis_yn.equals(CCM01.NO));
				
				arrTx = _getCalculatorArrTxUtil().writeArrTxCoreSettlementForCapitalization(arrTxSeqNbr, arr, crncyCd,
						cashTrnsfr, cashTrnsfrAmt, null, stlmntRsltVal.getStlmntList(), isAccrualYn, sRckngDt, null);
			} else if (_getCmnContext().isDistributed()) { // distributed transaction, not yet confirmed
				// In a distributed transaction, the written transaction carries a confirmation
				// attribute set to NO.
				List<ArrTxXtnCntntIn> arrTxXtnCntntInList = new ArrayList<ArrTxXtnCntntIn>();
				ArrTxXtnCntntIn arrTxXtnCntntIn = new ArrTxXtnCntntIn();
				arrTxXtnCntntIn.setXtnAtrbtNm(ArrTxXtnInfoCoreEnum.DTS_TRANSACTION_CONFIRM_YN.getValue());
				arrTxXtnCntntIn.setXtnAtrbtCntnt(CCM01.NO);
				arrTxXtnCntntInList.add(arrTxXtnCntntIn);
				arrTx = _getCalculatorArrTxUtil().writeArrTxCoreSettlement(arrTxSeqNbr, arr, crncyCd, cashTrnsfr,
						cashTrnsfrAmt, "", stlmntRsltVal.getStlmntList(), false, sRckngDt, arrTxXtnCntntInList);
			} else { // normal type
				arrTx = _getCalculatorArrTxUtil().writeArrTxCoreSettlement(arrTxSeqNbr, arr, crncyCd, cashTrnsfr,
						cashTrnsfrAmt, "", stlmntRsltVal.getStlmntList(), false, sRckngDt, null);
			}
			// The date and sequence of the written transaction are copied onto the result,
			// completing the fields makeSettlementResultValue left empty.
			stlmntRsltVal.setTxDt(arrTx.getTxDt());
			stlmntRsltVal.setTxSeqNbr(arrTx.getTxSeqNbr());
		} // End of Normal Transaction
		
		if (logger.isDebugEnabled()) {
			logger.debug("## <SHW> after IntCalculatorLnMngrImpl._IntCalcnPostProc : {} ", stlmntRsltVal);
		}
		
		return stlmntRsltVal;
	}
	
	/**
	 * Proceed arrangement's extend attribute setting
	 * 
	 * @param arr
	 *            arrangement information
	 * @param xtnInfo
	 *            interface parameter
	 * @throws BizApplicationException
	 *             BizApplicationException
	 */
	@SuppressWarnings("unchecked")
	protected void excuteArrExtendAttributes(ArrRealCore arr, XtnInfoCore xtnInfo) throws BizApplicationException {
		// The queue is the list built by setArrExtendAttributes, and entries are applied in queue
		// order, so for one attribute the last C entry is the value saved. Operations other than C
		// and D are ignored.
		List<XtnInfoCore> arrExtendAttributes = (List<XtnInfoCore>) xtnInfo
				.getT(IntCalcXtnInfoEnum.ARR_EXTEND_ATTRIBUTE.getValue());
		if (arrExtendAttributes != null) {
			for (Iterator<XtnInfoCore> iterator = arrExtendAttributes.iterator(); iterator.hasNext();) {
				XtnInfoCore xtnInfoItem = iterator.next();
				
				if (logger.isDebugEnabled()) {					
					logger.debug("\r\n[IntCalculatorLnBaseImpl.excuteArrExtendAttributes] xtnInfoItem.getString(operation) : {}", xtnInfoItem.getString("operation"));					
				}
				
				// 삭제
				if ("D".equals(xtnInfoItem.getString("operation"))) {					
					// A D entry removes the attribute only when it currently holds a value; the
					// removal is dated with the transaction date and sequence. The entry's
					// attributeVal is not used for D.
					String ExistAttr = arr.getExtendAttributeByStr(
							ArrXtnInfoCoreEnum.getEnum(xtnInfoItem.getString("attributeNm")).getValue());
					if (logger.isDebugEnabled()) {
						logger.debug("\r\n[IntCalculatorLnBaseImpl.excuteArrExtendAttributes] D : xtnInfoItem.getString(operation) : {}", xtnInfoItem.getString("operation"));
						logger.debug("\r\n[IntCalculatorLnBaseImpl.excuteArrExtendAttributes] D : xtnInfoItem.getString(attributeNm) : {}", xtnInfoItem.getString("attributeNm"));						
						logger.debug("\r\n[IntCalculatorLnBaseImpl.excuteArrExtendAttributes] C : xtnInfoItem.getString(attributeVal) : {}", xtnInfoItem.getString("attributeVal"));
						logger.debug("\r\n[IntCalculatorLnBaseImpl.excuteArrExtendAttributes] D : xtnInfo.getInt(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue()) : {}", xtnInfo.getInt(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue()));
					}
					if (!StringUtils.isEmpty(ExistAttr)) {
						arr.removeArrExtendAttribute(xtnInfoItem.getString("attributeNm"),
								_getCmnContext().getTxDate(), xtnInfo.getInt(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue()));
					}
				} else if ("C".equals(xtnInfoItem.getString("operation"))) {					
					if (logger.isDebugEnabled()) {
						logger.debug("\r\n[IntCalculatorLnBaseImpl.excuteArrExtendAttributes] C : xtnInfoItem.getString(operation) : {}", xtnInfoItem.getString("operation"));
						logger.debug("\r\n[IntCalculatorLnBaseImpl.excuteArrExtendAttributes] C : xtnInfoItem.getString(attributeNm) : {}", xtnInfoItem.getString("attributeNm"));						
						logger.debug("\r\n[IntCalculatorLnBaseImpl.excuteArrExtendAttributes] C : xtnInfoItem.getString(attributeVal) : {}", xtnInfoItem.getString("attributeVal"));
						logger.debug("\r\n[IntCalculatorLnBaseImpl.excuteArrExtendAttributes] C : xtnInfo.getInt(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue()) : {}", xtnInfo.getInt(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue()));					
					}					
					// 생성
					arr.saveArrExtendAttribute(
							ArrXtnInfoCoreEnum.getEnum(xtnInfoItem.getString("attributeNm")).getValue(),
							xtnInfoItem.getString("attributeVal"), _getCmnContext().getTxDate(),
							xtnInfo.getInt(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue()));
				}
			}
		}
	}
	
	/**
	 * 
	 * Add extend attribute information
	 * 
	 * @param xtnInfo
	 *            interface parameter
	 * @param operation
	 *            operation
	 * @param attributeNm
	 *            attribute name
	 * @param attributeVal
	 *            property value
	 * @throws BizApplicationException
	 */
	@SuppressWarnings("unchecked")
	protected void setArrExtendAttributes(XtnInfoCore xtnInfo, String operation, String attributeNm, String attributeVal)
			throws BizApplicationException {
		// Only queues a change; nothing reaches the arrangement until excuteArrExtendAttributes
		// runs. The list is created on first use and stored back under ARR_EXTEND_ATTRIBUTE, so
		// repeated calls append in call order.
		List<XtnInfoCore> arrExtendAttributes = (List<XtnInfoCore>) xtnInfo
				.getT(IntCalcXtnInfoEnum.ARR_EXTEND_ATTRIBUTE.getValue());
		if (arrExtendAttributes == null) {
			arrExtendAttributes = new ArrayList<XtnInfoCore>();
		}
		
		XtnInfoCore xtnIntoAttr = new XtnInfoCore();
		xtnIntoAttr.set("operation", operation);
		xtnIntoAttr.set("attributeNm", attributeNm);
		xtnIntoAttr.set("attributeVal", attributeVal);
		
		arrExtendAttributes.add(xtnIntoAttr);
		
		xtnInfo.set(IntCalcXtnInfoEnum.ARR_EXTEND_ATTRIBUTE.getValue(), arrExtendAttributes);
		
	}


    /**
     * Derives the next interest date, the prepaid-day count and the last interest date, and queues
     * them as extend attributes. It reloads the schedule, so within calculateRepayment it sees
     * what the CUD provider persisted, and it picks the first unpaid interest and principal dates
     * in list order. The partial-payment branch may also clear IS_PATIAL_PAYMENT.
     */
    protected void setNxtIntPymntSchdldDt(ArrRealCore arr, XtnInfoCore xtnInfo, String baseDt)
            throws BizApplicationException {
        CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo
                .getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
        boolean bIsPatialPayment = xtnInfo
                .getBoolean(IntCalcXtnInfoEnum.IS_PATIAL_PAYMENT.getValue());
        xtnInfo.getString(IntCalcXtnInfoEnum.PATIAL_WITHDRAW_YN.getValue());
        String sRckngDt = (String) xtnInfo
                .getT(IntCalcXtnInfoEnum.RECKONING_DATE.getValue());

        ArrCashFlowInfoOut arrCashFlowInfoOut = _getArrCashFlowImpl()
                .getArrCashFlowScheduleAll(arr);
        List<ArrCashFlowIO> stArrCashFlowIOs = arrCashFlowInfoOut
                .getArrCashFlowList();
        String intPymntSchdlDt = getIntPymntSchdldDt(stArrCashFlowIOs);
        String prncplPymntSchdldDt = getPrncplPymntSchdldDt(stArrCashFlowIOs);

        String intPymntDtChangeDt = "";
        if (logger.isDebugEnabled()) {

            logger.debug("HHH baseDt : {}", baseDt);
            logger.debug("HHH bIsPatialPayment : {}", bIsPatialPayment);
            logger.debug("HHH intPymntDtChangeDt : {}", arr.getExtendAttributeByStr(
                    ArrXtnInfoCoreEnum.INT_PAYMENT_DATE_CHANGE_DATE.getValue()));
        }
        // The partial branch works from baseDt, the last interest calculation date of this
        // repayment, and queues nothing when baseDt is empty.
        if (bIsPatialPayment) {
            intPymntDtChangeDt = arr.getExtendAttributeByStr(
                    ArrXtnInfoCoreEnum.INT_PAYMENT_DATE_CHANGE_DATE.getValue());

            if (!StringUtils.isEmpty(baseDt)) {

                // Without a recorded change date, the next interest date is baseDt plus the
                // payment cycle in months. Example: baseDt 20240115 with a one-month cycle gives
                // 20240215; if that is on or after the transaction date, the change date and the
                // next scheduled date are queued.
                if (StringUtils.isEmpty(intPymntDtChangeDt)) {
                    String nxtIntPymntDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(
                            CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(),
                            genVarVo.getIntPayCycle(), baseDt, false);



                    if (nxtIntPymntDt.compareTo(_getCmnContext().getTxDate()) >= 0) {
                        setArrExtendAttributes(xtnInfo, "C",
                                ArrXtnInfoCoreEnum.INT_PAYMENT_DATE_CHANGE_DATE.getValue(),
                                _getCmnContext().getTxDate());

                        // The next date is queued only when an unpaid normal-interest row still
                        // exists in the reloaded schedule.
                        if (!StringUtils.isEmpty(intPymntSchdlDt)) {
                            setArrExtendAttributes(xtnInfo, "C",
                                    ArrXtnInfoCoreEnum.NEXT_INT_PAYMENT_SCHEDULED_DATE.getValue(),
                                    nxtIntPymntDt);
                        }


                        String intOvrduStartDt = arr.getExtendAttributeByStr(
                                ArrXtnInfoCoreEnum.INT_OVERDUE_START_DATE.getValue());

                        // An interest overdue start date earlier than the new next date is queued
                        // for deletion.
                        if (!StringUtils.isEmpty(intOvrduStartDt)) {
                            if (nxtIntPymntDt.compareTo(intOvrduStartDt) > 0) {
                                setArrExtendAttributes(xtnInfo, "D",
                                        ArrXtnInfoCoreEnum.INT_OVERDUE_START_DATE.getValue(),
                                        _getCmnContext().getTxDate());
                            }
                        }
                    }
                }
                else {
                    String nxtIntPaymntSchDt = arr.getExtendAttributeByStr(
                            ArrXtnInfoCoreEnum.NEXT_INT_PAYMENT_SCHEDULED_DATE.getValue());
                    // With a change date already recorded, the window runs from one month before
                    // the current next date up to it. Example: a next date of 20240315 gives
                    // 20240215, and a change date of 20240220 lies inside, so the partial flag is
                    // cleared and nothing is queued.
                    String bfNxtIntPaymntSchDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(
                            CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), -1, nxtIntPaymntSchDt,
                            false);
                    if ((bfNxtIntPaymntSchDt.compareTo(intPymntDtChangeDt) <= 0
                            && intPymntDtChangeDt.compareTo(nxtIntPaymntSchDt) <= 0)
                            || (nxtIntPaymntSchDt.compareTo(bfNxtIntPaymntSchDt) <= 0)) {
                        xtnInfo.set(IntCalcXtnInfoEnum.IS_PATIAL_PAYMENT.getValue(),
                                false);
                    }
                    else {
                        // Outside that window the same queuing rules as above apply; a next date
                        // before the transaction date clears the partial flag instead.
                        String nxtIntPymntDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(
                                CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(),
                                genVarVo.getIntPayCycle(), baseDt, false);

                        if (nxtIntPymntDt.compareTo(_getCmnContext().getTxDate()) >= 0) {
                            setArrExtendAttributes(xtnInfo, "C",
                                    ArrXtnInfoCoreEnum.INT_PAYMENT_DATE_CHANGE_DATE.getValue(),
                                    _getCmnContext().getTxDate());

                            if (!StringUtils.isEmpty(intPymntSchdlDt)) {
                                setArrExtendAttributes(xtnInfo, "C",
                                        ArrXtnInfoCoreEnum.NEXT_INT_PAYMENT_SCHEDULED_DATE
                                                .getValue(),
                                        nxtIntPymntDt);
                            }


                            String intOvrduStartDt = arr.getExtendAttributeByStr(
                                    ArrXtnInfoCoreEnum.INT_OVERDUE_START_DATE.getValue());

                            if (!StringUtils.isEmpty(intOvrduStartDt)) {
                                if (nxtIntPymntDt.compareTo(intOvrduStartDt) > 0) {
                                    setArrExtendAttributes(xtnInfo, "D",
                                            ArrXtnInfoCoreEnum.INT_OVERDUE_START_DATE.getValue(),
                                            _getCmnContext().getTxDate());
                                }
                            }
                        }
                        else {
                            xtnInfo.set(IntCalcXtnInfoEnum.IS_PATIAL_PAYMENT.getValue(), false);
                        }
                    }
                }

            }
        }

        else {
            // For balloon payment only the interest date is queued; other methods also queue the
            // first unpaid principal date. Empty dates queue nothing.
            if (genVarVo.getRpayMeth().equals(PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT.getValue())) {
                if (!StringUtils.isEmpty(intPymntSchdlDt)) {
                    setArrExtendAttributes(xtnInfo, "C",
                            ArrXtnInfoCoreEnum.NEXT_INT_PAYMENT_SCHEDULED_DATE.getValue(),
                            intPymntSchdlDt);
                }
            } else {
                if (!StringUtils.isEmpty(intPymntSchdlDt)) {
                    setArrExtendAttributes(xtnInfo, "C",
                            ArrXtnInfoCoreEnum.NEXT_INT_PAYMENT_SCHEDULED_DATE.getValue(),
                            intPymntSchdlDt);
                }

                if (!StringUtils.isEmpty(prncplPymntSchdldDt)) {
                    setArrExtendAttributes(xtnInfo, "C",
                            ArrXtnInfoCoreEnum.NEXT_PRINCIPAL_PREPAYMENT_SCHEDULED_DATE.getValue(),
                            prncplPymntSchdldDt);

                }

            }

        }
        // Any non-empty baseDt is queued as the new LAST_INT_CAL_DT. When baseDt lies after the
        // reckoning date, the prepaid-day count grows first.
        if (baseDt != null && !baseDt.isEmpty()) {
            String arrLastIntCalcnDt = arr
                    .getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue());
            if (arrLastIntCalcnDt == null) {
                arrLastIntCalcnDt = arr.getArrOpnDt();
            }
            if (baseDt.compareTo(sRckngDt) > 0) {
                String lnIntPrpymntDayNbrStr = arr.getExtendAttributeByStr(
                        ArrXtnInfoCoreEnum.LOAN_INT_PREPAYMENT_DAY_NUMBER.getValue());
                Integer dayCnt;
                int iIntPrpymntDayNbr;
                if (StringUtils.isEmpty(lnIntPrpymntDayNbrStr)) {
                    iIntPrpymntDayNbr = 0;
                } else {
                    // The stored count must be plain integer text, since parseInt throws on
                    // anything else.
                    iIntPrpymntDayNbr = Integer.parseInt(lnIntPrpymntDayNbrStr);

                }
                // Days are counted from the reckoning date when it falls between the last
                // calculation date and baseDt, otherwise from the last calculation date. Example:
                // last 20240101, reckoning 20240110 and baseDt 20240201 count from 20240110; that
                // period is added to the stored count.
                if (arrLastIntCalcnDt.compareTo(sRckngDt) <= 0
                        && sRckngDt.compareTo(baseDt) < 0) {
                    dayCnt = DateCoreUtils.getPeriodBetween(sRckngDt, baseDt);
                } else {
                    dayCnt = DateCoreUtils.getPeriodBetween(arrLastIntCalcnDt, baseDt);
                }

                dayCnt = dayCnt + iIntPrpymntDayNbr;
                setArrExtendAttributes(xtnInfo, "C",
                        ArrXtnInfoCoreEnum.LOAN_INT_PREPAYMENT_DAY_NUMBER.getValue(),
                        dayCnt.toString());
            }

            setArrExtendAttributes(xtnInfo, "C",
                    ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue(), baseDt);

            if (logger.isDebugEnabled()) {
                logger.debug("\r\n[IntCalculatorLnBaseImpl.setNxtIntPymntSchdldDt] arrLastIntCalcnDt= {}",
                        arrLastIntCalcnDt);
                logger.debug("\r\n[IntCalculatorLnBaseImpl.setNxtIntPymntSchdldDt] baseDt= {}", baseDt);
                logger.debug("\r\n[IntCalculatorLnBaseImpl.setNxtIntPymntSchdldDt] sRckngDt= {}", sRckngDt);
            }

        }


    }

    /**
     * Removes overdue start dates after a partial payment. The removal acts on the arrangement at
     * once, unlike the changes queued through setArrExtendAttributes.
     */
    private void _setOverdueClrnc(ArrRealCore arr, XtnInfoCore xtnInfo)
            throws BizApplicationException {

        String patialWithdrawYn = xtnInfo.getString(IntCalcXtnInfoEnum.PATIAL_WITHDRAW_YN.getValue());
        String rckngDt = xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue());

        String baseDt = null;

        // An empty reckoning date falls back to the transaction date.
        if (rckngDt.isEmpty()) {
            baseDt = _getCmnContext().getTxDate();
        } else {
            baseDt = rckngDt;
        }

        if (logger.isDebugEnabled()) {

            logger.debug("HHHH baseDt : {}", baseDt);
            logger.debug("HHHH patialWithdrawYn : {}", patialWithdrawYn);
        }

        // Only payments flagged YES by getAdjustTrgtCashFlowList are handled here; a full payment
        // leaves these attributes to the queued changes.
        if (CCM01.YES.equals(patialWithdrawYn)) {
            String intOvrduStartDt = arr.getExtendAttributeByStr(
                    ArrXtnInfoCoreEnum.INT_OVERDUE_START_DATE.getValue());
            String principalOverdueStartDt = arr.getExtendAttributeByStr(
                    ArrXtnInfoCoreEnum.PRINCIPAL_OVERDUE_START_DATE.getValue());
            String nxtIntPymntDt = arr.getExtendAttributeByStr(
                    ArrXtnInfoCoreEnum.NEXT_INT_PAYMENT_SCHEDULED_DATE.getValue());

            String nxtpriPymntDt = arr.getExtendAttributeByStr(
                    ArrXtnInfoCoreEnum.NEXT_PRINCIPAL_PREPAYMENT_SCHEDULED_DATE.getValue());

            if (logger.isDebugEnabled()) {
                logger.debug("HHHH intOvrduStartDt : {}", intOvrduStartDt);
                logger.debug("HHHH principalOverdueStartDt : {}", principalOverdueStartDt);
                logger.debug("HHHH nxtIntPymntDt : {}", nxtIntPymntDt);
            }
            if (!StringUtils.isEmpty(intOvrduStartDt)) {
                // The interest overdue start is removed when the next interest date is after it
                // and on or after the base date. Example: start 20240110, next 20240215 and base
                // 20240201 lead to removal.
                if (nxtIntPymntDt.compareTo(intOvrduStartDt) > 0
                        && nxtIntPymntDt.compareTo(baseDt) >= 0) {
                    final String existAttr = arr.getExtendAttributeByStr(
                            ArrXtnInfoCoreEnum.INT_OVERDUE_START_DATE.getValue());
                    if (!StringUtils.isEmpty(existAttr)) {
                        arr.removeArrExtendAttribute(
                                ArrXtnInfoCoreEnum.INT_OVERDUE_START_DATE.getValue(),
                                _getCmnContext().getTxDate(),
                                xtnInfo.getInt(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue()));
                    }
                }
            }
            if (!StringUtils.isEmpty(principalOverdueStartDt)) {
                // The principal overdue start follows the same rule, using the next principal
                // date.
                if (nxtpriPymntDt.compareTo(principalOverdueStartDt) > 0
                        && nxtpriPymntDt.compareTo(baseDt) >= 0) {
                    final String existAttr = arr.getExtendAttributeByStr(
                            ArrXtnInfoCoreEnum.PRINCIPAL_OVERDUE_START_DATE.getValue());
                    if (!StringUtils.isEmpty(existAttr)) {
                        arr.removeArrExtendAttribute(
                                ArrXtnInfoCoreEnum.PRINCIPAL_OVERDUE_START_DATE.getValue(),
                                _getCmnContext().getTxDate(),
                                xtnInfo.getInt(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue()));
                    }
                }
            }
        }

    }

    @BxmCategory(logicalName = "Get first interest Scheduled date")
    protected String getIntPymntSchdldDt(final List<ArrCashFlowIO> srcArrCashFlowIOs)
            throws BizApplicationException {
        // Returns the scheduled date of the first unpaid normal-interest row in list order, or
        // null when none exists.
        String intPymntSchdlDt = null;
        for (ArrCashFlowIO srcDto : srcArrCashFlowIOs) {
            if (srcDto.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue())
                    && srcDto.getAmtTpCd().equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue()))
            {
                intPymntSchdlDt = srcDto.getRpymntSchdldDt();
                break;
            }
        }
        return intPymntSchdlDt;
    }

    @BxmCategory(logicalName = "Get first principal payment Scheduled date")
    protected String getPrncplPymntSchdldDt(final List<ArrCashFlowIO> srcArrCashFlowIOs)
            throws BizApplicationException {
        // Returns the first unpaid principal row's scheduled date in list order, or null when
        // every principal row is paid.
        String prncplPymntSchdldDt = null;
        for (ArrCashFlowIO srcDto : srcArrCashFlowIOs) {
            if (srcDto.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue())
                    && srcDto.getAmtTpCd().equals(AmtTpCoreEnum.PRNCPL.getValue()))
            {
                prncplPymntSchdldDt = srcDto.getRpymntSchdldDt();
                break;
            }
        }
        return prncplPymntSchdldDt;
    }

    @BxmCategory(logicalName = "check if loan is accumulated balance base interest calculation")
    private boolean _isLoanRepaymentTypeAccumulated(final ArrRealCore arr, final XtnInfoCore xtnInfo)
            throws BizApplicationException {

        // True only for the loan business with repayment type ACMLT. The type is compared against
        // the raw map object, so a non-String value never matches.
        if (CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd()) && (xtnInfo != null)
                && LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_ACMLT.getValue().equals(
                        xtnInfo.get(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue()))) {
            return true;
        }

        return false;

    }


    /**
     * Builds one unpaid row from a source row's ids and the generation variables. Interest is
     * computed on calcnBasisAmt at the given rate over the section and rounded by the
     * arrangement's rule; a normal-interest type instead copies the source row's today and repaid
     * amounts. The row's scheduled amount is not set.
     */
    @BxmCategory(logicalName = "make new cash flow item")
    protected ArrCashFlowVal makeNewCashFlow(ArrRealCore arr, final ArrCashFlowVal srcCashFlow,
            final CashFlowGenVarVal cashFlowInitz, int maxSeq, String amtTpCd,
            final BigDecimal calcnBasisAmt, final BigDecimal ovrdRt, String sctnStartDt,
            String sctnEndDt, String paymentDate, int originSeqNbr, String originAmtTpCd,
            Integer PrpymntDayCntIntm) throws BizApplicationException {

        ArrCashFlowVal ovrdCashFlow = new ArrCashFlowVal();

        String instCd = srcCashFlow.getInstCd();
        String arrId = srcCashFlow.getArrId();

        String dcntConvn = "";

        // The increment changes only the local copy. Every call in this class passes 0, so these
        // rows get sequence number 1.
        maxSeq++;
        String crncyCd = cashFlowInitz.getNotCur();
        cashFlowInitz.getCcyRpayRndUnit();

        // The coupon-month convention is swapped for ACT/ACT, so these rows are always counted in
        // days.
        if (cashFlowInitz.getDcntConvn().equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_CPNMON.getValue())) {
            dcntConvn = DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACTACT.getValue();
        } else {
            dcntConvn = cashFlowInitz.getDcntConvn();
        }

        BigDecimal calcnBaseAmt = calcnBasisAmt;
        // The stored rate is rounded to 4 decimals, half up, while the interest uses the unrounded
        // rate. Example: 12.34567 is stored as 12.3457.
        BigDecimal aplyRt = ovrdRt.setScale(4, BigDecimal.ROUND_HALF_UP);

        BigDecimal ovrdIntAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
                calcnBasisAmt,
                ovrdRt,
                sctnStartDt,
                sctnEndDt,
                dcntConvn,
                cashFlowInitz.getNotCur(),
                LnTxTpCdCoreEnum.EARLY_REPAYMENT.getValue());

        BigDecimal rpymntSchdldAmt = _getIntCalculatorLnCmmnUtil()
                .getRoundIntAmountByCondition(arr, ovrdIntAmt, cashFlowInitz.getNotCur());
        BigDecimal rpymntAmt = BigDecimal.ZERO;

        if (AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(amtTpCd)) {
            rpymntSchdldAmt = srcCashFlow.getTdyRpymntAmt();
            rpymntAmt = srcCashFlow.getRpymntAmt();
        }


        ovrdCashFlow.setInstCd(instCd);
        ovrdCashFlow.setArrId(arrId);
        ovrdCashFlow.setAmtTpCd(amtTpCd);
        ovrdCashFlow.setSeqNbr(maxSeq);
        ovrdCashFlow.setCrncyCd(crncyCd);
        ovrdCashFlow.setCalcnBaseAmt(calcnBaseAmt);
        ovrdCashFlow.setSctnStartDt(sctnStartDt);
        ovrdCashFlow.setSctnEndDt(sctnEndDt);
        // The scheduled date is the payment date passed in, not the section end; the creation base
        // date is the section start.
        ovrdCashFlow.setRpymntSchdldDt(paymentDate);
        ovrdCashFlow.setAplyRt(aplyRt);
        ovrdCashFlow.setTdyRpymntAmt(rpymntSchdldAmt);
        ovrdCashFlow.setRpymntAmt(rpymntAmt);
        ovrdCashFlow.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
        ovrdCashFlow.setCrtnBaseDt(ovrdCashFlow.getSctnStartDt());
        ovrdCashFlow.setOriginSeqNbr(originSeqNbr);
        ovrdCashFlow.setOriginAmtTpCd(originAmtTpCd);
        ovrdCashFlow.setPrpymntDayCnt(PrpymntDayCntIntm);


        return ovrdCashFlow;

    }


	/**
	 * Sums rounded normal interest of unpaid rows over their overlap with calcStartDt..calcEndDt.
	 * Rows must be in date order, because the first partly covered section ends the loop.
	 */
	@BxmCategory(logicalName = "Get Normal Interest")
	protected BigDecimal getNormalInterest(ArrRealCore arr, List<ArrCashFlowVal> stArrCashFlowVos, String paymentDate, String calcStartDt, String calcEndDt, CashFlowGenVarVal genVarVo) throws BizApplicationException{
		int i;
		BigDecimal normInt    = BigDecimal.ZERO;
		String intCalcStartDt = "";
		String intCalcEndDt   = "";
		BigDecimal intAmt     = BigDecimal.ZERO;
		BigDecimal bdIntAmt   = BigDecimal.ZERO;
		String dcntConvn      = "";
		if(logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment] genVarVo.getAmortRpayMeth= {}", genVarVo.getAmortRpayMeth());
			logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment] genVarVo.getDcntConvn= {}", genVarVo.getDcntConvn());
		}

		// Installment products use the convention getDayCntConvn derives from the repayment
		// method; others use the generation convention directly.
		if (PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION.getValue().equals(genVarVo.getRpayMeth())){
			dcntConvn     = _getIntCalculatorLnCmmnUtil().getDayCntConvn(genVarVo.getRpayMeth());
			if(logger.isDebugEnabled()) {
				logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment] dcntConvn11= {}", dcntConvn);
			}
		}else{
			dcntConvn     = genVarVo.getDcntConvn();
			if(logger.isDebugEnabled()) {
				logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment] dcntConvn22= {}", dcntConvn);
			}
		}
		
		for (i=0; i<stArrCashFlowVos.size(); i++) {
			// A row counts when it is unpaid normal interest, scheduled after calcStartDt, and its
			// section starts on or before calcEndDt.
			if (stArrCashFlowVos.get(i).getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue())
					&& stArrCashFlowVos.get(i).getAmtTpCd().equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())
					&& stArrCashFlowVos.get(i).getRpymntSchdldDt().compareTo(calcStartDt) > 0
					&& stArrCashFlowVos.get(i).getSctnStartDt().compareTo(calcEndDt) <= 0) {
				
				// The later of calcStartDt and the section start opens the span.
				if(calcStartDt.compareTo(stArrCashFlowVos.get(i).getSctnStartDt()) >= 0) {
					intCalcStartDt = calcStartDt;
				}else {
					intCalcStartDt = stArrCashFlowVos.get(i).getSctnStartDt();
				}
				// A section ending after calcEndDt is cut there, its interest is added and the
				// loop stops. Example: sections 0101–0201 and 0201–0301 with range 0115–0215 give
				// 0115–0201 in full, then 0201–0215, and the loop ends.
				if(calcEndDt.compareTo(stArrCashFlowVos.get(i).getSctnEndDt()) < 0) {
					intCalcEndDt = calcEndDt;
					intAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(stArrCashFlowVos.get(i).getCalcnBaseAmt()
																					, stArrCashFlowVos.get(i).getAplyRt()
																					, intCalcStartDt
																					, intCalcEndDt
																					, dcntConvn
																					, stArrCashFlowVos.get(i).getCrncyCd()
																					, LnTxTpCdCoreEnum.EARLY_REPAYMENT.getValue()						// 이자 계산일수에 대한 예외처리 발생여부 결정을 위한 인자 입력
																					);
					bdIntAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmt, stArrCashFlowVos.get(i).getCrncyCd());
					if(logger.isDebugEnabled()) {
						logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment] intCalcStartDt= {}, intCalcEndDt= {}", intCalcStartDt, intCalcEndDt);
						logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment] bdIntAmt= {}", bdIntAmt);
						logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment] dcntConvn= {}", dcntConvn);
					}
					normInt  = normInt.add(bdIntAmt);
					break;
				}else {
					// A section ending on or before calcEndDt contributes up to its own end, and
					// the loop goes on.
					intCalcEndDt = stArrCashFlowVos.get(i).getSctnEndDt();
					if(logger.isDebugEnabled()) {
						logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment] intCalcStartDt= {}, intCalcEndDt= {}", intCalcStartDt, intCalcEndDt);
					}
				}
				
				intAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(stArrCashFlowVos.get(i).getCalcnBaseAmt()
																				, stArrCashFlowVos.get(i).getAplyRt()
				                                                                , intCalcStartDt
																				, intCalcEndDt
																				, dcntConvn
																				, stArrCashFlowVos.get(i).getCrncyCd()
																				, LnTxTpCdCoreEnum.EARLY_REPAYMENT.getValue()						// 이자 계산일수에 대한 예외처리 발생여부 결정을 위한 인자 입력
																				);

				bdIntAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmt, stArrCashFlowVos.get(i).getCrncyCd());
				if(logger.isDebugEnabled()) {
					logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment] intCalcStartDt= {}, intCalcEndDt= {}", intCalcStartDt, intCalcEndDt);
					logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment] bdIntAmt= {}", bdIntAmt);
					logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment] dcntConvn= {}", dcntConvn);
				}
				normInt  = normInt.add(bdIntAmt);
			}
		}

		return normInt;
	}
	
	protected void setArrTxSeqNbr(ArrRealCore arr, XtnInfoCore xtnInfo) throws BizApplicationException {
        // A new number is drawn only when the key is missing or zero, so a number set by the
        // caller is reused.
        if(xtnInfo.get(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue()) == null 
                || xtnInfo.getInt(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue()) == 0 ) {
            int arrTxSeqNbr = _getArrTxMngrImpl().getTxSeqNbr(arr.getArrId());
            xtnInfo.set(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue(), arrTxSeqNbr);
        }
    }

	@BxmCategory(logicalName = "Get Day Count")
	protected void  setIntCalcnDays(List<ArrCashFlowVal>  stArrCashFlowVos) throws BizApplicationException{
		int dayCnt;
		String realSctnEndDt = "";
		for(int i=0; i < stArrCashFlowVos.size();i++){
			if(logger.isDebugEnabled()){
				logger.debug("[setIntCalcDays] stArrCashFlowVos.get(i).getSctnEndDt() :{}",stArrCashFlowVos.get(i).getSctnEndDt());
			}
			// Daily interest is today's amount over the section's day count, with 16 significant
			// digits; principal rows and zero-day sections get zero. Example: 31,000 over 31 days
			// gives 1,000. getAdjustTrgtCashFlowList relies on these values for partial payments.
			dayCnt = DateCoreUtils.getPeriodBetween(stArrCashFlowVos.get(i).getSctnStartDt(), stArrCashFlowVos.get(i).getSctnEndDt());
			stArrCashFlowVos.get(i).setDayCnt(dayCnt);
			
			if(stArrCashFlowVos.get(i).getAmtTpCd().equals(AmtTpCoreEnum.PRNCPL.getValue())) {
				stArrCashFlowVos.get(i).setDailyIntAmt(BigDecimal.ZERO);				
			} else if(dayCnt == 0) {
				stArrCashFlowVos.get(i).setDailyIntAmt(BigDecimal.ZERO);
			} else {			
				BigDecimal iDayCnt = new BigDecimal(dayCnt);
				BigDecimal intPerDay = stArrCashFlowVos.get(i).getTdyRpymntAmt().divide(iDayCnt, MathContext.DECIMAL64);
				if(logger.isDebugEnabled()){
					logger.debug("[setIntCalcDays] intPerDay :{}",intPerDay);
				}
				stArrCashFlowVos.get(i).setDailyIntAmt(intPerDay);
				if(logger.isDebugEnabled()){
					logger.debug("[setIntCalcDays] DailyIntAmt :{}",stArrCashFlowVos.get(i).getDailyIntAmt());
				}
			}
		}
	}


	/**
	 * Fills a row for one amount type and adds it, or its rate pieces, to trgtCashFlowList.
	 * Principal takes principalAmount; a rate list sets or splits the rate; installment normal
	 * interest takes principalAmount uncomputed; everything else is computed at aplyRt.
	 */
	@BxmCategory(logicalName = "Get Interest Calculation")
	protected void getInterestCalculation(
	        ArrRealCore arr,
	        XtnInfoCore xtnInfo, 
	        List<ArrCashFlowVal> trgtCashFlowList,
	        ArrCashFlowVal trgtCashFlow,
			int line,
	        String amtTpCd,
	        String baseDt,
			BigDecimal calcnBaseAmt,
			String startDt,
			String endDt,
			BigDecimal aplyRt,
			String prchsRtrnYn,
			String dcntConvn,
			String methDvcd, // 원리금균등상환 구분을 인식하기 위한 파라미터
			BigDecimal principalAmount, // 원리금균등상환방식일 경우 현재원금금액
			String rpymntStsCd,
			String txTpCd, // 이자 계산일수에 대한 예외처리 발생여부 결정을 위한 거래유형코드 정보
			String rpymntSchdldDt,
			boolean isNomalIntByOverdue,
	        List<ArrIntRt> arrNrmIntRtList
	        	) throws BizApplicationException{

		// 이자성금액생성
		if(logger.isDebugEnabled()) {
			// The line argument only appears in this log message.
			logger.debug("HHHH {} amtTpCd : {} - {} {} ~ {} {}", line, amtTpCd, calcnBaseAmt, startDt, endDt, principalAmount);
		}
		// A null row gets a new object; otherwise the caller's row is filled in and added, so it
		// should not already be in the list.
		if(trgtCashFlow == null) {
			trgtCashFlow = new ArrCashFlowVal();
		}
		
		trgtCashFlow.setInstCd(arr.getInstCd());
		trgtCashFlow.setArrId(arr.getArrId());
		trgtCashFlow.setCrncyCd(arr.getCrncyCd());
		trgtCashFlow.setAmtTpCd(amtTpCd);
		trgtCashFlow.setCalcnBaseAmt(calcnBaseAmt);
		trgtCashFlow.setSctnStartDt(startDt);
		trgtCashFlow.setSctnEndDt(endDt);
		trgtCashFlow.setAplyRt(aplyRt);
		trgtCashFlow.setPrchsRtrnYn(prchsRtrnYn);
		// An empty scheduled date falls back to the section end.
		if (!StringUtils.isEmpty(rpymntSchdldDt)){
			trgtCashFlow.setRpymntSchdldDt(rpymntSchdldDt);
		} else {
			trgtCashFlow.setRpymntSchdldDt(trgtCashFlow.getSctnEndDt());
		}
		trgtCashFlow.setRpymntAmt(BigDecimal.ZERO);
		trgtCashFlow.setCrtnBaseDt(trgtCashFlow.getSctnStartDt());
		trgtCashFlow.setRpymntStsCd(rpymntStsCd);
		trgtCashFlow.setIsNomalIntByOverdue(isNomalIntByOverdue);
		// Principal rows take principalAmount as both the scheduled and today's amount, with no
		// interest computed.
		if ( AmtTpCoreEnum.PRNCPL.getValue().equals(amtTpCd) == true ) {
			trgtCashFlow.setRpymntSchdldAmt(principalAmount);
			trgtCashFlow.setTdyRpymntAmt(principalAmount);
			trgtCashFlowList.add(trgtCashFlow);
		}
		// 이자율 변경에 대한 처리
		else if ( arrNrmIntRtList != null) {
			// A single rate replaces the passed rate; several rates split the section into one row
			// per rate period through setIntCalcRate.
			if ( arrNrmIntRtList.size() == 1 ) {
				trgtCashFlow.setAplyRt(arrNrmIntRtList.get(0).getAplyRt());
				if(logger.isDebugEnabled()) {
					logger.debug("HHHH : {}", trgtCashFlow.getAplyRt());
				}
				setIntCalc(arr, trgtCashFlowList, baseDt, dcntConvn, txTpCd, trgtCashFlow);
			}
			
			else {
				List<ArrCashFlowVal> trgtCashFlowListRate = setIntCalcRate(trgtCashFlow, arrNrmIntRtList);
				if(logger.isDebugEnabled()) {
					logger.debug("HHHH : {}", trgtCashFlowListRate);
				}
				for ( ArrCashFlowVal io: trgtCashFlowListRate ) {
					setIntCalc(arr, trgtCashFlowList, baseDt, dcntConvn, txTpCd, io);
				}
			}
		}
		else if(!StringUtils.isEmpty(methDvcd) && PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION.getValue().equals(methDvcd)) {
			// Installment normal interest is not computed here: principalAmount becomes today's
			// amount and the scheduled amount is zero.
			trgtCashFlow.setRpymntSchdldAmt(BigDecimal.ZERO);
			trgtCashFlow.setTdyRpymntAmt(principalAmount);
			if(logger.isDebugEnabled()) {
				logger.debug("HHHH : {}", trgtCashFlow);
			}
			trgtCashFlowList.add(trgtCashFlow);
		}
		else {
			if(logger.isDebugEnabled()) {
				logger.debug("HHHH : {}", trgtCashFlow);
			}
			// The remaining case computes interest at the passed rate.
			setIntCalc(arr, trgtCashFlowList, baseDt, dcntConvn, txTpCd, trgtCashFlow);
		}
	}

	/**
	 * Computes interest, rounds it by the arrangement's rule and adds the row. The scheduled
	 * amount is zero and only today's amount holds the interest.
	 */
	@BxmCategory(logicalName = "Set Int Calc")
	private void setIntCalc(ArrRealCore arr, List<ArrCashFlowVal> trgtCashFlowList, String baseDt, String dcntConvn, String txTpCd, ArrCashFlowVal io) throws BizApplicationException {
		if(logger.isDebugEnabled()) {
			logger.debug("HHHH {} {} ~ {} {}", io.getCalcnBaseAmt(), io.getSctnStartDt(), io.getSctnEndDt(), io.getAplyRt());
		}
		BigDecimal intAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(io.getCalcnBaseAmt(), io.getAplyRt(), 
				io.getSctnStartDt(), io.getSctnEndDt(), dcntConvn, io.getCrncyCd(), txTpCd);
		BigDecimal bdIntAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmt, io.getCrncyCd());
		io.setRpymntSchdldAmt(BigDecimal.ZERO);
		io.setTdyRpymntAmt(bdIntAmt);
		if(logger.isDebugEnabled()) {
			logger.debug("HHH io.getAplyRt() : {}", io.getAplyRt());
			logger.debug("HHH bdIntAmt : {}", bdIntAmt);
		}
		trgtCashFlowList.add(io);
	}

	/**
	 * Splits a section by rate periods, each piece being a clone. Example: section
	 * 20240101–20240401 with periods ending 20240201, 20240201–20240301 and 20240301 onward gives
	 * 0101–0201, 0201–0301 and 0301–0401, each at its own rate. No overlapping period gives an
	 * empty list.
	 */
	@BxmCategory(logicalName = "Set Int Calc Rate")
	protected List<ArrCashFlowVal> setIntCalcRate(ArrCashFlowVal trgtCashFlow, List<ArrIntRt> arrNrmIntRtList) {
		List<ArrCashFlowVal> trgtCashFlowListRate = new ArrayList<>();
		for ( ArrIntRt arrIntRt: arrNrmIntRtList ) {
			ArrCashFlowVal trgtCashFlowRate = new ArrCashFlowVal();
			// 이자구간 시작일이 이자율의 시작일 전이거나 이자율의 종료일 후이면...
			if ( trgtCashFlow.getSctnStartDt().compareTo(arrIntRt.getStartDt()) < 0
					|| trgtCashFlow.getSctnStartDt().compareTo(arrIntRt.getEndDt()) > 0 ) {
				// 이자구간이 이자율의 범위 전에서 종료일이 이자율의 후와 일치하거나 후이면...
				if ( trgtCashFlow.getSctnStartDt().compareTo(arrIntRt.getStartDt()) < 0
							&& trgtCashFlow.getSctnEndDt().compareTo(arrIntRt.getEndDt()) >= 0 ) {
					// 중간구간
					if(logger.isDebugEnabled()) {
						logger.debug("HHHH 중간구간");
					}
					// A period lying wholly inside the section becomes a piece with the period's
					// own start and end.
					trgtCashFlowRate = trgtCashFlow.clone();
					trgtCashFlowRate.setSctnStartDt(arrIntRt.getStartDt());
					trgtCashFlowRate.setSctnEndDt(arrIntRt.getEndDt());
					trgtCashFlowRate.setAplyRt(arrIntRt.getAplyRt());
					trgtCashFlowListRate.add(trgtCashFlowRate);
				}
				// 이자구간이 이자율의 범위 전에서 종료일이 이자율의 종료일 전이면...
				else if ( trgtCashFlow.getSctnStartDt().compareTo(arrIntRt.getStartDt()) < 0
						&& trgtCashFlow.getSctnEndDt().compareTo(arrIntRt.getEndDt()) < 0 ) {
					// 마지막구간
					if(logger.isDebugEnabled()) {
						logger.debug("HHHH 마지막구간");
					}
					// A period starting inside the section and ending after it keeps the section
					// end.
					trgtCashFlowRate = trgtCashFlow.clone();
					trgtCashFlowRate.setSctnStartDt(arrIntRt.getStartDt());
					trgtCashFlowRate.setAplyRt(arrIntRt.getAplyRt());
					trgtCashFlowListRate.add(trgtCashFlowRate);
				}
			}
			else { // 이자구간 시작일이 이자율 범위 안이면...
				// 첫구간
				if(logger.isDebugEnabled()) {
					logger.debug("HHHH 첫구간");
				}
				trgtCashFlowRate = trgtCashFlow.clone();
				// 대출 종료일이 이자율 종료일보다 작거나 같은이면 첫구간까지
				if ( trgtCashFlow.getSctnEndDt().compareTo(arrIntRt.getEndDt()) <= 0 ) {
					// When the section ends within the first matching period, one piece covers the
					// whole section and the loop stops.
					trgtCashFlowRate.setAplyRt(arrIntRt.getAplyRt());
					trgtCashFlowListRate.add(trgtCashFlowRate);
					break;
				} else { // 이자종료일보다 큰경우
					trgtCashFlowRate.setSctnEndDt(arrIntRt.getEndDt());
					trgtCashFlowRate.setAplyRt(arrIntRt.getAplyRt());
					// A piece that would start on or after its own end is skipped.
					if ( trgtCashFlowRate.getSctnStartDt().compareTo(trgtCashFlowRate.getSctnEndDt()) >= 0 )
						continue;
					trgtCashFlowListRate.add(trgtCashFlowRate);
				}
			}
		} // end of for
		return trgtCashFlowListRate;
	}


	/**
	 * Builds, but does not add, an extra normal-interest row for the unpaid principal of the
	 * target row's cycle. Returns null when that principal is zero or less, or when the method is
	 * balloon payment.
	 */
	@BxmCategory(logicalName = "Get Add Interest")
	protected ArrCashFlowVal getAddInterest(ArrRealCore arr, ArrCashFlowVal trgtCashFlowList,
			XtnInfoCore xtnInfo, List<ArrCashFlowVal> stArrCashFlowVos) throws BizApplicationException {
		CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
		String overdueDt = xtnInfo.getString(IntCalcXtnInfoEnum.OVERDUE_DATE.getValue());
		String rpayMeth = genVarVo.getRpayMeth();
		genVarVo.getIntPayCycle();
		int amortRpayCycle = genVarVo.getAmortRpayCycle();
		String dcntConvn = _getIntCalculatorLnCmmnUtil().getDayCntConvn(rpayMeth);
		ArrCashFlowVal trgtCashFlow = trgtCashFlowList;
		trgtCashFlow.getCalcnBaseAmt();
		String rpymntSchdlDt = trgtCashFlow.getRpymntSchdldDt();
		int cyclNbr = trgtCashFlow.getRpymntCyclNbr();
		trgtCashFlow.getSctnStartDt();
		String endDt = trgtCashFlow.getSctnEndDt();

		// 원금
		BigDecimal prncplAmount = BigDecimal.ZERO;
		// Only unpaid principal of the same cycle counts, taken as scheduled minus repaid.
		prncplAmount = this._getPrncplAmount(stArrCashFlowVos, cyclNbr);
		if (prncplAmount.compareTo(BigDecimal.ZERO) <= 0) {
			return null;
		}		

		BigDecimal unrdmdDt = _getIntCalculatorLnCmmnUtil().getArrRangeCnd(arr, PdCndEnum.PAYMENT_GRACE_PERIOD.getValue());
		/* 대출계정개시일 */
		String arrOpenDt = arr.getArrOpnDt();

		/* 영업일자기준 날짜차감 - 기초일자 */
		DateMngrCheckDtBizOut bizDtOut = _getDateCalculator().calculateDateBusiness(rpymntSchdlDt);

		/* 적용금리 */
		List<ArrIntRt> arrIntRtList = null;

		/* 만기일 */
		String rpymntMtrtyDt = null;

		if(logger.isDebugEnabled()) {
			logger.debug("[IntCalculatorLnRegularRpymntImpl] _addInterest endDt :{}", endDt);
			logger.debug("[IntCalculatorLnRegularRpymntImpl] _addInterest overdueDt :{}", overdueDt);
		}
		
		// When the section ends after the overdue date, the row runs to the day after the
		// scheduled date; otherwise to the day after the business date computed for the scheduled
		// date.
		if(endDt.compareTo(overdueDt) > 0) {
			rpymntMtrtyDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1,
					rpymntSchdlDt, false);
		}else {
			rpymntMtrtyDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1,
					bizDtOut.getBizDt(), false);
		}
		
		arrIntRtList = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, genVarVo.getNotCur(),
				PdIntRtStrctrClCdEnum.LOAN_NORMAL, rpymntSchdlDt, rpymntMtrtyDt);
		// Only the first rate of the list is used, even if the rate changes within the span.
		ArrIntRt arrIntRt = arrIntRtList.get(0);
		BigDecimal curIntBasRt = arrIntRt.getAplyRt();


		// 거치기간이 있는 경우, 거치기간 종료 후 최초 상환일자를 구함.
		// 거치기간에 대한 정보가 없으면, 최초 상환일자.
		String fstRpymntSchdlDt = null;
		if(unrdmdDt != null && !((unrdmdDt.compareTo(BigDecimal.ZERO)) == 0)) {
			fstRpymntSchdlDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), unrdmdDt.intValueExact(),
					arrOpenDt, false);
			fstRpymntSchdlDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), amortRpayCycle,
					fstRpymntSchdlDt, false);
		} else {
			fstRpymntSchdlDt = rpymntSchdlDt;
		}

		ArrCashFlowVal addCashFlow = null;
		if (!PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT.getValue().equals(genVarVo.getRpayMeth())) {
			addCashFlow = new ArrCashFlowVal();
			// 필수 정보 Set
			addCashFlow.setInstCd(arr.getInstCd());
			addCashFlow.setArrId(arr.getArrId());
			addCashFlow.setCrncyCd(arr.getCrncyCd());
			addCashFlow.setAmtTpCd(AmtTpCoreEnum.LN_NORMAL_INT.getValue());
			addCashFlow.setCalcnBaseAmt(prncplAmount);
			addCashFlow.setSctnStartDt(rpymntSchdlDt);
			addCashFlow.setSctnEndDt(rpymntMtrtyDt);
			addCashFlow.setAplyRt(curIntBasRt);
			addCashFlow.setRpymntSchdldDt(rpymntSchdlDt);
			addCashFlow.setPrchsRtrnYn(CCM01.NO);
			// 1. 이자 금액(세팅)
			// 1) 이자금액
			BigDecimal intAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(prncplAmount, addCashFlow.getAplyRt(),
					addCashFlow.getSctnStartDt(), addCashFlow.getSctnEndDt(), dcntConvn, addCashFlow.getCrncyCd(),
					LnTxTpCdCoreEnum.EARLY_REPAYMENT.getValue());

			// 2) 라운딩처리 - 절사/반올림
			BigDecimal bdIntAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmt,addCashFlow.getCrncyCd());

			addCashFlow.setTdyRpymntAmt(bdIntAmt);
			addCashFlow.setRpymntAmt(BigDecimal.ZERO);
			addCashFlow.setCrtnBaseDt(addCashFlow.getSctnStartDt());
			// The flag marks the row as normal interest added for overdue handling, so
			// simulateRepaymentAmount does not move the last interest date with it.
			addCashFlow.setIsNomalIntByOverdue(true);

			if(logger.isDebugEnabled()) {
				logger.debug("HHHH getAddInterest {} - {} {} ~ {}",addCashFlow.getAmtTpCd(),addCashFlow.getCalcnBaseAmt(), addCashFlow.getSctnStartDt(), addCashFlow.getSctnEndDt());
			}
			
		}

		return addCashFlow;
	}

	/**
	 * Same inputs as getAddInterest, but the row is added to the list directly, split by rate
	 * periods when several apply. Returns true when at least one row was added.
	 */
	@BxmCategory(logicalName = "Get Add Interest Rate")
	protected boolean getAddInterestRate(ArrRealCore arr, List<ArrCashFlowVal> trgtCashFlowList,
			ArrCashFlowVal trgtCashFlow,XtnInfoCore xtnInfo, List<ArrCashFlowVal> stArrCashFlowVos) throws BizApplicationException {
		boolean isAddInterstRate = false;
		
		CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
		String overdueDt = xtnInfo.getString(IntCalcXtnInfoEnum.OVERDUE_DATE.getValue());
		String rpayMeth = genVarVo.getRpayMeth();
		genVarVo.getIntPayCycle();
		int amortRpayCycle = genVarVo.getAmortRpayCycle();
		String dcntConvn = _getIntCalculatorLnCmmnUtil().getDayCntConvn(rpayMeth);
		trgtCashFlow.getCalcnBaseAmt();
		String rpymntSchdlDt = trgtCashFlow.getRpymntSchdldDt();
		int cyclNbr = trgtCashFlow.getRpymntCyclNbr();
		trgtCashFlow.getSctnStartDt();
		String endDt = trgtCashFlow.getSctnEndDt();

		// 원금
		BigDecimal prncplAmount = BigDecimal.ZERO;
		prncplAmount = this._getPrncplAmount(stArrCashFlowVos, cyclNbr);
		if (prncplAmount.compareTo(BigDecimal.ZERO) <= 0) {
			return isAddInterstRate;
		}		

		BigDecimal unrdmdDt = _getIntCalculatorLnCmmnUtil().getArrRangeCnd(arr, PdCndEnum.PAYMENT_GRACE_PERIOD.getValue());
		/* 대출계정개시일 */
		String arrOpenDt = arr.getArrOpnDt();

		/* 영업일자기준 날짜차감 - 기초일자 */
		DateMngrCheckDtBizOut bizDtOut = _getDateCalculator().calculateDateBusiness(rpymntSchdlDt);

		/* 만기일 */
		String rpymntMtrtyDt = null;

		if(logger.isDebugEnabled()) {
			logger.debug("[IntCalculatorLnRegularRpymntImpl] _addInterest endDt :{}", endDt);
			logger.debug("[IntCalculatorLnRegularRpymntImpl] _addInterest overdueDt :{}", overdueDt);
		}
		
		if(endDt.compareTo(overdueDt) > 0) {
			rpymntMtrtyDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1,
					rpymntSchdlDt, false);
		}else {
			rpymntMtrtyDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1,
					bizDtOut.getBizDt(), false);
		}
		

		// 거치기간이 있는 경우, 거치기간 종료 후 최초 상환일자를 구함.
		// 거치기간에 대한 정보가 없으면, 최초 상환일자.
		String fstRpymntSchdlDt = null;
		if(unrdmdDt != null && !((unrdmdDt.compareTo(BigDecimal.ZERO)) == 0)) {
			fstRpymntSchdlDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), unrdmdDt.intValueExact(),
					arrOpenDt, false);
			fstRpymntSchdlDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), amortRpayCycle,
					fstRpymntSchdlDt, false);
		} else {
			fstRpymntSchdlDt = rpymntSchdlDt;
		}

		ArrCashFlowVal addCashFlow = null;
		if (!PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT.getValue().equals(genVarVo.getRpayMeth())) {
			addCashFlow = new ArrCashFlowVal();
			// 필수 정보 Set
			addCashFlow.setInstCd(arr.getInstCd());
			addCashFlow.setArrId(arr.getArrId());
			addCashFlow.setCrncyCd(arr.getCrncyCd());
			addCashFlow.setAmtTpCd(AmtTpCoreEnum.LN_NORMAL_INT.getValue());
			addCashFlow.setCalcnBaseAmt(prncplAmount);
			addCashFlow.setSctnStartDt(rpymntSchdlDt);
			addCashFlow.setSctnEndDt(rpymntMtrtyDt);
			addCashFlow.setRpymntSchdldDt(rpymntSchdlDt);
			addCashFlow.setPrchsRtrnYn(CCM01.NO);
			addCashFlow.setRpymntAmt(BigDecimal.ZERO);
			addCashFlow.setCrtnBaseDt(addCashFlow.getSctnStartDt());
			addCashFlow.setIsNomalIntByOverdue(true);

			List<ArrIntRt> arrNrmIntRtList = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, genVarVo.getNotCur(),
					PdIntRtStrctrClCdEnum.LOAN_NORMAL, rpymntSchdlDt, rpymntMtrtyDt);
			
			ArrIntRt arrIntRt = arrNrmIntRtList.get(0);
			BigDecimal curIntBasRt = arrIntRt.getAplyRt();
			
			// With one rate a single row is computed; with more, each piece goes through
			// setIntCalc, which computes and adds it.
			if(arrNrmIntRtList.size() == 1 ) {
				addCashFlow.setAplyRt(curIntBasRt);
				// 1. 이자 금액(세팅)
				// 1) 이자금액
				BigDecimal intAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(prncplAmount, addCashFlow.getAplyRt(),
						addCashFlow.getSctnStartDt(), addCashFlow.getSctnEndDt(), dcntConvn, addCashFlow.getCrncyCd(),
						LnTxTpCdCoreEnum.EARLY_REPAYMENT.getValue());
	
				// 2) 라운딩처리 - 절사/반올림
				BigDecimal bdIntAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmt,addCashFlow.getCrncyCd());
	
				addCashFlow.setTdyRpymntAmt(bdIntAmt);
				
				trgtCashFlowList.add(addCashFlow);
				isAddInterstRate = true;
				if(logger.isDebugEnabled()) {
					logger.debug("HHHH getAddInterestRate {} - {} {} ~ {}",addCashFlow.getAmtTpCd(),addCashFlow.getCalcnBaseAmt(), addCashFlow.getSctnStartDt(), addCashFlow.getSctnEndDt());
				}
			}else {
				List<ArrCashFlowVal> trgtCashFlowListRate = this.setIntCalcRate(addCashFlow, arrNrmIntRtList);
				for (ArrCashFlowVal io : trgtCashFlowListRate) {
					this.setIntCalc(arr, trgtCashFlowList,null, dcntConvn, LnTxTpCdCoreEnum.EARLY_REPAYMENT.getValue(), io);
					isAddInterstRate = true;
					if(logger.isDebugEnabled()) {
						logger.debug("HHHH getAddInterestRate Loop {} - {} {} ~ {} {}",io.getAmtTpCd(),io.getCalcnBaseAmt(), io.getSctnStartDt(), io.getSctnEndDt(), io.getAplyRt());
					}
				}				
			}
		}

		return isAddInterstRate;
	}
	
	/**
	 * True unless the settlement query returns a row; the query is built from the institution, the
	 * arrangement, the normal interest type, end date baseDt and flag NO. The first row found
	 * decides.
	 */
	@BxmCategory(logicalName = "Get Add Interest")
	protected Boolean isAddInterest(ArrRealCore arr, String baseDt) throws BizApplicationException {
		Boolean isAddInterest = true;		
		StlmntDtlIO stlmntDtlIO = new StlmntDtlIO();
		
		stlmntDtlIO.setInstCd(this._getCmnContext().getInstCode());
		stlmntDtlIO.setArrId(arr.getArrId());
		stlmntDtlIO.setAmtTpCd(AmtTpCoreEnum.LN_NORMAL_INT.getValue()); // 이자
		stlmntDtlIO.setCalcnEndDt(baseDt); // 정산종료일시
		stlmntDtlIO.setPrchsRtrnYn(CCM01.NO); // 매입환매여부
		
		List<StlmntDtlIO> arrStlmntDtlIO = _getStlmntMngr().getListNormalSettlementBasic(stlmntDtlIO);
		
		Iterator<StlmntDtlIO> iterator = arrStlmntDtlIO.iterator();
		while (iterator.hasNext()) {
			StlmntDtlIO io = iterator.next();
			isAddInterest = false;
			break;
		}
		
		return isAddInterest;
	}


    /**
     * Adds overdue rows for one period. Each rate is the normal rate plus an overdue add-on from
     * intOverdueRtList, whose entries setOvdRt builds.
     */
    @BxmCategory(logicalName = "Get Overdue Interest Calculation")
    protected void getOverdueInterestCalculation(ArrRealCore arr,
                                                 CashFlowGenVarVal genVarVo,
                                                 ArrCashFlowVal arrCashFlowValVos,
                                                 List<XtnInfoCore> intOverdueRtList,
                                                 List<ArrCashFlowVal> trgtCashFlowList,
                                                 String ovrdTpCd,
                                                 BigDecimal calcnBaseAmt,
                                                 String calcStartDt,
                                                 String calcEndDt,
                                                 String baseDt,
                                                 BigDecimal intAplyRt)
            throws BizApplicationException {
        String originAmtTpCd = "";
        int originSeqNbr = 0;
        BigDecimal amtAplyRt = BigDecimal.ZERO;
        ArrCashFlowVal trgtCashFlow;
        List<ArrIntRt> arrNrmIntRtList = null;

        // A zero rate means the normal rate is looked up: the rates for the period are fetched,
        // the first is used, and the list is kept to split the period later.
        if (intAplyRt.compareTo(BigDecimal.ZERO) == 0) {
            arrNrmIntRtList = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, genVarVo.getNotCur(),
                    PdIntRtStrctrClCdEnum.LOAN_NORMAL, calcStartDt, calcEndDt);
            ArrIntRt arrNrmIntRt = arrNrmIntRtList.get(0);
            intAplyRt = arrNrmIntRt.getAplyRt();
            if (logger.isDebugEnabled()) {
                logger.debug("HHHH intAplyRt = {}", intAplyRt);
            }
        }

        if (logger.isDebugEnabled()) {
            logger.debug("HHHH intOverdueRtList.size() = {}", intOverdueRtList.size());
        }

        // With one overdue entry, a single row is built at normal rate plus add-on, with no cap
        // applied.
        if (intOverdueRtList.size() == 1) {
            trgtCashFlow = makeNewCashFlow(arr, arrCashFlowValVos, genVarVo, 0, ovrdTpCd,
                    calcnBaseAmt, intAplyRt.add(intOverdueRtList.get(0).getBigDecimal("amtAplyRt")),
                    calcStartDt, calcEndDt, baseDt, originSeqNbr, originAmtTpCd, 0);

            trgtCashFlowList.add(trgtCashFlow);
        } else {
            ArrCashFlowVal trgtCashFlowRate = new ArrCashFlowVal();

            trgtCashFlowRate.setSctnStartDt(calcStartDt);
            trgtCashFlowRate.setSctnEndDt(calcEndDt);

            List<ArrCashFlowVal> trgtCashFlowListRate = null;
            // With several entries, the period is split by normal rate when the list was fetched;
            // otherwise it stays whole at intAplyRt.
            if (arrNrmIntRtList != null) {
                trgtCashFlowListRate = setIntCalcRate(trgtCashFlowRate, arrNrmIntRtList);
            } else {
                trgtCashFlowListRate = new ArrayList<>();

                trgtCashFlowRate.setAplyRt(intAplyRt);

                trgtCashFlowListRate.add(trgtCashFlowRate);

                if (logger.isDebugEnabled()) {
                    logger.debug("HHHH {}~{} : {}", trgtCashFlowRate.getSctnStartDt(), trgtCashFlowRate.getSctnEndDt(),
                            trgtCashFlowRate.getAplyRt());
                }
            }

            String nrmRateStartDt = null;
            String nrmRateEndDt = null;
            BigDecimal nrmRateAplyRt = BigDecimal.ZERO;

            for (ArrCashFlowVal rateIo : trgtCashFlowListRate) {
                nrmRateStartDt = rateIo.getSctnStartDt();
                nrmRateEndDt = rateIo.getSctnEndDt();
                nrmRateAplyRt = rateIo.getAplyRt();

                for (int j = 0; j < intOverdueRtList.size(); j++) {
                    if (logger.isDebugEnabled()) {
                        logger.debug("HHHH {}~{}", intOverdueRtList.get(j).getString("startDt"),
                                intOverdueRtList.get(j).getString("endDt"));
                    }
                    // Each piece is compared with each tier: inside a tier it is taken whole, past
                    // a tier's end it is cut at that end, and ending inside a tier it starts at
                    // the tier start. Example: piece 0101–0401 with tiers 0101–0201 and 0201–0401
                    // yields 0101–0201 and 0201–0401. Every rate here is capped by
                    // getMaximumOverdueRate.
                    if (nrmRateStartDt.compareTo(intOverdueRtList.get(j).getString("startDt")) >= 0
                            && nrmRateEndDt.compareTo(intOverdueRtList.get(j).getString("endDt")) <= 0) {
                        amtAplyRt = nrmRateAplyRt.add(intOverdueRtList.get(j).getBigDecimal("amtAplyRt"));
                        amtAplyRt = _getIntCalculatorLnCmmnUtil().getMaximumOverdueRate(arr, amtAplyRt);

                        trgtCashFlow = makeNewCashFlow(arr, arrCashFlowValVos, genVarVo, 0, ovrdTpCd,
                                calcnBaseAmt, amtAplyRt, nrmRateStartDt, nrmRateEndDt,
                                baseDt, originSeqNbr, originAmtTpCd, 0);

                        trgtCashFlowList.add(trgtCashFlow);

                        if (logger.isDebugEnabled()) {
                            logger.debug("HHHH {} : {} {} ~ {}", trgtCashFlow.getAmtTpCd(),
                                    trgtCashFlow.getCalcnBaseAmt(), trgtCashFlow.getSctnStartDt(), trgtCashFlow.getSctnEndDt());
                        }
                    } else if (nrmRateEndDt.compareTo(intOverdueRtList.get(j).getString("endDt")) > 0) {
                        amtAplyRt = nrmRateAplyRt.add(intOverdueRtList.get(j).getBigDecimal("amtAplyRt"));
                        amtAplyRt = _getIntCalculatorLnCmmnUtil().getMaximumOverdueRate(arr, amtAplyRt);

                        trgtCashFlow = makeNewCashFlow(arr, arrCashFlowValVos, genVarVo, 0, ovrdTpCd,
                                calcnBaseAmt, amtAplyRt, nrmRateStartDt, intOverdueRtList.get(j).getString("endDt"),
                                baseDt, originSeqNbr, originAmtTpCd, 0);

                        trgtCashFlowList.add(trgtCashFlow);

                        if (logger.isDebugEnabled()) {
                            logger.debug("HHHH {} : {} {} ~ {}", trgtCashFlow.getAmtTpCd(),
                                    trgtCashFlow.getCalcnBaseAmt(), trgtCashFlow.getSctnStartDt(), trgtCashFlow.getSctnEndDt());
                        }
                    } else if (nrmRateEndDt.compareTo(intOverdueRtList.get(j).getString("startDt")) > 0 &&
                            nrmRateEndDt.compareTo(intOverdueRtList.get(j).getString("endDt")) <= 0) {
                        amtAplyRt = nrmRateAplyRt.add(intOverdueRtList.get(j).getBigDecimal("amtAplyRt"));
                        amtAplyRt = _getIntCalculatorLnCmmnUtil().getMaximumOverdueRate(arr, amtAplyRt);

                        trgtCashFlow = makeNewCashFlow(arr, arrCashFlowValVos, genVarVo, 0, ovrdTpCd,
                                calcnBaseAmt, amtAplyRt, intOverdueRtList.get(j).getString("startDt"), nrmRateEndDt,
                                baseDt, originSeqNbr, originAmtTpCd, 0);

                        trgtCashFlowList.add(trgtCashFlow);

                        if (logger.isDebugEnabled()) {
                            logger.debug("HHHH {} : {} {} ~ {}", trgtCashFlow.getAmtTpCd(),
                                    trgtCashFlow.getCalcnBaseAmt(), trgtCashFlow.getSctnStartDt(), trgtCashFlow.getSctnEndDt());
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds an early-repayment fee row when the condition says to collect, no repayment priority is
     * registered, the rate is positive and baseDt is before the fee end date.
     */
    @BxmCategory(logicalName = "Get Interest Calculation")
    protected void getEarlyRepaymentFee(ArrRealCore arr,
                                        XtnInfoCore xtnInfo,
                                        List<ArrCashFlowVal> trgtCashFlowList,
                                        String baseDt,
                                        BigDecimal principalAmount,
                                        String crncyCd)
            throws BizApplicationException {
        CashFlowGenVarVal genVarVo = (CashFlowGenVarVal)xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
        BigDecimal elyRpymntFeeRate = BigDecimal.ZERO;
        boolean isElyRpymntFeeCollect = false;
        boolean isRpymntPrityRgstrn = false;
        String mtrtyBaseDt = "";
        String feeCalcnBaseDt = "";
        String elyRpymntFeeEndDt = "";

        String fee_collect_yn = _getIntCalculatorLnCmmnUtil().getArrListCnd(arr, PdCndEnum.
                EARLY_REPAYMENT_FEE_COLLECT_YN.getValue());
        String rpymntPrityRgstrnYn =
                arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.REPAYMENT_PRIORITY_REGISTRATION_YN.getValue());
        if (rpymntPrityRgstrnYn != null && CCM01.YES.equals(rpymntPrityRgstrnYn)) {
            isRpymntPrityRgstrn = true;
        }

        if (logger.isDebugEnabled()) {
            logger.debug("HHHH getEarlyRepaymentFee.fee_collect_yn: {}", fee_collect_yn);
        }
        if (fee_collect_yn != null && CCM01.YES.equals(fee_collect_yn) && !isRpymntPrityRgstrn) {
            isElyRpymntFeeCollect = true;

            String feeRate = _getIntCalculatorLnCmmnUtil().getPdListCnd(arr,
                    PdCndEnum.EARLY_REDEMPTION_FEE.getValue(), 0);
            elyRpymntFeeRate = new BigDecimal(feeRate);
            if (logger.isDebugEnabled()) {
                logger.debug("HHHH getEarlyRepaymentFee.elyRpymntFeeRate: {}", elyRpymntFeeRate);
            }
            // Fee base date is the earlier of three years after opening and the maturity date
            mtrtyBaseDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_Y.
                    getValue(), 3, arr.getArrOpnDt(), false);

            // The fee base date is the earlier of three years after opening and maturity; fees
            // stop one month before it.
            if (mtrtyBaseDt.compareTo(arr.getArrMtrtyDt()) < 0) {
                feeCalcnBaseDt = mtrtyBaseDt;
            } else {
                feeCalcnBaseDt = arr.getArrMtrtyDt();
            }
            elyRpymntFeeEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(
                    CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), -1, feeCalcnBaseDt, false);
        }
        if (logger.isDebugEnabled()) {
            logger.debug("HHHH getEarlyRepaymentFee.elyRpymntFeeEndDt: {}", elyRpymntFeeEndDt);
        }
        if (isElyRpymntFeeCollect && elyRpymntFeeRate.compareTo(BigDecimal.ZERO) > 0
                && baseDt.compareTo(elyRpymntFeeEndDt) < 0) {
            int iResidualDayCnt = DateCoreUtils.getPeriodBetween(baseDt, feeCalcnBaseDt);
            int iLoanDayCnt = DateCoreUtils.getPeriodBetween(arr.getArrOpnDt(), feeCalcnBaseDt);
            BigDecimal residualDayCnt = new BigDecimal(iResidualDayCnt);
            BigDecimal loanDayCnt = new BigDecimal(iLoanDayCnt);
            ArrCashFlowVal srcFeeCashFlow = new ArrCashFlowVal();
            srcFeeCashFlow.setInstCd(arr.getInstCd());
            srcFeeCashFlow.setArrId(arr.getArrId());
            srcFeeCashFlow.setAmtTpCd(AmtTpCoreEnum.LN_ERLY_TRMNTN_FEE.getValue());
            srcFeeCashFlow.setCrncyCd(arr.getCrncyCd());
            srcFeeCashFlow.setCalcnBaseAmt(principalAmount);
            srcFeeCashFlow.setSctnStartDt(baseDt);
            srcFeeCashFlow.setSctnEndDt(baseDt);
            srcFeeCashFlow.setRpymntSchdldDt(baseDt);

            srcFeeCashFlow.setAplyRt(elyRpymntFeeRate.setScale(4, BigDecimal.ROUND_HALF_UP));
            BigDecimal devisor = new BigDecimal(100);
            // Fee = principal × rate × remaining days ÷ loan days ÷ 100, rounded by the
            // arrangement's rule. Example: 10,000,000 × 1.5 × 365 ÷ 1,095 ÷ 100 = 50,000.
            BigDecimal elyRpymntFee = principalAmount.multiply(elyRpymntFeeRate).multiply(residualDayCnt).
                    divide(loanDayCnt, MathContext.DECIMAL64).divide(devisor, MathContext.DECIMAL64);
            BigDecimal bdElyRpymntFee = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr,
                    elyRpymntFee, crncyCd);

            srcFeeCashFlow.setTdyRpymntAmt(bdElyRpymntFee);

            // The repaid amount starts at zero, rounded to the currency's repayment unit.
            BigDecimal feeRpymntAmt = LnIntCalcCoreUtilImpl.roundAmountByCurrency(BigDecimal.ZERO, genVarVo.getNotCur(), genVarVo.getCcyRpayRndUnit());
            srcFeeCashFlow.setRpymntAmt(feeRpymntAmt);

            srcFeeCashFlow.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());

            srcFeeCashFlow.setCrtnBaseDt(srcFeeCashFlow.getSctnStartDt());

            // The remark is built into EARLY_REPAYMENT_FEE and read back onto the row, so
            // makeSettlementList can attach it to the settlement detail.
            makeErlyTrmntnFeeRmk(arr, xtnInfo, principalAmount, elyRpymntFeeRate, residualDayCnt, loanDayCnt,
                    bdElyRpymntFee);

            srcFeeCashFlow.setErlyRpymntFeeRmkCntnt(xtnInfo.getString(IntCalcXtnInfoEnum.EARLY_REPAYMENT_FEE.getValue()));

            trgtCashFlowList.add(srcFeeCashFlow);
        }
    }


    /**
     * Same eligibility and dates as getEarlyRepaymentFee, but the amount comes from the fee
     * calculator for the early-repayment service; the day counts only feed the remark.
     */
    @BxmCategory(logicalName = "Get Interest Calculation")
    protected void getEarlyRepaymentFeePd(ArrRealCore arr, XtnInfoCore xtnInfo,  List<ArrCashFlowVal> trgtCashFlowList, String baseDt, BigDecimal principalAmount, String crncyCd) throws BizApplicationException {

        CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());

        BigDecimal elyRpymntFeeRate =  BigDecimal.ZERO;
        boolean isElyRpymntFeeCollect = false;
        boolean isRpymntPrityRgstrn   = false;
        String mtrtyBaseDt = "";
        String feeCalcnBaseDt = "";
        String elyRpymntFeeEndDt = "";
        
        // Get Prepayment fee condition
        String fee_collect_yn = _getIntCalculatorLnCmmnUtil().getArrListCnd(arr, PdCndEnum.EARLY_REPAYMENT_FEE_COLLECT_YN.getValue());  // 조기상환수수료 유무
        String rpymntPrityRgstrnYn = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.REPAYMENT_PRIORITY_REGISTRATION_YN.getValue());  // 상환우선권등록여부
        
        // 상환우선권등록 시 면제 처리
        if (rpymntPrityRgstrnYn!=null && CCM01.YES.equals(rpymntPrityRgstrnYn)) {
        	isRpymntPrityRgstrn = true; 
        }
        
        if ( logger.isDebugEnabled() ) {
            logger.debug("HHHH getEarlyRepaymentFee.fee_collect_yn: {}", fee_collect_yn);
        }
        
        // 수수료 면제 처리 
        if (fee_collect_yn!=null && CCM01.YES.equals(fee_collect_yn) && !isRpymntPrityRgstrn) { // 조기상환수수료 유무
            isElyRpymntFeeCollect = true;
            
            String feeRate = _getIntCalculatorLnCmmnUtil().getPdListCnd(arr, PdCndEnum.EARLY_REDEMPTION_FEE.getValue(), 0);  // 조기상환수수료율
            elyRpymntFeeRate =  new BigDecimal(feeRate);
            
            if ( logger.isDebugEnabled() ) {
                logger.debug("HHHH getEarlyRepaymentFee.elyRpymntFeeRate: {}", elyRpymntFeeRate);
            }
            // 신규일 3년경과일과 만기일 중 이른 날을 수수료 계산 기준일로 함
            mtrtyBaseDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_Y.getValue(), 3, arr.getArrOpnDt(), false);
            if ( mtrtyBaseDt.compareTo(arr.getArrMtrtyDt()) < 0)
                feeCalcnBaseDt = mtrtyBaseDt;
            else
                feeCalcnBaseDt = arr.getArrMtrtyDt();
            
            elyRpymntFeeEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), -1, feeCalcnBaseDt, false);
        }
        
        if ( logger.isDebugEnabled() )
            logger.debug("HHHH getEarlyRepaymentFee.elyRpymntFeeEndDt: {}", elyRpymntFeeEndDt);
        
        if (    isElyRpymntFeeCollect
             && elyRpymntFeeRate.compareTo(BigDecimal.ZERO) > 0
             && baseDt.compareTo(elyRpymntFeeEndDt) < 0 ) {// 수수료 부과기간 이내
            // 잔존일수 계산
            int iResidualDayCnt = DateCoreUtils.getPeriodBetween(baseDt, feeCalcnBaseDt);
            // 대출기간
            int iLoanDayCnt = DateCoreUtils.getPeriodBetween(arr.getArrOpnDt(), feeCalcnBaseDt);
            BigDecimal residualDayCnt = new BigDecimal(iResidualDayCnt);
            BigDecimal loanDayCnt = new BigDecimal(iLoanDayCnt);
            // 수수료 계산 
            CalFeeInput calFeeInput = new CalFeeInput();
            calFeeInput.setTxBaseDt(_getCmnContext().getTxDate());
            // The fee transaction date is the context reckoning date when set, otherwise the
            // transaction date.
            if (StringUtils.isEmpty(_getCmnContext().getRckngDt())) {
                calFeeInput.setTxDt(_getCmnContext().getTxDate());                  //거래일
            } else {
                calFeeInput.setTxDt(_getCmnContext().getRckngDt());                 //거래일
            }
            calFeeInput.setInstCd(arr.getInstCd());
            calFeeInput.setTxAmt(principalAmount);
            calFeeInput.setTxCrncyCd(arr.getCrncyCd());
            calFeeInput.setLevyCrncyCd(_getInstParmProvider().getInstParm(InstParamEnum.INSTITUTION_BASE_CURRENCY_CODE.getValue()));
            calFeeInput.setPdCd(arr.getPdCd());
            calFeeInput.setTxHms(_getCmnContext().getTxHhmmss());
            
            //조기상환 수수료 조건 셋팅
            List<FeeCndCrtn> feeCndCrtnList = new ArrayList<FeeCndCrtn>();
            FeeCndCrtn feeCndCrtn = null;
            ArrCndCore arrCndDtl = null; 
            
            //조기상환 수수료 조건 MAP
            Map<String, String> cndVal = new HashMap<String, String>(); 
            // For each condition code the calculator lists, the arrangement's value is used when
            // present. Three further codes carrying principal, opening date and maturity date are
            // always added and override any arrangement value under the same code.
            Map<String, String> feeCndList = this._getCalFee().getListCalculationFeeCndAll(calFeeInput, ArrSrvcCoreEnum.EARLY_REPAYMENT.getValue());
            for (String feeCndKey : feeCndList.keySet()) {
                arrCndDtl = arr.getArrCndCore(feeCndKey);
                if(null != arrCndDtl && null != arrCndDtl.getCndVal()) {
                    cndVal.put(feeCndKey, arrCndDtl.getCndVal()); 
                }
            }
            
            //조건 기본값 셋팅 
            cndVal.put("A0004",  principalAmount.toString());    //원금
            cndVal.put("D9007",  arr.getArrOpnDt());   //상품시작일
            cndVal.put("D0105",  arr.getArrMtrtyDt());   //상품종료일
            
            //조건 셋팅
            for(String cndkey :  cndVal.keySet()){
                // A HashMap has no fixed iteration order, so the order of the condition list can
                // differ between runs. A condition with an empty value is still sent, without a
                // text value.
                feeCndCrtn = new FeeCndCrtn();
                feeCndCrtn.setCndCd(cndkey);
                // 조건값이 있는 경우에만 조건값 설정
                if(null != cndVal.get(cndkey) && !cndVal.get(cndkey).isEmpty()) {
                    feeCndCrtn.setTxtCndVal(null==cndVal.get(cndkey)?"0":cndVal.get(cndkey));
                }  
                feeCndCrtnList.add(feeCndCrtn);
            }
            
            calFeeInput.setFeeCndCrtn(feeCndCrtnList);
            
            if ( logger.isDebugEnabled() )  
                logger.debug("HHH _calculateServiceFee  ==> feeCndCrtnList = {}", feeCndCrtnList);
            
            //수수료 산출
            CalculationFeeOut out = this._getCalFee().calculateFee(ArrSrvcCoreEnum.EARLY_REPAYMENT.getValue(), calFeeInput, true) ;
            
            if ( logger.isDebugEnabled() )  
                logger.debug("HHH _calculateServiceFee  ==> out = {}", out);
            
            // A null result adds nothing; otherwise each fee value yields one row built from its
            // first detail.
            if (null != out) {
                ArrCashFlowVal srcFeeCashFlow = null;
                for (CalculationFeeVal feeCalcnVal : out.getCalFeeVal()) {
                    srcFeeCashFlow = new ArrCashFlowVal();
                    srcFeeCashFlow.setInstCd(arr.getInstCd());
                    srcFeeCashFlow.setArrId(arr.getArrId());
                    srcFeeCashFlow.setAmtTpCd(AmtTpCoreEnum.LN_ERLY_TRMNTN_FEE.getValue());
                    srcFeeCashFlow.setCrncyCd(arr.getCrncyCd());
                    srcFeeCashFlow.setCalcnBaseAmt(feeCalcnVal.getCalFeeValDtl().get(0).getFeeBaseAmt());
                        
                    srcFeeCashFlow.setSctnStartDt(baseDt);
                    srcFeeCashFlow.setSctnEndDt(baseDt);
                    srcFeeCashFlow.setRpymntSchdldDt(baseDt);
                    BigDecimal devisor = new BigDecimal(100);
                    // The detail's rate is multiplied by 100 for the row, so 0.015 becomes 1.5,
                    // and the same figure goes into the remark.
                    srcFeeCashFlow.setAplyRt(feeCalcnVal.getCalFeeValDtl().get(0).getFeeRt().multiply(devisor));
                    srcFeeCashFlow.setTdyRpymntAmt(feeCalcnVal.getCalFeeValDtl().get(0).getFeeAmt());
                    BigDecimal feeRpymntAmt = LnIntCalcCoreUtilImpl.roundAmountByCurrency(BigDecimal.ZERO, genVarVo.getNotCur(), genVarVo.getCcyRpayRndUnit());
                    srcFeeCashFlow.setRpymntAmt(feeRpymntAmt);
                    srcFeeCashFlow.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
                    srcFeeCashFlow.setCrtnBaseDt(srcFeeCashFlow.getSctnStartDt());
                        
                    // remarks
                    makeErlyTrmntnFeeRmk(arr, xtnInfo, principalAmount, srcFeeCashFlow.getAplyRt(), residualDayCnt, loanDayCnt, feeCalcnVal.getCalFeeValDtl().get(0).getFeeAmt());
                    srcFeeCashFlow.setErlyRpymntFeeRmkCntnt(xtnInfo.getString(IntCalcXtnInfoEnum.EARLY_REPAYMENT_FEE.getValue()));
                        
                    trgtCashFlowList.add(srcFeeCashFlow);
                }
            }
        }
    }
    
    
    /**
     * Adds refund rows for normal interest already settled beyond baseDt, computed on
     * principalAmount. Returns the same list it was given.
     */
    @BxmCategory(logicalName = "Get Day Count")
    protected List<ArrCashFlowVal> getRtrnInterest(ArrRealCore arr,  List<ArrCashFlowVal> trgtCashFlowList,  BigDecimal principalAmount,   String baseDt,   String lastIntCalcnDt,   String dcntConvn) throws BizApplicationException {
        if ( logger.isDebugEnabled() ) {
            logger.debug("HHH principalAmount : {}", principalAmount);
            logger.debug("HHH baseDt : {}", baseDt);
            logger.debug("HHH lastIntCalcnDt : {}", lastIntCalcnDt);    
        }
        
        //조기상환 다음날 이후부터 환불처리
        String tmpLastIntCalcnDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, baseDt, false);
        // No refund is made when the last calculation date is the day after baseDt.
        if (tmpLastIntCalcnDt.equals(lastIntCalcnDt)) {
            return trgtCashFlowList;
        }
        
        // Select ListArrTxCoreWithAmtTp by Inquiry Date, arr : Arrangement for Loan Abstract
        ArrTxInqryDtIn arrTxInqryDtIn = new ArrTxInqryDtIn();
        arrTxInqryDtIn.setInqryStartDt(arr.getArrOpnDt());
        arrTxInqryDtIn.setInqryEndDt(baseDt);
        List<String> amtTpList = new ArrayList<>();
        amtTpList.add(AmtTpCoreEnum.LN_NORMAL_INT.getValue());
        arrTxInqryDtIn.setAmtTpCdList(amtTpList);
        
        if ( logger.isDebugEnabled() ) 
            logger.debug("HHH arrTxInqryDtIn : {}", arrTxInqryDtIn.toString());
        
        // Collect StlmntCalcnDtlIO from the settlements of the arrangement transactions
        List<StlmntCalcnDtlIO> outList = new ArrayList<StlmntCalcnDtlIO>();
        StlmntCalcnDtlIO out = new StlmntCalcnDtlIO();
        // Settled transactions with normal interest, from opening to baseDt, are read.
        List<ArrTxCore> arrTxList = _getArrTxMngrImpl().getListArrTxCoreWithAmtTp(arrTxInqryDtIn, arr);
        for (ArrTxCore arrTx : arrTxList) {
            if ( logger.isDebugEnabled() ) {
                logger.debug("HHH arrTx : {}", arrTx.toString());
                logger.debug("HHH arrTx : {}", arrTx.getListSettlement().toString());
            }
            List<StlmntDtlIO> stlmntDtlIO = arrTx.getListSettlement();
            for(StlmntDtlIO inDto: stlmntDtlIO) {
                List<StlmntCalcnDtlIO> stlmntCalcnDtlIO = inDto.getStlmntCalcnDList();
                for(StlmntCalcnDtlIO io:stlmntCalcnDtlIO) {
                    if(io.getPrchsRtrnYn().equals(CCM01.NO)) {
                        // A NO-flag normal-interest detail counts when baseDt lies in its period
                        // or the period starts after baseDt. A period containing baseDt refunds
                        // from baseDt to its end; a later one from its start to the earlier of its
                        // end and lastIntCalcnDt. Example: interest settled 0101–0201 with baseDt
                        // 0115 refunds 0115–0201.
                        if( AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(io.getAmtTpCd()) 
                            && ( (baseDt.compareTo(io.getCalcnStartDt()) >= 0 && baseDt.compareTo(io.getCalcnEndDt()) <= 0) 
                                ||  baseDt.compareTo(io.getCalcnStartDt()) < 0) ) {
                                out = new StlmntCalcnDtlIO();
                                if(baseDt.compareTo(io.getCalcnStartDt()) >= 0 && baseDt.compareTo(io.getCalcnEndDt()) <= 0) {
                                    out.setCalcnStartDt(baseDt);
                                    out.setCalcnEndDt(io.getCalcnEndDt());
                                    out.setAplyIntRt(io.getAplyIntRt());
                                } else {
                                    out.setCalcnStartDt(io.getCalcnStartDt());
                                    if(lastIntCalcnDt.compareTo(io.getCalcnEndDt()) < 0) {
                                        out.setCalcnEndDt(lastIntCalcnDt);
                                    } else {
                                        out.setCalcnEndDt(io.getCalcnEndDt());
                                    }
                                    out.setAplyIntRt(io.getAplyIntRt());
                                }
                                outList.add(out);
                        }
                    }
                }
            }
        }

        if ( logger.isDebugEnabled() )  
            logger.debug("HHH outList : {}", outList.toString());
        
        ArrCashFlowVal trgtCashFlow = new ArrCashFlowVal();
        for ( StlmntCalcnDtlIO trgtio : outList ) {
            trgtCashFlow = new ArrCashFlowVal();
            trgtCashFlow.setInstCd(arr.getInstCd());
            trgtCashFlow.setArrId(arr.getArrId());
            trgtCashFlow.setCrncyCd(arr.getCrncyCd());
            trgtCashFlow.setAmtTpCd(AmtTpCoreEnum.LN_NORMAL_INT.getValue());
            
            trgtCashFlow.setCalcnBaseAmt(principalAmount);
            
            // When the arrangement opens on baseDt and the period starts that day, the refund
            // starts one day later.
            if (arr.getArrOpnDt().compareTo(baseDt)==0 && arr.getArrOpnDt().compareTo(trgtio.getCalcnStartDt())==0)
                trgtCashFlow.setSctnStartDt(LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, trgtio.getCalcnStartDt(), false));
            else
                trgtCashFlow.setSctnStartDt(trgtio.getCalcnStartDt());
            trgtCashFlow.setSctnEndDt(trgtio.getCalcnEndDt());
            trgtCashFlow.setAplyRt(trgtio.getAplyIntRt());
            trgtCashFlow.setRpymntSchdldDt(baseDt);
            // Refund rows carry YES, so simulateRepaymentAmount subtracts them from interest.
            // Their interest uses the BALANCE_REPAYMENT type.
            trgtCashFlow.setPrchsRtrnYn(CCM01.YES);
            
            BigDecimal intAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(principalAmount, trgtCashFlow.getAplyRt(), trgtCashFlow.getSctnStartDt(), 
                                                                                         trgtCashFlow.getSctnEndDt(), dcntConvn, trgtCashFlow.getCrncyCd(), LnTxTpCdCoreEnum.BALANCE_REPAYMENT.getValue());
            BigDecimal bdIntAmt = this._getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmt, trgtCashFlow.getCrncyCd());
            
            trgtCashFlow.setRpymntSchdldAmt(bdIntAmt);
            trgtCashFlow.setTdyRpymntAmt(bdIntAmt);
            trgtCashFlow.setRpymntAmt(BigDecimal.ZERO);
            trgtCashFlow.setCrtnBaseDt(trgtCashFlow.getSctnStartDt());
            
            trgtCashFlowList.add(trgtCashFlow);
        }
            
        return trgtCashFlowList;
    }


    /**
     * Adds refund rows for overdue interest settled within startDt..endDt, each clipped to that
     * window by _makeRtnList.
     */
    @BxmCategory(logicalName = "Get Overdue Rtrn Interest")
    protected void getOverdueRtrnInterest(ArrRealCore arr, XtnInfoCore xtnInfo, List<ArrCashFlowVal> trgtCashFlowList,
                                          String baseDt, String startDt, String endDt)
            throws BizApplicationException {

        CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
        String rpayMeth = genVarVo.getRpayMeth();
        String dcntConvn = _getIntCalculatorLnCmmnUtil().getDayCntConvn(rpayMeth);
        String expiDd = genVarVo.getExpiDd();
        BigDecimal ovrIntBasRt = BigDecimal.ZERO;

        List<ArrTxCore> arrTxList = _getArrTxListWithAmtTpCd(arr, baseDt, false);

        StlmntCalcnDtlIO out = new StlmntCalcnDtlIO();

        for (ArrTxCore arrTx : arrTxList) {

            List<StlmntDtlIO> stlmntDtlIO = arrTx.getListSettlement();

            for (StlmntDtlIO inDto : stlmntDtlIO) {

                List<StlmntCalcnDtlIO> stlmntCalcnDtlIO = inDto.getStlmntCalcnDList();

                for (StlmntCalcnDtlIO io : stlmntCalcnDtlIO) {

                    out = null;

                    if (io.getPrchsRtrnYn().equals(CCM01.NO)) {
                        if (AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(io.getAmtTpCd()) ||
                                AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue().equals(io.getAmtTpCd()) ||
                                AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue().equals(io.getAmtTpCd())) {

                            out = this._makeRtnList(startDt, endDt, io);

                            if (out != null) {

                                if (AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue().equals(out.getAmtTpCd())) {
                                    List<ArrIntRt> arrOvrIntRtList = _getIntCalculatorLnCmmnUtil()
                                            .getArrLoanInterestRate(arr, genVarVo.getNotCur(), PdIntRtStrctrClCdEnum.LOAN_NORMAL,
                                                    out.getCalcnStartDt(), out.getCalcnEndDt());

                                    ArrIntRt arrOvrIntRt = arrOvrIntRtList.get(0);

                                    // Principal overdue refunds drop the normal rate, so only the
                                    // add-on is refunded. Example: 15% settled with a normal rate
                                    // of 5% gives a 10% refund row.
                                    out.setAplyIntRt(out.getAplyIntRt().subtract(arrOvrIntRt.getAplyRt()));

                                }

                                // Refund rows go through getInterestCalculation with flag YES and
                                // no rate list, so interest is computed at the clipped detail's
                                // rate.
                                this.getInterestCalculation(arr, xtnInfo, trgtCashFlowList, null,
                                        new Throwable().getStackTrace()[0].getLineNumber(), out.getAmtTpCd(), baseDt, out.getCalcnBaseAmt(),
                                        out.getCalcnStartDt(), out.getCalcnEndDt(), out.getAplyIntRt(), CCM01.YES, dcntConvn, null,
                                        BigDecimal.ZERO, null, null, null, false, null);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds overdue-interest refunds for deposit-linked loans from settlements and from the
     * daily balances of the ARR_OVER_DRAFT arrangement, then adds the rows and sorts the list.
     */
    @BxmCategory(logicalName = "Get Overdue Rtrn Interest For Deposit Account Link Loan")
    protected void getOverdueRtrnInterestForDepositAccLinkLoan(ArrRealCore arr, XtnInfoCore xtnInfo,
                                                               List<ArrCashFlowVal> trgtCashFlowList, String baseDt, String startDt,
                                                               String endDt)
            throws BizApplicationException {

        if (this.logger.isDebugEnabled()) {
            this.logger.debug("\r\n[IntCalculatorLnBaseImpl.getOverdueRtrnInterestForDepositAccLinkLoan] START!!");
            this.logger.debug("\r\n[IntCalculatorLnBaseImpl.getOverdueRtrnInterestForDepositAccLinkLoan] arr : [{}]",
                    new Object[]{arr.toString()});
            this.logger.debug("\r\n[IntCalculatorLnBaseImpl.getOverdueRtrnInterestForDepositAccLinkLoan] trgtCashFlowList : [{}]",
                    new Object[]{trgtCashFlowList.toString()});
            this.logger.debug(
                    "\r\n[IntCalculatorLnBaseImpl.getOverdueRtrnInterestForDepositAccLinkLoan] baseDt : [{}] / startDt : [{}] / endDt : [{}]",
                    new Object[]{baseDt, startDt, endDt});
        }

        xtnInfo.printLog(this.logger,
                "[IntCalculatorLnPurchaseReturnAmountImpl.getLoanInterestAmountByDeathInformation] xtnInfo");

        CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
        String rpayMeth = genVarVo.getRpayMeth();
        String dcntConvn = _getIntCalculatorLnCmmnUtil().getDayCntConvn(rpayMeth);
        // The business date computed for maturity later decides whether the normal rate is removed
        // from balance-overdue rates.
        String arrMtrtyDt = getBusinessDate(arr.getArrMtrtyDt());
        ArrRealCore arrForOverdraft = (ArrRealCore) xtnInfo.getT(IntCalcXtnInfoEnum.ARR_OVER_DRAFT.getValue());

        boolean isBalOverDue = false;

        // This query also includes normal and unpaid interest types, unlike the one used by
        // getOverdueRtrnInterest.
        List<ArrTxCore> arrTxList = _getArrTxListWithAmtTpCd(arr, baseDt, true);
        List<StlmntCalcnDtlIO> outList = new ArrayList<StlmntCalcnDtlIO>();
        List<ArrCashFlowIO> arrCashFlowIOList = new ArrayList<ArrCashFlowIO>();

        for (ArrTxCore arrTx : arrTxList) {

            List<StlmntDtlIO> stlmntDtlIO = arrTx.getListSettlement();
            // Balance-overdue rows stored as JSON in settlement extensions are gathered per
            // transaction.
            arrCashFlowIOList.addAll(_getStlmntMXtnInfo(stlmntDtlIO, startDt, endDt));

            for (StlmntDtlIO inDto : stlmntDtlIO) {

                List<StlmntCalcnDtlIO> stlmntCalcnDtlIO = inDto.getStlmntCalcnDList();

                for (StlmntCalcnDtlIO io : stlmntCalcnDtlIO) {

                    if (this.logger.isDebugEnabled()) {
                        this.logger.debug(
                                "\r\n[IntCalculatorLnBaseImpl.getOverdueRtrnInterestForDepositAccLinkLoan] stlmntCalcnDtlIO : [{}]",
                                new Object[]{io.toString()});
                    }

                    if (CCM01.NO.equals(io.getPrchsRtrnYn())) {
                        if (AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(io.getAmtTpCd())
                                || AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue().equals(io.getAmtTpCd())
                                || AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue().equals(io.getAmtTpCd())) {
                            // The collected details are the settlement's own objects, so the
                            // updates below change them.
                            outList.add(io);

                        }

                    }

                }

            }

        }

        // The JSON rows are appended to the details with type, base, dates and rate, but no flag.
        _convertStlmntArrCashFlowIOToCalcnDtlIO(arr, outList, arrCashFlowIOList);

        List<StlmntCalcnDtlIO> stlmntCalcnDtlIOList = new ArrayList<StlmntCalcnDtlIO>();

        // Clear the amount type of duplicate entries so that they are skipped below
        for (int i = 0; i < outList.size(); i++) {

            // Entries matching an earlier one in type, dates, base and rate lose their type, so
            // the first occurrence survives and the cleared ones are skipped below.
            if (outList.get(i).getAmtTpCd() != null && !StringUtils.isEmpty(outList.get(i).getAmtTpCd())) {

                for (int j = 0; j < outList.size(); j++) {

                    if (i != j) {

                        if (outList.get(i).getAmtTpCd().equals(outList.get(j).getAmtTpCd())) {

                            if (outList.get(i).getCalcnStartDt().equals(outList.get(j).getCalcnStartDt())) {

                                if (outList.get(i).getCalcnEndDt().equals(outList.get(j).getCalcnEndDt())) {

                                    if (outList.get(i).getCalcnBaseAmt().compareTo(outList.get(j).getCalcnBaseAmt()) == 0) {

                                        if (outList.get(i).getAplyIntRt().compareTo(outList.get(j).getAplyIntRt()) == 0) {

                                            outList.get(j).setAmtTpCd(null);

                                        }

                                    }

                                }

                            }

                        }

                    }

                }

            }

        }

        if (this.logger.isDebugEnabled()) {
            this.logger.debug("\r\n[IntCalculatorLnBaseImpl.getOverdueRtrnInterestForDepositAccLinkLoan] outList : [{}]",
                    new Object[]{outList.toString()});
        }

        for (StlmntCalcnDtlIO stlmntCalcnDtlIO : outList) {
            if (stlmntCalcnDtlIO.getAmtTpCd() != null && !StringUtils.isEmpty(stlmntCalcnDtlIO.getAmtTpCd())) {

                // Balance-overdue bases are reset to zero, because they are rebuilt from daily
                // balances below.
                if (AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue().equals(stlmntCalcnDtlIO.getAmtTpCd())) {
                    stlmntCalcnDtlIO.setCalcnBaseAmt(BigDecimal.ZERO);
                    isBalOverDue = true;
                }

                stlmntCalcnDtlIOList.add(stlmntCalcnDtlIO);

            }

        }

        if (this.logger.isDebugEnabled()) {
            this.logger.debug(
                    "\r\n[IntCalculatorLnBaseImpl.getOverdueRtrnInterestForDepositAccLinkLoan] stlmntCalcnDtlIOList : [{}]",
                    new Object[]{stlmntCalcnDtlIOList.toString()});

        }

        List<StlmntCalcnDtlIO> filnalStlmntCalcnDtlIOList = new ArrayList<StlmntCalcnDtlIO>();
        XtnInfoCore xtnFactor = new XtnInfoCore();
        List<ArrIntRt> arrNormalIntRt = new ArrayList<ArrIntRt>();

        if (isBalOverDue) {

            // Balance factors and normal rates are loaded only when a balance-overdue detail
            // exists.
            setXtnFactorBalanceListByStrartEndDate(startDt, endDt, arrForOverdraft, xtnFactor);

            arrNormalIntRt = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, arr.getCrncyCd(),
                    PdIntRtStrctrClCdEnum.LOAN_NORMAL, startDt, endDt);

        }

        ArrayList<String> dateSeries = new ArrayList<String>();

        // One entry per day from startDt up to, but not including, endDt.
        for (String nextDate = startDt; nextDate
                .compareTo(endDt) < 0; nextDate = LnIntCalcCoreUtilImpl.getDateAfterTerm(
                CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, nextDate, false)) {
            dateSeries.add(nextDate);
        }

        if (this.logger.isDebugEnabled()) {
            this.logger.debug(
                    "\r\n[IntCalculatorLnBaseImpl.getOverdueRtrnInterestForDepositAccLinkLoan] dateSeries : [{}]",
                    new Object[]{dateSeries});

        }

        String sctnStartDt = "";
        String sctnEndDt = "";
        BigDecimal balAmt = BigDecimal.ZERO;

        for (StlmntCalcnDtlIO stlmntCalcnDtlIO : stlmntCalcnDtlIOList) {

            if (this.logger.isDebugEnabled()) {
                this.logger.debug(
                        "\r\n[IntCalculatorLnBaseImpl.getOverdueRtrnInterestForDepositAccLinkLoan] 적수 stlmntCalcnDtlIO : [{}]",
                        new Object[]{stlmntCalcnDtlIO.toString()});

            }

            // Only details overlapping the window are rebuilt; the others are dropped.
            if (stlmntCalcnDtlIO.getCalcnStartDt().compareTo(endDt) < 0
                    && stlmntCalcnDtlIO.getCalcnEndDt().compareTo(startDt) > 0) {

                String calcSctnStrDt = "";
                String calcSctnEndDt = "";
                BigDecimal totBalAmt = BigDecimal.ZERO;
                BigDecimal calcAplyRt = BigDecimal.ZERO;
                BigDecimal aplyRt = BigDecimal.ZERO;

                for (String dt : dateSeries) {

                    sctnStartDt = dt;
                    sctnEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(),
                            1, sctnStartDt, false);

                    // Only days inside the detail's period count; the first such day starts the
                    // new span.
                    if (stlmntCalcnDtlIO.getCalcnStartDt().compareTo(sctnStartDt) <= 0
                            && stlmntCalcnDtlIO.getCalcnEndDt().compareTo(sctnStartDt) > 0) {

                        calcSctnEndDt = "";

                        if (StringUtils.isEmpty(calcSctnStrDt)) {
                            calcSctnStrDt = sctnStartDt;
                        }

                        if (AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(stlmntCalcnDtlIO.getAmtTpCd())) {

                            // Interest-overdue details keep their own base and rate, taken once.
                            if (totBalAmt.compareTo(BigDecimal.ZERO) <= 0) {
                                totBalAmt = stlmntCalcnDtlIO.getCalcnBaseAmt();
                            }
                            if (calcAplyRt.compareTo(BigDecimal.ZERO) <= 0) {
                                calcAplyRt = stlmntCalcnDtlIO.getAplyIntRt();
                            }

                        } else {

                            xtnFactor.set(IntCalcXtnInfoEnum.FACTOR_CAL_FROM_DT.getValue(), sctnStartDt);
                            xtnFactor.set(IntCalcXtnInfoEnum.FACTOR_CAL_TO_DT.getValue(), sctnEndDt);

                            FormulaCoreRsltVal formulaRsltVal = _getFormulaCalculator().getFormulaValByInstParam(
                                    arrForOverdraft, InstParamEnum.ACCUMULATED_CALCULATION_METHOD, xtnFactor);

                            // Other types evaluate the accumulation formula for the day. A zero or
                            // positive result skips the day, and a negative result adds its
                            // absolute value to the base. Example: days of −1,000,000 and −900,000
                            // give a base of 1,900,000.
                            if (formulaRsltVal.getResultVal().compareTo(BigDecimal.ZERO) >= 0) {
                                continue;

                            } else {

                                balAmt = BigDecimal.ZERO;
                                balAmt = formulaRsltVal.getResultVal().abs();
                                totBalAmt = totBalAmt.add(balAmt);
                            }

                            if (calcAplyRt.compareTo(BigDecimal.ZERO) <= 0) {

                                // After the maturity business date, the day's normal rate is taken
                                // off the detail rate when the difference is positive; before it,
                                // the detail rate is used as is. The rate is fixed by the first
                                // day that sets a positive value.
                                if (arrMtrtyDt.compareTo(sctnStartDt) < 0) {

                                    aplyRt = BigDecimal.ZERO;

                                    aplyRt = _getPeriodNormalInterest(arrNormalIntRt, sctnStartDt);

                                    if (stlmntCalcnDtlIO.getAplyIntRt().subtract(aplyRt).compareTo(BigDecimal.ZERO) > 0) {
                                        calcAplyRt = stlmntCalcnDtlIO.getAplyIntRt().subtract(aplyRt);
                                    }

                                } else {

                                    calcAplyRt = stlmntCalcnDtlIO.getAplyIntRt();

                                }

                            }

                        }

                        calcSctnEndDt = sctnEndDt;

                    }

                }

                // The detail is overwritten with the rebuilt rate, the accumulated base and the
                // new span.
                stlmntCalcnDtlIO.setAplyIntRt(calcAplyRt);
                stlmntCalcnDtlIO.setCalcnBaseAmt(totBalAmt);
                stlmntCalcnDtlIO.setCalcnStartDt(calcSctnStrDt);
                stlmntCalcnDtlIO.setCalcnEndDt(calcSctnEndDt);

                filnalStlmntCalcnDtlIOList.add(stlmntCalcnDtlIO);

            }

        }

        if (this.logger.isDebugEnabled()) {
            this.logger.debug(
                    "\r\n[IntCalculatorLnBaseImpl.getOverdueRtrnInterestForDepositAccLinkLoan] filnalStlmntCalcnDtlIOList : [{}]",
                    new Object[]{filnalStlmntCalcnDtlIOList.toString()});

        }

        if (filnalStlmntCalcnDtlIOList != null) {

            if (!filnalStlmntCalcnDtlIOList.isEmpty()) {

                for (StlmntCalcnDtlIO stlmntCalcnDtlIO : filnalStlmntCalcnDtlIOList) {

                    if (AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(stlmntCalcnDtlIO.getAmtTpCd())) {

                        // Interest-overdue rows are computed over their span with flag YES.
                        getInterestCalculation(arr, xtnInfo, trgtCashFlowList, null,
                                new Throwable().getStackTrace()[0].getLineNumber(), stlmntCalcnDtlIO.getAmtTpCd(), baseDt,
                                stlmntCalcnDtlIO.getCalcnBaseAmt(), stlmntCalcnDtlIO.getCalcnStartDt(),
                                AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(stlmntCalcnDtlIO.getAmtTpCd())
                                        ? stlmntCalcnDtlIO.getCalcnEndDt()
                                        : LnIntCalcCoreUtilImpl.getDateAfterTerm(
                                        CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, stlmntCalcnDtlIO.getCalcnStartDt(), false),
                                stlmntCalcnDtlIO.getAplyIntRt(), CCM01.YES, dcntConvn, null, BigDecimal.ZERO,
                                null, null, null, false, null);

                    } else {

                        BigDecimal calcnIntAmt = BigDecimal.ZERO;
                        BigDecimal rpymntIntAmt = BigDecimal.ZERO;

                        // Other rows compute interest on the accumulated base for one day, the
                        // base being a sum of daily balances. The row carries the detail's own
                        // flag.
                        calcnIntAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
                                stlmntCalcnDtlIO.getCalcnBaseAmt(), stlmntCalcnDtlIO.getAplyIntRt(),
                                stlmntCalcnDtlIO.getCalcnStartDt(),
                                LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1,
                                        stlmntCalcnDtlIO.getCalcnStartDt(), false),
                                dcntConvn, arr.getCrncyCd(), LnTxTpCdCoreEnum.ACMLT_REPAYMENT.getValue());

                        rpymntIntAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, calcnIntAmt,
                                arr.getCrncyCd());

                        stlmntCalcnDtlIO.setStlmntAmt(rpymntIntAmt);

                        trgtCashFlowList.add(_convertStlmntCalcnDtlIOToArrCashFlowVal(arr, stlmntCalcnDtlIO));

                    }

                }

            }

        }

        // The list is sorted by sequence number and section end after all rows are added.
        Comparator<Object> comp = ArrCashFlowComparator.seqNbrAndSctnEndDtComparator();
        Collections.sort(trgtCashFlowList, comp);

        if (this.logger.isDebugEnabled()) {
            this.logger.debug("\r\n[IntCalculatorLnBaseImpl.getOverdueRtrnInterestForDepositAccLinkLoan] END!!");
            this.logger.debug(
                    "\r\n[IntCalculatorLnBaseImpl.getOverdueRtrnInterestForDepositAccLinkLoan] trgtCashFlowList : [{}]",
                    new Object[]{trgtCashFlowList.toString()});
            this.logger.debug(
                    "\r\n[IntCalculatorLnBaseImpl.getOverdueRtrnInterestForDepositAccLinkLoan] filnalStlmntCalcnDtlIOList : [{}]",
                    new Object[]{filnalStlmntCalcnDtlIOList.toString()});
        }

    }


    /**
     * Builds balance-overdue rows after a loss-of-term trigger, and does nothing unless isTrgrCls
     * is true.
     */
    @BxmCategory(logicalName = "Get Overdue Rtrn Interest For Deposit Account Link Loan")
    protected void getTrgrClsInterestCalculation(ArrRealCore arr, XtnInfoCore xtnInfo, CashFlowGenVarVal genVarVo, String intPymntDt,
        String trgrClsDt, String baseDt, boolean isTrgrCls,	boolean isOwnBank, boolean isMaturityPass, List<ArrCashFlowVal> stArrCashFlowVos, List<ArrCashFlowVal> trgtCashFlowList, GetOverdueInformationLnOut overdueInfo, String overdueDt, List<XtnInfoCore> intOverdueRtList) throws BizApplicationException {

    	String expiDd = genVarVo.getExpiDd();
    	BigDecimal remainBalance = genVarVo.getRemainBalance();

    	if(isTrgrCls) {

    		String ovrdCalcnDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue());
    		// The trigger date moves one day later before any comparison.
    		trgrClsDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, trgrClsDt,false);
			ArrCashFlowVal addCashFlow =  new ArrCashFlowVal();;
            // The maturity interest row, when there is one, is added first.
            addCashFlow = _addMatureDtInterest(arr, xtnInfo, isMaturityPass, isOwnBank, baseDt);

            if (addCashFlow != null) {
        		trgtCashFlowList.add(addCashFlow);
        	}

            // Insert maturity passed general loan interest among substitute settlement accounts into ArrCashFlowVal
            if ( (!isOwnBank) && (expiDd.compareTo(getBusinessDate(expiDd)) < 0) ){
            	// For another bank's account whose maturity business date is later than the
            	// maturity, interest between the two is added, except for balloon payment.
            	if (!PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT.getValue().equals(genVarVo.getRpayMeth())) {	// 만기상환 방식은 제외

            		addCashFlow = new ArrCashFlowVal();

               	 addCashFlow = _addMaturityPassInterest( arr, xtnInfo, isMaturityPass, isOwnBank, baseDt, trgtCashFlowList);
               	if (addCashFlow != null) {
               		trgtCashFlowList.add(addCashFlow);
               	}
            	}
            }

            if( ( StringUtils.isEmpty(ovrdCalcnDt) || (!StringUtils.isEmpty(ovrdCalcnDt) && ovrdCalcnDt.compareTo(baseDt) < 0) ) &&
                baseDt.compareTo(trgrClsDt) >= 0 ) {
                // Balance overdue is built when no overdue calculation is recorded, or it is
                // before baseDt, and baseDt is on or after the shifted trigger date. The base is
                // the remaining balance.
                String ovrdTpCd = AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue();
                BigDecimal calcnBaseAmt = remainBalance;

                // The later of the shifted trigger date and the last overdue calculation opens the
                // span.
                String calcStartDt = trgrClsDt;
                if ( !StringUtils.isEmpty(ovrdCalcnDt) && ovrdCalcnDt.compareTo(trgrClsDt) > 0 ) {
                    calcStartDt = ovrdCalcnDt;
                }

				String calcEndDt = "";
                // Past maturity, the span ends the day after the maturity business date. Otherwise
                // it ends at baseDt, one day later when both ends match and no calculation is
                // recorded.
                if( isMaturityPass ) {		// 만기 경과 시 만기 영업일 다음 날까지 계산
                	calcEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, getBusinessDate(expiDd),false);
                } else {
                    calcEndDt = baseDt;

                    if( calcStartDt.equals(calcEndDt) && StringUtils.isEmpty(ovrdCalcnDt) ) {
                        calcEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, calcEndDt,false);
                    }
                }



                String originAmtTpCd = "";
                int originSeqNbr = 0;

                BigDecimal amtAplyRt = BigDecimal.ZERO;

                // These rows are built only when the overdue date precedes the maturity business
                // date.
                if (overdueDt.compareTo(getBusinessDate(expiDd)) < 0) {

                    // With one tier, a row is built at the tier's add-on rate alone, and added
                    // only when the span is not empty.
                    if(intOverdueRtList.size() == 1) {

                    	ArrCashFlowVal trgtCashFlow = makeNewCashFlow(arr, stArrCashFlowVos.get(0), genVarVo,0, ovrdTpCd, calcnBaseAmt, intOverdueRtList.get(0).getBigDecimal("amtAplyRt"), calcStartDt, calcEndDt, baseDt, originSeqNbr, originAmtTpCd, 0);
                        if (logger.isDebugEnabled()) { logger.debug("HHH makeNewCashFlow = {}",trgtCashFlow.toString()); }

                        if( ! calcStartDt.equals(calcEndDt) ){
                            trgtCashFlowList.add(trgtCashFlow);
                        }
                    }
                    else {
                        for(int j = 0; j < intOverdueRtList.size(); j++) {

                            if (logger.isDebugEnabled()) { logger.debug("HHHH intOverdueRtList.get(j).startDt = {}", intOverdueRtList.get(j).getString("startDt")); }
                            if (logger.isDebugEnabled()) { logger.debug("HHHH intOverdueRtList.get(j).endDt = {}", intOverdueRtList.get(j).getString("endDt")); }

                            // With several tiers the piece inside a tier is taken whole, one
                            // crossing a tier end is cut there and one ending inside a tier starts
                            // at its start. Each rate is capped by getMaxBalOverdueRate for that
                            // piece.
                            if(	calcStartDt.compareTo(intOverdueRtList.get(j).getString("startDt")) >= 0 &&
                                calcEndDt.compareTo(intOverdueRtList.get(j).getString("endDt")) <= 0   ) {

                                if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자 1 {}",j); }
                                if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자1 calcStartDt {}",calcStartDt); }
                                if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자1 calcEndDt {}",calcEndDt); }


                                amtAplyRt = intOverdueRtList.get(j).getBigDecimal("amtAplyRt");
                                amtAplyRt = _getIntCalculatorLnCmmnUtil().getMaxBalOverdueRate(arr,amtAplyRt,PdIntRtStrctrClCdEnum.LOAN_NORMAL, calcStartDt, calcEndDt );

                            	ArrCashFlowVal trgtCashFlow = makeNewCashFlow(arr, stArrCashFlowVos.get(0), genVarVo,0, ovrdTpCd, calcnBaseAmt, amtAplyRt, calcStartDt, calcEndDt, baseDt, originSeqNbr, originAmtTpCd, 0);

                            	if (calcStartDt.compareTo(calcEndDt) > 0) {
                            		if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자 1 continue"); }
                            		continue;
                            	}

                            	if( ! calcStartDt.equals(calcEndDt) ){
                                    trgtCashFlowList.add(trgtCashFlow);
                            	}
                            } else if( calcEndDt.compareTo(intOverdueRtList.get(j).getString("endDt")) > 0) {

                                if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자2 {}",j); }
                                if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자2 calcStartDt {}",calcStartDt); }
                                if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자2 calcEndDt {}",intOverdueRtList.get(j).getString("endDt")); }

                            	if(calcStartDt.compareTo(intOverdueRtList.get(j).getString("endDt")) > 0){

                                    if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자2 continue"); }
                                	continue;

                            	} else {
                                    amtAplyRt = intOverdueRtList.get(j).getBigDecimal("amtAplyRt");
                                    amtAplyRt = _getIntCalculatorLnCmmnUtil().getMaxBalOverdueRate(arr, amtAplyRt, PdIntRtStrctrClCdEnum.LOAN_NORMAL, calcStartDt, intOverdueRtList.get(j).getString("endDt"));

                                    ArrCashFlowVal trgtCashFlow = makeNewCashFlow(arr, stArrCashFlowVos.get(0), genVarVo, 0, ovrdTpCd, calcnBaseAmt, amtAplyRt, calcStartDt, intOverdueRtList.get(j).getString("endDt"), baseDt, originSeqNbr, originAmtTpCd, 0);

                                	if( ! calcStartDt.equals(calcEndDt) ){
                                        trgtCashFlowList.add(trgtCashFlow);
                                	}
                                }

                            } else if( calcEndDt.compareTo(intOverdueRtList.get(j).getString("startDt")) >  0 &&
                                       calcEndDt.compareTo(intOverdueRtList.get(j).getString("endDt")) <= 0   ) {

                                if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자3 {}",j); }
                                if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자3 calcStartDt {}",intOverdueRtList.get(j).getString("startDt")); }
                                if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자3 calcEndDt {}",calcEndDt); }

                                amtAplyRt = intOverdueRtList.get(j).getBigDecimal("amtAplyRt");
                                amtAplyRt = _getIntCalculatorLnCmmnUtil().getMaxBalOverdueRate(arr,amtAplyRt,PdIntRtStrctrClCdEnum.LOAN_NORMAL, intOverdueRtList.get(j).getString("startDt"), calcEndDt);

                                ArrCashFlowVal trgtCashFlow = makeNewCashFlow(arr, stArrCashFlowVos.get(0), genVarVo, 0, ovrdTpCd, calcnBaseAmt, amtAplyRt, intOverdueRtList.get(j).getString("startDt"), calcEndDt, baseDt, originSeqNbr, originAmtTpCd, 0);


                            	if( intOverdueRtList.get(j).getString("startDt").compareTo(calcEndDt) > 0 ){

                                    if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자3 continue"); }

                                	continue;

                            	} else {
                            		if( ! calcStartDt.equals(calcEndDt) ){
                                        trgtCashFlowList.add(trgtCashFlow);
                            		}
                            	}
                            }
                        }
	                }


				}

                // 대안결제 계정의 만기 후 금리 추가하여 처리함.
                if (isMaturityPass && !isOwnBank) {
                    // For another bank past maturity, a second span runs from the day after the
                    // maturity business date, or from a later calculation date, to intPymntDt. It
                    // is split by normal rate, each piece at tier add-on plus normal rate and
                    // capped by getMaximumOverdueRate.
                    calcStartDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, getBusinessDate(expiDd),false);
                    if ( !StringUtils.isEmpty(ovrdCalcnDt) && ovrdCalcnDt.compareTo(calcStartDt) > 0 ) {
                        calcStartDt = ovrdCalcnDt;
                    }

                    calcEndDt = intPymntDt;
                    if( calcStartDt.equals(calcEndDt) ) {
                        calcEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, calcEndDt,false);
                    }

                    if (logger.isDebugEnabled()) { logger.debug("HHH isMaturityPass calcStartDt = {}",calcStartDt );}
                    if (logger.isDebugEnabled()) { logger.debug("HHH isMaturityPass calcEndDt = {}", calcEndDt); }

    				List<ArrIntRt> arrIntRtList = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, genVarVo.getNotCur(), PdIntRtStrctrClCdEnum.LOAN_NORMAL, calcStartDt, calcEndDt);

                    ArrCashFlowVal trgtCashFlowRate = new ArrCashFlowVal();
                    trgtCashFlowRate.setSctnStartDt(calcStartDt);
                    trgtCashFlowRate.setSctnEndDt(calcEndDt);

                    List<ArrCashFlowVal> trgtCashFlowListRate = setIntCalcRate(trgtCashFlowRate, arrIntRtList);

                    String nrmRateStartDt = null;
                    String nrmRateEndDt = null;
                    BigDecimal nrmRateAplyRt = BigDecimal.ZERO;

                    for (ArrCashFlowVal rateIo : trgtCashFlowListRate) {

                    	nrmRateStartDt = rateIo.getSctnStartDt();
                    	nrmRateEndDt = rateIo.getSctnEndDt();
                    	nrmRateAplyRt = rateIo.getAplyRt();

                        for(int j = 0; j < intOverdueRtList.size(); j++) {
                        	// 기한이익상실일 시작일이 연체이율 구간에 있는 경우
                        	if(nrmRateStartDt.compareTo(intOverdueRtList.get(j).getString("startDt")) >= 0 &&
                        			nrmRateStartDt.compareTo(intOverdueRtList.get(j).getString("endDt")) <= 0 ) {

                        		amtAplyRt = intOverdueRtList.get(j).getBigDecimal("amtAplyRt");
                        		amtAplyRt = amtAplyRt.add(nrmRateAplyRt);

                                amtAplyRt = _getIntCalculatorLnCmmnUtil().getMaximumOverdueRate(arr, amtAplyRt);

                                ArrCashFlowVal trgtCashFlow = null;
                        		// 하나의 연체이율 구간 내에 기한이익상실일이 모두 존재하는 경우
                        		if( nrmRateEndDt.compareTo(intOverdueRtList.get(j).getString("endDt")) < 0 ) {
                        			 trgtCashFlow = makeNewCashFlow(arr, stArrCashFlowVos.get(0), genVarVo, 0, ovrdTpCd, calcnBaseAmt, amtAplyRt, nrmRateStartDt, nrmRateEndDt, baseDt, originSeqNbr, originAmtTpCd, 0);
                        		} else {
                        			trgtCashFlow = makeNewCashFlow(arr, stArrCashFlowVos.get(0), genVarVo, 0, ovrdTpCd, calcnBaseAmt, amtAplyRt, nrmRateStartDt, intOverdueRtList.get(j).getString("endDt"), baseDt, originSeqNbr, originAmtTpCd, 0);
                        		}

                                if (logger.isDebugEnabled()) { logger.debug("\r\n HHHH (D)기한이익상실일 이후 잔액연체이자7 {}",j); }

                            	if( nrmRateStartDt.compareTo(nrmRateEndDt) > 0 ){

                                    if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자7 continue"); }

                                	continue;

                            	} else {
                            		trgtCashFlowList.add(trgtCashFlow);
                            	}


                        	} else if(nrmRateStartDt.compareTo(intOverdueRtList.get(j).getString("startDt")) >= 0 &&
                            			nrmRateEndDt.compareTo(intOverdueRtList.get(j).getString("endDt")) <= 0 ) {

                        		amtAplyRt = intOverdueRtList.get(j).getBigDecimal("amtAplyRt");
                        		amtAplyRt = amtAplyRt.add(nrmRateAplyRt);

                                amtAplyRt = _getIntCalculatorLnCmmnUtil().getMaximumOverdueRate(arr, amtAplyRt);

                        		ArrCashFlowVal trgtCashFlow = makeNewCashFlow(arr, stArrCashFlowVos.get(0), genVarVo, 0, ovrdTpCd, calcnBaseAmt, amtAplyRt, nrmRateStartDt, nrmRateEndDt, baseDt, originSeqNbr, originAmtTpCd, 0);

                                if (logger.isDebugEnabled()) {logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자4 {}",j); }

                            	if( nrmRateStartDt.compareTo(nrmRateEndDt) > 0 ){
                                    if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자4 continue"); }
                                	continue;
                            	} else {
                                    trgtCashFlowList.add(trgtCashFlow);
                            	}
                        	} else if(nrmRateEndDt.compareTo(intOverdueRtList.get(j).getString("endDt")) > 0) {

                        		amtAplyRt = nrmRateAplyRt.add(intOverdueRtList.get(j).getBigDecimal("amtAplyRt"));

                                amtAplyRt = _getIntCalculatorLnCmmnUtil().getMaximumOverdueRate(arr, amtAplyRt);

                        		ArrCashFlowVal trgtCashFlow = makeNewCashFlow(arr, stArrCashFlowVos.get(0), genVarVo, 0, ovrdTpCd, calcnBaseAmt, amtAplyRt, nrmRateStartDt, intOverdueRtList.get(j).getString("endDt"), baseDt, originSeqNbr, originAmtTpCd, 0);

                                if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자5 {}",j); }

                                if(calcStartDt.compareTo(intOverdueRtList.get(j).getString("endDt")) > 0){
                            		if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자5 continue"); }
                            		continue;
                            	} else {

                                    // The piece crossing a tier end is added only when the overdue
                                    // info has neither a principal nor an interest overdue start
                                    // date.
                                    if(StringUtils.isEmpty(overdueInfo.getPrncplOvrduStartDt()) && StringUtils.isEmpty(overdueInfo.getIntOvrduStartDt())){
                                        trgtCashFlowList.add(trgtCashFlow);
                                    }

                                }

                            } else if(nrmRateEndDt.compareTo(intOverdueRtList.get(j).getString("startDt")) > 0 &&
                            		nrmRateEndDt.compareTo(intOverdueRtList.get(j).getString("endDt")) <= 0 ) {

                        		amtAplyRt = intOverdueRtList.get(j).getBigDecimal("amtAplyRt");
                        		amtAplyRt = amtAplyRt.add(nrmRateAplyRt);

                                amtAplyRt = _getIntCalculatorLnCmmnUtil().getMaximumOverdueRate(arr, amtAplyRt);
                                ArrCashFlowVal trgtCashFlow = makeNewCashFlow(arr, stArrCashFlowVos.get(0), genVarVo, 0, ovrdTpCd, calcnBaseAmt, amtAplyRt, intOverdueRtList.get(j).getString("startDt"), nrmRateEndDt, baseDt, originSeqNbr, originAmtTpCd, 0);

                                if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자6  {}" , j); }

                            	if(  intOverdueRtList.get(j).getString("startDt").compareTo(nrmRateEndDt) > 0 ){
                            		if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자6 continue"); }
                            		continue;
                            	} else {
                                    trgtCashFlowList.add(trgtCashFlow);
                            	}
                            }
                        }
                    }
                }

                if (logger.isDebugEnabled()) { logger.debug("\r\n[IntCalculatorLnBalanceBasePlannedRpymntImpl.simulateRepayment.getRepaymentCashFlow] delay Balance overdue int trgtStArrCashFlowVo create!"); }

            } //연체이자 생성일자가 없거나, 구문 연체일자가 연체이자 생성일자 이전인 경우

        } // 기한이익상실트리거이면

	}


	/**
	 * 상환금액에 맞게 대상 cash flow list 를 조정하여 xtnInfo 에 설정
	 * 
	 * @param arr : ArrRealCore
	 * @param xtnInfo : XtnInfoCore
	 * @param iBfIntPrpymntDayNbr : Previous interest pre-payment day number
	 * @param iIntPrpymntDayNbr : Interest pre-payment day number
	 * @param overdueInfo : GetOverdueInformationLnOut
	 * @param baseDt : base date
	 * @throws BizApplicationException 
	 */
	protected void getAdjustTrgtCashFlowList(ArrRealCore arr, XtnInfoCore xtnInfo, int iBfIntPrpymntDayNbr, int iIntPrpymntDayNbr, GetOverdueInformationLnOut overdueInfo, String baseDt) throws BizApplicationException {
		
		// Inputs come from xtnInfo. A missing withdrawal balance becomes zero in the null check below, which
		// sends the call down the full-repayment branch.
		BigDecimal withdrawBal = (BigDecimal) xtnInfo.getT( IntCalcXtnInfoEnum.WITHDRAW_BAL.getValue() );
		// Also reads GEN_VAR_VO, the target and full lists, and the sequence number from the map,
		// so getRepaymentCashFlow and simulateRepayment must have stored them.
		CashFlowGenVarVal genVarVo =(CashFlowGenVarVal)xtnInfo.getT( IntCalcXtnInfoEnum.GEN_VAR_VO.getValue() );
		Integer arrTxSeqNbr =(Integer)xtnInfo.getT( IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue() );
		String intRcptYn = xtnInfo.getString( IntCalcXtnInfoEnum.INTEREST_RECEIPT_YN.getValue() );;
		if(StringUtils.isEmpty(intRcptYn)) intRcptYn = CCM01.YES;
		
		//잔존원금
		BigDecimal remainBalance = genVarVo.getRemainBalance(); 
		
		String lnRpymntTp = xtnInfo.getString( IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue() );
		
		String expiryDtProfitLossStartDt = arr.getExtendAttributeByStr( ArrXtnInfoCoreEnum.EXPIRY_DATE_PROFIT_LOSS_START_DATE.getValue() ); 
		String rpymntPrityRgstrnYn = arr.getExtendAttributeByStr( ArrXtnInfoCoreEnum.REPAYMENT_PRIORITY_REGISTRATION_YN.getValue() ); 
		
		List<ArrCashFlowVal> trgtCashFlowList = (List<ArrCashFlowVal>)xtnInfo.getT( IntCalcXtnInfoEnum.TRGT_CASH_FLOW_LIST.getValue() );
		List<ArrCashFlowVal> stArrCashFlowVos = (List<ArrCashFlowVal>)xtnInfo.getT( IntCalcXtnInfoEnum.ST_ARR_CASH_FLOW_VOS.getValue() );
		
		List<ArrCashFlowVal> tmpCashFlowList =new ArrayList<ArrCashFlowVal>();
		BigDecimal totRpymntTotAmt =BigDecimal.ZERO;
		BigDecimal totRpymntPrincipal =BigDecimal.ZERO;
		BigDecimal totRpymntNormalInt =BigDecimal.ZERO;
		BigDecimal totRpymntOverdueInt =BigDecimal.ZERO;
		BigDecimal totRpymntTotalInt =BigDecimal.ZERO;
		
		String last_loan_bal_overdue_int_cal_dt = "";
		String last_int_overdue_int_cal_dt = "";
		String last_repayment_principal_overdue_int_cal_dt = "";
		Integer lnIntPrpymntDayNbr = 0; 

		if(withdrawBal==null) {
			withdrawBal =BigDecimal.ZERO;
		}
		
		String rpayMeth = genVarVo.getRpayMeth();			
		String dcntConvn = _getIntCalculatorLnCmmnUtil().getDayCntConvn(rpayMeth);
				
		Boolean is_patial_withdraw = true;
		Boolean isOwnBank = false;
		Boolean isRpymntPrityRgstrn = false;
		
		if(!StringUtils.isEmpty(rpymntPrityRgstrnYn) && rpymntPrityRgstrnYn.equals(CCM01.YES)) {
			isRpymntPrityRgstrn = true;
		}
		
		// Totals are split into principal, normal interest and everything else, which includes
		// fees. Example: principal 300,000, interest 40,000 and overdue 9,000 give 349,000.
		for (final ArrCashFlowVal arrCashFlowVal : trgtCashFlowList ) {
        	if(AmtTpCoreEnum.PRNCPL.getValue().equals(arrCashFlowVal.getAmtTpCd())) { 
        		totRpymntPrincipal = totRpymntPrincipal.add(arrCashFlowVal.getTdyRpymntAmt());
        	} else if(AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(arrCashFlowVal.getAmtTpCd())) {
        		totRpymntNormalInt = totRpymntNormalInt.add(arrCashFlowVal.getTdyRpymntAmt());
        	} else {
        		totRpymntOverdueInt = totRpymntOverdueInt.add(arrCashFlowVal.getTdyRpymntAmt());
        	}
		}
		//전체 상환금액
		totRpymntTotAmt = totRpymntPrincipal.add(totRpymntNormalInt).add(totRpymntOverdueInt);
		//전체 상환 정상이자 + 연체이자 합계
		totRpymntTotalInt = totRpymntNormalInt.add(totRpymntOverdueInt);  
		
    	// Own-bank deposit or saving collateral marks the loan as own-bank.
    	if( CollateralTypeDscdEnum.OWN_BANK_TERM_DEPOSIT.getValue().equals(overdueInfo.getCltrlKndCd())
		|| CollateralTypeDscdEnum.OWN_BANK_TERM_SAVING.getValue().equals(overdueInfo.getCltrlKndCd()) ) {
    		isOwnBank = true;
		}
    	
		if( logger.isDebugEnabled() ){
			logger.debug("HHH _adjustTrgtCashFlowList remainBalance :{}", remainBalance);
			logger.debug("HHH _adjustTrgtCashFlowList withdrawBal :{}", withdrawBal);
			logger.debug("HHH _adjustTrgtCashFlowList totRpymntTotAmt :{}", totRpymntTotAmt);
			logger.debug("HHH _adjustTrgtCashFlowList overdueInfo :{}", overdueInfo);
			logger.debug("HHH _adjustTrgtCashFlowList expiryDtProfitLossStartDt :{}", expiryDtProfitLossStartDt);
			logger.debug("[IntCalculatorLnRegularRpymntImpl] _adjustTrgtCashFlowList bf :{}", trgtCashFlowList.toString());
		}
		
		//부분입금 이거나 상환우선순위 등록 시
		if((withdrawBal.compareTo(BigDecimal.ZERO) != 0 && withdrawBal.compareTo(totRpymntTotAmt) < 0)||isRpymntPrityRgstrn) {
			// Payment is partial when a non-zero withdrawal is below the total, or when priority
			// is registered. Example: a total of 349,000 with a withdrawal of 200,000 is partial;
			// 400,000 or zero is handled as full.
			BigDecimal remainPayableAmt = withdrawBal; //상환금 잔액  
			BigDecimal reCalcInt = BigDecimal.ZERO;
			
			int ableDays = 0;
			
			String seqParmValue =null;						
			
			// makeSettlementResultValue and _setOverdueClrnc read this flag later.
			xtnInfo.set( IntCalcXtnInfoEnum.PATIAL_WITHDRAW_YN.getValue(), CCM01.YES );
			
			//금액유형별 상환순서
			seqParmValue = _getInstParmProvider().getInstParm( InstParamEnum.AMOUNT_TYPE_REPAYMENT_SEQUENCE.getValue() ) ;
			
			// An institution parameter gives the order of amount types. A principal first entry,
			// or a registered priority, selects principal-first.
			String[] calcSeqTpList = _getIntCalculatorLnCmmnUtil().getCodeList(seqParmValue);
			
			boolean isPrncplPrity = calcSeqTpList[0].equals(AmtTpCoreEnum.PRNCPL.getValue());		
			if(!StringUtils.isEmpty(rpymntPrityRgstrnYn) && rpymntPrityRgstrnYn.equals(CCM01.YES)) {
				isPrncplPrity = true;
			}
			
			if(logger.isDebugEnabled()){
				logger.debug("[_adjustTrgtCashFlowList] isPrncplPrity :{}", isPrncplPrity);
			}
			//이자 우선 정산일 때
			if(!isPrncplPrity) {			
				// Interest-first: for each type in order, rows of that type are paid from the
				// withdrawal in list order.
				calcSeqLoop:
				for(String calcSeqTp : calcSeqTpList) {
					if(logger.isDebugEnabled()){
						logger.debug("HHH calcSeqTp :{}", calcSeqTp);
					}
					
					for (final ArrCashFlowVal arrCashFlowVal : trgtCashFlowList ) {				
						if(logger.isDebugEnabled()){
							logger.debug("HHH {} : {} ~ {} - {} - {}", arrCashFlowVal.getAmtTpCd(), arrCashFlowVal.getSctnStartDt() ,arrCashFlowVal.getSctnEndDt(), arrCashFlowVal.getTdyRpymntAmt() , remainPayableAmt);
						}
						//현재 상환순서의 금액유형인 경우
						if(calcSeqTp.equals(arrCashFlowVal.getAmtTpCd())) {
							if(remainPayableAmt.compareTo(BigDecimal.ZERO) > 0) {
								// A fully covered row is marked FLPM, its repaid amount grows, its
								// overdue end date is noted and the remainder falls. Example: a
								// remainder of 200,000 and a row of 9,000 leave 191,000.
								if(remainPayableAmt.compareTo(arrCashFlowVal.getTdyRpymntAmt()) >= 0) {										
									arrCashFlowVal.setTdyRpymntAmt(arrCashFlowVal.getTdyRpymntAmt() );
									arrCashFlowVal.setRpymntDt(genVarVo.getToday());
									arrCashFlowVal.setRpymntAmt(arrCashFlowVal.getTdyRpymntAmt().add(arrCashFlowVal.getRpymntAmt()));
									arrCashFlowVal.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
									tmpCashFlowList.add(arrCashFlowVal);	
									if(logger.isDebugEnabled()){
										logger.debug("HHH arrCashFlowVal1 :{}", arrCashFlowVal.toString());
									}
									if(arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue())) {
										last_loan_bal_overdue_int_cal_dt = arrCashFlowVal.getSctnEndDt();
									} else if(arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue())) {
										last_int_overdue_int_cal_dt = arrCashFlowVal.getSctnEndDt();								
									} else if(arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue())) {
										last_repayment_principal_overdue_int_cal_dt = arrCashFlowVal.getSctnEndDt();								
									}
									remainPayableAmt = remainPayableAmt.subtract(arrCashFlowVal.getTdyRpymntAmt());
								} else {  
									//상환금 잔액 > 일자별이자 
									if(remainPayableAmt.compareTo(arrCashFlowVal.getDailyIntAmt()) > 0) {
										// The affordable days are the largest j below 999 with
										// daily amount × j not above the remainder. Example: a
										// daily amount of 1,000 and a remainder of 4,500 give 4
										// days.
										for(int j=1; j< 999; j++) {
											BigDecimal ableAmt = arrCashFlowVal.getDailyIntAmt().multiply(new BigDecimal(j));
											if(ableAmt.compareTo(remainPayableAmt) > 0 ) {    
												break;
											} else {
												ableDays = j;												
											}
										}
										if(logger.isDebugEnabled()){
											logger.debug("HHH ableDays :{}", ableDays);
										}
										// Principal and installment normal interest take the whole
										// remainder as a partial amount. The row stays NNPM, and
										// normal interest is flagged so the last interest date
										// does not move.
										if(arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.PRNCPL.getValue())
										|| (genVarVo.getRpayMeth().equals(PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION.getValue())
												&& arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())) ) {    //원금 또는 분할상환 정상이자
											arrCashFlowVal.setTdyRpymntAmt(remainPayableAmt);
											arrCashFlowVal.setRpymntDt(genVarVo.getToday());
											arrCashFlowVal.setRpymntAmt(arrCashFlowVal.getTdyRpymntAmt().add(arrCashFlowVal.getRpymntAmt()));
											arrCashFlowVal.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
											if(arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())) {
												arrCashFlowVal.setIsNomalIntByOverdue(true);
											}
											tmpCashFlowList.add(arrCashFlowVal);
											if(logger.isDebugEnabled()){
												logger.debug("HHH arrCashFlowVal2 :{}", arrCashFlowVal.toString());
											}
										} else {
											// Other types are shortened to start plus the
											// affordable days and recomputed, so the interest paid
											// can differ slightly from daily amount × days.
											arrCashFlowVal.setSctnEndDt(LnIntCalcCoreUtilImpl.getDateAfterTerm (
														CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), ableDays, arrCashFlowVal.getSctnStartDt(), false));
																
											reCalcInt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
																		 arrCashFlowVal.getCalcnBaseAmt(), 
																		 arrCashFlowVal.getAplyRt(), 
																		 arrCashFlowVal.getSctnStartDt(), 
																		 arrCashFlowVal.getSctnEndDt(), 
																		 dcntConvn, 
																		 genVarVo.getNotCur(), 
																		 LnTxTpCdCoreEnum.REGULAR_REPAYMENT.getValue());
																			
											reCalcInt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition( arr, reCalcInt, arr.getCrncyCd() );
											
											arrCashFlowVal.setTdyRpymntAmt( reCalcInt );	
											arrCashFlowVal.setRpymntDt(genVarVo.getToday());
											arrCashFlowVal.setRpymntAmt(arrCashFlowVal.getTdyRpymntAmt().add(arrCashFlowVal.getRpymntAmt()));
											arrCashFlowVal.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
											tmpCashFlowList.add(arrCashFlowVal);
											if(logger.isDebugEnabled()){
												logger.debug("HHH arrCashFlowVal3 :{}", arrCashFlowVal.toString());
											}
											if(arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue())) {
												last_loan_bal_overdue_int_cal_dt = arrCashFlowVal.getSctnEndDt();
											}
											if(arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue())) {
												last_int_overdue_int_cal_dt = arrCashFlowVal.getSctnEndDt();								
											}
											if(arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue())) {
												last_repayment_principal_overdue_int_cal_dt = arrCashFlowVal.getSctnEndDt();								
											}
											// A balloon loan with an overdue reason and no
											// own-bank collateral sets IS_PATIAL_PAYMENT, which
											// setNxtIntPymntSchdldDt reads.
											if(!StringUtils.isEmpty(overdueInfo.getOvrduRsnCd())
											&& arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())
											&& !isOwnBank
											&& genVarVo.getRpayMeth().equals(PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT.getValue())
											) {
				
												xtnInfo.set( IntCalcXtnInfoEnum.IS_PATIAL_PAYMENT.getValue(), true );
												if(logger.isDebugEnabled()) {
													logger.debug("만기일시 부분수납여부2");
												}
											}
										}
									} else if(remainPayableAmt.compareTo(BigDecimal.ZERO) > 0
											&& (arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.PRNCPL.getValue())
											|| (genVarVo.getRpayMeth().equals(PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION.getValue())
													&& arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())))) {
										// A remainder not above the daily amount pays only
										// principal or installment normal interest; other types
										// get nothing and are left out.
										arrCashFlowVal.setTdyRpymntAmt(remainPayableAmt);
										arrCashFlowVal.setRpymntDt(genVarVo.getToday());
										arrCashFlowVal.setRpymntAmt(arrCashFlowVal.getTdyRpymntAmt().add(arrCashFlowVal.getRpymntAmt()));
										arrCashFlowVal.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
										if(arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())) {
											arrCashFlowVal.setIsNomalIntByOverdue(true);
										}
										tmpCashFlowList.add(arrCashFlowVal);
										if(logger.isDebugEnabled()){
											logger.debug("HHH arrCashFlowVal2 :{}", arrCashFlowVal.toString());
										}
									}
									//부분 상환 후 정산 종료
									break calcSeqLoop;
								} 
							} else { //상환금 잔액이 0 이하일 경우 정산 종료
								// When the remainder is used up, or a row has been partly paid,
								// allocation stops; rows not reached drop out of the new target
								// list and therefore out of every total.
								break calcSeqLoop;
							}
						} 
					} 
				} 
				
				//연체이자최종정산일자 저장
				if(last_loan_bal_overdue_int_cal_dt != null && !last_loan_bal_overdue_int_cal_dt.isEmpty()
				) {									
					// Overdue end dates of the covered rows are queued as attributes.
					setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue(), last_loan_bal_overdue_int_cal_dt);						
				}
				
				if(last_int_overdue_int_cal_dt != null && !last_int_overdue_int_cal_dt.isEmpty()
				) {									
					setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LAST_INT_OVERDUE_INT_CAL_DT.getValue(), last_int_overdue_int_cal_dt);						
				}
				
				if(last_repayment_principal_overdue_int_cal_dt != null 
				&& !last_repayment_principal_overdue_int_cal_dt.isEmpty()) {									
					setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LAST_REPAYMENT_PRINCIPAL_OVERDUE_INT_CAL_DT.getValue(), last_repayment_principal_overdue_int_cal_dt);						
				}	                
			//원금 우선 정산일 때	
			} else {			
				// Principal-first: every row is kept unchanged; non-principal rows are recorded as
				// unrepaid, after a single history backup.
				boolean isUnrpdHst = false;
				for (final ArrCashFlowVal arrCashFlowVal : trgtCashFlowList ) {
					if(  !arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.PRNCPL.getValue() )    ) {
						if(!isUnrpdHst) {
							this._getUnrpdArrCashFlowDataImpl().registerUnrpdArrCashFlowHstData( arr, _getCmnContext().getTxDate(), arrTxSeqNbr ) ;
							isUnrpdHst = true;
						}
						
						StUnrpdArrCashFlowDIO ioOmm = _getStUnrpdArrCashFlowDIO( arrCashFlowVal );
						this._getUnrpdArrCashFlowDataImpl().registerStUnrpdArrCashFlowD( ioOmm );						
					}
					tmpCashFlowList.add(arrCashFlowVal);	
				}		
			}			
		} else {
			// Full repayment: every row is paid in full. For balance and early repayment types,
			// the latest overdue section end per type is kept.
			String last_bal_overdue_cal_dt = null;
			String last_int_overdue_cal_dt = null;
			String last_pri_overdue_cal_dt = null;
			is_patial_withdraw = false;
			
			for (final ArrCashFlowVal arrCashFlowVal : trgtCashFlowList ) {
				arrCashFlowVal.setRpymntDt(genVarVo.getToday());
				arrCashFlowVal.setRpymntAmt(arrCashFlowVal.getTdyRpymntAmt().add(arrCashFlowVal.getRpymntAmt()));
				arrCashFlowVal.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
				if(LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_BALANCE.getValue().equals(lnRpymntTp)
				|| LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_ERLY.getValue().equals(lnRpymntTp)) {
					if(arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue())) {
						last_int_overdue_int_cal_dt = this._getMinMaxDate("MAX", new String[] {last_int_overdue_int_cal_dt, arrCashFlowVal.getSctnEndDt()});
					} else if(arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue())) {
						last_repayment_principal_overdue_int_cal_dt = this._getMinMaxDate("MAX", new String[] {last_repayment_principal_overdue_int_cal_dt, arrCashFlowVal.getSctnEndDt()});
					} else if(arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue())) {
						last_loan_bal_overdue_int_cal_dt = this._getMinMaxDate("MAX", new String[] {last_loan_bal_overdue_int_cal_dt, arrCashFlowVal.getSctnEndDt()});
					} 
				}
			}
		
			if(logger.isDebugEnabled()){
				logger.debug("[IntCalculatorLnRegularRpymntImpl] _adjustTrgtCashFlowList af :{}", trgtCashFlowList.toString());
			}
			
			tmpCashFlowList = trgtCashFlowList;
			
			// For the ETC loss reason, all three overdue dates become baseDt.
			if(DlnPrftLsrgRsnCdCoreEnum.ETC.getValue().equals(overdueInfo.getDlnprftlossRsnCd()) ){ //대손_기타
				if ( baseDt != null && !baseDt.isEmpty()) {	
					last_loan_bal_overdue_int_cal_dt = baseDt;
					last_int_overdue_int_cal_dt = baseDt;
					last_repayment_principal_overdue_int_cal_dt = baseDt;								
					setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue(), last_loan_bal_overdue_int_cal_dt);
					setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LAST_INT_OVERDUE_INT_CAL_DT.getValue(), last_int_overdue_int_cal_dt);
					setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LAST_REPAYMENT_PRINCIPAL_OVERDUE_INT_CAL_DT.getValue(), last_repayment_principal_overdue_int_cal_dt);
				}

			//대손_연체사유 && 만기 후 && 잔존원금 > 상환원금
			} else if(DlnPrftLsrgRsnCdCoreEnum.OVERDUE.getValue().equals(overdueInfo.getDlnprftlossRsnCd())
				   && baseDt.compareTo(arr.getArrMtrtyDt()) > 0
				   && remainBalance.compareTo(totRpymntPrincipal) > 0 ) { 
				// For an overdue loss after maturity with principal still left, only the
				// balance-overdue date becomes baseDt. Example: a remaining balance of 1,000,000
				// against 300,000 repaid qualifies.
				if ( baseDt != null && !baseDt.isEmpty()) {	
					last_loan_bal_overdue_int_cal_dt = baseDt;	               			
					setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue(), last_loan_bal_overdue_int_cal_dt);
				}

			//그 외: 연체 관련 확장속성 갱신 또는 해지
			} else {					
				// Otherwise each overdue date is set when found, and deleted when the arrangement
				// has one but none was found; the overdue start dates are deleted.
				String lastIntOvrduIntCalcnDt = null;
				if( !StringUtils.isEmpty(last_int_overdue_int_cal_dt) ) {
					setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LAST_INT_OVERDUE_INT_CAL_DT.getValue(), last_int_overdue_int_cal_dt);						
				} else {
					lastIntOvrduIntCalcnDt = arr.getExtendAttributeByStr( ArrXtnInfoCoreEnum.LAST_INT_OVERDUE_INT_CAL_DT.getValue() );							
					if(lastIntOvrduIntCalcnDt != null){
						setArrExtendAttributes(xtnInfo, "D", ArrXtnInfoCoreEnum.LAST_INT_OVERDUE_INT_CAL_DT.getValue(), _getCmnContext().getTxDate() );
					}
				}
				
				String lastLnBalOvrduIntCalcnDt = null;
				if(!StringUtils.isEmpty(last_loan_bal_overdue_int_cal_dt) ) {
					setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue(), last_loan_bal_overdue_int_cal_dt);					
				} else {
					lastLnBalOvrduIntCalcnDt = arr.getExtendAttributeByStr( ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue() );
					if(lastLnBalOvrduIntCalcnDt != null) {
						setArrExtendAttributes(xtnInfo, "D", ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue(), _getCmnContext().getTxDate() );
					}	
				}
				
				String lastRpyRrnOvrduIntCalcnDt = null;
				if(!StringUtils.isEmpty(last_repayment_principal_overdue_int_cal_dt) ) {
					setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LAST_REPAYMENT_PRINCIPAL_OVERDUE_INT_CAL_DT.getValue(), last_repayment_principal_overdue_int_cal_dt);					
				} else {
					lastRpyRrnOvrduIntCalcnDt = arr.getExtendAttributeByStr( ArrXtnInfoCoreEnum.LAST_REPAYMENT_PRINCIPAL_OVERDUE_INT_CAL_DT.getValue() );
					if(lastRpyRrnOvrduIntCalcnDt != null) {                    		
						setArrExtendAttributes(xtnInfo, "D",ArrXtnInfoCoreEnum.LAST_REPAYMENT_PRINCIPAL_OVERDUE_INT_CAL_DT.getValue(), _getCmnContext().getTxDate() );
					}
				}
				
				String intOvrduStartDt = arr.getExtendAttributeByStr( ArrXtnInfoCoreEnum.INT_OVERDUE_START_DATE.getValue() );
				if(intOvrduStartDt != null) {
					setArrExtendAttributes(xtnInfo, "D", ArrXtnInfoCoreEnum.INT_OVERDUE_START_DATE.getValue(), _getCmnContext().getTxDate() );
				}
				
				String prncplOvrduStartDt = arr.getExtendAttributeByStr( ArrXtnInfoCoreEnum.PRINCIPAL_OVERDUE_START_DATE.getValue() ); 
				if(prncplOvrduStartDt != null) {
					setArrExtendAttributes(xtnInfo, "D", ArrXtnInfoCoreEnum.PRINCIPAL_OVERDUE_START_DATE.getValue(),  _getCmnContext().getTxDate() );    				    				
				}    			
				
				String balOvrduStartDt = arr.getExtendAttributeByStr( ArrXtnInfoCoreEnum.BALANCE_OVERDUE_START_DATE.getValue() ); 
				if(balOvrduStartDt != null) {
					setArrExtendAttributes(xtnInfo, "D", ArrXtnInfoCoreEnum.BALANCE_OVERDUE_START_DATE.getValue(),  _getCmnContext().getTxDate() );    				    				
				}
				
				if(logger.isDebugEnabled()){
					logger.debug("HHH _adjustTrgtCashFlowList lastIntOvrduIntCalcnDt :{}", lastIntOvrduIntCalcnDt );
					logger.debug("HHH _adjustTrgtCashFlowList lastLnBalOvrduIntCalcnDt :{}", lastLnBalOvrduIntCalcnDt );
					logger.debug("HHH _adjustTrgtCashFlowList lastRpyRrnOvrduIntCalcnDt :{}", lastRpyRrnOvrduIntCalcnDt );
				}
			}			
		}
		
		if(logger.isDebugEnabled()){
			logger.debug("[_adjustTrgtCashFlowList] stArrCashFlowVos77 :{}", stArrCashFlowVos);
		}
		
		if(logger.isDebugEnabled()){
			logger.debug("[_adjustTrgtCashFlowList] iBfIntPrpymntDayNbr :{}", iBfIntPrpymntDayNbr);
			logger.debug("[_adjustTrgtCashFlowList] iIntPrpymntDayNbr :{}", iIntPrpymntDayNbr);
			logger.debug("[_adjustTrgtCashFlowList] last_int_overdue_int_cal_dt :{}", last_int_overdue_int_cal_dt);
			logger.debug("[_adjustTrgtCashFlowList] is_patial_withdraw :{}", is_patial_withdraw);
		}
		
		//선수이자 일수 갱신
		if (
			(iBfIntPrpymntDayNbr > 0) && 
			(iIntPrpymntDayNbr > 0) && 
			(!StringUtils.isEmpty(last_int_overdue_int_cal_dt) || is_patial_withdraw == false) 
		) {
			// The prepaid days change only when both counts are positive and either an interest
			// overdue date was recorded or the payment was full. Equal counts delete the
			// attribute; otherwise the difference is stored. Example: 10 before and 4 now store 6.
			if (iBfIntPrpymntDayNbr == iIntPrpymntDayNbr) {
				if(logger.isDebugEnabled()){
					logger.debug("[_adjustTrgtCashFlowList] DDDDD");
				}
				setArrExtendAttributes(xtnInfo, "D", ArrXtnInfoCoreEnum.LOAN_INT_PREPAYMENT_DAY_NUMBER.getValue(), _getCmnContext().getTxDate() );
			} else {
				if(logger.isDebugEnabled()){
					logger.debug("[_adjustTrgtCashFlowList] CCCCC");
				}
				
				Integer dayCnt = iBfIntPrpymntDayNbr-iIntPrpymntDayNbr;
				
				setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LOAN_INT_PREPAYMENT_DAY_NUMBER.getValue(), dayCnt.toString() );
			}
		}
		
		// The new list replaces the map entry, and simulateRepaymentAmount rereads it.
		xtnInfo.set( IntCalcXtnInfoEnum.TRGT_CASH_FLOW_LIST.getValue(), tmpCashFlowList );
		
		if( is_patial_withdraw ){

		}
	}


	/**
	 * Copies the row for the unrepaid table with status NNPM, a scheduled amount equal to today's
	 * amount and an origin type equal to the type; header columns are set by the context.
	 */
	private StUnrpdArrCashFlowDIO _getStUnrpdArrCashFlowDIO(ArrCashFlowVal val) throws BizApplicationException {
		StUnrpdArrCashFlowDIO stUnrpdArrCashFlowDIO = new StUnrpdArrCashFlowDIO();
		stUnrpdArrCashFlowDIO.setInstCd(val.getInstCd());
		stUnrpdArrCashFlowDIO.setArrId(val.getArrId());
		stUnrpdArrCashFlowDIO.setAmtTpCd(val.getAmtTpCd());
		stUnrpdArrCashFlowDIO.setCrncyCd(val.getCrncyCd());
		stUnrpdArrCashFlowDIO.setSeqNbr(val.getSeqNbr());
		stUnrpdArrCashFlowDIO.setCalcnBaseAmt(val.getCalcnBaseAmt());
		stUnrpdArrCashFlowDIO.setAplyIntRt(val.getAplyRt());
		stUnrpdArrCashFlowDIO.setSctnStartDt(val.getSctnStartDt());
		stUnrpdArrCashFlowDIO.setSctnEndDt(val.getSctnEndDt());
		stUnrpdArrCashFlowDIO.setRpymntSchdldDt(val.getRpymntSchdldDt());
		stUnrpdArrCashFlowDIO.setRpymntSchdldAmt(val.getTdyRpymntAmt());
		stUnrpdArrCashFlowDIO.setRpymntAmt(val.getRpymntAmt());
		stUnrpdArrCashFlowDIO.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
		stUnrpdArrCashFlowDIO.setOriginAmtTpCd(val.getAmtTpCd());
		stUnrpdArrCashFlowDIO.setCrtnBaseDt(val.getCrtnBaseDt());
		this._getCmnContext().setHeaderColumn(stUnrpdArrCashFlowDIO);
		return stUnrpdArrCashFlowDIO;
	}

	/**
	 * Sums scheduled minus repaid over unpaid principal rows of one cycle. Example: 100,000
	 * scheduled with 30,000 repaid gives 70,000.
	 */
	@BxmCategory(logicalName = "Get principal amount")
	private BigDecimal _getPrncplAmount(List<ArrCashFlowVal> stArrCashFlowVos, int cyclSeq) throws BizApplicationException {
		BigDecimal prncplAmount = BigDecimal.ZERO;
		for (ArrCashFlowVal srcDto : stArrCashFlowVos) {

			if (srcDto.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue()) && srcDto.getAmtTpCd().equals(AmtTpCoreEnum.PRNCPL.getValue())
					&& srcDto.getRpymntCyclNbr().intValue() == cyclSeq) {
				prncplAmount = prncplAmount.add(srcDto.getRpymntSchdldAmt().subtract(srcDto.getRpymntAmt()));
			}
		}

		return prncplAmount;
	}

	/**
	 * Builds normal interest after maturity on the remaining balance, and only when isMaturityPass
	 * is true. For another bank it is null when the last calculation is on or after maturity, and
	 * it covers maturity to the next day, or to the day after the maturity business date for
	 * balloon loans. For the own bank it runs from the later of the two dates to baseDt.
	 */
	private ArrCashFlowVal _addMatureDtInterest(ArrRealCore arr, XtnInfoCore xtnInfo, Boolean isMaturityPass, Boolean isOwnBank, String baseDt)
			throws BizApplicationException {
		//Contract Variable Setting
		CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
		String rpayMeth = genVarVo.getRpayMeth();
		String dcntConvn = this._getIntCalculatorLnCmmnUtil().getDayCntConvn(rpayMeth);
		BigDecimal calcnBaseAmt = genVarVo.getRemainBalance();
		String expiDd = genVarVo.getExpiDd();
		String lastIntCalcnDt = genVarVo.getLastIntCalcnDt();

		String sctnStartDt = "";
		String sctnEndDt = "";

		//Section dates setting
		if (!isOwnBank) {
			//not own bank
			if (lastIntCalcnDt.compareTo(expiDd) >= 0) {
				return null;
			}
			sctnStartDt = expiDd;
			if (PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT.getValue().equals(genVarVo.getRpayMeth())) {
				sctnEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, this.getBusinessDate(expiDd), false);
			} else {
				sctnEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, expiDd, false);
			}

		} else {
			if (lastIntCalcnDt.compareTo(expiDd) >= 0) {
				sctnStartDt = lastIntCalcnDt;
			} else {
				sctnStartDt = expiDd;
			}
			sctnEndDt = baseDt;
		}
		//Interest Rate Setting
		List<ArrIntRt> arrIntRtList = this._getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, genVarVo.getNotCur(), PdIntRtStrctrClCdEnum.LOAN_NORMAL, expiDd,
				sctnEndDt);
		// Only the first rate for the span is used.
		ArrIntRt arrIntRt = arrIntRtList.get(0);
		BigDecimal curIntBasRt = arrIntRt.getAplyRt();

		ArrCashFlowVal addCashFlow = null;
		if (isMaturityPass) {
			//Normal interest after maturity
			addCashFlow = new ArrCashFlowVal();
			addCashFlow.setInstCd(arr.getInstCd());
			addCashFlow.setArrId(arr.getArrId());
			addCashFlow.setCrncyCd(arr.getCrncyCd());
			addCashFlow.setAmtTpCd(AmtTpCoreEnum.LN_NORMAL_INT.getValue());
			addCashFlow.setCalcnBaseAmt(calcnBaseAmt);
			addCashFlow.setSctnStartDt(sctnStartDt);
			addCashFlow.setSctnEndDt(sctnEndDt);
			addCashFlow.setAplyRt(curIntBasRt);
			addCashFlow.setRpymntSchdldDt(baseDt);
			addCashFlow.setPrchsRtrnYn(CCM01.NO);
			BigDecimal intAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(calcnBaseAmt, addCashFlow.getAplyRt(), addCashFlow.getSctnStartDt(),
					addCashFlow.getSctnEndDt(), dcntConvn, addCashFlow.getCrncyCd(), LnTxTpCdCoreEnum.EARLY_REPAYMENT.getValue());
			BigDecimal bdIntAmt = this._getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmt, addCashFlow.getCrncyCd());
			addCashFlow.setTdyRpymntAmt(bdIntAmt);
			addCashFlow.setRpymntAmt(BigDecimal.ZERO);
			addCashFlow.setCrtnBaseDt(addCashFlow.getSctnStartDt());

		}
		return addCashFlow;
	}

	/**
	 * Covers the day after maturity through the day after the maturity business date, on the
	 * remaining balance less the base of the first principal-overdue row starting after maturity.
	 * Example: if the business date for a 20240330 maturity is 20240401, the span is
	 * 20240331–20240402.
	 */
	private ArrCashFlowVal _addMaturityPassInterest(ArrRealCore arr, XtnInfoCore xtnInfo, Boolean isMaturityPass, Boolean isOwnBank, String baseDt,
			List<ArrCashFlowVal> trgtCashFlowList) throws BizApplicationException {
		//Contract Variable Setting
		CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
		String rpayMeth = genVarVo.getRpayMeth();
		String dcntConvn = this._getIntCalculatorLnCmmnUtil().getDayCntConvn(rpayMeth);
		BigDecimal calcnBaseAmt = genVarVo.getRemainBalance();
		String expiDd = genVarVo.getExpiDd();
		String lastIntCalcnDt = genVarVo.getLastIntCalcnDt();
		String sctnStartDt = "";
		String sctnEndDt = "";

		//Apply normal interest only which is not overdue.
		if (lastIntCalcnDt.compareTo(expiDd) >= 0) {
			return null;
		}
		BigDecimal prncOverdueAmt = BigDecimal.ZERO;
		for (ArrCashFlowVal arrCashFlowVal : trgtCashFlowList) {
			if (AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue().equals(arrCashFlowVal.getAmtTpCd()) && expiDd.compareTo(arrCashFlowVal.getSctnStartDt()) < 0) {
				prncOverdueAmt = arrCashFlowVal.getCalcnBaseAmt();
				break;
			}
		}

		sctnStartDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, expiDd, false);
		sctnEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, this.getBusinessDate(expiDd), false);
		//Interest Rate Setting
		List<ArrIntRt> arrIntRtList = this._getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, genVarVo.getNotCur(), PdIntRtStrctrClCdEnum.LOAN_NORMAL, sctnStartDt,
				sctnEndDt);
		ArrIntRt arrIntRt = arrIntRtList.get(0);
		BigDecimal curIntBasRt = arrIntRt.getAplyRt();

		ArrCashFlowVal addCashFlow = null;
		if (isMaturityPass) {
			//Normal interest after maturity
			addCashFlow = new ArrCashFlowVal();
			addCashFlow.setInstCd(arr.getInstCd());
			addCashFlow.setArrId(arr.getArrId());
			addCashFlow.setCrncyCd(arr.getCrncyCd());
			addCashFlow.setAmtTpCd(AmtTpCoreEnum.LN_NORMAL_INT.getValue());
			addCashFlow.setCalcnBaseAmt(calcnBaseAmt.subtract(prncOverdueAmt));
			addCashFlow.setSctnStartDt(sctnStartDt);
			addCashFlow.setSctnEndDt(sctnEndDt);
			addCashFlow.setAplyRt(curIntBasRt);
			addCashFlow.setRpymntSchdldDt(baseDt);
			addCashFlow.setPrchsRtrnYn(CCM01.NO);
			BigDecimal intAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(calcnBaseAmt.subtract(prncOverdueAmt), addCashFlow.getAplyRt(),
					addCashFlow.getSctnStartDt(), addCashFlow.getSctnEndDt(), dcntConvn, addCashFlow.getCrncyCd(), LnTxTpCdCoreEnum.EARLY_REPAYMENT.getValue());
			BigDecimal bdIntAmt = this._getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmt, addCashFlow.getCrncyCd());
			addCashFlow.setTdyRpymntAmt(bdIntAmt);
			addCashFlow.setRpymntAmt(BigDecimal.ZERO);
			addCashFlow.setCrtnBaseDt(addCashFlow.getSctnStartDt());

		}
		return addCashFlow;
	}

	/**
	 * Reads settled transactions from opening to baseDt with the three overdue types, adding
	 * normal and unpaid interest types for deposit-linked loans.
	 */
	private List<ArrTxCore> _getArrTxListWithAmtTpCd(ArrRealCore arr, String baseDt, boolean IsDepositAccLinkLoan) throws BizApplicationException {

		ArrTxInqryDtIn arrTxInqryDtIn = new ArrTxInqryDtIn();
		arrTxInqryDtIn.setInqryStartDt(arr.getArrOpnDt());
		arrTxInqryDtIn.setInqryEndDt(baseDt);
		List<String> amtTpList = new ArrayList<>();
		if (IsDepositAccLinkLoan) {
			amtTpList.add(AmtTpCoreEnum.LN_NORMAL_INT.getValue());
			amtTpList.add(AmtTpCoreEnum.LOAN_UNPAID_INT.getValue());
		}
		amtTpList.add(AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue());
		amtTpList.add(AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue());
		amtTpList.add(AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue());

		arrTxInqryDtIn.setAmtTpCdList(amtTpList);
		if (logger.isDebugEnabled()) {
			logger.debug("HHH arrTxInqryDtIn : {}", arrTxInqryDtIn.toString());
		}
		List<ArrTxCore> arrTxList = this._getArrTxMngrImpl().getListArrTxCoreWithAmtTp(arrTxInqryDtIn, arr);
		if (logger.isDebugEnabled()) {
			logger.debug("HHH arrTxList : {}", arrTxList.toString());
		}
		return arrTxList;
	}

	/**
	 * Returns the rate whose [start, end) contains baseDt; the last matching period wins, and zero
	 * is returned when none matches.
	 */
	private BigDecimal _getPeriodNormalInterest(List<ArrIntRt> arrIntRt, String baseDt) throws BizApplicationException {
		BigDecimal aplyRt = BigDecimal.ZERO;
		for (ArrIntRt tmpArrIntRt : arrIntRt) {
			if (baseDt.compareTo(tmpArrIntRt.getStartDt()) >= 0 && baseDt.compareTo(tmpArrIntRt.getEndDt()) < 0) {
				aplyRt = tmpArrIntRt.getAplyRt();
			}
		}
		return aplyRt;
	}

	/**
	 * Turns a calculation detail into a Val row: the scheduled date is the section end, today's
	 * amount is the settlement amount, and no status is set.
	 */
	private ArrCashFlowVal _convertStlmntCalcnDtlIOToArrCashFlowVal(ArrRealCore arr, StlmntCalcnDtlIO stlmntCalcnDtlIO) throws BizApplicationException {

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnBaseImpl._convertStlmntCalcnDtlIOToArrCashFlowVal] START!!");
			logger.debug("\r\n[IntCalculatorLnBaseImpl._convertStlmntCalcnDtlIOToArrCashFlowVal] stlmntCalcnDtlIO : [{}]", stlmntCalcnDtlIO.toString());
		}

		ArrCashFlowVal trgtCashFlow = new ArrCashFlowVal();
		trgtCashFlow.setInstCd(arr.getInstCd());
		trgtCashFlow.setArrId(arr.getArrId());
		trgtCashFlow.setCrncyCd(arr.getCrncyCd());
		trgtCashFlow.setAmtTpCd(stlmntCalcnDtlIO.getAmtTpCd());
		trgtCashFlow.setCalcnBaseAmt(stlmntCalcnDtlIO.getCalcnBaseAmt());
		trgtCashFlow.setSctnStartDt(stlmntCalcnDtlIO.getCalcnStartDt());
		trgtCashFlow.setSctnEndDt(stlmntCalcnDtlIO.getCalcnEndDt());
		trgtCashFlow.setAplyRt(stlmntCalcnDtlIO.getAplyIntRt());
		trgtCashFlow.setPrchsRtrnYn(stlmntCalcnDtlIO.getPrchsRtrnYn());
		trgtCashFlow.setRpymntSchdldDt(trgtCashFlow.getSctnEndDt());
		trgtCashFlow.setCrtnBaseDt(trgtCashFlow.getSctnStartDt());
		trgtCashFlow.setTdyRpymntAmt(stlmntCalcnDtlIO.getStlmntAmt());

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnBaseImpl._convertStlmntCalcnDtlIOToArrCashFlowVal] END!!");
			logger.debug("\r\n[IntCalculatorLnBaseImpl._convertStlmntCalcnDtlIOToArrCashFlowVal] trgtCashFlow : [{}]", trgtCashFlow.toString());
		}

		return trgtCashFlow;
	}

	/**
	 * Appends the IO rows to outList in place; a null or empty source leaves it unchanged. No flag
	 * is set on the new entries.
	 */
	private void _convertStlmntArrCashFlowIOToCalcnDtlIO(ArrRealCore arr, List<StlmntCalcnDtlIO> outList, List<ArrCashFlowIO> arrCashFlowIOList)
			throws BizApplicationException {

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnBaseImpl._convertStlmntArrCashFlowIOToCalcnDtlIO] START!!");
			logger.debug("\r\n[IntCalculatorLnBaseImpl._convertStlmntArrCashFlowIOToCalcnDtlIO] arr : [{}]", arr.toString());
			logger.debug("\r\n[IntCalculatorLnBaseImpl._convertStlmntArrCashFlowIOToCalcnDtlIO] outList : [{}]", outList.toString());
			logger.debug("\r\n[IntCalculatorLnBaseImpl._convertStlmntArrCashFlowIOToCalcnDtlIO] arrCashFlowIOList : [{}]", String.valueOf(arrCashFlowIOList));
		}

		StlmntCalcnDtlIO stlmntCalcnDtlIO = null;

		if (arrCashFlowIOList != null && !arrCashFlowIOList.isEmpty()) {
			for (ArrCashFlowIO arrCashFlowIO : arrCashFlowIOList) {
				stlmntCalcnDtlIO = new StlmntCalcnDtlIO();
				stlmntCalcnDtlIO.setAmtTpCd(arrCashFlowIO.getAmtTpCd());
				stlmntCalcnDtlIO.setInstCd(arrCashFlowIO.getInstCd());
				stlmntCalcnDtlIO.setArrId(arrCashFlowIO.getArrId());
				stlmntCalcnDtlIO.setCalcnBaseAmt(arrCashFlowIO.getCalcnBaseAmt());
				stlmntCalcnDtlIO.setCalcnStartDt(arrCashFlowIO.getSctnStartDt());
				stlmntCalcnDtlIO.setCalcnEndDt(arrCashFlowIO.getSctnEndDt());
				stlmntCalcnDtlIO.setAplyIntRt(arrCashFlowIO.getAplyIntRt());

				outList.add(stlmntCalcnDtlIO);
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnBaseImpl._convertStlmntArrCashFlowIOToCalcnDtlIO] END!!");
			logger.debug("\r\n[IntCalculatorLnBaseImpl._convertStlmntArrCashFlowIOToCalcnDtlIO] outList : [{}]", outList.toString());
		}

	}


    private void _convertStlmntCalcnDtlIOToArrCashFlowIO(
            ArrRealCore arr,
            List<StlmntCalcnDtlIO> outList,
            List<ArrCashFlowIO> arrCashFlowIOList)
            throws BizApplicationException {
        
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnBaseImpl._convertStlmntCalcnDtlIOToArrCashFlowIO] START!!");
            logger.debug("\r\n[IntCalculatorLnBaseImpl._convertStlmntCalcnDtlIOToArrCashFlowIO] arr : [{}]", arr.toString());
            logger.debug("\r\n[IntCalculatorLnBaseImpl._convertStlmntCalcnDtlIOToArrCashFlowIO] outList : [{}]", outList.toString());
            logger.debug("\r\n[IntCalculatorLnBaseImpl._convertStlmntCalcnDtlIOToArrCashFlowIO] arrCashFlowIOList : [{}]", arrCashFlowIOList.toString());
        }
        
        ArrCashFlowIO arrCashFlowIO = null;
        
        if (outList != null && !outList.isEmpty()) {
            for (StlmntCalcnDtlIO stlmntCalcnDtlIO : outList) {
                arrCashFlowIO = new ArrCashFlowIO();
                
                arrCashFlowIO.setInstCd(arr.getInstCd());
                arrCashFlowIO.setArrId(arr.getArrId());
                arrCashFlowIO.setAmtTpCd(stlmntCalcnDtlIO.getAmtTpCd());
                arrCashFlowIO.setCrncyCd(arr.getCrncyCd());
                arrCashFlowIO.setCalcnBaseAmt(stlmntCalcnDtlIO.getCalcnBaseAmt());
                arrCashFlowIO.setAplyIntRt(stlmntCalcnDtlIO.getAplyIntRt());
                arrCashFlowIO.setSctnStartDt(stlmntCalcnDtlIO.getCalcnStartDt());
                arrCashFlowIO.setSctnEndDt(stlmntCalcnDtlIO.getCalcnEndDt());
                
                arrCashFlowIOList.add(arrCashFlowIO);
            }
        }                

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnBaseImpl._convertStlmntCalcnDtlIOToArrCashFlowIO] END!!");
            logger.debug("\r\n[IntCalculatorLnBaseImpl._convertStlmntCalcnDtlIOToArrCashFlowIO] arrCashFlowIOList : [{}]", arrCashFlowIOList.toString());
        }
    }

    /**
     * Clips a detail to the window. Example: detail 0101–0301 with window 0201–0401 gives
     * 0201–0301. A window inside the detail keeps the window, one enclosing it keeps the detail,
     * and no overlap returns null.
     */
    private StlmntCalcnDtlIO _makeRtnList(String startDt, String endDt, StlmntCalcnDtlIO io) 
    throws BizApplicationException {
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnBaseImpl._makeRtnList] START!!");
            logger.debug("\r\n[IntCalculatorLnBaseImpl._makeRtnList] startDt : [{}] / endDt : [{}]", startDt, endDt);
            logger.debug("\r\n[IntCalculatorLnBaseImpl._makeRtnList] io : [{}]", io.toString());
        }
        
        StlmntCalcnDtlIO out = null;
        
        if (startDt.compareTo(io.getCalcnStartDt()) >= 0 && startDt.compareTo(io.getCalcnEndDt()) <= 0) {
            out = new StlmntCalcnDtlIO();
            
            out.setAmtTpCd(io.getAmtTpCd());
            
            out.setCalcnStartDt(startDt);
            
            if (endDt.compareTo(io.getCalcnEndDt()) > 0) {
                out.setCalcnEndDt(io.getCalcnEndDt());
            } else {
                out.setCalcnEndDt(endDt);
            }
            
            out.setAplyIntRt(io.getAplyIntRt());
            out.setCalcnBaseAmt(io.getCalcnBaseAmt());
        } else if (startDt.compareTo(io.getCalcnStartDt()) < 0 && endDt.compareTo(io.getCalcnEndDt()) > 0) {
            out = new StlmntCalcnDtlIO();
            
            out.setAmtTpCd(io.getAmtTpCd());
            
            out.setCalcnStartDt(io.getCalcnStartDt());
            
            out.setCalcnEndDt(io.getCalcnEndDt());
            
            out.setAplyIntRt(io.getAplyIntRt());
            out.setCalcnBaseAmt(io.getCalcnBaseAmt());
        } else if (endDt.compareTo(io.getCalcnStartDt()) >= 0 && endDt.compareTo(io.getCalcnEndDt()) <= 0) {
            out = new StlmntCalcnDtlIO();
            
            out.setAmtTpCd(io.getAmtTpCd());
            
            out.setCalcnStartDt(io.getCalcnStartDt());
            
            if (endDt.compareTo(io.getCalcnEndDt()) > 0) {
                out.setCalcnEndDt(io.getCalcnEndDt());
            } else {
                out.setCalcnEndDt(endDt);
            }
            
            out.setAplyIntRt(io.getAplyIntRt());
            out.setCalcnBaseAmt(io.getCalcnBaseAmt());
        } 
        
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnBaseImpl._makeRtnList] END!!");
            if (out != null) {
                logger.debug("\r\n[IntCalculatorLnBaseImpl._makeRtnList] out : [{}]", out.toString());
            } else {
                logger.debug("\r\n[IntCalculatorLnBaseImpl._makeRtnList] out is null");
            }
        }
        
        return out;
    }

    private List<ArrCashFlowIO> _getStlmntMXtnInfo(List<StlmntDtlIO> stlmntDtlIO, String startDt, String endDt) 
    throws BizApplicationException {
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnBaseImpl._getStlmntMXtnInfo] START!!");
            logger.debug("\r\n[IntCalculatorLnBaseImpl._getStlmntMXtnInfo] stlmntDtlIO : [{}]", stlmntDtlIO.toString());
            logger.debug("\r\n[IntCalculatorLnBaseImpl._getStlmntMXtnInfo] startDt : [{}] / endDt [{}]", startDt, endDt);
        }
        
        List<ArrCashFlowIO> stlmntXtnInfoJson = new ArrayList<ArrCashFlowIO>();
        List<ArrCashFlowIO> arrCashFlowIOList = new ArrayList<ArrCashFlowIO>();
        
        for (StlmntDtlIO inDto : stlmntDtlIO) {
            // Loan Interest Information JSON만 사용한다.
            if (inDto.getStlmntXtnInfoList() != null && !inDto.getStlmntXtnInfoList().isEmpty()) {
                List<StlmntXtnInfo> stlmntXtnInfoList = new ArrayList<>();
                stlmntXtnInfoList.addAll(inDto.getStlmntXtnInfoList());
                if (stlmntXtnInfoList != null && !stlmntXtnInfoList.isEmpty()) {
                    for (StlmntXtnInfo stlmntXtnInfo : stlmntXtnInfoList) {
                        // Only extension entries named LN_INT_XTN_INFORMATION_JSON are parsed, and
                        // only balance-overdue rows from them are kept.
                        if (StlmntXtnInfoCoreEnum.LN_INT_XTN_INFORMATION_JSON.getValue().equals(stlmntXtnInfo.getXtnAtrbtNm())) {
                            //정산 확장 정보에 저장된 JSON String을 ArrCashFlowIO 객체로 변환한다.
                            stlmntXtnInfoJson.clear();
                            stlmntXtnInfoJson.addAll(_convertObjectByArrTx(stlmntXtnInfo.getXtnAtrbtCntnt()));
                            //이중 연체이자 금액만 별도로 모은다.
                            if (stlmntXtnInfoJson != null && !stlmntXtnInfoJson.isEmpty()) {
                                for (ArrCashFlowIO arrCashFlowIO : stlmntXtnInfoJson) {
                                    if (AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue().equals(arrCashFlowIO.getAmtTpCd())) {
                                        arrCashFlowIOList.add(arrCashFlowIO);                                
                                    }
                                }
                            }
                        }
                    }
                }                
            }
        }
        
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnBaseImpl._getStlmntMXtnInfo] arrCashFlowIOList : [{}]", arrCashFlowIOList.toString());
        }
        
        return arrCashFlowIOList;
    }


    /**
     * 사망일자 기준 이자조정
     *
     * @param arr       약정
     * @param xtnInfo   거래정보
     * @param baseDt    기준일자
     * @throws galralia.corebanking.frm.app.BizApplicationException
     */
    @BxmCategory(logicalName = "adjust Death Interest")
    protected void adjustDeathInterest(ArrRealCore arr, XtnInfoCore xtnInfo, String baseDt) throws BizApplicationException {
        // Re-splits overdue rows around the death date, and only when that date is set. Rows not
        // overdue, or ending by the death date, are kept; later rows are cut, moved to a normal
        // rate until the grace end, and recomputed. The new list replaces TRGT_CASH_FLOW_LIST.
        CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
        String deathDt = genVarVo.getDeathDt();
        String overduIntGrcPrdEndDt = genVarVo.getOverduIntGrcPrdEndDt();
        String rpayMeth = genVarVo.getRpayMeth();
        String dcntConvn = _getIntCalculatorLnCmmnUtil().getDayCntConvn(rpayMeth);
        String expiDd = genVarVo.getExpiDd();

        BigDecimal reCalcInt = BigDecimal.ZERO;
        BigDecimal curIntBasRt = BigDecimal.ZERO;
        // Declared outside the loop, but it is read only for principal overdue rows, right after
        // ovrIntBasRt = arrOvrIntRt.getAplyRt() has set it for that same row.
        BigDecimal ovrIntBasRt = BigDecimal.ZERO;

        //정상금리 적용 구간 현금흐름정보 VO
        ArrCashFlowVal arrTmpCashFlowVal = null;
        //유예종료일 이후 구간 현금흐름정보 VO
        ArrCashFlowVal arrAfterCashFlowVal = null;
        //원금연체이자 구간 현금흐름정보 VO
        ArrCashFlowVal arrPrncCashFlowVal = null;

        //기준일자가 만기일 이후이면 만기일의 정상금리를 조회한다
        if (baseDt.compareTo(expiDd) > 0) {
            // curIntBasRt stays zero unless baseDt is after maturity, in which case it is the
            // normal rate at maturity.
            List<ArrIntRt> arrIntRtList = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, genVarVo.getNotCur(), PdIntRtStrctrClCdEnum.LOAN_NORMAL, expiDd, expiDd);
            ArrIntRt arrIntRt = arrIntRtList.get(0);
            curIntBasRt = arrIntRt.getAplyRt();
        }

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnBaseImpl.adjustDeathInterest] deathDt = {} ", deathDt);
            logger.debug("\r\n[IntCalculatorLnBaseImpl.sadjustDeathInterest] overduIntGrcPrdEndDt = {}", overduIntGrcPrdEndDt);
        }

        //사망일자가 있을 때만 현금흐름을 재계산한다
        if (!StringUtils.isEmpty(deathDt)) {
            List<ArrCashFlowVal> trgtCashFlowList = (List<ArrCashFlowVal>) xtnInfo.getT(IntCalcXtnInfoEnum.TRGT_CASH_FLOW_LIST.getValue());
            List<ArrCashFlowVal> tmpCashFlowList = new ArrayList<ArrCashFlowVal>();
            for (ArrCashFlowVal arrCashFlowVal : trgtCashFlowList) {
                arrTmpCashFlowVal = null;
                arrAfterCashFlowVal = null;
                //연체이자 유형이 아니면 그대로 담는다
                if (!AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(arrCashFlowVal.getAmtTpCd())
                        && !AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue().equals(arrCashFlowVal.getAmtTpCd())
                        && !AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue().equals(arrCashFlowVal.getAmtTpCd())) {
                    // Rows that are not overdue pass through unchanged.
                    tmpCashFlowList.add(arrCashFlowVal); 
                    if (logger.isDebugEnabled()) {
                        logger.debug("HHHH {} {} {}", arrCashFlowVal.getSctnStartDt(), arrCashFlowVal.getSctnEndDt(), arrCashFlowVal.getAplyRt());
                    }
                    //구간 종료일자가 사망일자 이전이면 그대로 담는다
                }else if (arrCashFlowVal.getSctnEndDt().compareTo(deathDt) <= 0) {
                    // Overdue rows ending on or before the death date pass through unchanged.
                    tmpCashFlowList.add(arrCashFlowVal);
                    if (logger.isDebugEnabled()) {
                        logger.debug("HHHH {} {} {}", arrCashFlowVal.getSctnStartDt(), arrCashFlowVal.getSctnEndDt(), arrCashFlowVal.getAplyRt());
                    }
                } else {//정상금리 현금흐름계산
                    // For principal overdue, the normal rate for the row's own period is taken.
                    if (AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue().equals(arrCashFlowVal.getAmtTpCd())) {
                        List<ArrIntRt> arrOvrIntRtList = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, genVarVo.getNotCur(), PdIntRtStrctrClCdEnum.LOAN_NORMAL, arrCashFlowVal.getSctnStartDt(), arrCashFlowVal.getSctnEndDt());
                        ArrIntRt arrOvrIntRt = arrOvrIntRtList.get(0);
                        ovrIntBasRt = arrOvrIntRt.getAplyRt();
                    }

                    //구간시작일자가 사망일자보다 작고 구간종료일자가 사망일자 보다 큰 경우
                    if (arrCashFlowVal.getSctnStartDt().compareTo(deathDt) < 0 && arrCashFlowVal.getSctnEndDt().compareTo(deathDt) > 0) {
                        //구간시작일자가 만기일 이후이면 사망일부터 정상금리 구간을 만든다
                            if(arrCashFlowVal.getSctnStartDt().compareTo(expiDd) > 0){
                                // A straddling row that started after maturity gets a normal-rate
                                // piece from the death date, capped at the grace end; any part
                                // beyond the grace end becomes a clone at the original rate.
                                arrTmpCashFlowVal = new ArrCashFlowVal();
                                arrTmpCashFlowVal = arrCashFlowVal.clone();
                                arrTmpCashFlowVal.setAplyRt(curIntBasRt);
                                arrTmpCashFlowVal.setSctnStartDt(deathDt);
                                //종료일자가 유예종료일보다 크면
                                if (arrCashFlowVal.getSctnEndDt().compareTo(overduIntGrcPrdEndDt) > 0) {
                                    arrTmpCashFlowVal.setSctnEndDt(overduIntGrcPrdEndDt);
                                    arrAfterCashFlowVal = new ArrCashFlowVal();
                                    arrAfterCashFlowVal = arrCashFlowVal.clone();
                                    arrAfterCashFlowVal.setSctnStartDt(overduIntGrcPrdEndDt);
                                }
                            }
                        // The original end is kept, because the row itself is cut at the death
                        // date and recomputed.
                        String orgSctnEndDt = arrCashFlowVal.getSctnEndDt();
                        arrCashFlowVal.setSctnEndDt(deathDt);
                        //사망일 까지 이자
                        reCalcInt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
                                arrCashFlowVal.getCalcnBaseAmt()
                                , arrCashFlowVal.getAplyRt()
                                , arrCashFlowVal.getSctnStartDt()
                                , arrCashFlowVal.getSctnEndDt()
                                , dcntConvn
                                , genVarVo.getNotCur()
                                , LnTxTpCdCoreEnum.REGULAR_REPAYMENT.getValue());

                        reCalcInt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(
                                arr
                                , reCalcInt
                                , arr.getCrncyCd());

                        arrCashFlowVal.setTdyRpymntAmt(reCalcInt);

                        tmpCashFlowList.add(arrCashFlowVal);
                        if (logger.isDebugEnabled()) {
                            logger.debug("HHHH {} {} {}", arrCashFlowVal.getSctnStartDt(), arrCashFlowVal.getSctnEndDt(), arrCashFlowVal.getAplyRt());
                        }
                        //구분코드가 원금연체이자인 경우 사망일부터의 원금연체이자 구간을 추가한다
                        if (AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue().equals(arrCashFlowVal.getAmtTpCd())) {
                            // Principal overdue adds a piece from the death date to the original
                            // end at the normal rate.
                            arrPrncCashFlowVal = new ArrCashFlowVal();
                            arrPrncCashFlowVal = arrCashFlowVal.clone();
                            arrPrncCashFlowVal.setSctnStartDt(deathDt);
                            arrPrncCashFlowVal.setSctnEndDt(orgSctnEndDt);
                            arrPrncCashFlowVal.setAplyRt(ovrIntBasRt);
                            reCalcInt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
                                    arrPrncCashFlowVal.getCalcnBaseAmt()
                                    , arrPrncCashFlowVal.getAplyRt()
                                    , arrPrncCashFlowVal.getSctnStartDt()
                                    , arrPrncCashFlowVal.getSctnEndDt()
                                    , dcntConvn
                                    , genVarVo.getNotCur()
                                    , LnTxTpCdCoreEnum.REGULAR_REPAYMENT.getValue());
                            reCalcInt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(
                                    arr
                                    , reCalcInt
                                    , arr.getCrncyCd());
                            arrPrncCashFlowVal.setTdyRpymntAmt(reCalcInt);    
                            tmpCashFlowList.add(arrPrncCashFlowVal);
                        }
                        //사망일 이후 정상금리 구간 이자
                            if (arrTmpCashFlowVal != null) {
                                reCalcInt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
                                        arrTmpCashFlowVal.getCalcnBaseAmt()
                                        , arrTmpCashFlowVal.getAplyRt()
                                        , arrTmpCashFlowVal.getSctnStartDt()
                                        , arrTmpCashFlowVal.getSctnEndDt()
                                        , dcntConvn
                                        , genVarVo.getNotCur()
                                        , LnTxTpCdCoreEnum.REGULAR_REPAYMENT.getValue());

                                reCalcInt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(
                                        arr
                                        , reCalcInt
                                        , arr.getCrncyCd());

                                arrTmpCashFlowVal.setTdyRpymntAmt(reCalcInt);

                                tmpCashFlowList.add(arrTmpCashFlowVal);
                                if (logger.isDebugEnabled()) {
                                    logger.debug("HHHH {} {} {}", arrTmpCashFlowVal.getSctnStartDt(), arrTmpCashFlowVal.getSctnEndDt(), arrTmpCashFlowVal.getAplyRt());
                                }
                            }     
                            //유예종료일 이후 구간 이자
                            if (arrAfterCashFlowVal != null) {
                                reCalcInt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
                                        arrAfterCashFlowVal.getCalcnBaseAmt()
                                        , arrAfterCashFlowVal.getAplyRt()
                                        , arrAfterCashFlowVal.getSctnStartDt()
                                        , arrAfterCashFlowVal.getSctnEndDt()
                                        , dcntConvn
                                        , genVarVo.getNotCur()
                                        , LnTxTpCdCoreEnum.REGULAR_REPAYMENT.getValue());

                                reCalcInt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(
                                        arr
                                        , reCalcInt
                                        , arr.getCrncyCd());

                                arrAfterCashFlowVal.setTdyRpymntAmt(reCalcInt);

                                tmpCashFlowList.add(arrAfterCashFlowVal);
                                if (logger.isDebugEnabled()) {
                                    logger.debug("HHHH {} {} {}", arrAfterCashFlowVal.getSctnStartDt(), arrAfterCashFlowVal.getSctnEndDt(), arrAfterCashFlowVal.getAplyRt());
                                }
                            }
                            if (logger.isDebugEnabled()) {
                                logger.debug("\r\n[IntCalculatorLnBaseImpl.adjustDeathInterest] \uc5ec\uae302");
                            }
                    //구간 종료일자가 유예종료일자와 같거나 작은 경우
                    } else if (arrCashFlowVal.getSctnEndDt().compareTo(overduIntGrcPrdEndDt) <= 0) {
                        // Rows ending by the grace end: if they started after maturity they are
                        // recomputed at curIntBasRt; otherwise only principal overdue rows return,
                        // as a normal-rate copy, and other overdue types are left out of the new
                        // list.
                        if(arrCashFlowVal.getSctnStartDt().compareTo(expiDd) > 0){
                                //정상금리 입력
                                arrCashFlowVal.setAplyRt(curIntBasRt);
                            //유예기간 내 이자계산
                            reCalcInt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
                                arrCashFlowVal.getCalcnBaseAmt()
                                , arrCashFlowVal.getAplyRt()
                                , arrCashFlowVal.getSctnStartDt()
                                , arrCashFlowVal.getSctnEndDt()
                                , dcntConvn
                                , genVarVo.getNotCur()
                                , LnTxTpCdCoreEnum.REGULAR_REPAYMENT.getValue()
                            );
                            
                            //반올림
                            reCalcInt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(
                                    arr
                                    , reCalcInt
                                    , arr.getCrncyCd());
                            arrCashFlowVal.setTdyRpymntAmt(reCalcInt);
                            
                            tmpCashFlowList.add(arrCashFlowVal);
                            if (logger.isDebugEnabled()) {
                                logger.debug("HHHH {} {} {}", arrCashFlowVal.getSctnStartDt(), arrCashFlowVal.getSctnEndDt(), arrCashFlowVal.getAplyRt());
                            }
                        }else{
                            //원금연체이자일 경우
                            if (AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue().equals(arrCashFlowVal.getAmtTpCd())) {
                                // The copy keeps the row's period and uses the normal rate for
                                // that period.
                                arrPrncCashFlowVal = new ArrCashFlowVal();
                                arrPrncCashFlowVal = arrCashFlowVal.clone();
                                arrPrncCashFlowVal.setAplyRt(ovrIntBasRt);
                                reCalcInt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
                                        arrPrncCashFlowVal.getCalcnBaseAmt()
                                        , arrPrncCashFlowVal.getAplyRt()
                                        , arrPrncCashFlowVal.getSctnStartDt()
                                        , arrPrncCashFlowVal.getSctnEndDt()
                                        , dcntConvn
                                        , genVarVo.getNotCur()
                                        , LnTxTpCdCoreEnum.REGULAR_REPAYMENT.getValue());
                                reCalcInt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(
                                    arr
                                    , reCalcInt
                                    , arr.getCrncyCd());
                                arrPrncCashFlowVal.setTdyRpymntAmt(reCalcInt);
                                tmpCashFlowList.add(arrPrncCashFlowVal);
                            }
                        }
                            if (logger.isDebugEnabled()) {
                                logger.debug("\r\n[IntCalculatorLnBaseImpl.adjustDeathInterest] \uc5ec\uae303");
                            }
                    }
                    //구간 종료일자가 유예종료일자 이후인 경우
                    else {
                            // Rows ending after the grace end that started after maturity are cut
                            // at the grace end at curIntBasRt, and a clone carries on from the
                            // grace end at the original rate.
                            if(arrCashFlowVal.getSctnStartDt().compareTo(expiDd) > 0){
                                arrTmpCashFlowVal = new ArrCashFlowVal();
                                arrTmpCashFlowVal = arrCashFlowVal.clone();
                                arrTmpCashFlowVal.setSctnStartDt(overduIntGrcPrdEndDt);
                                arrCashFlowVal.setSctnEndDt(overduIntGrcPrdEndDt); 
                                arrCashFlowVal.setAplyRt(curIntBasRt); 
                            }
                        //구간종료일이 만기일자보다 작을 때 
                        if (arrCashFlowVal.getSctnEndDt().compareTo(arr.getArrMtrtyDt()) < 0 && arrCashFlowVal.getSctnStartDt().compareTo(deathDt) > 0
                                && arrCashFlowVal.getSctnStartDt().compareTo(overduIntGrcPrdEndDt) < 0) {
                            // Principal overdue starting between the death date and the grace end,
                            // and ending before maturity, gets a normal-rate copy up to the grace
                            // end.
                            if (AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue().equals(arrCashFlowVal.getAmtTpCd())) {
                                arrPrncCashFlowVal = new ArrCashFlowVal();
                                arrPrncCashFlowVal = arrCashFlowVal.clone();
                                arrPrncCashFlowVal.setAplyRt(ovrIntBasRt);
                                arrPrncCashFlowVal.setSctnEndDt(overduIntGrcPrdEndDt);
                                reCalcInt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
                                        arrPrncCashFlowVal.getCalcnBaseAmt()
                                        , arrPrncCashFlowVal.getAplyRt()
                                        , arrPrncCashFlowVal.getSctnStartDt()
                                        , arrPrncCashFlowVal.getSctnEndDt()
                                        , dcntConvn
                                        , genVarVo.getNotCur()
                                        , LnTxTpCdCoreEnum.REGULAR_REPAYMENT.getValue());
                                reCalcInt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(
                                        arr
                                        , reCalcInt
                                        , arr.getCrncyCd());
                                arrPrncCashFlowVal.setTdyRpymntAmt(reCalcInt);
                                tmpCashFlowList.add(arrPrncCashFlowVal);
                            }
                            // Runs after the arrPrncCashFlowVal clone above, so the clone keeps the original
                            // start date while this row continues from the grace end.
                            arrCashFlowVal.setSctnStartDt(overduIntGrcPrdEndDt);
                        }
                        // The row is recomputed over its final dates and added; the clone, if any,
                        // follows it.
                        reCalcInt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
                                arrCashFlowVal.getCalcnBaseAmt(), 
                                arrCashFlowVal.getAplyRt(), 
                                arrCashFlowVal.getSctnStartDt(), 
                                arrCashFlowVal.getSctnEndDt(), 
                                dcntConvn, 
                                genVarVo.getNotCur(), 
                                LnTxTpCdCoreEnum.REGULAR_REPAYMENT.getValue());
                        reCalcInt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(
                                arr, 
                                reCalcInt, 
                                arr.getCrncyCd());
                        arrCashFlowVal.setTdyRpymntAmt(reCalcInt);
                        tmpCashFlowList.add(arrCashFlowVal);
                        if (logger.isDebugEnabled()) {
                            logger.debug("HHHH {} {} {}", arrCashFlowVal.getSctnStartDt(), arrCashFlowVal.getSctnEndDt(), arrCashFlowVal.getAplyRt());
                        }
                        if (arrTmpCashFlowVal != null) {
                            reCalcInt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
                                    arrTmpCashFlowVal.getCalcnBaseAmt()
                                    , arrTmpCashFlowVal.getAplyRt()
                                    , arrTmpCashFlowVal.getSctnStartDt()
                                    , arrTmpCashFlowVal.getSctnEndDt()
                                    , dcntConvn
                                    , genVarVo.getNotCur()
                                    , LnTxTpCdCoreEnum.REGULAR_REPAYMENT.getValue());
                            reCalcInt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(
                                    arr
                                    , reCalcInt
                                    , arr.getCrncyCd());
                            arrTmpCashFlowVal.setTdyRpymntAmt(reCalcInt);
                            tmpCashFlowList.add(arrTmpCashFlowVal);
                            if (logger.isDebugEnabled()) {
                                logger.debug("HHHH {} {} {}", arrTmpCashFlowVal.getSctnStartDt(), arrTmpCashFlowVal.getSctnEndDt(), arrTmpCashFlowVal.getAplyRt());
                            }
                        }
                            if (logger.isDebugEnabled()) {
                                logger.debug("\r\n[IntCalculatorLnBaseImpl.adjustDeathInterest] \uc5ec\uae304");
                            }
                    }
                }

            }
            // The rebuilt list replaces the map entry, so later readers of TRGT_CASH_FLOW_LIST see
            // the adjusted rows.
            xtnInfo.set(IntCalcXtnInfoEnum.TRGT_CASH_FLOW_LIST.getValue(), tmpCashFlowList);
        }
    }

    /************************************************************************************************************************************************/
    /********************************************************   *     Util 			**************************************************************/
    /***********************************************************************************************************************************************/
    /**
     * 계좌번호로 약정 하나를 찾고 해지 여부를 확인한다
     *
     * @param acctNbr 계좌번호
     * @param terminateErrorYn 해지 약정이면 오류로 처리할지 여부
     * @return 약정
     */
    protected ArrRealCore getArrangement(String acctNbr, boolean terminateErrorYn) throws BizApplicationException {
        // Looks the arrangement up by account number; a missing one throws AAPARE0007, and an
        // inactive one throws AAPARE0093 only when terminateErrorYn is true.
        ArrRealCore arr = _getArrMngr().getArrRealCoreByAcctNbr(acctNbr, null);
        if (arr == null) {
            throw new BizApplicationException("AAPARE0007", null);
            //arrangementNotFound.
        }
        if (!arr.isActive() && terminateErrorYn) {
            throw new BizApplicationException("AAPARE0093", null);
            //Error when impacting banking transaction with terminated arrangement.;
        }
        return arr;
    }

    /**
     * Looks the arrangement up by id; a missing one throws AAPARE0007, with no activity check.
     */
    protected ArrRealCore getArrangement(String arrId) throws BizApplicationException {
        ArrRealCore arr = _getArrMngr().getArrRealCore(arrId);
        if (arr == null) {
            throw new BizApplicationException("AAPARE0007", null);
            //arrangementNotFound.
        }
        return arr;
    }

    /*******************************************************************************************************************************************************/
    /***********************************************************  *    property      ************************************************************************/
    /********************************************************************************************************************************************************/
    protected CmnContextCore _getCmnContext() {
        // Fetched from CbbApplicationContext on first call and cached; every _get accessor below
        // follows the same pattern, passing the current field value as the second argument.
        if (cmSysHdrUtil == null) {
            this.cmSysHdrUtil = (CmnContextCore) CbbApplicationContext.getBean(CmnContextCore.class, cmSysHdrUtil);
        }
        return cmSysHdrUtil;
    }

    protected ArrBalCoreMngrImpl _getArrBalMngr() {
        if (arrBalMngr == null) {
            this.arrBalMngr = (ArrBalCoreMngrImpl) CbbApplicationContext.getBean(ArrBalCoreMngrImpl.class, arrBalMngr);
        }
        return arrBalMngr;
    }


    protected StlmntCoreImpl  _getStlmntMngr(){
        if (stlmntMngr == null) {
        	stlmntMngr = CbbApplicationContext.getBean(StlmntCoreImpl.class, stlmntMngr);
        }
        return stlmntMngr;
    }

	protected ArrTxCoreMngrImpl _getArrTxMngrImpl(){
		if (arrTxMngr == null){
			arrTxMngr = CbbApplicationContext.getBean(ArrTxCoreMngrImpl.class, arrTxMngr);
		}
		return arrTxMngr;
	}

    /**
     * Builds an array indexed by each code item's cd minus one, holding its name. Example: an item
     * with cd 2 lands at index 1. The cd values must run from 1 to the item count, or the array
     * index throws.
     */
    protected String[] getChargeSequenceModifiedList(List<ArrCashFlowVal> curStlmntDtlList) throws BizApplicationException{
        
        // 1. 계수 Global Property Config에서 상환순서 코드 가져옴.
        String repaymentSeqCd = _getInstParmProvider().getInstParm(InstParamEnum.AMOUNT_TYPE_REPAYMENT_SEQUENCE.getValue());

        // 2. 계수에서 가져온 상환순서 코드로 상환순서 List 조회.
        List<CmnCdCheckOut> cmnCdCheckOutList = new ArrayList<CmnCdCheckOut>();
        cmnCdCheckOutList = _getCd().getListCode(repaymentSeqCd);
        
        String[] calcSeq = new String[cmnCdCheckOutList.size()];
        for( CmnCdCheckOut item : cmnCdCheckOutList){
        	calcSeq[Integer.valueOf(item.getCd())-1] = item.getCdNm();
        }
        
        return calcSeq;
    }

    /**
     * Returns the business date DateCalculatorCore.calculateDateBusiness gives for the date passed
     * in.
     */
    @BxmCategory(logicalName="Get next business date")
    protected String getBusinessDate(String bizDt) throws BizApplicationException{
		DateMngrCheckDtBizOut bizDtOut = _getDateCalculator().calculateDateBusiness(bizDt);

		return bizDtOut.getBizDt();
	}

	private ArrCashFlowCoreImpl _getArrCashFlowImpl(){
		if (arrCashFlow == null){
			arrCashFlow = CbbApplicationContext.getBean(ArrCashFlowCoreImpl.class, arrCashFlow);
		}
		return arrCashFlow;
	}

	private ArrCoreMngr _getArrMngr(){
		if (arrMngr == null){
			arrMngr = CbbApplicationContext.getBean(ArrCoreMngr.class, arrMngr);
		}
		return arrMngr;
	}

	private ArrCashFlowCoreDataImpl _getArrCashFlowDataImpl(){
		if (arrCashFlowData == null) {
			arrCashFlowData = CbbApplicationContext.getBean(ArrCashFlowCoreDataImpl.class, arrCashFlowData);
		}
		return arrCashFlowData;
	}



	protected ArrCashFlowCoreInitz _getArrCashFlowInitz(){
		if (arrCashFlowInitz == null){
			arrCashFlowInitz = CbbApplicationContext.getBean(ArrCashFlowCoreInitz.class, arrCashFlowInitz);
		}
		return arrCashFlowInitz;
	}

	protected InstParmProvider _getInstParmProvider(){
		if (instParmProvider == null){
			instParmProvider = CbbApplicationContext.getBean(InstParmProvider.class, instParmProvider);
		}
		return instParmProvider;
	}
	
	protected ArrCashFlowCoreUnrpdDataImpl _getUnrpdArrCashFlowDataImpl(){
		if (UnrpdArrCashFlowDataMgmt == null)
			UnrpdArrCashFlowDataMgmt = CbbApplicationContext.getBean(ArrCashFlowCoreUnrpdDataImpl.class, UnrpdArrCashFlowDataMgmt);
		return UnrpdArrCashFlowDataMgmt;
	}
	
	private CalculatorArrTxCoreUtil _getCalculatorArrTxUtil(){
		if (intCalculatorArrTxWritor == null){
			intCalculatorArrTxWritor = CbbApplicationContext.getBean(CalculatorArrTxCoreUtil.class, intCalculatorArrTxWritor);
		}
		return intCalculatorArrTxWritor;
	}

	protected TrgrClsCrtrCoreMgmt _getTrgrClsCrtrMgmt(){
		if (trgrClsCrtrMgmt == null){
			trgrClsCrtrMgmt = CbbApplicationContext.getBean(TrgrClsCrtrCoreMgmt.class, trgrClsCrtrMgmt);
		}
		return trgrClsCrtrMgmt;
	}

	protected DateCalculatorCore _getDateCalculator(){
		if (dateCalculator == null){
			dateCalculator = CbbApplicationContext.getBean(DateCalculatorCore.class, dateCalculator);
		}
		return dateCalculator;
	}

    protected LnIntCoreCalculatorCmmnUtil _getIntCalculatorLnCmmnUtil(){
        if (intCalculatorLnCmmnUtil == null){
        	intCalculatorLnCmmnUtil  = CbbApplicationContext.getBean(LnIntCoreCalculatorCmmnUtil.class, intCalculatorLnCmmnUtil);
        }
        return intCalculatorLnCmmnUtil;
    }
    
    protected LnOvrduInfoCoreProviderImpl _getLnOverdueInformationImpl() {
    	if(lnOverdueInformationImpl == null){
    		lnOverdueInformationImpl = CbbApplicationContext.getBean(LnOvrduInfoCoreProviderImpl.class, lnOverdueInformationImpl);
    	}
    	return lnOverdueInformationImpl;
    }

    protected Cd _getCd(){
    	if(cd == null){
    		cd = CbbApplicationContext.getBean(Cd.class, cd);
    	}
    	return cd;
    }

    /**
     * 경감면제금액 조회
     * <pre>
     *    - 당일상환금액에 감면면제율을 적용하여 경감면제금액 계산
     * </pre>
     * @return BigDecimal 감면면제금액
     */
    @BxmCategory(logicalName="get Reduction Exemption Amount")
    private BigDecimal _getRdctnExmptnAmt(ArrRealCore arr, ArrCashFlowIO stArrCashFlowList, ArrCashFlowVal cashflow, XtnInfoCore xtnInfo) throws BizApplicationException {
        // 감면면제여부
        boolean isRdctnExmptn   = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_RDCTNEXMPTN.getValue());
        // 감면면제율
        BigDecimal rdctnExmptnRt    = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.RDCTNEXMPTN_RT.getValue());

        // A positive rate enables reduction and is capped at 100; otherwise reduction is off
        // whatever IS_RDCTNEXMPTN holds.
        if(rdctnExmptnRt != null && rdctnExmptnRt.compareTo(BigDecimal.ZERO) > 0){
        	isRdctnExmptn = true;
        	
        	if(rdctnExmptnRt.compareTo(BigDecimal.valueOf(100)) > 0) rdctnExmptnRt = BigDecimal.valueOf(100);
        }else{
        	isRdctnExmptn = false;
        }

        // 조회된 결과 금액 저장(감면면제금액)
        BigDecimal resultRdctnExmptnAmt = BigDecimal.ZERO;

        // 나누기 공통
        BigDecimal divisor = BigDecimal.valueOf(100);
        // 감면면제금액 계산
        BigDecimal rdctnEcmptnAmt = BigDecimal.ZERO;

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnBaseImpl.java.getRdctnExmptnAmt] isRdctnExmptn [{}] / rdctnExmptnRt [{}]", isRdctnExmptn, rdctnExmptnRt);
            logger.debug("\r\n[IntCalculatorLnBaseImpl.java.getRdctnExmptnAmt] resultRdctnExmptnAmt [{}] / divisor [{}]", resultRdctnExmptnAmt, divisor);
        }

        // 상환이 있고 경감면제 여부에 따라서 계산된다.
        if(isRdctnExmptn){ if(!(stArrCashFlowList == null && cashflow == null)){
            if(stArrCashFlowList != null){

            	if (logger.isDebugEnabled()) {
                    logger.debug("\r\n[IntCalculatorLnBaseImpl.java.getRdctnExmptnAmt] stArrCashFlowList [{}]", stArrCashFlowList.toString());
                }

                // Reduction = today's amount × rate ÷ 100, rounded; the IO row is preferred when
                // both are given. Example: 10,000 at a rate of 30 gives 3,000; a rate of 150 is
                // capped at 100 and reduces the full amount.
                rdctnEcmptnAmt   = stArrCashFlowList.getTdyRpymntAmt().multiply(rdctnExmptnRt).divide(divisor, MathContext.DECIMAL64);
                resultRdctnExmptnAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, rdctnEcmptnAmt, stArrCashFlowList.getCrncyCd());
            } else {

            	if (logger.isDebugEnabled()) {
            		logger.debug("\r\n[IntCalculatorLnBaseImpl.java.getRdctnExmptnAmt] cashflow [{}]", cashflow.toString());
                }

            	rdctnEcmptnAmt   = cashflow.getTdyRpymntAmt().multiply(rdctnExmptnRt).divide(divisor, MathContext.DECIMAL64);
            	resultRdctnExmptnAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, rdctnEcmptnAmt, cashflow.getCrncyCd());
            }

        	if (logger.isDebugEnabled()) {
                logger.debug("\r\n[IntCalculatorLnBaseImpl.java.getRdctnExmptnAmt] rdctnEcmptnAmt [{}]", rdctnEcmptnAmt);
                logger.debug("\r\n[IntCalculatorLnBaseImpl.java.getRdctnExmptnAmt] bdrdctnEcmptnAmt [{}]", resultRdctnExmptnAmt);
            }

            return resultRdctnExmptnAmt;
        }}
        return BigDecimal.ZERO;
    }

    
    /**
     * Resets the three rate keys to zero and the tier list to null, then, only in delay status,
     * loads overdue rates and builds tier entries.
     */
    protected void setOvdRt(ArrRealCore arr, XtnInfoCore xtnInfo, String notCur, String startDt, String endDt,
			String overdueDt, boolean isDelayStatus) throws BizApplicationException {

		if (logger.isDebugEnabled()) {
			logger.debug("HHHH setOvdRt startDt: {}", startDt);
			logger.debug("HHHH setOvdRt endDt: {}", endDt);
			logger.debug("HHHH setOvdRt overdueDt: {}", overdueDt);
			logger.debug("HHHH setOvdRt isDelayStatus: {}", isDelayStatus);
		}
		
		List<XtnInfoCore> intOverdueRtList = null;
		XtnInfoCore intRtInfo = null;
		
		//연체이자율 초기화
		xtnInfo.set(IntCalcXtnInfoEnum.AMT_APLY_RT.getValue(), BigDecimal.ZERO);
		xtnInfo.set(IntCalcXtnInfoEnum.AMT_OVRD_RT.getValue(), BigDecimal.ZERO);
		xtnInfo.set(IntCalcXtnInfoEnum.AMT_BAL_RT.getValue(),  BigDecimal.ZERO);
		xtnInfo.set(IntCalcXtnInfoEnum.INT_OVERDUE_RT_LIST.getValue(), intOverdueRtList);
		
		List<ArrIntRt> arrIntRtList = null;
		
		String rtStartDt = "";
		String rtEndDt = "";
		
		if(isDelayStatus){
			arrIntRtList    = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, notCur, PdIntRtStrctrClCdEnum.INTEREST_OVERDUE, startDt, endDt);
			
			for (ArrIntRt intRt : arrIntRtList) {
				
				// For several rates, the last one leaves its value in the three scalar keys.
				xtnInfo.set(IntCalcXtnInfoEnum.AMT_APLY_RT.getValue(), intRt.getAplyRt());
				xtnInfo.set(IntCalcXtnInfoEnum.AMT_OVRD_RT.getValue(), intRt.getAplyRt());
				xtnInfo.set(IntCalcXtnInfoEnum.AMT_BAL_RT.getValue(),  intRt.getAplyRt());
				
				intRtInfo = null;
				
				if(intRt.getTierElmntList() == null || intRt.getTierElmntList().isEmpty()){
					
					// An untiered rate gets one entry covering the widest range and replaces any
					// list built so far.
					intRtInfo = new XtnInfoCore();
					
					intRtInfo.set("amtAplyRt", intRt.getAplyRt());
					intRtInfo.set("amtOvrdRt", intRt.getAplyRt());
					intRtInfo.set("amtBalRt",  intRt.getAplyRt());
					intRtInfo.set("startDt", "19000101");
					intRtInfo.set("endDt"  , "99991231");
					
					intOverdueRtList = new ArrayList<XtnInfoCore>();
					intOverdueRtList.add(intRtInfo);
					
				}else{
				
					rtStartDt = "";
					rtEndDt = "";
					
					for (ArrIntRtTierElmnt tier : intRt.getTierElmntList()) {
						if(PdCndEnum.OVERDUE_ELAPSED_MONTHS.getValue().equals(tier.getCndCd())){
							
							intRtInfo = new XtnInfoCore();
							
							// 연체경과개월 구간별 적용기간 계산: 첫 구간은 연체일자 + 최소값, 이후 구간은 직전 구간 종료일부터 시작
							if(!StringUtils.isEmpty(overdueDt)){
								if(rtStartDt == null || rtStartDt.isEmpty()){
									// The first tier starts at overdueDt plus its minimum months,
									// later ones at the previous end; each ends at overdueDt plus
									// its maximum. Example: overdueDt 20240110 with tiers 0–3 and
									// 3–6 gives 20240110–20240410 and 20240410–20240710.
									rtStartDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), tier.getMinVal().intValueExact(), overdueDt, false);
								} else {
									rtStartDt = rtEndDt;
								}
								
								rtEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), tier.getMaxVal().intValueExact(), overdueDt, false);
							}
							
							intRtInfo.set("amtAplyRt", intRt.getAplyRt());
							intRtInfo.set("amtOvrdRt", intRt.getAplyRt());
			    			intRtInfo.set("amtBalRt",  intRt.getAplyRt());
							
							intRtInfo.set("startDt", rtStartDt);
							intRtInfo.set("endDt"  , rtEndDt);
							intRtInfo.set("minVal" , tier.getMinVal());
							intRtInfo.set("maxVal" , tier.getMaxVal());
							intRtInfo.set("blwUndrDscd", tier.getBlwUndrDscd());
							intRtInfo.set("msurUnitCd" , tier.getMsurUnitCd());

							if(intOverdueRtList != null){
								intOverdueRtList.add(intRtInfo);
							} else {
								intOverdueRtList = new ArrayList<XtnInfoCore>();
			    				intOverdueRtList.add(intRtInfo);
			    			}
							
							if (logger.isDebugEnabled()) {
			    				logger.debug("\r\n HHHH <###bs> [IntCalculatorLnRegularRpaymntImpl.getRepaymentCashFlow] tier.getCndCd() = {}",tier.getCndCd() );
					        	logger.debug("\r\n HHHH <###bs> [IntCalculatorLnRegularRpaymntImpl.getRepaymentCashFlow] tier.getMinVal() = {}", tier.getMinVal() );
					        	logger.debug("\r\n HHHH <###bs> [IntCalculatorLnRegularRpaymntImpl.getRepaymentCashFlow] tier.getMaxVal() = {}", tier.getMaxVal() );
					        	logger.debug("\r\n HHHH <###bs> [IntCalculatorLnRegularRpaymntImpl.getRepaymentCashFlow] rtStartDt = {}",rtStartDt );
					            logger.debug("\r\n HHHH <###bs> [IntCalculatorLnRegularRpaymntImpl.getRepaymentCashFlow] rtEndDt = {}", rtEndDt);
					            logger.debug("\r\n HHHH <###bs> [IntCalculatorLnRegularRpaymntImpl.getRepaymentCashFlow] intRt.getAplyRt() = {}", intRt.getAplyRt());
			    			}
						}
					}
				}
			}
			
			// In delay status, no entry at all throws; otherwise the list is stored under the
			// literal key intOverdueRtList.
			if(intOverdueRtList == null){
				throw new BizApplicationException("AAPSTE0061", new String[]{"Overdue Interest Rate Condition"});
			}else{	
				xtnInfo.set("intOverdueRtList", intOverdueRtList);	
			}
		}
	}

    /**
     * Keeps the rows of one amount type in schedule order, as the same objects.
     */
    @BxmCategory(logicalName="Get payment Scheduled by amtTpCd")
    private List<ArrCashFlowIO> _getCashFlowByAmtTp(List<ArrCashFlowIO> stArrCashFlowIOs, String amtTpCd ) throws BizApplicationException {
    	List<ArrCashFlowIO> trgtCashFlowIOs = new ArrayList<ArrCashFlowIO>();
    	
    	for (ArrCashFlowIO srcDto : stArrCashFlowIOs) {
    		if(amtTpCd.equals(srcDto.getAmtTpCd())){
    			trgtCashFlowIOs.add(srcDto);
            }
		}
	    if (logger.isDebugEnabled()) {
	    	logger.debug("HHH trgtCashFlowIOs : {}", trgtCashFlowIOs.size());
	    }
	    return trgtCashFlowIOs;
    }


	/**
	 * A null text throws AAPSTE0040, and any parse failure is logged and rethrown as AAPSTE0124
	 * carrying the message.
	 */
	private List<ArrCashFlowIO> _convertObjectByArrTx(String whdrwlOrderJson) throws BizApplicationException {
		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnBaseImpl._convertObjectByArrTx] " + //
					"whdrwlOrderJson [" + whdrwlOrderJson + "]");
		}
		
		if (whdrwlOrderJson == null) {
			throw new BizApplicationException("AAPSTE0040", new Object[]{"@whdrwlOrderJson"});
		}
		
		ArrayList<ArrCashFlowIO> arrXtnBalList = null;

		ObjectMapper mapper = CbbApplicationContext.getDataMapper();
		try {
			arrXtnBalList = (ArrayList<ArrCashFlowIO>)mapper.readValue(whdrwlOrderJson
					, new TypeReference<List<ArrCashFlowIO>>(){});
		} catch (Exception e) {
			logger.warn("ERROR : {}", e);
			throw new BizApplicationException("AAPSTE0124", new Object[] {e.getMessage()});
		}
		
		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnBaseImpl._convertObjectByArrTx] " + //
					"arrXtnBalList [" + arrXtnBalList.toString() + "]");
		}
		
		return arrXtnBalList;
	}

	/**
	 * Builds four factor maps keyed start_end per day, read by the accumulation formula: opening
	 * balances from the day before, closing balances, day minimums and day maximums. Positive
	 * balances become zero and the others are kept. Example: −500,000 stays and +200,000 becomes
	 * 0.
	 */
	protected void setXtnFactorBalanceListByStrartEndDate(
			String calcnStartDt, String calcnEndDt, ArrRealCore arrForOverdraft, XtnInfoCore xtnFactor)
			throws BizApplicationException {
		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnBaseImpl.setXtnFactorBalanceListByStrartEndDate] " + //
					"calcnStartDt[{}] / calcnEndDt [{}]", calcnStartDt, calcnEndDt);
		}

		List<ArrBalItmOut> balHstList = this._getHistoryList(arrForOverdraft,
				arrForOverdraft.getCrncyCd(),
				LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue()
						, -1, calcnStartDt, false)
				, LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue()
						, -1, calcnEndDt, false)
				, AmtTpCoreEnum.PRNCPL.getValue()
				, BalTpCoreEnum.CURRENT.getValue());

		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnBaseImpl.setXtnFactorBalanceListByStrartEndDate] " + //
					"Opening [{}]", balHstList.toString());
		}

		Map<String, BigDecimal> balAmount = new HashMap<String, BigDecimal>();

		for(ArrBalItmOut balItem : balHstList){
			if(balItem.getBal().compareTo(BigDecimal.ZERO) > 0){
				balAmount.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
			} else {
				balAmount.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal());
			}
		}		

		xtnFactor.set("Opening"+"_"+BalTpCoreEnum.CURRENT.getValue()+"_FACTVALUE", balAmount);

		balHstList = this._getHistoryList(arrForOverdraft, arrForOverdraft.getCrncyCd(),
				calcnStartDt,
				calcnEndDt,
				AmtTpCoreEnum.PRNCPL.getValue(),
				BalTpCoreEnum.CURRENT.getValue());

		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnBaseImpl.setXtnFactorBalanceListByStrartEndDate] " + //
					"Closing [{}]", balHstList.toString());
		}

		balAmount = new HashMap<String, BigDecimal>();

		for(ArrBalItmOut balItem : balHstList){
			if(balItem.getBal().compareTo(BigDecimal.ZERO) > 0){
				balAmount.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
			} else {
				balAmount.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal());
			}
		}

		xtnFactor.set("Closing"+"_"+BalTpCoreEnum.CURRENT.getValue()+"_FACTVALUE", balAmount);

		ArrBalCore arrBal = this ._getArrBalMngr()
				.getArrBalCore(arrForOverdraft, AmtTpCoreEnum.PRNCPL
						.getValue(), BalTpCoreEnum.DAY_MIN_BAL_CC_WITHDRAWAL_DEFERRAL
						.getValue(), arrForOverdraft.getCrncyCd());

		balHstList = arrBal.getDailyBalHistory(calcnStartDt, calcnEndDt);

		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnBaseImpl.setXtnFactorBalanceListByStrartEndDate] " + //
					"DAY_MIN_BAL [{}]", balHstList.toString());
		}

		balAmount = new HashMap<String, BigDecimal>();

		for(ArrBalItmOut balItem : balHstList){
			if(balItem.getBal().compareTo(BigDecimal.ZERO) > 0){
				balAmount.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
			} else {
				balAmount.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal());
			}
		}

		xtnFactor.set(BalTpCoreEnum.DAY_MIN_BAL.getValue()+"_FACTVALUE", balAmount);

		ArrBalCore arrBal1 = this ._getArrBalMngr()
				.getArrBalCore(arrForOverdraft, AmtTpCoreEnum.PRNCPL
						.getValue(), BalTpCoreEnum.DAY_MAX_BAL
						.getValue(), arrForOverdraft.getCrncyCd());

		balHstList = arrBal1.getDailyBalHistory(calcnStartDt, calcnEndDt);

		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnBaseImpl.setXtnFactorBalanceListByStrartEndDate] " + //
					"DAY_MAX_BAL [{}]", balHstList.toString());
		}

		balAmount = new HashMap<String, BigDecimal>();

		for(ArrBalItmOut balItem : balHstList){
			if(balItem.getBal().compareTo(BigDecimal.ZERO) > 0){
				balAmount.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
			} else {
				balAmount.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal());
			}
		}

		xtnFactor.set(BalTpCoreEnum.DAY_MAX_BAL.getValue()+"_FACTVALUE", balAmount);
	}
	
	/**
	 * Writes the fee formula as text into EARLY_REPAYMENT_FEE. With a positive reduction rate,
	 * capped at 100, the shown result is the fee minus fee × rate ÷ 100. Example: a fee of 50,000
	 * at rate 20 shows 40,000.
	 */
	protected void makeErlyTrmntnFeeRmk(ArrRealCore arr, XtnInfoCore xtnInfo,
			BigDecimal elyRpymntFeeCalcnBaseAmt, BigDecimal elyRpymntFeeRate, 
			BigDecimal residualDayCnt, BigDecimal loanDayCnt, BigDecimal feeRpymntAmt) throws BizApplicationException {
		StringBuilder lastRmk = new StringBuilder();
		boolean isRdctnExmptn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_RDCTNEXMPTN.getValue());
		BigDecimal rdctnExmptnRt = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.RDCTNEXMPTN_RT.getValue());
		
		if(rdctnExmptnRt!= null && rdctnExmptnRt.compareTo(BigDecimal.ZERO) > 0){
			isRdctnExmptn = true;
			
			if( rdctnExmptnRt.compareTo(BigDecimal.valueOf(100)) > 0){
				rdctnExmptnRt = BigDecimal.valueOf(100);
			}
		} else{
			isRdctnExmptn = false;
		}
		
		BigDecimal resultRdctnExmptnAmt = BigDecimal.ZERO;
		BigDecimal divisor = BigDecimal.valueOf(100);
		BigDecimal rdctnEcmptnAmt = BigDecimal.ZERO;
		if(isRdctnExmptn){
			rdctnEcmptnAmt =  feeRpymntAmt.subtract(feeRpymntAmt.multiply(rdctnExmptnRt).divide(divisor, MathContext.DECIMAL64));
			
			lastRmk.append(this._format(elyRpymntFeeCalcnBaseAmt));
			lastRmk.append(" * ") ;
			lastRmk.append(this._format(elyRpymntFeeRate));
			lastRmk.append(" * ") ;
			lastRmk.append(" (100 - ") ;
			lastRmk.append(this._format(rdctnExmptnRt));
			lastRmk.append(" ) * ") ;
			lastRmk.append(this._format(residualDayCnt));
			lastRmk.append(" / ") ;
			lastRmk.append(this._format(loanDayCnt));
			lastRmk.append(" / 100 = ") ;
			lastRmk.append(this._format(rdctnEcmptnAmt));
			
			xtnInfo.set(IntCalcXtnInfoEnum.EARLY_REPAYMENT_FEE.getValue(), lastRmk);
		} else{
			lastRmk.append(this._format(elyRpymntFeeCalcnBaseAmt));
			lastRmk.append(" * ") ;
			lastRmk.append(this._format(elyRpymntFeeRate));
			lastRmk.append(" * ") ;
			lastRmk.append(this._format(residualDayCnt));
			lastRmk.append(" / ") ;
			lastRmk.append(this._format(loanDayCnt));
			lastRmk.append(" / 100 = ") ;
			lastRmk.append(this._format(feeRpymntAmt));
			
			xtnInfo.set(IntCalcXtnInfoEnum.EARLY_REPAYMENT_FEE.getValue(), lastRmk);
		}
	}
	
	/**
	 * Formats with grouping and up to five decimals. Example: 10000000 gives 10,000,000 and 1.5
	 * stays 1.5.
	 */
	private String _format(BigDecimal number){
		DecimalFormat df = new DecimalFormat("###,###.#####");
		return df.format(number);
	}
	
	@SuppressWarnings("deprecation")
	protected void setExecutionRetraction(ArrRealCore arr, XtnInfoCore xtnInfo
			, List<ArrCashFlowVal> trgtCashFlowList, ArrCashFlowVal trgtCashFlow, int line, String amtTpCd
			, String baseDt )
			throws BizApplicationException {
		//조기상환수수료 반환 관련 기능
		
		//조기상환수수료 반환 - XtnIntCalcInfoMap 의 EXCTN_RTRCTN_YN(조기상환수수료 실행 철회 여부)가 Y
		String exctnRtrctnYn = xtnInfo.getString(IntCalcXtnInfoEnum.EXCTN_RTRCTN_YN.getValue());
		//조기상환수수료 대상 금액
		BigDecimal erlyRpymntFeeTrgtAmt = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.ERLY_RPYMNT_FEE_TRGT_AMT.getValue());
		//조기상환수수료 반환 금액
		BigDecimal erlyRpymntFeeRtrnAmt = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.ERLY_RPYMNT_FEE_RTRN_AMT.getValue());
		
		// Adds a YES-flagged fee-return row when EXCTN_RTRCTN_YN is YES and the return amount is
		// positive. The rate is the product fee rate when collection is on, otherwise zero.
		if(CCM01.YES.equals(exctnRtrctnYn)
				&& erlyRpymntFeeRtrnAmt.compareTo(BigDecimal.ZERO) > 0){

			//Fee_collect_yn = 조기상환수수료를 징구하는가?
			String fee_collect_yn = this._getIntCalculatorLnCmmnUtil().getArrListCnd(arr, PdCndEnum.EARLY_REPAYMENT_FEE_COLLECT_YN.getValue());

			BigDecimal elyRpymntFeeRate = BigDecimal.ZERO;
			String feeRate = "";

			if(!StringUtils.isEmpty(fee_collect_yn) && CCM01.YES.equals(fee_collect_yn)) {
				feeRate = this._getIntCalculatorLnCmmnUtil().getPdListCnd(arr, PdCndEnum.EARLY_REDEMPTION_FEE.getValue(),0);
				elyRpymntFeeRate = new BigDecimal(feeRate);
				
				if(logger.isDebugEnabled()){
					logger.debug("HHHH elyRpymntFeeRate : {}", elyRpymntFeeRate);
				}
		    }
			
			if (trgtCashFlow == null) {
				trgtCashFlow = new ArrCashFlowVal();
			}

			trgtCashFlow.setInstCd(arr.getInstCd());
			trgtCashFlow.setArrId(arr.getArrId());
			trgtCashFlow.setCrncyCd(arr.getCrncyCd());
			trgtCashFlow.setAmtTpCd(AmtTpCoreEnum.LN_ERLY_TRMNTN_FEE.getValue());
			trgtCashFlow.setCalcnBaseAmt(erlyRpymntFeeTrgtAmt);
			trgtCashFlow.setSctnStartDt(baseDt);
			trgtCashFlow.setSctnEndDt(baseDt);
			trgtCashFlow.setAplyRt(elyRpymntFeeRate);
			trgtCashFlow.setPrchsRtrnYn(CCM01.YES);
			trgtCashFlow.setRpymntSchdldDt(baseDt);
			trgtCashFlow.setRpymntAmt(BigDecimal.ZERO);
			trgtCashFlow.setCrtnBaseDt(baseDt);
			trgtCashFlow.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
			trgtCashFlow.setRpymntSchdldAmt(erlyRpymntFeeRtrnAmt);
			trgtCashFlow.setTdyRpymntAmt(erlyRpymntFeeRtrnAmt);
			
			trgtCashFlowList.add(trgtCashFlow);
		}
	}


	/**
	 * Expands the balance history into one item per day up to calcnEndDt, each carrying the last
	 * history balance. Example: −100 dated 0101 and −300 dated 0104 over 0101–0106 give three days
	 * at −100, then two at −300.
	 */
	@SuppressWarnings("deprecation")
	@BxmCategory(logicalName = "get arrangement daily balance history list")
	private List<ArrBalItmOut> _getHistoryList(ArrRealCore arr, String crncyCd, String calcnStartDt, String calcnEndDt, String amtTp, String balTp) throws BizApplicationException {
		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnBaseImpl._getHistoryList] " + //
					"crncyCd [" + crncyCd + "] / calcnStartDt [" + calcnStartDt + "] / calcnEndDt [" + calcnEndDt + "]");
			logger.debug("\r\n[IntCalculatorLnBaseImpl._getHistoryList] " + //
					"amtTp [" + amtTp + "] / balTp [" + balTp + "]");
		}

		ArrBalCore arrBal = this._getArrBalMngr()
				.getArrBalCore(arr, amtTp
						, balTp, crncyCd);

		List<ArrBalItmOut> balHstList = arrBal.getDailyBalHistory(calcnStartDt, calcnEndDt);

		// History Data 날짜별 조회
		String baseDt = calcnStartDt;
		String sctnEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum
				.CYCL_UNIT_CD_D.getValue(), 1, baseDt, false);
		
		//Result List
		List<ArrBalItmOut> balHstAllList = new ArrayList<ArrBalItmOut>();
		
		//Make balHstAllList
		String baseEndDt = "";
		for(int i=0;i<balHstList.size();i++){
			if (i != balHstList.size()-1 && !StringUtils.isEmpty(balHstList.get(i+1).getBalDt()))
				baseEndDt = balHstList.get(i+1).getBalDt();
			else
				baseEndDt = "99991231";
			
			while (baseDt.compareTo(calcnEndDt) < 0
					&& baseDt.compareTo(baseEndDt) < 0){
				ArrBalItmOut tmpArrBalItmOut = new ArrBalItmOut(); 
				tmpArrBalItmOut.setBalDt(baseDt);
				tmpArrBalItmOut.setBal(balHstList.get(i).getBal());
				tmpArrBalItmOut.setSctnStartDt(baseDt);
				tmpArrBalItmOut.setSctnEndDt(sctnEndDt);
				balHstAllList.add(tmpArrBalItmOut);
				
				baseDt = sctnEndDt;
				sctnEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum
						.CYCL_UNIT_CD_D.getValue(), 1, baseDt, false);
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnBaseImpl._getHistoryList] balHstAllList.size [" + balHstAllList.size() + "]"  );
			logger.debug("\r\n[IntCalculatorLnBaseImpl._getHistoryList] balHstAllList [" + balHstAllList + "]");
		}

		return balHstAllList;
	}

	private FormulaCoreCalculator _getFormulaCalculator(){
		if(formulaCalculator == null){
			formulaCalculator = (FormulaCoreCalculator) CbbApplicationContext.getBean(FormulaCoreCalculator.class, this.formulaCalculator);
		}

		return formulaCalculator;
	}

	private CrFeeCoreCalculator _getCalFee(){
		if(crCalculationMaster == null){
			crCalculationMaster = (CrFeeCoreCalculator) CbbApplicationContext.getBean(CrFeeCoreCalculator.class, this.crCalculationMaster);
		}
		
		return crCalculationMaster;
	}
	
	/**
	 * Ignores empty entries, and any dvCd other than MIN means max. Example: MAX of null and
	 * 20240301 gives 20240301. When every entry is empty, the first entry is returned.
	 */
	@BxmCategory(logicalName = "Get Min Max date")
	private String _getMinMaxDate(String dvCd, String[] array) throws BizApplicationException {
    	String calcDate = null;
    	int totCnt = array.length;
    	
    	calcDate = array[0];
    	
    	for(int idx=0; idx<totCnt; idx++) {
    		if(!StringUtils.isEmpty(array[idx])) {
	    		if(StringUtils.isEmpty(calcDate))
	    			calcDate = array[idx];
	    		
	    		if("MIN".equals(dvCd)) {
	    			if(calcDate.compareTo(array[idx])>0)
	    				calcDate = array[idx];
	    		} else { //MAX
	    			if(calcDate.compareTo(array[idx])<0)
	    				calcDate = array[idx];
	    		}
    		}
    	}
    	
    	return calcDate;
    }
}
