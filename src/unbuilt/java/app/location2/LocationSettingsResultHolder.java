package app.location2;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import api.Result;
import api.ResultHolder;

public class LocationSettingsResultHolder extends ResultHolder<LocationSettingsResult> {

    public LocationSettingsResultHolder(@NonNull LocationSettingsResult results) {
        super(results);
    }

    /**
     * Returns the location settings states of the held result, or null if there are none.
     */
    @Nullable
    public LocationSettingsStates getLocationSettingsStates() {
        // The cast assumes the held result is a LocationSettingsResult; one built through the
        // Result constructor may fail here with ClassCastException.
        return ((LocationSettingsResult) getResult()).locationSettingsStates;
    }

    public LocationSettingsResultHolder(Result result) {
        super(result);
    }
}
