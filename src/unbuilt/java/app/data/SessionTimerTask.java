/*
 * Runnable posted by SessionTimer.start; when the handler runs it, it wraps itself in a
 * BackgroundTask and enqueues that on the storage backend, carrying the start time and duration
 * captured at start.
 */
package app.data;

public final class SessionTimerTask implements Runnable {
    public final SessionTimer owner;
    public long startTime;
    public long durationMs;

    public SessionTimerTask(SessionTimer sessionTimer, long startTime, long durationMs) {
        this.owner = sessionTimer;
        this.startTime = startTime;
        this.durationMs = durationMs;
    }

    @Override
    public final void run() {
        final SessionTimer sessionTimer = this.owner;
        sessionTimer.owner.components.getStore().enqueue(new BackgroundTask(this));
    }
}
