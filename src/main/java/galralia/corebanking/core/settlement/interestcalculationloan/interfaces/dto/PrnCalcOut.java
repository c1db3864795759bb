/*
 * Holds two results as a value object: a primitive boolean flag that defaults to false and a
 * BigDecimal repayment principal. Both can be reached through their accessors or by name through
 * get and set, with other names going to a private Hashtable.
 */
package galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 연체이자 발생여부
 */
@BxmCategory(type = "VO", logicalName = "trigger clause criteria result", description = "trigger clause criteria result")
public class PrnCalcOut implements IValueObject {
    /**
     * 연체이자발생여부
     */
    private boolean ovrduYn;
    /**
     * 상환원금
     */
    private BigDecimal rpymntPrncpl;


    /**
     * 연체이자발생여부을 설정합니다
     */
    public void setOvrduYn(boolean ovrduYn) {
        this.ovrduYn = ovrduYn;
    }

    /**
     * 연체이자발생여부을 반환합니다.
     */
    public boolean isOvrduYn() {
        return this.ovrduYn;
    }

    /**
     * 상환원금을 설정합니다
     */
    public void setRpymntPrncpl(BigDecimal rpymntPrncpl) {
        this.rpymntPrncpl = rpymntPrncpl;
    }

    /**
     * 상환원금을 반환합니다.
     */
    public BigDecimal getRpymntPrncpl() {
        return this.rpymntPrncpl;
    }


    private java.util.Hashtable<String, Object> $$_tempValueMap_$$ = new java.util.Hashtable<String, Object>();

    public Object get(String key) {
        switch (key) {
            case "ovrduYn":
                // Autoboxes the primitive, so get returns a Boolean and never null for this name.
                return isOvrduYn();
            case "rpymntPrncpl":
                return getRpymntPrncpl();
        }
        if ($$_tempValueMap_$$.containsKey(key)) {
            return $$_tempValueMap_$$.get(key);
        }
        return null;
    }

    public void set(String key, Object value) {
        switch (key) {
            case "ovrduYn":
                // Unboxes the Boolean, so a null value throws NullPointerException and a
                // non-Boolean value throws ClassCastException.
                setOvrduYn((Boolean) value);
                break;
            case "rpymntPrncpl":
                setRpymntPrncpl((BigDecimal) value);
                break;
            default:
                $$_tempValueMap_$$.put(key, value);
        }
    }

    public static final Map<String, Class<?>> FIELDS;

    static {
        Map<String, Class<?>> temp = new java.util.LinkedHashMap<String, Class<?>>();
        // Records the primitive boolean.class, while get and getFieldValues return boxed Boolean
        // values for this name.
        temp.put("ovrduYn", boolean.class);
        temp.put("rpymntPrncpl", BigDecimal.class);
        FIELDS = java.util.Collections.unmodifiableMap(temp);
    }

    public Map<String, Object> getFieldValues() {
        Map<String, Object> map = new java.util.LinkedHashMap<String, Object>();
        map.put("ovrduYn", isOvrduYn());
        map.put("rpymntPrncpl", getRpymntPrncpl());
        return map;
    }
}
