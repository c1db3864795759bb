/*
 * Carries one set of cash-flow values: codes, dates kept as Strings, amounts and rates as
 * BigDecimal, counters as Integer, and several boolean flags. Each field is written and read
 * through its own setter and getter with no checks. The one getter that changes its value is
 * getPrpymntDayCnt, which turns null into 0. toString prints values by reflecting over this
 * class's own public get-prefixed methods, so a new getter appears in the dump without editing it.
 * clone gives a field-by-field copy through Object.clone.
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
 * CashFlow Value
 */
@BxmCategory(logicalName = "CashFlow Value")
public class ArrCashFlowVal implements Cloneable {

    /**
     * The logger is an instance field, not static, so clone copies the reference and a copy logs
     * through the same logger. It is used only to report failures in toString and clone.
     */
    final Logger logger = LoggerFactory.getLogger(getClass());

    private String instCd; // 기관코드
    private String arrId; // 약정 ID
    private String amtTpCd; // 금액 유형 코드
    /**
     * The Integer fields can hold null, and their getters pass null through unchanged, except
     * getPrpymntDayCnt.
     */
    private Integer seqNbr; // 일련 번호
    private String crncyCd; // 통화 코드
    private BigDecimal calcnBaseAmt; // 계산 기준 금액
    /**
     * Dates and the timestamp are plain Strings. Nothing here parses them or checks their format,
     * so they are stored and printed exactly as the caller set them.
     */
    private String sctnStartDt; // 구간 시작 일자
    private String sctnEndDt; // 구간 종료 일자
    private String rpymntSchdldDt; // 상환 예정 일자
    private BigDecimal aplyRt; // 적용 비율
    private BigDecimal rpymntSchdldAmt; // 상환 예정 금액
    private BigDecimal rpymntAmt; // 상환 금액
    private String rpymntStsCd; // 상환 상태 코드
    private String crtnBaseDt; // 생성 기준 일자
    private String lastChngTmstmp; // 최종 변경 일시
    private String lastChngGuid; // 최종 변경자 ID
    private BigDecimal tdyRpymntAmt; // 당일 상환 금액
    private String rpymntDt; // 상환 일자

    /**
     * The explicit false is the same as the default the other boolean fields get. Only
     * setIsErlyRpymntPrncpl changes it afterwards.
     */
    private boolean isErlyRpymntPrncpl = false; // 조기상환원금 여부
    private boolean isUnrpdData; // 상환기록 여부
    /**
     * The field name starts with a capital letter, but its accessors are setRpymntCyclNbr and
     * getRpymntCyclNbr. toString therefore lists it as RpymntCyclNbr, like the other fields.
     */
    private Integer RpymntCyclNbr; // 상환 회차
    private String originAmtTpCd; // 원금액 유형 코드 - 조기상환
    private Integer originSeqNbr; // 원일련 번호 - 조기상환
    private String prchsRtrnYn; // 매입 환입 여부
    private String dpstWhdrwlDscd; // 예금 입출금 구분 코드
    private Integer dayCnt; // 일 수 - 조기상환
    private BigDecimal dailyIntAmt; // 당일 이자 금액 - 조기상환
    private String realSctnEndDt; // 실제 종료 일자

    private Integer prpymntDayCnt; // 조기상환일수
    private BigDecimal nrmlIntAmt; // 정상이자금액
    private boolean isNomalIntByOverdue; //제귀발생정상이자
    private boolean isLeapYear; // 윤년여부
    private String erlyRpymntFeeRmkCntnt; // 조기상환에 대한 르메크

    /**
     * Returns the same value as getIsLeapYear. Only the get-prefixed variant is picked up by
     * toString, where the flag appears as IsLeapYear.
     */
    public boolean isLeapYear() {
        return isLeapYear;
    }

    public void setIsLeapYear(boolean isLeapYear) {
        this.isLeapYear = isLeapYear;
    }

    public boolean getIsLeapYear() {
        return isLeapYear;
    }

    public void setErlyRpymntFeeRmkCntnt(String erlyRpymntFeeRmkCntnt) {
        this.erlyRpymntFeeRmkCntnt = erlyRpymntFeeRmkCntnt;
    }

    public String getErlyRpymntFeeRmkCntnt() {return erlyRpymntFeeRmkCntnt;}

    public void setInstCd(String instCd) {
        this.instCd = instCd;
    }

    public void setArrId(String arrId) {
        this.arrId = arrId;
    }

    public void setAmtTpCd(String amtTpCd) {
        this.amtTpCd = amtTpCd;
    }

    public void setSeqNbr(Integer seqNbr) {
        this.seqNbr = seqNbr;
    }

    public void setCrncyCd(String crncyCd) {
        this.crncyCd = crncyCd;
    }

    public void setCalcnBaseAmt(BigDecimal calcnBaseAmt) {
        this.calcnBaseAmt = calcnBaseAmt;
    }

    public void setSctnStartDt(String sctnStartDt) {
        this.sctnStartDt = sctnStartDt;
    }

    public void setSctnEndDt(String sctnEndDt) {
        this.sctnEndDt = sctnEndDt;
    }

    public void setRpymntSchdldDt(String rpymntSchdldDt) {
        this.rpymntSchdldDt = rpymntSchdldDt;
    }

    public void setAplyRt(BigDecimal aplyRt) {
        this.aplyRt = aplyRt;
    }

    public void setRpymntSchdldAmt(BigDecimal rpymntSchdldAmt) {
        this.rpymntSchdldAmt = rpymntSchdldAmt;
    }

    public void setRpymntAmt(BigDecimal rpymntAmt) {
        this.rpymntAmt = rpymntAmt;
    }

    public void setRpymntStsCd(String rpymntStsCd) {
        this.rpymntStsCd = rpymntStsCd;
    }

    public void setCrtnBaseDt(String crtnBaseDt) {
        this.crtnBaseDt = crtnBaseDt;
    }

    public void setLastChngTmstmp(String lastChngTmstmp) {
        this.lastChngTmstmp = lastChngTmstmp;
    }

    public void setLastChngGuid(String lastChngGuid) {
        this.lastChngGuid = lastChngGuid;
    }

    public void setTdyRpymntAmt(BigDecimal tdyRpymntAmt) {
        this.tdyRpymntAmt = tdyRpymntAmt;
    }

    public void setRpymntDt(String rpymntDt) {
        this.rpymntDt = rpymntDt;
    }

    public void setIsErlyRpymntPrncpl(boolean isErlyRpymntPrncpl) {
        this.isErlyRpymntPrncpl = isErlyRpymntPrncpl;
    }

    /**
     * The setter and getter drop the field's is prefix, so toString shows this flag as UnrpdData.
     */
    public void setUnrpdData(boolean unrpdData) {
        isUnrpdData = unrpdData;
    }

    public void setIsNomalIntByOverdue(boolean isNomalIntByOverdue) {
        this.isNomalIntByOverdue = isNomalIntByOverdue;
    }

    public void setRpymntCyclNbr(Integer RpymntCyclNbr) {
        this.RpymntCyclNbr = RpymntCyclNbr;
    }

    public void setOriginAmtTpCd(String originAmtTpCd) {
        this.originAmtTpCd = originAmtTpCd;
    }

    public void setOriginSeqNbr(Integer originSeqNbr) {
        this.originSeqNbr = originSeqNbr;
    }

    public void setPrchsRtrnYn(String prchsRtrnYn) {
        this.prchsRtrnYn = prchsRtrnYn;
    }

    public void setDpstWhdrwlDscd(String dpstWhdrwlDscd) {
        this.dpstWhdrwlDscd = dpstWhdrwlDscd;
    }

    public void setDayCnt(Integer dayCnt) {
        this.dayCnt = dayCnt;
    }

    public void setDailyIntAmt(BigDecimal dailyIntAmt) {
        this.dailyIntAmt = dailyIntAmt;
    }

    public void setRealSctnEndDt(String realSctnEndDt) {
        this.realSctnEndDt = realSctnEndDt;
    }

    public void setPrpymntDayCnt(Integer prpymntDayCnt) {
        this.prpymntDayCnt = prpymntDayCnt;
    }

    public void setNrmlIntAmt(BigDecimal nrmlIntAmt) {
        this.nrmlIntAmt = nrmlIntAmt;
    }

    public String getInstCd() {
        return this.instCd;
    }

    public String getArrId() {
        return this.arrId;
    }

    public String getAmtTpCd() {
        return this.amtTpCd;
    }

    public Integer getSeqNbr() {
        return this.seqNbr;
    }

    public String getCrncyCd() {
        return this.crncyCd;
    }

    public BigDecimal getCalcnBaseAmt() {
        return this.calcnBaseAmt;
    }

    public String getSctnStartDt() {
        return this.sctnStartDt;
    }

    public String getSctnEndDt() {
        return this.sctnEndDt;
    }

    public String getRpymntSchdldDt() {
        return this.rpymntSchdldDt;
    }

    public BigDecimal getAplyRt() {
        return this.aplyRt;
    }

    public BigDecimal getRpymntSchdldAmt() {
        return this.rpymntSchdldAmt;
    }

    public BigDecimal getRpymntAmt() {
        return this.rpymntAmt;
    }

    public String getRpymntStsCd() {
        return this.rpymntStsCd;
    }

    public String getCrtnBaseDt() {
        return this.crtnBaseDt;
    }

    public String getLastChngTmstmp() {
        return this.lastChngTmstmp;
    }

    public String getLastChngGuid() {
        return this.lastChngGuid;
    }

    public BigDecimal getTdyRpymntAmt() {
        return this.tdyRpymntAmt;
    }

    public String getRpymntDt() {
        return this.rpymntDt;
    }

    public boolean getIsErlyRpymntPrncpl() {
        return this.isErlyRpymntPrncpl;
    }

    public boolean getUnrpdData() {
        return this.isUnrpdData;
    }

    public boolean getIsNomalIntByOverdue() {
        return this.isNomalIntByOverdue;
    }

    public Integer getRpymntCyclNbr() {
        return this.RpymntCyclNbr;
    }

    public String getOriginAmtTpCd() {
        return this.originAmtTpCd;
    }

    public Integer getOriginSeqNbr() {
        return this.originSeqNbr;
    }

    public String getPrchsRtrnYn() {
        return this.prchsRtrnYn;
    }

    public String getDpstWhdrwlDscd() {
        return this.dpstWhdrwlDscd;
    }

    public Integer getDayCnt() {
        return this.dayCnt;
    }

    public BigDecimal getDailyIntAmt() {
        return this.dailyIntAmt;
    }

    public String getRealSctnEndDt() {
        return this.realSctnEndDt;
    }

    /**
     * Maps an unset (null) count to 0. Callers can unbox the result without a null check, and
     * toString prints 0 rather than null. A stored 0 and an unset value therefore read the same.
     */
    public Integer getPrpymntDayCnt() {
        return this.prpymntDayCnt == null ? 0 : this.prpymntDayCnt ;
    }

    public BigDecimal getNrmlIntAmt() {
        return this.nrmlIntAmt;
    }

    /**
     * Builds the simple class name and an opening brace, then one name=value entry per public
     * get-prefixed method declared in this class, then a closing brace. Entries are separated by a
     * comma and newline. Their order is whatever getDeclaredMethods returns, which reflection does
     * not guarantee.
     */
    public String toString() {

        StringBuilder buf = new StringBuilder();

        // 클래스 이름 덤프
        Class c = getClass();
        // Keeps only the simple class name, e.g.
        // "galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal" gives
        // "ArrCashFlowVal". A class in the default package has no dot and keeps its full name.
        String fullname = c.getName();
        String name = null;

        int index = fullname.lastIndexOf('.');
        if (index == -1) {
            name = fullname;
        } else {
            name = fullname.substring(index + 1);
        }

        buf.append(name + '{');

        // Getter 메소드에 정의된 값들을 문자열(name=value) 덤프
        Method[] methods = c.getDeclaredMethods();
        // count holds the number of entries written so far. Only the first entry is preceded by a
        // bare newline; each later one gets a comma and newline.
        int count = 0;
        // The loop sees every declared method, including toString itself and all setters. These
        // fail the get-prefix test below, so the dump never recurses or changes state.
        for (int i = 0; i < methods.length; i++) {

            try {

                // Getter 메소드에 대해서만 검색
                if (!methods[i].getName().startsWith("get")) {
                    continue;
                }

                // 공개 메소으드에 대해서만 처리
                int mod = methods[i].getModifiers();
                // Skips any non-public method whose name starts with get, so only the public
                // accessors are dumped.
                if (!Modifier.isPublic(mod)) {
                    continue;
                }

                // 메소드 호출 후 Return Type 조회
                Object o = methods[i].invoke(this);
                // invoke runs before anything for this entry is appended. A getter that throws
                // goes straight to the catch, leaving the buffer unchanged and count not advanced.
                Class rt = methods[i].getReturnType();

                // for readable
                if (count == 0) {
                    buf.append("\n");
                } else {
                    buf.append(",\n");
                }

                // substring(3) strips the get prefix and keeps the rest of the name as is. For
                // example, getCalcnBaseAmt gives CalcnBaseAmt=.
                buf.append(methods[i].getName().substring(3) + '=');

                // An array return prints as its elements' toString values inside brackets with
                // commas and no spaces, for example [a,b,c].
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

                    // invoke boxes a boolean return, so flags print as true or false. A null
                    // String, BigDecimal or Integer prints as null.
                    if (o != null) {
                        buf.append(o.toString());
                    } else {
                        buf.append("null");
                    }

                }

                count++;

            } catch (Exception e) {
                // A failing getter is logged only when debug is enabled, at warn level. Otherwise
                // it is dropped silently and the loop carries on with the next method.
                if (logger.isDebugEnabled()) {
                    logger.warn("Error {}", e);
                }
            }
        }

        buf.append('}');

        // print String buffer
        return buf.toString();
    }

    /**
     * Makes a shallow copy: every field reference, the logger included, is copied as is. The copy
     * shares the same String, BigDecimal and Integer objects with the original. Because these
     * types are immutable, calling a setter on the copy replaces its reference without changing
     * the original.
     */
    public ArrCashFlowVal clone() {

        // create object
        ArrCashFlowVal result = null;

        try {
            // The class implements Cloneable, so Object.clone does not throw
            // CloneNotSupportedException here and result is not left null.
            result = (ArrCashFlowVal) super.clone();
        } catch (CloneNotSupportedException e) {
            if (logger.isDebugEnabled()) {
                logger.warn("Error {}", e);
            }
        }

        return result;
    }
}
