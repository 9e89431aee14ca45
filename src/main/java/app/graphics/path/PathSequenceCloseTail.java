package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSequenceCloseTail {

    /**
     * Ends with close(), after the two-argument lineTo() and verticalLineToRelative().
     */
    public static void appendSegments(PathBuilder builder, float curveControlX, float curveControlY, float finalVertical) {
        builder.lineTo(curveControlX, curveControlY);
        builder.verticalLineToRelative(finalVertical);
        builder.close();
    }
}
