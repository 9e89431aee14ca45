/*
 * Declares an annotation with no members that may be placed only on type declarations.
 */
package app.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface EntryPointMarker {
}
