/*
 * Shows a color-choosing dialog that starts with a grid of preset round swatches followed by an
 * add button; tapping that button swaps the grid for a free-form square palette. ColorPickerDialog
 * owns all the state: the current selection, whether the palette is showing, and the grid's
 * measured pixel height. Both layouts write into the same selection through their callbacks. OK
 * hands the selection to the caller and then dismisses, while Cancel only dismisses.
 */
package app.colorpicker

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.R
import app.colorpalette.ColorPaletteSquares
import app.dialogs.DialogButton
import app.layout.ColorPaletteCircles
import app.modifiers.singleClickable
import app.theme.dimens
import app.theme.extendedColors

@Composable
fun ColorPickerDialog(
    title: String = stringResource(R.string.General_PickColor),
    onColorSelected: (Color) -> Unit,
    onDismiss: () -> Unit
) {
    var selectedColor by remember { mutableStateOf<Color?>(null) }
    // Keyed on selectedColor, so this is rebuilt on every selection change; OK stays disabled
    // until some color has been picked, since the selection starts as null.
    var isOkButtonEnabled by remember(selectedColor) { mutableStateOf(selectedColor != null) }
    // Only ever set to true here, so once the palette is open the dialog never goes back to the
    // preset grid.
    var showColorPicker by remember { mutableStateOf(false) }
    // Measured height of the predefined colors grid, reused so the palette keeps the same size
    var sliderPosition by remember { mutableStateOf(0f) }

    // The confirm action forwards the color only when one is selected, but it calls onDismiss in
    // every case.
    BaseDialog(
        title = title,
        content = {
            if (showColorPicker) {
                // Converts the stored pixel height to dp at the current density, for example 300
                // px at density 2 gives 150 dp. The value is the last one the grid reported before
                // it left the composition, so the dialog does not change size when switching.
                PaletteLayout(
                    modifier = Modifier.height(with(LocalDensity.current) { sliderPosition.toDp() }),
                    selectedColor = selectedColor,
                    onColorSelected = { selectedColor = it }
                )
            } else {
                // Records the grid's height in pixels after each layout pass, which gives the
                // palette its height.
                PredefinedColorsLayout(
                    modifier = Modifier.onGloballyPositioned { sliderPosition = it.size.height.toFloat() },
                    selectedColor = selectedColor,
                    onColorSelected = { selectedColor = it },
                    onShowColorPicker = { showColorPicker = true }
                )
            }
        },
        confirmButton = DialogButton(
            text = stringResource(R.string.General_OK),
            enabled = isOkButtonEnabled,
            onClick = {
                selectedColor?.let { onColorSelected(it) }
                onDismiss()
            }
        ),
        dismissButton = DialogButton(
            text = stringResource(R.string.General_Cancel),
            onClick = onDismiss
        )
    )
}

/**
 * Uses the default title and no-op callbacks.
 */
@Preview
@Composable
private fun ColorPickerPreview() {
    ColorPickerDialog(onColorSelected = {}, onDismiss = {})
}

/**
 * A null selection starts the palette at red. Every change arrives as an HSV color and is
 * converted to a Color before being forwarded.
 */
@Composable
fun PaletteLayout(
    modifier: Modifier = Modifier,
    selectedColor: Color?,
    onColorSelected: (Color) -> Unit
) {
    ColorPaletteSquares(
        modifier = modifier,
        selectedColor = selectedColor ?: Color.Red,
        showAlphaSlider = false,
        onColorChanged = { hsvColor -> onColorSelected(hsvColor.toColor()) }
    )
}

/**
 * Lays out the preset swatches in ColorPaletteCircles with 8 dp spacing on both axes, and adds one
 * extra cell at the end that opens the palette.
 */
@Composable
private fun PredefinedColorsLayout(
    modifier: Modifier = Modifier,
    selectedColor: Color?,
    onColorSelected: (Color) -> Unit,
    onShowColorPicker: () -> Unit
) {
    ColorPaletteCircles(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.dimens.pngIconWidth),
        mainAxisSpacing = 8.dp,
        crossAxisSpacing = 8.dp
    ) {
        val colors = getPaletteColors()
        // Each preset becomes a 44 dp circle that reports its own color when tapped.
        colors.forEach { color ->
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .background(color, CircleShape)
                    .singleClickable(onClick = { onColorSelected(color) }),
                contentAlignment = Alignment.Center
            ) {
                // The checkmark appears only on an exact match, so a color chosen from the palette
                // that differs from every preset leaves all the circles unmarked.
                if (color == selectedColor) {
                    Image(
                        painter = painterResource(R.drawable.checked),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(MaterialTheme.extendedColors.checkmark)
                    )
                }
            }
        }
        // Uses the same 44 dp cell as the swatches so it lines up with them in the grid, while the
        // button inside is smaller, at 34 dp.
        Box(
            modifier = Modifier.size(44.dp),
            contentAlignment = Alignment.Center
        ) {
            IconButton(
                onClick = onShowColorPicker,
                modifier = Modifier.size(34.dp)
            ) {
                Icon(imageVector = Icons.Default.Add, contentDescription = null)
            }
        }
    }
}

/**
 * Returns a new list of 19 fixed colors on each call, in the order the swatches are drawn.
 */
private fun getPaletteColors(): List<Color> {
    return listOf(
        Color(0xFFF34334),
        Color(0xFFE71E62),
        Color(0xFF9B27AE),
        Color(0xFF663AB5),
        Color(0xFF3D51B4),
        Color(0xFF2096F2),
        Color(0xFF00BCD2),
        Color(0xFF009687),
        Color(0xFF4BAE50),
        Color(0xFFCCDD39),
        Color(0xFFFFEC3A),
        Color(0xFFFD9800),
        Color(0xFFFE5722),
        Color(0xFF795547),
        Color(0xFF9F9F9F),
        Color(0xFF5F7D88),
        Color(0xFF000000),
        Color(0xFF444444),
        Color(0xFFFFFFFF)
    )
}
