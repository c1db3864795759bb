// Stand-in for the maker's framework annotation (not served by any registry): marks a bean that the
// container creates; the value is its bean name.
package bxm.container.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BxmBean {
	String value() default "";
}
