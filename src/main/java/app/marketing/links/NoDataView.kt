/*
 * Draws a centred column holding an icon, a title and a description for when there is nothing to
 * list. The caller passes in all three, so the same layout serves any empty message.
 */
package app.marketing.links

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.texts.AppText
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.spacing

/** The empty state of the marketing links: an icon, a title and what it means. */
@Composable
internal fun NoDataView(
    @DrawableRes icon: Int,
    title: String,
    description: String,
) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // With no content description, screen readers skip the icon, and the title and description
        // carry its meaning.
        Image(painter = painterResource(icon), contentDescription = null)
        // The small gap after the icon is wider than the extra-small one between the two texts, so
        // the texts read as one group.
        Spacer(Modifier.height(MaterialTheme.spacing.small))
        // TextAlign.Center is needed as well as the column alignment, because the column centres
        // only the text's box, not its wrapped lines.
        AppText(title, color = MaterialTheme.appColors.textPrimary, style = MaterialTheme.appTypography.subtitle, textAlign = TextAlign.Center)
        Spacer(Modifier.height(MaterialTheme.spacing.extraSmall))
        AppText(description, color = MaterialTheme.appColors.textSecondary, style = MaterialTheme.appTypography.body, textAlign = TextAlign.Center)
    }
}
