package app.ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import kf.r_2;
import kf.t_2;
import kf.u_2;
import kf.w_2;
import kf.z_2;

/**
 * Represents a native ad with its assets and actions.
 */
public abstract class NativeAd {

    /**
     * Callback with a success and an error outcome.
     */
    public interface Callback {
        /**
         * Called once the requested action has completed.
         */
        public void onSuccess();

        /**
         * The error string is not null.
         */
        public void onError(final @NonNull String error);
    }

    /**
     * Listener to be invoked when a native ad is loaded.
     */
    public interface Listener {
        /**
         * Called when a native ad is loaded.
         *
         * @param nativeAd that was loaded.
         */
        public void onNativeAdLoaded(@NonNull NativeAd nativeAd);
    }

    /**
     * Represents an image for native ads.
     */
    public static abstract class NativeAdImage {
        public NativeAdImage() {
        }

        /**
         * The int argument is ignored; it behaves like the no-argument constructor.
         */
        public NativeAdImage(int unused) {
        }

        /**
         * Returns a drawable.
         *
         * @return Drawable object contains image.
         */
        @Nullable
        public abstract Drawable getDrawable();

        /**
         * Returns an URI pointing to the image.
         *
         * @return Uri object for the image.
         */
        @Nullable
        public abstract Uri getUri();

        /**
         * Returns image scale.
         *
         * @return double value representing the image scale.
         */
        public abstract double getScale();

        /**
         * Returns image height, -1 by default.
         *
         * @return int value representing the image height.
         */
        public int getHeight() {
            // -1 means the height is unknown; subclasses override when they have a real size.
            return -1;
        }

        /**
         * Returns image width, -1 by default.
         *
         * @return int value representing the image width.
         */
        public int getWidth() {
            // -1 means the width is unknown, the same as height.
            return -1;
        }
    }

    /**
     * Represents a section of a native ad with images and text.
     */
    public static abstract class NativeAdSection {
        public NativeAdSection() {
        }

        /**
         * The int argument is ignored; it is equivalent to the default constructor.
         */
        public NativeAdSection(int unused) {
        }

        /**
         * The list is never null; a section without images returns an empty list.
         */
        @NonNull
        public abstract java.util.List<NativeAdImage> getImages();

        @NonNull
        public abstract CharSequence getText();
    }

    public NativeAd() {

    }

    /**
     * The int argument is unused and it behaves like the default constructor.
     */
    public NativeAd(int unused) {

    }

    /**
     * Returns whether the ad has video content.
     *
     * @return true if the ad has video content.
     */
    public abstract boolean hasVideoContent();

    /**
     * Returns the section of the native ad.
     *
     * @return the section, or null.
     */
    @Nullable
    public abstract NativeAdSection getSection();

    /**
     * Returns the main image.
     *
     * @return the image for the native ad.
     */
    @NonNull
    public abstract java.util.List<NativeAdImage> getImages();

    /**
     * Returns the main icon.
     *
     * @return the icon for the native ad.
     */
    @Nullable
    public abstract NativeAdImage getIcon();

    /**
     * Returns the main headline.
     *
     * @return the headline for the native ad.
     */
    @Nullable
    public abstract String getHeadline();

    /**
     * Returns the text of the call to action.
     *
     * @return the call to action text for the native ad.
     */
    @Nullable
    public abstract String getCallToAction();

    /**
     * Returns the main body.
     *
     * @return the body text for the native ad.
     */
    @Nullable
    public abstract String getBody();

    /**
     * Returns the main advertiser.
     *
     * @return the advertiser text for the native ad.
     */
    @Nullable
    public abstract String getAdvertiserName();

    /**
     * Returns the star rating.
     *
     * @return the star rating for the native ad.
     */
    @Nullable
    public abstract z_2 getStarRating();

    /**
     * Returns the price string.
     *
     * @return the price for the native ad.
     */
    @Nullable
    public abstract String getPrice();

    /**
     * Returns the numerical rating.
     *
     * @return the rating for the native ad, or null.
     */
    @Nullable
    public abstract Double getRating();

    /**
     * Returns the store.
     *
     * @return the store for the native ad.
     */
    @Nullable
    public abstract String getStore();

    /**
     * Returns the media content for the native ad.
     *
     * @return the media content for the native ad.
     */
    @Nullable
    public abstract r_2 getMediaContent();

    /**
     * Returns the attributions of the ad.
     *
     * @return the attributions.
     */
    @NonNull
    public abstract java.util.List<u_2> getAttributions();

    /**
     * Returns whether the ad has an overlay.
     *
     * @return true if the ad has an overlay.
     */
    @Deprecated
    public abstract boolean hasOverlay();

    /**
     * Returns the associated mediation data.
     *
     * @return the mediation data, or null.
     */
    @Nullable
    public abstract Object getMediationData();

    /**
     * Handles a click described by the given bundle.
     *
     * @param option the {@link Bundle} containing key-value pairs.
     *
     * @return whether the click was handled.
     */
    public abstract boolean overrideClickHandling(final @NonNull Bundle option);

    /**
     * Records a click on the native ad.
     */
    public abstract void recordClick();

    /**
     * Records an impression of the native ad.
     */
    @Deprecated
    public abstract void recordImpression();

    /**
     * Tracks the view of the native ad.
     */
    @Deprecated
    public abstract void trackView();

    /**
     * Destroys {@link NativeAd}.
     */
    public abstract void destroy();

    /**
     * Sets listener for handling ad events.
     *
     * @param listener the listener to be invoked.
     */
    public abstract void setAdListener(final @NonNull u_2 listener);

    /**
     * Sets the callback.
     *
     * @param callback the callback to be invoked.
     */
    public abstract void setCallback(final @NonNull Callback callback);

    /**
     * Set media view to render video ad.
     */
    public abstract void setVideoMediaView(final @Nullable w_2 view);

    /**
     * Set the extras.
     */
    public abstract void setExtras(final @NonNull Bundle extras);

    /**
     * Returns the extras
     */
    @NonNull
    public abstract Bundle getExtras();

    /**
     * Set the custom data.
     */
    public abstract void setCustomData(final @NonNull Bundle customData);

    /**
     * Set the video controller.
     */
    public abstract void setVideoController(final @NonNull t_2 videoController);
}
