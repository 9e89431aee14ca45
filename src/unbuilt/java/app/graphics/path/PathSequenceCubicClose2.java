package app.graphics.path;

import x2.g_2;

public final class PathSequenceCubicClose2 {

  /**
   * Ends with c(), after the two-argument i().
   */
  public static void appendSegments(g_2 builder, float startX, float startY, float firstLine, float secondLine) {
    builder.h(startX);
    builder.t(startY);
    builder.i(firstLine, secondLine);
    builder.c();
  }
}
