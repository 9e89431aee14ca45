package bravaria;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks an early entry point. */
@Retention(RetentionPolicy.CLASS)
public @interface BravaRiaPoint {
  /** Name of the early entry point. */
  String bravaRiaPoint();
}
