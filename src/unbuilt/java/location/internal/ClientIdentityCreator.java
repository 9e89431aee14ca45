/*
 * Rebuilds a ClientIdentity from a parcel written by ClientIdentity.writeToParcel. It reads the
 * object header, loops over fields until the end position, and routes each by its id; absent
 * fields keep their defaults. The result goes through the ClientIdentity constructor.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

import signature.SignatureInfo;

/** Creator for a {@link ClientIdentity} object given a {@link Parcel}. */
public final class ClientIdentityCreator implements Parcelable.Creator {

  public ClientIdentityCreator() {}

  @Override
  public Object createFromParcel(Parcel in) {
    // Returns the end position of this object's data, which bounds the loop below.
    int end = SafeParcelReader.validateObjectHeader(in);
    int uid = 0;
    int pid = 0;
    String packageName = null;
    String attributionTag = null;
    String listenerId = null;
    int clientSdkVersion = 0;
    // Defaults used when a field is absent: zero ints, null strings, an empty feature list.
    List clientFeatures = FrozenList.emptyList();
    ClientIdentity impersonator = null;

    while (in.dataPosition() < end) {
      int parcel = in.readInt();
      // Casting to char keeps the low 16 bits of the header, which is the field id matched below.
      switch ((char) parcel) {
        case 1:
          uid = SafeParcelReader.readInt(in, parcel);
          break;
        case 2:
          pid = SafeParcelReader.readInt(in, parcel);
          break;
        case 3:
          packageName = SafeParcelReader.createString(in, parcel);
          break;
        case 4:
          attributionTag = SafeParcelReader.createString(in, parcel);
          break;
        case 5:
          clientSdkVersion = SafeParcelReader.readInt(in, parcel);
          break;
        case 6:
          listenerId = SafeParcelReader.createString(in, parcel);
          break;
        case 7:
          impersonator = SafeParcelReader.createParcelable(in, parcel, ClientIdentity.CREATOR);
          break;
        case 8:
          // Features are read as a typed list of SignatureInfo entries.
          clientFeatures = SafeParcelReader.createTypedList(in, parcel, SignatureInfo.CREATOR);
          break;
        default:
          // Ids other than 1–8 are skipped by their stored length, so extra fields don't break the
          // read.
          SafeParcelReader.skipUnknownField(in, parcel);
      }
    }

    // Checks the read stopped exactly at the end position.
    SafeParcelReader.ensureAtEnd(in, end);
    return new ClientIdentity(
        uid, pid, packageName, attributionTag, listenerId, clientSdkVersion, clientFeatures, impersonator);
  }

  @Override
  public Object[] newArray(int size) {
    return new ClientIdentity[size];
  }

  /**
   * Used by ClientIdentity.CREATOR; the argument has no effect.
   */
  public ClientIdentityCreator(int ignored) {}
}
