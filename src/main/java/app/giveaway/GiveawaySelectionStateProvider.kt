package app.giveaway

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import selection.GiveawayItem
import selection.GiveawaySelectionState

/** The giveaway picker's states for its previews: a list with one chosen, no giveaways, loading. */
class GiveawaySelectionStateProvider : PreviewParameterProvider<GiveawaySelectionState> {
    override val values = sequenceOf(
        GiveawaySelectionState.Loaded(
            listOf(GiveawayItem(1, "Win a round for four", ""), GiveawayItem(2, "Free range balls for a month", "")),
            selectedIndex = 0,
            isSubmitButtonEnabled = true,
        ),
        GiveawaySelectionState.Empty,
        GiveawaySelectionState.Initial,
    )
}
