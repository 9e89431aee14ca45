/*
 * Remote operation that registers a PendingIntent for activity transition updates. accept receives
 * the client and a TaskCompletionSource, wraps the source in a TaskResultHolder, checks its
 * inputs, and passes the request, intent and a listener built from the holder to the service's
 * requestLocationUpdatesRaw. The fields are set once in the constructor and read only in accept.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

import locationapi.ActivityTransitionRequest;

import remote.RemoteOperation;

import tasks.TaskCompletionSource;

/**
 * Implements {@link RemoteOperation} to request activity transition updates for a {@link
 * android.app.PendingIntent}.
 */
public final class ActivityTransitionOperation implements RemoteOperation {

  public final ActivityTransitionRequest transitionRequest;
  public final PendingIntent pendingIntent;

  public ActivityTransitionOperation(
      final ActivityTransitionRequest request,
      final PendingIntent intent) {
    this.transitionRequest = request;
    this.pendingIntent = intent;
  }

  /**
   * Both parameters arrive as Object and are cast; a client that isn't a
   * FusedLocationProviderClient or a source that isn't a TaskCompletionSource fails here with
   * ClassCastException.
   */
  @Override
  public void accept(
      final Object client,
      final Object completionSource) throws RemoteException {

    FusedLocationProviderClient callService = (FusedLocationProviderClient) client;
    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
    // Reading the field makes sure ActivityTransitionApi is initialized.
    com.google.android.gms.common.api.a_2 api = ActivityTransitionApi.API;
    final TaskResultHolder resultHolder = new TaskResultHolder(taskCompletionSource);

    // Null request or intent throws NullPointerException with this message before any remote call
    // is made.
    Preconditions.checkNotNull(transitionRequest, "activityTransitionRequest must be specified.");
    Preconditions.checkNotNull(pendingIntent, "PendingIntent must be specified.");
    Preconditions.checkNotNull(resultHolder, "ResultHolder not provided.");

    // The listener carries the result holder, which completes the caller's task when the service
    // answers.
    final com.google.android.gms.common.api.internal.j_2 listener =
        new com.google.android.gms.common.api.internal.j_2(resultHolder);
    ((ILocationManagerService)callService.getService()).requestLocationUpdatesRaw(this.transitionRequest, this.pendingIntent, listener);

  }

}
