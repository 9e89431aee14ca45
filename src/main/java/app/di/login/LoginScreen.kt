/*
 * Renders a sign-in form with Jetpack Compose. LoginScreen collects the view model's view state
 * and UI event flows, then passes the state and the view model's update and login methods to the
 * stateless LoginScreenContent. It also reacts to the current event: a ProfileRefreshEvent gives
 * the button its loading look and hides the keyboard, while an ErrorDialog shows the keyboard and
 * a WarningAlert. LoginScreenContent only draws values and forwards input, so the preview can
 * drive it with a fixed state and empty callbacks.
 */
package app.di.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evsara.admin.R
import com.evsara.admin.presentation.ui.onboarding.login.LoginViewModel
import viewstate.LoginViewState
import fielddata.ActionUrl
import app.viewmodel.hiltViewModel
import common.ui.buttons.TextButton
import app.ui.textfield.PasswordTextField
import app.ui.textfield.UnderlinedTextField
import app.feed.injection.SpacedContent
import ui.styles2.appColors
import ui.styles2.spacing
import ui.styles2.appTypography
import dialog.DialogState
import alerts.WarningAlert

@Composable
fun LoginScreen(model: LoginViewModel = hiltViewModel()) {
    // collectAsState subscribes to the flow and recomposes this screen each time a new view state
    // is emitted.
    val viewState by model.viewState.collectAsState()
    // One event value drives two things: the loading flag passed to the content and the branch
    // chosen in the when below.
    val dialogState by model.uiEvents.collectAsState()
    val keyboardController = LocalSoftwareKeyboardController.current

    LoginScreenContent(
        state = viewState,
        isLoading = dialogState is DialogState.ProfileRefreshEvent,
        onEmailChange = model::updateEmail,
        onPasswordChange = model::updatePassword,
        onPasswordVisibilityChange = model::onPasswordVisibilityChanged,
        onLoginClick = model::login,
    )

    // Binding the event to a local lets the ErrorDialog branch smart-cast and read dialog.alert.
    // The when runs on every recomposition, so hide or show is called again as long as the event
    // stays the same. The alert stays on screen while uiEvents holds the ErrorDialog, and its
    // dismiss callback goes back to the view model.
    when (val dialog = dialogState) {
        is DialogState.ProfileRefreshEvent -> keyboardController?.hide()
        is DialogState.ErrorDialog -> {
            // This branch reopens the keyboard that the ProfileRefreshEvent branch hid.
            keyboardController?.show()
            WarningAlert(
                ui = dialog.alert,
                onDismiss = { model.acknowledgeGeneralEvent() },
            )
        }
        else -> Unit
    }
}

@Composable
private fun LoginScreenContent(
    state: LoginViewState,
    isLoading: Boolean,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onPasswordVisibilityChange: (Boolean) -> Unit,
    onLoginClick: () -> Unit,
) {
    // The background is set before verticalScroll, so it fills the screen and does not scroll.
    // imePadding and the inner padding come after verticalScroll, so they apply inside the
    // scrolling area. This lets the fields be scrolled clear of the on-screen keyboard.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.appColors.background)
            .verticalScroll(rememberScrollState())
            .imePadding()
            .padding(
                horizontal = MaterialTheme.spacing.medium,
                vertical = MaterialTheme.spacing.large,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = stringResource(R.string.SignIn_Title),
            color = MaterialTheme.appColors.primaryText,
            fontSize = 34.sp,
            style = MaterialTheme.appTypography.headline,
        )
        SpacedContent(8, Modifier)
        Text(
            text = stringResource(R.string.SignIn_Subtitle),
            color = MaterialTheme.appColors.secondaryText,
            fontSize = 15.sp,
            style = MaterialTheme.appTypography.body,
        )
        Spacer(modifier = Modifier.height(40.dp))
        // Every keystroke goes to onEmailChange, and the field shows state.email.value only after
        // the view model updates it. A non-null state.email.error is shown as supporting text.
        // ImeAction.Next puts a next action on the keyboard.
        UnderlinedTextField(
            value = state.email.value,
            onValueChange = { onEmailChange(it) },
            modifier = Modifier.fillMaxWidth(),
            labelText = stringResource(R.string.SignIn_EmailTitle),
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.None,
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next,
            ),
            supportingText = state.email.error,
        )
        Spacer(modifier = Modifier.height(18.dp))
        // Whether the password is masked comes from state.passwordVisible. Toggling the field
        // calls the view model, and the look changes only after the new state comes back.
        PasswordTextField(
            value = state.password.value,
            onChange = { onPasswordChange(it) },
            label = stringResource(R.string.SignIn_PasswordTitle),
            isPasswordVisible = state.passwordVisible,
            onVisibilityChange = onPasswordVisibilityChange,
            errorMessage = state.password.error,
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        // Clicks are gated only by state.isFormValid; isLoading changes how the button looks,
        // not whether it is enabled.
        TextButton(
            text = stringResource(R.string.SignIn_NextBtn),
            onClick = onLoginClick,
            modifier = Modifier.fillMaxWidth(),
            isLoading = isLoading,
            enabled = state.isFormValid,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewLoginScreenContent() {
    // The preview pairs the value "john" with an email error, so the supporting-text error state
    // shows in the preview.
    val previewState = LoginViewState(
        email = ActionUrl(
            value = "john",
            error = "Invalid Email",
        ),
        password = ActionUrl(
            value = "password",
        ),
        passwordVisible = false,
    )
    // Empty callbacks keep the preview static, because typing never changes previewState.
    LoginScreenContent(
        state = previewState,
        isLoading = false,
        onEmailChange = {},
        onPasswordChange = {},
        onPasswordVisibilityChange = {},
        onLoginClick = {},
    )
}
