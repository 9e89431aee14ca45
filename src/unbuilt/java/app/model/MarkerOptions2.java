package app.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.dynamic.ObjectWrapper;
import wrapper.ObjectWrapperFactory;

/**
 * Parcelled with safe-parcel ids 2 to 21; id 1 is reserved and id 16 is never written, so neither
 * may be given to a new field.
 */
@SafeParcelable.CreatorAnnotation(creator = "MarkerOptionsCreator")
@SafeParcelable.ReservedAnnotation(1)
public class MarkerOptions2 extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<MarkerOptions2> CREATOR = new MarkerOptionsCreator(0);
    @SafeParcelable.GetterAnnotation(getter = "isDraggable", id = 8)
    public boolean draggable;
    @SafeParcelable.GetterAnnotation(getter = "isFlat", id = 10)
    public boolean flat = false;
    @SafeParcelable.GetterAnnotation(defaultValue = "1.0f", getter = "getAlpha", id = 14)
    public float alpha = 1.0f;
    @SafeParcelable.GetterAnnotation(getter = "getAltitudeInternal", id = 21)
    public float altitude;
    @SafeParcelable.GetterAnnotation(getter = "getAnchorU", id = 6)
    public float anchorU = 0.5f;
    @SafeParcelable.GetterAnnotation(getter = "getAnchorV", id = 7)
    public float anchorV = 1.0f;
    /**
     * Holds a MarkerStyle.StyleKind value and defaults to 0.
     */
    @SafeParcelable.GetterAnnotation(getter = "getCollisionBehaviorInternal", id = 17)
    @MarkerStyle.StyleKind
    public int collisionBehavior = 0;
    @Nullable
    @SafeParcelable.GetterAnnotation(getter = "getContentDescription", id = 20)
    public String contentDescription;
    @SafeParcelable.GetterAnnotation(defaultValue = "0.5f", getter = "getInfoWindowAnchorU", id = 12)
    public float infoWindowAnchorU = 0.5f;
    @SafeParcelable.GetterAnnotation(getter = "getInfoWindowAnchorV", id = 13)
    public float infoWindowAnchorV = 0.0f;
    @SafeParcelable.GetterAnnotation(getter = "getMarkerType", id = 19)
    public int markerType;
    @SafeParcelable.GetterAnnotation(getter = "getPosition", id = 2)
    public LatLng position;
    @SafeParcelable.GetterAnnotation(getter = "getRotation", id = 11)
    public float rotation = 0.0f;
    @Nullable
    @SafeParcelable.GetterAnnotation(getter = "getSnippet", id = 4)
    public String snippet;
    @Nullable
    @SafeParcelable.GetterAnnotation(getter = "getTitle", id = 3)
    public String title;
    @SafeParcelable.GetterAnnotation(getter = "isVisible", id = 9)
    public boolean visible = true;
    /**
     * Travels across the parcel as a binder wrapping the View, not as the View itself.
     */
    @Nullable
    @SafeParcelable.GetterAnnotation(getter = "getIconViewBinder", id = 18, type = "android.os.IBinder")
    public View iconView;
    @Nullable
    @SafeParcelable.GetterAnnotation(getter = "getWrappedIconDescriptorImplBinder", id = 5, type = "android.os.IBinder")
    public HandleWrapper wrappedIconDescriptor;
    @SafeParcelable.GetterAnnotation(getter = "getZIndex", id = 15)
    public float zIndex;

    /**
     * Creates a new MarkerOptions2 object with default values.
     */
    public MarkerOptions2() {
        super(0);
    }

    /**
     * Parcel constructor; each argument's id has to match the id that writeToParcel writes for the
     * same value.
     */
    @SafeParcelable.ConstructorAnnotation
    public MarkerOptions2(@SafeParcelable.IdAnnotation(id = 2) LatLng position, @SafeParcelable.IdAnnotation(id = 3) String title, @SafeParcelable.IdAnnotation(id = 4) String snippet, @SafeParcelable.IdAnnotation(id = 5) @Nullable IBinder iconDescriptorBinder, @SafeParcelable.IdAnnotation(id = 6) float anchorU, @SafeParcelable.IdAnnotation(id = 7) float anchorV, @SafeParcelable.IdAnnotation(id = 8) boolean draggable, @SafeParcelable.IdAnnotation(id = 9) boolean visible, @SafeParcelable.IdAnnotation(id = 10) boolean flat, @SafeParcelable.IdAnnotation(id = 11) float rotation, @SafeParcelable.IdAnnotation(id = 12) float infoWindowAnchorU, @SafeParcelable.IdAnnotation(id = 13) float infoWindowAnchorV, @SafeParcelable.IdAnnotation(id = 14) float alpha, @SafeParcelable.IdAnnotation(id = 15) float zIndex, @SafeParcelable.IdAnnotation(id = 17) int collisionBehavior, @SafeParcelable.IdAnnotation(id = 18) IBinder iconViewBinder, @SafeParcelable.IdAnnotation(id = 19) int markerType, @SafeParcelable.IdAnnotation(id = 20) String contentDescription, @SafeParcelable.IdAnnotation(id = 21) float altitude) {
        super(0);
        this.position = position;
        this.title = title;
        this.snippet = snippet;
        View view = null;
        // A null binder leaves the descriptor null instead of wrapping nothing.
        if (iconDescriptorBinder == null) {
            this.wrappedIconDescriptor = null;
        } else {
            this.wrappedIconDescriptor = new HandleWrapper(ObjectWrapper.Stub.asInterface(iconDescriptorBinder));
        }
        this.anchorU = anchorU;
        this.anchorV = anchorV;
        this.draggable = draggable;
        this.visible = visible;
        this.flat = flat;
        this.rotation = rotation;
        this.infoWindowAnchorU = infoWindowAnchorU;
        this.infoWindowAnchorV = infoWindowAnchorV;
        this.alpha = alpha;
        this.zIndex = zIndex;
        this.markerType = markerType;
        this.collisionBehavior = collisionBehavior;
        // A null icon binder gives a null wrapper, which leaves iconView null.
        ObjectWrapper iconWrapper = ObjectWrapper.Stub.asInterface(iconViewBinder);
        this.iconView = iconWrapper != null ? (View) ObjectWrapperFactory.unwrap(iconWrapper) : view;
        this.contentDescription = contentDescription;
        this.altitude = altitude;
    }

    /**
     * Returns a boolean indicating whether the marker is draggable.
     */
    public boolean isDraggable() {
        return this.draggable;
    }

    /**
     * Returns a boolean indicating whether the marker lies flat on the map.
     */
    public boolean isFlat() {
        return this.flat;
    }

    /**
     * Returns the alpha (transparency) value of this marker.
     */
    public float getAlpha() {
        return this.alpha;
    }

    /**
     * Returns the x-axis value of the marker anchor point.
     */
    public float getAnchorU() {
        return this.anchorU;
    }

    /**
     * Returns the title of the marker.
     */
    @Nullable
    public String getTitle() {
        return this.title;
    }

    /**
     * Returns the y-axis value of the marker anchor point.
     */
    public float getAnchorV() {
        return this.anchorV;
    }

    /**
     * Returns a boolean indicating the visibility of the marker.
     */
    public boolean isVisible() {
        return this.visible;
    }

    /**
     * Sets the marker position. The position is specified in terms of latitude and longitude.
     *
     * @return this {@link MarkerOptions2} object to allow method call chaining.
     */
    @NonNull
    public MarkerOptions2 setPosition(@NonNull LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
        return this;
    }

    /**
     * Sets the alpha (transparency) of the marker.
     * <p>
     * {@code 1.0f} is the default value.
     *
     * @return this {@link MarkerOptions2} object to allow method call chaining.
     */
    @NonNull
    public MarkerOptions2 setAlpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    /**
     * Returns the wrapped icon descriptor of the marker, or null if none is set.
     */
    @Nullable
    public HandleWrapper getWrappedIconDescriptor() {
        return this.wrappedIconDescriptor;
    }

    /**
     * Sets the rotation of the marker.
     *
     * @return this {@link MarkerOptions2} object to allow method call chaining.
     */
    @NonNull
    public MarkerOptions2 setRotation(float rotation) {
        this.rotation = rotation;
        return this;
    }

    /**
     * Sets the anchor of the marker.
     * <p>
     * The default value is {@code (0.5f, 1.0f)}.
     *
     * @return this {@link MarkerOptions2} object to allow method call chaining.
     */
    @NonNull
    public MarkerOptions2 setAnchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    /**
     * Sets the snippet of the marker.
     *
     * @return this {@link MarkerOptions2} object to allow method call chaining.
     */
    @NonNull
    public MarkerOptions2 setSnippet(@Nullable String snippet) {
        this.snippet = snippet;
        return this;
    }

    /**
     * Sets the content description of the marker.
     *
     * @return this {@link MarkerOptions2} object to allow method call chaining.
     */
    @NonNull
    public MarkerOptions2 setContentDescription(@Nullable String contentDescription) {
        this.contentDescription = contentDescription;
        return this;
    }

    /**
     * Returns the x-axis value of the info window anchor point.
     */
    public float getInfoWindowAnchorU() {
        return this.infoWindowAnchorU;
    }

    /**
     * Sets the title of the marker.
     *
     * @return this {@link MarkerOptions2} object to allow method call chaining.
     */
    @NonNull
    public MarkerOptions2 setTitle(@Nullable String title) {
        this.title = title;
        return this;
    }

    /**
     * Returns the index or stacking order, of the marker on the map.
     * The default stacking order is 0.0f.
     */
    public float getZIndex() {
        return this.zIndex;
    }

    /**
     * Sets the visibility of the marker.
     * <p>
     * All markers default to being visible.
     *
     * @return this {@link MarkerOptions2} object to allow method call chaining.
     */
    @NonNull
    public MarkerOptions2 setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    /**
     * Sets the wrapped icon descriptor for the marker.
     *
     * @return this {@link MarkerOptions2} object to allow method call chaining.
     */
    @NonNull
    public MarkerOptions2 setWrappedIconDescriptor(@Nullable HandleWrapper iconDescriptor) {
        this.wrappedIconDescriptor = iconDescriptor;
        return this;
    }

    /**
     * Sets the zIndex of the marker.
     * <p>
     * The default value is {@code 0} (zero).
     *
     * @return this {@link MarkerOptions2} object to allow method call chaining.
     */
    @NonNull
    public MarkerOptions2 setZIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    /**
     * Returns the collision behavior for this marker.
     */
    public final int getCollisionBehavior() {
        return this.collisionBehavior;
    }

    /**
     * Returns the marker type.
     */
    public final int getMarkerType() {
        return this.markerType;
    }

    /**
     * Returns the y-axis value of the info window anchor point.
     */
    public float getInfoWindowAnchorV() {
        return this.infoWindowAnchorV;
    }

    /**
     * Returns the view of the icon for this marker.
     */
    @Nullable
    public final View getIconView() {
        return this.iconView;
    }

    /**
     * Sets the collision behavior for this marker.
     */
    @NonNull
    public final MarkerOptions2 setCollisionBehavior(@MarkerStyle.StyleKind int collisionBehavior) {
        this.collisionBehavior = collisionBehavior;
        return this;
    }

    /**
     * Sets the marker icon's view.
     */
    @NonNull
    public final MarkerOptions2 setIconView(@Nullable View view) {
        this.iconView = view;
        return this;
    }

    /**
     * Sets the marker type to 1; the argument is not used.
     */
    @NonNull
    public final MarkerOptions2 setMarkerType(int i) {
        this.markerType = 1;
        return this;
    }

    /**
     * Sets whether or not the marker is draggable. By default, markers are not draggable.
     *
     * @return this {@link MarkerOptions2} object to allow method call chaining.
     */
    @NonNull
    public MarkerOptions2 setDraggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    /**
     * Sets whether or not the marker is flat on the map. By default, markers are not flat.
     *
     * @return this {@link MarkerOptions2} object to allow method call chaining.
     */
    @NonNull
    public MarkerOptions2 setFlat(boolean flat) {
        this.flat = flat;
        return this;
    }

    /**
     * Returns the location as a latitude/longitude pair.
     */
    @NonNull
    public LatLng getPosition() {
        return this.position;
    }

    /**
     * Returns the rotation of the marker.
     */
    public float getRotation() {
        return this.rotation;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        // The writes between begin and finish are framed by a length header, so readers can skip
        // the whole object or any single field.
        int f0 = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeParcelable(parcel, 2, getPosition(), i, false);
        SafeParcelWriter.writeString(parcel, 3, getTitle(), false);
        SafeParcelWriter.writeString(parcel, 4, getSnippet(), false);
        HandleWrapper handleWrapper = this.wrappedIconDescriptor;
        // A null descriptor is written as a null binder, which the parcel constructor reads back
        // as null.
        SafeParcelWriter.writeIBinder(parcel, 5, handleWrapper == null ? null : handleWrapper.target.asBinder(), false);
        SafeParcelWriter.writeFloat(parcel, 6, getAnchorU());
        SafeParcelWriter.writeFloat(parcel, 7, getAnchorV());
        SafeParcelWriter.writeBoolean(parcel, 8, isDraggable());
        SafeParcelWriter.writeBoolean(parcel, 9, isVisible());
        SafeParcelWriter.writeBoolean(parcel, 10, isFlat());
        SafeParcelWriter.writeFloat(parcel, 11, getRotation());
        SafeParcelWriter.writeFloat(parcel, 12, getInfoWindowAnchorU());
        SafeParcelWriter.writeFloat(parcel, 13, getInfoWindowAnchorV());
        SafeParcelWriter.writeFloat(parcel, 14, getAlpha());
        SafeParcelWriter.writeFloat(parcel, 15, getZIndex());
        // Collision behavior, marker type, content description and altitude are written from their
        // fields, not through getters.
        SafeParcelWriter.writeInt(parcel, 17, this.collisionBehavior);
        // The icon view is always wrapped, even when it is null; a reader that unwraps it gets
        // null back.
        SafeParcelWriter.writeIBinder(parcel, 18, ObjectWrapperFactory.wrap(this.iconView).asBinder(), false);
        SafeParcelWriter.writeInt(parcel, 19, this.markerType);
        SafeParcelWriter.writeString(parcel, 20, this.contentDescription, false);
        SafeParcelWriter.writeFloat(parcel, 21, this.altitude);
        SafeParcelWriter.finishObjectHeader(parcel, f0);
    }

    /**
     * Returns the snippet of this marker.
     * <p>
     * See {@link MarkerOptions2#setSnippet(String)}.
     */
    @Nullable
    public String getSnippet() {
        return this.snippet;
    }

    /**
     * Sets the anchor of the info window.
     * <p>
     * The default value is {@code (0.5f, 0.0f)}.
     *
     * @return this {@link MarkerOptions2} object to allow method call chaining.
     */
    @NonNull
    public MarkerOptions2 setInfoWindowAnchor(float infoWindowAnchorU, float infoWindowAnchorV) {
        this.infoWindowAnchorU = infoWindowAnchorU;
        this.infoWindowAnchorV = infoWindowAnchorV;
        return this;
    }
}
