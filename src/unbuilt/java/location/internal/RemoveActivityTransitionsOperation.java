/*
 * Remote operation that stops activity transition updates for a PendingIntent. accept casts its
 * arguments, wraps the TaskCompletionSource in a TaskResultHolder, checks the intent, and calls
 * removeActivityUpdates on the service with a listener built from the holder. The intent is set
 * once in the constructor.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

import remote.RemoteOperation;

import tasks.TaskCompletionSource;

/**
 * Implements {@link RemoteOperation} to remove activity transition updates for a
 * {@link android.app.PendingIntent}.
 */
public final class RemoveActivityTransitionsOperation implements
    RemoteOperation {

  public final PendingIntent pendingIntent;

  public RemoveActivityTransitionsOperation(
      final PendingIntent pendingIntent) {
    this.pendingIntent = pendingIntent;
  }

  /**
   * The client must be a FusedLocationProviderClient and the source a TaskCompletionSource, or the
   * casts throw ClassCastException.
   */
  @Override
  public void accept(final Object client,
      final Object completionSource) throws RemoteException {
    FusedLocationProviderClient callService = (FusedLocationProviderClient) client;
    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
    // Reading the field makes sure ActivityTransitionApi is initialized.
    com.google.android.gms.common.api.a_2 api = ActivityTransitionApi.API;
    final TaskResultHolder resultHolder = new TaskResultHolder(taskCompletionSource);

    // A null intent throws NullPointerException with this message before the service is reached.
    Preconditions.checkNotNull(pendingIntent, "PendingIntent must be specified.");
    Preconditions.checkNotNull(resultHolder, "ResultHolder not provided.");

    // The listener holds the result holder, so the service's reply completes the caller's task.
    final com.google.android.gms.common.api.internal.j_2 listener =
        new com.google.android.gms.common.api.internal.j_2(resultHolder);
    ((ILocationManagerService)callService.getService()).removeActivityUpdates(this.pendingIntent, listener);

  }
}
