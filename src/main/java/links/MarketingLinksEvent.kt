package links

/** One-shot events of the marketing links screen; [Idle] is the idle one. */
sealed interface MarketingLinksEvent {
    data object Idle : MarketingLinksEvent

    /**
     * Each event carries its url, so handling it needs no lookup in the UI state.
     */
    data class Copy(val url: String) : MarketingLinksEvent

    data class OpenUrl(val url: String) : MarketingLinksEvent
}
