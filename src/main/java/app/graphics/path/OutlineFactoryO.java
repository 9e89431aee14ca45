package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Path factory: create outline o command sequence for rendering.
public final class OutlineFactoryO {
    // Create a path that represents the generated outline for the given parameters.
    public static PathBuilder createOutlineO(float p0, float p1, float p2, float p3, float p4) {
        // The pen ends at (p2 + p3, p1 + p4). For example, x 2 and y 1 with offset (3, 4) gives
        // (5, 5).
        PathBuilder p = new PathBuilder();
        p.moveTo(p0, p1);
        p.horizontalLineTo(p2);
        p.lineToRelative(p3, p4);
        return p;
    }
}
