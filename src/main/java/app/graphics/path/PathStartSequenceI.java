package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathStartSequenceI {

  /**
   * Starts with moveTo(), then horizontalLineToRelative(), verticalLineToRelative() and horizontalLineToRelative() again; the builder is returned open.
   */
  public static PathBuilder createPath(float startX, float startY, float horizontalLength, float verticalLength, float leftLength) {
    PathBuilder builder = new PathBuilder();
    builder.moveTo(startX, startY);
    builder.horizontalLineToRelative(horizontalLength);
    builder.verticalLineToRelative(verticalLength);
    builder.horizontalLineToRelative(leftLength);
    return builder;
  }
}
