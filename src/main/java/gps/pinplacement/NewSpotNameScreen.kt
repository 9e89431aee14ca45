/*
 * Shows a bottom-sheet form where the user names a new spot, with one text field and a confirm
 * button. The public screen forwards the view data and three callbacks to a private layout, which
 * owns the focus requester and the sheet's visibility state. Text edits go out through
 * onNameChange and come back as a new data.name, so the field shows only what the caller stores.
 * The button's enabled flag also comes from the data. When the sheet reports it is visible, focus
 * moves to the name field.
 */
package gps.pinplacement

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import common.ui.buttons.TextButton
import app.fullscreen.BottomSheetScreen
import app.ui.textfield.UnderlinedTextField
import com.evsara.admin.R
import golf.model.SpotNameViewData
import ui.styles2.spacing

/**
 * The isButtonEnabled state is handed to the sheet as its visible state, not to the button; by
 * default it is a remembered state that starts true and persists across recompositions.
 */
@Composable
private fun DataLayout(
    data: SpotNameViewData,
    isButtonEnabled: MutableState<Boolean> = remember { mutableStateOf(true) },
    onNameChange: (String) -> Unit,
    onDoneClick: () -> Unit,
    onDismiss: () -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    val title = stringResource(R.string.Map_NewSpotTitle)
    // Remembering the lambda keeps one callback instance for the sheet across recompositions; it
    // can move focus only once the text field carrying focusRequester is composed.
    val requestFocus = remember { { focusRequester.requestFocus() } }
    BottomSheetScreen(
        title = title,
        visible = isButtonEnabled,
        onVisible = requestFocus,
        onDismiss = onDismiss,
        spacing = 0.dp
    ) {
        // Navigation bar and keyboard insets are applied before the horizontal padding, so the
        // content is pushed up when the on-screen keyboard opens.
        Column(
            modifier = Modifier.fillMaxWidth()
                .navigationBarsPadding()
                .imePadding()
                .padding(horizontal = MaterialTheme.spacing.screenPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.itemSpacing))
            UnderlinedTextField(
                value = data.name,
                onValueChange = onNameChange,
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                labelText = stringResource(R.string.Map_NewSpotNameLabel),
                keyboardOptions = KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.Words,
                    imeAction = ImeAction.Done
                )
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.itemSpacing))
            TextButton(
                text = stringResource(R.string.Map_NewSpotDoneBtn),
                modifier = Modifier.fillMaxWidth(),
                enabled = data.isButtonEnabled,
                onClick = onDoneClick
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.screenPadding))
        }
    }
}

@Composable
fun NewSpotNameScreen(
    data: SpotNameViewData,
    onNameChange: (String) -> Unit,
    onDoneClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // No isButtonEnabled is passed here, so DataLayout's default state, starting true, controls
    // the sheet.
    DataLayout(
        data = data,
        onNameChange = onNameChange,
        onDoneClick = onDoneClick,
        onDismiss = onDismiss
    )
}

@Preview
@Composable
private fun NewSpotNamePreview() {
    // Previews the empty-name case with the button enabled.
    NewSpotNameScreen(
        data = SpotNameViewData(
            name = "",
            isButtonEnabled = true,
        ),
        onNameChange = {},
        onDoneClick = {},
        onDismiss = {}
    )
}
