/*
 * Returns a new builder holding one open subpath: a start point, a relative diagonal and a
 * relative horizontal edge.
 */
package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathStartSequenceF {

    /**
     * Starts with moveTo(), then the two-argument lineToRelative(), then horizontalLineToRelative().
     */
    public static PathBuilder createPath(float startX, float startY, float curveCtrlX, float curveCtrlY, float finalHorizontal) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        // Start (1, 1), offsets (2, 3) and then 4 end the pen at (7, 4).
        builder.lineToRelative(curveCtrlX, curveCtrlY);
        builder.horizontalLineToRelative(finalHorizontal);
        return builder;
    }
}
