/*
 * Renders a code-entry screen inside a scrollable toolbar layout, with a subtitle, a
 * four-character code field, optional explanatory text, and a hint and button that lead to
 * scanning. The caller owns all state. Each keystroke goes out through onCodeValueChange and comes
 * back as viewState.code, so the field shows only what the caller stores. One FocusRequester is
 * shared by two effects and the field. The loading flag decides whether the keyboard is hidden or
 * focus returns to the field.
 */
package enter.code

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.evsara.admin.R
import app.fullscreen.DefaultScrollableToolbarScreen
import app.texts.autoSizeText
import app.ui.textfield.CodeTextField
import kotlinx.coroutines.delay
import ui.indicators.LoadingIndicator
import common.ui.buttons.TextButton
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.spacing
import auth.enterCode.EnterCodeViewState

@Composable
fun EnterCodeScreen(
    viewState: EnterCodeViewState,
    title: String,
    subtitle: String,
    scanText: String?,
    onCodeValueChange: (String) -> Unit,
    onScanClick: () -> Unit,
) {
    // remember keeps one FocusRequester across recompositions, so both effects and the field's
    // modifier refer to the same instance.
    val focusRequester = remember { FocusRequester() }
    // Give the screen a moment before focusing the code field
    LaunchedEffect(Unit) {
        delay(300)
        focusRequester.requestFocus()
    }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on isLoading, this reruns whenever loading toggles: true hides the keyboard, false
    // sends focus back to the field. It also runs on first composition, so when not loading it
    // requests focus at once as well as after the delayed request above. A null keyboardController
    // skips the hide.
    LaunchedEffect(viewState.isLoading) {
        if (viewState.isLoading)
            keyboardController?.hide()
        else
            focusRequester.requestFocus()
    }

    DefaultScrollableToolbarScreen(title = title) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(MaterialTheme.spacing.small))
            Text(
                text = subtitle,
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.spacing.medium),
                color = MaterialTheme.appColors.textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.body,
            )
            Spacer(Modifier.height(MaterialTheme.spacing.small))
            // Length is fixed at 4 regardless of viewState, and the shown code is whatever the
            // caller last stored.
            CodeTextField(
                modifier = Modifier
                    .focusRequester(focusRequester),
                enabled = viewState.isInputEnabled,
                isDisabled = viewState.isInputInvalid,
                code = viewState.code,
                length = 4,
                onValueChange = onCodeValueChange,
            )
            // A null scanText drops both the caption and its spacer, leaving only the medium
            // spacer above the hint.
            if (scanText != null) {
                Spacer(Modifier.height(MaterialTheme.spacing.small))
                Text(
                    text = scanText,
                    modifier = Modifier
                        .padding(horizontal = MaterialTheme.spacing.small),
                    color = MaterialTheme.appColors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.appTypography.caption,
                )
            }
            Spacer(Modifier.height(MaterialTheme.spacing.medium))
            autoSizeText(
                text = stringResource(R.string.scan_code_hint),
                color = MaterialTheme.appColors.textPrimary,
                style = MaterialTheme.appTypography.body,
            )
            Spacer(Modifier.height(MaterialTheme.spacing.medium))
            // onScanClick is passed straight through, and tapping the button does nothing else on
            // this screen.
            TextButton(
                onClick = onScanClick,
                text = stringResource(R.string.scan_code_button),
                paddingValues = PaddingValues(horizontal = MaterialTheme.spacing.medium),
            )

            Spacer(Modifier.height(MaterialTheme.spacing.medium))
            // The indicator is composed only while loading, below a spacer that stays either way.
            if (viewState.isLoading) {
                LoadingIndicator(true, color = MaterialTheme.appColors.textSecondary)
            }
        }
    }
}

/**
 * The preview builds a valid, enabled, non-loading state and passes no code, so the field shows
 * EnterCodeViewState's default. The no-op callbacks mean typing never changes it.
 */
@Preview
@Composable
private fun PaymentCodePreview() {
    EnterCodeScreen(
        viewState = EnterCodeViewState(
            isInputEnabled = true,
            isInputInvalid = false,
            isLoading = false,
        ),
        title = "Code Payment",
        subtitle = "Enter the code received from golf course",
        scanText = "After entering the code you'll see the amount you have to pay.",
        onCodeValueChange = { },
        onScanClick = { },
    )
}
