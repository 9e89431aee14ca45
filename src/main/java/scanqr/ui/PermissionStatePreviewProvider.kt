package scanqr.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import permission.PermissionState

/** The scanner screen's previews: camera allowed, refused, and still to be asked. */
class PermissionStatePreviewProvider : PreviewParameterProvider<PermissionState> {
    /**
     * One preview per state. PermissionRequired carries the camera permission it asks for.
     */
    override val values = sequenceOf(
        PermissionState.PermissionGranted,
        PermissionState.PermissionDenied,
        PermissionState.PermissionRequired(android.Manifest.permission.CAMERA),
    )
}
