/*
 * Runnable that stores the given timeout in the preference store's sessionTimeout entry and then
 * logs the same value at info level.
 */
package app.data;

public final class SessionTimeoutTask implements Runnable {
    public final SessionController owner;
    public final long durationMs;

    public SessionTimeoutTask(SessionController controller, long timeout) {
        this.owner = controller;
        this.durationMs = timeout;
    }

    @Override
    public final void run() {
        owner.components.getPreferenceStore().sessionTimeout.setValue(durationMs);
        owner.components.getLogger().info.log(
                "Session timeout duration set",
                this.durationMs);
    }
}
