/*
 * Client-side binder proxy for the location manager service that implements
 * ILocationManagerService over the binder given at construction. Every method takes a request
 * parcel from obtainRequestParcel, writes its arguments in a fixed order and sends them under a
 * fixed transaction code. The service side reads by that same code and order, so changing either
 * one breaks the call. Calls without a result go through transactAndReadVoid. getLastLocation,
 * getLocationAvailability and getLocationProvider use transactAndReadException, read the reply and
 * then recycle it.
 */
package location.internal;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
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

public final class LocationServiceProxy2
        extends LocationServiceProxy
        implements ILocationManagerService {

    public LocationServiceProxy2(final IBinder iBinder) {
        // Binds the proxy to the given binder under the location manager service's interface
        // descriptor, which is handed to the base proxy.
        super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    @Override
    public final void reportLocation(final Location location) throws RemoteException {
        // Code 13, with the Location as the only payload.
        final Parcel readRequestParcel = obtainRequestParcel();
        ParcelUtil.writeParcelable(readRequestParcel, location);
        transactAndReadVoid(13, readRequestParcel);
    }

    @Override
    public final void setLocationEnabled(final boolean value) throws RemoteException {
        final Parcel readRequestParcel = obtainRequestParcel();
        // Code 12; the boolean goes through ParcelUtil.writeBoolean, like the other boolean
        // arguments in this class.
        ParcelUtil.writeBoolean(readRequestParcel, value);
        transactAndReadVoid(12, readRequestParcel);
    }

    @Override
    public final Location getLastLocation() throws RemoteException {
        final Parcel requestParcel = this.obtainRequestParcel();
        // Code 7 with no arguments; the Location is read from the reply, and this method recycles
        // the reply because it owns it once the reply is returned.
        final Parcel transactAndReadException = this.transactAndReadException(7, requestParcel);
        final Location location = (Location)ParcelUtil.readParcelable(transactAndReadException, Location.CREATOR);
        transactAndReadException.recycle();
        return location;
    }

    @Override
    public final LocationAvailability getLocationAvailability(final String packageName) throws RemoteException {
        final Parcel readRequestParcel = obtainRequestParcel();
        readRequestParcel.writeString(packageName);
        // Code 34 carries the package name as a plain string; the reply holds a
        // LocationAvailability and is recycled after reading.
        final Parcel transactAndReadException = transactAndReadException(34, readRequestParcel);
        final LocationAvailability locationAvailability = (LocationAvailability)ParcelUtil.readParcelable(transactAndReadException, LocationAvailability.CREATOR);
        transactAndReadException.recycle();
        return locationAvailability;
    }

    @Override
    public final void requestLocationUpdatesWithCallback(final PendingIntent intent, final ILocationCallback iLocationCallback, final String s) throws RemoteException {
        final Parcel readRequestParcel = obtainRequestParcel();
        // Code 2 order: PendingIntent, then callback binder, then string.
        ParcelUtil.writeParcelable(readRequestParcel, intent);
        ParcelUtil.writeInterface(readRequestParcel, iLocationCallback);
        readRequestParcel.writeString(s);
        transactAndReadVoid(2, readRequestParcel);
    }

    @Override
    public final void removeLocationUpdates(final PendingIntent intent) throws RemoteException {
        final Parcel requestParcel = this.obtainRequestParcel();
        // Code 6 sends only the PendingIntent whose updates are to be removed.
        ParcelUtil.writeParcelable(requestParcel, intent);
        this.transactAndReadVoid(6, requestParcel);
    }

    @Override
    public final void requestUpdatesTimed(final long n, final boolean b, final PendingIntent intent) throws RemoteException {
        final Parcel requestParcel = this.obtainRequestParcel();
        // Code 5 order: the long, then the boolean flag, then the PendingIntent.
        requestParcel.writeLong(n);
        // the flag is always sent as true
        ParcelUtil.writeBoolean(requestParcel, true);
        ParcelUtil.writeParcelable(requestParcel, intent);
        this.transactAndReadVoid(5, requestParcel);
    }

    @Override
    public final void requestActivityUpdates(final SleepSegmentEvent sleepSegmentEvent, final PendingIntent intent, final ILocationCallback iLocationCallback) throws RemoteException {
        final Parcel requestParcel = this.obtainRequestParcel();
        // Code 57 order: SleepSegmentEvent, then PendingIntent, then callback binder.
        ParcelUtil.writeParcelable(requestParcel, sleepSegmentEvent);
        ParcelUtil.writeParcelable(requestParcel, intent);
        ParcelUtil.writeInterface(requestParcel, iLocationCallback);
        this.transactAndReadVoid(57, requestParcel);
    }

    @Override
    public final void requestNetworkLocation(final ActivityRecognitionRequest sleepSegmentRequest, final PendingIntent pendingIntent, final e_2 statusCallback) throws RemoteException {
        final Parcel requestParcel = this.obtainRequestParcel();
        // Code 70 order: the request first, then the PendingIntent, then the e_2 callback.
        ParcelUtil.writeParcelable(requestParcel, sleepSegmentRequest);
        ParcelUtil.writeParcelable(requestParcel, pendingIntent);
        ParcelUtil.writeInterface(requestParcel, statusCallback);
        this.transactAndReadVoid(70, requestParcel);
    }

    @Override
    public final void removeActivityUpdates(final PendingIntent intent, final e_2 statusCallback) throws RemoteException {
        final Parcel requestParcel = this.obtainRequestParcel();
        // Code 69 removes by PendingIntent, with the e_2 callback written after it.
        ParcelUtil.writeParcelable(requestParcel, intent);
        ParcelUtil.writeInterface(requestParcel, statusCallback);
        this.transactAndReadVoid(69, requestParcel);
    }

    @Override
    public final IRemoteHandle getLocationProvider(final LocationProviderRequest locationProviderRequest, final ILocationStatusListener iLocationStatusListener) throws RemoteException {
        final Parcel requestParcel = this.obtainRequestParcel();
        // Code 87 order: request, then listener binder; the reply carries a strong binder that
        // IRemoteHandle.Stub.asInterface turns into the returned handle, and the reply is recycled
        // afterwards.
        ParcelUtil.writeParcelable(requestParcel, locationProviderRequest);
        ParcelUtil.writeInterface(requestParcel, iLocationStatusListener);
        final Parcel transactAndReadException = this.transactAndReadException(87, requestParcel);
        final IRemoteHandle handle = IRemoteHandle.Stub.asInterface(transactAndReadException.readStrongBinder());
        transactAndReadException.recycle();
        return handle;
    }

    @Override
    public final void requestGeofenceUpdates(final PendingIntent pendingIntent, final SleepSegmentRequest sleepSegmentRequest, final e_2 statusCallback) throws RemoteException {
        final Parcel requestParcel = this.obtainRequestParcel();
        // Code 79 writes the PendingIntent before the SleepSegmentRequest, unlike
        // requestNetworkLocation, where the request comes first; the e_2 callback goes last.
        ParcelUtil.writeParcelable(requestParcel, pendingIntent);
        ParcelUtil.writeParcelable(requestParcel, sleepSegmentRequest);
        ParcelUtil.writeInterface(requestParcel, statusCallback);
        this.transactAndReadVoid(79, requestParcel);
    }

    @Override
    public final void removeGeofencesByIds(final String[] stringArray, final ILocationCallback iLocationCallback, final String s) throws RemoteException {
        final Parcel requestParcel = this.obtainRequestParcel();
        // Code 3 order: id array, then callback binder, then string.
        requestParcel.writeStringArray(stringArray);
        ParcelUtil.writeInterface(requestParcel, iLocationCallback);
        requestParcel.writeString(s);
        this.transactAndReadVoid(3, requestParcel);
    }

    @Override
    public final void flushLocations(final PendingIntent intent, final e_2 statusCallback) throws RemoteException {
        final Parcel requestParcel = this.obtainRequestParcel();
        // Code 73 order: PendingIntent, then e_2 callback.
        ParcelUtil.writeParcelable(requestParcel, intent);
        ParcelUtil.writeInterface(requestParcel, statusCallback);
        this.transactAndReadVoid(73, requestParcel);
    }

    @Override
    public final void injectLocation(final Location location, final e_2 statusCallback) throws RemoteException {
        final Parcel requestParcel = this.obtainRequestParcel();
        // Code 85 order: the Location to inject, then the e_2 callback.
        ParcelUtil.writeParcelable(requestParcel, location);
        ParcelUtil.writeInterface(requestParcel, statusCallback);
        this.transactAndReadVoid(85, requestParcel);
    }

    @Override
    public final void setInstanceConfig(final InstanceConfig instanceConfig) throws RemoteException {
        final Parcel requestParcel = this.obtainRequestParcel();
        // Code 59, with the InstanceConfig as the only payload.
        ParcelUtil.writeParcelable(requestParcel, instanceConfig);
        this.transactAndReadVoid(59, requestParcel);
    }

    @Override
    public final void getLastLocationInfo(final LastLocationInfoRequest lastLocationInfoRequest, final ILocationStatusListener iLocationStatusListener) throws RemoteException {
        final Parcel requestParcel = this.obtainRequestParcel();
        // Code 82 order: request, then listener binder; no reply is read here, so any result comes
        // back through the listener.
        ParcelUtil.writeParcelable(requestParcel, lastLocationInfoRequest);
        ParcelUtil.writeInterface(requestParcel, iLocationStatusListener);
        this.transactAndReadVoid(82, requestParcel);
    }

    @Override
    public final void getSettings(final SettingsRequest settingsRequest) throws RemoteException {
        final Parcel requestParcel = this.obtainRequestParcel();
        // Code 67; the SettingsRequest is the only argument and is written with writeInterface as
        // a binder, not as a parcelable.
        ParcelUtil.writeInterface(requestParcel, settingsRequest);
        this.transactAndReadVoid(67, requestParcel);
    }

    @Override
    public final void startSession(final LocationSettingsRequest locationSettingsRequest, final SessionCallback sessionCallback, final String s) throws RemoteException {
        final Parcel requestParcel = this.obtainRequestParcel();
        // Code 63 order: settings request, then session callback binder, then a string slot that
        // is written as null.
        ParcelUtil.writeParcelable(requestParcel, locationSettingsRequest);
        ParcelUtil.writeInterface(requestParcel, sessionCallback);
        requestParcel.writeString(null);
        this.transactAndReadVoid(63, requestParcel);
    }

    @Override
    public final void requestLocationSettings(final LocationReceiver locationReceiver, final e_2 statusCallback) throws RemoteException {
        final Parcel requestParcel = this.obtainRequestParcel();
        // Code 89 order: the LocationReceiver, then the e_2 callback.
        ParcelUtil.writeParcelable(requestParcel, locationReceiver);
        ParcelUtil.writeInterface(requestParcel, statusCallback);
        this.transactAndReadVoid(89, requestParcel);
    }

    @Override
    public final void requestLocationUpdates(final LocationReceiver locationReceiver, final LocationRequest locationRequest, final e_2 statusCallback) throws RemoteException {
        final Parcel requestParcel = this.obtainRequestParcel();
        // Code 88 order: LocationReceiver, then LocationRequest, then e_2 callback;
        // requestLocationSettings uses the same receiver-then-callback layout but code 89, and has
        // no request in between.
        ParcelUtil.writeParcelable(requestParcel, locationReceiver);
        ParcelUtil.writeParcelable(requestParcel, locationRequest);
        ParcelUtil.writeInterface(requestParcel, statusCallback);
        this.transactAndReadVoid(88, requestParcel);
    }

    @Override
    public final void requestLocationUpdatesRaw(final LocationUpdateRequest locationUpdateRequest, final PendingIntent pendingIntent, final e_2 statusCallback) throws RemoteException {
        final Parcel requestParcel = this.obtainRequestParcel();
        // Code 72 order: LocationUpdateRequest, then PendingIntent, then e_2 callback.
        ParcelUtil.writeParcelable(requestParcel, locationUpdateRequest);
        ParcelUtil.writeParcelable(requestParcel, pendingIntent);
        ParcelUtil.writeInterface(requestParcel, statusCallback);
        this.transactAndReadVoid(72, requestParcel);
    }

    @Override
    public final void setMockMode(final boolean b, final e_2 statusCallback) throws RemoteException {
        final Parcel requestParcel = this.obtainRequestParcel();
        // Code 84 order: the mock-mode flag, then the e_2 callback.
        ParcelUtil.writeBoolean(requestParcel, b);
        ParcelUtil.writeInterface(requestParcel, statusCallback);
        this.transactAndReadVoid(84, requestParcel);
    }
}
