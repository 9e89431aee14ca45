/*
 * Shared constants for lookups that find nothing: index -1 and a fixed message.
 */
package storage;

import org.jetbrains.annotations.NotNull;

public final class Defaults {

  public static final int NOT_FOUND_INDEX = -1;
  @NotNull public static final String NOT_FOUND_MESSAGE = "not found";
}
