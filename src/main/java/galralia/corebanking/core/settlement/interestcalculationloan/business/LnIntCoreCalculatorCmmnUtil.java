/*
 * Reads loan conditions and interest rates from an arrangement, rounds interest amounts by product
 * rules, and rebuilds a loan's repayment cash-flow rows after a repayment. The condition getters
 * return a stored value, fall back to an empty string or zero for codes in a per-method list, and
 * otherwise throw AAPSTE0061. The three registration methods pull their inputs from an XtnInfoCore
 * by IntCalcXtnInfoEnum keys and carry over paid rows under method-specific rules. They settle or
 * adjust unpaid rows, recalculate later rows with calculateInterestAmountByResultSchedule when a
 * balance remains, and pass the combined list to registerCashFlowAfterDeleteData. Collaborators
 * are fetched lazily and cached in fields, so the bean keeps no per-call state.
 */
package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.applicationcommon.codelibrary.interfaces.Cd;
import galralia.corebanking.applicationcommon.codelibrary.interfaces.dto.CmnCdCheckOut;
import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParm;
import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParmMngr;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CrncyCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.DateCalculatorCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.CrncyGetOut;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.DateMngrCheckDtBizOut;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndFeeCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndIntCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndLstCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndRngCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrIntRtCoreProvider;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRtCoreIn;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreDataImpl;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreImpl;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowDDtlIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.DayCntMthdCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.IntCalcnMthdCdCoreEnum;
import galralia.corebanking.core.settlement.enums.LnRpymntTpCoreEnum;
import galralia.corebanking.core.settlement.enums.LnTxTpCdCoreEnum;
import galralia.corebanking.core.settlement.enums.PrnReAdjMthdCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.PdIntRtStrctrClCdEnum;
import galralia.corebanking.product.enums.pdcondition.InterestCalculationSingularDistinctionCodeEnum;
import galralia.corebanking.product.enums.pdcondition.InterestCalculationSingularProcessDistinctionCodeEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentMethodTypeEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Loan Interest Calculation Common Utility Collection
 * </p>
 */
@BxmBean("LnIntCoreCalculatorCmmnUtil")
@BxmCategory(logicalName = "Loan Interest Calculation Common Utility Collection")
@CbbClassInfo(classType = "BO")
public class LnIntCoreCalculatorCmmnUtil {

	final Logger logger = LoggerFactory.getLogger(getClass());

	static String excptnCd = "L0154,L0102,";

	/**
	 * This and the other collaborator fields below start null and are set on first use by the
	 * matching private accessor at the end of the class, which fetches the bean from
	 * CbbApplicationContext; methods read them only through those accessors, so a field may still
	 * be null until its accessor has run.
	 */
	private CmnContextCore cmSysHdrUtil;

	/**
	 * The field shares its name with its type; in the accessor, ArrIntRtCoreProvider.class still
	 * names the type because a class literal needs a type, while the bare name in the null check
	 * and the assignment is this field.
	 */
	private ArrIntRtCoreProvider ArrIntRtCoreProvider;

	private InstParmMngr instParmMngr;

	private ArrCashFlowCoreDataImpl arrCashFlowDataImpl;

	private ArrCashFlowCoreImpl arrCashFlow;

	private PrnReAdjMthdCoreMgmt prnReAdjMthdMgmt;

	private CrncyCore crncy;

	private Cd cd;
	
	private DateCalculatorCore dateCalculator;
	
	/**
	 * Returns a condition value as text, read from the arrangement's condition cndCd. When the
	 * condition is missing, or is arrangement-level but holds no arrangement value, the result
	 * comes from _isExcptnCd: an empty string for listed codes, otherwise an exception.
	 * Arrangement-level conditions yield the default list or range value, the fee value or the
	 * applied rate. Other levels yield the list entry at cndSeq, the basic range value, the basic
	 * fee rate or the basic interest rate, with a missing value giving an empty string.
	 */
	@BxmCategory(logicalName = "get Product List condition info by arrangement before committment")
	public String getPdListCnd(ArrangementCore arr, String cndCd, int cndSeq) throws BizApplicationException {
		ArrCndCore arrCnd = arr.getArrCndCore(cndCd);
		if (arrCnd == null) {
			return _isExcptnCd(cndCd);
		}	
		
		if(logger.isDebugEnabled()){
			logger.debug("<YSM =>{}{}", arrCnd.getCndCd(), arrCnd);
			logger.debug("<arrCnd.getCndTp(){}",  arrCnd.getCndTp());
		}

		// The two branches differ on unexpected condition types: this one returns null for them,
		// while the other branch returns an empty string, so callers can see both results.
		if (arrCnd.isArrLevel()) {
			if(!arrCnd.isHasArrVal()){
				return _isExcptnCd(cndCd);
			}
			switch (arrCnd.getCndTp()) {
				case LIST:
				case RANGE:
					return arrCnd.getCndValDefault();
				case FEE:
					return ((ArrCndFeeCore) arrCnd).getFeeVal().toString();
				case INTEREST:
					return ((ArrCndIntCore) arrCnd).getAplyRt().toString();
				default:
					break;
			}
			return null;
		} else {
			String cndValue = "";
			switch (arrCnd.getCndTp()) {
				case LIST:
					// cndSeq is read only for LIST conditions; it indexes the list code list from
					// zero, so the 0 passed by getMaximumOverdueRate picks the first entry, and an
					// index past the end throws IndexOutOfBoundsException.
					cndValue = ((ArrCndLstCore) arrCnd).getListCdList().get(cndSeq);
					break;
				case RANGE:
					// A RANGE or FEE condition without a basic value gives an empty string rather
					// than null; getMaximumOverdueRate tests its result with
					// StringCoreUtils.isEmpty before parsing it.
					cndValue = ((ArrCndRngCore) arrCnd).getBsicVal() == null ? "" : ((ArrCndRngCore) arrCnd).getBsicVal().toString();
					break;
				case FEE:
					cndValue = ((ArrCndFeeCore) arrCnd).getBsicRt() == null ? "" : ((ArrCndFeeCore) arrCnd).getBsicRt().toString();
					break;
				case INTEREST:
					if (((ArrCndIntCore) arrCnd).getBsicIntRt() != null) {
						cndValue =  ((ArrCndIntCore) arrCnd).getBsicIntRt().toString();
					}
					break;
				default:
					break;
			}

			return cndValue;
		}
	}
	
	private String _isExcptnCd(String cndCd) throws BizApplicationException {
		String excptnCd = "L0154,L0102,Y0120,L0281,I0075,Y0206,L0001,R0001,I0001,L0293,R0053,D0088,";
		// indexOf on the joined string is a containment test; for example L0102 starts at offset
		// 6, so the test passes and the method returns an empty string.
		boolean isExcptnCd = (excptnCd.indexOf(cndCd) >= 0) ? true : false;
		if(!isExcptnCd){
			throw new BizApplicationException("AAPSTE0061", new String[] { "@PDCND#".concat(cndCd) });
		} else {
			return "";
		}
	}

	/**
	 * Returns a range condition as a number for a committed arrangement. Arrangement-level
	 * conditions give the stored range value; other levels parse the default value text with new
	 * BigDecimal, which throws on text that is not a number. If the condition is missing or its
	 * stored value is null, codes R0017, D0004 and D0036 give zero and any other code throws
	 * AAPSTE0061.
	 */
	@BxmCategory(logicalName = "get Arrangement Range condition info by arrangement at the time of committment")
	public BigDecimal getArrRangeCnd(ArrRealCore arr, String cndCd) throws BizApplicationException {
		// The cast requires the condition under cndCd to be a range condition; any other type
		// fails with ClassCastException, while a missing condition stays null and falls through to
		// the fallback below.
		ArrCndRngCore arrCndRng = (ArrCndRngCore) arr.getArrCndCore(cndCd);

		BigDecimal rngVal = null;
		
		String sRngVal = null;

		if (arrCndRng != null) {
			
			if(arrCndRng.isArrLevel()){			
				rngVal = arrCndRng.getRngVal();				
			} else {				
				sRngVal = arrCndRng.getCndValDefault();
				rngVal = new BigDecimal(sRngVal);
			}
		}

		if (logger.isDebugEnabled()) {
			if (arrCndRng == null)	logger.debug("[_getArrRngCnd] {}  ", cndCd);
			else					logger.debug("[_getArrRngCnd] {} : {}", cndCd, rngVal);
		}

		// D0036 is found at offset 12 of this list, so a missing D0036 condition returns zero
		// instead of throwing.
		String excptnCd = "R0017,D0004,D0036";
		boolean isExcptnCd = (excptnCd.indexOf(cndCd) >= 0) ? true : false;
		
		if(rngVal != null){
			return rngVal;
		} else if(isExcptnCd){
			return BigDecimal.ZERO;
		} else {
			throw new BizApplicationException("AAPSTE0061", new String[] { "@PDCND#".concat(cndCd) });
		}
	}

	/**
	 * Before-commitment counterpart of the overload above: it takes the stored range value
	 * whatever the condition level and never parses the default text, then applies the same zero
	 * fallback and exception.
	 */
	@BxmCategory(logicalName = "get Arrangement Range condition info by arrangement before committment")
	public BigDecimal getArrRangeCnd(ArrangementCore arr, String cndCd) throws BizApplicationException {
		ArrCndRngCore arrCndRng = (ArrCndRngCore) arr.getArrCndCore(cndCd);

		BigDecimal rngVal = null;

		if (arrCndRng != null) {
			rngVal = arrCndRng.getRngVal();
		}

		if (logger.isDebugEnabled()) {
			if (arrCndRng == null)	logger.debug("[_getArrRngCnd] {} ", cndCd);
			else					logger.debug("[_getArrRngCnd] {} : {}", cndCd, rngVal);
		}
		
		String excptnCd = "R0017,D0004,D0036";
		boolean isExcptnCd = (excptnCd.indexOf(cndCd) >= 0) ? true : false;

		if(rngVal != null){
			return rngVal;
		} else if(isExcptnCd){
			return BigDecimal.ZERO;
		} else {
			throw new BizApplicationException("AAPSTE0061", new String[] { "@PDCND#".concat(cndCd) });
		}
	}

	/**
	 * Returns the default value of a list condition before commitment. A missing condition or a
	 * null default gives an empty string for the ten codes listed below and throws AAPSTE0061 for
	 * any other code. L0232, L0233, L0097 and L0169 are tolerated only here, so the same missing
	 * condition can pass here and throw in the at-commitment overload.
	 */
	@BxmCategory(logicalName = "get Arrangement List condition info by arrangement before committment")
	public String getArrListCnd(ArrangementCore arr, String cndCd) throws BizApplicationException {
		ArrCndLstCore arrCndLst = (ArrCndLstCore) arr.getArrCndCore(cndCd);

		String listCd = null;

		if (arrCndLst != null) {
			listCd = arrCndLst.getCndValDefault();
		}

		if (logger.isDebugEnabled()) {
			if (arrCndLst == null)	logger.debug("[_getArrListCnd] {}", cndCd);
			else 					logger.debug("[_getArrListCnd] {} : {}", cndCd, listCd);
		}
		
		String excptnCd = "L0098,L0101,L0103,L0232,L0233,L0097,L0113,L0234,L0257,L0169,";
		boolean isExcptnCd = (excptnCd.indexOf(cndCd) >= 0) ? true : false;

		if (listCd != null) {
			return listCd;
		} else if (isExcptnCd) {
			return "";
		} else {
			throw new BizApplicationException("AAPSTE0061", new String[] { "@PDCND#".concat(cndCd) });
		}		
	}

	/**
	 * At-commitment counterpart that reads the condition from an ArrRealCore; its fallback list of
	 * eight codes adds I0075 and L0172, which the before-commitment overload rejects. A non-list
	 * condition stored under cndCd fails at the cast.
	 */
	@BxmCategory(logicalName = "get Arrangement List condition info by arrangement at the time of committment")
	public String getArrListCnd(ArrRealCore arr, String cndCd) throws BizApplicationException {
		ArrCndLstCore arrCndLst = (ArrCndLstCore) arr.getArrCndCore(cndCd);

		String listCd = null;

		if (arrCndLst != null) {
			listCd = arrCndLst.getCndValDefault();
		}

		if (logger.isDebugEnabled()) {
			if (arrCndLst == null)
				logger.debug("[_getArrListCnd] {}", cndCd);
			else
				logger.debug("[_getArrListCnd] {} : {}", cndCd, listCd);
		}
		
		String excptnCd = "L0098,L0101,L0103,L0113,I0075,L0234,L0257,L0172,";
		boolean isExcptnCd = (excptnCd.indexOf(cndCd) >= 0) ? true : false;

		if (listCd != null) {
			return listCd;
		} else if (isExcptnCd) {
			return "";
		} else {
			throw new BizApplicationException("AAPSTE0061", new String[] { "@PDCND#".concat(cndCd) });
		}		
	}

	/**
	 * Returns the applied rate of the first LOAN_NORMAL rate entry for a committed arrangement. A
	 * null or empty rate list throws AAPSTE0061 with the text "Interest Rate Condition"; a null
	 * first entry or a null applied rate yields zero instead of an error.
	 */
	@BxmCategory(logicalName = "get Arrangement Loan Interest Rate by arrangement at the time of committment")
	public BigDecimal getArrLoanInterestRate(ArrRealCore arr, CashFlowGenVarVal out, String crncyCd, String intRtTp) throws BizApplicationException {
		List<ArrIntRt> arrIntRtList = _getArrIntRtCoreProvider().getArrNormalInterestRate(arr, PdIntRtStrctrClCdEnum.LOAN_NORMAL.getValue());
		BigDecimal aplyRt = BigDecimal.ZERO;
		if (arrIntRtList == null || arrIntRtList.isEmpty()) {
			throw new BizApplicationException("AAPSTE0061", new String[] { "Interest Rate Condition" });
		} else {
			// Only the first entry decides the result; further entries are only written to the
			// debug log.
			ArrIntRt arrIntRt = arrIntRtList.get(0);
			if (arrIntRt != null && arrIntRt.getAplyRt() != null) {
				aplyRt = arrIntRt.getAplyRt();
			}
			if (logger.isDebugEnabled()) {
				logger.debug("[getArrLoanInterestRate] aplyRt : {}", aplyRt);
				for (ArrIntRt intRt : arrIntRtList) logger.debug("[getArrLoanInterestRate] intRt list {}: ", intRt.toString());
			}
			return aplyRt;
		}
	}

	/**
	 * Fetches the rate list of the given structure type for a committed arrangement over a date
	 * range and returns the whole list. The end date is first replaced by the result of
	 * getDateAfterTerm for one term of the day cycle unit, and that shifted value serves as both
	 * the processing date and the end date of the query, with the interest-calculation flag YES. A
	 * null or empty result throws AAPSTE0061.
	 */
	@BxmCategory(logicalName = "get Arrangement Loan Interest Rate by arrangement at the time of committment")
	public List<ArrIntRt> getArrLoanInterestRate(ArrRealCore arr, String crncyCd, PdIntRtStrctrClCdEnum intRtTp, String startDt, String endDt) throws BizApplicationException {
		ArrIntRtCoreIn arrIntRsIn = new ArrIntRtCoreIn();
		
		if (logger.isDebugEnabled()) logger.debug("[getArrLoanInterestRate] endDt pre : {}", endDt);
		
		// endDt is reassigned locally; every later step sees only the shifted value, while the
		// caller's own variable keeps its original date.
		endDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, endDt, false);
		
		if (logger.isDebugEnabled()) logger.debug("[getArrLoanInterestRate] endDt After : {}", endDt);
		
		arrIntRsIn.setArrCore(arr);
		arrIntRsIn.setPdIntRtStrctrClCd(intRtTp);
		arrIntRsIn.setCrncyCd(crncyCd);
		arrIntRsIn.setPrcsDt(endDt);
		arrIntRsIn.setStartDt(startDt);
		arrIntRsIn.setEndDt(endDt);
		arrIntRsIn.setIntClcltYn(CCM01.YES);
		
		if (logger.isDebugEnabled()) logger.debug("[getArrLoanInterestRate] arrIntRsIn : {}", arrIntRsIn.toString());
		
		List<ArrIntRt> arrIntRtList = _getArrIntRtCoreProvider().getArrRate(arrIntRsIn);
		// aplyRt here only feeds the debug log; the list itself is returned so callers pick the
		// entry they need.
		BigDecimal aplyRt = BigDecimal.ZERO;
		if (arrIntRtList == null || arrIntRtList.isEmpty()) {
			throw new BizApplicationException("AAPSTE0061", new String[] { "Interest Rate Condition" });
		} else {
			ArrIntRt arrIntRt = arrIntRtList.get(0);
			if (arrIntRt != null && arrIntRt.getAplyRt() != null) {
				aplyRt = arrIntRt.getAplyRt();
			}
			if (logger.isDebugEnabled()) {
				logger.debug("[getArrLoanInterestRate] aplyRt : {}", aplyRt);
				for (ArrIntRt intRt : arrIntRtList) logger.debug("\r\n HHHH [getArrLoanInterestRate] intRt list : {}", intRt.getFieldValues().toString());
			}
			return arrIntRtList;
		}
	}

	/**
	 * Before-commitment counterpart of the first overload, reading LOAN_NORMAL rates from an
	 * ArrangementCore with the same first-entry rule and the same zero result for a missing rate.
	 */
	@BxmCategory(logicalName = "get Arrangement Loan Interest Rate by arrangement at the time of committment")
	public BigDecimal getArrLoanInterestRate(ArrangementCore arr, CashFlowGenVarVal out, String crncyCd, String intRtTp) throws BizApplicationException {
		List<ArrIntRt> arrIntRtList = _getArrIntRtCoreProvider().getArrNormalInterestRate(arr, PdIntRtStrctrClCdEnum.LOAN_NORMAL.getValue());
		BigDecimal aplyRt = BigDecimal.ZERO;
		if (arrIntRtList == null || arrIntRtList.isEmpty()) {
			throw new BizApplicationException("AAPSTE0061", new String[] { "Interest Rate Condition" });
		} else {
			ArrIntRt arrIntRt = arrIntRtList.get(0);
			if (arrIntRt != null && arrIntRt.getAplyRt() != null) {
				aplyRt = arrIntRt.getAplyRt();
			}
			if (logger.isDebugEnabled()) {
				logger.debug("[getArrLoanInterestRate] aplyRt : {}", aplyRt);
				for (ArrIntRt intRt : arrIntRtList) logger.debug("[getArrLoanInterestRate] intRt list : {}", intRt.toString());
			}
			return aplyRt;
		}
	}



	/**
	 * Returns the applied rate of the first entry for a non-base rate type over frDt to toDt.
	 * intRtTp is mapped by _getIntRtStrctrClCd, so an unknown code reads LOAN_NORMAL rates, and
	 * the dated overload shifts toDt by one day term before querying. A null applied rate on the
	 * first entry gives zero.
	 */
	@BxmCategory(logicalName = "get loan interest applied rate of Non-Base Interest rate(OverDue Interest, Early Repayment Fee etc.)")
	public BigDecimal getArrLoanInterestNonBaseRate(ArrRealCore arr, CashFlowGenVarVal out, String crncyCd, String intRtTp, String frDt, String toDt) throws BizApplicationException {
		List<ArrIntRt> arrIntRtList = getArrLoanInterestRate(arr, crncyCd, _getIntRtStrctrClCd(intRtTp), frDt, toDt);
		BigDecimal aplyRt = BigDecimal.ZERO;
		if (arrIntRtList == null || arrIntRtList.isEmpty()) {
			throw new BizApplicationException("AAPSTE0061", new String[] { "Interest Rate Condition" });
		} else {
			ArrIntRt arrIntRt = arrIntRtList.get(0);
			if (arrIntRt != null && arrIntRt.getAplyRt() != null) {
				aplyRt = arrIntRt.getAplyRt();
			}
			if (logger.isDebugEnabled()) {
				logger.debug("[getArrLoanInterestNonBaseRate] aplyRt : {}", aplyRt);
				for (ArrIntRt intRt : arrIntRtList) logger.debug("[getArrLoanInterestNonBaseRate] intRt list : {}", intRt.toString());
			}
			return aplyRt;
		}
	}

	/**
	 * Before-commitment form: it runs the arrangement's normal-rate query with the mapped
	 * structure code and no date range, then applies the same first-entry and zero rules.
	 */
	@BxmCategory(logicalName = "get loan interest applied rate of Non-Base Interest rate(OverDue Interest, Early Repayment Fee etc.)")
	public BigDecimal getArrLoanInterestNonBaseRate(ArrangementCore arr, CashFlowGenVarVal out, String crncyCd, String intRtTp) throws BizApplicationException {
		List<ArrIntRt> arrIntRtList = _getArrIntRtCoreProvider().getArrNormalInterestRate(arr, _getIntRtStrctrClCd(intRtTp).getValue());
		BigDecimal aplyRt = BigDecimal.ZERO;
		if (arrIntRtList == null || arrIntRtList.isEmpty()) {
			throw new BizApplicationException("AAPSTE0061", new String[] { "Interest Rate Condition" });
		} else {
			int i = 0;
			ArrIntRt arrIntRt = arrIntRtList.get(i);
			if (arrIntRt != null && arrIntRt.getAplyRt() != null) {
				aplyRt = arrIntRt.getAplyRt();
			}
			if (logger.isDebugEnabled()) {
				logger.debug("[getArrLoanInterestNonBaseRate] aplyRt : {}", aplyRt);
				for (ArrIntRt intRt : arrIntRtList) logger.debug("[getArrLoanInterestNonBaseRate] intRt list : {}", intRt.toString());
			}
			return aplyRt;
		}
	}

	/**
	 * When getEnum returns null for the code, LOAN_NORMAL is used, so an unrecognised rate type
	 * reads normal loan rates instead of failing.
	 */
	private PdIntRtStrctrClCdEnum _getIntRtStrctrClCd(String intRtTp) {
		PdIntRtStrctrClCdEnum rtTp = PdIntRtStrctrClCdEnum.getEnum(intRtTp);
		return rtTp == null ? PdIntRtStrctrClCdEnum.LOAN_NORMAL : rtTp;
	}

	/**
	 * Uses the CrncyCore passed in, not the cached field, and returns the decimal length from the
	 * currency record of crncyCd.
	 */
	@BxmCategory(logicalName = "get default round scale set by cruuency code")
	public int getRoundScaleByCurrency(CrncyCore crncy, String crncyCd) throws BizApplicationException {
		CrncyGetOut crncyGetOut = crncy.getCurrency(crncyCd);

		return crncyGetOut.getDcmlPntLen();
	}

	/**
	 * Collects the rows to write back after a repayment and passes them to
	 * modifyRepaymentAmountAndStatus in one call, even when none qualify. Rows with a null or zero
	 * repayment cycle number are skipped; of the rest, normal-interest rows whose purchase-return
	 * flag is NO, with null read as NO, and all principal rows are converted to detail rows.
	 */
	@BxmCategory(logicalName = "Modify Re-payment Amount And Status And Interest Rate And Schedule Amount")
	public void modifyCashFlowForAmountAndStatus(List<ArrCashFlowVal> stArrCashFlowVos) throws BizApplicationException {
		List<ArrCashFlowDDtlIO> tgtDtoList = new ArrayList<ArrCashFlowDDtlIO>();

		for (int i = 0; i < stArrCashFlowVos.size(); i++) {
			String prchsRtrnYn = stArrCashFlowVos.get(i).getPrchsRtrnYn();
			// The null test must come first, because comparing a null Integer with 0 would unbox
			// it and throw NullPointerException.
			if (stArrCashFlowVos.get(i).getRpymntCyclNbr() == null	|| stArrCashFlowVos.get(i).getRpymntCyclNbr() == 0) {
				continue;
			} else if(prchsRtrnYn == null) {
				prchsRtrnYn = CCM01.NO;
			}
			
			// && binds tighter than ||, so this reads as (normal interest and flag NO) or
			// principal; a principal row qualifies whatever its flag.
			if (AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(stArrCashFlowVos.get(i).getAmtTpCd()) && CCM01.NO.equals(prchsRtrnYn) 
					|| AmtTpCoreEnum.PRNCPL.getValue().equals(stArrCashFlowVos.get(i).getAmtTpCd())) {				
				ArrCashFlowDDtlIO tgtDto = _setArrCashFlowValToDtlIO(stArrCashFlowVos.get(i));			
				tgtDtoList.add(tgtDto);
			}
		}
		_getArrCashFlowDataImpl().modifyRepaymentAmountAndStatus(tgtDtoList);
	}

	/**
	 * Rebuilds and stores the cash flow after a repayment. It first carries over fully paid
	 * principal and normal-interest rows from the existing schedule, unless the transaction is a
	 * regular repayment with a positive principal amount. It then adds rows from the target list
	 * as the adjustment method and repayment type require. Unpaid rows due on or after the payment
	 * date are recalculated when a balance remains, or marked fully paid when it does not, and the
	 * combined list goes to registerCashFlowAfterDeleteData.
	 */
	@BxmCategory(logicalName = "Register Cash Flow")
	public void registerCashFlow(ArrRealCore arr, XtnInfoCore xtnInfo) throws BizApplicationException {
		// The inputs come untyped from xtnInfo under IntCalcXtnInfoEnum keys; both lists and the
		// generation variables must be present, since the loops and the adjustment-method test
		// below dereference them without a null check.
		List<ArrCashFlowVal> stArrCashFlowVos = (List<ArrCashFlowVal>) xtnInfo.getT(IntCalcXtnInfoEnum.ST_ARR_CASH_FLOW_VOS.getValue());
		List<ArrCashFlowVal> trgtCashFlowList = (List<ArrCashFlowVal>) xtnInfo.getT(IntCalcXtnInfoEnum.TRGT_CASH_FLOW_LIST.getValue());

		// remainBalance must be set; its sign later chooses between recalculating the unpaid rows
		// and marking the eligible ones fully paid.
		BigDecimal remainBalance = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.REMAIN_BALANCE.getValue());

		String paymentDate = xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue());
		String intPymntDt = xtnInfo.getString(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue());

		BigDecimal principalAmount = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.RPYMNT_AMT.getValue());

		CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
		
		String sLnRpymntTp = xtnInfo.getString(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue());

		List<ArrCashFlowDDtlIO> arrCashFlowList = new ArrayList<ArrCashFlowDDtlIO>();
		// The transaction date becomes the creation base date of the recalculated rows in the
		// balance branch.
		String today = _getCmnContext().getTxDate();

		if (logger.isDebugEnabled()) {
			logger.debug("HHHH [IntCalcLnCmmnUtil.registerCashFlow] paymentDate : {}", paymentDate);
			logger.debug("HHHH [IntCalcLnCmmnUtil.registerCashFlow] intPymntDt : {}", intPymntDt);
			logger.debug("HHHH [IntCalcLnCmmnUtil.registerCashFlow] remainBalance : {}", remainBalance);
			logger.debug("HHHH [IntCalcLnCmmnUtil.registerCashFlow] principalAmount : {}", principalAmount);
			logger.debug("HHHH [IntCalcLnCmmnUtil.registerCashFlow] getAmortRpayAmtAdjMeth : {}", genVarVo.getAmortRpayAmtAdjMeth());
			logger.debug("HHHH [IntCalcLnCmmnUtil.registerCashFlow] stArrCashFlowVos - {}", stArrCashFlowVos.toString());
		}

		/** 기존 입금완료 Cash Flow 건 **/
		for (ArrCashFlowVal cashFlow : stArrCashFlowVos) {
			// The copy is a new object, so later setters on it leave the source row in
			// stArrCashFlowVos unchanged.
			ArrCashFlowDDtlIO tgtDto = _setArrCashFlowValToDtlIO(cashFlow);

			String amtTpCd = cashFlow.getAmtTpCd();
			String prchsRtrnYn = cashFlow.getPrchsRtrnYn();
			if(prchsRtrnYn == null) prchsRtrnYn = CCM01.NO;

			// Skip rule, worked through: with a regular repayment and principalAmount 100, every
			// row is skipped whatever its status; with any other type, or a regular repayment of
			// zero, only rows whose status is not the fully paid code are skipped. principalAmount
			// is read only for a regular repayment, because && short-circuits.
			if ((LnTxTpCdCoreEnum.REGULAR_REPAYMENT.getValue().equals(sLnRpymntTp) && principalAmount.compareTo(BigDecimal.ZERO) > 0) 	// 정상상환
			||  !RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue().equals(cashFlow.getRpymntStsCd())) {
				continue;
			}
			
			if (AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(amtTpCd) && CCM01.NO.equals(prchsRtrnYn)
					|| AmtTpCoreEnum.PRNCPL.getValue().equals(amtTpCd)) {
				if (logger.isDebugEnabled()) logger.debug("\r\n[IntCalcLnCmmnUtil.registerCashFlow] tgtDto1 : {}", tgtDto);
				arrCashFlowList.add(tgtDto);
			}
		}

		/** 기존 미입금 Cash Flow 건 **/
		BigDecimal amt = BigDecimal.ZERO;
		// prncplYn becomes true only in the balance-repayment branch below when a target principal
		// row exists; it later chooses between spreading amt over interest rows and moving period
		// start dates.
		boolean prncplYn = false;

		// With the EQ_ALL adjustment method, every target normal-interest row with flag NO and
		// every target principal row is carried over as it is, apart from the zero-schedule case
		// below.
		if (PrnReAdjMthdCoreEnum.EQ_ALL.getValue().equals(genVarVo.getAmortRpayAmtAdjMeth())) {
			/** 기존 Cash Flow 건 **/
			for (ArrCashFlowVal cashFlow : trgtCashFlowList) {
				ArrCashFlowDDtlIO tgtDto = _setArrCashFlowValToDtlIO(cashFlow);
				String prchsRtrnYn = cashFlow.getPrchsRtrnYn();
				if(prchsRtrnYn == null) prchsRtrnYn = CCM01.NO;
				if ((AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(cashFlow.getAmtTpCd()) && CCM01.NO.equals(prchsRtrnYn)) || AmtTpCoreEnum.PRNCPL.getValue().equals(cashFlow.getAmtTpCd())) {
					if (logger.isDebugEnabled())
						logger.debug("\r\n[IntCalcLnCmmnUtil.registerCashFlow] tgtDto2 : {}", tgtDto);
					// The BALANCE_REPAYMENT test here uses LnTxTpCdCoreEnum, while the else-if below uses
					// LnRpymntTpCoreEnum. Both are compared with the same sLnRpymntTp. A zero
					// scheduled amount is set to the paid amount.
					if(LnTxTpCdCoreEnum.BALANCE_REPAYMENT.getValue().equals(sLnRpymntTp) && AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(cashFlow.getAmtTpCd()) && CCM01.NO.equals(prchsRtrnYn)
							&& tgtDto.getRpymntSchdldAmt().compareTo(BigDecimal.ZERO) == 0){
						tgtDto.setRpymntSchdldAmt(tgtDto.getRpymntAmt());
					}
					arrCashFlowList.add(tgtDto);
				} 
			}
		} else if (LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_BALANCE.getValue().equals(sLnRpymntTp)) {
			// A first pass over the whole target list is needed because prncplYn must be known
			// before any interest row is handled in the second pass.
			for (ArrCashFlowVal cashFlow : trgtCashFlowList) {
				if (AmtTpCoreEnum.PRNCPL.getValue().equals(cashFlow.getAmtTpCd())) prncplYn = true;
			}
			for (ArrCashFlowVal cashFlow : trgtCashFlowList) {
				ArrCashFlowDDtlIO tgtDto = _setArrCashFlowValToDtlIO(cashFlow);
				String prchsRtrnYn = cashFlow.getPrchsRtrnYn();
				if(prchsRtrnYn == null) prchsRtrnYn = CCM01.NO;
				if (AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(cashFlow.getAmtTpCd()) && CCM01.NO.equals(prchsRtrnYn)) {
					// amt sums the paid amount of every normal-interest target row, including rows
					// not added below. It is consumed further down only when prncplYn is false.
					amt = amt.add(tgtDto.getRpymntAmt());
					// Only when a principal row exists, an interest row with a positive paid
					// amount is closed at intPymntDt as fully paid with its scheduled amount set
					// to what was paid; for example paid 30 and scheduled 45 becomes scheduled 30,
					// paid 30. Principal rows are not carried over in this branch.
					if (prncplYn && tgtDto.getRpymntAmt().compareTo(BigDecimal.ZERO) > 0) {
						tgtDto.setSctnEndDt(intPymntDt);
						tgtDto.setRpymntSchdldAmt(tgtDto.getRpymntAmt());
						tgtDto.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
						arrCashFlowList.add(tgtDto);
					}
				} 
			}
			if (logger.isDebugEnabled()) logger.debug("\r\n[IntCalcLnCmmnUtil.registerCashFlow] amt : {}", amt);
		}

		if (logger.isDebugEnabled()) logger.debug("HHH arrCashFlowList = {} :: ", arrCashFlowList.toString());

		/** 일부입금 및 미경과건 **/
		List<ArrCashFlowIO> stCashFlowListAdjTrgtAftRpyNmpm = new ArrayList<ArrCashFlowIO>();

		// A positive remaining balance sends unpaid rows through adjustment and recalculation;
		// zero or less takes the else branch, which marks them fully paid.
		if (remainBalance.compareTo(BigDecimal.ZERO) > 0) { //->일부입금
			if (logger.isDebugEnabled()) {
				logger.debug("$$$ paymentDate1 = {} :: ", paymentDate);
				logger.debug("$$$ intPymntDt = {} :: ", intPymntDt);
			}
			
			//원금 상환일자 이후의 스케쥴을 가져오니깐 재계산후의 금액을 정상적으로 가져옴
			List<ArrCashFlowVal> cashFlowListAdjTrgtAftRpyNmpm2 = getCashFlowStatusTargetRepayment(paymentDate, stArrCashFlowVos, RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM);
			// The list actually passed on; without a principal row it is the query result
			// unchanged.
			List<ArrCashFlowVal> cashFlowListAdjTrgtAftRpyNmpm = new ArrayList<ArrCashFlowVal>();
			
			// Rows returned by getCashFlowStatusTargetRepayment are the same objects as in
			// stArrCashFlowVos, so moving a start date here also changes those entries. Interest
			// rows ending before intPymntDt are dropped, a row whose period strictly contains
			// intPymntDt starts from intPymntDt instead, and non-interest rows are kept.
			if (prncplYn) {
				for (ArrCashFlowVal in : cashFlowListAdjTrgtAftRpyNmpm2) {
					if (AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(in.getAmtTpCd())) {
						if (intPymntDt.compareTo(in.getSctnEndDt()) <= 0) {
							// Dates are compared as strings, which orders them correctly only for
							// fixed-width digit forms. A row running from day 01 to day 30 of a
							// month with intPymntDt on day 10 is cut to start on day 10, while
							// intPymntDt on day 30 keeps the start and the row.
							if (intPymntDt.compareTo(in.getSctnStartDt()) > 0 && intPymntDt.compareTo(in.getSctnEndDt()) < 0)
								in.setSctnStartDt(intPymntDt);
							cashFlowListAdjTrgtAftRpyNmpm.add(in);
						}
					} else {
						cashFlowListAdjTrgtAftRpyNmpm.add(in);
					}
				}
			} else {
				cashFlowListAdjTrgtAftRpyNmpm.addAll(cashFlowListAdjTrgtAftRpyNmpm2);	
			}


			// The adjusted series is built from paymentDate and the repaid principal; its result
			// is filtered by date before interest is recalculated.
			List<ArrCashFlowVal> tempArrCashFlowList = _getPrnReAdjMthdMgmt().calculateAdjustedPrincipalAmountSeries(arr, cashFlowListAdjTrgtAftRpyNmpm, paymentDate, principalAmount, genVarVo, xtnInfo);
			
			String bfLastIntCalcnDt = xtnInfo.getString(IntCalcXtnInfoEnum.LAST_INT_CALCN_DT.getValue()); //원복건 중 마지막거래일
			// When no last calculation date was supplied, the arrangement open date is used, so
			// the second date test below passes for any row scheduled on or after opening.
			if(bfLastIntCalcnDt == null) bfLastIntCalcnDt = arr.getArrOpnDt();
			
			// An empty adjusted series leaves the recalculated list empty, so only the rows
			// already collected are stored.
			if (tempArrCashFlowList == null || tempArrCashFlowList.isEmpty()) {
			} else {
				List<ArrCashFlowVal> tmpArrCashFlowList = new ArrayList<ArrCashFlowVal>();
				for (ArrCashFlowVal cashFlow : tempArrCashFlowList) {
					if (logger.isDebugEnabled()) logger.debug("HHHH tempArrCashFlowList {} : {} - {}~{} {} : {} {}",
							cashFlow.getAmtTpCd(), cashFlow.getCalcnBaseAmt(), cashFlow.getSctnStartDt(), cashFlow.getSctnEndDt(), cashFlow.getRpymntAmt(), cashFlow.getRpymntStsCd(), cashFlow.getSeqNbr());
					ArrCashFlowVal tgtDto = cashFlow;
					// Both bounds are inclusive: a row scheduled on the payment date or on the
					// last calculation date is kept, and anything earlier than either is dropped.
					if(tgtDto.getRpymntSchdldDt().compareTo(paymentDate) >= 0 && tgtDto.getRpymntSchdldDt().compareTo(bfLastIntCalcnDt) >= 0) {
						tmpArrCashFlowList.add(tgtDto);
						if (logger.isDebugEnabled()) logger.debug("\r\n[IntCalcLnCmmnUtil.registerCashFlow] tgtDto3 : {}", tgtDto);
					}
				}

				// Cash Flow 재계산
				stCashFlowListAdjTrgtAftRpyNmpm = _getArrCashFlow().calculateInterestAmountByResultSchedule(arr, genVarVo, tmpArrCashFlowList);
			}
			if (logger.isDebugEnabled()) logger.debug("$$$ stCashFlowListAdjTrgtAftRpyNmpm = {} :: ", stCashFlowListAdjTrgtAftRpyNmpm);

			// Each recalculated row is converted, stamped with today's transaction date as its
			// creation base date, and adjusted before being added.
			for (ArrCashFlowIO cashFlow : stCashFlowListAdjTrgtAftRpyNmpm) {
				ArrCashFlowDDtlIO tgtDto = _setArrCashFlowValToDtlIO(cashFlow);

				tgtDto.setCrtnBaseDt(today);
				if(!prncplYn){
					//원금 상각을 하지 않은 경우
					if (amt.compareTo(BigDecimal.ZERO) > 0 && AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(tgtDto.getAmtTpCd())) {
						// Without a principal row, amt, the total paid on target interest rows, is
						// spent on recalculated interest rows in order. For amt 50 over rows
						// scheduled 30 and 40, the first becomes fully paid with 30 and amt drops
						// to 20; the second gets paid 20, keeps its status, and amt becomes 0, so
						// later rows are untouched.
						if (tgtDto.getRpymntSchdldAmt().compareTo(amt) <= 0) { 
							tgtDto.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
							tgtDto.setRpymntAmt(tgtDto.getRpymntSchdldAmt());

							amt = amt.subtract(tgtDto.getRpymntSchdldAmt()); 
						} else { 
							tgtDto.setRpymntAmt(amt);
							amt = BigDecimal.ZERO;
						}
					}
				} else {
					//원금 상각을 한 경우 (균등배분 일때)
					if(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue().equals(tgtDto.getRpymntStsCd()) && intPymntDt.compareTo(tgtDto.getSctnStartDt()) > 0){
						tgtDto.setSctnStartDt(intPymntDt);
					}					
				}
				arrCashFlowList.add(tgtDto);

			}
			if (logger.isDebugEnabled()) logger.debug("$$$ arrCashFlowList end = {} :: ", arrCashFlowList.toString());
		} else {
			if (logger.isDebugEnabled()) logger.debug("$$$ registerCashFlow is remainBalance");
			
			// No balance left: every unpaid eligible row due on or after paymentDate is stored as
			// fully paid with its paid amount set to its scheduled amount, without recalculation.
			List<ArrCashFlowVal> cashFlowListAdjTrgtAftRpyNmpm = getCashFlowStatusTargetRepayment(paymentDate, stArrCashFlowVos, RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM);

			if (cashFlowListAdjTrgtAftRpyNmpm == null || cashFlowListAdjTrgtAftRpyNmpm.isEmpty()) {
			} else {
				for (ArrCashFlowVal cashFlow : cashFlowListAdjTrgtAftRpyNmpm) {
					ArrCashFlowDDtlIO tgtDto = _setArrCashFlowValToDtlIO(cashFlow);
					tgtDto.setRpymntAmt(cashFlow.getRpymntSchdldAmt());
					tgtDto.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());

					if (logger.isDebugEnabled()) logger.debug("\r\n[IntCalcLnCmmnUtil.registerUpdateCashFlow] 잔액이 없는 경우 tgtDto11 : {}", tgtDto);
					arrCashFlowList.add(tgtDto);
					if (logger.isDebugEnabled()) logger.debug("\r\n[IntCalcLnCmmnUtil.registerUpdateCashFlow] 잔액이 없는 경우 tgtDto22 : {}", tgtDto);
				}
			}
		}
		// The assembled list, carried-over and recalculated rows together, is handed over with the
		// arrangement in a single call.
		_getArrCashFlowDataImpl().registerCashFlowAfterDeleteData(arr, arrCashFlowList);
	}

	
	
	/**
	 * Variant of registerCashFlow that keeps the fully paid principal and normal-interest rows of
	 * stArrCashFlowVos, then adds target rows. For an early repayment the target rows are
	 * renumbered after the kept rows; otherwise only target rows with a positive sequence number
	 * are added, with scheduled amount set to the paid amount and end date to the scheduled date.
	 * If nothing has been collected the method returns without storing; otherwise unpaid rows are
	 * recalculated or settled much as in registerCashFlow.
	 */
	@BxmCategory(logicalName = "Register Cash Flow")
	public void registerUpdateCashFlow(ArrRealCore arr, XtnInfoCore xtnInfo) throws BizApplicationException {
		List<ArrCashFlowVal> stArrCashFlowVos = (List<ArrCashFlowVal>) xtnInfo.getT(IntCalcXtnInfoEnum.ST_ARR_CASH_FLOW_VOS.getValue()); 	//원복건
		List<ArrCashFlowVal> trgtCashFlowList = (List<ArrCashFlowVal>) xtnInfo.getT(IntCalcXtnInfoEnum.TRGT_CASH_FLOW_LIST.getValue()); 	//신규건

		
		BigDecimal remainBalance = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.REMAIN_BALANCE.getValue());

		String paymentDate = xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue());
		BigDecimal principalAmount = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.RPYMNT_AMT.getValue());

		CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
		
		String sLnRpymntTp = xtnInfo.getString(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue());

		String intPymntDt = xtnInfo.getString(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue());
		Boolean isOverdue = (Boolean) xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_OVERDUE.getValue());
		
		String lastIntCalcnDt = "";
		

		BigDecimal payAmt = BigDecimal.ZERO;
		BigDecimal rePrincipalAmt = principalAmount;					//남은원금
		List<ArrCashFlowDDtlIO> arrCashFlowList = new ArrayList<ArrCashFlowDDtlIO>();
		
		String today = _getCmnContext().getTxDate();	
		
		/** 기존 입금완료 Cash Flow 건 **/		
		for (ArrCashFlowVal cashFlow : stArrCashFlowVos) {
			ArrCashFlowDDtlIO tgtDto = _setArrCashFlowValToDtlIO(cashFlow);
			String amtTpCd = cashFlow.getAmtTpCd();
			String prchsRtrnYn = cashFlow.getPrchsRtrnYn();
			
			if(prchsRtrnYn == null) prchsRtrnYn = CCM01.NO;
			
			if (RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue().equals(tgtDto.getRpymntStsCd())
					&& (AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(amtTpCd) && CCM01.NO.equals(prchsRtrnYn)
							|| AmtTpCoreEnum.PRNCPL.getValue().equals(amtTpCd))) {				
				arrCashFlowList.add(tgtDto);
				// lastIntCalcnDt ends as the end date of the last kept row in list order, whether
				// that row is interest or principal.
				lastIntCalcnDt = tgtDto.getSctnEndDt();
				
				if (logger.isDebugEnabled()) logger.debug("HHHH 기존완료건 {} : {} - {}~{} {} : {} {}",
						tgtDto.getAmtTpCd(), tgtDto.getCalcnBaseAmt(), tgtDto.getSctnStartDt(), tgtDto.getSctnEndDt(), tgtDto.getRpymntAmt(), tgtDto.getRpymntStsCd(), tgtDto.getSeqNbr());
			}
		}
		
		if (logger.isDebugEnabled()) {
			logger.debug("HHHH [IntCalcLnCmmnUtil.registerUpdateCashFlow] sLnRpymntTp : {}", sLnRpymntTp);
			logger.debug("HHHH [IntCalcLnCmmnUtil.registerUpdateCashFlow] paymentDate : {}", paymentDate);
			logger.debug("HHHH [IntCalcLnCmmnUtil.registerUpdateCashFlow] principalAmount : {}", principalAmount);
			logger.debug("HHHH [IntCalcLnCmmnUtil.registerUpdateCashFlow] genVarVo.getAmortRpayAmtAdjMeth() : {}", genVarVo.getAmortRpayAmtAdjMeth());
		}
		
		String lastIntCalcnDd = null;
		// For an eight-character yyyyMMdd date, characters 6 to 8 are the two-digit day; a shorter
		// non-empty value throws StringIndexOutOfBoundsException.
		if(!StringCoreUtils.isEmpty(lastIntCalcnDt)){
			lastIntCalcnDd = lastIntCalcnDt.substring(6, 8);  
		}
		
		if(PrnReAdjMthdCoreEnum.EQ_ALL.getValue().equals(genVarVo.getAmortRpayAmtAdjMeth())){
		}

		/** 기존 미입금 Cash Flow 건 **/	
		for (ArrCashFlowVal trgtCashFlow : trgtCashFlowList) {
			ArrCashFlowDDtlIO tgtDto = _setArrCashFlowValToDtlIO(trgtCashFlow);
			String prchsRtrnYn = trgtCashFlow.getPrchsRtrnYn();
			
			if(prchsRtrnYn == null) prchsRtrnYn = CCM01.NO;
			
			if(logger.isDebugEnabled()){
				logger.debug("HHHH [IntCalcLnCmmnUtil.registerUpdateCashFlow] tgtDto222 : {}", tgtDto.toString());
				logger.debug("HHHH [IntCalcLnCmmnUtil.registerUpdateCashFlow] tgtDto222 : {}", prchsRtrnYn);
				logger.debug("HHHH [IntCalcLnCmmnUtil.registerUpdateCashFlow] trgtCashFlow.getSeqNbr() : {}", trgtCashFlow.getSeqNbr());
				logger.debug("HHHH [IntCalcLnCmmnUtil.registerUpdateCashFlow] trgtCashFlow.getRpymntAmt() : {}", trgtCashFlow.getRpymntAmt());
			}
			
			if ((AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(trgtCashFlow.getAmtTpCd()) && CCM01.NO.equals(prchsRtrnYn))
					|| AmtTpCoreEnum.PRNCPL.getValue().equals(trgtCashFlow.getAmtTpCd())) {
				// Early repayment numbers each target row after the rows already in the list; with
				// four kept rows the target rows get 5, 6 and so on, because the list grows as
				// each is added.
				if (LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_ERLY.getValue().equals(sLnRpymntTp)) {
					tgtDto.setSeqNbr(arrCashFlowList.size() + 1);
					arrCashFlowList.add(tgtDto);
				} else {
					// Outside early repayment, rows with a null, zero or negative sequence number
					// are dropped.
					if (trgtCashFlow.getSeqNbr() != null && trgtCashFlow.getSeqNbr() > 0) {
						if (AmtTpCoreEnum.PRNCPL.getValue().equals(trgtCashFlow.getAmtTpCd())) {
							payAmt = payAmt.add(tgtDto.getRpymntAmt());
							rePrincipalAmt = rePrincipalAmt.subtract(tgtDto.getRpymntAmt());
						}
						// The row is closed at what has been paid: the scheduled amount becomes
						// the paid amount and the period ends on its scheduled date.
						tgtDto.setRpymntSchdldAmt(tgtDto.getRpymntAmt());
						tgtDto.setSctnEndDt(tgtDto.getRpymntSchdldDt());
						// When the day of the new end date differs from the day of the last kept
						// row, the sequence number drops by one; day 15 against day 20 turns
						// sequence 7 into 6. With no kept rows the day is null and no row is
						// renumbered.
						if(!StringCoreUtils.isEmpty(lastIntCalcnDd) && !lastIntCalcnDd.equals(tgtDto.getSctnEndDt().substring(6, 8)) ){
							tgtDto.setSeqNbr(tgtDto.getSeqNbr() - 1);
						}
						arrCashFlowList.add(tgtDto);

						if (logger.isDebugEnabled()) logger.debug("HHHH trgtCashFlowList {} : {} - {}~{} {} : {} {}",
								tgtDto.getAmtTpCd(), tgtDto.getCalcnBaseAmt(), tgtDto.getSctnStartDt(), tgtDto.getSctnEndDt(), tgtDto.getRpymntAmt(), tgtDto.getRpymntStsCd(), tgtDto.getSeqNbr());
					}
				}
			}

		}			
		
		

		// Returning here skips registerCashFlowAfterDeleteData entirely, so an empty collection
		// means this method stores nothing.
		if (arrCashFlowList.size() == 0) {
			return;
		} 

		/** 일부입금 및 미경과건 **/
		List<ArrCashFlowIO> stCashFlowListAdjTrgtAftRpyNmpm = new ArrayList<ArrCashFlowIO>();


		if (remainBalance.compareTo(BigDecimal.ZERO) > 0) {
			//잔액이 있을경우
			if (logger.isDebugEnabled()) logger.debug("HHHH [IntCalcLnCmmnUtil.registerUpdateCashFlow] isOverdue : {}", isOverdue);

			// Unpaid principal, normal-interest and early-interest rows of stArrCashFlowVos due on
			// or after paymentDate are the input to the adjustment.
			List<ArrCashFlowVal> cashFlowListAdjTrgtAftRpyNmpm = getCashFlowStatusTargetRepayment(paymentDate, stArrCashFlowVos, RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM);
			if (logger.isDebugEnabled()) logger.debug("\r\n[IntCalcLnCmmnUtil.registerCashFlow] cashFlowListAdjTrgtAftRpyNmpm** : {}", cashFlowListAdjTrgtAftRpyNmpm.toString());

			List<ArrCashFlowVal> tempArrCashFlowList = _getPrnReAdjMthdMgmt().calculateAdjustedPrincipalAmountSeries(arr, cashFlowListAdjTrgtAftRpyNmpm, paymentDate, principalAmount, genVarVo, xtnInfo);
			// Unlike registerCashFlow, no fallback to the arrangement open date is applied, so
			// this value must be set whenever an interest row scheduled on or after intPymntDt
			// reaches the filter below, where a null would throw.
			String bfLastIntCalcnDt = xtnInfo.getString(IntCalcXtnInfoEnum.LAST_INT_CALCN_DT.getValue()); //원복건 중 마지막거래일

			if (tempArrCashFlowList == null || tempArrCashFlowList.isEmpty()) {
			} else {
				List<ArrCashFlowVal> tmpArrCashFlowList = new ArrayList<ArrCashFlowVal>();	
				for (ArrCashFlowVal cashFlow : tempArrCashFlowList) {					
					if (logger.isDebugEnabled()) logger.debug("HHHH tempArrCashFlowList {} : {} - {}~{} {} : {} {}",
							cashFlow.getAmtTpCd(), cashFlow.getCalcnBaseAmt(), cashFlow.getSctnStartDt(), cashFlow.getSctnEndDt(), cashFlow.getRpymntAmt(), cashFlow.getRpymntStsCd(), cashFlow.getSeqNbr());

					ArrCashFlowVal tgtDto = cashFlow;
					// An interest row starting before intPymntDt is handled two ways. If it is
					// scheduled on or after intPymntDt it restarts at intPymntDt and becomes fully
					// paid only when scheduled and paid amounts are equal; if it was scheduled
					// earlier its paid amount is raised to the scheduled amount and it is marked
					// fully paid.
					if( (cashFlow.getSctnStartDt().compareTo(intPymntDt) < 0 ) && AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(cashFlow.getAmtTpCd())){
						//Cash Flow 시작일자가 원복건기준 입금일자보다 작고 이자일때
						if(cashFlow.getRpymntSchdldDt().compareTo(intPymntDt) >= 0 ){
							cashFlow.setSctnStartDt(intPymntDt);
							if(tgtDto.getRpymntSchdldAmt().compareTo(tgtDto.getRpymntAmt()) == 0){
								tgtDto.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
								
							}
						} else {
							//Cash Flow 입금일자가 원복건기준 입금일자보다 작은경우 
							tgtDto.setRpymntAmt(cashFlow.getRpymntSchdldAmt());
							tgtDto.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
							
						}						
					}
					// Every principal row passes; an interest row passes only when scheduled on or
					// after both intPymntDt and bfLastIntCalcnDt, so an earlier interest row
					// settled just above is dropped here rather than recalculated.
					if (AmtTpCoreEnum.PRNCPL.getValue().equals(cashFlow.getAmtTpCd()) || (AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(cashFlow.getAmtTpCd()) && tgtDto.getRpymntSchdldDt().compareTo(intPymntDt) >= 0 && tgtDto.getRpymntSchdldDt().compareTo(bfLastIntCalcnDt) >= 0)) {
						if(logger.isDebugEnabled()) logger.debug("HHHH [IntCalcLnCmmnUtil.tgtDto] tgtDto_Added_tgtDto.getRpymntSchdldDt()** : {}", tgtDto.getRpymntSchdldDt());			
						tmpArrCashFlowList.add(tgtDto);						
						if (logger.isDebugEnabled()) logger.debug("HHHH tmpArrCashFlowList {} : {} - {}~{} {} : {} {}",
								tgtDto.getAmtTpCd(), tgtDto.getCalcnBaseAmt(), tgtDto.getSctnStartDt(), tgtDto.getSctnEndDt(), tgtDto.getRpymntAmt(), tgtDto.getRpymntStsCd(), tgtDto.getSeqNbr());
					}
				}	
				
				if (logger.isDebugEnabled()) logger.debug("\r\n[IntCalcLnCmmnUtil.registerCashFlow] 재조정후tmpArrCashFlowList** : {}", tmpArrCashFlowList.toString());

				// Cash Flow 재계산
				stCashFlowListAdjTrgtAftRpyNmpm = _getArrCashFlow().calculateInterestAmountByResultSchedule(arr, genVarVo, tmpArrCashFlowList);
				if (logger.isDebugEnabled()) logger.debug("\r\n[IntCalcLnCmmnUtil.registerCashFlow] stCashFlowListAdjTrgtAftRpyNmpm** : {}", stCashFlowListAdjTrgtAftRpyNmpm.toString());
			}

			// Each recalculated row is stamped with today's transaction date and added as it is,
			// without the amount spreading done in registerCashFlow.
			for (ArrCashFlowIO cashFlow : stCashFlowListAdjTrgtAftRpyNmpm) {
				ArrCashFlowDDtlIO tgtDto = _setArrCashFlowValToDtlIO(cashFlow);			
				tgtDto.setCrtnBaseDt(today);				
				arrCashFlowList.add(tgtDto);

				if (logger.isDebugEnabled()) logger.debug("HHHH 재조정후arrCashFlowList {} : {} - {}~{} {} : {} {}",
						tgtDto.getAmtTpCd(), tgtDto.getCalcnBaseAmt(), tgtDto.getSctnStartDt(), tgtDto.getSctnEndDt(), tgtDto.getRpymntAmt(), tgtDto.getRpymntStsCd(), tgtDto.getSeqNbr());
			}	
			if (logger.isDebugEnabled()) logger.debug("\r\n[IntCalcLnCmmnUtil.registerCashFlow] 재조정후arrCashFlowList** : {}", arrCashFlowList.toString());
		} else {
			//잔액이 없을경우
			List<ArrCashFlowVal> cashFlowListAdjTrgtAftRpyNmpm = getCashFlowStatusTargetRepayment(paymentDate, stArrCashFlowVos, RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM);

			if (cashFlowListAdjTrgtAftRpyNmpm == null || cashFlowListAdjTrgtAftRpyNmpm.isEmpty()) {
			} else {
				// No balance left: eligible unpaid rows due on or after paymentDate are stored as
				// fully paid at their scheduled amounts.
				for (ArrCashFlowVal cashFlow : cashFlowListAdjTrgtAftRpyNmpm) {
					ArrCashFlowDDtlIO tgtDto = _setArrCashFlowValToDtlIO(cashFlow);
					tgtDto.setRpymntAmt(cashFlow.getRpymntSchdldAmt());
					tgtDto.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());

					if (logger.isDebugEnabled()) logger.debug("\r\n[IntCalcLnCmmnUtil.registerUpdateCashFlow] 잔액이 없는 경우 tgtDto11 : {}", tgtDto);
					arrCashFlowList.add(tgtDto);
					if (logger.isDebugEnabled()) logger.debug("\r\n[IntCalcLnCmmnUtil.registerUpdateCashFlow] 잔액이 없는 경우 tgtDto22 : {}", tgtDto);
				}
			}
			
			if (logger.isDebugEnabled()) logger.debug("$$$ registerCashFlow is remainBalance");
		}	

		if (logger.isDebugEnabled()) logger.debug("\r\n[IntCalcLnCmmnUtil.registerCashFlow] 최종완판chlarrCashFlowList** : {}", arrCashFlowList.toString());
		
		for(ArrCashFlowDDtlIO io : arrCashFlowList){
			if (logger.isDebugEnabled()) logger.debug("HHHH 최종완판 {} : {} - {}~{} {} : {} {}",io.getAmtTpCd(), io.getCalcnBaseAmt(), io.getSctnStartDt(), io.getSctnEndDt(), io.getRpymntAmt(), io.getRpymntSchdldDt(), io.getSeqNbr());
		}
		// Reached only when at least one row was collected before the balance branch.
		_getArrCashFlowDataImpl().registerCashFlowAfterDeleteData(arr, arrCashFlowList);
	}

	/**
	 * Most detailed of the three registration paths. It settles unpaid rows of the existing
	 * schedule that fall due on the base date, runs the principal amount against due principal
	 * rows when overdue, and notes a partial payment when the amount runs short. Target rows then
	 * reduce the remaining principal and add to the normal-interest total, and a restart date is
	 * picked from the first unsettled row. Later rows are filled from the remaining principal and
	 * interest on a partial payment, or adjusted and recalculated otherwise; with no balance left
	 * they are marked fully paid.
	 */
	@BxmCategory(logicalName = "Register Cash Flow")
	public void saveUpdateCashFlow(ArrRealCore arr, XtnInfoCore xtnInfo) throws BizApplicationException {
		
		List<ArrCashFlowVal> stArrCashFlowVos = (List<ArrCashFlowVal>) xtnInfo.getT(IntCalcXtnInfoEnum.ST_ARR_CASH_FLOW_VOS.getValue()); 	//원복건
		List<ArrCashFlowVal> trgtCashFlowList = (List<ArrCashFlowVal>) xtnInfo.getT(IntCalcXtnInfoEnum.TRGT_CASH_FLOW_LIST.getValue()); 	//신규건
		
		BigDecimal remainBalance = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.REMAIN_BALANCE.getValue());

		String paymentDate = xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue());
		String rckngDt = xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue());
		BigDecimal principalAmount = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.RPYMNT_AMT.getValue());

		CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
		
		String sLnRpymntTp = xtnInfo.getString(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue());

		String intPymntDt = xtnInfo.getString(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue());
		String intCalcnMthdCd = xtnInfo.getString(IntCalcXtnInfoEnum.INT_CALCN_MTHD_CD.getValue());

		String bfLastIntCalcnDt = xtnInfo.getString(IntCalcXtnInfoEnum.LAST_INT_CALCN_DT.getValue());
		// Both start from the last calculation date of the generation variables; lstIntCalDt then
		// tracks the end of the latest interest period handled, and seqIntCalDt the scheduled date
		// used by the first-repayment skip test below.
		String lstIntCalDt = genVarVo.getLastIntCalcnDt();	//온라인 스케쥴중 마지막 거래일자
		String seqIntCalDt = genVarVo.getLastIntCalcnDt();	//온라인 스케쥴중 마지막 거래일자
		
		
		String fstIntCalDt = arr.getArrOpnDt();				//첫이자계산일자

		String rePaymentDate = null;
		String intStartDt = null;
		
		String baseDt = null;
		// The reckoning date, when present and non-empty, replaces the payment date as the date
		// rows must fall due on to be settled.
		if(rckngDt !=null && !rckngDt.isEmpty()){
			baseDt = rckngDt;
		} else {
			baseDt = paymentDate;
		}
				
		// A missing principal amount counts as zero, which also makes the calculation method
		// default to BALANCE below.
		if(principalAmount == null){
			principalAmount = BigDecimal.ZERO;
		}
		BigDecimal rePrincipalAmt = principalAmount;					//남은원금
		
		// Only when no method is supplied: zero principal gives BALANCE, and any other amount, for
		// example 500, gives PRINCIPAL.
		if (StringCoreUtils.isEmpty(intCalcnMthdCd)) {
			if(principalAmount.compareTo(BigDecimal.ZERO) == 0){
				intCalcnMthdCd = IntCalcnMthdCdCoreEnum.BALANCE.getValue();
			} else {
				intCalcnMthdCd = IntCalcnMthdCdCoreEnum.PRINCIPAL.getValue();
			}
		}
		boolean isDelayStatus = false;
		// The flag is assigned to a primitive boolean, so a null result here would throw
		// NullPointerException on unboxing.
		isDelayStatus = (Boolean) xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_OVERDUE.getValue());
		Boolean isPatialWithdraw = false;
			
		//입금밸류를 계속차감하여 잔액비교 이즈페이스에 사용함
		BigDecimal tmpAmt = principalAmount;
		
		List<ArrCashFlowDDtlIO> arrCashFlowList = new ArrayList<ArrCashFlowDDtlIO>();
		// Unpaid rows not settled in the first loop collect here; the first entry later gives the
		// restart date and, on a partial payment, the date from which later rows are refilled.
		// Whenever isPatialWithdraw becomes true, the row that set it is added here, so the list
		// is then non-empty.
		List<ArrCashFlowDDtlIO>	nonarrCashFlowList = new ArrayList<ArrCashFlowDDtlIO>();
		
		
		/** 기존완료건 **/
		String today = _getCmnContext().getTxDate();
		

		for (ArrCashFlowVal cashFlow : stArrCashFlowVos) {
			String amtTpCd = cashFlow.getAmtTpCd();
			String prchsRtrnYn = cashFlow.getPrchsRtrnYn();
			
			ArrCashFlowDDtlIO tgtDto = _setArrCashFlowValToDtlIO(cashFlow);
			
			if(prchsRtrnYn == null) prchsRtrnYn = CCM01.NO;

			// Fully paid rows of the listed types are kept unchanged; everything else goes through
			// the settlement checks below.
			if (RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue().equals(tgtDto.getRpymntStsCd())) {
				//기존스케쥴 입금완료건을 리스트에 담음
				if (AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(amtTpCd) && CCM01.NO.equals(prchsRtrnYn)
						|| AmtTpCoreEnum.PRNCPL.getValue().equals(amtTpCd)) {
					arrCashFlowList.add(tgtDto);
					if(AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(amtTpCd)) fstIntCalDt = tgtDto.getSctnEndDt();
					if (logger.isDebugEnabled()) logger.debug("HHHH 기존완료건 {} : {} - {}~{} {} : {} {}",
							tgtDto.getAmtTpCd(), tgtDto.getCalcnBaseAmt(), tgtDto.getSctnStartDt(), tgtDto.getSctnEndDt(), tgtDto.getRpymntAmt(), tgtDto.getRpymntStsCd(), tgtDto.getSeqNbr());
				}
			} else {	
				if (AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(amtTpCd) && CCM01.NO.equals(prchsRtrnYn)
					|| AmtTpCoreEnum.PRNCPL.getValue().equals(amtTpCd)) {
					if (AmtTpCoreEnum.PRNCPL.getValue().equals(amtTpCd)) {
						//이자코드가 아닌 원금코드일경우
						
						if (isDelayStatus) {
							//연체상태 일경우
							//원금차감잔액이 0보다크고 == 현재시점 >= 스케쥴상 입금일자
							if(tmpAmt.compareTo(BigDecimal.ZERO) > 0 && today.compareTo(_getBusinessDate(tgtDto.getRpymntSchdldDt())) >= 0 ){
								// Overdue case: tmpAmt is spent on the outstanding part of each
								// principal row due by today's business date. tmpAmt 100 against
								// outstanding 60 (scheduled 80, paid 20) leaves 40; a next row
								// with outstanding 60 exceeds that, so tmpAmt drops to 0 and the
								// payment is partial. The rows still go to the unsettled list
								// unchanged.
								if(tmpAmt.compareTo(tgtDto.getRpymntSchdldAmt().subtract(tgtDto.getRpymntAmt())) >= 0){
									tmpAmt = tmpAmt.subtract(tgtDto.getRpymntSchdldAmt().subtract(tgtDto.getRpymntAmt()));
								} else {
									tmpAmt = BigDecimal.ZERO;
									isPatialWithdraw = true;									
								}
							}
							
						} else {
							// Not overdue: with the BALANCE method and EQ_ALL adjustment, a
							// principal row whose scheduled date, as a business date, equals
							// baseDt is settled when tmpAmt exceeds its outstanding part, which is
							// then taken off rePrincipalAmt. tmpAmt itself is not reduced in this
							// branch.
							if (IntCalcnMthdCdCoreEnum.BALANCE.getValue().equals(intCalcnMthdCd)) {
								if(PrnReAdjMthdCoreEnum.EQ_ALL.getValue().equals(genVarVo.getAmortRpayAmtAdjMeth())){
									if(tmpAmt.compareTo(BigDecimal.ZERO) > 0
										&& baseDt.compareTo(_getBusinessDate(tgtDto.getRpymntSchdldDt())) == 0){
										// The test is strict, so tmpAmt equal to the outstanding
										// amount, say 60 against 60, counts as partial and the row
										// stays unsettled.
										if(tmpAmt.compareTo(tgtDto.getRpymntSchdldAmt().subtract(tgtDto.getRpymntAmt())) > 0){
											rePrincipalAmt = rePrincipalAmt.subtract(tgtDto.getRpymntSchdldAmt().subtract(tgtDto.getRpymntAmt()));
											tgtDto.setRpymntAmt(tgtDto.getRpymntSchdldAmt());
											tgtDto.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
											
											arrCashFlowList.add(tgtDto);
											if (logger.isDebugEnabled())
												logger.debug("HHHH trgtCashFlowList0-1 {} : {} - {}~{} {} {} : {} {}",
														tgtDto.getAmtTpCd(), tgtDto.getCalcnBaseAmt(), tgtDto.getSctnStartDt(), tgtDto.getSctnEndDt(), tgtDto.getRpymntSchdldDt(), tgtDto.getRpymntAmt(), tgtDto.getRpymntStsCd(), tgtDto.getSeqNbr());
											// continue keeps a settled row out of the unsettled
											// list.
											continue;
										} else {
											isPatialWithdraw = true;		
										}
									}												
								}
							}							
						}
						
					} else if(!isDelayStatus) {
						// An interest row due on baseDt under the same conditions is settled at
						// its scheduled amount, and both tracking dates move to its period end.
						if (IntCalcnMthdCdCoreEnum.BALANCE.getValue().equals(intCalcnMthdCd)) {
							if(PrnReAdjMthdCoreEnum.EQ_ALL.getValue().equals(genVarVo.getAmortRpayAmtAdjMeth())){
								if(tmpAmt.compareTo(BigDecimal.ZERO) > 0 
									&& baseDt.compareTo(_getBusinessDate(tgtDto.getRpymntSchdldDt())) == 0){
									seqIntCalDt = tgtDto.getSctnEndDt();
									lstIntCalDt = tgtDto.getSctnEndDt();
									tgtDto.setRpymntAmt(tgtDto.getRpymntSchdldAmt());
									tgtDto.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
									arrCashFlowList.add(tgtDto);
									
									if (logger.isDebugEnabled()) logger.debug("HHHH trgtCashFlowList0-2 {} : {} - {}~{} {} {} : {} {}",
											tgtDto.getAmtTpCd(), tgtDto.getCalcnBaseAmt(), tgtDto.getSctnStartDt(), tgtDto.getSctnEndDt(), tgtDto.getRpymntSchdldDt(), tgtDto.getRpymntAmt(), tgtDto.getRpymntStsCd(), tgtDto.getSeqNbr());
									continue;
								}	
							}							
						}										
					}
					// Reached by unpaid rows not settled above, including overdue principal rows
					// after tmpAmt has been applied.
					nonarrCashFlowList.add(tgtDto);
				}
				
			}
		}
		
		
		if (logger.isDebugEnabled()) {
			logger.debug("HHHH [newRegisterUpdateCashFlow] sLnRpymntTp : {}", sLnRpymntTp);
			logger.debug("HHHH [newRegisterUpdateCashFlow] intCalcnMthdCd : {}", intCalcnMthdCd);
			logger.debug("HHHH [newRegisterUpdateCashFlow] paymentDate : {}", paymentDate);
			logger.debug("HHHH [newRegisterUpdateCashFlow] principalAmount : {}", principalAmount);
			logger.debug("HHHH [newRegisterUpdateCashFlow] remainBalance : {}", remainBalance);
			logger.debug("HHHH [newRegisterUpdateCashFlow] intPymntDt : {}", intPymntDt);
			logger.debug("HHHH [newRegisterUpdateCashFlow] lstIntCalDt : {}", lstIntCalDt);
			logger.debug("HHHH [newRegisterUpdateCashFlow] fstIntCalDt : {}", fstIntCalDt);
			logger.debug("HHHH [newRegisterUpdateCashFlow] bfLastIntCalcnDt : {}", bfLastIntCalcnDt);
			logger.debug("HHHH [newRegisterUpdateCashFlow] genVarVo.getAmortRpayAmtAdjMeth() : {}", genVarVo.getAmortRpayAmtAdjMeth());
			logger.debug("HHHH [newRegisterUpdateCashFlow] isPatialWithdraw : {}", isPatialWithdraw);
		}

		
		/** 기존 미입금 Cash Flow 건 **/	
		
		BigDecimal totNormalInt = BigDecimal.ZERO;
		ArrCashFlowDDtlIO prncplTgtDto = new ArrCashFlowDDtlIO(); //빈객체 프린시플 정보용
		for (ArrCashFlowVal trgtCashFlow : trgtCashFlowList) {		
			
			/** 초기값 셋팅 **/
			ArrCashFlowDDtlIO tgtDto = _setArrCashFlowValToDtlIO(trgtCashFlow);
			
			String prchsRtrnYn = trgtCashFlow.getPrchsRtrnYn();
			if(prchsRtrnYn == null) prchsRtrnYn = CCM01.NO;
			
			if (logger.isDebugEnabled())
				logger.debug("HHHH trgtCashFlowList1 {} : {} - {}~{} {} {} : {} {}",
						tgtDto.getAmtTpCd(), tgtDto.getCalcnBaseAmt(), tgtDto.getSctnStartDt(), tgtDto.getSctnEndDt(), tgtDto.getRpymntSchdldDt(), tgtDto.getRpymntAmt(), tgtDto.getRpymntStsCd(), tgtDto.getSeqNbr());
			
			
			if ((AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(trgtCashFlow.getAmtTpCd()) && CCM01.NO.equals(prchsRtrnYn))
					|| AmtTpCoreEnum.PRNCPL.getValue().equals(trgtCashFlow.getAmtTpCd())) {
				
				// Target rows with a positive sequence number are handled here; rows without one
				// go to the checks after this block.
				if (trgtCashFlow.getSeqNbr() != null	&& trgtCashFlow.getSeqNbr() > 0) {
					/** 기존 원금&이자 Cash Flow 건 **/
					
					if (AmtTpCoreEnum.PRNCPL.getValue().equals(trgtCashFlow.getAmtTpCd())) {
						/** 원금 Cash Flow 건 **/
						
						if(!isPatialWithdraw){
							// Unless the payment is partial, a principal row is settled and its
							// paid amount taken off the remaining principal, so 1000 minus 300
							// leaves 700. Under FIRST_RPYMNT only rows whose period end, as a
							// business date, is on or after baseDt qualify.
							if(!PrnReAdjMthdCoreEnum.FIRST_RPYMNT.getValue().equals(genVarVo.getAmortRpayAmtAdjMeth()) || _getBusinessDate(trgtCashFlow.getSctnEndDt()).compareTo(baseDt) >= 0){
								rePrincipalAmt = rePrincipalAmt.subtract(trgtCashFlow.getRpymntAmt());
								rePaymentDate = trgtCashFlow.getRpymntSchdldDt();
								tgtDto.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
								arrCashFlowList.add(tgtDto);
							}
							
						}							
					} else if(AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(trgtCashFlow.getAmtTpCd())) {
						/** 이자 Cash Flow 건 **/
						lstIntCalDt = trgtCashFlow.getSctnEndDt();
						seqIntCalDt = trgtCashFlow.getRpymntSchdldDt();
						// Rows for which getIsNomalIntByOverdue is true are left out of the
						// normal-interest total, which later funds interest rows.
						if(!trgtCashFlow.getIsNomalIntByOverdue()) totNormalInt = totNormalInt.add(trgtCashFlow.getRpymntAmt());
							
						// With EQ_ALL, an interest row whose period ended before baseDt is closed
						// with its scheduled amount set to what was paid and marked fully paid.
						if(PrnReAdjMthdCoreEnum.EQ_ALL.getValue().equals(genVarVo.getAmortRpayAmtAdjMeth())
								&& _getBusinessDate(trgtCashFlow.getSctnEndDt()).compareTo(baseDt) < 0){								
							tgtDto.setRpymntSchdldAmt(tgtDto.getRpymntAmt());
							tgtDto.setRpymntAmt(tgtDto.getRpymntAmt());
							tgtDto.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
													
							arrCashFlowList.add(tgtDto);
						}
					}					
					if (logger.isDebugEnabled()) logger.debug("HHHH trgtCashFlowList2 {} : {} - {}~{} {} : {} {}",
							tgtDto.getAmtTpCd(), tgtDto.getCalcnBaseAmt(), tgtDto.getSctnStartDt(), tgtDto.getSctnEndDt(), tgtDto.getRpymntAmt(), tgtDto.getRpymntStsCd(), tgtDto.getSeqNbr());
					// This skips the LN_NORMAL_INT block below, so a row with a sequence number adds to
					// totNormalInt only once.
					continue;
				} else if(PrnReAdjMthdCoreEnum.EQ_ALL.getValue().equals(genVarVo.getAmortRpayAmtAdjMeth()) 
						  && AmtTpCoreEnum.PRNCPL.getValue().equals(trgtCashFlow.getAmtTpCd()) && !isPatialWithdraw){
					
					// An EQ_ALL principal row without a sequence number, outside a partial
					// payment, takes the remaining principal as its scheduled amount and is marked
					// paid; under BALANCE its base and paid amounts are set too, so with 700 left
					// all three become 700. Its start date becomes the restart date.
					rePaymentDate = trgtCashFlow.getSctnStartDt();
					if(IntCalcnMthdCdCoreEnum.BALANCE.getValue().equals(intCalcnMthdCd)){
						tgtDto.setCalcnBaseAmt(rePrincipalAmt);
						tgtDto.setRpymntAmt(rePrincipalAmt);
					}
					tgtDto.setRpymntSchdldAmt(rePrincipalAmt);
					tgtDto.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
					
					arrCashFlowList.add(tgtDto);
					
					if (logger.isDebugEnabled()) logger.debug("HHHH trgtCashFlowList3 {} : {} - {}~{} {} : {} {}",
							tgtDto.getAmtTpCd(), tgtDto.getCalcnBaseAmt(), tgtDto.getSctnStartDt(), tgtDto.getSctnEndDt(), tgtDto.getRpymntAmt(), tgtDto.getRpymntStsCd(), tgtDto.getSeqNbr());
				}
				
				// Interest rows without a sequence number, other than overdue-derived ones, add
				// their paid amount to the total and move lstIntCalDt to their end.
				if(AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(tgtDto.getAmtTpCd()) ) {
					if(!trgtCashFlow.getIsNomalIntByOverdue()){
						totNormalInt = totNormalInt.add(trgtCashFlow.getRpymntAmt());
						lstIntCalDt = trgtCashFlow.getSctnEndDt();
					}					
				}				
			}
		}
		
		// With EQ_ALL the restart date is taken from the unsettled rows by the loop below.
		if (PrnReAdjMthdCoreEnum.EQ_ALL.getValue().equals(genVarVo.getAmortRpayAmtAdjMeth())) {
			if (logger.isDebugEnabled()) logger.debug("HHHH 재계산");	
			
			if (rePrincipalAmt.compareTo(BigDecimal.ZERO) > 0) {				
				 if (logger.isDebugEnabled())
					logger.debug("HHHH trgtCashFlowList {} : {} - {}~{} {} : {} {}",
							prncplTgtDto.getAmtTpCd(), prncplTgtDto.getCalcnBaseAmt(), prncplTgtDto.getSctnStartDt(), prncplTgtDto.getSctnEndDt(), prncplTgtDto.getRpymntAmt(), prncplTgtDto.getRpymntStsCd(), prncplTgtDto.getSeqNbr());	
			}
						
			for(ArrCashFlowDDtlIO io : nonarrCashFlowList){
				// With a positive principal amount, the restart date is the first unsettled row's
				// end when paymentDate is on or before its start; otherwise it is the end of a row
				// whose business-date period has paymentDate after its start and on or before its
				// end, the last such row winning. Interest rows ending by lstIntCalDt also remove
				// their outstanding part from a positive interest total.
				if(principalAmount.compareTo(BigDecimal.ZERO) > 0) {
					 if(paymentDate.compareTo(nonarrCashFlowList.get(0).getSctnStartDt()) <= 0){
						 rePaymentDate = nonarrCashFlowList.get(0).getSctnEndDt();
					 } else if(_getBusinessDate(io.getSctnStartDt()).compareTo(paymentDate) < 0 &&
							 _getBusinessDate(io.getSctnEndDt()).compareTo(paymentDate) >= 0){
						 rePaymentDate = io.getSctnEndDt();
					 }
					 if(totNormalInt.compareTo(BigDecimal.ZERO) > 0 && AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(io.getAmtTpCd())
						&& lstIntCalDt.compareTo(io.getSctnEndDt()) >= 0){
						 totNormalInt = totNormalInt.subtract(io.getRpymntSchdldAmt().subtract(io.getRpymntAmt()));
					 }
					
				}else  {
					// A zero principal amount takes the first unsettled row's end and stops at
					// once.
					rePaymentDate = nonarrCashFlowList.get(0).getSctnEndDt();
					break;
				} 
			}
		} else {
			if (logger.isDebugEnabled()) logger.debug("HHHH 순차");	
			// Any other method takes the first unsettled row's end, or keeps null when the list is
			// empty.
			rePaymentDate = null;
			
			Iterator iter = nonarrCashFlowList.iterator();
			if(iter.hasNext()){
				ArrCashFlowDDtlIO io = (ArrCashFlowDDtlIO)iter.next();
				rePaymentDate = io.getSctnEndDt();
			}		
		}
		if (logger.isDebugEnabled()) {
			logger.debug("HHHH [newRegisterUpdateCashFlow] rePaymentDate : {}", rePaymentDate);
			logger.debug("HHHH [newRegisterUpdateCashFlow] rePrincipalAmt : {}", rePrincipalAmt);	
			logger.debug("HHHH [newRegisterUpdateCashFlow] totNormalInt : {}", totNormalInt);	
			logger.debug("HHHH [newRegisterUpdateCashFlow] lstIntCalDt : {}", lstIntCalDt);	
			logger.debug("HHHH [newRegisterUpdateCashFlow] seqIntCalDt : {}", seqIntCalDt);		
			logger.debug("HHHH [newRegisterUpdateCashFlow] isPatialWithdraw : {}", isPatialWithdraw);			
		}

		// With EQ_ALL, no partial payment and nothing collected, the method returns without
		// storing anything.
		if(!isPatialWithdraw && PrnReAdjMthdCoreEnum.EQ_ALL.getValue().equals(genVarVo.getAmortRpayAmtAdjMeth()) && arrCashFlowList.size() == 0){
			return;
		}

		/** 일부입금 및 미경과건 **/
		List<ArrCashFlowIO> stCashFlowListAdjTrgtAftRpyNmpm = new ArrayList<ArrCashFlowIO>();
		
		if (remainBalance.compareTo(BigDecimal.ZERO) > 0) {
			List<ArrCashFlowVal> tempArrCashFlowList = null;
			if(isPatialWithdraw){
				// A partial payment starts from the first unsettled row's end date and skips the
				// principal adjustment call; the list cannot be empty here, since the row that set
				// the flag was added to it.
				tempArrCashFlowList = getCashFlowStatusTargetRepayment(nonarrCashFlowList.get(0).getSctnEndDt(), stArrCashFlowVos, RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM);
				if (logger.isDebugEnabled()) logger.debug("HHHH tempArrCashFlowList : {}", tempArrCashFlowList);	
			} else {
				// rePaymentDate must be non-null when stArrCashFlowVos has rows, because
				// getCashFlowStatusTargetRepayment compares each scheduled date with it.
				List<ArrCashFlowVal> cashFlowListAdjTrgtAftRpyNmpm = getCashFlowStatusTargetRepayment(rePaymentDate, stArrCashFlowVos, RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM);
				if (logger.isDebugEnabled()) logger.debug("HHHH cashFlowListAdjTrgtAftRpyNmpm : {}", cashFlowListAdjTrgtAftRpyNmpm);
				tempArrCashFlowList = _getPrnReAdjMthdMgmt().calculateAdjustedPrincipalAmountSeries(arr, cashFlowListAdjTrgtAftRpyNmpm, rePaymentDate, principalAmount, genVarVo, xtnInfo);
				if (logger.isDebugEnabled()) logger.debug("HHHH tempArrCashFlowList : {}", tempArrCashFlowList);
			}
			if (tempArrCashFlowList == null || tempArrCashFlowList.isEmpty()) {
			} else {
				List<ArrCashFlowVal> tmpArrCashFlowList = new ArrayList<ArrCashFlowVal>();	
				
				for (ArrCashFlowVal cashFlow : tempArrCashFlowList) {	
					if (logger.isDebugEnabled()) 
						logger.debug("HHHH tempArrCashFlowList {} : {} - {}~{} {} {} : {} {}",
							cashFlow.getAmtTpCd(), cashFlow.getCalcnBaseAmt(), cashFlow.getSctnStartDt(), cashFlow.getSctnEndDt(), cashFlow.getRpymntSchdldAmt(), cashFlow.getRpymntAmt(), cashFlow.getRpymntStsCd(), cashFlow.getSeqNbr());
					ArrCashFlowVal tgtDto = cashFlow;
					// Partial payment: the remaining principal fills principal rows and the
					// interest total fills interest rows in order. With 100 left against
					// outstanding 70, that row is settled and 30 remains; the next row,
					// outstanding 50, gets its paid amount set to 30 and stays unsettled, and
					// later rows are untouched.
					if(isPatialWithdraw){
						if(AmtTpCoreEnum.PRNCPL.getValue().equals(cashFlow.getAmtTpCd())){
							if(rePrincipalAmt.compareTo(BigDecimal.ZERO) > 0){
								if(rePrincipalAmt.compareTo(tgtDto.getRpymntSchdldAmt().subtract(tgtDto.getRpymntAmt())) >= 0){
									rePrincipalAmt = rePrincipalAmt.subtract(tgtDto.getRpymntSchdldAmt().subtract(tgtDto.getRpymntAmt()));
									tgtDto.setRpymntAmt(tgtDto.getRpymntSchdldAmt());
									tgtDto.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
								} else {
									tgtDto.setRpymntAmt(rePrincipalAmt);
									rePrincipalAmt = BigDecimal.ZERO;
								}
							} 							
						} else if(AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(cashFlow.getAmtTpCd())){
							if(totNormalInt.compareTo(BigDecimal.ZERO) > 0){
								if(totNormalInt.compareTo(tgtDto.getRpymntSchdldAmt().subtract(tgtDto.getRpymntAmt())) >= 0){
									totNormalInt = totNormalInt.subtract(tgtDto.getRpymntSchdldAmt().subtract(tgtDto.getRpymntAmt()));
									tgtDto.setRpymntAmt(tgtDto.getRpymntSchdldAmt());							
									tgtDto.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
								} else {
									tgtDto.setRpymntAmt(totNormalInt);
									totNormalInt = BigDecimal.ZERO;
								}							
							}
						}						
					} else {
						// Under FIRST_RPYMNT, a row ending after baseDt is left out when, for
						// principal, paymentDate is after its scheduled business date with a
						// positive principal amount, or, for interest, seqIntCalDt is after its
						// scheduled date and nothing has been paid. The ternary binds looser than
						// &&, so the zero-paid test belongs only to the interest arm.
						if(PrnReAdjMthdCoreEnum.FIRST_RPYMNT.getValue().equals(genVarVo.getAmortRpayAmtAdjMeth())
							   && _getBusinessDate(cashFlow.getSctnEndDt()).compareTo(baseDt) > 0
							   && (AmtTpCoreEnum.PRNCPL.getValue().equals(cashFlow.getAmtTpCd())
								  ? (paymentDate.compareTo(_getBusinessDate(cashFlow.getRpymntSchdldDt())) > 0 && principalAmount.compareTo(BigDecimal.ZERO) > 0)
								  : (seqIntCalDt.compareTo(cashFlow.getRpymntSchdldDt()) > 0)&& cashFlow.getRpymntAmt().compareTo(BigDecimal.ZERO) == 0)
							   ) {
							continue;
						}
						
						// BALANCE method, interest rows: a row ending by lstIntCalDt is paid in
						// full and its outstanding part leaves the total. A later row starting by
						// lstIntCalDt either receives the rest of the total, 10 against
						// outstanding 25 raising paid by 10, or, when the total covers it,
						// restarts at lstIntCalDt with its original start kept in intStartDt.
						if (IntCalcnMthdCdCoreEnum.BALANCE.getValue().equals(intCalcnMthdCd)) {
							if (AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(cashFlow.getAmtTpCd())) {
								if (cashFlow.getSctnEndDt().compareTo(lstIntCalDt) <= 0) {
									totNormalInt = totNormalInt.subtract(tgtDto.getRpymntSchdldAmt().subtract(tgtDto.getRpymntAmt()));
									if (logger.isDebugEnabled()) {
										logger.debug("HHHH [newRegisterUpdateCashFlow] tgtDto.getRpymntSchdldAmt() : {}", tgtDto.getRpymntSchdldAmt());	
										logger.debug("HHHH [newRegisterUpdateCashFlow] tgtDto.getRpymntAmt() : {}", tgtDto.getRpymntAmt());
										logger.debug("HHHH [newRegisterUpdateCashFlow] totNormalInt1 : {}", totNormalInt);	
									}								
									tgtDto.setRpymntAmt(tgtDto.getRpymntSchdldAmt());
									tgtDto.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
									
								} else {
									if (logger.isDebugEnabled()) {										
										logger.debug("HHHH [newRegisterUpdateCashFlow] tgtDto.getRpymntAmt() : {}", tgtDto.getRpymntAmt());
										logger.debug("HHHH [newRegisterUpdateCashFlow] totNormalInt2 : {}", totNormalInt);	
									}
									if (cashFlow.getSctnStartDt().compareTo(lstIntCalDt) <= 0) {
										if (totNormalInt.compareTo(tgtDto.getRpymntSchdldAmt().subtract(tgtDto.getRpymntAmt())) < 0) {
											tgtDto.setRpymntAmt(tgtDto.getRpymntAmt().add(totNormalInt));
										} else {
											intStartDt = cashFlow.getSctnStartDt();
											tgtDto.setSctnStartDt(lstIntCalDt);
										}
									}
								}
							}
						} else { // 잔액 미적용 시
							// Other methods only move a row that straddles lstIntCalDt to start
							// there, keeping the original start in intStartDt.
							if (cashFlow.getSctnStartDt().compareTo(lstIntCalDt) < 0 && cashFlow.getSctnEndDt().compareTo(lstIntCalDt) > 0) {
								intStartDt = cashFlow.getSctnStartDt();
								tgtDto.setSctnStartDt(lstIntCalDt);
							}
						}											
					}

					// Every row not skipped above reaches the recalculation, including principal
					// rows left unchanged.
					tmpArrCashFlowList.add(tgtDto);						
					
				}
				
				// Cash Flow 재계산
				stCashFlowListAdjTrgtAftRpyNmpm = _getArrCashFlow().calculateInterestAmountByResultSchedule(arr, genVarVo, tmpArrCashFlowList);
				

				// Recalculated rows are stamped with today's transaction date before being added.
				for (ArrCashFlowIO cashFlow : stCashFlowListAdjTrgtAftRpyNmpm) {					
					ArrCashFlowDDtlIO tgtDto = _setArrCashFlowValToDtlIO(cashFlow);
					tgtDto.setCrtnBaseDt(today);
					// This restores the start date moved by setSctnStartDt(lstIntCalDt) above, so interest is computed
					// from lstIntCalDt but the stored period keeps its original start. It only
					// matches rows whose start still equals lstIntCalDt after recalculation.
					if(AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(tgtDto.getAmtTpCd()) && !StringCoreUtils.isEmpty(intStartDt) && tgtDto.getSctnStartDt().compareTo(lstIntCalDt) == 0){
						tgtDto.setSctnStartDt(intStartDt);
					}
					arrCashFlowList.add(tgtDto);
					if (logger.isDebugEnabled()) logger.debug("HHHH 재조정후arrCashFlowList {} : {} - {}~{} {} {} : {} {}",
							tgtDto.getAmtTpCd(), tgtDto.getCalcnBaseAmt(), tgtDto.getSctnStartDt(), tgtDto.getSctnEndDt(), tgtDto.getRpymntSchdldAmt(), tgtDto.getRpymntAmt(), tgtDto.getRpymntStsCd(), tgtDto.getSeqNbr());
				}
			}			
		} else {
			// No balance left: eligible unpaid rows due on or after paymentDate are stored as
			// fully paid at their scheduled amounts.
			List<ArrCashFlowVal> cashFlowListAdjTrgtAftRpyNmpm = getCashFlowStatusTargetRepayment(paymentDate, stArrCashFlowVos, RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM);

			if (cashFlowListAdjTrgtAftRpyNmpm == null || cashFlowListAdjTrgtAftRpyNmpm.isEmpty()) {
			} else {
				for (ArrCashFlowVal cashFlow : cashFlowListAdjTrgtAftRpyNmpm) {
					ArrCashFlowDDtlIO tgtDto = _setArrCashFlowValToDtlIO(cashFlow);
					tgtDto.setRpymntAmt(cashFlow.getRpymntSchdldAmt());
					tgtDto.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());

					if (logger.isDebugEnabled()) logger.debug("HHHH cashFlowListAdjTrgtAftRpyNmpm1 {} : {} - {}~{} {} {} : {} {}",
							tgtDto.getAmtTpCd(), tgtDto.getCalcnBaseAmt(), tgtDto.getSctnStartDt(), tgtDto.getSctnEndDt(), tgtDto.getRpymntSchdldAmt(), tgtDto.getRpymntAmt(), tgtDto.getRpymntStsCd(), tgtDto.getSeqNbr());
					arrCashFlowList.add(tgtDto);
					if (logger.isDebugEnabled()) logger.debug("HHHH cashFlowListAdjTrgtAftRpyNmpm2 {} : {} - {}~{} {} {} : {} {}",
							tgtDto.getAmtTpCd(), tgtDto.getCalcnBaseAmt(), tgtDto.getSctnStartDt(), tgtDto.getSctnEndDt(), tgtDto.getRpymntSchdldAmt(), tgtDto.getRpymntAmt(), tgtDto.getRpymntStsCd(), tgtDto.getSeqNbr());
				}
			}	
			if (logger.isDebugEnabled()) logger.debug("HHHH [newRegisterUpdateCashFlow] is No remainBalance");
		}
		
		for(ArrCashFlowDDtlIO io : arrCashFlowList){
			if (logger.isDebugEnabled()) logger.debug("HHHH 최종완판 {} : {} - {}~{} {} {} : {} {}",
					io.getAmtTpCd(), io.getCalcnBaseAmt(), io.getSctnStartDt(), io.getSctnEndDt(), io.getRpymntSchdldAmt(), io.getRpymntAmt(), io.getRpymntSchdldDt(), io.getSeqNbr());
		}		
		
		_getArrCashFlowDataImpl().registerCashFlowAfterDeleteData(arr, arrCashFlowList);
	}

	/**
	 * Selects rows scheduled on or after paymentDate whose status equals the given status and
	 * whose type is principal, normal interest or early interest. The same row objects are
	 * returned, not copies, so callers that change them also change the source list. A row with a
	 * null scheduled date or, past that test, a null status throws NullPointerException.
	 */
	@BxmCategory(logicalName = "to get cashflow for status")
	public List<ArrCashFlowVal> getCashFlowStatusTargetRepayment(String paymentDate, List<ArrCashFlowVal> stArrCashFlowVos, RpymntStatusCoreEnum rpymntStatusEnum) throws BizApplicationException {
		List<ArrCashFlowVal> adjCashFlowList = new ArrayList<ArrCashFlowVal>();

		for (ArrCashFlowVal cashFlow : stArrCashFlowVos) {
			if (cashFlow.getRpymntSchdldDt().compareTo(paymentDate) >= 0 && cashFlow.getRpymntStsCd().equals(rpymntStatusEnum.getValue()) && isAdjustedCashFlowAll(cashFlow.getAmtTpCd())) {
				adjCashFlowList.add(cashFlow);
				if (logger.isDebugEnabled()) logger.debug("$$$ getCashFlowStatusTargetRepayment**** = {} :: ", cashFlow.toString());
			}
		}

		return adjCashFlowList;
	}
	
	/**
	 * Keeps the detail rows with a positive paid amount, in their original order; a row with a
	 * null paid amount throws NullPointerException.
	 */
	@BxmCategory(logicalName = "to get cashflow for status")
	public List<ArrCashFlowDDtlIO> getCashFlowStatusTargetRepayment(List<ArrCashFlowDDtlIO> stArrCashFlowVos,  RpymntStatusCoreEnum rpymntStatusEnum) throws BizApplicationException {
		List<ArrCashFlowDDtlIO> adjCashFlowList = new ArrayList<ArrCashFlowDDtlIO>();

		for (ArrCashFlowDDtlIO cashFlow : stArrCashFlowVos) {
			if (cashFlow.getRpymntAmt().compareTo(BigDecimal.ZERO) > 0) {
				adjCashFlowList.add(cashFlow);
			}
		}

		return adjCashFlowList;
	}

	/**
	 * True only for the principal, normal-interest and early-interest codes; a null code gives
	 * false.
	 */
	public boolean isAdjustedCashFlowAll(String amtTpCd) throws BizApplicationException {
		return AmtTpCoreEnum.PRNCPL.getValue().equals(amtTpCd) || AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(amtTpCd)
				|| AmtTpCoreEnum.LN_ERLY_INT.getValue().equals(amtTpCd);
	}

	/**
	 * Picks the day-count basis from institution parameters. LEAP_YEAR_YN set to YES gives ACTACT;
	 * otherwise INTEREST_CALCULATION_BASE_PERIOD_CODE is mapped through getValueForDbcd, and a
	 * missing parameter or value falls back to ACTACT.
	 */
	public String getDayCntConvn(String repayType) throws BizApplicationException {
		String dcntConvn = null;

		/** 윤년시 1년을 366일로 적용할것인지 파라미터값에 의해 지정 **/
		InstParm parmRtTrmDstnctnCd = _getInstParmMngr().getInstParm(InstParamEnum.LEAP_YEAR_YN.getValue());
		String leapYearYn = CCM01.NO;
		if (parmRtTrmDstnctnCd != null && parmRtTrmDstnctnCd.getParmValue() != null) {
			leapYearYn = parmRtTrmDstnctnCd.getParmValue();
		} else {
			leapYearYn = CCM01.NO;
		}

		if (CCM01.YES.equals(leapYearYn)) {
			dcntConvn = DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACTACT.getValue();
		} else {	
			/** 이자부과기준 산식 **/
			parmRtTrmDstnctnCd = _getInstParmMngr().getInstParm(InstParamEnum.INTEREST_CALCULATION_BASE_PERIOD_CODE.getValue());
			if (parmRtTrmDstnctnCd != null && parmRtTrmDstnctnCd.getParmValue() != null) {
				dcntConvn = DayCntMthdCoreEnum.getValueForDbcd(parmRtTrmDstnctnCd.getParmValue());
			} else {
				dcntConvn = DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACTACT.getValue();
			}
		}

		return dcntConvn;
	}

	/**
	 * Copies each cash-flow field into a new detail row, taking the applied rate from getAplyRt;
	 * because the result is a fresh object, edits the registration methods make on copies do not
	 * reach the source lists.
	 */
	ArrCashFlowDDtlIO _setArrCashFlowValToDtlIO(ArrCashFlowVal cashFlow) throws BizApplicationException {
		ArrCashFlowDDtlIO tgtDto = new ArrCashFlowDDtlIO();

		tgtDto.setInstCd(cashFlow.getInstCd());
		tgtDto.setArrId(cashFlow.getArrId());
		tgtDto.setAmtTpCd(cashFlow.getAmtTpCd());
		tgtDto.setSeqNbr(cashFlow.getSeqNbr());
		tgtDto.setCrncyCd(cashFlow.getCrncyCd());
		tgtDto.setSctnStartDt(cashFlow.getSctnStartDt());
		tgtDto.setSctnEndDt(cashFlow.getSctnEndDt());
		tgtDto.setRpymntSchdldDt(cashFlow.getRpymntSchdldDt());
		tgtDto.setRpymntSchdldAmt(cashFlow.getRpymntSchdldAmt());
		tgtDto.setRpymntAmt(cashFlow.getRpymntAmt());
		tgtDto.setRpymntStsCd(cashFlow.getRpymntStsCd());
		tgtDto.setCrtnBaseDt(cashFlow.getCrtnBaseDt());
		tgtDto.setCalcnBaseAmt(cashFlow.getCalcnBaseAmt());
		tgtDto.setAplyIntRt(cashFlow.getAplyRt());

		return tgtDto;
	}

	/**
	 * Same copy for rows returned by the recalculation, reading the rate from getAplyIntRt.
	 */
	private ArrCashFlowDDtlIO _setArrCashFlowValToDtlIO(ArrCashFlowIO cashFlow) throws BizApplicationException {
		ArrCashFlowDDtlIO tgtDto = new ArrCashFlowDDtlIO();

		tgtDto.setInstCd(cashFlow.getInstCd());
		tgtDto.setArrId(cashFlow.getArrId());
		tgtDto.setAmtTpCd(cashFlow.getAmtTpCd());
		tgtDto.setSeqNbr(cashFlow.getSeqNbr());
		tgtDto.setCrncyCd(cashFlow.getCrncyCd());
		tgtDto.setSctnStartDt(cashFlow.getSctnStartDt());
		tgtDto.setSctnEndDt(cashFlow.getSctnEndDt());
		tgtDto.setRpymntSchdldDt(cashFlow.getRpymntSchdldDt());
		tgtDto.setRpymntSchdldAmt(cashFlow.getRpymntSchdldAmt());
		tgtDto.setRpymntAmt(cashFlow.getRpymntAmt());
		tgtDto.setRpymntStsCd(cashFlow.getRpymntStsCd());
		tgtDto.setCrtnBaseDt(cashFlow.getCrtnBaseDt());
		tgtDto.setCalcnBaseAmt(cashFlow.getCalcnBaseAmt());
		tgtDto.setAplyIntRt(cashFlow.getAplyIntRt());

		return tgtDto;
	}

	/**
	 * Rounds an interest amount by the arrangement's rounding conditions. The process code maps
	 * ROUND_OFF, ROUND_DOWN and ROUND_UP to the BigDecimal rounding constants 4 (HALF_UP), 1
	 * (DOWN) and 0 (UP), and a missing code means DOWN. The unit code gives a scale of 0 to 5
	 * decimals or a unit of 10, 100 or 1000; without a unit code the currency's decimal length is
	 * used. For installment amortization the unit condition is not read, so the currency decides.
	 */
	public BigDecimal getRoundIntAmountByCondition(ArrangementCore arr, BigDecimal calAmt, String crncyCd) throws BizApplicationException {
		String arrRpayMeth = getArrListCnd(arr, PdCndEnum.REPAYMENT_METHOD_TYPE.getValue());
		
		String singularDscd = null;
		
		if(!PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION.getValue().equals(arrRpayMeth)){
			singularDscd = getArrListCnd(arr, PdCndEnum.INT_CALC_SINGULAR_DSCD.getValue());
		}
		
		String singularProcessDscd = getArrListCnd(arr, PdCndEnum.INT_CALC_SINGULAR_PROCESS_DSCD.getValue());
		
		if(logger.isDebugEnabled()){
			logger.debug("=============="+"singularProcessDscd=:::{}",singularProcessDscd);
			logger.debug("=============="+"singularDscd=:::{}",singularDscd);
			logger.debug("\r\n[IntCalcLnCmmnUtil.getRoundIntAmountByCondition] calAmt  "+"[{}]" , calAmt);
		}

		int roundMode = -1;
		int scale = -1;
		
		// An unrecognised non-empty process code leaves roundMode at -1, which setScale rejects
		// with IllegalArgumentException.
		if (singularProcessDscd != null && !singularProcessDscd.isEmpty()) {
			if(InterestCalculationSingularProcessDistinctionCodeEnum.ROUND_OFF.getValue().equals(singularProcessDscd))
				roundMode = 4;

			if(InterestCalculationSingularProcessDistinctionCodeEnum.ROUND_DOWN.getValue().equals(singularProcessDscd))
				roundMode = 1;

			if(InterestCalculationSingularProcessDistinctionCodeEnum.ROUND_UP.getValue().equals(singularProcessDscd))
				roundMode = 0;
		} else {
			roundMode = 1;
		}

		if (singularDscd != null && !singularDscd.isEmpty()) {
			// getEnum must return a constant here, because switching on a null enum throws
			// NullPointerException.
			switch (InterestCalculationSingularDistinctionCodeEnum.getEnum(singularDscd)) {
			case FIVE_DECIMAL:
				scale = 5;
				break;
			case FOUR_DECIMAL:
				scale = 4;
				break;
			case THREE_DECIMAL:
				scale = 3;
				break;
			case TWO_DECIMAL:
				scale = 2;
				break;
			case ONE_DECIMAL:
				scale = 1;
				break;
			case ONE_WON_UNIT:
				scale = 0;
				break;
			case TEN_WON_UNIT:
				scale = 10;
				break;
			case HUNDRED_WON_UNIT:
				scale = 100;
				break;
			case THOUSEN_WON_UNIT:
				scale = 1000;
				break;
			default:
				break;
			}
		} else {
			CrncyGetOut crncyGetOut = _getCrncy().getCurrency(crncyCd);
			scale = crncyGetOut.getDcmlPntLen();
		}
						

		// 10 이상이면 금액 단위(10, 100, 1000)로 절사/반올림
		if(scale < 10){
			calAmt = calAmt.setScale(scale, roundMode);			
		} else {
			// Unit rounding, worked: 1250 with the HUNDRED_WON_UNIT code becomes 12.5, rounds to
			// 13 under HALF_UP or 12 under DOWN, then 1300 or 1200 after multiplying back. For
			// scales below 10, 10.005 at two decimals gives 10.01 under HALF_UP and 10.00 under
			// DOWN.
			calAmt = calAmt.divide(new BigDecimal(scale), MathContext.DECIMAL64);	
			calAmt = calAmt.setScale(0, roundMode);
			calAmt = calAmt.multiply(new BigDecimal(scale));
		}

		if(logger.isDebugEnabled()){
			logger.debug("=============="+"scale=:::{}",scale);
			logger.debug("=============="+"calAmt=:::{}",calAmt);
		}

		return calAmt;
	}

	/**
	 * Same rounding with the codes passed in; arrRpayMeth is not consulted, so singularDscd
	 * applies even for installment amortization, unlike the arrangement overload.
	 */
	public BigDecimal getRoundIntAmountByCondition(BigDecimal calAmt, String crncyCd, String arrRpayMeth, String singularDscd, String singularProcessDscd) throws BizApplicationException{
		
		if(logger.isDebugEnabled()){
			logger.debug("=============="+"singularProcessDscd=:::{}",singularProcessDscd);
			logger.debug("=============="+"singularDscd=:::{}",singularDscd);			
		}

		int roundMode = -1;
		int scale = -1;
		
		if (singularProcessDscd != null && !singularProcessDscd.isEmpty()) {
			if(InterestCalculationSingularProcessDistinctionCodeEnum.ROUND_OFF.getValue().equals(singularProcessDscd))
				roundMode = 4;

			if(InterestCalculationSingularProcessDistinctionCodeEnum.ROUND_DOWN.getValue().equals(singularProcessDscd))
				roundMode = 1;

			if(InterestCalculationSingularProcessDistinctionCodeEnum.ROUND_UP.getValue().equals(singularProcessDscd))
				roundMode = 0;
		} else {
			roundMode = 1;
		}

		if (singularDscd != null && !singularDscd.isEmpty()) {
			switch (InterestCalculationSingularDistinctionCodeEnum.getEnum(singularDscd)) {
			case FIVE_DECIMAL:
				scale = 5;
				break;
			case FOUR_DECIMAL:
				scale = 4;
				break;
			case THREE_DECIMAL:
				scale = 3;
				break;
			case TWO_DECIMAL:
				scale = 2;
				break;
			case ONE_DECIMAL:
				scale = 1;
				break;
			case ONE_WON_UNIT:
				scale = 0;
				break;
			case TEN_WON_UNIT:
				scale = 10;
				break;
			case HUNDRED_WON_UNIT:
				scale = 100;
				break;
			case THOUSEN_WON_UNIT:
				scale = 1000;
				break;
			default:
				break;
			}
		} else {
			CrncyGetOut crncyGetOut = _getCrncy().getCurrency(crncyCd);
			scale = crncyGetOut.getDcmlPntLen();
		}

		// 10 이상이면 금액 단위(10, 100, 1000)로 절사/반올림
		if(scale < 10){
			calAmt = calAmt.setScale(scale, roundMode);			
		} else {
			calAmt = calAmt.divide(new BigDecimal(scale), MathContext.DECIMAL64);	
			calAmt = calAmt.setScale(0, roundMode);
			calAmt = calAmt.multiply(new BigDecimal(scale));
		}
		
		if(logger.isDebugEnabled()){
			logger.debug("=============="+"scale=:::{}",scale);
			logger.debug("=============="+"calAmt=:::{}",calAmt);
		}
		
		return calAmt;
	}
	
	/**
	 * Caps the overdue rate by the MAX_APPLYABLE_OVERDUE_INT condition, read as its first list
	 * entry. An empty condition returns rate unchanged; otherwise the smaller of the two is
	 * returned, so rate 15 against a cap of 12 gives 12.
	 */
	public BigDecimal getMaximumOverdueRate(ArrRealCore arr, BigDecimal rate) throws BizApplicationException{
		BigDecimal maxRate = BigDecimal.ZERO;
		String cndMaxRate = "";
		
		cndMaxRate = getPdListCnd(arr, PdCndEnum.MAX_APPLYABLE_OVERDUE_INT.getValue(),0);
		if(StringCoreUtils.isEmpty(cndMaxRate)){
			maxRate = rate;
		} else {
			maxRate = new BigDecimal(cndMaxRate);
			if(rate.compareTo(maxRate) < 0){
				maxRate = rate;
			}
		}
		
		
		return maxRate;
	}
	
	/**
	 * Caps the sum of the current applied rate and the overdue rate. With a cap of 20, a current
	 * rate of 6 and an overdue rate of 16, the sum 22 exceeds the cap by 2, so 14 is returned;
	 * when the sum is within the cap, or no cap is set, the overdue rate is returned unchanged.
	 */
	public BigDecimal getMaxBalOverdueRate(ArrRealCore arr, BigDecimal rate, PdIntRtStrctrClCdEnum arrIntRtTp, String calcStartDt, String calcEndDt) throws BizApplicationException{
		BigDecimal maxRate = BigDecimal.ZERO;
		BigDecimal diffRate = BigDecimal.ZERO;
		String cndMaxRate = "";
		List<ArrIntRt> arrIntRtList = null;
		
		cndMaxRate = getPdListCnd(arr, PdCndEnum.MAX_APPLYABLE_OVERDUE_INT.getValue(),0);
		arrIntRtList = getArrLoanInterestRate(arr, arr.getCrncyCd(), arrIntRtTp, calcStartDt, calcEndDt);
		// This cannot be empty, because the overload throws on an empty list. A null first entry
		// fails at arrIntRt.getAplyRt() below.
		ArrIntRt arrIntRt = arrIntRtList.get(0);
		
		BigDecimal curIntBasRt = arrIntRt.getAplyRt();
		
		if(StringCoreUtils.isEmpty(cndMaxRate)){
			//원조건의 적용이율에 연체이율이 우선함
			maxRate = rate;
			
		} else {
			maxRate = new BigDecimal(cndMaxRate);
			
			if(maxRate.compareTo(curIntBasRt.add(rate)) < 0){
				// 현재이율 + 연체이율이 최대이율을 넘으면 초과분만큼 연체이율을 줄임
				diffRate = maxRate.subtract(curIntBasRt.add(rate));
				maxRate = rate.add(diffRate);
			} else {
				maxRate = rate;
			}
			
		}
		return maxRate;
	}
	
	/**
	 * Builds an array of code names ordered by their numeric codes from getListCode(cnd): code 1
	 * goes to index 0, code 2 to index 1, and so on. Codes must run from 1 to the list size; code
	 * 0 or one above the size throws ArrayIndexOutOfBoundsException, a non-numeric code throws
	 * NumberFormatException, and a duplicate leaves another slot null.
	 */
	public String[] getCodeList(String cnd) throws BizApplicationException{
		List<CmnCdCheckOut> cmnCdCheckOutList = _getCd().getListCode(cnd);
		String[] calcSeq = new String[cmnCdCheckOutList.size()];
		for(CmnCdCheckOut item : cmnCdCheckOutList){
			calcSeq[Integer.parseInt(item.getCd()) -1] = item.getCdNm();
		}
		return calcSeq;
	}

	/**
	 * Returns getBizDt of calculateDateBusiness for bizDt; saveUpdateCashFlow compares scheduled
	 * dates and period ends through it, so those comparisons use the calculator's business date
	 * rather than the raw schedule date.
	 */
	@BxmCategory(logicalName = "Get next business date")
	private String _getBusinessDate(String bizDt) throws BizApplicationException {
		
		DateMngrCheckDtBizOut bizDtOut = _getDateCalculator().calculateDateBusiness(bizDt);

		return bizDtOut.getBizDt();
	}
		
	/**
	 * Pattern shared by each lazy getter below: when the field is null it is filled from
	 * CbbApplicationContext.getBean with the type and the current field value, and the cached bean
	 * is returned on later calls.
	 */
	private Cd _getCd() {
		if (cd == null) {
			cd = CbbApplicationContext.getBean(Cd.class, cd);
		}
		return cd;
	}

	/**
	 * Supplies the transaction date that the registration methods use as today.
	 */
	private CmnContextCore _getCmnContext() {
		if (cmSysHdrUtil == null) {
			cmSysHdrUtil = CbbApplicationContext.getBean(CmnContextCore.class, cmSysHdrUtil);
		}
		return cmSysHdrUtil;
	}

	private ArrIntRtCoreProvider _getArrIntRtCoreProvider() {
		if(ArrIntRtCoreProvider == null){
			ArrIntRtCoreProvider = CbbApplicationContext.getBean(ArrIntRtCoreProvider.class, ArrIntRtCoreProvider);
		}
		
		return ArrIntRtCoreProvider;
	}

	private InstParmMngr _getInstParmMngr() {
		if (instParmMngr == null) {
			instParmMngr = CbbApplicationContext.getBean(InstParmMngr.class, instParmMngr);
		}
		return instParmMngr;
	}

	/**
	 * Used for the final writes of the three registration methods and by
	 * modifyCashFlowForAmountAndStatus.
	 */
	private ArrCashFlowCoreDataImpl _getArrCashFlowDataImpl() {
		if (arrCashFlowDataImpl == null) {
			arrCashFlowDataImpl = CbbApplicationContext.getBean(ArrCashFlowCoreDataImpl.class, arrCashFlowDataImpl);
		}
		return arrCashFlowDataImpl;
	}

	private ArrCashFlowCoreImpl _getArrCashFlow() {
		if (arrCashFlow == null) {
			arrCashFlow = CbbApplicationContext.getBean(ArrCashFlowCoreImpl.class, arrCashFlow);
		}
		return arrCashFlow;
	}

	/**
	 * Used by all three registration methods to build the adjusted principal series.
	 */
	private PrnReAdjMthdCoreMgmt _getPrnReAdjMthdMgmt() {
		if (prnReAdjMthdMgmt == null) {
			prnReAdjMthdMgmt = CbbApplicationContext.getBean(PrnReAdjMthdCoreMgmt.class, prnReAdjMthdMgmt);
		}

		return prnReAdjMthdMgmt;
	}

	/**
	 * Used by both rounding overloads when no unit code applies.
	 */
	private CrncyCore _getCrncy() {
		if (crncy == null) {
			crncy = CbbApplicationContext.getBean(CrncyCore.class, crncy);
		}
		return crncy;
	}
	
	/**
	 * Used only by _getBusinessDate.
	 */
	private DateCalculatorCore _getDateCalculator() {
		if (dateCalculator == null) {
			dateCalculator = CbbApplicationContext.getBean(DateCalculatorCore.class, dateCalculator);
		}
		return dateCalculator;
	}
}
