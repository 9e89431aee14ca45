package app.model;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Defines the render and behaviour of a marker on the map. */
public class MarkerOptions extends OptionsBase {

    /**
     * Creates a new MarkerOptions object.
     */
    public MarkerOptions() {
    }

    /**
     * Applies the transparency coefficient.
     */
    @Override
    @NonNull
    public MarkerOptions setAlpha(float alpha) {
        // No range check is made here; the value is stored as given.
        this.alpha = alpha;
        return this;
    }

    /**
     * Sets the anchor of this marker to (u, v).
     */
    @Override
    @NonNull
    public MarkerOptions setAnchor(float anchorU, float anchorV) {
        // Both anchor coordinates are stored without range checks, replacing any earlier anchor.
        this.anchorU = anchorU;
        this.anchorV = anchorV;
        return this;
    }

    /**
     * Applies the given style to this marker.
     */
    @NonNull
    public MarkerOptions setStyle(@StyleKind int style) {
        // The style is written to collisionBehavior, so getStyle and this setter share one field.
        this.collisionBehavior = style;
        return this;
    }

    /**
     * Allowed values for the marker style.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface StyleKind {
        int KIND_0 = 0;
        int KIND_1 = 1;
        int KIND_2 = 2;
    }

    /**
     * Sets the content description for the marker.
     */
    @Override
    @NonNull
    public MarkerOptions setContentDescription(@Nullable String text) {
        this.contentDescription = text;
        return this;
    }

    /**
     * Sets whether this marker can be dragged.
     */
    @Override
    @NonNull
    public MarkerOptions setDraggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    /**
     * Enables "flat" rendering styles.
     */
    @Override
    @NonNull
    public MarkerOptions setFlat(boolean flat) {
        this.flat = flat;
        return this;
    }

    /**
     * Returns the configured kind for this marker.
     */
    public int getStyle() {
        // Reads back whatever setStyle stored, including values outside the StyleKind constants,
        // since none are rejected.
        return collisionBehavior;
    }

    /**
     * Returns the icon view for this Marker.
     */
    public @Nullable View getIconView2() {
        return iconView;
    }

    /**
     * Sets the Icon for this Marker.
     */
    @Override
    @NonNull
    public MarkerOptions setWrappedIconDescriptor(@Nullable HandleWrapper iconDescriptor) {
        // A null argument clears any previously set icon descriptor.
        this.wrappedIconDescriptor = iconDescriptor;
        return this;
    }

    /**
     * Sets the Icon view for this Marker.
     */
    @NonNull
    public MarkerOptions setIconView2(@Nullable View iconView) {
        // Goes through the inherited setter instead of assigning the field directly, so any logic
        // there runs.
        this.setIconView(iconView);
        return this;
    }

    /**
     * Sets the anchor of the info window for this marker.
     */
    @Override
    @NonNull
    public MarkerOptions setInfoWindowAnchor(float infoWindowAnchorU, float infoWindowAnchorV) {
        this.infoWindowAnchorU = infoWindowAnchorU;
        this.infoWindowAnchorV = infoWindowAnchorV;
        return this;
    }

    /**
     * Sets the position of the marker, specified in degrees.
     */
    @Override
    @NonNull
    public MarkerOptions setPosition(@NonNull LatLng position) {
        // Delegates to the parent so its handling of the position is kept; only the return type
        // narrows to allow chaining.
        super.setPosition(position);
        return this;
    }

    /**
     * Applies the rotation degree to the marker.
     */
    @Override
    @NonNull
    public MarkerOptions setRotation(float rotation) {
        // Stored as given; no normalisation to a degree range is done here.
        this.rotation = rotation;
        return this;
    }

    /**
     * Sets the snippet text for the marker.
     */
    @Override
    @NonNull
    public MarkerOptions setSnippet(@Nullable String snippet) {
        this.snippet = snippet;
        return this;
    }

    /**
     * Sets the title for the marker.
     */
    @Override
    @NonNull
    public MarkerOptions setTitle(@Nullable String title) {
        this.title = title;
        return this;
    }

    /**
     * Sets the visibility for the marker.
     */
    @Override
    @NonNull
    public MarkerOptions setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    /**
     * Applies the index of the current object in the Z order.
     */
    @Override
    @NonNull
    public MarkerOptions setZIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    /**
     * The int argument is ignored; the object starts as the no-argument one does.
     */
    public MarkerOptions(int i) {
    }
}
