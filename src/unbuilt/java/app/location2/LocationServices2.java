/*
 * Static entry points that hand out location clients and four deprecated shared API objects. The
 * constants are built once, when the class is initialized, and every caller shares them. Each
 * getter call instead constructs a new client around the given Activity or Context.
 */
package app.location2;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;

import location.internal.FusedLocationClient;
import locationimpl.FusedLocationProviderClientImpl;
import location.internal.GeofencingApiImpl;
import location.internal.LocationApi;
import location.internal.LocationApiImpl;
import location.internal.LocationSettingsOperation;

public class LocationServices2 {

    /**
     * Refers to the same object as LocationApi.API rather than creating a new one.
     */
    @Deprecated
    @NonNull
    public static final Api<Api.ApiOptions.NoOptions> ACTIVITY_RECOGNITION_API = LocationApi.API;

    @Deprecated
    @NonNull
    public static final FusedLocationProviderApi FUSED_LOCATION_API = new LocationApiImpl(0);

    @Deprecated
    @NonNull
    public static final GeofencingApi GEOFENCING_API = new GeofencingApiImpl(0);

    @Deprecated
    @NonNull
    public static final SettingsApi SETTINGS_API = new LocationSettingsOperation(0);

    /**
     * Activity is a subclass of Context, so passing an Activity selects this overload; both
     * overloads return a new LocationApi.
     */
    @NonNull
    public static ActivityRecognitionClient getActivityRecognitionClient(@NonNull Activity activity) {
        return new LocationApi(activity);
    }

    @NonNull
    public static ActivityRecognitionClient getActivityRecognitionClient(@NonNull Context context) {
        return new LocationApi(context);
    }

    /**
     * Geofencing clients are FusedLocationClient instances, a different class from the
     * FusedLocationProviderClientImpl that getFusedLocationClient returns.
     */
    @NonNull
    public static GeofencingClient getGeofencingClient(@NonNull Activity activity) {
        return new FusedLocationClient(activity);
    }

    @NonNull
    public static GeofencingClient getGeofencingClient(@NonNull Context context) {
        return new FusedLocationClient(context);
    }

    @NonNull
    public static FusedLocationProviderClient getFusedLocationClient(@NonNull Activity activity) {
        return new FusedLocationProviderClientImpl(activity);
    }

    @NonNull
    public static FusedLocationProviderClient getFusedLocationClient(@NonNull Context context) {
        return new FusedLocationProviderClientImpl(context);
    }
}
