/*
 * Appends a relative diagonal, a vertical edge to an absolute y and a relative horizontal edge,
 * leaving the subpath open.
 */
package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSequenceQuadEndA {

  /**
   * The builder stays open after the final horizontalLineToRelative().
   */
  public static void appendSegments(PathBuilder builder, float curveCtrlX, float curveCtrlY, float topSegmentX, float bottomSegmentX) {
    builder.lineToRelative(curveCtrlX, curveCtrlY);
    // topSegmentX is used as a y coordinate.
    builder.verticalLineTo(topSegmentX);
    builder.horizontalLineToRelative(bottomSegmentX);
  }
}
