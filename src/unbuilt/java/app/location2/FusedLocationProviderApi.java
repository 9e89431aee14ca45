/*
 * Declares a deprecated contract for reading the last known location and its availability, and for
 * subscribing to location updates. Updates can be delivered to a LocationCallback2 with a Looper,
 * to a PendingIntent, or to a LocationListener with or without a Looper. Each of these has a
 * remove method that takes the same callback, intent or listener type, so updates end through the
 * object they were registered with. The two mock calls, setMockMode and setMockLocation, are
 * declared separately from the update requests.
 */
package app.location2;

import android.app.PendingIntent;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import api.PendingResult;

/**
 * Every call takes a GoogleApiClient, and results come back as a PendingResult of Status.
 */
@Deprecated
public abstract interface FusedLocationProviderApi
{
  /**
   * Deprecated action string constant, kept as a public part of the contract.
   */
  @Deprecated
  @NonNull
  public static final String LOCATION_ACTION = "com.google.android.location.LOCATION";
  /**
   * Deprecated key name paired with LOCATION_ACTION.
   */
  @Deprecated
  @NonNull
  public static final String MOCK_LOCATION_EXTRA = "mockLocation";
  
  /**
   * Unlike the location-reading methods, this takes only the client and declares no permission.
   */
  @NonNull
  public abstract PendingResult<Status> flushLocations(@NonNull GoogleApiClient client);
  
  /**
   * Needs either coarse or fine location permission, and may return null.
   */
  @RequiresPermission(anyOf={"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
@Nullable
  public abstract Location getLastLocation(@NonNull GoogleApiClient client);
  
  /**
   * Nullable like getLastLocation, so callers must check for null before reading availability.
   */
  @RequiresPermission(anyOf={"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
@Nullable
  public abstract LocationAvailability getLocationAvailability(@NonNull GoogleApiClient client);
  
  /**
   * This is the only callback request, and it requires a Looper.
   */
  @RequiresPermission(anyOf={"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
@NonNull
  public abstract PendingResult<Status> requestLocationUpdatesWithCallbackLooper(@NonNull GoogleApiClient client, @NonNull LocationRequest request, @NonNull LocationCallback2 callback, @NonNull Looper looper);
  
  /**
   * The PendingIntent variant takes no Looper.
   */
  @RequiresPermission(anyOf={"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
@NonNull
  public abstract PendingResult<Status> requestLocationUpdatesWithIntent(@NonNull GoogleApiClient client, @NonNull LocationRequest request, @NonNull PendingIntent pendingIntent);
  
  /**
   * This listener request takes no Looper, while the variant below takes one explicitly.
   */
  @RequiresPermission(anyOf={"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
@NonNull
  public abstract PendingResult<Status> requestLocationUpdatesWithListener(@NonNull GoogleApiClient client, @NonNull LocationRequest request, @NonNull LocationListener listener);
  
  @RequiresPermission(anyOf={"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
@NonNull
  public abstract PendingResult<Status> requestLocationUpdatesWithListenerLooper(@NonNull GoogleApiClient client, @NonNull LocationRequest request, @NonNull LocationListener listener, @NonNull Looper looper);
  
  /**
   * The remove methods carry no permission annotation, unlike the request methods.
   */
  @NonNull
  public abstract PendingResult<Status> removeLocationUpdatesWithCallback(@NonNull GoogleApiClient client, @NonNull LocationCallback2 callback);
  
  /**
   * The intent passed here is the handle for updates requested through
   * requestLocationUpdatesWithIntent.
   */
  @NonNull
  public abstract PendingResult<Status> removeLocationUpdatesWithIntent(@NonNull GoogleApiClient client, @NonNull PendingIntent pendingIntent);
  
  /**
   * One remove method serves both listener request variants, with or without a Looper.
   */
  @NonNull
  public abstract PendingResult<Status> removeLocationUpdatesWithListener(@NonNull GoogleApiClient client, @NonNull LocationListener listener);
  
  /**
   * Takes a specific Location, while setMockMode only takes an on/off flag.
   */
  @RequiresPermission(anyOf={"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
@NonNull
  public abstract PendingResult<Status> setMockLocation(@NonNull GoogleApiClient client, @NonNull Location location);
  
  @RequiresPermission(anyOf={"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
@NonNull
  public abstract PendingResult<Status> setMockMode(@NonNull GoogleApiClient client, boolean enabled);
}
