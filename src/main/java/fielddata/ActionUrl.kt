package fielddata

/** One input field's text and its validation error (null when valid). */
data class ActionUrl(
    val value: String = "",
    val error: String? = null,
)
