/*
 * Polymorphic Checker Framework qualifier, allowed only on method receivers and return types. It
 * is retained at runtime for type uses and type parameters.
 */
package app.typeannotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@org.checkerframework.framework.qual.TargetLocations({org.checkerframework.framework.qual.TypeUseLocation.RECEIVER, org.checkerframework.framework.qual.TypeUseLocation.RETURN})
@org.checkerframework.framework.qual.PolymorphicQualifier
public @interface ReceiverReturnQualifier{
}
