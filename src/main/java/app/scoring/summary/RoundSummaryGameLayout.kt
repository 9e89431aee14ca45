/*
 * Renders one played round's header as a bordered card with everything centered: the round's date,
 * the hole count placed into a string resource, then the course details. Every value arrives as a
 * ready-formatted string in RoundSummaryGameViewData. The layout only styles and arranges these
 * strings, and hands course name, par, distance and rating on to CourseInfoLayout. A preview runs
 * sample data through the same composable.
 */
package app.scoring.summary

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evsara.admin.R as Res
import courseinfo.CourseInfoLayout
import courseinfo.CourseInfoViewData
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.texts.autoSizeText as AutosizeText
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonDimens
import ui.styles2.spacing

@Composable
fun RoundSummaryGameLayout(data: RoundSummaryGameViewData) {
    // The border is applied before the padding, so the outline sits on the card's outer edge and
    // the content is inset within it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                border = BorderStroke(1.dp, MaterialTheme.appColors.outline),
                shape = RoundedCornerShape(MaterialTheme.buttonDimens.large.cornerRadius)
            )
            .padding(MaterialTheme.spacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AutosizeText(
            text = data.date,
            color = MaterialTheme.appColors.primaryText,
            style = MaterialTheme.appTypography.subtitle
        )
        Spacer(Modifier.height(2.dp))
        // The holes string is passed as the format argument of the holes resource, so the
        // displayed text depends on that resource's wording around the value.
        AutosizeText(
            text = stringResource(Res.string.holes, data.holes),
            color = MaterialTheme.appColors.accent,
            style = MaterialTheme.appTypography.body
        )
        Spacer(Modifier.height(MaterialTheme.spacing.large))
        // The par label resource is appended after a space, so par "72" is shown as "72" followed
        // by that label; 11.sp is passed through to CourseInfoLayout as its second argument.
        CourseInfoLayout(
            CourseInfoViewData(
                name = data.courseName,
                par = data.par + " " + stringResource(Res.string.par),
                yards = data.distance,
                ratingAndSlope = data.rating
            ),
            11.sp
        )
    }
}

@Preview
@Composable
private fun RoundSummaryGamePreview() {
    // The sample values already carry their display formatting, such as the unit inside distance,
    // because the layout shows them unchanged.
    val testData = RoundSummaryGameViewData(
        date = "Nov 13, 2022",
        holes = "18",
        courseName = "Black Course",
        par = "72",
        distance = "6931 Yards",
        rating = "74.1 / 135"
    )
    RoundSummaryGameLayout(testData)
}
