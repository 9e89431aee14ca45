/*
 * Marker annotation for classes and properties, repeatable, kept only in source.
 */
package annotations.repeatable

@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
@Repeatable
annotation class RepeatableAnnotation
