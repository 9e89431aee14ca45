/*
 * Renders a screen for entering a sign-on code, inside a scrollable toolbar screen: a hint, a
 * label, the code field and a resend control, with a continue button pinned in the bottom bar.
 * Every displayed value comes from SignOnCodeViewState and the flags passed in, while input goes
 * out through the callbacks, so the caller owns all state. On entering composition the code field
 * gets focus after a short pause, and the screen scrolls to its end whenever keyboard visibility
 * changes.
 */
package onboarding.signon.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.sp
import app.fullscreen.DefaultScrollableToolbarScreen
import app.scoring2.SignOnCodeViewState
import app.texts.AnnotatedText
import common.ui.buttons.SecondaryButton
import common.ui.buttons.TextButton
import app.ui.textfield.CodeTextField
import app.transition.isKeyboardVisible
import kotlinx.coroutines.delay
import resources.ResourceIds
import ui.styles2.getAppButtonColors
import ui.styles2.getAppButtonStyles
import ui.styles2.getAppColors
import ui.styles2.getAppShapes
import ui.styles2.getAppTypography

/**
 * isLoading drives only the continue button's spinner, while isResending swaps only the resend
 * area. The optional header is drawn in the bottom bar, not in the scrolling content.
 */
@Composable
fun SignOnCodeLayout(
    viewState: SignOnCodeViewState,
    isResending: Boolean,
    isLoading: Boolean,
    onCodeChange: (String) -> Unit,
    onContinueClick: () -> Unit,
    onResendCodeClick: () -> Unit,
    header: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // remember keeps one FocusRequester across recompositions; it is attached to CodeTextField
    // below, which is what requestFocus acts on.
    val focusRequester = remember { FocusRequester() }
    // Give the screen a moment to settle before focusing the code field
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so this 300 ms wait runs once per entry into composition.
        // If the layout leaves composition before the wait ends, the coroutine is cancelled and
        // focus is never requested.
        delay(300)
        focusRequester.requestFocus()
    }
    // Used as the effect key below, so the scroll restarts each time visibility flips, and also
    // once on first composition.
    val imeVisible = isKeyboardVisible()
    val scrollState = rememberScrollState()
    // Keep the code field and buttons in view when the keyboard opens or closes
    LaunchedEffect(imeVisible) {
        // Int.MAX_VALUE is clamped to the scroll state's maximum, so this always lands at the
        // bottom whatever the content height.
        scrollState.animateScrollTo(Int.MAX_VALUE)
    }
    DefaultScrollableToolbarScreen(
        title = viewState.data.title,
        titleColor = MaterialTheme.getAppColors().e,
        topContentSpacing = MaterialTheme.getAppShapes().c,
        scrollState = scrollState,
        bottomNavigationBar = {
            Column {
                // Runs in the Column's scope, so header content stacks above the continue button;
                // null adds nothing.
                header?.invoke(this)
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(ResourceIds.DimenIds.signOnContinue),
                    onClick = onContinueClick,
                    buttonColors = MaterialTheme.getAppButtonColors().b,
                    textStyle = MaterialTheme.getAppButtonStyles().a,
                    enabled = viewState.isNextEnabled,
                    isLoading = isLoading,
                )
            }
        },
        applyImePadding = true,
        showCloseButton = false,
        content = {
            Spacer(Modifier.height(MaterialTheme.getAppShapes().a))
            AnnotatedText(
                text = viewState.data.hint,
                color = MaterialTheme.getAppColors().c,
                style = MaterialTheme.getAppTypography().k,
                linkColor = MaterialTheme.getAppColors().a,
            )
            Spacer(Modifier.height(MaterialTheme.getAppShapes().a))
            Text(
                text = stringResource(ResourceIds.DimenIds.signOnCodeLabel),
                color = MaterialTheme.getAppColors().a,
                fontSize = 11.sp,
                fontStyle = FontStyle.Italic,
                style = MaterialTheme.getAppTypography().i,
            )
            Spacer(Modifier.height(MaterialTheme.getAppShapes().d))
            CodeTextField(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .focusRequester(focusRequester),
                valid = viewState.codeValid,
                value = viewState.code,
                error = viewState.codeError,
                onValueChange = onCodeChange,
            )
            Spacer(Modifier.height(MaterialTheme.getAppShapes().b))
            Box(contentAlignment = Alignment.Center, modifier = Modifier.align(Alignment.CenterHorizontally)) {
                // While a resend is in flight, the loading layout takes the button's place, so it
                // cannot be tapped again until isResending turns false. The centred Box keeps
                // either one in the same spot.
                if (isResending) {
                    CodeLoadingLayout()
                } else {
                    SecondaryButton(
                        text = stringResource(ResourceIds.DimenIds.signOnResendCode),
                        onClick = onResendCodeClick,
                    )
                }
            }
        },
    )
}
