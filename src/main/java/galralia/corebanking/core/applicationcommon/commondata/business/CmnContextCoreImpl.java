/*
 * Serves the request header to other business objects by reading items of the current request's
 * data container. The institution code falls back to the setting cbb.inst.cd, and business and
 * accounting base dates fall back to the transaction date. The channel predicates compare the
 * channelDscd item with fixed codes. setHeaderColumn stamps table rows with the same institution
 * code, timestamp and GUID that the getters give, so every row written in one request agrees.
 */
package galralia.corebanking.core.applicationcommon.commondata.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.defs.CbbDataContainerType;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;
import bxm.vo.IValueObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

/**
 * The request header from the HEADER items of the request's data container. A time-based
 * default (date, time, timestamp, GUID) is stored back on first use, so it stays the same for the
 * rest of the request.
 */
@BxmBean
@BxmCategory(logicalName = "Common Context")
@CbbClassInfo(classType = "BO")
public class CmnContextCoreImpl implements CmnContextCore {

	/** channel codes of channelDscd */
	private static final String CHANNEL_TERMINAL = "01";
	/**
	 * "02", "03" and "04" together make the self-service channels checked in isSelfChannel.
	 */
	private static final String CHANNEL_ATM = "02";
	private static final String CHANNEL_INTERNET = "03";
	private static final String CHANNEL_MOBILE = "04";
	private static final String CHANNEL_BATCH = "05";
	private static final String CHANNEL_CENTER_CUT = "06";

	/**
	 * Gives yyyyMMdd text, eight digits with no separators.
	 */
	private static final DateTimeFormatter YMD = DateTimeFormatter.BASIC_ISO_DATE;
	private static final DateTimeFormatter HMS = DateTimeFormatter.ofPattern("HHmmss");

	@Override
	public String getInstCode() {
		// An empty item counts as missing, because _getString turns empty into null.
		String instCd = _getString("instCode");
		return instCd != null ? instCd : CbbApplicationContext.getSetting("cbb.inst.cd");
	}

	@Override
	public String getTxDate() {
		String txDate = _getString("txDate");
		if (txDate == null) {
			// LocalDate.now uses the JVM's default zone. Storing the value keeps it fixed even if
			// the request runs past midnight.
			txDate = LocalDate.now().format(YMD);
			_set("txDate", txDate);
		}
		return txDate;
	}

	@Override
	public String getTxHhmmss() {
		String txHhmmss = _getString("txHhmmss");
		if (txHhmmss == null) {
			txHhmmss = LocalTime.now().format(HMS);
			_set("txHhmmss", txHhmmss);
		}
		return txHhmmss;
	}

	@Override
	public Date getTxTimestamp() {
		Object value = _get("txTimestamp");
		if (value instanceof Date) {
			return (Date) value;
		}
		// Uses getTxDate and getTxHhmmss, which store their own defaults, so the timestamp matches
		// the date and time later read from the header. The time is read in the system default
		// zone.
		LocalDateTime dateTime = LocalDate.parse(getTxDate(), YMD).atTime(LocalTime.parse(getTxHhmmss(), HMS));
		Date txTimestamp = Date.from(dateTime.atZone(ZoneId.systemDefault()).toInstant());
		// Stored as a Date so that later calls take the instanceof branch. A header item of any
		// other type is ignored and overwritten here.
		_set("txTimestamp", txTimestamp);
		return txTimestamp;
	}

	@Override
	public String getGuid() {
		String guid = _getString("guid");
		if (guid == null) {
			// The UUID text is 36 characters with four hyphens, so the GUID is 32 hex characters.
			guid = UUID.randomUUID().toString().replace("-", "");
			_set("guid", guid);
		}
		return guid;
	}

	@Override
	public String getBusinessDate() {
		String businessDate = _getString("businessDate");
		// Unlike the transaction-date defaults, this fallback is not stored, so it keeps following
		// txDate.
		return businessDate != null ? businessDate : getTxDate();
	}

	@Override
	public String getAccountingBaseDate() {
		String accountingBaseDate = _getString("accountingBaseDate");
		return accountingBaseDate != null ? accountingBaseDate : getTxDate();
	}

	@Override
	public String getRckngDt() {
		// blank, not null, when the request gives none: callers test it with isEmpty()
		String rckngDt = _getString("rckngDt");
		return rckngDt == null ? "" : rckngDt;
	}

	@Override
	public String getChannelDscd() {
		return _getString("channelDscd");
	}

	@Override
	public String getDeptId() {
		return _getString("deptId");
	}

	@Override
	public String getStaffId() {
		return _getString("staffId");
	}

	@Override
	public String getServiceCode() {
		return _getString("serviceCode");
	}

	@Override
	public String getCustRelatedPersonId() {
		return _getString("custRelatedPersonId");
	}

	@Override
	public boolean isChannelTerminal() {
		return CHANNEL_TERMINAL.equals(getChannelDscd());
	}

	@Override
	public boolean isChannelAtm() {
		return CHANNEL_ATM.equals(getChannelDscd());
	}

	@Override
	public boolean isChannelBatch() {
		return CHANNEL_BATCH.equals(getChannelDscd());
	}

	@Override
	public boolean isChannelCenterCut() {
		return CHANNEL_CENTER_CUT.equals(getChannelDscd());
	}

	@Override
	public boolean isSelfChannel() {
		// Terminal, batch and center cut are not self-service. A missing channel makes every
		// channel predicate false.
		String channel = getChannelDscd();
		return CHANNEL_ATM.equals(channel) || CHANNEL_INTERNET.equals(channel) || CHANNEL_MOBILE.equals(channel);
	}

	@Override
	public boolean isDistributed() {
		Object value = _get("distributed");
		// Case is ignored. Any other value, such as "N" or "1", means not distributed.
		return value != null && ("Y".equalsIgnoreCase(value.toString()) || "true".equalsIgnoreCase(value.toString()));
	}

	@Override
	public boolean isTestServer() {
		// A missing setting gives false, because parseBoolean returns false for null.
		return Boolean.parseBoolean(CbbApplicationContext.getSetting("cbb.test.server"));
	}

	@Override
	public void setHeaderColumn(IValueObject vo) {
		// Only keys present in the row's field map are touched, so a row without these columns
		// stays unchanged.
		Map<String, Object> fields = vo.getFieldValues();
		if (fields.containsKey("instCd")) {
			Object instCd = fields.get("instCd");
			// An institution code already in the row is kept; only a null or empty one is
			// replaced.
			if (instCd == null || instCd.toString().isEmpty()) {
				vo.set("instCd", getInstCode());
			}
		}
		if (fields.containsKey("lastChngTmstmp")) {
			// The timestamp and GUID overwrite whatever the row held, whenever the field exists.
			vo.set("lastChngTmstmp", getTxTimestamp());
		}
		if (fields.containsKey("lastChngGuid")) {
			vo.set("lastChngGuid", getGuid());
		}
	}

	private Object _get(String key) {
		return CbbApplicationContext.getCbbDataContainerItem(CbbDataContainerType.HEADER, key);
	}

	/** The item as text; null for a missing or empty item. */
	private String _getString(String key) {
		Object value = _get(key);
		return value == null || value.toString().isEmpty() ? null : value.toString();
	}

	private void _set(String key, Object value) {
		CbbApplicationContext.setCbbDataContainerItem(CbbDataContainerType.HEADER, key, value);
	}
}
