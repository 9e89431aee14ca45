/*
 * Rebuilds an IntPairLong from a safe-parcel stream by reading ids 1 and 2 as ints and id 3 as a
 * long, skipping any other id.
 */
package app.location2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntPairLongCreator implements Parcelable.Creator {
   public IntPairLongCreator() {
   }

   public IntPairLongCreator(int ignored) {
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // Absent fields keep these zero defaults, and a repeated id overwrites the earlier value.
      int first = 0;
      long value = 0L;
      int second = 0;

      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // the low 16 bits of the header hold the field id
         switch ((char) header) {
            case 1:
               first = SafeParcelReader.readInt(parcel, header);
               break;
            case 2:
               second = SafeParcelReader.readInt(parcel, header);
               break;
            case 3:
               value = SafeParcelReader.readLong(parcel, header);
               break;
            default:
               SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      // Argument order is id 1, id 2, then the long from id 3, which differs from the order of the
      // locals above.
      return new IntPairLong(first, second, value);
   }

   @Override
   public final Object[] newArray(int size) {
      return new IntPairLong[size];
   }
}
