/*
 * Runtime method annotation listing view ids, as numbers or names, for click handling.
 */
package comm.cchong.G7Annotation.Annotation;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ClickResponder { int[] id() default {}; String[] idStr() default {}; }
