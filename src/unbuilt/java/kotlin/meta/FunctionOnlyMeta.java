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
 * Java allows it only on methods, while AppliesTo also names properties.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
@RetainedAs(RetentionLevel.BINARY)
@AppliesTo(allowedTargets = {TargetKind.FUNCTION, TargetKind.PROPERTY})
public @interface FunctionOnlyMeta {
}
