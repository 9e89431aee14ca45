package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSequenceCloseCubic {

  /**
   * The moveTo() after close() leaves the builder positioned for more calls.
   */
  public static void appendSegments(PathBuilder builder, float endX, float endY, float startX, float startY) {
    builder.lineTo(endX, endY);
    builder.close();
    builder.moveTo(startX, startY);
  }
}
