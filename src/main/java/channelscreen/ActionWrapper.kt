/*
 * Wraps a parameterless lambda in a class of that function type; invoking the object runs the
 * lambda.
 */
package channelscreen

class ActionWrapper(private val action: () -> Unit) : () -> Unit {
    fun invokeAction() {
        action()
    }

    override fun invoke() {
        invokeAction()
    }
}
