package app.graphics.path;

import x2.g_2;

public final class PathLineCloseShort {

  /**
   * Two single-value calls, then c().
   */
  public static void appendSegments(g_2 builder, float fromX, float toX) {
    builder.h(fromX);
    builder.s(toX);
    builder.c();
  }
}
