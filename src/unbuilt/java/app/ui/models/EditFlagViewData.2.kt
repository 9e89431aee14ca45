package app.ui.models

/**
 * id null marks a flag not yet stored.
 */
data class EditFlagViewData(
    val id: Int? = null,
    val name: String,
    val color: Long?,
    val isButtonEnabled: Boolean
)
