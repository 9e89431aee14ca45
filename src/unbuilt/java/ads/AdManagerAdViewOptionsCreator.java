/*
 * Rebuilds AdManagerAdViewOptions from a parcel: it reads field headers until the end position
 * given by the object header, keeps the flag and binder it finds, and passes them to the
 * two-argument constructor.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator to read {@link AdManagerAdViewOptions} structures from a parcel.
 */
public final class AdManagerAdViewOptionsCreator implements Parcelable.Creator {

  public AdManagerAdViewOptionsCreator() {
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int parcelableSize = SafeParcelReader.validateObjectHeader(parcel);
    // Fields missing from the parcel keep these defaults: a parcel holding only field 2 gives
    // manualImpressionsEnabled false.
    boolean manualImpressionsEnabled = false;
    IBinder delayedBannerAdListenerBinder = null;
    while (parcel.dataPosition() < parcelableSize) {
      int propertyId = parcel.readInt();
      // The field id is the low 16 bits of the header.
      switch ((char) propertyId) {
        case 1:
          manualImpressionsEnabled = SafeParcelReader.readBoolean(parcel, propertyId);
          break;
        case 2:
          delayedBannerAdListenerBinder = SafeParcelReader.readIBinder(parcel, propertyId);
          break;
        default:
          // Unknown ids are skipped rather than failing, so a parcel carrying extra field ids
          // still reads.
          SafeParcelReader.skipUnknownField(parcel, propertyId);
          break;
      }
    }
    // Fails when reading did not stop exactly at the end position taken from the object header.
    SafeParcelReader.ensureAtEnd(parcel, parcelableSize);
    return new AdManagerAdViewOptions(manualImpressionsEnabled, delayedBannerAdListenerBinder);
  }

  @Override
  public final Object[] newArray(int size) {
    return new AdManagerAdViewOptions[size];
  }

  public AdManagerAdViewOptionsCreator(int i) {
  }
}
