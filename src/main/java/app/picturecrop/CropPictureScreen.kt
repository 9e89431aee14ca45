package app.picturecrop

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.image.key.ImageKey
import com.evsara.admin.R
import common.ui.buttons.TextButton
import ui.styles2.buttonColors
import ui.styles2.spacing

/**
 * The crop step after pictures are picked: a full-screen page on [backgroundColor] showing the
 * picked pictures that hold a bitmap (a stored picture, known only by its address, is not shown
 * and not given back); its button gives each back whole as a [CroppedPicture] through
 * [onCropComplete]. No crop frame is drawn: the picture is kept as picked.
 */
@Composable
fun CropPictureScreen(
    pictures: List<ImageKey>,
    backgroundColor: Color,
    onCropComplete: (List<CroppedPicture>) -> Unit,
) {
    // Everything below works on this filtered list, so the result can be shorter than pictures, or
    // empty.
    val local = pictures.filterIsInstance<ImageKey.Local>()
    // Dismissing gives back an empty list. usePlatformDefaultWidth false lets the dialog span the
    // whole screen width.
    Dialog(onDismissRequest = { onCropComplete(emptyList()) }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Column(Modifier.fillMaxSize().background(backgroundColor).padding(MaterialTheme.spacing.medium)) {
            Box(Modifier.weight(1f).fillMaxWidth()) {
                // Only the first picture is previewed; done still returns every local picture.
                local.firstOrNull()?.let {
                    Image(it.bitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
                }
            }
            // Each picture comes back with its own unchanged bitmap, in picked order.
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { onCropComplete(local.map { CroppedPicture(it, it.bitmap) }) },
                text = stringResource(R.string.Crop_DoneBtn),
                colors = MaterialTheme.buttonColors.primary,
            )
        }
    }
}
