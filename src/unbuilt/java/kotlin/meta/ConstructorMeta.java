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
 * Java accepts it on methods and constructors; class-file retention keeps it out of runtime
 * reflection.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@RetainedAs(RetentionLevel.BINARY)
@AppliesTo(allowedTargets = {TargetKind.CONSTRUCTOR, TargetKind.FUNCTION, TargetKind.PROPERTY})
@SinceVersion(version = "1.7")
public @interface ConstructorMeta {
}
