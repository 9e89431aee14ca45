/*
 * Shows a bottom sheet for editing a flag's name and color, with a color picker dialog composed
 * over it on demand. EditFlagScreen keeps only the picker's visibility flag. The name, color and
 * done-button state arrive in EditFlagViewData, and every change leaves through a callback, so the
 * caller owns the real state. DataLayout draws the sheet and focuses the name field through the
 * sheet's onVisible callback. A color picked in the dialog is turned from a Compose Color into a
 * Long before it reaches onColorChange.
 */
package views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.fullscreen.BottomSheetScreen
import app.ui.colorpicker.ColorPickerDialog
import app.ui.models.EditFlagViewData
import app.ui.textfield.UnderlinedTextField
import androidx.compose.material3.Text
import common.ui.buttons.TextButton
import androidx.compose.ui.res.stringResource
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.buttonDimens
import ui.styles2.spacing
import com.evsara.admin.R

@Composable
fun EditFlagScreen(
    data: EditFlagViewData,
    onNameChange: (String) -> Unit,
    onColorChange: (Long) -> Unit,
    onDoneClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The flag lives only in this composition, so leaving composition resets the picker to closed.
    val isColorPickerVisible = remember { mutableStateOf(false) }
    // remember without keys keeps one lambda instance across recompositions, so DataLayout gets a
    // stable onColorClick.
    val openColorPicker = remember {{
        isColorPickerVisible.value = true
    }}

    DataLayout(
        data = data,
        onNameChange = onNameChange,
        onColorClick = openColorPicker,
        onDoneClick = onDoneClick,
        onDismiss = onDismiss,
    )
    // The dialog exists only while the flag is true, and hiding it removes it from composition.
    if (isColorPickerVisible.value) {
        // Keyed on onColorChange so a new caller callback replaces the wrapper. toArgb packs the
        // color into a 32-bit Int, and toLong sign-extends it, so a color whose alpha has the top
        // bit set becomes a negative Long.
        val newOnColorChange = remember (onColorChange) {{ color: Color ->
            onColorChange(color.toArgb().toLong())
        }}
        val hideColorPicker = remember { {
            isColorPickerVisible.value = false
        }}
        ColorPickerDialog(
            onColorSelected = newOnColorChange,
            onDismiss = hideColorPicker
        )
    }
}

@Composable
private fun DataLayout(
    show: MutableState<Boolean> = remember { mutableStateOf(true) },
    data: EditFlagViewData,
    onNameChange: (String) -> Unit,
    onColorClick: () -> Unit,
    onDoneClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    // The request is handed to the sheet as onVisible rather than made during composition, because
    // requestFocus needs the focusRequester modifier on the text field to be attached first.
    val onFocus = remember {{ focusRequester.requestFocus() }}

    BottomSheetScreen(
        title = stringResource(R.string.SetSolriNo_NewFlagDialogTitle),
        visible = show,
        onVisible = onFocus,
        onDismiss = onDismiss,
        spacing = 0.dp,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding()
                .padding(horizontal = MaterialTheme.spacing.small)
        ) {
            // The field is controlled: it shows data.name and only reports edits, so typed text
            // appears only once the caller passes back updated data.
            UnderlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                value = data.name,
                onValueChange = onNameChange,
                labelText = stringResource(R.string.SetSolriNo_FlagNameLabel),
                keyboardOptions = KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Done,
                )
            )
            Spacer(Modifier.height(MaterialTheme.spacing.large))
            Column {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.SetSolriNo_FlagColorLabel),
                        style = MaterialTheme.appTypography.label,
                        color = MaterialTheme.appColors.primary
                    )
                    // The spacer and swatch are drawn only when color is non-null.
                    data.color?.let { argb: Long ->
                        Spacer(Modifier.width(MaterialTheme.spacing.extraSmall))
                        Box(modifier = Modifier
                            .size(20.dp)
                            .background(Color(argb), RoundedCornerShape(6))
                        )
                    }
                }
                Spacer(Modifier.height(MaterialTheme.spacing.small))
                // This button only opens the picker; the color itself changes through the dialog's
                // onColorSelected.
                TextButton(
                    text = stringResource(R.string.SetSolriNo_OpenColorPickerBtn),
                    onClick = onColorClick,
                    dimens = MaterialTheme.buttonDimens.small,
                    colors = MaterialTheme.buttonColors.secondary,
                    paddingValues = PaddingValues(horizontal = MaterialTheme.spacing.medium)
                )
            }
            Spacer(Modifier.height(MaterialTheme.spacing.extraLarge))
            // Enabled only by data.isButtonEnabled; this layout does no validation of its own on
            // the name or color.
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = data.isButtonEnabled,
                text = stringResource(R.string.Map_NewSpotDoneBtn),
                onClick = onDoneClick
            )
            Spacer(Modifier.height(MaterialTheme.spacing.small))
        }
    }
}

@Preview
@Composable
private fun EditFlagPreview() {
    // An empty name with the button disabled, plus a non-null color, so the preview draws the
    // swatch.
    EditFlagScreen(
        data = EditFlagViewData(
            name = "",
            color = 4279546451L,
            isButtonEnabled = false
        ),
        onNameChange = { },
        onColorChange = { },
        onDoneClick = { },
        onDismiss = { },
    )
}
