package app.callback2;

public interface TaskCallback {
    /**
     * Called with the current progress value during the task.
     */
    void onProgress(int progress);

    void onComplete();

    /** Opens the screen of [route] (the yards screens move on by route). */
    void navigate(String route);

    /** Leaves the current screen. */
    void back();
}
