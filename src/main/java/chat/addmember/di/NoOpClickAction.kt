/*
 * Parameterless callback that does nothing, passed as the preview's button handler.
 */
package chat.addmember.di

internal object NoOpClickAction: () -> Unit {
    override fun invoke() = Unit
}
