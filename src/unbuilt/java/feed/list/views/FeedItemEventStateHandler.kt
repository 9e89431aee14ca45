/*
 * Turns the feed event exposed by the view model into UI: dialogs, success alerts, navigation
 * callbacks, URL opening and text sharing. The composable collects the view model's state flow and
 * branches on the event type. Many branches end with acknowledgeItemEvent so the view model can
 * clear the event, and a dialog keeps showing for as long as its event stays current. The delete,
 * report and hide buttons pass the feed item back to the view model instead of acknowledging here.
 * What follows those actions therefore comes only from the view model's next state.
 */
package feed.list.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

@Composable
fun FeedItemEventStateHandler(
    viewModel: BaseFeedViewModel,
    toEditPost: (postId: Int) -> Unit,
    toCustomerProfile: (guid: String, isFromGenericFeed: Boolean) -> Unit,
    toCourseProfile: (courseId: Int, isPublic: EntityType) -> Unit,
) {
    val itemEventState by viewModel.getFeedState().collectAsState()
    val context = LocalContext.current
    // Copying the delegated state into a local val lets each branch smart-cast it to its event
    // subtype.
    when (val eventState = itemEventState) {
        is FeedEvent.OpenUrl -> {
            // The URL is opened directly during composition and then acknowledged, so the next
            // emitted state replaces this event.
            context.openUrl(eventState.url)
            viewModel.acknowledgeItemEvent()
        }

        is FeedEvent.Options -> {
            // listOfNotNull drops the null slots, so the buttons depend on the flags. With
            // canModify and canBlock both true, the dialog shows Edit, Delete and Hide. With both
            // false, it shows only Report. Cancel is present in every case and acknowledges the
            // event.
            ButtonsDialog(
                buttons = listOfNotNull(
                    if (eventState.canModify) {
                        AlertDialogButton(stringResource(Res.string.edit_post)) {
                            toEditPost(eventState.feedItem.id)
                            viewModel.acknowledgeItemEvent()
                        }
                    } else null,
                    if (eventState.canModify) {
                        AlertDialogButton(
                            text = stringResource(Res.string.delete_post),
                            color = DestructiveColor
                        ) {
                            // Delete does not acknowledge, so the Options event stays in place
                            // until the view model emits another state.
                            viewModel.onDeleteFeedItemClick(eventState.feedItem)
                        }
                    } else null,
                    if (eventState.canModify) {
                        null
                    } else {
                        AlertDialogButton(
                            text = stringResource(Res.string.report_post),
                            color = WarningColor
                        ) {
                            viewModel.onReportFeedItemClick(eventState.feedItem)
                        }
                    },
                    if (eventState.canBlock) {
                        AlertDialogButton(
                            text = stringResource(Res.string.hide_post),
                            color = WarningColor
                        ) {
                            viewModel.onHidePostClick(eventState.feedItem)
                        }
                    } else null
                ),
                cancelButton = AlertDialogButton(stringResource(Res.string.cancel)) {
                    viewModel.acknowledgeItemEvent()
                },
            )
        }

        is FeedEvent.DeleteConfirmation -> {
            // The confirm button shows loading while isLoading is true. Confirming calls
            // deleteFeedItem without acknowledging, so the dialog stays until the view model
            // changes the state.
            AlertDialog(
                title = stringResource(Res.string.delete_post_title),
                description = stringResource(Res.string.delete_post_description),
                confirmButton = AlertDialogButton(
                    text = stringResource(Res.string.delete_confirm),
                    showLoading = eventState.isLoading
                ) {
                    viewModel.deleteFeedItem(eventState.feedItem)
                },
                dismissButton = AlertDialogButton(
                    text = stringResource(Res.string.dismiss),
                ) {
                    viewModel.acknowledgeItemEvent()
                },
            )
        }

        is FeedEvent.ReportSuccess -> {
            warningAlert(
                alert = AlertUi(
                    title = stringResource(Res.string.success_title),
                    textDescription = stringResource(Res.string.report_success_description),
                    type = AlertUi.Type.Success
                )
            ) {
                viewModel.acknowledgeItemEvent()
            }
        }

        is FeedEvent.HideSuccess -> {
            // The hide message formats the event's buddyName into the string resource.
            warningAlert(
                alert = AlertUi(
                    title = stringResource(Res.string.success_title),
                    textDescription = stringResource(Res.string.hide_success_description, eventState.buddyName),
                    type = AlertUi.Type.Success
                )
            ) {
                viewModel.acknowledgeItemEvent()
            }
        }

        is FeedEvent.BuddyDetails -> {
            // Navigation callbacks run first and the event is acknowledged right after, so each
            // one is handled once per emitted state.
            toCustomerProfile(eventState.guid, eventState.isFromGenericFeed)
            viewModel.acknowledgeItemEvent()
        }

        is FeedEvent.CourseDetails -> {
            // courseType is passed as the isPublic argument of toCourseProfile.
            toCourseProfile(eventState.courseId, eventState.courseType)
            viewModel.acknowledgeItemEvent()
        }

        is FeedEvent.SharePost -> {
            // The post URL is shared as plain text, titled with the share_post_title string, and
            // then the event is acknowledged.
            context.shareText(
                text = eventState.url,
                title = stringResource(Res.string.share_post_title),
            )
            viewModel.acknowledgeItemEvent()
        }

        else -> {}
    }
}
