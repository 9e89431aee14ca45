/*
 * Lays out one payment option as a full-width column: a row holding an optional leading slot, an
 * optional icon, the method's title and subtitle, and a required trailing slot, with an optional
 * footer underneath. The caller supplies every slot's content, and this layout only places it; the
 * icon and texts come from the DeliveryMethod.
 */
package app.checkout.delivery

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import delivery.method.DeliveryMethod
import app.texts.autoSizeText
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.spacing

@Composable
fun PaymentMethodLayout(
    modifier: Modifier = Modifier,
    paymentMethod: DeliveryMethod,
    leadingContent: (@Composable () -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null,
    trailingContent: @Composable () -> Unit
) {

    Column(modifier = modifier.fillMaxWidth()) {

        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            leadingContent?.invoke()

            // An icon resource of 0 means the method has no icon
            if (paymentMethod.iconRes != 0) {
                // The icon has no content description, so the title and subtitle carry its
                // meaning; ContentScale.Inside fits it in the 48dp box without scaling it up.
                Image(
                    painter = painterResource(id = paymentMethod.iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    contentScale = ContentScale.Inside
                )

                // The gap is added only with the icon, so text without an icon starts right after
                // the leading content.
                Spacer(modifier = Modifier.size(MaterialTheme.spacing.small))
            }

            // The row measures unweighted children first, so the texts get whatever width the
            // leading, icon and trailing content leave.
            Column(modifier = Modifier.weight(1f)) {
                autoSizeText(
                    paymentMethod.title,
                    style = MaterialTheme.appTypography.titleMedium,
                    color = MaterialTheme.appColors.onPrimaryContainer
                )
                autoSizeText(
                    paymentMethod.subtitle,
                    style = MaterialTheme.appTypography.bodySmall,
                    color = MaterialTheme.appColors.onSurfaceVariant
                )
            }

            trailingContent()

        }

        // The footer sits in the outer column, below the whole row rather than beside it.
        footer?.invoke()

    }
}
