/*
 * Wraps one customer row and answers questions about it. Identity and code fields come straight
 * from the row, Y/N flags are compared with CCM01.YES, and the customer type is compared with two
 * fixed codes. Accident reports are read from AtCustAcdntReportD on first need and kept in the
 * object, and isPassingMissing scans them.
 */
package galralia.corebanking.core.actor.customer.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.actor.customer.dao.AtCustAcdntReportD;
import galralia.corebanking.core.actor.customer.dao.dto.AtCustMIO;
import galralia.corebanking.core.actor.customer.interfaces.CustCore;
import galralia.corebanking.core.actor.customer.interfaces.dto.CustAcdntReportIO;
import galralia.corebanking.core.actor.enums.CustAcdntReportTpEnum;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

import java.util.List;

/**
 * A customer read from AT_CUST_M; created by CustCoreMngrImpl, one object per customer.
 */
@BxmCategory(logicalName = "Customer")
@CbbClassInfo(classType = "CORE_BO")
public class CustCoreImpl implements CustCore {

	/** Customer type codes of AT_CUST_M.CUST_TP_CD. */
	private static final String CUST_TP_INDIVIDUAL = "1";
	/**
	 * Any other type code, null included, makes both isIndividual and isCorporation return false.
	 */
	private static final String CUST_TP_CORPORATION = "2";

	/**
	 * Set once by the constructor and never reread, so every answer reflects the row passed in.
	 */
	private final AtCustMIO cust;
	/**
	 * Null means not yet read; once a non-null list is stored, later calls skip the query.
	 */
	private List<CustAcdntReportIO> acdntReports;

	/**
	 * Package-private, so objects are built by CustCoreMngrImpl in this package.
	 */
	CustCoreImpl(AtCustMIO cust) {
		this.cust = cust;
	}

	@Override
	public String getInstCode() {
		return cust.getInstCd();
	}

	@Override
	public String getCustId() {
		return cust.getCustId();
	}

	@Override
	public boolean isIndividual() {
		return CUST_TP_INDIVIDUAL.equals(cust.getCustTpCd());
	}

	@Override
	public boolean isCorporation() {
		return CUST_TP_CORPORATION.equals(cust.getCustTpCd());
	}

	@Override
	public boolean isResident() {
		// The constant is on the left of equals, so a null flag yields false instead of an
		// exception.
		return CCM01.YES.equals(cust.getRsdntYn());
	}

	@Override
	public String getNationalityIsoNationCode() {
		return cust.getNtnltyIsoNatCd();
	}

	@Override
	public String getTaxpayerCode() {
		return cust.getTxpyrCd();
	}

	@Override
	public boolean isDeadlineProfitLossOfRight() {
		return CCM01.YES.equals(cust.getDlnPrftLossRightYn());
	}

	@Override
	public String getDeadlineProfitLossOfRightDate() {
		return cust.getDlnPrftLossRightDt();
	}

	/** Read once per customer object. */
	@Override
	@BxmCategory(logicalName = "Get List of All Accident Reports")
	public List<CustAcdntReportIO> getListAllAccidentReport() throws BizApplicationException {
		// The cache belongs to this object, so two objects for the same customer each run the
		// query.
		if (acdntReports == null) {
			acdntReports = CbbApplicationContext.getBean(AtCustAcdntReportD.class).selectList(cust.getInstCd(), cust.getCustId());
		}
		return acdntReports;
	}

	@Override
	@BxmCategory(logicalName = "Is Passing Away or Missing")
	public boolean isPassingMissing() throws BizApplicationException {
		for (CustAcdntReportIO report : getListAllAccidentReport()) {
			// A report counts only when its type equals PSNG_OR_MSNG's code and its revocation
			// flag equals CCM01.NO; a null flag does not count. Example: reports [(01, Y), (01,
			// N)] give true on the second.
			if (CustAcdntReportTpEnum.PSNG_OR_MSNG.getValue().equals(report.getCustAcdntTpCd())
					&& CCM01.NO.equals(report.getReportRvctnYn())) {
				return true;
			}
		}
		return false;
	}
}
