package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment ac to the active path.
public final class OutlineSegmentAC {
    /**
     * The subpath closes before the move, so the pen rests at (p2, p3) with nothing drawn to it.
     */
    public static void appendOutlineSegmentAC(PathBuilder builder, float p0, float p1, float p2, float p3) {
        builder.horizontalLineToRelative(p0);
        builder.verticalLineTo(p1);
        builder.close();
        builder.moveTo(p2, p3);
    }
}
