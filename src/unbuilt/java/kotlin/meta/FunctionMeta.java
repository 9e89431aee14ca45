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
 * Methods only in Java; unlike the neighbouring markers, AppliesTo leaves out properties.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
@RetainedAs(RetentionLevel.BINARY)
@AppliesTo(allowedTargets = TargetKind.FUNCTION)
public @interface FunctionMeta {
}
