/*
 * Builds deposit interest settlement details for a free-installment account, where each deposited
 * balance earns interest from its own balance date. calculate dispatches on the interest
 * transaction type: partial withdrawals go to the inherited balance-based routine, while
 * provisional settlement, termination and depositor-information extraction go through the
 * termination path. That path chooses among early-termination, normal, forward-maturity,
 * maturity-holiday and after-maturity steps, and each step appends to one shared detail list. The
 * normal step also writes the last calculation date back into the IntCalculatorIO that the later
 * after-maturity check reads. The finished list is turned into settlement output with the balance
 * as calculation base type.
 */
package galralia.corebanking.core.settlement.interestcalculationdeposit.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.settlement.arrangementbalance.business.ArrBalCoreMngrImpl;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrXtnBalOut;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.BalTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CalcnBaseAmtTpEnum;
import galralia.corebanking.core.settlement.enums.IntRtDscdEnum;
import galralia.corebanking.core.settlement.enums.InterestTransactionTypeCoreEnum;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.IntCalculatorIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntCalcnDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 수신 자유적립식 이자 계산
 * 
 */
@BxmCategory(logicalName = "Interest Calculator Deposit Free Installment")
@CbbClassInfo(classType = "BO")
public class DpstIntCalculatorCoreFreeInstlmnt extends DpstIntCalculatorAbstract {

	final Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Resolved lazily from the application context by _getCalculatorCommonUtil and read only
	 * through that getter.
	 */
	private CalculatorCommonCoreUtil calculatorCommonUtil;
	/**
	 * Resolved lazily by _getArrBalMngr and read only through that getter.
	 */
	private ArrBalCoreMngrImpl arrBalMngr;

	@Override
	@BxmCategory(logicalName = "Calculate Interest")
	public List<StlmntDtlIO> calculate(IntCalculatorIO intCalculatorIO) throws BizApplicationException {
		// The detail list is empty when the transaction type matches none of the cases handled in
		// _calculateInterest.
		List<StlmntCalcnDtlIO> stlmntCalcnDList = _calculateInterest(intCalculatorIO);

		if (logger.isDebugEnabled()) {
			logger.debug("##j stlmntDtlIOList: {} ", stlmntCalcnDList);
		}
		// BALANCE is passed as the calculation base amount type because each detail's base is a
		// deposited balance, not an accumulated amount; the last argument is left null.
		List<StlmntDtlIO> stlmntDtlIOList = super.makeInterestSettlementInformation(intCalculatorIO, stlmntCalcnDList,
		        CalcnBaseAmtTpEnum.BALANCE.getValue(), null);

		return stlmntDtlIOList;
	}

	@Override
	public boolean isPossibleByTransactionType(final String intTxTp) throws BizApplicationException {

		// Never returns false: any type other than the four listed raises AAPSTE0100 with the type
		// as message argument, so callers get an exception instead of a negative answer.
		switch (InterestTransactionTypeCoreEnum.getEnum(intTxTp)) {
			case PARTIAL_WITHDRAWAL:
			case PROVISIONAL_SETTLEMENT:
			case TERMINATION:
			case DEPOSITOR_INFO_EXTRACTION:
				return true;
			default:
				throw new BizApplicationException("AAPSTE0100", new Object[] { intTxTp });
		}
	}

	// 거래유형별 이자 산출 내역 생성
	private List<StlmntCalcnDtlIO> _calculateInterest(IntCalculatorIO intCalculatorIO) throws BizApplicationException {
		List<StlmntCalcnDtlIO> stlmntCalcnDList = new ArrayList<StlmntCalcnDtlIO>();
		// Provisional settlement, termination and depositor-information extraction share one path,
		// and _makeTerminationSettlement tells them apart.
		switch (InterestTransactionTypeCoreEnum.getEnum(intCalculatorIO.getIntTxTp())) {
			case PARTIAL_WITHDRAWAL: // 부분인출
				super.makePartialWithdrawSettlementByXtnBal(intCalculatorIO, stlmntCalcnDList);
				break;
			case PROVISIONAL_SETTLEMENT: 
			case TERMINATION: // 해지
			case DEPOSITOR_INFO_EXTRACTION: // 예금주정보산출
				_makeTerminationSettlement(intCalculatorIO, stlmntCalcnDList);
				break;
			default:
				break;
		}
		return stlmntCalcnDList;
	}

	// 해지 이자정산 정산상세 생성
	private void _makeTerminationSettlement(IntCalculatorIO intCalculatorIO, List<StlmntCalcnDtlIO> stlmntCalcnDList)
	        throws BizApplicationException {
		// Running interest total handed to the forward-maturity and after-maturity steps; it stays
		// zero when no normal interest was summed before them.
		BigDecimal sumAmt = BigDecimal.ZERO;

		// Depositor-information extraction never takes the early-termination or forward-maturity
		// route. It calculates normal interest up to the earlier of the end date and maturity, and
		// adds after-maturity interest only when the end date passes maturity.
		if (InterestTransactionTypeCoreEnum.DEPOSITOR_INFO_EXTRACTION.getValue()
		        .equals(intCalculatorIO.getIntTxTp())) {
			// Dates are strings, so compareTo orders them lexically.
			if (intCalculatorIO.getIntCalcnEndDt()
			        .compareTo(intCalculatorIO.getArr()
			                .getArrMtrtyDt()) > 0) {
				_makeSettlementDetailFreeInstallmentNormal(intCalculatorIO, stlmntCalcnDList,
				        intCalculatorIO.getArr()
				                .getArrMtrtyDt());
				sumAmt = super.sumTotalInterestAmount(stlmntCalcnDList);
				super.makeSettlementDetailAfterMaturity(sumAmt, intCalculatorIO, stlmntCalcnDList);
			} else {
				_makeSettlementDetailFreeInstallmentNormal(intCalculatorIO, stlmntCalcnDList,
				        intCalculatorIO.getIntCalcnEndDt());
			}
			return;
		} else {
			// 선만기 가능 만기일 산출
			String fwrdPssblMtrtyDt = super.calculateForwardMaturityDate(intCalculatorIO);
			// 중도해지 여부 판단
			if (_getCalculatorCommonUtil().isEarlyTrmntn(intCalculatorIO.getIntTxTp(), intCalculatorIO.getArr(),
			        intCalculatorIO.getIntCalcnEndDt(), fwrdPssblMtrtyDt)) {
				// When isEarlyTrmntn judges the end date an early termination against the
				// forward-possible maturity date, the inherited early-termination details replace
				// every other step and the method returns.
				stlmntCalcnDList
				        .addAll(super.makeSettlementDetailInstallmentEarlyTerminationByXtnBal(intCalculatorIO));
				return;
			}
			// Before maturity and not a forward-maturity target, provisional settlement gets
			// normal interest to the end date and returns. Termination adds nothing here and goes
			// on to the holiday and after-maturity checks with a zero total. In every other case
			// normal interest runs to the maturity date.
			if (!super.isMaturityForwardTarget(fwrdPssblMtrtyDt, intCalculatorIO)
			        && intCalculatorIO.getIntCalcnEndDt()
			                .compareTo(intCalculatorIO.getArr()
			                        .getArrMtrtyDt()) < 0) {
				if (InterestTransactionTypeCoreEnum.PROVISIONAL_SETTLEMENT.getValue().equals(intCalculatorIO.getIntTxTp())) {
					// 일반 이자 계산
					_makeSettlementDetailFreeInstallmentNormal(intCalculatorIO, stlmntCalcnDList,
					        intCalculatorIO.getIntCalcnEndDt());
					return;
				}
			} else {
				// 만기일까지 일반 이자 계산
				_makeSettlementDetailFreeInstallmentNormal(intCalculatorIO, stlmntCalcnDList,
				        intCalculatorIO.getArr()
				                .getArrMtrtyDt());
				sumAmt = super.sumTotalInterestAmount(stlmntCalcnDList);
			}
			// 선만기 대상인 경우 처리
			if (super.isMaturityForwardTarget(fwrdPssblMtrtyDt, intCalculatorIO)) {
				// Forward-maturity details use the calculation base maturity date, the principal
				// and the normal total summed so far.
				super.makeSettlementDetailMaturityForward(intCalculatorIO.getCalcnBaseMtrtyDt(), sumAmt, intCalculatorIO,
				        stlmntCalcnDList, intCalculatorIO.getPrncpl());
			}

			// 만기 휴일 기간이 있는 경우 처리
			if (super.hasHolidayPeriod(intCalculatorIO)) {
				// The total is recomputed over the whole list after holiday details are appended,
				// so the after-maturity step sees all interest calculated before it.
				super.makeSettlementDetailMaturityHoliday(intCalculatorIO, stlmntCalcnDList, intCalculatorIO.getPrncpl());
				sumAmt = super.sumTotalInterestAmount(stlmntCalcnDList);
			}

			// When the normal step ran, it stored the last calculation date at its end;
			// after-maturity interest is appended only for an end date beyond that date.
			if (intCalculatorIO.getIntCalcnEndDt()
			        .compareTo(intCalculatorIO.getLastCalcnDt()) > 0) {
				super.makeSettlementDetailAfterMaturity(sumAmt, intCalculatorIO, stlmntCalcnDList);
			}
		}
	}

	// 일반 금리 이자정산상세 생성
	private List<StlmntCalcnDtlIO> _makeSettlementDetailFreeInstallmentNormal(IntCalculatorIO intCalculatorIO,
	        List<StlmntCalcnDtlIO> stlmntCalcnDList, String endDt) throws BizApplicationException {

		// 산출 잔액 정보
		List<ArrXtnBalOut> arrXtnBalOutList = _getArrBalMngr().getExtendDailyBalHistory((ArrRealCore) intCalculatorIO.getArr(),
		        AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.CURRENT.getValue(),
		        intCalculatorIO.getArr()
		                .getArrOpnDt(),
		        intCalculatorIO.getIntCalcnEndDt());
		// 잔액별 이자산출
		_calculateNormalTerminationInterestByEach(intCalculatorIO, arrXtnBalOutList, stlmntCalcnDList, endDt);
		// Returns the list it was given, now extended; both callers use the argument list
		// directly.
		return stlmntCalcnDList;
	}

	// 일반 해지 이자산출(잔액별)
	private void _calculateNormalTerminationInterestByEach(IntCalculatorIO intCalculatorIO,
	        List<ArrXtnBalOut> arrXtnBalOutList, List<StlmntCalcnDtlIO> stlmntCalcnList, String endDt)
	        throws BizApplicationException {

		BigDecimal xtnBalAmltAmt = BigDecimal.ZERO; // 거래잔액합계
		StlmntCalcnDtlIO stCalcnD = null; // 이자 산출 내역

		// 일반 이율 이자율 전개 이력 추출
		List<ArrIntRt> intLst = super.getArrInterestRate(intCalculatorIO, IntRtDscdEnum.NORMAL.getValue(),
		        intCalculatorIO.getArr()
		                .getArrOpnDt(),
		        endDt);
		// Only a single normal rate over the whole period is handled: a rate history with more
		// entries than CCM01.ONE raises AAPSTE0062.
		if (intLst != null && intLst.size() > CCM01.ONE.intValue()) {
			// 일반적금에 있어서 이자율 분할라진 경우
			throw new BizApplicationException("AAPSTE0062", null);
		}
		// Each non-zero history row is treated as one deposited amount that earns interest from
		// its balance date to endDt. For example, rows of 100 on the open date and 50 on a later
		// date with one rate give two details with bases 100 and 50. Their balance total of 150
		// must then equal the principal.
		for (ArrXtnBalOut arrXtnBalOut : arrXtnBalOutList) {

			// A row whose balance compares equal to zero yields no detail and adds nothing to the
			// total.
			if (arrXtnBalOut.getBal()
			        .compareTo(BigDecimal.ZERO) == CCM01.ZERO.intValue()) {
				continue;
			}
			for (ArrIntRt intRt : intLst) {
				stCalcnD = new StlmntCalcnDtlIO();

				stCalcnD.setAmtTpCd(AmtTpCoreEnum.DPST_INT.getValue()); // 금액항목유형(예금이자)
				stCalcnD.setIntRtDscd(IntRtDscdEnum.NORMAL.getValue());
				stCalcnD.setDpstWhdrwlDscd(IntRtDscdEnum.NORMAL.getDpstWhdrwl());
				stCalcnD.setPrchsRtrnYn(CCM01.NO);
				stCalcnD.setCalcnStartDt(arrXtnBalOut.getBalDt());
				stCalcnD.setCalcnEndDt(endDt);
				stCalcnD.setCalcnBaseAmt(arrXtnBalOut.getBal());
				stCalcnD.setAplyIntRt(intRt.getAplyRt());
				stCalcnD.setAgrmntIntRt(intRt.getDpstInsrncAgrmntIntRt());
				// 만기 이자 계산
				super.calculateCommonMaturityInterest(stCalcnD, intCalculatorIO, true);
				stlmntCalcnList.add(stCalcnD);
			}
			// 거래잔액합계 산출
			xtnBalAmltAmt = xtnBalAmltAmt.add(arrXtnBalOut.getBal());
		}

		// 거래잔액과 원금금액이 일치하지 않는 경우 에러 처리
		if (intCalculatorIO.getPrncpl()
		        .compareTo(xtnBalAmltAmt) != 0) {
			// The principal on the request must equal the sum of all history balances; any
			// mismatch raises AAPSTE0197.
			throw new BizApplicationException("AAPSTE0197", null);
		}
		// stCalcnD is the last detail created, so the last calculation date becomes endDt; when no
		// balance was non-zero, the date is left as it was.
		if (stCalcnD != null) {
			intCalculatorIO.setLastCalcnDt(stCalcnD.getCalcnEndDt()); // 최종 산출일자 설정
		}
		// When an after-delay maturity date is set and the stored date differs from it, the last
		// calculation date is reset to the arrangement's maturity date.
		if (intCalculatorIO.getAfDlyMtrtyDt() != null
		        && intCalculatorIO.getLastCalcnDt()
		                .compareTo(intCalculatorIO.getAfDlyMtrtyDt()) != 0) {
			intCalculatorIO.setLastCalcnDt(intCalculatorIO.getArr()
			        .getArrMtrtyDt()); // 최종 산출일자 설정
		}
	}

	/**
	 * Looks up the bean by name in the application context on first use and caches it in the field
	 * for later calls.
	 */
	private CalculatorCommonCoreUtil _getCalculatorCommonUtil() {
		if (calculatorCommonUtil == null) {
			calculatorCommonUtil = CbbApplicationContext.getBean("galralia.corebanking.settlement.interestcalculationdeposit.business.CalculatorCommonUtil", calculatorCommonUtil);
		}
		return calculatorCommonUtil;
	}

	/**
	 * Looks up the bean by type on first use and caches it in the field.
	 */
	private ArrBalCoreMngrImpl _getArrBalMngr() {
		if (arrBalMngr == null) {
			arrBalMngr = CbbApplicationContext.getBean(ArrBalCoreMngrImpl.class, arrBalMngr);
		}
		return arrBalMngr;
	}
}
