package app.ui.carousel;

import android.graphics.RectF;

import androidx.annotation.NonNull;

/** Listener that notifies when a {@link MaskedShape}'s mask has changed. */
public interface MaskChangeListener {
  /**
   * Receives the mask rectangle after a change.
   */
  void onMaskChanged(@NonNull RectF maskRectF);
}
