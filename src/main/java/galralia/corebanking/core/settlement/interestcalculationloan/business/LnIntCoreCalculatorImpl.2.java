package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParm;
import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParmMngr;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxXtnCntntIn;
import galralia.corebanking.core.settlement.cashflow.business.dto.ArrCashFlowInfoOut;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CashTrnsfrEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.LnRpymntTpCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.LnIntCoreCalculator;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.constant.CPD01;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entry points for loan interest and repayment calculation. Each one checks that the arrangement
 * is a loan and otherwise throws AAPSTE0034. It fills in default dates, picks a calculator for the
 * repayment type and then simulates or calculates depending on IS_SMLTN.
 */
@BxmBean("LnIntCoreCalculatorImpl")
@BxmCategory(logicalName="Loan Interest calculation")
@CbbClassInfo(classType="BO")
public class LnIntCoreCalculatorImpl implements LnIntCoreCalculator{
	
	final Logger logger = LoggerFactory.getLogger(this.getClass());
	private LnIntCoreCalculatorBase intCalculatorLnBase;
    @Override
	public StlmntRsltVal calculateInterestMinusAccountRepayment( ArrRealCore arr, Map<String, Object> xtdInfo) throws BizApplicationException {
    	this._writeLog( xtdInfo, "[IntCalculatorMngrImpl.calculateInterestMinusAccountRepayment] xtdInfo start!!");
	   
		// Only loan arrangements are handled; any other business code ends in AAPSTE0034.
		if( CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd()) ) {
			if(logger.isDebugEnabled()) logger.debug("## <SHK> IntCalculatorLnBase : called ");
			
			XtnInfoCore xtnInfo = this._copyToXtn(xtdInfo, null);
			// A blank payment, interest payment or reckoning date defaults to the transaction date
			// from the common context.
			if( StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue())) ) {
				xtnInfo.set( IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), this._getCmnContext().getTxDate());
			}
			if( StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue())) ) {
				xtnInfo.set( IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), this._getCmnContext().getTxDate());
			}
			if( StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue())) ) {
				xtnInfo.set( IntCalcXtnInfoEnum.RECKONING_DATE.getValue(), this._getCmnContext().getTxDate());
			}
			// The repayment type is put into the caller's map, after xtnInfo was already built
			// from it, and only when that map is non-null.
			if( xtdInfo != null ) {
				xtdInfo.put( IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(), LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_MINUS_BALANCE.getValue());
			}
			String crncyCd = xtnInfo.getString( IntCalcXtnInfoEnum.CRNCY_CD.getValue());
			boolean smltn = xtnInfo.getBoolean( IntCalcXtnInfoEnum.IS_SMLTN.getValue());
		
			// The calculator is chosen by the minus-balance repayment type.
			LnIntCoreCalculatorBase intCalculatorLnBase = this._getIntCalculatorLnBase( LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_MINUS_BALANCE.getValue());

			
			// Only simulation can write an accrual transaction here; real repayment is left
			// entirely to the calculator.
			if( smltn) {
				
				StlmntRsltVal stlmntRsltVal = null;
				ArrTxCore arrTx = null;
				List<ArrTxXtnCntntIn> arrTxXtnCntntInList = new ArrayList<ArrTxXtnCntntIn>();
				
				Boolean isAccrual = xtnInfo.getBoolean( IntCalcXtnInfoEnum.IS_ACCRUAL.getValue() );
				Integer arrTxSeqNbr = xtnInfo.getInteger(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue());
				String sRckngDt = xtnInfo.getString( IntCalcXtnInfoEnum.RECKONING_DATE.getValue() );
				
				InstParmMngr instParmMgmt = (InstParmMngr) CbbApplicationContext.getBean("InstParmMngr");
				InstParm param = instParmMgmt.getInstParm( InstParamEnum.ACCRUAL_BASIS_YN.getValue() );

				// If the institution parameter is missing, the accrual basis defaults to NO, so no
				// accrual transaction is written.
				String accrual_basis_yn = CCM01.NO;
				if( param != null )
					accrual_basis_yn = param.getParmValue();
				
				
				stlmntRsltVal = intCalculatorLnBase.simulateRepayment( arr, crncyCd, xtnInfo);
				// On an accrual basis the simulated interest is also written as an accrual transaction
				if( isAccrual && accrual_basis_yn.equals(CCM01.YES)){
					// The accrual transaction is written with the total interest from the
					// simulated result and an empty extension-content list.
					arrTx = this._getCalculatorArrTxUtil().writeArrTxCoreSettlementForAccrual(arrTxSeqNbr, arr, arr.getCrncyCd(), CashTrnsfrEnum.TRNSFR, stlmntRsltVal.getIntCalcnLnRslt().getTotRpymntPrchsIntAmt(), null, stlmntRsltVal.getStlmntList(), sRckngDt, arrTxXtnCntntInList);
					// The result's transaction date and sequence number are replaced with those of
					// the accrual transaction just written.
					stlmntRsltVal.setTxDt( arrTx.getTxDt());
					stlmntRsltVal.setTxSeqNbr( arrTx.getTxSeqNbr());
				}
			
				return stlmntRsltVal;
			}
			else {
				return intCalculatorLnBase.calculateRepayment( arr, crncyCd, xtnInfo);
			}
		}
		else {
			throw new BizApplicationException("AAPSTE0034", null );
		}
	}
	
	@Override
	public StlmntRsltVal calculateInterestPrincipalRepayment( ArrRealCore arr, Map<String, Object> xtdInfo) throws BizApplicationException {
    	this._writeLog( xtdInfo, "[IntCalculatorMngrImpl.calculateInterestMinusAccountRepayment] xtdInfo start!!");
		if( CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd()) ) {
					
			XtnInfoCore xtnInfo = this._copyToXtn(xtdInfo, null);
			if( StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue())) ) {
				xtnInfo.set( IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), this._getCmnContext().getTxDate());
			}
			if( StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue())) ) {
				xtnInfo.set( IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), this._getCmnContext().getTxDate());
			}
			if( StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue())) ) {
				xtnInfo.set( IntCalcXtnInfoEnum.RECKONING_DATE.getValue(), this._getCmnContext().getTxDate());
			}
			
			String crncyCd = xtnInfo.getString( IntCalcXtnInfoEnum.CRNCY_CD.getValue());
			boolean smltn = xtnInfo.getBoolean( IntCalcXtnInfoEnum.IS_SMLTN.getValue());
		
			// The calculator is chosen by the principal repayment type; unlike the minus-account
			// path, nothing is written back to the caller's map.
			LnIntCoreCalculatorBase intCalculatorLnBase = this._getIntCalculatorLnBase( LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_PRINCIPAL.getValue());

			if( smltn) {
				return intCalculatorLnBase.simulateRepayment( arr, crncyCd, xtnInfo);
			}
			else {
				return intCalculatorLnBase.calculateRepayment( arr, crncyCd, xtnInfo);
			}
		}
		else {
			throw new BizApplicationException("AAPSTE0034", null );
		}
	}
	
	@Override
	public StlmntRsltVal calculateNormalRepayment( ArrRealCore arr, Map<String, Object> xtdInfo) throws BizApplicationException {
		this._writeLog( xtdInfo, "HHH [IntCalculatorLnImpl.calculateNormalRepayment] xtdInfo start!!");
		if( CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd()) ) {
			
			XtnInfoCore xtnInfo = this._copyToXtn(xtdInfo, null);
			// Cash flow generation variables are prepared from the arrangement and stored before
			// the dates are defaulted.
			CashFlowGenVarVal genVarVo = this._getArrCashFlowInitz().initializeValue( arr);
			xtnInfo.set( IntCalcXtnInfoEnum.GEN_VAR_VO.getValue(), genVarVo);
			
			if( StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue())) ) {
				xtnInfo.set( IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), this._getCmnContext().getTxDate());
			}
			if( StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue())) ) {
				xtnInfo.set( IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), this._getCmnContext().getTxDate());
			}
			if( StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue())) ) {
				xtnInfo.set( IntCalcXtnInfoEnum.RECKONING_DATE.getValue(), this._getCmnContext().getTxDate());
			}
			
			String crncyCd = xtnInfo.getString( IntCalcXtnInfoEnum.CRNCY_CD.getValue());
			boolean smltn = xtnInfo.getBoolean( IntCalcXtnInfoEnum.IS_SMLTN.getValue());
			
			//Select target arrCashFlow for Repayment
			ArrCashFlowInfoOut arrCashFlowInfoOut = this._getArrCashFlowImpl().getArrCashFlowScheduleAll( arr);
			List<ArrCashFlowIO> stArrCashFlowIOs = arrCashFlowInfoOut.getArrCashFlowList();
			List<ArrCashFlowVal> stArrCashFlowVos = null;
			stArrCashFlowVos = this._convertTypeToArrCashFlowValue( stArrCashFlowIOs);
			
			// The target cash flow list starts empty and is handed over next to the full schedule,
			// which has been converted to value objects.
			List<ArrCashFlowVal> trgtCashFlowList = new ArrayList<ArrCashFlowVal>();
			xtnInfo.set( IntCalcXtnInfoEnum.TRGT_CASH_FLOW_LIST.getValue(), trgtCashFlowList);
			xtnInfo.set( IntCalcXtnInfoEnum.ST_ARR_CASH_FLOW_VOS.getValue(), stArrCashFlowVos);
			
			// This calculator is looked up by bean name directly, not by repayment type like the
			// other entry points.
			LnIntCoreCalculatorBase intCalculatorLnBase = (LnIntCoreCalculatorBase) CbbApplicationContext.getBean("IntCalculatorLnNoCashFlowRpymntImpl");
			if( smltn) {
				return intCalculatorLnBase.simulateRepayment( arr, crncyCd, xtnInfo);
			}
			else {
				return intCalculatorLnBase.calculateRepayment( arr, crncyCd, xtnInfo);
			}
		}
		else {
			throw new BizApplicationException("AAPSTE0034", null );
		}
	}

	   
	@BxmCategory( logicalName="Calculate Loan Regural Repayment")
	@Override
	public StlmntRsltVal calculateInterestRegularRepayment( ArrRealCore arr
												, String crncyCd
												, String toDate
												, BigDecimal pyablAmt
												, String strCashTrnsfr
												, BigDecimal cashTrnsfrAmt
												, boolean smltn) throws BizApplicationException {
		// Short form with no transaction sequence number, partial-repayment code or repayment
		// count; all three go through as null.
		return this.calculateInterestRegularRepayment( arr, crncyCd, toDate, pyablAmt, strCashTrnsfr, cashTrnsfrAmt, smltn, null, null, null);
	}
	
	@BxmCategory( logicalName="Calculate Loan Regural Repayment")
	@Override
	public StlmntRsltVal calculateInterestRegularRepayment( ArrRealCore arr
												, String crncyCd
												, String toDate
												, BigDecimal withdrawBal
												, String strCashTrnsfr
												, BigDecimal cashTrnsfrAmt
												, boolean smltn
												, Integer	arrTxSeqNbr
												, String	prtlRpymntAfRpymntDscd
												, Integer 	rpymntCnt ) throws BizApplicationException {
		if(logger.isDebugEnabled()) logger.debug("## <SHW> IntCalculatorMngrImpl.calculateLnRglrRPymnt START");
		CashTrnsfrEnum cashTrnsfr = CashTrnsfrEnum.getEnum(strCashTrnsfr);
		if(logger.isDebugEnabled()) {
			logger.debug("[IntCalculatorMngrImpl.calculateLnRglrRPymnt] crncyCd : {}", crncyCd);
			logger.debug("[IntCalculatorMngrImpl.calculateLnRglrRPymnt] toDate : {}", toDate);
			logger.debug("[IntCalculatorMngrImpl.calculateLnRglrRPymnt] withdrawBal : {}", withdrawBal);
			logger.debug("[IntCalculatorMngrImpl.calculateLnRglrRPymnt] cashTrnsfr : {}", cashTrnsfr);
			logger.debug("[IntCalculatorMngrImpl.calculateLnRglrRPymnt] cashTrnsfrAmt : {}", cashTrnsfrAmt);
			logger.debug("[IntCalculatorMngrImpl.calculateLnRglrRPymnt] smltn : {}", smltn);
			logger.debug("[IntCalculatorMngrImpl.calculateLnRglrRPymnt] BizDscd : {}", arr.getBizDscd());
			logger.debug("[IntCalculatorMngrImpl.calculateInterestRegularRepayment] arrTxSeqNbr : {}", arrTxSeqNbr);
			logger.debug("[IntCalculatorMngrImpl.calculateInterestRegularRepayment] prtlRpymntAfRpymntDscd : {}", prtlRpymntAfRpymntDscd);
			logger.debug("[IntCalculatorMngrImpl.calculateInterestRegularRepayment] rpymntCnt : {}", rpymntCnt);
		}
		
		// A missing withdrawal balance is treated as zero rather than passed on as null.
		if( withdrawBal == null ) {
			withdrawBal = BigDecimal.ZERO;
    	}

		if( CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd()) ) {
			
			if(logger.isDebugEnabled()) logger.debug("[IntCalculatorMngrImpl.calculateLnRglrRPymnt] TestCheck08 : ");
			
			if(logger.isDebugEnabled()) logger.debug("## <SHK> IntCalculatorLnBase : called ");
			
			// A fresh extension map is built from the arguments alone, so no caller-supplied keys
			// reach the calculator, and the repayment amount always starts at zero.
			XtnInfoCore xtnInfoNew = new XtnInfoCore();
			
			xtnInfoNew.set(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue(), arrTxSeqNbr); 
			xtnInfoNew.set(IntCalcXtnInfoEnum.PRTL_RPYMNT_AF_RPYMNT_DSCD.getValue(), prtlRpymntAfRpymntDscd);
			xtnInfoNew.set(IntCalcXtnInfoEnum.RPYMNT_CNT.getValue(), rpymntCnt);
			
			xtnInfoNew.set( IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(), LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_NRML.getValue());
			xtnInfoNew.set( IntCalcXtnInfoEnum.RPYMNT_AMT.getValue(), BigDecimal.ZERO);
			// Only the payment date is set from toDate; the interest payment and reckoning dates
			// are not defaulted on this path.
			xtnInfoNew.set( IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), toDate);
			xtnInfoNew.set( IntCalcXtnInfoEnum.CASH_TRNSFR.getValue(), cashTrnsfr);
			xtnInfoNew.set( IntCalcXtnInfoEnum.CASH_TRNSFR_AMT.getValue(), cashTrnsfrAmt);
			xtnInfoNew.set( IntCalcXtnInfoEnum.IS_SMLTN.getValue(), smltn);
			xtnInfoNew.set( IntCalcXtnInfoEnum.WITHDRAW_BAL.getValue(), withdrawBal);
			if( CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd()) ) {
				LnIntCoreCalculatorBase intCalculatorLnBase = this._getIntCalculatorLnBase(LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_NRML.getValue());
				if(smltn) {
					return intCalculatorLnBase.simulateRepayment( arr, crncyCd, xtnInfoNew);
				}
				else {
					return intCalculatorLnBase.calculateRepayment( arr, crncyCd, xtnInfoNew);
				}
			}
		}
		// Reached for any arrangement whose business code is not loan.
		throw new BizApplicationException("AAPSTE0034", null );


	}
    @Deprecated
	@BxmCategory( logicalName="Calculate Loan Accumulated Base Repayment")
	@Override
	public StlmntRsltVal calculateInterestAccumulatedBaseRepayment( ArrRealCore arr
														, String crncyCd 
														, String toDate 
														, boolean smltn
														, boolean trmntn) throws BizApplicationException {
		
		// This deprecated form packs its arguments into a map. The currency is taken from the
		// arrangement, not from crncyCd.
		Map<String, Object> xtdInfo = new HashMap<String, Object>();
		xtdInfo.put( IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(), LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_ACMLT.getValue());
		xtdInfo.put( IntCalcXtnInfoEnum.CRNCY_CD.getValue(), arr.getCrncyCd());
		xtdInfo.put( IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), toDate);
		xtdInfo.put( IntCalcXtnInfoEnum.IS_SMLTN.getValue(), smltn);
		xtdInfo.put( IntCalcXtnInfoEnum.IS_TRMNTN.getValue(), trmntn);
		
	
		return this.calculateInterestAccumulatedBaseRepayment( arr, xtdInfo );
	}
	
	@BxmCategory( logicalName="Calculate Loan Accumulated Base Repayment")
	@Override
	public StlmntRsltVal calculateInterestAccumulatedBaseRepayment( ArrRealCore arr
													  , Map<String, Object> xtdInfo) throws BizApplicationException {
		XtnInfoCore xtnInfo = this._copyToXtn(xtdInfo, null);
		if( StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue())) ) {
			xtnInfo.set( IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), this._getCmnContext().getTxDate());
		}
		if( StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue())) ) {
			xtnInfo.set( IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), this._getCmnContext().getTxDate());
		}
		if( StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue())) ) {
			xtnInfo.set( IntCalcXtnInfoEnum.RECKONING_DATE.getValue(), this._getCmnContext().getTxDate());
		}
		// Withdrawal balance and amount type are forced after the copy, so any values the caller
		// put in the map are overridden.
		xtnInfo.set(IntCalcXtnInfoEnum.WITHDRAW_BAL.getValue(), BigDecimal.ZERO);
		xtnInfo.set( IntCalcXtnInfoEnum.AMT_TP.getValue(), AmtTpCoreEnum.LN_INT.getValue());
		
		// The business code is checked only after the dates are defaulted, yet a non-loan
		// arrangement still ends in AAPSTE0034.
		if( CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd()) ) {
			return this._calculateInterest(arr, xtnInfo);
		}
		throw new BizApplicationException("AAPSTE0034", null );
		
	}
	

}
