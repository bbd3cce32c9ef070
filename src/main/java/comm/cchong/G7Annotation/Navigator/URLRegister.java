/*
 * Marks a type with a url string; runtime retention lets it be read by reflection.
 */
package comm.cchong.G7Annotation.Navigator;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface URLRegister { String url(); }
