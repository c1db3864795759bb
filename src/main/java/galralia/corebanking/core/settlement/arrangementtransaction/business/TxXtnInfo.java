/*
 * Reads, loads and updates the extended attribute rows (name and content pairs) of one arrangement
 * transaction. Each public method first builds a single StTxXtnInfoDIO keyed by the transaction's
 * arrangement id, transaction date and sequence number, then passes it with the transaction's
 * arrangement to ArrTxBiz for each query or write. The common context and ArrTxBiz are fetched
 * from CbbApplicationContext on first use and kept in fields for later calls.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxXtnInfoDIO;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxXtnCntntIn;
import galralia.corebanking.core.settlement.enums.ArrTxXtnInfoCoreEnum;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TransactionExtentionInfo
 */
@BxmBean
@BxmCategory(logicalName ="Transaction Extended Information")
@CbbClassInfo(classType = "BO")
public final class TxXtnInfo {

    @SuppressWarnings("unused")
    final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Null until _getCmnContext first runs; always read through that getter.
     */
    private CmnContextCore cmnContext;                                              /*Common Context*/

    /**
     * Null until _getArrTxBiz first runs; always read through that getter.
     */
    private ArrTxBiz arrTxBiz;                                                /*Arrangement_Transaction*/

    /**
     * <pre>
     * 거래 확장 정보 목록을 조회한다.
     * </pre>
     *
     * @param   arrTx   ArrTxCore
     * @return  거래 확장 정보 목록(Hash)
     * @bxm.ignore
     */
    public Map<String, String> getTxXtnInfoMap(ArrTxCore arrTx) throws BizApplicationException {

        // Key DIO that selects the transaction's rows.
        StTxXtnInfoDIO stTxXtnInfoDIO = _setStTxXtnInfoDIO(arrTx);

        List<StTxXtnInfoDIO> txXtnList = _getArrTxBiz()
                .getListXtnInfo(stTxXtnInfoDIO, arrTx.getArrCore());

        // Attribute name becomes the key and content the value; if two rows share a name, the
        // later one in the list wins, and an empty list yields an empty map.
        HashMap<String, String> txXtnInfoHash = new HashMap<String, String>();
        for (StTxXtnInfoDIO txXtnInfo : txXtnList) {
            txXtnInfoHash.put(txXtnInfo.getXtnAtrbtNm(), txXtnInfo.getXtnAtrbtCntnt());
        }
        return txXtnInfoHash;
    }

    /**
     * <pre>
     * 거래 확장 정보 목록을 적재된다.
     * </pre>
     *
     * @param   arrTx   ArrTxCore
     * @param   txXtnInfoList Arangement Transaction Extention Information
     * @param   isAccrual     Accrual 여부
     * @return  void
     * @bxm.ignore
     */
    public void registerTxXtnInfo(
        ArrTxCore arrTx, List<ArrTxXtnCntntIn> txXtnInfoList, boolean isAccrual)
            throws BizApplicationException {

        StTxXtnInfoDIO stTxXtnInfoDIO = _setStTxXtnInfoDIO(arrTx);

        // The one key DIO is reused on every pass, with only its name and content overwritten
        // before each single-row registration.
        for (ArrTxXtnCntntIn arrTxXtnCntntIn : txXtnInfoList) {

            // Accrual 적재 시 ACCRUAL_YN = Y 항목은 적재하지 않는다.
            if (arrTxXtnCntntIn.getXtnAtrbtNm().equals(ArrTxXtnInfoCoreEnum.ACCRUAL_YN.getValue())
                    && arrTxXtnCntntIn.getXtnAtrbtCntnt().equals(CCM01.YES)
                    && isAccrual) {
                // Rows are skipped only when all three tests hold. For example, ACCRUAL_YN with
                // content YES is still stored when isAccrual is false. A null attribute name
                // throws NullPointerException on the first test.
                continue;                  // do nothing
            } else {
                stTxXtnInfoDIO.setXtnAtrbtNm(arrTxXtnCntntIn.getXtnAtrbtNm());
                stTxXtnInfoDIO.setXtnAtrbtCntnt(arrTxXtnCntntIn.getXtnAtrbtCntnt());

                // 1건적재
                _getArrTxBiz().registerTxXtnInfo(stTxXtnInfoDIO, arrTx.getArrCore(), isAccrual);
            }
        }
    }

    /**
     * StTxXtnInfoDIO 설정
     *
     * @param   arrTx   ArrTxCore
     * @return  StTxXtnInfoDIO
     */
    private StTxXtnInfoDIO _setStTxXtnInfoDIO(
            ArrTxCore arrTx) throws BizApplicationException {

        StTxXtnInfoDIO stTxXtnInfoDIO = new StTxXtnInfoDIO();

        // Header columns are filled from the common context before the key fields are set.
        _getCmnContext().setHeaderColumn(stTxXtnInfoDIO);
        stTxXtnInfoDIO.setArrId(arrTx.getArrId());
        stTxXtnInfoDIO.setTxDt(arrTx.getTxDt());
        stTxXtnInfoDIO.setTxSeqNbr(arrTx.getTxSeqNbr());

        return stTxXtnInfoDIO;
    }

    /**
     * <pre>
     * 거래 확장 정보 목록을 변경한다.
     * </pre>
     *
     * @param   arrTx   ArrTxCore
     * @param   txXtnInfoList Arangement Transaction Extention Information
     * @return  void
     * @bxm.ignore
     */
    public void modifyArrTxXtnInfo(ArrTxCore arrTx, List<ArrTxXtnCntntIn> txXtnInfoList)
            throws BizApplicationException {

        StTxXtnInfoDIO stTxXtnInfoDIO = _setStTxXtnInfoDIO(arrTx);

        for (ArrTxXtnCntntIn arrTxXtnCntntIn : txXtnInfoList) {

            stTxXtnInfoDIO.setXtnAtrbtNm(arrTxXtnCntntIn.getXtnAtrbtNm());
            stTxXtnInfoDIO.setXtnAtrbtCntnt(arrTxXtnCntntIn.getXtnAtrbtCntnt());

            // The lookup runs on the DIO as filled for this entry, so it decides the
            // update-or-insert choice row by row.
            StTxXtnInfoDIO rtnIo = _getArrTxBiz().getTxXtnInfoBySeqNbr(stTxXtnInfoDIO, arrTx.getArrCore());

            // A found row is updated; otherwise the entry is inserted, always with isAccrual
            // false.
            if (rtnIo != null) {
                _getArrTxBiz().modifyArrTxXtnInfo(stTxXtnInfoDIO, arrTx.getArrCore());
            } else {                                                                     // 없을 경우에만 insert
                _getArrTxBiz().registerTxXtnInfo(stTxXtnInfoDIO, arrTx.getArrCore(), false);
            }
        }
    }

    /**
     * Get Common Context
     *
     * @return CmnContextCore
     */
    private CmnContextCore _getCmnContext() {
        // Fetched once from the application context and cached; the second argument is the current
        // field value, which is null here.
        if ( this.cmnContext == null) {
            this.cmnContext = (CmnContextCore) CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
        }
        return this.cmnContext;
    }

    /**
     * Get Arrangement_Transaction Business Class
     *
     * @return ArrTxBiz
     */
    private ArrTxBiz _getArrTxBiz() {
        // Fetched once and cached in the same way as the common context.
        if ( this.arrTxBiz == null) {
            this.arrTxBiz = (ArrTxBiz) CbbApplicationContext.getBean(ArrTxBiz.class, arrTxBiz);
        }
        return this.arrTxBiz;
    }
}
