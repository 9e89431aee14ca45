package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Stateless helper that appends three single-argument calls and then close() to the given builder.
 */
public final class PathSequenceWithCloseA {

    /**
     * close() runs last, after the three value calls, so nothing from this helper follows it.
     */
    public static void appendSegments(PathBuilder builder, float moveY, float positiveDy, float positiveDx) {
        builder.verticalLineToRelative(moveY);
        builder.horizontalLineTo(positiveDy);
        builder.verticalLineTo(positiveDx);
        builder.close();
    }
}
