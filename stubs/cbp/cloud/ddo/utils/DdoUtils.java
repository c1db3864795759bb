// Stand-in for the maker's data-distribution utility (not served by any registry): keeps the routing
// condition per thread; with one database it routes nothing further.
package cbp.cloud.ddo.utils;

import cbp.cloud.ddo.condition.DdoRoutingCondition;

public class DdoUtils {
	private static final ThreadLocal<DdoRoutingCondition> CONDITION = new ThreadLocal<>();

	public static DdoRoutingCondition getDdoRoutingCondition() {
		return new DdoRoutingCondition();
	}

	public static void putThredLocalMap(DdoRoutingCondition condition) {
		CONDITION.set(condition);
	}
}
