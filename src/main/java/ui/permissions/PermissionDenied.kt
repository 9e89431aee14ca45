/*
 * Renders the denied-permission message as a centred column: title, a small gap, the description,
 * a medium gap, then an outlined button whose tap goes straight to onPermissionSettingsClick.
 */
package ui.permissions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.texts.AppText
import common.ui.buttons.OutlinedButton
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.spacing

/**
 * Says why a permission is needed after it was denied, with a button to the app's settings;
 * [showIcon] is accepted for the callers and draws nothing here.
 */
@Composable
fun PermissionDenied(
    title: String,
    description: String,
    buttonText: String,
    showIcon: Boolean,
    paddingValues: PaddingValues,
    onPermissionSettingsClick: () -> Unit,
) {
    // Only the caller's paddingValues inset the column; it sets no width, so centring applies
    // within the width of its widest child.
    Column(Modifier.padding(paddingValues), horizontalAlignment = Alignment.CenterHorizontally) {
        // TextAlign.Center centres each wrapped line of the title, which the column's alignment
        // alone would not do.
        AppText(title, color = MaterialTheme.appColors.textPrimary, style = MaterialTheme.appTypography.subtitle, textAlign = TextAlign.Center)
        // Spacing.small, 8dp by default, separates the title from the description.
        Spacer(Modifier.height(MaterialTheme.spacing.small))
        AppText(description, color = MaterialTheme.appColors.textPrimary, style = MaterialTheme.appTypography.body, textAlign = TextAlign.Center)
        // The larger Spacing.medium gap, 16dp by default, sets the button apart from the text
        // above.
        Spacer(Modifier.height(MaterialTheme.spacing.medium))
        // The button shows the caller's buttonText; the layout adds no text of its own.
        OutlinedButton(onClick = onPermissionSettingsClick, text = buttonText)
    }
}
