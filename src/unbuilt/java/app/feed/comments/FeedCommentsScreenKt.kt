/*
 * Renders the comments screen as a scrollable-toolbar layout whose bottom bar and body both depend
 * on the CommentsState passed in. For CommentsData, the bottom bar shows a comment input that
 * takes focus after a short delay, and the body shows either a centered no-comments message or a
 * lazy list of comment rows. For Empty, the body shows placeholder rows, and any other state shows
 * no bottom bar and an empty body. User actions leave the screen only through the callback
 * parameters, so it keeps no state of its own beyond a focus requester and the list's scroll
 * position.
 */
package app.feed.comments

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import app.fullscreen.ScrollableToolbarScreen
import app.texts.autoSizeText
import feed.comments.CommentsState
import feed.comments.FeedCommentViewData
import feed.comments.input.FeedCommentItemLayout
import feed.comments.input.FeedCommentItemLoadingLayout
import feed.comments.input.FeedInputCommentLayout
import kotlinx.coroutines.delay
import resources.ResourceIds
import ui.indicators.HorizontalSeparatorLine
import ui.styles2.appColors
import ui.styles2.appShapes
import ui.styles2.appTypography

/**
 * Uses no-op callbacks with posting disallowed and scrollToBottom false, so previews never
 * auto-scroll the list.
 */
@Preview
@Composable
fun FeedCommentsPreview(@PreviewParameter(CommentsStatePreviewProvider::class) viewState: CommentsState) {
    FeedCommentsScreen(
        viewState = viewState,
        isPostingAllowed = false,
        scrollToBottom = false,
        onInputCommentChange = {},
        onProfileClick = {},
        onCommentOptionClick = {},
        onPostClick = {},
    )
}

@Composable
fun FeedCommentsScreen(
    viewState: CommentsState,
    isPostingAllowed: Boolean,
    scrollToBottom: Boolean,
    onInputCommentChange: (String) -> Unit,
    onProfileClick: (FeedCommentViewData) -> Unit,
    onCommentOptionClick: (FeedCommentViewData) -> Unit,
    onPostClick: () -> Unit,
) {
    ScrollableToolbarScreen(
        toolbarHeight = 80.dp,
        title = stringResource(id = ResourceIds.string.commentsTitle),
        bottomBar = {
            if (viewState is CommentsState.CommentsData) {
                Column(
                    modifier = Modifier.background(MaterialTheme.appColors.background).imePadding(),
                ) {
                    HorizontalSeparatorLine()
                    // Remembered so the same requester survives recomposition; it is handed to the
                    // input layout and is also used by the focus effect below.
                    val focusRequester = remember { FocusRequester() }
                    FeedInputCommentLayout(
                        focusRequester = focusRequester,
                        isPostingEnabled = viewState.isPostingEnabled,
                        isPostingAllowed = isPostingAllowed,
                        inputComment = viewState.inputComment,
                        profilePictureUrl = viewState.profilePictureUrl,
                        onInputChange = onInputCommentChange,
                        onPostClick = onPostClick,
                    )

                    // Keyed on Unit, this runs once each time the bar enters composition, not on
                    // every recomposition. It waits 300 ms before requesting focus, and if the bar
                    // leaves composition first, the coroutine is cancelled and no focus request is
                    // made.
                    LaunchedEffect(Unit) {
                        delay(300)
                        focusRequester.requestFocus()
                    }
                }
            }
        },
        content = { innerPadding ->
            val paddingValues = PaddingValues(
                start = MaterialTheme.appShapes.screenPadding,
                top = innerPadding.calculateTopPadding(),
                end = MaterialTheme.appShapes.screenPadding,
                bottom = innerPadding.calculateBottomPadding() + MaterialTheme.appShapes.screenPadding,
            )
            if (viewState is CommentsState.CommentsData) {
                // Both branches share paddingValues, which keeps the scaffold's top inset and adds
                // screen padding on both sides and on top of the scaffold's bottom inset.
                if (viewState.items.isEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(paddingValues = paddingValues),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The 120.dp top padding pushes the message down within the full-width
                        // centered box.
                        autoSizeText(
                            text = stringResource(id = ResourceIds.string.noComments),
                            modifier = Modifier.padding(top = 120.dp),
                            color = MaterialTheme.appColors.textPrimary,
                            textAlign = TextAlign.Center,
                            textStyle = MaterialTheme.appTypography.body,
                        )
                    }
                } else {
                    val listState = androidx.compose.foundation.lazy.rememberLazyListState()

                    // Keyed on the flag, so the effect reruns only when the value changes, and
                    // only a true value animates the list to index 0. A flag that stays true does
                    // not scroll again when new items arrive.
                    LaunchedEffect(scrollToBottom) {
                        if (scrollToBottom) listState.animateScrollToItem(0)
                    }

                    val keyboardController = LocalSoftwareKeyboardController.current
                    LazyColumn(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .imePadding()
                                .pointerInput(Unit) {
                                    // A tap anywhere on the list hides the soft keyboard. The
                                    // controller can be null, hence the safe call. Because
                                    // pointerInput is keyed on Unit, the detector is not restarted
                                    // on recomposition and keeps the controller captured when it
                                    // was first set up.
                                    detectTapGestures(onTap = {
                                        keyboardController?.hide()
                                    })
                                },
                        state = listState,
                        verticalArrangement = Arrangement.spacedBy(MaterialTheme.appShapes.itemSpacing),
                        contentPadding = paddingValues,
                    ) {
                        // Rows are built by index with no key, so a row's identity follows its
                        // position. Each row's lambdas capture that row's item, so the profile and
                        // option callbacks receive the comment that was clicked.
                        items(viewState.items.size) { index ->
                            val item = viewState.items[index]
                            FeedCommentItemLayout(
                                item,
                                {
                                    onProfileClick(item)
                                },
                                {
                                    onCommentOptionClick(item)
                                },
                            )
                        }
                    }
                }
            } else if (viewState == CommentsState.Empty) {
                // The Empty state is shown as loading placeholders rather than as a no-comments
                // message.
                LoadingLayout(paddingValues)
            }
        },
    )
}

@Composable
fun LoadingLayout(padding: PaddingValues) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(padding),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.appShapes.itemSpacing),
    ) {
        // Always draws exactly three placeholder rows, spaced like real items, whatever number of
        // comments later arrives.
        repeat(3) {
            FeedCommentItemLoadingLayout()
        }
    }
}
