// Stand-in for the maker's framework annotation (not served by any registry): marks a DAO interface
// and names its mapper file (MyBatis mapper XML) on the classpath.
package bxm.container.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BxmDataAccess {
	String mapper();
	String datasource() default "";
}
