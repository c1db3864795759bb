package galralia.corebanking.core.applicationcommon.commondata.interfaces;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.util.Date;

/**
 * The request header. Each value is the HEADER item of the request's data container named after
 * the getter without "get"/"is", first letter lower-case (getTxDate: "txDate", isDistributed:
 * "distributed"). Channel codes (channelDscd): 01 terminal (branch), 02 ATM, 03 internet, 04
 * mobile, 05 batch, 06 center cut.
 */
@BxmCategory(logicalName = "Common Context")
public interface CmnContextCore {

	/** institution code, item "instCode" or "instCd"; default the setting cbb.inst.cd */
	String getInstCode();

	/** transaction date (yyyyMMdd); default today */
	String getTxDate();

	/** transaction time (HHmmss), default now */
	String getTxHhmmss();

	/** transaction timestamp; default the transaction date and time */
	Date getTxTimestamp();

	/** global id of the request; default a new one */
	String getGuid();

	/** business date of the slips; default the transaction date */
	String getBusinessDate();

	/** accounting base date; default the transaction date */
	String getAccountingBaseDate();

	/** reckoning date (a back-dated transaction's date), or null */
	String getRckngDt();

	String getChannelDscd();

	String getDeptId();

	String getStaffId();

	String getServiceCode();

	/** the customer or related person who makes the transaction */
	String getCustRelatedPersonId();

	boolean isChannelTerminal();

	boolean isChannelAtm();

	boolean isChannelBatch();

	boolean isChannelCenterCut();

	/** a self-service channel: ATM, internet or mobile */
	boolean isSelfChannel();

	/** a distributed (DTS) transaction: header item "distributed" true or Y */
	boolean isDistributed();

	/** the setting cbb.test.server is true */
	boolean isTestServer();

	/**
	 * Fills the header columns of a table row: institution code (when empty), last change
	 * timestamp and last change GUID, each only where the row has the field.
	 */
	void setHeaderColumn(IValueObject vo);
}
