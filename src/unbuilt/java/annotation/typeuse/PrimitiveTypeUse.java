package annotation.typeuse;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import rx0.b0_2;
import rx0.f0_2;
import rx0.s_2;

/**
 * Runtime-retained type-use marker; its meta-annotation lists the five primitive kinds int, long,
 * float, double and boolean.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE,ElementType.TYPE_PARAMETER})
@b0_2({
  s_2.INT, s_2.LONG, s_2.FLOAT, s_2.DOUBLE, s_2.BOOLEAN
})
@f0_2(TypeUseDefault.class)
public @interface PrimitiveTypeUse {}
