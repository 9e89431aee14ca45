package transition

import request.ErrorResult
import request.ResultType
import request.SuccessResult
import kotlin.jvm.JvmOverloads
import source.DataSource
import drawable.CrossfadeDrawable

/**
 * A [Transition] that crossfades between the result of an image request and the target's current drawable.
 * @see drawable.CrossfadeDrawable
 *
 * @param target The Target to set the drawable.
 * @param result The result of the image request.
 * @param durationMillis The duration of the crossfade animation in milliseconds.
 * @param preferExactIntrinsicSize Passed on to the [CrossfadeDrawable].
 */
class CrossfadeTransition @JvmOverloads constructor(
    private val target: TransitionTarget,
    private val result: ResultType,
    val durationMillis: Int = 100,
    val preferExactIntrinsicSize: Boolean = false
    ) : Transition {

    /**
     * A zero or negative duration is rejected when the object is built, not when the transition
     * runs.
     */
    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        val transitionDrawable = CrossfadeDrawable(
            start = target.drawable,
            end = result.drawable,
            scale = result.request.scale,
            durationMillis = durationMillis,
            fadeStart = result !is SuccessResult || !result.isPlaceholderCached,
            preferExactIntrinsicSize = preferExactIntrinsicSize
        )

        // Results that are neither success nor error are not handed to the target here.
        when (result) {
            is SuccessResult -> target.onSuccess(transitionDrawable)
            is ErrorResult -> target.onError(transitionDrawable)
        }
    }

    class Factory @JvmOverloads constructor(
        val durationMillis: Int = 100,
        val preferExactIntrinsicSize: Boolean = false

    ) : Transition.Factory{

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(
            target: TransitionTarget,
            result: ResultType
        ): Transition {
            // Only successful results crossfade; errors and other results fall back to the no-op
            // transition.
            if (result !is SuccessResult) return Transition.Factory.NONE.create(target, result)

            // Images served from the memory cache are set without animation, so a cached image
            // appears at once instead of fading in.
            if (result.dataSource == DataSource.MEMORY_CACHE) {
                return Transition.Factory.NONE.create(target, result)
            }

            return CrossfadeTransition(
                target = target,
                result = result,
                durationMillis = durationMillis,
                preferExactIntrinsicSize = preferExactIntrinsicSize
            )
        }

        /**
         * Equality compares only the two settings, so factories built with equal arguments are
         * interchangeable, and hashCode stays consistent with it.
         */
        override fun equals(other: Any?) = other is Factory &&
                durationMillis == other.durationMillis
                && preferExactIntrinsicSize == other.preferExactIntrinsicSize

        override fun hashCode() = 31 * durationMillis + preferExactIntrinsicSize.hashCode()
    }
}
