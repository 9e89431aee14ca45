/*
 * Shows a bottom sheet where the user searches for buddies to add, plus a preview that feeds
 * sample view states into it. The screen keeps no search data of its own: it reads the query,
 * error flag and results from AddBuddyViewState, and reports edits, action taps, invite taps and
 * dismissal back through callbacks. Content is picked in order: an error message, then an
 * empty-query prompt with an invite button, then the result list with an optional progress spinner
 * above it. The search field and the list share a focus requester and list state, so scrolling the
 * results clears focus and hides the keyboard.
 */
package app.buddies

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import app.fullscreen.ModalBottomSheetScreenWithCloseButton
import common.ui.buttons.TextButton
import app.ui.indicators.ProgressIndicator
import app.ui.textfield.SearchTextField
import resources.SharedResources.StringId
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles.components
import ui.styles.dimensions
import ui.styles2.spacing
import viewstate.AddBuddyViewState

/**
 * Renders the screen once for each state from SampleBuddyStateProvider, with no-op callbacks,
 * progress off and a fixed app name.
 */
@Preview(showBackground = true)
@Composable
private fun AddBuddyPreview(
    @PreviewParameter(SampleBuddyStateProvider::class) viewState: AddBuddyViewState
) {
    // The preview holds the visibility flag in remembered state set to true, so the sheet is open.
    val show = remember { mutableStateOf(true) }
    AddBuddyScreen(
        viewState = viewState,
        onQueryChange = {},
        onDismiss = {},
        show = show,
        showProgress = false,
        appName = "Maple Creek",
        onInviteBuddyClick = {},
        onActionClick = {}
    )
}

/**
 * Only show.value is read here and the screen never writes it, so closing the sheet depends on the
 * caller changing show inside onDismiss. showProgress matters only when there is no error and the
 * query is not empty.
 */
@Composable
fun AddBuddyScreen(
    viewState: AddBuddyViewState,
    appName: String,
    show: MutableState<Boolean>,
    onDismiss: () -> Unit,
    showProgress: Boolean,
    onQueryChange: (String) -> Unit,
    onActionClick: (action: AddBuddyViewState.AddBuddyAction) -> Unit,
    onInviteBuddyClick: () -> Unit
) {
    // Remembered so the requester attached to the search field is the same instance that the
    // scroll effect later frees.
    val focusRequester: FocusRequester = remember { FocusRequester() }
    // This list state goes to both the LazyColumn and the effect below, which is how a scroll
    // gesture reaches the keyboard logic.
    val scrollState = rememberLazyListState()
    // The controller can be null, so the hide call below is a safe call.
    val inputController = LocalSoftwareKeyboardController.current
    // Drop focus and hide the keyboard once the result list starts scrolling.
    LaunchedEffect(scrollState.isScrollInProgress) {
        // The effect restarts each time the scrolling flag changes, on both start and stop. This
        // check limits the work to the start of a scroll.
        if (scrollState.isScrollInProgress) {
            focusRequester.freeFocus()
            inputController?.hide()
        }
    }
    // Reading show.value here means a change to the state recomposes the screen and opens or
    // closes the sheet.
    ModalBottomSheetScreenWithCloseButton(
        title = stringResource(id = StringId.add_buddy_title),
        show = show.value,
        onDismiss = onDismiss,
        contentPadding = PaddingValues(top = MaterialTheme.dimensions.sheetTopPadding, bottom = 0.dp),
        sheetContent = {
            Column(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(.95f)
            ) {
                Spacer(Modifier.height(MaterialTheme.spacing.medium))
                val searchHint = stringResource(id = StringId.add_buddy_search_hint)
                // The field's text comes from viewState.query, and edits go only to onQueryChange.
                // Typed text therefore appears only once the caller puts it back into the view
                // state.
                SearchTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = MaterialTheme.spacing.medium, end = MaterialTheme.spacing.medium)
                        .focusRequester(focusRequester),
                    query = viewState.query,
                    placeholder = searchHint,
                    onValueChange = onQueryChange
                )
                Spacer(Modifier.height(MaterialTheme.spacing.medium))
                // An error takes priority over every other branch, even when the query is empty,
                // so the prompt and the list stay hidden.
                if (viewState.hasError) {
                    Text(
                        modifier = Modifier.fillMaxWidth().padding(
                            start = MaterialTheme.spacing.small,
                            top = MaterialTheme.spacing.large,
                            end = MaterialTheme.spacing.small
                        ),
                        text = stringResource(StringId.error_generic),
                        color = MaterialTheme.appColors.primary,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.appTypography.body
                    )
                } else if (viewState.query.isEmpty()) {
                    // With an empty query and no error, this prompt replaces the list. appName is
                    // inserted into the detail string as a format argument.
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(
                            start = MaterialTheme.spacing.large,
                            top = 80.dp,
                            end = MaterialTheme.spacing.large
                        ),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(
                                id = StringId.add_buddy_title_search_detail,
                                appName
                            ),
                            color = MaterialTheme.appColors.primary,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.appTypography.body
                        )
                        Spacer(Modifier.height(MaterialTheme.spacing.small))
                        Text(
                            text = stringResource(id = StringId.create_account_last_name_hint),
                            color = MaterialTheme.appColors.secondary,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.appTypography.body
                        )
                        Spacer(Modifier.height(MaterialTheme.spacing.small))
                        // The invite button is reachable only in this empty-query branch.
                        TextButton(
                            onClick = onInviteBuddyClick,
                            text = stringResource(id = StringId.button_invite_friend),
                            style = MaterialTheme.components.button,
                            color = MaterialTheme.buttonColors.secondary,
                            padding = PaddingValues(horizontal = MaterialTheme.spacing.medium)
                        )
                    }
                } else {
                    // Reached only when there is no error and the query is not empty. The spinner
                    // sits above the list instead of replacing it, so earlier results stay visible
                    // while showProgress is true.
                    Column {
                        if (showProgress) {
                            Box(
                                modifier = Modifier.fillMaxWidth().padding(top = MaterialTheme.spacing.medium),
                                contentAlignment = Alignment.Center
                            ) {
                                ProgressIndicator(
                                    true,
                                    color = MaterialTheme.appColors.secondary,
                                    strokeWidth = MaterialTheme.components.button.indicatorStrokeWidth,
                                    size = MaterialTheme.components.button.indicatorSize
                                )
                            }
                        }
                        // Passing scrollState here lets the effect above see scrolling in this
                        // list.
                        LazyColumn(
                            state = scrollState,
                            contentPadding = PaddingValues(
                                start = MaterialTheme.spacing.medium,
                                end = MaterialTheme.spacing.medium,
                                bottom = MaterialTheme.spacing.small
                            )
                        ) {
                            // The rows come from AddBuddyScreenItems, which gets the whole view
                            // state and the action callback. Taps on a row's action go straight
                            // out through onActionClick.
                            AddBuddyScreenItems(viewState, onActionClick)
                        }
                    }
                }
            }
        }
    )
}
