package app.callback

/**
 * The app's navigation routes as the screens name them: each class builds its concrete route from
 * its arguments, and with no arguments gives the pattern its destination is registered under.
 */
object Routes {

    /** The feed graph of a host ([facilityId] is the host's id); entering it opens [Graph.Start]. */
    class Feed(facilityId: Int? = null) {
        val route = "feed/${facilityId ?: "{facilityId}"}"

        object Graph {
            object Start {
                /**
                 * Always the pattern: Start takes no id of its own and uses the graph's
                 * facilityId.
                 */
                const val route = "feed/{facilityId}/start"
            }
        }

        /** A new post, or the edit of post [itemId]. */
        class NewPost(facilityId: Int? = null, itemId: Int? = null) {
            /**
             * Without facilityId this is the pattern; with it, "?itemId=" is added only for an
             * edit, so NewPost(5) gives "feed/5/newpost" and NewPost(5, 9) gives
             * "feed/5/newpost?itemId=9".
             */
            val route = if (facilityId == null) "feed/{facilityId}/newpost?itemId={itemId}"
            else "feed/$facilityId/newpost" + (itemId?.let { "?itemId=$it" } ?: "")
        }

        class Comments(facilityId: Int? = null, itemId: Int? = null) {
            val route = "feed/${facilityId ?: "{facilityId}"}/comments/${itemId ?: "{itemId}"}"
        }

        class SingleFeedPost(facilityId: Int? = null, itemId: Int? = null) {
            val route = "feed/${facilityId ?: "{facilityId}"}/post/${itemId ?: "{itemId}"}"
        }

        /** The giveaway picker; [giveawayId] is the one already chosen, if any. */
        class Giveaway(giveawayId: Int? = null) {
            /**
             * A null giveawayId gives the pattern itself, with the placeholder as the argument's
             * value.
             */
            val route = "feed-giveaway?giveawayId=${giveawayId ?: "{giveawayId}"}"
        }

        /** The call-to-action picker of a post being written. */
        class Cta(facilityId: Int? = null) {
            val route = "feed/${facilityId ?: "{facilityId}"}/cta"
        }
    }

    /** The chat inbox of a host ([facilityId]: the host Home opened it for) and the chat screens it opens. */
    class Chat(facilityId: Int? = null) {
        val route = "chat/${facilityId ?: "{facilityId}"}"

        /** The choice between a course's own chat and its chats within its aggregators. */
        object Chooser {
            /**
             * A fixed route with no arguments; nothing is passed to the chooser in it.
             */
            const val route = "chat-chooser"
        }

        /** A new 1:1 or group channel. */
        object NewChannel {
            const val route = "chat-new"
        }

        /** The messages of channel [channelId] (its id without the channel type). */
        class Messages(channelId: String? = null) {
            /**
             * Messages and Details both name the argument {id}, so each reads the same channel id.
             */
            val route = "chat-channel/${channelId ?: "{id}"}"
        }

        /** The details and members of channel [channelId]. */
        class Details(channelId: String? = null) {
            val route = "chat-channel/${channelId ?: "{id}"}/details"
        }
    }
}
