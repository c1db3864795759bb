/*
 * Builds a principal-only repayment in which no interest is calculated. The requested amount
 * becomes one principal cash flow on the payment date. When that amount exceeds the principal
 * balance net of unrepaid capitalized interest, a second withdrawal flow carries the excess as
 * capitalized interest. simulateRepayment checks the input, sets the totals with zero interest,
 * and passes them with an ACT/365 day count and the currency's decimal places to
 * makeSettlementResultValue. calculateRepayment sets the sequence number, runs the simulation,
 * stores the result in xtnInfo and runs base postprocessing.
 */
package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CrncyCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.CrncyGetOut;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.BalTpCoreEnum;
import galralia.corebanking.core.settlement.enums.DayCntMthdCoreEnum;
import galralia.corebanking.core.settlement.enums.DpstWhdrwlEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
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

@BxmBean("LnIntCoreCalculatorPrncplAmtRpymntImpl")
@BxmCategory(logicalName = "Loan Repayment: Interest calculate for Loan arrangement in nomal status")
@CbbClassInfo(classType="CORE_BO")
public class LnIntCoreCalculatorPrncplAmtRpymntImpl
	  extends LnIntCoreCalculatorBaseImpl {

	final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Lazily resolved and cached by _getCrncy.
	 */
	private CrncyCore crncy;

	@Override
	@BxmCategory(logicalName = "Calculate & Repay interest & principal to repay")
	public StlmntRsltVal calculateRepayment(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo) throws BizApplicationException {

		setArrTxSeqNbr(arr, xtnInfo);

		StlmntRsltVal stlmntRsltVal = simulateRepayment(arr, crncyCd, xtnInfo);

		// Base postprocessing reads the settlement result from xtnInfo, so it has to be stored
		// before that call.
		xtnInfo.set(IntCalcXtnInfoEnum.STLMNT_RSLT_VAL.getValue(), stlmntRsltVal);
		stlmntRsltVal = super.postprocessInterestCalculation(arr, crncyCd, xtnInfo);

		return stlmntRsltVal;
	}

	@Override
	@BxmCategory(logicalName = "Simulate principal & interest to repay")
	public StlmntRsltVal simulateRepayment(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo) throws BizApplicationException{
		xtnInfo.printLog(logger, "IntCalculatorLnPrncplAmtRpymntImpl start!!");

		// 입력 체크
		checkInput(arr, crncyCd, xtnInfo);

		String paymentDate = xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue());
		BigDecimal principalAmount = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.RPYMNT_AMT.getValue());
		// This principal balance feeds both the excess check further down and the
		// after-transaction loan balance in the result.
		BigDecimal lastBal = _getArrBalMngr().getArrPrincipalBalCore(arr, crncyCd).getLastBal();
		BigDecimal cptlztnAmt = BigDecimal.ZERO;
		BigDecimal whdrwlAmt = BigDecimal.ZERO;

		/*************************************************************************************
		 * 정산 상세 항목 생성
		 *************************************************************************************/
		List<ArrCashFlowVal> stlmntDtlList = new ArrayList<ArrCashFlowVal>();
		ArrCashFlowVal stlmntDtl = new ArrCashFlowVal();

		/*************************************************************************************
		 * 대출금원금의 상환회차 별 현금 흐름 생성
		 *************************************************************************************/
		stlmntDtl.setInstCd(arr.getInstCd());
		stlmntDtl.setArrId(arr.getArrId());
		stlmntDtl.setCrncyCd(crncyCd);																			// 통화코드
		// Every detail built here, including the capitalized interest flow, uses sequence 1, since
		// the whole repayment falls on a single payment date.
		stlmntDtl.setSeqNbr(1);																					// 회차순번
		stlmntDtl.setSctnStartDt(paymentDate);															// 구간시작일자
		stlmntDtl.setSctnEndDt(paymentDate);																// 구간종료일자

		stlmntDtl.setRpymntSchdldDt(paymentDate);														// 최초상환예정일자
		stlmntDtl.setRpymntSchdldAmt(principalAmount);													// 상환예정원금금액
		// The amount is not yet marked as repaid; today's repayment is carried in TdyRpymntAmt
		// instead.
		stlmntDtl.setRpymntAmt(BigDecimal.ZERO);															// 현재상환원금금액
		stlmntDtl.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());						// 상환상태코드
		stlmntDtl.setCrtnBaseDt(stlmntDtl.getSctnEndDt());												// 데이터생성기준일자

		stlmntDtl.setCalcnBaseAmt(principalAmount);																// 산출기준금액
		stlmntDtl.setTdyRpymntAmt(principalAmount);																	// 해당일상환금액
		stlmntDtl.setAmtTpCd(AmtTpCoreEnum.PRNCPL.getValue());															// 금액유형코드
		stlmntDtl.setAplyRt(BigDecimal.ZERO);																		// 적용금리

		stlmntDtlList.add(stlmntDtl);

		/*************************************************************************************
		  * 미상환 자본화이자 생성
		  * - 상환금액이 (원금잔액 - 미상환 자본화이자 잔액)을 초과하면 초과분만큼 현금흐름을 생성한다
		  * - 초과하지 않으면 생성하지 않는다
		  *************************************************************************************/
		cptlztnAmt = _getArrBalMngr().getArrBalCore(arr, AmtTpCoreEnum.UNREPAID_CAPITALIZED_INT.getValue(), BalTpCoreEnum.CURRENT.getValue(), crncyCd).getLastBal();
		// A missing capitalized interest balance counts as zero so that the subtraction below can
		// proceed.
		if(cptlztnAmt == null) cptlztnAmt = BigDecimal.ZERO;

		if(logger.isDebugEnabled()) {
			logger.debug("HHH principalAmount : {}", principalAmount);
			logger.debug("HHH lastBal : {}", lastBal);
			logger.debug("HHH cptlztnAmt : {}", cptlztnAmt);

		}

		// For example, take a principal balance of 1000 that includes 200 of capitalized interest.
		// A repayment of 900 gives 900 - (1000 - 200) = 100, so a flow of 100 is created. A
		// repayment of 700 gives -100, and no flow is created.
		whdrwlAmt = principalAmount.subtract(lastBal.subtract(cptlztnAmt));

		if(whdrwlAmt.compareTo(BigDecimal.ZERO) > 0) {

			stlmntDtl = new ArrCashFlowVal();

			stlmntDtl.setInstCd(arr.getInstCd());
			stlmntDtl.setArrId(arr.getArrId());
			stlmntDtl.setCrncyCd(crncyCd);																			// 통화코드
			stlmntDtl.setSeqNbr(1);																					// 회차순번
			// Unlike the principal entry, this flow is explicitly marked as a withdrawal.
			stlmntDtl.setDpstWhdrwlDscd(DpstWhdrwlEnum.WHDRWL.getValue());															// 예금인출구분코드

			stlmntDtl.setSctnStartDt(paymentDate);															// 구간시작일자
			stlmntDtl.setSctnEndDt(paymentDate);																// 구간종료일자

			stlmntDtl.setRpymntSchdldDt(paymentDate);														// 최초상환예정일자
			stlmntDtl.setRpymntSchdldAmt(whdrwlAmt);															// 상환예정원금금액
			stlmntDtl.setRpymntAmt(BigDecimal.ZERO);															// 현재상환원금금액
			stlmntDtl.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());						// 상환상태코드
			stlmntDtl.setCrtnBaseDt(stlmntDtl.getSctnEndDt());												// 데이터생성기준일자

			stlmntDtl.setCalcnBaseAmt(whdrwlAmt);																// 산출기준금액
			stlmntDtl.setTdyRpymntAmt(whdrwlAmt);																	// 해당일상환금액
			stlmntDtl.setAmtTpCd(AmtTpCoreEnum.UNREPAID_CAPITALIZED_INT.getValue());														// 금액유형코드
			stlmntDtl.setAplyRt(BigDecimal.ZERO);																		// 적용금리

			stlmntDtlList.add(stlmntDtl);
		}

		// Gettting List of ArrCashFlowVal to be simulated
		List<ArrCashFlowVal> arrCashFlowList = stlmntDtlList;

		if(logger.isDebugEnabled()) logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.simulateRepayment] -------------------------------------------------------------------------------------------");

		IntCalcnLnRsltOut intCalcnLnRslt = new IntCalcnLnRsltOut();
		// The whole amount counts as principal, so total repayment equals principal and both
		// interest totals are zero.
		intCalcnLnRslt.setTotRpymntAmt(principalAmount);
		intCalcnLnRslt.setTotRpymntPrncpl(principalAmount);
		intCalcnLnRslt.setTotOvrduIntAmt(BigDecimal.ZERO);
		intCalcnLnRslt.setTotRpymntIntAmt(BigDecimal.ZERO);
		// The after-transaction balance is the principal balance minus the requested amount; with
		// a balance of 1000 and a repayment of 900 it is 100.
		intCalcnLnRslt.setTxAfLonBal(lastBal.subtract(principalAmount));

		// 이 method 로 들어온 ArrCashFlowVal 로 만들어진 ArrCashFlowList 를 세팅하고
		List<ArrCashFlowIO>  tmparrCashFlowList = super.convertDtoTypeToArrCashFlowIO(arrCashFlowList);
		intCalcnLnRslt.setArrCashFlowList(tmparrCashFlowList);

		CashFlowGenVarVal cashFlowGenVarVal = new CashFlowGenVarVal();
		// A fresh generation-variable object is built because this path has none from xtnInfo.
		// Only the day count, currency and rounding units are filled in.
		cashFlowGenVarVal.setDcntConvn(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACT365.getValue());		//대출금의 기산일수산출방법코드
		cashFlowGenVarVal.setNotCur(crncyCd);

		CrncyGetOut crncyGetOut = _getCrncy().getCurrency(crncyCd);
		// The currency's decimal-place length serves as both the amortization and the currency
		// rounding unit.
		int ccyScale = crncyGetOut.getDcmlPntLen();
		cashFlowGenVarVal.setAmortRpayRndUnit(ccyScale);
		cashFlowGenVarVal.setCcyRpayRndUnit(ccyScale);

		StlmntRsltVal stlmntRsltVal = super.makeSettlementResultValue(arr, intCalcnLnRslt, cashFlowGenVarVal, xtnInfo);

		if(logger.isDebugEnabled()) logger.debug("IntCalculatorLnMinusAccountRpymntImpl.StlmntRsltVal.toString: {}", stlmntRsltVal.toString());

		return stlmntRsltVal;
	}

	private CrncyCore _getCrncy(){
		if( crncy==null ){
			crncy = CbbApplicationContext.getBean(CrncyCore.class, crncy);
		}
		return crncy;
	}
}
