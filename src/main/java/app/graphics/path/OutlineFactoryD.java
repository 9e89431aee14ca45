package app.graphics.path;

import androidx.compose.ui.graphics.vector.PathBuilder;

// Path factory: create outline d command sequence for rendering.
public final class OutlineFactoryD {
    // Create a path that represents the generated outline for the given parameters.
    public static PathBuilder createOutlineD(float p0, float p1, float p2, float p3, float p4) {
        // The pen ends at absolute (p3, p4) whatever p2 was, and the path stays open.
        PathBuilder p = new PathBuilder();
        p.moveTo(p0, p1);
        p.horizontalLineToRelative(p2);
        p.lineTo(p3, p4);
        return p;
    }
}
