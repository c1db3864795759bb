// Stand-in for the maker's framework annotation (not served by any registry): a descriptive label only.
package bxm.common.annotaion;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BxmCategory {
	String type() default "";
	String logicalName() default "";
	String description() default "";
}
