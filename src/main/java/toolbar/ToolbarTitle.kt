/*
 * Shows a single-text title bar: a full-width, toolbar-high Box filled with the given colour, with
 * the text placed at its start edge.
 */
package toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.fullscreen.ToolbarTitleLayout
import ui.styles2.appDimens
import ui.styles2.spacing

/** A screen's title bar: [title] at the start of a toolbar-high bar on [backgroundColor]. */
@Composable
fun ToolbarTitle(title: String, backgroundColor: Color) {
    // Background comes before padding, so the colour spans the whole width, padded gutters
    // included. CenterStart centres the title vertically.
    Box(
        modifier = Modifier.fillMaxWidth().height(MaterialTheme.appDimens.toolbarHeight).background(backgroundColor)
            .padding(horizontal = MaterialTheme.spacing.medium),
        contentAlignment = Alignment.CenterStart,
    ) {
        ToolbarTitleLayout(text = title)
    }
}
