/*
 * Draws a rounded balance card. The card is an inner filled row, holding an image, a title stacked
 * above the caller's balance text, and a store button. Below that row sits an earn shortcut. The
 * composable keeps no state of its own: the caller supplies the balance string and both click
 * callbacks, which are passed straight to the button and the shortcut.
 */
package yards.common.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import common.ui.buttons.TextButton
import com.evsara.admin.R
import app.texts.autoSizeText
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.spacing
import ui.styles2.appTypography
import ui.styles2.buttonColors

@Composable
fun YardsBalanceLayout(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.appColors.surface,
    balance: String,
    onViewStoreClick: () -> Unit,
    onEarnClick: () -> Unit
) {
    // The outer column paints the theme background behind the whole card, so the earn shortcut
    // below the row sits on this background rather than on the row's fill.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                MaterialTheme.appColors.background,
                RoundedCornerShape(MaterialTheme.appDimens.cornerRadius)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Modifier order matters here: the 2dp padding before background leaves a thin ring of the
        // outer background around the inner fill, and the 16/18dp padding after it insets the
        // content inside that fill.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(2.dp)
                .background(
                    color,
                    RoundedCornerShape(MaterialTheme.appDimens.cornerRadius)
                )
                .padding(horizontal = 16.dp, vertical = 18.dp),
            Arrangement.Start,
            Alignment.CenterVertically
        ) {
            YardsImageLayout()
            Spacer(Modifier.width(MaterialTheme.spacing.small))
            // weight(1f) gives this text column whatever width is left after the image, spacer and
            // button, so the button keeps its own width.
            Column(Modifier.weight(1f)) {
                autoSizeText(
                    text = stringResource(R.string.yards_balance_title),
                    color = MaterialTheme.appColors.textPrimary,
                    style = MaterialTheme.appTypography.label,
                )
                Spacer(Modifier.height(4.dp))
                // The balance is displayed exactly as passed in, with no formatting here, and
                // fontSize 17.sp is given alongside the title style.
                autoSizeText(
                    text = balance,
                    color = MaterialTheme.appColors.textPrimary,
                    fontSize = 17.sp,
                    style = MaterialTheme.appTypography.title,
                )
            }
            TextButton(
            onClick = onViewStoreClick,
            text = stringResource(R.string.yards_view_store),
            colors = MaterialTheme.buttonColors.secondary,
            textStyle = MaterialTheme.appTypography.button,
            )
        }
        // The earn callback reaches the shortcut as its onMoreClick.
        YardsHowToEarnShortcutLayout(onMoreClick = onEarnClick)
    }
}

@Preview
@Composable
fun YardsBalancePreview() {
    // The preview leaves modifier and color at their defaults, so only the sample balance text
    // varies.
    YardsBalanceLayout(
        balance = "1200",
        onViewStoreClick = {},
        onEarnClick = {}
    )
}
