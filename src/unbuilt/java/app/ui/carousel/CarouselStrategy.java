/*
 * Abstract base class whose subclasses build a layout from an item count source and a child view,
 * with a static helper that computes how much of a child is masked.
 */
package app.ui.carousel;

import android.view.View;

import l.FloatRange;
import l.NonNull;

public abstract class CarouselStrategy {

  public CarouselStrategy() {
  }

  public abstract com.google.android.material.carousel.a_2 createLayout(
      @NonNull ItemCountProvider itemCountProvider, @NonNull View child);

  @FloatRange(from = 0, to = 1)
  public static float getChildMaskPercentage(float maskedSize, float unmaskedSize, float childMargins) {
    // Example: maskedSize 50, unmaskedSize 100 and childMargins 10 give 1 - 40/90, about 0.556.
    // Equal masked and unmasked sizes give 0.
    return 1F - (maskedSize - childMargins) / (unmaskedSize - childMargins);
  }

  public CarouselStrategy(int i) {
  }
}
