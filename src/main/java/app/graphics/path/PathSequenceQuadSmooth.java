/*
 * Draws to an absolute point, then along x and y to absolute values, so the pen ends at (lowerV,
 * smoothX).
 */
package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSequenceQuadSmooth {

    /**
     * The builder stays open after verticalLineTo().
     */
    public static void appendSegments(PathBuilder builder, float leftX, float leftY, float lowerV, float smoothX) {
        builder.lineTo(leftX, leftY);
        builder.horizontalLineTo(lowerV);
        builder.verticalLineTo(smoothX);
    }
}
