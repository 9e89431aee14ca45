@file:JvmName("ComposeAnimationFactory")

package animation.tooling

import animation.tooling.k_2
import n0.e2_2

/**
 * Builds a [k_2] for the transition. Its states are the enum constants of the current state's
 * class, or else the current state alone; the label falls back to that class's simple name.
 * Returns null while there is no current state.
 */
fun create(locationClient: e2_2<*>): k_2<*>? {
    val transition = locationClient.a
    val currentState = transition.a()

    if (currentState != null) {
        // enumConstants is null when the state's class is not an enum, so targetStates falls back
        // to the current state alone.
        val enumValues = currentState.javaClass.enumConstants
        val targetStates =
            enumValues?.toSet() ?: setOf(currentState)
        return k_2(
            locationClient,
            targetStates,
            locationClient.b ?: currentState::class.simpleName,
        )
    }

    return null
}
