package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment s to the active path.
public final class OutlineSegmentS {
    /**
     * After two relative edges, the absolute y p2 and x p3 fix the corner before closing.
     */
    public static void appendOutlineSegmentS(PathBuilder builder, float p0, float p1, float p2, float p3) {
        builder.verticalLineToRelative(p0);
        builder.horizontalLineToRelative(p1);
        builder.verticalLineTo(p2);
        builder.horizontalLineTo(p3);
        builder.close();
    }
}
