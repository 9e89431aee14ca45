/*
 * Runs customer searches for a course chat: search turns courseChatData into a request and passes
 * it with the filter text to CustomerRepository.
 */
package course.chat

import app.customer.search.BaseCustomerSearchProvider
import course.CourseChatData
import app.customer.Customer
import course.mapper.toRequest
import customer.repository.CustomerRepository
import javax.inject.Inject

class CourseChatViewModel @Inject constructor(
    private val customerRepository: CustomerRepository,
) : BaseCustomerSearchProvider<Customer>() {

    /**
     * This must be assigned before search runs, because it starts as null.
     */
    var courseChatData: CourseChatData? = null

    /**
     * If courseChatData is null, or toRequest or the repository search yields null, error throws
     * IllegalStateException.
     */
    override suspend fun search(filter: String) =
        courseChatData?.toRequest()?.run {
            customerRepository.search(this, filter)
        } ?: error("courseChatData has to be initialized")

}
