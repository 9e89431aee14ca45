/*
 * Declares the binder calls a client makes to the location manager service: last-location queries,
 * registering and removing location, activity and geofence updates, flushing, location injection,
 * mock mode, settings checks and sessions. Only getLastLocation, getLocationAvailability and
 * getLocationProvider return a value. The other calls return void, and outcomes reach the caller
 * through the callback argument they take: an ILocationCallback, an e_2, an
 * ILocationStatusListener or a SessionCallback. LocationServiceProxy2 implements each method by
 * writing its arguments, in declaration order, into a single binder transaction.
 */
package location.internal;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import app.location2.ActivityRecognitionRequest;
import app.location2.LastLocationInfoRequest;
import app.location2.LocationProviderRequest;
import app.location2.LocationSettingsRequest;
import app.location2.LocationUpdateRequest;
import app.location2.SleepSegmentEvent;
import app.location2.SleepSegmentRequest;
import com.google.android.gms.common.api.internal.e_2;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import common.IRemoteHandle;

public interface ILocationManagerService extends IInterface {
    @Deprecated
    Location getLastLocation() throws RemoteException;

    /**
     * The string is written last, after the PendingIntent and the callback binder.
     */
    void requestLocationUpdatesWithCallback(PendingIntent intent, ILocationCallback callback , String str) throws RemoteException;

    void removeLocationUpdates(PendingIntent intent) throws RemoteException;

    void requestUpdatesTimed(long j, boolean z, PendingIntent intent) throws RemoteException;

    @Deprecated
    void reportLocation(Location location) throws RemoteException;

    @Deprecated
    void setLocationEnabled(boolean value) throws RemoteException;

    /**
     * Pairs a SleepSegmentEvent with a PendingIntent and an ILocationCallback in one call.
     */
    void requestActivityUpdates(SleepSegmentEvent sleepSegmentEvent, PendingIntent intent, ILocationCallback callback) throws RemoteException;

    void removeActivityUpdates(PendingIntent intent, e_2 statusCallback) throws RemoteException;

    void requestNetworkLocation(ActivityRecognitionRequest networkLocationRequest, PendingIntent intent, e_2 statusCallback) throws RemoteException;

    void removeGeofencesByIds(String[] strArr, ILocationCallback callback , String str) throws RemoteException;
    void requestGeofenceUpdates(PendingIntent intent, SleepSegmentRequest geofenceRequest, e_2 statusCallback) throws RemoteException;

    void flushLocations(PendingIntent intent, e_2 statusCallback) throws RemoteException;

    void injectLocation(Location location, e_2 statusCallback) throws RemoteException;

    void setMockMode(boolean z, e_2 statusCallback) throws RemoteException;

    @Deprecated
    LocationAvailability getLocationAvailability(String str) throws RemoteException;

    /**
     * Takes the same LocationReceiver type as requestLocationUpdates, but with no LocationRequest.
     */
    void requestLocationSettings(LocationReceiver locationSettingsRequest, e_2 statusCallback) throws RemoteException;

    /**
     * Takes only the SettingsRequest, with no separate callback argument.
     */
    void getSettings(SettingsRequest settingsRequest) throws RemoteException;

    void requestLocationUpdatesRaw(LocationUpdateRequest locationRequestInternal, PendingIntent intent, e_2 statusCallback) throws RemoteException;

    /**
     * The LocationRequest describes the updates wanted for the receiver given first.
     */
    void requestLocationUpdates(LocationReceiver locationRequest, LocationRequest locationRequest2, e_2 statusCallback) throws RemoteException;

    /**
     * The only call that takes a SessionCallback.
     */
    void startSession(LocationSettingsRequest sessionStartParams, SessionCallback locationStatusCallback, String str) throws RemoteException;

    /**
     * Returns an IRemoteHandle built from the binder in the reply, while status goes to the
     * listener.
     */
    @Deprecated
    IRemoteHandle getLocationProvider(LocationProviderRequest context, ILocationStatusListener context2) throws RemoteException;

    /**
     * Returns nothing directly, so any result must arrive through the listener.
     */
    @Deprecated
    void getLastLocationInfo(LastLocationInfoRequest fusedLastLocationRequest, ILocationStatusListener locationListener) throws RemoteException;

    @Deprecated
    void setInstanceConfig(InstanceConfig debugConfig) throws RemoteException;
}
