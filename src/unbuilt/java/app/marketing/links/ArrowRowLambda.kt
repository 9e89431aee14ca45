/*
 * Renders a loading skeleton as one full-width column: a rounded header row, an EndRoundData
 * section given MarketingLinksSingletons.lambda2 as its row content, and a full-width shimmer
 * block sized from the theme's placeholder dimensions. The gaps between these parts come from
 * appSpacing, so changing the theme's spacing shifts the whole layout.
 * MarketingLinksSingletons.lambda3 wraps Content as a composable lambda.
 */
package app.marketing.links

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import effects.shimmerEffect
import ui.styles2.appColors
import theme.appDimens
import theme.appSpacing
import com.evsara.admin.R

internal object ArrowRowLambda {

    @Composable
    fun Content() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // Dropdown-like header: shimmer bar on the left, arrow on the right
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp)
                    .background(
                        color = MaterialTheme.appColors.containerColor,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(horizontal = MaterialTheme.appSpacing.contentPadding),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A fixed 173 by 18 dp shimmer bar; SpaceBetween puts it at the start and the
                // arrow at the end of the 46 dp row, however wide the row is.
                Box(
                    modifier = Modifier
                        .width(173.dp)
                        .height(18.dp)
                        .shimmerEffect()
                )
                // The arrow is decorative: a null contentDescription means accessibility services
                // skip it. Only its width is fixed, at 10 dp.
                Image(
                    painter = painterResource(R.drawable.down_arrow),
                    contentDescription = null,
                    modifier = Modifier
                        .width(10.dp)
                )
            }
            // This gap uses contentPadding, the same value as the header's horizontal padding.
            Spacer(
                modifier = Modifier
                    .height(MaterialTheme.appSpacing.contentPadding)
            )
            // Passes the shared lambda2 instance as the row content, and that lambda draws
            // SpacerLambda's 80%-width shimmer bar.
            EndRoundData.Content(
                rowContent = MarketingLinksSingletons.lambda2
            )
            Spacer(
                modifier = Modifier
                    .height(
                        height = MaterialTheme.appSpacing.sectionGap
                    )
            )
            // The corner radius given to shimmerEffect comes from the theme's placeholder
            // dimensions, alongside the height, so the block's shape follows the theme.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(MaterialTheme.appDimens.placeholder.height)
                    .shimmerEffect(
                        cornerRadius = MaterialTheme.appDimens.placeholder.cornerRadius
                    )
            )
        }
    }
}
