/*
 * Draws a relative diagonal, then a vertical edge to an absolute y, and closes the subpath back to
 * its start.
 */
package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSequenceQuadCloseA {

    /**
     * Starts with the two-argument lineToRelative(), ends with close().
     */
    public static void appendSegments(PathBuilder builder, float turnX, float turnY, float topHorizontal) {
        builder.lineToRelative(turnX, turnY);
        // topHorizontal is an absolute y.
        builder.verticalLineTo(topHorizontal);
        builder.close();
    }
}
