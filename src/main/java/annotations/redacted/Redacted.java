/*
 * When placed on an enclosing declaration, tools that read JSR-305 qualifier defaults treat its
 * fields, method returns and parameters as Nonnull unless they are annotated otherwise.
 */
package annotations.redacted;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.Nonnull;

import javax.annotation.meta.TypeQualifierDefault;

@Documented
@Nonnull
@TypeQualifierDefault(value = {ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface Redacted {
}
