// Stand-in for the maker's framework value-object type (not served by any registry): field access
// by name, as every IO of the code implements it.
package bxm.vo;

import java.util.Map;

public interface IValueObject {
	Object get(String name);

	void set(String name, Object value);

	Map<String, Object> getFieldValues();
}
