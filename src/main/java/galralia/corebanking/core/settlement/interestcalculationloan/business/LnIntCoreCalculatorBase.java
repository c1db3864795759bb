package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRpymntIO;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRsltOut;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

/**
 * Contract for loan interest calculators. simulateRepayment only computes a settlement result,
 * while calculateRepayment also calculates and repays. getRepaymentCashFlow and
 * simulateRepaymentAmount supply the schedule and the amounts. Both checkInput forms validate the
 * input, and one of them takes an explicit validator. Every method may throw
 * BizApplicationException.
 */
@BxmCategory(logicalName = "Interest Calculate Loan Base")
public interface LnIntCoreCalculatorBase {

	/**
	* 중도상환 시 이자를 시뮬레이션하고 정산 결과를 반환한다.
	*
	* @param arr          계약정보
	* @param crncyCd      통화코드
	* @param xtnInfo      조기 상환 상세정보
	* @return 이자 정산 결과 데이터
	*/
	public StlmntRsltVal simulateRepayment(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo)
		throws BizApplicationException;

	/**
	* 중도상환 시 이자 계산/변제하고 정산 결과를 반환한다.
	*
	* @param arr          계약정보
	* @param crncyCd      통화코드
	* @param xtnInfo      조기 상환 상세정보
	* @return 이자 정산 결과 데이터
	*/
	public StlmntRsltVal calculateRepayment(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo)
		throws BizApplicationException;

	/**
	* 향후 정상 상환 스케줄(원금상환일정)
	*
	* @param arr 계약정보
	* @param xtnInfo
	*/
	public IntCalcnLnRpymntIO getRepaymentCashFlow(ArrRealCore arr, XtnInfoCore xtnInfo)
		throws BizApplicationException;

	/**
	* 상환 금액 시뮬레이션 결과
	* @param arr 계약정보
	* @param xtnInfo
	*/
	public IntCalcnLnRsltOut simulateRepaymentAmount(ArrRealCore arr, XtnInfoCore xtnInfo)
		throws BizApplicationException;

	/**
	* 유효성을 검사한다.
	* @param arr 계약정보
	* @param crncyCd 통화코드
	* @param xtnInfo
	*/
	public void checkInput(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo)
		throws BizApplicationException;

	/**
	* 유효성을 검사한다.
	*
	* @param arr 계약정보
	* @param crncyCd 통화코드
	* @param xtnInfo
	* @param validTgtDto Validate Dto Interface
	*/
	public void checkInput(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo,
		LnIntCoreCalculatorValidator<XtnInfoCore> validTgtDto)
		throws BizApplicationException;

}
