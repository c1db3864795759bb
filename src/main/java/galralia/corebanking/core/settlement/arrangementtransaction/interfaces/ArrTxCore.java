package galralia.corebanking.core.settlement.arrangementtransaction.interfaces;

import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.EntryDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

import java.util.List;

/**
 * 계약거래 Core Interface
 */
@BxmCategory(logicalName = "Arrangement Transaction")
public interface ArrTxCore {

    /** 기관코드 */
    public String getInstCd();

    /** 계약ID */
    public String getArrId();

    /** 거래일자 */
    public String getTxDt();

    /** 거래일련번호 */
    public Integer getTxSeqNbr();

    /** 거래코드 */
    public String getTxCd();

    /** 결산일자 */
    public String getRckngDt();

    /** 거래상태코드 */
    public String getTxStsCd();

    /** 채널구분코드 */
    public String getChnlDscd();

    /** 거래점코드 */
    public String getTxBrnchCd();

    /** 거래적요내용 */
    public String getTxRmkCntnt();

    /** 취소거래 Core */
    public ArrTxCore getCancelledTxCore() throws BizApplicationException;

    /** 취소대상거래일자 */
    public String getCnclCntrprtTxDt();

    /** 취소대상거래일련번호 */
    public Integer getCnclCntrprtTxSeqNbr();

    /** 입출금구분코드 */
    public String getDpstWhdrwlDscd();

    /** 거래전문ID */
    public String getTxGuid() throws BizApplicationException;

    /** 계약 Core */
    public ArrRealCore getArrCore();

    /** 확장정보 조회 */
    public String getExtendInfo(String extendCd) throws BizApplicationException;

    /** Entry 상세 조회 */
    public List<EntryDtlIO> getListEntry() throws BizApplicationException;

    /** 거래결제 상세 조회 */
    public List<StlmntDtlIO> getListSettlement() throws BizApplicationException;

    /** 복원여부 */
    public boolean isDtsTxRecovered() throws BizApplicationException;

    /** 확정여부 */
    public boolean isDtsTxConfirmed() throws BizApplicationException;

}
