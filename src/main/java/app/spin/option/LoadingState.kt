package app.spin.option

/** What the splash shows: a loading message, or (Hidden) the error with a retry button. */
sealed class LoadingState {
    data class Loading(val text: String) : LoadingState()
    /**
     * Carries no text; the splash shows the error and a retry button instead.
     */
    data object Hidden : LoadingState()
}
