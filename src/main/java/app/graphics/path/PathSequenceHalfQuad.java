/*
 * Appends three relative edges (horizontal, diagonal, horizontal), so the positions depend on
 * where the builder's pen already is.
 */
package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSequenceHalfQuad {

    /**
     * lineToRelative() sits between two horizontalLineToRelative() calls; nothing is closed.
     */
    public static void appendSegments(PathBuilder builder, float topLeft, float cmd, float topRight, float bottomRight) {
        builder.horizontalLineToRelative(topLeft);
        // cmd is the x offset, topRight the y offset.
        builder.lineToRelative(cmd, topRight);
        builder.horizontalLineToRelative(bottomRight);
    }
}
