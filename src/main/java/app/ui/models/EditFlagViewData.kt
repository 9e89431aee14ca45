/*
 * Edit-form state for a flag; the id defaults to null and the color may be null.
 */
package app.ui.models

data class EditFlagViewData(
    val id: Int? = null,
    val name: String,
    val color: Long?,
    val isButtonEnabled: Boolean
)
