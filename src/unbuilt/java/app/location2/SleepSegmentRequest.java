/*
 * Sleep segment request holding an optional preferred sleep window list and a requested data type.
 * It is written to a parcel as safe-parcel fields 1 and 2, and SleepSegmentRequestCreator reads it
 * back. Equality and hashing use the same two fields, so equal requests hash alike.
 */
package app.location2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.Preconditions;
import common.InternalApi;
import common.ObjectUtils;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@SafeParcelable.CreatorAnnotation(creator="SleepSegmentRequestCreator")
@SafeParcelable.VersionAnnotation(1000)
public class SleepSegmentRequest
  extends AbstractSafeParcelable
{
  public static final int TYPE_NONE = 0;
  public static final int TYPE_USER_PREFERRED = 1;
  public static final int TYPE_DEFAULT = 2;
  @NonNull
  public static final Parcelable.Creator<SleepSegmentRequest> CREATOR = new SleepSegmentRequestCreator(0);
  @Nullable
  @SafeParcelable.GetterAnnotation(getter = "getUserPreferredSleepWindow", id=1)
  public final List userPreferredSleepWindow;
  @SafeParcelable.GetterAnnotation(defaultValue="0", getter = "getRequestedDataType", id=2)
  public final int requestedDataType;
  
  @InternalApi
  @SafeParcelable.ConstructorAnnotation
  public SleepSegmentRequest(@SafeParcelable.IdAnnotation(id=1) @Nullable List userPreferredSleepWindow, @SafeParcelable.IdAnnotation(id=2) int requestedDataType) {
    super(0);
    this.userPreferredSleepWindow = userPreferredSleepWindow;
    this.requestedDataType = requestedDataType;
  }
  
  /**
   * Convenience form with no preferred window.
   */
  public SleepSegmentRequest(int requestedDataType) {
    this(null, requestedDataType);
  }
  
  @NonNull
  public static SleepSegmentRequest createDefault() {
    // Same as new SleepSegmentRequest(0): no window and requestedDataType 0, which is the value of
    // TYPE_NONE.
    return new SleepSegmentRequest(null, 0);
  }
  
  public int getRequestedDataType() {
    return requestedDataType;
  }
  
  public boolean equals(@Nullable Object obj)
  {
    if (this == obj) {
      return true;
    }
    // The instanceof test lets a subclass instance compare equal to a plain request that has the
    // same fields.
    if (!(obj instanceof SleepSegmentRequest)) {
      return false;
    }
    SleepSegmentRequest other = (SleepSegmentRequest)obj;
    return (ObjectUtils.equal(userPreferredSleepWindow, other.userPreferredSleepWindow)) && (requestedDataType == other.requestedDataType);
  }
  
  public int hashCode()
  {
    // Arrays.hashCode counts a null window as 0, so a null list still hashes.
    return Arrays.hashCode(new Object[] { userPreferredSleepWindow, Integer.valueOf(requestedDataType) });
  }
  
  public void writeToParcel(@NonNull Parcel parcel, int flags)
  {
    // A null parcel fails here, before anything is written.
    Preconditions.checkNotNull(parcel);
    // The returned start position is needed by finishObjectHeader to record the object's length,
    // which the reader later uses as its end.
    int headerStart = SafeParcelWriter.beginObjectHeader(parcel, 20293);
    // With writeNull false, a null window writes no field at all, so the reader keeps its default
    // for id 1.
    SafeParcelWriter.writeTypedList(parcel, 1, userPreferredSleepWindow, false);
    // Ids 1 and 2 must match the ids the creator dispatches on.
    SafeParcelWriter.writeInt(parcel, 2, getRequestedDataType());
    SafeParcelWriter.finishObjectHeader(parcel, headerStart);
  }
}
