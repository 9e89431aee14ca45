/*
 * Contract for a shape whose mask is set as a horizontal fraction from 0 to 1. The mask is read
 * back either as that fraction or as a RectF, and one listener, which may be null, can be
 * registered for mask changes.
 */
package app.ui.carousel;

import android.graphics.RectF;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface MaskedShape {
  void setOnMaskChangedListener(@Nullable MaskChangeListener listener);

  void setMaskXPercentage(@FloatRange(from = 0, to = 1) float maskXPercentage);

  @FloatRange(from = 0, to = 1)
  float getMaskXPercentage();

  @NonNull
  RectF getMaskRectF();
}
