/*
 * A base for results tied to LocationApi.API and a client. k turns a bare Status into a
 * LocationSettingsResult with null as its second argument, and a forwards its argument to the
 * superclass as a Result.
 */
package location.internal;

import app.location2.LocationSettingsResult;
import com.google.android.gms.common.api.Status;
import results.Result;
import sdk.SdkApi;

public abstract class StatusResultCallback extends com.google.android.gms.common.api.internal.b_2.a_2 {
    public StatusResultCallback(final com.google.android.gms.common.api.c_2 client) {
        super(LocationApi.API, client);
    }

    @Override
    @SdkApi
    public final void a(Object result) {
        // The cast throws ClassCastException if result is not a Result.
        super.a((Result) result);
    }

    @Override
    public final Result k(final Status status) {
        return new LocationSettingsResult(status, null);
    }
}
