/*
 * Represents one arrangement transaction in memory and drives its whole life: creating and posting
 * it, loading a stored one, cancelling or correcting it, and recovering it in a distributed (DTS)
 * setting. createArrTx validates the input, fills the basic record, registers extended attributes,
 * chooses a slip number, posts entries to balances, registers journals and entries, writes the
 * transaction row, then records stamp tax and the transaction journal. getArrTx and getAccrualTx
 * rebuild the record from storage, and _cancel builds a reversing transaction through the manager
 * before marking this one CANCELED or CORRECTED and undoing its arrangement and tax effects.
 * Shared per-instance state is the basic record, the arrangement, and lazily filled caches for
 * extended attributes and entries. Collaborators are fetched from the application context on first
 * use and kept in fields.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.business;

import galralia.corebanking.applicationcommon.dictionary.interfaces.AtrbtChk;
import galralia.corebanking.applicationcommon.dictionary.interfaces.TrnsfrLng;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.accounting.cash.interfaces.SlipNbrg;
import galralia.corebanking.core.accounting.cash.interfaces.dto.SlipNbrMgmtNbrKeyIn;
import galralia.corebanking.core.accounting.enums.AcctgClsgEnum;
import galralia.corebanking.core.accounting.enums.NrmlCnclCrctnDscdEnum;
import galralia.corebanking.core.accounting.enums.SlipDscdEnum;
import galralia.corebanking.core.accounting.journalizing.interfaces.AcctgCore;
import galralia.corebanking.core.accounting.journalizing.interfaces.dto.CmnJrnzArea;
import galralia.corebanking.core.actor.department.interfaces.DeptCoreMngr;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.SlipCore;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrCoreMngr;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementrelationship.interfaces.ArrPdRuleCore;
import galralia.corebanking.core.arrangement.arrangementrelationship.interfaces.dto.ArrRltdArrCore;
import galralia.corebanking.core.arrangement.enums.ArrArrRelCoreEnum;
import galralia.corebanking.core.arrangement.enums.ArrPdRuleTpCoreEnum;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.arrangementbalance.business.ArrBalCoreMngrImpl;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxMIO;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxBsicIO;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxCrteIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxPkSrchKeyIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxUpdtIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxXtnCntntIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxXtnInfoUpdtIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.EntryDtlIO;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.EntryIn;
import galralia.corebanking.core.settlement.cashflow.interfaces.ArrCashFlowCoreMngr;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.ArrTxXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.enums.BalTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CashTrnsfrEnum;
import galralia.corebanking.core.settlement.enums.TxStsCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationdeposit.business.CalculatorCommonCoreUtil;
import galralia.corebanking.core.settlement.settlement.business.StlmntCoreImpl;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StStampTaxBsicIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StTaxIn;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdBizDscdEnum;
import galralia.corebanking.product.enums.PdTypeCodeEnum;
import galralia.corebanking.servicemanagement.configurator.interfaces.Srvc;
import galralia.corebanking.servicemanagement.configurator.interfaces.SrvcMngr;
import galralia.corebanking.servicemanagement.configurator.interfaces.SrvcPrfl;
import galralia.corebanking.servicemanagement.controller.interfaces.SrvcRstrctn;
import galralia.corebanking.servicemanagement.enums.CupldBizDscdEnum;
import galralia.corebanking.servicemanagement.enums.SrvcPrflAtrbtEnum;
import galralia.corebanking.servicemanagement.utility.interfaces.TxJrnlUtil;
import galralia.corebanking.servicemanagement.utility.interfaces.dto.TxJrnlCupldTxCntntIO;

import com.fasterxml.jackson.annotation.JsonIgnore;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each instance carries the state of a single transaction. The simple getters read arrTxBsicIO
 * directly, so they throw NullPointerException unless one of createArrTx, createArrVirtualTx,
 * getArrTx, getAccrualTx, modifyArrTx or modifyArrTxXtnInfo has populated the record first.
 */
@BxmCategory(logicalName = "Arrangement Transaction")
@CbbClassInfo(classType = "CORE_BO")
public class ArrTxCoreImpl implements ArrTxCore {

	final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * In-memory basic record of the transaction. _setTxBasic fills it either from create input or
	 * from a stored StTxMIO row. registerArrTx and setCancelArrTxInformation write it back to
	 * storage.
	 */
	protected ArrTxBsicIO arrTxBsicIO;
	/**
	 * Arrangement the transaction belongs to. Every entry point sets it before other work, because
	 * the balance, journal, cash-flow and persistence calls take it as their context.
	 */
	protected ArrRealCore arr;
	/**
	 * Cache mapping extended attribute names to values; null means not loaded. getExtendInfo
	 * fetches it on demand, and modifyArrTx and modifyArrTxXtnInfo reset it to null so the next
	 * read reloads stored values. registerArrTxExtendInformation replaces it with the values just
	 * registered.
	 */
	protected Map<String, String> txXtnInfoHash;

	/**
	 * Cache for getListEntry. It is loaded on first call and not reset anywhere in this class, so
	 * later changes to stored entries are not seen through the same instance.
	 */
	private List<EntryDtlIO> entryList;

	/**
	 * Transaction that this one cancels or corrects. _cancel sets it on the new reversing object
	 * through setCancelledArrTx; otherwise getCancelledTxCore looks it up on demand and caches it
	 * here.
	 */
	private ArrTxCoreImpl cancelledArrTx;

	// lazily looked-up components
	private AcctgCore acctg;
	private AtrbtChk atrbtChk;
	private CmnContextCore cmnContext;
	private ArrTxCoreMngrImpl arrTxMngr;
	private ArrBalCoreMngrImpl arrBalMngr;
	private SrvcRstrctn srvcRstrctn;
	private EntryPrcs entryPrcs;
	private SlipNbrg slipNbrg;
	private TxXtnInfo txXtnInfo;
	private StlmntCoreImpl stlmntMngr;
	private SrvcMngr srvcMngr;
	private ArrCoreMngr arrMngr;
	private ArrCashFlowCoreMngr arrCashFlowMngr;
	private DeptCoreMngr deptMngr;
	private CalculatorCommonCoreUtil calculatorCommonUtil;
	private SrvcPrfl srvcPrfl;
	private SlipCore slip;
	private ArrPdRuleCore arrPdRule;
	private ArrTxBiz arrTxBiz;
	private TrnsfrLng trnsfrLng;
	private TxJrnlUtil txJrnlUtil;
	/**
	 * Unlike the other collaborators, this one is fetched by bean name rather than by class in
	 * _getArrTxJrnl.
	 */
	private ArrTxJrnlCoreImpl ArrTxJrnl;

	/**
	 * Get Institution Code
	 * 
	 * @return String
	 * 
	 */
	@Override
	public String getInstCd() {
		return arrTxBsicIO.getInstCd();
	}

	/**
	 * Get Arrangement ID
	 * 
	 * @return String
	 * 
	 */
	@Override
	public String getArrId() {
		return arrTxBsicIO.getArrId();
	}

	/**
	 * Get Transaction Date
	 * 
	 * @return String
	 * 
	 */
	@Override
	public String getTxDt() {
		return arrTxBsicIO.getTxDt();
	}

	/**
	 * Get Transaction Sequence Number
	 * 
	 * @return Integer
	 * 
	 */
	@Override
	public Integer getTxSeqNbr() {
		return arrTxBsicIO.getTxSeqNbr();
	}

	/**
	 * Get Transaction Code
	 * 
	 * @return String
	 * 
	 */
	@Override
	public String getTxCd() {
		return arrTxBsicIO.getTxCd();
	}

	/**
	 * Get Reckoning Date
	 * 
	 * @return String
	 * 
	 */
	@Override
	public String getRckngDt() {
		return arrTxBsicIO.getRckngDt();
	}

	/**
	 * Get Customer ID
	 * 
	 * @return String
	 * 
	 */
	public String getCustId() {
		return arrTxBsicIO.getCustId();
	}

	/**
	 * Get Transacting Customer ID
	 * 
	 * @return String
	 * 
	 */
	public String getTxCustId() {
		return arrTxBsicIO.getTxCustId();
	}

	/**
	 * Get Transaction Status Code
	 * 
	 * @return String
	 * 
	 */
	@Override
	public String getTxStsCd() {
		return arrTxBsicIO.getTxStsCd();
	}

	/**
	 * Get Channel Discrimination Code
	 * 
	 * @return String
	 * 
	 */
	@Override
	public String getChnlDscd() {
		return arrTxBsicIO.getChnlDscd();
	}

	/**
	 * Get Terminal Number
	 * 
	 * @return String
	 * 
	 */
	public String getTrmnlNbr() {
		return arrTxBsicIO.getTrmnlNbr();
	}

	/**
	 * Get Transaction Branch Code
	 * 
	 * @return String
	 * 
	 */
	@Override
	public String getTxBrnchCd() {
		// The branch code lives in the department-id field of the basic record. _setTxBasic fills
		// it from the context department, or from an explicit branch code in the create input.
		return arrTxBsicIO.getTxDeptId();
	}

	/**
	 * Get Transaction Hms
	 * 
	 * @return String
	 * 
	 */
	public String getTxHms() {
		return arrTxBsicIO.getTxHms();
	}

	/**
	 * Get Transaction Staff ID
	 * 
	 * @return String
	 * 
	 */
	public String getTxStaffId() {
		return arrTxBsicIO.getTxStaffId();
	}

	/**
	 * Get Transaction Remark Contents
	 * 
	 * @return String
	 * 
	 */
	@Override
	public String getTxRmkCntnt() {
		return arrTxBsicIO.getTxRmkCntnt();
	}

	/**
	 * Get Currency Code
	 * 
	 * @return String
	 * 
	 */
	public String getCrncyCd() {
		return arrTxBsicIO.getCrncyCd();
	}

	/**
	 * Get Transaction Amount
	 * 
	 * @return BigDecimal
	 * 
	 */
	public BigDecimal getTxAmt() {
		return arrTxBsicIO.getTxAmt();
	}

	/**
	 * Get Transaction After Balance
	 * 
	 * @return BigDecimal
	 * 
	 */
	public BigDecimal getTxAfBal() {
		return arrTxBsicIO.getTxAfBal();
	}

	/**
	 * Get Slip Number
	 * 
	 * @return String
	 * 
	 */
	public String getSlipNbr() {
		return arrTxBsicIO.getSlipNbr();
	}

	/**
	 * Get Mother Arrangement ID
	 * 
	 * @return String
	 * 
	 */
	public String getMthrArrId() {
		return arrTxBsicIO.getMthrArrId();
	}

	/**
	 * Get Counterpart Arrangement ID
	 * 
	 * @return String
	 * 
	 */
	public String getCntrprtArrId() {
		return arrTxBsicIO.getCntrprtArrId();
	}

	/**
	 * Get Counterpart Transaction Date
	 * 
	 * @return String
	 * 
	 */
	public String getCntrprtTxDt() {
		return arrTxBsicIO.getCntrprtTxDt();
	}

	/**
	 * Get Counterpart Transaction Sequence Number
	 * 
	 * @return Integer
	 * 
	 */
	public Integer getCntrprtTxSeqNbr() {
		return arrTxBsicIO.getCntrprtTxSeqNbr();
	}

	/**
	 * Get Cancel Counterpart Transaction Date
	 * 
	 * @return String
	 * 
	 */
	@Override
	public String getCnclCntrprtTxDt() {
		return arrTxBsicIO.getCnclCntrprtTxDt();
	}

	/**
	 * Get Cancel Counterpart Transaction Sequence Number
	 * 
	 * @return Integer
	 * 
	 */
	@Override
	public Integer getCnclCntrprtTxSeqNbr() {
		return arrTxBsicIO.getCnclCntrprtTxSeqNbr();
	}

	/**
	 * Get Deposit Withdrawal Discrimination Code
	 * 
	 * @return String
	 * 
	 */
	@Override
	public String getDpstWhdrwlDscd() {
		return arrTxBsicIO.getDpstWhdrwlDscd();
	}

	/**
	 * Get Transaction GUID
	 * 
	 * @return String
	 * 
	 */

	@Override
	public String getTxGuid() {
		return arrTxBsicIO.getTxGuid();
	}

	/**
	 * Get Transaction service name
	 * 
	 * @return String
	 * 
	 */
	public String getSrvcNm() {
		try {
			// A code with no registered service gives null. A lookup that throws is logged, and
			// the raw transaction code is returned in its place, so callers get some label rather
			// than an exception.
			Srvc srvc = _getSrvcMngr().getService(getTxCd());
			return srvc == null ? null : srvc.getServiceName();
		} catch (BizApplicationException e) {
			logger.info("Handled Error : {}", e);
			return getTxCd();
		}
	}

	/**
	 * Get Cancelled Arrangement Tx Core
	 * 
	 * @return ArrTxCore
	 * @throws BizApplicationException
	 * 
	 */
	@Override
	@JsonIgnore // the two transactions refer to each other
	public ArrTxCore getCancelledTxCore() throws BizApplicationException {

		// A reference cached by setCancelledArrTx or by an earlier lookup is returned without
		// touching storage.
		if (cancelledArrTx != null) {
			return this.cancelledArrTx;
		}

		// A link exists only when a cancel-counterpart date is present and the sequence number is
		// positive. The lookup uses this transaction's own arrangement, so the cancelled
		// transaction must belong to the same arrangement.
		if (!StringCoreUtils.isEmpty(this.arrTxBsicIO.getCnclCntrprtTxDt())
				&& this.arrTxBsicIO.getCnclCntrprtTxSeqNbr() > 0) {

			cancelledArrTx = (ArrTxCoreImpl) _getArrTxMngrImpl().getArrTxCore(
					this.arrTxBsicIO.getCnclCntrprtTxDt(), this.arrTxBsicIO.getCnclCntrprtTxSeqNbr(), this.arr);

			return cancelledArrTx;
		} else
			return null;
	}

	/**
	 * Check DTS transaction is recovered
	 * 
	 * @return boolean
	 */
	@Override
	public boolean isDtsTxRecovered() {
		// Compares the stored status against RECOVERY with equals on the status value, so a record
		// without a status code cannot be tested here.
		return this.arrTxBsicIO.getTxStsCd().equals(TxStsCoreEnum.RECOVERY.getValue());
	}

	/**
	 * Check DTS transaction is confirmed
	 * 
	 * @return boolean
	 */
	@Override
	public boolean isDtsTxConfirmed() {
		// Constant-first equals makes a missing flag read as not confirmed.
		return CCM01.YES.equals(this.arrTxBsicIO.getDtsTxCnfrmYn());
	}

	/**
	 * confirm arrangement DTS transaction
	 */
	public void setDtsTxConfirmed() throws BizApplicationException {

		// Already confirmed means nothing to write, which makes repeated calls harmless.
		if (this.isDtsTxConfirmed()) {
			return;
		}

		// The in-memory flag is set before persisting, so isDtsTxConfirmed reports true straight
		// away. The stored attribute is then updated through modifyArrTxXtnInfo, which also clears
		// the attribute cache.
		this.arrTxBsicIO.setDtsTxCnfrmYn(CCM01.YES);

		ArrTxXtnInfoUpdtIn arrTxXtnInfoUpdtIn = new ArrTxXtnInfoUpdtIn();

		List<ArrTxXtnCntntIn> txXtnInfoLst = new ArrayList<>();

		ArrTxXtnCntntIn in = new ArrTxXtnCntntIn();

		// Only the confirm attribute is sent. The update call receives no arrangement or key
		// fields, so modifyArrTxXtnInfo relies on the keys already held in arrTxBsicIO.
		in.setXtnAtrbtNm(ArrTxXtnInfoCoreEnum.DTS_TRANSACTION_CONFIRM_YN.getValue());
		in.setXtnAtrbtCntnt(CCM01.YES);

		txXtnInfoLst.add(in);

		arrTxXtnInfoUpdtIn.setXtnInfo(txXtnInfoLst);

		this.modifyArrTxXtnInfo(arrTxXtnInfoUpdtIn);

	}

	/**
	 * Set Cancelled Arrangement Tx
	 * 
	 * @param cancelledArrTx
	 * 
	 */
	public void setCancelledArrTx(ArrTxCoreImpl cancelledArrTx) {
		this.cancelledArrTx = cancelledArrTx;
	}

	/**
	 * Get the arrangement of this transaction
	 * 
	 * @return ArrRealCore
	 */
	@Override
	@BxmCategory(logicalName = "Get Arrangement")
	public ArrRealCore getArrCore() {
		return this.arr;
	}

	/**
	 * Get all extended information of this transaction
	 * 
	 * @return Map
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "Get Extended Information")
	public Map<String, String> getExtendInfo() throws BizApplicationException {

		// The whole attribute map is loaded in one call keyed by this transaction. The basic
		// record must already hold its arrangement, date and sequence number.
		if (this.txXtnInfoHash == null) {
			this.txXtnInfoHash = _getTxXtnInfo().getTxXtnInfoMap(this);
		}

		return this.txXtnInfoHash;
	}

	/**
	 * Get an extended information value of this transaction
	 * 
	 * @param atrbtNm
	 * @return String
	 * @throws BizApplicationException
	 */
	@Override
	@BxmCategory(logicalName = "Get Extended Information")
	public String getExtendInfo(String atrbtNm) throws BizApplicationException {

		if (this.txXtnInfoHash == null) {
			this.txXtnInfoHash = _getTxXtnInfo().getTxXtnInfoMap(this);
		}

		// Returns null for an attribute not stored on this transaction.
		return txXtnInfoHash.get(atrbtNm);
	}

	/**
	 * get List of Entry
	 * 
	 * @return List<EntryDtlIO> entry list
	 */
	@Override
	@BxmCategory(logicalName = "Get List of Entry")
	public List<EntryDtlIO> getListEntry() throws BizApplicationException {

		// Entries are read once per instance from EntryPrcs and reused by _cancel and
		// doDtsTxRecovery.
		if (this.entryList == null) {
			this.entryList = _getEntryPrcs().getEntryList(this);
		}

		return this.entryList;
	}

	/**
	 * get the list of settlement detail information
	 * 
	 * @return List<StlmntDtlIO>
	 * @throws BizApplicationException
	 */
	@Override
	@BxmCategory(logicalName = "Get List of Settlement")
	public List<StlmntDtlIO> getListSettlement() throws BizApplicationException {

		// Builds the settlement search key from institution, arrangement, date and sequence on
		// each call. The result is not cached, unlike the entry list.
		StlmntDtlIO stlmntDtlIO = new StlmntDtlIO();

		stlmntDtlIO.setInstCd(this.arrTxBsicIO.getInstCd());
		stlmntDtlIO.setArrId(this.arrTxBsicIO.getArrId());
		stlmntDtlIO.setTxDt(this.arrTxBsicIO.getTxDt());
		stlmntDtlIO.setTxSeqNbr(this.arrTxBsicIO.getTxSeqNbr());

		return _getStlmntMngr().getListSettlementBasic(stlmntDtlIO);
	}

	/**
	 * Cancel Arrangement Correction Tx by Extra Info
	 * 
	 * @return ArrTxCore
	 * @param txRmkCntnt
	 * @param xtnInfoList
	 * @param psbkOutpTrgtYn
	 * @param orgnlTxRefYn
	 * @throws BizApplicationException
	 */

	@BxmCategory(logicalName = "Cancel Correction Arrangement Transaction by extra info")
	public ArrTxCore cancelCore(String txRmkCntnt, List<ArrTxXtnCntntIn> xtnInfoList, String psbkOutpTrgtYn,
			String orgnlTxRefYn) throws BizApplicationException {

		// Delegates with the DTS flag set to NO, so the reversing transaction is created
		// immediately rather than prepared.
		return this._cancel(txRmkCntnt, xtnInfoList, psbkOutpTrgtYn, orgnlTxRefYn, CCM01.NO);
	}

	/**
	 * Builds and registers the reversing transaction for this one, then marks this one cancelled
	 * or corrected and undoes its effects. The steps run in order: branch check, service
	 * restriction, disabling the transfer-amount check, building an ArrTxCrteIn from this record
	 * with its entries copied back, and creating (or, for DTS, preparing) the new transaction.
	 * Then it updates this record's status and link, undoes the arrangement, and reverses taxes.
	 * Returns the new transaction, already linked back to this one.
	 */
	private ArrTxCore _cancel(String txRmkCntnt, List<ArrTxXtnCntntIn> xtnInfoList, String psbkOutpTrgtYn,
			String orgnlTxRefYn, String dtsTxYn) throws BizApplicationException {
		if (logger.isDebugEnabled()) {
			logger.debug("ArrTx.cancel txRmkCntnt {} ", txRmkCntnt);
			logger.debug("ArrTx.cancel xtnInfoList {} ", xtnInfoList);
			logger.debug("ArrTx.cancel psbkOutpTrgtYn {} ", psbkOutpTrgtYn);
			logger.debug("ArrTx.cancel orgnlTxRefYn {} ", orgnlTxRefYn);
		}

		// 1. not original tx ref, it can be done cross Branch
		// else it can not be cancelled or corrected in different region
		// branch office
		if (StringCoreUtils.isEmpty(orgnlTxRefYn) || orgnlTxRefYn.equals(CCM01.NO)) {
			String originBrnchCd = this._getDeptMngr().getDeptCore(this.arrTxBsicIO.getTxDeptId())
					.getAccountingDeptId();
			String txBrnchCd = this._getDeptMngr().getDeptCore(this._getCmnContext().getDeptId())
					.getAccountingDeptId();

			if (!originBrnchCd.equals(txBrnchCd)) {
				throw new BizApplicationException("AAPSTE0148", null);
			}
		}

		// 2. Check Service Restriction
		this.checkServiceRestriction(this.arr);

		// 3. Postings ( Possible over limit balance )
		this._setTransferAmountValidationExclude();

		// 4. Register of Correction Arrangement Transaction

		ArrTxCrteIn arrTxIn = new ArrTxCrteIn();

		// Validation and same-day detection happen together. A transaction dated the context
		// transaction date yields true and status CANCEL; an earlier date yields false and status
		// CORRECT; a later date raises an error inside checkInputForCancel.
		boolean todayYn = this.checkInputForCancel(this.arrTxBsicIO, this.arr);

		arrTxIn.setTxStsCd(todayYn // today tx ? Cancel : Correct
				? TxStsCoreEnum.CANCEL.getValue() : TxStsCoreEnum.CORRECT.getValue());
		// Currency and amount are copied from the original, so the reversal carries the same total
		// as the transaction it undoes.
		arrTxIn.setCrncyCd(this.arrTxBsicIO.getCrncyCd());
		arrTxIn.setTxAmt(this.arrTxBsicIO.getTxAmt());

		// The default remark is the translated abbreviation for cancel, a full stop, then the
		// original remark. It is used only when the caller passes null; an empty string is kept as
		// given.
		String defulatCancelRmk = this._getTrnsfrLng().getTransferLanguage(CCM01.TRANS_ABRVTN, "cncl") + CCM01.FULL_STOP
				+ this.getTxRmkCntnt();
		txRmkCntnt = txRmkCntnt == null ? defulatCancelRmk : txRmkCntnt;

		arrTxIn.setTxRmkCntnt(txRmkCntnt);
		// The customer is the arrangement's main customer, and the transacting customer is the
		// related person from the current context, not the original's transacting customer.
		arrTxIn.setCustId(this.arr.getMainArrCustId());
		arrTxIn.setTxCustId(this._getCmnContext().getCustRelatedPersonId());
		// These fields point the new transaction at this one. The new transaction's checkInput
		// looks them up and fails if the original is missing. When the original is past-dated,
		// checkInput treats this date as the reckoning date for its checks.
		arrTxIn.setCnclCntrprtTxDt(this.arrTxBsicIO.getTxDt());
		arrTxIn.setCnclCntrprtTxSeqNbr(this.arrTxBsicIO.getTxSeqNbr());
		arrTxIn.setTxCd(this.arrTxBsicIO.getTxCd());
		// Null reckoning date makes _setTxBasic fall back to the context transaction date for the
		// reversal.
		arrTxIn.setRckngDt(null);
		arrTxIn.setPsbkOutpTrgtYn(psbkOutpTrgtYn);

		List<EntryIn> txEntrys = new ArrayList<>();

		// With YES, the reversal keeps the original's branch, and also the original's staff unless
		// the channel is a center cut. Otherwise _setTxBasic takes both from the current context.
		if (!StringCoreUtils.isEmpty(orgnlTxRefYn) && orgnlTxRefYn.equals(CCM01.YES)) {
			arrTxIn.setTxBrnchCd(this.getTxBrnchCd());
			if (!this._getCmnContext().isChannelCenterCut()) {
				arrTxIn.setTxStaffId(this.getTxStaffId());
			}
		}

		List<ArrTxXtnCntntIn> txXtnInfoLst = new ArrayList<>();

		// The original GUID is stored twice: as the new record's txGuid through _setTxBasic, and
		// as the ORIGINAL_TRANSACTION_GUID attribute placed first in the list. If the caller's
		// list repeats that attribute, the later value wins in the map built by
		// registerArrTxExtendInformation.
		arrTxIn.setOrgnlTxGuid(this.arrTxBsicIO.getTxGuid());

		ArrTxXtnCntntIn in = new ArrTxXtnCntntIn();

		in.setXtnAtrbtNm(ArrTxXtnInfoCoreEnum.ORIGINAL_TRANSACTION_GUID.getValue());
		in.setXtnAtrbtCntnt(this.arrTxBsicIO.getTxGuid());

		txXtnInfoLst.add(in);

		if (xtnInfoList != null) {
			for (ArrTxXtnCntntIn xtnInfo : xtnInfoList) {
				txXtnInfoLst.add(xtnInfo);
			}
		}
		arrTxIn.setXtnInfo(txXtnInfoLst);

		// The original's stored entries are converted back into EntryIn by _setEntryIn, so the
		// reversal posts the same amount types, currencies, directions and amounts under its
		// CANCEL or CORRECT status.
		List<EntryDtlIO> entryList = this.getListEntry();
		if (entryList != null && !entryList.isEmpty()) {
			for (EntryDtlIO entry : entryList) {
				txEntrys.add(_setEntryIn(entry));
			}
		}

		arrTxIn.setTxEntry(txEntrys);

		ArrTxCoreImpl cnclArrTx = null;

		// Only the DTS path goes through prepareArrTxCore. The non-DTS path creates the reversal
		// through createArrTxCore.
		if (!StringCoreUtils.isEmpty(dtsTxYn) && dtsTxYn.equals(CCM01.YES)) {
			cnclArrTx = (ArrTxCoreImpl) this._getArrTxMngrImpl().prepareArrTxCore(arrTxIn, this.arr);
		} else {
			cnclArrTx = (ArrTxCoreImpl) this._getArrTxMngrImpl().createArrTxCore(arrTxIn, this.arr);
		}

		// Linking the reversal to this object lets its getCancelledTxCore return this instance
		// without a storage lookup.
		cnclArrTx.setCancelledArrTx(this);

		// 5. modify original arrangement transaction (determine correction /
		// cancellation transaction)

		this.setCancelArrTxInformation(cnclArrTx.getTxStsCd(), cnclArrTx.getTxDt(), cnclArrTx.getTxSeqNbr(),
				this.arrTxBsicIO);

		// 6. Undo ARR, ACCRUAL, BAL, PRODUCT MODULE

		this.arr.undo(this);

		// 7. Stlmnt - Undo Tax
		this._cancelTax(this.arr.getArrId(), this.arrTxBsicIO.getTxDt(), this.arrTxBsicIO.getTxSeqNbr(),
				cnclArrTx.getTxDt(), cnclArrTx.getTxSeqNbr());

		return cnclArrTx;
	}

	/**
	 * Cancel Correction Arrangement Tx
	 * 
	 * @return ArrTxCore
	 * @throws BizApplicationException
	 * 
	 */
	@BxmCategory(logicalName = "Cancel Correction Arrangement Transaction")
	public ArrTxCore cancelCore() throws BizApplicationException {
		// All nulls mean the default remark, no extra attributes, a default passbook flag, and a
		// branch check, because a null orgnlTxRefYn is treated like NO.
		return this.cancelCore(null, null, null, null);
	}

	/**
	 * Cancel Correction Arrangement Tx for DTS
	 * 
	 * @return ArrTxCore
	 * @throws BizApplicationException
	 * 
	 */
	@BxmCategory(logicalName = "Cancel Correction Arrangement Transaction for DTS")
	public ArrTxCore prepareCancelCore(String txRmkCntnt, List<ArrTxXtnCntntIn> xtnInfoList, String psbkOutpTrgtYn,
			String orgnlTxRefYn) throws BizApplicationException {

		// Same flow as cancelCore, except the reversal is prepared for a distributed transaction
		// instead of being created outright.
		return _cancel(txRmkCntnt, xtnInfoList, psbkOutpTrgtYn, orgnlTxRefYn, CCM01.YES);

	}

	/**
	 * get Counterpart Tx Core
	 * 
	 * @return ArrTxCore
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "Get Counterpart Transaction Object")
	@JsonIgnore // the two transactions refer to each other
	public ArrTxCore getCounterpartArrTxCore() throws BizApplicationException {

		// Returns null when the counterpart arrangement id or date is empty, or the sequence is
		// not positive. For example, a stored sequence of 0 means no counterpart.
		if (StringCoreUtils.isEmpty(this.arrTxBsicIO.getCntrprtArrId())
				|| StringCoreUtils.isEmpty(this.arrTxBsicIO.getCntrprtTxDt())
				|| this.arrTxBsicIO.getCntrprtTxSeqNbr() <= 0) {
			return null;
		} else {
			// Unlike the cancelled-transaction lookup, the counterpart is searched on its own
			// arrangement. The result is not cached, so each call reads storage again.
			ArrRealCore arr = _getArrMngr().getArrRealCore(this.arrTxBsicIO.getCntrprtArrId());

			if (arr == null) {
				return null;
			} else {
				return _getArrTxMngrImpl().getArrTxCore(this.arrTxBsicIO.getCntrprtTxDt(),
						this.arrTxBsicIO.getCntrprtTxSeqNbr(), arr);
			}

		}
	}

	/**
	 * get Arrangement Transaction
	 * 
	 * @param ArrTxPkSrchKeyIn in
	 * @param ArrRealCore arr
	 * @throws BizApplicationException
	 * 
	 */
	@BxmCategory(logicalName = "Get Arrangement Transaction")
	public void getArrTx(ArrTxPkSrchKeyIn in, ArrRealCore arr) throws BizApplicationException {
		// The arrangement must be set before _getStTxM, because the lookup and the arrangement-id
		// check use it.
		this.arr = arr;
		this.arrTxBsicIO = _getStTxM(in, arr, false);

		// Reading the DTS confirm attribute also loads and caches the full attribute map, so later
		// getExtendInfo calls on this instance do not reload it.
		this.arrTxBsicIO
				.setDtsTxCnfrmYn(this.getExtendInfo(ArrTxXtnInfoCoreEnum.DTS_TRANSACTION_CONFIRM_YN.getValue()));

	}

	/**
	 * get Accrual Transaction
	 * 
	 * @param ArrTxPkSrchKeyIn in
	 * @param ArrRealCore arr
	 * @throws BizApplicationException
	 * 
	 */
	@BxmCategory(logicalName = "Get Accrual Transaction")
	public void getAccrualTx(ArrTxPkSrchKeyIn in, ArrRealCore arr) throws BizApplicationException {
		this.arr = arr;
		// Same as getArrTx, but the stored row is read through the accrual lookup of ArrTxBiz.
		this.arrTxBsicIO = this._getStTxM(in, arr, true);
		this.arrTxBsicIO
				.setDtsTxCnfrmYn(this.getExtendInfo(ArrTxXtnInfoCoreEnum.DTS_TRANSACTION_CONFIRM_YN.getValue()));
	}

	/**
	 * Register Virtual Transaction of Arrangement
	 * 
	 * <ol>
	 * <li>Set Virtual Tx Basic</li>
	 * <li>Apply entries to balances</li>
	 * </ol>
	 * 
	 * @param ArrTxCrteIn in
	 * @param ArrRealCore arr
	 * @param txSeqNbr
	 * @throws BizApplicationException
	 * @return void
	 */
	@BxmCategory(logicalName = "Register Virtual Transaction of Arrangement")
	public void createArrVirtualTx(ArrTxCrteIn in, ArrRealCore arr, int txSeqNbr) throws BizApplicationException {

		// Keeps arr object( corresponding to one transaction) which is used for
		// transaction process
		this.arr = arr;

		// Get new arrangement transaction which is used for arrangement,
		// transaction
		this.arrTxBsicIO = new ArrTxBsicIO();

		// A virtual transaction gets only institution, arrangement, context date, the given
		// sequence number and NORMAL status. No transaction row, attribute, journal or entry is
		// registered by this method; only balances are touched.
		arrTxBsicIO.setInstCd(this._getCmnContext().getInstCode());
		arrTxBsicIO.setArrId(arr.getArrId());
		arrTxBsicIO.setTxDt(this._getCmnContext().getTxDate());
		arrTxBsicIO.setTxSeqNbr(txSeqNbr);
		arrTxBsicIO.setTxStsCd(TxStsCoreEnum.NORMAL.getValue());

		// The entry list must be non-null here. Entries are applied to balances in list order
		// through the balance manager, which receives this object as the transaction context.
		if (!in.getTxEntry().isEmpty()) {
			for (EntryIn entryIn : in.getTxEntry()) {

				// - Amount Posting of Balance in below manner (interval(by
				// date) balance posting & ledger balance posting & if needed
				// replace over limit)
				_getArrBalMngrImpl().applyEntryBal(entryIn, this);

			}
		}
	}

	/**
	 * Register Arrangement Transaction
	 * 
	 * <ol>
	 * <li>Create Tx Basic</li>
	 * <li>ARR process</li>
	 * <li>Register Balance History</li>
	 * <li>Create Entry, Register Settlement, Accounting Item, Entry Batch, Tx
	 * Log</li>
	 * <li>Generate Slip Number</li>
	 * <li>Register to Relevant Area # Account, Report, Output, Insight, Control
	 * Information</li>
	 * </ol>
	 * 
	 * @param ArrTxCrteIn in
	 * @param ArrRealCore arr
	 * @throws BizApplicationException
	 * @return void
	 */
	@BxmCategory(logicalName = "Register Arrangement Transaction")
	public void createArrTx(ArrTxCrteIn in, ArrRealCore arr, String dtsTxYn, boolean isAccrual)
			throws BizApplicationException {

		// Keeps arr object( corresponding to one transaction) which is used for
		// transaction process
		this.arr = arr;

		// Get new arrangement transaction which is used for arrangement,
		// transaction
		this.arrTxBsicIO = new ArrTxBsicIO();

		// 1.check input value
		this.checkInput(in, arr);

		// Attribute names and values are validated against the product only when the context
		// reports a test server. Elsewhere this validation step is skipped.
		if (this._getCmnContext().isTestServer()) {

			this.validateExtendInformation(in.getXtnInfo(), arr);

		}

		// 2. Check service restriction
		this.checkServiceRestriction(arr);

		// 3. Determine transaction basic area value
		this._setTxBasic(in, this.arrTxBsicIO, arr);

		// Hotspot arrangements skip immediate balance reflection. The flag is recorded as an
		// extended attribute, and later stops modifyBalByEntry from running in the entry step.
		String balRflctnSkpYn = arr.isHotspotArr() ? CCM01.YES : CCM01.NO;

		// A non-null list is needed because the attribute loops below iterate it and may append to
		// it.
		if (in.getXtnInfo() == null) {
			in.setXtnInfo(new ArrayList<ArrTxXtnCntntIn>());
		}

		if (balRflctnSkpYn.equals(CCM01.YES)) {

			boolean isExistXtn = false;

			// There is no break, so every entry with this name is forced to YES. A caller value of
			// NO cannot turn the skip off for a hotspot arrangement.
			for (ArrTxXtnCntntIn cntntIn : in.getXtnInfo()) {
				if (cntntIn.getXtnAtrbtNm().equals(ArrTxXtnInfoCoreEnum.BALANCE_REFLECTION_SKIP_YN.getValue())) {
					cntntIn.setXtnAtrbtCntnt(CCM01.YES);
					isExistXtn = true;
				}
			}

			if (!isExistXtn) {
				ArrTxXtnCntntIn xtnInfoIn = new ArrTxXtnCntntIn();
				xtnInfoIn.setXtnAtrbtNm(ArrTxXtnInfoCoreEnum.BALANCE_REFLECTION_SKIP_YN.getValue());
				xtnInfoIn.setXtnAtrbtCntnt(CCM01.YES);
				in.getXtnInfo().add(xtnInfoIn);
			}

		}

		boolean isExist = false;

		// The first DTS-confirm attribute found is forced to NO, so a new transaction starts
		// unconfirmed whatever the caller sent; setDtsTxConfirmed flips it later. Because of the
		// break, any later duplicate keeps its caller value.
		for (ArrTxXtnCntntIn xtnIo : in.getXtnInfo()) {
			if (xtnIo.getXtnAtrbtNm().equals(ArrTxXtnInfoCoreEnum.DTS_TRANSACTION_CONFIRM_YN.getValue())) {
				xtnIo.setXtnAtrbtCntnt(CCM01.NO); // force NO whatever was given
				this.arrTxBsicIO.setDtsTxCnfrmYn(CCM01.NO);
				isExist = true;
				break;
			}
		}

		// The four cases are: a DTS request with the attribute gets it forced to NO; a DTS request
		// without it gets one added as NO; a non-DTS request without it goes on; a non-DTS request
		// that supplies it raises an error. A DTS request outside a distributed context is
		// rejected first.
		if (!StringCoreUtils.isEmpty(dtsTxYn) && dtsTxYn.equals(CCM01.YES)) {

			if (!this._getCmnContext().isDistributed()) {
				throw new BizApplicationException("AAPSTE0185", new Object[] {});
			}

			if (!isExist) {
				ArrTxXtnCntntIn xtnInfoIn = new ArrTxXtnCntntIn();
				xtnInfoIn.setXtnAtrbtNm(ArrTxXtnInfoCoreEnum.DTS_TRANSACTION_CONFIRM_YN.getValue());
				xtnInfoIn.setXtnAtrbtCntnt(CCM01.NO);
				in.getXtnInfo().add(xtnInfoIn);
				this.arrTxBsicIO.setDtsTxCnfrmYn(CCM01.NO);
			}
		} else {
			if (isExist) {
				throw new BizApplicationException("AAPSTE0186", new Object[] { "@dtsTxCnfrmYn" });
			}
		}

		// 4. Determine & register extended information of tx
		this.registerArrTxExtendInformation(this, in.getXtnInfo(), isAccrual);

		// 5. Determine Slip processed payment instruction quantity, slip
		// distinction

		// 5.1. Slip processed payment instruction quantity
		String strChkCnt = this.txXtnInfoHash.get(ArrTxXtnInfoCoreEnum.CHECK_COUNT.getValue());
		// The check count comes from the attribute map filled just above, so attribute
		// registration must run before this step. An empty value gives 0 and "3" gives 3; a
		// non-numeric value makes Integer.parseInt throw NumberFormatException.
		int chkCnt = StringCoreUtils.isEmpty(strChkCnt) ? 0 : Integer.parseInt(strChkCnt);
		this.arrTxBsicIO.setChkCnt(chkCnt);

		// 5.2. Slip distinction
		String slipDscd = this.txXtnInfoHash.get(ArrTxXtnInfoCoreEnum.SLIP_DSCD.getValue());
		// May be null when no slip attribute was sent. _getSlipNbr treats an empty slip code like
		// a print slip and issues a number.
		this.arrTxBsicIO.setSlipDscd(slipDscd);

		// 5.3. Accounting processed date / journal grouping date
		String acctgPrcsngDt = this.txXtnInfoHash.get(ArrTxXtnInfoCoreEnum.ACCOUNTING_PROCESSING_DATE.getValue());
		// The accounting processing date is copied from the attributes onto the record without
		// validation here.
		this.arrTxBsicIO.setAcctgPrcsngDt(acctgPrcsngDt);

		// 6. Determine the Slip Number
		this.arrTxBsicIO.setSlipNbr(this._getSlipNbr(this.arrTxBsicIO, false));

		// 7. Entry Processing

		if (!in.getTxEntry().isEmpty()) {

			// Balances are posted before the journal is built and before the after-balance is
			// read, so the balance after the transaction reflects these entries. Hotspot
			// arrangements skip this posting.
			if (StringCoreUtils.isEmpty(balRflctnSkpYn) || balRflctnSkpYn.equals(CCM01.NO)) {
				this.modifyBalByEntry(in.getTxEntry(), this);
			}
			// 7.2. Registration of Accounting Journal
			List<EntryIn> offBalanceEntryLst = new ArrayList<>();

			// 7.2.1. Register Accounting Journal
			List<CmnJrnzArea> cmnJrnzAreaList = this._getArrTxJrnl().registerAccountingJournal(this.arrTxBsicIO,
					in.getTxEntry(), arr, offBalanceEntryLst);

			// 7.3. Balance after emergency save of transaction basic area
			String amtTpCd = this._getPrincipalAmountKind(in);
			// The after-balance is computed only when a principal or inter-office entry exists or
			// the transaction is financial. For a financial transaction without such an entry,
			// amtTpCd is null and the principal balance is used. getFnclTxYn is non-null because
			// _setTxBasic defaults it to NO.
			if (amtTpCd != null || this.arrTxBsicIO.getFnclTxYn().equals(CCM01.YES)) {
				this.arrTxBsicIO.setTxAfBal(_getArrTxAfBal(this.arrTxBsicIO, arr, amtTpCd));
			}

			// 7.3.1. Entry Processing
			this.registerEntry(in, this, cmnJrnzAreaList, offBalanceEntryLst, isAccrual);
		}
		// 8. Register of Journal for executing Specific Movement Amount
		// Movement In / Movement Out (Amount movement)

		this._getArrTxJrnl().registerAccountingJournalForMoveInMoveOut(in, this.arrTxBsicIO, arr);

		// 10. Create Arrangement Transaction
		this.registerArrTx(this.arrTxBsicIO, arr, isAccrual);

		// 11. Register Stamp tax
		this.registerStampTax(in.getStampTaxInfo());

		// 12. Tx Jrnl
		this.setTxJrnl(arr);

	}

	protected void registerStampTax(StStampTaxBsicIO stStampTaxBsicIO) throws BizApplicationException {

		// Stamp tax is optional input; without it nothing is recorded.
		if (stStampTaxBsicIO == null) {
			return;
		}

		// The stamp tax record is keyed to this transaction, overwriting any arrangement, date or
		// sequence the caller put in it.
		stStampTaxBsicIO.setArrId(this.arrTxBsicIO.getArrId());
		stStampTaxBsicIO.setTxDt(this.arrTxBsicIO.getTxDt());
		stStampTaxBsicIO.setTxSeqNbr(this.arrTxBsicIO.getTxSeqNbr());

		this._getStlmntMngr().registerStampTax(stStampTaxBsicIO);

	}

	protected void setTxJrnl(ArrRealCore arr) throws BizApplicationException {

		TxJrnlCupldTxCntntIO in = new TxJrnlCupldTxCntntIO();

		// The journal entry is tagged as arrangement business and carries the current service code
		// plus this transaction's keys and the arrangement's account number.
		in.setCupldBizDscd(CupldBizDscdEnum.ARR.getValue());
		in.setSrvcCd(this._getCmnContext().getServiceCode());

		in.setArrId(this.arrTxBsicIO.getArrId());
		in.setAcctNbr(arr.getAcctNbr());
		in.setCustId(this.arrTxBsicIO.getCustId());
		in.setTxDt(this.arrTxBsicIO.getTxDt());
		in.setTxSeqNbr(this.arrTxBsicIO.getTxSeqNbr());

		this._getTxJrnlUtil().setCupldTxCntnt(in);

		if (logger.isDebugEnabled()) {
			logger.debug("HHH DtsTxJrnlCupldTxCntntIn {}", in);
		}
	}

	/**
	 * Update Arrangement Transaction
	 * 
	 * <ol>
	 * <li>Modify Tx Basic</li>
	 * </ol>
	 * 
	 * @param ArrTxUpdtIn in
	 * @param ArrRealCore arr
	 * @throws BizApplicationException
	 * @return void
	 */

	@BxmCategory(logicalName = "Update Arrangement Transaction")
	public void modifyArrTx(ArrTxUpdtIn in, ArrRealCore arr) throws BizApplicationException {

		// Keeps arr object( corresponding to one transaction) which is used for
		// transaction process
		this.arr = arr;

		// A bare instance gets an empty record so the copy below has somewhere to go.
		if (this.arrTxBsicIO == null) {
			this.arrTxBsicIO = new ArrTxBsicIO();
		}

		// Clearing the cache forces the next attribute read to go back to storage after the
		// update.
		this.txXtnInfoHash = null;

		// 1. Modify transaction remark
		StTxMIO stTxMIO = this._modifyStTxM(in, arr);

		// 2. Modify transaction basic area
		this._setTxBasic(stTxMIO, this.arrTxBsicIO);

		// Raises an error when the stored row's arrangement differs from the arrangement passed
		// in. The row has already been written by _modifyStTxM at this point.
		if (!arr.getArrId().equals(this.arrTxBsicIO.getArrId())) {
			throw new BizApplicationException("AAPSTE0022", new Object[] { stTxMIO.getArrId(), this.arrTxBsicIO.getArrId() });
		}

	}

	/**
	 * Stringify
	 * 
	 * @return String
	 */
	@Override
	public String toString() {

		StringBuilder sb = new StringBuilder();

		sb.append("\n[galralia.corebanking.core.settlement.arrangementtransaction.business.ArrTxCoreImpl:\n");
		// Requires a populated basic record; on a bare instance this throws NullPointerException.
		sb.append("arrTxBsicIO : " + this.arrTxBsicIO.getFieldValues());

		return sb.toString();
	}

	private ArrTxBsicIO _getStTxM(ArrTxPkSrchKeyIn in, ArrRealCore arr, boolean isAccrual)
			throws BizApplicationException {

		// Rejects a null arrangement, an invalid date, or a non-positive sequence before any read.
		this._checkInput(in.getTxDt(), in.getTxSeqNbr(), arr);

		StTxMIO stTxMIO = new StTxMIO();

		stTxMIO.setTxDt(in.getTxDt());
		stTxMIO.setTxSeqNbr(in.getTxSeqNbr());
		stTxMIO.setArrId(arr.getArrId());
		this._getCmnContext().setHeaderColumn(stTxMIO);

		// The accrual flag only chooses which ArrTxBiz read is used; both return the same row
		// type.
		if (isAccrual) {
			stTxMIO = _getArrTxBiz().getAccrualTx(stTxMIO, arr);
		} else {
			stTxMIO = _getArrTxBiz().getArrTx(stTxMIO, arr);
		}

		// A missing row is a business error carrying the arrangement id, date and sequence number.
		if (stTxMIO == null) {
			throw new BizApplicationException("AAPSTE0020", new Object[] { arr.getArrId(), in.getTxDt(), in.getTxSeqNbr() });
		}

		ArrTxBsicIO arrTxBsicIO = new ArrTxBsicIO();
		// A fresh record is built and returned, so callers assign it; the instance field is not
		// touched here.
		_setTxBasic(stTxMIO, arrTxBsicIO);

		// Guards against a row that belongs to another arrangement than the one passed in.
		if (!arr.getArrId().equals(arrTxBsicIO.getArrId())) {
			throw new BizApplicationException("AAPSTE0022", new Object[] { stTxMIO.getArrId(), arrTxBsicIO.getArrId() });
		}

		if (logger.isDebugEnabled()) {
			logger.debug("jdoe jdoe arrTxBsicIO : {}", arrTxBsicIO);
		}

		return arrTxBsicIO;

	}

	/**
	 * Modify Extended Information of Arrangement
	 * 
	 * @param ArrTxXtnInfoUpdtIn
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "Modify Extended Information of Arrangement")
	public void modifyArrTxXtnInfo(ArrTxXtnInfoUpdtIn in) throws BizApplicationException {

		// Allows attribute updates on a bare instance: when no arrangement id is held yet, the
		// keys and arrangement come from the input. When the record is already populated, the
		// input's keys are ignored and the held keys are used.
		if (this.arrTxBsicIO == null) {
			this.arrTxBsicIO = new ArrTxBsicIO();
		}

		if (StringCoreUtils.isEmpty(this.arrTxBsicIO.getArrId())) {
			this.arrTxBsicIO.setArrId(in.getArrId());
			this.arrTxBsicIO.setTxDt(in.getTxDt());
			this.arrTxBsicIO.setTxSeqNbr(in.getTxSeqNbr());

			this.arr = this._getArrMngr().getArrRealCore(in.getArrId());
		}

		// The cache is cleared before the write so the next read returns the stored values,
		// including attributes this update did not touch.
		this.txXtnInfoHash = null;

		_getTxXtnInfo().modifyArrTxXtnInfo(this, in.getXtnInfo());

	}

	/**
	 * recovery transation
	 * 
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "Recovery Transation for DTS")
	public void doDtsTxRecovery() throws BizApplicationException {

		// Recovery needs a distributed context and a transaction that has not been confirmed. A
		// transaction already in RECOVERY status returns without doing anything, so a repeated
		// call is harmless.
		if (!this._getCmnContext().isDistributed()) {
			throw new BizApplicationException("AAPSTE0185", new Object[] {});
		}

		if (this.isDtsTxConfirmed()) {
			throw new BizApplicationException("AAPSTE0188", new Object[] {});
		}

		if (this.isDtsTxRecovered()) {
			return;
		}

		// When this transaction is itself a reversal, the original's CANCELED or CORRECTED status
		// goes through setCancelArrTxInformation. That maps it back to NORMAL and clears its link
		// (null date, sequence 0). For example, an original at CANCELED returns to NORMAL with no
		// cancel counterpart.
		if (this.getTxStsCd().equals(TxStsCoreEnum.CANCEL.getValue())
				|| this.getTxStsCd().equals(TxStsCoreEnum.CORRECT.getValue())) {

			ArrTxCore cancelledTx = this.getCancelledTxCore();

			ArrTxBsicIO inArrTxBsicIO = new ArrTxBsicIO();
			inArrTxBsicIO.setArrId(cancelledTx.getArrId());
			inArrTxBsicIO.setTxDt(cancelledTx.getTxDt());
			inArrTxBsicIO.setTxSeqNbr(cancelledTx.getTxSeqNbr());

			this.setCancelArrTxInformation(cancelledTx.getTxStsCd(), null, 0, inArrTxBsicIO);
		}

		// Status is set to RECOVERY before persisting, so setCancelArrTxInformation keeps
		// RECOVERY. The existing cancel-counterpart values are written back unchanged.
		this.arrTxBsicIO.setTxStsCd(TxStsCoreEnum.RECOVERY.getValue());

		this.setCancelArrTxInformation(this.getTxStsCd(), this.getCnclCntrprtTxDt(), this.getCnclCntrprtTxSeqNbr(),
				this.arrTxBsicIO);

		// The entry list must be non-null here. The stored entries are re-posted under RECOVERY
		// status: to balances unless the stored skip attribute is YES, and to the accounting
		// journal with an empty off-balance list. Entries are not registered again.
		List<EntryDtlIO> entryList = this.getListEntry();

		if (!entryList.isEmpty()) {

			List<EntryIn> txEntryLst = new ArrayList<>();

			for (EntryDtlIO entry : entryList) {
				txEntryLst.add(_setEntryIn(entry));
			}

			// 7.1. Balance Posting
			String balRflctnSkpYn = this.getExtendInfo(ArrTxXtnInfoCoreEnum.BALANCE_REFLECTION_SKIP_YN.getValue());

			if (StringCoreUtils.isEmpty(balRflctnSkpYn) || balRflctnSkpYn.equals(CCM01.NO)) {
				this.modifyBalByEntry(txEntryLst, this);
			}

			// 7.2. Registration of Accounting Journal
			// 7.2.1. Register Accounting Journal
			this._getArrTxJrnl().registerAccountingJournal(this.arrTxBsicIO, txEntryLst, arr, new ArrayList<EntryIn>());
		}

		// The arrangement recovers its own state before taxes are recovered.
		this.arr.doDtsRecovery(this);

		this._doRecoveryTax();

		// Because && binds tighter than ||, the cash-flow undo runs for every loan arrangement,
		// and for inner products only when their product type is after-manage.
		if (PdBizDscdEnum.LOAN.getValue().equals(this.arr.getBizDscd())
				|| PdBizDscdEnum.INNER_PD.getValue().equals(this.arr.getBizDscd())
						&& PdTypeCodeEnum.AFTER_MANAGE.getValue().equals(this.arr.getPdTpCd())) {
			this._getArrCashFlowMngr().undoCore(this);
		}

	}

	/**
	 * Copies a stored row into a basic record. A null remark becomes an empty string, and the GUID
	 * comes from the row's last-change GUID. Financial flag, slip code, check count, accrual flag,
	 * DTS flag and passbook flag are not copied, so the target keeps whatever it held before.
	 */
	private void _setTxBasic(StTxMIO stTxMIO, ArrTxBsicIO inArrTxBsicIO) throws BizApplicationException {

		inArrTxBsicIO.setInstCd(stTxMIO.getInstCd());
		inArrTxBsicIO.setArrId(stTxMIO.getArrId());
		inArrTxBsicIO.setTxDt(stTxMIO.getTxDt());
		inArrTxBsicIO.setTxSeqNbr(stTxMIO.getTxSeqNbr());
		inArrTxBsicIO.setTxCd(stTxMIO.getTxCd());
		inArrTxBsicIO.setRckngDt(stTxMIO.getRckngDt());
		inArrTxBsicIO.setCustId(stTxMIO.getCustId());
		inArrTxBsicIO.setTxCustId(stTxMIO.getTxCustId());
		inArrTxBsicIO.setTxStsCd(stTxMIO.getTxStsCd());
		inArrTxBsicIO.setChnlDscd(stTxMIO.getChnlDscd());
		inArrTxBsicIO.setTrmnlNbr(stTxMIO.getTrmnlNbr());
		inArrTxBsicIO.setTxDeptId(stTxMIO.getTxDeptId());
		inArrTxBsicIO.setTxHms(stTxMIO.getTxHms());
		inArrTxBsicIO.setTxStaffId(stTxMIO.getTxStaffId());
		inArrTxBsicIO.setTxRmkCntnt(stTxMIO.getTxRmkCntnt() == null ? "" : stTxMIO.getTxRmkCntnt());
		inArrTxBsicIO.setCrncyCd(stTxMIO.getCrncyCd());
		inArrTxBsicIO.setCashTrnsfrDscd(stTxMIO.getCashTrnsfrDscd());
		inArrTxBsicIO.setDpstWhdrwlDscd(stTxMIO.getDpstWhdrwlDscd());
		inArrTxBsicIO.setTxAmt(stTxMIO.getTxAmt());
		inArrTxBsicIO.setTxAfBal(stTxMIO.getTxAfBal());
		inArrTxBsicIO.setSlipNbr(stTxMIO.getSlipNbr());
		inArrTxBsicIO.setMthrArrId(stTxMIO.getMthrArrId());
		inArrTxBsicIO.setCntrprtArrId(stTxMIO.getCntrprtArrId());
		inArrTxBsicIO.setCntrprtTxDt(stTxMIO.getCntrprtTxDt());
		inArrTxBsicIO.setCntrprtTxSeqNbr(stTxMIO.getCntrprtTxSeqNbr());
		inArrTxBsicIO.setCnclCntrprtTxDt(stTxMIO.getCnclCntrprtTxDt());
		inArrTxBsicIO.setCnclCntrprtTxSeqNbr(stTxMIO.getCnclCntrprtTxSeqNbr());
		inArrTxBsicIO.setTxGuid(stTxMIO.getLastChngGuid());

	}

	/**
	 * modify Balance by Entry
	 * 
	 * @param List<EntryIn>
	 * @param ArrTxCoreImpl
	 * @throws BizApplicationException
	 */
	protected void modifyBalByEntry(List<EntryIn> txEntryLst, ArrTxCoreImpl arrTx) throws BizApplicationException {

		// Null or empty input posts nothing.
		if (txEntryLst == null || txEntryLst.isEmpty()) {
			return;
		}

		for (EntryIn entryIn : txEntryLst) {

			// 7.1.1. Balance processing by every entries
			if (arrTx.getArrCore().getBizDscd().equals(PdBizDscdEnum.DEPOSIT.getValue())
					&& entryIn.getAmtTpCd().equals(AmtTpCoreEnum.UNUSED_LIMIT_AMOUNT.getValue())) {
				continue;
			}

			this._getArrBalMngrImpl().applyEntryBal(entryIn, arrTx);

		}
	}

	/**
	 * Generation of Entry of Arrangement Tx
	 * 
	 * <ol>
	 * <li>Set Array of Entries</li>
	 * <li>Determine Accounting Journal Basic Area Value</li>
	 * <li>Register to Settlement area</li>
	 * <li>Generate Entry Batch</li>
	 * <li>Generate Tx Log</li>
	 * <li>Generate Accounting Item Balance</li>
	 * </ol>
	 * 
	 * 
	 * @param in
	 * @param arrTx
	 * @param cmnJrnzAreaList
	 * @param offBalanceEntryLst
	 * @throws BizApplicationException
	 */
	protected void registerEntry(ArrTxCrteIn in, ArrTxCoreImpl arrTx, List<CmnJrnzArea> cmnJrnzAreaList,
			List<EntryIn> offBalanceEntryLst, boolean isAccrual) throws BizApplicationException {

		// Entries are registered with a running sequence number that matches each entry to the
		// journal area produced for it by registerAccountingJournal.
		List<EntryIn> txEntryLst = in.getTxEntry();

		if (txEntryLst == null || txEntryLst.isEmpty()) {
			return;
		}

		if (logger.isDebugEnabled()) {
			logger.debug("## _createEntry [cmnJrnzAreaList] {}", cmnJrnzAreaList);
		}

		int entrySeqNbr = 0;

		for (EntryIn entryIn : txEntryLst) {

			// The if has no braces, so the unused-limit skip is guarded by the status test. It
			// applies to CANCEL, CORRECT, or RECOVERY without a cancel-counterpart date, and only
			// on deposit arrangements. In a NORMAL transaction the unused-limit entry is
			// registered.
			if ((TxStsCoreEnum.CANCEL.getValue().equals(this.arrTxBsicIO.getTxStsCd()))
					|| TxStsCoreEnum.CORRECT.getValue().equals(this.arrTxBsicIO.getTxStsCd())
					|| (this.arrTxBsicIO.getTxStsCd().equals(TxStsCoreEnum.RECOVERY.getValue())
							&& StringCoreUtils.isEmpty(this.arrTxBsicIO.getCnclCntrprtTxDt())))
				if ((entryIn.getAmtTpCd().equals(AmtTpCoreEnum.UNUSED_LIMIT_AMOUNT.getValue()))
						&& arr.getBizDscd().equals(PdBizDscdEnum.DEPOSIT.getValue())) {
					continue;
				}

			// 7.1.2. Entry Processing
			CmnJrnzArea cmnJrnzArea = cmnJrnzAreaList.get(entrySeqNbr);

			// A null journal area registers the entry without accounting division or item codes.
			if (cmnJrnzArea == null) {
				this._getEntryPrcs().registerEntry(entryIn, arrTx, entrySeqNbr, null, null, isAccrual);
			} else {
				this._getEntryPrcs().registerEntry(entryIn, arrTx, entrySeqNbr, cmnJrnzArea.getAcctgDscd(),
						cmnJrnzArea.getAcctgItmCd(), isAccrual);
			}
			entrySeqNbr++;
		}

		// 7.1.3 Unlinked Account Balance Allocation.
		// (Entries related to
		// unlinked account are stored into DB)
		boolean isBalUpdate = false;

		String updateBaseDt = null;

		// Deposits only: the balance base date is the reckoning date for an ordinary transaction.
		// For a cancel or correction, or a recovery that still links to a cancelled transaction,
		// it is the cancelled transaction's reckoning date, or its transaction date when no
		// reckoning date is stored.
		if (arr.getBizDscd().equals(PdBizDscdEnum.DEPOSIT.getValue())) {
			// in correction, cancelled transaction should update balance of the
			// same date. so If cancelled tranaction exist, make update base
			// date'

			if (!TxStsCoreEnum.CANCEL.getValue().equals(arrTx.getTxStsCd())
					&& !TxStsCoreEnum.CORRECT.getValue().equals(arrTx.getTxStsCd())
					&& !(TxStsCoreEnum.RECOVERY.getValue().equals(arrTx.getTxStsCd())
							&& !StringCoreUtils.isEmpty(arrTx.getCnclCntrprtTxDt()))) {

				updateBaseDt = arrTx.getRckngDt();

			} else {
				// correction

				ArrTxCore cnclArrTx = this._getArrTxMngrImpl().getArrTxCore(arrTx.getCnclCntrprtTxDt(),
						arrTx.getCnclCntrprtTxSeqNbr(), arrTx.getArrCore());

				if (StringCoreUtils.isEmpty(cnclArrTx.getRckngDt())) {
					updateBaseDt = arrTx.getCnclCntrprtTxDt(); // cancelled
																// transaction
																// date
				} else {
					updateBaseDt = cnclArrTx.getRckngDt(); // cancelled
															// transaction
															// reckoning date
				}
			}

			// A base date different from the transaction date means balances for an earlier day
			// changed. For example, a reckoning date two days before the transaction date triggers
			// this branch. When an overdraft link account exists, a zero-amount unused-limit entry
			// is posted so the balance manager recomputes the overdraft allowance.
			if (!updateBaseDt.equals(arrTx.getTxDt())) {

				// if update base date is different with completed balance check
				// date.
				// we should update completed date to correct overdraft
				// allowance amount
				ArrRltdArrCore rltdArr = arr.getActiveRelatedArrCoreAsSub(ArrArrRelCoreEnum.OVERDRAFT_LINK_ACCOUNT.getValue());

				if (rltdArr != null) {
					EntryIn limitAmtEntry = new EntryIn();
					limitAmtEntry.setAmtTpCd(AmtTpCoreEnum.UNUSED_LIMIT_AMOUNT.getValue());
					limitAmtEntry.setCrncyCd(arr.getCrncyCd());
					limitAmtEntry.setCashTrnsfrDscd(CashTrnsfrEnum.TRNSFR.getValue());
					limitAmtEntry.setTxAmt(BigDecimal.ZERO);

					if (logger.isDebugEnabled()) {
						logger.debug("## _createEntry [limitAmtEntry] {}", limitAmtEntry);
					}

					// Once the limit entry is posted, the off-balance loop below registers its
					// entries but skips their balance posting and accounting code update.
					isBalUpdate = true;

					this._getArrBalMngrImpl().applyEntryBal(limitAmtEntry, arrTx);

				}
			}
		}

		// Off-balance entries come from registerAccountingJournal. Each is registered with the
		// same sequence value, equal to the count of entries registered above, and with its own
		// accounting codes.
		if (offBalanceEntryLst != null && !offBalanceEntryLst.isEmpty()) {
			for (EntryIn entryIn : offBalanceEntryLst) {
				this._getEntryPrcs().registerEntry(entryIn, arrTx, entrySeqNbr, entryIn.getAcctgDscd(),
						entryIn.getAcctgItmCd(), isAccrual);

				// create accounting item balance
				if (!isBalUpdate) {
					// 7.2. Posting of Balance
					this._getArrBalMngrImpl().applyEntryBal(entryIn, arrTx);

					// For a managed current balance, the balance row takes the entry's accounting
					// division and item code, so it follows the journal just registered.
					if (this._getArrBalMngrImpl().isManagedBalance(arr, entryIn.getAmtTpCd(),
							BalTpCoreEnum.CURRENT.getValue())) {
						ArrBalCore arrBal = this._getArrBalMngrImpl().getArrBalCore(arr, entryIn.getAmtTpCd(),
								BalTpCoreEnum.CURRENT.getValue(), entryIn.getCrncyCd());
						arrBal.modifyAccountingItemCode(entryIn.getAcctgDscd(), entryIn.getAcctgItmCd());
					}
				}
			}
		}
	}

	/**
	 * Get the amount type code of the first principal or inter-office amount
	 * entry
	 * 
	 * @return String
	 */
	private String _getPrincipalAmountKind(ArrTxCrteIn in) {

		// Returns the amount type of the first principal or inter-office entry. For example,
		// [interest, principal, inter-office] gives principal; a list without either, or an empty
		// list, gives null.
		List<EntryIn> txEntryLst = in.getTxEntry();

		if (txEntryLst == null || txEntryLst.isEmpty()) {
			return null;
		}

		for (EntryIn entryIn : txEntryLst) {

			if (!(AmtTpCoreEnum.PRNCPL.getValue().equals(entryIn.getAmtTpCd()))
					&& !(AmtTpCoreEnum.INTER_OFFICE_AMOUNT.getValue().equals(entryIn.getAmtTpCd())))
				continue;
			return entryIn.getAmtTpCd();
		}
		return null;

	}

	/**
	 * checkServiceRestriction
	 * 
	 * @param arr
	 * @throws BizApplicationException
	 */
	protected void checkServiceRestriction(ArrRealCore arr) throws BizApplicationException {
		// The result of the check is not used; only the call itself, including any exception it
		// raises, matters here.
		_getSrvcRstrctn().isValidByPdCode(arr.getPdCd());
	}

	/**
	 * set transfer amount verification exclude
	 * 
	 * @throws BizApplicationException
	 */
	private void _setTransferAmountValidationExclude() throws BizApplicationException {

		// Delegates to the accounting component.
		_getAcctg().setTransferAmountValidationExclude();

	}

	/**
	 * modify Cancel Arrangement Tx Information
	 * 
	 * @param arrTxBsicIO
	 * @throws BizApplicationException
	 */
	private void _modifyCancelArrTxInformation(ArrTxBsicIO arrTxBsicIO) throws BizApplicationException {
		// Writes just the status and cancel-counterpart link for the row keyed by the record's
		// arrangement, date and sequence, plus context header columns. The ArrTxBiz call gets this
		// instance's arrangement even when the record is the cancelled transaction's, which
		// _cancel and doDtsTxRecovery pass in.
		StTxMIO stTxMIO = new StTxMIO();

		stTxMIO.setArrId(arrTxBsicIO.getArrId());
		stTxMIO.setTxDt(arrTxBsicIO.getTxDt());
		stTxMIO.setTxSeqNbr(arrTxBsicIO.getTxSeqNbr());
		stTxMIO.setCnclCntrprtTxDt(arrTxBsicIO.getCnclCntrprtTxDt());
		stTxMIO.setCnclCntrprtTxSeqNbr(arrTxBsicIO.getCnclCntrprtTxSeqNbr());
		stTxMIO.setTxStsCd(arrTxBsicIO.getTxStsCd());

		this._getCmnContext().setHeaderColumn(stTxMIO);

		this._getArrTxBiz().modifyCancelArrTx(stTxMIO, arr);
	}

	/**
	 * Modify Arrangement Tx remark and counterpart information
	 * 
	 * @param in
	 * @param arr
	 * @return StTxMIO
	 * @throws BizApplicationException
	 */
	private StTxMIO _modifyStTxM(ArrTxUpdtIn in, ArrRealCore arr) throws BizApplicationException {

		// Reads the stored row, replaces its remark and last-change timestamp, and replaces the
		// counterpart fields only when a counterpart arrangement id is supplied. It then persists
		// through modifyTxRmk and returns the updated row for _setTxBasic.
		this._checkInput(in.getTxDt(), in.getTxSeqNbr(), arr);

		StTxMIO stTxMIO = new StTxMIO();

		stTxMIO.setInstCd(this._getCmnContext().getInstCode());
		stTxMIO.setArrId(arr.getArrId());
		stTxMIO.setTxDt(in.getTxDt());
		stTxMIO.setTxSeqNbr(in.getTxSeqNbr());

		stTxMIO = _getArrTxBiz().getArrTx(stTxMIO, arr);

		if (stTxMIO == null) {
			throw new BizApplicationException("AAPSTE0020", new Object[] { in.getTxDt(), in.getTxSeqNbr() });
		}

		// The remark is replaced even when the input remark is null.
		stTxMIO.setTxRmkCntnt(in.getTxRmkCntnt());
		stTxMIO.setLastChngTmstmp(this._getCmnContext().getTxTimestamp());

		if (!StringCoreUtils.isEmpty(in.getCntrprtArrId())) {
			stTxMIO.setCntrprtArrId(in.getCntrprtArrId());
			stTxMIO.setCntrprtTxDt(in.getCntrprtTxDt());
			stTxMIO.setCntrprtTxSeqNbr(in.getCntrprtTxSeqNbr());
		}

		this._getArrTxBiz().modifyTxRmk(stTxMIO, arr);

		return stTxMIO;
	}

	/**
	 * checkInput
	 * 
	 * @param ArrTxCrteIn
	 * @throws BizApplicationException
	 */
	protected void checkInput(ArrTxCrteIn in, ArrRealCore arr) throws BizApplicationException {

		// A null arrangement is rejected before anything reads from it.
		if (arr == null) {
			throw new BizApplicationException("AAPARE0007", null);
		}

		// Only NORMAL, CANCEL, CORRECT, INTERNAL and RECOVERY are accepted as the new
		// transaction's status.
		if (!TxStsCoreEnum.NORMAL.getValue().equals(in.getTxStsCd())
				&& !TxStsCoreEnum.CANCEL.getValue().equals(in.getTxStsCd())
				&& !TxStsCoreEnum.CORRECT.getValue().equals(in.getTxStsCd())
				&& !TxStsCoreEnum.INTERNAL.getValue().equals(in.getTxStsCd())
				&& !TxStsCoreEnum.RECOVERY.getValue().equals(in.getTxStsCd())) {
			throw new BizApplicationException("AAPCME0001", new Object[] { "@txStsCd", in.getTxStsCd() });

		}

		// Dates are compared with String.compareTo, which orders them correctly only when all
		// dates share one fixed-width format. A reckoning date after the context transaction date
		// raises an error.
		if ((!StringCoreUtils.isEmpty(in.getRckngDt()))
				&& this._getCmnContext().getTxDate().compareTo(in.getRckngDt()) < 0) {
			throw new BizApplicationException("AAPSTE0015", null);
		}

		// Entered for a back-dated reckoning transaction or for the cancellation of a transaction
		// from another day. In that case the service must allow reckoning, and the effective date
		// must respect the arrangement's start and the last interest calculation.
		if ((!StringCoreUtils.isEmpty(in.getRckngDt())) && (this._getCmnContext().getTxDate().compareTo(in.getRckngDt()) != 0)
				|| (!StringCoreUtils.isEmpty(in.getCnclCntrprtTxDt())) && (this._getCmnContext().getTxDate().compareTo(
						in.getCnclCntrprtTxDt()) != 0)) {

			String rckngDt = null;

			// A past-dated cancellation takes precedence: its counterpart date becomes the
			// effective reckoning date. For example, cancelling a transaction from three days ago
			// checks against that day even when no reckoning date was given.
			if (!StringCoreUtils.isEmpty(in.getCnclCntrprtTxDt())
					&& this._getCmnContext().getTxDate().compareTo(in.getCnclCntrprtTxDt()) != 0) {// cancellation
																									// of a
																									// past-dated
																									// transaction
				rckngDt = in.getCnclCntrprtTxDt();
			} else {// reckoning transaction
				rckngDt = in.getRckngDt();
			}
			String rckngTxAblYn = _getSrvcPrfl().getInstServiceProfile(this._getCmnContext().getInstCode(), in.getTxCd(),
					SrvcPrflAtrbtEnum.RECKONING_TRANSACTION_ABLE_YN.getValue());
			// A missing profile value counts as not allowed.
			if (StringCoreUtils.isEmpty(rckngTxAblYn) || rckngTxAblYn.equals(CCM01.NO)) {
				throw new BizApplicationException("AAPSTE0136", new Object[] { in.getTxCd() });
			}

			// Inquiring Basic Date from Arrangement Information
			String baseDt = StringUtils.isEmpty(arr.getArrOpnDt()) ? arr.getArrStsDt() : arr.getArrOpnDt();
			if (baseDt.compareTo(rckngDt) > 0) {
				throw new BizApplicationException("AAPSTE0147", new Object[] { baseDt, rckngDt });
			}

			// For demand deposits the reckoning date may not precede the last
			// interest calculation date
			if (arr.getBizDscd().equals(PdBizDscdEnum.DEPOSIT.getValue())
					&& arr.getPdTpCd().equals(PdTypeCodeEnum.DPST_DEMAND.getValue())) {
				// For demand deposits, a date earlier than the stored last interest calculation
				// date is rejected. With no stored value the check is skipped.
				String lastIntCalcnDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue());
				if (lastIntCalcnDt != null) {
					if (lastIntCalcnDt.compareTo(rckngDt) > 0) {
						throw new BizApplicationException("AAPSTE0143", new Object[] { lastIntCalcnDt });
					}
				}
			}
		}

		// INTERNAL transactions must carry no entries.
		if (in.getTxStsCd().equals(TxStsCoreEnum.INTERNAL.getValue()) && in.getTxEntry() != null
				&& !in.getTxEntry().isEmpty()) {
			throw new BizApplicationException("AAPSTE0155", null);
		}

		// The entry list must be non-null.
		for (EntryIn entry : in.getTxEntry()) {

			// Negative amounts fail, while zero passes. The transfer amount must be at least the
			// other-bank check deposit amount; for example, transfer 50 with check deposit 80
			// fails. Currency, cash/transfer code and direction are required.
			if (BigDecimal.ZERO.compareTo(entry.getTxAmt()) > 0) {
				throw new BizApplicationException("AAPSTE0149", new Object[] { entry.getTxAmt() });
			}

			if (entry.getTrnsfrAmt().compareTo(entry.getOthrBnkChkDpstAmt()) < 0) {
				throw new BizApplicationException("AAPCME0002", new Object[] { "@othrBnkChkDpstAmt" });
			}

			if (StringCoreUtils.isEmpty(entry.getCrncyCd())) {
				throw new BizApplicationException("AAPSVE0012", new Object[] { "@crncyCd" });
			}

			if (StringCoreUtils.isEmpty(entry.getCashTrnsfrDscd())) {
				throw new BizApplicationException("AAPSVE0012", new Object[] { "@cashTrnsfrDscd" });
			}

			if (StringCoreUtils.isEmpty(entry.getDpstWhdrwlDscd())) {
				throw new BizApplicationException("AAPSVE0012", new Object[] { "@dpstWhdrwlDscd" });
			}
		}

		// Either a counterpart date or a positive sequence triggers the lookup, and a missing
		// cancelled transaction raises an error.
		if (!StringCoreUtils.isEmpty(in.getCnclCntrprtTxDt()) || in.getCnclCntrprtTxSeqNbr() > 0) {
			ArrTxCore originalTx = this._getArrTxMngrImpl().getArrTxCore(in.getCnclCntrprtTxDt(),
					in.getCnclCntrprtTxSeqNbr(), arr);

			if (originalTx == null) {
				throw new BizApplicationException("AAPSTE0122", null); // cancelled transaction doesn't exist
			}
		}

	}

	/**
	 * set Tx Basic
	 * 
	 * @param ArrTxCrteIn in
	 * @param ArrTxBsicIO arrTxBsicIO
	 * @param arr
	 * @throws BizApplicationException
	 */
	private void _setTxBasic(ArrTxCrteIn in, ArrTxBsicIO inArrTxBsicIO, ArrRealCore arr) throws BizApplicationException {

		// When several accrual attributes are present, the last one wins.
		if (in.getXtnInfo() != null) {

			for (ArrTxXtnCntntIn cntntIn : in.getXtnInfo()) {

				if (cntntIn.getXtnAtrbtNm().equals(ArrTxXtnInfoCoreEnum.ACCRUAL_YN.getValue())) {

					inArrTxBsicIO.setAccrualYn(cntntIn.getXtnAtrbtCntnt());

				}

			}
		}

		inArrTxBsicIO.setInstCd(this._getCmnContext().getInstCode());
		inArrTxBsicIO.setArrId(arr.getArrId());
		// Institution, date, channel and time come from the current context, not from the input.
		// The transaction date is the context date even for a back-dated reckoning.
		inArrTxBsicIO.setTxDt(this._getCmnContext().getTxDate());
		inArrTxBsicIO.setTxSeqNbr(in.getTxSeqNbr());
		inArrTxBsicIO.setTxCd(in.getTxCd());
		// An empty reckoning date defaults to the context transaction date.
		inArrTxBsicIO.setRckngDt(
				StringCoreUtils.isEmpty(in.getRckngDt()) ? this._getCmnContext().getTxDate() : in.getRckngDt());
		inArrTxBsicIO.setCustId(in.getCustId());
		inArrTxBsicIO.setTxCustId(in.getTxCustId());
		inArrTxBsicIO.setTxStsCd(in.getTxStsCd());
		inArrTxBsicIO.setChnlDscd(this._getCmnContext().getChannelDscd());
		inArrTxBsicIO.setTrmnlNbr(in.getTrmnlNbr());
		// The context department is the default; a non-empty branch code in the input overrides
		// it, and an input staff id likewise overrides the context staff.
		inArrTxBsicIO.setTxDeptId(this._getCmnContext().getDeptId());

		if (!StringCoreUtils.isEmpty(in.getTxBrnchCd())) {
			inArrTxBsicIO.setTxDeptId(in.getTxBrnchCd());
		}

		inArrTxBsicIO.setTxHms(this._getCmnContext().getTxHhmmss());
		inArrTxBsicIO.setTxStaffId(this._getCmnContext().getStaffId());
		inArrTxBsicIO.setTxRmkCntnt(in.getTxRmkCntnt());
		inArrTxBsicIO.setCrncyCd(in.getCrncyCd());

		if (!StringCoreUtils.isEmpty(in.getTxStaffId())) {
			inArrTxBsicIO.setTxStaffId(in.getTxStaffId());
		}

		// Falls back to the arrangement currency only when the input currency is null; an empty
		// string is kept.
		if (inArrTxBsicIO.getCrncyCd() == null) {
			inArrTxBsicIO.setCrncyCd(arr.getCrncyCd());
		}

		// _cancel sets this to the original's GUID. For other inputs it is whatever the caller
		// supplied.
		inArrTxBsicIO.setTxGuid(in.getOrgnlTxGuid());
		inArrTxBsicIO.setSlipNbr(in.getSlipNbr());

		ArrRealCore mthrArr = arr.getMthrArrCore();

		// An arrangement without a mother arrangement gets an empty id rather than null.
		inArrTxBsicIO.setMthrArrId(mthrArr == null ? "" : mthrArr.getArrId());
		inArrTxBsicIO.setCntrprtArrId(in.getCntrprtArrId());
		inArrTxBsicIO.setCntrprtTxDt(in.getCntrprtTxDt());
		inArrTxBsicIO.setCntrprtTxSeqNbr(in.getCntrprtTxSeqNbr());
		inArrTxBsicIO.setCnclCntrprtTxDt(in.getCnclCntrprtTxDt());
		inArrTxBsicIO.setCnclCntrprtTxSeqNbr(in.getCnclCntrprtTxSeqNbr());
		inArrTxBsicIO.setPsbkOutpTrgtYn(in.getPsbkOutpTrgtYn());

		String financialTxYn = null;

		// Batch channels are never treated as financial. Other channels read the service profile,
		// and an empty value becomes NO.
		if (this._getCmnContext().isChannelBatch()) {
			financialTxYn = null;
		} else {
			financialTxYn = this._getSrvcPrfl().getInstServiceProfile(this._getCmnContext().getInstCode(), in.getTxCd(),
					SrvcPrflAtrbtEnum.FINANCIAL_TRANSACTION_YN.getValue());

		}

		inArrTxBsicIO.setFnclTxYn(StringCoreUtils.isEmpty(financialTxYn) ? CCM01.NO : financialTxYn);

		BigDecimal cashAmt = BigDecimal.ZERO;
		BigDecimal trnsfrAmt = BigDecimal.ZERO;
		BigDecimal txAmt = BigDecimal.ZERO;

		String instCrncyCd = this._getCalculatorCommonUtil()
				.getInstParmValue(InstParamEnum.INSTITUTION_BASE_CURRENCY_CODE.getValue());

		// A domestic-currency arrangement is one whose currency equals the institution base
		// currency parameter.
		boolean isDmstcCrncy = instCrncyCd.equals(arr.getCrncyCd());

		String cashTrnsfrDscd = null;

		// Cash and transfer totals cover every entry except unused-limit ones, and the
		// cash/transfer code is taken from the last such entry. The transaction amount sums only
		// principal and inter-office entries, whose last one also sets the direction code. For
		// example, principal (cash 100, transfer 0, amount 100) plus fee (cash 0, transfer 5)
		// gives cash 100, transfer 5, amount 100.
		for (EntryIn entryIn : in.getTxEntry()) {

			if (!entryIn.getAmtTpCd().equals(AmtTpCoreEnum.UNUSED_LIMIT_AMOUNT.getValue())) {
				cashAmt = cashAmt.add(entryIn.getCashAmt() == null ? BigDecimal.ZERO : entryIn.getCashAmt());
				trnsfrAmt = trnsfrAmt.add(entryIn.getTrnsfrAmt() == null ? BigDecimal.ZERO : entryIn.getTrnsfrAmt());

				cashTrnsfrDscd = entryIn.getCashTrnsfrDscd();

			}

			if (!(AmtTpCoreEnum.PRNCPL.getValue().equals(entryIn.getAmtTpCd()))
					&& !(AmtTpCoreEnum.INTER_OFFICE_AMOUNT.getValue().equals(entryIn.getAmtTpCd())))
				continue;
			inArrTxBsicIO.setDpstWhdrwlDscd(entryIn.getDpstWhdrwlDscd());
			txAmt = txAmt.add(entryIn.getTxAmt());
		}

		inArrTxBsicIO.setTxAmt(txAmt);
		// The after-balance starts at zero and is filled later in createArrTx only when that step
		// computes it.
		inArrTxBsicIO.setTxAfBal(BigDecimal.ZERO);

		// Foreign-currency arrangements take the last entry's code. Domestic ones use the totals:
		// cash and transfer both positive gives MIX, cash only gives CASH, and no cash gives
		// TRNSFR. The example above gives MIX. With no entries the code stays unset.
		if (in.getTxEntry() != null && !in.getTxEntry().isEmpty()) {
			if (!isDmstcCrncy) {
				inArrTxBsicIO.setCashTrnsfrDscd(cashTrnsfrDscd);
			} else if (cashAmt.compareTo(BigDecimal.ZERO) > 0) {
				inArrTxBsicIO.setCashTrnsfrDscd(trnsfrAmt.compareTo(BigDecimal.ZERO) > 0 ? CashTrnsfrEnum.MIX.getValue()
						: CashTrnsfrEnum.CASH.getValue());
			} else {
				inArrTxBsicIO.setCashTrnsfrDscd(CashTrnsfrEnum.TRNSFR.getValue());
			}
		}
	}

	/**
	 * _checkInput Common Input Value Check
	 * 
	 * @param txDt
	 * @param txSeqNbr
	 * @param arr
	 * @throws BizApplicationException
	 */
	private void _checkInput(String txDt, int txSeqNbr, ArrRealCore arr) throws BizApplicationException {

		// Shared key checks for reads and updates: arrangement present, date valid per
		// DateCoreUtils, sequence strictly positive.
		if (arr == null) {
			throw new BizApplicationException("AAPARE0007", null);
		}

		if (!DateCoreUtils.isValidDate(txDt)) {
			throw new BizApplicationException("AAPCME0001", new Object[] { "Transaction Date", txDt });
		}

		if (txSeqNbr <= 0) {
			throw new BizApplicationException("AAPCME0001", new Object[] { "Transaction Sequence Number", txSeqNbr });
		}

	}

	/**
	 * Validate Extended Supplementary Information
	 * 
	 * @param txXtnInfoLst
	 * @param arr
	 * @throws BizApplicationException
	 */
	protected void validateExtendInformation(List<ArrTxXtnCntntIn> txXtnInfoLst, ArrRealCore arr)
			throws BizApplicationException {

		// Nothing to validate when no attributes are sent.
		if (txXtnInfoLst == null || txXtnInfoLst.isEmpty()) {

			return;
		}

		for (ArrTxXtnCntntIn arrTxXtnCntntIn : txXtnInfoLst) {

			// Both the name and the value must be non-empty. The error reports the name and
			// whether the value was empty.
			if (StringCoreUtils.isEmpty(arrTxXtnCntntIn.getXtnAtrbtNm())
					|| StringCoreUtils.isEmpty(arrTxXtnCntntIn.getXtnAtrbtCntnt())) {
				throw new BizApplicationException("AAPCME0062", new Object[] { "StTxM", arrTxXtnCntntIn.getXtnAtrbtNm(),
						StringCoreUtils.isEmpty(arrTxXtnCntntIn.getXtnAtrbtCntnt()) });
			}

			if (logger.isDebugEnabled()) {
				logger.debug("jdoejdoe : txXtnInfo : {}", txXtnInfo);
			}

			// Each attribute must be valid for the arrangement's product; the error names the
			// attribute and the product code.
			if (!_getAtrbtChk().isTxAttributeValid(arrTxXtnCntntIn.getXtnAtrbtNm(), arrTxXtnCntntIn.getXtnAtrbtCntnt(),
					arr.getPd())) {
				throw new BizApplicationException("AAPSTE0004",
						new Object[] { arrTxXtnCntntIn.getXtnAtrbtNm(), arr.getPdCd() });
			}

		}

	}

	/**
	 * set cancelled arrangement transaction information
	 * 
	 * @param txStsCd
	 * @param txDt
	 * @param txSeqNbr
	 * @param inArrTxBsicIO
	 * @throws BizApplicationException
	 */
	protected void setCancelArrTxInformation(String txStsCd, String txDt, int txSeqNbr, ArrTxBsicIO inArrTxBsicIO)
			throws BizApplicationException {
		// Cancelled transaction basic information modification

		if (TxStsCoreEnum.RECOVERY.getValue().equals(txStsCd)) {

			// Status mapping: RECOVERY stays RECOVERY, CORRECT becomes CORRECTED, CANCEL becomes
			// CANCELED, and CANCELED or CORRECTED revert to NORMAL. Any other status leaves the
			// record's status as it is. The link and the persistence below run in every case.
			inArrTxBsicIO.setTxStsCd(TxStsCoreEnum.RECOVERY.getValue());

		} else if (TxStsCoreEnum.CORRECT.getValue().equals(txStsCd)) {

			inArrTxBsicIO.setTxStsCd(TxStsCoreEnum.CORRECTED.getValue());

		} else if (TxStsCoreEnum.CANCEL.getValue().equals(txStsCd)) {

			inArrTxBsicIO.setTxStsCd(TxStsCoreEnum.CANCELED.getValue());

		} else if (TxStsCoreEnum.CANCELED.getValue().equals(txStsCd)
				|| TxStsCoreEnum.CORRECTED.getValue().equals(txStsCd)) {

			inArrTxBsicIO.setTxStsCd(TxStsCoreEnum.NORMAL.getValue());
		}

		// The given date and sequence replace the link; a null date with 0 clears it.
		inArrTxBsicIO.setCnclCntrprtTxDt(txDt);
		inArrTxBsicIO.setCnclCntrprtTxSeqNbr(txSeqNbr);

		this._modifyCancelArrTxInformation(inArrTxBsicIO);

	}

	/**
	 * Set Entry In
	 * 
	 * @param entry
	 * @return EntryIn
	 */
	private EntryIn _setEntryIn(EntryDtlIO entry) {

		// Only these fields are carried over. Accounting codes are not, so registerEntry takes
		// them from the journal area produced for the new transaction.
		EntryIn out = new EntryIn();

		out.setAmtTpCd(entry.getAmtTpCd());
		out.setCrncyCd(entry.getCrncyCd());
		out.setDpstWhdrwlDscd(entry.getDpstWhdrwlDscd());
		out.setCashTrnsfrDscd(entry.getCashTrnsfrDscd());
		out.setTxAmt(entry.getTxAmt());
		out.setChkAmt(entry.getChkAmt());
		out.setOthrChkAmt(entry.getOthrChkAmt());
		out.setCashAmt(entry.getCashAmt());
		out.setTrnsfrAmt(entry.getTrnsfrAmt());
		out.setBaseCrncyCashAmt(entry.getBaseCrncyCashAmt());
		out.setBaseCrncyTrnsfrAmt(entry.getBaseCrncyTrnsfrAmt());
		out.setFrgnCashCnvrtdAmt(entry.getFrgnCashCnvrtdAmt());
		out.setFrgnTrnsfrCnvrtdAmt(entry.getFrgnTrnsfrCnvrtdAmt());
		out.setExRtInfoList(entry.getExRtInfoList());

		return out;
	}

	/**
	 * Check Arrangement cancelled transaction
	 * 
	 * @param ArrTxBsicIO
	 * @return true if the transaction is of today (cancel), false if past
	 *         (correct)
	 * @throws BizApplicationException
	 * 
	 */
	protected boolean checkInputForCancel(ArrTxBsicIO arrTxBsicIO, ArrRealCore arr) throws BizApplicationException {

		// Only NORMAL and INTERNAL transactions can be cancelled; an already cancelled, corrected
		// or recovered one is refused.
		if (!TxStsCoreEnum.INTERNAL.getValue().equals(arrTxBsicIO.getTxStsCd())
				&& !TxStsCoreEnum.NORMAL.getValue().equals(arrTxBsicIO.getTxStsCd())) {
			throw new BizApplicationException("AAPSTE0196", new Object[] { arrTxBsicIO.getTxStsCd() });
		}

		String cancelAblYn = this._getSrvcPrfl().getInstServiceProfile(this._getCmnContext().getInstCode(),
				arrTxBsicIO.getTxCd(), SrvcPrflAtrbtEnum.CANCEL_ABLE_YN.getValue());
		// A missing profile value counts as not cancellable.
		if (cancelAblYn == null || cancelAblYn.equals(CCM01.NO)) {
			throw new BizApplicationException("AAPSTE0133", new Object[] { arrTxBsicIO.getTxCd() });
		}

		String cncltnOrderDsrgrdYn = this._getCncltnOrderDsrgrdYn(arr);

		// When the product rule ignores cancellation order, any transaction dated on or after the
		// last interest calculation date can be cancelled. Without that date, the opening date or
		// status date is used. Otherwise a non-internal transaction must be the arrangement's last
		// cancellable transaction, matched on both date and sequence number.
		if (cncltnOrderDsrgrdYn.equals(CCM01.YES)) {
			String lastIntCalcnDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue());
			if (lastIntCalcnDt == null) {
				lastIntCalcnDt = StringCoreUtils.isEmpty(arr.getArrOpnDt()) ? arr.getArrStsDt() : arr.getArrOpnDt();
			}

			if (lastIntCalcnDt.compareTo(arrTxBsicIO.getTxDt()) > 0) {
				throw new BizApplicationException("AAPSTE0132", new Object[] { lastIntCalcnDt });
			}
		} else if (!TxStsCoreEnum.INTERNAL.getValue().equals(arrTxBsicIO.getTxStsCd())) {

			ArrTxCore arrTx = this._getArrTxMngrImpl().getCancelableLastTxCore(arr); // last cancelable transaction

			if (arrTx == null) {
				throw new BizApplicationException("AAPSTE0018", new Object[] { "@lastNrmlTx", arrTxBsicIO.getTxDt() });
			}

			if (logger.isDebugEnabled()) {

				logger.debug("===arrTxBsicIO.getTxDt(): {}", arrTxBsicIO.getTxDt());
				logger.debug("===arrTx.getTxDt(): {}", arrTx.getTxDt());
				logger.debug("===arrTxBsicIO.getTxSeqNbr(): {}", arrTxBsicIO.getTxSeqNbr());
				logger.debug("===arrTx.getTxSeqNbr(): {}", arrTx.getTxSeqNbr());
			}

			if (!(arrTx.getTxDt().equals(arrTxBsicIO.getTxDt()) && arrTx.getTxSeqNbr().equals(arrTxBsicIO.getTxSeqNbr()))) {
				throw new BizApplicationException("AAPCME0019", new Object[] { "@cncl", "@lastNrmlTx" });
			}
		}

		boolean todayYn = false;

		// determine whether the transaction is of today
		if (arrTxBsicIO.getTxDt().compareTo(this._getCmnContext().getTxDate()) == 0) {
			todayYn = true; // today transaction
		} else if (arrTxBsicIO.getTxDt().compareTo(this._getCmnContext().getTxDate()) < 0) {
			todayYn = false;
		} else {
			// future-dated transaction
		throw new BizApplicationException("AAPARE0096", new Object[] { arrTxBsicIO.getTxDt(), arrTxBsicIO.getArrId() });
		}
		return todayYn;

	}

	/**
	 * Get cancellation order disregard flag from the arrangement product rule
	 * 
	 * @param arr
	 * @throws BizApplicationException
	 */
	private String _getCncltnOrderDsrgrdYn(ArrRealCore arr) throws BizApplicationException {

		String arrPdRuleCntnt = this._getArrPdRule()
				.getProductRuleValueByArrPdRuleTpWithOutException(
						ArrPdRuleTpCoreEnum.CANCEL_ORDER_IGNORE_YN.getValue(), arr.getBizDscd(), arr.getPdTpCd(),
						arr.getPdTmpltCd(), arr.getPdCd());

		// Anything other than YES, including a missing rule, counts as NO.
		return CCM01.YES.equals(arrPdRuleCntnt) ? CCM01.YES : CCM01.NO;
	}

	/**
	 * Registration of Arrangement Tx
	 * 
	 * @param arrTxBsicIO Arrangement Transaction Basic Area
	 * @throws BizApplicationException
	 * @return void
	 */
	protected void registerArrTx(ArrTxBsicIO arrTxBsicIO, ArrRealCore arr, boolean isAccrual)
			throws BizApplicationException {

		// Copies the basic record into a row with header columns and writes it through ArrTxBiz.
		// The accrual flag is passed on to the write.
		StTxMIO stTxMIO = new StTxMIO();

		this._getCmnContext().setHeaderColumn(stTxMIO);

		stTxMIO.setArrId(arr.getArrId());
		stTxMIO.setTxDt(arrTxBsicIO.getTxDt());
		stTxMIO.setTxSeqNbr(arrTxBsicIO.getTxSeqNbr());
		stTxMIO.setTxCd(arrTxBsicIO.getTxCd());
		stTxMIO.setRckngDt(arrTxBsicIO.getRckngDt());
		stTxMIO.setCustId(arrTxBsicIO.getCustId());
		stTxMIO.setTxCustId(arrTxBsicIO.getTxCustId());
		stTxMIO.setTxStsCd(arrTxBsicIO.getTxStsCd());
		stTxMIO.setChnlDscd(arrTxBsicIO.getChnlDscd());
		stTxMIO.setTrmnlNbr(arrTxBsicIO.getTrmnlNbr());
		stTxMIO.setTxDeptId(arrTxBsicIO.getTxDeptId());
		stTxMIO.setTxHms(arrTxBsicIO.getTxHms());
		stTxMIO.setTxStaffId(arrTxBsicIO.getTxStaffId());
		stTxMIO.setTxRmkCntnt(arrTxBsicIO.getTxRmkCntnt());
		stTxMIO.setCrncyCd(arrTxBsicIO.getCrncyCd());
		stTxMIO.setCashTrnsfrDscd(arrTxBsicIO.getCashTrnsfrDscd());
		stTxMIO.setDpstWhdrwlDscd(arrTxBsicIO.getDpstWhdrwlDscd());
		stTxMIO.setTxAmt(arrTxBsicIO.getTxAmt());
		stTxMIO.setTxAfBal(arrTxBsicIO.getTxAfBal());
		stTxMIO.setSlipNbr(arrTxBsicIO.getSlipNbr());
		stTxMIO.setMthrArrId(arrTxBsicIO.getMthrArrId());
		stTxMIO.setCntrprtArrId(arrTxBsicIO.getCntrprtArrId());
		stTxMIO.setCntrprtTxDt(arrTxBsicIO.getCntrprtTxDt());
		stTxMIO.setCntrprtTxSeqNbr(arrTxBsicIO.getCntrprtTxSeqNbr());
		stTxMIO.setCnclCntrprtTxDt(arrTxBsicIO.getCnclCntrprtTxDt());
		stTxMIO.setCnclCntrprtTxSeqNbr(arrTxBsicIO.getCnclCntrprtTxSeqNbr());
		stTxMIO.setFnclTxYn(arrTxBsicIO.getFnclTxYn());
		stTxMIO.setPsbkOutpTrgtYn(arrTxBsicIO.getPsbkOutpTrgtYn());

		int updateCount = _getArrTxBiz().modifyArrTx(stTxMIO, arr, isAccrual);

		// A write that touches no row is treated as a failure.
		if (updateCount == 0) {
			throw new BizApplicationException("AAPACE1001", null);
		}

	}

	/**
	 * get Arrangement Tx After Balance
	 * 
	 * @param ArrTxBsicIO arrTxBsicIO
	 * @param arr
	 * @return BigDecimal
	 */
	private BigDecimal _getArrTxAfBal(ArrTxBsicIO arrTxBsicIO, ArrRealCore arr, String amtTpCd)
			throws BizApplicationException {

		// The principal path runs for a null or principal amount type: last principal balance
		// minus any child loan principal. For example, 1000 with a child loan principal of 300
		// gives 700. The inter-office path adds the current inter-office balance. Each path runs
		// only when that balance is managed; otherwise the result stays 0.
		BigDecimal lastBal = BigDecimal.ZERO;

		if (amtTpCd == null || AmtTpCoreEnum.PRNCPL.getValue().equals(amtTpCd)) {
			if (_getArrBalMngrImpl().isManagedBalance(arr, (AmtTpCoreEnum.PRNCPL.getValue()),
					BalTpCoreEnum.CURRENT.getValue())) {

				ArrBalCore arrBal = this._getArrBalMngrImpl().getArrPrincipalBalCore(arr, arrTxBsicIO.getCrncyCd());

				lastBal = arrBal.getLastBal();// Balance after transaction

				// If arrangement is loan account, it should be recalculated
				// loan principal
				if (arrBal != null) {
					BigDecimal loanBal = arrBal.getChildLoanPrincipalBal();

					if (loanBal != null)
						lastBal = lastBal.add(loanBal.negate());
				}
			}
		}

		if (AmtTpCoreEnum.INTER_OFFICE_AMOUNT.getValue().equals(amtTpCd)) {
			if (_getArrBalMngrImpl().isManagedBalance(arr, (AmtTpCoreEnum.INTER_OFFICE_AMOUNT.getValue()),
					BalTpCoreEnum.CURRENT.getValue())) {

				ArrBalCore intrOfcBal = this._getArrBalMngrImpl().getArrBalCore(arr,
						AmtTpCoreEnum.INTER_OFFICE_AMOUNT.getValue(), BalTpCoreEnum.CURRENT.getValue(),
						arrTxBsicIO.getCrncyCd());
				if (intrOfcBal != null) {
					lastBal = lastBal.add(intrOfcBal.getLastBal());
				}
			}
		}
		return lastBal;
	}

	/**
	 * register Arrangement Tx Extended Information
	 * 
	 * @param ArrTxCore arrTx
	 * @param List<ArrTxXtnCntntIn> txXtnInfoLst
	 * @throws BizApplicationException
	 */
	protected void registerArrTxExtendInformation(ArrTxCore arrTx, List<ArrTxXtnCntntIn> txXtnInfoLst,
			boolean isAccrual) throws BizApplicationException {

		// The map is replaced even for an empty list, so the reads that follow in createArrTx find
		// a map and do not go to storage. Duplicate names keep the last value in the map, while
		// the full list is passed on for registration.
		this.txXtnInfoHash = new HashMap<>();

		if (txXtnInfoLst == null || txXtnInfoLst.isEmpty()) {
			return;
		}

		for (ArrTxXtnCntntIn arrTxXtnCntntIn : txXtnInfoLst) {
			txXtnInfoHash.put(arrTxXtnCntntIn.getXtnAtrbtNm(), arrTxXtnCntntIn.getXtnAtrbtCntnt());
		}

		_getTxXtnInfo().registerTxXtnInfo(arrTx, txXtnInfoLst, isAccrual);

	}

	/**
	 * get Slip Number
	 * 
	 * @param arrTxBsicIO
	 * @return String
	 */
	private String _getSlipNbr(ArrTxBsicIO arrTxBsicIO, boolean isCreate) throws BizApplicationException {

		// An existing slip number, such as one set from the create input, is kept as is.
		String slipNbr = arrTxBsicIO.getSlipNbr();

		// If slip number has already been issued, the slip number will be used.

		if (!StringCoreUtils.isEmpty(slipNbr)) {
			return slipNbr;
		}

		if (!isCreate) {

			// Cancellation / correction

			if (TxStsCoreEnum.CANCEL.getValue().equals(arrTxBsicIO.getTxStsCd())
					|| TxStsCoreEnum.CORRECT.getValue().equals(arrTxBsicIO.getTxStsCd())) {

				int cnt = 0;

				if (this._getCmnContext().isDistributed()) {

					ArrTxCore cancelledTx = this.getCancelledTxCore();

					// distributed transaction should search from cancelled
					// transaction branch
					cnt = _getAcctg().getAcctgLogCount(arrTxBsicIO.getTxGuid(), cancelledTx.getTxBrnchCd());

				} else {
					cnt = _getAcctg().getAcctgLogCount(arrTxBsicIO.getTxGuid());
				}

				if (cnt > 0) {
					isCreate = true;
				}
			}

			// Slip Determination
			else {

				if (StringCoreUtils.isEmpty(arrTxBsicIO.getSlipDscd())
						|| arrTxBsicIO.getSlipDscd().equals(SlipDscdEnum.SLIP_WITH_PRINT.getValue())) {
					isCreate = true;
				}
			}
		}

		// Even when issuing is requested, a number is produced only when SlipCore's distinction
		// for a normal transaction is a print slip. Otherwise the result stays empty.
		if (isCreate) {

			SlipDscdEnum slipDscdEnum = this._getSlip().getSlipDistiction(null, null, NrmlCnclCrctnDscdEnum.NORMAL,
					null, null, null, null);

			// Slip Processing
			if (slipDscdEnum.equals(SlipDscdEnum.SLIP_WITH_PRINT)) {
				slipNbr = this._numberingSlipNumber(arrTxBsicIO.getChkCnt());
			}
		}

		// These logs read the record, whose slip number is set by the caller only after this
		// method returns.
		if (logger.isDebugEnabled()) {
			logger.debug("===arrTxBsicIO.getSlipDscd(): {}", arrTxBsicIO.getSlipDscd());
			logger.debug("===arrTxBsicIO.getSlipNbr(): {}", arrTxBsicIO.getSlipNbr());
		}

		return slipNbr;
	}

	/**
	 * number slip no
	 * 
	 * @param chkCnt
	 * @return String
	 * @throws BizApplicationException
	 */
	private String _numberingSlipNumber(int chkCnt) throws BizApplicationException {

		// The key uses the business date and the context department and staff, not the record's
		// transaction date or branch. It is marked as before closing.
		SlipNbrMgmtNbrKeyIn slipNbrMgmtNbrKeyIn = new SlipNbrMgmtNbrKeyIn();

		slipNbrMgmtNbrKeyIn.setInstCd(this._getCmnContext().getInstCode());
		slipNbrMgmtNbrKeyIn.setBaseDt(this._getCmnContext().getBusinessDate());
		slipNbrMgmtNbrKeyIn.setBrnchCd(this._getCmnContext().getDeptId()); // Branch
		slipNbrMgmtNbrKeyIn.setStaffId(this._getCmnContext().getStaffId()); // Staff
		slipNbrMgmtNbrKeyIn.setClsgBfafDscd(AcctgClsgEnum.BF_CLSG.getValue());

		// A slip count is sent only when the check count is positive; otherwise the numbering
		// default applies.
		if (chkCnt > 0) {
			slipNbrMgmtNbrKeyIn.setSlipCnt(chkCnt);
		}

		slipNbrMgmtNbrKeyIn.setSlipDscd(SlipDscdEnum.SLIP_WITH_PRINT.getValue());

		return this._getSlipNbrg().numberingSlipNumber(slipNbrMgmtNbrKeyIn).getSlipNbr();

	}

	/**
	 * cancel Tax
	 * 
	 * @param arrId
	 * @param orgnlTxDt
	 * @param orgnlTxSeqNbr
	 * @param cancelTxDt
	 * @param cancelTxSeqNbr
	 * @throws BizApplicationException
	 */
	private void _cancelTax(String arrId, String orgnlTxDt, Integer orgnlTxSeqNbr, String cancelTxDt,
			Integer cancelTxSeqNbr) throws BizApplicationException {

		// Ordinary tax and stamp tax are both reversed. The reversal's keys go into the date and
		// sequence fields, and the original's into the original fields.
		StTaxIn stTaxIn = new StTaxIn();

		stTaxIn.setArrId(arrId);
		stTaxIn.setTxDt(cancelTxDt);
		stTaxIn.setTxSeqNbr(cancelTxSeqNbr);
		stTaxIn.setOrgnlTxDt(orgnlTxDt);
		stTaxIn.setOrgnlTxSeqNbr(orgnlTxSeqNbr);
		this._getStlmntMngr().cancelTax(stTaxIn);

		StStampTaxBsicIO stStampTaxBsicIO = new StStampTaxBsicIO();

		stStampTaxBsicIO.setArrId(arrId);
		stStampTaxBsicIO.setTxDt(cancelTxDt);
		stStampTaxBsicIO.setTxSeqNbr(cancelTxSeqNbr);
		stStampTaxBsicIO.setOrgnlTxDt(orgnlTxDt);
		stStampTaxBsicIO.setOrgnlTxSeqNbr(orgnlTxSeqNbr);
		this._getStlmntMngr().cancelStampTax(stStampTaxBsicIO);

	}

	private void _doRecoveryTax() throws BizApplicationException {

		// Recovers both tax kinds using only this transaction's keys.
		StTaxIn stTaxIn = new StTaxIn();

		stTaxIn.setArrId(this.getArrId());
		stTaxIn.setTxDt(this.getTxDt());
		stTaxIn.setTxSeqNbr(this.getTxSeqNbr());

		this._getStlmntMngr().doTaxRecovery(stTaxIn);

		StStampTaxBsicIO stStampTaxBsicIO = new StStampTaxBsicIO();

		stStampTaxBsicIO.setArrId(this.getArrId());
		stStampTaxBsicIO.setTxDt(this.getTxDt());
		stStampTaxBsicIO.setTxSeqNbr(this.getTxSeqNbr());
		this._getStlmntMngr().doStampTaxRecovery(stStampTaxBsicIO);

	}

	/**
	 * Each of these helpers fetches its bean from the application context on first use and keeps
	 * it in the matching field. Later calls reuse the stored instance.
	 */
	private CmnContextCore _getCmnContext() {

		if (this.cmnContext == null) {
			this.cmnContext = (CmnContextCore) CbbApplicationContext.getBean(CmnContextCore.class, this.cmnContext);
		}
		return cmnContext;
	}

	private ArrBalCoreMngrImpl _getArrBalMngrImpl() {

		if (this.arrBalMngr == null) {
			this.arrBalMngr = (ArrBalCoreMngrImpl) CbbApplicationContext.getBean(ArrBalCoreMngrImpl.class, this.arrBalMngr);
		}
		return arrBalMngr;
	}

	private ArrCashFlowCoreMngr _getArrCashFlowMngr() {

		if (this.arrCashFlowMngr == null) {
			this.arrCashFlowMngr = (ArrCashFlowCoreMngr) CbbApplicationContext.getBean(ArrCashFlowCoreMngr.class,
					this.arrCashFlowMngr);
		}
		return arrCashFlowMngr;
	}

	private AcctgCore _getAcctg() {

		if (this.acctg == null) {
			this.acctg = (AcctgCore) CbbApplicationContext.getBean(AcctgCore.class, this.acctg);
		}
		return acctg;
	}

	private AtrbtChk _getAtrbtChk() {

		if (this.atrbtChk == null) {
			this.atrbtChk = (AtrbtChk) CbbApplicationContext.getBean(AtrbtChk.class, this.atrbtChk);
		}
		return atrbtChk;
	}

	private ArrTxCoreMngrImpl _getArrTxMngrImpl() {

		if (this.arrTxMngr == null) {
			this.arrTxMngr = (ArrTxCoreMngrImpl) CbbApplicationContext.getBean(ArrTxCoreMngrImpl.class, this.arrTxMngr);
		}
		return arrTxMngr;
	}

	private SrvcRstrctn _getSrvcRstrctn() {

		if (this.srvcRstrctn == null) {
			this.srvcRstrctn = (SrvcRstrctn) CbbApplicationContext.getBean(SrvcRstrctn.class, this.srvcRstrctn);
		}
		return srvcRstrctn;
	}

	private EntryPrcs _getEntryPrcs() {

		if (this.entryPrcs == null) {
			this.entryPrcs = (EntryPrcs) CbbApplicationContext.getBean(EntryPrcs.class, this.entryPrcs);
		}
		return entryPrcs;
	}

	private SlipNbrg _getSlipNbrg() {

		if (this.slipNbrg == null) {
			this.slipNbrg = (SlipNbrg) CbbApplicationContext.getBean(SlipNbrg.class, this.slipNbrg);
		}
		return slipNbrg;
	}

	private TxXtnInfo _getTxXtnInfo() {
		if (this.txXtnInfo == null) {
			this.txXtnInfo = (TxXtnInfo) CbbApplicationContext.getBean(TxXtnInfo.class, this.txXtnInfo);
		}
		return txXtnInfo;
	}

	private StlmntCoreImpl _getStlmntMngr() {

		if (this.stlmntMngr == null) {
			this.stlmntMngr = (StlmntCoreImpl) CbbApplicationContext.getBean(StlmntCoreImpl.class, this.stlmntMngr);
		}
		return stlmntMngr;
	}

	private SrvcMngr _getSrvcMngr() {

		if (this.srvcMngr == null) {
			this.srvcMngr = (SrvcMngr) CbbApplicationContext.getBean(SrvcMngr.class, this.srvcMngr);
		}
		return srvcMngr;
	}

	private ArrCoreMngr _getArrMngr() {

		if (this.arrMngr == null) {
			this.arrMngr = (ArrCoreMngr) CbbApplicationContext.getBean(ArrCoreMngr.class, this.arrMngr);
		}
		return arrMngr;
	}

	private SrvcPrfl _getSrvcPrfl() {

		if (this.srvcPrfl == null) {
			this.srvcPrfl = (SrvcPrfl) CbbApplicationContext.getBean(SrvcPrfl.class, this.srvcPrfl);
		}
		return srvcPrfl;
	}

	private DeptCoreMngr _getDeptMngr() {

		if (this.deptMngr == null) {
			this.deptMngr = (DeptCoreMngr) CbbApplicationContext.getBean(DeptCoreMngr.class, this.deptMngr);
		}
		return deptMngr;
	}

	private CalculatorCommonCoreUtil _getCalculatorCommonUtil() {

		if (this.calculatorCommonUtil == null) {
			this.calculatorCommonUtil = (CalculatorCommonCoreUtil) CbbApplicationContext
					.getBean(CalculatorCommonCoreUtil.class, this.calculatorCommonUtil);
		}
		return calculatorCommonUtil;
	}

	private SlipCore _getSlip() {

		if (this.slip == null) {
			this.slip = (SlipCore) CbbApplicationContext.getBean(SlipCore.class, this.slip);
		}
		return slip;
	}

	private ArrPdRuleCore _getArrPdRule() {

		if (this.arrPdRule == null) {
			this.arrPdRule = (ArrPdRuleCore) CbbApplicationContext.getBean(ArrPdRuleCore.class, this.arrPdRule);
		}
		return arrPdRule;
	}

	private ArrTxBiz _getArrTxBiz() {

		if (this.arrTxBiz == null) {
			this.arrTxBiz = (ArrTxBiz) CbbApplicationContext.getBean(ArrTxBiz.class, this.arrTxBiz);
		}
		return arrTxBiz;
	}

	private TrnsfrLng _getTrnsfrLng() {

		if (this.trnsfrLng == null) {
			this.trnsfrLng = (TrnsfrLng) CbbApplicationContext.getBean(TrnsfrLng.class, this.trnsfrLng);
		}
		return trnsfrLng;
	}

	private TxJrnlUtil _getTxJrnlUtil() {

		if (this.txJrnlUtil == null) {
			this.txJrnlUtil = (TxJrnlUtil) CbbApplicationContext.getBean(TxJrnlUtil.class, this.txJrnlUtil);
		}
		return txJrnlUtil;
	}

	/**
	 * get Arrangement Transaction Journal
	 * 
	 * @return ArrTxJrnl
	 */
	private ArrTxJrnlCoreImpl _getArrTxJrnl() {

		// Unlike the other helpers, this bean is fetched by name and cast to ArrTxJrnlCoreImpl, so
		// the named bean must be of that type.
		if (this.ArrTxJrnl == null) {
			this.ArrTxJrnl = (ArrTxJrnlCoreImpl) CbbApplicationContext.getBean(
					"galralia.corebanking.settlement.arrangementtransaction.business.ArrTxJrnlImpl",
					this.ArrTxJrnl);
		}
		return ArrTxJrnl;
	}

}
