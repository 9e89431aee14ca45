/*
 * Shows a bottom sheet with one URL text field and a confirm button for entering a link. The
 * caller owns the ActionUrl: the field shows its value and error, and each edit goes out through
 * onInputChange, so the caller must pass a new input back for typed text to appear. Visibility is
 * a remembered flag that starts true, and once the sheet reports it is visible the field gets
 * focus. Confirming and dismissing go straight to the caller's callbacks.
 */
package feed2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.fullscreen.BottomSheetScreen

import ui.styles2.spacing

import fielddata.ActionUrl

import app.ui.textfield.TextFieldContent
import app.ui.textfield.UnderlinedTextField

import common.ui.buttons.TextButton

/**
 * Renders the dialog with no-op callbacks, so typing and tapping change nothing in the preview.
 */
@Preview
@Composable
fun AddLinkDialogPreview() {
    InputDialog(
        "Add Your Link", "Button Link", "Add", ActionUrl(""), {}, {}, {}
    )
}

@Composable
fun InputDialog(
    title: String,
    inputLabel: String,
    buttonTitle: String,
    input: ActionUrl,
    onInputChange: (String) -> Unit,
    onAddInputClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Remembered across recompositions and passed on as a MutableState, so BottomSheetScreen can
    // read and change it; this function only sets its initial value to true.
    val showSheet: MutableState<Boolean> = remember { mutableStateOf(true) }
    // Shared by the text field's modifier and onVisible, so the field it is attached to gets focus
    // when the sheet appears.
    val focusRequester = remember { FocusRequester() }
    val space = 0.dp
    BottomSheetScreen(
        visible = showSheet,
        onDismiss = onDismiss,
        title = title,
        onVisible = { focusRequester.requestFocus() },
        spacing = space,
        content = {
            Column(
                Modifier
                    .fillMaxSize()
                    .navigationBarsPadding()
                    .imePadding()
                    .padding(horizontal = MaterialTheme.spacing.medium),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(
                    modifier = Modifier.height(MaterialTheme.spacing.large)
                )
                // Rebuilt from input on every recomposition, so the shown text and error always
                // come from the caller's state.
                UnderlinedTextField(
                    value = TextFieldContent.TextFieldValue(input.value, input.value.length),
                    onValueChange = onInputChange,
                    modifier = Modifier.focusRequester(focusRequester),
                    labelText = inputLabel,
                    supportingText = input.error,
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Uri,
                        imeAction = ImeAction.Done
                    )
                )
                Spacer(
                    modifier = Modifier.height(MaterialTheme.spacing.large)
                )
                TextButton(
                    modifier = Modifier.fillMaxSize(), onClick = onAddInputClick, text = buttonTitle
                )
                Spacer(
                    modifier = Modifier.height(MaterialTheme.spacing.medium)
                )
            }
        }
    )
}
