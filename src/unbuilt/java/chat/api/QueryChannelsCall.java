/*
 * Zero-argument Kotlin function that captures a ChatApi and a QueryChannelsRequest, then runs
 * ChatApi.queryChannels with them on each invoke.
 */
package chat.api;

import io.getstream.chat.android.client.api2.model.requests.QueryChannelsRequest;

import kotlin.jvm.functions.Function0;

public final class QueryChannelsCall implements Function0 {

  public final ChatApi client;
  public final QueryChannelsRequest request;

  public QueryChannelsCall(ChatApi client, QueryChannelsRequest request) {
    this.client = client;
    this.request = request;
  }

  @Override
  public final Object invoke() {
    return ChatApi.queryChannels(client, request);
  }
}
