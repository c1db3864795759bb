package galralia.corebanking.core.settlement.interestcalculationloan.business;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.GetOverdueInformationLnOut;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdIntRtStrctrClCdEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentMethodTypeEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmCategory(logicalName = "IntCalculator for Loan Abstract BO")
@CbbClassInfo(classType = "BO")
public class LnIntCoreCalculatorBaseImpl implements LnIntCoreCalculatorBase {

	/**
	 * The logger uses the runtime class, so subclasses log under their own name.
	 */
	final  Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Appends balance overdue interest sections for a loan whose trigger has fired to
     * trgtCashFlowList, and never removes entries. It does nothing when isTrgrCls is false. Dates
     * are strings compared with compareTo, so they must all share one fixed-width, zero-padded
     * format for the order to hold. Whenever a section is built, the first element of
     * stArrCashFlowVos is read, so that list must not be empty then.
     */
    @BxmCategory(logicalName = "Get Overdue Rtrn Interest For Deposit Account Link Loan")
    protected void getTrgrClsInterestCalculation(ArrRealCore arr, XtnInfoCore xtnInfo, CashFlowGenVarVal genVarVo, String intPymntDt,
        String trgrClsDt, String baseDt, boolean isTrgrCls,	boolean isOwnBank, boolean isMaturityPass, List<ArrCashFlowVal> stArrCashFlowVos, List<ArrCashFlowVal> trgtCashFlowList, GetOverdueInformationLnOut overdueInfo, String overdueDt, List<XtnInfoCore> intOverdueRtList) throws BizApplicationException {

    	String expiDd = genVarVo.getExpiDd();
    	BigDecimal remainBalance = genVarVo.getRemainBalance();

    	if(isTrgrCls) {

    		String ovrdCalcnDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue());
    		// Accrual starts the day after the trigger close date. The reassignment is local only.
    		trgrClsDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, trgrClsDt,false);
			ArrCashFlowVal addCashFlow =  new ArrCashFlowVal();;
            addCashFlow = _addMatureDtInterest(arr, xtnInfo, isMaturityPass, isOwnBank, baseDt);

            if (addCashFlow != null) {
        		trgtCashFlowList.add(addCashFlow);
        	}

            // Insert maturity passed general loan interest among substitute settlement accounts into ArrCashFlowVal
            if ( (!isOwnBank) && (expiDd.compareTo(getBusinessDate(expiDd)) < 0) ){
            	if (!PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT.getValue().equals(genVarVo.getRpayMeth())) {	// 만기상환 방식은 제외

            		addCashFlow = new ArrCashFlowVal();

               	 addCashFlow = _addMaturityPassInterest( arr, xtnInfo, isMaturityPass, isOwnBank, baseDt, trgtCashFlowList);
               	if (addCashFlow != null) {
               		trgtCashFlowList.add(addCashFlow);
               	}
            	}
            }

            // Runs only when no overdue calculation date is recorded, or the recorded one is
            // before baseDt, and baseDt has reached the shifted trigger date.
            if( ( StringUtils.isEmpty(ovrdCalcnDt) || (!StringUtils.isEmpty(ovrdCalcnDt) && ovrdCalcnDt.compareTo(baseDt) < 0) ) &&
                baseDt.compareTo(trgrClsDt) >= 0 ) {
                // Every section here is balance overdue interest on the remaining balance, with
                // origin type empty and sequence 0.
                String ovrdTpCd = AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue();
                BigDecimal calcnBaseAmt = remainBalance;

                String calcStartDt = trgrClsDt;
                // Starts at the later of the shifted trigger date and the last calculation date,
                // so days already calculated are not charged again.
                if ( !StringUtils.isEmpty(ovrdCalcnDt) && ovrdCalcnDt.compareTo(trgrClsDt) > 0 ) {
                    calcStartDt = ovrdCalcnDt;
                }

				String calcEndDt = "";
                // After maturity, this section stops at the day after the maturity business date.
                // The post-maturity block below starts on that same day, so the two sections meet.
                if( isMaturityPass ) {		// 만기 경과 시 만기 영업일 다음 날까지 계산
                	calcEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, getBusinessDate(expiDd),false);
                } else {
                    calcEndDt = baseDt;

                    // With no earlier calculation, a start equal to the end is widened to one day.
                    // Otherwise it would be zero length and skipped below.
                    if( calcStartDt.equals(calcEndDt) && StringUtils.isEmpty(ovrdCalcnDt) ) {
                        calcEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, calcEndDt,false);
                    }
                }



                String originAmtTpCd = "";
                int originSeqNbr = 0;

                BigDecimal amtAplyRt = BigDecimal.ZERO;

                // Overdue-rate sections are built only when overdueDt falls before the maturity
                // business date.
                if (overdueDt.compareTo(getBusinessDate(expiDd)) < 0) {

                    // A single rate is used as given, without getMaxBalOverdueRate. An empty list
                    // falls through to the loop, runs zero times and adds nothing.
                    if(intOverdueRtList.size() == 1) {

                    	ArrCashFlowVal trgtCashFlow = makeNewCashFlow(arr, stArrCashFlowVos.get(0), genVarVo,0, ovrdTpCd, calcnBaseAmt, intOverdueRtList.get(0).getBigDecimal("amtAplyRt"), calcStartDt, calcEndDt, baseDt, originSeqNbr, originAmtTpCd, 0);
                        if (logger.isDebugEnabled()) { logger.debug("HHH makeNewCashFlow = {}",trgtCashFlow.toString()); }

                        if( ! calcStartDt.equals(calcEndDt) ){
                            trgtCashFlowList.add(trgtCashFlow);
                        }
                    }
                    else {
                        // The section is split across the overdue-rate periods. Fully inside a
                        // period, it keeps its dates. Past the period end, it runs from
                        // calcStartDt to that end. Ending inside a later period, it starts at that
                        // period's start. Example: section 0301–0331 against periods 0201–0315 and
                        // 0316–0430 gives 0301–0315 and 0316–0331.
                        for(int j = 0; j < intOverdueRtList.size(); j++) {

                            if (logger.isDebugEnabled()) { logger.debug("HHHH intOverdueRtList.get(j).startDt = {}", intOverdueRtList.get(j).getString("startDt")); }
                            if (logger.isDebugEnabled()) { logger.debug("HHHH intOverdueRtList.get(j).endDt = {}", intOverdueRtList.get(j).getString("endDt")); }

                            if(	calcStartDt.compareTo(intOverdueRtList.get(j).getString("startDt")) >= 0 &&
                                calcEndDt.compareTo(intOverdueRtList.get(j).getString("endDt")) <= 0   ) {

                                if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자 1 {}",j); }
                                if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자1 calcStartDt {}",calcStartDt); }
                                if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자1 calcEndDt {}",calcEndDt); }


                                amtAplyRt = intOverdueRtList.get(j).getBigDecimal("amtAplyRt");
                                // The rate is passed through getMaxBalOverdueRate for the same
                                // dates the section covers.
                                amtAplyRt = _getIntCalculatorLnCmmnUtil().getMaxBalOverdueRate(arr,amtAplyRt,PdIntRtStrctrClCdEnum.LOAN_NORMAL, calcStartDt, calcEndDt );

                            	ArrCashFlowVal trgtCashFlow = makeNewCashFlow(arr, stArrCashFlowVos.get(0), genVarVo,0, ovrdTpCd, calcnBaseAmt, amtAplyRt, calcStartDt, calcEndDt, baseDt, originSeqNbr, originAmtTpCd, 0);

                            	// The cash flow is built before this check, but a start after the
                            	// end means it is not added.
                            	if (calcStartDt.compareTo(calcEndDt) > 0) {
                            		if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자 1 continue"); }
                            		continue;
                            	}

                            	// A section whose calcStartDt equals calcEndDt is not added. The
                            	// same test guards the clipped sections below.
                            	if( ! calcStartDt.equals(calcEndDt) ){
                                    trgtCashFlowList.add(trgtCashFlow);
                            	}
                            } else if( calcEndDt.compareTo(intOverdueRtList.get(j).getString("endDt")) > 0) {

                                if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자2 {}",j); }
                                if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자2 calcStartDt {}",calcStartDt); }
                                if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자2 calcEndDt {}",intOverdueRtList.get(j).getString("endDt")); }

                            	if(calcStartDt.compareTo(intOverdueRtList.get(j).getString("endDt")) > 0){

                                    if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자2 continue"); }
                                	continue;

                            	} else {
                                    amtAplyRt = intOverdueRtList.get(j).getBigDecimal("amtAplyRt");
                                    amtAplyRt = _getIntCalculatorLnCmmnUtil().getMaxBalOverdueRate(arr, amtAplyRt, PdIntRtStrctrClCdEnum.LOAN_NORMAL, calcStartDt, intOverdueRtList.get(j).getString("endDt"));

                                    ArrCashFlowVal trgtCashFlow = makeNewCashFlow(arr, stArrCashFlowVos.get(0), genVarVo, 0, ovrdTpCd, calcnBaseAmt, amtAplyRt, calcStartDt, intOverdueRtList.get(j).getString("endDt"), baseDt, originSeqNbr, originAmtTpCd, 0);

                                	if( ! calcStartDt.equals(calcEndDt) ){
                                        trgtCashFlowList.add(trgtCashFlow);
                                	}
                                }

                            } else if( calcEndDt.compareTo(intOverdueRtList.get(j).getString("startDt")) >  0 &&
                                       calcEndDt.compareTo(intOverdueRtList.get(j).getString("endDt")) <= 0   ) {

                                if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자3 {}",j); }
                                if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자3 calcStartDt {}",intOverdueRtList.get(j).getString("startDt")); }
                                if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자3 calcEndDt {}",calcEndDt); }

                                amtAplyRt = intOverdueRtList.get(j).getBigDecimal("amtAplyRt");
                                amtAplyRt = _getIntCalculatorLnCmmnUtil().getMaxBalOverdueRate(arr,amtAplyRt,PdIntRtStrctrClCdEnum.LOAN_NORMAL, intOverdueRtList.get(j).getString("startDt"), calcEndDt);

                                ArrCashFlowVal trgtCashFlow = makeNewCashFlow(arr, stArrCashFlowVos.get(0), genVarVo, 0, ovrdTpCd, calcnBaseAmt, amtAplyRt, intOverdueRtList.get(j).getString("startDt"), calcEndDt, baseDt, originSeqNbr, originAmtTpCd, 0);


                            	if( intOverdueRtList.get(j).getString("startDt").compareTo(calcEndDt) > 0 ){

                                    if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자3 continue"); }

                                	continue;

                            	} else {
                            		if( ! calcStartDt.equals(calcEndDt) ){
                                        trgtCashFlowList.add(trgtCashFlow);
                            		}
                            	}
                            }
                        }
	                }


				}

                // 대안결제 계정의 만기 후 금리 추가하여 처리함.
                if (isMaturityPass && !isOwnBank) {
                    // Post-maturity interest for an account that is not own-bank starts the day
                    // after the maturity business date. It starts at the last calculation date
                    // instead if that is later.
                    calcStartDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, getBusinessDate(expiDd),false);
                    if ( !StringUtils.isEmpty(ovrdCalcnDt) && ovrdCalcnDt.compareTo(calcStartDt) > 0 ) {
                        calcStartDt = ovrdCalcnDt;
                    }

                    // Ends at the interest payment date, widened by one day if it equals the
                    // start.
                    calcEndDt = intPymntDt;
                    if( calcStartDt.equals(calcEndDt) ) {
                        calcEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, calcEndDt,false);
                    }

                    if (logger.isDebugEnabled()) { logger.debug("HHH isMaturityPass calcStartDt = {}",calcStartDt );}
                    if (logger.isDebugEnabled()) { logger.debug("HHH isMaturityPass calcEndDt = {}", calcEndDt); }

    				// The normal loan rates for the period are split by setIntCalcRate into
    				// sections with one rate each.
    				List<ArrIntRt> arrIntRtList = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, genVarVo.getNotCur(), PdIntRtStrctrClCdEnum.LOAN_NORMAL, calcStartDt, calcEndDt);

                    ArrCashFlowVal trgtCashFlowRate = new ArrCashFlowVal();
                    trgtCashFlowRate.setSctnStartDt(calcStartDt);
                    trgtCashFlowRate.setSctnEndDt(calcEndDt);

                    List<ArrCashFlowVal> trgtCashFlowListRate = setIntCalcRate(trgtCashFlowRate, arrIntRtList);

                    String nrmRateStartDt = null;
                    String nrmRateEndDt = null;
                    BigDecimal nrmRateAplyRt = BigDecimal.ZERO;

                    // Each normal-rate section is crossed with each overdue-rate period. The
                    // applied rate is the overdue rate plus the normal rate, passed through
                    // getMaximumOverdueRate. For example, 4.5 plus 3.0 gives 7.5 before that call.
                    for (ArrCashFlowVal rateIo : trgtCashFlowListRate) {

                    	nrmRateStartDt = rateIo.getSctnStartDt();
                    	nrmRateEndDt = rateIo.getSctnEndDt();
                    	nrmRateAplyRt = rateIo.getAplyRt();

                        for(int j = 0; j < intOverdueRtList.size(); j++) {
                        	// 기한이익상실일 시작일이 연체이율 구간에 있는 경우
                        	if(nrmRateStartDt.compareTo(intOverdueRtList.get(j).getString("startDt")) >= 0 &&
                        			nrmRateStartDt.compareTo(intOverdueRtList.get(j).getString("endDt")) <= 0 ) {

                        		amtAplyRt = intOverdueRtList.get(j).getBigDecimal("amtAplyRt");
                        		amtAplyRt = amtAplyRt.add(nrmRateAplyRt);

                                amtAplyRt = _getIntCalculatorLnCmmnUtil().getMaximumOverdueRate(arr, amtAplyRt);

                                ArrCashFlowVal trgtCashFlow = null;
                        		// 하나의 연체이율 구간 내에 기한이익상실일이 모두 존재하는 경우
                        		if( nrmRateEndDt.compareTo(intOverdueRtList.get(j).getString("endDt")) < 0 ) {
                        			 trgtCashFlow = makeNewCashFlow(arr, stArrCashFlowVos.get(0), genVarVo, 0, ovrdTpCd, calcnBaseAmt, amtAplyRt, nrmRateStartDt, nrmRateEndDt, baseDt, originSeqNbr, originAmtTpCd, 0);
                        		} else {
                        			trgtCashFlow = makeNewCashFlow(arr, stArrCashFlowVos.get(0), genVarVo, 0, ovrdTpCd, calcnBaseAmt, amtAplyRt, nrmRateStartDt, intOverdueRtList.get(j).getString("endDt"), baseDt, originSeqNbr, originAmtTpCd, 0);
                        		}

                                if (logger.isDebugEnabled()) { logger.debug("\r\n HHHH (D)기한이익상실일 이후 잔액연체이자7 {}",j); }

                            	if( nrmRateStartDt.compareTo(nrmRateEndDt) > 0 ){

                                    if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자7 continue"); }

                                	continue;

                            	} else {
                            		trgtCashFlowList.add(trgtCashFlow);
                            	}


                        	} else if(nrmRateStartDt.compareTo(intOverdueRtList.get(j).getString("startDt")) >= 0 &&
                            			nrmRateEndDt.compareTo(intOverdueRtList.get(j).getString("endDt")) <= 0 ) {

                        		amtAplyRt = intOverdueRtList.get(j).getBigDecimal("amtAplyRt");
                        		amtAplyRt = amtAplyRt.add(nrmRateAplyRt);

                                amtAplyRt = _getIntCalculatorLnCmmnUtil().getMaximumOverdueRate(arr, amtAplyRt);

                        		ArrCashFlowVal trgtCashFlow = makeNewCashFlow(arr, stArrCashFlowVos.get(0), genVarVo, 0, ovrdTpCd, calcnBaseAmt, amtAplyRt, nrmRateStartDt, nrmRateEndDt, baseDt, originSeqNbr, originAmtTpCd, 0);

                                if (logger.isDebugEnabled()) {logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자4 {}",j); }

                            	if( nrmRateStartDt.compareTo(nrmRateEndDt) > 0 ){
                                    if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자4 continue"); }
                                	continue;
                            	} else {
                                    trgtCashFlowList.add(trgtCashFlow);
                            	}
                        	} else if(nrmRateEndDt.compareTo(intOverdueRtList.get(j).getString("endDt")) > 0) {

                        		amtAplyRt = nrmRateAplyRt.add(intOverdueRtList.get(j).getBigDecimal("amtAplyRt"));

                                amtAplyRt = _getIntCalculatorLnCmmnUtil().getMaximumOverdueRate(arr, amtAplyRt);

                        		ArrCashFlowVal trgtCashFlow = makeNewCashFlow(arr, stArrCashFlowVos.get(0), genVarVo, 0, ovrdTpCd, calcnBaseAmt, amtAplyRt, nrmRateStartDt, intOverdueRtList.get(j).getString("endDt"), baseDt, originSeqNbr, originAmtTpCd, 0);

                                if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자5 {}",j); }

                                // This test uses calcStartDt, not the normal section start.
                                if(calcStartDt.compareTo(intOverdueRtList.get(j).getString("endDt")) > 0){
                            		if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자5 continue"); }
                            		continue;
                            	} else {

                                    // This part is added only when overdueInfo has neither a
                                    // principal nor an interest overdue start date.
                                    if(StringUtils.isEmpty(overdueInfo.getPrncplOvrduStartDt()) && StringUtils.isEmpty(overdueInfo.getIntOvrduStartDt())){
                                        trgtCashFlowList.add(trgtCashFlow);
                                    }

                                }

                            } else if(nrmRateEndDt.compareTo(intOverdueRtList.get(j).getString("startDt")) > 0 &&
                            		nrmRateEndDt.compareTo(intOverdueRtList.get(j).getString("endDt")) <= 0 ) {

                        		// A normal section ending inside a period that starts after the
                        		// section begins starts at the period start.
                        		amtAplyRt = intOverdueRtList.get(j).getBigDecimal("amtAplyRt");
                        		amtAplyRt = amtAplyRt.add(nrmRateAplyRt);

                                amtAplyRt = _getIntCalculatorLnCmmnUtil().getMaximumOverdueRate(arr, amtAplyRt);
                                ArrCashFlowVal trgtCashFlow = makeNewCashFlow(arr, stArrCashFlowVos.get(0), genVarVo, 0, ovrdTpCd, calcnBaseAmt, amtAplyRt, intOverdueRtList.get(j).getString("startDt"), nrmRateEndDt, baseDt, originSeqNbr, originAmtTpCd, 0);

                                if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자6  {}" , j); }

                            	if(  intOverdueRtList.get(j).getString("startDt").compareTo(nrmRateEndDt) > 0 ){
                            		if (logger.isDebugEnabled()) { logger.debug("HHHH (D)기한이익상실일 이후 잔액연체이자6 continue"); }
                            		continue;
                            	} else {
                                    trgtCashFlowList.add(trgtCashFlow);
                            	}
                            }
                        }
                    }
                }

                if (logger.isDebugEnabled()) { logger.debug("\r\n[IntCalculatorLnBalanceBasePlannedRpymntImpl.simulateRepayment.getRepaymentCashFlow] delay Balance overdue int trgtStArrCashFlowVo create!"); }

            } //연체이자 생성일자가 없거나, 구문 연체일자가 연체이자 생성일자 이전인 경우

        } // 기한이익상실트리거이면

	}


}
