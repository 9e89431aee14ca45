package app.ui.image2

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.FileProvider
import app.ui.bitmaps.BitmapDecoder
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.evsara.admin.R
import java.io.File
import java.io.IOException

/**
 * A Composable function that captures an image using the device camera.
 *
 * This function launches the camera app, processes the captured image, and passes the
 * resulting [Bitmap] to a callback for further handling. It also provides error handling
 * to manage issues during image file creation or image processing.
 *
 * @param size Desired dimensions for the resulting bitmap image. Default is `1024`.
 * @param onError Callback function to handle errors, with the error message as a parameter.
 * @param onBitmapReady Callback function triggered when the captured image is successfully
 *                      processed into a [Bitmap].
 */
@Composable
fun CameraImageHandler(
    size: Int = 1024,
    onError: (String) -> Unit, // Error callback passing the error message
    onBitmapReady: (Bitmap) -> Unit, // Callback function when [Bitmap] is retrieved
) {
    // Unit? serves as a flag: null means no successful capture yet, and Unit means the camera
    // returned RESULT_OK.
    var success by remember { mutableStateOf<Unit?>(
        value = null
    ) }
    var imagePath by remember { mutableStateOf<String?>(
        value = null
    ) }
    val context = LocalContext.current


    /**
     * Launcher responsible for initiating the camera application and processing the result once an
     * image is captured. Upon successful capture, it updates the [success] state to confirm the action.
     *
     * @see ActivityResultContracts.StartActivityForResult
     */
    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                // A cancelled or failed capture leaves success unchanged, so no callback fires for
                // it.
                success = Unit
            }
        }
    )

    /**
     * A side effect that parses the captured image file, converts it into a [Bitmap] and notifies
     * through the appropriate callbacks.
     *
     * This [LaunchedEffect] monitors changes in the [success] state and performs the following steps:
     * 1. Checks that the stored image file path can be parsed into a [Uri].
     * 2. Uses a utility function to decode the image file into a [Bitmap] with a specified [size].
     * 3. Invokes [onBitmapReady] with the created [Bitmap] on success or triggers [onError]
     *    with an appropriate error message on failure.
     *
     * Runs within the scope of a coroutine and operates on the [Dispatchers.Main] context.
     */
    LaunchedEffect(success) {
        // On first composition success is null, so nothing is decoded; the effect reruns only when
        // the camera result sets success to Unit.
        success ?: return@LaunchedEffect
        launch(Dispatchers.Main) {
            val path = imagePath
            val imageUri = path?.let { Uri.parse(it) }
            if (imageUri == null || path == null) {
                onError("Failed to parse image file path: $path")
            } else {
                // Decoding runs on Dispatchers.Main, so it blocks the UI thread for the whole
                // decode of a photo downscaled to size.
                val bitmap = BitmapDecoder.decode(path, size)
                if (bitmap == null) {
                    onError("Failed to decode captured image into a bitmap")
                } else {
                    onBitmapReady(bitmap)
                }
            }
        }
    }

    /**
     * Initializes the camera functionality by creating an image capture intent and launching
     * the device's camera application.
     * This additionally handles the creation of the image file where the captured photo will
     * be stored.
     * Upon successful creation of the file, its URI is assigned to the intent.
     *
     * @see createImageFile The utility function used to generate the image file.
     */
    LaunchedEffect(Unit) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val photoFile = try {
            context.createImageFile()
        } catch (exception: IOException) {
            onError(exception.message ?: "Failed to create image file exception: ${exception.javaClass.simpleName}")
            // An IOException ends the effect here, so the camera is never launched and onError is
            // the only outcome.
            return@LaunchedEffect
        }
        if (photoFile == null) {
            onError("Failed to create image file")
        } else {
            // The path is stored before launching so the result effect can read it once the camera
            // returns; remember keeps it across recompositions.
            imagePath = photoFile.absolutePath
            val photoUri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                /* file = */ photoFile
            )
            // With EXTRA_OUTPUT set, the camera writes the full-size photo into this file, and the
            // result intent carries no image, so the bitmap is read back from imagePath.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        }
        cameraLauncher.launch(takePictureIntent)
    }
}

/**
 * Ensures the camera permission is granted before showing [onPermissionsGranted].
 *
 * Requests the permission when it is denied, or shows a toast when a rationale should be
 * presented to the user.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CameraPermissionHandler(
    onPermissionsGranted: @Composable () -> Unit,
) {
    val cameraPermissionState = rememberPermissionState(Manifest.permission.CAMERA)
    when (val status = cameraPermissionState.status) {
        is PermissionStatus.Denied -> {
            if (status.shouldShowRationale) {
                // When a rationale is due, the toast is shown once and the request is made again
                // while this branch stays composed.
                val context = LocalContext.current
                val message = stringResource(R.string.camera_permission_required)
                LaunchedEffect(Unit) {
                    Toast.makeText(
                        context,
                        message,
                        Toast.LENGTH_SHORT
                    ).show()
                    cameraPermissionState.launchPermissionRequest()
                }
            } else {
                // Keying on Unit sends the request once while this branch stays composed, not on
                // every recomposition.
                LaunchedEffect(Unit) {
                    cameraPermissionState.launchPermissionRequest()
                }
            }
        }
        // The wrapped content is composed only while the permission is granted, and it leaves
        // composition if the permission is revoked.
        PermissionStatus.Granted -> onPermissionsGranted()
    }
}

/**
 * Creates a uniquely named temporary JPEG file in the app's external pictures directory,
 * falling back to internal storage when external storage is unavailable.
 */
@Throws(IOException::class)
fun Context.createImageFile(): File? {
    val timeStamp = System.currentTimeMillis().toString()
    // getExternalFilesDir returns null when external storage is unavailable, so the file falls
    // back to internal filesDir.
    val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: filesDir
    // createTempFile inserts random characters between prefix and suffix, so two calls in the same
    // millisecond still get distinct names, such as "JPEG_<millis>_<random>.jpg". The file is not
    // deleted automatically.
    return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
}
