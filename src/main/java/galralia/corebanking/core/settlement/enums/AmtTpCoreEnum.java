package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;

import bxm.common.annotaion.BxmCategory;

/**
 * Amount-type codes held as five-digit strings. Lookups compare the whole string exactly, so
 * leading zeros count: "00300" finds INTER_OFFICE_AMOUNT, but "300" finds nothing. Every code here
 * is distinct. getEnum returns the first match in declaration order, so a reused code would leave
 * the later constant unreachable by lookup.
 */
@BxmCategory(logicalName = "Amount type ENUM")
@CbbClassInfo(classType = "ENUM")
public enum AmtTpCoreEnum {

    /*-------------------------------------------------------------------------
    *  1 day 1 level code 00000 ~
    *------------------------------------------------------------------------*/
    PRNCPL("00000"),                                                  /* the principal                        */
    /**
     * Children share their group's leading digits and fill in the lower ones, e.g. 00310 and 00320
     * under 00300. The grouping exists only in the codes and the layout; no method here derives a
     * parent from a child.
     */
    INTER_OFFICE_AMOUNT("00300"),                                     /* inter-office amount                  */
    INTER_OFFICE_ACCOUNT_IN_FOREIGN_CURRENCY("00310"),                /* inter-office account in foreign currency */
    INTER_OFFICE_ACCOUNT_IN_DOMESTIC_CURRENCY("00320"),                /* inter-office account in domestic currency */
    FOREIGN_EXCHANGE_TRADE_PRINCIPAL("00400"),                        /* foreign exchange trade principal */
    BIDDING_PRNCPL("00500"),                                          /* bidding principal */
    LIMIT_MGMT_LN_PRNCPL("00600"),                                    /* the principal of limit management loan */
    DUE_FROM_BANKS_ON_DEMAND("00700"),                                /* due from banks on demand */
    UNPAID_INTER_DEPARTMENT_MOVEMENT("00800"),                     	  /* unpaid inter-department movement */
    UNSETTLED_INTER_DEPARTMENT_MOVEMENT("00900"),                     /* unsettled inter-department movement */
    SENDING_AMOUNT("01000"),                                          /* sending amount */
    RECEIVING_AMOUNT("01100"),                                        /* receiving amount */
    PAYMENT_AMOUNT("01200"),                                          /* payment amount */
    /**
     * The 013xx entries have no 01300 constant of their own, so a lookup of "01300" returns null.
     */
    UNCONFIRMED_SUBSCRIPTION_AMOUNT("01310"),                         /* unconfirmed subscription amount */
    UNCONFIRMED_REDEMPTION_AMOUNT("01320"),                           /* unconfirmed redemption amount */
    INVESTMENT_RETURN_AMOUNT("01330"),                                /* investment return amount                  */
    /**
     * This group steps by one from 01400 to 01414; a new entry here must not reuse any of those
     * codes.
     */
    IMPORT_GUARANTEE_AMOUNT("01400"),                                 /* import guarantee amount                 */
    TOLERANCE_IMPORT_OPEN_AMOUNT("01401"),                            /* tolerance import open amount                 */
    BL_RECEIPT_AMOUNT("01402"),                          			  /* B/L receipt amount                 */
    BL_ACCEPTANCE_AMOUNT("01403"),                                    /* B/L acceptance amount                 */
    EXPORT_DRAFT_NEGOTIATION_AMOUNT("01404"),              			  /* export draft negotiation amount                 */
    EXPORT_DRAFT_COLLECTION_AMOUNT("01405"),           				  /* export draft collection amount                 */
    ACCEPTANCE_ADVICE_AMOUNT("01406"),									/* acceptance advice amount                 */
    PAYMENT_ADVICE_AMOUNT("01407"),                                   /* payment advice amount                 */
    OVERSEAS_DEPOSIT_NEGOTIATION_AMOUNT("01408"),                  	  /* overseas deposit negotiation amount                 */
    OVERSEAS_DEPOSIT_COLLECTION_AMOUNT("01409"),             			  /* overseas deposit collection amount                 */
    COLLECTION_WITHDRAWAL_TARGET_AMOUNT("01410"),                     /* COLLECTION WITHDRAWAL TARGET AMOUNT               */
    BANKRUPTCY_AMOUNT("01411"),                                       /* bankruptcy amount                 */
    COLLECTION_WITHDRAWAL_AMOUNT("01412"),                            /* collection withdrawal amount                 */
    TC_PRINCIPAL("01413"),                                            /* TC principal                   */
    FOREIGN_CURRENCY_CHECK_PRINCIPAL("01414"),                        /* foreign currency check principal                    */
    POINT_AMOUNT("01500"),            								  /* point amount                 */
    UNCONFIRMED_DEPOSIT_AMOUNT_FOR_DTS("02000"),                      /* unconfirmed deposit amount for DTS             */
    
    /*-------------------------------------------------------------------------
    *  1 day 2 level   code 10000 ~ except tax and rate of tax
    *------------------------------------------------------------------------*/
    INT("10000"),                                   				  /* interest amount                      */
    	/**
    	 * Three levels: INT 10000, DPST_INT 10100, DPST_SPECIAL_INT 10101. The middle digits pick
    	 * the subgroup and the last two pick the item. Codes 10102, 10103 and 10207 are
    	 * unassigned, so lookups of them return null.
    	 */
    	DPST_INT("10100"),                                            /* deposit interest amount              */
    		DPST_SPECIAL_INT("10101"),                                /* deposit special interest amount      */
    		ACCRUED_DPST_INT("10104"),                                /* accrued deposit interest             */
    		DEFERRED_DPST_INT("10105"),									  /*deferred deposit interest             */
    	LN_INT("10200"),                               				  /* loan interest amount                 */
    		LN_NORMAL_INT("10201"),                                   /* loan normal interest                 */
    		LN_INT_OVERDUE_INT("10202"),                              /* loan interest overdue interest       */
    		LN_PRNC_OVERDUE_INT("10203"),                             /* loan principal overdue interest      */
    		LN_BAL_OVERDUE_INT("10204"),                              /* loan balance overdue interest        */
    		LN_ERLY_INT("10205"),                                     /* loan early interest                  */
    		ACCRUED_LN_INT("10206"),                                  /* accrued loan interest                */
    		LOAN_UNPAID_INT("10208"),                                   /*loan unpaid interest               */
    		DEFERRED_LN_INT("10209"),									 /* deferred ln_interest                      */
    		UNREPAID_CAPITALIZED_INT("10210"),								 /* unrepaid capitalized interest        */
    DVDND_INCOME("10300"),                                   /* dividend interest amount             */

    /**
     * 10400 is unassigned between DVDND_INCOME and this group.
     */
    FOREIGN_EXCHANGE_INTEREST("10500"),                       /* foreign exchange interest amount     */
    	DU_INTEREST("10501"),                                 /* D/U Interest                         */
    	BU_AFTER_MATURITY_INTEREST("10502"),                  /* D/U After Maturity Interest          */
    	IMPORT_BILL_SETTLEMENT_INTEREST("10503"),             /* Import Bill Settlement Interest      */
    	SETTLEMENT_DELAY_INTEREST("10504"),                   /* Settlement Delay Interest            */
    	EXPORT_DEPOSIT_DELAY_INTEREST("10505"),               /* Export Deposit Delay Interest        */
    	EXPORT_BILL_DISHONOR_INTEREST("10506"),               /* Export Bill Dishonor Interest        */
    	EXCHANGE_COMMISSION("10507")                          /* Exchange Commission                  */
    ,
    /**
     * Tax codes start at 20000 and follow the same digit layout: 20100 subgroup, 20101 to 20104
     * items.
     */
    TAX("20000"),                              					      /* tax Amount                           */	
    	INT_TAX("20100"),                                             /* interest tax amount                  */
    		INT_INCOME_TAX("20101"),                                  /* INT Income Tax                       */
    		RESIDENCE_TAX("20102"),                                   /* Residence Tax                        */
    		RURAL_TAX("20103"),                              	      /* Rural Tax                            */
    		DEFENSE_TAX("20104"),                                     /* Defense Tax                          */
    /**
     * Fee subgroups sit at each hundred (30100, 30200, 30300, 30400, 30500), with items in the
     * last two digits. Indentation in this block is uneven, so read an item's subgroup from its
     * code, not its indent.
     */
    FEE("30000"),                              					  /* fee                                  */
    	TRANSFER_FEE("30100"),                                        /* transfer Fee                         */
			OWN_BNK_TRNSFR_FEE("30101"),                              /* own bank remittance fee              */
    		OTHR_BNK_TRNSFR_FEE("30102"),                             /* other bank remittance fee            */
    		PAYER_STNDNG_ORDER_FEE("30103"),                          /* payer standing order fee             */
			OTHR_BNK_STNDNG_ORDER_FEE("30104"),               		  /* other bank standing order fee        */
		LN_FEE("30200"),                                              /* Loan Fee                             */
			LN_ERLY_TRMNTN_FEE("30201"),                              /* Loan Early Termination Commission    */
    		MRTG_INVSTGTN_FEE("30202"),                               /* Mortgage Investigation Fee           */
    		LMT_AGRMNT_FEE("30203"),                                  /* Limit Agreement Fee                  */
    		LMT_AGRMNT_UUSE_FEE("30204"),                             /* Limit Agreement Unused Fee           */
    		LOAN_HANDLING_FEE("30205"),                               /* Loan Handling Fee                    */
		CHNL_USAGE_FEE("30300"),                                      /* Channel Usage Fee                    */
			ATM_FEE("30301"),                                         /* ATM Fee                              */
			INTRNT_BANKING_FEE("30302"),                              /* Internet Banking Fee                 */
		/**
		 * This subgroup runs without gaps from 30401 to 30427; e.g. CD_ATM_DEPOSIT_FEE 30426
		 * belongs here by its 304 prefix.
		 */
		TXAL_FEE("30400"),                                            /* Tax Revenue Fee                      */
    		BAL_CRTFCT_ISSUE_FEE("30401"),                            /* Balance Certificate Issue Fee        */
    		ASSET_CRTFCT_ISSUE_FEE("30402"),                          /* Asset Certificate Issue Fee          */
    		ACCT_MGMT_FEE("30403"),                                   /* Account Management Fee               */
    		CUSTOMER_TRANSFER_FEE("30404"),                           /* Customer Data Transmission Fee       */
    		SMS_NOTICE_FEE("30405"),                                  /* SMS Notice Fee                       */
    		LN_APLCTN_FEE("30406"),                                   /* Loan Application Fee                 */
    		BIDDING_APLCTN_FEE("30407"),                              /* Bidding Application Fee              */
    		WINNING_BID_FEE("30408"),                                 /* Winning Bid Fee                      */
    		BIDDING_SUCSS_FEE("30409"),								  /* Bidding Success Fee                  */
    		INVSTMNT_RPYMNT_FEE("30410"),							  /* Investment Repayment Fee             */
    		TRADE_PYMNT_FEE("30411"),                                 /* Trade Payment Fee                    */
    		CD_ATM_WITHDRAWAL_FEE("30412"),                           /* CD ATM Withdrawal Fee                */
    		STAMP_TAX("30413"),                                       /* Stamp Tax                            */
    		OTP_ISSUE_FEE("30414"),                                   /* OTP Issue Fee                        */
    		CERTIFICATE_ISSUE_FEE("30415"),                           /* Certificate Issue Fee                */
    		PG_NETWORK_MANUAL_FEE("30416"),                           /* Pg Network Manual Usage Fee          */
    		CD_ATM_TRANSFER_FEE("30417"),                             /* CD ATM Transfer Fee                  */
    		DPST_PLEDGE_ESTBLSHMNT_FEE("30418"),                      /* deposit pledge establishment fee     */
   		DPST_TX_CRTFCT_ISSUE_FEE("30419"),                          /* deposit tax certificate issue Fee       */
   		FNCL_INFO_PRVSN_FEE("30420"),                               /* Financial information provision fee        */
		PRTNR_ATM_IMPORT_FEE("30421"),                              /* Partner Atm Import Fee        */
		PRTNR_ATM_PAYMNT_FEE("30422"),                              /* Partner Atm Payment Fee        */
		STAMP_TAX_CUST_BURDEN_AMT("30423"),                         /* The stamp tax burdened by the customer        */
		LOAN_CRTFCT_ISSUE_FEE("30424"),                             /* Loan Certificate Issue Fee        */
		LOAN_CRTFCT_ADTNL_ISSUE_FEE("30425"),                       /* Loan Certificate Additional Issue Fee        */
		CD_ATM_DEPOSIT_FEE("30426"),                                /* Cd Atm Deposit Fee        */
		FOREIGN_CURRENCY_CASH_COMMISSION("30427"),                  /* Foreign currency cash commission        */

    FOREIGN_EXCHANGE_FEE("30500"),                                    /* Foreign Exchange Fee                  */
		POSTAGE("30501"),                                             /* Postage                               */
		CABLE_CHARGE("30502"),                                        /* Cable Charge                          */
		OTHER_AMENDMENT_FEE("30503"),                                 /* Other Amendment Fee                   */
		COMMISSION_IN_LIEU("30504"),                                  /* Commission In Lieu                    */
		OVERSEAS_ACCEPTANCE_CHARGE("30505"),                          /* Overseas Acceptance Charge            */
		ACCEPTANCE_CHARGE("30506"),                                   /* Acceptance Charge                     */
		LG_ISSUE_CHARGE("30507"),                                     /* LG Issue Charge                       */
		LC_CANCELLATION_CHARGE("30508"),                              /* Non-usance L/C Cancellation Charge    */
		DOMESTIC_CURRENCY_IMPORT_SETTLEMENT_CHARGE("30509"),                 /* Domestic Currency Import Settlement   */
		COLLECTION_CHARGE("30510"),                                   /* Collection Charge                     */
		EXPORT_HANDLING_CHARGE("30511"),                              /* Export Handling Charge                */
		EXPORT_DEPOSIT_DELAY_CHARGE("30512"),                         /* Export Deposit Delay Charges          */
		IMPORT_OPEN_CHARGE("30513"),                                  /* Import Open Charge                    */
		LETTEROFGUARANTEE_ISSUE_CHARGE("30514"),                      /* Letter Of Guarantee Issue Charge      */
		LETTEROFGUARANTEE_GUARANTEE_FEE("30515"),                     /* Letter Of Guarantee Guarantee Fee     */
		LC_ADVICE_CHARGE("30516"),                                    /* L/C advice charge                     */
		IMPORT_GUARANTEE_CHARGE("30517"),                             /* IMPORT GUARANTEE  Charge (Issue & Miscellaneous)                     */
		OUTWARD_REMITTANCE_CHARGE("30518"),                           /* Outward Remittance Charge             */
		INWARD_REMITTANCE_CHARGE("30519"),                            /* Inward Remittance Charge              */
		REMITTANCE_OVERSEAS_FEE("30520"),                             /* Remittance Overseas Fee               */
		TC_SALES_COMMISSION("30521"),                                 /* TC SALES COMMISSION                   */
		FOREIGN_CURRENCY_PURCHASE_FEE("30522"),                       /* FOREIGN CURRENCY PURCHASE FEE         */
		IMPORT_AMENDMENT_CHARGE_BY_INCREASE("30523"),                 /* IMPORT AMENDMENT CHARGE BY INCREASE   */
		IMPORT_AMENDMENT_CAHRGE_BY_EXTENSION("30524"),                /* IMPORT AMENDMENT CAHRGE BY EXTENSION  */
		LC_TRANSFER_CHARGE("30525"),                                  /* LC TRANSFER CHARGE                    */
		LC_TRANSFER_AMENDMENT_CHARGE("30526"),                        /* LC TRANSFER AMENDMENT CHARGE          */

    PROFIT_AND_LOSS("40000"),                           /* Profit And Loss                      */
    	VALUATION_PROFIT_AND_LOSS("40100"),               /* Valuation Profit And Loss            */
    	FOREIGN_EXCHANGE_PROFIT("40200"),                 /* Foreign Exchange Profit              */
    	LOAN_RESTRUCTURING_EXPENSE("40300"),              /* Loan Restructuring Expense           */
    	POSTPONED_ADDITIONAL_EXPENSE("40400"),            /* Postponed Additional Expense         */
    	MISCELLANEOUS_REVENUE("40500"),                   /* Miscellaneous Revenue                */
    	MISCELLANEOUS_LOSS("40600"),                      /* Miscellaneous Loss                   */                                    

    /**
     * Unlike the groups above, the off-balance children step in the last digit (50001, 50002)
     * rather than by hundreds.
     */
    OFF_BALANCE_ACCOUNT("50000"),     
    	UNUSED_LIMIT_AMOUNT("50001"),     
    	IMPORT_OPEN_AMOUNT("50002"),     

   /**
    * The 80000 block holds counts and day figures rather than amounts, yet it shares this enum's
    * code space and lookups.
    */
   CNT("80000"),                                       /*cnt*/
   	LN_TRM_EXTNSN_CNT("80001"),                                       /*LN_TRM_EXTNSN_CNT*/
   	LN_INT_GRC_DAY("80002") ,                                          /*LN_INT_GRC_DAY*/
	LN_INCREASE_AMOUNT_CNT("80003"),
	
	/**
	 * The semicolon closes the constant list; a new constant goes before it, and the current last
	 * entry then needs a comma.
	 */
	LOAN_WITHDRAWAL_COUNT("80004");

    
    /**
     * Set once in the constructor and never reassigned.
     */
    private String value;

    /**
     * Static, so it is read from the type, unlike the per-constant cdNbr fields in the sibling
     * enums.
     */
    public static final String cdNbr = "50026";

    AmtTpCoreEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Scans every constant on each call. Returns null for an unknown code and also for null input,
     * because equals is called on the stored code, which is never null. Callers must check the
     * result before using it.
     */
    public static AmtTpCoreEnum getEnum(String value) {
        for (AmtTpCoreEnum enumObject : AmtTpCoreEnum.values()) {
            if (enumObject.getValue().equals(value)) {
                return enumObject;
            }
        }
        return null;
    }

    /**
     * Uses the same match as getEnum, so this is true exactly when getEnum would return non-null;
     * null input gives false, not an exception.
     */
    public static boolean isValid(String value) {
        for (AmtTpCoreEnum enumObject : AmtTpCoreEnum.values()) {
            if (enumObject.getValue().equals(value)) {
                return true;
            }
        }
        return false;
    }
}
