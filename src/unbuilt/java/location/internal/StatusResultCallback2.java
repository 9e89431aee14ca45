/*
 * Callback that, when Z8 receives a Status, passes it together with the stored payload and task to
 * TaskUtil.setResultOrException, which settles the task from that status.
 */
package location.internal;

import api.TaskUtil;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.e_2;
import tasks.TaskCompletionSource;

public final class StatusResultCallback2 extends e_2.a_2 {

    public final Object payload;
    public final TaskCompletionSource resultCallback;

    public StatusResultCallback2(LocationAvailabilityClient client, Object payload, TaskCompletionSource resultCallback) {
        this.payload = payload;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void Z8(Status status) {
        TaskUtil.setResultOrException(status, payload, resultCallback);
    }
}
