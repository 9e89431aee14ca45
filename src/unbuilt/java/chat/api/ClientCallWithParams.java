/*
 * Zero-argument Kotlin function that captures a client, a key and channel action parameters. Each
 * invoke runs ChatApi.channelAction with all three, so the action is deferred until invoked.
 */
package chat.api;

import kotlin.jvm.functions.Function0;

import query.ChannelActionParams;

public final class ClientCallWithParams implements Function0 {

  public final ChatApi client;
  public final String key;
  public final ChannelActionParams params;

  public ClientCallWithParams(ChatApi client, String key, ChannelActionParams params) {
    this.client = client;
    this.key = key;
    this.params = params;
  }

  @Override
  public final Object invoke(){
    return ChatApi.channelAction(client, key, params);
  }
}
