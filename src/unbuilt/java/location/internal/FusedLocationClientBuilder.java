/*
 * Creates a FusedLocationProviderClient from the context, looper, client settings and connection
 * listeners that are handed to d.
 */
package location.internal;

import android.content.Context;
import android.os.Looper;

import api.ConnectionCallbacks;
import api.ConnectionFailedListener;
import common.ClientSettings;

public final class FusedLocationClientBuilder extends com.google.android.gms.common.api.a_2.a_3
{
    public FusedLocationClientBuilder() {
        super(0);
    }

    @Override
    public final com.google.android.gms.common.api.a_2.f_2 d(final Context context, final Looper looper, final ClientSettings settings, final Object options, final ConnectionCallbacks callbacks, final ConnectionFailedListener failedListener) {
        com.google.android.gms.common.api.a_2.d_2.d_3 noOptions = (com.google.android.gms.common.api.a_2.d_2.d_3) options;
        return new FusedLocationProviderClient(context, looper, settings, callbacks, failedListener);
    }

    /**
     * The int is ignored, and both constructors pass 0 to the superclass.
     */
    public FusedLocationClientBuilder(int i) {
        super(0);
    }
}
