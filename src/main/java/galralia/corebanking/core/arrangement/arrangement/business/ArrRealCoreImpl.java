/*
 * Wraps one ARR_M row and answers questions about one arrangement. It reads row fields directly
 * and reaches other tables and modules through beans it looks up on first use and keeps in fields.
 * Writes go through the same row object: terminate locks and reloads it, changes the four status
 * fields and stores them with updateSts, and _revert puts them back from ARR_STS_H. Extension
 * attribute writes record before and after values per transaction in ARR_XTN_INFO_H; undo and
 * doDtsRecovery replay those records for one transaction. Related arrangements and main-customer
 * history come from their own tables and are turned into DTOs.
 */
package galralia.corebanking.core.arrangement.arrangement.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.actor.customer.interfaces.CustCore;
import galralia.corebanking.core.actor.customer.interfaces.CustCoreMngr;
import galralia.corebanking.core.actor.department.interfaces.DeptCore;
import galralia.corebanking.core.actor.department.interfaces.DeptCoreMngr;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.arrangement.arrangement.dao.ArrAmtBlck;
import galralia.corebanking.core.arrangement.arrangement.dao.ArrM;
import galralia.corebanking.core.arrangement.arrangement.dao.ArrStsH;
import galralia.corebanking.core.arrangement.arrangement.dao.ArrXtnInfo;
import galralia.corebanking.core.arrangement.arrangement.dao.ArrXtnInfoH;
import galralia.corebanking.core.arrangement.arrangement.dao.dto.ArrMIO;
import galralia.corebanking.core.arrangement.arrangement.dao.dto.ArrStsHIO;
import galralia.corebanking.core.arrangement.arrangement.dao.dto.ArrXtnInfoHIO;
import galralia.corebanking.core.arrangement.arrangement.dao.dto.ArrXtnInfoIO;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrCoreMngr;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.dto.ArrStsChngIn;
import galralia.corebanking.core.arrangement.arrangementcondition.business.ArrCndCoreLoader;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndCore;
import galralia.corebanking.core.arrangement.arrangementrelationship.dao.ArrArrRel;
import galralia.corebanking.core.arrangement.arrangementrelationship.dao.ArrMainCustH;
import galralia.corebanking.core.arrangement.arrangementrelationship.dao.dto.ArrArrRelIO;
import galralia.corebanking.core.arrangement.arrangementrelationship.dao.dto.ArrMainCustHIO;
import galralia.corebanking.core.arrangement.arrangementrelationship.interfaces.dto.ArrCustChngHist;
import galralia.corebanking.core.arrangement.arrangementrelationship.interfaces.dto.ArrRltdArrCore;
import galralia.corebanking.core.arrangement.arrangementrelationship.interfaces.dto.ArrRltdCustCore;
import galralia.corebanking.core.arrangement.enums.ArrArrRelCoreEnum;
import galralia.corebanking.core.arrangement.enums.ArrStsCoreEnum;
import galralia.corebanking.core.product.productapi.interfaces.Pd;
import galralia.corebanking.core.product.productapi.interfaces.PdMngr;
import galralia.corebanking.core.product.productapi.interfaces.dto.PdIn;
import galralia.corebanking.core.settlement.arrangementtransaction.business.ArrTxCoreImpl;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;

import bxm.common.annotaion.BxmCategory;

import com.fasterxml.jackson.annotation.JsonValue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * A stored arrangement, backed by its ARR_M row. ArrCoreMngr creates one per load; it is not a
 * shared bean. Its extension attributes, status changes, relations and main customers live in
 * the tables beside ARR_M.
 */
@BxmCategory(logicalName = "Arrangement Real")
@CbbClassInfo(classType = "BO")
public class ArrRealCoreImpl implements ArrRealCore {

	/** ARR_KND_CD of a customer's arrangement (also taken when the column is empty). */
	static final String ARR_KND_NORMAL = "01";
	/** ARR_KND_CD of a department's internal position arrangement. */
	static final String ARR_KND_POSITION = "02";

	/**
	 * The backing row. setLockBasic swaps in the freshly locked copy, and terminate and _revert
	 * change it in place before writing it back, so every getter reflects those changes at once.
	 */
	private ArrMIO row;

	/**
	 * Product cached by getPd after its first non-null answer; it stays fixed at the transaction
	 * date of that call.
	 */
	private Pd pd;

	/**
	 * Framework beans and DAOs. The matching getter at the bottom fetches each one from
	 * CbbApplicationContext on first use, and it is reused for the life of this object.
	 */
	private CmnContextCore cmnContext;
	private ArrCoreMngr arrCoreMngr;
	private ArrM arrM;
	private ArrXtnInfo arrXtnInfo;
	private ArrXtnInfoH arrXtnInfoH;
	private ArrStsH arrStsH;
	private ArrAmtBlck arrAmtBlck;
	private ArrArrRel arrArrRel;
	private ArrMainCustH arrMainCustH;

	/**
	 * Keeps a reference to the given row object, not a copy, so changes made here are seen by any
	 * other holder of it.
	 */
	public ArrRealCoreImpl(ArrMIO row) {
		this.row = row;
	}

	// ---- the row

	public String getInstCd() {
		return row.getInstCd();
	}

	public String getArrId() {
		return row.getArrId();
	}

	public String getAcctNbr() {
		return row.getAcctNbr();
	}

	public String getBizDscd() {
		return row.getBizDscd();
	}

	public String getPdCd() {
		return row.getPdCd();
	}

	public String getPdTpCd() {
		return row.getPdTpCd();
	}

	public String getPdTmpltCd() {
		return row.getPdTmpltCd();
	}

	public String getCrncyCd() {
		return row.getCrncyCd();
	}

	public String getArrOpnDt() {
		return row.getArrOpnDt();
	}

	public String getArrMtrtyDt() {
		return row.getArrMtrtyDt();
	}

	public String getArrStsCd() {
		return row.getArrStsCd();
	}

	public String getArrStsDt() {
		return row.getArrStsDt();
	}

	public String getTrmntdDt() {
		return row.getTrmntdDt();
	}

	public String getMainArrCustId() {
		return row.getMainArrCustId();
	}

	public String getAcctgDeptId() {
		return row.getAcctgDeptId();
	}

	public Integer getNthNbr() {
		return row.getNthNbr();
	}

	public boolean isActive() {
		// The enum value is on the left of equals, so a null status yields false instead of
		// throwing.
		return ArrStsCoreEnum.ACTIVE.getValue().equals(row.getArrStsCd());
	}

	public boolean isTerminated() {
		return ArrStsCoreEnum.TERMINATED.getValue().equals(row.getArrStsCd());
	}

	/** A stored arrangement is never a simulation's. */
	public boolean isVirtual() {
		return false;
	}

	public boolean isArrKindNormal() {
		// A null or empty kind code counts as normal. Only an explicit other code, such as the
		// position kind, makes this false.
		return _isEmpty(row.getArrKndCd()) || ARR_KND_NORMAL.equals(row.getArrKndCd());
	}

	public boolean isHotspotArr() {
		// Any value but the YES code, null included, means not a hotspot.
		return CCM01.YES.equals(row.getHotspotArrYn());
	}

	// ---- other modules

	/** The product as of the transaction date, or null when the product module has none. */
	public Pd getPd() throws BizApplicationException {
		// Only a null field triggers a lookup, so a null answer from the product module is not
		// cached and is asked again on each call.
		if (pd == null) {
			PdIn in = new PdIn();
			in.setInstCd(row.getInstCd());
			in.setPdCd(row.getPdCd());
			in.setAplyDt(_getCmnContext().getTxDate());
			pd = CbbApplicationContext.getBean(PdMngr.class).getPd(in);
		}
		return pd;
	}

	public CustCore getMainCustCore() throws BizApplicationException {
		// With no main customer id the method returns null without calling the customer module.
		if (_isEmpty(row.getMainArrCustId())) {
			return null;
		}
		return CbbApplicationContext.getBean(CustCoreMngr.class).getCustCore(row.getInstCd(), row.getMainArrCustId());
	}

	public DeptCore getAccountingDeptCore() throws BizApplicationException {
		// Same guard as getMainCustCore: with no accounting department id there is no lookup.
		if (_isEmpty(row.getAcctgDeptId())) {
			return null;
		}
		return CbbApplicationContext.getBean(DeptCoreMngr.class).getDeptCore(row.getAcctgDeptId());
	}

	// ---- conditions

	public ArrCndCore getArrCndCore(String cndCd) throws BizApplicationException {
		// Conditions default to the current transaction date. The enum overload also goes through
		// here, and all three overloads end in ArrCndCoreLoader with this arrangement as context.
		return getArrCndCore(cndCd, _getCmnContext().getTxDate());
	}

	public ArrCndCore getArrCndCore(PdCndEnum cnd) throws BizApplicationException {
		return getArrCndCore(cnd.getValue());
	}

	public ArrCndCore getArrCndCore(String cndCd, String baseDt) throws BizApplicationException {
		return CbbApplicationContext.getBean(ArrCndCoreLoader.class).getArrCndCore(this, cndCd, baseDt);
	}

	// ---- extension attributes

	public String getExtendAttributeByStr(String xtnAtrbtNm) throws BizApplicationException {
		// A missing attribute row and a row whose content is null both come back as null.
		ArrXtnInfoIO out = _getArrXtnInfo().select(_xtnInfoKey(xtnAtrbtNm));
		return out == null ? null : out.getXtnAtrbtCntnt();
	}

	public void saveArrExtendAttribute(String xtnAtrbtNm, String xtnAtrbtCntnt, String txDt, int txSeqNbr)
			throws BizApplicationException {
		// The change record is written before the merge because _recordXtnChange reads the current
		// value as the before-value. Swapping the two calls would record the new value as its own
		// before-value.
		_recordXtnChange(xtnAtrbtNm, xtnAtrbtCntnt, txDt, txSeqNbr);
		saveArrExtendAttributeWithOutHistory(xtnAtrbtNm, xtnAtrbtCntnt);
	}

	public void saveArrExtendAttributeWithOutHistory(String xtnAtrbtNm, String xtnAtrbtCntnt)
			throws BizApplicationException {
		// Writes the value with no change record, so undo cannot revert it. _revert uses this
		// method to restore values without creating new records.
		ArrXtnInfoIO in = _xtnInfoKey(xtnAtrbtNm);
		in.setXtnAtrbtCntnt(xtnAtrbtCntnt);
		_getArrXtnInfo().merge(in);
	}

	public void removeArrExtendAttribute(String xtnAtrbtNm, String txDt, int txSeqNbr) throws BizApplicationException {
		// The removal is recorded with a null after-value before the delete, so the before-value
		// is read while the attribute still exists.
		_recordXtnChange(xtnAtrbtNm, null, txDt, txSeqNbr);
		_getArrXtnInfo().delete(_xtnInfoKey(xtnAtrbtNm));
	}

	/**
	 * Records the change of one attribute by a transaction: the value before the transaction's
	 * first change (kept on later changes by the same transaction) and the value after.
	 */
	private void _recordXtnChange(String xtnAtrbtNm, String xtnAtrbtCntnt, String txDt, int txSeqNbr)
			throws BizApplicationException {
		ArrXtnInfoHIO key = new ArrXtnInfoHIO();
		key.setInstCd(row.getInstCd());
		key.setArrId(row.getArrId());
		key.setTxDt(txDt);
		key.setTxSeqNbr(txSeqNbr);
		key.setXtnAtrbtNm(xtnAtrbtNm);
		key.setXtnAtrbtCntnt(xtnAtrbtCntnt);
		// A record for this transaction and attribute already exists, so only its after-value is
		// replaced and the before-value from the first change stays. For example, if a value A
		// becomes B and then C in one transaction, the record keeps before A and after C, and undo
		// restores A.
		if (_getArrXtnInfoH().select(key) != null) {
			_getArrXtnInfoH().updateXtnAtrbtCntnt(key);
		} else {
			// First change in this transaction: the before-value is the attribute's current value,
			// or null when it has none.
			key.setBfXtnAtrbtCntnt(getExtendAttributeByStr(xtnAtrbtNm));
			_getArrXtnInfoH().insert(key);
		}
	}

	private ArrXtnInfoIO _xtnInfoKey(String xtnAtrbtNm) {
		ArrXtnInfoIO in = new ArrXtnInfoIO();
		in.setInstCd(row.getInstCd());
		in.setArrId(row.getArrId());
		in.setXtnAtrbtNm(xtnAtrbtNm);
		return in;
	}

	// ---- status

	public void setLockBasic() throws BizApplicationException {
		// Reloads the row under a database lock; if the select finds nothing, the current
		// in-memory row is kept.
		ArrMIO locked = _getArrM().selectForUpdate(row);
		if (locked != null) {
			row = locked;
		}
	}

	/**
	 * Terminates an active arrangement on the change date (the transaction date when empty) and
	 * records the change against the transaction, so that undo reverts it.
	 */
	public void terminate(ArrStsChngIn in) throws BizApplicationException {
		// Locks and refreshes first so that the active check and the before-values below come from
		// the current stored row.
		setLockBasic();
		// Any status other than active, terminated included, is rejected with a business error,
		// and nothing is written.
		if (!isActive()) {
			throw new BizApplicationException("AAPARE0093", null);
		}
		// The change date falls back to the transaction date when not given. The same value
		// becomes both the status date and the termination date.
		String chngDt = _isEmpty(in.getArrStsChngDt()) ? _getCmnContext().getTxDate() : in.getArrStsChngDt();

		// Without a transaction sequence number no status record is written, and _revert then has
		// nothing to restore for this termination.
		if (in.getTxSeqNbr() != null) {
			ArrStsHIO hist = new ArrStsHIO();
			hist.setInstCd(row.getInstCd());
			hist.setArrId(row.getArrId());
			// The record's transaction date also falls back to the context's transaction date. The
			// four before-values are copied from the row before it is changed below.
			hist.setTxDt(_isEmpty(in.getTxDt()) ? _getCmnContext().getTxDate() : in.getTxDt());
			hist.setTxSeqNbr(in.getTxSeqNbr());
			hist.setBfArrStsCd(row.getArrStsCd());
			hist.setBfArrStsDt(row.getArrStsDt());
			hist.setBfArrStsChngRsnCd(row.getArrStsChngRsnCd());
			hist.setBfTrmntdDt(row.getTrmntdDt());
			hist.setArrStsCd(ArrStsCoreEnum.TERMINATED.getValue());
			hist.setArrStsDt(chngDt);
			hist.setArrStsChngRsnCd(in.getArrStsChngRsnCd());
			_getArrStsH().insert(hist);
		}

		// The row is changed only after its old values have been copied into the status record.
		row.setArrStsCd(ArrStsCoreEnum.TERMINATED.getValue());
		row.setArrStsDt(chngDt);
		row.setArrStsChngRsnCd(in.getArrStsChngRsnCd());
		row.setTrmntdDt(chngDt);
		_getArrM().updateSts(row);
	}

	/**
	 * Undo and doDtsRecovery do the same thing: both revert every change recorded under the given
	 * transaction's date and sequence number.
	 */
	public void undo(ArrTxCoreImpl arrTx) throws BizApplicationException {
		_revert(arrTx.getTxDt(), arrTx.getTxSeqNbr());
	}

	public void doDtsRecovery(ArrTxCoreImpl arrTx) throws BizApplicationException {
		_revert(arrTx.getTxDt(), arrTx.getTxSeqNbr());
	}

	/**
	 * Puts back what the transaction changed: each extension attribute gets its value from before
	 * the transaction (none: removed), and a status change its former status. The records of the
	 * transaction's changes are then deleted.
	 */
	private void _revert(String txDt, Integer txSeqNbr) throws BizApplicationException {
		// Without a sequence number there is no key for the change records, so nothing is
		// reverted.
		if (txSeqNbr == null) {
			return;
		}
		ArrXtnInfoHIO txKey = new ArrXtnInfoHIO();
		txKey.setInstCd(row.getInstCd());
		txKey.setArrId(row.getArrId());
		txKey.setTxDt(txDt);
		txKey.setTxSeqNbr(txSeqNbr);
		// Undoes each recorded attribute change of this transaction. A null before-value means the
		// attribute did not exist before, so it is deleted; otherwise the before-value is written
		// back without recording a new change.
		for (ArrXtnInfoHIO chng : _getArrXtnInfoH().selectListByTx(txKey)) {
			if (chng.getBfXtnAtrbtCntnt() == null) {
				_getArrXtnInfo().delete(_xtnInfoKey(chng.getXtnAtrbtNm()));
			} else {
				saveArrExtendAttributeWithOutHistory(chng.getXtnAtrbtNm(), chng.getBfXtnAtrbtCntnt());
			}
		}
		// The records are removed after the values are restored, so reverting the same transaction
		// again finds nothing to do.
		_getArrXtnInfoH().deleteByTx(txKey);

		ArrStsHIO stsKey = new ArrStsHIO();
		stsKey.setInstCd(row.getInstCd());
		stsKey.setArrId(row.getArrId());
		stsKey.setTxDt(txDt);
		stsKey.setTxSeqNbr(txSeqNbr);
		// A status record exists only if terminate ran with this transaction's key. Its
		// before-values replace all four status fields, the row is stored, and then the record is
		// deleted.
		ArrStsHIO sts = _getArrStsH().select(stsKey);
		if (sts != null) {
			row.setArrStsCd(sts.getBfArrStsCd());
			row.setArrStsDt(sts.getBfArrStsDt());
			row.setArrStsChngRsnCd(sts.getBfArrStsChngRsnCd());
			row.setTrmntdDt(sts.getBfTrmntdDt());
			_getArrM().updateSts(row);
			_getArrStsH().delete(stsKey);
		}
	}

	// ---- amounts

	public BigDecimal getBlockedPrincipal(String crncyCd, String baseDt) throws BizApplicationException {
		BigDecimal amt = _getArrAmtBlck().selectSumBlckAmt(row.getInstCd(), row.getArrId(), crncyCd, baseDt);
		// When no blocks are in force the query gives a null sum, which is returned as zero.
		return amt == null ? BigDecimal.ZERO : amt;
	}

	// ---- related arrangements

	public ArrRealCore getArrangementModificationCore() throws BizApplicationException {
		// With no modification id, or when that id loads no arrangement, this arrangement is
		// returned as its own modification.
		if (_isEmpty(row.getMdfctnArrId())) {
			return this;
		}
		ArrRealCore modified = _getArrCoreMngr().getArrRealCore(row.getMdfctnArrId());
		return modified == null ? this : modified;
	}

	public ArrRealCore getMthrArrCore() throws BizApplicationException {
		// The mother is the main side of a mother-child relation in which this arrangement is the
		// sub. It is the first such relation found at the transaction date.
		ArrRltdArrCore mthr = getActiveRelatedArrCoreAsSub(ArrArrRelCoreEnum.MOTHER_CHILD.getValue());
		return mthr == null ? null : mthr.getArrRealCore();
	}

	public List<ArrRealCore> getChildrenCore() throws BizApplicationException {
		List<ArrRealCore> children = new ArrayList<ArrRealCore>();
		for (ArrRltdArrCore rltd : getListActiveRelatedArrCoreAsMain(ArrArrRelCoreEnum.MOTHER_CHILD.getValue())) {
			ArrRealCore child = rltd.getArrRealCore();
			// Relations whose child resolves to null are skipped.
			if (child != null) {
				children.add(child);
			}
		}
		return children;
	}

	public List<ArrRltdArrCore> getListActiveRelatedArrCoreAsMain(String arrArrRelCd) throws BizApplicationException {
		// Active here means filtered by the current transaction date, which _relKey passes as the
		// relation start date.
		return _toRltdArr(_getArrArrRel().selectListByMain(_relKey(arrArrRelCd, _getCmnContext().getTxDate())), true);
	}

	public ArrRltdArrCore getRelatedArrCoreAsMain(String arrArrRelCd, String baseDt) throws BizApplicationException {
		List<ArrRltdArrCore> list = _toRltdArr(_getArrArrRel().selectListByMain(_relKey(arrArrRelCd, baseDt)), true);
		// Only the first relation is returned, in the order the query gives.
		return list.isEmpty() ? null : list.get(0);
	}

	public ArrRltdArrCore getActiveRelatedArrCoreAsSub(String arrArrRelCd) throws BizApplicationException {
		List<ArrRltdArrCore> list = _toRltdArr(
				_getArrArrRel().selectListBySub(_relKey(arrArrRelCd, _getCmnContext().getTxDate())), false);
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * Relations where this arrangement is the sub one, valid on baseDt when validOnBaseDtYn is
	 * YES (else all of them), whose main arrangement has one of the statuses (any when the list is
	 * empty) and the given product attributes (null: any).
	 */
	public List<ArrRltdArrCore> getRelatedArrCoreAsSub(List<String> arrStsCdList, String arrArrRelCd, String bizDscd,
			String pdTpCd, String pdTmpltCd, String pdCd, String baseDt, String validOnBaseDtYn)
			throws BizApplicationException {
		// Any value but YES, null included, passes no date to the query.
		String validDt = CCM01.YES.equals(validOnBaseDtYn) ? baseDt : null;
		List<ArrRltdArrCore> out = new ArrayList<ArrRltdArrCore>();
		for (ArrRltdArrCore rltd : _toRltdArr(_getArrArrRel().selectListBySub(_relKey(arrArrRelCd, validDt)), false)) {
			ArrRealCore main = rltd.getArrRealCore();
			// Relations whose main arrangement resolves to null cannot be filtered and are left
			// out.
			if (main == null) {
				continue;
			}
			// Each product filter uses _matches, so a null or empty filter accepts any value. For
			// example, an empty bizDscd with pdCd X keeps only main arrangements of product X
			// whose status is in the list.
			if ((arrStsCdList == null || arrStsCdList.isEmpty() || arrStsCdList.contains(main.getArrStsCd()))
					&& _matches(bizDscd, main.getBizDscd()) && _matches(pdTpCd, main.getPdTpCd())
					&& _matches(pdTmpltCd, main.getPdTmpltCd()) && _matches(pdCd, main.getPdCd())) {
				out.add(rltd);
			}
		}
		return out;
	}

	/**
	 * Builds one key for both directions: this arrangement's id is set as both main and sub. The
	 * caller then picks selectListByMain or selectListBySub.
	 */
	private ArrArrRelIO _relKey(String arrArrRelCd, String validDt) {
		ArrArrRelIO in = new ArrArrRelIO();
		in.setInstCd(row.getInstCd());
		in.setMainArrId(row.getArrId());
		in.setSubArrId(row.getArrId());
		in.setArrArrRelCd(arrArrRelCd);
		in.setRelStartDt(validDt);
		return in;
	}

	/** The relations seen from this arrangement: the related one is the sub (asMain) or the main. */
	private List<ArrRltdArrCore> _toRltdArr(List<ArrArrRelIO> rels, boolean asMain) {
		List<ArrRltdArrCore> out = new ArrayList<ArrRltdArrCore>();
		for (ArrArrRelIO rel : rels) {
			ArrRltdArrCore rltd = new ArrRltdArrCore();
			// Only the related arrangement's id is filled in. It is the sub id when this
			// arrangement is the main, and the main id otherwise.
			rltd.setRltdBizObjId(asMain ? rel.getSubArrId() : rel.getMainArrId());
			out.add(rltd);
		}
		return out;
	}

	// ---- main customers

	/**
	 * The main customers by relation start date. Without a recorded history the arrangement's
	 * main customer counts from the opening date.
	 */
	public List<ArrRltdCustCore> getMainCustCoreHistory() throws BizApplicationException {
		List<ArrRltdCustCore> out = new ArrayList<ArrRltdCustCore>();
		// Only the institution, customer and start date are carried over from each history row.
		for (ArrMainCustHIO h : _getMainCustHistory()) {
			ArrRltdCustCore cust = new ArrRltdCustCore();
			cust.setInstCd(h.getInstCd());
			cust.setCustId(h.getCustId());
			cust.setRelStartDt(h.getRelStartDt());
			out.add(cust);
		}
		return out;
	}

	/**
	 * The main-customer relations that overlap the period from startDt to endDt, with the given
	 * change reason (any when null).
	 */
	public List<ArrCustChngHist> getMainCustHistoryByCustRelStsChngRsn(String arrCustRelStsChngRsnCd, String startDt,
			String endDt) throws BizApplicationException {
		List<ArrCustChngHist> out = new ArrayList<ArrCustChngHist>();
		for (ArrMainCustHIO h : _getMainCustHistory()) {
			// A relation starts in time when it starts on or before endDt; a null endDt removes
			// that bound.
			boolean startsInTime = endDt == null || h.getRelStartDt().compareTo(endDt) <= 0;
			// A relation ends in time when it has no end date or ends strictly after startDt, so
			// one ending on startDt itself is left out. Dates are compared as strings, which
			// orders them correctly only while all use one fixed-width digit format.
			boolean endsInTime = startDt == null || _isEmpty(h.getRelEndDt()) || h.getRelEndDt().compareTo(startDt) > 0;
			if (startsInTime && endsInTime
					&& (arrCustRelStsChngRsnCd == null || arrCustRelStsChngRsnCd.equals(h.getArrCustRelStsChngRsnCd()))) {
				ArrCustChngHist hist = new ArrCustChngHist();
				hist.setRelStartDt(h.getRelStartDt());
				hist.setArrCustRelStsChngRsnCd(h.getArrCustRelStsChngRsnCd());
				out.add(hist);
			}
		}
		return out;
	}

	private List<ArrMainCustHIO> _getMainCustHistory() throws BizApplicationException {
		ArrMainCustHIO in = new ArrMainCustHIO();
		in.setInstCd(row.getInstCd());
		in.setArrId(row.getArrId());
		List<ArrMainCustHIO> list = _getArrMainCustH().selectList(in);
		// An empty stored history with a main customer on the row yields one synthesized entry
		// from the opening date. With neither, the list stays empty.
		if (list.isEmpty() && !_isEmpty(row.getMainArrCustId())) {
			ArrMainCustHIO current = new ArrMainCustHIO();
			current.setInstCd(row.getInstCd());
			current.setArrId(row.getArrId());
			current.setCustId(row.getMainArrCustId());
			current.setRelStartDt(row.getArrOpnDt());
			list = new ArrayList<ArrMainCustHIO>();
			list.add(current);
		}
		return list;
	}

	// ---- helpers

	private static boolean _isEmpty(String s) {
		return s == null || s.isEmpty();
	}

	private static boolean _matches(String filter, String value) {
		// An empty or null filter accepts any value, a null value included.
		return _isEmpty(filter) || filter.equals(value);
	}

	/** Printed as JSON (by the start), the arrangement is its row. */
	@JsonValue
	private ArrMIO _getRow() {
		return row;
	}

	@Override
	public String toString() {
		// Shows only the identifying fields and the status, not the whole row.
		return "ArrRealCore[instCd=" + row.getInstCd() + ", arrId=" + row.getArrId() + ", acctNbr=" + row.getAcctNbr()
				+ ", pdCd=" + row.getPdCd() + ", arrStsCd=" + row.getArrStsCd() + "]";
	}

	/**
	 * Each getter below looks its bean up on first call and keeps it; the field is null until
	 * then.
	 */
	private CmnContextCore _getCmnContext() {
		if (cmnContext == null) {
			cmnContext = CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
		}
		return cmnContext;
	}

	private ArrCoreMngr _getArrCoreMngr() {
		if (arrCoreMngr == null) {
			arrCoreMngr = CbbApplicationContext.getBean(ArrCoreMngr.class, arrCoreMngr);
		}
		return arrCoreMngr;
	}

	private ArrM _getArrM() {
		if (arrM == null) {
			arrM = CbbApplicationContext.getBean(ArrM.class, arrM);
		}
		return arrM;
	}

	private ArrXtnInfo _getArrXtnInfo() {
		if (arrXtnInfo == null) {
			arrXtnInfo = CbbApplicationContext.getBean(ArrXtnInfo.class, arrXtnInfo);
		}
		return arrXtnInfo;
	}

	private ArrXtnInfoH _getArrXtnInfoH() {
		if (arrXtnInfoH == null) {
			arrXtnInfoH = CbbApplicationContext.getBean(ArrXtnInfoH.class, arrXtnInfoH);
		}
		return arrXtnInfoH;
	}

	private ArrStsH _getArrStsH() {
		if (arrStsH == null) {
			arrStsH = CbbApplicationContext.getBean(ArrStsH.class, arrStsH);
		}
		return arrStsH;
	}

	private ArrAmtBlck _getArrAmtBlck() {
		if (arrAmtBlck == null) {
			arrAmtBlck = CbbApplicationContext.getBean(ArrAmtBlck.class, arrAmtBlck);
		}
		return arrAmtBlck;
	}

	private ArrArrRel _getArrArrRel() {
		if (arrArrRel == null) {
			arrArrRel = CbbApplicationContext.getBean(ArrArrRel.class, arrArrRel);
		}
		return arrArrRel;
	}

	private ArrMainCustH _getArrMainCustH() {
		if (arrMainCustH == null) {
			arrMainCustH = CbbApplicationContext.getBean(ArrMainCustH.class, arrMainCustH);
		}
		return arrMainCustH;
	}
}
