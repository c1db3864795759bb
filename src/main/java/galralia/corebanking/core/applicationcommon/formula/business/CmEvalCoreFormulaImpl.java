/*
 * Evaluates arithmetic formulas over BigDecimal values. The formula is split into tokens, its @ or
 * $ variables are matched in order of first appearance to the caller's operands, and a Parser then
 * walks the tokens by recursive descent. Each parser level calls the next, tighter one, so * and /
 * bind before + and -, and a single shared position index records how far the tokens have been
 * consumed. eval tokenizes the formula twice: once inside getVariable and once for the parser.
 */
package galralia.corebanking.core.applicationcommon.formula.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.applicationcommon.formula.interfaces.CmEvalCoreFormula;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A recursive-descent evaluator:
 * <pre>
 * expr    := term (('+' | '-') term)*
 * term    := unary (('*' | '/') unary)*
 * unary   := ('+' | '-') unary | primary
 * primary := number | variable | name '(' expr (',' expr)* ')' | '(' expr ')'
 * </pre>
 * Division keeps 16 significant digits (DECIMAL64).
 */
@BxmBean
@BxmCategory(logicalName = "Formula Evaluator")
@CbbClassInfo(classType = "BO")
public class CmEvalCoreFormulaImpl implements CmEvalCoreFormula {

	@Override
	public List<String> getVariable(String formula) throws BizApplicationException {
		List<String> variables = new ArrayList<String>();
		for (String token : _tokenize(formula)) {
			// The contains check keeps duplicates out, so "@a+@a" yields one variable and needs
			// only one operand.
			if (_isVariable(token) && !variables.contains(token)) {
				variables.add(token);
			}
		}
		return variables;
	}

	@Override
	public BigDecimal eval(String formula, ArrayList<BigDecimal> operands) throws BizApplicationException {
		List<String> variables = getVariable(formula);
		Map<String, BigDecimal> values = new HashMap<String, BigDecimal>();
		for (int i = 0; i < variables.size(); i++) {
			// Operands beyond the number of variables are ignored; a null or short list, or a null
			// element, raises AAPCME0002 naming the first variable that has no value.
			BigDecimal value = operands != null && i < operands.size() ? operands.get(i) : null;
			if (value == null) {
				throw _error("no value of " + variables.get(i));
			}
			values.put(variables.get(i), value);
		}
		Parser parser = new Parser(_tokenize(formula), values);
		BigDecimal result = parser.expr();
		// expr stops at the first token it cannot use, so leftover tokens such as the ")" in "1)"
		// or the "2" in "1 2" are reported here.
		if (parser.pos < parser.tokens.size()) {
			throw _error("unexpected " + parser.tokens.get(parser.pos));
		}
		return result;
	}

	/** Numbers, variables, names and the single characters + - * / ( ) ,. */
	private List<String> _tokenize(String formula) throws BizApplicationException {
		if (formula == null) {
			throw _error("no formula");
		}
		List<String> tokens = new ArrayList<String>();
		int i = 0;
		while (i < formula.length()) {
			char c = formula.charAt(i);
			int start = i;
			if (Character.isWhitespace(c)) {
				i++;
				continue;
			}
			// A number is any run of digits and dots, so "1.2.3" becomes one token and fails only
			// later, in BigDecimal's constructor inside primary.
			if (Character.isDigit(c) || c == '.') {
				while (i < formula.length() && (Character.isDigit(formula.charAt(i)) || formula.charAt(i) == '.')) {
					i++;
				}
			} else if (c == '@' || c == '$' || Character.isLetter(c)) {
				i++;
				while (i < formula.length() && (Character.isLetterOrDigit(formula.charAt(i)) || formula.charAt(i) == '_')) {
					i++;
				}
				// A lone @ or $ is rejected, while a single letter such as "x" is kept as a name
				// token, which primary then treats as a function.
				if (i - start == 1 && !Character.isLetter(c)) {
					throw _error("a variable without a name at " + start);
				}
			} else if ("+-*/(),".indexOf(c) >= 0) {
				i++;
			} else {
				throw _error("unexpected " + c + " at " + start);
			}
			tokens.add(formula.substring(start, i));
		}
		return tokens;
	}

	private static boolean _isVariable(String token) {
		return token.charAt(0) == '@' || token.charAt(0) == '$';
	}

	private static BizApplicationException _error(String what) {
		// Every tokenizing, parsing and evaluation error shares this code; the detail text says
		// what went wrong.
		return new BizApplicationException("AAPCME0002", new Object[] { "@formula", what });
	}

	private static final class Parser {
		private final List<String> tokens;
		private final Map<String, BigDecimal> values;
		private int pos;

		Parser(List<String> tokens, Map<String, BigDecimal> values) {
			this.tokens = tokens;
			this.values = values;
		}

		BigDecimal expr() throws BizApplicationException {
			BigDecimal value = term();
			while (_peek("+") || _peek("-")) {
				// pos++ consumes the operator before term reads the right side, and the loop folds
				// from the left, so "10-3-2" gives 5, not 9.
				value = "+".equals(tokens.get(pos++)) ? value.add(term()) : value.subtract(term());
			}
			return value;
		}

		BigDecimal term() throws BizApplicationException {
			BigDecimal value = unary();
			while (_peek("*") || _peek("/")) {
				if ("*".equals(tokens.get(pos++))) {
					value = value.multiply(unary());
				} else {
					BigDecimal divisor = unary();
					if (divisor.signum() == 0) {
						throw _error("division by zero");
					}
					// DECIMAL64 rounds to 16 significant digits, half-even, so 1/3 gives
					// 0.3333333333333333; without a MathContext a non-terminating quotient would
					// throw ArithmeticException.
					value = value.divide(divisor, MathContext.DECIMAL64);
				}
			}
			return value;
		}

		BigDecimal unary() throws BizApplicationException {
			if (_peek("-")) {
				pos++;
				// The recursion lets "--2" give 2, and because unary sits below term, "-2*3" is
				// read as (-2)*3.
				return unary().negate();
			}
			if (_peek("+")) {
				pos++;
				return unary();
			}
			return primary();
		}

		BigDecimal primary() throws BizApplicationException {
			if (pos >= tokens.size()) {
				throw _error("unexpected end");
			}
			String token = tokens.get(pos++);
			if ("(".equals(token)) {
				BigDecimal value = expr();
				_expect(")");
				return value;
			}
			if (_isVariable(token)) {
				// values holds every variable that getVariable found in the same formula, so this
				// lookup finds a value for each variable token.
				return values.get(token);
			}
			if (Character.isLetter(token.charAt(0))) {
				// Any token that starts with a letter is taken as a function name, so a bare name
				// without parentheses fails with "expected (".
				return _function(token);
			}
			try {
				return new BigDecimal(token);
			} catch (NumberFormatException e) {
				throw _error("unexpected " + token);
			}
		}

		private BigDecimal _function(String name) throws BizApplicationException {
			_expect("(");
			List<BigDecimal> args = new ArrayList<BigDecimal>();
			args.add(expr());
			while (_peek(",")) {
				pos++;
				args.add(expr());
			}
			_expect(")");
			BigDecimal value = args.get(0);
			// Lower-casing makes "MIN" and "Max" work too; min and max take one or more arguments,
			// e.g. max(1,@a,3) with @a = 5 gives 5.
			switch (name.toLowerCase()) {
			case "min":
				for (BigDecimal arg : args) {
					value = value.min(arg);
				}
				return value;
			case "max":
				for (BigDecimal arg : args) {
					value = value.max(arg);
				}
				return value;
			case "abs":
				if (args.size() != 1) {
					throw _error("abs takes one value");
				}
				return value.abs();
			default:
				throw _error("unknown function " + name);
			}
		}

		private boolean _peek(String token) {
			// The bounds check makes lookahead at the end of the tokens return false instead of
			// throwing.
			return pos < tokens.size() && token.equals(tokens.get(pos));
		}

		private void _expect(String token) throws BizApplicationException {
			if (!_peek(token)) {
				throw _error("expected " + token);
			}
			pos++;
		}
	}
}
