/*
 * Calculates deposit interest for a goal-amount account from accumulated amounts, choosing each
 * normal-rate period's base by how the accumulated amount compares with the installment target.
 * calculate builds at most one detail per rate period and lets the inherited calculateIntByAcmltd
 * compute interest on those accumulated bases. It then applies the inherited depositor-information
 * handling and turns the list into settlement output with the accumulated amount as base type.
 * Whether the target counts as achieved is decided once per call. That flag is used both to fetch
 * rates and to drop rate periods whose achievement tier does not match. The start date falls back
 * to stored arrangement dates when the caller gives none.
 */
package galralia.corebanking.core.settlement.interestcalculationdeposit.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRtTierElmnt;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.ArrTxXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.enums.CalcnBaseAmtTpEnum;
import galralia.corebanking.core.settlement.enums.IntRtDscdEnum;
import galralia.corebanking.core.settlement.enums.InterestTransactionTypeCoreEnum;
import galralia.corebanking.core.settlement.enums.StlmntXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.IntCalculatorIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntCalcnDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntXtnInfo;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndApplyTargetAmountDistinctionCodeEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 수신 목표금액 이자 계산
 * 
 */
@BxmCategory(logicalName = "Interest Calculator Deposit Goal Amount")
@CbbClassInfo(classType = "BO")
public class DpstIntCalculatorCoreGoalAmount extends DpstIntCalculatorAbstract {

	final Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Resolved lazily by _getCalculatorCommonUtil and read only through that getter.
	 */
	private CalculatorCommonCoreUtil calculatorCommonUtil;

	@Override
	@BxmCategory(logicalName = "Calculate Interest")
	public List<StlmntDtlIO> calculate(IntCalculatorIO intCalculatorIO) throws BizApplicationException {

		if (logger.isDebugEnabled()) {
			logger.debug("##j intCalculatorIO: {} ", intCalculatorIO);
		}
		// Empty when the start date is not before the end date, and then the later steps receive
		// no details.
		List<StlmntCalcnDtlIO> stlmntCalcnDList = _makeDemandDepositStlmnt(intCalculatorIO);

		// Interest is computed on the accumulated bases before the depositor-information step runs
		// on the same list; the settlement output is built last.
		super.calculateIntByAcmltd(intCalculatorIO.getArr(), intCalculatorIO.getCrncyCd(), stlmntCalcnDList);

		setInterestByDepositerInfoExtraction(intCalculatorIO, stlmntCalcnDList);

		return super.makeInterestSettlementInformation(intCalculatorIO, stlmntCalcnDList,
		        CalcnBaseAmtTpEnum.ACMLTD_AMT.getValue(), null);
	}

	@Override
	public IntCalculatorIO makeCommonInfoForCalculation(ArrRealCore arr, String crncyCd, String intTxTp,
	        BigDecimal prncplAmt, String frDt, String baseDt, int arrTxSeqNbr, boolean smltn,
	        Map<String, String> xtdInfo) throws BizApplicationException {

		// An empty start date is replaced by the value getExistingValue picks from the
		// arrangement's last-interest-calculation-date attribute and its open date, before the
		// common information is built.
		if (StringUtils.isEmpty(frDt)) {
			frDt = super.getExistingValue(
			        arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue()),
			        arr.getArrOpnDt());
		}

		// 이자계산정보 생성
		IntCalculatorIO intCalculatorIO = super.makeCommonInfoForCalculation(arr, crncyCd, intTxTp, prncplAmt, frDt,
		        baseDt, arrTxSeqNbr, smltn, xtdInfo);
		return intCalculatorIO;
	}
	@Override
	public boolean isPossibleByTransactionType(final String intTxTp) throws BizApplicationException {

		// Unlike the free-installment calculator, SETTLEMENT is accepted and PARTIAL_WITHDRAWAL is
		// not; any other type raises AAPSTE0100.
		switch (InterestTransactionTypeCoreEnum.getEnum(intTxTp)) {
			case SETTLEMENT:
			case PROVISIONAL_SETTLEMENT:
			case TERMINATION:
			case DEPOSITOR_INFO_EXTRACTION:
				return true;
			default:
				throw new BizApplicationException("AAPSTE0100", new Object[] { intTxTp });
		}
	}

	private List<StlmntCalcnDtlIO> _makeDemandDepositStlmnt(IntCalculatorIO intCalculatorIO)
	        throws BizApplicationException {
		List<StlmntCalcnDtlIO> stlmntCalcnDList = new ArrayList<StlmntCalcnDtlIO>();

		// Dates are strings compared lexically, so an equal or reversed range yields no details.
		if (intCalculatorIO.getIntCalcnStartDt()
		        .compareTo(intCalculatorIO.getIntCalcnEndDt()) >= 0) {
			return stlmntCalcnDList;
		}
		BigDecimal targetInstallmentAmount = BigDecimal.ZERO;
		
		// The target comes from the arrangement's INSTALLMENT_TARGET_AMOUNT condition value and
		// stays zero when the condition or its value is missing.
		ArrCndCore installmentCnd = intCalculatorIO.getArr()
		        .getArrCndCore(PdCndEnum.INSTALLMENT_TARGET_AMOUNT.getValue());
		if (installmentCnd != null && installmentCnd.getCndVal() != null) {
			targetInstallmentAmount = new BigDecimal(installmentCnd.getCndVal());
		}

		String isSuccess = _getSuccessYn(intCalculatorIO, targetInstallmentAmount);

		// Rates for the period are requested together with the target-achievement condition code
		// and the computed flag.
		List<ArrIntRt> intRtLst = super.getArrInterestRate(intCalculatorIO, IntRtDscdEnum.NORMAL.getValue(),
		        intCalculatorIO.getIntCalcnStartDt(), intCalculatorIO.getIntCalcnEndDt(),
				intCalculatorIO.getIntCalcnEndDt(),PdCndEnum.TARGET_AMOUNT_ACHIEVE_YN.getValue(), isSuccess);

		if (logger.isDebugEnabled()) {
			logger.debug("##j intRtLst: {} ", intRtLst);
		}

		for (ArrIntRt intRt : intRtLst) {
			StlmntCalcnDtlIO stlmntCalcnD = _getStlmntCalcnDtl(intCalculatorIO, intRt, targetInstallmentAmount,
			        isSuccess);
			// A rate period that produces no detail, because its achievement tier does not match
			// or its base is not positive, is skipped.
			if (stlmntCalcnD != null) {
				stlmntCalcnDList.add(stlmntCalcnD);
			}
		}
		return stlmntCalcnDList;
	}
	private String _getSuccessYn(IntCalculatorIO intCalculatorIO, BigDecimal targetAmount)
	        throws BizApplicationException {
		// Achievement is YES only when the transaction's extended info does not flag a target
		// change as YES and a positive target exists. For example, a target of zero gives NO, and
		// so does a target of 1000 with the change flag YES.
		String isSuccess = CCM01.NO;

		// 거래 속성의 목표금액 변경여부가 Y이면 미달성으로 처리
		if (intCalculatorIO.getXtnInfoHash() != null && CCM01.YES.equals(intCalculatorIO.getXtnInfoHash()
		        .get(ArrTxXtnInfoCoreEnum.TARGET_AMOUNT_CHANGE_YN.getValue()))) {
			isSuccess = CCM01.NO;
		}
		// 목표금액이 설정된 경우 달성으로 처리
		else if (targetAmount.compareTo(BigDecimal.ZERO) > 0) {
			isSuccess = CCM01.YES;
		}
		return isSuccess;
	}

	private StlmntCalcnDtlIO _getStlmntCalcnDtl(IntCalculatorIO intCalculatorIO, ArrIntRt intRt,
	        BigDecimal targetInstallmentAmount, String isSuccuss) throws BizApplicationException {

		// 기간 적수 산출
		BigDecimal accmltdAmt = super.getAcmltdAmt(intCalculatorIO, intRt.getStartDt(), intRt.getEndDt());

		// 이자 계산 제외 금액 차감
		accmltdAmt = accmltdAmt.subtract( _getCalculatorCommonUtil()
		        .getInterestCalulationSkipAmount(intCalculatorIO, intRt.getStartDt(), intRt.getEndDt()));

		if (logger.isDebugEnabled()) {
			logger.debug("##j accmltdAmt: {} ", accmltdAmt);
		}
		//목표금액 산출 (목표금액 * 기간)
		int date = DateCoreUtils.getPeriodBetween(intRt.getStartDt(), intRt.getEndDt());
		BigDecimal targetAccmltdAmt = targetInstallmentAmount.multiply(new BigDecimal(date));

		BigDecimal baseAmt = BigDecimal.ZERO;
		StlmntCalcnDtlIO stlmntCalcnD = null;
		// Tiers are scanned in list order. An achievement tier whose list code differs from the
		// flag discards the whole rate period, and other tiers that are not apply-target-amount
		// tiers are passed over. The first apply-target-amount tier decides the base and ends the
		// loop.
		for (ArrIntRtTierElmnt tier : intRt.getTierElmntList()) {

			//목표금액 달성여부 체크
			if (PdCndEnum.TARGET_AMOUNT_ACHIEVE_YN.getValue().equals(tier.getCndCd())
			        && !isSuccuss.equals(tier.getListCd())) {
				return null;
			} else if (!PdCndEnum.APPLY_TARGET_AMOUNT_DSCD.getValue().equals(tier.getCndCd())) {
				continue;
			}

			// An unrecognised list code leaves the base at zero, so no detail is made.
			if (PdCndApplyTargetAmountDistinctionCodeEnum.TARGET_AMOUNT_EXCESS.getValue().equals(tier.getListCd())) {
				//목표금액 초과
				baseAmt = accmltdAmt.subtract(targetAccmltdAmt);
			} else if (PdCndApplyTargetAmountDistinctionCodeEnum.TARGET_AMOUNT.getValue().equals(tier.getListCd())) {
				//목표금액 해당
				baseAmt = targetAccmltdAmt;
			} else if (PdCndApplyTargetAmountDistinctionCodeEnum.ACCUMULATED_AMOUNT.getValue().equals(tier.getListCd())) {
				//적수 전체
				baseAmt = accmltdAmt;
			}
			// A non-positive base gives no detail, such as accumulation below target under the
			// excess tier. Otherwise the chosen list code is recorded as an extended attribute on
			// the new detail.
			if (baseAmt.compareTo(BigDecimal.ZERO) > 0 ) {
				StlmntXtnInfo stlmntXtnInfo = new StlmntXtnInfo();
				stlmntXtnInfo.setXtnAtrbtNm(StlmntXtnInfoCoreEnum.APPLY_TARGET_AMOUNT_DSCD.getValue());
				stlmntXtnInfo.setXtnAtrbtCntnt(tier.getListCd());

				stlmntCalcnD = _makeStlmntCalcnDtl(intRt, stlmntXtnInfo, baseAmt);
			}
			break;
		}
		return stlmntCalcnD;
	}

	/**
	 * The detail spans the whole rate period and carries exactly the one extended attribute passed
	 * in.
	 */
	private StlmntCalcnDtlIO _makeStlmntCalcnDtl(ArrIntRt intRt, StlmntXtnInfo stlmntXtnInfo, BigDecimal calcnBaseAmt) {
		StlmntCalcnDtlIO stlmntCalcnD = new StlmntCalcnDtlIO();
		stlmntCalcnD.setAmtTpCd(AmtTpCoreEnum.DPST_INT.getValue()); // 예금이자
		stlmntCalcnD.setIntRtDscd(IntRtDscdEnum.NORMAL.getValue());
		stlmntCalcnD.setDpstWhdrwlDscd(IntRtDscdEnum.NORMAL.getDpstWhdrwl());
		stlmntCalcnD.setPrchsRtrnYn(CCM01.NO);
		stlmntCalcnD.setCalcnStartDt(intRt.getStartDt()); // 산출시작일자
		stlmntCalcnD.setCalcnEndDt(intRt.getEndDt()); // 산출종료일자
		stlmntCalcnD.setAplyIntRt(intRt.getAplyRt()); // 적용이율
		stlmntCalcnD.setCalcnBaseAmt(calcnBaseAmt);
		stlmntCalcnD.setAgrmntIntRt(intRt.getDpstInsrncAgrmntIntRt());
		List<StlmntXtnInfo> stlmntXtnInfoList = new ArrayList<>();
		stlmntXtnInfoList.add(stlmntXtnInfo);
		stlmntCalcnD.setStlmntXtnInfoList(stlmntXtnInfoList);
		return stlmntCalcnD;
	}

	/**
	 * Looks up the bean by name on first use and caches it in the field for later calls.
	 */
	private CalculatorCommonCoreUtil _getCalculatorCommonUtil() {
		if (calculatorCommonUtil == null) {
			calculatorCommonUtil = CbbApplicationContext.getBean("galralia.corebanking.settlement.interestcalculationdeposit.business.CalculatorCommonUtil", calculatorCommonUtil);
		}
		return calculatorCommonUtil;
	}
}
