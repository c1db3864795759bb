/*
 * Creates, reads, modifies and lists arrangement transactions, and issues their per-arrangement,
 * per-date sequence numbers. Create, read and modify each fetch an ArrTxCoreImpl bean keyed by
 * institution, arrangement id, transaction date and sequence number, and let that bean do the
 * work; history, sum and passbook queries go through ArrTxBiz and map rows to ArrTxBsicIO or full
 * ArrTxCore objects. A new number comes from a counter row in StTxSeqDDso, is registered as a
 * NUMBERED transaction row, and is appended to a list kept under the "ArrTxSeqInfo" attribute of
 * StlmntCommUtil. isTxCreated reads that list so a later create can reuse the number, and
 * validateTxProcess reads it at the outermost service depth and fails when a recorded row is
 * missing or still NUMBERED. Collaborating beans are looked up from CbbApplicationContext on first
 * use and cached in fields.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.actor.customer.interfaces.CustCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.utility.interfaces.ApplicationContextCoreUtils;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrCoreMngr;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndLstCore;
import galralia.corebanking.core.arrangement.arrangementrelationship.interfaces.dto.ArrRltdArrCore;
import galralia.corebanking.core.settlement.arrangementbalance.business.AmtTpCoreImpl;
import galralia.corebanking.core.settlement.arrangementbalance.business.ArrBalCoreMngrImpl;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.AmtTpDtlIO;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxEntryDIO;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxMIO;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxMIn;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxSeqDIO;
import galralia.corebanking.core.settlement.arrangementtransaction.dso.StTxSeqDDso;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCoreMngr;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.AccrualTxInqryDtIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxBsicIO;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxCrteIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxInqryDtIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxPkSrchKeyIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxSrchKeyIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxStdFrmtIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxUpdtIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxXtnInfoUpdtIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.EntryDtlIO;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.StTxPsbkCmpresnHstOut;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.StTxPsbkHstIn;
import galralia.corebanking.core.settlement.enums.ArrTxPsbkDscdEnum;
import galralia.corebanking.core.settlement.enums.DpstWhdrwlEnum;
import galralia.corebanking.core.settlement.enums.TxStsCoreEnum;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.servicemanagement.configurator.interfaces.SrvcPrfl;
import galralia.corebanking.servicemanagement.configurator.interfaces.dto.SrvcPrflGetInstSrvcDtlIO;
import galralia.corebanking.servicemanagement.configurator.interfaces.dto.SrvcPrflGetInstSrvcIO;
import galralia.corebanking.servicemanagement.enums.SrvcPrflAtrbtEnum;
import galralia.corebanking.servicemanagement.enums.SrvcStausEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;
import bxm.common.util.StringUtils;
import bxm.context.das.DasCannotAcquireLockException;
import bxm.context.das.DasDuplicateKeyException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 계약 거래 매니저 서비스 클래스
 */
@BxmCategory(logicalName="Arrangement Transaction Manager")
@CbbClassInfo(classType="MNGR")
@BxmBean
public class ArrTxCoreMngrImpl implements ArrTxCoreMngr {

	/**
	 * FRMW로그 표준
	 */
	final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * 공통 컨텍스트
	 */
	private CmnContextCore cmnContext;

	/**
	 * 결산 공통 유틸
	 */
	private StlmntCommUtil stlmntCommUtil;

	/**
	 * 거래 일련번호 모델 DSO
	 */
	private StTxSeqDDso stTxSeqDDso;

	/**
	 * 계약 매니저
	 */
	private ArrCoreMngr arrMngr;

	/**
	 * 계약잔액 매니저
	 */
	private ArrBalCoreMngrImpl arrBalMngr;

	/**
	 * 잔액유형 코어 구현 서비스
	 */
	private AmtTpCoreImpl amtTp;

	/**
	 * 계약거래 비즈니스 서비스
	 */
	private ArrTxBiz arrTxBiz;

	/**
	 * 서비스 프로파일
	 */
	private SrvcPrfl srvcPrfl;

	/**
	 * 계약거래생성
	 * @param in ArrTxStdFrmtIn
	 * @param arr ArrRealCore
	 * @return ArrTxCore
	 * @throws BizApplicationException BizApplicationException
	 */
	@Override
	@BxmCategory(logicalName="Register Arrangement Transaction")
	public ArrTxCore createArrTxCore(ArrTxStdFrmtIn in, ArrRealCore arr) throws BizApplicationException {

		//계약 입력 체크
		_checkArr(arr);

		// Converts the standard-format input into an ArrTxCrteIn, filling status, currency,
		// customer and transaction-code defaults. It then hands off to the ArrTxCrteIn overload,
		// which creates a normal (non-DTS, non-accrual) transaction.
		ArrTxCrteIn arrTxIn = _makeArrTxCrteIn(in, arr) ;
		return createArrTxCore(arrTxIn, arr);
	}

	/**
	 * 계약거래생성
	 * @param in ArrTxCrteIn
	 * @param arr ArrRealCore
	 * @return ArrTxCore
	 * @throws BizApplicationException BizApplicationException
	 */
	@BxmCategory(logicalName="Register Arrangement Transaction")
	public ArrTxCore createArrTxCore(ArrTxCrteIn in, ArrRealCore arr) throws BizApplicationException {

		// Plain creation passes dtsTxYn NO and isAccrual false. prepareArrTxCore differs only by
		// passing YES for the DTS flag, and createAccuralArrTxCore differs only by passing true
		// for accrual.
		return _createArrTx(in, arr, CCM01.NO, false);
	}

	/**
	 * 전송용계약거래생성
	 * @param in ArrTxCrteIn
	 * @param arr ArrRealCore
	 * @return ArrTxCore
	 * @throws BizApplicationException BizApplicationException
	 */
	@BxmCategory(logicalName="register Arrangement Transaction for DTS")
	public ArrTxCore prepareArrTxCore(ArrTxCrteIn in, ArrRealCore arr) throws BizApplicationException {
		// Same path as createArrTxCore except that dtsTxYn is YES, which _createArrTx hands
		// unchanged to ArrTxCoreImpl.createArrTx.
		return _createArrTx(in, arr, CCM01.YES, false);
	}

	/**
     * 발생계약거래생성
     * @param in ArrTxStdFrmtIn
     * @param arr ArrRealCore
     * @return ArrTxCore
     * @throws BizApplicationException BizApplicationException
     */
	@BxmCategory(logicalName="register Arrangement Transaction for Accrual")
	public ArrTxCore createAccuralArrTxCore(ArrTxStdFrmtIn in, ArrRealCore arr) throws BizApplicationException {

		//계약 입력 체크
		_checkArr(arr);

		logger.debug("#######chk point1 : createAccrualArrTxCore ############");
		// The accrual flag true travels through _createArrTx into number issuing (_getTxSeqNbr,
		// _registerArrTx, ArrTxBiz.registerArrTx) and into ArrTxCoreImpl.createArrTx.
		return _createArrTx(_makeArrTxCrteIn(in, arr), arr, CCM01.NO, true);
	}

	/**
	 * Builds a fresh ArrTxCrteIn from the standard input and the arrangement, reading from in only
	 * through getters. Defaults come from arr (currency, main customer) and from the common
	 * context (related person id, service code).
	 */
	private ArrTxCrteIn _makeArrTxCrteIn(ArrTxStdFrmtIn in, ArrRealCore arr) throws BizApplicationException {

		ArrTxCrteIn arrTxIn = new ArrTxCrteIn();

		//거래상태코드 세팅 - 내부거래여부에 따라
		if(!StringUtils.isEmpty(in.getIntrnlTxYn()) && in.getIntrnlTxYn().equals(CCM01.YES)) {
			// Status is INTERNAL only when intrnlTxYn is non-empty and equals CCM01.YES. Null,
			// empty or any other value gives NORMAL.
			arrTxIn.setTxStsCd(TxStsCoreEnum.INTERNAL.getValue());
		}else {
			arrTxIn.setTxStsCd(TxStsCoreEnum.NORMAL.getValue());
		}

		//거래통화코드 세팅 - 입력이 없으면 계약통화코드가 사용됨
		arrTxIn.setCrncyCd(in.getCrncyCd() == null ? arr.getCrncyCd() : in.getCrncyCd());

		//계약고객번호 세팅
		arrTxIn.setCustId(arr.getMainArrCustId());

		//거래고객번호 세팅 - 입력이 없으면 공통관계자아이디가 사용됨
		if(StringUtils.isEmpty(in.getTxCustId())) {
			// A null or empty transaction customer id is replaced by the customer-related person
			// id held in the common context of this call.
			arrTxIn.setTxCustId(_getCmnContext().getCustRelatedPersonId());
		}else {
			arrTxIn.setTxCustId(in.getTxCustId());
		}

		//거래코드 세팅 - 입력이 없으면 서비스코드가 사용됨
		if(!StringUtils.isEmpty(in.getTxCd())){
			arrTxIn.setTxCd(in.getTxCd());
		}else{
			// With no transaction code given, the current service code from the common context
			// becomes the transaction code.
			arrTxIn.setTxCd(_getCmnContext().getServiceCode());
		}

		// The remaining fields are copied unchanged, txSeqNbr included. A non-null, non-zero
		// txSeqNbr makes _createArrTx reuse a number issued earlier in this online transaction
		// instead of drawing a new one.
		arrTxIn.setStampTaxInfo(in.getStampTaxInfo());
		arrTxIn.setTxAmt(in.getTxAmt());
		arrTxIn.setTxRmkCntnt(in.getTxRmkCntnt());
		arrTxIn.setRckngDt(in.getRckngDt());
		arrTxIn.setTxSeqNbr(in.getTxSeqNbr());
		arrTxIn.setTxEntry(in.getTxEntry());
		arrTxIn.setXtnInfo(in.getXtnInfo());
		arrTxIn.setCntrprtArrId(in.getCntrprtArrId());
		arrTxIn.setCntrprtTxDt(in.getCntrprtTxDt());
		arrTxIn.setCntrprtTxSeqNbr(in.getCntrprtTxSeqNbr());
		arrTxIn.setPsbkOutpTrgtYn(in.getPsbkOutpTrgtYn());

		return arrTxIn;
	}
	/**
	 * 전송용계약거래생성
	 * @param in ArrTxStdFrmtIn
	 * @param arr ArrRealCore
	 * @return ArrTxCore
	 * @throws BizApplicationException BizApplicationException
	 */
	@BxmCategory(logicalName="register Arrangement Transaction for DTS")
	public ArrTxCore prepareArrTxCore(ArrTxStdFrmtIn in, ArrRealCore arr) throws BizApplicationException {

		//계약 입력 체크
		_checkArr(arr);

		// Builds the same ArrTxCrteIn as _makeArrTxCrteIn, field for field, with the same
		// defaults. Any change to that mapping has to be made in both places so DTS and normal
		// creation stay alike.
		ArrTxCrteIn arrTxIn = new ArrTxCrteIn();

		//거래상태코드 세팅 - 내부거래여부에 따라
		if(!StringUtils.isEmpty(in.getIntrnlTxYn()) && in.getIntrnlTxYn().equals(CCM01.YES)) {
			arrTxIn.setTxStsCd(TxStsCoreEnum.INTERNAL.getValue());
		}else {
			arrTxIn.setTxStsCd(TxStsCoreEnum.NORMAL.getValue());
		}

		//거래통화코드 세팅 - 입력이 없으면 계약통화코드가 사용됨
		arrTxIn.setCrncyCd(in.getCrncyCd() == null ? arr.getCrncyCd() : in.getCrncyCd());

		//계약고객번호 세팅
		arrTxIn.setCustId(arr.getMainArrCustId());

		//거래고객번호 세팅 - 입력이 없으면 공통관계자아이디가 사용됨
		if(StringUtils.isEmpty(in.getTxCustId())) {
			arrTxIn.setTxCustId(_getCmnContext().getCustRelatedPersonId());
		}else {
			arrTxIn.setTxCustId(in.getTxCustId());
		}

		//거래코드 세팅 - 입력이 없으면 서비스코드가 사용됨
		if(!StringUtils.isEmpty(in.getTxCd())){
			arrTxIn.setTxCd(in.getTxCd());
		}else{
			arrTxIn.setTxCd(_getCmnContext().getServiceCode());
		}

		arrTxIn.setStampTaxInfo(in.getStampTaxInfo());
		arrTxIn.setTxAmt(in.getTxAmt());
		arrTxIn.setTxRmkCntnt(in.getTxRmkCntnt());
		arrTxIn.setRckngDt(in.getRckngDt());
		arrTxIn.setTxSeqNbr(in.getTxSeqNbr());
		arrTxIn.setTxEntry(in.getTxEntry());
		arrTxIn.setXtnInfo(in.getXtnInfo());
		arrTxIn.setCntrprtArrId(in.getCntrprtArrId());
		arrTxIn.setCntrprtTxDt(in.getCntrprtTxDt());
		arrTxIn.setCntrprtTxSeqNbr(in.getCntrprtTxSeqNbr());
		arrTxIn.setPsbkOutpTrgtYn(in.getPsbkOutpTrgtYn());

		// Hands off to the ArrTxCrteIn overload, which creates with dtsTxYn YES. _checkArr runs
		// again inside _createArrTx.
		return prepareArrTxCore(arrTxIn, arr);
	}

	/**
	 * 계약거래 생성
	 * @param in ArrTxCrteIn
	 * @param arr ArrRealCore
	 * @return ArrTxCore
	 * @throws BizApplicationException exception
	 */
	private ArrTxCore _createArrTx(ArrTxCrteIn in, ArrRealCore arr, String dtsTxYn, boolean isAccrual) throws BizApplicationException {

		// Checked again because the public ArrTxCrteIn overloads reach this method directly
		// without their own arrangement check.
		_checkArr(arr);

		if(logger.isDebugEnabled()) {
			logger.debug("Create Arr Tx Input");
			logger.debug("ArrTxCrteIn : {} ", in);
			logger.debug("arr id :{}", arr.getArrId());
			logger.debug("Arr : {}", arr.toString());
			logger.debug("#######chk point2 : {}",isAccrual);
		}

		//가상계정예금앞번호 - 금융거래 가능 계약인지 체크
		if(_isVirtualArrangement(arr) && _isFinancialTransaction(in)){
			throw new BizApplicationException("AAPSTE0107", null);
		}

		// The last-valid-date check through isTxAvailable runs on this path only when the common
		// context reports a test server.
		if (_getCmnContext().isTestServer()) {
			isTxAvailable(arr);
		}
		// A given non-zero number must appear in the list recorded by _saveTxInformation for this
		// arrangement and the context transaction date, otherwise AAPSTE0117. A null or zero
		// number instead draws a new one and writes it back into in, so the caller's input carries
		// it afterwards.
		if (in.getTxSeqNbr() != null && in.getTxSeqNbr() != 0) {
			if (!isTxCreated(arr.getArrId(), _getCmnContext().getTxDate(), in.getTxSeqNbr()))
				throw new BizApplicationException("AAPSTE0117", null);
		} else {
			in.setTxSeqNbr(_getTxSeqNbr(arr.getArrId(), isAccrual));
		}

		// The implementation class is named by string and loaded through _getClass. The same
		// string is repeated in every method here that fetches an ArrTxCoreImpl bean.
		String strArrTxImpl = "galralia.corebanking.core.settlement.arrangementtransaction.business.ArrTxCoreImpl";
		// The bean is requested under the key from _getUniqueKey: institution, arrangement id,
		// transaction date (the context date when in.getTxDt() is null) and the sequence number
		// settled just above.
		ArrTxCoreImpl arrTx = (ArrTxCoreImpl) ApplicationContextCoreUtils.getUniqueBusinessBean(_getUniqueKey(arr.getArrId(), in.getTxDt(), in.getTxSeqNbr()), strArrTxImpl, _getClass(strArrTxImpl));
		// The bean performs the actual creation and receives both the DTS flag and the accrual
		// flag unchanged. The same bean object is returned as the ArrTxCore.
		arrTx.createArrTx(in, arr, dtsTxYn, isAccrual);

		return arrTx;
	}

	/**
	 * 계약거래 조회
	 * @param in ArrTxPkSrchKeyIn
	 * @param arr ArrRealCore
	 * @return ArrTxCore
     * @throws BizApplicationException BizApplicationException
	 */
	@BxmCategory(logicalName="Get Arrangement Transaction")
	public ArrTxCore getArrTxCore(ArrTxPkSrchKeyIn in, ArrRealCore arr) throws BizApplicationException {

		// When no arrangement is passed it is loaded by the key's arrangement id. If that yields
		// null or an arrangement without id, _checkArr raises AAPCME0006.
		if(arr == null) {
			arr = _getArrMngr().getArrRealCore(in.getArrId());
		}

		//계약 입력 체크
		_checkArr(arr);

		String strArrTxImpl = "galralia.corebanking.core.settlement.arrangementtransaction.business.ArrTxCoreImpl";
		// The key needs a non-empty arrangement id and a sequence number above zero. Zero or a
		// negative number raises AAPATE0067 in _getUniqueKey before any bean is fetched.
		ArrTxCoreImpl arrTx = (ArrTxCoreImpl) ApplicationContextCoreUtils.getUniqueBusinessBean(_getUniqueKey(arr.getArrId(), in.getTxDt(), in.getTxSeqNbr()), strArrTxImpl, _getClass(strArrTxImpl));
		// getArrTx fills the bean with the stored transaction, and the bean is returned as the
		// ArrTxCore.
		arrTx.getArrTx(in, arr);

		return arrTx;
	}

	/**
	 * 계약거래 조회
	 * @param txDt String
	 * @param txSeqNbr int
	 * @param arr ArrRealCore
	 * @return ArrTxCore
	 * @throws BizApplicationException BizApplicationException
	 */
	@Override
	@BxmCategory(logicalName="Get Arrangement Transaction")
	public ArrTxCore getArrTxCore(String txDt, int txSeqNbr, ArrRealCore arr) throws BizApplicationException {

		// The key built here carries only date and number. A null arr is therefore looked up in
		// the other overload with no arrangement id set on the key.
		return getArrTxCore(_setArrTxPkSearchKeyIn(txDt, txSeqNbr), arr);
	}

	/**
	 * 계약거래 수정
	 * @param in ArrTxUpdtIn
	 * @param arr ArrRealCore
	 * @return ArrTxCore
	 * @throws BizApplicationException BizApplicationException
	 */
	@BxmCategory(logicalName="Modify Arrangement Transaction")
	public ArrTxCore modifyArrTxCore(ArrTxUpdtIn in, ArrRealCore arr) throws BizApplicationException {

		//계약 입력 체크
		_checkArr(arr);

		String strArrTxImpl = "galralia.corebanking.core.settlement.arrangementtransaction.business.ArrTxCoreImpl";
		// Modification goes through the bean under the same key shape as creation, so the target
		// is arr's id plus in's date and sequence number.
		ArrTxCoreImpl arrTx = (ArrTxCoreImpl) ApplicationContextCoreUtils.getUniqueBusinessBean(_getUniqueKey(arr.getArrId(), in.getTxDt(), in.getTxSeqNbr()), strArrTxImpl, _getClass(strArrTxImpl));
		arrTx.modifyArrTx(in, arr);

		return arrTx;
	}

	/**
	 * 계약거래 확장정보 수정
	 * @param in ArrTxXtnInfoUpdtIn
	 * @throws BizApplicationException BizApplicationException
	 */
	@BxmCategory(logicalName="Modify Arrangement Transaction Extended Information")
	public void modifyArrTxXtnInfo(ArrTxXtnInfoUpdtIn in) throws BizApplicationException {

		String strArrTxImpl = "galralia.corebanking.core.settlement.arrangementtransaction.business.ArrTxCoreImpl";
		// No arrangement object is involved and no _checkArr runs. The key is built straight from
		// the ids in the input, and _getUniqueKey still rejects an empty arrangement id or a
		// number of zero or less.
		ArrTxCoreImpl arrTx = (ArrTxCoreImpl) ApplicationContextCoreUtils.getUniqueBusinessBean(_getUniqueKey(in.getArrId(), in.getTxDt(), in.getTxSeqNbr()), strArrTxImpl, _getClass(strArrTxImpl));
		arrTx.modifyArrTxXtnInfo(in);
	}

	/**
	 * 고객최근거래내역목록조회
	 * @param in ArrTxInqryDtIn
	 * @param cust CustCore
	 * @return List(ArrTxCore)
	 * @throws BizApplicationException BizApplicationException
	 */
	@BxmCategory(logicalName="Get recent transaction list of customer")
	public List<ArrTxCore> getRecentArrTxCore(ArrTxInqryDtIn in, CustCore cust) throws BizApplicationException {

		if (logger.isDebugEnabled())
			logger.debug("## getRecentArrTx ArrTxInqryDtIn: {} ", in);

		// A null customer is rejected with the same code and field name that _checkCust uses.
		if (cust == null)
			throw new BizApplicationException("AAPCME0006", new Object[] { "@custId" });

		// Page numbers below 1 are raised to 1. Page sizes outside 1 to 1000 become 1000, so 0 and
		// 5000 both end up as 1000.
		if(in.getPgNbr() < 1) {
			in.setPgNbr(1);
		}

		if(in.getPgCnt() < 1 || in.getPgCnt() > 1000) {
			in.setPgCnt(1000);
		}

		// pgNbr is turned into a zero-based row offset and written back into the caller's input:
		// page 3 of size 50 gives (3 - 1) * 50 = 100. Passing the same input object again would
		// treat 100 as a page number.
		in.setPgNbr((in.getPgNbr() - 1) * in.getPgCnt());
		StTxMIn stTxMIn = new StTxMIn();
		stTxMIn.setInstCd(cust.getInstCode());
		stTxMIn.setCustId(cust.getCustId());
		stTxMIn.setPgNbr(in.getPgNbr());
		stTxMIn.setPgCnt(in.getPgCnt());
		stTxMIn.setInqryStartDt(in.getInqryStartDt());
		stTxMIn.setInqryEndDt(in.getInqryEndDt());
		// Only the rows of the requested page come back. Each row is then rebuilt as a full
		// ArrTxCore bean.
		List<StTxMIO> txHsts = _getArrTxBiz().getRecentHistoryByCust(stTxMIn);
		List<ArrTxCore> arrTxList = new ArrayList<ArrTxCore>();
		for (StTxMIO stTxMIO : txHsts) {
			// Each row's arrangement must still load. A missing one aborts the whole list with
			// AAPSTE0120 and the row's arrangement id, whereas getListCounterpartArrTxCore skips
			// such rows.
			ArrRealCore arr = _getArrMngr().getArrRealCore(stTxMIO.getArrId());
			if (arr == null)
				throw new BizApplicationException("AAPSTE0120", new Object[] { stTxMIO.getArrId() });
			// Each element costs one arrangement lookup and one getArrTxCore bean fetch, so the
			// work grows with the page size, up to 1000 rows.
			arrTxList.add(getArrTxCore(_setArrTxPkSearchKeyIn(stTxMIO.getTxDt(), stTxMIO.getTxSeqNbr()), arr));
		}
		return arrTxList;
	}

	/**
	 * 고객최근거래내역목록수조회
	 * @param in ArrTxInqryDtIn
	 * @param cust CustCore
	 * @return int - 고객최근거래내역 레코드 수
	 * @throws BizApplicationException BizApplicationException
	 */
	@BxmCategory(logicalName="Get the count of recent transaction list of customer")
	public int getRecentArrTxCount(ArrTxInqryDtIn in, CustCore cust) throws BizApplicationException {

		// Counts with the same customer and period filters as getRecentArrTxCore but with no
		// paging, so it gives the total over all pages.
		StTxMIn stTxMIn = new StTxMIn();
		stTxMIn.setInstCd(cust.getInstCode());
		stTxMIn.setCustId(cust.getCustId());
		stTxMIn.setInqryStartDt(in.getInqryStartDt());
		stTxMIn.setInqryEndDt(in.getInqryEndDt());

		return _getArrTxBiz().getRecentHistoryByCustCount(stTxMIn);
	}

	/**
	 * 고객거래금액 합계 조회
	 * @param inqryStartDt String
	 * @param inqryEndDt String
	 * @param amtTpCd String
	 * @param cust CustCore
	 * @return BigDecimal 거래금액합계
	 * @throws BizApplicationException BizApplicationException
	 */
	@BxmCategory(logicalName="Get the sum of transaction amount")
	public BigDecimal getSumOfTxAmount(String inqryStartDt, String inqryEndDt, String amtTpCd, CustCore cust) throws BizApplicationException {

		// Validation order is customer, then period (both dates present, end not before start),
		// then amount type code. The first failure is the one reported.
		_checkCust(cust);
		_checkSearchPeriod(inqryStartDt, inqryEndDt);
		_checkAmountTypeCode(amtTpCd);

		StTxMIn stTxMIn = new StTxMIn();
		stTxMIn.setInstCd(cust.getInstCode());
		stTxMIn.setCustId(cust.getCustId());
		stTxMIn.setInqryStartDt(inqryStartDt);
		stTxMIn.setInqryEndDt(inqryEndDt);
		// The filter holds amtTpCd itself followed by every lower amount type code, so amounts
		// booked on sub-types are included in the sum.
		stTxMIn.setAmtTpCdList(_getLowerAmtTpCdList(amtTpCd));

		List<StTxMIO> txHsts = _getArrTxBiz().getAmountSumByCust(stTxMIn);
		AmtTpDtlIO amtTpDtlIO = _getAmtTp().getAmountType(amtTpCd);
		// The sign rule is anchored on the amount type's own deposit/withdrawal code. A type
		// without one is treated as deposit-based.
		String baseDpstWhdrwlDscd = StringUtils.isEmpty(amtTpDtlIO.getDpstWhdrwlDscd()) ? DpstWhdrwlEnum.DPST.getValue() : amtTpDtlIO.getDpstWhdrwlDscd();
		BigDecimal sumOfTxAmount = BigDecimal.ZERO;
		// With a deposit base and rows deposit 100 and withdrawal 30, the sum is 0 + 100 - 30 =
		// 70. Rows with a null or any other code are subtracted as well, and no rows give ZERO.
		for (StTxMIO stTxMIO : txHsts) {
			// 계약잔액유형 입출금구분코드와 거래의 금액입출금구분이 같으면 양수 아니면 음수 취급
			if(baseDpstWhdrwlDscd.equals(stTxMIO.getDpstWhdrwlDscd())) {
				sumOfTxAmount = sumOfTxAmount.add(stTxMIO.getTxAmt());
			}else {
				sumOfTxAmount = sumOfTxAmount.subtract(stTxMIO.getTxAmt());
			}
		}

		return sumOfTxAmount;
	}

	/**
	 * 계약거래금액 합계 조회
	 * @param inqryStartDt String
	 * @param inqryEndDt String
	 * @param amtTpCd String
	 * @param dpstWhdrwlDscd String
	 * @param arr ArrRealCore
	 * @return List(ArrTxBsicIO)
	 * @throws BizApplicationException BizApplicationException
	 */
	@BxmCategory(logicalName="Get the sum of transaction amount By arrangement")
	public List<ArrTxBsicIO> getSumOfTxAmountByArr(
			String inqryStartDt, String inqryEndDt, String amtTpCd,
			String dpstWhdrwlDscd, ArrRealCore arr) throws BizApplicationException {

		// The deposit/withdrawal code here filters the query instead of deciding signs. The rows
		// that come back are mapped one for one into ArrTxBsicIO without being summed in this
		// method.
		_checkSearchPeriod(inqryStartDt, inqryEndDt);
		_checkAmountTypeCode(amtTpCd);

		StTxMIn stTxMIn = new StTxMIn();
		stTxMIn.setInstCd(arr.getInstCd());
		stTxMIn.setArrId(arr.getArrId());
		stTxMIn.setInqryStartDt(inqryStartDt);
		stTxMIn.setInqryEndDt(inqryEndDt);
		stTxMIn.setDpstWhdrwlDscd(dpstWhdrwlDscd);
		stTxMIn.setAmtTpCdList(_getLowerAmtTpCdList(amtTpCd));

		List<StTxMIO> txHsts = _getArrTxBiz().getAmountSumByArr(stTxMIn, arr);
		List<ArrTxBsicIO> arrTxBsicList = new ArrayList<ArrTxBsicIO>();
		for (StTxMIO stTxMIO : txHsts) {
			arrTxBsicList.add(_getArrTxBasic(stTxMIO));
		}

		return arrTxBsicList;
	}

	/**
	 * 부서별 계약거래금액 조회
	 * @param instCd String
	 * @param txDt String
	 * @param amtTpCd String
	 * @return List(EntryDtlIO)
	 * @throws BizApplicationException BizApplicationException
	 */
	@BxmCategory(logicalName="Get the sum of transaction amount By arrangement")
	public List<EntryDtlIO> getSumOfTxAmountByDept(String instCd,
			String txDt, String amtTpCd) throws BizApplicationException {

		// Only institution and date are required. amtTpCd is expanded to itself plus its lower
		// types, as in the other sum methods.
		_checkInputValue(instCd, "instCd");
		_checkInputValue(txDt, "txDt");

		StTxMIn stTxMIn = new StTxMIn();
		stTxMIn.setInstCd(instCd);
		stTxMIn.setTxDt(txDt);
		stTxMIn.setAmtTpCdList(_getLowerAmtTpCdList(amtTpCd));

		// Each department row already carries separate deposit and withdrawal totals per
		// accounting item. They are copied across without netting.
		List<StTxEntryDIO> entryList = _getArrTxBiz().getSumOfTxAmountByDept(stTxMIn);
		List<EntryDtlIO> outList = new ArrayList<EntryDtlIO>();
		for (StTxEntryDIO entry : entryList) {
			EntryDtlIO out = new EntryDtlIO();
			out.setAcctgDeptId(entry.getAcctgDeptId());
			out.setAcctgDscd(entry.getAcctgDscd());
			out.setAcctgItmCd(entry.getAcctgItmCd());
			out.setDpstTxAmt(entry.getDpstTxAmt());
			out.setWhdrwlTxAmt(entry.getWhdrwlTxAmt());
			outList.add(out);
		}

		return outList;
	}

	/**
	 * 고객감액금액 합계 조회
	 * @param inqryStartDt String
	 * @param inqryEndDt String
	 * @param amtTpCd String
	 * @param cust CustCore
	 * @return BigDecimal 감액금액합계
	 * @throws BizApplicationException BizApplicationException
	 */
	@BxmCategory(logicalName="Get the sum of reduction amount")
	public BigDecimal getSumOfReduction(String inqryStartDt, String inqryEndDt, String amtTpCd, CustCore cust) throws BizApplicationException {

		// Same validation, lower-type expansion and sign rule as getSumOfTxAmount. Only the query
		// differs, which reads reduction rows for the customer.
		_checkCust(cust);
		_checkSearchPeriod(inqryStartDt, inqryEndDt);
		_checkAmountTypeCode(amtTpCd);

		StTxMIn stTxMIn = new StTxMIn();
		stTxMIn.setInstCd(cust.getInstCode());
		stTxMIn.setCustId(cust.getCustId());
		stTxMIn.setInqryStartDt(inqryStartDt);
		stTxMIn.setInqryEndDt(inqryEndDt);
		stTxMIn.setAmtTpCdList(_getLowerAmtTpCdList(amtTpCd));

		List<StTxMIO> txHsts = _getArrTxBiz().getReductionAmountByCust(stTxMIn);
		AmtTpDtlIO amtTpDtlIO = _getAmtTp().getAmountType(amtTpCd);

		String baseDpstWhdrwlDscd = StringUtils.isEmpty(amtTpDtlIO.getDpstWhdrwlDscd()) ? DpstWhdrwlEnum.DPST.getValue() : amtTpDtlIO.getDpstWhdrwlDscd();
		BigDecimal sumOfTxAmount = BigDecimal.ZERO;
		for (StTxMIO stTxMIO : txHsts) {
			// 계약잔액유형 입출금구분코드와 거래의 금액입출금구분이 같으면 양수 아니면 음수 취급
			if(baseDpstWhdrwlDscd.equals(stTxMIO.getDpstWhdrwlDscd())) {
				sumOfTxAmount = sumOfTxAmount.add(stTxMIO.getTxAmt());
			}else {
				sumOfTxAmount = sumOfTxAmount.subtract(stTxMIO.getTxAmt());
			}
		}

		return sumOfTxAmount;
	}

	/**
	 * 최종유효거래일자조회
	 * @param arr ArrRealCore
	 * @return String
	 * @throws BizApplicationException BizApplicationException
	 */
	@BxmCategory(logicalName="Get Last Validation Transaction Date")
	public String getLastAvailableTxDate(ArrRealCore arr) throws BizApplicationException {

		StTxMIO stTxMIO = new StTxMIO();
		stTxMIO.setInstCd(arr.getInstCd());
		stTxMIO.setArrId(arr.getArrId());
		// A result equal to CCM01.MAX_DATE is reported as null, which isTxAvailable treats as no
		// limit. Any other value is passed through unchanged.
		String lastDt = _getArrTxBiz().getLastValidTxDt(stTxMIO, arr);

		return CCM01.MAX_DATE.equals(lastDt) ? null : lastDt;
	}

	/**
	 * 마지막금융거래일자조회
	 * @param arr ArrRealCore
	 * @param baseDt String
	 * @return String
	 * @throws BizApplicationException BizApplicationException
	 */
	@BxmCategory(logicalName="Get Last Validation Transaction Date")
	public String getLastFinancialTxDate(ArrRealCore arr, String baseDt) throws BizApplicationException {

		//계약 입력 체크
		_checkArr(arr);

		StTxMIO stTxMIO = new StTxMIO();
		stTxMIO.setInstCd(arr.getInstCd());
		stTxMIO.setArrId(arr.getArrId());
		// baseDt is sent as the transaction date of the query key, and the query result is
		// returned unchanged.
		stTxMIO.setTxDt(baseDt);
		return _getArrTxBiz().getLastFinancialTxDt(stTxMIO, arr);
	}

	/**
	 * 마지막금융거래존재여부
	 * @param arr ArrRealCore
	 * @return String
	 * @throws BizApplicationException BizApplicationException
	 */
	@BxmCategory(logicalName="Get Last Financial Transaction Existence Yn")
	public String getFinancialTxExistenceYn(ArrRealCore arr) throws BizApplicationException {

		//계약 입력 체크
		_checkArr(arr);

		// Starts at NO and becomes YES on whichever of the two checks below succeeds first.
		String rtnYn = CCM01.NO;

		// 원금잔액 가져오기
		ArrBalCore arrBal = _getArrBalMngrImpl().getArrPrincipalBalCore(arr, arr.getCrncyCd());
		BigDecimal lastBal = arrBal == null ? BigDecimal.ZERO : arrBal.getLastBal();

		StTxMIO stTxMIO = new StTxMIO();
		stTxMIO.setInstCd(arr.getInstCd());
		stTxMIO.setArrId(arr.getArrId());

		// A non-zero balance, positive or negative, answers YES without a query. compareTo treats
		// 0 and 0.00 alike, so only a true zero falls through to the principal-transaction lookup.
		if(!(lastBal.compareTo(BigDecimal.ZERO) == 0)){
			rtnYn = CCM01.YES;
		}else if(CCM01.YES.equals(_getArrTxBiz().getPrincipalTxExistenceYn(stTxMIO, arr))){
			rtnYn = CCM01.YES;
		}

		return rtnYn;
	}

	/**
	 * 계약거래이력조회
	 * @param in ArrTxInqryDtIn
	 * @param arr ArrRealCore
	 * @return List(ArrTxBsicIO)
	 * @throws BizApplicationException BizApplicationException
	 */
	@BxmCategory(logicalName="Get Arrangement Transaction History")
	public List<ArrTxBsicIO> getArrTxHistory(ArrTxInqryDtIn in, ArrRealCore arr) throws BizApplicationException {

		//계약 입력 체크
		_checkArr(arr);

		// Paging, period and filters are handled in _getArrTxHistory. Rows are mapped to
		// ArrTxBsicIO without building ArrTxCore beans.
		List<StTxMIO> txHsts = _getArrTxHistory(in, arr);
		List<ArrTxBsicIO> arrTxBsicList = new ArrayList<ArrTxBsicIO>();
		for (StTxMIO stTxMIO : txHsts) {
			arrTxBsicList.add(_getArrTxBasic(stTxMIO));
		}

		return arrTxBsicList;
	}

	/**
	 * 거래시분 기준 계약거래이력조회
	 * @param in ArrTxInqryDtIn
	 * @param arr ArrRealCore
	 * @return List(ArrTxBsicIO)
	 * @throws BizApplicationException
	 */
	public List<ArrTxBsicIO> getArrTxHistoryWithTxHms(ArrTxInqryDtIn in, ArrRealCore arr) throws BizApplicationException {

		//계약 입력 체크
		_checkArr(arr);

		// Same page normalisation as the other listings. There is no period check because this
		// query is keyed by transaction date and time-of-day instead of a date range.
		if(in.getPgNbr() < 1) {
			in.setPgNbr(1);
		}

		if(in.getPgCnt() < 1 || in.getPgCnt() > 1000) {
			in.setPgCnt(1000);
		}

		in.setPgNbr((in.getPgNbr() - 1) * in.getPgCnt());
		StTxMIn stTxMIn = new StTxMIn();
		stTxMIn.setPgNbr(in.getPgNbr());
		stTxMIn.setPgCnt(in.getPgCnt());
		stTxMIn.setTxDt(in.getTxDt());
		stTxMIn.setTxHms(in.getTxHms());
		stTxMIn.setSrvcCd(in.getSrvcCd());
		stTxMIn.setDpstWhdrwlDscd(in.getDpstWhdrwlDscd());
		stTxMIn.setInstCd(arr.getInstCd());
		stTxMIn.setArrId(arr.getArrId());
		stTxMIn.setAscndngSortYn(in.getAscndngSortYn());
		stTxMIn.setTxStaffId(in.getTxStaffId());
		// A null or empty status list is replaced by NORMAL alone (see _getTxStsCdList), so other
		// statuses appear only when asked for.
		stTxMIn.setTxStsCdList(_getTxStsCdList(in.getTxStsCdList()));
		stTxMIn.setFnclTxYn(in.getFnclTxYn());
		stTxMIn.setTxAmt(in.getTxAmt());

		List<StTxMIO> txHsts = _getArrTxBiz().getListArrTxByTxHms(stTxMIn, arr);
		List<ArrTxBsicIO> arrTxBsicList = new ArrayList<ArrTxBsicIO>();
		for (StTxMIO stTxMIO : txHsts) {
			arrTxBsicList.add(_getArrTxBasic(stTxMIO));
		}

		return arrTxBsicList;
	}

	/**
	 * 계약거래이력건수조회
	 * @param in ArrTxInqryDtIn
	 * @param arr ArrRealCore
	 * @return int
	 * @throws BizApplicationException BizApplicationException
	 */
	@BxmCategory(logicalName="Get Arrangement Transaction History")
	public int getArrTxHistoryCount(ArrTxInqryDtIn in, ArrRealCore arr) throws BizApplicationException {

		//계약 입력 체크
		_checkArr(arr);

		// The count uses the filters of _getArrTxHistory except paging, sort order and staff id.
		return _getArrTxHistoryCount(in, arr);
	}

	/**
	 * 특정일자이후의계약거래목록조회
	 * @param txDt String
	 * @param arr ArrRealCore
	 * @return List(ArrTxCore)
	 * @throws BizApplicationException BizApplicationException
	 */
	@BxmCategory(logicalName="Get Arrangement Transaction History After Specific Date")
	public List<ArrTxCore> getArrTxCoreHistoryAfterSpecificDate(String txDt, ArrRealCore arr) throws BizApplicationException {

		//계약 입력 체크
		_checkArr(arr);

		// The arrangement, its institution and the base date form the query. Each returned row is
		// reloaded as a full ArrTxCore through getArrTxCore.
		StTxMIn stTxMIn = new StTxMIn();
		stTxMIn.setArrId(arr.getArrId());
		stTxMIn.setTxDt(txDt);
		stTxMIn.setInstCd(arr.getInstCd());
		List<StTxMIO> txHsts = _getArrTxBiz().getListTxAfterBaseDt(stTxMIn, arr);

		List<ArrTxCore> arrTxList = new ArrayList<ArrTxCore>();
		for (StTxMIO stTxMIO : txHsts) {
			arrTxList.add(getArrTxCore(_setArrTxPkSearchKeyIn(stTxMIO.getTxDt(), stTxMIO.getTxSeqNbr()), arr));
		}
		return arrTxList;
	}

	/**
	 * 고객금융거래이력조회
	 * @param in ArrTxInqryDtIn
	 * @return List(ArrTxBsicIO)
	 * @throws BizApplicationException BizApplicationException
	 */
	@BxmCategory(logicalName="Get Arrangement Financial Transaction History By Customer")
	public List<ArrTxBsicIO> getArrTxFinancialHistoryByCust(ArrTxInqryDtIn in) throws BizApplicationException {

		// The period is checked first, then the usual paging normalisation is applied. The
		// institution comes from the common context, and both the customer id and the transaction
		// customer id are passed as filters.
		_checkSearchPeriod(in.getInqryStartDt(), in.getInqryEndDt());

		if(in.getPgNbr() < 1) {
			in.setPgNbr(1);
		}

		if(in.getPgCnt() < 1 || in.getPgCnt() > 1000) {
			in.setPgCnt(1000);
		}

		in.setPgNbr((in.getPgNbr() - 1) * in.getPgCnt());
		StTxMIn stTxMIn = new StTxMIn();
		stTxMIn.setPgNbr(in.getPgNbr());
		stTxMIn.setPgCnt(in.getPgCnt());
		stTxMIn.setInqryStartDt(in.getInqryStartDt());
		stTxMIn.setInqryEndDt(in.getInqryEndDt());
		stTxMIn.setCustId(in.getCustId());
		stTxMIn.setTxCustId(in.getTxCustId());
		stTxMIn.setInstCd(_getCmnContext().getInstCode());
		stTxMIn.setAscndngSortYn(in.getAscndngSortYn());

		List<StTxMIO> txHsts = _getArrTxBiz().getListFinanceTxByCust(stTxMIn);
		List<ArrTxBsicIO> arrTxBsicList = new ArrayList<ArrTxBsicIO>();
		for (StTxMIO stTxMIO : txHsts) {
			arrTxBsicList.add(_getArrTxBasic(stTxMIO));
		}

		return arrTxBsicList;
	}

	/**
	 * 계약거래이력조회
	 * @param in ArrTxInqryDtIn
	 * @param arr ArrRealCore
	 * @return List(ArrTxCore)
	 * @throws BizApplicationException BizApplicationException
	 */
	@Override
	@BxmCategory(logicalName="Get Arrangement Transaction History as object")
	public List<ArrTxCore> getArrTxCoreObjectHistory(ArrTxInqryDtIn in, ArrRealCore arr) throws BizApplicationException {

		//계약 입력 체크
		_checkArr(arr);

		// Yields the same page of rows that getArrTxHistory returns as basic rows, but rebuilds
		// each as a full ArrTxCore bean.
		List<StTxMIO> txHsts = _getArrTxHistory(in, arr);

		List<ArrTxCore> arrTxList = new ArrayList<ArrTxCore>();
		for (StTxMIO stTxMIO : txHsts) {
			String txDt = stTxMIO.getTxDt();
			Integer txSeqNbr = stTxMIO.getTxSeqNbr();
			ArrTxPkSrchKeyIn keyIn = _setArrTxPkSearchKeyIn(txDt, txSeqNbr);
			ArrTxCore arrTx = getArrTxCore(keyIn, arr);
			arrTxList.add(arrTx);
		}
		return arrTxList;
	}

	/**
	 * 연관계약거래이력조회
	 * @param in ArrTxInqryDtIn
	 * @param arr ArrRealCore
	 * @param arrArrRel String
	 * @return List(ArrTxBsicIO)
	 * @throws BizApplicationException BizApplicationException
	 */
	@BxmCategory(logicalName="Get Arrangement Transaction History Of Related Arrangement")
	public List<ArrTxBsicIO> getListArrTxOfRelatedArr(ArrTxInqryDtIn in,
			ArrRealCore arr, String arrArrRel) throws BizApplicationException {

		//계약 입력 체크
		_checkArr(arr);

		// Only active relations of the given kind with arr on the main side count. With none, an
		// empty list is returned and no query runs.
		List<ArrRltdArrCore> arrRltdArrList = arr.getListActiveRelatedArrCoreAsMain(arrArrRel);
		if(arrRltdArrList == null || arrRltdArrList.isEmpty()) {
			return new ArrayList<ArrTxBsicIO>();
		}
		List<String> arrIdList = new ArrayList<String>();
		for(ArrRltdArrCore arrRltdArr : arrRltdArrList) {
			arrIdList.add(arrRltdArr.getArrRealCore().getArrId());
		}
		// The related ids are written into the caller's input, replacing any arrIdList it held,
		// and then drive the query.
		in.setArrIdList(arrIdList);
		return _getArrTxListOfRelatedArr(in, arr);
	}

	/**
	 * 상대계약거래목록조회
	 * @param in ArrTxPkSrchKeyIn
	 * @param arr ArrRealCore
	 * @return List(ArrTxCore)
	 * @throws BizApplicationException BizApplicationException
	 */
	@BxmCategory(logicalName="Get Counterpart Arrangment Transaction lists")
	public List<ArrTxCore> getListCounterpartArrTxCore(ArrTxPkSrchKeyIn in, ArrRealCore arr) throws BizApplicationException {

		List<ArrTxCore> arrTxList = new ArrayList<ArrTxCore>();
		StTxMIO stTxMIO = new StTxMIO();
		// The institution comes from the common context. Counterpart rows whose arrangement no
		// longer loads are skipped rather than raising an error.
		stTxMIO.setInstCd(_getCmnContext().getInstCode());
		stTxMIO.setArrId(arr.getArrId());
		stTxMIO.setTxDt(in.getTxDt());
		stTxMIO.setTxSeqNbr(in.getTxSeqNbr());

		List<StTxMIO> outList = _getArrTxBiz().getListCounterpartArrTx(stTxMIO);
		for(StTxMIO out : outList) {
			ArrRealCore arrCur = _getArrMngr().getArrRealCore(out.getArrId());
			if(arrCur == null) continue;

			arrTxList.add(getArrTxCore(out.getTxDt(), out.getTxSeqNbr(), arrCur));
		}

		return arrTxList;
	}


	/**
	 * 연관계약거래이력 Contents 조회
	 * @param in ArrTxInqryDtIn
	 * @param arr ArrRealCore
	 * @return List(ArrTxBsicIO)
	 * @throws BizApplicationException BizApplicationException
	 */
	private List<ArrTxBsicIO> _getArrTxListOfRelatedArr(ArrTxInqryDtIn in, ArrRealCore arr) throws BizApplicationException {

		//계약 입력 체크
		_checkArr(arr);

		if(in.getPgNbr() < 1) {
			in.setPgNbr(1);
		}

		if(in.getPgCnt() < 1 || in.getPgCnt() > 1000) {
			in.setPgCnt(1000);
		}

		// As in the other listings, the page number becomes a row offset: page 1 with size 1000
		// gives offset 0.
		in.setPgNbr((in.getPgNbr() - 1) * in.getPgCnt());
		StTxMIn stTxMIn = new StTxMIn();
		stTxMIn.setPgNbr(in.getPgNbr());
		stTxMIn.setPgCnt(in.getPgCnt());
		stTxMIn.setInqryStartDt(in.getInqryStartDt());
		stTxMIn.setInqryEndDt(in.getInqryEndDt());
		stTxMIn.setSrvcCd(in.getSrvcCd());
		stTxMIn.setDpstWhdrwlDscd(in.getDpstWhdrwlDscd());
		stTxMIn.setArrIdList(in.getArrIdList());
		// The institution comes from the common context rather than from arr, and all related
		// arrangement ids are queried together.
		stTxMIn.setInstCd(_getCmnContext().getInstCode());
		List<StTxMIO> txHsts = _getArrTxBiz().getListArrTxOfRelatedArr(stTxMIn, arr);
		List<ArrTxBsicIO> arrTxBsicList = new ArrayList<ArrTxBsicIO>();
		for (StTxMIO stTxMIO : txHsts) {
			arrTxBsicList.add(_getArrTxBasic(stTxMIO));
		}

		return arrTxBsicList;
	}

	/**
	 * 계약거래이력조회
	 * @param in ArrTxInqryDtIn
	 * @param arr ArrRealCore
	 * @return List - StTxMIO
	 */
	private List<StTxMIO> _getArrTxHistory(ArrTxInqryDtIn in, ArrRealCore arr) throws BizApplicationException {
		//계약 입력 체크
		_checkArr(arr);

		// The period is validated before paging touches the input, so a rejected period leaves the
		// caller's page fields unchanged.
		_checkSearchPeriod(in.getInqryStartDt(), in.getInqryEndDt());
		if(in.getPgNbr() < 1) {
			in.setPgNbr(1);
		}

		if(in.getPgCnt() < 1 || in.getPgCnt() > 1000) {
			in.setPgCnt(1000);
		}

		// Offset example: page 2 of size 20 gives (2 - 1) * 20 = 20, the first row of the second
		// page.
		in.setPgNbr((in.getPgNbr() - 1) * in.getPgCnt());
		StTxMIn stTxMIn = new StTxMIn();
		stTxMIn.setPgNbr(in.getPgNbr());
		stTxMIn.setPgCnt(in.getPgCnt());
		stTxMIn.setInqryStartDt(in.getInqryStartDt());
		stTxMIn.setInqryEndDt(in.getInqryEndDt());
		stTxMIn.setSrvcCd(in.getSrvcCd());
		stTxMIn.setDpstWhdrwlDscd(in.getDpstWhdrwlDscd());
		stTxMIn.setInstCd(arr.getInstCd());
		stTxMIn.setArrId(arr.getArrId());
		stTxMIn.setAscndngSortYn(in.getAscndngSortYn());
		stTxMIn.setTxCustId(in.getTxCustId());
		stTxMIn.setTxStaffId(in.getTxStaffId());
		// Statuses default to NORMAL only when the caller gives none. Rows are further narrowed by
		// the reckoning-date and financial flags.
		stTxMIn.setTxStsCdList(_getTxStsCdList(in.getTxStsCdList()));
		stTxMIn.setRckngDtCmprsnYn(in.getRckngDtCmprsnYn());
		stTxMIn.setFnclTxYn(in.getFnclTxYn());

		List<StTxMIO> txHsts = _getArrTxBiz().getListArrTx(stTxMIn, arr);
		return txHsts;
	}

	/**
	 * 계약거래이력건수조회
	 * @param in ArrTxInqryDtIn
	 * @param arr ArrRealCore
	 * @return int
	 * @throws BizApplicationException BizApplicationException
	 */
	private int _getArrTxHistoryCount(ArrTxInqryDtIn in, ArrRealCore arr) throws BizApplicationException {

		//계약 입력 체크
		_checkArr(arr);

		// Same period rule as the listing. No page fields are read, so the count covers every
		// page.
		_checkSearchPeriod(in.getInqryStartDt(), in.getInqryEndDt());
		StTxMIn stTxMIn = new StTxMIn();
		stTxMIn.setInqryStartDt(in.getInqryStartDt());
		stTxMIn.setInqryEndDt(in.getInqryEndDt());
		stTxMIn.setSrvcCd(in.getSrvcCd());
		stTxMIn.setDpstWhdrwlDscd(in.getDpstWhdrwlDscd());
		stTxMIn.setInstCd(arr.getInstCd());
		stTxMIn.setArrId(arr.getArrId());
		stTxMIn.setTxCustId(in.getTxCustId());
		stTxMIn.setTxStsCdList(_getTxStsCdList(in.getTxStsCdList()));
		stTxMIn.setRckngDtCmprsnYn(in.getRckngDtCmprsnYn());
		stTxMIn.setFnclTxYn(in.getFnclTxYn());

		int inqryCnt = _getArrTxBiz().getArrTxListCount(stTxMIn, arr);

		return inqryCnt;
	}

	/**
	 * 금액유형별거래목록조회
	 * @param in ArrTxInqryDtIn
	 * @param arr ArrRealCore
	 * @return List(ArrTxCore)
	 * @throws BizApplicationException BizApplicationException
	 */
	@BxmCategory(logicalName="Get the transaction list with specified amount type code")
	public List<ArrTxCore> getListArrTxCoreWithAmtTp(ArrTxInqryDtIn in, ArrRealCore arr) throws BizApplicationException {

		//계약 입력 체크
		_checkArr(arr);

		// The period is validated before the amount type list. A null or empty list raises
		// AAPCME0006 for amtTpCdList, and the codes are used as given, not expanded to lower
		// types.
		_checkSearchPeriod(in.getInqryStartDt(), in.getInqryEndDt());
		List<String> amtTpCdList = in.getAmtTpCdList();

		if(amtTpCdList != null && !amtTpCdList.isEmpty()) {
			StTxMIn stTxMIn = new StTxMIn();
			stTxMIn.setInstCd(arr.getInstCd());
			stTxMIn.setArrId(arr.getArrId());
			stTxMIn.setInqryStartDt(in.getInqryStartDt());
			stTxMIn.setInqryEndDt(in.getInqryEndDt());
			stTxMIn.setAmtTpCdList(amtTpCdList);
			stTxMIn.setDpstWhdrwlDscd(in.getDpstWhdrwlDscd());
			List<StTxMIO> txHsts = _getArrTxBiz().getListByAmtTp(stTxMIn, arr);

			List<ArrTxCore> arrTxList = new ArrayList<ArrTxCore>();
			for (StTxMIO stTxMIO : txHsts) {
				arrTxList.add(getArrTxCore(_setArrTxPkSearchKeyIn(stTxMIO.getTxDt(), stTxMIO.getTxSeqNbr()), arr));
			}
			return arrTxList;
		}else {
			throw new BizApplicationException("AAPCME0006", new Object[] { "@amtTpCdList" });
		}
	}

	/**
	 * Builds a primary-key search input holding only date and sequence number. The arrangement id
	 * stays unset, so callers pass the arrangement separately.
	 */
	private ArrTxPkSrchKeyIn _setArrTxPkSearchKeyIn(String txDt, Integer txSeqNbr) {

		ArrTxPkSrchKeyIn out = new ArrTxPkSrchKeyIn();
		out.setTxDt(txDt);
		out.setTxSeqNbr(txSeqNbr);
		return out;
	}

	/**
	 * 모계약 하위거래이력조회
	 * @param in ArrTxInqryDtIn
	 * @param mthrArr ArrRealCore
	 * @return List(ArrTxCore)
	 * @throws BizApplicationException BizApplicationException
	 */
	@BxmCategory(logicalName="Get Child Transaction History")
	public List<ArrTxCore> getChildTxHistoryCore(ArrTxInqryDtIn in, ArrRealCore mthrArr) throws BizApplicationException {

		//계약 입력 체크
		_checkArr(mthrArr);

		StTxMIn stTxMIn = new StTxMIn();
		// The period is validated, then the history paging rules apply. Rows are selected by the
		// mother arrangement's id and by the service codes given.
		_checkSearchPeriod(in.getInqryStartDt(), in.getInqryEndDt());

		if(in.getPgNbr() < 1) {
			in.setPgNbr(1);
		}

		if(in.getPgCnt() < 1 || in.getPgCnt() > 1000) {
			in.setPgCnt(1000);
		}

		in.setPgNbr((in.getPgNbr() - 1) * in.getPgCnt());
		stTxMIn.setSrvcCdList(in.getSrvcCdList());
		stTxMIn.setInqryStartDt(in.getInqryStartDt());
		stTxMIn.setInqryEndDt(in.getInqryEndDt());
		stTxMIn.setPgNbr(in.getPgNbr());
		stTxMIn.setPgCnt(in.getPgCnt());
		stTxMIn.setSrvcCd(in.getSrvcCd());
		stTxMIn.setInstCd(mthrArr.getInstCd());
		stTxMIn.setMthrArrId(mthrArr.getArrId());

		List<StTxMIO> txHsts = _getArrTxBiz().getListByMthrArrId(stTxMIn, mthrArr);
		List<ArrTxCore> arrTxList = new ArrayList<ArrTxCore>();
		for (StTxMIO stTxMIO : txHsts) {
			// Each child row is reloaded against its own arrangement, looked up by the row's
			// arrId, not against mthrArr.
			arrTxList.add(getArrTxCore(_setArrTxPkSearchKeyIn(stTxMIO.getTxDt(), stTxMIO.getTxSeqNbr()),
					_getArrMngr().getArrRealCore(stTxMIO.getArrId())));
		}
		return arrTxList;
	}

	/**
	 * 취소가능 마지막 입력거래정보 조회
	 */
	@BxmCategory(logicalName="Get last transaction of arrangement")
	public ArrTxCore getCancelableLastTxCore(ArrRealCore arr) throws BizApplicationException {

		// 서비스 프로파일을 이용하여 취소가능하고 사용상태인 서비스 조회
		List<String> srvcList = new ArrayList<String>();
		// Collects the codes of services that are active at the context institution and whose
		// cancel-able profile attribute is YES.
		SrvcPrflGetInstSrvcIO srvcIn = new SrvcPrflGetInstSrvcIO();
		srvcIn.setInstCd(_getCmnContext().getInstCode());
		srvcIn.setSrvcStsCd(SrvcStausEnum.ACTIVE.getValue());
		srvcIn.setSrvcPrflAtrbtNm(SrvcPrflAtrbtEnum.CANCEL_ABLE_YN.getValue());	// 취소가능여부
		srvcIn.setSrvcPrflCntnt(CCM01.YES);									// 취소가능

		List<SrvcPrflGetInstSrvcDtlIO> srvcOutList = _getSrvcPrfl().getListInstServiceByProfile(srvcIn);
		for(SrvcPrflGetInstSrvcDtlIO srvcOut : srvcOutList) {
			srvcList.add(srvcOut.getSrvcCd());
		}

		// With no cancelable service there is nothing to search, so null is returned before any
		// transaction query.
		if(srvcList.isEmpty()) return null;

		StTxMIO stTxMIO = new StTxMIO();
    	stTxMIO.setArrId(arr.getArrId());
    	stTxMIO.setTxCdList(srvcList);
		_getCmnContext().setHeaderColumn(stTxMIO);

		// 취소 가능서비스의 최종 거래 조회
		if(logger.isDebugEnabled())	logger.debug("##j getCancelableLastTx: {} ", stTxMIO);

		// The query result for arr and those service codes becomes null when nothing matches.
		// Otherwise it is reloaded as a full ArrTxCore by date and number.
		stTxMIO = _getArrTxBiz().getCancelableLastTx(stTxMIO, arr);
		if(stTxMIO == null) return null;

		return getArrTxCore(stTxMIO.getTxDt(), stTxMIO.getTxSeqNbr(), arr);
	}

	/**
	 * 거래 가능여부 체크 함수
	 * @param arr ArrRealCore 계약공통 코어
	 * @throws BizApplicationException BizApplicationException
	 */
	@BxmCategory(logicalName="Is Transaction Available")
	public void isTxAvailable (ArrRealCore arr) throws BizApplicationException {

		// 거래일 기준으로 체크를 수행한다.
		String lastDt = getLastAvailableTxDate(arr);
		// Fails when the context transaction date sorts before the last valid date; equal dates
		// pass. The message names the account number, or the arrangement id when there is none.
		if(lastDt != null && _getCmnContext().getTxDate().compareTo(lastDt) < 0) {
			throw new BizApplicationException("AAPARE0096", new Object[] {lastDt, arr.getAcctNbr() == null ? arr.getArrId() : arr.getAcctNbr()});
		}
	}

	/**
	 * 계약거래일련번호채번
	 * @param arrId String
	 * @return int
	 * @throws BizApplicationException BizApplicationException
	 */
	@Override
	@BxmCategory(logicalName="Get Transaction Sequence Number")
	public int getTxSeqNbr(String arrId) throws BizApplicationException {

		// The public entry always draws a non-accrual number for the context transaction date.
		return _getTxSeqNbr(arrId, false);
	}

	private int _getTxSeqNbr(String arrId, boolean isAccrual) throws BizApplicationException {

		// The key carries the context header, the arrangement id, the context transaction date and
		// service code, and NUMBERED status. validateTxProcess later rejects a row that still
		// carries that status.
		StTxMIO stTxMIO = new StTxMIO();
		logger.debug("#######chk point3 : {}", isAccrual);
		_getCmnContext().setHeaderColumn(stTxMIO);
		stTxMIO.setArrId(arrId);
		stTxMIO.setTxDt(_getCmnContext().getTxDate());
		stTxMIO.setTxCd(_getCmnContext().getServiceCode());
		stTxMIO.setTxStsCd(TxStsCoreEnum.NUMBERED.getValue());
		// Institution, arrangement id and date must be non-empty before a number is drawn, each
		// raising AAPCME0006 with its own field name.
		_checkStTxMInput(stTxMIO);

		// 거래일련번호 채번
		stTxMIO = _registerArrTx(stTxMIO, isAccrual);

		// 거래일련번호가 관리 됨을 설정
		_saveTxInformation(stTxMIO);
		// The number is recorded in the context list before it is returned, so isTxCreated and
		// validateTxProcess can find it later in the same online transaction.
		return stTxMIO.getTxSeqNbr();
	}

	/**
	 * 거래 일련번호 채번이 이루어진 거래인지 체크
	 * @param arrId String
	 * @param txDt String
	 * @param txSeqNbr int
	 * @return boolean
	 * @throws BizApplicationException BizApplicationException
	 */
	@BxmCategory(logicalName="Validate transaction is created in this online transaction")
	public boolean isTxCreated(String arrId, String txDt, int txSeqNbr) throws BizApplicationException {

		// Only numbers issued through _getTxSeqNbr in the current context are known. When none
		// were issued the attribute is null and the answer is false.
		List<StTxMIO> stTxMIOList = _restoreTxInfo();
		if (stTxMIOList == null) return false;

		for(StTxMIO mStTxMIO : stTxMIOList) {
			// All three parts must match. Arrangement id and date are compared with equals on the
			// stored entry, and the sequence number is compared as an int.
			if(mStTxMIO.getArrId().equals(arrId) && mStTxMIO.getTxDt().equals(txDt) && mStTxMIO.getTxSeqNbr() == txSeqNbr) {
				return true;
			}
		}

		return false;
	}

	/**
	 * 계약거래일련번호채번 트랜잭션 처리 검증
	 * 거래일련번호 채번 후 계약거래 등록/수정이 안될 경우
	 * @throws BizApplicationException BizApplicationException
	 */
	@Override
	@BxmCategory(logicalName="Validate transaction process")
	public void validateTxProcess() throws BizApplicationException
	{
		// 최상위 서비스에서 호출된 경우만 PROCESS 처리
		Integer callDepth = CbbApplicationContext.getCurrentServiceCallDepth();
		// The check runs only at the outermost service call, depth 1. Nested calls return at once
		// so they don't reject numbers whose rows the outer service has not yet completed.
		if( callDepth != 1 )
			return;

		// Null means no number was issued in this context, so there is nothing to check.
		List<StTxMIO> stTxMIOList =_restoreTxInfo();
		if(stTxMIOList == null ) {
			return;
		}

		if(stTxMIOList.size() > 0) {
			for(StTxMIO stTxMIO : stTxMIOList) {
				// 계약거래 존재 유무 확인
				ArrRealCore arr = _getArrMngr().getArrRealCore(stTxMIO.getArrId());
				// Each recorded number must by now exist, either as a normal transaction or,
				// failing that, as an accrual transaction. If neither is found, AAPSTE0020 is
				// raised with its date and number.
				StTxMIO out = _getArrTxBiz().getArrTx(stTxMIO, arr);

				// Accrual 일경우
				if(out == null) {
					out = _getArrTxBiz().getAccrualTx(stTxMIO, arr);
				}

				if(out == null) {
					throw new BizApplicationException("AAPSTE0020", new Object[] {stTxMIO.getTxDt(), stTxMIO.getTxSeqNbr()});
				}

				if(logger.isDebugEnabled()) {
					logger.debug("HHH StTxMIO: {} ", out);
					logger.debug("HHH _getCmnContext().isDistributed(): {} ", _getCmnContext().isDistributed());
				}

				// 채번상태 존재하면 예외처리(트랜잭션 롤백)
				if(TxStsCoreEnum.NUMBERED.getValue().equals(out.getTxStsCd())){
					// The first row still in NUMBERED status stops the loop with AAPACE3016 for
					// its arrangement, and numbers after it are not checked.
					throw new BizApplicationException("AAPACE3016", new Object[]{out.getArrId()});
				}

				// 여러계약 경우에도 기 통과한 계약거래 로그를 출력
				if(logger.isDebugEnabled()) {
					logger.debug("ArrTx linked transaction logging");
					logger.debug(out.toString());
				}
			}
		}

	}

	/**
	 * 계약거래일련번호채번 트랜잭션 처리 검증
	 * 거래일련번호 채번 후 계약거래 등록/수정이 안될 경우
	 * @param arrTxBsicIOList List(ArrTxBsicIO)
	 * @throws BizApplicationException BizApplicationException
	 */
	@BxmCategory(logicalName="Validate transaction process on distributed environment")
	public void validateTxProcess(List<ArrTxBsicIO> arrTxBsicIOList) throws BizApplicationException {

		// Checks a caller-supplied list instead of the context attribute. There is no call-depth
		// guard and no accrual fallback, so each entry must exist as a normal transaction.
		List<StTxMIO> stTxMIOList = new ArrayList<StTxMIO>();
		if (arrTxBsicIOList != null) {
			for (ArrTxBsicIO io : arrTxBsicIOList) {
				StTxMIO stTxMIO = _setStTxMIO(io);
				stTxMIOList.add(stTxMIO);
			}
		}

		// A null or empty input list leaves nothing to check.
		if(stTxMIOList == null || stTxMIOList.isEmpty()) return;
		if(stTxMIOList.size() > 0) {
			for(StTxMIO stTxMIO : stTxMIOList) {

				ArrRealCore arr = _getArrMngr().getArrRealCore(stTxMIO.getArrId());
				// An entry is looked up by the key from _setStTxMIO. A missing row raises
				// AAPSTE0020, and a row still NUMBERED raises AAPACE3016.
				StTxMIO out = _getArrTxBiz().getArrTx(stTxMIO, arr);
				if(out == null) {
					throw new BizApplicationException("AAPSTE0020", new Object[] {stTxMIO.getTxDt(), stTxMIO.getTxSeqNbr()});
				}

				if(TxStsCoreEnum.NUMBERED.getValue().equals(out.getTxStsCd())) {
				   throw new BizApplicationException("AAPACE3016", new Object[] {out.getArrId()});
				}

				if(logger.isDebugEnabled())
					logger.debug("ArrTx linked transaction logging : {}", out.toString());
			}
		}
	}

	/**
	 * 하위금액유형코드목록조회
	 * @param amtTpCd String
	 * @return List(String)
	 * @throws BizApplicationException BizApplicationException
	 */
	private List<String> _getLowerAmtTpCdList(String amtTpCd) throws BizApplicationException {

		// The given code comes first, followed by each lower code from the amount type service.
		// For a code A with lower types A1 and A2 the list is A, A1, A2.
		List<String> outList = new ArrayList<String>();
		outList.add(amtTpCd);
		List<AmtTpDtlIO> amtTpList = _getAmtTp().getListLowerAmountType(amtTpCd);
		for(AmtTpDtlIO amtTpDtlIO : amtTpList) {
			outList.add(amtTpDtlIO.getAmtTpCd());
		}
		return outList;
	}

	/**
	 * Bean 명을 unique 하게 조합한다.
	 * @param arrId String
	 * @param txDt String
	 * @param txSeqNbr Integer
	 * @return String
	 * @throws BizApplicationException BizApplicationException
	 */
	private String _getUniqueKey(String arrId, String txDt, Integer txSeqNbr) throws BizApplicationException {

		//계약고유번호 체크
		if(StringUtils.isEmpty(arrId)){
			// Rejects an empty arrangement id before any bean lookup, reporting arrId.
			throw new BizApplicationException("AAPATE0067", new Object[] {"@arrId"});
		}

		//거래일련번호 체크
		if(txSeqNbr <= 0){
			// Sequence numbers must be above zero, so both 0 and negative values raise AAPATE0067.
			throw new BizApplicationException("AAPATE0067", new Object[] {"@txSeqNbr"});
		}

		// The key reads instCd.arrId.txDt.txSeqNbr, with the context transaction date used when
		// txDt is null. Institution X, arrangement 123, date D and number 7 give X.123.D.7.
		StringBuffer strBuf = new StringBuffer();
		strBuf.append(_getCmnContext().getInstCode());
		strBuf.append(".");
		strBuf.append(arrId);
		strBuf.append(".");
		strBuf.append(txDt == null ? _getCmnContext().getTxDate() : txDt);
		strBuf.append(".");
		strBuf.append(Integer.toString(txSeqNbr));

		return strBuf.toString();
	}
	/**
	 * 거래기본정보 설정
	 * @param arrTxBsicIO ArrTxBsicIO
	 * @return StTxMIO
	 */
	private StTxMIO _setStTxMIO(ArrTxBsicIO arrTxBsicIO) throws BizApplicationException {

		// Turns one basic row from the distributed check into a lookup key. Header columns come
		// from the common context, and the ids, code and amount come from the row.
		StTxMIO out = new StTxMIO();
		_getCmnContext().setHeaderColumn(out);
		out.setInstCd(arrTxBsicIO.getInstCd());
		out.setTxDt(arrTxBsicIO.getTxDt());
		out.setArrId(arrTxBsicIO.getArrId());
		out.setTxSeqNbr(arrTxBsicIO.getTxSeqNbr());
		out.setTxCd(arrTxBsicIO.getTxCd());
		out.setTxAmt(arrTxBsicIO.getTxAmt());
		return out;
	}

	/**
	 * 거래기본정보 설정
	 * @param stTxMIO StTxMIO
	 * @return ArrTxBsicIO
	 */
	private ArrTxBsicIO _getArrTxBasic(StTxMIO stTxMIO) throws BizApplicationException {

		// Copies the stored fields into the basic output. txGuid is filled from lastChngGuid, and
		// slipDscd is filled from the slip number.
		ArrTxBsicIO out = new ArrTxBsicIO();
		out.setInstCd(stTxMIO.getInstCd());
		out.setArrId(stTxMIO.getArrId());
		out.setTxDt(stTxMIO.getTxDt());
		out.setTxSeqNbr(stTxMIO.getTxSeqNbr());
		out.setTxCd(stTxMIO.getTxCd());
		out.setRckngDt(stTxMIO.getRckngDt());
		out.setCustId(stTxMIO.getCustId());
		out.setTxCustId(stTxMIO.getTxCustId());
		out.setTxStsCd(stTxMIO.getTxStsCd());
		out.setChnlDscd(stTxMIO.getChnlDscd());
		out.setTrmnlNbr(stTxMIO.getTrmnlNbr());
		out.setTxDeptId(stTxMIO.getTxDeptId());
		out.setTxHms(stTxMIO.getTxHms());
		out.setTxStaffId(stTxMIO.getTxStaffId());
		out.setTxRmkCntnt(stTxMIO.getTxRmkCntnt());
		out.setCrncyCd(stTxMIO.getCrncyCd());
		out.setTxAmt(stTxMIO.getTxAmt());
		out.setTxAfBal(stTxMIO.getTxAfBal());
		out.setSlipNbr(stTxMIO.getSlipNbr());
		out.setCntrprtArrId(stTxMIO.getCntrprtArrId());
		out.setCntrprtTxDt(stTxMIO.getCntrprtTxDt());
		out.setCntrprtTxSeqNbr(stTxMIO.getCntrprtTxSeqNbr());
		out.setCnclCntrprtTxDt(stTxMIO.getCnclCntrprtTxDt());
		out.setCnclCntrprtTxSeqNbr(stTxMIO.getCnclCntrprtTxSeqNbr());
		out.setDpstWhdrwlDscd(stTxMIO.getDpstWhdrwlDscd());
		out.setCashTrnsfrDscd(stTxMIO.getCashTrnsfrDscd());
		out.setTxGuid(stTxMIO.getLastChngGuid());
		out.setSlipDscd(stTxMIO.getSlipNbr());
		out.setMthrArrId(stTxMIO.getMthrArrId());
		out.setFnclTxYn(stTxMIO.getFnclTxYn());
		out.setPsbkOutpTrgtYn(stTxMIO.getPsbkOutpTrgtYn());
		return out;
	}

	/**
	 * 거래일련번호채번 정보 설정
	 * 거래일련번호 채번 관련 정보를 설정한다
	 * @param stTxMIO StTxMIO
	 */
	@SuppressWarnings("unchecked")
	private void _saveTxInformation(StTxMIO stTxMIO) throws BizApplicationException {

		// The list under "ArrTxSeqInfo" grows by one entry for each issued number and is created
		// on first use.
		List<StTxMIO> stTxMIOList = null;
		if(_getStlmntCommUtil().isContainAttribute("ArrTxSeqInfo")) {
			stTxMIOList = (List<StTxMIO>) _getStlmntCommUtil().getAttribute("ArrTxSeqInfo");
		}else {
			stTxMIOList = new ArrayList<StTxMIO>();
		}
		stTxMIOList.add(stTxMIO);
		// The list is stored back after appending, so the attribute also exists when the list was
		// only just created.
		_getStlmntCommUtil().setAttribute("ArrTxSeqInfo", stTxMIOList);

		if(logger.isDebugEnabled())
			logger.debug("ArrTxMngrImpl. arr tx sequence number is numbered--> save info1 : {}", stTxMIOList);
	}

	/**
	 * 거래일련번호채번 정보 추출
	 * 거래일련번호 채번 관련 정보를 추출한다
	 */
	@SuppressWarnings("unchecked")
	private List<StTxMIO> _restoreTxInfo() throws BizApplicationException	 {

		// Returns null when no number has been issued in this context. Both callers test for that.
		return (List<StTxMIO>) _getStlmntCommUtil().getAttribute("ArrTxSeqInfo");
	}

	/**
	 * 거래일련번호 테이블에서 거래일련번호 추출
	 * 거래일련번호 테이블에 반영
	 * @param stTxMIO StTxMIO
	 */
	private void _setTxSeqNbrAndUpdateTable(StTxMIO stTxMIO) throws BizApplicationException {

		// 계약거래일련번호 정보 가져오기
		StTxSeqDIO in = new StTxSeqDIO();
		// The counter row is addressed by arrangement id and transaction date, plus the common
		// header columns.
		_getCmnContext().setHeaderColumn(in);			// 공통정보 설정
		in.setArrId(stTxMIO.getArrId());
		in.setTxDt(stTxMIO.getTxDt());
		StTxSeqDIO out = null;

		try {
			// A lock that cannot be acquired on the counter row becomes AAPSTE0179, naming the
			// arrangement id and date.
			out = _getStTxSeqDDso().select(in);
		}catch(DasCannotAcquireLockException e) {
			logger.info("ERROR : {}", e);
			throw new BizApplicationException("AAPSTE0179", new Object[] {stTxMIO.getArrId(), stTxMIO.getTxDt()});
		}

		// With no counter row for this arrangement and date, one is inserted with CCM01.ONE.
		// Otherwise the stored value plus one is written back to the row found earlier, addressed
		// by its row id: stored 7 gives 8.
		if (out == null) {
			in.setTxSeqNbr(CCM01.ONE);
			_getStTxSeqDDso().insert(in);
		}
		else {
			in.setTxSeqNbr(out.getTxSeqNbr() + 1);

			in.setOracleRowId(out.getOracleRowId());
			_getStTxSeqDDso().update(in);
		}

		// 채번한 거래일련번호 반환
		stTxMIO.setTxSeqNbr(in.getTxSeqNbr());
	}

	/**
	 * 계약거래등록
	 * 거래일련번호 정보 받아서 거래 등록 처리
	 * @param stTxMIO StTxMIO
	 * @return StTxMIO
	 */
	private StTxMIO _registerArrTx(StTxMIO stTxMIO, boolean isAccrual) throws BizApplicationException {

		// The arrangement is loaded first because registerArrTx needs it once the counter has been
		// bumped.
		ArrRealCore arr = _getArrMngr().getArrRealCore(stTxMIO.getArrId());

		try {
			// A duplicate key on the counter write triggers exactly one retry after a 20 ms pause.
			// A runtime failure on that retry becomes AAPARE0173, and a business error from it
			// propagates unchanged.
			_setTxSeqNbrAndUpdateTable(stTxMIO);
		}catch(DasDuplicateKeyException dupError){
			// 거래일련번호 등록시 정상적인 오류 -- 재시도
			logger.info("dupError : {}", dupError);
			try {
				Thread.sleep(20);
				_setTxSeqNbrAndUpdateTable(stTxMIO);
			} catch (InterruptedException e) {
				if (logger.isDebugEnabled()) {
					logger.debug("## _registerArrTx InterruptedException = {} ", e);
				}
				// The interrupt flag is restored before converting to AAPARE0173, so code further
				// up the thread can still see the interruption.
				Thread.currentThread().interrupt();
				throw new BizApplicationException("AAPARE0173", null);		// 거래일련번호채번오류
			}
			catch(RuntimeException e) {
				logger.info("ERROR : {}", e);
				logger.info("ERROR Transaction :: arrId: {}, txDt: {}, txSeqNbr: {} ", stTxMIO.getArrId(), stTxMIO.getTxDt(), stTxMIO.getTxSeqNbr());
				throw new BizApplicationException("AAPARE0173", null);		// 거래일련번호채번오류
			}
		}catch(BizApplicationException ex) {
			// Business errors such as the lock failure are logged with the key and rethrown
			// unchanged.
			logger.info("ERROR : {}", ex);
			logger.info("ERROR Transaction :: arrId: {}, txDt: {}, txSeqNbr: {} ", stTxMIO.getArrId(), stTxMIO.getTxDt(), stTxMIO.getTxSeqNbr());
			throw ex;
		}catch(RuntimeException e) {
			// Any other runtime failure on the first attempt is logged with the key and turned
			// into AAPARE0173.
			logger.info("ERROR : {}", e);
			logger.info("ERROR Transaction :: arrId: {}, txDt: {}, txSeqNbr: {} ", stTxMIO.getArrId(), stTxMIO.getTxDt(), stTxMIO.getTxSeqNbr());
			throw new BizApplicationException("AAPARE0173", null);		// 거래일련번호채번오류
		}

		// The reservation row is registered with blank text fields, zero amounts, NUMBERED status
		// and the new number. _setStTxMIO changes stTxMIO in place, so the returned and recorded
		// object carries those blanks too.
		_getArrTxBiz().registerArrTx(_setStTxMIO(stTxMIO), arr, isAccrual);
		return stTxMIO;
	}

	/**
	 * 계약거래일련번호채번 입력값 설정
	 * (채번 임시로 처리하기 위함)
	 * @param stTxMIO StTxMIO
	 * @return StTxMIO
	 */
	private StTxMIO _setStTxMIO(StTxMIO stTxMIO) {

		// Single spaces, not nulls, fill the channel, department, time, currency and cash/deposit
		// code columns of the reservation row. Amount and after-balance are zero.
		stTxMIO.setChnlDscd(" ");
		stTxMIO.setTxDeptId(" ");
		stTxMIO.setTxHms(" ");
		stTxMIO.setCrncyCd(" ");
		stTxMIO.setCashTrnsfrDscd(" ");
		stTxMIO.setDpstWhdrwlDscd(" ");
		stTxMIO.setTxAmt(BigDecimal.ZERO);
		stTxMIO.setTxAfBal(BigDecimal.ZERO);
		return stTxMIO;
	}

	/**
	 * 거래일련번호채번 입력값체크
	 * @param stTxMIO StTxMIO
	 */
	private void _checkStTxMInput(StTxMIO stTxMIO) throws BizApplicationException {

		// Checks run in the order institution, arrangement id, date, and the first empty one is
		// reported.
		if (StringUtils.isEmpty(stTxMIO.getInstCd()))
			throw new BizApplicationException("AAPCME0006", new Object[] {"@instCd"});
		if (StringUtils.isEmpty(stTxMIO.getArrId()))
			throw new BizApplicationException("AAPCME0006", new Object[] {"@arrId"});
		if (StringUtils.isEmpty(stTxMIO.getTxDt()))
			throw new BizApplicationException("AAPCME0006", new Object[] {"@txDt"});
	}

	/**
	 * 계약입력체크
	 * @param arr ArrRealCore
	 */
	private void _checkArr(ArrRealCore arr) throws BizApplicationException {

		// A null arrangement and one with an empty id both raise AAPCME0006 for arrId.
		if(arr == null || StringUtils.isEmpty(arr.getArrId())) {
			// 계약고유번호
			throw new BizApplicationException("AAPCME0006", new Object[] {"@arrId"});
		}
	}

	/**
	 * 조회기간입력체크
	 * @param inqryStartDt String
	 * @param inqryEndDt String
	 */
	private void _checkSearchPeriod(String inqryStartDt, String inqryEndDt) throws BizApplicationException {

		// The start date is checked first, so when both dates are missing only inqryStartDt is
		// reported.
		if(StringUtils.isEmpty(inqryStartDt)) {
			// 조회기간
			throw new BizApplicationException("AAPCME0006", new Object[] {"@inqryStartDt"});
		}
		if(StringUtils.isEmpty(inqryEndDt)) {
			// 조회기간
			throw new BizApplicationException("AAPCME0006", new Object[] {"@inqryEndDt"});
		}

		// 조회시작일자가 조회종료일자보다 크면 exception
		if(inqryEndDt.compareTo(inqryStartDt) < 0) {
			// Equal dates pass. The check is a plain string comparison, so both dates need the
			// same fixed-width format for the order to hold.
			throw new BizApplicationException("AAPSVE0015", null);
		}
	}

	/**
	 * 금액유형코드입력체크
	 * @param amtTpCd String
	 */
	private void _checkAmountTypeCode(String amtTpCd) throws BizApplicationException {

		if(StringUtils.isEmpty(amtTpCd)) {
			// 금액유형코드
			throw new BizApplicationException("AAPCME0006", new Object[] {"@amtTpCd"});
		}
	}

	/**
	 * 고객입력체크
	 * @param cust CustCore
	 */
	private void _checkCust(CustCore cust) throws BizApplicationException {

		if(cust == null) {
			// 고객객체
			throw new BizApplicationException("AAPCME0006", new Object[] {"@custId"});
		}
	}

	/**
	 * 계약거래통장내역조회
	 * @param stTxPsbkHstIn StTxPsbkHstIn
	 * @param arr ArrRealCore
	 * @return List(ArrTxBsicIO)
	 * @throws BizApplicationException BizApplicationException
	 */
	@BxmCategory(logicalName="Get Arrangement Transaction PassBook History")
	public List<ArrTxBsicIO> getArrTxPassbookHistory(StTxPsbkHstIn stTxPsbkHstIn, ArrRealCore arr)
																						throws BizApplicationException {

		// A null arrangement gets its own error code here, not the AAPCME0006 used by _checkArr.
		if(arr == null) {
			throw new BizApplicationException("AAPARE0007", null);
		}

		List<ArrTxBsicIO> arrTxBsicList = null;
		// Paging is normalised and written back into the input before the inquiry code is
		// examined, so the input changes even when the code is then rejected.
		if(stTxPsbkHstIn.getPgNbr() < 1) {
			stTxPsbkHstIn.setPgNbr(1);
		}

		if(stTxPsbkHstIn.getPgCnt() < 1 || stTxPsbkHstIn.getPgCnt() > 1000) {
			stTxPsbkHstIn.setPgCnt(1000);
		}

		stTxPsbkHstIn.setPgNbr((stTxPsbkHstIn.getPgNbr() - 1) * stTxPsbkHstIn.getPgCnt());
		StTxMIn stTxMIn = new StTxMIn();
		stTxMIn.setArrId(arr.getArrId());
		stTxMIn.setTxSeqNbr(stTxPsbkHstIn.getTxSeqNbr());
		stTxMIn.setTxDt(stTxPsbkHstIn.getTxDt());
		stTxMIn.setPgNbr(stTxPsbkHstIn.getPgNbr());
		stTxMIn.setPgCnt(stTxPsbkHstIn.getPgCnt());
		stTxMIn.setInqryStartDt(stTxPsbkHstIn.getInqryStartDt());
		stTxMIn.setInqryEndDt(stTxPsbkHstIn.getInqryEndDt());
		stTxMIn.setInstCd(_getCmnContext().getInstCode());
		stTxMIn.setPgNbr(stTxPsbkHstIn.getPgNbr());
		List<StTxMIO> txPsbkHistory = new ArrayList<StTxMIO>();
		// A missing inquiry code raises AAPCME0006. An unknown code raises AAPSTE0125, either from
		// the null lookup or from the switch default.
		if(stTxPsbkHstIn.getPsbkInqryDscd() != null) {

			ArrTxPsbkDscdEnum psbkInqryDscd = ArrTxPsbkDscdEnum.getEnum(stTxPsbkHstIn.getPsbkInqryDscd());
			if(psbkInqryDscd == null) {
				throw new BizApplicationException("AAPSTE0125", new Object[] { stTxPsbkHstIn.getPsbkInqryDscd()});
			}
			// Each inquiry code picks one query. The two after-transaction cases share a query and
			// differ only in whether the given transaction itself is included, and only PERIOD
			// validates the period.
			switch(psbkInqryDscd) {
				// 특정 일자 이후 통장내역 조회
				case AFTER_SPECIFIC_DATE : {
					txPsbkHistory = _getArrTxBiz().getArrTxPassbookHistoryByDate(stTxMIn, arr);
					break;
				}
				// 특정 거래이후 조회
				case AFTER_SPECIFIC_TRANSACTION : {
					txPsbkHistory = _getArrTxBiz().getArrTxPassbookHistoryByTx(stTxMIn, false, arr);
					break;
				}

				// 특정 거래 포함 이후 조회
				case AFTER_SPECIFIC_TRANSACTION_INCLUDING_THAT : {
					txPsbkHistory = _getArrTxBiz().getArrTxPassbookHistoryByTx(stTxMIn, true, arr);
					break;
				}
				// 최근 건 조회
				case RECENTLY : {
					txPsbkHistory = _getArrTxBiz().getArrTxPassbookHistoryRecently(stTxMIn, arr);
					break;
				}
				// 기간조회
				case PERIOD : {
					_checkSearchPeriod(stTxPsbkHstIn.getInqryStartDt(), stTxPsbkHstIn.getInqryEndDt());
					txPsbkHistory = _getArrTxBiz().getArrTxPassbookHistoryInPeriod(stTxMIn, arr);
					break;
				}
				// 전달된 거래통장조회구분코드 기준 미지원코드
				default:{
					throw new BizApplicationException("AAPSTE0125", new Object[] { stTxPsbkHstIn.getPsbkInqryDscd()});
				}
			}

			// Every returned row is mapped to ArrTxBsicIO. An empty query result gives an empty
			// list, never null.
			arrTxBsicList = new ArrayList<ArrTxBsicIO>();
			for (StTxMIO stTxMIO : txPsbkHistory) {
				arrTxBsicList.add(_getArrTxBasic(stTxMIO));
			}
		}else {
			throw new BizApplicationException("AAPCME0006", new Object[] { "@psbkInqryDstnctnCd" });
		}

		return arrTxBsicList;
	}

	/**
	 * 계약거래통장압축내역조회
	 * @param arr ArrRealCore
	 * @param inqryStartDt String
	 * @param inqryEndDt String
	 * @return StTxPsbkCmpresnHstOut
	 * @throws BizApplicationException BizApplicationException
	 */
	@BxmCategory(logicalName="Arrangement Transaction PassBook Compression Content Inquiry")
	public StTxPsbkCmpresnHstOut getArrTxPassbookCompression(ArrRealCore arr, String inqryStartDt, String inqryEndDt)
																		throws BizApplicationException {

		// The period is validated first. A null query result yields a null output rather than an
		// empty one.
		_checkSearchPeriod(inqryStartDt, inqryEndDt);
		StTxPsbkCmpresnHstOut stTxPsbkCmpresnHstOut = null;
		StTxMIO stTxMOut = _getArrTxBiz().getArrTxPassbookCompression(_getCmnContext().getInstCode(), arr, inqryStartDt, inqryEndDt);
		if(stTxMOut != null) {

			stTxPsbkCmpresnHstOut = new StTxPsbkCmpresnHstOut();
			stTxPsbkCmpresnHstOut.setDpstTxAmt(stTxMOut.getDpstTxAmt());
			stTxPsbkCmpresnHstOut.setWhdrwlTxAmt(stTxMOut.getWhdrwlTxAmt());
			// Passing the day after inqryEndDt with sequence 0 asks for the last after-transaction
			// balance before that point, which covers every transaction on the end date. None
			// found gives ZERO.
			stTxPsbkCmpresnHstOut.setTxAfBal(getLastTxAfBalBeforeSpecificTx(arr, DateCoreUtils.getDateDayAfter(1, inqryEndDt), 0));
		}

		return stTxPsbkCmpresnHstOut;
	}

	/**
	 * 거래확장정보별계약거래목록조회
	 * @param arrTxSrchKeyIn ArrTxSrchKeyIn
	 * @param arr ArrRealCore
	 * @return List(ArrTxBsicIO)
	 * @throws BizApplicationException BizApplicationException
	 */
	@BxmCategory(logicalName="Get Arrangement Transaction By Transaction Extended Information")
	public List<ArrTxBsicIO> getListArrTxByXtnInfo(ArrTxSrchKeyIn arrTxSrchKeyIn, ArrRealCore arr) throws BizApplicationException {

		// Arrangement id and both period dates must be non-empty. Unlike _checkSearchPeriod, their
		// order is not compared here.
		_checkInputValue(arr.getArrId(), "arrId");
		_checkInputValue(arrTxSrchKeyIn.getInqryStartDt(), "inqryStartDt");
		_checkInputValue(arrTxSrchKeyIn.getInqryEndDt(), "inqryEndDt");
		List<String> xtnAtrbtNmList = new ArrayList<String>();
		// The single name and the name list are merged, single first. At least one name must
		// result, or AAPCME0006 is raised for xtnAtrbtNm.
		if(arrTxSrchKeyIn.getXtnAtrbtNm() != null) {
			xtnAtrbtNmList.add(arrTxSrchKeyIn.getXtnAtrbtNm());
		}
		if(arrTxSrchKeyIn.getXtnAtrbtNmList() != null) {
			xtnAtrbtNmList.addAll(arrTxSrchKeyIn.getXtnAtrbtNmList());
		}
		if(xtnAtrbtNmList.isEmpty()) {
			throw new BizApplicationException("AAPCME0006", new Object[] { "@xtnAtrbtNm" });
		}

		// Only a negative page number is reset here. Page 0 passes, gives a start of (0 - 1) *
		// inqryCnt, and the clamp below turns that into 0, the same rows as page 1.
		if(arrTxSrchKeyIn.getPgNbr() < 0) {
			arrTxSrchKeyIn.setPgNbr(1);
		}

		if(arrTxSrchKeyIn.getInqryCnt() < 1 || arrTxSrchKeyIn.getInqryCnt() > 1000) {
			arrTxSrchKeyIn.setInqryCnt(1000);
		}

		// The offset stays in a local variable, so the caller's page number is not overwritten,
		// though an out-of-range count is. Page 3 of size 100 starts at row 200.
		int startNbr = (arrTxSrchKeyIn.getPgNbr() - 1) * arrTxSrchKeyIn.getInqryCnt();
		startNbr = startNbr < 0 ? 0 : startNbr;

		StTxMIn stTxMIn = new StTxMIn();
		stTxMIn.setInstCd(_getCmnContext().getInstCode());
		stTxMIn.setArrId(arr.getArrId());
		stTxMIn.setPgNbr(startNbr);
		stTxMIn.setPgCnt(arrTxSrchKeyIn.getInqryCnt());
		stTxMIn.setInqryStartDt(arrTxSrchKeyIn.getInqryStartDt());
		stTxMIn.setInqryEndDt(arrTxSrchKeyIn.getInqryEndDt());
		stTxMIn.setXtnAtrbtCntnt(arrTxSrchKeyIn.getXtnAtrbtCntnt());
		stTxMIn.setTxStsCdList(_getTxStsCdList(arrTxSrchKeyIn.getTxStsCdList()));
		stTxMIn.setAscndngSortYn(arrTxSrchKeyIn.getAscndngSortYn());
		stTxMIn.setXtnAtrbtNmList(xtnAtrbtNmList);
		// The JSON content filter is set only when it is non-empty.
		if(!StringUtils.isEmpty(arrTxSrchKeyIn.getXtnAtrbtJsonCntnt())) {
			stTxMIn.setXtnAtrbtJsonCntnt(arrTxSrchKeyIn.getXtnAtrbtJsonCntnt());
		}

		List<StTxMIO> stTxMIOList = _getArrTxBiz().getListTxByXtnInfo(stTxMIn, arr);
		List<ArrTxBsicIO> arrTxBsicList = new ArrayList<ArrTxBsicIO>();
		for(StTxMIO stTxMIO : stTxMIOList) {
			arrTxBsicList.add(_getArrTxBasic(stTxMIO));
		}

		return arrTxBsicList;
	}

	/**
	 * 거래확장정보별계약거래건수조회
	 * @param arrTxSrchKeyIn ArrTxSrchKeyIn
	 * @param arr ArrRealCore
	 * @return int
	 * @throws BizApplicationException BizApplicationException
	 */
	@BxmCategory(logicalName="Get The Count of Arrangement Transactions By Transaction Extended Information")
	public int getListArrTxByXtnInfoCount(ArrTxSrchKeyIn arrTxSrchKeyIn, ArrRealCore arr) throws BizApplicationException {

		// Same required fields and name merging as getListArrTxByXtnInfo, with no paging or sort
		// order, so the count covers every page.
		_checkInputValue(arr.getArrId(), "arrId");
		_checkInputValue(arrTxSrchKeyIn.getInqryStartDt(), "inqryStartDt");
		_checkInputValue(arrTxSrchKeyIn.getInqryEndDt(), "inqryEndDt");
		List<String> xtnAtrbtNmList = new ArrayList<String>();
		if(arrTxSrchKeyIn.getXtnAtrbtNm() != null) {
			xtnAtrbtNmList.add(arrTxSrchKeyIn.getXtnAtrbtNm());
		}
		if(arrTxSrchKeyIn.getXtnAtrbtNmList() != null) {
			xtnAtrbtNmList.addAll(arrTxSrchKeyIn.getXtnAtrbtNmList());
		}
		if(xtnAtrbtNmList.isEmpty()) {
			throw new BizApplicationException("AAPCME0006", new Object[] { "@xtnAtrbtNm" });
		}

		StTxMIn stTxMIn = new StTxMIn();
		stTxMIn.setInstCd(_getCmnContext().getInstCode());
		stTxMIn.setArrId(arr.getArrId());
		stTxMIn.setInqryStartDt(arrTxSrchKeyIn.getInqryStartDt());
		stTxMIn.setInqryEndDt(arrTxSrchKeyIn.getInqryEndDt());
		stTxMIn.setXtnAtrbtCntnt(arrTxSrchKeyIn.getXtnAtrbtCntnt());
		stTxMIn.setTxStsCdList(_getTxStsCdList(arrTxSrchKeyIn.getTxStsCdList()));
		stTxMIn.setXtnAtrbtNmList(xtnAtrbtNmList);
		if(!StringUtils.isEmpty(arrTxSrchKeyIn.getXtnAtrbtJsonCntnt())) {
			stTxMIn.setXtnAtrbtJsonCntnt(arrTxSrchKeyIn.getXtnAtrbtJsonCntnt());
		}

		if(logger.isDebugEnabled()) {
			logger.debug("##j stTxMIn: {} ", stTxMIn);
		}
		return _getArrTxBiz().getCountArrTxListByXtnInfo(stTxMIn, arr);
	}

	/**
	 * @param arr ArrRealCore
	 * @param txDt String
	 * @param txSeqNbr int
	 * @return BigDecimal
	 * @throws BizApplicationException BizApplicationException
	 */
	public BigDecimal getLastTxAfBalBeforeSpecificTx(ArrRealCore arr, String txDt, int txSeqNbr) throws BizApplicationException {

		// The balance query runs under the context institution, and a missing prior balance is
		// returned as ZERO rather than null.
		BigDecimal txAfBal = _getArrTxBiz().getLastTxAfBalBeforeSpecificTx(_getCmnContext().getInstCode(), arr, txDt, txSeqNbr);
		if(txAfBal == null) {
			txAfBal = BigDecimal.ZERO;
		}
		return txAfBal;
	}

	/**
	 * @param arr ArrRealCore
	 * @param txDt String
	 * @param txSeqNbr int
	 * @return List(StTxMIO)
	 * @throws BizApplicationException BizApplicationException
	 */
	public List<StTxMIO> getNormalTxListAfterSpecificTx(ArrRealCore arr, String txDt, int txSeqNbr) throws BizApplicationException {

		// The query runs under the context institution, and its row list is returned as it comes.
		return _getArrTxBiz().getListNormalTxAfterSpecificTx(_getCmnContext().getInstCode(), arr, txDt, txSeqNbr);
	}

	/**
	 * 발생거래조회
	 * @param txDt String
	 * @param txSeqNbr int
	 * @param arr ArrRealCore
	 * @return ArrTxCore
	 * @throws BizApplicationException BizApplicationException
	 */
	@Override
	@BxmCategory(logicalName="Get Accrual Transaction History as object")
	public ArrTxCore getAccrualTxCore(String txDt, int txSeqNbr, ArrRealCore arr) throws BizApplicationException {

		// Wraps date and number in a key without an arrangement id, like getArrTxCore(String, int,
		// ArrRealCore).
		return getAccrualTxCore(_setArrTxPkSearchKeyIn(txDt, txSeqNbr), arr);
	}

	@Override
	@BxmCategory(logicalName="Get Accrual Transaction History as object")
	public List<ArrTxCore> getAccrualTxCoreObjectHistory(AccrualTxInqryDtIn in, ArrRealCore arr) throws BizApplicationException {

		//계약 입력 체크
		_checkArr(arr);

		// Same period and paging rules as the history listing but with the accrual query. Each row
		// is reloaded through getAccrualTxCore.
		List<StTxMIO> txHsts = _getAccrualTxHistory(in, arr);

		List<ArrTxCore> arrTxList = new ArrayList<ArrTxCore>();
		for (StTxMIO stTxMIO : txHsts) {
			String txDt = stTxMIO.getTxDt();
			Integer txSeqNbr = stTxMIO.getTxSeqNbr();
			ArrTxPkSrchKeyIn keyIn = _setArrTxPkSearchKeyIn(txDt, txSeqNbr);
			ArrTxCore arrTx = getAccrualTxCore(keyIn, arr);
			arrTxList.add(arrTx);
		}
		return arrTxList;
	}

	/**
	 * 발생거래이력조회
	 * @param in AccrualTxInqryDtIn
	 * @param arr ArrRealCore
	 * @return List - StTxMIO
	 */
	private List<StTxMIO> _getAccrualTxHistory(AccrualTxInqryDtIn in, ArrRealCore arr) throws BizApplicationException {

		//계약 입력 체크
		_checkArr(arr);

		// Fewer filters than _getArrTxHistory: no service, deposit/withdrawal, customer, staff,
		// status or financial filters.
		_checkSearchPeriod(in.getInqryStartDt(), in.getInqryEndDt());
		if(in.getPgNbr() < 1) {
			in.setPgNbr(1);
		}

		if(in.getPgCnt() < 1 || in.getPgCnt() > 1000) {
			in.setPgCnt(1000);
		}

		in.setPgNbr((in.getPgNbr() - 1) * in.getPgCnt());
		StTxMIn stTxMIn = new StTxMIn();
		stTxMIn.setPgNbr(in.getPgNbr());
		stTxMIn.setPgCnt(in.getPgCnt());
		stTxMIn.setInqryStartDt(in.getInqryStartDt());
		stTxMIn.setInqryEndDt(in.getInqryEndDt());
		stTxMIn.setInstCd(arr.getInstCd());
		stTxMIn.setArrId(arr.getArrId());
		stTxMIn.setAscndngSortYn(in.getAscndngSortYn());
		stTxMIn.setRckngDtCmprsnYn(in.getRckngDtCmprsnYn());

		List<StTxMIO> txHsts = _getArrTxBiz().getListAccrualTx(stTxMIn, arr);
		return txHsts;
	}

	/**
	 * 발생거래조회
	 * @param in ArrTxPkSrchKeyIn
	 * @param arr ArrRealCore
	 * @return ArrTxCore
     * @throws BizApplicationException BizApplicationException
	 */
	@BxmCategory(logicalName="Get Arrangement Transaction")
	public ArrTxCore getAccrualTxCore(ArrTxPkSrchKeyIn in, ArrRealCore arr) throws BizApplicationException {

		if(arr == null) {
			arr = _getArrMngr().getArrRealCore(in.getArrId());
		}

		//계약 입력 체크
		_checkArr(arr);

		String strArrTxImpl = "galralia.corebanking.core.settlement.arrangementtransaction.business.ArrTxCoreImpl";
		ArrTxCoreImpl arrTx = (ArrTxCoreImpl) ApplicationContextCoreUtils.getUniqueBusinessBean(_getUniqueKey(arr.getArrId(), in.getTxDt(), in.getTxSeqNbr()), strArrTxImpl, _getClass(strArrTxImpl));
		// Built the same way as getArrTxCore, with the same key rules, but the bean is filled
		// through getAccrualTx instead of getArrTx.
		arrTx.getAccrualTx(in, arr);

		return arrTx;
	}

	private void _checkInputValue(String value, String msg) throws BizApplicationException {

		// A null or empty value raises AAPCME0006 with the field name prefixed by @, as in
		// @instCd.
		if(StringUtils.isEmpty(value)) {
			// 필수 입력 필드
			throw new BizApplicationException("AAPCME0006", new Object[] { "@"+msg });
		}
	}

	private List<String> _getTxStsCdList(List<String> txStsCdList) {

		// A null list is replaced by a new one. An empty list given by the caller gets NORMAL
		// appended in place, so the caller's own list changes.
		if(txStsCdList == null) {
			txStsCdList = new ArrayList<String>();
		}

		if(txStsCdList.isEmpty()) {
			txStsCdList.add(TxStsCoreEnum.NORMAL.getValue());	// 입력거래
		}

		return txStsCdList;
	}

	/**
	 * 계약거래 정보가 가상계정예금앞번호일 경우 금융거래 Exception 처리를 위한 체크함수
	 * @param arr ArrRealCore
	 * @return boolean
	 * @throws BizApplicationException BizApplicationException
	 */
	private boolean _isVirtualArrangement(ArrRealCore arr) throws BizApplicationException {

		// A missing condition or list code NO means not virtual. Any other list code, null
		// included, counts as virtual.
		ArrCndLstCore arrCnd = (ArrCndLstCore) arr.getArrCndCore(PdCndEnum.VIRTUAL_ACCOUNT_YN.getValue());
		if(arrCnd == null || CCM01.NO.equals(arrCnd.getListCd()))
			return false;
		else return true;
	}

	/**
	 * 거래분개가 존재하면 금융거래로 판단
	 * @param in ArrTxCrteIn
	 * @return boolean
	 */
	private boolean _isFinancialTransaction(ArrTxCrteIn in) {

		// Any non-empty entry list counts as financial, whatever the amount.
		return (in.getTxEntry() != null && in.getTxEntry().size() != 0);
	}


	/**
	 * 요청한 클래스 반환
	 * @param className String
	 * @return Class의 기본형식(<?>)형식
	 * @throws BizApplicationException BizApplicationException
	 */
	private Class<?> _getClass(String className) throws BizApplicationException {

		try {
			// Any failure to load the class becomes AAPCME0000.
			Class<?> clazz = Class.forName(className);
			return clazz;
		} catch (Exception ex) {
			throw new BizApplicationException("AAPCME0000", new Object[] { "@bean", "@classNm" });
		}
	}

	/**
	 * 공통컨텍스트 반환
	 * @return CmnContextCore
	 */
	private CmnContextCore _getCmnContext() {

		// The bean is fetched on first use and then kept in the field. The other getters below
		// follow the same pattern for their own types.
		if (cmnContext == null)
			cmnContext = (CmnContextCore) CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
		return cmnContext;
	}

	/**
	 * 결산공통유틸반환
	 * @return StlmntCommUtil
	 */
	private StlmntCommUtil _getStlmntCommUtil() {

		if (stlmntCommUtil == null)
			stlmntCommUtil = (StlmntCommUtil) CbbApplicationContext.getBean(StlmntCommUtil.class, stlmntCommUtil);
		return stlmntCommUtil;
	}

	/**
	 * 계약일련번호DSO반환
	 * @return StTxSeqDDso
	 */
	private StTxSeqDDso _getStTxSeqDDso() {

		if (stTxSeqDDso == null)
			stTxSeqDDso = (StTxSeqDDso) CbbApplicationContext.getBean(StTxSeqDDso.class, stTxSeqDDso);
		return stTxSeqDDso;
	}

	/**
	 * 계약매니저반환
	 * @return ArrCoreMngr
	 */
	private ArrCoreMngr _getArrMngr() {

		if (arrMngr == null)
			arrMngr = (ArrCoreMngr) CbbApplicationContext.getBean(ArrCoreMngr.class, arrMngr);
		return arrMngr;
	}

	/**
	 * 잔액유형코어구현 서비스 반환
	 * @return AmtTpCoreImpl
	 */
	private AmtTpCoreImpl _getAmtTp() {

		if (amtTp == null)
			amtTp = (AmtTpCoreImpl) CbbApplicationContext.getBean(AmtTpCoreImpl.class, amtTp);
		return amtTp;
	}

	/**
	 * 계약잔액매니저구현 서비스 반환
	 * @return ArrBalCoreMngrImpl
	 */
	private ArrBalCoreMngrImpl _getArrBalMngrImpl() {

		if (arrBalMngr == null)
			arrBalMngr = (ArrBalCoreMngrImpl) CbbApplicationContext.getBean(ArrBalCoreMngrImpl.class, arrBalMngr);
		return arrBalMngr;
	}

	/**
	 * 계약거래비즈니스서비스 반환
	 * @return ArrTxBiz
	 */
	private ArrTxBiz _getArrTxBiz() {

		if (arrTxBiz == null)
			arrTxBiz = (ArrTxBiz) CbbApplicationContext.getBean(ArrTxBiz.class, arrTxBiz);
		return arrTxBiz;
	}

	/**
	 * 서비스 프로파일 반환
	 * @return SrvcPrfl
	 */
	private SrvcPrfl _getSrvcPrfl() {

		if (srvcPrfl == null)
			srvcPrfl = (SrvcPrfl) CbbApplicationContext.getBean(SrvcPrfl.class, srvcPrfl);

		return srvcPrfl;
	}


}
