/*
 * Empty interface marking the amount type category; it declares no methods.
 */
package galralia.corebanking.core.settlement.arrangementbalance.interfaces;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "Amount Type")
public interface AmtTpCore {

}
