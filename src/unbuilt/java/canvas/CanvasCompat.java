package canvas;

import android.graphics.Canvas;
import android.graphics.RectF;

import annotation.LibraryGroup;
import contracts.NonNull;
import contracts.Nullable;

@LibraryGroup(LibraryGroup.Scope.LIBRARY_GROUP)
public class CanvasCompat {
	public static int saveLayerAlpha(@NonNull Canvas canvas, float left, float top, float right,
			float bottom, int alpha) {
		// Returns the save count to pass to restoreToCount.
		return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
	}

	/**
	 * bounds may be null, and the layer is then not limited to a rectangle.
	 */
	public static int saveLayerAlpha(@NonNull Canvas canvas, @Nullable RectF bounds, int alpha) {
		return canvas.saveLayerAlpha(bounds, alpha);
	}

	public interface Drawer {
		void draw(@NonNull Canvas c);
	}
}
