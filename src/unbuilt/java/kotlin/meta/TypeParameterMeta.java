package kotlin.meta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import markers.AppliesTo;
import markers.RetainedAs;
import markers.RetentionLevel;
import markers.TargetKind;

@Retention(RetentionPolicy.CLASS)
@Target({})
@RetainedAs(RetentionLevel.BINARY)
@AppliesTo(allowedTargets = TargetKind.TYPE_PARAMETER)
public @interface TypeParameterMeta {
}
