/*
 * Moves the pen by two relative offsets, draws to an absolute point and closes the subpath on the
 * caller's builder.
 */
package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSequenceCubicClose2 {

  /**
   * Ends with close(), after the two-argument lineTo().
   */
  public static void appendSegments(PathBuilder builder, float startX, float startY, float firstLine, float secondLine) {
    builder.horizontalLineToRelative(startX);
    builder.verticalLineToRelative(startY);
    // firstLine is x and secondLine is y.
    builder.lineTo(firstLine, secondLine);
    builder.close();
  }
}
