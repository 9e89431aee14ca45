/*
 * Shows a titled, reorderable list of pictures with a save button, and drives every dialog and
 * picker from the view model's flows. SetHolePhotosScreen collects three streams: screen state, a
 * screen event and a request state. It derives the saving and loading flags from them and hands
 * plain values and callbacks to the stateless SetHolePhotosLayout. Each event value selects one
 * dialog or picker to compose, and that UI stays until the event held by the view model changes,
 * which the callbacks here ask for through acknowledgeEvent or picture results. The request state
 * separately shows an error alert or, on success, an optional message and then leaves the screen.
 */
package setphotos.screen

import alerts.AlertHost
import alerts.WarningAlert
import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.callback.Callbacks
import app.fullscreen.TitleBarScreen
import app.image.key.ImageKey
import app.picturecrop.CropPictureScreen
import app.transition.findActivity
import common.ui.buttons.TextButton
import app.ui.colorpicker.AlertDialogButton
import app.ui.colorpicker.ButtonsDialog
import app.ui.image2.CameraImageHandler
import app.ui.image2.CameraPermissionHandler
import app.ui.image2.GalleryImageHandler
import com.evsara.admin.R
import holephotos.SetHolePhotosEvent
import holephotos.SetHolePhotosState
import com.evsara.admin.presentation.ui.gps.setphotos.SetHolePhotosViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.injectViewModel
import app.ui.colorpicker.AlertDialog as MessageDialog
import dialog.DialogState as RequestState
import androidx.compose.foundation.background
import ui.colors.ScrimColor
import feed.newpost.views.PicturesSectionLayout
import palette.errorAlertColor as ErrorRed
import ui.indicators.LoadingIndicator
import ui.styles2.appColors
import ui.styles2.buttonColors
import ui.styles2.spacing

/**
 * Everything this layout shows comes from its parameters, and every user action goes back through
 * a callback, so the preview can render it with fixed data.
 */
@Composable
private fun SetHolePhotosLayout(
    state: SetHolePhotosState,
    isLoading: Boolean,
    isSaving: Boolean,
    onBackClick: () -> Unit,
    onAddPictureClick: () -> Unit,
    onPictureOptionsClick: (Int) -> Unit,
    onMovePicture: (Int, Int) -> Unit,
    onSaveClick: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        TitleBarScreen(
            title = state.title,
            padding = PaddingValues(0.dp),
            onCloseClick = onBackClick,
        ) {
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(top = MaterialTheme.spacing.small, bottom = MaterialTheme.spacing.large)) {
                // The add button is shown only when at least one picture exists; the callbacks
                // receive positions within state.pictures.
                PicturesSectionLayout(
                    title = stringResource(R.string.ManageGps_SetPhotos_Title),
                    pictures = state.pictures,
                    showAddButton = state.pictures.isNotEmpty(),
                    onNewPictureClick = onAddPictureClick,
                    onPictureOptionsClick = onPictureOptionsClick,
                    onMovePicture = onMovePicture,
                )

                Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))

                // Save stays on screen while saving; isSaving is passed as the button's own
                // loading flag, separate from the full-screen overlay below.
                TextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.spacing.small),
                    onClick = onSaveClick,
                    text = stringResource(R.string.General_Save),
                    colors = MaterialTheme.buttonColors.primary,
                    isLoading = isSaving,
                )
            }
        }

        // The overlay is drawn after TitleBarScreen inside the same Box, so it covers the whole
        // screen, title bar included.
        if (isLoading) {
            // Swallows touches so the content below can't be used while loading
            Box(
                modifier = Modifier.fillMaxSize().background(ScrimColor).pointerInput(Unit) { }
            )
            // Modifier.align works here because the indicator is a direct child of the outer Box.
            LoadingIndicator(
                isVisible = true,
                modifier = Modifier.align(Alignment.Center),
            )
        }
    }
}

/**
 * Renders four pictures, one local and three remote, with both flags off so the overlay is not
 * drawn.
 */
@Preview
@Composable
private fun SetHolePhotosPreview() {
    val samplePictures = listOf<ImageKey>(
        ImageKey.Local(0, Bitmap.createBitmap(0, 0, Bitmap.Config.ARGB_8888)),
        ImageKey.Remote(1, ""),
        ImageKey.Remote(2, ""),
        ImageKey.Remote(3, "")
    )

    SetHolePhotosLayout(
        state = SetHolePhotosState(
            title = "Set Photos • Hole 12",
            pictures = samplePictures
        ),
        isLoading = false,
        isSaving = false,
        onBackClick = {},
        onAddPictureClick = {},
        onPictureOptionsClick = {},
        onMovePicture = { _, _ -> },
        onSaveClick = {},
    )
}

/**
 * Wires the view model into the layout; a view model is injected by default, but one can be passed
 * in instead.
 */
@Composable
fun SetHolePhotosScreen(commonNavigator: Callbacks, model: SetHolePhotosViewModel = injectViewModel()) {
    // Each collectAsState read recomposes the screen whenever its flow emits, so the flags and
    // dialogs below follow the latest values.
    val state = model.stateFlow.collectAsState().value
    val events = model.eventsFlow.collectAsState().value
    // uiEvents is read as a request state: ProfileRefreshEvent marks a running save, while
    // ErrorDialog and Success are handled at the end.
    val requestState = model.uiEvents.collectAsState().value

    val activity = LocalContext.current.findActivity()
    // alertUi is null when no activity is found or the activity does not implement AlertHost.
    val alertUi = activity as? AlertHost

    val isSaving = requestState is RequestState.ProfileRefreshEvent
    // The overlay is tied to the PicturesChanged event, so it disappears as soon as that event is
    // replaced or acknowledged.
    val isLoading = events is SetHolePhotosEvent.PicturesChanged

    // Back goes through the activity's back dispatcher; with no activity the click does nothing.
    SetHolePhotosLayout(
        state = state,
        isLoading = isLoading,
        isSaving = isSaving,
        onBackClick = { activity?.onBackPressedDispatcher?.onBackPressed() },
        onAddPictureClick = model::onAddPictureClick,
        // The pictures section reports a picture's place in the list; the view model finds pictures by key.
        onPictureOptionsClick = { index -> model.onPictureOptionsClick(state.pictures[index].key) },
        onMovePicture = model::onMovePicture,
        onSaveClick = model::onSaveClick,
    )

    // Only one event value exists at a time, so at most one of these dialogs or pickers is
    // composed, and it is composed again on every recomposition until the event changes.
    when (events) {
        SetHolePhotosEvent.ShowAddPictureOptions -> {
            // Cancel acknowledges the event, which removes the dialog; the two options call the
            // view model instead of closing anything here.
            ButtonsDialog(
                title = stringResource(id = R.string.General_OptionsDialogTitle),
                buttons = listOf(
                    AlertDialogButton(
                        text = stringResource(id = R.string.General_TakeNewPhotoOption),
                        onClick = { model.onCameraClick() },
                    ),
                    AlertDialogButton(
                        text = stringResource(id = R.string.General_SelectNewPhotoOption),
                        onClick = { model.onGalleryClick() },
                    ),
                ),
                dismissButton = AlertDialogButton(
                    text = stringResource(id = R.string.General_Cancel),
                    onClick = { model.acknowledgeEvent() },
                ),
            )
        }
        is SetHolePhotosEvent.ShowPictureOptions -> {
            // Edit and delete act on the index carried by the event, not on a key; delete is drawn
            // in the error colour.
            ButtonsDialog(
                title = stringResource(id = R.string.General_OptionsDialogTitle),
                buttons = listOf(
                    AlertDialogButton(
                        text = stringResource(id = R.string.General_EditPhotoOption),
                        onClick = { model.onEditPictureClick(events.index) },
                    ),
                    AlertDialogButton(
                        text = stringResource(id = R.string.General_DeletePhotoOption),
                        color = ErrorRed,
                        onClick = { model.onDeletePictureClick(events.index) },
                    ),
                ),
                dismissButton = AlertDialogButton(
                    text = stringResource(id = R.string.General_Cancel),
                    onClick = { model.acknowledgeEvent() },
                ),
            )
        }
        is SetHolePhotosEvent.OpenCamera -> {
            // The camera handler sits inside the permission handler's content. Its single bitmap
            // is wrapped in a one-element list, so camera and gallery both report through
            // onPicturesSelected.
            CameraPermissionHandler {
                CameraImageHandler(
                    onError = { model.onPictureSelectionError() },
                    onBitmapReady = { picture -> model.onPicturesSelected(listOf(picture)) },
                )
            }
        }
        is SetHolePhotosEvent.OpenGallery -> {
            // Unlike the camera, a gallery error only acknowledges the event and does not call
            // onPictureSelectionError.
            GalleryImageHandler(
                onError = { model.acknowledgeEvent() },
                onBitmapReady = { picture -> model.onPicturesSelected(listOf(picture)) },
            )
        }
        is SetHolePhotosEvent.OpenCropper -> {
            // The cropper receives the pictures held by the event, is drawn on the theme
            // background colour and reports its result through onPictureCropped.
            CropPictureScreen(
                events.pictures,
                MaterialTheme.appColors.background,
                model::onPictureCropped,
            )
        }
        is SetHolePhotosEvent.MaxPicturesReached -> {
            // The limit message fills maxPictures into the string and passes no body, so
            // only the title line carries the text.
            MessageDialog(
                stringResource(id = R.string.Feed_NewPost_MaxPictureCountReached, model.maxPictures),
                null,
                AlertDialogButton(
                    text = stringResource(id = R.string.General_Close),
                    onClick = { model.acknowledgeEvent() },
                ),
            )
        }
        is SetHolePhotosEvent.UploadFailed -> {
            // Closing clears both the screen event and the request state, so neither this dialog
            // nor a leftover request state remains.
            MessageDialog(
                stringResource(id = R.string.General_Error_Title),
                stringResource(id = R.string.Feed_NewPost_UploadPhotoError),
                AlertDialogButton(
                    text = stringResource(id = R.string.General_Close),
                    onClick = {
                        model.acknowledgeEvent()
                        model.acknowledgeGeneralEvent()
                    },
                ),
            )
        }
        else -> Unit
    }

    // This check runs independently of the event dialogs above, so an error alert can appear on
    // top of one of them.
    if (requestState is RequestState.ErrorDialog) {
        // Dismissing resets the request state through acknowledgeGeneralEvent, which removes the
        // alert.
        WarningAlert(
            ui = requestState.alert,
            onDismiss = { model.acknowledgeGeneralEvent() },
        )
    } else if (requestState is RequestState.Success) {
        // alert may be null; in that case the screen leaves without showing any message.
        val message = requestState.alert
        // A Success message is only shown when the hosting activity implements AlertHost; without it
        // the message is dropped, but the screen still navigates away.
        if (message != null && alertUi != null) {
            alertUi.showAlert(message)
        }
        // On success this side effect runs directly during composition: the alert, the navigation
        // call and the reset all happen before the next frame. acknowledgeGeneralEvent clears Success so
        // a later recomposition does not repeat them.
        commonNavigator.onReject()
        model.acknowledgeGeneralEvent()
    }
}
