package account.repository

import com.evsara.shared.networkservice.api.customer.dto.UpdateUsernameRequestDto
import app.result2.process
import app.customer1.upsertWithAddresses
import app.customer2.CustomerDao

internal class AccountRepositoryImplementation(
    private val customerService: CustomerService,
    private val customerDao: CustomerDao,
) : AccountRepository {

    override suspend fun updateUsername(username: String) {
        val result = customerService.updateUsername(
            UpdateUsernameRequestDto(username = username)
        )

        // Remote update must finish before the local record changes; any failure surfaced by
        // process leaves the cached customer untouched.
        result.process()

        // Update local customer record
        val customer = customerDao.getCustomer() ?: return
        val updated = customer.copy(username = username)
        // The cache is cleared first so only the updated customer remains.
        customerDao.deleteAll()

        customerDao.upsertWithAddresses(updated)
    }
}
