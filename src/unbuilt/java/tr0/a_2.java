package tr0;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import xq0.c1_2;
import xq0.y0_2;

import yq0.e_2;
import yq0.f_2;

/**
 * Kept in class files only, not at run time, and limited to types and methods, both on the Java
 * and the Kotlin side.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
@yq0.c_2
@e_2(yq0.a_2.BINARY)
@f_2(allowedTargets = {yq0.b_2.CLASS, yq0.b_2.FUNCTION})
@c1_2(version = "2.0")
@y0_2(level = y0_2.a_2.WARNING)
public @interface a_2 {}
