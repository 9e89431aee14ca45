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
import com.evsara.shared.presentation.app.dialog.DialogState
import com.evsara.shared.presentation.app.transition.findActivity
import common.ui.buttons.TextButton
import app.fullscreen.ScrollableToolbarScreen
import alerts.AlertHost
import com.evsara.shared.presentation.ui.alert.warningAlert
import com.evsara.shared.presentation.ui.common.viewmodel.injectViewModel
import com.evsara.shared.presentation.ui.styles2.getAppColors
import com.evsara.shared.presentation.ui.styles2.getAppShapes
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun SolriNoLocationMapScreen(
    commonNavigator: Callbacks,
    model: SolriNoLocationMapViewModel = injectViewModel()
) {
    val content = model.viewState.collectAsState().value
    val event = model.eventFlow.collectAsState().value
    val dialogState = model.uiEvents.collectAsState().value
    val context = LocalContext.current
    val host = (findActivity(context) as? AlertHost)
    val coroutineScope = rememberCoroutineScope()

    when (content) {
        is SolriNoLocationMapState.Content -> {
            val location = (event as? SolriNoLocationMapEvent.LocationUpdate)?.location
            ContentLayout(
                content = content,
                enabled = dialogState is DialogState.ProfileRefreshEvent,
                selectedLocation = location,
                overlay = { },
                onMyLocationClick = { model.onMyLocationClick() },
                onSaveClick = { model.onSaveClick(it) }
            )
        }

        SolriNoLocationMapState.Loading -> Box(Modifier.fillMaxSize())
        else -> Unit
    }

    when (event) {
        is SolriNoLocationMapEvent.LocationUpdate -> {
            LaunchedEffect(true) {
                coroutineScope.launch {
                    delay(600)
                    model.acknowledgeEvent()
                }
            }
        }
        SolriNoLocationMapEvent.LocationDisabled -> {
            Toast.makeText(context, R.string.Map_EnableLocationError, Toast.LENGTH_LONG).show()
            model.acknowledgeEvent()
        }
        else -> Unit
    }

    when (dialogState) {
        is DialogState.ErrorDialog -> {
            warningAlert(alert = dialogState.alert) {
                model.acknowledgeGeneralEvent()
            }
        }
        is DialogState.Alert -> {
            dialogState.alert?.let { alert ->
                host?.show(alert)
            }
            commonNavigator.onAccept()
            model.acknowledgeGeneralEvent()
        }
        else -> Unit
    }
}

@Composable
private fun ContentLayout(
    content: SolriNoLocationMapState.Content,
    enabled: Boolean,
    selectedLocation: LatLng?,
    overlay: @Composable () -> Unit,
    onMyLocationClick: () -> Unit,
    onSaveClick: (LatLng) -> Unit
) {
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(content.location, 22f)
    }

    ScrollableToolbarScreen(
        title = content.title,
        actions = {
            val spacing = MaterialTheme.getAppShapes()
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.getAppColors().surface)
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
        actionsHeight = 114.dp,
        scrollEnabled = true,
        stickyActions = true
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            MapLayout(cameraPositionState, selectedLocation, onMyLocationClick)
            overlay()
        }
    }
}

@Preview
@Composable
private fun SolriNoLocationMapPreview() {
    ContentLayout(
        content = SolriNoLocationMapState.Content(
            title = "Red Flag",
            location = LatLng(0.0,0.0)),
        enabled = false,
        selectedLocation = null,
        overlay = {  },
        onMyLocationClick = { },
        onSaveClick = { }
    )
}
