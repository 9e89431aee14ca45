package app.location2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

import annotation.NonNull;
import annotation.Nullable;
import common.Checks;
import common.InternalApi;
import common.ObjectUtils;
import parcel.helper.ParcelableBase;
import parcel.helper.ParcelableFields;
import parcel.helper.ParcelWriter;

/**
 * Parcelled as field 1, the sleep window list, and field 2, the requested data type.
 */
@ParcelableFields.CreatorAnnotation(creator="SleepSegmentRequestCreator")
@ParcelableFields.VersionAnnotation(1000)
public class SleepSegmentRequest
  extends ParcelableBase
{
  /**
   * Values for requestedDataType; only TYPE_NONE is used as a default in this class.
   */
  public static final int TYPE_NONE = 0;
  public static final int TYPE_USER_PREFERRED = 1;
  public static final int TYPE_DEFAULT = 2;
  @NonNull
  public static final Parcelable.Creator<SleepSegmentRequest> CREATOR = new SleepSegmentRequestCreator(0);
  @Nullable
  @ParcelableFields.GetterAnnotation(getter = "getUserPreferredSleepWindow", id=1)
  public final List userPreferredSleepWindow;
  @ParcelableFields.GetterAnnotation(defaultValue="0", getter = "getRequestedDataType", id=2)
  public final int requestedDataType;
  
  @InternalApi
  @ParcelableFields.ConstructorAnnotation
  public SleepSegmentRequest(@ParcelableFields.IdAnnotation(id=1) @Nullable List userPreferredSleepWindow, @ParcelableFields.IdAnnotation(id=2) int requestedDataType) {
    // The superclass is always given 0.
    super(0);
    this.userPreferredSleepWindow = userPreferredSleepWindow;
    this.requestedDataType = requestedDataType;
  }
  
  public SleepSegmentRequest(int requestedDataType) {
    this(null, requestedDataType);
  }
  
  @NonNull
  public static SleepSegmentRequest createDefault() {
    // Same fields as the one-argument constructor with TYPE_NONE.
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
    if (!(obj instanceof SleepSegmentRequest)) {
      return false;
    }
    SleepSegmentRequest other = (SleepSegmentRequest)obj;
    // Lists are compared with ObjectUtils.equal, so two requests that both have a null window
    // count as equal.
    return (ObjectUtils.equal(userPreferredSleepWindow, other.userPreferredSleepWindow)) && (requestedDataType == other.requestedDataType);
  }
  
  public int hashCode()
  {
    // Takes the same two fields as equals, so equal requests hash alike.
    return Arrays.hashCode(new Object[] { userPreferredSleepWindow, Integer.valueOf(requestedDataType) });
  }
  
  public void writeToParcel(@NonNull Parcel parcel, int flags)
  {
    // Fails before any header bytes are written.
    Checks.checkNotNull(parcel);
    int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
    // The final false argument controls how a null list is written; the reader must handle
    // whatever it produces.
    ParcelWriter.writeTypedList(parcel, 1, userPreferredSleepWindow, false);
    // Goes through the getter so a subclass override is what gets written.
    ParcelWriter.writeInt(parcel, 2, getRequestedDataType());
    ParcelWriter.finishObjectHeader(parcel, headerStart);
  }
}
