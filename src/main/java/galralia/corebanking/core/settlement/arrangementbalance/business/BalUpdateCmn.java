/*
 * Applies one transaction entry to an arrangement balance and its stored daily and period history
 * rows, in one of three modes: normal add/subtract, keep-the-minimum, or keep-the-maximum.
 * calculateEntryAmount turns an entry into a signed amount. checkInput or
 * checkInputForMaximumMinimum validate the balance before an update. modifyBalanceForMaximum and
 * modifyBalanceForMinimum choose where the minimum or maximum must be written, based on where the
 * base date falls relative to the balance date and the current section. The daily and period
 * history updaters read rows through the two DSOs, then insert or update them. Collaborating beans
 * are looked up lazily on first use and cached in fields.
 */
package galralia.corebanking.core.settlement.arrangementbalance.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.DateCalculatorCore;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.DtDscdEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StArrDailyBalHIO;
import galralia.corebanking.core.settlement.arrangementbalance.dso.StArrDailyBalHDso;
import galralia.corebanking.core.settlement.arrangementbalance.dso.StArrPrdcBalHDso;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrBalIn;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.BalMgmtPIO;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.BalUpdtIn;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.StArrPrdcBalHIO;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.EntryIn;
import galralia.corebanking.core.settlement.enums.ArrTxXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.enums.BalTpCoreEnum;
import galralia.corebanking.core.settlement.enums.BalTpDscdEnum;
import galralia.corebanking.core.settlement.enums.BalUpdtWayEnum;
import galralia.corebanking.core.settlement.enums.DpstWhdrwlEnum;
import galralia.corebanking.core.settlement.enums.TrmHstMgmtWayEnum;
import galralia.corebanking.core.settlement.enums.TxStsCoreEnum;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Declared as a container bean, so the DSO, context and calculator fields start null and are
 * filled by the lazy getters at the bottom rather than by injection.
 */
@BxmCategory(logicalName="Balance Update Common")
@CbbClassInfo(classType="BO")  
@BxmBean
public final class BalUpdateCmn {
	final Logger logger = LoggerFactory.getLogger(this.getClass());
	
	/**
	 * Mode codes passed through to the private workers. The normal mode adds the amount, MIN keeps
	 * the smaller value and MAX keeps the larger one; _checkNormalMinMaxWay rejects any other
	 * integer.
	 */
	private static final int NORMAL_MIN_MAX_CLCD_NORMAL = 1;
	private static final int NORMAL_MIN_MAX_CLCD_MIN = 2;
	private static final int NORMAL_MIN_MAX_CLCD_MAX = 3;

	/**
	 * Each of these fields stays null until its _get accessor first runs; after that the same bean
	 * instance is reused for this object's lifetime.
	 */
	private CmnContextCore cmnContext;

	private StArrDailyBalHDso stArrDailyBalH;
	private StArrPrdcBalHDso stArrPrdcBalH;
	private DateCalculatorCore dateCalculator;
	private BalTpCoreImpl balTp;

	/**
	 * Entry point for balance types that keep the largest value; it delegates with the MAX code.
	 */
	protected void modifyBalanceForMaximum(ArrBalCore arrBal, String baseDt, EntryIn entry, ArrTxCore arrTx, BalUpdtIn balUpdtIn) throws BizApplicationException {
		_modifyBalanceForMaximumMinimum(arrBal, baseDt, entry, arrTx, NORMAL_MIN_MAX_CLCD_MAX, balUpdtIn);
	}

	/**
	 * Entry point for balance types that keep the smallest value; it delegates with the MIN code.
	 */
	protected void modifyBalanceForMinimum(ArrBalCore arrBal, String baseDt, EntryIn entry, ArrTxCore arrTx, BalUpdtIn balUpdtIn) throws BizApplicationException {
		_modifyBalanceForMaximumMinimum(arrBal, baseDt, entry, arrTx, NORMAL_MIN_MAX_CLCD_MIN, balUpdtIn);
	}

	/**
	 * Works out the amount to compare (entryAmt) and the balance already held for baseDt
	 * (baseDtBal). It then writes the last balance and/or history rows only when entryAmt beats
	 * baseDtBal under the requested mode.
	 */
	private void _modifyBalanceForMaximumMinimum(ArrBalCore arrBal, String baseDt, EntryIn entry, ArrTxCore arrTx, int normalMinMaxClcd, BalUpdtIn balUpdtIn)
			throws BizApplicationException {
		// Only MIN or MAX is accepted here, so the normal code 1 raises AAPSTE0126 before any work
		// is done.
		_checkNormalMinMaxWayForMaximumMinimum(normalMinMaxClcd);

		// Every later comparison branches on this flag. MIN keeps the value whose compareTo is <=
		// 0, and MAX keeps the one whose compareTo is >= 0.
		boolean isMinimumProcessing = NORMAL_MIN_MAX_CLCD_MIN == normalMinMaxClcd;
		BigDecimal entryAmt = BigDecimal.ZERO;
		BigDecimal baseDtBal = BigDecimal.ZERO;

		checkInputForMaximumMinimum(arrBal, baseDt);
		// The caller's explicit input amount takes priority over both the referenced balance and
		// the transaction amount, but only when the comparison flag is YES.
		if (balUpdtIn != null && CCM01.YES.equals(balUpdtIn.getInpAmtCmprsnYn())) {
			entryAmt = balUpdtIn.getInpAmt();
		} else {
			// A balance that references another balance compares against that balance's daily
			// value on baseDt, not against the posted transaction amount.
			if (arrBal.referOtherBal()) {  // 다른잔액참조
				entryAmt = arrBal.getRefBal().getDailyBal(baseDt);
			} else {
				entryAmt = entry.getTxAmt();
			}
		}

		/*
		 * 0. 다른잔액참조하는 경우와 다른잔액참조하지 않는경우를 구분하여 기본잔액을 구해 준다.
		 */
		if (arrBal.referOtherBal()) { // 다른잔액참조
			// When the base date precedes the balance date, the stored balance for that past day
			// can only come from daily history.
			if (arrBal.isLessThanBalDate(baseDt)) { // 팹준일자가 잔액기준일자 이전일때
				// 일별잔액이력관글를 수행하는 arret에 단해 조회가 되야 한다. 그렇치 않은 겨우는 최대값을 0으로 최소값을 최대값으로 두어서 다파순환하도록 한다.
				if (CCM01.YES.equals(arrBal.getBalMgmtP().getDailyBalHstMgmtYn())) {
					baseDtBal = arrBal.getDailyBal(baseDt); // 팹준일자가 잔액기준일보다 작은겨우 일별이력데이터를 조회하여 처리.
				} else { // 일별잔액이력 조회를 하지 않는 경우
					// Without daily history there is nothing to compare against, so a sentinel is
					// used that any entry beats. For MIN, the huge value makes entryAmt always
					// smaller. For MAX, zero means any positive entryAmt wins.
					baseDtBal = isMinimumProcessing ? BigDecimal.valueOf(Double.MAX_VALUE) : BigDecimal.ZERO;
				}
			} else if (arrBal.isEqualToBalDate(baseDt) || arrBal.isCreated()) {
				if (arrBal.isCreated()) {
					// For a newly created balance, the comparison value is the referenced balance
					// as of the day before baseDt, taken from calculateDate with -1 DAY.
					baseDtBal = arrBal.getRefBal().getDailyBal(_getDateCalculator().calculateDate(baseDt, -1, DtDscdEnum.DAY));
				} else {
					baseDtBal = arrBal.getBalDateBal();
				}
			} else { // balDt < baseDt, 팹준일자가 최대 거래일자린후일 경우 참조하고 있는 잔액의 입력일자가 기준일자가 되므로 팹준일자의 기추잔액은 참조하는 자금의 기준일자-1일의 잔액이 된다.
				// The base date is after the balance date, so the referenced balance's
				// previous-day value serves as the starting balance.
				baseDtBal = arrBal.getRefBal().getDailyBal(_getDateCalculator().calculateDate(baseDt, -1, DtDscdEnum.DAY));
			}
		} else { // 다른잔액을 참조하지 않을 경우
			// A self-contained balance simply reads its own daily value for baseDt.
			baseDtBal = arrBal.getDailyBal(baseDt);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("_modifyBalanceForMaximumMinimum arrBal.getBalTpCd() : {}", arrBal.getBalTpCd());
			logger.debug("_modifyBalanceForMaximumMinimum arrBal.getBalDt() : {}", arrBal.getBalDt());
			logger.debug("_modifyBalanceForMaximumMinimum baseDt : {}", baseDt);
			logger.debug("_modifyBalanceForMaximumMinimum baseDtBal : {}", baseDtBal);
			logger.debug("_modifyBalanceForMaximumMinimum entryAmt : {}", entryAmt);
			logger.debug("_modifyBalanceForMaximumMinimum arrBal.isCreated() : {}", arrBal.isCreated());
			logger.debug("_modifyBalanceForMaximumMinimum arrBal.isEqualOrGreaterThanBalDate(baseDt) : {}", arrBal.isEqualOrGreaterThanBalDate(baseDt));
			logger.debug("_modifyBalanceForMaximumMinimum arrBal.isExistInCurrentSection(baseDt) : {}", arrBal.isExistInCurrentSection(baseDt));
			logger.debug("_modifyBalanceForMaximumMinimum arrBal.isLessThanCurrentSection(baseDt) : {}", arrBal.isLessThanCurrentSection(baseDt));
			if (balUpdtIn != null) {
				logger.debug("_modifyBalanceForMaximumMinimum balUpdtIn.getInpAmtCmprsnYn() : {}", balUpdtIn.getInpAmtCmprsnYn());
			}
		}

		// 1.1 기준일자가 잔액기준일자와 같거나 이후인 경우
		if (arrBal.isEqualOrGreaterThanBalDate(baseDt)) { // over or same
			// The guard below reduces to "not created and baseDt equals the balance date". Only
			// then is an existing value that already wins a reason to stop. Example for MIN:
			// baseDtBal 100 and entryAmt 150 gives 100 <= 150, so the method returns with no
			// write.
			if (isMinimumProcessing) { // 적립성최소잔액일 경우.
				if (!(arrBal.isCreated() || !arrBal.isEqualToBalDate(baseDt)) && baseDtBal.compareTo(entryAmt) <= CCM01.ZERO.intValue()) {
					return;
				}
			} else {
				if (!(arrBal.isCreated() || !arrBal.isEqualToBalDate(baseDt)) && baseDtBal.compareTo(entryAmt) >= CCM01.ZERO.intValue()) {
					return;
				}
			}

			// lastBal is the winner of the two values. For MAX with baseDtBal 80 and entryAmt 120,
			// lastBal is 120, and it is written as the last balance at baseDt.
			BigDecimal lastBal = BigDecimal.ZERO;
			if (isMinimumProcessing) { // 최소잔액일 경우
				lastBal = baseDtBal.compareTo(entryAmt) <= CCM01.ZERO.intValue() ? baseDtBal : entryAmt;
				_updateLastBal(arrBal, baseDt, lastBal, arrTx);
			} else {
				lastBal = baseDtBal.compareTo(entryAmt) >= CCM01.ZERO.intValue() ? baseDtBal : entryAmt;
				_updateLastBal(arrBal, baseDt, lastBal, arrTx);
			}
		} else { // other than over or same
			// The base date is before the balance date. The current-section branch and the
			// earlier-section branch are tested separately, not as else-if.
			if (arrBal.isExistInCurrentSection(baseDt)) {
				if (isMinimumProcessing) {
					if (!arrBal.isCreated() && baseDtBal.compareTo(entryAmt) <= CCM01.ZERO.intValue()) {
						return;
					}
				} else {
					if (!arrBal.isCreated() && baseDtBal.compareTo(entryAmt) >= CCM01.ZERO.intValue()) {
						return;
					}
				}

				// #0. 현재시점의 계절적잔액 최대,최소처리
				BigDecimal curLastBal = arrBal.getBalDateBal();
				// The current balance-date value is compared with entryAmt first. The winner is
				// written at the balance date so that today's figure reflects a back-dated
				// extreme.
				if (isMinimumProcessing) {
					curLastBal = curLastBal.compareTo(entryAmt) <= CCM01.ZERO.intValue() ? curLastBal : entryAmt;
				} else {
					curLastBal = curLastBal.compareTo(entryAmt) >= CCM01.ZERO.intValue() ? curLastBal : entryAmt;
				}
				_updateLastBal(arrBal, arrBal.getBalDt(), curLastBal, arrTx);

				// #1. 일별잔액 최대,최소처리
				if (isMinimumProcessing) {
					// After fixing the current last balance, the daily history rows of baseDt's
					// section are adjusted with the same MIN/MAX rule.
					this.updateDailyHistoryForMinimum(arrBal, baseDt, arrTx, entryAmt);
				} else {
					this.updateDailyHistoryForMaximum(arrBal, baseDt, arrTx, entryAmt);
				}
			}
			// For a base date in an earlier section, the period row is adjusted before the daily
			// rows. Both use entryAmt directly rather than the baseDtBal computed above.
			if (arrBal.isLessThanCurrentSection(baseDt)) { // 팹준일자가 현시점 이전인겨우 기간별, 일별 잔액을 비교한다.
				if (isMinimumProcessing) {
					this.updatePeriodHistoryForMinimum(arrBal, baseDt, arrTx, entryAmt);
					this.updateDailyHistoryForMinimum(arrBal, baseDt, arrTx, entryAmt);
				} else {
					this.updatePeriodHistoryForMaximum(arrBal, baseDt, arrTx, entryAmt);
					this.updateDailyHistoryForMaximum(arrBal, baseDt, arrTx, entryAmt);
				}
			}
		}
	}

	/**
	 * Packs the transaction date and sequence, the target date and the amount into an ArrBalIn. It
	 * then lets the balance object record the new last balance itself.
	 */
	private void _updateLastBal(ArrBalCore arrBal, String baseDt, BigDecimal amt, ArrTxCore arrTx) throws BizApplicationException {
		ArrBalIn arrBalIn = new ArrBalIn();
		arrBalIn.setTxDt(arrTx.getTxDt());
		arrBalIn.setTxSeqNbr(arrTx.getTxSeqNbr());
		arrBalIn.setBaseDt(baseDt);
		arrBalIn.setAmt(amt);
		arrBal.modifyLastBal(arrBalIn);
	}

	/**
	 * Produces the signed amount for one entry. An override by balance type comes first, then the
	 * count rule, then up to four independent negations. Each negation flips the sign again: a 500
	 * withdrawal becomes -500, and if that transaction is a cancel it flips back to +500.
	 */
	protected BigDecimal calculateEntryAmount(EntryIn entry, ArrTxCore arrTx, BalMgmtPIO balMgmtPIO) throws BizApplicationException {
		BigDecimal entryAmt = entry.getTxAmt();

		// For this balance type, the amount is the sum of the check amount and the other-bank
		// check deposit amount, not the transaction amount.
		if (balMgmtPIO.getBalTpCd().equals(BalTpCoreEnum.DAILY_OTHER_BANK_CHECK_DEPOSIT_AMOUNT.getValue())) {
			entryAmt = entry.getChkAmt().add(entry.getOthrBnkChkDpstAmt());
		}

		if (balMgmtPIO.getBalTpCd().equals(BalTpCoreEnum.DAILY_ETC_OTHER_CHECK_DEPOSIT_AMOUNT.getValue())) {
			entryAmt = entry.getOthrChkAmt();
		}

		if (logger.isDebugEnabled()) {
			logger.debug("###b check balMgmtPIO.getBalTpCd() {} : ", balMgmtPIO.getBalTpCd());
		}
		// The identified check amount comes from the transaction's extended info as a string. An
		// empty value is taken as zero, and a non-numeric value makes the BigDecimal constructor
		// throw NumberFormatException.
		if (balMgmtPIO.getBalTpCd().equals(BalTpCoreEnum.DAILY_IDENTIFIED_CHECK_DEPOSIT_AMOUNT.getValue())) {
			String idntfdChkDpstAmt = arrTx.getExtendInfo(ArrTxXtnInfoCoreEnum.IDENTIFIED_CHECK_DEPOSIT_AMOUNT.getValue());
			entryAmt = StringCoreUtils.isEmpty(idntfdChkDpstAmt) ? BigDecimal.ZERO : new BigDecimal(idntfdChkDpstAmt);
			if (logger.isDebugEnabled()) {
				logger.debug("###b check entryAmt {}: ", entryAmt);
			}
			// The identified amount may not exceed the check amount plus the other-bank check
			// amount. For example, an identified amount of 300 against 200 + 50 raises AAPCME0002.
			if (entryAmt.compareTo(entry.getChkAmt().add(entry.getOthrBnkChkDpstAmt())) > 0) {
				throw new BizApplicationException("AAPCME0002", new Object[] { "@idntfdChkDpstAmt" });
			}
		}

		// A count-type balance adds one per entry whatever the amount. This replaces any
		// check-amount override chosen above, while the sign flips below still apply.
		if (BalTpDscdEnum.COUNT.getValue().equals(_getBalTp().getBalType(balMgmtPIO.getBalTpCd()).getBalTpDscd())) {
			entryAmt = BigDecimal.ONE;
		}

		if (DpstWhdrwlEnum.WHDRWL.getValue().equals(entry.getDpstWhdrwlDscd())) {
			entryAmt = entryAmt.negate();
		}

		// Cancel and correct transactions reverse the effect of the original entry, so the amount
		// is negated.
		if (TxStsCoreEnum.CANCEL.getValue().equals(arrTx.getTxStsCd()) || TxStsCoreEnum.CORRECT.getValue().equals(arrTx.getTxStsCd())) {
			entryAmt = entryAmt.negate();
		}

		// A recovery is negated only when it has no cancel counterpart date.
		if (TxStsCoreEnum.RECOVERY.getValue().equals(arrTx.getTxStsCd()) && StringCoreUtils.isEmpty(arrTx.getCnclCntrprtTxDt())) {
			entryAmt = entryAmt.negate();
		}

		// A balance configured with the opposite add/subtract direction (flag YES,
		// case-insensitive) takes one more negation.
		if (!StringCoreUtils.isEmpty(balMgmtPIO.getAddSbtrctDrctnOpsitYn()) && CCM01.YES.equalsIgnoreCase(balMgmtPIO.getAddSbtrctDrctnOpsitYn())) {
			entryAmt = entryAmt.negate();
		}

		return entryAmt;
	}

	/**
	 * Precondition check before a normal add/subtract update; it throws on the first rule broken.
	 */
	protected void checkInput(ArrBalCore arrBal, String updateBaseDt, EntryIn entry, ArrTxCore arrTx) throws BizApplicationException {
		// Only balance types whose update way is ADSB may take the additive path; any other way is
		// reported with its code.
		if (!BalUpdtWayEnum.ADSB.getValue().equals(arrBal.getBalType().getBalUpdtWayCd())) {
			throw new BizApplicationException("AAPSTE0016", new Object[] { this.getClass().toString(), arrBal.getBalType().getBalUpdtWayCd() });
		}
		// An additive balance must not reference another balance.
		if (arrBal.getRefBal() != null) {
			throw new BizApplicationException("AAPSTE0023", new Object[] { this.getClass().toString() });
		}
		// A base date on or after the balance date must lie inside the current section. The error
		// message shows the section as start~end.
		if (arrBal.isEqualOrGreaterThanBalDate(updateBaseDt)
				&& !arrBal.isExistInCurrentSection(updateBaseDt)
		) {
			throw new BizApplicationException("AAPSTE0092", new Object[] { updateBaseDt, arrBal.getSctnStartDt().concat("~").concat(arrBal.getSctnEndDt()) });
		}
		if (logger.isDebugEnabled()) {
			logger.debug("###b arrTx information in balUpdateCmn checkInput() : {}", arrTx);
			logger.debug("###b entry information in balUpdateCmn checkInput() : {}", entry);
		}
	}

	/**
	 * Precondition check for the MIN/MAX path, run inside _modifyBalanceForMaximumMinimum before
	 * any balance is read or written.
	 */
	protected void checkInputForMaximumMinimum(ArrBalCore arrBal, String updateBaseDt) throws BizApplicationException {
		// The update way must be REPBIG or REPSML; additive types are rejected here.
		if (!(BalUpdtWayEnum.REPBIG.getValue().equals(arrBal.getBalType().getBalUpdtWayCd()) || BalUpdtWayEnum.REPSML.getValue().equals(arrBal.getBalType().getBalUpdtWayCd()))) {
			throw new BizApplicationException("AAPSTE0016", new Object[] { this.getClass().toString(), arrBal.getBalType().getBalUpdtWayCd() });
		}

		// A reference balance object and a configured reference balance type code must be present
		// together or absent together. Each mismatch has its own error code.
		if (arrBal.getRefBal() != null && StringCoreUtils.isEmpty(arrBal.getBalType().getRefBalTpCd())) {
			throw new BizApplicationException("AAPSTE0025", new Object[] { arrBal.getBalTpCd() });
		}

		if (arrBal.getRefBal() == null && !StringCoreUtils.isEmpty(arrBal.getBalType().getRefBalTpCd())) {
			throw new BizApplicationException("AAPSTE0026", new Object[] { arrBal.getBalTpCd() });
		}

		// This applies the same current-section rule as checkInput, so a future base date outside
		// the live section is refused.
		if (arrBal.isEqualOrGreaterThanBalDate(updateBaseDt) && !arrBal.isExistInCurrentSection(updateBaseDt)
		) {
			throw new BizApplicationException("AAPSTE0092", new Object[] { updateBaseDt, arrBal.getSctnStartDt().concat("~").concat(arrBal.getSctnEndDt()) });
		}
	}

	/**
	 * These three wrappers select the mode for the shared daily history worker.
	 */
	protected void updateDailyHistory(ArrBalCore arrBal, String baseDt, ArrTxCore arrTx, BigDecimal entryAmt) throws BizApplicationException {
		this._updateDailyHistory(arrBal, baseDt, arrTx, entryAmt, NORMAL_MIN_MAX_CLCD_NORMAL);
	}

	protected void updateDailyHistoryForMaximum(ArrBalCore arrBal, String baseDt, ArrTxCore arrTx, BigDecimal entryAmt) throws BizApplicationException {
		this._updateDailyHistory(arrBal, baseDt, arrTx, entryAmt, NORMAL_MIN_MAX_CLCD_MAX);
	}

	protected void updateDailyHistoryForMinimum(ArrBalCore arrBal, String baseDt, ArrTxCore arrTx, BigDecimal entryAmt) throws BizApplicationException {
		this._updateDailyHistory(arrBal, baseDt, arrTx, entryAmt, NORMAL_MIN_MAX_CLCD_MIN);
	}

	/**
	 * Accepts all three modes. It is used by the daily and period history workers, which serve
	 * both the normal and the extreme paths.
	 */
	private void _checkNormalMinMaxWay(int normalMinMaxClcd) throws BizApplicationException {
		switch (normalMinMaxClcd) {
		case NORMAL_MIN_MAX_CLCD_NORMAL:
		case NORMAL_MIN_MAX_CLCD_MIN:
		case NORMAL_MIN_MAX_CLCD_MAX:
			break;
		default:
			throw new BizApplicationException("AAPSTE0126", null);
		}
	}

	/**
	 * The stricter variant used by the MIN/MAX entry point, where additive mode makes no sense.
	 */
	private void _checkNormalMinMaxWayForMaximumMinimum(int normalMinMaxClcd) throws BizApplicationException {
		switch (normalMinMaxClcd) {
		case NORMAL_MIN_MAX_CLCD_MIN:
		case NORMAL_MIN_MAX_CLCD_MAX:
			break;
		default:
			throw new BizApplicationException("AAPSTE0126", null);
		}
	}

	/**
	 * Brings daily closing balances in baseDt's section in line with the entry. It inserts a row
	 * for baseDt when needed, then adjusts the rows fetched before that insert.
	 */
	private void _updateDailyHistory(ArrBalCore arrBal, String baseDt, ArrTxCore arrTx, BigDecimal entryAmt, int normalMinMaxClcd) throws BizApplicationException {
		_checkNormalMinMaxWay(normalMinMaxClcd);

		/*
		 * 1. 일별잔액이력관리를 수행하는 arret만 일별잔액변경이 진행되야 한다.
		 */
		if (!CCM01.YES.equalsIgnoreCase(arrBal.getBalMgmtP().getDailyBalHstMgmtYn())) {
			// Balances that do not keep daily history are left untouched.
			return;
		}

		// The key includes the section start and end for baseDt, so the select below is limited to
		// that section.
		StArrDailyBalHIO stArrDailyBalHIO = _getStArrDailyBalHIO(arrBal, baseDt);

		/*
		 * 2. 기준일자가 속한 구간의 일별이력데이터 목록을 가져온다.
		 */
		List<StArrDailyBalHIO> outList = _getStArrDailyBalHDso().selectListBySection(stArrDailyBalHIO);
		// The list is read before any insert, so a newly inserted baseDt row is not part of the
		// loop and is never adjusted twice.
		if (logger.isDebugEnabled()) {
			logger.debug("_updateDailyHistory baseDt : {}", baseDt);
		}

		// 3. 기준일자의 일별잔액이력이 없으면 생성한다.
		if (outList.isEmpty() || outList.get(0).getBalDt().compareTo(baseDt) > CCM01.ZERO.intValue()) {

			// A new row needs an opening closing-balance. Normal mode carries forward the previous
			// row: a previous 1000 plus an entry of 200 gives 1200, or just 200 when no previous
			// row exists. MIN/MAX mode stores the entry amount itself.
			switch (normalMinMaxClcd) {
			case NORMAL_MIN_MAX_CLCD_NORMAL:
				StArrDailyBalHIO precedeDailyBal = _getStArrDailyBalHDso().selectPreviousBalDt(stArrDailyBalHIO);
				BigDecimal bfbal = precedeDailyBal == null ? BigDecimal.ZERO : precedeDailyBal.getDayClsgBal();
				stArrDailyBalHIO.setDayClsgBal(entryAmt.add(bfbal));
				break;
			case NORMAL_MIN_MAX_CLCD_MIN:
			case NORMAL_MIN_MAX_CLCD_MAX:
				stArrDailyBalHIO.setDayClsgBal(entryAmt);
				break;
			default:
				throw new BizApplicationException("AAPSTE0126", null);
			}
			// The insert happens only when the section list is empty or its first row's date is
			// after baseDt.
			_getStArrDailyBalHDso().insert(stArrDailyBalHIO);
		}

		/*
		 * 4. 조회된 이력데이터의 balance 변동 로직 (추가,차감)
		 */
		for (StArrDailyBalHIO dailyBal : outList) {
			// Each fetched row is adjusted independently. Normal mode adds the entry, while
			// MIN/MAX replaces the value only when the entry wins, so for MIN a row of 500 against
			// an entry of 300 becomes 300.
			if (logger.isDebugEnabled()) {
				logger.debug("_updateDailyHistory dailyBal.getBalDt() : {}", dailyBal.getBalDt());
				logger.debug("_updateDailyHistory dailyBal.getDayClsgBal() : {}", dailyBal.getDayClsgBal());
				logger.debug("_updateDailyHistory entryAmt : {}", entryAmt);
				logger.debug("_updateDailyHistory normalMinMaxClcd : {}", normalMinMaxClcd);
			}

			switch (normalMinMaxClcd) {
			case NORMAL_MIN_MAX_CLCD_NORMAL:
				dailyBal.setDayClsgBal(dailyBal.getDayClsgBal().add(entryAmt));
				// Header columns are refreshed before each update so the row carries the current
				// transaction context.
				_getCmnContext().setHeaderColumn(dailyBal);
				_getStArrDailyBalHDso().update(dailyBal);
				break;
			case NORMAL_MIN_MAX_CLCD_MIN:
				if (dailyBal.getDayClsgBal().compareTo(entryAmt) > CCM01.ZERO.intValue()) {
					dailyBal.setDayClsgBal(entryAmt);
					_getCmnContext().setHeaderColumn(dailyBal);
					_getStArrDailyBalHDso().update(dailyBal);
				}
				break;

			case NORMAL_MIN_MAX_CLCD_MAX:
				if (dailyBal.getDayClsgBal().compareTo(entryAmt) < CCM01.ZERO.intValue()) {
					dailyBal.setDayClsgBal(entryAmt);
					_getCmnContext().setHeaderColumn(dailyBal);
					_getStArrDailyBalHDso().update(dailyBal);
				}
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Builds the daily-history key from the balance's arrangement, type, amount type, currency and
	 * accounting codes. It expects calculateBalPeriod to return at least two dates: the section
	 * start followed by the section end.
	 */
	private StArrDailyBalHIO _getStArrDailyBalHIO(ArrBalCore arrBal, String baseDt) throws BizApplicationException {
		StArrDailyBalHIO stArrDailyBalHIO = new StArrDailyBalHIO();
		_getCmnContext().setHeaderColumn(stArrDailyBalHIO);
		stArrDailyBalHIO.setArrId(arrBal.getArrCore().getArrId());
		stArrDailyBalHIO.setBalTpCd(arrBal.getBalTpCd());
		stArrDailyBalHIO.setAmtTpCd(arrBal.getAmtTpCd());
		stArrDailyBalHIO.setCrncyCd(arrBal.getCrncyCd());
		stArrDailyBalHIO.setBalDt(baseDt);
		stArrDailyBalHIO.setAcctgDscd(arrBal.getAcctgDscd());
		stArrDailyBalHIO.setAcctgItmCd(arrBal.getAcctgItmCd());

		List<String> period = arrBal.calculateBalPeriod(baseDt);
		stArrDailyBalHIO.setSctnStartDt(period.get(0));
		stArrDailyBalHIO.setSctnEndDt(period.get(1));
		return stArrDailyBalHIO;
	}

	/**
	 * These wrappers select the mode for the shared period history worker.
	 */
	protected void updatePeriodHistory(ArrBalCore arrBal, String baseDt, ArrTxCore arrTx, BigDecimal entryAmt) throws BizApplicationException {
		this._updatePeriodHistory(arrBal, baseDt, arrTx, entryAmt, NORMAL_MIN_MAX_CLCD_NORMAL);
	}

	protected void updatePeriodHistoryForMaximum(ArrBalCore arrBal, String baseDt, ArrTxCore arrTx, BigDecimal entryAmt) throws BizApplicationException {
		this._updatePeriodHistory(arrBal, baseDt, arrTx, entryAmt, NORMAL_MIN_MAX_CLCD_MAX);
	}

	protected void updatePeriodHistoryForMinimum(ArrBalCore arrBal, String baseDt, ArrTxCore arrTx, BigDecimal entryAmt) throws BizApplicationException {
		this._updatePeriodHistory(arrBal, baseDt, arrTx, entryAmt, NORMAL_MIN_MAX_CLCD_MIN);
	}

	/**
	 * Maintains the single closing-balance row for the section that contains baseDt.
	 */
	private void _updatePeriodHistory(ArrBalCore arrBal, String baseDt, ArrTxCore arrTx, BigDecimal entryAmt, int normalMinMaxClcd) throws BizApplicationException {
		_checkNormalMinMaxWay(normalMinMaxClcd);

		/*
		 * 1. 기간이력관리를 수행하는 arret 만 기간별잔액이력 변경이 진행되야 한다.
		 */
		if (StringCoreUtils.isEmpty(arrBal.getBalMgmtP().getTrmHstMgmtWayCd()) || TrmHstMgmtWayEnum.NONE.getValue().equals(arrBal.getBalMgmtP().getTrmHstMgmtWayCd())) {
			// Period history is skipped when the term history way is empty or NONE.
			return;
		}

		StArrPrdcBalHIO stArrPrdcBalHIO = new StArrPrdcBalHIO();
		this._getCmnContext().setHeaderColumn(stArrPrdcBalHIO);
		stArrPrdcBalHIO.setArrId(arrBal.getArrCore().getArrId());
		stArrPrdcBalHIO.setBalTpCd(arrBal.getBalTpCd());
		stArrPrdcBalHIO.setAmtTpCd(arrBal.getAmtTpCd());
		stArrPrdcBalHIO.setCrncyCd(arrBal.getCrncyCd());

		// 타겟일자의 기간 조회
		List<String> period = arrBal.calculateBalPeriod(baseDt);
		// Section bounds come from the same calculateBalPeriod call used for daily history, so
		// both stores agree on section boundaries.
		stArrPrdcBalHIO.setSctnStartDt(period.get(0));
		stArrPrdcBalHIO.setSctnEndDt(period.get(1));

		/*
		 * 2. 기간별데이터 존재 여부 판단
		 */
		StArrPrdcBalHIO item = _getStArrPrdcBalHDso().selectBySection(stArrPrdcBalHIO);
		// When no row exists yet, the entry amount becomes the section closing balance in every
		// mode, including normal mode. The new row is inserted with the value returned by
		// selectMaxSeqNbr as its sequence number.
		if (item == null) { // period data 신규 등록
			stArrPrdcBalHIO.setBalDt(baseDt);
			stArrPrdcBalHIO.setSctnClsgBal(entryAmt);
			Integer seqNbr = _getStArrPrdcBalHDso().selectMaxSeqNbr(stArrPrdcBalHIO);
			stArrPrdcBalHIO.setSeqNbr(seqNbr);
			_getStArrPrdcBalHDso().insert(stArrPrdcBalHIO);
		} else { // period data exists

			// In MIN/MAX mode an existing value that already wins ends the method here, before any
			// history is registered.
			switch (normalMinMaxClcd) {
			case NORMAL_MIN_MAX_CLCD_MIN:
				if (item.getSctnClsgBal().compareTo(entryAmt) <= CCM01.ZERO.intValue()) {
					return;
				}
				break;

			case NORMAL_MIN_MAX_CLCD_MAX:
				if (item.getSctnClsgBal().compareTo(entryAmt) >= CCM01.ZERO.intValue()) {
					return;
				}
				break;

			default:
				break;
			}

			// The row is passed to the balance object before its closing balance is changed,
			// together with the transaction date and sequence.
			arrBal.registerLastBalHistory(arrTx.getTxDt(), arrTx.getTxSeqNbr(), item);

			// Normal mode accumulates into the section balance. MIN/MAX mode overwrites it with
			// the entry that has already been shown to win.
			switch (normalMinMaxClcd) {
			case NORMAL_MIN_MAX_CLCD_NORMAL:
				item.setSctnClsgBal(item.getSctnClsgBal().add(entryAmt));
				break;

			case NORMAL_MIN_MAX_CLCD_MAX:
			case NORMAL_MIN_MAX_CLCD_MIN:
				item.setSctnClsgBal(entryAmt);
				break;

			default:
				break;
			}

			_getCmnContext().setHeaderColumn(item);
			// The row's date only moves forward: baseDt replaces it only when it compares as a
			// later string, so a back-dated entry keeps the later date.
			if (baseDt.compareTo(item.getBalDt()) > CCM01.ZERO.intValue()) {
				item.setBalDt(baseDt);
			}
			_getStArrPrdcBalHDso().update(item);
		}
	}

	/**
	 * Lazy lookup. It passes the still-null field to getBean, caches the result, and returns the
	 * cached bean on later calls.
	 */
	private CmnContextCore _getCmnContext() {
		if (cmnContext == null) {
			cmnContext = CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
		}
		return cmnContext;
	}

	private StArrDailyBalHDso _getStArrDailyBalHDso() {
		if (stArrDailyBalH == null) {
			stArrDailyBalH = CbbApplicationContext.getBean(StArrDailyBalHDso.class, stArrDailyBalH);
		}
		return stArrDailyBalH;
	}

	private StArrPrdcBalHDso _getStArrPrdcBalHDso() {
		if (stArrPrdcBalH == null) {
			stArrPrdcBalH = CbbApplicationContext.getBean(StArrPrdcBalHDso.class, stArrPrdcBalH);
		}
		return stArrPrdcBalH;
	}

	private DateCalculatorCore _getDateCalculator() {
		if (dateCalculator == null) {
			dateCalculator = CbbApplicationContext.getBean(DateCalculatorCore.class, dateCalculator);
		}
		return dateCalculator;
	}

	/**
	 * Gives access to balance type definitions; calculateEntryAmount uses it to tell count-type
	 * balances from amount balances.
	 */
	private BalTpCoreImpl _getBalTp() {
		if (balTp == null) {
			balTp = CbbApplicationContext.getBean(BalTpCoreImpl.class, balTp);
		}
		return balTp;
	}
}
