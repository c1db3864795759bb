package galralia.corebanking.core.settlement.arrangementtransaction.interfaces;

import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.AccrualTxInqryDtIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxInqryDtIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxStdFrmtIn;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

import java.util.List;

/**
 * Creates and looks up transaction cores tied to an arrangement core that the caller passes in.
 * Single transactions and accrual transactions are fetched by transaction date and sequence number,
 * or as lists from an inquiry input. Every operation reports failures as BizApplicationException.
 */
@BxmCategory(logicalName = "Arrangement Transaction Manager")
public interface ArrTxCoreMngr {

    /** 계약거래 Core 생성 */
    public ArrTxCore createArrTxCore(ArrTxStdFrmtIn arrTxStdFrmtIn, ArrRealCore arrCore)
            throws BizApplicationException;

    /** 계약거래 Core 조회 */
    public ArrTxCore getArrTxCore(String txDt, int txSeqNbr, ArrRealCore arrCore)
            throws BizApplicationException;

    /** 계약거래 History Core 조회 */
    public List<ArrTxCore> getArrTxCoreObjectHistory(ArrTxInqryDtIn arrTxInqryDtIn, ArrRealCore arrCore)
            throws BizApplicationException;

    /** Accrual거래 Core 조회 */
    public ArrTxCore getAccrualTxCore(String txDt, int accrualTxSeqNbr, ArrRealCore arrCore)
            throws BizApplicationException;

    /** Accrual거래 History Core 조회 */
    public List<ArrTxCore> getAccrualTxCoreObjectHistory(AccrualTxInqryDtIn accrualTxInqryDtIn, ArrRealCore arrCore)
            throws BizApplicationException;

    /** 거래 일련번호 조회 */
    public int getTxSeqNbr(String arrId) throws BizApplicationException;

    /** 거래상태 체크 */
    public void validateTxProcess() throws BizApplicationException;


}
