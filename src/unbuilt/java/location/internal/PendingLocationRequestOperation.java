package location.internal;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.location.LocationRequest;

import remote.RemoteOperation;

import tasks.TaskCompletionSource;

/**
 * Implements {@link RemoteOperation} to request location updates for a {@link
 * android.app.PendingIntent} and a {@link LocationRequest}.
 */
public final class PendingLocationRequestOperation implements RemoteOperation {

  public final PendingIntent pendingIntent;
  public final LocationRequest request;

  public PendingLocationRequestOperation(
      final PendingIntent intent,
      final LocationRequest request) {
    this.pendingIntent = intent;
    this.request = request;
  }

  @Override
  public void accept(final Object client, final Object completionSource) throws RemoteException {
    // The client and source arrive untyped; a wrong type throws ClassCastException here.
    LocationAvailabilityClient callService = (LocationAvailabilityClient) client;
    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
    // Reading the field makes sure LocationApi is initialized.
    com.google.android.gms.common.api.a_2 api = LocationApi.API;
    // The service completes the task source; this method sets no result itself.
    callService.requestLocationUpdates(this.pendingIntent, this.request, taskCompletionSource);
  }

}
