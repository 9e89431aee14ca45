package app.graphics.path;

import x2.g_2;

public final class PathStartSequenceI {

  /**
   * Starts with k(), then h(), t() and h() again; the builder is returned open.
   */
  public static g_2 createPath(float startX, float startY, float horizontalLength, float verticalLength, float leftLength) {
    g_2 builder = new g_2();
    builder.k(startX, startY);
    builder.h(horizontalLength);
    builder.t(verticalLength);
    builder.h(leftLength);
    return builder;
  }
}
