package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Path factory: create outline p command sequence for rendering.
public final class OutlineFactoryP {
    // Create a path that represents the generated outline for the given parameters.
    public static PathBuilder createOutlineP(float p0, float p1, float p2, float p3, float p4) {
        PathBuilder p = new PathBuilder();
        // The end point is (p4, p1 + p3), and the builder stays open. For example, from (0, 0)
        // stepping 3 then 2 and x 1 gives (1, 2).
        p.moveTo(p0, p1);
        p.horizontalLineToRelative(p2);
        p.verticalLineToRelative(p3);
        p.horizontalLineTo(p4);
        return p;
    }
}
