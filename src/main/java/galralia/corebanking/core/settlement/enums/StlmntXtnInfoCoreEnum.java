package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;

import bxm.common.annotaion.BxmCategory;

/**
 * The Enum StlmntXtnInfoCoreEnum.
 */
@BxmCategory(logicalName = "Settlement extend information Enum")
@CbbClassInfo(classType = "ENUM")
public enum StlmntXtnInfoCoreEnum {

	/** The cmps cnd val cntnt. */
	CMPS_CND_VAL_CNTNT("cmpsCndValCntnt"), //0

	/** The fee discount type. */
	FEE_DISCOUNT_TYPE("feeDscntTpCd"), //1

	/** The customer identification. */
	CUSTOMER_IDENTIFICATION("custId"), //2

	/** The defense tax. */
	DEFENSE_TAX("dfnsTax"), //3

	/** The defense tax rate. */
	DEFENSE_TAX_RATE("dfnsTaxRt"), //4

	/** The income tax. */
	INCOME_TAX("incomeTax"), //5

	/** The income tax rate. */
	INCOME_TAX_RATE("incomeTaxRt"), //6

	/** The iso nation cd. */
	ISO_NATION_CD("isoNatCd"), //7

	/** The residence tax. */
	RESIDENCE_TAX("rsdncTax"), //8

	/** The residence tax rate. */
	RESIDENCE_TAX_RATE("rsdncTaxRt"), //9

	/** The rural tax. */
	RURAL_TAX("ruralTax"), //10

	/** The rural tax rate. */
	RURAL_TAX_RATE("ruralTaxRt"), //11

	/** The tax payer cd. */
	TAX_PAYER_CD("txpyrCd"), //12

	/** The tax rate cd. */
	TAX_RATE_CD("taxRtCd"), //13

	/** The taxation base dt. */
	TAXATION_BASE_DT("taxtnBaseDt"), //14

	/** The taxation method cd. */
	TAXATION_METHOD_CD("taxtnMthdCd"), //15

	/** The taxation type cd. */
	TAXATION_TYPE_CD("taxtnTpCd"), //16

	/** The tax uncharged reason cd. */
	TAX_UNCHARGED_REASON_CD("taxUnchrgdRsnCd"), //17

	/** The nonresidence customer yn. */
	NONRESIDENCE_CUSTOMER_YN("nrsdncCustYn"), //18

	/** The foreign exchange information json. */
	FOREIGN_EXCHANGE_INFORMATION_JSON("fxInfoJson"), //19

	/** The apply target amount dscd. */
	APPLY_TARGET_AMOUNT_DSCD("aplyTrgtAmtDscd"), //20

	/** The day calculation method cd. */
	DAY_CALCULATION_METHOD_CD("dayClcltMthdCd"), //21

	/** The ln int xtn information json. */
	LN_INT_XTN_INFORMATION_JSON("lnIntXtnInfoJson"), //22

	/** The dpst int xtn information json. */
	DPST_INT_XTN_INFORMATION_JSON("dpstIntXtnInfoJson"), //23

	/** The product fee discount information json. */
	PRODUCT_FEE_DISCOUNT_INFORMATION_JSON("pdFeeDscntInfoJson"), //24

	/** The amount partial repayment yn. */
	AMOUNT_PARTIAL_REPAYMENT_YN("amtPrtlRpymntYn"), //25

	/** The calculation formula detail contents. */
	CALCULATION_FORMULA_DETAIL_CONTENTS("calcnFormulaDtlCntnt"), //26

	/** The fee calculation input information json. */
	FEE_CALCULATION_INPUT_INFORMATION_JSON("feeCalcnInpInfoJson"), //27
	
	/**
	 * Ordinals continue at 28 and 29. Names must stay distinct, since lookups return the first
	 * match.
	 */
	LEVY_BASE_TRANSACTION_CRNCY_CD("levyBaseTxCrncyCd"),

	LEVY_BASE_TRANSACTION_EXCHANGE_RT("levyBaseTxExRt");

	/** The value. */
	private String value;

	/**
	 * Instantiates a new stlmnt xtn info core enum.
	 *
	 * @param value the value
	 */
	StlmntXtnInfoCoreEnum(String value) {
		this.value = value;
	}

	/**
	 * Gets the value.
	 *
	 * @return the value
	 */
	public String getValue() {
		// Returns the camel-case name string, not a display description.
		return value;
	}

	/**
	 * Gets the enum.
	 *
	 * @param value the value
	 * @return the enum
	 */
	public static StlmntXtnInfoCoreEnum getEnum(String value) {

		// Names are matched exactly and case-sensitively, so "custid" does not find
		// CUSTOMER_IDENTIFICATION. Null or unknown names return null.
		for (StlmntXtnInfoCoreEnum enumObject : StlmntXtnInfoCoreEnum.values()) {
			if (enumObject.getValue().equals(value)) {
				return enumObject;
			}
		}
		return null;
	}

	/**
	 * Checks if is valid.
	 *
	 * @param value the value
	 * @return true, if is valid
	 */
	public static boolean isValid(String value) {
		// Linear scan over all 30 constants. It is true exactly when getEnum finds one.
		for (StlmntXtnInfoCoreEnum enumObject : StlmntXtnInfoCoreEnum.values()) {
			if (enumObject.getValue().equals(value)) {
				return true;
			}
		}
		return false;
	}
}
