/*
 * Binder-capable interface to one map instance. It groups lifecycle calls, property getters and
 * setters, listener registration, and getters that turn a spec object from app.model into a
 * delegate from app.maps.delegate. Every method declares RemoteException, so callers must handle a
 * binder failure on each call. Listener parameters use the callback interfaces of this package.
 */
package app.maps.remote;

import android.location.Location;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import app.maps.delegate.CircleDelegate;
import app.maps.delegate.FeatureLayerDelegate;
import app.maps.delegate.GroundOverlayDelegate;
import app.maps.delegate.IndoorBuildingDelegate;
import app.maps.delegate.MarkerDelegate;
import app.maps.delegate.MarkerDelegate2;
import app.maps.delegate.PolygonDelegate;
import app.maps.delegate.PolylineDelegate;
import app.maps.delegate.Toggleable;

import app.model.CircleSpec;
import app.model.FeatureLayerSpec;
import app.model.GroundOverlaySpec;
import app.model.LocationSourceSpec;
import app.model.MarkerOptions2;
import app.model.MarkerSpec;
import app.model.PolygonSpec;
import app.model.PolylineSpec;

import com.google.android.gms.dynamic.ObjectWrapper;

import androidx.annotation.NonNull;
import app.qualifier.MaybeNull;

public interface GoogleMapDelegate extends IInterface {

    @NonNull
    Location getMyLocation() throws RemoteException;

    void setOnCameraIdleListener(@MaybeNull MyLocationButtonClickListener myLocationButtonClickListener) throws RemoteException;

    void setOnCameraChangeListener(@MaybeNull ActivatableDelegate activatableDelegate) throws RemoteException;

    /**
     * Takes a MapReadyCallback with no nullability annotation, as do setInfoWindowAdapter and
     * setOnMapCapabilitiesChangedListener.
     */
    void setOnMarkerClickListener(MapReadyCallback mapReadyCallback) throws RemoteException;

    void setInfoWindowAdapter(SnapshotReadyCallback snapshotReadyCallback) throws RemoteException;

    /**
     * Each spec-taking getter pairs an app.model input with an app.maps.delegate result:
     * MarkerOptions2 to MarkerDelegate here, and further down PolylineSpec, CircleSpec,
     * FeatureLayerSpec, GroundOverlaySpec, PolygonSpec and MarkerSpec to their own delegate types.
     */
    MarkerDelegate getInfoWindowDelegate(MarkerOptions2 markerOptions2) throws RemoteException;

    void setCompassEnabled(boolean z) throws RemoteException;

    void setPadding(int i, int i2, int i3, int i4) throws RemoteException;

    @NonNull
    UiSettingsDelegate getUiSettings() throws RemoteException;

    /**
     * The min and max zoom preferences are set here and by setMaxZoomPreference; getMinZoomLevel
     * and getMaxZoomLevel read levels and take no argument.
     */
    void setMinZoomPreference(float f) throws RemoteException;

    void setOnInfoWindowClickListener(@NonNull ObjectWrapper objectWrapper) throws RemoteException;

    void setOnMapClickListener(@MaybeNull MapClickListener2 mapClickListener2) throws RemoteException;

    void setOnMapLongClickListener(@MaybeNull MapLongClickListener2 mapLongClickListener2) throws RemoteException;

    PolylineDelegate getMarkerInfo(PolylineSpec polylineSpec) throws RemoteException;

    /**
     * The ObjectWrapper second argument is nullable; the first callback argument carries no
     * annotation.
     */
    void setOnMarkerDragListener(SnapshotReadyCallback snapshotReadyCallback, @MaybeNull ObjectWrapper objectWrapper) throws RemoteException;

    boolean isMyLocationEnabled() throws RemoteException;

    void setOnCameraMoveCanceledListener(@MaybeNull MapClickListener mapClickListener) throws RemoteException;

    float getMaxZoomLevel() throws RemoteException;

    void setTrafficEnabled(boolean z) throws RemoteException;

    @NonNull
    CameraPosition getCameraPosition() throws RemoteException;

    void onStart() throws RemoteException;

    void setOnMapLoadedCallback(@MaybeNull MarkerClickListener markerClickListener) throws RemoteException;

    /**
     * Pairs with getCameraBundle and setCameraBundleSnapshot; all three take a non-null Bundle and
     * return nothing.
     */
    void setCameraBundle(@NonNull Bundle bundle) throws RemoteException;

    /**
     * Takes a wrapped object, an int and a nullable InfoWindowCallback; setLocationSourceCallback
     * below takes the same callback type without the int.
     */
    void setInfoWindowCallback(ObjectWrapper objectWrapper, int i, @MaybeNull InfoWindowCallback infoWindowCallback) throws RemoteException;

    boolean isIndoorEnabled() throws RemoteException;

    /**
     * Returns void; the non-null Bundle argument is the only value this call exchanges.
     */
    void getCameraBundle(@NonNull Bundle bundle) throws RemoteException;

    void setOnMyLocationChangeListener(@MaybeNull MarkerDragListener2 markerDragListener2) throws RemoteException;

    CircleDelegate getCircleDelegate(CircleSpec circleSpec) throws RemoteException;

    void setOnCircleClickListener(@MaybeNull CircleClickListener2 circleClickListener2) throws RemoteException;

    /**
     * The map type is a plain int, which getMapType reads back.
     */
    void setMapType(int i) throws RemoteException;

    float getMinZoomLevel() throws RemoteException;

    void setBuildingsEnabled(boolean z) throws RemoteException;

    boolean isBuildingsEnabled() throws RemoteException;

    void setOnGroundOverlayClickListener(@NonNull ObjectWrapper objectWrapper) throws RemoteException;

    void setMaxZoomPreference(float f) throws RemoteException;

    void setOnPoiClickListener(@MaybeNull CameraMoveStartedListener cameraMoveStartedListener) throws RemoteException;

    void setOnIndoorStateListener(@MaybeNull MarkerDragListener markerDragListener) throws RemoteException;

    void setOnMapCapabilitiesChangedListener(MapCapabilitiesChangedListener mapCapabilitiesChangedListener) throws RemoteException;

    int getMapType() throws RemoteException;

    void clear() throws RemoteException;

    void setLatLngBoundsForCameraTarget(@MaybeNull LatLngBounds latLngBounds) throws RemoteException;

    boolean isTrafficEnabled() throws RemoteException;

    FeatureLayerDelegate getPolygonDelegate(FeatureLayerSpec featureLayerSpec) throws RemoteException;

    void setOnPolygonClickListener(@MaybeNull CameraChangeListener cameraChangeListener) throws RemoteException;

    /**
     * Unlike the compass, traffic, buildings and my-location setters, which return void, this
     * returns a boolean, as setLocationSource also does.
     */
    boolean setIndoorEnabled(boolean z) throws RemoteException;

    void setMyLocationEnabled(boolean z) throws RemoteException;

    boolean setLocationSource(@MaybeNull LocationSourceSpec locationSourceSpec) throws RemoteException;

    void setOnInfoWindowCloseListener(@MaybeNull PolygonClickListener polygonClickListener) throws RemoteException;

    GroundOverlayDelegate getMarkerDelegate(GroundOverlaySpec groundOverlaySpec) throws RemoteException;

    void setOnPolylineClickListener(@MaybeNull CircleClickListener circleClickListener) throws RemoteException;

    void setOnStreetViewPanoramaChangeListener(@MaybeNull CameraMoveListener cameraMoveListener) throws RemoteException;

    void setOnMarkerInfoListener(@MaybeNull InfoWindowAdapter infoWindowAdapter) throws RemoteException;

    /**
     * Returns an IndoorBuildingDelegate; the ProjectionDelegate comes from getProjection further
     * down and is marked non-null.
     */
    IndoorBuildingDelegate getProjectionDelegate() throws RemoteException;

    /**
     * Takes the same MapCapabilitiesChangedListener type as setOnMapCapabilitiesChangedListener,
     * and neither has a nullability annotation.
     */
    void setOnMapCapabilitiesListener(MapCapabilitiesChangedListener mapCapabilitiesChangedListener) throws RemoteException;

    void setOnMarkerDrawListener(@MaybeNull OnMarkerDrawListener onMarkerDrawListener) throws RemoteException;

    void setOnPolygonCallback(@MaybeNull PolylineCallback polylineCallback) throws RemoteException;

    void setOnPolylineCallback(@MaybeNull PolylineClickListener polylineClickListener) throws RemoteException;

    void setOnTileOverlayCallback(@MaybeNull CameraIdleListener cameraIdleListener) throws RemoteException;

    void setCameraBundleSnapshot(@NonNull Bundle bundle) throws RemoteException;

    @NonNull
    ProjectionDelegate getProjection() throws RemoteException;

    void setOnObjectCallback(@MaybeNull ObjectCallback objectCallback) throws RemoteException;

    Toggleable getLocationSource() throws RemoteException;

    void setLocationSourceCallback(ObjectWrapper objectWrapper, @MaybeNull InfoWindowCallback infoWindowCallback) throws RemoteException;

    /**
     * The lifecycle calls here and below, along with onStart and onMapReady above, take no
     * arguments, unlike the Bundle-taking lifecycle calls of MapFragmentDelegate and
     * MapViewDelegate.
     */
    void onStop() throws RemoteException;

    void onCreate() throws RemoteException;

    void onSaveState() throws RemoteException;

    void setOnCameraMoveStartedListener(@MaybeNull MapLoadedCallback mapLoadedCallback) throws RemoteException;

    void setOnIndoorStateChangeListener(@MaybeNull MapLongClickListener mapLongClickListener) throws RemoteException;

    PolygonDelegate getTileOverlayDelegate(PolygonSpec polygonSpec) throws RemoteException;

    void setOnMapClickedListener(@MaybeNull VoidCallback voidCallback) throws RemoteException;

    void onMapReady() throws RemoteException;

    boolean isCompassEnabled() throws RemoteException;

    MarkerDelegate2 getGroundOverlayDelegate(MarkerSpec markerSpec) throws RemoteException;

    void setOnPoiDrawListener(@MaybeNull OnSnapshotListener onSnapshotListener) throws RemoteException;

    void setMapStyle(@MaybeNull String str) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;

}
