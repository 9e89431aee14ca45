/*
 * Rebuilds a BoundsConfig from a Parcel. Four LatLng corners and one LatLngBounds are each read
 * with SafeParcelReader.C and the matching CREATOR, then passed in field-id order to the
 * BoundsConfig constructor. Any value whose id does not appear before the end position stays null.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class BoundsCreator implements Parcelable.Creator {

    public BoundsCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        LatLng northEast = null;
        LatLng southEast = null;
        LatLng southWest = null;
        LatLng northWest = null;
        LatLngBounds latLngBounds = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of readInt pick the field; ids 2 to 5 are the corners in the order
            // northEast, southEast, southWest, northWest.
            switch ((char) readInt) {
                case 2:
                    northEast = SafeParcelReader.C(parcel, readInt, LatLng.CREATOR);
                    break;
                case 3:
                    southEast = SafeParcelReader.C(parcel, readInt, LatLng.CREATOR);
                    break;
                case 4:
                    southWest = SafeParcelReader.C(parcel, readInt, LatLng.CREATOR);
                    break;
                case 5:
                    northWest = SafeParcelReader.C(parcel, readInt, LatLng.CREATOR);
                    break;
                case 6:
                    // Id 6 holds a different type, so it is read with LatLngBounds.CREATOR rather
                    // than LatLng.CREATOR.
                    latLngBounds = SafeParcelReader.C(parcel, readInt, LatLngBounds.CREATOR);
                    break;
                default:
                    // Unrecognised ids are handed to SafeParcelReader.h0 and leave every local
                    // unchanged.
                    SafeParcelReader.h0(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.N(parcel, end);
        return new BoundsConfig(northEast, southEast, southWest, northWest, latLngBounds);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns i null slots typed as BoundsConfig; a negative i throws
        // NegativeArraySizeException.
        return new BoundsConfig[i];
    }

    /**
     * The int argument is ignored.
     */
    public BoundsCreator(int i) {
    }
}
