package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Path factory: create outline e command sequence for rendering.
public final class OutlineFactoryE {
    // Create a path that represents the generated outline for the given parameters.
    public static PathBuilder createOutlineE(float p0, float p1, float p2, float p3) {
        // The line end is (p0 + p2, p1 + p3). For example, from (1, 1) with (2, 3) it ends at (3,
        // 4).
        PathBuilder p = new PathBuilder();
        p.moveTo(p0, p1);
        p.lineToRelative(p2, p3);
        return p;
    }
}
