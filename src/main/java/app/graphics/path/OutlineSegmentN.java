package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment n to the active path.
public final class OutlineSegmentN {
    /**
     * The closing edge runs from (x + p0 + p1, y + p2) back to the subpath start.
     */
    public static void appendOutlineSegmentN(PathBuilder builder, float p0, float p1, float p2) {
        builder.horizontalLineToRelative(p0);
        builder.lineToRelative(p1, p2);
        builder.close();
    }
}
