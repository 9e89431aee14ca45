/*
 * Stable contract for one permission: its name string, its current PermissionStatus, and a call
 * that requests it.
 */
package permissions;

import androidx.compose.runtime.Stable;

import org.jetbrains.annotations.NotNull;

@Stable
@ExperimentalPermissionsApi
public interface PermissionState {
    @NotNull
    String getPermission();

    @NotNull
    PermissionStatus getStatus();

    void launchPermissionRequest();
}
