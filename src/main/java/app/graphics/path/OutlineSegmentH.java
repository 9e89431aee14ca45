package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment h to the active path.
public final class OutlineSegmentH {
    public static void appendOutlineSegmentH(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // The move starts a new subpath, and any open subpath is left unclosed.
        builder.moveTo(p0, p1);
        builder.horizontalLineToRelative(p2);
        builder.verticalLineToRelative(p3);
    }
}
