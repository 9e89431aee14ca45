package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment aw to the active path.
public final class OutlineSegmentAW {
    public static void appendOutlineSegmentAW(PathBuilder builder, float p0, float p1, float p2, float p3) {
        // The absolute y p0 and x p3 bracket two relative steps.
        builder.verticalLineTo(p0);
        builder.horizontalLineToRelative(p1);
        builder.verticalLineToRelative(p2);
        builder.horizontalLineTo(p3);
    }
}
