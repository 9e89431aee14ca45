/*
 * Draws one day cell of a weekly row as a rounded, bordered column with a checkmark slot above the
 * day's name. Day.toViewData picks the text style, background and border colors from the day's
 * flags. The column and the placeholder circle share that border color. The isVisible flag decides
 * whether the checkmark is drawn statically or animated in over the placeholder.
 */
package yards.weekly.day

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.Alignment
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import gps.roundnavigation.CheckmarkLayout
import ui.styles2.spacing
import app.texts.autoSizeText as AutosizeText
import ui.styles2.appColors
import ui.styles2.appTypography
import theme.sizes
import app.rewards.claim.ClaimScreen.Data.Day

@Composable
fun YardDayLayout(
    modifier: Modifier = Modifier,
    day: Day,
    isVisible: Boolean
) {
    // Resolved once per composition, so the cell border and the inner circle border always match.
    val dayViewData = day.toViewData()
    val checkmarkSize = remember { 18.dp }

    val shape = RoundedCornerShape(10.dp)

    Column(
        modifier = modifier
            .width(MaterialTheme.sizes.YardsDayWidth)
            .background(dayViewData.backgroundColor, shape)
            .border(1.dp, dayViewData.borderColor, shape)
            .padding(vertical = MaterialTheme.spacing.small),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Box stacks its children, so the animated checkmark draws on top of whatever the if/else
        // placed first.
        Box {
            // A completed day shows its checkmark right away unless it is animated in below
            if (day.isCompleted && !isVisible) {
                CheckmarkLayout(size = checkmarkSize)
            } else {
                Box(
                    modifier = Modifier
                        .size(checkmarkSize)
                        .background(MaterialTheme.appColors.surface, CircleShape)
                        .border(1.dp, dayViewData.borderColor, CircleShape)
                )
            }
            // With isVisible true the placeholder sits underneath while the checkmark scales in on
            // a spring; dampingRatio 0.65 lets it overshoot slightly before settling. Exit uses
            // targetAlpha 1f, so the checkmark stays fully opaque until it is removed.
            androidx.compose.animation.AnimatedVisibility(
                visible = isVisible,
                enter = fadeIn() + scaleIn(animationSpec = spring(dampingRatio = 0.65f, stiffness = 200f)),
                exit = fadeOut(targetAlpha = 1f)
            ) {
                CheckmarkLayout(size = checkmarkSize)
            }
        }

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))

        // Font size ranges from 11sp down to no less than 8sp, styled by the branch chosen in
        // toViewData.
        AutosizeText(
            text = day.name,
            fontSize = 11.sp,
            minFontSize = 8.sp,
            style = dayViewData.textStyle
        )
    }
}

@Preview
@Composable
private fun YardDayPreview() {
    // A highlighted, incomplete day with isVisible false renders the placeholder circle with the
    // tinted background and secondary border.
    YardDayLayout(
        day = Day(
            name = "MON",
            isCompleted = false,
            isHighlighted = true,
            isSelected = false
        ),
        isVisible = false
    )
}

/**
 * Branches are checked in order, so a completed and selected day gets the primary fill even when
 * it is also highlighted.
 */
@Composable
private fun Day.toViewData(): DayViewData {
    val textStyle: TextStyle
    val backgroundColor: Color
    val borderColor: Color
    // A completed but unselected day skips the first branch and falls through to the highlighted
    // or default branch.
    when {
        isCompleted && isSelected -> {
            textStyle = MaterialTheme.appTypography.captionBold.copy(color = MaterialTheme.appColors.textPrimary)
            backgroundColor = MaterialTheme.appColors.primary
            borderColor = MaterialTheme.appColors.primary
        }

        isHighlighted -> {
            textStyle = MaterialTheme.appTypography.captionBold.copy(color = MaterialTheme.appColors.textPrimary)
            // Secondary at 10% alpha composited over surface gives an opaque tint that does not
            // depend on what lies behind the cell.
            backgroundColor = MaterialTheme.appColors.secondary.copy(alpha = 0.1f)
                .compositeOver(MaterialTheme.appColors.surface)
            borderColor = MaterialTheme.appColors.secondary
        }

        else -> {
            textStyle = MaterialTheme.appTypography.caption.copy(color = MaterialTheme.appColors.textSecondary)
            backgroundColor = MaterialTheme.appColors.surfaceVariant
            borderColor = MaterialTheme.appColors.primary
        }
    }

    return DayViewData(textStyle, backgroundColor, borderColor)
}
