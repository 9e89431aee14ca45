/*
 * Shows a dialog for choosing one color, first from a fixed grid of swatches and, after tapping
 * the add button, from a free-form color picker. ColorPickerDialog holds all the state: the chosen
 * color, whether picker mode is on, and the measured height of the swatch grid. The two layouts
 * only read the selection and report new choices through callbacks. The grid reports its pixel
 * height after layout, so the picker that replaces it can be given the same height. OK passes the
 * chosen color to onColorSelected and then calls onDismiss, while Cancel only calls onDismiss.
 */
package app.ui.colorpicker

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.evsara.admin.R
import app.transition.noRippleClickable
import com.google.accompanist.flowlayout.FlowRow
import ui.styles2.appColors
import ui.styles2.appDimens
import com.godaddy.android.colorpicker.ClassicColorPicker
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun ColorPickerDialog(
    title: String? = stringResource(R.string.color_picker_title),
    onColorSelected: (Color) -> Unit,
    onDismiss: () -> Unit
) {
    // A null value means nothing has been chosen yet, which keeps the OK button disabled.
    val selectedColor = remember { mutableStateOf<Color?>(null) }
    // Because it is keyed on selectedColor.value, this state is rebuilt on every selection change.
    // It becomes true as soon as a swatch is tapped or the picker is moved.
    val isSelected = remember(selectedColor.value) { mutableStateOf(selectedColor.value != null) }
    // Only onSelectCustom ever sets this, and always to true. Once the picker is shown, the grid
    // does not come back while this dialog stays composed.
    val isPickerMode = remember { mutableStateOf(false) }
    // Height of the predefined colors layout, reused so the palette keeps the same size
    val dialogHeight = remember { mutableStateOf(0f) }
    AppAlertDialog(
        title,
        {
            // Picker mode starts false, so the grid has been laid out and measured before the
            // picker can appear. The stored pixel height is turned into dp with the current
            // density; for example, 300 px at density 2 becomes 150 dp.
            if (isPickerMode.value) {
                PaletteLayout(
                    modifier = Modifier.height(with(LocalDensity.current) { dialogHeight.value.toDp() }),
                    selected = selectedColor.value,
                    onColorSelected = { selectedColor.value = it }
                )
            } else {
                // The grid writes its height in pixels here on every layout pass.
                PredefinedColorsLayout(
                    modifier = Modifier.onGloballyPositioned { dialogHeight.value = it.size.height.toFloat() },
                    selected = selectedColor.value,
                    onColorSelected = { selectedColor.value = it },
                    onSelectCustom = { isPickerMode.value = true }
                )
            }
        },
        AlertDialogButton(
            text = stringResource(R.string.ok),
            enabled = isSelected.value,
            onClick = {
                selectedColor.value?.let(onColorSelected)
                onDismiss()
            }
        ),
        AlertDialogButton(
            text = stringResource(R.string.cancel),
            onClick = onDismiss,
        )
    )
}

@Preview
@Composable
fun ColorPickerPreview() {
    ColorPickerDialog(
        onColorSelected = {},
        onDismiss = {},
    )
}

@Composable
fun PaletteLayout(
    modifier: Modifier = Modifier,
    selected: Color?,
    onColorSelected: (Color) -> Unit
) {
    // Color.Unspecified is passed when nothing is selected. Every picker change replaces the
    // selection, so OK returns the last color the picker reported.
    ClassicColorPicker(
        modifier = modifier,
        color = selected ?: Color.Unspecified,
        showAlphaBar = false,
        onColorChanged = { onColorSelected(it.toColor()) }
    )
}

@Composable
fun PredefinedColorsLayout(
    modifier: Modifier = Modifier,
    selected: Color?,
    onColorSelected: (Color) -> Unit,
    onSelectCustom: () -> Unit
) {
    FlowRow(
        modifier = modifier.fillMaxWidth().padding(horizontal = MaterialTheme.appDimens.horizontalPadding),
        mainAxisSpacing = 8.dp,
        crossAxisSpacing = 8.dp
    ) {
        // The check mark appears only when the selection equals a palette color exactly. A picker
        // color that differs from every swatch leaves all swatches unmarked.
        getColorPalette().forEach { color ->
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .background(color, CircleShape)
                    .noRippleClickable(onClick = { onColorSelected(color) }),
                contentAlignment = Alignment.Center
            ) {
                if (color == selected) {
                    Image(
                        painter = painterResource(R.drawable.ic_check),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(MaterialTheme.appColors.primaryColor)
                    )
                }
            }
        }
        // The add button sits last in the flow, in a 44 dp cell like the swatches, so it lines up
        // with them.
        Box(
            modifier = Modifier.size(44.dp),
            contentAlignment = Alignment.Center
        ) {
            IconButton(
                onClick = onSelectCustom,
                modifier = Modifier.size(34.dp)
            ) {
                Icon(imageVector = Icons.Default.Add, contentDescription = null)
            }
        }
    }
}

/**
 * The palette holds 19 opaque colors, and a new list is built on each call.
 */
fun getColorPalette(): List<Color> = listOf(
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
    Color(0xFFFFFFFF),
)
