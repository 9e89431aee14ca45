package zalvatec

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.rememberCameraPositionState
import com.evsara.admin.R
import gps.roundnavigation.MapLayout
import app.callback.Callbacks
import dialog.DialogState
import app.transition.findActivity
import com.evsara.admin.presentation.ui.gps.zalvatec.SolriNoLocationMapViewModel
import drivingrangestate.SolriNoViewState as SolriNoLocationMapState
import drivingrangestate.SolriNoEvent as SolriNoLocationMapEvent
import common.ui.buttons.TextButton
import app.fullscreen.ScrollableToolbarScreen
import alerts.AlertHost
import alerts.WarningAlert
import app.viewmodel.hiltViewModel as injectViewModel
import ui.styles2.appColors
import ui.styles2.spacing
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows a location picker map, shows one-shot location events and dialog results from the view
 * model, and reports a saved location back through the navigator.
 */
@Composable
internal fun SolriNoLocationMapScreen(
    commonNavigator: Callbacks,
    model: SolriNoLocationMapViewModel = injectViewModel()
) {
    // The view state, the pending location event and the dialog state are three separate flows, so
    // each `when` block below reacts to one of them on its own.
    val content = model.getViewState().collectAsState().value
    val event = model.getEventFlow().collectAsState().value
    val dialogState = model.uiEvents.collectAsState().value
    val context = LocalContext.current
    // The host is null when the activity does not implement AlertHost; the success alert is then
    // skipped, but navigation still runs.
    val host = (context.findActivity() as? AlertHost)
    val coroutineScope = rememberCoroutineScope()

    when (content) {
        is SolriNoLocationMapState.Loaded -> {
            // A location is passed to the map only while a LocationFound event is pending; once it
            // is acknowledged, the event changes and this becomes null.
            val location = (event as? SolriNoLocationMapEvent.LocationFound)?.location
            // The save button is disabled while the dialog state is a ProfileRefreshEvent, and
            // enabled for every other dialog state, null included.
            ContentLayout(
                content = content,
                enabled = dialogState !is DialogState.ProfileRefreshEvent,
                selectedLocation = location,
                overlay = { },
                onMyLocationClick = { model.onMyLocationClick() },
                onSaveClick = { model.onSaveClick(it) }
            )
        }

        // The Initial state fills the screen with an empty box, and any other non-Loaded state
        // draws nothing.
        SolriNoLocationMapState.Initial -> Box(Modifier.fillMaxSize())
        else -> Unit
    }

    when (event) {
        is SolriNoLocationMapEvent.LocationFound -> {
            // The effect is keyed on a constant, so it starts once per entry into this branch; the
            // inner launch runs in the screen's scope, so the 600 ms wait and the acknowledgement
            // are not cancelled if the branch leaves composition first.
            LaunchedEffect(true) {
                coroutineScope.launch {
                    delay(600)
                    model.acknowledgeEvent()
                }
            }
        }
        SolriNoLocationMapEvent.LocationUnavailable -> {
            // The toast is shown straight from composition and the event is acknowledged at once,
            // so the event moves on and this branch does not run again.
            Toast.makeText(context, R.string.Map_EnableLocationError, Toast.LENGTH_LONG).show()
            model.acknowledgeEvent()
        }
        else -> Unit
    }

    when (dialogState) {
        is DialogState.ErrorDialog -> {
            // Dismissing the warning clears the dialog state through the view model.
            WarningAlert(ui = dialogState.alert) {
                model.acknowledgeGeneralEvent()
            }
        }
        is DialogState.Success -> LaunchedEffect(dialogState) {
            dialogState.alert.let { alert ->
                host?.showAlert(alert)
            }
            commonNavigator.onAccept()
            model.acknowledgeGeneralEvent()
        }
        else -> Unit
    }
}

@Composable
private fun ContentLayout(
    content: SolriNoLocationMapState.Loaded,
    enabled: Boolean,
    selectedLocation: LatLng?,
    overlay: @Composable () -> Unit,
    onMyLocationClick: () -> Unit,
    onSaveClick: (LatLng) -> Unit
) {
    // The initial camera position centres on the loaded location at zoom 22; the remembered state
    // is kept across recompositions, so later changes to the content do not move the camera.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(content.location, 22f)
    }

    ScrollableToolbarScreen(
        title = content.title,
        bottomBar = {
            val spacing = MaterialTheme.spacing
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.appColors.surface)
                    .padding(
                        start = spacing.small,
                        top = spacing.large,
                        end = spacing.small,
                        bottom = spacing.medium
                    )
            ) {
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onSaveClick(cameraPositionState.position.target) },
                    enabled = enabled,
                    text = stringResource(id = R.string.Map_SaveBtn)
                )
            }
        },
        bottomBarHeight = 114.dp,
        isBottomBarPinned = true
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // The overlay is drawn after the map, so it sits on top of it inside the padded box.
            MapLayout(cameraPositionState, selectedLocation, onMyLocationClick = onMyLocationClick)
            overlay()
        }
    }
}

@Preview
@Composable
private fun SolriNoLocationMapPreview() {
    // The preview uses a disabled button, coordinates of zero and no selected location.
    ContentLayout(
        content = SolriNoLocationMapState.Loaded(
            title = "Red Flag",
            location = LatLng(0.0,0.0)),
        enabled = false,
        selectedLocation = null,
        overlay = {  },
        onMyLocationClick = { },
        onSaveClick = { }
    )
}
