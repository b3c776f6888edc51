/*
 * Marks fields with a required name and an enabled flag that defaults to true; runtime retention
 * keeps both readable through reflection.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldMarker {
    String name();

    boolean enabled() default true;
}
