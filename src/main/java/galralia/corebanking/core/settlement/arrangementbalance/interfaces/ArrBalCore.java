package galralia.corebanking.core.settlement.arrangementbalance.interfaces;

import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrBalAcmltAmtOut;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrBalIn;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrBalItmOut;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.BalMgmtPIO;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.BalTpDtlIO;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.StArrPrdcBalHIO;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;
import java.util.List;

/**
 * Balance for one amount type, balance type and currency code, the three codes
 * ArrBalCoreMngr.getArrBalCore takes to return an instance.
 */
@BxmCategory(logicalName = "Arrangement Balance")
public interface ArrBalCore {

	/**
	 * Returns amount type code.
	 * @return amount type code.
	 */
	public abstract String getAmtTpCd();

	/**
	 * Returns balance type code.
	 * @return balance type code.
	 */
	public abstract String getBalTpCd();

	/**
	 * Return currency code.
	 * @return currency code.
	 */
	public abstract String getCrncyCd();

	/**
	 * Returns current stored balance.
	 * @return current stored balance.
	 */
	public abstract BigDecimal getLastBal();

	public abstract String getAcctgDscd();

	/**
	 * Return accounting item code.
	 * @return accounting item code.
	 */
	public abstract String getAcctgItmCd();

	public abstract String getSctnStartDt();

	public abstract String getSctnEndDt();

	public abstract boolean isCreated();

	/**
	 * Read together with getRefBal, which returns another ArrBalCore instead of this one's own
	 * amounts.
	 */
	public abstract boolean referOtherBal();

	public abstract ArrBalCore getRefBal();

	public abstract BigDecimal getBalDateBal();

	public abstract BalMgmtPIO getBalMgmtP();

	/**
	 * Dates in these comparisons are plain Strings, so callers must pass the same format the
	 * implementation compares against.
	 */
	public boolean isEqualToBalDate(String baseDt);

	public boolean isGreaterThanBalDate(String baseDt);

	public boolean isEqualOrGreaterThanBalDate(String baseDt);

	public boolean isEqualOrLessThanBalDate(String baseDt);

	public boolean isLessThanBalDate(String baseDt);

	public boolean isGreaterThanCurrentSection(String baseDt);

	public boolean isEqualOrLessThanCurrentSection(String baseDt);

	public boolean isLessThanCurrentSection(String baseDt);

	public boolean isExistInCurrentSection(String baseDt);

	/**
	 * This overload takes a full ArrBalIn (transaction date, sequence, base date and amount); the
	 * other overload takes only a balance date and a balance.
	 */
	public abstract void modifyLastBal(ArrBalIn in) throws BizApplicationException;

	public abstract List<String> calculateBalPeriod(String bizDt) throws BizApplicationException;

	/**
	 * txSeqNbr is a primitive int here while ArrBalIn carries a boxed Integer, so a null sequence
	 * must be resolved before this call.
	 */
	public abstract void registerLastBalHistory(String sctnStartDt, int txSeqNbr, StArrPrdcBalHIO io) throws BizApplicationException;

	public abstract void modifyLastBal(String balDt, BigDecimal lastBal) throws BizApplicationException;

	public abstract String getBalDt();

	public abstract BigDecimal getChildLoanPrincipalBal() throws BizApplicationException;

	public abstract ArrRealCore getArrCore();

	public abstract BalTpDtlIO getBalType();

	/**
	 * 정수금액계산 본체
	 * @throws BizApplicationException
	 */
	public abstract BigDecimal getAccumulatedAmount(String acmltBgngDt, String endDt, boolean isMinusSkip) throws BizApplicationException;

	/**
	 * 정수금액계산 본체
	 * @throws BizApplicationException
	 */
	public abstract BigDecimal getAccumulatedAmount(String acmltBgngDt, String endDt) throws BizApplicationException;

	/**
	 * 정수차감금액계산 본체
	 * @throws BizApplicationException
	 */
	public abstract BigDecimal getAccumulatedMinusAmount(String acmltBgngDt, String endDt) throws BizApplicationException;

	/**
	 * 정수금액계산, 정수하한계, 정수상한계
	 * @throws BizApplicationException
	 */
	public abstract ArrBalAcmltAmtOut getAccumulatedAmount(String acmltBgngDt, String endDt, List<BigDecimal> lmtAmtList) throws BizApplicationException;

	/**
	 * Takes a section start date, the same kind of value getSctnStartDt returns.
	 */
	public abstract BigDecimal getDailyBal(String sctnStartDt) throws BizApplicationException;

	public abstract List<ArrBalItmOut> getDailyBalHistory(String fromDt, String toDt) throws BizApplicationException;

	/**
	 * 계정과목코드 조정
	 */
	public abstract void modifyAccountingItemCode(String acctgDscd, String acctgItmCd) throws BizApplicationException;
}
