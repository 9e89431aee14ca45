/*
 * Marker annotation for methods, parameters and fields; having no Retention, it defaults to
 * class-file retention.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import di.support.AnnotationTypeMarker;

@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
@AnnotationTypeMarker
public @interface TargetAnnotation { }
