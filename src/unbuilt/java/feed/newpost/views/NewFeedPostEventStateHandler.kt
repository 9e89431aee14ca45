/*
 * Turns the current NewFeedPostEventState into at most one dialog, picker or crop screen for
 * building a feed post, and sends every user choice back through NewFeedPostCallbacks. Picture
 * data moves from the camera or gallery into onPicturesSelected, and the Cropping state carries
 * pictures into CropPictureScreen, which returns them through onPicturesCropped. The handler keeps
 * no state of its own beyond remembered lambdas, so what it shows depends only on the eventState
 * it is given.
 */
package feed.newpost.views

import android.graphics.Bitmap
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import callbacks.NewFeedPostCallbacks
import colors.highlightColor
import app.picturecrop.CropPictureScreen
import app.ui.colorpicker.AlertDialogButton
import app.ui.colorpicker.ButtonsDialog
import dialog.MessageDialog
import app.ui.image2.CameraImageHandler
import picture.CameraPermissionHandler
import picture.PicturePicker
import resources.ResourceIds
import state.NewFeedPostEventState
import ui.styles2.appColors

/**
 * Reads eventState again on each recomposition and draws only the branch that matches it.
 */
@Composable
internal fun NewFeedPostEventStateHandler(
  eventState: NewFeedPostEventState,
  eventCallbacks: NewFeedPostCallbacks,
) {
  // A state with no branch here falls to else and draws nothing.
  when (eventState) {
    // AddPictureChooser has no `is` check, so it is matched as a single value rather than by type;
    // camera, gallery and cancel each pass a method reference straight to the callbacks.
    NewFeedPostEventState.AddPictureChooser -> {
      ButtonsDialog(
        title = stringResource(ResourceIds.DimenIds.pictureDialogTitle),
        buttons = listOf(
          AlertDialogButton(
            text = stringResource(ResourceIds.DimenIds.cameraOption),
            onClick = eventCallbacks::onCameraClick,
          ),
          AlertDialogButton(
            text = stringResource(ResourceIds.DimenIds.galleryOption),
            onClick = eventCallbacks::onGalleryClick,
          ),
        ),
        negativeButton = AlertDialogButton(
          text = stringResource(ResourceIds.DimenIds.cancel),
          onClick = eventCallbacks::acknowledgeEvent,
        ),
      )
    }

    is NewFeedPostEventState.Confirm -> {
      // The title uses the same string resource as the AddPictureChooser dialog.
      val title = stringResource(ResourceIds.DimenIds.pictureDialogTitle)
      val cameraButtonTitle = stringResource(ResourceIds.DimenIds.firstOption)
      val galleryButtonTitle = stringResource(ResourceIds.DimenIds.secondOption)

      // The two buttons differ only in the item callback they call and in the highlight color on
      // the second one.
      ButtonsDialog(
        title = title,
        buttons = listOf(
          AlertDialogButton(text = cameraButtonTitle, onClick = remember(eventState) {
            {
              // Keying remember on eventState rebuilds this lambda for each new Confirm, so the
              // click passes that state's item and not the item from an earlier Confirm.
              eventCallbacks.onFirstOptionClick(eventState.item)
            }
          }),
          AlertDialogButton(text = galleryButtonTitle, color = highlightColor, onClick = remember(eventState) {
            {
              // This button is drawn in highlightColor, which sets it apart from the first option.
              eventCallbacks.onSecondOptionClick(eventState.item)
            }
          }),
        ),
        negativeButton = AlertDialogButton(
          text = stringResource(ResourceIds.DimenIds.cancel),
          onClick = eventCallbacks::acknowledgeEvent,
        ),
      )
    }

    is NewFeedPostEventState.Camera -> {
      // The camera callbacks and CameraImageHandler sit inside the content lambda of
      // CameraPermissionHandler.
      CameraPermissionHandler {
        // Runs on every recomposition inside the permission content, not once per Camera state.
        eventCallbacks.onCameraShown()
        // A single captured bitmap is wrapped in a list so camera and gallery share one selection
        // callback.
        CameraImageHandler(
          onCancel = remember(eventState) { { _: String -> eventCallbacks.onPickerDismiss() } },
          onPictureCaptured = remember(eventState) {
            { bitmap: Bitmap -> eventCallbacks.onPicturesSelected(listOf(bitmap)) }
          },
        )
      }
    }

    is NewFeedPostEventState.Pictures -> {
      // The picker request count comes from the callbacks, so the picture limit lives outside this
      // handler.
      PicturePicker(
        imageRequests = eventCallbacks.maxPictureCount(),
        onImagesRQCompleted = remember(eventState) { { eventCallbacks.onPickerDismiss() } },
        onImageSelected = eventCallbacks::onPicturesSelected,
      )
    }

    is NewFeedPostEventState.Cropping -> {
      // The arguments are positional: the pictures held by the state, the theme background color,
      // and the callback that receives the result.
      CropPictureScreen(
        eventState.pictures,
        MaterialTheme.appColors.background,
        eventCallbacks::onPicturesCropped,
      )
    }

    is NewFeedPostEventState.Notice -> {
      // Notice dismissal uses its own callback, while Message and cancel use acknowledgeEvent.
      MessageDialog(
        title = stringResource(ResourceIds.DimenIds.noticeTitle),
        text = stringResource(ResourceIds.DimenIds.noticeText),
        null,
        negativeButton = AlertDialogButton(
          text = stringResource(ResourceIds.DimenIds.ok),
          onClick = { eventCallbacks.onNoticeDismiss() },
        ),
      )
    }

    is NewFeedPostEventState.Message -> {
      // The detail is formatted into the title, and the body is left empty.
      MessageDialog(
        title = stringResource(ResourceIds.DimenIds.messageFormat, eventState.detail),
        text = "",
        null,
        negativeButton = AlertDialogButton(
          text = stringResource(ResourceIds.DimenIds.ok),
          onClick = eventCallbacks::acknowledgeEvent,
        ),
      )
    }

    else -> Unit
  }
}
