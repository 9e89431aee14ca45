/*
 * Runnable that captures a screen change, with its params bundle, the previous and current
 * ScreenInfo and a timestamp. This lets ScreenTracker.onScreenChanged run later on whichever
 * executor runs the task.
 */
package app.data;

import android.os.Bundle;

public final class ScreenEventTask implements Runnable {
    public final ScreenTracker owner;
    public final Bundle params;
    public final ScreenInfo previous;
    public final ScreenInfo current;
    public final long timestamp;

    public ScreenEventTask(ScreenTracker owner, Bundle params, ScreenInfo previous, ScreenInfo current, long timestamp) {
        this.owner = owner;
        this.params = params;
        this.previous = previous;
        this.current = current;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        // The static method receives the owner explicitly, along with all four captured values
        // unchanged.
        ScreenTracker.onScreenChanged(this.owner, this.params, this.previous, this.current, this.timestamp);
    }
}
