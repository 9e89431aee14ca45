package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSequenceWithCloseB {

    /**
     * Five calls in fixed order, ending with close(); the caller owns the builder.
     */
    public static void appendSegments(PathBuilder builder, float startEdge, float firstDimension, float secondDimension, float thirdDimension) {
        builder.horizontalLineToRelative(startEdge);
        builder.verticalLineToRelative(firstDimension);
        builder.horizontalLineTo(secondDimension);
        builder.verticalLineTo(thirdDimension);
        builder.close();
    }
}
