/*
 * Three sealed title-carrying states; each data subclass overrides title, so equality and copy
 * include it.
 */
package golf.model

sealed class NameState(open val title: String) {
    data class NotSet(override val title: String) : NameState(title)
    data class Outdated(override val title: String) : NameState(title)
    data class Named(override val title: String) : NameState(title)
}
