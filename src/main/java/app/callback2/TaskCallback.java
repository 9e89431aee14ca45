package app.callback2;

public interface TaskCallback {
    /**
     * Called with the current progress value during the task.
     */
    void onProgress(int progress);

    void onComplete();
}
