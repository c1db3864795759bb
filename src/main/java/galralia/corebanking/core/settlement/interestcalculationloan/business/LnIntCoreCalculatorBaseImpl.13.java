package galralia.corebanking.core.settlement.interestcalculationloan.business;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.cashflow.dao.dto.StUnrpdArrCashFlowDIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.DlnPrftLsrgRsnCdCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.LnRpymntTpCoreEnum;
import galralia.corebanking.core.settlement.enums.LnTxTpCdCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.GetOverdueInformationLnOut;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.pdcondition.CollateralTypeDscdEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentMethodTypeEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmCategory(logicalName="IntCalculator for Loan Abstract BO")
@CbbClassInfo(classType="BO")
public class LnIntCoreCalculatorBaseImpl implements LnIntCoreCalculatorBase 
{
	
	final Logger logger = LoggerFactory.getLogger(getClass());
		
	/**
	 * 상환금액에 맞게 대상 cash flow list 를 조정하여 xtnInfo 에 설정
	 * 
	 * @param arr : ArrRealCore
	 * @param xtnInfo : XtnInfoCore
	 * @param iBfIntPrpymntDayNbr : Previous interest pre-payment day number
	 * @param iIntPrpymntDayNbr : Interest pre-payment day number
	 * @param overdueInfo : GetOverdueInformationLnOut
	 * @param baseDt : base date
	 * @throws BizApplicationException 
	 */
	protected void getAdjustTrgtCashFlowList(ArrRealCore arr, XtnInfoCore xtnInfo, int iBfIntPrpymntDayNbr, int iIntPrpymntDayNbr, GetOverdueInformationLnOut overdueInfo, String baseDt) throws BizApplicationException {
		
		// Inputs come from xtnInfo. A missing withdrawal balance becomes zero at line 83, which
		// sends the call down the full-repayment branch.
		BigDecimal withdrawBal = (BigDecimal) xtnInfo.getT( IntCalcXtnInfoEnum.WITHDRAW_BAL.getValue() );
		CashFlowGenVarVal genVarVo =(CashFlowGenVarVal)xtnInfo.getT( IntCalcXtnInfoEnum.GEN_VAR_VO.getValue() );
		Integer arrTxSeqNbr =(Integer)xtnInfo.getT( IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue() );
		String intRcptYn = xtnInfo.getString( IntCalcXtnInfoEnum.INTEREST_RECEIPT_YN.getValue() );;
		if(StringUtils.isEmpty(intRcptYn)) intRcptYn = CCM01.YES;
		
		//잔존원금
		BigDecimal remainBalance = genVarVo.getRemainBalance(); 
		
		String lnRpymntTp = xtnInfo.getString( IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue() );
		
		String expiryDtProfitLossStartDt = (String)arr.getExtendAttributeByStr( ArrXtnInfoCoreEnum.EXPIRY_DATE_PROFIT_LOSS_START_DATE.getValue() ); 
		String rpymntPrityRgstrnYn = (String)arr.getExtendAttributeByStr( ArrXtnInfoCoreEnum.REPAYMENT_PRIORITY_REGISTRATION_YN.getValue() ); 
		
		List<ArrCashFlowVal> trgtCashFlowList = (List<ArrCashFlowVal>)xtnInfo.getT( IntCalcXtnInfoEnum.TRGT_CASH_FLOW_LIST.getValue() );
		List<ArrCashFlowVal> stArrCashFlowVos = (List<ArrCashFlowVal>)xtnInfo.getT( IntCalcXtnInfoEnum.ST_ARR_CASH_FLOW_VOS.getValue() );
		
		List<ArrCashFlowVal> tmpCashFlowList =new ArrayList<ArrCashFlowVal>();
		BigDecimal totRpymntTotAmt =BigDecimal.ZERO;
		BigDecimal totRpymntPrincipal =BigDecimal.ZERO;
		BigDecimal totRpymntNormalInt =BigDecimal.ZERO;
		BigDecimal totRpymntOverdueInt =BigDecimal.ZERO;
		BigDecimal totRpymntTotalInt =BigDecimal.ZERO;
		
		String last_loan_bal_overdue_int_cal_dt = "";
		String last_int_overdue_int_cal_dt = "";
		String last_repayment_principal_overdue_int_cal_dt = "";
		Integer lnIntPrpymntDayNbr = 0; 

		if(withdrawBal==null) {
			withdrawBal =BigDecimal.ZERO;
		}
		
		String rpayMeth = genVarVo.getRpayMeth();			
		String dcntConvn = _getIntCalculatorLnCmmnUtil().getDayCntConvn(rpayMeth);
				
		// Stays true on both partial paths and is cleared only on the full-repayment path. The
		// prepayment-day update near the end depends on it.
		Boolean is_patial_withdraw = true;
		Boolean isOwnBank = false;
		Boolean isRpymntPrityRgstrn = false;
		
		if(!StringUtils.isEmpty(rpymntPrityRgstrnYn) && rpymntPrityRgstrnYn.equals(CCM01.YES)) {
			isRpymntPrityRgstrn = true;
		}
		
		// Any amount type other than principal or normal interest counts as overdue interest here.
		// For example, principal 100,000, normal interest 2,000 and overdue interest 300 give a
		// total of 102,300 and interest of 2,300.
		for (final ArrCashFlowVal arrCashFlowVal : trgtCashFlowList ) {
        	if(AmtTpCoreEnum.PRNCPL.getValue().equals(arrCashFlowVal.getAmtTpCd())) { 
        		totRpymntPrincipal = totRpymntPrincipal.add(arrCashFlowVal.getTdyRpymntAmt());
        	} else if(AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(arrCashFlowVal.getAmtTpCd())) {
        		totRpymntNormalInt = totRpymntNormalInt.add(arrCashFlowVal.getTdyRpymntAmt());
        	} else {
        		totRpymntOverdueInt = totRpymntOverdueInt.add(arrCashFlowVal.getTdyRpymntAmt());
        	}
		}
		//전체 상환금액
		totRpymntTotAmt = totRpymntPrincipal.add(totRpymntNormalInt).add(totRpymntOverdueInt);
		//전체 상환 정상이자 + 연체이자 합계
		totRpymntTotalInt = totRpymntNormalInt.add(totRpymntOverdueInt);  
		
    	// Used only to hold back the balloon-payment partial flag set further down.
    	if( CollateralTypeDscdEnum.OWN_BANK_TERM_DEPOSIT.getValue().equals(overdueInfo.getCltrlKndCd())
		|| CollateralTypeDscdEnum.OWN_BANK_TERM_SAVING.getValue().equals(overdueInfo.getCltrlKndCd()) ) {
    		isOwnBank = true;
		}
    	
		if( logger.isDebugEnabled() ){
			logger.debug("HHH _adjustTrgtCashFlowList remainBalance :{}", remainBalance);
			logger.debug("HHH _adjustTrgtCashFlowList withdrawBal :{}", withdrawBal);
			logger.debug("HHH _adjustTrgtCashFlowList totRpymntTotAmt :{}", totRpymntTotAmt);
			logger.debug("HHH _adjustTrgtCashFlowList overdueInfo :{}", overdueInfo);
			logger.debug("HHH _adjustTrgtCashFlowList expiryDtProfitLossStartDt :{}", expiryDtProfitLossStartDt);
			logger.debug("[IntCalculatorLnRegularRpymntImpl] _adjustTrgtCashFlowList bf :{}", trgtCashFlowList.toString());
		}
		
		//부분입금 이거나 상환우선순위 등록 시
		if((withdrawBal.compareTo(BigDecimal.ZERO) != 0 && withdrawBal.compareTo(totRpymntTotAmt) < 0)||isRpymntPrityRgstrn) {
			// Reached when a nonzero amount below the total due was received (e.g. 50,000 against
			// 102,300), or whenever repayment priority is registered, whatever the amount.
			BigDecimal remainPayableAmt = withdrawBal; //상환금 잔액  
			BigDecimal reCalcInt = BigDecimal.ZERO;
			
			int ableDays = 0;
			
			String seqParmValue =null;						
			
			xtnInfo.set( IntCalcXtnInfoEnum.PATIAL_WITHDRAW_YN.getValue(), CCM01.YES );
			
			//금액유형별 상환순서
			seqParmValue = _getInstParmProvider().getInstParm( InstParamEnum.AMOUNT_TYPE_REPAYMENT_SEQUENCE.getValue() ) ;
			
			String[] calcSeqTpList = _getIntCalculatorLnCmmnUtil().getCodeList(seqParmValue);
			
			// The parameter must yield at least one code. Its first code decides whether principal
			// or interest is settled first, and a registered repayment priority always forces
			// principal first.
			boolean isPrncplPrity = calcSeqTpList[0].equals(AmtTpCoreEnum.PRNCPL.getValue());		
			if(!StringUtils.isEmpty(rpymntPrityRgstrnYn) && rpymntPrityRgstrnYn.equals(CCM01.YES)) {
				isPrncplPrity = true;
			}
			
			if(logger.isDebugEnabled()){
				logger.debug("[_adjustTrgtCashFlowList] isPrncplPrity :{}", isPrncplPrity);
			}
			//이자 우선 정산일 때
			if(!isPrncplPrity) {			
				// The outer loop follows the configured amount-type order. Each pass scans the
				// whole list, so flows of one type are settled in list order.
				calcSeqLoop:
				for(String calcSeqTp : calcSeqTpList) {
					if(logger.isDebugEnabled()){
						logger.debug("HHH calcSeqTp :{}", calcSeqTp);
					}
					
					for (final ArrCashFlowVal arrCashFlowVal : trgtCashFlowList ) {				
						if(logger.isDebugEnabled()){
							logger.debug("HHH {} : {} ~ {} - {} - {}", arrCashFlowVal.getAmtTpCd(), arrCashFlowVal.getSctnStartDt() ,arrCashFlowVal.getSctnEndDt(), arrCashFlowVal.getTdyRpymntAmt() , remainPayableAmt);
						}
						//현재 상환순서의 금액유형인 경우
						if(calcSeqTp.equals(arrCashFlowVal.getAmtTpCd())) {
							// If the balance is used up exactly, reaching the next matching flow
							// ends the allocation.
							if(remainPayableAmt.compareTo(BigDecimal.ZERO) > 0) {
								// A flow paid in full moves on to the next one. A shortfall
								// settles this flow partly and then ends all allocation, so flows
								// not yet reached drop out of the list stored at the end.
								if(remainPayableAmt.compareTo(arrCashFlowVal.getTdyRpymntAmt()) >= 0) {										
									arrCashFlowVal.setTdyRpymntAmt(arrCashFlowVal.getTdyRpymntAmt() );
									arrCashFlowVal.setRpymntDt(genVarVo.getToday());
									arrCashFlowVal.setRpymntAmt(arrCashFlowVal.getTdyRpymntAmt().add(arrCashFlowVal.getRpymntAmt()));
									arrCashFlowVal.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
									tmpCashFlowList.add(arrCashFlowVal);	
									if(logger.isDebugEnabled()){
										logger.debug("HHH arrCashFlowVal1 :{}", arrCashFlowVal.toString());
									}
									if(arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue())) {
										last_loan_bal_overdue_int_cal_dt = arrCashFlowVal.getSctnEndDt();
									} else if(arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue())) {
										last_int_overdue_int_cal_dt = arrCashFlowVal.getSctnEndDt();								
									} else if(arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue())) {
										last_repayment_principal_overdue_int_cal_dt = arrCashFlowVal.getSctnEndDt();								
									}
									// The balance falls by the full amount of this flow.
									remainPayableAmt = remainPayableAmt.subtract(arrCashFlowVal.getTdyRpymntAmt());
								} else {  
									//상환금 잔액 > 일자별이자 
									if(remainPayableAmt.compareTo(arrCashFlowVal.getDailyIntAmt()) > 0) {
										// ableDays becomes the largest whole day count, capped at
										// 998, whose daily interest still fits the balance. For
										// example, daily 1,500 and balance 7,000 give 4, since 5
										// days would cost 7,500.
										for(int j=1; j< 999; j++) {
											BigDecimal ableAmt = arrCashFlowVal.getDailyIntAmt().multiply(new BigDecimal(j));
											if(ableAmt.compareTo(remainPayableAmt) > 0 ) {    
												break;
											} else {
												ableDays = j;												
											}
										}
										if(logger.isDebugEnabled()){
											logger.debug("HHH ableDays :{}", ableDays);
										}
										// Principal, and normal interest under installment
										// amortization, take the leftover balance as it is and are
										// not cut by days.
										if(arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.PRNCPL.getValue())
										|| (genVarVo.getRpayMeth().equals(PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION.getValue())
												&& arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())) ) {    //원금 또는 분할상환 정상이자
											arrCashFlowVal.setTdyRpymntAmt(remainPayableAmt);
											arrCashFlowVal.setRpymntDt(genVarVo.getToday());
											arrCashFlowVal.setRpymntAmt(arrCashFlowVal.getTdyRpymntAmt().add(arrCashFlowVal.getRpymntAmt()));
											arrCashFlowVal.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
											if(arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())) {
												arrCashFlowVal.setIsNomalIntByOverdue(true);
											}
											tmpCashFlowList.add(arrCashFlowVal);
											if(logger.isDebugEnabled()){
												logger.debug("HHH arrCashFlowVal2 :{}", arrCashFlowVal.toString());
											}
										} else {
											// Other interest is paid only for whole days. The
											// section now ends ableDays after its start, and
											// interest is recomputed and rounded for that shorter
											// section, so it may differ from ableDays times the
											// daily amount.
											arrCashFlowVal.setSctnEndDt(LnIntCalcCoreUtilImpl.getDateAfterTerm (
														CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), ableDays, arrCashFlowVal.getSctnStartDt(), false));
																
											reCalcInt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
																		 arrCashFlowVal.getCalcnBaseAmt(), 
																		 arrCashFlowVal.getAplyRt(), 
																		 arrCashFlowVal.getSctnStartDt(), 
																		 arrCashFlowVal.getSctnEndDt(), 
																		 dcntConvn, 
																		 genVarVo.getNotCur(), 
																		 LnTxTpCdCoreEnum.REGULAR_REPAYMENT.getValue());
																			
											reCalcInt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition( arr, reCalcInt, arr.getCrncyCd() );
											
											arrCashFlowVal.setTdyRpymntAmt( reCalcInt );	
											arrCashFlowVal.setRpymntDt(genVarVo.getToday());
											arrCashFlowVal.setRpymntAmt(arrCashFlowVal.getTdyRpymntAmt().add(arrCashFlowVal.getRpymntAmt()));
											arrCashFlowVal.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
											tmpCashFlowList.add(arrCashFlowVal);
											if(logger.isDebugEnabled()){
												logger.debug("HHH arrCashFlowVal3 :{}", arrCashFlowVal.toString());
											}
											if(arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue())) {
												last_loan_bal_overdue_int_cal_dt = arrCashFlowVal.getSctnEndDt();
											}
											if(arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue())) {
												last_int_overdue_int_cal_dt = arrCashFlowVal.getSctnEndDt();								
											}
											if(arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue())) {
												last_repayment_principal_overdue_int_cal_dt = arrCashFlowVal.getSctnEndDt();								
											}
											// The partial-payment flag is set only for
											// balloon-payment normal interest with an overdue
											// reason and no own-bank deposit or saving collateral.
											if(!StringUtils.isEmpty(overdueInfo.getOvrduRsnCd())
											&& arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())
											&& !isOwnBank
											&& genVarVo.getRpayMeth().equals(PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT.getValue())
											) {
				
												xtnInfo.set( IntCalcXtnInfoEnum.IS_PATIAL_PAYMENT.getValue(), true );
												if(logger.isDebugEnabled()) {
													logger.debug("만기일시 부분수납여부2");
												}
											}
										}
									} else if(remainPayableAmt.compareTo(BigDecimal.ZERO) > 0
											&& (arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.PRNCPL.getValue())
											|| (genVarVo.getRpayMeth().equals(PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION.getValue())
													&& arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())))) {
										// When the balance does not exceed one day's interest,
										// only principal or installment normal interest take it.
										// Any other type is settled with nothing and left out of
										// the list.
										arrCashFlowVal.setTdyRpymntAmt(remainPayableAmt);
										arrCashFlowVal.setRpymntDt(genVarVo.getToday());
										arrCashFlowVal.setRpymntAmt(arrCashFlowVal.getTdyRpymntAmt().add(arrCashFlowVal.getRpymntAmt()));
										arrCashFlowVal.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
										if(arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())) {
											arrCashFlowVal.setIsNomalIntByOverdue(true);
										}
										tmpCashFlowList.add(arrCashFlowVal);
										if(logger.isDebugEnabled()){
											logger.debug("HHH arrCashFlowVal2 :{}", arrCashFlowVal.toString());
										}
									}
									//부분 상환 후 정산 종료
									break calcSeqLoop;
								} 
							} else { //상환금 잔액이 0 이하일 경우 정산 종료
								break calcSeqLoop;
							}
						} 
					} 
				} 
				
				//연체이자최종정산일자 저장
				if(last_loan_bal_overdue_int_cal_dt != null && !last_loan_bal_overdue_int_cal_dt.isEmpty()
				) {									
					// Each date is written only if an overdue flow of that type was settled. It
					// holds the section end of the last such flow in list order, not the latest
					// date.
					setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue(), last_loan_bal_overdue_int_cal_dt);						
				}
				
				if(last_int_overdue_int_cal_dt != null && !last_int_overdue_int_cal_dt.isEmpty()
				) {									
					setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LAST_INT_OVERDUE_INT_CAL_DT.getValue(), last_int_overdue_int_cal_dt);						
				}
				
				if(last_repayment_principal_overdue_int_cal_dt != null 
				&& !last_repayment_principal_overdue_int_cal_dt.isEmpty()) {									
					setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LAST_REPAYMENT_PRINCIPAL_OVERDUE_INT_CAL_DT.getValue(), last_repayment_principal_overdue_int_cal_dt);						
				}	                
			//원금 우선 정산일 때	
			} else {			
				// On the principal-first path no amount is changed. Every non-principal flow is
				// recorded as unrepaid, the history header is registered once before the first
				// detail, and all flows stay in the list.
				boolean isUnrpdHst = false;
				for (final ArrCashFlowVal arrCashFlowVal : trgtCashFlowList ) {
					if(  !arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.PRNCPL.getValue() )    ) {
						if(!isUnrpdHst) {
							this._getUnrpdArrCashFlowDataImpl().registerUnrpdArrCashFlowHstData( arr, _getCmnContext().getTxDate(), arrTxSeqNbr ) ;
							isUnrpdHst = true;
						}
						
						StUnrpdArrCashFlowDIO ioOmm = _getStUnrpdArrCashFlowDIO( arrCashFlowVal );
						this._getUnrpdArrCashFlowDataImpl().registerStUnrpdArrCashFlowD( ioOmm );						
					}
					tmpCashFlowList.add(arrCashFlowVal);	
				}		
			}			
		} else {
			String last_bal_overdue_cal_dt = null;
			String last_int_overdue_cal_dt = null;
			String last_pri_overdue_cal_dt = null;
			is_patial_withdraw = false;
			
			// Full repayment marks every flow as fully paid and adds today's amount to the amount
			// already repaid.
			for (final ArrCashFlowVal arrCashFlowVal : trgtCashFlowList ) {
				arrCashFlowVal.setRpymntDt(genVarVo.getToday());
				arrCashFlowVal.setRpymntAmt(arrCashFlowVal.getTdyRpymntAmt().add(arrCashFlowVal.getRpymntAmt()));
				arrCashFlowVal.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
				// Only balance and early repayment collect the latest section end per overdue
				// type.
				if(LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_BALANCE.getValue().equals(lnRpymntTp)
				|| LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_ERLY.getValue().equals(lnRpymntTp)) {
					if(arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue())) {
						last_int_overdue_int_cal_dt = this._getMinMaxDate("MAX", new String[] {last_int_overdue_int_cal_dt, arrCashFlowVal.getSctnEndDt()});
					} else if(arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue())) {
						last_repayment_principal_overdue_int_cal_dt = this._getMinMaxDate("MAX", new String[] {last_repayment_principal_overdue_int_cal_dt, arrCashFlowVal.getSctnEndDt()});
					} else if(arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue())) {
						last_loan_bal_overdue_int_cal_dt = this._getMinMaxDate("MAX", new String[] {last_loan_bal_overdue_int_cal_dt, arrCashFlowVal.getSctnEndDt()});
					} 
				}
			}
		
			if(logger.isDebugEnabled()){
				logger.debug("[IntCalculatorLnRegularRpymntImpl] _adjustTrgtCashFlowList af :{}", trgtCashFlowList.toString());
			}
			
			// The original list is passed through unchanged in membership.
			tmpCashFlowList = trgtCashFlowList;
			
			// For bad debt with reason ETC, a given base date overrides all three collected dates.
			if(DlnPrftLsrgRsnCdCoreEnum.ETC.getValue().equals(overdueInfo.getDlnprftlossRsnCd()) ){ //대손_기타
				if ( baseDt != null && !baseDt.isEmpty()) {	
					last_loan_bal_overdue_int_cal_dt = baseDt;
					last_int_overdue_int_cal_dt = baseDt;
					last_repayment_principal_overdue_int_cal_dt = baseDt;								
					setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue(), last_loan_bal_overdue_int_cal_dt);
					setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LAST_INT_OVERDUE_INT_CAL_DT.getValue(), last_int_overdue_int_cal_dt);
					setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LAST_REPAYMENT_PRINCIPAL_OVERDUE_INT_CAL_DT.getValue(), last_repayment_principal_overdue_int_cal_dt);
				}

			//대손_연체사유 && 만기 후 && 잔존원금 > 상환원금
			} else if(DlnPrftLsrgRsnCdCoreEnum.OVERDUE.getValue().equals(overdueInfo.getDlnprftlossRsnCd())
				   && baseDt.compareTo(arr.getArrMtrtyDt()) > 0
				   && remainBalance.compareTo(totRpymntPrincipal) > 0 ) { 
				if ( baseDt != null && !baseDt.isEmpty()) {	
					last_loan_bal_overdue_int_cal_dt = baseDt;	               			
					setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue(), last_loan_bal_overdue_int_cal_dt);
				}

			//그 외: 연체 관련 확장속성 갱신 또는 해지
			} else {					
				String lastIntOvrduIntCalcnDt = null;
				if( !StringUtils.isEmpty(last_int_overdue_int_cal_dt) ) {
					setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LAST_INT_OVERDUE_INT_CAL_DT.getValue(), last_int_overdue_int_cal_dt);						
				} else {
					lastIntOvrduIntCalcnDt = (String)arr.getExtendAttributeByStr( ArrXtnInfoCoreEnum.LAST_INT_OVERDUE_INT_CAL_DT.getValue() );							
					if(lastIntOvrduIntCalcnDt != null){
						setArrExtendAttributes(xtnInfo, "D", ArrXtnInfoCoreEnum.LAST_INT_OVERDUE_INT_CAL_DT.getValue(), _getCmnContext().getTxDate() );
					}
				}
				
				String lastLnBalOvrduIntCalcnDt = null;
				if(!StringUtils.isEmpty(last_loan_bal_overdue_int_cal_dt) ) {
					setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue(), last_loan_bal_overdue_int_cal_dt);					
				} else {
					lastLnBalOvrduIntCalcnDt = (String)arr.getExtendAttributeByStr( ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue() );
					if(lastLnBalOvrduIntCalcnDt != null) {
						setArrExtendAttributes(xtnInfo, "D", ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue(), _getCmnContext().getTxDate() );
					}	
				}
				
				String lastRpyRrnOvrduIntCalcnDt = null;
				if(!StringUtils.isEmpty(last_repayment_principal_overdue_int_cal_dt) ) {
					setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LAST_REPAYMENT_PRINCIPAL_OVERDUE_INT_CAL_DT.getValue(), last_repayment_principal_overdue_int_cal_dt);					
				} else {
					lastRpyRrnOvrduIntCalcnDt = (String)arr.getExtendAttributeByStr( ArrXtnInfoCoreEnum.LAST_REPAYMENT_PRINCIPAL_OVERDUE_INT_CAL_DT.getValue() );
					if(lastRpyRrnOvrduIntCalcnDt != null) {                    		
						setArrExtendAttributes(xtnInfo, "D",ArrXtnInfoCoreEnum.LAST_REPAYMENT_PRINCIPAL_OVERDUE_INT_CAL_DT.getValue(), _getCmnContext().getTxDate() );
					}
				}
				
				// After full repayment the three overdue start dates are also issued mode D when
				// present.
				String intOvrduStartDt = (String)arr.getExtendAttributeByStr( ArrXtnInfoCoreEnum.INT_OVERDUE_START_DATE.getValue() );
				if(intOvrduStartDt != null) {
					setArrExtendAttributes(xtnInfo, "D", ArrXtnInfoCoreEnum.INT_OVERDUE_START_DATE.getValue(), _getCmnContext().getTxDate() );
				}
				
				String prncplOvrduStartDt = (String)arr.getExtendAttributeByStr( ArrXtnInfoCoreEnum.PRINCIPAL_OVERDUE_START_DATE.getValue() ); 
				if(prncplOvrduStartDt != null) {
					setArrExtendAttributes(xtnInfo, "D", ArrXtnInfoCoreEnum.PRINCIPAL_OVERDUE_START_DATE.getValue(),  _getCmnContext().getTxDate() );    				    				
				}    			
				
				String balOvrduStartDt = (String)arr.getExtendAttributeByStr( ArrXtnInfoCoreEnum.BALANCE_OVERDUE_START_DATE.getValue() ); 
				if(balOvrduStartDt != null) {
					setArrExtendAttributes(xtnInfo, "D", ArrXtnInfoCoreEnum.BALANCE_OVERDUE_START_DATE.getValue(),  _getCmnContext().getTxDate() );    				    				
				}
				
				if(logger.isDebugEnabled()){
					logger.debug("HHH _adjustTrgtCashFlowList lastIntOvrduIntCalcnDt :{}", lastIntOvrduIntCalcnDt );
					logger.debug("HHH _adjustTrgtCashFlowList lastLnBalOvrduIntCalcnDt :{}", lastLnBalOvrduIntCalcnDt );
					logger.debug("HHH _adjustTrgtCashFlowList lastRpyRrnOvrduIntCalcnDt :{}", lastRpyRrnOvrduIntCalcnDt );
				}
			}			
		}
		
		if(logger.isDebugEnabled()){
			logger.debug("[_adjustTrgtCashFlowList] stArrCashFlowVos77 :{}", stArrCashFlowVos);
		}
		
		if(logger.isDebugEnabled()){
			logger.debug("[_adjustTrgtCashFlowList] iBfIntPrpymntDayNbr :{}", iBfIntPrpymntDayNbr);
			logger.debug("[_adjustTrgtCashFlowList] iIntPrpymntDayNbr :{}", iIntPrpymntDayNbr);
			logger.debug("[_adjustTrgtCashFlowList] last_int_overdue_int_cal_dt :{}", last_int_overdue_int_cal_dt);
			logger.debug("[_adjustTrgtCashFlowList] is_patial_withdraw :{}", is_patial_withdraw);
		}
		
		//선수이자 일수 갱신
		if (
			(iBfIntPrpymntDayNbr > 0) && 
			(iIntPrpymntDayNbr > 0) && 
			(!StringUtils.isEmpty(last_int_overdue_int_cal_dt) || is_patial_withdraw == false) 
		) {
			if (iBfIntPrpymntDayNbr == iIntPrpymntDayNbr) {
				if(logger.isDebugEnabled()){
					logger.debug("[_adjustTrgtCashFlowList] DDDDD");
				}
				setArrExtendAttributes(xtnInfo, "D", ArrXtnInfoCoreEnum.LOAN_INT_PREPAYMENT_DAY_NUMBER.getValue(), _getCmnContext().getTxDate() );
			} else {
				if(logger.isDebugEnabled()){
					logger.debug("[_adjustTrgtCashFlowList] CCCCC");
				}
				
				// Stores the previous count minus the current one, e.g. 10 and 4 store "6".
				Integer dayCnt = iBfIntPrpymntDayNbr-iIntPrpymntDayNbr;
				
				setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LOAN_INT_PREPAYMENT_DAY_NUMBER.getValue(), dayCnt.toString() );
			}
		}
		
		// Replaces the target list. On the interest-first partial path it holds only the flows
		// that were settled, fully or partly.
		xtnInfo.set( IntCalcXtnInfoEnum.TRGT_CASH_FLOW_LIST.getValue(), tmpCashFlowList );
		
		if( is_patial_withdraw ){

		}
	}
}
