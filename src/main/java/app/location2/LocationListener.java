package app.location2;

import android.location.Location;

import androidx.annotation.NonNull;

/**
 * A listener for location changes.
 */
public interface LocationListener {

    /**
     * Called when the location has changed.
     *
     * @param location The new location, as a Location object.
     */
    void onLocationChanged(@NonNull Location location);
}
