/*
 * Reads field headers up to the end position taken from the object header, routes ids 1 to 3 to
 * the flag and two binders, and passes them to the three-argument constructor.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link PublisherAdViewOptions} from a parcel.
 */
public final class PublisherAdViewOptionsCreator implements Parcelable.Creator {

  public PublisherAdViewOptionsCreator() {
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validate = SafeParcelReader.validateObjectHeader(parcel);
    boolean manualImpressionsEnabled = false;
    // The raw binder is kept here and the constructor wraps it into an AppEventListener; absent
    // fields stay null or false.
    IBinder appEventListener = null;
    IBinder delayedBannerAdListener = null;
    while (parcel.dataPosition() < validate) {
      int readHeader = parcel.readInt();
      // The field id is the low 16 bits of the header.
      switch ((char) readHeader) {
        case 1:
          manualImpressionsEnabled = SafeParcelReader.readBoolean(parcel, readHeader);
          break;
        case 2:
          appEventListener = SafeParcelReader.readIBinder(parcel, readHeader);
          break;
        case 3:
          delayedBannerAdListener = SafeParcelReader.readIBinder(parcel, readHeader);
          break;
        default:
          // Unknown ids are skipped rather than failing, so a parcel with extra field ids still
          // reads.
          SafeParcelReader.skipUnknownField(parcel, readHeader);
          break;
      }
    }
    // Fails when reading did not end exactly at the end position.
    SafeParcelReader.ensureAtEnd(parcel, validate);
    return new PublisherAdViewOptions(
        manualImpressionsEnabled, appEventListener, delayedBannerAdListener);
  }

  @Override
  public final Object[] newArray(int size) {
    // Parcel uses this to allocate typed arrays of the requested size.
    return new PublisherAdViewOptions[size];
  }

  public PublisherAdViewOptionsCreator(int i) {
  }
}
