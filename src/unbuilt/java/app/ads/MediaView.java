package app.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build.VERSION_CODES;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.s30_2;

import kf.r_2;

import mh.f_2;

import xf.n_2;

/**
 * A view to host media content.
 */
public class MediaView extends FrameLayout {
  /**
   * Media content associated with this MediaView.
   */
  @Nullable
  public r_2 mediaContent;
  /**
   * Listeners are notified on every later change and also get the current value as soon as they
   * are registered.
   */
  public VideoListener videoListener;
  public ImageView.ScaleType scaleType;
  public ScaleTypeListener scaleTypeListener;
  /**
   * Set once content has been assigned, even null, so a late listener still receives that null
   * value.
   */
  public boolean hasMediaContent;
  /**
   * Distinguishes "never set" from a set value, since scaleType alone starts as null.
   */
  public boolean hasScaleType;

  /**
   * Constructor of {@link MediaView}.
   *
   * @param context The Context the view is running in, through which it can access the current theme
   * , resources, etc.
   */
  public MediaView(final @NonNull  Context context) {
    super(context);
  }

  public MediaView(final @NonNull Context context, final @NonNull AttributeSet attrs) {
    super(context, attrs);
  }

  public MediaView(
      final @NonNull Context context, final @NonNull AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
  }

  @TargetApi(value = VERSION_CODES.LOLLIPOP)
  public MediaView(
      final @NonNull Context context,
      final @NonNull AttributeSet attrs,
      final int defStyleAttr,
      final int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * Replays existing media content to the new listener so it does not miss a value set before
   * registration. A null listener with content already set throws here.
   */
  public final synchronized void setVideoListener(final VideoListener videoListener) {
    this.videoListener = videoListener;

    if (hasMediaContent) {
      videoListener.delegate.setMediaContent(mediaContent);
    }
  }

  /**
   * Replays the last scale type to a listener registered after it was set.
   */
  public final synchronized void setScaleTypeListener(final ScaleTypeListener scaleTypeListener) {
    this.scaleTypeListener = scaleTypeListener;

    if (hasScaleType) {
        scaleTypeListener.delegate.setScaleType(this.scaleType);
    }
  }

  /**
   * Return its media content.
   *
   * @return the media content object being hosted by {@link MediaView}.
   */
  @Nullable
  public r_2 getMediaContent() {
    return mediaContent;
  }

  /**
   * Sets the desired image scale type for ImageView subviews
   * (if the asset is an image).
   *
   * @param scaleType the scale type.
   */
  public void setImageScaleType(@NonNull final ImageView.ScaleType scaleType) {
    this.hasScaleType = true;
    this.scaleType = scaleType;

    // Copied to a local so the null check and the call see the same listener.
    final ScaleTypeListener scaleTypeListener = this.scaleTypeListener;
    if (scaleTypeListener != null) {
        scaleTypeListener.delegate.setScaleType(scaleType);
    }
  }

  /**
   * Sets the media content that's currently associated with this MediaView.
   * The child views are removed unless the content could be attached to this view.
   *
   * @param mediaContent the media content.
   */
  public void setMediaContent(@Nullable r_2 mediaContent) {
    // Flag goes first so a listener registered from here on receives this value.
    hasMediaContent = true;
    this.mediaContent = mediaContent;

    VideoListener videoListener = this.videoListener;
    if (videoListener != null) {
        videoListener.delegate.setMediaContent(mediaContent);
    }
    // Listeners are told even for null; attaching and clearing child views only happens for
    // non-null content.
    if (mediaContent != null) {
      try {
        final s30_2 delegate = mediaContent.a();
        if (delegate != null) {
          boolean set = false;

          if (mediaContent.d()) {
            set = delegate.s0(
                    f_2.Z3(this));
          } else if (mediaContent.b()) {
            set = delegate.f0(
                    f_2.Z3(this));
          }
          // When neither attach path reports success, stale child views from earlier content are
          // cleared.
          if (!set) {
            removeAllViews();
          }
        }
      } catch (final RemoteException e) {
        removeAllViews();
        n_2.e("", e);
      }
    }
  }

  /**
   * The int argument is ignored; this behaves like the single-argument constructor.
   */
  public MediaView(Context context, int unused) {
    super(context);
  }
}
