/*
 * Composable screen for entering a received code. It renders the shared sign-on code layout and
 * routes the system back action to a caller callback. State, loading and enabled flags, and every
 * user action come from the caller. The preview renders it with sample text and no-op handlers.
 */
package emailconfirm

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.scoring2.SignOnCodeViewState
import app.scoring2.SignOnHeader
import app.texts.AnnotatedTextViewData
import onboarding.signon.views.SignOnCodeLayout

@Composable
internal fun ConfirmEmailUpdateScreen(
    viewState: SignOnCodeViewState,
    isLoading: Boolean,
    isEnabled: Boolean,
    onCodeChange: (String) -> Unit,
    onContinueClick: () -> Unit,
    onResendCodeClick: () -> Unit,
    onBack: () -> Unit,
) {
    // The arguments are positional, so they must keep SignOnCodeLayout's parameter order.
    SignOnCodeLayout(viewState, isLoading, isEnabled, onCodeChange, onContinueClick, onResendCodeClick)
    // While this screen is composed, back presses go to onBack instead of the default back
    // handling.
    BackHandler {
        onBack.invoke()
    }
}

@Preview
@Composable
private fun ConfirmEmailUpdatePreview() {
    ConfirmEmailUpdateScreen(
        viewState = SignOnCodeViewState(
            header = SignOnHeader(
                title = "",
                description = AnnotatedTextViewData("Enter the code received at sample.user@mail.example to create your account.", "sample.user@mail.example"),
                caption = AnnotatedTextViewData("Can't receive your emails? Use Password", "Use Password"),
            ),
        ),
        isLoading = false,
        isEnabled = false,
        onCodeChange = {},
        onContinueClick = {},
        onResendCodeClick = {},
        onBack = {},
    )
}
