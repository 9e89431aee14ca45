package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * A marker annotation for types, fields, methods and constructors.
 */
@Target ({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR})
@kotlin.annotation.MustBeDocumented
public @interface MarkerAnnotation {}
