/*
 * Callback that ModuleInstallRequest can hold in order to receive ModuleInstallStatusUpdate
 * values.
 */
package app.parcel;

import androidx.annotation.NonNull;

public interface ModuleStatusListener {
    void onStatusUpdate(@NonNull ModuleInstallStatusUpdate update);
}
