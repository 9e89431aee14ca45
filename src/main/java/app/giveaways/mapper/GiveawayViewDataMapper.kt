package app.giveaways.mapper

import app.core.TimeFormatter
import app.giveaway2.GiveawayTimeLeftViewData
import app.giveaway3.Giveaway
import app.giveaway5.GiveawayListType
import inject.ResourceProvider
import localization.ResourceIds.DimenIds
import javax.inject.Inject
import app.giveaway5.Giveaway as GiveawayItem

/** Turns the repository's giveaways into the cards of one list tab. */
class GiveawayViewDataMapper @Inject constructor(
    private val dateUtils: TimeFormatter,
    private val resourceProvider: ResourceProvider,
) {
    data class Input(val giveaways: List<Giveaway>, val listType: GiveawayListType)

    operator fun invoke(input: Input): List<GiveawayItem> = input.giveaways.map { giveaway ->
        GiveawayItem(
            id = giveaway.id,
            imageUrl = giveaway.image,
            title = giveaway.title,
            facilityName = giveaway.hostedBy.name,
            // Only timed giveaways show the badge; the last day (86 400 s) is highlighted.
            timeLeft = if (giveaway.timed) GiveawayTimeLeftViewData(
                resourceProvider.getFormattedString(
                    DimenIds.timeLeftFormat,
                    dateUtils.formatTimeOnly(giveaway.secondsLeft).uppercase()
                ),
                giveaway.secondsLeft <= 86_400L
            ) else null,
            state = when (input.listType) {
                GiveawayListType.ACTIVE ->
                    if (giveaway.entryCount > 0) GiveawayItem.State.ENTERED else GiveawayItem.State.DEFAULT
                GiveawayListType.ENDED -> when {
                    giveaway.isWinner -> GiveawayItem.State.WON
                    giveaway.entryCount > 0 -> GiveawayItem.State.LOST
                    else -> GiveawayItem.State.DEFAULT
                }
            }
        )
    }
}
