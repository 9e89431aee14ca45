package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment p to the active path.
public final class OutlineSegmentP {
    /**
     * The final horizontal step is absolute p3, unlike the three relative steps before it.
     */
    public static void appendOutlineSegmentP(PathBuilder builder, float p0, float p1, float p2, float p3) {
        builder.verticalLineToRelative(p0);
        builder.horizontalLineToRelative(p1);
        builder.verticalLineToRelative(p2);
        builder.horizontalLineTo(p3);
        builder.close();
    }
}
