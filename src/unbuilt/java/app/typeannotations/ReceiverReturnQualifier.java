package app.typeannotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime-retained type-use qualifier whose default covers receivers and return types.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@rx0.g0_2({rx0.i0_2.RECEIVER, rx0.i0_2.RETURN})
@rx0.w_2
public @interface ReceiverReturnQualifier{
}
