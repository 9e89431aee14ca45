/*
 * Stable Compose contract for a group of permissions: it exposes each PermissionState, the revoked
 * ones, combined granted and rationale flags, and one call that requests them all.
 */
package permissions;

import androidx.compose.runtime.Stable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Stable
@ExperimentalPermissionsApi
public interface MultiplePermissionsState {
    @NotNull
    List<PermissionState> getPermissions();

    @NotNull
    List<PermissionState> getRevokedPermissions();

    boolean getAllPermissionsGranted();

    boolean getShouldShowRationale();

    void launchMultiplePermissionRequest();
}
