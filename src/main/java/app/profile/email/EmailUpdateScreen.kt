/*
 * Shows an email-change form inside a scrollable toolbar screen: one email field with a caption
 * below it, plus a next button in the toolbar. The screen keeps no input state of its own. The
 * field's text and supporting text come from viewState.email, and each edit goes out through
 * onEmailChange. The button's enabled flag follows viewState.isValid, and tapping it calls
 * onNextClick.
 */
package app.profile.email

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.evsara.admin.R
import app.fullscreen.DefaultScrollableToolbarScreen
import common.ui.buttons.TextButton
import fielddata.ActionUrl
import app.ui.textfield.UnderlinedTextField
import ui.styles2.buttonColors
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.appTypography
import kotlinx.coroutines.delay

/**
 * Preview with callbacks that do nothing, so typing in it never changes the shown state.
 */
@Preview
@Composable
private fun EmailUpdatePreview() {
    EmailUpdateScreen(
        EmailFormState(ActionUrl(""), false),
        onEmailChange = {},
        onNextClick = {}
    )
}

/**
 * A controlled field: typed text appears only once the caller passes back an EmailFormState whose
 * email.value holds it.
 */
@Composable
fun EmailUpdateScreen(
    viewState: EmailFormState,
    onEmailChange: (String) -> Unit,
    onNextClick: () -> Unit
) {
    // remember keeps one FocusRequester across recompositions, so the one that gets focus is the
    // one attached to the field.
    val focusRequester = remember { FocusRequester() }

    // Focus the email field after a short delay
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once when the screen enters composition, not on each state
        // change.
        delay(300)
        // Works only while the focusRequester modifier on the field below is attached.
        focusRequester.requestFocus()
    }

    // Only the button sits in toolbarContent, so it stays in the toolbar while the field and
    // caption go in the scrollable content.
    DefaultScrollableToolbarScreen(
        title = stringResource(R.string.email_update_screen_title),
        content = {
            UnderlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                labelText = stringResource(R.string.email_update_field_email_label),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done,
                ),
                value = viewState.email.value,
                supportingText = viewState.email.error,
                onValueChange = onEmailChange,
            )

            Spacer(modifier = Modifier.height(MaterialTheme.appDimens.small))

            Text(
                stringResource(R.string.email_update_description_panel),
                color = MaterialTheme.appColors.primary,
                fontSize = 11.sp,
                style = MaterialTheme.appTypography.caption
            )
        },
        toolbarContent = {
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onNextClick,
                text = stringResource(R.string.ui_next),
                enabled = viewState.isValid,
                colors = MaterialTheme.buttonColors.secondary
            )
        },
    )
}
