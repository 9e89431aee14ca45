/*
 * Zero-argument Kotlin function that captures a ChatApi and a QueryUsersRequest, then runs
 * ChatApi.queryUsers with them on each invoke.
 */
package chat.api;

import io.getstream.chat.android.client.api2.model.requests.QueryUsersRequest;

import kotlin.jvm.functions.Function0;

public final class QueryUsersCall implements Function0 {

  public final ChatApi client;
  public final QueryUsersRequest request;

  public QueryUsersCall(ChatApi client, QueryUsersRequest request) {
    this.client = client;
    this.request = request;
  }

  @Override
  public final Object invoke() {
    return ChatApi.queryUsers(client, request);
  }
}
