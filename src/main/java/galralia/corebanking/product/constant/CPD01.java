package galralia.corebanking.product.constant;

import galralia.corebanking.product.enums.PdBizDscdEnum;
import galralia.corebanking.product.enums.PdTypeCodeEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Product constants.
 */
@BxmCategory(logicalName = "Product Constants")
public final class CPD01 {

	/** business distinction: loan */
	public static final String PD_BIZ_DSCD_LN = PdBizDscdEnum.LOAN.getValue();

	/** business distinction: deposit */
	public static final String PD_BIZ_DSCD_DEPT = PdBizDscdEnum.DEPOSIT.getValue();

	/** business distinction: inner product */
	public static final String PD_BIZ_DSCD_INNER_PD = PdBizDscdEnum.INNER_PD.getValue();

	/** product type: demand deposit */
	public static final String PD_TP_CD_DPST_DEMAND = PdTypeCodeEnum.DPST_DEMAND.getValue();

	/** condition type (PdCnd.getCndTpCd()): a list of codes, value SmplListCndVal */
	public static final String CND_TP_CD_LIST = "01";

	/** condition type: a range, value SmplRngCndVal */
	public static final String CND_TP_CD_RANGE = "02";

	/** condition type: an interest rate, value SmplIntCndVal (CmpxIntCndVal when complex) */
	public static final String CND_TP_CD_INTEREST = "03";

	private CPD01() {
	}
}
