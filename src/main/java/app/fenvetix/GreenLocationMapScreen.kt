/*
 * Shows a map on which the user centers the camera over a green and saves that point, driven by
 * three state flows from GreenLocationMapViewModel. GreenLocationMapScreen collects the view
 * state, a one-shot map event and a dialog state, draws ContentLayout for content, and reports
 * each handled event back to the model through the acknowledge calls. ContentLayout owns the
 * camera position, hands it to MapLayout, and the save button reads the camera's current target.
 * Camera movements and tee box choices are forwarded straight to the model.
 */
package app.fenvetix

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.rememberCameraPositionState
import com.evsara.admin.R
import com.evsara.admin.presentation.ui.gps.fenvetix.GreenLocationMapViewModel
import app.callback.Callbacks
import app.transition.findActivity
import app.ui.dropdown.DropDownBox
import app.fullscreen.ScrollableToolbarScreen
import app.viewmodel.hiltViewModel
import common.ui.buttons.TextButton
import gps.roundnavigation.MapLayout
import greenmapstate.GreenLocationEvent as GreenLocationMapEvent
import greenmapstate.GreenLocationViewState as GreenLocationMapState
import dropdown.DropDownItem
import dialog.DialogState
import alerts.AlertHost
import alerts.WarningAlert
import ui.styles2.spacing
import ui.styles2.appColors
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun GreenLocationMapScreen(
    commonNavigator: Callbacks,
    model: GreenLocationMapViewModel = hiltViewModel(),
) {
    // Each collected flow is read again on every recomposition, so the three when blocks below
    // react to the latest value of each flow independently.
    val viewState by model.view.collectAsState()
    val event by model.eventsFlow.collectAsState()
    val dialogState by model.uiEvents.collectAsState()
    val context = LocalContext.current
    // The cast yields null when the hosting activity is not an AlertHost, and the success alert is
    // then skipped.
    val alertHost = context.findActivity() as? AlertHost
    val scope = rememberCoroutineScope()
    // While the dialog state is a profile refresh, the save button is disabled.
    val isRefreshing = dialogState is DialogState.ProfileRefreshEvent
    // Content draws the map, Loading draws an empty full-size box, and any other state draws
    // nothing.
    when (viewState) {
        is GreenLocationMapState.Content -> ContentLayout(
            state = viewState as GreenLocationMapState.Content,
            isRefreshing = isRefreshing,
            lng = (event as? GreenLocationMapEvent.MoveCamera)?.latLng,
            onBackClick = {},
            onCameraMoveStarted = { model.onCameraMoveStarted() },
            onMyLocationClick = { model.onMyLocationClick() },
            onCameraMoveCompleted = { model.onCameraMoveCompleted(it) },
            onTeeBoxItemSelected = { model.onTeeBoxItemSelected(it) },
            onSaveClick =  { model.onSaveClick(it) },
            )
        GreenLocationMapState.Loading -> {
            Box(modifier = Modifier.fillMaxSize())
        }
        else -> {}
    }
    when (event) {
        is GreenLocationMapEvent.MoveCamera -> LaunchedEffect(true) {
            // The effect is keyed on a constant, so it starts once each time the MoveCamera branch
            // enters composition; launching in the remembered scope lets the delayed acknowledge
            // run even if the branch leaves composition first.
            scope.launch {
                // For these 600 ms the MoveCamera latLng keeps reaching ContentLayout as lng
                // before the event is acknowledged.
                delay(600)
                model.acknowledgeEvent()
            }
        }
        // The toast is shown during composition itself, not inside an effect, and the event is
        // acknowledged in the same pass.
        GreenLocationMapEvent.LocationUnavailable -> {
            Toast.makeText(context, R.string.Map_EnableLocationError, Toast.LENGTH_LONG).show()
            model.acknowledgeEvent()
        }
        else -> {}
    }
    when (val state = dialogState) {
        is DialogState.Success -> LaunchedEffect(state) {
            state.alert.let { alertHost?.showAlert(it) }
            commonNavigator.onAccept()
            model.acknowledgeGeneralEvent()
        }
        is DialogState.ErrorDialog -> WarningAlert(ui = state.alert, onDismiss = {  model.acknowledgeGeneralEvent() })
        else -> {}
    }
}

@Composable
private fun ContentLayout(
    state: GreenLocationMapState.Content,
    isRefreshing: Boolean,
    lng: LatLng?,
    onBackClick: @Composable () -> Unit,
    onCameraMoveStarted: () -> Unit,
    onMyLocationClick: () -> Unit,
    onCameraMoveCompleted: (LatLng) -> Unit,
    onTeeBoxItemSelected: (DropDownItem) -> Unit,
    onSaveClick: (LatLng) -> Unit,
) {
    // The initializer runs only on first composition at zoom 22, so later changes to
    // state.position do not move the camera by themselves.
    val positionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(state.position, 22F)
    }

    ScrollableToolbarScreen(
        title = state.title,
        bottomBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.appColors.background)
                    .padding(start = MaterialTheme.spacing.medium, top = MaterialTheme.spacing.large, end = MaterialTheme.spacing.medium, bottom = MaterialTheme.spacing.medium )
            ) {
                // The saved coordinate is the camera target at click time, which is the map
                // center, not the original state.position.
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onSaveClick(positionState.position.target) },
                    text = stringResource(R.string.Map_SaveBtn),
                    enabled = !isRefreshing
                )
            }
        },
        bottomBarHeight = 114.dp,
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = innerPadding.calculateTopPadding() + MaterialTheme.spacing.small, bottom = innerPadding.calculateBottomPadding())
        ) {
            MapLayout(positionState, lng, onCameraMoveStarted, onMyLocationClick, onCameraMoveCompleted)
            // onBackClick is a composable lambda drawn over the map; the screen passes an empty
            // one.
            onBackClick()
            // The dropdown appears only when camera moves are allowed and at least one tee box
            // exists; an empty list hides it.
            if (state.cameraMoveAllowed && state.teeBoxItems.isNotEmpty()) {
                DropDownBox(
                    modifier = Modifier.padding(MaterialTheme.spacing.medium).align(Alignment.TopCenter),
                    items = state.teeBoxItems,
                    selectedIndex = state.selectedIndex,
                    onItemSelectionChange = onTeeBoxItemSelected
                )
            }
        }
    }
}

@Preview
@Composable
private fun GreenLocationMapPreview() {
    // Preview uses a fixed position at 0,0 with one tee box item and cameraMoveAllowed true, so
    // the dropdown is shown.
    ContentLayout(
        state = GreenLocationMapState.Content(
            title = "Back Green",
            position = LatLng(0.0, 0.0),
            selectedIndex = 0,
            teeBoxItems = listOf(DropDownItem(0, "123yrd from Green Tee Box")),
            cameraMoveAllowed = true,
        ),
        isRefreshing = false,
        lng = null,
        onBackClick = {},
        onCameraMoveStarted = {},
        onMyLocationClick = {},
        onCameraMoveCompleted = {},
        onTeeBoxItemSelected = {},
        onSaveClick = {},
    )
}
