/*
 * Offers static helpers that each yield a d_2, one looked up through a composition, one converted
 * from a k3_2 scope.
 */
package app.compose.scope

import app.compose.scope.c_2
import app.compose.scope.d_2
import app.compose.scope.g_2
import z1.c0_2
import z1.d1_2
import z1.k3_2
import z1.l3_2
import z1.y_2

/** Helpers over compositions and recompose scopes. */
object RecomposeScopes {

    /**
     * Returns null when c0_2.j finds nothing, because a0 is only called through a safe call.
     */
    @JvmStatic
    @d1_2
    fun lookupScope(composition: y_2, endRound: c_2): d_2? =
        c0_2.j(composition, c0_2.i())?.a0(endRound)

    /**
     * The cast throws ClassCastException when scope is not an l3_2.
     */
    @JvmStatic
    @d1_2
    fun toScopeImpl(scope: k3_2, analytics: g_2): d_2 =
        (scope as l3_2).z(analytics)
}
