package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment o to the active path.
public final class OutlineSegmentO {
    /**
     * Any open subpath is closed before the new move to (p0, p1).
     */
    public static void appendOutlineSegmentO(PathBuilder builder, float p0, float p1, float p2) {
        builder.close();
        builder.moveTo(p0, p1);
        builder.horizontalLineToRelative(p2);
    }
}
