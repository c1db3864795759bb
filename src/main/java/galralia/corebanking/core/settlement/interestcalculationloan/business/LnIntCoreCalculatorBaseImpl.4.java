package galralia.corebanking.core.settlement.interestcalculationloan.business;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CalcnBaseAmtTpEnum;
import galralia.corebanking.core.settlement.enums.DayCntMthdCoreEnum;
import galralia.corebanking.core.settlement.enums.DpstWhdrwlEnum;
import galralia.corebanking.core.settlement.enums.IntCalcLastDtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.StlmntXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntCalcnDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntXtnInfo;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base calculator for loans that turns cash-flow rows into settlement details, merged by amount
 * type code and purchase-return flag.
 */
@BxmCategory(logicalName = "IntCalculator for Loan Abstract BO")
@CbbClassInfo(classType = "BO")
public class LnIntCoreCalculatorBaseImpl implements LnIntCoreCalculatorBase {

	/** Logger */
	final Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Make the list of "Settlement" in order to create arrangement transaction & balance.
	 * 
	 * @param arr                 Arrangement instance
	 * @param stArrCashFlowList   cash flow information
	 * @param genVarVal           cash flow calculation information
	 * @param xtnInfo             extended information
	 * @return settlement list grouped by amount type and purchase-return flag
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "make settlement list to create arrangement transaction & balance info")
	protected List<StlmntDtlIO> makeSettlementList( ArrRealCore arr,
	                                                List<ArrCashFlowIO> stArrCashFlowList,
	                                                CashFlowGenVarVal genVarVal,
	                                                XtnInfoCore xtnInfo ) throws BizApplicationException{

		// Both lists get exactly one entry per cash-flow row, so index i in one matches index i in
		// the other in the grouping loop below.
		List<StlmntCalcnDtlIO> srcStlmntCalcnDList = new ArrayList<StlmntCalcnDtlIO>();
		List<StlmntDtlIO> srcStlmntList =  new ArrayList<StlmntDtlIO>();
		
		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnBaseImpl.makeSettlementList]stArrCashFlowList [{}]"
    			, new Object[]{stArrCashFlowList.toString()});
    	}
		
		StlmntCalcnDtlIO stlmntCalcnD = null;
		StlmntDtlIO srcStlmnt = null;
		StlmntXtnInfo stlmntXtnInfo = null;
		
		//grid items stArrCashFlowList
		for( int i = 0; i < stArrCashFlowList.size(); i++){
			stlmntCalcnD = new StlmntCalcnDtlIO();
			stlmntCalcnD.setCalcnBaseAmt(stArrCashFlowList.get(i).getCalcnBaseAmt());
			stlmntCalcnD.setCalcnStartDt(stArrCashFlowList.get(i).getSctnStartDt());
			stlmntCalcnD.setCalcnEndDt(stArrCashFlowList.get(i).getSctnEndDt());
			stlmntCalcnD.setAplyIntRt(stArrCashFlowList.get(i).getAplyIntRt());
			stlmntCalcnD.setStlmntAmt(stArrCashFlowList.get(i).getTdyRpymntAmt());
			stlmntCalcnD.setCalcnStartBal(stArrCashFlowList.get(i).getCalcnBaseAmt());
      
            // Only "Y" marks a purchase-return row, which becomes a withdrawal. "N", null or any
            // other value is stored as "N" with a deposit code.
            String PrchsRtrnYn = stArrCashFlowList.get(i).getPrchsRtrnYn();
            //구매/반품
            if(CCM01.YES.equals(PrchsRtrnYn)){
            	stlmntCalcnD.setPrchsRtrnYn(CCM01.YES);        	//구매반품여부
            	stlmntCalcnD.setDpstWhdrwlDscd(DpstWhdrwlEnum.WHDRWL.getValue());  //입출금 구분 코드
            }else if(CCM01.NO.equals(PrchsRtrnYn)){
            	stlmntCalcnD.setPrchsRtrnYn(CCM01.NO);        	//구매반품여부
            	stlmntCalcnD.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());    //입출금 구분 코드
            }else{
            	stlmntCalcnD.setPrchsRtrnYn(CCM01.NO);        	//구매반품여부
            	stlmntCalcnD.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());    //입출금 구분 코드
            }
           
            //set CalcnEndBal
			if(stArrCashFlowList.get(i).getAmtTpCd().equals(AmtTpCoreEnum.PRNCPL.getValue())){
				// For principal rows the end balance is the base less this row's repayment, e.g.
				// 1,000,000 - 200,000 = 800,000. For other amount types the balance is unchanged.
				stlmntCalcnD.setCalcnEndBal(stArrCashFlowList.get(i).getCalcnBaseAmt().subtract(stArrCashFlowList.get(i).getRpymntAmt()));
			}else{
				stlmntCalcnD.setCalcnEndBal(stArrCashFlowList.get(i).getCalcnBaseAmt());
			}
			
			//set CalcnMnthCnt or CalcnDayCnt
			
			if ( genVarVal.getDcntConvn().equals( DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_CPNMON.getValue()) ){
				  // For this day-count convention the figure is stored as a month count; otherwise
				  // it is stored as a day count. The result is cast to int.
				  stlmntCalcnD.setCalcnMnthCnt( new Integer((int) LnIntCalcCoreUtilImpl.getDayNumberBetween( stArrCashFlowList.get(i).getSctnStartDt(),stArrCashFlowList.get(i).getSctnEndDt(),genVarVal.getDcntConvn())));
			}else{
				  stlmntCalcnD.setCalcnDayCnt( new Integer((int) LnIntCalcCoreUtilImpl.getDayNumberBetween( stArrCashFlowList.get(i).getSctnStartDt(),stArrCashFlowList.get(i).getSctnEndDt(),genVarVal.getDcntConvn())));
			}
					
			if(logger.isDebugEnabled()){
				logger.debug("\r\n[IntCalculatorLnBaseImpl.makeSettlementList]stlmntCalcnD [{}]"
	    			, new Object[]{stlmntCalcnD.toString()});
			}
			
			//Early repay Fee information
			if (stArrCashFlowList.get(i).getErlyRpymntFeeRmkCntnt()!=null  && ! stArrCashFlowList.get(i).getErlyRpymntFeeRmkCntnt().isEmpty()){
				// The early repayment fee remark is attached only when it is non-empty. Its
				// formula text travels with this calculation detail as extended info.
				stlmntXtnInfo = new StlmntXtnInfo();
				List<StlmntXtnInfo> stlmntXtnInfoList = new ArrayList<StlmntXtnInfo>();
				stlmntXtnInfo.setXtnAtrbtNm(StlmntXtnInfoCoreEnum.CALCULATION_FORMULA_DETAIL_CONTENTS.getValue());
				stlmntXtnInfo.setXtnAtrbtCntnt(stArrCashFlowList.get(i).getErlyRpymntFeeRmkCntnt());
				stlmntXtnInfoList.add(stlmntXtnInfo);
				stlmntCalcnD.setStlmntXtnInfoList(stlmntXtnInfoList);
			}
			srcStlmntCalcnDList.add(stlmntCalcnD);
			
			srcStlmnt = new StlmntDtlIO();
			srcStlmnt.setAmtTpCd(stArrCashFlowList.get(i).getAmtTpCd());
			srcStlmnt.setCalcnBaseAmtTpCd(CalcnBaseAmtTpEnum.BALANCE.getValue()); //balance
			srcStlmnt.setCalcnBaseAmt(stlmntCalcnD.getCalcnBaseAmt());
			srcStlmnt.setCalcnStartDt(stlmntCalcnD.getCalcnStartDt());
			srcStlmnt.setCalcnEndDt(stlmntCalcnD.getCalcnEndDt());
			
			genVarVal.getCcyRpayRndUnit();
			
			// The settlement total starts from today's repayment amount of the row.
			BigDecimal rndStlmntTotAmt = stlmntCalcnD.getStlmntAmt();
			
			//get rdctn exmptn amt
			BigDecimal rdctnExmptnAmt = BigDecimal.ZERO;
			
			// A reduction applies only to early-termination fee rows that are not purchase-return.
			// xtnInfo must be non-null on this path. Every other row gets zero amount and zero
			// rate.
			if(stArrCashFlowList.get(i).getAmtTpCd().equals(AmtTpCoreEnum.LN_ERLY_TRMNTN_FEE.getValue()) && !CCM01.YES.equals(stArrCashFlowList.get(i).getPrchsRtrnYn())){
				rdctnExmptnAmt = _getRdctnExmptnAmt(arr,stArrCashFlowList.get(i), null,xtnInfo);
				srcStlmnt.setRdctnExmptnAmt(rdctnExmptnAmt);	//감면금액
				srcStlmnt.setRdctnExmptnRt(xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.RDCTNEXMPTN_RT.getValue()));		//Reduction exemption rate
			}else{
				srcStlmnt.setRdctnExmptnAmt(BigDecimal.ZERO); //감면금액
				srcStlmnt.setRdctnExmptnRt(BigDecimal.ZERO);		//Reduction exemption rate
			}
						
			if(logger.isDebugEnabled()){
				logger.debug("\r\n[IntCalculatorLnBaseImpl.java.makeSettlementList] rdctnExmptnAmt [{}]"
		    			, new Object[]{rdctnExmptnAmt});
			}
			// Net total = amount less reduction, e.g. 100,000 - 20,000 = 80,000. When there is no
			// reduction the full amount is kept.
			srcStlmnt.setStlmntTotAmt( rndStlmntTotAmt.subtract(srcStlmnt.getRdctnExmptnAmt()));
			if(logger.isDebugEnabled()){
				logger.debug("\r\n[IntCalculatorLnBaseImpl.java.makeSettlementList] rndStlmntTotAmt [{}] / srcStlmnt.getRdctnExmptnAmt() [{}] / srcStlmnt.getRdctnExmptnRt() [{}] / srcStlmnt.getStlmntTotAmt() [{}]"
		    			, new Object[]{ rndStlmntTotAmt,srcStlmnt.getRdctnExmptnAmt(),srcStlmnt.getRdctnExmptnRt(),srcStlmnt.getStlmntTotAmt()});
			}
			
			
             //구매/반품
            if(CCM01.YES.equals(stlmntCalcnD.getPrchsRtrnYn())){
            	// The calculation detail flag is already "Y" or "N" here, so the settlement always
            	// carries one of the two.
            	srcStlmnt.setPrchsRtrnYn(CCM01.YES);        	//구매반품여부
            	srcStlmnt.setDpstWhdrwlDscd(DpstWhdrwlEnum.WHDRWL.getValue());  //입출금 구분 코드
            }else if(CCM01.NO.equals(stlmntCalcnD.getPrchsRtrnYn())){
            	srcStlmnt.setPrchsRtrnYn(CCM01.NO);        	//구매반품여부
            	srcStlmnt.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());    //입출금 구분 코드
            }else{
            	srcStlmnt.setPrchsRtrnYn(CCM01.NO);        	//구매반품여부
            	srcStlmnt.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());    //입출금 구분 코드
            }
            
      
            
            if(logger.isDebugEnabled()){
    			logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] srcStlmnt {}"
    			,srcStlmnt.toString());
    		}

			srcStlmntList.add(srcStlmnt);
			
		}//stArrCastFlowList for
		
		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] srcStlmntCalcnDList {}"
			,srcStlmntCalcnDList.toString());
			logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] srcStlmntList {}"
			,srcStlmntList.toString());
		}		

		//group settlements by amount type and purchase-return flag, summing their amounts
		
		List<StlmntDtlIO> rstStlmntList = new ArrayList<StlmntDtlIO>();
		
		// Holds the grouping key (amount type code + flag) of each group already created, in the
		// same order as rstStlmntList.
		List<String> amtTpCdList = new ArrayList<String>();
		boolean isExistAmtTpCd = false;
		    
		for(int i=0; i< srcStlmntList.size();i++){
		
			if(logger.isDebugEnabled()){
				logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] amtTpCdList.isEmpty() [{}]"
			 			,amtTpCdList.isEmpty());
			}
		 	if(! amtTpCdList.isEmpty()){ 
		 		 isExistAmtTpCd = false;
		 		 
		 		 for(int j=0;j<amtTpCdList.size();j++){
		 			 
		 			// An empty flag is normalised to "N" before the key is built, so an empty flag
		 			// and "N" fall into the same group.
		 			if(StringUtils.isEmpty(srcStlmntList.get(i).getPrchsRtrnYn())){
		 				srcStlmntList.get(i).setPrchsRtrnYn(CCM01.NO);
		 			}
		 			
		 			// The key is the plain concatenation, so a principal "Y" row and a principal
		 			// "N" row form separate groups.
		 			if( amtTpCdList.get(j).equals(srcStlmntList.get(i).getAmtTpCd()+srcStlmntList.get(i).getPrchsRtrnYn()) ){
			 			isExistAmtTpCd = true;
			 			break;
			 		}	
		 		 }	 			 		
		 	}else{
		 		isExistAmtTpCd = false;
		 	}
		 	
		 	if(logger.isDebugEnabled()){
				logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] isExistAmtTpCd [{}]"
			 			,isExistAmtTpCd);
			}	
			 		
		 	// Each row either opens a new group or is merged into the existing group with the same
		 	// key.
		 	StlmntDtlIO stlmnt = null;
		 	List<StlmntCalcnDtlIO> stlmntCalcnDList = new ArrayList<StlmntCalcnDtlIO>();
		 	
		 	//first settlement for this amount type
		 	if(!isExistAmtTpCd){
		 		//rstStlmntList result
		 		amtTpCdList.add(srcStlmntList.get(i).getAmtTpCd()+srcStlmntList.get(i).getPrchsRtrnYn());

		 		if(logger.isDebugEnabled()){
					logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] amtTpCdList [{}]"
				 			,amtTpCdList.toString());
				}		

	    		//create new stlmnt
	    		stlmnt = new StlmntDtlIO();
	    		
	    		//set value
	    		stlmnt.setAmtTpCd(srcStlmntList.get(i).getAmtTpCd() );
	    		// A new group takes its base amount, start date, reduction amount and rate from
	    		// its first row. Later rows merged into it never change these.
	    		stlmnt.setCalcnBaseAmtTpCd( srcStlmntList.get(i).getCalcnBaseAmtTpCd() );
	    		stlmnt.setCalcnBaseAmt( srcStlmntList.get(i).getCalcnBaseAmt() );
	    		stlmnt.setCalcnStartDt( srcStlmntList.get(i).getCalcnStartDt() );
	    		stlmnt.setCalcnEndDt( srcStlmntList.get(i).getCalcnEndDt() );
	    		
	    		stlmnt.setStlmntTotAmt( srcStlmntList.get(i).getStlmntTotAmt() );
	    		stlmnt.setRdctnExmptnAmt( srcStlmntList.get(i).getRdctnExmptnAmt());
	    		stlmnt.setRdctnExmptnRt(srcStlmntList.get(i).getRdctnExmptnRt());
	    		
	    		 //구매/반품
	            if(CCM01.YES.equals(srcStlmntList.get(i).getPrchsRtrnYn())){
	            	stlmnt.setPrchsRtrnYn(CCM01.YES);        	//구매반품여부
	            	stlmnt.setDpstWhdrwlDscd(DpstWhdrwlEnum.WHDRWL.getValue());  //입출금 구분 코드
	            }else if(CCM01.NO.equals(srcStlmntList.get(i).getPrchsRtrnYn())){
	            	stlmnt.setPrchsRtrnYn(CCM01.NO);        	//구매반품여부
	            	stlmnt.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());    //입출금 구분 코드
	            }else{
	            	stlmnt.setPrchsRtrnYn(CCM01.NO);        	//구매반품여부
	            	stlmnt.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());    //입출금 구분 코드
	            }
	    		
	    		stlmntCalcnDList = new ArrayList<StlmntCalcnDtlIO>();
	    		
	    		// Index i is valid because srcStlmntCalcnDList and srcStlmntList were filled in
	    		// step, one entry per row.
	    		stlmntCalcnDList.add( srcStlmntCalcnDList.get(i) );

	            stlmnt.setStlmntCalcnDList( stlmntCalcnDList );
	            if(logger.isDebugEnabled()){
	    			logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] stlmnt 111 [{}]"
				 			,stlmnt.toString());
				}
	    		rstStlmntList.add(stlmnt);	            
			}else{
				//amount type already present: accumulate into the existing settlement
	    		//get exist total amt
	    		BigDecimal stlmntAmt = BigDecimal.ZERO;
	    		
	    		String srcAmtTpCd=null;
	    		String rstAmtTpCd=null;
	    		
	    		if(logger.isDebugEnabled()){
	    			logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] rstStlmntList 111 [{}]"
			 			,rstStlmntList.toString());
	    		}
	    		
	    		// Every group whose key matches is updated. Keys are unique in amtTpCdList, so
	    		// exactly one group matches.
	    		for(int j=0;j<rstStlmntList.size();j++){

	    			srcAmtTpCd=srcStlmntList.get(i).getAmtTpCd()+srcStlmntList.get(i).getPrchsRtrnYn(     );
	    			rstAmtTpCd=rstStlmntList.get(j).getAmtTpCd()+rstStlmntList.get(j).getPrchsRtrnYn(         );
	    			
	    			//add total stlmnt amt
	    			if(srcAmtTpCd.equals(rstAmtTpCd)){
		    			// Net totals are summed, e.g. 50,000 + 30,000 gives a group total of
		    			// 80,000.
		    			stlmntAmt =rstStlmntList.get(j).getStlmntTotAmt().add(srcStlmntList.get(i).getStlmntTotAmt()); 
		    			
		    			rstStlmntList.get(j).setStlmntTotAmt(stlmntAmt);
		    			// The group end date becomes that of the last row merged, following list
		    			// order rather than the latest date.
		    			rstStlmntList.get(j).setCalcnEndDt( srcStlmntList.get(i).getCalcnEndDt() );
		    			
		    			//구매/반품
		                if(CCM01.YES.equals(srcStlmntList.get(i).getPrchsRtrnYn())){
		                	rstStlmntList.get(j).setPrchsRtrnYn(CCM01.YES);        		//구매반품여부
		                	rstStlmntList.get(j).setDpstWhdrwlDscd(DpstWhdrwlEnum.WHDRWL.getValue());  //입출금 구분 코드
		                }else if(CCM01.NO.equals(srcStlmntList.get(i).getPrchsRtrnYn())){
		                	rstStlmntList.get(j).setPrchsRtrnYn(CCM01.NO);        		//구매반품여부
		                	rstStlmntList.get(j).setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());    //입출금 구분 코드
		                }else{
		                	rstStlmntList.get(j).setPrchsRtrnYn(CCM01.NO);        		//구매반품여부
		                	rstStlmntList.get(j).setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());    //입출금 구분 코드
		                }
		    			
		    			// The row's calculation detail is appended to the group's own list, so
		    			// each group keeps its details in input order.
		    			stlmntCalcnDList = rstStlmntList.get(j).getStlmntCalcnDList();
		    			stlmntCalcnDList.add( srcStlmntCalcnDList.get(i) );
		    			
		    			rstStlmntList.get(j).setStlmntCalcnDList(stlmntCalcnDList);   	
	    			}
	    			
	    		}
	    		
	    		
			}
		}//srcStlmntList for

		
		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] rstStlmntList.size() - for master afeter sum: {}"
			, rstStlmntList.size());
			logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] rstStlmntList:{}",rstStlmntList);
			
			logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] srcStlmntList.size() - for master before sum:{}",srcStlmntList.size());
			logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] srcStlmntList:{}",srcStlmntList);
			
		}
		
		// Groups are returned in the order their keys first appeared. The same objects are
		// returned, not copies.
		List<StlmntDtlIO> stlmntList = new ArrayList<StlmntDtlIO>();
		   
		
		for(int i =0; i< rstStlmntList.size(); i++){
			
			stlmntList.add(rstStlmntList.get(i));
			
			if(logger.isDebugEnabled()){
				logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] stlmntList[{}] amtTpCd:{}",
						i,stlmntList.get(i).getAmtTpCd());
			}
			
			for(int k = 0; k < stlmntList.get(i).getStlmntCalcnDList().size(); k++ ){
	
				if(logger.isDebugEnabled()){
					logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] stlmntCalcnDList[{}] stlmntAmt:{}",
							k,stlmntList.get(i).getStlmntCalcnDList().get(k).getStlmntAmt());
				}
	
			}	
		}
	
		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnBaseImpl.java.makeSettlementList] stlmntList [{}]"
	    			, new Object[]{stlmntList.toString()});
		}
		
		return stlmntList;
	};
	
	/**
	 * Get Attribute Name By Amount Type Code
	 * @param srcCashFlow  cash flow holding the amount type code
	 * @return last calculation date attribute name, or empty string if the amount type has none
	 * @throws BizApplicationException 	
	*/
	protected String getAttributeNameByAmountTypeCode(ArrCashFlowVal srcCashFlow) throws BizApplicationException{
		// The amount type code must be non-null, or the comparisons below throw.
		String amtTpCd = srcCashFlow.getAmtTpCd();
		String atrbtNm = "";
		
		// last calcn date by amt tp cd
		if ( amtTpCd.equals(AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue())){
			atrbtNm = IntCalcLastDtTpCoreEnum.LAST_CALCN_DT_INT_OVERDU_INT.getValue();
		} else if (amtTpCd.equals(AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue())){
			atrbtNm = IntCalcLastDtTpCoreEnum.LAST_CALCN_DT_RPY_RRN_OVERDU_INT.getValue();
		} else if (amtTpCd.equals(AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue())){
			atrbtNm = IntCalcLastDtTpCoreEnum.LAST_CALCN_DT_LN_BAL_INT.getValue();
		} else if (amtTpCd.equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())) {
			atrbtNm = IntCalcLastDtTpCoreEnum.LAST_CALCN_DT_INT.getValue();
		}
		
		// Amount types without a last-calculation-date attribute return an empty string, not null.
		return atrbtNm;
	}
}
