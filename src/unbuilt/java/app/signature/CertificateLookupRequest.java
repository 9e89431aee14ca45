/*
 * Parcelable request that carries a calling package name, four flags and the caller's Context
 * across a Binder boundary using SafeParcel field ids. A Context cannot go into a Parcel, so it is
 * wrapped as an IBinder when written and unwrapped back into a Context in the constructor.
 * CertificateLookupRequestCreator reads the fields by id and calls the constructor, so the ids in
 * the annotations, the constructor, writeToParcel and the creator's switch must all agree.
 */
package app.signature;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import wrapper.ObjectWrapperFactory;
import wrapper.WrappedObject;

/** Parcelable query for a certificate lookup. */
@SafeParcelable.CreatorAnnotation(creator = "GoogleCertificatesLookupQueryCreator")
public final class CertificateLookupRequest extends AbstractSafeParcelable {

  @SafeParcelable.GetterAnnotation(getter = "getCallingPackage", id = 1)
  public final String callingPackage;
  @SafeParcelable.GetterAnnotation(getter = "getAllowTestKeys", id = 2)
  public final boolean allowTestKeys;
  @SafeParcelable.GetterAnnotation(defaultValue = "false", getter = "getIgnoreTestKeysOverride",
      id = 3)
  public final boolean ignoreTestKeysOverride;
  /**
   * Declared with type IBinder because that is what goes on the wire, while the field holds the
   * unwrapped Context.
   */
  @SafeParcelable.GetterAnnotation(getter = "getCallingContextBinder", id = 4,
      type = "android.os.IBinder")
  public final Context callingContext;
  @SafeParcelable.GetterAnnotation(getter = "getIsChimeraPackage", id = 5)
  public final boolean isChimeraPackage;
  @SafeParcelable.GetterAnnotation(getter = "getIncludeHashesInErrorMessage", id = 6)
  public final boolean includeHashesInErrorMessage;

  @SafeParcelable.ConstructorAnnotation
  public CertificateLookupRequest(@SafeParcelable.IdAnnotation(id = 1) String packageName,
      @SafeParcelable.IdAnnotation(id = 2) boolean allowTestKeys,
      @SafeParcelable.IdAnnotation(id = 3) boolean ignoreTestKeysOverride,
      @SafeParcelable.IdAnnotation(id = 4) IBinder callingContextBinder,
      @SafeParcelable.IdAnnotation(id = 5) boolean isChimeraPackage,
      @SafeParcelable.IdAnnotation(id = 6) boolean includeHashesInErrorMessage) {
    super(0);
    this.callingPackage = packageName;
    this.allowTestKeys = allowTestKeys;
    this.ignoreTestKeysOverride = ignoreTestKeysOverride;
    // asInterface turns the raw binder into a WrappedObject proxy and unwrap returns the object it
    // holds; the cast throws ClassCastException if that object is not a Context.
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
    // The position returned by beginHeader must be handed to finishHeader after the last field so
    // the object's length is recorded.
    int dataSize = SafeParcelWriter.beginHeader(dest, 20293);
    // With the last argument false, a null package name is omitted rather than written, and the
    // creator then leaves it null.
    SafeParcelWriter.writeString(dest, 1, packageName, false);
    SafeParcelWriter.writeBoolean(dest, 2, this.allowTestKeys);
    SafeParcelWriter.writeBoolean(dest, 3, this.ignoreTestKeysOverride);
    SafeParcelWriter.writeBinder(dest, 4, (IBinder) ObjectWrapperFactory.wrap(this.callingContext),
        false);
    SafeParcelWriter.writeBoolean(dest, 5, this.isChimeraPackage);
    SafeParcelWriter.writeBoolean(dest, 6, this.includeHashesInErrorMessage);
    SafeParcelWriter.finishHeader(dest, dataSize);
  }
}
