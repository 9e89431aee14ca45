/*
 * Gives code one place to reach the Android context and the shared executor, config, logger and
 * store.
 */
package app.data;

import android.content.Context;

import app.sdk.Executor2;

public interface AppComponents {
    public Context getContext();

    public Executor2 getExecutor();

    public Cap getConfig();

    public AppLogger getLogger();

    public StorageBackend getStore();
}
