package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.StlmntXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntCalcnDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntXtnInfo;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmCategory(logicalName = "IntCalculator for Loan Abstract BO")
@CbbClassInfo(classType = "BO")
public class LnIntCoreCalculatorBaseImpl implements LnIntCoreCalculatorBase {
    
    /**
     * Uses the runtime class, so subclasses log under their own name.
     */
    final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Appends one cash-flow row per calculation detail to the caller's list and never clears that
     * list. The institution, arrangement and currency come from arr, and the rest comes from each
     * detail.
     */
    private void _convertStlmntCalcnDtlIOToArrCashFlowIO(
            ArrRealCore arr,
            List<StlmntCalcnDtlIO> outList,
            List<ArrCashFlowIO> arrCashFlowIOList)
            throws BizApplicationException {
        
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnBaseImpl._convertStlmntCalcnDtlIOToArrCashFlowIO] START!!");
            logger.debug("\r\n[IntCalculatorLnBaseImpl._convertStlmntCalcnDtlIOToArrCashFlowIO] arr : [{}]", arr.toString());
            logger.debug("\r\n[IntCalculatorLnBaseImpl._convertStlmntCalcnDtlIOToArrCashFlowIO] outList : [{}]", outList.toString());
            logger.debug("\r\n[IntCalculatorLnBaseImpl._convertStlmntCalcnDtlIOToArrCashFlowIO] arrCashFlowIOList : [{}]", arrCashFlowIOList.toString());
        }
        
        ArrCashFlowIO arrCashFlowIO = null;
        
        // A null or empty outList adds nothing, and the caller's list is left as it was.
        if (outList != null && !outList.isEmpty()) {
            for (StlmntCalcnDtlIO stlmntCalcnDtlIO : outList) {
                arrCashFlowIO = new ArrCashFlowIO();
                
                arrCashFlowIO.setInstCd(arr.getInstCd());
                arrCashFlowIO.setArrId(arr.getArrId());
                arrCashFlowIO.setAmtTpCd(stlmntCalcnDtlIO.getAmtTpCd());
                arrCashFlowIO.setCrncyCd(arr.getCrncyCd());
                arrCashFlowIO.setCalcnBaseAmt(stlmntCalcnDtlIO.getCalcnBaseAmt());
                arrCashFlowIO.setAplyIntRt(stlmntCalcnDtlIO.getAplyIntRt());
                arrCashFlowIO.setSctnStartDt(stlmntCalcnDtlIO.getCalcnStartDt());
                arrCashFlowIO.setSctnEndDt(stlmntCalcnDtlIO.getCalcnEndDt());
                
                arrCashFlowIOList.add(arrCashFlowIO);
            }
        }                

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnBaseImpl._convertStlmntCalcnDtlIOToArrCashFlowIO] END!!");
            logger.debug("\r\n[IntCalculatorLnBaseImpl._convertStlmntCalcnDtlIOToArrCashFlowIO] arrCashFlowIOList : [{}]", arrCashFlowIOList.toString());
        }
    }

    /**
     * Clips one calculation period to the window startDt..endDt and keeps its amount type, rate
     * and base amount. Returns null when the two do not overlap. For example, a period of day
     * 01..31 with a window of day 15..40 gives 15..31.
     */
    private StlmntCalcnDtlIO _makeRtnList(String startDt, String endDt, StlmntCalcnDtlIO io) 
    throws BizApplicationException {
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnBaseImpl._makeRtnList] START!!");
            logger.debug("\r\n[IntCalculatorLnBaseImpl._makeRtnList] startDt : [{}] / endDt : [{}]", startDt, endDt);
            logger.debug("\r\n[IntCalculatorLnBaseImpl._makeRtnList] io : [{}]", io.toString());
        }
        
        StlmntCalcnDtlIO out = null;
        
        // Dates are compared as strings, so this works only when every date shares one
        // fixed-width, zero-padded format. Both bounds are inclusive. If startDt, endDt or either
        // period bound is null, an exception is thrown.
        if (startDt.compareTo(io.getCalcnStartDt()) >= 0 && startDt.compareTo(io.getCalcnEndDt()) <= 0) {
            out = new StlmntCalcnDtlIO();
            
            out.setAmtTpCd(io.getAmtTpCd());
            
            out.setCalcnStartDt(startDt);
            
            if (endDt.compareTo(io.getCalcnEndDt()) > 0) {
                out.setCalcnEndDt(io.getCalcnEndDt());
            } else {
                out.setCalcnEndDt(endDt);
            }
            
            out.setAplyIntRt(io.getAplyIntRt());
            out.setCalcnBaseAmt(io.getCalcnBaseAmt());
        } else if (startDt.compareTo(io.getCalcnStartDt()) < 0 && endDt.compareTo(io.getCalcnEndDt()) > 0) {
            out = new StlmntCalcnDtlIO();
            
            out.setAmtTpCd(io.getAmtTpCd());
            
            out.setCalcnStartDt(io.getCalcnStartDt());
            
            out.setCalcnEndDt(io.getCalcnEndDt());
            
            out.setAplyIntRt(io.getAplyIntRt());
            out.setCalcnBaseAmt(io.getCalcnBaseAmt());
        } else if (endDt.compareTo(io.getCalcnStartDt()) >= 0 && endDt.compareTo(io.getCalcnEndDt()) <= 0) {
            out = new StlmntCalcnDtlIO();
            
            out.setAmtTpCd(io.getAmtTpCd());
            
            out.setCalcnStartDt(io.getCalcnStartDt());
            
            if (endDt.compareTo(io.getCalcnEndDt()) > 0) {
                out.setCalcnEndDt(io.getCalcnEndDt());
            } else {
                out.setCalcnEndDt(endDt);
            }
            
            out.setAplyIntRt(io.getAplyIntRt());
            out.setCalcnBaseAmt(io.getCalcnBaseAmt());
        } 
        
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnBaseImpl._makeRtnList] END!!");
            if (out != null) {
                logger.debug("\r\n[IntCalculatorLnBaseImpl._makeRtnList] out : [{}]", out.toString());
            } else {
                logger.debug("\r\n[IntCalculatorLnBaseImpl._makeRtnList] out is null");
            }
        }
        
        return out;
    }

    /**
     * Gathers only the overdue-interest rows from the loan interest JSON extension entries of
     * every settlement detail. They are returned in input order, and an empty list comes back when
     * none match.
     */
    private List<ArrCashFlowIO> _getStlmntMXtnInfo(List<StlmntDtlIO> stlmntDtlIO, String startDt, String endDt) 
    throws BizApplicationException {
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnBaseImpl._getStlmntMXtnInfo] START!!");
            logger.debug("\r\n[IntCalculatorLnBaseImpl._getStlmntMXtnInfo] stlmntDtlIO : [{}]", stlmntDtlIO.toString());
            logger.debug("\r\n[IntCalculatorLnBaseImpl._getStlmntMXtnInfo] startDt : [{}] / endDt [{}]", startDt, endDt);
        }
        
        List<ArrCashFlowIO> stlmntXtnInfoJson = new ArrayList<ArrCashFlowIO>();
        List<ArrCashFlowIO> arrCashFlowIOList = new ArrayList<ArrCashFlowIO>();
        
        for (StlmntDtlIO inDto : stlmntDtlIO) {
            // Loan Interest Information JSON만 사용한다.
            if (inDto.getStlmntXtnInfoList() != null && !inDto.getStlmntXtnInfoList().isEmpty()) {
                List<StlmntXtnInfo> stlmntXtnInfoList = new ArrayList<>();
                // The loop runs over a copy, so it does not walk the detail's own list directly.
                stlmntXtnInfoList.addAll(inDto.getStlmntXtnInfoList());
                if (stlmntXtnInfoList != null && !stlmntXtnInfoList.isEmpty()) {
                    for (StlmntXtnInfo stlmntXtnInfo : stlmntXtnInfoList) {
                        if (StlmntXtnInfoCoreEnum.LN_INT_XTN_INFORMATION_JSON.getValue().equals(stlmntXtnInfo.getXtnAtrbtNm())) {
                            //정산 확장 정보에 저장된 JSON String을 ArrCashFlowIO 객체로 변환한다.
                            stlmntXtnInfoJson.clear();
                            stlmntXtnInfoJson.addAll(_convertObjectByArrTx(stlmntXtnInfo.getXtnAtrbtCntnt()));
                            //이중 연체이자 금액만 별도로 모은다.
                            if (stlmntXtnInfoJson != null && !stlmntXtnInfoJson.isEmpty()) {
                                for (ArrCashFlowIO arrCashFlowIO : stlmntXtnInfoJson) {
                                    if (AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue().equals(arrCashFlowIO.getAmtTpCd())) {
                                        arrCashFlowIOList.add(arrCashFlowIO);                                
                                    }
                                }
                            }
                        }
                    }
                }                
            }
        }
        
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnBaseImpl._getStlmntMXtnInfo] arrCashFlowIOList : [{}]", arrCashFlowIOList.toString());
        }
        
        return arrCashFlowIOList;
    }
}
