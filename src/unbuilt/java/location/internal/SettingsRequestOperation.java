/*
 * Settings operation that sends a LocationSettingsRequest to the location service. The constructor
 * keeps only the request and passes the completion source to SettingsOperation; doExecute checks
 * the request and starts a session whose results go to a ListenerResultDelegate.
 */
package location.internal;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

import app.location2.LocationSettingsRequest;

/**
 * Operation that sends a {@link LocationSettingsRequest} to the location service.
 */
public final class SettingsRequestOperation extends SettingsOperation {

    public final LocationSettingsRequest settingsRequest;
    
	/**
	 * The settingsOperation and tag arguments are not stored or passed on.
	 */
	public SettingsRequestOperation(
			LocationSettingsOperation settingsOperation, 
			com.google.android.gms.common.api.c_2 taskCompletionSource,
			LocationSettingsRequest settingsRequest,
			String tag) {
		super(taskCompletionSource);
		this.settingsRequest = settingsRequest;
	}

	@Override
	public final void doExecute(com.google.android.gms.common.api.a_2.b_2 b) throws RemoteException {
	    LocationAvailabilityClient client = (LocationAvailabilityClient)b;
	    // A null request throws IllegalArgumentException with this message, before any service
	    // call.
	    Preconditions.checkArgument(this.settingsRequest != null, "locationSettingsRequest can't be null");
	    ((ILocationManagerService) client.getService()).startSession(this.settingsRequest, new ListenerResultDelegate(this), null);
	}    
}
