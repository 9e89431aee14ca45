/*
 * Parcelable identity of a client: uid, pid, package name, optional attribution tag and listener
 * id, SDK version, an optional impersonated identity and a feature list. writeToParcel emits each
 * field under a numeric id, and ClientIdentityCreator reads the same ids back and calls the
 * constructor. The object is immutable once built; equals compares every field, while hashCode and
 * toString use a subset.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

import androidx.annotation.Nullable;

import parcel.helper.ParcelableBase;
import parcel.helper.ParcelableFields.ConstructorAnnotation;
import parcel.helper.ParcelableFields.CreatorAnnotation;
import parcel.helper.ParcelableFields.GetterAnnotation;
import parcel.helper.ParcelableFields.IdAnnotation;
import parcel.helper.ParcelWriter;

/**
 * Identity of a client: uid, pid, package name and related data.
 */
@CreatorAnnotation(creator = "ClientIdentityCreator")
public final class ClientIdentity extends ParcelableBase {

  /**
   * Built with the int constructor of ClientIdentityCreator; it also reads nested impersonator
   * identities.
   */
  public static final Parcelable.Creator<ClientIdentity> CREATOR = new ClientIdentityCreator(0);

  /** The UID of this client. */
  @GetterAnnotation(getter = "getUid", id = 1)

  public final int uid;

  /** The process id of this client. */
  @GetterAnnotation(getter = "getPid", id = 2)

  public final int pid;

  /** The package name of this client. */
  @GetterAnnotation(getter = "getPackageName", id = 3)

  public final String packageName;

  /** The attribution tag for this client. */
  @Nullable
  @GetterAnnotation(getter = "getAttributionTag", id = 4)
  public final String attributionTag;

  /** The listener id for this client. */
  @Nullable
  @GetterAnnotation(getter = "getListenerId", id = 6)
  public final String listenerId;

  /** The client SDK version number for this client. */
  @GetterAnnotation(getter = "getClientSdkVersion", id = 5)

  public final int clientSdkVersion;

  /** The client this identity impersonates, if any. */
  @Nullable
  @GetterAnnotation(getter = "getImpersonator", id = 7)
  public final ClientIdentity impersonator;

  /** A list of client features of this client. */
  @GetterAnnotation(defaultValueUnchecked = "com.google.common.collect.ImmutableList.of()", getter = "getClientFeatures", id = 8)

  public final List clientFeatures;

  static {
    android.os.Process.myUid();
    android.os.Process.myPid();
  }

  /**
   * Parameter order differs from id order (listenerId id 6 comes before clientSdkVersion id 5);
   * callers must follow this order, not the ids.
   */
  @ConstructorAnnotation
  public ClientIdentity(
      @IdAnnotation(id = 1) int uid,
      @IdAnnotation(id = 2) int pid,
      @IdAnnotation(id = 3) String packageName,
      @Nullable @IdAnnotation(id = 4) String attributionTag,
      @Nullable @IdAnnotation(id = 6) String listenerId,
      @IdAnnotation(id = 5) int clientSdkVersion,
      @IdAnnotation(id = 8) List clientFeatures,
      @Nullable @IdAnnotation(id = 7) ClientIdentity impersonator) {
    super(0);
    this.uid = uid;
    this.pid = pid;
    this.packageName = packageName;
    this.attributionTag = attributionTag;
    this.listenerId = listenerId;
    this.clientSdkVersion = clientSdkVersion;
    // The feature list is stored through FrozenList.copyOf rather than as the passed reference.
    this.clientFeatures = FrozenList.copyOf(clientFeatures);
    this.impersonator = impersonator;
  }

  /**
   * packageName is compared with equals directly, so it must not be null here; the nullable fields
   * go through ObjectHelper.equal.
   */
  @Override
  public boolean equals(@Nullable Object other) {
    if (!(other instanceof ClientIdentity)) {
      return false;
    } else {
      ClientIdentity that = (ClientIdentity) other;
      return uid == that.uid
          && pid == that.pid
          && clientSdkVersion == that.clientSdkVersion
          && packageName.equals(that.packageName)
          && ObjectHelper.equal(attributionTag, that.attributionTag)
          && ObjectHelper.equal(listenerId, that.listenerId)
          && ObjectHelper.equal(impersonator, that.impersonator)
          && clientFeatures.equals(that.clientFeatures);
    }
  }

  /**
   * Hashes only four fields; objects equal under equals agree on all of them, so equal objects
   * still share a hash. Nulls are accepted by Arrays.hashCode.
   */
  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[]{uid, packageName, attributionTag, listenerId});
  }

  @Override
  public String toString() {
    // Only a capacity hint for the builder: 18 plus the string lengths; the output may still grow
    // past it.
    int length = 18 + packageName.length();
    if (attributionTag != null) {
      length += attributionTag.length();
    }
    StringBuilder builder = new StringBuilder(length);
    builder.append(uid);
    builder.append("/");
    builder.append(packageName);
    if (attributionTag != null) {
      builder.append("[");
      // A tag that starts with the package name is shown without that prefix: uid 10123, package
      // "com.ex", tag "com.ex.maps" gives "10123/com.ex[.maps]".
      if (attributionTag.startsWith(packageName)) {
        builder.append(attributionTag, packageName.length(), attributionTag.length());
      } else {
        builder.append(attributionTag);
      }
      builder.append("]");
    }
    if (listenerId != null) {
      builder.append("/");
      // The listener id is shown only as the hex of its String hash, e.g. an id hashing to 255
      // prints as "/ff".
      builder.append(Integer.toHexString(listenerId.hashCode()));
    }
    return builder.toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Field ids here must stay in step with the cases in ClientIdentityCreator.createFromParcel;
    // the returned position is needed to close the header.
    int pos = ParcelWriter.beginObjectHeader(dest, 20293);
    ParcelWriter.writeInt(dest, 1, uid);
    ParcelWriter.writeInt(dest, 2, pid);
    ParcelWriter.writeString(dest, 3, packageName, false);
    ParcelWriter.writeString(dest, 4, attributionTag, false);
    ParcelWriter.writeInt(dest, 5, clientSdkVersion);
    ParcelWriter.writeString(dest, 6, listenerId, false);
    // The impersonator is written as a nested parcelable and read back through
    // ClientIdentity.CREATOR.
    ParcelWriter.writeParcelable(dest, 7, impersonator, flags, false);
    ParcelWriter.writeTypedList(dest, 8, clientFeatures, false);
    ParcelWriter.finishObjectHeader(dest, pos);
  }
}
