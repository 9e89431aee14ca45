/*
 * Builds underlined text fields from BasicTextField and TextFieldDefaults.DecorationBox, each with
 * a transparent background, a 1 dp indicator line, a label, a clear button that can sit beside a
 * trailing icon, and an error message below when one is given. The String overloads wrap the text
 * in TextFieldContent.Value and pass every argument on explicitly. Their default padding zeroes
 * only the start, while the TextFieldContent overloads zero both sides. The full
 * UnderlinedTextField branches on the kind of content. UnderlinedSelectionTextField repeats the
 * layout for callers that own both text and cursor. A non-null supportingText turns on the error
 * state.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui.textfield

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evsara.admin.R
import app.texts.autoSizeText
import app.ui.alpha.withDisabledAlpha
import app.ui.alpha.withFocusedAlpha
import app.ui.alpha.withUnfocusedAlpha
import app.ui.palette.ErrorColor
import app.feed.injection.SpacedContent
import ui.styles2.appColors
import ui.styles2.spacing
import ui.styles2.appTypography
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

/**
 * 文字列を扱う下線TextField。
 *
 * [TextFieldContent.Value] に包んで、色指定なしの [UnderlinedTextField] に渡します。
 */
@Composable
fun UnderlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    containerModifier: Modifier = Modifier,
    labelText: String,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = MaterialTheme.appTypography.input,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    supportingText: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    singleLine: Boolean = true,
    maxLines: Int = 1,
    clearable: Boolean = true,
    contentPadding: PaddingValues = TextFieldDefaults.contentPaddingWithLabel(
        start = 0.dp
    ),
    clearIconPadding: PaddingValues = PaddingValues(top = 16.dp)
) = UnderlinedTextField(
    value = TextFieldContent.Value(
        value
    ),
    onValueChange = onValueChange,
    modifier = modifier,
    containerModifier = containerModifier,
    labelText = labelText,
    enabled = enabled,
    readOnly = readOnly,
    textStyle = textStyle,
    leadingIcon = leadingIcon,
    trailingIcon = trailingIcon,
    supportingText = supportingText,
    visualTransformation = visualTransformation,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    interactionSource = interactionSource,
    singleLine = singleLine,
    maxLines = maxLines,
    clearable = clearable,
    contentPadding = contentPadding,
    clearIconPadding = clearIconPadding
)

/**
 * 文字列を扱う下線TextField（色指定あり）。
 *
 * [TextFieldContent.Value] に包んで、指定された [colors] で表示します。
 */
@Composable
fun UnderlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    containerModifier: Modifier = Modifier,
    labelText: String,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = MaterialTheme.appTypography.input,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    supportingText: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    singleLine: Boolean = true,
    maxLines: Int = 1,
    clearable: Boolean = true,
    contentPadding: PaddingValues = TextFieldDefaults.contentPaddingWithLabel(
        start = 0.dp
    ),
    colors: TextFieldColors = underlinedTextFieldColors(),
    clearIconPadding: PaddingValues = PaddingValues(top = 16.dp)
) = UnderlinedTextField(
    value = TextFieldContent.Value(
        value
    ),
    onValueChange = onValueChange,
    modifier = modifier,
    containerModifier = containerModifier,
    labelText = labelText,
    enabled = enabled,
    readOnly = readOnly,
    textStyle = textStyle,
    leadingIcon = leadingIcon,
    trailingIcon = trailingIcon,
    supportingText = supportingText,
    visualTransformation = visualTransformation,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    interactionSource = interactionSource,
    singleLine = singleLine,
    maxLines = maxLines,
    clearable = clearable,
    contentPadding = contentPadding,
    colors = colors,
    clearIconPadding = clearIconPadding
)

/**
 * [TextFieldValue] を扱う下線TextField。
 *
 * [underlinedTextFieldColors] の色で表示します。
 */
@Composable
fun UnderlinedTextField(
    value: TextFieldContent,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    containerModifier: Modifier = Modifier,
    labelText: String,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = MaterialTheme.appTypography.input,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    supportingText: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    singleLine: Boolean = true,
    maxLines: Int = 1,
    clearable: Boolean = true,
    contentPadding: PaddingValues = TextFieldDefaults.contentPaddingWithLabel(
        start = 0.dp,
        end = 0.dp
    ),
    clearIconPadding: PaddingValues = PaddingValues(top = 16.dp)
) = UnderlinedTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    containerModifier = containerModifier,
    labelText = labelText,
    enabled = enabled,
    readOnly = readOnly,
    textStyle = textStyle,
    leadingIcon = leadingIcon,
    trailingIcon = trailingIcon,
    supportingText = supportingText,
    visualTransformation = visualTransformation,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    interactionSource = interactionSource,
    singleLine = singleLine,
    maxLines = maxLines,
    clearable = clearable,
    contentPadding = contentPadding,
    colors = underlinedTextFieldColors(),
    clearIconPadding = clearIconPadding
)

/**
 * 下線TextFieldの本体。
 *
 * [TextFieldContent.TextFieldValue] と [TextFieldContent.Value] の両方を扱えます。
 * [supportingText] が指定された場合はエラー状態として表示し、その下にテキストを表示します。
 */
@Composable
fun UnderlinedTextField(
    value: TextFieldContent,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    containerModifier: Modifier = Modifier,
    labelText: String,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = MaterialTheme.appTypography.input,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    supportingText: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    singleLine: Boolean = true,
    maxLines: Int = 1,
    clearable: Boolean = true,
    contentPadding: PaddingValues = TextFieldDefaults.contentPaddingWithLabel(
        start = 0.dp,
        end = 0.dp
    ),
    colors: TextFieldColors = underlinedTextFieldColors(),
    clearIconPadding: PaddingValues = PaddingValues(top = 16.dp),
    placeholder: String? = null
) {
    // スタイルに色がなければ、状態に応じた文字色を使う
    val resolvedTextColor = textStyle.color.takeOrElse {
        // textColor is used only when the style's color is Unspecified, so a color the caller put
        // in the style wins in every state, including disabled and read-only. takeOrElse is
        // inline, which is what lets this composable call run inside its lambda.
        textColor(
            enabled = enabled,
            readOnly = readOnly
        )
    }

    // Merging puts the resolved color into a copy of the style. resolvedTextColor already equals
    // any color the style had, so the result differs only when that color was Unspecified. This
    // style, not the colors argument, paints the typed text.
    val mergedTextStyle = textStyle.merge(
        TextStyle(color = resolvedTextColor)
    )
    // Error state depends only on whether supportingText is non-null, whatever it says. It drives
    // the indicator line, the cursor color, the DecorationBox error styling and the message drawn
    // under the field.
    val isError = supportingText != null

    // The label is built once and shared by both content branches. It always uses secondaryText,
    // the caption style and a single line, whatever state the field is in.
    val label = @Composable {
        autoSizeText(
            text = labelText,
            color = MaterialTheme.appColors.secondaryText,
            maxLines = 1,
            style = MaterialTheme.appTypography.caption
        )
    }

    // クリアボタンと末尾アイコンを並べる
    val decorationTrailingIcon: (@Composable () -> Unit)? =
        if (clearable && value.value.isNotBlank() || trailingIcon != null) {
            // The slot is created when clearing is allowed and the text has a non-blank character,
            // or when a trailing icon was given, because && binds tighter than ||. Example:
            // clearable, text "  " and no icon gives null, so whitespace-only text shows no clear
            // button.
            @Composable {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The clear image also needs !readOnly. A read-only field with non-blank text
                    // and no trailing icon therefore still gets the slot, which then holds an
                    // empty Row.
                    if (clearable && value.value.isNotBlank() && !readOnly) {
                        // Clicking only reports an empty string. The field shows empty text once
                        // the caller passes "" back as value. remember keyed on onValueChange
                        // keeps one click lambda until the callback instance changes.
                        Image(
                            painter = painterResource(R.drawable.ic_clear),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(clearIconPadding)
                                .clickable(
                                    onClick = remember(onValueChange) {
                                        { onValueChange("") }
                                    }
                                ),
                            colorFilter = ColorFilter.tint(MaterialTheme.appColors.secondaryText)
                        )
                    }
                    if (trailingIcon != null) {
                        // The small spacer goes before the trailing icon even when no clear image
                        // comes first, so the icon is always set in by that gap.
                        Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
                        trailingIcon()
                    }
                }
            }
        } else {
            // With null, DecorationBox gets no trailing slot at all rather than an empty one.
            null
        }

    // containerModifier styles the column that stacks the field and its message. modifier goes to
    // the BasicTextField and comes first in its chain, so padding the caller adds lands outside
    // the background and underline.
    Column(
        modifier = containerModifier
    ) {
        // Only these two content kinds are handled. Each builds its own BasicTextField with the
        // same modifiers and decoration, and they differ in how the value and its changes are
        // carried.
        when (value) {
            is TextFieldContent.TextFieldValue -> {
                // The cursor and selection the user last left stay while the text is the one
                // they were left in; other text from the caller puts the cursor at
                // cursorPosition. Changes report text only.
                var edited by remember { mutableStateOf(androidx.compose.ui.text.input.TextFieldValue()) }
                // Example: the user types "ab" and selects both letters, and the caller echoes
                // "ab". edited matches, so the selection and any IME composition stay. If the
                // caller instead returns "AB", the text differs, and a fresh value with a
                // collapsed cursor at value.selection is used. The stored value starts empty, so
                // an empty starting text uses it with the cursor at 0.
                BasicTextField(
                    value = edited.takeIf { it.text == value.value } ?: androidx.compose.ui.text.input.TextFieldValue(
                        text = value.value,
                        selection = TextRange(value.selection, value.selection)
                    ),
                    modifier = with(TextFieldDefaults) {
                        // with(TextFieldDefaults) brings its indicatorLine extension into scope.
                        // The underline is 1 dp both focused and unfocused. Its color comes from
                        // colors, chosen by enabled, error and the focus state read from
                        // interactionSource.
                        modifier
                            .fillMaxWidth()
                            .background(color = containerColor(), shape = RectangleShape)
                            .indicatorLine(
                                enabled = enabled,
                                isError = isError,
                                interactionSource = interactionSource,
                                colors = colors,
                                focusedIndicatorLineThickness = 1.dp,
                                unfocusedIndicatorLineThickness = 1.dp
                            )
                            .defaultMinSize(minWidth = MinWidth, minHeight = MinHeight)
                    },
                    enabled = enabled,
                    readOnly = readOnly,
                    textStyle = mergedTextStyle,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    singleLine = singleLine,
                    maxLines = maxLines,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource,
                    cursorBrush = SolidColor(cursorColor(isError = isError)),
                    onValueChange = remember(onValueChange) {
                        { newValue: androidx.compose.ui.text.input.TextFieldValue ->
                            edited = newValue
                            // edited is written before the callback. When the caller echoes this
                            // text, the next composition finds a match and keeps this exact
                            // selection. Only the text goes out, so the caller never learns the
                            // cursor position.
                            onValueChange(newValue.text)
                        }
                    },
                    decorationBox = { innerTextField ->
                        TextFieldDefaults.DecorationBox(
                            value = value.value,
                            innerTextField = innerTextField,
                            enabled = enabled,
                            singleLine = true,
                            visualTransformation = visualTransformation,
                            interactionSource = interactionSource,
                            isError = isError,
                            label = label,
                            placeholder = placeholder?.let { text -> @Composable { Text(text = text, color = MaterialTheme.appColors.secondaryText) } },
                            leadingIcon = leadingIcon,
                            trailingIcon = decorationTrailingIcon,
                            colors = colors,
                            contentPadding = contentPadding
                        )
                    }
                )
            }

            is TextFieldContent.Value -> {
                // This uses BasicTextField's String overload, which keeps cursor and selection
                // itself. onValueChange is passed straight through, so each edit reports only the
                // new text.
                BasicTextField(
                    value = value.value,
                    modifier = with(TextFieldDefaults) {
                        // This is the same chain as in the other branch, so a change to one should
                        // be made to both to keep the two content kinds looking alike.
                        modifier
                            .fillMaxWidth()
                            .background(color = containerColor(), shape = RectangleShape)
                            .indicatorLine(
                                enabled = enabled,
                                isError = isError,
                                interactionSource = interactionSource,
                                colors = colors,
                                focusedIndicatorLineThickness = 1.dp,
                                unfocusedIndicatorLineThickness = 1.dp
                            )
                            .defaultMinSize(minWidth = MinWidth, minHeight = MinHeight)
                    },
                    enabled = enabled,
                    readOnly = readOnly,
                    textStyle = mergedTextStyle,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    singleLine = singleLine,
                    maxLines = maxLines,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource,
                    cursorBrush = SolidColor(cursorColor(isError = isError)),
                    onValueChange = onValueChange,
                    decorationBox = { innerTextField ->
                        TextFieldDefaults.DecorationBox(
                            value = value.value,
                            innerTextField = innerTextField,
                            enabled = enabled,
                            singleLine = true,
                            visualTransformation = visualTransformation,
                            interactionSource = interactionSource,
                            isError = isError,
                            label = label,
                            placeholder = placeholder?.let { text -> @Composable { Text(text = text, color = MaterialTheme.appColors.secondaryText) } },
                            leadingIcon = leadingIcon,
                            trailingIcon = decorationTrailingIcon,
                            colors = colors,
                            contentPadding = contentPadding
                        )
                    }
                )
            }
        }

        // The message is emitted only for a non-null supportingText, so without an error the
        // column adds nothing below the field.
        supportingText?.let { text ->
            SpacedContent(4, Modifier)
            // Both sides take the start padding of contentPadding, computed for left-to-right,
            // which lines the message up with the input text. Example: a start of 16 dp gives 16
            // dp on each side, and the default start of 0 dp leaves it flush. The 11 sp size
            // overrides the caption style's size.
            Text(
                text = text,
                modifier = Modifier.padding(
                    start = contentPadding.calculateStartPadding(LayoutDirection.Ltr),
                    end = contentPadding.calculateStartPadding(LayoutDirection.Ltr)
                ),
                color = ErrorColor,
                fontSize = 11.sp,
                style = MaterialTheme.appTypography.caption
            )
        }
    }
}

/**
 * カーソル位置を保持する下線TextField。
 *
 * 入力のたびにテキストとカーソル位置を [TextFieldContent.TextFieldValue] で通知します。
 */
@Composable
fun UnderlinedSelectionTextField(
    value: TextFieldContent.TextFieldValue,
    onValueChange: (TextFieldContent.TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    containerModifier: Modifier = Modifier,
    labelText: String,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = MaterialTheme.appTypography.input,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    supportingText: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    singleLine: Boolean = true,
    maxLines: Int = 1,
    clearable: Boolean = true,
    contentPadding: PaddingValues = TextFieldDefaults.contentPaddingWithLabel(
        start = 0.dp,
        end = 0.dp
    ),
    colors: TextFieldColors = underlinedTextFieldColors(),
    clearIconPadding: PaddingValues = PaddingValues(top = 16.dp)
) {
    // スタイルに色がなければ、状態に応じた文字色を使う
    val resolvedTextColor = textStyle.color.takeOrElse {
        // As in UnderlinedTextField, a color the caller put in the style wins, and textColor
        // applies only when that color is Unspecified.
        textColor(
            enabled = enabled,
            readOnly = readOnly
        )
    }

    val mergedTextStyle = textStyle.merge(
        TextStyle(color = resolvedTextColor)
    )
    // Here too, any non-null supportingText turns on the error underline, the error cursor color
    // and the message.
    val isError = supportingText != null

    // This is the same label as in UnderlinedTextField: secondaryText, caption style and one line.
    val label = @Composable {
        autoSizeText(
            text = labelText,
            color = MaterialTheme.appColors.secondaryText,
            maxLines = 1,
            style = MaterialTheme.appTypography.caption
        )
    }

    // クリアボタンと末尾アイコンを並べる
    val decorationTrailingIcon: (@Composable () -> Unit)? =
        if (clearable && value.value.isNotBlank() || trailingIcon != null) {
            // The slot rules match UnderlinedTextField. The slot is created for clearable
            // non-blank text or for a given trailing icon, and the clear image also needs
            // !readOnly.
            @Composable {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (clearable && value.value.isNotBlank() && !readOnly) {
                        // Clearing reports empty text with the cursor at 0, so the caller gets
                        // both parts of the cleared state in one call.
                        Image(
                            painter = painterResource(R.drawable.ic_clear),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(clearIconPadding)
                                .clickable(
                                    onClick = remember(onValueChange) {
                                        { onValueChange(TextFieldContent.TextFieldValue("", 0)) }
                                    }
                                ),
                            colorFilter = ColorFilter.tint(MaterialTheme.appColors.secondaryText)
                        )
                    }
                    if (trailingIcon != null) {
                        // The spacer goes before the trailing icon even when there is no clear
                        // image in front of it.
                        Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
                        trailingIcon()
                    }
                }
            }
        } else {
            null
        }

    // Unlike UnderlinedTextField, there is no branch on the kind of content here, and the
    // placeholder is always null.
    Column(
        modifier = containerModifier
    ) {
        // The value is rebuilt from the caller's text and cursor on every composition, so the
        // caller owns the cursor. Edits report only selection.start. A range the user drags, say 2
        // to 5, comes back as a cursor at 2 once the caller passes it back.
        BasicTextField(
            value = androidx.compose.ui.text.input.TextFieldValue(
                text = value.value,
                selection = TextRange(value.selection, value.selection)
            ),
            modifier = with(TextFieldDefaults) {
                // This is the same chain as in UnderlinedTextField: the caller's modifier, then
                // full width, transparent background, 1 dp underline and minimum size.
                modifier
                    .fillMaxWidth()
                    .background(color = containerColor(), shape = RectangleShape)
                    .indicatorLine(
                        enabled = enabled,
                        isError = isError,
                        interactionSource = interactionSource,
                        colors = colors,
                        focusedIndicatorLineThickness = 1.dp,
                        unfocusedIndicatorLineThickness = 1.dp
                    )
                    .defaultMinSize(minWidth = MinWidth, minHeight = MinHeight)
            },
            enabled = enabled,
            readOnly = readOnly,
            textStyle = mergedTextStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(cursorColor(isError = isError)),
            onValueChange = remember(onValueChange) {
                { newValue: androidx.compose.ui.text.input.TextFieldValue ->
                    onValueChange(
                        TextFieldContent.TextFieldValue(newValue.text, newValue.selection.start)
                    )
                }
            },
            decorationBox = { innerTextField ->
                TextFieldDefaults.DecorationBox(
                    value = value.value,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = true,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource,
                    isError = isError,
                    label = label,
                    placeholder = null,
                    leadingIcon = leadingIcon,
                    trailingIcon = decorationTrailingIcon,
                    colors = colors,
                    contentPadding = contentPadding
                )
            }
        )

        // The message follows a 4 dp spacer. Unlike in UnderlinedTextField, it gets no horizontal
        // padding, so it starts at the column's edge.
        supportingText?.let { text ->
            Spacer(modifier = Modifier.height(4.dp))
            // The message is drawn in ErrorColor at 11 sp, and that size overrides the caption
            // style's own.
            Text(
                text = text,
                color = ErrorColor,
                fontSize = 11.sp,
                style = MaterialTheme.appTypography.caption
            )
        }
    }
}

//region Preview
/**
 * 未入力状態のプレビュー。
 */
@Preview
@Composable
private fun UnderlinedTextFieldNormalPreview() {
    // The text is empty and no trailing icon is given, so decorationTrailingIcon is null and
    // neither a clear button nor a trailing slot appears.
    UnderlinedTextField(
        value = "",
        onValueChange = {},
        labelText = "Email Address"
    )
}

/**
 * テキストが入力済みのプレビュー。
 */
@Preview
@Composable
private fun UnderlinedTextFieldFilledPreview() {
    // Non-blank text with the default clearable = true puts the clear image in the trailing slot.
    UnderlinedTextField(
        value = "name@mail.example",
        onValueChange = {},
        labelText = "Email Address"
    )
}

/**
 * 無効な状態のプレビュー。
 */
@Preview
@Composable
private fun UnderlinedTextFieldDisabledPreview() {
    // enabled = false with no color in the style makes textColor pick the disabled color. The
    // clear image still appears, because its condition checks only clearable, the text and
    // readOnly.
    UnderlinedTextField(
        value = "name@mail.example",
        onValueChange = {},
        labelText = "Email Address",
        enabled = false
    )
}

/**
 * エラー状態のプレビュー。
 */
@Preview
@Composable
private fun UnderlinedTextFieldErrorPreview() {
    // A non-null supportingText makes isError true, which gives an ErrorColor underline and
    // cursor. The message is shown below with both insets taken from the start padding, which is 0
    // dp here.
    UnderlinedTextField(
        value = "name@mail.example",
        onValueChange = {},
        labelText = "Email Address",
        supportingText = "Invalid email address"
    )
}
//endregion

/**
 * TextFieldの背景色（透明）を返します。
 */
@Composable
private fun containerColor(): Color {
    // This is the background of every BasicTextField in this file, so only the underline marks
    // where the field is.
    return Color.Transparent
}

/**
 * 下線付きTextField用の色を作成します。背景はすべて透明です。
 *
 * @param focusedIndicatorColor フォーカス時の下線の色
 * @param unfocusedIndicatorColor 非フォーカス時の下線の色
 * @param disabledTextColor 無効状態の文字色
 * @param disabledIndicatorColor 無効状態の下線の色
 * @param disabledLeadingIconColor 無効状態の先頭アイコンの色
 */
@Composable
fun underlinedTextFieldColors(
    focusedIndicatorColor: Color = withFocusedAlpha(MaterialTheme.appColors.secondaryText, 1.0f),
    unfocusedIndicatorColor: Color = withUnfocusedAlpha(MaterialTheme.appColors.secondaryText, 1.0f),
    disabledTextColor: Color = withDisabledAlpha(MaterialTheme.appColors.secondaryText),
    disabledIndicatorColor: Color = unfocusedIndicatorColor,
    disabledLeadingIconColor: Color = unfocusedIndicatorColor
): TextFieldColors {
    // All four container colors are transparent, matching the background modifier. The text colors
    // set here do not paint the typed text, because these colors reach only indicatorLine and
    // DecorationBox, and mergedTextStyle paints the text. The error icons stay secondaryText while
    // the error underline turns ErrorColor. The disabled indicator and disabled leading icon
    // colors default to the unfocused indicator color.
    return TextFieldDefaults.colors(
        focusedTextColor = MaterialTheme.appColors.primaryText,
        unfocusedTextColor = MaterialTheme.appColors.primaryText,
        disabledTextColor = disabledTextColor,
        focusedContainerColor = containerColorTransparent(),
        unfocusedContainerColor = Color.Transparent,
        errorContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        focusedIndicatorColor = focusedIndicatorColor,
        unfocusedIndicatorColor = unfocusedIndicatorColor,
        disabledIndicatorColor = disabledIndicatorColor,
        errorIndicatorColor = ErrorColor,
        disabledLeadingIconColor = disabledLeadingIconColor,
        errorLeadingIconColor = MaterialTheme.appColors.secondaryText,
        errorTrailingIconColor = MaterialTheme.appColors.secondaryText
    )
}

/**
 * This non-composable helper supplies focusedContainerColor. It returns the same transparent color
 * as the other container entries.
 */
private fun containerColorTransparent(): Color = Color.Transparent

/**
 * エラー時は [errorColor]、それ以外は [color] をカーソル色として返します。
 */
@Composable
private fun cursorColor(
    isError: Boolean,
    color: Color = MaterialTheme.appColors.secondaryText,
    errorColor: Color = ErrorColor
): Color {
    // The error color takes priority: isError true gives ErrorColor, and otherwise the cursor is
    // secondaryText, not the primaryText used for the typed text.
    return if (isError) errorColor else color
}

/**
 * 有効かつ編集可能な場合は [color]、それ以外は [disabledColor] を文字色として返します。
 */
@Composable
private fun textColor(
    enabled: Boolean,
    readOnly: Boolean,
    color: Color = MaterialTheme.appColors.primaryText,
    disabledColor: Color = withDisabledAlpha(MaterialTheme.appColors.secondaryText)
): Color {
    // Disabled and read-only both give disabledColor. Example: enabled = true and readOnly = true
    // gives secondaryText at disabled alpha, the same look as a disabled field. Only a field that
    // is enabled and editable gets primaryText.
    return if (!enabled || readOnly) disabledColor else color
}
