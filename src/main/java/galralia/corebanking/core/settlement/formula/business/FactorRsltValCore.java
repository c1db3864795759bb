/*
 * Carries one factor result: a numeric value, an optional factor code and a flag. The flag becomes
 * true only through setResultVal, so a result built with the value constructor reports
 * isCalculated false.
 */
package galralia.corebanking.core.settlement.formula.business;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmCategory(logicalName = "Factor Result Value")
public class FactorRsltValCore 
{
	final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Starts false and is never reset once setResultVal has set it.
	 */
	private boolean 	isCalculated = false;
	private String  	factorCd;
	private BigDecimal  resultVal;
		
	public FactorRsltValCore()
	{
		super();
	}
	
	/**
	 * Sets resultVal directly, bypassing setResultVal, so isCalculated stays false.
	 */
	public FactorRsltValCore(BigDecimal resultVal)
	{
		this();
		this.resultVal = resultVal;
	}

	public boolean isCalculated() 
	{		
		return isCalculated;	
	}
	
	public BigDecimal getResultVal() 
	{		
		return resultVal;		
	}
	
	/**
	 * Marks the result as calculated even when the value passed is null.
	 */
	public void setResultVal(BigDecimal resultVal) 
	{		
		isCalculated = true;
		this.resultVal = resultVal;		
	}
	
	public String getFactorCd() 
	{		
		return factorCd;		
	}

	public void setFactorCd(String factorCd) 
	{		
		this.factorCd = factorCd;		
	}	
}
