/*
 * Looks up customers in the repository by email or by first and last name, and keeps the latest
 * list found.
 */
package app.buddy.search

import app.buddy2.SearchCustomer
import buddy.repository.BuddyRepository
import di.support.InjectableMember
import di.support.ScopeAnnotation
import brasavio.Identity

@ScopeAnnotation
class PayeeSearchProvider @InjectableMember constructor(
    private val buddyRepository: BuddyRepository,
) {

    /**
     * Empty until a search returns. Each completed search replaces the list, and a lookup that
     * throws leaves the previous list in place.
     */
    var results: List<SearchCustomer> = emptyList()
        private set

    suspend fun search(email: String): List<SearchCustomer> {
        return buddyRepository.findCustomers(Identity.Email(email)).also { results = it }
    }

    suspend fun search(
        firstName: String,
        lastName: String,
    ): List<SearchCustomer> {
        return buddyRepository.findCustomers(Identity.Name(firstName, lastName)).also { results = it }
    }
}
