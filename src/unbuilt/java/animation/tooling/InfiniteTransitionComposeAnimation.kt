/*
 * Wraps an infinite transition as a tooling animation whose clock is set through setTimeMillis,
 * which writes into the time holder given at creation. Instances come only from the companion's
 * create, which returns null when ComposeAnimationType has no INFINITE_TRANSITION constant or when
 * tests turn support off.
 */
package animation.tooling

import animation.tooling.e_2
import animation.tooling.i_2
import androidx.compose.animation.tooling.ComposeAnimation
import androidx.compose.animation.tooling.ComposeAnimationType
import n0.y0_2
import contracts.p_2

/**
 * Represents and controls the clock of an infinite transition.
 */
class InfiniteTransitionComposeAnimation private constructor(
    private val timeMillis: i_2<Long>,
    val transition: y0_2
) : ComposeAnimation {
    override val animationObject: Any
        get() = transition
    override val type = ComposeAnimationType.INFINITE_TRANSITION
    /**
     * Exposes one fixed placeholder state rather than listing transition states.
     */
    override val states: Set<Any> = setOf(0)
    override val label = transition.h()

    fun setTimeMillis(mills: Long) {
        timeMillis.setValue(mills)
    }

    companion object {
        /**
         * Matched by name, so no direct reference to a constant that may be absent at runtime.
         */
        private var infiniteTransitionSupported =
            ComposeAnimationType.values().any { it.name == "INFINITE_TRANSITION" }

        fun isInfiniteTransitionSupported() = infiniteTransitionSupported

        /**
         * This is meant to be used in tests. While infiniteTransitionSupported is false,
         * [create] returns null.
         */
        @p_2
        fun setInfiniteTransitionSupported(isSupported: Boolean) {
            infiniteTransitionSupported = isSupported
        }

        fun create(params: e_2.h_2): InfiniteTransitionComposeAnimation? {
            return if (infiniteTransitionSupported) {
                InfiniteTransitionComposeAnimation(params.b, params.a)
            } else {
                null
            }
        }
    }
}
