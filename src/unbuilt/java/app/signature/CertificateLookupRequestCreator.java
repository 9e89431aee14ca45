/*
 * Rebuilds a CertificateLookupRequest from a Parcel by reading SafeParcel fields one at a time
 * until the end of the object, then passing them to the request constructor.
 */
package app.signature;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CertificateLookupRequestCreator implements Parcelable.Creator {
  public CertificateLookupRequestCreator() {}

  @Override
  public final Object createFromParcel(Parcel in) {
    // Validates the object header and returns the end position of its data, which bounds the loop
    // below.
    int headerSize = SafeParcelReader.validateObjectHeader(in);
    boolean allowTestKeys = false;
    boolean ignoreTestKeysOverride = false;
    boolean isChimeraPackage = false;
    boolean includeHashesInErrorMessage = false;
    String packageName = null;
    IBinder callingContextBinder = null;
    // Fields may arrive in any order; any field absent from the parcel keeps its default here,
    // false or null.
    while (in.dataPosition() < headerSize) {
      int fieldHeader = in.readInt();
      // The low 16 bits of the header are the field id, so a header for id 3 selects case '\3'.
      switch ((char) fieldHeader) {
        case '\1':
          packageName = SafeParcelReader.createString(in, fieldHeader);
          break;
        case '\2':
          allowTestKeys = SafeParcelReader.readBoolean(in, fieldHeader);
          break;
        case '\3':
          ignoreTestKeysOverride = SafeParcelReader.readBoolean(in, fieldHeader);
          break;
        case '\4':
          callingContextBinder = SafeParcelReader.readIBinder(in, fieldHeader);
          break;
        case '\5':
          isChimeraPackage = SafeParcelReader.readBoolean(in, fieldHeader);
          break;
        case '\6':
          includeHashesInErrorMessage = SafeParcelReader.readBoolean(in, fieldHeader);
          break;
        default:
          // Ids outside 1 to 6 are skipped over by their encoded size rather than failing the
          // read.
          SafeParcelReader.skipUnknownField(in, fieldHeader);
          break;
      }
    }
    // Throws if reading did not stop exactly at the end position.
    SafeParcelReader.ensureAtEnd(in, headerSize);
    return new CertificateLookupRequest(packageName, allowTestKeys, ignoreTestKeysOverride,
        callingContextBinder, isChimeraPackage, includeHashesInErrorMessage);
  }

  @Override
  public final Object[] newArray(int size) {
    return new CertificateLookupRequest[size];
  }

  public CertificateLookupRequestCreator(int unused) {}
}
