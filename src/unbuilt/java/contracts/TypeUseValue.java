package contracts;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Class retention, type uses only; its value is marked ContractValue.
 */
@Documented
@Retention(value=RetentionPolicy.CLASS)
@Target(value={ElementType.TYPE_USE})
public @interface TypeUseValue {
    @ContractValue
    public String value() default "";
}
