/*
 * Returns the chat admin user id for a numeric id by host type. AGGREGATOR goes to the aggregator
 * use case, and every other type goes to the course use case. Both delegates are also exposed
 * directly.
 */
package app.chat

import javax.inject.Inject
import host.HostType
import adminuser.GetAggregatorChatAdminUserIdUseCase
import adminuser.GetCourseChatAdminUserIdUseCase

class GetChatAdminUserIdByTypeUseCase @Inject constructor(
    private val getCourseChatAdminUserIdUseCase: GetCourseChatAdminUserIdUseCase,
    private val getAggregatorChatAdminUserIdUseCase: GetAggregatorChatAdminUserIdUseCase,
) {

    fun getAggregatorUseCase() = getAggregatorChatAdminUserIdUseCase
    fun getCourseUseCase() = getCourseChatAdminUserIdUseCase

    fun getChatAdminUserId(
        salesForceId: Int,
        hostType: HostType,
    ): String = when (hostType) {
        HostType.AGGREGATOR -> getAggregatorChatAdminUserIdUseCase(salesForceId)
        else -> getCourseChatAdminUserIdUseCase(salesForceId)
    }
}
