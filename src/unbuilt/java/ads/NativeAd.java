/*
 * Abstract contract for a loaded native ad. Subclasses supply its text fields, rating, single
 * image and image list, extras and video controller, and they handle impression, click and touch
 * reports, each of which takes a Bundle of extras.
 */
package ads;

import adsdk.VideoController;

import android.os.Bundle;

import androidx.annotation.NonNull;

import annotations.SdkApi;

import java.util.List;

@Deprecated
public abstract class NativeAd {

  public NativeAd() {
  }

  @SdkApi
  public abstract void recordImpression(@NonNull Bundle extras);

  /**
   * Returns a boolean chosen by the subclass, unlike the other two report methods.
   */
  @SdkApi
  public abstract boolean performClick(@NonNull Bundle extras);

  @SdkApi
  public abstract void reportTouchEvent(@NonNull Bundle extras);

  @Deprecated
  @NonNull
  public abstract VideoController getVideoController();

  @NonNull
  public abstract NativeAdMapper.NativeAdImage getImage();

  @NonNull
  public abstract Double getRating();

  @NonNull
  public abstract Object getExtras();

  @NonNull
  public abstract String getTitle();

  @NonNull
  public abstract String getBody();

  @NonNull
  public abstract String getActionLabel();

  @NonNull
  public abstract String getSponsor();

  @NonNull
  public abstract String getPriceLabel();

  @NonNull
  public abstract String getStoreLabel();

  /**
   * Raw List, so elements come back as Object and need a cast where they are used.
   */
  @NonNull
  public abstract List getImages();

  public NativeAd(int i) {
  }
}
