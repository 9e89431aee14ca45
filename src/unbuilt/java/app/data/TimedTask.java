/*
 * Runnable that passes the timestamp fixed at construction, not the time it runs, to
 * SessionTracker.recordTimestamp for its tracker.
 */
package app.data;

public final class TimedTask implements Runnable {
    public final SessionTracker owner;
    public final long timestamp;

    public TimedTask(SessionTracker sessionTracker, long timestamp) {
        this.owner = sessionTracker;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        SessionTracker.recordTimestamp(owner, timestamp);
    }
}
