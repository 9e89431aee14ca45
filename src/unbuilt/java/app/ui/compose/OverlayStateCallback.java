package app.ui.compose;

import app.util.functional.Function1;

/**
 * Default state listener for the overlay variant of the scaffold.
 */
public final class OverlayStateCallback implements Function1 {
  public OverlayStateCallback() {
  }

  @Override
  public final Object invoke(Object state) {
    return ScaffoldImpl.defaultOverlayStateListener((ScaffoldState) state);
  }

  /**
   * The int argument is ignored and has no effect.
   */
  public OverlayStateCallback(int i) {
  }
}
