/*
 * Supplies a shared no-argument predicate that always answers false.
 */
package app.presentation.zoomable

internal object ReturnFalseLambda : () -> Boolean {

    override fun invoke(): Boolean = false
}
