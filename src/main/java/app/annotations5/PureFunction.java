/*
 * Declares a runtime-retained marker annotation for methods and constructors, with an enum nested
 * inside it.
 */
package app.annotations5;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface PureFunction {

    // The annotation declares no elements, so this enum is never an annotation value; it is only a
    // nested type.
    public enum Effect {
        SIDE_EFFECT_FREE,
        DETERMINISTIC
    }
}
