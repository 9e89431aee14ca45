/*
 * A no-op (String) -> Unit singleton; the string argument is discarded.
 */
package app.addcard

object IgnoreStringI : (String) -> Unit {
    override fun invoke(it: String) {}
}
