/*
 * Runnable that resets the owner's session at the stored timestamp with flag true, then has the
 * service's remote client fetch into a fresh AtomicReference that this code never reads.
 */
package app.data;

import java.util.concurrent.atomic.AtomicReference;

public final class ResetSessionTask implements Runnable {
    public final SessionController owner;
    public final long timestamp;

    public ResetSessionTask(SessionController owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        SessionController controller = this.owner;
        controller.resetSession(this.timestamp, true);
        controller.service.getRemoteClient().fetchInto(new AtomicReference<>());
    }
}
