/*
 * Static factory that builds ModuleInstallClientImpl instances from either an Activity or a plain
 * Context.
 */
package app.parcel;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import clientimpl.ModuleInstallClientImpl;

public final class ModuleInstallClients {
    /**
     * Each call builds a new client, and no instance is cached.
     */
    @NonNull
    public static ModuleInstallClient createClient(@NonNull Activity activity) {
        return new ModuleInstallClientImpl(activity);
    }

    @NonNull
    public static ModuleInstallClient createClient(@NonNull Context context) {
        return new ModuleInstallClientImpl(context);
    }
}
