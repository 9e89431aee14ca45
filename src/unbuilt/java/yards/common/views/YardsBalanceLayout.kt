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
import resources.R
import app.texts.autoSizeText
import theme.getAppColors
import theme.getAppDimens
import theme.getAppSpacing
import theme.getAppTypography
import theme.getButtonColors
import theme.getButtonStyles

/**
 * Balance card: a colored panel inset inside the outer background, with the earn shortcut below
 * it.
 */
@Composable
fun YardsBalanceLayout(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.getAppColors().surface,
    balance: String,
    onViewStoreClick: () -> Unit,
    onEarnClick: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                MaterialTheme.getAppColors().background,
                RoundedCornerShape(MaterialTheme.getAppDimens().cornerRadius)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Padding of 2dp before the background leaves a 2dp ring of the outer background around
        // the panel; swapping them would paint the panel edge to edge. The second padding comes
        // after the background, so it insets only the content.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(2.dp)
                .background(
                    color,
                    RoundedCornerShape(MaterialTheme.getAppDimens().cornerRadius)
                )
                .padding(horizontal = 16.dp, vertical = 18.dp),
            Arrangement.Start,
            Alignment.CenterVertically
        ) {
            YardsIcon()
            Spacer(Modifier.width(MaterialTheme.getAppSpacing().small))
            // Weight 1f gives the text column the leftover width, so the button keeps its natural
            // size at the row end.
            Column(Modifier.weight(1f)) {
                autoSizeText(
                    text = stringResource(R.string.yards_balance_title),
                    color = MaterialTheme.getAppColors().textPrimary,
                    style = MaterialTheme.getAppTypography().label,
                )
                Spacer(Modifier.height(4.dp))
                autoSizeText(
                    text = balance,
                    color = MaterialTheme.getAppColors().textPrimary,
                    fontSize = 17.sp,
                    style = MaterialTheme.getAppTypography().title,
                )
            }
            TextButton(
            onClick = onViewStoreClick,
            text = stringResource(R.string.yards_view_store),
            color = MaterialTheme.getButtonColors().container,
            textStyle = MaterialTheme.getButtonStyles().text,
            )
        }
        // Placed outside the row, so it sits below the panel on the outer background.
        YardsHowToEarnShortcutLayout(onClick = onEarnClick)
    }
}

@Preview
@Composable
fun YardsBalancePreview() {
    YardsBalanceLayout(
        balance = "1200",
        onViewStoreClick = {},
        onEarnClick = {}
    )
}
