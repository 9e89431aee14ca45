/*
 * Immutable data class pairing an integer id with a title; equality compares both.
 */
package app.fullscreen

internal data class FilterItemViewData(
    val id: Int,
    val title: String
)
