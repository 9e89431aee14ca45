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
 * AppliesTo adds property getters and setters, yet Java accepts it only on methods.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
@RetainedAs(RetentionLevel.BINARY)
@AppliesTo(allowedTargets = {TargetKind.FUNCTION, TargetKind.PROPERTY, TargetKind.PROPERTY_GETTER, TargetKind.PROPERTY_SETTER})
public @interface FunctionTargetMeta {
}
