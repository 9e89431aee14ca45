package app.compose.scope

import app.compose.scope.a_2
import z1.g3_2
import z1.h5_2

/**
 * Starts as null, not an empty set, so "not provided" stays distinct from empty.
 */
object EmptySetStates {
    // Holds no set until one is provided.
    @JvmStatic
    val emptySetState: g3_2<Set<a_2>?> =
        h5_2({ null }, 0)
}
