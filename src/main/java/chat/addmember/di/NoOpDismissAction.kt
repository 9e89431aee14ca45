/*
 * Parameterless callback that does nothing, passed to the loaded member list.
 */
package chat.addmember.di

internal object NoOpDismissAction: () -> Unit {
    override fun invoke() = Unit
}
