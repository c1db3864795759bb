/*
 * Carries the outcome of one formula evaluation: the computed value, the list of factor values
 * that fed it, and a calculated flag.
 */
package galralia.corebanking.core.settlement.formula.business;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmCategory( logicalName = "Formula Result Value")
public class FormulaCoreRsltVal {
	final Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Starts false. FormulaCoreAction.getFormulaVal sets the value and factor list but leaves this
	 * flag as it is.
	 */
	private boolean isCalculated = false;
	private List<FactorRsltValCore> factorValList;
	private BigDecimal resultVal;

	public boolean isCalculated() {
		return isCalculated;
	}

	public void setCalculated(boolean isCalculated) {
		this.isCalculated = isCalculated;
	}

	public List<FactorRsltValCore> getFactorValList() {
		return factorValList;
	}

	public void setFactorValList(List<FactorRsltValCore> factorValList) {
		this.factorValList = factorValList;
	}

	public BigDecimal getResultVal() {
		return resultVal;
	}

	public void setResultVal(BigDecimal resultVal) {
		this.resultVal = resultVal;
	}
}
