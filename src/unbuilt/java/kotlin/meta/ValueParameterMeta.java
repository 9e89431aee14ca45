package kotlin.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import lang.SinceVersion;
import markers.AppliesTo;
import markers.RetainedAs;
import markers.RetentionLevel;
import markers.TargetKind;

/**
 * Kept in class files but not visible to runtime reflection; allowed only on parameters.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.PARAMETER)
@RetainedAs(RetentionLevel.BINARY)
@AppliesTo(allowedTargets = TargetKind.VALUE_PARAMETER)
@SinceVersion(version = "1.2")
public @interface ValueParameterMeta {
}
