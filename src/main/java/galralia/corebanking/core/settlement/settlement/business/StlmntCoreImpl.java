/*
 * Persists and reads settlement records, which are a master row, numbered calculation detail rows
 * and name/content extension rows, along with income-tax and stamp-tax rows, through data-access
 * beans that are looked up lazily and cached in fields. The register methods check the required
 * keys, fill blank values with defaults and insert the master. They then insert details numbered
 * from 1, whose extension rows use the detail number, and master-level extension rows under number
 * 0. The accrual variant writes the same shapes to separate stores. Read methods map rows back
 * into DTOs and nest details and extensions, using one query per master and one per detail. Tax
 * and stamp-tax cancellations look up the rows of the original transaction and insert copies,
 * flagged as cancelled, under the new transaction.
 */
package galralia.corebanking.core.settlement.settlement.business;

import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParm;
import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParmMngr;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.EntryIn;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.RcptStsEnum;
import galralia.corebanking.core.settlement.settlement.dao.dto.StKdicStlmntCalcnDIO;
import galralia.corebanking.core.settlement.settlement.dao.dto.StStampTaxMIO;
import galralia.corebanking.core.settlement.settlement.dao.dto.StStlmntCalcnDIO;
import galralia.corebanking.core.settlement.settlement.dao.dto.StStlmntMIO;
import galralia.corebanking.core.settlement.settlement.dao.dto.StStlmntMSpndSrchKeyInIO;
import galralia.corebanking.core.settlement.settlement.dao.dto.StStlmntXtnInfoDIO;
import galralia.corebanking.core.settlement.settlement.dao.dto.StTaxMIO;
import galralia.corebanking.core.settlement.settlement.dso.StAccrualStlmntCalcnDDso;
import galralia.corebanking.core.settlement.settlement.dso.StAccrualStlmntMDso;
import galralia.corebanking.core.settlement.settlement.dso.StAccrualStlmntXtnInfoDDso;
import galralia.corebanking.core.settlement.settlement.dso.StKdicStlmntCalcnDDso;
import galralia.corebanking.core.settlement.settlement.dso.StStampTaxMDso;
import galralia.corebanking.core.settlement.settlement.dso.StStlmntCalcnDDso;
import galralia.corebanking.core.settlement.settlement.dso.StStlmntMDso;
import galralia.corebanking.core.settlement.settlement.dso.StStlmntXtnInfoDDso;
import galralia.corebanking.core.settlement.settlement.dso.StTaxMDso;
import galralia.corebanking.core.settlement.settlement.interfaces.StlmntCore;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StStampTaxBsicIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StStlmntXtnInfoDDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StTaxIn;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StTaxOut;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntBsicIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntCalcnDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntSpndFeeIn;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntXtnInfo;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdBizDscdEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * 결산 관리 클래스
 *
 *
 * 
 */
@BxmCategory(logicalName="Settlement Manager")
@CbbClassInfo( classType = "MNGR")
public class StlmntCoreImpl implements StlmntCore {

	final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * These collaborators start null and are filled on first use by the matching underscore
	 * getter, which looks the bean up once and caches it here; the methods below always reach them
	 * through those getters, never through the fields directly.
	 */
	private StStlmntMDso				stStlmntM;
	private StStlmntCalcnDDso			stStlmntCalcnD;
	private StKdicStlmntCalcnDDso		stKdicStlmntCalcnD;
	private StStlmntXtnInfoDDso			stStlmntXtnInfoD;
	private StTaxMDso 					stTaxMDso;
	private StStampTaxMDso 				stStampTaxMDso;
	private StAccrualStlmntMDso			stAccrualStlmntM;
	private StAccrualStlmntCalcnDDso 	stAccrualStlmntCalcnD;
	private StAccrualStlmntXtnInfoDDso 	stAccrualStlmntXtnInfoD;
	private CmnContextCore 				cmnContext;
	private CalculatorArrTxCoreUtil 	calculatorArrTxUtil;
	private InstParmMngr 				instParmMngr;
	
	/**
	 * 결산 등록
	 * 
	 * @param stlmntDtlIO
	 * @throws BizApplicationException
	 */
	@Override
	@BxmCategory(logicalName = "Register Settlement Information")
	public void registerSettlement(StlmntDtlIO stlmntDtlIO) throws BizApplicationException {

		// The guard skips the debug call unless debug is on; the DTO is rendered through the
		// placeholder only in that case.
		if (logger.isDebugEnabled())
			logger.debug("save Settlement logging : {} ", stlmntDtlIO);

		// Each check throws AAPCME0006 with the field name prefixed by @, so a blank arrId fails
		// with "@arrId" before anything is written; these five values form the key that the
		// master, detail and extension rows share.
		_checkInputValue(stlmntDtlIO.getAmtTpCd(), "amtTpCd");
		_checkInputValue(stlmntDtlIO.getArrId(), "arrId");
		_checkInputValue(stlmntDtlIO.getTxDt(), "txDt");
		_checkInputValue(stlmntDtlIO.getTxSeqNbr(), "txSeqNbr");
		_checkInputValue(stlmntDtlIO.getPrchsRtrnYn(), "prchsRtrnYn");
		
		// 결산 마스터 저장 
		StStlmntMIO stStlmntMIO = new StStlmntMIO();

		// 공통 Header 컬럼 적용
		_getCmnContext().setHeaderColumn(stStlmntMIO);

		// Header columns are applied to the new row before these copies. instCd is not copied from
		// the input here, so the master row carries whatever the header step set for it.
		stStlmntMIO.setArrId(stlmntDtlIO.getArrId());				// 계약ID
		stStlmntMIO.setTxDt(stlmntDtlIO.getTxDt());					// 거래일자
		stStlmntMIO.setTxSeqNbr(stlmntDtlIO.getTxSeqNbr());			// 거래일련번호
		stStlmntMIO.setAmtTpCd(stlmntDtlIO.getAmtTpCd());			// 금액유형코드
		stStlmntMIO.setPrchsRtrnYn(stlmntDtlIO.getPrchsRtrnYn());	// 매입반품여부
		stStlmntMIO.setCalcnBaseAmtTpCd(stlmntDtlIO.getCalcnBaseAmtTpCd());	// 기초계산금액유형코드
		stStlmntMIO.setCalcnBaseAmt(stlmntDtlIO.getCalcnBaseAmt());			// 기초계산금액
		stStlmntMIO.setCalcnStartDt(stlmntDtlIO.getCalcnStartDt());		// 계산시작일자
		stStlmntMIO.setCalcnEndDt(stlmntDtlIO.getCalcnEndDt());        	// 계산종료일자
		stStlmntMIO.setDpstWhdrwlDscd(stlmntDtlIO.getDpstWhdrwlDscd());	// 입금출금구분코드
		// An empty or null deposit/withdrawal code is stored as a single space rather than left
		// empty; the detail rows below apply the same rule.
		if(StringUtils.isEmpty(stStlmntMIO.getDpstWhdrwlDscd()))
		    stStlmntMIO.setDpstWhdrwlDscd(" ");
		stStlmntMIO.setStlmntTotAmt(stlmntDtlIO.getStlmntTotAmt());    	// 결산총금액

		// A missing reduction/exemption amount or rate becomes zero, so rows written by this
		// method never hold null in these two columns.
		stStlmntMIO.setRdctnExmptnAmt(stlmntDtlIO.getRdctnExmptnAmt() == null ? BigDecimal.ZERO : stlmntDtlIO.getRdctnExmptnAmt());
		stStlmntMIO.setRdctnExmptnRt(stlmntDtlIO.getRdctnExmptnRt() == null ? BigDecimal.ZERO : stlmntDtlIO.getRdctnExmptnRt());
		
		// With no receipt status given, the row is stored as RECEIPT. The receipt arrangement and
		// date default to a single space, while the receipt sequence number is copied as it is.
		// Later, modifySuspendFeeToRepaid only accepts rows whose status is SUSPEND.
		stStlmntMIO.setRcptStsCd(stlmntDtlIO.getRcptStsCd() == null ? RcptStsEnum.RECEIPT.getValue() : stlmntDtlIO.getRcptStsCd());
		stStlmntMIO.setRcptArrId(stlmntDtlIO.getRcptArrId() == null ? " " : stlmntDtlIO.getRcptArrId());
		stStlmntMIO.setRcptTxDt(stlmntDtlIO.getRcptTxDt() == null ? " " : stlmntDtlIO.getRcptTxDt());
		stStlmntMIO.setRcptTxSeqNbr(stlmntDtlIO.getRcptTxSeqNbr());
		
		// 결산 마스터 저장
		_getStStlmntMDso().insert(stStlmntMIO);

		// 결산 월별 상세 저장 - 여러반복이 가능함
		if (stlmntDtlIO.getStlmntCalcnDList() != null) {

			// A null detail list skips this block and an empty list inserts nothing. Numbering
			// starts at 1 because 0 is used for the master-level extension rows written after the
			// loop, so three details get dtlSeqNbr 1, 2 and 3.
			int dtlSeqNbr = 0;

			// Each item becomes one detail row in list order, and that order fixes the dtlSeqNbr
			// each item receives.
			for (StlmntCalcnDtlIO stlmntCalcnD : stlmntDtlIO.getStlmntCalcnDList()) {

				StStlmntCalcnDIO stStlmntCalcnDIO = new StStlmntCalcnDIO();

				// 공통 Header 컬럼 적용
				_getCmnContext().setHeaderColumn(stStlmntCalcnDIO);

				// 결산 계산 상세 정보 저장 
				stStlmntCalcnDIO.setArrId(stlmntDtlIO.getArrId());						// 계약ID
				stStlmntCalcnDIO.setTxDt(stlmntDtlIO.getTxDt());						// 거래일자
				stStlmntCalcnDIO.setTxSeqNbr(stlmntDtlIO.getTxSeqNbr());				// 거래일련번호
				stStlmntCalcnDIO.setAmtTpCd(stlmntDtlIO.getAmtTpCd());					// 금액유형코드
				// Unlike the other key parts, which come from the master input, the
				// purchase-return flag is taken from each detail item.
				stStlmntCalcnDIO.setPrchsRtrnYn(stlmntCalcnD.getPrchsRtrnYn());		// 매입반품여부
				dtlSeqNbr++;
				stStlmntCalcnDIO.setDtlSeqNbr(dtlSeqNbr);								// 상세일련번호
				stStlmntCalcnDIO.setCalcnBaseAmt(stlmntCalcnD.getCalcnBaseAmt());		// 계산기초금액
				stStlmntCalcnDIO.setCalcnStartDt(stlmntCalcnD.getCalcnStartDt());		// 계산시작일자
				stStlmntCalcnDIO.setCalcnEndDt(stlmntCalcnD.getCalcnEndDt());			// 계산종료일자
				stStlmntCalcnDIO.setCalcnDayCnt(stlmntCalcnD.getCalcnDayCnt());			// 계산일수
				stStlmntCalcnDIO.setCalcnMnthCnt(stlmntCalcnD.getCalcnMnthCnt());		// 계산월수
				stStlmntCalcnDIO.setAplyIntRt(stlmntCalcnD.getAplyIntRt());				// 적용이율
				stStlmntCalcnDIO.setDpstWhdrwlDscd(stlmntCalcnD.getDpstWhdrwlDscd());	// 입금출금구분코드
				// Empty codes become a single space, as on the master. The rate-code test reads
				// the source item rather than the new row, which gives the same outcome because
				// the value was just copied.
				if(StringUtils.isEmpty(stStlmntCalcnDIO.getDpstWhdrwlDscd()))
				    stStlmntCalcnDIO.setDpstWhdrwlDscd(" ");
				stStlmntCalcnDIO.setStlmntAmt(stlmntCalcnD.getStlmntAmt());				// 결산금액
				stStlmntCalcnDIO.setIntRtDscd(stlmntCalcnD.getIntRtDscd());             // 이율구분코드
				if(StringUtils.isEmpty(stlmntCalcnD.getIntRtDscd()))
				    stStlmntCalcnDIO.setIntRtDscd(" ");

				// 공통 Header 컬럼 적용
				_getCmnContext().setHeaderColumn(stStlmntCalcnDIO);

				// The detail row is inserted before its extension rows, which reuse this detail's
				// dtlSeqNbr as part of their key.
				_getStStlmntCalcnDDso().insert(stStlmntCalcnDIO);
				
				// 결산상세 확장속성 저장
				if (!stlmntCalcnD.getStlmntXtnInfoList().isEmpty()) {

					// This detail's extension rows are written under its dtlSeqNbr. The item's
					// extension list must be non-null, since isEmpty is called on it directly.
					_registerStlmntXtnInfoDList(stlmntDtlIO  // 결산 
							, stStlmntCalcnDIO.getDtlSeqNbr() // 결산계산상세 상세일련번호
							, stlmntCalcnD.getStlmntXtnInfoList()); // 결산계산상세 확장속성정보
				}

			}
		}


		// Master-level extension rows are inserted after all details, under dtlSeqNbr 0, and
		// _makeStlmntDtl reads them back with that same 0. The list must be non-null here as well;
		// callers pass an empty list when there is nothing to store.
		if (!stlmntDtlIO.getStlmntXtnInfoList().isEmpty()) {

			_registerStlmntXtnInfoDList(stlmntDtlIO // 결산
					, 0 //결산 확장속성 상세일련번호
					, stlmntDtlIO.getStlmntXtnInfoList()); // 결산 확장속성 정보


		}


	}
	
	/**
	 * KDIC 결산상세 등록
	 * 
	 * @param stKdicStlmntCalcnDIO
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "Register Settlement Information")
	public void registerKdicSettlement(StKdicStlmntCalcnDIO stKdicStlmntCalcnDIO) throws BizApplicationException {

		if (logger.isDebugEnabled())
			logger.debug("save Settlement logging : {} ", stKdicStlmntCalcnDIO);

		// Only the processing date and sequence, arrangement, amount type and purchase-return flag
		// are checked. The DTO is then stamped with header columns and inserted as given: no
		// defaults are filled and no detail or extension rows are written.
		_checkInputValue(stKdicStlmntCalcnDIO.getPrcsngDt(), "prcsngDt");
		_checkInputValue(stKdicStlmntCalcnDIO.getPrcsngSeqNbr(), "prcsngSeqNbr");
		_checkInputValue(stKdicStlmntCalcnDIO.getArrId(), "arrId");
		_checkInputValue(stKdicStlmntCalcnDIO.getAmtTpCd(), "amtTpCd");
		_checkInputValue(stKdicStlmntCalcnDIO.getPrchsRtrnYn(), "prchsRtrnYn");

		// 공통 Header 적용
		_getCmnContext().setHeaderColumn(stKdicStlmntCalcnDIO);

		// KDIC 결산 상세 저장
		_getStKdicStlmntCalcnDDso().insert(stKdicStlmntCalcnDIO);
	}

	/**
	 * 발생결산 등록
	 * 
	 * @param stlmntDtlIO
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "Register Settlement Information")
	public void registerAccrualSettlement(StlmntDtlIO stlmntDtlIO) throws BizApplicationException{
		
		if (logger.isDebugEnabled())
			logger.debug("save Settlement logging : {} ", stlmntDtlIO);

		// Uses the same validation, blank-value defaults and detail numbering as
		// registerSettlement, but every row goes to the accrual stores; the two methods must be
		// changed together to keep the stored shapes alike.
		_checkInputValue(stlmntDtlIO.getAmtTpCd(), "amtTpCd");
		_checkInputValue(stlmntDtlIO.getArrId(), "arrId");
		_checkInputValue(stlmntDtlIO.getTxDt(), "txDt");
		_checkInputValue(stlmntDtlIO.getTxSeqNbr(), "txSeqNbr");
		_checkInputValue(stlmntDtlIO.getPrchsRtrnYn(), "prchsRtrnYn");
		
		// 결산 마스터 저장 
		StStlmntMIO stStlmntMIO = new StStlmntMIO();

		// 공통 Header 컬럼 적용
		_getCmnContext().setHeaderColumn(stStlmntMIO);

		stStlmntMIO.setArrId(stlmntDtlIO.getArrId());				// 계약ID
		stStlmntMIO.setTxDt(stlmntDtlIO.getTxDt());					// 거래일자
		stStlmntMIO.setTxSeqNbr(stlmntDtlIO.getTxSeqNbr());			// 거래일련번호
		stStlmntMIO.setAmtTpCd(stlmntDtlIO.getAmtTpCd());			// 금액유형코드
		stStlmntMIO.setPrchsRtrnYn(stlmntDtlIO.getPrchsRtrnYn());	// 매입반품여부
		stStlmntMIO.setCalcnBaseAmtTpCd(stlmntDtlIO.getCalcnBaseAmtTpCd());	// 기초계산금액유형코드
		stStlmntMIO.setCalcnBaseAmt(stlmntDtlIO.getCalcnBaseAmt());			// 기초계산금액
		stStlmntMIO.setCalcnStartDt(stlmntDtlIO.getCalcnStartDt());		// 계산시작일자
		stStlmntMIO.setCalcnEndDt(stlmntDtlIO.getCalcnEndDt());        	// 계산종료일자
		stStlmntMIO.setDpstWhdrwlDscd(stlmntDtlIO.getDpstWhdrwlDscd());	// 입금출금구분코드
		if(StringUtils.isEmpty(stStlmntMIO.getDpstWhdrwlDscd()))
		    stStlmntMIO.setDpstWhdrwlDscd(" ");
		stStlmntMIO.setStlmntTotAmt(stlmntDtlIO.getStlmntTotAmt());    	// 결산총금액

		stStlmntMIO.setRdctnExmptnAmt(stlmntDtlIO.getRdctnExmptnAmt() == null ? BigDecimal.ZERO : stlmntDtlIO.getRdctnExmptnAmt());
		stStlmntMIO.setRdctnExmptnRt(stlmntDtlIO.getRdctnExmptnRt() == null ? BigDecimal.ZERO : stlmntDtlIO.getRdctnExmptnRt());
		
		stStlmntMIO.setRcptStsCd(stlmntDtlIO.getRcptStsCd() == null ? RcptStsEnum.RECEIPT.getValue() : stlmntDtlIO.getRcptStsCd());
		stStlmntMIO.setRcptArrId(stlmntDtlIO.getRcptArrId() == null ? " " : stlmntDtlIO.getRcptArrId());
		stStlmntMIO.setRcptTxDt(stlmntDtlIO.getRcptTxDt() == null ? " " : stlmntDtlIO.getRcptTxDt());
		stStlmntMIO.setRcptTxSeqNbr(stlmntDtlIO.getRcptTxSeqNbr());
		
		// 결산 마스터 저장
		_getStAccrualStlmntMDso().insert(stStlmntMIO);

		// 결산 월별 상세 저장 - 여러반복이 가능함
		if (stlmntDtlIO.getStlmntCalcnDList() != null) {

			int dtlSeqNbr = 0;

			for (StlmntCalcnDtlIO stlmntCalcnD : stlmntDtlIO.getStlmntCalcnDList()) {

				StStlmntCalcnDIO stStlmntCalcnDIO = new StStlmntCalcnDIO();

				// 공통 Header 컬럼 적용
				_getCmnContext().setHeaderColumn(stStlmntCalcnDIO);

				// 결산 계산 상세 정보 저장 
				stStlmntCalcnDIO.setArrId(stlmntDtlIO.getArrId());						// 계약ID
				stStlmntCalcnDIO.setTxDt(stlmntDtlIO.getTxDt());						// 거래일자
				stStlmntCalcnDIO.setTxSeqNbr(stlmntDtlIO.getTxSeqNbr());				// 거래일련번호
				stStlmntCalcnDIO.setAmtTpCd(stlmntDtlIO.getAmtTpCd());					// 금액유형코드
				stStlmntCalcnDIO.setPrchsRtrnYn(stlmntCalcnD.getPrchsRtrnYn());		// 매입반품여부
				dtlSeqNbr++;
				stStlmntCalcnDIO.setDtlSeqNbr(dtlSeqNbr);								// 상세일련번호
				stStlmntCalcnDIO.setCalcnBaseAmt(stlmntCalcnD.getCalcnBaseAmt());		// 계산기초금액
				stStlmntCalcnDIO.setCalcnStartDt(stlmntCalcnD.getCalcnStartDt());		// 계산시작일자
				stStlmntCalcnDIO.setCalcnEndDt(stlmntCalcnD.getCalcnEndDt());			// 계산종료일자
				stStlmntCalcnDIO.setCalcnDayCnt(stlmntCalcnD.getCalcnDayCnt());			// 계산일수
				stStlmntCalcnDIO.setCalcnMnthCnt(stlmntCalcnD.getCalcnMnthCnt());		// 계산월수
				stStlmntCalcnDIO.setAplyIntRt(stlmntCalcnD.getAplyIntRt());				// 적용이율
				stStlmntCalcnDIO.setDpstWhdrwlDscd(stlmntCalcnD.getDpstWhdrwlDscd());	// 입금출금구분코드
				if(StringUtils.isEmpty(stStlmntCalcnDIO.getDpstWhdrwlDscd()))
				    stStlmntCalcnDIO.setDpstWhdrwlDscd(" ");
				stStlmntCalcnDIO.setStlmntAmt(stlmntCalcnD.getStlmntAmt());				// 결산금액
				stStlmntCalcnDIO.setIntRtDscd(stlmntCalcnD.getIntRtDscd());             // 이율구분코드
				if(StringUtils.isEmpty(stlmntCalcnD.getIntRtDscd()))
				    stStlmntCalcnDIO.setIntRtDscd(" ");

				// 공통 Header 컬럼 적용
				_getCmnContext().setHeaderColumn(stStlmntCalcnDIO);

				// Detail rows go to the accrual detail store, and their extension rows go through
				// _registerAccrualStlmntXtnInfoDList, which builds its key with the same
				// _getStStlmntXtnInfoDIO as the normal path.
				_getStAccrualStlmntCalcnDDso().insert(stStlmntCalcnDIO);
				
				// 결산상세 확장속성 저장
				if (!stlmntCalcnD.getStlmntXtnInfoList().isEmpty()) {

					_registerAccrualStlmntXtnInfoDList(stlmntDtlIO  // 결산 
							, stStlmntCalcnDIO.getDtlSeqNbr() // 결산계산상세 상세일련번호
							, stlmntCalcnD.getStlmntXtnInfoList()); // 결산계산상세 확장속성정보
				}

			}
		}


		// Master-level accrual extension rows also use dtlSeqNbr 0, matching registerSettlement,
		// so the two stores number their rows the same way.
		if (!stlmntDtlIO.getStlmntXtnInfoList().isEmpty()) {

			_registerAccrualStlmntXtnInfoDList(stlmntDtlIO // 결산
					, 0 //결산 확장속성 상세일련번호
					, stlmntDtlIO.getStlmntXtnInfoList()); // 결산 확장속성 정보


		}
	}
	
	/**
	 * 결산 기본정보 리스트 조회
	 * 
	 * @param stlmntDtlIO
	 * @return
	 */

	@BxmCategory(logicalName = "Settlement Information List Inquiry")
	public List<StlmntDtlIO> getListSettlementBasic(StlmntDtlIO stlmntDtlIO) throws BizApplicationException {
	    
	    // Institution, arrangement, date and sequence are required. amtTpCd and prchsRtrnYn also
	    // go into the key but are not checked, so they may be blank.
	    _checkInputValue(stlmntDtlIO.getInstCd(), "instCd");
	    _checkInputValue(stlmntDtlIO.getArrId(), "arrId");
	    _checkInputValue(stlmntDtlIO.getTxDt(), "txDt");
	    _checkInputValue(stlmntDtlIO.getTxSeqNbr(), "txSeqNbr");

	    // Each returned master becomes a full DTO with its extension and detail lists, which costs
	    // one extension query and one detail query per master plus one extension query per detail;
	    // two masters with three details each take 1 + 2 × (1 + 1 + 3) = 11 selects.
	    List<StlmntDtlIO> stlmntList = _getSettlementList(_getStStlmntMDso().selectStlmntMList(_getStStlmntMIOKey(stlmntDtlIO)));

	    return stlmntList;
	}
	
	/**
	 * 정상 결산 기본정보 리스트 조회
	 * 
	 * @param stlmntDtlIO
	 * @return
	 * @throws BizApplicationException 
	 */

	@BxmCategory(logicalName = "Normal Settlement Information List Inquiry")
	public List<StlmntDtlIO> getListNormalSettlementBasic(StlmntDtlIO stlmntDtlIO) throws BizApplicationException {

	    // This variant keys on calcnEndDt instead of the transaction date and sequence and reads
	    // through selectNormalStlmntMList; each row is then expanded in the same way as in
	    // getListSettlementBasic.
	    _checkInputValue(stlmntDtlIO.getInstCd(), "instCd");
	    _checkInputValue(stlmntDtlIO.getArrId(), "arrId");
	    _checkInputValue(stlmntDtlIO.getCalcnEndDt(), "calcnEndDt");
	    
	    List<StlmntDtlIO> stlmntList = _getSettlementList(_getStStlmntMDso().selectNormalStlmntMList(_getStStlmntMIOKey(stlmntDtlIO)));
	    
        return stlmntList;
	}
	
	/**
	 * 결산 상세 확장속성 리스트 조회
	 * 
	 * @param stStlmntXtnInfoDDtlIO
	 * @return
	 * @throws BizApplicationException 
	 */
	@BxmCategory(logicalName = "Settlement Extension List Inquiry")
	public List<StStlmntXtnInfoDDtlIO> getListSettlementExtendInfo(StStlmntXtnInfoDDtlIO stStlmntXtnInfoDDtlIO) throws BizApplicationException {
	    
	    // All listed key parts are required. In the key builder, instCd is taken from the input
	    // only when it is not empty; otherwise the key keeps what the header step set.
	    _checkInputValue(stStlmntXtnInfoDDtlIO.getAmtTpCd(), "amtTpCd");
	    _checkInputValue(stStlmntXtnInfoDDtlIO.getArrId(), "arrId");
	    _checkInputValue(stStlmntXtnInfoDDtlIO.getTxDt(), "txDt");
	    _checkInputValue(stStlmntXtnInfoDDtlIO.getTxSeqNbr(), "txSeqNbr");
	    _checkInputValue(stStlmntXtnInfoDDtlIO.getPrchsRtrnYn(), "prchsRtrnYn");

	    // Rows are mapped one to one into DTOs with their key fields and attribute name and
	    // content; a null or empty result gives an empty list, never null.
	    List<StStlmntXtnInfoDDtlIO> stlmntXtnInfoList = _getSettlementExtendInformationList(_getStStlmntXtnInfoDDso().selectStlmntXtnInfoList(_getStStlmntXtnInfoDIOKey(stStlmntXtnInfoDDtlIO)));
	    return stlmntXtnInfoList;
	}
	
	/**
	 * 결산 계산 상세 리스트 조회 (월별)
	 * 계약,거래,거래일련번호에 대한 잔액금액유형별 결산 계산 상세 리스트 조회
	 * 
	 * @param in
	 * @return
	 */
	@BxmCategory(logicalName = "Settlement Calculation Detail List Inquiry")
	public List<StlmntCalcnDtlIO> getListSettlementCalculationDetail(StlmntCalcnDtlIO in) throws BizApplicationException {

		//Target Check
		_checkInputValue(in.getAmtTpCd(), "amtTpCd");
		// Only amount type, arrangement and date are checked. txSeqNbr and prchsRtrnYn are placed
		// in the key even when they are absent.
		_checkInputValue(in.getArrId(), "arrId");
		_checkInputValue(in.getTxDt(), "txDt");

		List<StlmntCalcnDtlIO> out = new ArrayList<StlmntCalcnDtlIO>();

		StStlmntCalcnDIO stStlmntCalcnDIO = new StStlmntCalcnDIO();
		// The institution comes from the common context rather than from the input, so any instCd
		// on the input has no effect on this lookup.
		stStlmntCalcnDIO.setInstCd(_getCmnContext().getInstCode());
		stStlmntCalcnDIO.setArrId(in.getArrId());
		stStlmntCalcnDIO.setTxDt(in.getTxDt());
		stStlmntCalcnDIO.setTxSeqNbr(in.getTxSeqNbr());
		stStlmntCalcnDIO.setAmtTpCd(in.getAmtTpCd());
		stStlmntCalcnDIO.setPrchsRtrnYn(in.getPrchsRtrnYn());

		// The result is iterated without a null check, so the DSO must return a list. Unlike
		// _makeStlmntCalcnDtlList, this method loads no extension rows for the details.
		List<StStlmntCalcnDIO> daoList = _getStStlmntCalcnDDso().selectListByTxSeqNbr(stStlmntCalcnDIO);

		for (StStlmntCalcnDIO tmpVo : daoList) {
			StlmntCalcnDtlIO tgtVo = new StlmntCalcnDtlIO();
			tgtVo.setInstCd(tmpVo.getInstCd());
			tgtVo.setArrId(tmpVo.getArrId());
			tgtVo.setTxDt(tmpVo.getTxDt());
			tgtVo.setTxSeqNbr(tmpVo.getTxSeqNbr());
			tgtVo.setAmtTpCd(tmpVo.getAmtTpCd());
			tgtVo.setPrchsRtrnYn(tmpVo.getPrchsRtrnYn());
			tgtVo.setDtlSeqNbr(tmpVo.getDtlSeqNbr());
			tgtVo.setCalcnBaseAmt(tmpVo.getCalcnBaseAmt());
			tgtVo.setCalcnStartDt(tmpVo.getCalcnStartDt());
			tgtVo.setCalcnEndDt(tmpVo.getCalcnEndDt());
			tgtVo.setCalcnDayCnt(tmpVo.getCalcnDayCnt());
			tgtVo.setCalcnMnthCnt(tmpVo.getCalcnMnthCnt());
			tgtVo.setAplyIntRt(tmpVo.getAplyIntRt());
			tgtVo.setStlmntAmt(tmpVo.getStlmntAmt());
			tgtVo.setIntRtDscd(tmpVo.getIntRtDscd());
			tgtVo.setDpstWhdrwlDscd(tmpVo.getDpstWhdrwlDscd());

			out.add(tgtVo);
		}

		return out;
	}
	
	/**
	 * 이자보류, 이자미지급된 결산정보 리스트 조회
	 * 
	 * @param in
	 * @return
	 * @throws BizApplicationException 
	 */
	@BxmCategory(logicalName = "Settlement Suspend fee Detail List Inquiry")
	public List<StlmntBsicIO> getListSettlementSuspendFeeDetail(StlmntSpndFeeIn in) throws BizApplicationException {
	    
	    // Customer and receipt status are required. amtTpCd is passed along unchecked, and
	    // _getStStlmntMSpndSrchKey takes the institution from the context.
	    _checkInputValue(in.getCustId(), "custId");
	    _checkInputValue(in.getRcptStsCd(), "rcptStsCd");
	    
		List<StlmntBsicIO> out = new ArrayList<StlmntBsicIO>();
		
		List<StStlmntMIO> daoList = _getStStlmntMDso().selectStlmntMSpndList(_getStStlmntMSpndSrchKey(in));
		
		// A null or empty result yields an empty list. Each row becomes a summary DTO with master
		// columns only, without detail or extension lists.
		if (daoList != null && !daoList.isEmpty()) {
			for (StStlmntMIO stStlmntMIO : daoList) {
				out.add(_getStlmntDetailOut(stStlmntMIO));
			}
		}
		return out;
	}
	
	/**
	 * 결산 기본정보 조회
	 * 
	 * @param in
	 * @return
	 */
	@BxmCategory(logicalName = "Settlement Base Inquiry")
	public StlmntBsicIO getSettlementBasic(StlmntBsicIO in) throws BizApplicationException {
	    
	    // All six key parts are required. The lookup object built by _getStStlmntMIO also carries
	    // the non-key fields of the input, and when no row is found the method returns null rather
	    // than throwing.
	    _checkInputValue(in.getInstCd(), "instCd");
	    _checkInputValue(in.getArrId(), "arrId");
	    _checkInputValue(in.getAmtTpCd(), "amtTpCd");
	    _checkInputValue(in.getTxDt(), "txDt");
        _checkInputValue(in.getTxSeqNbr(), "txSeqNbr");
        _checkInputValue(in.getPrchsRtrnYn(), "prchsRtrnYn");
        
		StStlmntMIO stStlmntMIO = _getStStlmntMDso().selectStlmntM(_getStStlmntMIO(in));
		
		StlmntBsicIO stlmntBsicIO = stStlmntMIO == null ? null : _getStlmntDetailOut(stStlmntMIO);
		
		return stlmntBsicIO;
	}
	
	/**
	 * 이자보류, 이자미지급을 일반이자로 변경
	 * 
	 * @param in
	 * @param txSeqNbr
	 * @return
	 * @throws BizApplicationException 
	 */
	@BxmCategory(logicalName = "Modify suspend fee settlement information to repaid")
	public StlmntBsicIO modifySuspendFeeToRepaid(StlmntBsicIO in, int txSeqNbr) throws BizApplicationException {
		
		//Input value Check Logic
	    if(in == null) throw new BizApplicationException("AAPSTE0108",new Object[]{"Settlement detail information"});
	    // The txSeqNbr argument is the sequence of the transaction doing the receipt, separate
	    // from in.getTxSeqNbr(), which identifies the settlement row; a zero in either one fails
	    // with AAPSTE0108.
	    if(txSeqNbr == 0) throw new BizApplicationException("AAPSTE0108",new Object[]{"@txSeqNbr"});
	    
	    // prchsRtrnYn is the only key part not checked here, but getSettlementBasic below requires
	    // it and throws AAPCME0006 when it is blank.
	    if(StringUtils.isEmpty(in.getAmtTpCd())) throw new BizApplicationException("AAPSTE0108",new Object[]{"@amtTpCd"});
	    if(StringUtils.isEmpty(in.getInstCd())) throw new BizApplicationException("AAPSTE0108",new Object[]{"@instCd"});
	    if(StringUtils.isEmpty(in.getArrId())) throw new BizApplicationException("AAPSTE0108",new Object[]{"@arrId"});
	    if(StringUtils.isEmpty(in.getTxDt())) throw new BizApplicationException("AAPSTE0108",new Object[]{"@txDt"});
	    if(in.getTxSeqNbr() == 0) throw new BizApplicationException("AAPSTE0108",new Object[]{"@txSeqNbr"});
	    
	    // The stored row is fetched first so its status can be tested and its stored fields
	    // carried into the update.
	    StlmntBsicIO stlmntBsicIO = getSettlementBasic(in);

	    // A missing row fails with AAPSTE0109, and any status other than SUSPEND fails with
	    // AAPSTE0110; no field is changed in either case.
	    if(stlmntBsicIO == null) throw new BizApplicationException("AAPSTE0109",null);
	    if(!RcptStsEnum.SUSPEND.getValue().equals(stlmntBsicIO.getRcptStsCd())) throw new BizApplicationException("AAPSTE0110",null);
	    
		// The receipt fields record who settled the row: the input arrangement, the context's
		// transaction date and the txSeqNbr argument. For example, an argument of 7 stores receipt
		// sequence 7, whatever the settlement's own sequence is.
		stlmntBsicIO.setRcptStsCd(RcptStsEnum.AFTER_SUSPEND_RECEIPT.getValue());
		stlmntBsicIO.setRcptArrId(in.getArrId());
		stlmntBsicIO.setRcptTxDt(_getCmnContext().getTxDate());
		stlmntBsicIO.setRcptTxSeqNbr(txSeqNbr);
		stlmntBsicIO.setPrchsRtrnYn(in.getPrchsRtrnYn());
		
		// The update object is built from the fetched row with the new receipt fields. If zero
		// rows are updated the call fails with AAPACE1001; otherwise the row is read again so the
		// caller gets the stored values.
		int result = _getStStlmntMDso().updateReceiptStatus(_getStStlmntMIO(stlmntBsicIO));
		if(result == 0) throw new BizApplicationException("AAPACE1001",null);
		
		return getSettlementBasic(in);  
	}
	

	
	


	
	/**
	 * 
	 * 세금정보 리스트 조회
	 * 
	 * @param stTaxIn
	 * @return
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "tax information list Inquiry")
	public List<StTaxOut> getListTax(StTaxIn stTaxIn) throws BizApplicationException {
		
		// Both month bounds are required and must be valid yyyyMM values under _checkInputDate.
		// instCd, arrId and custId are passed as given, with no context default for the
		// institution.
		_checkInputValue(stTaxIn.getInqryStartYm(), "inqryStartYm");
		_checkInputValue(stTaxIn.getInqryEndYm(), "inqryEndYm");
		
	    _checkInputDate(stTaxIn.getInqryStartYm(), "yyyyMM");
	    _checkInputDate(stTaxIn.getInqryEndYm(), "yyyyMM");
	    
		List<StTaxOut> outList = new ArrayList<StTaxOut>();
		StTaxMIO in = new StTaxMIO();
		
		in.setInstCd(stTaxIn.getInstCd());
		in.setArrId(stTaxIn.getArrId());
		in.setCustId(stTaxIn.getCustId());
		in.setInqryStartYm(stTaxIn.getInqryStartYm());
		in.setInqryEndYm(stTaxIn.getInqryEndYm());
		
		// The DSO result is iterated directly, so it must not be null; each row is mapped one to
		// one through _getTaxBasicOut.
		List<StTaxMIO> taxList = _getStTaxMDso().selectListByReversionDate(in);
		
		for (StTaxMIO stTaxMIO : taxList) {
			
			outList.add(_getTaxBasicOut(stTaxMIO));
		}
		
		return outList;
	}
	
	/**
	 * 
	 * 세금 발생 계좌 리스트 조회
	 * 
	 * @param stTaxIn
	 * @return
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "Tax Generated Account List Inquiry")
	public List<StTaxOut> getListTaxGeneratedAccount(StTaxIn stTaxIn) throws BizApplicationException {

		// The customer and both months are required; here the error messages name the month fields
		// inqryStartYrMnth and inqryEndYrMnth, unlike getListTax.
		_checkInputValue(stTaxIn.getCustId(), "custId");
		_checkInputValue(stTaxIn.getInqryStartYm(), "inqryStartYrMnth");
		_checkInputValue(stTaxIn.getInqryEndYm(), "inqryEndYrMnth");
		
		//input date check
	    _checkInputDate(stTaxIn.getInqryStartYm(), "yyyyMM");
	    _checkInputDate(stTaxIn.getInqryEndYm(), "yyyyMM");
	    
		if(logger.isDebugEnabled())
		{
			logger.debug("getTaxGeneratedAccountList stTaxIn: {} ", stTaxIn);
		}
		
		
		// A blank institution is filled from the context, and this write also changes the caller's
		// stTaxIn object.
		if(StringUtils.isEmpty(stTaxIn.getInstCd()))
			stTaxIn.setInstCd(_getCmnContext().getInstCode());

		StTaxMIO stTaxMIO = _getTaxBasicIn(stTaxIn);

		List<StTaxMIO> result = _getStTaxMDso().selectTaxGeneratedAccountList(stTaxMIO);
		
		List<StTaxOut> outList = new ArrayList<StTaxOut>();
		for (StTaxMIO in : result) {
			outList.add(_getTaxBasicOut(in));
		}

		return outList;
	}
	
	/**
	 * 
	 * 세금 리스트 조회
	 * 
	 * @param stTaxIn
	 * @return
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "Tax information list Inquiry")
	public List<StTaxOut> getListTaxByArrTx(StTaxIn stTaxIn) throws BizApplicationException {
		
		// Arrangement, date and sequence are required.
		_checkInputValue(stTaxIn.getArrId(), "arrId");
        _checkInputValue(stTaxIn.getTxDt(), "txDt");
        _checkInputValue(stTaxIn.getTxSeqNbr(), "txSeqNbr");
		
		// The institution is always replaced by the context's code, which also overwrites the
		// caller's object.
		stTaxIn.setInstCd(_getCmnContext().getInstCode());

		StTaxMIO stTaxMIO = _getTaxBasicIn(stTaxIn);
		
		List<StTaxMIO> result = _getStTaxMDso().selectList(stTaxMIO);
		
		List<StTaxOut> outList = new ArrayList<StTaxOut>();
		for (StTaxMIO in : result) {
			outList.add(_getTaxBasicOut(in));
		}

		return outList;
	}
	
	/**
	 * 
	 * 세금 정보 수정
	 * 
	 * @param stTaxIn
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "Modify tax information")
	public void modifyTax(StTaxIn stTaxIn) throws BizApplicationException {
		
		// The full key including dtlSeqNbr is required. Every mapped field, nulls included, is
		// handed to update, and the count returned by update is not used.
		_checkInputValue(stTaxIn.getArrId(), "arrId");
        _checkInputValue(stTaxIn.getTxDt(), "txDt");
        _checkInputValue(stTaxIn.getTxSeqNbr(), "txSeqNbr");
        _checkInputValue(stTaxIn.getDtlSeqNbr(), "dtlSeqNbr");
        
		StTaxMIO stTaxMIO = _getTaxBasicIn(stTaxIn);
		_getCmnContext().setHeaderColumn(stTaxMIO);
		
		_getStTaxMDso().update(stTaxMIO);
	}
	
	/**
	 * 
	 * 세금 취소 ( 역정리 )
	 * 
	 * 
	 * @param stTaxIn
	 * @return
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "Cancel tax")
	public int cancelTax(StTaxIn stTaxIn) throws BizApplicationException {
		
		if (logger.isDebugEnabled())
		{
			logger.debug("## cancelTax stTaxIn: {} ", stTaxIn);
		}
		
		// Both the cancelling transaction and the original transaction are required; the original
		// date and sequence select the rows to reverse.
		_checkInputValue(stTaxIn.getArrId(), "arrId");
        _checkInputValue(stTaxIn.getTxDt(), "txDt");
        _checkInputValue(stTaxIn.getTxSeqNbr(), "txSeqNbr");
        _checkInputValue(stTaxIn.getOrgnlTxDt(), "orgnlTxDt");
        _checkInputValue(stTaxIn.getOrgnlTxSeqNbr(), "orgnlTxSeqNbr");
        
		StTaxIn stTaxInquiry = new StTaxIn();
		// The header columns set on this inquiry do not decide the institution, because
		// getListTaxByArrTx replaces instCd with the context code before it queries.
		_getCmnContext().setHeaderColumn(stTaxInquiry);
		
		stTaxInquiry.setArrId(stTaxIn.getArrId());
		stTaxInquiry.setTxDt(stTaxIn.getOrgnlTxDt());
		stTaxInquiry.setTxSeqNbr(stTaxIn.getOrgnlTxSeqNbr());

		// stTaxInquiry 의 값으로 세금정보 조회
		List<StTaxOut> targetTax = getListTaxByArrTx(stTaxInquiry);
		
		
		if (logger.isDebugEnabled())
		{
			logger.debug("## cancelTax targetTax: {} ", targetTax);
		}
		
		// 역정리 처리
		for (StTaxOut target : targetTax) {
			
			// Each reversal row copies the original's amounts, rates and period unchanged and is
			// keyed by the cancelling transaction's date and sequence.
			StTaxMIO cancelTaxIn = new StTaxMIO();
			_getCmnContext().setHeaderColumn(cancelTaxIn);
			
			cancelTaxIn.setInstCd(target.getInstCd());                   // 기관코드
			cancelTaxIn.setArrId(target.getArrId());                     // 계약ID
			cancelTaxIn.setTxDt(stTaxIn.getTxDt());                      // 거래일자
			// The key parts are set before the detail-number lookup on the next line because
			// selectMaxDtlSeqNbr reads them from this same object. The lookup runs again for each
			// target after the previous insert, so each reversal row is numbered against the rows
			// already stored.
			cancelTaxIn.setTxSeqNbr(stTaxIn.getTxSeqNbr());              // 거래일련번호
			// 상세일련번호
			cancelTaxIn.setDtlSeqNbr(_getStTaxMDso().selectMaxDtlSeqNbr(cancelTaxIn));
			cancelTaxIn.setIncomeRvrsnYm(target.getIncomeRvrsnYm());          // 소득 회수 년월
			cancelTaxIn.setCustId(target.getCustId());                        // 고객ID
			cancelTaxIn.setAplyIntRt(target.getAplyIntRt());                  // 역정리 적용이율
			cancelTaxIn.setCalcnStartDt(target.getCalcnStartDt());            // 역정리 계산시작일자
			cancelTaxIn.setCalcnEndDt(target.getCalcnEndDt());                // 역정리 계산종료일자
			cancelTaxIn.setIntAmt(target.getIntAmt());                        // 역정리 이자금액
			cancelTaxIn.setAplyTaxRt(target.getAplyTaxRt());                  // 적용세율
			cancelTaxIn.setIncomeTax(target.getIncomeTax());                  // 소득세
			cancelTaxIn.setLocalIncomeTax(target.getLocalIncomeTax());        // 지방소득세
			cancelTaxIn.setRtrnYn(target.getRtrnYn());                        // 반환여부

			// The reversal is marked only by this YES flag and by the original-transaction fields
			// set below; the amounts keep the sign they have on the original row.
			cancelTaxIn.setCnclYn(CCM01.YES);                                 // 취소여부 YES
            cancelTaxIn.setDtsRcvryYn(target.getDtsRcvryYn());                // DTS복구여부 
			cancelTaxIn.setInqryStartYm(target.getInqryStartYm());            // 조회시작년월
			cancelTaxIn.setInqryEndYm(target.getInqryEndYm());                // 조회종료년월
			cancelTaxIn.setOrgnlTxDt(target.getTxDt());                       // 원거래일자
			cancelTaxIn.setOrgnlTxSeqNbr(target.getTxSeqNbr());               // 원거래일련번호
			cancelTaxIn.setAcctNbr(target.getAcctNbr());
			cancelTaxIn.setTaxAplyBaseDt(target.getTaxAplyBaseDt());          // 세금 적용기준일자
			_getStTaxMDso().insert(cancelTaxIn);
		}

		// Returns the number of original rows found, which is also the number of reversal rows
		// inserted: two tax rows on the original transaction give two inserts and a return of 2,
		// and none gives 0.
		return targetTax.size();
	}
	
	/**
	 * 과세 정보의 DTS 회수 여부 처리
	 * 
	 * 
	 * @param stTaxIn
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "Recovery Stamp Tax Process for DTS")
	public void doTaxRecovery(StTaxIn stTaxIn) throws BizApplicationException {
		
		if (logger.isDebugEnabled())
		{
			logger.debug("## doTaxRecovery stTaxIn: {} ", stTaxIn);
		}
		
		// The key is the arrangement, transaction date and sequence, with instCd copied from the
		// input unchecked. Header columns are applied after the key is set, and the update's row
		// count is not used.
		_checkInputValue(stTaxIn.getArrId(), "arrId");
        _checkInputValue(stTaxIn.getTxDt(), "txDt");
        _checkInputValue(stTaxIn.getTxSeqNbr(), "txSeqNbr");
        
		StTaxMIO taxIn = new StTaxMIO();
		taxIn.setInstCd(stTaxIn.getInstCd());
		taxIn.setArrId(stTaxIn.getArrId());
		taxIn.setTxDt(stTaxIn.getTxDt());
		taxIn.setTxSeqNbr(stTaxIn.getTxSeqNbr());

		_getCmnContext().setHeaderColumn(taxIn);
		
		_getStTaxMDso().updateRecoveryYn(taxIn);
	}
	
	/**
	 * 인지세 정보의 DTS 회수 여부 처리
	 * 
	 * 
	 * @param stStampTaxBsicIO
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "Recovery Stamp Tax Process for DTS")
	public void doStampTaxRecovery(StStampTaxBsicIO stStampTaxBsicIO) throws BizApplicationException {
		
		if (logger.isDebugEnabled())
		{
			logger.debug("## doStampTaxRecovery stStampTaxBsicIO: {} ", stStampTaxBsicIO);
		}
		
		// Works like doTaxRecovery but against the stamp-tax store, with the same three required
		// key parts and the same unchecked instCd.
		_checkInputValue(stStampTaxBsicIO.getArrId(), "arrId");
        _checkInputValue(stStampTaxBsicIO.getTxDt(), "txDt");
        _checkInputValue(stStampTaxBsicIO.getTxSeqNbr(), "txSeqNbr");
        
		StStampTaxMIO stampTaxIn = new StStampTaxMIO();
		stampTaxIn.setInstCd(stStampTaxBsicIO.getInstCd());
		stampTaxIn.setArrId(stStampTaxBsicIO.getArrId());
		stampTaxIn.setTxDt(stStampTaxBsicIO.getTxDt());
		stampTaxIn.setTxSeqNbr(stStampTaxBsicIO.getTxSeqNbr());

		_getCmnContext().setHeaderColumn(stampTaxIn);
		
		_getStStampTaxMDso().updateRecoveryYn(stampTaxIn);
	}
	
	/**
	 * 인지세 등록
	 * 
	 * @param stStampTaxBsicIO
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "Register Stamp Tax")
	public void registerStampTax(StStampTaxBsicIO stStampTaxBsicIO) throws BizApplicationException {
		
		// The header is applied to the input DTO before mapping, so only what _getStampTaxIn
		// copies from it (institution, key, amounts and last-change fields) reaches the row.
		_checkInputValue(stStampTaxBsicIO.getArrId(), "arrId");
        _checkInputValue(stStampTaxBsicIO.getTxDt(), "txDt");
        _checkInputValue(stStampTaxBsicIO.getTxSeqNbr(), "txSeqNbr");
        
		_getCmnContext().setHeaderColumn(stStampTaxBsicIO);
		
		StStampTaxMIO in = _getStampTaxIn(stStampTaxBsicIO);
		// New rows start as not cancelled and not recovered, whatever the caller sent, and a blank
		// base date defaults to the transaction date.
		in.setCnclYn(CCM01.NO);
		in.setDtsRcvryYn(CCM01.NO);
		
		if(StringUtils.isEmpty(stStampTaxBsicIO.getBaseDt()))
		{
			in.setBaseDt(stStampTaxBsicIO.getTxDt());
		}
		
		_getStStampTaxMDso().insert(in);
	}
	
	/**
	 * 인지세 조회
	 * 
	 * @param stStampTaxBsicIO
	 * @return
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "Get Stamp Tax")
	public StStampTaxBsicIO getStampTax(StStampTaxBsicIO stStampTaxBsicIO) throws BizApplicationException {
		
		// The header is applied to the caller's DTO before mapping, so the lookup uses whatever
		// the header step leaves in its fields. When no row is found, _getStampTaxOut returns
		// null.
		_checkInputValue(stStampTaxBsicIO.getArrId(), "arrId");
        _checkInputValue(stStampTaxBsicIO.getTxDt(), "txDt");
        _checkInputValue(stStampTaxBsicIO.getTxSeqNbr(), "txSeqNbr");
        
		_getCmnContext().setHeaderColumn(stStampTaxBsicIO);
		
		StStampTaxMIO in = _getStampTaxIn(stStampTaxBsicIO);
		StStampTaxMIO out = _getStStampTaxMDso().select(in);
		
		return _getStampTaxOut(out);
	}
	
	/**
	 * 인지세 취소 ( 역정리 )
	 * 
	 * @param stStampTaxBsicIO
	 * @return
	 * @throws BizApplicationException
	 */
	@BxmCategory(logicalName = "Cancel Stamp Tax")
	public int cancelStampTax(StStampTaxBsicIO stStampTaxBsicIO) throws BizApplicationException {

		// Counts the reversal rows inserted. It stays 0 when no original row is found and can
		// reach at most 1, because only a single row is looked up.
		int result = 0;
		
		if (logger.isDebugEnabled())
		{
			logger.debug("## cancelStampTax stampTaxInquiry: {} ", stStampTaxBsicIO);
		}
		
		_checkInputValue(stStampTaxBsicIO.getArrId(), "arrId");
        _checkInputValue(stStampTaxBsicIO.getTxDt(), "txDt");
        _checkInputValue(stStampTaxBsicIO.getTxSeqNbr(), "txSeqNbr");
        _checkInputValue(stStampTaxBsicIO.getOrgnlTxDt(), "orgnlTxDt");
        _checkInputValue(stStampTaxBsicIO.getOrgnlTxSeqNbr(), "orgnlTxSeqNbr");
        
		StStampTaxBsicIO stampTaxInquiry = new StStampTaxBsicIO();
		_getCmnContext().setHeaderColumn(stampTaxInquiry);

		// 원거래 조회를 위한 거래(역정리 거래) 일자, 거래일련번호
		stampTaxInquiry.setArrId(stStampTaxBsicIO.getArrId());
		// The inquiry uses the original transaction's date and sequence, so getStampTax returns
		// the row being reversed, not the cancelling one.
		stampTaxInquiry.setTxDt(stStampTaxBsicIO.getOrgnlTxDt());
		stampTaxInquiry.setTxSeqNbr(stStampTaxBsicIO.getOrgnlTxSeqNbr());
		
		// 인지세 조회
		StStampTaxBsicIO targetStampTax = getStampTax(stampTaxInquiry);
		
		if (logger.isDebugEnabled())
		{
			logger.debug("## cancelStampTax targetStampTax: {} ", targetStampTax);
		}
		
		// The reversal copies the original's counts and amounts unchanged under the cancelling
		// transaction's date and sequence, sets CnclYn to YES and points orgnlTxDt and
		// orgnlTxSeqNbr back to the original row.
		if (targetStampTax != null) {
			
			result++;
		
			StStampTaxMIO cancelStampTaxIn = new StStampTaxMIO();
			_getCmnContext().setHeaderColumn(cancelStampTaxIn);
			
			cancelStampTaxIn.setInstCd(targetStampTax.getInstCd());
			cancelStampTaxIn.setArrId(targetStampTax.getArrId());
			cancelStampTaxIn.setTxDt(stStampTaxBsicIO.getTxDt());
			cancelStampTaxIn.setTxSeqNbr(stStampTaxBsicIO.getTxSeqNbr());
			cancelStampTaxIn.setBaseDt(targetStampTax.getBaseDt());
			cancelStampTaxIn.setAcctOpnCnt(targetStampTax.getAcctOpnCnt());
			cancelStampTaxIn.setAcctOpnStampTax(targetStampTax.getAcctOpnStampTax());
			cancelStampTaxIn.setCardIssueCnt(targetStampTax.getCardIssueCnt());
			cancelStampTaxIn.setCardIssueStampTax(targetStampTax.getCardIssueStampTax());
			cancelStampTaxIn.setLnDsbrsmntCnt(targetStampTax.getLnDsbrsmntCnt());
			cancelStampTaxIn.setLnDsbrsmntBnkBurdenAmt(targetStampTax.getLnDsbrsmntBnkBurdenAmt());
			cancelStampTaxIn.setLnDsbrsmntCustBurdenAmt(targetStampTax.getLnDsbrsmntCustBurdenAmt());
			cancelStampTaxIn.setEtcStampCnt(targetStampTax.getEtcStampCnt());
			cancelStampTaxIn.setEtcStampTax(targetStampTax.getEtcStampTax());
			cancelStampTaxIn.setCnclYn(CCM01.YES);                          // 취소여부 Y
			cancelStampTaxIn.setDtsRcvryYn(targetStampTax.getDtsRcvryYn());
			cancelStampTaxIn.setOrgnlTxDt(targetStampTax.getTxDt());
			cancelStampTaxIn.setOrgnlTxSeqNbr(targetStampTax.getTxSeqNbr());
			
			_getStStampTaxMDso().insert(cancelStampTaxIn);
		}
		
		return result;
	}
	
	/**
	 * 발생주의 기관일 경우 경과이자 정리를 위한 Entry 생성
	 * 
	 * @param arr
	 * @param baseDt
	 * @return
	 */
	@Override
	@BxmCategory(logicalName = "Make entry list for clear accrual amount")
	public List<EntryIn> makeArrTxEntryForAccrualClear(ArrRealCore arr, String baseDt) throws BizApplicationException {
		
		boolean isAccrualBasis = false;
		
		// Accrual clearing entries are built only when the institution parameter ACCRUAL_BASIS_YN
		// exists and equals YES; a missing parameter, an empty value or any other value leads to
		// an empty list below.
		InstParm instParm = _getInstParmMngr().getInstParm(arr.getInstCd(), InstParamEnum.ACCRUAL_BASIS_YN.getValue());
		if (instParm != null && !StringUtils.isEmpty(instParm.getParmValue()) && instParm.getParmValue().equals(CCM01.YES)) {
			isAccrualBasis = true;
		}
		
		if (!isAccrualBasis) {
			return new ArrayList<EntryIn>();
		}
		
		
		String accruedAmtTpCd = null;
		String defferredAmtTpCd = null;
		
		// Loan arrangements clear the accrued and deferred loan-interest types and deposits clear
		// the deposit pair. Any other business code leaves both types null and still calls the
		// utility with them.
		if (PdBizDscdEnum.LOAN.getValue().equals(arr.getBizDscd())) {
			accruedAmtTpCd = AmtTpCoreEnum.ACCRUED_LN_INT.getValue();
			defferredAmtTpCd = AmtTpCoreEnum.DEFERRED_LN_INT.getValue();
		} else if (PdBizDscdEnum.DEPOSIT.getValue().equals(arr.getBizDscd())) {
			accruedAmtTpCd = AmtTpCoreEnum.ACCRUED_DPST_INT.getValue();
			defferredAmtTpCd = AmtTpCoreEnum.DEFERRED_DPST_INT.getValue();
		}
		
		
		// The utility receives false, the arrangement's currency, null and the two amount types
		// chosen above; how it uses them is decided inside CalculatorArrTxCoreUtil.
		return _getCalculatorArrTxUtil().makeArrTxEntryForAccrualClear(arr, false, arr.getCrncyCd(), null, accruedAmtTpCd, defferredAmtTpCd);
	}
	
	

	/**
	 * 인지세 입력 파라메타 세팅 
	 * 
	 * 
	 * @param stStampTaxBsicIO
	 * @return
	 */
	private StStampTaxMIO _getStampTaxIn(StStampTaxBsicIO stStampTaxBsicIO){
		
		// A null DTO maps to null, so getStampTax and registerStampTax depend on a non-null input
		// before they use the result.
		if (stStampTaxBsicIO == null) {
			return null;
		}
		
		StStampTaxMIO stStampTaxMIO = new StStampTaxMIO();
		
		stStampTaxMIO.setInstCd(stStampTaxBsicIO.getInstCd());
		stStampTaxMIO.setArrId(stStampTaxBsicIO.getArrId());
		stStampTaxMIO.setTxDt(stStampTaxBsicIO.getTxDt());
		stStampTaxMIO.setTxSeqNbr(stStampTaxBsicIO.getTxSeqNbr());
		
		stStampTaxMIO.setBaseDt(stStampTaxBsicIO.getBaseDt());
		stStampTaxMIO.setAcctOpnCnt(stStampTaxBsicIO.getAcctOpnCnt());
		stStampTaxMIO.setAcctOpnStampTax(stStampTaxBsicIO.getAcctOpnStampTax());
		stStampTaxMIO.setCardIssueCnt(stStampTaxBsicIO.getCardIssueCnt());
		stStampTaxMIO.setCardIssueStampTax(stStampTaxBsicIO.getCardIssueStampTax());
		stStampTaxMIO.setLnDsbrsmntCnt(stStampTaxBsicIO.getLnDsbrsmntCnt());
		stStampTaxMIO.setLnDsbrsmntBnkBurdenAmt(stStampTaxBsicIO.getLnDsbrsmntBnkBurdenAmt());
		stStampTaxMIO.setLnDsbrsmntCustBurdenAmt(stStampTaxBsicIO.getLnDsbrsmntCustBurdenAmt());
		stStampTaxMIO.setEtcStampCnt(stStampTaxBsicIO.getEtcStampCnt());
		stStampTaxMIO.setEtcStampTax(stStampTaxBsicIO.getEtcStampTax());
		stStampTaxMIO.setCnclYn(stStampTaxBsicIO.getCnclYn());
		stStampTaxMIO.setDtsRcvryYn(stStampTaxBsicIO.getDtsRcvryYn());
		
		// The original-transaction fields are copied here so that cancellation rows keep their
		// link to the original; _getStampTaxOut does not map them back.
		stStampTaxMIO.setOrgnlTxDt(stStampTaxBsicIO.getOrgnlTxDt());
		stStampTaxMIO.setOrgnlTxSeqNbr(stStampTaxBsicIO.getOrgnlTxSeqNbr());
		
		stStampTaxMIO.setLastChngTmstmp(stStampTaxBsicIO.getLastChngTmstmp());
		stStampTaxMIO.setLastChngGuid(stStampTaxBsicIO.getLastChngGuid());
		
		return stStampTaxMIO;
	}
	
	/**
	 * 
	 * 인지세 출력 파라메타 세팅 
	 * 
	 * @param stStampTaxMIO
	 * @return
	 */
	private StStampTaxBsicIO _getStampTaxOut(StStampTaxMIO stStampTaxMIO){

		if (stStampTaxMIO == null)
		{
			return null;
		}
		
		// Only key, count, amount, flag and last-change fields are returned. orgnlTxDt and
		// orgnlTxSeqNbr are left unset even when the stored row holds them.
		StStampTaxBsicIO stStampTaxBsicIO = new StStampTaxBsicIO();
		
		stStampTaxBsicIO.setInstCd(stStampTaxMIO.getInstCd());
		stStampTaxBsicIO.setArrId(stStampTaxMIO.getArrId());
		stStampTaxBsicIO.setTxDt(stStampTaxMIO.getTxDt());
		stStampTaxBsicIO.setTxSeqNbr(stStampTaxMIO.getTxSeqNbr());

		stStampTaxBsicIO.setBaseDt(stStampTaxMIO.getBaseDt());
		stStampTaxBsicIO.setAcctOpnCnt(stStampTaxMIO.getAcctOpnCnt());
		stStampTaxBsicIO.setAcctOpnStampTax(stStampTaxMIO.getAcctOpnStampTax());
		stStampTaxBsicIO.setCardIssueCnt(stStampTaxMIO.getCardIssueCnt());
		stStampTaxBsicIO.setCardIssueStampTax(stStampTaxMIO.getCardIssueStampTax());
		stStampTaxBsicIO.setLnDsbrsmntCnt(stStampTaxMIO.getLnDsbrsmntCnt());
		stStampTaxBsicIO.setLnDsbrsmntBnkBurdenAmt(stStampTaxMIO.getLnDsbrsmntBnkBurdenAmt());
		stStampTaxBsicIO.setLnDsbrsmntCustBurdenAmt(stStampTaxMIO.getLnDsbrsmntCustBurdenAmt());
		stStampTaxBsicIO.setEtcStampCnt(stStampTaxMIO.getEtcStampCnt());
		stStampTaxBsicIO.setEtcStampTax(stStampTaxMIO.getEtcStampTax());
		stStampTaxBsicIO.setCnclYn(stStampTaxMIO.getCnclYn());
		stStampTaxBsicIO.setDtsRcvryYn(stStampTaxMIO.getDtsRcvryYn());

		stStampTaxBsicIO.setLastChngTmstmp(stStampTaxMIO.getLastChngTmstmp());
		stStampTaxBsicIO.setLastChngGuid(stStampTaxMIO.getLastChngGuid());
		
		return stStampTaxBsicIO;
	}
	
	
	/**
	 * 
	 * 세금 입력 파라메타 세팅 
	 * 
	 * @param stTaxIn
	 * @return
	 */
	private StTaxMIO _getTaxBasicIn(StTaxIn stTaxIn){
		
		if (stTaxIn == null)
		{
			return null;
		}
		
		// Every field is copied as is with no defaults, including the query-only month bounds and
		// the zero-amount flag, so one object serves as an insert or update value and as a query
		// key.
		StTaxMIO stTaxMIO = new StTaxMIO();
		
		stTaxMIO.setInstCd(stTaxIn.getInstCd());
		stTaxMIO.setArrId(stTaxIn.getArrId());
		stTaxMIO.setTxDt(stTaxIn.getTxDt());
		stTaxMIO.setTxSeqNbr(stTaxIn.getTxSeqNbr());
		stTaxMIO.setDtlSeqNbr(stTaxIn.getDtlSeqNbr());
		stTaxMIO.setIncomeRvrsnYm(stTaxIn.getIncomeRvrsnYm());      // 소득 회수 년월
		
		stTaxMIO.setCustId(stTaxIn.getCustId());
		stTaxMIO.setAplyIntRt(stTaxIn.getAplyIntRt());
		stTaxMIO.setCalcnStartDt(stTaxIn.getCalcnStartDt());        // 세금계산 시작일
		stTaxMIO.setCalcnEndDt(stTaxIn.getCalcnEndDt());            // 세금계산 종료일
		stTaxMIO.setIntAmt(stTaxIn.getIntAmt());                    // 세금계산 이자금액
		stTaxMIO.setAplyTaxRt(stTaxIn.getAplyTaxRt());              // 적용세율
		stTaxMIO.setIncomeTax(stTaxIn.getIncomeTax());              // 추징할 소득세
		stTaxMIO.setLocalIncomeTax(stTaxIn.getLocalIncomeTax());    // 추징할 지방소득세
		stTaxMIO.setRtrnYn(stTaxIn.getRtrnYn());                    // 세금 반환 여부
		stTaxMIO.setCnclYn(stTaxIn.getCnclYn());                    // 세금 취소 여부
		stTaxMIO.setDtsRcvryYn(stTaxIn.getDtsRcvryYn());            // DTS 회수 여부
		
		stTaxMIO.setInqryStartYm(stTaxIn.getInqryStartYm());        // 세금 조회 시작연월
		stTaxMIO.setInqryEndYm(stTaxIn.getInqryEndYm());            // 세금 조회 종료연월
		
		stTaxMIO.setOrgnlTxDt(stTaxIn.getOrgnlTxDt());
		stTaxMIO.setOrgnlTxSeqNbr(stTaxIn.getOrgnlTxSeqNbr());
		
		stTaxMIO.setLastChngTmstmp(stTaxIn.getLastChngTmstmp());
		stTaxMIO.setLastChngGuid(stTaxIn.getLastChngGuid());
		
		stTaxMIO.setZeroTxAmtIncludeYn(stTaxIn.getZeroTxAmtIncludeYn());
		stTaxMIO.setTaxAplyBaseDt(stTaxIn.getTaxAplyBaseDt());
		return stTaxMIO;
	}
	
	/**
	 * 
	 * 세금 출력 파라메타 세팅 
	 * 
	 * @param stTaxMIO
	 * @return
	 */
	private StTaxOut _getTaxBasicOut(StTaxMIO stTaxMIO){
		
		// There is no null guard, so a null row would throw here; callers pass rows taken directly
		// from DSO lists. orgnlTxDt, orgnlTxSeqNbr and the zero-amount flag are not mapped back.
		StTaxOut stTaxOut = new StTaxOut();
		
		stTaxOut.setInstCd(stTaxMIO.getInstCd());
		stTaxOut.setArrId(stTaxMIO.getArrId());
		stTaxOut.setTxDt(stTaxMIO.getTxDt());
		stTaxOut.setTxSeqNbr(stTaxMIO.getTxSeqNbr());
		stTaxOut.setDtlSeqNbr(stTaxMIO.getDtlSeqNbr());
		stTaxOut.setIncomeRvrsnYm(stTaxMIO.getIncomeRvrsnYm());
		
		stTaxOut.setCustId(stTaxMIO.getCustId());
		stTaxOut.setAplyIntRt(stTaxMIO.getAplyIntRt());
		stTaxOut.setCalcnStartDt(stTaxMIO.getCalcnStartDt());
		stTaxOut.setCalcnEndDt(stTaxMIO.getCalcnEndDt());
		stTaxOut.setIntAmt(stTaxMIO.getIntAmt());
		stTaxOut.setAplyTaxRt(stTaxMIO.getAplyTaxRt());
		stTaxOut.setIncomeTax(stTaxMIO.getIncomeTax());
		stTaxOut.setLocalIncomeTax(stTaxMIO.getLocalIncomeTax());
		stTaxOut.setRtrnYn(stTaxMIO.getRtrnYn());
		stTaxOut.setCnclYn(stTaxMIO.getCnclYn());
		stTaxOut.setDtsRcvryYn(stTaxMIO.getDtsRcvryYn());
		
		stTaxOut.setLastChngTmstmp(stTaxMIO.getLastChngTmstmp());
		stTaxOut.setLastChngGuid(stTaxMIO.getLastChngGuid());
		
		stTaxOut.setInqryStartYm(stTaxMIO.getInqryStartYm());
		stTaxOut.setInqryEndYm(stTaxMIO.getInqryEndYm());
		stTaxOut.setAcctNbr(stTaxMIO.getAcctNbr());
        stTaxOut.setTaxAplyBaseDt(stTaxMIO.getTaxAplyBaseDt());
		
		return stTaxOut;
	}

	
	/**
	 * 
	 * 이자보류, 이자미지급된 결산정보 리스트 조회를 위한 세팅
	 * 
	 * 
	 * @param in
	 * @return
	 */
	private StStlmntMSpndSrchKeyInIO _getStStlmntMSpndSrchKey(StlmntSpndFeeIn in) throws BizApplicationException{
		
		StStlmntMSpndSrchKeyInIO stStlmntMSpndSrchKeyInIO = new StStlmntMSpndSrchKeyInIO();
		
		// The institution always comes from the context; only customer, amount type and receipt
		// status are taken from the input.
		stStlmntMSpndSrchKeyInIO.setInstCd(_getCmnContext().getInstCode());
		stStlmntMSpndSrchKeyInIO.setCustId(in.getCustId());
		stStlmntMSpndSrchKeyInIO.setAmtTpCd(in.getAmtTpCd());
		stStlmntMSpndSrchKeyInIO.setRcptStsCd(in.getRcptStsCd());
		
		return stStlmntMSpndSrchKeyInIO;
	}

	/**
	 * 
	 * 결산정보 리스트 조회 KEY 세팅
	 * 
	 * 
	 * @param stlmntDtlIO
	 * @return
	 */
	private StStlmntMIO _getStStlmntMIOKey(StlmntDtlIO stlmntDtlIO) throws BizApplicationException {
		
		StStlmntMIO stStlmntMIO = new StStlmntMIO();
		
		// Header columns go on first and the input's instCd is copied over them afterwards, so the
		// input value wins. calcnEndDt is included because getListNormalSettlementBasic searches
		// by it.
		_getCmnContext().setHeaderColumn(stStlmntMIO);

		stStlmntMIO.setAmtTpCd(stlmntDtlIO.getAmtTpCd());
		stStlmntMIO.setInstCd(stlmntDtlIO.getInstCd());
		stStlmntMIO.setArrId(stlmntDtlIO.getArrId());
		stStlmntMIO.setTxDt(stlmntDtlIO.getTxDt());
		stStlmntMIO.setTxSeqNbr(stlmntDtlIO.getTxSeqNbr());
		stStlmntMIO.setPrchsRtrnYn(stlmntDtlIO.getPrchsRtrnYn());
		stStlmntMIO.setCalcnEndDt(stlmntDtlIO.getCalcnEndDt());
		
		return stStlmntMIO;
	}
	
	/**
	 * 결산 리스트로 변환
	 * 
	 * @param list
	 * @return
	 */
	private List<StlmntDtlIO> _getSettlementList(List<StStlmntMIO> list) {
		
		List<StlmntDtlIO> stlmntList = new ArrayList<>();
		// A null or empty DSO result gives an empty list, so both list inquiries return an empty
		// list rather than null.
		if (list != null && !list.isEmpty()) {
			for (StStlmntMIO stStlmntMIO : list) {
				stlmntList.add(_setSettlementDetailIo(stStlmntMIO));
			}
		}
		
		return stlmntList;
	}
	
	/**
	 * 
	 * 결산 Detail DTO 세팅
	 * 
	 * @param stStlmntMIO
	 * @return
	 */
	private StlmntDtlIO _setSettlementDetailIo(StStlmntMIO stStlmntMIO){
		
	    // The master fields and master-level extensions come from _makeStlmntDtl. The detail key
	    // below is built from the master row so that the details and their own extensions can be
	    // loaded.
	    StlmntDtlIO stlmntDtlIO = _makeStlmntDtl(stStlmntMIO);
	    
		StStlmntCalcnDIO stStlmntCalcnDIO = new StStlmntCalcnDIO();
		stStlmntCalcnDIO.setInstCd(stStlmntMIO.getInstCd());
		stStlmntCalcnDIO.setArrId(stStlmntMIO.getArrId());
		stStlmntCalcnDIO.setTxDt(stStlmntMIO.getTxDt());
		stStlmntCalcnDIO.setTxSeqNbr(stStlmntMIO.getTxSeqNbr());
		stStlmntCalcnDIO.setAmtTpCd(stStlmntMIO.getAmtTpCd());
		stStlmntCalcnDIO.setPrchsRtrnYn(stStlmntMIO.getPrchsRtrnYn());
		
		List<StlmntCalcnDtlIO> stlmntCalcnDtlList = _makeStlmntCalcnDtlList(stStlmntCalcnDIO);
		
		stlmntDtlIO.setStlmntCalcnDList(stlmntCalcnDtlList);
		
		return stlmntDtlIO;
	}
	
	/**
	 * 
	 * 결산정보 리스트 요약 세팅
	 * 
	 * @param stStlmntMIO
	 * @return
	 */
	private StlmntBsicIO _getStlmntDetailOut(StStlmntMIO stStlmntMIO){
		
		// Copies master columns only and loads no detail or extension lists, so getSettlementBasic
		// and the suspended-fee list need one query per call.
		StlmntBsicIO stlmntBsicIO = new StlmntBsicIO();
		
		stlmntBsicIO.setInstCd(stStlmntMIO.getInstCd());
		stlmntBsicIO.setArrId(stStlmntMIO.getArrId());
		stlmntBsicIO.setTxDt(stStlmntMIO.getTxDt());
		stlmntBsicIO.setTxSeqNbr(stStlmntMIO.getTxSeqNbr());
		stlmntBsicIO.setAmtTpCd(stStlmntMIO.getAmtTpCd());
		stlmntBsicIO.setPrchsRtrnYn(stStlmntMIO.getPrchsRtrnYn());
		stlmntBsicIO.setCalcnBaseAmt(stStlmntMIO.getCalcnBaseAmt());
		stlmntBsicIO.setCalcnBaseAmtTpCd(stStlmntMIO.getCalcnBaseAmtTpCd());
		stlmntBsicIO.setCalcnStartDt(stStlmntMIO.getCalcnStartDt());
		stlmntBsicIO.setCalcnEndDt(stStlmntMIO.getCalcnEndDt());
		stlmntBsicIO.setStlmntTotAmt(stStlmntMIO.getStlmntTotAmt());
		
		stlmntBsicIO.setRdctnExmptnAmt(stStlmntMIO.getRdctnExmptnAmt());
		stlmntBsicIO.setRdctnExmptnRt(stStlmntMIO.getRdctnExmptnRt());
		stlmntBsicIO.setDpstWhdrwlDscd(stStlmntMIO.getDpstWhdrwlDscd());
		
		stlmntBsicIO.setRcptStsCd(stStlmntMIO.getRcptStsCd());
		stlmntBsicIO.setRcptArrId(stStlmntMIO.getRcptArrId());
		stlmntBsicIO.setRcptTxDt(stStlmntMIO.getRcptTxDt());
		stlmntBsicIO.setRcptTxSeqNbr(stStlmntMIO.getRcptTxSeqNbr());
		
		return stlmntBsicIO;
	}
	
	/**
	 * 결산기본정보 조회를 위한 아이오 세팅
	 * 
	 * @param in
	 * @return
	 */
	private StStlmntMIO _getStStlmntMIO(StlmntBsicIO in) throws BizApplicationException {
		
		StStlmntMIO out = new StStlmntMIO();
		// Header columns are applied first and then every mapped field of the input overwrites
		// them. The same builder serves as a select key in getSettlementBasic and as the update
		// value in modifySuspendFeeToRepaid, where it carries the new receipt fields.
		_getCmnContext().setHeaderColumn(out);
		
		out.setInstCd(in.getInstCd());
		out.setArrId(in.getArrId());
		out.setTxDt(in.getTxDt());
		out.setTxSeqNbr(in.getTxSeqNbr());
		out.setAmtTpCd(in.getAmtTpCd());
		out.setPrchsRtrnYn(in.getPrchsRtrnYn());
		out.setCalcnBaseAmt(in.getCalcnBaseAmt());
		out.setCalcnBaseAmtTpCd(in.getCalcnBaseAmtTpCd());
		out.setCalcnStartDt(in.getCalcnStartDt());
		out.setCalcnEndDt(in.getCalcnEndDt());
		out.setStlmntTotAmt(in.getStlmntTotAmt());
		
		out.setRdctnExmptnAmt(in.getRdctnExmptnAmt());
		out.setRdctnExmptnRt(in.getRdctnExmptnRt());
		out.setDpstWhdrwlDscd(in.getDpstWhdrwlDscd());
		
		out.setRcptStsCd(in.getRcptStsCd());
		out.setRcptArrId(in.getRcptArrId());
		out.setRcptTxDt(in.getRcptTxDt());
		out.setRcptTxSeqNbr(in.getRcptTxSeqNbr());
		
		return out;
	}
	
	
	/**
	 * Builds the master-level DTO from a stored master row; the detail list is attached afterwards
	 * by _setSettlementDetailIo.
	 */
	private StlmntDtlIO _makeStlmntDtl(StStlmntMIO stStlmntMIO)
	{
		
		StlmntDtlIO stlmntDtlIO = new StlmntDtlIO();
        stlmntDtlIO.setInstCd(stStlmntMIO.getInstCd());
        stlmntDtlIO.setArrId(stStlmntMIO.getArrId());
        stlmntDtlIO.setTxDt(stStlmntMIO.getTxDt());
        stlmntDtlIO.setTxSeqNbr(stStlmntMIO.getTxSeqNbr());
        stlmntDtlIO.setAmtTpCd(stStlmntMIO.getAmtTpCd());
        stlmntDtlIO.setPrchsRtrnYn(stStlmntMIO.getPrchsRtrnYn());
        stlmntDtlIO.setCalcnBaseAmt(stStlmntMIO.getCalcnBaseAmt());
        stlmntDtlIO.setCalcnBaseAmtTpCd(stStlmntMIO.getCalcnBaseAmtTpCd());
        stlmntDtlIO.setCalcnStartDt(stStlmntMIO.getCalcnStartDt());
        stlmntDtlIO.setCalcnEndDt(stStlmntMIO.getCalcnEndDt());
        stlmntDtlIO.setStlmntTotAmt(stStlmntMIO.getStlmntTotAmt());
        
        stlmntDtlIO.setRdctnExmptnAmt(stStlmntMIO.getRdctnExmptnAmt());
        stlmntDtlIO.setRdctnExmptnRt(stStlmntMIO.getRdctnExmptnRt());
        stlmntDtlIO.setDpstWhdrwlDscd(stStlmntMIO.getDpstWhdrwlDscd());
        
        stlmntDtlIO.setRcptStsCd(stStlmntMIO.getRcptStsCd());
        stlmntDtlIO.setRcptArrId(stStlmntMIO.getRcptArrId());
        stlmntDtlIO.setRcptTxDt(stStlmntMIO.getRcptTxDt());
        stlmntDtlIO.setRcptTxSeqNbr(stStlmntMIO.getRcptTxSeqNbr());
        
        
        StStlmntXtnInfoDIO stStlmntXtnInfoDIO = new StStlmntXtnInfoDIO();
        stStlmntXtnInfoDIO.setInstCd(stStlmntMIO.getInstCd());
		stStlmntXtnInfoDIO.setArrId(stStlmntMIO.getArrId());
		stStlmntXtnInfoDIO.setTxDt(stStlmntMIO.getTxDt());
		stStlmntXtnInfoDIO.setTxSeqNbr(stStlmntMIO.getTxSeqNbr());
		stStlmntXtnInfoDIO.setAmtTpCd(stStlmntMIO.getAmtTpCd());
		stStlmntXtnInfoDIO.setPrchsRtrnYn(stStlmntMIO.getPrchsRtrnYn());
		// Zero selects only the master-level extension rows, the number registerSettlement writes
		// them under, so detail-level extensions, numbered from 1, are left out.
		stStlmntXtnInfoDIO.setDtlSeqNbr(0);
        List<StStlmntXtnInfoDIO> stlmntxtnList = _getStStlmntXtnInfoDDso().selectList(stStlmntXtnInfoDIO);
        
        // A null extension result leaves the DTO's list unset instead of setting an empty list.
        if (stlmntxtnList != null) 
        {
        	_makeStlmntXtnOfCalcn(stlmntDtlIO, stlmntxtnList);
        }
        
        return stlmntDtlIO;
	}
	
	/**
	 * Keeps only the attribute name and content of each row; the key fields are dropped because
	 * the owning DTO already holds them.
	 */
	private void _makeStlmntXtnOfCalcn(StlmntDtlIO stlmntDtlIO, List<StStlmntXtnInfoDIO> stlmntxtnList)
	{
		List<StlmntXtnInfo> xtnList = new ArrayList<>();
        for (StStlmntXtnInfoDIO tmp : stlmntxtnList) {
            StlmntXtnInfo info = new StlmntXtnInfo();
            info.setXtnAtrbtNm(tmp.getXtnAtrbtNm()); // 속성
            info.setXtnAtrbtCntnt(tmp.getXtnAtrbtCntnt()); // 속성 내용
            xtnList.add(info);
        }
        stlmntDtlIO.setStlmntXtnInfoList(xtnList);
	}

	/**
	 * 
	 * 월별 계산상세정보 리스트 데이터 세팅
	 * 
	 * @param stStlmntCalcnDIO
	 * @return
	 */
	private List<StlmntCalcnDtlIO> _makeStlmntCalcnDtlList(StStlmntCalcnDIO stStlmntCalcnDIO)
	{
		List<StlmntCalcnDtlIO> stlmntCalcnDtlList = new ArrayList<>();
		
		// The result is iterated without a null check, so the DSO must return a list; each detail
		// then triggers its own extension query.
		List<StStlmntCalcnDIO> daoList = _getStStlmntCalcnDDso().selectList(stStlmntCalcnDIO);
		
		for (StStlmntCalcnDIO tmpVo : daoList) {

            StlmntCalcnDtlIO tgtVo = new StlmntCalcnDtlIO();
			tgtVo.setArrId(tmpVo.getArrId());
			tgtVo.setInstCd(tmpVo.getInstCd());
			tgtVo.setTxDt(tmpVo.getTxDt());
			tgtVo.setTxSeqNbr(tmpVo.getTxSeqNbr());
			tgtVo.setAmtTpCd(tmpVo.getAmtTpCd());
			tgtVo.setPrchsRtrnYn(tmpVo.getPrchsRtrnYn());
			tgtVo.setDtlSeqNbr(tmpVo.getDtlSeqNbr());
			tgtVo.setCalcnBaseAmt(tmpVo.getCalcnBaseAmt());
			tgtVo.setCalcnStartDt(tmpVo.getCalcnStartDt());
			tgtVo.setCalcnEndDt(tmpVo.getCalcnEndDt());
			tgtVo.setCalcnDayCnt(tmpVo.getCalcnDayCnt());
			tgtVo.setCalcnMnthCnt(tmpVo.getCalcnMnthCnt());
			tgtVo.setAplyIntRt(tmpVo.getAplyIntRt());
			tgtVo.setStlmntAmt(tmpVo.getStlmntAmt());
			tgtVo.setIntRtDscd(tmpVo.getIntRtDscd());
			tgtVo.setDpstWhdrwlDscd(tmpVo.getDpstWhdrwlDscd());

			// The extension key copies the detail's key including its dtlSeqNbr, so only the
			// extensions registered under that detail number come back.
			StStlmntXtnInfoDIO stStlmntXtnInfoDIO = new StStlmntXtnInfoDIO();

			stStlmntXtnInfoDIO.setInstCd(tgtVo.getInstCd());
			stStlmntXtnInfoDIO.setArrId(tgtVo.getArrId());
			stStlmntXtnInfoDIO.setTxDt(tgtVo.getTxDt());
			stStlmntXtnInfoDIO.setTxSeqNbr(tgtVo.getTxSeqNbr());
			stStlmntXtnInfoDIO.setAmtTpCd(tgtVo.getAmtTpCd());
			stStlmntXtnInfoDIO.setPrchsRtrnYn(tgtVo.getPrchsRtrnYn());
			stStlmntXtnInfoDIO.setDtlSeqNbr(tgtVo.getDtlSeqNbr());

			List<StStlmntXtnInfoDIO> stlmntXtnList = _getStStlmntXtnInfoDDso().selectList(stStlmntXtnInfoDIO);

			// As with the master, a null result leaves the detail's extension list unset.
			if (stlmntXtnList != null) {

				_makeStlmntXtnOfCalcnDtl(tgtVo, stlmntXtnList);
			}
			
			stlmntCalcnDtlList.add(tgtVo);
		}
		
		return stlmntCalcnDtlList;
	}
	
	/**
	 * Copies only the attribute name and content of each extension row onto the detail DTO, in the
	 * order the DSO returns them.
	 */
	private void _makeStlmntXtnOfCalcnDtl(StlmntCalcnDtlIO tgtVo, List<StStlmntXtnInfoDIO> stlmntXtnList)
	{
		List<StlmntXtnInfo> xtnList = new ArrayList<>();

        for (StStlmntXtnInfoDIO tmp : stlmntXtnList) {
            StlmntXtnInfo info = new StlmntXtnInfo();
            info.setXtnAtrbtNm(tmp.getXtnAtrbtNm());
            info.setXtnAtrbtCntnt(tmp.getXtnAtrbtCntnt());
            xtnList.add(info);
        }

        tgtVo.setStlmntXtnInfoList(xtnList);
	}
	
	/**
	 * 결산 상세 확장속성 리스트에 세팅하는 PK 값
	 * 
	 * @param stStlmntXtnInfoDDtlIO
	 * @return
	 * @throws BizApplicationException 
	 */
	private StStlmntXtnInfoDIO _getStStlmntXtnInfoDIOKey(StStlmntXtnInfoDDtlIO stStlmntXtnInfoDDtlIO) throws BizApplicationException {
		
		// Header columns set the starting values, and a non-empty input instCd replaces the
		// header's institution. dtlSeqNbr is not set, so this key is not narrowed to one detail
		// number.
		StStlmntXtnInfoDIO stStlmntXtnInfoDIO = new StStlmntXtnInfoDIO();
		_getCmnContext().setHeaderColumn(stStlmntXtnInfoDIO);
		
		if(!StringUtils.isEmpty(stStlmntXtnInfoDDtlIO.getInstCd())) {
            stStlmntXtnInfoDIO.setInstCd(stStlmntXtnInfoDDtlIO.getInstCd());
        }
		
		stStlmntXtnInfoDIO.setArrId(stStlmntXtnInfoDDtlIO.getArrId());
		stStlmntXtnInfoDIO.setTxDt(stStlmntXtnInfoDDtlIO.getTxDt());
		stStlmntXtnInfoDIO.setTxSeqNbr(stStlmntXtnInfoDDtlIO.getTxSeqNbr());
		stStlmntXtnInfoDIO.setAmtTpCd(stStlmntXtnInfoDDtlIO.getAmtTpCd());
		stStlmntXtnInfoDIO.setPrchsRtrnYn(stStlmntXtnInfoDDtlIO.getPrchsRtrnYn());
	
		return stStlmntXtnInfoDIO;
		
	}
	
	/**
	 * 결산 상세 확장속성 리스트 DTO 세팅
	 * 
	 * @param list
	 * @return
	 */
	private List<StStlmntXtnInfoDDtlIO> _getSettlementExtendInformationList(List<StStlmntXtnInfoDIO> list){
		
		// A null or empty result gives an empty list; otherwise each row is mapped one to one.
		List<StStlmntXtnInfoDDtlIO> stlmntXtnInfoList = new ArrayList<>();
		
		if (list != null && !list.isEmpty()) {
			for (StStlmntXtnInfoDIO stStlmntXtnInfoDIO : list) {
				stlmntXtnInfoList.add(_setStStlmntXtnInfoDDtlIO(stStlmntXtnInfoDIO));
			}
		}
		
		return stlmntXtnInfoList;
	}
	
	/**
	 * 결산 상세 확장속성 DTO 세팅
	 * 
	 * @param stStlmntXtnInfoDIO
	 * @return
	 */
	private StStlmntXtnInfoDDtlIO _setStStlmntXtnInfoDDtlIO(StStlmntXtnInfoDIO stStlmntXtnInfoDIO){
		
		StStlmntXtnInfoDDtlIO stStlmntXtnInfoDDtlIO = new StStlmntXtnInfoDDtlIO();
		stStlmntXtnInfoDDtlIO.setInstCd(stStlmntXtnInfoDIO.getInstCd());
		stStlmntXtnInfoDDtlIO.setArrId(stStlmntXtnInfoDIO.getArrId());
		stStlmntXtnInfoDDtlIO.setTxDt(stStlmntXtnInfoDIO.getTxDt());
		stStlmntXtnInfoDDtlIO.setTxSeqNbr(stStlmntXtnInfoDIO.getTxSeqNbr());
		stStlmntXtnInfoDDtlIO.setAmtTpCd(stStlmntXtnInfoDIO.getAmtTpCd());
		stStlmntXtnInfoDDtlIO.setPrchsRtrnYn(stStlmntXtnInfoDIO.getPrchsRtrnYn());
		stStlmntXtnInfoDDtlIO.setXtnAtrbtNm(stStlmntXtnInfoDIO.getXtnAtrbtNm());
		stStlmntXtnInfoDDtlIO.setXtnAtrbtCntnt(stStlmntXtnInfoDIO.getXtnAtrbtCntnt());
		
		return stStlmntXtnInfoDDtlIO;
	}
	
	/**
	 * 결산 상세 확장속성 정보 등록
	 * 
	 * @param stlmntDtlIO
	 * @param dtlSeqNbr
	 * @param stlmntXtnInfoList
	 * @throws BizApplicationException 
	 */
	private void _registerStlmntXtnInfoDList(StlmntDtlIO stlmntDtlIO// 결산
					, int dtlSeqNbr //결산계산상세 상세일련번호
					, List<StlmntXtnInfo> stlmntXtnInfoList // 결산계산상세 확장속성정보
					) throws BizApplicationException {
		
		// Builds one shared key and then inserts one extension row per attribute. The normal and
		// accrual paths share this key builder and differ only in which store receives the rows.
		StStlmntXtnInfoDIO stStlmntXtnInfoDIO = _getStStlmntXtnInfoDIO(stlmntDtlIO, dtlSeqNbr);
		_setStlmntXtnInfoList(stStlmntXtnInfoDIO, stlmntXtnInfoList);
	}
	
	/**
	 * 결산 상세 확장속성 정보에 세팅하는 PK 값
	 * 
	 * @param stlmntDtlIO
	 * @param dtlSeqNbr
	 * @return
	 * @throws BizApplicationException 
	 */
	private StStlmntXtnInfoDIO _getStStlmntXtnInfoDIO(StlmntDtlIO stlmntDtlIO, int dtlSeqNbr) throws BizApplicationException {
		
		// instCd is not copied from the settlement DTO, so the extension row keeps what the header
		// step set, as the master row does in registerSettlement.
		StStlmntXtnInfoDIO stStlmntXtnInfoDIO = new StStlmntXtnInfoDIO();
		_getCmnContext().setHeaderColumn(stStlmntXtnInfoDIO);
		
		stStlmntXtnInfoDIO.setArrId(stlmntDtlIO.getArrId());
		stStlmntXtnInfoDIO.setTxDt(stlmntDtlIO.getTxDt());
		stStlmntXtnInfoDIO.setTxSeqNbr(stlmntDtlIO.getTxSeqNbr());
		stStlmntXtnInfoDIO.setAmtTpCd(stlmntDtlIO.getAmtTpCd());
		stStlmntXtnInfoDIO.setPrchsRtrnYn(stlmntDtlIO.getPrchsRtrnYn());
		stStlmntXtnInfoDIO.setDtlSeqNbr(dtlSeqNbr);
	
		return stStlmntXtnInfoDIO;
	}
	
	/**
	 * 결산 상세 확장속성 정보를 등록
	 * 
	 * @param stStlmntXtnInfoDIO
	 * @param stlmntXtnInfoList
	 * @throws BizApplicationException 
	 */
	private void _setStlmntXtnInfoList(StStlmntXtnInfoDIO stStlmntXtnInfoDIO, List<StlmntXtnInfo> stlmntXtnInfoList) throws BizApplicationException {
		
		// The same row object is reused for every insert, with only the name and content changed,
		// so all rows of one call share the key and dtlSeqNbr; two attributes yield two inserts
		// that differ only in name and content, and an empty list inserts nothing.
		for (StlmntXtnInfo stlmntXtnInfo : stlmntXtnInfoList) {
			stStlmntXtnInfoDIO.setXtnAtrbtNm(stlmntXtnInfo.getXtnAtrbtNm());
			stStlmntXtnInfoDIO.setXtnAtrbtCntnt(stlmntXtnInfo.getXtnAtrbtCntnt());
			
			_getStStlmntXtnInfoDDso().insert(stStlmntXtnInfoDIO);
		}
	}
	
	/**
	 * 발생결산 상세 확장속성 정보 등록
	 * 
	 * @param stlmntDtlIO
	 * @param dtlSeqNbr
	 * @param stlmntXtnInfoList
	 * @throws BizApplicationException 
	 */
	private void _registerAccrualStlmntXtnInfoDList(StlmntDtlIO stlmntDtlIO// 결산
					, int dtlSeqNbr //결산계산상세 상세일련번호
					, List<StlmntXtnInfo> stlmntXtnInfoList // 결산계산상세 확장속성정보
					) throws BizApplicationException {
		
		StStlmntXtnInfoDIO stStlmntXtnInfoDIO = _getStStlmntXtnInfoDIO(stlmntDtlIO, dtlSeqNbr);
		_setAccrualStlmntXtnInfoList(stStlmntXtnInfoDIO, stlmntXtnInfoList);
	}
	
	/**
	 * 발생결산 상세 확장속성 정보를 등록
	 * 
	 * @param stStlmntXtnInfoDIO
	 * @param stlmntXtnInfoList
	 * @throws BizApplicationException 
	 */
	private void _setAccrualStlmntXtnInfoList(StStlmntXtnInfoDIO stStlmntXtnInfoDIO, List<StlmntXtnInfo> stlmntXtnInfoList) throws BizApplicationException {
		
		// Reuses one row object in the same way as _setStlmntXtnInfoList, but writes to the
		// accrual extension store.
		for (StlmntXtnInfo stlmntXtnInfo : stlmntXtnInfoList) {
			stStlmntXtnInfoDIO.setXtnAtrbtNm(stlmntXtnInfo.getXtnAtrbtNm());
			stStlmntXtnInfoDIO.setXtnAtrbtCntnt(stlmntXtnInfo.getXtnAtrbtCntnt());
			
			_getStAccrualStlmntXtnInfoDDso().insert(stStlmntXtnInfoDIO);
		}
	}
	
	/**
	 * 필수 입력값 체크
	 * 
	 * @param sVal
	 * @param sMsg
	 * @throws BizApplicationException 
	 */
	private void _checkInputValue(String sVal, String sMsg) throws BizApplicationException {
		// A null or empty string fails. The message argument is the field name prefixed with @, so
		// a blank txDt reports "@txDt".
		if (StringUtils.isEmpty(sVal))
		{
			throw new BizApplicationException("AAPCME0006", new Object[]{"@"+sMsg});
		}
	}
	
	
	/**
	 * In this Integer overload only null fails; zero passes, and modifySuspendFeeToRepaid tests
	 * its zero sequence numbers separately.
	 */
	private void _checkInputValue(Integer iVal, String sMsg) throws BizApplicationException {

		if (iVal == null)
		{
			throw new BizApplicationException("AAPCME0006", new Object[]{"@"+sMsg});
		}
	}
	/**
	 * When DateCoreUtils.isValidDate rejects the value for the given pattern, the method fails
	 * with AAPACE3046 and carries the rejected value in the message.
	 */
	private void _checkInputDate(String date, String format) throws BizApplicationException {
	    if(!DateCoreUtils.isValidDate(date, format))   throw new BizApplicationException("AAPACE3046", new Object[] {date});
	}
	
	/**
	 * Each getter of this kind looks up its bean from CbbApplicationContext on first use and
	 * caches it in the field, so later calls return the same instance; the second argument is the
	 * field's current value, which is null at that point.
	 */
	private StStlmntMDso _getStStlmntMDso(){
		if (stStlmntM == null)
		{
			stStlmntM = (StStlmntMDso)CbbApplicationContext.getBean(StStlmntMDso.class, stStlmntM);
		}
		return stStlmntM;
	}
	
	private StStlmntCalcnDDso _getStStlmntCalcnDDso(){
		if (stStlmntCalcnD == null)
		{
			stStlmntCalcnD = (StStlmntCalcnDDso)CbbApplicationContext.getBean(StStlmntCalcnDDso.class, stStlmntCalcnD);
		}
		return stStlmntCalcnD;
	}
	
	private StStlmntXtnInfoDDso _getStStlmntXtnInfoDDso(){
		if (stStlmntXtnInfoD == null)
		{
			stStlmntXtnInfoD = (StStlmntXtnInfoDDso)CbbApplicationContext.getBean(StStlmntXtnInfoDDso.class, stStlmntXtnInfoD);
		}
		return stStlmntXtnInfoD;
	}
	
	private StKdicStlmntCalcnDDso _getStKdicStlmntCalcnDDso(){
		if (stKdicStlmntCalcnD == null)
		{
			stKdicStlmntCalcnD = (StKdicStlmntCalcnDDso)CbbApplicationContext.getBean(StKdicStlmntCalcnDDso.class, stKdicStlmntCalcnD);
		}
		return stKdicStlmntCalcnD;
	}
	
	private StAccrualStlmntMDso _getStAccrualStlmntMDso(){
		if (stAccrualStlmntM == null)
		{
			stAccrualStlmntM = (StAccrualStlmntMDso)CbbApplicationContext.getBean(StAccrualStlmntMDso.class, stAccrualStlmntM);
		}
		return stAccrualStlmntM;
	}
	
	private StAccrualStlmntCalcnDDso _getStAccrualStlmntCalcnDDso(){
		if (stAccrualStlmntCalcnD == null)
		{
			stAccrualStlmntCalcnD = (StAccrualStlmntCalcnDDso)CbbApplicationContext.getBean(StAccrualStlmntCalcnDDso.class, stAccrualStlmntCalcnD);
		}
		return stAccrualStlmntCalcnD;
	}
	
	private StAccrualStlmntXtnInfoDDso _getStAccrualStlmntXtnInfoDDso(){
		if (stAccrualStlmntXtnInfoD == null)
		{
			stAccrualStlmntXtnInfoD = (StAccrualStlmntXtnInfoDDso)CbbApplicationContext.getBean(StAccrualStlmntXtnInfoDDso.class, stAccrualStlmntXtnInfoD);
		}
		return stAccrualStlmntXtnInfoD;
	}
	
	/**
	 * Same lazy lookup; this context bean supplies the header columns, the institution code and
	 * the transaction date used throughout the class.
	 */
	private CmnContextCore _getCmnContext(){
		if ( cmnContext == null ) {
			cmnContext = (CmnContextCore)CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
		}
		return cmnContext;
	}	
	
	/**
	 * Same lazy lookup, for the utility that builds the accrual clearing entries.
	 */
	private CalculatorArrTxCoreUtil _getCalculatorArrTxUtil() {
		if (calculatorArrTxUtil == null) {
			calculatorArrTxUtil = (CalculatorArrTxCoreUtil)CbbApplicationContext.getBean(CalculatorArrTxCoreUtil.class, calculatorArrTxUtil);
		}
		return calculatorArrTxUtil;
	}
	
	private StTaxMDso _getStTaxMDso() {
		if ( stTaxMDso == null ) {
			stTaxMDso = (StTaxMDso)CbbApplicationContext.getBean(StTaxMDso.class, stTaxMDso);
		}
		return stTaxMDso;
	}
	
	private StStampTaxMDso _getStStampTaxMDso() {
		if (stStampTaxMDso ==null) {
			stStampTaxMDso = (StStampTaxMDso)CbbApplicationContext.getBean(StStampTaxMDso.class, stStampTaxMDso);
		}
		return stStampTaxMDso;
	}
	
	/**
     * get institution parameter manager
     */
	private InstParmMngr _getInstParmMngr() {
		// Same lazy lookup, for the manager that makeArrTxEntryForAccrualClear asks for the
		// accrual-basis parameter.
		if (instParmMngr == null)		{
			instParmMngr = (InstParmMngr)CbbApplicationContext.getBean(InstParmMngr.class, instParmMngr);
		}
		return instParmMngr;
	}	

}
