package app.location2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** A location settings request carrying a list of location requests. */
@SafeParcelable.CreatorAnnotation(creator = "LocationSettingsRequestCreator")
@SafeParcelable.VersionAnnotation({4, 5, 1000})
public final class LocationSettingsRequest extends AbstractSafeParcelable {

    @NonNull
    public static final Parcelable.Creator<LocationSettingsRequest> CREATOR =
            new LocationSettingsRequestCreator(0);

    @SafeParcelable.GetterAnnotation(id = 1, getter = "getLocationRequests")
    public final List locationRequests;

    // Ids 1 to 3 must match LocationSettingsRequestCreator.
    @SafeParcelable.GetterAnnotation(id = 2, getter = "alwaysShow", defaultValue = "false")
    public final boolean alwaysShow;

    @SafeParcelable.GetterAnnotation(getter = "needBle", id = 3)
    public final boolean needBle;

    @SafeParcelable.ConstructorAnnotation
    public LocationSettingsRequest(
            @SafeParcelable.IdAnnotation(id = 1) List locationRequests,
            @SafeParcelable.IdAnnotation(id = 2) boolean alwaysShow,
            @SafeParcelable.IdAnnotation(id = 3) boolean needBle) {
        super(0);
        // The list is stored by reference; a Builder that is reused after build() can still change
        // requests that were already built.
        this.locationRequests = locationRequests;
        this.alwaysShow = alwaysShow;
        this.needBle = needBle;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        int start = SafeParcelWriter.beginHeader(dest, 20293);
        // Wrapping the list is only a view for writing; the stored list itself is not copied or
        // frozen.
        List requests = Collections.unmodifiableList(locationRequests);
        SafeParcelWriter.writeTypedList(dest, 1, requests, false);
        SafeParcelWriter.writeBoolean(dest, 2, alwaysShow);
        SafeParcelWriter.writeBoolean(dest, 3, needBle);
        SafeParcelWriter.finishHeader(dest, start);
    }

    /**
     * Builder class for LocationSettingsRequest objects. Use this class to configure and create a
     * LocationSettingsRequest.
     */
    public static final class Builder {
        /**
         * Insertion order is kept and duplicates are allowed; nulls never enter because both add
         * methods skip them.
         */
        public final ArrayList locationRequests = new ArrayList<>();
        public boolean alwaysShow = false;
        public boolean needBle = false;

        /**
         * Add all location requests provided. Any provided null objects will be ignored.
         */
        @NonNull
        public Builder addLocationRequests(@NonNull Collection<LocationRequest> requests) {
            // A null collection throws NullPointerException here; only null elements are
            // tolerated.
            for (LocationRequest request : requests) {
                if (request != null) {
                    locationRequests.add(request);
                }
            }

            return this;
        }

        /**
         * Add a location request to the settings request. If null is provided, then it will be
         * ignored.
         */
        @NonNull
        public Builder addLocationRequest(@NonNull LocationRequest request) {
            if (request != null) {
                locationRequests.add(request);
            }

            return this;
        }

        /** Creates a {@link LocationSettingsRequest} with the configuration set on this builder. */
        @NonNull
        public LocationSettingsRequest build() {
            // Hands over the builder's own list rather than a copy, so calling build twice gives
            // requests that share one list.
            return new LocationSettingsRequest(locationRequests, alwaysShow, needBle);
        }

        /**
         * Sets the always-show flag of the request.
         */
        @NonNull
        public Builder setAlwaysShow(boolean show) {
            alwaysShow = show;
            return this;
        }

        /**
         * Sets whether BLE is needed for the request.
         */
        @NonNull
        public Builder setNeedBle(boolean needBle) {
            this.needBle = needBle;
            return this;
        }
    }
}
