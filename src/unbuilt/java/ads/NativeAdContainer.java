/*
 * FrameLayout that stores a MediaContent and an image scale type through its setters; the
 * constructors only forward to FrameLayout.
 */
package ads;

import adsdk.MediaContent;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

@Deprecated
public class NativeAdContainer extends FrameLayout {

  /**
   * Public and mutable, so callers can read or replace both fields without the setters; both start
   * null.
   */
  public MediaContent mediaContent;
  public ImageView.ScaleType imageScaleType;

  public NativeAdContainer(@NonNull Context context) {
    super(context);
  }

  public NativeAdContainer(@NonNull Context context, @NonNull AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public NativeAdContainer(
      @NonNull Context context, @NonNull AttributeSet attributeSet, int defStyle) {
    super(context, attributeSet, defStyle);
  }

  /**
   * FrameLayout's four-argument constructor exists only from API 21, which TargetApi declares for
   * this overload.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public NativeAdContainer(
      @NonNull Context context,
      @NonNull AttributeSet attributeSet,
      int defStyleAttr,
      int defStyleRes) {
    super(context, attributeSet, defStyleAttr, defStyleRes);
  }

  public void setImageScaleType(@NonNull ImageView.ScaleType scaleType) {
    imageScaleType = scaleType;
  }

  public void setMediaContent(@NonNull MediaContent mediaContent) {
    this.mediaContent = mediaContent;
  }

  /**
   * Builds the view from the context alone; the int argument does not reach FrameLayout.
   */
  public NativeAdContainer(Context context, int i) {
    super(context);
  }
}
