/*
 * Draws an invite-a-buddy bottom sheet from a share-link state and reacts to one-shot share events
 * coming from a view model. InviteBuddyScreen collects three flows (UI state, events, error dialog
 * state) and passes the UI state and view-model callbacks to the stateless InviteBuddyLayout. The
 * layout shows either the link content or shimmer placeholders. Copy and share events run their
 * side effect and then call acknowledgeEvent. The settings dialog, the revoke confirmation and the
 * revoked alert stay on screen until one of their buttons calls back into the view model.
 */
package app.buddy.invite

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import analytics.events.OpenLocation
import app.fullscreen.ModalBottomSheetScreenWithXButton
import app.resources.R
import app.result.DialogState
import app.share.state.ShareLinkState
import app.share.state.ShareState
import app.texts.AutosizeText
import common.ui.buttons.TextButton
import app.ui.colorpicker.AlertDialog
import app.ui.colorpicker.AlertDialogButton
import app.ui.colorpicker.ButtonsDialog
import ui.indicators.shimmer
import app.ui.palette.CopiedColor
import alerts.WarningAlert
import ui.styles2.ButtonColors
import ui.styles2.appColors
import ui.styles2.appShapes
import ui.styles2.appTypography
import ui.styles2.buttonColors
import app.ui.styles2.buttonSizes
import app.ui.styles2.dimens
import app.util.copyToClipboard
import app.transition.noRippleClickable
import app.util.shareText

/**
 * Stateless layout: everything it shows comes from state, and every tap is forwarded to a
 * callback. isVisible is only read here, and its value is handed to the sheet. Writing it is left
 * to the caller.
 */
@Composable
private fun InviteBuddyLayout(
    state: ShareLinkState,
    isVisible: MutableState<Boolean>,
    onDismiss: () -> Unit,
    onSettingsClick: () -> Unit,
    onCopyClick: () -> Unit,
    onShareClick: () -> Unit,
) {
    // The sheet takes 95% of the available height, has top padding from the theme dimens and no
    // bottom padding.
    ModalBottomSheetScreenWithXButton(
        title = stringResource(R.string.invite_buddy_title),
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.95f)
            .background(MaterialTheme.appColors().background),
        isVisible = isVisible.value,
        onDismiss = onDismiss,
        contentPadding = PaddingValues(top = MaterialTheme.dimens().sheetTopPadding, bottom = 0.dp)
    ) {
        // The column scrolls vertically, so the reward texts, link row and buttons stay reachable
        // when the sheet is shorter than the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(
                    horizontal = MaterialTheme.appShapes().medium,
                    vertical = MaterialTheme.appShapes().extraLarge
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header image has a null contentDescription, so accessibility services skip it.
            // It is tinted with the accent color in every state.
            Image(
                painter = painterResource(R.drawable.ic_invite_buddy),
                contentDescription = null,
                colorFilter = ColorFilter.tint(MaterialTheme.appColors().accent)
            )
            Spacer(Modifier.height(MaterialTheme.appShapes().large))
            // ShareLinkData draws the full content and LoadingState draws placeholders. Any other
            // state leaves only the header image and spacer.
            when (state) {
                is ShareLinkState.ShareLinkData -> {
                    // The same newCustomerRewardAmount is formatted into both the title and the
                    // description strings.
                    Text(
                        text = stringResource(R.string.invite_buddy_reward_title, state.newCustomerRewardAmount),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = MaterialTheme.appShapes().mediumLarge),
                        color = MaterialTheme.appColors().primary,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.appTypography().title
                    )
                    Spacer(Modifier.height(MaterialTheme.appShapes().small))
                    Text(
                        text = stringResource(R.string.invite_buddy_reward_description, state.newCustomerRewardAmount),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = MaterialTheme.appShapes().mediumLarge),
                        color = MaterialTheme.appColors().secondary,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.appTypography().body
                    )
                    Spacer(Modifier.height(MaterialTheme.appShapes().medium))
                    // Invite link row: tapping the link copies it, the icon opens the link settings
                    Row(
                        modifier = Modifier
                            .padding(horizontal = MaterialTheme.appShapes().small)
                            .fillMaxWidth()
                            .height(50.dp)
                            .background(MaterialTheme.appColors().surface, RoundedCornerShape(60))
                            .padding(horizontal = MaterialTheme.appShapes().small),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives the link text whatever width the settings box leaves,
                        // and minFontSize sets the smallest size of 11.sp. Tapping the text calls
                        // onCopyClick, the same callback as the copy button below.
                        AutosizeText(
                            text = state.link,
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = MaterialTheme.appShapes().small)
                                .noRippleClickable { onCopyClick() },
                            color = MaterialTheme.appColors().primary,
                            minFontSize = 11.sp,
                            style = MaterialTheme.appTypography().caption
                        )
                        // fillMaxHeight stretches this box to the 50dp row height, so the settings
                        // tap area covers the full row height and not just the icon.
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .padding(horizontal = 4.dp)
                                .noRippleClickable { onSettingsClick() },
                            contentAlignment = Alignment.Center
                        ) {
                            Image(
                                painter = painterResource(R.drawable.ic_settings),
                                contentDescription = null,
                                colorFilter = ColorFilter.tint(MaterialTheme.appColors().primary)
                            )
                        }
                    }
                    Spacer(Modifier.height(MaterialTheme.appShapes().medium))
                    // state.isCopied drives both the button label and its colors. When it is true,
                    // the label becomes the copied string and the colors are built from
                    // CopiedColor and the theme background. When it is false, the label is the
                    // copy string with the primary button colors.
                    val copyText = stringResource(
                        if (state.isCopied) R.string.invite_buddy_link_copied else R.string.invite_buddy_copy_link
                    )
                    val copyColors = if (state.isCopied) {
                        ButtonColors.of(CopiedColor, MaterialTheme.appColors().background)
                    } else {
                        MaterialTheme.buttonColors().primary
                    }
                    TextButton(
                        onClick = onCopyClick,
                        text = copyText,
                        colors = copyColors,
                        dimens = MaterialTheme.buttonSizes().small.copy(
                            cornerPercent = MaterialTheme.dimens().buttonCornerPercent
                        ),
                        contentPadding = PaddingValues(horizontal = MaterialTheme.appShapes().medium)
                    )
                    Spacer(Modifier.weight(1f))
                    // The terms text uses addBuddyRewardAmount, a different field from the
                    // newCustomerRewardAmount shown in the title and description.
                    Text(
                        text = stringResource(R.string.invite_buddy_terms, state.addBuddyRewardAmount),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = MaterialTheme.appShapes().mediumLarge,
                                vertical = MaterialTheme.appShapes().mediumLarge
                            ),
                        color = MaterialTheme.appColors().primary,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.appTypography().caption
                    )
                    // Full-width share button; its tap ends up in viewModel.onShareClick when
                    // shown through InviteBuddyScreen.
                    TextButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onShareClick,
                        text = stringResource(R.string.invite_buddy_share_link),
                        colors = MaterialTheme.buttonColors().secondary,
                        dimens = MaterialTheme.buttonSizes().large
                    )
                }

                // The placeholders copy the loaded layout's sizes: a 50dp bar with corner percent
                // 60 like the link row, a 126 by 34 dp box for the copy button, and a box with the
                // large button's height and corner percent for the share button.
                ShareLinkState.LoadingState -> {
                    Box(
                        modifier = Modifier
                            .padding(horizontal = MaterialTheme.appShapes().small)
                            .fillMaxWidth()
                            .height(50.dp)
                            .shimmer(cornerPercent = 60)
                    )
                    Spacer(Modifier.height(MaterialTheme.appShapes().medium))
                    Box(
                        modifier = Modifier
                            .width(126.dp)
                            .height(34.dp)
                            .shimmer(cornerPercent = 30)
                    )
                    Spacer(Modifier.weight(1f))
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(MaterialTheme.buttonSizes().large.height)
                            .shimmer(cornerPercent = MaterialTheme.buttonSizes().large.cornerPercent)
                    )
                }

                else -> {}
            }
        }
    }
}

/**
 * Preview renders each ShareLinkState supplied by InviteBuddyPreviewProvider, with the sheet
 * visible and no-op callbacks.
 */
@Preview
@Composable
private fun InviteBuddyPreview(
    @PreviewParameter(InviteBuddyPreviewProvider::class) state: ShareLinkState
) {
    InviteBuddyLayout(
        state = state,
        isVisible = remember { mutableStateOf(true) },
        onDismiss = {},
        onSettingsClick = {},
        onCopyClick = {},
        onShareClick = {},
    )
}

/**
 * Connects the view model to the layout. Taps go to view-model methods, and the resulting event
 * and error states are turned into clipboard copies, share intents and dialogs below.
 */
@Composable
fun InviteBuddyScreen(
    viewModel: BaseInviteBuddyViewModel,
    openLocation: OpenLocation,
    onDismiss: () -> Unit
) {
    // The three collectAsState calls make this composable recompose whenever the UI state, the
    // current event or the error dialog state changes.
    val state = viewModel.uiState.collectAsState().value
    val shareState = viewModel.events.collectAsState().value
    val errorState = viewModel.resourceProvider.collectAsState().value
    // Remembered across recompositions and starting as true. Only the back handler below writes
    // it.
    val isVisible = remember { mutableStateOf(true) }

    val context = LocalContext.current
    // The Unit key makes this run once when the screen enters composition, so openLocation is
    // reported once. It is not reported again on recomposition or when the openLocation argument
    // changes.
    LaunchedEffect(Unit) {
        viewModel.openLocation(openLocation)
    }
    InviteBuddyLayout(
        state = state,
        isVisible = isVisible,
        onDismiss = onDismiss,
        onSettingsClick = viewModel::onSettingsClick,
        onCopyClick = viewModel::onCopyClick,
        onShareClick = viewModel::onShareClick,
    )

    // Events fall into two groups. CopyState and ShareMessageState act immediately during
    // composition of their branch and acknowledge at once. The other events keep showing their
    // dialog until a button is pressed.
    when (shareState) {
        is ShareState.CopyState -> {
            // Copies shareState.message to the clipboard, then acknowledges the event in the same
            // composition pass.
            context.copyToClipboard(shareState.message)
            viewModel.acknowledgeEvent()
        }

        ShareState.SettingsState -> {
            // The link settings dialog offers a single revoke button, which calls onRevokeClick.
            // Cancel acknowledges the event.
            ButtonsDialog(
                title = stringResource(R.string.link_settings_title),
                buttons = listOf(
                    AlertDialogButton(
                        stringResource(R.string.invite_buddy_revoke_link),
                        onClick = viewModel::onRevokeClick
                    )
                ),
                cancelButton = AlertDialogButton(stringResource(R.string.cancel), onClick = viewModel::acknowledgeEvent)
            )
        }

        is ShareState.ShareMessageState -> {
            // Opens the platform share sheet with the message, titled with the share_via string,
            // and then acknowledges the event.
            context.shareText(message = shareState.message, title = stringResource(R.string.share_via))
            viewModel.acknowledgeEvent()
        }

        is ShareState.RevokeConfirmationState -> {
            // isRevoked holds shareState.isLoading and drives the confirm button's loading
            // indicator while revokeLink is in progress.
            val isRevoked = shareState.isLoading
            AlertDialog(
                title = stringResource(R.string.invite_buddy_revoke_title),
                text = stringResource(R.string.invite_buddy_revoke_message),
                confirmButton = AlertDialogButton(
                    stringResource(R.string.invite_buddy_revoke_confirm),
                    isLoading = isRevoked,
                    onClick = viewModel::revokeLink
                ),
                dismissButton = AlertDialogButton(stringResource(R.string.cancel), onClick = viewModel::acknowledgeEvent),
            )
        }

        is ShareState.RevokedState -> {
            // The alert content comes from shareState.alertUI, and closing it acknowledges the
            // event.
            WarningAlert(alertUI = shareState.alertUI) {
                viewModel.acknowledgeEvent()
            }
        }

        else -> {}
    }

    // The error dialog is checked separately from the share event, so both can be on screen at
    // once. Dismissing it calls viewModel.onDismiss, not acknowledgeEvent.
    if (errorState is DialogState.ErrorDialog) {
        WarningAlert(alertUI = errorState.alertUI) {
            viewModel.onDismiss()
        }
    }

    // Back press hides the sheet instead of leaving the screen directly
    BackHandler {
        // onDismiss is not called here. Only isVisible changes, and the sheet receives the new
        // value on the next recomposition.
        isVisible.value = false
    }
}
