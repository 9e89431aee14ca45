/*
 * Two composables open the system image picker as soon as they enter composition and hand decoded
 * bitmaps to callbacks. Each launches its chooser once and stores the returned URI or URIs in
 * remembered state. An effect keyed on that state then decodes them with BitmapLoader at maxSize
 * inside a coroutine on Dispatchers.IO, so the callbacks run on an IO thread. A cancelled pick
 * does nothing, while missing result data or failed decoding calls onError.
 */
package app.ui.image2

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.transition.findActivity
import app.ui.bitmap.BitmapLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun GalleryImageHandler(
    maxSize: Int = 1024,
    onError: () -> Unit,
    onBitmapReady: (Bitmap) -> Unit,
) {
    val ctx = LocalContext.current
    // Without an Activity the composable returns early, so no picker opens and no callback fires.
    val act = ctx.findActivity() ?: return
    val uri = remember { mutableStateOf<Uri?>(null) }

    // Keyed on the URI, so a new pick restarts decoding, while the initial null value skips all
    // work.
    LaunchedEffect(uri.value) {
        if (uri.value == null) return@LaunchedEffect
        launch(Dispatchers.IO) {
            val bitmap = BitmapLoader.loadBitmap(act, uri.value, maxSize)
            if (bitmap == null) onError() else onBitmapReady(bitmap)
        }
    }

    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode != Activity.RESULT_OK) return@rememberLauncherForActivityResult
        // An OK result without an Intent counts as an error, but a null data.data leaves the state
        // null and ends silently.
        val data = result.data ?: return@rememberLauncherForActivityResult onError()
        uri.value = data.data
    }

    val chooser = remember {
        val intent = Intent()
            .setType("image/*")
            .setAction(Intent.ACTION_PICK)
        Intent.createChooser(intent, "")
    }

    // Keying on Unit launches the chooser once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        launcher.launch(chooser)
    }
}

@Composable
fun GalleryMultipleImagesHandler(
    maxSize: Int = 1024,
    maxCount: Int,
    onError: () -> Unit,
    onBitmapsReady: (List<Bitmap>) -> Unit,
) {
    val ctx = LocalContext.current
    val act = ctx.findActivity() ?: return
    val uris = remember { mutableStateOf<List<Uri>?>(null) }

    LaunchedEffect(uris.value) {
        if (uris.value == null) return@LaunchedEffect
        launch(Dispatchers.IO) {
            // Images that fail to decode are dropped: if three are picked and one fails, two
            // bitmaps are delivered, and onError runs only when none decode.
            val bitmaps = uris.value?.mapNotNull { uri ->
                BitmapLoader.loadBitmap(act, uri, maxSize)
            }
            if (!bitmaps.isNullOrEmpty()) {
                onBitmapsReady(bitmaps)
            } else {
                onError()
            }
        }
    }

    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode != Activity.RESULT_OK) return@rememberLauncherForActivityResult
        val data = result.data ?: return@rememberLauncherForActivityResult onError()
        val singleUri = data.data
        val clipData = data.clipData

        uris.value = when {
            clipData != null -> {
                // Picking too many rejects the whole selection: with maxCount 5 and six picked,
                // onError runs and the state stays unchanged.
                if (clipData.itemCount > maxCount) {
                    onError()
                    return@rememberLauncherForActivityResult
                }
                (0 until clipData.itemCount).mapNotNull { index ->
                    clipData.getItemAt(index)?.uri
                }
            }
            // Without clipData a single pick arrives in data.data; if neither is present the state
            // becomes null and nothing is decoded.
            singleUri != null -> listOf(singleUri)
            else -> null
        }
    }

    val chooser = remember {
        val intent = Intent()
            .setType("image/*")
            .setAction(Intent.ACTION_GET_CONTENT)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        Intent.createChooser(intent, "")
    }

    LaunchedEffect(Unit) {
        launcher.launch(chooser)
    }
}
