/*
 * Builds a fixed-height Home card from a MenuItem's content: a rounded surface column pushes the
 * icon row to the top and the title to the bottom, and a tap hands the same MenuItem back to the
 * caller.
 */
package ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.navigation.MenuItem
import app.texts.autoSizeText
import app.transition.appClickable
import ui.styles2.appColors
import ui.styles2.appShapes
import ui.styles2.appTypography
import ui.styles2.spacing

/** One Home menu card: its icon, the unread badge when there is one, and its title; a tap opens the item's job. */
@Composable
fun MenuItemCard(menuItem: MenuItem, onClick: (MenuItem) -> Unit) {
    // Modifier order matters: background and the click area come before padding, so the rounded
    // fill and the tap target cover the whole 108dp card while padding only insets the contents.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(108.dp)
            .background(MaterialTheme.appColors.surface, RoundedCornerShape(MaterialTheme.appShapes.cornerRadius))
            .appClickable(onClick = { onClick(menuItem) })
            .padding(MaterialTheme.spacing.small),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // Icon at the start and badge at the end of the same line.
        Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
            // With a null contentDescription the icon is treated as decoration by accessibility
            // services.
            Image(painter = painterResource(menuItem.content.iconRes), contentDescription = null)
            // A null badge adds nothing and leaves the icon alone in the row; a badge text is
            // drawn in the primary colour.
            menuItem.content.badge?.let { autoSizeText(text = it, style = MaterialTheme.appTypography.body, color = MaterialTheme.appColors.primary) }
        }
        // The column's SpaceBetween places the title at the bottom edge, below whatever space the
        // icon row leaves.
        autoSizeText(text = menuItem.content.title, style = MaterialTheme.appTypography.body, color = MaterialTheme.appColors.onSurface)
    }
}
