/*
 * Renders a single-row banner, with a text column on the left and an icon button on the right that
 * forwards clicks to onWatchAdClick. The isYds flag picks which title string resource is shown. A
 * non-null rewardAmount adds a second, larger line under the title. isEnabled is passed straight
 * to the button. Both previews render the button disabled, one per title variant.
 */
package adbanner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import resources.ResourceIds
import ui.buttons.TextButtonWithIcons
import ui.styles2.getAppButtonColors
import ui.styles2.getAppButtonDimen
import ui.styles2.getAppColors
import ui.styles2.getAppShapes
import ui.styles2.getTypography

@Composable
fun WatchAdBannerLayout(
    isYds: Boolean,
    rewardAmount: String?,
    isEnabled: Boolean,
    onWatchAdClick: () -> Unit
) {
        // The background is applied before the padding, so the 16dp rounded fill covers the whole
        // row and the content sits inset inside it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.getAppColors().primaryColor,
                    RoundedCornerShape(16.dp)
                )
                .padding(MaterialTheme.getAppShapes().contentPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // weight(1f) gives the text column whatever width remains after the spacer and the
            // button, so the column absorbs narrow layouts instead of the button.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Center
            ) {

                Text(
                    text =
                        stringResource(
                            if (isYds) ResourceIds.DimenIds.watchAdTitleYds else ResourceIds.DimenIds.watchAdTitle
                        ),
                    color = MaterialTheme.getAppColors().textColor,
                    style = MaterialTheme.getTypography().bodyMedium
                )

                // The reward line is left out entirely when rewardAmount is null. Otherwise the
                // value is formatted into the watchAdReward string.
                rewardAmount?.let {
                    Text(
                        text =
                            stringResource(ResourceIds.DimenIds.watchAdReward, it),
                        color = MaterialTheme.getAppColors().textColor,
                        style = MaterialTheme.getTypography().titleMedium
                    )
                }
            }

            // Keeps a fixed 4dp gap between the text column and the button.
            Spacer(modifier = Modifier.width(4.dp))


            // The button width is clamped between 143dp and 180dp whatever its label length, and
            // it uses the small button dimensions.
            TextButtonWithIcons(
                modifier =
                    Modifier.widthIn(min = 143.dp, max = 180.dp),
                onClick = { onWatchAdClick() },
                buttonText = stringResource(ResourceIds.DimenIds.watchAdButton),
                buttonColors = MaterialTheme.getAppButtonColors().secondaryColors,
                startContent = {
                    Image(
                        painter = painterResource(ResourceIds.BankIconSet.watchAdIcon),
                        contentDescription = null,
                        alignment = Alignment.Center
                    )
                },
                startPadding = PaddingValues(horizontal = 2.dp),
                isEnabled = isEnabled,
                buttonDimen = MaterialTheme.getAppButtonDimen().small,
            )

        }

}

@Preview(showBackground = true)
@Composable
fun WatchAdBannerLayoutPreview() {
    // Non-Yds variant with a null reward, so only the title line appears beside the disabled
    // button.
    WatchAdBannerLayout(
        isYds = false,
        rewardAmount = null,
        isEnabled = false,
        onWatchAdClick = {}
    )
}

@Preview(showBackground = true)
@Composable
fun WatchAdBannerYdsLayoutPreview() {
    // Yds variant with rewardAmount "1500", so the reward line renders below the Yds title.
    WatchAdBannerLayout(
        isYds = true,
        rewardAmount = "1500",
        isEnabled = false,
        onWatchAdClick = {}
    )
}
