/*
 * Composable password input built on UnderlinedTextField that masks text unless isPasswordVisible
 * is true. It holds no state: the caller owns both value and the visibility flag, gets edits
 * through onChange and toggles through onVisibilityChange, and must pass the new values back for
 * the screen to update. It asks for the password keyboard type and passes clearable as false.
 */
package app.ui.textfield

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

@Composable
fun PasswordTextField(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    onChange: (String) -> Unit,
    isPasswordVisible: Boolean,
    onVisibilityChange: (Boolean) -> Unit,
    placeholder: String? = null,
    errorMessage: String? = null,
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    // fillMaxWidth is appended after the caller's modifier chain, so any modifier passed in is
    // kept and extended.
    val autofixableModifier = modifier.fillMaxWidth()

    UnderlinedTextField(
        labelText = label,
        value = value,
        onValueChange = { onChange(it) },
        modifier = autofixableModifier,
        supportingText = errorMessage,
        visualTransformation = if (isPasswordVisible) {
            // Visible mode shows the raw characters unchanged.
            VisualTransformation.None
        } else {
            // Hidden mode masks characters on screen only; onChange still receives the plain text.
            PasswordVisualTransformation()
        },
        trailingIcon = {
            IconButton(
                onClick = { onVisibilityChange(!isPasswordVisible) }
            ) {
                // The icon shows what a tap does: VisibilityOff while text is shown, Visibility
                // while masked; a tap sends the negated flag, so true becomes false.
                Icon(
                    imageVector = if (isPasswordVisible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                    contentDescription = null
                )
            }
        },
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Password,
            imeAction = imeAction
        ),
        keyboardActions = keyboardActions,
        clearable = false
    )
}
