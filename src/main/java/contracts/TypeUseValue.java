package contracts;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import org.jetbrains.annotations.NonNls;

/**
 * Class retention, type uses only; its value is marked NonNls.
 */
@Documented
@Retention(value=RetentionPolicy.CLASS)
@Target(value={ElementType.TYPE_USE})
public @interface TypeUseValue {
    @NonNls
    public String value() default "";
}
