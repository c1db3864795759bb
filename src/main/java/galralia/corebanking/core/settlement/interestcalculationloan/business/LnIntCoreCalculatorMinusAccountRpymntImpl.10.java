package galralia.corebanking.core.settlement.interestcalculationloan.business;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxStdFrmtIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxUpdtIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxXtnCntntIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.EntryIn;
import galralia.corebanking.core.settlement.cashflow.dao.dto.StUnrpdArrCashFlowDIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CashTrnsfrEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.DpstWhdrwlEnum;
import galralia.corebanking.core.settlement.enums.IntCalcTgtAmtDscdCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean("LnIntCoreCalculatorMinusAccountRpymntImpl")
@BxmCategory(logicalName = "Loan Accumulated balance Base Repayment")
@CbbClassInfo(classType = "CORE_BO")
public class LnIntCoreCalculatorMinusAccountRpymntImpl extends LnIntCoreCalculatorBaseImpl {

	/** log */
	final Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 *  정산 결과값을 합계한다.
	 * @param StlmntRsltVal stlmntRsltVal
	 * @param StlmntRsltVal stlmntRsltVal_Deposit
	 */
	private void _getSumAmount(StlmntRsltVal stlmntRsltVal
			                 , StlmntRsltVal stlmntRsltVal_Deposit) throws BizApplicationException {

		// 마이너스 대출 정산내역을 합계한다.
		if(stlmntRsltVal_Deposit.getStlmntList() != null){
			// Entries with the same amount type code are merged: the deposit total is added and
			// its calculation details are appended. The matched deposit entry is then removed, so
			// the addAll below appends only the amount types that have no counterpart.
			for(int i=0;i<stlmntRsltVal.getStlmntList().size();i++){
				for(int j=0;j<stlmntRsltVal_Deposit.getStlmntList().size();j++){
					if(stlmntRsltVal.getStlmntList().get(i).getAmtTpCd().equals(stlmntRsltVal_Deposit.getStlmntList().get(j).getAmtTpCd())){
						stlmntRsltVal.getStlmntList().get(i).setStlmntTotAmt(stlmntRsltVal.getStlmntList().get(i).getStlmntTotAmt().add(stlmntRsltVal_Deposit.getStlmntList().get(j).getStlmntTotAmt()));
						stlmntRsltVal.getStlmntList().get(i).getStlmntCalcnDList().addAll(stlmntRsltVal_Deposit.getStlmntList().get(j).getStlmntCalcnDList());
						stlmntRsltVal_Deposit.getStlmntList().remove(j);
					}
				}
			}
			// Whatever is left in the deposit list is either unmatched or untouched, and it is
			// appended as a separate entry.
			stlmntRsltVal.getStlmntList().addAll(stlmntRsltVal_Deposit.getStlmntList());

			// 마이너스 대출 이자계산 결과를 합계한다.
			stlmntRsltVal.getIntCalcnLnRslt().setTotRpymntPrchsIntAmt(stlmntRsltVal.getIntCalcnLnRslt().getTotRpymntPrchsIntAmt().add(stlmntRsltVal_Deposit.getIntCalcnLnRslt().getTotRpymntPrchsIntAmt()));
			stlmntRsltVal.getIntCalcnLnRslt().setTotOvrduIntAmt(stlmntRsltVal.getIntCalcnLnRslt().getTotOvrduIntAmt().add(stlmntRsltVal_Deposit.getIntCalcnLnRslt().getTotOvrduIntAmt()));
			stlmntRsltVal.getIntCalcnLnRslt().setTotIntOvrduIntAmt(stlmntRsltVal.getIntCalcnLnRslt().getTotIntOvrduIntAmt().add(stlmntRsltVal_Deposit.getIntCalcnLnRslt().getTotIntOvrduIntAmt()));
			stlmntRsltVal.getIntCalcnLnRslt().setTotBalOvrduIntAmt(stlmntRsltVal.getIntCalcnLnRslt().getTotBalOvrduIntAmt().add(stlmntRsltVal_Deposit.getIntCalcnLnRslt().getTotBalOvrduIntAmt()));
			stlmntRsltVal.getIntCalcnLnRslt().setTotRpymntIntAmt(stlmntRsltVal.getIntCalcnLnRslt().getTotRpymntIntAmt().add(stlmntRsltVal_Deposit.getIntCalcnLnRslt().getTotRpymntIntAmt()));
			stlmntRsltVal.getIntCalcnLnRslt().setTotRpymntAmt(stlmntRsltVal.getIntCalcnLnRslt().getTotRpymntAmt().add(stlmntRsltVal_Deposit.getIntCalcnLnRslt().getTotRpymntAmt()));

			// 현금흐름 리스트를 합친다.
			stlmntRsltVal.getIntCalcnLnRslt().getArrCashFlowList().addAll(stlmntRsltVal_Deposit.getIntCalcnLnRslt().getArrCashFlowList());
		}

		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSumAmount] stlmntRsltVal [{}]", new Object[]{stlmntRsltVal.toString()});
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSumAmount] stlmntRsltVal.getStlmntList() [{}]", new Object[]{stlmntRsltVal.getStlmntList().toString()});
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSumAmount] stlmntRsltVal.getIntCalcnLnRslt() [{}]", new Object[]{stlmntRsltVal.getIntCalcnLnRslt().toString()});
		}

	}


	/**
	 * 마이너스 대출 초과인출기준으로 적용한다.
	 * @param baseCptlztnDt
	 * @param baseDt
	 * @param lastCptlztnDt
	 * @param calcStartDt
	 */
	private String _getOvrdCptlztnDt(String baseCptlztnDt, String baseDt, String lastCptlztnDt, String calcStartDt) throws BizApplicationException {

		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getOvrdCptlztnDt] baseCptlztnDt [{}] / baseDt [{}] / lastCptlztnDt [{}]", new Object[]{baseCptlztnDt,baseDt,lastCptlztnDt});
		}

		String ovrdCptlztnDt = "";

		String tmpBaseDt = baseCptlztnDt;
		String tmpCalcBaseDt = "";

		// Both dates are required. The error carries whichever of the two is empty, checking
		// baseCptlztnDt first.
		if(StringCoreUtils.isEmpty(baseCptlztnDt) || StringCoreUtils.isEmpty(baseDt)){
			if(StringCoreUtils.isEmpty(baseCptlztnDt)){
				throw new BizApplicationException("AAPATE0067", new Object[]{baseCptlztnDt});
			}else{
				throw new BizApplicationException("AAPATE0067", new Object[]{baseDt});
			}
		}

		// A base capitalization date later than baseDt means no overdraft capitalization date
		// applies, so an empty string is returned. The comparison is on strings, so both dates
		// must share one fixed-width format that sorts in date order.
		if(baseCptlztnDt.compareTo(baseDt) > 0){
			return ovrdCptlztnDt;
		}

		int i = 0;
		//basedt 오버 기준의 초과 인출일 추정 단위기간 계산...
		do{
			i++;

			if(!StringCoreUtils.isEmpty(tmpCalcBaseDt)){
				tmpBaseDt = tmpCalcBaseDt;
			}

			// Each step is offset by i months from baseCptlztnDt, not from the previous step.
			tmpCalcBaseDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), i, baseCptlztnDt, false);

			if(logger.isDebugEnabled()){
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getOvrdCptlztnDt] tmpCalcBaseDt [{}]", new Object[]{tmpCalcBaseDt});
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getOvrdCptlztnDt] tmpBaseDt [{}]", new Object[]{tmpBaseDt});
			}
		}while (tmpCalcBaseDt.compareTo(baseDt) <= 0);

		ovrdCptlztnDt = tmpBaseDt;

		//계산된 초과인출 자본화 기준일과 최종자본화기준일이 같으면 초과인출 자본화 기준일은 빈값.
		if(lastCptlztnDt.compareTo(ovrdCptlztnDt) == 0){
			ovrdCptlztnDt = "";
		}

		//계산시작일이 초과인출 자본화 기준일보다 이후이면 초과인출 자본화 기준일은 빈값.
		if(calcStartDt.compareTo(ovrdCptlztnDt) > 0){
			ovrdCptlztnDt = "";
		}

		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getOvrdCptlztnDt] ovrdCptlztnDt [{}]", new Object[]{ovrdCptlztnDt});
		}
		return ovrdCptlztnDt;
	}

	/**
	 * 사용자 정의속성의 기준정보를 Update한다
	 * @param XtnInfoCore xtnInfo
	 * @param String lastIntCalDt
	 * @param String lastStlCapDt
	 */
	private void _setArrExtendAttributes(XtnInfoCore xtnInfo,
			                             String lastIntCalDt,
			                             String lastStlCapDt) throws BizApplicationException {

		if(logger.isDebugEnabled()){logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._setArrExtendAttributes] START!!");}
		if(logger.isDebugEnabled()){logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._setArrExtendAttributes] lastIntCalDt [{}]/ lastStlCapDt [{}]", new Object[]{lastIntCalDt,lastStlCapDt});}

		// An empty date leaves the stored attribute as it is, instead of blanking it.
		if(!StringCoreUtils.isEmpty(lastIntCalDt)){
		   setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue(), lastIntCalDt);
		}

		if(!StringCoreUtils.isEmpty(lastStlCapDt)){
		   setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LAST_SETTLEMENT_CAPITALIZATION_DATE.getValue(), lastStlCapDt);
		}

		if(logger.isDebugEnabled()){logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._setArrExtendAttributes] END!!");}
	}


	/**
	 * 초과인출 계좌에 대한 tx를 생성하고 원거래에 상대거래로 연결한다.
	 * @param ArrRealCore arr
	 * @param String crncyCd
	 * @param XtnInfoCore xtnInfo
	 * @param String remark
	 * @param StlmntRsltVal stlmntRsltVal
	 * @param ArrTxCore arrTx
	 */
	private void _makeOverdraftTxEntry(ArrRealCore arr
			                         , String crncyCd
			                         , XtnInfoCore xtnInfo
			                         , String remark
			                         , StlmntRsltVal stlmntRsltVal
			                         , ArrTxCore arrTx) throws BizApplicationException {

		if(logger.isDebugEnabled()){logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdraftTxEntry] START!!");}
		if(logger.isDebugEnabled()){logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdraftTxEntry] remark {[]}", remark);	}
		if(logger.isDebugEnabled()){logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdraftTxEntry] arrTx {[]}", arrTx.toString());	}

		// The overdraft arrangement has to be placed in xtnInfo before this method is called. The
		// new transaction is created against that arrangement, not against arr.
		ArrRealCore arrForOverdraft = (ArrRealCore)xtnInfo.getT(IntCalcXtnInfoEnum.ARR_OVER_DRAFT.getValue());
		if(logger.isDebugEnabled()){logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdraftTxEntry] arrForOverdraft : {}", arrForOverdraft);}

		ArrTxStdFrmtIn arrTxStdFrmtIn = null;
    	List<EntryIn> txEntrys = new ArrayList<EntryIn>();

    	BigDecimal totTxAmt = BigDecimal.ZERO;

    	// A single principal withdrawal entry, paid by transfer, carries the whole repayment
    	// total. With no settlement list, the transaction has no entries and an amount of zero.
    	if(stlmntRsltVal.getStlmntList() != null){

    		EntryIn txEntry = new EntryIn();
    		txEntry.setAmtTpCd(AmtTpCoreEnum.PRNCPL.getValue());
		    txEntry.setCrncyCd(crncyCd);
		    txEntry.setDpstWhdrwlDscd(DpstWhdrwlEnum.WHDRWL.getValue());
		    txEntry.setCashTrnsfrDscd(CashTrnsfrEnum.TRNSFR.getValue());
		    txEntry.setCashAmt(BigDecimal.ZERO);
		    txEntry.setChkAmt(BigDecimal.ZERO);
    		txEntry.setOthrChkAmt(BigDecimal.ZERO);

		    totTxAmt = stlmntRsltVal.getIntCalcnLnRslt().getTotRpymntAmt();

		    txEntry.setTxAmt(totTxAmt);
		    txEntry.setTrnsfrAmt(totTxAmt);

		    txEntrys.add(txEntry);
    	}

    	if(logger.isDebugEnabled()){logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdraftTxEntry] txEntrys : {}", txEntrys.toString());}

		arrTxStdFrmtIn = new ArrTxStdFrmtIn();
		arrTxStdFrmtIn.setCrncyCd(crncyCd);
    	arrTxStdFrmtIn.setTxRmkCntnt(remark);
    	arrTxStdFrmtIn.setTxAmt(totTxAmt);

	    arrTxStdFrmtIn.setTxEntry(txEntrys);

	    //거래 확장속성 설정
	    String txRemark     = "";
	    String txRemarkEnum = "";

	    txRemark     = xtnInfo.getString(IntCalcXtnInfoEnum.TX_REMARK.getValue());
	    txRemarkEnum = xtnInfo.getString(IntCalcXtnInfoEnum.TX_REMARK_ENUM.getValue());

	    // The remark is attached as a transaction extension attribute only when both the attribute
	    // name and its content are non-empty.
	    if(!StringCoreUtils.isEmpty(txRemarkEnum) && !StringCoreUtils.isEmpty(txRemark)){

	    	List<ArrTxXtnCntntIn> xtnList = new ArrayList<ArrTxXtnCntntIn>();
	    	ArrTxXtnCntntIn xtnIn = new ArrTxXtnCntntIn();

	    	xtnIn.setXtnAtrbtNm(txRemarkEnum);
	    	xtnIn.setXtnAtrbtCntnt(txRemark);

	    	xtnList.add(xtnIn);

	    	arrTxStdFrmtIn.setXtnInfo(xtnList);
	    }

	    ArrTxCore tx = this._getArrTxMngrImpl().createArrTxCore(arrTxStdFrmtIn, arrForOverdraft);

	    if(logger.isDebugEnabled()){
	    	logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdraftTxEntry] arrTxStdFrmtIn.setTxAmt2 : {}", totTxAmt);
	    	logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdraftTxEntry] arrTxStdFrmtIn.txEntrys : {}", txEntrys);
	    	logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdraftTxEntry] arrTxStdFrmtIn : {}", arrTxStdFrmtIn.toString());
	    	logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdraftTxEntry] arrTxStdFrmtIn : {}", tx.toString());
	    }

	    //== modify Tx : Counter Part 설정 ==//
	    ArrTxUpdtIn arrTxUpdtIn = new ArrTxUpdtIn();
	    // The original transaction's date, sequence number, remark and code are passed back
	    // unchanged, so the update only adds the counterpart link.
	    arrTxUpdtIn.setTxDt(arrTx.getTxDt());
        arrTxUpdtIn.setTxSeqNbr(arrTx.getTxSeqNbr());
        arrTxUpdtIn.setTxRmkCntnt(arrTx.getTxRmkCntnt());
        arrTxUpdtIn.setTxCd(arrTx.getTxCd());
    	// The counterpart keys come from the transaction just created on the overdraft
    	// arrangement, so createArrTxCore must run before this update.
    	arrTxUpdtIn.setCntrprtArrId(tx.getArrId());
    	arrTxUpdtIn.setCntrprtTxDt(tx.getTxDt());
    	arrTxUpdtIn.setCntrprtTxSeqNbr(tx.getTxSeqNbr());

    	if(logger.isDebugEnabled()){logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdraftTxEntry] arrTxUpdtIn : {}", arrTxUpdtIn.toString());}

    	ArrTxCore updateTx  = this._getArrTxMngrImpl().modifyArrTxCore(arrTxUpdtIn, arr);

    	if(logger.isDebugEnabled()){logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdraftTxEntry] updateTx : {}", updateTx.toString());}

	    if(logger.isDebugEnabled()){logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._setArrExtendAttributes] End!!");}
	}

	/**
	 * 미상환 정산내역을 등록 또는 변경한다.
	 * @param XtnInfoCore xtnInfo
	 */
	private void _makeUnrpdStlmntDtlList(XtnInfoCore xtnInfo) throws BizApplicationException{

		// A missing list means there is nothing to persist.
		List<StUnrpdArrCashFlowDIO> unrpdStlmntDtlList = (List<StUnrpdArrCashFlowDIO>) xtnInfo.getT(IntCalcXtnInfoEnum.UNRPD_STLMNT_DTL_LIST.getValue());

		if(unrpdStlmntDtlList != null){
			for(StUnrpdArrCashFlowDIO stUnrpdArrCashFlowDIO : unrpdStlmntDtlList){
				// Only a SAVE command registers a new row. Any other value, including a missing
				// cmd that String.valueOf turns into "null", leads to a modify.
				if(CCM01.SAVE.equals(String.valueOf(stUnrpdArrCashFlowDIO.get("cmd")))){
					this._getUnrpdArrCashFlowDataImpl().registerStUnrpdArrCashFlowD(stUnrpdArrCashFlowDIO);
				}else{
					this._getUnrpdArrCashFlowDataImpl().modifyStUnrpdArrCashFlowD(stUnrpdArrCashFlowDIO);
				}
			}
		}
	}

	/**
	 * 미상환 현금흐름을 조회하여 정산내역 리스트에 추가한다.
	 */
	private void _getUnrpdStlmntDtlList(ArrRealCore arr
					                    , String crncyCd
					                    , int newSeqNbr
					                    , List<ArrCashFlowVal> stlmntDtlList) throws BizApplicationException{

		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getUnrpdStlmntDtlList] crncyCd [{}] / newSeqNbr [{}]", new Object[]{crncyCd,newSeqNbr});
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getUnrpdStlmntDtlList] stlmntDtlList [{}]", new Object[]{stlmntDtlList.toString()});
		}

		// Only cash flows in the not-paid status are read back.
		List<StUnrpdArrCashFlowDIO> unrpdStlmntDtlListVos = this._getUnrpdArrCashFlowDataImpl().getStUnrpdArrCashFlowD(arr.getInstCd(), arr.getArrId(), RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());

		if(logger.isDebugEnabled()){logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getUnrpdStlmntDtlList] unrpdStlmntDtlListVos [{}]", new Object[]{unrpdStlmntDtlListVos.toString()});}

		if(unrpdStlmntDtlListVos != null && !unrpdStlmntDtlListVos.isEmpty()){
			for(StUnrpdArrCashFlowDIO stUnrpdArrCashFlowDIO : unrpdStlmntDtlListVos){
				// The counter is incremented before use, so the first added detail gets newSeqNbr
				// + 1. The int is a local copy, and the caller's counter does not advance.
				newSeqNbr++;
				// When the origin amount type is missing, the row's own amount type is used
				// instead. The row's own sequence number is passed last, which keeps the link to
				// the stored unrepaid row.
				stlmntDtlList.add(this._getStlmntDtlByOriginAmtTpCd(arr
						                    ,crncyCd
						                    ,newSeqNbr
						                    ,stUnrpdArrCashFlowDIO.getSctnStartDt()
						                    ,stUnrpdArrCashFlowDIO.getSctnEndDt()
						                    ,stUnrpdArrCashFlowDIO.getRpymntSchdldDt()
						                    ,stUnrpdArrCashFlowDIO.getRpymntSchdldAmt()
						                    ,stUnrpdArrCashFlowDIO.getCalcnBaseAmt()
						                    ,stUnrpdArrCashFlowDIO.getAmtTpCd()
						                    ,stUnrpdArrCashFlowDIO.getAplyIntRt()
						                    ,IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue()
						                    ,stUnrpdArrCashFlowDIO.getRpymntAmt()
						                    ,((stUnrpdArrCashFlowDIO.getOriginAmtTpCd() == null) ? stUnrpdArrCashFlowDIO.getAmtTpCd() : stUnrpdArrCashFlowDIO.getOriginAmtTpCd())
						                    ,true
						                    ,stUnrpdArrCashFlowDIO.getSeqNbr()));
            }
        }

		if(logger.isDebugEnabled()){logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getUnrpdStlmntDtlList] stlmntDtlList END [{}]", new Object[]{stlmntDtlList.toString()});}
	}

}
