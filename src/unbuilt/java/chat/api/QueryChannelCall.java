/*
 * Zero-argument Kotlin function that captures a channel type, a channel id, a client and a
 * request, then runs ChatApi.queryChannel on each invoke.
 */
package chat.api;

import io.getstream.chat.android.client.api2.model.requests.QueryChannelRequest;

import kotlin.jvm.functions.Function0;

public final class QueryChannelCall implements Function0 {

  public final String channelType;
  public final String channelId;
  public final ChatApi client;
  public final QueryChannelRequest request;

  /**
   * The parameters are ordered type, client, id, request, unlike the field order; invoke passes
   * them in this same order.
   */
  public QueryChannelCall(String channelType, ChatApi client, String channelId,
      QueryChannelRequest request) {
    this.channelType = channelType;
    this.client = client;
    this.channelId = channelId;
    this.request = request;
  }

  @Override
  public final Object invoke() {
      return ChatApi.queryChannel(channelType, client, channelId, request);
  }
}
