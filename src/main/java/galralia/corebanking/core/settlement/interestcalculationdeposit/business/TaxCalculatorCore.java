/*
 * Works out the tax settlement details for interest paid on a deposit arrangement by preparing one
 * request and handing it to a calculator chosen per institution. calculate validates the call,
 * resolves the calculator bean whose name is held in an institution parameter, builds a
 * TaxCalculatorIO and returns the calculator's list, or an empty list when that list is null. The
 * request carries the period covered by the included interest details and two dates drawn from the
 * arrangement's main-customer history. Helper beans are fetched on first use and cached in
 * instance fields for later calls.
 */
package galralia.corebanking.core.settlement.interestcalculationdeposit.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrCoreMngr;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.arrangement.arrangementrelationship.interfaces.dto.ArrCustChngHist;
import galralia.corebanking.core.arrangement.enums.ArrCustRelStsChngRsnCoreEnum;
import galralia.corebanking.core.settlement.enums.InterestTransactionTypeCoreEnum;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.TaxCalculatorIO;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmCategory(logicalName = "Tax Calculator")
@CbbClassInfo(classType = "BO")
public class TaxCalculatorCore {

    final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Filled on first use by _getCalculatorCommonUtil and read only through it, so the bean lookup
     * repeats only while it keeps yielding null.
     */
    private CalculatorCommonCoreUtil calculatorCommonUtil;

    /**
     * Cached the same way, filled by _getArrMngr.
     */
    private ArrCoreMngr arrMngr;

    /**
     * intStlmntDtlList must be non-null and hold at least one detail whose getPrchsRtrnYn is not
     * CCM01.YES, or AAPSTE0161 is thrown; smltn is used only to relax the sequence-number check.
     */
    public List<StlmntDtlIO> calculate(int txSeqNbr, InterestTransactionTypeCoreEnum intTxTp, ArrangementCore arr, String crncyCd, List<StlmntDtlIO> intStlmntDtlList, Map<String, String> xtdInfo, boolean smltn) throws BizApplicationException {

        if (logger.isDebugEnabled()) {
            logger.debug("HHH TaxCalculator : calculate");
        }

        List<StlmntDtlIO> stlmntDtlList = null;
        this._checkInputParameter(txSeqNbr, arr, intTxTp, xtdInfo, smltn);

        TaxCalculatorCoreAbstract taxCalculatorAbstract = this._getClassNameByInstParameterValue();

        TaxCalculatorIO taxCalculatorIO = this._makeTaxCalculatorIO(arr, intTxTp, crncyCd, intStlmntDtlList, xtdInfo, txSeqNbr);

        if (logger.isDebugEnabled()) {
            logger.debug("HHH calculate : taxCalculatorIO = {}", taxCalculatorIO);
        }

        // The chosen implementation does the actual tax work; this class only shapes its input and
        // turns a null result into an empty list.
        stlmntDtlList = taxCalculatorAbstract.calculateTax(taxCalculatorIO);

        if (stlmntDtlList == null) {
            stlmntDtlList = new ArrayList<StlmntDtlIO>();
        }

        return stlmntDtlList;
    }

    /**
     * The derived period serves both as the request's interest dates and as the window for the
     * customer-history query, so the two always agree.
     */
    private TaxCalculatorIO _makeTaxCalculatorIO(ArrangementCore arr, InterestTransactionTypeCoreEnum intTxTp, String crncyCd, List<StlmntDtlIO> intStlmntDtlList, Map<String, String> xtdInfo, int txSeqNbr) throws BizApplicationException {

        TaxCalculatorIO taxCalculatorIO = new TaxCalculatorIO();

        String startDate = null;
        String endDate = null;

        if (logger.isDebugEnabled()) {
            logger.debug("$$$ startDate = {}, endDate = {} ::", startDate, endDate);
        }

        // Entries flagged CCM01.YES are left out of the period but stay in the list passed on
        // through setIntStlmntDtlList.
        for (StlmntDtlIO stlmntDtlIO : intStlmntDtlList) {
            if (CCM01.YES.equals(stlmntDtlIO.getPrchsRtrnYn())) {
                continue;
            }

            startDate = this._getCalculatorCommonUtil().getExistingValue(startDate, stlmntDtlIO.getCalcnStartDt());
            endDate = this._getCalculatorCommonUtil().getExistingValue(endDate, stlmntDtlIO.getCalcnEndDt());

            startDate = this._getCalculatorCommonUtil().getMinDate(startDate, stlmntDtlIO.getCalcnStartDt());
            endDate = this._getCalculatorCommonUtil().getMaxDate(endDate, stlmntDtlIO.getCalcnEndDt());
        }

        // Both stay null when the list is empty or every entry is skipped, and the call then fails
        // before any history lookup.
        if (startDate == null || endDate == null) {
            throw new BizApplicationException("AAPSTE0161", null);
        }

        if (logger.isDebugEnabled()) {
            logger.debug("HHH startDate = {}, endDate = {}", startDate, endDate);
        }

        taxCalculatorIO.setArr(arr);
        taxCalculatorIO.setCrncyCd(crncyCd);
        taxCalculatorIO.setIntCalcnStartDt(startDate);
        taxCalculatorIO.setIntCalcnEndDt(endDate);
        taxCalculatorIO.setIntStlmntDtlList(intStlmntDtlList);
        taxCalculatorIO.setIntTxTp(intTxTp.getValue());
        taxCalculatorIO.setXtnInfoHash(xtdInfo);
        taxCalculatorIO.setTxSeqNbr(txSeqNbr);

        // 주고객 변경이력 조회
        ArrRealCore arrReal = this._getArrMngr().getArrRealCore(arr.getArrId());
        List<ArrCustChngHist> custList = arrReal.getMainCustHistoryByCustRelStsChngRsn(null, startDate, endDate);

        // Both dates default to the arrangement's open date and keep it unless the history holds
        // more than one record; a single record, or none, leaves them unchanged.
        String minDpstBaseDt = arr.getArrOpnDt();
        boolean isTrnsfrOwnrshp = false;
        String firstTrnsfrOwnrshpDt = arr.getArrOpnDt();

        // 여러건일 경우
        if (custList.size() > 1) {
            // Seeding from the first record means the result can be later than the open date when
            // every record starts after it; start dates are compared as strings, so this matches
            // calendar order only when all dates share one fixed-width format.
            minDpstBaseDt = custList.get(0).getRelStartDt();
            for (int i = 0; i < custList.size(); i++) {
                // Keeps the earliest start date in the history, whatever order it is returned in.
                if (custList.get(i).getRelStartDt().compareTo(minDpstBaseDt) < 0) {
                    minDpstBaseDt = custList.get(i).getRelStartDt();
                }

                if (logger.isDebugEnabled()) {
                    logger.debug("HHH custList.get(i).getArrCustRelStsChngRsnCd() = {}", custList.get(i).getArrCustRelStsChngRsnCd());
                    logger.debug("HHH custList.get(i).getRelStartDt() = {}", custList.get(i).getRelStartDt());
                }
                // 최초 전환일자 조회
                if (custList.get(i).getRelStartDt().compareTo(arr.getArrOpnDt()) > 0 &&
                        custList.get(i).getArrCustRelStsChngRsnCd().equals(ArrCustRelStsChngRsnCoreEnum.INHERITANCE.getValue())) {

                    // Only the first matching record in list order is kept, not necessarily the
                    // earliest: records listed as open-date entry, inheritance on day X,
                    // inheritance on day Y give X, while the same records with Y listed before X
                    // give Y. Records starting on or before the open date never qualify.
                    if (isTrnsfrOwnrshp == false) {
                        firstTrnsfrOwnrshpDt = custList.get(i).getRelStartDt();
                        isTrnsfrOwnrshp = true;
                    }
                }
            }
        }

        // With no qualifying inheritance record the transfer date sent on is the open date itself.
        taxCalculatorIO.setMinDpstBaseDt(minDpstBaseDt);
        taxCalculatorIO.setFirstTrnsfrOwnrshpDt(firstTrnsfrOwnrshpDt);

        return taxCalculatorIO;
    }

    /**
     * Only non-simulation calls are checked; there a txSeqNbr of 0 throws AAPSTE0117 unless the
     * type is DEPOSITOR_INFO_EXTRACTION, while simulations accept any sequence number, including
     * 0.
     */
    private void _checkInputParameter(int txSeqNbr, ArrangementCore arr, InterestTransactionTypeCoreEnum intTxTp, Map<String, String> xtdInfo, boolean smltn) throws BizApplicationException {

        if (smltn == false) {
            // 이자계산유형구분코드
            if (InterestTransactionTypeCoreEnum.DEPOSITOR_INFO_EXTRACTION.equals(intTxTp)) {
                // 예금주 정보 추출은 거래일련번호 없이 허용
            } else if (txSeqNbr == 0) {
                throw new BizApplicationException("AAPSTE0117", null);
            }
        }
    }

    /**
     * Each institution can plug in its own TaxCalculatorCoreAbstract implementation by bean name;
     * a name with no bean yields AAPSTE0009 carrying that name, and a bean of another type fails
     * the cast with ClassCastException.
     */
    private TaxCalculatorCoreAbstract _getClassNameByInstParameterValue() throws BizApplicationException {
        String stlmntClassNm = this._getCalculatorCommonUtil().getInstParmValue(InstParamEnum.INSTITUTION_TAX_CALCULATION_CLASS_NAME.getValue());

        TaxCalculatorCoreAbstract calculator = (TaxCalculatorCoreAbstract)CbbApplicationContext.getBean(stlmntClassNm);

        if (calculator == null) {
            throw new BizApplicationException("AAPSTE0009", new Object[] {stlmntClassNm});
        }

        return calculator;
    }

    /**
     * Looks the util bean up by its fixed name on the first call and caches it.
     */
    private CalculatorCommonCoreUtil _getCalculatorCommonUtil() {
        if (this.calculatorCommonUtil == null) {
            this.calculatorCommonUtil = (CalculatorCommonCoreUtil)CbbApplicationContext.getBean("galralia.corebanking.settlement.interestcalculationdeposit.business.CalculatorCommonUtil", this.calculatorCommonUtil);
        }

        return this.calculatorCommonUtil;
    }

    /**
     * Same pattern, keyed by the ArrCoreMngr type rather than a name.
     */
    private ArrCoreMngr _getArrMngr() {
        if (this.arrMngr == null) {
            this.arrMngr = (ArrCoreMngr)CbbApplicationContext.getBean(ArrCoreMngr.class, this.arrMngr);
        }

        return this.arrMngr;
    }
}
