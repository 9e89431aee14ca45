/*
 * Kotlin one-argument function that casts its input to QueryBlockedUsersResponse and maps it
 * through ChatApi.queryBlockedUsers.
 */
package chat.api;

import io.getstream.chat.android.client.api2.model.response.QueryBlockedUsersResponse;

import kotlin.jvm.functions.Function1;

public final class QueryBlockedUsersResponseMapper implements Function1 {

  @Override
  public final Object invoke(Object response) {
    return ChatApi.queryBlockedUsers((QueryBlockedUsersResponse) response);
  }
}
