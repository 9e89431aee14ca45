/*
 * Builds a Compose painter for a Lottie composition by keeping one LottiePainter per call site and
 * copying every argument onto it at each recomposition.
 */
package app.animation2

import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.unit.IntSize
import oc.AsyncUpdates
import oc.LottieComposition
import oc.RenderMode

@Composable
internal fun rememberLottiePainter(
    composition: LottieComposition? = null,
    progress: Float = 0f,
    enableMergePaths: Boolean = false,
    applyOpacityToLayers: Boolean = false,
    clipToCompositionBounds: Boolean = false,
    renderMode: RenderMode = RenderMode.AUTOMATIC,
    safeMode: Boolean = false,
    imageAssetDelegate: ImageAssetDelegate? = null,
    autoPlay: Boolean = true,
    restartOnComplete: Boolean = false,
    fontMap: Map<String, Typeface>? = null,
    asyncUpdates: AsyncUpdates = AsyncUpdates.AUTOMATIC
): LottiePainter {
    // remember keeps the same instance across recompositions. The assignments that follow run
    // every time, so the painter always reflects the latest arguments, including nulls that clear
    // earlier values.
    val painter = remember { LottiePainter() }
    painter.composition = composition
    painter.progress = progress
    painter.enableMergePaths = enableMergePaths
    painter.applyOpacityToLayers = applyOpacityToLayers
    painter.clipToCompositionBounds = clipToCompositionBounds
    painter.renderMode = renderMode
    painter.safeMode = safeMode
    painter.imageAssetDelegate = imageAssetDelegate
    painter.autoPlay = autoPlay
    painter.restartOnComplete = restartOnComplete
    painter.fontMap = fontMap
    painter.asyncUpdates = asyncUpdates

    return painter
}

/**
 * Multiplies each container side by its scale and truncates with toInt, e.g. 100.5 by 2 gives 201
 * and 33.3 by 1.5 gives 49.
 */
private fun computeScaledSize(containerSize: Size, scaleFactor: ScaleFactor): IntSize {
    return IntSize(
        width = (containerSize.width * scaleFactor.scaleX).toInt(),
        height = (containerSize.height * scaleFactor.scaleY).toInt()
    )
}
