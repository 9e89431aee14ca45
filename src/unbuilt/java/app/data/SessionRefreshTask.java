/*
 * Runnable that, when run, calls cancel on its controller's timer field and does nothing else.
 */
package app.data;

public final class SessionRefreshTask implements Runnable {
    public final SessionController owner;

    public SessionRefreshTask(SessionController controller) {
        this.owner = controller;
    }

    @Override
    public final void run() {
        owner.timer.cancel();
    }
}
