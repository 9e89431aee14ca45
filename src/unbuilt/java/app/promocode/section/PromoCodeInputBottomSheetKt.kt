/*
 * Shows a bottom sheet where the user types a promo code and applies it. The text is owned by the
 * caller: the field shows data.text, each edit goes out through onValueChange, and the field only
 * updates when the caller passes back a new data. The apply button sends the current data.text to
 * onApplyClick.
 */
package app.promocode.section

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import app.fullscreen.BottomSheetScreenWithTitle
import common.ui.buttons.TextButton
import app.ui.textfield.UnderlinedTextField
import localization.stringResource
import model.ActionUrl
import resources.ResourceIds
import ui.styles2.appColors
import theme.dimens

@Composable
fun PromoCodeInputBottomSheet(
    data: ActionUrl,
    isErrorShown: Boolean,
    onValueChange: (String) -> Unit,
    onApplyClick: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Starts as true, so the sheet opens on first composition. The MutableState itself is handed
    // over, not its value.
    val showBottomSheet = remember { mutableStateOf(true) }

    // Remembered so the same requester stays attached to the text field across recompositions.
    val focusRequester = remember { FocusRequester() }

    // Recomputed only when data.text changes. For example, "" or "   " disables Apply, and " A1"
    // enables it.
    val isApplyBtnEnabled = remember(data.text) {
        data.text.isNotBlank()
    }

    // The sheet has no horizontal padding of its own, so the Column below adds it.
    BottomSheetScreenWithTitle(
        visible = showBottomSheet,
        title = stringResource(ResourceIds.StringIds.promoCodeTitle),
        onFocusRequest = {
            focusRequester.requestFocus()
        },
        onDismiss = onDismiss,
        horizontalPadding = 0.dp,
    ) {
        // navigationBarsPadding and imePadding keep the field and button above the system
        // navigation bar and the on-screen keyboard.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding()
                .padding(horizontal = MaterialTheme.dimens.medium),
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(MaterialTheme.dimens.large))

            // The focusRequester modifier lets the sheet's onFocusRequest callback move focus into
            // this field.
            UnderlinedTextField(
                value = data.text,
                onValueChange = onValueChange,
                supportingText = data.supportingText,
                label = stringResource(ResourceIds.StringIds.promoCodeLabel),
                contentPadding = PaddingValues(0.dp),
                modifier = Modifier.focusRequester(focusRequester)
            )

            Spacer(modifier = Modifier.height(MaterialTheme.dimens.large))

            // isErrorShown styles the button, not the text field. Only supportingText from data
            // appears under the field.
            TextButton(
                onClick = {
                    onApplyClick(data.text)
                },
                text = stringResource(ResourceIds.StringIds.promoCodeApply),
                enabled = isApplyBtnEnabled,
                isError = isErrorShown,
                color = MaterialTheme.appColors.primaryButton,
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(MaterialTheme.dimens.medium))
        }
    }
}
