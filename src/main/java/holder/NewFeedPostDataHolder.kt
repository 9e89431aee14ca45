package holder

import app.feed.request.FeedItemLink
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The post being written, as the call-to-action screen hands it back to the new-post screen: its
 * button's link, the link's title and the text its row shows.
 */
@Singleton
class NewFeedPostDataHolder @Inject constructor() {
    /** [buttonName] is the row's text when it says more than the title (a date, a URL); null otherwise. */
    data class NewFeedPost(
        val link: FeedItemLink?,
        val subtitle: String,
        val buttonName: String? = null,
    )

    /**
     * Starts as no link with an empty subtitle, the same value clear() sets.
     */
    private val post = MutableStateFlow(NewFeedPost(link = null, subtitle = ""))

    val pending: StateFlow<NewFeedPost> get() = post

    /**
     * A post equal to the current one doesn't notify collectors again, since the data class is
     * compared by value.
     */
    suspend fun send(newFeedPost: NewFeedPost) = post.emit(newFeedPost)

    /** Back to no button, for the next post. */
    suspend fun clear() = post.emit(NewFeedPost(link = null, subtitle = ""))
}
