package location.internal;

import android.os.RemoteException;

import remote.RemoteOperation;

import tasks.TaskCompletionSource;

/**
 * Implements {@link RemoteOperation} to switch mock mode on the location client.
 */

public final class SetMockModeOperation implements RemoteOperation {

  public final boolean enabled;

  public SetMockModeOperation(
      final boolean mockMode) {
    this.enabled = mockMode;
  }

  @Override
  public void accept(
      final Object client,
      final Object completionSource) throws RemoteException {
    LocationAvailabilityClient callService = (LocationAvailabilityClient) client;
    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
    // Reading the field makes sure LocationApi is initialized.
    com.google.android.gms.common.api.a_2 api = LocationApi.API;
    // The service completes the task; the result is not set here.
    callService.setMockMode(this.enabled, taskCompletionSource);
  }

}
