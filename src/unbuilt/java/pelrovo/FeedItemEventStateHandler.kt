/*
 * Maps each value of the view model's feed state to either a dialog or a one-shot effect. Dialog
 * states stay on screen until a button calls back into the view model, and the next emitted state
 * decides what shows. Navigation, URL and share states run their effect during composition and
 * then call acknowledgeItemEvent. Unmatched states render nothing.
 */
package pelrovo

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.evsara.admin.R
import app.ui.colorpicker.AlertDialog
import app.ui.colorpicker.AlertDialogButton
import app.ui.colorpicker.ButtonsDialog
import feednavigation.FeedNavigator
import app.variant.FeedAction
import app.feed.common.BaseFeedPostViewModel
import intents.openUrl
import intents.shareText
import ui.styles2.ButtonColors
import theme.getAppColors

/**
 * Handles state events for posts such as the edit and delete actions.
 * Any dialogs related to handling events are also handled here
 */
@Composable
fun FeedItemEventStateHandler(
    navigator: FeedNavigator,
    viewModel: BaseFeedPostViewModel
) {
    // collectAsState reads the flow's current value, and each new emission recomposes this
    // function and re-runs the when below.
    val state = viewModel.feedState.collectAsState().value
    val context = LocalContext.current
    // Smart-casts state in each branch, so that branch can read its own fields, such as item, url
    // or facilityId.
    when (state) {
        is FeedAction.Options -> {
            // listOfNotNull drops every button whose takeIf returned null. For example, with
            // hasEditOption false and hasPinOption true, only pin and delete appear, and delete is
            // always present. Edit and cancel acknowledge the event, while pin and delete leave
            // the next state to the view model.
            ButtonsDialog(
                title = stringResource(id = R.string.General_OptionsDialogTitle),
                buttonsContent = listOfNotNull(
                    // Buttons are always built; only the allowed options are shown
                    AlertDialogButton(
                        text = stringResource(id = R.string.Feed_EditPostBtn),
                        onClick = {
                            navigator.navigateToEditPost(
                                facilityId = viewModel.getFacilityId(),
                                feedItemId = state.item.feedId
                            )
                            viewModel.acknowledgeItemEvent()
                        }
                    ).takeIf { state.hasEditOption },
                    AlertDialogButton(
                        text = stringResource(
                            id = if (state.isPinned) {
                                // isPinned true picks the unpin label; both labels share the same
                                // handler, onPinOptionClick.
                                R.string.Feed_UnpinPostBtn
                            } else {
                                R.string.Feed_PinPostBtn
                            }
                        ),
                        onClick = {
                            viewModel.onPinOptionClick()
                        }
                    ).takeIf { state.hasPinOption },
                    AlertDialogButton(
                        text = stringResource(id = R.string.Feed_DeletePostBtn),
                        onClick = {
                            viewModel.onDeleteFeedItemClick(state.item)
                        }
                    )
                ),

                cancelButton = AlertDialogButton(
                    text = stringResource(id = R.string.General_Cancel),
                    color = state.color?.let(::Color),
                    onClick = {
                        viewModel.acknowledgeItemEvent()
                    }
                )
            )
        }

        is FeedAction.DeleteConfirmation -> {
            // Yes shows loading while state.isLoading is true and passes the same item to
            // deleteFeedItem; No only acknowledges.
            AlertDialog(
                title = stringResource(id = R.string.Feed_DeleteConfirmationTitle),
                message = stringResource(id = R.string.Feed_DeleteConfirmationDescription),
                positive = AlertDialogButton(
                    text = stringResource(id = R.string.General_Yes),
                    loading = state.isLoading,
                    onClick = {
                        viewModel.deleteFeedItem(state.item)
                    }
                ),
                negative = AlertDialogButton(
                    text = stringResource(id = R.string.General_No),
                    onClick = {
                        viewModel.acknowledgeItemEvent()
                    }
                ),
                confirmationButtonColorStyle = state.color?.let {
                    // A non-null state.color goes through Color and is paired with the theme
                    // content color for the standard style; null falls back to getSecondaryColors.
                    ButtonColors.getStandardColors(
                        Color(it),
                        MaterialTheme.getAppColors().contentColor
                    )
                } ?: ButtonColors.getSecondaryColors()
            )
        }

        is FeedAction.PinConfirmation -> {
            // Same layout as the delete confirmation, but the positive button calls
            // pinFeedItemToFeatured with no item argument.
            AlertDialog(
                title = stringResource(id = R.string.Feed_PinConfirmationTitle),
                message = stringResource(id = R.string.Feed_PinConfirmationDescription),
                positive = AlertDialogButton(
                    text = stringResource(id = R.string.Feed_PinPositiveBtn),
                    loading = state.isLoading,
                    onClick = {
                        viewModel.pinFeedItemToFeatured()
                    }
                ),
                negative = AlertDialogButton(
                    text = stringResource(id = R.string.General_Cancel),
                    onClick = {
                        viewModel.acknowledgeItemEvent()
                    }
                ),
                confirmationButtonColorStyle = state.color?.let {
                    // Same colour rule as the delete dialog.
                    ButtonColors.getStandardColors(
                        Color(it),
                        MaterialTheme.getAppColors().contentColor
                    )
                } ?: ButtonColors.getSecondaryColors()
            )
        }

        is FeedAction.OpenUrl -> {
            context.openUrl(state.url)
            // While feedState still holds OpenUrl, every recomposition reaches this branch again,
            // so acknowledging right after opening keeps the URL from reopening.
            viewModel.acknowledgeItemEvent()
        }

        is FeedAction.Comments -> {
            // Takes both ids from the Comments state, whereas the edit button asks the view model
            // for the facility id.
            navigator.navigateToComments(
                facilityId = state.facilityId,
                feedItemId = state.feedItemId
            )
            viewModel.acknowledgeItemEvent()
        }

        is FeedAction.SharePost -> {
            // The share title comes from a string resource, and the shared text is the post URL.
            context.shareText(
                title = stringResource(id = R.string.General_ShareBtn),
                text = state.url
            )
            // Acknowledged for the same reason as OpenUrl, so the share sheet does not reopen on
            // recomposition.
            viewModel.acknowledgeItemEvent()
        }

        else -> {}
    }
}
