/*
 * Holds the zoom limits, a helper that rounds to a tenth, and a composable factory that keeps one
 * ZoomableState across recompositions and saved-state restoration.
 */
package app.presentation.zoomable

import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable

const val MIN_ZOOM: Float = 0.5f

const val MAX_ZOOM: Float = 2.0f

const val ZOOM_TOLERANCE: Float = 0.25f

/**
 * Rounds zoom to 1 decimal place.
 */
fun snapZoom(zoom: Float): Float = zoom.roundToTenth()

/**
 * Exposes the config's start and end as one closed range.
 */
fun OverZoomConfig.zoomRange(): ClosedFloatingPointRange<Float> = start..end

@Composable
fun rememberZoomableState(
    minZoom: Float = 1f,
    maxZoom: Float = 4f,
    doubleTapZoom: Float = 2f,
    overZoomConfig: OverZoomConfig? = null,
    initialZoom: Float = minZoom,
    initialOffsetX: Float = 0f,
    initialOffsetY: Float = 0f,
): ZoomableState {
    val controller = rememberSplineBasedDecay<Float>()
    val saver = remember(controller) { ZoomableState.Saver(controller) }
    // Keyed on the decay spec; initialZoom and the initial offsets are used only when the state is
    // first created.
    val state = rememberSaveable(controller, saver = saver) {
        ZoomableState(controller, initialZoom, initialOffsetX, initialOffsetY)
    }
    // These are reassigned on every recomposition, so they follow the latest arguments and are not
    // restored from saved state.
    state.minZoom = minZoom
    state.maxZoom = maxZoom
    state.doubleTapZoom = doubleTapZoom
    state.overZoomConfig = overZoomConfig
    return state
}

fun Float.roundToTenth(): Float {
    val scaled = this * 10f
    // toInt truncates, so a fraction of 0.5 or more adds one. For example, 1.25 becomes 12.5, then
    // 13, then 1.3.
    val rounded = scaled.toInt() + if (scaled - scaled.toInt() >= 0.5f) 1 else 0
    return rounded / 10f
}
