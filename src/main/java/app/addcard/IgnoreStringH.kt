/*
 * A no-op (String) -> Unit singleton; the string argument is discarded.
 */
package app.addcard

object IgnoreStringH : (String) -> Unit {
    override fun invoke(it: String) {}
}
