package galralia.corebanking.core.actor.customer.interfaces;

import galralia.corebanking.core.actor.customer.interfaces.dto.CustAcdntReportIO;
import galralia.corebanking.frm.app.BizApplicationException;

import java.util.List;

/**
 * A customer.
 */
public interface CustCore {

	String getInstCode();

	String getCustId();

	boolean isIndividual();

	boolean isCorporation();

	boolean isResident();

	String getNationalityIsoNationCode();

	String getTaxpayerCode();

	/** Whether the customer holds the right of deadline profit and loss. */
	boolean isDeadlineProfitLossOfRight();

	String getDeadlineProfitLossOfRightDate();

	/** Every accident reported on the customer, in report order. */
	List<CustAcdntReportIO> getListAllAccidentReport() throws BizApplicationException;

	/** Whether an unrevoked passing-away-or-missing report stands. */
	boolean isPassingMissing() throws BizApplicationException;
}
