package app.annotations3;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import rx0.f0_2;
import rx0.g0_2;
import rx0.i0_2;

/**
 * Declares both explicit lower and upper bounds and links back to NullableTypeAnnotation through
 * f0_2.
 */
@g0_2({i0_2.EXPLICIT_LOWER_BOUND,
        i0_2.EXPLICIT_UPPER_BOUND})
@f0_2(NullableTypeAnnotation.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface NonNullTypeAnnotation {
}
