/*
 * Rebuilds a BundledList from a safe-parcel stream: it validates the object header, reads fields
 * by id until the recorded end, and passes whatever it found to the constructor.
 */
package app.location2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class BundledListCreator implements Parcelable.Creator {
   public BundledListCreator() {
   }

   public BundledListCreator(int ignored) {
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      ArrayList entries = null;
      Bundle extras = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // the low 16 bits of the header hold the field id
         char fieldId = (char) header;
         // Field 1 is a typed list of IntPairLong and field 2 a Bundle; other ids are skipped, a
         // repeated id replaces the earlier value, and a field that never appears stays null.
         if (fieldId != 1) {
            if (fieldId != 2) {
               SafeParcelReader.skipUnknownField(parcel, header);
            } else {
               extras = SafeParcelReader.createBundle(parcel, header);
            }
         } else {
            entries = SafeParcelReader.createTypedList(parcel, header, IntPairLong.CREATOR);
         }
      }

      // Fails unless reading stopped exactly at the end recorded in the header.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new BundledList(entries, extras);
   }

   @Override
   public final Object[] newArray(int size) {
      return new BundledList[size];
   }
}
