package galralia.corebanking.core.settlement.interestcalculationloan.business;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.CrncyGetOut;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.cashflow.dao.dto.StUnrpdArrCashFlowDIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.BalTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcTgtAmtDscdCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.OvrduRsnCdCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.GetOverdueInformationLnOut;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRsltOut;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdIntRtStrctrClCdEnum;
import galralia.corebanking.product.enums.pdcondition.CollateralTypeDscdEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean("LnIntCoreCalculatorMinusAccountRpymntImpl")
@BxmCategory(logicalName = "Loan Accumulated balance Base Repayment")
@CbbClassInfo(classType = "CORE_BO")
public class LnIntCoreCalculatorMinusAccountRpymntImpl extends LnIntCoreCalculatorBaseImpl {
	
	final Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Builds the overdue settlement for a deposit into a minus account. It works out the
	 * interest-overdue and balance-overdue ranges up to calcnEndDt and builds the interest
	 * entries. Unless simulating, it then spends the repayment cash across those entries in the
	 * configured order and moves the arrangement's last-calculation dates forward. The empty
	 * result comes back when the limit-over date or the balance-overdue start lies after
	 * calcnEndDt, or when nothing is overdue.
	 */
	private StlmntRsltVal _getSimulateRepaymentForDeposit(
            ArrRealCore arr, String crncyCd, String calcnStartDt, String calcnEndDt,
            XtnInfoCore xtnInfo) throws BizApplicationException {

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] arr[{}] / crncyCd[{}]", new Object[]{arr.toString(), crncyCd});
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] calcnStartDt[{}] / calcnEndDt[{}] / xtnInfo[{}]", new Object[]{calcnStartDt, calcnEndDt, xtnInfo.toString()});
		}
 /* ---------------------------------------------------------------------------
			거래객체로 부터의 정보 취합 및 체크
		 * ---------------------------------------------------------------------------*/
		this.checkInput(arr, crncyCd, xtnInfo);

		StlmntRsltVal stlmntRsltVal = new StlmntRsltVal();

		// baseDt is the calculation end date and drives all overdue ranges. calcBaseDt, the
		// reckoning date or else the transaction date, is used only for the overdue settlement
		// list.
		String baseDt = calcnEndDt;
		String calcBaseDt = "";
		String rckngDt = xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue());
		Boolean isTrmntn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_TRMNTN.getValue());

		if (rckngDt != null && !rckngDt.isEmpty()) {
			calcBaseDt = rckngDt;
		} else {
			calcBaseDt = _getCmnContext().getTxDate();
		}

		GetOverdueInformationLnOut overdueInfo = _getLnOverdueInformationImpl().getOverdueInfoCore(arr, baseDt, xtnInfo);
		BigDecimal limitOverAmt = overdueInfo.getOverLmtAmt();

		String lnLmtOverDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LN_LMT_OVER_DT.getValue());
		if (!StringCoreUtils.isEmpty(lnLmtOverDt)) {
			// A limit-over date after the calculation end date means nothing is due yet.
			if (lnLmtOverDt.compareTo(baseDt) > 0) {
				return stlmntRsltVal;
			}
			
			// Interest overdue starts the day after the business-adjusted limit-over date.
			lnLmtOverDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(),1 ,
					this._getBusinessDate(lnLmtOverDt), false );
		}

		/* IsMaturityPass 만기일을 경과했는지 여부 */
		Boolean   isMaturityPass = false;
		String   arrMtrtyDt = this._getBusinessDate(arr.getArrMtrtyDt());
		
		// Once maturity has passed, arrMtrtyDt becomes the day after the business-adjusted
		// maturity date, so it marks the first overdue day rather than maturity itself. Every
		// later comparison with arrMtrtyDt uses this shifted value.
		if ( baseDt.compareTo(arrMtrtyDt) > 0 ) {
			isMaturityPass  = true;
			arrMtrtyDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(),1 ,
					arrMtrtyDt, false );
		}
		
		String expiryDateProfieLossStartDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.EXPIRY_DATE_PROFIT_LOSS_START_DATE.getValue());
		String lnBalOvrduStrDt = overdueInfo.getLastLnBalOvrduIntCalcnDt();

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] bf lnBalOvrduStrDt[{}]", new Object[]{lnBalOvrduStrDt});
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] expiryDateProfieLossStartDt[{}]", new Object[]{expiryDateProfieLossStartDt});
		}
		if (!StringCoreUtils.isEmpty(lnBalOvrduStrDt)) {
		    
			if (logger.isDebugEnabled()) {
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 111 lnBalOvrduStrDt[{}]", new Object[]{lnBalOvrduStrDt});
			}
			// Without a limit-over date, a balance-overdue calculation date beyond baseDt leaves
			// nothing to settle.
			if (StringCoreUtils.isEmpty(lnLmtOverDt) && lnBalOvrduStrDt.compareTo(baseDt) > 0) {
				return stlmntRsltVal;
			}

			// Before arrMtrtyDt, balance overdue restarts the day after the last business-adjusted
			// calculation date. Otherwise the start is clamped to arrMtrtyDt.
			if (lnBalOvrduStrDt.compareTo(arrMtrtyDt) < 0) {
				lnBalOvrduStrDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1,
						this._getBusinessDate(lnBalOvrduStrDt), false);
				
				if (logger.isDebugEnabled()) {
					logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 222 lnBalOvrduStrDt[{}] / arrMtrtyDt [{}]", new Object[]{lnBalOvrduStrDt, arrMtrtyDt});
				}
			} else {
			    lnBalOvrduStrDt = arrMtrtyDt;
				if (logger.isDebugEnabled()) {
					logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 333 lnBalOvrduStrDt[{}] / arrMtrtyDt [{}]", new Object[]{lnBalOvrduStrDt, arrMtrtyDt});
				}
			}
		} 
		else {
		    
			// With no previous balance-overdue calculation, the start is the day after arrMtrtyDt
			// as it stands here. Past maturity, that value has already been moved one day forward.
			lnBalOvrduStrDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, arrMtrtyDt, false);
			if (logger.isDebugEnabled()) {
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 444 lnBalOvrduStrDt[{}] / arrMtrtyDt [{}]", new Object[]{lnBalOvrduStrDt, arrMtrtyDt});
			}
		}
		
		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] af lnBalOvrduStrDt[{}]", new Object[]{lnBalOvrduStrDt});
		}

		String intOverIntCalcnEndDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_OVERDUE_INT_CAL_DT.getValue());
		String balOverIntCalcnEndDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue());

		// A stored last balance-overdue calculation date earlier than the new start is removed
		// from the arrangement. It is also blanked locally so the steps below treat it as absent.
		if(!StringCoreUtils.isEmpty(balOverIntCalcnEndDt)) {
			if (StringCoreUtils.isEmpty(lnBalOvrduStrDt)) {
				balOverIntCalcnEndDt = "";
				this.setArrExtendAttributes(
						xtnInfo,
						"D",
						ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue(),
						null	
				);
			}else if(balOverIntCalcnEndDt.compareTo(lnBalOvrduStrDt) < 0) {
				balOverIntCalcnEndDt = "";
				this.setArrExtendAttributes(
						xtnInfo,
						"D",
						ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue(),
						null	
				);
			}
		}		

		String cltrlKndDscd = overdueInfo.getCltrlKndCd();
		
		String intRtCalcBaseDt = "";

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] isMaturityPass[{}] / arr.getArrMtrtyDt()[{}] / arrMtrtyDt[{}] / TrgrClsDt [{}]", new Object[]{isMaturityPass, arr.getArrMtrtyDt(), arrMtrtyDt});
		}
		boolean isTrgrCls = false;
		boolean isIntOvrdu = false;
		boolean isOwnBank = false;
		
		String ovrduRsnCd = overdueInfo.getOvrduRsnCd();
		BigDecimal rpymntAmt = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.RPYMNT_AMT.getValue());
		
		boolean isSmltn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_SMLTN.getValue());
		boolean isIntpymnt = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_INTPYMNT.getValue());
		boolean isDeposit = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_DEPOSIT.getValue()); 
		boolean isTransferTransaction = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_TRANSFER_TRANSACTION.getValue());
		
		ArrRealCore arrForOverdraft = (ArrRealCore)xtnInfo.getT(IntCalcXtnInfoEnum.ARR_OVER_DRAFT.getValue());
		
		// The principal balance comes from the overdraft arrangement in xtnInfo, read in arr's
		// currency.
		ArrBalCore arrBal = _getArrBalMngr().getArrBalCore(arrForOverdraft, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.CURRENT.getValue(), arr.getCrncyCd());
		
		BigDecimal curBalAmt =arrBal.getLastBal().abs();
		
		String dcntConvn = this._getDcntConvn(arr);
		
		String intOverdueCalcStartDt = "";		// 이자연체 계산 시작일자
		String balOverdueCalcStartDt = "";		// 잔액연체 계산 시작일자
		
	    // On a real termination, the whole current principal balance of the overdraft arrangement
	    // becomes the repayment amount, and a negative balance is rejected. This runs before the
	    // nothing-due return below, so it is checked even when nothing is overdue.
	    if(isTrmntn && !isSmltn) {
	        
	      rpymntAmt = arrBal.getLastBal();
	      if(rpymntAmt.compareTo(BigDecimal.ZERO) < 0) {
	        throw new BizApplicationException("AAPSTE0055");
	      }
	    }
				
		if ( logger.isDebugEnabled() ) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] limitOverAmt[{}] / lnLmtOverDt [{}] / lnBalOvrduStrDt [{}]", new Object[]{limitOverAmt, lnLmtOverDt, lnBalOvrduStrDt});
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] intOverIntCalcnEndDt[{}] / balOverIntCalcnEndDt [{}]", new Object[]{intOverIntCalcnEndDt, balOverIntCalcnEndDt});
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] cltrlKndDscd[{}] / ovrduRsnCd [{}]", new Object[]{cltrlKndDscd, ovrduRsnCd});
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] rpymntAmt[{}] / rckngDt [{}] / isSmltn [{}] / curBalAmt [{}]", new Object[]{rpymntAmt, rckngDt, isSmltn, curBalAmt });
		}	
		
		
		
		if ( logger.isDebugEnabled() ) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] ovrduRsnCd[{}]", new Object[]{ovrduRsnCd });
		}
		
		// With neither an overdue reason nor a limit-over date there is nothing to settle.
		if (  StringCoreUtils.isEmpty(ovrduRsnCd)  
			&& StringCoreUtils.isEmpty(lnLmtOverDt)
		) {
			return stlmntRsltVal;
		}   
		
		if ( logger.isDebugEnabled() ) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] cltrlKndDscd[{}]", new Object[]{cltrlKndDscd });
		}
		
		if ( logger.isDebugEnabled() ) {
			logger.debug( "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] intOverIntCalcnEndDt[{}] / lnBalOvrduStrDt [{}]", new Object[]{intOverIntCalcnEndDt, lnBalOvrduStrDt} );
			logger.debug( "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] balOverIntCalcnEndDt[{}] / lnLmtOverDt [{}]", new Object[]{balOverIntCalcnEndDt, lnLmtOverDt} );
		}
		
		String splitIntOverdueEndDt = "";
		boolean isAddIntOneDay = false;
		
		// 이자 연체 계산 시작일자 설정
		if ( !StringCoreUtils.isEmpty( intOverIntCalcnEndDt ) ) {
			intOverdueCalcStartDt = intOverIntCalcnEndDt;
		}  else if ( !StringCoreUtils.isEmpty( lnLmtOverDt ) ) {
			if  ( baseDt.compareTo( lnLmtOverDt ) == 0 ) {
				isAddIntOneDay = true;
				intOverdueCalcStartDt = lnLmtOverDt;
				splitIntOverdueEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, baseDt, false );
			} else if (baseDt.compareTo(lnLmtOverDt) >= 0) {
				intOverdueCalcStartDt = lnLmtOverDt;
			}
		} else {
			intOverdueCalcStartDt = "";
		}
		
		if ( logger.isDebugEnabled() ) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] intOverdueCalcStartDt[{}]", new Object[]{intOverdueCalcStartDt } );
		}
 		// Interest overdue applies only while it starts before balance overdue. From the
 		// balance-overdue start onward, balance overdue takes over.
 		if ( !StringCoreUtils.isEmpty(intOverdueCalcStartDt) ) {

			if ( intOverdueCalcStartDt.compareTo(lnBalOvrduStrDt) >= 0 ) {
				isIntOvrdu = false;
			} else {
				isIntOvrdu = true;
			}
		} else {
			isIntOvrdu = false;
		}
		
		if ( logger.isDebugEnabled() ) {
			logger.debug( "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] isIntOvrdu[{}]", new Object[]{isIntOvrdu });
		}	
			
		String splitBalOverdueEndDt = "";
		boolean isAddBalOneDay = false;
		
		// Java binds && before ||, so this block runs when the overdue reason is the balance-over
		// code, or whenever maturity has passed, even with no reason code at all.
		if(!StringCoreUtils.isEmpty(ovrduRsnCd) && ovrduRsnCd.equals(OvrduRsnCdCoreEnum.BALOVER.getValue()) || isMaturityPass) {

			// 잔액 연체 계산 시작일자 설정
			if ( !StringCoreUtils.isEmpty( balOverIntCalcnEndDt ) ) {
				if ( balOverIntCalcnEndDt.compareTo(baseDt) < 0 ) {
					balOverdueCalcStartDt = balOverIntCalcnEndDt;	
					isTrgrCls = true;
				} else {
					isTrgrCls = false;
				}
			} else if ( !isMaturityPass ) {
				// Before maturity the one-day rule applies when baseDt equals the start date.
				// Nothing accrues before the start date.
				if  ( baseDt.compareTo( lnBalOvrduStrDt ) == 0 ) {
					isAddBalOneDay = true;
					
					splitBalOverdueEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, baseDt, false );
					balOverdueCalcStartDt = lnBalOvrduStrDt;
					isTrgrCls = true;
				}else if (baseDt.compareTo(lnBalOvrduStrDt) < 0) {
					isTrgrCls = false;
				} else {
					balOverdueCalcStartDt = lnBalOvrduStrDt;
					isTrgrCls = true;
				}
			} else {
				
				// Past maturity, balance overdue is always calculated from lnBalOvrduStrDt. A
				// baseDt equal to the shifted maturity date gives a one-day range.
				if  ( baseDt.compareTo( arrMtrtyDt ) == 0 ) {
					isAddBalOneDay = true;
					splitBalOverdueEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, baseDt, false );
				}
				balOverdueCalcStartDt = lnBalOvrduStrDt;
				isTrgrCls = true;
			}

		}
		
		// 예/적금 담보인 경우 이자연체와 잔액연체를 계산하지 않음.
		if (CollateralTypeDscdEnum.OWN_BANK_TERM_DEPOSIT.getValue().equals(cltrlKndDscd) ||
				CollateralTypeDscdEnum.OWN_BANK_TERM_SAVING.getValue().equals(cltrlKndDscd)) {
			isOwnBank = true;
		}
		
		// Own-bank term deposit or saving collateral turns off both overdue calculations. This
		// runs after the flags are set, so it overrides them.
		if (isOwnBank) {
			isIntOvrdu = false;
			isTrgrCls = false;
		}
		
		if ( logger.isDebugEnabled() ) {
			logger.debug( "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] isTrgrCls[{}], balOverdueCalcStartDt[{}]", new Object[]{isTrgrCls, balOverdueCalcStartDt });
		}	
		

		String splitBalOverdueStrDt = "";

		if ( isIntOvrdu  ) {
			// Interest overdue is cut at the balance-overdue start so the two ranges do not
			// overlap. A baseDt before the interest-overdue start cancels it. Otherwise the range
			// runs to baseDt, unless the one-day case already set its end.
			if ( baseDt.compareTo(lnBalOvrduStrDt) > 0 ) {	// 잔액연체를 걸치는 연체일자일 경우,
				splitIntOverdueEndDt  = lnBalOvrduStrDt;
			} else if ( baseDt.compareTo(intOverdueCalcStartDt) < 0 ) {
				isIntOvrdu = false;
				splitIntOverdueEndDt  = "";
			} else {
				if (StringCoreUtils.isEmpty(splitIntOverdueEndDt)) {
					splitIntOverdueEndDt = baseDt;
				}				
			}
		} 
		
		if ( isTrgrCls ) {
			splitBalOverdueStrDt = balOverdueCalcStartDt;
			// The default end is baseDt, unless the one-day case set it.
			if (StringCoreUtils.isEmpty(splitBalOverdueEndDt)) {
				splitBalOverdueEndDt = baseDt;
			}			
			
		}
		
		if ( logger.isDebugEnabled() ) {
			logger.debug( "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] splitIntOverdueEndDt [{}] / splitBalOverdueStrDt [{}]", new Object[]{splitIntOverdueEndDt, splitBalOverdueStrDt });
			logger.debug( "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] splitBalOverdueEndDt [{}]", new Object[]{splitBalOverdueEndDt });
		}	 
		
		// This picks the base date for the overdue rate list. The list is read starting the day
		// after it.
		if ( !StringCoreUtils.isEmpty(lnLmtOverDt)) {
			if ( lnLmtOverDt.compareTo(lnBalOvrduStrDt) > 0 ) {	// 1. 한도초과일자가 잔액연체시작일자 보다 클 경우
				intRtCalcBaseDt = this._getBusinessDate(overdueInfo.getLastLnBalOvrduIntCalcnDt());
			} else {											// 2. 한도초과일자가 잔액연체시작일자 보다 크지 않을 경우
				intRtCalcBaseDt = 
						this._getBusinessDate(arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LN_LMT_OVER_DT.getValue()));
			}
		} else if (!StringCoreUtils.isEmpty(lnBalOvrduStrDt)) {					// 3. 한도초과일자 없이 잔액연체시작일자만 있는 경우
			intRtCalcBaseDt = this._getBusinessDate(overdueInfo.getLastLnBalOvrduIntCalcnDt());
		}

		if ( logger.isDebugEnabled() ) {
			logger.debug( "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] intRtCalcBaseDt [{}] / baseDt [{}]", new Object[]{intRtCalcBaseDt, baseDt } );
		}
		
		BigDecimal totOvrdueIntAmt = BigDecimal.ZERO;		// 총이자연체이자 
		BigDecimal totLimitOverBalIntAmt = BigDecimal.ZERO;	// 총잔액연체이자 
		
		// 연체이자 계산
		List<ArrCashFlowVal> intOvderdueList = null;					/* 이자연체 리스트 */
		List<ArrCashFlowVal> balIntOvderdueList = null;		/* 잔액연체 리스트 */
		List<ArrCashFlowVal> lonIntOvderdueList = null;		/* 정상/직하 이자 리스트 */
		List<ArrCashFlowVal> ovderdueList = null;			/* 이자(정상이자+이자연체+잔액연체) 리스트 */
        List<ArrCashFlowVal> allOvderdueList = null;		/* 전부 다(이자+한도초과금) 리스트 */
		
		List<XtnInfoCore> intOverdueRtList = new ArrayList<XtnInfoCore>();
		
		
		if ( logger.isDebugEnabled() ) {
			logger.debug( "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] crncyCd [{}] / baseDt [{}] / intRtCalcBaseDt [{}] / calcBaseDt [{}]",  new Object[]{crncyCd, baseDt, intRtCalcBaseDt, calcBaseDt} );
			logger.debug( "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] calcnStartDt [{}] / baseDt [{}] ", new Object[]{calcnStartDt, baseDt});
		}
		
		intOverdueRtList = new ArrayList<XtnInfoCore>();
		// The date passed is the day after intRtCalcBaseDt.
		intOverdueRtList = this._getOverdueIntRtList(arr, crncyCd, baseDt,
				LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, intRtCalcBaseDt, false)
		);
		
		List<ArrIntRt> arrNormalIntRt = new ArrayList<ArrIntRt>();
		arrNormalIntRt = this._getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(
			arr,													// 계약/약정/상품
			crncyCd,                                               	// 통화코드
			PdIntRtStrctrClCdEnum.LOAN_NORMAL,    	        		// 금리구조분류코드
			calcnStartDt,                                    		// 금리범위 시작일
			baseDt                                  	// 금리범위 종료일
		);
		
		
		if ( logger.isDebugEnabled() ) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] intOverdueRtList [{}]", new Object[]{intOverdueRtList.toString() } );
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] arrIntRt [{}]", new Object[]{arrNormalIntRt.toString() } );
		}
		
		intOvderdueList = new ArrayList<ArrCashFlowVal>();
		balIntOvderdueList = new ArrayList<ArrCashFlowVal>();
		lonIntOvderdueList = new ArrayList<ArrCashFlowVal>();
		
		if( isIntOvrdu ) {
			logger.debug("HHH intOverdueCalcStartDt : {}", intOverdueCalcStartDt);
			logger.debug("HHH splitIntOverdueEndDt : {}", splitIntOverdueEndDt);
			logger.debug("HHH limitOverAmt : {}", limitOverAmt);
			intOvderdueList = _makeIntOverdueSettlement(
					arr,
					arrForOverdraft,
					arrNormalIntRt,
					crncyCd,
					intOverdueCalcStartDt,
					splitIntOverdueEndDt,
					AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue(),
					limitOverAmt,
					xtnInfo
			);

			if ( logger.isDebugEnabled() ) {
				for ( ArrCashFlowVal arrCashFlowVal : intOvderdueList ) {
					logger.debug("HHH intOvderdueList : {} - {} ~ {} {}", arrCashFlowVal.getCalcnBaseAmt(), arrCashFlowVal.getSctnStartDt(), arrCashFlowVal.getSctnEndDt(), arrCashFlowVal.getAplyRt() );
				}
			}
		}

		boolean isLnBalOverAccumulated = false;

		String ovrdCptlztnDt = "";

		// Normal interest up to a capitalization date is accrued only for the balance-over reason,
		// in an interest payment or a deposit.
		if( !StringCoreUtils.isEmpty(ovrduRsnCd) && ovrduRsnCd.equals(OvrduRsnCdCoreEnum.BALOVER.getValue()) && (isIntpymnt || isDeposit )) {
			 
			/*================================================================================
			 lastCptlztnDt : 최종정산일자(LAST_SETTLEMENT_CAPITALIZATION_DATE)
			 값이 없으면 계약개시일자로 초기화한다.
			================================================================================*/
			String lastStlmntCptlztnDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_SETTLEMENT_CAPITALIZATION_DATE.getValue());
			
			String lastCptlztnDt = "";
			if ( StringCoreUtils.isEmpty(lastStlmntCptlztnDt) ) {
				lastCptlztnDt = arr.getArrOpnDt();
			} else {
				lastCptlztnDt = lastStlmntCptlztnDt;
			}

			// With own-bank collateral, accrual runs to calcnEndDt only after maturity. Otherwise,
			// past maturity it runs to the shifted maturity date unless the calculation starts
			// after it, and before maturity it runs only when _getOvrdCptlztnDt returns a date.
			if (isOwnBank) {
				if (isMaturityPass )	{
					isLnBalOverAccumulated = true;
					ovrdCptlztnDt = calcnEndDt;
				}
			} else {
				if (isMaturityPass )	{
							
					isLnBalOverAccumulated = true;
					if ( isMaturityPass ) {
						if(calcnStartDt.compareTo(arrMtrtyDt) > 0) {
							isLnBalOverAccumulated = false;
						}else {
							ovrdCptlztnDt = arrMtrtyDt;
						}
					}				
				} else {
					ovrdCptlztnDt = _getOvrdCptlztnDt(arr.getArrOpnDt(), calcnEndDt , lastCptlztnDt, calcnStartDt);
					if ( !StringCoreUtils.isEmpty(ovrdCptlztnDt) ) {
						isLnBalOverAccumulated = true;
					}
				}
			}
			
			if ( logger.isDebugEnabled() ) {
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] lastCptlztnDt [{}] / arr.getArrOpnDt() [{}] / lastStlmntCptlztnDt [{}]", new Object[]{lastCptlztnDt, arr.getArrOpnDt(), lastStlmntCptlztnDt});
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] isLnBalOverAccumulated [{}] / ovrdCptlztnDt [{}]", new Object[]{ isLnBalOverAccumulated, ovrdCptlztnDt });			
			}

			if ( isLnBalOverAccumulated )	{

				// The normal-interest list uses zero as the limit amount and no extended info.
				lonIntOvderdueList = _makeIntOverdueSettlement(
						arr,
						arrForOverdraft,
						arrNormalIntRt,
						crncyCd,
						calcnStartDt,
						ovrdCptlztnDt,
						AmtTpCoreEnum.LN_NORMAL_INT.getValue(),
						BigDecimal.ZERO,
						null					
				);
			}
		}

		// 잔액연체이자 생성
		if (isTrgrCls) {

			balIntOvderdueList = _makeBalOverdueSettlement(
					arr,
					arrForOverdraft,
					arrNormalIntRt,
					crncyCd,
					splitBalOverdueStrDt,
					splitBalOverdueEndDt,
					arrMtrtyDt,
					isMaturityPass,
					AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue(),
					BigDecimal.ZERO
			);
		}

		if ( logger.isDebugEnabled() ) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] intOvderdueList [{}]", new Object[]{intOvderdueList.toString() } );
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] balIntOvderdueList [{}]", new Object[]{balIntOvderdueList.toString() } );
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] lonIntOvderdueList [{}]", new Object[]{lonIntOvderdueList.toString() } );
		}

		// 연체이자
		ovderdueList = new ArrayList<ArrCashFlowVal>();
		
		// The lists are combined in this order: normal interest, then interest overdue, then
		// balance overdue.
		if ( lonIntOvderdueList != null ) {
			ovderdueList.addAll(lonIntOvderdueList);
		}

		if ( intOvderdueList != null ) {
			ovderdueList.addAll(intOvderdueList);
		}
		if ( balIntOvderdueList != null ) {
			ovderdueList.addAll(balIntOvderdueList);
		}
		if ( logger.isDebugEnabled() ) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] ovderdueList.addAll [{}]", new Object[]{ovderdueList.toString() } );			
		}
		allOvderdueList = new ArrayList<ArrCashFlowVal>();		
		allOvderdueList = this._makeOverdueSettlemenList(arr, dcntConvn, crncyCd, ovderdueList, intOverdueRtList, calcBaseDt, xtnInfo);
		
		if ( logger.isDebugEnabled() ) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] allOvderdueList 111 [{}]", new Object[]{allOvderdueList.toString()} );			
		}		
		
		int tmpSeqNbr = 0;
		
		// This is the last entry's sequence number, or 0 when no entries were computed.
		if ( allOvderdueList.size() == 0) {
			tmpSeqNbr = 0;
		} else {
			tmpSeqNbr = allOvderdueList.get(allOvderdueList.size() - 1).getSeqNbr();
		}
	
			
		this._getUnrpdStlmntDtlList(arr, crncyCd, tmpSeqNbr, allOvderdueList);
		
		if ( logger.isDebugEnabled() ) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] allOvderdueList 222 [{}]", new Object[]{allOvderdueList.toString()} );			
		}
	
		List<ArrCashFlowVal> stlmntDtlList = new ArrayList<ArrCashFlowVal>();		
		stlmntDtlList.addAll(allOvderdueList);
		
		if ( logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 전체 entry stlmntDtlList [{}]", new Object[]{stlmntDtlList.toString() } );
		}		
		
		BigDecimal totLimitOverAmt = BigDecimal.ZERO;	// 총한도초과 금액
        BigDecimal totOvrduIntAmt = BigDecimal.ZERO;	// 총이자연체 금액
        BigDecimal totOvrduBalIntAmt = BigDecimal.ZERO;	// 총잔액연체 금액
        BigDecimal totNormalIntAmt = BigDecimal.ZERO;	// 총정상이자 금액
        BigDecimal totIntCalcAmt = BigDecimal.ZERO;	// 총계산대상금액
        
		// This is the total still owed over all entries: scheduled minus already repaid. Example:
		// entries scheduled at 100 and 50, with 30 already repaid on the first, give 120.
		for ( ArrCashFlowVal arrCashFlowVal : stlmntDtlList) {	
			totIntCalcAmt = totIntCalcAmt.add(arrCashFlowVal.getRpymntSchdldAmt().subtract(arrCashFlowVal.getRpymntAmt()));
        }	   

		List<ArrCashFlowVal> curStlmntDtlList = new ArrayList<ArrCashFlowVal>();
		List<StUnrpdArrCashFlowDIO> unrpdStlmntDtlList = new ArrayList<StUnrpdArrCashFlowDIO>();

        if (!isSmltn) {

			BigDecimal calBalAmt = BigDecimal.ZERO;					// 계산해야할 입금잔액

			 // An ordinary deposit spends the deposited amount. An interest payment or a transfer
			 // spends exactly the total owed, so every entry whose origin type is in the sequence
			 // ends with FLPM status.
			 if (!(isIntpymnt || isTransferTransaction) ) { // 이자입금이나 구조이체가 아닌 경우
			
			    // 실제 리페이용
				calBalAmt = rpymntAmt;				// 입금잔액

			} else {
				// 이자입금이나 구조이체면 계산된 이자총금액을 넣어준다.
				calBalAmt = totIntCalcAmt;		// 입금잔액
			}

			// 충당순서를 기관파라미터에서 가져와서 차례대로 처리한다.
			String repaymentSequenceParm = _getInstParmProvider().getInstParm(InstParamEnum.AMOUNT_TYPE_REPAYMENT_SEQUENCE.getValue());
			// The repayment order comes from the institution parameter. Each code is matched
			// against an entry's origin amount type, and entries whose origin type is not listed
			// are never allocated.
			String[] calcSeqTpList = _getIntCalculatorLnCmmnUtil().getCodeList(repaymentSequenceParm);
			
			if (logger.isDebugEnabled()) {
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 충당순서적용  calBalAmt [{}] / calcSeqTpList [{}] / / calcSeqTpListSize [{}]", new Object[]{calBalAmt, Arrays.toString(calcSeqTpList), calcSeqTpList.length });
			}
			curStlmntDtlList = new ArrayList<ArrCashFlowVal>();
			unrpdStlmntDtlList = new ArrayList<StUnrpdArrCashFlowDIO>();

			// 순환을 돌면서 충당순서가 일치하는 발생금액유형 금액 중 입금 가능한 금액까지만 넣어준다.
			boolean isBreak = false;
			String flagAmtTpCd = "";

			// 내부 순환에서 중단되면 충당순서 전체 처리를 종료한다.
			calcSeqLoop:
			for (String calcSeqTp : calcSeqTpList) {
				//  현재 충당 순서 / 상환금액을 해당 발생금액을 해당 발생금액유형부터 처리

				if (logger.isDebugEnabled()) {
					logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] calcSeqTp [{}] / isBreak [{}]", new Object[]{calcSeqTp, isBreak });
				}

				for (ArrCashFlowVal arrCashFlowVal : stlmntDtlList) {

							if (logger.isDebugEnabled()) {
								logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 현재 충당순서 / 오리지날금액유형");
								logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] calcSeqTp [{}] / arrCashFlowVal.getOriginAmtTpCd() [{}]", new Object[]{calcSeqTp, arrCashFlowVal.getOriginAmtTpCd()});
								logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] flagAmtTpCd [{}]", new Object[]{flagAmtTpCd});
							}

							if (calcSeqTp.equals(arrCashFlowVal.getOriginAmtTpCd())) {

								// Cash is spent and this entry's origin type differs from the last
								// one charged, so allocation stops for every remaining sequence
								// type. While the type stays the same the loop goes on, so the
								// leftover entries of that type reach the partial or unpaid branch
								// below.
								if (calBalAmt.compareTo(BigDecimal.ZERO) == 0 &&!StringCoreUtils.isEmpty(flagAmtTpCd) && !arrCashFlowVal.getOriginAmtTpCd().equals(flagAmtTpCd)) { 
									break calcSeqLoop;
								}
								
								// 상환계획금액에서 기상환금액을 뺀 금액만큼 입금잔액을 차감한다.
				 				calBalAmt = calBalAmt.subtract(arrCashFlowVal.getRpymntSchdldAmt().subtract(arrCashFlowVal.getRpymntAmt()));
								
								flagAmtTpCd = arrCashFlowVal.getOriginAmtTpCd();

								if (logger.isDebugEnabled()) {
									logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 현재 arrCashFlowVal [{}]", new Object[]{arrCashFlowVal.toString()} );
  		   					    	logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] calBalAmt [{},{},{}]", new Object[]{calBalAmt, arrCashFlowVal.getOriginAmtTpCd(), arrCashFlowVal.getRpymntSchdldAmt()} );
									logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] flagAmtTpCd [{}]", new Object[]{flagAmtTpCd} );									
								}

								if (calBalAmt.compareTo(BigDecimal.ZERO) >= 0) {

									if ( logger.isDebugEnabled() ) {
										logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 입금금액이 해당 금액유형의 금액을 모두 소진시키는 경우");
										logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] curBalAmt [{}]", new Object[]{ curBalAmt} );
									}
									
									// rpymntAmt 업데이트
									arrCashFlowVal.setRpymntAmt(arrCashFlowVal.getRpymntSchdldAmt());
									arrCashFlowVal.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());

									StUnrpdArrCashFlowDIO unrpdStlmntDtlListOverDue = null;
									
									if (arrCashFlowVal.getUnrpdData()) {
										// 상태코드변경			
										unrpdStlmntDtlListOverDue  = _getStUnrpdArrCashFlowInsertDIOByDeposit(arrCashFlowVal, CCM01.MOD);																	
										if (logger.isDebugEnabled()) {
											logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] [완납] unrpdStlmntDtlListOverDue [{}]", new Object[]{unrpdStlmntDtlListOverDue.toString()} );									
										}	
										unrpdStlmntDtlList.add(unrpdStlmntDtlListOverDue);
									}

									// Full payment of interest-overdue interest moves its last
									// calculation date to the one-day split end in the one-day
									// case, and otherwise to calcnEndDt.
									if (AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(arrCashFlowVal.getAmtTpCd())) {                                          // 이자연체이자
                                        totOvrduIntAmt = totOvrduIntAmt.add(arrCashFlowVal.getTdyRpymntAmt());
										
										if (isAddIntOneDay) {
											this.setArrExtendAttributes(
													xtnInfo,
													"C",
													ArrXtnInfoCoreEnum.LAST_INT_OVERDUE_INT_CAL_DT.getValue(),
													splitIntOverdueEndDt
											);
										} else {
											this.setArrExtendAttributes(
													xtnInfo,
													"C",
													ArrXtnInfoCoreEnum.LAST_INT_OVERDUE_INT_CAL_DT.getValue(),
													calcnEndDt
											);											
										}

										if (logger.isDebugEnabled()) {
											logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 이자연체이자 전액 소진시 계약확장속성");									
											logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] totOvrduIntAmt [{}]", totOvrduIntAmt);	
										}	

									} else if (AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue().equals(arrCashFlowVal.getAmtTpCd())) {// 잔액연체이자
                                        totOvrduBalIntAmt = totOvrduBalIntAmt.add(arrCashFlowVal.getTdyRpymntAmt());

										// Termination removes the last balance-overdue calculation
										// date instead of moving it.
										if ( isTrmntn ) {
											this.setArrExtendAttributes(
													xtnInfo,
													"D",
													ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue(),
													null  
											);
											
										} else if (isAddBalOneDay) {
											this.setArrExtendAttributes(
													xtnInfo,
													"C",
													ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue(),
													splitBalOverdueEndDt
											);
										} else {
											this.setArrExtendAttributes(
													xtnInfo,
													"C",
													ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue(),
													calcnEndDt
											);
										}

										if (logger.isDebugEnabled()) {
											logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 잔액연체이자 전액 소진시 계약확장속성");									
											logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] totOvrduBalIntAmt [{}]", totOvrduBalIntAmt);	
										}	

                                    } else if (AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(arrCashFlowVal.getAmtTpCd())
                                            && AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(arrCashFlowVal.getOriginAmtTpCd())) {

                                        totNormalIntAmt = totNormalIntAmt.add(arrCashFlowVal.getTdyRpymntAmt());
										
										if ( logger.isDebugEnabled() ) {
											logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 전체 정상이자[약정이자] 소진시 계약확장속성");	
											logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] totNormalIntAmt [{}]", totNormalIntAmt);	
										}
										
										// When normal interest was accrued up to a capitalization
										// date, the last interest calculation date follows that
										// accrual. Past maturity it is the one-day split end or
										// calcnEndDt; before maturity it is ovrdCptlztnDt. Without
										// that accrual it is calcnEndDt.
										if ( isLnBalOverAccumulated ) {
											if ( logger.isDebugEnabled() ) {
												logger.debug( "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] isLnBalOverAccumulated [{}] / ovrdCptlztnDt [{}]", new Object[]{isLnBalOverAccumulated, ovrdCptlztnDt  } );	
												logger.debug( "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] isMaturityPass [{}] / ovrdCptlztnDt [{}]", new Object[]{isMaturityPass, isAddBalOneDay } );	
												logger.debug( "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] splitBalOverdueEndDt [{}] / calcnEndDt [{}]", new Object[]{splitBalOverdueEndDt, calcnEndDt } );	
											}

											if ( isMaturityPass ) {
												if (isAddBalOneDay) {
													this.setArrExtendAttributes(
															xtnInfo,
															"C",
															ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue(),
															splitBalOverdueEndDt
													);
												} else {
													this.setArrExtendAttributes(
															xtnInfo,
															"C",
															ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue(),
															calcnEndDt
													);													
												}
											} else { 
												this.setArrExtendAttributes(
														xtnInfo,
														"C",
														ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue(),
														ovrdCptlztnDt
												);									
											}
										} else {										
											if ( logger.isDebugEnabled() ) {
												logger.debug( "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] isLnBalOverAccumulated [{}] / calcnEndDt [{}]", new Object[]{isLnBalOverAccumulated, calcnEndDt } );	
											}
											this.setArrExtendAttributes(
													xtnInfo,
													"C",
													ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue(),
													calcnEndDt
											);											
										}		
										
                                    } else if (AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(arrCashFlowVal.getAmtTpCd())
                                            && AmtTpCoreEnum.PRNCPL.getValue().equals(arrCashFlowVal.getOriginAmtTpCd())) {

                                        // Normal interest whose origin is principal is the
                                        // limit-over amount.
                                        totLimitOverAmt = totLimitOverAmt.add(arrCashFlowVal.getTdyRpymntAmt());

										// Paying the limit-over amount in full clears the
										// limit-over date, the balance-overdue start date and the
										// last interest-overdue calculation date, so the next
										// calculation finds no limit-over state.
										this.setArrExtendAttributes(
												xtnInfo,
												"D",
												ArrXtnInfoCoreEnum.LN_LMT_OVER_DT.getValue(),
												null  
										);
										
										this.setArrExtendAttributes(
												xtnInfo,
												"D",
												// BALANCE_OVERDUE_START_DATE
												ArrXtnInfoCoreEnum.BALANCE_OVERDUE_START_DATE.getValue(),
												null  
										);
										
										this.setArrExtendAttributes(
												xtnInfo,
												"D",
												// LAST_INT_OVERDUE_INT_CAL_DT
												ArrXtnInfoCoreEnum.LAST_INT_OVERDUE_INT_CAL_DT.getValue(),
												null  
										);
										if ( logger.isDebugEnabled() ) {
											logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 전체 한도초과일자 소진시 계약확장속성");	
											logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] isMaturityPass [{}] / isTrmntn [{}]", new Object[]{isMaturityPass, isTrmntn } );	
											logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] totLimitOverAmt [{}]", totLimitOverAmt);					
										}										
									}								
								} else {
									/* !소진시키는 경우 남은금액 구하기 */
									BigDecimal befCalBalAmt  = calBalAmt.add((arrCashFlowVal.getRpymntSchdldAmt().subtract(arrCashFlowVal.getRpymntAmt())));
									
									if ( logger.isDebugEnabled() ) {
										logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 미처리 부분납입");																		
										logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] curBalAmt [{}] / rpymntAmt [{}] / isSmltn [{}] / calBalAmt [{}]", new Object[]{ curBalAmt, rpymntAmt, isSmltn, calBalAmt} );	
										logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] befCalBalAmt [{}] / arrCashFlowVal.getRpymntSchdldAmt()[{}] / arrCashFlowVal.getRpymntAmt() [{}] / (arrCashFlowVal.getTdyRpymntAmt() [{}]", new Object [] {befCalBalAmt, arrCashFlowVal.getRpymntSchdldAmt(), arrCashFlowVal.getRpymntAmt(), arrCashFlowVal.getTdyRpymntAmt()});	
										logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] isBreak [{}]", new Object [] {isBreak});	
									}	
				
									// Only the first short entry with something outstanding gets a
									// partial payment, and isBreak then sends every later matching
									// entry to the unpaid branch. The entry takes FLPM status for
									// the amount taken, and its remainder is carried as a separate
									// unpaid-interest entry built below.
									if((BigDecimal.ZERO.compareTo(arrCashFlowVal.getRpymntSchdldAmt().subtract(arrCashFlowVal.getRpymntAmt())) < 0) && !isBreak) { // 상환계획금액이 상환금액보다 큰경우
										arrCashFlowVal.setRpymntAmt(arrCashFlowVal.getRpymntAmt().add(befCalBalAmt));
										arrCashFlowVal.setTdyRpymntAmt(befCalBalAmt);
										
										// 상환상태코드 업데이트
										arrCashFlowVal.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
										
										isBreak = true;
										
										// The record is built after the partial amounts are set on
										// the entry, so it is derived from the updated entry. MOD
										// is used for entries that came from unpaid data and SAVE
										// for new ones.
										StUnrpdArrCashFlowDIO curUnrpdStlmntDt = null;
										if (arrCashFlowVal.getUnrpdData()) {
											curUnrpdStlmntDt = _getStUnrpdArrCashFlowInsertDIOByDeposit(arrCashFlowVal, CCM01.MOD);
											
											if ( logger.isDebugEnabled() ) {
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 미수현금이 있는 미처리");
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] curUnrpdStlmntDt [{}]", new Object [] {curUnrpdStlmntDt.toString()});	
											}
										} else {
											curUnrpdStlmntDt = _getStUnrpdArrCashFlowInsertDIOByDeposit(arrCashFlowVal, CCM01.SAVE);
											if ( logger.isDebugEnabled() ) {											
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 미수현금이 없는 미처리");	
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] curUnrpdStlmntDt [{}]", new Object [] {curUnrpdStlmntDt.toString()});
											}
										}
										
										ArrCashFlowVal arrCashFlowVal1 = null;
										// The remainder is reissued with amount type
										// LOAN_UNPAID_INT. It keeps the record's amount type as
										// its origin type and the record's sequence number, and it
										// joins the entries handled in this deposit.
										arrCashFlowVal1 = _getStlmntDtlByOriginAmtTpCd(
												arr,
												crncyCd,
												0,
												curUnrpdStlmntDt.getSctnStartDt(),//섹션시작일자
												curUnrpdStlmntDt.getSctnEndDt(),//섹션종료일자
												curUnrpdStlmntDt.getRpymntSchdldDt(),//상환계획일자
												curUnrpdStlmntDt.getRpymntSchdldAmt(),// 상환계획금액
												curUnrpdStlmntDt.getCalcnBaseAmt(), // 계산기준금액
												AmtTpCoreEnum.LOAN_UNPAID_INT.getValue(), // 금액유형코드 								
												curUnrpdStlmntDt.getAplyIntRt(), // 적용이율
												IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue(), // 금액대상구분코드
												curUnrpdStlmntDt.getRpymntAmt(),  // 상환금액
												curUnrpdStlmntDt.getAmtTpCd(), // 오리지인 금액유형코드
												false, //IS_ADD_DAY
												curUnrpdStlmntDt.getSeqNbr()//원래 순번
										);
										
										// 상환된 리스트
										curStlmntDtlList.add(arrCashFlowVal1);
										
										if ( logger.isDebugEnabled() ) {
											logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 처리 후, 남은 금액 미수처리");
											logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] arrCashFlowVal1 [{}]", new Object[]{arrCashFlowVal1.toString()});
										}
																				
										// A partial payment moves the last calculation dates the
										// same way a full payment does.
										if ( AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(arrCashFlowVal.getAmtTpCd()) ) {
											totOvrduIntAmt = totOvrduIntAmt.add(befCalBalAmt);
											totOvrdueIntAmt = totOvrdueIntAmt.subtract(befCalBalAmt); // 당일 발생이자에서 미수전환분 차감
											
											if ( logger.isDebugEnabled() ) {
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 이자연체이자 부분 소진시 계약확장속성");	
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] totOvrdueIntAmt [{}]", totOvrdueIntAmt);	
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] totOvrduIntAmt [{}]", totOvrduIntAmt);
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] curUnrpdStlmntDt [{}]", new Object[]{ curUnrpdStlmntDt.toString() });	
											}
											if (isAddIntOneDay) {
												this.setArrExtendAttributes(
												    xtnInfo, 
													"C",
													ArrXtnInfoCoreEnum.LAST_INT_OVERDUE_INT_CAL_DT.getValue(),
													splitIntOverdueEndDt
											    );							
											} else {
												this.setArrExtendAttributes(
												    xtnInfo, 
													"C",
													ArrXtnInfoCoreEnum.LAST_INT_OVERDUE_INT_CAL_DT.getValue(),
													calcnEndDt
											    );									
											}
											
										} else if (AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue().equals(arrCashFlowVal.getAmtTpCd())){

											totOvrduBalIntAmt = totOvrduBalIntAmt.add(befCalBalAmt);
											totLimitOverBalIntAmt = totLimitOverBalIntAmt.subtract(befCalBalAmt); // 당일 발생이자에서 미수전환분 차감

											if ( logger.isDebugEnabled() ) {
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 잔액연체이자 부분 소진시 계약확장속성");	
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] totLimitOverBalIntAmt [{}", totLimitOverBalIntAmt);	
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] totOvrduBalIntAmt [{}]", totOvrduBalIntAmt);				
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] curUnrpdStlmntDt [{}]", new Object[]{ curUnrpdStlmntDt.toString() });
											}

											if (isAddBalOneDay) {
												this.setArrExtendAttributes(
												    xtnInfo, 
													"C",
													ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue(),
													splitBalOverdueEndDt
											    );	
												
											} else {
												this.setArrExtendAttributes(
												    xtnInfo, 
													"C",
													ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue(),
													calcnEndDt
											    );									
											}
										}  else if (AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(arrCashFlowVal.getAmtTpCd())
												&& AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(arrCashFlowVal.getOriginAmtTpCd())) {

											totNormalIntAmt = totNormalIntAmt.add(befCalBalAmt);

											if ( logger.isDebugEnabled() ) {
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 전체 정상이자[약정이자] 부분 소진시 계약확장속성");	
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] totNormalIntAmt [{}]", totNormalIntAmt);
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] curUnrpdStlmntDt [{}]", new Object[]{ curUnrpdStlmntDt.toString() });													
											}	
											
											if ( isLnBalOverAccumulated ) {
												if ( logger.isDebugEnabled() ) {
													logger.debug( "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] isLnBalOverAccumulated [{}] / ovrdCptlztnDt [{}]", new Object[]{isLnBalOverAccumulated, ovrdCptlztnDt  } );	
													logger.debug( "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] isMaturityPass [{}] / ovrdCptlztnDt [{}]", new Object[]{isMaturityPass, isAddBalOneDay } );	
													logger.debug( "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] splitBalOverdueEndDt [{}] / calcnEndDt [{}]", new Object[]{splitBalOverdueEndDt, calcnEndDt } );	
												}

												if ( isMaturityPass ) {

													if (isAddBalOneDay) {
														this.setArrExtendAttributes(
																xtnInfo,
																"C",
																ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue(),
																splitBalOverdueEndDt
														);
													} else {
														this.setArrExtendAttributes(
																xtnInfo,
																"C",
																ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue(),
																calcnEndDt
														);														
													}
												} else {
													this.setArrExtendAttributes(
															xtnInfo,
															"C",
															ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue(),
															ovrdCptlztnDt
													);											
												}
											} else {										
												if ( logger.isDebugEnabled() ) {
													logger.debug( "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] isLnBalOverAccumulated [{}] / calcnEndDt [{}]", new Object[]{isLnBalOverAccumulated, calcnEndDt } );	
												}
												// Without accrual to a capitalization date, the date
												// set is calcnEndDt, through
												// _setArrExtendAttributes.
												this._setArrExtendAttributes(
														xtnInfo, 
														calcnEndDt,
														null
												);										
											}	 	
										} else if (AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(arrCashFlowVal.getAmtTpCd())
												&& AmtTpCoreEnum.PRNCPL.getValue().equals(arrCashFlowVal.getOriginAmtTpCd())) {
											
											totLimitOverAmt = totLimitOverAmt.add(befCalBalAmt);
											limitOverAmt = limitOverAmt.subtract(befCalBalAmt);
											if ( logger.isDebugEnabled() ) {
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 한도초과 부분 소진시 계약확장속성");	
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] limitOverAmt [{}] / curUnrpdStlmntDt [{}]", new Object[]{ limitOverAmt });											
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] totLimitOverAmt [{}]", totLimitOverAmt);	
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] curUnrpdStlmntDt [{}]", new Object[]{ curUnrpdStlmntDt.toString() });	
											}											
										} 
										
										// 미수현금이 미수가 있어서 업데이트됬으면 따로 미수리스르에 담아둔다.
										if ( curUnrpdStlmntDt != null) {
											if ( logger.isDebugEnabled() ){
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] curUnrpdStlmntDt [{}]", new Object[]{curUnrpdStlmntDt.toString()});
											}
											unrpdStlmntDtlList.add(curUnrpdStlmntDt);
											if (logger.isDebugEnabled() ) {
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] unrpdStlmntDtlList [{}]", new Object[]{unrpdStlmntDtlList.toString()});										
											}
										}
									}  else {

										if ( logger.isDebugEnabled() ) {
											logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 처리되지 않은 건들");																		
											logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] arrCashFlowVal [{}]", new Object[]{ arrCashFlowVal.toString() } );
										}	

										if (arrCashFlowVal.getUnrpdData()) {
											unrpdStlmntDtlList.add(_getStUnrpdArrCashFlowInsertDIOByDeposit(arrCashFlowVal, CCM01.MOD));

										} else {
											unrpdStlmntDtlList.add(_getStUnrpdArrCashFlowInsertDIOByDeposit(arrCashFlowVal, CCM01.SAVE));
										}
										
										// The entry is retyped only after its record is built, so
										// the record still carries the original amount type.
										arrCashFlowVal.setAmtTpCd(AmtTpCoreEnum.LOAN_UNPAID_INT.getValue());
										arrCashFlowVal.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());

									}
								}																	
								
								//상환리스트(미수데이터 + 정지건조회) RpymntAmt 0원인 경우도 나옴..
                				if (arrCashFlowVal.getTdyRpymntAmt().compareTo(BigDecimal.ZERO) > 0) {
                					curStlmntDtlList.add(arrCashFlowVal);   
                				}

								if ( logger.isDebugEnabled() ) {
									logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] curStlmntDtlList [{}]", curStlmntDtlList.toString() );
									logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] isBreak [{}]", isBreak  );
								}
								
							} else {
								// After the one partial payment, the first entry whose origin type
								// differs from the current sequence type ends all allocation.
								// Entries of later sequence types are then neither paid nor
								// recorded as unpaid.
								if ( isBreak ) {
									break calcSeqLoop;
								}
							}
						}	
					}
					
					// Unpaid records are handed back through xtnInfo only when there are any.
					if (unrpdStlmntDtlList != null && !unrpdStlmntDtlList.isEmpty()) {
						if ( logger.isDebugEnabled() ){
							logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] unrpdStlmntDtlList");
							logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] unrpdStlmntDtlList [{}]", new Object[]{unrpdStlmntDtlList.toString()});
						}
						xtnInfo.set(IntCalcXtnInfoEnum.UNRPD_STLMNT_DTL_LIST.getValue(), unrpdStlmntDtlList);
					}
				
					if ( logger.isDebugEnabled() ) {
                        logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 시뮬레이션이 아닌경우");
                        logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] totLimitOverAmt [{}]", totLimitOverAmt);					
                        logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] totOvrduIntAmt [{}]", totOvrduIntAmt);
                        logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] totOvrduBalIntAmt [{}]", totOvrduBalIntAmt);	
                        logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] totNormalIntAmt [{}]", totNormalIntAmt);
                        logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] -------------------------------------------------------------------------------------------");	                        
		            }

				} else {
					
					// In simulation no cash is spent. Totals are the outstanding amounts of
					// entries already in FLPM status. Normal and unpaid interest both count toward
					// totLimitOverAmt, and totNormalIntAmt stays zero.
					for (ArrCashFlowVal arrCashFlowVal : stlmntDtlList) {	
						if (arrCashFlowVal.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue())) {
				
				            if(arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue())) {		
				    			totOvrduBalIntAmt = totOvrduBalIntAmt.add(arrCashFlowVal.getRpymntSchdldAmt().subtract(arrCashFlowVal.getRpymntAmt()));
                            }else if (arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue())){
				    			totOvrduIntAmt = totOvrduIntAmt.add(arrCashFlowVal.getRpymntSchdldAmt().subtract(arrCashFlowVal.getRpymntAmt()));

				    		}else if (arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue()) || arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LOAN_UNPAID_INT.getValue()) ) {
                                totLimitOverAmt = totLimitOverAmt.add(arrCashFlowVal.getRpymntSchdldAmt().subtract(arrCashFlowVal.getRpymntAmt()));
                            }
						
						}																	
					}
		         }
 					
        if ( logger.isDebugEnabled() ) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] totLimitOverAmt [{}]", totLimitOverAmt);					
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] totOvrduIntAmt [{}]", totOvrduIntAmt);
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] totOvrduBalIntAmt [{}]", totOvrduBalIntAmt);	
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] -------------------------------------------------------------------------------------------");
		 }
 		
		IntCalcnLnRsltOut intCalcnLnRslt = new IntCalcnLnRsltOut();		
        // setTotRpymntPrchsIntAmt gets limit-over plus normal interest. The total repayment
        // interest and the total repayment amount are the same four-part sum.
        intCalcnLnRslt.setTotRpymntPrchsIntAmt(totLimitOverAmt.add(totNormalIntAmt));
        intCalcnLnRslt.setTotIntOvrduIntAmt(totOvrduIntAmt);
        intCalcnLnRslt.setTotBalOvrduIntAmt(totOvrduBalIntAmt);        
		intCalcnLnRslt.setTotOvrduIntAmt(totOvrduIntAmt.add(totOvrduBalIntAmt)); // 이자연체 + 잔액연체이자
		intCalcnLnRslt.setTotRpymntIntAmt(totLimitOverAmt.add(totOvrduIntAmt).add(totOvrduBalIntAmt).add(totNormalIntAmt));	// 총상환이자금액
		intCalcnLnRslt.setTotRpymntAmt(totLimitOverAmt.add(totOvrduIntAmt).add(totOvrduBalIntAmt).add(totNormalIntAmt));	
		
		if ( logger.isDebugEnabled() ) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] intCalcnLnRslt [{}]", intCalcnLnRslt.toString() );
		}

		List<ArrCashFlowIO> tmparrCashFlowList = null;		
		// A real deposit returns only the entries settled now. A simulation returns every computed
		// entry.
		if(!isSmltn) {
		    
			if ( logger.isDebugEnabled() ) {
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] curStlmntDtlList [{}]", curStlmntDtlList.toString() );
			}
			tmparrCashFlowList= super.convertDtoTypeToArrCashFlowIO(curStlmntDtlList);
		
        }else {
            tmparrCashFlowList = super.convertDtoTypeToArrCashFlowIO(allOvderdueList);
            
            if ( logger.isDebugEnabled() ) {
                logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] allOvderdueList [{}]", allOvderdueList.toString() );
            }
        }

		intCalcnLnRslt.setArrCashFlowList(tmparrCashFlowList);
		
		if ( logger.isDebugEnabled() ) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] tmparrCashFlowList [{}]", tmparrCashFlowList );
		}

		CashFlowGenVarVal cashFlowGenVarVal = new CashFlowGenVarVal();
		cashFlowGenVarVal.setDcntConvn(dcntConvn);
		cashFlowGenVarVal.setNotCur(crncyCd);
		CrncyGetOut crncyGetOut = _getCrncy().getCurrency(crncyCd);
		// The currency's decimal length serves as both rounding units.
		int ccyScale = crncyGetOut.getDcmlPntLen();
		cashFlowGenVarVal.setAmortRpayRndUnit(ccyScale);
		cashFlowGenVarVal.setCcyRpayRndUnit(ccyScale);
		
		

		// This replaces the empty result that the early exits return.
		stlmntRsltVal = super.makeSettlementResultValue(arr, intCalcnLnRslt, cashFlowGenVarVal, xtnInfo);

		
		if ( logger.isDebugEnabled() ) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit.END] stlmntRsltVal [{}]", stlmntRsltVal.toString() );
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit.END] stlmntRsltVal.getIntCalcnLnRslt() [{}]", stlmntRsltVal.getIntCalcnLnRslt().toString() );
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit.END] stlmntRsltVal.getStlmntList() [{}]", stlmntRsltVal.getStlmntList().toString() );
		}
		return stlmntRsltVal;


	}

	
	
}
