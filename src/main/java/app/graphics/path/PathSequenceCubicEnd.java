package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSequenceCubicEnd {

  /**
   * The builder is left open after the final lineTo() call.
   */
  public static void appendSegments(PathBuilder builder, float firstX, float firstY, float startX, float startY) {
    builder.horizontalLineToRelative(firstX);
    builder.verticalLineToRelative(firstY);
    builder.lineTo(startX, startY);
  }
}
