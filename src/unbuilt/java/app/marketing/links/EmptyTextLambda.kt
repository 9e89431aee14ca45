/*
 * Shows the marketing-links empty-state string in a full-width, 120 dp tall box, using the theme's
 * primary color and body text style. MarketingLinksSingletons.lambda1 wraps it.
 */
package app.marketing.links

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.text.style.TextAlign
import com.evsara.admin.R
import ui.styles2.appColors
import ui.styles2.appTypography

internal object EmptyTextLambda {

    @Composable
    fun Content() {
        // The fixed height keeps the empty state from shrinking to the text's own height, and
        // Alignment.Center centers the text both ways.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp),
            contentAlignment = Alignment.Center
        ) {
            // TextAlign.Center centers each wrapped line within the text, which the Box alignment
            // alone does not do.
            Text(
                text = stringResource(R.string.MarketingLinks_Empty),
                color = MaterialTheme.appColors.primaryColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.body
            )
        }
    }
}
