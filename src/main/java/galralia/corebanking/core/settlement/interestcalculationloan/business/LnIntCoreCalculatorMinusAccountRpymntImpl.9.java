package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.LnTxTpCdCoreEnum;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;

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

	final Logger logger = LoggerFactory.getLogger(getClass());

	/*
	 * Groups the cash flow values of one amount type into settlement detail
	 * entries, merging neighbouring periods that share the same rate,
	 * leap-year status and contiguous dates, then computes the interest for
	 * each entry.
	 */
	private List<ArrCashFlowVal> _concatenateSettlement(ArrRealCore arr,
															 List<ArrCashFlowVal> tmpStlmntDtlList,
															 String amtTpCd, int seqNbr) throws BizApplicationException {
		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._concatenateSettlement]amtTpCd [{}] / seqNbr [{}]", amtTpCd, seqNbr);
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._concatenateSettlement]tmpStlmntDtlList [{}]", tmpStlmntDtlList.toString());
		}

		ArrCashFlowVal stlmntDtlA = null;
		List <ArrCashFlowVal> stlmntDtlList = new ArrayList<ArrCashFlowVal>();
		boolean flag = false;
		int fst_i = -1;
		int lst_i = -1;
		List <ArrCashFlowVal> tmplList = new ArrayList<ArrCashFlowVal>();

		// Every entry needs a non-null amount type code or equals throws. An empty or non-matching
		// list yields an empty result.
		for(ArrCashFlowVal arrCashFlowVal : tmpStlmntDtlList) {
			if(arrCashFlowVal.getAmtTpCd().equals(amtTpCd))
				tmplList.add(arrCashFlowVal.clone());
		}

		// 초기값 설정
		boolean isLeapYear = false;

		for(ArrCashFlowVal arrCashFlowVal : tmplList){
			// 결산시작일자가 윤년인지 아닌지 체크
			int strYear = Integer.parseInt(arrCashFlowVal.getSctnStartDt().substring(0,4));

			// The flag follows the start year only. A section from 2023 into 2024 counts as
			// non-leap, and a 2023 section is never merged with a 2024 section even at the same
			// rate.
			if (DateCoreUtils.isLeapYear(strYear))
				isLeapYear = true;
			else
				isLeapYear = false;

			// This sets the flag on the clones in tmplList, not on the entries in the caller's
			// list.
			arrCashFlowVal.setIsLeapYear(isLeapYear);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._concatenateSettlement]tmplList [{}]", tmplList.toString());
		}

		for(int i=0; i < tmplList.size(); i++) {
			// A single entry is passed through unmerged, keeping its own scheduled amount.
			if(tmplList.size()==1) {
				stlmntDtlA = new ArrCashFlowVal();
				if (logger.isDebugEnabled()) {
					logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] [1번째 구간 - i[{}]] AmtTpCd[{}] / SctnStartDt[{}] / SctnEndDt[{}] / AplyRt[{}] / IsLeapYear[{}]"
							, i, tmplList.get(i).getAmtTpCd(), tmplList.get(i).getSctnStartDt(), tmplList.get(i).getSctnEndDt(), tmplList.get(i).getAplyRt(), tmplList.get(i).getIsLeapYear());
				}

				String crncyCd = tmplList.get(i).getCrncyCd();
				// seqNbr is a local copy, so numbering starts at the passed value plus one and the
				// caller's counter does not advance.
				++seqNbr;

				stlmntDtlA = _getStlmntDtl(arr,
						crncyCd,
						seqNbr,
						tmplList.get(i).getSctnStartDt(),
						tmplList.get(i).getSctnEndDt(),
						tmplList.get(i).getRpymntSchdldDt(),
						tmplList.get(i).getRpymntSchdldAmt(),
						tmplList.get(i).getCalcnBaseAmt(),
						tmplList.get(i).getAmtTpCd(),
						tmplList.get(i).getAplyRt(),
						tmplList.get(i).getRpymntStsCd(),
						BigDecimal.ZERO,
						tmplList.get(i).getIsLeapYear());

				stlmntDtlList.add(stlmntDtlA);
			}else {
				// i-1번째와 i번째 항목의 적용금리, 윤년여부와 구간날짜를 반복하면서 비교한다
				if(i > 0) {
					// Only adjacent entries are compared, so merging depends on the input order. A
					// run grows while the rate compares equal by value (5.0 and 5.00 match), the
					// leap-year flag matches and the previous section ends on the day the next one
					// starts.
					if(tmplList.get(i-1).getAplyRt().compareTo(tmplList.get(i).getAplyRt())==0
							&& tmplList.get(i-1).getIsLeapYear() == tmplList.get(i).getIsLeapYear()
							&& tmplList.get(i-1).getSctnEndDt().equals(tmplList.get(i).getSctnStartDt())
					){
						flag = true;

						// fst_i is -1 and flag is false whenever no run is open. Both are reset
						// after every emit so the next run starts fresh.
						if(fst_i==-1)fst_i = i-1;
						lst_i = i;
						if(i == (tmplList.size()-1)) {
							BigDecimal sumBaseAmt = BigDecimal.ZERO;

							// 연체이자인 경우 금액을 더하지 않는다
							if (AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(tmplList.get(i).getAmtTpCd())) {
								sumBaseAmt = tmplList.get(i).getCalcnBaseAmt();
							} else {

								// For other types the merged base is the sum over the run. For
								// example, 100, 200 and 300 give 600.
								for (int j = fst_i; j <= lst_i; j++) {
									sumBaseAmt = sumBaseAmt.add(tmplList.get(j).getCalcnBaseAmt());
								}
							}
							stlmntDtlA = new ArrCashFlowVal();

							if (logger.isDebugEnabled()) {
								logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] [2번째 구간 - i[{}], fst_i[{}}, lst_i[{}]] AmtTpCd[{}] / SctnStartDt[{}] / SctnEndDt[{}] / AplyRt[{}] / IsLeapYear[{}]"
										, i, fst_i, lst_i, tmplList.get(fst_i).getAmtTpCd(), tmplList.get(fst_i).getSctnStartDt(), tmplList.get(lst_i).getSctnEndDt(), tmplList.get(fst_i).getAplyRt(), tmplList.get(fst_i).getIsLeapYear());
							}

							String crncyCd = tmplList.get(fst_i).getCrncyCd();
							++seqNbr;

							// A merged entry spans the first start date to the last end date and
							// takes the first element's other fields. Its scheduled amount is zero
							// until the interest loop below overwrites it.
							stlmntDtlA = _getStlmntDtl(arr,
									crncyCd,
									seqNbr,
									tmplList.get(fst_i).getSctnStartDt(),
									tmplList.get(lst_i).getSctnEndDt(),
									tmplList.get(fst_i).getRpymntSchdldDt(),
									BigDecimal.ZERO,
									sumBaseAmt,
									tmplList.get(fst_i).getAmtTpCd(),
									tmplList.get(fst_i).getAplyRt(),
									tmplList.get(fst_i).getRpymntStsCd(),
									BigDecimal.ZERO,
									tmplList.get(fst_i).getIsLeapYear());

							stlmntDtlList.add(stlmntDtlA);

							fst_i = -1;
							lst_i = -1;
							flag = false;
						}
					}else if(flag){
						BigDecimal sumBaseAmt = BigDecimal.ZERO;

						// 연체이자인 경우 금액을 더하지 않는다
						if (AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(tmplList.get(i).getAmtTpCd())) {
							sumBaseAmt = tmplList.get(i).getCalcnBaseAmt();
						} else {
							for (int j = fst_i; j <= lst_i; j++) {
								sumBaseAmt = sumBaseAmt.add(tmplList.get(j).getCalcnBaseAmt());
							}
						}
						stlmntDtlA = new ArrCashFlowVal();

						if (logger.isDebugEnabled()) {
							logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] [3번째 구간 - i[{}], fst_i[{}}, lst_i[{}]] AmtTpCd[{}] / SctnStartDt[{}] / SctnEndDt[{}] / AplyRt[{}] / IsLeapYear[{}]"
									, i, fst_i, lst_i, tmplList.get(fst_i).getAmtTpCd(), tmplList.get(fst_i).getSctnStartDt(), tmplList.get(lst_i).getSctnEndDt(), tmplList.get(fst_i).getAplyRt(), tmplList.get(fst_i).getIsLeapYear());
						}

						String crncyCd = tmplList.get(fst_i).getCrncyCd();
						++seqNbr;

						stlmntDtlA = _getStlmntDtl(arr,
								crncyCd,
								seqNbr,
								tmplList.get(fst_i).getSctnStartDt(),
								tmplList.get(lst_i).getSctnEndDt(),
								tmplList.get(fst_i).getRpymntSchdldDt(),
								BigDecimal.ZERO,
								sumBaseAmt,
								tmplList.get(fst_i).getAmtTpCd(),
								tmplList.get(fst_i).getAplyRt(),
								tmplList.get(fst_i).getRpymntStsCd(),
								BigDecimal.ZERO,
								tmplList.get(fst_i).getIsLeapYear());

						stlmntDtlList.add(stlmntDtlA);

						fst_i = -1;
						lst_i = -1;
						flag = false;
						if(i == (tmplList.size()-1)) {
							stlmntDtlA = new ArrCashFlowVal();

							if (logger.isDebugEnabled()) {
								logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] [4번째 구간 - i[{}]] AmtTpCd[{}] / SctnStartDt[{}] / SctnEndDt[{}] / AplyRt[{}] / IsLeapYear[{}]"
										, i, tmplList.get(i).getAmtTpCd(), tmplList.get(i).getSctnStartDt(), tmplList.get(i).getSctnEndDt(), tmplList.get(i).getAplyRt(), tmplList.get(i).getIsLeapYear());
							}

							String crncyCd1 = tmplList.get(i).getCrncyCd();
							++seqNbr;

							stlmntDtlA = _getStlmntDtl(arr,
									crncyCd1,
									seqNbr,
									tmplList.get(i).getSctnStartDt(),
									tmplList.get(i).getSctnEndDt(),
									tmplList.get(i).getRpymntSchdldDt(),
									tmplList.get(i).getRpymntSchdldAmt(),
									tmplList.get(i).getCalcnBaseAmt(),
									tmplList.get(i).getAmtTpCd(),
									tmplList.get(i).getAplyRt(),
									tmplList.get(i).getRpymntStsCd(),
									BigDecimal.ZERO,
									tmplList.get(i).getIsLeapYear());

							stlmntDtlList.add(stlmntDtlA);

							fst_i = -1;
							lst_i = -1;
							flag = false;
						}
					}else if(tmplList.get(i-1).getAplyRt().compareTo(tmplList.get(i).getAplyRt())!=0
							|| tmplList.get(i-1).getIsLeapYear() != tmplList.get(i).getIsLeapYear()
							|| !tmplList.get(i-1).getSctnEndDt().equals(tmplList.get(i).getSctnStartDt())
					){
						if(i == (tmplList.size()-1)) {
							stlmntDtlA = new ArrCashFlowVal();

							if (logger.isDebugEnabled()) {
								logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] [5번째 구간 - i-1[{}]] AmtTpCd[{}] / SctnStartDt[{}] / SctnEndDt[{}] / AplyRt[{}] / IsLeapYear[{}]"
										, (i-1), tmplList.get(i-1).getAmtTpCd(), tmplList.get(i).getSctnStartDt(), tmplList.get(i-1).getSctnEndDt(), tmplList.get(i-1).getAplyRt(), tmplList.get(i-1).getIsLeapYear());
							}

							String crncyCd = tmplList.get(i-1).getCrncyCd();
							++seqNbr;

							stlmntDtlA = _getStlmntDtl(arr,
									crncyCd,
									seqNbr,
									tmplList.get(i-1).getSctnStartDt(),
									tmplList.get(i-1).getSctnEndDt(),
									tmplList.get(i-1).getRpymntSchdldDt(),
									tmplList.get(i-1).getRpymntSchdldAmt(),
									tmplList.get(i-1).getCalcnBaseAmt(),
									tmplList.get(i-1).getAmtTpCd(),
									tmplList.get(i-1).getAplyRt(),
									tmplList.get(i-1).getRpymntStsCd(),
									BigDecimal.ZERO,
									tmplList.get(i-1).getIsLeapYear());

							stlmntDtlList.add(stlmntDtlA);

							stlmntDtlA = new ArrCashFlowVal();

							if (logger.isDebugEnabled()) {
								logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] [6번째 구간 - i[{}]] AmtTpCd[{}] / SctnStartDt[{}] / SctnEndDt[{}] / AplyRt[{}] / IsLeapYear[{}]"
										, i, tmplList.get(i).getAmtTpCd(), tmplList.get(i).getSctnStartDt(), tmplList.get(i).getSctnEndDt(), tmplList.get(i).getAplyRt(), tmplList.get(i).getIsLeapYear());
							}

							String crncyCd1 = tmplList.get(i).getCrncyCd();
							++seqNbr;

							stlmntDtlA = _getStlmntDtl(arr,
									crncyCd1,
									seqNbr,
									tmplList.get(i).getSctnStartDt(),
									tmplList.get(i).getSctnEndDt(),
									tmplList.get(i).getRpymntSchdldDt(),
									tmplList.get(i).getRpymntSchdldAmt(),
									tmplList.get(i).getCalcnBaseAmt(),
									tmplList.get(i).getAmtTpCd(),
									tmplList.get(i).getAplyRt(),
									tmplList.get(i).getRpymntStsCd(),
									BigDecimal.ZERO,
									tmplList.get(i).getIsLeapYear());

							stlmntDtlList.add(stlmntDtlA);
						}else {
							stlmntDtlA = new ArrCashFlowVal();

							if (logger.isDebugEnabled()) {
								logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] [7번째 구간 - i-1[{}]] AmtTpCd[{}] / SctnStartDt[{}] / SctnEndDt[{}] / AplyRt[{}] / IsLeapYear[{}]"
										, (i-1), tmplList.get(i-1).getAmtTpCd(), tmplList.get(i).getSctnStartDt(), tmplList.get(i-1).getSctnEndDt(), tmplList.get(i-1).getAplyRt(), tmplList.get(i-1).getIsLeapYear());
							}

							String crncyCd = tmplList.get(i-1).getCrncyCd();
							++seqNbr;

							stlmntDtlA = _getStlmntDtl(arr,
									crncyCd,
									seqNbr,
									tmplList.get(i-1).getSctnStartDt(),
									tmplList.get(i-1).getSctnEndDt(),
									tmplList.get(i-1).getRpymntSchdldDt(),
									tmplList.get(i-1).getRpymntSchdldAmt(),
									tmplList.get(i-1).getCalcnBaseAmt(),
									tmplList.get(i-1).getAmtTpCd(),
									tmplList.get(i-1).getAplyRt(),
									tmplList.get(i-1).getRpymntStsCd(),
									BigDecimal.ZERO,
									tmplList.get(i-1).getIsLeapYear());

							stlmntDtlList.add(stlmntDtlA);

						}
					}
				}
			}
		}
		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] 완성 stlmntDtlList[{}]", stlmntDtlList.toString());
		}

		if (stlmntDtlList != null) {
			// The day-count convention comes from the arrangement's repayment-method condition and
			// is shared by all entries.
			String dcntConvn = _getIntCalculatorLnCmmnUtil().getDayCntConvn(
					_getIntCalculatorLnCmmnUtil().getArrListCnd(arr, PdCndEnum.REPAYMENT_METHOD_TYPE.getValue()));

			for (ArrCashFlowVal arrCashFlowVal : stlmntDtlList) {
				BigDecimal calcnIntAmt = BigDecimal.ZERO;

				if (AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(arrCashFlowVal.getAmtTpCd())) {
					calcnIntAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
							arrCashFlowVal.getCalcnBaseAmt(),
							arrCashFlowVal.getAplyRt(),
							arrCashFlowVal.getSctnStartDt(),
							arrCashFlowVal.getSctnEndDt(),
							dcntConvn,
							arrCashFlowVal.getCrncyCd(),
							LnTxTpCdCoreEnum.ACMLT_REPAYMENT.getValue());
				} else {
					// Non-overdue types compute interest only from the section start to one day
					// later, giving a one-day amount whatever the section length. Overdue interest
					// above uses the full section.
					calcnIntAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
							arrCashFlowVal.getCalcnBaseAmt(),
							arrCashFlowVal.getAplyRt(),
							arrCashFlowVal.getSctnStartDt(),
							LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, arrCashFlowVal.getSctnStartDt(), false),
							dcntConvn,
							arrCashFlowVal.getCrncyCd(),
							LnTxTpCdCoreEnum.ACMLT_REPAYMENT.getValue());
				}

				// The rounded interest becomes both the scheduled and the today repayment amount,
				// replacing the zero set on merged entries.
				BigDecimal rpymntIntAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr,
						calcnIntAmt, arrCashFlowVal.getCrncyCd());

				arrCashFlowVal.setRpymntSchdldAmt(rpymntIntAmt);
				arrCashFlowVal.setTdyRpymntAmt(rpymntIntAmt);
			}
		}


		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._concatenateSettlement] stlmntDtlList [{}]", stlmntDtlList.toString());
		}

		return stlmntDtlList;
	}


}
