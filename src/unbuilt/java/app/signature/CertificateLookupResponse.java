package app.signature;

import android.os.Parcel;
import android.os.Parcelable;

import nullness.NullAllowed;
import parcel.helper.ParcelableBase;
import parcel.helper.ParcelWriter;
import parcel.helper.ParcelableFields;

/** Response from a lookup call. */
@ParcelableFields.CreatorAnnotation(creator = "GoogleCertificatesLookupResponseCreator")
public final class CertificateLookupResponse extends ParcelableBase {

  // The return value.
  @ParcelableFields.GetterAnnotation(getter = "getResult", id = 1)
  public final boolean result;
  // Error message; may be null.
  @NullAllowed
  @ParcelableFields.GetterAnnotation(getter = "getErrorMessage", id = 2)
  public final String errorMessage;
  // Status value, stored as StatusCodes.convert(value) - 1.
  @ParcelableFields.GetterAnnotation(getter = "getStatusValue", id = 3)
  public final int statusValue;
  // First-party status value, stored as FirstPartyStatusCodes.convert(value) - 1.
  @ParcelableFields.GetterAnnotation(getter = "getFirstPartyStatusValue", id = 4)
  public final int firstPartyStatusValue;

  @ParcelableFields.ConstructorAnnotation
  public CertificateLookupResponse(@ParcelableFields.IdAnnotation(id = 1) boolean result,
                                   @ParcelableFields.IdAnnotation(id = 2) String errorMessage,
                                   @ParcelableFields.IdAnnotation(id = 3) int statusValue,
                                   @ParcelableFields.IdAnnotation(id = 4) int firstPartyStatusValue) {
    super(0);
    this.result = result;
    this.errorMessage = errorMessage;
    this.statusValue = StatusCodes.convert(statusValue) - 1;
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
    int dataSize = ParcelWriter.beginHeader(dest, 20293);
    ParcelWriter.writeBoolean(dest, 1, this.result);
    String errorMsg = this.errorMessage;
    ParcelWriter.writeString(dest, 2, errorMsg, false);
    ParcelWriter.writeInt(dest, 3, this.statusValue);
    ParcelWriter.writeInt(dest, 4, this.firstPartyStatusValue);
    ParcelWriter.finishHeader(dest, dataSize);
  }
}
