package app.graphics.path;

public final class OutlineBlendA {
    // Returns the value of j4_2.a(); the arguments are not read.
    public static int blendOutlineA(androidx.compose.ui.graphics.j4_2.a_2 colorFilter, androidx.compose.ui.graphics.k4_2.a_2 blendMode) {
        // Both parameters are ignored, and the result comes only from j4_2.a().
        int value = androidx.compose.ui.graphics.j4_2.a();
        return value;
    }
}
