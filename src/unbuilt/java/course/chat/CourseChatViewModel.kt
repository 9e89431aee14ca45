package course.chat

import app.customer.search.BaseCustomerSearchProvider
import course.data.CourseChatData
import course.mapper.toRequest
import customer.repository.CustomerRepository
import di.support.InjectableMember
import di.support.ScopeAnnotation

@ScopeAnnotation
internal class CourseChatViewModel @InjectableMember constructor(
    private val customerRepository: CustomerRepository,
) : BaseCustomerSearchProvider() {

    var courseChatData: CourseChatData? = null

    /**
     * courseChatData must be set before search runs, or this throws IllegalStateException.
     */
    override suspend fun search(filter: String) =
        courseChatData?.toRequest()?.run {
            customerRepository.search(this, filter)
        } ?: error("courseChatData has to be initialized")

}
