/*
 * Draws a tappable header: one row with a title on the left and a tinted icon on the right, with
 * SpacedContent calls of 10.dp above the row and 14.dp below it. Every tap on the column goes to
 * onMoreClick through noRippleClickable, so the caller decides what opening "more" means. Colors,
 * padding and spacing come from the app theme.
 */
package yards.common.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.Image
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feed.injection.SpacedContent
import app.transition.noRippleClickable
import app.texts.autoSizeText
import localization.ResourceIds
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.appTypography

@Composable
 fun  YardsHowToEarnShortcutLayout(onMoreClick: () -> Unit){
    // The click modifier sits on the whole Column, so the SpacedContent areas above and below the
    // row are part of the tap target too.
    Column (
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.noRippleClickable {
            onMoreClick.invoke()
        },
    ){
        SpacedContent(spacing = 10.dp, modifier = Modifier)

            // SpaceBetween puts the title at the start edge and the icon at the end edge of the
            // padded width, and the Spacer keeps at least smallSpacing between them.
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = MaterialTheme.appDimens.horizontalPadding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
            autoSizeText(
                text = stringResource(ResourceIds.DimenIds.howToEarnTitle),
                color = MaterialTheme.appColors.textPrimary,
                style = MaterialTheme.appTypography.label,
            )
            Spacer(modifier = Modifier.width(MaterialTheme.appDimens.smallSpacing))

                // The tint reuses textPrimary, the title's color, so the icon matches the text
                // whatever colors the drawable has. A null contentDescription leaves the icon to
                // the title for accessibility.
                Image(
                    painter = painterResource(ResourceIds.BankIconSet.moreIcon),
                    contentDescription = null,
                    colorFilter =  ColorFilter.tint(MaterialTheme.appColors.textPrimary)
                )
            }

        SpacedContent(spacing = 14.dp, modifier = Modifier)
    }
}
