package profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.colorpicker.AlertDialogButton
import app.ui.colorpicker.ButtonsDialog
import com.evsara.admin.R
import app.ui.palette.ErrorColor

/**
 * Renders a dialog with camera and gallery options for picking or removing an image.
 */
@Composable
fun ImagePickerDialog(
    hasPicture: Boolean,
    onCameraClick: () -> Unit,
    onGalleryClick: () -> Unit,
    onRemovePictureClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // The null from the remove option when no picture is set is dropped by listOfNotNull, so the
    // list holds two or three buttons and camera and gallery always come first.
    ButtonsDialog(
        title = stringResource(R.string.image_picker_title),
        buttons = listOfNotNull(
            AlertDialogButton(
                text = stringResource(R.string.image_picker_camera),
                onClick = onCameraClick
            ),
            AlertDialogButton(
                text = stringResource(R.string.image_picker_gallery),
                onClick = onGalleryClick
            ),
            // The remove option is always built but only offered when a picture is set
            AlertDialogButton(
                text = stringResource(R.string.image_picker_remove_picture),
                onClick = onRemovePictureClick,
                color = ErrorColor
            ).takeIf { hasPicture }
        ),
        dismissButton = AlertDialogButton(
            text = stringResource(R.string.cancel),
            onClick = onDismiss
        )
    )
}
