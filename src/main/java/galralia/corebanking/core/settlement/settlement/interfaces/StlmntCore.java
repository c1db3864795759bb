/*
 * Declares the settlement service contract: registerSettlement records one settlement detail, and
 * makeArrTxEntryForAccrualClear builds the list of entry inputs that clear accrued interest for
 * one arrangement on one accounting date. Both methods report failures through
 * BizApplicationException rather than through return codes.
 */
package galralia.corebanking.core.settlement.settlement.interfaces;

import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.EntryIn;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

import java.util.List;

@BxmCategory(logicalName = "Settlement manager")
public interface StlmntCore {

    /**
     * 결산 등록
     *
     * @param stlmntDtlIO
     * @throws BizApplicationException
     */
    void registerSettlement(StlmntDtlIO stlmntDtlIO) throws BizApplicationException;

    /**
     * 이자 계정 반제 거래 생성
     *
     * @param arr
     * @param acctgDt
     * @throws BizApplicationException
     */
    public List<EntryIn> makeArrTxEntryForAccrualClear(ArrRealCore arr, String acctgDt) throws BizApplicationException;

}
