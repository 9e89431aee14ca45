package annotations4;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.PolymorphicQualifierOf;

/**
 * Runtime retained and valid on type uses and type parameters, tied to TypeUseRepeatable through
 * PolymorphicQualifierOf.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@PolymorphicQualifierOf(TypeUseRepeatable.class)
public @interface TypeUseMarker {}
