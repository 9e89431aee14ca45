/*
 * An @Api interface with one call that creates a channel from a type, an id, a member list and
 * extra data. The call returns a ResultCall of Channel built around the given Request.
 */
package chat;

import io.getstream.chat.android.models.Channel;

import java.util.List;
import java.util.Map;

import app.bind.Request;
import app.bind.ResultCall;

import contracts.NonNull;

import markers.Api;

@Api
public interface ChannelApi {

	@NonNull
	ResultCall<Channel> createChannel(
			@NonNull Request<Channel> request,
			@NonNull String channelType,
			@NonNull String channelId,
			@NonNull List<String> members,
			@NonNull Map<String, ? extends Object> extraData
	);
}
