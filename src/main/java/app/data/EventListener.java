/*
 * Callback for a named event with origin, bundle and timestamp, called off the main thread.
 */
package app.data;

import android.os.Bundle;

import androidx.annotation.WorkerThread;

public interface EventListener
{
    @WorkerThread
    void onEvent(String name, String origin, Bundle bundle, long timestamp);
}
