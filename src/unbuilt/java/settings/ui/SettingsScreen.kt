/*
 * Builds a settings screen that holds one tappable entry row inside a scrolling screen with a
 * toolbar. SettingsScreen reads the current value from the view state and passes it down as the
 * row's subtitle. It forwards the row's click straight to the caller's callback and changes no
 * state itself. EntryLayout draws the row: a title on the left, then the subtitle and a tinted
 * icon pushed to the right edge.
 */
package settings.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.settings.SettingsViewState
import app.texts.autoSizeText
import app.fullscreen.ScrollableToolbarScreen
import app.transition.noRippleClickable
import resources.ResourceIds.BankIconSet
import resources.ResourceIds.DimenIds
import ui.styles2.appColors
import ui.styles2.appShapes
import ui.styles2.appTypography
import ui.styles2.spacing

/**
 * Renders the screen for the design-time preview only, using a state built from null and a click
 * handler that does nothing.
 */
@Preview
@Composable
private fun SettingsPreview() {
    SettingsScreen(
        viewState = SettingsViewState(null),
        onIxviVioClick = {}
    )
}

@Composable
fun SettingsScreen(
    viewState: SettingsViewState,
    onIxviVioClick: () -> Unit
) {
    ScrollableToolbarScreen(
        toolbarText = stringResource(DimenIds.settingsTitle)
    ) {
        // The top padding adds the inset from the toolbar screen's padding values so the content
        // starts below the toolbar; no bottom padding is applied.
        Column(
            modifier = Modifier.fillMaxSize()
                .padding(
                    start = MaterialTheme.spacing.valueLarge,
                    top = it.calculateTopPadding() + MaterialTheme.spacing.valueLarge,
                    end = MaterialTheme.spacing.valueLarge
                )
        ) {
            EntryLayout(
                title = stringResource(DimenIds.ixviVioTitle),
                // Falls back to the default text when the view state has no value
                subtitle = viewState.time ?: stringResource(DimenIds.ixviVioUnset),
                onClick = onIxviVioClick
            )
        }
    }
}

@Composable
private fun EntryLayout(
    title: String,
    subtitle: String,
    onClick: () -> Unit
) {
    // The background is applied before the padding, so the rounded fill spans the full width and
    // the fixed 50dp height, while the text and icon sit inset from its edges.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(
                MaterialTheme.appColors.entryBackground,
                RoundedCornerShape(MaterialTheme.appShapes.entryCornerRadius)
            )
            .padding(horizontal = MaterialTheme.spacing.valueLarge, vertical = 0.dp)
            .noRippleClickable(onClick = onClick)
    ) {
        autoSizeText(
            text = title,
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.appTypography.entryText
        )
        // This weighted spacer takes all leftover width, so the subtitle and icon always sit at
        // the row's end whatever the title length.
        Spacer(Modifier.weight(1.0f))

        // Keeps at least this gap between title and subtitle even when the weighted spacer shrinks
        // to zero.
        Spacer(Modifier.width(MaterialTheme.spacing.valueMedium))
        autoSizeText(
            text = subtitle,
            color = MaterialTheme.appColors.textSecondary,
            style = MaterialTheme.appTypography.entryText
        )

        Spacer(Modifier.width(MaterialTheme.spacing.valueMedium))
        // With a null content description, accessibility services skip the icon; the tint recolors
        // it to the theme's icon color.
        Image(
            painter = painterResource(BankIconSet.entryIcon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(MaterialTheme.appColors.iconTint)
        )
    }
}
