package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSequenceCubicClose {

  /**
   * Two two-argument calls, lineTo() then lineToRelative(), followed by close().
   */
  public static void appendSegments(PathBuilder builder, float firstLength, float secondCmd, float thirdCmd, float lastVertical) {
    builder.lineTo(firstLength, secondCmd);
    builder.lineToRelative(thirdCmd, lastVertical);
    builder.close();
  }
}
