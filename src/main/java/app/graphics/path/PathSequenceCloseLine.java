/*
 * Ends the current subpath with a vertical edge and a close, then opens a new subpath with one
 * horizontal edge.
 */
package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSequenceCloseLine {

    /**
     * verticalLineTo() comes before close(); moveTo() and horizontalLineTo() follow it.
     */
    public static void appendSegments(PathBuilder builder, float verticalI, float horizontalJ, float horizontalK, float verticalL) {
        builder.verticalLineTo(verticalI);
        builder.close();
        // horizontalJ is the new start's x and horizontalK its y; verticalL below is an absolute
        // x.
        builder.moveTo(horizontalJ, horizontalK);
        builder.horizontalLineTo(verticalL);
    }
}
