/*
 * Keeps one arrangement balance, keyed by arrangement, amount type, balance type and currency, in
 * memory. It loads the balance from the last-balance table, writes it back there, and records
 * daily, periodic and change-history rows around each update. getArrBal or getArrBalWithLock must
 * run first, because they fill the type definitions, the management parameter and the balance-date
 * and section fields that the other methods read. modifyBalCall filters a posting, rolls history
 * forward and resets the section if needed, then hands the posting to a BalUpdate bean named by
 * the balance type. Read methods such as getDailyBal, getDailyBalHistory and getAccumulatedAmount
 * merge the in-memory balance with stored daily rows, and fall back to a reference balance of
 * another type when one is configured. Dates are yyyyMMdd strings compared lexically, and sections
 * are start-inclusive, end-exclusive ranges produced by calculateBalPeriod.
 */
package galralia.corebanking.core.settlement.arrangementbalance.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.DateCalculatorCore;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.DtDscdEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StArrDailyBalHIO;
import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StArrLastBalChngHIO;
import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StArrLastBalMIO;
import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StArrXtnDailyBalHIO;
import galralia.corebanking.core.settlement.arrangementbalance.dso.StArrDailyBalHDso;
import galralia.corebanking.core.settlement.arrangementbalance.dso.StArrLastBalChngHDso;
import galralia.corebanking.core.settlement.arrangementbalance.dso.StArrLastBalMDso;
import galralia.corebanking.core.settlement.arrangementbalance.dso.StArrPrdcBalHDso;
import galralia.corebanking.core.settlement.arrangementbalance.dso.StArrXtnDailyBalHDso;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.BalUpdate;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.AmtTpDtlIO;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrBalAcmltAmtOut;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrBalIn;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrBalItmOut;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.BalDailyBalOut;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.BalMgmtPIO;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.BalTpDtlIO;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.BalUpdtIn;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.BalUpdtIndvIn;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.StArrPrdcBalHIO;
import galralia.corebanking.core.settlement.arrangementtransaction.business.ArrTxCoreImpl;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.EntryIn;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.BalInitzBaseDayDscdEnum;
import galralia.corebanking.core.settlement.enums.BalInitzCyclEnum;
import galralia.corebanking.core.settlement.enums.BalTpCoreEnum;
import galralia.corebanking.core.settlement.enums.BalUpdtWayEnum;
import galralia.corebanking.core.settlement.enums.DepositDateHistoryManagementWayCodeEnum;
import galralia.corebanking.core.settlement.enums.TrmHstMgmtWayEnum;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.constant.CPD01;

import bxm.common.annotaion.BxmCategory;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Instances are stateful, one per balance key, and can be reused across calls; _getReferenceBal
 * obtains another instance from ArrBalCoreMngrImpl and casts it to this class, so the manager must
 * hand out ArrBalCoreImpl objects.
 */
@BxmCategory(logicalName = "Arrangement Balance")
@CbbClassInfo(classType = "CORE_BO")
public class ArrBalCoreImpl implements ArrBalCore {

	final Logger							logger						= LoggerFactory.getLogger(getClass());

	/**
	 * Collaborator fields up to balTp start null and are filled lazily by the private _get
	 * accessors at the end of the class, so code should read them through those accessors.
	 */
	private CmnContextCore					cmnContext;
	private StArrLastBalMDso				stArrLastBalMDso;
	private StArrDailyBalHDso				stArrDailyBalHDso;
	private StArrPrdcBalHDso				stArrPrdcBalHDso;
	private StArrLastBalChngHDso			stArrLastBalChngHDso;
	private StArrXtnDailyBalHDso			stArrXtnDailyBalHDso;
	private ArrBalCoreMngrImpl				arrBalMngr;
	private BalMgmtPCoreImpl				balMgmtP;
	private DateCalculatorCore				dateCalculator;
	private AmtTpCoreImpl					amtTp;
	private BalTpCoreImpl					balTp;

	/**
	 * Set by getArrBal/getArrBalWithLock; every DAO key built in this class takes the arrangement
	 * id from it.
	 */
	private ArrRealCore						arr;
	/**
	 * Loaded only while null (see _getBalType), so the first balance type loaded into this object
	 * stays for its lifetime.
	 */
	private BalTpDtlIO						balTpDtlIO;
	private AmtTpDtlIO						amtTpDtlIO;
	/**
	 * Product-level balance management parameter; its daily-history flag gates getDailyBal,
	 * getDailyBalHistory and _registerDailyBalHistory.
	 */
	private BalMgmtPIO						balMgmtPIO;
	/**
	 * Balance of the referenced balance type for the same arrangement, amount type and currency;
	 * filled only when referOtherBal() is true, and used for dates outside the current section.
	 */
	private ArrBalCoreImpl					refBal;
	/**
	 * Cache filled on the first getDailyBalWithRefBalHistory call for a date before balDt; later
	 * calls reuse it even when they pass a different frDt/toDt.
	 */
	private List<ArrBalItmOut>				dailyBalHistoryList;
	private String							crncyCd;
	/**
	 * Balance as seen on the current transaction date, derived by _setTodayBal; it differs from
	 * balDtBal once the section has ended or when the effective-date basis is used.
	 */
	private BigDecimal						lastBal;
	/**
	 * Balance stored for balDt, the date of the last recorded change; it is the value persisted by
	 * _modifyLastBal/_registerLastBal.
	 */
	private BigDecimal						balDtBal;
	private String							balDt;
	private String							acctgDscd;
	private String							acctgItmCd;
	/**
	 * Current section bounds: sctnStartDt inclusive, sctnEndDt exclusive (see
	 * isExistInCurrentSection).
	 */
	private String							sctnStartDt;
	private String							sctnEndDt;
	/**
	 * Null until _getLastBal sets it to true; isEnabled() reads null as false.
	 */
	private Boolean							isEnabled;
	/**
	 * True when no stored row existed or a new section was just opened; while true,
	 * _registerLastBalHistory writes nothing.
	 */
	private Boolean							isCreated;
	/**
	 * True when the row was read with selectWithLock; modifyBalCall upgrades a read-only load to a
	 * locked one.
	 */
	private Boolean							isUpdateMode;
	/**
	 * True only when a locked load found no row, so the next modifyLastBal inserts instead of
	 * updating; cleared after the insert.
	 */
	private Boolean							isNew;

	/**
	 * Read-only load: resolves the type definitions and the management parameter, then reads the
	 * last-balance row without a lock. With no stored row, the balance starts at zero on
	 * updateBaseDt, but isNew stays false.
	 */
	protected void getArrBal(ArrRealCore arr, String inAmtTpCd, String inBalTpCd, String inCrncyCd, String updateBaseDt)
			throws BizApplicationException {
		if (logger.isDebugEnabled())
			logger.debug("HHH getArrBal = {}", updateBaseDt);

		// Once this object is loaded, any further call is ignored, including one with different
		// keys.
		if (isEnabled()) {
			return;
		}

		isUpdateMode = false;
		isNew = false;

		// Inputs are validated before any field is assigned, so a failed call leaves the object
		// unchanged.
		_checkInput(arr, inAmtTpCd, inBalTpCd, inCrncyCd);
		this.arr = arr;
		this.crncyCd = inCrncyCd;

		// Balance type and management parameter must be loaded before _getLastBal, because
		// calculateBalPeriod, referOtherBal and _setTodayBal read them.
		_getBalType(inBalTpCd);

		_getAmountType(inAmtTpCd);

		_getBalMgmtP(arr, inAmtTpCd, inBalTpCd);

		_getLastBal(arr.getArrId(), inAmtTpCd, inBalTpCd, inCrncyCd, false, updateBaseDt);
	}

	/**
	 * Locked load. It returns early only if the object is already loaded in update mode, so an
	 * earlier read-only load is repeated with selectWithLock. That repeat also lets isNew become
	 * true when no row exists.
	 */
	protected void getArrBalWithLock(ArrRealCore arr, String inAmtTpCd, String inBalTpCd, String inCrncyCd, String updateBaseDt)
			throws BizApplicationException {
		if (logger.isDebugEnabled())
			logger.debug("HHH getArrBalWithLock = {}", updateBaseDt);

		if (isEnabled() && isUpdateMode) {
			return;
		}

		isUpdateMode = true;
		isNew = false;

		_checkInput(arr, inAmtTpCd, inBalTpCd, inCrncyCd);
		this.arr = arr;
		this.crncyCd = inCrncyCd;

		_getBalType(inBalTpCd);

		_getAmountType(inAmtTpCd);

		_getBalMgmtP(arr, inAmtTpCd, inBalTpCd);

		_getLastBal(arr.getArrId(), inAmtTpCd, inBalTpCd, inCrncyCd, true, updateBaseDt);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore#modifyAccountingItemCode(java.lang.String,
	 * java.lang.String)
	 */
	@Override
	@BxmCategory(logicalName = "Update Accounting Item Code")
	public void modifyAccountingItemCode(String inAcctgDscd, String inAcctgItmCd) throws BizApplicationException {
		// Skips the database write when both codes are unchanged; both inputs must be non-null
		// because equals is called on them.
		if (inAcctgItmCd.equals(acctgItmCd) && inAcctgDscd.equals(acctgDscd)) {
			return;
		}

		acctgDscd = inAcctgDscd;
		acctgItmCd = inAcctgItmCd;

		StArrLastBalMIO stArrLastBalMIO = new StArrLastBalMIO();
		_getCmnContext().setHeaderColumn(stArrLastBalMIO);
		stArrLastBalMIO.setArrId(arr.getArrId());
		stArrLastBalMIO.setAmtTpCd(getAmtTpCd());
		stArrLastBalMIO.setBalTpCd(getBalTpCd());
		stArrLastBalMIO.setCrncyCd(getCrncyCd());
		stArrLastBalMIO.setAcctgDscd(getAcctgDscd());
		stArrLastBalMIO.setAcctgItmCd(getAcctgItmCd());

		// The DAO call receives only the key fields and the two accounting codes.
		_getStArrLastBalMDso().updateAccountingItemCode(stArrLastBalMIO);
	}

	/**
	 * Posting path for one entry: the judgment filter, then history and section roll-forward for
	 * non-INDI update ways, then delegation to the BalUpdate bean named in the balance type.
	 */
	protected void modifyBalCall(String updateBaseDt, EntryIn entry, ArrTxCoreImpl arrTx, BalUpdtIn balUpdtIn)
			throws BizApplicationException {
		if (logger.isDebugEnabled())
			logger.debug("HHH ArrBalImpl.updateBalCall : this.balTpDtlIO.getBalTpCd() = {} : isUpdateMode = {}", balTpDtlIO.getBalTpCd(),
					isUpdateMode);

		// When the entry does not concern this balance, the method returns before any lock, write
		// or state change.
		if (!_isBalanceChangeable(arrTx, entry)) {
			return;
		}

		if (logger.isDebugEnabled())
			logger.debug("HHH updateBalCall : isUpdateMode = {}", isUpdateMode);

		// For update ways other than INDI this class rolls history itself. The order matters: the
		// daily and period rows capture balDt, balDtBal and the section before _initializeLastBal
		// replaces them for a new section.
		if (!BalUpdtWayEnum.INDI.getValue().equals(this.getBalUpdtWayCd())) {
			if (!isUpdateMode) {
				// Upgrades a read-only load to a locked one; getArrBalWithLock re-reads the row
				// because isUpdateMode is false.
				getArrBalWithLock(arr, amtTpDtlIO.getAmtTpCd(), balTpDtlIO.getBalTpCd(), crncyCd, updateBaseDt);
			}

			_registerDailyBalHistory(updateBaseDt);

			_registerPeriodBalHistory(updateBaseDt);

			_initializeLastBal(updateBaseDt, arrTx.getTxDt(), arrTx.getTxSeqNbr());
		}

		// A balance type without an update class name cannot be posted to and raises AAPSTE0090.
		if (StringCoreUtils.isEmpty(balTpDtlIO.getBalUpdtClassNm())) {
			throw new BizApplicationException("AAPSTE0090", new Object[] { balTpDtlIO.getBalUpdtClassNm() });
		}

		if (logger.isDebugEnabled())
			logger.debug("HHH updateBalCall : balTpDtlIO.getBalUpdtClassNm() = {}", balTpDtlIO.getBalUpdtClassNm());
		BalUpdate balUpdate = CbbApplicationContext.getBean(balTpDtlIO.getBalUpdtClassNm());

		if (balUpdate == null) {
			throw new BizApplicationException("AAPSTE0009", new Object[] { balTpDtlIO.getBalUpdtClassNm() });
		}

		// The bean receives this object together with the posting inputs.
		balUpdate.modifyBal(this, updateBaseDt, entry, arrTx, balUpdtIn);

		// Cleared after the update so that later modifyLastBal calls on this object write
		// change-history rows again.
		this.isCreated = false;
	}

	/**
	 * Custom posting path: no judgment filter, lock or history roll-forward. For a newly inserted
	 * balance it only moves balDt and the section to updateBaseDt's section before calling
	 * modifyBalCustomization on the configured bean.
	 */
	@BxmCategory(logicalName = "Update Balance By Individual Process")
	public void modifyBalCustomizationCall(final String updateBaseDt, final EntryIn entry, final ArrTxCoreImpl arrTx,
			final BalUpdtIndvIn balUpdtIndvIn) throws BizApplicationException {
		if (isNew) {
			List<String> periodDt = calculateBalPeriod(updateBaseDt);
			balDt = updateBaseDt;
			sctnStartDt = periodDt.get(0);
			sctnEndDt = periodDt.get(1);
		}

		final BalUpdate balUpdate = CbbApplicationContext.getBean(balTpDtlIO.getBalUpdtClassNm());
		if (balUpdate == null) {
			throw new BizApplicationException("AAPSTE0009", new Object[] { balTpDtlIO.getBalUpdtClassNm() });
		}

		balUpdate.modifyBalCustomization(this, updateBaseDt, entry, arrTx, balUpdtIndvIn);

		this.isCreated = false;
	}

	/**
	 * Null-safe view of the isEnabled field, which is null before the first load.
	 */
	protected boolean isEnabled() {
		return this.isEnabled == null ? false : this.isEnabled;
	}

	@Override
	public boolean isCreated() {
		return isCreated;
	}

	@Override
	public String getAmtTpCd() {
		// Reads the loaded amount type, so it needs getArrBal/getArrBalWithLock to have run first.
		return amtTpDtlIO.getAmtTpCd();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore#getBalTpCd()
	 */
	@Override
	public String getBalTpCd() {
		return balTpDtlIO.getBalTpCd();
	}

	/**
	 * modifyBalCall compares this code with BalUpdtWayEnum.INDI to decide whether this class rolls
	 * history itself.
	 */
	public String getBalUpdtWayCd() {
		return balTpDtlIO.getBalUpdtWayCd();
	}

	@Override
	public String getCrncyCd() {
		return this.crncyCd;
	}

	@Override
	public BigDecimal getLastBal() {
		return this.lastBal;
	}

	@Override
	public String getAcctgDscd() {
		return this.acctgDscd;
	}

	@Override
	public String getAcctgItmCd() {
		return this.acctgItmCd;
	}

	@Override
	public String getBalDt() {
		return this.balDt;
	}

	@Override
	public String getSctnStartDt() {
		return this.sctnStartDt;
	}

	@Override
	public String getSctnEndDt() {
		return this.sctnEndDt;
	}

	@Override
	public ArrBalCore getRefBal() {
		return this.refBal;
	}

	@Override
	public ArrRealCore getArrCore() {
		return this.arr;
	}

	public AmtTpDtlIO getAmountType() throws BizApplicationException {
		return amtTpDtlIO;
	}

	@Override
	public BalTpDtlIO getBalType() {
		return balTpDtlIO;
	}

	/**
	 * Get child loan principal balance
	 * 
	 * @return sum of the child loan principal balances, or null if this balance is not a demand deposit current principal balance
	 * @throws BizApplicationException 
	 */
	@Override
	@BxmCategory(logicalName = "Get child loan principal balance")
	public BigDecimal getChildLoanPrincipalBal() throws BizApplicationException {
		BigDecimal prncplAmt = BigDecimal.ZERO;
		if (!getAmtTpCd().equals(AmtTpCoreEnum.PRNCPL.getValue()) || !getBalTpCd().equals(BalTpCoreEnum.CURRENT.getValue())) {
			return null;
		}

		if (!CPD01.PD_BIZ_DSCD_DEPT.equals(arr.getBizDscd()) || !CPD01.PD_TP_CD_DPST_DEMAND.equals(arr.getPdTpCd())) {
			return null;
		}
		List<ArrRealCore> arrChildren = arr.getChildrenCore();

		if (arrChildren == null || arrChildren.size() == 0) {
			return prncplAmt;
		}
		ArrRealCore arrChild;

		for (Iterator<ArrRealCore> iterator = arrChildren.iterator(); iterator.hasNext();) {
			arrChild = iterator.next();
			// Children outside the loan business are skipped and add nothing.
			if (!CPD01.PD_BIZ_DSCD_LN.equals(arrChild.getBizDscd())) {
				continue;
			}
			// Each child's principal balance is fetched in this balance's currency.
			ArrBalCore prncplBal = _getArrBalMngrImpl().getArrPrincipalBalCore(arrChild, crncyCd);

			prncplAmt = prncplAmt.add(prncplBal.getLastBal());
		}

		return prncplAmt;
	}

	/*
	 * @see galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore#getDailyBal(java.lang.String)
	 */
	@Override
	@BxmCategory(logicalName = "Get Daily Balance")
	public BigDecimal getDailyBal(String baseDt) throws BizApplicationException {

		// Only balances with daily history management enabled can answer by date; others raise
		// AAPSTE0095.
		if (!CCM01.YES.equalsIgnoreCase(balMgmtPIO.getDailyBalHstMgmtYn())) {
			throw new BizApplicationException("AAPSTE0095", new Object[] { getAmtTpCd(), getBalTpCd() });
		}

		BigDecimal dailyBal = BigDecimal.ZERO;

		if (isEqualToBalDate(baseDt)) {
			return balDtBal;
		}

		// Nothing has changed since balDt, so inside the current section balDtBal still applies;
		// past the section end the balance was reset and only a reference balance can supply a
		// value.
		if (isGreaterThanBalDate(baseDt)) {
			if (isExistInCurrentSection(baseDt)) {
				dailyBal = balDtBal;
			} else {
				if (referOtherBal()) {
					dailyBal = refBal.getDailyBal(baseDt);
				} else {
					dailyBal = BigDecimal.ZERO;
				}
			}
		} else {
			// The query key includes baseDt's own section, so a row from an earlier section is not
			// used for this date.
			StArrDailyBalHIO stArrDailyBalHIO = new StArrDailyBalHIO();
			_getCmnContext().setHeaderColumn(stArrDailyBalHIO);
			stArrDailyBalHIO.setArrId(arr.getArrId());
			stArrDailyBalHIO.setBalTpCd(getBalTpCd());
			stArrDailyBalHIO.setAmtTpCd(getAmtTpCd());
			stArrDailyBalHIO.setCrncyCd(getCrncyCd());
			stArrDailyBalHIO.setBalDt(baseDt);
			List<String> period = calculateBalPeriod(baseDt);
			stArrDailyBalHIO.setSctnStartDt(period.get(0));
			stArrDailyBalHIO.setSctnEndDt(period.get(1));

			StArrDailyBalHIO latestDailyBal = _getStArrDailyBalHDso().selectLatestBalance(stArrDailyBalHIO);

			// No stored row for that section: the value comes from the reference balance's
			// getDailyBal, or is zero.
			if (latestDailyBal == null) {
				if (referOtherBal()) {
					dailyBal = refBal.getDailyBal(baseDt);
				} else {
					dailyBal = BigDecimal.ZERO;
				}
			} else {
				dailyBal = latestDailyBal.getDayClsgBal();
			}
		}

		return dailyBal;
	}

	/*
	 * @see galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore#getDailyBalHistory(java.lang.String ,
	 * java.lang.String)
	 */
	@Override
	@BxmCategory(logicalName = "Get Daily Balance History")
	public List<ArrBalItmOut> getDailyBalHistory(String frDt, String toDt) throws BizApplicationException {
		if (logger.isDebugEnabled()) {
			logger.debug("getDailyBalHistory ArrBal information : {}", this.toString());
			logger.debug("getDailyBalHistory from date: {}, end date : {}", frDt, toDt);
		}

		if (!CCM01.YES.equalsIgnoreCase(balMgmtPIO.getDailyBalHstMgmtYn())) {
			throw new BizApplicationException("AAPSTE0095", new Object[] { getAmtTpCd(), getBalTpCd() });
		}

		// Equal dates are allowed; only a toDt before frDt is rejected.
		if (toDt.compareTo(frDt) < CCM01.ZERO.intValue()) {
			throw new BizApplicationException("AAPSVE0015", null);
		}

		List<ArrBalItmOut> listArrBalItmOut = new ArrayList<ArrBalItmOut>();

		// An object that was never loaded yields an empty list rather than an error.
		if (!this.isEnabled()) {
			return listArrBalItmOut;
		}

		StArrDailyBalHIO inParam = new StArrDailyBalHIO();
		inParam.setInstCd(arr.getInstCd());
		inParam.setArrId(arr.getArrId());
		inParam.setAmtTpCd(this.amtTpDtlIO.getAmtTpCd());
		inParam.setBalTpCd(this.balTpDtlIO.getBalTpCd());
		inParam.setCrncyCd(this.crncyCd);

		List<StArrDailyBalHIO> listStArrDailyBalHIO = _getStArrDailyBalHDso().selectList(inParam, frDt, toDt);

		// The opening point at frDt, valued by getDailyBal, is added when no stored rows exist, or
		// when the first stored row starts after frDt and frDt is before balDt. This way the list
		// covers frDt itself.
		if (listStArrDailyBalHIO == null || listStArrDailyBalHIO.isEmpty()
				|| (!listStArrDailyBalHIO.isEmpty() && listStArrDailyBalHIO.get(0).getBalDt().compareTo(frDt) != CCM01.ZERO.intValue() && this
						.isLessThanBalDate(frDt))) {
			ArrBalItmOut arrBalItmOut = new ArrBalItmOut();
			arrBalItmOut.setBalDt(frDt);
			arrBalItmOut.setBal(this.getDailyBal(frDt));

			List<String> periodDt = this.calculateBalPeriod(frDt);
			arrBalItmOut.setSctnStartDt(periodDt.get(0));
			arrBalItmOut.setSctnEndDt(periodDt.get(1));

			listArrBalItmOut.add(arrBalItmOut);
		}

		if (listStArrDailyBalHIO != null) {
			for (StArrDailyBalHIO stArrDailyBalHIO : listStArrDailyBalHIO) {
				ArrBalItmOut arrBalItmOut = new ArrBalItmOut();
				arrBalItmOut.setBalDt(stArrDailyBalHIO.getBalDt());

				arrBalItmOut.setBal(stArrDailyBalHIO.getDayClsgBal());

				arrBalItmOut.setSctnStartDt(stArrDailyBalHIO.getSctnStartDt());
				arrBalItmOut.setSctnEndDt(stArrDailyBalHIO.getSctnEndDt());

				listArrBalItmOut.add(arrBalItmOut);
			}
		}

		// The in-memory balance is added either when the range spans balDt (frDt <= balDt < toDt),
		// dated balDt, or when frDt is after balDt but still in the current section, dated frDt.
		if ((this.isEqualOrLessThanBalDate(frDt) && this.isGreaterThanBalDate(toDt))
				|| (this.isGreaterThanBalDate(frDt) && this.isExistInCurrentSection(frDt))) {
			ArrBalItmOut arrBalItmOut = new ArrBalItmOut();
			arrBalItmOut.setBalDt(this.isGreaterThanBalDate(frDt) ? frDt : this.balDt);

			arrBalItmOut.setBal(this.balDtBal);

			arrBalItmOut.setSctnStartDt(this.sctnStartDt);
			arrBalItmOut.setSctnEndDt(this.sctnEndDt);

			// The list cannot be empty here, because either the opening point or the stored rows
			// were added. The date test keeps a stored row on the same date from being repeated.
			if (arrBalItmOut.getBalDt().compareTo(listArrBalItmOut.get(listArrBalItmOut.size() - 1).getBalDt()) > 0) {
				listArrBalItmOut.add(arrBalItmOut);
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug("_getBasicDailyBalHist in : from date : {}, to date : {} ", frDt, toDt);
			logger.debug("_getBasicDailyBalHist in : amount type:{}, balance type:{} ", this.getAmtTpCd(), this.getBalTpCd());
			logger.debug("_getBasicDailyBalHist before expand result : {}", listArrBalItmOut);
		}

		if (this.referOtherBal()) {
			listArrBalItmOut = this._extendDailyBalListByReferenceBal(frDt, toDt, listArrBalItmOut);

			if (logger.isDebugEnabled()) {
				logger.debug("_getBasicDailyBalHist after expand result : {}", listArrBalItmOut);
			}
		}

		return listArrBalItmOut;
	}

	/**
	 * Walks day by day from frDt up to, but not including, toDt. It copies each existing point on
	 * its own date. On a day before the next point that is on or after the last saved section end,
	 * it inserts a point valued from the reference balance, then skips the rest of that section. A
	 * point dated before the walk reaches it raises AAPSTE0089.
	 */
	private List<ArrBalItmOut> _extendDailyBalListByReferenceBal(String frDt, String toDt, List<ArrBalItmOut> inList)
			throws BizApplicationException {
		List<ArrBalItmOut> listArrBalItmOut = new ArrayList<ArrBalItmOut>();

		if (!referOtherBal()) {
			return inList;
		}

		String curDt = frDt;
		// Starting at MIN_DATE makes the first uncovered day trigger a reference-balance point.
		String saveSctnEndDt = CCM01.MIN_DATE;

		int idx = 0;

		while ((curDt.compareTo(toDt) < 0) && (idx < (inList.size()))) {
			if (curDt.compareTo(inList.get(idx).getBalDt()) == 0) {
				listArrBalItmOut.add(inList.get(idx));
				saveSctnEndDt = inList.get(idx).getSctnEndDt();
				idx++;
			} else if (curDt.compareTo(inList.get(idx).getBalDt()) < 0) {
				// Add a new list entry by calculating a balance in the current section by the reference balance
				if (curDt.compareTo(saveSctnEndDt) >= 0) { // not in stored period
					ArrBalItmOut arrBalItmOut = new ArrBalItmOut();
					arrBalItmOut.setBalDt(curDt);

					arrBalItmOut.setBal(this.refBal.getDailyBalWithRefBalHistory(frDt, toDt, curDt));

					List<String> periodDt = calculateBalPeriod(curDt);
					arrBalItmOut.setSctnStartDt(periodDt.get(0));
					arrBalItmOut.setSctnEndDt(periodDt.get(1));

					listArrBalItmOut.add(arrBalItmOut);

					saveSctnEndDt = arrBalItmOut.getSctnEndDt();
				}
			} else if (curDt.compareTo(inList.get(idx).getBalDt()) > 0) {
				throw new BizApplicationException("AAPSTE0089", null);
			}

			curDt = _getDateCalculator().calculateDate(curDt, CCM01.ONE.intValue(), DtDscdEnum.DAY);
		}

		// After all input points are consumed, the remaining days up to toDt are filled by the
		// same per-section rule.
		while ((curDt.compareTo(toDt) < 0)) {
			// Add a new list entry by calculating a balance in the current section by the reference balance
			if (curDt.compareTo(saveSctnEndDt) >= 0) {
				ArrBalItmOut arrBalItmOut = new ArrBalItmOut();
				arrBalItmOut.setBalDt(curDt);

				arrBalItmOut.setBal(this.refBal.getDailyBalWithRefBalHistory(frDt, toDt, curDt));

				List<String> periodDt = calculateBalPeriod(curDt);
				arrBalItmOut.setSctnStartDt(periodDt.get(0));
				arrBalItmOut.setSctnEndDt(periodDt.get(1));

				listArrBalItmOut.add(arrBalItmOut);

				saveSctnEndDt = arrBalItmOut.getSctnEndDt();
			}

			curDt = _getDateCalculator().calculateDate(curDt, CCM01.ONE.intValue(), DtDscdEnum.DAY);
		}

		return listArrBalItmOut;
	}

	/**
	 * Called on the reference balance while another balance expands its history. For a date before
	 * balDt it caches getDailyBalHistory(frDt, toDt) once and returns the last point dated on or
	 * before baseDt, or zero if there is none. Example: points at day D (100) and D+4 (80) give
	 * 100 for D+2.
	 */
	public BigDecimal getDailyBalWithRefBalHistory(String frDt, String toDt, String baseDt) throws BizApplicationException {

		if (logger.isDebugEnabled()) {
			logger.debug("getDailyBalWithRefBalHistory is called. dailyBalHistoryList : {}, baseDt : {}", dailyBalHistoryList, baseDt);
		}

		if (!CCM01.YES.equalsIgnoreCase(balMgmtPIO.getDailyBalHstMgmtYn())) {
			throw new BizApplicationException("AAPSTE0095", new Object[] { this.getAmtTpCd(), this.getBalTpCd() });
		}

		BigDecimal dailyBal = BigDecimal.ZERO;

		if (isEqualToBalDate(baseDt)) {
			return balDtBal;
		}

		if (!isGreaterThanBalDate(baseDt)) {
			if (dailyBalHistoryList == null) {
				dailyBalHistoryList = getDailyBalHistory(frDt, toDt);
			}

			if (logger.isDebugEnabled()) {
				logger.debug("getDailyBalWithRefBalHistory is called. dailyBalHistoryList : {}", dailyBalHistoryList);
			}

			// A reference balance that itself refers to a further balance is rejected with
			// AAPSTE0025 rather than followed.
			if (this.referOtherBal()) {
				throw new BizApplicationException("AAPSTE0025", new Object[] { this.getBalTpCd() });
			} else {
				int i = dailyBalHistoryList.size();
				// Scanning runs from the newest point backwards, so the first point not after
				// baseDt is the one in effect.
				for (; i > 0; i--) {
					if (baseDt.compareTo(dailyBalHistoryList.get(i - 1).getBalDt()) >= 0) {
						dailyBal = dailyBalHistoryList.get(i - 1).getBal();
						break;
					}
				}
			}
		} else if (this.isExistInCurrentSection(baseDt)) {
			dailyBal = balDtBal;
		} else {
			// Past the current section end this balance would need its own reference, which is
			// rejected, so only zero is returned.
			if (this.referOtherBal()) {
				throw new BizApplicationException("AAPSTE0025", new Object[] { this.getBalTpCd() });
			} else {
				dailyBal = BigDecimal.ZERO;
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug("getDailyBalWithRefBalHistory is called. final dailyBal : {}", dailyBal);
		}

		return dailyBal;
	}

	/**
	 * Lowest before-change balance in the change history between frDt and toDt, returned with the
	 * date from which it applied.
	 */
	@BxmCategory(logicalName = "Get Minimum Balance")
	public BalDailyBalOut getMinimumBal(String frDt, String toDt) throws BizApplicationException {
		BalDailyBalOut out = new BalDailyBalOut();

		StArrLastBalChngHIO stArrLastBalChngHIO = new StArrLastBalChngHIO();
		_getCmnContext().setHeaderColumn(stArrLastBalChngHIO);
		stArrLastBalChngHIO.setArrId(arr.getArrId());
		stArrLastBalChngHIO.setAmtTpCd(amtTpDtlIO.getAmtTpCd());
		stArrLastBalChngHIO.setBalTpCd(balTpDtlIO.getBalTpCd());
		stArrLastBalChngHIO.setCrncyCd(this.crncyCd);

		stArrLastBalChngHIO = _getStArrLastBalChngHDso().selectMinBfChngBal(stArrLastBalChngHIO, frDt, toDt);

		out.setBal(stArrLastBalChngHIO.getBfChngBal());
		out.setBalDt(stArrLastBalChngHIO.getBfChngBalDt());

		return out;
	}

	/**
	 * Highest before-change balance in the change history between frDt and toDt, returned with the
	 * date from which it applied.
	 */
	@BxmCategory(logicalName = "Get Maximum Balance")
	public BalDailyBalOut getMaximumBal(String frDt, String toDt) throws BizApplicationException {
		BalDailyBalOut out = new BalDailyBalOut();

		StArrLastBalChngHIO stArrLastBalChngHIO = new StArrLastBalChngHIO();
		_getCmnContext().setHeaderColumn(stArrLastBalChngHIO);
		stArrLastBalChngHIO.setArrId(arr.getArrId());
		stArrLastBalChngHIO.setAmtTpCd(amtTpDtlIO.getAmtTpCd());
		stArrLastBalChngHIO.setBalTpCd(balTpDtlIO.getBalTpCd());
		stArrLastBalChngHIO.setCrncyCd(this.crncyCd);

		stArrLastBalChngHIO = _getStArrLastBalChngHDso().selectMaxBfChngBal(stArrLastBalChngHIO, frDt, toDt);

		out.setBal(stArrLastBalChngHIO.getBfChngBal());
		out.setBalDt(stArrLastBalChngHIO.getBfChngBalDt());

		return out;
	}

	/**
	 * Defaults: no partitions, negative balances skipped, positive kept, so only positive
	 * balance-days are summed.
	 */
	@Override
	@BxmCategory(logicalName = "Get Accumulated Amount")
	public BigDecimal getAccumulatedAmount(String startDt, String endDt) throws BizApplicationException {
		return getAccumulatedAmount(startDt, endDt, null, true, false).getAcmltdAmt();
	}

	@Override
	@BxmCategory(logicalName = "Get Accumulated Amount")
	public BigDecimal getAccumulatedAmount(String startDt, String endDt, boolean isMinusSkip) throws BizApplicationException {
		return getAccumulatedAmount(startDt, endDt, null, isMinusSkip, false).getAcmltdAmt();
	}

	@Override
	@BxmCategory(logicalName = "Get Accumulated Amount")
	public ArrBalAcmltAmtOut getAccumulatedAmount(String startDt, String endDt, List<BigDecimal> amtList)
			throws BizApplicationException {

		return getAccumulatedAmount(startDt, endDt, amtList, true, false);
	}

	@BxmCategory(logicalName = "Get Accumulated Amount")
	public ArrBalAcmltAmtOut getAccumulatedAmount(String startDt, String endDt, List<BigDecimal> amtList, boolean isMinusSkip)
			throws BizApplicationException {

		return getAccumulatedAmount(startDt, endDt, amtList, isMinusSkip, false);
	}

	/**
	 * Inverse flags: positive balances skipped and negative kept, giving the sum of negative
	 * balance-days.
	 */
	@Override
	public BigDecimal getAccumulatedMinusAmount(String startDt, String endDt) throws BizApplicationException {
		return getAccumulatedAmount(startDt, endDt, null, false, true).getAcmltdAmt();
	}

	/**
	 * Get the accumulated balance based on daily balance from start date to end date
	 * 
	 * @param startDt
	 *            - Start date
	 * @param endDt
	 *            - End date
	 * @param amtList
	 *            - List of partition amounts
	 * @param isMinusSkip
	 *            - skip accumulating negative balances
	 * @param isPlusSkip
	 *            - skip accumulating positive balances
	 * @return Accumulated balance
	 * @throws BizApplicationException
	 */
	@SuppressWarnings("unchecked")
	public ArrBalAcmltAmtOut getAccumulatedAmount(String startDt, String endDt, List<BigDecimal> amtList, boolean isMinusSkip,
			boolean isPlusSkip) throws BizApplicationException {

		boolean parttnYn = false;

		if (amtList != null && !amtList.isEmpty()) {
			parttnYn = true;
		}

		if (StringCoreUtils.isEmpty(startDt)) {
			throw new BizApplicationException("AAPCME0006", new Object[] { "@startDt" });
		}
		if (StringCoreUtils.isEmpty(endDt)) {
			throw new BizApplicationException("AAPCME0006", new Object[] { "@endDt" });
		}
		if (startDt.compareTo(endDt) > 0) {
			throw new BizApplicationException("AAPSTE0180", null);
		}

		int plusCnt = 0;
		int mnsCnt = 0;
		if (parttnYn == true) {
			// Partition boundaries must be strictly ascending (AAPSTE0181); the loop also counts
			// positive and negative boundaries, while zero counts as neither.
			for (int i = 0; i < amtList.size() - 1; i++) {
				if (amtList.get(i).compareTo(amtList.get(i + 1)) >= 0) {
					throw new BizApplicationException("AAPSTE0181", null);
				}
				if (amtList.get(i).compareTo(BigDecimal.ZERO) > 0) {
					plusCnt++;
				} else if (amtList.get(i).compareTo(BigDecimal.ZERO) < 0) {
					mnsCnt++;
				}
			}
			if (amtList.get(amtList.size() - 1).compareTo(BigDecimal.ZERO) > 0) {
				plusCnt++;
			} else if (amtList.get(amtList.size() - 1).compareTo(BigDecimal.ZERO) < 0) {
				mnsCnt++;
			}
		}
		// Boundaries must lie on one side of zero: [0, 100, 500] is accepted, [-100, 0, 100]
		// raises AAPSTE0182.
		if (plusCnt > 0 && mnsCnt > 0) {
			throw new BizApplicationException("AAPSTE0182", null);
		}

		ArrBalAcmltAmtOut out = new ArrBalAcmltAmtOut();

		out.setAcmltdAmt(BigDecimal.ZERO);
		out.setLowLmtAcmltdAmt(BigDecimal.ZERO);
		out.setOverUpLmtAcmltdAmt(BigDecimal.ZERO);
		// One band slot per adjacent boundary pair, so n boundaries give n-1 slots.
		if (parttnYn == true) {
			for (int i = 0; i < amtList.size() - 1; i++) {
				out.getAmtList().add(BigDecimal.ZERO);
			}
		}

		// When the whole range starts on or after balDt, only balDtBal applies, and it is added
		// only if the range lies inside the current section; otherwise the result stays zero.
		if (balDt.compareTo(startDt) <= 0) {
			if (sctnStartDt.compareTo(startDt) <= 0 && endDt.compareTo(sctnEndDt) < 0) {
				_calculateAccumulatedAmt(parttnYn, isMinusSkip, isPlusSkip, startDt, endDt, balDtBal, amtList, out);
			}
		} else {
			StArrDailyBalHIO inParam = new StArrDailyBalHIO();
			inParam.setInstCd(arr.getInstCd());
			inParam.setArrId(arr.getArrId());
			inParam.setAmtTpCd(amtTpDtlIO.getAmtTpCd());
			inParam.setBalTpCd(balTpDtlIO.getBalTpCd());
			inParam.setCrncyCd(crncyCd);

			List<StArrDailyBalHIO> outParams = _getStArrDailyBalHDso().selectList(inParam, startDt, endDt);

			// If the first stored row in the range, or balDt when there are none, starts after
			// startDt, the gap from startDt is covered by the previous stored daily balance. The
			// gap runs to that first row, or else to the earlier of endDt and balDt. With no
			// previous row, the gap adds nothing.
			if (startDt.compareTo(outParams != null && !outParams.isEmpty() ? outParams.get(0).getBalDt() : balDt) != 0) {
				inParam.setBalDt(startDt);

				StArrDailyBalHIO bfParam = _getStArrDailyBalHDso().selectPreviousBalDt(inParam);

				if (bfParam != null) {
					_calculateAccumulatedAmt(
							parttnYn,
							isMinusSkip,
							isPlusSkip,
							startDt,
							outParams != null && !outParams.isEmpty() ? outParams.get(0).getBalDt() : endDt.compareTo(balDt) < 0 ? endDt
									: balDt, bfParam.getDayClsgBal(), amtList, out);
				}
			}

			if (outParams != null && !outParams.isEmpty()) {
				// Each stored row's balance applies until the next row's date; rows are removed
				// from the front as they are consumed, so the loop leaves only the last one.
				while (outParams.size() > 1) {
					_calculateAccumulatedAmt(parttnYn, isMinusSkip, isPlusSkip, outParams.get(0).getBalDt(),
							outParams.get(1).getBalDt(), outParams.get(0).getDayClsgBal(), amtList, out);
					outParams.remove(0);
				}
				// The last stored row runs to endDt when endDt is on or before balDt; otherwise it
				// runs to balDt and balDtBal covers balDt to endDt. Any exception here is logged
				// and the sum so far is returned.
				try {
					if (!outParams.get(0).getBalDt().equals(endDt)) {
						if (endDt.compareTo(balDt) <= 0) {
							_calculateAccumulatedAmt(parttnYn, isMinusSkip, isPlusSkip, outParams.get(0).getBalDt(), endDt, outParams
									.get(0).getDayClsgBal(), amtList, out);
						} else {
							_calculateAccumulatedAmt(parttnYn, isMinusSkip, isPlusSkip, outParams.get(0).getBalDt(), balDt, outParams
									.get(0).getDayClsgBal(), amtList, out);
							_calculateAccumulatedAmt(parttnYn, isMinusSkip, isPlusSkip, balDt, endDt, balDtBal, amtList, out);
						}
					}
				} catch (Exception e) {
					logger.info("ERROR : {}", e);
				}
			} else if (balDt.compareTo(endDt) < 0) {
				_calculateAccumulatedAmt(parttnYn, isMinusSkip, isPlusSkip, balDt, endDt, balDtBal, amtList, out);
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug("getAccumulatedAmount is called. start date : {}, end date : {}", startDt, endDt);
			logger.debug("getAccumulatedAmount is called. arrBal : {} ", this.toString());
			logger.debug("getAccumulatedAmount is called. out : {} ", out.getFieldValues());
		}

		return out;
	}

	/**
	 * Summing-up method of accumulated amount
	 * 
	 * @param parttnYn
	 *            - Accumulation amount subdivision summation flag
	 * @param isMinusSkip
	 *            - skip accumulating negative balances
	 * @param isPlusSkip
	 *            - skip accumulating positive balances
	 * @param startDt
	 *            - Start date
	 * @param endDt
	 *            - End date
	 * @param bal
	 *            - Balance
	 * @param amtList
	 *            - List of partition amounts
	 * @param out
	 *            - Output field
	 */
	private void _calculateAccumulatedAmt(boolean parttnYn, boolean isMinusSkip, boolean isPlusSkip, String startDt, String endDt,
			BigDecimal bal, List<BigDecimal> amtList, ArrBalAcmltAmtOut out) {

		BigDecimal day = BigDecimal.ZERO;
		try {
			// A date that cannot be parsed leaves day at zero, so the span is dropped instead of
			// failing the whole calculation.
			day = _getDay(startDt, endDt);
		} catch (Exception e) {
			if (logger.isDebugEnabled()) {
				logger.debug("FORMATTING ERROR {}", e);
			}
		}

		// Zero days, including startDt not before endDt, skips the main sum and the partitions
		// alike.
		if (day.compareTo(BigDecimal.ZERO) == 0)
			return;

		// accumulate negative balances unless skipped, positive balances unless skipped
		if (!isMinusSkip && bal.compareTo(BigDecimal.ZERO) < 0 || !isPlusSkip && bal.compareTo(BigDecimal.ZERO) > 0) {
			out.setAcmltdAmt(out.getAcmltdAmt().add(bal.multiply(day)));
		}

		if (parttnYn == false)
			return;

		// A band is filled only when the balance has the same sign as the boundaries; the loop
		// stops at the first band whose sign differs.
		for (int i = 0; i < amtList.size() - 1; i++) {
			if (amtList.get(i + 1).compareTo(BigDecimal.ZERO) > 0/* 양수이면 */) {
				if (bal.compareTo(BigDecimal.ZERO) <= 0) {
					break;
				}
				if (amtList.get(i).compareTo(bal) < 0) {
					BigDecimal preAmt = out.getAmtList().get(i);
					BigDecimal addAmt = ((amtList.get(i + 1).compareTo(bal) < 0) ? amtList.get(i + 1) : bal).subtract(amtList.get(i))
							.multiply(day);
					out.getAmtList().set(i, preAmt.add(addAmt));
				}
			} else {
				if (bal.compareTo(BigDecimal.ZERO) >= 0) {
					break;
				}
				if (bal.compareTo(amtList.get(i + 1)) < 0) {
					BigDecimal preAmt = out.getAmtList().get(i);
					BigDecimal addAmt = ((amtList.get(i).compareTo(bal) > 0) ? amtList.get(i) : bal).subtract(amtList.get(i + 1)).multiply(
							day);
					out.getAmtList().set(i, preAmt.add(addAmt));
				}
			}
		}

		// Below-range sum for negative balances under the first boundary, e.g. boundaries [-500,
		// -100, 0], bal -700 and 2 days give (-700+500)*2=-400; a positive first boundary is
		// replaced by zero.
		if (bal.compareTo(BigDecimal.ZERO) < 0 && bal.compareTo(amtList.get(0)) < 0) {
			BigDecimal amt = out.getLowLmtAcmltdAmt().add(
					bal.subtract((amtList.get(0).compareTo(BigDecimal.ZERO) > 0) ? BigDecimal.ZERO : amtList.get(0)).multiply(day));
			out.setLowLmtAcmltdAmt(amt);
		}
		// Above-range sum for positive balances over the last boundary; a negative last boundary
		// is replaced by zero, so the whole balance counts.
		if (bal.compareTo(BigDecimal.ZERO) > 0 && bal.compareTo(amtList.get(amtList.size() - 1)) > 0) {
			BigDecimal amt = out.getOverUpLmtAcmltdAmt().add(
					bal.subtract(
							(amtList.get(amtList.size() - 1).compareTo(BigDecimal.ZERO) < 0) ? BigDecimal.ZERO : amtList.get(amtList
									.size() - 1)).multiply(day));
			out.setOverUpLmtAcmltdAmt(amt);
		}
	}

	/**
	 * When a posting date is after balDt, saves the balance held at balDt as that day's closing
	 * daily row before the new posting changes it. Postings on or before balDt, or balances
	 * without daily history management, write nothing.
	 */
	private void _registerDailyBalHistory(String updatebaseDt) throws BizApplicationException {
		if (logger.isDebugEnabled())
			logger.debug("HHH _createDailyBalHistory : updatebaseDt = {}", updatebaseDt);

		if (!CCM01.YES.equalsIgnoreCase(balMgmtPIO.getDailyBalHstMgmtYn())) {
			return;
		}

		if (isGreaterThanBalDate(updatebaseDt)) {
			StArrDailyBalHIO stArrDailyBalHIO = new StArrDailyBalHIO();
			_getCmnContext().setHeaderColumn(stArrDailyBalHIO);
			stArrDailyBalHIO.setArrId(arr.getArrId());
			stArrDailyBalHIO.setAmtTpCd(getAmtTpCd());
			stArrDailyBalHIO.setBalTpCd(getBalTpCd());
			stArrDailyBalHIO.setCrncyCd(getCrncyCd());
			stArrDailyBalHIO.setBalDt(getBalDt());
			stArrDailyBalHIO.setDayClsgBal(getBalDateBal());
			stArrDailyBalHIO.setAcctgDscd(getAcctgDscd());
			stArrDailyBalHIO.setAcctgItmCd(getAcctgItmCd());
			stArrDailyBalHIO.setSctnStartDt(getSctnStartDt());
			stArrDailyBalHIO.setSctnEndDt(getSctnEndDt());
			try {
				if (logger.isDebugEnabled())
					logger.debug("HHH _createDailyBalHistory : stArrDailyBalHIO = {}", stArrDailyBalHIO);

				_getStArrDailyBalHDso().insert(stArrDailyBalHIO);
			} catch (Exception e) {
				logger.info("ERROR : {}", e);
				throw e;
			}
		}
	}

	/**
	 * Closes the current section into period history once a posting reaches or passes its end. It
	 * needs a valid initialization cycle and a term-history way other than NONE. In CONSECUTIVELY
	 * mode it also writes a zero row for each whole section skipped up to the posting date.
	 */
	private void _registerPeriodBalHistory(String updatebaseDt) throws BizApplicationException {
		if (StringCoreUtils.isEmpty(balTpDtlIO.getBalInitzCyclCd())
				|| BalInitzCyclEnum.NONE.getValue().equals(balTpDtlIO.getBalInitzCyclCd())) {
			return;
		} else if (!BalInitzCyclEnum.isValid(balTpDtlIO.getBalInitzCyclCd())) {
			throw new BizApplicationException("AAPSTE0008", new Object[] { balTpDtlIO.getBalInitzCyclCd() });
		}

		if (StringCoreUtils.isEmpty(balMgmtPIO.getTrmHstMgmtWayCd())
				|| TrmHstMgmtWayEnum.NONE.getValue().equals(balMgmtPIO.getTrmHstMgmtWayCd())) {
			return;
		}

		// A posting still inside the current section does not close it.
		if (isEqualOrLessThanCurrentSection(updatebaseDt)) {
			return;
		}

		StArrPrdcBalHIO stArrPrdcBalHIO = new StArrPrdcBalHIO();
		_getCmnContext().setHeaderColumn(stArrPrdcBalHIO);
		stArrPrdcBalHIO.setArrId(arr.getArrId());
		stArrPrdcBalHIO.setAmtTpCd(getAmtTpCd());
		stArrPrdcBalHIO.setBalTpCd(getBalTpCd());
		stArrPrdcBalHIO.setCrncyCd(getCrncyCd());
		stArrPrdcBalHIO.setBalDt(getBalDt());
		stArrPrdcBalHIO.setSctnClsgBal(getBalDateBal());
		stArrPrdcBalHIO.setSctnStartDt(getSctnStartDt());
		stArrPrdcBalHIO.setSctnEndDt(getSctnEndDt());
		// The sequence number comes from selectMaxSeqNbr for the same key before each insert.
		stArrPrdcBalHIO.setSeqNbr(_getStArrPrdcBalHDso().selectMaxSeqNbr(stArrPrdcBalHIO));

		_getStArrPrdcBalHDso().insert(stArrPrdcBalHIO);

		// Only the CONSECUTIVELY way fills skipped sections; other ways stop after the closing
		// row.
		if (!TrmHstMgmtWayEnum.CONSECUTIVELY.getValue().equals(balMgmtPIO.getTrmHstMgmtWayCd())) {
			return;
		}

		// Fill the skipped sections up to the update base date with empty section balances
		DtDscdEnum dtDscdEnum = DtDscdEnum.getEnum(balTpDtlIO.getBalInitzCyclCd());
		String fromDate = _getDateCalculator().calculateDate(stArrPrdcBalHIO.getSctnStartDt(), CCM01.ONE.intValue(), dtDscdEnum);
		String toDate = _getDateCalculator().calculateDate(stArrPrdcBalHIO.getSctnEndDt(), CCM01.ONE.intValue(), dtDscdEnum);

		// Example, monthly: current section months M to M+1, posting in the section starting M+3;
		// rows are inserted for M+1 to M+2 and M+2 to M+3, and the loop stops when the end M+4
		// passes the posting date.
		while (toDate.compareTo(updatebaseDt) <= CCM01.ZERO.intValue()) {
			// The same record object is reused, so every field that differs per row is set again
			// on each pass.
			stArrPrdcBalHIO.setBalDt(CCM01.MIN_DATE);
			stArrPrdcBalHIO.setSctnClsgBal(BigDecimal.ZERO);
			stArrPrdcBalHIO.setSctnStartDt(fromDate);
			stArrPrdcBalHIO.setSctnEndDt(toDate);
			stArrPrdcBalHIO.setSeqNbr(_getStArrPrdcBalHDso().selectMaxSeqNbr(stArrPrdcBalHIO));

			_getStArrPrdcBalHDso().insert(stArrPrdcBalHIO);

			fromDate = _getDateCalculator().calculateDate(fromDate, CCM01.ONE.intValue(), dtDscdEnum);
			toDate = _getDateCalculator().calculateDate(toDate, CCM01.ONE.intValue(), dtDscdEnum);
		}
	}

	/**
	 * When the posting date is on or after the section end, opens a new section around
	 * updateBaseDt with a zero balance. isCreated then keeps the next modifyLastBal from writing a
	 * change-history row for that opening state.
	 */
	private void _initializeLastBal(String updateBaseDt, String txDt, int txSeqNbr) throws BizApplicationException {
		if (StringCoreUtils.isEmpty(balTpDtlIO.getBalInitzCyclCd())
				|| BalInitzCyclEnum.NONE.getValue().equals(balTpDtlIO.getBalInitzCyclCd())) {
			return;
		}

		if (isGreaterThanCurrentSection(updateBaseDt)) {
			List<String> periodDt = this.calculateBalPeriod(updateBaseDt);
			balDt = updateBaseDt;
			balDtBal = BigDecimal.ZERO;
			sctnStartDt = periodDt.get(0);
			sctnEndDt = periodDt.get(1);

			// lastBal is re-derived because the section and balDtBal have just changed.
			_setTodayBal();

			isCreated = true;
		}
	}

	/**
	 * Initialize current balance
	 * 
	 * @param updateBaseDt
	 * @param txDt
	 * @param txSeqNbr
	 * @param balAmt
	 * @throws BizApplicationException
	 */
	protected void initializeLastBal(String updateBaseDt, String txDt, int txSeqNbr, BigDecimal balAmt) throws BizApplicationException {
		if (StringCoreUtils.isEmpty(balTpDtlIO.getBalInitzCyclCd())
				|| BalInitzCyclEnum.NONE.getValue().equals(balTpDtlIO.getBalInitzCyclCd())) {
			return;
		}

		isCreated = true;
		List<String> periodDt = calculateBalPeriod(updateBaseDt);
		this.modifyLastBal(updateBaseDt, balAmt, periodDt.get(0), periodDt.get(1), txDt, txSeqNbr);
	}

	/**
	 * Decides whether an entry affects this balance. A configured deposit/withdrawal code must
	 * match the entry's code. Then, if a judgment method is configured, it is looked up
	 * reflectively on a bean and its Boolean result is returned. With neither configured the
	 * answer is true.
	 */
	private boolean _isBalanceChangeable(ArrTxCoreImpl arrTx, EntryIn entry) throws BizApplicationException {

		if (!StringCoreUtils.isEmpty(balTpDtlIO.getBalUpdtDpstWhdrwlDscd())
				&& !balTpDtlIO.getBalUpdtDpstWhdrwlDscd().equals(entry.getDpstWhdrwlDscd())) {
			if (logger.isDebugEnabled()) {
				logger.debug("HHH _isBalanceChangeable - false");
				logger.debug("HHH _isBalanceChangeable : this.balTpDtlIO.getBalUpdtDpstWhdrwlDscd() = {}",
						balTpDtlIO.getBalUpdtDpstWhdrwlDscd());
				logger.debug("HHH _isBalanceChangeable : entry.getDpstWhdrwlDscd() = {}", entry.getDpstWhdrwlDscd());
				logger.debug("HHH _isBalanceChangeable : this.balTpDtlIO.getUpdtJdgmntMthdNm() = {}", balTpDtlIO.getUpdtJdgmntMthdNm());
			}
			return false;
		}

		if (!StringCoreUtils.isEmpty(balTpDtlIO.getUpdtJdgmntMthdNm())) {

			// The judgement method is configured as "beanName.methodName"
			StringTokenizer stringTokenizer = new StringTokenizer(balTpDtlIO.getUpdtJdgmntMthdNm(), ".");
			String classNm = stringTokenizer.nextToken();
			String methodNm = stringTokenizer.nextToken();

			try {
				// getMethod matches declared parameter types exactly, so the judgment method must
				// declare the runtime classes of entry and balMgmtPIO, plus ArrTxCore and
				// ArrBalCore, in this order.
				Class[] parameterTypes = { entry.getClass(), ArrTxCore.class, balMgmtPIO.getClass(), ArrBalCore.class };
				Object[] arguments = { entry, arrTx, balMgmtPIO, this };

				Method method = null;
				method = CbbApplicationContext.getBean(classNm).getClass().getMethod(methodNm, parameterTypes);
				return (Boolean) method.invoke(CbbApplicationContext.getBean(classNm), arguments);

			} catch (Exception e) {
				logger.info("ERROR : {}", e);
				throw new BizApplicationException("AAPSTE0011", new Object[] { classNm + "." + methodNm });
			}
		}
		return true;
	}

	/**
	 * Loads the balance of the referenced type with the same arrangement, amount type and
	 * currency; it runs only when referOtherBal() is true, otherwise refBal keeps its value.
	 */
	private void _getReferenceBal() throws BizApplicationException {
		if (this.referOtherBal()) {
			refBal = (ArrBalCoreImpl) _getArrBalMngrImpl().getArrBalCore(arr, amtTpDtlIO.getAmtTpCd(), balTpDtlIO.getRefBalTpCd(), crncyCd);
		}
	}

	/**
	 * Modify the current balance by the given base date and amount
	 * 
	 * @param arrBalIn
	 * @throws BizApplicationException
	 */
	@Override
	public void modifyLastBal(ArrBalIn arrBalIn) throws BizApplicationException {
		if (logger.isDebugEnabled())
			logger.debug("HHH updateLastBal1");

		if (!StringCoreUtils.isEmpty(arrBalIn.getTxDt())) {
			_registerLastBalHistory(arrBalIn.getTxDt(), arrBalIn.getTxSeqNbr());
		}

		this.balDt = arrBalIn.getBaseDt();
		this.balDtBal = arrBalIn.getAmt();

		_setTodayBal();

		if (isNew) {
			_registerLastBal();
			isNew = false;
		} else {
			_modifyLastBal();
		}
	}

	/**
	 * Modify the current balance of the balance type arrangement
	 * 
	 * @param inLastBal
	 *            - Current balance
	 * @throws BizApplicationException
	 */
	protected void modifyLastBal(String inBalDt, BigDecimal inLastBal, String inSctnStartDt, String inSctnEndDt, String txDt,
			int txSeqNbr) throws BizApplicationException {
		if (logger.isDebugEnabled())
			logger.debug("HHH updateLastBal2");

		_registerLastBalHistory(txDt, txSeqNbr);

		balDt = inBalDt;
		balDtBal = inLastBal;
		sctnStartDt = inSctnStartDt;
		sctnEndDt = inSctnEndDt;

		_setTodayBal();

		if (isNew) {
			_registerLastBal();
			isNew = false;
		} else {
			_modifyLastBal();
		}
	}

	/**
	 * Modify the current balance of the balance type arrangement
	 * 
	 * @param inLastBal
	 *            - Current balance
	 * @throws BizApplicationException
	 */
	@Override
	public void modifyLastBal(String inBalDt, BigDecimal inLastBal) throws BizApplicationException {
		if (logger.isDebugEnabled())
			logger.debug("HHH updateLastBal2");

		List<String> periodDt = this.calculateBalPeriod(inBalDt);
		this.balDt = inBalDt;
		this.balDtBal = inLastBal;
		this.sctnStartDt = periodDt.get(0);
		this.sctnEndDt = periodDt.get(1);

		_setTodayBal();

		if (isNew) {
			_registerLastBal();
			isNew = false;
		} else {
			_modifyLastBal();
		}
	}

	/**
	 * Calculates the balance period based on the date type specified in the reference date.
	 * 
	 * @param baseDt
	 *            - Reference date
	 * @return Balance period
	 */
	@Override
	@BxmCategory(logicalName = "Calculate Balance for a period")
	public List<String> calculateBalPeriod(String baseDt) throws BizApplicationException {
		Calendar cal = Calendar.getInstance();
		DateFormat df = new SimpleDateFormat("yyyyMMdd");
		Date periodBaseDt = null;
		String frDt = null;
		String toDt = null;
		try {
			periodBaseDt = df.parse(baseDt);
		} catch (ParseException e) {
			throw new BizApplicationException("AAPCME0001", new Object[] { baseDt });
		}

		// Without a cycle the section spans MIN_DATE to MAX_DATE; later branches overwrite these
		// only when a matching cycle code is found.
		if (StringCoreUtils.isEmpty(balTpDtlIO.getBalInitzCyclCd())
				|| balTpDtlIO.getBalInitzCyclCd().equals(BalInitzCyclEnum.NONE.getValue())) {
			frDt = CCM01.MIN_DATE;
			toDt = CCM01.MAX_DATE;
		}

		cal.clear();
		cal.setTime(periodBaseDt);
		if (balTpDtlIO.getBalInitzBaseDayDscd().equals(BalInitzBaseDayDscdEnum.CALENDAR.getValue())) {
			if (balTpDtlIO.getBalInitzCyclCd().equals(BalInitzCyclEnum.DAILY.getValue())) {
				frDt = df.format(periodBaseDt);

				cal.add(Calendar.DATE, 1);
				toDt = df.format(cal.getTime());
			}
			if (balTpDtlIO.getBalInitzCyclCd().equals(BalInitzCyclEnum.WEEKLY.getValue())) {
				cal.set(Calendar.DAY_OF_WEEK, 1);
				frDt = df.format(cal.getTime());

				cal.add(Calendar.WEEK_OF_YEAR, 1);
				toDt = df.format(cal.getTime());
			}
			if (balTpDtlIO.getBalInitzCyclCd().equals(BalInitzCyclEnum.MONTHLY.getValue())) {
				cal.set(Calendar.DAY_OF_MONTH, 1);
				frDt = df.format(cal.getTime());

				cal.add(Calendar.MONTH, 1);
				toDt = df.format(cal.getTime());
			}
			if (balTpDtlIO.getBalInitzCyclCd().equals(BalInitzCyclEnum.YEARLY.getValue())) {
				cal.set(Calendar.DAY_OF_YEAR, 1);
				frDt = df.format(cal.getTime());

				cal.add(Calendar.YEAR, 1);
				toDt = df.format(cal.getTime());
			}
			if (balTpDtlIO.getBalInitzCyclCd().equals(BalInitzCyclEnum.QUARTERLY.getValue())) {
				// Quarter start: month index 7 (August) gives 7/3=2, so the start is month index 6
				// (July) and the end three months later.
				int mm = cal.get(Calendar.MONTH) / 3;
				cal.set(Calendar.MONTH, mm * 3);
				cal.set(Calendar.DAY_OF_MONTH, 1);
				frDt = df.format(cal.getTime());

				cal.add(Calendar.MONTH, 3);
				toDt = df.format(cal.getTime());
			}
		}

		if (balTpDtlIO.getBalInitzBaseDayDscd().equals(BalInitzBaseDayDscdEnum.OPENDT.getValue())) {
			Calendar calArrOpnDt = Calendar.getInstance();
			calArrOpnDt.clear();
			try {
				calArrOpnDt.setTime(df.parse(arr.getArrOpnDt()));
			} catch (ParseException e) {
				throw new BizApplicationException("AAPCME0001", new Object[] { arr.getArrOpnDt() });
			}

			// Example: opened on the 15th, base date on the 10th, so the section runs from the
			// 15th of the previous month to the 15th of this month. Setting month minus one in
			// January relies on lenient Calendar rolling to the previous December.
			if (balTpDtlIO.getBalInitzCyclCd().equals(BalInitzCyclEnum.MONTHLY.getValue())) {
				if (cal.get(Calendar.DAY_OF_MONTH) < calArrOpnDt.get(Calendar.DAY_OF_MONTH)) {
					cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) - 1);
				}
				cal.set(Calendar.DAY_OF_MONTH, calArrOpnDt.get(Calendar.DAY_OF_MONTH));
				frDt = df.format(cal.getTime());

				cal.add(Calendar.MONTH, 1);
				toDt = df.format(cal.getTime());
			}
			if (balTpDtlIO.getBalInitzCyclCd().equals(BalInitzCyclEnum.YEARLY.getValue())) {
				// The year steps back when the base date falls before the opening anniversary in
				// its year.
				if (cal.get(Calendar.MONTH) < calArrOpnDt.get(Calendar.MONTH)
						|| (cal.get(Calendar.MONTH) == calArrOpnDt.get(Calendar.MONTH) && cal.get(Calendar.DAY_OF_MONTH) < calArrOpnDt
								.get(Calendar.DAY_OF_MONTH)))
					cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) - 1);
				cal.set(Calendar.MONTH, calArrOpnDt.get(Calendar.MONTH));
				cal.set(Calendar.DAY_OF_MONTH, calArrOpnDt.get(Calendar.DAY_OF_MONTH));
				frDt = df.format(cal.getTime());

				cal.add(Calendar.YEAR, 1);
				toDt = df.format(cal.getTime());
			}
		}

		// A basis and cycle pair that sets no bounds, such as OPENDT with DAILY, raises
		// AAPCME0001.
		if (frDt == null || toDt == null) {
			throw new BizApplicationException("AAPCME0001", new Object[] { baseDt });
		}

		List<String> returnDt = new ArrayList<String>();
		returnDt.add(frDt);
		returnDt.add(toDt);

		return returnDt;
	}

	@Override
	public BigDecimal getBalDateBal() {
		return this.balDtBal;
	}

	/**
	 * Get current balance
	 * 
	 * @param arrId
	 * @param inAmtTpCd
	 * @param inBalTpCd
	 * @param inCrncyCd
	 * @param isLockMode
	 * @param updateBaseDt
	 * @throws BizApplicationException
	 */
	private void _getLastBal(String arrId, String inAmtTpCd, String inBalTpCd, String inCrncyCd, boolean isLockMode, String updateBaseDt)
			throws BizApplicationException {
		if (logger.isDebugEnabled())
			logger.debug("HHH _getLastBal = {}", updateBaseDt);
		// Marked enabled before the read, so a failure below still leaves later getArrBal calls
		// returning early.
		this.isEnabled = true;

		StArrLastBalMIO stArrLastBalMIO = new StArrLastBalMIO();
		_getCmnContext().setHeaderColumn(stArrLastBalMIO);
		stArrLastBalMIO.setArrId(arrId);
		stArrLastBalMIO.setAmtTpCd(inAmtTpCd);
		stArrLastBalMIO.setBalTpCd(inBalTpCd);
		stArrLastBalMIO.setCrncyCd(inCrncyCd);

		StArrLastBalMIO out;
		if (isLockMode) {
			out = _getStArrLastBalMDso().selectWithLock(stArrLastBalMIO);
		} else {
			out = _getStArrLastBalMDso().select(stArrLastBalMIO);
		}

		if (out != null) {
			stArrLastBalMIO = out;
			this.isCreated = false;
			if (logger.isDebugEnabled())
				logger.debug("HHH _getLastBal1 = {}", stArrLastBalMIO.toString());
		} else {
			stArrLastBalMIO.setLastBal(BigDecimal.ZERO);
			stArrLastBalMIO.setBalDt(updateBaseDt);
			List<String> periodDt = this.calculateBalPeriod(updateBaseDt);

			stArrLastBalMIO.setSctnStartDt(periodDt.get(0));
			stArrLastBalMIO.setSctnEndDt(periodDt.get(1));
			if (isLockMode) {
				this.isNew = true;
			}
			this.isCreated = true;
			if (logger.isDebugEnabled())
				logger.debug("HHH _getLastBal2 = {}", stArrLastBalMIO.toString());
		}

		// For a missing row the accounting codes stay null, since only key, balance and section
		// fields were set.
		this.balDtBal = stArrLastBalMIO.getLastBal();
		this.balDt = stArrLastBalMIO.getBalDt();
		this.sctnStartDt = stArrLastBalMIO.getSctnStartDt();
		this.sctnEndDt = stArrLastBalMIO.getSctnEndDt();
		this.acctgDscd = stArrLastBalMIO.getAcctgDscd();
		this.acctgItmCd = stArrLastBalMIO.getAcctgItmCd();

		// The reference balance must be loaded before _setTodayBal, which may read
		// refBal.getLastBal().
		_getReferenceBal();

		_setTodayBal();
		_isBalAvailable();
	}

	/**
	 * Validate whether balance is available at current transaction date.
	 * 
	 * @throws BizApplicationException
	 */
	private void _isBalAvailable() throws BizApplicationException {
		if (balDt != null) {
			if (_getCmnContext().getTxDate().compareTo(balDt) < 0) {
				throw new BizApplicationException("AAPARE0096", new Object[] { balDt,
						arr.getAcctNbr() == null ? arr.getArrId() : arr.getAcctNbr() });
			}
		}

	}

	/**
	 * Set latest current balance.
	 */
	private void _setTodayBal() throws BizApplicationException {
		if (DepositDateHistoryManagementWayCodeEnum.BASED_ON_EFCTV_DT.getValue().equals(
				this.getBalMgmtP().getDpstDtHstMgmtWayCd())) {
			BigDecimal efctvBal = new BigDecimal(CCM01.ZERO.intValue());
			StArrXtnDailyBalHIO arrXtnDailyBalHIO = new StArrXtnDailyBalHIO();
			arrXtnDailyBalHIO.setInstCd(_getCmnContext().getInstCode());
			arrXtnDailyBalHIO.setArrId(arr.getArrId());
			arrXtnDailyBalHIO.setAmtTpCd(getBalMgmtP().getAmtTpCd());
			arrXtnDailyBalHIO.setBalTpCd(getBalMgmtP().getBalTpCd());
			arrXtnDailyBalHIO.setCrncyCd(this.crncyCd);

			List<StArrXtnDailyBalHIO> arrXtnDailyBalList = _getStArrXtnDailyBalHDso().selectList(arrXtnDailyBalHIO,
					_getCmnContext().getTxDate(), CCM01.MAX_DATE);

			for (StArrXtnDailyBalHIO xtnDailyBal : arrXtnDailyBalList) {
				efctvBal = efctvBal.add(xtnDailyBal.getLastBal());
			}
			this.lastBal = efctvBal;
		} else if (isGreaterThanCurrentSection(_getCmnContext().getTxDate())) {
			if (referOtherBal()) {
				lastBal = refBal.getLastBal();
			} else {
				lastBal = BigDecimal.ZERO;
			}
		} else {
			lastBal = balDtBal;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore#referOtherBal()
	 */
	@Override
	public boolean referOtherBal() {
		if (StringCoreUtils.isEmpty(balTpDtlIO.getRefBalTpCd())) {
			return false;
		}

		return true;
	}

	/**
	 * Checks run in a fixed order (arrangement, amount type, balance type, currency), and only the
	 * first failure is reported.
	 */
	private void _checkInput(ArrRealCore arr, String inAmtTpCd, String inBalTpCd, String inCrncyCd) throws BizApplicationException {

		if (arr == null) {
			throw new BizApplicationException("AAPARE0007", null);
		} else if (StringCoreUtils.isEmpty(inAmtTpCd)) {
			throw new BizApplicationException("AAPCME0006", new Object[] { "@amtTpCd" });
		} else if (StringCoreUtils.isEmpty(inBalTpCd)) {
			throw new BizApplicationException("AAPCME0006", new Object[] { "@balTpCd" });
		} else if (StringCoreUtils.isEmpty(inCrncyCd)) {
			throw new BizApplicationException("AAPCME0006", new Object[] { "@crncyCd" });
		}
	}

	/**
	 * Creating Historical Current Balance
	 * 
	 * @param txDt
	 * @param txSeqNbr
	 * @throws BizApplicationException
	 */
	private void _registerLastBalHistory(String txDt, int txSeqNbr) throws BizApplicationException {
		if (isCreated()) {
			return;
		}

		StArrLastBalChngHIO stArrLastBalChngHIO = new StArrLastBalChngHIO();
		_getCmnContext().setHeaderColumn(stArrLastBalChngHIO);
		stArrLastBalChngHIO.setArrId(arr.getArrId());
		stArrLastBalChngHIO.setAmtTpCd(this.amtTpDtlIO.getAmtTpCd());
		stArrLastBalChngHIO.setBalTpCd(this.balTpDtlIO.getBalTpCd());
		stArrLastBalChngHIO.setCrncyCd(this.crncyCd);
		stArrLastBalChngHIO.setTxDt(txDt);
		stArrLastBalChngHIO.setTxSeqNbr(txSeqNbr);
		stArrLastBalChngHIO.setBfChngBalDt(this.balDt);
		stArrLastBalChngHIO.setBfChngBal(this.balDtBal);
		stArrLastBalChngHIO.setBfChngSctnStartDt(this.sctnStartDt);
		stArrLastBalChngHIO.setBfChngSctnEndDt(this.sctnEndDt);

		_getStArrLastBalChngHDso().insert(stArrLastBalChngHIO);
	}

	/**
	 * Writes a change-history row from a period-history record instead of this object's state;
	 * unlike the private variant it does not check isCreated.
	 */
	@Override
	public void registerLastBalHistory(String txDt, int txSeqNbr, StArrPrdcBalHIO stArrPrdcBalHIO) throws BizApplicationException {
		StArrLastBalChngHIO stArrLastBalChngHIO = new StArrLastBalChngHIO();
		_getCmnContext().setHeaderColumn(stArrLastBalChngHIO);
		stArrLastBalChngHIO.setArrId(stArrPrdcBalHIO.getArrId());
		stArrLastBalChngHIO.setAmtTpCd(stArrPrdcBalHIO.getAmtTpCd());
		stArrLastBalChngHIO.setBalTpCd(stArrPrdcBalHIO.getBalTpCd());
		stArrLastBalChngHIO.setCrncyCd(stArrPrdcBalHIO.getCrncyCd());
		stArrLastBalChngHIO.setTxDt(txDt);
		stArrLastBalChngHIO.setTxSeqNbr(txSeqNbr);
		stArrLastBalChngHIO.setBfChngBalDt(stArrPrdcBalHIO.getBalDt());
		stArrLastBalChngHIO.setBfChngBal(stArrPrdcBalHIO.getSctnClsgBal());
		stArrLastBalChngHIO.setBfChngSctnStartDt(stArrPrdcBalHIO.getSctnStartDt());
		stArrLastBalChngHIO.setBfChngSctnEndDt(stArrPrdcBalHIO.getSctnEndDt());

		_getStArrLastBalChngHDso().insert(stArrLastBalChngHIO);
	}

	/**
	 * Modify the Current Balance
	 * 
	 * @throws BizApplicationException
	 */
	private void _modifyLastBal() throws BizApplicationException {
		if (logger.isDebugEnabled())
			logger.debug("HHH _updateLastBal ");

		StArrLastBalMIO stArrLastBalMIO = new StArrLastBalMIO();
		_getCmnContext().setHeaderColumn(stArrLastBalMIO);
		stArrLastBalMIO.setArrId(arr.getArrId());
		stArrLastBalMIO.setAmtTpCd(amtTpDtlIO.getAmtTpCd());
		stArrLastBalMIO.setBalTpCd(balTpDtlIO.getBalTpCd());
		stArrLastBalMIO.setCrncyCd(crncyCd);
		stArrLastBalMIO.setBalDt(balDt);
		stArrLastBalMIO.setLastBal(balDtBal);
		stArrLastBalMIO.setSctnStartDt(sctnStartDt);
		stArrLastBalMIO.setSctnEndDt(sctnEndDt);

		_getStArrLastBalMDso().update(stArrLastBalMIO);
	}

	/**
	 * Insert Current Balance
	 * 
	 * @throws BizApplicationException
	 */
	private void _registerLastBal() throws BizApplicationException {
		if (logger.isDebugEnabled())
			logger.debug("HHH _insertLastBal ");

		StArrLastBalMIO stArrLastBalMIO = new StArrLastBalMIO();
		_getCmnContext().setHeaderColumn(stArrLastBalMIO);
		stArrLastBalMIO.setArrId(arr.getArrId());
		stArrLastBalMIO.setAmtTpCd(amtTpDtlIO.getAmtTpCd());
		stArrLastBalMIO.setBalTpCd(balTpDtlIO.getBalTpCd());
		stArrLastBalMIO.setCrncyCd(crncyCd);
		stArrLastBalMIO.setBalDt(balDt);
		stArrLastBalMIO.setLastBal(balDtBal);
		stArrLastBalMIO.setSctnStartDt(sctnStartDt);
		stArrLastBalMIO.setSctnEndDt(sctnEndDt);

		_getStArrLastBalMDso().insert(stArrLastBalMIO);
	}

	/**
	 * Day count between two yyyyMMdd strings as a BigDecimal so it can multiply a balance
	 * directly; a ParseException reaches _calculateAccumulatedAmt, which treats the span as zero
	 * days.
	 */
	private BigDecimal _getDay(String fr, String to) throws ParseException {
		BigDecimal day = BigDecimal.ZERO;

		// Zero days when the start date is not before the end date
		if (fr.compareTo(to) < 0) {
			day = new BigDecimal(DateCoreUtils.getPeriodBetween(fr, to));
		}

		return day;
	}

	/**
	 * Used in debug logging; it dereferences the amount and balance types directly, so it works
	 * only after the object has been loaded.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("\n[").append("galralia.corebanking.settlement.arrangementbalance.business.ArrBalImpl:\n");
		sb.append("\tamtTpCd: ").append(amtTpDtlIO.getAmtTpCd());
		sb.append("\tbalTpCd: ").append(balTpDtlIO.getBalTpCd());
		sb.append("\tcrncyCd: ").append(crncyCd == null ? "null" : getCrncyCd());
		sb.append("\tlastBal: ").append(lastBal == null ? "null" : getLastBal());
		sb.append("\tbalDtBal: ").append(balDtBal == null ? "null" : getBalDateBal());
		sb.append("\tbalDt: ").append(balDt == null ? "null" : getBalDt());
		sb.append("\tsctnStartDt: ").append(sctnStartDt == null ? "null" : getSctnStartDt());
		sb.append("\tsctnEndDt: ").append(sctnEndDt == null ? "null" : getSctnEndDt());
		sb.append("\tisEnabled(): ").append(this.isEnabled());
		sb.append("\tisCreated(): ").append(this.isCreated());

		sb.append("\tarr: ").append(this.arr == null ? "null" : this.arr.toString());
		sb.append("\tbalTpParam: ").append(balTpDtlIO.toString());

		sb.append("\tacctgDscd: ").append(acctgDscd == null ? "null" : getAcctgDscd());
		sb.append("\tacctgItmCd: ").append(acctgItmCd == null ? "null" : getAcctgItmCd());

		return sb.toString();
	}

	/**
	 * Loaded once per object; a later call with a different code keeps the first amount type.
	 */
	private void _getAmountType(String amtTpCd) throws BizApplicationException {
		if (this.amtTpDtlIO == null) {
			amtTpDtlIO = _getAmtTp().getAmountType(amtTpCd);
		}
	}

	private void _getBalType(String balTpCd) throws BizApplicationException {
		if (this.balTpDtlIO == null) {
			balTpDtlIO = _getBalTp().getBalType(balTpCd);
		}
	}

	/**
	 * Looks up the parameter by the arrangement's business, product type, template and product
	 * codes plus the amount and balance types; no match raises AAPSTE0028.
	 */
	private void _getBalMgmtP(ArrRealCore arr, String inAmtTpCd, String inBalTpCd) throws BizApplicationException {
		if (balMgmtPIO == null) {
			balMgmtPIO = _getBalMgmtP().getBalMgmtP(arr.getBizDscd(), arr.getPdTpCd(), arr.getPdTmpltCd(), arr.getPdCd(), inAmtTpCd,
					inBalTpCd);

			if (balMgmtPIO == null) {
				throw new BizApplicationException("AAPSTE0028", new Object[] { arr.getPdCd(), inAmtTpCd, inBalTpCd });
			}
		}
	}

	@Override
	public BalMgmtPIO getBalMgmtP() {
		return balMgmtPIO;
	}

	/**
	 * These comparisons are correct only because every date is a fixed-width yyyyMMdd string, so
	 * lexical order equals date order.
	 */
	@Override
	public boolean isEqualToBalDate(final String baseDt) {
		return baseDt.compareTo(balDt) == CCM01.ZERO.intValue();
	}

	@Override
	public boolean isGreaterThanBalDate(final String baseDt) {
		return baseDt.compareTo(balDt) > CCM01.ZERO.intValue();
	}

	@Override
	public boolean isEqualOrGreaterThanBalDate(final String baseDt) {
		return baseDt.compareTo(balDt) >= CCM01.ZERO.intValue();
	}

	@Override
	public boolean isEqualOrLessThanBalDate(final String baseDt) {
		return baseDt.compareTo(balDt) <= CCM01.ZERO.intValue();
	}

	@Override
	public boolean isLessThanBalDate(final String baseDt) {
		return baseDt.compareTo(balDt) < CCM01.ZERO.intValue();
	}

	/**
	 * Despite the name, true on or after sctnEndDt, since the section end is exclusive.
	 */
	@Override
	public boolean isGreaterThanCurrentSection(final String baseDt) {
		return baseDt.compareTo(sctnEndDt) >= CCM01.ZERO.intValue();
	}

	/**
	 * True for any date before sctnEndDt, including dates before the section start.
	 */
	@Override
	public boolean isEqualOrLessThanCurrentSection(final String baseDt) {
		return baseDt.compareTo(sctnEndDt) < CCM01.ZERO.intValue();
	}

	@Override
	public boolean isLessThanCurrentSection(final String baseDt) {
		return baseDt.compareTo(sctnStartDt) < CCM01.ZERO.intValue();
	}

	@Override
	public boolean isExistInCurrentSection(final String baseDt) {
		return baseDt.compareTo(sctnStartDt) >= CCM01.ZERO.intValue() && baseDt.compareTo(sctnEndDt) < CCM01.ZERO.intValue();
	}

	/**
	 * Each accessor below fetches its bean from CbbApplicationContext on first use and caches it
	 * in the matching field.
	 */
	private StArrLastBalMDso _getStArrLastBalMDso() {
		if (stArrLastBalMDso == null) {
			stArrLastBalMDso = CbbApplicationContext.getBean(StArrLastBalMDso.class, stArrLastBalMDso);
		}
		return stArrLastBalMDso;
	}

	private StArrXtnDailyBalHDso _getStArrXtnDailyBalHDso() {
		if (stArrXtnDailyBalHDso == null) {
			stArrXtnDailyBalHDso = CbbApplicationContext.getBean(StArrXtnDailyBalHDso.class, stArrXtnDailyBalHDso);
		}
		return stArrXtnDailyBalHDso;
	}

	private StArrDailyBalHDso _getStArrDailyBalHDso() {
		if (stArrDailyBalHDso == null) {
			stArrDailyBalHDso = CbbApplicationContext.getBean(StArrDailyBalHDso.class, stArrDailyBalHDso);
		}
		return stArrDailyBalHDso;
	}

	private StArrPrdcBalHDso _getStArrPrdcBalHDso() {
		if (stArrPrdcBalHDso == null) {
			stArrPrdcBalHDso = CbbApplicationContext.getBean(StArrPrdcBalHDso.class, stArrPrdcBalHDso);
		}
		return stArrPrdcBalHDso;
	}

	private StArrLastBalChngHDso _getStArrLastBalChngHDso() {
		if (stArrLastBalChngHDso == null) {
			stArrLastBalChngHDso = CbbApplicationContext.getBean(StArrLastBalChngHDso.class, stArrLastBalChngHDso);
		}
		return stArrLastBalChngHDso;
	}

	private CmnContextCore _getCmnContext() {
		if (cmnContext == null) {
			cmnContext = CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
		}
		return cmnContext;
	}

	private ArrBalCoreMngrImpl _getArrBalMngrImpl() {
		if (arrBalMngr == null) {
			arrBalMngr = CbbApplicationContext.getBean(ArrBalCoreMngrImpl.class, arrBalMngr);
		}
		return arrBalMngr;
	}

	private BalMgmtPCoreImpl _getBalMgmtP() {
		if (balMgmtP == null) {
			balMgmtP = CbbApplicationContext.getBean(BalMgmtPCoreImpl.class, balMgmtP);
		}
		return balMgmtP;
	}

	private DateCalculatorCore _getDateCalculator() {
		if (dateCalculator == null) {
			dateCalculator = CbbApplicationContext.getBean(DateCalculatorCore.class, dateCalculator);
		}
		return dateCalculator;
	}

	private AmtTpCoreImpl _getAmtTp() {
		if (amtTp == null) {
			amtTp = CbbApplicationContext.getBean(AmtTpCoreImpl.class, amtTp);
		}
		return amtTp;
	}

	private BalTpCoreImpl _getBalTp() {
		if (balTp == null) {
			balTp = CbbApplicationContext.getBean(BalTpCoreImpl.class, balTp);
		}
		return balTp;
	}
}
