/*
 * Schedules and cancels a session timer task on its tracker's handler. start posts a new
 * SessionTimerTask holding the current time and duration; cancel removes the pending task and
 * marks the session inactive in preferences and on the tracker.
 */
package app.data;

import annotation.WorkerOnly;

public final class SessionTimer {
    public final SessionTracker owner;
    public SessionTimerTask timerTask;

    public SessionTimer(SessionTracker sessionTracker) {
        this.owner = sessionTracker;
    }

    @WorkerOnly
    public final void cancel() {
        this.owner.checkWorkerThread();
        SessionTimerTask timerTask = this.timerTask;
        if (timerTask != null) {
            this.owner.handler.removeCallbacks(timerTask);
        }
        this.owner.components.getPreferenceStore().active.setValue(false);
        this.owner.setActive(false);
    }

    @WorkerOnly
    public final void start(long durationMs) {
        final long now = this.owner.components.getExecutor().currentTime();
        SessionTimerTask newTask = new SessionTimerTask(this, now, durationMs);
        // Only the latest task is kept, so cancel removes that one alone.
        this.timerTask = newTask;
        // The delay is fixed at 2000 whatever durationMs is; the duration only travels inside the
        // task.
        this.owner.handler.postDelayed(newTask, 2000L);
    }
}
