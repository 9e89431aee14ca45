package app.graphics.path;

import x2.g_2;

public final class PathSequenceQuadEndA {

  /**
   * The builder stays open after the final h().
   */
  public static void appendSegments(g_2 builder, float curveCtrlX, float curveCtrlY, float topSegmentX, float bottomSegmentX) {
    builder.j(curveCtrlX, curveCtrlY);
    builder.s(topSegmentX);
    builder.h(bottomSegmentX);
  }
}
