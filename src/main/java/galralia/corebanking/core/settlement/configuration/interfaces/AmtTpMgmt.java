package galralia.corebanking.core.settlement.configuration.interfaces;

import bxm.common.annotaion.BxmCategory;

/**
 * Maintenance of the amount type codes (register, modify, remove, list). Declares no members:
 * its implementation's methods are called on the bean itself.
 */
@BxmCategory(logicalName = "Amount Type Management")
public interface AmtTpMgmt {

}
