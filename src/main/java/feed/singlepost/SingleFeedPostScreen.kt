package feed.singlepost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.callback.Callbacks
import app.preview.SingleFeedPostScreen as SingleFeedPostLayout
import com.evsara.admin.presentation.ui.feed.single.SingleFeedPostPostViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.injectViewModel
import feed.events.handleFeedItemEvent
import feed.navigation.ChangeListener
import feedpost.FeedPostEvent

/**
 * One published post on its own (a pushed or shared post opens here), drawn as the feed draws it:
 * its button, comments, sharing and options (edit, pin, delete) act as in the feed; a deleted post
 * closes the screen.
 */
@Composable
internal fun SingleFeedPostScreen(
    navigator: ChangeListener,
    commonNavigator: Callbacks,
    model: SingleFeedPostPostViewModel = injectViewModel(),
) {
    val state by model.getStateFlow().collectAsState()
    val event by model.getEventFlow().collectAsState()

    // Keyed on the event: a deletion is acknowledged, then the screen closes through onReject.
    LaunchedEffect(event) {
        if (event == FeedPostEvent.ItemDeleted) {
            model.acknowledgeEvent()
            commonNavigator.onReject()
        }
    }

    // Posted-by and like clicks do nothing on this screen.
    SingleFeedPostLayout(
        viewState = state,
        onPostedByClick = {},
        onActionClick = model::onActionClick,
        onOptionsClick = model::onOptionsClick,
        onLikeClick = {},
        onCommentClick = model::onCommentClick,
        onShareClick = model::onShareClick,
    )

    // Options, comments and sharing go through the feed's shared handler with this model.
    handleFeedItemEvent(navigator, model)
}
