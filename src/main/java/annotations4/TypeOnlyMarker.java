/*
 * Element-free marker limited to type declarations, with runtime retention so reflection on the
 * annotated class can find it.
 */
package annotations4;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TypeOnlyMarker {}
