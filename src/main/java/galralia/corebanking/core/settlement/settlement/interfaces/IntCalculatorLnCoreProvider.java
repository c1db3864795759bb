/*
 * Generic contract for loan interest calculators: execute computes interest over a period for one
 * arrangement in one currency, with a criteria object whose type P each implementation chooses.
 */
package galralia.corebanking.core.settlement.settlement.interfaces;

import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "Loan Provider interface")
public interface IntCalculatorLnCoreProvider<P> {
    /**
     * 이자 계산 메소드(기간)
     */
    public void execute(ArrRealCore arr, String crncyCd, P crtrInfoHash) throws BizApplicationException;
}
