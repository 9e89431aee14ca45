/*
 * FrameLayout subclass whose overridden child, visibility and touch methods each raise a
 * NullPointerException, because throwing a null reference throws one.
 */
package ads;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

// Every operation on this view fails.
@Deprecated
public final class UnsupportedAdView extends FrameLayout {

  @Override
  public final void addView(View view, int index, ViewGroup.LayoutParams params) {
    throw null;
  }

  @Override
  public final void onVisibilityChanged(View changedView, int visibility) {
    throw null;
  }

  @Override
  public final void bringChildToFront(View view) {
    throw null;
  }

  @Override
  public final boolean dispatchTouchEvent(MotionEvent event) {
    throw null;
  }

  @Override
  public final void removeAllViews() {
    throw null;
  }

  @Override
  public final void removeView(View view) {
    throw null;
  }

  /**
   * Protected, so only subclasses or code in this package can create it; super(null) passes no
   * Context to FrameLayout.
   */
  protected UnsupportedAdView() {
    super(null);
  }
}
