/*
 * Factory that builds a LocationAvailabilityClient from the context, looper, client settings and
 * connection callbacks it is given.
 */
package location.internal;

import android.content.Context;
import android.os.Looper;

import api.ConnectionCallbacks;
import api.ConnectionFailedListener;
import com.google.android.gms.common.api.a_2;
import common.ClientSettings;

public final class ClientBuilder extends a_2.a_3 {

    @Override
    public final a_2.f_2 d(Context context, Looper looper, ClientSettings clientSettings, Object o, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener failedListener) {
        // The options object must be an a_2.d_2.d_3, or this cast throws ClassCastException; a
        // null passes the cast.
        a_2.d_2.d_3 options = (a_2.d_2.d_3) o;
        return new LocationAvailabilityClient(context, looper, clientSettings, connectionCallbacks, failedListener);
    }
}
