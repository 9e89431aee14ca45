/*
 * Feeds the preview tool a fixed sequence of MarketingLinksUiState values, and the marketing links
 * screen is rendered once per value.
 */
package app.marketing.links

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import dropdown.DropDownItem
import links.MarketingLinksUiState

/** The marketing links previews: links (one copied), no links, and loading. */
internal class MarketingLinksStateProvider : PreviewParameterProvider<MarketingLinksUiState> {
    /**
     * The order here sets the order of the previews. The two Content samples differ only in their
     * item lists and their final boolean.
     */
    override val values = sequenceOf(
        MarketingLinksUiState.Content(listOf(DropDownItem(0, "Tee times"), DropDownItem(1, "Daily deals")), 0, "https://example.org/book", false),
        MarketingLinksUiState.Content(listOf(DropDownItem(0, "Tee times")), 0, "https://example.org/book", true),
        MarketingLinksUiState.Empty,
        MarketingLinksUiState.Loading,
    )
}
