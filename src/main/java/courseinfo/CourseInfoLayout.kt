/*
 * Draws a course summary: the course name on top, then one row with par, yards and rating/slope
 * entries split by separator lines. CourseInfoLayout composes nothing when its data is null. Each
 * entry is drawn by CourseInfoEntry, which pairs a tinted 20 dp icon with auto-sized text. An
 * entry whose text is empty emits nothing, but the spacers and separators around it in the row
 * still do.
 */
package courseinfo

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.texts.autoSizeText
import com.evsara.admin.R
import ui.indicators.HorizontalSeparatorLine
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.spacing

/**
 * Lays out one icon-and-text pair in a vertically centred Row, tinting the icon and the text with
 * the same colour.
 */
@Composable
fun CourseInfoEntry(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    text: String,
    tint: Color,
    textSize: TextUnit,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    isPrimary: Boolean = false,
) {
    when {
        // An empty string returns before anything is emitted, so no icon is shown without its
        // label.
        text.isEmpty() -> return
        else -> {
            Row(
                modifier = modifier,
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    colorFilter = ColorFilter.tint(tint)
                )

                Spacer(modifier = Modifier.width(MaterialTheme.spacing.extraSmall))

                // The text gets both the explicit fontSize and a typography style, where isPrimary
                // picks subtitle over caption.
                autoSizeText(
                    text = text,
                    color = tint,
                    fontSize = textSize,
                    style = if (isPrimary) {
                        MaterialTheme.appTypography.subtitle
                    } else {
                        MaterialTheme.appTypography.caption
                    }
                )
            }
        }
    }
}

@Composable
fun CourseInfoLayout(
    data: CourseInfoViewData?,
    textSize: TextUnit = 13.sp,
    tint: Color = MaterialTheme.appColors.primary
) {
    // A null data value composes nothing at all, not even an empty Column.
    data?.let {
        Column {
            // The name entry always uses 17.sp, ignoring the textSize parameter, and is the only
            // entry marked primary.
            CourseInfoEntry(
                iconRes = R.drawable.ic_course,
                text = data.name,
                tint = tint,
                textSize = 17.sp,
                isPrimary = true
            )

            Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))

            // IntrinsicSize.Min sets the row's height from its children's minimum intrinsic
            // heights, so children that size to the row's height, such as the separators, get a
            // bounded height.
            Row(
                modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each stat entry is capped at 110 dp wide. Together with SpaceBetween, the Start,
                // Center and End arrangements push par to the left edge, yards to the middle and
                // rating to the right edge.
                CourseInfoEntry(
                    modifier = Modifier.widthIn(max = 110.dp),
                    iconRes = R.drawable.ic_par,
                    text = data.par,
                    tint = tint,
                    textSize = textSize,
                    horizontalArrangement = Arrangement.Start
                )

                // A 2 dp gap sits on each side of every separator, so each separator has 4 dp of
                // spacing in total.
                Spacer(modifier = Modifier.width(2.dp))
                HorizontalSeparatorLine(
                    modifier = Modifier.padding(vertical = 4.dp)
                )
                Spacer(modifier = Modifier.width(2.dp))

                CourseInfoEntry(
                    modifier = Modifier.widthIn(max = 110.dp),
                    iconRes = R.drawable.ic_yards,
                    text = data.yards,
                    tint = tint,
                    textSize = textSize,
                    horizontalArrangement = Arrangement.Center
                )

                Spacer(modifier = Modifier.width(2.dp))
                HorizontalSeparatorLine(modifier = Modifier.padding(vertical = 4.dp))
                Spacer(modifier = Modifier.width(2.dp))

                CourseInfoEntry(
                    modifier = Modifier.widthIn(max = 110.dp),
                    iconRes = R.drawable.ic_rating,
                    text = data.ratingAndSlope,
                    tint = tint,
                    textSize = textSize,
                    horizontalArrangement = Arrangement.End
                )
            }
        }
    }
}

@Preview
@Composable
fun CourseInfoLayoutPreview() {
    // Sample values give the preview a filled name and all three stat entries.
    CourseInfoLayout(
        data = CourseInfoViewData(
            name = "Black 9",
            par = "71 Par",
            yards = "6931 Yards",
            ratingAndSlope = "74.1 / 135"
        )
    )
}
