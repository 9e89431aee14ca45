/*
 * Remote operation that removes location updates for a PendingIntent. accept hands the intent and
 * the task source straight to the client's removeLocationUpdates.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.RemoteException;

import remote.RemoteOperation;

import tasks.TaskCompletionSource;

/**
 * Implements {@link RemoteOperation} to remove location updates for a {@link
 * android.app.PendingIntent}.
 */
public final class RemoveLocationUpdatesOperation implements RemoteOperation {

  public final PendingIntent pendingIntent;

  public RemoveLocationUpdatesOperation(
      final PendingIntent pendingIntent) {
    this.pendingIntent = pendingIntent;
  }

  /**
   * No checks here: a null intent is passed on unchanged, and wrong argument types fail at the
   * casts.
   */
  @Override
  public void accept(final Object client, final Object completionSource) throws RemoteException {
    ((LocationAvailabilityClient) client).removeLocationUpdates(this.pendingIntent, (TaskCompletionSource) completionSource);
  }

}
