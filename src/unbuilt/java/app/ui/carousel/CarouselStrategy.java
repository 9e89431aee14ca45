package app.ui.carousel;

import android.view.View;

import l.FloatRange;
import l.NonNull;

public abstract class CarouselStrategy {

  public CarouselStrategy() {
  }

  /**
   * Builds the layout for one child view, using the item count the provider reports.
   */
  public abstract com.google.android.material.carousel.a_2 createLayout(
      @NonNull ItemCountProvider itemCountProvider, @NonNull View child);

  /**
   * Callers rely on the result lying in the range 0 to 1.
   */
  @FloatRange(from = 0, to = 1)
  public static float inverseLerp(float min, float max, float value) {
    return 1F - (min - value) / (max - value);
  }

  public CarouselStrategy(int i) {
  }
}
