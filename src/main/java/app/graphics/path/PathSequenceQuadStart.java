package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSequenceQuadStart {

  /**
   * Begins with moveTo() on the caller's builder, not a new one.
   */
  public static void appendSegments(PathBuilder builder, float startX, float startY, float topV, float bottomV) {
    builder.moveTo(startX, startY);
    builder.horizontalLineTo(topV);
    builder.verticalLineToRelative(bottomV);
  }
}
