package ui.action

/**
 * The golfer's booking details screen: loading, or the mapped booking (BookingDetailsViewDataMapper's
 * content) with isLoading while a chat link is being fetched. Written from BaseBookingDetailsViewModel.
 */
sealed interface ScreenState {
    data object Loading : ScreenState

    /**
     * isLoading defaults to false, so the content shows without a loading state until a chat link
     * fetch sets it.
     */
    data class Content(
        val content: BookingDetailsAction.Content,
        val isLoading: Boolean = false,
    ) : ScreenState
}
