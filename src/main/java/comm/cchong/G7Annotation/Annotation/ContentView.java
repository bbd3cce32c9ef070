/*
 * Runtime class annotation giving a layout id; subclasses inherit it.
 */
package comm.cchong.G7Annotation.Annotation;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
public @interface ContentView { int id(); }
