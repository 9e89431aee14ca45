/*
 * Kotlin one-argument function that casts its input to BlockUserResponse and maps it through
 * ChatApi.mapBlockUser.
 */
package chat.api;

import io.getstream.chat.android.client.api2.model.response.BlockUserResponse;

import kotlin.jvm.functions.Function1;

public final class BlockUserResponseMapper implements Function1 {

  @Override
  public final Object invoke(Object response) {
    return ChatApi.mapBlockUser((BlockUserResponse) response);
  }
}
