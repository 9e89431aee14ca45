package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import yq0.e_2;

@Documented
@Retention(value=RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
@e_2(yq0.a_2.BINARY)
@yq0.f_2(allowedTargets={yq0.b_2.CONSTRUCTOR, yq0.b_2.CLASS, yq0.b_2.FUNCTION})
public @interface ApiTarget {
}
