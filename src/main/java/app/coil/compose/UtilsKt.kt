package app.coil.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import coil.request.NullRequestDataException
import coil.size.Scale
import kotlin.math.roundToInt

/**
 * Pre-computed constraints with a fixed width and height of zero.
 */
val zeroSize = Constraints.fixed(0, 0)

/**
 * Coerces [width] into the width range of these constraints.
 */
fun Constraints.constrainWidth(
    width: Float,
): Float {
    // An unbounded maxWidth is Constraints.Infinity, so in that case only minWidth has any effect.
    return width.coerceIn(minWidth.toFloat(), maxWidth.toFloat())
}

/**
 * Coerces [height] into the height range of these constraints.
 */
fun Constraints.constrainHeight(
    height: Float,
): Float {
    // For example, minHeight 0 and maxHeight 100 turn 150f into 100f and -5f into 0f.
    return height.coerceIn(minHeight.toFloat(), maxHeight.toFloat())
}

/**
 * Return a new [AsyncImagePainter.State] listener that calls the given [onLoading], [onSuccess],
 * or [onError] lambdas based on the state, or null if all of them are null.
 */
@Stable
@Suppress("NOTHING_TO_INLINE")
inline fun stateListener(
    noinline onLoading: ((AsyncImagePainter.State.Loading) -> Unit)?,
    noinline onSuccess: ((AsyncImagePainter.State.Success) -> Unit)?,
    noinline onError: ((AsyncImagePainter.State.Error) -> Unit)?,
): ((AsyncImagePainter.State) -> Unit)? = when {
    // Returning null instead of a no-op lambda lets callers tell that no listener was given.
    onLoading == null && onSuccess == null && onError == null -> null
    else -> { { state ->
        when (state) {
            is AsyncImagePainter.State.Loading -> onLoading?.invoke(state)
            is AsyncImagePainter.State.Success -> onSuccess?.invoke(state)
            is AsyncImagePainter.State.Error -> onError?.invoke(state)
            is AsyncImagePainter.State.Empty -> Unit
        }
    } }
}

/** Returns [data] if it already is an [ImageRequest], else builds a request that loads [data]. */
@Composable
@ReadOnlyComposable
internal fun requestOf(data: Any?): ImageRequest {
    // An existing request is passed through unchanged, so its own options are kept.
    return if (data is ImageRequest) data else {
        ImageRequest.Builder(LocalContext.current)
            .data(data)
            .build()
    }
}

/**
 * Both infinities and NaN count as not finite: Float.NaN yields default(), while 12.5f is returned
 * as is.
 */
internal inline fun Float.ifNotFinite(default: () -> Float) = when {
    isInfinite() || isNaN() -> default()
    else -> this
}

/** Convert a [Size] to an [IntSize], rounding each dimension. */
internal fun Size.toIntSize() = IntSize(
    width = width.roundToInt(),
    height = height.roundToInt(),
)

@Stable
internal inline val ContentScale.toContentScale: Scale get() = when (this) {
    ContentScale.Fit, ContentScale.Inside -> Scale.FIT
    else -> Scale.FILL
}

@Stable
internal fun createTransform(
    loadingPainter: Painter?,
    errorPainter: Painter?,
    nullRequestPainter: Painter?,
): (AsyncImagePainter.State) -> AsyncImagePainter.State {
    // With nothing to override, the shared default transform is used instead of a new lambda.
    if (loadingPainter == null && errorPainter == null && nullRequestPainter == null) {
        return AsyncImagePainter.DefaultTransform
    }
    return transform@{ state ->
        when (state) {
            is AsyncImagePainter.State.Loading -> {
                if (loadingPainter != null) {
                    return@transform AsyncImagePainter.State.Loading(loadingPainter)
                }
            }
            is AsyncImagePainter.State.Error -> {
                // Failures from null data only ever get nullRequestPainter; they never fall back
                // to errorPainter.
                if (state.result.throwable is NullRequestDataException) {
                    if (nullRequestPainter != null) {
                        return@transform state.copy(painter = nullRequestPainter)
                    }
                } else {
                    if (errorPainter != null) {
                        return@transform state.copy(painter = errorPainter)
                    }
                }
            }
            else -> {}
        }
        // States with no matching non-null painter, including Success and Empty, pass through
        // unchanged.
        state
    }
}
