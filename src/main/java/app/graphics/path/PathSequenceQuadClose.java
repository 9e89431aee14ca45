package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSequenceQuadClose {

    /**
     * The two-argument lineTo() call comes first, then verticalLineTo(), then close().
     */
    public static void appendSegments(PathBuilder builder, float quadCtrl, float quadEnd, float buttonHorizontalOffset) {
        builder.lineTo(quadCtrl, quadEnd);
        builder.verticalLineTo(buttonHorizontalOffset);
        builder.close();
    }
}
