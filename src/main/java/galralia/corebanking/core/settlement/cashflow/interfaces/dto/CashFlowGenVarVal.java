/*
 * Holds a set of cash-flow parameters: amount and currency; start, maturity and first-repayment
 * dates; cycle units and counts; rounding and adjustment methods; rate parts; and several
 * reference dates such as the last interest calculation date and today. Each field has a plain
 * setter and getter with no validation and no derived values, so whatever a caller sets comes back
 * unchanged. toString prints every value by reflecting over this class's own public get-prefixed
 * methods, so a new getter shows up in the dump automatically. Unlike ArrCashFlowVal, this class
 * is not Cloneable and has no copy method.
 */
package galralia.corebanking.core.settlement.cashflow.interfaces.dto;

import bxm.common.annotaion.BxmCategory;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Generation CashFlow value
 */
@BxmCategory(logicalName = "Generation CashFlow value")
public class CashFlowGenVarVal {

    /**
     * A logger is created for each instance. It is used only by toString, to report a getter that
     * throws.
     */
    final Logger logger = LoggerFactory.getLogger(getClass());

    private String instCd; // 기관코드
    private String arrId; // 약정 ID
    private String notCur; // 거래 통화
    private BigDecimal notAmt; // 거래 금액
    /**
     * Dates are kept as Strings. Nothing in this class parses them, compares them or checks their
     * format.
     */
    private String schdSdd; // 예정 개시 일자
    private String expiDd; // 만기 일자
    private String rpayMeth; // 상환 방법
    private String amortRpayCycleUnit; // 상환주기단위
    /**
     * A primitive int, so an unset cycle reads as 0 and cannot be told apart from an explicit 0.
     * The same holds for amortRpayRndUnit, ccyRpayRndUnit, intPayCycle, rtFixCycle, intBaseMm and
     * intBaseDd.
     */
    private int amortRpayCycle; // 상환주기
    private String amortRpayAmtAdjMeth; // 원금 상환 금액 조정 방법
    /**
     * BigDecimal fields start as null because nothing here gives them a default, and their getters
     * return null until a setter is called.
     */
    private BigDecimal amortRpayRto; // 상환율
    private String amortRpayMeth; // 원금 상환 방법
    private BigDecimal amortRpayAmt; // 원금 상환 금액
    private int amortRpayRndUnit; // 원금 상환 반올림 단위
    private String amortRpayRndMeth; // 원금 상환 반올림 방법
    /**
     * Held as a String, unlike the int rounding units amortRpayRndUnit and ccyRpayRndUnit, so
     * callers set and read it as text.
     */
    private String intRpayRndUnit; // 이자 상환 반올림 단위
    private String intRpayRndMeth; // 이자 상환 반올림 방법
    private int ccyRpayRndUnit; // 통화 상환 반올림 단위
    private String ccyRpayRndMeth; // 통화 상환 반올림 방법
    private String amortRpayAmtAdjCls; // 원금 상환 금액 조정 구분
    private String amortRpayDdGenMeth; // 원금 상환 일자 생성 방법
    private String fstRpayDd; // 최초 상환 일자
    private BigDecimal amortRpymntMtrtyAmt; // 만기 상환 금액
    private String intDdGenMeth; // 이자 일자 생성 방법
    private String advArrFlg; // 선후취구분
    private String sideFlg; // 양변구분
    private String dcntConvn; // 일수 계산 관행
    private String intPayCycleUnit; // 이자 상환 주기 단위
    private String intPayCycleOrigin; // 이자 상환 주기 기준일
    private int intPayCycle; // 이자 상환 주기
    private String floatYn; // 변동금리 여부
    private String fixCycleUnit; // 금리고정주기단위
    private int rtFixCycle; // 금리 고정 주기
    /**
     * fixRt, curIntBasRt, spread and assumRt are stored side by side and never combined in this
     * class. Each getter returns its value exactly as set.
     */
    private BigDecimal fixRt; // 고정 금리
    private BigDecimal curIntBasRt; // 변동금리기준금리
    private BigDecimal spread; // 가감조정금리
    private BigDecimal assumRt; // 승계금리
    private int intBaseMm; // 연 이율 기준 개월
    private int intBaseDd; // 월 이율 기준 일
    private String hdayConvn; // 휴일 전환
    private String calcTrmAdjMeth; // 계산 기간 조정 방법
    private String isoCntryCd; // 국가 코드
    private String intCalcMthd; // 이자 계산 방법

    /**
     * The accessors for the fields from here down are placed after toString. toString still lists
     * them, because getDeclaredMethods returns every method declared in the class wherever it
     * appears in the source.
     */
    private String lastIntCalcnDt; // 최종 이자 계산 일자
    private BigDecimal remainBalance; // 원금 잔액
    private String unrdmdExpiDd; // 회수 불능일자 (연체 만기 일자)
    private String freeIntPrd; // 무액기간
    /**
     * This class never reads the system clock. today is whatever string the caller set, or null.
     */
    private String today; //당일
    private String rateApplyDate;//금리 적용 시작일
    private String deathDt;       //사망일자
    private String overduIntGrcPrdEndDt; // 연체이자 수수 기준 만료 일자

    public String getOverduIntGrcPrdEndDt() {
        return overduIntGrcPrdEndDt;
    }

    public void setOverduIntGrcPrdEndDt(String overduIntGrcPrdEndDt) {
        this.overduIntGrcPrdEndDt = overduIntGrcPrdEndDt;
    }

    public String getDeathDt() {
        return deathDt;
    }

    public void setDeathDt(String deathDt) {
        this.deathDt = deathDt;
    }

    public String getRateApplyDate() {
        return rateApplyDate;
    }

    public void setRateApplyDate(String rateApplyDate) {
        this.rateApplyDate = rateApplyDate;
    }

    public String getInstCd() {
        return instCd;
    }

    public void setInstCd(String instCd) {
        this.instCd = instCd;
    }

    public String getArrId() {
        return arrId;
    }

    public void setArrId(String arrId) {
        this.arrId = arrId;
    }

    public String getNotCur() {
        return notCur;
    }

    public void setNotCur(String notCur) {
        this.notCur = notCur;
    }

    public BigDecimal getNotAmt() {
        return notAmt;
    }

    public void setNotAmt(BigDecimal notAmt) {
        this.notAmt = notAmt;
    }

    public String getSchdSdd() {
        return schdSdd;
    }

    public void setSchdSdd(String schdSdd) {
        this.schdSdd = schdSdd;
    }

    public String getExpiDd() {
        return expiDd;
    }

    public void setExpiDd(String expiDd) {
        this.expiDd = expiDd;
    }

    public String getRpayMeth() {
        return rpayMeth;
    }

    public void setRpayMeth(String rpayMeth) {
        this.rpayMeth = rpayMeth;
    }

    public String getFstRpayDd() {
        return fstRpayDd;
    }

    public void setFstRpayDd(String fstRpayDd) {
        this.fstRpayDd = fstRpayDd;
    }

    public String getAmortRpayCycleUnit() {
        return amortRpayCycleUnit;
    }

    public void setAmortRpayCycleUnit(String amortRpayCycleUnit) {
        this.amortRpayCycleUnit = amortRpayCycleUnit;
    }

    public int getAmortRpayCycle() {
        return amortRpayCycle;
    }

    public void setAmortRpayCycle(int amortRpayCycle) {
        this.amortRpayCycle = amortRpayCycle;
    }

    public String getAmortRpayAmtAdjMeth() {
        return amortRpayAmtAdjMeth;
    }

    public void setAmortRpayAmtAdjMeth(String amortRpayAmtAdjMeth) {
        this.amortRpayAmtAdjMeth = amortRpayAmtAdjMeth;
    }

    public String getAmortRpayMeth() {
        return amortRpayMeth;
    }

    public void setAmortRpayMeth(String amortRpayMeth) {
        this.amortRpayMeth = amortRpayMeth;
    }

    public BigDecimal getAmortRpayAmt() {
        return amortRpayAmt;
    }

    public void setAmortRpayAmt(BigDecimal amortRpayAmt) {
        this.amortRpayAmt = amortRpayAmt;
    }

    public BigDecimal getAmortRpayRto() {
        return amortRpayRto;
    }

    public void setAmortRpayRto(BigDecimal amortRpayRto) {
        this.amortRpayRto = amortRpayRto;
    }

    public int getAmortRpayRndUnit() {
        return amortRpayRndUnit;
    }

    public void setAmortRpayRndUnit(int amortRpayRndUnit) {
        this.amortRpayRndUnit = amortRpayRndUnit;
    }

    public String getIntRpayRndUnit() {
        return intRpayRndUnit;
    }

    public void setIntRpayRndUnit(String intRpayRndUnit) {
        this.intRpayRndUnit = intRpayRndUnit;
    }

    public String getAmortRpayAmtAdjCls() {
        return amortRpayAmtAdjCls;
    }

    public void setAmortRpayRndMeth(String amortRpayRndMeth) {
        this.amortRpayRndMeth = amortRpayRndMeth;
    }

    public void setIntRpayRndMeth(String intRpayRndMeth) {
        this.intRpayRndMeth = intRpayRndMeth;
    }

    public void setCcyRpayRndUnit(int ccyRpayRndUnit) {
        this.ccyRpayRndUnit = ccyRpayRndUnit;
    }

    public void setCcyRpayRndMeth(String ccyRpayRndMeth) {
        this.ccyRpayRndMeth = ccyRpayRndMeth;
    }

    public String getAmortRpayRndMeth() {
        return amortRpayRndMeth;
    }

    public String getIntRpayRndMeth() {
        return intRpayRndMeth;
    }

    public int getCcyRpayRndUnit() {
        return ccyRpayRndUnit;
    }

    public String getCcyRpayRndMeth() {
        return ccyRpayRndMeth;
    }

    public void setAmortRpayAmtAdjCls(String amortRpayAmtAdjCls) {
        this.amortRpayAmtAdjCls = amortRpayAmtAdjCls;
    }

    public BigDecimal getAssumRt() {
        return assumRt;
    }

    public void setAssumRt(BigDecimal assumRt) {
        this.assumRt = assumRt;
    }

    public String getAmortRpayDdGenMeth() {
        return amortRpayDdGenMeth;
    }

    public void setAmortRpayDdGenMeth(String amortRpayDdGenMeth) {
        this.amortRpayDdGenMeth = amortRpayDdGenMeth;
    }

    public void setUnrdmdExpiDd(String unrdmdExpiDd) {
        this.unrdmdExpiDd = unrdmdExpiDd;
    }

    public BigDecimal getAmortRpymntMtrtyAmt() {
        return amortRpymntMtrtyAmt;
    }

    public void setAmortRpymntMtrtyAmt(BigDecimal amortRpymntMtrtyAmt) {
        this.amortRpymntMtrtyAmt = amortRpymntMtrtyAmt;
    }

    public String getAdvArrFlg() {
        return advArrFlg;
    }

    public void setAdvArrFlg(String advArrFlg) {
        this.advArrFlg = advArrFlg;
    }

    public String getSideFlg() {
        return sideFlg;
    }

    public void setSideFlg(String sideFlg) {
        this.sideFlg = sideFlg;
    }

    public String getDcntConvn() {
        return dcntConvn;
    }

    public void setDcntConvn(String dcntConvn) {
        this.dcntConvn = dcntConvn;
    }

    public String getIntPayCycleUnit() {
        return intPayCycleUnit;
    }

    public void setIntPayCycleUnit(String intPayCycleUnit) {
        this.intPayCycleUnit = intPayCycleUnit;
    }

    public int getIntPayCycle() {
        return intPayCycle;
    }

    public void setIntPayCycle(int intPayCycle) {
        this.intPayCycle = intPayCycle;
    }

    public String getIntPayCycleOrigin() {
        return intPayCycleOrigin;
    }

    public void setIntPayCycleOrigin(String intPayCycleOrigin) {
        this.intPayCycleOrigin = intPayCycleOrigin;
    }

    public String getFloatYn() {
        return floatYn;
    }

    public void setFloatYn(String floatYn) {
        this.floatYn = floatYn;
    }

    public String getFixCycleUnit() {
        return fixCycleUnit;
    }

    public void setFixCycleUnit(String fixCycleUnit) {
        this.fixCycleUnit = fixCycleUnit;
    }

    public int getRtFixCycle() {
        return rtFixCycle;
    }

    public void setRtFixCycle(int rtFixCycle) {
        this.rtFixCycle = rtFixCycle;
    }

    public BigDecimal getSpread() {
        return spread;
    }

    public void setSpread(BigDecimal spread) {
        this.spread = spread;
    }

    public BigDecimal getCurIntBasRt() {
        return curIntBasRt;
    }

    public void setCurIntBasRt(BigDecimal curIntBasRt) {
        this.curIntBasRt = curIntBasRt;
    }

    public BigDecimal getFixRt() {
        return fixRt;
    }

    public void setFixRt(BigDecimal fixRt) {
        this.fixRt = fixRt;
    }

    public String getIntDdGenMeth() {
        return intDdGenMeth;
    }

    public void setIntDdGenMeth(String intDdGenMeth) {
        this.intDdGenMeth = intDdGenMeth;
    }

    public int getIntBaseMm() {
        return intBaseMm;
    }

    public void setIntBaseMm(int intBaseMm) {
        this.intBaseMm = intBaseMm;
    }

    public int getIntBaseDd() {
        return intBaseDd;
    }

    public void setIntBaseDd(int intBaseDd) {
        this.intBaseDd = intBaseDd;
    }

    public String getHdayConvn() {
        return hdayConvn;
    }

    public void setHdayConvn(String hdayConvn) {
        this.hdayConvn = hdayConvn;
    }

    public String getCalcTrmAdjMeth() {
        return calcTrmAdjMeth;
    }

    public void setCalcTrmAdjMeth(String calcTrmAdjMeth) {
        this.calcTrmAdjMeth = calcTrmAdjMeth;
    }

    public String getIsoCntryCd() {
        return isoCntryCd;
    }

    public void setIsoCntryCd(String isoCntryCd) {
        this.isoCntryCd = isoCntryCd;
    }

    public String getIntCalcMthd() {
        return intCalcMthd;
    }

    public void setIntCalcMthd(String intCalcMthd) {
        this.intCalcMthd = intCalcMthd;
    }

    public String getFreeIntPrd() {
        return freeIntPrd;
    }

    public String getUnrdmdExpiDd() {
        return unrdmdExpiDd;
    }

    public void setFreeIntPrd(String freeIntPrd) {
        this.freeIntPrd = freeIntPrd;
    }

    /**
     * Builds the simple class name and an opening brace, then one name=value entry per public
     * get-prefixed method declared in this class, then a closing brace. The order follows
     * getDeclaredMethods, which reflection does not fix, so code comparing these strings cannot
     * rely on it.
     */
    public String toString() {

        StringBuilder buf = new StringBuilder();

        // 클래스 이름 덤프
        Class c = getClass();
        String fullname = c.getName();
        String name = null;

        // Keeps only the simple name, e.g.
        // "galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal" gives
        // "CashFlowGenVarVal". With no dot (default package) the full name is kept.
        int index = fullname.lastIndexOf('.');
        if (index == -1) {
            name = fullname;
        } else {
            name = fullname.substring(index + 1);
        }

        buf.append(name + '{');

        // Getter 메소드에 정의된 값들을 문자열(name=value) 덤프
        Method[] methods = c.getDeclaredMethods();
        // count holds the number of entries written so far. The first entry gets a bare newline
        // before it and each later one a comma and newline.
        int count = 0;
        // The loop also meets toString and every setter. Their names fail the get test below, so
        // the dump never calls back into toString or changes any field.
        for (int i = 0; i < methods.length; i++) {

            try {

                // Getter 메소드에 대해서만 검색
                if (!methods[i].getName().startsWith("get")) {
                    continue;
                }

                // 공개 메소으드에 대해서만 처리
                int mod = methods[i].getModifiers();
                // A method named get... that is not public is skipped here and never invoked.
                if (!Modifier.isPublic(mod)) {
                    continue;
                }

                // 메소드 호출 후 Return Type 조회
                Object o = methods[i].invoke(this);
                // invoke runs before any text for this entry is appended. If a getter throws,
                // control jumps to the catch with the buffer untouched and count not incremented,
                // so no dangling separator is left.
                Class rt = methods[i].getReturnType();

                // for readable
                if (count == 0) {
                    buf.append("\n");
                } else {
                    buf.append(",\n");
                }

                // substring(3) removes the get prefix and keeps the remaining case. For example,
                // getAmortRpayCycle gives AmortRpayCycle=.
                buf.append(methods[i].getName().substring(3) + '=');

                // An array return is printed as its elements' toString values joined by commas
                // inside brackets, with no spaces.
                if (rt.isArray()) { // array

                    /* getter 메서드에 대한 리턴 값이 Array type일 경우 처리 */
                    buf.append('[');
                    int length = Array.getLength(o);
                    for (int j = 0; j < length; j++) {

                        if (j != 0) {
                            buf.append(',');
                        }

                        Object element = Array.get(o, j);
                        buf.append(element.toString());

                    }

                    buf.append(']');

                } else {

                    // invoke boxes the int getters, so an unset cycle or rounding unit prints as
                    // 0. A null String or BigDecimal prints as null.
                    if (o != null) {
                        buf.append(o.toString());
                    } else {
                        buf.append("null");
                    }

                }

                count++;

            } catch (Exception e) {
                // A failure is logged at warn level only when debug is enabled. Otherwise the
                // getter is skipped with no trace and the dump continues.
                if (logger.isDebugEnabled()) {
                    logger.warn("Error {}", e);
                }
            }
        }

        // If no getter produced an entry, the result is just the class name followed by an empty
        // pair of braces.
        buf.append('}');

        // print String buffer
        return buf.toString();
    }

    public String getLastIntCalcnDt() {
        return lastIntCalcnDt;
    }

    public void setLastIntCalcnDt(String lastIntCalcnDt) {
        this.lastIntCalcnDt = lastIntCalcnDt;
    }

    public BigDecimal getRemainBalance() {
        return remainBalance;
    }

    public void setRemainBalance(BigDecimal remainBalance) {
        this.remainBalance = remainBalance;
    }

    /**
     * Returns the stored string, or null if setToday was never called.
     */
    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }
}
