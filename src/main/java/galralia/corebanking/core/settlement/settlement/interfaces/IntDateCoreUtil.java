package galralia.corebanking.core.settlement.settlement.interfaces;

import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

/**
 * All dates here are passed and returned as strings, and each lookup is resolved for the given
 * arrangement relative to acctgDt.
 */
@BxmCategory(logicalName = "Interest Date Manager Interface")
public interface IntDateCoreUtil {
    /**
     * 자본화주기 도래 여부 확인용, 다음 영업일자 리턴
     */
    public String getNextSettlementCapitalizationDate(ArrRealCore arr, String acctgDt) throws BizApplicationException;

    /**
     * 대출 패키지 다음 결산일 조회
     */
    public String getLoanNextSettlementDate(ArrRealCore arr, String acctgDt) throws BizApplicationException;

    /**
     * 다음 이자 납입주기 도래 여부 확인용, 다음 이자 납입 기일 리턴
     */
    public String getNextInterestPaymentDate(ArrRealCore arr, String acctgDt) throws BizApplicationException;


}
