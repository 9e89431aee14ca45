/*
 * Parameterless callback that does nothing, used as onShow while loading.
 */
package chat.addmember.di

internal object NoOpCallbackAction: () -> Unit {
    override fun invoke() = Unit
}
