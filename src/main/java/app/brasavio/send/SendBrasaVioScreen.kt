/*
 * A Compose send screen that shows a payee, a balance, amount and message fields and a send
 * button, all drawn from a SendScreenState. SendBrasaVioScreen is the public entry point and wraps
 * everything in a scrollable toolbar screen. For the Data state it renders DataLayout in the
 * content area and the send button in the toolbar slot. For EmptySendState it shows only a loading
 * layout. Field edits go straight to the caller's callbacks, so each field shows new text only
 * after the caller supplies an updated state. Focusing either text field raises a flag that makes
 * the screen scroll to the end of its content after a short delay.
 */
package app.brasavio.send

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import app.texts.autoSizeText
import common.ui.buttons.TextButton
import app.ui.image2.NetworkImage
import app.ui.textfield.UnderlinedTextField
import app.fullscreen.DefaultScrollableToolbarScreen
import brasavio.views.AmountTextField
import brasavio.views.BrasaVioBalanceLayout
import brasavio.views.SendBrasaVioLoadingLayout
import kotlinx.coroutines.delay
import com.evsara.admin.R
import app.payment.send.SendScreenState
import androidx.compose.foundation.layout.PaddingValues
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.appDimens
import ui.styles2.spacing

/**
 * Lays out the Data state in one column. imePadding keeps the column above the on-screen keyboard.
 * Here onConfirmClick is only a focus hook and never a send action.
 */
@Composable
private fun DataLayout(
    data: SendScreenState.Data,
    onReloadBrasaVioClick: () -> Unit,
    onAmountChange: (String) -> Unit,
    onMessageChange: (String) -> Unit,
    onConfirmClick: (() -> Unit),
    content: (@Composable () -> Unit)? = null
) = Column(
    modifier = Modifier.imePadding()
) {
    // The name column takes all width left by weight(1f), so the avatar keeps its fixed size at
    // the end of the row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // The payee name may wrap to two lines before autoSizeText has to fit it.
            autoSizeText(
                text = data.name,
                color = MaterialTheme.appColors.primaryColor,
                maxLines = 2,
                style = MaterialTheme.appTypography.headline
            )

            // The username and the spacer above it are both inside let, so a null username leaves
            // no empty gap.
            data.username?.let { username ->
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
                autoSizeText(
                    text = username,
                    color = MaterialTheme.appColors.secondaryText,
                    style = MaterialTheme.appTypography.body,
                )
            }
        }

        Spacer(modifier = Modifier.width(MaterialTheme.spacing.medium))

        // The avatar is drawn at the theme's avatar size and clipped to a circle, with a
        // placeholder drawable passed in.
        NetworkImage(
            modifier = Modifier.size(MaterialTheme.appDimens.avatarSize),
            url = data.profilePictureUrl,
            shape = CircleShape,
            placeholderId = R.drawable.profile_placeholder
        )
    }

    // The extra content appears only when the payee account is flagged as not validated and the
    // caller supplied content. Its spacer sits inside the branch, so skipping the content leaves
    // only the one spacer below.
    if (data.isPayeeAccountNotValidated && content != null) {
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        content.invoke()
    }
    Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))

    // The reload action is passed straight through to the caller's callback.
    BrasaVioBalanceLayout(
        balance = data.balance,
        onReloadClick = onReloadBrasaVioClick,
    )

    Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))

    // remember keeps the same FocusRequester across recompositions, so the modifier below stays
    // attached to one instance.
    val amountFocusRequester: androidx.compose.ui.focus.FocusRequester = remember { androidx.compose.ui.focus.FocusRequester() }

    // The amount is the field's text with its state: whether it can be edited.
    AmountTextField(
        value = data.amount.value,
        labelText = stringResource(R.string.send_golf_cash_amount_label),
        onValueChange = onAmountChange,
        enabled = data.amount.isEditable,
        modifier = Modifier
            .focusRequester(amountFocusRequester)
            .onFocusChanged {
                // In this layout, onConfirmClick is bound by SendBrasaVioScreen to the
                // scroll-to-bottom request, so gaining focus here scrolls the content and does not
                // send anything.
                if (it.hasFocus || it.isFocused)
                    // This fires on each gain of focus. hasFocus also covers focus held by a
                    // child, and losing focus triggers nothing.
                    onConfirmClick()
            },
    )

    Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))

    val messageFocusRequester: androidx.compose.ui.focus.FocusRequester = remember { androidx.compose.ui.focus.FocusRequester() }

    // The field shows data.message, so typed text appears only after the caller feeds the change
    // back through the state. Capitalization is set to sentences and the IME action to Done.
    UnderlinedTextField(
        value = data.message,
        onValueChange = onMessageChange,
        labelText = stringResource(R.string.send_golf_cash_message_hint),
        keyboardOptions = KeyboardOptions.Default.copy(
            capitalization = KeyboardCapitalization.Sentences,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        modifier = Modifier
            .focusRequester(messageFocusRequester)
            .onFocusChanged {
                // The same focus hook as the amount field, so focusing the message also scrolls to
                // the bottom.
                if (it.hasFocus || it.isFocused)
                    onConfirmClick()
            },
    )

    Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))

    // A caption placed last, so a scroll to the bottom brings it into view.
    androidx.compose.material3.Text(
        text = stringResource(R.string.send_golf_cash_info),
        color = MaterialTheme.appColors.secondaryText,
        style = MaterialTheme.appTypography.caption
    )
}

/**
 * Renders the screen once for each state that ReviewsProvider supplies, with no-op callbacks and
 * isLoading set to false.
 */
@Preview
@Composable
private fun SendBrasaVioLayoutPreview(
    @PreviewParameter(ReviewsProvider::class) viewState: SendScreenState
) {
    SendBrasaVioScreen(
        viewState = viewState,
        onReloadBrasaVioClick = {},
        onAmountChange = { },
        onMessageChange = { },
        isLoading = false,
        onConfirmClick = {},
    )
}

@Composable
fun SendBrasaVioScreen(
    viewState: SendScreenState,
    onReloadBrasaVioClick: () -> Unit,
    onAmountChange: (String) -> Unit,
    onMessageChange: (String) -> Unit,
    isLoading: Boolean,
    onConfirmClick: (() -> Unit),
    content: (@Composable () -> Unit)? = null,
) {
    // The same ScrollState is given to the toolbar screen and used by the scroll effect, so the
    // scroll moves the screen's own container.
    val scrollState = rememberScrollState()

    val title = stringResource(R.string.send_golf_cash_title)
    val contentPadding = MaterialTheme.appDimens.contentPadding

    DefaultScrollableToolbarScreen(
        title = title,
        scrollState = scrollState,
        toolbarContent = {
            if (viewState is SendScreenState.Data) {
                // The send button exists only for Data. Other states show no bottom bar.
                val sendText = stringResource(R.string.send_golf_cash_button, viewState.sendBtnAmount)
                // Unlike in DataLayout, onConfirmClick here is the caller's real callback. The
                // label is formatted with sendBtnAmount, enabled follows isSendEnabled, and
                // isLoading comes from the caller.
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onConfirmClick,
                    text = sendText,
                    colors = MaterialTheme.buttonColors.primary,
                    enabled = viewState.isSendEnabled,
                    isLoading = isLoading,
                )
            }
        },
        contentPadding = PaddingValues(contentPadding),
        showBackButton = true,
        content = {
            when (viewState) {
                is SendScreenState.Data -> {
                    // The flag is remembered inside the Data branch, so it is dropped whenever the
                    // state leaves Data.
                    var scrollToBottom by remember { mutableStateOf(false) }

                    // Once a field gains focus, wait briefly and scroll to the end of the content.
                    LaunchedEffect(scrollToBottom) {
                        // The effect is keyed on the flag. For example, focusing the amount field
                        // sets it true, the effect waits 300 ms, scrolls, and resets it to false,
                        // which relaunches the effect to do nothing. Focusing another field while
                        // the flag is still true does not change the key, so the pending scroll is
                        // not restarted.
                        if (scrollToBottom) {
                            delay(300)
                            // Int.MAX_VALUE works for content of any height, because scrolling
                            // stops at the scroll state's maximum.
                            scrollState.animateScrollTo(Int.MAX_VALUE)
                            scrollToBottom = false
                        }
                    }
                    DataLayout(
                        data = viewState,
                        onReloadBrasaVioClick = onReloadBrasaVioClick,
                        onAmountChange = onAmountChange,
                        onMessageChange = onMessageChange,
                        onConfirmClick = { scrollToBottom = true },
                        content = content
                    )
                }

                is SendScreenState.EmptySendState -> {
                    // EmptySendState shows only the loading layout. Every other state falls to the
                    // empty else branch, leaving the content area blank.
                    SendBrasaVioLoadingLayout()
                }

                else -> {}
            }
        }
    )
}
