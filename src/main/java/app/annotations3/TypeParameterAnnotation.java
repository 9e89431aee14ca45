package app.annotations3;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.PolymorphicQualifier;

/**
 * Ties this type-use annotation to NullableTypeAnnotation via PolymorphicQualifier.
 */
@PolymorphicQualifier(NullableTypeAnnotation.class)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeParameterAnnotation {
}
