package galralia.corebanking.core.settlement.cashflow.business;

import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParmMngr;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CrncyCore;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrIntRtCoreProvider;
import galralia.corebanking.core.settlement.arrangementbalance.business.ArrBalCoreMngrImpl;
import galralia.corebanking.core.settlement.arrangementtransaction.business.ArrTxCoreMngrImpl;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowDDtlIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.business.LnIntCoreCalculatorCmmnUtil;
import galralia.corebanking.core.settlement.interestcalculationloan.business.LnOvrduInfoCoreProviderImpl;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *
 * Find below a list of methods in the Service :
 * <ol>
 * <li>{@link #getArrCashFlowSchedule}</li>
 * </ol>
 */
@BxmBean("ArrCashFlowCoreImpl")
@BxmCategory(logicalName = "generate & create Arrangement Cashflow schedule")
public class ArrCashFlowCoreImpl {

	// CmnContextCore
	private CmnContextCore cmSysHdrUtil;
	
	// ArrCashFlowCoreInitz
	private ArrCashFlowCoreInitz arrCashFlowInitz;
	
	// ArrCashFlowCoreDataImpl
	private ArrCashFlowCoreDataImpl arrCashFlowData;
	
	// RpymntMthdCoreMgmt
	private RpymntMthdCoreMgmt rpymntMthdMgmt;
	
	// SchdlGenMthdCoreMgmt
	private SchdlGenMthdCoreMgmt schdlGenMthdMgmt;
	
	// LnIntCoreCalculatorCmmnUtil
	private LnIntCoreCalculatorCmmnUtil intCalculatorLnCmmnUtil;
	
	// ArrCashFlowCoreUnrpdDataImpl
	private ArrCashFlowCoreUnrpdDataImpl UnrpdArrCashFlowDataMgmt;	
	
	// CrncyCore
	private CrncyCore crncy;	
	
	// ArrTxCoreMngrImpl
	private ArrTxCoreMngrImpl arrTxMngr;
	
	// ArrBalCoreMngrImpl
	private ArrBalCoreMngrImpl arrBalMngr;
	
	// InstParmMngr
	private InstParmMngr instParmMngr;
	
	// LnOvrduInfoCoreProviderImpl
	private LnOvrduInfoCoreProviderImpl lnOverdueInformationImpl;

	// SchdlGenMthdCoreDt
	private SchdlGenMthdCoreDt schdlGenMthdDt;
	
	// ArrIntRtCoreProvider
	private ArrIntRtCoreProvider ArrIntRtCoreProvider;
	
	
	/**
	 * Replaces the arrangement's cash flow schedule with one principal row and one interest row
	 * per entry, in list order, and returns the schedule as stored. A null or empty list is
	 * rejected with AAPSTE0040.
	 */
	@BxmCategory(logicalName = "Create a irregular non-equal cashflow schedule manually")
	protected List<ArrCashFlowIO> createArrCashFlowScheduleManualUnequal(
																							  ArrRealCore arr,
																							  List<ArrCashFlowVal> cashFlowList)
																							  throws BizApplicationException
	{		
		if(cashFlowList != null && !cashFlowList.isEmpty())
		{		
			ArrCashFlowVal srcDto;
			ArrCashFlowDDtlIO prncplTgtDto;
			ArrCashFlowDDtlIO intTgtDto;		
			// Every row gets the transaction date as its creation base date.
			String today           = _getCmnContext().getTxDate();
			String lastRpymntDt    = null;
			BigDecimal sumAmt      = BigDecimal.ZERO;
			BigDecimal contractAmt = BigDecimal.ZERO;
			int seqNbr             = 0;				

			lastRpymntDt =  arr.getArrOpnDt();
			// The contract amount comes from the arrangement's range condition, and the principal
			// entries are checked against it.
			contractAmt = _getIntCalculatorLnCmmnUtil().getArrRangeCnd(arr,PdCndEnum.CONTRACT_AMOUNT.getValue());
			List<ArrCashFlowDDtlIO> arrCashFlowList = new ArrayList<>();
			Iterator<ArrCashFlowVal> iterator = cashFlowList.iterator();
			while(iterator.hasNext())
			{
				prncplTgtDto = new ArrCashFlowDDtlIO();
				intTgtDto    = new ArrCashFlowDDtlIO();
				srcDto = iterator.next();

				if(!DateCoreUtils.isValidDate(srcDto.getRpymntSchdldDt()))
				{
					throw new BizApplicationException("AAPACE3046", new Object[]{srcDto.getRpymntSchdldDt()});
				}
				
				// Dates are compared as strings, which orders them correctly only if both use the
				// same fixed-width format.
				if (srcDto.getRpymntSchdldDt().compareTo(arr.getArrMtrtyDt()) > 0)
				{
					throw new BizApplicationException("AAPSTE0151", new Object[]{DateCoreUtils.getDate(srcDto.getRpymntSchdldDt(),
							0), DateCoreUtils.getDate(arr.getArrMtrtyDt(),
							0)});
				}				

				// The principal row takes odd sequence numbers and the interest row even ones, so
				// entry n gets 2n-1 and 2n.
				seqNbr = seqNbr + 1;

				prncplTgtDto.setInstCd(arr.getInstCd());
				prncplTgtDto.setArrId(arr.getArrId());
				prncplTgtDto.setAmtTpCd(AmtTpCoreEnum.PRNCPL.getValue());			
				prncplTgtDto.setSeqNbr(seqNbr);
				prncplTgtDto.setCrncyCd(arr.getCrncyCd());
				// Each section runs from the previous entry's date, or from the opening date for
				// the first entry, to this entry's date.
				prncplTgtDto.setSctnStartDt(lastRpymntDt);
				prncplTgtDto.setSctnEndDt(srcDto.getRpymntSchdldDt());
				prncplTgtDto.setRpymntSchdldDt(srcDto.getRpymntSchdldDt());
				prncplTgtDto.setRpymntSchdldAmt(srcDto.getRpymntSchdldAmt());
				// An empty status means not yet paid, with zero repaid. FLPM counts the full
				// scheduled amount as repaid. Any other status is stored as given, with zero
				// repaid.
				if (StringUtils.isEmpty(srcDto.getRpymntStsCd()))
				{
					prncplTgtDto.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
					prncplTgtDto.setRpymntAmt(BigDecimal.ZERO);					
				}
				else
				{
					prncplTgtDto.setRpymntStsCd(srcDto.getRpymntStsCd());
					if (srcDto.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue()))
					{
						prncplTgtDto.setRpymntAmt(srcDto.getRpymntSchdldAmt());
					}
					else
					{
						prncplTgtDto.setRpymntAmt(BigDecimal.ZERO);
					}
				}
				prncplTgtDto.setCrtnBaseDt(today);
				// Base is the principal still outstanding before this entry is paid. Example:
				// contract 1000 with principal entries 300, 300, 400 gives bases 1000, 700, 400.
				prncplTgtDto.setCalcnBaseAmt(contractAmt.subtract(sumAmt));								
				// Principal rows carry a zero rate, and interest rows carry the rate from the
				// input entry.
				prncplTgtDto.setAplyIntRt(BigDecimal.ZERO);
				arrCashFlowList.add(prncplTgtDto);

				seqNbr = seqNbr + 1;

				intTgtDto.setInstCd(arr.getInstCd());
				intTgtDto.setArrId(arr.getArrId());
				intTgtDto.setAmtTpCd(AmtTpCoreEnum.LN_NORMAL_INT.getValue());				
				intTgtDto.setSeqNbr(seqNbr);
				intTgtDto.setCrncyCd(arr.getCrncyCd());
				intTgtDto.setSctnStartDt(lastRpymntDt);
				intTgtDto.setSctnEndDt(srcDto.getRpymntSchdldDt());
				intTgtDto.setRpymntSchdldDt(srcDto.getRpymntSchdldDt());
				// The interest row's scheduled amount is the entry's normal interest, not a value
				// calculated here.
				intTgtDto.setRpymntSchdldAmt(srcDto.getNrmlIntAmt());
				if (StringUtils.isEmpty(srcDto.getRpymntStsCd()))
				{
					intTgtDto.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
					intTgtDto.setRpymntAmt(BigDecimal.ZERO);				
				}
				else
				{
					intTgtDto.setRpymntStsCd(srcDto.getRpymntStsCd());
					if (srcDto.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue()))
					{
						intTgtDto.setRpymntAmt(srcDto.getNrmlIntAmt());
					}
					else
					{
						intTgtDto.setRpymntAmt(BigDecimal.ZERO);
					}
				}
				intTgtDto.setCrtnBaseDt(today);
				intTgtDto.setCalcnBaseAmt(contractAmt.subtract(sumAmt));
				intTgtDto.setAplyIntRt(srcDto.getAplyRt());		
				arrCashFlowList.add(intTgtDto);	

				// sumAmt advances only after both rows are built, so the interest row shares the
				// principal row's pre-payment base.
				sumAmt = sumAmt.add(prncplTgtDto.getRpymntSchdldAmt());
				lastRpymntDt = prncplTgtDto.getRpymntSchdldDt();
				
			}
			
			// The principal entries must add up to exactly the contract amount. compareTo ignores
			// scale, so 1000 and 1000.00 match.
			if(contractAmt.compareTo(sumAmt) != 0){
				throw new BizApplicationException("AAPLNE0029", new Object[]{sumAmt});				
			}			
			
			// Nothing is written until every entry passes validation and the totals match. A
			// failure leaves the stored schedule unchanged.
			_getArrCashFlowDataImpl().registerCashFlowAfterDeleteData(arr,arrCashFlowList);
			
			List<ArrCashFlowIO> arrCashFlowIOList = new ArrayList<>();
			// Returns the schedule read back after the write, not the rows built above.
			arrCashFlowIOList = getArrCashFlowSchedule(arr);		
			
			return arrCashFlowIOList;
			
		} else {
			
			throw new BizApplicationException("AAPSTE0040", new Object[]{"Cash flow to modify"});	
			
		}
		
	}	
	
	/**
	 * Each getter looks up its bean on first use and reuses the cached field after that.
	 */
	private CmnContextCore _getCmnContext() {
		if( null == cmSysHdrUtil ) {
			cmSysHdrUtil = (CmnContextCore) CbbApplicationContext.getBean(CmnContextCore.class,cmSysHdrUtil);
		}
		return cmSysHdrUtil;
	}
    
	private ArrCashFlowCoreInitz _getArrCashFlowInitz() {
		if( null == arrCashFlowInitz ) {
			arrCashFlowInitz = (ArrCashFlowCoreInitz) CbbApplicationContext.getBean(ArrCashFlowCoreInitz.class,arrCashFlowInitz);
		}
		return arrCashFlowInitz;
	}

	private ArrCashFlowCoreDataImpl _getArrCashFlowDataImpl() {
		if( null == arrCashFlowData ) {
			arrCashFlowData = (ArrCashFlowCoreDataImpl) CbbApplicationContext.getBean(ArrCashFlowCoreDataImpl.class,arrCashFlowData);
		}
		return arrCashFlowData;
	}	
	
	private RpymntMthdCoreMgmt _getRpymntMthdMgmt() {
		if( null == rpymntMthdMgmt ) {
			rpymntMthdMgmt = (RpymntMthdCoreMgmt) CbbApplicationContext.getBean(RpymntMthdCoreMgmt.class,rpymntMthdMgmt);
		}
		return rpymntMthdMgmt;
	}
	
	private SchdlGenMthdCoreMgmt _getSchdlGenMthdMgmt() {
		if( null == schdlGenMthdMgmt ) {
			schdlGenMthdMgmt = (SchdlGenMthdCoreMgmt) CbbApplicationContext.getBean(SchdlGenMthdCoreMgmt.class,schdlGenMthdMgmt);
		}
		return schdlGenMthdMgmt;
	}
	
	private SchdlGenMthdCoreDt _getSchdlGenMthdDt()	{
		if( null == schdlGenMthdDt ) {
			schdlGenMthdDt = (SchdlGenMthdCoreDt) CbbApplicationContext.getBean(SchdlGenMthdCoreDt.class,schdlGenMthdDt);
		}
		return schdlGenMthdDt;
	}
	
	private LnIntCoreCalculatorCmmnUtil _getIntCalculatorLnCmmnUtil()	{
		if( null == intCalculatorLnCmmnUtil ) {
			intCalculatorLnCmmnUtil = (LnIntCoreCalculatorCmmnUtil) CbbApplicationContext.getBean(LnIntCoreCalculatorCmmnUtil.class,intCalculatorLnCmmnUtil);
		}
		return intCalculatorLnCmmnUtil;
	}
	
	private ArrCashFlowCoreUnrpdDataImpl _getUnrpdArrCashFlowDataImpl()	{
		if( null == UnrpdArrCashFlowDataMgmt ) {
			UnrpdArrCashFlowDataMgmt = (ArrCashFlowCoreUnrpdDataImpl) CbbApplicationContext.getBean(ArrCashFlowCoreUnrpdDataImpl.class,UnrpdArrCashFlowDataMgmt);
		}
		return UnrpdArrCashFlowDataMgmt;
	}
	
	private CrncyCore _getCrncy(){
		if( null == crncy ) {
			crncy = (CrncyCore) CbbApplicationContext.getBean(CrncyCore.class,crncy);
		}
		return crncy;
	}
	
	private ArrTxCoreMngrImpl _getArrTxMngrImpl()	{
		if( null == arrTxMngr ) {
			arrTxMngr = (ArrTxCoreMngrImpl) CbbApplicationContext.getBean(ArrTxCoreMngrImpl.class,arrTxMngr);
		}
		return arrTxMngr;
	}	
	
	private ArrBalCoreMngrImpl _getArrBalMngr()	{
		if( null == arrBalMngr ) {
			arrBalMngr = (ArrBalCoreMngrImpl) CbbApplicationContext.getBean(ArrBalCoreMngrImpl.class,arrBalMngr);
		}
		return arrBalMngr;
	}
	
	private InstParmMngr _getInstParmMngr()	{
		if( null == instParmMngr ) {
			instParmMngr = (InstParmMngr) CbbApplicationContext.getBean(InstParmMngr.class,instParmMngr);
		}
		return instParmMngr;
	}	
	
	protected LnOvrduInfoCoreProviderImpl _getLnOverdueInformationImpl()
	{
		if(null == lnOverdueInformationImpl)
		{
			lnOverdueInformationImpl = (LnOvrduInfoCoreProviderImpl) CbbApplicationContext.getBean(LnOvrduInfoCoreProviderImpl.class, lnOverdueInformationImpl);
		}
		return lnOverdueInformationImpl;
	}
	
	private ArrIntRtCoreProvider _getArrIntRtCoreProvider(){
		if(ArrIntRtCoreProvider == null)
			ArrIntRtCoreProvider = (ArrIntRtCoreProvider) CbbApplicationContext.getBean(ArrIntRtCoreProvider.class, ArrIntRtCoreProvider);
		return ArrIntRtCoreProvider;
	}	

}
