/*
 * A rounded, single-line search input built from BasicTextField and the Material 3 outlined
 * decoration, plus a color factory and a preview. The field keeps no text state of its own: the
 * caller passes value in and gets each edit, including the clear tap, back through onValueChange.
 * One interactionSource is handed to BasicTextField, DecorationBox and ContainerBox so that they
 * all react to the same focus and press events. One TextFieldColors instance, by default from
 * SearchTextFieldColors, is used by both the decoration and the container.
 */
package app.ui.textfield

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evsara.admin.R
import app.ui.palette.ErrorColor
import app.texts.autoSizeText
import ui.styles2.appColors
import ui.styles2.appTypography

/**
 * Wraps the caller's text in a search icon on the left and a clear icon on the right. The label
 * goes into the DecorationBox placeholder slot rather than a floating label, so it shows as hint
 * text in the empty field. textStyle is read only by that placeholder, while BasicTextField gets
 * no textStyle argument here. contentPadding of zero places the text directly against the icons.
 * Both border thicknesses are 1.dp, but with the default colors only the error border has a
 * visible color.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchTextField(
    modifier: Modifier = Modifier,
    value: String,
    label: String,
    height: Dp = 38.dp,
    enabled: Boolean = true,
    isError: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Search,
    ),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    colors: TextFieldColors = SearchTextFieldColors(),
    iconColor: Color = MaterialTheme.appColors.secondaryText,
    textStyle: TextStyle = MaterialTheme.appTypography.body.copy(color = MaterialTheme.appColors.secondaryText),
    shape: Shape = RoundedCornerShape(60.dp),
    onValueChange: (String) -> Unit
) {
    // enabled and visualTransformation reach both BasicTextField and the decoration box, so a
    // disabled field takes no input and typed text is transformed as shown.
    // singleLine with maxLines = 1 keeps the text on one row inside the fixed
    // height.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.height(height),
        enabled = enabled,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            OutlinedTextFieldDefaults.DecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = true,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = isError,
                placeholder = {
                    autoSizeText(
                        text = label,
                        maxLines = 1,
                        style = textStyle,
                    )
                },
                leadingIcon = {
                    Icon(
                        painter = painterResource(R.drawable.ic_search),
                        contentDescription = null,
                        tint = iconColor,
                    )
                },
                trailingIcon = {
                    // Clear button, shown only while there is text to clear
                    if (value.isNotBlank()) {
                        // The click lambda is remembered with onValueChange as its key, so
                        // recomposition reuses the same instance until the callback changes. A tap
                        // sends "" through onValueChange, and the icon disappears only after the
                        // caller passes an empty value back. Because the check uses isNotBlank, a
                        // value of "aa" shows the icon, but "   " does not, even though that field
                        // still holds characters.
                        Image(
                            painter = painterResource(R.drawable.ic_clear),
                            contentDescription = null,
                            modifier = Modifier.clickable(onClick = remember(onValueChange) { { onValueChange("") } }),
                            colorFilter = ColorFilter.tint(iconColor),
                        )
                    }
                },
                colors = colors,
                contentPadding = PaddingValues(0.dp),
                container = {
                    OutlinedTextFieldDefaults.ContainerBox(
                        enabled = enabled,
                        isError = isError,
                        interactionSource = interactionSource,
                        colors = colors,
                        shape = shape,
                        focusedBorderThickness = 1.dp,
                        unfocusedBorderThickness = 1.dp,
                    )
                },
            )
        },
    )
}

/**
 * Returns OutlinedTextFieldDefaults.colors with these overrides; any color not listed keeps the
 * library default. The container uses fieldBackground for the focused, unfocused and error states,
 * so focus never changes the fill. The focused and unfocused borders are transparent, so a border
 * appears only when isError is true, drawn in ErrorColor.
 */
@Composable
fun SearchTextFieldColors(
    focusedContainerColor: Color = MaterialTheme.appColors.fieldBackground,
    unfocusedContainerColor: Color = MaterialTheme.appColors.fieldBackground,
    errorContainerColor: Color = MaterialTheme.appColors.fieldBackground,
    focusedTextColor: Color = MaterialTheme.appColors.primaryText,
    unfocusedTextColor: Color = MaterialTheme.appColors.primaryText,
    unfocusedBorderColor: Color = Color.Transparent,
    focusedBorderColor: Color = Color.Transparent,
    errorBorderColor: Color = ErrorColor,
): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = focusedTextColor,
    unfocusedTextColor = unfocusedTextColor,
    focusedContainerColor = focusedContainerColor,
    unfocusedContainerColor = unfocusedContainerColor,
    errorContainerColor = errorContainerColor,
    focusedBorderColor = focusedBorderColor,
    unfocusedBorderColor = unfocusedBorderColor,
    errorBorderColor = errorBorderColor,
)

/**
 * The preview value "aa" is non-blank, so the clear icon is drawn and the placeholder label is
 * hidden. The no-op onValueChange means tapping the clear icon leaves the text unchanged.
 */
@Preview
@Composable
private fun SearchTextFieldPreview() {
    SearchTextField(
        value = "aa",
        label = "Search by name or username...",
        onValueChange = {},
    )
}
