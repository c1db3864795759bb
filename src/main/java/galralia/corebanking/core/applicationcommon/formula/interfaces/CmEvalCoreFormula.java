package galralia.corebanking.core.applicationcommon.formula.interfaces;

import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Arithmetic formulas: numbers, variables (a prefix character @ or $ followed by letters, digits
 * or _), + - * /, unary minus, parentheses and the functions min, max and abs.
 */
@BxmCategory(logicalName = "Formula Evaluator")
public interface CmEvalCoreFormula {

	/** The formula's distinct variables in order of first appearance. */
	List<String> getVariable(String formula) throws BizApplicationException;

	/**
	 * The formula's value, the operands taken as the values of getVariable's variables in the same
	 * order. A malformed formula, a missing operand or a division by zero raises AAPCME0002.
	 */
	BigDecimal eval(String formula, ArrayList<BigDecimal> operands) throws BizApplicationException;
}
