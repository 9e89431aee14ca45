/*
 * Immutable set of native ad request options produced by Builder. Builder fields start at
 * defaults, and each setter stores its argument without checking it and returns the builder for
 * chaining. build passes the builder to the constructor, which copies all seven values into final
 * fields. Integer options use the constants declared here, and the static Of methods read a
 * builder's current field.
 */
package ads;

import adsdk.VideoOptions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Deprecated
public final class NativeAdOptions {

  /**
   * Plain annotation with no retention or value list, so it marks the intended constants but does
   * not restrict the int passed.
   */
  public @interface AdChoicesPlacement {
  }
  /**
   * Values 0 to 3 name the four corners; the builder default is TOP_RIGHT, value 1.
   */
  public static final int ADCHOICES_TOP_LEFT = 0;
  public static final int ADCHOICES_TOP_RIGHT = 1;
  public static final int ADCHOICES_BOTTOM_RIGHT = 2;
  public static final int ADCHOICES_BOTTOM_LEFT = 3;

  @Deprecated
  public static final int ORIENTATION_ANY = 0;
  @Deprecated
  public static final int ORIENTATION_LANDSCAPE = 1;
  @Deprecated
  public static final int ORIENTATION_PORTRAIT = 2;

  public @interface MediaAspectRatio {
  }

  /**
   * Five values from 0 to 4; the builder default is UNKNOWN, value 0.
   */
  public static final int NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN = 0;
  public static final int NATIVE_MEDIA_ASPECT_RATIO_ANY = 1;
  public static final int NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE = 2;
  public static final int NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT = 3;
  public static final int NATIVE_MEDIA_ASPECT_RATIO_SQUARE = 4;

  public final boolean returnUrlsForImageAssets;
  public final int imageOrientation;

  public final int mediaAspectRatio;
  public final VideoOptions videoOptions;


  public final boolean requestMultipleImages;

  public final int adChoicesPlacement;
  public final boolean requestCustomMuteThisAd;

  /**
   * Values are copied at build time, so later setter calls on the builder do not change an
   * instance that is already built.
   */
  public NativeAdOptions(Builder builder, NativeAdOptionsMarker markerParam) {
    returnUrlsForImageAssets = builder.returnUrlsForImageAssets;
    imageOrientation = builder.imageOrientation;
    mediaAspectRatio = builder.mediaAspectRatio;
    requestMultipleImages = builder.requestMultipleImages;
    adChoicesPlacement = builder.adChoicesPlacement;
    videoOptions = builder.videoOptions;
    requestCustomMuteThisAd = builder.requestCustomMuteThisAd;
  }

  public boolean getReturnUrlsForImageAssets() {
    return returnUrlsForImageAssets;
  }

  @Deprecated
  public int getImageOrientation() {
    return imageOrientation;
  }

  public boolean getRequestMultipleImages() {
    return requestMultipleImages;
  }

  public int getAdChoicesPlacement() {
    return adChoicesPlacement;
  }

  public int getMediaAspectRatio() {
    return mediaAspectRatio;
  }

  @Nullable
  public VideoOptions getVideoOptions() {
    return videoOptions;
  }

  public final boolean getRequestCustomMuteThisAd() {
    return requestCustomMuteThisAd;
  }

  public static final class Builder {

    public boolean returnUrlsForImageAssets = false;
    /**
     * -1 matches none of the ORIENTATION constants, so an orientation never set differs from
     * ORIENTATION_ANY, which is 0.
     */
    public int imageOrientation = -1;

    public int mediaAspectRatio = NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN;

    public boolean requestMultipleImages = false;

    public int adChoicesPlacement = ADCHOICES_TOP_RIGHT;
    /**
     * Stays null unless setVideoOptions is called, so getVideoOptions returns null for such a
     * builder.
     */
    public VideoOptions videoOptions;
    public boolean requestCustomMuteThisAd = false;

    /**
     * Static read of a builder's field; these Of methods expose builder state without instance
     * getters.
     */
    public static int adChoicesPlacementOf(Builder builder) {
      return builder.adChoicesPlacement;
    }

    public static int imageOrientationOf(Builder builder) {
      return builder.imageOrientation;
    }

    public static int mediaAspectRatioOf(Builder builder) {
      return builder.mediaAspectRatio;
    }

    public static VideoOptions videoOptionsOf(Builder builder) {
      return builder.videoOptions;
    }

    public static boolean requestMultipleImagesOf(Builder builder) {
      return builder.requestMultipleImages;
    }

    public static boolean returnUrlsForImageAssetsOf(Builder builder) {
      return builder.returnUrlsForImageAssets;
    }

    public static boolean requestCustomMuteThisAdOf(Builder builder) {
      return builder.requestCustomMuteThisAd;
    }

    @NonNull
    public Builder setReturnUrlsForImageAssets(boolean enabled) {
      returnUrlsForImageAssets = enabled;
      return this;
    }

    @Deprecated
    @NonNull
    public Builder setImageOrientation(int orientation) {
      imageOrientation = orientation;
      return this;
    }

    @NonNull
    public Builder setRequestMultipleImages(boolean requestMultipleImages) {
      this.requestMultipleImages = requestMultipleImages;
      return this;
    }

    /**
     * Any int is stored: 7 is kept as is even though only 0 to 3 are declared.
     */
    @NonNull
    public Builder setAdChoicesPlacement(@AdChoicesPlacement int adChoicesPlacement) {
      this.adChoicesPlacement = adChoicesPlacement;
      return this;
    }

    @NonNull
    public Builder setMediaAspectRatio(@MediaAspectRatio int mediaAspectRatio) {
      this.mediaAspectRatio = mediaAspectRatio;
      return this;
    }

    @NonNull
    public Builder setVideoOptions(@NonNull VideoOptions videoOptions) {
      this.videoOptions = videoOptions;
      return this;
    }

    @NonNull
    public Builder setRequestCustomMuteThisAd(boolean requestCustomMuteThisAd) {
      this.requestCustomMuteThisAd = requestCustomMuteThisAd;
      return this;
    }

    @NonNull
    public NativeAdOptions build() {
      // Each call creates a new options object from the current fields, so one builder can produce
      // several instances.
      return new NativeAdOptions(this, null);
    }
  }

}
