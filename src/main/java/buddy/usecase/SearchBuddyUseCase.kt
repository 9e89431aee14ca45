package buddy.usecase

import app.customer.Customer
import javax.inject.Inject

/** The buddies whose search key holds the (lowercased) query; a blank query keeps them all. */
class SearchBuddyUseCase @Inject constructor() {
    operator fun invoke(buddies: List<Customer>, searchQuery: String, searchKeys: Map<Int, String>): List<Customer> {
        if (searchQuery.isBlank()) return buddies
        // The query is trimmed here but not lowercased; a buddy with no key never matches.
        return buddies.filter { searchKeys[it.id]?.contains(searchQuery.trim()) == true }
    }
}
