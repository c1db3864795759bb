package galralia.corebanking.core.settlement.interestcalculationdeposit.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.DateCalculatorCore;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.DtDscdEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndLstCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.arrangementbalance.business.ArrBalCoreMngrImpl;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrXtnBalOut;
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
import galralia.corebanking.product.enums.InstallmentAgreementPenaltyInterestApplyWayDistinctionCodeEnum;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.pdcondition.MaturityInterestApplyMethodDscdEnum;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Deposit interest calculation 적립식 예금 이자계산  클래스
 */
@BxmCategory(logicalName = "Interest Calculator Deposit Regular Installment")
@CbbClassInfo(classType = "BO")
public class DpstIntCalculatorCoreRegularInstlmnt extends DpstIntCalculatorAbstract {

	final Logger logger = LoggerFactory.getLogger(this.getClass());

	private ArrBalCoreMngrImpl arrBalMngr;
	private CalculatorCommonCoreUtil calculatorCommonUtil;
	private DateCalculatorCore dateCalculator;

	/**
	 * 가능한 거래인지 결정
	 * 1. 원금 입출(PARTIAL_WITHDRAWAL),
	 * 2. 수동 정산(PROVISIONAL_SETTLEMENT),
	 * 3. 계좌해지(TERMINATION),
	 * 4.거래 내역 조회 (DEPOSITOR_INFO_EXTRACTION)
	 * 가 가능하다.
	 *
	 * @param  String intTxTp = 이자 거래 종류
	 * @throws BizApplicationException 지원하지 않는 거래 종류인 경우
	 */
	@Override
	public boolean isPossibleByTransactionType(String intTxTp) throws BizApplicationException{
		switch(InterestTransactionTypeCoreEnum.getEnum(intTxTp)){
			case PARTIAL_WITHDRAWAL:
			case PROVISIONAL_SETTLEMENT:
			case TERMINATION:
			case DEPOSITOR_INFO_EXTRACTION:
				return true;
			default:
				// Any other type raises AAPSTE0100 with the type code.
				throw new BizApplicationException("AAPSTE0100",new Object[] { intTxTp });
		}
	}

	/**
	 * 이자 계산 후 정산 정보 생성<br>
	 * @param intCalculatorIO = 이자 계산기 input 객체
	 * @return List<StlmntDtlIO> = 정산 내역 리스트
	 * @throws BizApplicationException
	 */
	@Override
	@BxmCategory(logicalName = "Calculate Interest")
	public List<StlmntDtlIO> calculate(IntCalculatorIO intCalculatorIO) throws BizApplicationException {

		List<StlmntCalcnDtlIO> stlmntCalcnDList = _calculateInterest(intCalculatorIO);
		// Settlement is built with BALANCE as the calculation base amount type.
		List<StlmntDtlIO> stlmntDtlIOList = super.makeInterestSettlementInformation(intCalculatorIO,stlmntCalcnDList, CalcnBaseAmtTpEnum.BALANCE.getValue(),null);

		return stlmntDtlIOList;
	}

	/**
	 * 이자 거래 종류별 이자 계산<br>
	 *
	 * 						1. 원금입출<br>
	 * 						2. 수동정산, 거래 내역 조회<br>
	 * 						3. 계좌해지<br>
	 * @param intCalculatorIO = 이자 계산기 input 객체
	 * @return List<StlmntCalcnDtlIO> = 정산 세부내역 리스트
	 * @throws BizApplicationException
	 */
	private List<StlmntCalcnDtlIO> _calculateInterest(IntCalculatorIO intCalculatorIO) throws BizApplicationException{

		List<StlmntCalcnDtlIO> stlmntCalcnDList = new ArrayList<StlmntCalcnDtlIO>();

		switch(InterestTransactionTypeCoreEnum.getEnum(intCalculatorIO.getIntTxTp())){
			case PARTIAL_WITHDRAWAL:
				super.makePartialWithdrawSettlementByXtnBal(intCalculatorIO, stlmntCalcnDList);
				break;
			case PROVISIONAL_SETTLEMENT:
			case DEPOSITOR_INFO_EXTRACTION:
				_makeProvisionalSettlement(intCalculatorIO,stlmntCalcnDList);
				break;
			case TERMINATION:
				_makeTerminationSettlement(intCalculatorIO,stlmntCalcnDList);
				break;
			default:
				break;
		}
		return stlmntCalcnDList;
	}

	/**
	 * 수동정산
	 * 1. 만기 전
	 * 2. 만기 후 (완납 계좌)
	 * Case로 경우를 나눈다.
	 * @param intCalculatorIO = 이자계산기 input 객체
	 * @param stlmntCalcnDList = 정산 세부 내역 리스트
	 * @throws BizApplicationException
	 */
	private void _makeProvisionalSettlement(IntCalculatorIO intCalculatorIO, List<StlmntCalcnDtlIO> stlmntCalcnDList)throws BizApplicationException{
		// A fully paid account past its calculation-base maturity earns installment interest only
		// up to arrangement maturity, then after-maturity interest on that sum; otherwise interest
		// runs to the end date.
		if(_isTotalPaymentAccount(intCalculatorIO) && intCalculatorIO.getIntCalcnEndDt().compareTo(intCalculatorIO.getCalcnBaseMtrtyDt())>0){
			_makeProvisionalSettlement(intCalculatorIO,stlmntCalcnDList, intCalculatorIO.getArr().getArrMtrtyDt());
			BigDecimal sumAmt = super.sumTotalInterestAmount(stlmntCalcnDList);
			super.makeSettlementDetailAfterMaturity(sumAmt, intCalculatorIO, stlmntCalcnDList);
		} else {
			_makeProvisionalSettlement(intCalculatorIO,stlmntCalcnDList, intCalculatorIO.getIntCalcnEndDt());
		}
	}

	/**
	 * 계좌 해지
	 * 1. 중도해지
	 * 2. 만기까지 정상 이자
	 * 3. 입금지연 이자
	 * 4. 만기 앞당김 / 휴일
	 * 5. 만기 후
	 * @param intCalculatorIO = 이자계산기 input 객체
	 * @param stlmntCalcnDList = 정산 세부 내역 리스트
	 * @throws BizApplicationException
	 */
	private void _makeTerminationSettlement(IntCalculatorIO intCalculatorIO,List<StlmntCalcnDtlIO> stlmntCalcnDList)throws BizApplicationException{
		BigDecimal sumAmt = BigDecimal.ZERO;
		BigDecimal instlmntAmt = getCndRngVal(intCalculatorIO.getArr(), PdCndEnum.INSTALLMENT_AMOUNT.getValue());
		BigDecimal instlmntPrd = getCndRngVal(intCalculatorIO.getArr(), PdCndEnum.CONTRACT_TERM.getValue());
		// Target = installment amount × contract term, e.g. 100,000 × 12 = 1,200,000.
		BigDecimal instlmntTrgtAmt = instlmntAmt.multiply(instlmntPrd);
		BigDecimal normalIntAmt = BigDecimal.ZERO;

		ArrBalCore arrBal = _getArrBalMngr().getArrBalCore((ArrRealCore) intCalculatorIO.getArr(), AmtTpCoreEnum.PRNCPL.getValue(),BalTpCoreEnum.CURRENT.getValue(),intCalculatorIO.getCrncyCd());
		BigDecimal instlmntBal = BigDecimal.ZERO;
		// Without a balance record the balance stays zero, so any positive target marks the
		// account unpaid.
		if(arrBal != null){
			// Paid status here uses the balance on the maturity date, while _isTotalPaymentAccount
			// uses the last balance; the two can disagree.
			instlmntBal = arrBal.getDailyBal(intCalculatorIO.getArr().getArrMtrtyDt());
		}

		boolean isUnPaid = instlmntTrgtAmt.compareTo(instlmntBal)>0;
		String fwrdPssblMtrtyDt = super.calculateForwardMaturityDate(intCalculatorIO);

		// Must run before _isEarlyTermination, which reads the pure delay days this stores on
		// intCalculatorIO; moved later, that check would see a stale or unset count.
		_setPureDepositDelayDays(intCalculatorIO);

		if(_isEarlyTermination(intCalculatorIO,fwrdPssblMtrtyDt)){

			// The early-termination path is skipped only when the penalty way is not
			// EARLY_TERMINATION_INTEREST, the end date is on or after arrangement maturity and the
			// target is fully paid; otherwise the early-termination rows are the whole result.
			boolean isSkip = !InstallmentAgreementPenaltyInterestApplyWayDistinctionCodeEnum.EARLY_TERMINATION_INTEREST.getValue().equals(_getDefaultListConditionValue(intCalculatorIO.getArr(), PdCndEnum.INSTALLMENT_AGREEMENT_PENALTY_INTEREST_APPLY_WAY.getValue()))
							&& intCalculatorIO.getIntCalcnEndDt().compareTo(intCalculatorIO.getArr().getArrMtrtyDt())>=0 && !isUnPaid;

			if(!isSkip){
				stlmntCalcnDList.addAll(super.makeSettlementDetailInstallmentEarlyTerminationByXtnBal(intCalculatorIO));
				return;
			}
		}

		// normalIntAmt is captured before the delay row is added, so the maturity-forward step
		// below receives the installment target plus normal interest only.
		if(super.isMaturityForwardTarget(fwrdPssblMtrtyDt,intCalculatorIO) || intCalculatorIO.getIntCalcnEndDt().compareTo(intCalculatorIO.getArr().getArrMtrtyDt())>=0) {
			_makeSettlementDetailInstallmentNormal(intCalculatorIO, stlmntCalcnDList, intCalculatorIO.getArr().getArrMtrtyDt());
			sumAmt = super.sumTotalInterestAmount(stlmntCalcnDList);
			normalIntAmt = sumAmt;
		}

		// Delay interest is capped at sumAmt; if normal interest was not computed above, sumAmt is
		// still zero and the delay row settles at zero.
		if(_isDepositDelayTarget(intCalculatorIO,fwrdPssblMtrtyDt,isUnPaid)) {
			_makeSettlementDetailDepositDelay(sumAmt, intCalculatorIO, stlmntCalcnDList);
			sumAmt = super.sumTotalInterestAmount(stlmntCalcnDList);
		}
		if(super.isMaturityForwardTarget(fwrdPssblMtrtyDt,intCalculatorIO)){
			if(isUnPaid || intCalculatorIO.getIntCalcnEndDt().compareTo(intCalculatorIO.getArr().getArrMtrtyDt())<0){
				// Base date is arrangement maturity when terminating before it, otherwise the
				// calculation-base maturity date; runs only when unpaid or before maturity.
				super.makeSettlementDetailMaturityForward((intCalculatorIO.getIntCalcnEndDt().compareTo(intCalculatorIO.getArr().getArrMtrtyDt())<0 ? intCalculatorIO.getArr().getArrMtrtyDt() : intCalculatorIO.getCalcnBaseMtrtyDt())
						, sumAmt, intCalculatorIO, stlmntCalcnDList,(instlmntTrgtAmt.add(normalIntAmt)));
			}
		} else {
			if(super.hasHolidayPeriod(intCalculatorIO)){
				super.makeSettlementDetailMaturityHoliday(intCalculatorIO,stlmntCalcnDList, instlmntTrgtAmt);
				sumAmt = super.sumTotalInterestAmount(stlmntCalcnDList);
			}
			// After-maturity interest is added only when the end date is later than the last
			// calculation date.
			if(intCalculatorIO.getIntCalcnEndDt().compareTo(intCalculatorIO.getLastCalcnDt())>0){
				super.makeSettlementDetailAfterMaturity(sumAmt, intCalculatorIO, stlmntCalcnDList);
			}
		}
		if(logger.isDebugEnabled()){
			logger.debug("##j _isComparisonTarget: {} ", _isComparisonTarget(intCalculatorIO, stlmntCalcnDList));
		}
		// Only when a row has the DPST code and the penalty way is MAX is the early-termination
		// amount compared and the larger kept.
		if(_isComparisonTarget(intCalculatorIO, stlmntCalcnDList)){
			_getCalculationInterestMaxAmount(intCalculatorIO, stlmntCalcnDList);
		}
	}

	/**
	 * 적립식 예금 최초 가입 일 부터 만기 일 까지 이자 계산, 정산세부내역 ( 정기적립식 약정 이율 )<br>
	 * @param intCalculatorIO - 이자계산 입력 객체
	 * @param stlmntCalcnDList - 정산 세부 내역 리스트
	 * @param endDt - 종료일
	 * @return List<StlmntCalcnDtlIO> - 정산 세부 내역 리스트
	 */
	protected List<StlmntCalcnDtlIO> _makeSettlementDetailInstallmentNormal(IntCalculatorIO intCalculatorIO, List<StlmntCalcnDtlIO> stlmntCalcnDList,String endDt) throws BizApplicationException {
		StlmntCalcnDtlIO stCalcnD = null;
		int mnthCnt = 0;
		int totMnthCnt = 0; //전체 개월
		String startDt = intCalculatorIO.getArr().getArrOpnDt();
		// Rates span interest start to arrangement maturity, whatever endDt is.
		List<ArrIntRt> intLst = getArrInterestRate(intCalculatorIO,IntRtDscdEnum.NORMAL.getValue(), intCalculatorIO.getIntCalcnStartDt(),intCalculatorIO.getArr().getArrMtrtyDt());

		// More than one normal rate period in the range raises AAPSTE0062, so the loop builds at
		// most one row.
		if(intLst!=null && intLst.size()>CCM01.ONE.intValue()) throw new BizApplicationException("AAPSTE0062",null);

		for(ArrIntRt intRt : intLst) {
			stCalcnD = _makeNormalBaseInfo(intCalculatorIO);
			stCalcnD.setAplyIntRt(intRt.getAplyRt());
			stCalcnD.setAgrmntIntRt(intRt.getDpstInsrncAgrmntIntRt());
			// Months run to the earlier of endDt and the rate's end date, less the months already
			// counted.
			if(endDt.compareTo(intRt.getEndDt())>0) {
				mnthCnt = DateCoreUtils.getPeriodBetweenMonth(intCalculatorIO.getArr().getArrOpnDt(), intRt.getEndDt())-totMnthCnt;
			} else {
				mnthCnt = DateCoreUtils.getPeriodBetweenMonth(intCalculatorIO.getArr().getArrOpnDt(), endDt)-totMnthCnt;
			}

			_calculateInstallmentNormalInterest(mnthCnt, totMnthCnt, stCalcnD, intCalculatorIO);
			
			// Each row is rounded on its own before it is added.
			stCalcnD.setStlmntAmt(_getCalculatorCommonUtil().getRoundAmountByInstParam(intCalculatorIO.getArr(),stCalcnD.getStlmntAmt(), intCalculatorIO.getCrncyCd()));
			
			//총개수 셋팅
			totMnthCnt+=mnthCnt;

			stCalcnD.setCalcnStartDt(startDt);
			// End date is open date plus the months counted so far, so consecutive rows join month
			// by month.
			stCalcnD.setCalcnEndDt(_getDateCalculator().calculateDate(intCalculatorIO.getArr().getArrOpnDt(), totMnthCnt, DtDscdEnum.MONTH));
			stCalcnD.setCalcnMnthCnt(DateCoreUtils.getPeriodBetweenMonth(stCalcnD.getCalcnStartDt(), stCalcnD.getCalcnEndDt()));
			// Taken before the end date may be overwritten below, so the next row starts from the
			// month-based date, not the calculation-base maturity date.
			startDt = stCalcnD.getCalcnEndDt();
			// The row that reaches endDt shows the calculation-base maturity date as its end, and
			// that is the date setLastCalcnDt after the loop copies into the last calculation date.
			if(stCalcnD.getCalcnEndDt().compareTo(endDt) == 0){
				stCalcnD.setCalcnEndDt(intCalculatorIO.getCalcnBaseMtrtyDt());
			}
			stlmntCalcnDList.add(stCalcnD);
		}

		if(stCalcnD != null){
			intCalculatorIO.setLastCalcnDt(stCalcnD.getCalcnEndDt());
		}

		// When a post-delay maturity date exists and differs from the last row's end, the last
		// calculation date falls back to endDt; the after-maturity check in termination compares
		// against it.
		if(intCalculatorIO.getAfDlyMtrtyDt()!=null && intCalculatorIO.getLastCalcnDt().compareTo(intCalculatorIO.getAfDlyMtrtyDt())!=0){
			intCalculatorIO.setLastCalcnDt(endDt);
		}
		return stlmntCalcnDList;
	}

	/**
	 * 정산 세부 내역 리스트 생성
	 * stlmntCalcnDList 가 만들어짐.
	 * @param intCalculatorIO = 이자계산기 input 객체
	 * @param stlmntCalcnDList = 정산 세부 내역 리스트
	 * @param endDt = 이자 종료 일자
	 * @return List<StlmntCalcnDtlIO> = 정산세부내역 리스트
	 * @throws BizApplicationException
	 */
	private List<StlmntCalcnDtlIO> _makeProvisionalSettlement(IntCalculatorIO intCalculatorIO, List<StlmntCalcnDtlIO> stlmntCalcnDList,String endDt)throws BizApplicationException{

		// History runs to the interest calculation end date even when endDt is the earlier
		// arrangement maturity date.
		List<ArrXtnBalOut> arrXtnBalOutList = _getArrBalMngr().getExtendDailyBalHistory((ArrRealCore) intCalculatorIO.getArr(),AmtTpCoreEnum.PRNCPL.getValue()
				,BalTpCoreEnum.CURRENT.getValue(),intCalculatorIO.getArr().getArrOpnDt(), intCalculatorIO.getIntCalcnEndDt());

		_calculateNormalTerminationInterestByEach(intCalculatorIO,arrXtnBalOutList,stlmntCalcnDList,endDt);

		return stlmntCalcnDList;
	}

	/**
	 * 각 건별로 정산 세부 내역 생성
	 * @param intCalculatorIO  = 이자계산기 input 객체
	 * @param arrXtnBalOutList  = 계좌변동잔액 리스트
	 * @param stlmntCalcnList  = 정산 세부 내역 리스트
	 * @param endDt  = 이자 종료 일자
	 * @throws BizApplicationException
	 */
	private void _calculateNormalTerminationInterestByEach(IntCalculatorIO intCalculatorIO,List<ArrXtnBalOut> arrXtnBalOutList,List<StlmntCalcnDtlIO> stlmntCalcnList, String endDt) throws BizApplicationException{
		StlmntCalcnDtlIO stCalcnD = null;
		List<ArrIntRt> intLst = super.getArrInterestRate(intCalculatorIO,IntRtDscdEnum.NORMAL.getValue(), intCalculatorIO.getArr().getArrOpnDt(), endDt);
		if(intLst!=null && intLst.size()>CCM01.ONE.intValue()) throw new BizApplicationException("AAPSTE0062",null);

		for(ArrXtnBalOut arrXtnBalOut : arrXtnBalOutList) {
			// Zero-balance entries produce no row; every other entry gets one row per rate, from
			// its balance date to endDt.
			if(arrXtnBalOut.getBal().compareTo(BigDecimal.ZERO) == CCM01.ZERO.intValue()) continue;
			for(ArrIntRt intRt : intLst) {
				stCalcnD = new StlmntCalcnDtlIO();
				stCalcnD.setAmtTpCd(AmtTpCoreEnum.DPST_INT.getValue());
				stCalcnD.setIntRtDscd(IntRtDscdEnum.NORMAL.getValue());
				stCalcnD.setDpstWhdrwlDscd(IntRtDscdEnum.NORMAL.getDpstWhdrwl());
				stCalcnD.setPrchsRtrnYn(CCM01.NO);
				stCalcnD.setCalcnStartDt(arrXtnBalOut.getBalDt());
				stCalcnD.setCalcnEndDt(endDt);
				stCalcnD.setCalcnBaseAmt(arrXtnBalOut.getBal());
				stCalcnD.setAplyIntRt(intRt.getAplyRt());
				stCalcnD.setAgrmntIntRt(intRt.getDpstInsrncAgrmntIntRt());
				super.calculateCommonMaturityInterest(stCalcnD,intCalculatorIO,true);
				stlmntCalcnList.add(stCalcnD);
			}
		}

		// If no row was built, the last calculation date is left unchanged.
		if(stCalcnD != null){
			intCalculatorIO.setLastCalcnDt(stCalcnD.getCalcnEndDt());
		}

		// Here the fallback is the arrangement maturity date, not endDt.
		if(intCalculatorIO.getAfDlyMtrtyDt()!=null &&  intCalculatorIO.getLastCalcnDt().compareTo(intCalculatorIO.getAfDlyMtrtyDt())!=0 ){
			intCalculatorIO.setLastCalcnDt(intCalculatorIO.getArr().getArrMtrtyDt());
		}

	}

	/**
	 * 정상 이자 정산 세부 내역 기본값 생성 (금액유형, 이율구분, 입출구분, 매입환매여부, 계산일수, 정산 기초금액(월적립액))
	 * @param intCalculatorIO  = 이자계산기 input 객체
	 * @return StlmntCalcnDtlIO = 정산 세부 내역 output 객체
	 * @throws BizApplicationException
	 */
	private StlmntCalcnDtlIO _makeNormalBaseInfo(IntCalculatorIO intCalculatorIO) throws BizApplicationException {
		StlmntCalcnDtlIO stCalcnD = new StlmntCalcnDtlIO();
		stCalcnD.setAmtTpCd(AmtTpCoreEnum.DPST_INT.getValue());
		stCalcnD.setIntRtDscd(IntRtDscdEnum.NORMAL.getValue());
		stCalcnD.setDpstWhdrwlDscd(IntRtDscdEnum.NORMAL.getDpstWhdrwl());
		stCalcnD.setPrchsRtrnYn(CCM01.NO);
		stCalcnD.setCalcnDayCnt(0);
		// The base is the monthly installment amount, not the balance; interest is by months, so
		// the day count stays 0.
		stCalcnD.setCalcnBaseAmt(getCndRngVal(intCalculatorIO.getArr(),PdCndEnum.INSTALLMENT_AMOUNT.getValue()));
		return stCalcnD;
	}

	/**
	 * 적립 회차별 정상 이자 계산 (월복리 또는 단리)<br>
	 * @param mnthCnt  = 개월 수
	 * @param totMnthCnt  = 총 개월 수
	 * @param stCalcnD  = 정산 세부내역객체
	 * @param intCalculatorIO  = 이자계산기 input 객체
	 * @throws BizApplicationException
	 */
	private void _calculateInstallmentNormalInterest(int mnthCnt, int totMnthCnt, StlmntCalcnDtlIO stCalcnD,IntCalculatorIO intCalculatorIO) throws BizApplicationException{
		String maturityMethod = getMaturityMethod(intCalculatorIO.getArr());
		BigDecimal intAmt = BigDecimal.ZERO;
		if(MaturityInterestApplyMethodDscdEnum.MONTH_COMPOUND.getValue().equals(maturityMethod)){
			int instlmntPrd = getCndRngVal(intCalculatorIO.getArr(),PdCndEnum.CONTRACT_TERM.getValue()).intValue();
			for(int i=totMnthCnt+1; i<totMnthCnt+mnthCnt+1; i++) {
				// The count passed falls as i rises; on a 12-month term the first installment gets
				// 12 and the twelfth gets 1, so earlier installments are counted for more months.
				intAmt = intAmt.add(super.calculateCommonInterest(stCalcnD,intCalculatorIO,(instlmntPrd+1)-i, CCM01.ZERO.intValue(),false));
			}
		} else {
			int totOprtnMnths = 0;
			for(int i=totMnthCnt+1; i<totMnthCnt+mnthCnt+1; i++) {
				totOprtnMnths += i;
			}
			// Simple interest: each installment earns for the months it is held, so the month
			// numbers are summed. For 100,000 a month over 12 months at 3, the sum is 1+2+...+12 =
			// 78 and the interest is 100,000 × 78 × 3 / 12 / 100 = 19,500.
			intAmt = stCalcnD.getCalcnBaseAmt().multiply(new BigDecimal(totOprtnMnths)).multiply(stCalcnD.getAplyIntRt()).divide(new BigDecimal(12),MathContext.DECIMAL64).divide(new BigDecimal(100),MathContext.DECIMAL64);
		}

		stCalcnD.setStlmntAmt(intAmt);
	}

	/**
	 * 상품별 디폴트 값 가져오기
	 * @param arr - 계약 객체
	 * @param cndCd - 조건 코드
	 * @return String - 조건 값 디폴트
	 */
	private String _getDefaultListConditionValue(ArrangementCore arr,String cndCd) throws BizApplicationException{
		// A missing condition or default raises AAPARE0090 with the product code and condition
		// code.
		ArrCndLstCore arrCnd = (ArrCndLstCore)arr.getArrCndCore(cndCd);
		if(arrCnd!=null && arrCnd.getCndValDefault()!=null){
			return arrCnd.getCndValDefault();
		}else
			throw new BizApplicationException("AAPARE0090",new Object[] { arr.getPdCd(),cndCd });
	}

	/**
	 * 정산 세부 내역 중 입금(DPST) 구분 내역이 없으면 정상 대상
	 * @param intCalculatorIO - 이자계산 입력 객체
	 * @param stlmntCalcnDList - 정산 세부 내역 리스트
	 * @return boolean - 정상 대상 여부
	 */
	private boolean _isNormalTarget(IntCalculatorIO intCalculatorIO,List<StlmntCalcnDtlIO> stlmntCalcnDList) throws BizApplicationException{
		boolean isNormal = true;
		for(StlmntCalcnDtlIO stCalcnD : stlmntCalcnDList){
			if(DpstWhdrwlEnum.DPST.getValue().equals(stCalcnD.getDpstWhdrwlDscd())){
				isNormal = false;break;
			}
		}
		return isNormal;
	}

	/**
	 * 입금지연 이자 대상 여부<br>
	 * @param intCalculatorIO - 이자계산 입력 객체
	 * @param fwrdPssblMtrtyDt - 앞당김 가능 만기일
	 * @param isUnPaid - 미납 여부
	 * @return boolean - 입금지연 이자 대상 여부
	 */
	private boolean _isDepositDelayTarget(IntCalculatorIO intCalculatorIO,String fwrdPssblMtrtyDt, boolean isUnPaid) throws BizApplicationException {

		if(!_setPureDepositDelayDays(intCalculatorIO)) return false;
		// No delay interest once the end date has reached a post-delay maturity date that differs
		// from arrangement maturity.
		if(intCalculatorIO.getAfDlyMtrtyDt()!=null && intCalculatorIO.getArr().getArrMtrtyDt().compareTo(intCalculatorIO.getAfDlyMtrtyDt())!= 0
				&& intCalculatorIO.getIntCalcnEndDt().compareTo(intCalculatorIO.getAfDlyMtrtyDt())>=0) return false;

		// 미납 계좌는 입금지연 이자 계산 대상 아님
		if(isUnPaid) return false;

		return true;
	}

	/**
	 * 순수 입금지연일수 설정<br>
	 * 순수입금지연일수 = 납입지연일수 - 선납일수 (0 미만이면 0)<br>
	 * @return boolean - 순수입금지연일수가 0보다 큰지 여부
	 */
	private boolean _setPureDepositDelayDays(IntCalculatorIO intCalculatorIO) throws BizApplicationException {
		String dlyPymntNbr = _getCalculatorCommonUtil().getExistingValue(intCalculatorIO.getArr().getExtendAttributeByStr(ArrXtnInfoCoreEnum.INSTALLMENT_PAYMENT_DELAY_DAY_NBR.getValue()),CCM01.ZERO.toString());
		String prePymntNbr = _getCalculatorCommonUtil().getExistingValue(intCalculatorIO.getArr().getExtendAttributeByStr(ArrXtnInfoCoreEnum.INSTALLMENT_PREPAYMENT_DAY_NBR.getValue()),CCM01.ZERO.toString());
		// Delay days net of prepaid days, never below zero: 10 and 4 give 6, 3 and 5 give 0.
		// Non-numeric attribute text makes parseInt throw NumberFormatException.
		int pureDelayDays = Math.max((Integer.parseInt(dlyPymntNbr) - Integer.parseInt(prePymntNbr)),CCM01.ZERO.intValue());
		// Stored on intCalculatorIO as a side effect and recomputed on every call, so the
		// reduction in _makeSettlementDetailDepositDelay must come after the last call.
		intCalculatorIO.setPureDlyNbr(pureDelayDays);
		if(pureDelayDays>CCM01.ZERO.intValue()){
			return true;
		}
		return false;
	}

	/**
	 * 입금지연 이자 정산 세부 내역 생성
	 * @param sumAmt = 이자 합계 금액
	 * @param intCalculatorIO = 이자계산기 input 객체
	 * @param stlmntCalcnDList = 정산세부내역 리스트
	 * @return List<StlmntCalcnDtlIO> = 정산세부내역 리스트
	 * @throws BizApplicationException
	 */
	protected List<StlmntCalcnDtlIO> _makeSettlementDetailDepositDelay(BigDecimal sumAmt, IntCalculatorIO intCalculatorIO, List<StlmntCalcnDtlIO> stlmntCalcnDList) throws BizApplicationException{

		BigDecimal instlmntPrd = getCndRngVal(intCalculatorIO.getArr(),PdCndEnum.CONTRACT_TERM.getValue());
		String maturityDate = intCalculatorIO.getArr().getArrMtrtyDt();
		String calEndDate = intCalculatorIO.getIntCalcnEndDt();
		int days = 0;
		// Days are counted only when maturity is before the end date; otherwise nothing is
		// removed.
		if(maturityDate.compareTo(calEndDate)<0){
			days = DateCoreUtils.getPeriodBetween(maturityDate, calEndDate);
		}

		// Each day past maturity removes one day per contract month. Ending 5 days after maturity
		// on a 12-month term removes 60 days, so 70 pure delay days become 10.
		int forwardDays = days * instlmntPrd.intValue();
		intCalculatorIO.setPureDlyNbr(Math.max(CCM01.ZERO.intValue(), intCalculatorIO.getPureDlyNbr()-forwardDays));

		StlmntCalcnDtlIO stCalcnD = new StlmntCalcnDtlIO();
		stCalcnD.setAmtTpCd(AmtTpCoreEnum.DPST_INT.getValue());
		stCalcnD.setIntRtDscd(IntRtDscdEnum.DEPOSIT_DELAY.getValue());
		stCalcnD.setDpstWhdrwlDscd(IntRtDscdEnum.DEPOSIT_DELAY.getDpstWhdrwl());
		stCalcnD.setPrchsRtrnYn(CCM01.NO);
		stCalcnD.setCalcnStartDt(intCalculatorIO.getIntCalcnStartDt());
		stCalcnD.setCalcnEndDt(intCalculatorIO.getCalcnBaseMtrtyDt());
		stCalcnD.setCalcnDayCnt(intCalculatorIO.getPureDlyNbr());
		stCalcnD.setCalcnMnthCnt(0);
		stCalcnD.setCalcnBaseAmt(getCndRngVal(intCalculatorIO.getArr(),PdCndEnum.INSTALLMENT_AMOUNT.getValue()));
		_calculateDelayInterest(intCalculatorIO, sumAmt, stCalcnD);
		stlmntCalcnDList.add(stCalcnD);
		return stlmntCalcnDList;
	}

	/**
	 * 입금지연 이자 계산 (이자 합계 금액을 넘지 않음)
	 * @param intCalculatorIO - 이자계산 입력 객체
	 * @param sumAmt - 이자 합계 금액
	 * @param stCalcnD - 정산 세부 내역
	 */
	private void _calculateDelayInterest(IntCalculatorIO intCalculatorIO, BigDecimal sumAmt,  StlmntCalcnDtlIO stCalcnD) throws BizApplicationException{

		List<ArrIntRt> intLst = getArrInterestRate(intCalculatorIO,stCalcnD.getIntRtDscd(), stCalcnD.getCalcnStartDt(), stCalcnD.getCalcnEndDt());
		// Exactly one delay rate is expected: a null list raises AAPSTE0083, more than one raises
		// AAPSTE0062.
		if(intLst == null){
			throw new BizApplicationException("AAPSTE0083",null);
		}else if(intLst.size()>CCM01.ONE.intValue()){
			throw new BizApplicationException("AAPSTE0062",null);
		}
		// 입금지연이율은 1건으로 가정 함
		stCalcnD.setAplyIntRt(intLst.get(0).getAplyRt());
		stCalcnD.setAgrmntIntRt(intLst.get(0).getDpstInsrncAgrmntIntRt());


		// With a unit of 365, 100,000 × 10 days × 2 / 365 / 100 ≈ 54.79.
		BigDecimal intCalcnBaseTrmUnt = _getCalculatorCommonUtil().getCalcnBaseTrmUnit(intCalculatorIO.getArr());
		// 입금지연이자 = 월적립액 * 순수입금지연일수 * 이율 / 기준기간단위 / 100
		BigDecimal intAmt = stCalcnD.getCalcnBaseAmt().multiply(new BigDecimal(intCalculatorIO.getPureDlyNbr())).multiply(stCalcnD.getAplyIntRt())
				.divide(intCalcnBaseTrmUnt,MathContext.DECIMAL64).divide(new BigDecimal(100),MathContext.DECIMAL64);

		//정산금액
		stCalcnD.setStlmntAmt(_getCalculatorCommonUtil().getRoundAmountByInstParam(intCalculatorIO.getArr(),intAmt, intCalculatorIO.getCrncyCd()));
		// The cap compares the unrounded amount and, when it applies, stores sumAmt as is, without
		// the rounding applied above.
		if(intAmt.compareTo(sumAmt)>0){
			stCalcnD.setStlmntAmt(sumAmt);
		}

	}


	/**
	 * 정상 이자와 중도해지 이자 비교 대상 여부
	 * @param intCalculatorIO - 이자계산 입력 객체
	 * @param stlmntCalcnDList - 정산 세부 내역 리스트
	 * @return boolean 비교 대상 여부
	 */
	private boolean _isComparisonTarget(IntCalculatorIO intCalculatorIO, List<StlmntCalcnDtlIO> stlmntCalcnDList) throws BizApplicationException{
		if(logger.isDebugEnabled()){
			logger.debug("##j _isNormalTarget: {} " , _isNormalTarget(intCalculatorIO, stlmntCalcnDList));
			logger.debug("##j _getDefaultListConditionValue: {} ",  _getDefaultListConditionValue(intCalculatorIO.getArr(),PdCndEnum.INSTALLMENT_AGREEMENT_PENALTY_INTEREST_APPLY_WAY.getValue()));
		}
		// No DPST row means plain normal interest, with nothing to compare.
		if(_isNormalTarget(intCalculatorIO, stlmntCalcnDList))  return false;

		if(!InstallmentAgreementPenaltyInterestApplyWayDistinctionCodeEnum.MAX.getValue().equals( _getDefaultListConditionValue(intCalculatorIO.getArr(),PdCndEnum.INSTALLMENT_AGREEMENT_PENALTY_INTEREST_APPLY_WAY.getValue()) ) ) {
			return false;
		}
		return true;
	}

	/**
	 * 두개 이자 계산하여 Max 조회
	 * @param intCalculatorIO = 이자계산기 input 객체
	 * @param stlmntCalcnDList = 정산 세부내역 리스트
	 */
	private void _getCalculationInterestMaxAmount(IntCalculatorIO intCalculatorIO, List<StlmntCalcnDtlIO> stlmntCalcnDList) throws BizApplicationException{

		List<StlmntCalcnDtlIO> stlmntCalcnDEarlyList = super.makeSettlementDetailInstallmentEarlyTerminationByXtnBal(intCalculatorIO);
		BigDecimal earlySum = super.sumTotalInterestAmount(stlmntCalcnDEarlyList);
		BigDecimal normalSum = super.sumTotalInterestAmount(stlmntCalcnDList);

		if(logger.isDebugEnabled()) {
			logger.debug("##j earlySum: {} " , earlySum);
			logger.debug("##j normalSum: {} " , normalSum);
		}

		// Only a strictly larger early sum replaces the rows; the list is refilled in place so the
		// caller's reference still holds the result.
		if(earlySum.compareTo(normalSum)>0){
			stlmntCalcnDList.clear();
			stlmntCalcnDList.addAll(stlmntCalcnDEarlyList);
		}
	}

	/**
	 * 조기 해지 확인<br>
	 * @param intCalculatorIO = 이자계산 input 객체
	 * @param fwrdPssblMtrtyDt = 앞당김 가능 만기일
	 * @return boolean = 조기 해지 여부
	 */
	private boolean _isEarlyTermination(IntCalculatorIO intCalculatorIO, String fwrdPssblMtrtyDt) throws BizApplicationException{

		// Only termination can be early.
		if(!InterestTransactionTypeCoreEnum.TERMINATION.getValue().equals(intCalculatorIO.getIntTxTp())) return false;

		// A termination on an account short of its target is always early.
		if(!_isTotalPaymentAccount(intCalculatorIO)) return true;

		// Ending before the forward-possible maturity date when one exists, otherwise before the
		// calculation-base maturity date, makes the termination early.
		if(fwrdPssblMtrtyDt==null && intCalculatorIO.getIntCalcnEndDt().compareTo(intCalculatorIO.getCalcnBaseMtrtyDt())<0 ){
			return true;
		} else if(fwrdPssblMtrtyDt != null && intCalculatorIO.getIntCalcnEndDt().compareTo(fwrdPssblMtrtyDt)<0) {

			return true;
		}

		// Under EARLY_TERMINATION_INTEREST, any pure delay days, or ending between the
		// forward-possible date and calculation-base maturity, also count as early.
		if(InstallmentAgreementPenaltyInterestApplyWayDistinctionCodeEnum.EARLY_TERMINATION_INTEREST.getValue().equals(_getDefaultListConditionValue(intCalculatorIO.getArr(),PdCndEnum.INSTALLMENT_AGREEMENT_PENALTY_INTEREST_APPLY_WAY.getValue()))) {
			if(intCalculatorIO.getPureDlyNbr()>0) return true;
			if(InterestTransactionTypeCoreEnum.TERMINATION.getValue().equals(intCalculatorIO.getIntTxTp()) && fwrdPssblMtrtyDt!=null && fwrdPssblMtrtyDt.compareTo(intCalculatorIO.getIntCalcnEndDt()) <=0 && intCalculatorIO.getIntCalcnEndDt().compareTo(intCalculatorIO.getCalcnBaseMtrtyDt()) <0){
				return true;
			}
		}

		return false;
	}

	/**
	 * 완납계좌인지 확인
	 * @param intCalculatorIO = 이자계산기 input 객체
	 * @return boolean = 완납 계좌 여부
	 */
	private boolean _isTotalPaymentAccount(IntCalculatorIO intCalculatorIO) throws BizApplicationException {
		BigDecimal instlmntAmt = getCndRngVal(intCalculatorIO.getArr(), PdCndEnum.INSTALLMENT_AMOUNT.getValue());
		BigDecimal instlmntPrd = getCndRngVal(intCalculatorIO.getArr(), PdCndEnum.CONTRACT_TERM.getValue());
		BigDecimal instlmntTrgtAmt = instlmntAmt.multiply(instlmntPrd);
		BigDecimal lastBal = _getLastBalance(intCalculatorIO);
		// Fully paid when the last balance reaches the target, e.g. at least 1,200,000 for 100,000
		// × 12.
		if(lastBal.compareTo(instlmntTrgtAmt)>=0 ){
			return true;
		}

		return false;
	}

	/**
	 * 가장 최근 잔액 가져오기
	 * @param intCalculatorIO = 이자 계산기 input 객체
	 * @return BigDecimal = 최신 잔액
	 */
	private BigDecimal _getLastBalance(IntCalculatorIO intCalculatorIO) throws BizApplicationException {
		ArrBalCore arrBal = _getArrBalMngr().getArrBalCore((ArrRealCore) intCalculatorIO.getArr(), AmtTpCoreEnum.PRNCPL.getValue(),BalTpCoreEnum.CURRENT.getValue(),intCalculatorIO.getCrncyCd());
		return arrBal.getLastBal();
	}

	/**
	 * Looked up on first use and kept in the field for later calls.
	 */
	private ArrBalCoreMngrImpl _getArrBalMngr() {
		if(arrBalMngr == null){
			arrBalMngr = (ArrBalCoreMngrImpl) CbbApplicationContext.getBean(ArrBalCoreMngrImpl.class, arrBalMngr);
		}
		return arrBalMngr;
	}

	private CalculatorCommonCoreUtil _getCalculatorCommonUtil(){
		if(calculatorCommonUtil == null){
			calculatorCommonUtil = (CalculatorCommonCoreUtil) CbbApplicationContext.getBean("galralia.corebanking.settlement.interestcalculationdeposit.business.CalculatorCommonUtil",calculatorCommonUtil);
		}
		return calculatorCommonUtil;
	}

	private DateCalculatorCore _getDateCalculator() {
		if(dateCalculator == null){
			dateCalculator = (DateCalculatorCore)CbbApplicationContext.getBean(DateCalculatorCore.class, dateCalculator);
		}
		return dateCalculator;
	}
}
