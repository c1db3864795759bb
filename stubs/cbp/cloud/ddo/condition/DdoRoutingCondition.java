// Stand-in for the maker's data-distribution routing condition (not served by any registry). There is
// one database here, so the condition is only kept; it routes nothing further.
package cbp.cloud.ddo.condition;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DdoRoutingCondition {
	private final Map<String, Object> keys = new LinkedHashMap<>();
	private final List<String> joinTableNames = new ArrayList<>();
	private String tableName;

	public void put(String column, Object value) {
		keys.put(column, value);
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public void addJoinTableName(String joinTableName) {
		joinTableNames.add(joinTableName);
	}
}
