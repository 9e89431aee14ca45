/*
 * Appends two axis-aligned edges to the caller's builder, then closes the subpath.
 */
package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathLineCloseShort {

  /**
   * Two single-value calls, then close().
   */
  public static void appendSegments(PathBuilder builder, float fromX, float toX) {
    builder.horizontalLineToRelative(fromX);
    // toX is an absolute y coordinate here.
    builder.verticalLineTo(toX);
    builder.close();
  }
}
