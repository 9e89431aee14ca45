package animation.tooling

import androidx.compose.animation.tooling.ComposeAnimation
import androidx.compose.animation.tooling.ComposeAnimationType
import contracts.p_2

/**
 * Represents the animations that are not supported by the Compose tooling.
 */
class UnsupportedComposeAnimation private constructor(override val label: String?) : ComposeAnimation {
    override val type = ComposeAnimationType.UNSUPPORTED
    /**
     * A fixed 0 with an empty state set, so there is no real animation object or state to control.
     */
    override val animationObject: Any = 0
    override val states: Set<Int> = emptySet()

    companion object {
        // The same by-name check: without an UNSUPPORTED constant this stays false and create
        // always returns null.
        private var unsupportedTypeAvailable =
            ComposeAnimationType.values().any { it.name == "UNSUPPORTED" }

        /**
         * Creates [UnsupportedComposeAnimation] only if unsupportedTypeAvailable is true.
         */
        fun create(label: String?): UnsupportedComposeAnimation? {
            return if (unsupportedTypeAvailable) {
                UnsupportedComposeAnimation(label)
            } else {
                null
            }
        }

        fun isUnsupportedTypeAvailable() = unsupportedTypeAvailable

        /**
         * This is meant to be used in tests. While unsupportedTypeAvailable is false,
         * [UnsupportedComposeAnimation.create] returns null.
         */
        @p_2
        fun setUnsupportedTypeAvailable(isAvailable: Boolean) {
            unsupportedTypeAvailable = isAvailable
        }
    }
}
