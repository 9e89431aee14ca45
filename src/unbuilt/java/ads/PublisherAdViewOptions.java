/*
 * Parcelable options carrying a manual-impressions flag, an app event listener and a binder for
 * delayed banner listeners. PublisherAdViewOptionsCreator reads it through the annotated
 * three-argument constructor, which wraps the field-2 binder into an AppEventListener.
 * writeToParcel turns that listener back into a binder with asBinder, so field 2 travels as a
 * binder both ways. The nested Builder records a custom native ad marker.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import annotations.SdkApi;

import app.ads.client.AppEventListener;
import app.ads.client.AppEventListenerStub;

import com.google.android.gms.internal.ads.p40_2;
import com.google.android.gms.internal.ads.q40_2;

import parcel.helper.ParcelableBase;
import parcel.helper.ParcelableFields;
import parcel.helper.ParcelWriter;

@Deprecated
@ParcelableFields.CreatorAnnotation(creator = "PublisherAdViewOptionsCreator")
public final class PublisherAdViewOptions extends ParcelableBase {
  @NonNull public static final Parcelable.Creator<PublisherAdViewOptions> CREATOR =
      new PublisherAdViewOptionsCreator(0);

  @Deprecated
  public static final class Builder {
	  
    /**
     * Null until setCustomNativeAd is called; the last call wins.
     */
    @Nullable public AdOptionsMarker customNativeAd;

    @NonNull
    @SdkApi
    public Builder setCustomNativeAd(@NonNull AdOptionsMarker customNativeAd) {
      this.customNativeAd = customNativeAd;
      return this;
    }
  }

  @ParcelableFields.GetterAnnotation(getter = "getManualImpressionsEnabled", id = 1)
  public final boolean manualImpressionsEnabled;

  /**
   * The annotation declares IBinder because the parcel holds the binder, not the wrapped listener.
   */
  @Nullable
  @ParcelableFields.GetterAnnotation(
      getter = "getAppEventListenerBinder",
      id = 2,
      type = "android.os.IBinder")
  public final AppEventListener appEventListener;

  @Nullable
  @ParcelableFields.GetterAnnotation(getter = "getDelayedBannerAdListenerBinder", id = 3)
  public final IBinder delayedBannerAdListenerBinder;

  @ParcelableFields.ConstructorAnnotation
  public PublisherAdViewOptions(
      @ParcelableFields.IdAnnotation(id = 1) boolean manualImpressionsEnabled,
      @Nullable @ParcelableFields.IdAnnotation(id = 2) IBinder appEventListenerBinder,
      @Nullable @ParcelableFields.IdAnnotation(id = 3) IBinder delayedBannerAdListenerBinder) {
    super(0);
    this.manualImpressionsEnabled = manualImpressionsEnabled;
    // A null binder gives a null listener and asInterface is not called.
    this.appEventListener =
        (appEventListenerBinder != null)
            ? AppEventListenerStub.asInterface(appEventListenerBinder)
            : null;
    this.delayedBannerAdListenerBinder = delayedBannerAdListenerBinder;
  }

  @Nullable
  public final AppEventListener getAppEventListener() {
    return appEventListener;
  }

  @Nullable
  public final q40_2 getDelayedBannerAdListener() {
    if (delayedBannerAdListenerBinder == null) return null;
    // The binder is converted again on each call; a null binder returns null without calling
    // p40_2.Fc.
    return p40_2.Fc(delayedBannerAdListenerBinder);
  }

  public final boolean getManualImpressionsEnabled() {
    return manualImpressionsEnabled;
  }

  @Override
  public final void writeToParcel(@NonNull Parcel dest, int flags) {
    // Fields have to be written between beginHeader and endHeader, with ids 1 to 3 matching the
    // creator's cases.
    int startHeader = ParcelWriter.beginHeader(dest, 20293);
    ParcelWriter.writeBoolean(dest, 1, getManualImpressionsEnabled());
    IInterface listener = appEventListener;
    // A null listener writes a null binder, so reading it back gives a null listener again.
    ParcelWriter.writeBinder(
        dest, 2, (listener == null) ? null : listener.asBinder(), false);
    ParcelWriter.writeBinder(dest, 3, delayedBannerAdListenerBinder, false);
    ParcelWriter.endHeader(dest, startHeader);
  }
}
