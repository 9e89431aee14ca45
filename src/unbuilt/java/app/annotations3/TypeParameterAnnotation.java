package app.annotations3;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import rx0.w_2;

/**
 * Ties this type-use annotation to NullableTypeAnnotation via w_2.
 */
@w_2(NullableTypeAnnotation.class)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeParameterAnnotation {
}
