/*
 * Builds the static EMPTY_CONTENT holder once, when the class loads, from a DefaultContentFactory
 * whose invoke calls back into createEmptyContent. Both that method and getDefaultContent return
 * null.
 */
package app.ui.compose;

import ux0.NotNull;
import z1.g3_2;
import z1.h5_2;

public final class DefaultContent {
  /** Holder whose default value is null. */
  @NotNull
  public static final g3_2<qb.g_2> EMPTY_CONTENT;

  static {
    DefaultContentFactory factory = new DefaultContentFactory(0);
    EMPTY_CONTENT = new h5_2<>(factory, 0);
  }

  public static qb.g_2 createEmptyContent() {
    return null;
  }

  public static final qb.g_2 getDefaultContent() {
    return null;
  }

  @NotNull
  public static final g3_2<qb.g_2> getEmptyContent() {
    return EMPTY_CONTENT;
  }
}
