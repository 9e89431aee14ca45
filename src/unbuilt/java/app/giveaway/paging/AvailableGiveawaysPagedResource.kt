/*
 * Feeds the shared cursor pager with pages from the repository's available-giveaway fetch. Each
 * request that already carries a cursor, and its reload flag, is passed through unchanged, so all
 * paging state stays in the base class.
 */
package app.giveaway.paging

import app.giveaway3.Giveaway
import app.giveaway3.GiveawayRequest
import giveaway.repository.GiveawayRepository
import di.scope.ResourceScope
import di.support.InjectableMember

@ResourceScope
class AvailableGiveawaysPagedResource @InjectableMember constructor(
    private val giveawayRepository: GiveawayRepository
) : BaseGiveawaysPagedResource() {

    override suspend fun fetchPage(
        request: GiveawayRequest,
        reload: Boolean
    ): List<Giveaway> {
        return giveawayRepository.fetchAvailable(request, reload)
    }
}
