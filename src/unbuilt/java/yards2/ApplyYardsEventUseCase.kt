package yards2

import app.yards.repository.YardsRepository
import di.support.InjectableMember
import giveaway.repository.GiveawayRepository
import host.HostEntityContextProvider
import yards.YardsEventKind
import yards.YardsOrder

/**
 * Applies a Yards order: sets the host and context from the order's event, then claims the
 * giveaway for giveaway orders or passes the item to the yards repository otherwise
 */
class ApplyYardsEventUseCase @InjectableMember constructor(
    private val hostEntityContextProvider: HostEntityContextProvider,
    private val giveawayRepository: GiveawayRepository,
    private val yardsRepository: YardsRepository,
) {
    /**
     * The host and context ids are set before the branch, so either repository call runs under the
     * order's event host and context.
     */
    suspend fun applyEvent(order: YardsOrder) {
        hostEntityContextProvider.setHostId(order.event.hostId)
        hostEntityContextProvider.setContextId(order.event.contextId)
        when (order.type) {
            YardsEventKind.GIVEAWAY -> {
                // A giveaway order without a giveaway id cannot be claimed, so this throws instead
                // of falling back to fetching the shop item.
                val entryId = order.giveawayId
                    ?: throw IllegalStateException("Giveaway ID is missing")
                giveawayRepository.claimGiveaway(
                    yardsItemId = order.itemId,
                    entryId = entryId
                )
            }
            else -> yardsRepository.fetchShopItem(order.itemId)
        }
    }
}
