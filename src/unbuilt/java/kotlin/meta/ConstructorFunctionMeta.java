package kotlin.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import markers.AppliesTo;
import markers.RetainedAs;
import markers.RetentionLevel;
import markers.TargetKind;

/**
 * Same Java sites as ConstructorMeta, methods and constructors, but with no SinceVersion marker.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@RetainedAs(RetentionLevel.BINARY)
@AppliesTo(allowedTargets = {TargetKind.FUNCTION, TargetKind.PROPERTY, TargetKind.CONSTRUCTOR})
public @interface ConstructorFunctionMeta {
}
