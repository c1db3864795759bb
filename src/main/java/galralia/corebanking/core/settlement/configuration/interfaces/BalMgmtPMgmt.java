package galralia.corebanking.core.settlement.configuration.interfaces;

import bxm.common.annotaion.BxmCategory;

/**
 * Maintenance of the balance management parameters per product, amount type and balance type.
 * Declares no members: its implementation's methods are called on the bean itself.
 */
@BxmCategory(logicalName = "Balance Management Parameter Management")
public interface BalMgmtPMgmt {

}
