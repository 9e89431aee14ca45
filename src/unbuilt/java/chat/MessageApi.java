/*
 * An @Api interface that fetches one message. The message id may be null, but the channel id may
 * not, and the result is a ResultCall.
 */
package chat;

import io.getstream.chat.android.models.Message;

import app.bind.Request;
import app.bind.ResultCall;

import contracts.NonNull;
import contracts.Nullable;

import markers.Api;

@Api
public interface MessageApi {

	@NonNull
	ResultCall<Message> getMessage(@NonNull Request<Message> request, @Nullable String messageId, @NonNull String channelId);
}
