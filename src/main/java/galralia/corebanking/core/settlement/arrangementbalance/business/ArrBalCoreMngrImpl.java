/*
 * Finds, sums and updates an arrangement's balances, each kept per amount type, balance type and
 * currency. Reads go through a per-key ArrBalCoreImpl bean that is loaded and checked as enabled
 * before it is returned. On top of those reads, the class sums balances per customer, computes
 * averages and works out how much of an arrangement can be withdrawn or pledged. On the write
 * side, applyEntryBal sends each accounting entry to every balance type configured for the
 * product, and to the mother arrangement when one is linked. For backdated, cancelled or corrected
 * transactions it may clear stored history and replay later transactions. All collaborators are
 * fetched lazily from the application context and cached in fields.
 */
package galralia.corebanking.core.settlement.arrangementbalance.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.accounting.enums.NrmlCnclCrctnDscdEnum;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CrncyCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.DateCalculatorCore;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.DateForwardBackwardnum;
import galralia.corebanking.core.applicationcommon.enums.DtDscdEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.ApplicationContextCoreUtils;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrCustCoreMngr;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndRngCore;
import galralia.corebanking.core.arrangement.arrangementrelationship.interfaces.dto.ArrRltdArrCore;
import galralia.corebanking.core.arrangement.enums.ArrArrRelCoreEnum;
import galralia.corebanking.core.arrangement.enums.ArrStsCoreEnum;
import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StArrDailyBalHIO;
import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StArrLastBalChngHIO;
import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StArrLastBalMAcctgIO;
import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StArrLastBalMIO;
import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StArrXtnDailyBalHIO;
import galralia.corebanking.core.settlement.arrangementbalance.dso.StArrDailyBalHDso;
import galralia.corebanking.core.settlement.arrangementbalance.dso.StArrLastBalChngHDso;
import galralia.corebanking.core.settlement.arrangementbalance.dso.StArrLastBalMDso;
import galralia.corebanking.core.settlement.arrangementbalance.dso.StArrPrdcBalHDso;
import galralia.corebanking.core.settlement.arrangementbalance.dso.StArrXtnDailyBalHDso;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCoreMngr;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrBalItmOut;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrXtnBalIO;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrXtnBalOut;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.BalMgmtPIO;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.BalTpDtlIO;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.BalUpdtIn;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.BalUpdtIndvIn;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.LastBalForAcctgIO;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.StArrPrdcBalHIO;
import galralia.corebanking.core.settlement.arrangementtransaction.business.ArrTxCoreImpl;
import galralia.corebanking.core.settlement.arrangementtransaction.business.ArrTxCoreMngrImpl;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.EntryDtlIO;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.EntryIn;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreImpl;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.ArrTxXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.enums.BalInitzCyclEnum;
import galralia.corebanking.core.settlement.enums.BalTpCoreEnum;
import galralia.corebanking.core.settlement.enums.BalUpdtWayEnum;
import galralia.corebanking.core.settlement.enums.DpstWhdrwlEnum;
import galralia.corebanking.core.settlement.enums.TxStsCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.business.LnOvrduInfoCoreProviderImpl;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.GetOverdueInformationLnOut;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdBizDscdEnum;
import galralia.corebanking.product.enums.PdCndEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;
import bxm.common.util.DateUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stateless apart from the lazily cached collaborator beans, so the same manager can serve every
 * arrangement. The per-balance state lives in the ArrBalCoreImpl beans it looks up by key.
 */
@BxmCategory(logicalName = "Arrangement Balance Manager")
@CbbClassInfo(classType = "MNGR")
@BxmBean
public class ArrBalCoreMngrImpl implements ArrBalCoreMngr  {
	final Logger logger = LoggerFactory.getLogger(getClass());
	
	/**
	 * Collaborator fields start null and are read only through the matching _get accessor, which
	 * fills each one from the application context on first use.
	 */
	private CmnContextCore cmnContext;
	private ArrCustCoreMngr arrCustMngr;
	private BalMgmtPCoreImpl balMgmtP;
	private StArrLastBalMDso stArrLastBalM;
	private StArrLastBalChngHDso stArrLastBalChngH;
	private StArrDailyBalHDso stArrDailyBalH;
	private StArrPrdcBalHDso stArrPrdcBalH;
	private StArrXtnDailyBalHDso stArrXtnDailyBalH;
	private ArrTxCoreMngrImpl arrTxMngr;
	private CrncyCore crncy;
	private ArrXtnBal arrXtnBal;
	private LnOvrduInfoCoreProviderImpl lnOvrduInfoCoreProviderImpl;
	private DateCalculatorCore dateCalculator;
	private BalTpCoreImpl balTp;
	private ArrCashFlowCoreImpl arrCashFlowCoreImpl;
	
	/**
	 * Validates all four key parts, fetches the balance bean for that key, and loads it as of the
	 * common context's transaction date. A balance that does not come back enabled is reported as
	 * an error, so callers never receive a disabled balance.
	 */
	@Override
	@BxmCategory(logicalName = "Get Arrangement Balance")
	public ArrBalCore getArrBalCore(ArrRealCore arr, String amtTpCd, String balTpCd, String crncyCd) throws BizApplicationException {
		if (logger.isDebugEnabled()) logger.debug("HHH ArrBalMngrImpl.getArrBal");
		
		_checkInput(arr, amtTpCd, balTpCd, crncyCd);
		
		ArrBalCoreImpl arrBal = _getBeanArrBal(_getArrBalKey(arr, amtTpCd, balTpCd, crncyCd));
		arrBal.getArrBal(arr, amtTpCd, balTpCd, crncyCd, _getCmnContext().getTxDate());
		if (!arrBal.isEnabled()) {
			throw new BizApplicationException("AAPSTE0089", null);
		}
		
		return arrBal;
	}
	
	/**
	 * Convenience overload that locks the balance as of the current transaction date.
	 */
	@BxmCategory(logicalName = "Get Arrangement Balance with Lock")
	public ArrBalCore getArrBalWithLockCore(ArrRealCore arr, String amtTpCd, String balTpCd, String crncyCd) throws BizApplicationException {
		return getArrBalWithLockCore(arr, amtTpCd, balTpCd, crncyCd, _getCmnContext().getTxDate());
	}
	
	/**
	 * Unlike getArrBalCore, this does not run _checkInput, so the caller must supply a non-null
	 * arrangement and non-empty codes. updateBaseDt is the date the locked balance is loaded for.
	 * For backdated updates it is earlier than the transaction date.
	 */
	@BxmCategory(logicalName = "Get Arrangement Balance with Lock")
	public ArrBalCore getArrBalWithLockCore(ArrRealCore arr, String amtTpCd, String balTpCd, String crncyCd, String updateBaseDt) throws BizApplicationException {
		ArrBalCoreImpl arrBal = _getBeanArrBal(_getArrBalKey(arr, amtTpCd, balTpCd, crncyCd));
		arrBal.getArrBalWithLock(arr, amtTpCd, balTpCd, crncyCd, updateBaseDt);
		if (!arrBal.isEnabled()) {
			throw new BizApplicationException("AAPSTE0089", null);
		}
		return arrBal;
	}
	
	/**
	 * Sums, for one customer, the principal daily balance on baseDt of every arrangement active on
	 * that date that passes the product filter. The filters take precedence in this order: pdCd,
	 * then pdTmpltCd, then bizDscd together with pdTpCd, then bizDscd alone. Each filter applies
	 * only when it is non-empty.
	 */
	@BxmCategory(logicalName = "Get Cust Balance on Base Date")
	public BigDecimal getCustBalOnBaseDt(String custId, String crncyCd, String baseDt, String bizDscd, String pdTpCd, String pdTmpltCd, String pdCd) throws BizApplicationException {
		_checkStringValue(custId,  "AAPCME0006", new Object[]{"@custId", });
		_checkStringValue(crncyCd, "AAPCME0006", new Object[]{"@crncryCd", });
		_checkStringValue(baseDt,  "AAPCME0006", new Object[]{"@baseDt", });
		
		BigDecimal out = BigDecimal.ZERO;
		
		List<ArrRealCore> arrList = _getArrCustMngr().getCustOwnArrRealCoreListActiveOnBaseDt(custId, baseDt);
		if (arrList != null && !arrList.isEmpty()) {
			ArrBalCore arrBal;
			// If every filter argument is empty, or only pdTpCd is given, isAdd stays false for
			// every arrangement and the result is zero.
			boolean isAdd = false;
			for (ArrRealCore arr : arrList) {
				isAdd = false;
				if (!StringCoreUtils.isEmpty(pdCd)) {
					isAdd = pdCd.equals(arr.getPdCd());
				} else if (!StringCoreUtils.isEmpty(pdTmpltCd)) {
					isAdd = pdTmpltCd.equals(arr.getPdTmpltCd());
				} else if (!StringCoreUtils.isEmpty(bizDscd) && !StringCoreUtils.isEmpty(pdTpCd)) {
					isAdd = bizDscd.equals(arr.getBizDscd()) && pdTpCd.equals(arr.getPdTpCd());
				} else if (!StringCoreUtils.isEmpty(bizDscd)) {
					isAdd = bizDscd.equals(arr.getBizDscd());
				}
				if (isAdd) {
					// Each matching arrangement contributes its balance in the requested currency.
					// A currency the arrangement does not hold surfaces as the disabled-balance
					// error from getArrBalCore.
					arrBal = getArrPrincipalBalCore(arr, crncyCd);
					if (arrBal != null) {
						out = out.add(arrBal.getDailyBal(baseDt));
					}
				}
			}
		}
		
		return out;
	}

	/**
	 * Sums the last (current) principal balance of the customer's active arrangements in one
	 * currency. Exactly one of bizDscd and pdCd must be given: neither raises a missing-value
	 * error, and both raises a conflict error.
	 */
	@BxmCategory(logicalName = "Get Cust Balance")
	public BigDecimal getCustBal(String custId, String crncyCd, String bizDscd, String pdCd) throws BizApplicationException {
		_checkStringValue(custId,  "AAPCME0006", new Object[]{"@custId", });
		_checkStringValue(crncyCd, "AAPCME0006", new Object[]{"@crncryCd", });
		if (StringCoreUtils.isEmpty(bizDscd) && StringCoreUtils.isEmpty(pdCd)) {
			throw new BizApplicationException("AAPCME0006", new Object[]{"@bizDscd"});
		} else if (!StringCoreUtils.isEmpty(bizDscd) && !StringCoreUtils.isEmpty(pdCd)) {
			throw new BizApplicationException("AAPATE0015", new Object[]{"@bizDscd", "@pdCd"});
		}
		
		BigDecimal out = BigDecimal.valueOf(0);
		
		// The manager already filters by bizDscd or pdCd. The loop below still rechecks each
		// arrangement against the given code, and arrangements that fail the check, or are null,
		// add nothing.
		List<ArrRealCore> allArr = _getArrCustMngr().getCustOwnArrCoreListActive(custId, bizDscd, pdCd, null);
		Iterator<ArrRealCore> iter = allArr.iterator();
		ArrRealCore arr;
		ArrBalCore arrBal;
		while (iter.hasNext()) {
			arr = iter.next();
			if (arr == null) continue;
			if (!StringCoreUtils.isEmpty(bizDscd) && bizDscd.equals(arr.getBizDscd())) {
				arrBal = getArrPrincipalBalCore(arr, crncyCd);
				if (arrBal == null) continue;
				out = out.add(arrBal.getLastBal());
			} else if (!StringCoreUtils.isEmpty(pdCd) && pdCd.equals(arr.getPdCd())) {
				arrBal = getArrPrincipalBalCore(arr, crncyCd);
				if (arrBal == null) continue;
				out = out.add(arrBal.getLastBal());
			} 
		}
		
		return out;
	}
	
	/**
	 * Returns one principal current balance per arrangement, in input order. The first arrangement
	 * whose balance is missing or disabled aborts the whole list with an exception.
	 */
	@BxmCategory(logicalName = "Get Arrangement Principal Balances")
	public List<ArrBalCore> getListArrPrincipalBalCore(List<ArrRealCore> arrs, String crncyCd) throws BizApplicationException {
		List<ArrBalCore> out = new ArrayList<ArrBalCore>();
		for (ArrRealCore arr : arrs) {
			out.add(getArrPrincipalBalCore(arr, crncyCd));
		}
		return out;
	}

	@Override
	@BxmCategory(logicalName = "Get Arrangement Principal Balance")
	public ArrBalCore getArrPrincipalBalCore(ArrRealCore arr, String crncyCd) throws BizApplicationException {
		
		return getArrBalCore(arr, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.CURRENT.getValue(), crncyCd);
	}
	
	/**
	 * Reads the last-balance master rows for this arrangement's principal current balance. It then
	 * builds one balance object per currency found there, so the list has one entry per currency
	 * the principal is held in.
	 */
	@BxmCategory(logicalName = "Get Arrangement Principal Balances")
	public List<ArrBalCore> getListArrPrincipalBalCore(ArrRealCore arr) throws BizApplicationException {
		StArrLastBalMIO stArrLastBalMIO = new StArrLastBalMIO();
		// Every DAO input here gets the common header columns from the context before the key
		// fields are set.
		_getCmnContext().setHeaderColumn(stArrLastBalMIO);
		stArrLastBalMIO.setArrId(arr.getArrId());
		stArrLastBalMIO.setAmtTpCd(AmtTpCoreEnum.PRNCPL.getValue());
		stArrLastBalMIO.setBalTpCd(BalTpCoreEnum.CURRENT.getValue());
		List<StArrLastBalMIO> stArrLastBalMIOs = _getStArrLastBalMDso().selectList(stArrLastBalMIO);
		List<ArrBalCore> arrBals = new ArrayList<ArrBalCore>();
		
		for (int i=0; i<stArrLastBalMIOs.size(); i++) {
			arrBals.add(getArrBalCore(arr, AmtTpCoreEnum.PRNCPL.getValue(), 
					BalTpCoreEnum.CURRENT.getValue(), 
					stArrLastBalMIOs.get(i).getCrncyCd()));
		}
		
		return arrBals;
	}
	
	/**
	 * Lists every stored balance of the arrangement, one for each amount type, balance type and
	 * currency row in the last-balance master.
	 */
	@BxmCategory(logicalName = "Get Arrangement Balance All")
	public List<ArrBalCore> getArrBalCoreAll(ArrRealCore arr) throws BizApplicationException {
		StArrLastBalMIO stArrLastBalMIO = new StArrLastBalMIO();
		_getCmnContext().setHeaderColumn(stArrLastBalMIO);
		stArrLastBalMIO.setArrId(arr.getArrId());
		List<StArrLastBalMIO> stArrLastBalMIOs = _getStArrLastBalMDso().selectListByArr(stArrLastBalMIO);
		List<ArrBalCore> arrBals = new ArrayList<ArrBalCore>();
		
		for (int i=0; i<stArrLastBalMIOs.size(); i++) {
			arrBals.add(getArrBalCore(arr, stArrLastBalMIOs.get(i).getAmtTpCd(), 
					stArrLastBalMIOs.get(i).getBalTpCd(), 
					stArrLastBalMIOs.get(i).getCrncyCd()));
		}
		
		return arrBals;
	}
	
	/**
	 * Lists the current balances of one amount type, one per currency row returned for that amount
	 * type. The balance type is always CURRENT, even when the query returns rows of other balance
	 * types.
	 */
	@BxmCategory(logicalName = "Get Arrangement Balance List")
	public List<ArrBalCore> getListArrBalCore(ArrRealCore arr, String amtTpCd) throws BizApplicationException {
		StArrLastBalMIO stArrLastBalMIO = new StArrLastBalMIO();
		_getCmnContext().setHeaderColumn(stArrLastBalMIO);
		stArrLastBalMIO.setArrId(arr.getArrId());
		stArrLastBalMIO.setAmtTpCd(amtTpCd);
		List<StArrLastBalMIO> stArrLastBalMIOs = _getStArrLastBalMDso().selectListByAmtTp(stArrLastBalMIO);
		List<ArrBalCore> arrBals = new ArrayList<ArrBalCore>();
		
		for (int i=0; i<stArrLastBalMIOs.size(); i++) {
			arrBals.add(getArrBalCore(arr, amtTpCd, 
					BalTpCoreEnum.CURRENT.getValue(), 
					stArrLastBalMIOs.get(i).getCrncyCd()));
		}
		
		return arrBals;
	}
	
	/**
	 * Same as the two-code overload, but filtered and loaded for the given balance type too.
	 */
	@BxmCategory(logicalName = "Get Arrangement Balance List")
	public List<ArrBalCore> getListArrBalCore(ArrRealCore arr, String amtTpCd, String balTpCd ) throws BizApplicationException {
		StArrLastBalMIO stArrLastBalMIO = new StArrLastBalMIO();
		_getCmnContext().setHeaderColumn(stArrLastBalMIO);
		stArrLastBalMIO.setArrId(arr.getArrId());
		stArrLastBalMIO.setAmtTpCd(amtTpCd);
		stArrLastBalMIO.setBalTpCd(balTpCd);
		List<StArrLastBalMIO> stArrLastBalMIOs = _getStArrLastBalMDso().selectList(stArrLastBalMIO);
		List<ArrBalCore> arrBals = new ArrayList<ArrBalCore>();
		
		for (int i=0; i<stArrLastBalMIOs.size(); i++) {
			arrBals.add(getArrBalCore(arr, amtTpCd, balTpCd, 
					stArrLastBalMIOs.get(i).getCrncyCd()));
		}
		
		return arrBals;
	}
	
	/**
	 * Pledgeable amount for deposits only. Every other business kind returns zero. The result is
	 * the principal daily balance on baseDt minus the blocked principal. Blocking is counted only
	 * for normal-kind arrangements. There is no floor: principal 1,000 with 300 blocked gives 700,
	 * and with 1,200 blocked gives -200.
	 */
	@BxmCategory(logicalName = "Get Pledge Setting AvailableAmount Available Amount")
	public BigDecimal getPledgeSettingAvailableAmount(ArrRealCore arr, String crncyCd, String baseDt) throws BizApplicationException {
		if (!PdBizDscdEnum.DEPOSIT.getValue().equals(arr.getBizDscd())) {
			return BigDecimal.ZERO;
		}
		
		ArrBalCore prncplBal = getArrBalCore(arr, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.CURRENT.getValue(), crncyCd);
		
		BigDecimal prncplAmt = prncplBal.getDailyBal(baseDt);
		BigDecimal retentionAmt = arr.isArrKindNormal()
							? arr.getBlockedPrincipal(crncyCd, baseDt)
							: BigDecimal.ZERO;
		if (logger.isDebugEnabled()) {
				logger.debug("ArrBal getArrAvailableAmount. Acct Nbr :{} crncy : {} ", arr.getAcctNbr(), crncyCd);
				logger.debug("ArrBal getArrAvailableAmount. Blocked Principal : {} ", retentionAmt);
		}
		
		BigDecimal avlblAmt = prncplAmt.subtract(retentionAmt);
		
		return avlblAmt;
	}
	
	/**
	 * This activity logic is deprecated.
	 */
	@Deprecated
	@BxmCategory(logicalName = "Get Arrangement Available Amount")
	public BigDecimal getArrAvailableAmount(ArrRealCore arr, String crncyCd, String baseDt ) throws BizApplicationException {
		// Delegates with isDtsRetry false, so no wait-and-recheck of blocked distributed deposits
		// takes place and whdrwlAmt is unused.
		return _getArrAvailableAmount(arr, crncyCd, baseDt, false, BigDecimal.ZERO);
	}
	
	/**
	 * This activity logic is deprecated.
	 */
	@Deprecated
	@BxmCategory(logicalName = "Get Arrangement Available Amount")
	public BigDecimal getArrAvailableAmount(ArrRealCore arr, String crncyCd) throws BizApplicationException {
		// As above, evaluated on the current transaction date.
		return _getArrAvailableAmount(arr, crncyCd, _getCmnContext().getTxDate(), false, BigDecimal.ZERO);
	}
	
	/**
	 * This activity logic is deprecated.
	 */
	@Deprecated
	@BxmCategory(logicalName = "Get Arrangement Available Amount For Dts")
	public BigDecimal getArrAvailableAmountForDts(ArrRealCore arr, String crncyCd, BigDecimal whdrwlAmt ) throws BizApplicationException {
		// Evaluated on the transaction date with the retry enabled. whdrwlAmt is the amount the
		// caller intends to withdraw, and the retry is only attempted when that amount is still
		// below the available amount.
		return _getArrAvailableAmount(arr, crncyCd, _getCmnContext().getTxDate(), true, whdrwlAmt);
	}
	
	/**
	 * Computes withdrawable (deposit) or drawable (loan) amount on baseDt. Loans use contract
	 * amount minus principal. For other arrangements the steps are: start from principal, add an
	 * overdraft-linked loan limit, subtract the minimum balance or the blocked amount, subtract
	 * uncleared check deposits, then subtract distributed-transaction deposits not yet confirmed,
	 * flooring the result at zero.
	 */
	private BigDecimal _getArrAvailableAmount(ArrRealCore arr, String crncyCd, String baseDt, boolean isDtsRetry, BigDecimal whdrwlAmt ) throws BizApplicationException {
		ArrBalCore prncplBal = getArrBalCore(arr, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.CURRENT.getValue(), crncyCd);
		
		BigDecimal prncplAmt = prncplBal.getDailyBal(baseDt);
		BigDecimal retentionAmt = arr.isArrKindNormal()
							? arr.getBlockedPrincipal(crncyCd, baseDt)
							: BigDecimal.ZERO;
		if (logger.isDebugEnabled()) {
				logger.debug("ArrBal getArrAvailableAmount. Acct Nbr :{} crncy : {} ", arr.getAcctNbr(), crncyCd);
				logger.debug("ArrBal getArrAvailableAmount. Blocked Principal : {} ", retentionAmt);
		}
		
		BigDecimal avlblAmt = BigDecimal.ZERO;
		BigDecimal blockedAmt = BigDecimal.ZERO;
		
		// Loan branch example: contract amount 10,000 and principal 7,000 leave 3,000. With 500
		// blocked the result is 2,500. With 3,000 or more blocked it is zero, because the
		// retention is subtracted only when the remainder is strictly larger.
		if (PdBizDscdEnum.LOAN.getValue().equals(arr.getBizDscd())) {
			// A loan is only evaluated in its own currency. Any other currency is rejected.
			if (!crncyCd.equals(arr.getCrncyCd())) {
				throw new BizApplicationException("AAPARE0252", new Object[] {crncyCd, arr.getCrncyCd()});
			}
			
			ArrCndCore arrCndAgrmntAmt = arr.getArrCndCore(PdCndEnum.CONTRACT_AMOUNT.getValue());
			if (arrCndAgrmntAmt == null) {
				throw new BizApplicationException("AAPLNE0076", null);
			}
			BigDecimal agrmntAmt = ((ArrCndRngCore)arrCndAgrmntAmt).getRngVal();
			avlblAmt = agrmntAmt.subtract(prncplAmt);
			avlblAmt = (avlblAmt.compareTo(retentionAmt) > 0) ? avlblAmt.subtract(retentionAmt) : BigDecimal.ZERO;
		} else {
			avlblAmt = prncplAmt;

			List<String> arrStsList = new ArrayList<String>();
			arrStsList.add(ArrStsCoreEnum.ACTIVE.getValue());
			// Looks for an active related arrangement linked as an overdraft account, as of
			// baseDt. Only the first match in the returned list is used.
			List<ArrRltdArrCore> rltdArrList = arr.getRelatedArrCoreAsSub(arrStsList, 
					ArrArrRelCoreEnum.OVERDRAFT_LINK_ACCOUNT.getValue(), null, null, null, null, baseDt, CCM01.YES);
			if (rltdArrList != null && !rltdArrList.isEmpty()) {
				ArrRealCore arrRltdArr = rltdArrList.get(0).getArrRealCore();
				if (logger.isDebugEnabled()) logger.debug("HHH getArrAvailableAmount : arrRltdArr = {}", arrRltdArr); 
				if (arrRltdArr != null) {
					//현재 날짜에 이자미납분
					List<ArrCashFlowVal> flowValList = _getArrCashFlowCoreImpl().getUnrpdArrCashFlowD(arr.getInstCd(), arr.getArrId());
					BigDecimal unrpdIntAmt = BigDecimal.ZERO;
					
					if (flowValList != null) {
						for (ArrCashFlowVal val : flowValList) {
							// Each cash-flow row adds its scheduled repayment minus what was
							// repaid. For example, rows of 100 scheduled / 100 paid and 50
							// scheduled / 20 paid give 30 outstanding.
							unrpdIntAmt = unrpdIntAmt.add(val.getRpymntSchdldAmt().subtract(val.getRpymntAmt()));
						}
					}
					
					if (unrpdIntAmt.compareTo(BigDecimal.ZERO) > 0) {
						// Any outstanding amount returns zero at once. The minimum-balance, check
						// and blocked-deposit deductions below are then skipped, since the result
						// is already zero.
						return BigDecimal.ZERO;
					} else {
						// The linked loan's contract amount is added only when nothing is blocked
						// on this arrangement and the loan reports no overdue reason. A missing or
						// valueless contract-amount condition is an error rather than being
						// treated as zero.
						if (retentionAmt.compareTo(BigDecimal.ZERO) == 0) {
							GetOverdueInformationLnOut overdueInfo = _getLnOvrduInfoCoreProviderImpl().getOverdueInfoCore(arrRltdArr, baseDt);
							if (overdueInfo.getOvrduRsnCd() == null) {
								ArrCndCore arrCndAgrmntAmt = arrRltdArr.getArrCndCore(PdCndEnum.CONTRACT_AMOUNT.getValue());
								if (arrCndAgrmntAmt == null || !arrCndAgrmntAmt.isHasArrVal()) {
									throw new BizApplicationException("AAPLNE0076", null);
								}
								BigDecimal agrmntAmt = ((ArrCndRngCore)arrCndAgrmntAmt).getRngVal();
								avlblAmt = avlblAmt.add(agrmntAmt);
								if (logger.isDebugEnabled()) logger.debug("HHH getArrAvailableAmount : avlblAmt = {}", avlblAmt); 
							}
						}
					}
				}
			}
			
			//DTS에 한하여 미인식 잔량 반영
			if (_getCmnContext().isDistributed()
					&& PdBizDscdEnum.DEPOSIT.getValue().equals(arr.getBizDscd())
					&& isManagedBalance(arr, AmtTpCoreEnum.UNCONFIRMED_DEPOSIT_AMOUNT_FOR_DTS.getValue(), BalTpCoreEnum.CURRENT.getValue())) {
				// blockedAmt is subtracted at the very end and also drives the retry loop. It
				// stays zero outside a distributed context, for non-deposits, or when this balance
				// type is not managed for the product.
				ArrBalCore blockedBal 
					= getArrBalCore(arr, AmtTpCoreEnum.UNCONFIRMED_DEPOSIT_AMOUNT_FOR_DTS.getValue(), BalTpCoreEnum.CURRENT.getValue(), crncyCd);
				if (blockedBal != null) {
					blockedAmt = blockedBal.getDailyBal(baseDt);
					if (logger.isDebugEnabled()) logger.debug("HHH getArrAvailableAmount 1111 : blockedAmt = {}", blockedAmt);
				}
			}
			
			if (logger.isDebugEnabled()) {
				logger.debug("HHH getArrAvailableAmount : arr.getBizDscd() = {}", arr.getBizDscd());
				logger.debug("HHH getArrAvailableAmount : retentionAmt = {}", retentionAmt);
				logger.debug("HHH getArrAvailableAmount : prncplAmt = {}", prncplAmt);
			}
			
			//최소잔액설정 검열
			ArrCndCore arrMinBal = arr.getArrCndCore(PdCndEnum.MIN_ACCNT_BAL.getValue());
			// Without a minimum-balance condition only the blocked amount is taken off. Otherwise
			// the larger of the two is taken off, not both. For example, 5,000 available with
			// minimum 1,000 and 300 blocked leaves 4,000, and with 1,500 blocked leaves 3,500.
			if (arrMinBal == null || arrMinBal.getCndValDefault() == null) {
				avlblAmt = avlblAmt.subtract(retentionAmt);
			} else {
				BigDecimal minBal = new BigDecimal(arrMinBal.getCndValDefault());
				avlblAmt = (minBal.compareTo(retentionAmt) > 0) ? avlblAmt.subtract(minBal) : avlblAmt.subtract(retentionAmt);
				if (logger.isDebugEnabled()) {
					logger.debug("HHH getArrAvailableAmount 1111 : minBal = {}", minBal);
					logger.debug("HHH getArrAvailableAmount 1111 : avlblAmt = {}", avlblAmt);
				}
			}
			if (logger.isDebugEnabled()) logger.debug("HHH getArrAvailableAmount 2222 : avlblAmt = {}", avlblAmt);
			
			String startDt = null;
			BigDecimal nonCashingAmt = BigDecimal.ZERO;
			// 당일 수표 입금에 대해 자금화 이전의 미결제 수표금액을 처리한다.
			if (CCM01.CHECK_CASHING_TIME.compareTo(DateCoreUtils.getCurrentTime(6)) <= 0) {
				startDt = _getCmnContext().getTxDate();
			} else {
				startDt = _getDateCalculator().calculateBusinessDateAddSubtract(DateForwardBackwardnum.BACKWARD, _getCmnContext().getTxDate(), 1);
			}
			if (logger.isDebugEnabled()) {
				logger.debug("HHH getArrAvailableAmount : baseDt = {}", baseDt);
				logger.debug("HHH getArrAvailableAmount : startDt = {}", startDt);
			}
			// Uncleared checks are counted only when the window start is not after baseDt. The
			// window runs from the later of its start and the business day before baseDt, up to
			// the calendar day after baseDt.
			if (startDt.compareTo(baseDt) <= 0) {
				String endDt = DateCoreUtils.getDateDayAfter(1, baseDt); 
				String bizDt = _getDateCalculator().calculateBusinessDateAddSubtract(DateForwardBackwardnum.BACKWARD, baseDt, 1);
				if (startDt.compareTo(bizDt) < 0) {
					startDt = bizDt;
				}
				// Daily deposits from other-bank and other checks in the window are added to the
				// uncleared amount, each only when that balance type is managed for the product.
				if (isManagedBalance(arr, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.DAILY_OTHER_BANK_CHECK_DEPOSIT_AMOUNT.getValue())) {
					ArrBalCore arrBal = getArrBalCore(arr, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.DAILY_OTHER_BANK_CHECK_DEPOSIT_AMOUNT.getValue(), crncyCd);
					List<ArrBalItmOut> balList = arrBal.getDailyBalHistory(startDt, endDt);
					if (balList != null && !balList.isEmpty()) {
						for (ArrBalItmOut bal : balList) {
							nonCashingAmt = nonCashingAmt.add(bal.getBal());
						}
					}
				}
				if (isManagedBalance(arr, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.DAILY_ETC_OTHER_CHECK_DEPOSIT_AMOUNT.getValue())) {
					ArrBalCore arrBal = getArrBalCore(arr, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.DAILY_ETC_OTHER_CHECK_DEPOSIT_AMOUNT.getValue(), crncyCd);
					List<ArrBalItmOut> balList = arrBal.getDailyBalHistory(startDt, endDt);
					if (balList != null && !balList.isEmpty()) {
						for (ArrBalItmOut bal : balList) {
							nonCashingAmt = nonCashingAmt.add(bal.getBal());
						}
					}
				}
				// Identified check deposits are subtracted from the uncleared total, so they do
				// not reduce availability. For example, 800 other-bank plus 200 other checks, with
				// 300 identified, gives 700 uncleared.
				if (isManagedBalance(arr, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.DAILY_IDENTIFIED_CHECK_DEPOSIT_AMOUNT.getValue())) {
					ArrBalCore arrBal = getArrBalCore(arr, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.DAILY_IDENTIFIED_CHECK_DEPOSIT_AMOUNT.getValue(), crncyCd);
					List<ArrBalItmOut> balList = arrBal.getDailyBalHistory(startDt, endDt);
					if (balList != null && !balList.isEmpty()) {
						for (ArrBalItmOut bal : balList) {
							nonCashingAmt = nonCashingAmt.subtract(bal.getBal());
						}
					}
				}
			}
			avlblAmt = avlblAmt.subtract(nonCashingAmt);
			if (logger.isDebugEnabled()) {
				logger.debug("HHH getArrAvailableAmount 3333 : nonCashingAmt = {}", nonCashingAmt);
				logger.debug("HHH getArrAvailableAmount 3333 : avlblAmt = {}", avlblAmt);
			}
			
			// Retries only when the caller asked for it, something is blocked, and the withdrawal
			// is below the available amount. It then re-reads the blocked amount up to
			// DTS_BLOCK_RETRY_CNT times while the withdrawal still exceeds available minus
			// blocked.
			if (isDtsRetry && blockedAmt.compareTo(BigDecimal.ZERO) > 0 && whdrwlAmt.compareTo(avlblAmt) < 0) {
				int retryCnt = CCM01.DTS_BLOCK_RETRY_CNT;
				while (whdrwlAmt.compareTo(avlblAmt.subtract(blockedAmt)) > 0 && retryCnt > 0) {
					retryCnt -=1;
					try {
						//있을 수 있는 원격지의 입금이 커밋될 때까지 대기한다.
						Thread.sleep(CCM01.DTS_BLOCK_RETRY_WAITING_MLSCND);
					} catch (InterruptedException e) {
						// The interrupt flag is restored. Any later Thread.sleep in this loop then
						// throws at once, so the remaining retries re-read the blocked amount
						// without waiting.
						if (logger.isDebugEnabled()) logger.debug("## getArrAvailableAmount InterruptedException = {} ", e);
						Thread.currentThread().interrupt();
					} finally {
						// Placed in finally so the blocked amount is re-read after every attempt,
						// whether the sleep completed or was interrupted.
						ArrBalCore blockedBal 
						= getArrBalCore(arr, AmtTpCoreEnum.UNCONFIRMED_DEPOSIT_AMOUNT_FOR_DTS.getValue(), BalTpCoreEnum.CURRENT.getValue(), crncyCd);
						if (blockedBal != null) {
							blockedAmt = blockedBal.getDailyBal(baseDt);
							if (logger.isDebugEnabled()) {
								logger.debug("HHH getArrAvailableAmount : retryCnt = {}", CCM01.DTS_BLOCK_RETRY_CNT - retryCnt);
								logger.debug("HHH getArrAvailableAmount : blockedAmt = {}", blockedAmt);
							}
						}
						
					}
				}
			}
			
			// Example: 2,000 available with 500 still blocked leaves 1,500. A negative result is
			// raised to zero.
			avlblAmt = avlblAmt.subtract(blockedAmt);
			
			if (avlblAmt.compareTo(BigDecimal.ZERO) < 0) {
				avlblAmt = BigDecimal.ZERO;
			}
		}
		
		return avlblAmt;
	}
	
	/**
	 * 로직 메소드 - 거래시작에 트랜잭션 잔액 등록 
	 * 
	 * @throws BizApplicationException
	 */
	public void applyEntryBal(EntryIn entry, ArrTxCoreImpl arrTx) throws BizApplicationException {
		if (logger.isDebugEnabled()) logger.debug("HHH manageEntryBal: arrTx.getArrCore() = {}", arrTx.getArrCore());
		
		if (!TxStsCoreEnum.NORMAL.getValue().equals(arrTx.getTxStsCd())
				&& !TxStsCoreEnum.INTERNAL.getValue().equals(arrTx.getTxStsCd())
				&& !TxStsCoreEnum.CANCEL.getValue().equals(arrTx.getTxStsCd())
				&& !TxStsCoreEnum.CORRECT.getValue().equals(arrTx.getTxStsCd())
				&& !TxStsCoreEnum.RECOVERY.getValue().equals(arrTx.getTxStsCd())
				) {
			return;
		}
		
		String updateBaseDt = !StringCoreUtils.isEmpty(arrTx.getRckngDt())
				? arrTx.getRckngDt()
				: arrTx.getTxDt();
		
		_modifyBalanceByEntry(entry, arrTx, arrTx.getArrCore(), updateBaseDt, CCM01.NO);
		
		if (!StringCoreUtils.isEmpty(arrTx.getMthrArrId())) {
			_modifyBalanceByEntry(_setEntryForMotherArrBalUpdate(entry, arrTx.getArrCore())
									, arrTx
									, arrTx.getArrCore().getMthrArrCore()
									, updateBaseDt
									, CCM01.YES);
		}
	}
	
	/**
	 * Wipes the stored balance history of one arrangement balance so it can be rebuilt by replay.
	 * It flags the last-balance change history as cancelled, then deletes daily, periodic and
	 * extended daily rows. All of them are keyed by arrangement, txDt, amount type and balance
	 * type.
	 */
	private void _initializeBalanceAfterSpecificDate(ArrRealCore arr, String txDt, String amtTpCd, String balTpCd) throws BizApplicationException {
		if (logger.isDebugEnabled()) logger.debug("HHH _initializeBalanceAfterSpecificDate : balTpCd = {}", balTpCd);
		//StArrLastBalChngHDso.updateCancelYnAll
		StArrLastBalChngHIO stArrLastBalChngHIO = new StArrLastBalChngHIO();
		_getCmnContext().setHeaderColumn(stArrLastBalChngHIO);
		stArrLastBalChngHIO.setArrId(arr.getArrId());
		stArrLastBalChngHIO.setTxDt(txDt);
		stArrLastBalChngHIO.setAmtTpCd(amtTpCd);
		stArrLastBalChngHIO.setBalTpCd(balTpCd);
		_getStArrLastBalChngHDso().updateCancelYnAll(stArrLastBalChngHIO);
		
		//stArrDailyBal.delete
		StArrDailyBalHIO stArrDailyBalHIO = new StArrDailyBalHIO();
		_getCmnContext().setHeaderColumn(stArrDailyBalHIO);
		stArrDailyBalHIO.setArrId(arr.getArrId());
		stArrDailyBalHIO.setBalDt(txDt);
		stArrDailyBalHIO.setAmtTpCd(amtTpCd);
		stArrDailyBalHIO.setBalTpCd(balTpCd);
		_getStArrDailyBalHDso().delete(stArrDailyBalHIO);
		
		//StArrPrdcBalHDso.delete
		StArrPrdcBalHIO stArrPrdcBalHIO = new StArrPrdcBalHIO();
		_getCmnContext().setHeaderColumn(stArrPrdcBalHIO);
		stArrPrdcBalHIO.setArrId(arr.getArrId());
		stArrPrdcBalHIO.setBalDt(txDt);
		stArrPrdcBalHIO.setAmtTpCd(amtTpCd);
		stArrPrdcBalHIO.setBalTpCd(balTpCd);
		_getStArrPrdcBalHDso().delete(stArrPrdcBalHIO);
		
		//StArrXtnDailyBal.delete
		StArrXtnDailyBalHIO stArrXtnDailyBalHIO = new StArrXtnDailyBalHIO();
		_getCmnContext().setHeaderColumn(stArrXtnDailyBalHIO);
		stArrXtnDailyBalHIO.setArrId(arr.getArrId());
		stArrXtnDailyBalHIO.setBalDt(txDt);
		stArrXtnDailyBalHIO.setAmtTpCd(amtTpCd);
		stArrXtnDailyBalHIO.setBalTpCd(balTpCd);
		_getStArrXtnDailyBalHDso().delete(stArrXtnDailyBalHIO);
	}
	
	@BxmCategory(logicalName = "Inquire whether the specifid balance is managed")
	public boolean isManagedBalance(ArrRealCore arr, String amtTpCd, String balTpCd) throws BizApplicationException {
		BalMgmtPIO balMgmtPIO = _getBalMgmtP().getBalMgmtP(arr.getBizDscd(), arr.getPdTpCd(), arr.getPdTmpltCd(), arr.getPdCd(), amtTpCd, balTpCd);
		return (balMgmtPIO != null);
	}
	
	@BxmCategory(logicalName = "Inquire averate balance amount")
	public BigDecimal getArrAverageBalance(ArrRealCore arr, String inqryStartDt, String inqryEndDt, boolean isMinusSkip) throws BizApplicationException {
		BigDecimal avgBal = BigDecimal.ZERO;
		
		if (inqryStartDt.equals(inqryEndDt)) { 
			return avgBal;
		}
		
		// A period starting before the arrangement was opened is rejected.
		if (arr.getArrOpnDt().compareTo(inqryStartDt) > 0) {
			throw new BizApplicationException("AAPSTE0139", new Object[]{inqryEndDt, arr.getArrOpnDt()});
		}
		
		ArrBalCore arrBal = getArrBalCore(arr, AmtTpCoreEnum.PRNCPL.getValue(), 
				BalTpCoreEnum.CURRENT.getValue(), arr.getCrncyCd());
		if (arrBal != null) {
			avgBal = arrBal
					.getAccumulatedAmount(inqryStartDt, inqryEndDt, isMinusSkip)
					.divide(new BigDecimal(DateUtils.getPeriodBetween(inqryStartDt, inqryEndDt)), MathContext.DECIMAL64);
			avgBal = _getCrncy().getRoundAmountByCurrencyCode(arr.getCrncyCd(), avgBal, 1);
		}
		
		return avgBal;
	}
	
	@BxmCategory(logicalName = "Inquire averate balance amount")
	public BigDecimal getArrAverageMinusBalance(ArrRealCore arr, String inqryStartDt, String inqryEndDt) throws BizApplicationException {
		BigDecimal avgBal = BigDecimal.ZERO;
		
		if (inqryStartDt.equals(inqryEndDt)) { 
			return avgBal;
		}
		
		if (arr.getArrOpnDt().compareTo(inqryStartDt) > 0) {
			throw new BizApplicationException("AAPSTE0139", new Object[]{inqryEndDt, arr.getArrOpnDt()});
		}
		
		ArrBalCore arrBal = getArrBalCore(arr, AmtTpCoreEnum.PRNCPL.getValue(), 
				BalTpCoreEnum.CURRENT.getValue(), arr.getCrncyCd());
		if (arrBal != null) {
			avgBal = arrBal
					.getAccumulatedMinusAmount(inqryStartDt, inqryEndDt)
					.multiply(new BigDecimal(-1))
					.divide(new BigDecimal(DateUtils.getPeriodBetween(inqryStartDt, inqryEndDt)), MathContext.DECIMAL64);
			avgBal = _getCrncy().getRoundAmountByCurrencyCode(arr.getCrncyCd(), avgBal, 1);
		}
		
		return avgBal;
	}
	
	@BxmCategory(logicalName = "Inquire averate balance amount")
	public List<ArrXtnBalOut> getExtendDailyBalHistory(ArrRealCore arr, String amtTpCd, String balTpCd, String inqryStartDt, String inqryEndDt) throws BizApplicationException {
		
		ArrXtnBalIO inArrXtnBal = new ArrXtnBalIO();
		_getCmnContext().setHeaderColumn(inArrXtnBal);
		inArrXtnBal.setArrId(arr.getArrId());
		inArrXtnBal.setAmtTpCd(amtTpCd);
		inArrXtnBal.setBalTpCd(balTpCd);
		inArrXtnBal.setCrncyCd(arr.getCrncyCd());
		
		List<ArrXtnBalOut> out = _getArrXtnBal().getExtendDailyBalHistory(inArrXtnBal, inqryStartDt, inqryEndDt);
		return out;
	}
	
	@BxmCategory(logicalName = "Inquire balance sum by accounting item code and branch")
	public List<LastBalForAcctgIO> getListByAccountingItem(String instCd) throws BizApplicationException {
		List<LastBalForAcctgIO> lastBalForAcctgList = new ArrayList<LastBalForAcctgIO>();
		List<StArrLastBalMAcctgIO> rtnList = _getStArrLastBalMDso().selectListByAccountingItem(instCd);
		for (StArrLastBalMAcctgIO io : rtnList) {
			lastBalForAcctgList.add(_getLastBalForAcctgIO(io));
		}
		
		return lastBalForAcctgList;
	}

	@BxmCategory(logicalName = "Apply blocking deposit amount on distributed environment")
	public BigDecimal applyDtsTxDepositAmountBlock(ArrTxCore arrTx) throws BizApplicationException {
		return _applyUnconfirmedDepositAmt(arrTx, true);
	}
	
	@BxmCategory(logicalName = "Apply releasing of blocked amount on distributed environment")
	public BigDecimal applyDtsTxDepositAmountRelease(ArrTxCore arrTx) throws BizApplicationException {
		return _applyUnconfirmedDepositAmt(arrTx, false);
	}
	
	/**
	 * Allowed only in a distributed context, and only for a transaction that is neither confirmed
	 * nor recovered. Each condition has its own error. A transaction with no principal deposit
	 * entry changes nothing and returns zero.
	 */
	private BigDecimal _applyUnconfirmedDepositAmt(ArrTxCore arrTx, boolean isIncrease) throws BizApplicationException {
		if (!_getCmnContext().isDistributed()) {
			throw new BizApplicationException("AAPSTE0185", new Object[] {});
		}
		if (arrTx.isDtsTxConfirmed()) {
			throw new BizApplicationException("AAPSTE0188", new Object[] {});
		}
		if (arrTx.isDtsTxRecovered()) {
			throw new BizApplicationException("AAPSTE0189", new Object[] {});
		}
		BigDecimal blockedAmt = BigDecimal.ZERO;
		EntryIn virtualEntry;
		List<EntryDtlIO> entryList = arrTx.getListEntry();
		for (EntryDtlIO originEntry : entryList) {
			// Only the first principal deposit entry is mirrored as an unconfirmed deposit amount
			if (AmtTpCoreEnum.getEnum(originEntry.getAmtTpCd()).equals(AmtTpCoreEnum.PRNCPL)
					&& originEntry.getDpstWhdrwlDscd().equals(DpstWhdrwlEnum.DPST.getValue())) {
					// The mirrored entry keeps amount, currency and accounting codes. Only its
					// direction (deposit to block, withdrawal to release) and amount type change,
					// so it updates the unconfirmed balance and not the principal.
					virtualEntry = _copyEntry(originEntry);
					virtualEntry.setDpstWhdrwlDscd(isIncrease ? DpstWhdrwlEnum.DPST.getValue() : DpstWhdrwlEnum.WHDRWL.getValue());
					virtualEntry.setAmtTpCd(AmtTpCoreEnum.UNCONFIRMED_DEPOSIT_AMOUNT_FOR_DTS.getValue());
					blockedAmt = virtualEntry.getTxAmt();
					// The cast requires the transaction to be an ArrTxCoreImpl. Any other
					// implementation fails with ClassCastException.
					applyEntryBal(virtualEntry, (ArrTxCoreImpl)arrTx);
					break;
			}
		}
		
		return blockedAmt;
	}
	
	/**
	 * The new entry is always marked normal. Direction and amount type are left unset for the
	 * caller to fill.
	 */
	private EntryIn _copyEntry(EntryDtlIO originEntry) {
		EntryIn entryIn = new EntryIn();
		entryIn.setCrncyCd(originEntry.getCrncyCd());
		entryIn.setNrmlCnclCrctnDscd(NrmlCnclCrctnDscdEnum.NORMAL.getValue());
		entryIn.setTxAmt(originEntry.getTxAmt());
		entryIn.setAcctgDscd(originEntry.getAcctgDscd());
		entryIn.setAcctgItmCd(originEntry.getAcctgItmCd());
		return entryIn;
	}
	
	private LastBalForAcctgIO _getLastBalForAcctgIO(StArrLastBalMAcctgIO stArrLastBalMAcctgIO) {
		LastBalForAcctgIO lastBalForAcctgIO = new LastBalForAcctgIO();
		lastBalForAcctgIO.setInstCd(stArrLastBalMAcctgIO.getInstCd());
		lastBalForAcctgIO.setAcctgDeptId(stArrLastBalMAcctgIO.getAcctgDeptId());
		lastBalForAcctgIO.setAcctgDscd(stArrLastBalMAcctgIO.getAcctgDscd());
		lastBalForAcctgIO.setAcctgItmCd(stArrLastBalMAcctgIO.getAcctgItmCd());
		lastBalForAcctgIO.setCrncyCd(stArrLastBalMAcctgIO.getCrncyCd());
		lastBalForAcctgIO.setLastBal(stArrLastBalMAcctgIO.getLastBal());
		

		return lastBalForAcctgIO;
	}
	
	/**
	 * Builds the entry applied to the mother arrangement. It copies amounts, direction and
	 * cash/transfer split, but not the accounting codes.
	 */
	private EntryIn _setEntryForMotherArrBalUpdate(EntryIn entry, ArrRealCore arr) throws BizApplicationException {
		EntryIn out = new EntryIn();
		
		out.setAmtTpCd(entry.getAmtTpCd());
		out.setCrncyCd(entry.getCrncyCd());
		out.setDpstWhdrwlDscd(entry.getDpstWhdrwlDscd());
		out.setCashTrnsfrDscd(entry.getCashTrnsfrDscd());
		out.setTxAmt(entry.getTxAmt());
		out.setCashAmt(entry.getCashAmt());
		out.setTrnsfrAmt(entry.getTrnsfrAmt());
		
		return out;
	}
	
	/**
	 * Applies one entry to every balance type configured for the product and this amount type.
	 * Each balance is locked at updateBaseDt and updated in one of four ways. Same-day updates are
	 * applied directly. Individually updated balances get a per-day customization call.
	 * Unused-limit amounts on backdated deposits are reconciled with principal day by day.
	 * Replay-type balances are cleared and rebuilt from the earliest affected date.
	 */
	private void _modifyBalanceByEntry(EntryIn entry, ArrTxCoreImpl arrTx, ArrRealCore arr, String updateBaseDt, String linkUpdtYn) throws BizApplicationException {
		List<BalMgmtPIO> balMgmtPIOs = _getBalMgmtP().getListBalMgmtP(arr.getBizDscd(), arr.getPdTpCd(), arr.getPdTmpltCd(), arr.getPdCd(), entry.getAmtTpCd());
		ArrBalCoreImpl arrBal;
		List<ArrTxCore> arrTxList = null;
		boolean isRckng = false;
		// isRckng marks a backdated update, where the update date differs from the context's
		// transaction date.
		if (_getCmnContext().getTxDate().compareTo(updateBaseDt) != 0) {
			isRckng = true;
		}
		boolean isCancel = false;
		// A cancel, a correction, or a recovery that names a counterpart undoes an earlier
		// transaction. The update date moves to that original transaction's reckoning date so the
		// reversal lands where the original did.
		if (TxStsCoreEnum.CANCEL.getValue().equals(arrTx.getTxStsCd())
				|| TxStsCoreEnum.CORRECT.getValue().equals(arrTx.getTxStsCd())
				|| (TxStsCoreEnum.RECOVERY.getValue().equals(arrTx.getTxStsCd())
					&& !StringCoreUtils.isEmpty(arrTx.getCnclCntrprtTxDt()))) {
			ArrTxCore originArrTx = _getArrTxMngr().getArrTxCore(arrTx.getCnclCntrprtTxDt(), arrTx.getCnclCntrprtTxSeqNbr(), arrTx.getArrCore());
			updateBaseDt = originArrTx.getRckngDt();
			isCancel = true;
		}
		// A recovery without a counterpart is also treated as a reversal, but keeps the update
		// date computed by the caller.
		if (TxStsCoreEnum.RECOVERY.getValue().equals(arrTx.getTxStsCd())
				&& StringCoreUtils.isEmpty(arrTx.getCnclCntrprtTxDt())) {
			isCancel = true;
		}
		if (logger.isDebugEnabled()) logger.debug("HHH _modifyBalanceByEntry: updateBaseDt = {}", updateBaseDt);
		String mthrArrBalMgmtSkpYn = CCM01.NO;
		// For reversals, the mother-skip flag is read from the original transaction so the mother
		// is handled the same way as when it was first posted. An empty flag means the mother is
		// not skipped.
		if (TxStsCoreEnum.CANCEL.getValue().equals(arrTx.getTxStsCd())
				|| TxStsCoreEnum.CORRECT.getValue().equals(arrTx.getTxStsCd())
				|| (TxStsCoreEnum.RECOVERY.getValue().equals(arrTx.getTxStsCd())
					&& !StringCoreUtils.isEmpty(arrTx.getCnclCntrprtTxDt()))) {
			ArrTxCore originArrTx = _getArrTxMngr().getArrTxCore(arrTx.getCnclCntrprtTxDt(), arrTx.getCnclCntrprtTxSeqNbr(), arrTx.getArrCore());
			mthrArrBalMgmtSkpYn = originArrTx.getExtendInfo(ArrTxXtnInfoCoreEnum.MOTHER_ARRANGEMENT_BALANCE_MANAGEMENT_SKIP_YN.getValue());
		} else {
			mthrArrBalMgmtSkpYn = arrTx.getExtendInfo(ArrTxXtnInfoCoreEnum.MOTHER_ARRANGEMENT_BALANCE_MANAGEMENT_SKIP_YN.getValue());
		}
		
		if (StringCoreUtils.isEmpty(mthrArrBalMgmtSkpYn)) {
			mthrArrBalMgmtSkpYn = CCM01.NO;
		}
		
		for (BalMgmtPIO balMgmtPIO : balMgmtPIOs) {
			// On the mother pass, every balance is skipped when the transaction asked to skip the
			// mother, and otherwise only balance types whose parameter has link update YES are
			// changed.
			if (CCM01.YES.equals(linkUpdtYn)
					&& CCM01.YES.equals(mthrArrBalMgmtSkpYn)) {
				continue;
			} else if (CCM01.YES.equals(linkUpdtYn)
					&& !CCM01.YES.equals(balMgmtPIO.getLinkUpdtYn())) {
				continue;
			}
			
			arrBal = (ArrBalCoreImpl)getArrBalWithLockCore(arr, balMgmtPIO.getAmtTpCd(), balMgmtPIO.getBalTpCd(), entry.getCrncyCd(), updateBaseDt);

			// Individually updated balances that are backdated get a customization call for each
			// day from the update date up to the day before the transaction date. For example,
			// updates on the 1st with a transaction on the 4th call for the 1st, 2nd and 3rd. For
			// reversals, the counterpart transaction key is passed along.
			if (BalUpdtWayEnum.INDI.getValue().equals(arrBal.getBalUpdtWayCd())
					&& _getCmnContext().getTxDate().compareTo(updateBaseDt) > 0) {
				String baseDt = updateBaseDt;
				BalUpdtIndvIn balUpdtIndvIn = null;
				if (isCancel) {
					balUpdtIndvIn = new BalUpdtIndvIn();
					balUpdtIndvIn.setCnclCntrprtTxDt(arrTx.getCnclCntrprtTxDt());
					balUpdtIndvIn.setCnclCntrprtTxSeqNbr(arrTx.getCnclCntrprtTxSeqNbr());
				}
				while (_getCmnContext().getTxDate().compareTo(baseDt) > 0) {
					arrBal.modifyBalCustomizationCall(baseDt, entry, arrTx, balUpdtIndvIn);
					baseDt = DateUtils.getDateDaysAfter(1, baseDt);
				}
			}
			
			boolean isUnusedLimitAmount = false;
			//각각의 통장에 대해서 잔액이 만들어 지기 전에 사용가능금액을 입금의 주 거래가 들어온 경우
			//결제계좌 백데이트 거래가 들어온 경우
			if (arrTx.getArrCore().getBizDscd().equals(PdBizDscdEnum.DEPOSIT.getValue())
					&&	entry.getAmtTpCd().equals(AmtTpCoreEnum.UNUSED_LIMIT_AMOUNT.getValue())
					&& balMgmtPIO.getBalTpCd().equals(BalTpCoreEnum.CURRENT.getValue())
					&& !updateBaseDt.equals(_getCmnContext().getTxDate()) ) {
				if (logger.isDebugEnabled()) logger.debug("## _modifyBalanceByEntry [baseDt] {}",   updateBaseDt );
				isUnusedLimitAmount = true;
				String baseDt;
				ArrBalCore arrBalPrincipal = getArrPrincipalBalCore(arr, entry.getCrncyCd());
				baseDt = updateBaseDt;
					
			        // Walks forward one calendar day at a time from the update date while the
			        // principal balance date is on or after that day.
			        while (arrBalPrincipal.getBalDt().compareTo(baseDt) >= 0){
			        	EntryIn etcEntry = _getEntryCopy(entry);
						BigDecimal txAmt =  arrBalPrincipal.getDailyBal(baseDt);
						//입금은 예치금 잔액 zero 로 만드는데 사용되는 금액은 예치금에 빼줘야 하는 금액으로 이라서
						//설정한 금액은 음수여야한다. // 금액이 양수면 zero  
						if (txAmt.compareTo(BigDecimal.ZERO) > 0) { 
							txAmt = BigDecimal.ZERO;
						}
						if (logger.isDebugEnabled()) logger.debug("## _modifyBalanceByEntry [arrBalPrincipal.getDailyBal] {}",   txAmt );

						if (logger.isDebugEnabled()) logger.debug("## _modifyBalanceByEntry [txAmt] {}",   txAmt );
						if (logger.isDebugEnabled()) logger.debug("## _modifyBalanceByEntry [arrBal.getDailyBal(baseDt).subtract(txAmt)] {}",   arrBal.getDailyBal(baseDt).subtract(txAmt) );
						

						//통화로 사용하는 잔액과 예치금 잔액은 반대의 방향이다.
						txAmt = arrBal.getDailyBal(baseDt).subtract(txAmt);
						// The posting direction depends on the transaction. For a normal
						// transaction, or a recovery naming a counterpart, a positive result
						// becomes a withdrawal and a negative one a deposit. For other statuses,
						// internal included, the directions are swapped. The amount is always
						// posted as a magnitude.
						if ( !arrTx.getTxStsCd().equals(TxStsCoreEnum.NORMAL.getValue())
								&&  !(TxStsCoreEnum.RECOVERY.getValue().equals(arrTx.getTxStsCd()) 
									&& !StringCoreUtils.isEmpty(arrTx.getCnclCntrprtTxDt()))) /** 거래가 원거래인 경우가 아니라면 */
						{
							if (txAmt.compareTo(BigDecimal.ZERO) < 0) { 
								etcEntry.setDpstWhdrwlDscd( DpstWhdrwlEnum.WHDRWL.getValue() );
								etcEntry.setTxAmt(txAmt.negate());  //기존 크기의 음수값이 되어야 한다.
							} else {
								etcEntry.setDpstWhdrwlDscd( DpstWhdrwlEnum.DPST.getValue() );
								etcEntry.setTxAmt(txAmt);
							}
						}
						else  /** 원거래인 경우 */
						{
							if (txAmt.compareTo(BigDecimal.ZERO) < 0) { 
								etcEntry.setDpstWhdrwlDscd( DpstWhdrwlEnum.DPST.getValue() );
								etcEntry.setTxAmt(txAmt.negate());  //기존 크기의 음수값이 되어야 한다.
							} else {
								etcEntry.setDpstWhdrwlDscd( DpstWhdrwlEnum.WHDRWL.getValue() );
								etcEntry.setTxAmt(txAmt);
							}
						}						
						if (logger.isDebugEnabled()) logger.debug("## _modifyBalanceByEntry [etcEntry] {}",   etcEntry );
						arrBal.modifyBalCall(baseDt, etcEntry, arrTx, null);
						baseDt = bxm.common.util.DateUtils.getDateDaysAfter(1, baseDt);
					}
				
			}
				
			//----------------------------------------------------------------
			// Rebuild the balance from the base date by replaying later transactions
			//----------------------------------------------------------------
			if ((BalUpdtWayEnum.REPBIG.getValue().equals(arrBal.getBalUpdtWayCd())
						|| BalUpdtWayEnum.REPSML.getValue().equals(arrBal.getBalUpdtWayCd()))
					&& (isCancel 
							|| (isRckng 
									&& (arrBal.isLessThanBalDate(updateBaseDt) || (arrBal.isEqualToBalDate(updateBaseDt) && arrBal.isCreated()))))) {
				String baseDt = updateBaseDt;
				BalTpDtlIO balType = _getBalTp().getBalType(balMgmtPIO.getBalTpCd());
				// Balance types with an initialization cycle other than none or daily restart from
				// the first date returned by calculateBalPeriod for the update date, so the whole
				// period is rebuilt.
				if (balType != null
						&& !BalInitzCyclEnum.NONE.getValue().equals(balType.getBalInitzCyclCd())
						&& !BalInitzCyclEnum.DAILY.getValue().equals(balType.getBalInitzCyclCd())) {
					baseDt = arrBal.calculateBalPeriod(updateBaseDt).get(0);
				}
				
				// The history of the transaction's arrangement, whose entries move this balance
				// (the child's on the mother pass), is read before this arrangement's stored rows
				// are cleared. Both use the same baseDt, so every transaction after it is replayed.
				arrTxList = _getArrTxMngr().getArrTxCoreHistoryAfterSpecificDate(baseDt, arrTx.getArrCore());
				
				_initializeBalanceAfterSpecificDate(arr, baseDt, balMgmtPIO.getAmtTpCd(), balMgmtPIO.getBalTpCd());
				
				BigDecimal initBal = BigDecimal.ZERO;
				
				//----------------------------------------------------------------
				// A balance referring to another balance starts from that balance
				//----------------------------------------------------------------
				if (arrBal.referOtherBal()) {
					initBal = arrBal.getRefBal().getDailyBal(_getDateCalculator().calculateDate(baseDt, -1, DtDscdEnum.DAY)); 
				}
				arrBal.initializeLastBal(updateBaseDt, arrTx.getTxDt(), arrTx.getTxSeqNbr(), initBal);
				
				boolean isAdd = false;
				int cnt = 0;
				BigDecimal inpAmt = BigDecimal.ZERO;
				// inpAmt is a running total of the signed amounts replayed so far, starting at
				// initBal. It is passed with every replayed call, and the comparison flag is YES
				// only for referring balances. Deposits add and anything else subtracts: starting
				// from 0, a deposit of 100 then a withdrawal of 40 gives 100, then 60.
				BalUpdtIn balUpdtIn = new BalUpdtIn();
				
				if (arrBal.referOtherBal()) {
					inpAmt = initBal;
					balUpdtIn.setInpAmtCmprsnYn(CCM01.YES);
					balUpdtIn.setInpAmt(inpAmt);
				} else {
					balUpdtIn.setInpAmtCmprsnYn(CCM01.NO);
				}
				
				for (ArrTxCore at : arrTxList) {
					if (logger.isDebugEnabled()) {
						logger.debug("HHH _modifyBalanceByEntry: at.getTxDt = {}, at.getTxSeqNbr = {}", at.getTxDt(), at.getTxSeqNbr());
						logger.debug("HHH _modifyBalanceByEntry: arrTx.getCnclCntrprtTxDt = {}, arrTx.getCnclCntrprtTxSeqNbr = {}", arrTx.getCnclCntrprtTxDt(), arrTx.getCnclCntrprtTxSeqNbr());
					}
					// The transaction being reversed is left out of the replay, so its effect
					// disappears. Transactions reckoned before the rebuild date are also skipped,
					// and neither kind is counted in cnt.
					if (isCancel 
							&& at.getTxDt().equals(arrTx.getCnclCntrprtTxDt()) 
							&& at.getTxSeqNbr().equals(arrTx.getCnclCntrprtTxSeqNbr())) {
						continue;
					} else if (at.getRckngDt().compareTo(baseDt) < 0) {
						continue;
					}
					cnt++;
					// For a backdated entry, the current entry is applied once, at the update
					// date, just before the first replayed transaction reckoned after that date.
					// This keeps the rebuilt balance in date order.
					if (!isAdd 
							&& isRckng 
							&& at.getRckngDt().compareTo(updateBaseDt) > 0) {
						inpAmt = inpAmt.add(entry.getTxAmt().multiply(entry.getDpstWhdrwlDscd().equals(DpstWhdrwlEnum.DPST.getValue()) ? new BigDecimal(1) : new BigDecimal(-1)));
						balUpdtIn.setInpAmt(inpAmt);
						arrBal.modifyBalCall(updateBaseDt, entry, arrTx, balUpdtIn);
						
						isAdd = true;
					}
					// Only entries of this balance's amount type are replayed, each at its own
					// transaction's reckoning date. The current arrTx is passed as the transaction
					// for every replayed call.
					for(EntryDtlIO entryDtlIO : at.getListEntry()) {
						if (entryDtlIO.getAmtTpCd().equals(balMgmtPIO.getAmtTpCd())) {
							EntryIn entryIn = _setEntryIn(entryDtlIO);
							inpAmt = inpAmt.add(entryIn.getTxAmt().multiply(entryIn.getDpstWhdrwlDscd().equals(DpstWhdrwlEnum.DPST.getValue()) ? new BigDecimal(1) : new BigDecimal(-1)));
							balUpdtIn.setInpAmt(inpAmt);
							arrBal.modifyBalCall(at.getRckngDt(), entryIn, arrTx, balUpdtIn);
						}
					}
				}
				// If no later-dated transaction was found, the backdated entry is added after the
				// replay. That happens only when every listed transaction was counted, meaning
				// none was skipped.
				if (!isAdd 
						&& isRckng 
						&& arrTxList.size() == cnt) {
					inpAmt = inpAmt.add(entry.getTxAmt().multiply(entry.getDpstWhdrwlDscd().equals(DpstWhdrwlEnum.DPST.getValue()) ? new BigDecimal(1) : new BigDecimal(-1)));
					balUpdtIn.setInpAmt(inpAmt);
					arrBal.modifyBalCall(updateBaseDt, entry, arrTx, balUpdtIn);
					
					isAdd = true;
				}
			} else {
				// When the unused-limit path above has already posted the adjustments, the entry
				// itself is not applied again.
				if (isUnusedLimitAmount) {
				} else { 
					//사용가능금액 유래처리에서 해당처리를 하게 되면 각 통장의 사용가능금액이 바뀌면서 연쇄적으로 다른통장의 예치금이 바뀌게 된다.
					//이미 이렇게 유래처리 된 통장에 대해서는 원거래건을 진행하지 않도록 로직처리를 해야한다.   
					arrBal.modifyBalCall(updateBaseDt, entry, arrTx, null);
				}
			}
				
		}
	}
	
	/**
	 * Copy used for each daily unused-limit adjustment. The caller overwrites direction and
	 * amount, and the cash and transfer amounts are not carried over.
	 */
	private EntryIn _getEntryCopy(EntryIn entry) {
		
		
		EntryIn out = new EntryIn();

		if (logger.isDebugEnabled()) logger.debug("## _getEntryCopy  entry {}",  entry );
		
		out.setAmtTpCd(entry.getAmtTpCd());
		out.setCrncyCd(entry.getCrncyCd());
		out.setDpstWhdrwlDscd( entry.getDpstWhdrwlDscd() );
		out.setCashTrnsfrDscd( entry.getCashTrnsfrDscd() );
		out.setTxAmt(entry.getTxAmt());
		
		return out;
	}

	/**
	 * Converts a stored entry detail of a replayed transaction into an input entry with the fields
	 * the balance update uses.
	 */
	private EntryIn _setEntryIn(EntryDtlIO entry) {
		EntryIn out = new EntryIn();
		
		out.setAmtTpCd(entry.getAmtTpCd());
		out.setCrncyCd(entry.getCrncyCd());
		out.setTxAmt(entry.getTxAmt());
		out.setDpstWhdrwlDscd(entry.getDpstWhdrwlDscd());
		out.setCashTrnsfrDscd(entry.getCashTrnsfrDscd());
		
		return out;
	}
	
	/**
	 * Looks up the balance bean registered under the composite key, passing the ArrBalCoreImpl
	 * class name and class so the utility can create it.
	 */
	private ArrBalCoreImpl _getBeanArrBal(String key) throws BizApplicationException {
		final String strArrBalImpl = "galralia.corebanking.core.settlement.arrangementbalance.business.ArrBalCoreImpl";
		@SuppressWarnings("unchecked")
		ArrBalCoreImpl arrBal = (ArrBalCoreImpl) ApplicationContextCoreUtils.getUniqueBusinessBean(key, strArrBalImpl, _getClass(strArrBalImpl));
		return arrBal;
	}
	
	/**
	 * Any failure to load the class becomes a business exception with fixed arguments. The
	 * original cause is not kept.
	 */
	private Class<?> _getClass(String className) throws BizApplicationException {
		try {
			@SuppressWarnings("rawtypes")
			Class<?> clazz = Class.forName(className);
			return clazz;
		} catch (Exception ex) {
			throw new BizApplicationException("AAPCME0000", new Object[]{"@bean", "@classNm"});
		}
	}
	
	/**
	 * The key is "ArrBalImpl" followed by the arrangement id, amount type, balance type and
	 * currency, joined with dots. For example, arrangement A1, amount type 10, balance type 20 and
	 * currency USD give ArrBalImpl.A1.10.20.USD.
	 */
	private String _getArrBalKey(ArrRealCore arr, String amtTpCd, String balTpCd, String crncyCd) {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("ArrBalImpl")
			  .append(".")
			  .append(arr.getArrId())
			  .append(".")
			  .append(amtTpCd)
			  .append(".")
			  .append(balTpCd)
			  .append(".")
			  .append(crncyCd);
		return strBuf.toString();
	}
	
	/**
	 * A null arrangement and each empty code raise their own errors. The empty codes share one
	 * message code, with the field name as its argument.
	 */
	private void _checkInput(ArrRealCore arr, String inAmtTpCd, String inBalTpCd, String inCrncyCd) throws BizApplicationException {
		if (arr == null) {
			throw new BizApplicationException("AAPARE0007", null);
		}
		_checkStringValue(inAmtTpCd, "AAPCME0006", new Object[]{"@amtTpCd", });
		_checkStringValue(inBalTpCd, "AAPCME0006", new Object[]{"@balTpCd", });
		_checkStringValue(inCrncyCd, "AAPCME0006", new Object[]{"@crncyCd", });
	}
	
	/**
	 * Emptiness is judged by StringCoreUtils.isEmpty. The given message code and arguments are
	 * thrown as they are.
	 */
	private void _checkStringValue(String value, String msgCd, Object[] msgArray) throws BizApplicationException {
		if (StringCoreUtils.isEmpty(value)) {
			throw new BizApplicationException(msgCd, msgArray);
		}
	}
	
	private CmnContextCore _getCmnContext() {
		if (cmnContext == null) {
			cmnContext = (CmnContextCore) CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
		}
		return cmnContext;
	}
	
	private ArrCustCoreMngr _getArrCustMngr() {
		if (arrCustMngr == null) {
			arrCustMngr = (ArrCustCoreMngr) CbbApplicationContext.getBean(ArrCustCoreMngr.class, arrCustMngr);
		}
		return arrCustMngr;
	}
	
	private BalMgmtPCoreImpl _getBalMgmtP() {
		if (balMgmtP == null) {
			balMgmtP = (BalMgmtPCoreImpl) CbbApplicationContext.getBean(BalMgmtPCoreImpl.class, balMgmtP);
		}
		return balMgmtP;
	}
	
	private StArrLastBalMDso _getStArrLastBalMDso() {
		if (stArrLastBalM == null) {
			stArrLastBalM = (StArrLastBalMDso) CbbApplicationContext.getBean(StArrLastBalMDso.class, stArrLastBalM);
		}
		return stArrLastBalM;
	}
	
	private StArrLastBalChngHDso _getStArrLastBalChngHDso() {
		if (stArrLastBalChngH == null) {
			stArrLastBalChngH = (StArrLastBalChngHDso) CbbApplicationContext.getBean(StArrLastBalChngHDso.class, stArrLastBalChngH);
		}
		return stArrLastBalChngH;
	}
	
	private StArrDailyBalHDso _getStArrDailyBalHDso() {
		if (stArrDailyBalH == null) {
			stArrDailyBalH = (StArrDailyBalHDso) CbbApplicationContext.getBean(StArrDailyBalHDso.class, stArrDailyBalH);
		}
		return stArrDailyBalH;
	}
	
	private StArrPrdcBalHDso _getStArrPrdcBalHDso() {
		if (stArrPrdcBalH == null) {
			stArrPrdcBalH = (StArrPrdcBalHDso) CbbApplicationContext.getBean(StArrPrdcBalHDso.class, stArrPrdcBalH);
		}
		return stArrPrdcBalH;
	}
	
	private StArrXtnDailyBalHDso _getStArrXtnDailyBalHDso() {
		if (stArrXtnDailyBalH == null) {
			stArrXtnDailyBalH = (StArrXtnDailyBalHDso) CbbApplicationContext.getBean(StArrXtnDailyBalHDso.class, stArrXtnDailyBalH);
		}
		return stArrXtnDailyBalH;
	}
	
	private ArrTxCoreMngrImpl _getArrTxMngr() {
		if (arrTxMngr == null) {
			arrTxMngr = (ArrTxCoreMngrImpl) CbbApplicationContext.getBean(ArrTxCoreMngrImpl.class, arrTxMngr);
		}
		return arrTxMngr;
	}
	
	private CrncyCore _getCrncy() {
		if (crncy == null) {
			crncy = (CrncyCore) CbbApplicationContext.getBean(CrncyCore.class, crncy);
		}
		return crncy;
	}
	
	private ArrXtnBal _getArrXtnBal() {
		if (arrXtnBal == null) {
			arrXtnBal = (ArrXtnBal) CbbApplicationContext.getBean(ArrXtnBal.class, arrXtnBal);
		}
		return arrXtnBal;
	}
	
	private LnOvrduInfoCoreProviderImpl _getLnOvrduInfoCoreProviderImpl() {
		if (lnOvrduInfoCoreProviderImpl == null) {
			lnOvrduInfoCoreProviderImpl = (LnOvrduInfoCoreProviderImpl) CbbApplicationContext.getBean(LnOvrduInfoCoreProviderImpl.class, lnOvrduInfoCoreProviderImpl);
		}
		return lnOvrduInfoCoreProviderImpl;
	}
	
	private ArrCashFlowCoreImpl _getArrCashFlowCoreImpl() {
		if (arrCashFlowCoreImpl == null) {
			arrCashFlowCoreImpl = (ArrCashFlowCoreImpl) CbbApplicationContext.getBean(ArrCashFlowCoreImpl.class, arrCashFlowCoreImpl);
		}
		return arrCashFlowCoreImpl;
	}
	
	private DateCalculatorCore _getDateCalculator() {
		if (dateCalculator == null) {
			dateCalculator = (DateCalculatorCore) CbbApplicationContext.getBean(DateCalculatorCore.class, dateCalculator);
		}
		return dateCalculator;
	}
	
	private BalTpCoreImpl _getBalTp() {
		if (balTp == null) {
			balTp = (BalTpCoreImpl) CbbApplicationContext.getBean(BalTpCoreImpl.class, balTp);
		}
		return balTp;
	}
}
