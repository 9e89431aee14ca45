/*
 * Renders the new-message bottom sheet and routes its taps to the view model. NewChannelScreen
 * collects three flows from NewChannelViewModel. The view state picks which sheet NewChannelLayout
 * draws: a private-message search, a group member picker or a group-naming form. The chat and UI
 * event flows drive the overlay, the inline spinners, an unavailable-chat dialog, an error alert
 * and navigation to an opened channel, and each dialog or navigation is handed back through an
 * acknowledge call. Both list sheets share SelectCustomersLayout and keep a remembered list state
 * and focus requester, so scrolling the list can hide the keyboard from the search field.
 */
package chat.newchannel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.colorpicker.AlertDialog
import app.fullscreen.BottomSheetLayout
import app.texts.autoSizeText
import common.ui.buttons.SecondaryButton
import app.ui.colorpicker.AlertDialogButton
import app.ui.textfield.SearchTextField
import app.transition.noRippleClickable
import app.transition.HideKeyboardOnScroll
import chat.model.ChatEvent
import chat.model.GroupItem
import chat.newchannel.views.CreateGroupButton
import chat.newchannel.views.CreateGroupLayout
import chat.newchannel.views.SelectChatUserItemLayout
import chat.newchannel.views.SelectedMembersLayout
import com.evsara.admin.R
import com.evsara.admin.presentation.ui.chat.newchannel.NewChannelViewModel
import app.chat.ui.ChatMemberViewData
import com.evsara.shared.presentation.ui.common.viewmodel.injectViewModel
import customer.views.CustomerViewData
import ui.styles2.appColors
import ui.styles2.appShapes
import ui.styles2.appSizes
import ui.styles2.spacing as appSpacing
import dialog.DialogState
import alerts.WarningAlert
import ui.indicators.LoadingIndicator
import ui.colors.ScrimColor as OverlayColor
import ui.styles2.appTypography

/**
 * Member picker for a new group. It shows the chosen members above the search field, gates the
 * Next button through isButtonEnabled and sends each tapped customer to onCustomerSelect. Its back
 * icon goes to onBack rather than closing the screen.
 */
@Composable
fun GroupLayout(
    group: GroupItem.Group,
    isLoading: Boolean,
    onSearchQueryChange: (String) -> Unit,
    onCustomerSelect: (CustomerViewData) -> Unit,
    onRemoveMember: (ChatMemberViewData) -> Unit,
    onBack: () -> Unit,
    onDone: () -> Unit,
) {
    // Both are remembered, so the same requester and scroll state survive recomposition. The
    // requester is attached to the search field and the state to the customer list, which is how
    // HideKeyboardOnScroll links the two.
    val focusRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    HideKeyboardOnScroll(listState, focusRequester)

    BottomSheetLayout(
        title = {
            autoSizeText(
                group.title,
                color = MaterialTheme.appColors.primaryColor,
                fontSize = 17.sp,
                style = MaterialTheme.appTypography.title
            )
        },
        modifier = Modifier.fillMaxHeight(0.95f),
        icon = {
            IconButton(onClick = onBack) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        close = {
            SecondaryButton(
                modifier = Modifier,
                onClick = onDone,
                text = stringResource(R.string.General_Next),
                enabled = group.isButtonEnabled
            )
        }
    ) {
        Column(
            Modifier.fillMaxSize()
        ) {
            Spacer(Modifier.height(MaterialTheme.appSpacing.medium))
            // The strip and its trailing spacer appear only when there is at least one chosen
            // member, so removing the last member moves the search field up.
            if (group.selectedMembers.isNotEmpty()) {
                SelectedMembersLayout(
                    contentPadding = PaddingValues(horizontal = MaterialTheme.appSpacing.medium),
                    members = group.selectedMembers,
                    onRemove = onRemoveMember
                )
                Spacer(Modifier.height(MaterialTheme.appSpacing.small))
            }

            SearchTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = MaterialTheme.appSpacing.medium)
                    .focusRequester(focusRequester),
                value = group.searchQuery,
                label = stringResource(R.string.Chat_NewMessage_SearchCustomersLabel),
                onValueChange = onSearchQueryChange
            )
            Spacer(Modifier.height(MaterialTheme.appSpacing.small))
            // This spinner sits above the list rather than replacing it, so customers stay visible
            // and tappable while isLoading is true.
            if (isLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = MaterialTheme.appSpacing.medium),
                    contentAlignment = Alignment.TopCenter
                ) {
                    LoadingIndicator(
                        true,
                        color = MaterialTheme.appColors.accent,
                        size = MaterialTheme.appSizes.loader.size
                    )
                }
            }
            // The rows come from group.customers, and the list is given the shared listState so
            // that scrolling it hides the keyboard.
            SelectCustomersLayout(listState, group.customers, onCustomerSelect) {
                // selected (the divider) compares by equality against the last customer, so an item equal to
                // the last one also loses its divider; last() is only reached inside items(), so
                // an empty list never calls it.
                SelectChatUserItemLayout(item = it, selected = it != group.customers.last(), onSelect = onCustomerSelect) {
                }
            }
        }
    }
}


/**
 * Picks the sheet for the current GroupItem and layers the loading overlay on top. showLoading and
 * isLoading are independent, so the overlay spinner and an inline spinner can show at once.
 */
@Composable
fun NewChannelLayout(
    state: GroupItem,
    showLoading: Boolean,
    isLoading: Boolean,
    onSearchQueryChange: (String) -> Unit,
    onCustomerSelect: (CustomerViewData) -> Unit,
    onNewGroupClick: () -> Unit,
    onRemoveGroupMember: (ChatMemberViewData) -> Unit,
    onGroupMembersSelectionDone: () -> Unit,
    onGroupNameChange: (String) -> Unit,
    onCreateGroup: () -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
) {
    Box(
        Modifier
            .fillMaxSize()
            .fillMaxHeight(0.95f),
        contentAlignment = Alignment.Center
    ) {
        // Any GroupItem other than these three draws no sheet, though the overlay below can still
        // appear. In the GroupName form the divider flag is chosen by index, not equality: with 3
        // members, indices 0 and 1 get true and index 2 gets false. An empty member list builds no
        // rows, so size - 1 is never used.
        when (state) {
            is GroupItem.PrivateMessage -> PrivateMessageLayout(
                state,
                isLoading,
                onSearchQueryChange,
                onCustomerSelect,
                onNewGroupClick,
                onClose
            )

            is GroupItem.Group -> GroupLayout(
                state,
                isLoading,
                onSearchQueryChange,
                onCustomerSelect,
                onRemoveGroupMember,
                onBack,
                onGroupMembersSelectionDone
            )

            is GroupItem.GroupName -> CreateGroupLayout(
                title = state.title,
                isButtonEnabled = state.isButtonEnabled,
                name = state.name,
                members = state.members,
                onNameChange = onGroupNameChange,
                onCreate = onCreateGroup,
                onBack = onBack
            ) { i, item ->
                SelectChatUserItemLayout(item = item, selected = i < state.members.size - 1, onSelect = {}) {
                }
            }

            else -> {}
        }
        // These are drawn after the sheet inside the same Box, so the overlay and the centred
        // spinner sit on top of it. The overlay's top corners use the theme radius and its bottom
        // corners are square.
        if (showLoading) {
            ScreenOverlay(
                Modifier.background(
                    color = OverlayColor,
                    shape = RoundedCornerShape(
                        topStart = MaterialTheme.appShapes.cornerRadius,
                        topEnd = MaterialTheme.appShapes.cornerRadius,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
            )
            LoadingIndicator(true)
        }
    }
}

/**
 * Both loading flags are false and every callback is a no-op, so only the GroupItem from
 * NewChannelPreviewProvider changes between previews and the overlay never shows.
 */
@Preview
@Composable
fun NewChannelPreview(
    @PreviewParameter(NewChannelPreviewProvider::class) state: GroupItem
) {
    NewChannelLayout(
        state,
        false,
        false,
        { },
        {
        },
        {},
        {},
        {},
        {},
        {},
        {},
        {},
    )
}

@Composable
fun NewChannelScreen(
    navigator: ChatNavigator,
    model: NewChannelViewModel = injectViewModel(),
) {
    // collectAsState is called without an initial value, so these flows are state flows. The
    // values are read through property delegates, which Kotlin cannot smart-cast, so the branches
    // below cast with as.
    val state: GroupItem by model.getViewState().collectAsState()
    val chatEvent: ChatEvent by model.getEvents().collectAsState()
    val uiEvent: DialogState by model.uiEvents.collectAsState()
    // showLoading follows ChatEvent.Retry and isLoading follows DialogState.ProfileRefreshEvent.
    // Close goes straight to navigator.back, while back steps inside the sheet go through
    // model.onBack.
    NewChannelLayout(
        state = state,
        showLoading = (chatEvent is ChatEvent.Retry),
        isLoading = (uiEvent is DialogState.ProfileRefreshEvent),
        onSearchQueryChange = model::onSearchQueryChange,
        onCustomerSelect = model::onCustomerSelect,
        onNewGroupClick = model::onNewGroupClick,
        onRemoveGroupMember = model::onRemoveGroupMemberClick,
        onGroupMembersSelectionDone = model::onGroupMembersSelectionDone,
        onGroupNameChange = model::onGroupNameChange,
        onCreateGroup = model::confirmGroupSelection,
        onBack = model::onBack,
        onClose = navigator::back
    )
    // The chat-event dialog and the UI-event alert come from separate flows, so both can be on
    // screen together.
    when (chatEvent) {
        is ChatEvent.ChatUnavailable -> {
            // The title is formatted with the name carried by the event. The only button calls
            // acknowledgeEvent, and the dialog stays composed for as long as the event is still
            // ChatUnavailable.
            AlertDialog(
                title = stringResource(
                    R.string.Chat_NewMessage_UnavailableTitle,
                    (chatEvent as ChatEvent.ChatUnavailable).name
                ),
                description = stringResource(R.string.Chat_NewMessage_UnavailableDescription),
                confirmButton = AlertDialogButton(
                    stringResource(R.string.General_Close),
                    onClick = model::acknowledgeEvent
                )
            )
        }

        is ChatEvent.ToMessages -> {
            // acknowledgeEvent follows right after so the model can move past ToMessages. While
            // the event stays, each recomposition that reaches this branch calls openChannel
            // again.
            navigator.openChannel((chatEvent as ChatEvent.ToMessages).channelId)
            model.acknowledgeEvent()
        }

        else -> {}
    }
    when (uiEvent) {
        is DialogState.ErrorDialog -> {
            // Dismissing calls acknowledgeGeneralEvent, which belongs to the UI-event flow, not
            // acknowledgeEvent, which serves the chat-event flow.
            WarningAlert(
                ui = (uiEvent as DialogState.ErrorDialog).alert,
                onDismiss = { model.acknowledgeGeneralEvent() }
            )
        }

        else -> {}
    }
}

/**
 * Search sheet for a one-to-one message. It shows a create-group button, the search field, then
 * either a no-matches text or the customer list, and Close leaves through onClose.
 */
@Composable
fun PrivateMessageLayout(
    state: GroupItem.PrivateMessage,
    isLoading: Boolean,
    onSearchQueryChange: (String) -> Unit,
    onCustomerSelect: (CustomerViewData) -> Unit,
    onNewGroupClick: () -> Unit,
    onClose: () -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    HideKeyboardOnScroll(listState, focusRequester)

    BottomSheetLayout(
        title = {
            autoSizeText(
                state.title,
                color = MaterialTheme.appColors.primaryColor,
                fontSize = 17.sp,
                style = MaterialTheme.appTypography.title
            )
        },
        modifier = Modifier.fillMaxHeight(0.95f),
        close = {
            autoSizeText(
                stringResource(R.string.General_Close),
                Modifier.noRippleClickable { onClose() },
                color = MaterialTheme.appColors.secondary,
                style = MaterialTheme.appTypography.button
            )
        }
    ) {
        Column(
            Modifier.fillMaxSize()
        ) {
            Spacer(Modifier.height(MaterialTheme.appSpacing.medium))
            CreateGroupButton(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = MaterialTheme.appSpacing.medium),
                R.string.Chat_NewMessage_CreateGroupBtn,
                R.drawable.friends,
                onNewGroupClick
            )
            Spacer(Modifier.height(MaterialTheme.appSpacing.small))
            SearchTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = MaterialTheme.appSpacing.medium)
                    .focusRequester(focusRequester),
                value = state.searchQuery,
                label = stringResource(R.string.Chat_NewMessage_SearchCustomersLabel),
                onValueChange = onSearchQueryChange
            )
            Spacer(Modifier.height(MaterialTheme.appSpacing.small))
            // noResults replaces the whole list column, so the inline spinner is hidden too while
            // it holds, even when isLoading is true.
            if (state.noResults)
                Text(
                    stringResource(R.string.General_SearchNoMatches),
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            start = MaterialTheme.appSpacing.medium,
                            end = MaterialTheme.appSpacing.medium,
                            top = MaterialTheme.appSpacing.large
                        ),
                    color = MaterialTheme.appColors.primaryColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.appTypography.body
                )
            else
                Column {
                    if (isLoading) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = MaterialTheme.appSpacing.medium),
                            contentAlignment = Alignment.TopCenter
                        ) {
                            LoadingIndicator(
                                true,
                                color = MaterialTheme.appColors.accent,
                                size = MaterialTheme.appSizes.loader.size
                            )
                        }
                    }
                    // Every row gets selected = true, unlike the group list, which clears it for
                    // the last customer.
                    SelectCustomersLayout(listState, state.customers, onCustomerSelect) { item ->
                        SelectChatUserItemLayout(item = item, selected = true, onSelect = onCustomerSelect) {
                        }
                    }
                }
        }
    }
}

/**
 * Lazy list shared by both pickers. The caller owns listState, so its own keyboard hiding watches
 * this list, and the caller supplies content to draw each row.
 */
@Composable
fun SelectCustomersLayout(
    listState: LazyListState,
    customers: List<CustomerViewData>,
    onCustomerSelect: (CustomerViewData) -> Unit,
    content: @Composable (CustomerViewData) -> Unit,
) {
    LazyColumn(
        Modifier
            .fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(bottom = MaterialTheme.appSpacing.medium)
    ) {
        // A row's own click (the row layouts take onCustomerSelect) is the one a tap reaches; this
        // wrapper Box selects for rows drawn without a click of their own.
        items(customers) { item ->
            Box(
                modifier = Modifier
                    .noRippleClickable {
                        // Calls the same callback that the rows receive as onSelect, passing this
                        // row's customer.
                        onCustomerSelect(item)
                    }
            ) {
                content(item)
            }
        }
    }
}

/** Covers the sheet while a channel is being opened, taking the taps meant for what lies below. */
@Composable
private fun ScreenOverlay(modifier: Modifier = Modifier) {
    // fillMaxSize comes after the caller's modifier, so the background shape fills the whole area.
    // The empty click handler consumes taps without drawing a ripple.
    Box(modifier.fillMaxSize().noRippleClickable {})
}
