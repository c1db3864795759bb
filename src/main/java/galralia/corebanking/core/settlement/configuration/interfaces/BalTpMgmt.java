package galralia.corebanking.core.settlement.configuration.interfaces;

import galralia.corebanking.core.settlement.configuration.interfaces.dto.BalTpMgmtIO;
import galralia.corebanking.core.settlement.configuration.interfaces.dto.BalTpSrchListKey;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

import java.util.List;

/**
 * Maintenance of the balance type codes. Every write clears the cached balance types.
 */
@BxmCategory(logicalName = "Balance Type Management")
public interface BalTpMgmt {

	/**
	 * Registers a balance type. Code, name, initialization cycle and base day, update way and
	 * active flag are required.
	 */
	@BxmCategory(logicalName = "Register Balance Type")
	public void registerBalType(BalTpMgmtIO in) throws BizApplicationException;

	/**
	 * Removes a balance type and returns the number of deleted rows; none deleted is an error.
	 */
	@BxmCategory(logicalName = "Remove Balance Type")
	public int removeBalType(BalTpMgmtIO in) throws BizApplicationException;

	/**
	 * Modifies the stored balance type of the given code; the same fields as register are
	 * required.
	 */
	@BxmCategory(logicalName = "Modify Balance Type")
	public void modifyBalType(BalTpMgmtIO in) throws BizApplicationException;

	/**
	 * Lists the balance types matching the search key; never null.
	 */
	@BxmCategory(logicalName = "Get Balance Type List")
	public List<BalTpMgmtIO> getListBalType(BalTpSrchListKey balTpSrchListKey) throws BizApplicationException;
}
