/*
 * Holds an Integer and two BigDecimal values, readable through typed accessors or by name through
 * the IValueObject get and set methods. Unknown names go to a private Hashtable. FIELDS and
 * getFieldValues expose the three declared fields in one fixed order.
 */
package galralia.corebanking.core.settlement.cashflow.business.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

@BxmCategory(type="VO", logicalName="series of Amorizing Principle Amount for each cycle", description="series of Amorizing Principle Amount for each cycle")
public class RndInfoOut implements IValueObject {

	private Integer amrtztnRndPstnLen;
	private BigDecimal calcnAmt;
	private BigDecimal arrAmt;

	public void setAmrtztnRndPstnLen(Integer amrtztnRndPstnLen) {
		this.amrtztnRndPstnLen = amrtztnRndPstnLen;
	}

	public Integer getAmrtztnRndPstnLen() {
		return amrtztnRndPstnLen;
	}

	public void setCalcnAmt(BigDecimal calcnAmt) {
		this.calcnAmt = calcnAmt;
	}

	public BigDecimal getCalcnAmt() {
		return calcnAmt;
	}

	public void setArrAmt(BigDecimal arrAmt) {
		this.arrAmt = arrAmt;
	}

	public BigDecimal getArrAmt() {
		return arrAmt;
	}

	/**
	 * Written only by set's default branch. A null value there throws NullPointerException because
	 * Hashtable rejects nulls.
	 */
	private Hashtable<String, Object> tempValueMap = new Hashtable<String, Object>();

	public static final Map<String, Class<?>> FIELDS;

	static {
		// Entries stay in declaration order and cannot be changed once wrapped.
		Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
		temp.put("amrtztnRndPstnLen", java.lang.Integer.class);
		temp.put("calcnAmt", java.math.BigDecimal.class);
		temp.put("arrAmt", java.math.BigDecimal.class);
		FIELDS = Collections.unmodifiableMap(temp);
	}

	@Override
	public Object get(String fieldName) {
		// Branches on the name's hash code, so a null fieldName throws NullPointerException. An
		// unmatched name yields the side-map value or null.
		switch (fieldName.hashCode()) {
		case -1409196121: {
			return this.getArrAmt();
		}
		case -192203466: {
			return this.getAmrtztnRndPstnLen();
		}
		case -180204977: {
			return this.getCalcnAmt();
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
		// A value of the wrong type throws ClassCastException in the declared cases, for example a
		// Long passed for amrtztnRndPstnLen.
		switch (fieldName.hashCode()) {
		case -1409196121: {
			this.setArrAmt((java.math.BigDecimal) value);
			break;
		}
		case -192203466: {
			this.setAmrtztnRndPstnLen((Integer) value);
			break;
		}
		case -180204977: {
			this.setCalcnAmt((java.math.BigDecimal) value);
			break;
		}
		default: {
			tempValueMap.put(fieldName, value);
			break;
		}
		}
	}

	public java.util.Map<java.lang.String, java.lang.Object> getFieldValues() {
		// A fresh map on every call, holding the three declared fields and none of the side-map
		// entries.
		java.util.Map<java.lang.String, java.lang.Object> map = new LinkedHashMap<java.lang.String, java.lang.Object>();
		map.put("amrtztnRndPstnLen", this.getAmrtztnRndPstnLen());
		map.put("calcnAmt", this.getCalcnAmt());
		map.put("arrAmt", this.getArrAmt());
		return map;
	}
}
