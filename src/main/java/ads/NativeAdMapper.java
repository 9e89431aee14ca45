/*
 * Abstract contract for native ad data. NativeAdImage describes one image by drawable, URI and
 * scale. NativeAdContent groups a list of such images with a body text. The outer class declares
 * isMapped, mapNativeAd and unmapNativeAd, each working on a Bundle.
 */
package ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.List;

@Deprecated
public abstract class NativeAdMapper {

  @NonNull
  public static final String ADVERTISER_ID = "1098";

  @Deprecated
  public abstract static class NativeAdImage {

    public NativeAdImage() {
    }

    @NonNull
    public abstract Drawable getDrawable();

    @NonNull
    public abstract Uri getUri();

    public abstract double getScale();

    /**
     * Returns -1 unless a subclass overrides it; getHeight has the same default.
     */
    public int getWidth() {
      return -1;
    }

    public int getHeight() {
      return -1;
    }

    public NativeAdImage(int i) {
    }
  }

  @Deprecated
  public abstract static class NativeAdContent {

    public NativeAdContent() {
    }

    @NonNull
    public abstract List<NativeAdImage> getImages();

    @NonNull
    public abstract CharSequence getBody();

    public NativeAdContent(int i) {
    }
  }

  @Deprecated
  public abstract boolean isMapped(@NonNull Bundle data);

  @Deprecated
  public abstract void mapNativeAd(@NonNull Bundle data);

  @Deprecated
  public abstract void unmapNativeAd(@NonNull Bundle data);
}
