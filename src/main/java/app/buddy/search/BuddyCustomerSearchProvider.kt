/*
 * Backs the shared customer search base by passing each query straight to the buddy repository and
 * returning its customers.
 */
package app.buddy.search

import app.buddy2.SearchCustomer
import buddy.repository.BuddyRepository
import di.support.InjectableMember
import di.support.ScopeAnnotation

@ScopeAnnotation
class BuddyCustomerSearchProvider @InjectableMember constructor(
    private val buddyRepository: BuddyRepository,
) : BaseCustomerSearchProvider() {

    override suspend fun search(query: String): List<SearchCustomer> = buddyRepository.search(query)
}
