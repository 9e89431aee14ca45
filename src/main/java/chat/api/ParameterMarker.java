/*
 * Marker annotation for method parameters, kept at runtime so it can be read by reflection, with
 * both Java and Kotlin retention and target meta-annotations so each compiler applies the same
 * rules.
 */
package chat.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.VALUE_PARAMETER)
public @interface ParameterMarker {

}
