package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Shape segment: append outline segment aj to the active path.
public final class OutlineSegmentAJ {
    /**
     * Only the first x and the last y are absolute, and the middle steps are relative.
     */
    public static void appendOutlineSegmentAJ(PathBuilder builder, float p0, float p1, float p2, float p3) {
        builder.horizontalLineTo(p0);
        builder.verticalLineToRelative(p1);
        builder.horizontalLineToRelative(p2);
        builder.verticalLineTo(p3);
        builder.close();
    }
}
