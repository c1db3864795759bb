/*
 * Evaluates a named formula for an arrangement. The formula text is looked up by its condition
 * code, the shared evaluator lists the formula's variables, and each variable is turned into a
 * number. The evaluator then computes the result from those numbers in the same order as the
 * variables. Variables starting with "$" are read from the arrangement's own conditions, and every
 * other variable goes to a factor bean chosen by name.
 */
package galralia.corebanking.core.settlement.formula.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.formula.interfaces.CmEvalCoreFormula;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndFeeCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndIntCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndLstCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndRngCore;
import galralia.corebanking.core.settlement.enums.FormulaFactorImplCoreEnum;
import galralia.corebanking.core.settlement.enums.LnFormulaCondCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.business.XtnInfoCore;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean
@BxmCategory(logicalName = "Formula Action")
@CbbClassInfo(classType = "BO")
public class FormulaCoreAction {

	final Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Cached evaluator, filled lazily by _getEvalFormula on first use, so code should go through
	 * that method rather than read this field directly.
	 */
	private CmEvalCoreFormula evalFormula;

	/**
	 * Returns the evaluated value together with one FactorRsltValCore per variable, in the order
	 * the evaluator listed them. For variables "$A" and "B", A is read from the arrangement's
	 * conditions and B from its factor bean, and eval then receives [valueA, valueB]. Operand
	 * positions follow the variable list, which is exactly what eval is given alongside the
	 * formula.
	 */
	public FormulaCoreRsltVal getFormulaVal(ArrRealCore arr, String formulaCnd,XtnInfoCore xtnInfo) throws BizApplicationException {
		if( logger.isDebugEnabled()){
			logger.debug("\r\n HHH [FormulaAction.getFormulaVal] arr.getArrId() : {}]",arr.getArrId());
		}
		String OperandPrefix_CND = "$";
		CmEvalCoreFormula evaluator = _getEvalFormula();
		if( logger.isDebugEnabled()){
			logger.debug("\r\n[FormulaAction.getFormulaVal] evaluator : {}",evaluator);
		}
		String formula = LnFormulaCondCoreEnum.getFormula(formulaCnd);
		ArrayList<BigDecimal> operand = new ArrayList<BigDecimal>();
		List<String> operandList = evaluator.getVariable(formula);
		if( logger.isDebugEnabled()){
			logger.debug("\r\n[FormulaAction.getFormulaVal] operandList : {}",operandList);
		}
		FormulaCoreRsltVal formulaRsltVal = new FormulaCoreRsltVal();
		List<FactorRsltValCore> factorValList = new ArrayList<FactorRsltValCore>();

		for(String k: operandList){
			// Each variable name needs at least one character: the first character is the kind
			// marker, and the rest is the condition or factor code.
			String preFix = (k.substring(1));
			if( logger.isDebugEnabled()){
				logger.debug("\r\n[FormulaAction.getFormulaVal] preFix ==>{}",preFix);
			}
			FactorRsltValCore factorRsltVal = new FactorRsltValCore();
			factorRsltVal.setFactorCd(preFix);

			// "$" operands are arrangement conditions; others are resolved through factor beans
			if (OperandPrefix_CND.equals((k.substring(0, 1)))) {
				BigDecimal resultVal = _getPdListCnd(arr, preFix);
				factorRsltVal.setResultVal(resultVal);
			} else {
				// The bean's own result replaces the placeholder created above, so the recorded
				// factor code is whatever the bean sets, not preFix.
				FormularCoreFactor formularFactor = (FormularCoreFactor) CbbApplicationContext
						.getBean(FormulaFactorImplCoreEnum.getType(preFix).getBeanNm());
				factorRsltVal = formularFactor.getValue(arr,xtnInfo);
			}

			factorValList.add(factorRsltVal);
			if( logger.isDebugEnabled()){
				logger.debug("\r\n[FormulaAction.getFormulaVal] factor listUP {}:{}[{}]",
					 k,factorRsltVal.getFactorCd(),factorRsltVal.getResultVal());
			}
			operand.add(factorRsltVal.getResultVal());
		}
		BigDecimal returnVal = evaluator.eval(formula, operand);
		formulaRsltVal.setResultVal(returnVal);
		formulaRsltVal.setFactorValList(factorValList);
		if( logger.isDebugEnabled()){
			logger.debug("\r\n[FormulaAction.getFormulaVal] returnVal ==>{}", returnVal);
		}
		return formulaRsltVal;
	}

	private BigDecimal _getPdListCnd(ArrangementCore arr, String cndCd) throws BizApplicationException {
		ArrCndCore arrCnd = arr.getArrCndCore(cndCd);
		if( arrCnd == null){
			throw new BizApplicationException("AAPSTE0061",new String[]{"@PDCND#".concat(cndCd)});
		}else if( arrCnd.isArrLevel()){
			if( !arrCnd.isHasArrVal()){
				throw new BizApplicationException("AAPSTE0061",new String[]{"@PDCND#".concat(cndCd)});
			}
			return new BigDecimal(arrCnd.getCndValDefault());
		}
		// Stays empty for a missing range, fee or rate value and for unhandled types. The final
		// BigDecimal constructor accepts only a decimal numeral, so each case must supply one.
		String cndValue = "";
		switch (arrCnd.getCndTp()) {
		case LIST:
			// A list condition contributes only its first code, which must itself be numeric.
			cndValue = ((ArrCndLstCore) arrCnd).getListCdList().get(0);
			break;
		case RANGE:
			cndValue = ((ArrCndRngCore) arrCnd).getRngVal() == null ? "" : ((ArrCndRngCore) arrCnd).getRngVal().toString();
			break;
		case FEE:
			cndValue = ((ArrCndFeeCore) arrCnd).getFeeVal() == null ? "" : ((ArrCndFeeCore) arrCnd).getFeeVal().toString();
			break;
		case INTEREST:
			if( ((ArrCndIntCore) arrCnd).getAplyRt() != null ) {
				cndValue = ((ArrCndIntCore) arrCnd).getAplyRt().toString();	
			}
			break;
		default:
			if( logger.isDebugEnabled()){
				logger.debug("<FormulaAction cndCd=>{},{}",arrCnd.getCndCd(),cndCd);
			}
			break;
		}
		return new BigDecimal(cndValue);
	}

	/**
	 * Fetches the evaluator from the application context on the first call and keeps it in the
	 * field for later calls.
	 */
	private CmEvalCoreFormula _getEvalFormula() {
		if (evalFormula == null) {
			evalFormula = CbbApplicationContext.getBean(CmEvalCoreFormula.class, evalFormula);
		}
		return evalFormula;
	}
}
