/*
 * An @Api interface with one paged member query. It uses a channel type and id, an offset and
 * limit, a filter, a sorter and a member list, and returns a ResultCall over the list.
 */
package chat;

import io.getstream.chat.android.models.FilterObject;
import io.getstream.chat.android.models.Member;
import io.getstream.chat.android.models.querysort.QuerySorter;

import java.util.List;

import app.bind.Request;
import app.bind.ResultCall;

import contracts.NonNull;

import markers.Api;

@Api
public interface MembersApi {

	/**
	 * The offset and limit are plain ints without non-null annotations. All the other arguments
	 * are marked non-null.
	 */
	@NonNull
	ResultCall<List<Member>> queryMembers(@NonNull Request<List<Member>> request,
	                                @NonNull String channelType,
	                                @NonNull String channelId,
	                                int offset, int limit,
	                                @NonNull FilterObject filter,
	                                @NonNull QuerySorter<Member> sort,
	                                @NonNull List<Member> members);
}
