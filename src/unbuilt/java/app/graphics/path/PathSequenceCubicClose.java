package app.graphics.path;

import x2.g_2;

public final class PathSequenceCubicClose {

  /**
   * Two two-argument calls, i() then j(), followed by c().
   */
  public static void appendSegments(g_2 builder, float firstLength, float secondCmd, float thirdCmd, float lastVertical) {
    builder.i(firstLength, secondCmd);
    builder.j(thirdCmd, lastVertical);
    builder.c();
  }
}
