/*
 * Rebuilds an OfflineNotificationParcel from a parcel written by its writeToParcel. It reads the
 * header, loops over fields up to the end, routes ids 1 to 3 to the three strings and skips
 * others.
 */
package offlinenotification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Creator for {@link OfflineNotificationParcel} object. */
public final class OfflineNotificationParcelCreator implements Parcelable.Creator {

  public OfflineNotificationParcelCreator() {}

  @Override
  public Object createFromParcel(Parcel in) {
    int end = SafeParcelReader.validateObjectHeader(in);
    // Fields missing from the parcel stay null.
    String title = null;
    String message = null;
    String tag = null;

    while (in.dataPosition() < end) {
      int param = in.readInt();
      // The char cast keeps the low 16 bits of the header as the field id.
      switch ((char) param) {
        case 1:
          title = SafeParcelReader.createString(in, param);
          break;
        case 2:
          message = SafeParcelReader.createString(in, param);
          break;
        case 3:
          tag = SafeParcelReader.createString(in, param);
          break;
        default:
          // Unknown ids are skipped by their stored length, so the loop keeps going.
          SafeParcelReader.skipUnknownField(in, param);
      }
    }

    // Checks that reading stopped exactly at the end position.
    SafeParcelReader.ensureAtEnd(in, end);
    return new OfflineNotificationParcel(title, message, tag);
  }

  @Override
  public Object[] newArray(int size) {
    return new OfflineNotificationParcel[size];
  }

  /**
   * Used by OfflineNotificationParcel.CREATOR; the argument has no effect.
   */
  public OfflineNotificationParcelCreator(int ignored) {}
}
