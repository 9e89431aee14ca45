package annotations4;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.DefaultQualifierMarker;
import qualifiers.QualifierParents;

/**
 * Kept at runtime so reflection can read it, and usable on type uses and type parameters.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@QualifierParents(TypeUseRepeatable.class)
@DefaultQualifierMarker
public @interface TypeUseQualifier {}
