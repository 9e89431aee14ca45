/*
 * Renders a profile-editing form from a ProfileEditState and passes every edit and click to caller
 * callbacks, holding no profile data itself. EditProfileScreen wraps the content in a scrollable
 * toolbar screen, and shows the save button and the form only for the Data state. Other states
 * show just the titled screen. ViewStateDataLayout lays out the picture, an optional username, the
 * name fields, a read-only email with an update button, and the phone field. Keyboard Next actions
 * and focus on the lower fields call onFieldAction. That sets a flag which EditProfileScreen turns
 * into a delayed scroll to the bottom of the shared scroll state, and then clears.
 */
package app.profile.edit

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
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
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

import app.fullscreen.DefaultScrollableToolbarScreen
import app.profile.views.EditPictureLayout
import app.profile.views.ImageState
import app.profile2.ProfileEditState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.evsara.admin.R
import common.ui.buttons.SecondaryButton
import common.ui.buttons.TextButton
import fielddata.ActionUrl
import app.ui.textfield.UnderlinedTextField
import app.ui.textfield.underlinedTextFieldColors
import ui.styles2.appColors
import ui.styles2.buttonColors
import ui.styles2.buttonDimens
import ui.styles2.spacing

import kotlinx.coroutines.delay

/**
 * Design-time preview with a Data state and no-op callbacks; username is non-null so the optional
 * field appears, and isBtnEnabled is false so the save button renders disabled.
 */
@Preview
@Composable
private fun EditProfilePreview() {
    EditProfileScreen(
        viewState = ProfileEditState.Data(
            picture = ImageState.Empty,
            initials = "JD",
            username = ActionUrl("john123"),
            firstName = ActionUrl("John"),
            lastName = ActionUrl("Doe"),
            email = ActionUrl("john@doe.com"),
            phone = ActionUrl("235 123 23 43"),
            isBtnEnabled = false
        ),
        isLoading = false,
        onPictureClick = {},
        onUsernameChange = {},
        onUsernameFocusChanged = {},
        onFirstNameChange = {},
        onLastNameChange = {},
        onUpdateEmailClick = {},
        onPhoneChange = {},
        onSaveClick = {},
    )
}

/**
 * Keeps only UI state here, the scroll position and a one-shot scroll request; everything about
 * the profile comes from viewState and goes back out through the callbacks.
 */
@Composable
fun EditProfileScreen(
    viewState: ProfileEditState,
    isLoading: Boolean,
    onPictureClick: () -> Unit,
    onUsernameChange: (String) -> Unit,
    onUsernameFocusChanged: () -> Unit,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onUpdateEmailClick: () -> Unit,
    onPhoneChange: (String) -> Unit,
    onSaveClick: () -> Unit,
) {
    // Remembered at this level so the toolbar screen and the LaunchedEffect below act on the same
    // scroll container.
    val scrollState = rememberScrollState()
    DefaultScrollableToolbarScreen(
        title = stringResource(R.string.edit_profile_title),
        scrollState = scrollState,
        toolbarContent = {
            if (viewState is ProfileEditState.Data) {
                // Shown only for Data, where isBtnEnabled exists; isLoading is handed to the
                // button as given, independent of the state type.
                TextButton(
                    onClick = onSaveClick,
                    text = stringResource(R.string.edit_profile_save_button),
                    colors = MaterialTheme.buttonColors.tertiary,
                    enabled = viewState.isBtnEnabled,
                    isLoading = isLoading,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        },
        showToolbarDivider = true,
    ) {
        if (viewState is ProfileEditState.Data) {
            // Remembered inside the Data branch, so if the state leaves Data and returns, the flag
            // starts again at false.
            var canScrollDown by remember { mutableStateOf(false) }
            // Once a field action was triggered, wait briefly and scroll to the bottom
            LaunchedEffect(canScrollDown) {
                // The effect restarts on every key change, including the first composition and the
                // reset to false below, so those runs exit here without scrolling.
                if (!canScrollDown) return@LaunchedEffect
                // The column uses imePadding, so its height changes while the keyboard appears;
                // waiting 300 ms lets the scroll target the bottom after that change rather than
                // before it.
                delay(300)
                // ScrollState.scrollTo clamps the value to its maximum, so Int.MAX_VALUE simply
                // means the current bottom of the content.
                scrollState.scrollTo(Int.MAX_VALUE)
                // Clearing the flag is what lets the next field action set it to true again and
                // restart the effect; a second true while it is already true would not change the
                // key and would not scroll.
                canScrollDown = false
            }
            ViewStateDataLayout(
                viewState = viewState,
                onPictureClick = onPictureClick,
                onUsernameChange = onUsernameChange,
                onUsernameFocusChanged = onUsernameFocusChanged,
                onFirstNameChange = onFirstNameChange,
                onLastNameChange = onLastNameChange,
                onPhoneChange = onPhoneChange,
                onUpdateEmailClick = onUpdateEmailClick,
                onFieldAction = { canScrollDown = true },
            )
        }
    }
}


/**
 * Lays out the editable fields of a Data state; each text field shows its value and error from
 * viewState and reports typing through its own callback.
 */
@Composable
private fun ViewStateDataLayout(
    viewState: ProfileEditState.Data,
    onPictureClick: () -> Unit,
    onUsernameChange: (String) -> Unit,
    onUsernameFocusChanged: () -> Unit,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onPhoneChange: (String) -> Unit,
    onUpdateEmailClick: () -> Unit,
    onFieldAction: () -> Unit
) {
    // imePadding adds bottom space equal to the keyboard height, which gives the lowest fields
    // room to be scrolled above the keyboard.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        EditPictureLayout(
            picture = viewState.picture,
            onClick = onPictureClick,
            text = viewState.initials,
        )
        Spacer(Modifier.height(MaterialTheme.spacing.extraLarge))
        // When username is null, both the field and its following spacer are left out, so the
        // first name moves up to sit directly under the picture.
        viewState.username?.let {
            val focusRequester = remember { FocusRequester() }
            UnderlinedTextField(
                value = it.value,
                onValueChange = onUsernameChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onFocusEvent { if (it.hasFocus) onUsernameFocusChanged() },
                labelText = stringResource(R.string.edit_profile_username_label),
                supportingText = it.error,
                keyboardOptions = KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.None,
                    imeAction = ImeAction.Next,
                ),
                keyboardActions = KeyboardActions(onNext = {
                    onFieldAction()
                    defaultKeyboardAction(ImeAction.Next)
                }),
            )
            Spacer(Modifier.height(MaterialTheme.spacing.medium))
        }
        // First name is always present; Words capitalization upper-cases the start of each word on
        // keyboards that honour it.
        UnderlinedTextField(
            value = viewState.firstName.value,
            onValueChange = onFirstNameChange,
            modifier = Modifier.fillMaxWidth(),
            labelText = stringResource(R.string.edit_profile_first_name_label),
            supportingText = viewState.firstName.error,
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(onNext = {
                onFieldAction()
                defaultKeyboardAction(ImeAction.Next)
            }),
        )
        Spacer(Modifier.height(MaterialTheme.spacing.medium))
        UnderlinedTextField(
            value = viewState.lastName.value,
            onValueChange = onLastNameChange,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusEvent { if (it.hasFocus) onFieldAction() },
            labelText = stringResource(R.string.edit_profile_last_name_label),
            supportingText = viewState.lastName.error,
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(onNext = {
                onFieldAction()
                defaultKeyboardAction(ImeAction.Next)
            }),
        )
        Spacer(Modifier.height(MaterialTheme.spacing.medium))
        // The Box lets the update button sit over the right end of the email field instead of
        // below it.
        Box(modifier = Modifier.fillMaxWidth()) {
            UnderlinedTextField(
                value = viewState.email.value,
                onValueChange = { },
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusEvent { if (it.hasFocus) onFieldAction() },
                labelText = stringResource(R.string.edit_profile_email_label),
                supportingText = viewState.email.error,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next,
                ),
                keyboardActions = KeyboardActions(onNext = {
                    onFieldAction()
                    defaultKeyboardAction(ImeAction.Next)
                }),
                readOnly = true,
                colors = underlinedTextFieldColors(MaterialTheme.appColors.primary.copy(alpha = 1.0f)),
            )
            SecondaryButton(
                modifier = Modifier
                    .height(MaterialTheme.buttonDimens.large.height)
                    .align(Alignment.CenterEnd),
                onClick = onUpdateEmailClick,
                text = stringResource(R.string.edit_profile_update_email_button),
            )
        }
        Spacer(Modifier.height(MaterialTheme.spacing.medium))
        // The last field uses Done and defines no keyboardActions, so here a scroll is requested
        // only when the field gains focus.
        UnderlinedTextField(
            value = viewState.phone.value,
            onValueChange = onPhoneChange,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusEvent { if (it.hasFocus) onFieldAction() },
            labelText = stringResource(R.string.edit_profile_phone_label),
            supportingText = viewState.phone.error,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Done,
            ),
        )
    }
}
