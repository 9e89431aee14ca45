package annotation.typeuse;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import rx0.e_2;
import rx0.f0_2;
import rx0.g0_2;
import rx0.i0_2;

/**
 * Runtime-retained type-use marker whose meta-annotations refer to TypeUseMarker and to lower and
 * upper bound constants.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@e_2(i0_2.LOWER_BOUND)
@f0_2(TypeUseMarker.class)
@g0_2({i0_2.EXPLICIT_LOWER_BOUND, i0_2.EXPLICIT_UPPER_BOUND})
public @interface BoundedTypeUse {}
