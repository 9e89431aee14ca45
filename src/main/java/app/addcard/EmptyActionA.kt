/*
 * A no-op singleton implementing () -> Unit; invoking it does nothing.
 */
package app.addcard

object EmptyActionA : () -> Unit {
    override fun invoke() {}
}
