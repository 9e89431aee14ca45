/*
 * Builds a driving-range screen from a DrivingRangeViewState: a top bar with the title and, when
 * present, a GPS signal indicator, then a caller-supplied location settings slot, a scrollable
 * list of cards, and a bottom bar with an end button. SolriNoScreen holds no state of its own.
 * Data comes in only through viewState, and the only event goes out through onEndClick.
 * SolriNoItemLayout draws each card, and the preview feeds the screen with states from
 * SolriNoViewStateProvider.
 */
package scoring.solrino

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton
import model.DrivingRangeItem
import model.DrivingRangeViewState
import org.jetbrains.compose.resources.stringResource
import resources.Res
import scaffold.AppScaffold
import scaffold.ToolbarTitle
import scoring.round.views.SignalStrengthLayout
import app.texts.AppText
import ui.styles2.appColors
import ui.styles2.appTypography
import theme.buttonStyles
import theme.dimensions
import ui.styles2.spacing

/**
 * Draws one card: title, subtitle and description stacked and centered. An indicator bar is added
 * only when the item has an indicator color.
 */
@Composable
private fun SolriNoItemLayout(item: DrivingRangeItem) {
    // Padding is applied before the clip, so the rounded shape bounds the inset card. Its
    // background and the bottom indicator bar are therefore both cut to the rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 5.dp)
            .clip(RoundedCornerShape(MaterialTheme.dimensions.cornerRadius))
    ) {
        // The background sits on the Column, inside the clipping Box, so the card color takes the
        // rounded outline rather than a square one.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.appColors.cardBackground),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.edgePadding))
            AppText(
                text = item.title,
                modifier = Modifier.padding(horizontal = MaterialTheme.spacing.edgePadding),
                color = MaterialTheme.appColors.textPrimary,
                style = MaterialTheme.appTypography.itemTitle
            )
            Spacer(modifier = Modifier.height(5.dp))
            AppText(
                text = item.subtitle,
                modifier = Modifier.padding(horizontal = MaterialTheme.spacing.edgePadding),
                color = MaterialTheme.appColors.textSecondary,
                style = MaterialTheme.appTypography.itemSubtitle
            )
            Spacer(modifier = Modifier.height(5.dp))
            AppText(
                text = item.description,
                modifier = Modifier.padding(horizontal = MaterialTheme.spacing.edgePadding),
                color = MaterialTheme.appColors.textSecondary,
                style = MaterialTheme.appTypography.itemDescription
            )
            // This gap is taller than the 5.dp gaps between the texts. It separates the text from
            // the bottom edge, or from the indicator bar when one is drawn.
            Spacer(modifier = Modifier.height(14.dp))
            // Optional colored bar at the bottom of the card
            item.indicatorColor?.let { color ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                        .background(Color(color))
                )
            }
        }
    }
}

/**
 * Renders the screen once for each state the provider yields, with a no-op slot and callback.
 */
@Preview(showBackground = true)
@Composable
private fun SolriNoPreview(@PreviewParameter(SolriNoViewStateProvider::class) viewState: DrivingRangeViewState) {
    SolriNoScreen(
        locationSettingsContent = {},
        viewState = viewState,
        onEndClick = {}
    )
}

/**
 * Stateless entry point: the host owns viewState, supplies the location settings composable and
 * handles the end action.
 */
@Composable
fun SolriNoScreen(
    locationSettingsContent: @Composable () -> Unit,
    viewState: DrivingRangeViewState,
    onEndClick: () -> Unit
) {
    AppScaffold(
        topBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(MaterialTheme.dimensions.toolbarHeight),
                contentAlignment = Alignment.Center
            ) {
                // The signal row exists only when gpsStrength is non-null. It is aligned to the
                // start edge inside the same Box, so the centered title keeps its position whether
                // or not the row appears.
                viewState.gpsStrength?.let { gps ->
                    Row(modifier = Modifier.align(Alignment.CenterStart)) {
                        Spacer(modifier = Modifier.width(MaterialTheme.spacing.edgePadding))
                        SignalStrengthLayout(
                            strength = gps,
                            label = stringResource(Res.string.signal_strength)
                        )
                    }
                }
                ToolbarTitle(
                    stringResource(Res.string.driving_range),
                    Modifier.padding(horizontal = MaterialTheme.spacing.titlePadding)
                )
            }
        }
    ) {
        // The list carries weight(1f), so it takes all height left over by the slot, spacers and
        // bottom bar. That pins the button bar to the bottom even with few items, and the list
        // scrolls when the items need more room.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The caller's content is placed above the list and takes its natural height before
            // the list's weight is resolved.
            locationSettingsContent()
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.sectionSpacing))
            // The content padding repeats the section spacing above the first card and below the
            // last one, and spacedBy puts the same gap between cards.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentPadding = PaddingValues(
                    MaterialTheme.spacing.edgePadding,
                    MaterialTheme.spacing.sectionSpacing,
                    MaterialTheme.spacing.edgePadding,
                    MaterialTheme.spacing.sectionSpacing
                ),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.sectionSpacing)
            ) {
                // Items are keyed by position only. An empty list renders no cards, but the list
                // still fills the weighted space.
                items(viewState.items) { item ->
                    SolriNoItemLayout(item)
                }
            }
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.sectionSpacing))
            // The bottom bar uses its own bottomPadding at the lower edge instead of edgePadding,
            // which it uses on the other three sides.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.appColors.bottomBarBackground)
                    .padding(
                        start = MaterialTheme.spacing.edgePadding,
                        top = MaterialTheme.spacing.edgePadding,
                        end = MaterialTheme.spacing.edgePadding,
                        bottom = MaterialTheme.spacing.bottomPadding
                    )
            ) {
                // The button spans the full bar width and calls onEndClick directly on each tap,
                // with no guard against repeated clicks.
                PrimaryButton(
                    Modifier.fillMaxWidth(),
                    onEndClick,
                    stringResource(Res.string.end),
                    MaterialTheme.buttonStyles.primary
                )
            }
        }
    }
}
