/*
 * Collects a post view model's feedState and reacts to each FeedAction. Navigation, sharing and
 * link events run once in an effect keyed on the event, while option and confirmation events are
 * drawn as dialogs for as long as feedState holds them. Each one-shot effect acknowledges its
 * event before acting. Deleting and pinning are left to the view model's calls, and the
 * confirmation buttons show its isLoading flag.
 */
package feed.events

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.transition.openUrl
import app.transition.shareText
import app.ui.colorpicker.AlertDialog
import app.ui.colorpicker.AlertDialogButton
import app.ui.colorpicker.ButtonsDialog
import app.feed.common.BaseFeedPostViewModel
import app.variant.FeedAction
import com.evsara.admin.R
import com.evsara.admin.presentation.ui.feed.main.tab.FeedBaseViewModel
import feed.navigation.ChangeListener

/**
 * What a shown post asks for ([BaseFeedPostViewModel.feedState]): its comments, its options (edit,
 * pin or unpin, delete), the delete and pin confirmations, a share link or a link to open. Each
 * event is acknowledged once handled. On a feed tab ([FeedBaseViewModel]) a loaded page also ends
 * the tab's refresh or load-more state.
 */
@Composable
fun handleFeedItemEvent(navigator: ChangeListener, viewModel: BaseFeedPostViewModel) {
    val action by viewModel.feedState.collectAsState()
    // Read during composition, because the effects below run outside it and cannot read
    // LocalContext.
    val context = LocalContext.current

    // Keyed on the view model, so page events are collected by one coroutine while the screen is
    // composed and collection stops when it leaves.
    if (viewModel is FeedBaseViewModel) LaunchedEffect(viewModel) {
        viewModel.getPageEvents().collect { viewModel.acknowledgeEvent() }
    }

    // The options dialog lists edit and pin only when their flags allow and always lists delete;
    // the pin label follows isPinned.
    when (val current = action) {
        is FeedAction.Comments -> LaunchedEffect(current) {
            viewModel.acknowledgeItemEvent()
            navigator.onSizeChanged(current.facilityId, current.feedItemId)
        }
        is FeedAction.Options -> ButtonsDialog(
            buttons = listOfNotNull(
                if (current.hasEditOption) AlertDialogButton(stringResource(R.string.Feed_Post_Edit), {
                    // The dialog is drawn while feedState holds this Options value, so edit
                    // acknowledges it before handing the view model's facilityId and the post id
                    // to onProgressUpdate.
                    viewModel.acknowledgeItemEvent()
                    navigator.onProgressUpdate(viewModel.facilityId, current.item.id)
                }) else null,
                if (current.hasPinOption) AlertDialogButton(
                    stringResource(if (current.isPinned) R.string.Feed_Post_Unpin else R.string.Feed_Post_Pin),
                    viewModel::onPinOptionClick,
                ) else null,
                AlertDialogButton(stringResource(R.string.Feed_Post_Delete), { viewModel.onDeleteFeedItemClick(current.item) }),
            ),
            dismissButton = AlertDialogButton(stringResource(R.string.General_Cancel), viewModel::acknowledgeItemEvent),
        )
        is FeedAction.DeleteConfirmation -> AlertDialog(
            title = stringResource(R.string.Feed_Post_DeleteConfirmation),
            confirmButton = AlertDialogButton(stringResource(R.string.Feed_Post_Delete), { viewModel.deleteFeedItem(current.item) },
                isLoading = current.isLoading),
            dismissButton = AlertDialogButton(stringResource(R.string.General_Cancel), viewModel::acknowledgeItemEvent),
        )
        is FeedAction.PinConfirmation -> AlertDialog(
            title = stringResource(R.string.Feed_Post_PinConfirmation),
            confirmButton = AlertDialogButton(stringResource(R.string.Feed_Post_Pin), viewModel::pinFeedItemToFeatured,
                isLoading = current.isLoading),
            dismissButton = AlertDialogButton(stringResource(R.string.General_Cancel), viewModel::acknowledgeItemEvent),
        )
        is FeedAction.SharePost -> LaunchedEffect(current) {
            viewModel.acknowledgeItemEvent()
            // The post's url is shared as the text's description.
            context.shareText(description = current.url, buttonTitle = "")
        }
        is FeedAction.OpenUrl -> LaunchedEffect(current) {
            viewModel.acknowledgeItemEvent()
            context.openUrl(current.url)
        }
        // Dismiss draws nothing and starts no effect.
        FeedAction.Dismiss -> Unit
    }
}
