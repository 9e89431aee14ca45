/*
 * Defines one prebuilt composable for a lazy-list item that shows a centered header string between
 * two vertical spacers. Being a val inside an object, the lambda is created once and the same
 * instance is handed to every caller.
 */
package app.yards.earn

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import localization.ResourceIds
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.appDimens as dimensions
import ui.styles2.spacing

internal object EarnYardsSingletons {

    /**
     * The column has no size modifier, so its width comes from the text and padding; the text is
     * centered within that width.
     */
    val itemContent: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A large gap above the header and a medium one below (next spacer) make the spacing
            // asymmetric.
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
            Text(
                text = stringResource(ResourceIds.StringIds.earnYardsHeader),
                modifier = Modifier.padding(horizontal = MaterialTheme.dimensions.contentPadding),
                style = MaterialTheme.appTypography.body,
                color = MaterialTheme.appColors.textPrimary,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        }
    }
}
