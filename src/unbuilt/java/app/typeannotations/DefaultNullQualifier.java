package app.typeannotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import rx0.b0_2;
import rx0.e_2;
import rx0.f0_2;
import rx0.h_2;
import rx0.i0_2;
import rx0.s_2;

/**
 * Runtime-retained qualifier tied to the null literal and used as the lower bound.
 */
@h_2
@f0_2({})
@b0_2(s_2.NULL)
@Retention(RetentionPolicy.RUNTIME)
@e_2(i0_2.LOWER_BOUND)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface DefaultNullQualifier {
}
