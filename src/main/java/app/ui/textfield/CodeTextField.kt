/*
 * Draws a fixed-length numeric code entry as a row of boxed cells over a BasicTextField whose own
 * text is never shown. CodeTextField keeps a local copy of the caller's code, cut to the given
 * length. It passes this copy to the text field with the caret at the end and draws one
 * CodeCharacterLayout cell per position. Edits go straight to onValueChange, and the cells change
 * only when the caller passes a new code.
 */
package app.ui.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.text.KeyboardOptions

import app.ui.colors.DisabledColor
import app.texts.AppText
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.appDimens
import ui.styles2.spacing

@Composable
private fun CodeCharacterLayout(text: String?, isSelected: Boolean, isDisabled: Boolean) {
    // Disabled takes precedence over selected, so a disabled cell never shows the accent border.
    val borderColor = when {
        isDisabled -> DisabledColor
        isSelected -> MaterialTheme.appColors.accent
        else -> Color.Unspecified
    }

    val shape = MaterialTheme.appDimens.cornerRadius

    Box(
        modifier = Modifier
            .width(54.dp)
            .height(66.dp)
            .background(MaterialTheme.appColors.fieldBackground, RoundedCornerShape(shape))
            .border(
                width = 3.dp,
                color = borderColor,
                shape = RoundedCornerShape(shape)
            ),
        contentAlignment = Alignment.Center
    ) {
        // Positions past the end of the code receive null and stay empty.
        if (text != null) {
            AppText(
                text = text,
                color = when {
                    isDisabled -> DisabledColor
                    else -> MaterialTheme.appColors.textPrimary
                },
                style = MaterialTheme.appTypography.headline
            )
        }
    }
}

@Composable
fun CodeTextField(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isDisabled: Boolean = false,
    code: String,
    length: Int,
    onValueChange: (String) -> Unit
) {
    // Keyed on code, so a new value from the caller resets the state; take(length) drops extra
    // characters, e.g. "12345" with length 4 shows "1234".
    val textState = remember(code) { mutableStateOf(code.take(length)) }
    val text = textState.value
    val chars = remember(text) { text.chunked(1) }
    // Collapsing the selection at text.length keeps the caret after the last character, so input
    // appends.
    val fieldValue = remember(text) { TextFieldValue(text, TextRange(text.length, text.length)) }

    BasicTextField(
        value = fieldValue,
        onValueChange = { onValueChange(it.text) },
        modifier = modifier,
        enabled = enabled,
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        singleLine = true,
        maxLines = 1,
        cursorBrush = SolidColor(Color.Unspecified),
        // One cell per code position is drawn instead of the inner text field
        decorationBox = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Cells come from length, not from the text, so every position is drawn even when
                // the code is short; length 0 draws none.
                for (index in 0 until length) {
                    // getOrNull returns null for indexes at or beyond the code's length.
                    val char = remember(chars) { chars.getOrNull(index) }
                    val size = remember(chars) { chars.size }
                    // The cell at index == size, the first empty one, is highlighted as the next
                    // to fill, e.g. code "21" with length 4 highlights cell 2. A full code
                    // highlights none, and isDisabled marks every cell.
                    CodeCharacterLayout(
                        text = char,
                        isSelected = (index == size) || isDisabled,
                        isDisabled = isDisabled
                    )
                }
            }
        }
    )
}

@Preview
@Composable
private fun CodeTextFieldPreview() {
    CodeTextField(
        code = "21",
        length = 4,
        onValueChange = {}
    )
}
