/*
 * Computes deposit interest for a term deposit. makeCommonInfoForCalculation builds the
 * IntCalculatorIO with its calculation window, and isPossibleByTransactionType accepts five
 * transaction types. calculate then sends the request through _makeSettlement to a builder for
 * that type. Each builder appends StlmntCalcnDtlIO rows to a shared list or fills the separate
 * rtnStlmntDtlIO, and the inherited makeInterestSettlementInformation turns both into the result,
 * using the balance as the base amount type. The builders also change lastCalcnDt and
 * intCalcnStartDt on the IntCalculatorIO, and _makeMaturitySettlement starts its row at
 * lastCalcnDt, so the order of the steps decides the periods produced.
 */
package galralia.corebanking.core.settlement.interestcalculationdeposit.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CalcnBaseAmtTpEnum;
import galralia.corebanking.core.settlement.enums.DpstWhdrwlEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.IntRtDscdEnum;
import galralia.corebanking.core.settlement.enums.InterestTransactionTypeCoreEnum;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.IntCalculatorIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntCalcnDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmCategory(logicalName = "Interest Calculator Deposit Term Deposit")
@CbbClassInfo(classType = "BO")
public class DpstIntCalculatorCoreTermDeposit extends DpstIntCalculatorAbstract {

	/**
	 * Created per instance from the runtime class, so a subclass logs under its own name.
	 */
	final Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Filled lazily by _getCalculatorCommonUtil, so always reach it through that method rather
	 * than reading the field.
	 */
	private CalculatorCommonCoreUtil calculatorCommonUtil;

	// business methods =====================
	@Override
	@BxmCategory(logicalName = "Calculate Interest")
	public List<StlmntDtlIO> calculate(IntCalculatorIO intCalculatorIO) throws BizApplicationException {
		// The return detail is created empty here and handed to _makeSettlement. Only the
		// advanced-payment, depositor-extraction and early-termination return paths write to it,
		// and it is then passed unchanged to makeInterestSettlementInformation together with the
		// row list.
		StlmntDtlIO rtnStlmntDtlIO = new StlmntDtlIO();
		List<StlmntCalcnDtlIO> stlmntCalcnDList = _makeSettlement(intCalculatorIO, rtnStlmntDtlIO);
		List<StlmntDtlIO> stlmntDtlIO = super.makeInterestSettlementInformation(intCalculatorIO, stlmntCalcnDList,
		    CalcnBaseAmtTpEnum.BALANCE.getValue(), rtnStlmntDtlIO);
		return stlmntDtlIO;
	}

	/**
	 * Builds the calculation window before delegating to the superclass. The window runs from the
	 * arrangement's open date, or from the last interest date for interest-paying deposits, to
	 * baseDt. For advanced-payment deposits in provisional settlement or depositor extraction, the
	 * window's ends are swapped when the start is later than the end.
	 */
	@Override
	public IntCalculatorIO makeCommonInfoForCalculation(ArrRealCore arr, String crncyCd, String intTxTp, BigDecimal prncplAmt,
	    String frDt, String baseDt, int arrTxSeqNbr, boolean smltn, Map<String, String> xtdInfo)
	    throws BizApplicationException {

		String intCalcnStartDt = arr.getArrOpnDt();
		String intCalcnEndDt = baseDt;

		// 이자지급예금일 경우만 마지막 이자계산일자를 계산시작일자로 사용
		if (_getCalculatorCommonUtil().isIntPymntPd(arr)) {
			// For interest-paying deposits the window starts at the date returned by
			// getLastIntCalcnDt, so interest already settled is not counted twice.
			intCalcnStartDt = super.getLastIntCalcnDt(arr, xtdInfo);
		}

		// Dates are compared as strings, which orders them correctly only for a fixed-width,
		// year-first format. For example, a start of D2 after an end of D1 becomes the window D1
		// to D2. This only happens for the two listed types on advanced-payment deposits.
		if ((InterestTransactionTypeCoreEnum.PROVISIONAL_SETTLEMENT.getValue().equals(intTxTp) ||
		InterestTransactionTypeCoreEnum.DEPOSITOR_INFO_EXTRACTION.getValue().equals(intTxTp))
		    && _getCalculatorCommonUtil().isAdvancedIntPymntPd(arr) && intCalcnStartDt.compareTo(intCalcnEndDt) > 0) {

			// 선이자지급 예금에서 계산시작일자가 계산종료일자보다 늦은 경우
			String tmp = intCalcnEndDt;
			intCalcnEndDt = intCalcnStartDt;
			intCalcnStartDt = tmp; // 계산구간을 Swap 한다.
		}

		IntCalculatorIO intCalculatorIO = super.makeCommonInfoForCalculation(arr, crncyCd, intTxTp, prncplAmt, intCalcnStartDt,
		    intCalcnEndDt, arrTxSeqNbr, smltn, xtdInfo);

		return intCalculatorIO;
	}

	/**
	 * Returns true for provisional settlement, termination, interest payment, partial withdrawal
	 * and depositor extraction. Any other code raises AAPSTE0100 instead of returning false, so
	 * callers see either true or an exception.
	 */
	@Override
	public boolean isPossibleByTransactionType(String intTxTp) throws BizApplicationException {

		switch (InterestTransactionTypeCoreEnum.getEnum(intTxTp)) {
			case PROVISIONAL_SETTLEMENT:
			case TERMINATION:
			case INTEREST_PAYMENT:
			case PARTIAL_WITHDRAWAL:
			case DEPOSITOR_INFO_EXTRACTION:
				return true;

			default:
				throw new BizApplicationException("AAPSTE0100", new Object[] { intTxTp });
		}
	}

	private List<StlmntCalcnDtlIO> _makeSettlement(IntCalculatorIO intCalculatorIO, StlmntDtlIO rtnStlmntDtlIO)
	    throws BizApplicationException {

		List<StlmntCalcnDtlIO> stlmntCalcnDList = new ArrayList<StlmntCalcnDtlIO>();

		// Read from the arrangement's extended attributes and may be null, which is why each
		// comparison below checks it for null first.
		String lastIntCalcnDt = intCalculatorIO.getArr().getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue());
		// Stays null when the IntCalculatorIO has no extended-info map. It is only required for
		// advanced-payment deposits in depositor extraction.
		String insrncAcdntDt = intCalculatorIO.getXtnInfoHash() == null
		    ? null
		    : intCalculatorIO.getXtnInfoHash().get(IntCalcXtnInfoEnum.INSURANCE_ACCIDENT_DATE.getValue());

		switch (InterestTransactionTypeCoreEnum.getEnum(intCalculatorIO.getIntTxTp())) {

			// The window start may already have been swapped by makeCommonInfoForCalculation. A
			// last interest date later than that start on an advanced-payment deposit means
			// interest was paid ahead, so the advance-payment path is taken. Every other case uses
			// the termination logic.
			case PROVISIONAL_SETTLEMENT:
				/**
				 * 마지막 이자계산일자가 계산시작일자 이후이고 선이자지급 예금이면 선이자지급 가결산으로 처리한다.
				 */
				if (lastIntCalcnDt != null && lastIntCalcnDt.compareTo(intCalculatorIO.getIntCalcnStartDt()) > 0 &&
				    _getCalculatorCommonUtil().isAdvancedIntPymntPd(intCalculatorIO.getArr())) {
					_makeAdvancedInterestPaymentProvisionalSettlement(intCalculatorIO, stlmntCalcnDList, rtnStlmntDtlIO);
				}
				else {
					_makeTerminationSettlement(intCalculatorIO, stlmntCalcnDList, rtnStlmntDtlIO);
				}
				break;

			case TERMINATION:
				_makeTerminationSettlement(intCalculatorIO, stlmntCalcnDList, rtnStlmntDtlIO);
				break;

			// Appends the rows the superclass builds for an interest payment. The return detail is
			// left empty.
			case INTEREST_PAYMENT:
				/**
				 * 이자지급거래
				 */
				stlmntCalcnDList.addAll(super.makeInterestPaymentSettlement(intCalculatorIO));
				break;

			case PARTIAL_WITHDRAWAL:

				/**
				 * 이자지급예금은 일부출금을 할 수 없다.
				 */
				if (_getCalculatorCommonUtil().isIntPymntPd(intCalculatorIO.getArr())) {
					// Interest-paying deposits cannot take a partial withdrawal, so the request is
					// rejected before any row is built.
					throw new BizApplicationException("AAPSTE0162", new Object[] {});
				}
				// Replaces the local list with the one the superclass returns instead of appending
				// to it.
				stlmntCalcnDList = super.makeSettlementDetailPartialWithdraw(intCalculatorIO, intCalculatorIO.getPrncpl());
				break;

			case DEPOSITOR_INFO_EXTRACTION:
				/**
				 * 예금자보호여부확인용이자계산
				 */
				boolean isAdvancedIntPymntPd = _getCalculatorCommonUtil().isAdvancedIntPymntPd(intCalculatorIO.getArr());
				// 선이자지급 예금인데 사고일자가 없을 경우
				if (isAdvancedIntPymntPd && StringUtils.isEmpty(insrncAcdntDt)) {
					// Guarantees that insrncAcdntDt is non-empty whenever isAdvancedIntPymntPd is
					// true, so the comparison below never receives a missing accident date.
					throw new BizApplicationException("AAPCME0006", new Object[] { "@insrncAcdntDt" });
				}

				if (logger.isDebugEnabled()) {
					logger.debug("==============_makeSettlement=:lastIntCalcnDt::{}", lastIntCalcnDt);
					logger.debug("==============_makeSettlement=:isAdvancedIntPymntPd::{}", isAdvancedIntPymntPd);
					logger.debug("==============_makeSettlement=:insrncAcdntDt::{}", insrncAcdntDt);
				}

				// Short-circuiting means the accident date is only compared when the deposit pays
				// interest in advance and a last interest date exists. For example, a last
				// interest date D3 after an accident date D2 sends the request to the
				// advance-payment extraction path.
				if (isAdvancedIntPymntPd && lastIntCalcnDt != null && lastIntCalcnDt.compareTo(insrncAcdntDt) > 0) {
					// 선이자지급존재 - 기산일[선이자지급일]이  사고일자  이후(>) 경우
					_makeDepositorInfoExtractionForAdvancedInterestPayment(intCalculatorIO, stlmntCalcnDList, rtnStlmntDtlIO);

				}
				else {
					// 계산종료일자가 만기일 이후면 종료결산, 만기 전이면 만기결산으로 처리
					if (intCalculatorIO.getIntCalcnEndDt().compareTo(intCalculatorIO.getArr().getArrMtrtyDt()) >= 0) {
						// An end date on or after maturity uses the full termination logic. An
						// earlier end date only builds the maturity-interest rows up to that end
						// date.
						_makeTerminationSettlement(intCalculatorIO, stlmntCalcnDList, rtnStlmntDtlIO);
					}
					else {
						_makeMaturitySettlement(intCalculatorIO, stlmntCalcnDList, intCalculatorIO.getIntCalcnEndDt());
					}
				}
				break;
			default:
				// Uses the same error code as isPossibleByTransactionType for any type not listed
				// above.
				throw new BizApplicationException("AAPSTE0100", new Object[] { intCalculatorIO.getIntTxTp() });
		}
		return stlmntCalcnDList;
	}

	private void _makeTerminationSettlement(IntCalculatorIO intCalculatorIO, List<StlmntCalcnDtlIO> stlmntCalcnDList,
	    StlmntDtlIO rtnStlmntDtlIO) throws BizApplicationException {

		BigDecimal sumAmt = BigDecimal.ZERO;

		// Computed once and reused, both for the early-termination test and for the two
		// maturity-forward checks further down.
		String fwrdPssblMtrtyDt = super.calculateForwardMaturityDate(intCalculatorIO);

		if (_getCalculatorCommonUtil().isEarlyTrmntn(intCalculatorIO.getIntTxTp(), intCalculatorIO.getArr(),
		    intCalculatorIO.getIntCalcnEndDt(), fwrdPssblMtrtyDt)) {
			// 중도해지
			intCalculatorIO.setIntCalcnStartDt(intCalculatorIO.getArr().getArrOpnDt());
			// Early termination recalculates the whole span from the open date to the end date, so
			// the window start is reset to the open date first.
			super.makeEarlyTerminationSettlement(intCalculatorIO, stlmntCalcnDList, intCalculatorIO.getPrncpl(),
			    intCalculatorIO.getArr().getArrOpnDt(), intCalculatorIO.getIntCalcnEndDt());
			// 이자지급 예금의 경우 반환이자 정산
			if (_getCalculatorCommonUtil().isIntPymntPd(intCalculatorIO.getArr())) {
				// For interest-paying deposits, interest already paid over the open-to-maturity
				// span is settled as a return into rtnStlmntDtlIO.
				super.calculateSettlementCalculationForInterestReturn(rtnStlmntDtlIO, intCalculatorIO,
				    intCalculatorIO.getArr().getArrOpnDt(), intCalculatorIO.getArr().getArrMtrtyDt());
			}
			// Skips every maturity, holiday and after-maturity step below.
			return;
		}
		else {
			// 중도해지 아니고 만기 미경과분의 경우
			if (!super.isMaturityForwardTarget(fwrdPssblMtrtyDt, intCalculatorIO)
			    && intCalculatorIO.getIntCalcnEndDt().compareTo(intCalculatorIO.getArr().getArrMtrtyDt()) < 0) {

				// Before maturity and outside forward-maturity handling, only provisional
				// settlement builds rows here, up to the end date, and then returns. Other types
				// continue to the steps below.
				if (InterestTransactionTypeCoreEnum.PROVISIONAL_SETTLEMENT.getValue().equals(intCalculatorIO.getIntTxTp())) {
					_makeMaturitySettlement(intCalculatorIO, stlmntCalcnDList, intCalculatorIO.getIntCalcnEndDt());
					return;
				}
			}
			else {
				// 만기이자 /기한 후 결산거래 인 경우
				if (_getCalculatorCommonUtil().isIntPymntPd(intCalculatorIO.getArr())) {
					/**
					 * 1. 이자지급만기결산 / 이자지급기한 후 결산거래인 경우
					 */
					stlmntCalcnDList.addAll(super.makeInterestPaymentSettlement(intCalculatorIO));
				}
				else {
					/**
					 * 2. 선이자지급일 경우와 이자미지급일 경우 2.1. 만기결산 / 만기이후이자
					 */
					_makeMaturitySettlement(intCalculatorIO, stlmntCalcnDList, intCalculatorIO.getArr().getArrMtrtyDt());
				}
			}

			// Forward-maturity targets pass the interest summed so far, together with
			// calcnBaseMtrtyDt, to the superclass. This replaces the holiday and after-maturity
			// steps.
			if (super.isMaturityForwardTarget(fwrdPssblMtrtyDt, intCalculatorIO)) {
				sumAmt = super.sumTotalInterestAmount(stlmntCalcnDList);
				super.makeSettlementDetailMaturityForward(intCalculatorIO.getCalcnBaseMtrtyDt(), sumAmt, intCalculatorIO,
				    stlmntCalcnDList, intCalculatorIO.getPrncpl());
			}
			else {
				// 2.2. 만기휴일 이자계산 - 만기휴일 기간 정산
				if (super.hasHolidayPeriod(intCalculatorIO)) {
					sumAmt = super.sumTotalInterestAmount(stlmntCalcnDList);
					// Adds rows for the holiday period at maturity when the superclass reports
					// that one exists.
					super.makeSettlementDetailMaturityHoliday(intCalculatorIO, stlmntCalcnDList, intCalculatorIO.getPrncpl());
				}

				// 2.3. 만기후이자계산
				if (intCalculatorIO.getIntCalcnEndDt().compareTo(intCalculatorIO.getLastCalcnDt()) > CCM01.ZERO.intValue()) {
					// Runs only when the end date is strictly later than lastCalcnDt, which
					// _makeMaturitySettlement advanced to its end date. For example, settling to
					// maturity date M sets lastCalcnDt to M, and an end date after M adds
					// after-maturity rows on the interest summed so far.
					sumAmt = super.sumTotalInterestAmount(stlmntCalcnDList);
					super.makeSettlementDetailAfterMaturity(sumAmt, intCalculatorIO, stlmntCalcnDList);
				}
			}
		}
	}

	/**
	 * 만기결산거래 구성*
	 * 
	 * @param intCalculatorIO: 이자계산입력 Data
	 * @param stlmntCalcnDList: 결산계산상세List
	 * @param endDt: 계산종료일자
	 * @throws BizApplicationException
	 */
	private void _makeMaturitySettlement(IntCalculatorIO intCalculatorIO, List<StlmntCalcnDtlIO> stlmntCalcnDList, String endDt)
	    throws BizApplicationException {

		// Rates are fetched from the open date to endDt. More than CCM01.ONE rate period raises
		// AAPSTE0062, so this method builds at most one row.
		List<ArrIntRt> intLst = super.getArrInterestRate(intCalculatorIO, IntRtDscdEnum.NORMAL.getValue(),
		    intCalculatorIO.getArr().getArrOpnDt(), endDt);

		if (intLst != null && intLst.size() > CCM01.ONE.intValue()) {
			throw new BizApplicationException("AAPSTE0062", null);
		}

		StlmntCalcnDtlIO stCalcnD = null;

		for (ArrIntRt intRt : intLst) {

			stCalcnD = new StlmntCalcnDtlIO();

			stCalcnD.setAmtTpCd(AmtTpCoreEnum.DPST_INT.getValue());
			stCalcnD.setIntRtDscd(IntRtDscdEnum.NORMAL.getValue());
			stCalcnD.setDpstWhdrwlDscd(IntRtDscdEnum.NORMAL.getDpstWhdrwl());
			stCalcnD.setPrchsRtrnYn(CCM01.NO);
			// The row starts at lastCalcnDt rather than the open date, so callers must set
			// lastCalcnDt first, as the depositor-extraction path does.
			stCalcnD.setCalcnStartDt(intCalculatorIO.getLastCalcnDt());
			stCalcnD.setCalcnEndDt(endDt);
			stCalcnD.setCalcnBaseAmt(intCalculatorIO.getPrncpl());

			stCalcnD.setAplyIntRt(intRt.getAplyRt());
			stCalcnD.setAgrmntIntRt(intRt.getDpstInsrncAgrmntIntRt());

			// 만기이자 계산
			super.calculateCommonMaturityInterest(stCalcnD, intCalculatorIO, true);

			stlmntCalcnDList.add(stCalcnD);
		}

		// Moves lastCalcnDt to the end of the row so a following after-maturity step starts there.
		// If no rate period was returned, lastCalcnDt is left unchanged.
		if (stCalcnD != null) {
			intCalculatorIO.setLastCalcnDt(stCalcnD.getCalcnEndDt());
		}
	}

	/**
	 * 선이자지급에 대한 가결산 거래 구성
	 * 
	 * @param intCalculatorIO: 이자계산입력 Data
	 * @param stlmntCalcnDList: 결산계산상세List
	 * @param rtnStlmntDtlIO: 반환결산상세
	 * @throws BizApplicationException
	 */
	private void _makeAdvancedInterestPaymentProvisionalSettlement(IntCalculatorIO intCalculatorIO,
	    List<StlmntCalcnDtlIO> stlmntCalcnDList, StlmntDtlIO rtnStlmntDtlIO) throws BizApplicationException {

		// Rows built here go into a separate list held by rtnStlmntDtlIO. The shared
		// stlmntCalcnDList is not touched on this path.
		List<StlmntCalcnDtlIO> stlmntCalcnDtlList = new ArrayList<>();
		List<ArrIntRt> intLst = getArrInterestRate(intCalculatorIO, IntRtDscdEnum.NORMAL.getValue(),
		    intCalculatorIO.getIntCalcnStartDt(), intCalculatorIO.getIntCalcnEndDt());

		if (intLst != null && intLst.size() > CCM01.ONE.intValue()) {
			throw new BizApplicationException("AAPSTE0062", null);
		}
		// Starts as a fresh object, so the copy into rtnStlmntDtlIO below always has a row to read
		// from, even when no rate period comes back.
		StlmntCalcnDtlIO stCalcnD = new StlmntCalcnDtlIO();
		for (ArrIntRt intRt : intLst) {
			stCalcnD = new StlmntCalcnDtlIO();
			stCalcnD.setAmtTpCd(AmtTpCoreEnum.DPST_INT.getValue());
			stCalcnD.setIntRtDscd(IntRtDscdEnum.NORMAL.getValue());
			stCalcnD.setDpstWhdrwlDscd(IntRtDscdEnum.NORMAL.getDpstWhdrwl());
			// Marked YES, unlike the NO set for ordinary maturity rows.
			stCalcnD.setPrchsRtrnYn(CCM01.YES);
			stCalcnD.setCalcnBaseAmt(intCalculatorIO.getPrncpl());
			// Each row uses its rate period's own dates rather than the window dates.
			stCalcnD.setCalcnStartDt(intRt.getStartDt());
			stCalcnD.setCalcnEndDt(intRt.getEndDt());
			stCalcnD.setAplyIntRt(intRt.getAplyRt());
			stCalcnD.setAgrmntIntRt(intRt.getDpstInsrncAgrmntIntRt());
			calculateCommonMaturityInterest(stCalcnD, intCalculatorIO, true);
			stlmntCalcnDtlList.add(stCalcnD);
			// 최종계산일 업데이트
			intCalculatorIO.setLastCalcnDt(stCalcnD.getCalcnEndDt());
		}
		// The return detail copies the last row built, including its interest as the total
		// settlement amount.
		rtnStlmntDtlIO.setAmtTpCd(stCalcnD.getAmtTpCd());
		rtnStlmntDtlIO.setCalcnStartDt(stCalcnD.getCalcnStartDt());
		rtnStlmntDtlIO.setCalcnEndDt(stCalcnD.getCalcnEndDt());
		rtnStlmntDtlIO.setDpstWhdrwlDscd(stCalcnD.getDpstWhdrwlDscd());
		rtnStlmntDtlIO.setPrchsRtrnYn(stCalcnD.getPrchsRtrnYn());
		rtnStlmntDtlIO.setStlmntTotAmt(stCalcnD.getStlmntAmt());
		rtnStlmntDtlIO.setCalcnBaseAmtTpCd(CalcnBaseAmtTpEnum.BALANCE.getValue());
		rtnStlmntDtlIO.setCalcnBaseAmt(stCalcnD.getCalcnBaseAmt());
		rtnStlmntDtlIO.setStlmntCalcnDList(stlmntCalcnDtlList);

	}

	/**
	 * 선이자지급에 대한 예금자보호확인용 결산거래를 구성한다.
	 * 
	 * @param intCalculatorIO: 이자계산입력 Data
	 * @param stlmntCalcnDList: 결산계산상세List
	 * @param rtnStlmntDtlIO: 반환결산상세
	 * @throws BizApplicationException
	 */
	private void _makeDepositorInfoExtractionForAdvancedInterestPayment(IntCalculatorIO intCalculatorIO,
	    List<StlmntCalcnDtlIO> stlmntCalcnDList, StlmntDtlIO rtnStlmntDtlIO) throws BizApplicationException {

		// 계약개시일~계산종료일의 예금이자 거래를 조회한다.
		List<ArrTxCore> arrTxList = _getCalculatorCommonUtil().getArrTxCoreListByAmtTp(intCalculatorIO.getArr().getArrOpnDt(),
		    intCalculatorIO.getIntCalcnEndDt(), AmtTpCoreEnum.DPST_INT.getValue(),
		    _getCalculatorCommonUtil().getArrReal(intCalculatorIO.getArr().getArrId()));

		// 기산일자를 구하기 위하여 extended attribute를 가져온다
		String startDt = intCalculatorIO.getArr().getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue());
		// 기산일자가 없을 경우는 계약 개시일
		if (StringUtils.isEmpty(startDt)) {
			// An empty extended attribute falls back to the open date as the start of the interest
			// period.
			startDt = intCalculatorIO.getArr().getArrOpnDt();
		}

		// When deposit-interest transactions exist between the open date and the end date, the
		// last one is turned into a single return row. get(0) requires that transaction to carry
		// at least one settlement detail with at least one calculation detail.
		if (arrTxList != null && arrTxList.size() > 0) {

			List<StlmntCalcnDtlIO> stlmntCalcnDtlList = new ArrayList<>();
			// 마지막 거래의 첫번째 결산상세와 그 첫번째 결산계산상세를 가져온다
			ArrTxCore arrTx = arrTxList.get(arrTxList.size() - 1);
			StlmntDtlIO stlmntDtl = arrTx.getListSettlement().get(0);
			StlmntCalcnDtlIO payBackStlmnt = stlmntDtl.getStlmntCalcnDList().get(0);

			// This start replaces the one taken from the extended attribute and also becomes the
			// window start.
			startDt = payBackStlmnt.getCalcnStartDt();
			intCalculatorIO.setIntCalcnStartDt(startDt);
			StlmntCalcnDtlIO stlmntCalcnDtl = new StlmntCalcnDtlIO(); // 이자계산정보

			stlmntCalcnDtl.setAmtTpCd(AmtTpCoreEnum.DPST_INT.getValue());
			stlmntCalcnDtl.setCalcnBaseAmt(payBackStlmnt.getCalcnBaseAmt());
			// The period and amount come from the settlement detail, while the base amount, counts
			// and rate come from its first calculation detail.
			stlmntCalcnDtl.setCalcnStartDt(stlmntDtl.getCalcnStartDt());
			stlmntCalcnDtl.setCalcnEndDt(stlmntDtl.getCalcnEndDt());
			stlmntCalcnDtl.setCalcnMnthCnt(payBackStlmnt.getCalcnMnthCnt());
			stlmntCalcnDtl.setCalcnDayCnt(payBackStlmnt.getCalcnDayCnt());
			stlmntCalcnDtl.setStlmntAmt(stlmntDtl.getStlmntTotAmt());
			stlmntCalcnDtl.setIntRtDscd(payBackStlmnt.getIntRtDscd());
			stlmntCalcnDtl.setAplyIntRt(payBackStlmnt.getAplyIntRt());
			stlmntCalcnDtl.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());
			stlmntCalcnDtl.setPrchsRtrnYn(CCM01.YES);
			// Uses the old row's applied rate as the agreed rate as well.
			stlmntCalcnDtl.setAgrmntIntRt(payBackStlmnt.getAplyIntRt());
			stlmntCalcnDtl.setTxDt(arrTx.getTxDt());
			stlmntCalcnDtl.setTxSeqNbr(arrTx.getTxSeqNbr());

			stlmntCalcnDtlList.add(stlmntCalcnDtl);
			rtnStlmntDtlIO.setAmtTpCd(AmtTpCoreEnum.DPST_INT.getValue()); // 금액유형코드
			rtnStlmntDtlIO.setCalcnStartDt(stlmntCalcnDtl.getCalcnStartDt()); // 계산시작일자
			rtnStlmntDtlIO.setCalcnEndDt(stlmntCalcnDtl.getCalcnEndDt()); // 계산종료일자
			rtnStlmntDtlIO.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());
			rtnStlmntDtlIO.setPrchsRtrnYn(CCM01.YES);
			rtnStlmntDtlIO.setStlmntTotAmt(stlmntDtl.getStlmntTotAmt());
			rtnStlmntDtlIO.setCalcnBaseAmtTpCd(CalcnBaseAmtTpEnum.BALANCE.getValue());
			// Uses the current principal rather than the old row's base amount.
			rtnStlmntDtlIO.setCalcnBaseAmt(intCalculatorIO.getPrncpl());
			rtnStlmntDtlIO.setStlmntCalcnDList(stlmntCalcnDtlList);
		}
		// 기산일자[선이자지급일] 셋팅
		intCalculatorIO.setLastCalcnDt(startDt);
		// 계산종료일이 만기일을 초과하면 만기결산 후 만기후이자를 구성한다.
		if (intCalculatorIO.getIntCalcnEndDt().compareTo(intCalculatorIO.getArr().getArrMtrtyDt()) > 0) {
			// Settles to maturity first and then pins lastCalcnDt to the maturity date, so the
			// after-maturity rows start at maturity even if no rate row moved it.
			_makeMaturitySettlement(intCalculatorIO, stlmntCalcnDList, intCalculatorIO.getArr().getArrMtrtyDt()); // 만기결산
			intCalculatorIO.setLastCalcnDt(intCalculatorIO.getArr().getArrMtrtyDt());

			// The interest summed from the maturity rows is the base for the after-maturity
			// calculation.
			BigDecimal sumAmt = super.sumTotalInterestAmount(stlmntCalcnDList);
			super.makeSettlementDetailAfterMaturity(sumAmt, intCalculatorIO, stlmntCalcnDList);

		}
		else {
			// An end date on or before maturity only needs maturity-interest rows up to that end
			// date.
			_makeMaturitySettlement(intCalculatorIO, stlmntCalcnDList, intCalculatorIO.getIntCalcnEndDt());
		}
	}

	/**
	 * Looks the helper up by bean name on first use and caches it in the field. Later calls reuse
	 * the cached instance.
	 */
	private CalculatorCommonCoreUtil _getCalculatorCommonUtil() {
		if (calculatorCommonUtil == null) {
			calculatorCommonUtil = (CalculatorCommonCoreUtil) CbbApplicationContext.getBean(
			    "galralia.corebanking.settlement.interestcalculationdeposit.business.CalculatorCommonUtil",
			    calculatorCommonUtil);
		}
		return calculatorCommonUtil;
	}
}
