package galralia.corebanking.core.accounting.journalizing.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.accounting.journalizing.dao.AcJrnlM;
import galralia.corebanking.core.accounting.journalizing.interfaces.AcctgCore;
import galralia.corebanking.core.accounting.journalizing.interfaces.dto.AcctgJrnlAcctgItmIn;
import galralia.corebanking.core.accounting.journalizing.interfaces.dto.CmnJrnzArea;
import galralia.corebanking.core.accounting.journalizingrule.dao.AcJrnzRuleM;
import galralia.corebanking.core.accounting.journalizingrule.dao.dto.AcJrnzRuleMIO;
import galralia.corebanking.core.accounting.journalizingrule.interfaces.JrnzRule;
import galralia.corebanking.core.accounting.journalizingrule.interfaces.dto.JrnzRuleItmIO;
import galralia.corebanking.core.accounting.journalizingrule.interfaces.dto.JrnzRuleSrchKeyIn;
import galralia.corebanking.core.accounting.journalizingrule.interfaces.dto.JrnzRuleXtnItmOut;
import galralia.corebanking.core.actor.department.interfaces.DeptCoreMngr;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.defs.CbbDataContainerType;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;
import bxm.container.annotation.BxmBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Journalizing: each entry gets its accounting item from the journalizing rules and is stored in
 * AC_JRNL_M under the request's GUID.
 */
@BxmBean
@BxmCategory(logicalName = "Accounting Journalizing")
@CbbClassInfo(classType = "BO")
public class AcctgCoreImpl implements AcctgCore {

	/** Request-scoped flag (data container APP_ST) set by setTransferAmountValidationExclude. */
	private static final String TRNSFR_AMT_VLDTN_EXCL = "acctgTrnsfrAmtVldtnExclYn";

	private AcJrnlM acJrnlM;
	private AcJrnzRuleM acJrnzRuleM;
	private JrnzRule jrnzRule;
	private DeptCoreMngr deptMngr;
	private CmnContextCore cmnContext;

	/**
	 * The rule is searched with the entry's product, amount type, accounting distinction,
	 * transaction date and extension attributes; the entry is stored with the rule's accounting
	 * distinction and item, and the transfer amount validation flag of the request.
	 */
	@Override
	@BxmCategory(logicalName = "Store Journalization Target")
	public CmnJrnzArea storeJournalizationTarget(AcctgJrnlAcctgItmIn in) throws BizApplicationException {
		String instCd = _getCmnContext().getInstCode();

		JrnzRuleItmIO ruleIn = new JrnzRuleItmIO();
		ruleIn.setInstCd(instCd);
		ruleIn.setBizDscd(in.getBizDscd());
		ruleIn.setPdTpCd(in.getPdTpCd());
		ruleIn.setPdTmpltCd(in.getPdTmpltCd());
		ruleIn.setPdCd(in.getPdCd());
		ruleIn.setAmtTpCd(in.getAmtTpCd());
		ruleIn.setAcctgDscd(in.getAcctgDscd());
		ruleIn.setBaseDt(in.getTxDt());
		ruleIn.setJrnzXtnInfo(in.getJrnzXtnInfo());
		JrnzRuleItmIO rule = _getJrnzRule().getAccountingItemCode(ruleIn);

		in.setInstCd(instCd);
		in.setTxGuid(_getGuid());
		in.setAcctgDscd(rule.getAcctgDscd());
		in.setAcctgItmCd(rule.getAcctgItmCd());
		in.setTrnsfrAmtVldtnExclYn(_isTrnsfrAmtVldtnExcl() ? CCM01.YES : CCM01.NO);
		_getAcJrnlM().insert(in);

		CmnJrnzArea out = new CmnJrnzArea();
		out.setAcctgDscd(rule.getAcctgDscd());
		out.setAcctgItmCd(rule.getAcctgItmCd());
		return out;
	}

	/**
	 * Distinct attributes (table and name) that the rules matching the key name as conditions, in
	 * rule order; empty when none does.
	 */
	@Override
	@BxmCategory(logicalName = "Get Journalization Rule Extend Infos")
	public List<JrnzRuleXtnItmOut> getJournalizationRuleExtendInfos(JrnzRuleSrchKeyIn in) throws BizApplicationException {
		JrnzRuleItmIO key = new JrnzRuleItmIO();
		key.setInstCd(_getCmnContext().getInstCode());
		key.setBizDscd(in.getBizDscd());
		key.setPdTpCd(in.getPdTpCd());
		key.setPdTmpltCd(in.getPdTmpltCd());
		key.setPdCd(in.getPdCd());
		key.setAmtTpCd(in.getAmtTpCd());
		key.setBaseDt(in.getBaseDt());

		Map<String, JrnzRuleXtnItmOut> outs = new LinkedHashMap<>();
		for (AcJrnzRuleMIO rule : _getAcJrnzRuleM().selectList(key)) {
			if (!StringUtils.isEmpty(rule.getXtnAtrbtNm())) {
				JrnzRuleXtnItmOut out = new JrnzRuleXtnItmOut();
				out.setTblNm(rule.getTblNm());
				out.setXtnAtrbtNm(rule.getXtnAtrbtNm());
				outs.putIfAbsent(rule.getTblNm() + "." + rule.getXtnAtrbtNm(), out);
			}
		}
		return new ArrayList<>(outs.values());
	}

	@Override
	@BxmCategory(logicalName = "Get Accounting Log Count")
	public int getAcctgLogCount(String txGuid) throws BizApplicationException {
		return _getAcJrnlM().selectCountByGuid(_getCmnContext().getInstCode(), txGuid);
	}

	/**
	 * Journals store the accounting department of the transacting department, so the branch is
	 * turned into its accounting department first.
	 */
	@Override
	@BxmCategory(logicalName = "Get Accounting Log Count of Branch")
	public int getAcctgLogCount(String txGuid, String brnchCd) throws BizApplicationException {
		String acctgDeptId = _getDeptMngr().getDeptCore(brnchCd).getAccountingDeptId();
		return _getAcJrnlM().selectCountByGuidTxDept(_getCmnContext().getInstCode(), txGuid, acctgDeptId);
	}

	/**
	 * Entries are stored one by one inside the request's own transaction, so all of them can
	 * always be taken in one go.
	 */
	@Override
	@BxmCategory(logicalName = "Is Accounting Processing Possible At Once")
	public boolean isAcctgPrcsgPossiblityAtOnce() throws BizApplicationException {
		return true;
	}

	/**
	 * Flags the request: its entries stored so far and from now on are marked as excluded from
	 * the transfer amount (deposit/withdrawal balance) validation.
	 */
	@Override
	@BxmCategory(logicalName = "Set Transfer Amount Validation Exclude")
	public void setTransferAmountValidationExclude() throws BizApplicationException {
		CbbApplicationContext.setCbbDataContainerItem(CbbDataContainerType.APP_ST, TRNSFR_AMT_VLDTN_EXCL, CCM01.YES);
		_getAcJrnlM().updateTrnsfrAmtVldtnExcl(_getCmnContext().getInstCode(), _getGuid());
	}

	private boolean _isTrnsfrAmtVldtnExcl() {
		return CCM01.YES.equals(CbbApplicationContext.getCbbDataContainerItem(CbbDataContainerType.APP_ST, TRNSFR_AMT_VLDTN_EXCL));
	}

	/** A request without a GUID journalizes under an empty one. */
	private String _getGuid() {
		String guid = _getCmnContext().getGuid();
		return guid == null ? "" : guid;
	}

	private AcJrnlM _getAcJrnlM() {
		if (acJrnlM == null) {
			acJrnlM = CbbApplicationContext.getBean(AcJrnlM.class, acJrnlM);
		}
		return acJrnlM;
	}

	private AcJrnzRuleM _getAcJrnzRuleM() {
		if (acJrnzRuleM == null) {
			acJrnzRuleM = CbbApplicationContext.getBean(AcJrnzRuleM.class, acJrnzRuleM);
		}
		return acJrnzRuleM;
	}

	private JrnzRule _getJrnzRule() {
		if (jrnzRule == null) {
			jrnzRule = CbbApplicationContext.getBean(JrnzRule.class, jrnzRule);
		}
		return jrnzRule;
	}

	private DeptCoreMngr _getDeptMngr() {
		if (deptMngr == null) {
			deptMngr = CbbApplicationContext.getBean(DeptCoreMngr.class, deptMngr);
		}
		return deptMngr;
	}

	private CmnContextCore _getCmnContext() {
		if (cmnContext == null) {
			cmnContext = CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
		}
		return cmnContext;
	}
}
