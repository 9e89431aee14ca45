package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Target;

/**
 * An {@link java.lang.annotation.Inherited inherited} marker annotation for methods and constructors.
 */
@Inherited
@Target ({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface InheritedMethodMarker {}
