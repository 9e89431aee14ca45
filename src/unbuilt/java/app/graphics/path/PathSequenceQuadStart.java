package app.graphics.path;

import x2.g_2;

public final class PathSequenceQuadStart {

  /**
   * Begins with k() on the caller's builder, not a new one.
   */
  public static void appendSegments(g_2 builder, float startX, float startY, float topV, float bottomV) {
    builder.k(startX, startY);
    builder.g(topV);
    builder.t(bottomV);
  }
}
