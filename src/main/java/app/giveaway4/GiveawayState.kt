/*
 * The giveaway screen is either Loading or shows Data: entries, an optional selected entry id, a
 * terms flag and button settings.
 */
package app.giveaway4

sealed interface GiveawayState {

    data object Loading : GiveawayState

    data class Data(
        val productName: String,
        val productImage: String,
        val entries: List<EntryItem>,
        val selectedEntryId: Int?,
        val displayTerms: Boolean,
        val buttonTitle : String,
        val isButtonEnabled : Boolean,
    ) : GiveawayState
}
