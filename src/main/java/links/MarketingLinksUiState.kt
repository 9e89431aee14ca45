package links

import dropdown.DropDownItem

/** The marketing links screen: loading, no links, or the links with the selected one's [url]. */
sealed interface MarketingLinksUiState {
    data object Loading : MarketingLinksUiState

    data object Empty : MarketingLinksUiState

    /**
     * url is the link of the item at selectedIndex; isCopied tells the screen whether that link
     * was copied.
     */
    data class Content(
        val items: List<DropDownItem>,
        val selectedIndex: Int,
        val url: String,
        val isCopied: Boolean,
    ) : MarketingLinksUiState
}
