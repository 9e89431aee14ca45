package adminuser

import javax.inject.Inject

/** The chat user that speaks for an aggregator in its chats: one per aggregator id. */
class GetAggregatorChatAdminUserIdUseCase @Inject constructor() {
    /**
     * Aggregator 7 gives "aggregator-7"; the prefix keeps it apart from facility 7's chat user.
     */
    operator fun invoke(aggregatorId: Int): String = "aggregator-$aggregatorId"
}
