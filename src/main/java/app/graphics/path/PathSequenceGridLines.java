/*
 * Appends four alternating horizontal and vertical edges to the caller's builder; only the first
 * sets an absolute x, the rest are offsets.
 */
package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSequenceGridLines {

    /**
     * verticalLineToRelative() runs twice, once after horizontalLineTo() and once after horizontalLineToRelative().
     */
    public static void appendSegments(PathBuilder builder, float relativeHeight, float nextVertical, float horizontalTo, float finalVertical) {
        // relativeHeight is an absolute x here, not a height.
        builder.horizontalLineTo(relativeHeight);
        builder.verticalLineToRelative(nextVertical);
        builder.horizontalLineToRelative(horizontalTo);
        builder.verticalLineToRelative(finalVertical);
    }
}
