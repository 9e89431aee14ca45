package course.mapper

import course.CourseChatData
import customer.repository.CustomerSearchRequest

/** A course inside an aggregator searches the aggregator's customers; any other host its own. */
fun CourseChatData.toRequest(): CustomerSearchRequest = when (this) {
    is CourseChatData.CourseInAggregator -> CustomerSearchRequest(chatHostId, host.HostType.AGGREGATOR)
    is CourseChatData.Regular -> CustomerSearchRequest(id, type)
}
