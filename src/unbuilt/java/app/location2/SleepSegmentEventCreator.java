/*
 * Rebuilds a SleepSegmentEvent from a safe-parcel. It reads the object header to learn where the
 * object ends, then reads field headers until that position and dispatches on each field id.
 * Fields may arrive in any order. Finally it checks that reading stopped exactly at the end.
 */
package app.location2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import internal.ClientIdentity;

public final class SleepSegmentEventCreator
  implements Parcelable.Creator
{
  public SleepSegmentEventCreator() {}
  
  public SleepSegmentEventCreator(int type) {}
  
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Defaults are kept for any field id that never appears in the parcel.
    ArrayList items = null;
    String tag = "";
    int type = 0;
    String secondaryTag = null;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      // The low 16 bits of the header carry the field id
      switch ((char)header)
      {
      default: 
        // Skipping by the size in the header lets parcels that carry ids other than 1 to 4 still
        // be read.
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      case '\004': 
        secondaryTag = SafeParcelReader.createString(parcel, header);
        break;
      case '\003': 
        tag = SafeParcelReader.createString(parcel, header);
        break;
      case '\002': 
        type = SafeParcelReader.readInt(parcel, header);
        break;
      case '\001': 
        // The list elements are rebuilt with ClientIdentity.CREATOR.
        items = SafeParcelReader.createTypedList(parcel, header, ClientIdentity.CREATOR);
      }
    }
    // Fails if the loop has read past the end recorded in the object header.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new SleepSegmentEvent(items, type, tag, secondaryTag);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new SleepSegmentEvent[size];
  }
}
