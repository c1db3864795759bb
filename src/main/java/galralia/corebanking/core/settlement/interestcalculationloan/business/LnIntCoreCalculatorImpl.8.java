package galralia.corebanking.core.settlement.interestcalculationloan.business;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.cashflow.dao.dto.StUnrpdArrCashFlowDIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CalcnBaseAmtTpEnum;
import galralia.corebanking.core.settlement.enums.DayCntMthdCoreEnum;
import galralia.corebanking.core.settlement.enums.DpstWhdrwlEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.LnIntCoreCalculator;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRsltOut;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntCalcnDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loan interest calculator bean; the helpers below convert cash flow records and build settlement
 * results from them.
 */
@BxmBean("LnIntCoreCalculatorImpl")
@BxmCategory(logicalName = "Loan Interest calculation")
@CbbClassInfo(classType = "BO")
public class LnIntCoreCalculatorImpl implements LnIntCoreCalculator {
	final Logger	logger	= LoggerFactory.getLogger(this.getClass());

	/**
	 * Builds a fully paid accrued loan interest record from the given unrepaid cash flow.
	 */
	private StUnrpdArrCashFlowDIO _getStUnrpdArrCashFlowUpdateDIO(StUnrpdArrCashFlowDIO vo)
	        throws BizApplicationException {
		StUnrpdArrCashFlowDIO returnDio = new StUnrpdArrCashFlowDIO();

		returnDio.setInstCd(vo.getInstCd());
		returnDio.setArrId(vo.getArrId());
		returnDio.setAmtTpCd(AmtTpCoreEnum.ACCRUED_LN_INT.getValue());
		returnDio.setCrncyCd(vo.getCrncyCd());
		returnDio.setSeqNbr(vo.getSeqNbr());
		returnDio.setCalcnBaseAmt(vo.getCalcnBaseAmt());
		returnDio.setAplyIntRt(vo.getAplyIntRt());
		returnDio.setSctnStartDt(vo.getSctnStartDt());
		returnDio.setSctnEndDt(vo.getSctnEndDt());
		returnDio.setRpymntSchdldDt(vo.getRpymntSchdldDt());
		returnDio.setRpymntSchdldAmt(vo.getRpymntSchdldAmt());
		// The repaid amount is set to the scheduled amount because the record is marked fully
		// paid.
		returnDio.setRpymntAmt(vo.getRpymntSchdldAmt());
		returnDio.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
		// The amount type is overwritten with accrued loan interest above, so the source type and
		// sequence are kept here to trace the record back.
		returnDio.setOriginAmtTpCd(vo.getAmtTpCd());
		returnDio.setOriginSeqNbr(vo.getSeqNbr());
		returnDio.setCrtnBaseDt(vo.getCrtnBaseDt());

		_getCmnContext().setHeaderColumn(returnDio);

		return returnDio;

	}

	/**
	 * This function convert {@link List} of {@link ArrCashFlowIO} to
	 * {@link List} {@link ArrCashFlowVal} .
	 * 
	 * @param srcArrCashFlowIOs
	 * @return List<ArrCashFlowVal>
	 * @throws BizApplicationException
	 */
	private List<ArrCashFlowVal> _convertTypeToArrCashFlowValue(List<ArrCashFlowIO> srcArrCashFlowIOs)
	        throws BizApplicationException {
		List<ArrCashFlowVal> tgtArrCashFlowVos = new ArrayList<ArrCashFlowVal>();

		// One target per source, in the same order; an empty list gives an empty list.
		for (ArrCashFlowIO srcDto : srcArrCashFlowIOs) {
			ArrCashFlowVal tgtDto = new ArrCashFlowVal();
			tgtDto.setInstCd(srcDto.getInstCd());
			tgtDto.setArrId(srcDto.getArrId());
			tgtDto.setAmtTpCd(srcDto.getAmtTpCd());
			tgtDto.setCrncyCd(srcDto.getCrncyCd());
			tgtDto.setSeqNbr(srcDto.getSeqNbr());
			tgtDto.setSctnStartDt(srcDto.getSctnStartDt());
			tgtDto.setSctnEndDt(srcDto.getSctnEndDt());
			tgtDto.setRpymntSchdldDt(srcDto.getRpymntSchdldDt());
			tgtDto.setRpymntSchdldAmt(srcDto.getRpymntSchdldAmt());
			tgtDto.setRpymntAmt(srcDto.getRpymntAmt());
			tgtDto.setRpymntStsCd(srcDto.getRpymntStsCd());
			tgtDto.setCrtnBaseDt(srcDto.getCrtnBaseDt());
			tgtDto.setLastChngGuid(srcDto.getLastChngGuid());
			tgtDto.setCalcnBaseAmt(srcDto.getCalcnBaseAmt());
			// The target field has a different name but carries the same applied interest rate.
			tgtDto.setAplyRt(srcDto.getAplyIntRt());
			tgtDto.setTdyRpymntAmt(srcDto.getTdyRpymntAmt());
			tgtDto.setIsErlyRpymntPrncpl(srcDto.isErlyRpymntPrncplYn());
			tgtDto.setUnrpdData(srcDto.isUnrpdDataYn());
			tgtDto.setOriginAmtTpCd(srcDto.getOriginAmtTpCd());
			tgtDto.setOriginSeqNbr(srcDto.getOriginSeqNbr());
			tgtDto.setPrchsRtrnYn(srcDto.getPrchsRtrnYn());
			tgtDto.setDpstWhdrwlDscd(srcDto.getDpstWhdrwlDscd());
			tgtDto.setRpymntCyclNbr(srcDto.getRpymntCyclNbr());

			tgtArrCashFlowVos.add(tgtDto);
		}

		return tgtArrCashFlowVos;
	}

	/**
	 * This function convert {@link List} of {@link StUnrpdArrCashFlowDIO} to
	 * {@link List} {@link ArrCashFlowIO} .
	 * 
	 * @param stUnrpdArrCashList
	 * @return List<ArrCashFlowIO>
	 * @throws BizApplicationException
	 */
	private List<ArrCashFlowIO> _convertDTOTypeToArrCashFlowIO(List<StUnrpdArrCashFlowDIO> stUnrpdArrCashList)
	        throws BizApplicationException {
		List<ArrCashFlowIO> tgtArrCashFlowIOs = new ArrayList<ArrCashFlowIO>();
		for (StUnrpdArrCashFlowDIO srcDto : stUnrpdArrCashList) {
			ArrCashFlowIO tgtDto = new ArrCashFlowIO();

			tgtDto.setInstCd(srcDto.getInstCd());
			tgtDto.setArrId(srcDto.getArrId());
			tgtDto.setAmtTpCd(srcDto.getAmtTpCd());
			tgtDto.setCrncyCd(srcDto.getCrncyCd());
			tgtDto.setSeqNbr(srcDto.getSeqNbr());
			tgtDto.setSctnStartDt(srcDto.getSctnStartDt());
			tgtDto.setSctnEndDt(srcDto.getSctnEndDt());
			tgtDto.setRpymntSchdldDt(srcDto.getRpymntSchdldDt());
			tgtDto.setRpymntSchdldAmt(srcDto.getRpymntSchdldAmt());
			// Repaid and today's repaid amounts both take the scheduled amount, so every converted
			// record reads as repaid in full today.
			tgtDto.setRpymntAmt(srcDto.getRpymntSchdldAmt());
			tgtDto.setRpymntStsCd(srcDto.getRpymntStsCd());
			tgtDto.setCrtnBaseDt(srcDto.getCrtnBaseDt());
			tgtDto.setLastChngGuid(srcDto.getLastChngGuid());
			tgtDto.setCalcnBaseAmt(srcDto.getCalcnBaseAmt());
			tgtDto.setAplyIntRt(srcDto.getAplyIntRt());
			tgtDto.setTdyRpymntAmt(srcDto.getRpymntSchdldAmt());
			tgtDto.setOriginAmtTpCd(srcDto.getOriginAmtTpCd());
			tgtDto.setOriginSeqNbr(srcDto.getOriginSeqNbr());

			tgtArrCashFlowIOs.add(tgtDto);
		}

		return tgtArrCashFlowIOs;

	}

	/**
	 * This Function make {@link StlmntRsltVal}
	 * 
	 * @param ArrRealCore
	 *            arr
	 * @param IntCalcnLnRsltOut
	 *            intCalcnLnRslt
	 * @param CashFlowGenVarVal
	 *            genVarVal
	 * @return StlmntRsltVal
	 * @throws BizApplicationException
	 */
	private StlmntRsltVal _makeSettlementResultValue(ArrRealCore arr, IntCalcnLnRsltOut intCalcnLnRslt,
	        CashFlowGenVarVal genVarVal) throws BizApplicationException {

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntRsltVal] start!");
		}

		BigDecimal totRpymntIntAmt = BigDecimal.ZERO;
		BigDecimal totOvrduIntAmt = BigDecimal.ZERO;
		BigDecimal totRpymntAmt = BigDecimal.ZERO;
		
		StlmntRsltVal stlmntRsltVal = new StlmntRsltVal();

		// Only normal and overdue interest are totalled; principal and other amount types are left
		// out of all three totals. An empty list gives zeros, and a null amount type or repaid
		// amount throws.
		for (ArrCashFlowIO srcDto : intCalcnLnRslt.getArrCashFlowList()) {
			if (srcDto.getAmtTpCd().equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())) {
				totRpymntIntAmt = totRpymntIntAmt.add(srcDto.getRpymntAmt());
			} else if (srcDto.getAmtTpCd().equals(AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue())) {
				totOvrduIntAmt = totOvrduIntAmt.add(srcDto.getRpymntAmt());
			}
		}

		totRpymntAmt = totRpymntIntAmt.add(totOvrduIntAmt);

		// The totals are written back onto the caller's result object, which is then carried
		// inside the settlement result.
		intCalcnLnRslt.setTotRpymntAmt(totRpymntAmt);
		intCalcnLnRslt.setTotOvrduIntAmt(totOvrduIntAmt);
		intCalcnLnRslt.setTotRpymntIntAmt(totRpymntIntAmt);

		stlmntRsltVal.setIntCalcnLnRslt(intCalcnLnRslt);

		List<StlmntDtlIO> stlmntList = new ArrayList<StlmntDtlIO>();

		List<ArrCashFlowIO> arrCashFlowIOs;

		arrCashFlowIOs = intCalcnLnRslt.getArrCashFlowList();
		stlmntList = _makeSettlementList(arr, arrCashFlowIOs, genVarVal);
		stlmntRsltVal.setStlmntList(stlmntList);

		return stlmntRsltVal;
	}

	/**
	 * Builds a settlement detail per cash flow and merges them into one settlement per amount type,
	 * summing the settlement amounts and collecting the calculation details.
	 */
	private List<StlmntDtlIO> _makeSettlementList(ArrRealCore arr, List<ArrCashFlowIO> stArrCashFlowList,
	        CashFlowGenVarVal genVarVal) throws BizApplicationException {

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] start!");
			logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] stArrCashFlowList {}!",
			        stArrCashFlowList.toString());
			logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] genVarVal {} !", genVarVal.toString());
		}
		List<StlmntCalcnDtlIO> srcStlmntCalcnDList = new ArrayList<StlmntCalcnDtlIO>();
		List<StlmntDtlIO> srcStlmntList = new ArrayList<StlmntDtlIO>();

		StlmntCalcnDtlIO stlmntCalcnD = null;
		StlmntDtlIO srcStlmnt = null;

		for (int i = 0; i < stArrCashFlowList.size(); i++) {

			stlmntCalcnD = new StlmntCalcnDtlIO();
			stlmntCalcnD.setCalcnBaseAmt(stArrCashFlowList.get(i).getCalcnBaseAmt());
			stlmntCalcnD.setCalcnStartDt(stArrCashFlowList.get(i).getSctnStartDt());
			stlmntCalcnD.setCalcnEndDt(stArrCashFlowList.get(i).getSctnEndDt());
			stlmntCalcnD.setAplyIntRt(stArrCashFlowList.get(i).getAplyIntRt());
			// The settlement amount is today's repayment amount, not the repaid amount used for
			// the principal end balance below.
			stlmntCalcnD.setStlmntAmt(stArrCashFlowList.get(i).getTdyRpymntAmt());
			stlmntCalcnD.setCalcnStartBal(stArrCashFlowList.get(i).getCalcnBaseAmt());
			stlmntCalcnD.setPrchsRtrnYn(stArrCashFlowList.get(i).getPrchsRtrnYn());
			stlmntCalcnD.setDpstWhdrwlDscd(stArrCashFlowList.get(i).getDpstWhdrwlDscd());

			// Only principal has its balance lowered by the repaid amount. Example: base 1,000,000
			// with 200,000 repaid gives an end balance of 800,000. Interest rows keep the base
			// amount as end balance.
			if (stArrCashFlowList.get(i).getAmtTpCd().equals(AmtTpCoreEnum.PRNCPL.getValue())) {
				stlmntCalcnD.setCalcnEndBal(stArrCashFlowList.get(i).getCalcnBaseAmt()
				        .subtract(stArrCashFlowList.get(i).getRpymntAmt()));
			} else {
				stlmntCalcnD.setCalcnEndBal(stArrCashFlowList.get(i).getCalcnBaseAmt());
			}

			// The coupon-month convention stores the count as a month count; every other
			// convention stores it as a day count. Either way the value is narrowed to int.
			if (genVarVal.getDcntConvn().equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_CPNMON.getValue())) {
				stlmntCalcnD.setCalcnMnthCnt(
				        new Integer((int) (LnIntCalcCoreUtilImpl.getDayNumberBetween(stArrCashFlowList.get(i).getSctnStartDt(),
				                stArrCashFlowList.get(i).getSctnEndDt(), genVarVal.getDcntConvn()))));
			} else {
				stlmntCalcnD.setCalcnDayCnt(
				        new Integer((int) (LnIntCalcCoreUtilImpl.getDayNumberBetween(stArrCashFlowList.get(i).getSctnStartDt(),
				                stArrCashFlowList.get(i).getSctnEndDt(), genVarVal.getDcntConvn()))));
			}

			srcStlmntCalcnDList.add(stlmntCalcnD);

			srcStlmnt = new StlmntDtlIO();

			srcStlmnt.setAmtTpCd(stArrCashFlowList.get(i).getAmtTpCd());
			// Every settlement detail built here uses balance as its calculation base type.
			srcStlmnt.setCalcnBaseAmtTpCd(CalcnBaseAmtTpEnum.BALANCE.getValue());
			srcStlmnt.setCalcnBaseAmt(stlmntCalcnD.getCalcnBaseAmt());
			srcStlmnt.setCalcnStartDt(stlmntCalcnD.getCalcnStartDt());
			srcStlmnt.setCalcnEndDt(stlmntCalcnD.getCalcnEndDt());

			genVarVal.getCcyRpayRndUnit();
			BigDecimal rndStlmntTotAmt = stlmntCalcnD.getStlmntAmt();
			srcStlmnt.setStlmntTotAmt(rndStlmntTotAmt);

			// No reduction or exemption is applied here; both start at zero and stay zero through
			// the merge.
			srcStlmnt.setRdctnExmptnAmt(new BigDecimal("0"));
			srcStlmnt.setRdctnExmptnRt(new BigDecimal("0"));
			srcStlmnt.setPrchsRtrnYn(stlmntCalcnD.getPrchsRtrnYn());
			srcStlmnt.setDpstWhdrwlDscd(stlmntCalcnD.getDpstWhdrwlDscd());

			if (logger.isDebugEnabled()) {
				logger.debug("[IntCalculatorLnAbstract.makeStlmntList] srcStlmnt.AmtTpCd : {}", srcStlmnt.getAmtTpCd());
				logger.debug("[IntCalculatorLnAbstract.makeStlmntList] srcStlmnt.StlmntTotAmt : {}",
				        srcStlmnt.getStlmntTotAmt());
			}

			srcStlmntList.add(srcStlmnt);
		}

		List<StlmntDtlIO> rstStlmntList = new ArrayList<StlmntDtlIO>();
		List<String> amtTpCdList = new ArrayList<String>();
		boolean isExistAmtTpCd = false;

		// Merge into one settlement per amount type, in the order each type first appears. Base
		// amount and start date come from the first entry of a type. Amounts are summed, the end
		// date and purchase-return flag come from the last entry, and every calculation detail is
		// kept. Example: two normal interest rows of 1000 and 500 become one row of 1500 holding
		// two details.
		for (int i = 0; i < srcStlmntList.size(); i++) {

			if (!amtTpCdList.isEmpty()) {

				isExistAmtTpCd = false;
				for (int j = 0; j < amtTpCdList.size(); j++) {
					if (amtTpCdList.get(j).equals(srcStlmntList.get(i).getAmtTpCd())) {
						isExistAmtTpCd = true;
						break;
					}
				}
			} else {
				isExistAmtTpCd = false;
			}

			StlmntDtlIO stlmnt = null;
			List<StlmntCalcnDtlIO> stlmntCalcnDList = new ArrayList<StlmntCalcnDtlIO>();

			if (!isExistAmtTpCd) {

				amtTpCdList.add(srcStlmntList.get(i).getAmtTpCd());

				stlmnt = new StlmntDtlIO();

				stlmnt.setAmtTpCd(srcStlmntList.get(i).getAmtTpCd());
				stlmnt.setCalcnBaseAmtTpCd(srcStlmntList.get(i).getCalcnBaseAmtTpCd());
				stlmnt.setCalcnBaseAmt(srcStlmntList.get(i).getCalcnBaseAmt());
				stlmnt.setCalcnStartDt(srcStlmntList.get(i).getCalcnStartDt());
				stlmnt.setCalcnEndDt(srcStlmntList.get(i).getCalcnEndDt());
				stlmnt.setStlmntTotAmt(srcStlmntList.get(i).getStlmntTotAmt());
				stlmnt.setRdctnExmptnAmt(srcStlmntList.get(i).getRdctnExmptnAmt());
				stlmnt.setRdctnExmptnRt(srcStlmntList.get(i).getRdctnExmptnRt());

				// The deposit/withdrawal code is decided by the purchase-return flag alone; the
				// code copied from the cash flow is not used. YES gives withdrawal, any other
				// value (null included) gives deposit.
				if (CCM01.YES.equals(srcStlmntList.get(i).getPrchsRtrnYn())) {
					stlmnt.setPrchsRtrnYn(CCM01.YES);
					stlmnt.setDpstWhdrwlDscd(DpstWhdrwlEnum.WHDRWL.getValue());
				} else {
					stlmnt.setPrchsRtrnYn(CCM01.NO);
					stlmnt.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());
				}

				stlmntCalcnDList = new ArrayList<StlmntCalcnDtlIO>();
				// Index i lines up here only because srcStlmntList and srcStlmntCalcnDList are
				// filled together, one entry each per cash flow, in the first loop.
				stlmntCalcnDList.add(srcStlmntCalcnDList.get(i));
				stlmnt.setStlmntCalcnDList(stlmntCalcnDList);

				rstStlmntList.add(stlmnt);
			} else {
				BigDecimal stlmntAmt = new BigDecimal(0);

				// amtTpCdList and rstStlmntList hold each amount type once and in the same order,
				// so exactly one entry matches here.
				for (int j = 0; j < rstStlmntList.size(); j++) {
					if (srcStlmntList.get(i).getAmtTpCd().equals(rstStlmntList.get(j).getAmtTpCd())) {
						stlmntAmt = rstStlmntList.get(j).getStlmntTotAmt().add(srcStlmntList.get(i).getStlmntTotAmt());
						rstStlmntList.get(j).setStlmntTotAmt(stlmntAmt);
						rstStlmntList.get(j).setCalcnEndDt(srcStlmntList.get(i).getCalcnEndDt());

						if (CCM01.YES.equals(srcStlmntList.get(i).getPrchsRtrnYn())) {
							rstStlmntList.get(j).setPrchsRtrnYn(CCM01.YES);
							rstStlmntList.get(j).setDpstWhdrwlDscd(DpstWhdrwlEnum.WHDRWL.getValue());
						} else {
							rstStlmntList.get(j).setPrchsRtrnYn(CCM01.NO);
							rstStlmntList.get(j).setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());
						}

						// The detail list of the merged entry is extended in place, so the details
						// keep the order of the source cash flows.
						stlmntCalcnDList = rstStlmntList.get(j).getStlmntCalcnDList();
						stlmntCalcnDList.add(srcStlmntCalcnDList.get(i));
						rstStlmntList.get(j).setStlmntCalcnDList(stlmntCalcnDList);
					}
				}
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug(
			        "\r\n[IntCalculatorLnAbstract.makeStlmntList] rstStlmntList.size() - for master afeter sum: {}",
			        rstStlmntList.size());
			logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] rstStlmntList:{}", rstStlmntList);

			logger.debug(
			        "\r\n[IntCalculatorLnAbstract.makeStlmntList] srcStlmntList.size() - for master before sum:{}",
			        srcStlmntList.size());
			logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] srcStlmntList:{}", srcStlmntList);
		}

		// The merged entries are copied in the same order, one settlement per amount type.
		List<StlmntDtlIO> stlmntList = new ArrayList<StlmntDtlIO>();

		for (int i = 0; i < rstStlmntList.size(); i++) {

			stlmntList.add(rstStlmntList.get(i));

			if (logger.isDebugEnabled()) {
				logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] stlmntList[{}] amtTpCd:{}", i,
						stlmntList.get(i).getAmtTpCd());
			}

			for (int k = 0; k < stlmntList.get(i).getStlmntCalcnDList().size(); k++) {
				if (logger.isDebugEnabled()) {
					logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] stlmntCalcnDList[{}] stlmntAmt:", k,
							stlmntList.get(i).getStlmntCalcnDList().get(k).getStlmntAmt());
				}
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] stlmntList {}!", stlmntList.toString());
			logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] end!");
		}

		return stlmntList;
	}
}
