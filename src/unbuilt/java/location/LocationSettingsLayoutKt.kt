/*
 * Renders a location-settings screen from the state a LocationSettingsViewModel exposes.
 * LocationSettingsLayout collects that state and hands it, with click callbacks, to
 * LocationViewStateLayout, which picks a branch. A PermissionsRequired state goes through
 * LocationPermissionsHandler, an Idle state shows the card directly, and any other state draws
 * nothing. Both visible cases reuse ContentLayout; only the action bound to its button differs.
 * Settings screens are opened through the current activity, so those clicks do nothing when the
 * context has no activity.
 */
package location

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.evsara.admin.R
import com.evsara.admin.presentation.ui.gps.location.LocationSettingsViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.injectViewModel
import common.ui.buttons.AppButton
import dimens.appDimens
import app.transition.appClickable
import theme.appButtonColors
import theme.appButtonStyles
import ui.styles2.appColors
import theme.appSpacing
import ui.styles2.appTypography
import utils.findActivity
import utils.openAppDetailsSettings
import utils.openLocationSettings
import viewstate.LocationViewState

// Shows the rationale content if needed, otherwise asks for the permissions once.
@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun LocationPermissionsHandler(
    state: LocationViewState.PermissionsRequired,
    rationale: @Composable () -> Unit,
    onGranted: () -> Unit
) {
    val permissionsState = rememberMultiplePermissionsState(state.permissions)
    // The checks run in order, so a full grant wins over showing the rationale. The request is
    // launched only when neither holds, which includes the case before any request has been made.
    // LaunchedEffect keyed on Unit launches it once while this branch stays in composition, not
    // again on each recomposition.
    when {
        permissionsState.allPermissionsGranted -> onGranted()
        permissionsState.shouldShowRationale -> rationale()
        else -> LaunchedEffect(Unit) { permissionsState.launchMultiplePermissionRequest() }
    }
}

@Composable
private fun ContentLayout(
    contentPadding: PaddingValues,
    onEnableClick: () -> Unit,
    onCardClick: () -> Unit
) {
    // The caller's content padding is applied outside the card's background, so the rounded
    // surface begins inside that inset.
    Box(modifier = Modifier.padding(contentPadding)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.appColors.backgroundColor,
                    shape = RoundedCornerShape(MaterialTheme.appDimens.cornerRadius),
                )
                .padding(
                    start = MaterialTheme.appSpacing.large,
                    end = MaterialTheme.appSpacing.large,
                    top = MaterialTheme.appSpacing.medium,
                    bottom = MaterialTheme.appSpacing.large,
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This small tinted image is pinned to the end edge of the card. Tapping it calls
            // onCardClick, which both callers wire to the view model's retry.
            Image(
                modifier = Modifier
                    .size(16.dp)
                    .padding(2.dp)
                    .align(Alignment.End)
                    .appClickable { onCardClick() },
                painter = painterResource(R.drawable.x),
                contentDescription = null,
                colorFilter = ColorFilter.tint(MaterialTheme.appColors.primaryColor),
            )
            Text(
                text = stringResource(R.string.EnableLocation_Title),
                style = MaterialTheme.appTypography.title,
                color = MaterialTheme.appColors.primaryColor,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(MaterialTheme.appSpacing.medium))
            Text(
                text = stringResource(R.string.EnableLocation_Description),
                style = MaterialTheme.appTypography.body,
                color = MaterialTheme.appColors.secondaryColor,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(MaterialTheme.appSpacing.large))
            // The caller supplies this button's action, so the same card can lead to different
            // settings screens depending on which state chose it.
            AppButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onEnableClick,
                text = stringResource(R.string.EnableLocation_Btn),
                style = MaterialTheme.appButtonStyles.regular,
                colors = MaterialTheme.appButtonColors.primary,
            )
        }
    }
}

@Composable
public fun LocationSettingsLayout(
    contentPadding: PaddingValues = PaddingValues(),
    model: LocationSettingsViewModel = injectViewModel()
) {
    // Each new value from the view model's state recomposes this function, and the branch below is
    // chosen again.
    val state by model.state.collectAsState()
    // findActivity may yield null, and the two settings callbacks then skip their call silently.
    val activity = LocalContext.current.findActivity()
    LocationViewStateLayout(
        state = state,
        contentPadding = contentPadding,
        onEnableClick = { model.onEnable() },
        onOpenLocationSettings = {
            activity?.let { openLocationSettings(it) }
        },
        onOpenAppDetails = {
            activity?.let { openAppDetailsSettings(it) }
        },
        onRetry = { model.onRetry() }
    )
}

@Composable
private fun LocationViewStateLayout(
    contentPadding: PaddingValues,
    state: LocationViewState,
    onEnableClick: () -> Unit,
    onOpenLocationSettings: () -> Unit,
    onOpenAppDetails: () -> Unit,
    onRetry: () -> Unit
) {
    when {
        // In the rationale case the button opens the app's details page. A full grant calls
        // model.onEnable through onGranted.
        state is LocationViewState.PermissionsRequired -> LocationPermissionsHandler(
            state = state,
            rationale = { ContentLayout(contentPadding, onOpenAppDetails, onRetry) },
            onGranted = onEnableClick,
        )
        // Idle is matched by equality rather than by type. In this state the button opens the
        // system location settings, and any other state renders nothing.
        state == LocationViewState.Idle -> ContentLayout(contentPadding, onOpenLocationSettings, onRetry)
        else -> {}
    }
}

@Composable
@Preview()
private fun LocationSettingsLayoutPreview() {
    // The preview uses Idle because that branch needs neither a permission state nor a view model,
    // and all callbacks are no-ops.
    LocationViewStateLayout(
        state = LocationViewState.Idle,
        contentPadding = PaddingValues(),
        onEnableClick = {},
        onOpenLocationSettings = {},
        onOpenAppDetails = {},
        onRetry = {}
    )
}
