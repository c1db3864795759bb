/*
 * Holds two BigDecimal values that callers reach either through typed getters and setters or by
 * name through the IValueObject get and set methods. Names other than the two declared fields go
 * to a private Hashtable instead. FIELDS and getFieldValues list the declared fields in the same
 * fixed order.
 */
package galralia.corebanking.core.settlement.cashflow.business.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 정상분할상환을 위한 각 회차 별 Outstanding Balance VO<br>
 * 
 */
@BxmCategory(type="VO", logicalName="series of Amorizing Principle Amount for each cycle", description="series of Amorizing Principle Amount for each cycle")
public class AmrtztnMthdOut implements IValueObject {


    private BigDecimal amrtztnAmt;
    private BigDecimal sumAmrtztnAmt;

    public void setAmrtztnAmt(BigDecimal value) {
        this.amrtztnAmt = value;
    }
    public BigDecimal getAmrtztnAmt() {
        return this.amrtztnAmt;
    }

    public void setSumAmrtztnAmt(BigDecimal value) {
        this.sumAmrtztnAmt = value;
    }
    public BigDecimal getSumAmrtztnAmt() {
        return this.sumAmrtztnAmt;
    }

	/**
	 * Only set's default branch writes here. Hashtable rejects null values, so set on an unknown
	 * name with null throws NullPointerException, while the declared setters accept null.
	 */
	private Hashtable<String, Object> tempValueMap = new Hashtable<String, Object>();

    public static final Map<String, Class<?>> FIELDS;

    static {
        // Insertion order makes amrtztnAmt come before sumAmrtztnAmt when FIELDS is iterated, and
        // the unmodifiable wrapper blocks later additions.
        Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
        temp.put("amrtztnAmt", java.math.BigDecimal.class);
        temp.put("sumAmrtztnAmt", java.math.BigDecimal.class);
        FIELDS = Collections.unmodifiableMap(temp);
    }

    @Override
    public Object get(String fieldName) {
        // The branch is chosen from the name's hash code alone, so a null fieldName throws
        // NullPointerException. An unmatched name returns the side-map entry or null.
        switch (fieldName.hashCode()) {
        case -1034626654:
        {
            return this.getAmrtztnAmt();
        }
        case 1200837197:
        {
            return this.getSumAmrtztnAmt();
        }
        default: {
            if (tempValueMap.containsKey(fieldName)) {
                return tempValueMap.get(fieldName);
            } else {
                return null;
            }
        }
        }
    }

    @Override
    public void set(String fieldName, Object value) {
        switch (fieldName.hashCode()) {
        case -1034626654:
        {
            // A value that is not a BigDecimal throws ClassCastException and nothing is stored.
            this.setAmrtztnAmt((java.math.BigDecimal) value);
            break;
        }
        case 1200837197:
        {
            this.setSumAmrtztnAmt((java.math.BigDecimal) value);
            break;
        }
        default: {
            tempValueMap.put(fieldName, value);
            break;
        }
    }
    }

    public java.util.Map<java.lang.String,java.lang.Object> getFieldValues() {
        // A new map is built on each call. It holds the declared fields, nulls included, and never
        // the side-map entries.
        java.util.Map<java.lang.String,java.lang.Object> map = new LinkedHashMap<java.lang.String,java.lang.Object>();
    	map.put("amrtztnAmt", this.getAmrtztnAmt());
    	map.put("sumAmrtztnAmt", this.getSumAmrtztnAmt());
        return map;
    }
}
