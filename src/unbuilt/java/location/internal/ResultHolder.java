/*
 * Adapter over an f_2 and a task: getListenerHolder returns the f_2, release completes the task
 * with null, and register always throws IllegalStateException.
 */
package location.internal;

import com.google.android.gms.common.api.internal.f_2;
import tasks.TaskCompletionSource;

public final class ResultHolder implements LocationCallbackHolder {

    public final f_2 resultHolder;
    public final TaskCompletionSource callback;

    public ResultHolder(LocationAvailabilityClient locationAvailabilityClient, f_2 resultHolder, TaskCompletionSource callback) {
        this.resultHolder = resultHolder;
        this.callback = callback;
    }

    @Override
    public final f_2 getListenerHolder() {
        return this.resultHolder;
    }

    @Override
    public final void release() {
        // Completes with null, because only the fact of release is reported.
        this.callback.setResult(null);
    }

    @Override
    public final void register(f_2 holder) {
        throw new IllegalStateException();
    }
}
