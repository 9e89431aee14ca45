/*
 * Renders a card of distance readings built from a DistancesState.Distances and the app's theme.
 * The outer primary-colored column holds an optional header row with the tee-box entry's name and
 * distance. Below it sits a surface-colored panel with the data's name, an optional
 * signal-strength indicator, and a row of back, center and front distances. DistanceLayout is the
 * shared cell that stacks a distance over its name. The main layout calls it three or four times,
 * changing only alignment, weight and font size. Nothing is remembered between recompositions, so
 * the output depends only on the passed data and theme values.
 */
package scoring.round.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.injection.SpacedContent
import app.holes.ui.DistancesState
import app.holes.ui.HoleDistance
import resources.R
import texts.Text
import ui.styles2.appColors
import ui.styles2.appShapes
import ui.styles2.appTypography
import ui.styles2.spacing
import units.DistanceUnit

/**
 * Each nullable part of data (teeBoxDistance, gpsStrength, additionalDistance) removes its element
 * entirely when null, so the card gets shorter instead of showing a placeholder.
 */
@Composable
fun RoundDistancesLayout(modifier: Modifier = Modifier, data: DistancesState.Distances) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.appColors.primary, RoundedCornerShape(MaterialTheme.appShapes.cornerRadius)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header row exists only when teeBoxDistance is non-null. Otherwise the inner panel
        // starts at the card's top edge.
        data.teeBoxDistance?.let {
            Row(
                modifier = Modifier.padding(vertical = MaterialTheme.spacing.small)
            ) {
                Text(
                    text = it.name,
                    color = MaterialTheme.appColors.secondary,
                    style = MaterialTheme.appTypography.body
                )
                // A blank distance (empty or only whitespace) hides the bullet and the value, so
                // the row shows the name alone rather than a separator followed by a bare unit.
                if (it.distance.isNotBlank()) {
                    Text(
                        text = " • ",
                        color = MaterialTheme.appColors.secondary,
                        style = MaterialTheme.appTypography.body
                    )

                    // The unit is always the lowercased yards abbreviation, whatever unit the data
                    // holds. A distance of "150" is shown as "150" followed directly by that
                    // abbreviation, with no space.
                    val unitOfMeasurement = DistanceUnit.YARDS.abbreviation.lowercase()

                    Text(
                        text = "${it.distance}$unitOfMeasurement",
                        color = MaterialTheme.appColors.accent,
                        style = MaterialTheme.appTypography.body
                    )
                }
            }
        }
        // This panel uses the surface color and the same corner radius as the outer primary
        // column. Any header row above it therefore appears as a primary-colored strip over the
        // panel.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.appColors.surface, RoundedCornerShape(MaterialTheme.appShapes.cornerRadius))
        ) {
            // Inside the Box, the title is centered while the indicator is aligned to the top-end
            // corner. Both are placed independently, so the title stays centered whether or not
            // the indicator is shown.
            Box(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = data.name,
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .align(Alignment.Center),
                    color = MaterialTheme.appColors.secondary,
                    style = MaterialTheme.appTypography.title
                )
                // The signal indicator is drawn only when gpsStrength is non-null.
                data.gpsStrength?.let {
                    SignalStrengthLayout(
                        modifier = Modifier
                            .padding(top = 12.dp, end = 12.dp)
                            .align(Alignment.TopEnd),
                        strength = it,
                        colors = colorResource(R.color.signal_strength)
                    )
                }
            }
            // SpaceBetween has no effect here, because the three children all take weight 1f. That
            // weight splits the row's padded width into equal thirds.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MaterialTheme.spacing.medium,
                        top = MaterialTheme.spacing.small,
                        end = MaterialTheme.spacing.medium,
                        bottom = MaterialTheme.spacing.medium
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The back distance fills the first third and hugs its start edge.
                DistanceLayout(
                    modifier = Modifier.weight(1f),
                    hole = data.backDistance,
                    horizontalAlignment = Alignment.Start
                )
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(bottom = MaterialTheme.spacing.small),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Only the center distance overrides the font size, using 48sp in place of the
                    // headline size and keeping the rest of the headline style.
                    DistanceLayout(
                        hole = data.centerDistance,
                        fontSize = 48.sp,
                        horizontalAlignment = Alignment.CenterHorizontally
                    )
                    // An additional distance, if present, is stacked under the center value after
                    // a medium spacer, at the default headline size.
                    data.additionalDistance?.let {
                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
                        DistanceLayout(
                            hole = it,
                            horizontalAlignment = Alignment.CenterHorizontally
                        )
                    }
                }
                // The front distance takes the last third and is aligned to its end edge,
                // mirroring the back distance.
                DistanceLayout(
                    modifier = Modifier.weight(1f),
                    hole = data.frontDistance,
                    horizontalAlignment = Alignment.End
                )
            }
        }
    }
}

// Shows the distance value above its label.
@Composable
private fun DistanceLayout(
    modifier: Modifier = Modifier,
    hole: HoleDistance,
    textStyle: TextStyle = MaterialTheme.appTypography.headline,
    fontSize: TextUnit = textStyle.fontSize,
    horizontalAlignment: Alignment.Horizontal
) {
    // fontSize defaults to textStyle.fontSize, so a caller that passes only a different textStyle
    // gets that style's size. A caller that passes fontSize keeps the style but changes just the
    // size.
    Column(
        modifier = modifier,
        horizontalAlignment = horizontalAlignment
    ) {
        Text(
            text = hole.distance,
            color = MaterialTheme.appColors.primary,
            fontSize = fontSize,
            style = textStyle
        )
        SpacedContent(1, Modifier)
        Text(
            text = hole.name,
            color = MaterialTheme.appColors.primary,
            style = MaterialTheme.appTypography.label
        )
    }
}

/**
 * The preview renders one card for each Distances value that DistancePreviewProvider supplies.
 */
@Composable
@Preview
private fun RoundDistancesLayoutPreview(@PreviewParameter(DistancePreviewProvider::class) data: DistancesState.Distances) {
    RoundDistancesLayout(data = data)
}
