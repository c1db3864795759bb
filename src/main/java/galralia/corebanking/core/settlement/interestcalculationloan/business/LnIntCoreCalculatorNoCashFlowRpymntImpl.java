/*
 * Computes a loan repayment with no stored repayment schedule. Normal interest runs on the
 * remaining balance from the last interest calculation date to the interest payment date, and a
 * principal repayment, when one is requested, is added as a same-day cash flow. simulateRepayment
 * takes the generation variables, payment date and repayment amount from the shared xtnInfo. It
 * builds the target cash flows through the base class's getInterestCalculation, stores them back
 * in xtnInfo, and turns the base class's simulated amounts into a settlement result.
 * calculateRepayment wraps that simulation with sequence numbering, a next-payment-date update,
 * extended-attribute updates and base postprocessing.
 */
package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreImpl;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRsltOut;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdIntRtStrctrClCdEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean("IntCalculatorLnNoCashFlowRpymntImpl")
@BxmCategory(logicalName = "Loan Repayment: Interest calculate for Loan arrangement in nomal status")
@CbbClassInfo(classType="CORE_BO")
public class LnIntCoreCalculatorNoCashFlowRpymntImpl
	  extends LnIntCoreCalculatorBaseImpl {

	final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Resolved lazily from the application context by _getArrCashFlowImpl and cached on first use.
	 */
	private ArrCashFlowCoreImpl arrCashFlowImpl;

	@Override
	@BxmCategory(logicalName = "Calculate & Repay interest & principal to be repaid")
	public StlmntRsltVal calculateRepayment(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo) throws BizApplicationException {
		// 거래일련번호 생성
		setArrTxSeqNbr(arr, xtnInfo);

		if(logger.isDebugEnabled()) logger.debug("HHH arr_tx_seq_nbr : {}", xtnInfo.getInt(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue()));

		// 연체이자 빼고 정리를 해서 stlmntRsltVal 만들기
		StlmntRsltVal stlmntRsltVal = simulateRepayment(arr, crncyCd, xtnInfo);

		// This list is the one simulateRepayment stored in xtnInfo just above, so it is present
		// here; it is only logged.
		List<ArrCashFlowVal> trgtCashFlowList = (List<ArrCashFlowVal>) xtnInfo.getT(IntCalcXtnInfoEnum.TRGT_CASH_FLOW_LIST.getValue());
		for(ArrCashFlowVal arrCashFlowVal : trgtCashFlowList) {
			if(logger.isDebugEnabled()) logger.debug("HHH {} - {} : {} ~ {} : {}" , arrCashFlowVal.getAmtTpCd(), arrCashFlowVal.getCalcnBaseAmt(), arrCashFlowVal.getSctnStartDt(), arrCashFlowVal.getSctnEndDt(), arrCashFlowVal.getTdyRpymntAmt());
		}

		// The last interest calculation date reported by the simulation is what drives the next
		// interest payment date update below.
		IntCalcnLnRsltOut intCalcnLnRslt = stlmntRsltVal.getIntCalcnLnRslt();

		// 다음이자지급예정일을 업데이트한다
		super.setNxtIntPymntSchdldDt(arr, xtnInfo, intCalcnLnRslt.getLastIntCalcnDt());

		// ArrExtendAttributes 값들을 setPreprocess 에서 setter 로 설정한 값으로 업데이트한다
		super.excuteArrExtendAttributes(arr, xtnInfo);

		// 산출결과 담기 
		xtnInfo.set(IntCalcXtnInfoEnum.STLMNT_RSLT_VAL.getValue(), stlmntRsltVal);
		// Postprocessing reads the settlement result from xtnInfo, so the set above must come
		// first; its return value replaces the simulated result.
		stlmntRsltVal = super.postprocessInterestCalculation(arr, crncyCd, xtnInfo);

		return stlmntRsltVal;
	}


	@Override
	@BxmCategory(logicalName = "Simulate principal & interest to repay")
	public StlmntRsltVal simulateRepayment(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo) throws BizApplicationException {

		// xtnInfo 에서 가져오기~~
		CashFlowGenVarVal genVarVo = (CashFlowGenVarVal)xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());

		String startDt = null;
		String endDt = null;
		String lastIntCalcnDt = genVarVo.getLastIntCalcnDt();

		// 계산기준일자 (ReckoningDate 가 있으면 그걸 사용)
		String rckngDt = _getCmnContext().getRckngDt();
		String baseDt = _getCmnContext().getTxDate();
		// A non-empty reckoning date overrides the transaction date as the base date. The
		// reckoning date is used directly, so it must not be null.
		if(!rckngDt.isEmpty()) baseDt = rckngDt;

		String intPymntDt = xtnInfo.getString(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue());

		String dcntConvn = _getIntCalculatorLnCmmnUtil().getDayCntConvn(genVarVo.getRpayMeth());
		BigDecimal remainBalance = genVarVo.getRemainBalance();
		BigDecimal principalAmount = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.RPYMNT_AMT.getValue());

		// 이자 산출시 필요한 이자율들을 추출해 놓는다
		List<ArrIntRt> arrNrmIntRtList = null;
		// The rate lookup window depends on the last interest calculation date. If that date is
		// empty or lies after the base date, rates are fetched for the base date alone. Otherwise
		// they are fetched from the last interest calculation date up to the base date.
		if( (!StringUtils.isEmpty(lastIntCalcnDt) && lastIntCalcnDt.compareTo(baseDt) > 0) || StringUtils.isEmpty(lastIntCalcnDt) ) {
			arrNrmIntRtList = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, genVarVo.getNotCur(), PdIntRtStrctrClCdEnum.LOAN_NORMAL, baseDt, baseDt);
		} else {
			arrNrmIntRtList = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, genVarVo.getNotCur(), PdIntRtStrctrClCdEnum.LOAN_NORMAL, lastIntCalcnDt, baseDt);
		}

		/*************************************************************************************
		 * 자금이동 생성
		 *************************************************************************************/
		List<ArrCashFlowVal> trgtCashFlowList = new ArrayList<ArrCashFlowVal>();

		/*************************************************************************************
		 * 정상이자 계산 구간 결정
		 *************************************************************************************/
		startDt = lastIntCalcnDt;
		// 개설일, 기준일, 최종이자계산일, 이자지급일이 모두 같으면 1일분 이자를 계산하도록 종료일을 하루 뒤로 잡는다
		if(arr.getArrOpnDt().compareTo(baseDt) == 0 && baseDt.compareTo(lastIntCalcnDt) == 0 && lastIntCalcnDt.compareTo(intPymntDt) == 0) {
			// Without the extra day, startDt would equal endDt, and the strict comparison below
			// would produce no normal interest for a loan repaid on its opening day.
			endDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, intPymntDt, false);
		} else {
			endDt = intPymntDt;
		}

		if(startDt.compareTo(endDt) < 0) { // 시작일자가 종료일자보다 작은 경우에만 정상이자를 계산한다. 
			// 이후분 정상이자 산출
			getInterestCalculation(arr, xtnInfo, trgtCashFlowList, null, 
					new Throwable().getStackTrace()[0].getLineNumber(), AmtTpCoreEnum.LN_NORMAL_INT.getValue(), baseDt, remainBalance, startDt, endDt, 
					BigDecimal.ZERO, CCM01.NO, dcntConvn, null,
					BigDecimal.ZERO, RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue(), null,
					null, false, arrNrmIntRtList);
		}

		/*************************************************************************************
		 * 7. 정산방법 별 현금흐름 생성
		 *************************************************************************************/
		// 상환원금 존재시에만 상환원금 현금흐름을 생성한다
		if(principalAmount.compareTo(BigDecimal.ZERO) > 0) {
			// The principal flow is a zero-length interval on the base date. It uses
			// principalAmount both as its calculation base and as its repayment amount, with no
			// day count convention and no rate list.
			getInterestCalculation(arr, xtnInfo, trgtCashFlowList, null, 
					new Throwable().getStackTrace()[0].getLineNumber(), AmtTpCoreEnum.PRNCPL.getValue(), baseDt, principalAmount, baseDt, baseDt, 
					BigDecimal.ZERO, CCM01.NO, null, null,
					principalAmount, null, null,
					baseDt, true, null);
		}


		// 최종 정산금 산출
		xtnInfo.set(IntCalcXtnInfoEnum.TRGT_CASH_FLOW_LIST.getValue(), trgtCashFlowList);
		// The base class reads the target cash flow list from xtnInfo, which is why it is stored
		// there first.
		IntCalcnLnRsltOut intCalcnLnRslt = super.simulateRepaymentAmount(arr, xtnInfo);

		List<ArrCashFlowIO> stArrCashFlowIOs = intCalcnLnRslt.getArrCashFlowList();
		// The cash flow list and the last interest calculation date, which calculateRepayment
		// stores, are carried into the result that is settled. Any other fields of
		// intCalcnLnRslt are not passed on.
		IntCalcnLnRsltOut fnlIntCalcnLnRslt = new IntCalcnLnRsltOut();

		fnlIntCalcnLnRslt.setArrCashFlowList(stArrCashFlowIOs);
		fnlIntCalcnLnRslt.setLastIntCalcnDt(intCalcnLnRslt.getLastIntCalcnDt());

		// genVarVo, read from xtnInfo at the start, is passed on unchanged alongside the reduced
		// result.
		StlmntRsltVal stlmntRsltVal = super.makeSettlementResultValue(arr, fnlIntCalcnLnRslt, genVarVo, xtnInfo);

		return stlmntRsltVal;

	}

	/**
	 * Looks the bean up only while the cached field is still null; later calls return the cached
	 * instance.
	 */
	private ArrCashFlowCoreImpl _getArrCashFlowImpl()
	{
		if (arrCashFlowImpl == null) {
			arrCashFlowImpl = CbbApplicationContext.getBean(ArrCashFlowCoreImpl.class, arrCashFlowImpl);
		}

		return arrCashFlowImpl;
	}
}
