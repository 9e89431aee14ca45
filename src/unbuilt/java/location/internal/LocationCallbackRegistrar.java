/*
 * LocationCallback that forwards events through the listener holder of a LocationCallbackHolder.
 * Location changes post a LocationChangedNotifier, registration posts a LocationCallbackAdapter,
 * and cancelRequests calls a() on the same holder.
 */
package location.internal;

import android.location.Location;

import locationapi.LocationCallback;

/**
 * {@link LocationCallback} that forwards events to the listeners of a {@link
 * LocationCallbackHolder}.
 */
public final class LocationCallbackRegistrar extends LocationCallback {
	public final LocationCallbackHolder client;

	public LocationCallbackRegistrar(final LocationCallbackHolder client) {
		this.client = client;
	}

	/**
	 * Registers the listener with the holder and returns this for chaining.
	 */
	public final LocationCallbackRegistrar withListener(final com.google.android.gms.common.api.internal.f_2 listener) {
		this.client.register(listener);
		return this;
	}

	/**
	 * Static accessor used by LocationCallbackAdapter to reach the holder.
	 */
	public static LocationCallbackHolder getClient(LocationCallbackRegistrar callback) {
		return callback.client;
	}

	@Override
    public final void onLocationChanged(Location provider) {
	      // Wraps the location in a notifier and posts it via d.
	      this.client.getListenerHolder().d(new LocationChangedNotifier(this, provider));
    }

	@Override
	public final void onRegistered() {
	    // Posts an adapter that releases this holder when run.
	    this.client.getListenerHolder().d(new LocationCallbackAdapter(this));
	}


	public final void cancelRequests() {
		this.client.getListenerHolder().a();
	}
}
