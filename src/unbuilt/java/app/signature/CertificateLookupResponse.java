/*
 * Parcelable lookup reply carrying a boolean result, an optional error message and two integer
 * status codes, written under SafeParcel ids 1 to 4. The two status codes are normalized through
 * their convert methods when constructed, and read back through the same methods by the getters.
 */
package app.signature;

import android.os.Parcel;
import android.os.Parcelable;

import nullness.NullAllowed;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** Response from a lookup call. */
@SafeParcelable.CreatorAnnotation(creator = "GoogleCertificatesLookupResponseCreator")
public final class CertificateLookupResponse extends AbstractSafeParcelable {

  // The return value.
  @SafeParcelable.GetterAnnotation(getter = "getResult", id = 1)
  public final boolean result;
  // Error message; may be null.
  @NullAllowed
  @SafeParcelable.GetterAnnotation(getter = "getErrorMessage", id = 2)
  public final String errorMessage;
  // Status value, stored as StatusCodes.convert(value) - 1.
  @SafeParcelable.GetterAnnotation(getter = "getStatusValue", id = 3)
  public final int statusValue;
  // First-party status value, stored as FirstPartyStatusCodes.convert(value) - 1.
  @SafeParcelable.GetterAnnotation(getter = "getFirstPartyStatusValue", id = 4)
  public final int firstPartyStatusValue;

  @SafeParcelable.ConstructorAnnotation
  public CertificateLookupResponse(@SafeParcelable.IdAnnotation(id = 1) boolean result,
                                   @SafeParcelable.IdAnnotation(id = 2) String errorMessage,
                                   @SafeParcelable.IdAnnotation(id = 3) int statusValue,
                                   @SafeParcelable.IdAnnotation(id = 4) int firstPartyStatusValue) {
    super(0);
    this.result = result;
    this.errorMessage = errorMessage;
    // For an input s the field holds StatusCodes.convert(s) - 1, and getStatus returns
    // StatusCodes.convert applied to that stored number rather than to s.
    this.statusValue = StatusCodes.convert(statusValue) - 1;
    // Same shift as the line above, using FirstPartyStatusCodes for the first-party code.
    this.firstPartyStatusValue = FirstPartyStatusCodes.convert(firstPartyStatusValue) - 1;
  }

  public static final Parcelable.Creator<CertificateLookupResponse> CREATOR =
      new CertificateLookupResponseCreator(0);

  @NullAllowed
  public final String getErrorMessage() {
    return this.errorMessage;
  }

  public final boolean getResult() {
    return this.result;
  }

  public final int getFirstPartyStatus() {
    return FirstPartyStatusCodes.convert(this.firstPartyStatusValue);
  }

  public final int getStatus() {
    return StatusCodes.convert(this.statusValue);
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int dataSize = SafeParcelWriter.beginHeader(dest, 20293);
    SafeParcelWriter.writeBoolean(dest, 1, this.result);
    String errorMsg = this.errorMessage;
    // With false as the last argument, a null error message is left out of the parcel instead of
    // being written as null.
    SafeParcelWriter.writeString(dest, 2, errorMsg, false);
    // Fields 3 and 4 carry the stored, already shifted values rather than the arguments the
    // constructor received.
    SafeParcelWriter.writeInt(dest, 3, this.statusValue);
    SafeParcelWriter.writeInt(dest, 4, this.firstPartyStatusValue);
    SafeParcelWriter.finishHeader(dest, dataSize);
  }
}
