package galralia.corebanking.core.settlement.cashflow.business;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.cashflow.business.dto.ArrCashFlowInfoOut;
import galralia.corebanking.core.settlement.cashflow.dao.dto.StUnrpdArrCashFlowDIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;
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
	
	
	@BxmCategory(logicalName = "genetrate RepaymentCycleNumber Information")
	private ArrCashFlowInfoOut _generateRepamentCycleNumber(List<ArrCashFlowVal> arrCashFlowList, String today)throws BizApplicationException{
		
		BigDecimal calRemainBalance = BigDecimal.ZERO;
		BigDecimal totRpymntSchdldAmt = BigDecimal.ZERO;
		BigDecimal totRpymntAmt = BigDecimal.ZERO;
		
		String prevUnpdCyclDt = null,frstUnpdDt = null,frstUnpdDtAftToday = null;
		int unpdCyclCnt = 0, maxSeqNbr = 0;
		List<ArrCashFlowIO> arrCashFlowIOList = new ArrayList<ArrCashFlowIO>(); 
		ArrCashFlowInfoOut arrCashFlowInfoOut = new ArrCashFlowInfoOut();
		ArrCashFlowIO tgtDto;
		int cyclNbr = 0, nextRpmntCyclNbr = 0;
		String bfRpymntSchdldDt = "";
		
		// Cycle numbers follow list order. A regular row starts a new cycle when its scheduled
		// date differs from the last regular row's date. Unrepaid rows never advance the counter,
		// so appended unrepaid rows take the last regular cycle number.
		for(ArrCashFlowVal cashFlow : arrCashFlowList) {
			
			if(logger.isDebugEnabled())logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] bfRpymntSchdldDt [{}]" , bfRpymntSchdldDt);
			//처음 아닌데 다른 경우
			if( bfRpymntSchdldDt.equals(cashFlow.getRpymntSchdldDt()) == false && cashFlow.getUnrpdData() == false ) {
				cyclNbr++;
				bfRpymntSchdldDt =  cashFlow.getRpymntSchdldDt();
			}
			//dto Coversion
			tgtDto = new ArrCashFlowIO(); 
			
			tgtDto.setInstCd(cashFlow.getInstCd());
			tgtDto.setArrId(cashFlow.getArrId());
			tgtDto.setAmtTpCd(cashFlow.getAmtTpCd());
			tgtDto.setCrncyCd(cashFlow.getCrncyCd());
			tgtDto.setSeqNbr(cashFlow.getSeqNbr());
			
			tgtDto.setSctnStartDt(cashFlow.getSctnStartDt());
			tgtDto.setSctnEndDt(cashFlow.getSctnEndDt());
			tgtDto.setRpymntSchdldDt(cashFlow.getRpymntSchdldDt());
			tgtDto.setRpymntSchdldAmt(cashFlow.getRpymntSchdldAmt());
			tgtDto.setRpymntAmt(cashFlow.getRpymntAmt());

			tgtDto.setRpymntStsCd(cashFlow.getRpymntStsCd());
			tgtDto.setCrtnBaseDt(cashFlow.getCrtnBaseDt());
			tgtDto.setLastChngGuid(cashFlow.getLastChngGuid());
			tgtDto.setCalcnBaseAmt(cashFlow.getCalcnBaseAmt());

			tgtDto.setAplyIntRt(cashFlow.getAplyRt());

			tgtDto.setRpymntCyclNbr(cyclNbr);
			
			arrCashFlowIOList.add(tgtDto);
			
			if(logger.isDebugEnabled()) {
			
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] cyclNbr-Dev4521 [{}]" , cyclNbr);
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] RpymntCyclNbr [{}]" , tgtDto.getRpymntCyclNbr());
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] bfRpymntSchdldDt [{}]" , bfRpymntSchdldDt);
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] RpymntSchdldDt [{}]" , cashFlow.getRpymntSchdldDt());
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] UnrpdData [{}]" , cashFlow.getUnrpdData());
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] RpymntStsCd [{}]" , cashFlow.getRpymntStsCd());
			}
			if(cashFlow.getAmtTpCd().equals(AmtTpCoreEnum.PRNCPL.getValue())) {
				
				// Only principal rows that are unpaid or fully paid feed the balance. An unpaid
				// row adds its scheduled amount and a fully paid row adds its paid amount, so a
				// fully paid row nets to zero. Rows with any other status are ignored.
				if(cashFlow.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue()) || cashFlow.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue())){
					
					if(cashFlow.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue())){
						//미납
						totRpymntSchdldAmt = totRpymntSchdldAmt.add(cashFlow.getRpymntSchdldAmt());
				
					} else {
						//완납
						totRpymntSchdldAmt = totRpymntSchdldAmt.add(cashFlow.getRpymntAmt());

					}
					totRpymntAmt = totRpymntAmt.add(cashFlow.getRpymntAmt());
				}
			}
			
			//처음 미납 일자 찾기
			if(cashFlow.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue()) 
					&& frstUnpdDt == null) {
				
				frstUnpdDt = cashFlow.getRpymntSchdldDt();
				nextRpmntCyclNbr = tgtDto.getRpymntCyclNbr();
			}
			
			//조회 기준일 이후에 처음 미납
			if(cashFlow.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue()) 
					&& cashFlow.getRpymntSchdldDt().compareTo(today) >= 0
					&& frstUnpdDtAftToday == null ) {
				frstUnpdDtAftToday = cashFlow.getRpymntSchdldDt();
				
			}
			
			//과거 미납 일자 카운팅
			if(cashFlow.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue()) 
					&& cashFlow.getRpymntSchdldDt().compareTo(today) < 0
					&& (prevUnpdCyclDt == null || !prevUnpdCyclDt.equals(cashFlow.getRpymntSchdldDt())) ) {
				prevUnpdCyclDt = cashFlow.getRpymntSchdldDt();
				unpdCyclCnt++;
			}
			
			// A null sequence number throws here. The maximum starts at 0, so it stays 0 if no row
			// has a positive number.
			if(cashFlow.getSeqNbr().intValue() > maxSeqNbr) {
				maxSeqNbr = cashFlow.getSeqNbr();
			}
			if(cashFlow.getAmtTpCd().equals(AmtTpCoreEnum.PRNCPL.getValue()) && cashFlow.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue())){
			}
			
		} 
		// set return value
		int TotalRpmntCyclCnt = cyclNbr;
		// Remaining cycles count from the first unpaid cycle to the last one inclusive: with 12
		// cycles and the first unpaid row in cycle 4, this gives 12 - (4 - 1) = 9.
		int TotalUnpdCyclCnt = TotalRpmntCyclCnt - (nextRpmntCyclNbr-1);

		
		// For example, an unpaid row scheduled at 1000 with 300 paid and a fully paid row of 500
		// give 1500 - 800 = 700.
		calRemainBalance = totRpymntSchdldAmt.subtract(totRpymntAmt);
		
		arrCashFlowInfoOut.setFrstRpymntSchdldDt(frstUnpdDt);
		arrCashFlowInfoOut.setMaxSeq(maxSeqNbr);
		arrCashFlowInfoOut.setUnpdCyclCnt(unpdCyclCnt);
		arrCashFlowInfoOut.setNxtRpymntSchdldDt(frstUnpdDtAftToday);
		// The pre-transaction balance and the current balance are both set to the same figure.
		arrCashFlowInfoOut.setTxBfLonBal(calRemainBalance);
		arrCashFlowInfoOut.setLonBal(calRemainBalance);
		arrCashFlowInfoOut.setTotCyclCnt(TotalRpmntCyclCnt);
		arrCashFlowInfoOut.setRmnCyclCnt(TotalUnpdCyclCnt);
		arrCashFlowInfoOut.setNxtRpymntNth(nextRpmntCyclNbr);
		arrCashFlowInfoOut.setArrCashFlowList(arrCashFlowIOList);
		
		if(logger.isDebugEnabled()) {
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] frstUnpdDt [{}]" , arrCashFlowInfoOut.getFrstRpymntSchdldDt());
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] frstUnpdDtAftToday [{}]" , arrCashFlowInfoOut.getNxtRpymntSchdldDt());  
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] unpdCyclCnt [{}]" , arrCashFlowInfoOut.getUnpdCyclCnt());
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] TotalRpmntCyclCnt [{}]" ,arrCashFlowInfoOut.getTotCyclCnt());
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] TotalUnpdCyclCnt [{}]" ,arrCashFlowInfoOut.getRmnCyclCnt());
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] maxSeq [{}]" , arrCashFlowInfoOut.getMaxSeq());
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] totRpymntSchdldAmt [{}]" , totRpymntSchdldAmt);
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] totRpymntAmt [{}]" , totRpymntAmt);
		}
		
		return arrCashFlowInfoOut;
	}
	
	
	@BxmCategory(logicalName = "get all list of arrangement cashflow schedule including unpaid schedule")
	private ArrCashFlowInfoOut _getArrCashFlowScheduleIncludingUnrpdFlowAll(ArrRealCore arr)throws BizApplicationException{
		
		String today = _getCmnContext().getTxDate();
		List<ArrCashFlowVal> arrCashFlowList = this._getCashFlowAllList(arr);
		
		// An arrangement without a regular cash flow schedule fails here before any unrepaid rows
		// are fetched.
		if(arrCashFlowList == null || arrCashFlowList.isEmpty()){
			throw new BizApplicationException("AAPSTE0040", new Object[]{"Cash flow"});
		}
		//getUnrpdArrCashFlowD를 통해 미납 데이터조회 하여 리스트에 합쳐서.
		arrCashFlowList.addAll(this.getUnrpdArrCashFlowD(_getCmnContext().getInstCode(), arr.getArrId()));
		
		if(logger.isDebugEnabled())logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleIncludingUnrpdFlowAll] arrId [{}] stArrCashFlowVos.size [{}]" , arr.getArrId(),  arrCashFlowList.size());
		
		ArrCashFlowInfoOut arrCashFlowInfoOut = new ArrCashFlowInfoOut();
		arrCashFlowInfoOut = this._generateRepamentCycleNumber(arrCashFlowList, today);
		
		if(logger.isDebugEnabled()) {
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] frstUnpdDt [{}]" , arrCashFlowInfoOut.getFrstRpymntSchdldDt());
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] frstUnpdDtAftToday [{}]" , arrCashFlowInfoOut.getNxtRpymntSchdldDt());  
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] unpdCyclCnt [{}]" , arrCashFlowInfoOut.getUnpdCyclCnt());
		
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] arrCashFlowInfoOut.getArrCashFlowList().size() [{}]" , arrCashFlowInfoOut.getArrCashFlowList().size());
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] arrCashFlowInfoOut.getArrCashFlowList() [{}]" ,arrCashFlowInfoOut.getArrCashFlowList());
		}
		
		return arrCashFlowInfoOut;
	}
	

	/**
	 * Get unpaid arrangement cashflow data
	 * 
	 * @param instCd
	 *            institution code
	 * @param arrId
	 *            arrangement id
	 * @return Unpaid arrangement cashflow list
	 * @throws BizApplicationException
	 */
	public List<ArrCashFlowVal> getUnrpdArrCashFlowD(String instCd, String arrId) throws BizApplicationException {
		List<ArrCashFlowVal> unrpdArrCashFlowList = new ArrayList<>();

		List<StUnrpdArrCashFlowDIO> stUnrpdArrCashFlowDIO = this._getUnrpdArrCashFlowDataImpl().getStUnrpdArrCashFlowD(instCd, arrId,
				RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());

		for (StUnrpdArrCashFlowDIO io : stUnrpdArrCashFlowDIO) {
			ArrCashFlowVal val = new ArrCashFlowVal();

			val.setInstCd(io.getInstCd());
			val.setArrId(io.getArrId());
			val.setAmtTpCd(io.getAmtTpCd());
			val.setCrncyCd(io.getCrncyCd());
			val.setSeqNbr(io.getSeqNbr());

			val.setCalcnBaseAmt(io.getCalcnBaseAmt());
			val.setAplyRt(io.getAplyIntRt());
			val.setSctnStartDt(io.getSctnStartDt());
			val.setSctnEndDt(io.getSctnEndDt());
			val.setRpymntSchdldDt(io.getRpymntSchdldDt());
			val.setRpymntSchdldAmt(io.getRpymntSchdldAmt());
			val.setRpymntAmt(io.getRpymntAmt());
			val.setRpymntStsCd(io.getRpymntStsCd());
			val.setCrtnBaseDt(io.getCrtnBaseDt());
			// Today's repayment amount is the part still owed, for example 1000 scheduled - 300
			// paid = 700.
			val.setTdyRpymntAmt(io.getRpymntSchdldAmt().subtract(io.getRpymntAmt()));
			val.setUnrpdData(true);

			unrpdArrCashFlowList.add(val);
		}

		return unrpdArrCashFlowList;
	}
	
	@BxmCategory(logicalName = "Inquiry all cash flow of the arrangement by amount type")
	public List<ArrCashFlowIO> getArrCashFlowByAmountTypeNrpymntStsCd(ArrRealCore arr
			, String amtTp,String rpymntStsCd,
			String rpymntSchdldStartDt, String rpymntSchdldEndDt) throws BizApplicationException { 

		List<ArrCashFlowIO> arrCashFlowIOs = new ArrayList<ArrCashFlowIO>();
		ArrCashFlowInfoOut arrCashFlowInfoOut = getArrCashFlowScheduleAll(arr);
		List<ArrCashFlowIO> srcCashFlow = arrCashFlowInfoOut.getArrCashFlowList();
		
		for(ArrCashFlowIO cashFlow : srcCashFlow) { 	
			
			// Each filter applies only when its argument is non-empty. Both date bounds are
			// inclusive.
			if((!StringUtils.isEmpty(rpymntSchdldStartDt) && cashFlow.getRpymntSchdldDt().compareTo(rpymntSchdldStartDt)<0)
					|| (!StringUtils.isEmpty(rpymntSchdldEndDt) && cashFlow.getRpymntSchdldDt().compareTo(rpymntSchdldEndDt)>0)
					|| (!StringUtils.isEmpty(amtTp) && !amtTp.equals(cashFlow.getAmtTpCd())) 
					|| (!StringUtils.isEmpty(rpymntStsCd) && !rpymntStsCd.equals(cashFlow.getRpymntStsCd())))
				continue;
			
			 // The returned list holds the same row objects as the full schedule, not copies.
			 arrCashFlowIOs.add(cashFlow);
		}
		
		return arrCashFlowIOs;
} 
	  
	  
	 
}
