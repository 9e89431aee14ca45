/*
 * Holds six flags telling whether GPS, network location and BLE are present and usable, and moves
 * them through safe-parcel form. Each flag has a fixed field id from 1 to 6, shared by the getter
 * annotations, the constructor parameters and writeToParcel, and the creator named above must read
 * the same ids. fromIntent turns the byte array stored in an Intent back into an instance, and the
 * two combined checks fold GPS and network into one answer.
 */
package app.location2;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import parcel.helper.ParcelHelper;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.CreatorAnnotation(
   creator = "LocationSettingsStatesCreator"
)
@SafeParcelable.VersionAnnotation(1000)
public final class LocationSettingsStates extends AbstractSafeParcelable {
   @NonNull
   public static final Parcelable.Creator<LocationSettingsStates> CREATOR = new LocationSettingsStatesCreator(0);
   @SafeParcelable.GetterAnnotation(
      getter = "isGpsUsable",
      id = 1
   )
   public final boolean gpsUsable;
   @SafeParcelable.GetterAnnotation(
      getter = "isNetworkLocationUsable",
      id = 2
   )
   public final boolean networkLocationUsable;
   @SafeParcelable.GetterAnnotation(
      getter = "isBleUsable",
      id = 3
   )
   public final boolean bleUsable;
   @SafeParcelable.GetterAnnotation(
      getter = "isGpsPresent",
      id = 4
   )
   public final boolean gpsPresent;
   @SafeParcelable.GetterAnnotation(
      getter = "isNetworkLocationPresent",
      id = 5
   )
   public final boolean networkLocationPresent;
   @SafeParcelable.GetterAnnotation(
      getter = "isBlePresent",
      id = 6
   )
   public final boolean blePresent;

   @SafeParcelable.ConstructorAnnotation
   public LocationSettingsStates(@SafeParcelable.IdAnnotation(id = 1) boolean gpsUsable, @SafeParcelable.IdAnnotation(id = 2) boolean networkLocationUsable, @SafeParcelable.IdAnnotation(id = 3) boolean bleUsable, @SafeParcelable.IdAnnotation(id = 4) boolean gpsPresent, @SafeParcelable.IdAnnotation(id = 5) boolean networkLocationPresent, @SafeParcelable.IdAnnotation(id = 6) boolean blePresent) {
      // Passes 0 to AbstractSafeParcelable.
      super(0);
      this.gpsUsable = gpsUsable;
      this.networkLocationUsable = networkLocationUsable;
      this.bleUsable = bleUsable;
      this.gpsPresent = gpsPresent;
      this.networkLocationPresent = networkLocationPresent;
      this.blePresent = blePresent;
   }

   @Nullable
   public static LocationSettingsStates fromIntent(@NonNull Intent intent) {
      // Returns null when the Intent has no byte array under this key; otherwise the bytes are
      // decoded with CREATOR.
      return ParcelHelper.readParcelableFromIntent(intent, "com.google.android.gms.location.LOCATION_SETTINGS_STATES", CREATOR);
   }

   public boolean isGpsOrNetworkPresent() {
      boolean present;
      // True if at least one of GPS or network is present; for example gpsPresent false and
      // networkLocationPresent true gives true, and BLE is never considered.
      if (!this.gpsPresent && !this.networkLocationPresent) {
         present = false;
      } else {
         present = true;
      }

      return present;
   }

   public boolean isGpsOrNetworkUsable() {
      boolean usable;
      // Same rule for usability: only gpsUsable and networkLocationUsable both false gives false.
      if (!this.gpsUsable && !this.networkLocationUsable) {
         usable = false;
      } else {
         usable = true;
      }

      return usable;
   }

   public boolean isNetworkLocationPresent() {
      return this.networkLocationPresent;
   }

   public boolean isNetworkLocationUsable() {
      return this.networkLocationUsable;
   }

   public boolean isBlePresent() {
      return this.blePresent;
   }

   public boolean isBleUsable() {
      return this.bleUsable;
   }

   public boolean isGpsPresent() {
      return this.gpsPresent;
   }

   public boolean isGpsUsable() {
      return this.gpsUsable;
   }

   @Override
   public void writeToParcel(@NonNull Parcel parcel, int flags) {
      // The position returned here must be passed to finishObjectHeader so the object's length can
      // be filled in after the fields are written.
      int headerPosition = SafeParcelWriter.beginObjectHeader(parcel, 20293);
      // These ids must match the getter annotations and the creator; the flags argument is not
      // used.
      SafeParcelWriter.writeBoolean(parcel, 1, this.gpsUsable);
      SafeParcelWriter.writeBoolean(parcel, 2, this.networkLocationUsable);
      SafeParcelWriter.writeBoolean(parcel, 3, this.bleUsable);
      SafeParcelWriter.writeBoolean(parcel, 4, this.gpsPresent);
      SafeParcelWriter.writeBoolean(parcel, 5, this.networkLocationPresent);
      SafeParcelWriter.writeBoolean(parcel, 6, this.blePresent);
      SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
   }
}
