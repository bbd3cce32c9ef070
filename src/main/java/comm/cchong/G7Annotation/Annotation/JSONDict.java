/*
 * Runtime field annotation read by JSONableObject, where key lists candidate JSON names that are
 * tried in order; defValue declares a default string.
 */
package comm.cchong.G7Annotation.Annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JSONDict {
    String[] key();

    String defValue() default "";
}
