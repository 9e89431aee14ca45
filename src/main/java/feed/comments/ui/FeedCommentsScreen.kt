/*
 * Shows the comments of a feed post, with a comment input bar and the dialogs for deleting a
 * comment. FeedCommentsScreen collects three state flows from FeedCommentsViewModel: the post
 * input state, the comment action state and the general event state. It passes the input state to
 * FeedCommentsLayout and sends user actions back to the view model. It then draws a dialog for the
 * current comment action and reacts to general events. Each dialog or event ends with an
 * acknowledge call on the view model, which moves its state on so that the dialog or effect leaves
 * composition.
 */
package feed.comments.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import app.fullscreen.ScrollableToolbarScreen
import dialog.DialogState
import app.texts.autoSizeText
import app.ui.colorpicker.AlertDialog
import app.ui.colorpicker.AlertDialogButton
import app.ui.colorpicker.ButtonsDialog
import com.evsara.admin.R
import com.evsara.admin.presentation.ui.feed.comments.FeedCommentsViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.injectViewModel
import feed.comments.FeedCommentViewData
import feed.comments.input.FeedCommentItemLayout
import feed.comments.input.FeedCommentItemLoadingLayout
import feed.comments.input.FeedInputCommentLayout
import feed.comments.input.PostInputState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import alerts.AlertUi
import alerts.WarningAlert
import palette.errorAlertColor as Destructive
import ui.delete.DeleteDialogState
import ui.indicators.HorizontalSeparatorLine
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.spacing

/**
 * Holds no state of its own: what it shows depends only on its parameters. The input bar appears
 * only while the state is Content.
 */
@Composable
private fun FeedCommentsLayout(
    state: PostInputState,
    canPost: Boolean,
    scrollToTop: Boolean,
    onInputChange: (text: String) -> Unit,
    onCommentOptionClick: (comment: FeedCommentViewData) -> Unit,
    onPostClick: () -> Unit,
) {
    // The padding that ScrollableToolbarScreen hands to the content lambda is merged below with
    // the horizontal spacing, so list items clear the toolbar and the bottom bar.
    ScrollableToolbarScreen(
        title = stringResource(id = R.string.Feed_Comments_Title),
        bottomBar = {
            if (state is PostInputState.Content) {

                // The background keeps the list from showing through behind the input bar, and
                // imePadding lifts the bar above the soft keyboard.
                Column(
                    modifier = Modifier
                        .background(MaterialTheme.appColors.background)
                        .imePadding()
                ) {
                    HorizontalSeparatorLine()

                    // remember keeps one FocusRequester across recompositions, so the delayed
                    // effect below targets the requester that is attached to the input field.
                    val focusRequester = remember { FocusRequester() }

                    // The input is enabled only when state.isValid is true. Its pressed look
                    // follows canPost, which the caller derives from the general event state.
                    FeedInputCommentLayout(
                        focusRequester = focusRequester,
                        enabled = state.isValid,
                        isPressed = canPost,
                        input = state.text,
                        profilePictureUrl = state.authorImage,
                        onInputChange = onInputChange,
                        onPostClick = onPostClick,
                    )

                    // Give the layout time to settle before focusing the input
                    LaunchedEffect(Unit) {
                        // Keyed on Unit, this runs once each time the bar enters composition. If
                        // the state leaves Content within the 300 ms, the effect is cancelled and
                        // no focus is requested.
                        delay(300)
                        focusRequester.requestFocus()
                    }
                }
            }
        },
    ) { padding ->

        val contentPadding = PaddingValues(
            start = MaterialTheme.spacing.medium,
            top = padding.calculateTopPadding(),
            end = MaterialTheme.spacing.medium,
            bottom = padding.calculateBottomPadding() + MaterialTheme.spacing.medium,
        )

        // Content draws either the empty label or the list, and Empty draws loading placeholders.
        // Any other PostInputState draws nothing in the body.
        when (state) {
            is PostInputState.Content -> {
                // The list state and scope are created only in the non-empty branch. A list that
                // empties and refills therefore starts again at its first item.
                if (state.comments.isEmpty()) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(contentPadding),
                        contentAlignment = Alignment.Center,
                    ) {
                        autoSizeText(
                            text = stringResource(id = R.string.Feed_Comments_EmptyLabel),
                            modifier = Modifier.padding(bottom = MaterialTheme.spacing.large),
                            color = MaterialTheme.appColors.textSecondary,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.appTypography.body,
                        )
                    }
                } else {
                    val scrollState = rememberLazyListState()
                    val scrollScope = rememberCoroutineScope()

                    LaunchedEffect(scrollToTop) {
                        if (scrollToTop) {
                            // Launching on the remembered scope lets the animation outlive this
                            // effect. When the Success event is acknowledged, scrollToTop turns
                            // false and restarts the effect, which would otherwise cancel a scroll
                            // still in progress.
                            scrollScope.launch { scrollState.animateScrollToItem(0) }
                        }
                    }

                    LazyColumn(
                        state = scrollState,
                        contentPadding = contentPadding,
                        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
                    ) {
                        // No key is given, so rows are matched by position. A comment inserted at
                        // the top shifts every row's identity down by one.
                        items(state.comments) { comment ->
                            FeedCommentItemLayout(
                                comment,
                                onOptionClick = { onCommentOptionClick(comment) }
                            )
                        }
                    }
                }
            }

            // Here Empty stands for loading, so placeholders fill the space rather than the
            // empty-comments label.
            PostInputState.Empty -> LoadingLayout(contentPadding)

            else -> Unit
        }
    }
}

/**
 * Receives each PostInputState from FakeFeedCommentsProvider, with every callback a no-op and both
 * flags false.
 */
@Preview
@Composable
private fun FeedCommentsPreview(
    @PreviewParameter(FakeFeedCommentsProvider::class) state: PostInputState
) {
    FeedCommentsLayout(
        state = state,
        canPost = false,
        scrollToTop = false,
        onInputChange = {},
        onCommentOptionClick = {},
        onPostClick = {},
    )
}

/**
 * Connects the view model's flows to the layout and to the dialogs. It recomposes whenever any of
 * the three flows emits.
 */
@Composable
fun FeedCommentsScreen(
    model: FeedCommentsViewModel = injectViewModel()
) {

    val state by model.postInputFlow.collectAsState()
    val commentAction by model.commentActionStates.collectAsState()
    val appState by model.uiEvents.collectAsState()
    val keyboardController = LocalSoftwareKeyboardController.current

    // scrollToTop holds only while appState is Success. Once acknowledgeGeneralEvent replaces that
    // state, scrollToTop falls back to false.
    FeedCommentsLayout(
        state = state,
        scrollToTop = appState is DialogState.Success,
        canPost = appState is DialogState.ProfileRefreshEvent,
        onInputChange = model::onInputCommentChange,
        onPostClick = model::onPostClick,
        onCommentOptionClick = model::onCommentOptionClick,
    )


    // Options offers a destructive delete button that calls onDeleteClick with the comment id.
    // DeleteConfirmation calls deleteComment and shows a spinner while isLoading is set. Dismissed
    // shows a success alert. Every cancel or dismiss calls acknowledgeEvent.
    when (val action = commentAction) {
        is DeleteDialogState.Options -> ButtonsDialog(
            buttons = listOf(
                AlertDialogButton(
                    text = stringResource(id = R.string.Feed_Comments_DeleteOption),
                    color = Destructive,
                    onClick = { model.onDeleteClick(action.id) }
                ),
            ),
            dismissButton = AlertDialogButton(
                text = stringResource(id = R.string.General_Cancel),
                onClick = { model.acknowledgeEvent() }
            ),
        )

        is DeleteDialogState.DeleteConfirmation -> AlertDialog(
            title = stringResource(id = R.string.Feed_Comments_DeleteConfirmationTitle),
            description = stringResource(id = R.string.Feed_Comments_DeleteConfirmationDescription),
            confirmButton = AlertDialogButton(
                text = stringResource(id = R.string.General_Yes),
                isLoading = action.isLoading,
                onClick = { model.deleteComment(action.id) }
            ),
            dismissButton = AlertDialogButton(
                text = stringResource(id = R.string.General_Cancel),
                onClick = model::acknowledgeEvent
            ),
        )

        is DeleteDialogState.Dismissed -> WarningAlert(
            ui = AlertUi(
                title = stringResource(id = R.string.General_Success_Title),
                message = stringResource(id = R.string.Feed_Comments_ReportSuccess),
                type = AlertUi.AlertType.DefaultAlertType,
            ),
            onDismiss = { model.acknowledgeEvent() }
        )

        else -> Unit
    }

    // This is independent of the comment action dialogs above, so an error alert and a delete
    // dialog can be on screen at the same time.
    when (val postState = appState) {
        is DialogState.ErrorDialog -> WarningAlert(
            ui = postState.alert,
            onDismiss = { model.acknowledgeGeneralEvent() }
        )

        // The comment was posted: hide the keyboard and reset the post state
        is DialogState.Success -> {
            // Keyed on the Success value, this runs once for each distinct event. Acknowledging it
            // changes appState, which removes this branch and the effect from composition.
            LaunchedEffect(postState) {
                keyboardController?.hide()
                model.acknowledgeGeneralEvent()
            }
        }

        else -> Unit
    }
}

@Composable
private fun LoadingLayout(padding: PaddingValues) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
    ) {
        // Always draws exactly three placeholder rows, whatever number of comments later loads.
        repeat(3) { FeedCommentItemLoadingLayout() }
    }
}
