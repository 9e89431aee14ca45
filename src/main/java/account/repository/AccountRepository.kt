package account.repository

import app.models.customer.MemberProgram
import app.customer.CustomerInfo
import app.booking.BookingReward
import app.customer.UpdateCustomerRequest
import kotlinx.coroutines.flow.Flow

/**
 * The golfer's customer account (the golfer app's; the admin app signs in through
 * account.AccountRepository and binds none of this). Written from its callers: only the members
 * they use.
 */
interface AccountRepository {
    /** The signed-in golfer's info, the stored copy unless ignoreCache. */
    suspend fun getCustomerInfo(ignoreCache: Boolean = false): CustomerInfo

    /** The membership programs the golfer belongs to at the current facility. */
    suspend fun fetchMemberships(): List<MemberProgram>

    /** The golfer's booking reward programs with their points balance and history. */
    suspend fun getBookingRewards(): List<BookingReward>

    /** The signed-in golfer's info, again each time it changes. */
    fun observeCustomerInfo(): Flow<CustomerInfo>

    /** Saves the golfer's name and phone. */
    suspend fun updateCustomer(request: UpdateCustomerRequest)

    /** Saves the golfer's username. */
    suspend fun updateUsername(username: String)

    /** Uploads a new profile picture (JPEG bytes). */
    suspend fun uploadProfilePicture(picture: ByteArray)

    /** Removes the golfer's profile picture. */
    suspend fun removePicture()

    /** Saves the golfer's delivery address (a new one when its id is unset) and returns it as stored. */
    suspend fun saveAddress(address: app.delivery.Address): app.delivery.Address

    /** The signed-in golfer's customer guid, null when no one is signed in. */
    suspend fun getUserId(): String?
}
