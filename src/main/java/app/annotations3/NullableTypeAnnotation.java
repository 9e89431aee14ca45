/*
 * Root of a Checker Framework qualifier hierarchy: SubtypeOf lists no supertypes, and
 * DefaultQualifierInHierarchy makes it the default for unannotated types.
 */
package app.annotations3;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;

@DefaultQualifierInHierarchy
@SubtypeOf({})
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface NullableTypeAnnotation {
    // The default is an empty array, so the annotation can be written without arguments.
    String[] value() default {};
}
