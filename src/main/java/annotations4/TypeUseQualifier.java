/*
 * Runtime-retained type-use and type-parameter qualifier that the Checker Framework places
 * directly below TypeUseRepeatable in its hierarchy and applies by default to any unannotated type
 * in that hierarchy.
 */
package annotations4;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.SubtypeOf;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf(TypeUseRepeatable.class)
@DefaultQualifierInHierarchy
public @interface TypeUseQualifier {}
