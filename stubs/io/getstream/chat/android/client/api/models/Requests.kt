// Stands in for Stream Chat's SDK (query requests), which is not served here: what the in-memory
// chat service reads to answer a query.
package io.getstream.chat.android.client.api.models

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.querysort.QuerySortByField

class QueryUsersRequest(
    val filter: FilterObject,
    val offset: Int = 0,
    val limit: Int = 30,
)

class QueryChannelsRequest(
    val filter: FilterObject,
    val offset: Int = 0,
    val limit: Int = 30,
    val querySort: QuerySortByField<Channel> = QuerySortByField.descByName("last_updated"),
    val messageLimit: Int = 30,
    val memberLimit: Int = 30,
)

class QueryChannelRequest(val messagesLimit: Int = 30)
