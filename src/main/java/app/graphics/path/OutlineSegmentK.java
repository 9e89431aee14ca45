package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment k to the active path.
public final class OutlineSegmentK {
    /**
     * The subpath is closed before the move, so segments from p3 belong to a new subpath.
     */
    public static void appendOutlineSegmentK(PathBuilder builder, float p0, float p1, float p2, float p3) {
        builder.verticalLineTo(p0);
        builder.close();
        builder.moveTo(p1, p2);
        builder.horizontalLineToRelative(p3);
    }
}
