package galralia.corebanking.core.settlement.interestcalculationloan.business;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxXtnCntntIn;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.ArrTxXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.enums.CashTrnsfrEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.StlmntXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.settlement.interfaces.IntCalculatorLnCoreProvider;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntXtnInfo;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentMethodTypeEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loan Interest Calculation Base BO
 * 
 */
@BxmCategory(logicalName = "IntCalculator for Loan Abstract BO")
@CbbClassInfo(classType = "BO")
public class LnIntCoreCalculatorBaseImpl implements LnIntCoreCalculatorBase {
	
	/**
	 * Uses the runtime class, so subclasses log under their own name.
	 */
	final Logger logger = LoggerFactory.getLogger(this.getClass());
	
	/**
	 * Saves an arrangement extend attribute when the transaction sequence number is positive
	 * 
	 * @param arr
	 *            arrangement information
	 * @param arrTxSeqNbr
	 *            arrangement transaction sequence number
	 * @param xtnAtrbtNm
	 *            extend attribute name
	 * @param xtnAtrbtCntnt
	 *            extend attribute value
	 * @throws BizApplicationException
	 */
	protected void setArrExtendInformation(ArrRealCore arr, int arrTxSeqNbr, String xtnAtrbtNm, String xtnAtrbtCntnt)
			throws BizApplicationException {
		// A sequence number of zero or less saves nothing. Without a posted transaction there is
		// nothing to tie the attribute to.
		if (arrTxSeqNbr > 0) {
			// The attribute name is mapped through ArrXtnInfoCoreEnum before saving, and the
			// transaction date comes from the common context, not from the caller.
			arr.saveArrExtendAttribute(ArrXtnInfoCoreEnum.getEnum(xtnAtrbtNm).getValue(), xtnAtrbtCntnt,
					_getCmnContext().getTxDate(), arrTxSeqNbr);
		}
	}
	
	/**
	 * Principal amount inquiry
	 * 
	 * @param arr
	 *            arrangement
	 * @param crncyCd
	 *            currency code
	 * @param prncplAmt
	 *            등록된 원금 계산액
	 * @return BigDecimal
	 */
	protected BigDecimal _getPrincipalAmount(ArrRealCore arr, String crncyCd, BigDecimal prncplAmt)
			throws BizApplicationException {
		// A passed-in amount wins only when it is non-null and non-zero. Null or zero falls back
		// to the principal balance for the currency, and if no balance record exists the input is
		// returned as it came, null or zero.
		if (prncplAmt != null && prncplAmt.compareTo(BigDecimal.ZERO) != 0) {
			return prncplAmt;
		}
		ArrBalCore arrBal = _getArrBalMngr().getArrPrincipalBalCore(arr, crncyCd);
		if (arrBal != null) {
			prncplAmt = arrBal.getLastBal();
		}
		return prncplAmt;
	}
	
	/**
	 * Add the calculation day information to the calculation list of interest.
	 * 
	 * @param arr
	 *            arrangement information(loan arrangement)
	 * @param stlmnt
	 *            Calculated interest rate list
	 * @param xtnInfo
	 *            interface parameter
	 * @throws BizApplicationException
	 */
	@SuppressWarnings("unchecked")
	private void _getStlmntExpDtInfo(ArrRealCore arr, StlmntRsltVal stlmnt, XtnInfoCore xtnInfo)
			throws BizApplicationException {
		CashFlowGenVarVal cashFlowGenVar = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
		StlmntRsltVal stlmntRsltVal = stlmnt;
		StlmntXtnInfo l_stlXtnInfo = null;
		String calcDayMeth = cashFlowGenVar.getDcntConvn();
		Double calcDay = null;
		
		for (int i = 0; i < stlmntRsltVal.getStlmntList().size(); i++) {
			for (int j = 0; j < stlmntRsltVal.getStlmntList().get(i).getStlmntCalcnDList().size(); j++) {
				if (stlmntRsltVal.getStlmntList().get(i).getStlmntCalcnDList().get(j).getStlmntXtnInfoList().isEmpty()) {
					String l_amtTpcd = stlmntRsltVal.getStlmntList().get(i).getAmtTpCd();
					String l_startDt = stlmntRsltVal.getStlmntList().get(i).getStlmntCalcnDList().get(j).getCalcnStartDt();
					String l_endDt = stlmntRsltVal.getStlmntList().get(i).getStlmntCalcnDList().get(j).getCalcnEndDt();
					
					l_stlXtnInfo = new StlmntXtnInfo();
					
					if (!calcDayMeth.isEmpty() && cashFlowGenVar.getRpayMeth()
							.equals(PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION.getValue())
							&& !(l_amtTpcd.equals(AmtTpCoreEnum.PRNCPL.getValue()))
							&& !(l_amtTpcd.equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue()))) {
						calcDayMeth = _getIntCalculatorLnCmmnUtil().getDayCntConvn(calcDayMeth);
					}
					
					calcDay = LnIntCalcCoreUtilImpl.getDayNumberOfDayCountConversion(l_startDt, l_endDt, calcDayMeth);
					
					l_stlXtnInfo.setXtnAtrbtCntnt(String.valueOf(calcDay));
					l_stlXtnInfo.setXtnAtrbtNm(StlmntXtnInfoCoreEnum.DAY_CALCULATION_METHOD_CD.getValue());
					List<StlmntXtnInfo> stlmntList = new ArrayList<StlmntXtnInfo>();
					stlmntList.add(l_stlXtnInfo);
					stlmntRsltVal.getStlmntList().get(i).getStlmntCalcnDList().get(j).setStlmntXtnInfoList(stlmntList);
				}
			}
		}
		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnBaseImpl._getStlmntExpDtInfo] stlmntRsltVal:{}", stlmntRsltVal.getStlmntList());
		}
	}
	
	
	/**
	 * Executes process after interest calculation.
	 * 
	 * @param arr
	 *            arrangement(loan)
	 * @param crncyCd
	 *            currency code
	 * @param xtnInfo
	 *            interface parameter
	 * @return StlmntRsltVal
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "interest calculation post procedure")
	protected StlmntRsltVal postprocessInterestCalculation(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo)
			throws BizApplicationException {
		// The cash-flow provider hook runs before any other value is read from xtnInfo, so
		// whatever it writes there (settlement result, amounts, dates) is what the rest of this
		// method sees.
		IntCalculatorLnCoreProvider<XtnInfoCore> prvdrPtxGetCashFlow = (IntCalculatorLnCoreProvider<XtnInfoCore>) xtnInfo.getT(IntCalcXtnInfoEnum.PRVDR_PTX_GET_CASH_FLOW.getValue());
		if (prvdrPtxGetCashFlow != null) {
			prvdrPtxGetCashFlow.execute(arr, crncyCd, xtnInfo);
		}
		
		int arrTxSeqNbr = xtnInfo.getInt(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue());
		CashTrnsfrEnum cashTrnsfr = (CashTrnsfrEnum) xtnInfo.getT(IntCalcXtnInfoEnum.CASH_TRNSFR.getValue());
		BigDecimal cashTrnsfrAmt = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.CASH_TRNSFR_AMT.getValue());
		Boolean smltn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_SMLTN.getValue());
		String intTxTpCd = xtnInfo.getString(IntCalcXtnInfoEnum.INT_TX_TP.getValue());
		StlmntRsltVal stlmntRsltVal = (StlmntRsltVal) xtnInfo.getT(IntCalcXtnInfoEnum.STLMNT_RSLT_VAL.getValue());
		String sRckngDt = xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue());
		
		if (logger.isDebugEnabled()) {
			logger.debug("## <SHW> IntCalculatorLnMngrImpl._IntCalcnPostProc   BizDscd : ", arr.getBizDscd());
		}
		
		// A simulation or the TEMP_INT_CALC_TEST type writes no arrangement transaction. The
		// settlement result is then returned untouched, and it may be null.
		if (!"TEMP_INT_CALC_TEST".equals(intTxTpCd) && !smltn) {  // in case of normal
			// An absent result becomes one with an empty settlement list, so the writers below
			// always get a list and the transaction date and number can be set on it afterwards.
			if (stlmntRsltVal == null) {
				stlmntRsltVal = new StlmntRsltVal();
				List<StlmntDtlIO> stlmntList = new ArrayList<StlmntDtlIO>();
				stlmntRsltVal.setStlmntList(stlmntList);
			}
			
			ArrTxCore arrTx = null;
			// Accrual-basis repayment goes through the capitalization writer. The other two paths
			// use the normal settlement writer, with the accrual flag forced to false.
			if (_isLoanRepaymentTypeAccumulated(arr, xtnInfo)) { // accrual basis type
				String param = _getInstParmProvider().getInstParm(InstParamEnum.ACCRUAL_BASIS_YN.getValue());
				// An unset or empty ACCRUAL_BASIS_YN parameter counts as NO. Any other value than
				// CCM01.NO, not just a "yes" code, turns accrual on.
				String accrual_basis_yn = CCM01.NO;
				if (!StringUtils.isEmpty(param)) {
					accrual_basis_yn = param;
				}
				
				Boolean isAccrualYn = (!accrual_basis_yn.equals(CCM01.NO));
				
				arrTx = _getCalculatorArrTxUtil().writeArrTxCoreSettlementForCapitalization(arrTxSeqNbr, arr, crncyCd,
						cashTrnsfr, cashTrnsfrAmt, null, stlmntRsltVal.getStlmntList(), isAccrualYn, sRckngDt, null);
			} else if (_getCmnContext().isDistributed()) { // distributed transaction, not yet confirmed
				List<ArrTxXtnCntntIn> arrTxXtnCntntInList = new ArrayList<ArrTxXtnCntntIn>();
				ArrTxXtnCntntIn arrTxXtnCntntIn = new ArrTxXtnCntntIn();
				arrTxXtnCntntIn.setXtnAtrbtNm(ArrTxXtnInfoCoreEnum.DTS_TRANSACTION_CONFIRM_YN.getValue());
				arrTxXtnCntntIn.setXtnAtrbtCntnt(CCM01.NO);
				arrTxXtnCntntInList.add(arrTxXtnCntntIn);
				arrTx = _getCalculatorArrTxUtil().writeArrTxCoreSettlement(arrTxSeqNbr, arr, crncyCd, cashTrnsfr,
						cashTrnsfrAmt, "", stlmntRsltVal.getStlmntList(), false, sRckngDt, arrTxXtnCntntInList);
			} else { // normal type
				arrTx = _getCalculatorArrTxUtil().writeArrTxCoreSettlement(arrTxSeqNbr, arr, crncyCd, cashTrnsfr,
						cashTrnsfrAmt, "", stlmntRsltVal.getStlmntList(), false, sRckngDt, null);
			}
			// The written transaction's date and sequence number are copied back so the caller can
			// refer to the posted transaction.
			stlmntRsltVal.setTxDt(arrTx.getTxDt());
			stlmntRsltVal.setTxSeqNbr(arrTx.getTxSeqNbr());
		} // End of Normal Transaction
		
		if (logger.isDebugEnabled()) {
			logger.debug("## <SHW> after IntCalculatorLnMngrImpl._IntCalcnPostProc : {} ", stlmntRsltVal);
		}
		
		return stlmntRsltVal;
	}
	
	/**
	 * Proceed arrangement's extend attribute setting
	 * 
	 * @param arr
	 *            arrangement information
	 * @param xtnInfo
	 *            interface parameter
	 * @throws BizApplicationException
	 *             BizApplicationException
	 */
	@SuppressWarnings("unchecked")
	protected void excuteArrExtendAttributes(ArrRealCore arr, XtnInfoCore xtnInfo) throws BizApplicationException {
		// Applies the queued extend-attribute operations in the order they were added by
		// setArrExtendAttributes. "D" removes and "C" saves. Any other operation code, and a
		// missing queue, do nothing.
		List<XtnInfoCore> arrExtendAttributes = (List<XtnInfoCore>) xtnInfo
				.getT(IntCalcXtnInfoEnum.ARR_EXTEND_ATTRIBUTE.getValue());
		if (arrExtendAttributes != null) {
			for (Iterator<XtnInfoCore> iterator = arrExtendAttributes.iterator(); iterator.hasNext();) {
				XtnInfoCore xtnInfoItem = iterator.next();
				
				if (logger.isDebugEnabled()) {					
					logger.debug("\r\n[IntCalculatorLnBaseImpl.excuteArrExtendAttributes] xtnInfoItem.getString(operation) : {}", xtnInfoItem.getString("operation"));					
				}
				
				// 삭제
				if ("D".equals(xtnInfoItem.getString("operation"))) {					
					// The delete happens only when the attribute currently holds a non-empty
					// value, so deleting an absent attribute is a no-op.
					String ExistAttr = arr.getExtendAttributeByStr(
							ArrXtnInfoCoreEnum.getEnum(xtnInfoItem.getString("attributeNm")).getValue());
					if (logger.isDebugEnabled()) {
						logger.debug("\r\n[IntCalculatorLnBaseImpl.excuteArrExtendAttributes] D : xtnInfoItem.getString(operation) : {}", xtnInfoItem.getString("operation"));
						logger.debug("\r\n[IntCalculatorLnBaseImpl.excuteArrExtendAttributes] D : xtnInfoItem.getString(attributeNm) : {}", xtnInfoItem.getString("attributeNm"));						
						logger.debug("\r\n[IntCalculatorLnBaseImpl.excuteArrExtendAttributes] C : xtnInfoItem.getString(attributeVal) : {}", xtnInfoItem.getString("attributeVal"));
						logger.debug("\r\n[IntCalculatorLnBaseImpl.excuteArrExtendAttributes] D : xtnInfo.getInt(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue()) : {}", xtnInfo.getInt(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue()));
					}
					if (!StringUtils.isEmpty(ExistAttr)) {
						arr.removeArrExtendAttribute(xtnInfoItem.getString("attributeNm"),
								_getCmnContext().getTxDate(), xtnInfo.getInt(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue()));
					}
				} else if ("C".equals(xtnInfoItem.getString("operation"))) {					
					if (logger.isDebugEnabled()) {
						logger.debug("\r\n[IntCalculatorLnBaseImpl.excuteArrExtendAttributes] C : xtnInfoItem.getString(operation) : {}", xtnInfoItem.getString("operation"));
						logger.debug("\r\n[IntCalculatorLnBaseImpl.excuteArrExtendAttributes] C : xtnInfoItem.getString(attributeNm) : {}", xtnInfoItem.getString("attributeNm"));						
						logger.debug("\r\n[IntCalculatorLnBaseImpl.excuteArrExtendAttributes] C : xtnInfoItem.getString(attributeVal) : {}", xtnInfoItem.getString("attributeVal"));
						logger.debug("\r\n[IntCalculatorLnBaseImpl.excuteArrExtendAttributes] C : xtnInfo.getInt(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue()) : {}", xtnInfo.getInt(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue()));					
					}					
					// 생성
					arr.saveArrExtendAttribute(
							ArrXtnInfoCoreEnum.getEnum(xtnInfoItem.getString("attributeNm")).getValue(),
							xtnInfoItem.getString("attributeVal"), _getCmnContext().getTxDate(),
							xtnInfo.getInt(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue()));
				}
			}
		}
	}
	
	/**
	 * 
	 * Add extend attribute information
	 * 
	 * @param xtnInfo
	 *            interface parameter
	 * @param operation
	 *            operation
	 * @param attributeNm
	 *            attribute name
	 * @param attributeVal
	 *            property value
	 * @throws BizApplicationException
	 */
	@SuppressWarnings("unchecked")
	protected void setArrExtendAttributes(XtnInfoCore xtnInfo, String operation, String attributeNm, String attributeVal)
			throws BizApplicationException {
		// Appends one operation to the queue kept under ARR_EXTEND_ATTRIBUTE, creating the list on
		// first use. The list is stored back each time, so the first call also registers it in
		// xtnInfo. Nothing is written to the arrangement until excuteArrExtendAttributes runs. A
		// duplicate entry is queued again and applied again.
		List<XtnInfoCore> arrExtendAttributes = (List<XtnInfoCore>) xtnInfo
				.getT(IntCalcXtnInfoEnum.ARR_EXTEND_ATTRIBUTE.getValue());
		if (arrExtendAttributes == null) {
			arrExtendAttributes = new ArrayList<XtnInfoCore>();
		}
		
		XtnInfoCore xtnIntoAttr = new XtnInfoCore();
		xtnIntoAttr.set("operation", operation);
		xtnIntoAttr.set("attributeNm", attributeNm);
		xtnIntoAttr.set("attributeVal", attributeVal);
		
		arrExtendAttributes.add(xtnIntoAttr);
		
		xtnInfo.set(IntCalcXtnInfoEnum.ARR_EXTEND_ATTRIBUTE.getValue(), arrExtendAttributes);
		
	}
	
}
