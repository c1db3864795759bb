package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.applicationcommon.codelibrary.interfaces.Cd;
import galralia.corebanking.applicationcommon.codelibrary.interfaces.dto.CmnCdCheckOut;
import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParmProvider;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.DateCalculatorCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.DateMngrCheckDtBizOut;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrCoreMngr;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRtTierElmnt;
import galralia.corebanking.core.settlement.arrangementtransaction.business.ArrTxCoreMngrImpl;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreDataImpl;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreImpl;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreInitz;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreUnrpdDataImpl;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.settlement.business.CalculatorArrTxCoreUtil;
import galralia.corebanking.core.settlement.settlement.business.StlmntCoreImpl;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.PdIntRtStrctrClCdEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base for loan interest calculators. Its collaborators are fetched from the application context
 * on first use and then cached in fields.
 */
@BxmCategory(logicalName = "IntCalculator for Loan Abstract BO")
@CbbClassInfo(classType = "BO")
public class LnIntCoreCalculatorBaseImpl implements LnIntCoreCalculatorBase {
    final Logger logger = LoggerFactory.getLogger(this.getClass());

    private ArrTxCoreMngrImpl         arrTxMngr;
    private StlmntCoreImpl            stlmntMngr;
    private ArrCashFlowCoreImpl      arrCashFlow;
    private ArrCashFlowCoreInitz      arrCashFlowInitz;
    private ArrCashFlowCoreUnrpdDataImpl UnrpdArrCashFlowDataMgmt;
    private CalculatorArrTxCoreUtil    intCalculatorArrTxWritor;
    private TrgrClsCrtrCoreMgmt       trgrClsCrtrMgmt;
    private DateCalculatorCore        dateCalculator;
    private LnIntCoreCalculatorCmmnUtil intCalculatorLnCmmnUtil;
    private LnOvrduInfoCoreProviderImpl lnOverdueInformationImpl;
    private ArrCoreMngr               arrMngr;
    private Cd                 cd;
    private InstParmProvider instParmProvider;
    private ArrCashFlowCoreDataImpl arrCashFlowData;

    /**
     * Looks the bean up only while the field is null. Later calls reuse the cached instance, and
     * the other accessors below follow the same pattern.
     */
    protected StlmntCoreImpl  _getStlmntMngr(){
        if (stlmntMngr == null) {
        	stlmntMngr = CbbApplicationContext.getBean(StlmntCoreImpl.class, stlmntMngr);
        }
        return stlmntMngr;
    }

	protected ArrTxCoreMngrImpl _getArrTxMngrImpl(){
		if (arrTxMngr == null){
			arrTxMngr = CbbApplicationContext.getBean(ArrTxCoreMngrImpl.class, arrTxMngr);
		}
		return arrTxMngr;
	}

    /**
     * Builds the repayment order of amount types. The code list is named by an institution
     * parameter, and each code value gives the 1-based position of its name in the result.
     */
    protected String[] getChargeSequenceModifiedList(List<ArrCashFlowVal> curStlmntDtlList) throws BizApplicationException{
        
        // 1. 계수 Global Property Config에서 상환순서 코드 가져옴.
        String repaymentSeqCd = _getInstParmProvider().getInstParm(InstParamEnum.AMOUNT_TYPE_REPAYMENT_SEQUENCE.getValue());

        // 2. 계수에서 가져온 상환순서 코드로 상환순서 List 조회.
        List<CmnCdCheckOut> cmnCdCheckOutList = new ArrayList<CmnCdCheckOut>();
        cmnCdCheckOutList = _getCd().getListCode(repaymentSeqCd);
        
        String[] calcSeq = new String[cmnCdCheckOutList.size()];
        for( CmnCdCheckOut item : cmnCdCheckOutList){
        	// Code values must be the integers 1..n with no gaps. For example, codes "1","2","3"
        	// fill slots 0,1,2. A non-numeric code throws NumberFormatException, and a value
        	// outside 1..n throws ArrayIndexOutOfBoundsException. A duplicate overwrites its slot
        	// and leaves another slot null.
        	calcSeq[Integer.valueOf(item.getCd())-1] = item.getCdNm();
        }
        
        return calcSeq;
    }

    @BxmCategory(logicalName="Get next business date")
    protected String getBusinessDate(String bizDt) throws BizApplicationException{
		// Returns the business date that the date calculator derives for bizDt.
		DateMngrCheckDtBizOut bizDtOut = _getDateCalculator().calculateDateBusiness(bizDt);

		return bizDtOut.getBizDt();
	}

	private ArrCashFlowCoreImpl _getArrCashFlowImpl(){
		if (arrCashFlow == null){
			arrCashFlow = CbbApplicationContext.getBean(ArrCashFlowCoreImpl.class, arrCashFlow);
		}
		return arrCashFlow;
	}

	private ArrCoreMngr _getArrMngr(){
		if (arrMngr == null){
			arrMngr = CbbApplicationContext.getBean(ArrCoreMngr.class, arrMngr);
		}
		return arrMngr;
	}

	private ArrCashFlowCoreDataImpl _getArrCashFlowDataImpl(){
		if (arrCashFlowData == null) {
			arrCashFlowData = CbbApplicationContext.getBean(ArrCashFlowCoreDataImpl.class, arrCashFlowData);
		}
		return arrCashFlowData;
	}



	protected ArrCashFlowCoreInitz _getArrCashFlowInitz(){
		if (arrCashFlowInitz == null){
			arrCashFlowInitz = CbbApplicationContext.getBean(ArrCashFlowCoreInitz.class, arrCashFlowInitz);
		}
		return arrCashFlowInitz;
	}

	protected InstParmProvider _getInstParmProvider(){
		if (instParmProvider == null){
			instParmProvider = CbbApplicationContext.getBean(InstParmProvider.class, instParmProvider);
		}
		return instParmProvider;
	}
	
	protected ArrCashFlowCoreUnrpdDataImpl _getUnrpdArrCashFlowDataImpl(){
		if (UnrpdArrCashFlowDataMgmt == null)
			UnrpdArrCashFlowDataMgmt = CbbApplicationContext.getBean(ArrCashFlowCoreUnrpdDataImpl.class, UnrpdArrCashFlowDataMgmt);
		return UnrpdArrCashFlowDataMgmt;
	}
	
	private CalculatorArrTxCoreUtil _getCalculatorArrTxUtil(){
		if (intCalculatorArrTxWritor == null){
			intCalculatorArrTxWritor = CbbApplicationContext.getBean(CalculatorArrTxCoreUtil.class, intCalculatorArrTxWritor);
		}
		return intCalculatorArrTxWritor;
	}

	protected TrgrClsCrtrCoreMgmt _getTrgrClsCrtrMgmt(){
		if (trgrClsCrtrMgmt == null){
			trgrClsCrtrMgmt = CbbApplicationContext.getBean(TrgrClsCrtrCoreMgmt.class, trgrClsCrtrMgmt);
		}
		return trgrClsCrtrMgmt;
	}

	protected DateCalculatorCore _getDateCalculator(){
		if (dateCalculator == null){
			dateCalculator = CbbApplicationContext.getBean(DateCalculatorCore.class, dateCalculator);
		}
		return dateCalculator;
	}

    protected LnIntCoreCalculatorCmmnUtil _getIntCalculatorLnCmmnUtil(){
        if (intCalculatorLnCmmnUtil == null){
        	intCalculatorLnCmmnUtil  = CbbApplicationContext.getBean(LnIntCoreCalculatorCmmnUtil.class, intCalculatorLnCmmnUtil);
        }
        return intCalculatorLnCmmnUtil;
    }
    
    protected LnOvrduInfoCoreProviderImpl _getLnOverdueInformationImpl() {
    	if(lnOverdueInformationImpl == null){
    		lnOverdueInformationImpl = CbbApplicationContext.getBean(LnOvrduInfoCoreProviderImpl.class, lnOverdueInformationImpl);
    	}
    	return lnOverdueInformationImpl;
    }

    protected Cd _getCd(){
    	if(cd == null){
    		cd = CbbApplicationContext.getBean(Cd.class, cd);
    	}
    	return cd;
    }

    /**
     * 경감면제금액 조회
     * <pre>
     *    - 당일상환금액에 감면면제율을 적용하여 경감면제금액 계산
     * </pre>
     * @return BigDecimal 감면면제금액
     */
    @BxmCategory(logicalName="get Reduction Exemption Amount")
    private BigDecimal _getRdctnExmptnAmt(ArrRealCore arr, ArrCashFlowIO stArrCashFlowList, ArrCashFlowVal cashflow, XtnInfoCore xtnInfo) throws BizApplicationException {
        // 감면면제여부
        boolean isRdctnExmptn   = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_RDCTNEXMPTN.getValue());
        // 감면면제율
        BigDecimal rdctnExmptnRt    = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.RDCTNEXMPTN_RT.getValue());

        // The rate alone decides the flag, so the IS_RDCTNEXMPTN value read above is always
        // replaced. A null or non-positive rate means no reduction. A rate above 100 is capped, so
        // 150 acts as 100 and the whole repayment amount is reduced.
        if(rdctnExmptnRt != null && rdctnExmptnRt.compareTo(BigDecimal.ZERO) > 0){
        	isRdctnExmptn = true;
        	
        	if(rdctnExmptnRt.compareTo(BigDecimal.valueOf(100)) > 0) rdctnExmptnRt = BigDecimal.valueOf(100);
        }else{
        	isRdctnExmptn = false;
        }

        // 조회된 결과 금액 저장(감면면제금액)
        BigDecimal resultRdctnExmptnAmt = BigDecimal.ZERO;

        // 나누기 공통
        BigDecimal divisor = BigDecimal.valueOf(100);
        // 감면면제금액 계산
        BigDecimal rdctnEcmptnAmt = BigDecimal.ZERO;

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnBaseImpl.java.getRdctnExmptnAmt] isRdctnExmptn [{}] / rdctnExmptnRt [{}]", isRdctnExmptn, rdctnExmptnRt);
            logger.debug("\r\n[IntCalculatorLnBaseImpl.java.getRdctnExmptnAmt] resultRdctnExmptnAmt [{}] / divisor [{}]", resultRdctnExmptnAmt, divisor);
        }

        // 상환이 있고 경감면제 여부에 따라서 계산된다.
        if(isRdctnExmptn){ if(!(stArrCashFlowList == null && cashflow == null)){
            // When both sources are given, the repayment schedule entry wins; cashflow is used
            // only when it is null.
            if(stArrCashFlowList != null){

            	if (logger.isDebugEnabled()) {
                    logger.debug("\r\n[IntCalculatorLnBaseImpl.java.getRdctnExmptnAmt] stArrCashFlowList [{}]", stArrCashFlowList.toString());
                }

                // Rate is a percentage. For example, a repayment of 1,000,000 at 30 gives 300,000
                // before rounding.
                rdctnEcmptnAmt   = stArrCashFlowList.getTdyRpymntAmt().multiply(rdctnExmptnRt).divide(divisor, MathContext.DECIMAL64);
                // Rounded by the arrangement's interest rounding condition in the currency of the
                // flow.
                resultRdctnExmptnAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, rdctnEcmptnAmt, stArrCashFlowList.getCrncyCd());
            } else {

            	if (logger.isDebugEnabled()) {
            		logger.debug("\r\n[IntCalculatorLnBaseImpl.java.getRdctnExmptnAmt] cashflow [{}]", cashflow.toString());
                }

            	rdctnEcmptnAmt   = cashflow.getTdyRpymntAmt().multiply(rdctnExmptnRt).divide(divisor, MathContext.DECIMAL64);
            	resultRdctnExmptnAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, rdctnEcmptnAmt, cashflow.getCrncyCd());
            }

        	if (logger.isDebugEnabled()) {
                logger.debug("\r\n[IntCalculatorLnBaseImpl.java.getRdctnExmptnAmt] rdctnEcmptnAmt [{}]", rdctnEcmptnAmt);
                logger.debug("\r\n[IntCalculatorLnBaseImpl.java.getRdctnExmptnAmt] bdrdctnEcmptnAmt [{}]", resultRdctnExmptnAmt);
            }

            return resultRdctnExmptnAmt;
        }}
        // Zero when there is no positive rate or when both sources are null.
        return BigDecimal.ZERO;
    }

    
    protected void setOvdRt(ArrRealCore arr, XtnInfoCore xtnInfo, String notCur, String startDt, String endDt,
			String overdueDt, boolean isDelayStatus) throws BizApplicationException {

		if (logger.isDebugEnabled()) {
			logger.debug("HHHH setOvdRt startDt: {}", startDt);
			logger.debug("HHHH setOvdRt endDt: {}", endDt);
			logger.debug("HHHH setOvdRt overdueDt: {}", overdueDt);
			logger.debug("HHHH setOvdRt isDelayStatus: {}", isDelayStatus);
		}
		
		List<XtnInfoCore> intOverdueRtList = null;
		XtnInfoCore intRtInfo = null;
		
		//연체이자율 초기화
		xtnInfo.set(IntCalcXtnInfoEnum.AMT_APLY_RT.getValue(), BigDecimal.ZERO);
		// Cleared first so that rates from an earlier call on the same xtnInfo never carry over.
		// When not delayed, the amounts stay zero and no list is stored.
		xtnInfo.set(IntCalcXtnInfoEnum.AMT_OVRD_RT.getValue(), BigDecimal.ZERO);
		xtnInfo.set(IntCalcXtnInfoEnum.AMT_BAL_RT.getValue(),  BigDecimal.ZERO);
		xtnInfo.set(IntCalcXtnInfoEnum.INT_OVERDUE_RT_LIST.getValue(), intOverdueRtList);
		
		List<ArrIntRt> arrIntRtList = null;
		
		String rtStartDt = "";
		String rtEndDt = "";
		
		if(isDelayStatus){
			arrIntRtList    = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, notCur, PdIntRtStrctrClCdEnum.INTEREST_OVERDUE, startDt, endDt);
			
			// Each rate overwrites the three amount rates, so the last rate in the list decides
			// them.
			for (ArrIntRt intRt : arrIntRtList) {
				
				xtnInfo.set(IntCalcXtnInfoEnum.AMT_APLY_RT.getValue(), intRt.getAplyRt());
				xtnInfo.set(IntCalcXtnInfoEnum.AMT_OVRD_RT.getValue(), intRt.getAplyRt());
				xtnInfo.set(IntCalcXtnInfoEnum.AMT_BAL_RT.getValue(),  intRt.getAplyRt());
				
				intRtInfo = null;
				
				if(intRt.getTierElmntList() == null || intRt.getTierElmntList().isEmpty()){
					
					intRtInfo = new XtnInfoCore();
					
					intRtInfo.set("amtAplyRt", intRt.getAplyRt());
					intRtInfo.set("amtOvrdRt", intRt.getAplyRt());
					intRtInfo.set("amtBalRt",  intRt.getAplyRt());
					// An untiered rate applies over an open-ended period covering any date.
					intRtInfo.set("startDt", "19000101");
					intRtInfo.set("endDt"  , "99991231");
					
					// Starts a fresh list, so entries built from earlier rates in arrIntRtList are
					// dropped.
					intOverdueRtList = new ArrayList<XtnInfoCore>();
					intOverdueRtList.add(intRtInfo);
					
				}else{
				
					// Tier dates restart for every rate.
					rtStartDt = "";
					rtEndDt = "";
					
					for (ArrIntRtTierElmnt tier : intRt.getTierElmntList()) {
						// Only tiers keyed on elapsed overdue months are used; tiers on other
						// conditions are ignored.
						if(PdCndEnum.OVERDUE_ELAPSED_MONTHS.getValue().equals(tier.getCndCd())){
							
							intRtInfo = new XtnInfoCore();
							
							// 연체경과개월 구간별 적용기간 계산: 첫 구간은 연체일자 + 최소값, 이후 구간은 직전 구간 종료일부터 시작
							if(!StringUtils.isEmpty(overdueDt)){
								// The first tier starts minVal months after the overdue date, and
								// each later tier starts where the previous one ended. For
								// example, tiers 0–3 and 3–6 cover 0 to 3 months, then 3 to 6
								// months after the overdue date. Tiers must therefore arrive in
								// ascending order. intValueExact throws ArithmeticException on a
								// fractional or out-of-range bound.
								if(rtStartDt == null || rtStartDt.isEmpty()){
									rtStartDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), tier.getMinVal().intValueExact(), overdueDt, false);
								} else {
									rtStartDt = rtEndDt;
								}
								
								// The end is always measured from the overdue date, not from the
								// tier start.
								rtEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), tier.getMaxVal().intValueExact(), overdueDt, false);
							}
							
							// When overdueDt is empty, the tier is still recorded but with empty
							// start and end dates.
							intRtInfo.set("amtAplyRt", intRt.getAplyRt());
							intRtInfo.set("amtOvrdRt", intRt.getAplyRt());
			    			intRtInfo.set("amtBalRt",  intRt.getAplyRt());
							
							intRtInfo.set("startDt", rtStartDt);
							intRtInfo.set("endDt"  , rtEndDt);
							intRtInfo.set("minVal" , tier.getMinVal());
							intRtInfo.set("maxVal" , tier.getMaxVal());
							intRtInfo.set("blwUndrDscd", tier.getBlwUndrDscd());
							intRtInfo.set("msurUnitCd" , tier.getMsurUnitCd());

							if(intOverdueRtList != null){
								intOverdueRtList.add(intRtInfo);
							} else {
								intOverdueRtList = new ArrayList<XtnInfoCore>();
			    				intOverdueRtList.add(intRtInfo);
			    			}
							
							if (logger.isDebugEnabled()) {
			    				logger.debug("\r\n HHHH <###bs> [IntCalculatorLnRegularRpaymntImpl.getRepaymentCashFlow] tier.getCndCd() = {}",tier.getCndCd() );
					        	logger.debug("\r\n HHHH <###bs> [IntCalculatorLnRegularRpaymntImpl.getRepaymentCashFlow] tier.getMinVal() = {}", tier.getMinVal() );
					        	logger.debug("\r\n HHHH <###bs> [IntCalculatorLnRegularRpaymntImpl.getRepaymentCashFlow] tier.getMaxVal() = {}", tier.getMaxVal() );
					        	logger.debug("\r\n HHHH <###bs> [IntCalculatorLnRegularRpaymntImpl.getRepaymentCashFlow] rtStartDt = {}",rtStartDt );
					            logger.debug("\r\n HHHH <###bs> [IntCalculatorLnRegularRpaymntImpl.getRepaymentCashFlow] rtEndDt = {}", rtEndDt);
					            logger.debug("\r\n HHHH <###bs> [IntCalculatorLnRegularRpaymntImpl.getRepaymentCashFlow] intRt.getAplyRt() = {}", intRt.getAplyRt());
			    			}
						}
					}
				}
			}
			
			// Delayed status requires at least one overdue rate period. This fails when no rate
			// was found or when every rate is tiered without an elapsed-months tier.
			if(intOverdueRtList == null){
				throw new BizApplicationException("AAPSTE0061", new String[]{"Overdue Interest Rate Condition"});
			}else{	
				xtnInfo.set("intOverdueRtList", intOverdueRtList);	
			}
		}
	}

    @BxmCategory(logicalName="Get payment Scheduled by amtTpCd")
    private List<ArrCashFlowIO> _getCashFlowByAmtTp(List<ArrCashFlowIO> stArrCashFlowIOs, String amtTpCd ) throws BizApplicationException {
    	List<ArrCashFlowIO> trgtCashFlowIOs = new ArrayList<ArrCashFlowIO>();
    	
    	for (ArrCashFlowIO srcDto : stArrCashFlowIOs) {
    		if(amtTpCd.equals(srcDto.getAmtTpCd())){
    			trgtCashFlowIOs.add(srcDto);
            }
		}
	    if (logger.isDebugEnabled()) {
	    	logger.debug("HHH trgtCashFlowIOs : {}", trgtCashFlowIOs.size());
	    }
	    return trgtCashFlowIOs;
    }

}
