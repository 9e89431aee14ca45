/*
 * Client that implements ActivityUpdatesApi by turning each call into a remote operation. Each
 * method wraps its arguments in an operation object, builds it with RemoteOperationBuilder and a
 * feature id, and passes it to g0 with 1, returning the resulting Task. The two constructors
 * differ only in whether an Activity is passed as the second argument.
 */
package location.internal;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

import java.util.List;

import androidx.annotation.NonNull;

import locationapi.ActivityUpdatesApi;
import app.location2.SleepSegmentEvent;

import remote.RemoteOperationBuilder;

import tasks.Task;

/**
 * {@link ActivityUpdatesApi} implementation that runs its calls as remote operations.
 */
public final class FusedLocationClient extends com.google.android.gms.common.api.b_2 implements ActivityUpdatesApi {

    /**
     * The activity is passed twice: once as the context and once in the activity slot.
     */
    public FusedLocationClient(@NonNull Activity activity) {
	    super(activity, activity, LocationApi.API, com.google.android.gms.common.api.a_2.d_2.p,
	        com.google.android.gms.common.api.b_2.a_2.c);
    }

    /**
     * Passes null in the activity slot, so this client has no Activity bound.
     */
    public FusedLocationClient(@NonNull Context context) {
	    super(context, null, LocationApi.API, com.google.android.gms.common.api.a_2.d_2.p,
	        com.google.android.gms.common.api.b_2.a_2.c);
    }

	/** Request activity updates. */
	@Override
	public final Task<Void> requestActivityUpdates(SleepSegmentEvent request, PendingIntent intent) {
		// The request is rebound through withContext before wrapping, so the operation carries the
		// result, not the caller's object.
		SleepSegmentEvent contextRequest = request.withContext(this.d);
		return this.g0(
			1, 
			RemoteOperationBuilder.builder()
				.withOperation(new SetActivityUpdatesOp(contextRequest, intent))
				.setFeatureId(2424)
				.build());
	}

	/** Stop activity updates. */
	@Override
	public final Task<Void> removeActivityUpdates(PendingIntent intent) {
		// Same shape as requestActivityUpdates: the operation removes updates for the given
		// intent.
		return this.g0(
			1, 
			RemoteOperationBuilder.builder()
				.withOperation(new RemoveLocationUpdatesOperation(intent))
				.setFeatureId(2425)
				.build());
	}

	/** Remove geofences. */
	@Override
	public final Task<Void> removeGeofences(List<String> geofence) {
		// The geofence list is passed to RemoveGeofencesOp as given.
		return this.g0(
			1, 
			RemoteOperationBuilder.builder()
				.withOperation(new RemoveGeofencesOp(geofence))
				.setFeatureId(2425)
				.build());
	}
    
    public final static int DEFAULT_FLAGS = 0;
}
