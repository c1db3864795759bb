/*
 * Interest rate for one period, in the form the rate provider returns: a start and end date, the
 * applied rate, a second rate held beside it, and two nested lists. One list holds tier elements
 * and the other holds further ArrIntRt entries, so a rate can contain rates. Through IValueObject
 * the fields can also be reached by name, and get, set and toString all build on the same six
 * names.
 */
package galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@BxmCategory(type = "VO", logicalName = "arrangement interest rate")
public class ArrIntRt implements IValueObject {

	private String startDt;
	private String endDt;
	private BigDecimal aplyRt;
	private BigDecimal dpstInsrncAgrmntIntRt;
	private List<ArrIntRtTierElmnt> tierElmntList;
	private List<ArrIntRt> rtElmntList;

	public String getStartDt() {
		return startDt;
	}

	public void setStartDt(String startDt) {
		this.startDt = startDt;
	}

	public String getEndDt() {
		return endDt;
	}

	public void setEndDt(String endDt) {
		this.endDt = endDt;
	}

	public BigDecimal getAplyRt() {
		return aplyRt;
	}

	public void setAplyRt(BigDecimal aplyRt) {
		this.aplyRt = aplyRt;
	}

	public BigDecimal getDpstInsrncAgrmntIntRt() {
		return dpstInsrncAgrmntIntRt;
	}

	public void setDpstInsrncAgrmntIntRt(BigDecimal dpstInsrncAgrmntIntRt) {
		this.dpstInsrncAgrmntIntRt = dpstInsrncAgrmntIntRt;
	}

	public List<ArrIntRtTierElmnt> getTierElmntList() {
		return tierElmntList;
	}

	public void setTierElmntList(List<ArrIntRtTierElmnt> tierElmntList) {
		this.tierElmntList = tierElmntList;
	}

	public List<ArrIntRt> getRtElmntList() {
		return rtElmntList;
	}

	public void setRtElmntList(List<ArrIntRt> rtElmntList) {
		this.rtElmntList = rtElmntList;
	}

	/**
	 * Builds the whole field map on every call and then looks the name up, so an unknown name
	 * returns null, where set throws.
	 */
	public Object get(String name) {
		return getFieldValues().get(name);
	}

	@SuppressWarnings("unchecked")
	public void set(String name, Object value) {
		// Casts the value to the field's type, so a value of the wrong type throws
		// ClassCastException. The list casts are unchecked, so wrong element types only fail
		// later, when the list is read.
		switch (name) {
		case "startDt":
			setStartDt((String) value);
			break;
		case "endDt":
			setEndDt((String) value);
			break;
		case "aplyRt":
			setAplyRt((BigDecimal) value);
			break;
		case "dpstInsrncAgrmntIntRt":
			setDpstInsrncAgrmntIntRt((BigDecimal) value);
			break;
		case "tierElmntList":
			setTierElmntList((List<ArrIntRtTierElmnt>) value);
			break;
		case "rtElmntList":
			setRtElmntList((List<ArrIntRt>) value);
			break;
		default:
			throw new IllegalArgumentException("No field " + name);
		}
	}

	public Map<String, Object> getFieldValues() {
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("startDt", getStartDt());
		map.put("endDt", getEndDt());
		map.put("aplyRt", getAplyRt());
		map.put("dpstInsrncAgrmntIntRt", getDpstInsrncAgrmntIntRt());
		map.put("tierElmntList", getTierElmntList());
		map.put("rtElmntList", getRtElmntList());
		return map;
	}

	@Override
	public String toString() {
		return getFieldValues().toString();
	}

}
