/*
 * Resolves a customer id to a SearchCustomer by trying sources in a fixed order and stopping at
 * the first non-null result. In-memory search results from the two providers are checked before
 * any repository call. Failures in the buddy, buddy-request and recent-payee lookups become null
 * so the chain moves on, while the final getSearchCustomer call is not guarded.
 */
package app.buddy.search

import app.buddy2.BuddyStatus
import app.buddy2.SearchCustomer
import buddy.repository.BuddyRepository
import di.support.InjectableMember

class GetSearchCustomerUseCase @InjectableMember constructor(
    private val buddyRepository: BuddyRepository,
    private val customerSearchProvider: BuddyCustomerSearchProvider,
    private val payeeSearchProvider: PayeeSearchProvider,
) {
    /**
     * The recent payee is still fetched when includingPayees is false, but its result is then
     * dropped, so the search falls through to getSearchCustomer.
     */
    suspend operator fun invoke(id: Int, includingPayees: Boolean = false): SearchCustomer? =
        findCachedBuddy(id) ?: findCachedPayee(id) ?: findBuddy(id) ?: findBuddyRequest(id)
        ?: findRecentPayee(id).takeIf { includingPayees }
        ?: buddyRepository.getSearchCustomer(id)

    private suspend fun findBuddy(id: Int): SearchCustomer? = getCatchingOrNull {
        buddyRepository.getBuddy(id)
    }?.run { SearchCustomer(this, BuddyStatus.BUDDIES) }

    private suspend fun findBuddyRequest(id: Int): SearchCustomer? = getCatchingOrNull {
        buddyRepository.getBuddyRequest(id)
    }?.run { SearchCustomer(this, BuddyStatus.REQUEST_RECEIVED) }

    fun findCachedBuddy(id: Int): SearchCustomer? =
        customerSearchProvider.getItems().find { it.customer.id == id }

    fun findCachedPayee(id: Int): SearchCustomer? =
        payeeSearchProvider.results.find { it.customer.id == id }

    private suspend fun findRecentPayee(id: Int): SearchCustomer? = getCatchingOrNull {
        buddyRepository.getRecentPayee(id)
    }?.run { SearchCustomer(customer, status) }

    private suspend fun <T> getCatchingOrNull(block: suspend () -> T): T? = try {
        block()
    } catch (e: Throwable) {
        // any failure is treated as no result
        null
    }
}
