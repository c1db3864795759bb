package galralia.corebanking.core.settlement.configuration.interfaces;

import bxm.common.annotaion.BxmCategory;

/**
 * Maintenance of the extended amount types per product. Declares no members: its
 * implementation's methods are called on the bean itself.
 */
@BxmCategory(logicalName = "Product Extend Amount Type Management")
public interface PdXtnAmtTpMgmt {

}
