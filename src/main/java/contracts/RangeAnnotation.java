/*
 * Type-use annotation with two long bounds, from and to, neither of which has a default, so every
 * use must supply both; kept in class files only.
 */
package contracts;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(value=RetentionPolicy.CLASS)
@Target(value={ElementType.TYPE_USE})
public @interface RangeAnnotation {
    public long from();

    public long to();
}
