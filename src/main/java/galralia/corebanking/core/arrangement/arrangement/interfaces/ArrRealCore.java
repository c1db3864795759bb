package galralia.corebanking.core.arrangement.arrangement.interfaces;

import galralia.corebanking.core.actor.department.interfaces.DeptCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.dto.ArrStsChngIn;
import galralia.corebanking.core.arrangement.arrangementrelationship.interfaces.dto.ArrCustChngHist;
import galralia.corebanking.core.arrangement.arrangementrelationship.interfaces.dto.ArrRltdArrCore;
import galralia.corebanking.core.arrangement.arrangementrelationship.interfaces.dto.ArrRltdCustCore;
import galralia.corebanking.core.product.productapi.interfaces.Pd;
import galralia.corebanking.core.settlement.arrangementtransaction.business.ArrTxCoreImpl;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;
import java.util.List;

/**
 * A stored arrangement: its row, its status, extension attributes and relations.
 */
@BxmCategory(logicalName = "Arrangement Real")
public interface ArrRealCore extends ArrangementCore {

	public String getAcctNbr();

	public String getArrStsCd();

	public String getArrStsDt();

	public String getTrmntdDt();

	public String getMainArrCustId();

	public String getAcctgDeptId();

	public Integer getNthNbr();

	public boolean isActive();

	public boolean isTerminated();

	/** True for a customer's (normal) arrangement, false for an internal one such as a position account. */
	public boolean isArrKindNormal();

	/** True when balance posting is deferred for this arrangement (many transactions at once). */
	public boolean isHotspotArr();

	public Pd getPd() throws BizApplicationException;

	public DeptCore getAccountingDeptCore() throws BizApplicationException;

	/** The arrangement as changed by a pending modification, or this arrangement when none is pending. */
	public ArrRealCore getArrangementModificationCore() throws BizApplicationException;

	public List<ArrRealCore> getChildrenCore() throws BizApplicationException;

	public List<ArrRltdArrCore> getListActiveRelatedArrCoreAsMain(String arrArrRelCd) throws BizApplicationException;

	public ArrRltdArrCore getRelatedArrCoreAsMain(String arrArrRelCd, String baseDt) throws BizApplicationException;

	public ArrRltdArrCore getActiveRelatedArrCoreAsSub(String arrArrRelCd) throws BizApplicationException;

	public List<ArrRltdArrCore> getRelatedArrCoreAsSub(List<String> arrStsCdList, String arrArrRelCd, String bizDscd,
			String pdTpCd, String pdTmpltCd, String pdCd, String baseDt, String validOnBaseDtYn)
			throws BizApplicationException;

	public List<ArrRltdCustCore> getMainCustCoreHistory() throws BizApplicationException;

	public List<ArrCustChngHist> getMainCustHistoryByCustRelStsChngRsn(String arrCustRelStsChngRsnCd, String startDt,
			String endDt) throws BizApplicationException;

	/** Sum of the principal blocked (held) on the arrangement in the currency on the base date. */
	public BigDecimal getBlockedPrincipal(String crncyCd, String baseDt) throws BizApplicationException;

	/** Saves the attribute and records the change against the transaction, so that undo restores it. */
	public void saveArrExtendAttribute(String xtnAtrbtNm, String xtnAtrbtCntnt, String txDt, int txSeqNbr)
			throws BizApplicationException;

	public void saveArrExtendAttributeWithOutHistory(String xtnAtrbtNm, String xtnAtrbtCntnt)
			throws BizApplicationException;

	public void removeArrExtendAttribute(String xtnAtrbtNm, String txDt, int txSeqNbr) throws BizApplicationException;

	/** Locks the arrangement's row until the end of the request. */
	public void setLockBasic() throws BizApplicationException;

	public void terminate(ArrStsChngIn in) throws BizApplicationException;

	/** Undoes what the transaction changed on the arrangement (status, extension attributes). */
	public void undo(ArrTxCoreImpl arrTx) throws BizApplicationException;

	/** Undoes the arrangement side of a recovered distributed transaction. */
	public void doDtsRecovery(ArrTxCoreImpl arrTx) throws BizApplicationException;
}
