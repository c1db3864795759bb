/*
 * Computes deposit interest for an arrangement and returns it as settlement details. calculate
 * rejects a start date after the end date, then builds one detail row per daily principal balance
 * and matching rate, from the opening date to the interest end date. It rounds the sum of those
 * rows and saves it in the arrangement's accrued-interest-after-settlement attribute, then appends
 * rows for each withdrawal. If a value had been saved there before, it is returned as a separate
 * return settlement. Rates are chosen by the elapsed-period tiers of the normal rate list, which
 * is read once and shared by both passes.
 */
package galralia.corebanking.core.settlement.interestcalculationdeposit.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRtTierElmnt;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.arrangementbalance.business.ArrXtnBal;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrXtnBalIO;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrXtnBalOut;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.SctnBalWhdrwlOrderIO;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.BalTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CalcnBaseAmtTpEnum;
import galralia.corebanking.core.settlement.enums.DpstWhdrwlEnum;
import galralia.corebanking.core.settlement.enums.IntRtDscdEnum;
import galralia.corebanking.core.settlement.enums.InterestTransactionTypeCoreEnum;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.IntCalculatorIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntCalcnDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.BelowUnderDistinctionCodeEnum;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.ProductMeasurementUnitEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 계산방식이 FIFO 인 예금이자를 처리하기 위한 class
 */
@BxmCategory(logicalName = "Interest Calculator Deposit FIFO")
@CbbClassInfo(classType = "BO")
public class DpstIntCalculatorCoreFIFO extends DpstIntCalculatorAbstract {
	/**
	 * Logger named after the runtime class, so subclasses log under their own name.
	 */
	final Logger logger = LoggerFactory.getLogger(this.getClass());
	/**
	 * Both collaborators start null and are looked up on first use by the private getters at the
	 * end of the class; always use those getters, not the fields.
	 */
	private CalculatorCommonCoreUtil calculatorCommonUtil;
	private ArrXtnBal arrXtnBal;

	/**
	 * 이자를 계산하여 정산정보를 구성한다.
	 * 
	 * @param intCalculatorIO IntCalculatorIO
	 * @return List<StlmntDtlIO>
	 * @throws BizApplicationException
	 */
	@Override
	@BxmCategory(logicalName = "Calculate Interest")
	public List<StlmntDtlIO> calculate(IntCalculatorIO intCalculatorIO) throws BizApplicationException {

		// 조건 체크
		this._checkCondition(intCalculatorIO);

		// 되물림 정산정보 생성 및 정산상세 계산
		StlmntDtlIO rtnStlmntDtlIO = new StlmntDtlIO();
		// rtnStlmntDtlIO is filled in only when a previously saved interest exists; otherwise it
		// reaches the superclass as a freshly constructed, empty object.
		List<StlmntCalcnDtlIO> stlmntCalcnDList = this._makeSettlement(intCalculatorIO, rtnStlmntDtlIO);

		// The detail rows are handed on with the accumulated-amount base type, the same type set
		// on the return settlement header.
		List<StlmntDtlIO> stlmntDtlIOList = super.makeInterestSettlementInformation(intCalculatorIO, stlmntCalcnDList, CalcnBaseAmtTpEnum.ACMLTD_AMT.getValue(),
				rtnStlmntDtlIO);

		return stlmntDtlIOList;
	}

	/**
	 * 이자계산시 기본이 되는 내용을 설정한다.
	 * 
	 * @return IntCalculatorIO 생성된 intCalculatorIO
	 * @throws BizApplicationException
	 */
	@Override
	public IntCalculatorIO makeCommonInfoForCalculation(ArrRealCore arr, String crncyCd, String intTxTp, BigDecimal prncplAmt, String frDt, String baseDt, int arrTxSeqNbr,
			boolean smltn, Map<String, String> xtdInfo) throws BizApplicationException {

		// 시작일자가 없으면 최종이자계산일자, 그것도 없으면 계약개설일자로 한다.
		if (StringUtils.isEmpty(frDt)) {
			// Only an empty start date is replaced; a start date passed in is used unchanged.
			frDt = super.getExistingValue(arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue()), arr.getArrOpnDt());
		}

		// 이자계산 모델 생성
		IntCalculatorIO intCalculatorIO = super.makeCommonInfoForCalculation(arr, crncyCd, intTxTp, prncplAmt, frDt, baseDt, arrTxSeqNbr, smltn, xtdInfo);

		return intCalculatorIO;
	}

	/**
	 * 지원하는 이자거래구분인지 알려주는 메소드이다.
	 * 
	 * @param intTxTp String
	 * @return boolean true: 해당 거래구분을 지원
	 */
	@Override
	public boolean isPossibleByTransactionType(String intTxTp) throws BizApplicationException {
		// Never returns false: each unsupported type ends in exception AAPSTE0100, so callers get
		// an exception instead of a negative answer.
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

	/**
	 * 이자계산에 대한 상세한 계산 설계 및 정산을 수행하는 내용을 구성한다.
	 * 
	 * @param intCalculatorIO IntCalculatorIO
	 * @return List<StlmntCalcnDtlIO>
	 * @throws BizApplicationException
	 */
	private List<StlmntCalcnDtlIO> _makeSettlement(IntCalculatorIO intCalculatorIO, StlmntDtlIO rtnStlmntDtlIO) throws BizApplicationException {
		List<StlmntCalcnDtlIO> stlmntCalcnDList = new ArrayList<StlmntCalcnDtlIO>();

		// Accepts the same four transaction types as isPossibleByTransactionType; the two switches
		// must be changed together.
		switch (InterestTransactionTypeCoreEnum.getEnum(intCalculatorIO.getIntTxTp())) {
		case SETTLEMENT:
		case PROVISIONAL_SETTLEMENT:
		case TERMINATION:
		case DEPOSITOR_INFO_EXTRACTION:
			this._makeCommonSettlement(intCalculatorIO, stlmntCalcnDList, rtnStlmntDtlIO);
			break;
		default:
			throw new BizApplicationException("AAPSTE0100", new Object[] { intCalculatorIO.getIntTxTp() });
		}

		return stlmntCalcnDList;
	}

	/**
	 * 정산, 해지 시 공통적으로 사용되는 로직 - 예금금액 : 계약시작일 ~ 이자계산종료일<br>
	 * 
	 * @param intCalculatorIO
	 * @param stlmntCalcnDList
	 * @throws BizApplicationException
	 */
	private void _makeCommonSettlement(IntCalculatorIO intCalculatorIO, List<StlmntCalcnDtlIO> stlmntCalcnDList, StlmntDtlIO rtnStlmntDtlIO) throws BizApplicationException {

		// 이전에 저장된 정산 후 발생이자 확보
		String savedInterest = intCalculatorIO.getArr().getExtendAttributeByStr(ArrXtnInfoCoreEnum.ACCRUED_INT_AMT_AF_STLMNT.getValue());

		// The saved interest was read just above, before saveArrXtnInfo below overwrites the same
		// attribute; reading it later would return the newly computed amount instead of the
		// earlier one. Rates span the opening date to the interest end date and are reused by the
		// withdrawal pass.
		List<ArrIntRt> intRtLst = this.getArrInterestRate(intCalculatorIO, IntRtDscdEnum.NORMAL.getValue(), intCalculatorIO.getArr().getArrOpnDt(), intCalculatorIO.getIntCalcnEndDt());
		// The rounded total saved afterwards covers only these daily-balance rows, because
		// withdrawal rows are appended to the list after the sum is taken.
		this._makeDailyBalanceSettlement(intCalculatorIO, stlmntCalcnDList, intRtLst);

		// 정산 정보에 근거한 총 이자액 측정
		// 소수점 처리
		BigDecimal unpaidInterset = _getCalculatorCommonUtil().getRoundAmountByCondition(intCalculatorIO.getArr(), super.sumTotalInterestAmount(stlmntCalcnDList),
				intCalculatorIO.getCrncyCd());
		// 계산했으나 미지급한 금액 확보
		super.saveArrXtnInfo(intCalculatorIO, ArrXtnInfoCoreEnum.ACCRUED_INT_AMT_AF_STLMNT, unpaidInterset.toString());

		// 출금에 대한 이자계산로직 호출
		this._makeWithdrawalSettlement(intCalculatorIO, stlmntCalcnDList, intRtLst);

		// 되물림 이자 처리 : 이전에 저장된 이자가 있으면 되물림 정산정보를 만든다.
		this._makeInterestReturnSettlement(intCalculatorIO, savedInterest, rtnStlmntDtlIO);

	}

	/*
	 * 되물림 정산정보 생성
	 */
	private void _makeInterestReturnSettlement(IntCalculatorIO intCalculatorIO, String savedInterest, StlmntDtlIO rtnStlmntDtlIO) throws BizApplicationException {
		// Null or empty means nothing was saved before, so no return settlement is built and
		// rtnStlmntDtlIO keeps its empty state.
		if (StringUtils.isEmpty(savedInterest)) {
			return;
		}

		StlmntCalcnDtlIO stlmntCalcnDtl = new StlmntCalcnDtlIO();

		stlmntCalcnDtl.setAmtTpCd(AmtTpCoreEnum.DPST_INT.getValue());
		// The string was written by this class as a BigDecimal's toString, so it parses back to
		// the same amount.
		stlmntCalcnDtl.setCalcnBaseAmt(new BigDecimal(savedInterest));
		stlmntCalcnDtl.setCalcnStartDt(intCalculatorIO.getArr().getArrOpnDt()); // 정산시작일 = 계약시작일
		stlmntCalcnDtl.setCalcnEndDt(intCalculatorIO.getIntCalcnStartDt()); // 정산종료일 = 이자계산시작일
		stlmntCalcnDtl.setStlmntAmt(new BigDecimal(savedInterest));
		stlmntCalcnDtl.setIntRtDscd(IntRtDscdEnum.NORMAL.getValue());
		stlmntCalcnDtl.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());
		// YES marks this row as a return; the computed daily and withdrawal rows all carry NO.
		stlmntCalcnDtl.setPrchsRtrnYn(CCM01.YES);

		List<StlmntCalcnDtlIO> stlmntCalcnDtlList = new ArrayList<StlmntCalcnDtlIO>();
		stlmntCalcnDtlList.add(stlmntCalcnDtl);

		// The header copies every field from the single detail row, so its total equals the saved
		// amount.
		rtnStlmntDtlIO.setAmtTpCd(stlmntCalcnDtl.getAmtTpCd());
		rtnStlmntDtlIO.setCalcnStartDt(stlmntCalcnDtl.getCalcnStartDt());
		rtnStlmntDtlIO.setCalcnEndDt(stlmntCalcnDtl.getCalcnEndDt());
		rtnStlmntDtlIO.setDpstWhdrwlDscd(stlmntCalcnDtl.getDpstWhdrwlDscd());
		rtnStlmntDtlIO.setPrchsRtrnYn(stlmntCalcnDtl.getPrchsRtrnYn());
		rtnStlmntDtlIO.setStlmntTotAmt(stlmntCalcnDtl.getStlmntAmt());
		rtnStlmntDtlIO.setCalcnBaseAmtTpCd(CalcnBaseAmtTpEnum.ACMLTD_AMT.getValue());
		rtnStlmntDtlIO.setCalcnBaseAmt(stlmntCalcnDtl.getCalcnBaseAmt());
		rtnStlmntDtlIO.setStlmntCalcnDList(stlmntCalcnDtlList);
	}

	/*
	 * 출금에 대한 정산만들기
	 */
	private void _makeWithdrawalSettlement(IntCalculatorIO intCalculatorIO, List<StlmntCalcnDtlIO> stlmntCalcnDList, List<ArrIntRt> intRtLst) throws BizApplicationException {
		List<SctnBalWhdrwlOrderIO> withdrawalList = super.getWithdrawalOrderList(intCalculatorIO);

		StlmntCalcnDtlIO stCalcnD = null;
		// 출금분만큼 이자계산하여 정산정보 생성
		for (SctnBalWhdrwlOrderIO out : withdrawalList) {
			// Each withdrawal is charged from its balance date to its reckoning or transaction
			// date, taken through getExistingValue.
			String startDt = out.getBalDt();
			String endDt = _getCalculatorCommonUtil().getExistingValue(out.getRckngDt(), out.getTxDt());
			// Throws AAPSTE0061 when no rate tier matches this withdrawal's period, which aborts
			// the whole calculation.
			List<ArrIntRt> arrIntRtList = this._getTargetIntRt(intRtLst, startDt, endDt);

			for (ArrIntRt intRt : arrIntRtList) {
				// Keeps only rates whose period overlaps the withdrawal period, with both ends
				// compared strictly. Dates are compared as strings, so all of them must share one
				// fixed-width format.
				if (!(intRt.getStartDt().compareTo(endDt) < 0 && intRt.getEndDt().compareTo(startDt) > 0)) {
					continue;
				}

				stCalcnD = new StlmntCalcnDtlIO();

				stCalcnD.setAmtTpCd(AmtTpCoreEnum.DPST_INT.getValue()); // 예금이자
				stCalcnD.setIntRtDscd(IntRtDscdEnum.NORMAL.getValue()); // 일반
				stCalcnD.setDpstWhdrwlDscd(IntRtDscdEnum.NORMAL.getDpstWhdrwl());
				stCalcnD.setPrchsRtrnYn(CCM01.NO); // No
				// The base is the withdrawn transaction amount, not a balance.
				stCalcnD.setCalcnBaseAmt(out.getTxAmt());
				stCalcnD.setAplyIntRt(intRt.getAplyRt());
				stCalcnD.setAgrmntIntRt(intRt.getDpstInsrncAgrmntIntRt());

				// 계산구간을 금리 적용구간 안으로 맞춘다.
				if (startDt.compareTo(intRt.getStartDt()) < 0) {
					// The calculation window is clipped to the rate period. For example, a rate
					// 20240101–20240301 and a withdrawal 20240215–20240410 give a row from
					// 20240215 to 20240301.
					stCalcnD.setCalcnStartDt(intRt.getStartDt());
				} else {
					stCalcnD.setCalcnStartDt(startDt);
				}
				if (endDt.compareTo(intRt.getEndDt()) > 0) {
					stCalcnD.setCalcnEndDt(intRt.getEndDt());
				} else {
					stCalcnD.setCalcnEndDt(endDt);
				}

				super.calculateCommonMaturityInterest(stCalcnD, intCalculatorIO, true);
				stlmntCalcnDList.add(stCalcnD);
			}

		}

	}

	/*
	 * 계약시작일로 부터 이자계산종료일까지의 일별잔액에 대한 이자를 정산한다.
	 */
	private void _makeDailyBalanceSettlement(IntCalculatorIO intCalculatorIO, List<StlmntCalcnDtlIO> stlmntCalcnDList, List<ArrIntRt> intRtLst) throws BizApplicationException {

		// 잔액 조회 조건 설정
		ArrXtnBalIO inArrXtnBal = new ArrXtnBalIO();

		// Queries the current principal balance in the arrangement's own currency.
		inArrXtnBal.setArrId(intCalculatorIO.getArr().getArrId());
		inArrXtnBal.setAmtTpCd(AmtTpCoreEnum.PRNCPL.getValue());
		inArrXtnBal.setBalTpCd(BalTpCoreEnum.CURRENT.getValue());
		inArrXtnBal.setCrncyCd(intCalculatorIO.getArr().getCrncyCd());

		// 계약개설일부터 이자계산종료일까지의 일별잔액 이력 조회
		List<ArrXtnBalOut> arrXtnBalList = this._getArrXtnBal().getExtendDailyBalHistoryByDate(inArrXtnBal, intCalculatorIO.getArr().getArrOpnDt(), intCalculatorIO.getIntCalcnEndDt());
		// Reused for each new row; every row added to the list is a separate object.
		StlmntCalcnDtlIO stCalcnD = null;

		for (ArrXtnBalOut arXtnBalOut : arrXtnBalList) {

			String startDt = arXtnBalOut.getBalDt();
			// The tier is chosen by the time from this balance date to the interest end date, so
			// an older balance can fall into a longer-period rate.
			List<ArrIntRt> arrIntRtList = this._getTargetIntRt(intRtLst, startDt, intCalculatorIO.getIntCalcnEndDt());

			for (ArrIntRt intRt : arrIntRtList) {
				// The same strict overlap test as for withdrawals, except that the window always
				// ends at the interest end date.
				if (!(intRt.getStartDt().compareTo(intCalculatorIO.getIntCalcnEndDt()) < 0 && intRt.getEndDt().compareTo(startDt) > 0)) {
					continue;
				}
				stCalcnD = new StlmntCalcnDtlIO();

				stCalcnD.setAmtTpCd(AmtTpCoreEnum.DPST_INT.getValue()); // 예금이자
				stCalcnD.setIntRtDscd(IntRtDscdEnum.NORMAL.getValue()); // 일반
				stCalcnD.setDpstWhdrwlDscd(IntRtDscdEnum.NORMAL.getDpstWhdrwl());
				stCalcnD.setPrchsRtrnYn(CCM01.NO); // No
				// Each day's balance becomes the base amount from its own date up to the clipped
				// end date.
				stCalcnD.setCalcnBaseAmt(arXtnBalOut.getBal());
				stCalcnD.setAplyIntRt(intRt.getAplyRt());
				stCalcnD.setAgrmntIntRt(intRt.getDpstInsrncAgrmntIntRt());

				// 계산구간을 금리 적용구간 안으로 맞춘다.
				if (startDt.compareTo(intRt.getStartDt()) < 0) {
					stCalcnD.setCalcnStartDt(intRt.getStartDt());
				} else {
					stCalcnD.setCalcnStartDt(startDt);
				}

				// A rate that ends before the interest end date caps the row at the rate's end
				// date.
				if (intCalculatorIO.getIntCalcnEndDt().compareTo(intRt.getEndDt()) > 0) {
					stCalcnD.setCalcnEndDt(intRt.getEndDt());
				} else {
					stCalcnD.setCalcnEndDt(intCalculatorIO.getIntCalcnEndDt());
				}

				super.calculateCommonMaturityInterest(stCalcnD, intCalculatorIO, true);
				stlmntCalcnDList.add(stCalcnD);
			}
		}
	}

	/**
	 * Returns each rate that has an elapsed-period tier containing the span from startDate to
	 * endDate. Tiers with other condition codes are ignored. A rate is added at its first matching
	 * tier, and the break then moves on to the next rate, so no rate appears twice.
	 */
	private List<ArrIntRt> _getTargetIntRt(List<ArrIntRt> intRtLst, String startDate, String endDate) throws BizApplicationException {

		List<ArrIntRt> arrIntRtList = new ArrayList<ArrIntRt>();

		// 기간 차이 구함
		int monthCnt = DateCoreUtils.getPeriodBetweenMonth(startDate, endDate);
		int dayCnt = DateCoreUtils.getPeriodBetween(startDate, endDate);

		if (logger.isDebugEnabled())
			logger.debug("##j intRtLst: {} ", intRtLst);

		// 금리에서 원하는 조건에 맞는 것을 선택하여 추가 (여러개일 수 있음)
		for (ArrIntRt intRt : intRtLst) {

			for (ArrIntRtTierElmnt tier : intRt.getTierElmntList()) {

				if (logger.isDebugEnabled())
					logger.debug("##j tier: {} ", tier);

				// 경과기간 조건
				if (PdCndEnum.ELAPSED_PERIOD.getValue().equals(tier.getCndCd())) {

					Integer targetPeriod = null;
					switch (ProductMeasurementUnitEnum.getEnum(tier.getMsurUnitCd())) {
					// 계산된 기간의 년(월/12개월 만큼이 1년)
					case YEAR:
						// Whole years come from integer division of months, so 23 months count as
						// 1 year and 24 as 2.
						targetPeriod = monthCnt / 12;
						break;
					case MONTH:
						targetPeriod = monthCnt;
						break;
					case DAY:
						targetPeriod = dayCnt;
						break;
					default:
						// An unknown measurement unit on an elapsed-period tier throws AAPSTE0183
						// instead of skipping the tier.
						throw new BizApplicationException("AAPSTE0183", new Object[] { tier.getMsurUnitCd() });
					}

					List<BigDecimal> dateList = this._getTierMinMaxVal(tier);
					// An unrecognised boundary code yields an empty list, and that tier is
					// skipped.
					if (dateList.size() < 2) {
						continue;
					}

					// intValue drops any fraction of the tier boundaries.
					Integer minVal = dateList.get(0).intValue();
					Integer maxVal = dateList.get(1).intValue();

					// targetPeriod 가 최소값~최대값 범위에 드는 금리를 찾는다.
					if (targetPeriod != null && targetPeriod.compareTo(minVal) >= CCM01.ZERO.intValue()
							&& targetPeriod.compareTo(maxVal) <= CCM01.ZERO.intValue()) {
						arrIntRtList.add(intRt);
						break;
					}
				}
			}
		}

		// A list with no matching rate is an error (AAPSTE0061), never an empty result.
		if (arrIntRtList.isEmpty()) {
			throw new BizApplicationException("AAPSTE0061", null);
		}

		if (logger.isDebugEnabled())
			logger.debug("##j arrIntRtList: {} ", arrIntRtList);

		return arrIntRtList;
	}

	/*
	 * Tier에서 Max, Min값을 추출
	 */
	private List<BigDecimal> _getTierMinMaxVal(ArrIntRtTierElmnt tier) {

		// Converts the tier's boundaries into inclusive integer bounds. Where max is exclusive, 1
		// is subtracted; where min is exclusive, 1 is added. For example, min 12 exclusive and max
		// 24 inclusive gives 13..24.
		List<BigDecimal> amtList = new ArrayList<BigDecimal>();

		// 이상/초과, 이하/미만 구분으로 부터 MAX, MIN 값을 추출
		switch (BelowUnderDistinctionCodeEnum.getEnum(tier.getBlwUndrDscd())) {
		case ABOVE_UNDER:
			amtList.add(tier.getMinVal());
			amtList.add(tier.getMaxVal().subtract(BigDecimal.ONE));
			break;
		case OVER_BELOW:
			amtList.add(tier.getMinVal().add(BigDecimal.ONE));
			amtList.add(tier.getMaxVal());
			break;
		case ABOVE_BELOW:
			amtList.add(tier.getMinVal());
			amtList.add(tier.getMaxVal());
			break;
		default:
			// Returns an empty list for codes outside the three handled ones, and callers skip the
			// tier.
			return amtList;
		}

		return amtList;
	}

	/**
	 * 이자계산 가능여부를 판단한다. 판단 조건 : 파라미터의 계산시작일 <= 파라미터의 계산종료일
	 * 
	 * @param intCalculatorIO IntCalculatorIO
	 * @throws BizApplicationException
	 */
	void _checkCondition(IntCalculatorIO intCalculatorIO) throws BizApplicationException {

		// when start date is larger than end date
		if (intCalculatorIO.getIntCalcnStartDt().compareTo(intCalculatorIO.getIntCalcnEndDt()) > 0) {
			// Equal start and end dates pass; only a start date strictly after the end date is
			// rejected.
			throw new BizApplicationException("AAPSTE0046", null);
		}
	}

	private ArrXtnBal _getArrXtnBal() {
		if (arrXtnBal == null) {
			// The bean is fetched once, when first needed, and cached in the field for later calls
			// on this instance.
			arrXtnBal = (ArrXtnBal) CbbApplicationContext.getBean(ArrXtnBal.class, arrXtnBal);
		}
		return arrXtnBal;
	}

	private CalculatorCommonCoreUtil _getCalculatorCommonUtil() {
		if (calculatorCommonUtil == null) {
			// The utility is looked up by bean name, not by type, so the name string must match
			// the registered bean.
			calculatorCommonUtil = (CalculatorCommonCoreUtil) CbbApplicationContext.getBean("galralia.corebanking.settlement.interestcalculationdeposit.business.CalculatorCommonUtil",
					calculatorCommonUtil);
		}
		return calculatorCommonUtil;
	}

}
