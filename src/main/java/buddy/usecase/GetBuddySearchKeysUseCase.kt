package buddy.usecase

import app.customer.Customer
import javax.inject.Inject

/** The text each buddy is found by (name, username and email, lowercased), keyed by the buddy's id. */
class GetBuddySearchKeysUseCase @Inject constructor() {
    operator fun invoke(buddies: List<Customer>): Map<Int, String> =
        buddies.associate { buddy ->
            buddy.id to listOfNotNull(buddy.fullName, buddy.username, buddy.email).joinToString(" ").lowercase()
        }
}
