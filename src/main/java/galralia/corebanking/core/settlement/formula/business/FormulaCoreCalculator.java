/*
 * Entry point for formula evaluation that hands the work to FormulaCoreAction. The formula
 * condition code is either supplied by the caller or read from an institution parameter. Both
 * collaborators are looked up lazily from the application context and cached in fields, so the
 * first call on an instance performs the lookups.
 */
package galralia.corebanking.core.settlement.formula.business;

import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParmProvider;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.interestcalculationloan.business.XtnInfoCore;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean("FormulaCoreCalculator")
@BxmCategory(logicalName = "Formula Calculator")
@CbbClassInfo(classType = "BO")
public class FormulaCoreCalculator {
	final Logger logger = LoggerFactory.getLogger(this.getClass());
	private InstParmProvider instParmProvider;
	private FormulaCoreAction formulaAction;

	/**
	 * Delegates unchanged; the returned object carries the computed value and the per-variable
	 * factor values.
	 */
	public FormulaCoreRsltVal getFormulaVal(ArrRealCore arr, String formulaCnd,XtnInfoCore xtnInfo)
			throws BizApplicationException {
		FormulaCoreRsltVal balAmt = _getFormulaAction().getFormulaVal(arr, formulaCnd,xtnInfo);
		return balAmt;
	}

	/**
	 * Reads the institution parameter whose key is the enum's value and uses that parameter's
	 * value as the formula condition code. A parameter that StringCoreUtils reports as empty stops
	 * with AAPCME0175 before any evaluation happens.
	 */
	public FormulaCoreRsltVal getFormulaValByInstParam(ArrRealCore arr, InstParamEnum instParamEnum,XtnInfoCore xtnInfo)
			throws BizApplicationException {
		String parmRtTrmDstnctnCd = _getInstParmProvider().getInstParm(instParamEnum.getValue());
		if (StringCoreUtils.isEmpty(parmRtTrmDstnctnCd)) {
			throw new BizApplicationException("AAPCME0175");
		}
		return getFormulaVal(arr, parmRtTrmDstnctnCd,xtnInfo);
	}

	/**
	 * Looks up the parameter provider on first use and reuses the cached instance afterwards.
	 */
	private InstParmProvider _getInstParmProvider() {
		if (instParmProvider == null) {
			instParmProvider = CbbApplicationContext.getBean(InstParmProvider.class, instParmProvider);
		}
		return instParmProvider;
	}

	/**
	 * Same lazy, cached lookup as _getInstParmProvider, applied to the action bean.
	 */
	private FormulaCoreAction _getFormulaAction() {
		if (formulaAction == null) {
			formulaAction = CbbApplicationContext.getBean(FormulaCoreAction.class, formulaAction);
		}
		return formulaAction;
	}
}
