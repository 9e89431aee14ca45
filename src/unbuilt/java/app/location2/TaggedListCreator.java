/*
 * Rebuilds a TaggedList from a safe-parcel stream, reading up to four fields by id and handing
 * them to the constructor in id order.
 */
package app.location2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import common.ClientIdentity;

public final class TaggedListCreator implements Parcelable.Creator {
   public TaggedListCreator() {
   }

   public TaggedListCreator(int ignored) {
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // Every field starts null, so a stream missing an id yields null for that argument rather
      // than an empty list or string.
      ArrayList items = null;
      String tag = null;
      ArrayList identities = null;
      String label = null;

      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // the low 16 bits of the header hold the field id
         char fieldId = (char) header;
         // Id 1 is a list of ActivityTransition, 2 a string tag, 3 a list of ClientIdentity and 4
         // a string label; any other id is skipped, and a repeated id replaces the earlier value.
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  if (fieldId != 4) {
                     SafeParcelReader.skipUnknownField(parcel, header);
                  } else {
                     label = SafeParcelReader.createString(parcel, header);
                  }
               } else {
                  identities = SafeParcelReader.createTypedList(parcel, header, ClientIdentity.CREATOR);
               }
            } else {
               tag = SafeParcelReader.createString(parcel, header);
            }
         } else {
            items = SafeParcelReader.createTypedList(parcel, header, ActivityTransition.CREATOR);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      return new TaggedList(items, tag, identities, label);
   }

   @Override
   public final Object[] newArray(int size) {
      return new TaggedList[size];
   }
}
