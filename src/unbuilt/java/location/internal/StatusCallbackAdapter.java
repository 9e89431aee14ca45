/*
 * Receives a Status from the remote service and forwards it, with a null value, to
 * TaskResults.setResult for the stored completion source.
 */
package location.internal;

import api.TaskResults;
import com.google.android.gms.common.api.Status;
import tasks.TaskCompletionSource;

public final class StatusCallbackAdapter extends com.google.android.gms.common.api.internal.e_2.a_2 {
    public final TaskCompletionSource completer;

    public StatusCallbackAdapter(final FusedLocationClient2 client, final TaskCompletionSource completer) {
        this.completer = completer;
    }

    /**
     * Each call hands the status straight on; TaskResults.setResult decides how the task ends.
     */
    @Override
    public final void Z8(final Status status) {
        TaskResults.setResult(status, null, this.completer);
    }
}
