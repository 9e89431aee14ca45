/*
 * Parcelable options holding a manual-impressions flag and an optional listener binder. Builder
 * sets only the flag, while AdManagerAdViewOptionsCreator rebuilds instances from a parcel through
 * the annotated two-argument constructor. writeToParcel writes the flag as field 1 and the binder
 * as field 2, the same ids the creator switches on, so changing an id on one side breaks reading
 * on the other.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.p40_2;
import com.google.android.gms.internal.ads.q40_2;

import parcel.helper.ParcelableBase;
import parcel.helper.ParcelableFields;
import parcel.helper.ParcelWriter;

@ParcelableFields.CreatorAnnotation(creator = "AdManagerAdViewOptionsCreator")
public final class AdManagerAdViewOptions extends ParcelableBase {
  /**
   * Parcel looks up this public static CREATOR field to read instances back, as the Parcelable
   * contract requires.
   */
  @NonNull public static final Parcelable.Creator<AdManagerAdViewOptions> CREATOR = new AdManagerAdViewOptionsCreator(0);

  @ParcelableFields.GetterAnnotation(getter = "getManualImpressionsEnabled", id = 1)
  public final boolean manualImpressionsEnabled;
  
  @ParcelableFields.GetterAnnotation(getter = "getDelayedBannerAdListenerBinder", id = 2)
  @Nullable
  public final IBinder delayedBannerAdListenerBinder;

  /**
   * Builder path: build passes itself and a null marker, and only the flag is copied from the
   * builder.
   */
  public AdManagerAdViewOptions(
		  Builder builder, AdManagerAdViewOptionsMarker builderMarker) {
    super(0);
    this.manualImpressionsEnabled = builder.manualImpressionsEnabled;

    // The builder never supplies a listener binder.
    this.delayedBannerAdListenerBinder = null;
  }

  @ParcelableFields.ConstructorAnnotation
  public AdManagerAdViewOptions(
      @ParcelableFields.IdAnnotation(id = 1) boolean manualImpressionsEnabled,
      @Nullable @ParcelableFields.IdAnnotation(id = 2) IBinder delayedBannerAdListenerBinder) {
    super(0);
    this.manualImpressionsEnabled = manualImpressionsEnabled;
    this.delayedBannerAdListenerBinder = delayedBannerAdListenerBinder;
  }

  public boolean getManualImpressionsEnabled() {
    return this.manualImpressionsEnabled;
  }

  @Nullable
  public final q40_2 getDelayedBannerAdListener() {
    if (this.delayedBannerAdListenerBinder == null) {
      return null;
    }
    // A non-null binder is passed to p40_2.Fc and its result is returned; a null binder gives null
    // without that call.
    return p40_2.Fc(this.delayedBannerAdListenerBinder);
  }

  @Override
  public final void writeToParcel(@NonNull Parcel dest, int flags) {
    // The value returned here goes to endHeader after both fields are written, so every field
    // write has to happen between these two calls.
    int startHeader = ParcelWriter.beginHeader(dest, 20293);
    boolean manualImpressionsEnabled = this.manualImpressionsEnabled;
    ParcelWriter.writeBoolean(dest, 1, manualImpressionsEnabled);
    ParcelWriter.writeBinder(dest, 2, this.delayedBannerAdListenerBinder, false);
    ParcelWriter.endHeader(dest, startHeader);
  }

  public static final class Builder {
    public boolean manualImpressionsEnabled = false;

    /**
     * Static read of a builder's flag; it gives the same value the built options will hold.
     */
    public static boolean manualImpressionsEnabledOf(Builder builder) {
      return builder.manualImpressionsEnabled;
    }

    @NonNull
    public AdManagerAdViewOptions build() {
      return new AdManagerAdViewOptions(this, null);
    }

    @NonNull
    public Builder setManualImpressionsEnabled(boolean manualImpressionsEnabled) {
      // Returns the builder so calls can be chained before build.
      this.manualImpressionsEnabled = manualImpressionsEnabled;
      return this;
    }
  }
}
