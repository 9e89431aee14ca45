package location.internal;

import android.os.RemoteException;

import remote.RemoteOperation;

import tasks.TaskCompletionSource;

/** Implements {@link RemoteOperation} that completes the task with the client's last location. */
public final class GetLastLocationOperation implements RemoteOperation {
  /**
   * Stateless, so one shared instance serves all calls.
   */
  public static final GetLastLocationOperation INSTANCE = new GetLastLocationOperation(0);
  public GetLastLocationOperation() {}
  
  @Override
  public void accept(final Object client, final Object completionSource) throws RemoteException {
    LocationAvailabilityClient callService = (LocationAvailabilityClient) client;
    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
    // Reading the field makes sure LocationApi is initialized.
    com.google.android.gms.common.api.a_2 api = LocationApi.API;
    // Completes the task synchronously with whatever the client returns, null included.
    taskCompletionSource.setResult(callService.getLastLocation());
  }

  public GetLastLocationOperation(int ignored) {}

}
