/*
 * Shows a bottom sheet for adding chat members: a search field on top, then either a not-found
 * message or a result list with an optional loading indicator, and an add button laid over the
 * bottom edge. AddChatMemberList builds the body and hands it to AddChatMemberDialog, which adds
 * the search-field header and passes both to AddChatMemberScreen, which places them in a
 * BottomSheetScreen. The caller's show state is passed unchanged down to the sheet's visible
 * parameter. One FocusRequester is shared by the scroll handler in AddChatMemberList and the
 * search field in AddChatMemberDialog.
 */
package chat.addmember.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.chat.ui4.AddChatMemberViewData
import app.fullscreen.BottomSheetScreen
import app.transition.HideKeyboardOnScroll
import common.ui.buttons.AppButton
import app.ui.textfield.SearchTextField
import customer.views.CustomerViewData
import com.evsara.admin.R
import ui.indicators.LoadingIndicator
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.appSizes
import ui.styles2.spacing

/**
 * Builds the sheet body from data and caller state; the default FocusRequester is remembered, so
 * the same instance lives across recompositions and goes to both HideKeyboardOnScroll and the
 * search field through AddChatMemberDialog.
 */
@Composable
fun AddChatMemberList(
    data: AddChatMemberViewData,
    show: MutableState<Boolean>,
    isButtonLoading: Boolean,
    onShow: () -> Unit,
    onDismiss: () -> Unit,
    isLoading: Boolean,
    onQueryChange: (String) -> Unit,
    onCustomerSelect: (CustomerViewData) -> Unit,
    onButtonClick: () -> Unit,
    lazyContent: (LazyListScope.() -> Unit)? = null,
    focusRequester: FocusRequester = remember { FocusRequester() }
) {
    val lazyListState = rememberLazyListState()
    // Receives the list's scroll state and the same requester that is attached to the search
    // field, which is what ties list scrolling to that field.
    HideKeyboardOnScroll(lazyListState, focusRequester)
    AddChatMemberDialog(
        focusRequester = focusRequester,
        data = data,
        show = show,
        onShow = onShow,
        onDismiss = onDismiss,
        onQueryChange = onQueryChange
    ) {
        // When there are no results, the message replaces the whole body, so neither the loading
        // indicator, the list nor the add button is drawn.
        if (data.noResults) {
            Text(
                text = stringResource(R.string.results_not_found),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MaterialTheme.spacing.medium,
                        top = MaterialTheme.spacing.extraLarge,
                        end = MaterialTheme.spacing.medium
                    ),
                color = MaterialTheme.appColors.textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.body
            )
        } else {
            // The Box stacks its children, so the button aligned below is drawn over the padded
            // Column rather than after it.
            Box(modifier = Modifier.fillMaxSize()) {
                // Leaves room for the button drawn over the bottom of the list
                Column(
                    modifier = Modifier.padding(
                        bottom = MaterialTheme.appSizes.buttonHeight + MaterialTheme.spacing.large
                    )
                ) {
                    // The indicator appears above the list rather than in place of it, so existing
                    // rows stay visible while a load runs.
                    if (isLoading) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = MaterialTheme.spacing.small),
                            contentAlignment = Alignment.TopCenter
                        ) {
                            LoadingIndicator(
                                true,
                                color = MaterialTheme.appColors.accent,
                                size = MaterialTheme.appSizes.indicator.size
                            )
                        }
                    }
                    LazyColumn(
                        state = lazyListState,
                        contentPadding = PaddingValues(bottom = MaterialTheme.spacing.medium)
                    ) {
                        // Caller-supplied items, when given, are added before the ones from
                        // AddChatMemberListItemsContent, which is also given lazyContent.
                        lazyContent?.invoke(this)
                        AddChatMemberListItemsContent(lazyContent, data, onCustomerSelect)
                    }
                }
                // Its enabled state comes from data.isButtonEnabled, and its spinner comes from
                // isButtonLoading, which is separate from the list's isLoading flag.
                AppButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = MaterialTheme.spacing.small,
                            end = MaterialTheme.spacing.small,
                            bottom = MaterialTheme.spacing.large
                        )
                        .align(Alignment.BottomCenter),
                    onClick = onButtonClick,
                    text = stringResource(R.string.add),
                    colors = MaterialTheme.buttonColors.primary,
                    enabled = data.isButtonEnabled,
                    isLoading = isButtonLoading
                )
            }
        }
    }
}

/**
 * Wraps content with a search-field header; the field shows data.searchQuery and reports each edit
 * through onQueryChange, so typed text appears only once the caller passes back data with the new
 * query.
 */
@Composable
fun AddChatMemberDialog(
    focusRequester: FocusRequester = remember { FocusRequester() },
    data: AddChatMemberViewData,
    show: MutableState<Boolean>,
    onShow: () -> Unit,
    onDismiss: () -> Unit,
    onQueryChange: (String) -> Unit,
    content: @Composable () -> Unit
) {
    AddChatMemberScreen(
        show = show,
        onShow = onShow,
        onDismiss = onDismiss,
        headerContent = {
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
            SearchTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = MaterialTheme.spacing.small)
                    .focusRequester(focusRequester),
                value = data.searchQuery,
                label = stringResource(R.string.search_people),
                onValueChange = onQueryChange
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraSmall))
        },
        content = content
    )
}

/**
 * Hosts any header and body in a BottomSheetScreen that fills the width and 95 percent of the
 * available height, titled with the add-member string; show, onShow and onDismiss are handed
 * straight to the sheet.
 */
@Composable
fun AddChatMemberScreen(
    show: MutableState<Boolean>,
    onShow: () -> Unit,
    onDismiss: () -> Unit,
    headerContent: @Composable ColumnScope.() -> Unit,
    content: @Composable () -> Unit
) {
    BottomSheetScreen(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.95f)
            .background(MaterialTheme.appColors.background),
        title = stringResource(R.string.add_chat_member),
        visible = show,
        onVisible = onShow,
        onDismiss = onDismiss
    ) {
        // The header is composed before the content, so the search field stays above the list
        // inside the full-size column.
        Column(modifier = Modifier.fillMaxSize()) {
            headerContent()
            content()
        }
    }
}

/**
 * Renders the list with an empty query, three sample customers and an empty lazyContent lambda, so
 * the preview shows only the rows produced from data.
 */
@Preview
@Composable
private fun AddChatMemberPreview() {
    val data = AddChatMemberViewData(
        "",
        false,
        listOf(
            CustomerViewData(0, "John Doe", "johndoe", ""),
            CustomerViewData(1, "Steve Jobs", "steveapple", ""),
            CustomerViewData(2, "George Bush", "georgebush", "")
        ),
        emptyList(),
        false
    )
    // Starting the remembered state at true keeps the sheet visible in the preview.
    val show = remember { mutableStateOf(true) }
    AddChatMemberList(
        data = data,
        show = show,
        isButtonLoading = false,
        onShow = {},
        onDismiss = {},
        isLoading = false,
        onQueryChange = {},
        onCustomerSelect = {},
        onButtonClick = {},
        lazyContent = {}
    )
}
