package state

/**
 * The typed-code field of the yards manual code screen. [isMasked] shows the last code hidden after
 * a failed lookup; [isError] marks that failure.
 */
data class YardsState(
    val code: String = "",
    val isMasked: Boolean = false,
    val isError: Boolean = false,
    val isLoading: Boolean = false,
)
