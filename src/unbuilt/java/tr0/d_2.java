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
 * Allowed on nearly every declaration kind; the Kotlin target list adds properties, their getters
 * and setters, and type aliases.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.CONSTRUCTOR, ElementType.LOCAL_VARIABLE, ElementType.ANNOTATION_TYPE})
@yq0.c_2
@e_2(yq0.a_2.BINARY)
@f_2(allowedTargets = {yq0.b_2.CLASS, yq0.b_2.ANNOTATION_CLASS, yq0.b_2.PROPERTY, yq0.b_2.FIELD, yq0.b_2.LOCAL_VARIABLE, yq0.b_2.VALUE_PARAMETER, yq0.b_2.CONSTRUCTOR, yq0.b_2.FUNCTION, yq0.b_2.PROPERTY_GETTER, yq0.b_2.PROPERTY_SETTER, yq0.b_2.TYPEALIAS})
@c1_2(version = "1.9")
@y0_2(level = y0_2.a_2.WARNING)
public @interface d_2 {}
