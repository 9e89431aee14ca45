/*
 * Listener-holder callback that delivers one Location to a LocationListener when run.
 * LocationCallbackRegistrar creates one per location change.
 */
package location.internal;

import android.location.Location;

import app.location2.LocationListener;

/**
 * Delivers a location to a {@link LocationListener}.
 */
public final class LocationChangedNotifier implements com.google.android.gms.common.api.internal.f_2.b_2 {

  public final Location location;

  /**
   * The manager argument is not stored; only the location is kept.
   */
  public LocationChangedNotifier(final LocationCallbackRegistrar manager, final Location location) {
    this.location = location;
  }

  /**
   * The listener must be a LocationListener, or the cast throws.
   */
  @Override
  public final void a(final Object listener) {
    ((LocationListener) listener).onLocationChanged(this.location);
  }

  @Override
  public final void b() {
  }
}
