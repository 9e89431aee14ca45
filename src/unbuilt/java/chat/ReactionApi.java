/*
 * An @Api interface that sends a reaction on behalf of the current user. The enforceUnique flag is
 * passed along, and the result is a ResultCall of Reaction.
 */
package chat;

import io.getstream.chat.android.models.Reaction;
import io.getstream.chat.android.models.User;

import app.bind.Request;
import app.bind.ResultCall;

import contracts.NonNull;

import markers.Api;

@Api
public interface ReactionApi {

	@NonNull
	ResultCall<Reaction> sendReaction(
			@NonNull Request<Reaction> request,
			@NonNull Reaction reaction,
			boolean enforceUnique,
			@NonNull User currentUser
	);
}
