package logging;

/**
 * Build-time configuration constants for the logging subsystem.
 */
public final class LogBuildConfig {

  /**
   * These are compile-time constants, inlined into callers, so changing them requires recompiling
   * those callers.
   */
  public static final boolean DEBUG_ENABLED = false;
  public static final String LIBRARY_PACKAGE = "io.github.aakira.napier";
  public static final String BUILD_TYPE = "release";
}
