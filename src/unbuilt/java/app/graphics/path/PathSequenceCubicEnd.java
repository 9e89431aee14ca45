package app.graphics.path;

import x2.g_2;

public final class PathSequenceCubicEnd {

  /**
   * The builder is left open after the final i() call.
   */
  public static void appendSegments(g_2 builder, float firstX, float firstY, float startX, float startY) {
    builder.h(firstX);
    builder.t(firstY);
    builder.i(startX, startY);
  }
}
