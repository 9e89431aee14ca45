/*
 * Builds the sign-up screen from a CreateAccountViewState and hands every user input back to the
 * caller through callbacks, keeping only the scroll position and a one-shot scroll flag locally.
 * Field text, tags, link URLs and the picture are all read from the view state, so typed text
 * shows up only after the caller passes a new state back in. The scrollable toolbar screen puts
 * the photo and the name and password fields in its top slot, and the terms notice and sign-up
 * button in its bottom slot. Focusing either name field raises the local flag, and a keyed effect
 * consumes it by scrolling to the end.
 */
package createaccount

import account.ui.CreateAccountViewState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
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
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import common.ui.buttons.TextButton
import fieldstate.ActionUrl
import app.profile.views.EditPictureLayout
import app.profile.views.ImageState
import resources.R
import app.ui.textfield.PasswordTextField
import app.ui.textfield.UnderlinedTextField
import app.texts.HyperlinkText
import app.texts.LinkTextData
import theme.getAppColors
import theme.getAppDimens
import theme.getAppShapes
import theme.getButtonColors
import app.fullscreen.DefaultScrollableToolbarScreen

@Composable
fun CreateAccountLayout(
    viewState: CreateAccountViewState,
    enabled: Boolean,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onPasswordVisibilityChange: (Boolean) -> Unit,
    onTermsClicked: () -> Unit,
    onPrivacyClicked: () -> Unit,
    onPictureClick: () -> Unit,
    onSignUpClicked: () -> Unit
) {
    // Passed into DefaultScrollableToolbarScreen, so the effect below animates the same scroll
    // position the screen draws.
    val scrollState = rememberScrollState()
    // Separate from viewState.isPasswordVisible and only a scroll trigger. It is held with
    // remember, not rememberSaveable, so it is lost on configuration change.
    var isPasswordVisible by remember { mutableStateOf(false) }

    // 이름 필드에 포커스가 가면 화면을 맨 아래까지 스크롤한다.
    LaunchedEffect(isPasswordVisible) {
        // The effect restarts on every change of its key, including the reset to false below, and
        // this check makes that second run do nothing.
        if (isPasswordVisible) {
            // ScrollState clamps the target to its maximum, so Int.MAX_VALUE reaches the bottom
            // without knowing the content height. The call suspends until the animation ends, so
            // the reset happens only afterwards.
            scrollState.animateScrollTo(Int.MAX_VALUE)
            // Without the reset, the key stays true. Moving focus from first name to last name
            // would then set true again, change nothing, and skip the scroll.
            isPasswordVisible = false
        }
    }

    DefaultScrollableToolbarScreen(
        title = stringResource(id = R.string.create_account_title),
        backgroundColor = MaterialTheme.getAppColors().background,
        scrollState = scrollState,
        bottom = {
            Column {
                // Each link pairs a tag with a URL from the state as its annotation. The click
                // lambdas call callbacks that take no arguments, so the URL is not passed to them.
                HyperlinkText(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = MaterialTheme.getAppDimens().small),
                    text = stringResource(id = R.string.terms_and_privacy_agreement),
                    links = listOf(
                        LinkTextData(
                            text = stringResource(id = R.string.terms_of_service),
                            tag = "terms",
                            annotation = viewState.termsUrl,
                            onClick = { onTermsClicked() }
                        ),

                        LinkTextData(
                            text = stringResource(id = R.string.privacy_policy),
                            tag = "privacy",
                            annotation = viewState.privacyPolicyUrl,
                            onClick = { onPrivacyClicked() }
                        )
                    ),
                    fontSize = 13.sp,
                    color = MaterialTheme.getAppColors().secondaryText,
                    linkColor = MaterialTheme.getAppColors().link,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(MaterialTheme.getAppDimens().medium))

                // `enabled` governs only this button; the text fields and picture stay interactive
                // either way.
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onSignUpClicked,
                    text = stringResource(id = R.string.sign_up),
                    backgroundColor = MaterialTheme.getButtonColors().background,
                    enabled = enabled,
                    shape = MaterialTheme.getAppShapes().button
                )
            }
        },
        imePaddingEnabled = true,
        showBackButton = false,
        top = {
            Spacer(modifier = Modifier.height(MaterialTheme.getAppDimens().large))
            EditPictureLayout(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                picture = viewState.picture,
                onPictureClick = onPictureClick
            )
            Spacer(modifier = Modifier.height(MaterialTheme.getAppDimens().large))

            UnderlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged {
                        // Only gaining focus raises the flag; losing focus leaves it unchanged.
                        if (it.isFocused) {
                            isPasswordVisible = true
                        }
                    },
                value = viewState.firstName.text,
                label = stringResource(id = R.string.first_name),
                tag = viewState.firstName.tag,
                keyboardOptions = KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.Words,
                    imeAction = ImeAction.Next
                ),
                onValueChange = onFirstNameChange
            )

            Spacer(modifier = Modifier.height(MaterialTheme.getAppDimens().small))

            UnderlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged {
                        // Same trigger as the first-name field. Its IME action is Next when a
                        // password field follows and Done when last name is the final field.
                        if (it.isFocused) {
                            isPasswordVisible = true
                        }
                    },
                value = viewState.lastName.text,
                label = stringResource(id = R.string.last_name),
                tag = viewState.lastName.tag,
                keyboardOptions = KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.Words,
                    imeAction = if (viewState.isPasswordAvailable) ImeAction.Next else ImeAction.Done
                ),
                onValueChange = onLastNameChange
            )

            if (viewState.isPasswordAvailable) {
                // The spacer and password field exist only when isPasswordAvailable is true, which
                // also decides the last-name IME action above.
                Spacer(modifier = Modifier.height(MaterialTheme.getAppDimens().small))
                // Visibility is read from the view state, not the local flag. A toggle only
                // reports through onPasswordVisibilityChange, so the icon changes only after the
                // caller updates the state.
                PasswordTextField(
                    hint = stringResource(id = R.string.password),
                    password = viewState.password.text,
                    isPasswordVisible = viewState.isPasswordVisible,
                    tag = viewState.password.tag,
                    onValueChange = onPasswordChange,
                    onVisibilityButtonClick = onPasswordVisibilityChange
                )
            }
        }
    )
}

@Preview(showBackground = true)
@Composable
fun CreateAccountLayoutPreview() {
    // The disabled button, empty URLs and an empty last name with a second ActionUrl argument show
    // the screen before the form can be submitted.
    CreateAccountLayout(
        viewState = CreateAccountViewState(
            firstName = ActionUrl("John Doe"),
            lastName = ActionUrl("", "Last Name Required"),
            termsUrl = "",
            privacyPolicyUrl = "",
            picture = ImageState.Empty,
        ),
        enabled = false,
        onFirstNameChange = {},
        onLastNameChange = {},
        onTermsClicked = {},
        onPrivacyClicked = {},
        onPictureClick = {},
        onSignUpClicked = {},
        onPasswordVisibilityChange = {},
        onPasswordChange = {}
    )
}
