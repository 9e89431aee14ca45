/*
 * Declares a qualifier below TypeUseDefault that the framework attaches to literals of the listed
 * kinds.
 */
package annotation.typeuse;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.QualifierForLiterals;
import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.LiteralKind;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE,ElementType.TYPE_PARAMETER})
@QualifierForLiterals({
  // Int, long, float, double and boolean literals get this qualifier; char, string and null
  // literals are not listed here.
  LiteralKind.INT, LiteralKind.LONG, LiteralKind.FLOAT, LiteralKind.DOUBLE, LiteralKind.BOOLEAN
})
@SubtypeOf(TypeUseDefault.class)
public @interface PrimitiveTypeUse {}
