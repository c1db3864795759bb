/*
 * Wraps a raw HashMap as a keyed parameter bag with typed getters. The map is created only on the
 * first set, so every getter first handles a missing map and a missing key, returning null, false
 * or 0 instead of failing.
 */
package galralia.corebanking.core.settlement.interestcalculationloan.business;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;

import org.slf4j.Logger;

@BxmCategory(logicalName = "Hash Map Parameter")
public class XtnInfoCore {
	private HashMap map;
	
	public Object get(String key){
		if ( map == null )
			return null;
		else
			return map.get(key);
	}
	
	public <T> T getT(String key){
		if ( map == null )
			return null;
		if ( get(key) == null )
			return null;
		
		// The cast is unchecked, so a wrong T surfaces as a ClassCastException at the caller's
		// assignment, not here.
		return (T) map.get(key);
	}

	public void set(String key, Object val){
		if (map == null)
			map = new HashMap();
		map.put(key, val);
	}
	
	public String getString(String key){
		if (map == null)
			return null;
		if ( get(key) == null )
			return null;
		return String.valueOf(get(key));
	}
	
	public BigDecimal getBigDecimal(String key){
		if (map == null)
			return null;
		Object val = get(key);
		if (val == null)
			return null;		
		BigDecimal rtn = null;
		// Numbers other than BigDecimal go through doubleValue, so an Integer 5 becomes 5.0 with
		// scale 1. A String that is not numeric throws NumberFormatException.
		if ( val instanceof BigDecimal )
			rtn = (BigDecimal)val;
		else if ( val instanceof String )
			rtn = new BigDecimal((String)val);
		else if ( val instanceof Number )
			rtn = BigDecimal.valueOf(((Number)val).doubleValue());
		else
			rtn = new BigDecimal((String)val);
		return rtn;
	}
	
	public boolean getBoolean(String key){
		if (map == null)
			return false;
		if ( get(key) == null )
			return false;
		// Values read here must be stored as Boolean, and as Integer for the two getters below;
		// other types throw ClassCastException.
		return (Boolean)get(key);
	}
	
	public Integer getInteger( String key ){
		if (map == null)
			return null;
		if ( get(key) == null )
			return null;
		return (Integer)get(key);
	}
	
	public int getInt(String key){
		if (map == null)
			return 0;
		if ( get(key) == null )
			return 0;
		return (Integer)get(key);
	}
	
	public void printLog(Logger logger, String description){
		if ( logger.isDebugEnabled() == false )
			return;
		if ( map == null || map.keySet() == null )
			return;
		
		// Keys are read as Strings and logged in HashMap order, which is unspecified.
		Iterator<String> iterator = map.keySet().iterator();
		if ( iterator != null ){
			logger.debug("## <XtnInfo> write log {} ", description);
		}
		while ( iterator.hasNext() ){
			String key = iterator.next();
			logger.debug("## <XtnInfo> {} : {} ", key, map.get(key));
		}		
	}		
}
