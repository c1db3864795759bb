/*
 * Builds the list of loan cash flow rows to repay as of a base date and registers the steps that
 * store them once a repayment runs. Each public entry point that adds behaviour puts an anonymous
 * provider into the shared xtnInfo map under a PRVDR_ key, then hands control to the superclass,
 * and the two methods share data only through xtnInfo entries. The cash-flow provider reads the
 * schedule and common values from xtnInfo and works out overdue and acceleration state. It then
 * appends recalculated principal, normal interest, overdue interest, refund interest and fee rows
 * to the target list kept in xtnInfo. The private helpers recompute one row, sum outstanding
 * principal, find the last normal-interest end date and split extra normal interest after
 * acceleration.
 */
package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.DateMngrCheckDtBizOut;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.IntAdvncArrCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.IntCalcnMthdCdCoreEnum;
import galralia.corebanking.core.settlement.enums.LnTxTpCdCoreEnum;
import galralia.corebanking.core.settlement.enums.OvrduRsnCdCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.GetOverdueInformationLnOut;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRpymntIO;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRsltOut;
import galralia.corebanking.core.settlement.settlement.interfaces.IntCalculatorLnCoreProvider;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdIntRtStrctrClCdEnum;
import galralia.corebanking.product.enums.pdcondition.CollateralTypeDscdEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentMethodTypeEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registered as a bean under this name and built on LnIntCoreCalculatorBaseImpl; the two
 * simulation methods delegate without change, while calculateRepayment and getRepaymentCashFlow
 * add their own provider callbacks before calling the superclass.
 */
@BxmBean("LnIntCoreCalculatorRegularRpymntImpl")
@BxmCategory(logicalName="Loan Repayment: Interest calculate for Loan arrangement in nomal status")
@CbbClassInfo(classType = "CORE_BO")
public class LnIntCoreCalculatorRegularRpymntImpl extends LnIntCoreCalculatorBaseImpl {

    /**
     * Created from the runtime class, so a subclass logs under its own name; every debug call
     * below is guarded by isDebugEnabled so the string arguments are only built when debug logging
     * is on.
     */
    final Logger logger = LoggerFactory.getLogger(this.getClass());
	/**
	 * Calculate & Repay interest & principal to repay
	 * @param arr Entity vo of the Loan Arrangement.
	 * @param crncyCd Currency code.
	 * @param xtnInfo Various information required for interest and principal calculations
	 * @return Contents of interest and principal paid Result
	 * @exception BizApplicationException
	 */
	@Override
	@BxmCategory(logicalName="Calculate & Repay interest & principal to repay")
	public StlmntRsltVal calculateRepayment(final ArrRealCore arr, final String crncyCd, final XtnInfoCore xtnInfo) throws BizApplicationException {

		// 처리 후 동작할 Provider 작성
		IntCalculatorLnCoreProvider<XtnInfoCore> intCalculatorLnProvider = new LnIntCoreCalculatorProviderImpl<XtnInfoCore>() {
			// Runs the storage step for a repayment. A positive repayment amount stamps today's
			// date from genVarVo on every target row and saves them through saveUpdateCashFlow; a
			// null or non-positive amount only updates amounts and status on the same rows.
			@Override
			public void execute(final ArrRealCore arr, final String crncyCd, final XtnInfoCore xtnInfo)throws BizApplicationException {
				// Read as a BigDecimal from xtnInfo; the branch below checks for null as well as
				// for a value above zero, so both null and 0 take the update-only path.
				BigDecimal inRpymntAmt = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.RPYMNT_AMT.getValue());     // 입금액(상환액)
				// Used in this provider only for the debug line below.
				Boolean isOverdue = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_OVERDUE.getValue());
				if (logger.isDebugEnabled()) {
					logger.debug("\r\n 스케쥴처리  isOverdue = {} ", isOverdue);
				}

				//입금액이 있으면 상환일자를 설정하여 cashFlow 저장, 없으면 금액과 상태만 변경 한다.
				if (inRpymntAmt != null && inRpymntAmt.compareTo(BigDecimal.ZERO) > 0) {
					// Only needed in this branch, as the source of today's date written into each
					// row.
					CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());

					List<ArrCashFlowVal> trgtCashFlowList = (List<ArrCashFlowVal>)xtnInfo.getT(IntCalcXtnInfoEnum.TRGT_CASH_FLOW_LIST.getValue());
					// The repayment date is set on every target row before saving, so the rows
					// that saveUpdateCashFlow receives all carry the same date.
					for(ArrCashFlowVal arrCashFlowVal : trgtCashFlowList) {
						arrCashFlowVal.setRpymntDt(genVarVo.getToday());
					}

					// Receives xtnInfo rather than the list, so it works from whatever xtnInfo
					// holds at this point, including the rows just stamped.
					_getIntCalculatorLnCmmnUtil().saveUpdateCashFlow(arr, xtnInfo);
				}
				else {
					// No repayment date is written here; only the amount and status of the target
					// rows are changed.
					List<ArrCashFlowVal> trgtCashFlowList = (List<ArrCashFlowVal>)xtnInfo.getT(IntCalcXtnInfoEnum.TRGT_CASH_FLOW_LIST.getValue());
					_getIntCalculatorLnCmmnUtil().modifyCashFlowForAmountAndStatus(trgtCashFlowList);

				}
			}
		};
		// Stored before super.calculateRepayment runs, because the only route from the superclass
		// to this provider is the xtnInfo map.
		xtnInfo.set(IntCalcXtnInfoEnum.PRVDR_CR_CUD_CASH_FLOW.getValue(), intCalculatorLnProvider);


		// 처리 후 Schedule 호출시 결과 처리용 값.
		StlmntRsltVal stlmntRsltVal = null;
		// The superclass performs the repayment; its result is then put back into xtnInfo because
		// postprocessInterestCalculation only takes arr, crncyCd and xtnInfo and can reach that
		// result only through the map.
		stlmntRsltVal = super.calculateRepayment(arr, crncyCd, xtnInfo);
		// Must happen before the postprocess call below, or that step would not find the
		// settlement result under STLMNT_RSLT_VAL.
		xtnInfo.set(IntCalcXtnInfoEnum.STLMNT_RSLT_VAL.getValue(), stlmntRsltVal);

		// 결과값 처리
		stlmntRsltVal = super.postprocessInterestCalculation(arr, crncyCd, xtnInfo);
		// The value returned is the postprocessed result, which replaces the one obtained from
		// super.calculateRepayment.
		return stlmntRsltVal;
	}

	/**
	 * Simulate principal & interest to repay
	 * @param arr Entity vo of the Loan Arrangement
	 * @param crncyCd Currency code
	 * @param xtnInfo Various information required for interest and principal calculations
	 * @return Contents of interest and principal paid Result
	 * @exception BizApplicationException
	 */
	@Override
	@BxmCategory(logicalName="Simulate principal & interest to repay")
	public StlmntRsltVal simulateRepayment(final ArrRealCore arr, final String crncyCd, final XtnInfoCore xtnInfo) throws BizApplicationException {

		// 처리 후 Schedule 호출시 결과 처리용 값.
		StlmntRsltVal stlmntRsltVal = super.simulateRepayment(arr, crncyCd, xtnInfo);
		// Adds nothing to the base behaviour and registers no provider.
		return stlmntRsltVal;
	}

	/**
	 * Get repayment cash flow to repay
	 * @param arr Entity vo of the Loan Arrangement
	 * @param xtnInfo Various information required for interest and principal calculations
	 * @return IO structure for repayment(or simulation repayment)
	 * @exception BizApplicationException
	 */
	@Override
	@BxmCategory(logicalName="Get repayment cash flow to repay")
	public IntCalcnLnRpymntIO getRepaymentCashFlow(final ArrRealCore arr, final XtnInfoCore xtnInfo) throws BizApplicationException {

		// 처리 후 동작할 Provider 작성
		IntCalculatorLnCoreProvider<XtnInfoCore> getRepaymentCashFlow = new LnIntCoreCalculatorProviderImpl<XtnInfoCore>() {
			// Produces the target cash flow list for the base date in stages: read common values
			// and institution parameters, choose the base date, read overdue and acceleration
			// state, load overdue rates through setOvdRt, and walk the schedule rows. After that
			// it adds post-acceleration interest, adds extra rows when a payment amount is
			// present, adds balloon refund interest, and finally adjusts the list unless this is a
			// simulation. Every row is appended to trgtCashFlowList, which is the same list object
			// held in xtnInfo.
			@Override
			public void execute(final ArrRealCore arr, final String crncyCd, final XtnInfoCore xtnInfo)throws BizApplicationException {

				if (logger.isDebugEnabled()) {
					logger.debug("\r\n[IntCalculatorLnRegularRpymntImpl.getRepaymentCashFlow.execute] arr [{}] / crncyCd [{}]", arr.toString(), crncyCd);
				}

				//COMMON 값들
				CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
				// Outstanding balance, used after acceleration to split extra normal interest and
				// as the base for balloon-loan interest.
				BigDecimal remainBalance =  genVarVo.getRemainBalance(); // 잔액
				// Compared with the A code to find the next advance-collection date, and with the
				// R code to pick the arrear-collection path and the balloon refund rules.
				String advArrFlg = genVarVo.getAdvArrFlg(); // 선후취 여부
				// Turned into a business date and compared with the base date to set
				// isMaturityPass.
				String expiDd = genVarVo.getExpiDd();
				String unrdmdExpiDd = genVarVo.getUnrdmdExpiDd();
				// When this date lies after the base date, interest was already charged past it,
				// so refund interest from the base date to this date is built.
				String lastIntCalcnDt = genVarVo.getLastIntCalcnDt();  // 최종이자 계산일
				// Day-count convention for the repayment method, passed to _getAddNrmInterest for
				// the after-acceleration split.
				String dayCntConvn = _getIntCalculatorLnCmmnUtil().getDayCntConvn(genVarVo.getRpayMeth());// 일수계산방식
				// When true, the final getAdjustTrgtCashFlowList step is skipped, so a simulation
				// never applies the prepayment-day adjustment.
				boolean isSmltn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_SMLTN.getValue());// 시뮬레이션 여부
				String intPymntDate = xtnInfo.getString(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue());  // 이자지급일
				// A non-empty reckoning date takes priority over the payment date as the base
				// date.
				String rckngDt = xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue());
				String paymentDate =  xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue());
				// May be replaced by the principal sum for balloon loans collected in arrears when
				// it is null.
				BigDecimal inRpymntAmt = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.RPYMNT_AMT.getValue());// 입금액(상환액)
				// Only the BALANCE code derives the remaining principal from the balance; any
				// other value, including empty, treats the excess payment itself as principal.
				String intCalcnMthdCd = xtnInfo.getString(IntCalcXtnInfoEnum.INT_CALCN_MTHD_CD.getValue());

				// Source schedule rows, walked in list order. Recalculation is done on clones, so
				// the rows in this list are passed to _recalculateInterest only as copies.
				List<ArrCashFlowVal> stArrCashFlowVos = (List<ArrCashFlowVal>)xtnInfo.getT(IntCalcXtnInfoEnum.ST_ARR_CASH_FLOW_VOS.getValue());
				// Output list; every new or recalculated row is appended here, and later steps
				// read rows that earlier steps appended.
				List<ArrCashFlowVal> trgtCashFlowList = (List<ArrCashFlowVal>)xtnInfo.getT(IntCalcXtnInfoEnum.TRGT_CASH_FLOW_LIST.getValue());

				// 처리서 필요한 Entity 별 변수 정의.
				String intPymntGrcDt    = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.INT_GRACE_PERIOD_END_DT.getValue());        //이자유예종료일시(문자열)(8)
				// Number of prepaid interest days, parsed below only when the institution
				// parameter enables it.
				String lnIntPrpymntDayNbr    = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LOAN_INT_PREPAYMENT_DAY_NUMBER.getValue());      //대출이자선납일수
				// Only written to the debug log in this method.
				String nxtIntPymntSchdldDt    = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.NEXT_INT_PAYMENT_SCHEDULED_DATE.getValue());      //다음이자지급예정일시(문자열)(8)
				String nrmIntPrpymntDt    = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.NEXT_PRINCIPAL_PREPAYMENT_SCHEDULED_DATE.getValue());      //다음원금선납예정일시(문자열)(8)

				// Accrued-interest calculation forces the prepayment refund flag on even when the
				// institution parameter turns it off.
				boolean isAccrual = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_ACCRUAL.getValue());//경과이자 계산 여부

				// 처리시 필요한 변수 정의.
				boolean isDelayStatus = false; //연체 여부
				// Set when the overdue reason is BALOVER (acceleration) and cleared again for
				// deposit-collateral loans; it selects the acceleration branches of the row loop.
				boolean isTrgrCls = false; //기한이익상실 여부
				boolean  prpymntNbrOfDaysAplyYn = false;// 手前弁済余日利息適用有無
				boolean isPrpymntRtrn = false; // 선납 환입대상 여부
				boolean isMaturityPass = false; // 만기일자 도과 여부
				// True for deposit or instalment collateral; in the non-delayed arrear path it
				// replaces the cycle-number stop rule with date-based stop rules.
				boolean isOwnBank = false; //예적금 담보 여부
				boolean isBreak = false;
				boolean isIntBreak = false;
				boolean isPrncplBreak = false;
				// Set when the first refund path produced a positive amount, which blocks the
				// second refund path for later principal rows.
				boolean isPrchsRtrnYn = false;
				boolean isOwnBankOvrdue = false; //예적금 담보 연체 여부
				// Cleared once extra interest is added for an interest row, so principal rows that
				// follow do not add a second extra-interest row.
				boolean isAdd = true; //추가이자 계산 여부
				// Neither chkYn nor the initial values of the temporary dates below carry data;
				// they are overwritten before use.
				String chkYn = null;
				String baseDt = "";
				String tmpCalcStartDt = "";
				String sctnStartDt = "";
				String sctnEndDt = "";
				String rpymntSchdldDt = "";
				String amtTpCd = "";
				String trgrClsDt = "";
				String overdueDt = "";
				// Filled after the loop from the last normal-interest row with a positive sequence
				// number, as the start of interest on the remaining principal.
				String lastIntEndDt = "";//신규 생성된 정상이자 중에 마지막 건의 sctnEndDt
				// Never reassigned in this method, so every _recalculateInterest call made with it
				// receives an empty string and takes its default path.
				String tmpCalcEndDt = ""; //큰 계산 기간을 잘라야 할때
				String newRpymntSchdldDt  = "";
				// Holds the schedule date of the last interest row that had the extra-interest
				// check, so two interest rows with the same schedule date add extra interest at
				// most once.
				String oldRpymntSchdldDt = "";
				String tmpIntCalcStartDt = null;
				String tmpIntCalcEndDt = null;
				// Days used from the prepaid-day allowance for the current row, as given by
				// DateCoreUtils.getPeriodBetween.
				int dayCnt = 0; //선납 이자 감면을 위한 일수
				// Copy of the starting prepaid-day count; subtracting the count left at the end
				// gives the days used, which is passed to getAdjustTrgtCashFlowList.
				int bfIntPrpymntDayNbr = 0;
				// Cycle number of the current row; bfCyclNbr keeps the first cycle seen so the
				// arrear path stops at the next cycle.
				Integer cyclNbr = 0;
				Integer bfCyclNbr = 0;
				BigDecimal totPrncpl = BigDecimal.ZERO; //선상환 시 전체 원금 잔액
				// Rate carried from the most recent normal-interest row to the principal rows
				// after it; while it is zero, the normal rate table is read into arrIntRtList
				// instead.
				BigDecimal baplyRt = BigDecimal.ZERO;
				// These three rates are filled from xtnInfo after setOvdRt; amtAplyRt is also
				// overwritten per segment in the after-acceleration normal interest branch.
				BigDecimal amtAplyRt = BigDecimal.ZERO;
				BigDecimal amtOvrdRt = BigDecimal.ZERO;
				BigDecimal amtBalRt = BigDecimal.ZERO;
				BigDecimal intAplyRt = BigDecimal.ZERO;
				// These three rows are replaced by new or cloned objects before use; the initial
				// objects are not added to any list.
				ArrCashFlowVal elyRpymntIntCashFlow= new ArrCashFlowVal();
				ArrCashFlowVal reCalcIntCashFlow= new ArrCashFlowVal();
				ArrCashFlowVal calcIntCashFlow = new ArrCashFlowVal();

				String instParm = null;

				//로직에서 사용할 개별 설정 값
				instParm = _getInstParmProvider().getInstParm( InstParamEnum.PREPAYMENT_NUMBER_OF_DAYS_APPLY_YN.getValue()); // 手前弁済余日利息適用有無
				if ( StringCoreUtils.isEmpty(instParm) || CCM01.NO.equals(instParm) ) {
					prpymntNbrOfDaysAplyYn = false;
				}
				else {
					prpymntNbrOfDaysAplyYn = true;
				}

				int iIntPrpymntDayNbr = 0 ;
				// Parses the day count only when the attribute is non-empty and the parameter is
				// on; otherwise the allowance stays 0. For example, "5" with the parameter on
				// gives 5 days, and a non-numeric value makes Integer.parseInt throw
				// NumberFormatException.
				if ( ! (StringCoreUtils.isEmpty(lnIntPrpymntDayNbr) || ! prpymntNbrOfDaysAplyYn )) {
						iIntPrpymntDayNbr = Integer.parseInt(lnIntPrpymntDayNbr);
						bfIntPrpymntDayNbr = iIntPrpymntDayNbr;
				}

				// 手前弁済還付対象有無
				instParm = _getInstParmProvider().getInstParm( InstParamEnum.PREPAYMENT_RETURN_YN.getValue());
				// Same pattern for the prepayment refund parameter: empty or NO means off unless
				// isAccrual is set, and any other value means on.
				if ( StringCoreUtils.isEmpty(instParm) || CCM01.NO.equals(instParm) ) {	isPrpymntRtrn = false;
					if (isAccrual) {
						isPrpymntRtrn = true; //경과이자 계산의 경우는 예외 처리
					}
				}
				else {	isPrpymntRtrn = true;}

				//기준일자: 기산일자가 있으면 기산일자, 없으면 수납일자
				if (rckngDt!=null && !rckngDt.isEmpty()) {
					baseDt = rckngDt;
				}
				else {
					baseDt = paymentDate;
				}

				// Dates are compared as strings throughout, which orders them correctly for the
				// fixed eight-character form noted on the extend attributes; isMaturityPass is
				// passed on to getTrgrClsInterestCalculation.
				if ( baseDt.compareTo(_getBusinessDate(expiDd)) > 0 ) {isMaturityPass = true;}// [기준일자 > 만기일자]

				//연체 여부에 따라서 처리 변경 필요 함.
				ArrCashFlowVal tmpCashFlow = null;
				// Overdue state of the arrangement as of the base date; its reason code, start
				// dates and collateral kind drive the flags below.
				GetOverdueInformationLnOut overdueInfo = _getLnOverdueInformationImpl().getOverdueInfoCore(arr, baseDt, xtnInfo);

				// With no overdue reason the loan is treated as current and overdueDt stays empty.
				if (overdueInfo.getOvrduRsnCd() == null) {
					isDelayStatus = false;
				}
				else {
     				// The BALOVER reason means acceleration; trgrClsDt is taken from the last
     				// balance-overdue interest calculation date and bounds the pre-acceleration
     				// overdue interest.
     				if ( overdueInfo.getOvrduRsnCd().equals(OvrduRsnCdCoreEnum.BALOVER.getValue()) ) {
						isTrgrCls = true;
                        trgrClsDt = overdueInfo.getLastLnBalOvrduIntCalcnDt();
                        if (logger.isDebugEnabled()) {
                        	logger.debug("\r\n <###bs> [IntCalculatorLnRegularRpaymntImpl.getRepaymentCashFlow] trgrClsDt = {}", trgrClsDt);
                        }
                    }
					// Any non-null reason marks the loan as delayed unless the collateral rule
					// below clears it.
					isDelayStatus = true;

                    //자행/타행 예적금 담보인 경우 연체로 처리하지 않음.
					if(CollateralTypeDscdEnum.OUR_BANK_DEPOSIT_INSTALLMENT.getValue().equals(overdueInfo.getCltrlKndCd()) ||
	                CollateralTypeDscdEnum.ANOTHER_BANK_DEPOSIT_INSTALLMENT.getValue().equals(overdueInfo.getCltrlKndCd())) {
						// For deposit or instalment collateral this block leaves isDelayStatus and
						// isTrgrCls false and sets both own-bank flags, so every row goes through
						// the non-delayed branch with the own-bank stop rules.
						String bizDt = getBusinessDate(arr.getArrMtrtyDt());
						if(baseDt.compareTo(bizDt) <= 0) {
							isDelayStatus = false;
						}
						isDelayStatus = false;
						isTrgrCls = false;
						isOwnBank = true;
						isOwnBankOvrdue = true;
					}

                    //연체처리 시작일 설정
                    //INT_OVRDU_START_DT(이자연체 시작일) PCPL_OVRDU_START_DT(원금연체 시작일) 중에 작은 날짜가 연체시작일
                    if (!StringCoreUtils.isEmpty(overdueInfo.getIntOvrduStartDt()) && !StringCoreUtils.isEmpty(overdueInfo.getPrncplOvrduStartDt())) {
                    	// When both start dates exist, the earlier one is used; for example,
                    	// interest overdue from day 10 and principal overdue from day 5 gives day
                    	// 5.
                    	if (overdueInfo.getIntOvrduStartDt().compareTo(overdueInfo.getPrncplOvrduStartDt()) <= 0) {
                    		overdueDt = overdueInfo.getIntOvrduStartDt();
                    	}
                    	else {
                    		overdueDt = overdueInfo.getPrncplOvrduStartDt();
                    	}
               		}
                    else if (StringCoreUtils.isEmpty(overdueInfo.getIntOvrduStartDt())) {
                    	// With only one start date present, that date is used; if both are empty,
                    	// overdueDt stays empty and the fallback below applies.
                    	overdueDt = overdueInfo.getPrncplOvrduStartDt();
                    }
                    else if (StringCoreUtils.isEmpty(overdueInfo.getPrncplOvrduStartDt())) {
                    	overdueDt = overdueInfo.getIntOvrduStartDt();
                    }

                    // 이자 연체, 원금 연체 계산 시작일
                    if (!StringCoreUtils.isEmpty(overdueDt)) {
                    	// Overdue interest starts the day after the overdue start date; without
                    	// one, it starts the day after the acceleration date.
                    	overdueDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(),
    														 	  1,
    														 	  overdueDt,
    														 	  false);
                    }
                    else {
                    	overdueDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, trgrClsDt, false);
                    }
                }

				// Both values are put into xtnInfo so that setOvdRt and the helpers called later
				// can read the same delay flag and overdue date.
				xtnInfo.set(IntCalcXtnInfoEnum.IS_OVERDUE.getValue(), isDelayStatus);
				xtnInfo.set(IntCalcXtnInfoEnum.OVERDUE_DATE.getValue(), overdueDt); // 연체일
                if (logger.isDebugEnabled()) {
                	logger.debug("HHHH isOwnBank : {}", isOwnBank);
                	logger.debug("HHHH setOvdRt trgrClsDt: {}", trgrClsDt);
                	logger.debug("HHHH setOvdRt overdueDt: {}" , overdueDt);
                	logger.debug("HHHH setOvdRt isDelayStatus: {}", isDelayStatus);
                }

                // Rows for the normal rate table, looked up only while baplyRt is zero and passed
                // to getInterestCalculation.
                List<ArrIntRt> arrIntRtList = null; //금리
                List<XtnInfoCore> intOverdueRtList = new ArrayList<>();
            	// setOvdRt gets overdueDt as both its start and its overdue date, and returns its
            	// results through xtnInfo rather than as a return value.
            	setOvdRt(arr,xtnInfo, genVarVo.getNotCur(), overdueDt, baseDt, overdueDt, isDelayStatus);

    			//setOvdRt 에서 처리 하면서 담아 온 값
    			intOverdueRtList          = (List<XtnInfoCore>)xtnInfo.getT(IntCalcXtnInfoEnum.INT_OVERDUE_RT_LIST.getValue());
    			amtAplyRt  = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.AMT_APLY_RT.getValue());
    			amtOvrdRt = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.AMT_OVRD_RT.getValue());
    			amtBalRt  = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.AMT_BAL_RT.getValue());

                // First principal repayment date, the upper bound for advance-collection rows that
                // follow the next scheduled date.
                String fstPrinRpmntDt = genVarVo.getFstRpayDd();
                // These two keep their initial values unless the advance search below finds a
                // section containing the base date.
                String nextRpymntSchdldDate = "99999999";
                String nextRtFixDt =  "99999999";
                // For advance collection, finds the schedule section with start ≤ base date < end;
                // if several match, the last one in list order wins. In the non-delayed branch,
                // rows scheduled on that date, or after it but no later than the first principal
                // date, are then recalculated.
                if (advArrFlg.equals(IntAdvncArrCoreEnum.ADV_ARR_DS_CD_A.getValue()) ) {
                	for (int i=0; i<stArrCashFlowVos.size(); i++) {
                		if ( baseDt.compareTo(stArrCashFlowVos.get(i).getSctnStartDt()) >= 0 &&
                			baseDt.compareTo(stArrCashFlowVos.get(i).getSctnEndDt()) < 0) {
                            nextRpymntSchdldDate = stArrCashFlowVos.get(i).getSctnEndDt();
                		}
                	}
                }
                if (logger.isDebugEnabled()) {
                	logger.debug("\r\n <###bs> [IntCalculatorLnRegularRpaymntImpl.getRepaymentCashFlow] stArrCashFlowVos = {}", stArrCashFlowVos.toString());
                }

                // Main loop: only unpaid principal and normal-interest rows are handled. A break
                // ends the loop for all remaining rows, while a continue skips only the current
                // row.
                for (int i=0; i<stArrCashFlowVos.size(); i++) {
                	// Status codes are compared with equals on the row's code, so each row must
                	// carry a status code.
                	boolean isRpymntUnpaid = stArrCashFlowVos.get(i).getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());

                    sctnStartDt 		= stArrCashFlowVos.get(i).getSctnStartDt();
                	sctnEndDt 			= stArrCashFlowVos.get(i).getSctnEndDt();
                    rpymntSchdldDt 		= stArrCashFlowVos.get(i).getRpymntSchdldDt();
                    // Also copied into newRpymntSchdldDt so it can be compared with
                    // oldRpymntSchdldDt in the extra-interest checks.
                    newRpymntSchdldDt 	= stArrCashFlowVos.get(i).getRpymntSchdldDt();
                    amtTpCd 			= stArrCashFlowVos.get(i).getAmtTpCd();
                    // Cycle number used by the arrear path to stop at the next cycle.
                    cyclNbr = stArrCashFlowVos.get(i).getRpymntCyclNbr();

                    tmpCashFlow = null;

	                if(logger.isDebugEnabled()){
	                    logger.debug("HHHH {} : {} ~ {} {} {}", amtTpCd, sctnStartDt, sctnEndDt, rpymntSchdldDt, trgrClsDt);
	                    logger.debug("\r\n lastIntCalcnDt = {}", lastIntCalcnDt);
	                    logger.debug("\r\n sctnStartDt = {}", sctnStartDt);
	                    logger.debug("\r\n PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT.getValue() = {}" , PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT.getValue());
	                    logger.debug("\r\n genVarVo.getRpayMeth = {}", genVarVo.getRpayMeth());
	                    logger.debug("\r\n isDelayStatus = {}", isDelayStatus);
	                    logger.debug("\r\n isRpymntUnpaid = {}", isRpymntUnpaid);
	                }

	                // 미납 상태의 원금/정상이자 회차만 처리
	                if((isRpymntUnpaid) && (amtTpCd.equals(AmtTpCoreEnum.PRNCPL.getValue()) || amtTpCd.equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue()))) {

                		    // Current (non-delayed) loans, which include deposit-collateral loans
                		    // cleared above. Only the arrear (R) method recalculates rows here;
                		    // advance rows use nextRpymntSchdldDate.
                		    if (isDelayStatus == false) {

									// Arrear collection: rows up to the stop point are
									// recalculated, refund interest is handled, and interest past
									// due is added for principal.
									if (advArrFlg.equals(IntAdvncArrCoreEnum.ADV_ARR_DS_CD_R.getValue())) {

										// Deposit-collateral loans stop on dates rather than on
										// cycle numbers.
										if (isOwnBank) {
											if (logger.isDebugEnabled()) {
												logger.debug("HHHH isOwnBankOvrdue : {}" , isOwnBankOvrdue);
											}
				    						// Stops the whole loop at the first row that is
				    						// scheduled after the base date while the base date
				    						// lies outside its section, either at or before the
				    						// start or at or after the end.
				    						if ((baseDt.compareTo(stArrCashFlowVos.get(i).getSctnStartDt()) <= 0 ||	baseDt.compareTo(stArrCashFlowVos.get(i).getSctnEndDt()) >= 0 )
				    							&& (stArrCashFlowVos.get(i).getRpymntSchdldDt().compareTo(baseDt) > 0)) {
												if (logger.isDebugEnabled()) {
													logger.debug("HHHH break");
												}
				    							break;
				    						}
				    						// When own-bank overdue is set, a base date strictly
				    						// inside the row's section also stops the loop.
				    						if(isOwnBankOvrdue) {
				    							if ( (baseDt.compareTo(stArrCashFlowVos.get(i).getSctnStartDt()) > 0) && (baseDt.compareTo(stArrCashFlowVos.get(i).getSctnEndDt()) < 0)) {
				    								break;
				    							}
				    						}
										}
										else {
											// 다음 회차가 나오면 처리를 멈춘다.
											if (bfCyclNbr.intValue() != 0) {
												if (!cyclNbr.equals(bfCyclNbr)) {
													break;
				    							}
											}
											bfCyclNbr = cyclNbr;
										}

										// Recalculates a clone, because _recalculateInterest
										// changes the row it is given.
										trgtCashFlowList.add(_recalculateInterest(arr, stArrCashFlowVos.get(i).clone(), xtnInfo, null));


										// 선납환수 관련 처리
										if ( isPrpymntRtrn ) {
											// Refund applies only when the base date is before the
											// scheduled date and the method is not balloon
											// payment.
											if ( baseDt.compareTo(rpymntSchdldDt) < 0 && ! PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT.getValue().equals(genVarVo.getRpayMeth()) ) {

												// The interest row supplies the rate for the
												// principal row after it, so an interest row must
												// come before the principal row of its cycle for the
												// principal refund to be computed.
												if (amtTpCd.equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())) {
													baplyRt = stArrCashFlowVos.get(i).getAplyRt();
												} else if (baplyRt.compareTo(BigDecimal.ZERO) > 0){
													// Refund start date: the day after the base date
													// when repayment falls on the opening date and
													// section start, the section start when that lies
													// after the base date, and the base date otherwise.
													String dcntConvn = _getIntCalculatorLnCmmnUtil().getDayCntConvn(genVarVo.getRpayMeth());
													tmpIntCalcStartDt = null;
													if(baseDt.equals(arr.getArrOpnDt()) && baseDt.equals(stArrCashFlowVos.get(i).getSctnStartDt())) {
														tmpIntCalcStartDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(
	        															CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(),
	        															1,
	        															baseDt,
	        															false);
													}
													else if(stArrCashFlowVos.get(i).getSctnStartDt().compareTo(baseDt) > 0) {
														tmpIntCalcStartDt = stArrCashFlowVos.get(i).getSctnStartDt();
													}
													else {
														tmpIntCalcStartDt = baseDt;
													}

													// Builds refund interest, with refund flag YES, on
													// the unpaid part of this principal row (scheduled
													// minus paid) from the chosen start to the scheduled
													// date at the carried rate.
													getInterestCalculation(arr,
															       xtnInfo,
															       trgtCashFlowList,
															       null,
															       new Throwable().getStackTrace()[0].getLineNumber(),
															       AmtTpCoreEnum.LN_NORMAL_INT.getValue(),
															       baseDt,
															       stArrCashFlowVos.get(i).getRpymntSchdldAmt().subtract(stArrCashFlowVos.get(i).getRpymntAmt()), //잔액 - 원금회수액
															       tmpIntCalcStartDt,
															       stArrCashFlowVos.get(i).getRpymntSchdldDt(),
															       baplyRt,
															       CCM01.YES,
															       dcntConvn,
															       null,
															       BigDecimal.ZERO,
															       null,
															       LnTxTpCdCoreEnum.EARLY_REPAYMENT.getValue(),
															       baseDt,
															       false,
															       null);

													// Reads the last row of the list, taken as the one
													// just produced; a positive amount sets
													// isPrchsRtrnYn, which blocks the second refund path
													// for later rows.
													BigDecimal bdIntAmt = trgtCashFlowList.get(trgtCashFlowList.size() -1).getTdyRpymntAmt();
													if(bdIntAmt.compareTo(BigDecimal.ZERO) > 0 ) {
														isPrchsRtrnYn = true;
													}
												}
											}
										}

										if (logger.isDebugEnabled()) {
											logger.debug("\r\n HHHH lastIntCalcnDt = {}", lastIntCalcnDt);
											logger.debug("\r\n sctnStartDt = {}", sctnStartDt);
											logger.debug("\r\n PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT.getValue() = {}" , PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT.getValue());
		                                    logger.debug("\r\n genVarVo.getRpayMeth = {}", genVarVo.getRpayMeth());
		                                }
										// Refreshes the carried rate again for interest rows,
										// whether or not the refund block ran.
										if (amtTpCd.equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())) {
											baplyRt = stArrCashFlowVos.get(i).getAplyRt();
										}
										else if (lastIntCalcnDt.compareTo(baseDt) > 0 && !PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT.getValue().equals(genVarVo.getRpayMeth()) && !isPrchsRtrnYn) {

											// Second refund path, used for principal rows when
											// interest was charged past the base date, the method
											// is not balloon, and the first path produced nothing.
											// With a known rate it builds the refund row directly;
											// otherwise it falls back to getRtrnInterest.
											if (baplyRt.compareTo(BigDecimal.ZERO) > 0) {

												// The refund row covers the base date to
												// lastIntCalcnDt on the unpaid principal of this row
												// and is flagged YES.
												elyRpymntIntCashFlow = new ArrCashFlowVal();
												//조기상환 환입 이자 cashFlow 생성
												elyRpymntIntCashFlow.setInstCd(arr.getInstCd());
												elyRpymntIntCashFlow.setArrId(arr.getArrId());
												elyRpymntIntCashFlow.setCrncyCd(arr.getCrncyCd());
												elyRpymntIntCashFlow.setAmtTpCd(AmtTpCoreEnum.LN_NORMAL_INT.getValue());
												elyRpymntIntCashFlow.setCalcnBaseAmt(stArrCashFlowVos.get(i).getRpymntSchdldAmt().subtract(stArrCashFlowVos.get(i).getRpymntAmt()));
												elyRpymntIntCashFlow.setSctnStartDt(baseDt);
												elyRpymntIntCashFlow.setSctnEndDt(lastIntCalcnDt);
												elyRpymntIntCashFlow.setAplyRt(baplyRt);
												elyRpymntIntCashFlow.setRpymntSchdldDt(baseDt);
												elyRpymntIntCashFlow.setPrchsRtrnYn(CCM01.YES);
												String dcntConvn = _getIntCalculatorLnCmmnUtil().getDayCntConvn(genVarVo.getRpayMeth());
												// The amount is calculated as early-repayment
												// interest and then rounded by the arrangement's
												// rounding rule before being stored as today's
												// amount.
												BigDecimal intAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(elyRpymntIntCashFlow.getCalcnBaseAmt(),
																																				   elyRpymntIntCashFlow.getAplyRt(),
																																				   elyRpymntIntCashFlow.getSctnStartDt(),
																																				   elyRpymntIntCashFlow.getSctnEndDt(),
																																				   dcntConvn,
																																				   elyRpymntIntCashFlow.getCrncyCd(),
																																				   LnTxTpCdCoreEnum.EARLY_REPAYMENT.getValue());

												BigDecimal bdIntAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmt, elyRpymntIntCashFlow.getCrncyCd());
												elyRpymntIntCashFlow.setTdyRpymntAmt(bdIntAmt);
												elyRpymntIntCashFlow.setRpymntAmt(BigDecimal.ZERO);
												elyRpymntIntCashFlow.setCrtnBaseDt(elyRpymntIntCashFlow.getSctnStartDt());
												trgtCashFlowList.add(elyRpymntIntCashFlow);
											}
											else {
												// Without a carried rate, getRtrnInterest derives
												// the refund for the same amount and period itself.
												String dcntConvn = _getIntCalculatorLnCmmnUtil().getDayCntConvn(genVarVo.getRpayMeth());
	    										getRtrnInterest(arr,
	    															   trgtCashFlowList,
	    															   stArrCashFlowVos.get(i).getRpymntSchdldAmt().subtract(stArrCashFlowVos.get(i).getRpymntAmt()),
	    															   baseDt,
	    															   lastIntCalcnDt,
	    															   dcntConvn
	    															   );
											}

										}

										// A zero carried rate means the rate must come from the
										// normal rate table; the two dates are put in order so the
										// range always runs from the earlier to the later date.
										if (baplyRt.compareTo(BigDecimal.ZERO) == 0	) {
											if (rpymntSchdldDt.compareTo(baseDt) > 0) {
		   										arrIntRtList = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, genVarVo.getNotCur(), PdIntRtStrctrClCdEnum.LOAN_NORMAL, baseDt, rpymntSchdldDt);
											}
											else {
												arrIntRtList = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, genVarVo.getNotCur(), PdIntRtStrctrClCdEnum.LOAN_NORMAL, rpymntSchdldDt, baseDt);
											}
						    			}

										//상환예정일 이후 기준일까지 원금의 경과 이자 생성.
										if (baseDt.compareTo(rpymntSchdldDt) > 0 && amtTpCd.equals(AmtTpCoreEnum.PRNCPL.getValue()) &&  !PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT.getValue().equals(genVarVo.getRpayMeth())) {

											// Principal paid late on a current, non-balloon loan
											// gets normal interest from its scheduled date to the
											// base date, but only when isAddInterest allows it for
											// that date.
											if (isAddInterest(arr, rpymntSchdldDt)) {
												String dcntConvn = _getIntCalculatorLnCmmnUtil().getDayCntConvn(genVarVo.getRpayMeth());
												getInterestCalculation(arr,
            																xtnInfo,
            																trgtCashFlowList,
            																null,
            																new Throwable().getStackTrace()[0].getLineNumber(),
            																AmtTpCoreEnum.LN_NORMAL_INT.getValue(),
            																baseDt,
            																stArrCashFlowVos.get(i).getRpymntSchdldAmt().subtract(stArrCashFlowVos.get(i).getRpymntAmt()), //잔액 - 원금회수액
            																rpymntSchdldDt,
            																baseDt,
            																baplyRt,
            																CCM01.NO,
            																dcntConvn,
            																null,
            																BigDecimal.ZERO,
            																null,
            																LnTxTpCdCoreEnum.EARLY_REPAYMENT.getValue(),
            																baseDt,
            																true,
            																arrIntRtList);
											}
										}
										else if (baseDt.compareTo(rpymntSchdldDt) > 0 && amtTpCd.equals(AmtTpCoreEnum.PRNCPL.getValue()) && rpymntSchdldDt.compareTo(arr.getArrMtrtyDt()) == 0 &&  PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT.getValue().equals(genVarVo.getRpayMeth())  ) {
											//만기일시 원금상환 처리.
											String dcntConvn = _getIntCalculatorLnCmmnUtil().getDayCntConvn(genVarVo.getRpayMeth());
											// A balloon loan's principal due at maturity and paid
											// after it gets normal interest from the maturity date
											// to the base date, with no isAddInterest check.
											getInterestCalculation(arr,
        																xtnInfo,
        																trgtCashFlowList,
        																null,
        																new Throwable().getStackTrace()[0].getLineNumber(),
        																AmtTpCoreEnum.LN_NORMAL_INT.getValue(),
        																baseDt,
        																stArrCashFlowVos.get(i).getRpymntSchdldAmt().subtract(stArrCashFlowVos.get(i).getRpymntAmt()), //잔액 - 원금회수액
        																rpymntSchdldDt,
        																baseDt,
        																baplyRt,
        																CCM01.NO,
        																dcntConvn,
        																null,
        																BigDecimal.ZERO,
        																null,
        																LnTxTpCdCoreEnum.EARLY_REPAYMENT.getValue(),
        																baseDt,
        																true,
        																arrIntRtList);
										}
                                }
                                else if (rpymntSchdldDt.compareTo(nextRpymntSchdldDate) == 0 ||
                            		(nextRpymntSchdldDate.compareTo(rpymntSchdldDt) < 0 && rpymntSchdldDt.compareTo(fstPrinRpmntDt) <= 0 && rpymntSchdldDt.compareTo(nextRtFixDt) < 0  )
                            		) {
                               	// 상환처리를 위한 cashFlow 재생성.
                            	trgtCashFlowList.add(_recalculateInterest(arr, stArrCashFlowVos.get(i).clone(), xtnInfo, null));

                                }
                    	}
	                    else if (isTrgrCls == false && rpymntSchdldDt.compareTo(baseDt) <= 0 ) {	// 일반연체
	                            // Ordinary overdue (not accelerated), rows scheduled on or before
	                            // the base date: the row is recalculated, extra normal interest is
	                            // added to keep interest continuous, and overdue interest is built
	                            // per row.
	                            if (logger.isDebugEnabled()) {
	                                logger.debug("HHHH 2.2.1. 일반연체. 기준일 이전의 상환대상에 대한 이자/원금/연체이자 처리 ");
	                            }
	                            // tmpCalcEndDt is still empty here, so _recalculateInterest uses
	                            // its no-override path.
	                            trgtCashFlowList.add(_recalculateInterest(arr, stArrCashFlowVos.get(i).clone(), xtnInfo, tmpCalcEndDt));
	                            // 정상이자의 연속성을 위하여 이전 이자 종료일부터 해당 일 이전까지 추가적으로 이자 계산
	                            if (AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(stArrCashFlowVos.get(i).getAmtTpCd())) {
	                                // Skips the maturity-date row and a row scheduled exactly on
	                                // the base date, since neither leaves a gap to cover with
	                                // extra interest.
	                                if (stArrCashFlowVos.get(i).getRpymntSchdldDt().compareTo(arr.getArrMtrtyDt()) != 0 && !baseDt.equals(rpymntSchdldDt)) {

	                					ArrCashFlowVal addCashFlow = new ArrCashFlowVal();
	                					if(logger.isDebugEnabled()) {
	                						logger.debug("HHHH 2.2.1. 일반연체. 기준일 이전의 상환대상에 대한 이자/원금/연체이자 처리  oldRpymntSchdldDt= {} " , oldRpymntSchdldDt);
	                						logger.debug("HHHH 2.2.1. 일반연체. 기준일 이전의 상환대상에 대한 이자/원금/연체이자 처리 newRpymntSchdldDt = {} " , newRpymntSchdldDt);
	                					}
	                					// Extra interest is added only when the schedule date
	                					// differs from the last interest row checked and
	                					// isAddInterest allows it; getAddInterest may return null,
	                					// in which case nothing is added.
	                					if((StringCoreUtils.isEmpty(oldRpymntSchdldDt) ||
	                						(!StringCoreUtils.isEmpty(oldRpymntSchdldDt) && !newRpymntSchdldDt.equals(oldRpymntSchdldDt) ))
	                						 && isAddInterest(arr, rpymntSchdldDt)) {
	                						addCashFlow  = getAddInterest(arr, stArrCashFlowVos.get(i),xtnInfo, stArrCashFlowVos);

                                			if (addCashFlow != null) {
                                				trgtCashFlowList.add(addCashFlow);
                                				// After an interest row adds extra interest, the
                                				// principal rows that follow no longer do.
                                				isAdd = false;
                                			}
	                					}
	                					// Recorded even when no row was added, so later interest
	                					// rows with the same schedule date are not checked again.
	                					oldRpymntSchdldDt = newRpymntSchdldDt;
	                                }
	                            }
	                            else {// 이자가 아닌 상환대상의 상환완료시 이자 처리
	                            	// A principal row adds extra interest only while no interest
	                            	// row has done so, under the same maturity, base-date and
	                            	// isAddInterest conditions.
	                            	if (isAdd && stArrCashFlowVos.get(i).getRpymntSchdldDt().compareTo(arr.getArrMtrtyDt()) != 0
	                            			  && !baseDt.equals(rpymntSchdldDt)
	                            			  && isAddInterest(arr, rpymntSchdldDt)) {
	        									ArrCashFlowVal addCashFlow = new ArrCashFlowVal();
	        									addCashFlow = getAddInterest(arr, stArrCashFlowVos.get(i),xtnInfo, stArrCashFlowVos);

	        									if (addCashFlow != null) {
	        										trgtCashFlowList.add(addCashFlow);
	        									}
	        							}
	                            }

				            	if(logger.isDebugEnabled()){
				                    logger.debug("HHH rpymntSchdldDt = {}", rpymntSchdldDt);
				                    logger.debug("HHH baseDt = {}", baseDt);
				                    logger.debug("HHH intPymntGrcDt = {}", intPymntGrcDt);
				                    logger.debug("HHH _getGraceBaseDate(intPymntGrcDt) = {}", _getGraceBaseDate(intPymntGrcDt));
				                }
						    	// The normal rate table is read for the scheduled-to-base period
						    	// while no rate is carried.
						    	if (baplyRt.compareTo(BigDecimal.ZERO) == 0 ) {
						    		arrIntRtList = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr,
						        			   																   genVarVo.getNotCur(),
						        			   																   PdIntRtStrctrClCdEnum.LOAN_NORMAL,
						        			   																   rpymntSchdldDt,
						        			   																   baseDt);
						    	}

						    	// 연체이자 처리 - 회차기준

	                            if (rpymntSchdldDt.compareTo(baseDt) < 0 && rpymntSchdldDt.compareTo(_getGraceBaseDate(intPymntGrcDt)) > 0) {
	                            	// Overdue interest kind follows the row type: interest rows
	                            	// give interest-overdue interest and principal rows give
	                            	// principal-overdue interest. Only rows scheduled before the
	                            	// base date and after the grace date reach this point.
	                            	String ovrdTpCd = "";

	                            	if (amtTpCd.equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())) {
	                            		ovrdTpCd = AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue();
	                            		intAplyRt = stArrCashFlowVos.get(i).getAplyRt();
	                            	}
	                            	else if (amtTpCd.equals(AmtTpCoreEnum.PRNCPL.getValue()) ) {
	                                	ovrdTpCd = AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue();
	                                }

                                	// Overdue interest is charged on the unpaid part of the row.
                                	BigDecimal calcnBaseAmt = stArrCashFlowVos.get(i).getRpymntSchdldAmt().subtract(stArrCashFlowVos.get(i).getRpymntAmt());
                                	BigDecimal aplyRt = BigDecimal.ZERO;
                                	if ((amtTpCd.equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())) ) {
                                		aplyRt = amtOvrdRt;
                                	}
                                	else if (amtTpCd.equals(AmtTpCoreEnum.PRNCPL.getValue()) ) {
                                		aplyRt = amtAplyRt;
                                	}

                                	// The arrangement keeps a separate last overdue-interest
                                	// calculation date for interest and for principal; a date past
                                	// the schedule date means part of the period is already
                                	// charged.
                                	String ovrdCalcnDt = "";
                                	String calcStartDt = "";
                                	if(amtTpCd.equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())) {
                                		ovrdCalcnDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_OVERDUE_INT_CAL_DT.getValue());
                                	}
                                	else if(amtTpCd.equals(AmtTpCoreEnum.PRNCPL.getValue())) {
                                		ovrdCalcnDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_REPAYMENT_PRINCIPAL_OVERDUE_INT_CAL_DT.getValue());
                                	}


	                                if (logger.isDebugEnabled()) {
	                                	logger.debug("HHH overdueDt = {}", overdueDt);
	                                	logger.debug("HHH rpymntSchdldDt = {}", rpymntSchdldDt);
	                                	logger.debug("HHH nxtIntPymntSchdldDt = {}", nxtIntPymntSchdldDt);
	                                }
	                                // Start is the later of the overdue start and the day after
	                                // the scheduled date.
	                                if (overdueDt.compareTo(rpymntSchdldDt ) > 0 ) {
	                                	calcStartDt = overdueDt;
	                                }
	                                else {
	                                	calcStartDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(),
												  1,
												  rpymntSchdldDt,
												  false);
	                                }

		                        	// When overdue interest was already calculated past the
		                        	// scheduled date, calculation resumes from the later of that
		                        	// date and the overdue start.
		                        	if (!StringCoreUtils.isEmpty(ovrdCalcnDt) && ovrdCalcnDt.compareTo(rpymntSchdldDt) > 0) { //이미 연체이자 계산되었으면 그 이후로
		                        		if (overdueDt.compareTo(ovrdCalcnDt) > 0) {
		                        			calcStartDt = overdueDt;
		                        		}
		                        		else {
		                        			calcStartDt = ovrdCalcnDt;

		                        		}
		                        	}
		                        	String calcEndDt = baseDt;

		                        	if (logger.isDebugEnabled()) {
		                        		logger.debug("HHH overdueDt = {}", overdueDt);
		                            	logger.debug("HHH ovrdCalcnDt = {}", ovrdCalcnDt);
		                            	logger.debug("HHH rpymntSchdldDt = {}", rpymntSchdldDt);
		                            	logger.debug("HHH calcStartDt = {}", calcStartDt);
		                            	logger.debug("HHH calcEndDt = {}", calcEndDt);
		                        	}

		                        	//계산기간 >= 1
		                        	if (StringCoreUtils.isEmpty(ovrdCalcnDt) || ovrdCalcnDt.compareTo(baseDt) < 0) {
		                        		// If the base date equals the overdue date, the end moves
		                        		// one day later so that at least one day is charged; for
		                        		// example, a start and end on the same day would otherwise
		                        		// fail the start-before-end check.
		                        		if (baseDt.compareTo(overdueDt) == 0) {
		                        			calcEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(),
					    														 	  1,
					    														 	  calcEndDt,
					    														 	  false);
		                        		}

								        // Nothing is generated when the start is not strictly
								        // before the end.
								        if (calcStartDt.compareTo(calcEndDt) < 0	){

								        	// 선납일수만큼 이자연체 계산 시작일을 미룸
								        	if (AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(ovrdTpCd) && iIntPrpymntDayNbr > 0) {

									          // Prepaid days push back the start of
									          // interest-overdue interest. If the pushed start
									          // reaches the end, the days in the period are taken
									          // from the allowance and the row is skipped;
									          // otherwise the days used are subtracted and the
									          // start moves. For example, 5 days against a 2-day
									          // period leave 3 days for later rows.
									          tmpCalcStartDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(),
									        															 	  iIntPrpymntDayNbr,
									        															 	  calcStartDt,
									        															 	  false);
									          if (tmpCalcStartDt.compareTo(calcEndDt) >= 0)  {
									        	dayCnt = DateCoreUtils.getPeriodBetween(calcStartDt, calcEndDt);
									        	iIntPrpymntDayNbr = iIntPrpymntDayNbr - dayCnt;
									        	continue;
									          }
										      dayCnt = DateCoreUtils.getPeriodBetween(calcStartDt, tmpCalcStartDt);
									          iIntPrpymntDayNbr = iIntPrpymntDayNbr - dayCnt;
									          calcStartDt = tmpCalcStartDt;
								        	}
									        // Overdue interest is built from the rate segments for
									        // the chosen period, with the overdue base rate passed
									        // as zero.
									        getOverdueInterestCalculation(arr,
																genVarVo,
																stArrCashFlowVos.get(i),
																intOverdueRtList,
																trgtCashFlowList,
																ovrdTpCd,
																calcnBaseAmt,//계산기준 금액
																calcStartDt,
																calcEndDt,
																baseDt,
																BigDecimal.ZERO); //연체기준금리 기본 0
	                       				}
		                        	}
	                        }
	    				}
	                    else if (isTrgrCls && rpymntSchdldDt.compareTo(trgrClsDt) <= 0) { //기한이익상실일 이전의 상환대상 처리
	                        // Accelerated loans, rows scheduled on or before the acceleration
	                        // date: the row is recalculated, extra interest is added as in the
	                        // ordinary overdue branch, and overdue interest is built up to the
	                        // acceleration date.
	                        if (logger.isDebugEnabled()) {
	                            logger.debug("HHHH 2.2.2. 기한이익상실일 이전의 상환대상에 대한 이자/원금/연체이자 처리");
	                        }

	                        // tmpCalcEndDt is still empty, so the row takes _recalculateInterest's
	                        // default path.
	                        trgtCashFlowList.add(_recalculateInterest(arr, stArrCashFlowVos.get(i).clone(), xtnInfo, tmpCalcEndDt));

	                        if (logger.isDebugEnabled()) {
	                            logger.debug("HHHH {} - {} new : {} old : {} isAdd : {}", stArrCashFlowVos.get(i).getAmtTpCd(), rpymntSchdldDt, newRpymntSchdldDt, oldRpymntSchdldDt, isAdd);
	                        }

	                        // Extra interest follows the same once-per-schedule-date rule as the
	                        // ordinary overdue branch, and also clears isAdd.
	                        if (AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(stArrCashFlowVos.get(i).getAmtTpCd())) {
                                if (stArrCashFlowVos.get(i).getRpymntSchdldDt().compareTo(arr.getArrMtrtyDt()) != 0 && !baseDt.equals(rpymntSchdldDt)) {
                                	ArrCashFlowVal addCashFlow = new ArrCashFlowVal();

                                	if((StringCoreUtils.isEmpty(oldRpymntSchdldDt) ||
                						(!StringCoreUtils.isEmpty(oldRpymntSchdldDt) && !newRpymntSchdldDt.equals(oldRpymntSchdldDt) ))
                						 && isAddInterest(arr, rpymntSchdldDt)) {

                                		addCashFlow  = getAddInterest(arr, stArrCashFlowVos.get(i),xtnInfo, stArrCashFlowVos);

                                		if (addCashFlow != null) {
                                			if (logger.isDebugEnabled()) {
                                        		logger.debug("HHHH amtTpCd : {} - {} {} ~ {}", addCashFlow.getAmtTpCd(), addCashFlow.getCalcnBaseAmt(), addCashFlow.getSctnStartDt(), addCashFlow.getSctnEndDt()) ;
                                        	}
                                			trgtCashFlowList.add(addCashFlow);
                                			isAdd = false;
                                		}
                                	}
                                	// Updated for every interest row that passes the maturity and
                                	// base-date checks, whether or not a row was added.
                                	oldRpymntSchdldDt = newRpymntSchdldDt;
                                }
	                        }
	                        else {// 이자가 아닌 상환대상의 상환완료시 이자 처리
	                            // Principal rows add extra interest only while isAdd is still
	                            // true.
	                            if (isAdd && stArrCashFlowVos.get(i).getRpymntSchdldDt().compareTo(arr.getArrMtrtyDt()) != 0 && !baseDt.equals(rpymntSchdldDt)) {
	                            	ArrCashFlowVal addCashFlow = new ArrCashFlowVal();
	                                if ( isAddInterest(arr, rpymntSchdldDt)) {
		                            	addCashFlow  = getAddInterest(arr, stArrCashFlowVos.get(i),xtnInfo, stArrCashFlowVos);

		                            	if (addCashFlow != null) {
		                            		if (logger.isDebugEnabled()) {
		                                		logger.debug("HHHH amtTpCd : {} - {} {} ~ {}", addCashFlow.getAmtTpCd(), addCashFlow.getCalcnBaseAmt(), addCashFlow.getSctnStartDt(), addCashFlow.getSctnEndDt()) ;
		                                	}
		                            		trgtCashFlowList.add(addCashFlow);
		                            	}
	                                }
	                            }
	                        }

	                        // The normal rate table is read for the scheduled-to-base period while
	                        // no rate is carried.
	                        if (baplyRt.compareTo(BigDecimal.ZERO) == 0 ) {
	                        	arrIntRtList = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr,
			        			   																   genVarVo.getNotCur(),
			        			   																   PdIntRtStrctrClCdEnum.LOAN_NORMAL,
			        			   																   rpymntSchdldDt,
			        			   																   baseDt);
	                        }

	                        // 연체이자 처리
	                        if (rpymntSchdldDt.compareTo(trgrClsDt) < 0 && rpymntSchdldDt.compareTo(baseDt) < 0 &&
	                        	rpymntSchdldDt.compareTo(_getGraceBaseDate(intPymntGrcDt)) > 0) {
	                            // 연체이자 처리 - 회차기준
	                        	String ovrdTpCd = "";

	                        	// Overdue interest applies only to rows scheduled before both the
	                        	// acceleration date and the base date, and after the grace date.
	                        	if (amtTpCd.equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())) {
	                        		ovrdTpCd = AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue();
	                        		intAplyRt = stArrCashFlowVos.get(i).getAplyRt();
	                            }
	                        	else if (amtTpCd.equals(AmtTpCoreEnum.PRNCPL.getValue()) ) {
	                            	ovrdTpCd = AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue();
	                            }

	                        	// The base amount is the unpaid part of the scheduled amount.
	                        	BigDecimal calcnBaseAmt =  stArrCashFlowVos.get(i).getRpymntSchdldAmt().subtract(stArrCashFlowVos.get(i).getRpymntAmt()); //상환예정액 - 상환액

                            	BigDecimal aplyRt = BigDecimal.ZERO;
                            	if (amtTpCd.equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue()) ) {
                            		aplyRt = amtOvrdRt;
                            	}
                            	else if (amtTpCd.equals(AmtTpCoreEnum.PRNCPL.getValue()) ) {
                            		aplyRt = amtAplyRt;
                            	}

                            	// Prior calculation dates are kept per interest or principal, as
                            	// in the ordinary overdue branch.
                            	String ovrdCalcnDt = "";
                            	if(amtTpCd.equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())) {
                            		ovrdCalcnDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_OVERDUE_INT_CAL_DT.getValue());
                            	}
                            	else if(amtTpCd.equals(AmtTpCoreEnum.PRNCPL.getValue())) {
                            		ovrdCalcnDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_REPAYMENT_PRINCIPAL_OVERDUE_INT_CAL_DT.getValue());
                            	}

                            	if (logger.isDebugEnabled()) {
                            		logger.debug("HHHH ovrdCalcnDt = {}", ovrdCalcnDt);
                            	}
	                        	// Only rows not already charged past the acceleration date get
	                        	// overdue interest here.
	                        	if ( StringCoreUtils.isEmpty(ovrdCalcnDt) || ovrdCalcnDt.compareTo(trgrClsDt) <= 0 ) {
	                                String lastLnTrmOvrdStartDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue());

	                                String calcStartDt = "";

	                                // With prepaid days remaining, the start is the day after the
	                                // business date of the scheduled date; otherwise it is the day
	                                // after the raw scheduled date.
	                                String bizRpymntSchdldDt = _getBusinessDate(rpymntSchdldDt);
                		        	if (iIntPrpymntDayNbr > 0) {
                		        		calcStartDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(),
                													 	  1,
                													 	  bizRpymntSchdldDt,
                													 	  false);
                		        	}
                		        	else {
                		        		calcStartDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(),
                													 	  1,
                													 	  rpymntSchdldDt,
                													 	  false);
                		        	}

                		        	// A prior calculation past the scheduled date overrides the
                		        	// start.
                		        	if (!StringCoreUtils.isEmpty(ovrdCalcnDt) && ovrdCalcnDt.compareTo(rpymntSchdldDt) > 0) {
                		        		calcStartDt = ovrdCalcnDt;
                		        	}

                		        	// Overdue interest before acceleration ends the day after the
                		        	// acceleration date; interest after that is left to
                		        	// getTrgrClsInterestCalculation.
                		        	String calcEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, trgrClsDt, false);

                		        	//계산기간 >= 1
                		        	if (StringCoreUtils.isEmpty(ovrdCalcnDt) || ovrdCalcnDt.compareTo(baseDt) < 0) {
                		        		// Same one-day extension as in ordinary overdue when the
                		        		// base date equals the overdue date.
                		        		if (baseDt.compareTo(overdueDt) == 0) {
                		        			calcEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, calcEndDt, false);
                		        		}

                		        		if (logger.isDebugEnabled()) {
                		        			logger.debug("HHHH calcStartDt = {}", calcStartDt);
                		        			logger.debug("HHHH calcEndDt = {}", calcEndDt);
                		        		}

								        // Skips the row when the period is empty.
								        if (calcStartDt.compareTo(calcEndDt) < 0	){

								        	//만기일시상환방식의 만기일자 이후에는 원금연체 처리 하지 않도록 한다.
								        	if (PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT.getValue().equals(genVarVo.getRpayMeth()) && AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue().equals(ovrdTpCd) && calcStartDt.compareTo(arr.getArrMtrtyDt()) > 0 ){
								        		if (logger.isDebugEnabled()) {
			        		            			logger.debug("HHHH SKIP 만기일시 원금연체 없음");
			        		            		}
								        		continue;
								        	}
								        	//연체시작일이 없는 구분에 대해서는 연체이자를 생성하지 않음
								        	if(AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(ovrdTpCd)) {
								        		// Interest-overdue interest is built only when the
								        		// overdue information has an interest overdue start
								        		// date.
								        		if(StringCoreUtils.isEmpty(overdueInfo.getIntOvrduStartDt())) {
								        			if (logger.isDebugEnabled()) {
				        		            			logger.debug("HHHH SKIP 만기이후 기한이익상실이면 이자/원금연체 발생안함(마지막회차분)");
				        		            		}
								        			continue;
								        		}
								        	}
								        	else if(AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue().equals(ovrdTpCd)) {
								        		// Principal-overdue interest likewise needs a
								        		// principal overdue start date.
								        		if(StringCoreUtils.isEmpty(overdueInfo.getPrncplOvrduStartDt())) {
								        			if (logger.isDebugEnabled()) {
				        		            			logger.debug("HHHH SKIP 만기이후 기한이익상실이면 이자/원금연체 발생안함(마지막회차분)");
				        		            		}
								        			continue;
								        		}
    								        }

							        		// Prepaid days push back the start of interest-overdue
							        		// interest, consuming the allowance or skipping the
							        		// row, as in the ordinary overdue branch.
							        		if (AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(ovrdTpCd) && iIntPrpymntDayNbr > 0) {
							        			tmpCalcStartDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(),
 												  												 	  iIntPrpymntDayNbr,
 												  												 	  calcStartDt,
 												  												 	  false);
							        			if (tmpCalcStartDt.compareTo(calcEndDt) >= 0) {
										        	dayCnt = DateCoreUtils.getPeriodBetween(calcStartDt, calcEndDt);
												   	iIntPrpymntDayNbr = iIntPrpymntDayNbr - dayCnt;
												   	continue;
										        }
										        else {
											        dayCnt = DateCoreUtils.getPeriodBetween(calcStartDt, tmpCalcStartDt);
										        	iIntPrpymntDayNbr = iIntPrpymntDayNbr - dayCnt;
										        	calcStartDt = tmpCalcStartDt;
										        }
							        		}

						        			// Builds overdue interest up to the day after
						        			// acceleration, with an overdue base rate of zero.
						        			getOverdueInterestCalculation(arr,
														  		  genVarVo,
														  		  stArrCashFlowVos.get(i),
														  		  intOverdueRtList,
														  		  trgtCashFlowList,
														  		  ovrdTpCd,
																  calcnBaseAmt,//계산기준 금액
																  calcStartDt,
																  calcEndDt,
																  baseDt,
																  BigDecimal.ZERO); //연체기준금리 기본 0

											if (logger.isDebugEnabled()) {
							        			logger.debug("\r\n[isTrgrCls && rpymntSchdldDt.compareTo(trgrClsDt)]create!");
							        		}

								        }
                		        	}
	                        	}
	                        }
	                    }
	                    else if (isTrgrCls && amtTpCd.equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue()) && rpymntSchdldDt.compareTo(trgrClsDt) <= 0) {
	                        // 이자상환의 경우 기한이익상실일 이전의 정상이자 처리
	                        if (logger.isDebugEnabled()) {
	                            // Accelerated interest rows up to the acceleration date get normal
	                            // interest on the full calculation base from section start to the
	                            // acceleration date, using the rate segments.
	                            logger.debug("HHHH 2.2.3. 기한이익상실 연체 - 기한이익상실일 이전의 정상이자 처리 ");
	                        }

	                        // The row kind is normal interest, although it is built the same way
	                        // as overdue interest.
	                        String ovrdTpCd = AmtTpCoreEnum.LN_NORMAL_INT.getValue();
	                        // The calculation base is not reduced by payments here, unlike the
	                        // overdue branches, which use the scheduled amount minus the amount
	                        // paid.
	                        BigDecimal calcnBaseAmt = stArrCashFlowVos.get(i).getCalcnBaseAmt();//입금액 차감 하지 않은 계산기준금액
	                        BigDecimal aplyRt = amtAplyRt;
	                        String calcStartDt = sctnStartDt;
                        	String calcEndDt = trgrClsDt;
	                        // Same one-day extension when the base date equals the overdue date.
	                        if (baseDt.compareTo(overdueDt) == 0) {
	                        	calcEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, calcEndDt, false);
	                        }


	                        //현재 해당 회차에 대한 원금 입금액과 검색 조건.

	                        BigDecimal rpymntAmt = stArrCashFlowVos.get(i).getRpymntAmt();
	                        // Built only when the row is partly unpaid and its status is not fully
	                        // paid.
	                        if ( rpymntAmt.compareTo(stArrCashFlowVos.get(i).getRpymntSchdldAmt()) < 0 && !RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue().equals(stArrCashFlowVos.get(i).getRpymntStsCd())) {
	                        	String originAmtTpCd = "";
	                        	int originSeqNbr = 0;

	        					// With a single rate segment, that segment's rate is used as it
	        					// is. With several, each segment's rate is added to the row's
	        					// contract rate and capped by getMaximumOverdueRate, and the
	        					// period is clipped to the overlap. For example, segments ending
	        					// on day 10 and day 20 with a period ending on day 15 give two
	        					// rows.
	        					if (intOverdueRtList.size() == 1) {//연체금리 구간이 하나인 경우
		        					ArrCashFlowVal trgtCashFlow = makeNewCashFlow(arr, stArrCashFlowVos.get(i), genVarVo, 0, ovrdTpCd, calcnBaseAmt,
								                                	  intOverdueRtList.get(0).getBigDecimal("amtAplyRt"), calcStartDt, calcEndDt, baseDt, originSeqNbr, originAmtTpCd, 0);
								  			trgtCashFlowList.add(trgtCashFlow);
		                 		}
		                 		else {
		                 			for(int j = 0; j < intOverdueRtList.size(); j++) {
										// Period fully inside the segment: one row for the whole
										// period.
										if (calcStartDt.compareTo(intOverdueRtList.get(j).getString("startDt")) >= 0 && calcEndDt.compareTo(intOverdueRtList.get(j).getString("endDt")) <= 0) {
											//계약금리와 연체구간금리를 합친금리에 대한 최고금리를 적용
											//연체적용금리가 최고금리를 넘지 못하도록 처리
											amtAplyRt = stArrCashFlowVos.get(i).getAplyRt().add(intOverdueRtList.get(j).getBigDecimal("amtAplyRt"));
											amtAplyRt = _getIntCalculatorLnCmmnUtil().getMaximumOverdueRate(arr, amtAplyRt);

											ArrCashFlowVal trgtCashFlow = makeNewCashFlow(arr, stArrCashFlowVos.get(i), genVarVo, 0, ovrdTpCd, calcnBaseAmt,
											                                	  amtAplyRt, calcStartDt, calcEndDt, baseDt, originSeqNbr, originAmtTpCd, 0);
								  			trgtCashFlowList.add(trgtCashFlow);
										}
										else if (calcEndDt.compareTo(intOverdueRtList.get(j).getString("endDt")) > 0) {
				                     		//계약금리와 연체구간금리를 합친금리에 대한 최고금리를 적용
				                     		//연체적용금리가 최고금리를 넘지 못하도록 처리
				                     		amtAplyRt = stArrCashFlowVos.get(i).getAplyRt().add(intOverdueRtList.get(j).getBigDecimal("amtAplyRt"));
											amtAplyRt = _getIntCalculatorLnCmmnUtil().getMaximumOverdueRate(arr, amtAplyRt);

				                     		ArrCashFlowVal trgtCashFlow = makeNewCashFlow(arr, stArrCashFlowVos.get(i), genVarVo, 0, ovrdTpCd, calcnBaseAmt,
                                                                  amtAplyRt, calcStartDt, intOverdueRtList.get(j).getString("endDt"), baseDt, originSeqNbr, originAmtTpCd, 0);
				                    		trgtCashFlowList.add(trgtCashFlow);
										}
										else if (calcEndDt.compareTo(intOverdueRtList.get(j).getString("startDt")) > 0 && calcEndDt.compareTo(intOverdueRtList.get(j).getString("endDt")) <= 0) {
				                     		//계약금리와 연체구간금리를 합친금리에 대한 최고금리를 적용
				                     		//연체적용금리가 최고금리를 넘지 못하도록 처리
				                     		amtAplyRt = stArrCashFlowVos.get(i).getAplyRt().add(intOverdueRtList.get(j).getBigDecimal("amtAplyRt"));
											amtAplyRt = _getIntCalculatorLnCmmnUtil().getMaximumOverdueRate(arr, amtAplyRt);

				                     		ArrCashFlowVal trgtCashFlow = makeNewCashFlow(arr, stArrCashFlowVos.get(i), genVarVo, 0, ovrdTpCd, calcnBaseAmt,
				                                                  amtAplyRt, intOverdueRtList.get(j).getString("startDt"), calcEndDt, baseDt, originSeqNbr, originAmtTpCd, 0);
				                    		trgtCashFlowList.add(trgtCashFlow);
										}
									}
								}

						        if (logger.isDebugEnabled()) {
						        	logger.debug("\r\n[isTrgrCls && amtTpCd.equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue()) && sctnStartDt.compareTo(trgrClsDt)] create!");
						        }

	                        }
	                    }
	                    else if (isTrgrCls && rpymntSchdldDt.compareTo(baseDt) <= 0 && rpymntSchdldDt.compareTo(trgrClsDt) > 0 &&
	                    	(amtTpCd.equals(AmtTpCoreEnum.PRNCPL.getValue()) || amtTpCd.equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue()))
	                    	) {
	                        // 원금상환/정상이자상환의 경우 기한이익상실일 이후의 상환대상에 대한 원금 처리
	                        if (logger.isDebugEnabled()) {
	                            // Accelerated loans, rows scheduled after the acceleration date
	                            // and on or before the base date: principal rows are recalculated,
	                            // and interest rows are rebuilt by repayment method.
	                            logger.debug("HHHH 2.2.4. 기한이익상실 연체 - 기한이익상실일 이후의 상환대상에 대한 원금 처리");
	                        }

	                        BigDecimal intAmt = BigDecimal.ZERO;
	                        BigDecimal bdIntAmt = BigDecimal.ZERO; // 이자계산금액에 대한 절사 금액
	                        BigDecimal unpaidPrncplAmount = BigDecimal.ZERO;

	                        // Principal rows only need the remaining-amount recalculation.
	                        if(amtTpCd.equals(AmtTpCoreEnum.PRNCPL.getValue())) {
	                            trgtCashFlowList.add(_recalculateInterest(arr, stArrCashFlowVos.get(i).clone(), xtnInfo, null));
	                        }
	                    	else {//이자 cashFlow
	                        	// Two separate clones: one is recalculated as the scheduled
	                        	// interest, and the other is the template for the extra interest
	                        	// split.
	                        	reCalcIntCashFlow = new ArrCashFlowVal();
	                        	calcIntCashFlow = new ArrCashFlowVal();
	                        	reCalcIntCashFlow = stArrCashFlowVos.get(i).clone();
	                        	calcIntCashFlow = stArrCashFlowVos.get(i).clone();

	                        	unpaidPrncplAmount = remainBalance.subtract(reCalcIntCashFlow.getCalcnBaseAmt());
	                        	if (logger.isDebugEnabled()) {
	                        		 logger.debug("HHHH 기한이익상실 이후연체  remainBalance = {}", remainBalance);
			                         logger.debug("HHHH 기한이익상실 이후연체  reCalcIntCashFlow.getCalcnBaseAmt() = {}", reCalcIntCashFlow.getCalcnBaseAmt());
			                         logger.debug("HHHH 기한이익상실 이후연체  unpaidPrncplAmount = {}", unpaidPrncplAmount);
			                         logger.debug("HHHH 기한이익상실 이후연체  PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION.getValue() = {}", PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION.getValue());
			                         logger.debug("HHHH 기한이익상실 이후연체  genVarVo.getRpayMeth() = {}", genVarVo.getRpayMeth());
			                         logger.debug("HHHH 기한이익상실 이후연체  trgrClsDt = {}", trgrClsDt);
			                         logger.debug("HHHH 기한이익상실 이후연체  {} ~ {}", calcIntCashFlow.getSctnStartDt(), calcIntCashFlow.getSctnEndDt());

	                        	}

	                            // Instalment and other non-balloon methods add the recalculated
	                            // interest row, then split extra normal interest on the remaining
	                            // balance around the principal-overdue rows.
	                            if (PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION.getValue().equals(genVarVo.getRpayMeth()) ) {
	                                // 할부상환의 경우 기한이익상실일 이후의 상환대상에 대한 원금 처리 및 미상환된 금액에 대한 정상이자 처리
	                            	trgtCashFlowList.add(_recalculateInterest(arr, reCalcIntCashFlow, xtnInfo, null));
	                            	_getAddNrmInterest(arr, xtnInfo, trgtCashFlowList, calcIntCashFlow, remainBalance, dayCntConvn);
	                            }
	                            else if (!PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT.getValue().equals(genVarVo.getRpayMeth()) ) { //만기일시상환이 아닌 경우
	                            	trgtCashFlowList.add(_recalculateInterest(arr, reCalcIntCashFlow, xtnInfo, null));

		                            	// 이자 계산
	                            	_getAddNrmInterest(arr, xtnInfo, trgtCashFlowList, calcIntCashFlow, remainBalance, dayCntConvn);
	                            }
	                            else { // 만기일시상환: 잔액 기준 이자

		                            // Balloon loans charge normal interest on the whole remaining
		                            // balance over the row's section, replacing the scheduled
		                            // amount.
		                            intAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
		                            									remainBalance,                   		// 원금
		                            									reCalcIntCashFlow.getAplyRt(),  		// 적용금리
		                                                            	reCalcIntCashFlow.getSctnStartDt(),  	// 대상시작일
		                                                            	reCalcIntCashFlow.getSctnEndDt(),    	// 대상종료일
		                                                            	genVarVo.getDcntConvn(),          		// 계산방법
		                                                            	reCalcIntCashFlow.getCrncyCd(),   	// 통화코드
		                                                            	LnTxTpCdCoreEnum.REGULAR_REPAYMENT.getValue());            //거래종류코드
		                            // Rounded by the arrangement's rule before being stored as
		                            // today's amount.
		                            bdIntAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition( arr,intAmt, reCalcIntCashFlow.getCrncyCd());

		                            // The rebuilt row records the balance as its base and has no
		                            // amount paid.
		                            reCalcIntCashFlow.setCalcnBaseAmt(remainBalance);
		                            reCalcIntCashFlow.setTdyRpymntAmt(bdIntAmt);
		                            reCalcIntCashFlow.setRpymntAmt(BigDecimal.ZERO);
		                            trgtCashFlowList.add(reCalcIntCashFlow);// 상환처리를 위한 cashFlow 재생성
	                            }
	                        }

	                        if (logger.isDebugEnabled()) {
	                        	logger.debug("\r\n[isTrgrCls && rpymntSchdldDt.compareTo(paymentDate) <= 0 && rpymntSchdldDt.compareTo(trgrClsDt) > 0 && amtTpCd.equals(AmtTpCoreEnum.PRNCPL.getValue())] create!");
	                        }
	                    }
                    }
	            }

                // After the loop, getTrgrClsInterestCalculation adds interest for the period after
                // acceleration, using the flags, dates and rate segments gathered above.
                if (logger.isDebugEnabled()) {
                	logger.debug("HHH trgtCashFlowList {}", trgtCashFlowList.toString());
                }

                // 기한이익상실일 이후의 상환대상에 대한 이자 생성
                getTrgrClsInterestCalculation(arr, xtnInfo, genVarVo, intPymntDate, trgrClsDt, baseDt, isTrgrCls, isOwnBank, isMaturityPass, stArrCashFlowVos, trgtCashFlowList, overdueInfo, overdueDt, intOverdueRtList);


				// 만기일시 후취의 경우 입금액이 없으면 원금 합계를 입금액으로 사용
            	if (genVarVo.getRpayMeth().equals(PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT.getValue()) && advArrFlg.equals(IntAdvncArrCoreEnum.ADV_ARR_DS_CD_R.getValue())) {
            		// Balloon loans in arrears with interest charged past the base date: when no
            		// payment amount was given, the principal in the list is used as the payment,
            		// so the payment-amount block below runs.
            		if (lastIntCalcnDt != null && lastIntCalcnDt.compareTo(baseDt) > 0		) {
	            		BigDecimal principalAmount = BigDecimal.ZERO;

	                    // 원금 합산
	                    for (ArrCashFlowVal arrCashFlowVal : trgtCashFlowList) {
                  			// Sums today's principal amounts of the rows built so far.
                  			if (AmtTpCoreEnum.PRNCPL.getValue().equals(arrCashFlowVal.getAmtTpCd())) {
                  				principalAmount = principalAmount.add(arrCashFlowVal.getTdyRpymntAmt());
                      		}
                  		}

	                    // A given payment amount, even zero, is not replaced.
	                    if (inRpymntAmt == null) inRpymntAmt = principalAmount;
            		}
            	}

                //입금액이 있을 경우의 추가 생성(원금, 이자, 중도상환수수료)
 				if (inRpymntAmt != null && inRpymntAmt.compareTo(BigDecimal.ZERO) > 0) {
 					// Balance before this repayment, the basis for remaining principal under the
 					// BALANCE method.
 					BigDecimal balanceBfRepayment = genVarVo.getRemainBalance();
 					BigDecimal remainRpymntAmt = BigDecimal.ZERO;
 					BigDecimal remainElyRpymntAmt = BigDecimal.ZERO;
 					BigDecimal calcnBaseAmt = BigDecimal.ZERO;

 					if(logger.isDebugEnabled()) {
 						logger.debug("HHHH _getTotPrncpl() : {}", _getTotPrncpl(trgtCashFlowList, AmtTpCoreEnum.PRNCPL.getValue()));
 						logger.debug("HHHH inRpymntAmt : {}", inRpymntAmt);
 						logger.debug("HHHH genVarVo.getRpayMeth() : {}", genVarVo.getRpayMeth());
 					}
 					// Payment beyond the listed principal (scheduled minus paid per row). For
 					// example, a payment of 1000 with 300 listed gives 700.
 					totPrncpl = inRpymntAmt.subtract(_getTotPrncpl(trgtCashFlowList, AmtTpCoreEnum.PRNCPL.getValue()));
 					if(logger.isDebugEnabled()) {
 						logger.debug("HHHH _getTotPrncpl() : {}", _getTotPrncpl(trgtCashFlowList, AmtTpCoreEnum.PRNCPL.getValue()));
 						logger.debug("HHHH totPrncpl : {}", totPrncpl);
 						logger.debug("HHHH inRpymntAmt : {}", inRpymntAmt);
 					}

 					// Start of interest on extra principal: the section end of the last
 					// normal-interest row with a positive sequence number, or empty if there is
 					// none.
 					lastIntEndDt = _getLastIntEndDt(trgtCashFlowList, AmtTpCoreEnum.LN_NORMAL_INT.getValue());
 					boolean isNomalIntByOverdue = false;

 		            // Under BALANCE the remaining principal is the balance minus the excess (5000
 		            // − 700 = 4300); otherwise it is the excess itself (700), and the interest row
 		            // is marked as normal interest by overdue.
 		            if(!StringCoreUtils.isEmpty(intCalcnMthdCd) && IntCalcnMthdCdCoreEnum.BALANCE.getValue().equals(intCalcnMthdCd)) {
 		            	remainRpymntAmt = balanceBfRepayment.subtract(totPrncpl);
 	 				}
 	 				else {
 	 					remainRpymntAmt = totPrncpl;
 	 					isNomalIntByOverdue = true;
 	 				}
 		            // The excess, rather than remainRpymntAmt, is the base for the early-repayment
 		            // fee.
 		            remainElyRpymntAmt = totPrncpl;
 		            calcnBaseAmt = balanceBfRepayment.subtract(totPrncpl);

 					// With remaining principal above zero, an unpaid principal row due on the base
 					// date is added, followed by its interest and fee.
 					if (remainRpymntAmt.compareTo(BigDecimal.ZERO) > 0) {
 					        ArrCashFlowVal trgtCashFlow = new ArrCashFlowVal();

 					        //미수 원금 처리
 	                 		trgtCashFlow.setInstCd(arr.getInstCd());
 					        trgtCashFlow.setArrId(arr.getArrId());
 					        trgtCashFlow.setCrncyCd(arr.getCrncyCd());
 					        trgtCashFlow.setAmtTpCd(AmtTpCoreEnum.PRNCPL.getValue());
 					        trgtCashFlow.setCalcnBaseAmt(remainRpymntAmt);
 					        trgtCashFlow.setSctnStartDt(baseDt);
 					        trgtCashFlow.setSctnEndDt(baseDt);
 					        trgtCashFlow.setAplyRt(BigDecimal.ZERO);
 					        trgtCashFlow.setRpymntSchdldDt(baseDt);
 					        trgtCashFlow.setPrchsRtrnYn(CCM01.NO);
 					        trgtCashFlow.setTdyRpymntAmt(remainRpymntAmt);
 					        trgtCashFlow.setRpymntAmt(BigDecimal.ZERO);
 					        // The creation base date is the section start, which here is the base
 					        // date.
 					        trgtCashFlow.setCrtnBaseDt(trgtCashFlow.getSctnStartDt());
 					        trgtCashFlow.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
 					        trgtCashFlowList.add(trgtCashFlow);

 					        if(logger.isDebugEnabled()) {
								 logger.debug("HHHH [IntCalculatorLnBalanceBasePlannedRpymntImpl.simulateRepayment.getRepaymentCashFlow] baseDt = {} ", baseDt);
								 logger.debug("HHHH [IntCalculatorLnBalanceBasePlannedRpymntImpl.simulateRepayment.getRepaymentCashFlow] lastIntEndDt = {}", lastIntEndDt);
							 }
						    // Interest on the remaining principal from the last interest end to
						    // the base date; it requires a non-empty end date that lies before the
						    // base date.
						    if (baseDt.compareTo(lastIntEndDt) > 0 && !StringCoreUtils.isEmpty(lastIntEndDt)) { //입금액에 따른 미수 이자 생성
						        trgtCashFlow = new ArrCashFlowVal();
						        trgtCashFlow.setInstCd(arr.getInstCd());
						        trgtCashFlow.setArrId(arr.getArrId());
						        trgtCashFlow.setCrncyCd(arr.getCrncyCd());
						        trgtCashFlow.setAmtTpCd(AmtTpCoreEnum.LN_NORMAL_INT.getValue());
						        trgtCashFlow.setCalcnBaseAmt(remainRpymntAmt);
						        trgtCashFlow.setSctnStartDt(lastIntEndDt);
						        trgtCashFlow.setSctnEndDt(baseDt);

						        // Rate for the base date; only the first row is used, so an empty
						        // list throws IndexOutOfBoundsException.
						        arrIntRtList = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, genVarVo.getNotCur(), PdIntRtStrctrClCdEnum.LOAN_NORMAL, baseDt, baseDt);

						        ArrIntRt arrIntRt = arrIntRtList.get(0);

						        BigDecimal curIntBasRt = arrIntRt.getAplyRt();

								trgtCashFlow.setAplyRt(curIntBasRt);
						        trgtCashFlow.setRpymntSchdldDt(baseDt);
						        trgtCashFlow.setPrchsRtrnYn(CCM01.NO);
								String dcntConvn = _getIntCalculatorLnCmmnUtil().getDayCntConvn(genVarVo.getRpayMeth());
								// Calculated as early-repayment interest, then rounded by the
								// arrangement's rule.
								BigDecimal intAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(trgtCashFlow.getCalcnBaseAmt(),
																																			   trgtCashFlow.getAplyRt(),
																																			   trgtCashFlow.getSctnStartDt(),
																																			   trgtCashFlow.getSctnEndDt(),
																																			   dcntConvn,
																																			   trgtCashFlow.getCrncyCd(),
																																			   LnTxTpCdCoreEnum.EARLY_REPAYMENT.getValue());

								BigDecimal bdIntAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmt, trgtCashFlow.getCrncyCd());
						        trgtCashFlow.setTdyRpymntAmt(bdIntAmt);
						        trgtCashFlow.setRpymntAmt(BigDecimal.ZERO);
						        trgtCashFlow.setCrtnBaseDt(trgtCashFlow.getSctnStartDt());
						        trgtCashFlow.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
						        trgtCashFlow.setIsNomalIntByOverdue(isNomalIntByOverdue);
						        trgtCashFlowList.add(trgtCashFlow);
						    }
						    else if (StringCoreUtils.isEmpty(lastIntEndDt) && arr.getArrOpnDt().equals(baseDt)) { //개설일 당일 상환
						        trgtCashFlow = new ArrCashFlowVal();
						        trgtCashFlow.setInstCd(arr.getInstCd());
						        trgtCashFlow.setArrId(arr.getArrId());
						        trgtCashFlow.setCrncyCd(arr.getCrncyCd());
						        trgtCashFlow.setAmtTpCd(AmtTpCoreEnum.LN_NORMAL_INT.getValue());
						        trgtCashFlow.setCalcnBaseAmt(remainRpymntAmt);
						        trgtCashFlow.setSctnStartDt(arr.getArrOpnDt());
						        trgtCashFlow.setSctnEndDt(LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(),
        															1,
        															arr.getArrOpnDt(),
        															false));
						        // Same first-rate lookup for the base date as above.
						        arrIntRtList = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, genVarVo.getNotCur(), PdIntRtStrctrClCdEnum.LOAN_NORMAL, baseDt, baseDt);

						        ArrIntRt arrIntRt = arrIntRtList.get(0);

						        BigDecimal curIntBasRt = arrIntRt.getAplyRt();

								trgtCashFlow.setAplyRt(curIntBasRt);
						        trgtCashFlow.setRpymntSchdldDt(baseDt);
						        trgtCashFlow.setPrchsRtrnYn(CCM01.NO);
								String dcntConvn = _getIntCalculatorLnCmmnUtil().getDayCntConvn(genVarVo.getRpayMeth());
								BigDecimal intAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(trgtCashFlow.getCalcnBaseAmt(),
																																			   trgtCashFlow.getAplyRt(),
																																			   trgtCashFlow.getSctnStartDt(),
																																			   trgtCashFlow.getSctnEndDt(),
																																			   dcntConvn,
																																			   trgtCashFlow.getCrncyCd(),
																																			   LnTxTpCdCoreEnum.EARLY_REPAYMENT.getValue());

								BigDecimal bdIntAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmt, trgtCashFlow.getCrncyCd());
						        trgtCashFlow.setTdyRpymntAmt(bdIntAmt);
						        trgtCashFlow.setRpymntAmt(BigDecimal.ZERO);
						        trgtCashFlow.setCrtnBaseDt(trgtCashFlow.getSctnStartDt());
						        trgtCashFlow.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
						        trgtCashFlow.setIsNomalIntByOverdue(true);
						        trgtCashFlowList.add(trgtCashFlow);
						    }

						    // An early-repayment fee is charged on the excess payment whenever it
						    // is above zero.
						    if (remainElyRpymntAmt.compareTo(BigDecimal.ZERO) > 0) {  //중도상환수수료(입금액에 대한)
					    	getEarlyRepaymentFeePd(arr, xtnInfo, trgtCashFlowList, baseDt, remainElyRpymntAmt, arr.getCrncyCd());
						    }
 					}
 				}

 				// Balloon loans in arrears with interest charged past the base date get refund
 				// interest on all principal in the list, from the base date to lastIntCalcnDt.
 				if (genVarVo.getRpayMeth().equals(PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT.getValue()) &&
            	   		advArrFlg.equals(IntAdvncArrCoreEnum.ADV_ARR_DS_CD_R.getValue()) &&
            	   		lastIntCalcnDt != null &&
            	   		lastIntCalcnDt.compareTo(baseDt) > 0 ) {
            		BigDecimal principalAmount = BigDecimal.ZERO;

            		// 원금 합산
            		for (ArrCashFlowVal arrCashFlowVal : trgtCashFlowList) {
            			if (AmtTpCoreEnum.PRNCPL.getValue().equals(arrCashFlowVal.getAmtTpCd())) {
            				principalAmount = principalAmount.add(arrCashFlowVal.getTdyRpymntAmt());
                    	}
            		}

            		// No refund is built when the list holds no principal.
            		if(principalAmount.compareTo(BigDecimal.ZERO) > 0) {
            			String dcntConvn = _getIntCalculatorLnCmmnUtil().getDayCntConvn(genVarVo.getRpayMeth());
            			getRtrnInterest(arr, trgtCashFlowList, principalAmount, baseDt, lastIntCalcnDt, dcntConvn);
            		}
            	}

 				//이자계산일수
 				setIntCalcnDays(trgtCashFlowList);
 				//사망 관련 이자 조정
 				adjustDeathInterest(arr, xtnInfo, baseDt);

 				// Only real repayments apply getAdjustTrgtCashFlowList, passing the starting
 				// prepaid days and the days used. For example, starting with 5 and ending with 2
 				// passes 3.
 				if (!isSmltn) { //simulation 이 아닐때만 처리
	 	 			if (logger.isDebugEnabled()) {
	 	            	logger.debug("\r\n[IntCalculatorLnBalanceBasePlannedRpymntImpl.calculateRepayment] .bfIntPrpymntDayNbr [{}]", bfIntPrpymntDayNbr);
	 	            	logger.debug("\r\n[IntCalculatorLnBalanceBasePlannedRpymntImpl.calculateRepayment] .iIntPrpymntDayNbr [{}]", iIntPrpymntDayNbr);
	 	            	logger.debug("\r\n[IntCalculatorLnBalanceBasePlannedRpymntImpl.calculateRepayment] .iIntPrpymntDayNbr [{}]", (bfIntPrpymntDayNbr - iIntPrpymntDayNbr)) ;
	 	            }

 					getAdjustTrgtCashFlowList(arr,
 											  xtnInfo,
 						   					  bfIntPrpymntDayNbr,
 						   					  (bfIntPrpymntDayNbr - iIntPrpymntDayNbr), //선납
 						   					  overdueInfo,
 						   					  baseDt);
	            }
			}
		};
		// Registered before super.getRepaymentCashFlow, because the provider can reach the
		// superclass only through xtnInfo.
		xtnInfo.set(IntCalcXtnInfoEnum.PRVDR_GRC_GET_CASH_FLOW.getValue(), getRepaymentCashFlow);// Provider 등록.

		// 상환 스케줄 관련 결과  IO 처리
		IntCalcnLnRpymntIO intCalcnLnRpymntIO = super.getRepaymentCashFlow(arr, xtnInfo);
		// The IO returned by the superclass is passed through unchanged.
		return intCalcnLnRpymntIO;
	}

	/**
	 * Get the result of the various Amounts to repay
	 * @param arr Entity vo of the Loan Arrangement
	 * @param xtnInfo Various information required for interest and principal calculations
	 * @return Contents of interest and principal paid Result
	 * @exception BizApplicationException
	 */
	@Override
	@BxmCategory(logicalName="Get the result of the various Amounts to repay")
	public IntCalcnLnRsltOut simulateRepaymentAmount(final ArrRealCore arr, final XtnInfoCore xtnInfo) throws BizApplicationException {

		// Delegates without change.
		IntCalcnLnRsltOut intCalcnLnRsltOut = super.simulateRepaymentAmount(arr,xtnInfo);
		return intCalcnLnRsltOut;
	}

	/**
	 * Returns the grace date, or "" when StringCoreUtils.isEmpty reports it empty; no error is
	 * raised. Callers compare schedule dates against the result, and any non-empty date is greater
	 * than "".
	 */
	@BxmCategory(logicalName="Get interest payment grace basis date")
    private String _getGraceBaseDate(String intPymntGrcDt) {
        String calcBaseDt = "";

        if (!StringCoreUtils.isEmpty(intPymntGrcDt)) {
            calcBaseDt = intPymntGrcDt;
        } else {//값이 없어도 오류 처리 하지 않음.
            calcBaseDt = "";
        }
        return calcBaseDt;
    }

	/**
	 * Sets today's amount on the row it is given and returns that same object, which is why
	 * callers pass clones. Interest rows with payments are recomputed or reduced, unpaid interest
	 * rows keep the scheduled amount or use an override start, and other rows get the scheduled
	 * amount minus the amount paid.
	 */
	private ArrCashFlowVal _recalculateInterest(ArrRealCore arr, ArrCashFlowVal cashFlow, XtnInfoCore xtnInfo, String tmpCalcEndDt) throws BizApplicationException {

        CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
        String lastIntCalcnDt = genVarVo.getLastIntCalcnDt();		// 최종이자계산일자
        String rpayMeth = genVarVo.getRpayMeth();			// 상환방법코드
        BigDecimal   reCalcInt  = BigDecimal.ZERO;	// 재계산 이자금액
        // Day-count convention for the override-start path; the partly-paid path uses genVarVo's
        // own convention instead.
        String       dcntConvn  = _getIntCalculatorLnCmmnUtil().getDayCntConvn(rpayMeth);    // 일수계산방법

        if (logger.isDebugEnabled()){
        	logger.debug("[IntCalculatorLnRegularRpymntImpl] _recalculateInterest bf :{}" , cashFlow.toString());
        }

       // 이자이면서 상환액이 있으면 이자 재생성 및 상환액 차감
        if (cashFlow.getAmtTpCd().equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())) {
            // Partly paid interest: instalment loans owe the scheduled amount minus the amount
            // paid, and other methods recompute interest from lastIntCalcnDt to the section end
            // and move the section start to that date.
            if (cashFlow.getRpymntAmt().compareTo(BigDecimal.ZERO) > 0) { // 상환액이 있으면 이자 재계산
            	if (rpayMeth.equals(PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION.getValue())) {
                	cashFlow.setTdyRpymntAmt(cashFlow.getRpymntSchdldAmt().subtract(cashFlow.getRpymntAmt()));
            	}
            	else {
                    reCalcInt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
                            cashFlow.getCalcnBaseAmt(),             // 계산기준금액
                            cashFlow.getAplyRt(),      // 적용금리
                            lastIntCalcnDt,                                    // 대상시작일 : 최종이자계산일자
                            cashFlow.getSctnEndDt(),                            // 대상종료일
                            genVarVo.getDcntConvn(),                    // 일수계산방식
                            genVarVo.getNotCur(),                       // 통화코드
                            LnTxTpCdCoreEnum.REGULAR_REPAYMENT.getValue()               // 거래타입코드
                        );
                    cashFlow.setSctnStartDt(lastIntCalcnDt);

                    cashFlow.setTdyRpymntAmt(_getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, reCalcInt, genVarVo.getNotCur()));
            	}
            }
            else {
            	// A non-empty override start recomputes interest from it to the section end.
            	if (!StringCoreUtils.isEmpty(tmpCalcEndDt)) {
            		reCalcInt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
                            cashFlow.getCalcnBaseAmt(),             // 계산기준금액
                            cashFlow.getAplyRt(),      // 적용금리
                            tmpCalcEndDt,      			// 대상시작일
                            cashFlow.getSctnEndDt(),                            // 대상종료일
                            dcntConvn,                    // 일수계산방식
                            genVarVo.getNotCur(),                       // 통화코드
                            LnTxTpCdCoreEnum.REGULAR_REPAYMENT.getValue()               // 거래타입코드
                        );
                    cashFlow.setSctnStartDt(tmpCalcEndDt);

                    cashFlow.setTdyRpymntAmt(_getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, reCalcInt, genVarVo.getNotCur()));
            	}
                else {	// 상환 없음

					//최종이자계산일이 구간 안에 있으면 시작일을 최종이자계산일로 변경
					if (lastIntCalcnDt.compareTo(cashFlow.getSctnStartDt()) > 0 && lastIntCalcnDt.compareTo(cashFlow.getSctnEndDt()) < 0) {
						cashFlow.setSctnStartDt(lastIntCalcnDt);
					}

                    cashFlow.setTdyRpymntAmt(cashFlow.getRpymntSchdldAmt());
                }
            }
        }
        else {
	        // Principal and other non-interest rows owe the scheduled amount minus the amount
	        // paid.
	        cashFlow.setTdyRpymntAmt(cashFlow.getRpymntSchdldAmt().subtract(cashFlow.getRpymntAmt()));
        }
        if (logger.isDebugEnabled()) {
        	logger.debug("[IntCalculatorLnRegularRpymntImpl] _recalculateInterest af :{}", cashFlow.toString());
        	logger.debug("HHHH _recalculateInterest {} - {} {} ~ {}", cashFlow.getAmtTpCd(), cashFlow.getCalcnBaseAmt(), cashFlow.getSctnStartDt(), cashFlow.getSctnEndDt());
        }

        return cashFlow;


    }

	/**
	 * Sums scheduled minus paid over rows of the given type; for example, rows of 500/200 and
	 * 300/0 give 600.
	 */
	private BigDecimal _getTotPrncpl(List<ArrCashFlowVal> trgtCashFlowList, String amtTpEnum) throws BizApplicationException {
		BigDecimal totAmount = BigDecimal.ZERO;
		for (ArrCashFlowVal tmpCashFlowList : trgtCashFlowList) {
			if (amtTpEnum.equals(tmpCashFlowList.getAmtTpCd())) {
				totAmount = totAmount.add(tmpCashFlowList.getRpymntSchdldAmt().subtract(tmpCashFlowList.getRpymntAmt()));
			}
		}
		return totAmount;
	}

	/**
	 * Walks the whole list and keeps the last matching row, so the result follows list order
	 * rather than the latest date. Rows whose sequence number is null or not positive are ignored,
	 * and the result is "" when none match.
	 */
	private String _getLastIntEndDt(List<ArrCashFlowVal> trgtCashFlowList, String amtTpEnum) throws BizApplicationException {
		//조기상환 시 미수 이자 계산을 위함.
		String lastIntEndDt = "";
		for (ArrCashFlowVal tmpCashFlowList : trgtCashFlowList) {
			if (amtTpEnum.equals(tmpCashFlowList.getAmtTpCd()) && tmpCashFlowList.getSeqNbr()!= null && tmpCashFlowList.getSeqNbr().intValue() > 0 ) {
				lastIntEndDt = tmpCashFlowList.getSctnEndDt();
			}
		}
		return lastIntEndDt;
	}

	/**
	 * Adds normal interest on the remaining balance after acceleration as up to two rows. One row
	 * covers the balance outside the principal-overdue rows, and the other covers the
	 * principal-overdue amount from the end of that overdue interest. For example, a balance of
	 * 10000, an interest base of 6000 and overdue principal of 1000 give rows on 3000 and 1000.
	 */
	private void _getAddNrmInterest(ArrRealCore arr,
								   XtnInfoCore xtnInfo,
								   List<ArrCashFlowVal> trgtCashFlowList,
								   ArrCashFlowVal calcIntCashFlow,
								   BigDecimal remainBalance,
								   String dayCntConvn
								   ) throws BizApplicationException {

		CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
        // 미상환 이자 계산에 의한 추가 이자 계산. 원금연체 구간과 그 외 구간을 나누어 생성.
        ArrCashFlowVal addExcldCashFlow  = null; //원금연체 제외 정상이자
        ArrCashFlowVal addCashFlow  = null; //원금연체 구간

        String prncOvrIntEndDt = null;
        BigDecimal prncOvrIntCalcnBaseAmt = BigDecimal.ZERO; //원금연체 구간 기간의 원금
        BigDecimal excldPrncOvrIntCalcnBaseAmt = BigDecimal.ZERO; //원금연체 구간 기간에서 제외 이자 기간의 원금
        String lastIntCalcnDt = genVarVo.getLastIntCalcnDt();		// 최종이자계산일자


        //1. 생성된 cashFlow 중 정상이자 구간에 겹치는 원금연체 cashFlow 를 찾는다.
        for (ArrCashFlowVal arrCashFlowVal : trgtCashFlowList) {
        	// Every principal-overdue row ending on or after the interest section start adds its
        	// base amount; the end date of the last such row in list order becomes the split
        	// point.
        	if (AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue().equals(arrCashFlowVal.getAmtTpCd()) && arrCashFlowVal.getSctnEndDt().compareTo(calcIntCashFlow.getSctnStartDt()) >= 0) {
        		prncOvrIntEndDt = arrCashFlowVal.getSctnEndDt();
        		prncOvrIntCalcnBaseAmt = prncOvrIntCalcnBaseAmt.add(arrCashFlowVal.getCalcnBaseAmt());
        	}
        }

        // Balance not covered by the interest row's own base or the principal-overdue rows.
        excldPrncOvrIntCalcnBaseAmt =  remainBalance.subtract(calcIntCashFlow.getCalcnBaseAmt().add(prncOvrIntCalcnBaseAmt)); //잔액 - (미상환이자계산기준 금액 + 원금연체기준금액)


        //2. 원금연체를 제외한 금액에 대한 정상이자
        if (excldPrncOvrIntCalcnBaseAmt.compareTo(BigDecimal.ZERO) > 0) { //계산 금액이 있는 경우
        	// The clone keeps the section end, rate and currency of the interest template; only
        	// the start and base amount change.
        	addExcldCashFlow = calcIntCashFlow.clone();

        	//2.1 원금연체가 있으면 원금연체 종료일로 시작일 변경
        	if (!StringCoreUtils.isEmpty(prncOvrIntEndDt)) {
        		// When overdue rows exist, interest on this part starts where the overdue interest
        		// ends; otherwise it starts at lastIntCalcnDt if that falls strictly inside the
        		// section.
        		addExcldCashFlow.setSctnStartDt(prncOvrIntEndDt);
        	}
        	else if (lastIntCalcnDt.compareTo(addExcldCashFlow.getSctnStartDt()) > 0 && lastIntCalcnDt.compareTo(addExcldCashFlow.getSctnEndDt()) < 0) {
        		addExcldCashFlow.setSctnStartDt(lastIntCalcnDt);
			}

            BigDecimal intAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
										                        		excldPrncOvrIntCalcnBaseAmt,                   						// 원금
										                        		addExcldCashFlow.getAplyRt(),  		// 적용금리
										                        		addExcldCashFlow.getSctnStartDt(),  	// 대상시작일
										                        		addExcldCashFlow.getSctnEndDt(),    	// 대상종료일
										                        		dayCntConvn,          		// 계산방법
										                        		addExcldCashFlow.getCrncyCd(),   	// 통화코드
										                        		LnTxTpCdCoreEnum.REGULAR_REPAYMENT.getValue());            //거래종류코드

            BigDecimal bdIntAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition( arr,intAmt, addExcldCashFlow.getCrncyCd());

        	addExcldCashFlow.setCalcnBaseAmt(excldPrncOvrIntCalcnBaseAmt);
        	addExcldCashFlow.setTdyRpymntAmt(bdIntAmt);
        	addExcldCashFlow.setRpymntAmt(BigDecimal.ZERO);
        	// The cycle number is cleared so the extra row is not tied to a schedule cycle.
        	addExcldCashFlow.setRpymntCyclNbr(null);
			if (excldPrncOvrIntCalcnBaseAmt.compareTo(BigDecimal.ZERO) >  0 ) {
				trgtCashFlowList.add(addExcldCashFlow);
			}
        }

        //3. 원금연체 금액에 대하여 정상이자 생성
        if (prncOvrIntCalcnBaseAmt.compareTo(BigDecimal.ZERO) > 0) { //계산 금액이 있는 경우
        	// Interest on the overdue principal starts at the end of the last overdue row found.
        	addCashFlow = calcIntCashFlow.clone();
        	addCashFlow.setSctnStartDt(prncOvrIntEndDt);

            BigDecimal intAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
										                        		prncOvrIntCalcnBaseAmt, 				          // 원금
										                        		addCashFlow.getAplyRt(), 	// 적용금리
										                        		addCashFlow.getSctnStartDt(),			// 대상시작일
										                        		addCashFlow.getSctnEndDt(),			// 대상종료일
										                        		dayCntConvn,						// 계산방법
										                        		addCashFlow.getCrncyCd(),    		// 통화코드
										                        		LnTxTpCdCoreEnum.REGULAR_REPAYMENT.getValue());            //거래종류코드


            BigDecimal bdIntAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition( arr,intAmt, addCashFlow.getCrncyCd());

            //이자계산기준금액이 0일 경우 cashflow에 추가하지 않음
            addCashFlow.setCalcnBaseAmt(prncOvrIntCalcnBaseAmt);
            addCashFlow.setTdyRpymntAmt(bdIntAmt);
            addCashFlow.setRpymntAmt(BigDecimal.ZERO);
            // The cycle number is cleared here as well.
            addCashFlow.setRpymntCyclNbr(null);
			if (prncOvrIntCalcnBaseAmt.compareTo(BigDecimal.ZERO) >  0 ) {
				trgtCashFlowList.add(addCashFlow);
			}
        }

	}

	/**
	 * Moves the date to a business date through the date calculator's calculateDateBusiness and
	 * returns the bizDt of its result.
	 */
	@BxmCategory(logicalName="Get next business date")
    private String _getBusinessDate(String bizDt) throws BizApplicationException {
        DateMngrCheckDtBizOut bizDtOut = _getDateCalculator().calculateDateBusiness(bizDt);
        return bizDtOut.getBizDt();

    }
}
