/*
 * Builds a payment screen from a SendState: while the state is Idle it shows a loading layout, and
 * when it is Data it shows a form with the recipient, the balance, the amount, an optional tip and
 * a message. The screen stores no form values; every edit goes straight out through the callbacks,
 * and the caller supplies the new state. A sticky bottom button hides the keyboard and then calls
 * onConfirmClick. When the tip or message field gains focus, DataLayout raises a local flag, and
 * the screen then waits briefly and scrolls to its end.
 */
package app.brasavio.pay

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material3.Text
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
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import common.ui.buttons.OutlinedButton
import app.ui.image2.NetworkImage
import app.texts.AppText
import app.ui.textfield.UnderlinedTextField
import app.fullscreen.DefaultScrollableToolbarScreen
import brasavio.views.AmountTextField
import brasavio.views.BrasaVioBalanceLayout
import brasavio.views.SendBrasaVioLoadingLayout
import sendmoney.SendState
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.dimensions
import ui.styles2.spacing
import resources.R

@Composable
fun PayBrasaVioScreen(
    viewState: SendState,
    onReloadBrasaVioClick: () -> Unit,
    onAmountChange: (String) -> Unit,
    onTipAmountChange: (String) -> Unit,
    onMessageChange: (String) -> Unit,
    isConfirming: Boolean,
    onConfirmClick: () -> Unit
) {
    // This one scroll state is used by both the toolbar screen and the LaunchedEffect below, so
    // the effect can move the same content the user scrolls.
    val scrollState = rememberScrollState()
    // The controller can be null when no software keyboard is available, which is why the button
    // calls hide() through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    val title = stringResource(R.string.pay_golf_cash_title)

    DefaultScrollableToolbarScreen(
        title = title,
        scrollState = scrollState,
        bottomBar = {
            if (viewState is SendState.Data) {
                // The button exists only in the Data state. It is enabled only when isSendEnabled
                // is true, and it shows a loading indicator while isConfirming is true.
                OutlinedButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        keyboardController?.hide()
                        onConfirmClick()
                    },
                    text = stringResource(R.string.pay_golf_cash_confirm, viewState.payAmount),
                    colors = MaterialTheme.buttonColors.primary,
                    enabled = viewState.isSendEnabled,
                    loading = isConfirming,
                )
            }
        },
        bottomBarPadding = MaterialTheme.dimensions.bottomBarPadding,
        stickyBottomBar = true,
    ) {
        if (viewState is SendState.Data) {
            // The flag is remembered inside the Data branch. If the state leaves Data and later
            // comes back, the flag starts again at false.
            var expandConfirmManually by remember { mutableStateOf(false) }

            // Scrolls to the bottom after a field of the form gained focus
            LaunchedEffect(expandConfirmManually) {
                // The effect restarts every time the flag changes, including when it is reset to
                // false. This check makes that reset run do nothing.
                if (expandConfirmManually) {
                    delay(300L)
                    // Int.MAX_VALUE is clamped to the largest scroll offset, so this scrolls to
                    // the very end whatever the content height is.
                    scrollState.animateScrollTo(Int.MAX_VALUE)
                    // Setting the flag back to false means a later focus gain flips it to true
                    // again and starts a new scroll.
                    expandConfirmManually = false
                }
            }

            // The onConfirmClick given here does not confirm the payment. It only sets the scroll
            // flag. The real confirm runs only from the bottom button.
            DataLayout(
                state = viewState,
                onReloadClick = onReloadBrasaVioClick,
                onAmountChange = onAmountChange,
                onTipChange = onTipAmountChange,
                onMessageChange = onMessageChange,
                onConfirmClick = { expandConfirmManually = true },
            )
        } else if (viewState is SendState.Idle) {
            // Any state other than Data or Idle leaves the body empty.
            SendBrasaVioLoadingLayout()
        }

    }
}

/**
 * Draws the screen once for each state from the parameter provider, with no-op callbacks and the
 * button not loading.
 */
@Preview
@Composable
private fun PayBrasaVioPreview(
    @PreviewParameter(PayBrasaVioPreviewParameterProvider::class) viewState: SendState
) {
    PayBrasaVioScreen(
        viewState = viewState,
        onReloadBrasaVioClick = {},
        onAmountChange = {},
        onTipAmountChange = {},
        onMessageChange = {},
        isConfirming = false,
        onConfirmClick = {},
    )
}

/**
 * Lays out the Data form top to bottom. Each input reports its edits through its callback, and
 * focus on the tip or message field calls onConfirmClick.
 */
@Composable
private fun DataLayout(
    state: SendState.Data,
    onReloadClick: () -> Unit,
    onAmountChange: (String) -> Unit,
    onTipChange: (String) -> Unit,
    onMessageChange: (String) -> Unit,
    onConfirmClick: () -> Unit,
) {
    // imePadding pads the column by the keyboard height, so the lower fields are not hidden when
    // the keyboard opens.
    Column(modifier = Modifier.imePadding()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the name all the width the avatar does not take, so a long name
            // wraps to at most 2 lines instead of pushing the avatar off the row.
            AppText(
                text = state.name,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.appColors.primaryText,
                maxLines = 2,
                style = MaterialTheme.appTypography.subtitle,
            )
            Spacer(modifier = Modifier.width(MaterialTheme.spacing.medium))
            // The Box draws a 2 dp circular outline around the avatar, using the same shape as the
            // image.
            Box(
                modifier = Modifier.border(
                    width = 2.dp,
                    color = MaterialTheme.appColors.outline,
                    shape = CircleShape,
                ),
            ) {
                NetworkImage(
                    modifier = Modifier.size(MaterialTheme.dimensions.avatarSize),
                    imageUrl = state.pictureUrl,
                    shape = CircleShape,
                    placeholderColor = MaterialTheme.appColors.outline,
                )
            }
        }

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))

        BrasaVioBalanceLayout(
            balance = state.balance,
            onReloadClick = onReloadClick,
        )

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))

        // showAboveKeyboard is the negation of isAmountEditable. For example, an amount that
        // cannot be edited gets showAboveKeyboard = true.
        AmountTextField(
            amount = state.amount.value,
            hint = stringResource(R.string.pay_golf_cash_amount_hint),
            onAmountChange = onAmountChange,
            totalAmount = state.amount.total,
            showAboveKeyboard = !state.isAmountEditable,
        )

        // The tip field, and the spacer above it, appear only when tipAmount is not null.
        state.tipAmount?.let { tipAmount ->
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
            val tipFocusRequester = remember { FocusRequester() }
            AmountTextField(
                amount = tipAmount.value,
                hint = stringResource(R.string.pay_golf_cash_tip_hint),
                onAmountChange = onTipChange,
                totalAmount = tipAmount.total,
                modifier = Modifier
                    .focusRequester(tipFocusRequester)
                    .onFocusChanged {
                        // hasFocus is true when this field or any child inside it has focus. The
                        // callback fires on every focus change, but it reacts only while focus is
                        // held.
                        if (it.hasFocus) {
                            onConfirmClick()
                        }
                    },
            )
        }

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))

        val messageFocusRequester = remember { FocusRequester() }
        UnderlinedTextField(
            value = state.message,
            onValueChange = onMessageChange,
            modifier = Modifier
                .focusRequester(messageFocusRequester)
                .onFocusChanged {
                    // This field checks isFocused, which is true only for the field itself. The
                    // check limits the scroll to the moment focus arrives.
                    if (it.isFocused) {
                        onConfirmClick()
                    }
                },
            placeholder = stringResource(R.string.pay_golf_cash_message_hint),
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
            ),
        )

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))

        // A secondary-colour caption closes the form, below the message field.
        Text(
            text = stringResource(R.string.pay_golf_cash_info),
            color = MaterialTheme.appColors.secondaryText,
            style = MaterialTheme.appTypography.caption,
        )
    }
}
