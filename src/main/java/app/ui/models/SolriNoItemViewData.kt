/*
 * Display row holding an id, a name and an optional Long color.
 */
package app.ui.models

data class SolriNoItemViewData(
    val id: Int,
    val name: String,
    val color: Long?
)
