package fielddata

/** One input field's text and its validation error (null when valid). */
data class ActionUrl @JvmOverloads constructor(
    val value: String = "",
    val error: String? = null,
    val isEditable: Boolean = true,
)
