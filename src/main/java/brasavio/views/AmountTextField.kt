package brasavio.views

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.ui.textfield.TextFieldContent
import app.ui.textfield.UnderlinedTextField

/**
 * Shows an amount for entry with a numeric keyboard and a Done action. The field is disabled
 * unless enabled is passed as true; a non-null error shows under it as its error state.
 */
@Composable
fun AmountTextField(
    value: String,
    labelText: String,
    onValueChange: (String) -> Unit,
    placeHolder: String? = null,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    error: String? = null,
) {
    // The cursor index is taken from value whenever the amount shown is not the text just typed
    // (prefilled, reformatted or refused), so it then lands at the end of the new text.
    UnderlinedTextField(
        // cursor is placed at the end of the current value
        value = TextFieldContent.TextFieldValue(value, value.length),
        onValueChange = onValueChange,
        modifier = modifier,
        labelText = labelText,
        enabled = enabled,
        placeholder = placeHolder,
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done,
        ),
        supportingText = error,
    )
}
