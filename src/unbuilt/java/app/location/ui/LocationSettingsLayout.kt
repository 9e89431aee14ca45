/*
 * Chooses what the location screen shows from a LocationViewState. For PermissionsRequired it
 * tracks the listed permissions: it calls the granted callback once all are granted, starts the
 * system request when no rationale is due, and otherwise shows the shared settings prompt. Ready
 * shows the same prompt, but its action opens location service settings. Every other state renders
 * nothing.
 */
package app.location.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.resources.R
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import ui.permissions.permissionSettingsLayout

@Composable
fun LocationSettingsLayout(
    paddingValues: PaddingValues,
    viewState: LocationViewState,
    onLocationPermissionsGranted: () -> Unit,
    onLocationServiceSettingsClick: () -> Unit,
    onLocationPermissionsSettingsClick: () -> Unit,
    onDismissLocationStatusClick: () -> Unit,
) {
    // Only these two states produce UI; any other state falls through to the else branch and emits
    // nothing.
    when (viewState) {
        is LocationViewState.PermissionsRequired -> {
            LocationPermissionsHandler(
                viewState = viewState,
                content = {
                    permissionSettingsLayout(
                        title = stringResource(R.string.location_status_title),
                        message = stringResource(R.string.location_status_message),
                        actionText = stringResource(R.string.location_status_action),
                        paddingValues = paddingValues,
                        onPermissionsSettingsClick = onLocationPermissionsSettingsClick,
                        onBackToPreviousClick = onDismissLocationStatusClick,
                    )
                },
                onLocationPermissionsGranted = onLocationPermissionsGranted,
            )
        }
        // The title, message and action text match the permission prompt, but the action goes to
        // the location service settings callback.
        LocationViewState.Ready -> {
            permissionSettingsLayout(
                title = stringResource(R.string.location_status_title),
                message = stringResource(R.string.location_status_message),
                actionText = stringResource(R.string.location_status_action),
                paddingValues = paddingValues,
                onPermissionsSettingsClick = onLocationServiceSettingsClick,
                onBackToPreviousClick = onDismissLocationStatusClick,
            )
        }
        else -> Unit
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun LocationPermissionsHandler(
    viewState: LocationViewState.PermissionsRequired,
    content: @Composable () -> Unit,
    onLocationPermissionsGranted: () -> Unit,
) {
    // The state is remembered across recompositions for the permission list carried by viewState.
    val permissionsState = rememberMultiplePermissionsState(viewState.permissions)
    if (permissionsState.allPermissionsGranted) {
        // Keyed on Unit, the effect runs the callback once while this branch stays composed, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            onLocationPermissionsGranted()
        }
    } else {
        // When a rationale is due, only the prompt is shown and no request is launched, so the
        // user reaches the permission settings through its action.
        if (permissionsState.shouldShowRationale) {
            content()
        } else {
            // Ask for the missing permissions when no rationale has to be shown
            LaunchedEffect(Unit) {
                // The result updates permissionsState, which recomposes this function into the
                // granted or rationale branch.
                permissionsState.launchMultiplePermissionRequest()
            }
        }
    }
}

// Previews

@Preview
@Composable
private fun LocationSettingsLayoutPreview() {
    // Zero padding on all sides; the Ready state previews the prompt without any permission
    // handling.
    val padding = 0.dp
    LocationSettingsLayout(
        paddingValues = PaddingValues(
            start = padding,
            top = padding,
            end = padding,
            bottom = padding,
        ),
        viewState = LocationViewState.Ready,
        onLocationPermissionsGranted = {},
        onLocationServiceSettingsClick = {},
        onLocationPermissionsSettingsClick = {},
        onDismissLocationStatusClick = {},
    )
}
