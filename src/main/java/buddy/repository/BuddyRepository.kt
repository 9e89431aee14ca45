package buddy.repository

import app.buddy2.Payee
import app.buddy2.SearchCustomer
import app.customer.Customer
import brasavio.Identity
import kotlinx.coroutines.flow.Flow

/**
 * The golfer's buddies and the customers they can look up (the golfer app's; the admin app binds
 * none). Written from its callers in app.buddy.search: only the members they use.
 */
interface BuddyRepository {
    /** Customers whose name or email matches the typed text, with their buddy status. */
    suspend fun search(query: String): List<SearchCustomer>

    /** Customers matching an exact email or a first and last name. */
    suspend fun findCustomers(identity: Identity): List<SearchCustomer>

    /** One customer by id with their buddy status, or null when there is none. */
    suspend fun getSearchCustomer(id: Int): SearchCustomer?

    /** A buddy of the golfer by customer id. */
    suspend fun getBuddy(id: Int): Customer?

    /** The sender of a pending buddy request by customer id. */
    suspend fun getBuddyRequest(id: Int): Customer?

    /** A customer the golfer paid recently, by customer id. */
    suspend fun getRecentPayee(id: Int): Payee?

    /** The golfer's buddies, fetched from the backend. */
    suspend fun fetchBuddies(): List<Customer>

    /** The golfer's buddies (from the backend when forceRefresh), for the booking players processors. */
    suspend fun getBuddies(forceRefresh: Boolean): List<Customer>

    /** The golfer's buddies as stored, again on each change. */
    fun observeAll(): Flow<List<Customer>>

    /** The golfer's buddies as payees with their buddy status, loaded again (from the backend when forceRefresh). */
    suspend fun fetchBuddies(forceRefresh: Boolean): List<Payee>

    /** The golfer's buddies as payees, as stored, again on each change. */
    fun observeBuddies(): Flow<List<Payee>>

    /** The customer id of the customer with this guid. */
    suspend fun getCustomerId(guid: String): Int

    /** Ends the buddy relation with the customer of this id. */
    suspend fun deleteBuddy(id: Int)

    /** The customers who sent the golfer a buddy request, as stored, again on each change. */
    fun observeRequests(): Flow<List<Customer>>

    /** Loads the golfer's buddies again (from the backend when forceNetwork) and stores them. */
    suspend fun refreshBuddies(forceRefresh: Boolean, forceNetwork: Boolean)

    /** Loads the pending buddy requests again (from the backend when forceNetwork) and stores them. */
    suspend fun refreshRequests(forceRefresh: Boolean, forceNetwork: Boolean)

    /** The golfer's own invite link (app.buddy.invite). */
    suspend fun getInviteLink(): String

    /** Revokes the current invite link; the next getInviteLink returns a new one. */
    suspend fun revokeLink()

    /** Accepts the buddy request of the friendship [friendshipId] (app.notifications.ui). */
    suspend fun acceptBuddyRequest(friendshipId: Int)

    /** Declines the buddy request of the friendship [friendshipId]. */
    suspend fun declineBuddyRequest(friendshipId: Int)

    /** Blocks the buddy [id]: their posts no longer show in the golfer's feed. */
    suspend fun blockBuddy(id: Int)
}
