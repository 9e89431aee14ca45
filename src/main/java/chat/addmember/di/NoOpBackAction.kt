/*
 * Parameterless callback that does nothing, passed as the preview's dismiss handler.
 */
package chat.addmember.di

internal object NoOpBackAction: () -> Unit {
    override fun invoke() = Unit
}
