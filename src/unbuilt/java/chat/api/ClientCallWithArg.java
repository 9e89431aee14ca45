/*
 * Zero-argument Kotlin function that captures a ChatApi and a MessagesQuery. Each call to invoke
 * runs ChatApi.queryMessages with them, so the query runs only when invoked.
 */
package chat.api;

import kotlin.jvm.functions.Function0;

import query.MessagesQuery;

public final class ClientCallWithArg implements Function0 {

  public final ChatApi client;
  public final MessagesQuery callArgument;

  public ClientCallWithArg(ChatApi client, MessagesQuery callArgument) {
    this.client = client;
    this.callArgument = callArgument;
  }

  @Override
  public final Object invoke(){
    return ChatApi.queryMessages(client, this.callArgument);
  }
}
