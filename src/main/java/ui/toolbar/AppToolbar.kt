/*
 * Draws a fixed-height bar: a full-width box whose height comes from AppDimens.toolbarHeight (60dp
 * by default), filled with the given colour, with the optional title centred in the subtitle
 * style.
 */
package ui.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.texts.AppText
import ui.styles2.appDimens
import ui.styles2.appTypography

/** A plain top bar with a centred [title]; nothing is written when the title is null. */
@Composable
fun AppToolbar(
    title: String?,
    backgroundColor: Color,
    contentColor: Color,
) {
    // The height does not depend on the title, so the bar takes the same space with or without
    // one.
    Box(
        Modifier.fillMaxWidth().height(MaterialTheme.appDimens.toolbarHeight).background(backgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        // contentColor is applied only to the title; with a null title the box is an empty
        // coloured strip.
        title?.let { AppText(it, color = contentColor, style = MaterialTheme.appTypography.subtitle) }
    }
}
