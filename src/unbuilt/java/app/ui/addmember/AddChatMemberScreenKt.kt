/*
 * Builds a bottom-sheet screen for picking chat members, driven by three flows of a view model.
 * AddChatMemberScreen collects uiState, eventFlow and dialogState, hands view-model methods to
 * AddChatMemberLayout as callbacks, and then reacts to invite events and dialog states after
 * drawing the layout. AddChatMemberLayout chooses what to draw from the state. It shows a
 * searchable customer list with an add button when buddies exist, an empty message with an
 * add-buddy button when they don't, and a spinner while loading. Every branch ends in
 * SearchChatMemberLayout, which stacks a header above content inside BottomSheetLayout, and all of
 * them share one show state that the Success dialog state sets to false.
 */
package app.ui.addmember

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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import app.chat.ui4.AddChatMemberViewData
import app.chat.ui4.ChatScreenState
import app.chat.ui4.InviteState
import app.events.DialogState
import common.ui.buttons.AppButton
import customer.views.CustomerItem
import customer.views.CustomerViewData
import dialogs.DialogButton
import dialogs.MessageDialog
import messages.ErrorMessage
import ui.indicators.LoadingIndicator
import resources.stringResource
import scrolling.ClearFocusOnScroll
import app.ui.textfield.SearchTextField
import sharedres.ResourceIds
import sheets.BottomSheetLayout
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.buttonDimens
import ui.styles2.spacing
import users.ChatUser

/**
 * Stateless dispatcher over ChatScreenState; any state other than ChatScreenData or
 * ChatScreenLoading falls to the else branch and draws nothing, not even the sheet.
 */
@Composable
private fun AddChatMemberLayout(
    state: ChatScreenState,
    show: MutableState<Boolean>,
    onShow: () -> Unit,
    isLoading: Boolean,
    onSearchQueryChange: (String) -> Unit,
    onAddBuddyClick: () -> Unit,
    onHostSelect: () -> Unit,
    onCustomerSelect: (CustomerViewData) -> Unit,
    onButtonClick: () -> Unit,
    onDismiss: () -> Unit,
) {

    when (state) {
        is ChatScreenState.ChatScreenData -> {
            // hasBuddies decides between the selectable list and the empty prompt; both keep the
            // search field in the header, so a query can still be typed in either case.
            if (state.hasBuddies) {
                // showProgress is passed as false here, so the inline LoadingIndicator inside
                // BuddiesChatMemberLayout is not drawn from this caller; isLoading only reaches
                // the add button.
                BuddiesChatMemberLayout(
                    data = state.data,
                    show = show,
                    isLoading = isLoading,
                    onShow = onShow,
                    onDismiss = onDismiss,
                    showProgress = false,
                    onQueryChange = onSearchQueryChange,
                    onCustomerSelect = onCustomerSelect,
                    onButtonClick = onButtonClick,
                    content = {
                        // the selected host is listed above the buddies
                        val host = state.host
                        if (host != null) {
                            // With a host, the list begins divider, host, divider, then the
                            // customers; without one it begins with a single divider.
                            item { HorizontalDivider() }
                            // The host row calls onHostSelect with no argument, unlike customer
                            // rows, which pass their own CustomerViewData to onCustomerSelect.
                            item { CustomerItem(customer = host, onClick = onHostSelect) }
                        }
                        item { HorizontalDivider() }
                    },
                )
            } else {
                //no buddies. offer to add one
                ChatMembersLayout(
                    data = state.data,
                    show = show,
                    onShow = onShow,
                    onDismiss = onDismiss,
                    onQueryChange = onSearchQueryChange,
                ) {
                    // The bottom padding of extraLarge shifts the centred prompt up from the true
                    // middle of the sheet.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(bottom = MaterialTheme.spacing.extraLarge),
                        contentAlignment = Alignment.Center,
                    ) {

                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                text = stringResource(ResourceIds.strings.emptyBuddiesText),
                                modifier = Modifier.fillMaxWidth(),
                                color = MaterialTheme.appColors.text,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.appTypography.body,
                            )

                            Spacer(Modifier.height(MaterialTheme.spacing.small))
                            // The secondary button uses only horizontal padding of small, so its
                            // height comes from buttonDimens.secondary.
                            AppButton(
                                onClick = onAddBuddyClick,
                                text = stringResource(ResourceIds.strings.addBuddy),
                                colors = MaterialTheme.buttonColors.secondary,
                                size = MaterialTheme.buttonDimens.secondary,
                                contentPadding = PaddingValues(horizontal = MaterialTheme.spacing.small),
                            )
                        }

                    }
                }

            }

        }
        // While loading, the header is empty, so no search field is shown, just a centred spinner
        // in the sheet.
        ChatScreenState.ChatScreenLoading -> {
            SearchChatMemberLayout(
                show = show,
                onShow = onShow,
                onDismiss = onDismiss,
                header = {},
                content = {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                },
            )
        }
        else -> {
            // do nothing.
        }
    }

}

/**
 * Preview draws each ChatScreenState from AddChatMemberStateProvider with no-op callbacks and show
 * fixed at true, so the sheet stays open.
 */
@Preview
@Composable
private fun AddChatMemberPreview(
    @PreviewParameter(AddChatMemberStateProvider::class) state: ChatScreenState
) {

    val show = remember { mutableStateOf(true) }

    AddChatMemberLayout(
            state = state,
            show = show,
            onShow = {},
            isLoading = false,
            onSearchQueryChange = {},
            onAddBuddyClick = {},
            onHostSelect = {},
            onCustomerSelect = {},
            onButtonClick = {},
            onDismiss = {}
    )

}

/**
 * Screen for adding members to a chat
 */
@Suppress("KDocUnresolvedReference")
@Composable
fun AddChatMemberScreen(
    viewModel: BaseAddChatMemberViewModel,
    /** Callback to invite buddy  */
    onInviteBuddy: @Composable () -> Unit,
    /** Callback  when done adding members to chat */
    onAdded: (List<ChatUser>) -> Unit,
    /** Callback when dismissing screen  */
    onDismiss: () -> Unit
) {

    // Each collectAsState recomposes this screen when its flow emits, so the when blocks below run
    // again on each change.
    val state by viewModel.uiState.collectAsState()
    val inviteState by viewModel.eventFlow.collectAsState()
    val dialogState by viewModel.dialogState.collectAsState()
    // show starts true and is remembered across recompositions; only the Success branch below sets
    // it to false.
    val show = remember { mutableStateOf(true) }

    // initData is passed as onShow, and the add button's isLoading is true only while dialogState
    // is DialogState.Loading.
    AddChatMemberLayout(
            state = state,
            show = show,
            onShow = viewModel::initData,
            isLoading = dialogState is DialogState.Loading,
            onSearchQueryChange = viewModel::onSearchQueryChange,
            onAddBuddyClick = viewModel::onAddBuddyClick,
            onHostSelect = viewModel::onHostSelect,
            onCustomerSelect = viewModel::onCustomerSelect,
            onButtonClick = viewModel::onButtonClick,
            onDismiss = onDismiss
    )

    //Handle event changes
    when (val event = inviteState) {
        // onInviteBuddy is a composable, so it is part of the tree for as long as inviteState
        // stays InviteBuddy; nothing in this branch calls acknowledgeEvent.
        InviteState.InviteBuddy -> onInviteBuddy()
        is InviteState.ChatUnavailable -> {
            // The dialog stays in composition until eventFlow leaves ChatUnavailable; its OK
            // button calls acknowledgeEvent, and the message is formatted with event.name.
            MessageDialog(
                stringResource(ResourceIds.strings.inviteErrorMessage, event.name),
                stringResource(ResourceIds.strings.inviteErrorTitle),
                null,
                DialogButton(
                    text = stringResource(ResourceIds.strings.ok),
                    onClick = viewModel::acknowledgeEvent,
                ),
            )
        }
        is InviteState.Failure -> {
            // Same message as ChatUnavailable but with an empty title string.
            MessageDialog(
                stringResource(ResourceIds.strings.inviteErrorMessage, event.name),
                "",
                null,
                DialogButton(
                    text = stringResource(ResourceIds.strings.ok),
                    onClick = viewModel::acknowledgeEvent,
                ),
            )
        }
        is InviteState.MembersAdded -> {
            // This runs during composition: the members go to onAdded first, and then
            // acknowledgeEvent is called on the view model.
            onAdded(event.members)
            viewModel.acknowledgeEvent()
        }
        else -> {}
    }

    // Handled separately from inviteState, so an invite event and an error or success dialog state
    // can both act in the same composition.
    when (val dialog = dialogState) {
        is DialogState.ErrorDialog -> {
            ErrorMessage(
                message = dialog.message,
                onDismiss = { viewModel.dismissDialog() },
            )
        }
        is DialogState.Success -> {
            // Setting show to false is passed to BottomSheetLayout through every layout above;
            // dismissDialog is then called on the view model.
            show.value = false
            viewModel.dismissDialog()
        }
        else -> {}
    }

}



/**
 * Searchable list of customers with a primary add button pinned to the bottom. content lets a
 * caller put extra lazy items ahead of the customers, and focusRequester links the search field to
 * scroll handling.
 */
@Composable
fun BuddiesChatMemberLayout(
    data: AddChatMemberViewData,
    show: MutableState<Boolean>,
    isLoading: Boolean,
    onShow: () -> Unit,
    onDismiss: () -> Unit,
    showProgress: Boolean,
    onQueryChange: (String) -> Unit,
    onCustomerSelect: (CustomerViewData) -> Unit,
    onButtonClick: () -> Unit,
    content: (LazyListScope.() -> Unit)? = null,
    focusRequester: FocusRequester = remember { FocusRequester() },
) {

    // The same listState and focusRequester go to ClearFocusOnScroll and to the search field
    // below, so scrolling this list is linked to the field's focus.
    val listState = rememberLazyListState()
    ClearFocusOnScroll(listState, focusRequester)

    //display a search box above the member list
    ChatMembersLayout(
            focusRequester = focusRequester,
            data = data,
            show = show,
            onShow = onShow,
            onDismiss = onDismiss,
            onQueryChange = onQueryChange
    ) {

        // When data.isEmpty is true, only the no-results text is drawn, so the add button and any
        // caller content are hidden too.
        if (data.isEmpty) {
            Text(
                text = stringResource(ResourceIds.strings.noSearchResults),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MaterialTheme.spacing.medium,
                        top = MaterialTheme.spacing.extraLarge,
                        end = MaterialTheme.spacing.medium,
                    ),
                color = MaterialTheme.appColors.text,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.body,
            )
        } else {
            // The Box overlays the button on the list; the column's bottom padding equals the
            // primary button height plus large spacing, so the last rows are not covered.
            Box(modifier = Modifier.fillMaxSize()) {
                // leaves room for the button pinned to the bottom
                Column(
                    modifier = Modifier.padding(
                        bottom = MaterialTheme.buttonDimens.primary.height + MaterialTheme.spacing.large
                    )
                ) {
                    // Drawn above the list, not inside it, so it does not scroll away.
                    if (showProgress) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = MaterialTheme.spacing.small),
                            contentAlignment = Alignment.TopCenter,
                        ) {
                            LoadingIndicator(
                                isVisible = true,
                                color = MaterialTheme.appColors.accent,
                                strokeWidth = MaterialTheme.buttonDimens.secondary.progressStrokeWidth,
                                size = MaterialTheme.buttonDimens.secondary.progressSize,
                            )
                        }
                    }
                    LazyColumn(
                        state = listState,
                        contentPadding = PaddingValues(bottom = MaterialTheme.spacing.medium),
                    ) {
                        // Caller items, such as the host and dividers, are emitted before the
                        // customers, so they always sit at the top of the list.
                        content?.invoke(this)
                        // One CustomerItem per entry in data.customers, in the given order; each
                        // click passes that entry to onCustomerSelect.
                        items(data.customers) { customer ->
                            CustomerItem(customer = customer, onClick = { onCustomerSelect(customer) })
                        }
                    }
                }

                // The button is enabled by data.isButtonEnabled and shows its loading look from
                // isLoading, which AddChatMemberScreen derives from DialogState.Loading.
                AppButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = MaterialTheme.spacing.small,
                            end = MaterialTheme.spacing.small,
                            bottom = MaterialTheme.spacing.large,
                        )
                        .align(Alignment.BottomCenter),
                    onClick = onButtonClick,
                    text = stringResource(ResourceIds.strings.addMembersButton),
                    colors = MaterialTheme.buttonColors.primary,
                    enabled = data.isButtonEnabled,
                    isLoading = isLoading,
                )
            }
        }

    }


}


/**
 * Adds a search field header over any content. The default FocusRequester is remembered per call
 * site, while BuddiesChatMemberLayout passes its own so that scroll handling and the field share
 * one requester.
 */
@Composable
fun ChatMembersLayout(
    focusRequester: FocusRequester = remember { FocusRequester() },
    data: AddChatMemberViewData,
    show: MutableState<Boolean>,
    onShow: () -> Unit,
    onDismiss: () -> Unit,
    onQueryChange: (String) -> Unit,
    content: @Composable () -> Unit
) {


    // The search field shows data.query and sends each edit to onQueryChange without keeping its
    // own text state, so typing only shows up once the caller's data changes.
    SearchChatMemberLayout(
            show = show,
            onShow = onShow,
            onDismiss = onDismiss,
            header = {
                Spacer(Modifier.height(MaterialTheme.spacing.small))
                SearchTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.spacing.small)
                        .focusRequester(focusRequester),
                    value = data.query,
                    placeholder = stringResource(ResourceIds.strings.searchPlaceholder),
                    onValueChange = onQueryChange,
                )
                Spacer(Modifier.height(MaterialTheme.spacing.extraSmall))
            },
            content = content
    )



}

/**
 * Shared bottom-sheet shell for all three layouts: it fixes the title, size and background, and
 * places header above content.
 */
@Composable
private fun SearchChatMemberLayout(
    show: MutableState<Boolean>,
    onShow: () -> Unit,
    onDismiss: () -> Unit,
    header: @Composable ColumnScope.() -> Unit,
    content: @Composable () -> Unit) {


        // The sheet fills the full width and 95 percent of the available height, with zero content
        // padding, so inner layouts set their own spacing.
        BottomSheetLayout(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.95f)
                .background(MaterialTheme.appColors.background),
            title = stringResource(ResourceIds.strings.addChatMemberTitle),
            show = show,
            onShow = onShow,
            onDismiss = onDismiss,
            contentPadding = 0.dp,
        ) {

            // The header is drawn first in ColumnScope; content follows with no weight, so the
            // fillMaxSize children above take the remaining height.
            Column(Modifier.fillMaxSize()) {

                header()
                content()

            }

        }

}
