package net.jalvovia;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the library version.
 */
public final class VersionInfo {
  /**
   * The version name.
   */
  public static final @NotNull String VERSION = "4.12.0";
  /**
   * Shared holder instance; the version itself is a static constant and needs no instance to read.
   */
  @NotNull
  public static final VersionInfo INSTANCE = new VersionInfo();

  public VersionInfo() {
  }
}
