package tr0;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import xq0.c1_2;
import xq0.y0_2;

import yq0.e_2;

/**
 * Class-file retention with no target list, so Java's default targets apply.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@yq0.c_2
@e_2(yq0.a_2.BINARY)
@c1_2(version = "1.4")
@y0_2(level = y0_2.a_2.WARNING)
public @interface b_2 {}
