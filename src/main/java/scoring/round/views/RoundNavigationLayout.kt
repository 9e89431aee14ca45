/*
 * Draws a round navigation panel in Jetpack Compose: a top row with previous and next arrow
 * buttons around the current hole's title, and below it a wrapping grid of hole circles with
 * confirm and scorecard buttons. RoundNavigationLayout takes one HoleNavigation snapshot plus
 * callbacks, and forwards every click straight to those lambdas; its only state is the remembered
 * scroll position. The weight parameter cross-fades the two parts, with the arrows drawn at 1 -
 * weight and the lower section at weight. The private HoleInfoLayout, HoleLayout and
 * HolePropertyLayout pieces are composed only from inside it, and two previews render it with
 * eighteen and nine holes.
 */
package scoring.round.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import gps.roundnavigation.CheckmarkLayout
import common.ui.buttons.ImageButton
import common.ui.buttons.TextButton
import icons.CompletedIcon
import icons.WarningIcon
import app.holes.ui.HoleNavigation
import app.transition.noRippleClickable
import com.evsara.admin.R
import app.feed.injection.SpacedContent
import androidx.compose.material3.Text
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.spacing

/**
 * Takes the enclosing RowScope as a parameter because Modifier.weight exists only inside RowScope;
 * with(rowScope) brings it into reach so this column fills whatever width is left after the arrow
 * buttons and spacers. Only the title row is clickable, and it reports through onExpandClick.
 */
@Composable
private fun HoleInfoLayout(
    rowScope: RowScope,
    hole: HoleNavigation,
    onExpandClick: () -> Unit
) {
    Column(
        modifier = with(rowScope) { Modifier.weight(1f) },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.noRippleClickable { onExpandClick() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_hole),
                contentDescription = null,
                colorFilter = ColorFilter.tint(MaterialTheme.appColors.primaryText)
            )
            Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
            // holeNumber is turned into a String before it is passed as the argument of the
            // hole_number resource.
            Text(
                text = stringResource(R.string.hole_number, hole.holeNumber.toString()),
                modifier = Modifier,
                color = MaterialTheme.appColors.primaryText,
                style = MaterialTheme.appTypography.title,
            )
        }
        // The selected-hole row appears only when selectedHole is non-null. With selectedHole = 4,
        // as in the previews, it shows the selected_hole label followed by "4" under the title,
        // after a 4 dp SpacedContent gap.
        hole.selectedHole?.let {
            SpacedContent(4.dp, Modifier)
            HolePropertyLayout(stringResource(R.string.selected_hole), it.toString())
        }
    }
}

/**
 * Draws one hole as a 50 dp circle holding its number. Taps anywhere on the outer box, badge
 * included, report the same Hole through onHoleClick.
 */
@Composable
private fun HoleLayout(hole: HoleNavigation.Hole, onHoleClick: (HoleNavigation.Hole) -> Unit) {
    // Status flags drive the colours: a selected hole gets the accent fill with onPrimary text,
    // every other hole gets the surface fill with primaryText.
    val background = if (hole.isSelected)
        MaterialTheme.appColors.accent else MaterialTheme.appColors.surface
    val contentColor = if (hole.isSelected)
        MaterialTheme.appColors.onPrimary else MaterialTheme.appColors.primaryText
    Box(
        modifier = Modifier
            .noRippleClickable { onHoleClick(hole) }
    ) {
        // The 2 dp top padding makes the cell 52 dp tall but only 50 dp wide, so a badge aligned
        // to the top end sits 2 dp above the circle's top edge.
        Box(
            modifier = Modifier
                .padding(top = 2.dp)
        ) {
            Box(
                modifier = Modifier
                    .size(50.dp)
                    .background(background, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(text = hole.number.toString(), color = contentColor, style = MaterialTheme.appTypography.label)
            }
        }
        // Status badge in the top end corner of the hole
        if (hole.isCompleted) {
            CheckmarkLayout(modifier = Modifier.align(Alignment.TopEnd), icon = CompletedIcon)
        } else if (hole.hasWarning) {
            CheckmarkLayout(modifier = Modifier.align(Alignment.TopEnd), icon = WarningIcon)
        }
    }
}

/**
 * Shows a label and its value on one line: the label in secondary colour and caption style, the
 * value in primary colour and body style, separated by the small spacing gap.
 */
@Composable
private fun HolePropertyLayout(label: String, value: String) {
    Row(
        modifier = Modifier,
    ) {
        Text(
            text = label,
            color = MaterialTheme.appColors.secondaryText,
            style = MaterialTheme.appTypography.caption
        )
        Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
        Text(
            text = value,
            color = MaterialTheme.appColors.primaryText,
            style = MaterialTheme.appTypography.body
        )
    }
}

/**
 * Every button and tap goes to its matching callback, and the arrows' enabled flags come from
 * data. weight and 1 - weight are used directly as alpha values, so weight is read as a fraction
 * from 0 to 1.
 */
@Composable
fun RoundNavigationLayout(
    modifier: Modifier = Modifier,
    data: HoleNavigation,
    weight: Float = 1f,
    confirmButtonTitle: String,
    onPreviousClick: () -> Unit,
    onNextClick: () -> Unit,
    onHoleClick: (HoleNavigation.Hole) -> Unit,
    onConfirmButtonClick: () -> Unit,
    onExpandClick: () -> Unit,
    onViewScorecardClick: () -> Unit
) {
    // The arrow buttons fade out while the content below fades in
    val alpha = 1f - weight
    // verticalScroll lets the whole panel scroll when its content is taller than the height the
    // caller allows. rememberScrollState keeps the position across recompositions.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = MaterialTheme.spacing.medium, vertical = MaterialTheme.spacing.small),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A 42 by 4 dp rounded bar in the outline colour, centred above the navigation row.
        Box(
            modifier = Modifier
                .width(42.dp)
                .height(4.dp)
                .background(MaterialTheme.appColors.outline, RoundedCornerShape(3.dp))
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
        // SpaceBetween pushes the arrow buttons to the edges, while the weighted HoleInfoLayout
        // fills the middle.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // For example, weight 0.25 draws both arrows at alpha 0.75 and the lower section at
            // 0.25; at the default of 1 the arrows are fully transparent. Alpha changes only
            // drawing, so the buttons keep their layout size and the hole title stays centred at
            // every weight.
            ImageButton(
                modifier = Modifier.graphicsLayer { this.alpha = alpha },
                onClick = onPreviousClick,
                iconRes = R.drawable.ic_previous,
                colors = MaterialTheme.buttonColors.primary,
                enabled = data.isPreviousEnabled
            )
            Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
            // this is the Row's RowScope, passed so HoleInfoLayout can apply weight.
            HoleInfoLayout(this, data, onExpandClick)
            Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
            ImageButton(
                modifier = Modifier.graphicsLayer { this.alpha = alpha },
                onClick = onNextClick,
                iconRes = R.drawable.ic_next,
                colors = MaterialTheme.buttonColors.primary,
                enabled = data.isNextEnabled
            )
        }
        // This section keeps its full height at any alpha, so fading it out does not shrink the
        // panel.
        Column(
            modifier = Modifier.fillMaxWidth().graphicsLayer { this.alpha = weight },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
            // FlowRow wraps the hole circles into as many lines as the width allows, with 14 dp
            // gaps on both axes. An empty holes list leaves only the spacers and the two buttons.
            FlowRow(
                modifier = Modifier.fillMaxWidth().padding(horizontal = MaterialTheme.spacing.small),
                mainAxisSpacing = 14.dp,
                crossAxisSpacing = 14.dp
            ) {
                data.holes.forEach { HoleLayout(it, onHoleClick) }
            }
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraLarge))
            // The confirm button's label comes from the caller. The scorecard button below uses a
            // fixed string resource and the secondary colour set.
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onConfirmButtonClick,
                text = confirmButtonTitle,
                colors = MaterialTheme.buttonColors.primary
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onViewScorecardClick,
                text = stringResource(R.string.view_scorecard),
                colors = MaterialTheme.buttonColors.secondary
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        }
    }
}

/**
 * Preview with eighteen holes, current hole 1 and selected hole 4, so the selected-hole row is
 * shown and the previous arrow is disabled; hole 3 is built with a fifth constructor argument.
 */
@Preview(showBackground = true)
@Composable
private fun RoundNavigationLayoutPreview() {
    val holes = listOf(
        HoleNavigation.Hole(1, 1, true, false),
        HoleNavigation.Hole(2, 2, true, false),
        HoleNavigation.Hole(3, 3, false, false, true),
        HoleNavigation.Hole(4, 4, true, false),
        HoleNavigation.Hole(5, 5, true, false),
        HoleNavigation.Hole(6, 6, true, false),
        HoleNavigation.Hole(7, 7, true, false),
        HoleNavigation.Hole(8, 8, true, true),
        HoleNavigation.Hole(9, 9, false, false),
        HoleNavigation.Hole(10, 10, false, false),
        HoleNavigation.Hole(11, 11, false, false),
        HoleNavigation.Hole(12, 12, false, false),
        HoleNavigation.Hole(13, 13, false, false),
        HoleNavigation.Hole(14, 14, false, false),
        HoleNavigation.Hole(15, 15, false, false),
        HoleNavigation.Hole(16, 16, false, false),
        HoleNavigation.Hole(17, 17, false, false),
        HoleNavigation.Hole(18, 18, false, false),
    )

    RoundNavigationLayout(
        data = HoleNavigation(
            isPreviousEnabled = false,
            isNextEnabled = true,
            holeNumber = 1,
            selectedHole = 4,
            holes = holes
        ),
        onPreviousClick = {},
        onNextClick = {},
        onHoleClick = {},
        onConfirmButtonClick = {},
        onExpandClick = {},
        onViewScorecardClick = {},
        confirmButtonTitle = "End Round"
    )
}

/**
 * Same navigation data as the preview above but with only nine holes, each given true as its third
 * constructor argument.
 */
@Preview(showBackground = true)
@Composable
private fun RoundNavigationLastLayoutPreview() {
    val holes = listOf(
        HoleNavigation.Hole(1, 1, true, false),
        HoleNavigation.Hole(2, 2, true, false),
        HoleNavigation.Hole(3, 3, true, false),
        HoleNavigation.Hole(4, 4, true, false),
        HoleNavigation.Hole(5, 5, true, false),
        HoleNavigation.Hole(6, 6, true, false),
        HoleNavigation.Hole(7, 7, true, false),
        HoleNavigation.Hole(8, 8, true, true),
        HoleNavigation.Hole(9, 9, true, false),
    )

    RoundNavigationLayout(
        data = HoleNavigation(
            isPreviousEnabled = false,
            isNextEnabled = true,
            holeNumber = 1,
            selectedHole = 4,
            holes = holes
        ),
        onPreviousClick = {},
        onNextClick = {},
        onHoleClick = {},
        onConfirmButtonClick = {},
        onExpandClick = {},
        onViewScorecardClick = {},
        confirmButtonTitle = "End Round"
    )
}
