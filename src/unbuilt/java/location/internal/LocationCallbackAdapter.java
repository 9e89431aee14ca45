/*
 * Listener-holder callback that, when run, releases the holder of the LocationCallbackRegistrar it
 * was built with. LocationCallbackRegistrar.onRegistered posts it.
 */
package location.internal;

import app.location2.LocationListener;

/**
 * Releases the {@link LocationCallbackHolder} of a {@link LocationCallbackRegistrar}.
 */
public final class LocationCallbackAdapter implements com.google.android.gms.common.api.internal.f_2.b_2 {

	public final LocationCallbackRegistrar client;

	public LocationCallbackAdapter(final LocationCallbackRegistrar client) {
		this.client = client;
	}

	@Override
	public final void a(final Object listener) {
		// The listener is only cast; the release below doesn't use it.
		LocationListener locationListener = (LocationListener) listener;
		// Goes through the static accessor to reach the registrar's holder.
		LocationCallbackRegistrar.getClient(this.client).release();
	}

  /**
   * No action is taken for b.
   */
  @Override
  public final void b() {
  }
}
