/*
 * Turns each map operation into one binder transaction on the wrapped IBinder: a method takes a
 * request parcel from newRequestParcel, writes its arguments in a set order and sends it under its
 * own integer code. Calls that need no reply go through transactVoid; calls that read a reply go
 * through transactForResult, read a primitive, a parcelable or a binder from it, and recycle that
 * reply themselves. Returned binders become delegates either through a stub's asInterface or, for
 * UI settings and the projection, through a local-interface lookup with a proxy fallback. The
 * class holds no fields of its own, so nothing on this side forces an order of calls.
 */
package app.maps.remote;

import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import app.maps.delegate.BaseProxy;
import app.maps.delegate.CircleDelegate;
import app.maps.delegate.CircleStub;
import app.maps.delegate.FeatureLayerDelegate;
import app.maps.delegate.FeatureLayerStub;
import app.maps.delegate.GroundOverlayDelegate;
import app.maps.delegate.GroundOverlayStub;
import app.maps.delegate.IndoorBuildingDelegate;
import app.maps.delegate.IndoorBuildingStub;
import app.maps.delegate.MapCapabilitiesDelegateStub;
import app.maps.delegate.MarkerDelegate;
import app.maps.delegate.MarkerDelegate2;
import app.maps.delegate.MarkerStub;
import app.maps.delegate.ParcelHelper;
import app.maps.delegate.PolygonDelegate;
import app.maps.delegate.PolygonDelegateStub;
import app.maps.delegate.PolylineDelegate;
import app.maps.delegate.PolylineDelegateStub;
import app.maps.delegate.TileOverlayDelegateStub;
import app.maps.delegate.Toggleable;
import app.model.CircleOptions;
import app.model.FeatureLayerOptions;
import app.model.GroundOverlayOptions;
import app.model.LocationSource;
import app.model.MarkerOptions;
import app.model.MarkerOptions2;
import app.model.PolygonOptions;
import app.model.PolylineOptions;
import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * Client-side proxy for the remote map delegate. Each method writes its arguments into a request
 * parcel in a fixed order and sends them under a fixed transaction code. The remote side reads the
 * arguments back by position, so the order of writes and the codes must not change.
 */
public final class MapDelegateProxy extends BaseProxy implements GoogleMapDelegate{
    
    /**
     * The binder is expected to serve the IGoogleMapDelegate descriptor passed to the base class.
     */
    public MapDelegateProxy(IBinder binder) {
        // The binder and the map delegate descriptor go to BaseProxy; the descriptors used for the
        // UI settings and projection lookups below are separate strings, so changing this one
        // leaves those lookups unaffected.
        super(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }
    
    @Override
    public final Location getMyLocation() throws RemoteException {
        // Needs only the request parcel from newRequestParcel; there are no arguments to write.
        Parcel data = newRequestParcel();
        // Code 23 sends an empty request, and the reply is parsed with Location.CREATOR, so the
        // remote side must write a Location parcelable in the form ParcelHelper.readParcelable
        // reads.
        Parcel remoteResult = transactForResult(23, data);
        // The reply parcel is recycled only after the Location has been read out of it. Recycling
        // it earlier would let a later transaction reuse the buffer before the read.
        Location localResult = (Location) ParcelHelper.readParcelable(remoteResult, Location.CREATOR);
        remoteResult.recycle();

        return localResult;
    }

    /**
     * This setter has the single-listener shape used by many setters in this class: one interface
     * written with ParcelHelper.writeStrongInterface, then transactVoid, so the code alone selects
     * the handler on the remote side.
     */
    @Override
    public final void setOnCameraIdleListener(MyLocationButtonClickListener listener) throws RemoteException {
        // The method name and the listener type do not match; only code 37 decides what the remote
        // side does with this listener.
        Parcel proxy = newRequestParcel();
        ParcelHelper.writeStrongInterface(proxy, listener);

        transactVoid(37, proxy);
    }

    @Override
    public final void setOnCameraChangeListener(ActivatableDelegate listener) throws RemoteException {
        Parcel proxy = newRequestParcel();
        ParcelHelper.writeStrongInterface(proxy, listener);

        transactVoid(24, proxy);
    }

    @Override
    public final void setOnMarkerClickListener(MapReadyCallback listener) throws RemoteException {
        Parcel proxy = newRequestParcel();
        ParcelHelper.writeStrongInterface(proxy, listener);

        // Code 53 sits far from the other listener codes; each number is tied to the remote side's
        // dispatch, so none can be renumbered to group them.
        transactVoid(53, proxy);
    }

    @Override
    public final void setInfoWindowAdapter(SnapshotReadyCallback listener) throws RemoteException {
        Parcel proxy = newRequestParcel();
        ParcelHelper.writeStrongInterface(proxy, listener);

        // Code 71 registers a SnapshotReadyCallback; setOnMarkerDragListener takes the same type
        // as its first argument but adds a second interface and uses code 38.
        transactVoid(71, proxy);
    }

    @Override
    public final MarkerDelegate getInfoWindowDelegate(MarkerOptions2 options) throws RemoteException {
        Parcel data = newRequestParcel();
        // The options are written as a parcelable, and the remote side answers with a marker
        // binder, which may be null.
        ParcelHelper.writeParcelable(data, options);
        // Codes 9 through 13, plus 35 and 112, are the calls that send one options parcelable and
        // read back one binder; here code 11 sends MarkerOptions2 and the binder goes through
        // MarkerStub.asInterface.
        Parcel remoteResult = transactForResult(11, data);
        MarkerDelegate localResult = MarkerStub.asInterface(remoteResult.readStrongBinder());
        remoteResult.recycle();

        return localResult;
    }

    @Override
    public final void setCompassEnabled(boolean enabled) throws RemoteException {
        Parcel proxy = newRequestParcel();
        // Booleans go over the wire as an int, 1 for true and 0 for false.
        proxy.writeInt(enabled ? 1 : 0);
        
        // isCompassEnabled reads this flag back under code 21, not a code next to 41, so setter
        // and getter codes have to be kept as separate pairs.
        transactVoid(41, proxy);
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom) throws RemoteException {
        Parcel proxy = newRequestParcel();
        // The four ints are sent in left, top, right, bottom order. Swapping any two would pad the
        // wrong edge.
        proxy.writeInt(left);
        proxy.writeInt(top);
        proxy.writeInt(right);
        proxy.writeInt(bottom);

        // For setPadding(0, 100, 0, 50) the request holds the ints 0, 100, 0 and 50 in that order
        // before code 39 is sent.
        transactVoid(39, proxy);
    }

    @Override
    public final UiSettingsDelegate getUiSettings() throws RemoteException {
        Parcel data = newRequestParcel();
        // Code 25 takes no arguments; the whole answer is a single strong binder in the reply.
        Parcel remoteResult = transactForResult(25, data);
        // A null binder gives a null result instead of a proxy.
        IBinder remoteBinder = remoteResult.readStrongBinder();
        UiSettingsDelegate localResult;

        if (remoteBinder == null) {
            // A null here means the remote side returned no settings object, so callers must
            // handle a null UiSettingsDelegate.
            localResult = null;
        } else {
            // If the binder lives in the same process, its local interface is used directly.
            // Otherwise a new proxy wraps the remote binder.
            IInterface localInterface = remoteBinder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
            // The instanceof test also covers a local object registered under this descriptor that
            // is not a UiSettingsDelegate; such an object is passed over and the binder is wrapped
            // in a UiSettingsDelegateProxy.
            localResult = localInterface instanceof UiSettingsDelegate ? (UiSettingsDelegate) localInterface : new UiSettingsDelegateProxy(remoteBinder);
        }
        // Recycling comes after the binder has been read and wrapped; the returned object is built
        // from the IBinder, not from the reply parcel.
        remoteResult.recycle();

        return localResult;
    }

    @Override
    public final void setMinZoomPreference(float min) throws RemoteException {
        Parcel proxy = newRequestParcel();
        // The float is sent as is, with no range check on this side.
        proxy.writeFloat(min);
        
        // setMaxZoomPreference sends the upper bound separately under code 92, so nothing on this
        // side checks that min stays below max.
        transactVoid(93, proxy);
    }

    @Override
    public final void setOnInfoWindowClickListener(ObjectWrapper listener) throws RemoteException {
        Parcel proxy = newRequestParcel();
        ParcelHelper.writeStrongInterface(proxy, listener);
        
        // The listener arrives as an ObjectWrapper rather than a typed interface;
        // setOnGroundOverlayClickListener does the same under code 5, so only codes 4 and 5 tell
        // these two calls apart.
        transactVoid(4, proxy);
    }

    @Override
    public final void setOnMapClickListener(MapClickListener2 listener) throws RemoteException {
        Parcel proxy = newRequestParcel();
        ParcelHelper.writeStrongInterface(proxy, listener);
        
        // Codes 80 and 83 for the click and long-click listeners are independent; sending one
        // listener does nothing to the other on this side.
        transactVoid(80, proxy);
    }

    @Override
    public final void setOnMapLongClickListener(MapLongClickListener2 listener) throws RemoteException {
        Parcel proxy = newRequestParcel();
        ParcelHelper.writeStrongInterface(proxy, listener);
        
        transactVoid(83, proxy);
    }

    /**
     * The name speaks of markers, but the method sends PolylineOptions and returns a polyline
     * delegate under code 9.
     */
    @Override
    public final PolylineDelegate getMarkerInfo(PolylineOptions marker) throws RemoteException {
        Parcel data = newRequestParcel();
        ParcelHelper.writeParcelable(data, marker);
        // The options object is the only argument written before code 9 is sent.
        Parcel remoteResult = transactForResult(9, data);
        PolylineDelegate localResult = PolylineDelegateStub.asInterface(remoteResult.readStrongBinder());
        remoteResult.recycle();

        return localResult;
    }

    @Override
    public final void setOnMarkerDragListener(SnapshotReadyCallback listener, ObjectWrapper marker) throws RemoteException {
        Parcel proxy = newRequestParcel();
        // Listener first, then marker; the remote side reads them in this order.
        ParcelHelper.writeStrongInterface(proxy, listener);
        ParcelHelper.writeStrongInterface(proxy, marker);
        
        transactVoid(38, proxy);
    }

    @Override
    public final boolean isMyLocationEnabled() throws RemoteException {
        Parcel data = newRequestParcel();
        // Code 17 reads the flag that setMyLocationEnabled sends under code 51.
        Parcel remoteResult = transactForResult(17, data);
        // The value is read through ParcelHelper, so the int-to-boolean mapping stays in one
        // place.
        boolean localResult = ParcelHelper.readBoolean(remoteResult);
        remoteResult.recycle();

        return localResult;
    }

    @Override
    public final void setOnCameraMoveCanceledListener(MapClickListener listener) throws RemoteException {
        Parcel proxy = newRequestParcel();
        ParcelHelper.writeStrongInterface(proxy, listener);
        
        // Codes 27 to 33 are all single-listener setters, but other listener codes are scattered
        // from 4 up to 111, so each method's number has to be checked on its own.
        transactVoid(28, proxy);
    }

    @Override
    public final float getMaxZoomLevel() throws RemoteException {
        Parcel data = newRequestParcel();
        // Codes 1, 2 and 3 are the argument-free reads for camera position, minimum zoom and
        // maximum zoom; each reply is read with one typed call.
        Parcel remoteResult = transactForResult(3, data);
        // This reply carries a single float and no status flag.
        float localResult = remoteResult.readFloat();
        remoteResult.recycle();

        return localResult;
    }

    @Override
    public final void setTrafficEnabled(boolean enabled) throws RemoteException {
        Parcel proxy = newRequestParcel();
        proxy.writeInt(enabled ? 1 : 0);
        
        // Sent under code 22; isTrafficEnabled reads it back under 19.
        transactVoid(22, proxy);
    }

    @Override
    public final CameraPosition getCameraPosition() throws RemoteException {
        Parcel data = newRequestParcel();
        Parcel remoteResult = transactForResult(1, data);
        CameraPosition localResult = (CameraPosition) ParcelHelper.readParcelable(remoteResult, CameraPosition.CREATOR);
        remoteResult.recycle();

        return localResult;
    }

    @Override
    public final void onStart() throws RemoteException {
        // Code 101 and onSaveState's 102 sit apart from the other lifecycle codes (8, 55 to 58, 82
        // and 94), so the lifecycle calls cannot be found by a code range.
        transactVoid(101, newRequestParcel());
    }

    @Override
    public final void setOnMapLoadedCallback(MarkerClickListener listener) throws RemoteException {
        Parcel proxy = newRequestParcel();
        ParcelHelper.writeStrongInterface(proxy, listener);
        
        transactVoid(30, proxy);
    }

    @Override
    public final void setCameraBundle(Bundle options) throws RemoteException {
        Parcel proxy = newRequestParcel();
        // The Bundle is written as a parcelable and nothing is read back; getCameraBundle, by
        // contrast, sends a Bundle under code 60 and refills it from the reply.
        ParcelHelper.writeParcelable(proxy, options);
        
        transactVoid(54, proxy);
    }

    @Override
    public final void setInfoWindowCallback(ObjectWrapper marker, int type, InfoWindowCallback callback) throws RemoteException {
        Parcel proxy = newRequestParcel();
        // Wire order is marker, type, then callback. The int sits between the two binders, so
        // reordering shifts every later read.
        ParcelHelper.writeStrongInterface(proxy, marker);
        proxy.writeInt(type);
        ParcelHelper.writeStrongInterface(proxy, callback);
        
        // For example, type 2 puts the marker interface, the int 2 and the callback interface into
        // the request, in that order, before code 7 is sent.
        transactVoid(7, proxy);
    }

    @Override
    public final boolean isIndoorEnabled() throws RemoteException {
        Parcel data = newRequestParcel();
        // Code 40 reads the indoor flag; setIndoorEnabled writes it under code 20 and, unlike this
        // getter, sends a boolean argument.
        Parcel remoteResult = transactForResult(40, data);
        boolean localResult = ParcelHelper.readBoolean(remoteResult);
        remoteResult.recycle();

        return localResult;
    }

    /**
     * Unlike its name suggests, this method fills the caller's Bundle in place rather than
     * returning one.
     */
    @Override
    public final void getCameraBundle(Bundle options) throws RemoteException {
        Parcel proxy = newRequestParcel();
        // options is the request's only argument, so its current contents reach the remote side
        // before the reply can overwrite them.
        ParcelHelper.writeParcelable(proxy, options);
        
        // Code 60 both sends the Bundle and waits for a reply, so the same Bundle instance goes
        // out and, on a non-zero flag, comes back filled.
        Parcel remoteResult = transactForResult(60, proxy);
        // A leading int of zero means the reply carries no bundle, and the passed Bundle is left
        // unchanged. Any other value means bundle data follows and is read into it.
        if (remoteResult.readInt() != 0) {
            // readFromParcel overwrites the contents of the caller's Bundle.
            options.readFromParcel(remoteResult);
        }
        remoteResult.recycle();
    }

    @Override
    public final void setOnMyLocationChangeListener(MarkerDragListener2 listener) throws RemoteException {
        Parcel proxy = newRequestParcel();
        ParcelHelper.writeStrongInterface(proxy, listener);
        
        transactVoid(45, proxy);
    }

    @Override
    public final CircleDelegate getCircleDelegate(CircleOptions marker) throws RemoteException {
        Parcel data = newRequestParcel();
        ParcelHelper.writeParcelable(data, marker);
        // Code 35 is an options-for-binder call outside the 9 to 13 run; the reply binder becomes
        // a CircleDelegate through CircleStub.asInterface.
        Parcel remoteResult = transactForResult(35, data);
        CircleDelegate localResult = CircleStub.asInterface(remoteResult.readStrongBinder());
        remoteResult.recycle();

        return localResult;
    }

    @Override
    public final void setOnCircleClickListener(CircleClickListener2 listener) throws RemoteException {
        Parcel proxy = newRequestParcel();
        ParcelHelper.writeStrongInterface(proxy, listener);
        
        // Code 107 carries only the listener; it is one of three listener codes above 100, with
        // 110 and 111.
        transactVoid(107, proxy);
    }

    @Override
    public final void setMapType(int type) throws RemoteException {
        Parcel proxy = newRequestParcel();
        // The int is sent unchecked; its meaning is up to the remote side.
        proxy.writeInt(type);
        
        // Uses code 16, one above getMapType's 15.
        transactVoid(16, proxy);
    }

    @Override
    public final float getMinZoomLevel() throws RemoteException {
        Parcel data = newRequestParcel();
        Parcel remoteResult = transactForResult(2, data);
        // Returned as read under code 2, with no clamping or NaN check, the same way
        // getMaxZoomLevel handles code 3.
        float localResult = remoteResult.readFloat();
        remoteResult.recycle();

        return localResult;
    }

    @Override
    public final void setBuildingsEnabled(boolean enabled) throws RemoteException {
        Parcel proxy = newRequestParcel();
        proxy.writeInt(enabled ? 1 : 0);

        // Written under code 18; isBuildingsEnabled reads it under 59.
        transactVoid(18, proxy);
    }

    @Override
    public final boolean isBuildingsEnabled() throws RemoteException {
        Parcel data = newRequestParcel();
        Parcel remoteResult = transactForResult(59, data);
        boolean localResult = ParcelHelper.readBoolean(remoteResult);
        remoteResult.recycle();

        return localResult;
    }

    @Override
    public final void setOnGroundOverlayClickListener(ObjectWrapper listener) throws RemoteException {
        Parcel proxy = newRequestParcel();
        ParcelHelper.writeStrongInterface(proxy, listener);
        
        transactVoid(5, proxy);
    }

    @Override
    public final void setMaxZoomPreference(float max) throws RemoteException {
        Parcel proxy = newRequestParcel();
        proxy.writeFloat(max);
        
        transactVoid(92, proxy);
    }

    @Override
    public final void setOnPoiClickListener(CameraMoveStartedListener listener) throws RemoteException {
        Parcel proxy = newRequestParcel();
        ParcelHelper.writeStrongInterface(proxy, listener);
        
        // Code 96 and the neighbouring 97, 98 and 99 each take one interface and read nothing
        // back.
        transactVoid(96, proxy);
    }

    @Override
    public final void setOnIndoorStateListener(MarkerDragListener listener) throws RemoteException {
        Parcel proxy = newRequestParcel();
        ParcelHelper.writeStrongInterface(proxy, listener);
        
        transactVoid(31, proxy);
    }

    @Override
    public final void setOnMapCapabilitiesChangedListener(MapCapabilitiesChangedListener listener) throws RemoteException {
        Parcel proxy = newRequestParcel();
        ParcelHelper.writeStrongInterface(proxy, listener);
        
        // Codes 110 and 111 take the same MapCapabilitiesChangedListener type; only the code
        // separates this setter from setOnMapCapabilitiesListener, so the two must not be merged.
        transactVoid(110, proxy);
    }

    @Override
    public final int getMapType() throws RemoteException {
        Parcel data = newRequestParcel();
        Parcel remoteResult = transactForResult(15, data);
        // The map type comes back as a raw int, with no mapping applied here.
        int localResult = remoteResult.readInt();
        remoteResult.recycle();

        return localResult;
    }

    @Override
    public final void clear() throws RemoteException {
        // Clear sends no arguments.
        transactVoid(14, newRequestParcel());
    }

    @Override
    public final void setLatLngBoundsForCameraTarget(LatLngBounds bounds) throws RemoteException {
        Parcel proxy = newRequestParcel();
        // The bounds go out as a parcelable under code 95 with no check on this side; a null
        // bounds value is handed to ParcelHelper.writeParcelable as it is.
        ParcelHelper.writeParcelable(proxy, bounds);
        
        transactVoid(95, proxy);
    }

    @Override
    public final boolean isTrafficEnabled() throws RemoteException {
        Parcel data = newRequestParcel();
        Parcel remoteResult = transactForResult(19, data);
        boolean localResult = ParcelHelper.readBoolean(remoteResult);
        remoteResult.recycle();

        return localResult;
    }

    @Override
    public final FeatureLayerDelegate getPolygonDelegate(FeatureLayerOptions marker) throws RemoteException {
        Parcel data = newRequestParcel();
        ParcelHelper.writeParcelable(data, marker);
        // Code 112 sends FeatureLayerOptions and reads a FeatureLayerDelegate through
        // FeatureLayerStub; it is the highest code in this class.
        Parcel remoteResult = transactForResult(112, data);
        FeatureLayerDelegate localResult = FeatureLayerStub.asInterface(remoteResult.readStrongBinder());
        remoteResult.recycle();

        return localResult;
    }

    @Override
    public final void setOnPolygonClickListener(CameraChangeListener listener) throws RemoteException {
        Parcel proxy = newRequestParcel();
        ParcelHelper.writeStrongInterface(proxy, listener);
        
        transactVoid(27, proxy);
    }

    @Override
    public final boolean setIndoorEnabled(boolean enabled) throws RemoteException {
        Parcel proxy = newRequestParcel();
        proxy.writeInt(enabled ? 1 : 0);
        // This setter waits for a reply and returns the remote side's boolean result, instead of
        // firing a void call.
        Parcel remoteResult = transactForResult(20, proxy);
        boolean localResult = ParcelHelper.readBoolean(remoteResult);

        remoteResult.recycle();

        return localResult;
    }

    @Override
    public final void setMyLocationEnabled(boolean enabled) throws RemoteException {
        Parcel proxy = newRequestParcel();
        proxy.writeInt(enabled ? 1 : 0);
        
        // Sent as a void call under code 51, unlike setIndoorEnabled, so the caller gets no result
        // back.
        transactVoid(51, proxy);
    }

    @Override
    public final boolean setLocationSource(LocationSource source) throws RemoteException {
        Parcel proxy = newRequestParcel();
        // LocationSource is sent as a parcelable, not as a binder interface. The remote side's
        // boolean answer is returned to the caller.
        ParcelHelper.writeParcelable(proxy, source);
        
        // Like setIndoorEnabled, this setter waits for a reply; the boolean is read with
        // ParcelHelper.readBoolean after code 91 returns and before the reply is recycled.
        Parcel remoteResult = transactForResult(91, proxy);
        boolean localResult = ParcelHelper.readBoolean(remoteResult);
        remoteResult.recycle();

        return localResult;
    }

    @Override
    public final void setOnInfoWindowCloseListener(PolygonClickListener listener) throws RemoteException {
        Parcel proxy = newRequestParcel();
        ParcelHelper.writeStrongInterface(proxy, listener);
        
        transactVoid(85, proxy);
    }

    @Override
    public final GroundOverlayDelegate getMarkerDelegate(GroundOverlayOptions marker) throws RemoteException {
        Parcel data = newRequestParcel();
        ParcelHelper.writeParcelable(data, marker);
        // Code 12 sends GroundOverlayOptions and wraps the reply binder with
        // GroundOverlayStub.asInterface.
        Parcel remoteResult = transactForResult(12, data);
        GroundOverlayDelegate localResult = GroundOverlayStub.asInterface(remoteResult.readStrongBinder());
        remoteResult.recycle();

        return localResult;
    }

    @Override
    public final void setOnPolylineClickListener(CircleClickListener listener) throws RemoteException {
        Parcel proxy = newRequestParcel();
        ParcelHelper.writeStrongInterface(proxy, listener);
        
        transactVoid(89, proxy);
    }

    @Override
    public final void setOnStreetViewPanoramaChangeListener(CameraMoveListener listener) throws RemoteException {
        Parcel proxy = newRequestParcel();
        ParcelHelper.writeStrongInterface(proxy, listener);
        
        transactVoid(97, proxy);
    }

    @Override
    public final void setOnMarkerInfoListener(InfoWindowAdapter listener) throws RemoteException {
        Parcel proxy = newRequestParcel();
        ParcelHelper.writeStrongInterface(proxy, listener);
        
        // Any InfoWindowAdapterStub subclass can be passed here, and its dispatchTransaction
        // answers codes 1 and 2; this call only registers it under code 33.
        transactVoid(33, proxy);
    }

    @Override
    public final IndoorBuildingDelegate getProjectionDelegate() throws RemoteException {
        // The request parcel is built inline because no arguments are written.
        Parcel remoteResult = transactForResult(44, newRequestParcel());
        IndoorBuildingDelegate localResult = IndoorBuildingStub.asInterface(remoteResult.readStrongBinder());
        remoteResult.recycle();

        return localResult;
    }

    @Override
    public final void setOnMapCapabilitiesListener(MapCapabilitiesChangedListener listener) throws RemoteException {
        Parcel proxy = newRequestParcel();
        ParcelHelper.writeStrongInterface(proxy, listener);
        
        transactVoid(111, proxy);
    }

    @Override
    public final void onDestroy() throws RemoteException {
        // Lifecycle calls carry no arguments; each one maps to its own code.
        transactVoid(57, newRequestParcel());
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        transactVoid(58, newRequestParcel());
    }

    @Override
    public final void onPause() throws RemoteException {
        transactVoid(56, newRequestParcel());
    }

    @Override
    public final void onResume() throws RemoteException {
        // onResume, onPause, onDestroy and onLowMemory use the consecutive codes 55 to 58.
        transactVoid(55, newRequestParcel());
    }

    @Override
    public final void setOnMarkerDrawListener(OnMarkerDrawListener listener) throws RemoteException {
        Parcel proxy = newRequestParcel();
        ParcelHelper.writeStrongInterface(proxy, listener);
        
        // Code 32 takes an OnMarkerDrawListener and sits next to code 33, which registers the
        // InfoWindowAdapter.
        transactVoid(32, proxy);
    }

    @Override
    public final void setOnPolygonCallback(PolylineCallback callback) throws RemoteException {
        Parcel proxy = newRequestParcel();
        ParcelHelper.writeStrongInterface(proxy, callback);
        
        // Codes 84, 85, 86 and 87 each take one listener of a different type; the order of these
        // methods in the file does not matter, but their codes do.
        transactVoid(84, proxy);
    }

    @Override
    public final void setOnPolylineCallback(PolylineClickListener listener) throws RemoteException {
        Parcel proxy = newRequestParcel();
        ParcelHelper.writeStrongInterface(proxy, listener);
        
        // Code 87 takes a PolylineClickListener, not the PolylineCallback that
        // setOnPolygonCallback sends under 84.
        transactVoid(87, proxy);
    }

    @Override
    public final void setOnTileOverlayCallback(CameraIdleListener listener) throws RemoteException {
        Parcel proxy = newRequestParcel();
        ParcelHelper.writeStrongInterface(proxy, listener);
        
        transactVoid(99, proxy);
    }

    @Override
    public final void setCameraBundleSnapshot(Bundle options) throws RemoteException {
        Parcel proxy = newRequestParcel();
        ParcelHelper.writeParcelable(proxy, options);
        
        // Same request layout as setCameraBundle, a single parcelable Bundle, but under code 81.
        transactVoid(81, proxy);
    }

    /**
     * Same null and local-interface handling as getUiSettings, here for the projection descriptor.
     */
    @Override
    public final ProjectionDelegate getProjection() throws RemoteException {
        Parcel data = newRequestParcel();
        Parcel remoteResult = transactForResult(26, data);
        IBinder remoteBinder = remoteResult.readStrongBinder();
        ProjectionDelegate localResult;

        if (remoteBinder == null) {
            localResult = null;
        } else {
            IInterface localInterface = remoteBinder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
            localResult = localInterface instanceof ProjectionDelegate ? (ProjectionDelegate) localInterface : new ProjectionDelegateProxy(remoteBinder);
        }
        remoteResult.recycle();

        return localResult;
    }

    @Override
    public final void setOnObjectCallback(ObjectCallback callback) throws RemoteException {
        Parcel proxy = newRequestParcel();
        ParcelHelper.writeStrongInterface(proxy, callback);
        
        transactVoid(36, proxy);
    }

    @Override
    public final Toggleable getLocationSource() throws RemoteException {
        Parcel data = newRequestParcel();
        Parcel remoteResult = transactForResult(109, data);
        // The result is built by MapCapabilitiesDelegateStub, whatever the method name says.
        Toggleable localResult = MapCapabilitiesDelegateStub.asInterface(remoteResult.readStrongBinder());
        remoteResult.recycle();

        return localResult;
    }

    @Override
    public final void setLocationSourceCallback(ObjectWrapper marker, InfoWindowCallback callback) throws RemoteException {
        Parcel proxy = newRequestParcel();
        // Marker first, then callback, matching the layout the remote side reads under code 6.
        ParcelHelper.writeStrongInterface(proxy, marker);
        ParcelHelper.writeStrongInterface(proxy, callback);
        // Same marker and callback layout as setInfoWindowCallback without the int in between, so
        // the remote side for code 6 reads two binders back to back.
        transactVoid(6, proxy);
    }

    @Override
    public final void onStop() throws RemoteException {
        transactVoid(94, newRequestParcel());
    }

    @Override
    public final void onCreate() throws RemoteException {
        // onCreate sends no saved-state Bundle; its request is empty like every other lifecycle
        // call here.
        transactVoid(8, newRequestParcel());
    }

    @Override
    public final void onSaveState() throws RemoteException {
        transactVoid(102, newRequestParcel());
    }

    @Override
    public final void setOnCameraMoveStartedListener(MapLoadedCallback listener) throws RemoteException {
        Parcel proxy = newRequestParcel();
        ParcelHelper.writeStrongInterface(proxy, listener);
        
        // Code 42 takes a MapLoadedCallback and, like the other single-listener setters, reads
        // nothing back.
        transactVoid(42, proxy);
    }

    @Override
    public final void setOnIndoorStateChangeListener(MapLongClickListener listener) throws RemoteException {
        Parcel proxy = newRequestParcel();
        ParcelHelper.writeStrongInterface(proxy, listener);
        
        // Code 29 belongs to setOnIndoorStateChangeListener, while setOnIndoorStateListener uses
        // 31 with a different listener type; the two are separate registrations.
        transactVoid(29, proxy);
    }

    @Override
    public final PolygonDelegate getTileOverlayDelegate(PolygonOptions marker) throws RemoteException {
        Parcel data = newRequestParcel();
        ParcelHelper.writeParcelable(data, marker);
        // Code 10 sends PolygonOptions, and the reply binder goes through
        // PolygonDelegateStub.asInterface.
        Parcel remoteResult = transactForResult(10, data);
        PolygonDelegate localResult = PolygonDelegateStub.asInterface(remoteResult.readStrongBinder());
        remoteResult.recycle();

        return localResult;
    }

    @Override
    public final void setOnMapClickedListener(VoidCallback callback) throws RemoteException {
        Parcel proxy = newRequestParcel();
        ParcelHelper.writeStrongInterface(proxy, callback);
        
        transactVoid(98, proxy);
    }

    @Override
    public final void onMapReady() throws RemoteException {
        transactVoid(82, newRequestParcel());
    }

    @Override
    public final boolean isCompassEnabled() throws RemoteException {
        Parcel data = newRequestParcel();
        Parcel remoteResult = transactForResult(21, data);
        boolean localResult = ParcelHelper.readBoolean(remoteResult);
        remoteResult.recycle();

        return localResult;
    }

    @Override
    public final MarkerDelegate2 getGroundOverlayDelegate(MarkerOptions overlay) throws RemoteException {
        Parcel data = newRequestParcel();
        ParcelHelper.writeParcelable(data, overlay);
        // Code 13 closes the 9 to 13 run of options-for-binder calls, here sending MarkerOptions.
        Parcel remoteResult = transactForResult(13, data);
        // A MarkerOptions request under code 13 gets its reply through TileOverlayDelegateStub.
        MarkerDelegate2 localResult = TileOverlayDelegateStub.asInterface(remoteResult.readStrongBinder());
        remoteResult.recycle();

        return localResult;
    }

    @Override
    public final void setOnPoiDrawListener(OnSnapshotListener listener) throws RemoteException {
        Parcel proxy = newRequestParcel();
        ParcelHelper.writeStrongInterface(proxy, listener);
        
        transactVoid(86, proxy);
    }

    @Override
    public final void setMapStyle(String style) throws RemoteException {
        Parcel proxy = newRequestParcel();
        // A null style string is written as a null string, not skipped.
        proxy.writeString(style);
        
        // Code 61 is a void call, so this method does not report whether the style was accepted.
        transactVoid(61, proxy);
    }
}
