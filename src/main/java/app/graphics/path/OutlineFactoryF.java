package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Path factory: create outline f command sequence for rendering.
public final class OutlineFactoryF {
    // Create a path that represents the generated outline for the given parameters.
    public static PathBuilder createOutlineF(float p0, float p1, float p2, float p3, float p4) {
        // Only p2 is relative, and the final point is absolute (p3, p4). For example, moving to
        // (0, 0) and stepping 5 gives (0, 5) before x p3.
        PathBuilder p = new PathBuilder();
        p.moveTo(p0, p1);
        p.verticalLineToRelative(p2);
        p.horizontalLineTo(p3);
        p.verticalLineTo(p4);
        return p;
    }
}
