package galralia.corebanking.core.settlement.cashflow.business;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.cashflow.business.dto.ArrCashFlowInfoOut;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowDDtlIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean("ArrCashFlowCoreImpl")
@BxmCategory(logicalName = "generate & create Arrangement Cashflow schedule")
public class ArrCashFlowCoreImpl {
	final Logger logger = LoggerFactory.getLogger(this.getClass());

	@BxmCategory(logicalName = "Recover a repayment cashflow schedule when a loan repayment is canceled")
	public List<ArrCashFlowIO> correctArrCashFlowSchedule(ArrRealCore arr, BigDecimal pybleAmt) throws BizApplicationException {
		
		// Only null and a zero value are rejected. compareTo ignores scale, so 0.00 is rejected as
		// well.
		if (pybleAmt == null || pybleAmt.compareTo(BigDecimal.ZERO) == 0) {
	        throw new BizApplicationException("AAPSTE0043", new Object[]{"상환가능금액", "0"});
		}
		
		//전체 cashflow 반환
		ArrCashFlowInfoOut arrCashFlowInfoOut = getArrCashFlowScheduleAll(arr);
		List<ArrCashFlowIO> arrCashFlowList = arrCashFlowInfoOut.getArrCashFlowList();
		// The loan balance is used only in the error message when the amount cannot be covered.
		BigDecimal remainBalance = arrCashFlowInfoOut.getLonBal();
		
		if (null == arrCashFlowList || arrCashFlowList.isEmpty()) {
			throw new BizApplicationException("AAPSTE0040", new Object[] { "Cash flow" });
		}
		
		if(logger.isDebugEnabled()){
			logger.debug("\r\n[bCashFlow.recoverArrCashFlowSchedule] stArrCashFlowVos.size [{}]", arrCashFlowList.size());
		}
		
		BigDecimal rpymntAmt = BigDecimal.ZERO;
		BigDecimal calTotRpymntPrncpl = BigDecimal.ZERO;
		BigDecimal calTotRpymntIntAmt = BigDecimal.ZERO;
		// Holds the amount still to be reversed, counting down from pybleAmt.
		BigDecimal calRemainBalance = pybleAmt;
		
		List<ArrCashFlowIO> trgtCashFlowList = new ArrayList<ArrCashFlowIO>();
		
		// Walks from the last entry back to the first, so later entries are undone before earlier
		// ones.
		for (int i = arrCashFlowList.size() - 1; i >= 0; i--) {
			//현 상환 금액
			rpymntAmt = arrCashFlowList.get(i).getRpymntAmt();
			
			
			String amtTpCd = arrCashFlowList.get(i).getAmtTpCd();

			// A row is fully reversed only when its whole repaid amount fits in what is left to
			// recover. Rows with zero repaid amount match neither branch and are passed over.
			if (rpymntAmt.compareTo(BigDecimal.ZERO) > 0 && calRemainBalance.compareTo(rpymntAmt) >= 0 ) {
				if(logger.isDebugEnabled()){
					logger.debug("\r\n[bCashFlow.recoverArrCashFlowSchedule] rpymntAmt [{}] calRemainBalance [{}]", rpymntAmt, calRemainBalance);
				}
				
				calRemainBalance = calRemainBalance.subtract(rpymntAmt);
				// A fully reversed row goes back to zero repaid and the NNPM status.
				arrCashFlowList.get(i).setRpymntAmt(BigDecimal.ZERO);
				arrCashFlowList.get(i).setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
				
				if ( amtTpCd.equals(AmtTpCoreEnum.PRNCPL.getValue()) ) {
					calTotRpymntPrncpl = calTotRpymntPrncpl.add(rpymntAmt);
				} else if( amtTpCd.equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue()) ) {
					calTotRpymntIntAmt = calTotRpymntIntAmt.add(rpymntAmt);
				}
				
				trgtCashFlowList.add(arrCashFlowList.get(i));
			} else if ( rpymntAmt.compareTo(BigDecimal.ZERO) > 0 ) {
				if(logger.isDebugEnabled()){
					logger.debug("\r\n[bCashFlow.recoverArrCashFlowSchedule] rpymntAmt [{}] calRemainBalance [{}]", rpymntAmt, calRemainBalance);
				}
				
				// Partial reversal: the row keeps what was repaid minus what is still to recover.
				// For example, 300 repaid with 100 left gives 200. The loop then stops, so the
				// check at the first row is not reached.
				calRemainBalance = rpymntAmt.subtract(calRemainBalance);
				arrCashFlowList.get(i).setRpymntAmt(calRemainBalance);
				trgtCashFlowList.add(arrCashFlowList.get(i));
				break;
			}
	
			if(logger.isDebugEnabled()){
				logger.debug("\r\n[bCashFlow.recoverArrCashFlowSchedule] calRemainBalance [{}]" , calRemainBalance);
			}
			// Reaching the first row with an amount still left means the request exceeds
			// everything repaid so far. If it is used up exactly at the first row, no error is
			// raised.
			if ( i == 0 && calRemainBalance.compareTo(BigDecimal.ZERO) > 0 ) {
				throw new BizApplicationException("AAPCME0014", new Object[] { "input amount(" + pybleAmt + ") must be less then principle amount(" + remainBalance + ")" });
			}
		} // loop end
	
	
		//Convert ArrCashFlow to ArrCashFlowDD format
		List<ArrCashFlowDDtlIO> tgtDtoList = new ArrayList<ArrCashFlowDDtlIO>();
		for(ArrCashFlowIO trgtCashFlow : trgtCashFlowList){
			ArrCashFlowDDtlIO tgtDto = new ArrCashFlowDDtlIO();
	
			tgtDto.setInstCd(trgtCashFlow.getInstCd());                     // INST_CD	
			tgtDto.setArrId(trgtCashFlow.getArrId());                       // ARR_ID	
			tgtDto.setAmtTpCd(trgtCashFlow.getAmtTpCd());                   // AMT_TP_CD	
			tgtDto.setCrncyCd(trgtCashFlow.getCrncyCd());                   // CRNCY_CD	
			tgtDto.setSeqNbr(trgtCashFlow.getSeqNbr());                     // SEQ_NBR	
			tgtDto.setAplyIntRt(trgtCashFlow.getAplyIntRt());               // APLY_INT_RT	
			tgtDto.setRpymntSchdldAmt(trgtCashFlow.getRpymntSchdldAmt());   // RPYMNT_SCHDLD_AMT	
			tgtDto.setRpymntAmt(trgtCashFlow.getRpymntAmt());               // RPYMNT_AMT	
				
			// The status is derived again from the amounts, not copied from the row. Scheduled 500
			// with repaid 0 gives NNPM, and scheduled 500 with repaid 500 gives FLPM.
			if ( tgtDto.getRpymntSchdldAmt().compareTo(tgtDto.getRpymntAmt()) > 0 ) {
				tgtDto.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
			} else {
				tgtDto.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
			}
			
			this._getCmnContext().setHeaderColumn(tgtDto);
			tgtDtoList.add(tgtDto);
		}
	
		// The update runs only when at least one row was changed.
		if ( !tgtDtoList.isEmpty() ) {
			//modify cashflow format is ArrCashFlowDD
			this._getArrCashFlowDataImpl().modifyRepaymentAmountAndStatusAndRateAndScheduledAmount(tgtDtoList);
		}
	
		List<ArrCashFlowIO> arrCashFlowIOList = new ArrayList<ArrCashFlowIO>();
		// The schedule is read again after the update, so the caller gets the stored state rather
		// than the in-memory rows.
		arrCashFlowIOList = this.getArrCashFlowSchedule(arr);
	
		if(logger.isDebugEnabled()){
			logger.debug("\r\n[bCashFlow.modifyArrCashFlowSchedule] all complete." );
		}
		
		return arrCashFlowIOList;
	}// end method

	@BxmCategory(logicalName = "get the list of arrangement's cashflow schedule that a repayment date is due for specific period")
	public List<ArrCashFlowIO> getArrDuedateAdventList(String instCd, String brnchCd, String sctnStartDt, String sctnEndDt) throws BizApplicationException {
		// Rows come back in the data layer's form and are mapped field by field to ArrCashFlowIO.
		List<ArrCashFlowDDtlIO> arrCashFlowDIOs = this._getArrCashFlowDataImpl().getArrDuedateAdventList(instCd, brnchCd, sctnStartDt, sctnEndDt);
		List<ArrCashFlowIO> arrCashFlowIOs = this._convertDTOTypeToArrCashFlowIO(arrCashFlowDIOs);
		return arrCashFlowIOs;
	}

	@BxmCategory(logicalName = "get the list of arrangement's cashflow schedule that a repayment date is due for specific period By ARR_ID")
	public List<ArrCashFlowIO> getArrDuedateAdventListByArrIdentification(String instCd, String arrId, String sctnStartDt, String sctnEndDt) throws BizApplicationException {
		List<ArrCashFlowDDtlIO> arrCashFlowDIOs = this._getArrCashFlowDataImpl().getArrDuedateAdventListByArrIdentification(instCd,arrId, sctnStartDt, sctnEndDt);
		List<ArrCashFlowIO> arrCashFlowIOs = this._convertDTOTypeToArrCashFlowIO(arrCashFlowDIOs);
		return arrCashFlowIOs;
	}

	@BxmCategory(logicalName = "Inquiry all cash flow of the arrangement by amount type")
	public List<ArrCashFlowIO> getArrCashFlowByAmountType(ArrRealCore arr, String amtTp) throws BizApplicationException {
	
		String crncyCd = arr.getCrncyCd();
	
		ArrCashFlowDDtlIO arrCashFlowDDtlIO = new ArrCashFlowDDtlIO();
		arrCashFlowDDtlIO.setInstCd(arr.getInstCd());
		arrCashFlowDDtlIO.setArrId(arr.getArrId());
		arrCashFlowDDtlIO.setAmtTpCd(amtTp);
	
		List<ArrCashFlowDDtlIO> srcCashFlow = _getArrCashFlowDataImpl().getArrCashFlowDataByAmountType(arr.getInstCd(),arr.getArrId(), amtTp, crncyCd);
		List<ArrCashFlowDDtlIO> trgtCashFlow = new ArrayList<ArrCashFlowDDtlIO>();
		for(ArrCashFlowDDtlIO dtl : srcCashFlow){
			// Only rows in NNPM or FLPM status are returned. Rows with any other status, including
			// null, are dropped.
			if(!RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue().equals(dtl.getRpymntStsCd())
			  && !RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue().equals(dtl.getRpymntStsCd())){
				continue;
			}
			trgtCashFlow.add(dtl);
		}
	
		List<ArrCashFlowIO> arrCashFlowIOs = this._convertDTOTypeToArrCashFlowIO(trgtCashFlow);
	
		return arrCashFlowIOs;
	}

	@BxmCategory(logicalName = "transaction undo for cash flow of the arrangement")
	public void undo(ArrTxCore arrTx) throws BizApplicationException {
		this._getArrCashFlowDataImpl().undo(arrTx);
	
		// The unrepaid cash flow data is recovered only when the context is not distributed. The
		// main cash flow undo always runs.
		if(!this._getCmnContext().isDistributed()){
			this._getUnrpdArrCashFlowDataImpl().recoverUnrpdArrCashFlowData(arrTx);
		}
	}

	@BxmCategory(logicalName = "Register Cash Flow History")
	public boolean registerCashFlowHistData(ArrRealCore arr, String crncyCd, int arrTxSeqNbr, String cashFlwChngRsnCd) throws BizApplicationException
	{
	
		if(logger.isDebugEnabled()) logger.debug("\r\n[ArrCashFlowImpl.registerCashFlowHistData] ArrId:{}", arr.getArrId());
	
		ArrCashFlowDDtlIO arrCashFlowDDtlIO = new ArrCashFlowDDtlIO();
	
		//Set search condition
		arrCashFlowDDtlIO.setInstCd(arr.getInstCd());                       // 기관코드
		arrCashFlowDDtlIO.setArrId(arr.getArrId());          // Arrangement ID
	
		// History is written from the full current cash flow list for this institution and
		// arrangement. Reading the list happens before registration.
		return this._getArrCashFlowDataImpl().registerCashFlowHistData(arr, crncyCd, arrTxSeqNbr, cashFlwChngRsnCd, this._getArrCashFlowDataImpl().getArrCashFlowDataList(arrCashFlowDDtlIO));
	}

	@BxmCategory(logicalName = "get list code from product simple list condition")
	private List<ArrCashFlowIO> _convertDTOTypeToArrCashFlowIO(List<ArrCashFlowDDtlIO> srcArrCashFlowDIOs) throws BizApplicationException{
	
		List<ArrCashFlowIO> tgtArrCashFlowIOs = new ArrayList<ArrCashFlowIO>();
	
		for(ArrCashFlowDDtlIO srcDto : srcArrCashFlowDIOs){
			ArrCashFlowIO tgtDto = new ArrCashFlowIO();
	
			tgtDto.setInstCd(srcDto.getInstCd());                             // INST_CD	기관코드 
			tgtDto.setArrId(srcDto.getArrId());                               // ARR_ID	Arrangement ID 
			tgtDto.setAmtTpCd(srcDto.getAmtTpCd());                           // AMT_TP_CD	금액유형코드 
			tgtDto.setCrncyCd(srcDto.getCrncyCd());                           // CRNCY_CD	통화코드 
			tgtDto.setSeqNbr(srcDto.getSeqNbr());                             // SEQ_NBR	일련번호 
			tgtDto.setSctnStartDt(srcDto.getSctnStartDt());                   // SCTN_START_DT	구간시작일자 
			tgtDto.setSctnEndDt(srcDto.getSctnEndDt());                       // SCTN_END_DT	구간종료일자 
			tgtDto.setRpymntSchdldDt(srcDto.getRpymntSchdldDt());             // RPYMNT_SCHDLD_DT	상환예정일자 
			tgtDto.setRpymntSchdldAmt(srcDto.getRpymntSchdldAmt());           // RPYMNT_SCHDLD_AMT	상환예정금액 
			tgtDto.setRpymntAmt(srcDto.getRpymntAmt());                       // RPYMNT_AMT	상환금액 
			tgtDto.setRpymntStsCd(srcDto.getRpymntStsCd());                   // RPYMNT_STS_CD	상환상태코드 
			tgtDto.setCrtnBaseDt(srcDto.getCrtnBaseDt());                     // CRTN_BASE_DT	작성기준일자 
			tgtDto.setLastChngGuid(srcDto.getLastChngGuid());                 // LAST_CHNG_GUID	최종변경GUID 
			tgtDto.setCalcnBaseAmt(srcDto.getCalcnBaseAmt());                 // CALCN_BASE_AMT	계산기준금액 
			tgtDto.setAplyIntRt(srcDto.getAplyIntRt());                     // APLY_INT_RT 	적용금리 
			tgtArrCashFlowIOs.add(tgtDto);
		}
	
		return tgtArrCashFlowIOs;
	}

	@BxmCategory(logicalName = "get list code from product simple list condition")
	private List<ArrCashFlowVal> _convertDTOTypeToArrCashFlowValue(List<ArrCashFlowIO> srcArrCashFlowDIOs) throws BizApplicationException{
	
		List<ArrCashFlowVal> tgtArrCashFlowVals = new ArrayList<ArrCashFlowVal>();
	
		for(ArrCashFlowIO srcDto : srcArrCashFlowDIOs){
			ArrCashFlowVal tgtDto = new ArrCashFlowVal();
	
			tgtDto.setInstCd(srcDto.getInstCd());                             // INST_CD	기관코드 
			tgtDto.setArrId(srcDto.getArrId());                               // ARR_ID	Arrangement ID 
			tgtDto.setAmtTpCd(srcDto.getAmtTpCd());                           // AMT_TP_CD	금액유형코드 
			tgtDto.setCrncyCd(srcDto.getCrncyCd());                           // CRNCY_CD	통화코드 
			tgtDto.setSeqNbr(srcDto.getSeqNbr());                             // SEQ_NBR	일련번호 
			tgtDto.setSctnStartDt(srcDto.getSctnStartDt());                   // SCTN_START_DT	구간시작일자 
			tgtDto.setSctnEndDt(srcDto.getSctnEndDt());                       // SCTN_END_DT	구간종료일자 
			tgtDto.setRpymntSchdldDt(srcDto.getRpymntSchdldDt());             // RPYMNT_SCHDLD_DT	상환예정일자 
			tgtDto.setRpymntSchdldAmt(srcDto.getRpymntSchdldAmt());           // RPYMNT_SCHDLD_AMT	상환예정금액 
			tgtDto.setRpymntAmt(srcDto.getRpymntAmt());                       // RPYMNT_AMT	상환금액 
			tgtDto.setRpymntStsCd(srcDto.getRpymntStsCd());                   // RPYMNT_STS_CD	상환상태코드 
			tgtDto.setCrtnBaseDt(srcDto.getCrtnBaseDt());                     // CRTN_BASE_DT	작성기준일자 
			tgtDto.setLastChngGuid(srcDto.getLastChngGuid());                 // LAST_CHNG_GUID	최종변경GUID 
			tgtDto.setCalcnBaseAmt(srcDto.getCalcnBaseAmt());                 // CALCN_BASE_AMT	계산기준금액 
			// The field names differ on the two sides but hold the same applied rate.
			tgtDto.setAplyRt(srcDto.getAplyIntRt());                     // APLY_RT 	적용금리 
			tgtDto.setIsErlyRpymntPrncpl(srcDto.isErlyRpymntPrncplYn());      // ERLY_RPYMNT_PRNCPL_YN 조기상환원금 여부 
			tgtDto.setUnrpdData(srcDto.isUnrpdDataYn());                          // UNRPD_DATA_YN	미도래데이터 여부 
			tgtDto.setRpymntCyclNbr(srcDto.getRpymntCyclNbr());               // RPYMNT_CYCL_NBR	상환주기번호 
			tgtDto.setOriginAmtTpCd(srcDto.getOriginAmtTpCd());               // ORIGIN_AMT_TP_CD	원상환금액유형코드 
			tgtDto.setOriginSeqNbr(srcDto.getOriginSeqNbr());                 // ORIGIN_SEQ_NBR	원상환일련번호
	
			if(logger.isDebugEnabled()){
				logger.debug("\r\n[bCashFlow._convertDTOTypeToArrCashFlowValue] RpymntCyclNbr check Dana  [{}]" , tgtDto.getRpymntCyclNbr());
			}
			tgtArrCashFlowVals.add(tgtDto);
		}
	
	
		return tgtArrCashFlowVals;
	}
}
