/*
 * Appends two relative edges and then two absolute ones, ending at (curveVertical,
 * curveHorizontal) with the subpath left open.
 */
package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSequenceWithCurveClose {

    public static void appendSegments(PathBuilder builder, float curveControlX, float curveControlY, float curveHorizontal, float curveVertical) {
        // curveControlX is a y offset and curveControlY an x offset.
        builder.verticalLineToRelative(curveControlX);
        builder.horizontalLineToRelative(curveControlY);
        builder.verticalLineTo(curveHorizontal);
        builder.horizontalLineTo(curveVertical);
    }
}
