package setphotos.screen

import alert.AlertBanner
import alerts.AlertUi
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
import app.ui.buttons.AppTextButton
import app.ui.colorpicker.AlertDialogButton
import app.ui.colorpicker.ButtonsDialog
import app.ui.image2.CameraImageHandler
import app.ui.image2.CameraPermissionHandler
import app.ui.image2.GalleryImageHandler
import com.evsara.admin.R
import com.evsara.admin.presentation.ui.gps.setphotos.SetHolePhotosEvent
import com.evsara.admin.presentation.ui.gps.setphotos.SetHolePhotosState
import com.evsara.admin.presentation.ui.gps.setphotos.SetHolePhotosViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.injectViewModel
import dialog.MessageDialog
import feed.newpost.views.PicturesSectionLayout
import overlay.BlockingOverlay
import palette.ErrorRed
import request.RequestState
import ui.indicators.LoadingSpinner
import ui.styles2.appColors
import ui.styles.dimensions
import ui.styles2.spacing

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
            contentPadding = PaddingValues(0.dp),
            onBackClick = onBackClick,
        ) {
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(top = MaterialTheme.dimensions.small, bottom = MaterialTheme.spacing.large)) {
                PicturesSectionLayout(
                    title = stringResource(R.string.ManageGps_SetPhotos_Title),
                    pictures = state.pictures,
                    isNotEmpty = state.pictures.isNotEmpty(),
                    onAddPictureClick = onAddPictureClick,
                    onPictureOptionsClick = onPictureOptionsClick,
                    onMovePicture = onMovePicture,
                )

                Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))

                AppTextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.spacing.small),
                    onClick = onSaveClick,
                    text = stringResource(R.string.General_Save),
                    color = MaterialTheme.appColors.primaryColor,
                    isLoading = isSaving,
                )
            }
        }

        // Drawn after TitleBarScreen inside the same Box, so the overlay and spinner sit above the
        // content, including the title bar and back button.
        if (isLoading) {
            // Swallows touches so the content below can't be used while loading
            BlockingOverlay(
                modifier = Modifier.pointerInput(Unit) { }
            )
            LoadingSpinner(
                visible = true,
                modifier = Modifier.align(Alignment.Center),
            )
        }
    }
}

@Preview
@Composable
private fun SetHolePhotosPreview() {
    // Preview-only data mixing one local and several remote keys, so the pictures section shows
    // both kinds of images.
    val samplePictures = listOf<ImageKey>(
        ImageKey.LocalImageKey(0, Bitmap.createBitmap(0, 0, Bitmap.Config.ARGB_8888)),
        ImageKey.RemoteImageKey(1, ""),
        ImageKey.RemoteImageKey(2, ""),
        ImageKey.RemoteImageKey(3, "")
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

@Composable
fun SetHolePhotosScreen(commonNavigator: Callbacks, model: SetHolePhotosViewModel = injectViewModel()) {
    val state = model.state.collectAsState().value
    val events = model.events.collectAsState().value
    val requestState = model.requestState.collectAsState().value

    val activity = LocalContext.current.findActivity()
    val alertUi = activity as? AlertUi

    // Saving and loading come from two separate flows: isSaving follows requestState and only
    // drives the Save button's spinner, while isLoading follows events and blocks the whole
    // screen.
    val isSaving = requestState is RequestState.Loading
    val isLoading = events is SetHolePhotosEvent.Loading

    SetHolePhotosLayout(
        state = state,
        isLoading = isLoading,
        isSaving = isSaving,
        onBackClick = { activity?.onBackPressedDispatcher?.onBackPressed() },
        onAddPictureClick = model::onAddPictureClick,
        onPictureOptionsClick = model::onPictureOptionsClick,
        onMovePicture = model::onMovePicture,
        onSaveClick = model::onSaveClick,
    )

    // Each event maps to at most one dialog or handler. Every dismiss path calls back into the
    // model, which moves events on; otherwise the same dialog would be drawn again on every
    // recomposition.
    when (events) {
        SetHolePhotosEvent.AddPictureOptions -> {
            ButtonsDialog(
                title = stringResource(id = R.string.General_OptionsDialogTitle),
                buttons = listOf(
                    AlertDialogButton(
                        text = stringResource(id = R.string.General_TakeNewPhotoOption),
                        onClick = { model.onTakeNewPhotoClick() },
                    ),
                    AlertDialogButton(
                        text = stringResource(id = R.string.General_SelectNewPhotoOption),
                        onClick = { model.onSelectNewPhotoClick() },
                    ),
                ),
                cancelButton = AlertDialogButton(
                    text = stringResource(id = R.string.General_Cancel),
                    onClick = { model.acknowledgeEvent() },
                ),
            )
        }
        is SetHolePhotosEvent.PictureOptions -> {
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
                cancelButton = AlertDialogButton(
                    text = stringResource(id = R.string.General_Cancel),
                    onClick = { model.acknowledgeEvent() },
                ),
            )
        }
        is SetHolePhotosEvent.TakePicture -> {
            // The camera handler is only composed inside the permission handler, so the camera is
            // opened only after permission is granted.
            CameraPermissionHandler {
                CameraImageHandler(
                    onError = { model.onCancelPictureClick() },
                    onPictureTaken = { picture -> model.onAddPictureSuccess(listOf(picture)) },
                )
            }
        }
        is SetHolePhotosEvent.SelectPictures -> {
            GalleryImageHandler(
                maxCount = model.maxPictureCount,
                onCancel = { model.onCancelPictureClick() },
                onPicturesPicked = { pictures -> model.onAddPictureSuccess(pictures) },
            )
        }
        is SetHolePhotosEvent.CropPictures -> {
            CropPictureScreen(
                events.pictures,
                MaterialTheme.appColors.primaryColor,
                model::onPictureCropped,
            )
        }
        is SetHolePhotosEvent.MaxPictureCountReached -> {
            // The limit message fills maxPictureCount into the string and passes an empty body, so
            // only the title line carries the text.
            MessageDialog(
                stringResource(id = R.string.Feed_NewPost_MaxPictureCountReached, model.maxPictureCount),
                "",
                null,
                AlertDialogButton(
                    text = stringResource(id = R.string.General_Close),
                    onClick = { model.acknowledgeEvent() },
                ),
            )
        }
        is SetHolePhotosEvent.UploadPhotoError -> {
            MessageDialog(
                stringResource(id = R.string.General_Error_Title),
                stringResource(id = R.string.Feed_NewPost_UploadPhotoError),
                null,
                AlertDialogButton(
                    text = stringResource(id = R.string.General_Close),
                    onClick = {
                        model.acknowledgeEvent()
                        model.resetRequestState()
                    },
                ),
            )
        }
        else -> Unit
    }

    if (requestState is RequestState.Error) {
        AlertBanner(
            message = requestState.message,
            onDismiss = { model.resetRequestState() },
        )
    } else if (requestState is RequestState.Success) {
        val message = requestState.message
        // A Success message is only shown when the hosting activity implements AlertUi; without it
        // the message is dropped, but the screen still navigates away.
        if (message != null && alertUi != null) {
            alertUi.showAlert(message)
        }
        // On success this side effect runs directly during composition: the alert, the navigation
        // call and the reset all happen before the next frame. resetRequestState clears Success so
        // a later recomposition does not repeat them.
        commonNavigator.onReject()
        model.resetRequestState()
    }
}
