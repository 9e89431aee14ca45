/*
 * Rebuilds a StreetViewPanoramaCamera from a SafeParcel-encoded parcel by reading tagged float
 * fields until the object's end offset, then constructing the camera from them. newArray supplies
 * typed arrays when Parcelable arrays are read.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public final class StreetViewCameraCreator implements Parcelable.Creator {
    public StreetViewCameraCreator() {
    }

    public StreetViewCameraCreator(int i) {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        float f = 0.0f;
        float f2 = 0.0f;
        float f3 = 0.0f;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of each field header carry the field id; fields 2, 3 and 4 feed the
            // constructor's first, second and third arguments.
            char fieldId = (char) readInt;
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        f3 = SafeParcelReader.readFloat(parcel, readInt);
                    }
                } else {
                    f2 = SafeParcelReader.readFloat(parcel, readInt);
                }
            } else {
                f = SafeParcelReader.readFloat(parcel, readInt);
            }
        }
        // Fails if reading did not stop exactly at the end offset; any absent field stays 0.0f.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StreetViewPanoramaCamera(f, f2, f3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StreetViewPanoramaCamera[i];
    }
}
