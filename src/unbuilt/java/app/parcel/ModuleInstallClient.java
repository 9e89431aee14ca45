/*
 * Declares the asynchronous module-install operations of a client, each returning a Task that
 * completes later. The availability, intent and deferred calls take Feature APIs as varargs, while
 * requestInstall takes a prepared ModuleInstallRequest and registerListener takes a
 * ModuleStatusListener.
 */
package app.parcel;

import androidx.annotation.NonNull;

import apicommon.Feature;

import com.google.android.gms.tasks.Task;

/**
 * Feature arguments name the APIs whose modules are queried, installed or deferred.
 */
public interface ModuleInstallClient extends com.google.android.gms.common.api.d_2<com.google.android.gms.common.api.a_2.d_2.d_3> {
    @NonNull
    Task<ModuleAvailabilityResponse> getModuleAvailability(@NonNull Feature... apis);

    @NonNull
    Task<ModuleInstallIntentResponse> getInstallIntent(@NonNull Feature... apis);

    @NonNull
    Task<Boolean> registerListener(@NonNull ModuleStatusListener listener);

    @NonNull
    Task<ModuleInstallResponse> requestInstall(@NonNull ModuleInstallRequest request);

    @NonNull
    Task<Void> deferredInstall(@NonNull Feature... apis);

    @NonNull
    Task<Void> deferredUninstall(@NonNull Feature... apis);
}
