/*
 * Rebuilds a BinderConfig from a Parcel. createFromParcel reads tagged fields until the parcel
 * position reaches the value returned by SafeParcelReader.i0, keeps a default for any field that
 * never appears, and passes the five values to the BinderConfig constructor. newArray gives
 * callers a typed array.
 */
package app.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BinderConfigCreator implements Parcelable.Creator {

    public BinderConfigCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        // Only this field defaults to true when id 5 is absent; the others start at zero, false or
        // null.
        boolean visible = true;
        float rotation = 0.0F;
        float alpha = 0.0F;
        IBinder binder = null;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of readInt as the field id while the whole int
            // goes to the reader, so 0x00080004 selects case 4; fields may come in any order and a
            // repeated id overwrites the earlier value.
            switch ((char) readInt) {
                case 2:
                    binder = SafeParcelReader.Y(parcel, readInt);
                    break;
                case 3:
                    flag = SafeParcelReader.P(parcel, readInt);
                    break;
                case 4:
                    rotation = SafeParcelReader.V(parcel, readInt);
                    break;
                case 5:
                    visible = SafeParcelReader.P(parcel, readInt);
                    break;
                case 6:
                    alpha = SafeParcelReader.V(parcel, readInt);
                    break;
                default:
                    // Ids other than 2 to 6 go to SafeParcelReader.h0 instead of being stored.
                    SafeParcelReader.h0(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.N(parcel, end);
        // Arguments follow the field ids 2 through 6 in order.
        return new BinderConfig(binder, flag, rotation, visible, alpha);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BinderConfig[i];
    }

    /**
     * Ignores its argument and builds the same creator as the no-argument constructor.
     */
    public BinderConfigCreator(int i) {
    }
}
