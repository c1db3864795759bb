package galralia.corebanking.core.applicationcommon.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Institution parameter codes (CM_INST_PARM_M.PARM_CD).
 */
@BxmCategory(logicalName = "Institution Parameter Enum")
@CbbClassInfo(classType = "ENUM")
public enum InstParamEnum implements IEnum {

	/** accrual basis yes/no */
	ACCRUAL_BASIS_YN("acrlBasisYn"),

	/** accumulated amount calculation formula condition code */
	ACCUMULATED_CALCULATION_METHOD("acmltdCalcnMthd"),

	/** code number of the amount-type repayment sequence */
	AMOUNT_TYPE_REPAYMENT_SEQUENCE("amtTpRpymntSeq"),

	/** deposit interest calculation detail fraction digits */
	DEPOSIT_INTEREST_CALCULATION_DETAIL_APPLY_FRACTION_COUNT("dpstIntCalcnDtlAplyFrctnCnt"),

	/** institution base currency code */
	INSTITUTION_BASE_CURRENCY_CODE("instBaseCrncyCd"),

	/** institution tax calculation class name */
	INSTITUTION_TAX_CALCULATION_CLASS_NAME("instTaxCalcnClsNm"),

	/** interest calculation base period code */
	INTEREST_CALCULATION_BASE_PERIOD_CODE("intCalcnBasePrdCd"),

	/** a leap year counts 366 days yes/no */
	LEAP_YEAR_YN("leapYearYn"),

	/** ISO nation code of the institution */
	NATION_CODE("natCd"),

	/** over-limit amount added to the accumulated amount yes/no */
	OVER_LIMIT_ADD_ACCUMULATED_YN("ovrLmtAddAcmltdYn"),

	/** position account management yes/no */
	POSITION_ACCOUNT_MANAGEMENT_YN("pstnAcctMgmtYn"),

	/** prepayment remaining-days interest apply yes/no */
	PREPAYMENT_NUMBER_OF_DAYS_APPLY_YN("prpymntDayNbrAplyYn"),

	/** prepayment return yes/no */
	PREPAYMENT_RETURN_YN("prpymntRtrnYn"),

	/** rate term distinction code */
	RATE_TERM_DISTINCTION_CODE("rtTrmDstnctnCd"),

	/** withholding tax free yes/no */
	WITHHOLDING_TAX_FREE_YN("whldgTaxFreeYn");

	private final String value;

	InstParamEnum(String value) {
		this.value = value;
	}

	@Override
	public String getValue() {
		return value;
	}
}
