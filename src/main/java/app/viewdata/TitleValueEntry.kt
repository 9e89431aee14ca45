/*
 * Pairs a display title with its value as one immutable entry.
 */
package app.viewdata

data class TitleValueEntry(
    val title: String,
    val value: String,
)
