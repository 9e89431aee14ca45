package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Path factory: create outline m command sequence for rendering.
public final class OutlineFactoryM {
    // Create a path that represents the generated outline for the given parameters.
    public static PathBuilder createOutlineM(float p0, float p1, float p2, float p3, float p4) {
        // The end point is (p0 + p2, p1 + p3 + p4). For example, (0, 0) with 1, 1 and 2 gives (1,
        // 3).
        PathBuilder p = new PathBuilder();
        p.moveTo(p0, p1);
        p.lineToRelative(p2, p3);
        p.verticalLineToRelative(p4);
        return p;
    }
}
