/*
 * Defines a source-only type-use annotation that also carries four int code constants, discarded
 * after compilation.
 */
package app.location2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE_USE})
public @interface ResultCodes {
   int RESULT_CODE_100 = 100;
   int RESULT_CODE_102 = 102;
   int RESULT_CODE_104 = 104;
   int RESULT_CODE_105 = 105;
}
