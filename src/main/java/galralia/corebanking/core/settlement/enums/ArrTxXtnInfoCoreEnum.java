/*
 * Maps each constant to a camelCase key string that differs from its constant name. getEnum does a
 * linear, case-sensitive scan over those keys, so getEnum("chkCnt") returns CHECK_COUNT, while
 * getEnum("CHECK_COUNT") or null returns null. valueOf works on constant names instead.
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.enums.IEnum;

public enum ArrTxXtnInfoCoreEnum implements IEnum {
	
	MOVE_IN_DEPT_ID("moveInDeptId"),                								/* 이관유입부서ID              */
	/**
	 * The key ends in Amt though the constant name does not, so deriving a key from the constant
	 * name would not match it.
	 */
	MOVE_IN_MOVE_OUT_INT("moveInMoveOutIntAmt"),               					/* 이관유출유입이자금액        */
	CHECK_COUNT("chkCnt"),                             								/* 수표매수                    */
	SLIP_DSCD("slipDscd"),											                /* 전표구분코드                */
	TERMINATION_DSCD("trmntnDscd"),								                	/* 해지구분코드                */
	ACCRUAL_YN("accrualYn"),                                   		 				/* 결산 여부                   */
	PASSWORD_ERROR_COUNT("pswdErrCnt"),								                /* 비밀번호 오류횟수           */
	TARGET_AMOUNT_CHANGE_YN("trgtAmtChngYn"),							            /* 목표잔액변경여부                   */
	ACCOUNTING_PROCESSING_DATE("acctgPrcsngDt"),							        /* 회계처리일                   */
	POSITION_COUNTERPART_DEPT_ID("pstnCntrprtDeptId"),							    /* 포지션상대부서ID                   */
	MOTHER_ARRANGEMENT_BALANCE_MANAGEMENT_SKIP_YN("mthrArrBalMgmtSkpYn"),          /* 모거래약정잔액관리제외여부                   */
	/**
	 * This key is separate from balRflctnYn below, and the two are looked up independently.
	 */
	BALANCE_REFLECTION_SKIP_YN("balRflctnSkpYn"),                              	/* 잔액반영제외여부                   */
	BALANCE_REFLECTION_YN("balRflctnYn"),                               			/* 잔액반영/자체재분개 구분                   */
	ORIGINAL_TRANSACTION_GUID("orgnlTxGuid"),                               		/* 원거래GUID                    */
	DTS_TRANSACTION_CONFIRM_YN("dtsTxCnfrmYn"),                               		/* DTS거래확인여부                   */
	ARRANGEMENT_SERVICE_TYPE_CODE("arrSrvcTpCd"),                               	/* 약정서비스종류코드                   */
	IDENTIFIED_CHECK_DEPOSIT_AMOUNT("idntfdChkDpstAmt"),                            /* 식별권예치금액                   */
	EFFECTIVE_END_DATE("efctvEndDt");                               				/* 유효종료일자                   */

	private String value;

	private ArrTxXtnInfoCoreEnum(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public static ArrTxXtnInfoCoreEnum getEnum(String value) {
		for (ArrTxXtnInfoCoreEnum enumObject : ArrTxXtnInfoCoreEnum.values()) {
			// Returns the first match; all keys are distinct, so declaration order does not change
			// the result.
			if (enumObject.getValue().equals(value))
				return enumObject;
		}
		
		return null;
	}

}
