package annotation.typeuse;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import rx0.f0_2;
import rx0.h_2;
import rx0.q_2;

/**
 * Same meta-annotations as TypeUseBase, with an empty f0_2 array; PrimitiveTypeUse names this
 * type.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE,ElementType.TYPE_PARAMETER})
@f0_2({})
@h_2
@q_2
public @interface TypeUseDefault {}
