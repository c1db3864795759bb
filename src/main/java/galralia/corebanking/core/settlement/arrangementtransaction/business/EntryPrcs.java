/*
 * Records and reads settlement entry rows for an arrangement transaction, together with the
 * exchange-rate rows attached to each entry. registerEntry builds an entry row from the input and
 * the transaction key and hands it to ArrTxBiz along with the arrangement. It then inserts one
 * exchange-rate row per input item through StTxEntryExRtDDso. getEntryList reads every entry of
 * one transaction and attaches each entry's exchange-rate rows, while getEntryByAmtTp reads
 * entries matching a filter without them. Collaborators are fetched from CbbApplicationContext on
 * first use and cached in fields.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrCoreMngr;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxEntryDIO;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxEntryExRtDIO;
import galralia.corebanking.core.settlement.arrangementtransaction.dso.StTxEntryExRtDDso;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.EntryDtlIO;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.EntryExRtIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.EntryIn;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean
@BxmCategory(logicalName = "Entry Process")
@CbbClassInfo(classType = "BO")
public final class EntryPrcs {
	final Logger logger = LoggerFactory.getLogger(this.getClass());
	
	/**
	 * Each of these collaborator fields stays null until its matching _get method first fetches
	 * it, so code should read them only through those methods.
	 */
	private CmnContextCore cmnContext;
	private ArrTxBiz arrTxBiz;
	private ArrCoreMngr arrMngr;
	
	private StTxEntryExRtDDso stTxEntryExRtDDso;
	
	
	/**
	 * The caller assigns entrySeqNbr; it is written both to the entry row and to each
	 * exchange-rate row, so they share the key (instCd, arrId, txDt, txSeqNbr, amtTpCd,
	 * entrySeqNbr). isAccrual is passed to ArrTxBiz unchanged.
	 */
	public void registerEntry(EntryIn entryIn, ArrTxCore arrTx, int entrySeqNbr, String acctgDscd, String acctgItmCd, boolean isAccrual) throws BizApplicationException {

		ArrRealCore arr = arrTx.getArrCore();		
		// The entry row is written before any exchange-rate row, so if this call throws, no rate
		// rows are inserted for the entry.
		_getArrTxBiz().registerEntry(_getStTxEntryDIO(entryIn, arrTx, entrySeqNbr, acctgDscd, acctgItmCd), arr, isAccrual);
		
		if (logger.isDebugEnabled())
			logger.debug("HHH ##  insertEntry entryIn : {} ",entryIn);

		/*환율정보*/
		if(entryIn.getExRtInfoList() != null && ! entryIn.getExRtInfoList().isEmpty()){
			// Rate rows are numbered from 0 in list order under the same entry key; for example,
			// three items get seqNbr 0, 1 and 2. A null or empty list inserts nothing.
			int seqNbr = 0;
			for(EntryExRtIn exRtIn : entryIn.getExRtInfoList()){
				_getStTxEntryExRtDDso().insert(_getStTxEntryExRtDIO(exRtIn, arrTx, entryIn.getAmtTpCd(), entrySeqNbr, seqNbr++));
			}
		}
	}

	/**
	 * 조회 (거래건별)
	 */
	public List<EntryDtlIO> getEntryList(ArrTxCore arrTx ) throws BizApplicationException {

		// Returns an empty list, not null, when the transaction has no entries.
		List<EntryDtlIO> entryList = new ArrayList<EntryDtlIO>();

		// The search row carries only the header columns and the four transaction key fields, so
		// every entry of this transaction is requested regardless of amount type or entry
		// sequence.
		List<StTxEntryDIO> stTxEntryDIOList = _getArrTxBiz().getListEntry(_getStTxEntryDIO(arrTx), arrTx.getArrCore());
		if( ! stTxEntryDIOList.isEmpty()){
			for(StTxEntryDIO stTxEntryDIO : stTxEntryDIOList){

				/*엔트리*/
				EntryDtlIO entryDtlIO = _getEntryDtlIO(stTxEntryDIO);

				/*환율정보*/
				_setExRtInfoList(entryDtlIO);
				// Each entry costs one extra exchange-rate query in _setExRtInfoList before it is
				// added, so N entries mean N further selects.
				entryList.add(entryDtlIO);
			}
		}

		return entryList;
	}

	/**
	 * 목록조회(금액유형별)
	 */
	public List<EntryDtlIO> getEntryByAmtTp(EntryDtlIO entryDtlIO) throws BizApplicationException {
		// The arrangement is looked up from the input's arrId, and the whole input DTO is copied
		// into the search row. Results are returned without exchange-rate lists, and an empty
		// result gives an empty list.
		List<EntryDtlIO> entryList = new ArrayList<EntryDtlIO>();
		ArrRealCore arr = _getArrMngr().getArrRealCore(entryDtlIO.getArrId());
		List<StTxEntryDIO> stTxEntryDIOList = _getArrTxBiz().getEntryByAmtTp(_getEntryDtlIO(entryDtlIO), arr);
		
		if( !stTxEntryDIOList.isEmpty() ) {
			for ( StTxEntryDIO stTxEntryDIO : stTxEntryDIOList ) {
				entryList.add(_getEntryDtlIO(stTxEntryDIO));
			}
		}
		return entryList;
	}

	/*private Method*/
	private StTxEntryDIO _getStTxEntryDIO(ArrTxCore arrTx) throws BizApplicationException {
		// Builds a key-only row: header columns come from the common context, then instCd, arrId,
		// txDt and txSeqNbr come from the transaction, and every other field is left unset.
		StTxEntryDIO stTxEntryDIO = new StTxEntryDIO();
		this._getCmnContext().setHeaderColumn(stTxEntryDIO);
		stTxEntryDIO.setInstCd(arrTx.getInstCd());
		stTxEntryDIO.setArrId(arrTx.getArrId());
		stTxEntryDIO.setTxDt(arrTx.getTxDt());
		stTxEntryDIO.setTxSeqNbr(arrTx.getTxSeqNbr());
		return stTxEntryDIO;
	}

	/**
	 * Maps a stored entry row to the output DTO. acctgDscd and acctgItmCd are not copied, so
	 * results from this class never carry the accounting codes.
	 */
	private EntryDtlIO _getEntryDtlIO(StTxEntryDIO stTxEntryDIO) {
		EntryDtlIO entryDtlIO = new EntryDtlIO();
		entryDtlIO.setInstCd(stTxEntryDIO.getInstCd());
		entryDtlIO.setArrId(stTxEntryDIO.getArrId());
		entryDtlIO.setTxDt(stTxEntryDIO.getTxDt());
		entryDtlIO.setTxSeqNbr(stTxEntryDIO.getTxSeqNbr());
		entryDtlIO.setAmtTpCd(stTxEntryDIO.getAmtTpCd());
		entryDtlIO.setEntrySeqNbr(stTxEntryDIO.getEntrySeqNbr());
		entryDtlIO.setCrncyCd(stTxEntryDIO.getCrncyCd());
		entryDtlIO.setDpstWhdrwlDscd(stTxEntryDIO.getDpstWhdrwlDscd());
		entryDtlIO.setCashTrnsfrDscd(stTxEntryDIO.getCashTrnsfrDscd());
		entryDtlIO.setTxAmt(stTxEntryDIO.getTxAmt());
		entryDtlIO.setChkAmt(stTxEntryDIO.getChkAmt());
		entryDtlIO.setOthrChkAmt(stTxEntryDIO.getOthrChkAmt());
		entryDtlIO.setLastChngGuid(stTxEntryDIO.getLastChngGuid());
		entryDtlIO.setTrnsfrAmt(stTxEntryDIO.getTrnsfrAmt());
		entryDtlIO.setCashAmt(stTxEntryDIO.getCashAmt());
		entryDtlIO.setBaseCrncyCashAmt(stTxEntryDIO.getBaseCrncyCashAmt());
		entryDtlIO.setBaseCrncyTrnsfrAmt(stTxEntryDIO.getBaseCrncyTrnsfrAmt());
		entryDtlIO.setFrgnCashCnvrtdAmt(stTxEntryDIO.getFrgnCashCnvrtdAmt());
		entryDtlIO.setFrgnTrnsfrCnvrtdAmt(stTxEntryDIO.getFrgnTrnsfrCnvrtdAmt());
		return entryDtlIO;
	}


	/**
	 * The reverse mapping, used to build the search row for getEntryByAmtTp. Unlike the other row
	 * builders, it sets no header columns and does not copy lastChngGuid.
	 */
	private  StTxEntryDIO _getEntryDtlIO(EntryDtlIO entryDtlIO) {
		StTxEntryDIO  stTxEntryDIO = new StTxEntryDIO();
		stTxEntryDIO.setInstCd(entryDtlIO.getInstCd());
		stTxEntryDIO.setArrId(entryDtlIO.getArrId());
		stTxEntryDIO.setTxDt(entryDtlIO.getTxDt());
		stTxEntryDIO.setTxSeqNbr(entryDtlIO.getTxSeqNbr());
		stTxEntryDIO.setAmtTpCd(entryDtlIO.getAmtTpCd());
		stTxEntryDIO.setEntrySeqNbr(entryDtlIO.getEntrySeqNbr());
		stTxEntryDIO.setCrncyCd(entryDtlIO.getCrncyCd());
		stTxEntryDIO.setDpstWhdrwlDscd(entryDtlIO.getDpstWhdrwlDscd());
		stTxEntryDIO.setCashTrnsfrDscd(entryDtlIO.getCashTrnsfrDscd());
		stTxEntryDIO.setTxAmt(entryDtlIO.getTxAmt());
		stTxEntryDIO.setChkAmt(entryDtlIO.getChkAmt());
		stTxEntryDIO.setOthrChkAmt(entryDtlIO.getOthrChkAmt());
		stTxEntryDIO.setTrnsfrAmt(entryDtlIO.getTrnsfrAmt());
		stTxEntryDIO.setCashAmt(entryDtlIO.getCashAmt());
		stTxEntryDIO.setBaseCrncyCashAmt(entryDtlIO.getBaseCrncyCashAmt());
		stTxEntryDIO.setBaseCrncyTrnsfrAmt(entryDtlIO.getBaseCrncyTrnsfrAmt());
		stTxEntryDIO.setFrgnCashCnvrtdAmt(entryDtlIO.getFrgnCashCnvrtdAmt());
		stTxEntryDIO.setFrgnTrnsfrCnvrtdAmt(entryDtlIO.getFrgnTrnsfrCnvrtdAmt());
		return stTxEntryDIO;
	}


	/**
	 * Builds the full entry row. The key comes from the transaction; amount type, currency,
	 * deposit/withdrawal and cash/transfer codes plus all amounts come from the input; entrySeqNbr
	 * and both accounting codes come from the caller.
	 */
	private StTxEntryDIO _getStTxEntryDIO(EntryIn entryIn, ArrTxCore arrTx, int entrySeqNbr, String acctgDscd, String acctgItmCd) throws BizApplicationException {
		StTxEntryDIO stTxEntryDIO = new StTxEntryDIO();
		this._getCmnContext().setHeaderColumn(stTxEntryDIO);
		stTxEntryDIO.setInstCd(arrTx.getInstCd());
		stTxEntryDIO.setArrId(arrTx.getArrId());
		stTxEntryDIO.setTxDt(arrTx.getTxDt());
		stTxEntryDIO.setTxSeqNbr(arrTx.getTxSeqNbr());
		stTxEntryDIO.setAmtTpCd(entryIn.getAmtTpCd());
		stTxEntryDIO.setCrncyCd(entryIn.getCrncyCd());
		stTxEntryDIO.setDpstWhdrwlDscd(entryIn.getDpstWhdrwlDscd());
		stTxEntryDIO.setCashTrnsfrDscd(entryIn.getCashTrnsfrDscd());

		stTxEntryDIO.setEntrySeqNbr(entrySeqNbr);
		stTxEntryDIO.setAcctgDscd(acctgDscd);
		stTxEntryDIO.setAcctgItmCd(acctgItmCd);

		stTxEntryDIO.setTxAmt(entryIn.getTxAmt());
		stTxEntryDIO.setCashAmt(entryIn.getCashAmt());
		stTxEntryDIO.setTrnsfrAmt(entryIn.getTrnsfrAmt());
		stTxEntryDIO.setChkAmt(entryIn.getChkAmt());
		stTxEntryDIO.setOthrChkAmt(entryIn.getOthrChkAmt());

		stTxEntryDIO.setBaseCrncyCashAmt(entryIn.getBaseCrncyCashAmt());
		stTxEntryDIO.setBaseCrncyTrnsfrAmt(entryIn.getBaseCrncyTrnsfrAmt());
		stTxEntryDIO.setFrgnCashCnvrtdAmt(entryIn.getFrgnCashCnvrtdAmt());
		stTxEntryDIO.setFrgnTrnsfrCnvrtdAmt(entryIn.getFrgnTrnsfrCnvrtdAmt());
		return stTxEntryDIO;
	}

	/**
	 * Builds one rate row under its entry. amtTpCd is taken from the owning entry, passed in by
	 * the caller, rather than from the rate item, so the rate row's key matches the entry row's
	 * key.
	 */
	private StTxEntryExRtDIO _getStTxEntryExRtDIO(EntryExRtIn exRtIn, ArrTxCore arrTx, String amtTpCd, int entrySeqNbr, int seqNbr) throws BizApplicationException {
		StTxEntryExRtDIO stTxEntryExRtDIO = new StTxEntryExRtDIO();
		this._getCmnContext().setHeaderColumn(stTxEntryExRtDIO);
		stTxEntryExRtDIO.setInstCd(arrTx.getInstCd());
		stTxEntryExRtDIO.setArrId(arrTx.getArrId());
		stTxEntryExRtDIO.setTxDt(arrTx.getTxDt());
		stTxEntryExRtDIO.setTxSeqNbr(arrTx.getTxSeqNbr());
		stTxEntryExRtDIO.setAmtTpCd(amtTpCd);
		stTxEntryExRtDIO.setEntrySeqNbr(entrySeqNbr);
		stTxEntryExRtDIO.setSeqNbr(seqNbr);
		stTxEntryExRtDIO.setCashTrnsfrDscd(exRtIn.getCashTrnsfrDscd());
		stTxEntryExRtDIO.setTxAmt(exRtIn.getTxAmt());
		stTxEntryExRtDIO.setDfrntCrncyTxYn(exRtIn.getDfrntCrncyTxYn());

		stTxEntryExRtDIO.setAplyExRt(exRtIn.getAplyExRt());
		stTxEntryExRtDIO.setAplyBaseExRt(exRtIn.getAplyBaseExRt());

		stTxEntryExRtDIO.setPstnExRt(exRtIn.getPstnExRt());
		stTxEntryExRtDIO.setUsdExRt(exRtIn.getUsdExRt());
		stTxEntryExRtDIO.setDlgBaseExRt(exRtIn.getDlgBaseExRt());
		stTxEntryExRtDIO.setExRtDscd(exRtIn.getExRtDscd());
		stTxEntryExRtDIO.setAncmntNth(exRtIn.getAncmntNth());
		return stTxEntryExRtDIO;
	}

	/**
	 * Looks up rate rows by the six-field entry key, with no header columns set. exRtInfoList is
	 * assigned only when rows are found, so an entry without rates keeps whatever list the DTO
	 * already had.
	 */
	private void _setExRtInfoList(EntryDtlIO  entryDtlIO) throws BizApplicationException {
		StTxEntryExRtDIO stTxEntryExRtDIO = new StTxEntryExRtDIO();
		stTxEntryExRtDIO.setInstCd(entryDtlIO.getInstCd());
		stTxEntryExRtDIO.setArrId(entryDtlIO.getArrId());
		stTxEntryExRtDIO.setTxDt(entryDtlIO.getTxDt());
		stTxEntryExRtDIO.setTxSeqNbr(entryDtlIO.getTxSeqNbr());
		stTxEntryExRtDIO.setAmtTpCd(entryDtlIO.getAmtTpCd());
		stTxEntryExRtDIO.setEntrySeqNbr(entryDtlIO.getEntrySeqNbr());
		List<StTxEntryExRtDIO> stTxEntryExRtDIOList = _getStTxEntryExRtDDso().selectList(stTxEntryExRtDIO);

		if( ! stTxEntryExRtDIOList.isEmpty()){
			List<EntryExRtIn> exRtInfoList = new ArrayList<EntryExRtIn>();
			// Copies back the same non-key fields that _getStTxEntryExRtDIO wrote, in a form
			// matching the registerEntry input; seqNbr itself is not copied.
			for(StTxEntryExRtDIO io : stTxEntryExRtDIOList){
				EntryExRtIn entryExRtIn = new EntryExRtIn();
				entryExRtIn.setCashTrnsfrDscd(io.getCashTrnsfrDscd());
				entryExRtIn.setTxAmt(io.getTxAmt());
				entryExRtIn.setDfrntCrncyTxYn(io.getDfrntCrncyTxYn());
				entryExRtIn.setAplyExRt(io.getAplyExRt());
				entryExRtIn.setAplyBaseExRt(io.getAplyBaseExRt());
				entryExRtIn.setPstnExRt(io.getPstnExRt());
				entryExRtIn.setUsdExRt(io.getUsdExRt());
				entryExRtIn.setDlgBaseExRt(io.getDlgBaseExRt());
				entryExRtIn.setExRtDscd(io.getExRtDscd());
				entryExRtIn.setAncmntNth(io.getAncmntNth());
				exRtInfoList.add(entryExRtIn);
			}
			entryDtlIO.setExRtInfoList(exRtInfoList);
		}
	}


	/*Initiate*/
	private CmnContextCore _getCmnContext(){
		// The same lazy lookup is repeated in all four accessors below. The field, which is null
		// at this point, is passed as getBean's second argument, and the result is cached for
		// later calls on this instance.
		if(cmnContext==null)
			cmnContext=CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
		return cmnContext;
	}

	private ArrTxBiz _getArrTxBiz(){
		if(arrTxBiz==null)
			arrTxBiz=CbbApplicationContext.getBean(ArrTxBiz.class, arrTxBiz);
		return arrTxBiz;
	}

	private ArrCoreMngr _getArrMngr(){
		if(arrMngr==null)
			arrMngr=CbbApplicationContext.getBean(ArrCoreMngr.class, arrMngr);
		return arrMngr;
	}


	private StTxEntryExRtDDso _getStTxEntryExRtDDso() {
		if (this.stTxEntryExRtDDso == null)
			this.stTxEntryExRtDDso = CbbApplicationContext.getBean(StTxEntryExRtDDso.class, this.stTxEntryExRtDDso);
		return this.stTxEntryExRtDDso;
	}

}
