package app.graphics.path;

import x2.g_2;

public final class PathSequenceCloseShort {

  /**
   * Three single-value calls, then c().
   */
  public static void appendSegments(g_2 builder, float startVertical, float lineBase, float lineTop) {
    builder.t(startVertical);
    builder.h(lineBase);
    builder.s(lineTop);
    builder.c();
  }
}
