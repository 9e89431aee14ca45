/*
 * A no-op singleton implementing () -> Unit; invoking it does nothing.
 */
package app.addcard

object EmptyActionB : () -> Unit {
    override fun invoke() {}
}
