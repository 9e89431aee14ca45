/*
 * Renders one round's summary as a fixed-height card that is one row of three equal-width columns.
 * The left column shows the date and a holes-played caption. The middle column shows a tinted tee
 * icon beside the tee box name, with the course name underneath. The right column passes the total
 * score and the over-par text to ScoreLayout. All texts except the score take their colors from
 * the theme.
 */
package app.scoring.summary

import androidx.compose.foundation.Image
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.texts.autoSizeText
import androidx.compose.material3.MaterialTheme
import com.evsara.admin.R
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.appTypography
import ui.styles2.spacing

/**
 * Only data must be supplied; padding and colors fall back to theme values. contentColor reaches
 * only ScoreLayout, so changing it leaves the date, tee and course texts in their theme colors.
 */
@Composable
fun RoundScoreLayout(
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = MaterialTheme.spacing.medium,
    data: RoundViewData,
    backgroundColor: Color = MaterialTheme.appColors.surface,
    contentColor: Color = MaterialTheme.appColors.onSurface
    ) {

    // The caller's modifier comes first, then background is applied before padding. The rounded
    // fill therefore covers the full 72dp card, while the horizontal padding insets only the
    // children.
    Row (
        modifier = modifier
            .fillMaxWidth()
            .height(72.dp)
            .background(backgroundColor, RoundedCornerShape(MaterialTheme.appDimens.cardCornerRadius))
            .padding(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // All three children use weight 1f, so they share the padded width equally, for example a
        // third each. This leaves SpaceBetween no spare space to place.
        Column (
            modifier = Modifier
                .weight(1f),
        ) {
            // Date
            autoSizeText(
                text = data.date,
                color = MaterialTheme.appColors.primaryText,
                style = MaterialTheme.appTypography.title
            )

            // Score Summary
            Spacer(Modifier.height(2.dp))

            // The holes string receives totalHolesPlayed as its format argument, so a count of
            // zero still renders the caption rather than leaving the line empty.
            autoSizeText(
                text = stringResource(R.string.Feed_Score_HolesPlayed, data.totalHolesPlayed),
                color = MaterialTheme.appColors.secondaryText,
                style = MaterialTheme.appTypography.caption
            )
        }
        Column (
            modifier = Modifier
                .weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Icon and tee name are centered as a pair within the middle column, and the pair is
            // vertically centered against a two-line name.
            Row (
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                //Tee Box
                Image(
                    painterResource(R.drawable.golf_tee),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(MaterialTheme.appColors.primaryText),
                )

                Spacer(Modifier.width(MaterialTheme.spacing.small))

                // maxLines 2 lets a long tee box name take a second line, while the course name
                // below is held to one line.
                autoSizeText(
                    text = data.teeBoxName,
                    color = MaterialTheme.appColors.primaryText,
                    style = MaterialTheme.appTypography.subtitle.copy(fontSize = 13.sp),
                    maxLines = 2
                )
            }

            // A fixed 4dp gap separates the tee row from the course caption.
            Spacer(Modifier.height(4.dp))

            autoSizeText(
                text = data.courseName,
                color = MaterialTheme.appColors.secondaryText,
                style = MaterialTheme.appTypography.caption.copy(fontSize = 11.sp),
                maxLines = 1
            )
        }

        // Score
        ScoreLayout(
            modifier = Modifier
                .weight(1f),
            score = data.totalScore,
            subtitle = data.scoreOverPar,
            scoreColor = contentColor,
        )
    }
}
