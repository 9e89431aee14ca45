package app.signature;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.helper.ParcelableBase;
import parcel.helper.ParcelWriter;
import parcel.helper.ParcelableFields;
import wrapper.ObjectWrapperFactory;
import wrapper.WrappedObject;

/** Parcelable query for a certificate lookup. */
@ParcelableFields.CreatorAnnotation(creator = "GoogleCertificatesLookupQueryCreator")
public final class CertificateLookupRequest extends ParcelableBase {

  @ParcelableFields.GetterAnnotation(getter = "getCallingPackage", id = 1)
  public final String callingPackage;
  @ParcelableFields.GetterAnnotation(getter = "getAllowTestKeys", id = 2)
  public final boolean allowTestKeys;
  @ParcelableFields.GetterAnnotation(defaultValue = "false", getter = "getIgnoreTestKeysOverride",
      id = 3)
  public final boolean ignoreTestKeysOverride;
  @ParcelableFields.GetterAnnotation(getter = "getCallingContextBinder", id = 4,
      type = "android.os.IBinder")
  public final Context callingContext;
  @ParcelableFields.GetterAnnotation(getter = "getIsChimeraPackage", id = 5)
  public final boolean isChimeraPackage;
  @ParcelableFields.GetterAnnotation(getter = "getIncludeHashesInErrorMessage", id = 6)
  public final boolean includeHashesInErrorMessage;

  @ParcelableFields.ConstructorAnnotation
  public CertificateLookupRequest(@ParcelableFields.IdAnnotation(id = 1) String packageName,
      @ParcelableFields.IdAnnotation(id = 2) boolean allowTestKeys,
      @ParcelableFields.IdAnnotation(id = 3) boolean ignoreTestKeysOverride,
      @ParcelableFields.IdAnnotation(id = 4) IBinder callingContextBinder,
      @ParcelableFields.IdAnnotation(id = 5) boolean isChimeraPackage,
      @ParcelableFields.IdAnnotation(id = 6) boolean includeHashesInErrorMessage) {
    super(0);
    this.callingPackage = packageName;
    this.allowTestKeys = allowTestKeys;
    this.ignoreTestKeysOverride = ignoreTestKeysOverride;
    this.callingContext = (Context) ObjectWrapperFactory
        .unwrap(WrappedObject.Stub.asInterface(callingContextBinder));
    this.isChimeraPackage = isChimeraPackage;
    this.includeHashesInErrorMessage = includeHashesInErrorMessage;
  }

  public static final Parcelable.Creator<CertificateLookupRequest> CREATOR =
      new CertificateLookupRequestCreator(0);

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    String packageName = this.callingPackage;
    int dataSize = ParcelWriter.beginHeader(dest, 20293);
    ParcelWriter.writeString(dest, 1, packageName, false);
    ParcelWriter.writeBoolean(dest, 2, this.allowTestKeys);
    ParcelWriter.writeBoolean(dest, 3, this.ignoreTestKeysOverride);
    ParcelWriter.writeBinder(dest, 4, (IBinder) ObjectWrapperFactory.wrap(this.callingContext),
        false);
    ParcelWriter.writeBoolean(dest, 5, this.isChimeraPackage);
    ParcelWriter.writeBoolean(dest, 6, this.includeHashesInErrorMessage);
    ParcelWriter.finishHeader(dest, dataSize);
  }
}
