package app.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kf.c0_2;

/**
 * Options for native ads, created with {@link AdOptionsBuilder}.
 *
 */
public final class AdOptions {
    /**
     * Information about which corner ad choices should be placed.
     */
    public @interface AdChoicesPlacement {}
    /**
     * The ad choices is placed in the top left corner.
     */
    public static final int PLACEMENT_TOP_LEFT = 0;
    /**
     * The ad choices is placed in the top right corner.
     */
    public static final int PLACEMENT_TOP_RIGHT = 1;
    /**
     * The ad choices is placed in the bottom right corner.
     */
    public static final int PLACEMENT_BOTTOM_RIGHT = 2;
    /**
     * The ad choices is placed in the bottom left corner.
     */
    public static final int PLACEMENT_BOTTOM_LEFT = 3;
    /**
     * Unspecified placement.
     */
    public static final int PLACEMENT_UNSPECIFIED = 4;

    /**
     * Information about the preferred aspect ratio of the ad media.
     */
    public @interface MediaAspectRatio {}

    /**
     * Any aspect ratio.
     */
    public static final int ASPECT_RATIO_ANY = 0;
    /**
     * landscape orientation.
     */
    public static final int ASPECT_RATIO_LANDSCAPE = 1;
    /**
     * portrait orientation.
     */
    public static final int ASPECT_RATIO_PORTRAIT = 2;
    /**
     * square orientation.
     */
    public static final int ASPECT_RATIO_SQUARE = 3;

    // Options flags
    public static final int FLAG_START_MUTED = 1;
    /**
     * Enable ad click to expand.
     */
    public static final int FLAG_CLICK_TO_EXPAND = 2;
    /**
     * Flags are distinct powers of two so several can be combined with bitwise OR, e.g. 1 | 8 = 9
     * means start muted and request multiple images.
     */
    public static final int FLAG_CUSTOM_CONTROLS = 4;
    public static final int FLAG_REQUEST_MULTIPLE_IMAGES = 8;

    /**
     * Information about the top level image orientation that the app prefers.
     *
     * @see #getImageOrientation
     */
    public @interface ImageOrientation {}

    /**
     * All fields are final and copied from the builder, so later builder changes do not affect an
     * existing AdOptions.
     */
    public final boolean startMuted;
    public final boolean requestMultipleImages;
    public final int adChoicesPlacement;
    public final int mediaAspectRatio;
    /**
     * Null unless setVideoOptions was called on the builder.
     */
    public final c0_2 videoOptions;
    public final boolean returnUrlsForImageAssets;
    public final int imageOrientation;
    public final boolean customControlsRequested;
    public final int videoScale;

    /**
     * The parcelValues argument is not read; build() passes null for it.
     */
    public AdOptions(final AdOptionsBuilder builder, final ParcelValues parcelValues) {
        startMuted = AdOptionsBuilder.isStartMuted(builder);
        mediaAspectRatio = AdOptionsBuilder.getMediaAspectRatio(builder);
        requestMultipleImages = AdOptionsBuilder.shouldRequestMultipleImages(builder);
        adChoicesPlacement = AdOptionsBuilder.getAdChoicesPlacement(builder);
        videoOptions = AdOptionsBuilder.getVideoOptions(builder);
        customControlsRequested = AdOptionsBuilder.isCustomControlsRequested(builder);
        returnUrlsForImageAssets = AdOptionsBuilder.isReturnUrlsForImageAssets(builder);
        imageOrientation = AdOptionsBuilder.getImageOrientation(builder);
        videoScale = AdOptionsBuilder.getVideoScale(builder);
    }

    /**
     * A builder class for creating {@link AdOptions}.
     */
    public static final class AdOptionsBuilder {
        public static int getAdChoicesPlacement(final AdOptionsBuilder builder) {
            return builder.adChoicesPlacement;
        }

        public static int getImageOrientation(final AdOptionsBuilder builder) {
            return builder.imageOrientation;
        }

        public static int getMediaAspectRatio(final AdOptionsBuilder builder) {
            return builder.mediaAspectRatio;
        }

        public static c0_2 getVideoOptions(final AdOptionsBuilder builder) {
            return builder.videoOptions;
        }

        public static boolean isReturnUrlsForImageAssets(final AdOptionsBuilder builder) {
            return builder.returnUrlsForImageAssets;
        }

        public static boolean shouldRequestMultipleImages(final AdOptionsBuilder builder) {
            return builder.requestMultipleImages;
        }

        public static boolean isStartMuted(final AdOptionsBuilder builder) {
            return builder.startMuted;
        }

        public static boolean isCustomControlsRequested(final AdOptionsBuilder builder) {
            return builder.customControlsRequested;
        }

        public static int getVideoScale(final AdOptionsBuilder builder) {
            return builder.videoScale;
        }

        // Default values.
        public boolean startMuted = false;
        /**
         * Defaults give an unmuted video, any aspect ratio, one image and AdChoices at the top
         * right.
         */
        public int mediaAspectRatio = ASPECT_RATIO_ANY;
        public boolean requestMultipleImages = false;
        /**
         * The default is top right (1), not PLACEMENT_UNSPECIFIED (4).
         */
        public int adChoicesPlacement = PLACEMENT_TOP_RIGHT;
        public boolean customControlsRequested = false;
        public boolean returnUrlsForImageAssets = false;
        /**
         * Zero is the default orientation that getImageOrientation returns when it is never set.
         */
        public int imageOrientation = 0;
        /**
         * Scale defaults to 1 rather than 0.
         */
        public int videoScale = 1;
        /**
         * There is no default; this stays null unless it is set.
         */
        public c0_2 videoOptions;

        /**
         *  An empty constructor for the builder. Some options are optional.
         */
        public AdOptionsBuilder() {
        }

        /**
         * Set the video scale. The default value is 1.
         *
         */
        @NonNull
        public final AdOptionsBuilder setVideoScale(final int videoScale) {
            // The value is stored as given; there is no range check.
            this.videoScale = videoScale;
            return this;
        }

        /**
         * Set whether custom controls are requested.
         *
         */
        @NonNull
        public AdOptionsBuilder setCustomControlsRequested(final boolean customControlsRequested) {
            this.customControlsRequested = customControlsRequested;
            return this;
        }

        /**
         * Set whether multiple images are requested.
         *
         * Only a single image is requested by default.
         *
         */
        @NonNull
        public AdOptionsBuilder setRequestMultipleImages(final boolean requestMultipleImages) {
            this.requestMultipleImages = requestMultipleImages;
            return this;
        }

        /**
         * Set whether videos start muted.
         *
         * Videos are started unmuted by default.
         *
         */
        @NonNull
        public AdOptionsBuilder setStartMuted(final boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        /**
         * Set the media aspect ratio for ad components.
         *
         * The default value is {@link #ASPECT_RATIO_ANY}.
         *
         */
        @NonNull
        public AdOptionsBuilder setMediaAspectRatio(
                final @AdOptions.MediaAspectRatio int mediaAspectRatio) {
            // Any int is accepted; only 0 through 3 match the aspect ratio constants.
            this.mediaAspectRatio = mediaAspectRatio;
            return this;
        }

        /**
         * Set the preferred placement of the AdChoices icon.
         *
         * The default value is {@link #PLACEMENT_TOP_RIGHT}.
         *
         */
        @NonNull
        public AdOptionsBuilder setAdChoicesPlacement(
                final @AdOptions.AdChoicesPlacement int adChoicesPlacement) {
            // Any int is accepted; the named placements are 0 through 4.
            this.adChoicesPlacement = adChoicesPlacement;
            return this;
        }

        /**
         * Set options for videos included in native ads.
         *
         */
        @NonNull
        public AdOptionsBuilder setVideoOptions(final @NonNull c0_2 videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        /**
         * Set the preferred top-level image orientation for images in the ad.
         *
         * The default value is 0.
         *
         * @param imageOrientation desired top-level image orientation
         * @param returnUrlsForImageAssets whether image assets are returned as URLs
         *
         */
        @NonNull
        public AdOptionsBuilder setImageOrientation(
                final @ImageOrientation int imageOrientation, final boolean returnUrlsForImageAssets) {
            // Both values are set together, so calling this again overwrites the URL choice as
            // well.
            this.returnUrlsForImageAssets = returnUrlsForImageAssets;
            this.imageOrientation = imageOrientation;
            return this;
        }

        /**
         * Builds the {@link AdOptions} object.
         *
         * @return The constructed {@link AdOptions} object.
         */
        @NonNull
        public AdOptions build() {
            // Each call makes a new snapshot, so one builder can produce several independent
            // AdOptions.
            return new AdOptions(this, null);
        }
    }

    /**
     * Returns whether videos start muted.
     *
     */
    public boolean isStartMuted() {
        return startMuted;
    }

    /**
     * Returns the requested media aspect ratio of ad components.
     *
     * @see AdOptionsBuilder#setMediaAspectRatio
     *
     */
    public int getMediaAspectRatio() {
        return mediaAspectRatio;
    }

    /**
     * Returns whether multiple images are requested.
     *
     */
    public boolean shouldRequestMultipleImages() {
        return requestMultipleImages;
    }

    /**
     * Returns the AdChoices placement.
     *
     * @see AdOptionsBuilder#setAdChoicesPlacement
     *
     */
    public int getAdChoicesPlacement() {
        return adChoicesPlacement;
    }

    /**
     * Returns the video options for ad components.
     *
     */
    @Nullable
    public c0_2 getVideoOptions() {
        // May be null when the builder never received video options.
        return videoOptions;
    }

    /**
     * Returns the top-level image orientation that the app prefers for images in the ad.
     *
     * @see AdOptionsBuilder#setImageOrientation
     *
     */
    public final int getImageOrientation() {
        return imageOrientation;
    }

    /**
     * Returns whether image assets are returned as URLs.
     *
     * @see AdOptionsBuilder#setImageOrientation
     */
    public final boolean isReturnUrlsForImageAssets() {
        return returnUrlsForImageAssets;
    }

    /**
     * Returns whether custom controls are requested.
     */
    public final boolean isCustomControlsRequested() {
        return customControlsRequested;
    }

    public final int getVideoScale() {
        // It is 1 unless setVideoScale changed it.
        return videoScale;
    }
}
