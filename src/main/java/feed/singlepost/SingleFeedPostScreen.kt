package feed.singlepost

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.callback.Callbacks
import app.variant.FeedAction
import com.evsara.admin.R
import com.evsara.admin.presentation.ui.feed.single.SingleFeedPostPostViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.injectViewModel
import feed.navigation.ChangeListener
import feedpost.FeedPostEvent
import feedpost.FeedPostState

/**
 * One published post on its own (a pushed or shared post opens here): its text and poster, its
 * comments, and deleting it; a deleted post closes the screen.
 */
@Composable
internal fun SingleFeedPostScreen(
    navigator: ChangeListener,
    commonNavigator: Callbacks,
    model: SingleFeedPostPostViewModel = injectViewModel(),
) {
    val state by model.getStateFlow().collectAsState()
    val event by model.getEventFlow().collectAsState()
    val action by model.feedState.collectAsState()

    LaunchedEffect(event) {
        if (event == FeedPostEvent.ItemDeleted) {
            model.acknowledgeEvent()
            commonNavigator.onReject()
        }
    }

    val item = (state as? FeedPostState.Loaded)?.item
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        TextButton(onClick = { commonNavigator.onReject() }) { Text(stringResource(R.string.General_Back)) }
        if (item != null) {
            Text(item.body.postedBy.name)
            Text(item.body.info)
            Text(item.body.text, Modifier.padding(vertical = 12.dp))
            Row {
                if (item.comments != null) {
                    TextButton(onClick = { model.onCommentClick(item) }) {
                        Text(stringResource(R.string.Feed_Post_Comments, item.comments.totalCommentCount))
                    }
                }
                TextButton(onClick = { model.onDeleteFeedItemClick(item) }) { Text(stringResource(R.string.Feed_Post_Delete)) }
            }
        }
    }

    when (val current = action) {
        is FeedAction.Comments -> LaunchedEffect(current) {
            model.acknowledgeItemEvent()
            navigator.onSizeChanged(current.facilityId, current.feedItemId)
        }
        is FeedAction.DeleteConfirmation -> AlertDialog(
            onDismissRequest = model::acknowledgeItemEvent,
            title = { Text(stringResource(R.string.Feed_Post_DeleteConfirmation)) },
            confirmButton = {
                TextButton(onClick = { model.deleteFeedItem(current.item) }, enabled = !current.isLoading) {
                    Text(stringResource(R.string.Feed_Post_Delete))
                }
            },
            dismissButton = { TextButton(onClick = model::acknowledgeItemEvent) { Text(stringResource(R.string.General_Cancel)) } },
        )
        else -> Unit
    }
}
