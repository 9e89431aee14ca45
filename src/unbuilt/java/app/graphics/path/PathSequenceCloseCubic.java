package app.graphics.path;

import x2.g_2;

public final class PathSequenceCloseCubic {

  /**
   * The k() after c() leaves the builder positioned for more calls.
   */
  public static void appendSegments(g_2 builder, float endX, float endY, float startX, float startY) {
    builder.i(endX, endY);
    builder.c();
    builder.k(startX, startY);
  }
}
