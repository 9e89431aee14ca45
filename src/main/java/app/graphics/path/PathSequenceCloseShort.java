/*
 * Adds three edges to the caller's builder and closes the subpath.
 */
package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSequenceCloseShort {

  /**
   * Three single-value calls, then close().
   */
  public static void appendSegments(PathBuilder builder, float startVertical, float lineBase, float lineTop) {
    builder.verticalLineToRelative(startVertical);
    builder.horizontalLineToRelative(lineBase);
    // Absolute: the end y is lineTop whatever startVertical added.
    builder.verticalLineTo(lineTop);
    builder.close();
  }
}
