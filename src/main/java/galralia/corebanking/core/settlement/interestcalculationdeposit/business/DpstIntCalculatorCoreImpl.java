/*
 * Calculates deposit interest for one arrangement under several transaction types: settlement,
 * provisional settlement, termination, partial withdrawal, interest payment and depositor
 * information extraction. Each public entry point runs its own eligibility checks, locks the
 * arrangement on real runs and then calls _calculateInt. That method validates the input, works
 * out the principal and a transaction sequence number, and runs a product-specific calculator bean
 * chosen by the interest calculation way condition. It then adds tax lines when required and
 * builds a principal settlement line. Finally it registers the transaction history and returns the
 * summed result. When smltn is true the registration step writes nothing and returns null.
 */
package galralia.corebanking.core.settlement.interestcalculationdeposit.business;

import galralia.corebanking.applicationcommon.codelibrary.interfaces.Cd;
import galralia.corebanking.applicationcommon.codelibrary.interfaces.dto.CmnCdCheckIn;
import galralia.corebanking.applicationcommon.codelibrary.interfaces.dto.CmnCdCheckOut;
import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParmProvider;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndLstCore;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.arrangementbalance.business.ArrBalCoreMngrImpl;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.BalWhdrwlOrder;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrXtnBalOut;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.BalWhdrwlOrderIO;
import galralia.corebanking.core.settlement.arrangementtransaction.business.ArrTxCoreMngrImpl;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxXtnCntntIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.EntryDtlIO;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.ArrTxXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.enums.BalTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CalcnBaseAmtTpEnum;
import galralia.corebanking.core.settlement.enums.CashTrnsfrEnum;
import galralia.corebanking.core.settlement.enums.DepositDateHistoryManagementWayCodeEnum;
import galralia.corebanking.core.settlement.enums.DpstWhdrwlEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.IntRtDscdEnum;
import galralia.corebanking.core.settlement.enums.InterestTransactionTypeCoreEnum;
import galralia.corebanking.core.settlement.enums.TrmntnDscdCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationdeposit.interfaces.dto.DpstIntCalculatorOut;
import galralia.corebanking.core.settlement.interestcalculationdeposit.interfaces.dto.IntDateUtilIntPymntDtOut;
import galralia.corebanking.core.settlement.settlement.business.CalculatorArrTxCoreUtil;
import galralia.corebanking.core.settlement.settlement.business.IntDateCoreUtilImpl;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.IntCalculatorIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntCalcnDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndInterestCalculationWay;

import bxm.common.annotaion.BxmCategory;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Interest Calculator Deposit
 *
 */
@BxmCategory( logicalName = "Interest Calculator Deposit Core Business Object")
@CbbClassInfo(classType="CORE_BO")
public class DpstIntCalculatorCoreImpl {
    /**
     * Debug output below is wrapped in isDebugEnabled checks, so the messages and their arguments
     * are only formatted when debug logging is on.
     */
    final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Each collaborator field starts out null. The matching _get method looks it up from
     * CbbApplicationContext on first use, and later calls on the same instance reuse the stored
     * reference.
     */
    private ArrBalCoreMngrImpl arrBalMngr;
    private ArrTxCoreMngrImpl arrTxMngr;
    private IntDateCoreUtilImpl intDateUtil;
    private Cd cd;
    private CalculatorArrTxCoreUtil calculatorArrTxUtil;
    private TaxCalculatorCore taxCalculator;
    private InstParmProvider instParmProvider;
    private CalculatorCommonCoreUtil calculatorCommonUtil;
    private BalWhdrwlOrder balWhdrwlOrder;
    private CmnContextCore cmnContext;
    
    // -------------------------------------------------------------------------
    // <<calculateInterestSettlement>>
    // interest settlement
    // 결산이자 계산
	// -------------------------------------------------------------------------
    @BxmCategory( logicalName = "Calculate Interest Settlement")
	public DpstIntCalculatorOut calculateInterestSettlement(ArrRealCore arr, String baseDt, String cashTrnsfr, BigDecimal cashTrnsfrAmt, Map<String, String> xtdInfo, boolean smltn)
			throws BizApplicationException {
    	// 결산가능 체크
        this._checkStlmntPsblYn(arr);
        // Only real runs lock the arrangement. A simulation skips the lock, and
        // _registerTransactionHistoryAndSettlement returns null without writing whenever smltn is
        // true.
        if (!smltn) {
        	arr.setLockBasic();
        }
        // No principal override is passed, so _getPrncplAmt uses the arrangement's last principal
        // balance. The check above has already required a nonempty default value for the
        // capitalization base condition.
        return this._calculateInt(arr, null, baseDt, CashTrnsfrEnum.getEnum(cashTrnsfr), cashTrnsfrAmt, smltn, xtdInfo, InterestTransactionTypeCoreEnum.SETTLEMENT);
    }

    // -------------------------------------------------------------------------
    // <<calculateInterestProvisionalSettlement>>
    // interest provisional settlement
    // -------------------------------------------------------------------------

	@BxmCategory( logicalName = "Calculate Interest Provisional Settlement")
    public DpstIntCalculatorOut calculateInterestProvisionalSettlement(ArrRealCore arr, String baseDt, Map<String, String> xtdInfo, boolean smltn)
			throws BizApplicationException {
        // Provisional settlement always runs as a transfer with no cash amount, and it has no
        // eligibility check or lock of its own. It is never taxed, and under accrual basis it
        // takes no sequence number.
        return _calculateInt(arr, null, baseDt, CashTrnsfrEnum.TRNSFR, null, smltn, xtdInfo, InterestTransactionTypeCoreEnum.PROVISIONAL_SETTLEMENT);
    }
    // -------------------------------------------------------------------------
    // <<interest termination>>
    // 해지이자 계산
    // -------------------------------------------------------------------------

	@BxmCategory( logicalName = "Calculate Interest Termination")
    public DpstIntCalculatorOut calculateInterestTermination(ArrRealCore arr, String paymentDate, String arrTrmntnDscd, String cashTrnsfr, BigDecimal cashTrnsfrAmt, Map<String, String> xtdInfo, boolean smltn)
        throws BizApplicationException {
        // The lock is taken before the termination code is added to xtdInfo and before any balance
        // is read.
        if (!smltn) {
        	arr.setLockBasic();
        }
    	// A null map is replaced so the termination code can be stored. A map passed in by the
    	// caller is changed in place, so the caller also sees the added entry.
    	if(xtdInfo == null)
    		xtdInfo = new HashMap<String, String>();
    	
        // The termination code travels in xtdInfo, and the generic extension copy skips it later.
        // If it is empty, the registration step derives a code from the interest rate type codes
        // on the settlement calculation lines.
        xtdInfo.put(ArrTxXtnInfoCoreEnum.TERMINATION_DSCD.getValue(), arrTrmntnDscd);
        return _calculateInt(arr, null, paymentDate, CashTrnsfrEnum.getEnum(cashTrnsfr), cashTrnsfrAmt, smltn, xtdInfo, InterestTransactionTypeCoreEnum.TERMINATION);
    }

    // -------------------------------------------------------------------------
    // <<interest partial withdrawal>>
    // 일부해지 이자 계산
    // -------------------------------------------------------------------------
	@BxmCategory( logicalName = "Calculate Interest Partial Withdrawal")
    public DpstIntCalculatorOut calculateInterestPartialWithdrawal(ArrRealCore arr, BigDecimal whdrwlAmt, String paymentDate, String cashTrnsfr, BigDecimal cashTrnsfrAmt, Map<String, String> xtdInfo, boolean smltn)
        throws BizApplicationException {
    	// The withdrawal amount is required because it becomes the interest principal. A zero
    	// amount would otherwise make _getPrncplAmt fall back to the whole principal balance.
    	if(whdrwlAmt == null || whdrwlAmt.compareTo(BigDecimal.ZERO) == 0)
    		throw new BizApplicationException("AAPSVE0012", new String[] {"@whdrwlAmt"});
    	
    	// Here the lock is taken before the partial-withdrawal eligibility check, so a rejected
    	// call has already locked the arrangement.
    	if (!smltn) {
        	arr.setLockBasic();
        }
        // 일부해지가능 체크
        this._checkDpstPartialPymntPsblYn(arr);
        // whdrwlAmt is passed as prncplAmt, so interest is worked out on the withdrawn amount
        // only. _checkInp later rejects the call when paymentDate is on or after the maturity
        // date.
        return _calculateInt(arr, whdrwlAmt, paymentDate, CashTrnsfrEnum.getEnum(cashTrnsfr), cashTrnsfrAmt, smltn, xtdInfo, InterestTransactionTypeCoreEnum.PARTIAL_WITHDRAWAL);
    }

    // -------------------------------------------------------------------------
    // <<interest payment>>
    // 이자지급
    // -------------------------------------------------------------------------

	@BxmCategory( logicalName = "Calculate Interest Payment")
    public DpstIntCalculatorOut calculateInterestPayment(ArrRealCore arr, String toDate, int intPymntRqstCnt, String cashTrnsfr, BigDecimal cashTrnsfrAmt, Map<String, String> xtdInfo, boolean smltn)
        throws BizApplicationException {

        // 이자지급가능 체크
        this._checkDpstIntPymntPsblYn(arr, toDate);

        // The eligibility check above runs before the lock, so an arrangement that fails the
        // interest-payment product test is rejected without being locked.
        if (!smltn) {
        	arr.setLockBasic();
        }
    	
        // 이자지급주기, 요청회수, 순회회차, 종료허용일 계산
        IntDateUtilIntPymntDtOut intPymntDtOut = _getIntDateUtil().calculateInterestPaymentPossibleDate(arr, toDate, intPymntRqstCnt);

        // xtdInfo에 설정
        if(xtdInfo == null)
        	xtdInfo = new HashMap<String, String>();
        // The schedule figures are stored as strings under IntCalcXtnInfoEnum keys, so the product
        // calculator can read them from xtdInfo. A map supplied by the caller also receives these
        // keys.
        xtdInfo.put(IntCalcXtnInfoEnum.INTEREST_PAYMENT_CYCLE.getValue(), String.valueOf(intPymntDtOut.getIntPymntCyclVal()));
        xtdInfo.put(IntCalcXtnInfoEnum.INTEREST_PAYMENT_REQUEST_COUNT.getValue(), String.valueOf(intPymntDtOut.getIntPymntRqstCnt()));
        xtdInfo.put(IntCalcXtnInfoEnum.INTEREST_PAYMENT_LAST_COUNT.getValue(), String.valueOf(intPymntDtOut.getLastIntPymntCnt()));
        xtdInfo.put(IntCalcXtnInfoEnum.INTEREST_PAYMENT_POSSIBLE_TOTAL_COUNT.getValue(), String.valueOf(intPymntDtOut.getIntPymntPsblTotCnt()));
        
        // 이자계산
        String baseDt = intPymntDtOut.getIntCalcnEndDt();
        // Interest runs up to the calculation end date taken from the payment schedule, not up to
        // toDate itself.
        DpstIntCalculatorOut intCalculatorDpstOut = this._calculateInt(arr, null, baseDt, CashTrnsfrEnum.getEnum(cashTrnsfr), cashTrnsfrAmt, smltn, xtdInfo, InterestTransactionTypeCoreEnum.INTEREST_PAYMENT);
        
        // 호출한 곳으로 값설정
        intCalculatorDpstOut.setIntPymntLastTotCnt(
        		intPymntDtOut.getLastIntPymntCnt() + intPymntDtOut.getIntPymntRqstCnt()
        );
        // The counts are adjusted together with the last total set just above. For example, with 3
        // payments already made, 2 requested and 6 still possible, the result reports a last total
        // of 5 and 4 remaining possible payments. The total possible count is copied through
        // unchanged.
        intCalculatorDpstOut.setIntPymntPsblTotCnt(intPymntDtOut.getIntPymntPsblTotCnt());
        intCalculatorDpstOut.setIntPymntPsblCnt(
        		intPymntDtOut.getIntPymntPsblCnt() - intPymntDtOut.getIntPymntRqstCnt()
        );
        
        return intCalculatorDpstOut;
    }

    // -------------------------------------------------------------------------
    // <<calculateInterestDepositorInfoExtraction>>
    // interest depositor information extraction
    // 처리일자, 처리일련번호를 받아 이자를 계산하고 이자매출을 기록한다.
    // -------------------------------------------------------------------------
    @BxmCategory( logicalName = "Calculate Interest Depositor Information Extraction")
    public DpstIntCalculatorOut calculateInterestDepositorInfoExtraction(ArrRealCore arr, String baseDt, Map<String, String> xtdInfo, boolean smltn)
			throws BizApplicationException {
        // The processing date and processing sequence number must both be nonempty. The
        // registration step passes them on when it writes the depositor information record.
        this._checkInputForDepositorInfoExtraction(xtdInfo);
        // Runs as a transfer with no cash amount. _getArrTxSeqNbr returns 0 for this type, so no
        // transaction sequence number is taken.
        return _calculateInt(arr, null, baseDt, CashTrnsfrEnum.TRNSFR, null, smltn, xtdInfo, InterestTransactionTypeCoreEnum.DEPOSITOR_INFO_EXTRACTION);
    }

    // -------------------------------------------------------------------------
    // <<_calculateInt>>
    // 이자계산 메인(공통중 공통)
    // -------------------------------------------------------------------------
    private DpstIntCalculatorOut _calculateInt(ArrRealCore arr, BigDecimal prncplAmt, String baseDt, CashTrnsfrEnum cashTrnsfr, BigDecimal cashTrnsfrAmt, boolean smltn, Map<String, String> xtdInfo, InterestTransactionTypeCoreEnum intTxTp)
        throws BizApplicationException {

    	// A null cash/transfer type stops the calculation here, before any balance lookup,
    	// sequence number request or record write.
    	if (cashTrnsfr == null) throw new BizApplicationException("AAPCME0001", new Object[]{"@cashTrnsfr"});
    	
        // Replacing a null map lets the calculator, the tax calculator and the registration step
        // read and add entries without their own null checks.
        if(xtdInfo == null)
        	xtdInfo = new HashMap<String, String>();
        
        // Arrangement 통화
        String crncyCd = this._getArrCrncyCd(arr);

        if(logger.isDebugEnabled()) {
        	logger.debug("## <SHW> _calculateInt START ");
        	logger.debug("## <SHW> _calculateInt prncplAmt      : {} ", prncplAmt);
        	logger.debug("## <SHW> _calculateInt toDate         : {} ", baseDt);
        	logger.debug("## <SHW> _calculateInt cashTrnsfr     : {} ", cashTrnsfr);
        	logger.debug("## <SHW> _calculateInt cashTrnsfrAmt  : {} ", cashTrnsfrAmt);
        	logger.debug("## <SHW> _calculateInt smltn          : {} ", smltn);
        	logger.debug("## <SHW> _calculateInt xtdInfo        : {} ", xtdInfo);
        	logger.debug("## <SHW> _calculateInt intTxTp        : {} ", intTxTp);
        	logger.debug("## <SHW> _calculateInt arr.getAcctNbr : {} ", arr.getAcctNbr());
        	logger.debug("## <SHW> crncyCd                      : {} ", crncyCd);
        }
        
        // The principal is settled first: an explicit nonzero amount, otherwise the last principal
        // balance. The sequence number is requested only after _checkInp has passed, so a rejected
        // call never asks for one.
        prncplAmt = this._getPrncplAmt(arr, crncyCd, prncplAmt); // 이자계산 원금
        // lastIntCalcnDt is the recorded last interest calculation date, or the open date when
        // none is recorded. It later becomes the period start of a capitalized principal line.
        String lastIntCalcnDt = _checkInp(arr, baseDt, smltn, intTxTp, cashTrnsfr);
        int arrTxSeqNbr = this._getArrTxSeqNbr(arr, intTxTp, smltn);  // 거래보조일련번호

        // 최종이자금액, 원천세금액 설정
        BigDecimal intCalcnAmt = BigDecimal.ZERO;
        // Both amounts stay zero when the abnormal-date path below skips calculation. The
        // principal line then carries zero net interest.
        BigDecimal taxCalcnAmt = BigDecimal.ZERO;

        // 이자/세금 정산상세 초기화
        List<StlmntDtlIO> intStlmntDtlList = null;
        List<StlmntDtlIO> taxStlmntList = null;
        // 공통 이자계산 inputclass로 부터 추가로 생성된 거래결산사유항목리스트를 저장하기 위한 객체
        List<ArrTxXtnCntntIn> arrTxXtnCntntInList = new ArrayList<ArrTxXtnCntntIn>();

        // 비정상 처리여부
        if(!this._isAbnormalPrcsYn(arr, baseDt)) {
        	// 이자계산 메인 처리부분
        	intStlmntDtlList = this._calculateInterestMainProcess(arr, crncyCd, intTxTp, prncplAmt, baseDt, arrTxSeqNbr, smltn, xtdInfo, arrTxXtnCntntInList);
            // Net interest adds sale lines and subtracts purchase-return lines, as worked through
            // in _getIntCalcnAmt.
            intCalcnAmt = this._getIntCalcnAmt(intStlmntDtlList);    // 최종이자금액

            if(logger.isDebugEnabled())
            	logger.debug("## intStlmntDtlList: {} ", intStlmntDtlList);
            
            // 세금 체크
            Boolean isTaxTarget = _isTaxCalcnTarget(intTxTp, arr, intCalcnAmt);

            if(logger.isDebugEnabled())
            	logger.debug("## _isTaxCalcnTarget: {} ", isTaxTarget);
            
            // Tax lines come from TaxCalculatorCore only when _isTaxCalcnTarget allows it.
            // Otherwise taxStlmntList stays null and taxCalcnAmt stays zero.
            if(isTaxTarget) {

                // 세금정산상세준비
                taxStlmntList = this._getTaxCalculator().calculate(arrTxSeqNbr, intTxTp, arr, crncyCd, intStlmntDtlList, xtdInfo, smltn);
                // Only the first INT_TAX line counts toward taxCalcnAmt, and its sign depends on
                // its deposit/withdrawal side.
                taxCalcnAmt = this._getTaxCalcnAmt(taxStlmntList);        // 세금계산금액

                if(logger.isDebugEnabled()) {
                	logger.debug("## taxStlmntList: {} ", taxStlmntList);
                	logger.debug("## taxCalcnAmt: {} ", taxCalcnAmt);
                }
            }
        }

        // 원금정산상세 생성
        boolean isIntCptlztnTrgt = this._isIntCapitalizationTarget(intTxTp, arr);
        // The principal line is given interest minus tax. For example, interest 100 and a positive
        // tax amount of 15 give 85, which is the amount deposited when interest is capitalized.
        StlmntDtlIO prncplStlmntDtl = this._makePrincipalStlmntDtl(intTxTp, isIntCptlztnTrgt, arr.getArrOpnDt(), lastIntCalcnDt, baseDt, prncplAmt, intCalcnAmt.subtract(taxCalcnAmt));

        // 정산 첨부 목록 생성
        List<StlmntDtlIO> finalStlmntDtlList = new ArrayList<StlmntDtlIO>();
        // The list keeps a fixed order: principal line, then interest lines, then tax lines.
        // _makeCalculatorDpstOutput takes the period start from the first entry and the period end
        // from the last, so this order sets the reported period.
        if(prncplStlmntDtl != null) 
        	finalStlmntDtlList.add(prncplStlmntDtl); // 원금정산
        if(intStlmntDtlList != null) 
        	finalStlmntDtlList.addAll(intStlmntDtlList); // 이자정산
        if(taxStlmntList != null) 
        	finalStlmntDtlList.addAll(taxStlmntList); // 세금정산

        // 거래이력/결산내역 등록
        ArrTxCore arrTx = this._registerTransactionHistoryAndSettlement(arrTxSeqNbr, arr, crncyCd, cashTrnsfr, cashTrnsfrAmt, smltn, isIntCptlztnTrgt, intTxTp, finalStlmntDtlList, xtdInfo, arrTxXtnCntntInList, baseDt);

        // 결과생성
        DpstIntCalculatorOut intCalculatorDpstOut = this._makeCalculatorDpstOutput(arrTxSeqNbr, arrTx, taxCalcnAmt, arr.getArrOpnDt(), isIntCptlztnTrgt, finalStlmntDtlList);

        // In a simulation arrTx is null, so the transfer and cash totals in the output are zero.
        return intCalculatorDpstOut;
    }

	/**
	 * Validates the arrangement, the base date and the maturity rule for partial withdrawal. It
	 * returns the date from which the current interest period starts.
	 */
	private String _checkInp(ArrRealCore arr, String baseDt, boolean smltn, InterestTransactionTypeCoreEnum intTxTp,
			CashTrnsfrEnum cashTrnsfrEnum) throws BizApplicationException {
		
		// 입력데이터 체크 시작
        if (arr == null)
        	throw new BizApplicationException("AAPSTE0033", null);
        
        // A terminated arrangement cannot be settled or paid again, so any transaction type is
        // refused here.
        if (arr.isTerminated())
        	throw new BizApplicationException("AAPARE0109", null);
        
        // baseDt must be a valid date, because the string comparisons below and in
        // _isAbnormalPrcsYn depend on a well-formed value.
        if (!DateCoreUtils.isValidDate(baseDt))
        	throw new BizApplicationException("AAPCME0001", new Object[]{"@baseDt", baseDt});

        if (!smltn) {
	        if (cashTrnsfrEnum == null)
	        	throw new BizApplicationException("AAPSVE0012", new String[]{"@cashTrnsfrEnum"});
        }

        // 만기후 일부해지 여부 체크
        if (this._isPartialWithdrawalAfterMaturity(intTxTp, arr, baseDt))
        	throw new BizApplicationException("AAPSTE0059", null);

        // 결산기준일과 발생이자 시작일 기준으로 검증
        String lastIntCalcnDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue());
        // A base date earlier than the recorded last calculation date is allowed only for products
        // the common utility treats as advanced interest payment. String comparison orders the
        // dates correctly only when both use the same fixed-width, year-first format.
        if (lastIntCalcnDt != null && baseDt.compareTo(lastIntCalcnDt) < 0) {
        	if (!this._getCalculatorCommonUtil().isAdvancedIntPymntPd(arr))
        		throw new BizApplicationException("AAPSTE0157", new Object[]{baseDt, lastIntCalcnDt});
        }
        
        // 마지막 이자계산일이 없으면 계좌개설일을 사용
        if (lastIntCalcnDt == null) lastIntCalcnDt = arr.getArrOpnDt();
		// The returned date is used only as the start of a capitalized principal line.
		return lastIntCalcnDt;
	}

    // -------------------------------------------------------------------------
    // <<_isTaxCalcnTarget>>
    // 세금계산 대상여부 리턴
    // -------------------------------------------------------------------------
    private boolean _isTaxCalcnTarget(InterestTransactionTypeCoreEnum intTxTp, ArrangementCore arr, BigDecimal intCalcnAmt ) throws BizApplicationException {

        // Provisional settlement and TRNSFER types are never taxed. Every other type falls to the
        // default branch.
        switch (intTxTp) {
        // 평가, 결산이자계산은 원천세 고려 필요 없음.
        case PROVISIONAL_SETTLEMENT: return false;
        
        // 가수금처리
        case TRNSFER: return false;

        // Settlement, termination, partial withdrawal, interest payment and the remaining types
        // are taxed unless the interest is exactly zero or withholding tax is exempted. Negative
        // net interest still counts as taxable.
        default : {
        	if(logger.isDebugEnabled())
        		logger.debug("## intCalcnAmt: {} ", intCalcnAmt);
        	
            // 발생이자가 0원이면 세금 적용 안함
        	if(intCalcnAmt.compareTo(BigDecimal.ZERO) == 0) 
        		return false;

            // 예금원천세면제여부
            // 면제가 아닌 경우에만 세금적용
            String instParm = _getInstParmProvider().getInstParm(InstParamEnum.WITHHOLDING_TAX_FREE_YN.getValue());
            // Exemption applies only when the WITHHOLDING_TAX_FREE_YN parameter equals CCM01.YES.
            // An empty or missing parameter means tax applies.
            if (!StringCoreUtils.isEmpty(instParm) && instParm.equals(CCM01.YES)) return false;
            else return true;
            }
        }
    }

	/**
	 * Settlement requires the deposit capitalization base condition to exist with a nonempty
	 * default value. _isIntCptlztnTrgt tests the condition's current value instead.
	 */
	private void _checkStlmntPsblYn(ArrRealCore arr) throws BizApplicationException {
        ArrCndCore arrCnd = arr.getArrCndCore(PdCndEnum.DEPOSIT_CAPITALIZATION_BASE.getValue());//부채이자원본세입자여부
        if (arrCnd == null || StringCoreUtils.isEmpty(arrCnd.getCndValDefault())) {
        	throw new BizApplicationException("AAPSTE0048", null);
        }
    }

    // 일부해지여부(상품조건값, 계좌별상품조건) 체크
	private void _checkDpstPartialPymntPsblYn(ArrRealCore arr) throws BizApplicationException {
        // Only the first list code of the partial-withdrawal-possible condition is read, and it
        // must equal CCM01.YES. A missing condition, an empty list or any other first value raises
        // AAPSTE0049.
        ArrCndLstCore arrCnd = (ArrCndLstCore) arr.getArrCndCore(PdCndEnum.PARTIAL_WITHDRAWAL_POSSIBLE_YN.getValue());//부분출금가능여부
        if (arrCnd != null && !arrCnd.getListCdList().isEmpty() && CCM01.YES.equals(arrCnd.getListCdList().get(0))) return;
        throw new BizApplicationException("AAPSTE0049", null);
    }

    // 처리일자, 처리일련번호 입력 체크
	private void _checkInputForDepositorInfoExtraction(Map<String, String> xtdInfo) throws BizApplicationException {

		// Both keys are checked separately, so the error names whichever field is missing, with
		// the processing date checked first.
		if (StringCoreUtils.isEmpty(xtdInfo.get(IntCalcXtnInfoEnum.PRCSNG_DT.getValue()))) {
    		throw new BizApplicationException("AAPCME0006", new Object[]{"@prcsngDt"});
    	}

		if (StringCoreUtils.isEmpty(xtdInfo.get(IntCalcXtnInfoEnum.PRCSNG_SEQ_NBR.getValue()))) {
    		throw new BizApplicationException("AAPCME0006", new Object[]{"@prcsngSeqNbr"});
    	}
    }

    // 이자지급 가능여부 체크
    private void _checkDpstIntPymntPsblYn(ArrRealCore arr, String baseDt)
        throws BizApplicationException {
        // Eligibility depends only on the common utility's interest-payment product test for this
        // arrangement.
        if(!this._getCalculatorCommonUtil().isIntPymntPd(arr)){
            throw new BizApplicationException("AAPSTE0052", null);
        }
    }

    // 이자금액 구하기
    private BigDecimal _getIntCalcnAmt(List<StlmntDtlIO> stlmntDtlList) {
        // Lines whose purchase-return flag is CCM01.YES are subtracted, and all other lines are
        // added. For example, sale lines of 120 and 30 with a return line of 20 give 130. An empty
        // list gives zero.
        BigDecimal stlmntTotAmt = BigDecimal.ZERO;

        for(StlmntDtlIO stlmntDtl : stlmntDtlList) {
            if(CCM01.YES.equals(stlmntDtl.getPrchsRtrnYn())){
                stlmntTotAmt = stlmntTotAmt.subtract(stlmntDtl.getStlmntTotAmt());            // 매입은 -처리   
            } else {
                stlmntTotAmt = stlmntTotAmt.add(stlmntDtl.getStlmntTotAmt());                 // 매출은 +처리
            }
        }

        return stlmntTotAmt;
    }

    // 세금금액 구하기
    private BigDecimal _getTaxCalcnAmt(List<StlmntDtlIO> taxStlmntList) {
        // The loop returns at the first INT_TAX line, so any later INT_TAX lines and all other
        // amount types are ignored. With no INT_TAX line the result is zero.
        BigDecimal taxCalcnAmt = BigDecimal.ZERO;

        for(StlmntDtlIO stlmntDtl : taxStlmntList) {

            switch (AmtTpCoreEnum.getEnum(stlmntDtl.getAmtTpCd())) {

            case INT_TAX:   // 이자원천세
                // A deposit-side tax line counts as its own amount, and any other side is negated.
                // For example, a withdrawal-side line of 15 gives -15, and _calculateInt then
                // subtracts that from interest.
                if( DpstWhdrwlEnum.DPST.getValue().equals(stlmntDtl.getDpstWhdrwlDscd())) {
                    taxCalcnAmt = stlmntDtl.getStlmntTotAmt();
                } else {
                    taxCalcnAmt = stlmntDtl.getStlmntTotAmt().negate();
                }
                return taxCalcnAmt;
            }
        }

        return taxCalcnAmt;
    }

    private DpstIntCalculatorOut _makeCalculatorDpstOutput(int txSeqNbr,ArrTxCore arrTx, BigDecimal taxCalcnAmt  , String arrOpnDt, boolean isIntCptlztnTrgt, List<StlmntDtlIO> stlmntDtlList) throws BizApplicationException{

        // The output holds the settlement lines, the sequence number (0 when none was taken), the
        // period and the base-currency totals. Tax and capitalization arguments are accepted but
        // do not change these fields.
        DpstIntCalculatorOut out = new DpstIntCalculatorOut();

        // 결산내역 아웃풋 셋팅
        out.setStlmntList(stlmntDtlList);
        // 거래일련번호 셋팅
        out.setTxSeqNbr(txSeqNbr);
        
        // 계산기간 셋팅
        if(stlmntDtlList != null && !stlmntDtlList.isEmpty()) {
            // The period runs from the first line's start date to the last line's end date. With
            // no lines, both ends are the open date.
            out.setIntCalcnStartDt(stlmntDtlList.get(0).getCalcnStartDt());
            out.setIntCalcnEndDt(stlmntDtlList.get(stlmntDtlList.size() - 1).getCalcnEndDt());
        }
        else {
            out.setIntCalcnStartDt(arrOpnDt);
            out.setIntCalcnEndDt(arrOpnDt);
        }

        // 거래금액 셋팅(기본통화이체금액, 기본통화현금금액), 가공하는 방법 고려 필요
        BigDecimal baseCrncyTrnsfrAmt = BigDecimal.ZERO;
        BigDecimal baseCrncyCashAmt = BigDecimal.ZERO;

        // Deposit-side entries are subtracted and all other entries added. For example, one
        // deposit entry of 85 transfer gives baseCrncyTrnsfrAmt -85, and a withdrawal entry of 40
        // cash gives baseCrncyCashAmt 40.
        if(arrTx != null && arrTx.getListEntry() != null && !arrTx.getListEntry().isEmpty()) {
            for(EntryDtlIO io : arrTx.getListEntry()) {
                if(io.getDpstWhdrwlDscd().equals(DpstWhdrwlEnum.DPST.getValue())) {
                    baseCrncyTrnsfrAmt = baseCrncyTrnsfrAmt.subtract(io .getBaseCrncyTrnsfrAmt());
                    baseCrncyCashAmt = baseCrncyCashAmt.subtract(io.getBaseCrncyCashAmt());
                } else {
                    baseCrncyTrnsfrAmt = baseCrncyTrnsfrAmt.add(io.getBaseCrncyTrnsfrAmt());
                    baseCrncyCashAmt = baseCrncyCashAmt.add(io.getBaseCrncyCashAmt());
                }
            }
        }

        out.setBaseCrncyTrnsfrAmt(baseCrncyTrnsfrAmt);
        out.setBaseCrncyCashAmt(baseCrncyCashAmt);

        return out;
    }

     // -------------------------------------------------------------------------
     // <<_calculateInterestMainProcess>>
     // 이자계산 메인처리(추상클래스에서 넘어온 데이터로 공통처리)
     // 이자계산
     // -------------------------------------------------------------------------
    private List<StlmntDtlIO> _calculateInterestMainProcess(ArrRealCore arr, String crncyCd, InterestTransactionTypeCoreEnum intTxTp, BigDecimal prncplAmt, String toDate, int arrTxSeqNbr, boolean smltn, Map<String, String> xtdInfo, List<ArrTxXtnCntntIn> arrTxXtnCntntInList) throws BizApplicationException{
        // 이자계산시 필요한 데이터 갖는 클래스 생성
        DpstIntCalculatorAbstract calculator = this._getIntCalculator(arr);
        // The product calculator checks first that it supports this transaction type, before any
        // calculation data is assembled.
        calculator.isPossibleByTransactionType(intTxTp.getValue());

        // 이자계산할 때 필요한 데이터 셋팅
        IntCalculatorIO intCalculatorIO = calculator.makeCommonInfoForCalculation(arr, crncyCd, intTxTp.getValue(), prncplAmt, null, toDate, arrTxSeqNbr, smltn, xtdInfo);

        // 이자계산
        if(logger.isDebugEnabled())
        	logger.debug("## <b> ===intCalculatorIO: {}", intCalculatorIO);
        
        // Calculation runs on the assembled IO. The last interest calculation date is then saved
        // from the IO's end date, type, sequence number and simulation flag, so it reflects
        // whatever the calculator left in the IO.
        List<StlmntDtlIO> stlmntDtlList = calculator.calculate(intCalculatorIO);
        
        if(logger.isDebugEnabled()) {
        	logger.debug("## <SHW> ===intCalculatorIO: {}", intCalculatorIO);
        	logger.debug("## <SHW> ===stlmntDtlList: {}", stlmntDtlList);
        }
        
        // 이자정산 처리후 마지막 이자계산처리일 업데이트
        this._getCalculatorCommonUtil()
			.saveLastInterestCalculationDate((ArrRealCore) intCalculatorIO.getArr(), intCalculatorIO.getIntTxTp(), intCalculatorIO.getIntCalcnEndDt(),
				intCalculatorIO.getArrTxSeqNbr(), intCalculatorIO.isSmltn());

        // 이자계산 중 생성된 거래결산사유항목리스트 추가
        if(intCalculatorIO.getArrTxXtnCntntInList() != null)
        	arrTxXtnCntntInList.addAll(intCalculatorIO.getArrTxXtnCntntInList());

        // Extension items the calculator created have been appended to the caller's list. The
        // registration step adds more items to that list and passes it to the writer.
        return stlmntDtlList;
    }

    private String _getArrCrncyCd(ArrRealCore arr) throws BizApplicationException{
        String crncyCd = arr.getCrncyCd();
        return crncyCd;
    }

    //거래보조일련번호 생성
    private int _getArrTxSeqNbr(ArrRealCore arr, InterestTransactionTypeCoreEnum intTxTp, boolean smltn) throws BizApplicationException {
        // The same ACCRUAL_BASIS_YN parameter is read again in the registration step, so both
        // places follow one institution setting.
        boolean isAccrualBasis = false;
        // 발생주의처리여부
        String instParm = this._getInstParmProvider().getInstParm(InstParamEnum.ACCRUAL_BASIS_YN.getValue());
        if (!StringCoreUtils.isEmpty(instParm) && instParm.equals(CCM01.YES)) isAccrualBasis = true;

        // A sequence number is fetched only for real runs that are not depositor information
        // extraction and not provisional settlement under accrual basis. For example, a simulated
        // termination gets 0, and a real provisional settlement gets a number only when accrual
        // basis is off.
        if( !smltn 
        && !InterestTransactionTypeCoreEnum.DEPOSITOR_INFO_EXTRACTION.equals(intTxTp)
        && (
        	!InterestTransactionTypeCoreEnum.PROVISIONAL_SETTLEMENT.equals(intTxTp) || !isAccrualBasis 
        )) 
        	return this._getArrTxMngr().getTxSeqNbr(arr.getArrId());
        
        // Zero marks that no transaction sequence number was taken. It is still passed to the
        // calculator, the tax calculator and the writers.
        return 0;
    }


    private ArrTxCore _registerTransactionHistoryAndSettlement(int arrTxSeqNbr, ArrRealCore arr, String crncyCd, CashTrnsfrEnum cashTrnsfrEnum, BigDecimal cashTrnsfrAmt, boolean smltn, boolean isIntCptlztnTrgt, InterestTransactionTypeCoreEnum intTxTp, List<StlmntDtlIO> finalStlmntDtlList, Map<String, String> xtdInfo, List<ArrTxXtnCntntIn> arrTxXtnCntntInList, String baseDt) throws BizApplicationException{
        // Accrual basis sends real provisional settlements to the accrual writer, and it is also
        // passed to the capitalization writer.
        boolean isAccrualBasis = false;

        String instParm = this._getInstParmProvider().getInstParm(InstParamEnum.ACCRUAL_BASIS_YN.getValue());
        if (!StringCoreUtils.isEmpty(instParm) && instParm.equals(CCM01.YES)) isAccrualBasis = true;

        boolean isTrmntn = false;
        String rckngDt = null;
        
        // 입력된 결산기준일로 업데이트
        if(xtdInfo != null && xtdInfo.get(IntCalcXtnInfoEnum.RECKONING_DATE.getValue()) != null)
        	rckngDt = xtdInfo.get(IntCalcXtnInfoEnum.RECKONING_DATE.getValue());
        
        // ------------------------------------------------------------------------------
        //   입력 확장정보 중 거래결산사유항목에 해당하는 부분 등록
        // ------------------------------------------------------------------------------
        if(!smltn) {
            // On real runs, each nonempty xtdInfo entry the utility recognizes as a transaction
            // extension item becomes an extension attribute. The termination code and the DTS
            // confirm flag are left out here because they are added separately below.
            for (Map.Entry<String, String> e : xtdInfo.entrySet()) {
                String xtnKey = e.getKey();
                if (this._getCalculatorArrTxUtil().isArrTxXtnInfo(xtnKey)
                    && !xtnKey.equals(ArrTxXtnInfoCoreEnum.TERMINATION_DSCD.getValue())//해지구분코드는 공통 입력값의 거래결산사유항목이다.
                    && !xtnKey.equals(ArrTxXtnInfoCoreEnum.DTS_TRANSACTION_CONFIRM_YN.getValue())//DTS거래확인여부는 아래에서 별도로 등록한다.
                    && !StringCoreUtils.isEmpty(e.getValue()) ){
                    ArrTxXtnCntntIn arrTxXtnCntntIn = new ArrTxXtnCntntIn();
                    arrTxXtnCntntIn.setXtnAtrbtNm(xtnKey);
                    arrTxXtnCntntIn.setXtnAtrbtCntnt(e.getValue());

                    arrTxXtnCntntInList.add(arrTxXtnCntntIn);
                }
            }
        }

        // DTS 거래이면 DTS거래확인여부를 N으로 등록
        if( xtdInfo != null 
    		&& xtdInfo.get(IntCalcXtnInfoEnum.DTS_TX_YN.getValue()) != null
    		&& CCM01.YES.equals(xtdInfo.get(IntCalcXtnInfoEnum.DTS_TX_YN.getValue()))) {
            // A DTS transaction always has its confirm flag registered as CCM01.NO, whatever value
            // the caller put under that key.
            ArrTxXtnCntntIn arrTxXtnCntntIn = new ArrTxXtnCntntIn();				
            arrTxXtnCntntIn.setXtnAtrbtNm(ArrTxXtnInfoCoreEnum.DTS_TRANSACTION_CONFIRM_YN.getValue());
            arrTxXtnCntntIn.setXtnAtrbtCntnt(CCM01.NO);
            arrTxXtnCntntInList.add(arrTxXtnCntntIn);
        }

        Boolean isProvisional = false;

        switch (intTxTp) {

        // Under accrual basis, a real provisional settlement goes to the accrual writer and
        // returns at once. This skips the remark lookup, the termination code and withdrawal-order
        // registration. Otherwise the type is marked provisional.
        case PROVISIONAL_SETTLEMENT:
            // 발생주의이면 발생주의용 결산내역으로 기록한다.
            if(isAccrualBasis && !smltn) {
            	return this._getCalculatorArrTxUtil().writeArrTxCoreSettlementForAccrual(arrTxSeqNbr, arr, crncyCd, cashTrnsfrEnum, cashTrnsfrAmt, null, finalStlmntDtlList, rckngDt, arrTxXtnCntntInList);
            }
            isProvisional = true;
            break;
            
        // Depositor information extraction writes its own record, keyed by processing date and
        // sequence number, only on real runs. It always returns null, so its output totals are
        // zero.
        case DEPOSITOR_INFO_EXTRACTION:    // 이자매출 처리
        	if(!smltn) {
        		this._getCalculatorArrTxUtil().writeArrTxCoreDepositorInfoExtraction(arr, finalStlmntDtlList
	        		, xtdInfo.get(IntCalcXtnInfoEnum.PRCSNG_DT.getValue()) 
	        		, xtdInfo.get(IntCalcXtnInfoEnum.PRCSNG_SEQ_NBR.getValue())
	        		);
        	}
        	return null;
        	
        // Inquiry records nothing and returns null whether or not it is simulated.
        case INQUIRE:
        	return null;
        	
        case TERMINATION:       // 해지시 해지구분코드 저장
            isTrmntn = true;
            break;

        // When deposit-date history is managed by nth selection, the caller's withdrawal-order
        // JSON in xtdInfo is queued as an extension item. _registerWithdrawalOrderList later turns
        // it into withdrawal order rows.
        case PARTIAL_WITHDRAWAL: {
        	ArrBalCore arrBal = this._getArrBalMngr().getArrPrincipalBalCore(arr, arr.getCrncyCd());
        	if(xtdInfo != null && DepositDateHistoryManagementWayCodeEnum.NTH_SELECTION.getValue().equals(arrBal.getBalMgmtP().getDpstDtHstMgmtWayCd())) {
	            ArrTxXtnCntntIn arrTxXtnCntntIn = new ArrTxXtnCntntIn();
	            arrTxXtnCntntIn.setXtnAtrbtNm(IntCalcXtnInfoEnum.WITHDRAWAL_ORDER_JSON.getValue());
	            arrTxXtnCntntIn.setXtnAtrbtCntnt(xtdInfo.get(IntCalcXtnInfoEnum.WITHDRAWAL_ORDER_JSON.getValue()));
	            arrTxXtnCntntInList.add(arrTxXtnCntntIn);
        	}
        	break;
        }

        default:
        	break;
        }

        // Everything from here on writes data, so simulations skip it and return null.
        if(!smltn) {
            String remark = _getRemarkNm(intTxTp, xtdInfo);

            if(isTrmntn) {
                String trmntnDscd = null;

                if(xtdInfo == null) trmntnDscd = null;
                else trmntnDscd = xtdInfo.get(ArrTxXtnInfoCoreEnum.TERMINATION_DSCD.getValue());

                // With no termination code from the caller, one is derived from the rate type
                // codes on the calculation lines. Early termination, maturity forward and
                // after-maturity map to the matching termination codes, and if several lines
                // match, the last one scanned wins.
                if(StringCoreUtils.isEmpty(trmntnDscd))
                    for(StlmntDtlIO dtlIo : finalStlmntDtlList) {
                        if(dtlIo.getStlmntCalcnDList() != null && !dtlIo.getStlmntCalcnDList().isEmpty()) {
                            for(StlmntCalcnDtlIO io : dtlIo.getStlmntCalcnDList()) {
                                if(!StringCoreUtils.isEmpty(io.getIntRtDscd()))
                                    switch (IntRtDscdEnum.getEnum(io.getIntRtDscd())) {
                                    case ERLY_TRMNTN: trmntnDscd = TrmntnDscdCoreEnum.EARLY.getValue(); break;
                                    case MATURITY_FORWARD: trmntnDscd =TrmntnDscdCoreEnum.SHRTN_MTRTY.getValue(); break;
                                    case  AF_MATURITY :trmntnDscd = TrmntnDscdCoreEnum.AFTER_MATURITY.getValue(); break;
                                    default: break;
                                    }
                            }
                        }
                    }

                // The derived or supplied termination code is stored as an extension attribute
                // only when it is nonempty.
                if(!StringCoreUtils.isEmpty(trmntnDscd)){
                    ArrTxXtnCntntIn parm = new ArrTxXtnCntntIn();
                    parm.setXtnAtrbtNm(ArrTxXtnInfoCoreEnum.TERMINATION_DSCD.getValue());
                    parm.setXtnAtrbtCntnt(trmntnDscd);
                    arrTxXtnCntntInList.add(parm);
                }
                
                // 해지시 출금순서를 기록
            	ArrBalCore arrBal = this._getArrBalMngr().getArrPrincipalBalCore(arr, arr.getCrncyCd());
            	// On termination with nth-selection history, the daily principal balance history
            	// from the open date to baseDt is turned into JSON by the common utility. That
            	// JSON is queued as the withdrawal order.
            	if(DepositDateHistoryManagementWayCodeEnum.NTH_SELECTION.getValue().equals(arrBal.getBalMgmtP().getDpstDtHstMgmtWayCd())) {
            		List<ArrXtnBalOut> arrXtnBalOutList = this._getArrBalMngr().getExtendDailyBalHistory(
            				arr, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.CURRENT.getValue(), arr.getArrOpnDt(), baseDt);
                	if(arrXtnBalOutList != null && arrXtnBalOutList.size() > 0) {
	            		ArrTxXtnCntntIn arrTxXtnCntntIn = new ArrTxXtnCntntIn();
	            		arrTxXtnCntntIn.setXtnAtrbtNm(IntCalcXtnInfoEnum.WITHDRAWAL_ORDER_JSON.getValue());
	            		arrTxXtnCntntIn.setXtnAtrbtCntnt(
	            				this._getCalculatorCommonUtil().convertObjectToString(arrXtnBalOutList));
                		arrTxXtnCntntInList.add(arrTxXtnCntntIn);
                	}
            	}
            }
            
            // 출금순서 기록이 필요할 때
            // 예) TERMINATION
            this._registerWithdrawalOrderList(arr, arrTxXtnCntntInList, arrTxSeqNbr);

            // Withdrawal orders have already been registered for every real run that reaches this
            // point. Capitalizing types go to the capitalization writer, provisional settlement to
            // the provisional writer, and all others to the general writer with the termination
            // flag.
            if(isIntCptlztnTrgt){
                return this._getCalculatorArrTxUtil().writeArrTxCoreSettlementForCapitalization(arrTxSeqNbr, arr, crncyCd, cashTrnsfrEnum, cashTrnsfrAmt, remark, finalStlmntDtlList, isAccrualBasis, rckngDt, arrTxXtnCntntInList);
            } else if(isProvisional) {
            	// 가수금
                return this._getCalculatorArrTxUtil().writeArrTxCoreProvisionalSettlement(arrTxSeqNbr, arr, crncyCd, cashTrnsfrEnum, cashTrnsfrAmt, remark, finalStlmntDtlList, rckngDt, arrTxXtnCntntInList);
            } else return this._getCalculatorArrTxUtil().writeArrTxCoreSettlement(arrTxSeqNbr, arr, crncyCd, cashTrnsfrEnum, cashTrnsfrAmt, remark, finalStlmntDtlList, isTrmntn, rckngDt, arrTxXtnCntntInList);
        }
        return null;
    }
    
	/**
	 * Only the first WITHDRAWAL_ORDER_JSON item is used. Its JSON becomes balance rows, and each
	 * row becomes a withdrawal order carrying this arrangement, the context transaction date,
	 * txSeqNbr, the row's balance date and the row's balance as the amount.
	 */
	private void _registerWithdrawalOrderList(ArrRealCore arr, List<ArrTxXtnCntntIn> arrTxXtnCntntInList, int txSeqNbr) throws BizApplicationException {
		// 출금순서를 구하는 부분
        List<BalWhdrwlOrderIO> balWhdrwlOrderIOList = new ArrayList<BalWhdrwlOrderIO>();
        for(ArrTxXtnCntntIn out : arrTxXtnCntntInList) {
        	if(logger.isDebugEnabled())
        		logger.debug("HHH out = {}", out);
        	if(!out.getXtnAtrbtNm().equals(IntCalcXtnInfoEnum.WITHDRAWAL_ORDER_JSON.getValue())) continue;

        	String withdrawalJson = out.getXtnAtrbtCntnt();
        	if(logger.isDebugEnabled())
        		logger.debug("HHH withdrawalJson = {}", withdrawalJson);

        	List<ArrXtnBalOut> arrXtnBalList = _convertObjectByString(withdrawalJson);

        	if(logger.isDebugEnabled())
        		logger.debug("HHH arrXtnBalList = {}", arrXtnBalList);

            for(ArrXtnBalOut arrXtnBalOut : arrXtnBalList) {

            	if(logger.isDebugEnabled())
            		logger.debug("HHH arrXtnBalOut = {}", arrXtnBalOut);

            	BalWhdrwlOrderIO balWhdrwlOrderIO = new BalWhdrwlOrderIO();

            	balWhdrwlOrderIO.setArrId(arr.getArrId());
            	balWhdrwlOrderIO.setTxDt(_getCmnContext().getTxDate());
            	balWhdrwlOrderIO.setTxSeqNbr(txSeqNbr);
            	balWhdrwlOrderIO.setBalDt(arrXtnBalOut.getBalDt());
            	balWhdrwlOrderIO.setTxAmt(arrXtnBalOut.getBal());

            	balWhdrwlOrderIOList.add(balWhdrwlOrderIO);
            	if(logger.isDebugEnabled())
            		logger.debug("HHH balWhdrwlOrderIO = {}", balWhdrwlOrderIO);

            }

            // The item is removed so it is not passed to the writer as a plain attribute. The
            // break right after removal stops the for-each from continuing over the list it has
            // just changed.
            arrTxXtnCntntInList.remove(out);
        	break;
        }

        if(logger.isDebugEnabled())
        	logger.debug("HHH balWhdrwlOrderIOList = {}", balWhdrwlOrderIOList);

        // Registration is called even when no order item was found, in which case the list is
        // empty.
        this._getBalWhdrwlOrder().registerListBalWhdrwlOrder(balWhdrwlOrderIOList);
	}

    // 코드테이블에서 비고명 구하기
    private String _getRemarkNm(InterestTransactionTypeCoreEnum intTxTp, Map<String, String> xtdInfo) throws BizApplicationException {
        // A caller-supplied remark in xtdInfo takes precedence.
        if(xtdInfo != null && !StringCoreUtils.isEmpty(xtdInfo.get(IntCalcXtnInfoEnum.TX_REMARK.getValue())))
        	return xtdInfo.get(IntCalcXtnInfoEnum.TX_REMARK.getValue());

        //Cd Read하여 비고 명 조회.
        CmnCdCheckIn cmnCdCheckIn = new CmnCdCheckIn();
        // Otherwise the code name for the transaction type value is looked up in code group 50040.
        // The remark is null when no code is returned.
        cmnCdCheckIn.setCdNbr("50040");
        cmnCdCheckIn.setCd(intTxTp.getValue());
        CmnCdCheckOut cmnCdCheckOut = this._getCd().getCode(cmnCdCheckIn);

        return cmnCdCheckOut == null ? null : cmnCdCheckOut.getCdNm();
    }

    // 이자원본세입 대상 계좌여부
    private boolean _isIntCapitalizationTarget(InterestTransactionTypeCoreEnum intTxTp, ArrRealCore arr) throws BizApplicationException {
        
    	// Termination and partial withdrawal never capitalize, and settlement always does.
    	// Interest payment capitalizes only when the arrangement has a capitalization base value,
    	// and all other types do not.
    	switch (intTxTp) {
        case TERMINATION:                           // 원금정산, 이자계산시 정산상세를 태운다.
        case PARTIAL_WITHDRAWAL:              // 원금정산, 이자계산시 정산상세를 태운다.
            return false;

        case SETTLEMENT: return true;
        
        case INTEREST_PAYMENT:
            if(this._isIntCptlztnTrgt(arr)) 
            	return true;
            
            return false;

        default: return false;
        }
    }

    // 원금정산상세 생성
    private StlmntDtlIO _makePrincipalStlmntDtl(InterestTransactionTypeCoreEnum intTxTp, boolean isIntCptlztnTrgt, String arrOpnDt, String intCalcnStartDt, String intCalcnEndDt, BigDecimal prncplAmt, BigDecimal stlmntAmt) {
    	
    	// Termination and partial withdrawal always get a principal line. Settlement and interest
    	// payment get one only when capitalizing, and all other types return null.
    	switch (intTxTp) {
        case TERMINATION:                           // 원금정산, 이자계산시 정산상세를 태운다.
        case PARTIAL_WITHDRAWAL:                            // 원금정산, 이자계산시 정산상세를 태운다.
            break;

        case SETTLEMENT:
            if(!isIntCptlztnTrgt){ return null; }
            break;

        case INTEREST_PAYMENT:
            if(!isIntCptlztnTrgt){ return null; }
            break;

        default: return null;
    	}

        StlmntDtlIO stlmntDtl = new StlmntDtlIO();
        stlmntDtl.setAmtTpCd(AmtTpCoreEnum.PRNCPL.getValue());      //금액유형
        stlmntDtl.setPrchsRtrnYn(CCM01.NO);                         //매입반환여부
        stlmntDtl.setCalcnBaseAmtTpCd(CalcnBaseAmtTpEnum.BALANCE.getValue()); //계산기준금액유형코드

        // A capitalization line deposits net interest for the period from the last calculation
        // date to the base date. Otherwise the line withdraws the principal, which for partial
        // withdrawal is the withdrawn amount, for the period from the open date to the base date.
        if(isIntCptlztnTrgt) {
            stlmntDtl.setStlmntTotAmt(stlmntAmt);        //정산총금액
            stlmntDtl.setCalcnBaseAmt(stlmntAmt);
            stlmntDtl.setCalcnStartDt(intCalcnStartDt);  //기간시작
            stlmntDtl.setCalcnEndDt(intCalcnEndDt);      //기간종료
            stlmntDtl.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue()); //입출금구분 
        } else {
            stlmntDtl.setCalcnBaseAmt(prncplAmt);       //계산기준금액
            stlmntDtl.setStlmntTotAmt(prncplAmt);      //정산총금액
            stlmntDtl.setCalcnStartDt(arrOpnDt);  //기간시작
            stlmntDtl.setCalcnEndDt(intCalcnEndDt);     //기간종료
            stlmntDtl.setDpstWhdrwlDscd(DpstWhdrwlEnum.WHDRWL.getValue()); //입출금구분 
        }

        // A principal line carries no calculation detail, so the termination code scan finds
        // nothing on it.
        stlmntDtl.setStlmntCalcnDList(null);

        return stlmntDtl;
    }
    

    // 이자원본세입 대상 계좌여부
    private boolean _isIntCptlztnTrgt(ArrRealCore arr) throws BizApplicationException {
        // Uses the condition's current value, whereas _checkStlmntPsblYn tests its default value.
        ArrCndCore arrCnd = arr.getArrCndCore(PdCndEnum.DEPOSIT_CAPITALIZATION_BASE.getValue());//부채이자원본세입자여부
        if (arrCnd != null && !StringCoreUtils.isEmpty(arrCnd.getCndVal()))	return true;
        return false;
    }

    // 원금 구하기(전달받은 값 있으면 ---> 원금 ---> 계좌 기준일 잔)
    private BigDecimal _getPrncplAmt(ArrRealCore arr, String crncyCd, BigDecimal prncplAmt) throws BizApplicationException {
    	// A nonzero amount passed in is used as is. Null or zero falls back to the last principal
    	// balance, and it stays as passed when no balance record exists.
    	if(prncplAmt != null && prncplAmt.compareTo(BigDecimal.ZERO) != 0) 
    		return prncplAmt;
    	
    	ArrBalCore arrBal = this._getArrBalMngr().getArrPrincipalBalCore(arr, crncyCd);
        if(arrBal != null)
            prncplAmt = arrBal.getLastBal();

        return prncplAmt;
    }

    // 비정상처리여부구하기
    private Boolean _isAbnormalPrcsYn(ArrRealCore arr, String baseDt) throws BizApplicationException {
        boolean unUsalPrcsYn = false;

        // Calculation and tax are skipped when baseDt is not after the open date, for example on
        // the opening day itself. The principal line and record writing still run with zero
        // interest.
        if(arr.getArrOpnDt().compareTo(baseDt) >= 0 )
            unUsalPrcsYn = true;
        else
            unUsalPrcsYn = false;

        return unUsalPrcsYn;
    }
    
     // -------------------------------------------------------------------------
     // <<_getIntCalculator>>
     // 이자계산 추상클래스 실제 구현 클래스 호출
     // -------------------------------------------------------------------------
    private DpstIntCalculatorAbstract _getIntCalculator(ArrRealCore arr)
        throws BizApplicationException{
        //클래스명에 해당되는 빈명 client 객체 얻기
        String stlmntClassNm = this._getStlmntClassNmByPdCnd(arr);

        if(logger.isDebugEnabled())
        	logger.debug("HHH stlmntClassNm = {}", stlmntClassNm);

        // The bean name comes from the product's interest calculation way, and a null bean raises
        // AAPSTE0009 naming the bean that was looked up.
        DpstIntCalculatorAbstract calculator = (DpstIntCalculatorAbstract) CbbApplicationContext.getBean(stlmntClassNm);

        if(calculator == null){
            throw new BizApplicationException("AAPSTE0009", new Object[]{stlmntClassNm});
        }

        return calculator;
    }

    private String _getStlmntClassNmByPdCnd(ArrRealCore arr) throws BizApplicationException{

        // 계좌의 이자계산방법 상품조건을 구한다.
        ArrCndCore listVal = arr.getArrCndCore(PdCndEnum.INTEREST_CALCULATION_WAY.getValue());//이자계산방법

        // The default value of the interest calculation way condition selects the enum, and its
        // class name is used as the calculator bean name.
        return PdCndInterestCalculationWay.getEnum(listVal.getCndValDefault()).getClassName();
    }
    
    // 만기후 일부해지 넘어갔을 경우. return true
    private boolean _isPartialWithdrawalAfterMaturity(InterestTransactionTypeCoreEnum intTxTp, ArrRealCore arr, String baseDt) {
    	// Returns true only for a partial withdrawal on an arrangement that has a maturity date,
    	// when baseDt is on or after that date.
    	if (!InterestTransactionTypeCoreEnum.PARTIAL_WITHDRAWAL.equals(intTxTp)) return false;
    	if (StringCoreUtils.isEmpty(arr.getArrMtrtyDt())) return false;
    	if (baseDt.compareTo(arr.getArrMtrtyDt()) >= 0) return true;
    	return false;
    }
    
    private List<ArrXtnBalOut> _convertObjectByString(String whdrwlOrderJson) throws BizApplicationException {
    	ArrayList<ArrXtnBalOut> arrXtnBalList = null;
    	// Parses the order JSON with the context's data mapper into a list of balance rows. Any
    	// parse failure is logged and rethrown as AAPSTE0124 with the exception message.
    	ObjectMapper mapper = CbbApplicationContext.<ObjectMapper>getDataMapper();
		try {
			arrXtnBalList = (ArrayList<ArrXtnBalOut>) mapper.readValue(whdrwlOrderJson,
					new TypeReference<List<ArrXtnBalOut>>(){});
		} catch (Exception e) {
			logger.info("ERROR : {}", e);
			throw new BizApplicationException("AAPSTE0124", new Object[]{e.getMessage()});
		}

		return arrXtnBalList;
	}
	
    
    /**
     * Each getter follows the same lazy pattern: look up once when the field is null, then return
     * the stored bean.
     */
    private ArrBalCoreMngrImpl _getArrBalMngr() {
        if (this.arrBalMngr == null) {
            this.arrBalMngr = CbbApplicationContext.getBean(ArrBalCoreMngrImpl.class, this.arrBalMngr);
        }
        return this.arrBalMngr;
    }

    private ArrTxCoreMngrImpl _getArrTxMngr() {
        if (this.arrTxMngr == null) {
            this.arrTxMngr = CbbApplicationContext.getBean(ArrTxCoreMngrImpl.class, this.arrTxMngr);
        }
        return this.arrTxMngr;
    }

    private IntDateCoreUtilImpl _getIntDateUtil() {
        if (this.intDateUtil == null) {
            this.intDateUtil = CbbApplicationContext.getBean(IntDateCoreUtilImpl.class, this.intDateUtil);
        }
        return this.intDateUtil;
    }

    private Cd _getCd() {
        if (this.cd == null) {
            this.cd = CbbApplicationContext.getBean(Cd.class, this.cd);
        }
        return this.cd;
    }

    private CalculatorArrTxCoreUtil _getCalculatorArrTxUtil() {
        if (this.calculatorArrTxUtil == null) {
            // This bean and the common utility below are looked up by a fixed bean name rather
            // than by type.
            this.calculatorArrTxUtil = CbbApplicationContext.getBean("galralia.corebanking.settlement.settlement.business.CalculatorArrTxUtil", this.calculatorArrTxUtil);
        }
        return this.calculatorArrTxUtil;
    }

    private TaxCalculatorCore _getTaxCalculator() {
        if (this.taxCalculator == null) {
            this.taxCalculator = CbbApplicationContext.getBean(TaxCalculatorCore.class, this.taxCalculator);
        }
        return this.taxCalculator;
    }

    private InstParmProvider _getInstParmProvider() {
        if (this.instParmProvider == null) {
            this.instParmProvider = CbbApplicationContext.getBean(InstParmProvider.class, this.instParmProvider);
        }
        return this.instParmProvider;
    }
    
    private CalculatorCommonCoreUtil _getCalculatorCommonUtil() {
        if (this.calculatorCommonUtil == null) {
            this.calculatorCommonUtil = CbbApplicationContext.getBean("galralia.corebanking.settlement.interestcalculationdeposit.business.CalculatorCommonUtil", this.calculatorCommonUtil);
        }
        return this.calculatorCommonUtil;
    }
    
    private BalWhdrwlOrder _getBalWhdrwlOrder() {
        if (this.balWhdrwlOrder == null) {
            this.balWhdrwlOrder = CbbApplicationContext.getBean(BalWhdrwlOrder.class, this.balWhdrwlOrder);
        }
        return this.balWhdrwlOrder;
    }
    
    private CmnContextCore _getCmnContext() {
        if (this.cmnContext == null) {
        	this.cmnContext = (CmnContextCore) CbbApplicationContext.getBean(CmnContextCore.class, this.cmnContext);
        }
        return this.cmnContext;
    }
}
