/*
 * Runtime field annotation giving the id of the view a field is bound to.
 */
package comm.cchong.G7Annotation.Annotation;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewBinding { int id(); }
