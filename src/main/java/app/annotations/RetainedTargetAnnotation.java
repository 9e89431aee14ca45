/*
 * Marker annotation with no elements for methods, parameters and fields, recorded in class files
 * but not visible to runtime reflection.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import di.support.AnnotationTypeMarker;

@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
@Retention(RetentionPolicy.CLASS)
@AnnotationTypeMarker
public @interface RetainedTargetAnnotation { }
