/*
 * Turns an IBinder into a Toggleable. A null binder gives null. A same-process object that
 * queryLocalInterface finds under the descriptor is returned directly. Any other binder is wrapped
 * in a MapCapabilitiesDelegateProxy. Implementations extend the stub, which passes that same
 * descriptor to BaseStub.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MapCapabilitiesDelegateStub extends BaseStub

        implements Toggleable {

    public static Toggleable asInterface(IBinder iBinder) {

        if (iBinder == null) {

            return null;

        }

        IInterface queryLocalInterface =

                iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMapCapabilitiesDelegate");

        if (queryLocalInterface instanceof Toggleable) {

            return (Toggleable) queryLocalInterface;

        }

        return new MapCapabilitiesDelegateProxy(iBinder);

    }

    protected MapCapabilitiesDelegateStub() {

        super("com.google.android.gms.maps.model.internal.IMapCapabilitiesDelegate");

    }

}
