package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment bh to the active path.
public final class OutlineSegmentBH {
    public static void appendOutlineSegmentBH(PathBuilder builder, float p0, float p1, float p2) {
        // Closing returns from absolute (p1, p2) to the subpath start.
        builder.horizontalLineToRelative(p0);
        builder.lineTo(p1, p2);
        builder.close();
    }
}
