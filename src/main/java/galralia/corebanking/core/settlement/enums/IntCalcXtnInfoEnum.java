/*
 * Lists the keys that name extra inputs and outputs of an interest calculation, each constant
 * carrying its string key. Callers look a key up with getEnum or check it with isValid. Both scan
 * every constant in declaration order and compare case-sensitively. There is no NO_VAL constant
 * here, so an unknown key yields null from getEnum and false from isValid.
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;

import bxm.common.annotaion.BxmCategory;

/**
 * @title : Interest calculation extend information Enum
 */
@BxmCategory(logicalName = "Interest calculation extend information Enum")
@CbbClassInfo(classType = "ENUM")
public enum IntCalcXtnInfoEnum {

  /**
   * Keys are matched exactly, prefixes included, so a caller must pass "sCrncyCd", not "SCRNCYCD"
   * or "crncyCd".
   */
  CRNCY_CD("sCrncyCd"), // 币种
  IS_SMLTN("isSmltn"), // 模拟试算
  LN_RPYMNT_TP("sLnRpymntTp"), // 贷款还款类型
  PYBLE_AMT("bPybleAmt"), // 应付金额
  PRNCPL_DCRS_WAY("sPrncplDcrsWay"), // 本金递减方式
  RPYMNT_CNT("iRpymntCnt"), // 还款次数
  OVRDU_RSN_CD("sOvrduRsnCd"), // 逾期理由代码
  INT_OVRDU_START_DT("sIntOvrduStartDt"), // 逾期利息开始日
  /**
   * The key is "sPncplOvrduStartDt", spelled without the r in the constant name, and lookups must
   * match it exactly as written.
   */
  PRNCPL_OVRDU_START_DT("sPncplOvrduStartDt"), // 本金逾期开始日
  LAST_LN_BAL_OVRDU_INT_CAL_CNDT("sLastLnBalOvrduIntCalcnDt"), // 贷款余额逾期利息计算截止日
  CASH_TRNSFR_AMT("bCashTrnsfrAmt"), // 转账金额
  CASH_TRNSFR("sCashTrnsfr"), // 现金转移
  PAYMENT_DATE("sPaymentDate"), // 支付日期
  ARR_TX_SEQ_NBR("iArrTxSeqNbr"), // 合约交易序列号
  PRTL_RPYMNT_AF_RPYMNT_DSCD("sPrtlRpymntAfRpymntDscd"), // 部分偿还后偿还区分代码
  WITHDRAW_BAL("bWithdrawBal"), // 提款余额
  RPYMNT_AMT("bRpymntAmt"), // 偿还金额
  INT_PYMNT_DT("sIntPymntDt"), // 利息支付日期
  RECKONING_DATE("sRckngDt"), // 算账日
  IS_TRMNTN("isTrmntn"), // 终止
  IS_DEPOSIT("isDeposit"), // 存款
  IS_PATIAL_PAYMENT("isPatialPayment"), // 部分付款
  ACCOUNTING_PROCESSING_DATE("sAcRrocDt"), // 会计处理日
  IS_ACCRUAL("isAccrual"), // 计提
  IS_INTPYMNT("isIntPymnt"), // 利息支付
  IS_RDCTNEXMPTN("isRdctnExmptn"), // 减免
  RDCTNEXMPTN_RT("bRdctnExmptnRt"), // 减免率
  IS_TRANSFER_TRANSACTION("isTransferTransaction"), // 转账交易
  ACCOUNTING_PROCESSING_YN("acctgPrcsYn"), // 会计处理YN
  INTEREST_RECEIPT_YN("intRcptYn"), // 利息收款YN
  LOAN_NEW_CANCEL("lnNewCncl"), // 贷款新取消
  PRNCPL_RECEIPT_YN("prncplReceiptYn"), // 本金收款YN
  INT_CALCN_MTHD_CD("intCalcnMthdCd"), // 计算方法代码
  PRCHS_RTRN_DSCD("sPurchaseReturnDscd"), // 买入归还区分代码
  PATIAL_WITHDRAW_YN("sPatialWithdrawYn"), // PATIAL_WITHDRAW_YN
  UNUSED_LIMIT_AMOUNT_LIST("unusedLimitAmountList"), // 未使用的限额度金额列表
  EXCTN_RTRCTN_YN("exctnRtrctnYn"), // 执行撤回YN
  ERLY_RPYMNT_FEE_TRGT_AMT("erlyRpymntFeeTrgtAmt"), // 早期偿还费用目标金额
  ERLY_RPYMNT_FEE_RTRN_AMT("erlyRpymntFeeRtrnAmt"),// 早期偿还费用退还金额
  REMAIN_BALANCE("bRemainBalance"), // 剩余余额
  LAST_INT_CALCN_DT("sLastIntCalcnDt"), // 上次利息计算日
  UN_USAL_PRCS_YN("isUnUsalPrcsYn"), // 非常规处理YN
  AMT_TP("sAmtTp"), // 金额类型
  INT_TX_TP("sIntTxTp"), // 利息交易类型
  PRNCPL_AMT("bPrncplAmt"), // 本金金额
  TOT_RPYMNT_AMT("bTotRpymntAmt"), // 总支付额
  CHNG_RSN_CD_ENUM("sChngRsnCdEnum"), // 变更原因代码Enum
  FRST_UNPD_DT("sFrstUnpdDt"), // 首次未付日期
  IS_ACCUMULATED("isAccumulated"), // 积累
  IS_OVERDUE("isOverdue"), // 逾期
  OVERDUE_DATE("overdueDt"), // 逾期日
  AMT_APLY_RT("amtAplyRt"), // 金额应用率
  AMT_OVRD_RT("amtOvrdRt"), // 金额逾期利率
  AMT_BAL_RT("amtBalRt"), // 余额率
  INT_OVERDUE_RT_LIST("intOverdueRtList"), // 利息逾期利率列表
  EARLY_REPAYMENT_FEE("erlyTrmntnFee"),
  FACTOR_CAL_FROM_DT("sCalFromDt"), // 费用发生起始时期
  FACTOR_CAL_TO_DT("sCalToDt"), // 费用发生结束时期
  GEN_VAR_VO("genVarVo"),
  STLMNT_RSLT_VAL("stlmntRsltVal"),
  ST_ARR_CASH_FLOW_VOS("stArrCashFlowVos"),
  TRGT_CASH_FLOW_LIST("trgtCashFlowList"),
  ARR_OVER_DRAFT("arrOverdraft"),
  ARR_EXTEND_ATTRIBUTE("arrExtendAttribute"),

  UNRPD_STLMNT_DTL_LIST("unrpdStlmntDtlList"),

  ARR_CASH_FLOW_VAL_LIST("arrCashFlowValList"),

  INTEREST_PAYMENT_REQUEST_COUNT("intPymntRqstCnt"),
  INTEREST_PAYMENT_CYCLE("intPymntCycle"),
  INTEREST_PAYMENT_POSSIBLE_TOTAL_COUNT("intPymntPsblTotCnt"),
  INTEREST_PAYMENT_LAST_COUNT("intPymntLastCnt"),

  INT_PYMNT_GRC_DT("intPymntGrcDt"), // 利息支付宽容日期

  WITHDRAWAL_ORDER_JSON("whdrwlOrderJson"), // 提款订单Json
  VLDTN_CR_CHECK_CASH_FLOW("vldtnCrCheckCashflow"),
  VLDTN_SM_CHECK_CASH_FLOW("vldtnSmCheckCashflow"),
  PRVDR_CR_CUD_CASH_FLOW("prvdrCrCudCashflow"),
  PRVDR_GRC_GET_CASH_FLOW("prvdrGrcGetCashFlow"),
  PRVDR_CHG_CUD_CASH_FLOW("prvdrChgCudCashflow"),
  /**
   * Here the constant name and its key differ. Lookups must use "postprocessInterestCalculation",
   * not a string built from PRVDR_PTX_GET_CASH_FLOW.
   */
  PRVDR_PTX_GET_CASH_FLOW("postprocessInterestCalculation"),
  TX_REMARK("txRmk"), // 交易摘要
  ST_REMARK("stRmk"), // 起算摘要
  TX_REMARK_ENUM("txRmkEnum"), // 交易摘要规则
  ST_REMARK_ENUM("stRmkEnum"), // 起算摘要规则

  INT_CALCN_END_DT("intCalcnEndDt"),  // 利率计算终了日期

  DTS_TX_YN("dtsTxYn"),  // DTS交易标志 Y:是 ；N:否

  PRCSNG_DT("prcsngDt"),  // 处理日期

  PRCSNG_SEQ_NBR("prcsngSeqNbr"),  // 处理序号

  INSURANCE_ACCIDENT_DATE("insrncAcdntDt"); // 事故日
  /**
   * Set once by the constructor and never reassigned; it is the only thing getEnum and isValid
   * compare.
   */
  private String value;

  IntCalcXtnInfoEnum(String value) {

    this.value = value;
  }

  public String getValue() {

    return value;
  }

  /**
   * Returns the first constant whose key equals value exactly. Null or an unknown key returns
   * null, so callers must check the result before using it. Each call scans a fresh copy of
   * values() from the start, so the cost grows with every added key.
   */
  public static IntCalcXtnInfoEnum getEnum(String value) {

    for (IntCalcXtnInfoEnum enumObject : IntCalcXtnInfoEnum.values()) {
      if (enumObject.getValue().equals(value)) {
        return enumObject;
      }
    }
    return null;
  }

  /**
   * Runs the same scan as getEnum but returns a yes or no. It is true exactly when getEnum would
   * return a non-null constant.
   */
  public static boolean isValid(String value) {

    for (IntCalcXtnInfoEnum enumObject : IntCalcXtnInfoEnum.values()) {
      if (enumObject.getValue().equals(value)) {
        return true;
      }
    }
    return false;
  }
}
