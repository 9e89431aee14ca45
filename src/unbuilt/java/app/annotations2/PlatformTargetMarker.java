package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import langmeta.OptInRequirement;
import langmeta.SinceVersion;

/**
 * Opt-in marker whose unmarked usages are reported as warnings.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER,
        ElementType.CONSTRUCTOR, ElementType.LOCAL_VARIABLE, ElementType.ANNOTATION_TYPE})
@annotationmeta.DocumentedMarker
@annotationmeta.RetentionSpec(annotationmeta.RetentionKind.BINARY)
@annotationmeta.TargetSpec(allowedTargets = {annotationmeta.TargetKind.CLASS,
        annotationmeta.TargetKind.ANNOTATION_CLASS,
        annotationmeta.TargetKind.PROPERTY,
        annotationmeta.TargetKind.FIELD,
        annotationmeta.TargetKind.LOCAL_VARIABLE,
        annotationmeta.TargetKind.VALUE_PARAMETER,
        annotationmeta.TargetKind.CONSTRUCTOR,
        annotationmeta.TargetKind.FUNCTION,
        annotationmeta.TargetKind.PROPERTY_GETTER,
        annotationmeta.TargetKind.PROPERTY_SETTER,
        annotationmeta.TargetKind.TYPEALIAS
})
@SinceVersion(
        version = "1.5"
)
@OptInRequirement(
        level = OptInRequirement.Level.WARNING
)
public @interface PlatformTargetMarker {
}
