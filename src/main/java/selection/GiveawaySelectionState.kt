package selection

/**
 * The giveaway picker: [Initial] while loading, [Empty] when the host runs no active giveaway,
 * else the [Loaded] list with the chosen row (null: none) and whether it can be saved.
 */
sealed interface GiveawaySelectionState {
    data object Initial : GiveawaySelectionState

    data object Empty : GiveawaySelectionState

    /**
     * selectedIndex is a position in items, not a giveaway id.
     */
    data class Loaded(
        val items: List<GiveawayItem>,
        val selectedIndex: Int?,
        val isSubmitButtonEnabled: Boolean,
    ) : GiveawaySelectionState
}
