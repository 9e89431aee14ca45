package customer.repository

import app.customer.Customer
import app.result2.process
import com.evsara.shared.networkservice.common.models.dto.customer.SearchRequestDto
import customersearch.CustomerSearchApi
import host.HostType
import javax.inject.Inject

/** Where a customer search runs: a facility's customers, or an aggregator's. */
data class CustomerSearchRequest(val hostId: Int, val hostType: HostType)

/** The admin's customer search, through the backend's AdminCustomer/Search of the host. */
class CustomerRepository @Inject constructor(
    private val customerSearchApi: CustomerSearchApi,
) {
    /**
     * A missing customer list gives an empty result rather than an error.
     */
    suspend fun search(request: CustomerSearchRequest, filter: String): List<Customer> {
        val body = SearchRequestDto(filter)
        // Aggregators have their own search endpoint; every other host type, whatever it is, goes
        // to the facility search with the same body.
        val result = when (request.hostType) {
            // hostId is the aggregator's id here, and the facility's id in the other branch.
            HostType.AGGREGATOR -> customerSearchApi.searchAggregateCustomers(request.hostId, body)
            else -> customerSearchApi.searchFacilityCustomers(request.hostId, body)
        }.process()
        // Customers without an id or guid can not be chatted with, so they are left out.
        return result.customers.orEmpty().mapNotNull { dto ->
            Customer(
                id = dto.id ?: return@mapNotNull null,
                firstName = dto.firstName.orEmpty(),
                lastName = dto.lastName.orEmpty(),
                guid = dto.guid ?: return@mapNotNull null,
                username = dto.username,
                profilePictureUrl = dto.profilePictureUrl.orEmpty(),
                email = dto.email,
            )
        }
    }
}
