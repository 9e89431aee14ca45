/*
 * String callback that ignores its argument, used as the preview's search handler.
 */
package chat.addmember.di

internal object NoOpStringConsumer: (String) -> Unit {
    override fun invoke(value: String) = Unit
}
