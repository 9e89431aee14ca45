/*
 * Draws to an absolute point, then to an absolute x, then by a relative y step, leaving the
 * subpath open.
 */
package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSequenceQuadLine {

    public static void appendSegments(PathBuilder builder, float startX, float startY, float shortHorizontal, float targetY) {
        builder.lineTo(startX, startY);
        builder.horizontalLineTo(shortHorizontal);
        builder.verticalLineToRelative(targetY);
    }
}
